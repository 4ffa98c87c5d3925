/*
 * Binds the patrol app bar layout: a CoordinatorLayout root wrapping an included content layout
 * that has its own binding. A PatrolListViewModel passed to setModel is handed to the included
 * binding during the next executeBindings pass. Pending work lives in one dirty-flag word guarded
 * by synchronizing on this; setModel and the included binding's change callback set bits,
 * invalidateAll resets the word, and executeBindings reads and clears it. Invalidation, pending
 * checks and the lifecycle owner are all passed on to the included binding as well.
 */
package com.priravan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priravan.BR;

public class AppBarPatrolBindingImpl extends AppBarPatrolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots in the bindings array: the root at index 0, and the binding of the included
        // content_patrol layout at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"content_patrol"},
            new int[] {1},
            new int[] {com.priravan.R.layout.content_patrol});
        // No views are looked up by id; every captured view comes from the layout's own tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public AppBarPatrolBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarPatrolBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included binding, so its change reports arrive in onFieldChange as
        // local field 0.
        super(bindingComponent, root, 1
            , (com.priravan.databinding.ContentPatrolBinding) bindings[1]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first pass hands the current model, even a null one, to
        // contentPatrol.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough for a full rebind, because the 0x6 mask in
                // executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        // Without this, the included layout would keep stale values after this binding is fully
        // refreshed.
        contentPatrol.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work queued only in the included binding still makes this return true.
        if (contentPatrol.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and returns false.
        if (BR.model == variableId) {
            // The variable must be a PatrolListViewModel or null; any other type makes this cast
            // throw ClassCastException.
            setModel((com.priravan.viewmodels.PatrolListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.priravan.viewmodels.PatrolListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model for forwarding on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares the lifecycle owner with the included layout so its observers follow the same
        // lifecycle.
        contentPatrol.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentPatrol((com.priravan.databinding.ContentPatrolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentPatrol(com.priravan.databinding.ContentPatrolBinding ContentPatrol, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 notes the included binding changed; it is outside the 0x6 mask, so
                    // it never re-forwards the model by itself.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means bits set by a concurrent setter land in the
        // next pass rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priravan.viewmodels.PatrolListViewModel model = mModel;
        // 0x6 = model bit 0x2 plus full-rebind bit 0x4; e.g. flags 0x5 give 0x5 & 0x6 = 0x4, so
        // the model is forwarded after invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {

            contentPatrol.setModel(model);
        }
        // Called on every pass so the included binding executes its own pending bindings right
        // after this one.
        executeBindingsOn(contentPatrol);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentPatrol
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
