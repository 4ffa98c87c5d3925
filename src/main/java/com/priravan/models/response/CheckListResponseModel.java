/*
 * Data-binding model of one patrol checkpoint. Gson fills the private fields from the JSON keys of
 * the same names, and Serializable lets a checkpoint travel in an Intent or Bundle. Each setter
 * stores its value first and then fires notifyPropertyChanged with the matching BR id, so bound
 * views refresh with the new value. latitude, longitude and created_at_tz have getters only and
 * change only through parsing.
 */
package com.priravan.models.response;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.priravan.BR;

import java.io.Serializable;

/**
 * One checkpoint of a patrol, parsed by Gson from data.chcklist of get-next-checklist.
 */
public class CheckListResponseModel extends BaseObservable implements Serializable {

    private int id;
    private String title;
    private String address;
    private String note;
    private String question;
    private String city;
    private String country;
    private String latitude;
    private String longitude;
    private String created_at_tz;

    @Bindable
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
        // Fired after the assignment, so bound views that refresh read the new id.
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(BR.address);
    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(BR.note);
    }

    @Bindable
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
        notifyPropertyChanged(BR.question);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(BR.country);
    }

    /**
     * Coordinates are held as strings; any conversion to numbers is left to the code that reads
     * them.
     */
    @Bindable
    public String getLatitude() {
        return latitude;
    }

    @Bindable
    public String getLongitude() {
        return longitude;
    }

    @Bindable
    public String getCreated_at_tz() {
        return created_at_tz;
    }
}
