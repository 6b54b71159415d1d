/*
 * Carries four required strings of one GraphQL response object and converts them in both
 * directions. Mapper reads them from a ResponseReader by FIELDS index and passes them to the
 * constructor, and marshaller() writes them back to a ResponseWriter in the same order. Instances
 * are immutable and compare by value, with hashCode and toString computed once and kept in
 * transient volatile fields.
 */
package app.teaser.detail;

import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;

public class TeaserZImageFragment {

    /**
     * Positions are tied to the marshaller's FIELDS[i] writes and to Mapper's argument order. All
     * four entries pass false, and all four fields go through Utils.checkNotNull in the constructor.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("src", "src", null, false, Collections.emptyList()),
            ResponseField.forString("title", "title", null, false, Collections.emptyList()),
            ResponseField.forString("producerName", "producerName", null, false, Collections.emptyList())
    };

    final String typename;

    final String src;

    final String title;

    final String producerName;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    /**
     * Set after cachedHashCode is written, so with both fields volatile a reader that sees true
     * also sees the hash. The flag is needed because 0 is a valid hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * Every argument must be non-null. checkNotNull rejects a null with a message naming the
     * response field, such as src == null.
     */
    public TeaserZImageFragment(String typename, String src, String title, String producerName) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.src = Utils.checkNotNull(src, "src == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.producerName = Utils.checkNotNull(producerName, "producerName == null");
    }

    /**
     * Returns a new marshaller per call, bound to this instance, which writes FIELDS[0] to
     * FIELDS[3] in constructor order.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], TeaserZImageFragment.this.typename);
                writer.writeString(FIELDS[1], TeaserZImageFragment.this.src);
                writer.writeString(FIELDS[2], TeaserZImageFragment.this.title);
                writer.writeString(FIELDS[3], TeaserZImageFragment.this.producerName);
            }
        };
    }

    public String getSrc() {
        return this.src;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TeaserZImageFragment) {
            TeaserZImageFragment that = (TeaserZImageFragment) o;
            // The fields can be compared with equals directly because the constructor guarantees
            // that none of them is null.
            if (this.typename.equals(that.typename) && this.src.equals(that.src) && this.title.equals(that.title) && this.producerName.equals(that.producerName)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!this.hashCodeComputed) {
            // Folds the four hashes as ((h0 ^ 1000003) * 1000003 ^ h1) * 1000003 ^ h2, then *
            // 1000003 ^ h3, with int overflow wrapping. The last field is xored in without a
            // further multiply.
            this.cachedHashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.src.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.producerName.hashCode();
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // Built once. Concurrent first calls produce equal strings, so it does not matter which
        // one is stored.
        if (this.cachedToString == null) {
            this.cachedToString = "TeaserZImageFragment{__typename=" + this.typename + ", src=" + this.src + ", title=" + this.title + ", producerName=" + this.producerName + "}";
        }
        return this.cachedToString;
    }

    static {
        Collections.unmodifiableList(Arrays.asList(new String[]{"Image"}));
    }

    /**
     * Java evaluates the arguments left to right, so the four strings are read in FIELDS order. A
     * null from the reader for any of them makes the constructor reject it.
     */
    public static final class Mapper implements ResponseFieldMapper<TeaserZImageFragment> {
        @Override
        public TeaserZImageFragment map(ResponseReader reader) {
            return new TeaserZImageFragment(reader.readString(TeaserZImageFragment.FIELDS[0]), reader.readString(TeaserZImageFragment.FIELDS[1]), reader.readString(TeaserZImageFragment.FIELDS[2]), reader.readString(TeaserZImageFragment.FIELDS[3]));
        }
    }
}
