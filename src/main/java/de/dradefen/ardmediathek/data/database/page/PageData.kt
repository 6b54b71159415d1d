/*
 * Pairs a payload of any type with the page row it belongs to.
 */
package de.dradefen.ardmediathek.data.database.page

data class PageData<T>(
    val data: T,
    val page: PageEntity
)
