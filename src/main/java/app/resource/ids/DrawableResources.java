/*
 * Declares a fixed table of named int constants with no methods and no state beyond these values.
 * Each field is a compile-time constant, so the Java compiler copies its literal into every class
 * that reads it, and a changed literal here reaches other classes only after they are recompiled.
 * The 680 values rise by one from 2131230735 to 2131231414 in declaration order, so no two
 * constants share a value and none is zero or negative. Names appear in ascending character order,
 * and the values follow that same order, which is why related names sit on neighbouring values.
 */
package app.resource.ids;

/**
 * Being final, the class cannot be subclassed, and every member is static, so callers read values
 * as DrawableResources.name without an instance. No constructor is declared, so Java supplies a
 * public no-argument one, though an instance would carry nothing. Because each field is a constant
 * variable, any of them can serve as a case label in a switch, and since the values never repeat,
 * a switch listing several of them cannot fail with a duplicate-label error.
 */
public final class DrawableResources {
  /**
   * This is the first and smallest value. A constant's position in the list is its value minus
   * 2131230735. For example, abc_vector_test at 2131230820 gives 85, so it is the 86th
   * declaration, and the last constant gives 679. That arithmetic holds only while every literal
   * stays as written, because the fields carry no link to one another beyond their literals.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131230735;

  public static final int abc_action_bar_item_background_material = 2131230736;

  public static final int abc_btn_borderless_material = 2131230737;

  public static final int abc_btn_check_material = 2131230738;

  public static final int abc_btn_check_material_anim = 2131230739;

  /**
   * The suffixes _000 and _015 belong to the identifiers and are not offsets. These two names
   * differ by 15 in their suffix but by one in value, at 2131230740 and 2131230741. Code that
   * built a value by adding a suffix number to a base would land on an unrelated constant.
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
   * The same holds here. The suffixes 00001 and 00012 differ by eleven, but the values are
   * adjacent, 2131230748 and 2131230749.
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
   * The three full-star sizes take 2131230768 to 2131230770 and the three half-star sizes follow
   * at 2131230771 to 2131230773. Each half variant is therefore exactly three above the full
   * variant of the same size. The size digits 16, 36 and 48 play no part in the values.
   */
  public static final int abc_ic_star_black_16dp = 2131230768;

  public static final int abc_ic_star_black_36dp = 2131230769;

  public static final int abc_ic_star_black_48dp = 2131230770;

  public static final int abc_ic_star_half_black_16dp = 2131230771;

  public static final int abc_ic_star_half_black_36dp = 2131230772;

  public static final int abc_ic_star_half_black_48dp = 2131230773;

  public static final int abc_ic_voice_search_api_material = 2131230774;

  /**
   * Where two names differ only by a trailing dark versus light, the dark one sorts first, because
   * d precedes l. Here it is one below its twin, 2131230775 against 2131230776. The gap is wider
   * wherever another name sorts between the two.
   */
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

  /**
   * The frame suffixes 000 and 005 again map to adjacent values, 2131230795 and 2131230796, not
   * five apart.
   */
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

  /**
   * Here each dark handle has an odd value, starting at 2131230809, and its light twin the next
   * even one. The ic_mr_button frames further down put dark on even values instead, so parity
   * alone cannot tell a dark constant from a light one across the table.
   */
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

  public static final int abc_vector_test = 2131230820;

  /**
   * This ends the abc_ run, which spans 2131230735 through 2131230820, 86 constants in all. Every
   * later name sorts after that prefix.
   */
  public static final int adtracking48 = 2131230821;

  public static final int alphabet_letter_background = 2131230822;

  public static final int atinternet_logo = 2131230823;

  public static final int audio = 2131230824;

  public static final int avd_hide_password = 2131230825;

  public static final int avd_show_password = 2131230826;

  public static final int back64 = 2131230827;

  public static final int band_teaser_gradient = 2131230828;

  /**
   * Each transition name sorts right after the state it starts from, so it sits one above that
   * state. checked is 2131230829 and checked_to_unchecked is 2131230830. unchecked is 2131230831
   * and unchecked_to_checked is 2131230832. The radio pairs repeat the pattern from 2131230833 to
   * 2131230836.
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
   * When a base name is followed by _focused and _unfocused, the three land on consecutive values
   * in that order. For button_icon_background they are 2131230841, 2131230842 and 2131230843. The
   * same layout recurs for channel_background, player_scrubber and search_text_background further
   * down.
   */
  public static final int button_back = 2131230837;

  public static final int button_background = 2131230838;

  public static final int button_favorite = 2131230839;

  public static final int button_focused_background = 2131230840;

  public static final int button_icon_background = 2131230841;

  public static final int button_icon_background_focused = 2131230842;

  public static final int button_icon_background_unfocused = 2131230843;

  public static final int button_unfocused_background = 2131230844;

  /**
   * These are base, focused and unfocused at 2131230845, 2131230846 and 2131230847, so the focused
   * value is the base plus one and the unfocused value the base plus two.
   */
  public static final int channel_background = 2131230845;

  public static final int channel_background_focused = 2131230846;

  public static final int channel_background_unfocused = 2131230847;

  public static final int circle_button_background = 2131230848;

  public static final int circle_progress_bar = 2131230849;

  public static final int circle_shape = 2131230850;

  public static final int common_full_open_on_phone = 2131230851;

  /**
   * The common_google_signin_btn_ names fill 2131230852 through 2131230869, 18 constants. They
   * form two runs of nine: icon from 2131230852 to 2131230860 and text from 2131230861 to
   * 2131230869. The matching entry in the other run is therefore nine away. For example,
   * icon_dark_focused at 2131230853 pairs with text_dark_focused at 2131230862.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230852;

  public static final int common_google_signin_btn_icon_dark_focused = 2131230853;

  public static final int common_google_signin_btn_icon_dark_normal = 2131230854;

  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230855;

  public static final int common_google_signin_btn_icon_disabled = 2131230856;

  public static final int common_google_signin_btn_icon_light = 2131230857;

  public static final int common_google_signin_btn_icon_light_focused = 2131230858;

  public static final int common_google_signin_btn_icon_light_normal = 2131230859;

  public static final int common_google_signin_btn_icon_light_normal_background = 2131230860;

  public static final int common_google_signin_btn_text_dark = 2131230861;

  public static final int common_google_signin_btn_text_dark_focused = 2131230862;

  public static final int common_google_signin_btn_text_dark_normal = 2131230863;

  public static final int common_google_signin_btn_text_dark_normal_background = 2131230864;

  public static final int common_google_signin_btn_text_disabled = 2131230865;

  public static final int common_google_signin_btn_text_light = 2131230866;

  public static final int common_google_signin_btn_text_light_focused = 2131230867;

  public static final int common_google_signin_btn_text_light_normal = 2131230868;

  public static final int common_google_signin_btn_text_light_normal_background = 2131230869;

  public static final int database64 = 2131230870;

  public static final int default_background = 2131230871;

  public static final int design_bottom_navigation_item_background = 2131230872;

  public static final int design_fab_background = 2131230873;

  public static final int design_ic_visibility = 2131230874;

  public static final int design_ic_visibility_off = 2131230875;

  public static final int design_password_eye = 2131230876;

  public static final int design_snackbar_background = 2131230877;

  public static final int download_progress = 2131230878;

  public static final int error48 = 2131230879;

  /**
   * The exo_controls_ names take 14 values, 2131230880 to 2131230893, and the exo_icon_ names take
   * 16, 2131230895 to 2131230910. The icon run adds circular_play and stop, so the distance
   * between same-named entries is not constant. fastforward is 16 apart, while vr is 17 apart.
   * Mapping one family to the other needs a name-based lookup, not a fixed offset.
   */
  public static final int exo_controls_fastforward = 2131230880;

  public static final int exo_controls_fullscreen_enter = 2131230881;

  public static final int exo_controls_fullscreen_exit = 2131230882;

  public static final int exo_controls_next = 2131230883;

  public static final int exo_controls_pause = 2131230884;

  public static final int exo_controls_play = 2131230885;

  public static final int exo_controls_previous = 2131230886;

  public static final int exo_controls_repeat_all = 2131230887;

  public static final int exo_controls_repeat_off = 2131230888;

  public static final int exo_controls_repeat_one = 2131230889;

  public static final int exo_controls_rewind = 2131230890;

  public static final int exo_controls_shuffle_off = 2131230891;

  public static final int exo_controls_shuffle_on = 2131230892;

  public static final int exo_controls_vr = 2131230893;

  /**
   * This single name sorts between the two runs, which is what separates exo_controls_vr at
   * 2131230893 from exo_icon_circular_play at 2131230895.
   */
  public static final int exo_edit_mode_logo = 2131230894;

  public static final int exo_icon_circular_play = 2131230895;

  public static final int exo_icon_fastforward = 2131230896;

  public static final int exo_icon_fullscreen_enter = 2131230897;

  public static final int exo_icon_fullscreen_exit = 2131230898;

  public static final int exo_icon_next = 2131230899;

  public static final int exo_icon_pause = 2131230900;

  public static final int exo_icon_play = 2131230901;

  public static final int exo_icon_previous = 2131230902;

  public static final int exo_icon_repeat_all = 2131230903;

  public static final int exo_icon_repeat_off = 2131230904;

  public static final int exo_icon_repeat_one = 2131230905;

  public static final int exo_icon_rewind = 2131230906;

  public static final int exo_icon_shuffle_off = 2131230907;

  public static final int exo_icon_shuffle_on = 2131230908;

  public static final int exo_icon_stop = 2131230909;

  public static final int exo_icon_vr = 2131230910;

  /**
   * The three repeat modes keep the order all, off, one in every family. Here repeat_all is
   * 2131230911, which is 24 above exo_controls_repeat_all at 2131230887 and 8 above
   * exo_icon_repeat_all at 2131230903.
   */
  public static final int exo_media_action_repeat_all = 2131230911;

  public static final int exo_media_action_repeat_off = 2131230912;

  public static final int exo_media_action_repeat_one = 2131230913;

  /**
   * The exo_notification_ names cover eight values, 2131230914 to 2131230921. This set includes
   * stop but has no next-to-fullscreen or repeat entries, so not every control name has a
   * notification counterpart.
   */
  public static final int exo_notification_fastforward = 2131230914;

  public static final int exo_notification_next = 2131230915;

  public static final int exo_notification_pause = 2131230916;

  public static final int exo_notification_play = 2131230917;

  public static final int exo_notification_previous = 2131230918;

  public static final int exo_notification_rewind = 2131230919;

  public static final int exo_notification_small_icon = 2131230920;

  public static final int exo_notification_stop = 2131230921;

  /**
   * The focused_ prefix runs for 14 constants, 2131230922 to 2131230935. Longer names that extend
   * a shorter one, such as focused_shape_circle_filled after focused_shape_circle, always sit
   * above it, because a name sorts before any longer name it prefixes.
   */
  public static final int focused_background = 2131230922;

  public static final int focused_button_circle = 2131230923;

  public static final int focused_button_circle_white = 2131230924;

  public static final int focused_fab_circle = 2131230925;

  public static final int focused_item_foreground = 2131230926;

  public static final int focused_shape_circle = 2131230927;

  public static final int focused_shape_circle_filled = 2131230928;

  public static final int focused_shape_circle_filled_white = 2131230929;

  public static final int focused_shape_circle_white = 2131230930;

  public static final int focused_shape_rectangle = 2131230931;

  public static final int focused_shape_rectangle_rounded = 2131230932;

  public static final int focused_simple_item_foreground = 2131230933;

  public static final int focused_text_background = 2131230934;

  public static final int focused_text_background_shape = 2131230935;

  public static final int googleg_disabled_color_18 = 2131230936;

  public static final int googleg_standard_color_18 = 2131230937;

  /**
   * These three gradient_series_ names take 2131230938, 2131230939 and 2131230940. bg sorts before
   * horizontal and vertical.
   */
  public static final int gradient_series_bg = 2131230938;

  public static final int gradient_series_horizontal = 2131230939;

  public static final int gradient_series_vertical = 2131230940;

  public static final int guide_gradient = 2131230941;

  public static final int header_background = 2131230942;

  public static final int highlight_gradient = 2131230943;

  /**
   * The ic_ run starts here at 2131230944 and continues without interruption to ic_white_logo_wdr
   * at 2131231251, 308 constants in all.
   */
  public static final int ic_add = 2131230944;

  public static final int ic_arrow_down = 2131230945;

  public static final int ic_arrow_down_24dp = 2131230946;

  public static final int ic_arrow_up = 2131230947;

  public static final int ic_arrowleft = 2131230948;

  public static final int ic_arrowright = 2131230949;

  public static final int ic_audiotrack_dark = 2131230950;

  public static final int ic_audiotrack_light = 2131230951;

  public static final int ic_back_normal = 2131230952;

  public static final int ic_banner = 2131230953;

  public static final int ic_checked_checkbox = 2131230954;

  public static final int ic_close = 2131230955;

  /**
   * The three logo families hold different sets of suffixes. ic_corner_logo_ has 14 entries,
   * ic_square_logo_ has 18 and ic_white_logo_ has 19. A lookup from one family to another by
   * suffix can therefore miss, and no fixed offset links them.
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

  public static final int ic_dialog_close_dark = 2131230970;

  public static final int ic_dialog_close_light = 2131230971;

  /**
   * The five ic_error_ variants occupy 2131230972 to 2131230976 in suffix order: general,
   * internet, locked, search_results, time.
   */
  public static final int ic_error_general = 2131230972;

  public static final int ic_error_internet = 2131230973;

  public static final int ic_error_locked = 2131230974;

  public static final int ic_error_search_results = 2131230975;

  public static final int ic_error_time = 2131230976;

  /**
   * The off variant precedes on because f sorts before n, here 2131230977 then 2131230978. The
   * same order holds for the shuffle pairs and for ic_player_ad_off and ic_player_ad_on.
   */
  public static final int ic_favorite_off = 2131230977;

  public static final int ic_favorite_on = 2131230978;

  public static final int ic_filter = 2131230979;

  /**
   * The sixteen collapse frames 00 to 15 are consecutive, so frame k has value 2131230980 + k. For
   * example, frame 09 gives 2131230989, which matches its literal. The two-digit zero padding is
   * what keeps character order equal to numeric order here. Without it, 10 would sort before 2.
   */
  public static final int ic_group_collapse_00 = 2131230980;

  public static final int ic_group_collapse_01 = 2131230981;

  public static final int ic_group_collapse_02 = 2131230982;

  public static final int ic_group_collapse_03 = 2131230983;

  public static final int ic_group_collapse_04 = 2131230984;

  public static final int ic_group_collapse_05 = 2131230985;

  public static final int ic_group_collapse_06 = 2131230986;

  public static final int ic_group_collapse_07 = 2131230987;

  public static final int ic_group_collapse_08 = 2131230988;

  public static final int ic_group_collapse_09 = 2131230989;

  public static final int ic_group_collapse_10 = 2131230990;

  public static final int ic_group_collapse_11 = 2131230991;

  public static final int ic_group_collapse_12 = 2131230992;

  public static final int ic_group_collapse_13 = 2131230993;

  public static final int ic_group_collapse_14 = 2131230994;

  public static final int ic_group_collapse_15 = 2131230995;

  /**
   * The expand frames follow the collapse frames directly, so expand frame k is 2131230996 + k.
   * That is exactly 16 above the collapse frame with the same number. Frame 15 gives 2131231011.
   */
  public static final int ic_group_expand_00 = 2131230996;

  public static final int ic_group_expand_01 = 2131230997;

  public static final int ic_group_expand_02 = 2131230998;

  public static final int ic_group_expand_03 = 2131230999;

  public static final int ic_group_expand_04 = 2131231000;

  public static final int ic_group_expand_05 = 2131231001;

  public static final int ic_group_expand_06 = 2131231002;

  public static final int ic_group_expand_07 = 2131231003;

  public static final int ic_group_expand_08 = 2131231004;

  public static final int ic_group_expand_09 = 2131231005;

  public static final int ic_group_expand_10 = 2131231006;

  public static final int ic_group_expand_11 = 2131231007;

  public static final int ic_group_expand_12 = 2131231008;

  public static final int ic_group_expand_13 = 2131231009;

  public static final int ic_group_expand_14 = 2131231010;

  public static final int ic_group_expand_15 = 2131231011;

  /**
   * This is the only ic_launcher_ entry. It separates the expand frames ending at 2131231011 from
   * the ic_media_ names starting at 2131231013.
   */
  public static final int ic_launcher_foreground = 2131231012;

  public static final int ic_media_pause_dark = 2131231013;

  public static final int ic_media_pause_light = 2131231014;

  /**
   * The bare ic_media_play at 2131231015 sorts before its _dark and _light forms at 2131231016 and
   * 2131231017, because the shorter name prefixes the longer ones. For pause and stop, no bare
   * name exists.
   */
  public static final int ic_media_play = 2131231015;

  public static final int ic_media_play_dark = 2131231016;

  public static final int ic_media_play_light = 2131231017;

  public static final int ic_media_save_playlist = 2131231018;

  public static final int ic_media_save_playlist_blue = 2131231019;

  public static final int ic_media_stop_dark = 2131231020;

  public static final int ic_media_stop_light = 2131231021;

  /**
   * The connected frames alternate dark and light, so for frame k the dark value is 2131231022 +
   * 2k and the light value is one more. For example, k = 30 gives dark 2131231082 and light
   * 2131231083, which are the last two of these 62 constants.
   */
  public static final int ic_mr_button_connected_00_dark = 2131231022;

  public static final int ic_mr_button_connected_00_light = 2131231023;

  public static final int ic_mr_button_connected_01_dark = 2131231024;

  public static final int ic_mr_button_connected_01_light = 2131231025;

  public static final int ic_mr_button_connected_02_dark = 2131231026;

  public static final int ic_mr_button_connected_02_light = 2131231027;

  public static final int ic_mr_button_connected_03_dark = 2131231028;

  public static final int ic_mr_button_connected_03_light = 2131231029;

  public static final int ic_mr_button_connected_04_dark = 2131231030;

  public static final int ic_mr_button_connected_04_light = 2131231031;

  public static final int ic_mr_button_connected_05_dark = 2131231032;

  public static final int ic_mr_button_connected_05_light = 2131231033;

  public static final int ic_mr_button_connected_06_dark = 2131231034;

  public static final int ic_mr_button_connected_06_light = 2131231035;

  public static final int ic_mr_button_connected_07_dark = 2131231036;

  public static final int ic_mr_button_connected_07_light = 2131231037;

  public static final int ic_mr_button_connected_08_dark = 2131231038;

  public static final int ic_mr_button_connected_08_light = 2131231039;

  public static final int ic_mr_button_connected_09_dark = 2131231040;

  public static final int ic_mr_button_connected_09_light = 2131231041;

  public static final int ic_mr_button_connected_10_dark = 2131231042;

  public static final int ic_mr_button_connected_10_light = 2131231043;

  public static final int ic_mr_button_connected_11_dark = 2131231044;

  public static final int ic_mr_button_connected_11_light = 2131231045;

  public static final int ic_mr_button_connected_12_dark = 2131231046;

  public static final int ic_mr_button_connected_12_light = 2131231047;

  public static final int ic_mr_button_connected_13_dark = 2131231048;

  public static final int ic_mr_button_connected_13_light = 2131231049;

  public static final int ic_mr_button_connected_14_dark = 2131231050;

  public static final int ic_mr_button_connected_14_light = 2131231051;

  public static final int ic_mr_button_connected_15_dark = 2131231052;

  public static final int ic_mr_button_connected_15_light = 2131231053;

  public static final int ic_mr_button_connected_16_dark = 2131231054;

  public static final int ic_mr_button_connected_16_light = 2131231055;

  public static final int ic_mr_button_connected_17_dark = 2131231056;

  public static final int ic_mr_button_connected_17_light = 2131231057;

  public static final int ic_mr_button_connected_18_dark = 2131231058;

  public static final int ic_mr_button_connected_18_light = 2131231059;

  public static final int ic_mr_button_connected_19_dark = 2131231060;

  public static final int ic_mr_button_connected_19_light = 2131231061;

  public static final int ic_mr_button_connected_20_dark = 2131231062;

  public static final int ic_mr_button_connected_20_light = 2131231063;

  public static final int ic_mr_button_connected_21_dark = 2131231064;

  public static final int ic_mr_button_connected_21_light = 2131231065;

  public static final int ic_mr_button_connected_22_dark = 2131231066;

  public static final int ic_mr_button_connected_22_light = 2131231067;

  public static final int ic_mr_button_connected_23_dark = 2131231068;

  public static final int ic_mr_button_connected_23_light = 2131231069;

  public static final int ic_mr_button_connected_24_dark = 2131231070;

  public static final int ic_mr_button_connected_24_light = 2131231071;

  public static final int ic_mr_button_connected_25_dark = 2131231072;

  public static final int ic_mr_button_connected_25_light = 2131231073;

  public static final int ic_mr_button_connected_26_dark = 2131231074;

  public static final int ic_mr_button_connected_26_light = 2131231075;

  public static final int ic_mr_button_connected_27_dark = 2131231076;

  public static final int ic_mr_button_connected_27_light = 2131231077;

  public static final int ic_mr_button_connected_28_dark = 2131231078;

  public static final int ic_mr_button_connected_28_light = 2131231079;

  public static final int ic_mr_button_connected_29_dark = 2131231080;

  public static final int ic_mr_button_connected_29_light = 2131231081;

  public static final int ic_mr_button_connected_30_dark = 2131231082;

  public static final int ic_mr_button_connected_30_light = 2131231083;

  /**
   * The connecting frames use the same layout from 2131231084, so for frame k the dark value is
   * 2131231084 + 2k and the light value one more. Each connecting value is therefore 62 above the
   * connected value with the same frame and shade. For frame 30, dark is 2131231144.
   */
  public static final int ic_mr_button_connecting_00_dark = 2131231084;

  public static final int ic_mr_button_connecting_00_light = 2131231085;

  public static final int ic_mr_button_connecting_01_dark = 2131231086;

  public static final int ic_mr_button_connecting_01_light = 2131231087;

  public static final int ic_mr_button_connecting_02_dark = 2131231088;

  public static final int ic_mr_button_connecting_02_light = 2131231089;

  public static final int ic_mr_button_connecting_03_dark = 2131231090;

  public static final int ic_mr_button_connecting_03_light = 2131231091;

  public static final int ic_mr_button_connecting_04_dark = 2131231092;

  public static final int ic_mr_button_connecting_04_light = 2131231093;

  public static final int ic_mr_button_connecting_05_dark = 2131231094;

  public static final int ic_mr_button_connecting_05_light = 2131231095;

  public static final int ic_mr_button_connecting_06_dark = 2131231096;

  public static final int ic_mr_button_connecting_06_light = 2131231097;

  public static final int ic_mr_button_connecting_07_dark = 2131231098;

  public static final int ic_mr_button_connecting_07_light = 2131231099;

  public static final int ic_mr_button_connecting_08_dark = 2131231100;

  public static final int ic_mr_button_connecting_08_light = 2131231101;

  public static final int ic_mr_button_connecting_09_dark = 2131231102;

  public static final int ic_mr_button_connecting_09_light = 2131231103;

  public static final int ic_mr_button_connecting_10_dark = 2131231104;

  public static final int ic_mr_button_connecting_10_light = 2131231105;

  public static final int ic_mr_button_connecting_11_dark = 2131231106;

  public static final int ic_mr_button_connecting_11_light = 2131231107;

  public static final int ic_mr_button_connecting_12_dark = 2131231108;

  public static final int ic_mr_button_connecting_12_light = 2131231109;

  public static final int ic_mr_button_connecting_13_dark = 2131231110;

  public static final int ic_mr_button_connecting_13_light = 2131231111;

  public static final int ic_mr_button_connecting_14_dark = 2131231112;

  public static final int ic_mr_button_connecting_14_light = 2131231113;

  public static final int ic_mr_button_connecting_15_dark = 2131231114;

  public static final int ic_mr_button_connecting_15_light = 2131231115;

  public static final int ic_mr_button_connecting_16_dark = 2131231116;

  public static final int ic_mr_button_connecting_16_light = 2131231117;

  public static final int ic_mr_button_connecting_17_dark = 2131231118;

  public static final int ic_mr_button_connecting_17_light = 2131231119;

  public static final int ic_mr_button_connecting_18_dark = 2131231120;

  public static final int ic_mr_button_connecting_18_light = 2131231121;

  public static final int ic_mr_button_connecting_19_dark = 2131231122;

  public static final int ic_mr_button_connecting_19_light = 2131231123;

  public static final int ic_mr_button_connecting_20_dark = 2131231124;

  public static final int ic_mr_button_connecting_20_light = 2131231125;

  public static final int ic_mr_button_connecting_21_dark = 2131231126;

  public static final int ic_mr_button_connecting_21_light = 2131231127;

  public static final int ic_mr_button_connecting_22_dark = 2131231128;

  public static final int ic_mr_button_connecting_22_light = 2131231129;

  public static final int ic_mr_button_connecting_23_dark = 2131231130;

  public static final int ic_mr_button_connecting_23_light = 2131231131;

  public static final int ic_mr_button_connecting_24_dark = 2131231132;

  public static final int ic_mr_button_connecting_24_light = 2131231133;

  public static final int ic_mr_button_connecting_25_dark = 2131231134;

  public static final int ic_mr_button_connecting_25_light = 2131231135;

  public static final int ic_mr_button_connecting_26_dark = 2131231136;

  public static final int ic_mr_button_connecting_26_light = 2131231137;

  public static final int ic_mr_button_connecting_27_dark = 2131231138;

  public static final int ic_mr_button_connecting_27_light = 2131231139;

  public static final int ic_mr_button_connecting_28_dark = 2131231140;

  public static final int ic_mr_button_connecting_28_light = 2131231141;

  public static final int ic_mr_button_connecting_29_dark = 2131231142;

  public static final int ic_mr_button_connecting_29_light = 2131231143;

  public static final int ic_mr_button_connecting_30_dark = 2131231144;

  public static final int ic_mr_button_connecting_30_light = 2131231145;

  /**
   * These single-state names come after all frame sequences because di and gr sort after co. The
   * dark and light pairs here sit at 2131231146/2131231147 and 2131231148/2131231149.
   */
  public static final int ic_mr_button_disabled_dark = 2131231146;

  public static final int ic_mr_button_disabled_light = 2131231147;

  public static final int ic_mr_button_disconnected_dark = 2131231148;

  public static final int ic_mr_button_disconnected_light = 2131231149;

  public static final int ic_mr_button_grey = 2131231150;

  public static final int ic_mtrl_checked_circle = 2131231151;

  public static final int ic_mtrl_chip_checked_black = 2131231152;

  public static final int ic_mtrl_chip_checked_circle = 2131231153;

  public static final int ic_mtrl_chip_close_circle = 2131231154;

  /**
   * The ten ic_navigation_ names take 2131231155 to 2131231164. live and live_red are adjacent at
   * 2131231159 and 2131231160 because the longer name extends the shorter.
   */
  public static final int ic_navigation_channels = 2131231155;

  public static final int ic_navigation_discover = 2131231156;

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
   * The ic_player_ prefix covers 24 constants, 2131231168 to 2131231191. Several names come in
   * base-plus-variant groups, such as download with pause, pending and resume. In each such group
   * the base value is the lowest.
   */
  public static final int ic_player_ad_off = 2131231168;

  public static final int ic_player_ad_on = 2131231169;

  public static final int ic_player_audiodescription = 2131231170;

  public static final int ic_player_close = 2131231171;

  public static final int ic_player_close_raw = 2131231172;

  public static final int ic_player_download = 2131231173;

  public static final int ic_player_download_pause = 2131231174;

  public static final int ic_player_download_pending = 2131231175;

  public static final int ic_player_download_resume = 2131231176;

  public static final int ic_player_forward = 2131231177;

  public static final int ic_player_maximize = 2131231178;

  public static final int ic_player_minimize = 2131231179;

  public static final int ic_player_next = 2131231180;

  public static final int ic_player_pause = 2131231181;

  public static final int ic_player_pause_circle = 2131231182;

  public static final int ic_player_pip = 2131231183;

  public static final int ic_player_play = 2131231184;

  public static final int ic_player_play_circle = 2131231185;

  public static final int ic_player_previous = 2131231186;

  public static final int ic_player_rewind = 2131231187;

  public static final int ic_player_settings = 2131231188;

  /**
   * The bare, off and on subtitle names are consecutive, 2131231189, 2131231190 and 2131231191,
   * ending the ic_player_ run.
   */
  public static final int ic_player_subtitles = 2131231189;

  public static final int ic_player_subtitles_off = 2131231190;

  public static final int ic_player_subtitles_on = 2131231191;

  public static final int ic_remove = 2131231192;

  public static final int ic_replay = 2131231193;

  public static final int ic_search = 2131231194;

  public static final int ic_search_text = 2131231195;

  public static final int ic_series_favorite_add = 2131231196;

  public static final int ic_series_favorite_clear = 2131231197;

  public static final int ic_settings_contact = 2131231198;

  public static final int ic_settings_help_qrcode = 2131231199;

  public static final int ic_settings_tracking = 2131231200;

  public static final int ic_settings_video_history = 2131231201;

  /**
   * The ic_square_logo_ family has 18 entries, 2131231202 to 2131231219. Its first entry sorts
   * ahead of the letter-named ones because digits sort before letters.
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

  public static final int ic_toolbar_back = 2131231220;

  public static final int ic_toolbar_menu = 2131231221;

  public static final int ic_toolbar_search = 2131231222;

  public static final int ic_toolbar_settings = 2131231223;

  public static final int ic_unchecked_checkbox = 2131231224;

  /**
   * ic_vol_mute at 2131231225 and ic_vol_unmute at 2131231232 are seven apart, because every
   * ic_vol_type_ name sorts between m and u. The two states of the same control are not
   * neighbours.
   */
  public static final int ic_vol_mute = 2131231225;

  public static final int ic_vol_type_speaker_dark = 2131231226;

  public static final int ic_vol_type_speaker_group_dark = 2131231227;

  public static final int ic_vol_type_speaker_group_light = 2131231228;

  public static final int ic_vol_type_speaker_light = 2131231229;

  public static final int ic_vol_type_tv_dark = 2131231230;

  public static final int ic_vol_type_tv_light = 2131231231;

  public static final int ic_vol_unmute = 2131231232;

  /**
   * The ic_white_logo_ family has 19 entries, 2131231233 to 2131231251. It is the only logo family
   * holding both a bare ard name and an ard_alpha name, at adjacent values 2131231234 and
   * 2131231235.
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

  public static final int image_placeholder = 2131231252;

  public static final int info48 = 2131231253;

  public static final int inline_teaser_gradient = 2131231254;

  public static final int layout_background = 2131231255;

  /**
   * The lb_ prefix covers 50 constants, 2131231256 to 2131231305. Inside it, lb_ic_ names alone
   * span 2131231265 to 2131231292.
   */
  public static final int lb_action_bg = 2131231256;

  public static final int lb_action_bg_focused = 2131231257;

  public static final int lb_background = 2131231258;

  public static final int lb_card_foreground = 2131231259;

  public static final int lb_card_shadow_focused = 2131231260;

  public static final int lb_card_shadow_normal = 2131231261;

  public static final int lb_control_button_primary = 2131231262;

  public static final int lb_control_button_secondary = 2131231263;

  public static final int lb_headers_right_fading = 2131231264;

  public static final int lb_ic_actions_right_arrow = 2131231265;

  public static final int lb_ic_cc = 2131231266;

  public static final int lb_ic_fast_forward = 2131231267;

  public static final int lb_ic_fast_rewind = 2131231268;

  public static final int lb_ic_guidedactions_item_chevron = 2131231269;

  public static final int lb_ic_hq = 2131231270;

  public static final int lb_ic_in_app_search = 2131231271;

  public static final int lb_ic_loop = 2131231272;

  public static final int lb_ic_loop_one = 2131231273;

  public static final int lb_ic_more = 2131231274;

  public static final int lb_ic_nav_arrow = 2131231275;

  public static final int lb_ic_pause = 2131231276;

  public static final int lb_ic_pip = 2131231277;

  public static final int lb_ic_play = 2131231278;

  public static final int lb_ic_play_fit = 2131231279;

  public static final int lb_ic_playback_loop = 2131231280;

  public static final int lb_ic_replay = 2131231281;

  public static final int lb_ic_sad_cloud = 2131231282;

  public static final int lb_ic_search_mic = 2131231283;

  public static final int lb_ic_search_mic_out = 2131231284;

  public static final int lb_ic_shuffle = 2131231285;

  public static final int lb_ic_skip_next = 2131231286;

  public static final int lb_ic_skip_previous = 2131231287;

  public static final int lb_ic_stop = 2131231288;

  public static final int lb_ic_thumb_down = 2131231289;

  public static final int lb_ic_thumb_down_outline = 2131231290;

  public static final int lb_ic_thumb_up = 2131231291;

  public static final int lb_ic_thumb_up_outline = 2131231292;

  public static final int lb_in_app_search_bg = 2131231293;

  public static final int lb_in_app_search_shadow_focused = 2131231294;

  public static final int lb_in_app_search_shadow_normal = 2131231295;

  public static final int lb_onboarding_start_button_background = 2131231296;

  public static final int lb_playback_now_playing_bar = 2131231297;

  public static final int lb_playback_progress_bar = 2131231298;

  public static final int lb_search_orb = 2131231299;

  public static final int lb_selectable_item_rounded_rect = 2131231300;

  public static final int lb_speech_orb = 2131231301;

  /**
   * Each dot name is followed by its _small form, so the two one variants are 2131231302 and
   * 2131231303 and the two two variants are 2131231304 and 2131231305.
   */
  public static final int lb_text_dot_one = 2131231302;

  public static final int lb_text_dot_one_small = 2131231303;

  public static final int lb_text_dot_two = 2131231304;

  public static final int lb_text_dot_two_small = 2131231305;

  public static final int live_media_gradient = 2131231306;

  public static final int loading_indicator = 2131231307;

  /**
   * The seven material_ic_ names take 2131231308 to 2131231314. Each carries the same black_24dp
   * tail, so only the middle part sets their order.
   */
  public static final int material_ic_calendar_black_24dp = 2131231308;

  public static final int material_ic_clear_black_24dp = 2131231309;

  public static final int material_ic_edit_black_24dp = 2131231310;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231311;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231312;

  public static final int material_ic_menu_arrow_down_black_24dp = 2131231313;

  public static final int material_ic_menu_arrow_up_black_24dp = 2131231314;

  public static final int mdr_gradient = 2131231315;

  /**
   * The mr_ prefix spans 28 constants, 2131231316 to 2131231343. The mr_button_ entries pair each
   * shade with a _static form, such as dark at 2131231320 and dark_static at 2131231321.
   */
  public static final int mr_button_connected_dark = 2131231316;

  public static final int mr_button_connected_light = 2131231317;

  public static final int mr_button_connecting_dark = 2131231318;

  public static final int mr_button_connecting_light = 2131231319;

  public static final int mr_button_dark = 2131231320;

  public static final int mr_button_dark_static = 2131231321;

  public static final int mr_button_light = 2131231322;

  public static final int mr_button_light_static = 2131231323;

  public static final int mr_cast_checkbox = 2131231324;

  public static final int mr_cast_group_seekbar_track = 2131231325;

  public static final int mr_cast_mute_button = 2131231326;

  public static final int mr_cast_route_seekbar_track = 2131231327;

  public static final int mr_cast_stop = 2131231328;

  public static final int mr_cast_thumb = 2131231329;

  public static final int mr_dialog_close_dark = 2131231330;

  public static final int mr_dialog_close_light = 2131231331;

  public static final int mr_dialog_material_background_dark = 2131231332;

  public static final int mr_dialog_material_background_light = 2131231333;

  /**
   * Here collapse and expand are single constants, 2131231334 and 2131231335, unlike the
   * sixteen-frame ic_group_ sequences. Code cannot reach them by frame offset from those
   * sequences.
   */
  public static final int mr_group_collapse = 2131231334;

  public static final int mr_group_expand = 2131231335;

  public static final int mr_media_pause_dark = 2131231336;

  public static final int mr_media_pause_light = 2131231337;

  public static final int mr_media_play_dark = 2131231338;

  public static final int mr_media_play_light = 2131231339;

  public static final int mr_media_stop_dark = 2131231340;

  public static final int mr_media_stop_light = 2131231341;

  public static final int mr_vol_type_audiotrack_dark = 2131231342;

  public static final int mr_vol_type_audiotrack_light = 2131231343;

  /**
   * The mtrl_ prefix has nine constants, 2131231344 to 2131231352. mtrl_popupmenu_background and
   * its _dark form are adjacent. No light name exists here, so dark is the higher of the two.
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

  /**
   * The navigation_ names occupy five values, 2131231353 to 2131231357. Base, default and selected
   * are consecutive, so default is the base plus one and selected the base plus two.
   */
  public static final int navigation_background = 2131231353;

  public static final int navigation_background_default = 2131231354;

  public static final int navigation_background_selected = 2131231355;

  public static final int navigation_empty_icon = 2131231356;

  public static final int navigation_layout_bg = 2131231357;

  public static final int no_event_background = 2131231358;

  /**
   * The notification_ names run for eleven values, 2131231359 to 2131231369.
   * notify_panel_notification_icon_bg follows at 2131231370, because notify sorts after
   * notification at its sixth letter.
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

  public static final int player_circle_background = 2131231372;

  /**
   * The base, focused and unfocused scrubber names repeat the triple layout at 2131231373,
   * 2131231374 and 2131231375.
   */
  public static final int player_scrubber = 2131231373;

  public static final int player_scrubber_focused = 2131231374;

  public static final int player_scrubber_unfocused = 2131231375;

  public static final int preference_list_divider_material = 2131231376;

  public static final int product = 2131231377;

  public static final int refresh64 = 2131231378;

  public static final int ripple_cornered_foreground = 2131231379;

  public static final int save48 = 2131231380;

  public static final int search_text_background = 2131231381;

  public static final int search_text_background_focused = 2131231382;

  public static final int search_text_background_unfocused = 2131231383;

  /**
   * The four selected_background names take 2131231384 to 2131231387. The bare name comes first,
   * then circle, then the two shape variants.
   */
  public static final int selected_background = 2131231384;

  public static final int selected_background_circle = 2131231385;

  public static final int selected_background_shape_circle = 2131231386;

  public static final int selected_background_shape_rectangle = 2131231387;

  public static final int sent48 = 2131231388;

  public static final int show_gradient = 2131231389;

  public static final int smartphone48 = 2131231390;

  public static final int stage_video_gradient = 2131231391;

  public static final int stage_video_gradient_vertical = 2131231392;

  public static final int tab_background = 2131231393;

  public static final int tab_focused_background = 2131231394;

  public static final int tab_unfocused_background = 2131231395;

  /**
   * The teaser_ prefix fills six values, 2131231396 to 2131231401, where background_focused sits
   * directly above background.
   */
  public static final int teaser_background = 2131231396;

  public static final int teaser_background_focused = 2131231397;

  public static final int teaser_focusable_background = 2131231398;

  public static final int teaser_foreground = 2131231399;

  public static final int teaser_foreground_rounded = 2131231400;

  public static final int teaser_gradient = 2131231401;

  public static final int test_custom_background = 2131231402;

  public static final int toolbar_gradient = 2131231403;

  public static final int tooltip_frame_dark = 2131231404;

  public static final int tooltip_frame_light = 2131231405;

  /**
   * Size suffixes such as 48 and 64 are not spacing either. trash48 and trash64 are adjacent at
   * 2131231407 and 2131231408.
   */
  public static final int touch48 = 2131231406;

  public static final int trash48 = 2131231407;

  public static final int trash64 = 2131231408;

  public static final int tv_banner = 2131231409;

  public static final int tv_teaser_gradient = 2131231410;

  public static final int tv_toolbar_gradient = 2131231411;

  public static final int unfocused_background = 2131231412;

  public static final int video = 2131231413;

  /**
   * This is the last and largest value. It sits 16252233 below Integer.MAX_VALUE, so any two of
   * these constants can be subtracted without overflow. The largest such difference is 679.
   */
  public static final int window_background = 2131231414;
}
