/*
 * Supplies highlight widgets for a channel as a stream of display pages, combining a local store
 * with a remote source. getHighlights picks either a cache-then-network path (loadLocal) or a
 * network-only path (loadRemote), and HighlightsResultMapper converts each emitted PageData into
 * sections. loadRemote fetches the page and, when a session is authenticated, fills in teasers for
 * widgets that arrived without any. It then drops widgets still lacking teasers and writes the
 * result to the local store as a side effect. The TokenStore decides which remote endpoints are
 * used and supplies their credentials.
 */
package app.page.repository2

import app.CacheException
import app.auth.storage.TokenStore
import app.common.DisplayItem
import app.mapper.PageMapper
import app.model.Page
import app.page.repository.PageRemoteSource
import app.page.repository.PageStore
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class HighlightsRepository(
    private val localSource: PageStore,
    private val remoteSource: PageRemoteSource,
    private val session: TokenStore
) {
    /**
     * With refresh set the cache is never read; otherwise the cached page may be emitted first and
     * then followed by the remote one.
     */
    fun getHighlights(params: Params): Observable<Page<List<DisplayItem>>> {
        val result = when {
            params.refresh -> loadRemote(params).toObservable()
            else -> loadLocal(params)
        }

        return result.map(HighlightsResultMapper(params))
    }

    private fun loadLocal(params: Params): Observable<PageData<List<WidgetEntity>>> {
        // A failing local read becomes an empty page, so a broken cache behaves like an empty one
        // and goes straight to the remote fetch.
        return localSource.loadHighlights(params.channelId)
            .onErrorReturn(EmptyHighlightsFallback)
            .toObservable()
            .flatMap { data ->
                when {
                    // cached highlights are emitted first, followed by the remote ones
                    data.data.isNotEmpty() -> {
                        val localesult = Observable.just(data)
                        val remoteResult = loadRemote(params).toObservable()
                        // concat subscribes to the remote Single only after the cached item has
                        // been emitted, and the trailing distinctUntilChanged drops the remote
                        // page when it equals the cached one.
                        Observable.concat(localesult, remoteResult)
                    }
                    else -> loadRemote(params).toObservable()
                }
            }.distinctUntilChanged()

    }

    private fun loadRemote(params: Params): Single<PageData<List<WidgetEntity>>> {
        // Read once and reused below, so the teaser fetches follow the same branch as the page
        // fetch.
        val isAuthenticated = session.isAuthenticated()
        val source = when {
            isAuthenticated -> remoteSource.fetchHighlightsWithChannel(session.getAccessToken(), session.getUserId(), params.channelId)
            else -> remoteSource.fetchHighlights(params.channelId)
        }

        // An empty remote response fails the Single in NonEmptyFilter, so it is neither saved nor
        // emitted.
        return source
            .map(NonEmptyFilter)
            .flatMap { response ->
                // widgets delivered without teasers get their teasers loaded one by one
                var t = linkedMapOf<String, WidgetEntity>()
                // The map holds the same WidgetEntity objects as response.data, keyed by id; for a
                // duplicate id the last widget wins.
                response.data.filter { it.teasers.isNullOrEmpty() }.forEach {
                    t[it.id] = it
                }

                val fetches: ArrayList<WidgetRequest> = ArrayList<WidgetRequest>()

                // Without authentication no requests are built, so teaser-less widgets stay empty
                // and EmptyHighlightsFilter removes them.
                if (isAuthenticated) {
                    t.keys.forEach {
                        val widgetSingle =
                            remoteSource.fetchWidget(params.channelId, it, 0, 50, session.getUserId(), session.getAccessToken())
                                .map(TeasersMapper)
                        fetches.add(WidgetRequest(it, widgetSingle))
                    }
                }

                // flatMap may run the requests concurrently, and toList waits for all of them.
                // ResultSelector then hands back the original response, whose widgets now carry
                // the teasers written by PersonaWidgetLoader.
                Observable.fromIterable(fetches)
                    .flatMap(PersonaWidgetLoader(t))
                    .toList()
                    .map(ResultSelector(response))
            }
            .map(EmptyHighlightsFilter)
            .doOnSuccess { response ->
                if (params.cacheRecommendations) {
                    // The save is started but not awaited, so the Single emits without waiting for
                    // the write to finish.
                    localSource.saveHighlights(params.channelId, response).subscribe()
                } else {
                    // Personalized widgets are left out of the cache but are still passed on to
                    // the caller.
                    val widgets = ArrayList<WidgetEntity>()
                    response.data.forEach { widget ->
                        if (!widget.personalized) {
                            widgets.add(widget)
                        }
                    }

                    localSource.saveHighlights(params.channelId, PageData(widgets, response.page))
                        .subscribe()
                }
            }

    }

    private object NonEmptyFilter : Function<PageData<List<WidgetEntity>>, PageData<List<WidgetEntity>>> {
        override fun apply(response: PageData<List<WidgetEntity>>): PageData<List<WidgetEntity>> {
            return when {
                response.data.isEmpty() -> throw CacheException(1)
                else -> response
            }
        }
    }

    /**
     * Keeps only widgets with at least one teaser and reuses the original page metadata; for
     * example, three widgets where one still has no teasers yield a page of two.
     */
    private object EmptyHighlightsFilter : Function<PageData<List<WidgetEntity>>, PageData<List<WidgetEntity>>> {
        override fun apply(response: PageData<List<WidgetEntity>>): PageData<List<WidgetEntity>> {
            val widgetsToCache = ArrayList<WidgetEntity>()
            response.data.forEach { widget ->
                if (widget.teasers.isNotEmpty()) {
                    widgetsToCache.add(widget)
                }
            }


            return PageData(widgetsToCache, response.page)
        }
    }

    private object TeasersMapper : Function<WidgetEntity, List<TeaserEntity>> {
        override fun apply(response: WidgetEntity): List<TeaserEntity> {
            return response.teasers
        }
    }

    data class WidgetRequest(val widgetId: String, val source: Single<List<TeaserEntity>>)

    private class PersonaWidgetLoader(private val map: MutableMap<String, WidgetEntity>):
        Function<WidgetRequest, Observable<List<TeaserEntity>>> {
        /**
         * A failed widget fetch becomes an empty teaser list, so one failure does not fail the
         * whole page; that widget is filtered out later.
         */
        override fun apply(t: WidgetRequest): Observable<List<TeaserEntity>> {
            return t.source.toObservable()
                .onErrorReturnItem(listOf())
                .doOnNext {
                    map[t.widgetId]?.teasers = it
                }
        }
    }

    private class ResultSelector(private val result: PageData<List<WidgetEntity>>):
        Function<List<List<TeaserEntity>>, PageData<List<WidgetEntity>>> {
        /**
         * The teaser lists are ignored because they have already been written into the response's
         * widgets.
         */
        override fun apply(t: List<List<TeaserEntity>>): PageData<List<WidgetEntity>> {
            return result
        }

    }

    private class HighlightsResultMapper(private val params: Params):
        Function<PageData<List<WidgetEntity>>, Page<List<DisplayItem>>> {
        override fun apply(response: PageData<List<WidgetEntity>>): Page<List<DisplayItem>> {
            return Page(
                Page.PageType.HIGHLIGHTS,
                PageMapper.toSections(
                    response.data,
                    params.stage,
                    params.genericLists
                ),
                response.page.tracking
            )
        }
    }

    private object EmptyHighlightsFallback : Function<Throwable, PageData<List<WidgetEntity>>> {
        override fun apply(e: Throwable): PageData<List<WidgetEntity>> {
            // Empty data makes loadLocal fall through to the remote fetch.
            return PageData(listOf(), PageEntity("", "", mapOf()))
        }
    }

    /**
     * refresh skips the cache, and cacheRecommendations decides whether personalized widgets are
     * saved locally.
     */
    data class Params(
        val channelId: String,
        val genericLists: Boolean = true,
        val stage: Boolean = true,
        val refresh: Boolean = false,
        val cacheRecommendations: Boolean = false
    )

    companion object {

    }
}
