/*
 * Moves series data between database rows and the series models. Episodes are built from teaser
 * rows, and toModelList builds a season by passing the season id to toModelItem for every episode
 * teaser. toModelWithSource reuses toModelFromDatabase and only adds the homepage URL. The
 * conversions to and from the database row keep just one 16x9 image URL.
 */
package app.mapper

import app.model.Image
import app.model.ImageMap
import app.model.series.SeriesEpisodeModel
import app.model.series.SeriesModel
import app.model.series.SeriesSeasonModel
import app.series.SeriesDetailEntity
import app.series.SeriesSeasonEntity
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity

class ItemMapper {

    companion object {

        fun toDatabaseItem(show: SeriesModel): SeriesEntity {
            // If the show has no "aspect16x9" image, or that image has no URL, an empty string is
            // stored instead.
            val image = show.images.getImage("aspect16x9")?.url ?: ""
            return SeriesEntity(show.id, show.channel, show.name, image, show.alphabetKey,show.summary)
        }

        fun toModelItem(seriesId: String, seriesSeason: TeaserEntity): SeriesEpisodeModel {
            val images = ImageMap.CREATOR.fromMap(seriesSeason.images)
            // The seriesId argument, not a field of the teaser, fills the series id slot; three
            // other string slots are left empty.
            return SeriesEpisodeModel(
                    seriesSeason.id,
                    seriesSeason.widgetId,
                    seriesSeason.seriesName,
                    images,
                    seriesSeason.shortTitle,
                    seriesSeason.mediumTitle,
                    "",
                    seriesSeason.channel,
                    seriesSeason.duration,
                    seriesSeason.broadcastedOn,
                    seriesSeason.availableTo,
                    seriesSeason.subtitled,
                    "",
                    seriesId,
                    "",
                    seriesSeason.targetLink)
        }

        fun toModelFromDatabase(series: SeriesEntity): SeriesModel {
            val images = ImageMap()
            images.addImage(Image("aspect16x9", series.image))
            // The last argument is the homepage URL, which is left empty here and filled by
            // toModelWithSource through copy.
            return SeriesModel(
                    series.id,
                    images,
                    series.name,
                    series.synopsis,
                    series.letter,
                    series.channel,
                    "")
        }

        fun toModelWithSource(seriesWithSource: SeriesDetailEntity): SeriesModel {
            val series = toModelFromDatabase(seriesWithSource.series)
            // A null homepage URL becomes an empty string, so this path gives an empty string
            // rather than null.
            return series.copy(homePageUrl = seriesWithSource.seriesHomepageUrl ?: "")
        }

        fun toModelList(seasonWithEpisodes: SeriesSeasonEntity): SeriesSeasonModel {
            val episodes = mutableListOf<SeriesEpisodeModel>()
            // Episodes keep the order of the season's teaser list. An empty list gives a season
            // with no episodes, while the paging values are still copied.
            seasonWithEpisodes.episodes.forEach { episodeWithSource ->
                episodes.add(toModelItem(seasonWithEpisodes.id, episodeWithSource))
            }
            return SeriesSeasonModel(
                    seasonWithEpisodes.id,
                    seasonWithEpisodes.title,
                    episodes,
                    seasonWithEpisodes.pageNumber,
                    seasonWithEpisodes.pageSize,
                    seasonWithEpisodes.totalEpisodes)
        }
    }
}
