/*
 * Chat row for an acceptance of a money request made by the local user. It sits on the sent side,
 * always shows its timestamp, and reads the member's name and the amount from the wrapped message.
 */
package com.dorsarex.tappmarket.chat.views;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;

class AcceptMoneyRequestSentItem implements ChatItem {
  private ChatMember member;
  private StoredChatMessage message;

  AcceptMoneyRequestSentItem(StoredChatMessage message, ChatMember member) {
    this.message = message;
    this.member = member;

  }

  @Override
  public int getViewType() {
    return ChatItem.OUTGOING_ACCEPTANCE_VIEW_TYPE;
  }

  @Override
  public boolean isSent() {
    return true;
  }

  @Override
  public boolean hasStatus() {
    // Feeds ChatAdapter.addStatusItem. While the message is "pending", the last row gets no status
    // header.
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

  public String getMemberName() {
    return this.member.name;
  }

  public String getTransferId() {
    return this.message.getAmount() == null ? null : this.message.getAmount().formatDisplay();
  }
}
