/*
 * Models a channel navigation entry keyed by a fixed numeric id; companion factories build the
 * live, A–Z and missed entries with their titles.
 */
package app.navigator

import app.common.DisplayItem

data class ContentNavigator(
    val id: Int,
    val title: String?,
    val channel: String?
) : DisplayItem {

    override fun getKey(): String = id.toString()

    companion object {
        const val ID_MISSED = 10
        const val ID_AZ = 11
        const val ID_LIVE = 12

        fun createMissed(channelId: String?) = ContentNavigator(ID_MISSED, "SENDUNG VERPASST", channelId)
        fun createAZ(channelId: String?) = ContentNavigator(ID_AZ, "SENDUNGEN A - Z", channelId)
        // A null channel id gives the title "null LIVE".
        fun createLive(channelId: String?) = ContentNavigator(ID_LIVE, String.format("%s LIVE", channelId), channelId)
    }
}
