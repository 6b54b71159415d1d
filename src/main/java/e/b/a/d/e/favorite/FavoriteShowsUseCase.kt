/*
 * Loads one page of favourite series from the repository and converts each stored entity into a
 * SeriesModel through ItemMapper, keeping the repository's order.
 */
package e.b.a.d.e.favorite

import app.series.repository.SeriesRepository
import app.mapper.ItemMapper
import app.model.series.SeriesModel
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import io.reactivex.Single
import io.reactivex.functions.Function

class FavoriteShowsUseCase(
    private val repository: SeriesRepository,
) {
    
    fun loadFavoriteShows(params: Params): Single<List<SeriesModel>> {
        // Offset and limit pass straight through; with the defaults the first 100 favourites are
        // requested.
        return repository.loadFavoriteShows(params.offset, params.limit).map(FavoriteShowsMapper)
    }
    
    data class Params(
        val offset: Int = 0,
        val limit: Int = 100,
    )
    
    object FavoriteShowsMapper : Function<List<SeriesEntity>, ArrayList<SeriesModel>> {
        /**
         * Each entity maps to exactly one model, and an empty input yields an empty list.
         */
        override fun apply(shows: List<SeriesEntity>): ArrayList<SeriesModel> {
            val series = ArrayList<SeriesModel>()
            shows.forEach { show ->
                val model = ItemMapper.toModelFromDatabase(show)
                series.add(model)
            }
            return series
        }
    }
}
