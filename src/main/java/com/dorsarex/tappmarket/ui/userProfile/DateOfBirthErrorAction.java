/*
 * Error handler for a date-of-birth save. It keeps the Date given at creation and, on failure,
 * passes it with the cast Throwable to the fragment's onDateOfBirthSaveError.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import java.util.Date;

import rx.functions.Action1;

final class DateOfBirthErrorAction implements Action1 {
  private final BusinessDetailsFragment fragment;
  private final Date date;

  private DateOfBirthErrorAction(BusinessDetailsFragment fragment, Date date) {
    this.fragment = fragment;
    this.date = date;
  }

  public static Action1 create(BusinessDetailsFragment fragment, Date date) {
    return new DateOfBirthErrorAction(fragment, date);
  }

  @Override
  public void call(Object error) {
    fragment.onDateOfBirthSaveError(date, (Throwable) error);
  }
}
