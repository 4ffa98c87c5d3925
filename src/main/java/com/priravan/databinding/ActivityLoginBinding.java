/*
 * Declares the view references and the login view model slot that a concrete binding fills in,
 * plus static factories that inflate activity_login or bind a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * overload that takes one. Those overloads hand R.layout.activity_login to ViewDataBinding, which
 * builds the binding class registered for that layout.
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
import android.widget.ImageButton;
import android.widget.ImageView;

import com.priravan.R;
import com.priravan.customs.PriraVanButton;
import com.priravan.customs.PriraVanEditText;
import com.priravan.customs.PriraVanText;
import com.priravan.viewmodels.LoginViewModel;

/**
 * Holds the views of activity_login that have an id, and the login view model.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final PriraVanButton btnSignIn;

  @NonNull
  public final PriraVanEditText edtEmail;

  @NonNull
  public final PriraVanEditText edtPassword;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageButton imgbtnShowHide;

  @NonNull
  public final PriraVanText txtForgotPassword;

  @NonNull
  public final PriraVanText txtQrCode;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * The subclass finds and casts each view before calling this; _localFieldCount tells the base
   * class how many observable fields the subclass will watch.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriraVanButton btnSignIn, PriraVanEditText edtEmail, PriraVanEditText edtPassword,
      ImageView headerIcon, ImageButton imgbtnShowHide, PriraVanText txtForgotPassword,
      PriraVanText txtQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.edtEmail = edtEmail;
    this.edtPassword = edtPassword;
    this.headerIcon = headerIcon;
    this.imgbtnShowHide = imgbtnShowHide;
    this.txtForgotPassword = txtForgotPassword;
    this.txtQrCode = txtQrCode;
  }

  /**
   * Implementations store the model and also flag the binding for a rebind, so the views update on
   * the next pass.
   */
  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_login, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(View view) {
    // The view must be the root of a layout inflated from activity_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
