package de.dradefen.ardmediathek.tracking.events

import app.model.Page

interface TrackingListener {
    fun onTeaser(pageType: Page.PageType, channel: String)
    fun onCustomEvent(name: String, parameter: Any?)
    fun onAppeared(page: Page<*>, channel: String?)
    /**
     * Empty default bodies: implementers may leave out onSection and onItemEvent but must
     * implement the rest.
     */
    fun onSection(channel: String?) { }
    fun onItemEvent(page: Page<*>, channel: String, index: Int) { }
    fun onEnd()
}
