/*
 * Each field is an attribute id, not a style or colour. It names a slot that the current theme
 * fills, so the same id yields different values under different themes.
 */
package app.res.id;

/**
 * Attribute resources: the default-style attributes of the styling widgets and the theme colours
 * they fall back to. Each field copies the R.attr field with the same name.
 */
public final class Attr {

    /**
     * A style attribute is looked up in the theme, for example with Theme.resolveAttribute, or
     * passed as defStyleAttr so that obtainStyledAttributes reads the style the theme assigns.
     */
    public static final int channelLiveStyle = R.attr.channelLiveStyle;

    public static final int channelStyle = R.attr.channelStyle;

    public static final int colorAccent = R.attr.colorAccent;

    public static final int colorSecondary = R.attr.colorSecondary;

    public static final int compilationStyle = R.attr.compilationStyle;

    public static final int guideTeaserStyle = R.attr.guideTeaserStyle;

    public static final int liveMediaStyle = R.attr.liveMediaStyle;

    public static final int liveProgressStyle = R.attr.liveProgressStyle;

    public static final int mediaStyle = R.attr.mediaStyle;

    public static final int posterStyle = R.attr.posterStyle;

    public static final int stageStyle = R.attr.stageStyle;

    public static final int teaserLabelStyle = R.attr.teaserLabelStyle;
}
