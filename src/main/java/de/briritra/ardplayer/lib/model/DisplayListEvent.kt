/*
 * Wraps a DisplayList as the data of the BottomSheet.displayList JSON event.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("BottomSheet.displayList") data class DisplayListEvent(
    val data: DisplayList
)
