/*
 * Maps nine font names to int constants 2131296256 through 2131296264, one apart in declaration
 * order. Like the drawable table, they are compile-time constants that are inlined into the
 * classes that read them.
 */
package app.res.id;

/**
 * Font resource IDs.
 */

public final class FontIds {
    public static final int ard_bold = 2131296256;
    public static final int ard_regular = 2131296257;
    public static final int ard_semibold = 2131296258;
    public static final int bold = 2131296259;
    public static final int bold_italic = 2131296260;
    public static final int regular = 2131296261;
    public static final int regular_italic = 2131296262;
    public static final int semi_bold = 2131296263;
    public static final int semi_bold_italic = 2131296264;
}
