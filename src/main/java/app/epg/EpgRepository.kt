/*
 * Turns guide data for one date into an EPG page keyed by channel id. loadGuide picks one of three
 * GuideRepository calls based on the Params flags. Every PageData emitted then passes through
 * GuideMapper, which sorts each channel's entries by broadcast time and wraps them with the
 * requested date. The page's tracking data is carried over unchanged.
 */
package app.epg

import app.guide.repository.GuideRepository
import app.model.ImageMap
import app.model.Page
import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.guide.GuideEntryEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import io.reactivex.functions.Function
import io.reactivex.Observable
import guide.model.GuideItem
import guide.model.GuideModel

class EpgRepository(private val guideSource: GuideRepository) {

    /**
     * refresh takes priority over observeChanges, and a one-off load is used only when both are
     * false. channel is not read anywhere in this class.
     */
    data class Params(
        val channel: String,
        val date: Long,
        val refresh: Boolean = false,
        val observeChanges: Boolean = true
    )

    fun loadGuide(params: Params): Observable<Page<Map<String, GuideModel>>> {
        val remoteSource = if (params.refresh) {
            guideSource.refreshGuides(params.date).toObservable()
        } else if(params.observeChanges){
            // distinctUntilChanged drops emissions equal to the previous one, so repeated
            // identical database updates are not mapped again; the other two branches have no such
            // filter.
            guideSource.observeGuides(params.date).toObservable().distinctUntilChanged()
        }else{
            guideSource.loadGuides(params.date)
        }
        return remoteSource
            .map(GuideMapper(params))
    }

    private class GuideMapper(private val params: Params) :
        Function<PageData<List<GuideEntity>>, Page<Map<String, GuideModel>>> {

        override fun apply(pageData: PageData<List<GuideEntity>>): Page<Map<String, GuideModel>> {
            // A new map is built per emission, so each Page is independent of earlier ones.
            val guideMap = mutableMapOf<String, GuideModel>()

            pageData.data.forEach { guide ->
                val entries = mutableListOf<GuideItem>()
                if (guide.entries.isNotEmpty()) {
                    // Entries are ordered by ascending broadcast time. sortedWith is stable, so entries with
                    // equal times keep their input order.
                    guide.entries.sortedWith(StartTimeComparator()).forEach { entry ->
                        entries.add(
                            GuideItem(
                                entry.id,
                                entry.title,
                                entry.showName,
                                entry.broadcastTime,
                                ImageMap.fromMap(entry.images),
                                entry.clips
                            )
                        )
                    }
                }
                // A later guide with the same channelId replaces an earlier one. A guide with no
                // entries still gets a model, with an empty list. Every model carries params.date,
                // not a date read from the guide.
                guideMap[guide.channelId] =
                    GuideModel(params.date, entries)
            }

            return Page(
                Page.PageType.EPG,
                guideMap,
                pageData.page.tracking
            )
        }

        class StartTimeComparator : Comparator<GuideEntryEntity> {

            override fun compare(o1: GuideEntryEntity, o2: GuideEntryEntity): Int {
                return compareValues(o1.broadcastTime, o2.broadcastTime)
            }
        }
    }
}
