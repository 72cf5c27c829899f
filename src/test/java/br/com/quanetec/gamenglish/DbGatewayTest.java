/*
 * Checks that DbGateway returns one shared instance for the application, and that its database
 * holds a Score table whose rows read back, column by column, into a Level.
 */
package br.com.quanetec.gamenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The score database: one gateway for the process, holding DbHelper's Score table. */
public class DbGatewayTest extends GameTest {

    @Test
    public void gatewayStoresAndReadsLevelRows() {
        DbGateway gateway = DbGateway.getInstance(RuntimeEnvironment.getApplication());
        // A second call with the same application must give back the very same object.
        assertSame(gateway, DbGateway.getInstance(RuntimeEnvironment.getApplication()));

        SQLiteDatabase db = gateway.getDatabase();
        db.execSQL("INSERT INTO Score (level, state, escorelevel) VALUES (?, ?, ?)", new Object[]{"ocean", 1, 28});
        Cursor cursor = db.rawQuery("SELECT ID, level, state, escorelevel FROM Score WHERE level = ?",
                new String[]{"ocean"});
        cursor.moveToFirst();
        // The Level constructor takes id, level name, state and score, in the order the query
        // selects them.
        Level row = new Level(cursor.getInt(0), cursor.getString(1), cursor.getInt(2), cursor.getInt(3));
        cursor.close();
        // Expects the inserted row to get ID 1, so the Score table must start empty in each test.
        assertEquals(1, row.getId());
        assertEquals("ocean", row.getLevel());
        assertEquals(1, row.getState());
        assertEquals(28, row.getScorelevel());
    }
}
