// Stand-in for the data-binding runtime (android.databinding, not served by any registry): the base
// of the generated bindings. It finds the bound views of a processed layout, watches the
// Observables and LiveData the bindings register, and reruns executeBindings on the main looper
// after a change.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    /** Root view to its binding; stands in for the root view tag of the real runtime. */
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();
    /**
     * Rebinds are posted to the main looper's handler, while the runtime schedules them for the
     * next Choreographer frame.
     */
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    /** Per local field: the Observable or LiveData now watched, and the listener on it. */
    private final Object[] mLocalFieldTargets;
    private final Object[] mLocalFieldListeners;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // This runs even when the root is detached from its window, while the runtime skips
            // the pass and rebinds once the root is attached again.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldTargets = new Object[localFieldCount];
        mLocalFieldListeners = new Object[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    protected void setRootTag(View view) {
        synchronized (sBindings) {
            sBindings.put(view, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        synchronized (sBindings) {
            return view == null ? null : sBindings.get(view);
        }
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** An included binding asks its containing binding to rebind, and is bound in its pass. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        // There is no lifecycle check here: the runtime drops a request while the lifecycle owner
        // is below STARTED and binds when the owner starts, which this stub never hooks.
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        sUiHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding != null) {
            mContainingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        // No OnRebindCallback is asked before executeBindings, so nothing can cancel a pass the
        // way the runtime's rebind callbacks can.
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // The value LiveData hands over on registration is the one being bound right now.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        if (mLocalFieldTargets[localFieldId] == observable) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (observable != null) {
            // The callback holds the binding strongly, so an Observable that is still reachable
            // keeps the binding alive, while the runtime registers weak listeners that don't.
            Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    handleFieldChange(localFieldId, sender, propertyId);
                }
            };
            mLocalFieldTargets[localFieldId] = observable;
            mLocalFieldListeners[localFieldId] = callback;
            observable.addOnPropertyChangedCallback(callback);
        }
        return true;
    }

    protected boolean updateLiveDataRegistration(final int localFieldId, final LiveData<?> liveData) {
        if (mLocalFieldTargets[localFieldId] == liveData) {
            return false;
        }
        unregisterFrom(localFieldId);
        if (liveData != null) {
            Observer<Object> observer = new Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    handleFieldChange(localFieldId, liveData, 0);
                }
            };
            mLocalFieldTargets[localFieldId] = liveData;
            mLocalFieldListeners[localFieldId] = observer;
            observeLiveData(localFieldId);
        }
        return true;
    }

    /** LiveData is only watched while a lifecycle owner is set, as in the real runtime. */
    @SuppressWarnings("unchecked")
    private void observeLiveData(int localFieldId) {
        if (mLifecycleOwner == null) {
            return;
        }
        LiveData<Object> liveData = (LiveData<Object>) mLocalFieldTargets[localFieldId];
        mInLiveDataRegisterObserver = true;
        try {
            liveData.observe(mLifecycleOwner, (Observer<Object>) mLocalFieldListeners[localFieldId]);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    @SuppressWarnings("unchecked")
    private void unregisterFrom(int localFieldId) {
        Object target = mLocalFieldTargets[localFieldId];
        Object listener = mLocalFieldListeners[localFieldId];
        if (target instanceof Observable) {
            ((Observable) target).removeOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) listener);
        } else if (target instanceof LiveData) {
            ((LiveData<Object>) target).removeObserver((Observer<Object>) listener);
        }
        mLocalFieldTargets[localFieldId] = null;
        mLocalFieldListeners[localFieldId] = null;
    }

    @SuppressWarnings("unchecked")
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        for (int i = 0; i < mLocalFieldTargets.length; i++) {
            if (mLocalFieldTargets[i] instanceof LiveData) {
                ((LiveData<Object>) mLocalFieldTargets[i]).removeObserver((Observer<Object>) mLocalFieldListeners[i]);
                observeLiveData(i);
            }
        }
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the processed layout: the root tagged "layout/name_0" is slot 0, a view tagged
     * "binding_N" is slot N, a view whose id is in viewsWithIds gets that slot, and an included
     * layout gets its own binding in the slot the includes table names.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = Integer.parseInt(tag.substring(tag.lastIndexOf('_') + 1));
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (viewsWithIds != null && view.getId() > 0) {
            int idIndex = viewsWithIds.get(view.getId(), -1);
            if (idIndex >= 0 && bindings[idIndex] == null) {
                bindings[idIndex] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        String[] includedNames = includes != null && index >= 0 ? includes.layouts[index] : null;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames);
            if (include >= 0) {
                int slot = includes.indexes[index][include];
                bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The position of the child's layout in includedNames, if its root tag is "layout/name_0". */
    private static int findInclude(View child, String[] includedNames) {
        Object objTag = child.getTag();
        if (!(objTag instanceof String) || !((String) objTag).startsWith("layout/")) {
            return -1;
        }
        String tag = (String) objTag;
        String name = tag.substring("layout/".length(), tag.lastIndexOf('_'));
        for (int i = 0; i < includedNames.length; i++) {
            if (includedNames[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /** For each binding slot: the layouts included under that view and where their bindings go. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
