/*
 * Fetches the search-recommendations widget and turns it into a SearchRecommendationsModel. Title
 * and title visibility are copied as they are. Only teasers whose type is on a fixed allow-list,
 * and which ContentMapper can convert, are kept.
 */
package e.b.a.d.e.search

import app.recommendations.data.RecommendationsRepository
import app.mapper.ContentMapper
import app.model.search.SearchRecommendationsModel
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import io.reactivex.Single

/**
 * Use case responsible for loading widget-based search content.
 */
class SearchWidgetLoader(
    private val remoteSource: RecommendationsRepository,
) {
    
    /**
     * Loads search suggestions and returns them as model.
     */
    fun loadSearchResults(): Single<SearchRecommendationsModel> {
        return remoteSource.fetchSearchSuggestions()
            .map(::mapWidget)
    }
    
    private fun mapWidget(widget: WidgetEntity): SearchRecommendationsModel {
        // Type filtering runs before conversion, and mapNotNull then drops teasers for which
        // ContentMapper returns null; teaser order is kept.
        val resultData = widget.teasers.filter {
            isDisplayableType(it.type)
        }.mapNotNull {
            ContentMapper.toContent(it)
        }
        return SearchRecommendationsModel(
            title = widget.title,
            titleVisible = widget.titleVisible,
            items = resultData,
        )
    }
    
    /**
     * Matches exactly and case-sensitively against five type strings; every other type, including
     * unknown ones, is excluded.
     */
    private fun isDisplayableType(type: String): Boolean {
        return when (type) {
            "compilation",
            "live",
            "show",
            "event",
            "ondemand",
            -> true
            else -> {
                false
            }
        }
    }
    
}
