/*
 * Concrete binding for activity_add_ticket that finds the ten id-bearing views and the root
 * RelativeLayout once, at construction, and hands them to the parent's final fields. mapBindings
 * walks the view tree and uses sViewsWithIds to put each view at its index in an 11-slot array,
 * with slot 0 holding the root. The layout binds no variables or observable fields. The dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings therefore only sets and clears a flag
 * and changes no view.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.R;

public class ActivityAddTicketBindingImpl extends ActivityAddTicketBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root, so the ids start at 1. These indices must match the
        // bindings[...] positions cast in the private constructor; for example, R.id.viewpager at
        // 5 becomes the CustomViewPager argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topToolBar, 1);
        sViewsWithIds.put(R.id.imgbtnBack, 2);
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.borderLine, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.bottomBar, 6);
        sViewsWithIds.put(R.id.imgBtnPrevious, 7);
        sViewsWithIds.put(R.id.txtStep, 8);
        sViewsWithIds.put(R.id.imgBtnNext, 9);
        sViewsWithIds.put(R.id.txtDone, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAddTicketBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 covers slot 0 for the root plus the ten ids mapped in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddTicketBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots are reordered here into the parent constructor's parameter order; 0
        // observable fields are declared because nothing is watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[10]
            , (com.priravan.customs.PriraVanText) bindings[8]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.CustomViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding defines. Setting it makes hasPendingBindings
                // report true until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use, so
            // it sees a consistent value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a concurrent invalidateAll is either
            // consumed here or kept for the next pass. No view is updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
      flag mapping end*/
}
