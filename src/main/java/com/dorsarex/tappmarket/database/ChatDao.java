/*
 * Stores chat threads, their messages and their members in four SQLite tables reached through the
 * shared database helper, and reads them back as ChatThread and StoredChatMessage objects. A
 * thread is saved as its own row, then its last message, then its members. Each member profile is
 * stored once and linked to threads through a join table keyed by chat id and member id. Reads
 * build a thread from its row, then attach its newest message and its joined members. Message
 * state strings drive resending: pending messages can be marked failed in bulk, and a failed one
 * can be set back to pending or deleted. createTables, dropTables and recreateTables work on a
 * database the caller passes in rather than one taken from the helper.
 */
package com.dorsarex.tappmarket.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dorsarex.tappmarket.chat.models.ChatMember;
import com.dorsarex.tappmarket.chat.store.StoredChatMessage;
import com.dorsarex.tappmarket.chat.store.ChatThread;

import java.util.ArrayList;
import java.util.List;

public class ChatDao
{
    private static final String TAG = SupportDao.class.getSimpleName();

    /**
     * One row per message, keyed by the message UUID string, so a re-insert with CONFLICT_REPLACE
     * overwrites the earlier copy of the same message.
     */
    public static final String MESSAGES_TABLE = "chat_messages";

    public static final String CHAT_MESSAGE_ID = "message_id";
    public static final String CHAT_MESSAGE_CHAT_ID = "message_chat_id";
    public static final String CHAT_MESSAGE_SENDER_ID = "message_sender_id";
    public static final String CHAT_MESSAGE_TYPE = "message_type";
    public static final String CHAT_MESSAGE_TEXT = "message_text";
    public static final String CHAT_MESSAGE_IMAGE_ID = "message_image_id";
    public static final String CHAT_MESSAGE_THUMBNAIL_ID = "message_thumbnail_id";
    public static final String CHAT_MESSAGE_LOCAL_IMAGE = "message_local_image_uri";
    public static final String CHAT_MESSAGE_MONEY_AMOUNT = "message_money_amount";
    public static final String CHAT_MESSAGE_MONEY_STATUS = "message_money_status";
    public static final String CHAT_MESSAGE_CURRENCY = "message_currency";
    public static final String CHAT_MESSAGE_STATUS = "message_state";
    public static final String CHAT_MESSAGE_IS_FROM_USER = "message_is_from_user";
    public static final String CHAT_MESSAGE_CREATED_AT = "message_created_at";
    public static final String CHAT_MESSAGE_MODIFIED_AT = "message_modified_at";

    /**
     * One row per thread, keyed by the thread key string.
     */
    public static final String CHATS_TABLE = "chats";
    public static final String CHAT_ID = "chat_id";
    public static final String CHAT_UNREAD_COUNT = "unread_count";
    public static final String CHAT_MODIFIED_AT = "chat_modified_at";
    public static final String CHAT_CREATED_AT = "chat_created_at";

    /**
     * Both columns default to 0 when a row is created. chatToValues never writes them; only
     * markReachedEarliestMessage and updateLatestSyncedAt change them.
     */
    public static final String CHAT_REACHED_EARLIEST_MESSAGE = "reached_earliest_message";
    public static final String CHAT_LATEST_SYNCED_AT = "latest_synced_at";

    /**
     * Member profiles, one row per user id, shared by every thread the user belongs to.
     */
    public static final String CHAT_MEMBERS_TABLE = "chat_members";
    public static final String CHAT_MEMBER_USER_ID = "member_user_id";
    public static final String CHAT_MEMBER_NAME = "member_name";
    public static final String CHAT_MEMBER_PICTURE_ID = "member_picture_id";

    /**
     * Join table linking a chat id to a member id. Its composite primary key makes re-linking the
     * same pair replace the row instead of adding a duplicate.
     */
    public static final String CHAT_MEMBER_TABLE = "chat_member";
    public static final String CHART_MEMBER_CHAT_ID = "chat_member_chat_id";
    public static final String CHART_MEMBER_MEMBER_ID = "chat_member_member_id";

    /**
     * Source of the SQLiteDatabase used by each public method. The private helpers take the handle
     * from their caller, so one handle and one transaction cover a whole save.
     */
    private final TappMarketDatabase dbHelper;

    public ChatDao(TappMarketDatabase dbHelper)
    {
        this.dbHelper = dbHelper;
    }

    private ContentValues memberToValues(ChatMember member)
    {
        ContentValues values = new ContentValues();
        values.put(CHAT_MEMBER_USER_ID, member.userId);
        values.put(CHAT_MEMBER_NAME, member.name);
        values.put(CHAT_MEMBER_PICTURE_ID, member.profilePictureId);

        return values;
    }

    private ContentValues chatMemberToValues(String chatId, ChatMember member)
    {
        ContentValues values = new ContentValues();
        values.put(CHART_MEMBER_CHAT_ID, chatId);
        values.put(CHART_MEMBER_MEMBER_ID, member.userId);
        return values;
    }

    /**
     * Reads columns by name, so it works on the joined SELECT * rows from loadMembers, where the
     * member columns come after the join-table columns.
     */
    private ChatMember cursorToMember(final Cursor cursor)
    {
        final long userId = cursor.getLong(cursor.getColumnIndex(CHAT_MEMBER_USER_ID));
        final String name = cursor.getString(cursor.getColumnIndex(CHAT_MEMBER_NAME));
        final String profilePictureId = cursor.getString(cursor.getColumnIndex(CHAT_MEMBER_PICTURE_ID));

        return new ChatMember(userId, name, profilePictureId);
    }

    /**
     * Reads every link row for the member and keeps the chat id from the last row the cursor
     * returns. No order is given, so when the member belongs to several threads SQLite decides
     * which one wins. Returns null when the member is in no thread.
     */
    private String findChatIdByMemberId(SQLiteDatabase database, long memberId)
    {
        String chatId = null;
        Cursor query = null;
        try
        {
            query = database.query(CHAT_MEMBER_TABLE, null, CHART_MEMBER_MEMBER_ID + "=?", new String[]{String.valueOf(memberId)},
                    null, null, null);
            while (query.moveToNext())
                chatId = query.getString(query.getColumnIndex(CHART_MEMBER_CHAT_ID));
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return chatId;
    }

    /**
     * The join returns only members that have both a link row for this chat and a profile row. The
     * result is an empty list, never null, when there are none.
     */
    private List<ChatMember> loadMembers(String chatId, SQLiteDatabase database)
    {
        List<ChatMember> members = new ArrayList<>();
        Cursor query = null;
        try
        {
            query = database.rawQuery("SELECT * FROM chat_member " +
                    "JOIN chat_members " +
                    "ON chat_member_member_id = member_user_id " +
                    "WHERE chat_member_chat_id = ?", new String[]{chatId});
            while (query.moveToNext())
            {
                members.add(cursorToMember(query));
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return members;
    }

    /**
     * The && chain writes the thread row, then its last message, then its members, and stops at
     * the first step that returns false.
     */
    private boolean saveChatRecord(SQLiteDatabase database, ChatThread chat)
    {
        return updateChat(database, chat)
                && insertMessage(database, chat.lastMessage)
                && insertMembers(database, chat.key.toString(), chat.members);
    }

    private boolean insertMessage(SQLiteDatabase database, StoredChatMessage message)
    {
        // A null message counts as success, so a thread without a last message can still be saved.
        // Otherwise insertWithOnConflict returns -1 on failure, and REPLACE overwrites any row
        // with the same message id.
        return message == null || database.insertWithOnConflict(MESSAGES_TABLE, null, messageToValues(message), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    private boolean insertMember(SQLiteDatabase database, ChatMember member)
    {
        // The insert result is not checked, so this step always reports success and insertMembers
        // never stops here.
        database.insertWithOnConflict(CHAT_MEMBERS_TABLE, null, memberToValues(member), SQLiteDatabase.CONFLICT_REPLACE);
        return true;
    }

    private boolean insertChatMember(SQLiteDatabase database, String chatId, ChatMember member)
    {
        return database.insertWithOnConflict(CHAT_MEMBER_TABLE, null, chatMemberToValues(chatId, member),
                SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * A null or empty list succeeds without writing anything. For each member the profile row is
     * written before the link row, and the loop returns false at the first link insert that fails.
     */
    private boolean insertMembers(SQLiteDatabase database, String chatId, List<ChatMember> members)
    {
        if (members != null && !members.isEmpty())
        {
            for (ChatMember member : members)
            {
                if (!insertMember(database, member))
                {
                    return false;
                }
                if (!insertChatMember(database, chatId, member))
                {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only the four columns a thread object carries are written, so an update leaves the stored
     * earliest-message flag and sync time as they are.
     */
    private ContentValues chatToValues(ChatThread chat)
    {
        ContentValues values = new ContentValues();

        values.put(CHAT_ID, chat.key.toString());
        values.put(CHAT_UNREAD_COUNT, chat.unreadCount);
        values.put(CHAT_MODIFIED_AT, chat.modifiedAt);
        values.put(CHAT_CREATED_AT, chat.createdAt);

        return values;
    }

    private ContentValues messageToValues(StoredChatMessage message)
    {
        ContentValues values = new ContentValues();

        values.put(CHAT_MESSAGE_ID, message.uuid.toString());
        values.put(CHAT_MESSAGE_CHAT_ID, message.chatKey.toString());
        values.put(CHAT_MESSAGE_TYPE, message.type);
        values.put(CHAT_MESSAGE_SENDER_ID, message.timestamp);
        values.put(CHAT_MESSAGE_TEXT, message.text);
        values.put(CHAT_MESSAGE_LOCAL_IMAGE, message.pictureUri);
        values.put(CHAT_MESSAGE_IMAGE_ID, message.thumbnailPath);
        values.put(CHAT_MESSAGE_THUMBNAIL_ID, message.imagePath);
        // A message with no amount stores 0 here, and the currency column on the next line stores
        // null.
        values.put(CHAT_MESSAGE_MONEY_AMOUNT, message.getAmount()==null?0L:message.getAmount().getAmount());
        values.put(CHAT_MESSAGE_MONEY_STATUS, message.attachment);
        values.put(CHAT_MESSAGE_CURRENCY, message.getAmount()==null?null:message.getAmount().getCurrency().getCurrencyCode());
        values.put(CHAT_MESSAGE_STATUS, message.status);
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and cursorToMessage reads
        // it back by comparing with 1.
        values.put(CHAT_MESSAGE_IS_FROM_USER, (message.own ? 1 : 0));
        values.put(CHAT_MESSAGE_CREATED_AT, message.createdAt);
        values.put(CHAT_MESSAGE_MODIFIED_AT, message.updatedAt);

        return values;
    }

    /**
     * Builds a thread without its last message or members; loadChatDetails fills those in. The
     * earliest-message flag is true only when the stored integer is exactly 1.
     */
    private ChatThread cursorToChat(final Cursor cursor)
    {
        final String chatId = cursor.getString(cursor.getColumnIndex(CHAT_ID));
        final int unreadCount = cursor.getInt(cursor.getColumnIndex(CHAT_UNREAD_COUNT));
        final long lastModifiedAt = cursor.getLong(cursor.getColumnIndex(CHAT_MODIFIED_AT));
        final long createdAt = cursor.getLong(cursor.getColumnIndex(CHAT_CREATED_AT));
        final int reachedEarliestMessage = cursor.getInt(cursor.getColumnIndex(CHAT_REACHED_EARLIEST_MESSAGE));
        final long latestSyncedAt = cursor.getLong(cursor.getColumnIndex(CHAT_LATEST_SYNCED_AT));

        return new ChatThread(chatId, unreadCount, lastModifiedAt, createdAt, reachedEarliestMessage == 1, latestSyncedAt);
    }

    /**
     * Sorts this chat's messages by creation time, newest first, with a limit of 1, so at most one
     * row is read. Returns null for a thread with no messages.
     */
    private StoredChatMessage queryLatestMessage(String chatId, SQLiteDatabase database)
    {
        StoredChatMessage message = null;
        Cursor query = null;
        try
        {
            query = database.query(MESSAGES_TABLE, null, CHAT_MESSAGE_CHAT_ID + "=?", new String[]{chatId}, null, null, CHAT_MESSAGE_CREATED_AT + " DESC ", "1");
            while (query.moveToNext())
            {
                message = cursorToMessage(query);
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return message;
    }

    /**
     * Tries an UPDATE first and inserts only when no row matched. The UPDATE writes only the
     * chatToValues columns, so an existing row keeps its earliest-message flag and sync time. A
     * new row gets the column default of 0 for both.
     */
    private boolean updateChat(SQLiteDatabase database, ChatThread chat)
    {
        ContentValues values = chatToValues(chat);
        return database.update(CHATS_TABLE, values, CHAT_ID + "=?", new String[]{chat.key.toString()}) != 0 ||
                database.insertWithOnConflict(CHATS_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    /**
     * Accepts null so callers can pass queryChat's result straight in; a missing thread comes back
     * as null without running the two detail queries.
     */
    private ChatThread loadChatDetails(SQLiteDatabase database, ChatThread chat)
    {
        if (chat != null)
        {
            chat.lastMessage = queryLatestMessage(chat.key.toString(), database);
            chat.members = loadMembers(chat.key.toString(), database);
        }
        return chat;

    }

    /**
     * Returns null when no row matches. chat_id is the primary key, so at most one row is read.
     */
    private ChatThread queryChat(String chatId, SQLiteDatabase database)
    {
        ChatThread chat = null;
        Cursor query = null;
        try
        {
            query = database.query(CHATS_TABLE, null, CHAT_ID + "=?", new String[]{chatId}, null, null, null);
            while (query.moveToNext())
            {
                chat = cursorToChat(query);
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return chat;
    }

    /**
     * Returns null instead of a message when the stored chat id is null.
     */
    private StoredChatMessage cursorToMessage(final Cursor cursor)
    {
        final String uuid = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_ID));
        final String chatId = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_CHAT_ID));
        final long timestamp = cursor.getLong(cursor.getColumnIndex(CHAT_MESSAGE_SENDER_ID));
        final String type = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_TYPE));
        final String text = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_TEXT));
        final String pictureURI = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_LOCAL_IMAGE));
        final String thumbnailId = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_IMAGE_ID));
        final String imagePath = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_THUMBNAIL_ID));
        final int moneyAmount = cursor.getInt(cursor.getColumnIndex(CHAT_MESSAGE_MONEY_AMOUNT));
        final String moneyStatus = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_MONEY_STATUS));
        final String currency = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_CURRENCY));
        final String status = cursor.getString(cursor.getColumnIndex(CHAT_MESSAGE_STATUS));
        final boolean fromCurrentUser = cursor.getInt(cursor.getColumnIndex(CHAT_MESSAGE_IS_FROM_USER)) == 1;
        final long createdAt = cursor.getLong(cursor.getColumnIndex(CHAT_MESSAGE_CREATED_AT));
        final long updatedAt = cursor.getLong(cursor.getColumnIndex(CHAT_MESSAGE_MODIFIED_AT));

        if (chatId == null) return null;

        return new StoredChatMessage(chatId, uuid, 1, timestamp, text, moneyAmount, moneyStatus, currency, type, pictureURI, thumbnailId, imagePath, fromCurrentUser, createdAt, updatedAt, status);
    }

    /**
     * Resolves the member to one chat id, then loads that thread with its last message and
     * members. Returns null when the member has no link row or the thread row is missing.
     */
    public ChatThread findChatByMemberId(long memberId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        String chatId = findChatIdByMemberId(database, memberId);
        return chatId == null ? null : findChat(chatId);
    }

    /**
     * Returns null when no thread row has this id; otherwise the thread comes back with its last
     * message and member list filled in.
     */
    public ChatThread findChat(String chatId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        return loadChatDetails(database, queryChat(chatId, database));
    }

    /**
     * Orders threads by modification time ascending, oldest first. For each thread,
     * loadChatDetails runs two more queries, for its last message and its members, while the outer
     * cursor stays open.
     */
    public List<ChatThread> getAllChats()
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        List<ChatThread> chats = new ArrayList<>();
        Cursor query = null;
        try
        {
            query = database.query(CHATS_TABLE, null, null, null, null, null, CHAT_MODIFIED_AT);
            while (query.moveToNext())
            {
                chats.add(loadChatDetails(database, cursorToChat(query)));
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return chats;
    }

    /**
     * Runs plain CREATE TABLE without IF NOT EXISTS, so it fails when a table already exists;
     * recreateTables drops the tables before calling this.
     */
    public void createTables(SQLiteDatabase database)
    {
        database.execSQL("CREATE TABLE " + CHATS_TABLE + "(" + CHAT_ID + " TEXT PRIMARY KEY, "
                + CHAT_UNREAD_COUNT + " INTEGER NOT NULL, "
                + CHAT_REACHED_EARLIEST_MESSAGE + " INTEGER DEFAULT 0, "
                + CHAT_CREATED_AT + " INTEGER NOT NULL, "
                + CHAT_MODIFIED_AT + " INTEGER NOT NULL, "
                + CHAT_LATEST_SYNCED_AT + " INTEGER DEFAULT 0"
                + ");");

        database.execSQL("CREATE TABLE " + MESSAGES_TABLE + "(" + CHAT_MESSAGE_ID + " TEXT PRIMARY KEY, "
                + CHAT_MESSAGE_CHAT_ID + " TEXT NOT NULL, "
                + CHAT_MESSAGE_SENDER_ID + " INTEGER NOT NULL, "
                + CHAT_MESSAGE_TYPE + " TEXT NOT NULL, "
                + CHAT_MESSAGE_TEXT + " TEXT, "
                + CHAT_MESSAGE_IMAGE_ID + " TEXT, "
                + CHAT_MESSAGE_THUMBNAIL_ID + " TEXT, "
                + CHAT_MESSAGE_LOCAL_IMAGE + " TEXT, "
                + CHAT_MESSAGE_MONEY_AMOUNT + " INTEGER, "
                + CHAT_MESSAGE_MONEY_STATUS + " TEXT, "
                + CHAT_MESSAGE_CURRENCY + " TEXT, "
                + CHAT_MESSAGE_STATUS + " TEXT NOT NULL, "
                + CHAT_MESSAGE_IS_FROM_USER + " INTEGER NOT NULL, "
                + CHAT_MESSAGE_CREATED_AT + " INTEGER NOT NULL, "
                + CHAT_MESSAGE_MODIFIED_AT + " INTEGER NOT NULL"
                + ");");

        database.execSQL("CREATE TABLE " + CHAT_MEMBERS_TABLE + "(" + CHAT_MEMBER_USER_ID + " INTEGER PRIMARY KEY, "
                + CHAT_MEMBER_NAME + " TEXT NOT NULL, "
                + CHAT_MEMBER_PICTURE_ID + " TEXT"
                + ");");

        database.execSQL("CREATE TABLE " + CHAT_MEMBER_TABLE + "(" + CHART_MEMBER_CHAT_ID + " TEXT NOT NULL, "
                + CHART_MEMBER_MEMBER_ID + " TEXT NOT NULL, "

                +
                "PRIMARY KEY (" + CHART_MEMBER_CHAT_ID + "," +
                CHART_MEMBER_MEMBER_ID + ")" + ");");
    }

    /**
     * Changes an existing thread row only. Nothing is written when no row has this id, because
     * this method never inserts.
     */
    public void updateLatestSyncedAt(String chatId, long syncedAt)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CHAT_LATEST_SYNCED_AT, syncedAt);
        database.update(CHATS_TABLE, values, CHAT_ID + "=?", new String[]{chatId});
    }

    /**
     * Commits only when every step of saveChatRecord succeeded. Otherwise endTransaction rolls
     * everything back, so no half-saved thread is left behind.
     */
    public boolean saveChat(ChatThread chat)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        database.beginTransaction();
        boolean success;
        try
        {
            success = saveChatRecord(database, chat);
            if (success)
                database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }

        return success;
    }

    public boolean saveMessage(StoredChatMessage message)
    {
        return insertMessage(dbHelper.getWritableDatabase(), message);
    }

    /**
     * Swaps a stored message for a new version in one transaction. The delete must remove the row
     * with pendingUUID before the insert runs, so when no such row exists nothing is inserted and
     * false is returned.
     */
    public boolean replaceMessage(String pendingUUID, StoredChatMessage newMessage)
    {
        ContentValues values = messageToValues(newMessage);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean success;
        database.beginTransaction();
        try
        {
            success = database.delete(MESSAGES_TABLE, CHAT_MESSAGE_ID + "=?", new String[]{pendingUUID}) != 0 &&
                    database.insertWithOnConflict(MESSAGES_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
            if (success)
                database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }

        return success;
    }

    /**
     * Saves all threads in one transaction. At the first thread that fails it returns false and
     * skips the rest; an empty list returns true.
     */
    public boolean saveChats(List<ChatThread> chats)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean success = true;
        database.beginTransaction();
        try
        {
            for (ChatThread chat : chats)
            {
                if (!saveChatRecord(database, chat))
                {
                    success = false;
                    break;
                }
            }
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }

        return success;
    }

    /**
     * One UPDATE moves every message in every chat from pending to failed; messages in any other
     * state are left alone.
     */
    public void markPendingAsFailed()
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CHAT_MESSAGE_STATUS, "failed");
        database.update(MESSAGES_TABLE, values, CHAT_MESSAGE_STATUS + "=?", new String[]{"pending"});
    }

    /**
     * Writes the messages in one transaction and stops with false at the first failed insert. Null
     * entries pass, because insertMessage treats null as success.
     */
    public boolean saveMessages(List<StoredChatMessage> messages)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        boolean success = true;
        database.beginTransaction();
        try
        {
            for (StoredChatMessage message : messages)
            {
                if (!insertMessage(database, message))
                {
                    success = false;
                    break;
                }
            }
            database.setTransactionSuccessful();
        } finally
        {
            database.endTransaction();
        }

        return success;
    }

    /**
     * Oldest first by creation time. The result is an empty list when the chat has no messages.
     */
    public List<StoredChatMessage> getMessagesForChat(String chatId)
    {
        List<StoredChatMessage> messages = new ArrayList<>();
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor query = null;
        try
        {
            query = database.query(MESSAGES_TABLE, null,
                    CHAT_MESSAGE_CHAT_ID + "=?", new String[]{chatId},
                    null, null, CHAT_MESSAGE_CREATED_AT);
            while (query.moveToNext())
            {
                messages.add(cursorToMessage(query));
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return messages;
    }

    /**
     * IF EXISTS lets this run on a database that is missing some or all of these tables.
     */
    public void dropTables(SQLiteDatabase database)
    {
        database.execSQL("DROP TABLE IF EXISTS " + MESSAGES_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + CHAT_MEMBER_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + CHATS_TABLE);
        database.execSQL("DROP TABLE IF EXISTS " + CHAT_MEMBERS_TABLE);
    }

    /**
     * Returns null when no message has this id. The id is the primary key, so at most one row is
     * read.
     */
    public StoredChatMessage getMessageById(String messageId)
    {
        StoredChatMessage message = null;
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor query = null;
        try
        {
            query = database.query(MESSAGES_TABLE, null,
                    CHAT_MESSAGE_ID + "=?", new String[]{messageId},
                    null, null, null);
            while (query.moveToNext())
            {
                message = cursorToMessage(query);
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return message;
    }

    /**
     * Discards all stored chat data and rebuilds the empty schema.
     */
    public void recreateTables(SQLiteDatabase database)
    {
        dropTables(database);
        createTables(database);
    }

    /**
     * Returns only this chat's messages whose state is exactly pending, oldest first by creation
     * time.
     */
    public List<StoredChatMessage> getPendingMessages(String chatId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();

        List<StoredChatMessage> messages = new ArrayList<>();
        Cursor query = null;
        try
        {
            query = database.query(MESSAGES_TABLE, null,
                    CHAT_MESSAGE_CHAT_ID + " =? AND " + CHAT_MESSAGE_STATUS + " =?",
                    new String[]{chatId, "pending"},
                    null, null, CHAT_MESSAGE_CREATED_AT);
            while (query.moveToNext())
            {
                messages.add(cursorToMessage(query));
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }

        return messages;
    }

    /**
     * Sets a message back to pending only while it is failed. The method returns true only when
     * exactly one row changed, so an unknown id or a message in any other state gives false.
     */
    public boolean retryFailedMessage(String messageId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CHAT_MESSAGE_STATUS, "pending");

        int rowsUpdated = database.update(MESSAGES_TABLE, values,
                CHAT_MESSAGE_ID + "=? AND " + CHAT_MESSAGE_STATUS + "='failed'", new String[]{messageId});

        return rowsUpdated == 1;
    }

    /**
     * Deletes the message only while it is failed. A message with this id in any other state
     * stays, and false is returned.
     */
    public boolean deleteFailedMessage(String messageId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        int delete = database.delete(MESSAGES_TABLE,
                CHAT_MESSAGE_ID + " = ? AND " + CHAT_MESSAGE_STATUS + " = ? ", new String[]{messageId, "failed"});

        return delete == 1;
    }

    /**
     * Loads the whole thread, including its last message and members, to read the flag that
     * markReachedEarliestMessage sets.
     */
    public boolean isReachedEarliestMessage(String chatId)
    {
        ChatThread chat = findChat(chatId);
        return chat.reachedEarliestMessage;
    }

    /**
     * Stores 1, which cursorToChat reads as true. Saving the thread later through updateChat keeps
     * the flag, because chatToValues does not write this column.
     */
    public void markReachedEarliestMessage(String chatId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(CHAT_REACHED_EARLIEST_MESSAGE, 1);
        database.update(CHATS_TABLE, values, CHAT_ID + "=?", new String[]{chatId});
    }

    /**
     * Reads only the thread row, skipping the message and member queries that findChat would run.
     * The value is 0 until updateLatestSyncedAt changes it, because of the column default.
     */
    public long getLatestSyncedAt(String chatId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        ChatThread chat = queryChat(chatId, database);
        return chat.latestSyncedAt;
    }

    /**
     * Sorts the chat's messages by modification time ascending and reads at most one, so the
     * result is the smallest modified-at value. For example, messages modified at 500, 200 and 900
     * give 200. The result is 0 when the chat has no messages.
     */
    public long getEarliestMessageModifiedAt(String chatId)
    {
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        Cursor query = null;

        long updatedAt = 0;
        try
        {
            query = database.query(MESSAGES_TABLE, null, CHAT_MESSAGE_CHAT_ID + "=?", new String[]{chatId},
                    null, null, CHAT_MESSAGE_MODIFIED_AT, "1");
            while (query.moveToNext())
            {
                StoredChatMessage message = cursorToMessage(query);
                if (message != null)
                    updatedAt = message.updatedAt;
            }
        } finally
        {
            if (query != null)
            {
                query.close();
            }
        }
        return updatedAt;
    }
}
