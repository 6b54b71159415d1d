/*
 * Mutable page metadata for tracking hits, defaulting to an EMPTY page type, an empty title and
 * chapter1 "App".
 */
package de.dradefen.ardmediathek.tracking.events

import app.model.Page

data class ATIMetadata(
    var pageType: Page.PageType? = Page.PageType.EMPTY,
    var pageTitle: String? = "",
    val chapter1: String? = "App",
    var chapter2: String? = null,
    var chapter3: String? = null
)
