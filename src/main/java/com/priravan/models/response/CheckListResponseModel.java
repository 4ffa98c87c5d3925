package com.priravan.models.response;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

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
        notifyPropertyChanged(27);
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(3);
    }

    @Bindable
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyPropertyChanged(40);
    }

    @Bindable
    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
        notifyPropertyChanged(46);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(10);
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(13);
    }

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
