/*
 * Typed handle for the home screen content layout: it exposes the search field, the menu and
 * select buttons, the list, the loading spinner and the swipe-to-refresh container, and holds one
 * bindable variable, the home view model. setModel is abstract, so the concrete subclass controls
 * how a new model marks state and schedules a rebind, while getModel only reads the protected
 * field. All static factories resolve to content_home, either inflating it afresh or wrapping a
 * view already inflated from it.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.priravan.customs.PriraVanEditText;
import com.priravan.viewmodels.HomeViewModel;

public abstract class ContentHomeBinding extends ViewDataBinding {
  @NonNull
  public final PriraVanEditText edtSearch;
  @NonNull
  public final ImageButton imgbtnMenu;
  @NonNull
  public final ImageView imgbtnSelect;
  @NonNull
  public final RecyclerView recyclerViewData;
  @NonNull
  public final ProgressBar spinnerLoading;
  @NonNull
  public final SwipeRefreshLayout swiperefresh;
  @Bindable
  protected HomeViewModel mModel;

  /**
   * Views are passed in already found by the subclass; _localFieldCount is how many observable
   * values the base class may watch for this screen.
   */
  protected ContentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PriraVanEditText edtSearch, ImageButton imgbtnMenu, ImageView imgbtnSelect,
      RecyclerView recyclerViewData, ProgressBar spinnerLoading, SwipeRefreshLayout swiperefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.imgbtnMenu = imgbtnMenu;
    this.imgbtnSelect = imgbtnSelect;
    this.recyclerViewData = recyclerViewData;
    this.spinnerLoading = spinnerLoading;
    this.swiperefresh = swiperefresh;
  }

  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  /**
   * Delegates with DataBindingUtil's default binding component, so callers that never set a
   * component need not pass one.
   */
  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters; the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, com.priravan.R.layout.content_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the inflated root gets no parent layout parameters and
    // stays detached.
    return ViewDataBinding.<ContentHomeBinding>inflateInternal(inflater, com.priravan.R.layout.content_home, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from content_home rather than creating one, using the default
   * binding component.
   */
  public static ContentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ContentHomeBinding)bind(bindingComponent, view, com.priravan.R.layout.content_home);
  }
}
