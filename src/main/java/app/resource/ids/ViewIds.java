/*
 * Copies integer view ids from the nested `id` class of `R` into public static final fields of one
 * final class with no methods, so callers can write `ViewIds.name` instead of `R.id.name`. Each
 * field is assigned directly from the `R.id` member of the same name, with no arithmetic or
 * lookup. All values are read when the class is initialized, or inlined into callers at compile
 * time if the `R.id` members are themselves compile-time constants. The class holds no mutable
 * state, so no call order is involved. Blank lines split the fields into runs; the split has no
 * effect on their values.
 */
package app.resource.ids;

/**
 * Ids defined as ID resources.
 */
public final class ViewIds {

    /**
     * `R` is used by its simple name with no import, so the compiler resolves it from this class
     * or from the `app.resource.ids` package. Moving this file to another package without an
     * import of `R` stops every line here from compiling. The value is copied unchanged, so
     * `ViewIds.deleteEventsImageView == R.id.deleteEventsImageView` always holds once the class is
     * initialized.
     */
    public static final int deleteEventsImageView = R.id.deleteEventsImageView;

    /**
     * Java names are case-sensitive, and each field must spell its `R.id` source exactly. If the
     * id resource behind `R.id.noEvents` is renamed or removed, this line fails to compile, not
     * the code that reads `ViewIds.noEvents`.
     */
    public static final int noEvents = R.id.noEvents;

    /**
     * The fields are `int`, not an enum or wrapper, so any int can be passed where one of these
     * ids is expected. The compiler cannot tell this id apart from any other value, and callers
     * get no type check on which id they pass.
     */
    public static final int eventListView = R.id.eventListView;

    /**
     * Static fields are initialized in the order they appear. The first read of any field in this
     * class assigns all of them at once, so reading `dateTextView` also reads every other `R.id`
     * member listed below.
     */
    public static final int dateTextView = R.id.dateTextView;

    /**
     * If `R.id.eventTitleTextView` is a constant variable (static final and initialized with a
     * constant), this field is a constant too. Its value is then copied into each class that uses
     * it at compile time, and a caller compiled against an older `R` keeps the old number until it
     * is recompiled.
     */
    public static final int eventTitleTextView = R.id.eventTitleTextView;

    /**
     * If `R.id` members are not final, this field is a plain static final initialized at run time.
     * It can then not be used as a `case` label in a `switch`, because case labels need
     * compile-time constants, and callers must compare with `==` or `if` chains instead.
     */
    public static final int eventImageView = R.id.eventImageView;

    /**
     * Being `final`, the field cannot be reassigned after class initialization. Code that needs a
     * different id has to choose another field, not overwrite this one.
     */
    public static final int goToOfflineHitsImageView = R.id.goToOfflineHitsImageView;

    /**
     * The name does not end in `View` or `ImageView` like its neighbours, but that changes
     * nothing. The value is whatever `R.id.refreshOfflineHits` holds, and the field name is only
     * the key that must match it.
     */
    public static final int refreshOfflineHits = R.id.refreshOfflineHits;
    
    /**
     * Because the field only mirrors `R.id`, adding a new id resource does not make it visible
     * here. A matching line must be added by hand for `ViewIds` to expose it.
     */
    public static final int offlineHitsListView = R.id.offlineHitsListView;
    
    /**
     * Names in this run use camelCase with a widget-type suffix, while later runs use snake_case.
     * The difference comes from the `R.id` names being copied, and renaming either side alone
     * breaks the build.
     */
    public static final int typeHitImageView = R.id.typeHitImageView;
    
    /**
     * A copy of `R.id.hitTextView`. Comparing it with a view's id yields the same result as
     * comparing with the `R.id` member, since both hold the same int.
     */
    public static final int hitTextView = R.id.hitTextView;
    
    /**
     * If a caller stores this id somewhere that lasts across builds, such as a file, the stored
     * number can stop matching after `R.id` changes. The field tracks `R.id` only at the time this
     * class is compiled or initialized.
     */
    public static final int noOfflineHits = R.id.noOfflineHits;
    
    /**
     * These ints have no ordering meaning. For example, `eventViewer < offlineViewer` depends only
     * on the numbers `R.id` assigned, not on the order of the lines here.
     */
    public static final int eventViewer = R.id.eventViewer;

    /**
     * Reading this field from another thread is safe once `ViewIds` is initialized, because the
     * Java class-initialization rules publish all static final values to every thread that uses
     * the class.
     */
    public static final int offlineViewer = R.id.offlineViewer;

    /**
     * The javadoc covers what kind of ids these are. Nothing in this class checks that
     * `R.id.codeTextView` belongs to any particular layout, so the same id may be present in
     * several layouts or in none.
     */
    public static final int codeTextView = R.id.codeTextView;

    /**
     * Naming keeps the `R.id` spelling: `keyView` here pairs with `valueView` further down only by
     * name. The two values are independent and have no numeric relation.
     */
    public static final int keyView = R.id.keyView;

    /**
     * This field breaks the camelCase pattern of its neighbours with an underscore. Java treats
     * `decor_content_parent` as an ordinary identifier, and it must match the `R.id` member
     * exactly.
     */
    public static final int decor_content_parent = R.id.decor_content_parent;

    /**
     * Copied unchanged. Tools that rename fields in a build step must rename the `R.id` member and
     * this field together, or keep both, since the right-hand side names the source by its exact
     * spelling.
     */
    public static final int hitDetailViewer = R.id.hitDetailViewer;

    /**
     * Another plain copy. If `R.id.valueView` is removed, compilation fails at this line with an
     * unresolved symbol, which points straight to the id that disappeared.
     */
    public static final int valueView = R.id.valueView;

    /**
     * The numbering of fields here follows a hand-kept order, not alphabetical order. Finding a
     * field is easier by search than by position.
     */
    public static final int removeOfflineHit = R.id.removeOfflineHit;

    /**
     * A copy of one int. Two fields such as `backToPreviousView` and `backToEventViewer` hold
     * different values only if `R.id` gives them different values; nothing here enforces that.
     */
    public static final int backToPreviousView = R.id.backToPreviousView;

    /**
     * Field order matters only for initialization side effects. Here each initializer just reads
     * an `R.id` member, so reordering lines does not change any value.
     */
    public static final int backToEventViewer = R.id.backToEventViewer;
    
    /**
     * The blank line before this field and the missing blank lines later are layout only. The
     * compiler sees the same list of fields either way.
     */
    public static final int parametersListView = R.id.parametersListView;
    
    /**
     * From here on, fields follow each other without blank lines. Removing a field that callers
     * still read breaks those callers at compile time, not at run time.
     */
    public static final int deleteOfflineHits = R.id.deleteOfflineHits;
    /**
     * A run of snake_case ids, mirrored one-to-one from `R.id`. A field ending in a digit, such as
     * `action0`, is just a name, and the digit is not an index into anything.
     */
    public static final int action0 = R.id.action0;
    public static final int action_container = R.id.action_container;
    public static final int action_divider = R.id.action_divider;
    public static final int action_image = R.id.action_image;
    public static final int action_text = R.id.action_text;
    public static final int actions = R.id.actions;
    /**
     * Names such as `async` and `blocking` are ordinary identifiers here, not Java keywords. The
     * value is only the int from the `R.id` member of the same name.
     */
    public static final int async = R.id.async;
    public static final int blocking = R.id.blocking;
    public static final int chronometer = R.id.chronometer;
    public static final int cut = R.id.cut;
    /**
     * A field named `forever` is still a plain int copy. Nothing in this class makes it special or
     * links it to any behaviour.
     */
    public static final int forever = R.id.forever;
    /**
     * `ghost_view` and `ghost_view_holder` on the next line are two separate fields with two
     * separate reads of `R.id`. A shared prefix does not make them share a value.
     */
    public static final int ghost_view = R.id.ghost_view;
    public static final int ghost_view_holder = R.id.ghost_view_holder;

    /**
     * A new run of fields after a blank line. A single short field name such as `icon` must not
     * clash with any other member name in this class, since Java allows only one field per name in
     * a class.
     */
    public static final int icon = R.id.icon;
    public static final int info = R.id.info;
    public static final int italic = R.id.italic;
    /**
     * There is a `line1` and a `line3` but no `line2` field. Each field exists only where a line
     * declares it, and a missing number is not filled in by any rule.
     */
    public static final int line1 = R.id.line1;
    public static final int line3 = R.id.line3;
    public static final int media_actions = R.id.media_actions;
    /**
     * `normal` is an ordinary identifier. As with every field, the value is a copy of
     * `R.id.normal` taken when this class is initialized or compiled.
     */
    public static final int normal = R.id.normal;
    public static final int notification_background = R.id.notification_background;
    public static final int notification_main_column = R.id.notification_main_column;
    public static final int notification_main_column_container = R.id.notification_main_column_container;
    public static final int parent_matrix = R.id.parent_matrix;
    public static final int right_icon = R.id.right_icon;
    public static final int right_side = R.id.right_side;
    /**
     * A long snake_case name copied as-is. Shortening it here would require the same name to exist
     * in `R.id`, because the initializer refers to the source by the field's own spelling.
     */
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;
    public static final int save_overlay_view = R.id.save_overlay_view;
    public static final int split_action_bar = R.id.split_action_bar;
    /**
     * `tag_transition_group` is an int like every other field. Whether it is later used as a view
     * id or as a tag key depends on the caller, and this class does not tell the two uses apart.
     */
    public static final int tag_transition_group = R.id.tag_transition_group;

    /**
     * `text` and `text2` on the next line are separate fields with no `text1`. Code that builds
     * names by adding a number cannot reach these fields, because Java fields are fixed at compile
     * time.
     */
    public static final int text = R.id.text;
    public static final int text2 = R.id.text2;

    /**
     * A short run of fields after a blank line. `top` is paired with `bottom` further down only by
     * name, and their values are independent.
     */
    public static final int top = R.id.top;
    public static final int unchecked = R.id.unchecked;
    public static final int unlabeled = R.id.unlabeled;
    /**
     * A long id name copied as-is. Each field is a single int, and no grouping or prefix links it
     * to the `tag_unhandled_key_*` fields that follow.
     */
    public static final int visible_removing_fragment_view_tag = R.id.visible_removing_fragment_view_tag;
    /**
     * `tag_unhandled_key_listeners` and the next field differ only in their suffix. Mixing them up
     * compiles fine, because both are `int`.
     */
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
    /**
     * From here a long run follows with no blank lines. The names look sorted by string in parts
     * of it, but the sort is only a listing choice and does not affect values.
     */
    public static final int accelerate = R.id.accelerate;
    public static final int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    /**
     * This starts 32 fields, `accessibility_custom_action_0` through `_31`. They are listed in
     * string order, not numeric order: `_0`, `_1`, `_10` … `_19`, `_2`, `_20` … `_29`, `_3`,
     * `_30`, `_31`, then `_4` to `_9`. That is 2 + 10 + 1 + 10 + 1 + 2 + 6 = 32.
     */
    public static final int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
    /**
     * Right after `_1` comes `_10`, not `_2`, because of the string ordering. A caller cannot find
     * the field for action n by counting lines from `_0`.
     */
    public static final int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
    /**
     * The suffix number is part of the name only. Nothing here guarantees
     * `accessibility_custom_action_10 == accessibility_custom_action_0 + 10`, since each value is
     * read separately from `R.id`.
     */
    public static final int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
    public static final int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
    public static final int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
    public static final int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
    public static final int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
    public static final int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
    public static final int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
    public static final int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
    public static final int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
    public static final int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
    /**
     * `_2` appears only after all ten `_1x` names, ten lines after `_1`. This is the pattern to
     * expect when searching for a given suffix.
     */
    public static final int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
    /**
     * As with the other suffixes, `_20` is read from its own `R.id` member. The number in the name
     * can't be used to compute its value.
     */
    public static final int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
    public static final int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
    public static final int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
    public static final int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
    public static final int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
    public static final int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
    public static final int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
    public static final int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
    public static final int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
    /**
     * This line ends the `_2x` block. The next line, `_3`, restarts the pattern at a single digit.
     */
    public static final int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
    /**
     * `_3` sits between `_29` and `_30` because "3" sorts after "29" and before "30" as text.
     */
    public static final int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
    public static final int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
    /**
     * `_31` is the highest suffix declared. A caller wanting `_32` or above finds no field, and
     * the code fails to compile rather than returning a default.
     */
    public static final int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
    /**
     * The single-digit suffixes `_4` to `_9` come last in the block, again by string order. There
     * is no array of these 32 ids, so code that loops over them must list each field by name.
     */
    public static final int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
    public static final int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
    public static final int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
    public static final int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
    public static final int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
    /**
     * Last of the 32 `accessibility_custom_action_*` fields. Removing any one of the `R.id`
     * members behind them breaks compilation here.
     */
    public static final int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
    /**
     * A run of `action_bar*` names follows. Like every field, each is a plain int read from the
     * `R.id` member of the same spelling, with no relation implied by the shared prefix.
     */
    public static final int action_bar = R.id.action_bar;
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;
    public static final int action_bar_container = R.id.action_bar_container;
    public static final int action_bar_root = R.id.action_bar_root;
    public static final int action_bar_spinner = R.id.action_bar_spinner;
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;
    public static final int action_bar_title = R.id.action_bar_title;
    public static final int action_menu_divider = R.id.action_menu_divider;
    public static final int action_menu_presenter = R.id.action_menu_presenter;
    public static final int action_mode_bar = R.id.action_mode_bar;
    /**
     * `action_mode_bar_stub` and `action_mode_bar` on the line before are separate reads. Their
     * values are whatever `R.id` holds for each, not derived from each other.
     */
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;
    public static final int action_mode_close_button = R.id.action_mode_close_button;
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;
    /**
     * `add` is a legal Java identifier and holds no numeric meaning here. It is only the copied
     * id.
     */
    public static final int add = R.id.add;
    public static final int alertTitle = R.id.alertTitle;
    public static final int aligned = R.id.aligned;
    /**
     * `always` and, later, `never` are ordinary field names holding ids. They are not booleans,
     * and the code gives them no truth value.
     */
    public static final int always = R.id.always;

    /**
     * A new run after a blank line. The names in it look alphabetical, but values do not follow
     * name order.
     */
    public static final int animateToEnd = R.id.animateToEnd;
    public static final int animateToStart = R.id.animateToStart;
    public static final int asConfigured = R.id.asConfigured;
    /**
     * `auto` is an ordinary field name. Using it has no effect beyond reading this int.
     */
    public static final int auto = R.id.auto;
    public static final int autoComplete = R.id.autoComplete;
    public static final int autoCompleteToEnd = R.id.autoCompleteToEnd;
    public static final int autoCompleteToStart = R.id.autoCompleteToStart;
    public static final int baseline = R.id.baseline;
    public static final int beginning = R.id.beginning;
    /**
     * `bottom` pairs with `top` above only by name. The two ints are independent copies from
     * `R.id`.
     */
    public static final int bottom = R.id.bottom;
    public static final int bounce = R.id.bounce;
    public static final int buttonPanel = R.id.buttonPanel;
    public static final int button_start = R.id.button_start;
    public static final int chain = R.id.chain;
    public static final int checkbox = R.id.checkbox;
    public static final int checked = R.id.checked;
    public static final int chip = R.id.chip;
    /**
     * `chip1` to `chip3` are three separate fields with no array behind them. `chip2 - chip1` is
     * not guaranteed to be 1, since each value comes from its own `R.id` member.
     */
    public static final int chip1 = R.id.chip1;
    public static final int chip2 = R.id.chip2;
    public static final int chip3 = R.id.chip3;
    /**
     * `chip_group` uses an underscore where `chip1` to `chip3` do not. Each field keeps the
     * spelling of its source.
     */
    public static final int chip_group = R.id.chip_group;
    /**
     * Last line before a blank line. Lines after it continue the same one-to-one copying.
     */
    public static final int clear_text = R.id.clear_text;

    /**
     * camelCase and snake_case names are mixed within this run. The form of each name is fixed by
     * the `R.id` member it copies.
     */
    public static final int collapseActionView = R.id.collapseActionView;
    public static final int column = R.id.column;
    public static final int container_list = R.id.container_list;
    public static final int content_text = R.id.content_text;
    public static final int controls_card = R.id.controls_card;
    /**
     * `cos` is just an identifier here. The class does no math, and the field holds an id like
     * every other.
     */
    public static final int cos = R.id.cos;
    public static final int current_time = R.id.current_time;
    public static final int custom = R.id.custom;
    public static final int customPanel = R.id.customPanel;
    public static final int date_picker_actions = R.id.date_picker_actions;
    public static final int decelerate = R.id.decelerate;
    public static final int decelerateAndComplete = R.id.decelerateAndComplete;
    public static final int deltaRelative = R.id.deltaRelative;
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
    public static final int design_menu_item_text = R.id.design_menu_item_text;
    public static final int design_navigation_view = R.id.design_navigation_view;
    /**
     * `dragDown` to `dragUp` are six separate fields. The direction in each name has no meaning
     * the code acts on.
     */
    public static final int dragDown = R.id.dragDown;
    public static final int dragEnd = R.id.dragEnd;
    public static final int dragLeft = R.id.dragLeft;
    public static final int dragRight = R.id.dragRight;
    public static final int dragStart = R.id.dragStart;
    public static final int dragUp = R.id.dragUp;
    public static final int dropdown_menu = R.id.dropdown_menu;
    public static final int end = R.id.end;
    public static final int end_padder = R.id.end_padder;
    public static final int error_frame = R.id.error_frame;
    public static final int expand_activities_button = R.id.expand_activities_button;
    public static final int flip = R.id.flip;
    /**
     * A long name copied as-is. Like every field, it becomes unusable in a build where the
     * matching `R.id` member is gone, because this line no longer compiles.
     */
    public static final int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;
    public static final int gone = R.id.gone;
    public static final int group_divider = R.id.group_divider;
    public static final int honorRequest = R.id.honorRequest;
    public static final int home = R.id.home;
    public static final int homeAsUp = R.id.homeAsUp;
    public static final int icon_only = R.id.icon_only;
    public static final int ignore = R.id.ignore;
    public static final int ignoreRequest = R.id.ignoreRequest;
    public static final int image = R.id.image;
    public static final int infoUnder = R.id.infoUnder;
    public static final int info_field = R.id.info_field;
    public static final int initial = R.id.initial;
    public static final int invisible = R.id.invisible;
    /**
     * `jumpToEnd` and `jumpToStart` next are independent ints. Swapping them by mistake still
     * compiles, because both have the same type.
     */
    public static final int jumpToEnd = R.id.jumpToEnd;
    public static final int jumpToStart = R.id.jumpToStart;
    public static final int label = R.id.label;
    public static final int labeled = R.id.labeled;
    public static final int left = R.id.left;
    public static final int light = R.id.light;
    public static final int linear = R.id.linear;
    public static final int list = R.id.list;
    public static final int listMode = R.id.listMode;
    public static final int list_item = R.id.list_item;
    /**
     * A run of `month_*` fields follows, then `mtrl_*`. The prefixes are kept from `R.id` and
     * group the names only visually.
     */
    public static final int month_grid = R.id.month_grid;
    public static final int month_navigation_bar = R.id.month_navigation_bar;
    public static final int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;
    public static final int month_navigation_next = R.id.month_navigation_next;
    public static final int month_navigation_previous = R.id.month_navigation_previous;
    public static final int month_title = R.id.month_title;
    /**
     * A long block of `mtrl_calendar_*` and `mtrl_picker_*` fields. Each reads its own `R.id`
     * member when the class initializes.
     */
    public static final int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;
    public static final int mtrl_calendar_frame = R.id.mtrl_calendar_frame;
    public static final int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;
    public static final int mtrl_calendar_months = R.id.mtrl_calendar_months;
    public static final int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;
    public static final int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;
    public static final int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;
    public static final int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;
    public static final int mtrl_motion_snapshot_view = R.id.mtrl_motion_snapshot_view;
    public static final int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;
    public static final int mtrl_picker_header = R.id.mtrl_picker_header;
    public static final int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;
    public static final int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;
    public static final int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;
    public static final int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;
    public static final int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;
    public static final int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;
    /**
     * Last of the `mtrl_picker_*` run. `mtrl_calendar_day_selector_frame` appears much later, so
     * the names are not fully grouped by prefix.
     */
    public static final int mtrl_picker_title_text = R.id.mtrl_picker_title_text;
    public static final int multiply = R.id.multiply;
    public static final int never = R.id.never;
    /**
     * `none`, `off` and `on` are plain ids. None of them is zero by rule; each holds whatever
     * `R.id` assigned.
     */
    public static final int none = R.id.none;
    public static final int off = R.id.off;
    public static final int on = R.id.on;
    public static final int outline = R.id.outline;
    public static final int packed = R.id.packed;
    /**
     * `parent`, `parentRelative` and `parentPanel` are separate fields and separate values,
     * despite the shared start.
     */
    public static final int parent = R.id.parent;
    public static final int parentRelative = R.id.parentRelative;
    public static final int parentPanel = R.id.parentPanel;
    public static final int path = R.id.path;
    public static final int pathRelative = R.id.pathRelative;
    public static final int percent = R.id.percent;
    public static final int picker = R.id.picker;
    public static final int pin = R.id.pin;
    public static final int playing = R.id.playing;
    public static final int position = R.id.position;
    /**
     * `progressBar` is followed by `hovercard_panel`, then the `progress_*` names. The listing
     * order is not strictly alphabetical.
     */
    public static final int progressBar = R.id.progressBar;
    public static final int hovercard_panel = R.id.hovercard_panel;
    public static final int progress_circular = R.id.progress_circular;
    public static final int progress_horizontal = R.id.progress_horizontal;
    public static final int radio = R.id.radio;
    public static final int rectangles = R.id.rectangles;
    /**
     * `recycler_view` is one id. Several other `*RecyclerView` fields appear later, and each is a
     * separate read.
     */
    public static final int recycler_view = R.id.recycler_view;
    public static final int right = R.id.right;
    public static final int row_content = R.id.row_content;
    public static final int row_header = R.id.row_header;
    public static final int row_header_description = R.id.row_header_description;
    public static final int row_index_key = R.id.row_index_key;
    /**
     * `reverseSawtooth` comes before `sawtooth` even though "r" sorts after "ro"-prefixed names
     * above it. Positions in this list are not a reliable guide to values.
     */
    public static final int reverseSawtooth = R.id.reverseSawtooth;
    public static final int sawtooth = R.id.sawtooth;
    public static final int scale = R.id.scale;
    public static final int screen = R.id.screen;
    public static final int scrollView = R.id.scrollView;
    public static final int scroll_state_tag_key = R.id.scroll_state_tag_key;
    public static final int scrollable = R.id.scrollable;
    /**
     * A run of `search_*` fields. Each is copied unchanged and must keep its `R.id` spelling.
     */
    public static final int search_badge = R.id.search_badge;
    public static final int search_bar = R.id.search_bar;
    public static final int search_button = R.id.search_button;
    public static final int search_edit_frame = R.id.search_edit_frame;
    public static final int search_go_btn = R.id.search_go_btn;
    public static final int search_mag_icon = R.id.search_mag_icon;
    public static final int search_plate = R.id.search_plate;
    public static final int search_src_text = R.id.search_src_text;
    public static final int search_voice_btn = R.id.search_voice_btn;
    public static final int seekbar = R.id.seekbar;
    public static final int seekbar_value = R.id.seekbar_value;
    public static final int select_dialog_listview = R.id.select_dialog_listview;
    public static final int selected = R.id.selected;
    public static final int separate_time = R.id.separate_time;
    /**
     * `sin`, like `cos` earlier, is only a name here and involves no math.
     */
    public static final int sin = R.id.sin;
    public static final int slide = R.id.slide;
    public static final int snackbar_action = R.id.snackbar_action;
    public static final int snackbar_text = R.id.snackbar_text;
    public static final int spline = R.id.spline;
    public static final int spread = R.id.spread;
    public static final int spread_inside = R.id.spread_inside;
    public static final int square = R.id.square;
    /**
     * `src_atop`, `src_in` and `src_over` are ids, not blend modes, as far as this class is
     * concerned: each field is a plain int from `R.id`.
     */
    public static final int src_atop = R.id.src_atop;
    public static final int src_in = R.id.src_in;
    public static final int src_over = R.id.src_over;
    public static final int standard = R.id.standard;
    public static final int start = R.id.start;
    public static final int startHorizontal = R.id.startHorizontal;
    public static final int startVertical = R.id.startVertical;
    public static final int staticLayout = R.id.staticLayout;
    public static final int stop = R.id.stop;
    public static final int stretch = R.id.stretch;
    public static final int submit_area = R.id.submit_area;
    public static final int tabMode = R.id.tabMode;
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;
    public static final int text_input_end_icon = R.id.text_input_end_icon;
    public static final int text_input_start_icon = R.id.text_input_start_icon;
    /**
     * A run of `textinput_*` fields, each a separate copy. Mixing them up compiles without error,
     * since all are `int`.
     */
    public static final int textinput_counter = R.id.textinput_counter;
    public static final int textinput_error = R.id.textinput_error;
    public static final int textinput_helper_text = R.id.textinput_helper_text;
    public static final int textinput_placeholder = R.id.textinput_placeholder;
    public static final int textinput_prefix_text = R.id.textinput_prefix_text;
    public static final int textinput_suffix_text = R.id.textinput_suffix_text;
    public static final int texture_view = R.id.texture_view;
    public static final int time = R.id.time;
    public static final int title = R.id.title;
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;
    public static final int title_template = R.id.title_template;
    /**
     * `touch_outside` is one copied id. It has no relation to input handling in this class.
     */
    public static final int touch_outside = R.id.touch_outside;
    public static final int triangle = R.id.triangle;
    public static final int uniform = R.id.uniform;
    public static final int up = R.id.up;
    public static final int useLogo = R.id.useLogo;
    public static final int view_offset_helper = R.id.view_offset_helper;
    public static final int visible = R.id.visible;
    public static final int when_playing = R.id.when_playing;
    public static final int withinBounds = R.id.withinBounds;
    public static final int wrap = R.id.wrap;
    /**
     * `wrap_content` is a field holding an id, copied from `R.id.wrap_content`. This class does
     * not treat it as a layout size.
     */
    public static final int wrap_content = R.id.wrap_content;
    /**
     * `masked` sits alone before the `exo_*` run. Grouping here has no effect on values.
     */
    public static final int masked = R.id.masked;
    /**
     * A run of `exo_*` fields. More `exo_*` fields appear later, so not all of them are in one
     * block.
     */
    public static final int exo_ad_overlay = R.id.exo_ad_overlay;
    public static final int exo_artwork = R.id.exo_artwork;
    public static final int exo_buffering = R.id.exo_buffering;
    public static final int exo_content_frame = R.id.exo_content_frame;
    public static final int exo_controller = R.id.exo_controller;
    public static final int exo_controller_placeholder = R.id.exo_controller_placeholder;
    public static final int exo_duration = R.id.exo_duration;
    public static final int exo_ffwd = R.id.exo_ffwd;
    public static final int exo_next = R.id.exo_next;
    public static final int exo_overlay = R.id.exo_overlay;
    public static final int exo_pip_overlay = R.id.exo_pip_overlay;
    public static final int exo_position = R.id.exo_position;
    public static final int exo_prev = R.id.exo_prev;
    public static final int exo_progress_placeholder = R.id.exo_progress_placeholder;
    public static final int exo_repeat_toggle = R.id.exo_repeat_toggle;
    public static final int exo_rew = R.id.exo_rew;
    public static final int exo_shuffle = R.id.exo_shuffle;
    public static final int exo_shutter = R.id.exo_shutter;
    /**
     * Last of this `exo_*` block. The later `exo_*` fields begin at `exo_back`.
     */
    public static final int exo_track_selection_view = R.id.exo_track_selection_view;
    /**
     * `background` is a single short name. Any later field with the same name would fail to
     * compile, so Java keeps each name unique within this class.
     */
    public static final int background = R.id.background;
    public static final int cancel_button = R.id.cancel_button;
    public static final int adjust_height = R.id.adjust_height;
    public static final int adjust_width = R.id.adjust_width;
    /**
     * Upper-case names such as `ALT` look like Java constant names, but they are spelled this way
     * because `R.id.ALT` is. Changing the case on one side only breaks the build.
     */
    public static final int ALT = R.id.ALT;
    public static final int BOTTOM_END = R.id.BOTTOM_END;
    public static final int BOTTOM_START = R.id.BOTTOM_START;
    public static final int CTRL = R.id.CTRL;
    public static final int FUNCTION = R.id.FUNCTION;
    public static final int META = R.id.META;
    /**
     * `NO_DEBUG` is an ordinary id value. It does not switch anything on or off in this class.
     */
    public static final int NO_DEBUG = R.id.NO_DEBUG;
    public static final int SHIFT = R.id.SHIFT;
    public static final int SHOW_ALL = R.id.SHOW_ALL;
    public static final int SHOW_PATH = R.id.SHOW_PATH;
    public static final int SHOW_PROGRESS = R.id.SHOW_PROGRESS;
    public static final int SYM = R.id.SYM;
    public static final int TOP_END = R.id.TOP_END;
    public static final int TOP_START = R.id.TOP_START;
    /**
     * From here a long sorted run begins, mixing camelCase and snake_case. Each line follows the
     * same pattern of reading one `R.id` member.
     */
    public static final int accountUrlPath = R.id.accountUrlPath;
    public static final int actionIcon = R.id.actionIcon;
    public static final int action_context_bar = R.id.action_context_bar;
    public static final int action_fragment = R.id.action_fragment;
    public static final int action_fragment_background = R.id.action_fragment_background;
    public static final int action_fragment_root = R.id.action_fragment_root;
    public static final int activated = R.id.activated;
    public static final int add_to_watchlist = R.id.add_to_watchlist;
    /**
     * A run of `alphabet*` fields. They share a prefix but are independent ints.
     */
    public static final int alphabetAppBar = R.id.alphabetAppBar;
    public static final int alphabetChannelImageView = R.id.alphabetChannelImageView;
    public static final int alphabetChannelsRecyclerView = R.id.alphabetChannelsRecyclerView;
    public static final int alphabetLetterTextView = R.id.alphabetLetterTextView;
    public static final int alphabetLettersRecyclerView = R.id.alphabetLettersRecyclerView;
    public static final int alphabetProgressBar = R.id.alphabetProgressBar;
    public static final int alphabetRecyclerView = R.id.alphabetRecyclerView;
    public static final int alphabetTitle = R.id.alphabetTitle;
    public static final int backButton = R.id.backButton;
    public static final int background_container = R.id.background_container;
    public static final int background_imagein = R.id.background_imagein;
    public static final int background_imageout = R.id.background_imageout;
    /**
     * A run of `band*` fields. The prefix is part of the name only.
     */
    public static final int bandFskLabelView = R.id.bandFskLabelView;
    public static final int bandLabelTextView = R.id.bandLabelTextView;
    public static final int bandTeaserDescriptionTextView = R.id.bandTeaserDescriptionTextView;
    public static final int bandTeaserImageView = R.id.bandTeaserImageView;
    public static final int bandTeaserSubTitleTextView = R.id.bandTeaserSubTitleTextView;
    public static final int bandTeaserTitleTextView = R.id.bandTeaserTitleTextView;
    /**
     * `bar1` to `bar3` are separate fields. There is no `bar0`, and no array links them.
     */
    public static final int bar1 = R.id.bar1;
    public static final int bar2 = R.id.bar2;
    public static final int bar3 = R.id.bar3;
    public static final int bottom_spacer = R.id.bottom_spacer;
    /**
     * A run of `browse_*` fields. Each must keep its exact `R.id` spelling.
     */
    public static final int browse_container_dock = R.id.browse_container_dock;
    public static final int browse_dummy = R.id.browse_dummy;
    public static final int browse_frame = R.id.browse_frame;
    public static final int browse_grid = R.id.browse_grid;
    public static final int browse_grid_dock = R.id.browse_grid_dock;
    public static final int browse_headers = R.id.browse_headers;
    public static final int browse_headers_dock = R.id.browse_headers_dock;
    public static final int browse_headers_root = R.id.browse_headers_root;
    public static final int browse_title_group = R.id.browse_title_group;
    public static final int button = R.id.button;
    public static final int cancelBtn = R.id.cancelBtn;
    public static final int cancel_action = R.id.cancel_action;
    public static final int center = R.id.center;
    public static final int center_vertical = R.id.center_vertical;
    /**
     * A run of `channel*` fields. `channel_filter_item_checkbox` uses underscores inside the same
     * run because it copies a differently styled `R.id` name.
     */
    public static final int channelBackgroundView = R.id.channelBackgroundView;
    public static final int channelFirstGuideline = R.id.channelFirstGuideline;
    public static final int channelHighlightsProgressBar = R.id.channelHighlightsProgressBar;
    public static final int channelHighlightsRecyclerView = R.id.channelHighlightsRecyclerView;
    public static final int channelIconView = R.id.channelIconView;
    public static final int channelImageView = R.id.channelImageView;
    public static final int channelLabelView = R.id.channelLabelView;
    public static final int channelLiveImageView = R.id.channelLiveImageView;
    public static final int channelRecyclerView = R.id.channelRecyclerView;
    public static final int channelSecondGuideline = R.id.channelSecondGuideline;
    public static final int channelSectionTitle = R.id.channelSectionTitle;
    public static final int channel_filter_item_checkbox = R.id.channel_filter_item_checkbox;
    public static final int channel_filter_item_text = R.id.channel_filter_item_text;
    public static final int channelsProgressBar = R.id.channelsProgressBar;
    public static final int channelsRecyclerView = R.id.channelsRecyclerView;
    public static final int channels_filter_view = R.id.channels_filter_view;
    /**
     * A run of `compilation*` fields. Each reads its own `R.id` member.
     */
    public static final int compilationAppBar = R.id.compilationAppBar;
    public static final int compilationBackButton = R.id.compilationBackButton;
    public static final int compilationImageView = R.id.compilationImageView;
    public static final int compilationImageViewPlaceHolder = R.id.compilationImageViewPlaceHolder;
    public static final int compilationMoreProgressBar = R.id.compilationMoreProgressBar;
    public static final int compilationOverlay = R.id.compilationOverlay;
    public static final int compilationProgressBar = R.id.compilationProgressBar;
    public static final int compilationRecyclerView = R.id.compilationRecyclerView;
    public static final int compilationSubtitleTextView = R.id.compilationSubtitleTextView;
    public static final int compilationTitleTextView = R.id.compilationTitleTextView;
    public static final int compilationTitleView = R.id.compilationTitleView;
    public static final int compilationVideosRecyclerView = R.id.compilationVideosRecyclerView;
    public static final int confirm_button = R.id.confirm_button;
    /**
     * `container`, `content` and related names each copy a separate id.
     */
    public static final int container = R.id.container;
    public static final int content = R.id.content;
    public static final int contentPanel = R.id.contentPanel;
    public static final int content_container = R.id.content_container;
    public static final int content_fragment = R.id.content_fragment;
    public static final int content_frame = R.id.content_frame;
    public static final int content_navigator_title = R.id.content_navigator_title;
    public static final int control_bar = R.id.control_bar;
    public static final int controlsLayout = R.id.controlsLayout;
    public static final int controls_card_right_panel = R.id.controls_card_right_panel;
    public static final int controls_container = R.id.controls_container;
    public static final int controls_dock = R.id.controls_dock;
    public static final int coordinator = R.id.coordinator;
    public static final int dark = R.id.dark;
    public static final int dataProtection = R.id.dataProtection;
    public static final int dataProtectionButton = R.id.dataProtectionButton;
    public static final int dataProtectionRecyclerView = R.id.dataProtectionRecyclerView;
    public static final int decor_title = R.id.decor_title;
    public static final int decor_title_container = R.id.decor_title_container;
    /**
     * `default_activity_button` is one copied id. The word "default" gives it no special value.
     */
    public static final int default_activity_button = R.id.default_activity_button;
    public static final int description = R.id.description;
    public static final int description_dock = R.id.description_dock;
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;
    /**
     * A run of `detail*` and `details_*` fields. Both styles occur, and each follows its source
     * name.
     */
    public static final int detailInfoProgressBar = R.id.detailInfoProgressBar;
    public static final int detailSettingsRecyclerView = R.id.detailSettingsRecyclerView;
    public static final int details_background_view = R.id.details_background_view;
    public static final int details_fragment_root = R.id.details_fragment_root;
    public static final int details_frame = R.id.details_frame;
    public static final int details_overview = R.id.details_overview;
    public static final int details_overview_actions = R.id.details_overview_actions;
    public static final int details_overview_actions_background = R.id.details_overview_actions_background;
    public static final int details_overview_description = R.id.details_overview_description;
    public static final int details_overview_image = R.id.details_overview_image;
    public static final int details_overview_right_panel = R.id.details_overview_right_panel;
    public static final int details_root = R.id.details_root;
    public static final int details_rows_dock = R.id.details_rows_dock;
    public static final int dialog_button = R.id.dialog_button;
    public static final int disableHome = R.id.disableHome;
    /**
     * A run of `discover*` fields. Each is an independent int.
     */
    public static final int discoverBackground = R.id.discoverBackground;
    public static final int discoverMoreProgressBar = R.id.discoverMoreProgressBar;
    public static final int discoverProgressBar = R.id.discoverProgressBar;
    public static final int discoverRecyclerView = R.id.discoverRecyclerView;
    public static final int downloadPendingSubtitle = R.id.downloadPendingSubtitle;
    public static final int downloadPendingTitle = R.id.downloadPendingTitle;
    public static final int dummy = R.id.dummy;
    /**
     * `easeIn`, `easeInOut` and `easeOut` are ids here, not curves. This class applies no
     * behaviour to any field.
     */
    public static final int easeIn = R.id.easeIn;
    public static final int easeInOut = R.id.easeInOut;
    public static final int easeOut = R.id.easeOut;
    public static final int edit_query = R.id.edit_query;
    public static final int editorialAppBar = R.id.editorialAppBar;
    public static final int editorialBackground = R.id.editorialBackground;
    public static final int editorialProgressBar = R.id.editorialProgressBar;
    public static final int editorialRecyclerView = R.id.editorialRecyclerView;
    public static final int editorialTitleTextView = R.id.editorialTitleTextView;
    /**
     * A run of `episodeTeaser*` fields. Each is copied on its own.
     */
    public static final int episodeTeaserAvailabilityTextView = R.id.episodeTeaserAvailabilityTextView;
    public static final int episodeTeaserDurationTextView = R.id.episodeTeaserDurationTextView;
    public static final int episodeTeaserImageButton = R.id.episodeTeaserImageButton;
    public static final int episodeTeaserImageView = R.id.episodeTeaserImageView;
    public static final int episodeTeaserNumberTextView = R.id.episodeTeaserNumberTextView;
    public static final int episodeTeaserPlayIconView = R.id.episodeTeaserPlayIconView;
    public static final int episodeTeaserProgressBar = R.id.episodeTeaserProgressBar;
    public static final int episodeTeaserSummaryTextView = R.id.episodeTeaserSummaryTextView;
    public static final int episodeTeaserTitleTextView = R.id.episodeTeaserTitleTextView;
    public static final int errorConstraintLayout = R.id.errorConstraintLayout;
    public static final int errorImageView = R.id.errorImageView;
    public static final int errorRetryButton = R.id.errorRetryButton;
    public static final int errorTextView = R.id.errorTextView;
    /**
     * `exoPlayerView` is camelCase, while the `exo_*` fields after it use underscores. Both follow
     * their `R.id` spelling.
     */
    public static final int exoPlayerView = R.id.exoPlayerView;
    /**
     * A second `exo_*` run starts here. These names differ from those in the earlier run, since
     * each field name can be declared only once.
     */
    public static final int exo_back = R.id.exo_back;
    public static final int exo_cast = R.id.exo_cast;
    public static final int exo_cc = R.id.exo_cc;
    public static final int exo_download = R.id.exo_download;
    public static final int exo_duration_placeholder = R.id.exo_duration_placeholder;
    public static final int exo_error_message = R.id.exo_error_message;
    public static final int exo_frame_play = R.id.exo_frame_play;
    public static final int exo_fullscreen = R.id.exo_fullscreen;
    public static final int exo_image = R.id.exo_image;
    public static final int exo_live_position = R.id.exo_live_position;
    public static final int exo_minimize = R.id.exo_minimize;
    public static final int exo_pause = R.id.exo_pause;
    public static final int exo_pip = R.id.exo_pip;
    public static final int exo_play = R.id.exo_play;
    public static final int exo_position_placeholder = R.id.exo_position_placeholder;
    public static final int exo_progress = R.id.exo_progress;
    public static final int exo_progress_bar = R.id.exo_progress_bar;
    public static final int exo_progress_download = R.id.exo_progress_download;
    public static final int exo_settings = R.id.exo_settings;
    public static final int exo_subtitles = R.id.exo_subtitles;
    public static final int exo_title = R.id.exo_title;
    public static final int exo_vr = R.id.exo_vr;
    /**
     * `expanded_menu` and the next fields are plain copies.
     */
    public static final int expanded_menu = R.id.expanded_menu;
    public static final int extra = R.id.extra;
    public static final int extra_badge = R.id.extra_badge;
    public static final int fade = R.id.fade;
    public static final int fade_out_edge = R.id.fade_out_edge;
    public static final int fill = R.id.fill;
    public static final int filled = R.id.filled;
    /**
     * A run of `filter*` names in mixed styles.
     */
    public static final int filterChannelView = R.id.filterChannelView;
    public static final int filter_button = R.id.filter_button;
    public static final int filter_channel_list = R.id.filter_channel_list;
    public static final int filter_selection = R.id.filter_selection;
    public static final int fit = R.id.fit;
    public static final int fixed = R.id.fixed;
    public static final int fixed_height = R.id.fixed_height;
    public static final int fixed_width = R.id.fixed_width;
    public static final int floating = R.id.floating;
    public static final int focusView = R.id.focusView;
    public static final int foreground_container = R.id.foreground_container;
    public static final int fragment_container_view_tag = R.id.fragment_container_view_tag;
    public static final int fullscreen_placeholder = R.id.fullscreen_placeholder;
    /**
     * `grid_frame` is followed by the `guidance_*` run. Prefix grouping is visual only.
     */
    public static final int grid_frame = R.id.grid_frame;
    public static final int guidance_breadcrumb = R.id.guidance_breadcrumb;
    public static final int guidance_container = R.id.guidance_container;
    public static final int guidance_description = R.id.guidance_description;
    public static final int guidance_icon = R.id.guidance_icon;
    public static final int guidance_title = R.id.guidance_title;
    /**
     * A run of `guide*` fields. Each is independent.
     */
    public static final int guideChannelImageView = R.id.guideChannelImageView;
    public static final int guideDayTextView = R.id.guideDayTextView;
    public static final int guideListRecyclerView = R.id.guideListRecyclerView;
    public static final int guideProgressBar = R.id.guideProgressBar;
    public static final int guideRecyclerView = R.id.guideRecyclerView;
    public static final int guideSubtitleTextView = R.id.guideSubtitleTextView;
    public static final int guideTimeRecyclerView = R.id.guideTimeRecyclerView;
    public static final int guideTimeTextView = R.id.guideTimeTextView;
    public static final int guideTitleTextView = R.id.guideTitleTextView;
    /**
     * A long run of `guidedactions_*` fields. Names ending in `2`, such as
     * `guidedactions_content2`, are separate fields, not versions of the ones without the digit.
     */
    public static final int guidedactions_activator_item = R.id.guidedactions_activator_item;
    public static final int guidedactions_content = R.id.guidedactions_content;
    public static final int guidedactions_content2 = R.id.guidedactions_content2;
    public static final int guidedactions_item_checkmark = R.id.guidedactions_item_checkmark;
    public static final int guidedactions_item_chevron = R.id.guidedactions_item_chevron;
    public static final int guidedactions_item_content = R.id.guidedactions_item_content;
    public static final int guidedactions_item_description = R.id.guidedactions_item_description;
    public static final int guidedactions_item_icon = R.id.guidedactions_item_icon;
    public static final int guidedactions_item_title = R.id.guidedactions_item_title;
    public static final int guidedactions_list = R.id.guidedactions_list;
    public static final int guidedactions_list2 = R.id.guidedactions_list2;
    public static final int guidedactions_list_background = R.id.guidedactions_list_background;
    public static final int guidedactions_list_background2 = R.id.guidedactions_list_background2;
    public static final int guidedactions_root = R.id.guidedactions_root;
    public static final int guidedactions_root2 = R.id.guidedactions_root2;
    public static final int guidedactions_sub_list = R.id.guidedactions_sub_list;
    public static final int guidedactions_sub_list_background = R.id.guidedactions_sub_list_background;
    /**
     * A run of `guidedstep_*` fields, plain copies.
     */
    public static final int guidedstep_background = R.id.guidedstep_background;
    public static final int guidedstep_background_view_root = R.id.guidedstep_background_view_root;
    public static final int guidedstep_root = R.id.guidedstep_root;
    public static final int guideline = R.id.guideline;
    /**
     * `headerDetailView` and `headerTitleTextView` are separate ints.
     */
    public static final int headerDetailView = R.id.headerDetailView;
    public static final int headerTitleTextView = R.id.headerTitleTextView;
    public static final int highlightsBackground = R.id.highlightsBackground;
    public static final int highlightsMoreProgressBar = R.id.highlightsMoreProgressBar;
    public static final int highlightsProgressBar = R.id.highlightsProgressBar;
    public static final int highlightsRecyclerView = R.id.highlightsRecyclerView;
    /**
     * `iconHitImageView` is one copied id.
     */
    public static final int iconHitImageView = R.id.iconHitImageView;
    public static final int icon_frame = R.id.icon_frame;
    public static final int icon_group = R.id.icon_group;
    public static final int ifRoom = R.id.ifRoom;
    public static final int infoOver = R.id.infoOver;
    public static final int infoTitleTextView = R.id.infoTitleTextView;
    public static final int infoUnderWithExtra = R.id.infoUnderWithExtra;
    public static final int inlineLabelTextView = R.id.inlineLabelTextView;
    public static final int inlineTeaserImageView = R.id.inlineTeaserImageView;
    public static final int inlineTeaserProgressBar = R.id.inlineTeaserProgressBar;
    public static final int inlineTeaserTitleTextView = R.id.inlineTeaserTitleTextView;
    /**
     * A long snake_case name copied as-is.
     */
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
    public static final int largeLabel = R.id.largeLabel;
    public static final int layout = R.id.layout;
    /**
     * A long run of `lb_*` fields. Each reads its own `R.id` member.
     */
    public static final int lb_action_button = R.id.lb_action_button;
    public static final int lb_control_closed_captioning = R.id.lb_control_closed_captioning;
    public static final int lb_control_fast_forward = R.id.lb_control_fast_forward;
    public static final int lb_control_fast_rewind = R.id.lb_control_fast_rewind;
    public static final int lb_control_high_quality = R.id.lb_control_high_quality;
    public static final int lb_control_more_actions = R.id.lb_control_more_actions;
    public static final int lb_control_picture_in_picture = R.id.lb_control_picture_in_picture;
    public static final int lb_control_play_pause = R.id.lb_control_play_pause;
    public static final int lb_control_repeat = R.id.lb_control_repeat;
    public static final int lb_control_shuffle = R.id.lb_control_shuffle;
    public static final int lb_control_skip_next = R.id.lb_control_skip_next;
    public static final int lb_control_skip_previous = R.id.lb_control_skip_previous;
    public static final int lb_control_thumbs_down = R.id.lb_control_thumbs_down;
    public static final int lb_control_thumbs_up = R.id.lb_control_thumbs_up;
    public static final int lb_details_description_body = R.id.lb_details_description_body;
    public static final int lb_details_description_subtitle = R.id.lb_details_description_subtitle;
    public static final int lb_details_description_title = R.id.lb_details_description_title;
    public static final int lb_focus_animator = R.id.lb_focus_animator;
    public static final int lb_guidedstep_background = R.id.lb_guidedstep_background;
    public static final int lb_parallax_source = R.id.lb_parallax_source;
    public static final int lb_results_frame = R.id.lb_results_frame;
    public static final int lb_row_container_header_dock = R.id.lb_row_container_header_dock;
    public static final int lb_search_bar = R.id.lb_search_bar;
    public static final int lb_search_bar_badge = R.id.lb_search_bar_badge;
    public static final int lb_search_bar_items = R.id.lb_search_bar_items;
    public static final int lb_search_bar_speech_orb = R.id.lb_search_bar_speech_orb;
    public static final int lb_search_frame = R.id.lb_search_frame;
    public static final int lb_search_text_editor = R.id.lb_search_text_editor;
    public static final int lb_shadow_focused = R.id.lb_shadow_focused;
    public static final int lb_shadow_impl = R.id.lb_shadow_impl;
    public static final int lb_shadow_normal = R.id.lb_shadow_normal;
    public static final int lb_slide_transition_value = R.id.lb_slide_transition_value;
    /**
     * A run of `live*` fields. Each is independent.
     */
    public static final int liveChannelIconView = R.id.liveChannelIconView;
    public static final int liveEventRecyclerView = R.id.liveEventRecyclerView;
    public static final int liveMediaImageView = R.id.liveMediaImageView;
    public static final int liveMediaLabelTextView = R.id.liveMediaLabelTextView;
    public static final int liveMediaLabelTimeTextView = R.id.liveMediaLabelTimeTextView;
    public static final int liveMediaOverlay = R.id.liveMediaOverlay;
    public static final int liveMediaProgressBar = R.id.liveMediaProgressBar;
    public static final int liveMediaTitleTextView = R.id.liveMediaTitleTextView;
    public static final int liveProgressBar = R.id.liveProgressBar;
    public static final int liveRecyclerView = R.id.liveRecyclerView;
    /**
     * A run of `login*` fields. `login_root` uses an underscore because its source does.
     */
    public static final int loggedInAsTextView = R.id.loggedInAsTextView;
    public static final int loginAppBar = R.id.loginAppBar;
    public static final int loginBackButton = R.id.loginBackButton;
    public static final int loginEmailTextView = R.id.loginEmailTextView;
    public static final int loginInfo = R.id.loginInfo;
    public static final int loginInfoLayout = R.id.loginInfoLayout;
    public static final int loginProgressBar = R.id.loginProgressBar;
    public static final int login_root = R.id.login_root;
    public static final int logo = R.id.logo;
    /**
     * `main`, `mainConstraintLayout` and so on are separate ids despite the shared start.
     */
    public static final int main = R.id.main;
    public static final int mainConstraintLayout = R.id.mainConstraintLayout;
    public static final int mainControlsLayout = R.id.mainControlsLayout;
    public static final int mainOnly = R.id.mainOnly;
    public static final int main_frame = R.id.main_frame;
    public static final int main_icon = R.id.main_icon;
    public static final int main_image = R.id.main_image;
    /**
     * A run of `mediaItem*` and related fields, plain copies.
     */
    public static final int mediaItemActionsContainer = R.id.mediaItemActionsContainer;
    public static final int mediaItemDetails = R.id.mediaItemDetails;
    public static final int mediaItemDuration = R.id.mediaItemDuration;
    public static final int mediaItemName = R.id.mediaItemName;
    public static final int mediaItemNumberViewFlipper = R.id.mediaItemNumberViewFlipper;
    public static final int mediaItemRow = R.id.mediaItemRow;
    public static final int mediaListHeader = R.id.mediaListHeader;
    public static final int mediaRowSelector = R.id.mediaRowSelector;
    public static final int mediaRowSeparator = R.id.mediaRowSeparator;
    public static final int media_view_layout = R.id.media_view_layout;
    public static final int message = R.id.message;
    public static final int middle = R.id.middle;
    public static final int mini = R.id.mini;
    public static final int more_actions_dock = R.id.more_actions_dock;
    public static final int motion_base = R.id.motion_base;
    public static final int movieRecyclerView = R.id.movieRecyclerView;
    /**
     * A long run of `mr_*` fields. Each is copied on its own, and the shared prefix implies no
     * link between values.
     */
    public static final int mr_art = R.id.mr_art;
    public static final int mr_cast_checkbox = R.id.mr_cast_checkbox;
    public static final int mr_cast_close_button = R.id.mr_cast_close_button;
    public static final int mr_cast_divider = R.id.mr_cast_divider;
    public static final int mr_cast_group_icon = R.id.mr_cast_group_icon;
    public static final int mr_cast_group_name = R.id.mr_cast_group_name;
    public static final int mr_cast_group_progress_bar = R.id.mr_cast_group_progress_bar;
    public static final int mr_cast_header_name = R.id.mr_cast_header_name;
    public static final int mr_cast_list = R.id.mr_cast_list;
    public static final int mr_cast_meta_art = R.id.mr_cast_meta_art;
    public static final int mr_cast_meta_background = R.id.mr_cast_meta_background;
    public static final int mr_cast_meta_black_scrim = R.id.mr_cast_meta_black_scrim;
    public static final int mr_cast_meta_subtitle = R.id.mr_cast_meta_subtitle;
    public static final int mr_cast_meta_title = R.id.mr_cast_meta_title;
    public static final int mr_cast_mute_button = R.id.mr_cast_mute_button;
    public static final int mr_cast_route_icon = R.id.mr_cast_route_icon;
    public static final int mr_cast_route_name = R.id.mr_cast_route_name;
    public static final int mr_cast_route_progress_bar = R.id.mr_cast_route_progress_bar;
    public static final int mr_cast_stop_button = R.id.mr_cast_stop_button;
    public static final int mr_cast_volume_layout = R.id.mr_cast_volume_layout;
    public static final int mr_cast_volume_slider = R.id.mr_cast_volume_slider;
    public static final int mr_chooser_list = R.id.mr_chooser_list;
    public static final int mr_chooser_route_desc = R.id.mr_chooser_route_desc;
    public static final int mr_chooser_route_icon = R.id.mr_chooser_route_icon;
    public static final int mr_chooser_route_name = R.id.mr_chooser_route_name;
    public static final int mr_chooser_title = R.id.mr_chooser_title;
    public static final int mr_close = R.id.mr_close;
    public static final int mr_control_divider = R.id.mr_control_divider;
    public static final int mr_control_playback_ctrl = R.id.mr_control_playback_ctrl;
    public static final int mr_control_subtitle = R.id.mr_control_subtitle;
    public static final int mr_control_title = R.id.mr_control_title;
    public static final int mr_control_title_container = R.id.mr_control_title_container;
    public static final int mr_custom_control = R.id.mr_custom_control;
    public static final int mr_default_control = R.id.mr_default_control;
    public static final int mr_dialog_area = R.id.mr_dialog_area;
    public static final int mr_expandable_area = R.id.mr_expandable_area;
    public static final int mr_group_expand_collapse = R.id.mr_group_expand_collapse;
    public static final int mr_group_volume_route_name = R.id.mr_group_volume_route_name;
    public static final int mr_media_main_control = R.id.mr_media_main_control;
    public static final int mr_name = R.id.mr_name;
    public static final int mr_picker_close_button = R.id.mr_picker_close_button;
    public static final int mr_picker_header_name = R.id.mr_picker_header_name;
    public static final int mr_picker_list = R.id.mr_picker_list;
    public static final int mr_picker_route_icon = R.id.mr_picker_route_icon;
    public static final int mr_picker_route_name = R.id.mr_picker_route_name;
    public static final int mr_picker_route_progress_bar = R.id.mr_picker_route_progress_bar;
    public static final int mr_playback_control = R.id.mr_playback_control;
    public static final int mr_title_bar = R.id.mr_title_bar;
    public static final int mr_volume_control = R.id.mr_volume_control;
    public static final int mr_volume_group_list = R.id.mr_volume_group_list;
    public static final int mr_volume_item_icon = R.id.mr_volume_item_icon;
    public static final int mr_volume_slider = R.id.mr_volume_slider;
    /**
     * `mtrl_calendar_day_selector_frame` is listed here, far from the other `mtrl_calendar_*`
     * fields, so searching by name beats scanning by position.
     */
    public static final int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;
    /**
     * `navigationGuideLine1` and `navigationGuideLine2` are separate ints.
     */
    public static final int navigationGuideLine1 = R.id.navigationGuideLine1;
    public static final int navigationGuideLine2 = R.id.navigationGuideLine2;
    public static final int navigationSenderView = R.id.navigationSenderView;
    public static final int navigationView = R.id.navigationView;
    public static final int navigation_header_container = R.id.navigation_header_container;
    public static final int navigation_item_icon = R.id.navigation_item_icon;
    public static final int navigation_item_text = R.id.navigation_item_text;
    public static final int navigation_sender_item_text = R.id.navigation_sender_item_text;
    public static final int navigator_container = R.id.navigator_container;
    /**
     * `okBtn` is one copied id.
     */
    public static final int okBtn = R.id.okBtn;
    public static final int onboarding_fragment_root = R.id.onboarding_fragment_root;
    /**
     * A run of `ossLibrary*` fields.
     */
    public static final int ossLibraryArtifactTextView = R.id.ossLibraryArtifactTextView;
    public static final int ossLibraryCopyrightTextView = R.id.ossLibraryCopyrightTextView;
    public static final int ossLibraryLicenseTextView = R.id.ossLibraryLicenseTextView;
    public static final int ossLibraryNameTextView = R.id.ossLibraryNameTextView;
    public static final int page_container = R.id.page_container;
    public static final int page_indicator = R.id.page_indicator;
    public static final int parallax = R.id.parallax;
    public static final int password_toggle = R.id.password_toggle;
    public static final int paused = R.id.paused;
    /**
     * A run of `play*` and `playback_*` fields.
     */
    public static final int playNextVideo = R.id.playNextVideo;
    public static final int playPlaceholder = R.id.playPlaceholder;
    public static final int playback_controls_dock = R.id.playback_controls_dock;
    public static final int playback_fragment_background = R.id.playback_fragment_background;
    public static final int playback_fragment_root = R.id.playback_fragment_root;
    public static final int playback_progress = R.id.playback_progress;
    /**
     * A run of `playerQuality*` fields.
     */
    public static final int playerQualityCancelBtn = R.id.playerQualityCancelBtn;
    public static final int playerQualityOkBtn = R.id.playerQualityOkBtn;
    public static final int playerQualityTitle = R.id.playerQualityTitle;
    public static final int playerView = R.id.playerView;
    public static final int postLayout = R.id.postLayout;
    /**
     * A run of `poster*` and `premiumTeaser*` fields.
     */
    public static final int posterExpirationTextView = R.id.posterExpirationTextView;
    public static final int posterImageView = R.id.posterImageView;
    public static final int posterProgressBar = R.id.posterProgressBar;
    public static final int premiumTeaserBandDescriptionTextView = R.id.premiumTeaserBandDescriptionTextView;
    public static final int premiumTeaserBandImageView = R.id.premiumTeaserBandImageView;
    public static final int premiumTeaserBandRecyclerView = R.id.premiumTeaserBandRecyclerView;
    public static final int premiumTeaserBandTitleTextView = R.id.premiumTeaserBandTitleTextView;
    public static final int premiumTeaserBandView = R.id.premiumTeaserBandView;
    /**
     * A run of `profile*` fields.
     */
    public static final int profileActionButton = R.id.profileActionButton;
    public static final int profileAppBar = R.id.profileAppBar;
    public static final int profileConstraintLayout = R.id.profileConstraintLayout;
    public static final int profileProgressBar = R.id.profileProgressBar;
    public static final int profileRecyclerView = R.id.profileRecyclerView;
    public static final int profileUserIcon = R.id.profileUserIcon;
    public static final int profileView = R.id.profileView;
    public static final int progressPlayButton = R.id.progressPlayButton;
    /**
     * A run of `qrCode*` and `quality*` fields.
     */
    public static final int qrCodeImageView = R.id.qrCodeImageView;
    public static final int qrCodeInstructions = R.id.qrCodeInstructions;
    public static final int qrCodeTextView = R.id.qrCodeTextView;
    public static final int qualityRadioButton = R.id.qualityRadioButton;
    public static final int qualityRecyclerView = R.id.qualityRecyclerView;
    public static final int qualityTextView = R.id.qualityTextView;
    /**
     * `remove_filter` and the following fields are independent copies.
     */
    public static final int remove_filter = R.id.remove_filter;
    public static final int rounded = R.id.rounded;
    public static final int scale_frame = R.id.scale_frame;
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;
    /**
     * A run of `search*` fields in camelCase. The snake_case `search_*` fields appear earlier.
     */
    public static final int searchAppBar = R.id.searchAppBar;
    public static final int searchBackButton = R.id.searchBackButton;
    public static final int searchCoordinatorLayout = R.id.searchCoordinatorLayout;
    public static final int searchFilterView = R.id.searchFilterView;
    public static final int searchLayout = R.id.searchLayout;
    public static final int searchProgressBar = R.id.searchProgressBar;
    public static final int searchRecyclerView = R.id.searchRecyclerView;
    public static final int searchSuggestionsRecyclerView = R.id.searchSuggestionsRecyclerView;
    public static final int search_close_btn = R.id.search_close_btn;
    public static final int search_orb = R.id.search_orb;
    public static final int secondary_controls_dock = R.id.secondary_controls_dock;
    public static final int sectionTitleResultCount = R.id.sectionTitleResultCount;
    public static final int sectionTitleTextView = R.id.sectionTitleTextView;
    public static final int sender_list_view = R.id.sender_list_view;
    public static final int sender_view = R.id.sender_view;
    public static final int separator = R.id.separator;
    /**
     * A long run of `series*` fields. Each is read separately.
     */
    public static final int seriesAddPlaylistButton = R.id.seriesAddPlaylistButton;
    public static final int seriesAlphabetRecyclerView = R.id.seriesAlphabetRecyclerView;
    public static final int seriesAppBar = R.id.seriesAppBar;
    public static final int seriesBackButton = R.id.seriesBackButton;
    public static final int seriesChannelImageView = R.id.seriesChannelImageView;
    public static final int seriesChannelLabel = R.id.seriesChannelLabel;
    public static final int seriesFavoriteButton = R.id.seriesFavoriteButton;
    public static final int seriesFirstGuideline = R.id.seriesFirstGuideline;
    public static final int seriesHeaderLayout = R.id.seriesHeaderLayout;
    public static final int seriesImageView = R.id.seriesImageView;
    public static final int seriesOverlay = R.id.seriesOverlay;
    public static final int seriesPlayButton = R.id.seriesPlayButton;
    public static final int seriesPosterExpirationTextView = R.id.seriesPosterExpirationTextView;
    public static final int seriesPosterImageView = R.id.seriesPosterImageView;
    public static final int seriesPosterOverlay = R.id.seriesPosterOverlay;
    public static final int seriesPosterTitleTextView = R.id.seriesPosterTitleTextView;
    public static final int seriesProgressBar = R.id.seriesProgressBar;
    public static final int seriesRatingLabelView = R.id.seriesRatingLabelView;
    public static final int seriesRecyclerView = R.id.seriesRecyclerView;
    public static final int seriesRootLayout = R.id.seriesRootLayout;
    public static final int seriesSecondGuideline = R.id.seriesSecondGuideline;
    public static final int seriesSubtitleLayout = R.id.seriesSubtitleLayout;
    public static final int seriesSubtitleTextView = R.id.seriesSubtitleTextView;
    public static final int seriesSubtitlesLabelView = R.id.seriesSubtitlesLabelView;
    public static final int seriesSummary = R.id.seriesSummary;
    public static final int seriesTabLayout = R.id.seriesTabLayout;
    public static final int seriesTextLayout = R.id.seriesTextLayout;
    public static final int seriesTitle = R.id.seriesTitle;
    public static final int seriesTitleTextView = R.id.seriesTitleTextView;
    /**
     * A run of `setting*` and `settings*` fields.
     */
    public static final int settingBaseLayout = R.id.settingBaseLayout;
    public static final int settingButton = R.id.settingButton;
    public static final int settingDisabledRadioButton = R.id.settingDisabledRadioButton;
    public static final int settingEnabledRadioButton = R.id.settingEnabledRadioButton;
    public static final int settingIconImageView = R.id.settingIconImageView;
    public static final int settingRadioGroup = R.id.settingRadioGroup;
    public static final int settingSectionTextView = R.id.settingSectionTextView;
    public static final int settingSubtitleTextView = R.id.settingSubtitleTextView;
    public static final int settingTextTextView = R.id.settingTextTextView;
    public static final int settingTitleTextView = R.id.settingTitleTextView;
    public static final int settingsContainer = R.id.settingsContainer;
    public static final int settingsGuideline = R.id.settingsGuideline;
    public static final int settingsOssRecyclerView = R.id.settingsOssRecyclerView;
    public static final int settingsRecyclerView = R.id.settingsRecyclerView;
    public static final int settingsTitleView = R.id.settingsTitleView;
    public static final int settings_dialog_container = R.id.settings_dialog_container;
    public static final int settings_preference_fragment_container = R.id.settings_preference_fragment_container;
    /**
     * `shortcut` and the `show*` fields are plain copies.
     */
    public static final int shortcut = R.id.shortcut;
    public static final int showBackButton = R.id.showBackButton;
    public static final int showCustom = R.id.showCustom;
    public static final int showHome = R.id.showHome;
    public static final int showNameTextView = R.id.showNameTextView;
    public static final int showTitle = R.id.showTitle;
    public static final int smallLabel = R.id.smallLabel;
    public static final int spacer = R.id.spacer;
    public static final int spherical_gl_surface_view = R.id.spherical_gl_surface_view;
    public static final int spinner = R.id.spinner;
    /**
     * A long run of `stage*` fields.
     */
    public static final int stageCompilation = R.id.stageCompilation;
    public static final int stageContentLayout = R.id.stageContentLayout;
    public static final int stageDurationTextView = R.id.stageDurationTextView;
    public static final int stageEvent = R.id.stageEvent;
    public static final int stageExpirationTextView = R.id.stageExpirationTextView;
    public static final int stageFirstGuideline = R.id.stageFirstGuideline;
    public static final int stageImageView = R.id.stageImageView;
    public static final int stageOverlay = R.id.stageOverlay;
    public static final int stageOverlayVertical = R.id.stageOverlayVertical;
    public static final int stagePage = R.id.stagePage;
    public static final int stagePlayButton = R.id.stagePlayButton;
    public static final int stagePlaylistButton = R.id.stagePlaylistButton;
    public static final int stageProgressBar = R.id.stageProgressBar;
    public static final int stageRatingLabelView = R.id.stageRatingLabelView;
    public static final int stageRecyclerView = R.id.stageRecyclerView;
    public static final int stageSecondGuideline = R.id.stageSecondGuideline;
    public static final int stageShow = R.id.stageShow;
    public static final int stageSubtitleLayout = R.id.stageSubtitleLayout;
    public static final int stageSubtitleTextView = R.id.stageSubtitleTextView;
    public static final int stageSubtitlesLabelView = R.id.stageSubtitlesLabelView;
    public static final int stageSummaryTextView = R.id.stageSummaryTextView;
    public static final int stageTextLayout = R.id.stageTextLayout;
    public static final int stageTitleTextView = R.id.stageTitleTextView;
    public static final int stageVideo = R.id.stageVideo;
    public static final int stageView = R.id.stageView;
    public static final int staticPostLayout = R.id.staticPostLayout;
    /**
     * `status_bar_latest_event_content` is one copied id.
     */
    public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;
    public static final int submenuarrow = R.id.submenuarrow;
    public static final int suggestionTitle = R.id.suggestionTitle;
    public static final int surface_view = R.id.surface_view;
    public static final int switchWidget = R.id.switchWidget;
    /**
     * A run of `tag_*` fields, plain ints.
     */
    public static final int tag_accessibility_actions = R.id.tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading = R.id.tag_accessibility_heading;
    public static final int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
    public static final int teaserRecyclerView = R.id.teaserRecyclerView;
    /**
     * Four `test_*` fields. They are initialized with the rest whenever this class loads.
     */
    public static final int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;
    public static final int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;
    public static final int test_radiobutton_android_button_tint = R.id.test_radiobutton_android_button_tint;
    public static final int test_radiobutton_app_button_tint = R.id.test_radiobutton_app_button_tint;
    /**
     * `themeStage*` and following fields are independent copies.
     */
    public static final int themeStageDescTextView = R.id.themeStageDescTextView;
    public static final int themeStageTitleTextView = R.id.themeStageTitleTextView;
    public static final int thumbs_row = R.id.thumbs_row;
    public static final int timeControlsLayout = R.id.timeControlsLayout;
    public static final int timeTextView = R.id.timeTextView;
    public static final int title_badge = R.id.title_badge;
    public static final int title_orb = R.id.title_orb;
    public static final int title_text = R.id.title_text;
    public static final int toolbarView = R.id.toolbarView;
    public static final int toolbar_colorline = R.id.toolbar_colorline;
    public static final int toolbar_container = R.id.toolbar_container;
    public static final int topPanel = R.id.topPanel;
    public static final int total_time = R.id.total_time;
    /**
     * `transitionPosition` and `transition_position` a few lines below are two distinct fields.
     * They hold the same value only if `R.id` gives them the same value.
     */
    public static final int transitionPosition = R.id.transitionPosition;
    public static final int transition_current_scene = R.id.transition_current_scene;
    public static final int transition_layout_save = R.id.transition_layout_save;
    public static final int transition_position = R.id.transition_position;
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;
    public static final int transition_transform = R.id.transition_transform;
    public static final int transport_row = R.id.transport_row;
    /**
     * A run of `tvEpisode*` fields.
     */
    public static final int tvEpisodeAvailabilityTextView = R.id.tvEpisodeAvailabilityTextView;
    public static final int tvEpisodeAvailableUntilTextView = R.id.tvEpisodeAvailableUntilTextView;
    public static final int tvEpisodeDurationTextView = R.id.tvEpisodeDurationTextView;
    public static final int tvEpisodeImageButton = R.id.tvEpisodeImageButton;
    public static final int tvEpisodeImageView = R.id.tvEpisodeImageView;
    public static final int tvEpisodeNumberTextView = R.id.tvEpisodeNumberTextView;
    public static final int tvEpisodeOverlay = R.id.tvEpisodeOverlay;
    public static final int tvEpisodePlayIconView = R.id.tvEpisodePlayIconView;
    public static final int tvEpisodeProgressBar = R.id.tvEpisodeProgressBar;
    public static final int tvEpisodeTitleTextView = R.id.tvEpisodeTitleTextView;
    /**
     * `urlInstructions1` and `urlInstructions2` are separate ints.
     */
    public static final int urlInstructions1 = R.id.urlInstructions1;
    public static final int urlInstructions2 = R.id.urlInstructions2;
    /**
     * A run of `video*` fields. Each reads its own `R.id` member.
     */
    public static final int videoAvailableUntilTextView = R.id.videoAvailableUntilTextView;
    public static final int videoDurationTextView = R.id.videoDurationTextView;
    public static final int videoImageButton = R.id.videoImageButton;
    public static final int videoImageView = R.id.videoImageView;
    public static final int videoImageViewOverlay = R.id.videoImageViewOverlay;
    public static final int videoLabelView = R.id.videoLabelView;
    public static final int videoPlayIconView = R.id.videoPlayIconView;
    public static final int videoProgressBar = R.id.videoProgressBar;
    public static final int videoRootLayout = R.id.videoRootLayout;
    public static final int videoSubtitleTextView = R.id.videoSubtitleTextView;
    public static final int videoSuggestionsRecyclerView = R.id.videoSuggestionsRecyclerView;
    public static final int videoTitleTextView = R.id.videoTitleTextView;
    /**
     * `video_decoder_gl_surface_view` and the `video_surface*` fields use underscores, while the
     * `video*` fields above them use camelCase.
     */
    public static final int video_decoder_gl_surface_view = R.id.video_decoder_gl_surface_view;
    public static final int video_surface = R.id.video_surface;
    public static final int video_surface_container = R.id.video_surface_container;
    public static final int volume_item_container = R.id.volume_item_container;
    /**
     * `wide`, `withText` and `zero_corner_chip` are plain copies.
     */
    public static final int wide = R.id.wide;
    public static final int withText = R.id.withText;
    public static final int zero_corner_chip = R.id.zero_corner_chip;
    /**
     * Last field. The class declares no methods, so adding an id only needs one more line in the
     * same form.
     */
    public static final int zoom = R.id.zoom;
}
