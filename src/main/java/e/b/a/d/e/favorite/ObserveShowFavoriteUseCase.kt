/*
 * Exposes the repository's favourite flag for one series id as an Observable, converting it from
 * the repository's stream type.
 */
package e.b.a.d.e.favorite

import app.series.repository.SeriesRepository
import io.reactivex.Observable

class ObserveShowFavoriteUseCase(
    private val repository: SeriesRepository,
) {
    
    fun observeShowFavorite(seriesId: String): Observable<Boolean> {
        return repository.observeFavorite(seriesId).toObservable()
    }
}
