/*
 * Profile model for data binding, filled by Gson through its private fields. Each @Bindable getter
 * exposes one field to layouts. With no setters, values change only by parsing a new instance, so
 * this class never fires notifyPropertyChanged.
 */
package com.priravan.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * The signed-in user's profile, parsed by Gson from data.user of get-profile.
 */
public class UserBaseModel extends BaseObservable {
    private String full_name;
    private String email;
    private String phone_number;
    private String created_at_tz;

    @Bindable
    public String getFull_name() {
        return full_name;
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    @Bindable
    public String getPhone_number() {
        return phone_number;
    }

    @Bindable
    public String getCreated_at_tz() {
        return created_at_tz;
    }
}
