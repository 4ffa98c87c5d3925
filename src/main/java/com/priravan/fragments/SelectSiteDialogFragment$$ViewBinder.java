/*
 * Fills the dialog fragment's six view fields from its inflated layout and clears them again. bind
 * returns an InnerUnbinder whose constructor looks up each view by id, requiring it to exist with
 * the expected type. unbind nulls those same fields and then the unbinder's own target, so calling
 * unbind a second time throws.
 */
package com.priravan.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.priravan.R;
import com.priravan.customs.PriraVanText;

public class SelectSiteDialogFragment$$ViewBinder<T extends SelectSiteDialogFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SelectSiteDialogFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is a required one: a missing id or a view of another class stops binding here,
      // and the quoted text names the field in that message.
      target.imgUser = finder.findRequiredViewAsType(source, R.id.imgUser, "field 'imgUser'", ImageView.class);
      target.txtUserName = finder.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", PriraVanText.class);
      target.txtUserMobile = finder.findRequiredViewAsType(source, R.id.txtUserMobile, "field 'txtUserMobile'", PriraVanText.class);
      target.txtTitle = finder.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", PriraVanText.class);
      target.recyclerViewData = finder.findRequiredViewAsType(source, R.id.recyclerViewData, "field 'recyclerViewData'", RecyclerView.class);
      target.pbView = finder.findRequiredViewAsType(source, R.id.pbView, "field 'pbView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.imgUser = null;
      target.txtUserName = null;
      target.txtUserMobile = null;
      target.txtTitle = null;
      target.recyclerViewData = null;
      target.pbView = null;

      // Clearing the target last is what the null check above relies on to detect a repeated
      // unbind.
      this.target = null;
    }
  }
}
