/*
 * Gathers dimension resource ids as int constants: paddings, navigation widths and margins,
 * safe-area margins, the teaser adapter size, the letter tile font size and the recommendations
 * translation. None of these values is a pixel size. A caller converts an id through Resources,
 * for example with getDimensionPixelSize, so the running device's density decides the result. The
 * class is final and holds nothing but constants.
 */
package app.resource.ids;

/**
 * Dimension resources. Each field copies the R.dimen field with the same name.
 */
public final class DimenRes2 {

    public static final int letter_tile_font_size = R.dimen.letter_tile_font_size;

    public static final int material_large_padding = R.dimen.material_large_padding;

    public static final int material_medium_padding = R.dimen.material_medium_padding;

    public static final int material_xlarge_padding = R.dimen.material_xlarge_padding;

    public static final int navigation_profile_bottom_margin = R.dimen.navigation_profile_bottom_margin;

    public static final int navigation_profile_top_margin = R.dimen.navigation_profile_top_margin;

    public static final int navigationview_collapsed_width = R.dimen.navigationview_collapsed_width;

    public static final int navigationview_expanded_width = R.dimen.navigationview_expanded_width;

    public static final int safe_area_horizontal_margin = R.dimen.safe_area_horizontal_margin;

    public static final int safe_area_vertical_margin = R.dimen.safe_area_vertical_margin;

    public static final int teaser_adapter_height = R.dimen.teaser_adapter_height;

    public static final int teaser_adapter_width = R.dimen.teaser_adapter_width;

    public static final int video_recommendations_translation = R.dimen.video_recommendations_translation;
}
