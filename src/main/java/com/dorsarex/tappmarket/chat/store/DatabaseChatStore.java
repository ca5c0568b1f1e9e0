/*
 * Implements ChatStore by passing thread and message operations straight to the chat DAO of
 * TappMarketDatabase, while the store-wide sync markers go to SharedPreferences under fixed keys.
 * Per-chat markers (latest synced time, earliest-message flag) live in the database; the earliest
 * and latest synced timestamps and the earliest-chat flag live in preferences. clearAll resets the
 * database side and hands preferences to a TappMarketDatabase helper, and deleteFailedMessage also
 * removes an attached picture file.
 */
package com.dorsarex.tappmarket.chat.store;

import android.content.SharedPreferences;
import android.net.Uri;

import com.dorsarex.tappmarket.database.TappMarketDatabase;

import java.io.File;
import java.util.List;

/**
 * Chat store implementation using TappMarketDatabase and shared preferences.
 */
public class DatabaseChatStore implements ChatStore {

  private static final String TAG = DatabaseChatStore.class.getSimpleName();

  private TappMarketDatabase database;
  private SharedPreferences preferences;

  public DatabaseChatStore(TappMarketDatabase database, SharedPreferences preferences) {
    this.database = database;
    this.preferences = preferences;
  }

  /**
   * Has the chat DAO recreate its tables on the writable database; clearAll is its only caller.
   */
  private void resetDatabase() {
    database.getChatDao().recreateTables(database.getWritableDatabase());
  }

  @Override
  public ChatThread findChatByMemberId(long memberId) {
    return database.getChatDao().findChatByMemberId(memberId);
  }

  @Override
  public ChatThread findChatByKey(String chatKey) {
    return database.getChatDao().findChat(chatKey);
  }

  @Override
  public void setLatestSyncedAt(String chatKey, long timestamp) {
    database.getChatDao().updateLatestSyncedAt(chatKey, timestamp);
  }

  @Override
  public List<ChatThread> getChats() {
    return database.getChatDao().getAllChats();
  }

  @Override
  public boolean saveChat(ChatThread chat) {
    return database.getChatDao().saveChat(chat);
  }

  /**
   * Synchronized on this store, as is getPendingMessages, so a save and a pending read through the
   * same instance never overlap; the other DAO calls take no lock.
   */
  @Override
  public synchronized boolean saveMessage(StoredChatMessage message) {
    return database.getChatDao().saveMessage(message);
  }

  @Override
  public boolean replaceMessage(String pendingId, StoredChatMessage msg) {
    return database.getChatDao().replaceMessage(pendingId, msg);
  }

  @Override
  public boolean saveChats(List<ChatThread> chats) {
    return database.getChatDao().saveChats(chats);
  }

  @Override
  public List<StoredChatMessage> getChatMessages(String chatKey) {
    return database.getChatDao().getMessagesForChat(chatKey);
  }

  @Override
  public void setEarliestSyncedTimestamp(long earliestSyncedTimestamp) {
    SharedPreferences.Editor edit = preferences.edit();
    edit.putLong("chats_earliest_synced_timestamp", earliestSyncedTimestamp);
    // apply updates the in-memory preferences at once and writes to disk in the background, so a
    // following read already sees the value; unlike the latest timestamp, this one is overwritten
    // unconditionally and can move backwards.
    edit.apply();
  }

  @Override
  public boolean hasReachedEarliestChat() {
    return preferences.getBoolean("reached_earliest_chat", false);
  }

  @Override
  public boolean saveMessages(List<StoredChatMessage> messages) {
    return database.getChatDao().saveMessages(messages);
  }

  @Override
  public synchronized List<StoredChatMessage> getPendingMessages(String chatKey) {
    return database.getChatDao().getPendingMessages(chatKey);
  }

  @Override
  public void setReachedEarliestChat() {
    SharedPreferences.Editor edit = preferences.edit();
    edit.putBoolean("reached_earliest_chat", true);
    edit.apply();
  }

  @Override
  public void setLatestSyncedTimestamp(long latestSyncedTimestamp) {
    // Moves the marker forward only: with 100 stored, 90 changes nothing and 150 stores 150; an
    // unset marker reads as 0, so the first positive value always lands.
    if (getLatestSyncedTimestamp() < latestSyncedTimestamp) {
      SharedPreferences.Editor edit = preferences.edit();
      edit.putLong("chats_latest_synced_timestamp", latestSyncedTimestamp);
      edit.apply();
    }
  }

  @Override
  public long getEarliestSyncedTimestamp() {
    // Returns 0 when never set, which callers cannot tell apart from a stored 0.
    return preferences.getLong("chats_earliest_synced_timestamp", 0);
  }

  @Override
  public boolean hasReachedEarliestMessage(String chatKey) {
    return database.getChatDao().isReachedEarliestMessage(chatKey);
  }

  @Override
  public long getLatestSyncedTimestamp() {
    return preferences.getLong("chats_latest_synced_timestamp", 0);
  }

  @Override
  public void markReachedEarliestMessage(String chatKey) {
    database.getChatDao().markReachedEarliestMessage(chatKey);
  }

  @Override
  public long getLatestSyncedAt(String chatKey) {
    return database.getChatDao().getLatestSyncedAt(chatKey);
  }

  @Override
  public void markPendingMessagesFailed() {
    database.getChatDao().markPendingAsFailed();
  }

  @Override
  public long getEarliestMessageModifiedAt(String chatKey) {
    return database.getChatDao().getEarliestMessageModifiedAt(chatKey);
  }

  @Override
  public void clearAll() {
    // Tables are recreated first; the preference markers written by this class are cleared only if
    // TappMarketDatabase's helper removes their keys.
    resetDatabase();
    TappMarketDatabase.clearLegacyChatPreferences(preferences);
  }

  @Override
  public boolean retryFailedMessage(String messageId) {
    return database.getChatDao().retryFailedMessage(messageId);
  }

  @Override
  public boolean deleteFailedMessage(String messageId) {
    // Read before the delete because the message's pictureUri is needed afterwards to find the
    // file.
    StoredChatMessage message = database.getChatDao().getMessageById(messageId);
    boolean result = database.getChatDao().deleteFailedMessage(messageId);
    // The file is removed only when the database delete reports success; File.delete's result is
    // ignored, so a missing file does not change the return value.
    if (result && message.pictureUri != null) {
      File imageFile = new File(Uri.parse(message.pictureUri).getPath());
      imageFile.delete();
    }
    return result;
  }
}
