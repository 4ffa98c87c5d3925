/*
 * Copies four string properties of a PatrolResponseModel into four text views and forwards clicks
 * on the start button to the view model. Each setter, and each observed property change, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the object's lock and updates only the views whose masks they hit. The constructor ends with
 * invalidateAll, so the first pass sets every text and attaches the click listener. The view model
 * is never read while binding, only when a click arrives.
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

public class ActivityPatrolingDetailBindingImpl extends ActivityPatrolingDetailBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgbtnBack, 6);
        sViewsWithIds.put(R.id.borderLine, 7);
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.imgUser, 9);
        sViewsWithIds.put(R.id.txtLocationLabel, 10);
        sViewsWithIds.put(R.id.txtContentLabel, 11);
        sViewsWithIds.put(R.id.progress_horizontal, 12);
        sViewsWithIds.put(R.id.relativeSubmmit, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback11;

    public ActivityPatrolingDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one entry for each index from 0 to 13 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPatrolingDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: slot 0 is the observed patrol, matching
        // updateRegistration(0, ...) and case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.priravan.customs.PriraVanButton) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageButton) bindings[6]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (com.moos.library.HorizontalProgressView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.priravan.customs.PriraVanText) bindings[11]
            , (com.priravan.customs.PriraVanText) bindings[4]
            , (com.priravan.customs.PriraVanText) bindings[10]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[2]
            );
        // Once the bound views have been located, their tags are reset to null, and only then does
        // setRootTag tag the root.
        this.btnStartPatrol.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContentValue.setTag(null);
        this.txtLocationValue.setTag(null);
        this.txtSiteName.setTag(null);
        this.txtSiteTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new OnClickListener(this, 1);
        // Runs last, after the views and the listener exist, so the first executeBindings sees
        // 0x40 and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 is part of every mask in executeBindings, so this
                // single bit forces every read, every text update and the listener assignment.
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
        // These match the ids passed to notifyPropertyChanged in the setters. Any other id
        // returns false so callers can tell the variable is not in this layout.
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.PatrolDetailViewModal) variable);
        }
        else if (BR.patrol == variableId) {
            setPatrol((com.priravan.models.response.PatrolResponseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.priravan.viewmodels.PatrolDetailViewModal Model) {
        // Only bit 0x2 is set, and no mask in executeBindings includes it, so a rebind after
        // setModel changes no view. The new model is used on the next click.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPatrol(@Nullable com.priravan.models.response.PatrolResponseModel Patrol) {
        // Moves observation slot 0 to the new patrol before the field is replaced, so this
        // object's later property changes arrive in onFieldChange.
        updateRegistration(0, Patrol);
        this.mPatrol = Patrol;
        synchronized(this) {
            // 0x1 is part of all four text masks, so a new patrol refreshes every value text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.patrol);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot is ignored and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePatrol((com.priravan.models.response.PatrolResponseModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePatrol(com.priravan.models.response.PatrolResponseModel Patrol, int fieldId) {
        // BR._all means the whole object changed, so the patrol bit is set and all four texts
        // refresh; each named property below sets only its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ticket_title) {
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
        else if (fieldId == BR.subject_name) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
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
        // The flags are copied and cleared together under the lock. A change that lands during the
        // view updates therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patrolCreatedAtTz = null;
        java.lang.String patrolSubjectName = null;
        com.priravan.models.response.PatrolResponseModel patrol = mPatrol;
        com.priravan.viewmodels.PatrolDetailViewModal model = mModel;
        java.lang.String patrolTicketTitle = null;
        java.lang.String patrolContent = null;

        // 0x7d holds every bit except the model's 0x2, so a pass caused only by setModel skips all
        // four reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            // Example: a change to patrol.created_at_tz sets 0x8. 0x8 & 0x49 is nonzero while the
            // 0x51, 0x61 and 0x45 masks all give zero, so only created_at_tz is read and only
            // txtSiteTime is updated.
            if ((dirtyFlags & 0x49L) != 0) {
                // With a null patrol, each string stays null and its text view is given null.
                if (patrol != null) {
                    // read patrol.created_at_tz
                    patrolCreatedAtTz = patrol.getCreated_at_tz();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (patrol != null) {
                    // read patrol.subject_name
                    patrolSubjectName = patrol.getSubject_name();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (patrol != null) {
                    // read patrol.content
                    patrolContent = patrol.getContent();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (patrol != null) {
                    // read patrol.ticket_title
                    patrolTicketTitle = patrol.getTicket_title();
                }
            }
        }
        // Set only on a full invalidation, which the constructor performs; the listener object
        // itself never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnStartPatrol.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtContentValue, patrolContent);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtLocationValue, patrolSubjectName);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteName, patrolTicketTitle);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteTime, patrolCreatedAtTz);
        }
    }
    /**
     * sourceId is not checked because this layout registers one callback, id 1. mModel is read
     * when the click arrives, not when the bindings ran.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.priravan.viewmodels.PatrolDetailViewModal model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.onStartPatrol();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: patrol
        0x2L: model
        0x4L: patrol.ticket_title
        0x8L: patrol.created_at_tz
        0x10L: patrol.subject_name
        0x20L: patrol.content
        0x40L: null
    flag mapping end*/
}
