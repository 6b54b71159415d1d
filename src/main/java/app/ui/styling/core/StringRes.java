/*
 * Holds one string resource id as an int constant for this package.
 */
package app.ui.styling.core;

/**
 * String resources. Each field copies the R.string field with the same name.
 */
public final class StringRes {

    public static final int teaser_live_video_started_time = R.string.teaser_live_video_started_time;
}
