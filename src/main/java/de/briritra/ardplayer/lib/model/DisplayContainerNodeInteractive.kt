/*
 * Same parent wiring as DisplayContainerNode on an interactive base: the inherited setParents runs
 * first, then this node becomes each child's parent in that list.
 */
package de.briritra.ardplayer.lib.model

import kotlinx.serialization.Serializable

@Serializable
sealed class DisplayContainerNodeInteractive : DisplayNodeInteractive(), DisplayNodeHolder {
    override fun setParents(list: DisplayList, parent: DisplayNodeHolder) {
        super.setParents(list, parent)
        children.forEach { it.setParents(list, this) }
    }
}
