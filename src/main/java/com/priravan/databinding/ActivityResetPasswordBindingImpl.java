/*
 * Binds a reset-password form to a view model whose eight fields are LiveData strings: four input
 * values (email, otp, new password, confirm password) and four matching error messages. Each
 * LiveData is registered under its own local slot 0 to 7, and onFieldChange maps a change in slot
 * n to dirty bit 1<<n. executeBindings takes the bits and rewrites only the matching text or
 * error. In the other direction, four inverse listeners copy edited text back into the LiveData,
 * and two click callbacks forward taps to the view model. mDirtyFlags, guarded by the instance
 * lock, is the state these paths share.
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
 * Implements the click Listener, so the two callback objects built in the constructor route taps
 * back to _internalCallbackOnClick along with their ids.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding implements com.priravan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the header icon has an id without a binding. It takes slot 7, after the root in
        // slot 0 and the six bound views in slots 1 to 6.
        sViewsWithIds.put(R.id.header_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Both click listeners are created once in the constructor and attached only on a full
     * invalidation. Their ids, 1 for submit and 2 for login, select the branch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtConfirmPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the confirm-password text changes: it reads the field's current text and
        // writes it into viewModel.confirmPassword. If either the view model or that LiveData is
        // null, the typed text is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.getValue()
            //         is viewModel.confirmPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtConfirmPassword);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.priravan.viewmodels.ResetPasswordViewModel viewModel = mViewModel;
            // viewModel.confirmPassword != null
            boolean viewModelConfirmPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelConfirmPassword = viewModel.confirmPassword;

                viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
                if (viewModelConfirmPasswordJavaLangObjectNull) {




                    // setValue, not postValue, is used, so this must run on the main thread. If
                    // this binding observes the LiveData, slot 1 is dirtied (bit 0x2) and the next
                    // pass writes the same value back into edtConfirmPassword.
                    viewModelConfirmPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for edtEmail and viewModel.email, which is slot 4, bit 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.email.getValue()
            //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // viewModel.email != null
            boolean viewModelEmailJavaLangObjectNull = false;
            // viewModel.email
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.priravan.viewmodels.ResetPasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmail = viewModel.email;

                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {




                    viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtNewPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for edtNewPassword and viewModel.newPassword, which is slot 5, bit 0x20.
        @Override
        public void onChange() {
            // Inverse of viewModel.newPassword.getValue()
            //         is viewModel.newPassword.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtNewPassword);
            // localize variables for thread safety
            // viewModel.newPassword
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
            // viewModel.newPassword != null
            boolean viewModelNewPasswordJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.priravan.viewmodels.ResetPasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPassword = viewModel.newPassword;

                viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
                if (viewModelNewPasswordJavaLangObjectNull) {




                    viewModelNewPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private android.databinding.InverseBindingListener edtOneTimeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Same pattern for edtOneTime and viewModel.otp, which is slot 7, bit 0x80.
        @Override
        public void onChange() {
            // Inverse of viewModel.otp.getValue()
            //         is viewModel.otp.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtOneTime);
            // localize variables for thread safety
            // viewModel.otp
            android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelOtp = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otp != null
            boolean viewModelOtpJavaLangObjectNull = false;
            // viewModel
            com.priravan.viewmodels.ResetPasswordViewModel viewModel = mViewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOtp = viewModel.otp;

                viewModelOtpJavaLangObjectNull = (viewModelOtp) != (null);
                if (viewModelOtpJavaLangObjectNull) {




                    viewModelOtp.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityResetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root ScrollView at 0, edtEmail 1, edtOneTime 2, edtNewPassword 3,
        // edtConfirmPassword 4, btnSubmit 5, txtLogin 6 and the header icon 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of locally observed fields, one per LiveData slot dispatched in
        // onFieldChange.
        super(bindingComponent, root, 8
            , (com.priravan.customs.PriraVanButton) bindings[5]
            , (com.priravan.customs.PriraVanEditText) bindings[4]
            , (com.priravan.customs.PriraVanEditText) bindings[1]
            , (com.priravan.customs.PriraVanEditText) bindings[3]
            , (com.priravan.customs.PriraVanEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.priravan.customs.PriraVanText) bindings[6]
            );
        this.btnSubmit.setTag(null);
        this.edtConfirmPassword.setTag(null);
        this.edtEmail.setTag(null);
        this.edtNewPassword.setTag(null);
        this.edtOneTime.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.priravan.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.priravan.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x200 alone: every LiveData mask in executeBindings includes it, and
                // only it attaches the click and text listeners, so this one bit forces a complete
                // pass.
                mDirtyFlags = 0x200L;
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
        // viewModel is the only variable accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.priravan.viewmodels.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.priravan.viewmodels.ResetPasswordViewModel ViewModel) {
        // The view model itself is not registered for changes. Bit 0x100 is part of all eight
        // LiveData masks, so a new view model makes the next pass re-read every field and
        // re-register each slot against the new view model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n is handled by the method that sets bit 1<<n; for example, slot 2, errorEmail,
        // sets 0x4. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorNewPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelConfirmPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelErrorOtp((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelNewPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorConfirmPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelOtp((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorNewPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorNewPassword, int fieldId) {
        // Only BR._all marks the field dirty; any other field id returns false and leaves the
        // flags unchanged. The seven methods below follow the same rule with their own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. confirmPassword is also the target of the confirm-password inverse
     * listener, so text typed there comes back through this method.
     */
    private boolean onChangeViewModelConfirmPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorOtp(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorOtp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNewPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorConfirmPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelErrorConfirmPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtp(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelOtp, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock means a LiveData change during the view writes
            // below sets bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelErrorNewPassword = null;
        java.lang.String viewModelNewPasswordGetValue = null;
        java.lang.String viewModelErrorNewPasswordGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelConfirmPassword = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelErrorEmail = null;
        java.lang.String viewModelErrorOtpGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelErrorOtp = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelNewPassword = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelErrorConfirmPassword = null;
        java.lang.String viewModelOtpGetValue = null;
        java.lang.String viewModelConfirmPasswordGetValue = null;
        java.lang.String viewModelErrorEmailGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelOtp = null;
        java.lang.String viewModelErrorConfirmPasswordGetValue = null;
        com.priravan.viewmodels.ResetPasswordViewModel viewModel = mViewModel;

        // 0x3ff is all ten bits, so the reads run whenever anything is dirty. Each inner mask is
        // 0x300 plus one field's bit, so a field is re-read on a full invalidation, on a new view
        // model, or on its own change.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // With a null view model the LiveData stays null, its value stays null, and the later
            // setError(null) clears any error shown on edtNewPassword.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorNewPassword
                        viewModelErrorNewPassword = viewModel.errorNewPassword;
                    }
                    // Registration runs on every pass that reads this field, even with null, so
                    // slot 0 always follows the current view model's errorNewPassword.
                    updateLiveDataRegistration(0, viewModelErrorNewPassword);


                    if (viewModelErrorNewPassword != null) {
                        // read viewModel.errorNewPassword.getValue()
                        viewModelErrorNewPasswordGetValue = viewModelErrorNewPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    updateLiveDataRegistration(1, viewModelConfirmPassword);


                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.getValue()
                        viewModelConfirmPasswordGetValue = viewModelConfirmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorEmail
                        viewModelErrorEmail = viewModel.errorEmail;
                    }
                    updateLiveDataRegistration(2, viewModelErrorEmail);


                    if (viewModelErrorEmail != null) {
                        // read viewModel.errorEmail.getValue()
                        viewModelErrorEmailGetValue = viewModelErrorEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorOtp
                        viewModelErrorOtp = viewModel.errorOtp;
                    }
                    updateLiveDataRegistration(3, viewModelErrorOtp);


                    if (viewModelErrorOtp != null) {
                        // read viewModel.errorOtp.getValue()
                        viewModelErrorOtpGetValue = viewModelErrorOtp.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateLiveDataRegistration(4, viewModelEmail);


                    if (viewModelEmail != null) {
                        // read viewModel.email.getValue()
                        viewModelEmailGetValue = viewModelEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newPassword
                        viewModelNewPassword = viewModel.newPassword;
                    }
                    updateLiveDataRegistration(5, viewModelNewPassword);


                    if (viewModelNewPassword != null) {
                        // read viewModel.newPassword.getValue()
                        viewModelNewPasswordGetValue = viewModelNewPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorConfirmPassword
                        viewModelErrorConfirmPassword = viewModel.errorConfirmPassword;
                    }
                    updateLiveDataRegistration(6, viewModelErrorConfirmPassword);


                    if (viewModelErrorConfirmPassword != null) {
                        // read viewModel.errorConfirmPassword.getValue()
                        viewModelErrorConfirmPasswordGetValue = viewModelErrorConfirmPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.otp
                        viewModelOtp = viewModel.otp;
                    }
                    updateLiveDataRegistration(7, viewModelOtp);


                    if (viewModelOtp != null) {
                        // read viewModel.otp.getValue()
                        viewModelOtpGetValue = viewModelOtp.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidation. They look up mViewModel each time
        // they fire, so a later view model swap needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnSubmit.setOnClickListener(mCallback22);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtConfirmPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtConfirmPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtNewPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtNewPasswordandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtOneTime, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtOneTimeandroidTextAttrChanged);
            this.txtLogin.setOnClickListener(mCallback23);
        }
        // Text and error use separate masks. An errorEmail change sets 0x4, which matches 0x304
        // but not 0x310, so edtEmail gets a new error while its text is left as it is.
        if ((dirtyFlags & 0x302L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtConfirmPassword, viewModelConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.edtConfirmPassword.setError(viewModelErrorConfirmPasswordGetValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            this.edtEmail.setError(viewModelErrorEmailGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtNewPassword, viewModelNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Slot 0, errorNewPassword, bit 0x1, shows as the error on the new-password field.
            this.edtNewPassword.setError(viewModelErrorNewPasswordGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtOneTime, viewModelOtpGetValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.edtOneTime.setError(viewModelErrorOtpGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.priravan.viewmodels.ResetPasswordViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id each callback got in the constructor: 2 for txtLogin, 1 for
        // btnSubmit. Any other id, or a null view model, does nothing.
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


                    viewModel.onSubmitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.errorNewPassword
        flag 1 (0x2L): viewModel.confirmPassword
        flag 2 (0x4L): viewModel.errorEmail
        flag 3 (0x8L): viewModel.errorOtp
        flag 4 (0x10L): viewModel.email
        flag 5 (0x20L): viewModel.newPassword
        flag 6 (0x40L): viewModel.errorConfirmPassword
        flag 7 (0x80L): viewModel.otp
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): invalidate all
    flag mapping end*/
}
