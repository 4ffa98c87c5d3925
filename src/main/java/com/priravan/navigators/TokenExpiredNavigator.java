/*
 * Token-expired prompt actions: go to login or close the prompt.
 */
package com.priravan.navigators;

public interface TokenExpiredNavigator {
    void onLoginClicked();
    void onCloseClick();
}
