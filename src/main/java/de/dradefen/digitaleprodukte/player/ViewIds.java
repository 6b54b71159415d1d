/*
 * Names view ids as int constants, most with fixed literal values and the last group with values
 * taken from R.id fields of the same names. The literals are ordered by name, and their values
 * rise with it, from 2131427338 for NO_DEBUG up to 2131428304 for zoom, with gaps between many
 * neighbours. There is no state, no method and no call order; callers read a field by class name
 * wherever a view id is expected.
 */
package de.dradefen.digitaleprodukte.player;

/**
 * Final and made only of static final ints, so nothing needs an instance and fields are read as
 * ViewIds.title and the like.
 */
public final class ViewIds {

    /**
     * The four upper-case names come first because capital letters come before lower-case ones in
     * character order. NO_DEBUG is 2131427338 and SHOW_ALL is 2131427340, so 2131427339 has no
     * name in this class. Adjacent fields therefore cannot be assumed to differ by one.
     */
    public static final int NO_DEBUG = 2131427338;

    public static final int SHOW_ALL = 2131427340;

    public static final int SHOW_PATH = 2131427341;

    public static final int SHOW_PROGRESS = 2131427342;

    /**
     * accelerate, at 2131427347, follows SHOW_PROGRESS at 2131427342, a gap of five, and begins
     * the lower-case names, whose values keep rising in name order.
     */
    public static final int accelerate = 2131427347;

    public static final int accessibility_action_clickable_span = 2131427348;

    /**
     * The custom-action numbers follow text order, not numeric order. _0 is 2131427349 and _1 is
     * 2131427350, then _10 through _19 take 2131427351 to 2131427360, so _2 is 2131427361 and _9
     * is 2131427380. To get action n, read the field by name rather than adding n to _0.
     */
    public static final int accessibility_custom_action_0 = 2131427349;

    public static final int accessibility_custom_action_1 = 2131427350;

    public static final int accessibility_custom_action_10 = 2131427351;

    public static final int accessibility_custom_action_11 = 2131427352;

    public static final int accessibility_custom_action_12 = 2131427353;

    public static final int accessibility_custom_action_13 = 2131427354;

    public static final int accessibility_custom_action_14 = 2131427355;

    public static final int accessibility_custom_action_15 = 2131427356;

    public static final int accessibility_custom_action_16 = 2131427357;

    public static final int accessibility_custom_action_17 = 2131427358;

    public static final int accessibility_custom_action_18 = 2131427359;

    public static final int accessibility_custom_action_19 = 2131427360;

    /**
     * _2 lands at 2131427361, eleven above _1, because the ten fields _10 to _19 come between them
     * in name order.
     */
    public static final int accessibility_custom_action_2 = 2131427361;

    public static final int accessibility_custom_action_20 = 2131427362;

    public static final int accessibility_custom_action_21 = 2131427363;

    public static final int accessibility_custom_action_22 = 2131427364;

    public static final int accessibility_custom_action_23 = 2131427365;

    public static final int accessibility_custom_action_24 = 2131427366;

    public static final int accessibility_custom_action_25 = 2131427367;

    public static final int accessibility_custom_action_26 = 2131427368;

    public static final int accessibility_custom_action_27 = 2131427369;

    public static final int accessibility_custom_action_28 = 2131427370;

    public static final int accessibility_custom_action_29 = 2131427371;

    public static final int accessibility_custom_action_3 = 2131427372;

    public static final int accessibility_custom_action_30 = 2131427373;

    public static final int accessibility_custom_action_31 = 2131427374;

    public static final int accessibility_custom_action_4 = 2131427375;

    public static final int accessibility_custom_action_5 = 2131427376;

    public static final int accessibility_custom_action_6 = 2131427377;

    public static final int accessibility_custom_action_7 = 2131427378;

    public static final int accessibility_custom_action_8 = 2131427379;

    /**
     * _9 closes the 32 custom-action fields, indices 0 through 31. Their values fill 2131427349 to
     * 2131427380 with no gap, so this run, unlike most of the table, is dense.
     */
    public static final int accessibility_custom_action_9 = 2131427380;

    /**
     * action0 comes before action_bar because the digit 0 (code 48) precedes the underscore (code
     * 95) in character order, which is why its value, 2131427382, is the smaller.
     */
    public static final int action0 = 2131427382;

    public static final int action_bar = 2131427384;

    public static final int action_bar_activity_content = 2131427385;

    public static final int action_bar_container = 2131427386;

    public static final int action_bar_root = 2131427387;

    public static final int action_bar_spinner = 2131427388;

    public static final int action_bar_subtitle = 2131427389;

    public static final int action_bar_title = 2131427390;

    public static final int action_container = 2131427391;

    public static final int action_context_bar = 2131427392;

    public static final int action_divider = 2131427393;

    public static final int action_image = 2131427397;

    public static final int action_menu_divider = 2131427398;

    public static final int action_menu_presenter = 2131427399;

    public static final int action_mode_bar = 2131427400;

    public static final int action_mode_bar_stub = 2131427401;

    public static final int action_mode_close_button = 2131427402;

    public static final int action_text = 2131427403;

    public static final int actions = 2131427404;

    public static final int activity_chooser_view_content = 2131427406;

    public static final int add = 2131427407;

    /**
     * alertTitle comes before aligned because e precedes i at the third letter; the capital T
     * later in the name plays no part. Their values, 2131427411 and 2131427412, follow the same
     * order.
     */
    public static final int alertTitle = 2131427411;

    public static final int aligned = 2131427412;

    public static final int always = 2131427422;

    public static final int animateToEnd = 2131427423;

    public static final int animateToStart = 2131427424;

    public static final int asConfigured = 2131427425;

    public static final int async = 2131427426;

    public static final int autoComplete = 2131427428;

    public static final int autoCompleteToEnd = 2131427429;

    public static final int autoCompleteToStart = 2131427430;

    public static final int baseline = 2131427448;

    public static final int blocking = 2131427451;

    public static final int bottom = 2131427452;

    public static final int bounce = 2131427454;

    public static final int buttonPanel = 2131427465;

    public static final int cancel_action = 2131427468;

    public static final int center = 2131427470;

    public static final int chain = 2131427473;

    public static final int checkbox = 2131427491;

    public static final int checked = 2131427492;

    public static final int chronometer = 2131427498;

    public static final int content = 2131427520;

    public static final int contentPanel = 2131427521;

    public static final int controlsLayout = 2131427528;

    public static final int cos = 2131427534;

    public static final int custom = 2131427536;

    public static final int customPanel = 2131427537;

    public static final int decelerate = 2131427545;

    public static final int decelerateAndComplete = 2131427546;

    public static final int decor_content_parent = 2131427547;

    public static final int default_activity_button = 2131427550;

    public static final int deltaRelative = 2131427553;

    public static final int dialog_button = 2131427574;

    public static final int downloadPendingSubtitle = 2131427584;

    public static final int downloadPendingTitle = 2131427585;

    public static final int dragDown = 2131427586;

    public static final int dragLeft = 2131427588;

    public static final int dragRight = 2131427589;

    public static final int dragUp = 2131427591;

    public static final int easeIn = 2131427594;

    public static final int easeInOut = 2131427595;

    public static final int easeOut = 2131427596;

    public static final int edit_query = 2131427597;

    public static final int end = 2131427603;

    public static final int end_padder = 2131427604;

    /**
     * exoPlayerView (2131427626) precedes exo_ad_overlay (2131427627) because the capital P, code
     * 80, comes before the underscore, code 95. A capital letter right after a shared prefix
     * therefore places a name ahead of its underscore siblings.
     */
    public static final int exoPlayerView = 2131427626;

    public static final int exo_ad_overlay = 2131427627;

    public static final int exo_artwork = 2131427628;

    public static final int exo_buffering = 2131427630;

    public static final int exo_content_frame = 2131427633;

    public static final int exo_controller = 2131427634;

    public static final int exo_controller_placeholder = 2131427635;

    /**
     * exo_duration_placeholder, exo_position_placeholder and exo_progress_placeholder are literal
     * fields. They are different from exo_duration, exo_position and exo_progress near the end of
     * the class, which take their values from R.id, so pick the exact name needed.
     */
    public static final int exo_duration_placeholder = 2131427638;

    public static final int exo_error_message = 2131427639;

    public static final int exo_ffwd = 2131427640;

    public static final int exo_next = 2131427646;

    public static final int exo_overlay = 2131427647;

    public static final int exo_pause = 2131427648;

    public static final int exo_play = 2131427651;

    public static final int exo_position_placeholder = 2131427653;

    public static final int exo_prev = 2131427654;

    public static final int exo_progress_placeholder = 2131427658;

    public static final int exo_repeat_toggle = 2131427659;

    public static final int exo_rew = 2131427660;

    public static final int exo_shuffle = 2131427662;

    public static final int exo_shutter = 2131427663;

    public static final int exo_subtitles = 2131427664;

    public static final int exo_track_selection_view = 2131427666;

    public static final int exo_vr = 2131427667;

    public static final int expand_activities_button = 2131427668;

    public static final int expanded_menu = 2131427669;

    public static final int fill = 2131427674;

    public static final int fit = 2131427682;

    public static final int fixed_height = 2131427685;

    public static final int fixed_width = 2131427686;

    public static final int flip = 2131427687;

    public static final int forever = 2131427691;

    public static final int fragment_container_view_tag = 2131427692;

    public static final int fullscreen_placeholder = 2131427693;

    public static final int glide_custom_view_target_tag = 2131427696;

    public static final int gone = 2131427698;

    public static final int group_divider = 2131427702;

    public static final int home = 2131427748;

    public static final int honorRequest = 2131427750;

    public static final int icon = 2131427752;

    public static final int icon_group = 2131427755;

    public static final int ignore = 2131427758;

    public static final int ignoreRequest = 2131427759;

    public static final int image = 2131427760;

    public static final int info = 2131427761;

    public static final int invisible = 2131427772;

    public static final int italic = 2131427773;

    public static final int item_touch_helper_previous_elevation = 2131427774;

    public static final int jumpToEnd = 2131427775;

    public static final int jumpToStart = 2131427776;

    /**
     * Although named layout, this is a view id. Its value, 2131427781, lies in this class's range,
     * not in the LayoutIds range that starts at 2131623936, and it has no link to any LayoutIds
     * field.
     */
    public static final int layout = 2131427781;

    public static final int left = 2131427814;

    public static final int line1 = 2131427816;

    public static final int line3 = 2131427817;

    public static final int linear = 2131427818;

    public static final int listMode = 2131427820;

    public static final int list_item = 2131427821;

    public static final int media_actions = 2131427859;

    public static final int message = 2131427861;

    public static final int motion_base = 2131427871;

    /**
     * From mr_art at 2131427873 to mr_volume_slider at 2131427924, the 52 mr_ fields take 52
     * consecutive values. Inserting a field anywhere in this block with a literal value would
     * clash with a neighbour.
     */
    public static final int mr_art = 2131427873;

    public static final int mr_cast_checkbox = 2131427874;

    public static final int mr_cast_close_button = 2131427875;

    public static final int mr_cast_divider = 2131427876;

    public static final int mr_cast_group_icon = 2131427877;

    public static final int mr_cast_group_name = 2131427878;

    public static final int mr_cast_group_progress_bar = 2131427879;

    public static final int mr_cast_header_name = 2131427880;

    public static final int mr_cast_list = 2131427881;

    public static final int mr_cast_meta_art = 2131427882;

    public static final int mr_cast_meta_background = 2131427883;

    public static final int mr_cast_meta_black_scrim = 2131427884;

    public static final int mr_cast_meta_subtitle = 2131427885;

    public static final int mr_cast_meta_title = 2131427886;

    public static final int mr_cast_mute_button = 2131427887;

    public static final int mr_cast_route_icon = 2131427888;

    public static final int mr_cast_route_name = 2131427889;

    public static final int mr_cast_route_progress_bar = 2131427890;

    public static final int mr_cast_stop_button = 2131427891;

    public static final int mr_cast_volume_layout = 2131427892;

    public static final int mr_cast_volume_slider = 2131427893;

    public static final int mr_chooser_list = 2131427894;

    public static final int mr_chooser_route_desc = 2131427895;

    public static final int mr_chooser_route_icon = 2131427896;

    public static final int mr_chooser_route_name = 2131427897;

    public static final int mr_chooser_title = 2131427898;

    public static final int mr_close = 2131427899;

    public static final int mr_control_divider = 2131427900;

    public static final int mr_control_playback_ctrl = 2131427901;

    public static final int mr_control_subtitle = 2131427902;

    public static final int mr_control_title = 2131427903;

    public static final int mr_control_title_container = 2131427904;

    public static final int mr_custom_control = 2131427905;

    public static final int mr_default_control = 2131427906;

    public static final int mr_dialog_area = 2131427907;

    public static final int mr_expandable_area = 2131427908;

    public static final int mr_group_expand_collapse = 2131427909;

    public static final int mr_group_volume_route_name = 2131427910;

    public static final int mr_media_main_control = 2131427911;

    public static final int mr_name = 2131427912;

    public static final int mr_picker_close_button = 2131427913;

    public static final int mr_picker_header_name = 2131427914;

    public static final int mr_picker_list = 2131427915;

    public static final int mr_picker_route_icon = 2131427916;

    public static final int mr_picker_route_name = 2131427917;

    public static final int mr_picker_route_progress_bar = 2131427918;

    /**
     * mr_playback_control (2131427919) and mr_volume_control (2131427921) share their names with
     * LayoutIds fields holding 2131624109 and 2131624110. A bare name after static imports of both
     * classes is ambiguous, so qualify it with ViewIds.
     */
    public static final int mr_playback_control = 2131427919;

    public static final int mr_title_bar = 2131427920;

    public static final int mr_volume_control = 2131427921;

    public static final int mr_volume_group_list = 2131427922;

    public static final int mr_volume_item_icon = 2131427923;

    public static final int mr_volume_slider = 2131427924;

    public static final int multiply = 2131427946;

    public static final int never = 2131427956;

    public static final int none = 2131427960;

    public static final int normal = 2131427961;

    public static final int notification_background = 2131427962;

    public static final int notification_main_column = 2131427963;

    public static final int notification_main_column_container = 2131427964;

    public static final int off = 2131427965;

    public static final int on = 2131427969;

    public static final int packed = 2131427977;

    /**
     * parent, parentPanel and parentRelative take 2131427982 to 2131427984 in a row: a name that
     * only extends another follows it directly when no other name here lies between.
     */
    public static final int parent = 2131427982;

    public static final int parentPanel = 2131427983;

    public static final int parentRelative = 2131427984;

    public static final int path = 2131427987;

    public static final int pathRelative = 2131427988;

    public static final int percent = 2131427991;

    public static final int position = 2131428005;

    public static final int postLayout = 2131428006;

    public static final int progress_circular = 2131428024;

    public static final int progress_horizontal = 2131428025;

    public static final int radio = 2131428032;

    public static final int rectangles = 2131428034;

    public static final int reverseSawtooth = 2131428039;

    public static final int right = 2131428040;

    public static final int right_icon = 2131428041;

    public static final int right_side = 2131428042;

    public static final int sawtooth = 2131428050;

    public static final int screen = 2131428053;

    public static final int scrollIndicatorDown = 2131428055;

    public static final int scrollIndicatorUp = 2131428056;

    public static final int scrollView = 2131428057;

    /**
     * The search_ names run from 2131428068 to 2131428078 with one hole. 2131428075, between
     * search_mag_icon and search_plate, has no field in this class.
     */
    public static final int search_badge = 2131428068;

    public static final int search_bar = 2131428069;

    public static final int search_button = 2131428070;

    public static final int search_close_btn = 2131428071;

    public static final int search_edit_frame = 2131428072;

    public static final int search_go_btn = 2131428073;

    public static final int search_mag_icon = 2131428074;

    public static final int search_plate = 2131428076;

    public static final int search_src_text = 2131428077;

    public static final int search_voice_btn = 2131428078;

    public static final int select_dialog_listview = 2131428084;

    /**
     * shortcut jumps to 2131428136 from 2131428084 for select_dialog_listview, a step of 52,
     * another place where a value cannot be derived from its neighbour.
     */
    public static final int shortcut = 2131428136;

    public static final int sin = 2131428142;

    public static final int spacer = 2131428150;

    public static final int spherical_gl_surface_view = 2131428151;

    public static final int spline = 2131428153;

    public static final int split_action_bar = 2131428154;

    public static final int spread = 2131428155;

    public static final int spread_inside = 2131428156;

    public static final int square = 2131428157;

    public static final int src_atop = 2131428158;

    public static final int src_in = 2131428159;

    public static final int src_over = 2131428160;

    public static final int standard = 2131428186;

    public static final int start = 2131428187;

    public static final int startHorizontal = 2131428188;

    public static final int startVertical = 2131428189;

    public static final int staticLayout = 2131428190;

    public static final int staticPostLayout = 2131428191;

    public static final int status_bar_latest_event_content = 2131428192;

    public static final int stop = 2131428193;

    public static final int submenuarrow = 2131428195;

    public static final int submit_area = 2131428196;

    public static final int surface_view = 2131428198;

    public static final int tabMode = 2131428200;

    /**
     * The eight tag_ fields, from tag_accessibility_actions to tag_unhandled_key_listeners, hold
     * the consecutive values 2131428201 to 2131428208, directly after tabMode at 2131428200.
     */
    public static final int tag_accessibility_actions = 2131428201;

    public static final int tag_accessibility_clickable_spans = 2131428202;

    public static final int tag_accessibility_heading = 2131428203;

    public static final int tag_accessibility_pane_title = 2131428204;

    public static final int tag_screen_reader_focusable = 2131428205;

    public static final int tag_transition_group = 2131428206;

    public static final int tag_unhandled_key_event_manager = 2131428207;

    public static final int tag_unhandled_key_listeners = 2131428208;

    public static final int text = 2131428214;

    public static final int text2 = 2131428215;

    public static final int textSpacerNoButtons = 2131428217;

    public static final int textSpacerNoTitle = 2131428218;

    public static final int texture_view = 2131428228;

    public static final int time = 2131428232;

    public static final int title = 2131428235;

    public static final int titleDividerNoCustom = 2131428236;

    public static final int title_template = 2131428239;

    public static final int top = 2131428245;

    public static final int topPanel = 2131428246;

    public static final int triangle = 2131428258;

    public static final int unchecked = 2131428270;

    public static final int uniform = 2131428271;

    public static final int up = 2131428273;

    public static final int video_decoder_gl_surface_view = 2131428290;

    public static final int visible = 2131428294;

    public static final int visible_removing_fragment_view_tag = 2131428295;

    public static final int volume_item_container = 2131428296;

    public static final int when_playing = 2131428297;

    public static final int wrap = 2131428301;

    public static final int wrap_content = 2131428302;

    /**
     * zoom, at 2131428304, is the last and largest literal. Every literal in this class lies
     * between 2131427338 and this value, below Integer.MAX_VALUE (2147483647) and below the lowest
     * LayoutIds literal (2131623936), so a literal view id never equals a literal layout id.
     */
    public static final int zoom = 2131428304;

    /**
     * From here to the end, every value is copied from the R.id field of the same name. These 26
     * entries change with R, while the literals above keep their written numbers. This group is in
     * name order on its own, so cancelBtn starts again from c after zoom.
     */
    public static final int cancelBtn = R.id.cancelBtn;

    public static final int exo_back = R.id.exo_back;

    public static final int exo_cast = R.id.exo_cast;

    public static final int exo_cc = R.id.exo_cc;

    public static final int exo_download = R.id.exo_download;

    public static final int exo_duration = R.id.exo_duration;

    public static final int exo_frame_play = R.id.exo_frame_play;

    public static final int exo_fullscreen = R.id.exo_fullscreen;

    public static final int exo_image = R.id.exo_image;

    public static final int exo_live_position = R.id.exo_live_position;

    public static final int exo_minimize = R.id.exo_minimize;

    public static final int exo_pip = R.id.exo_pip;

    public static final int exo_pip_overlay = R.id.exo_pip_overlay;

    public static final int exo_position = R.id.exo_position;

    public static final int exo_progress = R.id.exo_progress;

    public static final int exo_progress_bar = R.id.exo_progress_bar;

    public static final int exo_progress_download = R.id.exo_progress_download;

    public static final int exo_settings = R.id.exo_settings;

    public static final int mainControlsLayout = R.id.mainControlsLayout;

    public static final int okBtn = R.id.okBtn;

    /**
     * The playerQuality and quality names continue the R.id group. If R stops declaring any of
     * these ids, this class fails to compile instead of keeping a number that no longer matches.
     */
    public static final int playerQualityCancelBtn = R.id.playerQualityCancelBtn;

    public static final int playerQualityOkBtn = R.id.playerQualityOkBtn;

    public static final int playerQualityTitle = R.id.playerQualityTitle;

    public static final int qualityRadioButton = R.id.qualityRadioButton;

    public static final int qualityRecyclerView = R.id.qualityRecyclerView;

    public static final int qualityTextView = R.id.qualityTextView;
}
