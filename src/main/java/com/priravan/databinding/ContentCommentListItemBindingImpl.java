/*
 * Concrete binding for the comment list item: it maps the four views of content_comment_list_item,
 * keeps a bitmask of which inputs changed, and on each rebind pass reads the comment at the
 * current position from the view model and pushes its creator name and description into the row.
 * The position and view model setters, plus change events from the watched comment object, each OR
 * a bit into mDirtyFlags and request a rebind. executeBindings then swaps out the mask under the
 * object lock, and because every branch tests the full 0xf mask, any set bit refreshes the icon
 * and both texts together.
 */
package com.priravan.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.priravan.BR;
import com.priravan.viewmodels.TicketDetailViewModel;

public class ContentCommentListItemBindingImpl extends ContentCommentListItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ContentCommentListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the tagged views into a four-slot array: index 0 is the root
    // LinearLayout, 1 the image, 2 the user name text and 3 the comment text, matching the casts
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ContentCommentListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves watcher slot 0 for the comment object read in
    // executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[1]
        , (com.priravan.customs.PriraVanText) bindings[3]
        , (com.priravan.customs.PriraVanText) bindings[2]
        );
    this.imgUser.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.txtCommentValue.setTag(null);
    this.txtUserName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the catch-all flag; it lies inside the 0xf mask, so the next pass rereads the
        // comment and reassigns every view.
        mDirtyFlags = 0x8L;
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
      // Any other id is refused by returning false.
      if (BR.position == variableId) {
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
      // Bit 0x2 marks the position as changed; it is set under the lock because executeBindings
      // reads and clears the mask under the same lock.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.position);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TicketDetailViewModel ViewModel) {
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
        // Slot 0 is the only watcher registered, so any other local field id falls through and
        // reports no change.
        return onChangeViewModelGetCommentResponseModelAtPosition((com.priravan.models.TicketDetailModel.Actions) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGetCommentResponseModelAtPosition(com.priravan.models.TicketDetailModel.Actions ViewModelGetCommentResponseModelAtPosition, int fieldId) {
    // Only a whole-object notification (BR._all) marks the row dirty; a change reported for a
    // single property id returns false and triggers no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before touching the views means a setter called during this pass leaves fresh
      // bits for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.priravan.models.TicketDetailModel.Actions viewModelGetCommentResponseModelAtPosition = null;
    java.lang.Integer position = mPosition;
    java.lang.String viewModelGetCommentResponseModelAtPositionDesc = null;
    java.lang.String viewModelGetCommentResponseModelAtPositionCreatorName = null;
    com.priravan.viewmodels.TicketDetailViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {



      if (viewModel != null) {
        // read viewModel.getCommentResponseModelAt(position)
        viewModelGetCommentResponseModelAtPosition = viewModel.getCommentResponseModelAt(position);
      }
      // Re-registering on each pass moves the watcher onto the current item; with a null view
      // model the item stays null, the watch is dropped and both texts are set to null.
      updateRegistration(0, viewModelGetCommentResponseModelAtPosition);


      if (viewModelGetCommentResponseModelAtPosition != null) {
        // read viewModel.getCommentResponseModelAt(position).desc
        viewModelGetCommentResponseModelAtPositionDesc = viewModelGetCommentResponseModelAtPosition.getDesc();
        // read viewModel.getCommentResponseModelAt(position).creator_name
        viewModelGetCommentResponseModelAtPositionCreatorName = viewModelGetCommentResponseModelAtPosition.getCreator_name();
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {

      // Example: after setPosition(2) the mask is 0x2, so the item at index 2 is read and its
      // creator name feeds both the icon call and the user name text.
      TicketDetailViewModel.setCommentIcon(this.imgUser, viewModelGetCommentResponseModelAtPositionCreatorName);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtCommentValue, viewModelGetCommentResponseModelAtPositionDesc);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, viewModelGetCommentResponseModelAtPositionCreatorName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.getCommentResponseModelAt(position)
      flag 1 (0x2L): position
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
