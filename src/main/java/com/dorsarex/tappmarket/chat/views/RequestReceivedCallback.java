/*
 * Row for a money request received from the other side, drawn with the incoming request layout,
 * whose holder also gets the accept and reject listener. It always reports a status, so as the
 * last row it gets the full status header.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class RequestReceivedCallback implements ChatItem {
  private StoredChatMessage message;
  private ChatMember member;

  RequestReceivedCallback(StoredChatMessage message, ChatMember member) {
    this.message = message;
    this.member = member;
  }

  @Override
  public int getViewType() {
    return ChatItem.INCOMING_TRANSFER_REQUEST_VIEW_TYPE;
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
    return this.message.createdAt;
  }

  public String getAmountText() {
    return this.message.getAmount() == null ? null : this.message.getAmount().formatDisplay();
  }

  String getSenderName() {
    return this.member.name;
  }

  /**
   * Gives callers the raw message, which is the type RequestActionListener takes.
   */
  public StoredChatMessage getMessage() {
    return this.message;
  }
}
