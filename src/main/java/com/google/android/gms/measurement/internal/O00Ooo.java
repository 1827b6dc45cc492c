/*
 * Keeps a local SQLite table, messages, of serialized records as a fallback store. The three
 * public writers turn an event, user property or conditional user property into bytes, refuse
 * anything over 131072 bytes, and pass the bytes with type code 0, 1 or 2 to the private writer.
 * O000O00o stores an empty type-3 marker instead. O0000o00_3 reads back up to 100 rows in rowid
 * order, rebuilds objects from their bytes and deletes what it read in the same transaction. The
 * writer, reader and marker deletion each retry up to five times while the database is locked, and
 * all share the O00000o flag: once it is set, the database methods give up without opening the
 * database.
 */
package com.google.android.gms.measurement.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteFullException;
import android.os.Parcel;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.SafeParcelUtils;

import java.util.ArrayList;
import java.util.List;

public final class O00Ooo extends InitializableComponent {

    /**
     * Created once in the constructor over the file google_app_measurement_local.db. O000O0Oo asks
     * it for a writable database each time one is needed, and the retrying methods close that
     * database again in their finally blocks.
     */
    private final O00OoO0O O00000o0;
    /**
     * Set to true after a full disk, any other SQLite error, or a null database. Nothing in this
     * class sets it back to false, so from then on the store stays off for the life of this
     * object.
     */
    private boolean O00000o;

    O00Ooo(MeasurementCore coreComponent) {
        super(coreComponent);
        O00000o0 = new O00OoO0O(this, getContext(), "google_app_measurement_local.db");
    }

    // Stores one record of the given type, retrying while the database is locked.
    @WorkerThread
    private final boolean O000000o(int type, byte[] entryBytes) {
        core.O0000o00();
        assertWorkerThread();
        // Fails fast when the store is disabled, so no row is written and the caller gets false.
        if (O00000o) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put("type", Integer.valueOf(type));
        values.put("entry", entryBytes);

        // Up to five tries. Only a locked database leads to another round, after sleeping 5, 25,
        // 45, 65 and then 85 ms. A full disk or other SQLite error sets the disabled flag, so on
        // the next round O000O0Oo returns null and the method returns false.
        for (int tries = 0, sleepTime = 5;  tries < 5; tries++) {
            SQLiteDatabase database = null;
            Cursor cursor = null;
            try {
                database = O000O0Oo();
                if (database == null) {
                    O00000o = true;
                    return false;
                }

                // Counting, trimming and inserting run in one transaction, so the size check and
                // the insert see the same table.
                database.beginTransaction();
                long count = 0;
                cursor = database.rawQuery("select count(1) from messages", null);
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getLong(0);
                }
                // Drop the oldest rows once the table has reached its size limit
                if (count >= 100000L) {
                    this.O00000o().O0000oO().O000000o("Data loss, local db full");
                    // With count at exactly 100000 this gives 1, so the single oldest row (the
                    // smallest rowid) is deleted to make room for the new one.
                    long difference = 100000L - count + 1L;
                    long deleted = database.delete("messages",
                            "rowid in (select rowid from messages order by rowid asc limit ?)",
                            new String[] { Long.toString(difference) });
                    // A mismatch is only logged, and the insert still goes ahead.
                    if (deleted != difference) {
                        this.O00000o().O0000oO().O000000o("Different delete count than expected in local db. expected, received, difference",
                                Long.valueOf(difference), Long.valueOf(deleted), Long.valueOf(difference - deleted));
                    }
                }
                database.insertOrThrow("messages", null, values);
                database.setTransactionSuccessful();
                // The transaction ends before returning, and the finally block then closes the
                // cursor and the database.
                database.endTransaction();
                return true;
            } catch (SQLiteFullException e) {
                this.O00000o().O0000oO().O000000o("Error writing entry; local database full", e);
                this.O00000o = true;
            } catch (SQLiteDatabaseLockedException e) {
                // The database is locked, so the method backs off and tries again, waiting 20 ms
                // longer each time.
                SystemClock.sleep(sleepTime);
                sleepTime += 20;
            } catch (SQLiteException e) {
                // setTransactionSuccessful was not reached, so ending the open transaction here
                // rolls it back before finally closes the database.
                if (database != null) {
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                }

                this.O00000o().O0000oO().O000000o("Error writing entry to local database", e);
                this.O00000o = true;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }

        }

        // Reached when the fifth try ends in an exception instead of returning.
        this.O00000o().O00oOooo().O000000o("Failed to write entry to local database");
        return false;
    }

    // Reads up to 100 stored records and removes them from the database.
    public final List O0000o00_3() {
        O0000O0o();
        core.O0000o00();
        // Null means the store is disabled or could not be opened, while an empty list means no
        // database file exists yet.
        if (this.O00000o) {
            return null;
        }

        List records = new ArrayList();
        // When the file does not exist there is nothing to read, so an empty list is returned
        // without opening the database.
        if (!this.O00000oO().getDatabasePath("google_app_measurement_local.db").exists()) {
            return records;
        }

        for (int tries = 0, sleepTime = 5; tries < 5; tries++) {
            Cursor cursor = null;
            SQLiteDatabase database = null;
            try {
                    database = O000O0Oo();
                    if (database == null) {
                        this.O00000o = true;
                        return null;
                    }

                    database.beginTransaction();
                    // lastRealRecord is set for every row read, including markers and rows that
                    // fail to parse, so all of them are deleted below. With no rows it stays -1,
                    // and the delete matches rowid <= -1, which removes nothing.
                    long lastRealRecord = -1;
                    long lastRowID = -1;
                    // When this check is true, reading stops before the newest type-3 marker. With
                    // markers at rowids 7 and 12, only rows below 12 are read and deleted, which
                    // leaves marker 12 and every row after it.
                    if (this.O0000Ooo().O000000o(O0000o.O000oOo0)) {
                        lastRowID = O000000o(database);
                    }
                    String where = null;
                    String[] whereArgs = null;
                    if (lastRowID != -1) {
                        where = "rowid<?";
                        whereArgs = new String[] { String.valueOf(lastRowID) };
                    }
                    // At most 100 rows are read, oldest first, and any further rows stay for a
                    // later call.
                    cursor = database.query("messages", new String[] { "rowid", "type", "entry" },
                            where, whereArgs, null, null, "rowid asc", Integer.toString(100));

                    while (cursor.moveToNext()) {
                        lastRealRecord = cursor.getLong(0);
                        int type = cursor.getInt(1);
                        byte[] entry = cursor.getBlob(2);
                        O0O0ooO property;
                        O0O0OoO attribute;
                        O0000o0O event;
                        // The type codes match the writers: 0 is an event, 1 a user property, 2 a
                        // conditional user property and 3 a marker with an empty entry.
                        if (type == 0) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                // The bytes came from Parcel.marshall, so they are unmarshalled
                                // into a fresh Parcel and rewound to position 0 before the CREATOR
                                // reads them.
                                parcel.unmarshall(entry, 0, entry.length);
                                parcel.setDataPosition(0);
                                event = (O0000o0O) O0000o0O.CREATOR.createFromParcel(parcel);
                            } catch (SafeParcelUtils.ParcelException ex) {
                                // A record that fails to parse is logged and left out of the list,
                                // yet its row is still deleted below.
                                this.O00000o().O0000oO().O000000o("Failed to load event from local database");
                                event = null;
                            } finally {
                                parcel.recycle();
                            }
                            if (event != null) {
                                records.add(event);
                            }
                        } else if (type == 1) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                parcel.unmarshall(entry, 0, entry.length);
                                parcel.setDataPosition(0);
                                attribute = (O0O0OoO) O0O0OoO.CREATOR.createFromParcel(parcel);
                            } catch (SafeParcelUtils.ParcelException ex) {
                                this.O00000o().O0000oO().O000000o("Failed to load user property from local database");
                                attribute = null;
                            } finally {
                                parcel.recycle();
                            }
                            if (attribute != null) {
                                records.add(attribute);
                            }
                        } else if (type == 2) {
                            Parcel parcel = Parcel.obtain();
                            try {
                                parcel.unmarshall(entry, 0, entry.length);
                                parcel.setDataPosition(0);
                                property = (O0O0ooO) O0O0ooO.CREATOR.createFromParcel(parcel);
                            } catch (SafeParcelUtils.ParcelException ex) {
                                this.O00000o().O0000oO().O000000o("Failed to load conditional user property from local database");
                                property = null;
                            } finally {
                                parcel.recycle();
                            }
                            if (property != null) {
                                records.add(property);
                            }
                        } else if (type == 3) {
                            // Markers are not returned. They only advance lastRealRecord, so they
                            // are deleted along with the other rows.
                            this.O00000o().O0000oo0()
                                    .O000000o("Skipping app launch break");
                        } else {
                            this.O00000o().O0000oO().O000000o("Unknown record type in local database");
                        }
                    }

                    // Deleting up to the last rowid read, inside the same transaction, keeps the
                    // returned records from being read again. If fewer rows are deleted than
                    // records returned, that is only logged.
                    int deleted = database.delete("messages", "rowid <= ?",
                                                    new String[] { Long.toString(lastRealRecord) });
                    if (deleted < records.size()) {
                        this.O00000o().O0000oO().O000000o("Fewer entries removed from local database than expected");
                    }

                    database.setTransactionSuccessful();
                    database.endTransaction();
                    return records;
            } catch (SQLiteFullException e) {
                this.O00000o().O0000oO().O000000o("Error reading entries from local database", e);
                this.O00000o = true;
            } catch (SQLiteDatabaseLockedException e) {
                // The database is locked, so the method waits and retries, as the writer does.
                SystemClock.sleep(sleepTime);
                sleepTime += 20;
            } catch (SQLiteException e) {
                if (database != null) {
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                }
                this.O00000o().O0000oO().O000000o("Error reading entries from local database", e);
                this.O00000o = true;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }

        // After five failed tries the method returns null, the same value a disabled store gives.
        this.O00000o().O0000oo0().O000000o("Failed to read events from database in reasonable time");
        return null;
    }

    // Removes all app launch break records (type 3).
    @WorkerThread
    public final boolean O000O0OO() {
        O0000O0o();
        core.O0000o00();
        if (this.O00000o) {
            return false;
        }
        // With no database file there is no marker to delete, and false is returned just as for a
        // failure.
        if (!this.O00000oO().getDatabasePath("google_app_measurement_local.db").exists()) {
            return false;
        }

        for (int tries = 0, sleepTime = 5; tries < 5; tries++) {
            SQLiteDatabase database = null;
            try {
                database = O000O0Oo();
                if (database == null) {
                    this.O00000o = true;
                    return false;
                }
                database.beginTransaction();
                // Removes every type-3 row. Zero matches still count as success.
                database.delete("messages", "type == ?", new String[] { Integer.toString(3) });
                database.setTransactionSuccessful();
                database.endTransaction();
                return true;
            } catch (SQLiteFullException e) {
                this.O00000o().O0000oO()
                        .O000000o("Error deleting app launch break from local database", e);
                this.O00000o = true;
            } catch (SQLiteDatabaseLockedException e) {
                SystemClock.sleep(sleepTime);
                sleepTime += 20;
            } catch (SQLiteException e) {
                if (database != null) {
                    if (database.inTransaction()) {
                        database.endTransaction();
                    }
                }
                this.O00000o().O0000oO()
                        .O000000o("Error deleting app launch break from local database", e);
                this.O00000o = true;
            } finally {
                if (database != null) {
                    database.close();
                }
            }

        }
        this.O00000o().O0000oo0().O000000o("Error deleting app launch break from local database in reasonable time");
        return false;
    }

    // Row id of the newest app launch break, or -1 if there is none.
    private static long O000000o(SQLiteDatabase database) {
        Cursor cursor = null;
        try {
            // Sorting newest first with limit 1 gives the highest marker rowid. With no marker the
            // result is -1, which tells the reader to apply no rowid bound. The query runs on the
            // caller's open database and transaction and closes only its own cursor.
            cursor = database.query("messages", new String[] { "rowid" }, "type=?",
                                    new String[] { "3" }, null, null, "rowid desc", "1");
            if (cursor.moveToFirst()) {
                return cursor.getLong(0);
            } else {
                return -1;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns null while the store is disabled. A null from getWritableDatabase also disables the
     * store, so callers treat null as final and return at once.
     */
    @WorkerThread
    private final SQLiteDatabase O000O0Oo() {
        if (this.O00000o) {
            return null;
        }

        SQLiteDatabase database = this.O00000o0.getWritableDatabase();
        if (database == null) {
            this.O00000o = true;
            return null;
        } else {
            return database;
        }
    }

    /**
     * Writes a type-3 marker with an empty entry. The reader skips these rows, and when its check
     * is true the newest marker bounds what it reads.
     */
    @WorkerThread
    public final boolean O000O00o() {
        return O000000o(3, new byte[0]);
    }

    public final boolean O000000o(O0000o0O record) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();

        // Over 131072 bytes the event is not stored, and false is returned, the same value a
        // database failure gives.
        if (bytes.length > 131072) {
            this.O00000o().O0000oOO()
                    .O000000o("Event is too long for local database. Sending event directly to service");
            return false;
        }
        return O000000o(0, bytes);
    }

    public final boolean O000000o(O0O0OoO record) {
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();

        // The same 131072-byte limit applies, and the user property is stored under type 1.
        if (bytes.length > 131072) {
            this.O00000o().O0000oOO()
                    .O000000o("User property too long for local database. Sending directly to service");
            return false;
        }
        return O000000o(1, bytes);
    }

    public final boolean O000000o(O0O0ooO record) {
        O0000Oo();
        // Unlike the two writers above, the bytes come from O0O0o00.O000000o rather than a Parcel.
        // The reader parses type-2 rows with O0O0ooO.CREATOR.
        byte[] bytes = O0O0o00.O000000o(record);
        if (bytes.length > 131072) {
            this.O00000o().O0000oOO()
                    .O000000o("Conditional user property too long for local database. Sending directly to service");
            return false;
        }
        return O000000o(2, bytes);
    }

    // Deletes every stored record.
    @WorkerThread
    public final void O00oOooo() {
        core.O0000o00();
        assertWorkerThread();
        // This method has no retry loop. Any SQLite error, including a locked database, is only
        // logged and does not set the disabled flag.
        try {
            SQLiteDatabase database = O000O0Oo();
            int records = 0;
            // O000O0Oo returns null once the store is disabled, in which case nothing is deleted.
            if (database != null) {
                records += database.delete("messages", null, null);
            }
            // The reset is logged only when rows were actually removed.
            if (records > 0) {
                this.O00000o().O00oOooo().O000000o("Reset local analytics data. records", Integer.valueOf(records));
            }
        } catch (SQLiteException e) {
            this.O00000o().O0000oO().O000000o("Error resetting local analytics data. error", e);
        }
    }

    @Override
    protected final boolean shouldInitialize() {
        return false;
    }
}
