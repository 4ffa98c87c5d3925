/*
 * Keeps the login form and LoginViewModel in step in both directions. The model's email,
 * errorEmail, password and errorPassword LiveData are watched as local fields 0 to 3. A change in
 * one of them, a new model, or a full invalidation sets a bit in mDirtyFlags and requests a
 * rebind, and executeBindings redoes only the blocks whose masks match those bits. Edits in the
 * two text fields flow back into email and password through inverse listeners. The four click
 * callbacks share one handler that switches on their source id and reads the model when the click
 * happens.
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
 * Two-way binding for the login form: email and password come from MutableLiveData on
 * LoginViewModel, edits flow back into them, and errorEmail/errorPassword show as field errors.
 * The four clickable views route through _internalCallbackOnClick, keyed by a source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.priravan.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only a view that has an id but no binding tag needs an entry; the other views are found
        // through their tags.
        sViewsWithIds = new SparseIntArray();
        // header_icon has an id but no binding, so it takes slot 7 after the tagged views.
        sViewsWithIds.put(R.id.header_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener edtEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // The text watcher attached in executeBindings calls this on each text change and copies
        // the field's text into loginViewModel.email. If the model or its email field is null, the
        // edit stays only in the view and never reaches the model.
        @Override
        public void onChange() {
            // Inverse of loginViewModel.email.getValue()
            //         is loginViewModel.email.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtEmail);
            // localize variables for thread safety
            // loginViewModel
            com.priravan.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.email
            android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
            // loginViewModel.email != null
            boolean loginViewModelEmailJavaLangObjectNull = false;


            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelEmail = loginViewModel.email;

                loginViewModelEmailJavaLangObjectNull = (loginViewModelEmail) != (null);
                if (loginViewModelEmailJavaLangObjectNull) {




                    // setValue makes the email observer set 0x1 and request a rebind, which calls
                    // setText with the same string. TextViewBindingAdapter.setText leaves the view
                    // alone when the contents match, so the edit does not loop back into the
                    // field.
                    loginViewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the email listener, writing the password field's text into
     * loginViewModel.password.
     */
    private android.databinding.InverseBindingListener edtPasswordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.password.getValue()
            //         is loginViewModel.password.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edtPassword);
            // localize variables for thread safety
            // loginViewModel
            com.priravan.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
            // loginViewModel != null
            boolean loginViewModelJavaLangObjectNull = false;
            // loginViewModel.password
            android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
            // loginViewModel.password != null
            boolean loginViewModelPasswordJavaLangObjectNull = false;


            loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
            if (loginViewModelJavaLangObjectNull) {


                loginViewModelPassword = loginViewModel.password;

                loginViewModelPasswordJavaLangObjectNull = (loginViewModelPassword) != (null);
                if (loginViewModelPasswordJavaLangObjectNull) {




                    loginViewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, edtEmail 1, edtPassword 2, imgbtnShowHide 3, btnSignIn 4,
        // txtForgotPassword 5, txtQrCode 6, headerIcon 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 loginViewModel.email, 1 errorEmail, 2 password, 3 errorPassword.
        super(bindingComponent, root, 4
            , (com.priravan.customs.PriraVanButton) bindings[4]
            , (com.priravan.customs.PriraVanEditText) bindings[1]
            , (com.priravan.customs.PriraVanEditText) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageButton) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[5]
            , (com.priravan.customs.PriraVanText) bindings[6]
            );
        // Clears the tags mapBindings used to locate each view; headerIcon is left out because it
        // was found by id. setRootTag then stores this binding on the root.
        this.btnSignIn.setTag(null);
        this.edtEmail.setTag(null);
        this.edtPassword.setTag(null);
        this.imgbtnShowHide.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.txtForgotPassword.setTag(null);
        this.txtQrCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.priravan.generated.callback.OnClickListener(this, 4);
        // Source ids are 1 for mCallback4 (imgbtnShowHide), 2 for mCallback5 (btnSignIn), 3 for
        // mCallback6 (txtForgotPassword) and 4 for mCallback7 (txtQrCode); they must match the
        // cases in _internalCallbackOnClick.
        mCallback6 = new com.priravan.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.priravan.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.priravan.generated.callback.OnClickListener(this, 1);
        // Called last because the first pass attaches the click callbacks and the two inverse
        // listeners, which must already exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so the all-ones start value and any pending bits are replaced
        // by 0x20 alone.
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, and alone attaches the listeners.
                mDirtyFlags = 0x20L;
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
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((com.priravan.viewmodels.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewModel(@Nullable com.priravan.viewmodels.LoginViewModel LoginViewModel) {
        // The field is written before the flag, so the pass that sees 0x10 reads the new model; a
        // null model leaves every field unregistered and every value null.
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            // 0x10 is part of all four field masks, so a new model re-registers its LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Announces the new model to anything observing this binding, then schedules the pass.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 to 3 must match the ids given to updateLiveDataRegistration in executeBindings
        // and the count of 4 passed to super; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewModelEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewModelErrorEmail((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeLoginViewModelPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLoginViewModelErrorPassword((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers acts only on BR._all, the id LiveData observers report; returning
     * true makes the base class request a rebind.
     */
    private boolean onChangeLoginViewModelEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> LoginViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelErrorEmail(android.arch.lifecycle.MutableLiveData<java.lang.String> LoginViewModelErrorEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewModelPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> LoginViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * For example, errorPassword.setValue(msg) arrives here as local field 3, sets 0x8 and returns
     * true. In the next pass 0x8 matches only the 0x38 mask, so just the errorPassword block and
     * its setError call run.
     */
    private boolean onChangeLoginViewModelErrorPassword(android.arch.lifecycle.MutableLiveData<java.lang.String> LoginViewModelErrorPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that land during the pass set fresh
        // bits and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelEmail = null;
        java.lang.String loginViewModelEmailGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelErrorEmail = null;
        java.lang.String loginViewModelErrorEmailGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelPassword = null;
        java.lang.String loginViewModelPasswordGetValue = null;
        android.arch.lifecycle.MutableLiveData<java.lang.String> loginViewModelErrorPassword = null;
        java.lang.String loginViewModelErrorPasswordGetValue = null;
        // Read once so all four blocks use the same model even if setLoginViewModel runs during
        // the pass; that call sets 0x10 again for the next pass.
        com.priravan.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is email 0x1, model 0x10 and full 0x20. A new model sets 0x10, which matches
            // all four masks, so each field is re-read and re-registered without re-attaching
            // listeners.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.email
                        loginViewModelEmail = loginViewModel.email;
                    }
                    // Runs even with a null model or field, because registering null drops the
                    // observer on the previous model's LiveData so it can no longer trigger
                    // rebinds.
                    updateLiveDataRegistration(0, loginViewModelEmail);


                    if (loginViewModelEmail != null) {
                        // read loginViewModel.email.getValue()
                        loginViewModelEmailGetValue = loginViewModelEmail.getValue();
                    }
            }
            // 0x32 is errorEmail 0x2 plus the model and full bits; 0x34 and 0x38 below follow the
            // same pattern for password and errorPassword.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.errorEmail
                        loginViewModelErrorEmail = loginViewModel.errorEmail;
                    }
                    updateLiveDataRegistration(1, loginViewModelErrorEmail);


                    if (loginViewModelErrorEmail != null) {
                        // read loginViewModel.errorEmail.getValue()
                        loginViewModelErrorEmailGetValue = loginViewModelErrorEmail.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.password
                        loginViewModelPassword = loginViewModel.password;
                    }
                    updateLiveDataRegistration(2, loginViewModelPassword);


                    if (loginViewModelPassword != null) {
                        // read loginViewModel.password.getValue()
                        loginViewModelPasswordGetValue = loginViewModelPassword.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (loginViewModel != null) {
                        // read loginViewModel.errorPassword
                        loginViewModelErrorPassword = loginViewModel.errorPassword;
                    }
                    updateLiveDataRegistration(3, loginViewModelErrorPassword);


                    if (loginViewModelErrorPassword != null) {
                        // read loginViewModel.errorPassword.getValue()
                        loginViewModelErrorPasswordGetValue = loginViewModelErrorPassword.getValue();
                    }
            }
        }
        // Runs only on full invalidation. The callbacks read mLoginViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnSignIn.setOnClickListener(mCallback5);
            // Only the inverse listener is passed; the before, on and after text callbacks stay
            // null. Attaching once is enough because the listeners read mLoginViewModel on every
            // edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtPassword, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtPasswordandroidTextAttrChanged);
            this.imgbtnShowHide.setOnClickListener(mCallback4);
            this.txtForgotPassword.setOnClickListener(mCallback6);
            this.txtQrCode.setOnClickListener(mCallback7);
        }
        // Each view update uses the mask of the block that read its value, so it runs only when
        // that value was read. With 0x20 alone every block runs, and the fields show the model's
        // starting values.
        if ((dirtyFlags & 0x31L) != 0) {

            // Pushes the model value into the field; a null value shows as empty text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtEmail, loginViewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null value clears any error shown on the field.
            this.edtEmail.setError(loginViewModelErrorEmailGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The password field is filled from the model the same way, so a value set in code
            // appears in the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtPassword, loginViewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.edtPassword.setError(loginViewModelErrorPasswordGetValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // loginViewModel != null
        boolean loginViewModelJavaLangObjectNull = false;
        // loginViewModel
        com.priravan.viewmodels.LoginViewModel loginViewModel = mLoginViewModel;
        // loginViewModel.isShowPassword
        android.databinding.ObservableBoolean loginViewModelIsShowPassword = null;
        // loginViewModel.isShowPassword.get()
        boolean loginViewModelIsShowPasswordGet = false;



        // A click with no model does nothing.
        switch(sourceId) {
            case 1: {
                // imgbtnShowHide: onShowHideClick(loginViewModel.isShowPassword), read at click time
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    loginViewModelIsShowPassword = loginViewModel.isShowPassword;
                    // A null isShowPassword leaves the value false, so onShowHideClick receives
                    // false.
                    if (loginViewModelIsShowPassword != null) {


                        loginViewModelIsShowPasswordGet = loginViewModelIsShowPassword.get();
                    }
                    // Passes the state read now, before any change; what to do with it is left to
                    // the model.
                    loginViewModel.onShowHideClick(loginViewModelIsShowPasswordGet);
                }
                break;
            }
            case 2: {
                // btnSignIn
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {
                    // The sign-in, forgot and QR code clicks each call a model method with no
                    // arguments.
                    loginViewModel.onLoginClicked();
                }
                break;
            }
            case 3: {
                // txtForgotPassword
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {
                    loginViewModel.onForgotClick();
                }
                break;
            }
            case 4: {
                // txtQrCode
                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {
                    loginViewModel.onQrCodeClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.email
        flag 1 (0x2L): loginViewModel.errorEmail
        flag 2 (0x4L): loginViewModel.password
        flag 3 (0x8L): loginViewModel.errorPassword
        flag 4 (0x10L): loginViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
