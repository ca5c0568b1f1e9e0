/*
 * Dialog click handler tied to one PublishSubject; each click forwards that subject, the dialog
 * and the button index to the static MainUserProfileFragment.onSubjectDialogClick, keeping no
 * other state.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import android.content.DialogInterface;

import rx.subjects.PublishSubject;

final class SubjectClickListener implements DialogInterface.OnClickListener {
  private final PublishSubject subject;

  private SubjectClickListener(final PublishSubject subject) {
    this.subject = subject;
  }

  public static DialogInterface.OnClickListener create(final PublishSubject subject) {
    return new SubjectClickListener(subject);
  }

  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    MainUserProfileFragment.onSubjectDialogClick(subject, dialog, which);
  }
}
