/*
 * Defines the morePage GraphQL operation for the Apollo Android runtime. It holds the query text,
 * the three arguments, and a tree of immutable response types that mirror the selection set: Data,
 * then MorePage, then Widget2 with Pagination and Teaser, plus Tracking2. Callers build a
 * MorePageQuery through Builder or the constructor, and Variables exposes the arguments both as a
 * read-only map and as a marshaller that writes them into the request. To read a response, the
 * runtime calls responseFieldMapper(); each mapper reads its own FIELDS array in order and hands
 * nested objects to a child mapper, while each marshaller() walks the same arrays to write a value
 * back. Every response type caches its toString and hashCode after the first call, and Data also
 * offers channels(), which groups the page's teasers by partner.
 */
package app.morepage.query;

import app.teaser.detail.TeaserDetail;
import app.teaser.detail.TrackingFragment;
import app.types.IdScalarType;
import app.types.LayoutType;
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
 * Query operation bound to one fixed set of arguments. It pairs the constant query text, id and
 * name with a Variables object built once, and with a new DataMapper for each response it reads.
 */
public final class MorePageQuery implements com.apollographql.apollo.api.Query {
  /**
   * Returned as is by operationId(). It is a constant, so it is the same for every instance
   * whatever the arguments.
   */
  public static final String OPERATION_ID = "1ba548272d4d90e1c998d3c25ce00f9f449eafccf89ac4ab22dd27f3a98dc4d3";

  /**
   * Operation text sent to the server. morePage selects the page's id and title, one widget with
   * its teasers and pagination, and tracking. The TeaserDetail and TrackingFragment fragments fill
   * teasers and tracking, and TeaserImageFragment and TeaserZImageFragment are used inside
   * TeaserDetail. Every selection asks for __typename, which each mapper reads as FIELDS[0]. A
   * selection added or removed here needs the matching FIELDS array, constructor and mapper to
   * change with it.
   */
  public static final String QUERY_DOCUMENT = "query morePage($client: ID!, $compilationId: ID!, $pageNumber: Int) {\n"
      + "  morePage(client: $client, compilationId: $compilationId, pageNumber:$pageNumber) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    title\n"
      + "    widget {\n"
      + "      __typename\n"
      + "      id\n"
      + "      type\n"
      + "      title\n"
      + "      teasers {\n"
      + "        __typename\n"
      + "        ...TeaserDetail\n"
      + "      }\n"
      + "      pagination {\n"
      + "        __typename\n"
      + "        pageSize\n"
      + "        pageNumber\n"
      + "        totalElements\n"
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
   * One shared object that name() returns for every instance. Its name matches the operation name
   * declared in QUERY_DOCUMENT.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "morePage";
    }
  };

  /**
   * Set once in the constructor and returned by variables(). The query has no setters, so its
   * arguments never change after construction.
   */
  private final Variables variables;

  /**
   * pageNumber is a wrapper that is required even when no page is wanted. Its defined flag, tested in
   * Variables, decides whether a page number is sent at all.
   */
  public MorePageQuery(String client, String compilationId,
      com.apollographql.apollo.api.Input<Integer> pageNumber) {
    // These checks run before Variables is built, so a Variables object never holds a null client,
    // compilationId or Input wrapper. The value inside the wrapper is not checked here.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(client, "client == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(compilationId, "compilationId == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(pageNumber, "pageNumber == null");
    variables = new Variables(client, compilationId, pageNumber);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Casts to Data, so passing any other Operation.Data implementation throws ClassCastException.
   * The overload it calls returns the same object it was given.
   */
  @Override
  public Object wrapData(com.apollographql.apollo.api.Operation.Data data) {
    Data result = (Data) data;
    wrapData(result);
    return result;
  }

  /**
   * Returns its argument unchanged.
   */
  public Data wrapData(Data data) {
    return data;
  }

  @Override
  public Variables variables() {
    return variables;
  }

  /**
   * Each call creates a new DataMapper, and with it a full chain of child mappers: MorePageMapper,
   * WidgetMapper, TrackingMapper, TeaserMapper, PaginationMapper and the fragment mappers.
   */
  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.DataMapper();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable collector for the three arguments. The setters return this so calls can be chained,
   * and nothing is checked until build().
   */
  public static final class Builder {
    private String client;

    private String compilationId;

    /**
     * Starts from Input.absent() rather than null, so build() does not check it. pageNumber(...) replaces
     * it with Input.fromNullable(value).
     */
    private com.apollographql.apollo.api.Input<Integer> pageNumber = com.apollographql.apollo.api.Input.absent();

    /**
     * Package-private, so outside code can get a Builder only through MorePageQuery.builder().
     */
    Builder() {
    }

    public Builder client(String client) {
      this.client = client;
      return this;
    }

    public Builder compilationId(String compilationId) {
      this.compilationId = compilationId;
      return this;
    }

    /**
     * Each call replaces the previous wrapper, so the last call wins.
     */
    public Builder pageNumber(Integer pageNumber) {
      this.pageNumber = com.apollographql.apollo.api.Input.fromNullable(pageNumber);
      return this;
    }

    /**
     * Only client and compilationId can still be null at this point, because pageNumber starts as
     * absent(). The constructor repeats these two checks and also checks the wrapper.
     */
    public MorePageQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(client, "client == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(compilationId, "compilationId == null");
      return new MorePageQuery(client, compilationId, pageNumber);
    }
  }

  /**
   * Holds the query arguments in two forms that must stay in step: the final fields, which
   * marshaller() writes into the request, and valueMap, which valueMap() exposes as a read-only
   * map.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final String client;

    private final String compilationId;

    private final com.apollographql.apollo.api.Input<Integer> pageNumber;

    /**
     * Insertion order keeps client, compilationId and pageNumber in the order they were put, which
     * is the order valueMap() exposes them. transient leaves the map out of Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private and reached from the MorePageQuery constructor after its null checks. client
     * and compilationId are always put in the map, so it ends up with two or three entries. For
     * example, with pageNumber absent the map is {client, compilationId}; with
     * Input.fromNullable(2) it is {client, compilationId, pageNumber=2}.
     */
    Variables(String client, String compilationId,
        com.apollographql.apollo.api.Input<Integer> pageNumber) {
      this.client = client;
      this.compilationId = compilationId;
      this.pageNumber = pageNumber;
      this.valueMap.put("client", client);
      this.valueMap.put("compilationId", compilationId);
      // pageNumber enters the map only when its defined flag is set. The writer in marshaller() uses the same
      // test, so the map and the written variables list the same keys.
      if (pageNumber.defined) {
        this.valueMap.put("pageNumber", pageNumber.value);
      }
    }

    /**
     * Each call returns a new callback. The callback reads this object's final fields when marshal
     * runs, not valueMap.
     */
    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws java.io.IOException {
          // Both IDs use the writer overload that takes IdScalarType.ID. pageNumber goes through
          // the plain writeInt(...) overload.
          writer.writeCustom("client", IdScalarType.ID, Variables.this.client);
          writer.writeCustom("compilationId", IdScalarType.ID, Variables.this.compilationId);
          // When the wrapper is not defined, no pageNumber key is written at all. GraphQL treats
          // an omitted variable differently from one sent as null.
          if (Variables.this.pageNumber.defined) {
            writer.writeInt("pageNumber", Variables.this.pageNumber.value);
          }
        }
      };
    }

    /**
     * Wraps the map in a read-only view on every call. Callers cannot change the arguments through
     * it.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }
  }

  /**
   * Root of the response. It holds the single morePage field, which may be null, and implements
   * MorePageData through page() and channels().
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data, app.morepage.query.data.MorePageData {
    /**
     * Has exactly one entry. It is filled in the static block below because the morePage field
     * carries argument maps.
     */
    static final ResponseField[] FIELDS;

    // morePage arguments are bound to the operation variables of the same names
    static {
      // Each of the three arguments maps to its own two-entry map of kind and variableName, so the
      // capacities 3 and 2 match the entries put in.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder arguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(3);
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder clientArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2);
      clientArgument.put("kind", "Variable");
      clientArgument.put("variableName", "client");
      arguments.put("client", clientArgument.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder compilationIdArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2);
      compilationIdArgument.put("kind", "Variable");
      compilationIdArgument.put("variableName", "compilationId");
      arguments.put("compilationId", compilationIdArgument.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder pageNumberArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder(2);
      pageNumberArgument.put("kind", "Variable");
      pageNumberArgument.put("variableName", "pageNumber");
      arguments.put("pageNumber", pageNumberArgument.build());
      // morePage is flagged true, as optional, which matches the null handling in marshaller() and
      // the null checks in channels().
      FIELDS = new ResponseField[] {
        ResponseField.forObject("morePage", "morePage", arguments.build(), true, Collections.emptyList())
      };
    }

    /**
     * May be null. page() and getMorePage() both return it as is.
     */
    final MorePage morePage;

    /**
     * The three cache fields are transient and volatile. They are filled lazily by the first
     * toString or hashCode call and take no part in equals.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * No null check, unlike the nested types, because the morePage field is optional.
     */
    public Data(MorePage morePage) {
      this.morePage = morePage;
    }

    public MorePage getMorePage() {
      return this.morePage;
    }

    /**
     * Returns the same value as getMorePage(). This method is the one MorePageData requires.
     */
    @Override
    public MorePage page() {
      return this.morePage;
    }

    /** The channels overview: the page's teasers as one row per channel (their publication service's partner). */
    @Override
    public List<Widget2> channels() {
      // Returns null, not an empty list, when there is no page, no widget or no teaser list. A
      // teaser list that exists but is empty yields an empty list.
      if (this.morePage == null || this.morePage.widget == null || this.morePage.widget.teasers == null) {
        return null;
      }
      Widget2 widget = this.morePage.widget;
      // The LinkedHashMap keeps the rows in the order each partner first appears in the teaser
      // list, and each row keeps its teasers in list order. For teasers whose partners are A, B,
      // A, the result is two rows: A with the first and third teaser, then B with the second.
      java.util.Map<String, List<Teaser>> rows = new java.util.LinkedHashMap<>();
      for (Teaser teaser : widget.teasers) {
        // The Fragments and TeaserDetail constructors reject null, so only the publication service
        // and its partner need guards here. A teaser lacking either one appears in no row.
        TeaserDetail.PublicationService service = teaser.fragments().teaserDetail().getPublicationService();
        if (service != null && service.getPartner() != null) {
          rows.computeIfAbsent(service.getPartner(), key -> new java.util.ArrayList<>()).add(teaser);
        }
      }
      List<Widget2> channels = new java.util.ArrayList<>();
      for (java.util.Map.Entry<String, List<Teaser>> row : rows.entrySet()) {
        // Each row is a new Widget2 that copies typename, type and pagination from the page's
        // widget and uses the partner string as both its id and its title. The partner is known to
        // be non-null, so the Widget2 null checks pass. The same Pagination object is reused in
        // every row.
        channels.add(new Widget2(widget.typename, row.getKey(), widget.type, row.getKey(), row.getValue(), widget.pagination));
      }
      return channels;
    }

    /**
     * Writes morePage through the single FIELDS entry, or writes null when it is absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeObject(FIELDS[0], morePage != null ? morePage.marshaller() : null);
        }
      };
    }

    /**
     * Built on the first call and reused afterwards. Nested objects contribute their own cached
     * toString.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
            + "morePage=" + morePage
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        return (this.morePage == null ? that.morePage == null : this.morePage.equals(that.morePage));
      }
      return false;
    }

    /**
     * Uses the same pattern as the nested types: start at 1, multiply by 1000003, then XOR in each
     * field's hash. With morePage null, the result is 1 * 1000003 ^ 0 = 1000003. The cache is
     * marked by hashCodeComputed rather than by testing for zero, so a hash that happens to be 0
     * is still cached.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (morePage == null) ? 0 : morePage.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class DataMapper implements ResponseFieldMapper<Data> {
      final MorePage.MorePageMapper morePageFieldMapper = new MorePage.MorePageMapper();

      @Override
      public Data map(ResponseReader reader) {
        // reader.readObject hands the nested object's reader to the MorePageMapper. One mapper instance is
        // created per DataMapper and reused.
        return new Data(reader.readObject(FIELDS[0], new ResponseReader.ObjectReader<MorePage>() {
          @Override
          public MorePage read(ResponseReader reader) {
            return morePageFieldMapper.map(reader);
          }
        }));
      }
    }
  }

  /**
   * Immutable value for the page. MorePageMapper builds it from the response, and marshaller()
   * writes it back using the same FIELDS.
   */
  public static class MorePage {
    /**
     * marshaller() and MorePageMapper address these entries by index, so reordering them breaks
     * both. The only entry flagged true, widget, is also the only one the constructor stores
     * without Utils.checkNotNull.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forObject("widget", "widget", null, true, Collections.emptyList()),
      ResponseField.forObject("tracking", "tracking", null, false, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String title;

    final Widget2 widget;

    final Tracking2 tracking;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Utils.checkNotNull throws NullPointerException with the given message, so a response lacking
     * __typename, id, title or tracking fails while it is being mapped rather than later on.
     */
    public MorePage(String typename, String id, String title,
        Widget2 widget, Tracking2 tracking) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.widget = widget;
      this.tracking = com.apollographql.apollo.api.internal.Utils.checkNotNull(tracking, "tracking == null");
    }

    /**
     * May return null. Callers such as Data.channels() check for it before use.
     */
    public Widget2 widget() {
      return this.widget;
    }

    public Tracking2 tracking() {
      return this.tracking;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // id is declared through ResponseField.forCustomType with IdScalarType.ID, so it needs the ResponseField.CustomTypeField overload.
          // MorePageMapper casts the same way when reading.
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], title);
          // widget is optional, so a null widget is written as a null object instead of calling a
          // marshaller on it.
          writer.writeObject(FIELDS[3], widget != null ? widget.marshaller() : null);
          // tracking was checked in the constructor, so its marshaller is called without a guard.
          writer.writeObject(FIELDS[4], tracking.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "MorePage{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "title=" + title + ", "
            + "widget=" + widget + ", "
            + "tracking=" + tracking
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof MorePage) {
        MorePage that = (MorePage) o;
        // Fields passed through Utils.checkNotNull in the constructor are compared without a null guard. Only
        // widget gets one.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && (this.widget == null ? that.widget == null : this.widget.equals(that.widget))
         && this.tracking.equals(that.tracking);
      }
      return false;
    }

    /**
     * Five multiply-and-XOR rounds, in FIELDS order. A null widget contributes 0 to its round.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (widget == null) ? 0 : widget.hashCode();
        h *= 1000003;
        h ^= tracking.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Reads the five fields in FIELDS order and hands widget and tracking to child mappers that
     * are created once with this mapper. The MorePage constructor then enforces the required
     * fields.
     */
    public static final class MorePageMapper implements ResponseFieldMapper<MorePage> {
      final Widget2.WidgetMapper widgetFieldMapper = new Widget2.WidgetMapper();

      final Tracking2.TrackingMapper trackingFieldMapper = new Tracking2.TrackingMapper();

      @Override
      public MorePage map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String title = reader.readString(FIELDS[2]);
        // A widget that is null in the response is passed on as null, which the MorePage
        // constructor accepts.
        final Widget2 widget = reader.readObject(FIELDS[3], new ResponseReader.ObjectReader<Widget2>() {
          @Override
          public Widget2 read(ResponseReader reader) {
            return widgetFieldMapper.map(reader);
          }
        });
        final Tracking2 tracking = reader.readObject(FIELDS[4], new ResponseReader.ObjectReader<Tracking2>() {
          @Override
          public Tracking2 read(ResponseReader reader) {
            return trackingFieldMapper.map(reader);
          }
        });
        return new MorePage(typename, id, title, widget, tracking);
      }
    }
  }

  /**
   * Widget node holding a layout type, a title, an optional teaser list and a required pagination.
   * Data.channels() also builds Widget2 values directly, one for each partner.
   */
  public static class Widget2 {
    /**
     * teasers is the only entry flagged true. It is also the only value the constructor stores
     * without a null check.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
      ResponseField.forString("type", "type", null, false, Collections.emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      ResponseField.forList("teasers", "teasers", null, true, Collections.emptyList()),
      ResponseField.forObject("pagination", "pagination", null, false, Collections.emptyList())
    };

    final String typename;

    final String id;

    /**
     * Held as a LayoutType, while its wire form is a string. WidgetMapper converts the string with
     * LayoutType.safeValueOf, and marshaller() writes rawValue().
     */
    final LayoutType type;

    final String title;

    /**
     * The constructor keeps the list it is given without copying it, and the list may be null.
     */
    final List<Teaser> teasers;

    final Pagination pagination;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Widget2(String typename, String id, LayoutType type,
        String title, List<Teaser> teasers, Pagination pagination) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.id = com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.type = com.apollographql.apollo.api.internal.Utils.checkNotNull(type, "type == null");
      this.title = com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.teasers = teasers;
      this.pagination = com.apollographql.apollo.api.internal.Utils.checkNotNull(pagination, "pagination == null");
    }

    public String id() {
      return this.id;
    }

    public LayoutType type() {
      return this.type;
    }

    public String title() {
      return this.title;
    }

    public List<Teaser> teasers() {
      return this.teasers;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
          writer.writeString(FIELDS[2], type.rawValue());
          writer.writeString(FIELDS[3], title);
          // teasers may be null and is passed to writer.writeList as is. Each item is written through its
          // own marshaller.
          writer.writeList(FIELDS[4], teasers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Each element is cast to Teaser. Lists built by WidgetMapper or by channels() hold
              // only Teaser objects.
              for (Object item : items) {
                listItemWriter.writeObject(((Teaser) item).marshaller());
              }
            }
          });
          // pagination was checked in the constructor, so no null guard is needed here.
          writer.writeObject(FIELDS[5], pagination.marshaller());
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Widget{"
            + "__typename=" + typename + ", "
            + "id=" + id + ", "
            + "type=" + type + ", "
            + "title=" + title + ", "
            + "teasers=" + teasers + ", "
            + "pagination=" + pagination
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Widget2) {
        Widget2 that = (Widget2) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.type.equals(that.type)
         && this.title.equals(that.title)
         && (this.teasers == null ? that.teasers == null : this.teasers.equals(that.teasers))
         && this.pagination.equals(that.pagination);
      }
      return false;
    }

    /**
     * Six multiply-and-XOR rounds. A null teaser list contributes 0 to its round.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= (teasers == null) ? 0 : teasers.hashCode();
        h *= 1000003;
        h ^= pagination.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class WidgetMapper implements ResponseFieldMapper<Widget2> {
      final Teaser.TeaserMapper teaserFieldMapper = new Teaser.TeaserMapper();

      final Pagination.PaginationMapper paginationFieldMapper = new Pagination.PaginationMapper();

      @Override
      public Widget2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final String id = (String) reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]);
        final String type = reader.readString(FIELDS[2]);
        final String title = reader.readString(FIELDS[3]);
        // Each list item is read as an object and mapped by the one shared TeaserMapper. The list
        // keeps the response order, and channels() takes its row and teaser order from it.
        final List<Teaser> teasers = reader.readList(FIELDS[4], new ResponseReader.ListReader<Teaser>() {
          @Override
          public Teaser read(ResponseReader.ListItemReader reader) {
            return reader.readObject(new ResponseReader.ObjectReader<Teaser>() {
              @Override
              public Teaser read(ResponseReader reader) {
                return teaserFieldMapper.map(reader);
              }
            });
          }
        });
        final Pagination pagination = reader.readObject(FIELDS[5], new ResponseReader.ObjectReader<Pagination>() {
          @Override
          public Pagination read(ResponseReader reader) {
            return paginationFieldMapper.map(reader);
          }
        });
        // type arrives as a raw string. A non-null string is converted by LayoutType.safeValueOf;
        // a null string stays null, and the Widget2 constructor then rejects it with "type ==
        // null".
        return new Widget2(typename, id, type != null ? LayoutType.safeValueOf(type) : null, title, teasers, pagination);
      }
    }
  }

  /**
   * Paging counts for the widget. All three counts are nullable Integers, and only __typename is
   * required.
   */
  public static class Pagination {
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forInt("pageSize", "pageSize", null, true, Collections.emptyList()),
      ResponseField.forInt("pageNumber", "pageNumber", null, true, Collections.emptyList()),
      ResponseField.forInt("totalElements", "totalElements", null, true, Collections.emptyList())
    };

    final String typename;

    final Integer pageSize;

    final Integer pageNumber;

    final Integer totalElements;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Pagination(String typename, Integer pageSize,
        Integer pageNumber, Integer totalElements) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.pageSize = pageSize;
      this.pageNumber = pageNumber;
      this.totalElements = totalElements;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // Each Integer is passed to writeInt as is, so a missing count is handed on as null.
          writer.writeInt(FIELDS[1], pageSize);
          writer.writeInt(FIELDS[2], pageNumber);
          writer.writeInt(FIELDS[3], totalElements);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Pagination{"
            + "__typename=" + typename + ", "
            + "pageSize=" + pageSize + ", "
            + "pageNumber=" + pageNumber + ", "
            + "totalElements=" + totalElements
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Pagination) {
        Pagination that = (Pagination) o;
        // Every count is compared with a null guard because any of them may be missing. For
        // example, two paginations with pageSize 20, pageNumber null and totalElements 45 are
        // equal.
        return this.typename.equals(that.typename)
         && (this.pageSize == null ? that.pageSize == null : this.pageSize.equals(that.pageSize))
         && (this.pageNumber == null ? that.pageNumber == null : this.pageNumber.equals(that.pageNumber))
         && (this.totalElements == null ? that.totalElements == null : this.totalElements.equals(that.totalElements));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Follows the same rounds as the other types, and a null count contributes 0. For example,
      // with every count null the hash is four multiply-by-1000003 rounds over the typename hash,
      // with zeros XORed in.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= (pageSize == null) ? 0 : pageSize.hashCode();
        h *= 1000003;
        h ^= (pageNumber == null) ? 0 : pageNumber.hashCode();
        h *= 1000003;
        h ^= (totalElements == null) ? 0 : totalElements.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    public static final class PaginationMapper implements ResponseFieldMapper<Pagination> {
      @Override
      public Pagination map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // reader.readInt yields an Integer, which may be null for any of the three counts.
        final Integer pageSize = reader.readInt(FIELDS[1]);
        final Integer pageNumber = reader.readInt(FIELDS[2]);
        final Integer totalElements = reader.readInt(FIELDS[3]);
        return new Pagination(typename, pageSize, pageNumber, totalElements);
      }
    }
  }

  /**
   * One teaser in the widget list. Its content lives in Fragments.teaserDetail, and Teaser itself
   * adds only __typename.
   */
  public static class Teaser {
    /**
     * FIELDS[1] is a fragment entry, not a data field. Its list names the Teaser type condition
     * that TeaserMapper passes to readConditional.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"Teaser"}))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Teaser(String typename, Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * The fragment's fields are written into the same writer straight after __typename, so the
     * teaser is written flat rather than nested under a fragments key.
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
      if (cachedToString == null) {
        cachedToString = "Teaser{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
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
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds the fragment spreads on Teaser. TeaserDetail is the only one, and it is required.
     */
    public static class Fragments {
      final TeaserDetail teaserDetail;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserDetail teaserDetail) {
        this.teaserDetail = com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
      }

      public TeaserDetail teaserDetail() {
        return this.teaserDetail;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TeaserDetail $teaserDetail = teaserDetail;
            if ($teaserDetail != null) { $teaserDetail.marshaller().marshal(writer); }
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "teaserDetail=" + teaserDetail
              + "}";
        }
        return cachedToString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.teaserDetail.equals(that.teaserDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= teaserDetail.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Not a ResponseFieldMapper. It is called from TeaserMapper's conditional read with the
       * reader for the fragment.
       */
      public static final class TeaserFragmentsMapper {
        final TeaserDetail.TeaserDetailMapper teaserDetailMapper = new TeaserDetail.TeaserDetailMapper();

        /**
         * typename is accepted but unused. TeaserDetail is mapped for whatever conditional type
         * reader.readConditional passes in.
         */
        public Fragments a(ResponseReader reader, String typename) {
          TeaserDetail teaserDetail = teaserDetailMapper.map(reader);
          // If the mapper returns null, mapping stops here with the same message the Fragments
          // constructor uses.
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
          return new Fragments(teaserDetail);
        }
      }
    }

    /**
     * One TeaserFragmentsMapper, and through it one TeaserDetailMapper, is reused for every item
     * in the teaser list. The Teaser constructor rejects a null fragments result.
     */
    public static final class TeaserMapper implements ResponseFieldMapper<Teaser> {
      final Fragments.TeaserFragmentsMapper teaserFragmentsFieldMapper = new Fragments.TeaserFragmentsMapper();

      @Override
      public Teaser map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        // reader.readConditional supplies the conditional type and the reader for the fragment. The result goes
        // straight into Teaser.
        final Fragments fragmentsFragment = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return teaserFragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new Teaser(typename, fragmentsFragment);
      }
    }
  }

  /**
   * Counterpart of Teaser for the tracking object: __typename plus a TrackingFragment held inside
   * Fragments, read and written along the same path.
   */
  public static class Tracking2 {
    /**
     * Fragment entry whose type condition is Tracking.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
      ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      ResponseField.forFragment("__typename", "__typename", Arrays.asList(new String[] {"Tracking"}))
    };

    final String typename;

    final Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Tracking2(String typename, Fragments fragments) {
      this.typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.fragments = com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
    }

    public Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(FIELDS[0], typename);
          // The fragment's fields go directly into the same writer after __typename.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Tracking{"
            + "__typename=" + typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return cachedToString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares typename and fragments. Fragments equality in turn goes through
      // TrackingFragment.equals.
      if (o instanceof Tracking2) {
        Tracking2 that = (Tracking2) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Holds the required TrackingFragment, which the constructor checks and equals and hashCode
     * use without a guard.
     */
    public static class Fragments {
      final TrackingFragment trackingFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TrackingFragment trackingFragment) {
        this.trackingFragment = com.apollographql.apollo.api.internal.Utils.checkNotNull(trackingFragment, "trackingFragment == null");
      }

      public TrackingFragment trackingFragment() {
        return this.trackingFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            final TrackingFragment $trackingFragment = trackingFragment;
            if ($trackingFragment != null) { $trackingFragment.marshaller().marshal(writer); }
          }
        };
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
              + "trackingFragment=" + trackingFragment
              + "}";
        }
        return cachedToString;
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
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= trackingFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      /**
       * Called from TrackingMapper's readConditional callback. The typename argument is not read.
       */
      public static final class TrackingFragmentsMapper {
        final TrackingFragment.TrackingFragmentMapper trackingFragmentMapper = new TrackingFragment.TrackingFragmentMapper();

        public Fragments a(ResponseReader reader, String typename) {
          TrackingFragment trackingFragment = trackingFragmentMapper.map(reader);
          // If the mapper returns null, mapping stops here with the same message the Fragments
          // constructor uses.
          com.apollographql.apollo.api.internal.Utils.checkNotNull(trackingFragment, "trackingFragment == null");
          return new Fragments(trackingFragment);
        }
      }
    }

    /**
     * Created once with each MorePageMapper. It reads __typename and then the fragment, and the
     * Tracking2 constructor requires both.
     */
    public static final class TrackingMapper implements ResponseFieldMapper<Tracking2> {
      final Fragments.TrackingFragmentsMapper trackingFragmentsFieldMapper = new Fragments.TrackingFragmentsMapper();

      @Override
      public Tracking2 map(ResponseReader reader) {
        final String typename = reader.readString(FIELDS[0]);
        final Fragments fragmentsFragment = reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
          @Override
          public Fragments read(String conditionalType, ResponseReader reader) {
            return trackingFragmentsFieldMapper.a(reader, conditionalType);
          }
        });
        return new Tracking2(typename, fragmentsFragment);
      }
    }
  }
}
