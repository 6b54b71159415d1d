/*
 * Holds tables in memory as maps, keyed by the first path segment and then by row id. One counter
 * issues ids across all tables. Queries filter only by an id segment and a "channel" query
 * parameter. Tests read the results back through channelNames and programs.
 */
package de.briritra.avp.ard.tv.channels

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.provider.BaseColumns
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** The TV provider of the host, in memory: rows of "channel" and "preview_program". */
class FakeTvProvider : ContentProvider() {

    /**
     * linkedMapOf keeps rows in insertion order, which the callers' first() relies on.
     */
    val rows = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    /**
     * The counter is shared, so a channel, then a program, then a channel get ids 1, 2 and 3.
     */
    private var nextId = 1L

    override fun onCreate() = true

    /**
     * getOrPut creates an empty table on first access, so reading an unknown table gives no rows.
     * pathSegments[0] throws for a URI without a path.
     */
    private fun table(uri: Uri) = rows.getOrPut(uri.pathSegments[0]) { linkedMapOf() }

    /**
     * A URI without a second segment gives null, which means all rows; toLong throws on a
     * non-numeric segment.
     */
    private fun id(uri: Uri) = uri.pathSegments.getOrNull(1)?.toLong()

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        val channel = uri.getQueryParameter("channel")?.toLong()
        // selection, selectionArgs and sortOrder are ignored; a row must match the id and the
        // channel only where these are given.
        val found = table(uri).values.filter { row ->
            (id(uri) == null || row.getAsLong(BaseColumns._ID) == id(uri)) &&
                (channel == null || row.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel)
        }
        // Without a projection, the columns are the union of the found rows' keys, and a row
        // lacking a column gets null there.
        val columns = projection ?: found.flatMap { it.keySet() }.distinct().toTypedArray()
        return MatrixCursor(columns).apply { found.forEach { row -> addRow(columns.map { row.get(it) }) } }
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        table(uri)[id] = ContentValues().apply { values?.let { putAll(it) }; put(BaseColumns._ID, id) }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        // A URI without an id looks up the null key, finds nothing and reports 0 rows.
        val row = table(uri)[id(uri)] ?: return 0
        row.putAll(values)
        return 1
    }

    /**
     * Removes only the row named by the id segment, so deleting by selection or a whole table
     * deletes nothing.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int =
        if (table(uri).remove(id(uri)) != null) 1 else 0

    override fun getType(uri: Uri): String? = null

    fun channelNames(): List<String> = table(TvContract.Channels.CONTENT_URI).values.map { it.getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME) }

    fun programs(): List<ContentValues> = table(TvContract.PreviewPrograms.CONTENT_URI).values.toList()

    /**
     * install registers in-memory output streams for the logo URIs of channel ids 1 to 50, so logo
     * writes to those ids succeed and their bytes are discarded. setupContentProvider returns the
     * instance the resolver uses, so tests inspect its rows directly.
     */
    companion object {
        /** Registers the provider; channel logos are written to memory (row ids start at 1). */
        fun install(context: Context): FakeTvProvider {
            (1L..50L).forEach { shadowOf(context.contentResolver).registerOutputStreamSupplier(TvContract.buildChannelLogoUri(it)) { ByteArrayOutputStream() } }
            return Robolectric.setupContentProvider(FakeTvProvider::class.java, TvContract.AUTHORITY)
        }
    }
}
