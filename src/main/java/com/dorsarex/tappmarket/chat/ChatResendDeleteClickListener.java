/*
 * Lets a dialog built by ChatActivity report the pressed button without the activity keeping the
 * selected message in a field. The listener holds the message and forwards it, with the dialog and
 * index, to onResendDeleteChoice.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

/**
 * Binds one StoredChatMessage to a dialog button; on click it hands that message to the resend or
 * delete choice.
 */
final class ChatResendDeleteClickListener implements DialogInterface.OnClickListener {
  private final ChatActivity activity;

  private final StoredChatMessage option;

  private ChatResendDeleteClickListener(ChatActivity activity, StoredChatMessage option) {
    this.activity = activity;
    this.option = option;
  }

  /**
   * The constructor is private, so this factory is the only way to build one.
   */
  public static DialogInterface.OnClickListener create(ChatActivity activity, StoredChatMessage option) {
    return new ChatResendDeleteClickListener(activity, option);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onResendDeleteChoice(option, dialog, which);
  }
}
