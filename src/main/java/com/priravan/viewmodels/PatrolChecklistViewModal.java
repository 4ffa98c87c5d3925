/*
 * Holds the patrol checklist screen's state. init creates a CheckListDetailItems carrying the API
 * token, getDetail asks it to load a checklist by id, and getCheckListDetail exposes its LiveData.
 * The map and QR-scan buttons are forwarded to the PatrolNavigator.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableInt;

import com.priravan.models.CheckListDetailItems;
import com.priravan.models.response.CheckListResponseModel;
import com.priravan.navigators.PatrolNavigator;

public class PatrolChecklistViewModal extends ViewModel {

    private final PatrolNavigator mPatrolNavigator;
    private ObservableInt loading;
    private CheckListDetailItems detailItems;
    private Context mContext;

    public PatrolChecklistViewModal(PatrolNavigator patrolNavigator, Context context) {
        mPatrolNavigator = patrolNavigator;
        mContext = context;
    }

    /**
     * Must run before getDetail or getCheckListDetail, which use detailItems without a null check.
     * Each call replaces detailItems, and loading starts as VISIBLE.
     */
    public void init(String token) {
        detailItems = new CheckListDetailItems();
        detailItems.setApiToken(token);
        loading = new ObservableInt(android.view.View.VISIBLE);
    }

    public void onViewMap() {
        mPatrolNavigator.onViewMapClick();
    }

    public void onScanQrCode() {
        mPatrolNavigator.onScanRrCodeClick();
    }

    public void getDetail(final int id) {

        detailItems.getDetail(mContext,id);
    }

    public LiveData<CheckListResponseModel> getCheckListDetail() {
        return detailItems.getChecklistDetail();
    }
}
