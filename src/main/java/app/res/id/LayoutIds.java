/*
 * Declares integer layout resource ids as compile-time constants, one per layout, for code that
 * inflates layouts by id. The binding classes read the widget_ entries and premium_teaser_band
 * here and pass them straight to LayoutInflater.inflate, so each value must be the id of an
 * existing layout resource or inflate throws. Because every field is static final with a literal
 * value, Java copies the number into each class that reads it, so a changed value only takes
 * effect in classes compiled again against this one.
 */
package app.res.id;

/**
 * The values rise with declaration order but do not form one continuous run, so an id cannot be
 * worked out from its neighbour or from a count of entries.
 */
public final class LayoutIds {

  /**
   * The abc_ entries form one unbroken run of 28 ids, from 2131623936 here to 2131623963 at
   * abc_tooltip, each one above the last.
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
   * The run breaks before custom_dialog: abc_tooltip is 2131623963 and this is 2131623976, so the
   * numbers in between belong to no field of this class.
   */
  public static final int custom_dialog = 2131623976;

  /**
   * The design_ entries run without gaps from 2131623979 to 2131623993, fifteen ids in all.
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
   * inline_teaser_view stands between two gaps, since the design_ run ends at 2131623993 and the
   * mtrl_ run starts at 2131624111.
   */
  public static final int inline_teaser_view = 2131624018;

  /**
   * The mtrl_ entries are another unbroken run, 28 ids from 2131624111 to 2131624138.
   */
  public static final int mtrl_alert_dialog = 2131624111;

  public static final int mtrl_alert_dialog_actions = 2131624112;

  public static final int mtrl_alert_dialog_title = 2131624113;

  public static final int mtrl_alert_select_dialog_item = 2131624114;

  public static final int mtrl_alert_select_dialog_multichoice = 2131624115;

  public static final int mtrl_alert_select_dialog_singlechoice = 2131624116;

  public static final int mtrl_calendar_day = 2131624117;

  public static final int mtrl_calendar_day_of_week = 2131624118;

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
   * The notification_ ids skip values: 2131624144 is followed by 2131624151, and 2131624152 by
   * 2131624156.
   */
  public static final int notification_action = 2131624143;

  public static final int notification_action_tombstone = 2131624144;

  public static final int notification_template_custom_big = 2131624151;

  public static final int notification_template_icon_group = 2131624152;

  public static final int notification_template_part_chronometer = 2131624156;

  public static final int notification_template_part_time = 2131624157;

  public static final int playable_progress_indicator = 2131624161;

  /**
   * Inflated by PremiumTeaserBandBinding.inflate, whose bind then casts the layout's root to
   * ConstraintLayout.
   */
  public static final int premium_teaser_band = 2131624186;

  public static final int select_dialog_item_material = 2131624193;

  public static final int select_dialog_multichoice_material = 2131624194;

  public static final int select_dialog_singlechoice_material = 2131624195;

  public static final int support_simple_spinner_dropdown_item = 2131624216;

  public static final int teaser_band_view = 2131624226;

  /**
   * The test_ and text_view_ entries share one gapless run from 2131624235 to 2131624248.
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

  public static final int text_view_with_line_height_from_appearance = 2131624244;

  public static final int text_view_with_line_height_from_layout = 2131624245;

  public static final int text_view_with_line_height_from_style = 2131624246;

  public static final int text_view_with_theme_line_height = 2131624247;

  public static final int text_view_without_line_height = 2131624248;

  /**
   * The widget_ entries run without gaps from 2131624253 to 2131624265; this one is inflated by
   * ChannelWidgetBinding.inflate, whose bind expects a ConstraintLayout root.
   */
  public static final int widget_channel = 2131624253;

  /**
   * Inflated by ChannelLiveWidgetBinding.inflate, whose bind casts the root to
   * ARDConstraintLayout.
   */
  public static final int widget_channel_live = 2131624254;

  /**
   * Inflated by CompilationWidgetBinding.inflate, whose bind casts the root to
   * ARDConstraintLayout.
   */
  public static final int widget_compilation = 2131624255;

  public static final int widget_episode_teaser = 2131624256;

  public static final int widget_event = 2131624257;

  /**
   * Inflated by GuideTeaserBinding.inflate, whose bind casts the root to ConstraintLayout.
   */
  public static final int widget_guide_teaser = 2131624258;

  /**
   * Inflated by MediaWidgetBinding.inflate, whose bind casts the root to ARDConstraintLayout.
   */
  public static final int widget_media = 2131624259;

  public static final int widget_media_live = 2131624260;

  public static final int widget_poster = 2131624261;

  public static final int widget_series = 2131624262;

  public static final int widget_series_poster = 2131624263;

  public static final int widget_stage = 2131624264;

  public static final int widget_tv_episode_teaser = 2131624265;
}
