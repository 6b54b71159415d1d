package de.briritra.ardplayer.lib

/**
 * The states of the sticky audio sheet.
 */
enum class StickyState {
    HIDDEN,
    COLLAPSED,
    EXPANDED
}
