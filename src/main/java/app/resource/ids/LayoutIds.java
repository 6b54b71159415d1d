/*
 * Maps each layout name to an int resource ID, so code can pick a layout through a named constant
 * instead of a raw number. The 330 constants are declared in ascending name order, and their
 * values rise by exactly one per entry, from 2131623936 (hex 0x7F0E0000) to 2131624265. As a
 * result, each value's low 16 bits equal the entry's zero-based position in declaration order.
 * There are no methods, no mutable state and no call order; every member is a public static final
 * int. Such fields are compile-time constants that the compiler copies into each class reading
 * them, so a changed value only takes effect once those classes are recompiled.
 */
package app.resource.ids;

/**
 * Resource IDs for class @layout
 *
 */
public final class LayoutIds {
    /**
     * Offset 0 and the lowest value in this class. A value v seen at run time maps back to the
     * entry at zero-based offset v minus 2131623936; for example, 2131623963 gives offset 27,
     * which is abc_tooltip, the last of the 28 abc_ entries (offsets 0 to 27).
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
     * Offset 28, value 2131623964, directly after abc_tooltip at 27; the abc_ names come first
     * because "abc" orders before "act".
     */
    public static final int activity_tv = 2131623964;
    /**
     * The four alphabet_ entries take offsets 29 to 32; for example, alphabet_letter_adapter is
     * 2131623936 + 32 = 2131623968.
     */
    public static final int alphabet_all_adapter = 2131623965;
    public static final int alphabet_channel_adapter = 2131623966;
    public static final int alphabet_fragment = 2131623967;
    public static final int alphabet_letter_adapter = 2131623968;
    public static final int channel_filter_item = 2131623969;
    public static final int channel_filter_view = 2131623970;
    public static final int channel_fragment = 2131623971;
    /**
     * Comes right after channel_fragment because names follow character-code order, in which an
     * underscore (0x5F) ranks below a lowercase s. The pair therefore holds the adjacent values
     * 2131623971 and 2131623972.
     */
    public static final int channels_fragment = 2131623972;
    public static final int compilation_fragment = 2131623973;
    public static final int content_list = 2131623974;
    public static final int content_navigator_view = 2131623975;
    public static final int custom_dialog = 2131623976;
    public static final int data_protection_layout = 2131623977;
    public static final int debugger_layout = 2131623978;
    /**
     * The fifteen design_ entries span offsets 43 to 57 (2131623979 to 2131623993). Within this
     * class, any value in that range belongs to one of them.
     */
    public static final int design_bottom_navigation_item = 2131623979;
    public static final int design_bottom_sheet_dialog = 2131623980;
    public static final int design_layout_snackbar = 2131623981;
    public static final int design_layout_snackbar_include = 2131623982;
    public static final int design_layout_tab_icon = 2131623983;
    public static final int design_layout_tab_text = 2131623984;
    public static final int design_menu_item_action_area = 2131623985;
    public static final int design_navigation_item = 2131623986;
    public static final int design_navigation_item_header = 2131623987;
    public static final int design_navigation_item_separator = 2131623988;
    public static final int design_navigation_item_subheader = 2131623989;
    public static final int design_navigation_menu = 2131623990;
    public static final int design_navigation_menu_item = 2131623991;
    public static final int design_text_input_end_icon = 2131623992;
    public static final int design_text_input_start_icon = 2131623993;
    /**
     * The two dialog_ entries sit at offsets 58 and 59, between debugger_layout at 42's group end
     * and discover_fragment at 60.
     */
    public static final int dialog_download_cancel = 2131623994;
    public static final int dialog_player_quality = 2131623995;
    public static final int discover_fragment = 2131623996;
    public static final int editorial_fragment = 2131623997;
    /**
     * Offset 62, value 2131623998. No two fields in this class share a number, so even this short
     * name has a value of its own.
     */
    public static final int error = 2131623998;
    public static final int event_holder = 2131623999;
    public static final int event_viewer_layout = 2131624000;
    /**
     * The six exo_ entries occupy offsets 65 to 70 (2131624001 to 2131624006). expand_button
     * follows at 71 because "exo" orders before "exp".
     */
    public static final int exo_list_divider = 2131624001;
    public static final int exo_playback_control_view = 2131624002;
    public static final int exo_player_control_view = 2131624003;
    public static final int exo_player_view = 2131624004;
    public static final int exo_simple_player_view = 2131624005;
    public static final int exo_track_selection_dialog = 2131624006;
    public static final int expand_button = 2131624007;
    /**
     * The four guide_ entries take offsets 72 to 75; for example, guide_teaser_adapter is
     * 2131623936 + 75 = 2131624011.
     */
    public static final int guide_day_adapter = 2131624008;
    public static final int guide_fragment = 2131624009;
    public static final int guide_program_adapter = 2131624010;
    public static final int guide_teaser_adapter = 2131624011;
    public static final int highlights_fragment = 2131624012;
    /**
     * highlights_stage (offset 77) precedes highlights_stage_adapter (78) and
     * highlights_stage_adapter_video (79), because a name sorts before every longer name that
     * begins with it.
     */
    public static final int highlights_stage = 2131624013;
    public static final int highlights_stage_adapter = 2131624014;
    public static final int highlights_stage_adapter_video = 2131624015;
    public static final int hit_detail_viewer_layout = 2131624016;
    public static final int image_frame = 2131624017;
    public static final int inline_teaser_view = 2131624018;
    /**
     * Start of the 60 lb_ entries, the largest prefix group, spanning offsets 83 to 142
     * (2131624019 to 2131624078). Here lb_action_1_line is 2131623936 + 83.
     */
    public static final int lb_action_1_line = 2131624019;
    public static final int lb_action_2_lines = 2131624020;
    public static final int lb_background_window = 2131624021;
    public static final int lb_browse_fragment = 2131624022;
    public static final int lb_browse_title = 2131624023;
    public static final int lb_control_bar = 2131624024;
    public static final int lb_control_button_primary = 2131624025;
    public static final int lb_control_button_secondary = 2131624026;
    public static final int lb_details_description = 2131624027;
    public static final int lb_details_fragment = 2131624028;
    public static final int lb_details_overview = 2131624029;
    public static final int lb_divider = 2131624030;
    public static final int lb_error_fragment = 2131624031;
    public static final int lb_fullwidth_details_overview = 2131624032;
    public static final int lb_fullwidth_details_overview_logo = 2131624033;
    public static final int lb_guidance = 2131624034;
    public static final int lb_guidedactions = 2131624035;
    public static final int lb_guidedactions_datepicker_item = 2131624036;
    public static final int lb_guidedactions_item = 2131624037;
    public static final int lb_guidedbuttonactions = 2131624038;
    public static final int lb_guidedstep_background = 2131624039;
    public static final int lb_guidedstep_fragment = 2131624040;
    public static final int lb_header = 2131624041;
    public static final int lb_headers_fragment = 2131624042;
    public static final int lb_image_card_view = 2131624043;
    public static final int lb_image_card_view_themed_badge_left = 2131624044;
    public static final int lb_image_card_view_themed_badge_right = 2131624045;
    public static final int lb_image_card_view_themed_content = 2131624046;
    public static final int lb_image_card_view_themed_title = 2131624047;
    /**
     * Check inside the lb_ block: lb_list_row is offset 112, and 2131623936 + 112 = 2131624048,
     * which matches its value.
     */
    public static final int lb_list_row = 2131624048;
    public static final int lb_list_row_hovercard = 2131624049;
    public static final int lb_media_item_number_view_flipper = 2131624050;
    public static final int lb_media_list_header = 2131624051;
    public static final int lb_onboarding_fragment = 2131624052;
    public static final int lb_picker = 2131624053;
    public static final int lb_picker_column = 2131624054;
    public static final int lb_picker_item = 2131624055;
    public static final int lb_picker_separator = 2131624056;
    public static final int lb_pinpicker_item = 2131624057;
    public static final int lb_playback_controls = 2131624058;
    public static final int lb_playback_controls_row = 2131624059;
    public static final int lb_playback_fragment = 2131624060;
    public static final int lb_playback_now_playing_bars = 2131624061;
    public static final int lb_playback_transport_controls = 2131624062;
    public static final int lb_playback_transport_controls_row = 2131624063;
    public static final int lb_row_container = 2131624064;
    public static final int lb_row_header = 2131624065;
    public static final int lb_row_media_item = 2131624066;
    public static final int lb_row_media_item_action = 2131624067;
    /**
     * Follows lb_row_media_item_action (offset 131) at offset 132, value 2131624068, because in
     * "row_" versus "rows" the underscore ranks below s.
     */
    public static final int lb_rows_fragment = 2131624068;
    public static final int lb_search_bar = 2131624069;
    public static final int lb_search_fragment = 2131624070;
    public static final int lb_search_orb = 2131624071;
    public static final int lb_section_header = 2131624072;
    public static final int lb_shadow = 2131624073;
    public static final int lb_speech_orb = 2131624074;
    public static final int lb_title_view = 2131624075;
    public static final int lb_vertical_grid = 2131624076;
    public static final int lb_vertical_grid_fragment = 2131624077;
    public static final int lb_video_surface = 2131624078;
    /**
     * The thirteen leanback_ entries span offsets 143 to 155 (2131624079 to 2131624091).
     * leanback_preferences_list at 154 comes after every leanback_preference_ name for the same
     * underscore-before-s reason.
     */
    public static final int leanback_edit_preference_fragment = 2131624079;
    public static final int leanback_list_preference_fragment = 2131624080;
    public static final int leanback_list_preference_item_multi = 2131624081;
    public static final int leanback_list_preference_item_single = 2131624082;
    public static final int leanback_preference = 2131624083;
    public static final int leanback_preference_category = 2131624084;
    public static final int leanback_preference_fragment = 2131624085;
    public static final int leanback_preference_information = 2131624086;
    public static final int leanback_preference_widget_checkbox = 2131624087;
    public static final int leanback_preference_widget_seekbar = 2131624088;
    public static final int leanback_preference_widget_switch = 2131624089;
    public static final int leanback_preferences_list = 2131624090;
    public static final int leanback_settings_fragment = 2131624091;
    /**
     * Offset 156, value 2131624092. list_header, list_text, live_fragment and login_fragment fill
     * offsets 156 to 159 ahead of the mr_ entries.
     */
    public static final int list_header = 2131624092;
    public static final int list_text = 2131624093;
    public static final int live_fragment = 2131624094;
    public static final int login_fragment = 2131624095;
    /**
     * The fifteen mr_ entries span offsets 160 to 174 (2131624096 to 2131624110).
     * mr_volume_control closes the group because "v" is the highest first letter after "mr_" here.
     */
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
    public static final int mr_playback_control = 2131624109;
    public static final int mr_volume_control = 2131624110;
    /**
     * Start of the 28 mtrl_ entries at offsets 175 to 202 (2131624111 to 2131624138). The last
     * one, mtrl_picker_text_input_date_range, is 2131623936 + 202.
     */
    public static final int mtrl_alert_dialog = 2131624111;
    public static final int mtrl_alert_dialog_actions = 2131624112;
    public static final int mtrl_alert_dialog_title = 2131624113;
    public static final int mtrl_alert_select_dialog_item = 2131624114;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624115;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624116;
    public static final int mtrl_calendar_day = 2131624117;
    public static final int mtrl_calendar_day_of_week = 2131624118;
    /**
     * Sorts after mtrl_calendar_day_of_week (2131624118) because at "day_" versus "days" the
     * underscore ranks lower. That places it at offset 183, value 2131624119.
     */
    public static final int mtrl_calendar_days_of_week = 2131624119;
    public static final int mtrl_calendar_horizontal = 2131624120;
    public static final int mtrl_calendar_month = 2131624121;
    public static final int mtrl_calendar_month_labeled = 2131624122;
    public static final int mtrl_calendar_month_navigation = 2131624123;
    public static final int mtrl_calendar_months = 2131624124;
    public static final int mtrl_calendar_vertical = 2131624125;
    public static final int mtrl_calendar_year = 2131624126;
    public static final int mtrl_layout_snackbar = 2131624127;
    public static final int mtrl_layout_snackbar_include = 2131624128;
    public static final int mtrl_picker_actions = 2131624129;
    public static final int mtrl_picker_dialog = 2131624130;
    public static final int mtrl_picker_fullscreen = 2131624131;
    public static final int mtrl_picker_header_dialog = 2131624132;
    public static final int mtrl_picker_header_fullscreen = 2131624133;
    public static final int mtrl_picker_header_selection_text = 2131624134;
    public static final int mtrl_picker_header_title_text = 2131624135;
    public static final int mtrl_picker_header_toggle = 2131624136;
    public static final int mtrl_picker_text_input_date = 2131624137;
    public static final int mtrl_picker_text_input_date_range = 2131624138;
    /**
     * The four navigation_ entries take offsets 203 to 206 (2131624139 to 2131624142).
     */
    public static final int navigation_item = 2131624139;
    public static final int navigation_sender_item = 2131624140;
    public static final int navigation_sender_view = 2131624141;
    public static final int navigation_view = 2131624142;
    /**
     * The fifteen notification_ entries span offsets 207 to 221 (2131624143 to 2131624157). The
     * notification_action ones come first, then media, then the notification_template_ names.
     */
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
     * The two offline_hits_ entries sit at offsets 222 and 223, followed by parameter_holder at
     * 224 and playable_progress_indicator at 225.
     */
    public static final int offline_hits_holder = 2131624158;
    public static final int offline_hits_viewer_layout = 2131624159;
    public static final int parameter_holder = 2131624160;
    public static final int playable_progress_indicator = 2131624161;
    /**
     * Offset 226, value 2131624162, placed before its longer relatives player_controls through
     * player_view_live, which take offsets 227 to 233.
     */
    public static final int player = 2131624162;
    public static final int player_controls = 2131624163;
    public static final int player_controls_layout = 2131624164;
    public static final int player_controls_live = 2131624165;
    public static final int player_layout = 2131624166;
    public static final int player_quality_adapter = 2131624167;
    public static final int player_view = 2131624168;
    public static final int player_view_live = 2131624169;
    /**
     * The sixteen preference entries, starting with this bare name, span offsets 234 to 249
     * (2131624170 to 2131624185). premium_teaser_band follows at 250 because "pref" orders before
     * "prem".
     */
    public static final int preference = 2131624170;
    public static final int preference_category = 2131624171;
    public static final int preference_category_material = 2131624172;
    public static final int preference_dialog_edittext = 2131624173;
    public static final int preference_dropdown = 2131624174;
    public static final int preference_dropdown_material = 2131624175;
    public static final int preference_information = 2131624176;
    public static final int preference_information_material = 2131624177;
    public static final int preference_list_fragment = 2131624178;
    public static final int preference_material = 2131624179;
    public static final int preference_recyclerview = 2131624180;
    public static final int preference_widget_checkbox = 2131624181;
    public static final int preference_widget_seekbar = 2131624182;
    public static final int preference_widget_seekbar_material = 2131624183;
    public static final int preference_widget_switch = 2131624184;
    public static final int preference_widget_switch_compat = 2131624185;
    public static final int premium_teaser_band = 2131624186;
    public static final int premium_teaser_list = 2131624187;
    public static final int profile_fragment = 2131624188;
    public static final int profile_view = 2131624189;
    /**
     * The three search_ entries take offsets 254 to 256, and the three select_dialog_ entries
     * after them take 257 to 259.
     */
    public static final int search_filter_layout = 2131624190;
    public static final int search_fragment = 2131624191;
    public static final int search_layout_view = 2131624192;
    public static final int select_dialog_item_material = 2131624193;
    public static final int select_dialog_multichoice_material = 2131624194;
    public static final int select_dialog_singlechoice_material = 2131624195;
    /**
     * The six series_ entries span offsets 260 to 265 (2131624196 to 2131624201).
     */
    public static final int series_detail = 2131624196;
    public static final int series_episode_adapter = 2131624197;
    public static final int series_fragment = 2131624198;
    public static final int series_header = 2131624199;
    public static final int series_related_content_list = 2131624200;
    public static final int series_season_list = 2131624201;
    /**
     * The fourteen settings_ entries span offsets 266 to 279 (2131624202 to 2131624215).
     * settings_header_adapter precedes settings_help because "hea" orders before "hel".
     */
    public static final int settings_action = 2131624202;
    public static final int settings_base_layout = 2131624203;
    public static final int settings_fragment = 2131624204;
    public static final int settings_header = 2131624205;
    public static final int settings_header_adapter = 2131624206;
    public static final int settings_help = 2131624207;
    public static final int settings_list = 2131624208;
    public static final int settings_multi_toggle = 2131624209;
    public static final int settings_multi_toggle_item = 2131624210;
    public static final int settings_oss = 2131624211;
    public static final int settings_oss_adapter = 2131624212;
    public static final int settings_recyclerview = 2131624213;
    public static final int settings_text = 2131624214;
    public static final int settings_toggle = 2131624215;
    /**
     * Offset 280, value 2131624216, the only entry between the settings_ and teaser_ groups.
     */
    public static final int support_simple_spinner_dropdown_item = 2131624216;
    /**
     * The eighteen teaser_ entries span offsets 281 to 298. teaser_adapter_ names take 281 to 289,
     * teaser_band_view takes 290, and teaser_list names take 291 to 298 (2131624227 to
     * 2131624234).
     */
    public static final int teaser_adapter_channel = 2131624217;
    public static final int teaser_adapter_channel_live = 2131624218;
    public static final int teaser_adapter_compilation = 2131624219;
    public static final int teaser_adapter_live_event = 2131624220;
    public static final int teaser_adapter_movie = 2131624221;
    public static final int teaser_adapter_page = 2131624222;
    public static final int teaser_adapter_series = 2131624223;
    public static final int teaser_adapter_video = 2131624224;
    public static final int teaser_adapter_video_live = 2131624225;
    public static final int teaser_band_view = 2131624226;
    public static final int teaser_list = 2131624227;
    public static final int teaser_list_channel = 2131624228;
    public static final int teaser_list_channel_live = 2131624229;
    public static final int teaser_list_compilations = 2131624230;
    public static final int teaser_list_live_event = 2131624231;
    public static final int teaser_list_movies = 2131624232;
    public static final int teaser_list_series = 2131624233;
    public static final int teaser_list_video_recommendations = 2131624234;
    /**
     * The nine test_ entries take offsets 299 to 307 (2131624235 to 2131624243).
     */
    public static final int test_action_chip = 2131624235;
    public static final int test_chip_zero_corner_radius = 2131624236;
    public static final int test_design_checkbox = 2131624237;
    public static final int test_design_radiobutton = 2131624238;
    public static final int test_reflow_chipgroup = 2131624239;
    public static final int test_toolbar = 2131624240;
    public static final int test_toolbar_custom_background = 2131624241;
    public static final int test_toolbar_elevation = 2131624242;
    public static final int test_toolbar_surface = 2131624243;
    /**
     * The five text_view_ entries span offsets 308 to 312. text_view_without_line_height sorts
     * last because in "with_" versus "witho" the underscore ranks below o.
     */
    public static final int text_view_with_line_height_from_appearance = 2131624244;
    public static final int text_view_with_line_height_from_layout = 2131624245;
    public static final int text_view_with_line_height_from_style = 2131624246;
    public static final int text_view_with_theme_line_height = 2131624247;
    public static final int text_view_without_line_height = 2131624248;
    /**
     * Offset 313. theme_stage_adapter, toolbar_view, video_fragment and video_surface_fragment
     * fill offsets 313 to 316 before the widget_ group.
     */
    public static final int theme_stage_adapter = 2131624249;
    public static final int toolbar_view = 2131624250;
    public static final int video_fragment = 2131624251;
    public static final int video_surface_fragment = 2131624252;
    /**
     * The thirteen widget_ entries close the class at offsets 317 to 329 (2131624253 to
     * 2131624265).
     */
    public static final int widget_channel = 2131624253;
    public static final int widget_channel_live = 2131624254;
    public static final int widget_compilation = 2131624255;
    public static final int widget_episode_teaser = 2131624256;
    public static final int widget_event = 2131624257;
    public static final int widget_guide_teaser = 2131624258;
    public static final int widget_media = 2131624259;
    public static final int widget_media_live = 2131624260;
    public static final int widget_poster = 2131624261;
    public static final int widget_series = 2131624262;
    public static final int widget_series_poster = 2131624263;
    public static final int widget_stage = 2131624264;
    /**
     * Last entry, at offset 329, holding the highest value. 2131624265 is still below
     * Integer.MAX_VALUE (2147483647), so every value here fits in an int without overflow.
     */
    public static final int widget_tv_episode_teaser = 2131624265;
}
