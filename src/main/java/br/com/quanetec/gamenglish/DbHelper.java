/*
 * Opens the "Crud.db" file at schema version 1. onCreate builds the Score table the first time the
 * file is created, and onUpgrade leaves existing data untouched.
 */
package br.com.quanetec.gamenglish;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "Crud.db";
    private static final int DATABASE_VERSION = 1;

    DbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLite assigns ID, level must be non-null, and state and escorelevel may be left null.
        db.execSQL("CREATE TABLE Score (ID INTEGER PRIMARY KEY AUTOINCREMENT, level TEXT NOT NULL, state INTEGER, escorelevel INTEGER);");
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
