/*
 * Identifies each entry by its artifact string through getKey, so entries that share an artifact,
 * or that both lack one, get the same key.
 */
package de.dradefen.mediathek.tv.core.ui.models

import app.common.DisplayItem

/**
 * One open-source library of assets/licenses.json, as the licences setting lists it. All fields
 * have defaults, so Gson creates it through the no-argument constructor and absent fields stay
 * empty.
 */
data class LibraryModel(
    val name: String = "",
    val artifact: String = "",
    val copyright: String = "",
    val license: String = ""
) : DisplayItem {

    override fun getKey(): String = artifact
}
