/*
 * Connects ButterKnife to the message screen: bind builds a new binding object on each call from
 * the finder and source, and that object, returned as the Unbinder, later releases the views.
 */
package com.dorsarex.tappmarket.networkinvitation.transfer;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Hands binding of the message field and the done button to TransferMessageInputBinding.
 */
public final class TransferMessageInputActivity_ViewBinder implements ViewBinder<TransferMessageInputActivity> {
  @Override
  public Unbinder bind(Finder finder, TransferMessageInputActivity target, Object source) {
    return new TransferMessageInputBinding<>(target, finder, source);
  }
}
