/*
 * Feeds one channel's guide, with entries added out of time order, through GuideRepository into
 * EpgRepository. It checks that the entries come back sorted by start time.
 */
package app.epg

import app.guide.repository.GuideLocalSource
import app.guide.repository.GuideRemoteSource
import app.guide.repository.GuideRepository
import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.guide.GuideEntryEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EpgRepositoryTest {

    @Test
    fun eachChannelsProgrammesAreInBroadcastOrder() {
        val day = 1_797_226_200_000L
        val guide = GuideEntity("br", day, 0)
        // The entries start 3, 1 and 2 hours after day, so broadcast order is Bergwetter,
        // Almsommer, Rundschau.
        listOf(3 to "Rundschau", 1 to "Bergwetter", 2 to "Almsommer").forEach { (hour, title) ->
            guide.addEntry(GuideEntryEntity(title, "br", day, day + hour * 3_600_000L, title, ""))
        }
        val remote = object : GuideRemoteSource {
            override fun loadGuides(date: Long) = Single.just(PageData(listOf(guide), PageEntity("guide", "$date", mapOf())))
        }
        val local = object : GuideLocalSource {
            // Every local method except saveGuides throws NotImplementedError, so the test passes
            // only if a refreshing load calls none of them.
            override fun loadGuides(date: Long) = TODO()
            override fun saveGuides(pageData: PageData<List<GuideEntity>>) = Single.just(true)
            override fun observeGuide(date: Long) = TODO()
            override fun deleteGuide(date: Long) = TODO()
        }

        val loaded = EpgRepository(GuideRepository(local, remote)).loadGuide(EpgRepository.Params("ard", day, refresh = true)).blockingFirst()
        // The result is keyed by the guide's channel "br", not by the "ard" passed in Params.
        assertEquals(listOf("Bergwetter", "Almsommer", "Rundschau"), loaded.data["br"]!!.items.map { it.title })
    }
}
