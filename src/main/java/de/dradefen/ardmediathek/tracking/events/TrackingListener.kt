package de.dradefen.ardmediathek.tracking.events

import app.model.Page

interface TrackingListener {
    fun onNotFound(pageType: Page.PageType, contentPath: String)
    fun onCustomEvent(name: String, parameter: Any?)
    fun onAppeared(page: Page<*>, channel: String?)
    /**
     * Empty default bodies: implementers may leave out onUserChanged and onSearchResults but must
     * implement the rest.
     */
    fun onUserChanged(userId: String?) { }
    fun onSearchResults(page: Page<*>, searchTerm: String, resultCount: Int) { }
    fun onEnd()
}
