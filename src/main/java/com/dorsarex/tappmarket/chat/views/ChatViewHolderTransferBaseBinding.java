/*
 * Binds the views shared by money transfer rows onto the holder: the message text, the confirm and
 * reject buttons, the container around those actions, and the amount text. Every lookup is
 * required, so the layout needs all five ids or construction fails.
 */
package com.dorsarex.tappmarket.chat.views;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dorsarex.tappmarket.R;

public class ChatViewHolderTransferBaseBinding<T extends ChatViewHolderTransferBase> implements Unbinder {
  protected T target;

  public ChatViewHolderTransferBaseBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.messageTextView = finder.findRequiredViewAsType(source, R.id.message_textview, "field 'messageTextView'", TextView.class);
    target.chatActionTransferConfirm = finder.findRequiredViewAsType(source, R.id.chat_action_transfer_confirm, "field 'chatActionTransferConfirm'", AppCompatButton.class);
    target.chatActionTransferReject = finder.findRequiredViewAsType(source, R.id.chat_action_transfer_reject, "field 'chatActionTransferReject'", AppCompatButton.class);
    // Fetched as a plain View, with no type check, unlike the typed lookups around it.
    target.moneyTransferActionsContainer = finder.findRequiredView(source, R.id.chat_money_request_actions_container, "field 'moneyTransferActionsContainer'");
    target.amount = finder.findRequiredViewAsType(source, R.id.chat_money_transfer_amount, "field 'amount'", TextView.class);
  }

  /**
   * Fields are cleared in the same order they were set. The target is released last, so a repeat
   * unbind fails at the null check.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageTextView = null;
    target.chatActionTransferConfirm = null;
    target.chatActionTransferReject = null;
    target.moneyTransferActionsContainer = null;
    target.amount = null;

    this.target = null;
  }
}
