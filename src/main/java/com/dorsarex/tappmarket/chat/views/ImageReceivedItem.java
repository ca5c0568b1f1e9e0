/*
 * Wraps a picture message from the other side as an incoming image row. It always shows its
 * timestamp and always counts as having a status, so as the last row it gets the full status
 * header.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

class ImageReceivedItem implements ChatItem {
  private StoredChatMessage message;

  ImageReceivedItem(StoredChatMessage message) {
    this.message = message;

  }

  @Override
  public int getViewType() {
    return ChatItem.IMAGE_INCOMING_VIEW_TYPE;
  }

  @Override
  public boolean isSent() {
    return false;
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
