/*
 * Stateless singleton, created once in a static initializer, that passes each dialog click and its
 * button index to the static ChatActivity.onDismissClicked.
 */
package com.dorsarex.tappmarket.chat;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {
  private static final DismissClickListener INSTANCE;
  static  {
    INSTANCE = new DismissClickListener();
  }

  private DismissClickListener() {}

  public static DialogInterface.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    ChatActivity.onDismissClicked(dialog, which);
  }
}
