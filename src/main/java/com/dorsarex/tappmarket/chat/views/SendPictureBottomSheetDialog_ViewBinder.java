/*
 * Supplies SendPictureBottomSheetDialog with a SendPictureBottomSheetDialogBinding, which is
 * returned as the Unbinder.
 */
package com.dorsarex.tappmarket.chat.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SendPictureBottomSheetDialog_ViewBinder implements ViewBinder<SendPictureBottomSheetDialog> {
    @Override
    public Unbinder bind(Finder finder, SendPictureBottomSheetDialog target, Object source) {
        // A fresh binding is returned per call, and the caller owns the job of unbinding it.
        return new SendPictureBottomSheetDialogBinding<>(target, finder, source);
    }
}
