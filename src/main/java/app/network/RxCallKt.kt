/*
 * Kotlin entry points that delegate to CallObservable, as top-level functions and as Call
 * extensions. The JvmName annotations keep the extensions from clashing with the top-level pair,
 * which compile to the same static signatures.
 */
package app.network

import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call

fun <T> toObservable(call: Call<T>): Observable<T> = CallObservable.toObservable(call)

fun <T> toSingle(call: Call<T>): Single<T> = CallObservable.toSingle(call)

@JvmName("callToObservable")
fun <T> Call<T>.toObservable(): Observable<T> = CallObservable.toObservable(this)

@JvmName("callToSingle")
fun <T> Call<T>.toSingle(): Single<T> = CallObservable.toSingle(this)
