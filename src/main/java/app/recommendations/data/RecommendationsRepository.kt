package app.recommendations.data

import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import g.b.t

/**
 * Both calls produce a WidgetEntity from a network response.
 */
interface RecommendationsRepository {
    fun fetchRecommendations(channel: String, id: String): t<WidgetEntity>
    fun fetchSearchSuggestions(): t<WidgetEntity>
}
