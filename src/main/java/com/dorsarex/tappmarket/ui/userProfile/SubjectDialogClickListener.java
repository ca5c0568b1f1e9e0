/*
 * Dialog click handler tied to one fragment and one PublishSubject; each click passes the subject,
 * the dialog and the button index to that fragment's instance method onRetryCancelled, whereas
 * SubjectClickListener routes to a static method instead.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.DialogInterface;

import rx.subjects.PublishSubject;

final class SubjectDialogClickListener implements DialogInterface.OnClickListener {
  private final MainUserProfileFragment fragment;
  private final PublishSubject subject;

  private SubjectDialogClickListener(MainUserProfileFragment fragment, final PublishSubject subject) {
    this.fragment = fragment;
    this.subject = subject;
  }

  public static DialogInterface.OnClickListener create(MainUserProfileFragment fragment, final PublishSubject subject) {
    return new SubjectDialogClickListener(fragment, subject);
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    fragment.onRetryCancelled(subject, dialog, which);
  }
}
