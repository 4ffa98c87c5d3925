/*
 * Holds typed references to the views of the activity_patrolling_issue layout and a bindable
 * PatrolIssueViewModal, and offers static factories that either inflate that layout or attach to a
 * view already inflated from it. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to their component-taking counterparts. Those counterparts
 * call ViewDataBinding's inflateInternal or bind with R.layout.activity_patrolling_issue. The
 * subclass supplies setModel, and getModel returns whatever was last stored in mModel, which may
 * be null.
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
import com.priravan.viewmodels.PatrolIssueViewModal;

public abstract class ActivityPatrollingIssueBinding extends android.databinding.ViewDataBinding {

  @NonNull
  public final android.view.View borderLine;
  @NonNull
  public final com.priravan.customs.PriraVanButton btnSubmit;
  @NonNull
  public final com.priravan.customs.PriraVanEditText edtComment;
  @NonNull
  public final android.widget.ImageButton imgbtnBack;
  @NonNull
  public final android.widget.LinearLayout layoutSelectPictureCamera;
  @NonNull
  public final android.widget.LinearLayout layoutSelectPictureGallery;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerViewData;
  @NonNull
  public final com.priravan.customs.PriraVanText txtSiteTime;
  @Bindable
  protected PatrolIssueViewModal mModel;

  /**
   * The eight views are supplied by the subclass, which casts them out of its mapped view array.
   * _localFieldCount is the number of observable fields the binding will watch.
   */
  protected ActivityPatrollingIssueBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.view.View borderLine, com.priravan.customs.PriraVanButton btnSubmit, com.priravan.customs.PriraVanEditText edtComment, android.widget.ImageButton imgbtnBack, android.widget.LinearLayout layoutSelectPictureCamera, android.widget.LinearLayout layoutSelectPictureGallery, android.support.v7.widget.RecyclerView recyclerViewData, com.priravan.customs.PriraVanText txtSiteTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderLine = borderLine;
    this.btnSubmit = btnSubmit;
    this.edtComment = edtComment;
    this.imgbtnBack = imgbtnBack;
    this.layoutSelectPictureCamera = layoutSelectPictureCamera;
    this.layoutSelectPictureGallery = layoutSelectPictureGallery;
    this.recyclerViewData = recyclerViewData;
    this.txtSiteTime = txtSiteTime;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views are updated
   * later rather than during this call.
   */
  public abstract void setModel(@Nullable PatrolIssueViewModal model);

  @Nullable
  public PatrolIssueViewModal getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityPatrollingIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPatrollingIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates under root only if attachToRoot is true; with attachToRoot false, root only
    // supplies layout parameters.
    return inflateInternal(inflater, R.layout.activity_patrolling_issue, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityPatrollingIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPatrollingIssueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root is returned detached; the caller
    // must add it to a container.
    return inflateInternal(inflater, R.layout.activity_patrolling_issue, null, false, bindingComponent);
  }
  @NonNull
  public static ActivityPatrollingIssueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityPatrollingIssueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Attaches to an existing hierarchy inflated from activity_patrolling_issue instead of
    // inflating a new one.
    return (ActivityPatrollingIssueBinding)bind(bindingComponent, view, R.layout.activity_patrolling_issue);
  }
}
