/*
 * Wraps an own picture message as an outgoing image row. It always shows its timestamp and always
 * has a status, so as the last row it receives the short status header.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

class ImageSentItem implements ChatItem {
  private StoredChatMessage message;

  ImageSentItem(StoredChatMessage message) {
    this.message = message;

  }

  @Override
  public int getViewType() {
    return ChatItem.IMAGE_OUTGOING_VIEW_TYPE;
  }

  @Override
  public boolean isSent() {
    return true;
  }

  @Override
  public boolean hasStatus() {
    return true;
  }

  @Override
  public boolean showsTimestamp() {
    return true;
  }

  @Override
  public long getTimestamp() {
    return message.createdAt;
  }

  public StoredChatMessage getMessage() {
    return this.message;
  }
}
