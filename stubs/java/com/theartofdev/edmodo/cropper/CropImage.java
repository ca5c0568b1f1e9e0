/*
 * Stand-in for Android-Image-Cropper's CropImage (see CropImageView.java). The builder starts the
 * crop screen for a result (request code 203); the result carries the cropped image's uri.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    public static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT);
        // Never null here; the library returns null when data is null.
        return new ActivityResult(uri);
    }

    public static final class ActivityBuilder {
        /**
         * Implicit action here; the library opens its CropImageActivity directly, so this starts
         * only if some activity answers the action.
         */
        private final Intent intent = new Intent("com.theartofdev.edmodo.cropper.CROP");

        ActivityBuilder(Uri source) {
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            intent.putExtra("aspectRatioX", x).putExtra("aspectRatioY", y);
            return this;
        }

        public ActivityBuilder setRequestedSize(int width, int height) {
            intent.putExtra("requestedWidth", width).putExtra("requestedHeight", height);
            return this;
        }

        public ActivityBuilder setCropShape(CropImageView.CropShape shape) {
            intent.putExtra("cropShape", shape.name());
            return this;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            intent.putExtra("guidelines", guidelines.name());
            return this;
        }

        public ActivityBuilder setBackgroundColor(int color) {
            intent.putExtra("backgroundColor", color);
            return this;
        }

        public ActivityBuilder setFixAspectRatio(boolean fixed) {
            intent.putExtra("fixAspectRatio", fixed);
            return this;
        }

        public ActivityBuilder setAutoZoomEnabled(boolean enabled) {
            intent.putExtra("autoZoomEnabled", enabled);
            return this;
        }

        public void start(Context context, Fragment fragment) {
            // The context is ignored here; the library builds its intent from it.
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
