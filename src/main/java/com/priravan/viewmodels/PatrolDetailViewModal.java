/*
 * Holds the patrol detail screen's state. init creates a PatrolDetailItems carrying the API token,
 * getDetail has it load a patrol by id, and getPatrolDetail exposes the resulting LiveData. The
 * start button is forwarded to the PatrolNavigator.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.databinding.ObservableInt;

import com.priravan.models.PatrolDetailItems;
import com.priravan.models.response.PatrolResponseModel;
import com.priravan.navigators.PatrolNavigator;

public class PatrolDetailViewModal extends ViewModel {

    private final PatrolNavigator mPatrolNavigator;
    private ObservableInt loading;
    private PatrolDetailItems detailItems;
    private Context mContext;

    public PatrolDetailViewModal(PatrolNavigator patrolNavigator, Context context) {
        mPatrolNavigator = patrolNavigator;
        mContext = context;
    }

    /**
     * Must run before getDetail or getPatrolDetail, which dereference detailItems directly;
     * loading starts as VISIBLE.
     */
    public void init(String token) {
        detailItems = new PatrolDetailItems();
        detailItems.setApiToken(token);
        loading = new ObservableInt(android.view.View.VISIBLE);
    }

    public void onStartPatrol() {
        mPatrolNavigator.onStartPatrolClick();
    }

    public void getDetail(final int id) {

        detailItems.getDetail(mContext, id);
    }

    public LiveData<PatrolResponseModel> getPatrolDetail() {
        return detailItems.getPatrolDetail();
    }
}
