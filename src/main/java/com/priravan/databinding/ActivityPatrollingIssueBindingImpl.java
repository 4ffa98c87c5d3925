/*
 * Binds the patrol issue screen to a PatrolIssueViewModal. The comment field shows model.comment
 * and uses model.errorComment as its error, and edits flow back into model.comment. Clicks on the
 * gallery, camera and submit views go to the model. setModel, invalidateAll and the LiveData
 * callbacks in onFieldChange record changes as bits in mDirtyFlags. executeBindings later takes
 * and clears those bits in one synchronized step and updates only the parts they cover. Each click
 * listener is an OnClickListener wrapper holding a source id, which calls back into
 * _internalCallbackOnClick to pick the model method.
 */
package com.priravan.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;

public class ActivityPatrollingIssueBindingImpl extends ActivityPatrollingIssueBinding implements com.priravan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no expressions, with their slots in the mapped view array.
        // Slots 0 to 4 go to the root and the bound views, matching the casts in the private
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgbtnBack, 5);
        sViewsWithIds.put(R.id.txtSiteTime, 6);
        sViewsWithIds.put(R.id.borderLine, 7);
        sViewsWithIds.put(R.id.recyclerViewData, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private android.databinding.InverseBindingListener edtCommentandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Fires when the comment field's text changes and copies the new text into model.comment.
        // Nothing is written if the model or its comment LiveData is null.
        @Override
        public void onChange() {
            // Inverse of model.comment.getValue()
            //         is model.comment.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtComment);
            // model.comment != null
            boolean modelCommentJavaLangObjectNull = false;
            // model.comment
            android.arch.lifecycle.MutableLiveData<java.lang.String> modelComment = null;
            // model
            com.priravan.viewmodels.PatrolIssueViewModal model = mModel;



            modelCommentJavaLangObjectNull = (((model) != (null)));
            if (modelCommentJavaLangObjectNull) {


                modelComment = model.comment;

                modelCommentJavaLangObjectNull = ((modelComment) != (null));
                if (modelCommentJavaLangObjectNull) {




                    // The write makes the comment LiveData notify, which sets bit 0x1 and later
                    // pushes the same text back into the field.
                    modelComment.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8. The
     * bits mean: 0x1 comment LiveData changed, 0x2 errorComment LiveData changed, 0x4 model
     * replaced, 0x8 full refresh including listeners.
     */
    private long mDirtyFlags = -1;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback14;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback12;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback13;

    public ActivityPatrollingIssueBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the number of view slots mapped from root, indexes 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPatrollingIssueBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 holds model.comment and slot 1 holds model.errorComment.
        // These match onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[7]
            , (com.priravan.customs.PriraVanButton) bindings[4]
            , (com.priravan.customs.PriraVanEditText) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (com.priravan.customs.PriraVanText) bindings[6]
            );
        // Clears the tags used to locate these views while mapping, once the views have been
        // captured.
        this.btnSubmit.setTag(null);
        this.edtComment.setTag(null);
        this.layoutSelectPictureCamera.setTag(null);
        this.layoutSelectPictureGallery.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.priravan.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.priravan.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.priravan.generated.callback.OnClickListener(this, 2);
        // Sets 0x8 so the first executeBindings attaches the listeners and reads both LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x8 alone is enough: every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable taken here; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.PatrolIssueViewModal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x4. The next pass re-reads both LiveData fields and moves the observers to
     * the new model's LiveData. Listeners are not reattached, because they read mModel at click
     * time.
     */
    public void setModel(@Nullable com.priravan.viewmodels.PatrolIssueViewModal Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelComment((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelErrorComment((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelComment(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelComment, int fieldId) {
        switch (fieldId) {
            // A change reported as BR._all marks the comment bit; any other field id is ignored
            // and returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelErrorComment(android.arch.lifecycle.MutableLiveData<java.lang.String> ModelErrorComment, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes arriving during this
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCommentGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelComment = null;
        com.priravan.viewmodels.PatrolIssueViewModal model = mModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> modelErrorComment = null;
        java.lang.String modelErrorCommentGetValue = null;

        // 0xf covers all four bits, so values are read only when something is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8, so the comment is re-read when its LiveData fired, the model was
            // replaced or everything was invalidated. For example, flags 0x2 give 0x2 & 0xd = 0,
            // so only the error path runs.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.comment
                        modelComment = model.comment;
                    }
                    // Runs even when modelComment is null, so that replacing or clearing the model
                    // stops observation of the old LiveData.
                    updateLiveDataRegistration(0, modelComment);


                    if (modelComment != null) {
                        // read model.comment.getValue()
                        modelCommentGetValue = modelComment.getValue();
                    }
            }
            // 0xe = 0x2|0x4|0x8, the same rule as the comment case applied to the error text.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.errorComment
                        modelErrorComment = model.errorComment;
                    }
                    updateLiveDataRegistration(1, modelErrorComment);


                    if (modelErrorComment != null) {
                        // read model.errorComment.getValue()
                        modelErrorCommentGetValue = modelErrorComment.getValue();
                    }
            }
        }
        // Listeners and the text watcher do not depend on the model, so they are attached only on
        // a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSubmit.setOnClickListener(mCallback14);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtComment, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtCommentandroidTextAttrChanged);
            this.layoutSelectPictureCamera.setOnClickListener(mCallback13);
            this.layoutSelectPictureGallery.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When there is no model or no comment value, modelCommentGetValue stays null and is
            // passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtComment, modelCommentGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null value clears any error shown on the field.
            this.edtComment.setError(modelErrorCommentGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean modelJavaLangObjectNull = false;
        // Each case reads mModel when the click happens and ignores the click if no model is set.
        // Case 1 is the gallery view, 2 the camera view and 3 the submit button.
        switch(sourceId) {
            case 1: {
                // model
                com.priravan.viewmodels.PatrolIssueViewModal model = mModel;
                // model != null
                modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (((model) != (null)));
                if (modelJavaLangObjectNull) {




                    model.onGalleryClick();
                }
                break;
            }
            case 2: {
                // model
                com.priravan.viewmodels.PatrolIssueViewModal model = mModel;
                // model != null
                modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (((model) != (null)));
                if (modelJavaLangObjectNull) {




                    model.onCameraClick();
                }
                break;
            }
            case 3: {
                // model
                com.priravan.viewmodels.PatrolIssueViewModal model = mModel;
                // model != null
                modelJavaLangObjectNull = false;



                modelJavaLangObjectNull = (((model) != (null)));
                if (modelJavaLangObjectNull) {




                    model.onSubmitClick();
                }
                break;
            }
        }
    }
}
