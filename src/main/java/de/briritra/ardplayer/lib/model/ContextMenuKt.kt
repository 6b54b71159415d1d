/*
 * Builds a DynamicMenu.setMenu event string, encoding each entry with format; a null menu or null
 * entries gives an empty array.
 */
@file:JvmName("ContextMenuKt")

package de.briritra.ardplayer.lib.model

import kotlinx.serialization.encodeToString

public fun ContextMenu?.encodeEvent(): String {
    return "{type: 'DynamicMenu.setMenu', entries: ${(this?.entries.orEmpty()).joinToString(prefix = "[", postfix = "]", separator = ", ") { format.encodeToString(it) }} }"
}
