/*
 * Gathers the string resource ids for empty lists, errors and retry, navigation items and drawer
 * states, profile sections, series playlist actions, settings and video recommendations as int
 * constants. Each field holds only an id. The text comes from Resources or Context.getString at
 * run time, so the device's locale picks the wording. A caller can pass the id anywhere Android
 * accepts a string resource.
 */
package app.resource.ids;

/**
 * String resources. Each field copies the R.string field with the same name.
 */
public final class ResourceStrings {

    public static final int empty_list = R.string.empty_list;

    public static final int error_retry = R.string.error_retry;

    public static final int error_title_generic = R.string.error_title_generic;

    public static final int error_title_internet = R.string.error_title_internet;

    public static final int error_title_regionlock = R.string.error_title_regionlock;

    public static final int live_regional_channels = R.string.live_regional_channels;

    public static final int navigation_channels_item = R.string.navigation_channels_item;

    public static final int navigation_discover = R.string.navigation_discover;

    /**
     * The drawer has three separate ids, for closed, hidden and opened, so a caller picks one id
     * per drawer state rather than formatting a single string.
     */
    public static final int navigation_drawer_closed = R.string.navigation_drawer_closed;

    public static final int navigation_drawer_hidden = R.string.navigation_drawer_hidden;

    public static final int navigation_drawer_opened = R.string.navigation_drawer_opened;

    public static final int navigation_guide = R.string.navigation_guide;

    public static final int navigation_highlights = R.string.navigation_highlights;

    public static final int navigation_live = R.string.navigation_live;

    public static final int navigation_my_ard = R.string.navigation_my_ard;

    public static final int navigation_search = R.string.navigation_search;

    public static final int navigation_settings = R.string.navigation_settings;

    public static final int profile_favorite_shows = R.string.profile_favorite_shows;

    public static final int profile_playlist_videos = R.string.profile_playlist_videos;

    public static final int profile_recent_videos = R.string.profile_recent_videos;

    /**
     * Adding to and removing from the playlist use two distinct ids; the caller switches between
     * them by state.
     */
    public static final int series_action_add_playlist = R.string.series_action_add_playlist;

    public static final int series_action_remove_playlist = R.string.series_action_remove_playlist;

    public static final int settings_tracking = R.string.settings_tracking;

    public static final int video_recommendations = R.string.video_recommendations;

    public static final int video_related_videos = R.string.video_related_videos;
}
