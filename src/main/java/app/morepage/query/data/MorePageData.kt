/*
 * Read-only access to the overview query's page and channel entries, either of which may be null.
 */
package app.morepage.query.data

import app.morepage.query.MorePageQuery

/**
 * Data of the channels overview: the page and one widget-shaped entry (id, title, teasers) per
 * channel.
 */
interface MorePageData {
    fun page(): MorePageQuery.MorePage?

    fun channels(): List<MorePageQuery.Widget2>?
}
