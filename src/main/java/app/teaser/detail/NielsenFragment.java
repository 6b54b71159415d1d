/*
 * Carries twenty string values of one GraphQL response object and converts them in both
 * directions. Mapper pulls each value out of a ResponseReader by its FIELDS entry and passes them
 * to the constructor, which rejects null for fifteen of them. marshaller() writes the same values
 * back to a ResponseWriter in the same FIELDS order. Instances are immutable, so equals and
 * hashCode compare all twenty values, and toString and hashCode compute their results once and
 * keep them in transient volatile fields.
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

public class NielsenFragment {

    /**
     * Each entry's position matters: the marshaller writes FIELDS[i] for the i-th field, and
     * Mapper passes reader.readString(FIELDS[i]) as the i-th constructor argument. Adding or reordering an
     * entry has to be mirrored in both places and in the constructor's parameter order. The five
     * entries with true as the fourth argument (nol_c0, nol_c8, nol_c12, nol_c15, nol_c16) are the
     * same five fields the constructor stores without Utils.checkNotNull.
     */
    static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forString("assetid", "assetid", null, false, Collections.emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.emptyList()),
            ResponseField.forString("program", "program", null, false, Collections.emptyList()),
            ResponseField.forString("title", "title", null, false, Collections.emptyList()),
            ResponseField.forString("length", "length", null, false, Collections.emptyList()),
            ResponseField.forString("livestream", "livestream", null, false, Collections.emptyList()),
            ResponseField.forString("uurl", "uurl", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c0", "nol_c0", null, true, Collections.emptyList()),
            ResponseField.forString("nol_c2", "nol_c2", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c5", "nol_c5", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c7", "nol_c7", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c8", "nol_c8", null, true, Collections.emptyList()),
            ResponseField.forString("nol_c9", "nol_c9", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c10", "nol_c10", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c12", "nol_c12", null, true, Collections.emptyList()),
            ResponseField.forString("nol_c15", "nol_c15", null, true, Collections.emptyList()),
            ResponseField.forString("nol_c16", "nol_c16", null, true, Collections.emptyList()),
            ResponseField.forString("nol_c18", "nol_c18", null, false, Collections.emptyList()),
            ResponseField.forString("nol_c19", "nol_c19", null, false, Collections.emptyList())
    };

    /**
     * Holds the __typename value. The constructor ensures it is non-null, so equals and hashCode
     * call methods on it, and on the other fourteen checked fields, without a null test.
     */
    final String typename;

    final String assetId;

    final String type;

    final String program;

    final String title;

    final String length;

    final String livestream;

    final String uurl;

    /**
     * First of five nullable fields, with nolC8, nolC12, nolC15 and nolC16. equals, hashCode and
     * toString each handle null here explicitly, and marshaller() passes a null straight to
     * writeString.
     */
    final String nolC0;

    final String nolC2;

    final String nolC5;

    final String nolC7;

    final String nolC8;

    final String nolC9;

    final String nolC10;

    final String nolC12;

    final String nolC15;

    final String nolC16;

    final String nolC18;

    final String nolC19;

    /**
     * Filled on the first toString call and reused after that, and it cannot go stale because
     * every field is final. Two threads may build it at the same moment, but they produce equal
     * strings, and volatile makes the stored reference visible to other threads.
     */
    private transient volatile String cachedToString;

    /**
     * Only meaningful once hashCodeComputed is true. The separate flag is needed because any int,
     * including 0, is a possible hash, so the value itself cannot show that it has not been
     * computed yet.
     */
    private transient volatile int cachedHashCode;

    /**
     * hashCode() writes this after cachedHashCode. Since both are volatile, a thread that reads
     * true here also sees the finished hash.
     */
    private transient volatile boolean hashCodeComputed;

    /**
     * There are twenty String parameters in FIELDS order, and a swapped pair still compiles. Only
     * nolC0, nolC8, nolC12, nolC15 and nolC16 are stored as given and may be null. Every other
     * value goes through Utils.checkNotNull with a "name == null" message.
     */
    public NielsenFragment(String typename, String assetId, String type, String program, String title, String length, String livestream, String uurl, String nolC0, String nolC2, String nolC5, String nolC7, String nolC8, String nolC9, String nolC10, String nolC12, String nolC15, String nolC16, String nolC18, String nolC19) {
        this.typename = Utils.checkNotNull(typename, "__typename == null");
        this.assetId = Utils.checkNotNull(assetId, "assetid == null");
        this.type = Utils.checkNotNull(type, "type == null");
        this.program = Utils.checkNotNull(program, "program == null");
        this.title = Utils.checkNotNull(title, "title == null");
        this.length = Utils.checkNotNull(length, "length == null");
        this.livestream = Utils.checkNotNull(livestream, "livestream == null");
        this.uurl = Utils.checkNotNull(uurl, "uurl == null");
        this.nolC0 = nolC0;
        this.nolC2 = Utils.checkNotNull(nolC2, "nol_c2 == null");
        this.nolC5 = Utils.checkNotNull(nolC5, "nol_c5 == null");
        this.nolC7 = Utils.checkNotNull(nolC7, "nol_c7 == null");
        this.nolC8 = nolC8;
        this.nolC9 = Utils.checkNotNull(nolC9, "nol_c9 == null");
        this.nolC10 = Utils.checkNotNull(nolC10, "nol_c10 == null");
        this.nolC12 = nolC12;
        this.nolC15 = nolC15;
        this.nolC16 = nolC16;
        this.nolC18 = Utils.checkNotNull(nolC18, "nol_c18 == null");
        this.nolC19 = Utils.checkNotNull(nolC19, "nol_c19 == null");
    }

    public String getAssetId() {
        return this.assetId;
    }

    public String getLength() {
        return this.length;
    }

    /**
     * Each call returns a new anonymous marshaller bound to this instance. Index i in the writes
     * must match constructor position i, otherwise a value would be written under the wrong
     * response name.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                writer.writeString(FIELDS[0], NielsenFragment.this.typename);
                writer.writeString(FIELDS[1], NielsenFragment.this.assetId);
                writer.writeString(FIELDS[2], NielsenFragment.this.type);
                writer.writeString(FIELDS[3], NielsenFragment.this.program);
                writer.writeString(FIELDS[4], NielsenFragment.this.title);
                writer.writeString(FIELDS[5], NielsenFragment.this.length);
                writer.writeString(FIELDS[6], NielsenFragment.this.livestream);
                writer.writeString(FIELDS[7], NielsenFragment.this.uurl);
                writer.writeString(FIELDS[8], NielsenFragment.this.nolC0);
                writer.writeString(FIELDS[9], NielsenFragment.this.nolC2);
                writer.writeString(FIELDS[10], NielsenFragment.this.nolC5);
                writer.writeString(FIELDS[11], NielsenFragment.this.nolC7);
                writer.writeString(FIELDS[12], NielsenFragment.this.nolC8);
                writer.writeString(FIELDS[13], NielsenFragment.this.nolC9);
                writer.writeString(FIELDS[14], NielsenFragment.this.nolC10);
                writer.writeString(FIELDS[15], NielsenFragment.this.nolC12);
                writer.writeString(FIELDS[16], NielsenFragment.this.nolC15);
                writer.writeString(FIELDS[17], NielsenFragment.this.nolC16);
                writer.writeString(FIELDS[18], NielsenFragment.this.nolC18);
                writer.writeString(FIELDS[19], NielsenFragment.this.nolC19);
            }
        };
    }

    public String getNolC0() {
        return this.nolC0;
    }

    public String getNolC10() {
        return this.nolC10;
    }

    /**
     * Compares all twenty fields in FIELDS order and stops at the first difference. The fifteen
     * checked fields use equals directly because the constructor guarantees they are non-null. The
     * five nullable ones count as equal when both sides are null. Because the test is instanceof,
     * an instance of a subclass can also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof NielsenFragment) {
            NielsenFragment that = (NielsenFragment) o;
            if (this.typename.equals(that.typename) && this.assetId.equals(that.assetId) && this.type.equals(that.type) && this.program.equals(that.program) && this.title.equals(that.title) && this.length.equals(that.length) && this.livestream.equals(that.livestream) && this.uurl.equals(that.uurl) && ((this.nolC0 == null ? that.nolC0 == null : this.nolC0.equals(that.nolC0)) && this.nolC2.equals(that.nolC2) && this.nolC5.equals(that.nolC5) && this.nolC7.equals(that.nolC7) && ((this.nolC8 == null ? that.nolC8 == null : this.nolC8.equals(that.nolC8)) && this.nolC9.equals(that.nolC9) && this.nolC10.equals(that.nolC10) && ((this.nolC12 == null ? that.nolC12 == null : this.nolC12.equals(that.nolC12)) && ((this.nolC15 == null ? that.nolC15 == null : this.nolC15.equals(that.nolC15)) && (this.nolC16 == null ? that.nolC16 == null : this.nolC16.equals(that.nolC16))))) && this.nolC18.equals(that.nolC18) && this.nolC19.equals(that.nolC19))) {
                return z;
            }
            return false;
        }
        return false;
    }

    public String getNolC12() {
        return this.nolC12;
    }

    public String getNolC15() {
        return this.nolC15;
    }

    public String getNolC16() {
        return this.nolC16;
    }

    /**
     * Chains the twenty field hashes in FIELDS order as h = h * 1000003 ^ next, starting from
     * typename's hash xor 1000003, and a null nullable field counts as 0. Products wrap on int
     * overflow. For example, if the first field hashed to 0, the first step gives 1000003 *
     * 1000003 = 1000006000009, which wraps to -721379959.
     */
    @Override
    public int hashCode() {
        // Computed lazily on the first call. Concurrent first calls may each compute the hash, but
        // every field is final, so they all store the same value.
        if (!this.hashCodeComputed) {
            int hashCode = ((((((((this.typename.hashCode() ^ 1000003) * 1000003 ^ this.assetId.hashCode()) * 1000003 ^ this.type.hashCode()) * 1000003
                    ^ this.program.hashCode()) * 1000003 ^ this.title.hashCode()) * 1000003 ^ this.length.hashCode()) * 1000003 ^ this.livestream.hashCode())
                    * 1000003 ^ this.uurl.hashCode()) * 1000003;
            // Splitting the chain across statements does not change the result. Each statement
            // ends with * 1000003, so the next field is xored into an already multiplied value,
            // exactly as in one long expression.
            hashCode = ((((hashCode ^ (this.nolC0 == null ? 0 : this.nolC0.hashCode())) * 1000003 ^ this.nolC2.hashCode()) * 1000003 ^ this.nolC5.hashCode())
                    * 1000003 ^ this.nolC7.hashCode()) * 1000003;
            hashCode = (((hashCode ^ (this.nolC8 == null ? 0 : this.nolC8.hashCode())) * 1000003 ^ this.nolC9.hashCode()) * 1000003 ^ this.nolC10.hashCode())
                    * 1000003;
            hashCode = (hashCode ^ (this.nolC12 == null ? 0 : this.nolC12.hashCode())) * 1000003;
            hashCode = (hashCode ^ (this.nolC15 == null ? 0 : this.nolC15.hashCode())) * 1000003;
            hashCode = (hashCode ^ (this.nolC16 == null ? 0 : this.nolC16.hashCode())) * 1000003;
            // nol_c19 is xored in without a trailing multiply, so the final hash is the last xor
            // rather than a product.
            this.cachedHashCode = ((hashCode ^ this.nolC18.hashCode()) * 1000003) ^ this.nolC19.hashCode();
            this.hashCodeComputed = true;
        }
        return this.cachedHashCode;
    }

    public String getNolC18() {
        return this.nolC18;
    }

    public String getNolC2() {
        return this.nolC2;
    }

    public String getNolC5() {
        return this.nolC5;
    }

    public String getNolC7() {
        return this.nolC7;
    }

    public String getNolC8() {
        return this.nolC8;
    }

    public String getNolC9() {
        return this.nolC9;
    }

    public String getProgram() {
        return this.program;
    }

    public String getTitle() {
        return this.title;
    }

    public String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        // String concatenation prints a null nullable field as the text null, so toString does not
        // throw on the five optional values. The labels use response names such as assetid and
        // nol_c0 rather than the Java field names.
        if (this.cachedToString == null) {
            this.cachedToString = "NielsenFragment{__typename=" + this.typename + ", assetid=" + this.assetId + ", type=" + this.type + ", program=" + this.program + ", title=" + this.title + ", length=" + this.length + ", livestream=" + this.livestream + ", uurl=" + this.uurl + ", nol_c0=" + this.nolC0 + ", nol_c2=" + this.nolC2 + ", nol_c5=" + this.nolC5 + ", nol_c7=" + this.nolC7 + ", nol_c8=" + this.nolC8 + ", nol_c9=" + this.nolC9 + ", nol_c10=" + this.nolC10 + ", nol_c12=" + this.nolC12 + ", nol_c15=" + this.nolC15 + ", nol_c16=" + this.nolC16 + ", nol_c18=" + this.nolC18 + ", nol_c19=" + this.nolC19 + "}";
        }
        return this.cachedToString;
    }

    static {
        Collections.unmodifiableList(Arrays.asList(new String[]{"AgfMetaDataSDK"}));
    }

    /**
     * Builds an instance from one response object. Java evaluates the arguments left to right, so
     * the reader is asked for FIELDS[0] through FIELDS[19] in order. If the reader returns null
     * for any of the fifteen checked fields, the constructor's checkNotNull rejects it, so no
     * partly filled instance is returned.
     */
    public static final class Mapper implements ResponseFieldMapper<NielsenFragment> {
        @Override
        public NielsenFragment map(ResponseReader reader) {
            return new NielsenFragment(reader.readString(NielsenFragment.FIELDS[0]), reader.readString(NielsenFragment.FIELDS[1]), reader.readString(NielsenFragment.FIELDS[2]), reader.readString(NielsenFragment.FIELDS[3]), reader.readString(NielsenFragment.FIELDS[4]), reader.readString(NielsenFragment.FIELDS[5]), reader.readString(NielsenFragment.FIELDS[6]), reader.readString(NielsenFragment.FIELDS[7]), reader.readString(NielsenFragment.FIELDS[8]), reader.readString(NielsenFragment.FIELDS[9]), reader.readString(NielsenFragment.FIELDS[10]), reader.readString(NielsenFragment.FIELDS[11]), reader.readString(NielsenFragment.FIELDS[12]), reader.readString(NielsenFragment.FIELDS[13]), reader.readString(NielsenFragment.FIELDS[14]), reader.readString(NielsenFragment.FIELDS[15]), reader.readString(NielsenFragment.FIELDS[16]), reader.readString(NielsenFragment.FIELDS[17]), reader.readString(NielsenFragment.FIELDS[18]), reader.readString(NielsenFragment.FIELDS[19]));
        }
    }
}
