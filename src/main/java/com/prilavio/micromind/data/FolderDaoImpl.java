/*
 * Implements FolderDao over a RoomDatabase, mapping FolderBean objects to and from rows of the
 * Folders table with six columns: id, name, createTime, folderChangedTime, canOperator and
 * isHidden. Writes go through three statement adapters built once in the constructor, and each
 * runs inside an explicit transaction. Reads acquire a pooled RoomSQLiteQuery, turn the cursor
 * rows into FolderBean objects, then release the statement. Every data method takes a Kotlin
 * Continuation and passes its work to CoroutinesRoom.execute, so each behaves as a suspend
 * function whose Object return is either the result or the coroutine suspension marker. The order
 * in which the adapters bind values must match the column lists in their SQL strings.
 */
package com.prilavio.micromind.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FolderDaoImpl implements FolderDao {
  // Every adapter and every query runs against this one database.
  private final RoomDatabase database;

  // Kept for the lifetime of the DAO and reused by each insertFolder call; it binds all six
  // columns.
  private final EntityInsertionAdapter<FolderBean> insertAdapter;

  // Binds only the id, so a deletion matches rows by id alone and ignores every other field of the
  // bean passed in.
  private final EntityDeletionOrUpdateAdapter<FolderBean> deleteAdapter;

  // Binds seven parameters: the six new column values, then the id again for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<FolderBean> updateAdapter;

  // Builds the three write adapters against the given database, so no SQL is assembled on each
  // call.
  public FolderDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<FolderBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FolderBean value) {
        // A null id or name is written as SQL NULL through bindNull; only non-null strings go to
        // bindString.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // The two times are primitive longs, so they need no null check.
        statement.bindLong(3, value.getCreateTime());
        statement.bindLong(4, value.getFolderChangedTime());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any nonzero value back into true.
        final int _tmp = value.getCanOperator() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isHidden() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
      }

      @Override
      protected String createQuery() {
        // Parameter positions 1 to 6 follow this column list. OR ABORT makes a constraint conflict
        // fail the statement with an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Folders` (`id`,`name`,`createTime`,`folderChangedTime`,`canOperator`,`isHidden`) VALUES (?,?,?,?,?,?)";
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FolderBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FolderBean value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        // When no row has this id, nothing is deleted and no error is raised. A null id never
        // matches either, because id = NULL is never true in SQL.
        return "DELETE FROM `Folders` WHERE `id` = ?";
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<FolderBean>(__db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, FolderBean value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        statement.bindLong(3, value.getCreateTime());
        statement.bindLong(4, value.getFolderChangedTime());
        final int _tmp = value.getCanOperator() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = value.isHidden() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        // Position 7 is the WHERE id and is taken from the same bean, so SET id and WHERE id
        // always carry the same value. An update therefore cannot move a row to a different id.
        if (value.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getId());
        }
      }

      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `Folders` SET `id` = ?,`name` = ?,`createTime` = ?,`folderChangedTime` = ?,`canOperator` = ?,`isHidden` = ? WHERE `id` = ?";
      }
    };
  }

  // Inserts one folder inside a write transaction and resumes the caller with the row id returned
  // by insertAndReturnId.
  public Object insertFolder(final FolderBean folder,
      final Continuation<? super Long> continuation) {
    // The true flag tells CoroutinesRoom that the block writes in a transaction, which makes it
    // use Room's transaction dispatcher instead of its query dispatcher.
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          final long _result = insertAdapter.insertAndReturnId(folder);
          // This must run before endTransaction. If the insert throws, this line is skipped and
          // endTransaction rolls the insert back.
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  // Rewrites every column of the row whose id equals the folder's id; a bean whose id matches no
  // row changes nothing. The changed-row count that handle returns is discarded, so the caller
  // only receives Unit.
  public Object updateFolder(final FolderBean folder,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          updateAdapter.handle(folder);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  // Removes the row that matches the folder's id, using the same commit-or-roll-back transaction
  // steps as updateFolder, and resumes with Unit.
  public Object deleteFolder(final FolderBean folder,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          deleteAdapter.handle(folder);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return Unit.INSTANCE;
      }
    }, continuation);
  }

  // Reads every folder, oldest createTime first, and resumes with the list, which is empty when
  // the table has no rows.
  public Object getFoldersByCreateTime(final Continuation<? super List<FolderBean>> continuation) {
    final String _sql = "SELECT * FROM Folders ORDER BY createTime";
    // The statement is acquired here with zero bound arguments and must be released in the finally
    // block below, which hands it back to Room's pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false marks this as a plain read outside any transaction.
    return CoroutinesRoom.execute(database, false, new Callable<List<FolderBean>>() {
      @Override
      public List<FolderBean> call() throws Exception {
        // The false and null arguments ask for no copy of the cursor and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so SELECT * maps
          // correctly even if the table's column order differs from the adapters'. A missing
          // column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFolderChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "folderChangedTime");
          final int _cursorIndexOfCanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "canOperator");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          // Sized to the row count so the list does not have to grow while it is filled.
          final List<FolderBean> _result = new ArrayList<FolderBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpFolderChangedTime;
            _tmpFolderChangedTime = _cursor.getLong(_cursorIndexOfFolderChangedTime);
            final boolean _tmpCanOperator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanOperator);
            _tmpCanOperator = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            // Constructor arguments follow the order id, name, createTime, folderChangedTime,
            // canOperator, isHidden.
            _item = new FolderBean(_tmpId,_tmpName,_tmpCreateTime,_tmpFolderChangedTime,_tmpCanOperator,_tmpIsHidden);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally keeps both from leaking when
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same mapping as getFoldersByCreateTime but sorted by name. SQLite puts NULL names first in
  // ascending order, and how the other names compare depends on the collation of that column.
  public Object getFoldersByName(final Continuation<? super List<FolderBean>> continuation) {
    final String _sql = "SELECT * FROM Folders ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FolderBean>>() {
      @Override
      public List<FolderBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFolderChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "folderChangedTime");
          final int _cursorIndexOfCanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "canOperator");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final List<FolderBean> _result = new ArrayList<FolderBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpFolderChangedTime;
            _tmpFolderChangedTime = _cursor.getLong(_cursorIndexOfFolderChangedTime);
            final boolean _tmpCanOperator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanOperator);
            _tmpCanOperator = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            _item = new FolderBean(_tmpId,_tmpName,_tmpCreateTime,_tmpFolderChangedTime,_tmpCanOperator,_tmpIsHidden);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up a single folder by id and resumes with it, or with null when no row matches.
  public Object getFolderById(final String folderId,
      final Continuation<? super FolderBean> continuation) {
    final String _sql = "SELECT * FROM Folders WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folderId binds SQL NULL. Because id = NULL is never true, the query then returns no
    // row and the result is null.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<FolderBean>() {
      @Override
      public FolderBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFolderChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "folderChangedTime");
          final int _cursorIndexOfCanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "canOperator");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final FolderBean _result;
          // Only the first row is read; any further matching rows would be ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpFolderChangedTime;
            _tmpFolderChangedTime = _cursor.getLong(_cursorIndexOfFolderChangedTime);
            final boolean _tmpCanOperator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanOperator);
            _tmpCanOperator = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            _result = new FolderBean(_tmpId,_tmpName,_tmpCreateTime,_tmpFolderChangedTime,_tmpCanOperator,_tmpIsHidden);
          } else {
            // An empty result is reported as null rather than as an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Most recently changed folders come first. Rows with equal folderChangedTime keep whatever
  // order SQLite produces.
  public Object getFoldersByChangedTimeDesc(
      final Continuation<? super List<FolderBean>> continuation) {
    final String _sql = "SELECT * FROM Folders ORDER BY folderChangedTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<FolderBean>>() {
      @Override
      public List<FolderBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFolderChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "folderChangedTime");
          final int _cursorIndexOfCanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "canOperator");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final List<FolderBean> _result = new ArrayList<FolderBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FolderBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpFolderChangedTime;
            _tmpFolderChangedTime = _cursor.getLong(_cursorIndexOfFolderChangedTime);
            final boolean _tmpCanOperator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanOperator);
            _tmpCanOperator = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            _item = new FolderBean(_tmpId,_tmpName,_tmpCreateTime,_tmpFolderChangedTime,_tmpCanOperator,_tmpIsHidden);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Resumes with one folder whose canOperator is stored as 0, or with null when there is none.
  public Object getFirstNonOperableFolder(final Continuation<? super FolderBean> continuation) {
    // There is no ORDER BY, so when several rows match, SQL does not fix which one moveToFirst
    // lands on.
    final String _sql = "SELECT * FROM Folders WHERE canOperator = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<FolderBean>() {
      @Override
      public FolderBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfFolderChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "folderChangedTime");
          final int _cursorIndexOfCanOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "canOperator");
          final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
          final FolderBean _result;
          // Reads only the first matching row and leaves the rest.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpFolderChangedTime;
            _tmpFolderChangedTime = _cursor.getLong(_cursorIndexOfFolderChangedTime);
            final boolean _tmpCanOperator;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCanOperator);
            _tmpCanOperator = _tmp != 0;
            final boolean _tmpIsHidden;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsHidden);
            _tmpIsHidden = _tmp_1 != 0;
            _result = new FolderBean(_tmpId,_tmpName,_tmpCreateTime,_tmpFolderChangedTime,_tmpCanOperator,_tmpIsHidden);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
