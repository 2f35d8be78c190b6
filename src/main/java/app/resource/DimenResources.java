/*
 * Holds integer identifiers for dimension resources as compile-time constants, one per name, with
 * no methods, state or call order to respect. Callers pass these numbers wherever a dimension is
 * looked up by identifier. Every value shares the high part 0x7f06 and the low parts are all
 * distinct, so each name here maps to its own number, and none can equal a value in
 * DrawableResources, whose values all begin 0x7f07.
 */
package app.resource;

/**
 * Every member is a static final int with a constant initializer, so javac copies each value into
 * the classes that reference it. Changing a number here reaches other code only after that code is
 * recompiled. Because the fields are constant expressions they can also serve as case labels in a
 * switch statement.
 */
public final class DimenResources {
	/**
	 * Fields are grouped by name prefix rather than by value. This first group climbs by one from
	 * 0x7f06000e to 0x7f060016.
	 */
	public static final int abc_action_bar_content_inset_material = 0x7f06000e;
	public static final int abc_action_bar_content_inset_with_nav = 0x7f06000f;
	public static final int abc_action_bar_default_height_material = 0x7f060010;
	public static final int abc_action_bar_default_padding_end_material = 0x7f060011;
	public static final int abc_action_bar_default_padding_start_material = 0x7f060012;
	public static final int abc_action_bar_elevation_material = 0x7f060013;
	public static final int abc_action_bar_icon_vertical_padding_material = 0x7f060014;
	public static final int abc_action_bar_overflow_padding_end_material = 0x7f060015;
	public static final int abc_action_bar_overflow_padding_start_material = 0x7f060016;
	/**
	 * Declaration order does not follow numeric order here. These three take 0x1b to 0x1d, while
	 * the two subtitle margins after them hold 0x19 and 0x1a and the stacked pair holds 0x17 and
	 * 0x18. No code should assume the fields are sorted or contiguous by value.
	 */
	public static final int abc_action_button_min_height_material = 0x7f06001b;
	public static final int abc_action_button_min_width_material = 0x7f06001c;
	public static final int abc_action_button_min_width_overflow_material = 0x7f06001d;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f060019;
	public static final int abc_action_bar_subtitle_top_margin_material = 0x7f06001a;
	public static final int abc_action_bar_stacked_max_height = 0x7f060017;
	public static final int abc_action_bar_stacked_tab_max_width = 0x7f060018;
	/**
	 * From here the values run without gaps from 0x7f06001e through 0x7f060049, in the same order
	 * as the declarations.
	 */
	public static final int abc_alert_dialog_button_bar_height = 0x7f06001e;
	public static final int abc_alert_dialog_button_dimen = 0x7f06001f;
	public static final int abc_button_inset_horizontal_material = 0x7f060020;
	public static final int abc_button_inset_vertical_material = 0x7f060021;
	public static final int abc_button_padding_horizontal_material = 0x7f060022;
	public static final int abc_button_padding_vertical_material = 0x7f060023;
	public static final int abc_cascading_menus_min_smallest_width = 0x7f060024;
	public static final int abc_config_prefDialogWidth = 0x7f060025;
	public static final int abc_control_corner_material = 0x7f060026;
	public static final int abc_control_inset_material = 0x7f060027;
	public static final int abc_control_padding_material = 0x7f060028;
	public static final int abc_dialog_corner_radius_material = 0x7f060029;
	public static final int abc_dialog_fixed_height_major = 0x7f06002a;
	public static final int abc_dialog_fixed_height_minor = 0x7f06002b;
	public static final int abc_dialog_fixed_width_major = 0x7f06002c;
	public static final int abc_dialog_fixed_width_minor = 0x7f06002d;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f06002e;
	public static final int abc_dialog_list_padding_top_no_title = 0x7f06002f;
	public static final int abc_dialog_min_width_major = 0x7f060030;
	public static final int abc_dialog_min_width_minor = 0x7f060031;
	public static final int abc_dialog_padding_material = 0x7f060032;
	public static final int abc_dialog_padding_top_material = 0x7f060033;
	public static final int abc_dialog_title_divider_material = 0x7f060034;
	public static final int abc_disabled_alpha_material_dark = 0x7f060035;
	public static final int abc_disabled_alpha_material_light = 0x7f060036;
	public static final int abc_dropdownitem_icon_width = 0x7f060037;
	public static final int abc_dropdownitem_text_padding_left = 0x7f060038;
	public static final int abc_dropdownitem_text_padding_right = 0x7f060039;
	public static final int abc_edit_text_inset_bottom_material = 0x7f06003a;
	public static final int abc_edit_text_inset_horizontal_material = 0x7f06003b;
	public static final int abc_edit_text_inset_top_material = 0x7f06003c;
	public static final int abc_floating_window_z = 0x7f06003d;
	public static final int abc_list_item_height_large_material = 0x7f06003e;
	public static final int abc_list_item_height_material = 0x7f06003f;
	public static final int abc_list_item_height_small_material = 0x7f060040;
	public static final int abc_list_item_padding_horizontal_material = 0x7f060041;
	public static final int abc_panel_menu_list_width = 0x7f060042;
	public static final int abc_progress_bar_height_material = 0x7f060043;
	public static final int abc_search_view_preferred_height = 0x7f060044;
	public static final int abc_search_view_preferred_width = 0x7f060045;
	public static final int abc_seekbar_track_background_height_material = 0x7f060046;
	public static final int abc_seekbar_track_progress_height_material = 0x7f060047;
	public static final int abc_select_dialog_padding_start_material = 0x7f060048;
	public static final int abc_switch_padding = 0x7f060049;
	/**
	 * Body 2 comes before body 1 in the source, yet its value is one higher: 0x4b against 0x4a.
	 * The four display sizes below likewise count down from 4 to 1 while their values fall from
	 * 0x51 to 0x4e.
	 */
	public static final int abc_text_size_body_2_material = 0x7f06004b;
	public static final int abc_text_size_body_1_material = 0x7f06004a;
	public static final int abc_text_size_button_material = 0x7f06004c;
	public static final int abc_text_size_caption_material = 0x7f06004d;
	public static final int abc_text_size_display_4_material = 0x7f060051;
	public static final int abc_text_size_display_3_material = 0x7f060050;
	public static final int abc_text_size_display_2_material = 0x7f06004f;
	public static final int abc_text_size_display_1_material = 0x7f06004e;
	public static final int abc_text_size_headline_material = 0x7f060052;
	public static final int abc_text_size_large_material = 0x7f060053;
	public static final int abc_text_size_medium_material = 0x7f060054;
	public static final int abc_text_size_menu_header_material = 0x7f060055;
	public static final int abc_text_size_menu_material = 0x7f060056;
	public static final int abc_text_size_small_material = 0x7f060057;
	public static final int abc_text_size_subhead_material = 0x7f060058;
	/**
	 * The title size and its toolbar variant hold 0x5a and 0x5b. The subtitle toolbar size
	 * declared after them takes the lower 0x59, which closes the run that began at 0x4a.
	 */
	public static final int abc_text_size_title_material = 0x7f06005a;
	public static final int abc_text_size_title_material_toolbar = 0x7f06005b;
	public static final int abc_text_size_subtitle_material_toolbar = 0x7f060059;
	/**
	 * The compat group starts at 0x65, leaving the low values between 0x5b and 0x65 unused by this
	 * class. Any code that walks the range must not treat it as dense.
	 */
	public static final int compat_button_inset_horizontal_material = 0x7f060065;
	public static final int compat_button_inset_vertical_material = 0x7f060066;
	public static final int compat_button_padding_horizontal_material = 0x7f060067;
	public static final int compat_button_padding_vertical_material = 0x7f060068;
	public static final int compat_control_corner_material = 0x7f060069;
	public static final int compat_notification_large_icon_max_height = 0x7f06006a;
	public static final int compat_notification_large_icon_max_width = 0x7f06006b;
	/**
	 * Alpha entries sit in two separate runs, 0x9d to 0x9e and 0xa8 to 0xae, with unused values
	 * between and around them.
	 */
	public static final int disabled_alpha_material_dark = 0x7f06009d;
	public static final int disabled_alpha_material_light = 0x7f06009e;
	public static final int highlight_alpha_material_colored = 0x7f0600a8;
	public static final int highlight_alpha_material_dark = 0x7f0600a9;
	public static final int highlight_alpha_material_light = 0x7f0600aa;
	public static final int hint_alpha_material_dark = 0x7f0600ab;
	public static final int hint_alpha_material_light = 0x7f0600ac;
	public static final int hint_pressed_alpha_material_dark = 0x7f0600ad;
	public static final int hint_pressed_alpha_material_light = 0x7f0600ae;
	/**
	 * Notification sizes take fifteen consecutive values, from 0x7f06018d to 0x7f06019b, one per
	 * declaration in source order.
	 */
	public static final int notification_action_icon_size = 0x7f06018d;
	public static final int notification_action_text_size = 0x7f06018e;
	public static final int notification_big_circle_margin = 0x7f06018f;
	public static final int notification_content_margin_start = 0x7f060190;
	public static final int notification_large_icon_height = 0x7f060191;
	public static final int notification_large_icon_width = 0x7f060192;
	public static final int notification_main_column_padding_top = 0x7f060193;
	public static final int notification_media_narrow_margin = 0x7f060194;
	public static final int notification_right_icon_size = 0x7f060195;
	public static final int notification_right_side_padding_top = 0x7f060196;
	public static final int notification_small_icon_background_padding = 0x7f060197;
	public static final int notification_small_icon_size_as_large = 0x7f060198;
	public static final int notification_subtext_size = 0x7f060199;
	public static final int notification_top_pad = 0x7f06019a;
	public static final int notification_top_pad_large_text = 0x7f06019b;
	/**
	 * Tooltip sizes close the class with eight consecutive values, 0x7f0601aa to 0x7f0601b1, the
	 * highest values in this file. A new field must not reuse a number already listed: two names
	 * would then be indistinguishable, and a switch using both as case labels would fail to
	 * compile.
	 */
	public static final int tooltip_corner_radius = 0x7f0601aa;
	public static final int tooltip_horizontal_padding = 0x7f0601ab;
	public static final int tooltip_margin = 0x7f0601ac;
	public static final int tooltip_precise_anchor_extra_offset = 0x7f0601ad;
	public static final int tooltip_precise_anchor_threshold = 0x7f0601ae;
	public static final int tooltip_vertical_padding = 0x7f0601af;
	public static final int tooltip_y_offset_non_touch = 0x7f0601b0;
	public static final int tooltip_y_offset_touch = 0x7f0601b1;
}
