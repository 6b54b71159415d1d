/*
 * Declares the two GraphQL-backed page loads, a player page for one clip and a numbered page of
 * one compilation, each returned as an RxJava Single of PageData.
 */
package app.data.video

import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import io.reactivex.Single

interface CompilationRepository {
    fun loadPlayerPage(clipId: String, clientId: String): Single<PageData<VideoEntity>>
    fun loadCompilationPage(clientId: String, compilationId: String, pageNumber: Int): Single<PageData<WidgetEntity>>
}
