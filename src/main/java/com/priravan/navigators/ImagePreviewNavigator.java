/*
 * One callback, onClose, through which an image preview asks its host to close.
 */
package com.priravan.navigators;

public interface ImagePreviewNavigator {
    void onClose();
}
