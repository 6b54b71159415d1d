/*
 * Opens postValue and setValue to callers for list resources; setLoading writes synchronously, so
 * it must run on the main thread.
 */
package app.livedata2

import app.common.DisplayItem

class ListLiveData : BaseListLiveData() {

    public override fun postValue(value: Resource<out List<DisplayItem>>) {
        super.postValue(value)
    }

    fun setLoading() {
        value = Resource.loading()
    }

    public override fun setValue(value: Resource<out List<DisplayItem>>?) {
        super.setValue(value)
    }

}
