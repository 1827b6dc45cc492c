/*
 * Room database over the document, folder and config tables at schema version 2, held as one
 * static instance per process. getDatabase builds it lazily under a lock on the Companion object.
 * closeDatabase closes it and clears the static reference, so the next getDatabase call builds a
 * fresh instance. reopen relies on that: it calls getDatabase and hands the new instance's three
 * DAOs to the repository companions.
 */
package com.prilavio.micromind.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Database(entities = {DocumentBean.class, FolderBean.class, ConfigBean.class}, exportSchema = false, version = 2)
public abstract class AppDatabase extends RoomDatabase {
    // Volatile so the lock-free first check in getDatabase sees a reference that was fully built
    // and published inside the synchronized block.
    private static volatile AppDatabase instance;
    public static final Companion Companion = new Companion(null);
    // Adds the line and background style columns to the Documents table.
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only accepts adding a NOT NULL column when it has a non-null default, so
            // existing version 1 rows get 0 in both new columns.
            database.execSQL("ALTER TABLE Documents ADD COLUMN line_style INTEGER DEFAULT 0 NOT NULL");
            database.execSQL("ALTER TABLE Documents ADD COLUMN bg_style INTEGER DEFAULT 0 NOT NULL");
        }
    };

    public static final void setInstance(AppDatabase appDatabase) {
        AppDatabase.instance = appDatabase;
    }

    public static final AppDatabase getInstance() {
        return AppDatabase.instance;
    }

    public static final Migration getMIGRATION_1_2() {
        return AppDatabase.MIGRATION_1_2;
    }

    /** Closes the database so that its files can be copied or replaced (Kotlin reaches it as AppDatabase.closeDatabase()). */
    public static void closeDatabase() {
        Companion.closeDatabase();
    }

    /** Opens the database files anew after closeDatabase and moves the repositories, which every view model holds, onto it. */
    public static void reopen(Context context) {
        AppDatabase database = Companion.getDatabase(context);
        DocumentRepository.Companion.getInstance(database.getDocumentDao());
        FolderRepository.Companion.getInstance(database.getFolderDao());
        ConfigRepository.Companion.getInstance(database.getConfigDao());
    }

    public abstract ConfigDao getConfigDao();

    public abstract DocumentDao getDocumentDao();

    public abstract FolderDao getFolderDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        private final AppDatabase buildDatabase(Context context) {
            // Besides the 1→2 migration, fallbackToDestructiveMigration lets Room drop and
            // recreate all tables when it finds no migration path for a version change, which
            // deletes the stored rows.
            RoomDatabase build = Room.databaseBuilder(context, AppDatabase.class, "micro_mind_db").addMigrations(AppDatabase.getMIGRATION_1_2()).fallbackToDestructiveMigration().build();
            return (AppDatabase) build;
        }

        public final AppDatabase getDatabase(Context context) {
            AppDatabase instance = AppDatabase.getInstance();
            if (instance != null) {
                return instance;
            }
            // Checks again under the lock so that two threads that both saw null on the first
            // check build only one database.
            synchronized (this) {
                AppDatabase instance2 = AppDatabase.getInstance();
                if (instance2 != null) {
                    return instance2;
                }
                AppDatabase database = AppDatabase.Companion.buildDatabase(context);
                AppDatabase.setInstance(database);
                return database;
            }
        }

        public final void closeDatabase() {
            if (AppDatabase.getInstance() != null) {
                synchronized (this) {
                    if (AppDatabase.getInstance() != null) {
                        RoomDatabase database = AppDatabase.getInstance();
                        // An instance that exists but is no longer open stays in the field, so a
                        // later getDatabase returns it rather than building a new one.
                        if (database.isOpen()) {
                            RoomDatabase openDatabase = AppDatabase.getInstance();
                            openDatabase.close();
                            AppDatabase.setInstance(null);
                        }
                    }
                }
            }
        }
    }
}
