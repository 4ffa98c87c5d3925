/*
 * Declares the binding for the token-expired dialog layout: one PriraVanButton reference and one
 * bindable TokenExpiredViewModel. The implementing class supplies the model's setter along with
 * the click wiring, and getViewModel returns the stored field. The inflate and bind overloads all
 * pass R.layout.fragment_token_expired_dialog to ViewDataBinding, using DataBindingUtil's default
 * component when the caller gives none.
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

import com.priravan.R;
import com.priravan.customs.PriraVanButton;
import com.priravan.viewmodels.TokenExpiredViewModel;

public abstract class FragmentTokenExpiredDialogBinding extends ViewDataBinding {
  @NonNull
  public final PriraVanButton btnSignIn;

  @Bindable
  protected TokenExpiredViewModel mViewModel;

  /**
   * btnSignIn is the only view exposed here; any other view in the layout is reachable only inside
   * the implementing class.
   */
  protected FragmentTokenExpiredDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PriraVanButton btnSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
  }

  public abstract void setViewModel(@Nullable TokenExpiredViewModel viewModel);

  @Nullable
  public TokenExpiredViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTokenExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTokenExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root.
    return ViewDataBinding.<FragmentTokenExpiredDialogBinding>inflateInternal(inflater, R.layout.fragment_token_expired_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTokenExpiredDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTokenExpiredDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTokenExpiredDialogBinding>inflateInternal(inflater, R.layout.fragment_token_expired_dialog, null, false, component);
  }

  public static FragmentTokenExpiredDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTokenExpiredDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_token_expired_dialog, because that
    // layout id selects the binding class.
    return (FragmentTokenExpiredDialogBinding)bind(component, view, R.layout.fragment_token_expired_dialog);
  }
}
