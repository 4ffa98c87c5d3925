/*
 * Exposes typed references to the activity_petroling layout's drawer, navigation view, user image,
 * two text views and five LinearLayout rows. It also holds a nested binding for the included app
 * bar and a bindable PatrolListViewModel. Static inflate and bind factories go through
 * ViewDataBinding's inflateInternal and bind with R.layout.activity_petroling. Their overloads
 * without a component pass DataBindingUtil's default component. Subclasses implement setModel, and
 * getModel returns the last stored model or null.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.viewmodels.PatrolListViewModel;

public abstract class ActivityPetrolingBinding extends android.databinding.ViewDataBinding {

  /**
   * Holds the binding of the included app bar layout rather than a plain view, so it carries its
   * own views and its own model.
   */
  @NonNull
  public final com.priravan.databinding.AppBarPatrolBinding appBarPatrol;
  @NonNull
  public final android.support.v4.widget.DrawerLayout drawerLayout;
  @NonNull
  public final android.widget.ImageView imgUser;
  @NonNull
  public final android.widget.LinearLayout layoutAddTicket;
  @NonNull
  public final android.widget.LinearLayout layoutLogout;
  @NonNull
  public final android.widget.LinearLayout layoutProfile;
  @NonNull
  public final android.widget.LinearLayout layoutViewPatrolling;
  @NonNull
  public final android.widget.LinearLayout layoutViewTicket;
  @NonNull
  public final android.support.design.widget.NavigationView navView;
  @NonNull
  public final com.priravan.customs.PriraVanText txtUserMobile;
  @NonNull
  public final com.priravan.customs.PriraVanText txtUserName;
  /**
   * Written by the subclass's setModel, which reports changes under BR.model; null means no model.
   */
  @Bindable
  protected PatrolListViewModel mModel;

  /**
   * All views and the nested binding are supplied by the subclass from its mapped view array.
   * _localFieldCount is how many observable fields the binding watches.
   */
  protected ActivityPetrolingBinding(Object _bindingComponent, View _root, int _localFieldCount
    , com.priravan.databinding.AppBarPatrolBinding appBarPatrol, android.support.v4.widget.DrawerLayout drawerLayout, android.widget.ImageView imgUser, android.widget.LinearLayout layoutAddTicket, android.widget.LinearLayout layoutLogout, android.widget.LinearLayout layoutProfile, android.widget.LinearLayout layoutViewPatrolling, android.widget.LinearLayout layoutViewTicket, android.support.design.widget.NavigationView navView, com.priravan.customs.PriraVanText txtUserMobile, com.priravan.customs.PriraVanText txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarPatrol = appBarPatrol;
    // Registers the app bar binding as a child of this one, so ViewDataBinding sends the child's
    // rebind requests through this binding.
    setContainedBinding(this.appBarPatrol);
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

  /**
   * Implementations store the model, mark it dirty and request a rebind; the model reaches the app
   * bar only when bindings next execute.
   */
  public abstract void setModel(@Nullable PatrolListViewModel model);

  @Nullable
  public PatrolListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPetrolingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPetrolingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether the inflated hierarchy is added to root or only uses root's
    // layout parameters.
    return inflateInternal(inflater, R.layout.activity_petroling, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPetrolingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPetrolingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Returns a detached hierarchy, since no parent is given; the caller must add it to a
    // container.
    return inflateInternal(inflater, R.layout.activity_petroling, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityPetrolingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPetrolingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to views already inflated from activity_petroling rather than inflating new ones.
    return (ActivityPetrolingBinding)bind(bindingComponent, view, R.layout.activity_petroling);
  }
}
