/*
 * Links the dialog fragment's annotated view fields to the views of a layout and later undoes that
 * link. bind hands the target, finder and source to InnerUnbinder. Its constructor looks up each
 * required view by id, assigns it to the target and fails if one is absent. It also puts a
 * debounced click listener on the scan layout that forwards to onViewClicked. unbind is meant to
 * run once after bind: it nulls every field it set, removes the listener and clears the target, so
 * a second call throws.
 */
package com.priravan.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.priravan.R;
import com.priravan.customs.PriraVanText;

public class SwitchSiteDialogFragment$$ViewBinder<T extends SwitchSiteDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SwitchSiteDialogFragment> implements Unbinder {
    protected T target;

    /**
     * Held apart from the target's field so that unbind can still remove the click listener after
     * target.layoutScan has been nulled.
     */
    private View layoutScanView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.imgUser = finder.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
      target.txtUserName = finder.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", PriraVanText.class);
      target.txtUserMobile = finder.findRequiredViewAsType(source, R.id.txtUserMobile, "field 'txtUserMobile'", PriraVanText.class);
      target.txtTitle = finder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", PriraVanText.class);
      target.recyclerViewData = finder.findRequiredViewAsType(source, R.id.recyclerViewData, "field 'recyclerViewData'", RecyclerView.class);
      target.imgScan = finder.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
      target.txtScan = finder.findRequiredViewAsType(source, R.id.txtScan, "field 'txtScan'", PriraVanText.class);
      // Looked up untyped first because the same view both fills a field and gets the click
      // listener; the description names both uses for the failure message.
      View view = finder.findRequiredView(source, R.id.layoutScan, "field 'layoutScan' and method 'onViewClicked'");
      target.layoutScan = finder.castView(view, R.id.layoutScan, "field 'layoutScan'");
      layoutScanView = view;
      // Clicks that come in quick succession are collapsed, so a burst of taps reaches
      // onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.pbView = finder.findRequiredViewAsType(source, R.id.pbView, "field 'pbView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran; a repeat call is rejected, not ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgUser = null;
      target.txtUserName = null;
      target.txtUserMobile = null;
      target.txtTitle = null;
      target.recyclerViewData = null;
      target.imgScan = null;
      target.txtScan = null;
      target.layoutScan = null;
      target.pbView = null;

      // Removing the listener drops its reference to the target before the view reference itself
      // is cleared.
      layoutScanView.setOnClickListener(null);
      layoutScanView = null;

      this.target = null;
    }
  }
}
