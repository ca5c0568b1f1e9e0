/*
 * Row for money the other side sent to the local user, drawn with the incoming send layout. It
 * always shows its timestamp and always has a status, so as the last row it gets the full status
 * header. Accessors expose the amount text, the member's name and the message.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class SendReceivedCallback implements ChatItem {
  private StoredChatMessage message;
  private ChatMember member;

  SendReceivedCallback(StoredChatMessage message, ChatMember member) {
    this.message = message;
    this.member = member;

  }

  @Override
  public int getViewType() {
    return ChatItem.SEND_MONEY_INCOMING_VIEW_TYPE;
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
