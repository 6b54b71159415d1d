/*
 * Holds the resource ids of the player's quality dialog texts as plain int constants: the dialog
 * title, the automatic choice and four levels named lower, mid, high and highest.
 */
package de.dradefen.digitaleprodukte.player;

/**
 * String resources. Each field copies the R.string field with the same name.
 */
public final class StringIds {

    public static final int player_quality_dialog_automatic = R.string.player_quality_dialog_automatic;

    public static final int player_quality_dialog_high = R.string.player_quality_dialog_high;

    public static final int player_quality_dialog_highest = R.string.player_quality_dialog_highest;

    public static final int player_quality_dialog_lower = R.string.player_quality_dialog_lower;

    public static final int player_quality_dialog_mid = R.string.player_quality_dialog_mid;

    public static final int player_quality_dialog_title = R.string.player_quality_dialog_title;
}
