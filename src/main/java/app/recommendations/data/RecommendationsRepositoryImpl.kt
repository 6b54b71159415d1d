/*
 * Fetches recommendations and search suggestions from their APIs and turns each response into a
 * WidgetEntity through WidgetMapper. Both calls convert the API result with toSingle and map it
 * with position 0, differing only in the channel and the fixed widget key.
 */
package app.recommendations.data

import app.api.RecommendationApi
import app.api.SearchApi
import app.network.toSingle
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.cache.WidgetMapper
import io.reactivex.Single

class RecommendationsRepositoryImpl(
        private val searchService: SearchApi,
        private val recommendationsService: RecommendationApi) : RecommendationsRepository {

    override fun fetchRecommendations(channel: String, id: String): Single<WidgetEntity> {
        return recommendationsService
                .getRecommendations(channel, id)
                .toSingle()
                .map { response -> WidgetMapper.toWidgetEntity(response, 0, channel, "recommendations") }
    }

    override fun fetchSearchSuggestions(): Single<WidgetEntity> {
        // Search suggestions take no channel argument, so the channel passed to the mapper is
        // fixed to "ard".
        return searchService
                .getSearchSuggestions()
                .toSingle()
                .map { response -> WidgetMapper.toWidgetEntity(response, 0, "ard", "search_suggestions") }
    }
}
