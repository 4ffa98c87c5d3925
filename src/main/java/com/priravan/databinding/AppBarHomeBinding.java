/*
 * Declares the binding for layout app_bar_home: a nested ContentHomeBinding, a floating action
 * button, and a HomeViewModel variable whose setter is left to a subclass. Static inflate and bind
 * methods build the binding or attach it to an existing view, and the plain overloads supply the
 * default DataBindingComponent.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AppBarHomeBinding extends ViewDataBinding {
    // views
    @NonNull
    public final com.priravan.databinding.ContentHomeBinding contentHome;
    @NonNull
    public final android.support.design.widget.FloatingActionButton fabAdd;
    // variables
    @Bindable
    @Nullable
    protected com.priravan.viewmodels.HomeViewModel mModel;

    protected AppBarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.priravan.databinding.ContentHomeBinding contentHome, android.support.design.widget.FloatingActionButton fabAdd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentHome = contentHome;
        // Registers contentHome with ViewDataBinding as a binding contained in this one, linking
        // the nested binding to its container.
        setContainedBinding(this.contentHome);
        this.fabAdd = fabAdd;
    }
    /**
     * The concrete subclass stores the model and schedules a rebind.
     */
    public abstract void setModel(@Nullable com.priravan.viewmodels.HomeViewModel Model);
    @Nullable
    public com.priravan.viewmodels.HomeViewModel getModel() {
        // Returns the last model set, possibly null.
        return mModel;
    }

    @NonNull
    public static AppBarHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.app_bar_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AppBarHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the caller must attach getRoot() to a container itself.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.app_bar_home, null, false, bindingComponent);
    }
    @NonNull
    public static AppBarHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarHomeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id chooses which binding is built, so the cast holds for a view of
        // app_bar_home.
        return (AppBarHomeBinding)bind(bindingComponent, view, com.priravan.R.layout.app_bar_home);
    }
}
