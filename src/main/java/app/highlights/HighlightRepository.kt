/*
 * Builds a highlights page as a stream of display sections from a locally stored editorial page
 * and a remote one. getHighlights takes either the remote path alone or fetchLocal's
 * cache-then-remote path, and maps each emitted PageData through HighlightsToResource. The remote
 * path rejects an empty widget list, fills teaserless widgets through per-widget requests for
 * logged-in users, drops widgets still without teasers and saves the result locally. The nested
 * Function classes are the stages of these Rx chains.
 */
package app.highlights

import app.CacheException
import app.auth.storage.TokenStore
import app.common.DisplayItem
import app.mapper.PageMapper
import app.model.Page
import app.page.repository.PageRemoteSource
import app.page.repository.PageStore
import de.dradefen.ardmediathek.api.model.ard.layout.LayoutTypes
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single

class HighlightRepository constructor(
        private val localSource: PageStore,
        private val remoteSource: PageRemoteSource,
        private val config: TokenStore) {

    /**
     * By default this requests the "entdecken" page of the "ard" channel from the cache first,
     * with personalization on and personalized widgets kept out of the cache.
     */
    data class Params(val channelId: String = "ard",
                      val pageId: String = "entdecken",
                      val genericLists: Boolean = true,
                      val stage: Boolean = true,
                      val refresh: Boolean = false,
                      val cacheRecommendations: Boolean = false,
                      val personalizationEnabled: Boolean = true)

    /**
     * Pairs a widget id with its pending teaser fetch so WidgetUpdater can write the result back
     * to that widget.
     */
    data class WidgetRequest(val widgetId: String, val source: Single<List<TeaserEntity>>)

    // Emits the cached page first (if any), followed by the freshly loaded one
    private fun fetchLocal(params: Params): Observable<PageData<List<WidgetEntity>>> =
            localSource.loadEditorial(params.channelId, params.pageId)
                    .onErrorReturn(FallbackOnError)
                    .toObservable()
                    .flatMap { if (it.data.isNotEmpty()) Observable.concat(Observable.just(it), fetchRemoteWithWidgets(params).toObservable()) else fetchRemoteWithWidgets(params).toObservable() }
                    .distinctUntilChanged()

    private fun fetchRemoteWithWidgets(params: Params): Single<PageData<List<WidgetEntity>>> {
        // The personalized fetch needs both the flag and a logged-in user. Otherwise the page is
        // fetched without a token or user id.
        val single = if (params.personalizationEnabled && config.isAuthenticated()) {
            remoteSource.fetchEditorialWithTarget(config.getAccessToken(), config.getUserId(), params.channelId, params.pageId)
        } else {
            remoteSource.fetchEditorial(params.channelId, params.pageId)
        }

        return single
                .map(NonEmptyValidator)
                .flatMap {
                    // Widgets delivered without teasers are loaded separately
                    val widgetMap = it.data
                            .filter { widget -> widget.teasers.isNullOrEmpty() }
                            .map { widget -> widget.id to widget }
                            .toMap()

                    // Only a logged-in user has a token for the per-widget fetches; a guest's
                    // teaserless widgets stay empty.
                    val widgetFeeds = if (!config.isAuthenticated()) emptyList() else widgetMap.map {
                        WidgetRequest(it.key, remoteSource.fetchWidget(params.channelId, it.key, 0, 50, config.getUserId(), config.getAccessToken()).map(TeaserExtractor))
                    }

                    // toList waits for every widget request. OriginalResultSelector then returns
                    // the page itself, whose widgets were already filled in place. With no
                    // requests, the page passes through unchanged.
                    Observable.fromIterable(widgetFeeds).flatMap(WidgetUpdater(widgetMap)).toList().map(OriginalResultSelector(it))
                }
                .map(TeaserFilter)
                .doOnSuccess {
                    // When cacheRecommendations is off, personalized widgets are left out of what
                    // is saved, but the emitted page still contains them.
                    if (params.cacheRecommendations) {
                        localSource.savePage(it).subscribe()
                    } else {
                        val data = it.data.filter { !it.personalized }
                        localSource.savePage(PageData(data, it.page)).subscribe()
                    }
                }
    }

    fun getHighlights(params: Params): Observable<Page<List<DisplayItem>>> {
        val source = if (params.refresh) {
            fetchRemoteWithWidgets(params).toObservable()
        } else {
            fetchLocal(params)
        }

        // Only the pageId "entdecken" yields DISCOVERY. Any other id yields EDITORIAL.
        val pageType = if (params.pageId == "entdecken") Page.PageType.DISCOVERY else Page.PageType.EDITORIAL

        return source.map(HighlightsToResource(pageType, params))
    }

    class HighlightsToResource constructor(private val pageType: Page.PageType, private val params: Params) : Function<PageData<List<WidgetEntity>>, Page<List<DisplayItem>>> {
        override fun apply(t: PageData<List<WidgetEntity>>): Page<List<DisplayItem>> {
            val indexedContent = PageMapper.toSections(t.data, params.stage, params.genericLists)
            return Page(pageType, indexedContent, t.page.tracking)
        }
    }

    /**
     * Turns a failed local read into an empty page, so fetchLocal skips the cache emission and
     * goes straight to the remote fetch instead of failing.
     */
    object FallbackOnError : Function<Throwable, PageData<List<WidgetEntity>>> {
        override fun apply(t: Throwable): PageData<List<WidgetEntity>> {
            return PageData(emptyList(), PageEntity("", "", emptyMap()))
        }
    }

    /**
     * An empty remote widget list becomes a CacheException error, so nothing is filtered, saved or
     * emitted for it.
     */
    object NonEmptyValidator : Function<PageData<List<WidgetEntity>>, PageData<List<WidgetEntity>>> {
        override fun apply(t: PageData<List<WidgetEntity>>): PageData<List<WidgetEntity>> {
            if (t.data.isEmpty()) {
                throw CacheException(1)
            }
            return t
        }

    }

    object TeaserExtractor: Function<WidgetEntity, List<TeaserEntity>> {
        override fun apply(t: WidgetEntity): List<TeaserEntity> {
            return t.teasers
        }
    }

    /**
     * A failing widget fetch is replaced by an empty list, so one widget cannot fail the page. The
     * widget map shares its objects with the page data, so the assignment updates the page
     * directly.
     */
    class WidgetUpdater(private val widgets: Map<String, WidgetEntity>): Function<WidgetRequest, Observable<List<TeaserEntity>>> {
        override fun apply(t: WidgetRequest): Observable<List<TeaserEntity>> = t.source.toObservable().onErrorReturnItem(emptyList()).doOnNext {
            widgets[t.widgetId]?.teasers = it
        }
    }

    class OriginalResultSelector(private val pageData: PageData<List<WidgetEntity>>) : Function<List<List<TeaserEntity>>, PageData<List<WidgetEntity>>> {
        override fun apply(t: List<List<TeaserEntity>>): PageData<List<WidgetEntity>> = pageData
    }

    /**
     * Runs after the widget fetches, so it sees the filled teasers. For example, a guest's
     * teaserless widget is dropped here, but an extendedGridlist widget stays even without
     * teasers.
     */
    object TeaserFilter : Function<PageData<List<WidgetEntity>>, PageData<List<WidgetEntity>>> {
        override fun apply(t: PageData<List<WidgetEntity>>): PageData<List<WidgetEntity>> {
            val items = t.data.filter {
                it.teasers.isNotEmpty() || it.type == LayoutTypes.extendedGridlist
            }
            return PageData(items, t.page)
        }

    }


}
