/*
 * showCopyMenu creates one of these for each copy dialog. The click goes to
 * ChatActivity.onCopyChoice, which copies the text whichever index was clicked.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

/**
 * Carries the message text into the dialog callback, so the copy choice knows which text it
 * acts on.
 */
final class ChatCopyClickListener implements DialogInterface.OnClickListener {
  private final ChatActivity activity;

  /**
   * Holds the text to copy, not a message object.
   */
  private final String message;

  private ChatCopyClickListener(ChatActivity activity, String message) {
    this.activity = activity;
    this.message = message;
  }

  public static DialogInterface.OnClickListener create(ChatActivity activity, String message) {
    return new ChatCopyClickListener(activity, message);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog and index are passed on unchanged. The activity decides what they mean.
    activity.onCopyChoice(message, dialog, which);
  }
}
