/*
 * Persists live streams in the local database and reads them back. Saving reads the cached rows
 * and hands them, with the new list and the DAO, to DatabaseSync; loading observes the DAO on the
 * io scheduler.
 */
package app.data.livestream

import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.DatabaseSync
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamDao
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import io.reactivex.Single

class DatabaseLiveStreamStore(private val database: AppDatabase) : LiveStreamStore {
    private val liveStreamDao: LiveStreamDao = database.liveStreamDao()

    override fun saveStreams(streams: List<LiveStreamEntity>): Single<Boolean> {
        // Syncs the stored live streams with the given ones inside one transaction
        return DatabaseHelper.clearDatabase(database) {
            val cached = liveStreamDao.getAllLiveStreams()
            DatabaseSync.sync(cached, streams, liveStreamDao)
        }
    }

    override fun loadStreams(): Single<List<LiveStreamEntity>> {
        // subscribeOn moves the DAO query onto the io scheduler, so a subscriber on the main
        // thread does not run the database read itself.
        return liveStreamDao.observeLiveStreams().subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }
}
