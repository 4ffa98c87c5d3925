/*
 * One callback for leaving the forgot-password flow and opening login.
 */
package com.priravan.navigators;

public interface ForgotPasswordNavigator {
    void openLogin();
}
