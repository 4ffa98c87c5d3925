/*
 * Holds one patrol entry as the server reports it and exposes each value to Android data binding.
 * Every getter is @Bindable, and every setter stores the value and then calls
 * notifyPropertyChanged with the matching BR id, so views bound to that property read it again.
 * The snake_case field names match response keys in ApiConstants.ResponseTag such as
 * completion_status, total_completion and total_checkpoint. Because it is Serializable, a whole
 * instance can be put into a Bundle or Intent extra.
 */
package com.priravan.models.response;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.priravan.BR;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument one leaves every String null and every
 * int 0 until a setter runs.
 */
public class PatrolResponseModel extends BaseObservable implements Serializable {

    private String created_at_tz;
    private String content;
    private String created_tz;
    /**
     * id and subject_id are ints while site_id is a String, and ApiService takes site ids as int,
     * so a caller passing this site_id on must convert it.
     */
    private int id;
    private String site_id;
    private int subject_id;
    /**
     * status is free text, while completion_status and process_status are separate ints; this
     * class does not link them or decode their values.
     */
    private String status;
    private String subject_type;
    private String subject_name;
    private int completion_status;
    private int process_status;
    private String ticket_title;
    /**
     * total_completion and total_checkpoint are two independent counts; nothing here derives a
     * ratio from them or checks one against the other.
     */
    private int total_completion;
    private int total_checkpoint;

    @Bindable
    public int getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(int subject_id) {
        this.subject_id = subject_id;
        // The notification fires even when the new value equals the old one, so setting the same
        // value again still makes bound views rebind.
        notifyPropertyChanged(BR.subject_id);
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
    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
        notifyPropertyChanged(BR.site_id);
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
    public String getCreated_at_tz() {
        return created_at_tz;
    }

    public void setCreated_at_tz(String created_at_tz) {
        this.created_at_tz = created_at_tz;
        notifyPropertyChanged(BR.created_at_tz);
    }

    @Bindable
    public String getContent() {
        return content;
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
     * Returns only subject_name, so any code that turns this model into text shows the subject
     * name; it returns null when the name was never set.
     */
    @Override
    public String toString() {
        return subject_name;
    }

    @Bindable
    public int getTotal_completion() {
        return total_completion;
    }

    public void setTotal_completion(int total_completion) {
        this.total_completion = total_completion;
        notifyPropertyChanged(BR.total_completion);
    }

    @Bindable
    public int getTotal_checkpoint() {
        return total_checkpoint;
    }

    public void setTotal_checkpoint(int total_checkpoint) {
        this.total_checkpoint = total_checkpoint;
        notifyPropertyChanged(BR.total_checkpoint);
    }

    @Bindable
    public int getProcess_status() {
        return process_status;
    }

    public void setProcess_status(int process_status) {
        this.process_status = process_status;
        notifyPropertyChanged(BR.process_status);
    }

    @Bindable
    public String getTicket_title() {
        return ticket_title;
    }

    public void setTicket_title(String ticket_title) {
        this.ticket_title = ticket_title;
        notifyPropertyChanged(BR.ticket_title);
    }

    @Bindable
    public int getCompletion_status() {
        return completion_status;
    }

    public void setCompletion_status(int completion_status) {
        this.completion_status = completion_status;
        notifyPropertyChanged(BR.completion_status);
    }


}
