package com.dorsarex.tappmarket.chat.store;

import java.util.List;

/**
 * Persistence for chat threads, their messages and the sync markers that bound which range of chat
 * history has been fetched.
 */
public interface ChatStore {

  ChatThread findChat(long timestamp);

  ChatThread findChatByKey(String chatKey);

  List<ChatThread> getChats();

  void setChatTimestamp(String chatKey, long timestamp);

  boolean saveChat(ChatThread chat);

  boolean saveMessage(StoredChatMessage message);

  boolean saveMessageToChat(String chatKey, StoredChatMessage message);

  boolean saveChats(List<ChatThread> chatThreads);

  List<StoredChatMessage> getChatMessages(String chatKey);

  void setEarliestSyncedTimestamp(long timestamp);

  boolean hasReachedEarliestChat();

  boolean saveMessages(List<StoredChatMessage> messages);

  List<StoredChatMessage> getPendingMessages(String chatKey);

  void setReachedEarliestChat();

  void setLatestSyncedTimestamp(long timestamp);

  long getEarliestSyncedTimestamp();

  boolean isChatArchived(String chatKey);

  long getLatestSyncedTimestamp();

  void deleteChat(String chatKey);

  long getUnreadCount(String chatKey);

  void clearChats();

  long getLastMessageTime(String chatKey);

  void clearAll();

  /**
   * The parameter is named as another user's key, while the store's implementation passes it
   * straight through as a chat key.
   */
  boolean containsChat(String otherUserKey);

  boolean removeChatAndMedia(String chatKey);
}
