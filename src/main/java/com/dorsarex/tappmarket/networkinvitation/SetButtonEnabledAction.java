/*
 * Receives each Boolean from the name-field stream set up in bindNameField and passes it to
 * updateButtonState, which enables the action button on true and disables it on false.
 */
package com.dorsarex.tappmarket.networkinvitation;

import rx.functions.Action1;

final class SetButtonEnabledAction implements Action1 {

    private final CreateEditNetworkPresenter presenter;

    private SetButtonEnabledAction(CreateEditNetworkPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CreateEditNetworkPresenter presenter) {
        return new SetButtonEnabledAction(presenter);
    }

    @Override
    public void call(Object x) {
        presenter.updateButtonState((Boolean) x);
    }
}
