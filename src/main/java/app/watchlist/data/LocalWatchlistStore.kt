/*
 * Keeps the watchlist on the device in three places: video rows in the video playlist table, sync
 * records of content type "playlist_item" in the sync table, and a last-change timestamp in
 * SharedPreferences. The writing methods run their table changes inside
 * DatabaseHelper.clearDatabase, which produces the Single<Boolean> they return, and most end by
 * updating the timestamp. isStoredInWatchlist and isInLocalWatchlist read only the sync records,
 * so the branches in addToWatchlist depend on what earlier writes left there.
 */
package app.watchlist.data

import android.content.SharedPreferences
import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.sync.SyncEntity
import de.dradefen.ardmediathek.data.database.video.VideoPlaylistEntity

class LocalWatchlistStore(
        private val database: AppDatabase,
        private val preferences: SharedPreferences) : WatchlistStore {

    private val videoDao = database.videoPlaylistDao()
    private val watchlistDao = database.syncDao()

    /**
     * Subscribes on the io scheduler, so the page query runs off the calling thread.
     */
    override fun getWatchlistPage(page: Int, size: Int) =
        videoDao
            .getPage(size, page)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Emits true while at least one row exists for the video; a database error yields a single
     * false and ends the stream instead of failing it.
     */
    override fun observeIsWatchlisted(videoId: String) =
            videoDao.observeByVideoId(videoId)
                    .map { items -> items.isNotEmpty() }
                    .onErrorReturnItem(false)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    /**
     * Empties the video rows and the watchlist sync records together, then stamps the current UTC
     * time.
     */
    override fun clearWatchlist() = DatabaseHelper.clearDatabase(database) {
        videoDao.deleteAll()
        watchlistDao.deleteByContentType(CONTENT_TYPE_WATCHLIST)
        setWatchlistTimestamp(DatabaseHelper.currentUtcMillis())
    }

    override fun addToWatchlist(videoId: String, localOnly: Boolean) = DatabaseHelper.clearDatabase(database) {
        // The local video row is removed in every case; the branch below only changes sync
        // records.
        videoDao.deleteByVideoId(videoId)

        // With no insertion record, any old record is replaced by a new one flagged 2 unless
        // localOnly is set; with one, the pending record is just deleted.
        if (!isStoredInWatchlist(videoId)) {
            watchlistDao.deleteByContent(videoId, CONTENT_TYPE_WATCHLIST)
            if (!localOnly) {
                watchlistDao.insert(SyncEntity(videoId,
                        CONTENT_TYPE_WATCHLIST, 2, DatabaseHelper.currentUtcMillis()))
            }
        } else {
            watchlistDao.deleteByContent(videoId, CONTENT_TYPE_WATCHLIST)
        }

        setWatchlistTimestamp(DatabaseHelper.currentUtcMillis())
    }

    override fun getWatchlistTimestamp(): Long {
        // Returns 0 until a timestamp has been stored.
        return preferences.getLong(KEY_WATCHLIST_TIMESTAMP, 0L)
    }

    override fun isInLocalWatchlist(videoId: String): Boolean {
        // Looks for a removal record, whereas isStoredInWatchlist looks for an insertion record.
        return watchlistDao.findRemovalContent(videoId, CONTENT_TYPE_WATCHLIST).isNotEmpty()
    }

    override fun addWatchlistItem(item: VideoPlaylistEntity, localOnly: Boolean) = DatabaseHelper.clearDatabase(database) {
        val result = videoDao.insert(item)

        // insert returns -1 when the row could not be inserted; update it instead
        if (result == -1L) {
            videoDao.update(item)
        }
        
        // Uses the item's own insertion time rather than the current clock.
        setWatchlistTimestamp(item.insertionTime)
        // Replaces any earlier sync record for the video with one flagged 0, or leaves none when
        // localOnly is set.
        watchlistDao.deleteByContent(item.videoId, CONTENT_TYPE_WATCHLIST)
        if (!localOnly) {
            watchlistDao.insert(SyncEntity(item.videoId,
                    CONTENT_TYPE_WATCHLIST, 0, DatabaseHelper.currentUtcMillis()))
        }
    }

    override fun isStoredInWatchlist(videoId: String): Boolean {
        return watchlistDao.findInsertionContent(videoId, CONTENT_TYPE_WATCHLIST).isNotEmpty()
    }

    override fun removeFromWatchlist(videoId: String) {
        // Touches only the sync records, leaving the video row and the timestamp unchanged, and
        // runs outside clearDatabase.
        watchlistDao.deleteByContent(videoId, CONTENT_TYPE_WATCHLIST)
    }

    override fun setWatchlistTimestamp(timestamp: Long) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences
                .edit()
                .putLong(KEY_WATCHLIST_TIMESTAMP, timestamp)
                .apply()
    }

    companion object {
        private const val CONTENT_TYPE_WATCHLIST = "playlist_item"
        private const val KEY_WATCHLIST_TIMESTAMP = "watchlist_timestamp"
    }
}
