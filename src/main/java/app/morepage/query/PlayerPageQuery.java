/*
 * Defines the GraphQL operation playerPage for the Apollo client library: it fetches one clip's
 * player page for a client id and a clip id, with an optional device type, and models the response
 * as immutable nested classes. Callers build it through builder() or the constructor, which fix
 * the variables in PlayerPageVariables; queryDocument(), operationId() and the variables'
 * marshaller make up the request. Parsing starts at the mapper from responseFieldMapper(), which
 * descends from Data through PlayerPage into one mapper per selection set, each reading its own
 * class's FIELDS array by index. Each response class has a marshaller that writes those FIELDS
 * back in the same order.
 */
package app.morepage.query;

import app.teaser.detail.NielsenFragment;
import app.teaser.detail.TeaserDetail;
import app.teaser.detail.TeaserZImageFragment;
import app.teaser.detail.TrackingFragment;
import app.types.IdScalarType;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The query object holds one instance field, variables, set once in the constructor and never
 * reassigned. The query text, operation id and name are constants, so two instances built with the
 * same arguments differ only in the variable values they send.
 */
public final class PlayerPageQuery implements com.apollographql.apollo.api.Query {
  /**
   * The returned name must match the operation name in queryDocument(), `query playerPage`.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "playerPage";
    }
  };

  /**
   * Returned unchanged by variables(). The values that reach the request come from its valueMap()
   * and marshaller(), and both are derived from the three constructor arguments.
   */
  private final PlayerPageQuery.PlayerPageVariables variables;

  /**
   * All three arguments must be non-null, including the deviceType wrapper. Whether a device type
   * is actually sent is decided later by the wrapper's defined flag, not by passing null here.
   */
  public PlayerPageQuery(String client, String clipId, com.apollographql.apollo.api.Input<String> deviceType) {
    // Utils.checkNotNull throws NullPointerException carrying the given message, so a null client
    // or clipId fails here at construction instead of later while the request is being written.
    // Both are declared ID! in queryDocument(), so GraphQL would reject the operation without them
    // in any case.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(client, "client == null");
    com.apollographql.apollo.api.internal.Utils.checkNotNull(clipId, "clipId == null");
    // Pass Input.absent() to leave the variable out of the request. A wrapper made by
    // Input.fromNullable(null) also passes this check but counts as defined, so it sends
    // deviceType as an explicit null.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(deviceType, "deviceType == null");
    variables = new PlayerPageVariables(client, clipId, deviceType);
  }

  @Override
  public String operationId() {
    // This is a fixed 64-character literal. Nothing in this class derives it from the text that
    // queryDocument() returns, so editing the query text leaves it unchanged, and changing it leaves the text
    // unchanged.
    return "27f43f2a3dcc3ce493b21d7b612f613b60c1962610146ada0ac072c303dd253e";
  }

  /**
   * Returns the operation text sent to the server. Every field named here must have a matching
   * ResponseField in the FIELDS array of the class that models that selection set, because the
   * mappers look values up only by those names. The five fragment definitions after the operation
   * must stay in the same string: GraphQL validation rejects a document with a fragment spread
   * whose fragment is not defined in it, and TeaserImageFragment is reached only through the
   * spread inside TeaserDetail.
   */
  @Override
  public String queryDocument() {
    // Each selection set requests __typename. Every nested response class except Data reads it as
    // a non-optional FIELDS[0] and rejects null in its constructor, so dropping __typename from
    // any selection here makes parsing of that object fail with NullPointerException. The variable
    // header declares $client and $clipId as ID! and $deviceType as a nullable String, which is
    // what PlayerPageVariables writes.
    return "query playerPage($client: ID!, $clipId: ID!, $deviceType: String) {\n"
            + "  playerPage(client: $client, clipId: $clipId, deviceType: $deviceType) {\n"
            + "    __typename\n"
            + "    id\n"
            + "    title\n"
            + "    geoblocked\n"
            + "    maturityContentRating\n"
            + "    blockedByFsk\n"
            + "    broadcastedOn\n"
            + "    availableTo\n"
            + "    synopsis\n"
            + "    publicationService {\n"
            + "      __typename\n"
            + "      partner\n"
            + "    }\n"
            + "    mediaCollection {\n"
            + "      __typename\n"
            + "      _subtitleWebVTTUrl\n"
            + "      _subtitleUrl\n"
            + "      _isLive\n"
            + "      _mediaArray {\n"
            + "        __typename\n"
            + "        _plugin\n"
            + "        _mediaStreamArray {\n"
            + "          __typename\n"
            + "          _quality\n"
            + "          _stream\n"
            + "        }\n"
            + "      }\n"
            + "      _alternativeMediaArray {\n"
            + "        __typename\n"
            + "        _type\n"
            + "        _mediaArray {\n"
            + "          __typename\n"
            + "          _mediaStreamArray {\n"
            + "            __typename\n"
            + "            _quality\n"
            + "            _stream\n"
            + "          }\n"
            + "        }\n"
            + "      }\n"
            + "      _duration\n"
            + "    }\n"
            + "    playerConfig {\n"
            + "      __typename\n"
            + "      _pixelConfig {\n"
            + "        __typename\n"
            + "        agfMetaDataSDK {\n"
            + "          __typename\n"
            + "          ...NielsenFragment\n"
            + "        }\n"
            + "      }\n"
            + "    }\n"
            + "    relates {\n"
            + "      __typename\n"
            + "      ...TeaserDetail\n"
            + "    }\n"
            + "    replays {\n"
            + "      __typename\n"
            + "      ...TeaserDetail\n"
            + "    }\n"
            + "    nextBroadcasts {\n"
            + "      __typename\n"
            + "      ...TeaserDetail\n"
            + "    }\n"
            + "    recommendations {\n"
            + "      __typename\n"
            + "      ...TeaserDetail\n"
            + "    }\n"
            + "    image {\n"
            + "      __typename\n"
            + "      ...TeaserZImageFragment\n"
            + "    }\n"
            + "    show {\n"
            + "      __typename\n"
            + "      id\n"
            + "      title\n"
            + "      image {\n"
            + "        __typename\n"
            + "        ...TeaserZImageFragment\n"
            + "      }\n"
            + "    }\n"
            + "    tracking {\n"
            + "      __typename\n"
            + "      ...TrackingFragment\n"
            + "    }\n"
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
            + "fragment NielsenFragment on AgfMetaDataSDK {\n"
            + "  __typename\n"
            + "  assetid\n"
            + "  type\n"
            + "  program\n"
            + "  title\n"
            + "  length\n"
            + "  livestream\n"
            + "  uurl\n"
            + "  nol_c0\n"
            + "  nol_c2\n"
            + "  nol_c5\n"
            + "  nol_c7\n"
            + "  nol_c8\n"
            + "  nol_c9\n"
            + "  nol_c10\n"
            + "  nol_c12\n"
            + "  nol_c15\n"
            + "  nol_c16\n"
            + "  nol_c18\n"
            + "  nol_c19\n"
            + "}";
  }

  /**
   * Returns the shared OPERATION_NAME constant rather than a new object, so every PlayerPageQuery
   * reports the same name, playerPage.
   */
  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Casts the parsed data to this query's Data, so data produced for another operation throws
   * ClassCastException here. It then passes the object through normalize(), and because normalize
   * returns its argument, the value handed back is the same instance that came in.
   */
  @Override
  public Object wrapData(com.apollographql.apollo.api.Operation.Data data) {
    PlayerPageQuery.Data pageData = (PlayerPageQuery.Data) data;
    normalize(pageData);
    return pageData;
  }

  /**
   * Creates a fresh DataMapper on each call. Constructing it builds the whole mapper tree at once,
   * because every mapper creates its child mappers in field initializers: DataMapper creates
   * PlayerPageMapper, which creates ten sub-mappers, which in turn create the mappers for media,
   * pixel config and fragments.
   */
  @Override
  public com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Data> responseFieldMapper() {
    return new PlayerPageQuery.Data.DataMapper();
  }

  /**
   * Returns the object built in the constructor. Callers can read it but cannot change its map,
   * since valueMap() hands out a read-only view.
   */
  @Override
  public PlayerPageQuery.PlayerPageVariables variables() {
    return variables;
  }

  /**
   * The only public way to reach Builder, whose constructor is package-private. A builder starts
   * with client and clipId unset and deviceType absent.
   */
  public static PlayerPageQuery.Builder builder() {
    return new PlayerPageQuery.Builder();
  }

  /**
   * Identity step: returns data exactly as given, so wrapData's result is the object the mapper
   * produced. Anything added here would apply to every result passed through wrapData.
   */
  public PlayerPageQuery.Data normalize(PlayerPageQuery.Data data) {
    return data;
  }

  /**
   * Models the tracking object of playerPage, whose selection is __typename plus a
   * TrackingFragment spread. The spread's values live in Fragments rather than as flat fields, so
   * callers reach them through getFragments().getTrackingFragment(). PlayerPage rejects a null
   * Tracking. Image, Image1, NextBroadcast, Replay, Recommendation, Relate and AgfMetaDataSDK1
   * repeat this same shape with a different fragment.
   */
  @SuppressWarnings("unused")
  public static class Tracking {
    /**
     * Both entries use the response name __typename. Index 0 reads it as a non-optional string;
     * index 1 is the fragment marker whose type-condition list names only Tracking, the type
     * TrackingFragment is declared on in queryDocument(). The marshaller and mapper address these
     * entries by index, so their order must not change.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Tracking"))
    };

    final String typename;

    private final Tracking.Fragments fragments;

    /**
     * Lazily filled caches for toString and hashCode. They are transient, so Java serialization
     * skips them, and volatile, so a value written by one thread becomes visible to the others.
     * The separate hashCodeComputed flag lets a real hash of 0 be cached as well, which a test of
     * cachedHashCode against 0 could not do.
     */
    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename or fragments with NullPointerException. Once built, equals,
     * hashCode, toString and the marshaller dereference both fields without further checks.
     */
    public Tracking(String typename, Tracking.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Tracking.Fragments getFragments() {
      return this.fragments;
    }

    /**
     * Compares typename and fragments by value, so two Tracking objects parsed from identical
     * responses are equal although they are distinct instances. No null guards are needed here
     * because the constructor refuses nulls.
     */
    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.Tracking) {
        PlayerPageQuery.Tracking that = (PlayerPageQuery.Tracking) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Mixes the fields by multiply-then-XOR with 1000003, letting int overflow wrap silently.
     * Example: h starts at 1 and becomes 1000003 after the first multiply; if typename hashed to
     * 5, h becomes 1000003 ^ 5 = 1000006, then the next multiply and XOR fold in fragments. The
     * result is computed once and reused, which holds only while the hashes of both fields stay
     * fixed.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        // cachedHashCode is written before the volatile flag is set, so a thread that sees
        // hashCodeComputed as true also sees the stored hash. Two threads may both compute it on
        // first use, and they store the same number.
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    /**
     * Built on first call and then reused. Nested objects contribute their own toString, so a deep
     * tree is walked only the first time.
     */
    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Tracking{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes __typename through FIELDS[0], then lets the wrapped fragment write its own fields.
     * FIELDS[1] is never written directly; it exists for reading.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Tracking.this.typename);
          // The fragment writes into this same writer, not into a nested object, so the
          // TrackingFragment fields sit flat next to __typename, as a spread merges into the
          // selection that contains it.
          PlayerPageQuery.Tracking.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename first and then the fragment, both from the same JSON object. The
     * Fragments.Mapper is created once per TrackingMapper and reused on every call.
     */
    public static final class TrackingMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Tracking> {
      final PlayerPageQuery.Tracking.Fragments.Mapper fragmentsFieldMapper = new Tracking.Fragments.Mapper();

      @Override
      public PlayerPageQuery.Tracking map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // readConditional hands the callback the conditional type name and a reader for the same
        // object; the callback only forwards both to Fragments.Mapper, which ignores the name.
        PlayerPageQuery.Tracking.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.Tracking.Fragments>() {
          @Override
          public PlayerPageQuery.Tracking.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        // If the conditional read yields null, the constructor throws NullPointerException, so a
        // Tracking is never built without its fragment.
        return new Tracking(typename, fragments);
      }
    }

    /**
     * Wraps the TrackingFragment parsed from the same JSON object as its parent Tracking. It has
     * no FIELDS array of its own and relies entirely on the fragment's mapper and marshaller.
     */
    public static class Fragments {
      final TrackingFragment trackingFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      /**
       * The fragment must be non-null; Mapper checks this too, before reaching here.
       */
      public Fragments(TrackingFragment trackingFragment) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(trackingFragment, "trackingFragment == null");
        this.trackingFragment = trackingFragment;
      }

      public TrackingFragment getTrackingFragment() {
        return this.trackingFragment;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.Tracking.Fragments) {
          PlayerPageQuery.Tracking.Fragments that = (PlayerPageQuery.Tracking.Fragments) o;
          return this.trackingFragment.equals(that.trackingFragment);
        }
        return false;
      }

      /**
       * With a single field the hash is 1000003 ^ trackingFragment.hashCode(). Example: if that
       * hash were 5 the result would be 1000006. It is cached like the parent's, so it depends on
       * TrackingFragment's hash staying the same after construction.
       */
      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.trackingFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "trackingFragment=" + this.trackingFragment
            + "}";
        }
        return cachedToString;
      }

      /**
       * Delegates writing entirely to TrackingFragment's marshaller, which writes the fragment's
       * fields into the writer it receives.
       */
      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TrackingFragment fragment = PlayerPageQuery.Tracking.Fragments.this.trackingFragment;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Does not implement ResponseFieldMapper because its map takes the extra conditionalType
       * argument supplied by readConditional. It maps a TrackingFragment whatever that argument
       * holds.
       */
      public static final class Mapper {
        final TrackingFragment.TrackingFragmentMapper trackingFragmentFieldMapper = new TrackingFragment.TrackingFragmentMapper();

        public PlayerPageQuery.Tracking.Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          TrackingFragment trackingFragment = trackingFragmentFieldMapper.map(reader);
          // Turns a null result from the fragment mapper into a NullPointerException named after
          // the fragment, before Fragments would reject it with the same message.
          com.apollographql.apollo.api.internal.Utils.checkNotNull(trackingFragment, "trackingFragment == null");
          return new PlayerPageQuery.Tracking.Fragments(trackingFragment);
        }
      }
    }
  }

  /**
   * Models the image directly under playerPage: __typename plus a TeaserZImageFragment spread.
   * PlayerPage treats this object as optional, so getImage() can return null. The image under show
   * uses the separate Image1 class for the same selection shape.
   */
  @SuppressWarnings("unused")
  public static class Image {
    /**
     * The type-condition list of index 1 names Image, the type TeaserZImageFragment is declared on
     * in queryDocument(). Index 0 reads __typename; the mapper and marshaller rely on this order.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
    };

    final String typename;

    private final Image.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments must be non-null; the mapper passes the __typename string and the Fragments
     * produced by readConditional.
     */
    public Image(String typename, Image.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public Image.Fragments getFragments() {
      return this.fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equal only if typename and the wrapped TeaserZImageFragment are both equal. An Image and
      // an Image1 with identical contents are never equal, because the instanceof test names this
      // class only.
      if (o instanceof PlayerPageQuery.Image) {
        PlayerPageQuery.Image that = (PlayerPageQuery.Image) o;
        return this.typename.equals(that.typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Folds typename and then fragments into h, each step multiplying by 1000003 before the XOR,
     * and caches the result behind hashCodeComputed.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Image{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes __typename and then lets the TeaserZImageFragment marshaller add the image fields to
     * the same object.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Image.this.typename);
          PlayerPageQuery.Image.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Created once inside PlayerPageMapper; it holds one Fragments.Mapper that it reuses for every
     * image it reads.
     */
    public static final class ImageMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Image> {
      final PlayerPageQuery.Image.Fragments.Mapper fragmentsFieldMapper = new Image.Fragments.Mapper();

      @Override
      public PlayerPageQuery.Image map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        PlayerPageQuery.Image.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.Image.Fragments>() {
          @Override
          public PlayerPageQuery.Image.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Image(typename, fragments);
      }
    }

    /**
     * Wraps the TeaserZImageFragment for this image. Reach it through
     * getFragments().getTeaserZImageFragment().
     */
    public static class Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserZImageFragment teaserZImageFragment) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
        this.teaserZImageFragment = teaserZImageFragment;
      }

      public TeaserZImageFragment getTeaserZImageFragment() {
        return this.teaserZImageFragment;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.Image.Fragments) {
          PlayerPageQuery.Image.Fragments that = (PlayerPageQuery.Image.Fragments) o;
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.teaserZImageFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "teaserZImageFragment=" + this.teaserZImageFragment
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TeaserZImageFragment fragment = PlayerPageQuery.Image.Fragments.this.teaserZImageFragment;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Maps a TeaserZImageFragment from the image object whatever the conditionalType, and fails
       * with NullPointerException when that mapper returns null.
       */
      public static final class Mapper {
        final TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new TeaserZImageFragment.Mapper();

        public PlayerPageQuery.Image.Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          TeaserZImageFragment teaserZImageFragment = teaserZImageFragmentFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new PlayerPageQuery.Image.Fragments(teaserZImageFragment);
        }
      }
    }
  }

  /**
   * Models the show nested in playerPage, selected as id, title and an image built from
   * TeaserZImageFragment. All four of its FIELDS are non-optional and all four are checked in the
   * constructor, while the show object itself may be null in PlayerPage.
   */
  @SuppressWarnings("unused")
  public static class Show {
    /**
     * id is declared with forCustomType and IdScalarType.ID, so it is read and written through
     * that scalar type rather than as a plain string. image is an object field whose contents
     * Image1.Mapper reads.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("image", "image", null, false, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String title;

    final Image1 image;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Each field is checked in declaration order, so the first null among typename, id, title and
     * image names itself in the exception.
     */
    public Show(String typename, String id, String title, Image1 image) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.id = id;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.title = title;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(image, "image == null");
      this.image = image;
    }

    public String getTitle() {
      return this.title;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares all four fields in FIELDS order; image is compared by Image1.equals, which in
      // turn compares the wrapped fragment.
      if (o instanceof PlayerPageQuery.Show) {
        PlayerPageQuery.Show that = (PlayerPageQuery.Show) o;
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && this.image.equals(that.image);
      }
      return false;
    }

    /**
     * Folds typename, id, title and image in that order, each step multiplying by 1000003 before
     * the XOR; because of the multiply, swapping two values between fields generally changes the
     * hash.
     */
    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= this.image.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Show{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "title=" + this.title + ", "
          + "image=" + this.image
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes the four fields in FIELDS order; image is written as a nested object by handing over
     * Image1's marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Show.this.typename);
          // The cast to CustomTypeField is needed because writeCustom takes that subtype, which
          // carries the scalar type set in FIELDS[1].
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) FIELDS[1], PlayerPageQuery.Show.this.id);
          writer.writeString(FIELDS[2], PlayerPageQuery.Show.this.title);
          writer.writeObject(FIELDS[3], PlayerPageQuery.Show.this.image.marshaller());
        }
      };
    }

    /**
     * Reads the fields in FIELDS order and hands the nested image object to Image1.Mapper through
     * readObject.
     */
    public static final class ShowMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Show> {
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public PlayerPageQuery.Show map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // If the scalar type IdScalarType.ID yields anything other than a String, this cast throws
        // ClassCastException.
        String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) FIELDS[1]);
        String title = reader.readString(FIELDS[2]);
        // readObject gives the callback a reader positioned on the image JSON object, so
        // Image1.Mapper reads __typename and fragment fields from there, not from the show.
        Image1 image = reader.readObject(FIELDS[3], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(com.apollographql.apollo.api.ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        return new Show(typename, id, title, image);
      }
    }
  }

  /**
   * Models one entry of PlayerPage's nextBroadcasts list, a Teaser carrying the TeaserDetail
   * spread. Relate, Replay and Recommendation have the same structure and differ only in which
   * PlayerPage list holds them.
   */
  @SuppressWarnings("unused")
  public static class NextBroadcast {
    /**
     * Index 1's type-condition list names Teaser, the type TeaserDetail is declared on in
     * queryDocument().
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Teaser"))
    };

    final String typename;

    private final NextBroadcast.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments must be non-null; a list entry whose TeaserDetail cannot be built therefore
     * fails the whole page.
     */
    public NextBroadcast(String typename, NextBroadcast.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Two entries are equal when typename and the wrapped TeaserDetail are equal. A
      // NextBroadcast never equals a Replay or Relate with identical contents, because the
      // instanceof test names this class.
      if (o instanceof PlayerPageQuery.NextBroadcast) {
        PlayerPageQuery.NextBroadcast that = (PlayerPageQuery.NextBroadcast) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "NextBroadcast{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes __typename and then the TeaserDetail fields into the same output object, mirroring
     * how the mapper reads them.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.NextBroadcast.this.typename);
          PlayerPageQuery.NextBroadcast.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * One instance is shared by every element of the nextBroadcasts list; PlayerPageMapper creates
     * it once and calls map once per element.
     */
    public static final class NextBroadcastMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.NextBroadcast> {
      final PlayerPageQuery.NextBroadcast.Fragments.Mapper fragmentsFieldMapper = new NextBroadcast.Fragments.Mapper();

      @Override
      public PlayerPageQuery.NextBroadcast map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        PlayerPageQuery.NextBroadcast.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.NextBroadcast.Fragments>() {
          @Override
          public PlayerPageQuery.NextBroadcast.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new NextBroadcast(typename, fragments);
      }
    }

    /**
     * Holds the TeaserDetail parsed from the same JSON object as its parent NextBroadcast; it
     * reads no fields of its own.
     */
    public static class Fragments {
      final TeaserDetail teaserDetail;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserDetail teaserDetail) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
        this.teaserDetail = teaserDetail;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.NextBroadcast.Fragments) {
          PlayerPageQuery.NextBroadcast.Fragments that = (PlayerPageQuery.NextBroadcast.Fragments) o;
          return this.teaserDetail.equals(that.teaserDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.teaserDetail.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "teaserDetail=" + this.teaserDetail
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TeaserDetail fragment = PlayerPageQuery.NextBroadcast.Fragments.this.teaserDetail;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Maps a TeaserDetail from the entry's object and wraps it; a null result from
       * TeaserDetailMapper becomes a NullPointerException.
       */
      public static final class Mapper {
        final TeaserDetail.TeaserDetailMapper teaserDetailFieldMapper = new TeaserDetail.TeaserDetailMapper();

        /**
         * conditionalType is accepted to match the readConditional callback but is not read; the
         * TeaserDetail mapping runs for whatever type name arrives.
         */
        public PlayerPageQuery.NextBroadcast.Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          TeaserDetail teaserDetail = teaserDetailFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
          return new PlayerPageQuery.NextBroadcast.Fragments(teaserDetail);
        }
      }
    }
  }

  /**
   * Models playerPage's required playerConfig, which holds the non-null _pixelConfig list. Each
   * list element is a PixelConfig wrapping one agfMetaDataSDK object with the NielsenFragment
   * spread.
   */
  @SuppressWarnings("unused")
  public static class PlayerConfig {
    /**
     * _pixelConfig is declared with forList and non-optional, so the mapper reads it as an array
     * of objects and the constructor rejects a null list.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_pixelConfig", "_pixelConfig", null, false, Collections.emptyList())
    };

    final String typename;

    final List<PlayerPageQuery.PixelConfig> pixelConfig;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public PlayerConfig(String typename, List<PlayerPageQuery.PixelConfig> pixelConfig) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      // An empty array produces an empty list, which passes this check; only null is rejected.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(pixelConfig, "_pixelConfig == null");
      this.pixelConfig = pixelConfig;
    }

    public List<PlayerPageQuery.PixelConfig> getPixelConfig() {
      return this.pixelConfig;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.PlayerConfig) {
        PlayerPageQuery.PlayerConfig that = (PlayerPageQuery.PlayerConfig) o;
        // List.equals compares element by element in order, so two configs holding the same
        // PixelConfig objects in a different order are not equal.
        return this.typename.equals(that.typename)
         && this.pixelConfig.equals(that.pixelConfig);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        // List.hashCode depends on element order as well, consistent with equals.
        h ^= this.pixelConfig.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PlayerConfig{"
          + "__typename=" + this.typename + ", "
          + "_pixelConfig=" + this.pixelConfig
          + "}";
      }
      return cachedToString;
    }

    /**
     * writeList hands the list to the ListWriter callback, which writes each PixelConfig as a
     * nested object through that element's own marshaller, keeping list order.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.PlayerConfig.this.typename);
          writer.writeList(FIELDS[1], PlayerPageQuery.PlayerConfig.this.pixelConfig, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              // The callback receives a raw List; the cast back to PixelConfig elements matches
              // the field's declared type List<PixelConfig>.
              for (PlayerPageQuery.PixelConfig item : (List<PlayerPageQuery.PixelConfig>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one PixelConfigMapper that is reused for every element of every list it reads.
     */
    public static final class PlayerConfigMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.PlayerConfig> {
      final PlayerPageQuery.PixelConfig.PixelConfigMapper pixelConfigFieldMapper = new PixelConfig.PixelConfigMapper();

      @Override
      public PlayerPageQuery.PlayerConfig map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // readList calls the ListReader once per array element, and readObject gives each call a
        // reader for that element's object. Example: a _pixelConfig array of two objects yields a
        // two-element list in the same order.
        List<PlayerPageQuery.PixelConfig> pixelConfig = reader.readList(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ListReader<PlayerPageQuery.PixelConfig>() {
          @Override
          public PlayerPageQuery.PixelConfig read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.PixelConfig>() {
              @Override
              public PlayerPageQuery.PixelConfig read(com.apollographql.apollo.api.ResponseReader reader) {
                return pixelConfigFieldMapper.map(reader);
              }
            });
          }
        });
        return new PlayerConfig(typename, pixelConfig);
      }
    }
  }

  /**
   * Models one stream entry inside the _mediaArray of an _alternativeMediaArray item, with an
   * optional _quality string and an optional _stream list of strings. MediaStream has the same
   * fields but belongs to MediaCollection's own _mediaArray; the two are distinct types, so code
   * handling both must treat them separately.
   */
  @SuppressWarnings("unused")
  public static class MediaStreamOne {
    /**
     * Only __typename is non-optional; _quality and _stream are marked optional, which is why the
     * constructor checks typename alone.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("_quality", "_quality", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_stream", "_stream", null, true, Collections.emptyList())
    };

    final String typename;

    final String quality;

    final List<String> stream;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * quality and stream are stored as given, null included; the stream list is kept by reference,
     * not copied.
     */
    public MediaStreamOne(String typename, String quality, List<String> stream) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.quality = quality;
      this.stream = stream;
    }

    public List<String> getStream() {
      return this.stream;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.MediaStreamOne) {
        PlayerPageQuery.MediaStreamOne that = (PlayerPageQuery.MediaStreamOne) o;
        // quality and stream may be null, so each is compared with a null-aware ternary: two nulls
        // count as equal, a null against a value as unequal.
        return this.typename.equals(that.typename)
         && (this.quality == null ? that.quality == null : this.quality.equals(that.quality))
         && (this.stream == null ? that.stream == null : this.stream.equals(that.stream));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null field contributes 0 to the XOR, so h still advances through its multiply. Example:
      // with quality and stream both null, the last two steps only multiply h by 1000003 twice.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (quality == null) ? 0 : quality.hashCode();
        h *= 1000003;
        h ^= (stream == null) ? 0 : stream.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // The printed label is _mediaStreamArray1, not the class name; anything reading these
        // strings must expect that prefix.
        cachedToString = "_mediaStreamArray1{"
          + "__typename=" + this.typename + ", "
          + "_quality=" + this.quality + ", "
          + "_stream=" + this.stream
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes __typename, _quality and the _stream list in FIELDS order, each stream entry as a
     * plain string.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.MediaStreamOne.this.typename);
          writer.writeString(FIELDS[1], PlayerPageQuery.MediaStreamOne.this.quality);
          writer.writeList(FIELDS[2], PlayerPageQuery.MediaStreamOne.this.stream, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (String item : (List<String>) items) {
                  writer.writeString(item);
              }
            }
          });
        }
      };
    }

    /**
     * Stateless, since a stream entry contains no nested objects; it reads the three fields in
     * FIELDS order.
     */
    public static final class MediaStreamOneMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.MediaStreamOne> {
      @Override
      public PlayerPageQuery.MediaStreamOne map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        String quality = reader.readString(FIELDS[1]);
        // Each array element is read with readString, so _stream becomes a list of strings in
        // server order.
        List<String> stream = reader.readList(FIELDS[2], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
          @Override
          public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        return new MediaStreamOne(typename, quality, stream);
      }
    }
  }

  /**
   * Models one element of the _mediaArray nested in an _alternativeMediaArray item. Its selection
   * in queryDocument() lacks _plugin, so unlike MediaArray it has only __typename and an optional
   * list of MediaStreamOne.
   */
  @SuppressWarnings("unused")
  public static class MediaArrayOne {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_mediaStreamArray", "_mediaStreamArray", null, true, Collections.emptyList())
    };

    final String typename;

    final List<MediaStreamOne> mediaStreamArray;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * mediaStreamArray may be null, matching its optional flag in FIELDS.
     */
    public MediaArrayOne(String typename, List<MediaStreamOne> mediaStreamArray) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.mediaStreamArray = mediaStreamArray;
    }

    public List<MediaStreamOne> getMediaStreamArray() {
      return this.mediaStreamArray;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.MediaArrayOne) {
        PlayerPageQuery.MediaArrayOne that = (PlayerPageQuery.MediaArrayOne) o;
        return this.typename.equals(that.typename)
         && (this.mediaStreamArray == null ? that.mediaStreamArray == null : this.mediaStreamArray.equals(that.mediaStreamArray));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (mediaStreamArray == null) ? 0 : mediaStreamArray.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "_mediaArray1{"
          + "__typename=" + this.typename + ", "
          + "_mediaStreamArray=" + this.mediaStreamArray
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.MediaArrayOne.this.typename);
          // Writes each MediaStreamOne in list order as a nested object through its own
          // marshaller.
          writer.writeList(FIELDS[1], PlayerPageQuery.MediaArrayOne.this.mediaStreamArray, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.MediaStreamOne item : (List<PlayerPageQuery.MediaStreamOne>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * One MediaStreamOneMapper is created with this mapper and reused for every stream entry.
     */
    public static final class MediaArrayOneMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.MediaArrayOne> {
      final PlayerPageQuery.MediaStreamOne.MediaStreamOneMapper mediaStreamOneFieldMapper = new MediaStreamOne.MediaStreamOneMapper();

      @Override
      public PlayerPageQuery.MediaArrayOne map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        List<PlayerPageQuery.MediaStreamOne> mediaStreamArray = reader.readList(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ListReader<PlayerPageQuery.MediaStreamOne>() {
          @Override
          public PlayerPageQuery.MediaStreamOne read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.MediaStreamOne>() {
              @Override
              public PlayerPageQuery.MediaStreamOne read(com.apollographql.apollo.api.ResponseReader reader) {
                return mediaStreamOneFieldMapper.map(reader);
              }
            });
          }
        });
        return new MediaArrayOne(typename, mediaStreamArray);
      }
    }
  }

  /**
   * Models one entry of MediaCollection's non-null _alternativeMediaArray list. _type is read as a
   * list of strings, not a single value, and both it and the nested _mediaArray may be null.
   */
  @SuppressWarnings("unused")
  public static class AlternativeMediaArray {
    /**
     * _type and _mediaArray are both declared with forList and marked optional; FIELDS[1] and
     * FIELDS[2] are addressed by index in the marshaller and mapper.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_type", "_type", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_mediaArray", "_mediaArray", null, true, Collections.emptyList())
    };

    final String typename;

    final List<String> type;

    final List<MediaArrayOne> mediaArray;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; type and mediaArray are stored as given, including null.
     */
    public AlternativeMediaArray(String typename, List<String> type,
        List<MediaArrayOne> mediaArray) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.type = type;
      this.mediaArray = mediaArray;
    }

    public List<String> getType() {
      return this.type;
    }

    public List<MediaArrayOne> getMediaArray() {
      return this.mediaArray;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.AlternativeMediaArray) {
        PlayerPageQuery.AlternativeMediaArray that = (PlayerPageQuery.AlternativeMediaArray) o;
        // type and mediaArray are compared with null-aware ternaries; lists compare element by
        // element in order.
        return this.typename.equals(that.typename)
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.mediaArray == null ? that.mediaArray == null : this.mediaArray.equals(that.mediaArray));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (mediaArray == null) ? 0 : mediaArray.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "_alternativeMediaArray{"
          + "__typename=" + this.typename + ", "
          + "_type=" + this.type + ", "
          + "_mediaArray=" + this.mediaArray
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes _type as a list of strings and then _mediaArray as a list of MediaArrayOne objects,
     * in FIELDS order.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.AlternativeMediaArray.this.typename);
          writer.writeList(FIELDS[1], PlayerPageQuery.AlternativeMediaArray.this.type, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (String item : (List<String>) items) {
                  writer.writeString(item);
              }
            }
          });
          writer.writeList(FIELDS[2], PlayerPageQuery.AlternativeMediaArray.this.mediaArray, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.MediaArrayOne item : (List<PlayerPageQuery.MediaArrayOne>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Reads _type one string per element and _mediaArray one MediaArrayOne per element; the
     * sub-mapper instance is shared by all elements and all calls.
     */
    public static final class AlternativeMediaArrayMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.AlternativeMediaArray> {
      final PlayerPageQuery.MediaArrayOne.MediaArrayOneMapper mediaArrayOneFieldMapper = new MediaArrayOne.MediaArrayOneMapper();

      @Override
      public PlayerPageQuery.AlternativeMediaArray map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        List<String> type = reader.readList(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
          @Override
          public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        List<PlayerPageQuery.MediaArrayOne> mediaArray = reader.readList(FIELDS[2], new com.apollographql.apollo.api.ResponseReader.ListReader<PlayerPageQuery.MediaArrayOne>() {
          @Override
          public PlayerPageQuery.MediaArrayOne read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.MediaArrayOne>() {
              @Override
              public PlayerPageQuery.MediaArrayOne read(com.apollographql.apollo.api.ResponseReader reader) {
                return mediaArrayOneFieldMapper.map(reader);
              }
            });
          }
        });
        return new AlternativeMediaArray(typename, type, mediaArray);
      }
    }
  }

  /**
   * Models one quality and stream pair inside MediaCollection's main _mediaArray entries. _quality
   * is a nullable string and _stream a nullable list of strings, kept as received with no parsing
   * of quality values.
   */
  @SuppressWarnings("unused")
  public static class MediaStream {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("_quality", "_quality", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_stream", "_stream", null, true, Collections.emptyList())
    };

    final String typename;

    final String quality;

    final List<String> stream;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is required; quality and stream may each be null.
     */
    public MediaStream(String typename, String quality, List<String> stream) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.quality = quality;
      this.stream = stream;
    }

    public List<String> getStream() {
      return this.stream;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.MediaStream) {
        PlayerPageQuery.MediaStream that = (PlayerPageQuery.MediaStream) o;
        return this.typename.equals(that.typename)
         && (this.quality == null ? that.quality == null : this.quality.equals(that.quality))
         && (this.stream == null ? that.stream == null : this.stream.equals(that.stream));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (quality == null) ? 0 : quality.hashCode();
        h *= 1000003;
        h ^= (stream == null) ? 0 : stream.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Prints the label _mediaStreamArray, while MediaStreamOne prints _mediaStreamArray1; that
        // suffix is the only thing telling the two apart in string output.
        cachedToString = "_mediaStreamArray{"
          + "__typename=" + this.typename + ", "
          + "_quality=" + this.quality + ", "
          + "_stream=" + this.stream
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.MediaStream.this.typename);
          writer.writeString(FIELDS[1], PlayerPageQuery.MediaStream.this.quality);
          writer.writeList(FIELDS[2], PlayerPageQuery.MediaStream.this.stream, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (String item : (List<String>) items) {
                  writer.writeString(item);
              }
            }
          });
        }
      };
    }

    /**
     * Reads __typename, _quality and the _stream strings in FIELDS order; it needs no sub-mapper.
     */
    public static final class MediaStreamMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.MediaStream> {
      @Override
      public PlayerPageQuery.MediaStream map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        String quality = reader.readString(FIELDS[1]);
        List<String> stream = reader.readList(FIELDS[2], new com.apollographql.apollo.api.ResponseReader.ListReader<String>() {
          @Override
          public String read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readString();
          }
        });
        return new MediaStream(typename, quality, stream);
      }
    }
  }

  /**
   * Models one element of MediaCollection's _mediaArray: an optional _plugin integer and an
   * optional _mediaStreamArray list of MediaStream.
   */
  @SuppressWarnings("unused")
  public static class MediaArray {
    /**
     * _plugin is declared with forInt and optional, which is why the field is a boxed Integer.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("_plugin", "_plugin", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_mediaStreamArray", "_mediaStreamArray", null, true, Collections.emptyList())
    };

    final String typename;

    /**
     * Boxed so that a missing _plugin stays null instead of collapsing to 0; code that assigns it
     * to an int unboxes and throws NullPointerException on null.
     */
    final Integer plugin;

    final List<MediaStream> mediaStreamArray;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public MediaArray(String typename, Integer plugin, List<MediaStream> mediaStreamArray) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.plugin = plugin;
      this.mediaStreamArray = mediaStreamArray;
    }

    public List<MediaStream> getMediaStreamArray() {
      return this.mediaStreamArray;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.MediaArray) {
        PlayerPageQuery.MediaArray that = (PlayerPageQuery.MediaArray) o;
        return this.typename.equals(that.typename)
         && (this.plugin == null ? that.plugin == null : this.plugin.equals(that.plugin))
         && (this.mediaStreamArray == null ? that.mediaStreamArray == null : this.mediaStreamArray.equals(that.mediaStreamArray));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (plugin == null) ? 0 : plugin.hashCode();
        h *= 1000003;
        h ^= (mediaStreamArray == null) ? 0 : mediaStreamArray.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "_mediaArray{"
          + "__typename=" + this.typename + ", "
          + "_plugin=" + this.plugin + ", "
          + "_mediaStreamArray=" + this.mediaStreamArray
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.MediaArray.this.typename);
          // writeInt takes the boxed value, so a null plugin is passed through as null.
          writer.writeInt(FIELDS[1], PlayerPageQuery.MediaArray.this.plugin);
          writer.writeList(FIELDS[2], PlayerPageQuery.MediaArray.this.mediaStreamArray, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.MediaStream item : (List<PlayerPageQuery.MediaStream>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    /**
     * Holds one MediaStreamMapper that is reused for every element of the stream list.
     */
    public static final class MediaArrayMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.MediaArray> {
      final PlayerPageQuery.MediaStream.MediaStreamMapper mediaStreamFieldMapper = new MediaStream.MediaStreamMapper();

      @Override
      public PlayerPageQuery.MediaArray map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // readInt returns an Integer, so a null _plugin stays null up to the constructor.
        Integer plugin = reader.readInt(FIELDS[1]);
        List<PlayerPageQuery.MediaStream> mediaStreamArray = reader.readList(FIELDS[2], new com.apollographql.apollo.api.ResponseReader.ListReader<PlayerPageQuery.MediaStream>() {
          @Override
          public PlayerPageQuery.MediaStream read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.MediaStream>() {
              @Override
              public PlayerPageQuery.MediaStream read(com.apollographql.apollo.api.ResponseReader reader) {
                return mediaStreamFieldMapper.map(reader);
              }
            });
          }
        });
        return new MediaArray(typename, plugin, mediaStreamArray);
      }
    }
  }

  /**
   * Models the clip's media: subtitle URLs, a required live flag, the main _mediaArray, the
   * required _alternativeMediaArray and an optional _duration. PlayerPage accepts a null
   * MediaCollection, so callers of getMediaCollection() must handle null before reaching any
   * stream.
   */
  @SuppressWarnings("unused")
  public static class MediaCollection {
    /**
     * Seven entries, indexed 0 to 6 by the marshaller and mapper in exactly this order. Apart from
     * __typename, _isLive and _alternativeMediaArray are the only non-optional ones.
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("_subtitleWebVTTUrl", "_subtitleWebVTTUrl", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("_subtitleUrl", "_subtitleUrl", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forBoolean("_isLive", "_isLive", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_mediaArray", "_mediaArray", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("_alternativeMediaArray", "_alternativeMediaArray", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("_duration", "_duration", null, true, Collections.emptyList())
    };

    final String typename;

    final String subtitleWebVTTUrl;

    final String subtitleUrl;

    /**
     * A primitive because _isLive is non-optional; it cannot hold an absent value.
     */
    final boolean isLive;

    final List<MediaArray> mediaArray;

    final List<AlternativeMediaArray> alternativeMediaArray;

    final Integer duration;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Checks only typename and alternativeMediaArray; the primitive isLive needs no check, and the
     * other fields may be null.
     */
    public MediaCollection(String typename, String subtitleWebVTTUrl,
        String subtitleUrl, boolean isLive, List<MediaArray> mediaArray,
        List<AlternativeMediaArray> alternativeMediaArray, Integer duration) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.subtitleWebVTTUrl = subtitleWebVTTUrl;
      this.subtitleUrl = subtitleUrl;
      this.isLive = isLive;
      this.mediaArray = mediaArray;
      // The list must be present but may be empty; the check rejects only null.
      com.apollographql.apollo.api.internal.Utils.checkNotNull(alternativeMediaArray, "_alternativeMediaArray == null");
      this.alternativeMediaArray = alternativeMediaArray;
      this.duration = duration;
    }

    public String subtitleWebVTTUrl() {
      return this.subtitleWebVTTUrl;
    }

    public boolean isLive() {
      return this.isLive;
    }

    public List<MediaArray> getMediaArray() {
      return this.mediaArray;
    }

    public List<AlternativeMediaArray> getAlternativeMediaArray() {
      return this.alternativeMediaArray;
    }

    public Integer getDuration() {
      return this.duration;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.MediaCollection) {
        PlayerPageQuery.MediaCollection that = (PlayerPageQuery.MediaCollection) o;
        // isLive is compared with == as a primitive, and alternativeMediaArray without a null
        // guard, since the constructor has rejected null.
        return this.typename.equals(that.typename)
         && (this.subtitleWebVTTUrl == null ? that.subtitleWebVTTUrl == null : this.subtitleWebVTTUrl.equals(that.subtitleWebVTTUrl))
         && (this.subtitleUrl == null ? that.subtitleUrl == null : this.subtitleUrl.equals(that.subtitleUrl))
         && this.isLive == that.isLive
         && (this.mediaArray == null ? that.mediaArray == null : this.mediaArray.equals(that.mediaArray))
         && this.alternativeMediaArray.equals(that.alternativeMediaArray)
         && (this.duration == null ? that.duration == null : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (subtitleWebVTTUrl == null) ? 0 : subtitleWebVTTUrl.hashCode();
        h *= 1000003;
        h ^= (subtitleUrl == null) ? 0 : subtitleUrl.hashCode();
        h *= 1000003;
        // Boolean.valueOf(isLive).hashCode() is 1231 for true and 1237 for false, so the live flag
        // always changes the hash, unlike a null field that contributes 0.
        h ^= Boolean.valueOf(isLive).hashCode();
        h *= 1000003;
        h ^= (mediaArray == null) ? 0 : mediaArray.hashCode();
        h *= 1000003;
        h ^= alternativeMediaArray.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "MediaCollection{"
          + "__typename=" + this.typename + ", "
          + "_subtitleWebVTTUrl=" + this.subtitleWebVTTUrl + ", "
          + "_subtitleUrl=" + this.subtitleUrl + ", "
          + "_isLive=" + this.isLive + ", "
          + "_mediaArray=" + this.mediaArray + ", "
          + "_alternativeMediaArray=" + this.alternativeMediaArray + ", "
          + "_duration=" + this.duration
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes all seven fields in FIELDS order; the two list fields each go through a ListWriter
     * that writes every element as a nested object.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.MediaCollection.this.typename);
          writer.writeString(FIELDS[1], PlayerPageQuery.MediaCollection.this.subtitleWebVTTUrl);
          writer.writeString(FIELDS[2], PlayerPageQuery.MediaCollection.this.subtitleUrl);
          // isLive is autoboxed for writeBoolean, which takes a Boolean.
          writer.writeBoolean(FIELDS[3], PlayerPageQuery.MediaCollection.this.isLive);
          writer.writeList(FIELDS[4], PlayerPageQuery.MediaCollection.this.mediaArray, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.MediaArray item : (List<PlayerPageQuery.MediaArray>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[5], PlayerPageQuery.MediaCollection.this.alternativeMediaArray, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.AlternativeMediaArray item : (List<PlayerPageQuery.AlternativeMediaArray>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
          // A null duration is written as null through the boxed Integer.
          writer.writeInt(FIELDS[6], PlayerPageQuery.MediaCollection.this.duration);
        }
      };
    }

    /**
     * Holds one mapper for MediaArray and one for AlternativeMediaArray, created once and reused
     * for every element of both lists.
     */
    public static final class MediaCollectionMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.MediaCollection> {
      final PlayerPageQuery.MediaArray.MediaArrayMapper mediaArrayFieldMapper = new MediaArray.MediaArrayMapper();

      final PlayerPageQuery.AlternativeMediaArray.AlternativeMediaArrayMapper alternativeMediaArrayFieldMapper = new AlternativeMediaArray.AlternativeMediaArrayMapper();

      @Override
      public PlayerPageQuery.MediaCollection map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        String subtitleWebVTTUrl = reader.readString(FIELDS[1]);
        String subtitleUrl = reader.readString(FIELDS[2]);
        // readBoolean returns a Boolean; assigning it to the primitive unboxes it, so a null
        // _isLive throws NullPointerException here, before the constructor runs.
        boolean isLive = reader.readBoolean(FIELDS[3]);
        List<PlayerPageQuery.MediaArray> mediaArray = reader.readList(FIELDS[4], new com.apollographql.apollo.api.ResponseReader.ListReader<PlayerPageQuery.MediaArray>() {
          @Override
          public PlayerPageQuery.MediaArray read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.MediaArray>() {
              @Override
              public PlayerPageQuery.MediaArray read(com.apollographql.apollo.api.ResponseReader reader) {
                return mediaArrayFieldMapper.map(reader);
              }
            });
          }
        });
        // The alternative list is read element by element like _mediaArray; a null result then
        // fails the constructor's non-null check.
        List<PlayerPageQuery.AlternativeMediaArray> alternativeMediaArray = reader.readList(FIELDS[5], new com.apollographql.apollo.api.ResponseReader.ListReader<PlayerPageQuery.AlternativeMediaArray>() {
          @Override
          public PlayerPageQuery.AlternativeMediaArray read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.AlternativeMediaArray>() {
              @Override
              public PlayerPageQuery.AlternativeMediaArray read(com.apollographql.apollo.api.ResponseReader reader) {
                return alternativeMediaArrayFieldMapper.map(reader);
              }
            });
          }
        });
        Integer duration = reader.readInt(FIELDS[6]);
        return new MediaCollection(typename, subtitleWebVTTUrl, subtitleUrl, isLive, mediaArray, alternativeMediaArray, duration);
      }
    }
  }

  /**
   * Models one element of PlayerConfig's _pixelConfig list, holding a required agfMetaDataSDK
   * object that carries the NielsenFragment spread. Callers reach the fragment through
   * agfMetaDataSDK().getFragments().getNielsenFragment().
   */
  @SuppressWarnings("unused")
  public static class PixelConfig {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("agfMetaDataSDK", "agfMetaDataSDK", null, false, Collections.emptyList())
    };

    final String typename;

    final PlayerPageQuery.AgfMetaDataSDK1 agfMetaDataSDK;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both fields must be non-null, matching their non-optional flags in FIELDS.
     */
    public PixelConfig(String typename, PlayerPageQuery.AgfMetaDataSDK1 agfMetaDataSDK) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(agfMetaDataSDK, "agfMetaDataSDK == null");
      this.agfMetaDataSDK = agfMetaDataSDK;
    }

    public PlayerPageQuery.AgfMetaDataSDK1 agfMetaDataSDK() {
      return this.agfMetaDataSDK;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.PixelConfig) {
        PlayerPageQuery.PixelConfig that = (PlayerPageQuery.PixelConfig) o;
        return this.typename.equals(that.typename)
         && this.agfMetaDataSDK.equals(that.agfMetaDataSDK);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.agfMetaDataSDK.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "_pixelConfig{"
          + "__typename=" + this.typename + ", "
          + "agfMetaDataSDK=" + this.agfMetaDataSDK
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes __typename and then agfMetaDataSDK as a nested object through AgfMetaDataSDK1's
     * marshaller.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.PixelConfig.this.typename);
          writer.writeObject(FIELDS[1], PlayerPageQuery.PixelConfig.this.agfMetaDataSDK.marshaller());
        }
      };
    }

    /**
     * Reads agfMetaDataSDK with readObject so AgfMetaDataSDK1Mapper gets a reader positioned on
     * that nested object.
     */
    public static final class PixelConfigMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.PixelConfig> {
      final PlayerPageQuery.AgfMetaDataSDK1.AgfMetaDataSDK1Mapper agfMetaDataSDK1FieldMapper = new AgfMetaDataSDK1.AgfMetaDataSDK1Mapper();

      @Override
      public PlayerPageQuery.PixelConfig map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        PlayerPageQuery.AgfMetaDataSDK1 agfMetaDataSDK = reader.readObject(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.AgfMetaDataSDK1>() {
          @Override
          public PlayerPageQuery.AgfMetaDataSDK1 read(com.apollographql.apollo.api.ResponseReader reader) {
            return agfMetaDataSDK1FieldMapper.map(reader);
          }
        });
        return new PixelConfig(typename, agfMetaDataSDK);
      }
    }
  }

  /**
   * Models playerPage's required publicationService, of which this query selects only partner.
   * partner may be null even though the object itself must be present. The fuller
   * publicationService selection inside the TeaserDetail fragment is not modelled by this class.
   */
  @SuppressWarnings("unused")
  public static class PublicationService {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("partner", "partner", null, true, Collections.emptyList())
    };

    final String typename;

    final String partner;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Only typename is checked; partner may be null, matching its optional flag.
     */
    public PublicationService(String typename, String partner) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      this.partner = partner;
    }

    public String getPartner() {
      return this.partner;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.PublicationService) {
        PlayerPageQuery.PublicationService that = (PlayerPageQuery.PublicationService) o;
        return this.typename.equals(that.typename)
         && (this.partner == null ? that.partner == null : this.partner.equals(that.partner));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= (partner == null) ? 0 : partner.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PublicationService{"
          + "__typename=" + this.typename + ", "
          + "partner=" + this.partner
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.PublicationService.this.typename);
          writer.writeString(FIELDS[1], PlayerPageQuery.PublicationService.this.partner);
        }
      };
    }

    /**
     * Reads __typename and partner in FIELDS order; there are no nested objects, so no sub-mapper
     * is needed.
     */
    public static final class PublicationServiceMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.PublicationService> {
      @Override
      public PlayerPageQuery.PublicationService map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        String partner = reader.readString(FIELDS[1]);
        return new PublicationService(typename, partner);
      }
    }
  }

  /**
   * Models one entry of PlayerPage's replays list, a Teaser with the TeaserDetail spread, built
   * and written the same way as NextBroadcast.
   */
  @SuppressWarnings("unused")
  public static class Replay {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Teaser"))
    };

    final String typename;

    private final Replay.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Rejects a null typename or fragments, so every replay entry carries a TeaserDetail.
     */
    public Replay(String typename, Replay.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.Replay) {
        PlayerPageQuery.Replay that = (PlayerPageQuery.Replay) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Replay{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes __typename and then the TeaserDetail fields into the same object.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Replay.this.typename);
          PlayerPageQuery.Replay.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * One instance serves every element of the replays list.
     */
    public static final class ReplayMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Replay> {
      final PlayerPageQuery.Replay.Fragments.Mapper fragmentsFieldMapper = new Replay.Fragments.Mapper();

      @Override
      public PlayerPageQuery.Replay map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        PlayerPageQuery.Replay.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.Replay.Fragments>() {
          @Override
          public PlayerPageQuery.Replay.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Replay(typename, fragments);
      }
    }

    /**
     * Holds the TeaserDetail parsed from the same object as its parent Replay.
     */
    public static class Fragments {
      final TeaserDetail teaserDetail;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserDetail teaserDetail) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
        this.teaserDetail = teaserDetail;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.Replay.Fragments) {
          PlayerPageQuery.Replay.Fragments that = (PlayerPageQuery.Replay.Fragments) o;
          return this.teaserDetail.equals(that.teaserDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.teaserDetail.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "teaserDetail=" + this.teaserDetail
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TeaserDetail fragment = PlayerPageQuery.Replay.Fragments.this.teaserDetail;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Maps TeaserDetail whatever the conditionalType, failing with NullPointerException on a
       * null result.
       */
      public static final class Mapper {
        final TeaserDetail.TeaserDetailMapper teaserDetailFieldMapper = new TeaserDetail.TeaserDetailMapper();

        public PlayerPageQuery.Replay.Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          TeaserDetail teaserDetail = teaserDetailFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
          return new PlayerPageQuery.Replay.Fragments(teaserDetail);
        }
      }
    }
  }

  /**
   * Models the agfMetaDataSDK object inside each PixelConfig: __typename plus a NielsenFragment
   * spread.
   */
  @SuppressWarnings("unused")
  public static class AgfMetaDataSDK1 {
    /**
     * Index 1's type-condition list names AgfMetaDataSDK, the type NielsenFragment is declared on
     * in queryDocument().
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("AgfMetaDataSDK"))
    };

    final String typename;

    private final AgfMetaDataSDK1.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public AgfMetaDataSDK1(String typename, AgfMetaDataSDK1.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    public AgfMetaDataSDK1.Fragments getFragments() {
      return this.fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.AgfMetaDataSDK1) {
        PlayerPageQuery.AgfMetaDataSDK1 that = (PlayerPageQuery.AgfMetaDataSDK1) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        // Prints the label AgfMetaDataSDK without the trailing 1 of the class name.
        cachedToString = "AgfMetaDataSDK{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.AgfMetaDataSDK1.this.typename);
          PlayerPageQuery.AgfMetaDataSDK1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Reads __typename and then the NielsenFragment fields from the same object; one
     * Fragments.Mapper is reused across calls.
     */
    public static final class AgfMetaDataSDK1Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.AgfMetaDataSDK1> {
      final PlayerPageQuery.AgfMetaDataSDK1.Fragments.Mapper fragmentsFieldMapper = new AgfMetaDataSDK1.Fragments.Mapper();

      @Override
      public PlayerPageQuery.AgfMetaDataSDK1 map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        PlayerPageQuery.AgfMetaDataSDK1.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.AgfMetaDataSDK1.Fragments>() {
          @Override
          public PlayerPageQuery.AgfMetaDataSDK1.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new AgfMetaDataSDK1(typename, fragments);
      }
    }

    /**
     * Wraps the NielsenFragment read from the same JSON object as its parent AgfMetaDataSDK1.
     */
    public static class Fragments {
      final NielsenFragment nielsenFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(NielsenFragment nielsenFragment) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(nielsenFragment, "nielsenFragment == null");
        this.nielsenFragment = nielsenFragment;
      }

      public NielsenFragment getNielsenFragment() {
        return this.nielsenFragment;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.AgfMetaDataSDK1.Fragments) {
          PlayerPageQuery.AgfMetaDataSDK1.Fragments that = (PlayerPageQuery.AgfMetaDataSDK1.Fragments) o;
          return this.nielsenFragment.equals(that.nielsenFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.nielsenFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "nielsenFragment=" + this.nielsenFragment
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            NielsenFragment fragment = PlayerPageQuery.AgfMetaDataSDK1.Fragments.this.nielsenFragment;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Maps a NielsenFragment whatever the conditionalType and rejects a null result with
       * NullPointerException.
       */
      public static final class Mapper {
        final NielsenFragment.Mapper nielsenFragmentFieldMapper = new NielsenFragment.Mapper();

        public PlayerPageQuery.AgfMetaDataSDK1.Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          NielsenFragment nielsenFragment = nielsenFragmentFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(nielsenFragment, "nielsenFragment == null");
          return new PlayerPageQuery.AgfMetaDataSDK1.Fragments(nielsenFragment);
        }
      }
    }
  }

  /**
   * Models one entry of PlayerPage's recommendations list, a Teaser with the TeaserDetail spread.
   */
  @SuppressWarnings("unused")
  public static class Recommendation {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Teaser"))
    };

    final String typename;

    private final Recommendation.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Recommendation(String typename, Recommendation.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Gives access to the wrapped TeaserDetail through getteaserDetail() on the returned
     * Fragments.
     */
    public Recommendation.Fragments getFragments() {
      return this.fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.Recommendation) {
        PlayerPageQuery.Recommendation that = (PlayerPageQuery.Recommendation) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Recommendation{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Recommendation.this.typename);
          PlayerPageQuery.Recommendation.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class RecommendationMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Recommendation> {
      final PlayerPageQuery.Recommendation.Fragments.Mapper fragmentsFieldMapper = new Recommendation.Fragments.Mapper();

      @Override
      public PlayerPageQuery.Recommendation map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The conditional read and the fragment mapping both work on this entry's own object, not
        // on the enclosing list.
        PlayerPageQuery.Recommendation.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.Recommendation.Fragments>() {
          @Override
          public PlayerPageQuery.Recommendation.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Recommendation(typename, fragments);
      }
    }

    /**
     * Holds the TeaserDetail parsed for this recommendation.
     */
    public static class Fragments {
      final TeaserDetail teaserDetail;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserDetail teaserDetail) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
        this.teaserDetail = teaserDetail;
      }

      /**
       * The accessor's name keeps its lower-case t, so callers must spell it getteaserDetail.
       */
      public TeaserDetail getteaserDetail() {
        return this.teaserDetail;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.Recommendation.Fragments) {
          PlayerPageQuery.Recommendation.Fragments that = (PlayerPageQuery.Recommendation.Fragments) o;
          return this.teaserDetail.equals(that.teaserDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.teaserDetail.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "teaserDetail=" + this.teaserDetail
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TeaserDetail fragment = PlayerPageQuery.Recommendation.Fragments.this.teaserDetail;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public static final class Mapper {
        final TeaserDetail.TeaserDetailMapper teaserDetailFieldMapper = new TeaserDetail.TeaserDetailMapper();

        /**
         * Maps a TeaserDetail and wraps it; conditionalType is not read.
         */
        public PlayerPageQuery.Recommendation.Fragments map(com.apollographql.apollo.api.ResponseReader reader,
            String conditionalType) {
          TeaserDetail teaserDetail = teaserDetailFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
          return new PlayerPageQuery.Recommendation.Fragments(teaserDetail);
        }
      }
    }
  }

  /**
   * Models one entry of PlayerPage's relates list, a Teaser with the TeaserDetail spread.
   */
  @SuppressWarnings("unused")
  public static class Relate {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Teaser"))
    };

    final String typename;

    private final Relate.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    public Relate(String typename, Relate.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    /**
     * Returns the wrapper holding the TeaserDetail; it is never null once constructed.
     */
    public Relate.Fragments getFragments() {
      return this.fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.Relate) {
        PlayerPageQuery.Relate that = (PlayerPageQuery.Relate) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Relate{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Relate.this.typename);
          PlayerPageQuery.Relate.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public static final class RelateMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Relate> {
      final PlayerPageQuery.Relate.Fragments.Mapper fragmentsFieldMapper = new Relate.Fragments.Mapper();

      @Override
      public PlayerPageQuery.Relate map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The callback forwards to Fragments.Mapper, which reads the TeaserDetail fields from this
        // entry's object.
        PlayerPageQuery.Relate.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.Relate.Fragments>() {
          @Override
          public PlayerPageQuery.Relate.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Relate(typename, fragments);
      }
    }

    public static class Fragments {
      final TeaserDetail teaserDetail;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserDetail teaserDetail) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
        this.teaserDetail = teaserDetail;
      }

      /**
       * Spelled with a lower-case t, like the accessor in Recommendation.Fragments.
       */
      public TeaserDetail getteaserDetail() {
        return this.teaserDetail;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.Relate.Fragments) {
          PlayerPageQuery.Relate.Fragments that = (PlayerPageQuery.Relate.Fragments) o;
          return this.teaserDetail.equals(that.teaserDetail);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.teaserDetail.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "teaserDetail=" + this.teaserDetail
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TeaserDetail fragment = PlayerPageQuery.Relate.Fragments.this.teaserDetail;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      public static final class Mapper {
        final TeaserDetail.TeaserDetailMapper teaserDetailFieldMapper = new TeaserDetail.TeaserDetailMapper();

        /**
         * Maps a TeaserDetail and rejects a null result before wrapping it.
         */
        public PlayerPageQuery.Relate.Fragments map(com.apollographql.apollo.api.ResponseReader reader,
            String conditionalType) {
          TeaserDetail teaserDetail = teaserDetailFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserDetail, "teaserDetail == null");
          return new PlayerPageQuery.Relate.Fragments(teaserDetail);
        }
      }
    }
  }

  /**
   * Root of the response model: the data object holds just the optional playerPage field.
   * FIELDS[0] carries, besides the field name, the argument map built in the static block.
   */
  @SuppressWarnings("unused")
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS;

    // Field arguments bind the query variables client, clipId and deviceType.
    static {
      com.apollographql.apollo.api.ResponseField[] fields = new com.apollographql.apollo.api.ResponseField[1];
      // Three arguments follow, one for each variable declared in queryDocument().
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder arguments = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(3);
      // Each argument value is a two-entry map with kind set to Variable and the variable's name,
      // the form that marks the argument as a reference to an operation variable rather than a
      // literal.
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder clientArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
      clientArgument.put("kind", "Variable");
      // Each variableName must equal a $-variable declared in queryDocument() ($client, $clipId, $deviceType)
      // and a key put into PlayerPageVariables.valueMap. Renaming one of the three without the
      // others breaks the binding.
      clientArgument.put("variableName", "client");
      arguments.put("client", clientArgument.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder clipIdArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
      clipIdArgument.put("kind", "Variable");
      clipIdArgument.put("variableName", "clipId");
      arguments.put("clipId", clipIdArgument.build());
      com.apollographql.apollo.api.internal.UnmodifiableMapBuilder deviceTypeArgument = new com.apollographql.apollo.api.internal.UnmodifiableMapBuilder<>(2);
      deviceTypeArgument.put("kind", "Variable");
      deviceTypeArgument.put("variableName", "deviceType");
      arguments.put("deviceType", deviceTypeArgument.build());
      // Marked optional, so a null playerPage is allowed; this is why Data accepts null and why
      // its marshaller, equals and hashCode guard against it.
      fields[0] = com.apollographql.apollo.api.ResponseField.forObject("playerPage", "playerPage", arguments.build(), true, Collections.emptyList());
      FIELDS = fields;
    }

    /**
     * Null when the server returns no page for the requested clip.
     */
    final PlayerPage playerPage;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Stores playerPage without a null check, matching its optional flag.
     */
    public Data(PlayerPage playerPage) {
      this.playerPage = playerPage;
    }

    public PlayerPage getPlayerPage() {
      return this.playerPage;
    }

    @Override
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          // Passes a null marshaller when there is no page, so the field is written as null
          // instead of failing on playerPage.marshaller().
          writer.writeObject(FIELDS[0], playerPage != null ? playerPage.marshaller() : null);
        }
      };
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.Data) {
        PlayerPageQuery.Data that = (PlayerPageQuery.Data) o;
        // Two Data objects with null pages are equal; otherwise the pages are compared field by
        // field through PlayerPage.equals.
        return (this.playerPage == null ? that.playerPage == null : this.playerPage.equals(that.playerPage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example: with playerPage null, h = 1 * 1000003 ^ 0 = 1000003.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= (playerPage == null) ? 0 : playerPage.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Data{"
          + "playerPage=" + this.playerPage
          + "}";
      }
      return cachedToString;
    }

    /**
     * Parsing starts here. It holds one PlayerPageMapper, and constructing it builds every mapper
     * beneath.
     */
    public static final class DataMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Data> {
      final PlayerPageQuery.PlayerPage.PlayerPageMapper playerPageFieldMapper = new PlayerPage.PlayerPageMapper();

      @Override
      public PlayerPageQuery.Data map(com.apollographql.apollo.api.ResponseReader reader) {
        // readObject returns null for a null playerPage, in which case the ObjectReader is not
        // called and Data holds null.
        PlayerPageQuery.PlayerPage playerPage = reader.readObject(FIELDS[0], new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerPageQuery.PlayerPage>() {
          @Override
          public PlayerPageQuery.PlayerPage read(com.apollographql.apollo.api.ResponseReader reader) {
            return playerPageFieldMapper.map(reader);
          }
        });
        return new Data(playerPage);
      }
    }
  }

  /**
   * Models the page returned for one clip. The required parts are __typename, id, title,
   * publicationService, playerConfig and tracking; everything else, including mediaCollection, the
   * four teaser lists, image and show, may be null and is returned by its getter as received.
   */
  @SuppressWarnings("unused")
  public static class PlayerPage {
    /**
     * Nineteen entries indexed 0 to 18; the marshaller and mapper name each by its index.
     * Inserting a field means renumbering every later index in both places and adding the field to
     * queryDocument().
     */
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forBoolean("geoblocked", "geoblocked", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("maturityContentRating", "maturityContentRating", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forBoolean("blockedByFsk", "blockedByFsk", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("broadcastedOn", "broadcastedOn", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("availableTo", "availableTo", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("synopsis", "synopsis", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("publicationService", "publicationService", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("mediaCollection", "mediaCollection", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("playerConfig", "playerConfig", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("relates", "relates", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("replays", "replays", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("nextBroadcasts", "nextBroadcasts", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("recommendations", "recommendations", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("image", "image", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("show", "show", null, true, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("tracking", "tracking", null, false, Collections.emptyList())
    };

    final String typename;

    final String id;

    final String title;

    /**
     * Boolean rather than boolean, so an absent value stays null; code such as if
     * (page.getGeoblocked()) unboxes and throws NullPointerException when it is null. blockedByFsk
     * behaves the same way.
     */
    final Boolean geoblocked;

    final String maturityContentRating;

    final Boolean blockedByFsk;

    /**
     * broadcastedOn and availableTo are kept as the strings the server sent; no date parsing
     * happens here.
     */
    final String broadcastedOn;

    final String availableTo;

    final String synopsis;

    final PublicationService publicationService;

    final MediaCollection mediaCollection;

    final PlayerConfig playerConfig;

    final List<Relate> relates;

    final List<Replay> replays;

    final List<NextBroadcast> nextBroadcasts;

    final List<Recommendation> recommendations;

    final Image image;

    final Show show;

    final Tracking tracking;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Checks the six required fields in declaration order and stores the rest as given, so the
     * first missing required field names itself in the exception.
     */
    public PlayerPage(String typename, String id, String title,
        Boolean geoblocked, String maturityContentRating,
        Boolean blockedByFsk, String broadcastedOn,
        String availableTo, String synopsis,
        PublicationService publicationService,
        MediaCollection mediaCollection, PlayerConfig playerConfig,
        List<Relate> relates, List<Replay> replays,
        List<NextBroadcast> nextBroadcasts,
        List<Recommendation> recommendations, Image image, Show show,
        Tracking tracking) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(id, "id == null");
      this.id = id;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(title, "title == null");
      this.title = title;
      this.geoblocked = geoblocked;
      this.maturityContentRating = maturityContentRating;
      this.blockedByFsk = blockedByFsk;
      this.broadcastedOn = broadcastedOn;
      this.availableTo = availableTo;
      this.synopsis = synopsis;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(publicationService, "publicationService == null");
      this.publicationService = publicationService;
      this.mediaCollection = mediaCollection;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(playerConfig, "playerConfig == null");
      this.playerConfig = playerConfig;
      // The four lists are stored as passed, without copying; the cached hashCode and toString
      // reflect their contents at the time they were first computed.
      this.relates = relates;
      this.replays = replays;
      this.nextBroadcasts = nextBroadcasts;
      this.recommendations = recommendations;
      this.image = image;
      this.show = show;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(tracking, "tracking == null");
      this.tracking = tracking;
    }

    public String getId() {
      return this.id;
    }

    public String getTitle() {
      return this.title;
    }

    public Boolean getGeoblocked() {
      return this.geoblocked;
    }

    public String getMaturityContentRating() {
      return this.maturityContentRating;
    }

    public Boolean getBlockedByFsk() {
      return this.blockedByFsk;
    }

    public String getBroadcastedOn() {
      return this.broadcastedOn;
    }

    public String getAvailableTo() {
      return this.availableTo;
    }

    public String getSynopsis() {
      return this.synopsis;
    }

    public PublicationService getPublicationService() {
      return this.publicationService;
    }

    public MediaCollection getMediaCollection() {
      return this.mediaCollection;
    }

    public PlayerConfig getPlayerConfig() {
      return this.playerConfig;
    }

    public List<Relate> getRelates() {
      return this.relates;
    }

    public List<Recommendation> getRecommendations() {
      return this.recommendations;
    }

    public Image getImage() {
      return this.image;
    }

    public Show getShow() {
      return this.show;
    }

    public Tracking getTracking() {
      return this.tracking;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PlayerPageQuery.PlayerPage) {
        PlayerPageQuery.PlayerPage that = (PlayerPageQuery.PlayerPage) o;
        // Compares all nineteen fields; the required ones are compared directly and the optional
        // ones through null-aware ternaries, so a null list equals only another null list, not an
        // empty one.
        return this.typename.equals(that.typename)
         && this.id.equals(that.id)
         && this.title.equals(that.title)
         && (this.geoblocked == null ? that.geoblocked == null : this.geoblocked.equals(that.geoblocked))
         && (this.maturityContentRating == null ? that.maturityContentRating == null : this.maturityContentRating.equals(that.maturityContentRating))
         && (this.blockedByFsk == null ? that.blockedByFsk == null : this.blockedByFsk.equals(that.blockedByFsk))
         && (this.broadcastedOn == null ? that.broadcastedOn == null : this.broadcastedOn.equals(that.broadcastedOn))
         && (this.availableTo == null ? that.availableTo == null : this.availableTo.equals(that.availableTo))
         && (this.synopsis == null ? that.synopsis == null : this.synopsis.equals(that.synopsis))
         && this.publicationService.equals(that.publicationService)
         && (this.mediaCollection == null ? that.mediaCollection == null : this.mediaCollection.equals(that.mediaCollection))
         && this.playerConfig.equals(that.playerConfig)
         && (this.relates == null ? that.relates == null : this.relates.equals(that.relates))
         && (this.replays == null ? that.replays == null : this.replays.equals(that.replays))
         && (this.nextBroadcasts == null ? that.nextBroadcasts == null : this.nextBroadcasts.equals(that.nextBroadcasts))
         && (this.recommendations == null ? that.recommendations == null : this.recommendations.equals(that.recommendations))
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && (this.show == null ? that.show == null : this.show.equals(that.show))
         && this.tracking.equals(that.tracking);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds nineteen fields in FIELDS order, each step multiplying by 1000003 before the XOR;
      // every null optional field contributes 0 but still advances h by one multiply.
      if (!hashCodeComputed) {
        int h = 1;
        h *= 1000003;
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.title.hashCode();
        h *= 1000003;
        h ^= (geoblocked == null) ? 0 : geoblocked.hashCode();
        h *= 1000003;
        h ^= (maturityContentRating == null) ? 0 : maturityContentRating.hashCode();
        h *= 1000003;
        h ^= (blockedByFsk == null) ? 0 : blockedByFsk.hashCode();
        h *= 1000003;
        h ^= (broadcastedOn == null) ? 0 : broadcastedOn.hashCode();
        h *= 1000003;
        h ^= (availableTo == null) ? 0 : availableTo.hashCode();
        h *= 1000003;
        h ^= (synopsis == null) ? 0 : synopsis.hashCode();
        h *= 1000003;
        h ^= publicationService.hashCode();
        h *= 1000003;
        h ^= (mediaCollection == null) ? 0 : mediaCollection.hashCode();
        h *= 1000003;
        h ^= playerConfig.hashCode();
        h *= 1000003;
        h ^= (relates == null) ? 0 : relates.hashCode();
        h *= 1000003;
        h ^= (replays == null) ? 0 : replays.hashCode();
        h *= 1000003;
        h ^= (nextBroadcasts == null) ? 0 : nextBroadcasts.hashCode();
        h *= 1000003;
        h ^= (recommendations == null) ? 0 : recommendations.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (show == null) ? 0 : show.hashCode();
        h *= 1000003;
        h ^= tracking.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "PlayerPage{"
          + "__typename=" + this.typename + ", "
          + "id=" + this.id + ", "
          + "title=" + this.title + ", "
          + "geoblocked=" + this.geoblocked + ", "
          + "maturityContentRating=" + this.maturityContentRating + ", "
          + "blockedByFsk=" + this.blockedByFsk + ", "
          + "broadcastedOn=" + this.broadcastedOn + ", "
          + "availableTo=" + this.availableTo + ", "
          + "synopsis=" + this.synopsis + ", "
          + "publicationService=" + this.publicationService + ", "
          + "mediaCollection=" + this.mediaCollection + ", "
          + "playerConfig=" + this.playerConfig + ", "
          + "relates=" + this.relates + ", "
          + "replays=" + this.replays + ", "
          + "nextBroadcasts=" + this.nextBroadcasts + ", "
          + "recommendations=" + this.recommendations + ", "
          + "image=" + this.image + ", "
          + "show=" + this.show + ", "
          + "tracking=" + this.tracking
          + "}";
      }
      return cachedToString;
    }

    /**
     * Writes all nineteen fields in FIELDS order. Absent optional objects are passed as a null
     * marshaller, while each list is handed to writeList as it is.
     */
    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.PlayerPage.this.typename);
          writer.writeCustom((com.apollographql.apollo.api.ResponseField.CustomTypeField) FIELDS[1], PlayerPageQuery.PlayerPage.this.id);
          writer.writeString(FIELDS[2], PlayerPageQuery.PlayerPage.this.title);
          writer.writeBoolean(FIELDS[3], PlayerPageQuery.PlayerPage.this.geoblocked);
          writer.writeString(FIELDS[4], PlayerPageQuery.PlayerPage.this.maturityContentRating);
          writer.writeBoolean(FIELDS[5], PlayerPageQuery.PlayerPage.this.blockedByFsk);
          writer.writeString(FIELDS[6], PlayerPageQuery.PlayerPage.this.broadcastedOn);
          writer.writeString(FIELDS[7], PlayerPageQuery.PlayerPage.this.availableTo);
          writer.writeString(FIELDS[8], PlayerPageQuery.PlayerPage.this.synopsis);
          writer.writeObject(FIELDS[9], PlayerPageQuery.PlayerPage.this.publicationService.marshaller());
          // mediaCollection, image and show are optional, so each is checked before asking for its
          // marshaller; publicationService, playerConfig and tracking are dereferenced directly
          // because the constructor rejects null for them.
          writer.writeObject(FIELDS[10], PlayerPageQuery.PlayerPage.this.mediaCollection != null ? PlayerPageQuery.PlayerPage.this.mediaCollection.marshaller() : null);
          writer.writeObject(FIELDS[11], PlayerPageQuery.PlayerPage.this.playerConfig.marshaller());
          // Each list's ListWriter writes its elements in order as nested objects through their
          // own marshallers; the four lists are written one after another in FIELDS order.
          writer.writeList(FIELDS[12], PlayerPageQuery.PlayerPage.this.relates, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.Relate item : (List<PlayerPageQuery.Relate>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[13], PlayerPageQuery.PlayerPage.this.replays, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.Replay item : (List<PlayerPageQuery.Replay>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[14], PlayerPageQuery.PlayerPage.this.nextBroadcasts, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.NextBroadcast item : (List<PlayerPageQuery.NextBroadcast>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
          writer.writeList(FIELDS[15], PlayerPageQuery.PlayerPage.this.recommendations, new com.apollographql.apollo.api.ResponseWriter.ListWriter() {
            @Override
            public void write(List items, com.apollographql.apollo.api.ResponseWriter.ListItemWriter writer) {
              for (PlayerPageQuery.Recommendation item : (List<PlayerPageQuery.Recommendation>) items) {
                  writer.writeObject(item.marshaller());
              }
            }
          });
          writer.writeObject(FIELDS[16], PlayerPageQuery.PlayerPage.this.image != null ? PlayerPageQuery.PlayerPage.this.image.marshaller() : null);
          writer.writeObject(FIELDS[17], PlayerPageQuery.PlayerPage.this.show != null ? PlayerPageQuery.PlayerPage.this.show.marshaller() : null);
          writer.writeObject(FIELDS[18], PlayerPageQuery.PlayerPage.this.tracking.marshaller());
        }
      };
    }

    /**
     * Ten sub-mappers, one per nested object or list type, created once with this mapper and
     * reused on every call.
     */
    public static final class PlayerPageMapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.PlayerPage> {
      final PlayerPageQuery.PublicationService.PublicationServiceMapper publicationServiceFieldMapper = new PublicationService.PublicationServiceMapper();

      final PlayerPageQuery.MediaCollection.MediaCollectionMapper mediaCollectionFieldMapper = new MediaCollection.MediaCollectionMapper();

      final PlayerPageQuery.PlayerConfig.PlayerConfigMapper playerConfigFieldMapper = new PlayerConfig.PlayerConfigMapper();

      final PlayerPageQuery.Relate.RelateMapper relateFieldMapper = new Relate.RelateMapper();

      final PlayerPageQuery.Replay.ReplayMapper replayFieldMapper = new Replay.ReplayMapper();

      final PlayerPageQuery.NextBroadcast.NextBroadcastMapper nextBroadcastFieldMapper = new NextBroadcast.NextBroadcastMapper();

      final PlayerPageQuery.Recommendation.RecommendationMapper recommendationFieldMapper = new Recommendation.RecommendationMapper();

      final PlayerPageQuery.Image.ImageMapper imageFieldMapper = new Image.ImageMapper();

      final PlayerPageQuery.Show.ShowMapper showFieldMapper = new Show.ShowMapper();

      final PlayerPageQuery.Tracking.TrackingMapper trackingFieldMapper = new Tracking.TrackingMapper();

      @Override
      public PlayerPageQuery.PlayerPage map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        // The cast relies on IdScalarType.ID producing a String; any other result type throws
        // ClassCastException here.
        String id = (String) reader.readCustomType((com.apollographql.apollo.api.ResponseField.CustomTypeField) FIELDS[1]);
        String title = reader.readString(FIELDS[2]);
        // readBoolean returns a boxed Boolean, so a null geoblocked stays null instead of becoming
        // false.
        Boolean geoblocked = reader.readBoolean(FIELDS[3]);
        String maturityContentRating = reader.readString(FIELDS[4]);
        Boolean blockedByFsk = reader.readBoolean(FIELDS[5]);
        String broadcastedOn = reader.readString(FIELDS[6]);
        String availableTo = reader.readString(FIELDS[7]);
        String synopsis = reader.readString(FIELDS[8]);
        PublicationService publicationService = reader.readObject(FIELDS[9], new com.apollographql.apollo.api.ResponseReader.ObjectReader<PublicationService>() {
          @Override
          public PublicationService read(com.apollographql.apollo.api.ResponseReader reader) {
            return publicationServiceFieldMapper.map(reader);
          }
        });
        MediaCollection mediaCollection = reader.readObject(FIELDS[10], new com.apollographql.apollo.api.ResponseReader.ObjectReader<MediaCollection>() {
          @Override
          public MediaCollection read(com.apollographql.apollo.api.ResponseReader reader) {
            return mediaCollectionFieldMapper.map(reader);
          }
        });
        PlayerConfig playerConfig = reader.readObject(FIELDS[11], new com.apollographql.apollo.api.ResponseReader.ObjectReader<PlayerConfig>() {
          @Override
          public PlayerConfig read(com.apollographql.apollo.api.ResponseReader reader) {
            return playerConfigFieldMapper.map(reader);
          }
        });
        // Each list is read with one ListReader call per element, and readObject gives each call a
        // reader for that element; a null list stays null.
        List<Relate> relates = reader.readList(FIELDS[12], new com.apollographql.apollo.api.ResponseReader.ListReader<Relate>() {
          @Override
          public Relate read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Relate>() {
              @Override
              public Relate read(com.apollographql.apollo.api.ResponseReader reader) {
                return relateFieldMapper.map(reader);
              }
            });
          }
        });
        List<Replay> replays = reader.readList(FIELDS[13], new com.apollographql.apollo.api.ResponseReader.ListReader<Replay>() {
          @Override
          public Replay read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Replay>() {
              @Override
              public Replay read(com.apollographql.apollo.api.ResponseReader reader) {
                return replayFieldMapper.map(reader);
              }
            });
          }
        });
        List<NextBroadcast> nextBroadcasts = reader.readList(FIELDS[14], new com.apollographql.apollo.api.ResponseReader.ListReader<NextBroadcast>() {
          @Override
          public NextBroadcast read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<NextBroadcast>() {
              @Override
              public NextBroadcast read(com.apollographql.apollo.api.ResponseReader reader) {
                return nextBroadcastFieldMapper.map(reader);
              }
            });
          }
        });
        List<Recommendation> recommendations = reader.readList(FIELDS[15], new com.apollographql.apollo.api.ResponseReader.ListReader<Recommendation>() {
          @Override
          public Recommendation read(com.apollographql.apollo.api.ResponseReader.ListItemReader reader) {
            return reader.readObject(new com.apollographql.apollo.api.ResponseReader.ObjectReader<Recommendation>() {
              @Override
              public Recommendation read(com.apollographql.apollo.api.ResponseReader reader) {
                return recommendationFieldMapper.map(reader);
              }
            });
          }
        });
        Image image = reader.readObject(FIELDS[16], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(com.apollographql.apollo.api.ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        Show show = reader.readObject(FIELDS[17], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Show>() {
          @Override
          public Show read(com.apollographql.apollo.api.ResponseReader reader) {
            return showFieldMapper.map(reader);
          }
        });
        Tracking tracking = reader.readObject(FIELDS[18], new com.apollographql.apollo.api.ResponseReader.ObjectReader<Tracking>() {
          @Override
          public Tracking read(com.apollographql.apollo.api.ResponseReader reader) {
            return trackingFieldMapper.map(reader);
          }
        });
        // If a required field such as playerConfig or tracking came back null, the constructor
        // throws, so the whole page fails to parse rather than producing a partial object.
        return new PlayerPage(typename, id, title, geoblocked, maturityContentRating, blockedByFsk, broadcastedOn, availableTo, synopsis, publicationService, mediaCollection, playerConfig, relates, replays, nextBroadcasts, recommendations, image, show, tracking);
      }
    }
  }

  /**
   * Holds the three operation variables twice: in private fields used by marshaller() and in the
   * map returned by valueMap(). Both are filled from the same constructor arguments.
   */
  public static final class PlayerPageVariables extends com.apollographql.apollo.api.Operation.Variables {
    private final String client;

    private final String clipId;

    private final com.apollographql.apollo.api.Input<String> deviceType;

    /**
     * transient, so Java serialization of the variables object skips the map.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so outside this package the only way in is PlayerPageQuery's constructor,
     * which has already rejected null arguments; client and clipId are always put into the map.
     */
    PlayerPageVariables(String client, String clipId, com.apollographql.apollo.api.Input<String> deviceType) {
      this.client = client;
      this.clipId = clipId;
      this.deviceType = deviceType;
      this.valueMap.put("client", client);
      this.valueMap.put("clipId", clipId);
      // The "deviceType" key is added only when the defined flag of the wrapper is set. Otherwise the
      // key is absent from the map, which is not the same as a key mapped to null. Callers that
      // inspect valueMap() must test containsKey, not get() == null.
      if (deviceType.defined) {
        // A deviceType made by Input.fromNullable(null) is defined, so the key is added with a
        // null value in that case.
        this.valueMap.put("deviceType", deviceType.value);
      }
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view of the same map, not a copy; put or remove on it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public com.apollographql.apollo.api.InputFieldMarshaller marshaller() {
      // Writes the variables that accompany the request; it reads the private fields, not the map.
      return new com.apollographql.apollo.api.InputFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.InputFieldWriter writer) throws java.io.IOException {
          // client and clipId go through writeCustom with IdScalarType.ID, matching their ID!
          // declaration in queryDocument(), while deviceType is written as a plain string.
          writer.writeCustom("client", IdScalarType.ID, client);
          writer.writeCustom("clipId", IdScalarType.ID, clipId);
          // This uses the same defined flag as the constructor, so the writer and the map from valueMap()
          // always agree on whether deviceType is sent. Calls are made in the order client,
          // clipId, deviceType, the same order the LinkedHashMap keeps.
          if (deviceType.defined) {
            // When the builder was given deviceType(null), this writes deviceType as an explicit
            // null rather than omitting it.
            writer.writeString("deviceType", (String) deviceType.value);
          }
        }
      };
    }
  }

  /**
   * Models the image inside Show. It has the same shape as Image, __typename plus
   * TeaserZImageFragment, but is a separate type, and Show requires it, whereas PlayerPage's own
   * image is optional. Its mapper is named Mapper, not Image1Mapper.
   */
  @SuppressWarnings("unused")
  public static class Image1 {
    static final com.apollographql.apollo.api.ResponseField[] FIELDS = new com.apollographql.apollo.api.ResponseField[] {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
      com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList("Image"))
    };

    final String typename;

    private final Image1.Fragments fragments;

    private transient volatile String cachedToString;

    private transient volatile int cachedHashCode;

    private transient volatile boolean hashCodeComputed;

    /**
     * Both arguments must be non-null, as with Image.
     */
    public Image1(String typename, Image1.Fragments fragments) {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(typename, "__typename == null");
      this.typename = typename;
      com.apollographql.apollo.api.internal.Utils.checkNotNull(fragments, "fragments == null");
      this.fragments = fragments;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // An Image1 never equals an Image with the same contents, because the instanceof test names
      // this class.
      if (o instanceof PlayerPageQuery.Image1) {
        PlayerPageQuery.Image1 that = (PlayerPageQuery.Image1) o;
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
        h ^= this.typename.hashCode();
        h *= 1000003;
        h ^= this.fragments.hashCode();
        cachedHashCode = h;
        hashCodeComputed = true;
      }
      return cachedHashCode;
    }

    @Override
    public String toString() {
      if (cachedToString == null) {
        cachedToString = "Image1{"
          + "__typename=" + this.typename + ", "
          + "fragments=" + this.fragments
          + "}";
      }
      return cachedToString;
    }

    public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
      return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
        @Override
        public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
          writer.writeString(FIELDS[0], PlayerPageQuery.Image1.this.typename);
          PlayerPageQuery.Image1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Used by ShowMapper through readObject on the show's image field; one Fragments.Mapper is
     * reused across calls.
     */
    public static final class Mapper implements com.apollographql.apollo.api.ResponseFieldMapper<PlayerPageQuery.Image1> {
      final PlayerPageQuery.Image1.Fragments.Mapper fragmentsFieldMapper = new Image1.Fragments.Mapper();

      @Override
      public PlayerPageQuery.Image1 map(com.apollographql.apollo.api.ResponseReader reader) {
        String typename = reader.readString(FIELDS[0]);
        PlayerPageQuery.Image1.Fragments fragments = reader.readConditional(FIELDS[1], new com.apollographql.apollo.api.ResponseReader.ConditionalTypeReader<PlayerPageQuery.Image1.Fragments>() {
          @Override
          public PlayerPageQuery.Image1.Fragments read(String conditionalType, com.apollographql.apollo.api.ResponseReader reader) {
            return fragmentsFieldMapper.map(reader, conditionalType);
          }
        });
        return new Image1(typename, fragments);
      }
    }

    /**
     * Wraps the TeaserZImageFragment for the show's image.
     */
    public static class Fragments {
      final TeaserZImageFragment teaserZImageFragment;

      private transient volatile String cachedToString;

      private transient volatile int cachedHashCode;

      private transient volatile boolean hashCodeComputed;

      public Fragments(TeaserZImageFragment teaserZImageFragment) {
        com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
        this.teaserZImageFragment = teaserZImageFragment;
      }

      @SuppressWarnings("SimplifiableIfStatement")
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof PlayerPageQuery.Image1.Fragments) {
          PlayerPageQuery.Image1.Fragments that = (PlayerPageQuery.Image1.Fragments) o;
          return this.teaserZImageFragment.equals(that.teaserZImageFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!hashCodeComputed) {
          int h = 1;
          h *= 1000003;
          h ^= this.teaserZImageFragment.hashCode();
          cachedHashCode = h;
          hashCodeComputed = true;
        }
        return cachedHashCode;
      }

      @Override
      public String toString() {
        if (cachedToString == null) {
          cachedToString = "Fragments{"
            + "teaserZImageFragment=" + this.teaserZImageFragment
            + "}";
        }
        return cachedToString;
      }

      public com.apollographql.apollo.api.ResponseFieldMarshaller marshaller() {
        return new com.apollographql.apollo.api.ResponseFieldMarshaller() {
          @Override
          public void marshal(com.apollographql.apollo.api.ResponseWriter writer) {
            TeaserZImageFragment fragment = PlayerPageQuery.Image1.Fragments.this.teaserZImageFragment;
            if (fragment != null) {
              fragment.marshaller().marshal(writer);
            }
          }
        };
      }

      /**
       * Maps TeaserZImageFragment whatever the conditionalType and rejects a null result.
       */
      public static final class Mapper {
        final TeaserZImageFragment.Mapper teaserZImageFragmentFieldMapper = new TeaserZImageFragment.Mapper();

        public PlayerPageQuery.Image1.Fragments map(com.apollographql.apollo.api.ResponseReader reader, String conditionalType) {
          TeaserZImageFragment teaserZImageFragment = teaserZImageFragmentFieldMapper.map(reader);
          com.apollographql.apollo.api.internal.Utils.checkNotNull(teaserZImageFragment, "teaserZImageFragment == null");
          return new PlayerPageQuery.Image1.Fragments(teaserZImageFragment);
        }
      }
    }
  }

  /**
   * Collects the arguments for PlayerPageQuery. client and clipId start null and must be set
   * before build(), while deviceType starts absent. Setters return the builder for chaining, and
   * calling one again replaces the earlier value.
   */
  public static final class Builder {
    private String client;

    private String clipId;

    /**
     * Input.absent() has its defined flag cleared, so a builder that never calls deviceType(...)
     * produces variables without a deviceType key.
     */
    private com.apollographql.apollo.api.Input<String> deviceType = com.apollographql.apollo.api.Input.absent();

    /**
     * Package-private; outside code obtains a builder through PlayerPageQuery.builder().
     */
    Builder() {
    }

    /**
     * Not checked here; a null client is rejected only when build() runs.
     */
    public Builder client(String client) {
      this.client = client;
      return this;
    }

    public Builder clipId(String clipId) {
      this.clipId = clipId;
      return this;
    }

    /**
     * Input.fromNullable marks the input defined even when the argument is null, so
     * deviceType(null) sends an explicit null instead of leaving the variable out, unlike never
     * calling this setter.
     */
    public Builder deviceType(String deviceType) {
      this.deviceType = com.apollographql.apollo.api.Input.fromNullable(deviceType);
      return this;
    }

    /**
     * Checks client and clipId first so a missing one fails with a message naming it. The
     * deviceType wrapper is never null on this path, since the field starts as Input.absent() and
     * fromNullable always returns a wrapper.
     */
    public PlayerPageQuery build() {
      com.apollographql.apollo.api.internal.Utils.checkNotNull(client, "client == null");
      com.apollographql.apollo.api.internal.Utils.checkNotNull(clipId, "clipId == null");
      // The constructor repeats the null checks, so direct construction and the builder enforce
      // the same rules.
      return new PlayerPageQuery(client, clipId, deviceType);
    }
  }
}
