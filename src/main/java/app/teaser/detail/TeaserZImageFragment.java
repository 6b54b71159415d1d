package app.teaser.detail;

import c.a.a.g.k_2;
import c.a.a.g.l_2;
import c.a.a.g.m;
import c.a.a.g.n;
import c.a.a.g.o;
import c.a.a.g.r.g_2;

import java.util.Arrays;
import java.util.Collections;

public class TeaserZImageFragment {

    /**
     * Positions are tied to the marshaller's FIELDS[i] writes and to Mapper's argument order. All
     * four entries pass false, and all four fields go through g_2.b in the constructor.
     */
    static final k_2[] FIELDS = {
            k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
            k_2.j("src", "src", null, false, Collections.emptyList()),
            k_2.j("title", "title", null, false, Collections.emptyList()),
            k_2.j("producerName", "producerName", null, false, Collections.emptyList())
    };

    final String typename;

    final String src;

    final String title;

    final String producerName;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * None of the four values may be passed through unchecked, so equals and hashCode call them
     * directly.
     */
    public TeaserZImageFragment(String typename, String src, String title, String producerName) {
        this.typename = g_2.b(typename, "__typename == null");
        this.src = g_2.b(src, "src == null");
        this.title = g_2.b(title, "title == null");
        this.producerName = g_2.b(producerName, "producerName == null");
    }

    public m marshaller() {
        return new m() {
            @Override
            public void a(o writer) {
                writer.e(FIELDS[0], TeaserZImageFragment.this.typename);
                writer.e(FIELDS[1], TeaserZImageFragment.this.src);
                writer.e(FIELDS[2], TeaserZImageFragment.this.title);
                writer.e(FIELDS[3], TeaserZImageFragment.this.producerName);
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
            // This uses the same (h ^ fieldHash) * 1000003 fold, with int overflow wrapping, and
            // no multiply after producerName.
            this.cachedHashCode = ((((((this.typename.hashCode() ^ 1000003) * 1000003) ^ this.src.hashCode()) * 1000003) ^ this.title.hashCode()) * 1000003) ^ this.producerName.hashCode();
            // This is written after cachedHashCode, so a thread that reads true from this volatile
            // flag sees the stored value.
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    @Override
    public String toString() {
        // A race may build the string twice, but the result is the same because all fields are
        // final.
        if (this.cachedToString == null) {
            this.cachedToString = "TeaserZImageFragment{__typename=" + this.typename + ", src=" + this.src + ", title=" + this.title + ", producerName=" + this.producerName + "}";
        }
        return this.cachedToString;
    }

    static {
        Collections.unmodifiableList(Arrays.asList(new String[]{"Image"}));
    }

    public static final class Mapper implements l_2<TeaserZImageFragment> {
        @Override
        public TeaserZImageFragment a(n reader) {
            // The argument order must follow FIELDS indices 0 to 3.
            return new TeaserZImageFragment(reader.g(TeaserZImageFragment.FIELDS[0]), reader.g(TeaserZImageFragment.FIELDS[1]), reader.g(TeaserZImageFragment.FIELDS[2]), reader.g(TeaserZImageFragment.FIELDS[3]));
        }
    }
}
