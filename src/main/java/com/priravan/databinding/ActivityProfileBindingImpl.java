/*
 * Keeps a profile screen's text views in step with an observed user object. setUser stores the
 * user, registers it for change callbacks and marks it dirty. onFieldChange turns each reported
 * property change into a bit in mDirtyFlags. executeBindings then takes and clears those bits and
 * rewrites only the text views whose mask matches. After the field's initial value, every read or
 * write of mDirtyFlags is made under the instance lock, and that bit set is the only state the
 * setters, the change callbacks and the binding pass share.
 */
package com.priravan.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.priravan.BR;
import com.priravan.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no bound expression get the fixed slots 6 to 11 in the
        // bindings array, so the constructor can cast them by index. Slots 0 to 5 hold the root
        // layout and the five bound text views.
        sViewsWithIds.put(R.id.imgbtnBack, 6);
        sViewsWithIds.put(R.id.borderLine, 7);
        sViewsWithIds.put(R.id.imgUser, 8);
        sViewsWithIds.put(R.id.txtEmailLabel, 9);
        sViewsWithIds.put(R.id.txtJoinedLabel, 10);
        sViewsWithIds.put(R.id.txtMobileLabel, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root and five bound text views in 0 to 5, plus the six
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. Its only slot, 0, is the user, which
        // setUser registers and onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (com.priravan.customs.PriraVanText) bindings[9]
            , (com.priravan.customs.PriraVanText) bindings[3]
            , (com.priravan.customs.PriraVanText) bindings[10]
            , (com.priravan.customs.PriraVanText) bindings[4]
            , (com.priravan.customs.PriraVanText) bindings[11]
            , (com.priravan.customs.PriraVanText) bindings[5]
            , (com.priravan.customs.PriraVanText) bindings[2]
            , (com.priravan.customs.PriraVanText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtEmailValue.setTag(null);
        this.txtJoinedValue.setTag(null);
        this.txtMobileValue.setTag(null);
        this.txtUserMobile.setTag(null);
        this.txtUserName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass writes every text view even before a
        // user is set; with no user, each view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x40 is part of every view mask in executeBindings,
                // so it alone forces a full rewrite and any older bits add nothing.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than model and user returns false, so the caller can tell the
        // value was not taken; a value of the wrong type fails at the cast.
        if (BR.model == variableId) {
            setModel((com.priravan.viewmodels.ProfileViewModel) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.priravan.models.UserBaseModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.priravan.viewmodels.ProfileViewModel Model) {
        // Only stores the view model: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mModel = Model;
    }

    public void setUser(@Nullable com.priravan.models.UserBaseModel User) {
        // Registers the new user under local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 is in all four view masks, so a new user rewrites every text view, and a
            // null user writes null to each.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.priravan.models.UserBaseModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.priravan.models.UserBaseModel User, int fieldId) {
        // BR._all means the whole object changed and sets the same bit as a new user. A single
        // named property sets only its own bit: a full_name change sets 0x4, which matches only
        // 0x45, so only txtUserName is rewritten. Unknown property ids return false and leave the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        switch (fieldId) {
            case BR.full_name: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.phone_number: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.email: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.created_at_tz: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means a change arriving while views are
            // being written sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String userEmail = null;
        java.lang.String userPhoneNumber = null;
        java.lang.String userFullName = null;
        com.priravan.models.UserBaseModel user = mUser;
        java.lang.String userCreatedAtTz = null;

        // 0x7d is bits 0, 2, 3, 4, 5 and 6. Each inner mask is 0x41 plus one property bit, so a
        // phone_number change (0x8) matches only 0x49, and only the phone number is read.
        if ((dirtyFlags & 0x7dL) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (user != null) {
                    // read user.phone_number
                    userPhoneNumber = user.getPhone_number();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (user != null) {
                    // read user.full_name
                    userFullName = user.getFull_name();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (user != null) {
                    // read user.created_at_tz
                    userCreatedAtTz = user.getCreated_at_tz();
                }
            }
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtEmailValue, userEmail);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtJoinedValue, userCreatedAtTz);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // The phone number is written to two views, txtMobileValue and txtUserMobile.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtMobileValue, userPhoneNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserMobile, userPhoneNumber);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.txtUserName, userFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 2 (0x4L): user.full_name
        flag 3 (0x8L): user.phone_number
        flag 4 (0x10L): user.email
        flag 5 (0x20L): user.created_at_tz
        flag 6 (0x40L): invalidate all
    flag mapping end*/
}
