/*
 * Rx Action1 that casts each received value to Member and hands it to the presenter's showMember,
 * which drops it when no view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation;

import com.dorsarex.tappmarket.networkinvitation.models.Member;

import rx.functions.Action1;

final class PresenterMemberAction implements Action1 {
  private final InvitationPresenter presenter;

  private PresenterMemberAction(InvitationPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(InvitationPresenter presenter) {
    return new PresenterMemberAction(presenter);
  }

  @Override
  public void call(Object value) {
    presenter.showMember((Member) value);
  }
}
