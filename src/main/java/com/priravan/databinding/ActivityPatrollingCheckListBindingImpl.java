/*
 * Copies four string properties of a CheckListResponseModel into four text views and forwards
 * clicks on the map and QR code buttons to the view model. Setters and observed property changes
 * OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * under the object's lock and updates only the views whose masks match. The constructor finishes
 * with invalidateAll, so the first pass fills every text and attaches both listeners. The view
 * model is read only when a click arrives.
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
import com.priravan.generated.callback.OnClickListener;

public class ActivityPatrollingCheckListBindingImpl extends ActivityPatrollingCheckListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgbtnBack, 7);
        sViewsWithIds.put(R.id.borderLine, 8);
        sViewsWithIds.put(R.id.imgUser, 9);
        sViewsWithIds.put(R.id.txtLocationLabel, 10);
        sViewsWithIds.put(R.id.txtContentLabel, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;

    public ActivityPatrollingCheckListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one entry for each index from 0 to 11 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPatrollingCheckListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 is the observed checklist, matching
        // updateRegistration(0, ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[8]
            , (com.priravan.customs.PriraVanButton) bindings[4]
            , (com.priravan.customs.PriraVanButton) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[7]
            , (com.priravan.customs.PriraVanText) bindings[11]
            , (com.priravan.customs.PriraVanText) bindings[5]
            , (com.priravan.customs.PriraVanText) bindings[10]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[2]
            );
        // Once the bound views have been located, their tags are reset to null, and only then does
        // setRootTag tag the root.
        this.btnMap.setTag(null);
        this.btnQrCode.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContentValue.setTag(null);
        this.txtLocationValue.setTag(null);
        this.txtSiteName.setTag(null);
        this.txtSiteTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        // Source id 2 is attached to btnQrCode and leads to onScanQrCode.
        mCallback20 = new OnClickListener(this, 2);
        // Runs last, after the views and listeners exist, so the first executeBindings sees 0x40
        // and does everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask in executeBindings, so this
                // bit alone forces all reads, all text updates and both listener assignments.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings, including the model-only 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These match the ids the setters notify. Other ids return false so the caller knows
        // the variable is not in this layout.
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.PatrolChecklistViewModal) variable);
        }
        else if (BR.checklist == variableId) {
            setChecklist((com.priravan.models.response.CheckListResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.priravan.viewmodels.PatrolChecklistViewModal Model) {
        // Bit 0x2 appears in no mask of executeBindings, so a rebind after setModel changes no
        // view; the new model is used on the next click.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setChecklist(@Nullable com.priravan.models.response.CheckListResponseModel Checklist) {
        // Moves observation slot 0 to the new checklist before the field is replaced, so its later
        // property changes reach onFieldChange.
        updateRegistration(0, Checklist);
        this.mChecklist = Checklist;
        synchronized(this) {
            // 0x1 is part of all four text masks, so a new checklist refreshes every value text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.checklist);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot is ignored and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChecklist((com.priravan.models.response.CheckListResponseModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecklist(com.priravan.models.response.CheckListResponseModel Checklist, int fieldId) {
        // BR._all means the whole object changed, so the checklist bit is set and all four texts
        // refresh; each named property sets only its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.created_at_tz) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.address) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.note) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Properties this layout does not show return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A change arriving during the
        // view updates therefore leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String checklistCreatedAtTz = null;
        java.lang.String checklistAddress = null;
        com.priravan.viewmodels.PatrolChecklistViewModal model = mModel;
        com.priravan.models.response.CheckListResponseModel checklist = mChecklist;
        java.lang.String checklistTitle = null;
        java.lang.String checklistNote = null;

        // 0x7d holds every bit except the model's 0x2, so a pass caused only by setModel skips all
        // four reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0) {
                // With a null checklist, each string stays null and its text view is given null.
                if (checklist != null) {
                    // read checklist.created_at_tz
                    checklistCreatedAtTz = checklist.getCreated_at_tz();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (checklist != null) {
                    // read checklist.title
                    checklistTitle = checklist.getTitle();
                }
            }
            // Example: a change to checklist.address sets 0x10. 0x10 & 0x51 is nonzero while 0x49,
            // 0x45 and 0x61 give zero, so only the address is read and only txtLocationValue is
            // updated.
            if ((dirtyFlags & 0x51L) != 0) {
                if (checklist != null) {
                    // read checklist.address
                    checklistAddress = checklist.getAddress();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (checklist != null) {
                    // read checklist.note
                    checklistNote = checklist.getNote();
                }
            }
        }
        // Set only on a full invalidation, which the constructor performs; the listener objects
        // never change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnMap.setOnClickListener(mCallback19);
            this.btnQrCode.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentValue, checklistNote);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationValue, checklistAddress);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteName, checklistTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteTime, checklistCreatedAtTz);
        }
    }
    /**
     * mModel is read when the click arrives, so a model set after the last rebind is still the one
     * called.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.priravan.viewmodels.PatrolChecklistViewModal model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        // 1 is btnMap's callback and 2 is btnQrCode's; any other id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                if (modelJavaLangObjectNull) {
                    model.onViewMap();
                }
                break;
            }
            case 2: {
                if (modelJavaLangObjectNull) {
                    model.onScanQrCode();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: checklist
        0x2L: model
        0x4L: checklist.title
        0x8L: checklist.created_at_tz
        0x10L: checklist.address
        0x20L: checklist.note
        0x40L: null
    flag mapping end*/
}
