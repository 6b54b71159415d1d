/*
 * Declares storage for player pages and their teasers: loading and saving a player page, updating
 * one teaser, and reading a teaser by clip id either at once (nullable) or through a Single.
 */
package app.data.video

import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import de.dradefen.ardmediathek.data.database.video.VideoEntity
import io.reactivex.Single

interface PlayerRepository {
    fun loadPlayer(clipId: String): Single<PageData<VideoEntity>>
    fun savePlayer(pageData: PageData<VideoEntity>): Single<Boolean>
    fun updateTeaser(teasers: TeaserEntity): Single<Boolean>
    fun getTeaser(clipId: String): TeaserEntity?
    fun observeTeaser(clipId: String): Single<TeaserEntity>
}
