package app.model

import app.common.DisplayItem

/**
 * A list of channels
 */
data class ChannelList(val channels: List<Channel>): DisplayItem {
    /**
     * Constant key: every ChannelList has the same key, whatever channels it holds.
     */
    override fun getKey(): String = "Channels"
}
