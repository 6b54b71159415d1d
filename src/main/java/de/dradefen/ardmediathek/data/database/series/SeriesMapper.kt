/*
 * Builds SeriesEntity rows from three sources: teasers on a series page, stored teaser rows, or a
 * series page header. toEntities flattens a whole page by calling fromTeaser once per teaser.
 */
package de.dradefen.ardmediathek.data.database.series

import de.dradefen.ardmediathek.api.model.ard.page.SeriesPage
import de.dradefen.ardmediathek.api.model.ard.widget.WidgetTeaser
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserFactory

class SeriesMapper {
    companion object {

        private fun fromTeaser(teaser: WidgetTeaser, letter: String): SeriesEntity {
            // Falls back to the teaser's longTitle when there is no link target id.
            val id = teaser.links.target?.id ?: teaser.longTitle
            // Teasers without a publication service partner get an empty channel.
            val channel = teaser.publicationService?.partner ?: ""
            val name = teaser.show?.title.orEmpty()
            // Only the aspect16x9 image is read, and other ratios are ignored.
            val image = teaser.images["aspect16x9"]?.src ?: ""
            // The letter carries the widget title, and the synopsis stays empty.
            return SeriesEntity(id, channel, name, image, letter, "")
        }

        /**
         * Copies the id, channel and series name from a stored teaser, and leaves letter and
         * synopsis empty.
         */
        fun fromTeaserEntity(teaser: TeaserEntity) = SeriesEntity(
            id = teaser.id,
            channel = teaser.channel,
            name = teaser.seriesName,
            image = teaser.images["aspect16x9"] ?: "",
            letter = "",
            synopsis = ""
        )

        fun fromSeriesPage(id: String, page: SeriesPage) = SeriesEntity(
            id,
            TeaserFactory.normalizeChannel(page.publicationService?.partner, "ard"),
            page.title,
            page.image?.src.orEmpty(),
            "",
            page.synopsis.orEmpty()
        )

        /**
         * Maps the teasers of all widgets of a [SeriesPage] into multiple [SeriesEntity].
         */
        fun toEntities(page: SeriesPage): List<SeriesEntity> {
            // Two widgets holding 3 and 4 teasers give 7 entities in widget order, and teasers
            // repeated across widgets are not merged.
            val result = ArrayList<SeriesEntity>()
            page.widgets.forEach { widget ->
                widget.teasers.forEach { teaser ->
                    result.add(fromTeaser(teaser, widget.title))
                }
            }
            return result
        }
    }
}
