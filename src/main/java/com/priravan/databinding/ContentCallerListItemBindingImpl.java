/*
 * Fills one caller list row: it asks the view model for the CallerList entry at the row position,
 * shows that entry's full name and first phone number, and sets the user image from the name with
 * TicketDetailViewModel.setCallerIcon. setPosition and setViewModel store their value, set their
 * own dirty bit while holding the lock on this, and request a rebind. executeBindings snapshots
 * and clears the bits, then reads the entry and writes the three views in one step. No observable
 * fields are tracked, so only the setters and invalidateAll make the row dirty.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.priravan.BR;
import com.priravan.viewmodels.TicketDetailViewModel;

public class ContentCallerListItemBindingImpl extends ContentCallerListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this row.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // imgCall is placed at index 4 by id; indexes 1 to 3 are the views written by binding
        // expressions.
        sViewsWithIds.put(com.priravan.R.id.imgCall, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ContentCallerListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentCallerListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are declared, matching onFieldChange, which returns false for every
        // input.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[2]
            , (com.priravan.customs.PriraVanText) bindings[3]
            );
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtCallerName.setTag(null);
        this.txtCallerNumber.setTag(null);
        setRootTag(root);
        // Marks the row dirty so its views are filled on the first pass, even with nothing set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is within the 0x7 mask used by executeBindings, so it forces all three views
                // to be rewritten.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.position == variableId) {
            // A variable of any other type than Integer makes this cast throw ClassCastException.
            setPosition((Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((TicketDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 flags the position so the entry is looked up again on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TicketDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 flags the view model so the entry is fetched from the new one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps any bit set meanwhile by a setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = mPosition;
        TicketDetailViewModel viewModel = mViewModel;
        // Null by default, so with no view model or no entry the views are set from null values.
        java.lang.String viewModelGetCallerResponseModelAtPositionPhoneNumber1 = null;
        java.lang.String viewModelGetCallerResponseModelAtPositionFullName = null;
        com.priravan.models.TicketDetailModel.CallerList viewModelGetCallerResponseModelAtPosition = null;

        // Any of the three bits triggers a re-read; e.g. after setViewModel alone, 0x2 & 0x7 =
        // 0x2.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getCallerResponseModelAt(position)
                viewModelGetCallerResponseModelAtPosition = viewModel.getCallerResponseModelAt(position);
            }


            // The name and number are read only from a non-null entry.
            if (viewModelGetCallerResponseModelAtPosition != null) {
                // read viewModel.getCallerResponseModelAt(position).full_name
                viewModelGetCallerResponseModelAtPositionFullName = viewModelGetCallerResponseModelAtPosition.getFull_name();
                // read viewModel.getCallerResponseModelAt(position).phone_number_1
                viewModelGetCallerResponseModelAtPositionPhoneNumber1 = viewModelGetCallerResponseModelAtPosition.getPhone_number_1();
            }
        }
        // Uses the same mask as the read block, so views are written only in a pass that
        // recomputed their values.
        if ((dirtyFlags & 0x7L) != 0) {

            // The user icon follows the full name, so both change in the same pass.
            com.priravan.viewmodels.TicketDetailViewModel.setCallerIcon(this.imgUser, viewModelGetCallerResponseModelAtPositionFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCallerName, viewModelGetCallerResponseModelAtPositionFullName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCallerNumber, viewModelGetCallerResponseModelAtPositionPhoneNumber1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
