/*
 * Turns cached page widgets and their teasers into the display models the UI lists. toSections
 * picks one builder per widget from its layout type and teaser types. Each builder maps teasers
 * through ContentMapper and copies the widget's title and titleVisible flag into the result. The
 * section builders and filterItems are public, so callers can build one section kind directly,
 * optionally overriding the title; nothing is stored between calls.
 */
package app.mapper

import app.common.DisplayItem
import app.common.SectionModel
import app.content.model.CompilationListModel
import app.content.model.ItemGroupModel
import app.model.ImageMap
import app.model.series.SeriesCollection
import app.video.model.ContentListModel
import app.video.model.HighlightsModel
import app.video.model.PlaylistModel
import app.video.model.VideoModel
import app.types.LayoutType
import de.dradefen.ardmediathek.api.model.ard.layout.LayoutTypes
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import live.model.LiveChannelSection
import live.model.LiveEvent
import live.model.LiveEventSection

/**
* Processes teasers for ui.
*/
class PageMapper private constructor() {
    companion object {
        /* ------- Page Processing ------- */
        fun toSections(
            widgets: List<WidgetEntity>,
            carouselEnabled: Boolean,
            eventsEnabled: Boolean,
        ): List<DisplayItem> {
            // Branch order matters: banner and topicStage widgets are built before the
            // empty-teaser check, so they appear even with no teasers, while any other empty
            // widget yields null and mapNotNull drops it. A stage widget becomes a carousel only
            // when carouselEnabled is true; otherwise it falls through to the default section.
            return widgets.mapNotNull { widget ->
                when {
                    widget.type == LayoutType.BANNER.rawValue() -> buildPlaceholderSection(widget)
                    widget.type == LayoutTypes.topicStage -> buildEditorialSection(widget)
                    widget.teasers.isEmpty() -> null
                    widget.type == LayoutTypes.stage && carouselEnabled -> buildCarouselSection(widget)
                    else -> buildDefaultSection(widget, eventsEnabled)
                }
            }
        }

        /**
         * Builds a header-only slide from the widget's own text and images, ignoring teasers; a
         * missing description becomes an empty string and missing images become an empty ImageMap.
         */
        private fun buildPlaceholderSection(widget: WidgetEntity): app.content.model.SlideModel {
            return app.content.model.SlideModel(
                title = widget.title,
                subtitle = widget.description ?: "",
                images = widget.images?.let { ImageMap.CREATOR.fromMap(it) } ?: ImageMap(),
                visible = widget.titleVisible,
            )
        }

        private fun buildEditorialSection(widget: WidgetEntity): ItemGroupModel {
            // Both event and live teasers go through toEvent; teasers of any other type are
            // skipped rather than failing the section.
            val content = widget.teasers.mapNotNull { teaser ->
                when (teaser.type) {
                    "editorialPage" -> ContentMapper.toPage(teaser)
                    "show" -> ContentMapper.toShow(teaser)
                    "ondemand" -> ContentMapper.toPosterContent(teaser)
                    "event" -> ContentMapper.toEvent(teaser)
                    "live" -> ContentMapper.toEvent(teaser)
                    "page" -> ContentMapper.toPage(teaser)
                    "compilation" -> ContentMapper.toCompilation(teaser)
                    else -> null
                }
            }

            return ItemGroupModel(
                title = widget.title,
                subtitle = widget.description ?: "",
                images = widget.images?.let { ImageMap.CREATOR.fromMap(it) } ?: ImageMap(),
                visible = widget.titleVisible,
                items = content,
            )
        }

        fun buildCarouselSection(widget: WidgetEntity): HighlightsModel {
            // Uses the same type-to-mapper table as the editorial section, but keeps only the
            // mapped items; the widget's title, description and images are not carried over.
            val items = widget.teasers.mapNotNull { teaser ->
                when (teaser.type) {
                    "editorialPage" -> ContentMapper.toPage(teaser)
                    "show" -> ContentMapper.toShow(teaser)
                    "ondemand" -> ContentMapper.toPosterContent(teaser)
                    "event" -> ContentMapper.toEvent(teaser)
                    "page" -> ContentMapper.toPage(teaser)
                    "compilation" -> ContentMapper.toCompilation(teaser)
                    "live" -> ContentMapper.toEvent(teaser)
                    else -> null
                }
            }
            return HighlightsModel(ArrayList(items))
        }

        private fun buildDefaultSection(
            widget: WidgetEntity,
            eventsEnabled: Boolean,
        ): DisplayItem? {
            // The LinkedHashSet keeps each type once in first-seen order, so first() below is the
            // first teaser's type; it is never empty because toSections drops widgets without
            // teasers first.
            val types = widget.teasers.mapTo(LinkedHashSet()) { it.type }

            // A poster teaser anywhere wins. Mixed types go to the event section only when
            // eventsEnabled; otherwise the first-seen type picks a builder that filters to its own
            // kind, e.g. {ondemand, show} with events off gives a playlist and drops the shows. An
            // unrecognised type yields null, removing the widget.
            return when {
                "poster" in types -> toPosterSection(widget)
                types.size != 1 && eventsEnabled -> toEventSection(widget)
                else -> when (types.first()) {
                    "show" -> toShowSection(widget)
                    "ondemand" -> toPlaylistSection(widget)
                    "event" -> toOnDemandSection(widget)
                    "live" -> toLiveSection(widget)
                    "compilation" -> toCompilationSection(widget)
                    else -> null
                }
            }
        }

        /* ------- Page Processing ------- */

        /* ------- Section Processing ------- */
        fun toLiveSection(widget: WidgetEntity, title: String = widget.title): LiveChannelSection {
            // Only live teasers are mapped, and live channels whose channelId is arte are then
            // removed.
            return LiveChannelSection(
                title = title,
                items = ArrayList(widget.teasers.filter { it.type == "live" }
                    .map { ContentMapper.toLive(it) }
                    .filter { it.channelId != "arte" }),
                expanded = widget.titleVisible
            )
        }

        fun toOnDemandSection(
            widget: WidgetEntity,
            title: String = widget.title,
        ): LiveEventSection {
            // Only toContent results that are LiveEvent instances are kept; null results and other
            // content kinds are dropped silently.
            return LiveEventSection(
                title = title,
                items = widget.teasers.mapNotNull { teaser ->
                    ContentMapper.toContent(teaser) as? LiveEvent
                },
                expanded = widget.titleVisible
            )
        }

        fun toShowSection(widget: WidgetEntity, title: String = widget.title): SeriesCollection {
            // Non-show teasers are discarded before mapping, so a mixed widget yields only its
            // shows.
            return SeriesCollection(
                title = title,
                items = widget.teasers.filter { it.type == "show" }
                    .map { ContentMapper.toShow(it) },
                isExpanded = widget.titleVisible
            )
        }

        fun toPosterSection(
            widget: WidgetEntity,
            title: String = widget.title,
        ): ContentListModel {
            // Passing poster keeps only poster teasers; ondemand teasers are excluded even though
            // the untyped filter accepts them.
            return ContentListModel(
                title = title,
                items = filterItems(widget.teasers, "poster"),
                expanded = widget.titleVisible
            )
        }

        fun toCompilationSection(widget: WidgetEntity, title: String = widget.title): CompilationListModel {
            return CompilationListModel(
                title = title,
                items = widget.teasers.filter { it.type == "compilation" }
                    .map { ContentMapper.toCompilation(it) },
                isExpanded = widget.titleVisible
            )
        }

        fun toEventSection(
            widget: WidgetEntity,
            title: String = widget.title,
        ): SectionModel {
            // Unlike the other builders this does not filter by type: every teaser goes through
            // toContent and only null results are dropped.
            return SectionModel(
                title = title,
                items = widget.teasers.mapNotNull { teaser ->
                    ContentMapper.toContent(teaser)
                },
                expanded = widget.titleVisible
            )
        }

        fun toPlaylistSection(
            widget: WidgetEntity,
            title: String = widget.title,
        ): PlaylistModel {
            // Without a type argument filterItems keeps both ondemand and poster teasers;
            // compilationType below only chooses the list mode.
            val items = filterItems(widget.teasers)
            // unknown compilation types keep the model's default list mode
            return when (widget.compilationType) {
                "watchlist" -> PlaylistModel(title,
                    items = items,
                    expanded = widget.titleVisible,
                    listMode = PlaylistModel.ListMode.PLAYLIST
                )
                "continuousPlay" -> PlaylistModel(title,
                    items = items,
                    expanded = widget.titleVisible,
                    listMode = PlaylistModel.ListMode.RECENT
                )
                else -> PlaylistModel(title,
                    items = items,
                    expanded = widget.titleVisible
                )
            }
        }

        /**
         * With no type, ondemand and poster teasers both pass; with a type, only exact matches
         * pass. Survivors are mapped with toPosterContent in input order.
         */
        fun filterItems(teasers: List<TeaserEntity>, type: String? = null): List<VideoModel> {
            return teasers.mapNotNull { teaser ->
                when {
                    type == null && (teaser.type == "ondemand" || teaser.type == "poster") -> ContentMapper.toPosterContent(teaser)
                    teaser.type == type -> ContentMapper.toPosterContent(teaser)
                    else -> null
                }
            }
        }
        /* ------- Section Processing ------- */
    }
}
