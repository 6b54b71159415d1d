package de.dradefen.ardmediathek.api.model.ard.widget.player

import n6.g_2

/**
 * Sealed, so subclasses must share this package and module; tracker stays private.
 */
sealed class PixelConfig(
    @g_2(name = "tracker")
    private val tracker: String
)
