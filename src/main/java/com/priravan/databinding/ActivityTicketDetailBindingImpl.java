/*
 * Connects a TicketDetailModel and a TicketDetailViewModel to the ticket detail views. Ticket
 * content, subject and last action time go into text views, three adapters go into the caller,
 * comment and image lists, and three ObservableInt values set the visibility of the matching
 * empty-state images. Setters and observable callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads only the values the
 * bits select, and then pushes those values into the views. Observable slot 0 is the ticket,
 * registered in setTicket. Slots 1 to 3 are the view model's ObservableInt fields, registered
 * during executeBindings.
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
import com.priravan.models.TicketDetailModel;
import com.priravan.viewmodels.TicketDetailViewModel;

public class ActivityTicketDetailBindingImpl extends ActivityTicketDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 21 hold views reached only by id. Slots 0 to 10 are views the layout binds
        // with expressions, which gives 22 slots in all.
        sViewsWithIds.put(R.id.imgbtnBack, 11);
        sViewsWithIds.put(R.id.borderLine, 12);
        sViewsWithIds.put(R.id.imgUser, 13);
        sViewsWithIds.put(R.id.txtSubjectLabel, 14);
        sViewsWithIds.put(R.id.txtDescriptionLabel, 15);
        sViewsWithIds.put(R.id.txtCallerLabel, 16);
        sViewsWithIds.put(R.id.txtImagesLabel, 17);
        sViewsWithIds.put(R.id.txtCommentLabel, 18);
        sViewsWithIds.put(R.id.edtComment, 19);
        sViewsWithIds.put(R.id.imgbtnAttachment, 20);
        sViewsWithIds.put(R.id.imgbtnSend, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTicketDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 22-slot array that the private constructor casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityTicketDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: the ticket plus three ObservableInt fields.
        // Casts follow the parent constructor's order, not slot order. For example, the caller,
        // comment and image lists are slots 5, 9 and 7.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[12]            , (com.priravan.customs.PriraVanEditText) bindings[19]            , (android.widget.ImageView) bindings[13]            , (android.widget.ImageButton) bindings[20]            , (android.widget.ImageButton) bindings[11]            , (android.widget.ImageView) bindings[21]            , (android.widget.ImageView) bindings[6]            , (android.widget.ImageView) bindings[10]            , (android.widget.ImageView) bindings[8]            , (android.support.v7.widget.RecyclerView) bindings[5]            , (android.support.v7.widget.RecyclerView) bindings[9]            , (android.support.v7.widget.RecyclerView) bindings[7]            , (com.priravan.customs.PriraVanText) bindings[16]            , (com.priravan.customs.PriraVanText) bindings[18]            , (com.priravan.customs.PriraVanText) bindings[15]            , (com.priravan.customs.PriraVanText) bindings[17]            , (com.priravan.customs.PriraVanText) bindings[4]            , (com.priravan.customs.PriraVanText) bindings[1]            , (com.priravan.customs.PriraVanText) bindings[2]            , (com.priravan.customs.PriraVanText) bindings[14]            , (com.priravan.customs.PriraVanText) bindings[3]            );
        // Clears the tags on each expression-bound view once mapping is done.
        this.imvEmptyCaller.setTag(null);
        this.imvEmptyComments.setTag(null);
        this.imvEmptyImgs.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewCallerData.setTag(null);
        this.recyclerViewCommentsData.setTag(null);
        this.recyclerViewImagesData.setTag(null);
        this.txtJoinedValue.setTag(null);
        this.txtSiteName.setTag(null);
        this.txtSiteTime.setTag(null);
        this.txtSubjectValue.setTag(null);
        setRootTag(root);
        // Sets 0x100, which every mask in executeBindings contains, so the first pass fills every
        // bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x100 alone already selects all updates.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.model selects model and BR.ticket selects ticket. Unknown ids return false.
        if (BR.model == variableId) {
            setModel((TicketDetailViewModel) variable);
        }
        else if (BR.ticket == variableId) {
            setTicket((TicketDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TicketDetailViewModel Model) {
        // Flag 0x10 appears in the masks 0x110, 0x112, 0x114 and 0x118. A new model therefore
        // re-reads all three adapters and all three visibility values, but no ticket text. The
        // model object itself is not observed; only its ObservableInt fields are, after
        // executeBindings has run.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setTicket(@Nullable TicketDetailModel Ticket) {
        // Registering before storing swaps slot 0's listener from the old ticket to the new one,
        // so the new ticket's property notifications reach onChangeTicket. Flag 0x1 is in all
        // three ticket-text masks.
        updateRegistration(0, Ticket);
        this.mTicket = Ticket;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ticket);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases must match the slots used with updateRegistration: 0 is the ticket from setTicket,
        // and 1 to 3 come from executeBindings. The casts rely on that mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeTicket((TicketDetailModel) object, fieldId);
            case 1 :
                return onChangeModelShowEmptyImages((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelShowEmptyCallers((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelShowEmptyComments((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means every property changed, and it refreshes all ticket text. subject_name,
     * last_action_time and content set 0x20, 0x40 and 0x80, and each of those refreshes only the views of that one property.
     */
    private boolean onChangeTicket(TicketDetailModel Ticket, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.subject_name: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.last_action_time: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.content: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        // Any other ticket property id returns false, so no rebind is requested for it.
        return false;
    }
    private boolean onChangeModelShowEmptyImages(android.databinding.ObservableInt ModelShowEmptyImages, int fieldId) {
        // Only BR._all is handled, since that is how ObservableInt reports changes. Bit 0x2 falls
        // only in masks 0x112 and 0x11e, so only imvEmptyImgs is reset.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelShowEmptyCallers(android.databinding.ObservableInt ModelShowEmptyCallers, int fieldId) {
        // Bit 0x4 selects only the imvEmptyCaller update, through mask 0x114.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelShowEmptyComments(android.databinding.ObservableInt ModelShowEmptyComments, int fieldId) {
        // Bit 0x8 selects only the imvEmptyComments update, through mask 0x118.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelShowEmptyCallersGet = 0;
        com.priravan.adapters.ImageItemAdapter modelGetImageAdapter = null;
        com.priravan.viewmodels.TicketDetailViewModel model = mModel;
        com.priravan.adapters.CallItemAdapter modelGetCallerAdapter = null;
        String ticketContent = null;
        com.priravan.models.TicketDetailModel ticket = mTicket;
        com.priravan.adapters.CommentItemAdapter modelGetCommentAdapter = null;
        java.lang.String ticketLastActionTime = null;
        android.databinding.ObservableInt modelShowEmptyImages = null;
        android.databinding.ObservableInt modelShowEmptyCallers = null;
        int modelShowEmptyImagesGet = 0;
        int modelShowEmptyCommentsGet = 0;
        java.lang.String ticketSubjectName = null;
        android.databinding.ObservableInt modelShowEmptyComments = null;

        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during this pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x11e groups everything read from the view model: the three visibility bits (0x2, 0x4,
        // 0x8), model (0x10) and invalidate-all (0x100).
        if ((dirtyFlags & 0x11eL) != 0) {


            // All three adapters are read together, and only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0x110L) != 0) {

                    if (model != null) {
                        // read model.commentAdapter
                        modelGetCommentAdapter = model.getCommentAdapter();
                        // read model.imageAdapter
                        modelGetImageAdapter = model.getImageAdapter();
                        // read model.callerAdapter
                        modelGetCallerAdapter = model.getCallerAdapter();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                    if (model != null) {
                        // read model.showEmptyImages
                        modelShowEmptyImages = model.showEmptyImages;
                    }
                    // Re-subscribing slot 1 each pass follows the current model's field. With no
                    // model, null is passed and the visibility stays 0, which is View.VISIBLE.
                    updateRegistration(1, modelShowEmptyImages);

                if (modelShowEmptyImages != null) {
                    // read model.showEmptyImages.get()
                    modelShowEmptyImagesGet = modelShowEmptyImages.get();
                }
            }
            if ((dirtyFlags & 0x114L) != 0) {
                    if (model != null) {
                        // read model.showEmptyCallers
                        modelShowEmptyCallers = model.showEmptyCallers;
                    }
                    // Slot 2 follows showEmptyCallers the same way.
                    updateRegistration(2, modelShowEmptyCallers);

                if (modelShowEmptyCallers != null) {
                    // read model.showEmptyCallers.get()
                    modelShowEmptyCallersGet = modelShowEmptyCallers.get();
                }
            }
            if ((dirtyFlags & 0x118L) != 0) {
                    if (model != null) {
                        // read model.showEmptyComments
                        modelShowEmptyComments = model.showEmptyComments;
                    }
                    // Slot 3 follows showEmptyComments the same way.
                    updateRegistration(3, modelShowEmptyComments);

                if (modelShowEmptyComments != null) {
                    // read model.showEmptyComments.get()
                    modelShowEmptyCommentsGet = modelShowEmptyComments.get();
                }
            }
        }
        // 0x1e1 groups the ticket bits: ticket (0x1), the three properties (0x20, 0x40, 0x80) and
        // invalidate-all (0x100).
        if ((dirtyFlags & 0x1e1L) != 0) {

            // Example: a content notification sets 0x80. 0x80 & 0x181 is nonzero, while 0x80 &
            // 0x121 and 0x80 & 0x141 are both zero, so only content is read and only
            // txtJoinedValue is updated.
            if ((dirtyFlags & 0x181L) != 0) {
                // With a null ticket each string stays null, and setText is given null.
                if (ticket != null) {
                    // read ticket.content
                    ticketContent = ticket.getContent();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (ticket != null) {
                    // read ticket.subject_name
                    ticketSubjectName = ticket.getSubject_name();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                if (ticket != null) {
                    // read ticket.last_action_time
                    ticketLastActionTime = ticket.getLast_action_time();
                }
            }
        }
        if ((dirtyFlags & 0x114L) != 0) {

            // The raw int goes to setVisibility, so each ObservableInt must hold a View visibility
            // constant.
            this.imvEmptyCaller.setVisibility(modelShowEmptyCallersGet);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            this.imvEmptyComments.setVisibility(modelShowEmptyCommentsGet);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            this.imvEmptyImgs.setVisibility(modelShowEmptyImagesGet);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // The three lists rebind together. With a null model each static binding adapter on
            // TicketDetailViewModel receives null.
            com.priravan.viewmodels.TicketDetailViewModel.bindCallerAdapter(this.recyclerViewCallerData, modelGetCallerAdapter);
            com.priravan.viewmodels.TicketDetailViewModel.bindCommentAdapter(this.recyclerViewCommentsData, modelGetCommentAdapter);
            com.priravan.viewmodels.TicketDetailViewModel.bindImagesAdapter(this.recyclerViewImagesData, modelGetImageAdapter);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtJoinedValue, ticketContent);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // subject_name feeds two views, the site name and the subject value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteName, ticketSubjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSubjectValue, ticketSubjectName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtSiteTime, ticketLastActionTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ticket
        flag 1 (0x2L): model.showEmptyImages
        flag 2 (0x4L): model.showEmptyCallers
        flag 3 (0x8L): model.showEmptyComments
        flag 4 (0x10L): model
        flag 5 (0x20L): ticket.subject_name
        flag 6 (0x40L): ticket.last_action_time
        flag 7 (0x80L): ticket.content
        flag 8 (0x100L): null
    flag mapping end*/
}
