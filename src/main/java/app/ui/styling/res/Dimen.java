/*
 * Dimension ids for teaser channel icons and inline title margins, held as int constants. Several
 * of these names also appear as fields of VideoView in app.ui.styling.core.
 */
package app.ui.styling.res;

/**
 * Dimension resources. Each field copies the R.dimen field with the same name.
 */
public final class Dimen {

    public static final int teaser_channel_icon_margin = R.dimen.teaser_channel_icon_margin;

    public static final int teaser_channel_icon_size = R.dimen.teaser_channel_icon_size;

    public static final int teaser_inline_title_margin_bottom = R.dimen.teaser_inline_title_margin_bottom;

    public static final int teaser_inline_title_margin_end = R.dimen.teaser_inline_title_margin_end;

    public static final int teaser_inline_title_margin_start = R.dimen.teaser_inline_title_margin_start;
}
