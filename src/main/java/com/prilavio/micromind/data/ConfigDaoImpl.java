/*
 * Stores ConfigBean rows in the `Config` table through a RoomDatabase, each row holding id,
 * deviceId and code as strings. The constructor builds three statement adapters: one inserts, one
 * deletes by id and one updates by id. insert, delete and update each run their adapter inside a
 * write transaction via CoroutinesRoom.execute, so callers suspend until the work finishes. getAll
 * reads a one-shot snapshot, while observeAll returns LiveData that the invalidation tracker
 * re-queries whenever `Config` changes, and both read paths map rows to ConfigBean in the order
 * id, deviceId, code.
 */
package com.prilavio.micromind.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ConfigDaoImpl implements ConfigDao {
    private final EntityDeletionOrUpdateAdapter<ConfigBean> __deletionAdapterOfConfigBean;
    private final EntityInsertionAdapter<ConfigBean> __insertionAdapterOfConfigBean;
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<ConfigBean> __updateAdapterOfConfigBean;

    /**
     * Each adapter is bound to the same __db, and each bind method must fill the ? slots in
     * exactly the order its createQuery text lists them.
     */
    public ConfigDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfigBean = new EntityInsertionAdapter<ConfigBean>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation, such as a duplicate key, fail this
                // statement with an exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `Config` (`id`,`deviceId`,`code`) VALUES (?,?,?)";
            }

            public void bind(SupportSQLiteStatement statement, ConfigBean value) {
                // A null field is bound as SQL NULL explicitly, because bindString on Android
                // rejects a null value rather than storing NULL.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDeviceId());
                }
                if (value.getCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCode());
                }
            }
        };
        this.__deletionAdapterOfConfigBean = new EntityDeletionOrUpdateAdapter<ConfigBean>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Config` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ConfigBean value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfConfigBean = new EntityDeletionOrUpdateAdapter<ConfigBean>(__db) {
            @Override
            public String createQuery() {
                // The id appears twice: slot 1 writes it back and slot 4 selects the row in the
                // WHERE clause, so the key itself cannot change through this statement.
                return "UPDATE OR ABORT `Config` SET `id` = ?,`deviceId` = ?,`code` = ? WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, ConfigBean value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getDeviceId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getDeviceId());
                }
                if (value.getCode() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getCode());
                }
                // Slot 4 feeds the WHERE clause, so a bean whose id matches no row updates nothing
                // and raises no error.
                if (value.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getId());
                }
            }
        };
    }

    @Override
    public Object insert(final ConfigBean folderBean, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction is marked successful only after the insert returns; if it
                // throws, endTransaction in finally rolls the work back.
                __db.beginTransaction();
                try {
                    long insertAndReturnId = __insertionAdapterOfConfigBean.insertAndReturnId(folderBean);
                    __db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAll(Continuation<? super List<ConfigBean>> continuation) {
        // The query has zero bind arguments and comes from Room's pool, so it must be released
        // after its single use.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire("SELECT * FROM Config", 0);
        Object call = CoroutinesRoom.execute(__db, false, new Callable<List<ConfigBean>>() {
            @Override
            public List<ConfigBean> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(__db, __statement, false, null);
                try {
                    // Columns are looked up by name once, so the order in which SELECT * returns
                    // them does not matter; a missing column throws instead of reading wrong data.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "code");
                    // The list is sized to the row count, and an empty table yields an empty list,
                    // never null.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new ConfigBean(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    // The cursor is closed first, then the pooled query is handed back, because
                    // this snapshot query is never re-run.
                    __statement.release();
                }
            }
        }, continuation);
        return call;
    }

    @Override
    public Object delete(final ConfigBean folderBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // handle runs the DELETE keyed by id, so a bean whose id matches no row
                    // removes nothing without error.
                    __deletionAdapterOfConfigBean.handle(folderBean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final ConfigBean folderBean, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    // The whole row is rewritten from the bean, so any null field in it overwrites
                    // the stored value with NULL.
                    __updateAdapterOfConfigBean.handle(folderBean);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public LiveData<List<ConfigBean>> observeAll() {
        final RoomSQLiteQuery roomSQLiteQueryAcquire = RoomSQLiteQuery.acquire("SELECT * FROM Config", 0);
        // The Callable is re-run each time the tracker sees `Config` invalidated while the
        // LiveData is observed, and it runs outside a transaction because the flag is false.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"Config"}, false, new Callable<List<ConfigBean>>() {
            // The same query object serves every re-run, so it cannot be released after one call
            // and goes back to the pool only when this Callable is finalized.
            protected void finalize() {
                roomSQLiteQueryAcquire.release();
            }

            @Override
            public List<ConfigBean> call() throws Exception {
                Cursor cursorQuery = DBUtil.query(ConfigDaoImpl.this.__db, roomSQLiteQueryAcquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deviceId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "code");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new ConfigBean(cursorQuery.getString(columnIndexOrThrow), cursorQuery.getString(columnIndexOrThrow2), cursorQuery.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays alive for the next
                    // invalidation.
                    cursorQuery.close();
                }
            }
        });
    }
}
