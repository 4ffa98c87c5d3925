/*
 * Keeps one home list row in step with a HomeViewModel and a row position: the ticket fetched for
 * that position fills an image, a site name, a description and a time view. Setters and change
 * callbacks only OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits and writes only the views whose masks they hit. The fetched ticket is observed
 * through slot 0, so its property changes arrive in onFieldChange and redraw just the matching
 * view. A change of position or view model re-fetches the ticket and redraws all four views.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.priravan.BR;

/**
 * Meaning of the mDirtyFlags bits: 0x1 is the ticket reporting a change to all its properties
 * (BR._all), 0x2 position, 0x4 view model, 0x8 subject_name, 0x10 content, 0x20 last_action_time,
 * and 0x40 a full invalidate.
 */
public class ContentHomeListItemBindingImpl extends ContentHomeListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, each bound view is found through its binding tag rather than by id.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    // bit flags of the bindings waiting to be rebound
    private long mDirtyFlags = -1L;

    public ContentHomeListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are scanned from root: 0 is the root LinearLayout, 1 the ImageView, and 2 to
        // 4 the three text views, in the order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContentHomeListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, holds the ticket
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[2]
            , (com.priravan.customs.PriraVanText) bindings[4]
            );
        // Clears the tag that mapBindings used to find each view, since the binding now holds the
        // view directly.
        this.imgUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtSiteDescription.setTag(null);
        this.txtSiteName.setTag(null);
        this.txtSiteTime.setTag(null);
        setRootTag(root);
        // Sets only bit 0x40, which lies in every mask of executeBindings, so the first pass
        // fetches the ticket and fills all four views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough here, because 0x40 already reaches
                // every view that any other pending bit would.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id and returns false for any other id, so the caller knows the value
     * was not taken. A value of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.priravan.viewmodels.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before flagging 0x2, so the rebind reads the new position; 0x2 is in all
     * three view masks, so every view is refreshed.
     */
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.priravan.viewmodels.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other slot id is ignored and returns
                // false.
                return onChangeViewModelGetTicketResponseModelAtPosition((com.priravan.models.TicketResponseModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetTicketResponseModelAtPosition(com.priravan.models.TicketResponseModel ViewModelGetTicketResponseModelAtPosition, int fieldId) {
        // BR._all flags 0x1, which is in every mask, so a whole-ticket change redraws all four
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.subject_name) {
            // subject_name sets 0x8, which is only in mask 0x4f, so only the image and site name are
            // redrawn. content and last_action_time likewise reach only the description (0x57) and
            // the time (0x67).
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
        else if (fieldId == BR.last_action_time) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Changes to any other property of the ticket are not bound here and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during this
        // pass sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer position = mPosition;
        com.priravan.models.TicketResponseModel viewModelGetTicketResponseModelAtPosition = null;
        com.priravan.viewmodels.HomeViewModel viewModel = mViewModel;
        java.lang.String viewModelGetTicketResponseModelAtPositionSubjectName = null;
        java.lang.String viewModelGetTicketResponseModelAtPositionContent = null;
        java.lang.String viewModelGetTicketResponseModelAtPositionLastActionTime = null;

        // 0x7f covers every bit, so any pending change re-fetches the ticket for the current
        // position; without a view model the ticket stays null.
        if ((dirtyFlags & 0x7fL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTicketResponseModelAt(position)
                        viewModelGetTicketResponseModelAtPosition = viewModel.getTicketResponseModelAt(position);
                    }
                    // Re-points observer slot 0 at the ticket just fetched, even when it is null,
                    // so changes on a previous ticket no longer reach this row.
                    updateRegistration(0, viewModelGetTicketResponseModelAtPosition);


                    // Each string stays null unless its mask is hit and a ticket exists, so with
                    // no view model the views below are given null.
                    if ((dirtyFlags & 0x4fL) != 0) {
                        if (viewModelGetTicketResponseModelAtPosition != null) {
                            // read viewModel.getTicketResponseModelAt(position).subjectName
                            viewModelGetTicketResponseModelAtPositionSubjectName = viewModelGetTicketResponseModelAtPosition.getSubject_name();
                        }
                    }
                    if ((dirtyFlags & 0x57L) != 0) {
                        if (viewModelGetTicketResponseModelAtPosition != null) {
                            // read viewModel.getTicketResponseModelAt(position).content
                            viewModelGetTicketResponseModelAtPositionContent = viewModelGetTicketResponseModelAtPosition.getContent();
                        }
                    }
                    if ((dirtyFlags & 0x67L) != 0) {
                        if (viewModelGetTicketResponseModelAtPosition != null) {
                            // read viewModel.getTicketResponseModelAt(position).lastActionTime
                            viewModelGetTicketResponseModelAtPositionLastActionTime = viewModelGetTicketResponseModelAtPosition.getLast_action_time();
                        }
                    }
        }
        // Example: a subject_name change leaves only 0x8; 0x8 & 0x4f is nonzero while 0x8 & 0x57
        // and 0x8 & 0x67 are 0, so the image and name are written and the other two views are left
        // untouched.
        if ((dirtyFlags & 0x4fL) != 0) {

            com.priravan.viewmodels.HomeViewModel.setImageViewDrawable(this.imgUser, viewModelGetTicketResponseModelAtPositionSubjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteName, viewModelGetTicketResponseModelAtPositionSubjectName);
        }
        if ((dirtyFlags & 0x57L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteDescription, viewModelGetTicketResponseModelAtPositionContent);
        }
        if ((dirtyFlags & 0x67L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteTime, viewModelGetTicketResponseModelAtPositionLastActionTime);
        }
    }
}
