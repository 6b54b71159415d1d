/*
 * Models a response object that holds a required type name and up to five optional image variants,
 * one for each aspect ratio, and converts it to and from the response reader and writer API.
 * TeaserImageFragmentMapper reads the top-level fields in FIELDS order and hands each nested
 * object to a per-ratio mapper. Each per-ratio mapper reads its own type name and then a
 * conditional fragment that wraps a TeaserZImageFragment. Marshalling walks the same path outward:
 * the outer object writes its type name and each ratio, and every ratio writes its type name
 * before its fragments holder writes the wrapped fragment into the same writer. Instances are
 * immutable after construction and cache their toString and hashCode results in volatile fields.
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

public class TeaserImageFragment {
  /**
   * Positions in this array are fixed. Index 0 is the required __typename string and indexes 1 to
   * 5 are the ratio objects, whose fourth argument true marks them optional. Both marshal and map
   * address entries by index, so reordering or inserting an entry means updating both in step.
   */
  static final ResponseField[] FIELDS = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("aspect24x9", "aspect24x9", null, true, Collections.emptyList()),
      ResponseField.forObject("aspect16x9", "aspect16x9", null, true, Collections.emptyList()),
      ResponseField.forObject("aspect16x7", "aspect16x7", null, true, Collections.emptyList()),
      ResponseField.forObject("aspect3x4", "aspect3x4", null, true, Collections.emptyList()),
      ResponseField.forObject("aspect1x1", "aspect1x1", null, true, Collections.emptyList())  };

  static {
    // List of possible types; built but not kept.
    Collections.unmodifiableList(Arrays.asList(new String[]{"TeaserImages"}));
  }

  /**
   * Required type name. The constructor rejects null, so equals and hashCode call methods on it
   * directly without a guard.
   */
  final String typename;

  /**
   * This and the four ratio fields below may each be null when the response carries no such
   * object. Every method in this class checks for null before dereferencing them.
   */
  final Aspect24x9 aspect24x9;

  final Aspect16x9 aspect16x9;

  final Aspect16x7 aspect16x7;

  final Aspect3x4 aspect3x4;

  final Aspect1x1 aspect1x1;

  /**
   * Cached rendering, null until the first toString call. transient keeps it out of Java
   * serialization, and volatile makes a string built by one thread visible to others.
   */
  private transient volatile String $toString;

  /**
   * Cached hash value, meaningful only once $hashCodeMemoized is true.
   */
  private transient volatile int $hashCode;

  /**
   * A separate flag lets a computed hash of 0 still count as cached. Testing $hashCode != 0
   * instead would recompute that value on every call.
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only typename is checked: passing null for it fails with the message "__typename == null". Any
   * ratio may be null, and those nulls flow through to the accessors, the marshaller, equals and
   * hashCode.
   */
  public TeaserImageFragment(String typename, Aspect24x9 aspect24x9, Aspect16x9 aspect16x9, Aspect16x7 aspect16x7, Aspect3x4 aspect3x4, Aspect1x1 aspect1x1) {
    this.typename = Utils.checkNotNull(typename, "__typename == null");
    this.aspect24x9 = aspect24x9;
    this.aspect16x9 = aspect16x9;
    this.aspect16x7 = aspect16x7;
    this.aspect3x4 = aspect3x4;
    this.aspect1x1 = aspect1x1;
  }

  /**
   * Returns null when the response had no 24x9 object; callers must check before use. The other
   * four accessors follow the same rule.
   */
  public Aspect24x9 aspect24x9() {
    return this.aspect24x9;
  }

  public Aspect16x9 aspect16x9() {
    return this.aspect16x9;
  }

  public Aspect16x7 aspect16x7() {
    return this.aspect16x7;
  }

  public Aspect3x4 aspect3x4() {
    return this.aspect3x4;
  }

  public Aspect1x1 aspect1x1() {
    return this.aspect1x1;
  }

  /**
   * Each call returns a new marshaller that reads this instance's final fields. Nothing is written
   * until marshal is invoked with a writer.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString(FIELDS[0], typename);
        // An absent ratio passes a null marshaller, so the writer records null under that key
        // rather than leaving the key out. The writes follow FIELDS index order, 0 through 5.
        writer.writeObject(FIELDS[1], aspect24x9 != null ? aspect24x9.marshaller() : null);
        writer.writeObject(FIELDS[2], aspect16x9 != null ? aspect16x9.marshaller() : null);
        writer.writeObject(FIELDS[3], aspect16x7 != null ? aspect16x7.marshaller() : null);
        writer.writeObject(FIELDS[4], aspect3x4 != null ? aspect3x4.marshaller() : null);
        writer.writeObject(FIELDS[5], aspect1x1 != null ? aspect1x1.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // The fields are final, so a string built once never goes stale. Two threads racing here may
    // each build it, which does no harm because both produce the same text. Nested ratios render
    // through their own toString and absent ones as null, for example "aspect24x9=null".
    if ($toString == null) {
      $toString = "TeaserImageFragment{"
        + "__typename=" + typename + ", "
          + "aspect24x9=" + aspect24x9 + ", "
          + "aspect16x9=" + aspect16x9 + ", "
          + "aspect16x7=" + aspect16x7 + ", "
          + "aspect3x4=" + aspect3x4 + ", "
          + "aspect1x1=" + aspect1x1
          + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut, which skips the six field comparisons.
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false without a separate check.
    if (o instanceof TeaserImageFragment) {
      TeaserImageFragment that = (TeaserImageFragment) o;
      // typename is compared directly because it is never null. For each ratio, two nulls count as
      // equal, while null against non-null counts as different.
      return this.typename.equals(that.typename)
        && (this.aspect24x9 == null ? that.aspect24x9 == null : this.aspect24x9.equals(that.aspect24x9))
        && (this.aspect16x9 == null ? that.aspect16x9 == null : this.aspect16x9.equals(that.aspect16x9))
        && (this.aspect16x7 == null ? that.aspect16x7 == null : this.aspect16x7.equals(that.aspect16x7))
        && (this.aspect3x4 == null ? that.aspect3x4 == null : this.aspect3x4.equals(that.aspect3x4))
        && (this.aspect1x1 == null ? that.aspect1x1 == null : this.aspect1x1.equals(that.aspect1x1));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1000003 and, for each field in turn, XORs in that field's hash and
    // multiplies by 1000003 before the next field; int overflow simply wraps. An absent ratio
    // contributes 0. For example, a typename hash of 1 gives 1000003 ^ 1 = 1000002 before the
    // first multiply. Because fields mix in a fixed order, swapping two ratio values generally
    // changes the result.
    if (!$hashCodeMemoized) {
      int h = 1000003;
      h ^= typename.hashCode();
      h *= 1000003;
      h ^= (aspect24x9 == null) ? 0 : aspect24x9.hashCode();
      h *= 1000003;
      h ^= (aspect16x9 == null) ? 0 : aspect16x9.hashCode();
      h *= 1000003;
      h ^= (aspect16x7 == null) ? 0 : aspect16x7.hashCode();
      h *= 1000003;
      h ^= (aspect3x4 == null) ? 0 : aspect3x4.hashCode();
      h *= 1000003;
      h ^= (aspect1x1 == null) ? 0 : aspect1x1.hashCode();
      // The hash is stored before the flag is set. Both fields are volatile, so a thread that sees
      // the flag as true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Holds one child mapper per ratio, created with this mapper and reused for every map call. It
   * reads the top-level fields in FIELDS index order.
   */
  public static final class TeaserImageFragmentMapper implements ResponseFieldMapper<TeaserImageFragment> {
    final Aspect24x9.Aspect24x9Mapper aspect24x9Mapper = new Aspect24x9.Aspect24x9Mapper();

    final Aspect16x9.Aspect16x9Mapper aspect16x9Mapper = new Aspect16x9.Aspect16x9Mapper();

    final Aspect16x7.Aspect16x7Mapper aspect16x7Mapper = new Aspect16x7.Aspect16x7Mapper();

    final Aspect3x4.Aspect3x4Mapper aspect3x4Mapper = new Aspect3x4.Aspect3x4Mapper();

    final Aspect1x1.Aspect1x1Mapper aspect1x1Mapper = new Aspect1x1.Aspect1x1Mapper();

    @Override
    public TeaserImageFragment map(ResponseReader reader) {
      // If this read returns null, construction at the end of map fails on the typename check. In
      // that case all five ratios are still read first.
      final String typename = reader.readString(FIELDS[0]);
      // The anonymous reader is handed a reader for the nested object and delegates to the shared
      // 24x9 mapper. Whatever readObject returns is stored as is, so a null object stays null.
      final Aspect24x9 aspect24x9 = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Aspect24x9>() {
        @Override
        public Aspect24x9 read(ResponseReader reader) {
          // The qualified this reaches the enclosing mapper's field from inside the anonymous
          // class.
          return TeaserImageFragmentMapper.this.aspect24x9Mapper.map(reader);
        }
      });
      final Aspect16x9 aspect16x9 = reader.readObject(FIELDS[2], new ResponseReader.ObjectReader<Aspect16x9>() {
        @Override
        public Aspect16x9 read(ResponseReader reader) {
          return TeaserImageFragmentMapper.this.aspect16x9Mapper.map(reader);
        }
      });
      final Aspect16x7 aspect16x7 = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Aspect16x7>() {
        @Override
        public Aspect16x7 read(ResponseReader reader) {
          return TeaserImageFragmentMapper.this.aspect16x7Mapper.map(reader);
        }
      });
      final Aspect3x4 aspect3x4 = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Aspect3x4>() {
        @Override
        public Aspect3x4 read(ResponseReader reader) {
          return TeaserImageFragmentMapper.this.aspect3x4Mapper.map(reader);
        }
      });
      final Aspect1x1 aspect1x1 = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Aspect1x1>() {
        @Override
        public Aspect1x1 read(ResponseReader reader) {
          return TeaserImageFragmentMapper.this.aspect1x1Mapper.map(reader);
        }
      });
      // The instance is built only after all five reads succeed; an exception from any nested
      // mapper propagates and no object is returned.
      return new TeaserImageFragment(typename, aspect24x9, aspect16x9, aspect16x7, aspect3x4, aspect1x1);
    }
  }

  /**
   * One ratio variant, which pairs a type name with a fragments holder; both are required. The
   * four ratio classes after it repeat this shape under their own type names.
   */
  public static class Aspect24x9 {
    /**
     * Index 0 is __typename. Index 1 is a fragment entry restricted to the type "Image" and is
     * read through readConditional, which passes the matched type name and a reader to the
     * callback.
     */
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))    };

    final String typename;

    /**
     * Never null once constructed, which lets marshal, equals and hashCode use it without a guard.
     */
    private final Aspect24x9Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Unlike the outer ratio fields, both arguments are required here; a null for either fails
     * with the named message.
     */
    public Aspect24x9(String typename, Aspect24x9Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Aspect24x9Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename, then lets the fragments holder write into the same writer. The wrapped
     * fragment's fields therefore sit beside __typename instead of in a nested object.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      // Cached like the outer class. Its output embeds the holder's rendering, which begins with
      // "Fragments{".
      if ($toString == null) {
        $toString = "Aspect24x9{"
          + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Aspect24x9) {
        Aspect24x9 that = (Aspect24x9) o;
        // Both fields are non-null by construction, so they are compared directly.
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field form of the same scheme: (1000003 ^ typename hash) * 1000003, then XOR with the
      // fragments hash. Unlike the outer hash, there is no final multiply.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds one holder mapper up front and reuses it for every 24x9 object this mapper reads.
     */
    public static final class Aspect24x9Mapper implements ResponseFieldMapper<Aspect24x9> {
      final Aspect24x9Fragments.Aspect24x9FragmentsMapper aspect24x9FragmentsFieldMapper = new Aspect24x9Fragments.Aspect24x9FragmentsMapper();

      @Override
      public Aspect24x9 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readConditional drives the callback for the "Image" fragment entry. If it yields null,
        // the constructor below fails on the fragments check.
        final Aspect24x9Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Aspect24x9Fragments>() {
          @Override
          public Aspect24x9Fragments read(String conditionalType, ResponseReader reader) {
            return aspect24x9FragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Aspect24x9(typename, fragments);
      }
    }

    /**
     * Holder for the fragment carried by a 24x9 object. It wraps one required
     * TeaserZImageFragment.
     */
    public static class Aspect24x9Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Aspect24x9Fragments(TeaserZImageFragment teaserZImageFragment) {
        // Rejects null, so a holder always carries a fragment.
        this.teaserZImageFragment = Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
      }

      public TeaserZImageFragment teaserZImageFragment() {
        return this.teaserZImageFragment;
      }

      /**
       * Delegates entirely to the wrapped fragment's marshaller. The holder writes no field of its
       * own.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserZImageFragment $teaserZImageFragment = teaserZImageFragment;
            if ($teaserZImageFragment != null) {
              $teaserZImageFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          // The label is "Fragments{" in every ratio's holder, so this text alone does not say
          // which ratio it came from.
          $toString = "Fragments{"
            + "teaserZImageFragment=" + teaserZImageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Aspect24x9Fragments) {
          Aspect24x9Fragments that = (Aspect24x9Fragments) o;
          // Equality rests solely on the wrapped fragment's own equals.
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash: 1000003 XOR the wrapped fragment's hash, with no multiply. For
        // example, an inner hash of 1 yields 1000002.
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= teaserZImageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Implements no mapper interface; it is called only from the readConditional callback in
       * Aspect24x9Mapper.
       */
      public static final class Aspect24x9FragmentsMapper {
        final  TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new  TeaserZImageFragment.Mapper();

        public Aspect24x9FragmentsMapper() {
        }

        /**
         * Maps the wrapped fragment from the same reader that is scoped to the 24x9 object. That
         * fragment's fields are therefore read at the same level as __typename.
         */
        public Aspect24x9Fragments map(ResponseReader reader, String conditionalType) {
          TeaserZImageFragment teaserZImageFragment = this.teaserZImageFragmentFieldMapper.map(reader);
          // Fails with a named message as soon as the inner mapper returns null, before any holder
          // is built.
          Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new Aspect24x9Fragments(teaserZImageFragment);
        }
      }
    }
  }

  /**
   * The 16x9 ratio. It has the same two required fields, marshalling order and hash scheme as the
   * 24x9 class, under its own types.
   */
  public static class Aspect16x9 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))    };

    final String typename;

    private final Aspect16x9Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are required; a null typename or holder fails immediately with the named
     * message.
     */
    public Aspect16x9(String typename, Aspect16x9Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Aspect16x9Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields are written flat into the writer that already holds this object's
          // __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Aspect16x9{"
          + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Aspect16x9) {
        Aspect16x9 that = (Aspect16x9) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Same two-step mix as the 24x9 class. Two 16x9 objects with equal typename and equal
        // holders hash alike.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Aspect16x9Mapper implements ResponseFieldMapper<Aspect16x9> {
      final Aspect16x9Fragments.Aspect16x9FragmentsMapper aspect16x9FragmentsFieldMapper = new Aspect16x9Fragments.Aspect16x9FragmentsMapper();

      @Override
      public Aspect16x9 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Takes the type name matched by readConditional and forwards it with the reader to the
        // 16x9 holder mapper.
        final Aspect16x9Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Aspect16x9Fragments>() {
          @Override
          public Aspect16x9Fragments read(String conditionalType, ResponseReader reader) {
            return aspect16x9FragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Aspect16x9(typename, fragments);
      }
    }

    /**
     * Holds the single TeaserZImageFragment read for a 16x9 object.
     */
    public static class Aspect16x9Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Aspect16x9Fragments(TeaserZImageFragment teaserZImageFragment) {
        this.teaserZImageFragment = Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
      }

      public TeaserZImageFragment teaserZImageFragment() {
        return this.teaserZImageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserZImageFragment $teaserZImageFragment = teaserZImageFragment;
            if ($teaserZImageFragment != null) {
              $teaserZImageFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teaserZImageFragment=" + teaserZImageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Aspect16x9Fragments) {
          Aspect16x9Fragments that = (Aspect16x9Fragments) o;
          // Compares only the wrapped fragment, which is never null here.
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= teaserZImageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Aspect16x9FragmentsMapper {
        final  TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new  TeaserZImageFragment.Mapper();

        public Aspect16x9FragmentsMapper() {
        }

        public Aspect16x9Fragments map(ResponseReader reader, String conditionalType) {
          // Reads the wrapped fragment from the reader scoped to this 16x9 object.
          TeaserZImageFragment teaserZImageFragment = this.teaserZImageFragmentFieldMapper.map(reader);
          // Fails with a named message when the inner mapper returns null.
          Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new Aspect16x9Fragments(teaserZImageFragment);
        }
      }
    }
  }

  /**
   * The 16x7 ratio. Same structure as the other ratios: required type name and holder, flat
   * marshalling and cached hash.
   */
  public static class Aspect16x7 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))    };

    final String typename;

    private final Aspect16x7Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Aspect16x7(String typename, Aspect16x7Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Aspect16x7Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The holder writes after __typename, so the typename appears first in the output for
          // this object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Aspect16x7{"
          + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Aspect16x7) {
        Aspect16x7 that = (Aspect16x7) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The cache flag is checked first, so the first call computes (1000003 ^ typename hash) *
      // 1000003 ^ holder hash and later calls return the stored value.
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Aspect16x7Mapper implements ResponseFieldMapper<Aspect16x7> {
      final Aspect16x7Fragments.Aspect16x7FragmentsMapper aspect16x7FragmentsFieldMapper = new Aspect16x7Fragments.Aspect16x7FragmentsMapper();

      @Override
      public Aspect16x7 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // The callback receives the matched type name and a reader, and passes both to the 16x7
        // holder mapper.
        final Aspect16x7Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Aspect16x7Fragments>() {
          @Override
          public Aspect16x7Fragments read(String conditionalType, ResponseReader reader) {
            return aspect16x7FragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Aspect16x7(typename, fragments);
      }
    }

    /**
     * Holds the single TeaserZImageFragment read for a 16x7 object.
     */
    public static class Aspect16x7Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Aspect16x7Fragments(TeaserZImageFragment teaserZImageFragment) {
        this.teaserZImageFragment = Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
      }

      public TeaserZImageFragment teaserZImageFragment() {
        return this.teaserZImageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserZImageFragment $teaserZImageFragment = teaserZImageFragment;
            if ($teaserZImageFragment != null) {
              $teaserZImageFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teaserZImageFragment=" + teaserZImageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Aspect16x7Fragments) {
          Aspect16x7Fragments that = (Aspect16x7Fragments) o;
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Single-field hash: 1000003 XOR the wrapped fragment's hash, cached after the first call.
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= teaserZImageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Aspect16x7FragmentsMapper {
        final  TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new  TeaserZImageFragment.Mapper();

        public Aspect16x7FragmentsMapper() {
        }

        public Aspect16x7Fragments map(ResponseReader reader, String conditionalType) {
          // Reads the wrapped fragment from the reader scoped to this 16x7 object.
          TeaserZImageFragment teaserZImageFragment = this.teaserZImageFragmentFieldMapper.map(reader);
          // Fails before construction if the inner mapper yields null.
          Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new Aspect16x7Fragments(teaserZImageFragment);
        }
      }
    }
  }

  /**
   * The 3x4 ratio. Its field table, accessors and mapper mirror the other ratios.
   */
  public static class Aspect3x4 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))    };

    final String typename;

    private final Aspect3x4Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Aspect3x4(String typename, Aspect3x4Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Aspect3x4Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Fragment fields go into the same writer, directly after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Aspect3x4{"
          + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Aspect3x4) {
        Aspect3x4 that = (Aspect3x4) o;
        // Both fields are non-null by construction, so they are compared directly.
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Aspect3x4Mapper implements ResponseFieldMapper<Aspect3x4> {
      final Aspect3x4Fragments.Aspect3x4FragmentsMapper aspect3x4FragmentsFieldMapper = new Aspect3x4Fragments.Aspect3x4FragmentsMapper();

      @Override
      public Aspect3x4 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // If readConditional yields null for this object, the constructor below fails on the
        // fragments check.
        final Aspect3x4Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Aspect3x4Fragments>() {
          @Override
          public Aspect3x4Fragments read(String conditionalType, ResponseReader reader) {
            return aspect3x4FragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Aspect3x4(typename, fragments);
      }
    }

    /**
     * Holds the single TeaserZImageFragment read for a 3x4 object.
     */
    public static class Aspect3x4Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Aspect3x4Fragments(TeaserZImageFragment teaserZImageFragment) {
        this.teaserZImageFragment = Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
      }

      public TeaserZImageFragment teaserZImageFragment() {
        return this.teaserZImageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserZImageFragment $teaserZImageFragment = teaserZImageFragment;
            if ($teaserZImageFragment != null) {
              $teaserZImageFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teaserZImageFragment=" + teaserZImageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Aspect3x4Fragments) {
          Aspect3x4Fragments that = (Aspect3x4Fragments) o;
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Cached after the first call: 1000003 XOR the wrapped fragment's hash.
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= teaserZImageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Aspect3x4FragmentsMapper {
        final  TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new  TeaserZImageFragment.Mapper();

        public Aspect3x4FragmentsMapper() {
        }

        public Aspect3x4Fragments map(ResponseReader reader, String conditionalType) {
          // Reads the wrapped fragment from the reader scoped to this 3x4 object.
          TeaserZImageFragment teaserZImageFragment = this.teaserZImageFragmentFieldMapper.map(reader);
          // Fails with a named message as soon as the inner mapper returns null.
          Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new Aspect3x4Fragments(teaserZImageFragment);
        }
      }
    }
  }

  /**
   * The 1x1 ratio, the last of the five. It has the same required pair of type name and holder.
   */
  public static class Aspect1x1 {
    static final ResponseField[] FIELDS = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
        ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))    };

    final String typename;

    private final Aspect1x1Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Aspect1x1(String typename, Aspect1x1Fragments fragments) {
      this.typename = Utils.checkNotNull(typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public Aspect1x1Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Writes the wrapped fragment's fields flat beside __typename, as the other ratios do.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Aspect1x1{"
          + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Aspect1x1) {
        Aspect1x1 that = (Aspect1x1) o;
        return this.typename.equals(that.typename)
          && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        // Same two-step mix as the other ratio classes; int overflow wraps silently.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Aspect1x1Mapper implements ResponseFieldMapper<Aspect1x1> {
      final Aspect1x1Fragments.Aspect1x1FragmentsMapper aspect1x1FragmentsFieldMapper = new Aspect1x1Fragments.Aspect1x1FragmentsMapper();

      @Override
      public Aspect1x1 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // Forwards the matched type name and the reader to the 1x1 holder mapper.
        final Aspect1x1Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Aspect1x1Fragments>() {
          @Override
          public Aspect1x1Fragments read(String conditionalType, ResponseReader reader) {
            return aspect1x1FragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Aspect1x1(typename, fragments);
      }
    }

    /**
     * Holds the single TeaserZImageFragment read for a 1x1 object.
     */
    public static class Aspect1x1Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Aspect1x1Fragments(TeaserZImageFragment teaserZImageFragment) {
        this.teaserZImageFragment = Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
      }

      public TeaserZImageFragment teaserZImageFragment() {
        return this.teaserZImageFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserZImageFragment $teaserZImageFragment = teaserZImageFragment;
            if ($teaserZImageFragment != null) {
              $teaserZImageFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teaserZImageFragment=" + teaserZImageFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Aspect1x1Fragments) {
          Aspect1x1Fragments that = (Aspect1x1Fragments) o;
          // Equality depends on the wrapped fragment alone, since that is the holder's only field.
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1000003;
          h ^= teaserZImageFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Aspect1x1FragmentsMapper {
        final  TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new  TeaserZImageFragment.Mapper();

        public Aspect1x1FragmentsMapper() {
        }

        public Aspect1x1Fragments map(ResponseReader reader, String conditionalType) {
          // Reads the wrapped fragment from the reader scoped to this 1x1 object.
          TeaserZImageFragment teaserZImageFragment = this.teaserZImageFragmentFieldMapper.map(reader);
          // Fails with a named message when the inner mapper returns null, before any holder is
          // built.
          Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new Aspect1x1Fragments(teaserZImageFragment);
        }
      }
    }
  }
}
