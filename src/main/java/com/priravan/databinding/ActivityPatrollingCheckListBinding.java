/*
 * Declares the typed view holder for the activity_patrolling_check_list layout. It has one final
 * field for each exposed view, two bindable variables and static factories that inflate or bind
 * the layout. ActivityPatrollingCheckListBindingImpl supplies the views through the protected
 * constructor and implements both setters, and the getters return what those setters stored. A
 * caller obtains an instance from inflate or bind, sets the checklist to fill the texts and sets
 * the model to receive the map and QR code clicks.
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
import com.priravan.customs.PriraVanButton;
import com.priravan.customs.PriraVanText;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.viewmodels.PatrolChecklistViewModal;

public abstract class ActivityPatrollingCheckListBinding extends ViewDataBinding {
  @NonNull
  public final View borderLine;

  /**
   * The subclass forwards clicks on this button to mModel.onViewMap.
   */
  @NonNull
  public final PriraVanButton btnMap;

  /**
   * The subclass forwards clicks on this button to mModel.onScanQrCode.
   */
  @NonNull
  public final PriraVanButton btnQrCode;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final ImageButton imgbtnBack;

  @NonNull
  public final PriraVanText txtContentLabel;

  /**
   * Receives checklist.note.
   */
  @NonNull
  public final PriraVanText txtContentValue;

  @NonNull
  public final PriraVanText txtLocationLabel;

  /**
   * Receives checklist.address.
   */
  @NonNull
  public final PriraVanText txtLocationValue;

  /**
   * Receives checklist.title.
   */
  @NonNull
  public final PriraVanText txtSiteName;

  /**
   * Receives checklist.created_at_tz.
   */
  @NonNull
  public final PriraVanText txtSiteTime;

  /**
   * Read only when one of the two buttons is clicked, never during a rebind.
   */
  @Bindable
  protected PatrolChecklistViewModal mModel;

  /**
   * Observed by the subclass through slot 0, so changes to its title, created_at_tz, address and
   * note refresh the matching texts.
   */
  @Bindable
  protected CheckListResponseModel mChecklist;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the Impl passes 1,
   * for the checklist.
   */
  protected ActivityPatrollingCheckListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View borderLine, PriraVanButton btnMap, PriraVanButton btnQrCode,
      ImageView imgUser, ImageButton imgbtnBack, PriraVanText txtContentLabel,
      PriraVanText txtContentValue, PriraVanText txtLocationLabel, PriraVanText txtLocationValue,
      PriraVanText txtSiteName, PriraVanText txtSiteTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.btnMap = btnMap;
    this.btnQrCode = btnQrCode;
    this.imgUser = imgUser;
    this.imgbtnBack = imgbtnBack;
    this.txtContentLabel = txtContentLabel;
    this.txtContentValue = txtContentValue;
    this.txtLocationLabel = txtLocationLabel;
    this.txtLocationValue = txtLocationValue;
    this.txtSiteName = txtSiteName;
    this.txtSiteTime = txtSiteTime;
  }

  /**
   * Null is accepted; clicks on the map and QR code buttons are then ignored.
   */
  public abstract void setModel(@Nullable PatrolChecklistViewModal model);

  @Nullable
  public PatrolChecklistViewModal getModel() {
    return mModel;
  }

  /**
   * Null is accepted; the four value texts are then given null text on the next rebind.
   */
  public abstract void setChecklist(@Nullable CheckListResponseModel checklist);

  @Nullable
  public CheckListResponseModel getChecklist() {
    return mChecklist;
  }

  /**
   * Supplies DataBindingUtil's default component and delegates to the four-argument overload.
   */
  @NonNull
  public static ActivityPatrollingCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatrollingCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrollingCheckListBinding>inflateInternal(inflater, R.layout.activity_patrolling_check_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent until the
   * caller adds it.
   */
  @NonNull
  public static ActivityPatrollingCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPatrollingCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPatrollingCheckListBinding>inflateInternal(inflater, R.layout.activity_patrolling_check_list, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_patrolling_check_list, using the default
   * component.
   */
  public static ActivityPatrollingCheckListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static ActivityPatrollingCheckListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPatrollingCheckListBinding)bind(component, view, R.layout.activity_patrolling_check_list);
  }
}
