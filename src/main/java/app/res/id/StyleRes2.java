/*
 * Style ids for guide and stage texts, plus one teaser title style that StyleRes also exposes
 * under the same name.
 */
package app.res.id;

/**
 * Style resources: text appearances the widgets fall back to. Each field copies the R.style field
 * with the same name.
 */
public final class StyleRes2 {

    public static final int TextAppearance_Guide_Subtitle = R.style.TextAppearance_Guide_Subtitle;

    public static final int TextAppearance_Guide_Time = R.style.TextAppearance_Guide_Time;

    public static final int TextAppearance_Guide_Title = R.style.TextAppearance_Guide_Title;

    public static final int TextAppearance_Stage_Duration = R.style.TextAppearance_Stage_Duration;

    public static final int TextAppearance_Stage_Expiration = R.style.TextAppearance_Stage_Expiration;

    public static final int TextAppearance_Stage_Subtitle = R.style.TextAppearance_Stage_Subtitle;

    public static final int TextAppearance_Stage_Title = R.style.TextAppearance_Stage_Title;

    /**
     * Both classes read the same R.style field, so the two constants always hold the same id, and
     * a change to that style reaches both.
     */
    public static final int TextAppearance_Teaser_Title = R.style.TextAppearance_Teaser_Title;
}
