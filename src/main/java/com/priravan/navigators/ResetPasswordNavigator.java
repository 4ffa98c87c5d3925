/*
 * One callback through which the reset-password flow returns to login.
 */
package com.priravan.navigators;

public interface ResetPasswordNavigator {
    void openLogin();
}
