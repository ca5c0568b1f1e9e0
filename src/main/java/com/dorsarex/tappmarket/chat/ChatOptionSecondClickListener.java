package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

import com.dorsarex.tappmarket.chat.store.ChatMessage2;

/**
 * Same pattern as ChatOptionClickListener, but the click routes to the reject confirmation for the
 * captured message.
 */
final class ChatOptionSecondClickListener implements DialogInterface.OnClickListener {
  private final ChatActivity activity;

  private final ChatMessage2 option;

  private ChatOptionSecondClickListener(ChatActivity activity, ChatMessage2 option) {
    this.activity = activity;
    this.option = option;
  }

  public static DialogInterface.OnClickListener create(ChatActivity activity,
      ChatMessage2 option) {
    return new ChatOptionSecondClickListener(activity, option);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    activity.onRejectConfirmed(option, dialog, which);
  }
}
