/*
 * Patrol screen actions: start a patrol, view the map, and onScanRrCodeClick.
 */
package com.priravan.navigators;

public interface PatrolNavigator {

    void onStartPatrolClick();
    void onViewMapClick();
    void onScanRrCodeClick();
}
