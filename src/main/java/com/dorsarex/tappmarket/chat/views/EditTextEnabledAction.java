/*
 * Rx Action1 that passes each emitted enabled flag to ChatEditTextView.onEnabledChanged together
 * with the view it was created for.
 */
package com.dorsarex.tappmarket.chat.views;

import rx.functions.Action1;

final class EditTextEnabledAction implements Action1<Boolean> {
    private final ChatEditTextView view;

    /**
     * Private, so instances come only from create, one per call bound to the given view.
     */
    private EditTextEnabledAction(ChatEditTextView view) {
        this.view = view;
    }

    public static Action1<Boolean> create(ChatEditTextView view) {
        return new EditTextEnabledAction(view);
    }

    @Override
    public void call(Boolean enabled) {
        ChatEditTextView.onEnabledChanged(this.view, enabled);
    }
}
