/*
 * Concrete Room database behind AppDatabase: it creates each DAO lazily, builds the SQLite open
 * helper, and empties all three tables on request. The open helper's delegate creates the
 * Documents, Folders and Config tables plus Room's master table on first open, and drops them on
 * destructive migration. It also turns on foreign keys on each open and, during migration,
 * compares the live schema with the expected columns and keys. Table lifecycle events are passed
 * to any registered RoomDatabase callbacks in list order.
 */
package com.prilavio.micromind.data;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so a DAO assigned inside the lock in its getter is seen fully built by later
     * lock-free reads.
     */
    private volatile DocumentDao _documentDao;
    private volatile FolderDao _folderDao;
    private volatile ConfigDao _configDao;

    @Override
    public void clearAllTables() {
        // Room's check throws when called on the main thread unless main-thread queries were
        // allowed in the builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        // On API 21 and above, deletion runs with foreign-key checks deferred to commit; below
        // that, enforcement is switched off for the connection and back on in the finally block.
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // defer_foreign_keys only lasts until the transaction ends, so it has to be set after
            // beginTransaction.
            super.beginTransaction();
            if (supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // All three DELETEs share one transaction: if any throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the others back.
            writableDatabase.execSQL("DELETE FROM `Documents`");
            writableDatabase.execSQL("DELETE FROM `Folders`");
            writableDatabase.execSQL("DELETE FROM `Config`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            if (!supportsDeferForeignKeys) {
                writableDatabase.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // The full checkpoint moves write-ahead-log pages into the main file, and VACUUM then
            // shrinks that file. SQLite refuses VACUUM inside a transaction, so the inTransaction
            // check skips it when the caller is still in an outer transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DocumentDao getDocumentDao() {
        DocumentDao documentDao;
        // Fast path without locking once the DAO exists; the folder and config getters use the
        // same pattern, locked on this database object, so each DAO is created at most once per
        // database instance.
        if (this._documentDao != null) {
            return this._documentDao;
        }
        synchronized (this) {
            if (this._documentDao == null) {
                this._documentDao = new DocumentDaoImpl(this);
            }
            documentDao = this._documentDao;
        }
        return documentDao;
    }

    @Override
    public FolderDao getFolderDao() {
        FolderDao folderDao;
        if (this._folderDao != null) {
            return this._folderDao;
        }
        synchronized (this) {
            if (this._folderDao == null) {
                this._folderDao = new FolderDaoImpl(this);
            }
            folderDao = this._folderDao;
        }
        return folderDao;
    }

    @Override
    public ConfigDao getConfigDao() {
        ConfigDao configDao;
        if (this._configDao != null) {
            return this._configDao;
        }
        synchronized (this) {
            if (this._configDao == null) {
                this._configDao = new ConfigDaoImpl(this);
            }
            configDao = this._configDao;
        }
        return configDao;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow tables and no views, so both maps are empty; the tracker watches the three
        // entity tables for change notifications.
        HashMap<String, String> hashMap = new HashMap<>(0);
        HashMap<String, Set<String>> hashMap2 = new HashMap<>(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "Documents", "Folders", "Config");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 2, and the two hash strings are the identity hashes
        // Room compares with room_master_table to detect a schema that changed without a version
        // bump.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // folderId points at Folders.id with ON DELETE CASCADE, so once foreign keys are
                // on, deleting a folder row deletes its documents.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Documents` (`id` TEXT NOT NULL, `rootName` TEXT NOT NULL, `customName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `changedTime` INTEGER NOT NULL, `documentSize` INTEGER NOT NULL, `savePath` TEXT NOT NULL, `thumbnailPath` TEXT NOT NULL, `folderId` TEXT NOT NULL, `line_style` INTEGER NOT NULL, `bg_style` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`folderId`) REFERENCES `Folders`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Folders` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `folderChangedTime` INTEGER NOT NULL, `canOperator` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `code` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Records the schema identity hash, which Room reads on later opens to confirm the
                // file matches this schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8aa2164cbb8f5960c288a355ea073e8')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Runs when Room falls back to destructive migration; createAllTables follows, and
                // registered callbacks are told through onDestructiveMigration.
                _db.execSQL("DROP TABLE IF EXISTS `Documents`");
                _db.execSQL("DROP TABLE IF EXISTS `Folders`");
                _db.execSQL("DROP TABLE IF EXISTS `Config`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored first so the database object holds the live connection when the tracker
                // and callbacks run.
                AppDatabase_Impl.this.mDatabase = _db;
                // SQLite leaves foreign-key enforcement off per connection by default, so without
                // this the cascade from Folders to Documents would not fire.
                _db.execSQL("PRAGMA foreign_keys = ON");
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any full-text-search sync triggers before the migrations run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Expected Documents columns: each Column gives the name, declared type, not-null
                // flag, primary-key position (1 for id, 0 for the rest), default value and where
                // the definition came from.
                HashMap<String, TableInfo.Column> hashMap = new HashMap<>(11);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("rootName", new TableInfo.Column("rootName", "TEXT", true, 0, null, 1));
                hashMap.put("customName", new TableInfo.Column("customName", "TEXT", true, 0, null, 1));
                hashMap.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                hashMap.put("changedTime", new TableInfo.Column("changedTime", "INTEGER", true, 0, null, 1));
                hashMap.put("documentSize", new TableInfo.Column("documentSize", "INTEGER", true, 0, null, 1));
                hashMap.put("savePath", new TableInfo.Column("savePath", "TEXT", true, 0, null, 1));
                hashMap.put("thumbnailPath", new TableInfo.Column("thumbnailPath", "TEXT", true, 0, null, 1));
                hashMap.put("folderId", new TableInfo.Column("folderId", "TEXT", true, 0, null, 1));
                hashMap.put("line_style", new TableInfo.Column("line_style", "INTEGER", true, 0, null, 1));
                hashMap.put("bg_style", new TableInfo.Column("bg_style", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(1);
                // Arguments run: referenced table, ON DELETE action, ON UPDATE action, child
                // columns, parent columns, matching the CREATE statement above.
                hashSet.add(new TableInfo.ForeignKey("Folders", "CASCADE", "NO ACTION", Arrays.asList("folderId"), Arrays.asList("id")));
                HashSet<TableInfo.Index> hashSet2 = new HashSet<>(0);
                TableInfo tableInfo = new TableInfo("Documents", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(_db, "Documents");
                // The first mismatching table ends validation with a message showing the expected
                // and found layouts, and Room then raises an error instead of using the file.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "Documents(com.prilavio.micromind.data.DocumentBean).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
                }
                HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(6);
                hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap2.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("folderChangedTime", new TableInfo.Column("folderChangedTime", "INTEGER", true, 0, null, 1));
                hashMap2.put("canOperator", new TableInfo.Column("canOperator", "INTEGER", true, 0, null, 1));
                hashMap2.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet4 = new HashSet<>(0);
                TableInfo tableInfo2 = new TableInfo("Folders", hashMap2, hashSet3, hashSet4);
                TableInfo read2 = TableInfo.read(_db, "Folders");
                if (!tableInfo2.equals(read2)) {
                    return new RoomOpenHelper.ValidationResult(false, "Folders(com.prilavio.micromind.data.FolderBean).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(3);
                hashMap3.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap3.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, 1));
                hashMap3.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> hashSet5 = new HashSet<>(0);
                HashSet<TableInfo.Index> hashSet6 = new HashSet<>(0);
                TableInfo tableInfo3 = new TableInfo("Config", hashMap3, hashSet5, hashSet6);
                TableInfo read3 = TableInfo.read(_db, "Config");
                // A valid result is reached only after Documents, Folders and Config have each
                // matched in turn.
                if (tableInfo3.equals(read3)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "Config(com.prilavio.micromind.data.ConfigBean).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
            }
        }, "f8aa2164cbb8f5960c288a355ea073e8", "31e592b371fc678d5f2fb757d176b2ce")).build());
    }
}
