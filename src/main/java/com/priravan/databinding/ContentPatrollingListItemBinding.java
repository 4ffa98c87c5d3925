/*
 * Declares the binding for one patrol list row. It holds four view references (a user image and
 * three PriraVanText fields) and two bindable variables, a row position and a PatrolListViewModel,
 * which the implementing class reads to fill the views. The getters only return the protected
 * fields that the abstract setters store. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.content_patrolling_list_item, using DataBindingUtil's default component when the
 * caller gives none.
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
import com.priravan.customs.PriraVanText;
import com.priravan.viewmodels.PatrolListViewModel;

public abstract class ContentPatrollingListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final PriraVanText txtDescription;

  @NonNull
  public final PriraVanText txtName;

  @NonNull
  public final PriraVanText txtStatus;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected PatrolListViewModel mModel;

  /**
   * _localFieldCount is how many observable objects the subclass may watch; the view arguments
   * arrive already resolved from the inflated layout and stay fixed for the binding's life.
   */
  protected ContentPatrollingListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgUser, PriraVanText txtDescription,
      PriraVanText txtName, PriraVanText txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.txtDescription = txtDescription;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  /**
   * Abstract because setting the position must also mark the views dirty and schedule a rebind,
   * which the subclass does.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setModel(@Nullable PatrolListViewModel model);

  @Nullable
  public PatrolListViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ContentPatrollingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPatrollingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // returned root view.
    return ViewDataBinding.<ContentPatrollingListItemBinding>inflateInternal(inflater, R.layout.content_patrolling_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPatrollingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPatrollingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentPatrollingListItemBinding>inflateInternal(inflater, R.layout.content_patrolling_list_item, null, false, component);
  }

  public static ContentPatrollingListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPatrollingListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for the view, so the view must come from
    // content_patrolling_list_item for the cast to hold.
    return (ContentPatrollingListItemBinding)bind(component, view, R.layout.content_patrolling_list_item);
  }
}
