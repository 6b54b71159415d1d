package app.morepage.query;

import app.teaser.detail.TeaserDetail;
import app.teaser.detail.TrackingFragment;
import app.types.IdScalarType;
import c.a.a.g.d_2;
import c.a.a.g.e_2;
import c.a.a.g.g_2;
import c.a.a.g.h_2;
import c.a.a.g.i_2;
import c.a.a.g.k_2;
import c.a.a.g.l_2;
import c.a.a.g.m;
import c.a.a.g.n;
import c.a.a.g.o;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProgramPageQuery implements i_2 {
  /**
   * Returned unchanged by a(). Nothing in this class derives it from QUERY_DOCUMENT, so editing
   * the document text leaves this value as it is.
   */
  public static final String OPERATION_ID = "b3f152bfb679d8246594cf7f807860acdb1bf5479801dcace1307d6f6e2a2e23";

  /**
   * Every selection set asks for __typename, and each model's FIELDS[0] reads it. The fragment
   * spreads resolve against the fragment definitions appended in this same string, so the string
   * must hold all four.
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
   * This is the same name as the operation declared at the start of QUERY_DOCUMENT.
   */
  public static final h_2 OPERATION_NAME = new h_2() {
    @Override
    public String name() {
      return "programPage";
    }
  };

  private final Variables variables;

  /**
   * Both variables are declared non-null in the document. The checks run before Variables is
   * built.
   */
  public ProgramPageQuery(String client, String startDate) {
    c.a.a.g.r.g_2.b(client, "client == null");
    c.a.a.g.r.g_2.b(startDate, "startDate == null");
    variables = new Variables(client, startDate);
  }

  @Override
  public String a() {
    return OPERATION_ID;
  }

  @Override
  public String c() {
    return QUERY_DOCUMENT;
  }

  @Override
  public h_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Data d(g_2.a data) {
    // The cast throws ClassCastException for data not built as Data, as DataMapper does.
    // normalizeData returns its argument, so the same instance comes back.
    Data result = (Data) data;
    normalizeData(result);
    return result;
  }

  @Override
  public Variables e() {
    return variables;
  }

  @Override
  public l_2<Data> b() {
    return new Data.DataMapper();
  }

  public Data normalizeData(Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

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
     * A field never set stays null and fails these checks with the same messages as the
     * constructor.
     */
    public ProgramPageQuery build() {
      c.a.a.g.r.g_2.b(client, "client == null");
      c.a.a.g.r.g_2.b(startDate, "startDate == null");
      return new ProgramPageQuery(client,startDate);
    }
  }

  public static final class Variables extends g_2.b {
    private final String client;

    private final String startDate;

    /**
     * LinkedHashMap keeps client before startDate in the view that b() returns. Being transient,
     * the map is skipped if Variables is serialized.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String client, String startDate) {
      this.client = client;
      this.startDate = startDate;
      this.valueMap.put("client", client);
      this.valueMap.put("startDate", startDate);
    }

    @Override
    public Map<String, Object> b() {
      // The view is read-only, so callers cannot add or remove variables, but it reflects the map
      // itself.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public d_2 a() {
      return new d_2() {
        @Override
        public void a(e_2 writer) {
          // client is written through IdScalarType.ID to match `$client: ID!`. startDate is
          // written as a plain string for `String!`.
          writer.b("client", IdScalarType.ID, client);
          writer.c("startDate",startDate);
        }
      };
    }
  }

  public static class Data implements g_2.a {
    static final k_2[] FIELDS;

    static {
      // programPage takes its arguments from the operation variables
      c.a.a.g.r.f_2 arguments = new c.a.a.g.r.f_2<>(2);
      c.a.a.g.r.f_2 clientArgument = new c.a.a.g.r.f_2<>(2);
      clientArgument.b("kind", "Variable");
      clientArgument.b("variableName", "client");
      // The variableName values must match $client and $startDate in QUERY_DOCUMENT and the keys
      // that Variables puts into valueMap. Renaming one side alone breaks the binding.
      arguments.b("client", clientArgument.a());
      c.a.a.g.r.f_2 startDateArgument = new c.a.a.g.r.f_2<>(2);
      startDateArgument.b("kind", "Variable");
      startDateArgument.b("variableName", "startDate");
      arguments.b("startDate", startDateArgument.a());
      // This is the only entry. Index 0 is read by DataMapper and written by a(). programPage may
      // come back null, and Data accepts that.
      FIELDS = new k_2[] {
        k_2.i("programPage", "programPage", arguments.a(), true, Collections.emptyList())
      };
    }

    final ProgramPage programPage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Data(ProgramPage programPage) {
      this.programPage = programPage;
    }

    public ProgramPage getProgramPage() {
      return this.programPage;
    }

    @Override
    public m a() {
      return new m() {
        @Override
        public void a(o writer) {
          // A null programPage is written as null instead of calling its marshaller.
          writer.f(FIELDS[0], programPage != null ? programPage.marshaller() : null);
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
        // This comparison is null-safe because programPage is the one Data field that may be null.
        return ((this.programPage == null) ? (that.programPage == null) : this.programPage.equals(that.programPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (programPage == null) ? 0 : programPage.hashCode();
        // $hashCode is written before the volatile $hashCodeMemoized flag, so a thread that sees
        // the flag as true also sees the finished hash. Swapping these two writes could let
        // another thread return 0. With programPage null: h = 1 * 1000003 = 1000003, then 1000003
        // ^ 0 = 1000003.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements l_2<Data> {
      final ProgramPage.ProgramPageMapper programPageMapper = new ProgramPage.ProgramPageMapper();

      @Override
      public Data a(n reader) {
        final ProgramPage programPage = reader.b(FIELDS[0], new n.d_2<ProgramPage>() {
          @Override
          public ProgramPage a(n reader) {
            return programPageMapper.a(reader);
          }
        });
        return new Data(programPage);
      }
    }
  }

  public static class ProgramPage {
    /**
     * These indexes are shared by marshaller() and ProgramPageMapper: 0 typename, 1 title, 2 the
     * widgets list, 3 the tracking object. A change in order must be made in both.
     */
    static final k_2[] FIELDS = new k_2[] {
      k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      k_2.j("title", "title", null, false, Collections.emptyList()),
      k_2.h("widgets", "widgets", null, false, Collections.emptyList()),
      k_2.i("tracking", "tracking", null, false, Collections.emptyList())
    };

    final String typename;

    final String title;

    /**
     * The list is kept as passed. The cached hash and toString stay valid only while that list is
     * not changed afterwards.
     */
    final List<Widget> widgets;

    final Tracking tracking;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public ProgramPage(String typename, String title, List<Widget> widgets, Tracking tracking) {
      c.a.a.g.r.g_2.b(typename, "__typename == null");
      this.typename = typename;
      c.a.a.g.r.g_2.b(title, "title == null");
      this.title = title;
      c.a.a.g.r.g_2.b(widgets, "widgets == null");
      this.widgets = widgets;
      c.a.a.g.r.g_2.b(tracking, "tracking == null");
      this.tracking = tracking;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.e(FIELDS[0], typename);
          writer.e(FIELDS[1], title);
          // Each widget writes itself through its own marshaller, in list order.
          writer.c(FIELDS[2], widgets, new o.b() {
            @Override
            public void a(List items, o.a listItemWriter) {
              for (Widget item : (List<Widget>) items) {
                listItemWriter.a(item.marshaller());
              }
            }
          });
          writer.f(FIELDS[3], tracking.marshaller());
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
        // Fields are compared without null checks, so construction must never leave one null, or
        // equals and hashCode throw NullPointerException.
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
        // Each field multiplies by 1000003 and then xors in its hash, and int overflow wraps
        // silently. Field order matters: swapping typename and title gives a different result for
        // the same values.
        int h = 1;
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

    public static final class ProgramPageMapper implements l_2<ProgramPage> {
      final Widget.WidgetMapper widgetMapper = new Widget.WidgetMapper();

      final Tracking.TrackingMapper trackingMapper = new Tracking.TrackingMapper();

      @Override
      public ProgramPage a(n reader) {
        final String __typename = reader.g(FIELDS[0]);
        final String title = reader.g(FIELDS[1]);
        // Each list element is read as a nested object by the one shared widgetMapper.
        final List<Widget> widgets = reader.d(FIELDS[2], new n.c_2<Widget>() {
          @Override
          public Widget a(n.b reader) {
            return reader.b(new n.d_2<Widget>() {
              @Override
              public Widget a(n reader) {
                return widgetMapper.a(reader);
              }
            });
          }
        });
        final Tracking tracking = reader.b(FIELDS[3], new n.d_2<Tracking>() {
          @Override
          public Tracking a(n reader) {
            return trackingMapper.a(reader);
          }
        });
        return new ProgramPage(__typename, title, widgets, tracking);
      }
    }
  }

  public static class Widget {
    /**
     * channelKey and teasers are the only Widget fields the constructor does not check. equals,
     * hashCode and toString treat them as possibly null.
     */
    static final k_2[] FIELDS = new k_2[] {
      k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      k_2.e("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
      k_2.j("title", "title", null, false, Collections.emptyList()),
      k_2.j("channelKey", "channelKey", null, true, Collections.emptyList()),
      k_2.h("teasers", "teasers", null, true, Collections.emptyList())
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
      c.a.a.g.r.g_2.b(typename, "__typename == null");
      this.typename = typename;
      c.a.a.g.r.g_2.b(id, "id == null");
      this.id = id;
      c.a.a.g.r.g_2.b(title, "title == null");
      this.title = title;
      // These two have no check, so either may be null.
      this.channelKey = channelKey;
      this.teasers = teasers;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.e(FIELDS[0], typename);
          // Same cast as in WidgetMapper: index 1 must stay the ID entry, or writing fails with
          // ClassCastException.
          writer.b((k_2.c_2) FIELDS[1], id);
          writer.e(FIELDS[2], title);
          writer.e(FIELDS[3], channelKey);
          writer.c(FIELDS[4], teasers, new o.b() {
            @Override
            public void a(List items, o.a listItemWriter) {
              for (Teaser item : (List<Teaser>) items) {
                listItemWriter.a(item.marshaller());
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

    public static final class WidgetMapper implements l_2<Widget> {
      final Teaser.TeaserMapper teaserMapper = new Teaser.TeaserMapper();

      @Override
      public Widget a(n reader) {
        final String __typename = reader.g(FIELDS[0]);
        // The cast depends on FIELDS[1] being the entry built with IdScalarType.ID. Reordering
        // Widget.FIELDS makes it throw ClassCastException when a response is read.
        final String id = (String) reader.a((k_2.c_2) FIELDS[1]);
        final String title = reader.g(FIELDS[2]);
        final String channelKey = reader.g(FIELDS[3]);
        final List<Teaser> teasers = reader.d(FIELDS[4], new n.c_2<Teaser>() {
          @Override
          public Teaser a(n.b reader) {
            return reader.b(new n.d_2<Teaser>() {
              @Override
              public Teaser a(n reader) {
                return teaserMapper.a(reader);
              }
            });
          }
        });
        return new Widget(__typename, id, title, channelKey, teasers);
      }
    }
  }

  public static class Teaser {
    /**
     * FIELDS[1] reuses the __typename name and carries the type list ["Teaser"], the type
     * condition of fragment TeaserDetail in the document. TeaserMapper reads the fragment through
     * it.
     */
    static final k_2[] FIELDS = new k_2[] {
      k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      k_2.f("__typename", "__typename", Arrays.asList("Teaser"))
    };

    final String typename;

    final Teaser.TeaserFragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Teaser(String typename, Teaser.TeaserFragments fragments) {
      c.a.a.g.r.g_2.b(typename, "__typename == null");
      this.typename = typename;
      c.a.a.g.r.g_2.b(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public TeaserFragments getFragments() {
      return this.fragments;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.e(FIELDS[0], typename);
          // The fragment's fields go into the same writer as typename, not into a nested object,
          // matching the spread inside the teaser selection.
          fragments.marshaller().a(writer);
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

    public static final class TeaserMapper implements l_2<Teaser> {
      final TeaserFragments.TeaserFragmentsMapper fragmentsMapper = new TeaserFragments.TeaserFragmentsMapper();

      @Override
      public Teaser a(n reader) {
        final String __typename = reader.g(FIELDS[0]);
        // The fragment is read from the same reader as the teaser itself. The callback also
        // receives the conditional type name.
        final TeaserFragments fragments = reader.e(FIELDS[1], new n.a<TeaserFragments>() {
          @Override
          public TeaserFragments a(String conditionalType, n reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Teaser(__typename, fragments);
      }
    }

    public static class TeaserFragments {
      final TeaserDetail teaserDetail;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public TeaserFragments(TeaserDetail teaserDetail) {
        c.a.a.g.r.g_2.b(teaserDetail, "teaserDetail == null");
        this.teaserDetail = teaserDetail;
      }

      public m marshaller() {
        return new m() {
          @Override
          public void a(o writer) {
            // The field is read once into a local before use.
            final TeaserDetail $teaserDetail = teaserDetail;
            if ($teaserDetail != null) {
              $teaserDetail.marshaller().a(writer);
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

        public TeaserFragments map(n reader, String conditionalType) {
          TeaserDetail teaserDetail = teaserDetailMapper.a(reader);
          c.a.a.g.r.g_2.b(teaserDetail, "teaserDetail == null");
          return new TeaserFragments(teaserDetail);
        }
      }
    }
  }

  public static class Tracking {
    /**
     * FIELDS[1] carries the type list ["Tracking"], matching fragment TrackingFragment on
     * Tracking. TrackingMapper reads the fragment through it.
     */
    static final k_2[] FIELDS = new k_2[] {
      k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      k_2.f("__typename", "__typename", Arrays.asList("Tracking"))
    };

    final String typename;

    final Tracking.TrackingFragments fragments;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Tracking(String typename, Tracking.TrackingFragments fragments) {
      c.a.a.g.r.g_2.b(typename, "__typename == null");
      this.typename = typename;
      c.a.a.g.r.g_2.b(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public TrackingFragments getFragments() {
      return this.fragments;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.e(FIELDS[0], typename);
          // The fragment's fields are written flat into the tracking object's writer, next to
          // typename.
          fragments.marshaller().a(writer);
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

    public static final class TrackingMapper implements l_2<Tracking> {
      final Tracking.TrackingFragments.TrackingFragmentsMapper fragmentsMapper = new Tracking.TrackingFragments.TrackingFragmentsMapper();
      @Override
      public Tracking a(n reader) {
        final String __typename = reader.g(FIELDS[0]);
        // As with Teaser, the fragment is read from the tracking object's own reader.
        final Tracking.TrackingFragments fragments = reader.e(FIELDS[1], new n.a<Tracking.TrackingFragments>() {
          @Override
          public Tracking.TrackingFragments a(String conditionalType, n reader) {
            return fragmentsMapper.map(reader, conditionalType);
          }
        });
        return new Tracking(__typename, fragments);
      }
    }

    public static class TrackingFragments {
      final TrackingFragment trackingFragment;

      private volatile String $toString;

      private volatile int $hashCode;

      private volatile boolean $hashCodeMemoized;

      public TrackingFragments(TrackingFragment trackingFragment) {
        c.a.a.g.r.g_2.b(trackingFragment, "trackingFragment == null");
        this.trackingFragment = trackingFragment;
      }

      public m marshaller() {
        return new m() {
          @Override
          public void a(o writer) {
            final TrackingFragment $trackingFragment = trackingFragment;
            if ($trackingFragment != null) {
              $trackingFragment.marshaller().a(writer);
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

        public TrackingFragments map(n reader, String conditionalType) {
          // The mapped fragment is checked here before construction, so a missing fragment fails
          // at mapping time.
          TrackingFragment trackingFragment = trackingFragmentMapper.a(reader);
          c.a.a.g.r.g_2.b(trackingFragment, "trackingFragment == null");
          return new TrackingFragments(trackingFragment);
        }
      }
    }
  }
}
