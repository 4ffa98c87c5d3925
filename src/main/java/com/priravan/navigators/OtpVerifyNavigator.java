/*
 * One callback through which OTP verification asks its host to open home.
 */
package com.priravan.navigators;

public interface OtpVerifyNavigator {
    void openHome();
}
