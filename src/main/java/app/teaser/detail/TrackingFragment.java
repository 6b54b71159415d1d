/*
 * Holds an immutable tracking record and its nested custom-variable record, read from and written
 * back to a GraphQL response through Apollo's reader and writer. Each class's FIELDS array lists
 * its response fields in a fixed order. The mapper reads those fields by index into constructor
 * arguments, and the marshaller writes the same indices back, so both depend on that order.
 * TrackingFragmentMapper hands the nested object to AtiCustomVarsMapper through readObject, and
 * marshal hands it to AtiCustomVars.marshaller. Both classes cache toString and hashCode in
 * volatile fields, which works because every data field is final.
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

public class TrackingFragment {

  /**
   * Descriptors for the eight response fields, in the order the mapper reads them and the
   * marshaller writes them by index. The fourth factory argument marks a field optional, and it is
   * set only for chapter2, chapter3 and atiCustomVars. Inserting or reordering entries shifts
   * FIELDS[i] in both places at once.
   */
  static final ResponseField[] FIELDS;

  static {
    Collections.unmodifiableList(Arrays.asList(new String[] {"Tracking"}));
  }

  final String typename;

  final String szmType;

  /**
   * A primitive int, so it can never hold null; the same holds for aggregationLevelId.
   */
  final int environmentId;

  final int aggregationLevelId;

  final String chapter2;

  final String chapter3;

  final String pageTitle;

  /**
   * The nested object may be null, and equals, hashCode and marshal each test for that before
   * using it.
   */
  final AtiCustomVars atiCustomVars;

  /**
   * Filled in by the first toString call and stays null until then.
   */
  private transient volatile String cachedToString;

  private transient volatile int cachedHashCode;

  /**
   * A separate flag is kept rather than testing cachedHashCode for zero, because zero is a
   * possible hash result and would otherwise be recomputed on every call.
   */
  private transient volatile boolean hashCodeCalculated;

  static {
    FIELDS = new ResponseField[] {
        ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forString("szmType", "szmType", null, false, Collections.emptyList()),
        ResponseField.forInt("environmentId", "environmentId", null, false, Collections.emptyList()),
        ResponseField.forInt("aggregationLevelId", "aggregationLevelId", null, false, Collections.emptyList()),
        ResponseField.forString("chapter2", "chapter2", null, true, Collections.emptyList()),
        ResponseField.forString("chapter3", "chapter3", null, true, Collections.emptyList()),
        ResponseField.forString("pageTitle", "pageTitle", null, false, Collections.emptyList()),
        ResponseField.forObject("atiCustomVars", "atiCustomVars", null, true, Collections.emptyList())
    };
  }

  public TrackingFragment(String typename, String szmType, int environmentId,
      int aggregationLevelId, String chapter2, String chapter3,
      String pageTitle, AtiCustomVars atiCustomVars) {
    // Only typename, szmType and pageTitle are passed to Utils.checkNotNull. equals and hashCode call methods
    // on these three without null tests, so they must never be null.
    Utils.checkNotNull(typename, "__typename == null");
    this.typename = typename;
    Utils.checkNotNull(szmType, "szmType == null");
    this.szmType = szmType;
    this.environmentId = environmentId;
    this.aggregationLevelId = aggregationLevelId;
    this.chapter2 = chapter2;
    this.chapter3 = chapter3;
    Utils.checkNotNull(pageTitle, "pageTitle == null");
    this.pageTitle = pageTitle;
    this.atiCustomVars = atiCustomVars;
  }

  public String szmType() {
    return szmType;
  }

  public int environmentId() {
    return environmentId;
  }

  public int aggregationLevelId() {
    return aggregationLevelId;
  }

  public String chapter2() {
    return chapter2;
  }

  public String chapter3() {
    return chapter3;
  }

  public String pageTitle() {
    return pageTitle;
  }

  public AtiCustomVars atiCustomVars() {
    return atiCustomVars;
  }

  /**
   * Returns a callback instead of writing right away. Each marshal call writes all eight fields at
   * the same FIELDS indices the mapper reads.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        writer.writeString(FIELDS[1], szmType);
        writer.writeInt(FIELDS[2], environmentId);
        writer.writeInt(FIELDS[3], aggregationLevelId);
        writer.writeString(FIELDS[4], chapter2);
        writer.writeString(FIELDS[5], chapter3);
        writer.writeString(FIELDS[6], pageTitle);
        // A null nested object is written as null rather than dereferenced, matching its optional
        // descriptor.
        writer.writeObject(FIELDS[7], atiCustomVars != null ? atiCustomVars.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then reused. Two threads racing here may each build a string, but every field
    // is final, so whichever write lands last stores the same text.
    if (cachedToString == null) {
      StringBuilder sb = new StringBuilder(); sb.append("TrackingFragment{")
                                                .append("__typename=").append(typename).append(", ")
                                                .append("szmType=").append(szmType).append(", ")
                                                .append("environmentId=").append(environmentId).append(", ")
                                                .append("aggregationLevelId=").append(aggregationLevelId).append(", ")
                                                .append("chapter2=").append(chapter2).append(", ")
                                                .append("chapter3=").append(chapter3).append(", ")
                                                .append("pageTitle=").append(pageTitle).append(", ")
                                                .append("atiCustomVars=").append(atiCustomVars)
                                                .append("}");
      cachedToString = sb.toString();
    }
    return cachedToString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) reaches the final return false without a
    // separate check.
    if (o instanceof TrackingFragment) {
      TrackingFragment that = (TrackingFragment) o;
      // The three constructor-checked strings and the two ints are compared directly. The nullable
      // fields use a null-aware test, so two nulls count as equal. hashCode mixes the same fields
      // and maps null to 0, so equal objects get equal hashes.
      return this.typename.equals(that.typename)
       && this.szmType.equals(that.szmType)
       && this.environmentId == that.environmentId
       && this.aggregationLevelId == that.aggregationLevelId
       && (this.chapter2 == null ? that.chapter2 == null : this.chapter2.equals(that.chapter2))
       && (this.chapter3 == null ? that.chapter3 == null : this.chapter3.equals(that.chapter3))
       && this.pageTitle.equals(that.pageTitle)
       && (this.atiCustomVars == null ? that.atiCustomVars == null : this.atiCustomVars.equals(that.atiCustomVars));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and XORs in one field's hash, in the same
    // field order as equals. For example, h starts at 1 and becomes 1000003 after the first
    // multiply, and then typename's hash is XORed in. Later products overflow and wrap as Java int
    // arithmetic does; the result only needs to be repeatable.
    if (!hashCodeCalculated) {
      int h = 1;
      h *= 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= szmType.hashCode();
      h *= 1000003;
      // An int field is XORed in as its own value; for example, environmentId 7 flips the low
      // three bits of h.
      h ^= environmentId;
      h *= 1000003;
      h ^= aggregationLevelId;
      h *= 1000003;
      h ^= (chapter2 == null) ? 0 : chapter2.hashCode();
      h *= 1000003;
      h ^= (chapter3 == null) ? 0 : chapter3.hashCode();
      h *= 1000003;
      h ^= pageTitle.hashCode();
      h *= 1000003;
      h ^= (atiCustomVars == null) ? 0 : atiCustomVars.hashCode();
      // cachedHashCode is written before the volatile flag is set, so a thread that sees
      // hashCodeCalculated as true also sees the stored hash. Swapping these two lines could let
      // another thread return 0.
      cachedHashCode = h;
      hashCodeCalculated = true;
    }
    return cachedHashCode;
  }

  /**
   * Builds a TrackingFragment from one response object by reading the eight fields in FIELDS order
   * and passing them to the constructor, whose checks reject a response lacking __typename,
   * szmType or pageTitle. One AtiCustomVarsMapper is created per mapper instance and reused for
   * every nested read.
   */
  public static final class TrackingFragmentMapper implements ResponseFieldMapper<TrackingFragment> {
    final AtiCustomVars.AtiCustomVarsMapper atiCustomVarsMapper = new AtiCustomVars.AtiCustomVarsMapper();

    @Override
    public TrackingFragment map(ResponseReader reader) {
      final String typename = reader.readString(FIELDS[0]);
      final String szmType = reader.readString(FIELDS[1]);
      // readInt yields an Integer, and storing it in an int unboxes it, so a null value here
      // throws NullPointerException before the constructor runs. The same holds for
      // aggregationLevelId on the next line.
      final int environmentId = reader.readInt(FIELDS[2]);
      final int aggregationLevelId = reader.readInt(FIELDS[3]);
      final String chapter2 = reader.readString(FIELDS[4]);
      final String chapter3 = reader.readString(FIELDS[5]);
      final String pageTitle = reader.readString(FIELDS[6]);
      // readObject passes the nested object to this callback, which delegates to the shared nested
      // mapper. The constructor accepts a null result.
      final AtiCustomVars atiCustomVars = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<AtiCustomVars>() {
        @Override
        public AtiCustomVars read(ResponseReader reader) {
          return atiCustomVarsMapper.map(reader);
        }
      }
      );
      return new TrackingFragment(typename, szmType, environmentId, aggregationLevelId, chapter2, chapter3, pageTitle, atiCustomVars);
    }
  }

  /**
   * The nested custom-variable record inside TrackingFragment. Only typename is required; every
   * other field may be null, and the numeric ones are held as Integer so that an absent value can
   * be null.
   */
  public static class AtiCustomVars {

    /**
     * Eleven descriptors, all optional except __typename. The nested marshaller and mapper use
     * these indices, so the array order fixes both.
     */
    static final ResponseField[] FIELDS;

    final String typename;

    final String clipTitle;

    final String mediaType;

    final String lra;

    final String channel;

    final String show;

    final String contentTypes;

    final Integer mediaDistributionType;

    final Integer contentId;

    final String metadataId;

    final Integer clipLength;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeCalculated;

    static {
      FIELDS = new ResponseField[] {
          ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
          ResponseField.forString("clipTitle", "clipTitle", null, true, Collections.emptyList()),
          ResponseField.forString("mediaType", "mediaType", null, true, Collections.emptyList()),
          ResponseField.forString("lra", "lra", null, true, Collections.emptyList()),
          ResponseField.forString("channel", "channel", null, true, Collections.emptyList()),
          ResponseField.forString("show", "show", null, true, Collections.emptyList()),
          ResponseField.forString("contentTypes", "contentTypes", null, true, Collections.emptyList()),
          ResponseField.forInt("mediaDistributionType", "mediaDistributionType", null, true, Collections.emptyList()),
          ResponseField.forInt("contentId", "contentId", null, true, Collections.emptyList()),
          ResponseField.forString("metadataId", "metadataId", null, true, Collections.emptyList()),
          ResponseField.forInt("clipLength", "clipLength", null, true, Collections.emptyList())
      };
    }

    /**
     * Only typename is null-checked. equals and hashCode call typename's methods without a guard,
     * and they test every other field for null.
     */
    public AtiCustomVars(String typename, String clipTitle,
        String mediaType, String lra, String channel,
        String show, String contentTypes,
        Integer mediaDistributionType, Integer contentId,
        String metadataId, Integer clipLength) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.clipTitle = clipTitle;
      this.mediaType = mediaType;
      this.lra = lra;
      this.channel = channel;
      this.show = show;
      this.contentTypes = contentTypes;
      this.mediaDistributionType = mediaDistributionType;
      this.contentId = contentId;
      this.metadataId = metadataId;
      this.clipLength = clipLength;
    }

    public String clipTitle() {
      return clipTitle;
    }

    public Integer mediaDistributionType() {
      return mediaDistributionType;
    }

    public String mediaType() {
      return mediaType;
    }

    public String lra() {
      return lra;
    }

    public String channel() {
      return channel;
    }

    public String show() {
      return show;
    }

    public String contentTypes() {
      return contentTypes;
    }

    public Integer contentId() {
      return contentId;
    }

    public String metadataId() {
      return metadataId;
    }

    public Integer clipLength() {
      return clipLength;
    }

    /**
     * Writes the eleven fields in FIELDS order. The three Integer fields go to writeInt as they
     * are, null included.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], clipTitle);
          writer.writeString(FIELDS[2], mediaType);
          writer.writeString(FIELDS[3], lra);
          writer.writeString(FIELDS[4], channel);
          writer.writeString(FIELDS[5], show);
          writer.writeString(FIELDS[6], contentTypes);
          writer.writeInt(FIELDS[7], mediaDistributionType);
          writer.writeInt(FIELDS[8], contentId);
          writer.writeString(FIELDS[9], metadataId);
          writer.writeInt(FIELDS[10], clipLength);
        }
      };
    }

    /**
     * Uses the same lazy caching as the outer toString. Null fields print as "null" through
     * StringBuilder.append.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        StringBuilder sb = new StringBuilder(); sb.append("AtiCustomVars{")
                                                  .append("__typename=").append(typename).append(", ")
                                                  .append("clipTitle=").append(clipTitle).append(", ")
                                                  .append("mediaType=").append(mediaType).append(", ")
                                                  .append("lra=").append(lra).append(", ")
                                                  .append("channel=").append(channel).append(", ")
                                                  .append("show=").append(show).append(", ")
                                                  .append("contentTypes=").append(contentTypes).append(", ")
                                                  .append("mediaDistributionType=").append(mediaDistributionType).append(", ")
                                                  .append("contentId=").append(contentId).append(", ")
                                                  .append("metadataId=").append(metadataId).append(", ")
                                                  .append("clipLength=").append(clipLength)
                                                  .append("}");
        cachedToString = sb.toString();
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Integer fields are compared with equals rather than ==. On boxed values, == compares
      // references and can be false for equal numbers outside the small cached range, such as two
      // separately boxed 1000s.
      if (o instanceof AtiCustomVars) {
        AtiCustomVars that = (AtiCustomVars) o;
        return this.typename.equals(that.typename)
         && (this.clipTitle == null ? that.clipTitle == null : this.clipTitle.equals(that.clipTitle))
         && (this.mediaType == null ? that.mediaType == null : this.mediaType.equals(that.mediaType))
         && (this.lra == null ? that.lra == null : this.lra.equals(that.lra))
         && (this.channel == null ? that.channel == null : this.channel.equals(that.channel))
         && (this.show == null ? that.show == null : this.show.equals(that.show))
         && (this.contentTypes == null ? that.contentTypes == null : this.contentTypes.equals(that.contentTypes))
         && (this.mediaDistributionType == null ? that.mediaDistributionType == null : this.mediaDistributionType.equals(that.mediaDistributionType))
         && (this.contentId == null ? that.contentId == null : this.contentId.equals(that.contentId))
         && (this.metadataId == null ? that.metadataId == null : this.metadataId.equals(that.metadataId))
         && (this.clipLength == null ? that.clipLength == null : this.clipLength.equals(that.clipLength));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same multiply-and-XOR scheme as the outer hashCode over eleven fields, with null
      // contributing 0. A null Integer and an Integer 0 therefore add the same value, and equals
      // still tells them apart.
      if (!hashCodeCalculated) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (clipTitle == null) ? 0 : clipTitle.hashCode();
        h *= 1000003;
        h ^= (mediaType == null) ? 0 : mediaType.hashCode();
        h *= 1000003;
        h ^= (lra == null) ? 0 : lra.hashCode();
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        h *= 1000003;
        h ^= (show == null) ? 0 : show.hashCode();
        h *= 1000003;
        h ^= (contentTypes == null) ? 0 : contentTypes.hashCode();
        h *= 1000003;
        h ^= (mediaDistributionType == null) ? 0 : mediaDistributionType.hashCode();
        h *= 1000003;
        h ^= (contentId == null) ? 0 : contentId.hashCode();
        h *= 1000003;
        h ^= (metadataId == null) ? 0 : metadataId.hashCode();
        h *= 1000003;
        h ^= (clipLength == null) ? 0 : clipLength.hashCode();
        // The hash is stored before the flag, as in the outer class, so no reader sees the flag
        // set without the hash.
        cachedHashCode = h;
        hashCodeCalculated = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the eleven fields in FIELDS order and builds the record. Unlike the outer mapper, it
     * keeps the readInt results boxed, so a missing number stays null instead of throwing.
     */
    public static final class AtiCustomVarsMapper implements ResponseFieldMapper<AtiCustomVars> {
      @Override
      public AtiCustomVars map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String clipTitle = reader.readString(FIELDS[1]);
        final String mediaType = reader.readString(FIELDS[2]);
        final String lra = reader.readString(FIELDS[3]);
        final String channel = reader.readString(FIELDS[4]);
        final String show = reader.readString(FIELDS[5]);
        final String contentTypes = reader.readString(FIELDS[6]);
        final Integer mediaDistributionType = reader.readInt(FIELDS[7]);
        final Integer contentId = reader.readInt(FIELDS[8]);
        final String metadataId = reader.readString(FIELDS[9]);
        final Integer clipLength = reader.readInt(FIELDS[10]);
        return new AtiCustomVars(typename, clipTitle, mediaType, lra, channel, show, contentTypes, mediaDistributionType, contentId, metadataId, clipLength);
      }
    }
  }
}
