/*
 * Maps each drawable name to a fixed int, as a flat table of public static final fields with no
 * methods and no mutable state. Every initializer is an int literal, so each field is a
 * compile-time constant. javac copies the value into every class that reads it, and the fields can
 * serve as switch case labels. Values rise strictly from top to bottom, so no two fields share a
 * value, but they are not contiguous. The class holds no check that ties a number to the resource
 * it names.
 */
package app.res.id;

/**
 * Drawable resource IDs.
 */

public final class DrawableIds {
    /**
     * Begins a block of abc_ names whose values climb by exactly one per line, from 2131230735
     * here to 2131230820 at abc_vector_test, 86 fields in all. Because the values are inlined at
     * compile time, changing one here only reaches callers that are recompiled; any class built
     * earlier keeps the old number.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;
    public static final int abc_action_bar_item_background_material = 2131230736;
    public static final int abc_btn_borderless_material = 2131230737;
    public static final int abc_btn_check_material = 2131230738;
    /**
     * This field and abc_btn_check_material are plain ints one apart (2131230738 and 2131230739).
     * Passing one where the other was meant compiles and runs without any error from this class,
     * so the exact name must be checked by whoever uses it.
     */
    public static final int abc_btn_check_material_anim = 2131230739;
    /**
     * These two names differ only in the suffixes _000 and _015, and their values are adjacent
     * (2131230740 and 2131230741). The suffix is part of the identifier and must match exactly.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_colored_material = 2131230742;
    public static final int abc_btn_default_mtrl_shape = 2131230743;
    public static final int abc_btn_radio_material = 2131230744;
    public static final int abc_btn_radio_material_anim = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230746;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230747;
    /**
     * The switch pair uses five-digit suffixes (00001, 00012), unlike the three-digit ones on the
     * check and radio pairs above. A reference built by analogy with those names will not compile.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230749;
    public static final int abc_cab_background_internal_bg = 2131230750;
    public static final int abc_cab_background_top_material = 2131230751;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230752;
    public static final int abc_control_background_material = 2131230753;
    public static final int abc_dialog_material_background = 2131230754;
    public static final int abc_edit_text_material = 2131230755;
    public static final int abc_ic_ab_back_material = 2131230756;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230757;
    public static final int abc_ic_clear_material = 2131230758;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230759;
    public static final int abc_ic_go_search_api_material = 2131230760;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230761;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230762;
    public static final int abc_ic_menu_overflow_material = 2131230763;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230764;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230765;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230766;
    public static final int abc_ic_search_api_material = 2131230767;
    /**
     * Six star fields follow, in three sizes each for the full and half names, with consecutive
     * values 2131230768 through 2131230773.
     */
    public static final int abc_ic_star_black_16dp = 2131230768;
    public static final int abc_ic_star_black_36dp = 2131230769;
    public static final int abc_ic_star_black_48dp = 2131230770;
    public static final int abc_ic_star_half_black_16dp = 2131230771;
    public static final int abc_ic_star_half_black_36dp = 2131230772;
    public static final int abc_ic_star_half_black_48dp = 2131230773;
    public static final int abc_ic_voice_search_api_material = 2131230774;
    public static final int abc_item_background_holo_dark = 2131230775;
    public static final int abc_item_background_holo_light = 2131230776;
    public static final int abc_list_divider_material = 2131230777;
    public static final int abc_list_divider_mtrl_alpha = 2131230778;
    public static final int abc_list_focused_holo = 2131230779;
    public static final int abc_list_longpressed_holo = 2131230780;
    public static final int abc_list_pressed_holo_dark = 2131230781;
    public static final int abc_list_pressed_holo_light = 2131230782;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230783;
    public static final int abc_list_selector_background_transition_holo_light = 2131230784;
    public static final int abc_list_selector_disabled_holo_dark = 2131230785;
    public static final int abc_list_selector_disabled_holo_light = 2131230786;
    public static final int abc_list_selector_holo_dark = 2131230787;
    public static final int abc_list_selector_holo_light = 2131230788;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230789;
    public static final int abc_popup_background_mtrl_mult = 2131230790;
    public static final int abc_ratingbar_indicator_material = 2131230791;
    public static final int abc_ratingbar_material = 2131230792;
    public static final int abc_ratingbar_small_material = 2131230793;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230794;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230795;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230796;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230797;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230798;
    public static final int abc_seekbar_thumb_material = 2131230799;
    public static final int abc_seekbar_tick_mark_material = 2131230800;
    public static final int abc_seekbar_track_material = 2131230801;
    public static final int abc_spinner_mtrl_am_alpha = 2131230802;
    public static final int abc_spinner_textfield_background_material = 2131230803;
    public static final int abc_switch_thumb_material = 2131230804;
    public static final int abc_switch_track_mtrl_alpha = 2131230805;
    public static final int abc_tab_indicator_material = 2131230806;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230807;
    public static final int abc_text_cursor_material = 2131230808;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230809;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230810;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230811;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230812;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230813;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230814;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230815;
    public static final int abc_textfield_default_mtrl_alpha = 2131230816;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230817;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230818;
    public static final int abc_textfield_search_material = 2131230819;
    /**
     * Last of the abc_ block. The next field jumps from 2131230820 to 2131230825, a gap of five,
     * so no value in this class can be computed from a field's position in the file.
     */
    public static final int abc_vector_test = 2131230820;
    /**
     * The hide and show pair are one apart (2131230825 and 2131230826).
     */
    public static final int avd_hide_password = 2131230825;
    public static final int avd_show_password = 2131230826;
    /**
     * band_teaser_gradient is one of many fields whose names end in _gradient. They sit at
     * scattered positions, such as guide_gradient, mdr_gradient, show_gradient and
     * tv_toolbar_gradient, because their order follows the leading word rather than the suffix.
     */
    public static final int band_teaser_gradient = 2131230828;
    /**
     * The btn_ checkbox and radio fields run consecutively from 2131230829 to 2131230836, eight
     * values in a row.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230829;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230830;
    public static final int btn_checkbox_unchecked_mtrl = 2131230831;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230832;
    public static final int btn_radio_off_mtrl = 2131230833;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230834;
    public static final int btn_radio_on_mtrl = 2131230835;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230836;
    /**
     * Three button_icon_background fields share a prefix: the plain name and its focused and
     * unfocused variants, at 2131230841 to 2131230843. Each is a separate int, and nothing here
     * links the variants to one another.
     */
    public static final int button_icon_background = 2131230841;
    public static final int button_icon_background_focused = 2131230842;
    public static final int button_icon_background_unfocused = 2131230843;
    public static final int circle_progress_bar = 2131230849;
    public static final int circle_shape = 2131230850;
    /**
     * The design_ fields are six consecutive values, 2131230872 to 2131230877, after a gap of 22
     * from circle_shape at 2131230850.
     */
    public static final int design_bottom_navigation_item_background = 2131230872;
    public static final int design_fab_background = 2131230873;
    public static final int design_ic_visibility = 2131230874;
    public static final int design_ic_visibility_off = 2131230875;
    public static final int design_password_eye = 2131230876;
    public static final int design_snackbar_background = 2131230877;
    public static final int gradient_series_horizontal = 2131230939;
    public static final int gradient_series_vertical = 2131230940;
    public static final int guide_gradient = 2131230941;
    public static final int highlight_gradient = 2131230943;
    /**
     * The ic_ fields begin here. ic_arrow_down is 2131230945 and ic_arrow_up is 2131230947, so
     * even names that look paired need not have adjacent values.
     */
    public static final int ic_add = 2131230944;
    public static final int ic_arrow_down = 2131230945;
    public static final int ic_arrow_up = 2131230947;
    /**
     * ic_arrowleft and ic_arrowright have no underscore before the direction, unlike ic_arrow_down
     * and ic_arrow_up.
     */
    public static final int ic_arrowleft = 2131230948;
    public static final int ic_arrowright = 2131230949;
    /**
     * The corner logo set has 14 fields with consecutive values 2131230956 to 2131230969. Its
     * suffixes are ard_alpha, arte, br, daserste, hr, mdr, ndr, one, radiobremen, rbb, sr, swr,
     * ts24 and wdr.
     */
    public static final int ic_corner_logo_ard_alpha = 2131230956;
    public static final int ic_corner_logo_arte = 2131230957;
    public static final int ic_corner_logo_br = 2131230958;
    public static final int ic_corner_logo_daserste = 2131230959;
    public static final int ic_corner_logo_hr = 2131230960;
    public static final int ic_corner_logo_mdr = 2131230961;
    public static final int ic_corner_logo_ndr = 2131230962;
    public static final int ic_corner_logo_one = 2131230963;
    public static final int ic_corner_logo_radiobremen = 2131230964;
    public static final int ic_corner_logo_rbb = 2131230965;
    public static final int ic_corner_logo_sr = 2131230966;
    public static final int ic_corner_logo_swr = 2131230967;
    public static final int ic_corner_logo_ts24 = 2131230968;
    public static final int ic_corner_logo_wdr = 2131230969;
    /**
     * ic_filter (2131230979) is followed by ic_media_play at 2131231015, a gap of 36.
     */
    public static final int ic_filter = 2131230979;
    public static final int ic_media_play = 2131231015;
    public static final int ic_media_save_playlist = 2131231018;
    public static final int ic_media_save_playlist_blue = 2131231019;
    public static final int ic_mtrl_checked_circle = 2131231151;
    public static final int ic_mtrl_chip_checked_black = 2131231152;
    public static final int ic_mtrl_chip_checked_circle = 2131231153;
    public static final int ic_mtrl_chip_close_circle = 2131231154;
    /**
     * The navigation set skips 2131231156 between channels and favorites, then runs to 2131231164.
     * live and live_red are distinct values (2131231159 and 2131231160), so a caller picks one
     * explicitly.
     */
    public static final int ic_navigation_channels = 2131231155;
    public static final int ic_navigation_favorites = 2131231157;
    public static final int ic_navigation_guide = 2131231158;
    public static final int ic_navigation_live = 2131231159;
    public static final int ic_navigation_live_red = 2131231160;
    public static final int ic_navigation_profile = 2131231161;
    public static final int ic_navigation_settings = 2131231162;
    public static final int ic_navigation_shows = 2131231163;
    public static final int ic_navigation_start = 2131231164;
    public static final int ic_overflow = 2131231165;
    public static final int ic_play = 2131231166;
    public static final int ic_play_circle = 2131231167;
    /**
     * ic_remove is 2131231192 while ic_add is 2131230944. The names pair up, but the values are
     * far apart.
     */
    public static final int ic_remove = 2131231192;
    public static final int ic_series_favorite_add = 2131231196;
    public static final int ic_series_favorite_clear = 2131231197;
    /**
     * The square logo set has 18 fields, 2131231202 to 2131231219. It has 3sat, alpha, funk, kika
     * and phoenix, which the corner set lacks, and it has no ard_alpha. Code that builds a field
     * reference from a suffix cannot assume the suffix exists in every logo set.
     */
    public static final int ic_square_logo_3sat = 2131231202;
    public static final int ic_square_logo_alpha = 2131231203;
    public static final int ic_square_logo_arte = 2131231204;
    public static final int ic_square_logo_br = 2131231205;
    public static final int ic_square_logo_daserste = 2131231206;
    public static final int ic_square_logo_funk = 2131231207;
    public static final int ic_square_logo_hr = 2131231208;
    public static final int ic_square_logo_kika = 2131231209;
    public static final int ic_square_logo_mdr = 2131231210;
    public static final int ic_square_logo_ndr = 2131231211;
    public static final int ic_square_logo_one = 2131231212;
    public static final int ic_square_logo_phoenix = 2131231213;
    public static final int ic_square_logo_radiobremen = 2131231214;
    public static final int ic_square_logo_rbb = 2131231215;
    public static final int ic_square_logo_sr = 2131231216;
    public static final int ic_square_logo_swr = 2131231217;
    public static final int ic_square_logo_ts24 = 2131231218;
    public static final int ic_square_logo_wdr = 2131231219;
    /**
     * The toolbar fields carry on directly from the square logos, with values 2131231220 to
     * 2131231223.
     */
    public static final int ic_toolbar_back = 2131231220;
    public static final int ic_toolbar_menu = 2131231221;
    public static final int ic_toolbar_search = 2131231222;
    public static final int ic_toolbar_settings = 2131231223;
    /**
     * The white logo set has 19 fields, 2131231233 to 2131231251. It has both ard and ard_alpha
     * but no plain alpha, unlike the square set.
     */
    public static final int ic_white_logo_3sat = 2131231233;
    public static final int ic_white_logo_ard = 2131231234;
    public static final int ic_white_logo_ard_alpha = 2131231235;
    public static final int ic_white_logo_arte = 2131231236;
    public static final int ic_white_logo_br = 2131231237;
    public static final int ic_white_logo_daserste = 2131231238;
    public static final int ic_white_logo_funk = 2131231239;
    public static final int ic_white_logo_hr = 2131231240;
    public static final int ic_white_logo_kika = 2131231241;
    public static final int ic_white_logo_mdr = 2131231242;
    public static final int ic_white_logo_ndr = 2131231243;
    public static final int ic_white_logo_one = 2131231244;
    public static final int ic_white_logo_phoenix = 2131231245;
    public static final int ic_white_logo_radiobremen = 2131231246;
    public static final int ic_white_logo_rbb = 2131231247;
    public static final int ic_white_logo_sr = 2131231248;
    public static final int ic_white_logo_swr = 2131231249;
    public static final int ic_white_logo_ts24 = 2131231250;
    public static final int ic_white_logo_wdr = 2131231251;
    /**
     * image_placeholder (2131231252) follows the white logos with no gap. inline_teaser_gradient
     * then skips to 2131231254.
     */
    public static final int image_placeholder = 2131231252;
    public static final int inline_teaser_gradient = 2131231254;
    public static final int live_media_gradient = 2131231306;
    /**
     * loading_indicator, the seven material_ic fields and mdr_gradient form one unbroken run,
     * 2131231307 to 2131231315.
     */
    public static final int loading_indicator = 2131231307;
    public static final int material_ic_calendar_black_24dp = 2131231308;
    public static final int material_ic_clear_black_24dp = 2131231309;
    public static final int material_ic_edit_black_24dp = 2131231310;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231311;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231312;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231313;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231314;
    public static final int mdr_gradient = 2131231315;
    /**
     * The mtrl_ fields are nine consecutive values, 2131231344 to 2131231352.
     */
    public static final int mtrl_dialog_background = 2131231344;
    public static final int mtrl_dropdown_arrow = 2131231345;
    public static final int mtrl_ic_arrow_drop_down = 2131231346;
    public static final int mtrl_ic_arrow_drop_up = 2131231347;
    public static final int mtrl_ic_cancel = 2131231348;
    public static final int mtrl_ic_error = 2131231349;
    public static final int mtrl_popupmenu_background = 2131231350;
    public static final int mtrl_popupmenu_background_dark = 2131231351;
    public static final int mtrl_tabs_default_indicator = 2131231352;
    public static final int navigation_empty_icon = 2131231356;
    /**
     * The thirteen values 2131231359 to 2131231371 run without a gap across three prefixes:
     * notification_, notify_panel_ and page_indicator_.
     */
    public static final int notification_action_background = 2131231359;
    public static final int notification_bg = 2131231360;
    public static final int notification_bg_low = 2131231361;
    public static final int notification_bg_low_normal = 2131231362;
    public static final int notification_bg_low_pressed = 2131231363;
    public static final int notification_bg_normal = 2131231364;
    public static final int notification_bg_normal_pressed = 2131231365;
    public static final int notification_icon_background = 2131231366;
    public static final int notification_template_icon_bg = 2131231367;
    public static final int notification_template_icon_low_bg = 2131231368;
    public static final int notification_tile_bg = 2131231369;
    public static final int notify_panel_notification_icon_bg = 2131231370;
    public static final int page_indicator_shape = 2131231371;
    public static final int ripple_cornered_foreground = 2131231379;
    public static final int show_gradient = 2131231389;
    public static final int teaser_gradient = 2131231401;
    public static final int test_custom_background = 2131231402;
    public static final int toolbar_gradient = 2131231403;
    public static final int tooltip_frame_dark = 2131231404;
    public static final int tooltip_frame_light = 2131231405;
    public static final int tv_teaser_gradient = 2131231410;
    /**
     * This is the last and largest value. The 239 fields spread across 677 possible values, from
     * 2131230735 to 2131231411, so lookups by arithmetic on these numbers will not work.
     */
    public static final int tv_toolbar_gradient = 2131231411;
}
