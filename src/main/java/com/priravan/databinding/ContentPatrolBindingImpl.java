/*
 * Binds the patrol list screen to a PatrolListViewModel: the model supplies the RecyclerView's
 * adapter and three ObservableInt values that set the visibility of the main loading bar, the
 * search loading bar and the empty-state layout. The three observables are registered in slots 0
 * to 2, so a set on any of them arrives through onFieldChange and updates only its own view.
 * Setting a new model or invalidating reads everything again, the adapter included. The search
 * field, the buttons and the refresh container are only located for the base class and are never
 * written here.
 */
package com.priravan.databinding;

import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;

/**
 * Meaning of the mDirtyFlags bits: 0x1 loading, 0x2 searchLoading, 0x4 showEmpty, 0x8 model, 0x10
 * full invalidate.
 */
public class ContentPatrolBindingImpl extends ContentPatrolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no bound expression are found by id into slots 5 to 8 instead of by tag,
        // which is why their tags are not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgbtnMenu, 5);
        sViewsWithIds.put(R.id.edtSearch, 6);
        sViewsWithIds.put(R.id.imgbtnSelect, 7);
        sViewsWithIds.put(R.id.swiperefresh, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView4;

    // bit flags of the bindings waiting to be rebound
    private long mDirtyFlags = -1L;

    public ContentPatrolBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root, 1 search loading bar, 2 list, 3 main loading bar, 4 empty-state
        // layout, and 5 to 8 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ContentPatrolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: slot 0 loading, 1 searchLoading, 2 showEmpty.
        super(bindingComponent, root, 3
            , (com.priravan.customs.PriraVanEditText) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (SwipeRefreshLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerViewData.setTag(null);
        this.searchLoading.setTag(null);
        this.spinnerLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.PatrolListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.priravan.viewmodels.PatrolListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 is in every mask, so a new model re-reads the adapter and all three observables
            // and registers them again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLoading((ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelSearchLoading((ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelShowEmpty((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(ObservableInt ModelLoading, int fieldId) {
        // A set on an ObservableInt is reported with BR._all, so only that id flags the view; any
        // other id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchLoading(ObservableInt ModelSearchLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowEmpty(ObservableInt ModelShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelLoadingGet = 0;
        com.priravan.adapters.PatrollingListAdapter modelGetAdapter = null;
        int modelSearchLoadingGet = 0;
        com.priravan.viewmodels.PatrolListViewModel model = mModel;
        ObservableInt modelLoading = null;
        ObservableInt modelSearchLoading = null;
        int modelShowEmptyGet = 0;
        ObservableInt modelShowEmpty = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The adapter is read only on a new model or a full invalidate (0x18), never when one
            // of the observables fires.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (model != null) {
                        // read model.getAdapter()
                        modelGetAdapter = model.getAdapter();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.loading;
                    }
                    // Registers the current observable in slot 0 even when it is null, dropping
                    // the previous one, so a replaced model's changes stop reaching this screen.
                    updateRegistration(0, modelLoading);


                    // With no model or observable the value stays 0, which is View.VISIBLE, so the
                    // bar is shown.
                    if (modelLoading != null) {
                        // read model.loading.get()
                        modelLoadingGet = modelLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.searchLoading
                        modelSearchLoading = model.searchLoading;
                    }
                    updateRegistration(1, modelSearchLoading);


                    if (modelSearchLoading != null) {
                        // read model.searchLoading.get()
                        modelSearchLoadingGet = modelSearchLoading.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.showEmpty
                        modelShowEmpty = model.showEmpty;
                    }
                    updateRegistration(2, modelShowEmpty);


                    if (modelShowEmpty != null) {
                        // read model.showEmpty.get()
                        modelShowEmptyGet = modelShowEmpty.get();
                    }
            }
        }
        // Each int goes straight to setVisibility, so the model must hold VISIBLE, INVISIBLE or
        // GONE. Example: showEmpty set to GONE flags 0x4; of the four masks only 0x1c shares that
        // bit, so only the empty-state layout is hidden.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mboundView4.setVisibility(modelShowEmptyGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With no model the adapter passed here is null.
            com.priravan.viewmodels.PatrolListViewModel.bindRecyclerViewAdapter(this.recyclerViewData, modelGetAdapter);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.searchLoading.setVisibility(modelSearchLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.spinnerLoading.setVisibility(modelLoadingGet);
        }
    }
}
