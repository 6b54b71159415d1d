/*
 * Stores and reads rows of the sync table, where writes locate a row by its contentId and
 * contentType pair and each row also holds a syncType and an insertionTimestamp. The constructor
 * compiles every write statement once against the shared RoomDatabase. Each public write binds its
 * arguments and runs one statement inside its own transaction, then returns any shared statement
 * to its pool. The two finders run a pooled query on the calling thread and rebuild SyncEntity
 * objects column by column from the cursor.
 */
package de.dradefen.ardmediathek.data.database.sync;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class SyncDaoImpl implements SyncDao {
  /**
   * Database that every statement below is compiled against; all transactions in this class begin
   * and end on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR REPLACE, so a row that collides with a unique constraint
   * replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<SyncEntity> __insertionAdapterOfSyncEntity;

  /**
   * Deletes the row that matches an entity's contentId and contentType; the entity's other two
   * fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter<SyncEntity> __deletionAdapterOfSyncEntity;

  /**
   * Rewrites all four columns of the row that is found by the entity's own contentId and
   * contentType.
   */
  private final EntityDeletionOrUpdateAdapter<SyncEntity> __updateAdapterOfSyncEntity;

  /**
   * Compiled statement reused by deleteByContent; each use must acquire it before binding and
   * release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByKey;

  /**
   * Compiled statement reused by deleteByContentType, with the same acquire and release pairing.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public SyncDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncEntity = new EntityInsertionAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sync` (`contentId`,`contentType`,`syncType`,`insertionTimestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncEntity value) {
        // Placeholders are filled in column-list order, with a() going to contentId and b() to
        // contentType; a null string is bound as SQL NULL.
        if (value.a() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.a());
        }
        if (value.b() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.b());
        }
        // Here d() fills position 3, which is syncType, and c() fills position 4, which is
        // insertionTimestamp; the update adapter uses the same pairing, and swapping the two would
        // store each value in the other column.
        stmt.bindLong(3, value.d());
        stmt.bindLong(4, value.c());
      }
    };
    this.__deletionAdapterOfSyncEntity = new EntityDeletionOrUpdateAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `sync` WHERE `contentId` = ? AND `contentType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncEntity value) {
        // If either key part is null, the WHERE clause compares against NULL. That comparison is
        // never true in SQL, so no row is deleted.
        if (value.a() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.a());
        }
        if (value.b() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.b());
        }
      }
    };
    this.__updateAdapterOfSyncEntity = new EntityDeletionOrUpdateAdapter<SyncEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE removes any other row that the new values would collide with before it
        // updates. Because the SET key equals the WHERE key, a row's key never changes here.
        return "UPDATE OR REPLACE `sync` SET `contentId` = ?,`contentType` = ?,`syncType` = ?,`insertionTimestamp` = ? WHERE `contentId` = ? AND `contentType` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncEntity value) {
        if (value.a() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.a());
        }
        if (value.b() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.b());
        }
        stmt.bindLong(3, value.d());
        stmt.bindLong(4, value.c());
        // Positions 5 and 6 feed the WHERE clause from the same a() and b() as positions 1 and 2,
        // so the row is located by the entity's current key.
        if (value.a() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.a());
        }
        if (value.b() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.b());
        }
      }
    };
    this.__preparedStmtOfDeleteByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sync WHERE contentId = ? AND contentType = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sync WHERE contentType =?";
        return _query;
      }
    };
  }

  @Override
  public void insertItem(SyncEntity sync) {
    // Fails fast when a suspending transaction is active on this database, because this method
    // blocks the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSyncEntity.insert(sync);
      // Marking success before endTransaction commits the write. If insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteItem(SyncEntity sync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete for this one entity; if no row matches, nothing changes and no error is
      // raised.
      __deletionAdapterOfSyncEntity.handle(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(SyncEntity sync) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has the entity's key, the update changes nothing.
      __updateAdapterOfSyncEntity.handle(sync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByContent(String contentId, String contentType) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. It is released in the finally block only after the
    // transaction has ended, so the next caller can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
    int _argIndex = 1;
    if (contentId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows removed. The result is 0 when no row has this contentId and
      // contentType, or when either argument is null.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByKey.release(_stmt);
    }
  }

  @Override
  public int deleteByContentType(String contentType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    if (contentType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, contentType);
    }
    __db.beginTransaction();
    try {
      // Removes every row of the given contentType whatever its contentId and returns how many
      // went. A null contentType matches nothing, so the result is 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void insertAll(List<? extends SyncEntity> syncEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities are written in one transaction, so a failure on any of them rolls back the
      // whole list; an empty list writes nothing.
      __insertionAdapterOfSyncEntity.insert(syncEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns every row that matches contentId, contentType and syncType together. It runs the same
   * query as findRemovalContent.
   */
  @Override
  public List<SyncEntity> findInsertionContent(String contentId, String contentType, int type) {
    final String _sql = "SELECT * FROM sync WHERE contentId = ? AND contentType = ? AND syncType = ?";
    // Takes a pooled query object with three argument slots; it is released in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    // Runs the read on the calling thread without opening a transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop; a missing column throws
      // rather than letting the loop read the wrong one.
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "syncType");
      final int _cursorIndexOfInsertionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertionTimestamp");
      // The capacity comes from the row count. With no matches the loop never runs and an empty
      // list, not null, is returned.
      final List<SyncEntity> _result = new ArrayList<SyncEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncEntity _item;
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final int _tmpSyncType;
        _tmpSyncType = _cursor.getInt(_cursorIndexOfSyncType);
        final long _tmpInsertionTimestamp;
        _tmpInsertionTimestamp = _cursor.getLong(_cursorIndexOfInsertionTimestamp);
        // Constructor arguments follow the column order contentId, contentType, syncType,
        // insertionTimestamp.
        _item = new SyncEntity(_tmpContentId,_tmpContentType,_tmpSyncType,_tmpInsertionTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same query and row mapping as findInsertionContent: rows must match all three
   * arguments, and an empty list comes back when none do.
   */
  @Override
  public List<SyncEntity> findRemovalContent(String contentId, String contentType, int type) {
    final String _sql = "SELECT * FROM sync WHERE contentId = ? AND contentType = ? AND syncType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (contentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentId);
    }
    _argIndex = 2;
    if (contentType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, contentType);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "contentId");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "contentType");
      final int _cursorIndexOfSyncType = CursorUtil.getColumnIndexOrThrow(_cursor, "syncType");
      final int _cursorIndexOfInsertionTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "insertionTimestamp");
      final List<SyncEntity> _result = new ArrayList<SyncEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SyncEntity _item;
        final String _tmpContentId;
        _tmpContentId = _cursor.getString(_cursorIndexOfContentId);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        final int _tmpSyncType;
        _tmpSyncType = _cursor.getInt(_cursorIndexOfSyncType);
        final long _tmpInsertionTimestamp;
        _tmpInsertionTimestamp = _cursor.getLong(_cursorIndexOfInsertionTimestamp);
        _item = new SyncEntity(_tmpContentId,_tmpContentType,_tmpSyncType,_tmpInsertionTimestamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
