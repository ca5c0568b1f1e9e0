/*
 * Error handler for a business-name save. It keeps the name given at creation, so when the
 * Observable fails, the fragment's onBusinessNameSaveError receives both that name and the cast
 * Throwable.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action1;

final class BusinessNameErrorAction implements Action1 {
  private final BusinessDetailsFragment fragment;
  private final String name;

  private BusinessNameErrorAction(BusinessDetailsFragment fragment, String name) {
    this.fragment = fragment;
    this.name = name;
  }

  public static Action1 create(BusinessDetailsFragment fragment, String name) {
    return new BusinessNameErrorAction(fragment, name);
  }

  @Override
  public void call(Object error) {
    fragment.onBusinessNameSaveError(name, (Throwable) error);
  }
}
