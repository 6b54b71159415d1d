/*
 * String ids for teaser texts. Each one is passed to getString or getText to get the text for the
 * current locale.
 */
package app.res.id;

/**
 * String resources. Each field copies the R.string field with the same name.
 */
public final class StringRes {

    /**
     * If R.string stops having a field with one of these names, that line no longer compiles, so
     * the names here must change together with the resource names.
     */
    public static final int teaser_subtitle_show_and_channel = R.string.teaser_subtitle_show_and_channel;

    public static final int teaser_subtitle_show_and_channel_ut = R.string.teaser_subtitle_show_and_channel_ut;

    public static final int teaser_subtitle_show_ut = R.string.teaser_subtitle_show_ut;

    public static final int teaser_available_until = R.string.teaser_available_until;

    public static final int teaser_cover_add_playlist_history = R.string.teaser_cover_add_playlist_history;

    public static final int teaser_cover_delete_playlist_history = R.string.teaser_cover_delete_playlist_history;

    public static final int teaser_cover_remove_history = R.string.teaser_cover_remove_history;

    public static final int teaser_cover_remove_watchlist = R.string.teaser_cover_remove_watchlist;

    public static final int teaser_subtitled = R.string.teaser_subtitled;
}
