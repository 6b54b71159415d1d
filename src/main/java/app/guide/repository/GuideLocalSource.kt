/*
 * Local guide store contract for one date at a time: load, observe, save and delete guide pages,
 * each as an Rx stream.
 */
package app.guide.repository

import de.dradefen.ardmediathek.data.database.guide.GuideEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import io.reactivex.Flowable
import io.reactivex.Single

interface GuideLocalSource {
    fun loadGuides(date: Long): Single<PageData<List<GuideEntity>>>

    fun saveGuides(pageData: PageData<List<GuideEntity>>): Single<Boolean>

    fun observeGuide(date: Long): Flowable<PageData<List<GuideEntity>>>

    fun deleteGuide(date: Long): Single<Boolean>
}
