/*
 * Holds one int resource ID constant, inlined wherever callers read it.
 */
package app.resource.ids;

/**
 * Resource IDs.
 *
 */
public final class AnimIds {
    public static final int alphabet = 2130903040;
}
