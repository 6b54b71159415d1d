/*
 * ViewModel base that ties RxJava subscriptions to its own lifetime. The transformers register
 * each subscription's Disposable in a shared CompositeDisposable and deliver results on the
 * Android main thread. onCleared then disposes all of them when the ViewModel is cleared.
 */
package app.ui

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

abstract class RxViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    /**
     * Apply this with compose(). The Disposable is added at subscribe time, so a stream is tracked
     * only once it has been subscribed.
     */
    protected fun <T> observableTransformer(): ObservableTransformer<T, T> {
        return object : ObservableTransformer<T, T> {
            override fun apply(observable: Observable<T>): Observable<T> {
                return observable
                    .doOnSubscribe(object : Consumer<Disposable> {
                        override fun accept(t: Disposable) {
                            disposables.add(t)
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    /**
     * Single counterpart of observableTransformer, with the same tracking and main-thread
     * delivery.
     */
    protected fun <T> singleTransformer(): SingleTransformer<T, T> {
        return object : SingleTransformer<T, T> {
            override fun apply(upstream: Single<T>): Single<T> {
                return upstream
                    .doOnSubscribe(object : Consumer<Disposable> {
                        override fun accept(t: Disposable) {
                            disposables.add(t)
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // clear disposes every tracked subscription but, unlike dispose, leaves the container
        // usable for later additions.
        disposables.clear()
    }
}
