/*
 * Binds the home layout: a DrawerLayout whose navigation drawer holds user details and menu rows,
 * and whose included app_bar_home layout has its own nested binding. The HomeViewModel set here is
 * only passed down to that nested binding, so most of the work is delegation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on appBarHome. The dirty
 * bits are 0x1 for the included binding, 0x2 for the model and 0x4 for a full refresh.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(0, ...) records that the root at index 0 contains app_bar_home, whose
        // binding is placed at index 1 of the 11 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_home"},
            new int[] {1},
            new int[] {R.layout.app_bar_home});
        sViewsWithIds = new SparseIntArray();
        // The ids start at 2 because 0 is the DrawerLayout root and 1 is the included binding.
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

    public ActivityHomeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 watches the appBarHome binding itself, handled by onFieldChange.
        super(bindingComponent, root, 1
            , (com.priravan.databinding.AppBarHomeBinding) bindings[1]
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
        // Invalidating the child as well makes its next pass refresh everything in app_bar_home,
        // not only the model it receives.
        appBarHome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because this binding's executeBindings
        // drives the child's pass.
        if (appBarHome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.priravan.viewmodels.HomeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 falls inside the 0x6 mask, so the next pass hands the new model to appBarHome.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding gives the included binding the same lifecycle for any LiveData it observes.
        appBarHome.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarHome((com.priravan.databinding.AppBarHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarHome(com.priravan.databinding.AppBarHomeBinding AppBarHome, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    // No mask in executeBindings tests 0x1, but returning true still triggers a
                    // pass, which runs executeBindingsOn(appBarHome).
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
            mDirtyFlags = 0;
        }
        com.priravan.viewmodels.HomeViewModel model = mModel;

        // 0x6 is the model bit or the full-refresh bit. For example, after invalidateAll (0x4) the
        // current model, even if null, is pushed to the child.
        if ((dirtyFlags & 0x6L) != 0) {

                this.appBarHome.setModel(model);
        }
        // Runs the child's pending bindings in the same pass, after it has received the model.
        executeBindingsOn(appBarHome);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarHome
        flag 1 (0x2L): model
        flag 2 (0x4L): null
      flag mapping end*/
}
