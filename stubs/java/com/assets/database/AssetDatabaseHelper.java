/*
 * Stand-in for the asset database helper that database/RegionDatabase extends; no registry serves
 * a library of this name. initialize() copies assets/databases/<name> into the app's databases
 * folder once per version; then it opens like any SQLite database, read-only data included.
 */
package com.assets.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetDatabaseHelper extends SQLiteOpenHelper {
    private final Context context;
    private final String name;
    private final int version;

    public AssetDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
        this.name = name;
        this.version = version;
    }

    protected void initialize() {
        File target = context.getDatabasePath(name);
        File marker = new File(target.getPath() + ".v" + version);
        if (target.exists() && marker.exists()) {
            return;
        }
        target.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("databases/" + name);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            marker.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset database " + name, e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
