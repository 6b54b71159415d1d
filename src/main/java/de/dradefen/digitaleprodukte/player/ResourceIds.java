/*
 * Holds fixed integer resource identifiers as public constants, one of them assigned in a static
 * initializer instead of inline.
 */
package de.dradefen.digitaleprodukte.player;

@SuppressWarnings("unused")
public final class ResourceIds {

  public static final int abc_action_bar_embed_tabs = 0x7f050000;

  public static final int abc_allow_stacked_button_bar = 0x7f050001;

  public static final int abc_config_actionMenuItemAllCaps = 0x7f050002;

  public static final int is_tablet = 0x7f050008;

  public static final int player_landscape;

  static {
    player_landscape = 0x7f05000a;
  }
}
