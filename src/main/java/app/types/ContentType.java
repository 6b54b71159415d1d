/*
 * Maps each content kind to its raw string value, with $UNKNOWN as the fallback for any string not
 * listed.
 */
package app.types;

public enum ContentType {
  ONDEMAND("ondemand"),
  LIVE("live"),
  EVENT("event"),
  SHOW("show"),
  BROADCAST("broadcast"),
  POSTER("poster"),
  TOPIC("topic"),
  INTEREST("interest"),
  PLAYER("player"),
  TEXT("text"),
  BROADCASTMAINCLIP("broadcastMainClip"),
  COMPILATION("compilation"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  ContentType(String value) {
    this.value = value;
  }

  public String rawValue() {
    return value;
  }

  /**
   * Linear, case-sensitive match on rawValue: "broadcastMainClip" gives BROADCASTMAINCLIP, while
   * "broadcastmainclip" or null gives $UNKNOWN.
   */
  public static ContentType safeValueOf(String value) {
    for (ContentType v : values()) {
      if (v.rawValue().equals(value)) {
        return v;
      }
    }
    return $UNKNOWN;
  }
}
