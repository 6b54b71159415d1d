/*
 * Turns a Retrofit Call into an RxJava Observable that emits the response body. Each subscription
 * clones the call, hands the observer a CallCallback as its Disposable, then enqueues the clone.
 * The callback forwards a successful response, or an ApiException for an error status or a
 * failure. toObservable moves results to the computation scheduler and maps each response to its
 * body, and toSingle takes the first item or an error.
 */
package app.network

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Function
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CallObservable<T> private constructor(private val call: Call<T>) : Observable<Response<T>>() {

    override fun subscribeActual(observer: Observer<in Response<T>>) {
        // Cloning lets the same Call be subscribed more than once, because a Retrofit Call can
        // only be executed once.
        val callClone = call.clone()

        val callback = CallCallback(callClone, observer)

        // onSubscribe comes before enqueue so the observer can dispose, and thereby cancel the
        // request, before any callback arrives.
        observer.onSubscribe(callback)

        callClone.enqueue(callback)
    }

    companion object {

        fun <T> toObservable(call: Call<T>): Observable<T> {
            return CallObservable(call)
                .observeOn(Schedulers.computation())
                .flatMap(ResponseMapper<T>())
        }

        fun <T> toSingle(call: Call<T>): Single<T> {
            return toObservable(call).firstOrError()
        }
    }

    private class CallCallback<T>(private val call: Call<*>,
                                  private val observer: Observer<in Response<T>>)
        : Disposable, Callback<T> {

        @Volatile
        private var disposed: Boolean = false

        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (disposed) {
                return
            }

            try {
                // A cancelled call ends quietly instead of reporting an error.
                if (call.isCanceled()) {
                    observer.onComplete()
                } else {
                    if (response.isSuccessful) {
                        observer.onNext(response)
                    } else {
                        observer.onError(ApiException.fromResponse(response))
                    }

                    // Disposal is checked again because the observer may dispose while handling
                    // onNext.
                    if (!disposed) {
                        observer.onComplete()
                    }
                }
            } catch (t: Throwable) {
                // If forwarding throws, a cancelled call still just completes, and any other
                // failure is wrapped as an ApiException.
                if (call.isCanceled()) {
                    observer.onComplete()
                } else {
                    observer.onError(ApiException.fromThrowable(t))
                }
            }
        }

        /**
         * Failures caused by cancellation are dropped without notifying the observer.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            if (call.isCanceled()) {
                return
            }

            try {
                observer.onError(ApiException.fromThrowable(t))
            } catch (t2: Throwable) {
                // If the observer's onError throws, fatal errors are rethrown and the rest go to
                // the global RxJava error handler, together with the original failure.
                Exceptions.throwIfFatal(t2)
                RxJavaPlugins.onError(CompositeException(t, t2))
            }
        }

        /**
         * The flag is set first so that a late onResponse is ignored, and then the network request
         * is cancelled.
         */
        override fun dispose() {
            disposed = true
            call.cancel()
        }

        override fun isDisposed(): Boolean {
            return disposed
        }
    }

    // Emits the response body, or fails when the response has none.
    private class ResponseMapper<T> : Function<Response<T>, Observable<T>> {

        /**
         * A missing body fails with networkCode, HTTP status 0 and an empty message.
         */
        override fun apply(response: Response<T>): Observable<T> {
            return if (response.body() == null) {
                Observable.error(ApiException(ApiException.networkCode))
            } else {
                Observable.just(response.body()!!)
            }
        }
    }
}
