/*
 * Typed handle for the comment list item layout: it exposes the row's image and two text views,
 * and holds the row position and the ticket detail view model as bindable variables. The setters
 * are abstract, so a concrete subclass decides how a new value marks state and schedules a rebind;
 * the getters only read the protected fields. Every static factory resolves to the
 * content_comment_list_item layout, either inflating it afresh or wrapping a view already inflated
 * from it, so the returned object always matches that layout.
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

import com.priravan.customs.PriraVanText;
import com.priravan.viewmodels.TicketDetailViewModel;

public abstract class ContentCommentListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgUser;
  @NonNull
  public final PriraVanText txtCommentValue;
  @NonNull
  public final PriraVanText txtUserName;
  @Bindable
  protected Integer mPosition;
  @Bindable
  protected TicketDetailViewModel mViewModel;

  /**
   * The three views arrive already located by the subclass; _localFieldCount tells the base class
   * how many observable objects it may watch at once for this row.
   */
  protected ContentCommentListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgUser, PriraVanText txtCommentValue, PriraVanText txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgUser = imgUser;
    this.txtCommentValue = txtCommentValue;
    this.txtUserName = txtUserName;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable TicketDetailViewModel viewModel);

  @Nullable
  public TicketDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default binding component, so
   * callers that never set a component need not pass one.
   */
  @NonNull
  public static ContentCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the parent only supplies layout parameters and the inflated row is
    // returned detached.
    return ViewDataBinding.<ContentCommentListItemBinding>inflateInternal(inflater, com.priravan.R.layout.content_comment_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ContentCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentCommentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ContentCommentListItemBinding>inflateInternal(inflater, com.priravan.R.layout.content_comment_list_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from content_comment_list_item instead of inflating a new one,
   * using the default binding component.
   */
  public static ContentCommentListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentCommentListItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ContentCommentListItemBinding)bind(bindingComponent, view, com.priravan.R.layout.content_comment_list_item);
  }
}
