/*
 * Builds the section listing a channel's navigation entries in a fixed order: live, then A–Z, then
 * missed, each carrying the same channel id.
 */
package app.navigator

import app.common.BaseSectionModel

class ContentNavigatorList(
    title: String,
    items: List<ContentNavigator>
) : BaseSectionModel<ContentNavigator>(title, false, items) {

    companion object {
        fun create(channelId: String?): ContentNavigatorList {
            return ContentNavigatorList("contentNavigator", listOf(
                ContentNavigator.createLive(channelId),
                ContentNavigator.createAZ(channelId),
                ContentNavigator.createMissed(channelId)
            ))
        }
    }
}
