package com.mirivex.dayima;

/** Resource constant definitions for the {@code drawable} resource type. */
public final class R$drawable {
  /** Compile-time resource ID constants for the {@code abc_ab_share_pack_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080002;
  /** Compile-time resource ID constants for the {@code abc_action_bar_item_background_material} ({@link Drawable}) resource. */
  public static final int abc_action_bar_item_background_material = 0x7f080003;
  /** Compile-time resource ID constants for the {@code abc_btn_borderless_material} ({@link Drawable}) resource. */
  public static final int abc_btn_borderless_material = 0x7f080004;
  /** Compile-time resource ID constants for the {@code abc_btn_check_material} ({@link Drawable}) resource. */
  public static final int abc_btn_check_material = 0x7f080005;
  /** Compile-time resource ID constants for the {@code abc_btn_check_material_anim} ({@link Drawable}) resource. */
  public static final int abc_btn_check_material_anim = 0x7f080006;
  /** Compile-time resource ID constants for the {@code abc_btn_check_to_on_mtrl_000} ({@link Drawable}) resource. */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080007;
  /** Compile-time resource ID constants for the {@code abc_btn_check_to_on_mtrl_015} ({@link Drawable}) resource. */
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080008;
  /** Compile-time resource ID constants for the {@code abc_btn_colored_material} ({@link Drawable}) resource. */
  public static final int abc_btn_colored_material = 0x7f080009;
  /** Compile-time resource ID constants for the {@code abc_btn_default_mtrl_shape} ({@link Drawable}) resource. */
  public static final int abc_btn_default_mtrl_shape = 0x7f08000a;
  /** Compile-time resource ID constants for the {@code abc_btn_radio_material} ({@link Drawable}) resource. */
  public static final int abc_btn_radio_material = 0x7f08000b;
  /** Compile-time resource ID constants for the {@code abc_btn_radio_material_anim} ({@link Drawable}) resource. */
  public static final int abc_btn_radio_material_anim = 0x7f08000c;
  /** Compile-time resource ID constants for the {@code abc_btn_radio_to_on_mtrl_000} ({@link Drawable}) resource. */
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08000d;
  /** Compile-time resource ID constants for the {@code abc_btn_radio_to_on_mtrl_015} ({@link Drawable}) resource. */
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08000e;
  /** Compile-time resource ID constants for the {@code abc_btn_switch_to_on_mtrl_00001} ({@link Drawable}) resource. */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08000f;
  /** Compile-time resource ID constants for the {@code abc_btn_switch_to_on_mtrl_00012} ({@link Drawable}) resource. */
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080010;
  /** Compile-time resource ID constants for the {@code abc_cab_background_internal_bg} ({@link Drawable}) resource. */
  public static final int abc_cab_background_internal_bg = 0x7f080011;
  /** Compile-time resource ID constants for the {@code abc_cab_background_top_material} ({@link Drawable}) resource. */
  public static final int abc_cab_background_top_material = 0x7f080012;
  /** Compile-time resource ID constants for the {@code abc_cab_background_top_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080013;
  /** Compile-time resource ID constants for the {@code abc_control_background_material} ({@link Drawable}) resource. */
  public static final int abc_control_background_material = 0x7f080014;
  /** Compile-time resource ID constants for the {@code abc_dialog_material_background} ({@link Drawable}) resource. */
  public static final int abc_dialog_material_background = 0x7f080015;
  /** Compile-time resource ID constants for the {@code abc_edit_text_material} ({@link Drawable}) resource. */
  public static final int abc_edit_text_material = 0x7f080016;
  /** Compile-time resource ID constants for the {@code abc_ic_ab_back_material} ({@link Drawable}) resource. */
  public static final int abc_ic_ab_back_material = 0x7f080017;
  /** Compile-time resource ID constants for the {@code abc_ic_arrow_drop_right_black_24dp} ({@link Drawable}) resource. */
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080018;
  /** Compile-time resource ID constants for the {@code abc_ic_clear_material} ({@link Drawable}) resource. */
  public static final int abc_ic_clear_material = 0x7f080019;
  /** Compile-time resource ID constants for the {@code abc_ic_commit_search_api_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001a;
  /** Compile-time resource ID constants for the {@code abc_ic_go_search_api_material} ({@link Drawable}) resource. */
  public static final int abc_ic_go_search_api_material = 0x7f08001b;
  /** Compile-time resource ID constants for the {@code abc_ic_menu_copy_mtrl_am_alpha} ({@link Drawable}) resource. */
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001c;
  /** Compile-time resource ID constants for the {@code abc_ic_menu_cut_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08001d;
  /** Compile-time resource ID constants for the {@code abc_ic_menu_overflow_material} ({@link Drawable}) resource. */
  public static final int abc_ic_menu_overflow_material = 0x7f08001e;
  /** Compile-time resource ID constants for the {@code abc_ic_menu_paste_mtrl_am_alpha} ({@link Drawable}) resource. */
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08001f;
  /** Compile-time resource ID constants for the {@code abc_ic_menu_selectall_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080020;
  /** Compile-time resource ID constants for the {@code abc_ic_menu_share_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080021;
  /** Compile-time resource ID constants for the {@code abc_ic_search_api_material} ({@link Drawable}) resource. */
  public static final int abc_ic_search_api_material = 0x7f080022;
  /** Compile-time resource ID constants for the {@code abc_ic_voice_search_api_material} ({@link Drawable}) resource. */
  public static final int abc_ic_voice_search_api_material = 0x7f080023;
  /** Compile-time resource ID constants for the {@code abc_item_background_holo_dark} ({@link Drawable}) resource. */
  public static final int abc_item_background_holo_dark = 0x7f080024;
  /** Compile-time resource ID constants for the {@code abc_item_background_holo_light} ({@link Drawable}) resource. */
  public static final int abc_item_background_holo_light = 0x7f080025;
  /** Compile-time resource ID constants for the {@code abc_list_divider_material} ({@link Drawable}) resource. */
  public static final int abc_list_divider_material = 0x7f080026;
  /** Compile-time resource ID constants for the {@code abc_list_divider_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_list_divider_mtrl_alpha = 0x7f080027;
  /** Compile-time resource ID constants for the {@code abc_list_focused_holo} ({@link Drawable}) resource. */
  public static final int abc_list_focused_holo = 0x7f080028;
  /** Compile-time resource ID constants for the {@code abc_list_longpressed_holo} ({@link Drawable}) resource. */
  public static final int abc_list_longpressed_holo = 0x7f080029;
  /** Compile-time resource ID constants for the {@code abc_list_pressed_holo_dark} ({@link Drawable}) resource. */
  public static final int abc_list_pressed_holo_dark = 0x7f08002a;
  /** Compile-time resource ID constants for the {@code abc_list_pressed_holo_light} ({@link Drawable}) resource. */
  public static final int abc_list_pressed_holo_light = 0x7f08002b;
  /** Compile-time resource ID constants for the {@code abc_list_selector_background_transition_holo_dark} ({@link Drawable}) resource. */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08002c;
  /** Compile-time resource ID constants for the {@code abc_list_selector_background_transition_holo_light} ({@link Drawable}) resource. */
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08002d;
  /** Compile-time resource ID constants for the {@code abc_list_selector_disabled_holo_dark} ({@link Drawable}) resource. */
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08002e;
  /** Compile-time resource ID constants for the {@code abc_list_selector_disabled_holo_light} ({@link Drawable}) resource. */
  public static final int abc_list_selector_disabled_holo_light = 0x7f08002f;
  /** Compile-time resource ID constants for the {@code abc_list_selector_holo_dark} ({@link Drawable}) resource. */
  public static final int abc_list_selector_holo_dark = 0x7f080030;
  /** Compile-time resource ID constants for the {@code abc_list_selector_holo_light} ({@link Drawable}) resource. */
  public static final int abc_list_selector_holo_light = 0x7f080031;
  /** Compile-time resource ID constants for the {@code abc_menu_hardkey_panel_mtrl_mult} ({@link Drawable}) resource. */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080032;
  /** Compile-time resource ID constants for the {@code abc_popup_background_mtrl_mult} ({@link Drawable}) resource. */
  public static final int abc_popup_background_mtrl_mult = 0x7f080033;
  /** Compile-time resource ID constants for the {@code abc_ratingbar_indicator_material} ({@link Drawable}) resource. */
  public static final int abc_ratingbar_indicator_material = 0x7f080034;
  /** Compile-time resource ID constants for the {@code abc_ratingbar_material} ({@link Drawable}) resource. */
  public static final int abc_ratingbar_material = 0x7f080035;
  /** Compile-time resource ID constants for the {@code abc_ratingbar_small_material} ({@link Drawable}) resource. */
  public static final int abc_ratingbar_small_material = 0x7f080036;
  /** Compile-time resource ID constants for the {@code abc_scrubber_control_off_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080037;
  /** Compile-time resource ID constants for the {@code abc_scrubber_control_to_pressed_mtrl_000} ({@link Drawable}) resource. */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080038;
  /** Compile-time resource ID constants for the {@code abc_scrubber_control_to_pressed_mtrl_005} ({@link Drawable}) resource. */
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080039;
  /** Compile-time resource ID constants for the {@code abc_scrubber_primary_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003a;
  /** Compile-time resource ID constants for the {@code abc_scrubber_track_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08003b;
  /** Compile-time resource ID constants for the {@code abc_seekbar_thumb_material} ({@link Drawable}) resource. */
  public static final int abc_seekbar_thumb_material = 0x7f08003c;
  /** Compile-time resource ID constants for the {@code abc_seekbar_tick_mark_material} ({@link Drawable}) resource. */
  public static final int abc_seekbar_tick_mark_material = 0x7f08003d;
  /** Compile-time resource ID constants for the {@code abc_seekbar_track_material} ({@link Drawable}) resource. */
  public static final int abc_seekbar_track_material = 0x7f08003e;
  /** Compile-time resource ID constants for the {@code abc_spinner_mtrl_am_alpha} ({@link Drawable}) resource. */
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08003f;
  /** Compile-time resource ID constants for the {@code abc_spinner_textfield_background_material} ({@link Drawable}) resource. */
  public static final int abc_spinner_textfield_background_material = 0x7f080040;
  /** Compile-time resource ID constants for the {@code abc_star_black_48dp} ({@link Drawable}) resource. */
  public static final int abc_star_black_48dp = 0x7f080041;
  /** Compile-time resource ID constants for the {@code abc_star_half_black_48dp} ({@link Drawable}) resource. */
  public static final int abc_star_half_black_48dp = 0x7f080042;
  /** Compile-time resource ID constants for the {@code abc_switch_thumb_material} ({@link Drawable}) resource. */
  public static final int abc_switch_thumb_material = 0x7f080043;
  /** Compile-time resource ID constants for the {@code abc_switch_track_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_switch_track_mtrl_alpha = 0x7f080044;
  /** Compile-time resource ID constants for the {@code abc_tab_indicator_material} ({@link Drawable}) resource. */
  public static final int abc_tab_indicator_material = 0x7f080045;
  /** Compile-time resource ID constants for the {@code abc_tab_indicator_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080046;
  /** Compile-time resource ID constants for the {@code abc_text_cursor_material} ({@link Drawable}) resource. */
  public static final int abc_text_cursor_material = 0x7f080047;
  /** Compile-time resource ID constants for the {@code abc_text_select_handle_left_mtrl} ({@link Drawable}) resource. */
  public static final int abc_text_select_handle_left_mtrl = 0x7f080048;
  /** Compile-time resource ID constants for the {@code abc_text_select_handle_middle_mtrl} ({@link Drawable}) resource. */
  public static final int abc_text_select_handle_middle_mtrl = 0x7f080049;
  /** Compile-time resource ID constants for the {@code abc_text_select_handle_right_mtrl} ({@link Drawable}) resource. */
  public static final int abc_text_select_handle_right_mtrl = 0x7f08004a;
  /** Compile-time resource ID constants for the {@code abc_textfield_activated_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08004b;
  /** Compile-time resource ID constants for the {@code abc_textfield_default_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08004c;
  /** Compile-time resource ID constants for the {@code abc_textfield_search_activated_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08004d;
  /** Compile-time resource ID constants for the {@code abc_textfield_search_default_mtrl_alpha} ({@link Drawable}) resource. */
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08004e;
  /** Compile-time resource ID constants for the {@code abc_textfield_search_material} ({@link Drawable}) resource. */
  public static final int abc_textfield_search_material = 0x7f08004f;
  /** Compile-time resource ID constants for the {@code abc_vector_test} ({@link Drawable}) resource. */
  public static final int abc_vector_test = 0x7f080050;
  /** Compile-time resource ID constants for the {@code btn_checkbox_checked_mtrl} ({@link Drawable}) resource. */
  public static final int btn_checkbox_checked_mtrl = 0x7f080051;
  /** Compile-time resource ID constants for the {@code btn_checkbox_checked_to_unchecked_mtrl_animation} ({@link Drawable}) resource. */
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080052;
  /** Compile-time resource ID constants for the {@code btn_checkbox_unchecked_mtrl} ({@link Drawable}) resource. */
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080053;
  /** Compile-time resource ID constants for the {@code btn_checkbox_unchecked_to_checked_mtrl_animation} ({@link Drawable}) resource. */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080054;
  /** Compile-time resource ID constants for the {@code btn_radio_off_mtrl} ({@link Drawable}) resource. */
  public static final int btn_radio_off_mtrl = 0x7f080055;
  /** Compile-time resource ID constants for the {@code btn_radio_off_to_on_mtrl_animation} ({@link Drawable}) resource. */
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080056;
  /** Compile-time resource ID constants for the {@code btn_radio_on_mtrl} ({@link Drawable}) resource. */
  public static final int btn_radio_on_mtrl = 0x7f080057;
  /** Compile-time resource ID constants for the {@code btn_radio_on_to_off_mtrl_animation} ({@link Drawable}) resource. */
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080058;
  /** Compile-time resource ID constants for the {@code common_full_open_on_phone} ({@link Drawable}) resource. */
  public static final int common_full_open_on_phone = 0x7f080059;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_dark} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_dark = 0x7f08005a;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_dark_focused} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08005b;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_dark_normal} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08005c;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_dark_normal_background} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08005d;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_disabled} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_disabled = 0x7f08005e;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_light} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_light = 0x7f08005f;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_light_focused} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080060;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_light_normal} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080061;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_icon_light_normal_background} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080062;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_dark} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_dark = 0x7f080063;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_dark_focused} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080064;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_dark_normal} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080065;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_dark_normal_background} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080066;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_disabled} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_disabled = 0x7f080067;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_light} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_light = 0x7f080068;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_light_focused} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_light_focused = 0x7f080069;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_light_normal} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_light_normal = 0x7f08006a;
  /** Compile-time resource ID constants for the {@code common_google_signin_btn_text_light_normal_background} ({@link Drawable}) resource. */
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08006b;
  /** Compile-time resource ID constants for the {@code corner} ({@link Drawable}) resource. */
  public static final int corner = 0x7f08006c;
  /** Compile-time resource ID constants for the {@code fingerprint_dialog_error} ({@link Drawable}) resource. */
  public static final int fingerprint_dialog_error = 0x7f08006d;
  /** Compile-time resource ID constants for the {@code fingerprint_dialog_fp_icon} ({@link Drawable}) resource. */
  public static final int fingerprint_dialog_fp_icon = 0x7f08006e;
  /** Compile-time resource ID constants for the {@code glance_abc_btn_check_material_anim_enabled} ({@link Drawable}) resource. */
  public static final int glance_abc_btn_check_material_anim_enabled = 0x7f08006f;
  /** Compile-time resource ID constants for the {@code glance_btn_checkbox_checked_mtrl} ({@link Drawable}) resource. */
  public static final int glance_btn_checkbox_checked_mtrl = 0x7f080070;
  /** Compile-time resource ID constants for the {@code glance_btn_checkbox_checked_to_unchecked_mtrl_animation} ({@link Drawable}) resource. */
  public static final int glance_btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080071;
  /** Compile-time resource ID constants for the {@code glance_btn_checkbox_unchecked_mtrl} ({@link Drawable}) resource. */
  public static final int glance_btn_checkbox_unchecked_mtrl = 0x7f080072;
  /** Compile-time resource ID constants for the {@code glance_btn_checkbox_unchecked_to_checked_mtrl_animation} ({@link Drawable}) resource. */
  public static final int glance_btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080073;
  /** Compile-time resource ID constants for the {@code glance_btn_radio_material_anim} ({@link Drawable}) resource. */
  public static final int glance_btn_radio_material_anim = 0x7f080074;
  /** Compile-time resource ID constants for the {@code glance_btn_radio_off_mtrl} ({@link Drawable}) resource. */
  public static final int glance_btn_radio_off_mtrl = 0x7f080075;
  /** Compile-time resource ID constants for the {@code glance_btn_radio_off_to_on_mtrl_animation} ({@link Drawable}) resource. */
  public static final int glance_btn_radio_off_to_on_mtrl_animation = 0x7f080076;
  /** Compile-time resource ID constants for the {@code glance_btn_radio_on_mtrl} ({@link Drawable}) resource. */
  public static final int glance_btn_radio_on_mtrl = 0x7f080077;
  /** Compile-time resource ID constants for the {@code glance_btn_radio_on_to_off_mtrl_animation} ({@link Drawable}) resource. */
  public static final int glance_btn_radio_on_to_off_mtrl_animation = 0x7f080078;
  /** Compile-time resource ID constants for the {@code glance_button_outline} ({@link Drawable}) resource. */
  public static final int glance_button_outline = 0x7f080079;
  /** Compile-time resource ID constants for the {@code glance_button_ripple} ({@link Drawable}) resource. */
  public static final int glance_button_ripple = 0x7f08007a;
  /** Compile-time resource ID constants for the {@code glance_component_btn_circle} ({@link Drawable}) resource. */
  public static final int glance_component_btn_circle = 0x7f08007b;
  /** Compile-time resource ID constants for the {@code glance_component_btn_filled} ({@link Drawable}) resource. */
  public static final int glance_component_btn_filled = 0x7f08007c;
  /** Compile-time resource ID constants for the {@code glance_component_btn_outline} ({@link Drawable}) resource. */
  public static final int glance_component_btn_outline = 0x7f08007d;
  /** Compile-time resource ID constants for the {@code glance_component_btn_square} ({@link Drawable}) resource. */
  public static final int glance_component_btn_square = 0x7f08007e;
  /** Compile-time resource ID constants for the {@code glance_component_circle_button_ripple} ({@link Drawable}) resource. */
  public static final int glance_component_circle_button_ripple = 0x7f08007f;
  /** Compile-time resource ID constants for the {@code glance_component_m3_button_ripple} ({@link Drawable}) resource. */
  public static final int glance_component_m3_button_ripple = 0x7f080080;
  /** Compile-time resource ID constants for the {@code glance_component_square_button_ripple} ({@link Drawable}) resource. */
  public static final int glance_component_square_button_ripple = 0x7f080081;
  /** Compile-time resource ID constants for the {@code glance_error_layout_background} ({@link Drawable}) resource. */
  public static final int glance_error_layout_background = 0x7f080082;
  /** Compile-time resource ID constants for the {@code glance_loading_layout_background} ({@link Drawable}) resource. */
  public static final int glance_loading_layout_background = 0x7f080083;
  /** Compile-time resource ID constants for the {@code glance_progress_horizontal} ({@link Drawable}) resource. */
  public static final int glance_progress_horizontal = 0x7f080084;
  /** Compile-time resource ID constants for the {@code glance_ripple} ({@link Drawable}) resource. */
  public static final int glance_ripple = 0x7f080085;
  /** Compile-time resource ID constants for the {@code glance_switch_thumb_animated} ({@link Drawable}) resource. */
  public static final int glance_switch_thumb_animated = 0x7f080086;
  /** Compile-time resource ID constants for the {@code glance_switch_thumb_off} ({@link Drawable}) resource. */
  public static final int glance_switch_thumb_off = 0x7f080087;
  /** Compile-time resource ID constants for the {@code glance_switch_thumb_off_to_on} ({@link Drawable}) resource. */
  public static final int glance_switch_thumb_off_to_on = 0x7f080088;
  /** Compile-time resource ID constants for the {@code glance_switch_thumb_on} ({@link Drawable}) resource. */
  public static final int glance_switch_thumb_on = 0x7f080089;
  /** Compile-time resource ID constants for the {@code glance_switch_thumb_on_to_off} ({@link Drawable}) resource. */
  public static final int glance_switch_thumb_on_to_off = 0x7f08008a;
  /** Compile-time resource ID constants for the {@code glance_switch_track} ({@link Drawable}) resource. */
  public static final int glance_switch_track = 0x7f08008b;
  /** Compile-time resource ID constants for the {@code googleg_disabled_color_18} ({@link Drawable}) resource. */
  public static final int googleg_disabled_color_18 = 0x7f08008c;
  /** Compile-time resource ID constants for the {@code googleg_standard_color_18} ({@link Drawable}) resource. */
  public static final int googleg_standard_color_18 = 0x7f08008d;
  /** Compile-time resource ID constants for the {@code ic_arrow_down_24dp} ({@link Drawable}) resource. */
  public static final int ic_arrow_down_24dp = 0x7f08008e;
  /** Compile-time resource ID constants for the {@code ic_call_answer} ({@link Drawable}) resource. */
  public static final int ic_call_answer = 0x7f08008f;
  /** Compile-time resource ID constants for the {@code ic_call_answer_low} ({@link Drawable}) resource. */
  public static final int ic_call_answer_low = 0x7f080090;
  /** Compile-time resource ID constants for the {@code ic_call_answer_video} ({@link Drawable}) resource. */
  public static final int ic_call_answer_video = 0x7f080091;
  /** Compile-time resource ID constants for the {@code ic_call_answer_video_low} ({@link Drawable}) resource. */
  public static final int ic_call_answer_video_low = 0x7f080092;
  /** Compile-time resource ID constants for the {@code ic_call_decline} ({@link Drawable}) resource. */
  public static final int ic_call_decline = 0x7f080093;
  /** Compile-time resource ID constants for the {@code ic_call_decline_low} ({@link Drawable}) resource. */
  public static final int ic_call_decline_low = 0x7f080094;
  /** Compile-time resource ID constants for the {@code ic_other_sign_in} ({@link Drawable}) resource. */
  public static final int ic_other_sign_in = 0x7f080095;
  /** Compile-time resource ID constants for the {@code ic_passkey} ({@link Drawable}) resource. */
  public static final int ic_passkey = 0x7f080096;
  /** Compile-time resource ID constants for the {@code ic_password} ({@link Drawable}) resource. */
  public static final int ic_password = 0x7f080097;
  /** Compile-time resource ID constants for the {@code ic_shortcut_diary} ({@link Drawable}) resource. */
  public static final int ic_shortcut_diary = 0x7f080098;
  /** Compile-time resource ID constants for the {@code ic_shortcut_memorial} ({@link Drawable}) resource. */
  public static final int ic_shortcut_memorial = 0x7f080099;
  /** Compile-time resource ID constants for the {@code launch_background} ({@link Drawable}) resource. */
  public static final int launch_background = 0x7f08009a;
  /** Compile-time resource ID constants for the {@code live_loading_anim} ({@link Drawable}) resource. */
  public static final int live_loading_anim = 0x7f08009b;
  /** Compile-time resource ID constants for the {@code live_loading_background} ({@link Drawable}) resource. */
  public static final int live_loading_background = 0x7f08009c;
  /** Compile-time resource ID constants for the {@code notification_action_background} ({@link Drawable}) resource. */
  public static final int notification_action_background = 0x7f08009d;
  /** Compile-time resource ID constants for the {@code notification_bg} ({@link Drawable}) resource. */
  public static final int notification_bg = 0x7f08009e;
  /** Compile-time resource ID constants for the {@code notification_bg_low} ({@link Drawable}) resource. */
  public static final int notification_bg_low = 0x7f08009f;
  /** Compile-time resource ID constants for the {@code notification_bg_low_normal} ({@link Drawable}) resource. */
  public static final int notification_bg_low_normal = 0x7f0800a0;
  /** Compile-time resource ID constants for the {@code notification_bg_low_pressed} ({@link Drawable}) resource. */
  public static final int notification_bg_low_pressed = 0x7f0800a1;
  /** Compile-time resource ID constants for the {@code notification_bg_normal} ({@link Drawable}) resource. */
  public static final int notification_bg_normal = 0x7f0800a2;
  /** Compile-time resource ID constants for the {@code notification_bg_normal_pressed} ({@link Drawable}) resource. */
  public static final int notification_bg_normal_pressed = 0x7f0800a3;
  /** Compile-time resource ID constants for the {@code notification_icon_background} ({@link Drawable}) resource. */
  public static final int notification_icon_background = 0x7f0800a4;
  /** Compile-time resource ID constants for the {@code notification_oversize_large_icon_bg} ({@link Drawable}) resource. */
  public static final int notification_oversize_large_icon_bg = 0x7f0800a5;
  /** Compile-time resource ID constants for the {@code notification_template_icon_bg} ({@link Drawable}) resource. */
  public static final int notification_template_icon_bg = 0x7f0800a6;
  /** Compile-time resource ID constants for the {@code notification_template_icon_low_bg} ({@link Drawable}) resource. */
  public static final int notification_template_icon_low_bg = 0x7f0800a7;
  /** Compile-time resource ID constants for the {@code notification_tile_bg} ({@link Drawable}) resource. */
  public static final int notification_tile_bg = 0x7f0800a8;
  /** Compile-time resource ID constants for the {@code notify_panel_notification_icon_bg} ({@link Drawable}) resource. */
  public static final int notify_panel_notification_icon_bg = 0x7f0800a9;
  /** Compile-time resource ID constants for the {@code preference_list_divider_material} ({@link Drawable}) resource. */
  public static final int preference_list_divider_material = 0x7f0800aa;
  /** Compile-time resource ID constants for the {@code test_level_drawable} ({@link Drawable}) resource. */
  public static final int test_level_drawable = 0x7f0800ab;
  /** Compile-time resource ID constants for the {@code toast_bg} ({@link Drawable}) resource. */
  public static final int toast_bg = 0x7f0800ac;
  /** Compile-time resource ID constants for the {@code tooltip_frame_dark} ({@link Drawable}) resource. */
  public static final int tooltip_frame_dark = 0x7f0800ad;
  /** Compile-time resource ID constants for the {@code tooltip_frame_light} ({@link Drawable}) resource. */
  public static final int tooltip_frame_light = 0x7f0800ae;
  /** Compile-time resource ID constants for the {@code tt_adl_action_bg} ({@link Drawable}) resource. */
  public static final int tt_adl_action_bg = 0x7f0800af;
  /** Compile-time resource ID constants for the {@code tt_adl_action_new_bg} ({@link Drawable}) resource. */
  public static final int tt_adl_action_new_bg = 0x7f0800b0;
  /** Compile-time resource ID constants for the {@code tt_adl_download_progress_bar_horizontal} ({@link Drawable}) resource. */
  public static final int tt_adl_download_progress_bar_horizontal = 0x7f0800b1;
  /** Compile-time resource ID constants for the {@code tt_adl_download_progress_bar_horizontal_new} ({@link Drawable}) resource. */
  public static final int tt_adl_download_progress_bar_horizontal_new = 0x7f0800b2;
  /** Compile-time resource ID constants for the {@code tt_adl_install_action_bg} ({@link Drawable}) resource. */
  public static final int tt_adl_install_action_bg = 0x7f0800b3;
  /** Compile-time resource ID constants for the {@code tt_ugen_rating_star} ({@link Drawable}) resource. */
  public static final int tt_ugen_rating_star = 0x7f0800b4;
}
