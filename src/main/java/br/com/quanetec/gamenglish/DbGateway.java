/*
 * Keeps one process-wide SQLiteDatabase, opened for writing through DbHelper. The first
 * getInstance call creates it, and later calls ignore their Context and return that same instance.
 */
package br.com.quanetec.gamenglish;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

class DbGateway {
    private static DbGateway instance;
    private SQLiteDatabase db;

    private DbGateway(Context context) {
        DbHelper helper= new DbHelper(context);
        db= helper.getWritableDatabase();
    }

    static DbGateway getInstance(Context context) {
        if (instance == null) {
            instance= new DbGateway(context);
        }
        return instance;
    }

    SQLiteDatabase getDatabase(){
       return  db;

    }
}
