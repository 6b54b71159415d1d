/*
 * Dimension ids for teaser labels, progress bars, titles and text size. getDimensionPixelSize
 * turns each one into whole pixels for the screen density.
 */
package app.res.id;

/**
 * Dimension resources. Each field copies the R.dimen field with the same name.
 */
public final class VideoView {

    public static final int teaser_label_margin_start = R.dimen.teaser_label_margin_start;

    public static final int teaser_label_margin_top = R.dimen.teaser_label_margin_top;

    public static final int teaser_progress_bar_height = R.dimen.teaser_progress_bar_height;

    public static final int teaser_progress_bar_horizontal_margin = R.dimen.teaser_progress_bar_horizontal_margin;

    public static final int teaser_progress_bar_vertical_margin = R.dimen.teaser_progress_bar_vertical_margin;

    public static final int teaser_title_margin_end = R.dimen.teaser_title_margin_end;

    public static final int teaser_title_margin_start = R.dimen.teaser_title_margin_start;

    public static final int teaser_title_margin_top = R.dimen.teaser_title_margin_top;

    /**
     * This text size is a dimension too, so passing its pixel value to setTextSize needs
     * TypedValue.COMPLEX_UNIT_PX rather than the default sp unit.
     */
    public static final int text_size_xxs = R.dimen.text_size_xxs;
}
