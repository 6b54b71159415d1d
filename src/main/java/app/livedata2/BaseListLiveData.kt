/*
 * Fixes the status LiveData value type to a list of display items.
 */
package app.livedata2

import app.common.DisplayItem

open class BaseListLiveData: BaseStatusLiveData<List<DisplayItem>>()
