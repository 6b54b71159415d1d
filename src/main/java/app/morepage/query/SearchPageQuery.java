package app.morepage.query;

import app.teaser.detail.TrackingFragment;
import app.types.IdScalarType;
import c.a.a.g.h_2;
import c.a.a.g.i_2;
import c.a.a.g.k_2;
import c.a.a.g.l_2;
import c.a.a.g.m;
import c.a.a.g.n;
import c.a.a.g.o;
import c.a.a.g.r.g_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
* A class that represents a GraphQL query.
*/
public final class SearchPageQuery implements i_2<SearchPageQuery.Data, SearchPageQuery.Data, SearchPageQuery.Variables> {

  /**
   * Matches the operation name in the query text returned by c().
   */
  public static final h_2 OPERATION_NAME = new h_2() {
    @Override
    public String name() {
      return "searchPage";
    }
  };

  private final Variables variables;

  public SearchPageQuery(String client, String text, c.a.a.g.c_2<Integer> offset,
       c.a.a.g.c_2<Integer> limit) {
    g_2.b(client, "client == null");
    g_2.b(text, "text == null");
    g_2.b(offset, "offset == null");
    g_2.b(limit, "limit == null");
    variables = new Variables(client, text, offset, limit);
  }

  @Override
  public String a() {
    return "06ee6022d005dc12c21024e7f9b66f63d5e90750acd31b3b85690e35c93392db";
  }

  @Override
  public String c() {
    // Variable names and types here must match the keys in Variables and the FIELDS argument
    // names. $offset and $limit are nullable Int, so leaving them out is valid. The fragment
    // definition is appended because the selection spreads ...TrackingFragment.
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

  @Override
  public Data d(Data data) {
    return data;
  }

  @Override
  public l_2<Data> b() {
    return new Data.DataMapper();
  }

  @Override
  public h_2 name() {
    return OPERATION_NAME;
  }

  @Override
  public Variables e() {
    return variables;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String client;
    private String text;
    /**
     * offset and limit start from c_2.a(), so build() works when they are never set. Only client
     * and text have no default.
     */
    private c.a.a.g.c_2<Integer> offset = c.a.a.g.c_2.a();
    private c.a.a.g.c_2<Integer> limit = c.a.a.g.c_2.a();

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

    public Builder offset(Integer offset) {
      this.offset = c.a.a.g.c_2.b(offset);
      return this;
    }

    public Builder limit(Integer limit) {
      this.limit = c.a.a.g.c_2.b(limit);
      return this;
    }

    public SearchPageQuery build() {
      // client and text are checked here as well as in the constructor, since they are the only
      // Builder fields without a default.
      g_2.b(client, "client == null");
      g_2.b(text, "text == null");
      return new SearchPageQuery(client, text, offset, limit);
    }
  }

  public static final class Variables extends c.a.a.g.g_2.b {
    private final String client;

    private final String text;

    private final c.a.a.g.c_2<Integer> offset;

    private final c.a.a.g.c_2<Integer> limit;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(String client, String text, c.a.a.g.c_2<Integer> offset, c.a.a.g.c_2<Integer> limit) {
      this.client = client;
      this.text = text;
      this.offset = offset;
      this.limit = limit;
      this.valueMap.put("client", client);
      this.valueMap.put("text", text);
      // offset and limit enter the map only when their b flag is set. An unset value leaves the
      // key out rather than mapping it to null. The LinkedHashMap keeps the order client, text,
      // offset, limit.
      if (offset.b) {
        this.valueMap.put("offset", offset.a);
      }
      if (limit.b) {
        this.valueMap.put("limit", limit.a);
      }
    }

    @Override
    public Map<String, Object> b() {
      // Callers get a read-only view, so the map built in the constructor cannot change after
      // construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public c.a.a.g.d_2 a() {
      return new c.a.a.g.d_2() {
        @Override
        public void a(c.a.a.g.e_2 writer) {
          // client is written with IdScalarType.ID to match the ID! type declared for $client in
          // the query text. text goes out as a plain string.
          writer.b("client", IdScalarType.ID, client);
          writer.c("text", text);
          // These conditions must stay in step with the valueMap constructor, so the written
          // variables and b() always list the same keys.
          if (offset.b) {
            writer.a("offset", offset.a);
          }
          if (limit.b) {
            writer.a("limit", limit.a);
          }
        }
      };
    }
  }

  public static class Data implements c.a.a.g.g_2.a {
    /**
     * Each argument names a query variable rather than a literal. Renaming a variable means
     * changing it here, in c() and in Variables together.
     */
    static final k_2[] FIELDS = new k_2[] {
      k_2.i("searchPage", "searchPage", new c.a.a.g.r.f_2<String, Object>(4)
        .b("client", new c.a.a.g.r.f_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "client")
        .a())
        .b("text", new c.a.a.g.r.f_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "text")
        .a())
        .b("offset", new c.a.a.g.r.f_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "offset")
        .a())
        .b("limit", new c.a.a.g.r.f_2<String, Object>(2)
          .b("kind", "Variable")
          .b("variableName", "limit")
        .a())
      .a(), true, Collections.emptyList())
    };

    final SearchPage searchPage;

    /**
     * The hash is cached behind a separate flag, so a computed value of 0 is still cached. The
     * flag is written after $hashCode, so a thread that sees true also sees the value. Caching
     * holds because the fields are final.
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
    public m a() {
      return new m() {
        @Override
        public void a(o writer) {
          // searchPage can be null here, so a null marshaller is passed instead of calling
          // marshaller() on it.
          writer.f(FIELDS[0], searchPage != null ? searchPage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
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
        // Only Data compares null-safely, because searchPage is the one field its constructor does
        // not check.
        return ((this.searchPage == null) ? (that.searchPage == null) : this.searchPage.equals(that.searchPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // With a null searchPage the hash is 1 * 1000003 ^ 0 = 1000003.
        h *= 1000003;
        h ^= (searchPage == null) ? 0 : searchPage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class DataMapper implements l_2<Data> {
      final SearchPage.SearchPageMapper searchPageFieldMapper = new SearchPage.SearchPageMapper();

      @Override
      public Data a(n reader) {
        final SearchPage searchPage = reader.b(FIELDS[0], new n.d_2<SearchPage>() {
          @Override
          public SearchPage a(n reader) {
            return searchPageFieldMapper.a(reader);
          }
        });
        return new Data(searchPage);
      }
    }
  }

  public static class SearchPage {
    static final k_2[] FIELDS = new k_2[] {
      k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      k_2.i("tracking", "tracking", null, false, Collections.emptyList())
    };

    final String typename;

    final Tracking2 tracking;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public SearchPage(String typename, Tracking2 tracking) {
      g_2.b(typename, "__typename == null");
      this.typename = typename;
      g_2.b(tracking, "tracking == null");
      this.tracking = tracking;
    }

    public Tracking2 getTracking() {
      return tracking;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.e(FIELDS[0], typename);
          writer.f(FIELDS[1], tracking.marshaller());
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Computes ((1000003 ^ typename.hashCode()) * 1000003) ^ tracking.hashCode(). Int overflow
        // wraps silently.
        h ^= typename.hashCode();
        h *= 1000003;
        h ^= tracking.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class SearchPageMapper implements l_2<SearchPage> {
      final Tracking2.TrackingMapper trackingFieldMapper = new Tracking2.TrackingMapper();

      @Override
      public SearchPage a(n reader) {
        // Fields are read in FIELDS order, the same order the marshaller writes them.
        final String typename = reader.g(FIELDS[0]);
        final Tracking2 tracking = reader.b(FIELDS[1], new n.d_2<Tracking2>() {
          @Override
          public Tracking2 a(n reader) {
            return trackingFieldMapper.a(reader);
          }
        });
        return new SearchPage(typename, tracking);
      }
    }
  }

  public static class Tracking2 {
    static final k_2[] FIELDS = new k_2[] {
      k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
      k_2.f("__typename", "__typename", Arrays.asList("Tracking"))
    };

    final String typename;

    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tracking2(String typename, Fragments fragments) {
      g_2.b(typename, "__typename == null");
      this.typename = typename;
      g_2.b(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Fragments getFragments() {
      return this.fragments;
    }

    public m marshaller() {
      return new m() {
        @Override
        public void a(o writer) {
          writer.e(FIELDS[0], typename);
          // Fragment fields are written into the same writer, so they sit beside __typename on the
          // Tracking object rather than under a nested key.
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

    public static final class TrackingMapper implements l_2<Tracking2> {
      final Fragments.FragmentsMapper fragmentsFieldMapper = new Fragments.FragmentsMapper();

      @Override
      public Tracking2 a(n reader) {
        final String typename = reader.g(FIELDS[0]);
        final Fragments fragments = reader.e(FIELDS[1], new n.a<Fragments>() {
          @Override
          public Fragments a(String conditionalType, n reader) {
            // conditionalType is passed along, but mapFragment does not read it and always builds
            // a TrackingFragment from the same reader.
            return fragmentsFieldMapper.mapFragment(reader, conditionalType);
          }
        });
        return new Tracking2(typename, fragments);
      }
    }

    public static class Fragments {
      final TrackingFragment trackingFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TrackingFragment trackingFragment) {
        g_2.b(trackingFragment, "trackingFragment == null");
        this.trackingFragment = trackingFragment;
      }

      public TrackingFragment getTrackingFragment() {
        return this.trackingFragment;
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

        public Fragments mapFragment(n reader, String conditionalType) {
          // This reader is the one positioned on the Tracking object, so the fragment's fields
          // come from that object.
          final TrackingFragment trackingFragment = trackingFragmentFieldMapper.a(reader);
          g_2.b(trackingFragment, "trackingFragment == null");
          return new Fragments(trackingFragment);
        }
      }
    }
  }
}
