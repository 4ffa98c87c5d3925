/*
 * Gives typed access to the id-bearing views of activity_home and to the HomeViewModel it
 * displays. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_home, and the bind overloads go through ViewDataBinding's lookup by that same
 * layout. The forms without a component pass DataBindingUtil.getDefaultComponent(). setModel is
 * abstract, while getModel returns mModel.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.priravan.R;
import com.priravan.customs.PriraVanText;
import com.priravan.viewmodels.HomeViewModel;

/**
 * Holds the views of activity_home that have an id, the included app_bar_home binding and the
 * model.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarHomeBinding appBarHome;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final LinearLayout layoutAddTicket;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutProfile;

  @NonNull
  public final LinearLayout layoutViewPatrolling;

  @NonNull
  public final LinearLayout layoutViewTicket;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final PriraVanText txtUserMobile;

  @NonNull
  public final PriraVanText txtUserName;

  @Bindable
  protected HomeViewModel mModel;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarHomeBinding appBarHome, DrawerLayout drawerLayout, ImageView imgUser,
      LinearLayout layoutAddTicket, LinearLayout layoutLogout, LinearLayout layoutProfile,
      LinearLayout layoutViewPatrolling, LinearLayout layoutViewTicket, NavigationView navView,
      PriraVanText txtUserMobile, PriraVanText txtUserName) {
    // _localFieldCount sets how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarHome = appBarHome;
    // Registering the included binding makes this binding its container, so the app bar's rebinds
    // run through this one.
    setContainedBinding(this.appBarHome);
    this.drawerLayout = drawerLayout;
    this.imgUser = imgUser;
    this.layoutAddTicket = layoutAddTicket;
    this.layoutLogout = layoutLogout;
    this.layoutProfile = layoutProfile;
    this.layoutViewPatrolling = layoutViewPatrolling;
    this.layoutViewTicket = layoutViewTicket;
    this.navView = navView;
    this.txtUserMobile = txtUserMobile;
    this.txtUserName = txtUserName;
  }

  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // The three-argument form uses the app's default DataBindingComponent, which is null when none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, Object component) {
    // No parent is given, so the root view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(View view) {
    // The view must be the root of an inflated activity_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHomeBinding bind(View view, Object component) {
    // The lookup is keyed by R.layout.activity_home, and the result is cast to this type.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
