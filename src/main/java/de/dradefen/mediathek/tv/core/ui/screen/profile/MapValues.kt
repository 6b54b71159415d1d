package de.dradefen.mediathek.tv.core.ui.screen.profile

import app.common.DisplayItem

/**
 * Copies the map's values, in the map's iteration order, into a new list.
 */
fun Map<Int, DisplayItem>.values(): ArrayList<DisplayItem> = toList(this)

/** Map values to a List */
private fun toList(map: Map<Int, DisplayItem>) = ArrayList<DisplayItem>(map.values)
