// Stand-in for androidx.tvprovider's PreviewChannel (androidx.tvprovider:tvprovider is not served): one preview row
// of the framework's TvContract.Channels table, held as ContentValues, plus the logo to store with it.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.tv.TvContract;
import android.provider.BaseColumns;
import java.util.Objects;

public final class PreviewChannel {
    private final ContentValues values;
    private final Bitmap logo;

    PreviewChannel(ContentValues values, Bitmap logo) {
        this.values = values;
        this.logo = logo;
    }

    static PreviewChannel fromCursor(Cursor cursor) {
        return new PreviewChannel(PreviewChannelHelper.readRow(cursor), null);
    }

    /** The row id, or -1 for a channel that was built and not read from the provider. */
    public long getId() {
        Long id = values.getAsLong(BaseColumns._ID);
        return id == null ? -1 : id;
    }

    Bitmap getLogo() {
        return logo;
    }

    /** The values to write: every column but the row id and the package name, which the provider sets. */
    public ContentValues toContentValues() {
        ContentValues result = new ContentValues(values);
        result.remove(BaseColumns._ID);
        result.remove(TvContract.Channels.COLUMN_PACKAGE_NAME);
        return result;
    }

    /** Two channels are equal when the columns a Builder sets hold the same values; id and logo don't count. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PreviewChannel)) {
            return false;
        }
        for (int i = 2; i < Columns.PROJECTION.length; i++) {
            if (!Objects.equals(values.get(Columns.PROJECTION[i]), ((PreviewChannel) other).values.get(Columns.PROJECTION[i]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (int i = 2; i < Columns.PROJECTION.length; i++) {
            hash = 31 * hash + Objects.hashCode(values.get(Columns.PROJECTION[i]));
        }
        return hash;
    }

    public static final class Columns {
        /** Row id first, then package name, then the columns a Builder sets. */
        public static final String[] PROJECTION = {
                BaseColumns._ID,
                TvContract.Channels.COLUMN_PACKAGE_NAME,
                TvContract.Channels.COLUMN_TYPE,
                TvContract.Channels.COLUMN_DISPLAY_NAME,
                TvContract.Channels.COLUMN_DESCRIPTION,
                TvContract.Channels.COLUMN_APP_LINK_INTENT_URI,
                TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID
        };

        private Columns() {
        }
    }

    public static final class Builder {
        private final ContentValues values = new ContentValues();
        private Bitmap logo;

        public Builder setDisplayName(String displayName) {
            values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
            return this;
        }

        public Builder setDescription(String description) {
            values.put(TvContract.Channels.COLUMN_DESCRIPTION, description);
            return this;
        }

        public Builder setAppLinkIntent(Intent intent) {
            values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, intent == null ? null : intent.toUri(Intent.URI_INTENT_SCHEME));
            return this;
        }

        public Builder setInternalProviderId(String internalProviderId) {
            values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        public Builder setLogo(Bitmap logo) {
            this.logo = logo;
            return this;
        }

        public PreviewChannel build() {
            ContentValues result = new ContentValues(values);
            result.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
            return new PreviewChannel(result, logo);
        }
    }
}
