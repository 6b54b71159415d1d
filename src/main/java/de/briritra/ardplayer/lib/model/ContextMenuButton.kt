package de.briritra.ardplayer.lib.model

import java.util.UUID
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A button for the context menu.
 *
 * @param title the display title
 * @param icon the icon to display
 * @param callback the callback for when the button is selected
 */
@Serializable
public data class ContextMenuButton(
    val title: String,
    val icon: String,
    @Transient val callback: (() -> Unit)? = null,
) {
    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it; every instance,
     * copies included, gets a new random id.
     */
    internal val id: String = UUID.randomUUID().toString()
}
