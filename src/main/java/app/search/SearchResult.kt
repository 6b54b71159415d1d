/*
 * Holds a search's teasers in two separate lists, list and items.
 */
package app.search

import de.dradefen.ardmediathek.data.database.teaser.TeaserEntity

class SearchResult(
    val list: List<TeaserEntity>,
    val items: List<TeaserEntity>,
)
