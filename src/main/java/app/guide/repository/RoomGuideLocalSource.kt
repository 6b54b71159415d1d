/*
 * Room-backed guide cache keyed by date. Guides and their entries are read separately, so every
 * read first loads a date's guides and then attaches each guide's entries by channel and date. It
 * then pairs them with the "guide" page whose channel is the date's string. Writes go through
 * DatabaseHelper.clearDatabase: a save replaces the rows of its date, and deleteGuide removes
 * everything dated before a cutoff.
 */
package app.guide.repository

import app.CacheException
import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.guide.GuideRangeEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class RoomGuideLocalSource(private val database: AppDatabase) : GuideLocalSource {

    private val guideDao = database.guideDao()
    private val pageDao = database.pageDao()

    override fun loadGuides(date: Long): Single<PageData<List<GuideEntity>>> {
        return Single.zip(
            pageDao.findByNameAndChannel("guide", date.toString()),
            guideDao.getGuidesByDate(date),
            BiFunction<PageEntity, List<GuideEntity>, PageData<List<GuideEntity>>> { pageDataResult, guides ->
                var emptyResults = 0

                // Entries are attached onto the loaded guide objects, and a guide with none is
                // counted and left empty.
                guides.forEach {
                    val entries = guideDao.getGuideEntriesByChannelAndDate(it.channelId, it.date)
                    if (entries.isEmpty()) {
                        emptyResults++
                        return@forEach
                    }
                    entries.forEach { entry ->
                        it.addEntry(entry)
                    }
                }

                // no guide has entries: the cached guides are dropped and treated as missing
                if (emptyResults == guides.size) {
                    // An empty guide list also lands here, since 0 equals 0, so a date without
                    // guides ends in CacheException code 1 too.
                    guideDao.deleteGuidesByDate(date)
                    throw CacheException(1)
                }

                PageData(guides, pageDataResult)
            })
            .subscribeOn(Schedulers.io())
    }

    override fun saveGuides(pageData: PageData<List<GuideEntity>>): Single<Boolean> {
        val page = pageData.data

        val guideRanges = mutableMapOf<Long, List<GuideEntity>>()
        // The list must be non-empty, and the whole list is filed under the first guide's date,
        // the only date whose old rows are cleared before saving.
        guideRanges[page.first().date] = page

        val rangePageData = PageData(
            GuideRangeEntity(guideRanges),
            pageData.page
        )

        return saveGuideWithPages(rangePageData)
    }

    override fun observeGuide(date: Long): Flowable<PageData<List<GuideEntity>>> {
        return guideDao.observeGuidesByDate(date)
            .flatMap { guides ->
                guides.forEach {
                    guideDao.getGuideEntriesByChannelAndDate(it.channelId, it.date).forEach { entry ->
                        it.addEntry(entry)
                    }
                }
                pageDao.findByNameAndChannel("guide", date.toString())
                    .map {
                        PageData(guides, it)
                    }
                    .toFlowable()
                    .onErrorReturn {
                        // A failed page lookup becomes an empty result with a blank-tracking page
                        // for that date instead of ending the stream.
                        PageData(emptyList(), PageEntity("guide", date.toString(), mapOf()))
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    fun saveGuideWithPages(pageData: PageData<GuideRangeEntity>): Single<Boolean> {
        return DatabaseHelper.clearDatabase(database) {
            pageDao.insert(pageData.page)
            for (date in pageData.data.guides.keys) {
                val guides = pageData.data.guides[date]
                // Old entries and guides of the date are removed before inserting, so saving the
                // same date twice replaces rows rather than adding to them.
                guideDao.deleteGuideEntriesForDate(date)
                guideDao.deleteGuidesByDate(date)

                guides?.forEach { guide ->
                    guideDao.insertGuide(guide)
                    guide.entries.forEach { entry ->
                        guideDao.insert(entry)

                    }
                }
            }
        }
    }

    override fun deleteGuide(date: Long): Single<Boolean> {
        return DatabaseHelper.clearDatabase(database) {
            guideDao.deleteGuidesBeforeDate(date)
            guideDao.deleteGuideEntriesBeforeDate(date)
            // guide pages are kept only when their channel is a date at or after the given one
            for (page in pageDao.findByName("guide")) {
                // A channel that is not a number gives null, and null != false is true, so that
                // page is deleted as well; with date 200, channel "150" is deleted and "200" is
                // kept.
                if (page.channel.toLongOrNull()?.let { it < date } != false) {
                    pageDao.delete(page)
                }
            }
        }
    }
}
