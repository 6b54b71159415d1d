package de.dradefen.ardmediathek.domain.uimodels.search

/**
 * A stored search keyword offered as a suggestion; isRecent marks keywords from the search history.
 */
data class KeywordSuggestion(
    val keyword: String,
    val isRecent: Boolean
)
