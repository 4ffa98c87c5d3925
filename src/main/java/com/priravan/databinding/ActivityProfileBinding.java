/*
 * Exposes the views of activity_profile as final fields and keeps the model and user variables in
 * protected fields for a concrete subclass to bind. Each inflate or bind overload that takes no
 * component passes DataBindingUtil.getDefaultComponent() to the overload that does. That overload
 * calls ViewDataBinding.inflateInternal or bind with R.layout.activity_profile. The getters only
 * read mModel and mUser; storing them is left to the subclass's abstract setters.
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
import com.priravan.customs.PriraVanText;
import com.priravan.models.UserBaseModel;
import com.priravan.viewmodels.ProfileViewModel;

/**
 * Holds the views of activity_profile that have an id, and the model and user variables.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageButton imgbtnBack;

  @NonNull
  public final PriraVanText txtEmailLabel;

  @NonNull
  public final PriraVanText txtEmailValue;

  @NonNull
  public final PriraVanText txtJoinedLabel;

  @NonNull
  public final PriraVanText txtJoinedValue;

  @NonNull
  public final PriraVanText txtMobileLabel;

  @NonNull
  public final PriraVanText txtMobileValue;

  @NonNull
  public final PriraVanText txtUserMobile;

  @NonNull
  public final PriraVanText txtUserName;

  @Bindable
  protected ProfileViewModel mModel;

  /**
   * Like mModel, null until set; getUser reads it directly.
   */
  @Bindable
  protected UserBaseModel mUser;

  /**
   * Only stores each view in its field and passes _localFieldCount to ViewDataBinding unchanged.
   * Most view parameters share the PriraVanText type, so swapping two of them still compiles but
   * wires the wrong view to the field.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderLine, ImageView imgUser, ImageButton imgbtnBack, PriraVanText txtEmailLabel,
      PriraVanText txtEmailValue, PriraVanText txtJoinedLabel, PriraVanText txtJoinedValue,
      PriraVanText txtMobileLabel, PriraVanText txtMobileValue, PriraVanText txtUserMobile,
      PriraVanText txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.imgUser = imgUser;
    this.imgbtnBack = imgbtnBack;
    this.txtEmailLabel = txtEmailLabel;
    this.txtEmailValue = txtEmailValue;
    this.txtJoinedLabel = txtJoinedLabel;
    this.txtJoinedValue = txtJoinedValue;
    this.txtMobileLabel = txtMobileLabel;
    this.txtMobileValue = txtMobileValue;
    this.txtUserMobile = txtUserMobile;
    this.txtUserName = txtUserName;
  }

  /**
   * Abstract, so how a new model is stored and rebound depends on the subclass.
   */
  public abstract void setModel(@Nullable ProfileViewModel model);

  @Nullable
  public ProfileViewModel getModel() {
    return mModel;
  }

  public abstract void setUser(@Nullable UserBaseModel user);

  @Nullable
  public UserBaseModel getUser() {
    return mUser;
  }

  /**
   * Inflates with the default component; when attachToRoot is true the inflated layout is added to
   * root.
   */
  @NonNull
  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, through the component overload below.
   */
  @NonNull
  public static ActivityProfileBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_profile, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_profile, using the default component.
   */
  public static ActivityProfileBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityProfileBinding bind(View view, Object component) {
    // The base bind returns a ViewDataBinding for the layout id, which is cast to this type here.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
