/*
 * Row for a money request the local user sent, drawn with the outgoing request layout. It shows
 * its timestamp and the formatted amount, and it counts as having a status only after the message
 * leaves "pending".
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class RequestSentCallback implements ChatItem {
  private StoredChatMessage message;
  private ChatMember member;

  RequestSentCallback(StoredChatMessage message, ChatMember member) {
    this.message = message;
    this.member = member;
  }

  @Override
  public int getViewType() {
    return ChatItem.OUTGOING_TRANSFER_REQUEST_VIEW_TYPE;
  }

  @Override
  public boolean isSent() {
    return true;
  }

  @Override
  public boolean hasStatus() {
    return !this.message.status.equals("pending");
  }

  @Override
  public boolean showsTimestamp() {
    return true;
  }

  @Override
  public long getTimestamp() {
    return this.message.createdAt;
  }

  /**
   * Returns null when the message has no amount, instead of calling formatDisplay on a missing
   * value.
   */
  String getAmountText() {
    return this.message.getAmount() == null ? null : this.message.getAmount().formatDisplay();
  }

  String getSenderName() {
    return this.member.name;
  }

  public StoredChatMessage getMessage() {
    return this.message;
  }
}
