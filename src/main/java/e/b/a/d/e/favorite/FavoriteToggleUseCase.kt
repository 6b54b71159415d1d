/*
 * Adds or removes a show from favourites as fire-and-forget work. Removal deletes the favourite
 * entry directly. Adding first makes sure the show exists in the database, saving it from the
 * given model if loading fails, and only then records the favourite.
 */
package e.b.a.d.e.favorite

import app.series.repository.SeriesRepository
import app.mapper.ItemMapper
import app.model.series.SeriesModel
import de.dradefen.ardmediathek.data.database.series.SeriesEntity
import io.reactivex.Single
import io.reactivex.functions.Function

class FavoriteToggleUseCase(
    private val repository: SeriesRepository,
) {
    
    /**
     * Returns nothing: the chains are subscribed here and their results discarded, so callers must
     * observe favourite state elsewhere, for example through ObserveShowFavoriteUseCase.
     */
    fun toggleFavorite(params: Params) {
        if (!params.add) {
            repository.removeFavorite(params.showModel.id).subscribe()
            return
        }
        
        // test if series is in db
        repository.loadShow(params.showModel.id)
            .map(FavoriteConfirmMapper)
            // if not save it!
            .onErrorResumeNext { _ ->
                repository.saveShow(ItemMapper.toDatabaseItem(params.showModel))
            }
            .flatMap {
                // if success add to favorites table
                if (it) {
                    repository.addFavorite(params.showModel.id)
                } else {
                    // fail in case of error
                    Single.just(false)
                }
            }
            .subscribe()
    }
    
    data class Params(
        val add: Boolean,
        val showModel: SeriesModel,
    )
    
    object FavoriteConfirmMapper : Function<SeriesEntity, Boolean> {
        /**
         * Any entity that loads successfully counts as present, so a found show always goes on to
         * addFavorite.
         */
        fun confirm(entity: SeriesEntity): Boolean {
            return true
        }
        
        override fun apply(entity: SeriesEntity): Boolean {
            return confirm(entity)
        }
    }
    
}
