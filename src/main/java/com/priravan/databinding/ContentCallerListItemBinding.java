/*
 * Declares the typed binding for one row of the caller list layout: two images and two text views,
 * plus a bindable row position and a TicketDetailViewModel. The setters are abstract and
 * implemented by the concrete subclass, which stores the values and schedules a rebind; the
 * getters just return the stored fields. The static inflate and bind overloads resolve
 * content_caller_list_item, and the shorter overloads default the component from DataBindingUtil.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priravan.viewmodels.TicketDetailViewModel;

abstract public class ContentCallerListItemBinding extends android.databinding.ViewDataBinding {

        /**
         * A boxed Integer, so it stays null until a position is set.
         */
        @android.databinding.Bindable
        protected Integer mPosition;
        /**
         * Source of the caller entry for this row; null until setViewModel is called.
         */
        @android.databinding.Bindable
        protected TicketDetailViewModel mViewModel;
    @NonNull
    public final android.widget.ImageView imgCall;
    @NonNull
    public final android.widget.ImageView imgUser;
    @NonNull
    public final com.priravan.customs.PriraVanText txtCallerName;
    @NonNull
    public final com.priravan.customs.PriraVanText txtCallerNumber;

    protected ContentCallerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgCall, android.widget.ImageView imgUser, com.priravan.customs.PriraVanText txtCallerName, com.priravan.customs.PriraVanText txtCallerNumber) {
        // Each view is final and assigned once from the subclass's bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCall = imgCall;
        this.imgUser = imgUser;
        this.txtCallerName = txtCallerName;
        this.txtCallerNumber = txtCallerNumber;
    }

    /**
     * Implemented by the subclass; the new value reaches the views only on the next binding pass.
     */
    public abstract void setPosition(Integer Position);
        public Integer getPosition() {
            return mPosition;
        }
    public abstract void setViewModel(TicketDetailViewModel ViewModel);
        public TicketDetailViewModel getViewModel() {
            return mViewModel;
        }

    @NonNull
    public static ContentCallerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentCallerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only provides layout parameters and the row comes back
        // unattached.
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.content_caller_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static ContentCallerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentCallerListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is inflated without parent layout parameters.
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.content_caller_list_item, null, false, component);
    }
    @NonNull
    public static ContentCallerListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentCallerListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view; the cast holds only for a view inflated from
        // content_caller_list_item.
        return (ContentCallerListItemBinding) bind(component, view, com.priravan.R.layout.content_caller_list_item);
    }
}
