/*
 * Each CacheManager opens its own SQLite helper on the application context. insertEntity writes or
 * overwrites one row keyed by request key, and findNetCacheByUrl reads the content column back
 * into a NetCacheEntity.
 */
package com.fensadex.libnetwork.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps response bodies by request key in SQLite. A key with nothing stored gives an entity whose
 * jsonContent is null.
 */
public class CacheManager {

    private static final String TABLE = "net_cache";

    private final SQLiteOpenHelper helper;

    public CacheManager() {
        // Database version 1; onCreate runs only when the database file is first created, on the
        // first getWritableDatabase or getReadableDatabase call, not in this constructor.
        helper = new SQLiteOpenHelper(currentApplication(), "net_cache.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // url is the primary key, so there is at most one row per key.
                db.execSQL("CREATE TABLE " + TABLE + " (url TEXT PRIMARY KEY, content TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void insertEntity(NetCacheEntity entity) {
        ContentValues values = new ContentValues();
        values.put("url", entity.key);
        values.put("content", entity.jsonContent);
        // CONFLICT_REPLACE removes any existing row with the same url before inserting, so saving
        // a key twice keeps only the latest content.
        helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public NetCacheEntity findNetCacheByUrl(String url) {
        String content = null;
        // The url is bound as a selection argument rather than joined into the SQL;
        // try-with-resources closes the cursor even if reading throws.
        try (Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"content"}, "url = ?",
                new String[]{url}, null, null, null)) {
            if (cursor.moveToFirst()) {
                content = cursor.getString(0);
            }
        }
        return NetCacheEntity.create(url, content);
    }

    // libnetwork does not depend on libcommon, so the application is taken from the framework.
    private static Context currentApplication() {
        try {
            // Static method called with a null receiver; any reflection failure is rethrown as
            // IllegalStateException, so construction fails instead of going on without a context.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
