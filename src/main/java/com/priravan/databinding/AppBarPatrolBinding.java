/*
 * Declares the typed binding for the patrol app bar layout: it exposes the included content
 * binding and holds a PatrolListViewModel, while the concrete subclass decides how setModel pushes
 * that model into the views. The static inflate and bind overloads all resolve the app_bar_patrol
 * layout through ViewDataBinding, and the shorter overloads fill in DataBindingUtil's default
 * component before delegating.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

abstract public class AppBarPatrolBinding extends android.databinding.ViewDataBinding {

    /**
     * Written by the subclass's setModel and read back through getModel; it stays null until a
     * model is set.
     */
    @android.databinding.Bindable
    protected com.priravan.viewmodels.PatrolListViewModel mModel;
  @NonNull
  public final com.priravan.databinding.ContentPatrolBinding contentPatrol;

    protected AppBarPatrolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.priravan.databinding.ContentPatrolBinding contentPatrol) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentPatrol = contentPatrol;
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.contentPatrol);
    }

    public abstract void setModel(@Nullable com.priravan.viewmodels.PatrolListViewModel Model);
    @Nullable
    public com.priravan.viewmodels.PatrolListViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static AppBarPatrolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need no component of their own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarPatrolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the new view is
        // returned unattached.
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.app_bar_patrol, root, attachToRoot, component);
    }
    @NonNull
    public static AppBarPatrolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarPatrolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated without parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.app_bar_patrol, null, false, component);
    }
    @NonNull
    public static AppBarPatrolBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AppBarPatrolBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast holds only when the view was inflated from
        // app_bar_patrol.
        return (AppBarPatrolBinding) bind(component, view, com.priravan.R.layout.app_bar_patrol);
    }
}
