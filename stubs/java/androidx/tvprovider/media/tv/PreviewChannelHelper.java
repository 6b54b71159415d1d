// Stand-in for androidx.tvprovider's PreviewChannelHelper (androidx.tvprovider:tvprovider is not served): publishes,
// reads, updates and deletes preview channels and programs through the ContentResolver against the framework's
// android.media.tv.TvContract URIs.
package androidx.tvprovider.media.tv;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.net.Uri;
import java.io.IOException;
import java.io.OutputStream;

public class PreviewChannelHelper {
    private final Context context;

    public PreviewChannelHelper(Context context) {
        this.context = context;
    }

    private ContentResolver resolver() {
        return context.getContentResolver();
    }

    /** Inserts the channel and stores its logo; returns the new row id. */
    public long publishChannel(PreviewChannel channel) throws IOException {
        Uri uri = resolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) {
            throw new IOException("The TV provider did not insert the channel");
        }
        long channelId = ContentUris.parseId(uri);
        // Unlike androidx, which deletes the channel it has just inserted when the logo cannot be
        // stored and then throws, this stub leaves the new row in place when writeLogo throws.
        writeLogo(channelId, channel.getLogo());
        return channelId;
    }

    /** Publishes the channel and asks the system to show it on the home screen. */
    public long publishDefaultChannel(PreviewChannel channel) throws IOException {
        long channelId = publishChannel(channel);
        TvContract.requestChannelBrowsable(context, channelId);
        return channelId;
    }

    /** The stored channel with this id, or null when the provider has none. */
    public PreviewChannel getPreviewChannel(long channelId) {
        try (Cursor cursor = resolver().query(TvContract.buildChannelUri(channelId), PreviewChannel.Columns.PROJECTION, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? PreviewChannel.fromCursor(cursor) : null;
        }
    }

    public void updatePreviewChannel(long channelId, PreviewChannel channel) throws IOException {
        // Unlike androidx, which first reads the stored channel and skips the update when that
        // channel is missing or unchanged, this stub always sends the update.
        resolver().update(TvContract.buildChannelUri(channelId), channel.toContentValues(), null, null);
        writeLogo(channelId, channel.getLogo());
    }

    public void deletePreviewChannel(long channelId) {
        resolver().delete(TvContract.buildChannelUri(channelId), null, null);
    }

    /** Inserts the program; returns the new row id. */
    public long publishPreviewProgram(PreviewProgram program) throws IOException {
        Uri uri = resolver().insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
        if (uri == null) {
            throw new IOException("The TV provider did not insert the program");
        }
        return ContentUris.parseId(uri);
    }

    public void deletePreviewProgram(long programId) {
        resolver().delete(TvContract.buildPreviewProgramUri(programId), null, null);
    }

    private void writeLogo(long channelId, Bitmap logo) throws IOException {
        if (logo == null) {
            return;
        }
        try (OutputStream out = resolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            if (out == null) {
                throw new IOException("The TV provider gave no stream for the channel logo");
            }
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Copies the cursor's current row, column by column, keeping each value's type. */
    static ContentValues readRow(Cursor cursor) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < cursor.getColumnCount(); i++) {
            String name = cursor.getColumnName(i);
            switch (cursor.getType(i)) {
                case Cursor.FIELD_TYPE_INTEGER:
                    values.put(name, cursor.getLong(i));
                    break;
                case Cursor.FIELD_TYPE_FLOAT:
                    values.put(name, cursor.getDouble(i));
                    break;
                case Cursor.FIELD_TYPE_STRING:
                    values.put(name, cursor.getString(i));
                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    values.put(name, cursor.getBlob(i));
                    break;
                default:
                    values.putNull(name);
            }
        }
        return values;
    }
}
