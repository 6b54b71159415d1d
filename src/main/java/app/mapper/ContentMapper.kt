/*
 * Turns stored teaser rows into the display models that callers show. toContent reads the teaser's
 * type string and passes the row to one of the specific builders. Each builder copies only the
 * fields its model takes, rebuilds the images from the stored map through
 * ImageMap.CREATOR.fromMap, and fills slots the teaser has no value for with empty strings. The
 * builders keep no state, so they can be called in any order.
 */
package app.mapper

import app.common.DisplayItem
import app.content.model.CompilationModel
import app.content.model.PageModel
import app.model.ImageMap
import app.model.series.SeriesModel
import app.video.model.VideoModel
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import live.model.LiveChannel
import live.model.LiveEvent

class ContentMapper {

    companion object {
        /**
         * Two type strings lead to each of two builders: "poster" and "ondemand" both give a
         * VideoModel, and "editorialPage" and "page" both give a PageModel. Matching is exact and
         * case-sensitive, so "Show" falls through to null, and callers must handle null for any
         * type not listed.
         */
        fun toContent(teaser: TeaserEntity): DisplayItem? {
            return when (teaser.type) {
                "compilation" -> this.toCompilation(teaser)
                "poster" -> this.toPosterContent(teaser)
                "editorialPage" -> this.toPage(teaser)
                "live" -> this.toLive(teaser)
                "page" -> this.toPage(teaser)
                "show" -> this.toShow(teaser)
                "event" -> this.toEvent(teaser)
                "ondemand" -> this.toPosterContent(teaser)
                else -> {
                    null
                }
            }
        }

        fun toCompilation(teaser: TeaserEntity): CompilationModel {
            // The fourth slot is left as an empty string, and seriesName goes into the fifth slot.
            return CompilationModel(teaser.id, ImageMap.CREATOR.fromMap(teaser.images), teaser.shortTitle, "", teaser.seriesName, teaser.channel, teaser.targetLink, teaser.titleVisible)
        }

        fun toLive(teaser: TeaserEntity): LiveChannel {
            // LiveChannel takes both the medium and the long title, while toEvent below passes
            // only the medium title.
            return LiveChannel(teaser.id, teaser.channel, teaser.mediumTitle, teaser.longTitle, ImageMap.CREATOR.fromMap(teaser.images), teaser.targetLink)
        }

        fun toEvent(teaser: TeaserEntity): LiveEvent {
            return LiveEvent(teaser.id, teaser.mediumTitle, teaser.channel, ImageMap.CREATOR.fromMap(teaser.images))
        }

        fun toPage(teaser: TeaserEntity): PageModel {
            // Only the medium title is kept; the short and long titles of the teaser are dropped.
            return PageModel(teaser.id, teaser.channel, ImageMap.CREATOR.fromMap(teaser.images), teaser.mediumTitle)
        }

        fun toShow(teaser: TeaserEntity): SeriesModel {
            // The summary and letter are empty. The named titleVisible argument requires
            // SeriesModel's remaining parameters to have defaults.
            return SeriesModel(teaser.id, ImageMap.CREATOR.fromMap(teaser.images), teaser.shortTitle, "", "", teaser.channel, titleVisible = teaser.titleVisible)
        }

        fun toPosterContent(teaser: TeaserEntity): VideoModel {
            return VideoModel(
                    teaser.id,
                    ImageMap.CREATOR.fromMap(teaser.images),
                    teaser.shortTitle,
                    teaser.mediumTitle,
                    teaser.seriesName,
                    "",
                    teaser.channel,
                    teaser.duration,
                    teaser.broadcastedOn,
                    teaser.availableTo,
                    teaser.subtitled,
                    teaser.targetLink)
        }
    }
}
