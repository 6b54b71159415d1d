/*
 * Defines the GraphQL query "searchPage" for the Apollo client and turns its JSON response into
 * nested immutable value objects. Callers supply a client ID, a search text and optional offset
 * and limit, either through the constructor or through Builder. Variables exposes those inputs in
 * two ways: as a map from valueMap() and as writes through its InputFieldMarshaller. On the
 * response side, responseFieldMapper() starts a chain of mappers: DataMapper, then
 * SearchPageMapper, then TrackingMapper, then FragmentsMapper, then TrackingFragment's mapper,
 * each reading its own level. Each level's marshaller writes the same shape back out. Every value
 * class computes toString and hashCode lazily once and caches them in transient volatile fields.
 */
package app.morepage.query;

import app.teaser.detail.TrackingFragment;
import app.types.IdScalarType;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
* A class that represents a GraphQL query.
*/
public final class SearchPageQuery implements Query<SearchPageQuery.Data, SearchPageQuery.Data, SearchPageQuery.Variables> {

  /**
   * Matches the operation name in the query text returned by queryDocument().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "searchPage";
    }
  };

  /**
   * Assigned once in the constructor, and variables() returns this same instance on every call.
   */
  private final Variables variables;

  /**
   * All four arguments are checked for null, and a null fails with the given message. An offset or
   * limit that was not supplied must be passed as Input.absent(), never as null.
   */
  public SearchPageQuery(String client, String text, com.apollographql.apollo.api.Input<Integer> offset,
       com.apollographql.apollo.api.Input<Integer> limit) {
    Utils.checkNotNull(client, "client == null");
    Utils.checkNotNull(text, "text == null");
    Utils.checkNotNull(offset, "offset == null");
    Utils.checkNotNull(limit, "limit == null");
    variables = new Variables(client, text, offset, limit);
  }

  /**
   * Returns a fixed literal on every call. Nothing here computes it from queryDocument(), so
   * editing the query text leaves this value unchanged.
   */
  @Override
  public String operationId() {
    return "06ee6022d005dc12c21024e7f9b66f63d5e90750acd31b3b85690e35c93392db";
  }

  /**
   * $client and $text are declared non-null, while $offset and $limit are nullable Ints. The
   * fragment definition is appended after the operation because the selection uses
   * ...TrackingFragment, and the definition has to travel in the same document.
   */
  @Override
  public String queryDocument() {
    return "query searchPage($client: ID!, $text: String!, $offset: Int, $limit: Int) {\n"
      + "  searchPage(client: $client, text: $text, offset: $offset, limit: $limit) {\n"
      + "    __typename\n"
      + "    tracking {\n"
      + "      __typename\n"
      + "      ...TrackingFragment\n"
      + "    }\n"
      + "  }\n"
      + "}\n"
      + "fragment TrackingFragment on Tracking {\n"
      + "  __typename\n"
      + "  szmType\n"
      + "  environmentId\n"
      + "  aggregationLevelId\n"
      + "  chapter2\n"
      + "  chapter3\n"
      + "  pageTitle\n"
      + "  atiCustomVars {\n"
      + "    __typename\n"
      + "    clipTitle\n"
      + "    mediaType\n"
      + "    lra\n"
      + "    channel\n"
      + "    show\n"
      + "    contentTypes\n"
      + "    mediaDistributionType\n"
      + "    contentId\n"
      + "    metadataId\n"
      + "    clipLength\n"
      + "  }\n"
      + "}";
  }

  /**
   * Returns its argument unchanged, because the type parameters make both the raw data type and
   * the wrapped type Data.
   */
  @Override
  public Data wrapData(Data data) {
    return data;
  }

  /**
   * Each call creates a new DataMapper. That mapper creates its nested mappers as fields, so each
   * call builds a fresh chain.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Builder's constructor is package-private, so code outside this package creates builders only
   * through this method.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each setter stores its value and returns this, so calls can be chained. Setting the same field
   * twice keeps the last value. build() can be called repeatedly, and each call creates a new
   * query from the current fields.
   */
  public static final class Builder {
    private String client;
    private String text;
    /**
     * offset and limit start from Input.absent(), so build() works when they are never set. Only client
     * and text have no default.
     */
    private com.apollographql.apollo.api.Input<Integer> offset = com.apollographql.apollo.api.Input.absent();
    private com.apollographql.apollo.api.Input<Integer> limit = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder client(String client) {
      this.client = client;
      return this;
    }

    public Builder text(String text) {
      this.text = text;
      return this;
    }

    /**
     * Wraps the value with Input.fromNullable, which marks it as defined. Once this is called, the
     * offset appears in valueMap() and in the written variables. Never calling it leaves the
     * offset absent.
     */
    public Builder offset(Integer offset) {
      this.offset = com.apollographql.apollo.api.Input.fromNullable(offset);
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = com.apollographql.apollo.api.Input.fromNullable(limit);
      return this;
    }

    /**
     * client and text are the only fields without a default, so they are checked here. offset and
     * limit can never be null at this point: they start as absent and every setter assigns an
     * Input.
     */
    public SearchPageQuery build() {
      Utils.checkNotNull(client, "client == null");
      Utils.checkNotNull(text, "text == null");
      return new SearchPageQuery(client, text, offset, limit);
    }
  }

  /**
   * Immutable once constructed. Its constructor is package-private, so instances come from the
   * SearchPageQuery constructor.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String client;

    private final String text;

    private final com.apollographql.apollo.api.Input<Integer> offset;

    private final com.apollographql.apollo.api.Input<Integer> limit;

    /**
     * Filled entirely in the constructor and never changed afterwards. Being transient, it is
     * skipped by Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String client, String text, com.apollographql.apollo.api.Input<Integer> offset, com.apollographql.apollo.api.Input<Integer> limit) {
      this.client = client;
      this.text = text;
      this.offset = offset;
      this.limit = limit;
      this.valueMap.put("client", client);
      this.valueMap.put("text", text);
      // offset and limit enter the map only when their defined flag is set. An unset value leaves the
      // key out rather than mapping it to null. The LinkedHashMap keeps the order client, text,
      // offset, limit.
      if (offset.defined) {
        this.valueMap.put("offset", offset.value);
      }
      if (limit.defined) {
        this.valueMap.put("limit", limit.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view on each call, so callers cannot add, remove or replace variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws java.io.IOException {
          // client is written with writeCustom and IdScalarType.ID because the query declares
          // $client as ID!, not String. text is written as a plain string.
          writer.writeCustom("client", IdScalarType.ID, client);
          writer.writeString("text", text);
          // These conditions must stay in step with the valueMap constructor, so the written
          // variables and valueMap() always list the same keys.
          if (offset.defined) {
            writer.writeInt("offset", offset.value);
          }
          if (limit.defined) {
            writer.writeInt("limit", limit.value);
          }
        }
      };
    }
  }

  /**
   * Root of the response. Unlike the nested classes, it accepts a null searchPage: the constructor
   * does not check it, and FIELDS[0] is declared nullable by the true argument.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Each argument names a query variable rather than a literal. Renaming a variable means
     * changing it here, in queryDocument() and in Variables together.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forObject("searchPage", "searchPage", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(4)
        .put("client", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "client")
        .build())
        .put("text", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "text")
        .build())
        .put("offset", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "offset")
        .build())
        .put("limit", new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "limit")
        .build())
      .build(), true, Collections.emptyList())
    };

    final SearchPage searchPage;

    /**
     * The three volatile caches let a value computed by one thread be seen by the others. The
     * class is immutable, so any thread that computes a value gets the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(SearchPage searchPage) {
      this.searchPage = searchPage;
    }

    public SearchPage getSearchPage() {
      return searchPage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when searchPage is null, which matches the nullable field
          // declaration.
          writer.writeObject(FIELDS[0], searchPage != null ? searchPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built only on the first call and reused afterwards. This is correct because searchPage
      // cannot change after construction.
      if ($toString == null) {
        $toString = "Data{"
          + "searchPage=" + searchPage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return ((this.searchPage == null) ? (that.searchPage == null) : this.searchPage.equals(that.searchPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes the child hash into a constant. Example: with searchPage null, h is 1 × 1000003 XOR
      // 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (searchPage == null) ? 0 : searchPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final SearchPage.SearchPageMapper searchPageFieldMapper = new SearchPage.SearchPageMapper();

      @Override
      public Data map(ResponseReader reader) {
        // FIELDS[0] carries the variable-bound arguments. The nested object is read by the mapper
        // held in searchPageFieldMapper, which is created once per DataMapper and reused.
        final SearchPage searchPage = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<SearchPage>() {
          @Override
          public SearchPage read(ResponseReader reader) {
            return searchPageFieldMapper.map(reader);
          }
        });
        return new Data(searchPage);
      }
    }
  }

  /**
   * Both fields are required, so a response missing __typename or tracking fails when this object
   * is constructed during mapping.
   */
  public static class SearchPage {
    /**
     * Index 0 is __typename and index 1 is tracking, and false marks each as non-null.
     * SearchPageMapper reads in this order and the marshaller writes in this order.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forObject("tracking", "tracking", null, false, Collections.emptyList())
    };

    final String typename;

    final Tracking2 tracking;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchPage(String typename, Tracking2 tracking) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(tracking, "tracking == null");
      this.tracking = tracking;
    }

    public Tracking2 getTracking() {
      return tracking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // tracking.marshaller() is called without a null check because the constructor
          // guarantees tracking is not null.
          writer.writeObject(FIELDS[1], tracking.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "SearchPage{"
          + "__typename=" + typename + ", "
          + "tracking=" + tracking
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof SearchPage) {
        SearchPage that = (SearchPage) o;
        return this.typename.equals(that.typename)
         && this.tracking.equals(that.tracking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example of the result: ((1 × 1000003) XOR typename.hashCode()) × 1000003 XOR
      // tracking.hashCode(). Overflow of the int arithmetic simply wraps around, which is harmless
      // for a hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= tracking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SearchPageMapper implements ResponseFieldMapper<SearchPage> {
      final Tracking2.TrackingMapper trackingFieldMapper = new Tracking2.TrackingMapper();

      @Override
      public SearchPage map(ResponseReader reader) {
        // Reads __typename before tracking, in the same order as FIELDS, and then passes both to
        // the constructor, which rejects nulls.
        final String typename = reader.readString(FIELDS[0]);
        final Tracking2 tracking = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Tracking2>() {
          @Override
          public Tracking2 read(ResponseReader reader) {
            return trackingFieldMapper.map(reader);
          }
        });
        return new SearchPage(typename, tracking);
      }
    }
  }

  /**
   * Holds the tracking object's __typename plus its fragment data. FIELDS[1] is a fragment entry
   * limited to the type condition "Tracking", and TrackingMapper reads it with readConditional.
   */
  public static class Tracking2 {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Tracking"))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tracking2(String typename, Fragments fragments) {
      Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment writes into the same writer, so its fields sit next to __typename inside
          // the tracking object instead of one level deeper.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tracking{"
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
      if (o instanceof Tracking2) {
        Tracking2 that = (Tracking2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class TrackingMapper implements ResponseFieldMapper<Tracking2> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Tracking2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // readConditional passes a type name and the same reader to the callback. The fragment's
        // fields are therefore read from the tracking object itself, alongside __typename.
        final Fragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return fragmentsFieldMapper.mapFragment(reader, conditionalType);
          }
        });
        return new Tracking2(typename, fragments);
      }
    }

    /**
     * Wraps the TrackingFragment data read from the tracking object. Both the constructor and
     * equals assume trackingFragment is not null.
     */
    public static class Fragments {
      final TrackingFragment trackingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TrackingFragment trackingFragment) {
        Utils.checkNotNull(trackingFragment, "trackingFragment == null");
        this.trackingFragment = trackingFragment;
      }

      public TrackingFragment getTrackingFragment() {
        return this.trackingFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TrackingFragment $trackingFragment = trackingFragment;
            if ($trackingFragment != null) {
              $trackingFragment.marshaller().marshal(writer);
            }
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "trackingFragment=" + trackingFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.trackingFragment.equals(that.trackingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // Uses the same scheme as the outer classes, with one mixing step for trackingFragment.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= trackingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class FragmentsMapper {
        final TrackingFragment.TrackingFragmentMapper trackingFragmentFieldMapper = new TrackingFragment.TrackingFragmentMapper();

        /**
         * Maps the TrackingFragment fields from the current reader. It then rejects a null result
         * before building Fragments, so a failed fragment read surfaces here with a named message.
         */
        public Fragments mapFragment(ResponseReader reader, String conditionalType) {
          final TrackingFragment trackingFragment = trackingFragmentFieldMapper.map(reader);
          Utils.checkNotNull(trackingFragment, "trackingFragment == null");
          return new Fragments(trackingFragment);
        }
      }
    }
  }
}
