/*
 * Stores and reads WidgetEntity rows in the `widget` table through Room. The constructor builds
 * three statement adapters that bind entity fields to positional SQL parameters: one to insert or
 * replace, one to delete by id and one to update by id. Each write method runs its adapter call in
 * a transaction on the shared RoomDatabase. The read methods select the widgets for one page and
 * channel, sorted by position, and rebuild each entity column by column. One read returns the list
 * directly on the calling thread; the other defers the query into an RxJava Single that runs it on
 * each subscription.
 */
package de.dradefen.ardmediathek.data.database.cache;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WidgetDaoImpl implements WidgetDao {
  // Shared by all three adapters and both queries; each write method opens and closes its own
  // transaction on it.
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WidgetEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<WidgetEntity> deletionAdapter;

  private final EntityDeletionOrUpdateAdapter<WidgetEntity> updateAdapter;

  public WidgetDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR REPLACE means a row that would break a uniqueness constraint replaces the
    // conflicting row instead of failing, so insert and insertAll also act as upserts.
    this.insertionAdapter = new EntityInsertionAdapter<WidgetEntity>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `widget` (`id`,`position`,`title`,`type`,`page`,`channel`,`titleVisible`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetEntity value) {
        // Parameter indexes are 1-based and follow the column order in createQuery; null strings
        // have to be bound explicitly with bindNull.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPosition());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPage());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannel());
        }
        // SQLite has no boolean type, so titleVisible is stored as 1 for true and 0 for false.
        final int _tmp;
        _tmp = value.getTitleVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    // Only the id is bound, so an entity with a null id deletes nothing, because `id = NULL` is
    // never true in SQL.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<WidgetEntity>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `widget` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds eight parameters: the seven columns, then the id for the WHERE clause. Because SET
    // writes the same id the WHERE clause matched, this statement cannot move a row to a new id.
    // OR REPLACE settles a constraint clash by removing the other row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<WidgetEntity>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `widget` SET `id` = ?,`position` = ?,`title` = ?,`type` = ?,`page` = ?,`channel` = ?,`titleVisible` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getPosition());
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPage());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChannel());
        }
        final int _tmp;
        _tmp = value.getTitleVisible() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // The id is bound a second time for the WHERE clause
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
  }

  @Override
  public List<WidgetEntity> getWidgetsByPageAndChannel(final String page, final String channel) {
    // Comparing with NULL is never true in SQL, so a null page or channel matches no rows and
    // yields an empty list.
    final String _sql = "SELECT * FROM widget WHERE page =? AND channel =? ORDER BY position";
    // The statement comes from Room's shared pool, sized for two arguments, and must be released
    // afterwards so it can be reused; the finally block below does this.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    _argIndex = 2;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    database.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread and blocks until the cursor is ready.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Columns are looked up once by name, so the mapping doesn't depend on the column order of
      // SELECT *; a missing column throws instead of reading the wrong data.
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
      // Presized to the row count; with no matching rows the loop never runs and an empty list is
      // returned, never null.
      final List<WidgetEntity> _result = new ArrayList<WidgetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final WidgetEntity _item;
        _item = new WidgetEntity();
        final String _tmpWidgetId;
        _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        _item.setId(_tmpWidgetId);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpPage;
        _tmpPage = _cursor.getString(_cursorIndexOfPage);
        _item.setPage(_tmpPage);
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        _item.setChannel(_tmpChannel);
        final boolean _tmpTitleVisible;
        final int _tmp;
        // Any nonzero value reads back as true; for example, a stored 1 gives true and a stored 0
        // gives false.
        _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
        _tmpTitleVisible = _tmp != 0;
        _item.setTitleVisible(_tmpTitleVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<WidgetEntity>> observeWidgetsByPageAndChannel(final String page,
      final String channel) {
    final String _sql = "SELECT * FROM widget WHERE page =? AND channel =? ORDER BY position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (page == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, page);
    }
    _argIndex = 2;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    // The arguments are bound now, but the query runs only when the Single is subscribed. call()
    // builds the list, and the Single emits it as its success value; no matching rows gives an
    // empty list.
    return RxRoom.createSingle(new Callable<List<WidgetEntity>>() {
      @Override
      public List<WidgetEntity> call() throws Exception {
        // Unlike the blocking read, this call makes no transaction check and runs on whatever
        // thread subscribes.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
          final List<WidgetEntity> _result = new ArrayList<WidgetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WidgetEntity _item;
            _item = new WidgetEntity();
            final String _tmpWidgetId;
            _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
            _item.setId(_tmpWidgetId);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpPage;
            _tmpPage = _cursor.getString(_cursorIndexOfPage);
            _item.setPage(_tmpPage);
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            _item.setChannel(_tmpChannel);
            final boolean _tmpTitleVisible;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfTitleVisible);
            _tmpTitleVisible = _tmp != 0;
            _item.setTitleVisible(_tmpTitleVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays bound so that a later subscription
          // can run it again.
          _cursor.close();
        }
      }

      // The query may run many times, so it is only released once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void delete(final WidgetEntity widget) {
    // setTransactionSuccessful is reached only if the adapter call returns normally, so an
    // exception makes endTransaction roll back the write.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Deletes by the entity's id; the adapter's count of affected rows is discarded.
      deletionAdapter.handle(widget);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insert(final WidgetEntity widget) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Because of OR REPLACE, an existing row with the same key is overwritten rather than
      // causing an error.
      insertionAdapter.insert(widget);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final WidgetEntity widget) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Matches the row by the entity's id; if no row has that id, nothing changes and no error is
      // raised.
      updateAdapter.handle(widget);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends WidgetEntity> widgets) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure partway through rolls back
      // every row of the batch; an empty list commits nothing.
      insertionAdapter.insert(widgets);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
