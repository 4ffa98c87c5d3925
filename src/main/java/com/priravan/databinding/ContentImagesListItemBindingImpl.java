/*
 * Binds one image list row to a TicketDetailViewModel and a row position: the evidence item at
 * that position supplies a file URL, which the image helper shows in imgUser. Nothing is observed,
 * so the row redraws only when the position or view model is set or the binding is invalidated. A
 * click on the inner LinearLayout goes through mCallback1 to _internalCallbackOnClick, which reads
 * the position and view model at that moment and passes the item's URL to the view model's
 * onImageClick.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;

/**
 * Meaning of the mDirtyFlags bits: 0x1 position, 0x2 view model, 0x4 full invalidate.
 */
public class ContentImagesListItemBindingImpl extends ContentImagesListItemBinding implements com.priravan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Click listener made once in the constructor with source id 1; each click it receives is
     * passed to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // bit flags of the bindings waiting to be rebound
    private long mDirtyFlags = -1L;

    public ContentImagesListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are scanned: 0 is the root CardView, 1 the clickable LinearLayout, 2 the
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContentImagesListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.imgUser.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first pass, which carries 0x4, attaches a non-null
        // listener.
        mCallback1 = new com.priravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priravan.viewmodels.TicketDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x1 is only in mask 0x7, so a new position refreshes the image but does not attach the click
     * listener again.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.priravan.viewmodels.TicketDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.priravan.models.TicketDetailModel.Evidence viewModelGetImageResponseModelAtPosition = null;
        com.priravan.viewmodels.TicketDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelGetImageResponseModelAtPositionFileUrl = null;

        // Example: setViewModel alone leaves 0x2; 0x2 & 0x7 is nonzero, so the item is re-fetched
        // and the image reset, while 0x2 & 0x4 is 0, so the listener is left as it is.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getImageResponseModelAt(position)
                        viewModelGetImageResponseModelAtPosition = viewModel.getImageResponseModelAt(position);
                    }


                    // Without a view model or an item at that position the URL stays null, and
                    // setImageIcon is given null.
                    if (viewModelGetImageResponseModelAtPosition != null) {
                        // read viewModel.getImageResponseModelAt(position).fileUrl
                        viewModelGetImageResponseModelAtPositionFileUrl = viewModelGetImageResponseModelAtPosition.getFile_url();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.priravan.viewmodels.TicketDetailViewModel.setImageIcon(this.imgUser, viewModelGetImageResponseModelAtPositionFileUrl);
        }
        // Only a full invalidate attaches the listener; it reads the current values when clicked,
        // so it need not change when the position or view model does.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked, as this row has a single callback. Position and view model are read
     * when the click happens, not at bind time, and onImageClick runs only when both the view
     * model and the item at that position exist; otherwise the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // position
        java.lang.Integer position = mPosition;
        // viewModel
        com.priravan.viewmodels.TicketDetailViewModel viewModel = mViewModel;
        // viewModel.getImageResponseModelAt(position)
        com.priravan.models.TicketDetailModel.Evidence viewModelGetImageResponseModelAtPosition = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.getImageResponseModelAt(position).fileUrl
        java.lang.String viewModelGetImageResponseModelAtPositionFileUrl = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelGetImageResponseModelAtPosition = viewModel.getImageResponseModelAt(position);

            // The same flag is reused, now testing the fetched item instead of the view model.
            viewModelJavaLangObjectNull = (viewModelGetImageResponseModelAtPosition) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetImageResponseModelAtPositionFileUrl = viewModelGetImageResponseModelAtPosition.getFile_url();

                viewModel.onImageClick(callbackArg_0, viewModelGetImageResponseModelAtPositionFileUrl);
            }
        }
    }
}
