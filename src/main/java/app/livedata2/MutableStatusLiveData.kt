/*
 * Generic writable status LiveData: setLoading sets the value synchronously on the main thread,
 * while postResult hands values from worker threads to postValue.
 */
package app.livedata2

import androidx.annotation.WorkerThread

open class MutableStatusLiveData<V> : BaseStatusLiveData<V>() {

    public override fun postValue(value: Resource<out V>) {
        super.postValue(value)
    }

    fun setLoading() {
        value = Resource.loading()
    }

    @WorkerThread
    fun postResult(value: Resource<out V>) {
        postValue(value)
    }

    public override fun setValue(value: Resource<out V>?) {
        super.setValue(value)
    }

}
