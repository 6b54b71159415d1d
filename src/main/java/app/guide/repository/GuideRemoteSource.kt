/*
 * Contract for fetching one date's guide page, with its guides, from a remote source.
 */
package app.guide.repository

import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import io.reactivex.Single

interface GuideRemoteSource {
    fun loadGuides(date: Long): Single<PageData<List<GuideEntity>>>
}
