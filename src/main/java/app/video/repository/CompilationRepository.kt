/*
 * Fetches one page of a compilation and turns it into a CompilationDetailModel. The model is
 * wrapped in a Page of type COMPILATIONS that carries the response's tracking data.
 */
package app.video.repository

import app.common.DisplayItem
import app.content.model.CompilationDetailModel
import app.mapper.ContentMapper
import app.model.ImageMap
import app.model.Page
import app.data.video.CompilationRepository as VideoSource
import io.reactivex.Single

class CompilationRepository(private val api: VideoSource) {

    fun getCompilation(params: Params): Single<Page<CompilationDetailModel>> {
        return api.loadCompilationPage(params.channelId, params.compilationId, params.pageNumber)
                .map { page ->
                    val teasers = mutableListOf<DisplayItem>()
                    for (teaser in page.data.teasers) {
                        // Unsupported types are skipped, and so are teasers that toContent maps
                        // to null.
                        if (!isSupportedType(teaser.type)) continue
                        ContentMapper.toContent(teaser)?.let { teasers += it }
                    }
                    // The model uses the requested compilationId, the page's title and an empty
                    // ImageMap, and keeps the teasers in response order.
                    val compilation = CompilationDetailModel(params.compilationId, page.data.title, ImageMap(), teasers)
                    Page(Page.PageType.COMPILATIONS, compilation, page.page.tracking)
                }
    }

    /**
     * Only these five teaser types pass; any other type, such as "poster", makes getCompilation
     * skip the teaser.
     */
    private fun isSupportedType(type: String): Boolean = when(type) {
        "compilation", "live", "show", "event", "ondemand" -> true
        else -> false
    }

    /**
     * channelId defaults to "ard"; compilationId is passed on unchanged.
     */
    data class Params(val compilationId: String, val pageNumber: Int, val channelId: String = "ard")
}
