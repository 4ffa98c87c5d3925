/*
 * Forwards the token-expired screen's close and login clicks to a TokenExpiredNavigator.
 * setNavigator must run first, because both handlers call the navigator directly.
 */
package com.priravan.viewmodels;

import android.arch.lifecycle.ViewModel;

import com.priravan.navigators.TokenExpiredNavigator;

public class TokenExpiredViewModel extends ViewModel {

    private TokenExpiredNavigator mNavigator;

    public void setNavigator(TokenExpiredNavigator navigator) {
        this.mNavigator = navigator;
    }

    public void onCloseClick(){
        mNavigator.onCloseClick();
    }

    public void onLoginClicked(){
        mNavigator.onLoginClicked();
    }
}
