/*
 * Typed handle for a home list row: it exposes the user image and the site name, description and
 * time texts, and holds the row position and the home view model as bindable variables. Both
 * setters are abstract, so a subclass decides how a new value marks state and schedules a rebind,
 * while the getters only read the protected fields. Every static factory resolves to
 * content_home_list_item, either inflating it or wrapping a view already inflated from it.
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
import com.priravan.viewmodels.HomeViewModel;

public abstract class ContentHomeListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUser;
  @NonNull
  public final PriraVanText txtSiteDescription;
  @NonNull
  public final PriraVanText txtSiteName;
  @NonNull
  public final PriraVanText txtSiteTime;
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The four views arrive already located; _localFieldCount tells the base class how many
   * observable values it may watch for this row.
   */
  protected ContentHomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUser, PriraVanText txtSiteDescription, PriraVanText txtSiteName,
      PriraVanText txtSiteTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.txtSiteDescription = txtSiteDescription;
    this.txtSiteName = txtSiteName;
    this.txtSiteTime = txtSiteTime;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component, so callers that never set a
    // component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When called with a list parent and false, the parent supplies layout parameters while
    // attaching the row is left to the caller.
    return ViewDataBinding.<ContentHomeListItemBinding>inflateInternal(inflater, R.layout.content_home_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false leave the inflated row detached and without parent layout
    // parameters.
    return ViewDataBinding.<ContentHomeListItemBinding>inflateInternal(inflater, R.layout.content_home_list_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from content_home_list_item instead of inflating a new one,
   * using the default binding component.
   */
  public static ContentHomeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHomeListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentHomeListItemBinding)bind(bindingComponent, view, R.layout.content_home_list_item);
  }
}
