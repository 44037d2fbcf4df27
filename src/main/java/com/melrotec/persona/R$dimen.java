package com.melrotec.persona;

/**
 * Each constant is the ID of a dimension resource, not a size in dp or pixels. Get the size
 * through Resources, e.g. getDimensionPixelSize(R$dimen.card_margin), which scales it to the
 * screen density. An ID packs three fields as 0xPPTTEEEE: package byte 0x7f, type byte 0x08 for
 * every constant here, and a 16-bit entry index. For example, 0x7f08001e is entry 0x001e, which is
 * 30. The package byte is nonzero, so no ID here is 0, and 0 can stand for "no dimension" in a
 * field that holds one of these. Java copies static final int values into every class that reads
 * them, so a changed value only reaches callers compiled against it. An ID with no matching entry
 * in the packaged resource table makes Resources throw Resources.NotFoundException at lookup.
 */
public final class R$dimen {
    /**
     * The list is in name order, not entry order. Low entries are spread through it: 0x001e here
     * sits above 0x0010 and 0x0011 on the next lines. Don't infer an ID from a constant's
     * position.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f08001e;
    public static final int abc_action_bar_default_height_material = 0x7f080010;
    public static final int abc_action_bar_default_padding_material = 0x7f080011;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f08002b;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f08001f;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f080020;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f08002c;
    public static final int abc_action_bar_progress_bar_size = 0x7f080012;
    public static final int abc_action_bar_stacked_max_height = 0x7f08002d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f08002e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08002f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f080030;
    public static final int abc_action_button_min_height_material = 0x7f080031;
    public static final int abc_action_button_min_width_material = 0x7f080032;
    public static final int abc_action_button_min_width_overflow_material = 0x7f080033;
    /**
     * Entry 0 of the dimen type. Every ID in this class must be distinct; two names with one value
     * would resolve to the same resource.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f080000;
    public static final int abc_button_inset_horizontal_material = 0x7f080034;
    public static final int abc_button_inset_vertical_material = 0x7f080035;
    public static final int abc_button_padding_horizontal_material = 0x7f080036;
    public static final int abc_button_padding_vertical_material = 0x7f080037;
    public static final int abc_config_prefDialogWidth = 0x7f080018;
    public static final int abc_control_corner_material = 0x7f080038;
    public static final int abc_control_inset_material = 0x7f080039;
    public static final int abc_control_padding_material = 0x7f08003a;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f08003b;
    public static final int abc_dialog_min_width_major = 0x7f08003c;
    public static final int abc_dialog_min_width_minor = 0x7f08003d;
    public static final int abc_dialog_padding_material = 0x7f08003e;
    public static final int abc_dialog_padding_top_material = 0x7f08003f;
    public static final int abc_disabled_alpha_material_dark = 0x7f080040;
    public static final int abc_disabled_alpha_material_light = 0x7f080041;
    public static final int abc_dropdownitem_icon_width = 0x7f080042;
    public static final int abc_dropdownitem_text_padding_left = 0x7f080043;
    public static final int abc_dropdownitem_text_padding_right = 0x7f080044;
    public static final int abc_edit_text_inset_bottom_material = 0x7f080045;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f080046;
    public static final int abc_edit_text_inset_top_material = 0x7f080047;
    public static final int abc_floating_window_z = 0x7f080048;
    public static final int abc_list_item_padding_horizontal_material = 0x7f080049;
    public static final int abc_panel_menu_list_width = 0x7f08004a;
    public static final int abc_search_view_preferred_width = 0x7f08004b;
    public static final int abc_search_view_text_min_width = 0x7f080019;
    public static final int abc_switch_padding = 0x7f080028;
    public static final int abc_text_size_body_1_material = 0x7f08004c;
    public static final int abc_text_size_body_2_material = 0x7f08004d;
    public static final int abc_text_size_button_material = 0x7f08004e;
    public static final int abc_text_size_caption_material = 0x7f08004f;
    public static final int abc_text_size_display_1_material = 0x7f080050;
    public static final int abc_text_size_display_2_material = 0x7f080051;
    public static final int abc_text_size_display_3_material = 0x7f080052;
    public static final int abc_text_size_display_4_material = 0x7f080053;
    public static final int abc_text_size_headline_material = 0x7f080054;
    public static final int abc_text_size_large_material = 0x7f080055;
    public static final int abc_text_size_medium_material = 0x7f080056;
    public static final int abc_text_size_menu_material = 0x7f080057;
    public static final int abc_text_size_small_material = 0x7f080058;
    public static final int abc_text_size_subhead_material = 0x7f080059;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f080013;
    public static final int abc_text_size_title_material = 0x7f08005a;
    public static final int abc_text_size_title_material_toolbar = 0x7f080014;
    public static final int act_call_avatar_size = 0x7f08005b;
    public static final int act_call_end_button_height = 0x7f08005c;
    public static final int act_call_end_button_width = 0x7f08005d;
    public static final int act_call_margin_top = 0x7f08005e;
    public static final int act_call_name_size = 0x7f08005f;
    public static final int act_call_video_scr_opponent_height = 0x7f080060;
    public static final int act_call_video_scr_opponent_width = 0x7f080061;
    public static final int action_bar_offset = 0x7f080062;
    public static final int activity_horizontal_margin = 0x7f080002;
    public static final int activity_vertical_margin = 0x7f080003;
    public static final int appbar_elevation = 0x7f080063;
    public static final int avatar_border_width = 0x7f080064;
    public static final int avatar_height = 0x7f080065;
    public static final int avatar_width = 0x7f080066;
    public static final int bottom_ellipsis_height = 0x7f080067;
    public static final int bottom_text_size = 0x7f080068;
    public static final int button_fb_height = 0x7f080069;
    public static final int button_height = 0x7f08006a;
    public static final int button_height_login = 0x7f08006b;
    public static final int button_icon_margin = 0x7f08006c;
    public static final int button_margin = 0x7f08006d;
    public static final int button_sign_in = 0x7f080015;
    public static final int button_size = 0x7f08006e;
    public static final int button_text_size = 0x7f08006f;
    public static final int button_widht_login = 0x7f080070;
    public static final int card_margin = 0x7f080071;
    public static final int carousel_image_shadow_height = 0x7f080072;
    public static final int carousel_indicator_height = 0x7f080073;
    public static final int carousel_label_height = 0x7f080074;
    public static final int carousel_label_padding = 0x7f080075;
    public static final int chat_attach_height = 0x7f080076;
    public static final int chat_attach_width = 0x7f080077;
    public static final int chat_babble_margin = 0x7f080078;
    public static final int chat_emoji_item_preview_size = 0x7f080079;
    public static final int chat_emoji_item_size = 0x7f08007a;
    public static final int chat_emojis_tab_height = 0x7f08007b;
    public static final int chat_input_message_height = 0x7f08007c;
    public static final int chat_message_typing_view_height = 0x7f08007d;
    public static final int chat_message_typing_view_width = 0x7f08007e;
    public static final int com_facebook_likeboxcountview_border_radius = 0x7f08007f;
    public static final int com_facebook_likeboxcountview_border_width = 0x7f080080;
    public static final int com_facebook_likeboxcountview_caret_height = 0x7f080081;
    public static final int com_facebook_likeboxcountview_caret_width = 0x7f080082;
    public static final int com_facebook_likeboxcountview_text_padding = 0x7f080083;
    public static final int com_facebook_likeboxcountview_text_size = 0x7f080084;
    public static final int com_facebook_likebutton_compound_drawable_padding = 0x7f080085;
    public static final int com_facebook_likebutton_padding_bottom = 0x7f080086;
    public static final int com_facebook_likebutton_padding_left = 0x7f080087;
    public static final int com_facebook_likebutton_padding_right = 0x7f080088;
    public static final int com_facebook_likebutton_padding_top = 0x7f080089;
    public static final int com_facebook_likebutton_text_size = 0x7f08008a;
    public static final int com_facebook_likeview_edge_padding = 0x7f08008b;
    public static final int com_facebook_likeview_internal_padding = 0x7f08008c;
    public static final int com_facebook_likeview_text_size = 0x7f08008d;
    public static final int com_facebook_loginview_compound_drawable_padding = 0x7f08008e;
    public static final int com_facebook_loginview_padding_bottom = 0x7f08008f;
    public static final int com_facebook_loginview_padding_left = 0x7f080090;
    public static final int com_facebook_loginview_padding_right = 0x7f080091;
    public static final int com_facebook_loginview_padding_top = 0x7f080092;
    public static final int com_facebook_loginview_text_size = 0x7f080093;
    public static final int com_facebook_picker_divider_width = 0x7f080001;
    public static final int com_facebook_picker_place_image_size = 0x7f080094;
    public static final int com_facebook_profilepictureview_preset_size_large = 0x7f080095;
    public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f080096;
    public static final int com_facebook_profilepictureview_preset_size_small = 0x7f080097;
    public static final int com_facebook_tooltip_horizontal_padding = 0x7f080098;
    public static final int com_facebook_usersettingsfragment_profile_picture_height = 0x7f080099;
    public static final int com_facebook_usersettingsfragment_profile_picture_width = 0x7f08009a;
    public static final int corners_big_value = 0x7f08009b;
    public static final int corners_middle_value = 0x7f08009c;
    public static final int corners_small_value = 0x7f08009d;
    public static final int crop_view_height = 0x7f08009e;
    public static final int crop_view_width = 0x7f08009f;
    public static final int date_list_friend = 0x7f0800a0;
    public static final int default_padding_bottom = 0x7f0800a1;
    public static final int default_padding_top = 0x7f0800a2;
    public static final int detail_backdrop_height = 0x7f0800a3;
    public static final int dialog_fixed_height_major = 0x7f08001a;
    public static final int dialog_fixed_height_minor = 0x7f08001b;
    public static final int dialog_fixed_width_major = 0x7f08001c;
    public static final int dialog_fixed_width_minor = 0x7f08001d;
    public static final int diameter = 0x7f0800a4;
    public static final int disabled_alpha_material_dark = 0x7f0800a5;
    public static final int disabled_alpha_material_light = 0x7f0800a6;
    public static final int divider_height = 0x7f0800a7;
    public static final int divider_width = 0x7f0800a8;
    public static final int dlg_avatar_new_message_wh = 0x7f0800a9;
    public static final int drwable_padding = 0x7f0800aa;
    public static final int edit_text_question_padding = 0x7f080004;
    public static final int emojisize = 0x7f080005;
    public static final int fab_actions_spacing = 0x7f0800ab;
    public static final int fab_border_width = 0x7f0800ac;
    public static final int fab_content_size = 0x7f0800ad;
    public static final int fab_elevation = 0x7f0800ae;
    public static final int fab_elevation_lollipop = 0x7f0800af;
    public static final int fab_icon_size = 0x7f0800b0;
    public static final int fab_labels_margin = 0x7f0800b1;
    public static final int fab_min_significant_scroll = 0x7f0800b2;
    public static final int fab_mini_shadow_size = 0x7f0800b3;
    public static final int fab_plus_icon_size = 0x7f0800b4;
    public static final int fab_plus_icon_stroke = 0x7f0800b5;
    public static final int fab_scroll_threshold = 0x7f0800b6;
    public static final int fab_shadow_offset = 0x7f0800b7;
    public static final int fab_shadow_radius = 0x7f0800b8;
    public static final int fab_shadow_size = 0x7f0800b9;
    public static final int fab_size_mini = 0x7f0800ba;
    public static final int fab_size_normal = 0x7f0800bb;
    public static final int fab_stroke_width = 0x7f0800bc;
    public static final int fab_translation_z_pressed = 0x7f0800bd;
    /**
     * The name is only a label. The size it resolves to is whatever the resource holds, so read it
     * through Resources rather than assuming a number from the name. The same holds for ten,
     * twenty, twentyfive and thirty below.
     */
    public static final int fifteen = 0x7f080006;
    public static final int flexible_space_image_height = 0x7f0800be;
    public static final int flexible_space_show_fab_offset = 0x7f0800bf;
    public static final int floating_label_text_size = 0x7f0800c0;
    public static final int grid_item_height = 0x7f0800c1;
    public static final int header_height = 0x7f0800c2;
    public static final int header_logo_size = 0x7f0800c3;
    public static final int heart_anim_bezier_x_rand = 0x7f0800c4;
    public static final int heart_anim_init_x = 0x7f0800c5;
    public static final int heart_anim_init_y = 0x7f0800c6;
    public static final int heart_anim_length = 0x7f0800c7;
    public static final int heart_anim_length_rand = 0x7f0800c8;
    public static final int heart_anim_x_point_factor = 0x7f0800c9;
    public static final int heart_size_height = 0x7f0800ca;
    public static final int heart_size_width = 0x7f0800cb;
    public static final int height_bg_question = 0x7f080016;
    public static final int height_jantan = 0x7f0800cc;
    public static final int height_login = 0x7f0800cd;
    public static final int image_view_avatar_border_width = 0x7f0800ce;
    public static final int image_view_big_avatar_layout_height = 0x7f0800cf;
    public static final int image_view_big_avatar_layout_width = 0x7f0800d0;
    public static final int image_view_small_avatar_layout_height = 0x7f0800d1;
    public static final int image_view_small_avatar_layout_width = 0x7f0800d2;
    public static final int inf_list_item_height = 0x7f0800d3;
    public static final int inner_components_spacing = 0x7f0800d4;
    public static final int inner_padding_left = 0x7f0800d5;
    public static final int inner_padding_right = 0x7f0800d6;
    public static final int item_height = 0x7f0800d7;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0800d8;
    /**
     * A unit in a name is not enforced, and the returned pixel count depends on the device. A
     * resource declared as 10dp gives 20 from getDimensionPixelSize at density 2.0, and 30 at
     * density 3.0. getDimensionPixelOffset truncates the scaled value, while getDimensionPixelSize
     * rounds it and keeps a nonzero size at least 1 pixel. Pick the accessor to match how the
     * result is used.
     */
    public static final int margin_10dp = 0x7f080007;
    public static final int margin_120dp = 0x7f080008;
    public static final int margin_20dp = 0x7f080009;
    public static final int margin_ask_now = 0x7f08000a;
    public static final int margin_login_forgot = 0x7f080017;
    public static final int margin_logo = 0x7f08000b;
    public static final int margin_question = 0x7f08002a;
    public static final int margin_standard = 0x7f0800d9;
    public static final int margin_standard2 = 0x7f0800da;
    public static final int materialTextTab = 0x7f0800db;
    public static final int min_emoji_drawer_height = 0x7f0800dc;
    public static final int min_header_height = 0x7f0800dd;
    public static final int navigation_drawer_width = 0x7f0800de;
    public static final int navigation_elevation = 0x7f0800df;
    public static final int navigation_icon_padding = 0x7f0800e0;
    public static final int navigation_icon_size = 0x7f0800e1;
    public static final int navigation_max_width = 0x7f0800e2;
    public static final int navigation_padding_bottom = 0x7f0800e3;
    public static final int navigation_padding_top_default = 0x7f080029;
    public static final int navigation_separator_vertical_padding = 0x7f0800e4;
    public static final int notification_large_icon_height = 0x7f0800e5;
    public static final int notification_large_icon_width = 0x7f0800e6;
    public static final int notification_subtext_size = 0x7f0800e7;
    public static final int padding_jantan_bottom = 0x7f0800e8;
    public static final int padding_time_question_right = 0x7f0800e9;
    public static final int page_margin = 0x7f0800ea;
    /**
     * Resource names keep their exact spelling and case, so camelCase and snake_case names sit
     * side by side. A name lookup such as getIdentifier("rippleRadius", "dimen", packageName) has
     * to match this spelling. getIdentifier returns 0 when no resource has that name, and 0 is not
     * a valid ID to pass on to Resources.
     */
    public static final int rippleRadius = 0x7f0800eb;
    public static final int rippleStrokeWidth = 0x7f0800ec;
    public static final int setup_progressbar_height = 0x7f0800ed;
    public static final int setup_textfield_corner_radius = 0x7f0800ee;
    public static final int showcase_radius = 0x7f0800ef;
    public static final int showcase_radius_inner = 0x7f0800f0;
    public static final int showcase_radius_outer = 0x7f0800f1;
    public static final int snackbar_action_inline_max_width = 0x7f080021;
    public static final int snackbar_background_corner_radius = 0x7f080022;
    public static final int snackbar_elevation = 0x7f0800f2;
    public static final int snackbar_extra_spacing_horizontal = 0x7f080023;
    public static final int snackbar_max_width = 0x7f080024;
    public static final int snackbar_min_width = 0x7f080025;
    public static final int snackbar_padding_horizontal = 0x7f0800f3;
    public static final int snackbar_padding_vertical = 0x7f0800f4;
    public static final int snackbar_padding_vertical_2lines = 0x7f080026;
    public static final int snackbar_text_size = 0x7f0800f5;
    public static final int spb_default_stroke_separator_length = 0x7f0800f6;
    public static final int spb_default_stroke_width = 0x7f0800f7;
    public static final int sticky_height = 0x7f0800f8;
    public static final int tabSelectorHeight = 0x7f0800f9;
    public static final int tab_height = 0x7f0800fa;
    public static final int tab_max_width = 0x7f0800fb;
    public static final int tab_min_width = 0x7f080027;
    public static final int tabhostHeight = 0x7f0800fc;
    public static final int ten = 0x7f08000c;
    public static final int text_field_margin = 0x7f0800fd;
    public static final int text_field_margin_big = 0x7f0800fe;
    public static final int text_field_margin_small = 0x7f0800ff;
    public static final int text_padding = 0x7f080100;
    public static final int text_size = 0x7f080101;
    public static final int text_size_large = 0x7f080102;
    public static final int text_size_small = 0x7f080103;
    public static final int thirty = 0x7f08000d;
    public static final int tip_height = 0x7f080104;
    public static final int toolbar_elevation = 0x7f080105;
    public static final int top_height = 0x7f080106;
    public static final int twenty = 0x7f08000e;
    public static final int twentyfive = 0x7f08000f;
    /**
     * Highest entry of the type: 0x0107, which is 263. With 264 constants in this class, entries
     * run 0 to 263 with one constant per index.
     */
    public static final int width_jantan = 0x7f080107;
}
