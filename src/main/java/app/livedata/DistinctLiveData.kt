/*
 * A MutableLiveData that wraps each observer so that it is skipped when a new value equals the one
 * set before it, compared with equals.
 */
package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class DistinctLiveData<V> : MutableLiveData<V>() {

    private var lastValue: V? = null

    override fun observe(owner: LifecycleOwner, observer: Observer<in V>) {
        super.observe(owner, DistinctObserver(observer))
    }

    override fun observeForever(observer: Observer<in V>) {
        super.observeForever(DistinctObserver(observer))
    }

    /**
     * super dispatches while lastValue still holds the old value, and only then is the new one
     * recorded. An observer attached later is not given a current value equal to lastValue, and a
     * first null is skipped because lastValue starts null.
     */
    override fun setValue(value: V) {
        super.setValue(value)
        lastValue = value
    }

    inner class DistinctObserver(private val delegate: Observer<in V>) : Observer<V> {
        override fun onChanged(t: V) {
            if (t != lastValue) {
                delegate.onChanged(t)
            }
        }

        /**
         * The wrapper equals its delegate and any wrapper of the same delegate, with a matching
         * hashCode, so the original observer compares equal to it.
         */
        override fun equals(other: Any?): Boolean =
            other === this || delegate == other ||
                (other is DistinctLiveData<*>.DistinctObserver && other.delegate == delegate)

        override fun hashCode(): Int = delegate.hashCode()
    }
}
