// Stand-in for ImagePicker of the MediaPicker library (net.alhazmy13.mediapicker), which no
// registry serves. Written from PatrollingIssueActivity's calls: the Builder chain and the
// Mode, ComperesLevel, Directory and Extension constants it passes.
//
// The camera and the gallery are devices: build() starts the device's camera
// (MediaStore.ACTION_IMAGE_CAPTURE) or gallery (Intent.ACTION_GET_CONTENT, image/*) with
// startActivityForResult and request code IMAGE_PICKER_REQUEST_CODE (42141). The device answers
// the activity directly, so the result Intent must carry the picked image's file path(s) as a
// String ArrayList extra named EXTRA_IMAGE_PATH ("EXTRA_IMAGE_PATH"), with RESULT_OK.
// Compression level, directory, extension and debugging mode are accepted and not applied.
package net.alhazmy13.mediapicker.Image;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public class ImagePicker {
    public static final int IMAGE_PICKER_REQUEST_CODE = 42141;
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    public enum Mode {
        CAMERA,
        GALLERY
    }

    public enum ComperesLevel {
        MEDIUM
    }

    public enum Directory {
        DEFAULT
    }

    public enum Extension {
        PNG
    }

    public static class Builder {
        private final Activity activity;
        private Mode mode = Mode.CAMERA;
        private boolean allowMultipleImages;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder mode(Mode mode) {
            this.mode = mode;
            return this;
        }

        public Builder compressLevel(ComperesLevel compressLevel) {
            return this;
        }

        public Builder directory(Directory directory) {
            return this;
        }

        public Builder extension(Extension extension) {
            return this;
        }

        public Builder allowMultipleImages(boolean allowMultipleImages) {
            this.allowMultipleImages = allowMultipleImages;
            return this;
        }

        public Builder enableDebuggingMode(boolean debug) {
            return this;
        }

        public void build() {
            Intent intent;
            if (mode == Mode.CAMERA) {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultipleImages);
            }
            activity.startActivityForResult(intent, IMAGE_PICKER_REQUEST_CODE);
        }
    }
}
