/*
 * Maps layout kinds to raw strings; safeValueOf returns the constant whose rawValue equals the
 * input, and $UNKNOWN otherwise.
 */
package app.types;

public enum LayoutType {
  BANNER("banner"),
  GRIDLIST("gridlist"),
  STAGE("stage"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  LayoutType(String value) {
    this.value = value;
  }

  public String rawValue() {
    return value;
  }

  /**
   * The match is case-sensitive, so "Banner" yields $UNKNOWN.
   */
  public static LayoutType safeValueOf(String value) {
    for (LayoutType v : values()) {
      if (v.rawValue().equals(value)) {
        return v;
      }
    }
    return $UNKNOWN;
  }
}
