/*
 * Tests the Room database that DatabaseProvider builds: the video queries on a fresh file, and the
 * migration of a file whose series and teaser tables are put back into their version-10 shape. DAO
 * calls run on a worker thread through onWorker, while raw SQL runs on the test thread.
 */
package app.data.cache.module

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DatabaseProviderTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /** Room refuses DAO calls on the main thread, which is the test's thread under Robolectric. */
    private fun <T> onWorker(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Only id and cachedTime vary. Title, stream URL and nielsenParams are derived from the id so
     * the rows can be told apart.
     */
    private fun video(id: String, cachedTime: Long) = VideoEntity(
        id = id, imageUrl = "", streamUrl = "https://host/$id.m3u8", streamSubtitleUrl = "", title = "Title $id",
        showName = "", synopsis = "", duration = 60, broadcastDate = 0, expirationDate = 0, channelId = "ard",
        nielsenParams = mapOf("program" to id), cachedTime = cachedTime, targetLink = ""
    )

    @Test
    fun storesVideosAndPicksTheOldestOneWithoutDownload() {
        val database = DatabaseProvider(context, true).buildDatabase()
        val dao = database.videoDao()
        onWorker {
            dao.insert(video("a", 30))
            dao.insert(video("b", 10))
            dao.insert(video("c", 20))
        }
        // Marks "b" as downloaded. The three numbers only fill the remaining columns.
        database.openHelper.writableDatabase.execSQL("INSERT INTO download VALUES (?, ?, ?, ?)", arrayOf<Any>("b", 1L, 2L, 3L))

        onWorker {
            // b has the lowest cachedTime (10) but is downloaded, so the oldest not downloaded is
            // c (20), ahead of a (30).
            assertEquals("c", dao.getOldestNotDownloaded()!!.id)
            assertEquals(2, dao.countNotDownloaded())
            assertEquals(3, dao.countAll())
            assertEquals(mapOf("program" to "a"), dao.getVideo("a").blockingGet().nielsenParams)
            // Inserting an existing id replaces the row: the count stays 3 and the title becomes
            // New.
            dao.insert(video("a", 40).copy(title = "New"))
            assertEquals("New", dao.getVideo("a").blockingGet().title)
            assertEquals(3, dao.countAll())
        }
        database.close()
    }

    @Test
    fun migratesAVersion10DatabaseKeepingSeriesNamesAndTeasers() {
        // Reading writableDatabase forces the file to be created at the current version before it
        // is altered.
        DatabaseProvider(context, true).buildDatabase().apply { openHelper.writableDatabase; close() }
        val file = context.getDatabasePath("ard_db")
        android.database.sqlite.SQLiteDatabase.openDatabase(file.path, null, 0).apply {
            execSQL("DROP TABLE series")
            execSQL("CREATE TABLE series (id TEXT NOT NULL PRIMARY KEY, channel TEXT NOT NULL, name TEXT NOT NULL, image TEXT NOT NULL, letter TEXT NOT NULL, synopsis TEXT NOT NULL, targetLink TEXT NOT NULL DEFAULT '')")
            execSQL("INSERT INTO series (id, channel, name, image, letter, synopsis) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf("s1", "ard", "Tatort", "img", "T", "Crime every Sunday"))
            execSQL("DROP TABLE teaser")
            execSQL("CREATE TABLE teaser (id TEXT NOT NULL, widgetId TEXT NOT NULL, shortTitle TEXT NOT NULL, mediumTitle TEXT NOT NULL, longTitle TEXT NOT NULL, type TEXT NOT NULL, images TEXT NOT NULL, duration INTEGER NOT NULL, availableTo INTEGER NOT NULL, seriesName TEXT NOT NULL, subtitled INTEGER NOT NULL, channel TEXT NOT NULL, broadcastedOn INTEGER NOT NULL, numberOfClips INTEGER NOT NULL, widgetPosition INTEGER NOT NULL, targetUrl TEXT NOT NULL DEFAULT '', PRIMARY KEY(id, widgetId))")
            execSQL("INSERT INTO teaser VALUES ('t1', 'w1', 's', 'm', 'l', 'ondemand', '{}', 90, 0, 'Tatort', 0, 'ard', 0, 0, 2, 'u')")
            // Setting the user version to 10 makes the next build run the migrations from 10
            // upward.
            version = 10
            close()
        }

        val database: AppDatabase = DatabaseProvider(context, true).buildDatabase()
        onWorker {
            val series = database.seriesDao()["s1"]!!
            assertEquals("Tatort", series.name)
            assertEquals("Crime every Sunday", series.synopsis)
            // Read with a raw query because the check is on titleVisible, a column the old teaser
            // table lacks.
            val teaser = database.teaserDao().let { database.query("SELECT * FROM teaser", null) }
            teaser.moveToFirst()
            assertEquals("t1", teaser.getString(teaser.getColumnIndexOrThrow("id")))
            // A teaser row that existed before the migration is expected to get titleVisible 1.
            assertEquals(1, teaser.getInt(teaser.getColumnIndexOrThrow("titleVisible")))
            teaser.close()
        }
        database.close()
    }
}
