/*
 * Holds six int resource IDs numbered consecutively from 2131820544 to 2131820549, one per name,
 * inlined as compile-time constants into every class using them.
 */
package app.resource.ids;

/**
 * Resource IDs.
 *
 */
public final class StringIds {
    public static final int lb_voice_failure = 2131820544;
    public static final int lb_voice_no_input = 2131820545;
    public static final int lb_voice_open = 2131820546;
    public static final int lb_voice_success = 2131820547;
    public static final int oewa_infonline_lib_config = 2131820548;
    public static final int szm_infonline_lib_config = 2131820549;
}
