/*
 * Implements DocumentDao over a Room database by turning DocumentBean objects into rows of the
 * Documents table and back. The constructor builds three adapters once, for insert, delete-by-id
 * and update-by-id. Each adapter binds bean fields to positional parameters, and the insert,
 * delete and update methods run it inside a transaction through CoroutinesRoom.execute. Each read
 * method takes a pooled RoomSQLiteQuery and binds its optional LIKE argument on the calling
 * thread. It then hands CoroutinesRoom a callable that walks the cursor, builds one DocumentBean
 * per row and releases the query. observeDocuments gives its callable to the invalidation tracker
 * instead, which reruns it whenever Documents changes. Every read repeats the same eleven-column
 * mapping, so a schema change must touch each copy.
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

/**
 * Every method sends its SQL through the one database given to the constructor, and no per-call
 * state is kept in fields, so the only shared state is the three adapters.
 */
public final class DocumentDaoImpl implements DocumentDao {
  /**
   * Supplies transactions, query execution and the invalidation tracker to every method, and all
   * three adapters are bound to this same instance.
   */
  private final RoomDatabase database;

  /**
   * Used only by insertDocument; its bind fills eleven parameters in the order of the column list
   * in createQuery.
   */
  private final EntityInsertionAdapter<DocumentBean> insertAdapter;

  /**
   * Deletes by id alone, so the bean passed to deleteDocument needs only a correct id and its
   * other fields are ignored.
   */
  private final EntityDeletionOrUpdateAdapter<DocumentBean> deleteAdapter;

  /**
   * Used only by updateDocument; it overwrites all eleven columns of the row whose id matches the
   * bean's id.
   */
  private final EntityDeletionOrUpdateAdapter<DocumentBean> updateAdapter;

  /**
   * The adapters keep the SQL from createQuery and call bind for each entity. The column list in
   * each query and the 1-based indices in its bind must therefore change together, or values land
   * in the wrong columns.
   */
  public DocumentDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<DocumentBean>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw out of insertAndReturnId and undo only this
        // statement. The surrounding transaction then rolls back, because setTransactionSuccessful
        // is never reached.
        return "INSERT OR ABORT INTO `Documents` (`id`,`rootName`,`customName`,`createTime`,`changedTime`,`documentSize`,`savePath`,`thumbnailPath`,`folderId`,`line_style`,`bg_style`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DocumentBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRootName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRootName());
        }
        if (entity.getCustomName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomName());
        }
        // createTime, changedTime and documentSize go in as 64-bit integers and come back through
        // getLong, so any long value round-trips unchanged.
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getChangedTime());
        statement.bindLong(6, entity.getDocumentSize());
        if (entity.getSavePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSavePath());
        }
        if (entity.getThumbnailPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getThumbnailPath());
        }
        if (entity.getFolderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFolderId());
        }
        // line_style and bg_style are bound as long but read back with getInt, so only values
        // inside int range return unchanged.
        statement.bindLong(10, entity.getLineStyle());
        statement.bindLong(11, entity.getBgStyle());
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<DocumentBean>(database) {
      @Override
      public String createQuery() {
        // The match uses =, so a bean with a null id binds NULL and matches no row, since NULL =
        // NULL is never true. An id with no row likewise deletes nothing and raises no error.
        return "DELETE FROM `Documents` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DocumentBean entity) {
        // The only parameter is the id. A null id still binds, so the delete runs and affects zero
        // rows.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<DocumentBean>(database) {
      @Override
      public String createQuery() {
        // The id is both set and matched, and bind fills both from the same getter, so an update
        // never changes a row's id. A bean whose id is absent from the table updates nothing.
        return "UPDATE OR ABORT `Documents` SET `id` = ?,`rootName` = ?,`customName` = ?,`createTime` = ?,`changedTime` = ?,`documentSize` = ?,`savePath` = ?,`thumbnailPath` = ?,`folderId` = ?,`line_style` = ?,`bg_style` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DocumentBean entity) {
        // Parameters 1 to 11 mirror the insert binding exactly; parameter 12 below belongs to the
        // WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRootName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRootName());
        }
        if (entity.getCustomName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCustomName());
        }
        statement.bindLong(4, entity.getCreateTime());
        statement.bindLong(5, entity.getChangedTime());
        statement.bindLong(6, entity.getDocumentSize());
        if (entity.getSavePath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSavePath());
        }
        if (entity.getThumbnailPath() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getThumbnailPath());
        }
        if (entity.getFolderId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getFolderId());
        }
        statement.bindLong(10, entity.getLineStyle());
        statement.bindLong(11, entity.getBgStyle());
        // Repeats parameter 1, so the row chosen is the one already holding the bean's id. With a
        // null id both parameters are NULL and no row matches.
        if (entity.getId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getId());
        }
      }
    };
  }

  /**
   * Returns a LiveData of every row, in no guaranteed order. Room refills it by rerunning the
   * callable whenever the Documents table is invalidated while the LiveData is observed, for
   * example after insertDocument, updateDocument or deleteDocument commits.
   */
  public LiveData<List<DocumentBean>> observeDocuments() {
    final String _sql = "SELECT * FROM Documents";
    // The query takes no arguments, so nothing is bound, and this one statement object serves
    // every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells the tracker which table's writes trigger a rerun; false means each
    // rerun is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"Documents"}, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        // Runs on a background executor chosen by Room, not on the observer's thread, so the
        // mapping below must not touch UI objects.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Presizing to the row count avoids regrowth, and an empty table yields an empty list,
          // never null.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once and
          // returns false after the last.
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            // getString returns null for a NULL column, so the nullable string fields come back as
            // null rather than as empty text.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            // SQLite cursors return 0 from getLong for a NULL column, so a NULL time would read as
            // 0 instead of failing.
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            // Arguments follow the table's column order. Swapping two of the same type would still
            // compile but silently misplace data.
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so an exception during mapping does not leak the cursor.
          _cursor.close();
        }
      }

      // The query is reused on every invalidation, so it is only released with the callable
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteDocument(final DocumentBean document,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The order must be begin, mark successful, end. If handle throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        database.beginTransaction();
        try {
          // The affected-row count returned by handle is dropped, so a caller cannot tell whether
          // a row was actually removed.
          deleteAdapter.handle(document);
          database.setTransactionSuccessful();
          // The suspend caller receives this single Unit value as its result.
          return Unit.INSTANCE;
        } finally {
          // Runs on every path, so no transaction stays open after a failure.
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDocumentsByChangedTime(Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents ORDER BY changedTime DESC";
    // Taken from Room's shared query pool. It must be released exactly once, which the finally
    // below does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // False because a single read needs no transaction. Unlike the callable in observeDocuments,
    // this one runs once.
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        // A cursor from a plain read on Room's query executor; it is always closed in the finally
        // of this try.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Sized from getCount, so a query with no rows still returns a usable empty list.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            // Built with the same argument order as every other read in this class.
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the query to the pool. Touching _statement after this line would use an object
          // that another query may already have taken.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findById(final String id, Continuation<? super DocumentBean> $completion) {
    final String _sql = "SELECT * FROM Documents WHERE Documents.id Like ?";
    // The 1 is the number of ? placeholders, and acquire sizes its bind slots from it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Binding happens here on the caller's thread before execute, so the callable only runs the
    // query.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return CoroutinesRoom.execute(database, false, new Callable<DocumentBean>() {
      @Override
      public DocumentBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          final DocumentBean _result;
          // Only the first matching row is mapped. Without an ORDER BY, which row comes first is
          // not fixed when a wildcard matches several.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _result = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
          } else {
            // No matching row gives null rather than an exception, so callers must check for it.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, whether a bean was found or not.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertDocument(final DocumentBean document,
      Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert uses the same begin, success, end pattern as deleteDocument, so a thrown
        // conflict leaves the table untouched.
        database.beginTransaction();
        try {
          // Binds through insertAdapter.bind and executes the INSERT. A conflict throws here,
          // before the transaction is marked successful.
          final long _result = insertAdapter.insertAndReturnId(document);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDocumentsByCreateTime(Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents ORDER BY createTime";
    // No placeholders, so the count passed to acquire is 0 and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Rows keep the cursor's ascending createTime order, because the loop appends in visit
          // order.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The callable runs once, so releasing here, after the close above, is the final use of
          // the query.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDocumentsInFolderByChangedTime(final String folderId,
      Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents WHERE Documents.folderId Like ? ORDER BY changedTime DESC";
    // One placeholder for the folder pattern; the ORDER BY takes no parameter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString cannot take null, so the explicit branch routes a null folderId to bindNull.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        // The folder pattern is already bound, so this callable can run on any Room executor
        // without further setup.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // An empty list means no folderId matched the pattern, whether because the folder is
          // empty or because the argument was null.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllDocuments(Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents";
    // No arguments to bind; the query's only state is the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Sized to the full table row count, which may be large, because every row is mapped
          // into memory at once.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after close on every path, including when getColumnIndexOrThrow throws.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDocumentsInFolderByCustomName(final String folderId,
      Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents WHERE Documents.folderId Like ? ORDER BY customName";
    // The single placeholder is the folder pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null folderId is bound as NULL, which matches no row through LIKE.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Rows are appended in the cursor's customName order, so that sort survives into the
          // returned list.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          // Never null; an empty list means no row matched the folder pattern.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateDocument(final DocumentBean document,
      Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Follows the same transaction pattern as deleteDocument. An UPDATE OR ABORT conflict
        // throws out of handle, and the change is rolled back.
        database.beginTransaction();
        try {
          // Binds through updateAdapter.bind, which fills both the SET id and the WHERE id from
          // the same bean. The row count it returns is dropped.
          updateAdapter.handle(document);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDocumentsByCustomName(Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents ORDER BY customName";
    // Takes no arguments, so the pooled query needs no binding before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Rows are appended in the order the cursor yields them, so the list keeps the SQL sort.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes; this query is never rerun, unlike the one in
          // observeDocuments.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getDocumentsInFolderByCreateTime(final String folderId,
      Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents WHERE Documents.folderId Like ? ORDER BY createTime";
    // The single placeholder carries the folder pattern, bound just below on the caller's thread.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null branch gives an empty result, because NULL never satisfies LIKE.
    if (folderId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderId);
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // Sized from the filtered row count, not the whole table.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          // Rows come back in ascending createTime within the matched folder.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object findByCustomName(final String customName,
      Continuation<? super List<DocumentBean>> $completion) {
    final String _sql = "SELECT * FROM Documents WHERE Documents.customName Like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null customName binds NULL, and the query then matches nothing, even rows whose customName
    // is NULL.
    int _argIndex = 1;
    if (customName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, customName);
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<DocumentBean>>() {
      @Override
      public List<DocumentBean> call() throws Exception {
        // Runs the bound LIKE query; the bound pattern is fixed before execute, so a rerun would
        // see the same argument.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRootName = CursorUtil.getColumnIndexOrThrow(_cursor, "rootName");
          final int _cursorIndexOfCustomName = CursorUtil.getColumnIndexOrThrow(_cursor, "customName");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfChangedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "changedTime");
          final int _cursorIndexOfDocumentSize = CursorUtil.getColumnIndexOrThrow(_cursor, "documentSize");
          final int _cursorIndexOfSavePath = CursorUtil.getColumnIndexOrThrow(_cursor, "savePath");
          final int _cursorIndexOfThumbnailPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailPath");
          final int _cursorIndexOfFolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "folderId");
          final int _cursorIndexOfLineStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "line_style");
          final int _cursorIndexOfBgStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_style");
          // An empty list, never null, means no name matched.
          final List<DocumentBean> _result = new ArrayList<DocumentBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentBean _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpRootName;
            _tmpRootName = _cursor.getString(_cursorIndexOfRootName);
            final String _tmpCustomName;
            _tmpCustomName = _cursor.getString(_cursorIndexOfCustomName);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpChangedTime;
            _tmpChangedTime = _cursor.getLong(_cursorIndexOfChangedTime);
            final long _tmpDocumentSize;
            _tmpDocumentSize = _cursor.getLong(_cursorIndexOfDocumentSize);
            final String _tmpSavePath;
            _tmpSavePath = _cursor.getString(_cursorIndexOfSavePath);
            final String _tmpThumbnailPath;
            _tmpThumbnailPath = _cursor.getString(_cursorIndexOfThumbnailPath);
            final String _tmpFolderId;
            _tmpFolderId = _cursor.getString(_cursorIndexOfFolderId);
            final int _tmpLineStyle;
            _tmpLineStyle = _cursor.getInt(_cursorIndexOfLineStyle);
            final int _tmpBgStyle;
            _tmpBgStyle = _cursor.getInt(_cursorIndexOfBgStyle);
            // Built with the same column-order mapping used by every read in this class, so a
            // column change must be made here too.
            _item = new DocumentBean(_tmpId,_tmpRootName,_tmpCustomName,_tmpCreateTime,_tmpChangedTime,_tmpDocumentSize,_tmpSavePath,_tmpThumbnailPath,_tmpFolderId,_tmpLineStyle,_tmpBgStyle);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the cursor closes, on success or failure alike, returning the query to
          // Room's pool.
          _statement.release();
        }
      }
    }, $completion);
  }
}
