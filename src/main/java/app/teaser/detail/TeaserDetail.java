/*
 * Models one teaser record from a GraphQL response and converts it both ways through Apollo's
 * reader and writer interfaces. TeaserDetailMapper reads the top-level fields in FIELDS order and
 * hands each nested object to a mapper: Links2, which uses Target's mapper; Images, which reads a
 * conditional fragment into Fragments; Show; or PublicationService. It passes the results to a
 * constructor that rejects nulls in required fields. marshaller() walks the same FIELDS indices in
 * the same order and calls each nested marshaller in turn. Every class keeps final fields and
 * lazily caches its toString text and hash code in volatile transient fields.
 */
package app.teaser.detail;

import app.types.ContentType;
import app.types.IdScalarType;
import app.types.MustSeeLevel;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * javac ignores warning names it does not recognize, so this annotation changes nothing at compile
 * or run time.
 */
@SuppressWarnings("WeakerAccess")
public class TeaserDetail {

    /**
     * Entries are read by position: the marshaller and the mapper both index FIELDS[0] to
     * FIELDS[17]. Reordering, inserting or removing an entry shifts every later index in both
     * places. The fourth argument is false for exactly the entries the constructor passes to
     * Utils.checkNotNull: __typename, links, id, type and images.
     */
    static final ResponseField[] FIELDS = new ResponseField[] {
            ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
            ResponseField.forObject("links", "links", null, false, Collections.emptyList()),
            ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
            ResponseField.forString("type", "type", null, false, Collections.emptyList()),
            ResponseField.forString("shortTitle", "shortTitle", null, true, Collections.emptyList()),
            ResponseField.forString("mediumTitle", "mediumTitle", null, true, Collections.emptyList()),
            ResponseField.forString("longTitle", "longTitle", null, true, Collections.emptyList()),
            ResponseField.forObject("images", "images", null, false, Collections.emptyList()),
            ResponseField.forString("decor", "decor", null, true, Collections.emptyList()),
            ResponseField.forInt("duration", "duration", null, true, Collections.emptyList()),
            ResponseField.forInt("progress", "progress", null, true, Collections.emptyList()),
            ResponseField.forBoolean("subtitled", "subtitled", null, true, Collections.emptyList()),
            ResponseField.forString("broadcastedOn", "broadcastedOn", null, true, Collections.emptyList()),
            ResponseField.forInt("numberOfClips", "numberOfClips", null, true, Collections.emptyList()),
            ResponseField.forString("availableTo", "availableTo", null, true, Collections.emptyList()),
            ResponseField.forList("categories", "categories", null, true, Collections.emptyList()),
            ResponseField.forObject("show", "show", null, true, Collections.emptyList()),
            ResponseField.forObject("publicationService", "publicationService", null, true, Collections.emptyList())
    };

    // Type condition list of this fragment; built but not kept.
    static {
        Collections.unmodifiableList(Arrays.asList("Teaser"));
    }

    /**
     * Required: the constructor rejects null, and marshal and map both use FIELDS[0] for it.
     */
    final String __typename;

    final Links2 links;

    /**
     * Held as a String but read and written through the IdScalarType.ID custom type at FIELDS[2].
     * It is required.
     */
    final String id;

    /**
     * Held as a ContentType value. map converts the raw string with ContentType.safeValueOf, and
     * marshal turns it back with rawValue(), so the stored form and the wire form differ.
     */
    final ContentType type;

    final String shortTitle;

    final String mediumTitle;

    final String longTitle;

    final Images images;

    /**
     * Optional. Stored as a MustSeeLevel and written back as its rawValue(), or as null when
     * absent.
     */
    final MustSeeLevel decor;

    /**
     * A boxed Integer, so an absent value stays null instead of becoming 0. progress and
     * numberOfClips follow the same rule.
     */
    final Integer duration;

    final Integer progress;

    final Boolean subtitled;

    final String broadcastedOn;

    final Integer numberOfClips;

    final String availableTo;

    /**
     * Stored as the same reference the constructor receives; this class makes no copy of it.
     */
    final List<String> categories;

    final Show show;

    final PublicationService publicationService;

    /**
     * Cache for toString(), null until the first call. transient keeps it out of Java
     * serialization, and volatile makes a value written by one thread visible to others. Two
     * threads may both build the string at once, but they build it from the same final fields.
     */
    private transient volatile String $toString;

    /**
     * Cached hash value, meaningful only once $hashCodeMemoized is true. 0 is itself a possible
     * hash, so it cannot mark the not-yet-computed state.
     */
    private transient volatile int $hashCode;

    /**
     * Set after $hashCode is written in hashCode(), so a thread that reads true from this volatile
     * flag also sees the finished hash value.
     */
    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, links, id, type and images are checked with Utils.checkNotNull. equals, hashCode and the
     * marshaller dereference those five without a null guard. All other parameters are stored as
     * given and may be null.
     */
    public TeaserDetail(String __typename, Links2 links, String id, ContentType type, String shortTitle, String mediumTitle, String longTitle, Images images, MustSeeLevel decor, Integer duration, Integer progress, Boolean subtitled, String broadcastedOn, Integer numberOfClips, String availableTo, List<String> categories, Show show, PublicationService publicationService) {
        // Utils.checkNotNull throws a NullPointerException with the given message. Each check runs
        // before its assignment, so a null stops construction at that point and the object is
        // never handed out.
        Utils.checkNotNull(__typename, "__typename == null");
        this.__typename = __typename;
        Utils.checkNotNull(links, "links == null");
        this.links = links;
        Utils.checkNotNull(id, "id == null");
        this.id = id;
        Utils.checkNotNull(type, "type == null");
        this.type = type;
        // shortTitle, mediumTitle and longTitle are optional and stored without any check.
        this.shortTitle = shortTitle;
        this.mediumTitle = mediumTitle;
        this.longTitle = longTitle;
        Utils.checkNotNull(images, "images == null");
        this.images = images;
        this.decor = decor;
        this.duration = duration;
        this.progress = progress;
        this.subtitled = subtitled;
        this.broadcastedOn = broadcastedOn;
        this.numberOfClips = numberOfClips;
        this.availableTo = availableTo;
        this.categories = categories;
        this.show = show;
        this.publicationService = publicationService;
    }

    /**
     * Getters cover only part of the state. __typename, id, decor and progress have none and are
     * reachable only through their package-private fields.
     */
    public ContentType getType() {
        return this.type;
    }

    public String getShortTitle() {
        return this.shortTitle;
    }

    public String getMediumTitle() {
        return this.mediumTitle;
    }

    public String getLongTitle() {
        return this.longTitle;
    }

    /**
     * Never returns null, because the constructor checked images.
     */
    public Images getImages() {
        return this.images;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public Boolean getSubtitled() {
        return this.subtitled;
    }

    public String getBroadcastedOn() {
        return this.broadcastedOn;
    }

    public Integer getNumberOfClips() {
        return this.numberOfClips;
    }

    public String getAvailableTo() {
        return this.availableTo;
    }

    public List<String> getCategories() {
        return this.categories;
    }

    public PublicationService getPublicationService() {
        return this.publicationService;
    }

    public Links2 getLinks() {
        return this.links;
    }

    public Show getShow() {
        return this.show;
    }

    /**
     * Each call returns a new marshaller that reads this instance's fields when marshal runs. Its
     * writes follow FIELDS index order 0 to 17, the same order the mapper reads in.
     */
    public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
            @Override
            public void marshal(ResponseWriter writer) {
                // __typename is written first as a plain string. Like links, id, type and images,
                // it is non-null here.
                writer.writeString(FIELDS[0], __typename);
                // links needs no null test here because the constructor rejected a null links. Its
                // own marshaller writes the nested object's fields.
                writer.writeObject(FIELDS[1], links.marshaller());
                // The cast matches FIELDS[2], which is built with ResponseField.forCustomType, so
                // id goes through the IdScalarType.ID custom type.
                writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], id);
                // type is never null here, so rawValue() is called directly. decor, a few lines
                // down, needs a guard because it is optional.
                writer.writeString(FIELDS[3], type.rawValue());
                writer.writeString(FIELDS[4], shortTitle);
                writer.writeString(FIELDS[5], mediumTitle);
                writer.writeString(FIELDS[6], longTitle);
                writer.writeObject(FIELDS[7], images.marshaller());
                writer.writeString(FIELDS[8], decor != null ? decor.rawValue() : null);
                // duration, progress and numberOfClips are passed as Integer objects, so a null
                // reaches the writer unchanged rather than being unboxed.
                writer.writeInt(FIELDS[9], duration);
                writer.writeInt(FIELDS[10], progress);
                writer.writeBoolean(FIELDS[11], subtitled);
                writer.writeString(FIELDS[12], broadcastedOn);
                writer.writeInt(FIELDS[13], numberOfClips);
                writer.writeString(FIELDS[14], availableTo);
                // The ListWriter callback receives the list as a raw List and writes each element
                // as a string in list order. For example, ["a", "b"] produces two writeString
                // calls, "a" then "b".
                writer.writeList(FIELDS[15], categories, new ResponseWriter.ListWriter() {
                    @Override
                    public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
                        // The cast to List<String> is unchecked, so a non-String element would
                        // fail with a ClassCastException during iteration.
                        for (String item : (List<String>) items) {
                            listItemWriter.writeString(item);
                        }
                    }
                });
                // For the optional objects show and publicationService, the marshaller is
                // requested only when the object exists. Otherwise null is passed to writer.writeObject.
                writer.writeObject(FIELDS[16], show != null ? show.marshaller() : null);
                writer.writeObject(FIELDS[17], publicationService != null ? publicationService.marshaller() : null);
            }
        };
    }

    @Override
    public String toString() {
        // The string is built once and then reused. A null field shows as the text null, so an
        // absent shortTitle appears as shortTitle=null. Nested objects contribute their own cached
        // toString text.
        if ($toString == null) {
            $toString = "TeaserDetail{"
                    + "__typename=" + __typename + ", "
                    + "links=" + links + ", "
                    + "id=" + id + ", "
                    + "type=" + type + ", "
                    + "shortTitle=" + shortTitle + ", "
                    + "mediumTitle=" + mediumTitle + ", "
                    + "longTitle=" + longTitle + ", "
                    + "images=" + images + ", "
                    + "decor=" + decor + ", "
                    + "duration=" + duration + ", "
                    + "progress=" + progress + ", "
                    + "subtitled=" + subtitled + ", "
                    + "broadcastedOn=" + broadcastedOn + ", "
                    + "numberOfClips=" + numberOfClips + ", "
                    + "availableTo=" + availableTo + ", "
                    + "categories=" + categories + ", "
                    + "show=" + show + ", "
                    + "publicationService=" + publicationService
                    + "}";
        }

        return $toString;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check comes first, which skips comparing all eighteen fields when an
        // instance is compared with itself.
        if (o == this) {
            return true;
        }
        // instanceof also accepts subclasses, since TeaserDetail is not final. It is false for
        // null, so a null argument falls through to return false.
        if (o instanceof TeaserDetail) {
            TeaserDetail that = (TeaserDetail) o;
            // Required fields (__typename, links, id, type, images) are compared directly because
            // the constructor rejects null for them. Every optional field uses a null-aware
            // comparison in which two nulls count as equal. The && chain stops at the first field
            // that differs.
            return this.__typename.equals(that.__typename)
                    && this.links.equals(that.links)
                    && this.id.equals(that.id)
                    && this.type.equals(that.type)
                    && ((this.shortTitle == null) ? (that.shortTitle == null) : this.shortTitle.equals(that.shortTitle))
                    && ((this.mediumTitle == null) ? (that.mediumTitle == null) : this.mediumTitle.equals(that.mediumTitle))
                    && ((this.longTitle == null) ? (that.longTitle == null) : this.longTitle.equals(that.longTitle))
                    && this.images.equals(that.images)
                    && ((this.decor == null) ? (that.decor == null) : this.decor.equals(that.decor))
                    && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration))
                    && ((this.progress == null) ? (that.progress == null) : this.progress.equals(that.progress))
                    && ((this.subtitled == null) ? (that.subtitled == null) : this.subtitled.equals(that.subtitled))
                    && ((this.broadcastedOn == null) ? (that.broadcastedOn == null) : this.broadcastedOn.equals(that.broadcastedOn))
                    && ((this.numberOfClips == null) ? (that.numberOfClips == null) : this.numberOfClips.equals(that.numberOfClips))
                    && ((this.availableTo == null) ? (that.availableTo == null) : this.availableTo.equals(that.availableTo))
                    && ((this.categories == null) ? (that.categories == null) : this.categories.equals(that.categories))
                    && ((this.show == null) ? (that.show == null) : this.show.equals(that.show))
                    && ((this.publicationService == null) ? (that.publicationService == null) : this.publicationService.equals(that.publicationService));
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (!$hashCodeMemoized) {
            // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and XORs
            // in the field's hash, using 0 for a null optional field. int arithmetic wraps on
            // overflow without error. The hash covers the same eighteen fields as equals, so equal
            // instances get equal hashes.
            int h = 1;
            h *= 1000003;
            h ^= this.__typename.hashCode();
            h *= 1000003;
            h ^= this.links.hashCode();
            h *= 1000003;
            h ^= this.id.hashCode();
            h *= 1000003;
            h ^= this.type.hashCode();
            h *= 1000003;
            h ^= (this.shortTitle == null) ? 0 : this.shortTitle.hashCode();
            h *= 1000003;
            h ^= (this.mediumTitle == null) ? 0 : this.mediumTitle.hashCode();
            h *= 1000003;
            h ^= (this.longTitle == null) ? 0 : this.longTitle.hashCode();
            h *= 1000003;
            h ^= this.images.hashCode();
            h *= 1000003;
            h ^= (this.decor == null) ? 0 : this.decor.hashCode();
            h *= 1000003;
            h ^= (this.duration == null) ? 0 : this.duration.hashCode();
            h *= 1000003;
            h ^= (this.progress == null) ? 0 : this.progress.hashCode();
            h *= 1000003;
            h ^= (this.subtitled == null) ? 0 : this.subtitled.hashCode();
            h *= 1000003;
            h ^= (this.broadcastedOn == null) ? 0 : this.broadcastedOn.hashCode();
            h *= 1000003;
            h ^= (this.numberOfClips == null) ? 0 : this.numberOfClips.hashCode();
            h *= 1000003;
            h ^= (this.availableTo == null) ? 0 : this.availableTo.hashCode();
            h *= 1000003;
            h ^= (this.categories == null) ? 0 : this.categories.hashCode();
            h *= 1000003;
            h ^= (this.show == null) ? 0 : this.show.hashCode();
            h *= 1000003;
            h ^= (this.publicationService == null) ? 0 : this.publicationService.hashCode();
            // The value is stored before the flag is set. Reversing these two writes would let
            // another thread see the flag as true and return a stale 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Holds one instance of each nested mapper and reuses it on every map call. The anonymous
     * ObjectReader callbacks below reach these mappers through the enclosing instance.
     */
    public static final class TeaserDetailMapper implements ResponseFieldMapper<TeaserDetail> {


        final Links2.LinksMapper linksMapper = new Links2.LinksMapper();

        final Images.ImagesMapper imagesMapper = new Images.ImagesMapper();

        final Show.ShowMapper showMapper = new Show.ShowMapper();

        final PublicationService.PublicationServiceMapper publicationServiceMapper = new PublicationService.PublicationServiceMapper();

        @Override
        public TeaserDetail map(ResponseReader reader) {
            // Fields are read in FIELDS index order. A null from a required entry is rejected
            // later by the constructor, not at the read.
            String __typename = reader.readString(FIELDS[0]);
            Links2 links = reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Links2>() {
                @Override
                public Links2 read(ResponseReader reader) {
                    return linksMapper.map(reader);
                }
            });
            // The cast to ResponseField.CustomTypeField is checked at run time and fails with a ClassCastException if
            // FIELDS[2] is not of that type. Every entry read or written through this cast is
            // built with ResponseField.forCustomType.
            String id = reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2]);
            String typeRaw = reader.readString(FIELDS[3]);
            // A missing raw type becomes a null type. The constructor then passes it to Utils.checkNotNull with
            // "type == null", as it does for links, id and images read above.
            ContentType type = typeRaw != null ? ContentType.safeValueOf(typeRaw) : null;
            String shortTitle = reader.readString(FIELDS[4]);
            String mediumTitle = reader.readString(FIELDS[5]);
            String longTitle = reader.readString(FIELDS[6]);
            Images images = reader.readObject(FIELDS[7], new ResponseReader.ObjectReader<Images>() {
                @Override
                public Images read(ResponseReader reader) {
                    return imagesMapper.map(reader);
                }
            });
            String decorRaw = reader.readString(FIELDS[8]);
            // Optional: a missing raw value stays null, and only a present string is converted
            // with MustSeeLevel.safeValueOf.
            MustSeeLevel decor = decorRaw != null ? MustSeeLevel.safeValueOf(decorRaw) : null;
            // readInt yields an Integer, so a missing value stays null instead of becoming 0.
            Integer duration = reader.readInt(FIELDS[9]);
            Integer progress = reader.readInt(FIELDS[10]);
            Boolean subtitled = reader.readBoolean(FIELDS[11]);
            String broadcastedOn = reader.readString(FIELDS[12]);
            Integer numberOfClips = reader.readInt(FIELDS[13]);
            String availableTo = reader.readString(FIELDS[14]);
            // Each list item is read as a string through the ListItemReader. The constructor
            // stores the resulting list as given, null included, since categories is optional.
            List<String> categories = reader.readList(FIELDS[15], new ResponseReader.ListReader<String>() {
                @Override
                public String read(ResponseReader.ListItemReader listItemReader) {
                    return listItemReader.readString();
                }
            });
            // show and publicationService are optional, so the constructor stores whatever comes
            // back here without a check.
            Show show = reader.readObject(FIELDS[16], new ResponseReader.ObjectReader<Show>() {
                @Override
                public Show read(ResponseReader reader) {
                    return showMapper.map(reader);
                }
            });
            PublicationService publicationService = reader.readObject(FIELDS[17], new ResponseReader.ObjectReader<PublicationService>() {
                @Override
                public PublicationService read(ResponseReader reader) {
                    return publicationServiceMapper.map(reader);
                }
            });
            // Arguments must stay in the constructor's parameter order. Many neighbours share a
            // type, such as the three title Strings and the Integer fields, so a swap would still
            // compile and silently mix the fields up.
            return new TeaserDetail(
                    __typename,
                    links,
                    id,
                    type,
                    shortTitle,
                    mediumTitle,
                    longTitle,
                    images,
                    decor,
                    duration,
                    progress,
                    subtitled,
                    broadcastedOn,
                    numberOfClips,
                    availableTo,
                    categories,
                    show,
                    publicationService
            );
        }
    }

    /**
     * Carries only __typename and a Fragments holder. Its marshaller writes __typename and then
     * lets the fragment write its own fields into the same writer, so they appear beside
     * __typename rather than inside a nested object.
     */
    public static class Images {

        /**
         * Both entries use the name __typename. The second is built with ResponseField.forFragment and carries the
         * type condition "TeaserImages". The mapper reads it through reader.readConditional, which passes the
         * conditional type string to its callback.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forFragment("__typename", "__typename", Arrays.asList("TeaserImages"))
        };


        /**
         * Required; the constructor checks it.
         */
        final String __typename;

        /**
         * Never null after construction; reached through getFragments().
         */
        private final Images.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        /**
         * Both values are checked, so equals and hashCode can compare them without null guards.
         */
        public Images(String __typename, Images.Fragments fragments) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public Images.Fragments getFragments() {
            return this.fragments;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // Passing the same writer, rather than calling writeObject, is what keeps the
                    // fragment's fields at this level.
                    fragments.marshaller().marshal(writer);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Images{"
                        + "__typename=" + __typename + ", "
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
            if (o instanceof Images) {
                Images that = (Images) o;
                return this.__typename.equals(that.__typename)
                        && this.fragments.equals(that.fragments);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // For two fields the result is ((1 * 1000003) ^ h1) * 1000003 ^ h2, computed in
                // wrapping int arithmetic.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.fragments.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * Reuses one FragmentsMapper for every Images it reads.
         */
        public static final class ImagesMapper implements ResponseFieldMapper<Images> {


            final Images.Fragments.FragmentsMapper fragmentsMapper = new Images.Fragments.FragmentsMapper();

            @Override
            public Images map(ResponseReader reader) {
                // The constructor arguments are evaluated left to right: __typename is read first,
                // then the fragment through FIELDS[1]. A null from either one meets the Utils.checkNotNull
                // checks in the constructor.
                return new Images(reader.readString(FIELDS[0]), reader.readConditional(FIELDS[1], new ResponseReader.ConditionalTypeReader<Fragments>() {
                    @Override
                    public Fragments read(String conditionalType, ResponseReader reader) {
                        // The fragment is read from the reader handed to this callback, and the
                        // result goes straight into the Images constructor.
                        return fragmentsMapper.read(reader, conditionalType);
                    }
                }));
            }
        }

        /**
         * Holds the fragment data for Images. teaserImageFragment is checked with Utils.checkNotNull both when
         * read and in the constructor, so equals and hashCode dereference it without a guard.
         */
        public static class Fragments {


            /**
             * Required; never null after construction.
             */
            final TeaserImageFragment teaserImageFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(TeaserImageFragment teaserImageFragment) {
                Utils.checkNotNull(teaserImageFragment, "teaserImageFragment == null");
                this.teaserImageFragment = teaserImageFragment;
            }

            public TeaserImageFragment getTeaserImageFragment() {
                return this.teaserImageFragment;
            }

            /**
             * Writes the fragment's fields directly into the caller's writer and adds no field of
             * its own.
             */
            public ResponseFieldMarshaller marshaller() {
                return new ResponseFieldMarshaller() {
                    @Override
                    public void marshal(ResponseWriter writer) {
                        if (teaserImageFragment != null) {
                            teaserImageFragment.marshaller().marshal(writer);
                        }
                    }
                };
            }

            @Override
            public String toString() {
                if ($toString == null) {
                    $toString = "Fragments{"
                            + "teaserImageFragment=" + teaserImageFragment
                            + "}";
                }

                return $toString;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (o instanceof Images.Fragments) {
                    Images.Fragments that = (Images.Fragments) o;
                    return this.teaserImageFragment.equals(that.teaserImageFragment);
                }
                return false;
            }

            @Override
            public int hashCode() {
                if (!$hashCodeMemoized) {
                    // With one field the result is 1000003 ^ teaserImageFragment.hashCode(). For
                    // example, a fragment hash of 5 gives 0xF4243 ^ 0x5 = 0xF4246, which is
                    // 1000006.
                    int h = 1;
                    h *= 1000003;
                    h ^= this.teaserImageFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            /**
             * Reuses one TeaserImageFragmentMapper across calls.
             */
            public static final class FragmentsMapper {


                final TeaserImageFragment.TeaserImageFragmentMapper teaserImageFragmentMapper = new TeaserImageFragment.TeaserImageFragmentMapper();

                public Images.Fragments  read(ResponseReader reader, String rawConditionalType) {
                    // The fragment is mapped from the reader it was handed, so its fields come
                    // from the same level of the response as the enclosing __typename.
                    TeaserImageFragment teaserImageFragment = teaserImageFragmentMapper.map(reader);
                    // Checked here as well as in the Fragments constructor, so a null fails before
                    // construction is attempted.
                    Utils.checkNotNull(teaserImageFragment, "teaserImageFragment == null");
                    return new Images.Fragments(teaserImageFragment);
                }
            }
        }
    }

    /**
     * Optional nested object of TeaserDetail. When present it needs __typename, name and id, while
     * partner may be null.
     */
    public static class PublicationService {

        /**
         * partner is the only entry with the fourth argument true, and the only constructor
         * parameter not passed to Utils.checkNotNull. id is built with ResponseField.forCustomType, so it is read and written through
         * a ResponseField.CustomTypeField cast.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("name", "name", null, false, Collections.emptyList()),
                ResponseField.forString("partner", "partner", null, true, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, false, IdScalarType.ID, Collections.emptyList())
        };


        final String __typename;

        final String name;

        final String partner;

        final String id;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PublicationService(String __typename, String name, String partner, String id) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(name, "name == null");
            this.name = name;
            // partner is the only value stored without a check.
            this.partner = partner;
            Utils.checkNotNull(id, "id == null");
            this.id = id;
        }

        /**
         * Only partner has a getter; the other fields are package-private.
         */
        public String getPartner() {
            return this.partner;
        }

        /**
         * Writes the four fields in FIELDS order. id goes through the custom-type cast that
         * matches FIELDS[3].
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], name);
                    writer.writeString(FIELDS[2], partner);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[3], id);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "PublicationService{"
                        + "__typename=" + __typename + ", "
                        + "name=" + name + ", "
                        + "partner=" + partner + ", "
                        + "id=" + id
                        + "}";
            }

            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof PublicationService) {
                PublicationService that = (PublicationService) o;
                // partner uses the null-aware comparison; the three checked fields are compared
                // directly.
                return this.__typename.equals(that.__typename)
                        && this.name.equals(that.name)
                        && ((this.partner == null) ? (that.partner == null) : this.partner.equals(that.partner))
                        && this.id.equals(that.id);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                // Same scheme as TeaserDetail.hashCode, over four fields, with 0 XORed in for a
                // null partner.
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.name.hashCode();
                h *= 1000003;
                h ^= (this.partner == null) ? 0 : this.partner.hashCode();
                h *= 1000003;
                h ^= this.id.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class PublicationServiceMapper implements ResponseFieldMapper<PublicationService> {
            @Override
            public PublicationService map(ResponseReader reader) {
                // Arguments are evaluated left to right, so the reader is consulted in FIELDS
                // order. A null __typename, name or id makes the constructor throw.
                return new PublicationService(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1]),
                        reader.readString(FIELDS[2]),
                        reader.readCustomType((ResponseField.CustomTypeField) FIELDS[3])
                );
            }
        }
    }

    /**
     * Optional nested object of TeaserDetail with a required __typename and title.
     */
    public static class Show {

        /**
         * Both entries have the fourth argument false, and the constructor checks both values with
         * Utils.checkNotNull.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forString("title", "title", null, false, Collections.emptyList())
        };


        final String __typename;

        final String title;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Show(String __typename, String title) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(title, "title == null");
            this.title = title;
        }

        /**
         * title is the only field with a getter.
         */
        public String getTitle() {
            return this.title;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    writer.writeString(FIELDS[1], title);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Show{"
                        + "__typename=" + __typename + ", "
                        + "title=" + title
                        + "}";
            }

            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Show) {
                Show that = (Show) o;
                return this.__typename.equals(that.__typename)
                        && this.title.equals(that.title);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.title.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * A null title from the reader reaches the constructor's Utils.checkNotNull check.
         */
        public static final class ShowMapper implements ResponseFieldMapper<Show> {
            @Override
            public Show map(ResponseReader reader) {
                return new Show(
                        reader.readString(FIELDS[0]),
                        reader.readString(FIELDS[1])
                );
            }
        }
    }

    /**
     * Required nested object of TeaserDetail holding __typename and a required Target. Its
     * marshaller writes target as a nested object through writeObject, whereas Images writes its
     * fragment inline.
     */
    public static class Links2 {

        /**
         * Both entries are required, matching the two Utils.checkNotNull calls in the constructor.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forObject("target", "target", null, false, Collections.emptyList())
        };


        final String __typename;

        final Target target;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Links2(String __typename, Target target) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            Utils.checkNotNull(target, "target == null");
            this.target = target;
        }

        public Target getTarget() {
            return this.target;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // target is never null here, so its marshaller is requested without a guard.
                    writer.writeObject(FIELDS[1], target.marshaller());
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Links{"
                        + "__typename=" + __typename + ", "
                        + "target=" + target
                        + "}";
            }

            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Links2) {
                Links2 that = (Links2) o;
                // Both fields were checked non-null at construction, so no null guards are needed.
                return this.__typename.equals(that.__typename)
                        && this.target.equals(that.target);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                h ^= this.target.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        /**
         * target is read through its own mapper inside the reader.readObject callback. The result goes
         * straight to the constructor, which checks it with Utils.checkNotNull.
         */
        public static final class LinksMapper implements ResponseFieldMapper<Links2> {


            final Target.TargetMapper targetMapper = new Target.TargetMapper();

            @Override
            public Links2 map(ResponseReader reader) {
                return new Links2(
                        reader.readString(FIELDS[0]),
                        reader.readObject(FIELDS[1], new ResponseReader.ObjectReader<Target>() {
                            @Override
                            public Target read(ResponseReader reader) {
                                return targetMapper.map(reader);
                            }
                        })
                );
            }
        }
    }

    /**
     * Link target with a required __typename and href and an optional id. TargetMapper reads all
     * three in FIELDS order.
     */
    public static class Target {

        /**
         * Both id and href are built with ResponseField.forCustomType and IdScalarType.ID, but only id has the fourth
         * argument true. href is checked with Utils.checkNotNull and compared without a null guard.
         */
        static final ResponseField[] FIELDS = new ResponseField[] {
                ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()),
                ResponseField.forCustomType("id", "id", null, true, IdScalarType.ID, Collections.emptyList()),
                ResponseField.forCustomType("href", "href", null, false, IdScalarType.ID, Collections.emptyList())
        };


        final String __typename;

        final String id;

        final String href;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Target(String __typename, String id, String href) {
            Utils.checkNotNull(__typename, "__typename == null");
            this.__typename = __typename;
            // id is the only value stored without a check.
            this.id = id;
            Utils.checkNotNull(href, "href == null");
            this.href = href;
        }

        public String getId() {
            return this.id;
        }

        public String getHref() {
            return this.href;
        }

        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override
                public void marshal(ResponseWriter writer) {
                    writer.writeString(FIELDS[0], __typename);
                    // id may be null and is passed to writeCustom as it is. The casts match the
                    // forCustomType entries at FIELDS[1] and FIELDS[2].
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[1], id);
                    writer.writeCustom((ResponseField.CustomTypeField) FIELDS[2], href);
                }
            };
        }

        @Override
        public String toString() {
            if ($toString == null) {
                $toString = "Target{"
                        + "__typename=" + __typename + ", "
                        + "id=" + id + ", "
                        + "href=" + href
                        + "}";
            }

            return $toString;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (o instanceof Target) {
                Target that = (Target) o;
                // Only id needs the null-aware form, since __typename and href were checked in the
                // constructor.
                return this.__typename.equals(that.__typename)
                        && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
                        && this.href.equals(that.href);
            }
            return false;
        }

        @Override
        public int hashCode() {
            if (!$hashCodeMemoized) {
                int h = 1;
                h *= 1000003;
                h ^= this.__typename.hashCode();
                h *= 1000003;
                // A null id contributes 0 to the XOR, so this step reduces to the multiplication
                // alone.
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.href.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class TargetMapper implements ResponseFieldMapper<Target> {
            @Override
            public Target map(ResponseReader reader) {
                // The reads run left to right in FIELDS order. A null __typename or href makes the
                // constructor throw, while a null id is kept.
                return new Target(
                        reader.readString(FIELDS[0]),
                        reader.readCustomType((ResponseField.CustomTypeField) FIELDS[1]),
                        reader.readCustomType((ResponseField.CustomTypeField) FIELDS[2])
                );
            }
        }
    }

}
