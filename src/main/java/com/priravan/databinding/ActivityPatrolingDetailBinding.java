/*
 * Declares the typed view holder for the activity_patroling_detail layout. It has one final field
 * for each view the layout exposes, two bindable variables and static factories that inflate or
 * bind that layout. ActivityPatrolingDetailBindingImpl passes the views in through the protected
 * constructor and implements the two setters. The getters only return the protected fields that
 * those setters write. A caller gets an instance from inflate or bind, calls setPatrol to fill the
 * texts and calls setModel so the start button click has somewhere to go.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.priravan.R;
import com.priravan.customs.PriraVanButton;
import com.priravan.customs.PriraVanText;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.viewmodels.PatrolDetailViewModal;
import com.moos.library.HorizontalProgressView;

public abstract class ActivityPatrolingDetailBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  /**
   * The subclass's click handler forwards clicks on this button to mModel.onStartPatrol.
   */
  @NonNull
  public final PriraVanButton btnStartPatrol;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageButton imgbtnBack;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HorizontalProgressView progressHorizontal;

  @NonNull
  public final RelativeLayout relativeSubmmit;

  @NonNull
  public final PriraVanText txtContentLabel;

  /**
   * Receives patrol.content.
   */
  @NonNull
  public final PriraVanText txtContentValue;

  @NonNull
  public final PriraVanText txtLocationLabel;

  /**
   * Receives patrol.subject_name.
   */
  @NonNull
  public final PriraVanText txtLocationValue;

  /**
   * Receives patrol.ticket_title.
   */
  @NonNull
  public final PriraVanText txtSiteName;

  /**
   * Receives patrol.created_at_tz.
   */
  @NonNull
  public final PriraVanText txtSiteTime;

  /**
   * Read only when the start button is clicked and never during a rebind, so a replacement takes
   * effect on the next click.
   */
  @Bindable
  protected PatrolDetailViewModal mModel;

  /**
   * The subclass observes this object through local field slot 0, so its property changes refresh
   * the four value texts.
   */
  @Bindable
  protected PatrolResponseModel mPatrol;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the Impl passes 1,
   * for the patrol.
   */
  protected ActivityPatrolingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View borderLine, PriraVanButton btnStartPatrol, ImageView imgUser, ImageButton imgbtnBack,
      NestedScrollView nestedScrollView, HorizontalProgressView progressHorizontal,
      RelativeLayout relativeSubmmit, PriraVanText txtContentLabel, PriraVanText txtContentValue,
      PriraVanText txtLocationLabel, PriraVanText txtLocationValue, PriraVanText txtSiteName,
      PriraVanText txtSiteTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.btnStartPatrol = btnStartPatrol;
    this.imgUser = imgUser;
    this.imgbtnBack = imgbtnBack;
    this.nestedScrollView = nestedScrollView;
    this.progressHorizontal = progressHorizontal;
    this.relativeSubmmit = relativeSubmmit;
    this.txtContentLabel = txtContentLabel;
    this.txtContentValue = txtContentValue;
    this.txtLocationLabel = txtLocationLabel;
    this.txtLocationValue = txtLocationValue;
    this.txtSiteName = txtSiteName;
    this.txtSiteTime = txtSiteTime;
  }

  /**
   * Setting null is allowed; clicks on the start button are then ignored.
   */
  public abstract void setModel(@Nullable PatrolDetailViewModal model);

  @Nullable
  public PatrolDetailViewModal getModel() {
    return mModel;
  }

  /**
   * Null is accepted; the four value texts are then given null text on the next rebind.
   */
  public abstract void setPatrol(@Nullable PatrolResponseModel patrol);

  @Nullable
  public PatrolResponseModel getPatrol() {
    return mPatrol;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityPatrolingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatrolingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrolingDetailBinding>inflateInternal(inflater, R.layout.activity_patroling_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivityPatrolingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatrolingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrolingDetailBinding>inflateInternal(inflater, R.layout.activity_patroling_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_patroling_detail, using the default component.
   */
  public static ActivityPatrolingDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ActivityPatrolingDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPatrolingDetailBinding)bind(component, view, R.layout.activity_patroling_detail);
  }
}
