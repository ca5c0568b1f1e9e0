/*
 * Receives each emission of the user repository's user stream on the main thread and passes it to
 * onUserLoaded, which asks an attached view to re-attach the presenter.
 */
package com.dorsarex.tappmarket.ui.sells.prepaid;

import com.dorsarex.tappmarket.models.user.User;

import rx.functions.Action1;

final class UserLoadedAction implements Action1 {

  private final PrepaidSellPresenter presenter;

  private UserLoadedAction(final PrepaidSellPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(final PrepaidSellPresenter presenter) {
    return new UserLoadedAction(
        presenter
    );
  }

  @Override
  public void call(final Object user) {
    this.presenter.onUserLoaded(
        (User) user
    );
  }

}
