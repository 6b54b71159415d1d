/*
 * Holds one colour resource id as an int constant for this package.
 */
package app.ui.styling.res;

/**
 * Colour resources. Each field copies the R.color field with the same name.
 */
public final class Color {

    public static final int channel_background = R.color.channel_background;
}
