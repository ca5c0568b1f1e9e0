/*
 * Opens the app's SQLite file through SQLiteOpenHelper and hands out two DAOs, each built around
 * this helper. Table creation and upgrades are delegated to the DAOs. Any version change drops and
 * recreates every table and removes the related preference keys, so no stored data survives an
 * upgrade.
 */
package com.dorsarex.tappmarket.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorsarex.tappmarket.chat.store.SupportIssueStore;

public class TappMarketDatabase extends SQLiteOpenHelper {
    private SupportDao supportDao;
    private ChatDao chatDao;
    private SharedPreferences preferences;

    public static void clearLegacyChatPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("reached_earliest_chat");
        editor.remove("chats_earliest_synced_timestamp");
        editor.remove("chats_latest_synced_timestamp");
        editor.apply();
    }

    public TappMarketDatabase(Context context, SharedPreferences preferences) {
        // Raising this version number is what triggers onUpgrade, and with it a full wipe.
        super(context, "tappmarket.db", null, 5);
        this.preferences = preferences;
        // The DAOs are created here before any database access, because the first
        // getWritableDatabase call may run onCreate, which uses them.
        this.supportDao = new SupportDao(this);
        this.chatDao = new ChatDao(this);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        supportDao.createTables(db);
        chatDao.createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        recreateDatabase(db);
    }

    public void recreateDatabase(SQLiteDatabase db) {
        // Preferences are cleared in the same pass as the tables, so preference keys and table
        // contents are reset together.
        SupportIssueStore.clearSyncPreferences(preferences);
        getSupportDao().recreateIssueTable(db);
        getSupportDao().recreateMessageTable(db);
        clearLegacyChatPreferences(preferences);
        getChatDao().recreateTables(db);
    }

    public ChatDao getChatDao() {
        return chatDao;
    }

    public SupportDao getSupportDao() {
        return supportDao;
    }
}
