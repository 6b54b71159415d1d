/*
 * Fetches one day's program guide through an Apollo GraphQL query and turns the response into
 * guide entities plus a page record. loadGuides rejects a missing or empty program page with a
 * CacheException and hands the widgets to mapWidgets. mapWidgets builds one GuideEntity for each
 * widget that names a station, with one entry per teaser. The page record is named "guide" and
 * uses the date's decimal string as its channel, the same key RoomGuideLocalSource reads pages by.
 */
package app.guide.repository

import app.CacheException
import app.morepage.query.ProgramPageQuery
import app.util.DateUtils
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.rx2.Rx2Apollo
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.guide.GuideEntryEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory
import io.reactivex.Single

class ApolloGuideRemoteSource(private val client: ApolloClient) : GuideRemoteSource {

    override fun loadGuides(date: Long): Single<PageData<List<GuideEntity>>> {
        val query =
            ProgramPageQuery.builder().setClient("ard").setStartDate(DateUtils.formatGuideDate(date)).build()
        return Rx2Apollo.from(client.query(query)).firstOrError().map {
            // Missing response data fails with code 1; a response with no program page or no
            // widgets fails with code 0 below.
            val data = it.data() as ProgramPageQuery.Data?
                ?: throw CacheException(1, "Guide page was null")

            val guideData = data.programPage
                ?: throw CacheException(0, "Guide page was empty")

            val widgets = guideData.widgets
            if (widgets.isEmpty()) {
                throw CacheException(0, "Guide page was empty")
            }

            val entities = mapWidgets(date, widgets)

            // Each requested date gets its own page key, and the page's tracking fragment is
            // flattened into a map by WidgetMapper.
            val page = PageEntity(
                "guide",
                date.toString(),
                WidgetMapper.trackingFragmentToMap(guideData.tracking.fragments.trackingFragment)
            )

            PageData(entities, page)
        }
    }

    /**
     * Guides come out in widget order, and a widget whose normalized station name is empty adds
     * nothing, so widgets [A, unnamed, C] yield two guides with indexes 0 and 2.
     */
    private fun mapWidgets(
        date: Long,
        widgetList: List<ProgramPageQuery.Widget>
    ): List<GuideEntity> {

        val entries = arrayListOf<GuideEntity>()

        // widgetIndex counts every widget, so the guides keep the order of the page.
        widgetList.forEachIndexed { widgetIndex, widget ->
            // The station comes from the widget's channel key, or from its title when the key is
            // missing; only a widget that names no station at all is skipped.
            val station = TeaserFactory.normalizeChannelName(widget.channelKey ?: widget.title)

            if (station.isNotEmpty()) {
                val teasers = widget.teasers

                // A widget without a teaser list still yields a guide for its station, just with
                // no entries.
                if (teasers == null) {
                    entries
                        .add(
                            GuideEntity(
                                station,
                                date,
                                widgetIndex
                            )
                        )
                } else {
                    val guideEntity = GuideEntity(
                        station,
                        date,
                        widgetIndex
                    )
                    val teaserCount = teasers.size
                    (0..<teaserCount).forEach { teaserIndex ->
                        val teaserFragment = teasers[teaserIndex].fragments.teaserDetail

                        // A teaser entity is built from the station, fragment, widget id and
                        // teaser position, and the entry copies its id, broadcastedOn, titles,
                        // images and clip count.
                        val teaserEntity =
                            TeaserFactory.fromTeaserFragment(
                                station,
                                teaserFragment,
                                widget.id,
                                teaserIndex
                            )
                        guideEntity
                            .addEntry(
                                GuideEntryEntity(
                                    teaserEntity.id,
                                    station,
                                    date,
                                    teaserEntity.broadcastedOn,
                                    teaserEntity.mediumTitle,
                                    teaserEntity.seriesName,
                                    teaserEntity.images,
                                    teaserEntity.numberOfClips
                                )
                            )
                    }
                    // The guide is added only after all its entries, which follow the widget's
                    // teaser order.
                    entries.add(guideEntity)
                }
            }
        }
        return entries

    }
}
