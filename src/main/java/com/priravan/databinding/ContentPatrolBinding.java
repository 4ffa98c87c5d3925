/*
 * Declares the typed binding for the patrol list screen. It exposes the search field, the menu and
 * select buttons, the list RecyclerView, two progress bars and the swipe-to-refresh container, and
 * holds a PatrolListViewModel as mModel. setModel is abstract, left to a subclass that flags and
 * schedules the rebind. The static inflate and bind helpers create or attach the binding for the
 * content_patrol layout, the short overloads passing the default binding component to the
 * deprecated ones.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.priravan.R;
import com.priravan.viewmodels.PatrolListViewModel;

public abstract class ContentPatrolBinding extends ViewDataBinding {
    /**
     * Read during every rebind; change it through setModel so the rebind is flagged rather than
     * missed.
     */
    @Bindable
    protected PatrolListViewModel mModel;

    /**
     * Stores the views found in the layout; the subclass decides which scanned slot each argument
     * comes from.
     */
    protected ContentPatrolBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.priravan.customs.PriraVanEditText edtSearch
        , android.widget.ImageButton imgbtnMenu
        , android.widget.ImageView imgbtnSelect
        , RecyclerView recyclerViewData
        , android.widget.ProgressBar searchLoading
        , android.widget.ProgressBar spinnerLoading
        , SwipeRefreshLayout swiperefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.imgbtnMenu = imgbtnMenu;
        this.imgbtnSelect = imgbtnSelect;
        this.recyclerViewData = recyclerViewData;
        this.searchLoading = searchLoading;
        this.spinnerLoading = spinnerLoading;
        this.swiperefresh = swiperefresh;
    }
    public final com.priravan.customs.PriraVanEditText edtSearch;
    public final android.widget.ImageButton imgbtnMenu;
    public final android.widget.ImageView imgbtnSelect;
    public final RecyclerView recyclerViewData;
    /**
     * In ContentPatrolBindingImpl the visibility of this bar follows model.searchLoading, and that
     * of spinnerLoading follows model.loading.
     */
    public final android.widget.ProgressBar searchLoading;
    public final android.widget.ProgressBar spinnerLoading;
    public final SwipeRefreshLayout swiperefresh;
    @Nullable
    public PatrolListViewModel getModel() {
        return mModel;
    }
    public abstract void setModel(@Nullable PatrolListViewModel Model);

    @NonNull
    public static ContentPatrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPatrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_patrol, root, attachToRoot, component);
    }
    @NonNull
    public static ContentPatrolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPatrolBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view is not attached and gets no layout
        // params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.content_patrol, null, false, component);
    }
    @NonNull
    public static ContentPatrolBinding bind(@NonNull View view) {
        // Attaches a binding to a view that was already inflated from this layout, rather than
        // inflating a new one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ContentPatrolBinding bind(@NonNull View view, @Nullable Object component) {
        return (ContentPatrolBinding)bind(component, view, R.layout.content_patrol);
    }
}
