package app.resource.ids;

/**
 * Resource IDs for class @mipmap
 *
 */
public final class MipmapIds {
    /**
     * 2131689472 is 0x7F0F0000. Type byte 0x0F means these two entries never equal a layout ID.
     */
    public static final int ic_launcher = 2131689472;
    public static final int ic_launcher_round = 2131689473;
}
