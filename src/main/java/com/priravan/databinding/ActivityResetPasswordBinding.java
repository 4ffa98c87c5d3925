/*
 * Exposes the views of activity_reset_password as final fields and keeps a ResetPasswordViewModel
 * in a protected @Bindable field for a concrete subclass. Each inflate or bind overload that takes
 * no component passes DataBindingUtil.getDefaultComponent() to its component overload. That
 * overload calls ViewDataBinding.inflateInternal or bind with R.layout.activity_reset_password.
 * getViewModel only reads the field; storing it is left to the abstract setViewModel.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priravan.R;
import com.priravan.customs.PriraVanButton;
import com.priravan.customs.PriraVanEditText;
import com.priravan.customs.PriraVanText;
import com.priravan.viewmodels.ResetPasswordViewModel;

/**
 * Holds the views of activity_reset_password that have an id, and the view model.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PriraVanButton btnSubmit;

  @NonNull
  public final PriraVanEditText edtConfirmPassword;

  @NonNull
  public final PriraVanEditText edtEmail;

  @NonNull
  public final PriraVanEditText edtNewPassword;

  @NonNull
  public final PriraVanEditText edtOneTime;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final PriraVanText txtLogin;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  @Bindable
  protected ResetPasswordViewModel mViewModel;

  /**
   * Only assigns the views and forwards _localFieldCount to ViewDataBinding. Four parameters are
   * PriraVanEditText, so a caller that swaps two of them still compiles but binds the wrong view
   * to the field.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriraVanButton btnSubmit, PriraVanEditText edtConfirmPassword, PriraVanEditText edtEmail,
      PriraVanEditText edtNewPassword, PriraVanEditText edtOneTime, ImageView headerIcon,
      PriraVanText txtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtEmail = edtEmail;
    this.edtNewPassword = edtNewPassword;
    this.edtOneTime = edtOneTime;
    this.headerIcon = headerIcon;
    this.txtLogin = txtLogin;
  }

  /**
   * Abstract, so storing the model and asking for a rebind depend on the subclass.
   */
  public abstract void setViewModel(@Nullable ResetPasswordViewModel viewModel);

  @Nullable
  public ResetPasswordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated layout is added to root.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reset_password, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_reset_password, using the default component.
   */
  public static ActivityResetPasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityResetPasswordBinding bind(View view, Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast to this type here.
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
