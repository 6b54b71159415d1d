/*
 * Builds the GraphQL programPage request for the Apollo client API and turns its reply into a tree
 * of value objects: Data holds an optional ProgramPage, which holds a title, a list of Widget and
 * a Tracking; each Widget may hold Teaser items, and Teaser and Tracking each wrap one fragment
 * class from another package. A query is created with both variables, either directly or through
 * Builder, and the Apollo runtime uses QUERY_DOCUMENT, variables() and responseFieldMapper() to
 * send it and parse the reply. Each type's mapper reads fields in the order of its static FIELDS
 * array, and its marshaller writes them back in that same order. So the document text, the FIELDS
 * arrays, the constructors and the mappers must all change together.
 */
package app.morepage.query;

import app.teaser.detail.TeaserDetail;
import app.teaser.detail.TrackingFragment;
import app.types.IdScalarType;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements Apollo's Query contract for one request shape. An instance carries only its
 * Variables; the document text, id and name are shared constants, so two instances differ only in
 * client and startDate.
 */
public final class ProgramPageQuery implements Query {
  /**
   * Returned unchanged by operationId(). Nothing in this class derives it from QUERY_DOCUMENT, so editing
   * the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "b3f152bfb679d8246594cf7f807860acdb1bf5479801dcace1307d6f6e2a2e23";

  /**
   * Text of the request. The fields selected for programPage and widgets must stay in step with
   * ProgramPage.FIELDS and Widget.FIELDS, because the mappers read exactly those names. Every
   * fragment that is spread here is also defined in this string, including TeaserImageFragment and
   * TeaserZImageFragment, which are only reached through TeaserDetail. The selections inside the
   * two top-level fragments are parsed by the TeaserDetail and TrackingFragment classes, not by
   * code in this class.
   */
  public static final String QUERY_DOCUMENT = "query programPage($client: ID!, $startDate: String!) {\n"
      + "  programPage(client: $client, startDate:$startDate) {\n"
      + "    __typename\n"
      + "    title\n"
      + "    widgets {\n"
      + "      __typename\n"
      + "      id\n"
      + "      title\n"
      + "      channelKey\n"
      + "      teasers {\n"
      + "        __typename\n"
      + "        ...TeaserDetail\n"
      + "      }\n"
      + "    }\n"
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
      + "}\n"
      + "fragment TeaserDetail on Teaser {\n"
      + "  __typename\n"
      + "  links {\n"
      + "    __typename\n"
      + "    target {\n"
      + "      __typename\n"
      + "      id\n"
      + "      href\n"
      + "    }\n"
      + "  }\n"
      + "  id\n"
      + "  type\n"
      + "  shortTitle\n"
      + "  mediumTitle\n"
      + "  longTitle\n"
      + "  images {\n"
      + "    __typename\n"
      + "    ...TeaserImageFragment\n"
      + "  }\n"
      + "  decor\n"
      + "  duration\n"
      + "  progress\n"
      + "  subtitled\n"
      + "  broadcastedOn\n"
      + "  numberOfClips\n"
      + "  availableTo\n"
      + "  categories\n"
      + "  show {\n"
      + "    __typename\n"
      + "    title\n"
      + "  }\n"
      + "  publicationService {\n"
      + "    __typename\n"
      + "    name\n"
      + "    partner\n"
      + "    id\n"
      + "  }\n"
      + "}\n"
      + "fragment TeaserImageFragment on TeaserImages {\n"
      + "  __typename\n"
      + "  aspect24x9 {\n"
      + "    __typename\n"
      + "    ...TeaserZImageFragment\n"
      + "  }\n"
      + "  aspect16x9 {\n"
      + "    __typename\n"
      + "    ...TeaserZImageFragment\n"
      + "  }\n"
      + "  aspect16x7 {\n"
      + "    __typename\n"
      + "    ...TeaserZImageFragment\n"
      + "  }\n"
      + "  aspect3x4 {\n"
      + "    __typename\n"
      + "    ...TeaserZImageFragment\n"
      + "  }\n"
      + "  aspect1x1 {\n"
      + "    __typename\n"
      + "    ...TeaserZImageFragment\n"
      + "  }\n"
      + "}\n"
      + "fragment TeaserZImageFragment on Image {\n"
      + "  __typename\n"
      + "  src\n"
      + "  title\n"
      + "  producerName\n"
      + "}";

  /**
   * Must equal the operation name declared at the start of QUERY_DOCUMENT. name() returns a
   * constant, so one shared instance serves every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "programPage";
    }
  };

  /**
   * Set once in the constructor and handed out unchanged by variables(); it always holds a
   * non-null client and startDate.
   */
  private final Variables variables;

  /**
   * Both values are declared required in the document ($client: ID! and $startDate: String!), so
   * null is rejected here with the given message before any Variables object exists.
   */
  public ProgramPageQuery(String client, String startDate) {
    com.apollographql.apollo.api.internal.Utils.checkNotNull(client, "client == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(startDate, "startDate == null");
    variables = new Variables(client, startDate);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Casts the data the library hands back to Data, which throws ClassCastException for any other
   * Operation.Data type, then passes it to normalizeData. The same object is returned, not a new
   * one.
   */
  @Override
  public Data wrapData(Operation.Data data) {
    Data result = (Data) data;
    normalizeData(result);
    return result;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  /**
   * Returns its argument as is. The class is final, so this cannot be overridden, and wrapData
   * always ends up returning its cast input.
   */
  public Data normalizeData(Data data) {
    return data;
  }

  /**
   * Alternative to the constructor when the two values are set in different places; build() runs
   * the same null checks.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable and tied to no query until build(). The setters accept null and return this for
   * chaining, so a missing value only shows up in build(). For example, calling setClient alone
   * and then build() passes the client check and fails with startDate == null.
   */
  public static final class Builder {
    private String client;

    private String startDate;

    Builder() {
    }

    public Builder setClient(String client) {
      this.client=client;
      return this;
    }

    public Builder setStartDate(String startDate){
      this.startDate=startDate;
      return this;
    }

    /**
     * Each call creates a new query from the current field values, so one builder can produce
     * several queries.
     */
    public ProgramPageQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(client, "client == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(startDate, "startDate == null");
      return new ProgramPageQuery(client,startDate);
    }
  }

  /**
   * Holds the two variables in two forms: plain fields for the marshaller, which writes the
   * request's variables, and a name-keyed map for valueMap(), whose keys match the variableName
   * entries in Data.FIELDS.
   */
  public static final class Variables extends Operation.Variables {
    private final String client;

    private final String startDate;

    /**
     * LinkedHashMap keeps client before startDate in the view that valueMap() returns. Being transient,
     * the map is skipped if Variables is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Does no null checks of its own; the call in ProgramPageQuery's constructor comes after both
     * checks there.
     */
    Variables(String client, String startDate) {
      this.client = client;
      this.startDate = startDate;
      this.valueMap.put("client", client);
      this.valueMap.put("startDate", startDate);
    }

    /**
     * Read-only view backed by valueMap, not a copy; callers who try to change it get
     * UnsupportedOperationException.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // client is written through the ID custom scalar, matching its ID! type in the document,
      // while startDate goes out as an ordinary string. The names passed to the writer must match
      // the $client and $startDate declarations in QUERY_DOCUMENT.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws java.io.IOException {
          writer.writeCustom("client", IdScalarType.ID, client);
          writer.writeString("startDate",startDate);
        }
      };
    }
  }

  /**
   * Root of the parsed response. It has no null check because programPage is optional in FIELDS,
   * so a reply with a null programPage still yields a Data whose getProgramPage() returns null.
   */
  public static class Data implements Operation.Data {
    static final ResponseField[] FIELDS;

    static {
      // programPage takes its arguments from the operation variables
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder arguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
      // Each argument value is a map of kind Variable and a variableName, which marks the argument
      // as a reference to a query variable rather than a literal. The variableName must match a
      // key that Variables puts into its value map, so renaming only one side breaks the link.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder clientArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
      clientArgument.put("kind", "Variable");
      clientArgument.put("variableName", "client");
      arguments.put("client", clientArgument.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder startDateArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
      startDateArgument.put("kind", "Variable");
      startDateArgument.put("variableName", "startDate");
      arguments.put("startDate", startDateArgument.build());
      // This is the only entry. Index 0 is read by DataMapper and written by marshaller(). programPage may
      // come back null, and Data accepts that.
      FIELDS = new ResponseField[] {
        ResponseField.forObject("programPage", "programPage", arguments.build(), true, Collections.emptyList())
      };
    }

    final ProgramPage programPage;

    /**
     * Lazy caches for toString() and hashCode(). They are volatile and written without locking, so
     * concurrent first calls may each compute and store a result. They are never reset, so the
     * cached values reflect the object as it was on the first call.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash; without it, a hash that happens to be 0 would be
     * recomputed on every call.
     */
    private volatile boolean $hashCodeMemoized;

    public Data(ProgramPage programPage) {
      this.programPage = programPage;
    }

    public ProgramPage getProgramPage() {
      return this.programPage;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null programPage is written as null instead of calling its marshaller, which matches
          // the nullable flag on FIELDS[0].
          writer.writeObject(FIELDS[0], programPage != null ? programPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "programPage=" + programPage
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
        // Null-safe comparison: two Data objects that both have a null programPage are equal, and
        // one null with one non-null are not.
        return ((this.programPage == null) ? (that.programPage == null) : this.programPage.equals(that.programPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Same mixing scheme as the nested types: start at 1, then for each field multiply by
        // 1000003 and XOR in the field's hash. With programPage null this gives 1 * 1000003 =
        // 1000003, XOR 0, so the result is 1000003; overflow in later multiplications simply
        // wraps.
        h *= 1000003;
        h ^= (programPage == null) ? 0 : programPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per DataMapper and reused for every programPage this mapper reads.
       */
      final ProgramPage.ProgramPageMapper programPageMapper = new ProgramPage.ProgramPageMapper();

      @Override
      public Data map(ResponseReader reader) {
        final ProgramPage programPage = reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<ProgramPage>() {
          @Override
          public ProgramPage read(ResponseReader reader) {
            return programPageMapper.map(reader);
          }
        });
        return new Data(programPage);
      }
    }
  }

  /**
   * Page level of the response. All four fields are non-optional in FIELDS and checked in the
   * constructor, so a reply missing title, widgets or tracking fails during mapping rather than
   * producing a partial page.
   */
  public static class ProgramPage {
    /**
     * The mapper reads these entries by index and the marshaller writes them by index (0 type
     * name, 1 title, 2 widgets, 3 tracking), so inserting an entry shifts every index after it.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forList("widgets", "widgets", null, false, Collections.emptyList()),
      ResponseField.forObject("tracking", "tracking", null, false, Collections.emptyList())
    };

    final String typename;

    final String title;

    final List<Widget> widgets;

    final Tracking tracking;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Each null check runs just before its assignment, so the first null argument in order decides
     * the message. For example, a null title together with a null tracking reports title == null.
     */
    public ProgramPage(String typename, String title, List<Widget> widgets, Tracking tracking) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.title = title;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(widgets, "widgets == null");
      this.widgets = widgets;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(tracking, "tracking == null");
      this.tracking = tracking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeString(FIELDS[1], title);
          // Each widget is written as a nested object through its own marshaller; the raw List
          // given to the ListWriter is cast back to Widget items, which holds because the list
          // passed in is widgets.
          writer.writeList(FIELDS[2], widgets, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Widget item : (List<Widget>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          // No null test is needed because the constructor rejects a null tracking.
          writer.writeObject(FIELDS[3], tracking.marshaller());
        }
      };
    }

    public Tracking getTracking() {
      return this.tracking;
    }

    public List<Widget> getWidgets() {
      return this.widgets;
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "ProgramPage{"
          + "__typename=" + typename + ", "
          + "title=" + title + ", "
          + "widgets=" + widgets + ", "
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
      if (o instanceof ProgramPage) {
        ProgramPage that = (ProgramPage) o;
        // Plain equals on every field is enough because the constructor guarantees none is null;
        // widgets are compared element by element through List.equals and Widget.equals.
        return this.typename.equals(that.typename)
         && this.title.equals(that.title)
         && this.widgets.equals(that.widgets)
         && this.tracking.equals(that.tracking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Four rounds of multiply-then-XOR, one per field in FIELDS order; reordering these lines
        // changes the value but keeps it consistent with equals.
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= widgets.hashCode();
        h *= 1000003;
        h ^= tracking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class ProgramPageMapper implements ResponseFieldMapper<ProgramPage> {
      final Widget.WidgetMapper widgetMapper = new Widget.WidgetMapper();

      final Tracking.TrackingMapper trackingMapper = new Tracking.TrackingMapper();

      @Override
      public ProgramPage map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        final String title = reader.readString(FIELDS[1]);
        // The list reader is called once per element and wraps each one in readObject, so
        // WidgetMapper reads the fields of that single widget.
        final List<Widget> widgets = reader.readList(FIELDS[2], new ResponseReader.ListReader<Widget>() {
          @Override
          public Widget read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Widget>() {
              @Override
              public Widget read(ResponseReader reader) {
                return widgetMapper.map(reader);
              }
            });
          }
        });
        final Tracking tracking = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Tracking>() {
          @Override
          public Tracking read(ResponseReader reader) {
            return trackingMapper.map(reader);
          }
        });
        // All four values are handed to the checking constructor, so a null here surfaces as that
        // constructor's message.
        return new ProgramPage(__typename, title, widgets, tracking);
      }
    }
  }

  /**
   * One widget on the page. Type name, id and title are required and checked; channelKey and
   * teasers are optional in FIELDS and stored unchecked, so getChannelKey() and getTeasers() may
   * return null.
   */
  public static class Widget {
    /**
     * FIELDS[1] is created with forCustomType, which is why the mapper and marshaller can cast it
     * to ResponseField.CustomTypeField.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forString("channelKey", "channelKey", null, true, Collections.emptyList()),
      ResponseField.forList("teasers", "teasers", null, true, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String title;

    final String channelKey;

    final List<Teaser> teasers;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Widget(String typename, String id, String title, String channelKey,
       List<Teaser> teasers) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.id = id;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.title = title;
      this.channelKey = channelKey;
      this.teasers = teasers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], title);
          writer.writeString(FIELDS[3], channelKey);
          writer.writeList(FIELDS[4], teasers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Teaser item : (List<Teaser>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Widget{"
          + "__typename=" + typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "channelKey=" + channelKey + ", "
          + "teasers=" + teasers
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Widget) {
        Widget that = (Widget) o;
        // channelKey and teasers may be null, so they use the null-safe form, while the three
        // required fields call equals directly.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && ((this.channelKey == null) ? (that.channelKey == null) : this.channelKey.equals(that.channelKey))
         && ((this.teasers == null) ? (that.teasers == null) : this.teasers.equals(that.teasers));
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
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // A null optional field contributes 0, so a widget without a channelKey mixes the same as
        // one whose channelKey hashes to 0; equals still tells them apart.
        h ^= (channelKey == null) ? 0 : channelKey.hashCode();
        h *= 1000003;
        h ^= (teasers == null) ? 0 : teasers.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public String getId() {
      return this.id;
    }

    public List<Teaser> getTeasers() {
      return this.teasers;
    }

    public String getTitle() {
      return this.title;
    }

    public String getChannelKey() {
      return this.channelKey;
    }

    public static final class WidgetMapper implements ResponseFieldMapper<Widget> {
      final Teaser.TeaserMapper teaserMapper = new Teaser.TeaserMapper();

      @Override
      public Widget map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // readCustomType returns Object and it is cast to String here, so whatever the ID type
        // yields must be a String, or this line throws ClassCastException.
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        final String channelKey = reader.readString(FIELDS[3]);
        // teasers is optional in FIELDS, and whatever readList returns, null included, goes to the
        // constructor, which accepts it.
        final List<Teaser> teasers = reader.readList(FIELDS[4], new ResponseReader.ListReader<Teaser>() {
          @Override
          public Teaser read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Teaser>() {
              @Override
              public Teaser read(ResponseReader reader) {
                return teaserMapper.map(reader);
              }
            });
          }
        });
        return new Widget(__typename, id, title, channelKey, teasers);
      }
    }
  }

  /**
   * Wraps one teaser element. Its own field is only the type name; everything else lives in
   * TeaserFragments, which carries the TeaserDetail spread from the document.
   */
  public static class Teaser {
    /**
     * Both entries use the __typename response name: the first reads the string, and the second is
     * a fragment field with type condition Teaser, read through readConditional in TeaserMapper.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Teaser"))
    };

    final String typename;

    final Teaser.TeaserFragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Teaser(String typename, Teaser.TeaserFragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public TeaserFragments getFragments() {
      return this.fragments;
    }

    /**
     * The fragments write into the same writer rather than into a nested object, so the teaser's
     * fields stay at one level, as in the response.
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
      if ($toString == null) {
        $toString = "Teaser{"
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
      if (o instanceof Teaser) {
        Teaser that = (Teaser) o;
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

    public static final class TeaserMapper implements ResponseFieldMapper<Teaser> {
      final TeaserFragments.TeaserFragmentsMapper fragmentsMapper = new TeaserFragments.TeaserFragmentsMapper();

      @Override
      public Teaser map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // The callback gets the type name and the same reader, so the TeaserDetail mapper reads
        // its fields from this teaser's own level. If the conditional read produces null, the
        // Teaser constructor fails on fragments == null.
        final TeaserFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<TeaserFragments>() {
          @Override
          public TeaserFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Teaser(__typename, fragments);
      }
    }

    /**
     * Holder for the fragments spread on Teaser. Only TeaserDetail is spread, so it holds exactly
     * one required value.
     */
    public static class TeaserFragments {
      final TeaserDetail teaserDetail;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public TeaserFragments(TeaserDetail teaserDetail) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
        this.teaserDetail = teaserDetail;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserDetail $teaserDetail = teaserDetail;
            if ($teaserDetail != null) {
              $teaserDetail.marshaller().marshal(writer);
            }
          }
        };
      }

      public TeaserDetail getTeaserDetail() {
        return this.teaserDetail;
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "teaserDetail=" + teaserDetail
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof TeaserFragments) {
          TeaserFragments that = (TeaserFragments) o;
          return this.teaserDetail.equals(that.teaserDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= teaserDetail.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class TeaserFragmentsMapper {
        final TeaserDetail.TeaserDetailMapper teaserDetailMapper = new TeaserDetail.TeaserDetailMapper();

        public TeaserFragments map(ResponseReader reader, String conditionalType) {
          // Checking right after mapping gives a named failure if the TeaserDetail mapper returns
          // null, before the constructor checks the same value again.
          TeaserDetail teaserDetail = teaserDetailMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
          return new TeaserFragments(teaserDetail);
        }
      }
    }
  }

  /**
   * Same shape as Teaser, but wrapping TrackingFragment instead of TeaserDetail; it is required on
   * ProgramPage, so a mapped page always has one.
   */
  public static class Tracking {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList("Tracking"))
    };

    final String typename;

    final Tracking.TrackingFragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Tracking(String typename, Tracking.TrackingFragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public TrackingFragments getFragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Type name first, then the fragment's fields, written into the same writer so they stay
          // at the tracking object's own level.
          writer.writeString(FIELDS[0], typename);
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
      if (o instanceof Tracking) {
        Tracking that = (Tracking) o;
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

    public static final class TrackingMapper implements ResponseFieldMapper<Tracking> {
      final Tracking.TrackingFragments.TrackingFragmentsMapper fragmentsMapper = new Tracking.TrackingFragments.TrackingFragmentsMapper();
      @Override
      public Tracking map(ResponseReader reader) {
        final String __typename = reader.readString(FIELDS[0]);
        // As in TeaserMapper, a null result from the conditional read makes the Tracking
        // constructor fail on fragments == null.
        final Tracking.TrackingFragments fragments = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Tracking.TrackingFragments>() {
          @Override
          public Tracking.TrackingFragments read(String conditionalType, ResponseReader reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Tracking(__typename, fragments);
      }
    }

    /**
     * Holder for the single TrackingFragment spread on Tracking; the value is required and checked
     * in the constructor.
     */
    public static class TrackingFragments {
      final TrackingFragment trackingFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public TrackingFragments(TrackingFragment trackingFragment) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(trackingFragment, "trackingFragment == null");
        this.trackingFragment = trackingFragment;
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

      public TrackingFragment getTrackingFragment() {
        return this.trackingFragment;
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
        if (o instanceof TrackingFragments) {
          TrackingFragments that = (TrackingFragments) o;
          return this.trackingFragment.equals(that.trackingFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= trackingFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class TrackingFragmentsMapper {
        final TrackingFragment.TrackingFragmentMapper trackingFragmentMapper = new TrackingFragment.TrackingFragmentMapper();

        public TrackingFragments map(ResponseReader reader, String conditionalType) {
          // The null check here names the missing fragment before the TrackingFragments
          // constructor repeats it.
          TrackingFragment trackingFragment = trackingFragmentMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(trackingFragment, "trackingFragment == null");
          return new TrackingFragments(trackingFragment);
        }
      }
    }
  }
}
