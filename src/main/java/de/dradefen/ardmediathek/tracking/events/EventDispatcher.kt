/*
 * Fans out tracking events to registered TrackingListeners: callers register listeners with
 * addListener, and each notify method then loops over them in registration order, calling the
 * matching callback. Each callback runs inside its own SafeRunner.execute call with the shared
 * ErrorHandler, so every listener is invoked through a separate call rather than as one batch.
 * Teaser events are accepted but reach no listener.
 */
package de.dradefen.ardmediathek.tracking.events

import app.common.DisplayItem
import app.model.Page
import app.logging.ErrorHandler
import app.logging.SafeRunner

/**
 * Provides event dispatching
 */
class EventDispatcher(
    private val scope: ErrorHandler
) {
    /**
     * Keeps insertion order and has no duplicate check, so a listener added twice receives every
     * event twice.
     */
    private val listeners: MutableList<TrackingListener> = mutableListOf()

    init {
        val pageType = Page.PageType.HIGHLIGHTS
    }

    fun addListener(listener: TrackingListener) {
        listeners.add(listener)
    }

    enum class TeaserEvent {
        TEASER_CLICK,
        TEASER_VIEW
    }

    fun logTeaser(teaser: TeaserEvent, position: Int, item: DisplayItem) {
        // Teaser events are not tracked.
    }

    fun notifyNotFound(pageType: Page.PageType, contentPath: String) {
        for (listener in listeners) {
            SafeRunner.execute(block = { listener.onNotFound(pageType, contentPath) }, errorHandler = scope)
        }
    }

    /**
     * The name and parameter pass through unchanged; each listener decides which names it reacts
     * to.
     */
    fun notifyCustom(name: String, parameter: Any?) {
        for (listener in listeners) {
            SafeRunner.execute(block = { listener.onCustomEvent(name, parameter) }, errorHandler = scope)
        }
    }

    fun notifyAppeared(page: Page<*>, channel: String?) {
        val pageType = page.pageType
        for (listener in listeners) {
            SafeRunner.execute(block = { listener.onAppeared(page, channel) }, errorHandler = scope)
        }
    }

    fun notifyUserChanged(userId: String?) {
        for (listener in listeners) {
            SafeRunner.execute(block = { listener.onUserChanged(userId) }, errorHandler = scope)
        }
    }

    fun notifySearchResults(page: Page<*>, searchTerm: String, resultCount: Int) {
        for (listener in listeners) {
            SafeRunner.execute(block = { listener.onSearchResults(page, searchTerm, resultCount) }, errorHandler = scope)
        }
    }

    fun notifyEnd() {
        for (listener in listeners) {
            SafeRunner.execute(block = { listener.onEnd() }, errorHandler = scope)
        }
    }

    companion object

}
