/*
 * Converts widget models from the ARD API and more-page GraphQL data into WidgetEntity rows,
 * live-stream entities and tracking maps for the cache. Each public method builds a fresh list or
 * map from its input with no shared state. Teasers are made through TeaserFactory, and image maps
 * through ImageMapper. Positions come from indexes in the source lists, so items that are skipped
 * leave gaps.
 */
package de.dradefen.ardmediathek.data.database.cache

import app.morepage.query.data.MorePageData
import app.teaser.detail.TrackingFragment
import de.dradefen.ardmediathek.api.model.ard.layout.LayoutTypes
import de.dradefen.ardmediathek.api.model.ard.tracking.Tracking
import de.dradefen.ardmediathek.api.model.ard.widget.Widget
import de.dradefen.ardmediathek.data.database.livestream.LiveStreamEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory

internal class WidgetMapper {
    companion object {

        fun toWidgetEntity(widget: Widget, position: Int, channel: String, page: String): WidgetEntity {
            val teasers = mutableListOf<TeaserEntity>()
            // The index is the teaser's place in widget.teasers and counts dropped teasers too, so
            // teasers [A, B without target id, C] keep indexes 0 and 2. Teasers of type "page" or
            // "editorialPage" that have a target go through the fallback factory even without a
            // target id; every other teaser needs a target id.
            widget.teasers.forEachIndexed { index, teasser ->
                if (teasser.links.target != null && (teasser.type == "page" || teasser.type == "editorialPage")) {
                    teasers.add(
                        TeaserFactory.fromWidgetTeaserFallback(
                            widget.id,
                            index,
                            teasser
                        )
                    )
                } else {
                    // A teaser with no target id is dropped.
                    teasser.links.target?.id?.let {
                        teasers.add(
                            TeaserFactory.fromWidgetTeaser(
                                widget.id,
                                index,
                                teasser,
                                it
                            )
                        )
                    }
                }

            }
            // Null when the widget has no images, otherwise a map without the null entries.
            val images = widget.images?.let {
                ImageMapper.teaserImagesToUrls(it)
            }
            // A missing description or compilationType is stored as "" rather than null.
            return WidgetEntity(
                id = widget.id,
                position = position,
                title = widget.title,
                type = widget.type,
                page = page,
                channel = channel,
                titleVisible = widget.titleVisible,
                description = widget.description ?: "",
                images = images,
                teasers = teasers,
                personalized = widget.personalized,
                compilationType = widget.compilationType ?: ""
            )
        }

        /**
         * Builds one gridlist widget per channel in the page data. A channel is skipped when its
         * normalized id is "ard" or when it has no teasers. The position is the channel's index in
         * the full list, so skipped channels leave gaps.
         */
        fun mapChannelsToWidgets(page: String, data: MorePageData): List<WidgetEntity> {
            val widgets = mutableListOf<WidgetEntity>()
            data.channels()?.forEachIndexed  { index, channel ->

               val channelId =  TeaserFactory.normalizeChannel(channel.id(), "ard")
                channel.teasers()?.let { teaser ->
                    if (channelId != "ard" && teaser.isNotEmpty()) {
                        // Each teaser's position is its index within this channel, and channelId
                        // is passed both as the first and the third argument.
                        val teasers = teaser.mapIndexed { count, node ->
                            val name = node.fragments().teaserDetail()
                            return@mapIndexed TeaserFactory.fromTeaserFragment(
                                channelId,
                                name,
                                channelId,
                                count
                            )
                        }
                        // The channel column is always "ard" and the widget id is the channel id,
                        // so these rows are read back with channel "ard" and titleVisible keeps
                        // its default of true.
                        widgets.add(
                            WidgetEntity(
                                id =  channelId,
                                position = index,
                                title = channel.title() ,
                                type = LayoutTypes.gridlist,
                                page = page,
                                channel = "ard",
                                 teasers = teasers,
                                personalized = false,
                                compilationType = ""

                            )
                        )

                    }
                }
            }

            return widgets
        }

        // Uses the widget with the most live teasers, but only if all of its teasers are live
        fun collectLiveTeasers(widgets: List<Widget>): List<LiveStreamEntity> {
          // Pairs each widget that has at least one live teaser with its live count, then keeps
          // the widget with the largest count. With counts 3, 5 and 0, the widget with 5 wins. On
          // a tie, maxBy keeps the first such widget, and when no widget has a live teaser the
          // result is null.
          val widget =   widgets.mapNotNull { widget ->
                val live = widget.teasers.filter { teaser ->
                    teaser.type == "live"
                }
                if (live.isNotEmpty()) {
                    return@mapNotNull Pair(live.size, widget)
                }
                return@mapNotNull null
            }.maxBy { it.first }?.second

            val livestreams =  widget?.let {
                // If the chosen widget has 6 teasers of which 5 are live, it is discarded and the
                // method returns an empty list.
                if (it.teasers.size == it.teasers.filter { teaser -> teaser.type == "live" }.size) {
                    it
                } else null
            }?.teasers?.mapIndexedNotNull { index, teaser ->
              val targetUrl = with(TeaserFactory) { teaser.getTargetUrl() }
              val channel = with(TeaserFactory) { teaser.resolveChannel() }
              if (channel == "") {
                  return@mapIndexedNotNull null
              }
                  // The target link is the teaser's targetLink, or "" when it is absent.
                  return@mapIndexedNotNull LiveStreamEntity(targetUrl, channelId = channel, images = ImageMapper.teaserImagesToUrls(teaser.images) , position = index,name = teaser.show?.title ?: "", longName = teaser.shortTitle, targetLink =     teaser.targetLink ?: "")
            } ?: emptyList()
            return livestreams
        }

        /**
         * Builds a nested tracking map. atiCustomVars is always present as an inner map, which is
         * empty when the tracking has no custom vars. The inner map is put in before it is filled,
         * and the later writes show up in it because it is the same object. Null chapter and
         * custom-var text fields become "", but mediaDistributionType, contentId and clipLength
         * are added only when non-null.
         */
        fun trackingToMap(tracking: Tracking): Map<String, Any> {

            val map = mutableMapOf<String, Any?>()
            val customVars = mutableMapOf<String, Any?>()

            map["szmType"] = tracking.szmType
            map["environmentId"] = tracking.environmentId
            map["aggregationLevelId"] = tracking.aggregationLevelId
            map["szmType"] = tracking.szmType
            map["chapter2"] = tracking.chapter2 ?: ""
            map["chapter3"] = tracking.chapter3 ?: ""
            map["pageTitle"] = tracking.pageTitle
            map["atiCustomVars"] = customVars
            tracking.atiCustomVars?.let {
                customVars["clipTitle"] = it.clipTitle ?: ""
                customVars["mediaType"] = it.mediaType ?: ""
                customVars["lra"] = it.lra ?: ""
                customVars["channel"] = it.channel ?: ""
                customVars["show"] = it.show ?: ""
                customVars["contentTypes"] = it.contentTypes ?: ""
                customVars["metadataId"] = it.metadataId ?: ""
                it.mediaDistributionType?.let {  type ->
                    customVars["mediaDistributionType"] = type
                }
                it.contentId?.let { id ->
                    customVars["contentId"] = id
                }
                it.clipLength?.let { clip ->
                    customVars["clipLength"] = clip
                }

            }

            // The unchecked cast returns the same mutable map without copying it.
            @Suppress("UNCHECKED_CAST") return map as Map<String, Any>
        }
        /**
         * Same layout and key names as trackingToMap, read through the GraphQL TrackingFragment
         * accessors, so both sources give maps of the same shape.
         */
        fun trackingFragmentToMap(trackingFragment: TrackingFragment): Map<String, Any> {

            val map = mutableMapOf<String, Any?>()
            val customVars = mutableMapOf<String, Any?>()

            map["szmType"] = trackingFragment.szmType()
            map["environmentId"] = trackingFragment.environmentId()
            map["aggregationLevelId"] = trackingFragment.aggregationLevelId()
            map["szmType"] = trackingFragment.szmType()
            map["chapter2"] = trackingFragment.chapter2() ?: ""
            map["chapter3"] = trackingFragment.chapter3() ?: ""
            map["pageTitle"] = trackingFragment.pageTitle()
            map["atiCustomVars"] = customVars
            trackingFragment.atiCustomVars()?.let {
                customVars["clipTitle"] = it.clipTitle() ?: ""
                customVars["mediaType"] = it.mediaType() ?: ""
                customVars["lra"] = it.lra() ?: ""
                customVars["channel"] = it.channel() ?: ""
                customVars["show"] = it.show() ?: ""
                customVars["contentTypes"] = it.contentTypes() ?: ""
                customVars["metadataId"] = it.metadataId() ?: ""
                it.mediaDistributionType()?.let {  type ->
                    customVars["mediaDistributionType"] = type
                }
                it.contentId()?.let { id ->
                    customVars["contentId"] = id
                }
                it.clipLength()?.let { clip ->
                    customVars["clipLength"] = clip
                }

            }

            @Suppress("UNCHECKED_CAST") return map as Map<String, Any>
        }

    }

}
