/*
 * Declares the binding for one search result row. It holds a user image, three PriraVanText fields
 * for site name, description and time, and two bindable variables, a row position and a
 * SearchViewModel. The abstract setters are left to the implementing class, which stores the
 * values and schedules a rebind; the getters just return those stored fields. All inflate and bind
 * overloads reach ViewDataBinding with R.layout.content_search_list_item, filling in
 * DataBindingUtil's default component when none is passed.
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
import com.priravan.viewmodels.SearchViewModel;

public abstract class ContentSearchListItemBinding extends ViewDataBinding {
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
  protected SearchViewModel mViewModel;

  /**
   * The four view arguments come from the inflated layout and are final, so they cannot be swapped
   * after construction.
   */
  protected ContentSearchListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgUser, PriraVanText txtSiteDescription,
      PriraVanText txtSiteName, PriraVanText txtSiteTime) {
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

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ContentSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the four-argument overload holds the only
    // inflateInternal call that takes a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentSearchListItemBinding>inflateInternal(inflater, R.layout.content_search_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ContentSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached row, so no parent supplies layout parameters for
    // its root.
    return ViewDataBinding.<ContentSearchListItemBinding>inflateInternal(inflater, R.layout.content_search_list_item, null, false, component);
  }

  public static ContentSearchListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentSearchListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from content_search_list_item, since that layout id selects
    // the binding class the cast expects.
    return (ContentSearchListItemBinding)bind(component, view, R.layout.content_search_list_item);
  }
}
