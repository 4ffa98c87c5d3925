/*
 * Concrete binding for the home screen: it maps eight views, watches the model's loading and
 * showEmpty integers, and on each rebind pass applies them as visibilities and hands the model's
 * adapter to the list. setModel, and change events from the two ObservableInt fields, each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings swaps out the mask under the object
 * lock and tests each output against its own mask, so a spinner change does not rebind the
 * adapter.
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
import com.priravan.viewmodels.HomeViewModel;

public class ContentHomeBindingImpl extends ContentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no expressions get binding slots 4 to 7, after slots 0 to 3, which
    // mapBindings fills from the tagged root, list, spinner and empty-state layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imgbtnMenu, 4);
    sViewsWithIds.put(R.id.edtSearch, 5);
    sViewsWithIds.put(R.id.imgbtnSelect, 6);
    sViewsWithIds.put(R.id.swiperefresh, 7);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView3;

  public ContentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ContentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 gives watcher slot 0 to model.loading and slot 1 to
    // model.showEmpty, matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.priravan.customs.PriraVanEditText) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (android.widget.ProgressBar) bindings[2]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[7]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.recyclerViewData.setTag(null);
    this.spinnerLoading.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 falls inside every mask tested in executeBindings (0xc, 0xd and 0xe), so the next
        // pass refreshes all three outputs.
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
      // Other ids return false.
      if (BR.model == variableId) {
        setModel((HomeViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable HomeViewModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x4 is also in every output mask, so swapping the model rereads loading, showEmpty and
      // the adapter.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModelLoading((android.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeModelShowEmpty((android.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModelLoading(android.databinding.ObservableInt ModelLoading, int fieldId) {
    // ObservableInt reports a changed value with BR._all, so each such change marks bit 0x1; any
    // other field id returns false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeModelShowEmpty(android.databinding.ObservableInt ModelShowEmpty, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    com.priravan.viewmodels.HomeViewModel model = mModel;
    int modelLoadingGet = 0;
    com.priravan.adapters.HomeItemAdapter modelGetAdapter = null;
    int modelShowEmptyGet = 0;
    android.databinding.ObservableInt modelLoading = null;
    android.databinding.ObservableInt modelShowEmpty = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd combines loading (0x1), model (0x4) and the catch-all (0x8); example: a loading change
      // leaves the mask at 0x1, so only this branch and the spinner update run.
      if ((dirtyFlags & 0xdL) != 0) {

        if (model != null) {
          // read model.loading
          modelLoading = model.loading;
        }
        // Registering on each pass keeps slot 0 on the current model's field; a null model drops
        // the watch and leaves modelLoadingGet at 0, which equals View.VISIBLE.
        updateRegistration(0, modelLoading);


        if (modelLoading != null) {
          // read model.loading.get()
          modelLoadingGet = modelLoading.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {

        if (model != null) {
          // read model.showEmpty
          modelShowEmpty = model.showEmpty;
        }
        updateRegistration(1, modelShowEmpty);


        if (modelShowEmpty != null) {
          // read model.showEmpty.get()
          modelShowEmptyGet = modelShowEmpty.get();
        }
      }

      // The adapter is read only when the model itself changed or everything was invalidated,
      // because getAdapter has no watcher slot of its own.
      if ((dirtyFlags & 0xcL) != 0) {

          if (model != null) {
            // read model.getAdapter()
            modelGetAdapter = model.getAdapter();
          }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {

      // The showEmpty value is used directly as a View visibility value for the empty-state
      // layout.
      this.mboundView3.setVisibility(modelShowEmptyGet);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // The list and the model's adapter are handed to the static
      // HomeViewModel.bindRecyclerViewAdapter rather than set on the view here.
      com.priravan.viewmodels.HomeViewModel.bindRecyclerViewAdapter(this.recyclerViewData, modelGetAdapter);
    }
    if ((dirtyFlags & 0xdL) != 0) {

      this.spinnerLoading.setVisibility(modelLoadingGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model.loading
      flag 1 (0x2L): model.showEmpty
      flag 2 (0x4L): model
      flag 3 (0x8L): null
    flag mapping end*/
}
