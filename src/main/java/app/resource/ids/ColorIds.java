/*
 * Holds one colour resource id as an int constant for this package.
 */
package app.resource.ids;

/**
 * Colour resources. Each field copies the R.color field with the same name.
 */
public final class ColorIds {

    public static final int channel_background = R.color.channel_background;
}
