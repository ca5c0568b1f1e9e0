/*
 * Stores support issues and their chat messages in two SQLite tables, whose schemas are the
 * constants at the end. TappMarketDatabase owns the open helper: it calls createTables from
 * onCreate and the recreate methods on upgrade, while each public method here fetches the writable
 * database from it. Issue rows also carry reached_earliest_message and latest_refresh_time_stamp,
 * which issueToValues leaves out, so saving an issue never resets them. The batch saves run in one
 * transaction and commit only when every row succeeds.
 */
package com.dorsarex.tappmarket.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dorsarex.tappmarket.chat.models.SupportIssue;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SupportDao {
    private static final String logTag = SupportDao.class.getSimpleName();
    private final TappMarketDatabase database;

    /**
     * Package-private, so only code in this package creates it; it keeps the helper instead of a
     * database, opening the connection per call.
     */
    SupportDao(TappMarketDatabase database) {
        this.database = database;
    }

    /**
     * Uses the db passed in rather than asking the helper, because it runs while the helper is
     * still opening the database in onCreate.
     */
    void createTables(SQLiteDatabase db) {
        db.execSQL(CREATE_SUPPORT_ISSUE_TABLE);
        db.execSQL(CREATE_SUPPORT_MESSAGE_TABLE);
    }

    public List<SupportIssue> getAllIssues() {
        SQLiteDatabase db = database.getWritableDatabase();
        List<SupportIssue> all = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Ordered by updated_at ascending, so the least recently updated issue comes first; an
            // empty table gives an empty list, never null.
            cursor = db.query(TABLE_SUPPORT_ISSUE, null, null, null, null, null, "updated_at");
            while(cursor.moveToNext()){
                SupportIssue issue =  cursorToIssue(cursor);
                all.add(issue);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return all;
    }

    /**
     * Returns null when no row has this id.
     */
    public StoredChatMessage getMessageById(String message_id) {
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = null;
        StoredChatMessage message = null;
        try{
            cursor = db.query(TABLE_SUPPORT_MESSAGE, null, "id=?", new String[]{message_id}, null, null, null);
            if(cursor.moveToFirst()) {
                message = cursorToMessage(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return message;
    }

    public SupportIssue getIssue(String id) {
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = null;
        SupportIssue issue = null;
        try{
            cursor = db.query(TABLE_SUPPORT_ISSUE, null, "id=?", new String[]{id}, null, null, "updated_at");
            // id is the primary key, so at most one row matches; the loop keeps the last row seen
            // and leaves null when there is none.
            while(cursor.moveToNext()) {
                issue = cursorToIssue(cursor);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return issue;
    }

    /**
     * False both when the flag is 0 and when no issue row has this id.
     */
    public boolean hasNewMessages(String issue_id) {
        SQLiteDatabase db = database.getWritableDatabase();
        boolean hasNew = false;
        Cursor cursor = null;
        try{
            cursor = db.query(TABLE_SUPPORT_ISSUE, new String[]{"has_new_message"},
                    "id=?", new String[]{issue_id}, null, null, null);
            if (cursor.moveToNext()) {
                int n = cursor.getInt(cursor.getColumnIndex("has_new_message"));
                hasNew = (n == 1);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hasNew;
    }

    /**
     * True only if exactly one row changed, so an unknown id returns false.
     */
    public boolean clearNewMessageFlag(String issue_id) {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("has_new_message", 0);
        int n_changed = db.update(TABLE_SUPPORT_ISSUE, values, "id=?", new String[]{issue_id});
        return (n_changed == 1);
    }

    /**
     * The column is not in issueToValues, so once set the flag survives later saveIssue updates
     * until the issue table is recreated.
     */
    public Boolean setReachedEarliestMessage(String issue_id) {
        ContentValues values = new ContentValues();
        values.put("reached_earliest_message", 1);
        SQLiteDatabase db = database.getWritableDatabase();
        int n_changed = db.update(TABLE_SUPPORT_ISSUE, values, "id=?", new String[]{issue_id});
        return n_changed == 1;
    }

    public Boolean hasReachedEarliestMessage(String issue_id) {
        SQLiteDatabase db = database.getWritableDatabase();
        Boolean hasReachedEarliestMessage = false;
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SUPPORT_ISSUE, new String[]{"reached_earliest_message"},
                    "id=?", new String[]{issue_id}, null, null, null);
            if (cursor.moveToNext()) {
                int n = cursor.getInt(cursor.getColumnIndex("reached_earliest_message"));
                hasReachedEarliestMessage = (n == 1);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return hasReachedEarliestMessage;
    }


    /**
     * Oldest message by created_at ascending with limit 1; returns 0 when the issue has no stored
     * messages.
     */
    public long getEarliestMessageTime(String issueId) {
        SQLiteDatabase db = database.getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_SUPPORT_MESSAGE, null, "issue_id=?", new String[]{issueId}, null, null, "created_at", "1");
            if (cursor.moveToNext()) {
                return cursor.getLong(cursor.getColumnIndex("created_at"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Takes the database as a parameter so updateLatestRefreshTimeIfNewer can read inside its own
     * transaction; returns 0 for an unknown issue, the same as the column default.
     */
    private long getLatestRefreshTimeStamp(SQLiteDatabase database, String issueId) {
        Cursor cursor = null;
        try {
            cursor = database.query(SupportDao.TABLE_SUPPORT_ISSUE, new String[]{"latest_refresh_time_stamp"},
                    "id=?", new String[]{issueId},null, null, null);
            if(cursor.moveToNext()) {
                return cursor.getLong(cursor.getColumnIndex("latest_refresh_time_stamp"));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    public long getLatestRefreshTime(String issueId) {
        SQLiteDatabase database = this.database.getWritableDatabase();
        return getLatestRefreshTimeStamp(database, issueId);
    }

    /**
     * The read and the conditional write share one transaction so the comparison sees the value
     * being replaced. Example: stored 1000, timeStamp 900 gives no write, success stays true and
     * the empty transaction commits; timeStamp 1200 writes 1200. If the issue row is missing the
     * read gives 0, the update touches no rows, success becomes false and nothing commits.
     */
    public boolean updateLatestRefreshTimeIfNewer(String issue_id, long timeStamp) {
        boolean success = true;
        SQLiteDatabase database = this.database.getWritableDatabase();
        database.beginTransaction();
        try {
            long oldTimeStamp = getLatestRefreshTimeStamp(database, issue_id);
            if( timeStamp > oldTimeStamp) {
                success = writeLatestRefreshTime(database, issue_id, timeStamp);
            }
            if(success) {
                database.setTransactionSuccessful();
            }
        } finally {
            database.endTransaction();
        }
        return success;
    }

    /**
     * Plain insert with no conflict handling: returns false for a null message or when the insert
     * fails, for instance on an id already stored or a null in a NOT NULL column.
     */
    public boolean saveMessage(StoredChatMessage message) {
        boolean success = false;
        if( null != message) {
            ContentValues values = messageToValues(message);
            SQLiteDatabase db = database.getWritableDatabase();
            success = (-1 != db.insert(TABLE_SUPPORT_MESSAGE, null, values));
        }
        return success;
    }

    /**
     * Deletes the old row and inserts the new one in one transaction, so a failed insert rolls the
     * delete back and the old message stays. A blank old_id or null message returns false without
     * touching the database. The delete count is not checked, so a missing old row just means a
     * plain insert.
     */
    public boolean replaceMessage(String old_id, StoredChatMessage message) {
        boolean success = false;
        if( !StringUtils.isBlank(old_id) && null != message) {
            ContentValues messageValues = messageToValues(message);
            SQLiteDatabase db = database.getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete(TABLE_SUPPORT_MESSAGE, "id=?", new String[]{old_id});
                success = -1 != db.insert(TABLE_SUPPORT_MESSAGE, null, messageValues);
                if(success) {
                    db.setTransactionSuccessful();
                }
            } finally {
                db.endTransaction();
            }
        }
        return success;
    }

    /**
     * Upserts each message in one transaction; the first failure stops the loop and rolls back
     * everything written so far. A null list returns false; an empty list returns true after
     * committing an empty transaction.
     */
    public boolean saveMessages(List<StoredChatMessage> messages) {
        boolean success;
        if( null == messages) {
            success = false;
        } else {
            SQLiteDatabase db = database.getWritableDatabase();
            db.beginTransaction();
            try {
                success = true;
                for( StoredChatMessage message: messages) {
                    if(!insertOrUpdateMessage(db, message)) {
                        success = false;
                        break;
                    }
                }
                if(success) {
                    db.setTransactionSuccessful();
                }
            } finally {
                db.endTransaction();
            }
        }
        return success;
    }

    /**
     * A single upsert with no explicit transaction; a null issue returns false.
     */
    public boolean saveIssue(SupportIssue supportIssue) {
        boolean success = false;
        if(null != supportIssue) {
            SQLiteDatabase db = database.getWritableDatabase();
            success = insertOrUpdateIssue(db, supportIssue);
        }
        return success;
    }

    /**
     * Same all-or-nothing pattern as saveMessages, logging when a row fails; a null list returns
     * false.
     */
    public boolean saveIssues(List<SupportIssue> issueList) {
        boolean success = false;
        if( null == issueList) {
            success = false;
        } else {
            SQLiteDatabase db = database.getWritableDatabase();
            db.beginTransaction();
            try {
                success = true;
                for( SupportIssue issue: issueList) {
                    if(!insertOrUpdateIssue(db, issue)) {
                        Log.e(logTag, "saveSupportIssues error");
                        success = false;
                        break;
                    }
                }
                if(success) {
                    db.setTransactionSuccessful();
                }
            } finally {
                db.endTransaction();
            }
        }
        return success;
    }


    /**
     * Moves every message in state pending to failed, across all issues; rows in other states are
     * untouched.
     */
    public void markPendingMessagesFailed() {
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("state", "failed");
        db.update(TABLE_SUPPORT_MESSAGE, values, "state=?", new String[]{"pending"});
    }

    /**
     * Pending messages from all issues, oldest created_at first.
     */
    public List<StoredChatMessage> getPendingMessages() {
        SQLiteDatabase db = database.getWritableDatabase();
        List<StoredChatMessage> pending = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor = db.query(TABLE_SUPPORT_MESSAGE, null, "state=?", new String[]{"pending"}, null, null, "created_at");
            while(cursor.moveToNext()) {
                StoredChatMessage message = cursorToMessage(cursor);
                pending.add(message);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return pending;
    }

    /**
     * Deletes only when the row's state is failed; a row with this id in any other state is kept
     * and the method returns false.
     */
    public boolean deleteFailedMessage(String message_id) {
        SQLiteDatabase db = database.getWritableDatabase();
        int n_deleted = db.delete(SupportDao.TABLE_SUPPORT_MESSAGE, "id = ? AND state = ? ",
                new String[]{message_id, "failed"});
        return n_deleted == 1;
    }

    /**
     * Sets pending whatever the current state is; true only when the id matched one row.
     */
    public boolean markMessagePending(String message_id){
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("state", "pending");
        int nChanged = db.update(SupportDao.TABLE_SUPPORT_MESSAGE, values, "id=?", new String[]{message_id});
        return nChanged == 1;
    }

    public List<StoredChatMessage> getMessagesForIssue(String issue_id) {
        SQLiteDatabase db = database.getWritableDatabase();
        List<StoredChatMessage> issueMessages = new ArrayList<>();
        Cursor cursor = null;
        try{
            cursor = db.query(TABLE_SUPPORT_MESSAGE, null, "issue_id=?", new String[]{issue_id}, null, null, "created_at");
            while(cursor.moveToNext()) {
                StoredChatMessage message = cursorToMessage(cursor);
                issueMessages.add(message);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return issueMessages;
    }

    /**
     * Drops all issue rows, including their sync flags, then recreates the empty table from the
     * schema constant.
     */
    public void recreateIssueTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_SUPPORT_ISSUE);
        db.execSQL(CREATE_SUPPORT_ISSUE_TABLE);
    }

    /**
     * Drops every stored message for all issues before recreating the table.
     */
    public void recreateMessageTable(SQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS "+ TABLE_SUPPORT_MESSAGE);
        db.execSQL(CREATE_SUPPORT_MESSAGE_TABLE);
    }

    /**
     * Runs on the caller's database object so it joins the caller's transaction; true only if
     * exactly one row changed.
     */
    private boolean writeLatestRefreshTime(SQLiteDatabase database, String issueId, long timeStamp) {
        ContentValues values = new ContentValues();
        values.put("latest_refresh_time_stamp", timeStamp);
        int numChanged = database.update(SupportDao.TABLE_SUPPORT_ISSUE, values,
                "id=?", new String[]{issueId});
        return numChanged == 1;
    }

    /**
     * Tries an update first and inserts only when no row has the id. Updating keeps
     * reached_earliest_message and latest_refresh_time_stamp, which issueToValues does not set. A
     * REPLACE insert on an existing row would delete it and reset those columns to their defaults,
     * so running the update first limits REPLACE to new ids.
     */
    private boolean insertOrUpdateIssue(SQLiteDatabase db, SupportIssue supportIssue) {
        ContentValues values = issueToValues(supportIssue);
        int nUpdated = db.update(TABLE_SUPPORT_ISSUE, values, "id=?",
                new String[]{supportIssue.id});
        if(nUpdated != 0) {
            return true;
        }
        long result = db.insertWithOnConflict(
                SupportDao.TABLE_SUPPORT_ISSUE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return (-1 != result);
    }

    /**
     * Inserts first with CONFLICT_IGNORE, which yields -1 when the id already exists, and then
     * updates that row with the same values; true if either step wrote a row.
     */
    private boolean insertOrUpdateMessage(SQLiteDatabase db, StoredChatMessage message) {
        ContentValues values = messageToValues(message);
        long result = db.insertWithOnConflict(TABLE_SUPPORT_MESSAGE, null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
        if(-1 != result) {
            return true;
        }
        int numChanged = db.update(TABLE_SUPPORT_MESSAGE, values, "id=?",
                new String[]{message.uuid.toString()});
        return numChanged == 1;
    }

    /**
     * Reads only the stored columns; the constructor arguments with no matching column get fixed
     * values (0, -1L, null).
     */
    private StoredChatMessage cursorToMessage(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        String body = cursor.getString(cursor.getColumnIndex("body"));
        String messageType = cursor.getString(cursor.getColumnIndex("message_type"));
        String image_uri = cursor.getString(cursor.getColumnIndex("local_image_uri"));
        String image_id = cursor.getString(cursor.getColumnIndex("image_id"));
        String thumbnail_id = cursor.getString(cursor.getColumnIndex("thumbnail_id"));
        String state = cursor.getString(cursor.getColumnIndex("state"));
        boolean fromUser = cursor.getInt(cursor.getColumnIndex("from_user")) == 1;
        long created_at = cursor.getLong(cursor.getColumnIndex("created_at"));
        String issueId = cursor.getString(cursor.getColumnIndex("issue_id"));
        return new StoredChatMessage(issueId, id, 0, -1L, body, -1L, null, null, messageType, image_uri, image_id, thumbnail_id, fromUser, created_at, -1L, state);
    }

    /**
     * id comes from uuid and issue_id from chatKey via toString, so both must be non-null. body,
     * message_type and state are NOT NULL in the schema, so a null in any of them makes the insert
     * return -1.
     */
    private ContentValues messageToValues(StoredChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("id", message.uuid.toString());
        values.put("message_type", message.type);
        values.put("body", message.text);
        values.put("local_image_uri", message.pictureUri);
        values.put("image_id", message.thumbnailPath);
        values.put("thumbnail_id", message.imagePath);
        values.put("state", message.status);
        values.put("created_at", message.createdAt);
        values.put("issue_id", message.chatKey.toString());
        values.put("from_user", message.own ? 1: 0);
        return values;
    }

    /**
     * Has no entries for reached_earliest_message or latest_refresh_time_stamp, so updates with
     * these values leave them alone and inserts fill them with the column default of 0.
     */
    private ContentValues issueToValues(SupportIssue issue) {
        ContentValues values = new ContentValues();
        values.put("id", issue.id);
        values.put("subject", issue.subject);
        values.put("type", issue.issueType);
        values.put("external_id", issue.externalId);
        values.put("destination", issue.destination);
        values.put("value", issue.value);
        values.put("created_at", issue.createdAt);
        values.put("updated_at", issue.updatedAt);
        values.put("has_new_message", issue.newMessages ? 1: 0);
        values.put("status", issue.status);
        return values;
    }

    /**
     * Inverse of issueToValues; has_new_message is stored as 0 or 1 and read back as true only for
     * 1.
     */
    private SupportIssue cursorToIssue(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex("id"));
        String subject = cursor.getString(cursor.getColumnIndex("subject"));
        String issueType = cursor.getString(cursor.getColumnIndex("type"));
        String external_id = cursor.getString(cursor.getColumnIndex("external_id"));
        String destination = cursor.getString(cursor.getColumnIndex("destination"));
        String value = cursor.getString(cursor.getColumnIndex("value"));
        long createdAt = cursor.getLong(cursor.getColumnIndex("created_at"));
        long updatedAt = cursor.getLong(cursor.getColumnIndex("updated_at"));
        boolean hasNewMessage = cursor.getInt(cursor.getColumnIndex("has_new_message")) == 1;
        String issueStatus = cursor.getString(cursor.getColumnIndex("status"));

        return new SupportIssue(id, subject, issueType, external_id, destination,
                value, createdAt, updatedAt, hasNewMessage, issueStatus);
    }

    /***********************************************************************************************
     *                                      Schema
     **********************************************************************************************/

    private static final String TABLE_SUPPORT_ISSUE = "support_issue";
    private static final String TABLE_SUPPORT_MESSAGE = "support_message";

    /**
     * reached_earliest_message and latest_refresh_time_stamp default to 0, which their getters
     * also return for a missing issue.
     */
    private static final String CREATE_SUPPORT_ISSUE_TABLE =
            "CREATE TABLE " + TABLE_SUPPORT_ISSUE + "(" +
                    "id TEXT PRIMARY KEY, " +
                    "subject TEXT, " +
                    "type TEXT NOT NULL, " +
                    "external_id TEXT, " +
                    "destination TEXT, " +
                    "value TEXT, " +
                    "created_at INTEGER NOT NULL, " +
                    "updated_at INTEGER NOT NULL, " +
                    "has_new_message INTEGER NOT NULL, " +
                    "reached_earliest_message INTEGER DEFAULT 0, " +
                    "latest_refresh_time_stamp INTEGER DEFAULT 0, " +
                    "status INTEGER DEFAULT 0" +
            ");";

    /**
     * Messages refer to issues only through the issue_id text; no foreign key ties the tables, so
     * dropping issue rows leaves their messages in place.
     */
    private static final String CREATE_SUPPORT_MESSAGE_TABLE =
            "CREATE TABLE " + TABLE_SUPPORT_MESSAGE + "(" +
                    "id TEXT PRIMARY KEY, " +
                    "message_type TEXT NOT NULL, " +
                    "body TEXT NOT NULL, " +
                    "image_id TEXT, " +
                    "thumbnail_id TEXT, " +
                    "local_image_uri TEXT, " +
                    "state TEXT NOT NULL, " +
                    "created_at INTEGER NOT NULL, " +
                    "issue_id TEXT NOT NULL, " +
                    "from_user INTEGER NOT NULL" +
            ");";
}
