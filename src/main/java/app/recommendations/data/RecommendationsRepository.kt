/*
 * Declares the two calls that fetch recommendation and search suggestion widgets as one-shot
 * reactive results.
 */
package app.recommendations.data

import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import io.reactivex.Single

interface RecommendationsRepository {
    fun fetchRecommendations(channel: String, id: String): Single<WidgetEntity>
    fun fetchSearchSuggestions(): Single<WidgetEntity>
}
