/*
 * Declares the view fields and the two bindable variables of the ticket detail screen, and leaves
 * both setters to a concrete subclass that applies them to the views. Static inflate and bind
 * methods create or attach the binding for layout activity_ticket_detail. The plain overloads pass
 * the default DataBindingComponent to the deprecated ones that take a component explicitly. A
 * subclass constructor hands in every view already located in the inflated hierarchy, and these
 * final fields keep them for the binding's lifetime.
 */
package com.priravan.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityTicketDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.view.View borderLine;
    @NonNull
    public final com.priravan.customs.PriraVanEditText edtComment;
    @NonNull
    public final android.widget.ImageView imgUser;
    @NonNull
    public final android.widget.ImageButton imgbtnAttachment;
    @NonNull
    public final android.widget.ImageButton imgbtnBack;
    @NonNull
    public final android.widget.ImageView imgbtnSend;
    /**
     * imvEmptyCaller is one of three empty-state images whose visibility the subclass drives from
     * the view model, each paired with one of the RecyclerViews below.
     */
    @NonNull
    public final android.widget.ImageView imvEmptyCaller;
    @NonNull
    public final android.widget.ImageView imvEmptyComments;
    @NonNull
    public final android.widget.ImageView imvEmptyImgs;
    /**
     * These are the caller, comment and image lists. Their adapters come from the view model
     * through static binding adapters.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewCallerData;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewCommentsData;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerViewImagesData;
    @NonNull
    public final com.priravan.customs.PriraVanText txtCallerLabel;
    @NonNull
    public final com.priravan.customs.PriraVanText txtCommentLabel;
    @NonNull
    public final com.priravan.customs.PriraVanText txtDescriptionLabel;
    @NonNull
    public final com.priravan.customs.PriraVanText txtImagesLabel;
    /**
     * txtJoinedValue, txtSiteName, txtSiteTime and txtSubjectValue are filled from the ticket. The
     * views named Label are bound to no variable.
     */
    @NonNull
    public final com.priravan.customs.PriraVanText txtJoinedValue;
    @NonNull
    public final com.priravan.customs.PriraVanText txtSiteName;
    @NonNull
    public final com.priravan.customs.PriraVanText txtSiteTime;
    @NonNull
    public final com.priravan.customs.PriraVanText txtSubjectLabel;
    @NonNull
    public final com.priravan.customs.PriraVanText txtSubjectValue;
    // variables
    @Bindable
    @Nullable
    protected com.priravan.models.TicketDetailModel mTicket;
    /**
     * mTicket and mModel are written through the setters, which also flag a rebind. Assigning the
     * fields directly would leave the views unchanged.
     */
    @Bindable
    @Nullable
    protected com.priravan.viewmodels.TicketDetailViewModel mModel;

    /**
     * _localFieldCount is the number of observables the subclass may register. The views arrive in
     * the same order as the fields, so the subclass must cast its bindings array to match.
     */
    protected ActivityTicketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View borderLine, com.priravan.customs.PriraVanEditText edtComment, android.widget.ImageView imgUser, android.widget.ImageButton imgbtnAttachment, android.widget.ImageButton imgbtnBack, android.widget.ImageView imgbtnSend, android.widget.ImageView imvEmptyCaller, android.widget.ImageView imvEmptyComments, android.widget.ImageView imvEmptyImgs, android.support.v7.widget.RecyclerView recyclerViewCallerData, android.support.v7.widget.RecyclerView recyclerViewCommentsData, android.support.v7.widget.RecyclerView recyclerViewImagesData, com.priravan.customs.PriraVanText txtCallerLabel, com.priravan.customs.PriraVanText txtCommentLabel, com.priravan.customs.PriraVanText txtDescriptionLabel, com.priravan.customs.PriraVanText txtImagesLabel, com.priravan.customs.PriraVanText txtJoinedValue, com.priravan.customs.PriraVanText txtSiteName, com.priravan.customs.PriraVanText txtSiteTime, com.priravan.customs.PriraVanText txtSubjectLabel, com.priravan.customs.PriraVanText txtSubjectValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.borderLine = borderLine;
        this.edtComment = edtComment;
        this.imgUser = imgUser;
        this.imgbtnAttachment = imgbtnAttachment;
        this.imgbtnBack = imgbtnBack;
        this.imgbtnSend = imgbtnSend;
        this.imvEmptyCaller = imvEmptyCaller;
        this.imvEmptyComments = imvEmptyComments;
        this.imvEmptyImgs = imvEmptyImgs;
        this.recyclerViewCallerData = recyclerViewCallerData;
        this.recyclerViewCommentsData = recyclerViewCommentsData;
        this.recyclerViewImagesData = recyclerViewImagesData;
        this.txtCallerLabel = txtCallerLabel;
        this.txtCommentLabel = txtCommentLabel;
        this.txtDescriptionLabel = txtDescriptionLabel;
        this.txtImagesLabel = txtImagesLabel;
        this.txtJoinedValue = txtJoinedValue;
        this.txtSiteName = txtSiteName;
        this.txtSiteTime = txtSiteTime;
        this.txtSubjectLabel = txtSubjectLabel;
        this.txtSubjectValue = txtSubjectValue;
    }
    /**
     * The shown implementation also subscribes to the ticket's own property changes.
     */
    public abstract void setTicket(@Nullable com.priravan.models.TicketDetailModel Ticket);
    @Nullable
    public com.priravan.models.TicketDetailModel getTicket() {
        // Returns the last value that was set, possibly null, without running any binding.
        return mTicket;
    }

    public abstract void setModel(@Nullable com.priravan.viewmodels.TicketDetailViewModel Model);
    @Nullable
    public com.priravan.viewmodels.TicketDetailViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityTicketDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root. Otherwise root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTicketDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_ticket_detail and builds the binding for that layout,
        // which is returned as this type.
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.activity_ticket_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTicketDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTicketDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attaching, the caller must add getRoot() to a container itself.
        return ViewDataBinding.inflateInternal(inflater, com.priravan.R.layout.activity_ticket_detail, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityTicketDetailBinding bind(@NonNull android.view.View view) {
        // Attaches to a view that was already inflated from this layout instead of inflating a new
        // one.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityTicketDetailBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id chooses which binding is built, so the cast holds for a view of that
        // layout.
        return (ActivityTicketDetailBinding)bind(bindingComponent, view, com.priravan.R.layout.activity_ticket_detail);
    }
}
