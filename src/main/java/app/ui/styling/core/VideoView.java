/*
 * Holds no view logic, only dimension ids as int constants for teaser channel icons, labels,
 * inline titles and the progress bar. Each id becomes a pixel size only through Resources at run
 * time, so one layout adapts to the screen density.
 */
package app.ui.styling.core;

/**
 * Dimension resources. Each field copies the R.dimen field with the same name.
 */
public final class VideoView {

    public static final int teaser_channel_icon_margin = R.dimen.teaser_channel_icon_margin;

    public static final int teaser_channel_icon_size = R.dimen.teaser_channel_icon_size;

    public static final int teaser_inline_title_margin_bottom = R.dimen.teaser_inline_title_margin_bottom;

    public static final int teaser_label_margin_start = R.dimen.teaser_label_margin_start;

    public static final int teaser_label_margin_top = R.dimen.teaser_label_margin_top;

    public static final int teaser_progress_bar_height = R.dimen.teaser_progress_bar_height;

    public static final int teaser_progress_bar_horizontal_margin = R.dimen.teaser_progress_bar_horizontal_margin;

    public static final int teaser_progress_bar_vertical_margin = R.dimen.teaser_progress_bar_vertical_margin;
}
