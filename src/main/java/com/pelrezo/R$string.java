package com.pelrezo;

/**
 * Holds int IDs for string resources, one field per resource name. Each value has to match the
 * entry that the resource build assigned to that name in the compiled resource table, so the
 * numbers should not be edited by hand. In this class the values rise in step with the
 * alphabetical order of the names, and all of them share the upper half 0x7f12.
 */
public final class R$string {
  /**
   * Every field is a static final int set to a constant, so javac copies the number into each
   * class that reads it. A class compiled against an older value keeps using that older number
   * until it is recompiled as well.
   */
  public static final int abc_action_bar_home_description = 0x7f120019;

  public static final int abc_action_bar_up_description = 0x7f12001a;

  public static final int abc_action_menu_overflow_description = 0x7f12001b;

  public static final int abc_action_mode_done = 0x7f12001c;

  public static final int abc_activity_chooser_view_see_all = 0x7f12001d;

  public static final int abc_activitychooserview_choose_application = 0x7f12001e;

  public static final int abc_capital_off = 0x7f12001f;

  public static final int abc_capital_on = 0x7f120020;

  public static final int abc_menu_alt_shortcut_label = 0x7f120021;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f120022;

  public static final int abc_menu_delete_shortcut_label = 0x7f120023;

  public static final int abc_menu_enter_shortcut_label = 0x7f120024;

  public static final int abc_menu_function_shortcut_label = 0x7f120025;

  public static final int abc_menu_meta_shortcut_label = 0x7f120026;

  public static final int abc_menu_shift_shortcut_label = 0x7f120027;

  public static final int abc_menu_space_shortcut_label = 0x7f120028;

  public static final int abc_menu_sym_shortcut_label = 0x7f120029;

  public static final int abc_prepend_shortcut_label = 0x7f12002a;

  public static final int abc_search_hint = 0x7f12002b;

  public static final int abc_searchview_description_clear = 0x7f12002c;

  public static final int abc_searchview_description_query = 0x7f12002d;

  public static final int abc_searchview_description_search = 0x7f12002e;

  public static final int abc_searchview_description_submit = 0x7f12002f;

  public static final int abc_searchview_description_voice = 0x7f120030;

  public static final int abc_shareactionprovider_share_with = 0x7f120031;

  public static final int abc_shareactionprovider_share_with_application = 0x7f120032;

  public static final int abc_toolbar_collapse_description = 0x7f120033;

  /**
   * The IDs are not consecutive. Here the value jumps from 0x7f120033 to 0x7f12005e, and later
   * jumps are larger still. Code must never derive one ID from another by adding an offset. It
   * should only refer to the named field.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f12005e;

  public static final int bottom_sheet_behavior = 0x7f12006a;

  public static final int character_counter_content_description = 0x7f120081;

  public static final int character_counter_overflowed_content_description = 0x7f120082;

  public static final int character_counter_pattern = 0x7f120083;

  public static final int chip_text = 0x7f120087;

  public static final int clear_text_end_icon_content_description = 0x7f120088;

  public static final int dk_weak_network_limit_message = 0x7f1200a0;

  public static final int dk_weak_network_off = 0x7f1200a1;

  public static final int dk_weak_network_request_limit = 0x7f1200a2;

  public static final int dk_weak_network_response_limit = 0x7f1200a3;

  public static final int dk_weak_network_speed_limit = 0x7f1200a4;

  public static final int dk_weak_network_speed_unit = 0x7f1200a5;

  public static final int dk_weak_network_timeout = 0x7f1200a6;

  public static final int error_icon_content_description = 0x7f1200b7;

  public static final int exposed_dropdown_menu_content_description = 0x7f1200c3;

  public static final int fab_transformation_scrim_behavior = 0x7f1200c4;

  public static final int fab_transformation_sheet_behavior = 0x7f1200c5;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f120145;

  public static final int icon_content_description = 0x7f120169;

  public static final int item_view_role_description = 0x7f1202b1;

  public static final int material_slider_range_end = 0x7f1202e2;

  public static final int material_slider_range_start = 0x7f1202e3;

  public static final int mtrl_badge_numberless_content_description = 0x7f120312;

  public static final int mtrl_chip_close_icon_content_description = 0x7f120313;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f120314;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f120315;

  public static final int mtrl_picker_a11y_next_month = 0x7f120316;

  public static final int mtrl_picker_a11y_prev_month = 0x7f120317;

  public static final int mtrl_picker_announce_current_selection = 0x7f120318;

  public static final int mtrl_picker_cancel = 0x7f120319;

  public static final int mtrl_picker_confirm = 0x7f12031a;

  public static final int mtrl_picker_date_header_selected = 0x7f12031b;

  public static final int mtrl_picker_date_header_title = 0x7f12031c;

  public static final int mtrl_picker_date_header_unselected = 0x7f12031d;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f12031e;

  public static final int mtrl_picker_invalid_format = 0x7f12031f;

  public static final int mtrl_picker_invalid_format_example = 0x7f120320;

  public static final int mtrl_picker_invalid_format_use = 0x7f120321;

  public static final int mtrl_picker_invalid_range = 0x7f120322;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f120323;

  public static final int mtrl_picker_out_of_range = 0x7f120324;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f120325;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f120326;

  public static final int mtrl_picker_range_header_selected = 0x7f120327;

  public static final int mtrl_picker_range_header_title = 0x7f120328;

  public static final int mtrl_picker_range_header_unselected = 0x7f120329;

  public static final int mtrl_picker_save = 0x7f12032a;

  public static final int mtrl_picker_text_input_date_hint = 0x7f12032b;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f12032c;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f12032d;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f12032e;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f12032f;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f120330;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120331;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f120332;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120333;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f120334;

  public static final int password_toggle_content_description = 0x7f120346;

  public static final int path_password_eye = 0x7f120347;

  public static final int path_password_eye_mask_strike_through = 0x7f120348;

  public static final int path_password_eye_mask_visible = 0x7f120349;

  public static final int path_password_strike_through = 0x7f12034a;

  public static final int search_menu_title = 0x7f12046d;

  public static final int status_bar_notification_info_overflow = 0x7f12048b;

  /**
   * This constructor is private and empty so the class cannot be instantiated. Together with final
   * on the class, it also prevents subclassing, which leaves the class as nothing more than a
   * namespace for the constants above.
   */
  private R$string() {
  }
}
