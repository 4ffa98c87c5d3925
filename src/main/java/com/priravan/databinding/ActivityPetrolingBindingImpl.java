/*
 * Binds the patrol list screen to a PatrolListViewModel, whose only use in this layout is to be
 * handed to the included app bar binding. setModel sets bit 0x2 and requests a rebind.
 * executeBindings then passes the model to appBarPatrol and runs the app bar's own bindings on
 * every pass. invalidateAll, hasPendingBindings and setLifecycleOwner each cover the app bar as
 * well as this binding, so the two stay in step.
 */
package com.priravan.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;
import com.priravan.viewmodels.PatrolListViewModel;

public class ActivityPetrolingBindingImpl extends ActivityPetrolingBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 11 view slots. Slot 0, the root, holds the app_bar_patrol include, which is
        // mapped into slot 1 as a nested binding.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_patrol"},
            new int[] {1},
            new int[] {R.layout.app_bar_patrol});
        // Views with ids but no expressions take slots 2 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_view, 2);
        sViewsWithIds.put(R.id.imgUser, 3);
        sViewsWithIds.put(R.id.txtUserName, 4);
        sViewsWithIds.put(R.id.txtUserMobile, 5);
        sViewsWithIds.put(R.id.layoutProfile, 6);
        sViewsWithIds.put(R.id.layoutAddTicket, 7);
        sViewsWithIds.put(R.id.layoutViewTicket, 8);
        sViewsWithIds.put(R.id.layoutViewPatrolling, 9);
        sViewsWithIds.put(R.id.layoutLogout, 10);
    }

    /**
     * The bits mean: 0x1 app bar binding reported a change, 0x2 model replaced, 0x4 full
     * invalidation. The initial -1 is replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ActivityPetrolingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPetrolingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 is the app bar binding itself, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (com.priravan.databinding.AppBarPatrolBinding) bindings[1]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.design.widget.NavigationView) bindings[2]
            , (com.priravan.customs.PriraVanText) bindings[5]
            , (com.priravan.customs.PriraVanText) bindings[4]
            );
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The nested binding is invalidated as well, so a full refresh also redraws the app bar.
        appBarPatrol.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the app bar counts as pending here, even when none of this binding's
        // bits are set.
        if (appBarPatrol.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable taken here; any other id returns false.
        if (BR.model == variableId) {
            setModel((PatrolListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable PatrolListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets only 0x2; executeBindings forwards the model to the app bar on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed down so LiveData observed by the app bar binding follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        appBarPatrol.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarPatrol((com.priravan.databinding.AppBarPatrolBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarPatrol(com.priravan.databinding.AppBarPatrolBinding AppBarPatrol, int fieldId) {
        switch (fieldId) {
            // Sets 0x1, which is outside the 0x6 mask in executeBindings. The effect is a
            // requested rebind, during which executeBindingsOn runs the app bar.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so bits set during this pass carry over
            // to the next one.
            mDirtyFlags = 0;
        }
        PatrolListViewModel model = mModel;

        // 0x6 = 0x2|0x4, so the model is passed on after setModel or invalidateAll. For example,
        // flags 0x1 alone give 0x1 & 0x6 = 0 and the call is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            appBarPatrol.setModel(model);
        }
        // Called outside the mask check, so the app bar's own pending bindings run on every pass
        // of this binding.
        executeBindingsOn(appBarPatrol);
    }
}
