package app.livedata2

import androidx.lifecycle.LiveData

open class BaseStatusLiveData<V> : LiveData<Resource<out V>>() {

    // true when there is no value yet or the current value is an error
    fun isNotError(): Boolean {
        // A null value means nothing has been set or posted yet.
        val result = this.value
        return result == null || result.state == Resource.ResourceState.ERROR
    }

    fun isLoadingState(): Boolean {
        return this.value?.state == Resource.ResourceState.LOADING
    }

}
