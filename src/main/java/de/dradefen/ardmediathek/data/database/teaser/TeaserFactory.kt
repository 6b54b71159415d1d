/*
 * Builds TeaserEntity rows from two API shapes: detailed TeaserDetail objects and WidgetTeaser
 * items from widget lists. Missing optional fields become empty strings, zero or false, except
 * titleVisible, which defaults to true. Every builder resolves the channel through
 * normalizeChannel. That function maps a partner name to a compact id and keeps it only when
 * ChannelRegistry accepts it as a station; otherwise it uses a fallback. For widget lists, each
 * teaser's widgetPosition comes from its place in the list.
 */
package de.dradefen.ardmediathek.data.database.teaser

import app.ChannelRegistry
import app.util.DateUtils
import app.teaser.detail.TeaserDetail
import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser
import de.dradefen.ardmediathek.data.database.cache.ImageMapper
import okhttp3.HttpUrl
import kotlin.math.max

class TeaserFactory {

    companion object {

        /**
         * Uses "daserste" as the fallback channel, with an empty widgetId and position 0.
         */
        fun createDaserste(teaser: TeaserDetail): TeaserEntity = fromTeaserFragment("daserste", teaser)

        /**
         * The row id is the target link id, or empty. The series name falls back from the show
         * title to the first category, then to empty. A negative duration is clamped to 0.
         */
        fun fromTeaserFragment(
            channelId: String,
            teaser: TeaserDetail,
            widgetId: String = "",
            posPosition: Int = 0
        ): TeaserEntity =
            TeaserEntity(
                id = teaser.getTeaserType(),
                widgetId = widgetId,
                shortTitle = teaser.shortTitle ?: "",
                mediumTitle = teaser.mediumTitle ?: "",
                longTitle = teaser.longTitle ?: "",
                type = teaser.type.rawValue(),
                images = ImageMapper.toImageUrlsByAspect(teaser.images.fragments.teaserImageFragment),
                availableTo = DateUtils.parseIsoTime(teaser.availableTo),
                seriesName = teaser.show?.title ?: teaser.categories?.firstOrNull() ?: "",
                subtitled = teaser.subtitled ?: false,
                channel = normalizeChannel(teaser.publicationService?.partner, channelId),
                broadcastedOn = DateUtils.parseIsoTime(teaser.broadcastedOn),
                duration = max(0L, teaser.duration?.toLong() ?: 0L),
                numberOfClips = teaser.numberOfClips ?: 0,
                widgetPosition = posPosition,
                targetLink = teaser.links.target.href
            )

        /**
         * Returns an empty string when the target has no id, so such teasers all share the id "".
         */
        fun TeaserDetail.getTeaserType(): String {
            return links.target.id ?: ""
        }

        /**
         * The id is chosen in order: the target's urlId, then the last path segment of
         * target.href, then the teaser's own id. The target link is stored as href, or empty.
         */
        fun fromWidgetTeaserFallback(widgetId: String, widgetPosition: Int, widgetTeaser: WidgetTeaser): TeaserEntity {
            val target = widgetTeaser.links.target
            var id = target?.urlId
            if (id == null) {
                // Without an url id, use the last path segment of the target link, else the teaser id
                id = if (target?.href != null) {
                    val url = HttpUrl.get(target.href!!)
                    url.pathSegments().last()
                } else {
                    widgetTeaser.id
                }
            }
            return TeaserEntity(
                id = id,
                widgetId = widgetId,
                shortTitle = widgetTeaser.shortTitle,
                mediumTitle = widgetTeaser.mediumTitle,
                longTitle = widgetTeaser.longTitle,
                type = widgetTeaser.type,
                images = ImageMapper.teaserImagesToUrls(widgetTeaser.images),
                duration = widgetTeaser.duration ?: 0,
                availableTo = DateUtils.parseIsoTime(widgetTeaser.availableTo),
                seriesName = widgetTeaser.show?.title ?: "",
                subtitled = widgetTeaser.subtitled ?: false,
                channel = normalizeChannel(widgetTeaser.publicationService?.partner, "ard"),
                broadcastedOn = DateUtils.parseIsoTime(widgetTeaser.broadcastedOn),
                widgetPosition = widgetPosition,
                targetLink = target?.href ?: "",
                titleVisible = widgetTeaser.titleVisible ?: true
            )
        }

        fun fromWidgetTeasers(widgetId: String, widgetTeaser: List<WidgetTeaser>): List<TeaserEntity> {
            return mutableListOf<TeaserEntity>().apply {
                // size is read before each add, so positions run 0, 1, 2, … in list order.
                widgetTeaser.forEach { add(fromWidgetTeaserFallback(widgetId, size, it)) }
            }
        }

        /**
         * Unlike the fallback builder, the caller supplies the id, and targetLink comes from
         * widgetTeaser.targetLink instead of links.target.href.
         */
        fun fromWidgetTeaser(widgetId: String, widgetPosition: Int, widgetTeaser: WidgetTeaser, id: String): TeaserEntity =
            TeaserEntity(
                id = id,
                widgetId = widgetId,
                shortTitle = widgetTeaser.shortTitle,
                mediumTitle = widgetTeaser.mediumTitle,
                longTitle = widgetTeaser.longTitle,
                type = widgetTeaser.type,
                images = ImageMapper.teaserImagesToUrls(widgetTeaser.images),
                duration = widgetTeaser.duration ?: 0,
                availableTo = DateUtils.parseIsoTime(widgetTeaser.availableTo),
                seriesName = widgetTeaser.show?.title ?: "",
                subtitled = widgetTeaser.subtitled ?: false,
                channel = normalizeChannel(widgetTeaser.publicationService?.partner, "ard"),
                broadcastedOn = DateUtils.parseIsoTime(widgetTeaser.broadcastedOn),
                widgetPosition = widgetPosition,
                targetLink = widgetTeaser.targetLink ?: "",
                titleVisible = widgetTeaser.titleVisible ?: true
            )

        /**
         * A null partner goes straight to the fallback; otherwise the normalized name is used only
         * if it is a known station.
         */
        fun normalizeChannel(partner: String?, fallback: String): String {
            return if (partner == null) {
                fallback
            } else {
                // Example: "SWR Fernsehen" is lowercased to "swr fernsehen", has its space removed
                // to give "swrfernsehen", then loses "fernsehen" to become "swr".
                val normalizedId = normalizeChannelName(partner)
                // An unknown partner such as a production company yields the fallback, not its raw
                // name.
                when (ChannelRegistry.isStation(normalizedId)) {
                    true -> normalizedId
                    false -> fallback
                }
            }
        }

        // Channel names come in variants (eg: "ARD-alpha", "SWR Fernsehen"), so they are normalized to a single id
        fun normalizeChannelName(channelName: String): String = channelName
            .replace("ARD-alpha", "alpha")
            .replace("ard-alpha", "alpha")
            .replace("ardalpha", "alpha")
            .toLowerCase()
            .replace("_", "")
            .replace("-", "")
            .replace(" ", "")
            .replace("fernsehen", "")

        /**
         * Same channel resolution as the widget builders, with "ard" as the fallback.
         */
        fun WidgetTeaser.resolveChannel(): String {
            return normalizeChannel(publicationService?.partner, "ard")
        }

        /**
         * Callable on a null TeaserDetail, which then resolves to "ard".
         */
        fun TeaserDetail?.resolveTeaserChannel(): String {
            return normalizeChannel(this?.publicationService?.partner, "ard")
        }

        /**
         * Returns the target link's id, or empty when the target or its id is null.
         */
        fun WidgetTeaser.getTargetUrl(): String {
            return links.target?.id ?: ""
        }
    }
}
