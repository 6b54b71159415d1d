/*
 * One callback that a paged list calls to fetch further items.
 */
package app.media.tv.android.core.callback

/**
 * Asked for the next page when the selection of a paged list comes close to its end.
 */
interface PagingListener {
    fun onLoadMore(position: Int, count: Int)
}
