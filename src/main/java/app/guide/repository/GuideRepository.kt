/*
 * Combines a local guide cache with a remote source for one date. loadGuides reads the cache
 * first, then either emits the cached guides ahead of a remote refresh or emits only the refresh.
 * refreshGuides writes each fetched page back to the cache. observeGuides and deleteGuide pass
 * through to the local source, and observe errors become an empty page.
 */
package app.guide.repository

import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class GuideRepository(
    private val localSource: GuideLocalSource,
    private val remoteSource: GuideRemoteSource
) {

    fun loadGuides(date: Long): Observable<PageData<List<GuideEntity>>> {
        // A failed cache read becomes an empty page, which sends the flow to the else branch; only
        // there does a remote error reach the subscriber. With an empty cache a remote failure
        // ends the stream with that error, while with a filled cache it leaves just the cached
        // page.
        return localSource.loadGuides(date)
            .onErrorReturn(EmptyGuideOnErrorMapper)
            .toObservable()
            .flatMap {
                if (it.data.isNotEmpty()) {
                    // emit the cached guides first, then the refreshed ones; empty results are filtered out
                    Observable.concat(
                        Observable.just(it),
                        refreshGuides(date).toObservable().onErrorReturn(EmptyGuideOnLoadErrorMapper)
                    )
                        .filter(NonEmptyGuidePredicate)
                } else {
                    refreshGuides(date).toObservable()
                }
            }
            .distinctUntilChanged()
    }

    fun refreshGuides(date: Long): Single<PageData<List<GuideEntity>>> {
        return remoteSource.loadGuides(date)
            .doOnSuccess {
                // The save gets its own subscription outside the returned chain, so this Single
                // does not use its result.
                localSource.saveGuides(it).subscribe()
            }
    }

    fun observeGuides(date: Long): Flowable<PageData<List<GuideEntity>>> {
        return localSource.observeGuide(date)
            .onErrorReturn(EmptyGuideOnObserveErrorMapper)

    }

    fun deleteGuide(date: Long): Single<Boolean> {
        return localSource.deleteGuide(date)
    }

    private object EmptyGuideOnErrorMapper : Function<Throwable, PageData<List<GuideEntity>>> {
        override fun apply(t: Throwable): PageData<List<GuideEntity>> {
            return PageData(emptyList(), PageEntity.empty())
        }
    }

    private object EmptyGuideOnObserveErrorMapper : Function<Throwable, PageData<List<GuideEntity>>> {
        override fun apply(t: Throwable): PageData<List<GuideEntity>> {
            return PageData(emptyList(), PageEntity.empty())
        }
    }

    private object EmptyGuideOnLoadErrorMapper : Function<Throwable, PageData<List<GuideEntity>>> {
        override fun apply(t: Throwable): PageData<List<GuideEntity>> {
            return PageData(emptyList(), PageEntity.empty())
        }
    }

    private object NonEmptyGuidePredicate : Predicate<PageData<List<GuideEntity>>> {
        override fun test(pageData: PageData<List<GuideEntity>>): Boolean {
            return pageData.data.isNotEmpty()
        }
    }
}
