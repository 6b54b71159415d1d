/*
 * Fixes the status LiveData value type to a page of display-item lists.
 */
package app.livedata2

import app.common.DisplayItem
import app.model.Page

open class BaseResultLiveData : BaseStatusLiveData<Page<List<DisplayItem>>>()
