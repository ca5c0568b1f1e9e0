/*
 * handleMessageAction creates one of these for each failed message that has text. The click passes
 * the captured message and the clicked index to onCopyResendDeleteChoice, which maps 0, 1 and 2 to
 * copy, resend and delete.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

/**
 * Same pattern again; the click routes to the copy, resend or delete choice for the captured message.
 */
final class ChatCopyResendDeleteClickListener implements DialogInterface.OnClickListener {
  private final ChatActivity activity;

  /**
   * The failed message the dialog was opened for, held until the click.
   */
  private final StoredChatMessage option;

  private ChatCopyResendDeleteClickListener(ChatActivity activity, StoredChatMessage option) {
    this.activity = activity;
    this.option = option;
  }

  public static DialogInterface.OnClickListener create(ChatActivity activity,
      StoredChatMessage option) {
    return new ChatCopyResendDeleteClickListener(activity, option);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and index go through unchanged. Index values outside 0 to 2 do nothing in the
    // activity.
    activity.onCopyResendDeleteChoice(option, dialog, which);
  }
}
