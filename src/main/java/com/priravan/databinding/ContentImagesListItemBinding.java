/*
 * Declares the typed binding for an image list row: it holds a row position and a
 * TicketDetailViewModel and exposes the row's ImageView as imgUser. The setters are abstract, left
 * to a subclass that turns each set into a flagged rebind. The static inflate and bind helpers
 * create or attach the binding for the content_images_list_item layout, the short overloads
 * passing the default binding component to the deprecated ones.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.priravan.R;
import com.priravan.viewmodels.TicketDetailViewModel;

public abstract class ContentImagesListItemBinding extends ViewDataBinding {
    /**
     * Read by the subclass during a rebind and again when the row is clicked; change them only
     * through the setters so the change is flagged.
     */
    @Bindable
    protected Integer mPosition;
    @Bindable
    protected TicketDetailViewModel mViewModel;
    
    
    public @Nullable Integer getPosition() {
        return mPosition;
    }

    public abstract void setPosition(@Nullable Integer position);
    
    public @Nullable TicketDetailViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable TicketDetailViewModel ViewModel);
    
    
    /**
     * _localFieldCount is the number of observable slots the subclass will register; imgUser is
     * the view it located in the layout.
     */
    protected ContentImagesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgUser
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgUser = imgUser;
    }
    public final ImageView imgUser;
    @NonNull
    public static ContentImagesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentImagesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_images_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ContentImagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentImagesListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view is not attached and gets no layout
        // params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_images_list_item, null, false, component);
    }
    @NonNull
    public static ContentImagesListItemBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from this layout, rather than
        // inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentImagesListItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentImagesListItemBinding)bind(component, view, R.layout.content_images_list_item);
    }
}
