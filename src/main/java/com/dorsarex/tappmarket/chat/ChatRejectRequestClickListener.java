/*
 * Binds an activity and one stored message, so a dialog button click reaches the activity's
 * onRejectConfirmed with that message, the dialog and the pressed button index.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

/**
 * Same pattern as ChatResendDeleteClickListener, but the click routes to the reject confirmation for the
 * captured message.
 */
final class ChatRejectRequestClickListener implements DialogInterface.OnClickListener {
  private final ChatActivity activity;

  /**
   * This is the message the dialog was opened for. It is fixed at creation and not looked up again
   * when the button is clicked.
   */
  private final StoredChatMessage option;

  private ChatRejectRequestClickListener(ChatActivity activity, StoredChatMessage option) {
    this.activity = activity;
    this.option = option;
  }

  public static DialogInterface.OnClickListener create(ChatActivity activity,
      StoredChatMessage option) {
    return new ChatRejectRequestClickListener(activity, option);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onRejectConfirmed(option, dialog, which);
  }
}
