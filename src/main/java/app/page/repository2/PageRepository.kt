/*
 * Loads a page of widgets from a local store and a remote source and turns each widget into one
 * display section. load picks the path: with refresh it fetches remotely only, otherwise it reads
 * the cache and then follows with a remote fetch. Every successful remote fetch writes its
 * non-personalized widgets back to the store. ItemMapper turns each emitted page into a list of
 * DisplayItem.
 */
package app.page.repository2

import app.CacheException
import app.common.DisplayItem
import app.mapper.PageMapper
import app.page.repository.PageRemoteSource
import app.page.repository.PageStore
import app.util2.ChannelNames
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single

class PageRepository(
        private val localSource: PageStore,
        private val remoteSource: PageRemoteSource) {

    data class Params(val refresh: Boolean = false)

    fun load(params: Params): Observable<List<DisplayItem>> {
        val tmp = if (params.refresh) loadRemote().toObservable() else loadLocal()
        return tmp.map(ItemMapper)
    }

    // Emits the cached page first (if any), followed by the remote one.
    private fun loadLocal() : Observable<PageData<List<WidgetEntity>>> {
        return localSource.loadChannels()
                .onErrorReturn(ErrorFallback)
                .toObservable()
                .flatMap {
                    // An empty cache skips the cached emission. A failed cache read is turned into
                    // an empty page by ErrorFallback, so it also leads straight to the remote
                    // fetch.
                    if (it.data.isNotEmpty()) Observable.concat(Observable.just(it), loadRemote().toObservable())
                    else loadRemote().toObservable()
                }.distinctUntilChanged()
    }

    // Fetches the page remotely and caches its non-personalized widgets.
    private fun loadRemote() : Single<PageData<List<WidgetEntity>>> {
        return remoteSource.fetchChannels()
                .map(NonEmptyValidator)
                .doOnSuccess { localSource.saveChannels(PageData(it.data.filter {!it.personalized}, it.page)).subscribe() }
    }

    object NonEmptyValidator : Function<PageData<List<WidgetEntity>>, PageData<List<WidgetEntity>>> {
        private fun validate(it: PageData<List<WidgetEntity>>): PageData<List<WidgetEntity>> {
            // An empty remote page fails the Single with CacheException(1) before it reaches
            // doOnSuccess, so empty results are never saved.
            if(it.data.isEmpty()) throw CacheException(1)
            else return it
        }

        override fun apply(t: PageData<List<WidgetEntity>>): PageData<List<WidgetEntity>> = validate(t)
    }

    object ErrorFallback : Function<Throwable, PageData<List<WidgetEntity>>> {
        override fun apply(t: Throwable): PageData<List<WidgetEntity>> =
                PageData(emptyList(), PageEntity("", "", emptyMap()))
    }

    object ItemMapper : Function<PageData<List<WidgetEntity>>, ArrayList<DisplayItem>> {
        override fun apply(it: PageData<List<WidgetEntity>>): ArrayList<DisplayItem> {
            val list = ArrayList<DisplayItem>()

            for (widget in it.data) {

                // A widget is dropped when its channel has no display name or when it has no
                // teasers.
                val title = ChannelNames.displayName(widget.channel) ?: continue
                if (widget.teasers.isEmpty()) continue
                val types = widget.teasers.map { it.type }.toSet()

                // A poster teaser takes priority over other types: types {poster, live} give a
                // poster section.
                if (types.contains("poster")) {
                    list += PageMapper.toPosterSection(widget, title)
                    continue
                }

                // When there is exactly one type, that type picks the section; a single type not
                // listed here adds nothing.
                if (types.size == 1) {
                    when (types.first()) {
                        "compilation" -> list += PageMapper.toCompilationSection(widget, title)
                        "live" -> list += PageMapper.toLiveSection(widget, title)
                        "show" -> list += PageMapper.toShowSection(widget, title)
                        "event" -> list += PageMapper.toOnDemandSection(widget, title)
                        "ondemand" -> list += PageMapper.toPlaylistSection(widget, title)
                    }
                    continue
                }

                // Mixed types without a poster, such as {live, show}, become an event section.
                list += PageMapper.toEventSection(widget, title)
            }
            return list
        }

    }

}
