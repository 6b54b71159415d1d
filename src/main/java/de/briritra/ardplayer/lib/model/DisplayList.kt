/*
 * Models a bottom-sheet tree decoded from a JSON event and rebuilds it immutably when single-node
 * updates arrive. decodeFromString unwraps the event, attaches the player weakly and sets parent
 * links on each child. applyUpdate relies on those links to climb from the changed node to the
 * root, copying each container on the way. back and close route payloads through dispatchEvent to
 * the player.
 */
package de.briritra.ardplayer.lib.model

import de.briritra.ardplayer.lib.AppLogger
import de.briritra.ardplayer.lib.Player
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import java.lang.ref.WeakReference

/**
 * Representation of a DisplayList object.
 * Used to display a custom bottom sheet.
 */
@Serializable data class DisplayList(
    val id: String,
    val title: String,
    val showBack: Boolean,
    override val children: Array<DisplayNodeBase>,
    val focusRequest: String? = null,
    @Transient internal var player: WeakReference<Player>? = null) : DisplayNodeHolder {

    companion object {
        const val TAG = "[DisplayList]"

        @JvmStatic
        fun decodeFromString(value: String? = null, forPlayer: Player?): DisplayList? {
            return if (value == null) {
                null
            } else {
                try {
                    val jsonEvent = format.decodeFromString<DisplayListEvent>(value)
                    val list = jsonEvent.data
                    // A weak reference means this list does not keep the player alive, and
                    // dispatchEvent becomes a no-op once it is collected.
                    list.player = if (forPlayer != null) {
                        WeakReference(forPlayer)
                    } else null

                    with(list) {
                        children.forEach {
                            // Parent links must be set here, or applyUpdate cannot climb the tree.
                            it.setParents(list, list)
                        }
                    }

                    list
                } catch (e: Throwable) {
                    throw IllegalArgumentException(e)
                }
            }
        }
    }

    /**
     * Checks direct interactive children first, then recurses depth-first into nested holders,
     * returning the first match or null.
     */
    private fun findNodeById(holder: DisplayNodeHolder, id: String): DisplayNodeInteractive? {
        var node = holder.children.firstOrNull {
            it is DisplayNodeInteractive && it.id == id
        } as DisplayNodeInteractive?
        if (node == null) {
            node = holder.children.firstNotNullOfOrNull {
                if (it is DisplayNodeHolder) {
                    findNodeById(it, id)
                } else null
            }
        }
        return node
    }

    /**
     * Updates for a different list id, or whose target id is not found, return this unchanged.
     */
    fun applyUpdate(it: DisplayNodeUpdate): DisplayList {
        if (id != it.listId) {
            return this
        }

        // walk up from the updated node, replacing it in each parent with a copy
        var oldNode: Any? = findNodeById(this, it.update.id)
        var newNode: DisplayNodeBase = it.update
        // For example, if the node sits in a DisplayNodeVContainer under the list, the first pass
        // yields a copied container holding the new node, and the second pass returns a list copy
        // holding that container.
        while (oldNode != null) {
            // A parentless node stops the walk and discards the copies built so far.
            val parent = (oldNode as DisplayNodeBase).parentNode ?: return this
            newNode = when (parent) {
                is DisplayList -> return parent.copy(
                    children = parent.children.map { if (it == oldNode){ newNode } else it }.toTypedArray(),
                    focusRequest = null)
                    .apply {
                        // Re-points the children's parent links at the new copy, so later updates
                        // climb the new tree.
                        children.forEach { it.setParents(this,this) }
                    }
                is DisplayContainerNode -> when (parent) {
                    is DisplayNodeHContainer -> parent.copy(children = parent.children.map { if (it == oldNode){ newNode } else it }.toTypedArray())
                    is DisplayNodeScrollingHContainer -> parent.copy(children = parent.children.map { if (it == oldNode){ newNode } else it }.toTypedArray())
                    is DisplayNodeVContainer -> parent.copy(children = parent.children.map { if (it == oldNode){ newNode } else it }.toTypedArray())
                }
                is DisplayContainerNodeInteractive -> when (parent) {
                    is DisplayNodeUpdatingVContainer -> parent.copy(children = parent.children.map { if (it == oldNode){ newNode } else it }.toTypedArray())
                }
                else -> {
                    AppLogger.warn(TAG, "UNHANDLED UPDATE - unclassified parent")
                    return this
                }
            }
            oldNode = parent
        }

        return this
    }

    fun back() {
        dispatchEvent("{type: 'BSNative.DisplayList.back'}")
    }

    fun close() {
        dispatchEvent("{type: 'BSNative.DisplayList.close'}")
    }

    fun dispatchEvent(payload: String) {
        AppLogger.debug(TAG, "dispatchEvent $payload")
        // Silently does nothing when no player was given or it has been collected.
        player?.get()?.sendEvent(payload)
    }
}
