/*
 * Caches pages of widgets and teasers in AppDatabase and serves them as Rx Singles. Reads zip a
 * stored page with its widgets, then fill in each widget's teasers. Writes go through
 * refreshPages, which stores the page, reloads the current widgets and reconciles them with the
 * incoming ones through DatabaseSync callbacks and mergeWidgets. Expired teasers are pruned along
 * with the imageDao and linkDao rows that share their id.
 */
package app.page.repository

import androidx.annotation.WorkerThread
import de.dradefen.ardmediathek.data.database.AppDatabase
import de.dradefen.ardmediathek.data.database.DatabaseHelper
import de.dradefen.ardmediathek.data.database.cache.WidgetEntity
import de.dradefen.ardmediathek.data.database.page.PageData
import de.dradefen.ardmediathek.data.database.page.PageEntity
import de.dradefen.ardmediathek.data.database.DatabaseSync
import de.dradefen.ardmediathek.data.database.DatabaseSync.SyncCallback
import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class DatabasePageStore(private val database: AppDatabase) : PageStore {

    init {
        database.widgetDao()
    }

    private val pageDao = database.pageDao()

    private val widgetDao = database.teaserDao()

    private val pageItemDao = database.widgetDao()

    private val imageDao = database.videoHistoryDao()

    private val linkDao = database.videoPlaylistDao()

    /**
     * The fixed "channels"/"ard" pair matches saveChannels and the channels page entity built in
     * NetworkPageSource, so reads find what those writes stored.
     */
    override fun loadChannels() = loadPages("channels", "ard")

    override fun loadHighlights(channel: String) = loadPages("highlights", channel)

    override fun loadEditorial(channel: String, name: String) = loadPages(name, channel)

    /**
     * savePage takes the name and channel from the page itself rather than from fixed values.
     */
    override fun savePage(pageData: PageData<List<WidgetEntity>>) =
        refreshPages(pageData.page.name, pageData.page.channel, pageData)

    /**
     * Teasers looked up under an empty widget id each go through storeWidget. Every teaser
     * reported expired at the current time is then deleted along with its imageDao and linkDao
     * rows.
     */
    override fun clearExpired() = DatabaseHelper.clearDatabase(database) {
        widgetDao.getTeasersByWidget("").forEach { empty -> storeWidget(empty) }

        widgetDao.getExpiredTeasers(System.currentTimeMillis()).forEach { expired ->
            widgetDao.deleteTeaser(expired.widgetId, expired.id)
            imageDao.deleteByVideoId(expired.id)
            linkDao.deleteByVideoId(expired.id)
        }
    }

    /**
     * An availableTo of -1 never expires. With the clock at 2000, availableTo 1000 deletes the
     * teaser and its related rows, while -1 skips to the second check, which drops a teaser that
     * has no imageDao or linkDao row.
     */
    private fun storeWidget(widget: TeaserEntity) {
        if (widget.availableTo < System.currentTimeMillis() && widget.availableTo != -1L) {
            widgetDao.deleteTeaser(widget.widgetId, widget.id)
            imageDao.deleteByVideoId(widget.id)
            linkDao.deleteByVideoId(widget.id)
            return
        }
        if (imageDao.getByVideoId(widget.id) == null && linkDao.getByVideoId(widget.id) == null) {
            widgetDao.deleteTeaser(widget.widgetId, widget.id)
        }
    }

    override fun saveChannels(pageData: PageData<List<WidgetEntity>>) =
            refreshPages("channels", "ard", pageData)

    override fun saveHighlights(channel: String, pageData: PageData<List<WidgetEntity>>) =
            refreshPages("highlights", channel, pageData)

    companion object

    /**
     * The Single fails if either lookup fails, and subscribeOn moves the subscription to the IO
     * scheduler.
     */
    private fun loadPages(name: String, channel: String) = Single.zip(
            pageDao.findByNameAndChannel(name, channel),
            pageItemDao.observeWidgetsByPageAndChannel(name, channel),
            BiFunction<PageEntity, List<WidgetEntity>, PageData<List<WidgetEntity>>> { pageEntity, items ->
                PageData(items, pageEntity)
            }
    ).doOnSuccess { pageData ->
        pageData.data.forEach { widget ->
            widget.teasers = widgetDao.getTeasersByWidget(widget.id)

            // A teaser with an imageDao row takes that row's lastPosition as its rowId.
            widget.teasers.forEach { teaser ->
                val imageEntity = imageDao.getByVideoId(teaser.id)
                if (imageEntity != null) {
                    teaser.rowId = imageEntity.lastPosition
                }
            }
        }
    }.subscribeOn(Schedulers.io())

    private fun refreshPages(
            name: String,
            channel: String,
            pageData: PageData<List<WidgetEntity>>
    ) = DatabaseHelper.clearDatabase(database) {
        pageDao.insert(pageData.page)

        // Loading the stored teasers lets onDeleted remove each one and lets onUpdated pass them
        // to mergeWidgets as the old list.
        val existingItems = pageItemDao.getWidgetsByPageAndChannel(name, channel)
        existingItems.forEach { widget ->
            widget.teasers = widgetDao.getTeasersByWidget(widget.id)
        }

        DatabaseSync.syncWithCallback(existingItems, pageData.data, object : SyncCallback<WidgetEntity> {
            override fun onDeleted(widget: WidgetEntity) {
                pageItemDao.delete(widget)

                widget.teasers.forEach {
                    widgetDao.deleteTeaser(widget.id, it.id)
                }
            }

            override fun onInserted(widget: WidgetEntity) {
                pageItemDao.insert(widget)
                // With an empty old list, every teaser is inserted or updated and none is deleted.
                mergeWidgets(emptyList(), widget.id, widget.teasers)
            }

            override fun onUpdated(oldWidget: WidgetEntity, newWidget: WidgetEntity) {
                pageItemDao.update(newWidget)
                mergeWidgets(oldWidget.teasers, newWidget.id, newWidget.teasers)
            }
        })
    }

    /**
     * Teasers missing from the widget are inserted, and ones unequal to the stored copy are
     * updated. Image maps merge old first so that new keys win: old {a, b} plus new {b, c} gives a
     * from old and b, c from new. The merged map is set on the incoming teaser before the update.
     */
    @WorkerThread
    private fun mergeWidgets(
            existingWidgets: List<TeaserEntity>,
            widgetId: String,
            newWidgets: List<TeaserEntity>
    ) {
        // Collects the ids of the incoming teasers. Any stored teaser not in this set is
        // deleted below.
        val hashSet = hashSetOf<String>()

        newWidgets.forEach {
            val oldWidget = widgetDao.getTeaserInWidget(it.id, widgetId)
            if (oldWidget == null) {
                widgetDao.insert(it)
            } else if(oldWidget != it) {
                val combinedImages = linkedMapOf<String, String>().apply {
                    putAll(oldWidget.images)
                    putAll(it.images)
                }
                it.images = combinedImages
                widgetDao.update(it)
            }
            hashSet.add(it.id)
        }

        existingWidgets.forEach {
            if (it.id !in hashSet) {
                widgetDao.deleteTeaser(widgetId, it.id)
            }
        }
    }
}
