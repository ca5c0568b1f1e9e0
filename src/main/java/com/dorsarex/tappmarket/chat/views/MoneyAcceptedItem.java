/*
 * Row for a money request acceptance sent by the other side. It sits on the received side, shows
 * its timestamp, and exposes the member's name and the formatted amount.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

public class MoneyAcceptedItem implements ChatItem {
  private StoredChatMessage message;
  private ChatMember member;

  MoneyAcceptedItem(StoredChatMessage message, ChatMember member) {
    this.message = message;
    this.member = member;

  }

  @Override
  public int getViewType() {
    return ChatItem.INCOMING_ACCEPTANCE_VIEW_TYPE;
  }

  @Override
  public boolean isSent() {
    return false;
  }

  /**
   * While the message is "pending", no status header follows this row, even when it is last.
   */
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
    return message.createdAt;
  }

  public String getSenderName() {
    return this.member.name;
  }

  /**
   * Null when the message carries no amount; otherwise the amount in its display format.
   */
  public String getAmountText() {
    return this.message.getAmount() == null ? null : this.message.getAmount().formatDisplay();
  }
}
