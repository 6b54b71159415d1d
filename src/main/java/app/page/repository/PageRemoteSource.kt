/*
 * Declares the remote fetches for channels, highlights, editorial pages and single widgets, each
 * returned as a Single, and NetworkPageSource implements it.
 */
package app.page.repository

import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import io.reactivex.Single

interface PageRemoteSource {

    fun fetchChannels(): Single<PageData<List<WidgetEntity>>>

    fun fetchHighlights(channel: String): Single<PageData<List<WidgetEntity>>>

    fun fetchEditorial(channel: String, pageName: String): Single<PageData<List<WidgetEntity>>>

    fun fetchWidget(
        channel: String,
        name: String,
        offset: Int,
        pageSize: Int,
        tabName: String,
        widgetId: String
    ): Single<WidgetEntity>

    /**
     * The WithChannel and WithTarget variants add a device token and type to the plain highlights
     * and editorial fetches.
     */
    fun fetchHighlightsWithChannel(
        deviceToken: String,
        deviceType: String,
        channel: String
    ): Single<PageData<List<WidgetEntity>>>

    fun fetchEditorialWithTarget(
        deviceToken: String,
        deviceType: String,
        channel: String,
        pageName: String
    ): Single<PageData<List<WidgetEntity>>>
}
