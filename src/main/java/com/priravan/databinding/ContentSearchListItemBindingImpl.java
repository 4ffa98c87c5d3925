/*
 * Fills a search result row: executeBindings asks the SearchViewModel for the TicketResponseModel
 * at the current position. It writes that item's subject name to the image and name views, its
 * content to the description view and its last action time to the time view. Setters, item change
 * events and invalidateAll only raise bits in mDirtyFlags and request a rebind; executeBindings
 * takes and clears those bits and updates only the views whose masks they hit. The shown item is
 * observed through local slot 0, so changes to its subject_name, content or last_action_time
 * arrive in onFieldChange.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;

public class ContentSearchListItemBindingImpl extends ContentSearchListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // sViewsWithIds is null, so every view is matched by its binding tag and none is found by
        // id alone.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public ContentSearchListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are, by index, the root LinearLayout, imgUser, txtSiteName,
        // txtSiteDescription and txtSiteTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentSearchListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[2]
            , (com.priravan.customs.PriraVanText) bindings[4]
            );
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSiteDescription.setTag(null);
        this.txtSiteName.setTag(null);
        this.txtSiteTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 sits in 0x7f, 0x4f, 0x57 and 0x67, so this single bit makes every view
                // refresh.
                mDirtyFlags = 0x40L;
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
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priravan.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position is bit 0x2 in this class; it belongs to 0x4f, 0x57 and 0x67, because a new
            // index picks another item and so every text can change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.priravan.viewmodels.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // viewModel is bit 0x4, also present in all three field masks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTicketResponse((com.priravan.models.TicketResponseModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTicketResponse(com.priravan.models.TicketResponseModel ViewModelTicketResponse, int fieldId) {
        // _all means the whole item changed. Other fields return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // _all sets 0x1, present in every mask, so a whole-item change redraws all
                    // three fields.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.subject_name) {
            synchronized(this) {
                    // Each item field has its own bit so only its view updates: subject_name 0x8
                    // is in 0x4f only, content 0x10 in 0x57 only, last_action_time 0x20 in 0x67
                    // only.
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
        else if (fieldId == BR.last_action_time) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive mid-bind for
            // the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTicketResponseSubjectName = null;
        java.lang.String viewModelTicketResponseContent = null;
        java.lang.Integer position = mPosition;
        com.priravan.models.TicketResponseModel viewModelTicketResponse = null;
        com.priravan.viewmodels.SearchViewModel viewModel = mViewModel;
        java.lang.String viewModelTicketResponseLastActionTime = null;

        if ((dirtyFlags & 0x7fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getTicketResponseModelAt(position)
                    viewModelTicketResponse = viewModel.getTicketResponseModelAt(position);
                }
                // Moves the slot 0 observer to the item just fetched; a null model leaves a null
                // item, so no item is watched and the fields below stay null.
                updateRegistration(0, viewModelTicketResponse);


                if ((dirtyFlags & 0x4fL) != 0) {
                    if (viewModelTicketResponse != null) {
                        // read viewModel.ticketResponse.subject_name
                        viewModelTicketResponseSubjectName = viewModelTicketResponse.getSubject_name();
                    }
                }
                if ((dirtyFlags & 0x57L) != 0) {
                    if (viewModelTicketResponse != null) {
                        // read viewModel.ticketResponse.content
                        viewModelTicketResponseContent = viewModelTicketResponse.getContent();
                    }
                }
                // Example: a last_action_time change gives dirtyFlags 0x20; 0x20 & 0x67 is nonzero
                // but 0x20 & 0x4f and 0x20 & 0x57 are zero, so only the time is read and set.
                if ((dirtyFlags & 0x67L) != 0) {
                    if (viewModelTicketResponse != null) {
                        // read viewModel.ticketResponse.last_action_time
                        viewModelTicketResponseLastActionTime = viewModelTicketResponse.getLast_action_time();
                    }
                }
        }
        if ((dirtyFlags & 0x4fL) != 0) {

            // The image is chosen from the subject name through HomeViewModel's static helper, and
            // it shares the name view's mask so both change together.
            com.priravan.viewmodels.HomeViewModel.setImageViewDrawable(this.imgUser, viewModelTicketResponseSubjectName);
            TextViewBindingAdapter.setText(this.txtSiteName, viewModelTicketResponseSubjectName);
        }
        if ((dirtyFlags & 0x57L) != 0) {

            TextViewBindingAdapter.setText(this.txtSiteDescription, viewModelTicketResponseContent);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            TextViewBindingAdapter.setText(this.txtSiteTime, viewModelTicketResponseLastActionTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ticketResponse
        flag 1 (0x2L): position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.ticketResponse.subject_name
        flag 4 (0x10L): viewModel.ticketResponse.content
        flag 5 (0x20L): viewModel.ticketResponse.last_action_time
        flag 6 (0x40L): null
    flag mapping end*/
}
