/*
 * A callback contract that reports three states: verified, skip and call-skip.
 */
package com.priravan.utils;

public interface VerifyListener {
    boolean isVerified();
    boolean isSkip();

    boolean isCallSkip();
}
