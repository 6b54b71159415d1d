/*
 * Holds two text appearance style ids, one for teaser titles and one for subtitles, as int
 * constants.
 */
package app.ui.styling.res;

/**
 * Style resources: text appearances the widgets fall back to. Each field copies the R.style field
 * with the same name.
 */
public final class StyleRes {

    public static final int TextAppearance_Teaser_Subtitle = R.style.TextAppearance_Teaser_Subtitle;

    public static final int TextAppearance_Teaser_Title = R.style.TextAppearance_Teaser_Title;
}
