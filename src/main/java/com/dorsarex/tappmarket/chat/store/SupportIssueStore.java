/*
 * Persists support issues and their messages through the support DAO of TappMarketDatabase and
 * keeps issue-list sync markers in SharedPreferences. The three preference keys (earliest and
 * latest updated timestamps, earliest-issue flag) are written by the setters here and all removed
 * by clearSyncPreferences. resetStore calls that after recreating the message and issue tables.
 * Per-issue state such as refresh time, the earliest-message flag and the new-message check stays
 * in the database.
 */
package com.dorsarex.tappmarket.chat.store;

import android.content.SharedPreferences;
import android.net.Uri;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.database.TappMarketDatabase;

import java.io.File;
import java.util.List;

/**
 * Provides access to any issues sent to or received from support.
 */
public class SupportIssueStore {

  private static final String TAG = SupportIssueStore.class.getSimpleName();

  private TappMarketDatabase database;
  private SharedPreferences preferences;

  public SupportIssueStore(TappMarketDatabase database, SharedPreferences preferences) {
    this.database = database;
    this.preferences = preferences;
  }

  /**
   * Removes the stored support issue sync markers.
   */
  public static void clearSyncPreferences(SharedPreferences preferences) {
    SharedPreferences.Editor edit = preferences.edit();
    edit.remove("earliest_updated_support_issue_timestamp");
    edit.remove("latest_updated_support_issue_timestamp");
    edit.remove("reached_earliest_support_issue");
    edit.apply();
  }

  /**
   * Locks this instance, a lock shared with markPendingMessagesFailed; separate store instances
   * hold separate locks.
   */
  public synchronized List<StoredChatMessage> getPendingMessages() {
    return database.getSupportDao().getPendingMessages();
  }

  public void setLatestUpdatedTimestamp(long latestSyncedTimestamp) {
    // Only raises the stored value: with 500 stored, 400 is ignored and 600 is saved; a missing
    // key reads as 0.
    if (getLatestUpdatedTimestamp() < latestSyncedTimestamp) {
      SharedPreferences.Editor edit = preferences.edit();
      edit.putLong("latest_updated_support_issue_timestamp", latestSyncedTimestamp);
      edit.apply();
    }
  }

  public boolean saveMessage(StoredChatMessage message) {
    return database.getSupportDao().saveMessage(message);
  }

  public boolean saveIssue(SupportIssue issue) {
    return database.getSupportDao().saveIssue(issue);
  }

  public boolean deleteFailedMessage(String uuid) {
    // Fetched before the delete because the row, and with it the pictureUri, is gone afterwards.
    StoredChatMessage message = database.getSupportDao().getMessageById(uuid);
    boolean result = database.getSupportDao().deleteFailedMessage(uuid);
    // The picture file is removed only after a successful database delete, and a failed
    // File.delete is not reported.
    if (result && message.pictureUri != null) {
      File imageFile = new File(Uri.parse(message.pictureUri).getPath());
      imageFile.delete();
    }
    return result;
  }

  /**
   * The DAO compares timeStamp against the stored refresh time; the returned boolean is whatever
   * it reports.
   */
  public boolean updateLatestRefreshTime(String id, long timeStamp) {
    return database.getSupportDao().updateLatestRefreshTimeIfNewer(id, timeStamp);
  }

  public boolean replaceMessage(String pendingId, StoredChatMessage msg) {
    return database.getSupportDao().replaceMessage(pendingId, msg);
  }

  public boolean saveMessages(List<StoredChatMessage> messages) {
    // A null list returns false without calling the DAO; an empty list is passed through.
    return messages != null && database.getSupportDao().saveMessages(messages);
  }

  public List<StoredChatMessage> getMessagesForIssue(String issueKey) {
    return database.getSupportDao().getMessagesForIssue(issueKey);
  }

  /**
   * Synchronized with getPendingMessages on this store, so a full read does not interleave with
   * clearing through this instance.
   */
  public synchronized void markPendingMessagesFailed() {
    database.getSupportDao().markPendingMessagesFailed();
  }

  public boolean saveIssues(List<SupportIssue> issues) {
    // Same null guard as saveMessages.
    return issues != null && database.getSupportDao().saveIssues(issues);
  }

  public void setEarliestUpdatedTimestamp(long earliestSyncedTimestamp) {
    // Written unconditionally, unlike the latest timestamp, so a later call may move it backwards.
    SharedPreferences.Editor edit = preferences.edit();
    edit.putLong("earliest_updated_support_issue_timestamp", earliestSyncedTimestamp);
    edit.apply();
  }

  public long getLatestUpdatedTimestamp() {
    return preferences.getLong("latest_updated_support_issue_timestamp", 0);
  }

  public boolean markReachedEarliestMessage(String issueKey) {
    return database.getSupportDao().setReachedEarliestMessage(issueKey);
  }

  public long getEarliestUpdatedTimestamp() {
    return preferences.getLong("earliest_updated_support_issue_timestamp", 0);
  }

  public boolean hasReachedEarliestMessage(String issueKey) {
    return database.getSupportDao().hasReachedEarliestMessage(issueKey);
  }

  public boolean hasReachedEarliestIssue() {
    return preferences.getBoolean("reached_earliest_support_issue", false);
  }

  public long getEarliestMessageTime(String issueKey) {
    return database.getSupportDao().getEarliestMessageTime(issueKey);
  }

  public void setReachedEarliestIssue() {
    SharedPreferences.Editor edit = preferences.edit();
    edit.putBoolean("reached_earliest_support_issue", true);
    edit.apply();
  }

  public long getLatestRefreshTime(String issueKey) {
    return database.getSupportDao().getLatestRefreshTime(issueKey);
  }

  public List<SupportIssue> getIssues() {
    return database.getSupportDao().getAllIssues();
  }

  public boolean markMessagePending(String messageId) {
    return database.getSupportDao().markMessagePending(messageId);
  }

  public SupportIssue getIssue(String issueKey) {
    return database.getSupportDao().getIssue(issueKey);
  }

  public void resetStore() {
    // Each call asks for the writable database; messages are recreated before issues, and
    // preferences are cleared only after both tables.
    database.getSupportDao().recreateMessageTable(database.getWritableDatabase());
    database.getSupportDao().recreateIssueTable(database.getWritableDatabase());
    clearSyncPreferences(preferences);
  }

  public boolean isIssueRead(String id) {
    // Inverts the DAO's new-message check, so an issue counts as read exactly when hasNewMessages
    // is false.
    return !database.getSupportDao().hasNewMessages(id);
  }

  public boolean clearNewMessageFlag(String id) {
    return database.getSupportDao().clearNewMessageFlag(id);
  }
}
