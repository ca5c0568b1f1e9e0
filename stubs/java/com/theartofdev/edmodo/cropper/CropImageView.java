/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper), which no package registry
 * serves for the support library; only the members that the app calls.
 */
package com.theartofdev.edmodo.cropper;

/**
 * Not a View here.
 */
public class CropImageView {
    public enum CropShape {
        RECTANGLE,
        OVAL
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }
}
