/*
 * These are ids, not colours: getColor on a Context or Resources turns each into an ARGB int.
 */
package app.res.id;

/**
 * Colour resources. Each field copies the R.color field with the same name.
 */
public final class ColorIds {

    public static final int color_white = R.color.color_white;

    public static final int label_background = R.color.label_background;
}
