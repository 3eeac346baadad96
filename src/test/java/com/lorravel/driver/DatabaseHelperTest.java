/*
 * Checks the SQLite-backed key-value store in DatabaseHelper under Robolectric. Each save appends
 * a row, a read returns the oldest row of a key, deleteItem empties the table, and an upgrade
 * recreates the table empty. Each test starts with an empty table, which is why the asserted ids
 * count from 1.
 */
package com.lorravel.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    private final DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());

    @Test
    public void storeAddsARowForEachPairAndKeepsRepeatedKeys() {
        db.SaveKeyValue("trip", "first");
        // A Skyline passed in with id 0 is still stored under the next id, 2, so the id it carries
        // is not the one kept.
        db.addKeyValue(new Skyline(0, "trip", "second"));

        List<Skyline> rows = db.getAllValue();
        assertEquals(2, rows.size());
        assertEquals(1, rows.get(0).get_id());
        assertEquals("first", rows.get(0).get_skylinevalue());
        assertEquals(2, rows.get(1).get_id());
        assertEquals("trip", rows.get(1).get_skylinekey());
        assertEquals("second", rows.get(1).get_skylinevalue());
    }

    @Test
    public void readGivesTheFirstRowOfAKeyAndCountsRows() {
        assertEquals(0, db.getDataCount());
        db.SaveKeyValue("driver", "d1");
        db.SaveKeyValue("trip", "first");
        db.SaveKeyValue("trip", "second");

        // Ids follow insert order (driver 1, trip 2, trip 3), so the lookup returns id 2 with
        // "first" and not the later "second".
        Skyline row = db.getkeyvalue("trip");
        assertEquals(2, row.get_id());
        assertEquals("first", row.get_skylinevalue());
        assertEquals(3, db.getDataCount());
        assertNull(db.getkeyvalue("none"));
    }

    @Test
    public void deleteItemRemovesEveryRow() {
        db.SaveKeyValue("trip", "first");
        db.SaveKeyValue("driver", "d1");

        db.deleteItem();

        assertEquals(0, db.getDataCount());
    }

    @Test
    public void upgradeDropsTheTableAndRecreatesItEmpty() {
        db.SaveKeyValue("trip", "first");
        SQLiteDatabase sqlite = db.getWritableDatabase();

        db.onUpgrade(sqlite, 1, 2);

        assertEquals(0, db.getDataCount());
        // A save that works after the upgrade shows the table was recreated and not just dropped.
        db.SaveKeyValue("trip", "second");
        assertEquals("second", db.getkeyvalue("trip").get_skylinevalue());
    }
}
