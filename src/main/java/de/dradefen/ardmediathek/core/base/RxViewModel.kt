/*
 * View model base that collects Rx disposables for release in onCleared and offers transformers
 * that turn Observable and Single streams into Resource streams.
 */
package de.dradefen.ardmediathek.core.base

import app.livedata2.Resource
import de.common.android.base.CoreViewModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class RxViewModel : CoreViewModel() {

    private val disposables2 = CompositeDisposable()

    fun add(disposable: Disposable) {
        disposables2.add(disposable)
    }

    fun clear() {
        // Disposes the held disposables but keeps the container usable, so add still works
        // afterwards.
        disposables2.clear()
    }

    override fun onCleared() {
        super.onCleared()
        clear()
    }

    protected fun <T> observableResourceTransformer(): ObservableTransformer<T, Resource<T>> {
        return object : ObservableTransformer<T, Resource<T>> {
            override fun apply(upstream: Observable<T>): Observable<Resource<T>> {
                // Placing map before onErrorReturn turns upstream and mapping errors alike into
                // one error Resource; for example, emitting 1, 2 and then failing yields
                // success(1), success(2), an error Resource, then completion.
                return upstream
                    .map(SuccessMapper())
                    .onErrorReturn(ErrorMapper())
                    .compose(observableTransformer())
            }
        }
    }

    protected fun <T> singleResourceTransformer(): SingleTransformer<T, Resource<T>> {
        return object : SingleTransformer<T, Resource<T>> {
            override fun apply(upstream: Single<T>): Single<Resource<T>> {
                // A failed Single yields an error Resource as its value instead of an onError
                // signal, before singleTransformer is composed.
                return upstream
                    .map(SingleSuccessMapper())
                    .onErrorReturn(SingleErrorMapper())
                    .compose(singleTransformer())
            }
        }
    }
}
