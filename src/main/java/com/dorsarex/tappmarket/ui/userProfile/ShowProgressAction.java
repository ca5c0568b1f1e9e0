/*
 * Action0 run from doOnSubscribe at the start of the Google token exchange. It calls the
 * presenter's notifyProgress, which dismisses the view's progress dialog.
 */
package com.dorsarex.tappmarket.ui.userProfile;

import rx.functions.Action0;

final class ShowProgressAction implements Action0 {
  private final LoginPresenterImpl presenter;

  private ShowProgressAction(LoginPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(LoginPresenterImpl presenter) {
    return new ShowProgressAction(presenter);
  }

  @Override
  public void call() {
    presenter.notifyProgress();
  }
}
