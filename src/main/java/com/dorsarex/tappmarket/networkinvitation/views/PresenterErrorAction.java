/*
 * RxJava error callback for MembersPresenter.loadMembersPage that forwards the Throwable to
 * onError, which calls view.renderError only while a view is attached.
 */
package com.dorsarex.tappmarket.networkinvitation.views;

import rx.functions.Action1;

final class PresenterErrorAction implements Action1<Throwable> {

    private final MembersPresenter presenter;

    private PresenterErrorAction(MembersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(MembersPresenter presenter) {
        return new PresenterErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onError(throwable);
    }
}
