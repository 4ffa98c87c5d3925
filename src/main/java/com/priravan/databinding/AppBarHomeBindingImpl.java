/*
 * Binds the home app bar layout: a CoordinatorLayout root, an included content layout driven by
 * its own binding, and a floating action button found by id. A HomeViewModel given to setModel is
 * not applied at once; it is forwarded to the included binding on the next executeBindings pass.
 * All pending work is tracked in one dirty-flag word guarded by synchronizing on this: setters and
 * the included binding's change callback set bits, and executeBindings reads and clears them.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also call into the included binding, so
 * the two layouts refresh and observe the same lifecycle together.
 */
package com.priravan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priravan.BR;

public class AppBarHomeBindingImpl extends AppBarHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in the bindings array; slot 0 (the root) includes content_home, and that
        // include's binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"content_home"},
            new int[] {1},
            new int[] {com.priravan.R.layout.content_home});
        // The button has no binding expressions, so it is located by its id alone and placed at
        // index 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.priravan.R.id.fabAdd, 2);
    }
    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mboundView0;

    public AppBarHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AppBarHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the included content binding, so its change reports reach
        // onFieldChange as local field 0.
        super(bindingComponent, root, 1
            , (com.priravan.databinding.ContentHomeBinding) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[2]
            );
        this.mboundView0 = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared once the root has been captured in the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass pushes the current model, even if it is still
        // null, to the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x4 means rebind everything, and it overlaps the
                // 0x6 mask in executeBindings, so the model is forwarded even though setModel was
                // never called.
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too; without this, its views would keep stale values
        // after a full refresh of this one.
        contentHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the included binding still counts as pending here.
        if (contentHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (BR.model == variableId) {
            // A value of any other type makes this cast throw ClassCastException.
            setModel((com.priravan.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.priravan.viewmodels.HomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model as changed so the next pass forwards it to contentHome.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner, so its observers start and stop with
        // this binding.
        contentHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentHome((com.priravan.databinding.ContentHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentHome(com.priravan.databinding.ContentHomeBinding ContentHome, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 records a change in the included binding; it is outside the 0x6
                    // mask, so on its own it does not re-forward the model.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setter that runs during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priravan.viewmodels.HomeViewModel model = mModel;
        // Mask 0x6 is model (0x2) or full rebind (0x4); e.g. after only setModel, 0x2 & 0x6 = 0x2
        // and the model is forwarded, while after only a content change, 0x1 & 0x6 = 0 and it is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            contentHome.setModel(model);
        }
        // Runs on every pass, so the included binding flushes its own pending work in the same
        // frame.
        executeBindingsOn(contentHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contentHome
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
