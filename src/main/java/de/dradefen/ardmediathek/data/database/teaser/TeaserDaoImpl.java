/*
 * Persists teaser rows in the SQLite `teaser` table through Room and maps them back into
 * TeaserEntity objects. The constructor builds one insertion, one deletion and one update adapter
 * plus shared delete statements, all tied to the single RoomDatabase that every method runs
 * against. Each write method opens a transaction, hands the entity or bound statement to the
 * matching adapter, and marks the transaction successful only if no exception was thrown. Each
 * read method binds its arguments into a pooled RoomSQLiteQuery, walks the cursor, and rebuilds
 * each entity: the images map passes through MapConverters and the two booleans are stored as 0 or
 * 1. The two observe methods bind their query at call time but run it only when the returned
 * Single is subscribed.
 */
package de.dradefen.ardmediathek.data.database.teaser;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.dradefen.ardmediathek.data.database.converter.MapConverters;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class TeaserDaoImpl implements TeaserDao {
  /**
   * The one database that all adapters, shared statements and queries in this class are bound to;
   * transactions opened in the write methods are begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a full row with INSERT OR REPLACE, so inserting a teaser whose key already exists
   * replaces the stored row instead of failing with a constraint error.
   */
  private final EntityInsertionAdapter<TeaserEntity> __insertionAdapterOfTeaserEntity;

  /**
   * Deletes by the pair of id and widgetId, so a teaser with the same id in another widget is left
   * in place.
   */
  private final EntityDeletionOrUpdateAdapter<TeaserEntity> __deletionAdapterOfTeaserEntity;

  /**
   * Rewrites all seventeen columns of the row matched by id and widgetId, using UPDATE OR REPLACE
   * so a constraint conflict removes the conflicting row rather than aborting.
   */
  private final EntityDeletionOrUpdateAdapter<TeaserEntity> __updateAdapterOfTeaserEntity;

  /**
   * Reusable statement for deleteTeaser; it is acquired per call and must be released afterwards
   * so the next call can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeaser;

  /**
   * Reusable statement for deleteTeasersByWidget, acquired and released the same way as the
   * single-teaser delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTeasersByWidget;

  /**
   * Only builds the adapter and statement objects; each supplies its SQL through createQuery and,
   * for the entity adapters, its parameter values through bind, and none of them runs until a DAO
   * method calls it.
   */
  public TeaserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeaserEntity = new EntityInsertionAdapter<TeaserEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 17 follow this column list, and bind below fills them by the same
        // numbers, so adding, removing or reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `teaser` (`id`,`widgetId`,`shortTitle`,`mediumTitle`,`longTitle`,`type`,`images`,`duration`,`availableTo`,`seriesName`,`subtitled`,`channel`,`broadcastedOn`,`numberOfClips`,`widgetPosition`,`targetLink`,`titleVisible`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeaserEntity value) {
        // Each nullable string goes through bindNull when absent, because bindString on an Android
        // statement does not accept a null value.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
        if (value.getWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWidgetId());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortTitle());
        }
        if (value.getMediumTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediumTitle());
        }
        if (value.getLongTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        // The images map is flattened into one text column by MapConverters; if the converter
        // yields null the column is stored as SQL NULL.
        final String _tmp = MapConverters.mapToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        // Duration and availableTo come from primitive getters, so they are bound directly with no
        // null branch.
        stmt.bindLong(8, value.getDuration());
        stmt.bindLong(9, value.getAvailableTo());
        if (value.getSeriesName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSeriesName());
        }
        // SQLite has no boolean type, so subtitled is written as 1 for true and 0 for false; the
        // read paths turn it back with a non-zero test.
        final int _tmpSubtitledInt = value.isSubtitled() ? 1 : 0;
        stmt.bindLong(11, _tmpSubtitledInt);
        if (value.getChannel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannel());
        }
        // These three numeric fields are widened to long for binding; reads take numberOfClips and
        // widgetPosition back with getInt.
        stmt.bindLong(13, value.getBroadcastedOn());
        stmt.bindLong(14, value.getNumberOfClips());
        stmt.bindLong(15, value.getWidgetPosition());
        if (value.getTargetLink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTargetLink());
        }
        // titleVisible follows the same 1 or 0 encoding as subtitled.
        final int _tmpTitleVisibleInt = value.getTitleVisible() ? 1 : 0;
        stmt.bindLong(17, _tmpTitleVisibleInt);
      }
    };
    this.__deletionAdapterOfTeaserEntity = new EntityDeletionOrUpdateAdapter<TeaserEntity>(__db) {
      @Override
      public String createQuery() {
        // Both key parts must match; deleting an entity whose id and widgetId match no row changes
        // nothing and raises no error.
        return "DELETE FROM `teaser` WHERE `id` = ? AND `widgetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeaserEntity value) {
        // Index 1 is the id and index 2 the widgetId, in the order of the WHERE clause above.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
        if (value.getWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWidgetId());
        }
      }
    };
    this.__updateAdapterOfTeaserEntity = new EntityDeletionOrUpdateAdapter<TeaserEntity>(__db) {
      @Override
      public String createQuery() {
        // The first seventeen placeholders are the new column values and the last two, 18 and 19,
        // select the row to change.
        return "UPDATE OR REPLACE `teaser` SET `id` = ?,`widgetId` = ?,`shortTitle` = ?,`mediumTitle` = ?,`longTitle` = ?,`type` = ?,`images` = ?,`duration` = ?,`availableTo` = ?,`seriesName` = ?,`subtitled` = ?,`channel` = ?,`broadcastedOn` = ?,`numberOfClips` = ?,`widgetPosition` = ?,`targetLink` = ?,`titleVisible` = ? WHERE `id` = ? AND `widgetId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeaserEntity value) {
        // Parameters 1 to 17 are bound exactly as in the insertion adapter, so both statements
        // store the same value encodings.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryId());
        }
        if (value.getWidgetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWidgetId());
        }
        if (value.getShortTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShortTitle());
        }
        if (value.getMediumTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMediumTitle());
        }
        if (value.getLongTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLongTitle());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        final String _tmp = MapConverters.mapToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        stmt.bindLong(8, value.getDuration());
        stmt.bindLong(9, value.getAvailableTo());
        if (value.getSeriesName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSeriesName());
        }
        final int _tmpSubtitledInt = value.isSubtitled() ? 1 : 0;
        stmt.bindLong(11, _tmpSubtitledInt);
        if (value.getChannel() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChannel());
        }
        stmt.bindLong(13, value.getBroadcastedOn());
        stmt.bindLong(14, value.getNumberOfClips());
        stmt.bindLong(15, value.getWidgetPosition());
        if (value.getTargetLink() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTargetLink());
        }
        final int _tmpTitleVisibleInt = value.getTitleVisible() ? 1 : 0;
        stmt.bindLong(17, _tmpTitleVisibleInt);
        // The WHERE key is read from the same entity getters as parameters 1 and 2, so an update
        // always targets the row with this entity's own key and cannot move it to a different id
        // or widgetId.
        if (value.getPrimaryId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPrimaryId());
        }
        if (value.getWidgetId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWidgetId());
        }
      }
    };
    // Note the order here: widgetId is placeholder 1 and id is placeholder 2, the reverse of the
    // deleteTeaser parameter list.
    this.__preparedStmtOfDeleteTeaser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teaser WHERE widgetId = ? AND id = ?";
        return _query;
      }
    };
    // Removes every teaser that belongs to one widget in a single statement.
    this.__preparedStmtOfDeleteTeasersByWidget = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teaser WHERE widgetId = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM teaser WHERE widgetId IN (SELECT id FROM video WHERE id IN (SELECT videoId FROM download))";
        return _query;
      }
    };
  }

  /**
   * Reads all teasers of one widget, blocking the caller until the cursor has been fully mapped.
   */
  @Override
  public List<TeaserEntity> getTeasersByWidget(String widgetId) {
    // Rows come back in ascending widgetPosition; rows that share a position have no defined order
    // between them.
    final String _sql = "SELECT * FROM teaser WHERE widgetId = ? ORDER BY widgetPosition";
    // The pooled query is sized for one argument and is released in the finally block so it
    // returns to the pool even if mapping fails.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null widgetId binds SQL NULL, and `widgetId = NULL` is never true in SQL, so that call
    // returns an empty list rather than teasers without a widget.
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    // Room's guard against running this blocking query from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for no cursor copy and the null passes no cancellation signal, so the
    // query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop and throw if a column is
      // missing, so a renamed column fails here instead of reading the wrong field.
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumTitle");
      final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfSubtitled = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitled");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfBroadcastedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedOn");
      final int _cursorIndexOfNumberOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClips");
      final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
      final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
      // Presized to the row count; with no matching rows the loop never runs and an empty list,
      // not null, is returned.
      final List<TeaserEntity> _result = new ArrayList<TeaserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeaserEntity _item;
        final String _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        final String _tmpWidgetId;
        _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        final String _tmpMediumTitle;
        _tmpMediumTitle = _cursor.getString(_cursorIndexOfMediumTitle);
        final String _tmpLongTitle;
        _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Map<String, String> _tmpImages;
        final String _tmp;
        // The stored images text is turned back into a map by the counterpart of the converter
        // used when writing.
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = MapConverters.stringToMap(_tmp);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpAvailableTo;
        _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
        final String _tmpSeriesName;
        _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        final boolean _tmpSubtitled;
        final int _tmpSubtitledInt;
        _tmpSubtitledInt = _cursor.getInt(_cursorIndexOfSubtitled);
        // Any non-zero value reads as true, so 1 gives true and 0 gives false.
        _tmpSubtitled = _tmpSubtitledInt != 0;
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final long _tmpBroadcastedOn;
        _tmpBroadcastedOn = _cursor.getLong(_cursorIndexOfBroadcastedOn);
        final int _tmpNumberOfClips;
        _tmpNumberOfClips = _cursor.getInt(_cursorIndexOfNumberOfClips);
        final int _tmpWidgetPosition;
        _tmpWidgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
        final String _tmpTargetLink;
        _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
        final boolean _tmpTitleVisible;
        final int _tmpTitleVisibleInt;
        _tmpTitleVisibleInt = _cursor.getInt(_cursorIndexOfTitleVisible);
        _tmpTitleVisible = _tmpTitleVisibleInt != 0;
        // Arguments must follow the TeaserEntity constructor's parameter order; the column lookups
        // above are by name, so the SELECT column order does not matter.
        _item = new TeaserEntity(_tmpPrimaryId,_tmpWidgetId,_tmpShortTitle,_tmpMediumTitle,_tmpLongTitle,_tmpType,_tmpImages,_tmpDuration,_tmpAvailableTo,_tmpSeriesName,_tmpSubtitled,_tmpChannel,_tmpBroadcastedOn,_tmpNumberOfClips,_tmpWidgetPosition,_tmpTargetLink,_tmpTitleVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<TeaserEntity>> observeTeasersByWidget(String widgetId) {
    // The argument is bound now, at call time; later subscriptions reuse this bound statement
    // rather than rebinding.
    final String _sql = "SELECT * FROM teaser WHERE widgetId = ? ORDER BY widgetPosition";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    // RxRoom.createSingle invokes the Callable on subscription and emits its list; no transaction
    // guard is asserted here because nothing runs until then.
    return RxRoom.createSingle(new Callable<List<TeaserEntity>>() {
      @Override
      public List<TeaserEntity> call() throws Exception {
        // Each subscription opens a fresh cursor over the same bound statement, so repeated
        // subscriptions see the current table contents.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumTitle");
          final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
          final int _cursorIndexOfSubtitled = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitled");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfBroadcastedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedOn");
          final int _cursorIndexOfNumberOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClips");
          final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
          final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
          final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
          final List<TeaserEntity> _result = new ArrayList<TeaserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeaserEntity _item;
            final String _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            final String _tmpWidgetId;
            _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpMediumTitle;
            _tmpMediumTitle = _cursor.getString(_cursorIndexOfMediumTitle);
            final String _tmpLongTitle;
            _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Map<String, String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = MapConverters.stringToMap(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpAvailableTo;
            _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
            final String _tmpSeriesName;
            _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
            final boolean _tmpSubtitled;
            final int _tmpSubtitledInt;
            _tmpSubtitledInt = _cursor.getInt(_cursorIndexOfSubtitled);
            _tmpSubtitled = _tmpSubtitledInt != 0;
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final long _tmpBroadcastedOn;
            _tmpBroadcastedOn = _cursor.getLong(_cursorIndexOfBroadcastedOn);
            final int _tmpNumberOfClips;
            _tmpNumberOfClips = _cursor.getInt(_cursorIndexOfNumberOfClips);
            final int _tmpWidgetPosition;
            _tmpWidgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
            final String _tmpTargetLink;
            _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
            final boolean _tmpTitleVisible;
            final int _tmpTitleVisibleInt;
            _tmpTitleVisibleInt = _cursor.getInt(_cursorIndexOfTitleVisible);
            _tmpTitleVisible = _tmpTitleVisibleInt != 0;
            _item = new TeaserEntity(_tmpPrimaryId,_tmpWidgetId,_tmpShortTitle,_tmpMediumTitle,_tmpLongTitle,_tmpType,_tmpImages,_tmpDuration,_tmpAvailableTo,_tmpSeriesName,_tmpSubtitled,_tmpChannel,_tmpBroadcastedOn,_tmpNumberOfClips,_tmpWidgetPosition,_tmpTargetLink,_tmpTitleVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement has to outlive this call because another
          // subscription may run it again.
          _cursor.close();
        }
      }

      // The pooled statement is handed back only when the Callable is garbage collected, which
      // keeps the bound query usable for every subscription until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<TeaserEntity> getExpiredTeasers(long timestamp) {
    // Both bounds are strict: with a timestamp of 1000, a row with availableTo 999 is returned,
    // while rows with 1000, 0 or any negative value are not, so a zero availableTo never counts as
    // expired.
    final String _sql = "SELECT * FROM teaser WHERE availableTo < ? AND availableTo > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The timestamp is a primitive long, so no null branch is needed.
    _statement.bindLong(_argIndex, timestamp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumTitle");
      final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfSubtitled = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitled");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfBroadcastedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedOn");
      final int _cursorIndexOfNumberOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClips");
      final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
      final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
      final List<TeaserEntity> _result = new ArrayList<TeaserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeaserEntity _item;
        final String _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        final String _tmpWidgetId;
        _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        final String _tmpMediumTitle;
        _tmpMediumTitle = _cursor.getString(_cursorIndexOfMediumTitle);
        final String _tmpLongTitle;
        _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Map<String, String> _tmpImages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = MapConverters.stringToMap(_tmp);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpAvailableTo;
        _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
        final String _tmpSeriesName;
        _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        final boolean _tmpSubtitled;
        final int _tmpSubtitledInt;
        _tmpSubtitledInt = _cursor.getInt(_cursorIndexOfSubtitled);
        _tmpSubtitled = _tmpSubtitledInt != 0;
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final long _tmpBroadcastedOn;
        _tmpBroadcastedOn = _cursor.getLong(_cursorIndexOfBroadcastedOn);
        final int _tmpNumberOfClips;
        _tmpNumberOfClips = _cursor.getInt(_cursorIndexOfNumberOfClips);
        final int _tmpWidgetPosition;
        _tmpWidgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
        final String _tmpTargetLink;
        _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
        final boolean _tmpTitleVisible;
        final int _tmpTitleVisibleInt;
        _tmpTitleVisibleInt = _cursor.getInt(_cursorIndexOfTitleVisible);
        _tmpTitleVisible = _tmpTitleVisibleInt != 0;
        _item = new TeaserEntity(_tmpPrimaryId,_tmpWidgetId,_tmpShortTitle,_tmpMediumTitle,_tmpLongTitle,_tmpType,_tmpImages,_tmpDuration,_tmpAvailableTo,_tmpSeriesName,_tmpSubtitled,_tmpChannel,_tmpBroadcastedOn,_tmpNumberOfClips,_tmpWidgetPosition,_tmpTargetLink,_tmpTitleVisible);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the deletion adapter inside its own transaction; a failure inside handle leaves the
   * transaction unmarked, so endTransaction rolls it back.
   */
  @Override
  public void delete(TeaserEntity teaser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTeaserEntity.handle(teaser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or replaces one teaser within a transaction; the same key inserted twice leaves one
   * row holding the latest values.
   */
  @Override
  public void insert(TeaserEntity teaser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTeaserEntity.insert(teaser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose id and widgetId match the entity; if no row matches, nothing is changed
   * and no error is raised.
   */
  @Override
  public void update(TeaserEntity teaser) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTeaserEntity.handle(teaser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes one teaser identified by both id and widgetId.
   */
  @Override
  public void deleteTeaser(String id, String widgetId) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction starts; the shared statement is taken from its owner
    // here and must be given back in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeaser.acquire();
    int _argIndex = 1;
    // widgetId is bound to index 1 and id to index 2 to match the statement's SQL, even though the
    // method takes id first.
    if (widgetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, widgetId);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // The transaction wraps only the execution, so a failure in executeUpdateDelete rolls back
    // before the statement is released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction lets the next caller acquire the same compiled statement.
      __preparedStmtOfDeleteTeaser.release(_stmt);
    }
  }

  /**
   * Looks up a teaser by id alone, across all widgets, and returns null when no row has that id.
   */
  @Override
  public TeaserEntity getTeaser(String id) {
    // Without a widgetId filter or an ORDER BY, an id stored under several widgets matches several
    // rows, and which of them comes first is not defined.
    final String _sql = "SELECT * FROM teaser WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumTitle");
      final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfSubtitled = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitled");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfBroadcastedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedOn");
      final int _cursorIndexOfNumberOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClips");
      final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
      final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
      final TeaserEntity _result;
      // Only the first row is mapped; when the cursor is empty moveToFirst returns false and the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        final String _tmpWidgetId;
        _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        final String _tmpMediumTitle;
        _tmpMediumTitle = _cursor.getString(_cursorIndexOfMediumTitle);
        final String _tmpLongTitle;
        _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Map<String, String> _tmpImages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = MapConverters.stringToMap(_tmp);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpAvailableTo;
        _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
        final String _tmpSeriesName;
        _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        final boolean _tmpSubtitled;
        final int _tmpSubtitledInt;
        _tmpSubtitledInt = _cursor.getInt(_cursorIndexOfSubtitled);
        _tmpSubtitled = _tmpSubtitledInt != 0;
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final long _tmpBroadcastedOn;
        _tmpBroadcastedOn = _cursor.getLong(_cursorIndexOfBroadcastedOn);
        final int _tmpNumberOfClips;
        _tmpNumberOfClips = _cursor.getInt(_cursorIndexOfNumberOfClips);
        final int _tmpWidgetPosition;
        _tmpWidgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
        final String _tmpTargetLink;
        _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
        final boolean _tmpTitleVisible;
        final int _tmpTitleVisibleInt;
        _tmpTitleVisibleInt = _cursor.getInt(_cursorIndexOfTitleVisible);
        _tmpTitleVisible = _tmpTitleVisibleInt != 0;
        _result = new TeaserEntity(_tmpPrimaryId,_tmpWidgetId,_tmpShortTitle,_tmpMediumTitle,_tmpLongTitle,_tmpType,_tmpImages,_tmpDuration,_tmpAvailableTo,_tmpSeriesName,_tmpSubtitled,_tmpChannel,_tmpBroadcastedOn,_tmpNumberOfClips,_tmpWidgetPosition,_tmpTargetLink,_tmpTitleVisible);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deferred counterpart of getTeaser that emits every row with the given id across all widgets,
   * so the list may hold several entries or none.
   */
  @Override
  public Single<List<TeaserEntity>> observeTeaser(String id) {
    // Same id-only query as getTeaser; the argument is bound once here and reused by each
    // subscription.
    final String _sql = "SELECT * FROM teaser WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<List<TeaserEntity>>() {
      @Override
      public List<TeaserEntity> call() throws Exception {
        // Each subscription opens a new cursor over the bound statement and maps all rows rather
        // than only the first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
          final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
          final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumTitle");
          final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
          final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
          final int _cursorIndexOfSubtitled = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitled");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfBroadcastedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedOn");
          final int _cursorIndexOfNumberOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClips");
          final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
          final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
          final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
          final List<TeaserEntity> _result = new ArrayList<TeaserEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TeaserEntity _item;
            final String _tmpPrimaryId;
            _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
            final String _tmpWidgetId;
            _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
            final String _tmpShortTitle;
            _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
            final String _tmpMediumTitle;
            _tmpMediumTitle = _cursor.getString(_cursorIndexOfMediumTitle);
            final String _tmpLongTitle;
            _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final Map<String, String> _tmpImages;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfImages);
            _tmpImages = MapConverters.stringToMap(_tmp);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpAvailableTo;
            _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
            final String _tmpSeriesName;
            _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
            final boolean _tmpSubtitled;
            final int _tmpSubtitledInt;
            _tmpSubtitledInt = _cursor.getInt(_cursorIndexOfSubtitled);
            _tmpSubtitled = _tmpSubtitledInt != 0;
            final String _tmpChannel;
            _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            final long _tmpBroadcastedOn;
            _tmpBroadcastedOn = _cursor.getLong(_cursorIndexOfBroadcastedOn);
            final int _tmpNumberOfClips;
            _tmpNumberOfClips = _cursor.getInt(_cursorIndexOfNumberOfClips);
            final int _tmpWidgetPosition;
            _tmpWidgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
            final String _tmpTargetLink;
            _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
            final boolean _tmpTitleVisible;
            final int _tmpTitleVisibleInt;
            _tmpTitleVisibleInt = _cursor.getInt(_cursorIndexOfTitleVisible);
            _tmpTitleVisible = _tmpTitleVisibleInt != 0;
            _item = new TeaserEntity(_tmpPrimaryId,_tmpWidgetId,_tmpShortTitle,_tmpMediumTitle,_tmpLongTitle,_tmpType,_tmpImages,_tmpDuration,_tmpAvailableTo,_tmpSeriesName,_tmpSubtitled,_tmpChannel,_tmpBroadcastedOn,_tmpNumberOfClips,_tmpWidgetPosition,_tmpTargetLink,_tmpTitleVisible);
            _result.add(_item);
          }
          return _result;
        } finally {
          // As in observeTeasersByWidget, the statement stays acquired after the cursor closes so
          // the Single can be subscribed again.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when the Callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one teaser by the full pair of id and widgetId, returning null when that pair has no
   * row.
   */
  @Override
  public TeaserEntity getTeaserInWidget(String id, String widgetId) {
    final String _sql = "SELECT * FROM teaser WHERE id = ? AND widgetId = ?";
    // Sized for two arguments: id at index 1 and widgetId at index 2, the order used in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Passing null for either argument binds SQL NULL, which never matches under `=`, so the
    // method then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (widgetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, widgetId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetId");
      final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "shortTitle");
      final int _cursorIndexOfMediumTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mediumTitle");
      final int _cursorIndexOfLongTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "longTitle");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfAvailableTo = CursorUtil.getColumnIndexOrThrow(_cursor, "availableTo");
      final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(_cursor, "seriesName");
      final int _cursorIndexOfSubtitled = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitled");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfBroadcastedOn = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastedOn");
      final int _cursorIndexOfNumberOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfClips");
      final int _cursorIndexOfWidgetPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "widgetPosition");
      final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
      final int _cursorIndexOfTitleVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "titleVisible");
      final TeaserEntity _result;
      // If more than one row matched, only the first one the cursor yields would be mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpPrimaryId;
        _tmpPrimaryId = _cursor.getString(_cursorIndexOfPrimaryId);
        final String _tmpWidgetId;
        _tmpWidgetId = _cursor.getString(_cursorIndexOfWidgetId);
        final String _tmpShortTitle;
        _tmpShortTitle = _cursor.getString(_cursorIndexOfShortTitle);
        final String _tmpMediumTitle;
        _tmpMediumTitle = _cursor.getString(_cursorIndexOfMediumTitle);
        final String _tmpLongTitle;
        _tmpLongTitle = _cursor.getString(_cursorIndexOfLongTitle);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final Map<String, String> _tmpImages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        _tmpImages = MapConverters.stringToMap(_tmp);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpAvailableTo;
        _tmpAvailableTo = _cursor.getLong(_cursorIndexOfAvailableTo);
        final String _tmpSeriesName;
        _tmpSeriesName = _cursor.getString(_cursorIndexOfSeriesName);
        final boolean _tmpSubtitled;
        final int _tmpSubtitledInt;
        _tmpSubtitledInt = _cursor.getInt(_cursorIndexOfSubtitled);
        _tmpSubtitled = _tmpSubtitledInt != 0;
        final String _tmpChannel;
        _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        final long _tmpBroadcastedOn;
        _tmpBroadcastedOn = _cursor.getLong(_cursorIndexOfBroadcastedOn);
        final int _tmpNumberOfClips;
        _tmpNumberOfClips = _cursor.getInt(_cursorIndexOfNumberOfClips);
        final int _tmpWidgetPosition;
        _tmpWidgetPosition = _cursor.getInt(_cursorIndexOfWidgetPosition);
        final String _tmpTargetLink;
        _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
        final boolean _tmpTitleVisible;
        final int _tmpTitleVisibleInt;
        _tmpTitleVisibleInt = _cursor.getInt(_cursorIndexOfTitleVisible);
        _tmpTitleVisible = _tmpTitleVisibleInt != 0;
        _result = new TeaserEntity(_tmpPrimaryId,_tmpWidgetId,_tmpShortTitle,_tmpMediumTitle,_tmpLongTitle,_tmpType,_tmpImages,_tmpDuration,_tmpAvailableTo,_tmpSeriesName,_tmpSubtitled,_tmpChannel,_tmpBroadcastedOn,_tmpNumberOfClips,_tmpWidgetPosition,_tmpTargetLink,_tmpTitleVisible);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Clears all teasers of one widget; a widgetId with no rows, or a null one, deletes nothing.
   */
  @Override
  public void deleteTeasersByWidget(String widgetId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTeasersByWidget.acquire();
    int _argIndex = 1;
    if (widgetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, widgetId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTeasersByWidget.release(_stmt);
    }
  }

  /**
   * Writes the whole list in one transaction, so if any insert throws, none of the rows from this
   * call are kept.
   */
  @Override
  public void insertAll(List<? extends TeaserEntity> teasers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through INSERT OR REPLACE in list order: an empty list writes nothing,
      // and two elements with the same key leave only the later one stored.
      __insertionAdapterOfTeaserEntity.insert(teasers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
