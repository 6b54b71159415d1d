/*
 * Declares the local page cache: three loads returning stored page data and four operations
 * returning Single<Boolean>, implemented by DatabasePageStore.
 */
package app.page.repository

import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import io.reactivex.Single

interface PageStore {

    fun loadChannels(): Single<PageData<List<WidgetEntity>>>

    fun loadHighlights(channel: String): Single<PageData<List<WidgetEntity>>>

    fun loadEditorial(channel: String, name: String): Single<PageData<List<WidgetEntity>>>

    fun savePage(pageData: PageData<List<WidgetEntity>>): Single<Boolean>

    /**
     * Removes expired teasers and their related rows, not whole pages.
     */
    fun clearExpired(): Single<Boolean>

    fun saveChannels(pageData: PageData<List<WidgetEntity>>): Single<Boolean>

    fun saveHighlights(channel: String, pageData: PageData<List<WidgetEntity>>): Single<Boolean>
}
