/*
 * Caches video records in the video table and reads them back, using the download table only to
 * find videos that have no matching download row. An insert turns each VideoEntity into eighteen
 * bound values, serializing its two string maps through MapConverters and storing its booleans as
 * 1 or 0; the reads reverse those steps column by column. Writes run inside transactions on the
 * shared RoomDatabase, and the blocking reads use pooled queries that are released after their
 * cursor closes. Only getVideo defers its work, returning an RxJava Single whose query runs each
 * time it is subscribed.
 */
package de.dradefen.ardmediathek.data.database.video;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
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

import java.util.Map;
import java.util.concurrent.Callable;

public final class VideoDaoImpl implements VideoDao {
  /**
   * Shared database that the insert and delete statements below are compiled against and that
   * every read queries.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR REPLACE, so a video whose values collide with a unique constraint
   * replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

  /**
   * Compiled delete statement reused across deleteById calls; every acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public VideoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
      @Override
      public String createQuery() {
        // The eighteen placeholders follow this column list, so the bind method below must fill
        // positions in exactly this order.
        return "INSERT OR REPLACE INTO `video` (`id`,`imageUrl`,`streamUrl`,`streamSubtitleUrl`,`title`,`showName`,`synopsis`,`duration`,`broadcastDate`,`expirationDate`,`channelId`,`nielsenParams`,`atiParams`,`geoBlocked`,`contentRatingLocked`,`contentRating`,`cachedTime`,`targetLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoEntity value) {
        // Each string is bound as NULL when absent. n() fills id, o() imageUrl, u() streamUrl, t()
        // streamSubtitleUrl, x() title, s() showName and v() synopsis.
        if (value.n() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.n());
        }
        if (value.o() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.o());
        }
        if (value.u() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.u());
        }
        if (value.t() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.t());
        }
        if (value.x() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.x());
        }
        if (value.s() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.s());
        }
        if (value.v() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.v());
        }
        // Positions 8 to 10 take k(), f() and l() as longs for duration, broadcastDate and
        // expirationDate, and they are bound without a null check.
        stmt.bindLong(8, value.k());
        stmt.bindLong(9, value.f());
        stmt.bindLong(10, value.l());
        if (value.h() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.h());
        }
        // The p() map is turned into nielsenParams text by MapConverters.mapToString; if the
        // converter yields null, the column gets NULL.
        final String _tmp;
        _tmp = MapConverters.mapToString(value.p());
        if (_tmp == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp);
        }
        final String _tmp_1;
        // The e() map is converted the same way and stored in atiParams.
        _tmp_1 = MapConverters.mapToString(value.e());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        // Booleans are stored as integers: m() being true binds 1 into geoBlocked and false binds
        // 0, and j() feeds contentRatingLocked in the same way.
        final int _tmp_2;
        _tmp_2 = value.m() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.j() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // i() fills contentRating, and a null becomes SQL NULL.
        if (value.i() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.i());
        }
        // g() fills cachedTime, the column that getOldestNotDownloaded sorts on; w() then fills
        // targetLink.
        stmt.bindLong(17, value.g());
        if (value.w() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.w());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM video WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(VideoEntity video) {
    // Fails fast when a suspending transaction is active, because this insert blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Replaces any conflicting row. If binding or the insert throws, the transaction ends
      // without being marked successful and nothing is written.
      __insertionAdapterOfVideoEntity.insert(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the video with this id and returns nothing. An unknown or null id changes no rows and
   * does not fail.
   */
  @Override
  public void deleteById(String videoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (videoId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, videoId);
    }
    // The statement is bound before the transaction begins and released only after it ends, so it
    // goes back to the pool even when the delete throws.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Returns a Single that runs the lookup each time it is subscribed. It emits the stored video,
   * or fails with EmptyResultSetException when no row has this id.
   */
  @Override
  public Single<VideoEntity> getVideo(final String videoId) {
    final String _sql = "SELECT * FROM video WHERE id = ?";
    // The id is bound now, when getVideo is called, and that one bound query is shared by every
    // subscription of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (videoId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, videoId);
    }
    // RxRoom.createSingle wraps the callable, so the query runs on subscription rather than inside
    // this method.
    return RxRoom.createSingle(new Callable<VideoEntity>() {
      @Override
      public VideoEntity call() throws Exception {
        // Each run opens its own cursor and closes it in the finally block, while the bound query
        // object stays alive for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
          final int _cursorIndexOfStreamSubtitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamSubtitleUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsis");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastDate");
          final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfNielsenParams = CursorUtil.getColumnIndexOrThrow(_cursor, "nielsenParams");
          final int _cursorIndexOfAtiParams = CursorUtil.getColumnIndexOrThrow(_cursor, "atiParams");
          final int _cursorIndexOfIsGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geoBlocked");
          final int _cursorIndexOfContentRatingLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingLocked");
          final int _cursorIndexOfContentRating = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRating");
          final int _cursorIndexOfCachedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedTime");
          final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
          final VideoEntity _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            final String _tmpStreamUrl;
            _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
            final String _tmpStreamSubtitleUrl;
            _tmpStreamSubtitleUrl = _cursor.getString(_cursorIndexOfStreamSubtitleUrl);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpShowName;
            _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            final String _tmpSynopsis;
            _tmpSynopsis = _cursor.getString(_cursorIndexOfSynopsis);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final long _tmpBroadcastDate;
            _tmpBroadcastDate = _cursor.getLong(_cursorIndexOfBroadcastDate);
            final long _tmpExpirationDate;
            _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final Map<String, String> _tmpNielsenParams;
            final String _tmpNielsenParamsRaw;
            // The stored text is turned back into a map by MapConverters.stringToMap, the
            // counterpart of the mapToString call made on insert.
            _tmpNielsenParamsRaw = _cursor.getString(_cursorIndexOfNielsenParams);
            _tmpNielsenParams = MapConverters.stringToMap(_tmpNielsenParamsRaw);
            final Map<String, String> _tmpAtiParams;
            final String _tmpAtiParamsRaw;
            _tmpAtiParamsRaw = _cursor.getString(_cursorIndexOfAtiParams);
            _tmpAtiParams = MapConverters.stringToMap(_tmpAtiParamsRaw);
            final boolean _tmpIsGeoBlocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGeoBlocked);
            // Any non-zero integer reads as true, so a stored 1 gives true and a stored 0 gives
            // false.
            _tmpIsGeoBlocked = _tmp != 0;
            final boolean _tmpContentRatingLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfContentRatingLocked);
            _tmpContentRatingLocked = _tmp_1 != 0;
            final String _tmpContentRating;
            _tmpContentRating = _cursor.getString(_cursorIndexOfContentRating);
            final long _tmpCachedTime;
            _tmpCachedTime = _cursor.getLong(_cursorIndexOfCachedTime);
            final String _tmpTargetLink;
            _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
            // Constructor arguments follow the table's column order, which is also the order of
            // the insert adapter's placeholders.
            _result = new VideoEntity(_tmpId,_tmpImageUrl,_tmpStreamUrl,_tmpStreamSubtitleUrl,_tmpTitle,_tmpShowName,_tmpSynopsis,_tmpDuration,_tmpBroadcastDate,_tmpExpirationDate,_tmpChannelId,_tmpNielsenParams,_tmpAtiParams,_tmpIsGeoBlocked,_tmpContentRatingLocked,_tmpContentRating,_tmpCachedTime,_tmpTargetLink);
          } else {
            _result = null;
          }
          // An empty cursor leaves _result null. That case becomes an EmptyResultSetException
          // carrying the SQL text, so the Single signals an error instead of emitting null.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is finalized by the garbage
      // collector, because the Single may be subscribed again and must still hold its bound query
      // until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Picks the video with the smallest cachedTime among those that have no download row whose
   * videoId equals the video's id. Returns null when the table is empty or every video has such a
   * row.
   */
  @Override
  public VideoEntity getOldestNotDownloaded() {
    // The LEFT OUTER JOIN keeps every video and fills the download columns with NULL where no
    // download matches, so the test download.videoId IS NULL keeps only the videos without one.
    // Example: with video A at cachedTime 5 and video B at cachedTime 3, where only B has a
    // download, the result is A.
    final String _sql = "SELECT * FROM video LEFT OUTER JOIN download ON video.id = download.videoId WHERE download.videoId IS NULL ORDER BY cachedTime ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it refuses to run while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name in the joined result, and only the eighteen video columns
      // are read into the entity.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfStreamUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamUrl");
      final int _cursorIndexOfStreamSubtitleUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "streamSubtitleUrl");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
      final int _cursorIndexOfSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synopsis");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfBroadcastDate = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastDate");
      final int _cursorIndexOfExpirationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expirationDate");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfNielsenParams = CursorUtil.getColumnIndexOrThrow(_cursor, "nielsenParams");
      final int _cursorIndexOfAtiParams = CursorUtil.getColumnIndexOrThrow(_cursor, "atiParams");
      final int _cursorIndexOfIsGeoBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "geoBlocked");
      final int _cursorIndexOfContentRatingLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRatingLocked");
      final int _cursorIndexOfContentRating = CursorUtil.getColumnIndexOrThrow(_cursor, "contentRating");
      final int _cursorIndexOfCachedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cachedTime");
      final int _cursorIndexOfTargetLink = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLink");
      final VideoEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpStreamUrl;
        _tmpStreamUrl = _cursor.getString(_cursorIndexOfStreamUrl);
        final String _tmpStreamSubtitleUrl;
        _tmpStreamSubtitleUrl = _cursor.getString(_cursorIndexOfStreamSubtitleUrl);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpShowName;
        _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
        final String _tmpSynopsis;
        _tmpSynopsis = _cursor.getString(_cursorIndexOfSynopsis);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        final long _tmpBroadcastDate;
        _tmpBroadcastDate = _cursor.getLong(_cursorIndexOfBroadcastDate);
        final long _tmpExpirationDate;
        _tmpExpirationDate = _cursor.getLong(_cursorIndexOfExpirationDate);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        final Map<String, String> _tmpNielsenParams;
        final String _tmpNielsenParamsRaw;
        _tmpNielsenParamsRaw = _cursor.getString(_cursorIndexOfNielsenParams);
        // The map is rebuilt from text the same way getVideo does it.
        _tmpNielsenParams = MapConverters.stringToMap(_tmpNielsenParamsRaw);
        final Map<String, String> _tmpAtiParams;
        final String _tmpAtiParamsRaw;
        _tmpAtiParamsRaw = _cursor.getString(_cursorIndexOfAtiParams);
        _tmpAtiParams = MapConverters.stringToMap(_tmpAtiParamsRaw);
        final boolean _tmpIsGeoBlocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGeoBlocked);
        _tmpIsGeoBlocked = _tmp != 0;
        final boolean _tmpContentRatingLocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfContentRatingLocked);
        _tmpContentRatingLocked = _tmp_1 != 0;
        final String _tmpContentRating;
        _tmpContentRating = _cursor.getString(_cursorIndexOfContentRating);
        final long _tmpCachedTime;
        _tmpCachedTime = _cursor.getLong(_cursorIndexOfCachedTime);
        final String _tmpTargetLink;
        _tmpTargetLink = _cursor.getString(_cursorIndexOfTargetLink);
        _result = new VideoEntity(_tmpId,_tmpImageUrl,_tmpStreamUrl,_tmpStreamSubtitleUrl,_tmpTitle,_tmpShowName,_tmpSynopsis,_tmpDuration,_tmpBroadcastDate,_tmpExpirationDate,_tmpChannelId,_tmpNielsenParams,_tmpAtiParams,_tmpIsGeoBlocked,_tmpContentRatingLocked,_tmpContentRating,_tmpCachedTime,_tmpTargetLink);
      } else {
        _result = null;
      }
      // Unlike getVideo, an empty result returns null here instead of throwing.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the number of rows in the video table, whether or not they have a download.
   */
  @Override
  public int countAll() {
    final String _sql = "SELECT COUNT(*) FROM video";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields a single row, so the value is read from column 0; the 0 fallback covers a
      // cursor that has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the same set of videos that getOldestNotDownloaded chooses from, namely those with no
   * matching download row; the result is 0 when there are none.
   */
  @Override
  public int countNotDownloaded() {
    final String _sql = "SELECT COUNT(*) FROM video LEFT OUTER JOIN download ON video.id = download.videoId WHERE download.videoId IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
