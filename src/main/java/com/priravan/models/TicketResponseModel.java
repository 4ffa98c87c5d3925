/*
 * Holds one ticket in summary form (id, owner ids, subject, content, times, status and last
 * action) as a data-binding observable. Bindable getters feed bound views, and the setters that
 * call notifyPropertyChanged refresh those views when app code changes a value. Compared with
 * TicketDetailModel, it adds subject_type and carries no lists.
 */
package com.priravan.models;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.Html;

import com.priravan.BR;

import java.io.Serializable;

public class TicketResponseModel extends BaseObservable implements Serializable {
    /**
     * The four ids are ints here, while TicketDetailModel keeps all but id as strings, so the same
     * key has a different type in each model.
     */
    private int id;
    private int site_id;
    private int user_id;
    private int subject_id;
    private String content;
    private String subject_name;
    private String created_at_tz;
    private String created_tz;
    /**
     * status, last_action and both times are strings kept as received, with no parsing or checks.
     */
    private String status;
    private String last_action;
    private String last_action_time;
    /**
     * subject_type exists only in this model, not in TicketDetailModel.
     */
    private String subject_type;


    @Bindable
    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        // Notifies BR.subject_id, the same generated id that TicketDetailModel uses, since BR
        // holds one id per property name across the module.
        this.subject_id = subject_id;
        notifyPropertyChanged(BR.subject_id);
    }

    @Bindable
    public String getLast_action_time() {
        return last_action_time;
    }

    public void setLast_action_time(String last_action_time) {
        this.last_action_time = last_action_time;
        notifyPropertyChanged(BR.last_action_time);
    }


    @Bindable
    public String getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(String subject_type) {
        this.subject_type = subject_type;
        notifyPropertyChanged(BR.subject_type);
    }

    @Bindable
    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    @Bindable
    public int getSite_id() {
        return site_id;
    }

    public void setSite_id(int site_id) {
        this.site_id = site_id;
    }

    @Bindable
    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
        notifyPropertyChanged(BR.subject_name);
    }

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getLast_action() {
        return last_action;
    }

    public void setLast_action(String last_action) {
        this.last_action = last_action;
        notifyPropertyChanged(BR.last_action);
    }

    @Bindable
    public String getCreated_at_tz() {
        return created_at_tz;
    }

    public void setCreated_at_tz(String created_at_tz) {
        this.created_at_tz = created_at_tz;
        notifyPropertyChanged(BR.created_at_tz);
    }

    /**
     * Strips markup on every read; for example "<b>Leak</b>" becomes "Leak", and no content reads
     * "". setContent stores the raw HTML.
     */
    @Bindable
    public String getContent() {
        return String.valueOf(Html.fromHtml(content == null ? "" : content));
    }

    public void setContent(String content) {
        this.content = content;
        notifyPropertyChanged(BR.content);
    }

    @Bindable
    public String getCreated_tz() {
        return created_tz;
    }

    public void setCreated_tz(String created_tz) {
        this.created_tz = created_tz;
        notifyPropertyChanged(BR.created_tz);
    }

    @Bindable
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    /**
     * Prints as subject_name, which is null when it was never set.
     */
    @Override
    public String toString() {
        return subject_name;
    }
}
