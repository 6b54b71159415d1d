/*
 * Reads and writes two SQLite tables through Room: `guideEntry` rows (id, channel, date, broadcast
 * time, title, show name, an images map stored as text, clip count) and `guides` rows (channel id,
 * date, position). The constructor builds every SQL statement once, as insertion, deletion, update
 * and shared-statement adapters, and the write methods reuse them, each inside its own
 * transaction. Entry reads run synchronously on the caller's thread. Guide reads are wrapped in
 * RxJava, either as a Flowable that re-queries whenever `guides` changes or as a one-shot Single.
 * The images map crosses the database boundary only through MapConverters: it becomes a string on
 * write and a map again on read.
 */
package de.dradefen.ardmediathek.data.database.guide;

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

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Implements GuideDao over the RoomDatabase passed in; every adapter and shared statement below is
 * bound to that same database, so all methods share its connection and transaction state.
 */
public final class WidgetDaoImpl implements GuideDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<GuideEntryEntity> __insertionAdapterOfGuideEntryEntity;

    private final EntityInsertionAdapter<GuideEntity> __insertionAdapterOfGuideEntity;

    private final EntityDeletionOrUpdateAdapter<GuideEntryEntity> __deletionAdapterOfGuideEntryEntity;

    private final EntityDeletionOrUpdateAdapter<GuideEntryEntity> __updateAdapterOfGuideEntryEntity;

    /**
     * Compiled once per DAO and handed out through acquire/release, so repeated bulk deletes reuse
     * one prepared statement instead of recompiling the SQL each call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteGuidesByDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteGuidesBeforeDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteGuideEntriesForDate;

    private final SharedSQLiteStatement __preparedStmtOfDeleteGuideEntriesBeforeDate;

    public WidgetDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGuideEntryEntity = new EntityInsertionAdapter<GuideEntryEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that conflicts on a key is removed and the new row
                // written in its place, so re-inserting an entry with the same id, channel and
                // date overwrites it instead of failing.
                return "INSERT OR REPLACE INTO `guideEntry` (`id`,`channel`,`date`,`broadcastTime`,`title`,`showName`,`images`,`clips`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GuideEntryEntity value) {
                // Nullable strings are bound as SQL NULL rather than as an empty string, so a null
                // field reads back as null.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannel());
                }
                stmt.bindLong(3, value.getDate());
                stmt.bindLong(4, value.getBroadcastTime());
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getShowName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getShowName());
                }
                // The map is stored as one text column; whatever string MapConverters produces is
                // what stringToMap must later parse, so both converters must stay in step.
                final String _tmp = MapConverters.mapToString(value.getImages());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                // The clip count is an int but is bound with bindLong, which widens it without
                // loss.
                stmt.bindLong(8, value.getClips());
            }
        };
        this.__insertionAdapterOfGuideEntity = new EntityInsertionAdapter<GuideEntity>(__db) {
            @Override
            public String createQuery() {
                // Replaces a conflicting `guides` row the same way the entry insert does, so
                // writing the same guide again updates its position.
                return "INSERT OR REPLACE INTO `guides` (`channelId`,`date`,`position`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GuideEntity value) {
                if (value.getChannelId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getChannelId());
                }
                stmt.bindLong(2, value.getDate());
                stmt.bindLong(3, value.getPosition());
            }
        };
        this.__deletionAdapterOfGuideEntryEntity = new EntityDeletionOrUpdateAdapter<GuideEntryEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches on id, channel and date together. A null id or channel is bound as NULL,
                // and `x = NULL` is never true in SQL, so an entity with a null key field deletes
                // nothing.
                return "DELETE FROM `guideEntry` WHERE `id` = ? AND `channel` = ? AND `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GuideEntryEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannel());
                }
                stmt.bindLong(3, value.getDate());
            }
        };
        this.__updateAdapterOfGuideEntryEntity = new EntityDeletionOrUpdateAdapter<GuideEntryEntity>(__db) {
            @Override
            public String createQuery() {
                // The SET list writes the key columns back with the entity's own values, so the
                // key itself never changes; OR REPLACE only decides what happens if the write
                // conflicts with another row. As with delete, a null key field matches no row and
                // the update changes nothing.
                return "UPDATE OR REPLACE `guideEntry` SET `id` = ?,`channel` = ?,`date` = ?,`broadcastTime` = ?,`title` = ?,`showName` = ?,`images` = ?,`clips` = ? WHERE `id` = ? AND `channel` = ? AND `date` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GuideEntryEntity value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getChannel());
                }
                // Parameters 1 to 8 fill the SET list in column order; parameters 9 to 11 repeat
                // the key for the WHERE clause, so the count of `?` in the SQL must stay at
                // eleven.
                stmt.bindLong(3, value.getDate());
                stmt.bindLong(4, value.getBroadcastTime());
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getShowName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getShowName());
                }
                final String _tmp = MapConverters.mapToString(value.getImages());
                if (_tmp == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, _tmp);
                }
                stmt.bindLong(8, value.getClips());
                // Primary key for the WHERE clause
                if (value.getId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getId());
                }
                if (value.getChannel() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getChannel());
                }
                stmt.bindLong(11, value.getDate());
            }
        };
        this.__preparedStmtOfDeleteGuidesByDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Equality match: a call with date 100 removes only guides stored with exactly
                // 100.
                final String _query = "DELETE FROM guides WHERE date =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGuidesBeforeDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Strictly earlier: a call with date 100 removes guides dated 99 but keeps those
                // dated 100, which makes it suitable for pruning everything before a cutoff.
                final String _query = "DELETE FROM guides WHERE date <?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGuideEntriesForDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same equality rule as the `guides` delete, applied to entries.
                final String _query = "DELETE FROM guideEntry WHERE date =?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteGuideEntriesBeforeDate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same strict less-than as the `guides` cutoff; rows equal to the cutoff survive.
                final String _query = "DELETE FROM guideEntry WHERE date <?";
                return _query;
            }
        };
    }

    @Override
    public void delete(final GuideEntryEntity guideEntryEntity) {
        // Room check that fails if called from inside a suspending transaction, where this
        // blocking call would be misused.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds the entity into the prepared DELETE and runs it; affected-row
            // counts are not returned to the caller.
            __deletionAdapterOfGuideEntryEntity.handle(guideEntryEntity);
            // Marks the transaction to commit; if handle throws, this line is skipped and
            // endTransaction rolls the change back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final GuideEntryEntity guideEntryEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the UPDATE OR REPLACE built in the constructor, binding all eleven parameters
            // from this one entity.
            __updateAdapterOfGuideEntryEntity.handle(guideEntryEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteGuidesByDate(final long date) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it must be handed back with release, which the
        // finally block does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGuidesByDate.acquire();
        int _argIndex = 1;
        // Binding happens before the transaction opens, since it only fills the statement's
        // parameter and touches no table.
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is free for the next caller only once
            // this delete has committed or rolled back.
            __preparedStmtOfDeleteGuidesByDate.release(_stmt);
        }
    }

    @Override
    public void deleteGuidesBeforeDate(final long date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGuidesBeforeDate.acquire();
        int _argIndex = 1;
        // The date is a plain long compared numerically, so the cutoff uses whatever unit the
        // stored dates use.
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGuidesBeforeDate.release(_stmt);
        }
    }

    @Override
    public void deleteGuideEntriesForDate(final long date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGuideEntriesForDate.acquire();
        int _argIndex = 1;
        // Binds the single `?` of the equality delete on `guideEntry`.
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteGuideEntriesForDate.release(_stmt);
        }
    }

    @Override
    public void deleteGuideEntriesBeforeDate(final long date) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGuideEntriesBeforeDate.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, date);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Same release-after-transaction order as the other bulk deletes.
            __preparedStmtOfDeleteGuideEntriesBeforeDate.release(_stmt);
        }
    }

    @Override
    public void insert(final GuideEntryEntity guideEntryEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A single entity goes through the same INSERT OR REPLACE as insertAll, so a matching
            // existing entry is overwritten.
            __insertionAdapterOfGuideEntryEntity.insert(guideEntryEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<? extends GuideEntryEntity> guideEntryEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction: if any row fails, none of the
            // list is committed; an empty list commits nothing and does not throw.
            __insertionAdapterOfGuideEntryEntity.insert(guideEntryEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertGuide(final GuideEntity guides) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Uses the `guides` adapter, so an existing guide with the same key is replaced.
            __insertionAdapterOfGuideEntity.insert(guides);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<GuideEntryEntity> getGuideEntriesByChannelAndDate(final String channel,
            final long date) {
        // Returns one channel's entries for one date, earliest broadcastTime first.
        final String _sql = "SELECT * FROM guideEntry WHERE channel =? AND date =? ORDER BY broadcastTime ASC";
        // Borrows a pooled query sized for two parameters; the pool slot is returned by release in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null channel is bound as NULL, and `channel = NULL` matches nothing, so the result is
        // an empty list rather than an error.
        if (channel == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channel);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, date);
        __db.assertNotSuspendingTransaction();
        // Runs on the calling thread; no copy of the cursor and no cancellation signal are
        // requested.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once by name before the loop; a missing column throws
            // here instead of returning partial rows.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            final int _cursorIndexOfBroadcastTime = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcastTime");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
            final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
            final int _cursorIndexOfClips = CursorUtil.getColumnIndexOrThrow(_cursor, "clips");
            // Pre-sized to the row count, so no rows yields an empty list, never null.
            final List<GuideEntryEntity> _result = new ArrayList<GuideEntryEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final GuideEntryEntity _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpChannel;
                _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
                final long _tmpDate;
                _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                final long _tmpBroadcastTime;
                _tmpBroadcastTime = _cursor.getLong(_cursorIndexOfBroadcastTime);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpShowName;
                _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
                final Map<String, String> _tmpImages;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfImages);
                // A NULL images column is passed on as a null string, and the converter decides
                // what map, if any, that becomes.
                _tmpImages = MapConverters.stringToMap(_tmp);
                final int _tmpClips;
                _tmpClips = _cursor.getInt(_cursorIndexOfClips);
                _item = new GuideEntryEntity(_tmpId,_tmpChannel,_tmpDate,_tmpBroadcastTime,_tmpTitle,_tmpShowName,_tmpImages,_tmpClips);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor before releasing the query matters: the query object goes back to
            // the pool and may be rebound by another caller.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Flowable<List<GuideEntity>> observeGuidesByDate(final long date) {
        final String _sql = "SELECT * FROM guides WHERE date =? ORDER BY position ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        // The Flowable runs the callable once on subscription and again each time Room reports a
        // change to the `guides` table, emitting a fresh list each time; the `false` flag runs the
        // query outside a transaction.
        return RxRoom.createFlowable(__db, false, new String[]{"guides"}, new Callable<List<GuideEntity>>() {
            @Override
            public List<GuideEntity> call() throws Exception {
                // The same bound statement is reused for every re-query, which is why it is not
                // released here after each run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    // Rows arrive ordered by position, and an empty date yields an empty list.
                    final List<GuideEntity> _result = new ArrayList<GuideEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GuideEntity _item;
                        final String _tmpChannelId;
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item = new GuideEntity(_tmpChannelId,_tmpDate,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled statement is handed back only when this callable is garbage-collected,
            // since the Flowable may re-run it for as long as it lives.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<GuideEntity>> getGuidesByDate(final long date) {
        final String _sql = "SELECT * FROM guides WHERE date =? ORDER BY position ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, date);
        // Unlike observeGuidesByDate, this emits once per subscription and does not react to later
        // table changes.
        return RxRoom.createSingle(new Callable<List<GuideEntity>>() {
            @Override
            public List<GuideEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    // The mapping repeats the Flowable's column handling, so a change to the
                    // `guides` columns must be made in both places.
                    final List<GuideEntity> _result = new ArrayList<GuideEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GuideEntity _item;
                        final String _tmpChannelId;
                        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        final long _tmpDate;
                        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                        final int _tmpPosition;
                        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
                        _item = new GuideEntity(_tmpChannelId,_tmpDate,_tmpPosition);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Release is tied to the callable's lifetime, as in the Flowable, because each new
            // subscription to the Single runs the same bound query again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
