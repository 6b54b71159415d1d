/*
 * Maps must-see levels to raw strings, falling back to $UNKNOWN.
 */
package app.types;

public enum MustSeeLevel {
  NONE("none"),
  MUSTSEE("mustSee"),
  /**
   * Constant for unknown enum values
   */
  $UNKNOWN("$UNKNOWN");

  private final String value;

  MustSeeLevel(String value) {
    this.value = value;
  }

  public String rawValue() {
    return value;
  }

  /**
   * Exact match only: "mustSee" returns MUSTSEE, while "mustsee" or null returns $UNKNOWN.
   */
  public static MustSeeLevel safeValueOf(String value) {
    for (MustSeeLevel v : values()) {
      if (v.rawValue().equals(value)) {
        return v;
      }
    }
    return $UNKNOWN;
  }
}
