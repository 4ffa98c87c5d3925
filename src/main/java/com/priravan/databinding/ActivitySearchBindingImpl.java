/*
 * Binds the search screen's SearchViewModel to its views: an adapter goes into the RecyclerView,
 * and two ObservableInt values go straight into the visibility of the loading spinner and of the
 * empty-result LinearLayout. Setters and observable callbacks only OR bits into mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * only the views whose bits are set. The two ObservableInt fields are subscribed inside
 * executeBindings under local field ids 0 and 1, and these ids must match the cases in
 * onFieldChange.
 */
package com.priravan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;
import com.priravan.viewmodels.SearchViewModel;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that are reached by id rather than by a binding expression. The values 4 and
        // 5 are their slots in the bindings array, after slots 0 to 3, which the layout binds
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgbtnBack, 4);
        sViewsWithIds.put(R.id.edtSearch, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 views. The private constructor then casts
        // each slot to its view type, so slot numbers here and in the layout must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding tracks (searchLoading and
        // showSearchEmpty). The views follow the parent constructor's order, not slot order.
        super(bindingComponent, root, 2
            , (com.priravan.customs.PriraVanEditText) bindings[5]            , (android.widget.ImageButton) bindings[4]            , (android.support.v7.widget.RecyclerView) bindings[1]            , (android.widget.ProgressBar) bindings[2]            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerViewData.setTag(null);
        this.spinnerLoading.setTag(null);
        // Links root to this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // Once construction finishes, invalidateAll leaves 0x8 in place of the all-ones initial
        // value. Every mask in executeBindings includes 0x8, so the first pass sets the spinner,
        // the empty layout and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x8 from invalidateAll, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected with false.
        if (BR.model == variableId) {
            setModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable SearchViewModel Model) {
        // Flag 0x4 is part of the masks 0xd, 0xe and 0xc, so a new model refreshes all three bound
        // views. With a null model both visibility values stay 0, which is View.VISIBLE, so the
        // spinner and the empty layout both show.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSearchLoading((android.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelShowSearchEmpty((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSearchLoading(android.databinding.ObservableInt ModelSearchLoading, int fieldId) {
        // ObservableInt reports its changes as BR._all. Bit 0x1 matches mask 0xd but not 0xe, so
        // only the spinner is refreshed.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelShowSearchEmpty(android.databinding.ObservableInt ModelShowSearchEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelSearchLoadingGet = 0;
        int modelShowSearchEmptyGet = 0;
        com.priravan.viewmodels.SearchViewModel model = mModel;
        android.databinding.ObservableInt modelSearchLoading = null;
        android.databinding.ObservableInt modelShowSearchEmpty = null;
        com.priravan.adapters.SearchItemAdapter modelGetSearchAdapter = null;

        synchronized(this) {
            // Snapshotting and zeroing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd combines searchLoading (0x1), model (0x4) and invalidate-all (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.searchLoading
                        modelSearchLoading = model.searchLoading;
                    }
                    // Re-subscribing on each pass keeps slot 0 on the current model's field. When
                    // there is no model, null is passed.
                    updateRegistration(0, modelSearchLoading);

                if (modelSearchLoading != null) {
                    // read model.searchLoading.get()
                    modelSearchLoadingGet = modelSearchLoading.get();
                }
            }
            // 0xe combines showSearchEmpty (0x2), model and invalidate-all.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.showSearchEmpty
                        modelShowSearchEmpty = model.showSearchEmpty;
                    }
                    updateRegistration(1, modelShowSearchEmpty);

                if (modelShowSearchEmpty != null) {
                    // read model.showSearchEmpty.get()
                    modelShowSearchEmptyGet = modelShowSearchEmpty.get();
                }
            }
            // 0xc is model or invalidate-all only, so the adapter is read again only when the
            // model object is replaced.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (model != null) {
                        // read model.getSearchAdapter()
                        modelGetSearchAdapter = model.getSearchAdapter();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The int goes to setVisibility unchanged, so the view model must hold View.VISIBLE,
            // INVISIBLE or GONE.
            this.mboundView3.setVisibility(modelShowSearchEmptyGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The static binding adapter on SearchViewModel receives null when there is no model.
            com.priravan.viewmodels.SearchViewModel.bindRecyclerViewAdapter(this.recyclerViewData, modelGetSearchAdapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.spinnerLoading.setVisibility(modelSearchLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.searchLoading
        flag 1 (0x2L): model.showSearchEmpty
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
