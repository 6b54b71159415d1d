/*
 * Declares integer string resource ids as compile-time constants; the six values run without gaps
 * from 2131755008 to 2131755013.
 */
package app.res.id;

public final class StringIds {

  public static final int entry_remaining_days = 2131755008;

  public static final int entry_remaining_hours = 2131755009;

  public static final int entry_remaining_minutes = 2131755010;

  public static final int entry_remaining_seconds = 2131755011;

  public static final int guide_video_number = 2131755012;

  public static final int mtrl_badge_content_description = 2131755013;
}
