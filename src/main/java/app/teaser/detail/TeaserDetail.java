package app.teaser.detail;

import app.types.ContentType;
import app.types.IdScalarType;
import app.types.MustSeeLevel;
import c.a.a.g.k_2;
import c.a.a.g.l_2;
import c.a.a.g.m;
import c.a.a.g.n;
import c.a.a.g.o;
import c.a.a.g.r.g_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class TeaserDetail {

    /**
     * Entries are read by position: the marshaller and the mapper both index FIELDS[0] to
     * FIELDS[17]. Reordering, inserting or removing an entry shifts every later index in both
     * places. The fourth argument is false for exactly the entries the constructor passes to
     * g_2.b: __typename, links, id, type and images.
     */
    static final k_2[] FIELDS = new k_2[] {
            k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
            k_2.i("links", "links", null, false, Collections.emptyList()),
            k_2.e("id", "id", null, false, IdScalarType.ID, Collections.emptyList()),
            k_2.j("type", "type", null, false, Collections.emptyList()),
            k_2.j("shortTitle", "shortTitle", null, true, Collections.emptyList()),
            k_2.j("mediumTitle", "mediumTitle", null, true, Collections.emptyList()),
            k_2.j("longTitle", "longTitle", null, true, Collections.emptyList()),
            k_2.i("images", "images", null, false, Collections.emptyList()),
            k_2.j("decor", "decor", null, true, Collections.emptyList()),
            k_2.g("duration", "duration", null, true, Collections.emptyList()),
            k_2.g("progress", "progress", null, true, Collections.emptyList()),
            k_2.d("subtitled", "subtitled", null, true, Collections.emptyList()),
            k_2.j("broadcastedOn", "broadcastedOn", null, true, Collections.emptyList()),
            k_2.g("numberOfClips", "numberOfClips", null, true, Collections.emptyList()),
            k_2.j("availableTo", "availableTo", null, true, Collections.emptyList()),
            k_2.h("categories", "categories", null, true, Collections.emptyList()),
            k_2.i("show", "show", null, true, Collections.emptyList()),
            k_2.i("publicationService", "publicationService", null, true, Collections.emptyList())
    };

    // Type condition list of this fragment; built but not kept.
    static {
        Collections.unmodifiableList(Arrays.asList("Teaser"));
    }

    final String __typename;

    final Links2 links;

    final String id;

    final ContentType type;

    final String shortTitle;

    final String mediumTitle;

    final String longTitle;

    final Images images;

    final MustSeeLevel decor;

    final Integer duration;

    final Integer progress;

    final Boolean subtitled;

    final String broadcastedOn;

    final Integer numberOfClips;

    final String availableTo;

    final List<String> categories;

    final Show show;

    final PublicationService publicationService;

    /**
     * The toString and hashCode caches are transient and volatile. A thread either sees null/false
     * and recomputes, or sees a finished value. Two threads racing through the first call each
     * build the same result from the final fields, so the duplicate work does no harm.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename, links, id, type and images are checked with g_2.b. equals, hashCode and the
     * marshaller dereference those five without a null guard. All other parameters are stored as
     * given and may be null.
     */
    public TeaserDetail(String __typename, Links2 links, String id, ContentType type, String shortTitle, String mediumTitle, String longTitle, Images images, MustSeeLevel decor, Integer duration, Integer progress, Boolean subtitled, String broadcastedOn, Integer numberOfClips, String availableTo, List<String> categories, Show show, PublicationService publicationService) {
        g_2.b(__typename, "__typename == null");
        this.__typename = __typename;
        g_2.b(links, "links == null");
        this.links = links;
        g_2.b(id, "id == null");
        this.id = id;
        g_2.b(type, "type == null");
        this.type = type;
        this.shortTitle = shortTitle;
        this.mediumTitle = mediumTitle;
        this.longTitle = longTitle;
        g_2.b(images, "images == null");
        this.images = images;
        this.decor = decor;
        this.duration = duration;
        this.progress = progress;
        this.subtitled = subtitled;
        this.broadcastedOn = broadcastedOn;
        this.numberOfClips = numberOfClips;
        this.availableTo = availableTo;
        // The list is stored as passed in, not copied here. Because hashCode and toString are
        // cached on first use, the list should not change after construction, or the cached values
        // would no longer match its contents.
        this.categories = categories;
        this.show = show;
        this.publicationService = publicationService;
    }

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
     * Writes every entry in FIELDS order with the same index the mapper reads. Nested objects hand
     * over their own marshaller rather than a value.
     */
    public m marshaller() {
        return new m() {
            @Override
            public void a(o writer) {
                writer.e(FIELDS[0], __typename);
                writer.f(FIELDS[1], links.marshaller());
                writer.b((k_2.c_2) FIELDS[2], id);
                // type is one of the checked parameters, so getRawValue is called without a null
                // test. Any optional field written this way must be guarded as decor is.
                writer.e(FIELDS[3], type.getRawValue());
                writer.e(FIELDS[4], shortTitle);
                writer.e(FIELDS[5], mediumTitle);
                writer.e(FIELDS[6], longTitle);
                writer.f(FIELDS[7], images.marshaller());
                // decor is optional, so a null decor writes a null raw value instead of calling
                // getRawValue.
                writer.e(FIELDS[8], decor != null ? decor.getRawValue() : null);
                writer.a(FIELDS[9], duration);
                writer.a(FIELDS[10], progress);
                writer.d(FIELDS[11], subtitled);
                writer.e(FIELDS[12], broadcastedOn);
                writer.a(FIELDS[13], numberOfClips);
                writer.e(FIELDS[14], availableTo);
                // The callback receives the list untyped and casts it to List<String>. The
                // FIELDS[15] entry and the categories field must stay a list of strings for that
                // cast to hold.
                writer.c(FIELDS[15], categories, new o.b() {
                    @Override
                    public void a(List items, o.a listItemWriter) {
                        for (String item : (List<String>) items) {
                            listItemWriter.b(item);
                        }
                    }
                });
                // For the optional objects show and publicationService, the marshaller is
                // requested only when the object exists. Otherwise null is passed to writer.f.
                writer.f(FIELDS[16], show != null ? show.marshaller() : null);
                writer.f(FIELDS[17], publicationService != null ? publicationService.marshaller() : null);
            }
        };
    }

    @Override
    public String toString() {
        // The string is built once and cached. Later calls return the first result even if a
        // mutable field such as categories has changed since.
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
        if (o == this) {
            return true;
        }
        if (o instanceof TeaserDetail) {
            TeaserDetail that = (TeaserDetail) o;
            // The five checked fields are compared with equals directly. Every optional field uses
            // a null-aware comparison in which two nulls count as equal. This has to match
            // hashCode, which hashes a null field as 0.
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
        // Each field folds in as h = h * 1000003 ^ fieldHash, using int arithmetic that wraps on
        // overflow. For example, with two fields hashing to 5 and 7: 1 * 1000003 = 1000003;
        // 1000003 ^ 5 = 1000006; 1000006 * 1000003 wraps to -718379950; -718379950 ^ 7 =
        // -718379947.
        if (!$hashCodeMemoized) {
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
            // $hashCode is written before the volatile flag. A thread that sees the flag as true
            // therefore also sees the finished hash and never returns the default 0.
            $hashCode = h;
            $hashCodeMemoized = true;
        }
        return $hashCode;
    }

    /**
     * Builds a TeaserDetail by reading FIELDS in the same order the marshaller writes them. The
     * nested mappers are created once per mapper instance and reused on every call.
     */
    public static final class TeaserDetailMapper implements l_2<TeaserDetail> {


        final Links2.LinksMapper linksMapper = new Links2.LinksMapper();

        final Images.ImagesMapper imagesMapper = new Images.ImagesMapper();

        final Show.ShowMapper showMapper = new Show.ShowMapper();

        final PublicationService.PublicationServiceMapper publicationServiceMapper = new PublicationService.PublicationServiceMapper();

        @Override
        public TeaserDetail a(n reader) {
            String __typename = reader.g(FIELDS[0]);
            Links2 links = reader.b(FIELDS[1], new n.d_2<Links2>() {
                @Override
                public Links2 a(n reader) {
                    return linksMapper.a(reader);
                }
            });
            // The cast to k_2.c_2 is checked at run time and fails with a ClassCastException if
            // FIELDS[2] is not of that type. Every entry read or written through this cast is
            // built with k_2.e.
            String id = reader.a((k_2.c_2) FIELDS[2]);
            String typeRaw = reader.g(FIELDS[3]);
            // A missing raw type becomes a null type. The constructor then passes it to g_2.b with
            // "type == null", as it does for links, id and images read above.
            ContentType type = typeRaw != null ? ContentType.fromRawValue(typeRaw) : null;
            String shortTitle = reader.g(FIELDS[4]);
            String mediumTitle = reader.g(FIELDS[5]);
            String longTitle = reader.g(FIELDS[6]);
            Images images = reader.b(FIELDS[7], new n.d_2<Images>() {
                @Override
                public Images a(n reader) {
                    return imagesMapper.a(reader);
                }
            });
            String decorRaw = reader.g(FIELDS[8]);
            MustSeeLevel decor = decorRaw != null ? MustSeeLevel.fromRawValue(decorRaw) : null;
            Integer duration = reader.c(FIELDS[9]);
            Integer progress = reader.c(FIELDS[10]);
            Boolean subtitled = reader.f(FIELDS[11]);
            String broadcastedOn = reader.g(FIELDS[12]);
            Integer numberOfClips = reader.c(FIELDS[13]);
            String availableTo = reader.g(FIELDS[14]);
            List<String> categories = reader.d(FIELDS[15], new n.c_2<String>() {
                @Override
                public String a(n.b listItemReader) {
                    return listItemReader.a();
                }
            });
            Show show = reader.b(FIELDS[16], new n.d_2<Show>() {
                @Override
                public Show a(n reader) {
                    return showMapper.a(reader);
                }
            });
            PublicationService publicationService = reader.b(FIELDS[17], new n.d_2<PublicationService>() {
                @Override
                public PublicationService a(n reader) {
                    return publicationServiceMapper.a(reader);
                }
            });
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
     * A selection whose only data beyond __typename comes from a fragment spread. The fragment's
     * fields share the level of __typename instead of sitting under a nested key.
     */
    public static class Images {

        /**
         * Both entries use the name __typename. The second is built with k_2.f and carries the
         * type condition "TeaserImages". The mapper reads it through reader.e, which passes the
         * conditional type string to its callback.
         */
        static final k_2[] FIELDS = new k_2[] {
                k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
                k_2.f("__typename", "__typename", Arrays.asList("TeaserImages"))
        };


        final String __typename;

        private final Images.Fragments fragments;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Images(String __typename, Images.Fragments fragments) {
            g_2.b(__typename, "__typename == null");
            this.__typename = __typename;
            g_2.b(fragments, "fragments == null");
            this.fragments = fragments;
        }

        public Images.Fragments getFragments() {
            return this.fragments;
        }

        public m marshaller() {
            return new m() {
                @Override
                public void a(o writer) {
                    writer.e(FIELDS[0], __typename);
                    // The fragment writes into the same writer immediately after __typename, so
                    // its fields sit beside __typename instead of under a field of their own.
                    fragments.marshaller().a(writer);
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

        public static final class ImagesMapper implements l_2<Images> {


            final Images.Fragments.FragmentsMapper fragmentsMapper = new Images.Fragments.FragmentsMapper();

            @Override
            public Images a(n reader) {
                // The constructor arguments are evaluated left to right: __typename is read first,
                // then the fragment through FIELDS[1]. A null from either one meets the g_2.b
                // checks in the constructor.
                return new Images(reader.g(FIELDS[0]), reader.e(FIELDS[1], new n.a<Fragments>() {
                    @Override
                    public Fragments a(String conditionalType, n reader) {
                        return fragmentsMapper.read(reader, conditionalType);
                    }
                }));
            }
        }

        /**
         * Holds the fragment data for Images. teaserImageFragment is checked with g_2.b both when
         * read and in the constructor, so equals and hashCode dereference it without a guard.
         */
        public static class Fragments {


            final TeaserImageFragment teaserImageFragment;

            private transient volatile String $toString;

            private transient volatile int $hashCode;

            private transient volatile boolean $hashCodeMemoized;

            public Fragments(TeaserImageFragment teaserImageFragment) {
                g_2.b(teaserImageFragment, "teaserImageFragment == null");
                this.teaserImageFragment = teaserImageFragment;
            }

            public TeaserImageFragment getTeaserImageFragment() {
                return this.teaserImageFragment;
            }

            public m marshaller() {
                return new m() {
                    @Override
                    public void a(o writer) {
                        if (teaserImageFragment != null) {
                            teaserImageFragment.marshaller().a(writer);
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
                    int h = 1;
                    h *= 1000003;
                    h ^= this.teaserImageFragment.hashCode();
                    $hashCode = h;
                    $hashCodeMemoized = true;
                }
                return $hashCode;
            }

            public static final class FragmentsMapper {


                final TeaserImageFragment.TeaserImageFragmentMapper teaserImageFragmentMapper = new TeaserImageFragment.TeaserImageFragmentMapper();

                public Images.Fragments  read(n reader, String rawConditionalType) {
                    TeaserImageFragment teaserImageFragment = teaserImageFragmentMapper.a(reader);
                    g_2.b(teaserImageFragment, "teaserImageFragment == null");
                    return new Images.Fragments(teaserImageFragment);
                }
            }
        }
    }

    public static class PublicationService {

        /**
         * partner is the only entry with the fourth argument true, and the only constructor
         * parameter not passed to g_2.b. id is built with k_2.e, so it is read and written through
         * a k_2.c_2 cast.
         */
        static final k_2[] FIELDS = new k_2[] {
                k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
                k_2.j("name", "name", null, false, Collections.emptyList()),
                k_2.j("partner", "partner", null, true, Collections.emptyList()),
                k_2.e("id", "id", null, false, IdScalarType.ID, Collections.emptyList())
        };


        final String __typename;

        final String name;

        final String partner;

        final String id;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public PublicationService(String __typename, String name, String partner, String id) {
            g_2.b(__typename, "__typename == null");
            this.__typename = __typename;
            g_2.b(name, "name == null");
            this.name = name;
            this.partner = partner;
            g_2.b(id, "id == null");
            this.id = id;
        }

        public String getPartner() {
            return this.partner;
        }

        public m marshaller() {
            return new m() {
                @Override
                public void a(o writer) {
                    writer.e(FIELDS[0], __typename);
                    writer.e(FIELDS[1], name);
                    writer.e(FIELDS[2], partner);
                    writer.b((k_2.c_2) FIELDS[3], id);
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

        /**
         * Arguments are read in FIELDS order and passed positionally. Swapping two entries in
         * FIELDS, or two constructor parameters, would store one string field's value in another
         * without any type error.
         */
        public static final class PublicationServiceMapper implements l_2<PublicationService> {
            @Override
            public PublicationService a(n reader) {
                return new PublicationService(
                        reader.g(FIELDS[0]),
                        reader.g(FIELDS[1]),
                        reader.g(FIELDS[2]),
                        reader.a((k_2.c_2) FIELDS[3])
                );
            }
        }
    }

    public static class Show {

        /**
         * Both entries have the fourth argument false, and the constructor checks both values with
         * g_2.b.
         */
        static final k_2[] FIELDS = new k_2[] {
                k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
                k_2.j("title", "title", null, false, Collections.emptyList())
        };


        final String __typename;

        final String title;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Show(String __typename, String title) {
            g_2.b(__typename, "__typename == null");
            this.__typename = __typename;
            g_2.b(title, "title == null");
            this.title = title;
        }

        public String getTitle() {
            return this.title;
        }

        public m marshaller() {
            return new m() {
                @Override
                public void a(o writer) {
                    writer.e(FIELDS[0], __typename);
                    writer.e(FIELDS[1], title);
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
         * A null title from the reader reaches the constructor's g_2.b check.
         */
        public static final class ShowMapper implements l_2<Show> {
            @Override
            public Show a(n reader) {
                return new Show(
                        reader.g(FIELDS[0]),
                        reader.g(FIELDS[1])
                );
            }
        }
    }

    /**
     * Its toString label is "Links", not the class name, so log output reads "Links{...}".
     */
    public static class Links2 {

        static final k_2[] FIELDS = new k_2[] {
                k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
                k_2.i("target", "target", null, false, Collections.emptyList())
        };


        final String __typename;

        final Target target;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Links2(String __typename, Target target) {
            g_2.b(__typename, "__typename == null");
            this.__typename = __typename;
            g_2.b(target, "target == null");
            this.target = target;
        }

        public Target getTarget() {
            return this.target;
        }

        public m marshaller() {
            return new m() {
                @Override
                public void a(o writer) {
                    writer.e(FIELDS[0], __typename);
                    writer.f(FIELDS[1], target.marshaller());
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
         * target is read through its own mapper inside the reader.b callback. The result goes
         * straight to the constructor, which checks it with g_2.b.
         */
        public static final class LinksMapper implements l_2<Links2> {


            final Target.TargetMapper targetMapper = new Target.TargetMapper();

            @Override
            public Links2 a(n reader) {
                return new Links2(
                        reader.g(FIELDS[0]),
                        reader.b(FIELDS[1], new n.d_2<Target>() {
                            @Override
                            public Target a(n reader) {
                                return targetMapper.a(reader);
                            }
                        })
                );
            }
        }
    }

    public static class Target {

        /**
         * Both id and href are built with k_2.e and IdScalarType.ID, but only id has the fourth
         * argument true. href is checked with g_2.b and compared without a null guard.
         */
        static final k_2[] FIELDS = new k_2[] {
                k_2.j("__typename", "__typename", null, false, Collections.emptyList()),
                k_2.e("id", "id", null, true, IdScalarType.ID, Collections.emptyList()),
                k_2.e("href", "href", null, false, IdScalarType.ID, Collections.emptyList())
        };


        final String __typename;

        final String id;

        final String href;

        private transient volatile String $toString;

        private transient volatile int $hashCode;

        private transient volatile boolean $hashCodeMemoized;

        public Target(String __typename, String id, String href) {
            g_2.b(__typename, "__typename == null");
            this.__typename = __typename;
            this.id = id;
            g_2.b(href, "href == null");
            this.href = href;
        }

        public String getId() {
            return this.id;
        }

        public String getHref() {
            return this.href;
        }

        public m marshaller() {
            return new m() {
                @Override
                public void a(o writer) {
                    writer.e(FIELDS[0], __typename);
                    // id is optional, so it may be null here. href is always non-null after the
                    // constructor's check.
                    writer.b((k_2.c_2) FIELDS[1], id);
                    writer.b((k_2.c_2) FIELDS[2], href);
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
                h ^= (this.id == null) ? 0 : this.id.hashCode();
                h *= 1000003;
                h ^= this.href.hashCode();
                $hashCode = h;
                $hashCodeMemoized = true;
            }
            return $hashCode;
        }

        public static final class TargetMapper implements l_2<Target> {
            @Override
            public Target a(n reader) {
                return new Target(
                        reader.g(FIELDS[0]),
                        reader.a((k_2.c_2) FIELDS[1]),
                        reader.a((k_2.c_2) FIELDS[2])
                );
            }
        }
    }

}
