/*
 * Login screen actions: home, forgot password, password visibility, and QR login.
 */
package com.priravan.navigators;

public interface LoginNavigator {
    void openHomePage();
    void openForgotPassword();
    void onShowHideClick(boolean check);
    void openQrCode();
}
