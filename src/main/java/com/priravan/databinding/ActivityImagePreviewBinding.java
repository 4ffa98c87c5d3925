/*
 * Exposes the views of activity_image_preview (a close ImageView and a PhotoView for the previewed
 * image) plus the ImagePreviewViewModel bound to them. The model is kept in a @Bindable protected
 * field that a subclass fills through the abstract setViewModel and that callers read with
 * getViewModel. The static inflate overloads add DataBindingUtil's default component and hand off
 * to ViewDataBinding.inflateInternal with this layout id. bind wraps a view already inflated from
 * the layout.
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
import com.priravan.viewmodels.ImagePreviewViewModel;
import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final PhotoView pvPreview;

  @Bindable
  protected ImagePreviewViewModel mViewModel;

  protected ActivityImagePreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imvClose, PhotoView pvPreview) {
    // The subclass decides how many observed slots it needs through _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.imvClose = imvClose;
    this.pvPreview = pvPreview;
  }

  /**
   * Abstract so that the subclass can mark the binding dirty and request a rebind along with
   * storing the model.
   */
  public abstract void setViewModel(@Nullable ImagePreviewViewModel viewModel);

  @Nullable
  public ImagePreviewViewModel getViewModel() {
    // Returns the model last set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_image_preview, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_image_preview, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityImagePreviewBinding inflate(LayoutInflater inflater, Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_preview, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityImagePreviewBinding bind(View view, Object component) {
    // The layout id lets the base class match the view to activity_image_preview before the result
    // is cast to this type.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.activity_image_preview);
  }
}
