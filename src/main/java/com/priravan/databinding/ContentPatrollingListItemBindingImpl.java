/*
 * Fills a patrol list row: executeBindings asks the PatrolListViewModel for the
 * PatrolResponseModel at the current position, then writes its ticket title to the image and name
 * views and its content to the description view. Setters, item change events and invalidateAll
 * only set bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those
 * bits and touches only the views whose masks they hit. The shown item is observed through local
 * slot 0, so its ticket_title and content changes reach onFieldChange. txtStatus is never written
 * here.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;

public class ContentPatrollingListItemBindingImpl extends ContentPatrollingListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // txtStatus carries no bound value, so it is found by its id and stored at index 4 of the
        // bindings array, where the constructor's cast expects it.
        sViewsWithIds.put(R.id.txtStatus, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public ContentPatrollingListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are, by index, the root LinearLayout, imgUser, txtName, txtDescription and
        // txtStatus, as the casts below assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentPatrollingListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[2]
            , (com.priravan.customs.PriraVanText) bindings[4]
            );
        // The tags only served to locate views during mapBindings, so they are cleared once the
        // references are kept.
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtDescription.setTag(null);
        this.txtName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment: bit 0x20 alone falls inside every mask in executeBindings
                // (0x3f, 0x2f, 0x37), so all views refresh.
                mDirtyFlags = 0x20L;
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
        // Any other id returns false and changes nothing.
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.PatrolListViewModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.priravan.viewmodels.PatrolListViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 lies in both 0x2f and 0x37, so a new model refreshes the title and content
            // views alike.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPatrolResponse((com.priravan.models.response.PatrolResponseModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPatrolResponse(com.priravan.models.response.PatrolResponseModel ModelPatrolResponse, int fieldId) {
        // _all means the whole item changed. Any other field is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.ticket_title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.content) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a change made while views are being
            // written sets fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.priravan.viewmodels.PatrolListViewModel model = mModel;
        java.lang.String ticketTitle = null;
        java.lang.Integer position = mPosition;
        com.priravan.models.response.PatrolResponseModel modelPatrolResponse = null;
        java.lang.String content = null;

        if ((dirtyFlags & 0x3fL) != 0) {



                if (model != null) {
                    // read model.getPatrolResponseModelAt(position)
                    modelPatrolResponse = model.getPatrolResponseModelAt(position);
                }
                // Moves the slot 0 observer onto the item just read; when the model is null the
                // item is null and no item is watched.
                updateRegistration(0, modelPatrolResponse);


                // Example: after only setPosition, dirtyFlags is 0x4; 0x4 & 0x2f and 0x4 & 0x37
                // are both nonzero, so title and content are both read again.
                if ((dirtyFlags & 0x2fL) != 0) {
                    if (modelPatrolResponse != null) {
                        // read modelPatrolResponse.ticket_title
                        ticketTitle = modelPatrolResponse.getTicket_title();
                    }
                }
                if ((dirtyFlags & 0x37L) != 0) {
                    if (modelPatrolResponse != null) {
                        // read modelPatrolResponse.content
                        content = modelPatrolResponse.getContent();
                    }
                }
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            com.priravan.viewmodels.PatrolListViewModel.setImageViewDrawable(this.imgUser, ticketTitle);
            TextViewBindingAdapter.setText(this.txtName, ticketTitle);
        }
        if ((dirtyFlags & 0x37L) != 0) {

            TextViewBindingAdapter.setText(this.txtDescription, content);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.patrolResponse
        flag 1 (0x2L): model
        flag 2 (0x4L): position
        flag 3 (0x8L): model.patrolResponse.ticket_title
        flag 4 (0x10L): model.patrolResponse.content
        flag 5 (0x20L): null
    flag mapping end*/
}
