/*
 * The first channel comes from the saved state, else from the registry's default, and it is taken
 * without applying a theme or notifying trackers; only setCurrent does that.
 */
package de.dradefen.mediathek.tv.core.ui.navigation

import android.app.Activity
import android.os.Bundle
import app.model.Channel
import de.dradefen.ardmediathek.core.views.ThemeColorManager
import de.dradefen.ardmediathek.tracking.events.EventDispatcher
import de.dradefen.mediathek.tv.core.ui.utils.ChannelRegistry

/**
 * The channel the pages are shown for. Setting one applies its theme and tells the trackers
 * ("changeChannel"); the channel survives a recreate through the saved state.
 */
class ChannelContext(activity: Activity, savedState: Bundle?) {

    /**
     * Null until setEventTracker runs; a channel set before then changes the theme but reaches no
     * tracker.
     */
    private var eventTracker: EventDispatcher? = null

    private var channel: Channel =
        savedState?.getParcelable(STATE_CHANNEL) ?: ChannelRegistry.getDefaultChannel()

    fun setEventTracker(eventTracker: EventDispatcher) {
        this.eventTracker = eventTracker
    }

    fun current(): Channel = channel

    fun setCurrent(channel: Channel) {
        this.channel = channel
        ThemeColorManager.setThemeResource(channel.theme)
        eventTracker?.notifyCustom("changeChannel", channel)
    }

    /**
     * The constructor restores the channel only when the activity's saved state passed through
     * this method.
     */
    fun saveState(outState: Bundle) {
        outState.putParcelable(STATE_CHANNEL, channel)
    }

    private companion object {
        const val STATE_CHANNEL = "state_channel"
    }
}
