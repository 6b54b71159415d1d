/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no mutable
 * state and no required order of calls, so other code simply reads a constant by name and compares
 * or passes the number. Every value shares the high half 0x7f0b, and the low half rises strictly
 * from 0x0001 to 0x03cf in declaration order, which makes each value distinct within this class.
 * Names run in case-sensitive character order, so capitals come before lowercase letters and a
 * digit suffix sorts as text rather than as a number. Because each field is a static final int set
 * from a literal, it is a compile-time constant that the Java compiler copies into every class
 * that uses it.
 */
package app.res.id;

/**
 * Marked final so no subclass can add or shadow constants, and every member is static, so nothing
 * here depends on an instance. Callers hold copies of the literal values in their own compiled
 * code, so editing a number here has no effect on a caller until that caller is rebuilt as well;
 * until then the two sides would silently disagree about what the number means.
 */
public final class ViewIds {

    /**
     * The all-capital names come first because uppercase letters precede lowercase in character
     * order. Their low halves are not a dense count: 0x0001 and 0x0002 here, then 0x000a, 0x000c,
     * 0x000d, 0x000e, 0x0010 and 0x0011, so 0x0003 to 0x0009 and several others appear nowhere in
     * this class.
     */
    public static final int BOTTOM_END = 0x7f0b0001;

    public static final int BOTTOM_START = 0x7f0b0002;

    /**
     * These are plain ints like every other field, and nothing here makes them bit flags. Their
     * values share set bits, so OR-ing two of them loses information: 0x7f0b000c | 0x7f0b000d
     * gives 0x7f0b000d, which is exactly SHOW_PATH, so a combination of SHOW_ALL and SHOW_PATH
     * could not be told apart from SHOW_PATH alone.
     */
    public static final int NO_DEBUG = 0x7f0b000a;

    public static final int SHOW_ALL = 0x7f0b000c;

    public static final int SHOW_PATH = 0x7f0b000d;

    public static final int SHOW_PROGRESS = 0x7f0b000e;

    public static final int TOP_END = 0x7f0b0010;

    public static final int TOP_START = 0x7f0b0011;

    public static final int accelerate = 0x7f0b0013;

    /**
     * Sits at 0x0014, directly before the numbered run that follows, and shares no suffix scheme
     * with it, so it cannot be reached from that run by adding or subtracting an index.
     */
    public static final int accessibility_action_clickable_span = 0x7f0b0014;

    /**
     * This run has 32 constants with suffixes 0 to 31 and fills 0x0015 to 0x0034 without a gap,
     * but in text order of the names, so a value cannot be computed as a base plus its suffix.
     * Suffix 1 is 0x0016 while suffix 2 is 0x0021, eleven apart, so mapping a number n to its
     * constant needs an explicit table rather than arithmetic.
     */
    public static final int accessibility_custom_action_0 = 0x7f0b0015;

    public static final int accessibility_custom_action_1 = 0x7f0b0016;

    public static final int accessibility_custom_action_10 = 0x7f0b0017;

    public static final int accessibility_custom_action_11 = 0x7f0b0018;

    public static final int accessibility_custom_action_12 = 0x7f0b0019;

    public static final int accessibility_custom_action_13 = 0x7f0b001a;

    public static final int accessibility_custom_action_14 = 0x7f0b001b;

    public static final int accessibility_custom_action_15 = 0x7f0b001c;

    public static final int accessibility_custom_action_16 = 0x7f0b001d;

    public static final int accessibility_custom_action_17 = 0x7f0b001e;

    public static final int accessibility_custom_action_18 = 0x7f0b001f;

    public static final int accessibility_custom_action_19 = 0x7f0b0020;

    /**
     * Placed after suffix 19 because "2" sorts after "19" as text; its value 0x0021 is one more
     * than suffix 19's 0x0020. Suffix 3 follows suffix 29 in the same way, at 0x002c.
     */
    public static final int accessibility_custom_action_2 = 0x7f0b0021;

    public static final int accessibility_custom_action_20 = 0x7f0b0022;

    public static final int accessibility_custom_action_21 = 0x7f0b0023;

    public static final int accessibility_custom_action_22 = 0x7f0b0024;

    public static final int accessibility_custom_action_23 = 0x7f0b0025;

    public static final int accessibility_custom_action_24 = 0x7f0b0026;

    public static final int accessibility_custom_action_25 = 0x7f0b0027;

    public static final int accessibility_custom_action_26 = 0x7f0b0028;

    public static final int accessibility_custom_action_27 = 0x7f0b0029;

    public static final int accessibility_custom_action_28 = 0x7f0b002a;

    public static final int accessibility_custom_action_29 = 0x7f0b002b;

    public static final int accessibility_custom_action_3 = 0x7f0b002c;

    public static final int accessibility_custom_action_30 = 0x7f0b002d;

    public static final int accessibility_custom_action_31 = 0x7f0b002e;

    public static final int accessibility_custom_action_4 = 0x7f0b002f;

    public static final int accessibility_custom_action_5 = 0x7f0b0030;

    public static final int accessibility_custom_action_6 = 0x7f0b0031;

    public static final int accessibility_custom_action_7 = 0x7f0b0032;

    public static final int accessibility_custom_action_8 = 0x7f0b0033;

    /**
     * Suffix 9 sorts last in the run and so holds its highest value, 0x0034, even though suffixes
     * 10 to 31 are larger numbers.
     */
    public static final int accessibility_custom_action_9 = 0x7f0b0034;

    /**
     * The action_ group starts at 0x0038; nothing in this class uses 0x0035 to 0x0037, so code
     * must not assume that neighbouring names have neighbouring values.
     */
    public static final int action_bar = 0x7f0b0038;

    public static final int action_bar_activity_content = 0x7f0b0039;

    public static final int action_bar_container = 0x7f0b003a;

    public static final int action_bar_root = 0x7f0b003b;

    public static final int action_bar_spinner = 0x7f0b003c;

    public static final int action_bar_subtitle = 0x7f0b003d;

    public static final int action_bar_title = 0x7f0b003e;

    public static final int action_container = 0x7f0b003f;

    public static final int action_context_bar = 0x7f0b0040;

    public static final int action_divider = 0x7f0b0041;

    /**
     * Jumps from 0x0041 to 0x0045, leaving 0x0042 to 0x0044 unused here, even though
     * action_divider and action_image are adjacent by name.
     */
    public static final int action_image = 0x7f0b0045;

    public static final int action_menu_divider = 0x7f0b0046;

    public static final int action_menu_presenter = 0x7f0b0047;

    public static final int action_mode_bar = 0x7f0b0048;

    public static final int action_mode_bar_stub = 0x7f0b0049;

    public static final int action_mode_close_button = 0x7f0b004a;

    public static final int action_text = 0x7f0b004b;

    public static final int actions = 0x7f0b004c;

    public static final int activity_chooser_view_content = 0x7f0b004e;

    /**
     * A name that is a prefix of another sorts first, so add (0x004f) comes directly before
     * add_to_watchlist (0x0050).
     */
    public static final int add = 0x7f0b004f;

    public static final int add_to_watchlist = 0x7f0b0050;

    public static final int alertTitle = 0x7f0b0053;

    public static final int aligned = 0x7f0b0054;

    public static final int animateToEnd = 0x7f0b005f;

    public static final int animateToStart = 0x7f0b0060;

    public static final int asConfigured = 0x7f0b0061;

    public static final int async = 0x7f0b0062;

    public static final int auto = 0x7f0b0063;

    public static final int autoComplete = 0x7f0b0064;

    public static final int autoCompleteToEnd = 0x7f0b0065;

    public static final int autoCompleteToStart = 0x7f0b0066;

    /**
     * These six constants are contiguous from 0x006e to 0x0073, but they follow
     * autoCompleteToStart at 0x0066, so seven values lie unused between the two groups.
     */
    public static final int bandFskLabelView = 0x7f0b006e;

    public static final int bandLabelTextView = 0x7f0b006f;

    public static final int bandTeaserDescriptionTextView = 0x7f0b0070;

    public static final int bandTeaserImageView = 0x7f0b0071;

    public static final int bandTeaserSubTitleTextView = 0x7f0b0072;

    public static final int bandTeaserTitleTextView = 0x7f0b0073;

    public static final int baseline = 0x7f0b0078;

    public static final int blocking = 0x7f0b007b;

    public static final int bottom = 0x7f0b007c;

    public static final int bounce = 0x7f0b007e;

    public static final int buttonPanel = 0x7f0b0089;

    public static final int cancel_button = 0x7f0b008d;

    public static final int center = 0x7f0b008e;

    public static final int chain = 0x7f0b0091;

    public static final int channelBackgroundView = 0x7f0b0093;

    public static final int channelFirstGuideline = 0x7f0b0094;

    public static final int channelIconView = 0x7f0b0097;

    public static final int channelImageView = 0x7f0b0098;

    public static final int channelLabelView = 0x7f0b0099;

    public static final int channelLiveImageView = 0x7f0b009a;

    public static final int channelSecondGuideline = 0x7f0b009c;

    public static final int checkbox = 0x7f0b00a3;

    public static final int checked = 0x7f0b00a4;

    public static final int chip = 0x7f0b00a5;

    /**
     * Unlike the accessibility run, this short numbered group does line up with its suffix: chip
     * is 0x00a5, and chip n equals chip plus n for n from 1 to 3, so chip2 is 0x00a5 + 2 = 0x00a7.
     * That holds only inside this group and only because no two-digit suffix exists to break the
     * text order.
     */
    public static final int chip1 = 0x7f0b00a6;

    public static final int chip2 = 0x7f0b00a7;

    public static final int chip3 = 0x7f0b00a8;

    /**
     * Follows chip3 because an underscore sorts after the digits, giving 0x00a9, the next value
     * after chip3's 0x00a8.
     */
    public static final int chip_group = 0x7f0b00a9;

    public static final int chronometer = 0x7f0b00aa;

    public static final int clear_text = 0x7f0b00ab;

    public static final int compilationImageView = 0x7f0b00b3;

    public static final int compilationOverlay = 0x7f0b00b6;

    public static final int compilationSubtitleTextView = 0x7f0b00b9;

    public static final int compilationTitleTextView = 0x7f0b00ba;

    public static final int confirm_button = 0x7f0b00bd;

    public static final int container = 0x7f0b00be;

    public static final int content = 0x7f0b00c0;

    public static final int contentPanel = 0x7f0b00c1;

    public static final int coordinator = 0x7f0b00cd;

    public static final int cos = 0x7f0b00ce;

    public static final int custom = 0x7f0b00d0;

    public static final int customPanel = 0x7f0b00d1;

    public static final int cut = 0x7f0b00d2;

    public static final int date_picker_actions = 0x7f0b00d8;

    public static final int decelerate = 0x7f0b00d9;

    public static final int decelerateAndComplete = 0x7f0b00da;

    public static final int decor_content_parent = 0x7f0b00db;

    public static final int default_activity_button = 0x7f0b00de;

    public static final int deltaRelative = 0x7f0b00e1;

    public static final int design_bottom_sheet = 0x7f0b00e4;

    public static final int design_menu_item_action_area = 0x7f0b00e5;

    public static final int design_menu_item_action_area_stub = 0x7f0b00e6;

    public static final int design_menu_item_text = 0x7f0b00e7;

    public static final int design_navigation_view = 0x7f0b00e8;

    public static final int dialog_button = 0x7f0b00f6;

    /**
     * The six drag constants fill 0x0102 to 0x0107 with no gap, ordered Down, End, Left, Right,
     * Start, Up by text order of the name, not by direction.
     */
    public static final int dragDown = 0x7f0b0102;

    public static final int dragEnd = 0x7f0b0103;

    public static final int dragLeft = 0x7f0b0104;

    public static final int dragRight = 0x7f0b0105;

    public static final int dragStart = 0x7f0b0106;

    public static final int dragUp = 0x7f0b0107;

    public static final int dropdown_menu = 0x7f0b0108;

    public static final int easeIn = 0x7f0b010a;

    public static final int easeInOut = 0x7f0b010b;

    public static final int easeOut = 0x7f0b010c;

    public static final int edit_query = 0x7f0b010d;

    public static final int end = 0x7f0b0113;

    /**
     * Nine episodeTeaser constants fill 0x0117 to 0x011f contiguously, so none of them shares a
     * value with the tvEpisode constants further down despite their similar suffixes.
     */
    public static final int episodeTeaserAvailabilityTextView = 0x7f0b0117;

    public static final int episodeTeaserDurationTextView = 0x7f0b0118;

    public static final int episodeTeaserImageButton = 0x7f0b0119;

    public static final int episodeTeaserImageView = 0x7f0b011a;

    public static final int episodeTeaserNumberTextView = 0x7f0b011b;

    public static final int episodeTeaserPlayIconView = 0x7f0b011c;

    public static final int episodeTeaserProgressBar = 0x7f0b011d;

    public static final int episodeTeaserSummaryTextView = 0x7f0b011e;

    public static final int episodeTeaserTitleTextView = 0x7f0b011f;

    public static final int eventImageView = 0x7f0b0125;

    public static final int eventTitleTextView = 0x7f0b0127;

    /**
     * The step from eventTitleTextView at 0x0127 to here at 0x0154 is 0x2d, leaving 44 values
     * unused between them in this class.
     */
    public static final int expand_activities_button = 0x7f0b0154;

    public static final int expanded_menu = 0x7f0b0155;

    public static final int fade = 0x7f0b0158;

    public static final int fill = 0x7f0b015a;

    public static final int filled = 0x7f0b015d;

    public static final int fixed = 0x7f0b0164;

    public static final int flip = 0x7f0b0167;

    public static final int floating = 0x7f0b0168;

    public static final int forever = 0x7f0b016b;

    public static final int ghost_view = 0x7f0b016e;

    public static final int ghost_view_holder = 0x7f0b016f;

    public static final int gone = 0x7f0b0172;

    public static final int group_divider = 0x7f0b0176;

    public static final int guideSubtitleTextView = 0x7f0b0182;

    public static final int guideTimeTextView = 0x7f0b0184;

    public static final int guideTitleTextView = 0x7f0b0185;

    public static final int home = 0x7f0b01a4;

    public static final int honorRequest = 0x7f0b01a6;

    public static final int icon = 0x7f0b01a8;

    public static final int icon_group = 0x7f0b01ab;

    public static final int ignore = 0x7f0b01ae;

    public static final int ignoreRequest = 0x7f0b01af;

    public static final int image = 0x7f0b01b0;

    public static final int info = 0x7f0b01b1;

    public static final int inlineLabelTextView = 0x7f0b01b8;

    public static final int inlineTeaserImageView = 0x7f0b01b9;

    public static final int inlineTeaserProgressBar = 0x7f0b01ba;

    public static final int inlineTeaserTitleTextView = 0x7f0b01bb;

    public static final int invisible = 0x7f0b01bc;

    public static final int italic = 0x7f0b01bd;

    public static final int item_touch_helper_previous_elevation = 0x7f0b01be;

    public static final int jumpToEnd = 0x7f0b01bf;

    public static final int jumpToStart = 0x7f0b01c0;

    public static final int labeled = 0x7f0b01c3;

    public static final int largeLabel = 0x7f0b01c4;

    public static final int layout = 0x7f0b01c5;

    /**
     * layout is 0x01c5 and left is 0x01e6, a step of 0x21 that leaves 32 values unused between two
     * names that sit next to each other.
     */
    public static final int left = 0x7f0b01e6;

    /**
     * line1 is 0x01e8 and line3 is 0x01e9; no constant carries the suffix 2, so their values are
     * adjacent even though their suffixes are not, and linear continues at 0x01ea.
     */
    public static final int line1 = 0x7f0b01e8;

    public static final int line3 = 0x7f0b01e9;

    public static final int linear = 0x7f0b01ea;

    /**
     * listMode precedes list_item because the capital M sorts before the underscore, and their
     * values 0x01ec and 0x01ed follow that order.
     */
    public static final int listMode = 0x7f0b01ec;

    public static final int list_item = 0x7f0b01ed;

    public static final int liveChannelIconView = 0x7f0b01ee;

    public static final int liveMediaImageView = 0x7f0b01f0;

    public static final int liveMediaLabelTextView = 0x7f0b01f1;

    public static final int liveMediaLabelTimeTextView = 0x7f0b01f2;

    public static final int liveMediaOverlay = 0x7f0b01f3;

    public static final int liveMediaProgressBar = 0x7f0b01f4;

    public static final int liveMediaTitleTextView = 0x7f0b01f5;

    public static final int masked = 0x7f0b0208;

    public static final int media_view_layout = 0x7f0b0214;

    public static final int message = 0x7f0b0215;

    public static final int middle = 0x7f0b0216;

    public static final int mini = 0x7f0b0217;

    public static final int month_grid = 0x7f0b0218;

    public static final int month_navigation_bar = 0x7f0b0219;

    public static final int month_navigation_fragment_toggle = 0x7f0b021a;

    public static final int month_navigation_next = 0x7f0b021b;

    public static final int month_navigation_previous = 0x7f0b021c;

    public static final int month_title = 0x7f0b021d;

    public static final int motion_base = 0x7f0b021f;

    /**
     * The mtrl_ names form one unbroken run of 21 values from 0x0255 to 0x0269; the step from
     * motion_base at 0x021f is 0x36, so 53 values before the run are unused here.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f0b0255;

    public static final int mtrl_calendar_days_of_week = 0x7f0b0256;

    public static final int mtrl_calendar_frame = 0x7f0b0257;

    public static final int mtrl_calendar_main_pane = 0x7f0b0258;

    public static final int mtrl_calendar_months = 0x7f0b0259;

    public static final int mtrl_calendar_selection_frame = 0x7f0b025a;

    public static final int mtrl_calendar_text_input_frame = 0x7f0b025b;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0b025c;

    public static final int mtrl_card_checked_layer_id = 0x7f0b025d;

    public static final int mtrl_child_content_container = 0x7f0b025e;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0b025f;

    public static final int mtrl_motion_snapshot_view = 0x7f0b0260;

    public static final int mtrl_picker_fullscreen = 0x7f0b0261;

    public static final int mtrl_picker_header = 0x7f0b0262;

    public static final int mtrl_picker_header_selection_text = 0x7f0b0263;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0b0264;

    public static final int mtrl_picker_header_toggle = 0x7f0b0265;

    public static final int mtrl_picker_text_input_date = 0x7f0b0266;

    public static final int mtrl_picker_text_input_range_end = 0x7f0b0267;

    public static final int mtrl_picker_text_input_range_start = 0x7f0b0268;

    public static final int mtrl_picker_title_text = 0x7f0b0269;

    /**
     * Resumes just past the mtrl_ run at 0x026a; the constants are ordered by name, so a gap in
     * values never marks a change of naming scheme by itself.
     */
    public static final int multiply = 0x7f0b026a;

    public static final int navigation_header_container = 0x7f0b026f;

    public static final int none = 0x7f0b0278;

    public static final int normal = 0x7f0b0279;

    public static final int notification_background = 0x7f0b027a;

    public static final int notification_main_column = 0x7f0b027b;

    public static final int notification_main_column_container = 0x7f0b027c;

    public static final int off = 0x7f0b027d;

    public static final int on = 0x7f0b0281;

    public static final int outline = 0x7f0b0288;

    public static final int packed = 0x7f0b0289;

    public static final int parallax = 0x7f0b028c;

    public static final int parent = 0x7f0b028e;

    public static final int parentPanel = 0x7f0b028f;

    public static final int parentRelative = 0x7f0b0290;

    public static final int parent_matrix = 0x7f0b0291;

    public static final int password_toggle = 0x7f0b0292;

    public static final int path = 0x7f0b0293;

    public static final int pathRelative = 0x7f0b0294;

    public static final int percent = 0x7f0b0297;

    public static final int pin = 0x7f0b0299;

    public static final int playNextVideo = 0x7f0b029a;

    public static final int position = 0x7f0b02a5;

    public static final int postLayout = 0x7f0b02a6;

    public static final int posterExpirationTextView = 0x7f0b02a7;

    public static final int posterImageView = 0x7f0b02a8;

    public static final int posterProgressBar = 0x7f0b02a9;

    public static final int premiumTeaserBandDescriptionTextView = 0x7f0b02aa;

    public static final int premiumTeaserBandTitleTextView = 0x7f0b02ad;

    public static final int progressBar = 0x7f0b02b6;

    public static final int progressPlayButton = 0x7f0b02b7;

    public static final int progress_circular = 0x7f0b02b8;

    public static final int progress_horizontal = 0x7f0b02b9;

    public static final int radio = 0x7f0b02c0;

    public static final int rectangles = 0x7f0b02c2;

    public static final int reverseSawtooth = 0x7f0b02c7;

    public static final int right = 0x7f0b02c8;

    public static final int right_icon = 0x7f0b02c9;

    public static final int right_side = 0x7f0b02ca;

    public static final int rounded = 0x7f0b02cb;

    /**
     * Like every constant here, this value is positive: the high byte 0x7f has its top bit clear,
     * so signed comparisons and sorting of these ints behave the same as unsigned ones.
     */
    public static final int row_index_key = 0x7f0b02cf;

    public static final int save_non_transition_alpha = 0x7f0b02d0;

    public static final int save_overlay_view = 0x7f0b02d1;

    public static final int sawtooth = 0x7f0b02d2;

    public static final int scale = 0x7f0b02d3;

    public static final int screen = 0x7f0b02d5;

    public static final int scrollIndicatorDown = 0x7f0b02d7;

    public static final int scrollIndicatorUp = 0x7f0b02d8;

    public static final int scrollView = 0x7f0b02d9;

    public static final int scrollable = 0x7f0b02db;

    public static final int search_badge = 0x7f0b02e4;

    public static final int search_bar = 0x7f0b02e5;

    public static final int search_button = 0x7f0b02e6;

    public static final int search_close_btn = 0x7f0b02e7;

    public static final int search_edit_frame = 0x7f0b02e8;

    public static final int search_go_btn = 0x7f0b02e9;

    public static final int search_mag_icon = 0x7f0b02ea;

    public static final int search_plate = 0x7f0b02ec;

    public static final int search_src_text = 0x7f0b02ed;

    public static final int search_voice_btn = 0x7f0b02ee;

    public static final int select_dialog_listview = 0x7f0b02f4;

    public static final int selected = 0x7f0b02f5;

    public static final int seriesImageView = 0x7f0b0303;

    public static final int seriesOverlay = 0x7f0b0304;

    public static final int seriesPosterExpirationTextView = 0x7f0b0306;

    public static final int seriesPosterImageView = 0x7f0b0307;

    public static final int seriesPosterOverlay = 0x7f0b0308;

    public static final int seriesPosterTitleTextView = 0x7f0b0309;

    public static final int seriesSubtitleTextView = 0x7f0b0310;

    public static final int seriesTitleTextView = 0x7f0b0316;

    public static final int shortcut = 0x7f0b0328;

    public static final int sin = 0x7f0b032e;

    public static final int slide = 0x7f0b0330;

    public static final int smallLabel = 0x7f0b0331;

    public static final int snackbar_action = 0x7f0b0332;

    public static final int snackbar_text = 0x7f0b0333;

    public static final int spacer = 0x7f0b0336;

    public static final int spline = 0x7f0b0339;

    public static final int split_action_bar = 0x7f0b033a;

    public static final int spread = 0x7f0b033b;

    public static final int spread_inside = 0x7f0b033c;

    public static final int square = 0x7f0b033d;

    public static final int src_atop = 0x7f0b033e;

    public static final int src_in = 0x7f0b033f;

    public static final int src_over = 0x7f0b0340;

    public static final int stageContentLayout = 0x7f0b0342;

    public static final int stageDurationTextView = 0x7f0b0343;

    public static final int stageExpirationTextView = 0x7f0b0345;

    public static final int stageImageView = 0x7f0b0347;

    public static final int stageProgressBar = 0x7f0b034d;

    public static final int stageSubtitleTextView = 0x7f0b0353;

    public static final int stageTextLayout = 0x7f0b0356;

    public static final int stageTitleTextView = 0x7f0b0357;

    public static final int standard = 0x7f0b035a;

    public static final int start = 0x7f0b035b;

    public static final int startHorizontal = 0x7f0b035c;

    public static final int startVertical = 0x7f0b035d;

    public static final int staticLayout = 0x7f0b035e;

    public static final int staticPostLayout = 0x7f0b035f;

    public static final int stop = 0x7f0b0361;

    public static final int stretch = 0x7f0b0362;

    public static final int submenuarrow = 0x7f0b0363;

    public static final int submit_area = 0x7f0b0364;

    public static final int tabMode = 0x7f0b0368;

    /**
     * Eight tag_ constants fill 0x0369 to 0x0370 contiguously; because each is distinct from every
     * other value in the class, any of them can be used as a key next to the others without
     * clashing.
     */
    public static final int tag_accessibility_actions = 0x7f0b0369;

    public static final int tag_accessibility_clickable_spans = 0x7f0b036a;

    public static final int tag_accessibility_heading = 0x7f0b036b;

    public static final int tag_accessibility_pane_title = 0x7f0b036c;

    public static final int tag_screen_reader_focusable = 0x7f0b036d;

    public static final int tag_transition_group = 0x7f0b036e;

    public static final int tag_unhandled_key_event_manager = 0x7f0b036f;

    public static final int tag_unhandled_key_listeners = 0x7f0b0370;

    /**
     * These four test_ constants run 0x0372 to 0x0375; 0x0371 is skipped between tabMode's group
     * and this one.
     */
    public static final int test_checkbox_android_button_tint = 0x7f0b0372;

    public static final int test_checkbox_app_button_tint = 0x7f0b0373;

    public static final int test_radiobutton_android_button_tint = 0x7f0b0374;

    public static final int test_radiobutton_app_button_tint = 0x7f0b0375;

    /**
     * text is 0x0376 and text2 is 0x0377; 0x0378 is unused, and textSpacerNoButtons resumes at
     * 0x0379 because a digit sorts before a capital letter.
     */
    public static final int text = 0x7f0b0376;

    public static final int text2 = 0x7f0b0377;

    public static final int textSpacerNoButtons = 0x7f0b0379;

    public static final int textSpacerNoTitle = 0x7f0b037a;

    public static final int text_input_end_icon = 0x7f0b037c;

    public static final int text_input_start_icon = 0x7f0b037d;

    /**
     * Six textinput_ constants fill 0x037e to 0x0383 and sort after the text_input_ pair, since an
     * underscore comes before the lowercase i.
     */
    public static final int textinput_counter = 0x7f0b037e;

    public static final int textinput_error = 0x7f0b037f;

    public static final int textinput_helper_text = 0x7f0b0380;

    public static final int textinput_placeholder = 0x7f0b0381;

    public static final int textinput_prefix_text = 0x7f0b0382;

    public static final int textinput_suffix_text = 0x7f0b0383;

    public static final int time = 0x7f0b0388;

    public static final int title = 0x7f0b038b;

    public static final int titleDividerNoCustom = 0x7f0b038c;

    public static final int title_template = 0x7f0b038f;

    public static final int top = 0x7f0b0395;

    public static final int topPanel = 0x7f0b0396;

    public static final int touch_outside = 0x7f0b0398;

    public static final int transition_current_scene = 0x7f0b039c;

    public static final int transition_layout_save = 0x7f0b039d;

    public static final int transition_position = 0x7f0b039e;

    public static final int transition_scene_layoutid_cache = 0x7f0b039f;

    public static final int transition_transform = 0x7f0b03a0;

    public static final int triangle = 0x7f0b03a2;

    /**
     * Ten tvEpisode constants fill 0x03a3 to 0x03ac contiguously, ordered by the text after the
     * prefix rather than by any grouping of meaning.
     */
    public static final int tvEpisodeAvailabilityTextView = 0x7f0b03a3;

    public static final int tvEpisodeAvailableUntilTextView = 0x7f0b03a4;

    public static final int tvEpisodeDurationTextView = 0x7f0b03a5;

    public static final int tvEpisodeImageButton = 0x7f0b03a6;

    public static final int tvEpisodeImageView = 0x7f0b03a7;

    public static final int tvEpisodeNumberTextView = 0x7f0b03a8;

    public static final int tvEpisodeOverlay = 0x7f0b03a9;

    public static final int tvEpisodePlayIconView = 0x7f0b03aa;

    public static final int tvEpisodeProgressBar = 0x7f0b03ab;

    public static final int tvEpisodeTitleTextView = 0x7f0b03ac;

    public static final int unchecked = 0x7f0b03ae;

    public static final int uniform = 0x7f0b03af;

    public static final int unlabeled = 0x7f0b03b0;

    public static final int up = 0x7f0b03b1;

    /**
     * The video group spans 0x03b6 to 0x03c1 but skips 0x03ba, 0x03be and 0x03c0, so it is not
     * contiguous like the tvEpisode run.
     */
    public static final int videoAvailableUntilTextView = 0x7f0b03b6;

    public static final int videoDurationTextView = 0x7f0b03b7;

    public static final int videoImageButton = 0x7f0b03b8;

    public static final int videoImageView = 0x7f0b03b9;

    public static final int videoLabelView = 0x7f0b03bb;

    public static final int videoPlayIconView = 0x7f0b03bc;

    public static final int videoProgressBar = 0x7f0b03bd;

    public static final int videoSubtitleTextView = 0x7f0b03bf;

    public static final int videoTitleTextView = 0x7f0b03c1;

    /**
     * Any of these fields can serve as a case label in a switch because each is a constant
     * expression; since no two share a value, a switch that lists several of them compiles without
     * a duplicate-label error.
     */
    public static final int view_offset_helper = 0x7f0b03c5;

    public static final int visible = 0x7f0b03c6;

    public static final int withinBounds = 0x7f0b03cc;

    public static final int wrap = 0x7f0b03cd;

    public static final int wrap_content = 0x7f0b03ce;

    /**
     * The last and highest constant: 0x7f0b03cf is 2131428303 in decimal, below Integer.MAX_VALUE,
     * and masking with 0xffff leaves 0x03cf, which is 975. A new field placed in name order would
     * need a value that keeps both the ascending order and the distinctness shown here.
     */
    public static final int zero_corner_chip = 0x7f0b03cf;
}
