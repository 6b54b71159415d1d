/*
 * Gathers a set of per-name focus colour ids, the focused channel background and the accent colour
 * as int constants, so callers choose a colour by field name. Each field is only a resource id; it
 * turns into a colour value only through a Resources or Context lookup at run time.
 */
package app.resource.ids;

/**
 * Colour resources. Each field copies the R.color field with the same name.
 */
public final class ColorResources {

    public static final int brFocusColor = R.color.brFocusColor;

    public static final int channel_background_focused = R.color.channel_background_focused;

    public static final int colorAccent = R.color.colorAccent;

    public static final int dasersteFocusColor = R.color.dasersteFocusColor;

    public static final int hrFocusColor = R.color.hrFocusColor;

    public static final int mdrFocusColor = R.color.mdrFocusColor;

    public static final int ndrFocusColor = R.color.ndrFocusColor;

    public static final int oneFocusColor = R.color.oneFocusColor;

    public static final int phoenixFocusColor = R.color.phoenixFocusColor;

    public static final int rbbFocusColor = R.color.rbbFocusColor;

    public static final int srFocusColor = R.color.srFocusColor;

    public static final int swrFocusColor = R.color.swrFocusColor;

    public static final int ts24FocusColor = R.color.ts24FocusColor;

    public static final int wdrFocusColor = R.color.wdrFocusColor;
}
