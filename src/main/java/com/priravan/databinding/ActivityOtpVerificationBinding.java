package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.priravan.R;
import com.priravan.customs.PriraVanButton;
import com.priravan.customs.PriraVanText;
import com.priravan.viewmodels.OtpVerificationViewModel;

/**
 * Holds the views of activity_otp_verification that have an id, and the view model.
 */
public abstract class ActivityOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final PriraVanButton btnContinue;

  @NonNull
  public final PinEntryEditText edtOtp;

  @NonNull
  public final PriraVanText txtMessage;

  @NonNull
  public final PriraVanText txtResend;

  @NonNull
  public final PriraVanText txtUserName;

  @Bindable
  protected OtpVerificationViewModel mViewModel;

  protected ActivityOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriraVanButton btnContinue, PinEntryEditText edtOtp, PriraVanText txtMessage,
      PriraVanText txtResend, PriraVanText txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtOtp = edtOtp;
    this.txtMessage = txtMessage;
    this.txtResend = txtResend;
    this.txtUserName = txtUserName;
  }

  public abstract void setViewModel(@Nullable OtpVerificationViewModel viewModel);

  @Nullable
  public OtpVerificationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_otp_verification, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_otp_verification, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp_verification, null, false, component);
  }

  public static ActivityOtpVerificationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityOtpVerificationBinding bind(View view, Object component) {
    return (ActivityOtpVerificationBinding)bind(component, view, R.layout.activity_otp_verification);
  }
}
