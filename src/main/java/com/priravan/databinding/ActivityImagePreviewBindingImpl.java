/*
 * Keeps an image preview screen in step with ImagePreviewViewModel: the photo view shows the
 * current value of the model's imageURL LiveData, and the close button calls onClose on the model.
 * Setting the model, a new imageURL value, or a full invalidation each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and redoes
 * only the work they call for. The click handler reads mViewModel when the click happens, so the
 * listener is attached only once.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;

/**
 * Shows viewModel.imageURL in the photo view through the "url" binding adapter, and routes the
 * close button to viewModel.onClose().
 */
public class ActivityImagePreviewBindingImpl extends ActivityImagePreviewBinding implements com.priravan.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views found by id alone;
     * mapBindings locates all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public ActivityImagePreviewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: root 0, pvPreview 1, imvClose 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityImagePreviewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 is viewModel.imageURL.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[1]
            );
        // Clears the tags mapBindings used to find each view; setRootTag then stores this binding
        // on the root view.
        this.imvClose.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pvPreview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.priravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value and any pending bits are
                // replaced; 0x4 alone passes both masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set after a pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.priravan.viewmodels.ImagePreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.priravan.viewmodels.ImagePreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is part of 0x7, so a new model re-registers imageURL.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImageURL((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageURL(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelImageURL, int fieldId) {
        // LiveData observers report BR._all, so that is the only id acted on; returning true makes
        // the base class request a rebind, and any other id changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a change that arrives while the views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelImageURL = null;
        java.lang.String viewModelImageURLGetValue = null;
        com.priravan.viewmodels.ImagePreviewViewModel viewModel = mViewModel;

        // 0x7 = imageURL 0x1 | viewModel 0x2 | full 0x4.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.imageURL
                    viewModelImageURL = viewModel.imageURL;
                }
                // Runs even when the model or field is null, because registering null drops the
                // observer on the previous LiveData. For example, setViewModel(null) sets 0x2 and
                // viewModelImageURL stays null. The old imageURL then stops triggering rebinds,
                // and imageUrl below receives null.
                updateLiveDataRegistration(0, viewModelImageURL);


                if (viewModelImageURL != null) {
                    // read viewModel.imageURL.getValue()
                    viewModelImageURLGetValue = viewModelImageURL.getValue();
                }
        }
        // Runs only on full invalidation. The callback reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.imvClose.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A new imageURL value sets only 0x1. Since 0x1 & 0x7 is nonzero this call runs again,
            // while the 0x4 block above is skipped and the click listener is left as it was.
            com.priravan.viewmodels.ImagePreviewViewModel.imageUrl(this.pvPreview, viewModelImageURLGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.priravan.viewmodels.ImagePreviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one callback is wired here, so sourceId is not checked; with no model the click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imageURL
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
