/*
 * Receives the image Uri chosen through ImageChooserController and starts the upload by passing it
 * to the fragment's uploadImage; the listener keeps only the fragment reference it was created
 * with.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.net.Uri;

import com.dorsarex.tappmarket.views.ImageChooserController;

final class ProfileImageListener implements ImageChooserController.OnImageUriListener {
  private final MainUserProfileFragment fragment;

  private ProfileImageListener(final MainUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static ImageChooserController.OnImageUriListener create(
      final MainUserProfileFragment fragment) {
    return new ProfileImageListener(fragment);
  }

  @Override
  public void onImageUri(final Uri uri) {
    fragment.uploadImage(uri);
  }
}
