/*
 * Connects activity_forgot_password to a ForgotPasswordViewModel in both directions: values of the
 * email LiveData flow into the edit text and its error, and typed text flows back into
 * viewModel.email. Four dirty bits record what changed: 0x1 for email, 0x2 for errorEmail, 0x4 for
 * the view model, and 0x8 for the one-time listener setup. setViewModel, the LiveData change
 * callbacks and invalidateAll set these bits before a rebind is requested. executeBindings takes
 * and clears the bits under a lock, re-registers the observers in slots 0 and 1, and then updates
 * only the views whose bits were set. Clicks come back through _internalCallbackOnClick and are
 * forwarded to the view model.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;

/**
 * Implementing Listener lets both OnClickListener instances call back into
 * _internalCallbackOnClick with the id each was created with.
 */
public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding implements com.priravan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header icon is found by id, at index 4. The other bound views are found by
        // their binding tags and take indices 1 to 3, with 0 being the root ScrollView.
        sViewsWithIds.put(R.id.header_icon, 4);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the edit text changes, through the text watcher registered in executeBindings.
        // It copies the current text into viewModel.email and does nothing when either the view
        // model or its email LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // viewModel.email
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel
            com.priravan.viewmodels.ForgotPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    // setValue notifies the observer registered in executeBindings, so this write
                    // also sets flag 0x1 and schedules a rebind of edtEmail.
                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityForgotPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at 0, the three tagged views at 1 to 3, and the header icon at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes viewModel.email and slot 1 observes
        // viewModel.errorEmail, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.priravan.customs.PriraVanButton) bindings[2]
            , (com.priravan.customs.PriraVanEditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.priravan.customs.PriraVanText) bindings[3]
            );
        this.btnSend.setTag(null);
        this.edtEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtForgotPassword.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.priravan.generated.callback.OnClickListener(this, 2);
        // In executeBindings, mCallback9 (id 1) is attached to btnSend and mCallback10 (id 2) to
        // txtForgotPassword; _internalCallbackOnClick dispatches on these same ids.
        mCallback9 = new com.priravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, yet both the 0xd and 0xe masks include 0x8 (0x8 & 0xd = 0x8),
                // so a full invalidate also re-reads the email and the error besides attaching the
                // listeners.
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
        // Any other id leaves the binding untouched and returns false.
        if (BR.viewModel == variableId) {
            // A value of any other type fails this cast with a ClassCastException; a null value is
            // accepted and clears the model.
            setViewModel((com.priravan.viewmodels.ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.priravan.viewmodels.ForgotPasswordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both the 0xd and 0xe masks, so a new model makes the next pass re-read
            // both LiveData fields and re-register their observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; any slot other than
        // 0 or 1 returns false, and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        switch (fieldId) {
            // Only fieldId BR._all marks the email dirty. Returning true lets the base class
            // schedule a rebind, while false leaves the binding as it is.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelErrorEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorEmail, int fieldId) {
        switch (fieldId) {
            // Same rule for the error LiveData, which sets its own bit 0x2 so that only the error
            // text is refreshed.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        com.priravan.viewmodels.ForgotPasswordViewModel viewModel = mViewModel;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelErrorEmail = null;
        java.lang.String viewModelErrorEmailGetValue = null;

        // 0xf covers all four bits and guards every read from the model's LiveData.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8, so email is re-read when its LiveData fired, when the model was
            // replaced, or on a full invalidate, but not for an error-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    // Called even with null, which drops the observer on a previous model's email
                    // so that old LiveData no longer marks this binding dirty.
                    updateLiveDataRegistration(0, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            // 0xe = 0x2|0x4|0x8 applies the same rule to errorEmail.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorEmail
                        viewModelErrorEmail = viewModel.errorEmail;
                    }
                    updateLiveDataRegistration(1, viewModelErrorEmail);


                    if (viewModelErrorEmail != null) {
                        // read viewModel.errorEmail.getValue()
                        viewModelErrorEmailGetValue = viewModelErrorEmail.getValue();
                    }
            }
        }
        // Listeners and the text watcher are attached only when 0x8 is set, which happens on
        // invalidateAll and in the initial all-ones flag value.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnSend.setOnClickListener(mCallback9);
            // Registers edtEmailandroidTextAttrChanged as the after-text listener, which closes
            // the two-way loop for the email text.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            this.txtForgotPassword.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // When the model or its email is null, null is passed as the text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null error clears the error shown on the field.
            this.edtEmail.setError(viewModelErrorEmailGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.priravan.viewmodels.ForgotPasswordViewModel viewModel = mViewModel;



        // Id 2 (txtForgotPassword) calls onLoginClick and id 1 (btnSend) calls onForgotClick; with
        // no model set, either click does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLoginClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onForgotClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.email
        flag 1 (0x2L): viewModel.errorEmail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
      flag mapping end*/
}
