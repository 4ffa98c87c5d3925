/*
 * Patrol issue screen actions: submit with an additional note, camera click, gallery click.
 */
package com.priravan.navigators;

public interface PatrolIssueNavigator {
    void onSubmitClick(String additionalNote);

    void onCameraClick();

    void onGalleryClick();
}
