/*
 * Supplies ChatViewHolderTransferBase instances with a ChatViewHolderTransferBaseBinding, which is
 * returned as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatViewHolderTransferBase_ViewBinder implements ViewBinder<ChatViewHolderTransferBase> {
    @Override
    public Unbinder bind(Finder finder, ChatViewHolderTransferBase target, Object source) {
        // A new binding is created on every call, so each bind needs its own unbind.
        return new ChatViewHolderTransferBaseBinding<>(target, finder, source);
    }
}
