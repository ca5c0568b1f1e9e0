/*
 * Declares the persistence contract for chat threads and their messages: finding threads by key or
 * member id, saving and replacing messages, and sync bookkeeping. Sync state is kept at two
 * levels. Store-wide, there are earliest and latest timestamps and an earliest-chat flag. Per
 * chat, there are latest-synced times and earliest-message flags. Callers can therefore page back
 * through older data and fetch newer data separately.
 */
package com.dorsarex.tappmarket.chat.store;

import java.util.List;

public interface ChatStore {

  ChatThread findChatByMemberId(long memberId);

  ChatThread findChatByKey(String chatKey);

  List<ChatThread> getChats();

  void setLatestSyncedAt(String chatKey, long timestamp);

  boolean saveChat(ChatThread chat);

  boolean saveMessage(StoredChatMessage message);

  boolean replaceMessage(String pendingId, StoredChatMessage message);

  boolean saveChats(List<ChatThread> chatThreads);

  List<StoredChatMessage> getChatMessages(String chatKey);

  void setEarliestSyncedTimestamp(long timestamp);

  boolean hasReachedEarliestChat();

  boolean saveMessages(List<StoredChatMessage> messages);

  List<StoredChatMessage> getPendingMessages(String chatKey);

  void setReachedEarliestChat();

  void setLatestSyncedTimestamp(long timestamp);

  long getEarliestSyncedTimestamp();

  boolean hasReachedEarliestMessage(String chatKey);

  long getLatestSyncedTimestamp();

  void markReachedEarliestMessage(String chatKey);

  long getLatestSyncedAt(String chatKey);

  void markPendingMessagesFailed();

  long getEarliestMessageModifiedAt(String chatKey);

  void clearAll();

  boolean retryFailedMessage(String messageId);

  boolean deleteFailedMessage(String messageId);
}
