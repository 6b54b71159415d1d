/*
 * Names layout resource ids as int constants, so other code in this package can refer to a layout
 * through a field of this class. Most entries are fixed literal numbers. The last five instead
 * copy their values from R.layout, so only those follow the R class. Nothing here has state or
 * behaviour beyond the constants, and no call order applies.
 */
package de.dradefen.digitaleprodukte.player;

/**
 * Declared final and holding only static final ints, so callers read fields through the class
 * name, for example LayoutIds.player_layout, and never need an instance.
 */
public final class LayoutIds {
    /**
     * The literal values rise in the same order as the names sort, from 2131623936 here to
     * 2131624216 for support_simple_spinner_dropdown_item. All stay positive and below
     * Integer.MAX_VALUE (2147483647). None falls inside the 2131427338 to 2131428304 range used by
     * the literals in ViewIds, so a layout literal never equals a view literal.
     */
    public static final int abc_action_bar_title_item = 2131623936;

    public static final int abc_action_bar_up_container = 2131623937;

    public static final int abc_action_menu_item_layout = 2131623938;

    public static final int abc_action_menu_layout = 2131623939;

    public static final int abc_action_mode_bar = 2131623940;

    public static final int abc_action_mode_close_item_material = 2131623941;

    public static final int abc_activity_chooser_view = 2131623942;

    public static final int abc_activity_chooser_view_list_item = 2131623943;

    public static final int abc_alert_dialog_button_bar_material = 2131623944;

    public static final int abc_alert_dialog_material = 2131623945;

    public static final int abc_alert_dialog_title_material = 2131623946;

    public static final int abc_cascading_menu_item_layout = 2131623947;

    public static final int abc_dialog_title_material = 2131623948;

    public static final int abc_expanded_menu_layout = 2131623949;

    public static final int abc_list_menu_item_checkbox = 2131623950;

    public static final int abc_list_menu_item_icon = 2131623951;

    public static final int abc_list_menu_item_layout = 2131623952;

    public static final int abc_list_menu_item_radio = 2131623953;

    public static final int abc_popup_menu_header_item_layout = 2131623954;

    public static final int abc_popup_menu_item_layout = 2131623955;

    public static final int abc_screen_content_include = 2131623956;

    public static final int abc_screen_simple = 2131623957;

    public static final int abc_screen_simple_overlay_action_mode = 2131623958;

    public static final int abc_screen_toolbar = 2131623959;

    public static final int abc_search_dropdown_item_icons_2line = 2131623960;

    public static final int abc_search_view = 2131623961;

    public static final int abc_select_dialog_material = 2131623962;

    public static final int abc_tooltip = 2131623963;

    /**
     * Values are not consecutive across the table: abc_tooltip is 2131623963 and this one is
     * 2131623976, a step of 13. An id therefore cannot be worked out from a neighbour by adding
     * one.
     */
    public static final int custom_dialog = 2131623976;

    public static final int exo_list_divider = 2131624001;

    public static final int exo_playback_control_view = 2131624002;

    public static final int exo_player_control_view = 2131624003;

    public static final int exo_player_view = 2131624004;

    public static final int exo_simple_player_view = 2131624005;

    public static final int exo_track_selection_dialog = 2131624006;

    public static final int mr_cast_dialog = 2131624096;

    public static final int mr_cast_group_item = 2131624097;

    public static final int mr_cast_group_volume_item = 2131624098;

    public static final int mr_cast_header_item = 2131624099;

    public static final int mr_cast_media_metadata = 2131624100;

    public static final int mr_cast_route_item = 2131624101;

    public static final int mr_chooser_dialog = 2131624102;

    public static final int mr_chooser_list_item = 2131624103;

    public static final int mr_controller_material_dialog_b = 2131624104;

    public static final int mr_controller_volume_item = 2131624105;

    public static final int mr_picker_dialog = 2131624106;

    public static final int mr_picker_header_item = 2131624107;

    public static final int mr_picker_route_item = 2131624108;

    /**
     * mr_playback_control and mr_volume_control also exist in ViewIds with other values:
     * 2131427919 and 2131427921 there, against 2131624109 and 2131624110 here. Code that uses both
     * classes must qualify these names with the class name.
     */
    public static final int mr_playback_control = 2131624109;

    public static final int mr_volume_control = 2131624110;

    public static final int notification_action = 2131624143;

    public static final int notification_action_tombstone = 2131624144;

    public static final int notification_media_action = 2131624145;

    public static final int notification_media_cancel_action = 2131624146;

    public static final int notification_template_big_media = 2131624147;

    public static final int notification_template_big_media_custom = 2131624148;

    public static final int notification_template_big_media_narrow = 2131624149;

    public static final int notification_template_big_media_narrow_custom = 2131624150;

    public static final int notification_template_custom_big = 2131624151;

    public static final int notification_template_icon_group = 2131624152;

    public static final int notification_template_lines_media = 2131624153;

    public static final int notification_template_media = 2131624154;

    public static final int notification_template_media_custom = 2131624155;

    public static final int notification_template_part_chronometer = 2131624156;

    public static final int notification_template_part_time = 2131624157;

    /**
     * player_controls is 2131624163 and player_controls_live is 2131624165, so even names that sit
     * next to each other in name order need not hold adjacent values.
     */
    public static final int player_controls = 2131624163;

    public static final int player_controls_live = 2131624165;

    public static final int player_layout = 2131624166;

    public static final int select_dialog_item_material = 2131624193;

    public static final int select_dialog_multichoice_material = 2131624194;

    public static final int select_dialog_singlechoice_material = 2131624195;

    public static final int support_simple_spinner_dropdown_item = 2131624216;

    /**
     * From here to the end, each value is read from the matching R.layout field instead of being
     * written as a number. These five change along with R, while the literals above keep their
     * written values whatever R holds. If R lacks one of these names, this class does not compile.
     */
    public static final int dialog_download_cancel = R.layout.dialog_download_cancel;

    public static final int dialog_player_quality = R.layout.dialog_player_quality;

    public static final int player_quality_adapter = R.layout.player_quality_adapter;

    public static final int player_view = R.layout.player_view;

    public static final int player_view_live = R.layout.player_view_live;
}
