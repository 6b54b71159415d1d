/*
 * Same open setters and setLoading as the list variant, but for paged display-item results;
 * setValue must run on the main thread.
 */
package app.livedata2

import app.common.DisplayItem
import app.model.Page

class ResultLiveData : BaseResultLiveData() {

    public override fun postValue(value: Resource<out Page<List<DisplayItem>>>) {
        super.postValue(value)
    }

    fun setLoading() {
        value = Resource.loading()
    }

    public override fun setValue(value: Resource<out Page<List<DisplayItem>>>?) {
        super.setValue(value)
    }

}
