/*
 * Rx error callback that casts its argument to Throwable and passes it to the fragment's
 * onEmailSaveError together with the message fixed when create built this instance.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action1;

final class ErrorReportAction implements Action1 {
  private final MainUserProfileFragment fragment;
  private final String message;

  private ErrorReportAction(final MainUserProfileFragment fragment, final String message) {
    this.fragment = fragment;
    this.message = message;
  }

  public static Action1 create(final MainUserProfileFragment fragment, final String message) {
    return new ErrorReportAction(fragment, message);
  }

  @Override
  public void call(final Object arg) {
    fragment.onEmailSaveError(message, (Throwable) arg);
  }
}
