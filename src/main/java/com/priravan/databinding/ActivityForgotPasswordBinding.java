/*
 * Exposes the views of activity_forgot_password (an email field, a send button, a header image and
 * a forgot-password text) together with the ForgotPasswordViewModel they are bound to. The view
 * model sits in a @Bindable protected field. A subclass writes that field through the abstract
 * setViewModel, and callers read it back through getViewModel. The static inflate overloads supply
 * DataBindingUtil's default component and call ViewDataBinding.inflateInternal with this layout
 * id; bind wraps a view already inflated from the layout.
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
import com.priravan.viewmodels.ForgotPasswordViewModel;

public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final PriraVanButton btnSend;

  @NonNull
  public final PriraVanEditText edtEmail;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final PriraVanText txtForgotPassword;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PriraVanButton btnSend, PriraVanEditText edtEmail,
      ImageView headerIcon, PriraVanText txtForgotPassword) {
    // The subclass passes 2 here, one observed slot for the email LiveData and one for the error
    // LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSend = btnSend;
    this.edtEmail = edtEmail;
    this.headerIcon = headerIcon;
    this.txtForgotPassword = txtForgotPassword;
  }

  /**
   * Abstract so that the subclass can also mark the binding dirty and request a rebind; assigning
   * mViewModel alone would leave the views showing old values.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the component last set as default on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_forgot_password, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(View view) {
    // Binds to an existing view with the same default component that the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityForgotPasswordBinding bind(View view, Object component) {
    // The layout id lets the base class match the view to activity_forgot_password before the
    // result is cast to this type.
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
