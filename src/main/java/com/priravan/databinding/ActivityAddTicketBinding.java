/*
 * Holds direct references to the views of the activity_add_ticket layout: a top bar with a back
 * button and title, a divider line, a CustomViewPager, and a bottom bar with previous and next
 * buttons plus step and done texts. A subclass supplies these views through the protected
 * constructor, which stores them in final fields, so callers reach each view without looking it up
 * by id. The static inflate overloads fill in DataBindingUtil's default component and end in
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a view already
 * inflated from the same layout.
 */
package com.priravan.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.priravan.R;
import com.priravan.customs.CustomViewPager;
import com.priravan.customs.PriraVanText;

public abstract class ActivityAddTicketBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageButton imgBtnNext;

  @NonNull
  public final ImageButton imgBtnPrevious;

  @NonNull
  public final ImageButton imgbtnBack;

  @NonNull
  public final LinearLayout topToolBar;

  @NonNull
  public final PriraVanText txtDone;

  @NonNull
  public final PriraVanText txtStep;

  @NonNull
  public final PriraVanText txtTitle;

  @NonNull
  public final CustomViewPager viewpager;

  protected ActivityAddTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderLine, LinearLayout bottomBar, ImageButton imgBtnNext, ImageButton imgBtnPrevious,
      ImageButton imgbtnBack, LinearLayout topToolBar, PriraVanText txtDone, PriraVanText txtStep,
      PriraVanText txtTitle, CustomViewPager viewpager) {
    // _localFieldCount tells the base class how many observable slots the subclass will track;
    // ActivityAddTicketBindingImpl passes 0 because nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.bottomBar = bottomBar;
    this.imgBtnNext = imgBtnNext;
    this.imgBtnPrevious = imgBtnPrevious;
    this.imgbtnBack = imgbtnBack;
    this.topToolBar = topToolBar;
    this.txtDone = txtDone;
    this.txtStep = txtStep;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Routes to the four-argument overload using the component last set as default on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_ticket, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddTicketBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddTicketBinding inflate(LayoutInflater inflater) {
    // Same route as the three-argument overload, but without a parent view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_ticket, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddTicketBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root and attachToRoot false, the inflated view is returned detached, and the
    // caller must add it to a parent itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_ticket, null, false, component);
  }

  public static ActivityAddTicketBinding bind(View view) {
    // Uses the same default component as the inflate overloads, so views bound here and views
    // inflated here share one component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddTicketBinding bind(View view, Object component) {
    // Passes this layout id so the base class can match the view to activity_add_ticket; the
    // result is then cast down to this type.
    return (ActivityAddTicketBinding)bind(component, view, R.layout.activity_add_ticket);
  }
}
