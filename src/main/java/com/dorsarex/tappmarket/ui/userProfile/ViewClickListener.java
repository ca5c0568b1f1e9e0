/*
 * View click handler that passes the clicked View to the fragment's onNameClicked, holding only
 * the fragment given to create.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
  private final MainUserProfileFragment fragment;

  private ViewClickListener(MainUserProfileFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(MainUserProfileFragment fragment) {
    return new ViewClickListener(fragment);
  }

  @Override
  public void onClick(final View v) {
    fragment.onNameClicked(v);
  }
}
