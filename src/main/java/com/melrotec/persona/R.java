package com.melrotec.persona;

public final class R {
    public static final class color {
        public static final int abc_input_method_navigation_guard = 2131558400;
        public static final int abc_search_url_text_normal = 2131558401;
        public static final int abc_search_url_text_pressed = 2131558402;
        public static final int abc_search_url_text_selected = 2131558403;
        public static final int abu2_biji = 2131558404;
        public static final int accent = 2131558405;
        public static final int accent_material_dark = 2131558406;
        public static final int accent_material_light = 2131558407;
        public static final int accent_pressed = 2131558408;
        public static final int action_bar_background_color = 2131558409;
        public static final int actionbar_title_color = 2131558410;
        public static final int answer_question = 2131558411;
        public static final int avatar_border_color = 2131558412;
        public static final int background = 2131558413;
        public static final int background_floating_material_dark = 2131558414;
        public static final int background_floating_material_light = 2131558415;
        public static final int background_material_dark = 2131558416;
        public static final int background_material_light = 2131558417;
        public static final int background_persona = 2131558418;
        public static final int background_tab_pressed = 2131558419;
        public static final int badge_online_color = 2131558420;
        public static final int badge_participants_counter_color = 2131558421;
        public static final int badge_unread_messages_counter_color = 2131558422;
        public static final int biru_persona = 2131558423;
        public static final int black = 2131558424;
        public static final int black_semi_transparent = 2131558425;
        public static final int blue = 2131558426;
        public static final int blue_m = 2131558427;
        public static final int bluegrey100 = 2131558428;
        public static final int bluegrey600 = 2131558429;
        public static final int bright_foreground_disabled_material_dark = 2131558430;
        public static final int bright_foreground_disabled_material_light = 2131558431;
        public static final int bright_foreground_inverse_material_dark = 2131558432;
        public static final int bright_foreground_inverse_material_light = 2131558433;
        public static final int bright_foreground_material_dark = 2131558434;
        public static final int bright_foreground_material_light = 2131558435;
        public static final int button_end_call_normal_color = 2131558436;
        public static final int button_end_call_pressed_color = 2131558437;
        public static final int button_facebook_normal_color = 2131558438;
        public static final int button_facebook_pressed_color = 2131558439;
        public static final int button_global_search_normal_color = 2131558440;
        public static final int button_global_search_pressed_color = 2131558441;
        public static final int button_log_in_normal_color = 2131558442;
        public static final int button_log_in_pressed_color = 2131558443;
        public static final int button_material_dark = 2131558444;
        public static final int button_material_light = 2131558445;
        public static final int button_null_background_pressed_color = 2131558446;
        public static final int button_sign_up_normal_blue_color = 2131558447;
        public static final int button_sign_up_normal_green_color = 2131558448;
        public static final int button_sign_up_pressed_blue_color = 2131558449;
        public static final int button_sign_up_pressed_green_color = 2131558450;
        public static final int chat_attach_background_color = 2131558451;
        public static final int chat_background_color = 2131558452;
        public static final int chat_emoji_panel_color = 2131558453;
        public static final int chat_emoji_tabs_color = 2131558454;
        public static final int circle_view_mask_color = 2131558455;
        public static final int com_facebook_blue = 2131558456;
        public static final int com_facebook_likeboxcountview_border_color = 2131558457;
        public static final int com_facebook_likeboxcountview_text_color = 2131558458;
        public static final int com_facebook_likebutton_text_color = 2131558459;
        public static final int com_facebook_likeview_text_color = 2131558460;
        public static final int com_facebook_loginview_text_color = 2131558461;
        public static final int com_facebook_picker_search_bar_background = 2131558462;
        public static final int com_facebook_picker_search_bar_text = 2131558463;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131558464;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131558465;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131558466;
        public static final int common_action_bar_splitter = 2131558467;
        public static final int common_signin_btn_dark_text_default = 2131558468;
        public static final int common_signin_btn_dark_text_disabled = 2131558469;
        public static final int common_signin_btn_dark_text_focused = 2131558470;
        public static final int common_signin_btn_dark_text_pressed = 2131558471;
        public static final int common_signin_btn_default_background = 2131558472;
        public static final int common_signin_btn_light_text_default = 2131558473;
        public static final int common_signin_btn_light_text_disabled = 2131558474;
        public static final int common_signin_btn_light_text_focused = 2131558475;
        public static final int common_signin_btn_light_text_pressed = 2131558476;
        public static final int custom_bp_click_overlay = 2131558477;
        public static final int custom_bp_color = 2131558478;
        public static final int custom_details_text_color = 2131558479;
        public static final int custom_edit_text_background_color = 2131558480;
        public static final int custom_error_text_color = 2131558481;
        public static final int custom_input_text_color = 2131558482;
        public static final int custom_progress_background_color = 2131558483;
        public static final int custom_text_field_background_color = 2131558484;
        public static final int custom_title_text_color = 2131558485;
        public static final int cyan_500 = 2131558486;
        public static final int dark = 2131558487;
        public static final int dark_gray = 2131558488;
        public static final int dark_slate_gray = 2131558489;
        public static final int date_color = 2131558490;
        public static final int default_details_text_color = 2131558491;
        public static final int default_edit_text_background_color = 2131558492;
        public static final int default_error_text_color = 2131558493;
        public static final int default_input_text_color = 2131558494;
        public static final int default_progress_background_color = 2131558495;
        public static final int default_text_field_background_color = 2131558496;
        public static final int default_title_text_color = 2131558497;
        public static final int default_underline_indicator_selected_color = 2131558498;
        public static final int dim_foreground_disabled_material_dark = 2131558499;
        public static final int dim_foreground_disabled_material_light = 2131558500;
        public static final int dim_foreground_material_dark = 2131558501;
        public static final int dim_foreground_material_light = 2131558502;
        public static final int dlg_message_name_color = 2131558503;
        public static final int dsb_disabled_color = 2131558504;
        public static final int dsb_progress_color = 2131558505;
        public static final int dsb_ripple_color_focused = 2131558506;
        public static final int dsb_ripple_color_pressed = 2131558507;
        public static final int dsb_track_color = 2131558508;
        public static final int edit_text = 2131558509;
        public static final int edit_text_black = 2131558510;
        public static final int error_color = 2131558511;
        public static final int even = 2131558512;
        public static final int fab_stroke_end_inner_color = 2131558513;
        public static final int fab_stroke_end_outer_color = 2131558514;
        public static final int fab_stroke_top_inner_color = 2131558515;
        public static final int fab_stroke_top_outer_color = 2131558516;
        public static final int facebook = 2131558517;
        public static final int gplus_color_1 = 2131558518;
        public static final int gplus_color_2 = 2131558519;
        public static final int gplus_color_3 = 2131558520;
        public static final int gplus_color_4 = 2131558521;
        public static final int gray = 2131558522;
        public static final int gray_1 = 2131558523;
        public static final int gray_2 = 2131558524;
        public static final int gray_3 = 2131558525;
        public static final int green = 2131558526;
        public static final int green_m = 2131558527;
        public static final int grey_61 = 2131558528;
        public static final int grey_light = 2131558529;
        public static final int half_black = 2131558530;
        public static final int highlighted_text_material_dark = 2131558531;
        public static final int highlighted_text_material_light = 2131558532;
        public static final int hint_foreground_material_dark = 2131558533;
        public static final int hint_foreground_material_light = 2131558534;
        public static final int indigo_500 = 2131558535;
        public static final int indigo_700 = 2131558536;
        public static final int light_blue = 2131558537;
        public static final int light_gray = 2131558538;
        public static final int link_text_color = 2131558539;
        public static final int link_text_material_dark = 2131558540;
        public static final int link_text_material_light = 2131558541;
        public static final int list_item_background_pressed_color = 2131558542;
        public static final int main = 2131558543;
        public static final int material_blue_500 = 2131558544;
        public static final int material_blue_600 = 2131558545;
        public static final int material_blue_grey_800 = 2131558546;
        public static final int material_blue_grey_900 = 2131558547;
        public static final int material_blue_grey_950 = 2131558548;
        public static final int material_deep_teal_200 = 2131558549;
        public static final int material_deep_teal_500 = 2131558550;
        public static final int menu_item_background_activated_color = 2131558551;
        public static final int menu_item_background_longpressed_color = 2131558552;
        public static final int menu_item_background_pressed_color = 2131558553;
        public static final int odd = 2131558554;
        public static final int primary = 2131558555;
        public static final int primary_dark_material_dark = 2131558556;
        public static final int primary_dark_material_light = 2131558557;
        public static final int primary_material_dark = 2131558558;
        public static final int primary_material_light = 2131558559;
        public static final int primary_pressed = 2131558560;
        public static final int primary_text_default_material_dark = 2131558561;
        public static final int primary_text_default_material_light = 2131558562;
        public static final int primary_text_disabled_material_dark = 2131558563;
        public static final int primary_text_disabled_material_light = 2131558564;
        public static final int question_background1 = 2131558565;
        public static final int question_background10 = 2131558566;
        public static final int question_background11 = 2131558567;
        public static final int question_background12 = 2131558568;
        public static final int question_background13 = 2131558569;
        public static final int question_background14 = 2131558570;
        public static final int question_background15 = 2131558571;
        public static final int question_background16 = 2131558572;
        public static final int question_background17 = 2131558573;
        public static final int question_background18 = 2131558574;
        public static final int question_background2 = 2131558575;
        public static final int question_background3 = 2131558576;
        public static final int question_background4 = 2131558577;
        public static final int question_background5 = 2131558578;
        public static final int question_background6 = 2131558579;
        public static final int question_background7 = 2131558580;
        public static final int question_background8 = 2131558581;
        public static final int question_background9 = 2131558582;
        public static final int red = 2131558583;
        public static final int red_m = 2131558584;
        public static final int rippelColors = 2131558585;
        public static final int ripple = 2131558586;
        public static final int ripple_material_dark = 2131558587;
        public static final int ripple_material_light = 2131558588;
        public static final int screen_call_background_color = 2131558589;
        public static final int screen_call_timer_text_color = 2131558590;
        public static final int secondary_text_default_material_dark = 2131558591;
        public static final int secondary_text_default_material_light = 2131558592;
        public static final int secondary_text_disabled_material_dark = 2131558593;
        public static final int secondary_text_disabled_material_light = 2131558594;
        public static final int shadow_end_color = 2131558595;
        public static final int shadow_mid_color = 2131558596;
        public static final int shadow_start_color = 2131558597;
        public static final int snackbar_background_color = 2131558598;
        public static final int spb_default_color = 2131558599;
        public static final int sticky_item = 2131558600;
        public static final int sticky_item_text = 2131558601;
        public static final int switch_thumb_disabled_material_dark = 2131558602;
        public static final int switch_thumb_disabled_material_light = 2131558603;
        public static final int switch_thumb_normal_material_dark = 2131558604;
        public static final int switch_thumb_normal_material_light = 2131558605;
        public static final int top_item = 2131558606;
        public static final int touch_highlight = 2131558607;
        public static final int transparent = 2131558608;
        public static final int transparent_black = 2131558609;
        public static final int white = 2131558610;
        public static final int white_dong = 2131558611;
        public static final int white_dong_transparent = 2131558612;
        public static final int white_pressed = 2131558613;
        public static final int yellow_m = 2131558614;
        public static final int abc_background_cache_hint_selector_material_dark = 2131558615;
        public static final int abc_background_cache_hint_selector_material_light = 2131558616;
        public static final int abc_primary_text_disable_only_material_dark = 2131558617;
        public static final int abc_primary_text_disable_only_material_light = 2131558618;
        public static final int abc_primary_text_material_dark = 2131558619;
        public static final int abc_primary_text_material_light = 2131558620;
        public static final int abc_search_url_text = 2131558621;
        public static final int abc_secondary_text_material_dark = 2131558622;
        public static final int abc_secondary_text_material_light = 2131558623;
        public static final int common_signin_btn_text_dark = 2131558624;
        public static final int common_signin_btn_text_light = 2131558625;
        public static final int dsb_progress_color_list = 2131558626;
        public static final int dsb_ripple_color_list = 2131558627;
        public static final int dsb_track_color_list = 2131558628;
        public static final int switch_thumb_material_dark = 2131558629;
        public static final int switch_thumb_material_light = 2131558630;

        // Names the code uses that the table above lacks: new entries of the same type.
        public static final int black_font_color = 0x7f0d00e7;
        public static final int blue_background = 0x7f0d00e8;
        public static final int cb_white_1 = 0x7f0d00e9;
        public static final int dark_blue_background = 0x7f0d00ea;
        public static final int grey_3 = 0x7f0d00eb;
        public static final int light_blue_background = 0x7f0d00ec;
        public static final int love_level_1 = 0x7f0d00ed;
        public static final int md_orange_500 = 0x7f0d00ee;
        public static final int md_red_500 = 0x7f0d00ef;
        public static final int tab_item = 0x7f0d00f0;
        public static final int tab_selected = 0x7f0d00f1;
    }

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
    public static final class dimen {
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

        // Names the code uses that the table above lacks: new entries of the same type.
        public static final int default_margin = 0x7f080108;
        public static final int fab_margin_small = 0x7f080109;
        public static final int padding_default = 0x7f08010a;
        public static final int toolbar_height = 0x7f08010b;
        public static final int z_toolbar = 0x7f08010c;
    }

    /**
     * Drawable resource ids for this package, one int per name. Each value has the form 0xPPTTEEEE: PP
     * is 0x7f for the app package, TT is 0x02, the type slot shared by every drawable here, and EEEE
     * is the entry index. The indexes run from 0x0000 to 0x0288 with no gaps, giving 649 entries.
     * These are compile-time constants, so each class that reads them keeps its own copy of the
     * number. Changing a value here without rebuilding those classes leaves them pointing at the old
     * resource. The numbers must also match the resource table packaged with the app; editing one here
     * does not renumber the resource it names.
     */
    public static final class drawable {
        /**
         * Apart from the two entries noted further down, indexes follow plain character order of the
         * names, with digits before '_' and '_' before letters. Adding or removing a name therefore
         * moves the number of every entry that sorts after it, so an id is only meaningful against the
         * table it was built with. Names with the abc_ prefix belong to the AppCompat library but
         * share this package's 0x7f table, so a change in that library's resources can shift the app's
         * own entries too.
         */
        public static final int abc_ab_share_pack_mtrl_alpha=0x7f020000;
        public static final int abc_btn_borderless_material=0x7f020001;
        public static final int abc_btn_check_material=0x7f020002;
        public static final int abc_btn_check_to_on_mtrl_000=0x7f020003;
        public static final int abc_btn_check_to_on_mtrl_015=0x7f020004;
        public static final int abc_btn_default_mtrl_shape=0x7f020005;
        public static final int abc_btn_radio_material=0x7f020006;
        public static final int abc_btn_radio_to_on_mtrl_000=0x7f020007;
        public static final int abc_btn_radio_to_on_mtrl_015=0x7f020008;
        public static final int abc_btn_rating_star_off_mtrl_alpha=0x7f020009;
        public static final int abc_btn_rating_star_on_mtrl_alpha=0x7f02000a;
        public static final int abc_btn_switch_to_on_mtrl_00001=0x7f02000b;
        public static final int abc_btn_switch_to_on_mtrl_00012=0x7f02000c;
        public static final int abc_cab_background_internal_bg=0x7f02000d;
        public static final int abc_cab_background_top_material=0x7f02000e;
        public static final int abc_cab_background_top_mtrl_alpha=0x7f02000f;
        public static final int abc_dialog_material_background_dark=0x7f020010;
        public static final int abc_dialog_material_background_light=0x7f020011;
        public static final int abc_edit_text_material=0x7f020012;
        public static final int abc_ic_ab_back_mtrl_am_alpha=0x7f020013;
        public static final int abc_ic_clear_mtrl_alpha=0x7f020014;
        public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f020015;
        public static final int abc_ic_go_search_api_mtrl_alpha=0x7f020016;
        public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f020017;
        public static final int abc_ic_menu_cut_mtrl_alpha=0x7f020018;
        public static final int abc_ic_menu_moreoverflow_mtrl_alpha=0x7f020019;
        public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f02001a;
        public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f02001b;
        public static final int abc_ic_menu_share_mtrl_alpha=0x7f02001c;
        public static final int abc_ic_search_api_mtrl_alpha=0x7f02001d;
        public static final int abc_ic_voice_search_api_mtrl_alpha=0x7f02001e;
        public static final int abc_item_background_holo_dark=0x7f02001f;
        public static final int abc_item_background_holo_light=0x7f020020;
        public static final int abc_list_divider_mtrl_alpha=0x7f020021;
        public static final int abc_list_focused_holo=0x7f020022;
        public static final int abc_list_longpressed_holo=0x7f020023;
        public static final int abc_list_pressed_holo_dark=0x7f020024;
        public static final int abc_list_pressed_holo_light=0x7f020025;
        public static final int abc_list_selector_background_transition_holo_dark=0x7f020026;
        public static final int abc_list_selector_background_transition_holo_light=0x7f020027;
        public static final int abc_list_selector_disabled_holo_dark=0x7f020028;
        public static final int abc_list_selector_disabled_holo_light=0x7f020029;
        public static final int abc_list_selector_holo_dark=0x7f02002a;
        public static final int abc_list_selector_holo_light=0x7f02002b;
        public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f02002c;
        public static final int abc_popup_background_mtrl_mult=0x7f02002d;
        public static final int abc_ratingbar_full_material=0x7f02002e;
        public static final int abc_spinner_mtrl_am_alpha=0x7f02002f;
        public static final int abc_spinner_textfield_background_material=0x7f020030;
        public static final int abc_switch_thumb_material=0x7f020031;
        public static final int abc_switch_track_mtrl_alpha=0x7f020032;
        public static final int abc_tab_indicator_material=0x7f020033;
        public static final int abc_tab_indicator_mtrl_alpha=0x7f020034;
        public static final int abc_text_cursor_mtrl_alpha=0x7f020035;
        public static final int abc_textfield_activated_mtrl_alpha=0x7f020036;
        public static final int abc_textfield_default_mtrl_alpha=0x7f020037;
        public static final int abc_textfield_search_activated_mtrl_alpha=0x7f020038;
        public static final int abc_textfield_search_default_mtrl_alpha=0x7f020039;
        public static final int abc_textfield_search_material=0x7f02003a;
        public static final int admin_icon=0x7f02003b;
        public static final int angel_icon=0x7f02003c;
        public static final int anime=0x7f02003d;
        /**
         * The female avatar set is ordered as ava_f1, ava_f10 through ava_f17, then ava_f2 through
         * ava_f9, so ava_f2 is 0x7f020047, nine places after ava_f1 (0x7f02003e). ava_f9 (0x7f02004e)
         * is immediately followed by ava_m1 (0x7f02004f), so the male set starts straight after the
         * female one.
         */
        public static final int ava_f1=0x7f02003e;
        public static final int ava_f10=0x7f02003f;
        public static final int ava_f11=0x7f020040;
        public static final int ava_f12=0x7f020041;
        public static final int ava_f13=0x7f020042;
        public static final int ava_f14=0x7f020043;
        public static final int ava_f15=0x7f020044;
        public static final int ava_f16=0x7f020045;
        public static final int ava_f17=0x7f020046;
        public static final int ava_f2=0x7f020047;
        public static final int ava_f3=0x7f020048;
        public static final int ava_f4=0x7f020049;
        public static final int ava_f5=0x7f02004a;
        public static final int ava_f6=0x7f02004b;
        public static final int ava_f7=0x7f02004c;
        public static final int ava_f8=0x7f02004d;
        public static final int ava_f9=0x7f02004e;
        /**
         * Same ordering as the female set: ava_m1 is 0x7f02004f, ava_m10 is 0x7f020050 and ava_m2 is
         * 0x7f020059, nine places after ava_m1 for the 18 entries.
         */
        public static final int ava_m1=0x7f02004f;
        public static final int ava_m10=0x7f020050;
        public static final int ava_m11=0x7f020051;
        public static final int ava_m12=0x7f020052;
        public static final int ava_m13=0x7f020053;
        public static final int ava_m14=0x7f020054;
        public static final int ava_m15=0x7f020055;
        public static final int ava_m16=0x7f020056;
        public static final int ava_m17=0x7f020057;
        public static final int ava_m18=0x7f020058;
        public static final int ava_m2=0x7f020059;
        public static final int ava_m3=0x7f02005a;
        public static final int ava_m4=0x7f02005b;
        public static final int ava_m5=0x7f02005c;
        public static final int ava_m6=0x7f02005d;
        public static final int ava_m7=0x7f02005e;
        public static final int ava_m8=0x7f02005f;
        public static final int ava_m9=0x7f020060;
        public static final int background_button=0x7f020061;
        public static final int background_button_float=0x7f020062;
        public static final int background_button_rectangle=0x7f020063;
        public static final int background_checkbox=0x7f020064;
        public static final int background_checkbox_check=0x7f020065;
        public static final int background_checkbox_uncheck=0x7f020066;
        public static final int background_progress=0x7f020067;
        public static final int background_switch_ball_uncheck=0x7f020068;
        public static final int background_tab=0x7f020069;
        public static final int background_transparent=0x7f02006a;
        public static final int bayangan=0x7f02006b;
        public static final int bdbdbd=0x7f02006c;
        /**
         * bear1 to bear16 occupy 0x7f02006d to 0x7f02007c in string order of the suffix, with bear2 at
         * 0x7f020075. bearkecil follows bear9 directly because digits sort before letters.
         */
        public static final int bear1=0x7f02006d;
        public static final int bear10=0x7f02006e;
        public static final int bear11=0x7f02006f;
        public static final int bear12=0x7f020070;
        public static final int bear13=0x7f020071;
        public static final int bear14=0x7f020072;
        public static final int bear15=0x7f020073;
        public static final int bear16=0x7f020074;
        public static final int bear2=0x7f020075;
        public static final int bear3=0x7f020076;
        public static final int bear4=0x7f020077;
        public static final int bear5=0x7f020078;
        public static final int bear6=0x7f020079;
        public static final int bear7=0x7f02007a;
        public static final int bear8=0x7f02007b;
        public static final int bear9=0x7f02007c;
        public static final int bearkecil=0x7f02007d;
        public static final int bearkecilitemputih=0x7f02007e;
        public static final int biasakecil=0x7f02007f;
        public static final int biasakecilitemputih=0x7f020080;
        public static final int boy=0x7f020081;
        public static final int btn_cling_normal=0x7f020082;
        public static final int btn_cling_pressed=0x7f020083;
        public static final int bulat=0x7f020084;
        public static final int bulat_kosong=0x7f020085;
        public static final int bulat_penuh=0x7f020086;
        public static final int bussines=0x7f020087;
        public static final int button=0x7f020088;
        public static final int button_color_blue=0x7f020089;
        public static final int button_color_grey=0x7f02008a;
        public static final int button_color_orange=0x7f02008b;
        public static final int button_normal=0x7f02008c;
        public static final int button_sign_up_blue_selector=0x7f02008d;
        public static final int cardview_border=0x7f02008e;
        public static final int channelnearby=0x7f02008f;
        public static final int chatorang=0x7f020090;
        public static final int chatsendiri=0x7f020091;
        public static final int christian=0x7f020092;
        public static final int cling=0x7f020093;
        public static final int cling_bleached=0x7f020094;
        /**
         * Names with the com_facebook_ prefix belong to the Facebook SDK but share this package's 0x7f
         * table. A change to that library's resources can therefore renumber the app's own drawables
         * that sort after them.
         */
        public static final int com_facebook_button_blue=0x7f020095;
        public static final int com_facebook_button_blue_focused=0x7f020096;
        public static final int com_facebook_button_blue_normal=0x7f020097;
        public static final int com_facebook_button_blue_pressed=0x7f020098;
        public static final int com_facebook_button_check=0x7f020099;
        public static final int com_facebook_button_check_off=0x7f02009a;
        public static final int com_facebook_button_check_on=0x7f02009b;
        public static final int com_facebook_button_grey_focused=0x7f02009c;
        public static final int com_facebook_button_grey_normal=0x7f02009d;
        public static final int com_facebook_button_grey_pressed=0x7f02009e;
        public static final int com_facebook_button_like=0x7f02009f;
        public static final int com_facebook_button_like_background=0x7f0200a0;
        public static final int com_facebook_button_like_background_selected=0x7f0200a1;
        public static final int com_facebook_button_like_icon=0x7f0200a2;
        public static final int com_facebook_button_like_icon_selected=0x7f0200a3;
        public static final int com_facebook_button_like_pressed=0x7f0200a4;
        public static final int com_facebook_button_like_selected=0x7f0200a5;
        public static final int com_facebook_close=0x7f0200a6;
        public static final int com_facebook_inverse_icon=0x7f0200a7;
        public static final int com_facebook_list_divider=0x7f0200a8;
        public static final int com_facebook_list_section_header_background=0x7f0200a9;
        public static final int com_facebook_loginbutton_silver=0x7f0200aa;
        public static final int com_facebook_logo=0x7f0200ab;
        /**
         * This id is out of step with its neighbours: it is 0x7f020287, one past the last name-ordered
         * entry yolkskecilitemputih2 (0x7f020286), while the names just before and after it hold
         * 0x7f0200ab and 0x7f0200ac. The com_facebook_ run is therefore not one contiguous block
         * around this name, and no neighbour's id can be worked out from this one.
         */
        public static final int com_facebook_picker_default_separator_color=0x7f020287;
        public static final int com_facebook_picker_item_background=0x7f0200ac;
        public static final int com_facebook_picker_list_focused=0x7f0200ad;
        public static final int com_facebook_picker_list_longpressed=0x7f0200ae;
        public static final int com_facebook_picker_list_pressed=0x7f0200af;
        public static final int com_facebook_picker_list_selector=0x7f0200b0;
        public static final int com_facebook_picker_list_selector_background_transition=0x7f0200b1;
        public static final int com_facebook_picker_list_selector_disabled=0x7f0200b2;
        public static final int com_facebook_picker_magnifier=0x7f0200b3;
        public static final int com_facebook_picker_top_button=0x7f0200b4;
        public static final int com_facebook_place_default_icon=0x7f0200b5;
        public static final int com_facebook_profile_default_icon=0x7f0200b6;
        public static final int com_facebook_profile_picture_blank_portrait=0x7f0200b7;
        public static final int com_facebook_profile_picture_blank_square=0x7f0200b8;
        public static final int com_facebook_tooltip_black_background=0x7f0200b9;
        public static final int com_facebook_tooltip_black_bottomnub=0x7f0200ba;
        public static final int com_facebook_tooltip_black_topnub=0x7f0200bb;
        public static final int com_facebook_tooltip_black_xout=0x7f0200bc;
        public static final int com_facebook_tooltip_blue_background=0x7f0200bd;
        public static final int com_facebook_tooltip_blue_bottomnub=0x7f0200be;
        public static final int com_facebook_tooltip_blue_topnub=0x7f0200bf;
        public static final int com_facebook_tooltip_blue_xout=0x7f0200c0;
        public static final int com_facebook_top_background=0x7f0200c1;
        public static final int com_facebook_top_button=0x7f0200c2;
        public static final int com_facebook_usersettingsfragment_background_gradient=0x7f0200c3;
        /**
         * Names with the common_ prefix come from Google Play services resources. They are numbered in
         * the same 0x7f table as the app's own drawables, with the same effect on later entries when
         * that library's resources change.
         */
        public static final int common_full_open_on_phone=0x7f0200c4;
        public static final int common_ic_googleplayservices=0x7f0200c5;
        public static final int common_signin_btn_icon_dark=0x7f0200c6;
        public static final int common_signin_btn_icon_disabled_dark=0x7f0200c7;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f0200c8;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f0200c9;
        public static final int common_signin_btn_icon_disabled_light=0x7f0200ca;
        public static final int common_signin_btn_icon_focus_dark=0x7f0200cb;
        public static final int common_signin_btn_icon_focus_light=0x7f0200cc;
        public static final int common_signin_btn_icon_light=0x7f0200cd;
        public static final int common_signin_btn_icon_normal_dark=0x7f0200ce;
        public static final int common_signin_btn_icon_normal_light=0x7f0200cf;
        public static final int common_signin_btn_icon_pressed_dark=0x7f0200d0;
        public static final int common_signin_btn_icon_pressed_light=0x7f0200d1;
        public static final int common_signin_btn_text_dark=0x7f0200d2;
        public static final int common_signin_btn_text_disabled_dark=0x7f0200d3;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f0200d4;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f0200d5;
        public static final int common_signin_btn_text_disabled_light=0x7f0200d6;
        public static final int common_signin_btn_text_focus_dark=0x7f0200d7;
        public static final int common_signin_btn_text_focus_light=0x7f0200d8;
        public static final int common_signin_btn_text_light=0x7f0200d9;
        public static final int common_signin_btn_text_normal_dark=0x7f0200da;
        public static final int common_signin_btn_text_normal_light=0x7f0200db;
        public static final int common_signin_btn_text_pressed_dark=0x7f0200dc;
        public static final int common_signin_btn_text_pressed_light=0x7f0200dd;
        public static final int community=0x7f0200de;
        public static final int community_abu=0x7f0200df;
        public static final int decoy=0x7f0200e0;
        public static final int defaulticon=0x7f0200e1;
        public static final int deselected_sex=0x7f0200e2;
        /**
         * Digits sort before '_', so the whole emoji1 to emoji18 set comes before emoji_chat1. emoji9
         * is 0x7f0200f4 and emoji_chat1 is 0x7f0200f5.
         */
        public static final int emoji1=0x7f0200e3;
        public static final int emoji10=0x7f0200e4;
        public static final int emoji11=0x7f0200e5;
        public static final int emoji12=0x7f0200e6;
        public static final int emoji13=0x7f0200e7;
        public static final int emoji14=0x7f0200e8;
        public static final int emoji15=0x7f0200e9;
        public static final int emoji16=0x7f0200ea;
        public static final int emoji17=0x7f0200eb;
        public static final int emoji18=0x7f0200ec;
        public static final int emoji2=0x7f0200ed;
        public static final int emoji3=0x7f0200ee;
        public static final int emoji4=0x7f0200ef;
        public static final int emoji5=0x7f0200f0;
        public static final int emoji6=0x7f0200f1;
        public static final int emoji7=0x7f0200f2;
        public static final int emoji8=0x7f0200f3;
        public static final int emoji9=0x7f0200f4;
        /**
         * Suffix order is string order here too: emoji_chat1 is 0x7f0200f5, emoji_chat10 is 0x7f0200f6
         * and emoji_chat2 is 0x7f0200ff.
         */
        public static final int emoji_chat1=0x7f0200f5;
        public static final int emoji_chat10=0x7f0200f6;
        public static final int emoji_chat11=0x7f0200f7;
        public static final int emoji_chat12=0x7f0200f8;
        public static final int emoji_chat13=0x7f0200f9;
        public static final int emoji_chat14=0x7f0200fa;
        public static final int emoji_chat15=0x7f0200fb;
        public static final int emoji_chat16=0x7f0200fc;
        public static final int emoji_chat17=0x7f0200fd;
        public static final int emoji_chat18=0x7f0200fe;
        public static final int emoji_chat2=0x7f0200ff;
        public static final int emoji_chat3=0x7f020100;
        public static final int emoji_chat4=0x7f020101;
        public static final int emoji_chat5=0x7f020102;
        public static final int emoji_chat6=0x7f020103;
        public static final int emoji_chat7=0x7f020104;
        public static final int emoji_chat8=0x7f020105;
        public static final int emoji_chat9=0x7f020106;
        /**
         * Ids in this set follow the string order of the names, not the numeric suffix: emot1 is
         * 0x7f020107, emot10 is 0x7f020108 and emot2 is 0x7f020112. Adding an offset to emot1 does not
         * give emot(1 + offset); emot1 + 1 is emot10. The same holds for every numbered set here with
         * two-digit suffixes.
         */
        public static final int emot1=0x7f020107;
        public static final int emot10=0x7f020108;
        public static final int emot11=0x7f020109;
        public static final int emot12=0x7f02010a;
        public static final int emot13=0x7f02010b;
        public static final int emot14=0x7f02010c;
        public static final int emot15=0x7f02010d;
        public static final int emot16=0x7f02010e;
        public static final int emot17=0x7f02010f;
        public static final int emot18=0x7f020110;
        public static final int emot19=0x7f020111;
        public static final int emot2=0x7f020112;
        public static final int emot20=0x7f020113;
        public static final int emot21=0x7f020114;
        public static final int emot22=0x7f020115;
        public static final int emot23=0x7f020116;
        public static final int emot24=0x7f020117;
        public static final int emot25=0x7f020118;
        public static final int emot26=0x7f020119;
        public static final int emot27=0x7f02011a;
        public static final int emot28=0x7f02011b;
        public static final int emot3=0x7f02011c;
        public static final int emot4=0x7f02011d;
        public static final int emot5=0x7f02011e;
        public static final int emot6=0x7f02011f;
        public static final int emot7=0x7f020120;
        public static final int emot8=0x7f020121;
        public static final int emot9=0x7f020122;
        public static final int entertainment=0x7f020123;
        public static final int expandedicon=0x7f020124;
        public static final int expert_business=0x7f020125;
        public static final int expert_developer=0x7f020126;
        public static final int expert_healthcare=0x7f020127;
        public static final int expert_love=0x7f020128;
        public static final int expert_psychologist=0x7f020129;
        public static final int express=0x7f02012a;
        public static final int fab_background=0x7f02012b;
        public static final int fab_bg_mini=0x7f02012c;
        public static final int fab_bg_normal=0x7f02012d;
        public static final int fab_label_background=0x7f02012e;
        public static final int favourite=0x7f02012f;
        public static final int fb_abu=0x7f020130;
        public static final int fb_biru=0x7f020131;
        public static final int female=0x7f020132;
        public static final int female2=0x7f020133;
        public static final int find_lovers=0x7f020134;
        public static final int float_button1_shadowp=0x7f020135;
        public static final int float_button_shadow1=0x7f020136;
        public static final int getstarted=0x7f020137;
        public static final int girl=0x7f020138;
        public static final int gps_abu=0x7f020139;
        public static final int gps_biru=0x7f02013a;
        /**
         * Every suffix in this set is a single digit, so here id order does match numeric order:
         * gradient_N is 0x7f02013b + (N - 1), for example gradient_5 is 0x7f02013f. A two-digit name
         * such as gradient_10 would sort between gradient_1 and gradient_2 and break that arithmetic.
         */
        public static final int gradient_1=0x7f02013b;
        public static final int gradient_2=0x7f02013c;
        public static final int gradient_3=0x7f02013d;
        public static final int gradient_4=0x7f02013e;
        public static final int gradient_5=0x7f02013f;
        public static final int gradient_6=0x7f020140;
        public static final int gradient_7=0x7f020141;
        public static final int gradient_8=0x7f020142;
        public static final int hand=0x7f020143;
        public static final int heart=0x7f020144;
        public static final int heart1=0x7f020145;
        public static final int heart_border=0x7f020146;
        public static final int hobbies=0x7f020147;
        public static final int ic_action_edit=0x7f020148;
        public static final int ic_action_next_item=0x7f020149;
        public static final int ic_action_overflow_holo=0x7f02014a;
        public static final int ic_action_overflow_round=0x7f02014b;
        public static final int ic_addphoto=0x7f02014c;
        public static final int ic_all_location=0x7f02014d;
        public static final int ic_back=0x7f02014e;
        public static final int ic_bell=0x7f02014f;
        public static final int ic_camera=0x7f020150;
        public static final int ic_cancel=0x7f020151;
        public static final int ic_cancel_pressed=0x7f020152;
        public static final int ic_chat=0x7f020153;
        public static final int ic_chat_group=0x7f020154;
        public static final int ic_chat_private=0x7f020155;
        public static final int ic_circle_24=0x7f020156;
        public static final int ic_clear_all=0x7f020157;
        public static final int ic_delete_white=0x7f020158;
        public static final int ic_edit=0x7f020159;
        public static final int ic_exit=0x7f02015a;
        public static final int ic_expert_chat=0x7f02015b;
        public static final int ic_expert_default=0x7f02015c;
        public static final int ic_expert_no_photo=0x7f02015d;
        public static final int ic_filter=0x7f02015e;
        public static final int ic_info=0x7f02015f;
        public static final int ic_insert=0x7f020160;
        public static final int ic_invite=0x7f020161;
        public static final int ic_launcher=0x7f020162;
        public static final int ic_logo_fb=0x7f020163;
        public static final int ic_logo_linked=0x7f020164;
        public static final int ic_logo_tw=0x7f020165;
        public static final int ic_love_checked=0x7f020166;
        public static final int ic_love_expert=0x7f020167;
        public static final int ic_love_unchecked=0x7f020168;
        public static final int ic_notification=0x7f020169;
        public static final int ic_persona_bubble=0x7f02016a;
        public static final int ic_pri=0x7f02016b;
        public static final int ic_private_biru=0x7f02016c;
        public static final int ic_privatechat=0x7f02016d;
        public static final int ic_pub=0x7f02016e;
        public static final int ic_public=0x7f02016f;
        public static final int ic_publicchat=0x7f020170;
        public static final int ic_reply=0x7f020171;
        public static final int ic_send=0x7f020172;
        public static final int ic_settings_grey=0x7f020173;
        public static final int ic_share=0x7f020174;
        public static final int ic_title=0x7f020175;
        public static final int ic_transparent=0x7f020176;
        public static final int ic_twitter=0x7f020177;
        public static final int ic_user_female=0x7f020178;
        public static final int ic_user_male=0x7f020179;
        public static final int ic_valentine=0x7f02017a;
        public static final int icongembok=0x7f02017b;
        public static final int iconlogo=0x7f02017c;
        public static final int iconmail=0x7f02017d;
        public static final int iconuser=0x7f02017e;
        public static final int infoclick=0x7f02017f;
        public static final int interest=0x7f020180;
        public static final int kadal=0x7f020181;
        public static final int knowledge=0x7f020182;
        public static final int kotak_transparan=0x7f020183;
        public static final int letter=0x7f020184;
        public static final int lifestyle=0x7f020185;
        public static final int lock=0x7f020186;
        public static final int love1=0x7f020187;
        public static final int love2=0x7f020188;
        public static final int love3=0x7f020189;
        public static final int love_selector=0x7f02018a;
        public static final int male=0x7f02018b;
        public static final int male2=0x7f02018c;
        /**
         * meon1 is 0x7f02018d, meon10 is 0x7f02018e and meon2 is 0x7f020198, so meonN cannot be
         * reached by counting from meon1.
         */
        public static final int meon1=0x7f02018d;
        public static final int meon10=0x7f02018e;
        public static final int meon11=0x7f02018f;
        public static final int meon12=0x7f020190;
        public static final int meon13=0x7f020191;
        public static final int meon14=0x7f020192;
        public static final int meon15=0x7f020193;
        public static final int meon16=0x7f020194;
        public static final int meon17=0x7f020195;
        public static final int meon18=0x7f020196;
        public static final int meon19=0x7f020197;
        public static final int meon2=0x7f020198;
        public static final int meon20=0x7f020199;
        public static final int meon21=0x7f02019a;
        public static final int meon22=0x7f02019b;
        public static final int meon23=0x7f02019c;
        public static final int meon24=0x7f02019d;
        public static final int meon3=0x7f02019e;
        public static final int meon4=0x7f02019f;
        public static final int meon5=0x7f0201a0;
        public static final int meon6=0x7f0201a1;
        public static final int meon7=0x7f0201a2;
        public static final int meon8=0x7f0201a3;
        public static final int meon9=0x7f0201a4;
        public static final int moeslem=0x7f0201a5;
        public static final int msg_bubble_hangout_right=0x7f0201a6;
        public static final int msg_bubble_left=0x7f0201a7;
        public static final int my_location=0x7f0201a8;
        public static final int nearbychannel=0x7f0201a9;
        public static final int normal=0x7f0201aa;
        public static final int notification=0x7f0201ab;
        /**
         * Like com_facebook_picker_default_separator_color, this entry is numbered after the
         * name-ordered run and holds the highest id in the class (0x7f020288). The entries on either
         * side of it by name, notification (0x7f0201ab) and office (0x7f0201ac), are adjacent to each
         * other, not to this one.
         */
        public static final int notification_template_icon_bg=0x7f020288;
        public static final int office=0x7f0201ac;
        public static final int office_abu=0x7f0201ad;
        public static final int patterns=0x7f0201ae;
        public static final int rainbow=0x7f0201af;
        public static final int relationship=0x7f0201b0;
        /**
         * rice_1 is 0x7f0201b1, rice_10 is 0x7f0201b2 and rice_2 is 0x7f0201bc. rice_6_blackwhite
         * sorts between rice_6 (0x7f0201ca) and rice_7 (0x7f0201cc), so from rice_7 onward the ids sit
         * one further from rice_6 than the suffix suggests.
         */
        public static final int rice_1=0x7f0201b1;
        public static final int rice_10=0x7f0201b2;
        public static final int rice_11=0x7f0201b3;
        public static final int rice_12=0x7f0201b4;
        public static final int rice_13=0x7f0201b5;
        public static final int rice_14=0x7f0201b6;
        public static final int rice_15=0x7f0201b7;
        public static final int rice_16=0x7f0201b8;
        public static final int rice_17=0x7f0201b9;
        public static final int rice_18=0x7f0201ba;
        public static final int rice_19=0x7f0201bb;
        public static final int rice_2=0x7f0201bc;
        public static final int rice_20=0x7f0201bd;
        public static final int rice_21=0x7f0201be;
        public static final int rice_22=0x7f0201bf;
        public static final int rice_23=0x7f0201c0;
        public static final int rice_24=0x7f0201c1;
        public static final int rice_25=0x7f0201c2;
        public static final int rice_26=0x7f0201c3;
        public static final int rice_27=0x7f0201c4;
        public static final int rice_28=0x7f0201c5;
        public static final int rice_29=0x7f0201c6;
        public static final int rice_3=0x7f0201c7;
        public static final int rice_4=0x7f0201c8;
        public static final int rice_5=0x7f0201c9;
        public static final int rice_6=0x7f0201ca;
        public static final int rice_6_blackwhite=0x7f0201cb;
        public static final int rice_7=0x7f0201cc;
        public static final int rice_8=0x7f0201cd;
        public static final int rice_9=0x7f0201ce;
        public static final int round_blue=0x7f0201cf;
        public static final int round_grey=0x7f0201d0;
        public static final int round_red=0x7f0201d1;
        public static final int rsz_check=0x7f0201d2;
        public static final int rsz_heart=0x7f0201d3;
        public static final int school=0x7f0201d4;
        public static final int school_abu=0x7f0201d5;
        public static final int select_white=0x7f0201d6;
        public static final int selected_sex=0x7f0201d7;
        public static final int selector_bear=0x7f0201d8;
        public static final int selector_biasa=0x7f0201d9;
        public static final int selector_button_twitter=0x7f0201da;
        public static final int selector_cancel=0x7f0201db;
        public static final int selector_emot_chat=0x7f0201dc;
        public static final int selector_fb=0x7f0201dd;
        public static final int selector_friend=0x7f0201de;
        public static final int selector_gps=0x7f0201df;
        public static final int selector_meon=0x7f0201e0;
        public static final int selector_meon_abu=0x7f0201e1;
        public static final int selector_meon_brow=0x7f0201e2;
        public static final int selector_multiple=0x7f0201e3;
        public static final int selector_on=0x7f0201e4;
        public static final int selector_private=0x7f0201e5;
        public static final int selector_rice_emot=0x7f0201e6;
        public static final int selector_sex=0x7f0201e7;
        public static final int selector_skull=0x7f0201e8;
        public static final int selector_twitter=0x7f0201e9;
        public static final int selector_yolk1=0x7f0201ea;
        public static final int selector_yolk2=0x7f0201eb;
        public static final int send_focus=0x7f0201ec;
        public static final int send_select=0x7f0201ed;
        public static final int send_selector=0x7f0201ee;
        public static final int shadow=0x7f0201ef;
        public static final int shadow_mini=0x7f0201f0;
        public static final int shape_notification=0x7f0201f1;
        public static final int share=0x7f0201f2;
        public static final int shield=0x7f0201f3;
        /**
         * skull1 is 0x7f0201f4, skull10 is 0x7f0201f5 and skull2 is 0x7f0201ff. skullkecil follows
         * skull9 directly.
         */
        public static final int skull1=0x7f0201f4;
        public static final int skull10=0x7f0201f5;
        public static final int skull11=0x7f0201f6;
        public static final int skull12=0x7f0201f7;
        public static final int skull13=0x7f0201f8;
        public static final int skull14=0x7f0201f9;
        public static final int skull15=0x7f0201fa;
        public static final int skull16=0x7f0201fb;
        public static final int skull17=0x7f0201fc;
        public static final int skull18=0x7f0201fd;
        public static final int skull19=0x7f0201fe;
        public static final int skull2=0x7f0201ff;
        public static final int skull20=0x7f020200;
        public static final int skull3=0x7f020201;
        public static final int skull4=0x7f020202;
        public static final int skull5=0x7f020203;
        public static final int skull6=0x7f020204;
        public static final int skull7=0x7f020205;
        public static final int skull8=0x7f020206;
        public static final int skull9=0x7f020207;
        public static final int skullkecil=0x7f020208;
        public static final int skullkecilitemputih=0x7f020209;
        /**
         * Single-digit suffixes again, so slideN is 0x7f02020a + (N - 1) for N from 1 to 7; slide7 is
         * 0x7f020210.
         */
        public static final int slide1=0x7f02020a;
        public static final int slide2=0x7f02020b;
        public static final int slide3=0x7f02020c;
        public static final int slide4=0x7f02020d;
        public static final int slide5=0x7f02020e;
        public static final int slide6=0x7f02020f;
        public static final int slide7=0x7f020210;
        public static final int snackbar_background=0x7f020211;
        public static final int sports=0x7f020212;
        public static final int sprite_check=0x7f020213;
        public static final int start_up=0x7f020214;
        public static final int technology=0x7f020215;
        public static final int toolbar_dropshadow=0x7f020216;
        public static final int toolbar_upshadow=0x7f020217;
        public static final int traveller=0x7f020218;
        public static final int twitter_abu=0x7f020219;
        public static final int twitter_biru=0x7f02021a;
        public static final int twitter_focus=0x7f02021b;
        public static final int twitter_press=0x7f02021c;
        public static final int ufo=0x7f02021d;
        public static final int universitas=0x7f02021e;
        public static final int universitas_abu=0x7f02021f;
        public static final int unread_background=0x7f020220;
        public static final int unselector_sex=0x7f020221;
        /**
         * Each thumbnail sorts directly after its full image, so the two sets interleave. For N from 0
         * to 6, wallN is 0x7f020222 + 2N and wallN_thum is one higher. For example, wall3 is
         * 0x7f020228 and wall3_thum is 0x7f020229.
         */
        public static final int wall0=0x7f020222;
        public static final int wall0_thum=0x7f020223;
        public static final int wall1=0x7f020224;
        public static final int wall1_thum=0x7f020225;
        public static final int wall2=0x7f020226;
        public static final int wall2_thum=0x7f020227;
        public static final int wall3=0x7f020228;
        public static final int wall3_thum=0x7f020229;
        public static final int wall4=0x7f02022a;
        public static final int wall4_thum=0x7f02022b;
        public static final int wall5=0x7f02022c;
        public static final int wall5_thum=0x7f02022d;
        public static final int wall6=0x7f02022e;
        public static final int wall6_thum=0x7f02022f;
        public static final int wall7_thum=0x7f020230;
        public static final int what=0x7f020231;
        /**
         * The yolk and yolks_ sets differ only by "s_" and both hold valid drawables, so using the
         * wrong prefix still resolves to an image, just a different one. yolk9 (0x7f020259) is
         * immediately followed by yolks_1 (0x7f02025a).
         */
        public static final int yolk1=0x7f020232;
        public static final int yolk10=0x7f020233;
        public static final int yolk11=0x7f020234;
        public static final int yolk12=0x7f020235;
        public static final int yolk13=0x7f020236;
        public static final int yolk14=0x7f020237;
        public static final int yolk15=0x7f020238;
        public static final int yolk16=0x7f020239;
        public static final int yolk17=0x7f02023a;
        public static final int yolk18=0x7f02023b;
        public static final int yolk19=0x7f02023c;
        public static final int yolk2=0x7f02023d;
        public static final int yolk20=0x7f02023e;
        public static final int yolk21=0x7f02023f;
        public static final int yolk22=0x7f020240;
        public static final int yolk23=0x7f020241;
        public static final int yolk24=0x7f020242;
        public static final int yolk25=0x7f020243;
        public static final int yolk26=0x7f020244;
        public static final int yolk27=0x7f020245;
        public static final int yolk28=0x7f020246;
        public static final int yolk29=0x7f020247;
        public static final int yolk3=0x7f020248;
        public static final int yolk30=0x7f020249;
        public static final int yolk31=0x7f02024a;
        public static final int yolk32=0x7f02024b;
        public static final int yolk33=0x7f02024c;
        public static final int yolk34=0x7f02024d;
        public static final int yolk35=0x7f02024e;
        public static final int yolk36=0x7f02024f;
        public static final int yolk37=0x7f020250;
        public static final int yolk38=0x7f020251;
        public static final int yolk39=0x7f020252;
        public static final int yolk4=0x7f020253;
        public static final int yolk40=0x7f020254;
        public static final int yolk5=0x7f020255;
        public static final int yolk6=0x7f020256;
        public static final int yolk7=0x7f020257;
        public static final int yolk8=0x7f020258;
        public static final int yolk9=0x7f020259;
        /**
         * Suffix order is string order: yolks_1 is 0x7f02025a, yolks_10 is 0x7f02025b and yolks_2 is
         * 0x7f020265.
         */
        public static final int yolks_1=0x7f02025a;
        public static final int yolks_10=0x7f02025b;
        public static final int yolks_11=0x7f02025c;
        public static final int yolks_12=0x7f02025d;
        public static final int yolks_13=0x7f02025e;
        public static final int yolks_14=0x7f02025f;
        public static final int yolks_15=0x7f020260;
        public static final int yolks_16=0x7f020261;
        public static final int yolks_17=0x7f020262;
        public static final int yolks_18=0x7f020263;
        public static final int yolks_19=0x7f020264;
        public static final int yolks_2=0x7f020265;
        public static final int yolks_20=0x7f020266;
        public static final int yolks_21=0x7f020267;
        public static final int yolks_22=0x7f020268;
        public static final int yolks_23=0x7f020269;
        public static final int yolks_24=0x7f02026a;
        public static final int yolks_25=0x7f02026b;
        public static final int yolks_26=0x7f02026c;
        public static final int yolks_27=0x7f02026d;
        public static final int yolks_28=0x7f02026e;
        public static final int yolks_29=0x7f02026f;
        public static final int yolks_3=0x7f020270;
        public static final int yolks_30=0x7f020271;
        public static final int yolks_31=0x7f020272;
        public static final int yolks_32=0x7f020273;
        public static final int yolks_33=0x7f020274;
        public static final int yolks_34=0x7f020275;
        public static final int yolks_35=0x7f020276;
        public static final int yolks_36=0x7f020277;
        public static final int yolks_37=0x7f020278;
        public static final int yolks_38=0x7f020279;
        public static final int yolks_39=0x7f02027a;
        public static final int yolks_4=0x7f02027b;
        public static final int yolks_40=0x7f02027c;
        public static final int yolks_41=0x7f02027d;
        public static final int yolks_5=0x7f02027e;
        public static final int yolks_6=0x7f02027f;
        public static final int yolks_7=0x7f020280;
        public static final int yolks_8=0x7f020281;
        public static final int yolks_9=0x7f020282;
        public static final int yolkskecil=0x7f020283;
        public static final int yolkskecil2=0x7f020284;
        public static final int yolkskecilitemputih=0x7f020285;
        public static final int yolkskecilitemputih2=0x7f020286;

        // Names the code uses that the table above lacks: new entries of the same type.
        public static final int bird = 0x7f020289;
        public static final int black_bubble = 0x7f02028a;
        public static final int btn_next = 0x7f02028b;
        public static final int btn_next_true = 0x7f02028c;
        public static final int btn_prev = 0x7f02028d;
        public static final int btn_prev_false = 0x7f02028e;
        public static final int btn_prev_true = 0x7f02028f;
        public static final int cupid = 0x7f020290;
        public static final int female_profile = 0x7f020291;
        public static final int foryou = 0x7f020292;
        public static final int heart_warmer = 0x7f020293;
        public static final int ic_action_end = 0x7f020294;
        public static final int ic_action_expert = 0x7f020295;
        public static final int ic_arrow_back = 0x7f020296;
        public static final int ic_arrow_back_white_24dp = 0x7f020297;
        public static final int ic_chat_primary_24dp = 0x7f020298;
        public static final int ic_expert = 0x7f020299;
        public static final int ic_hamburger = 0x7f02029a;
        public static final int ic_llowarning = 0x7f02029b;
        public static final int ic_lock_grey = 0x7f02029c;
        public static final int ic_navigation_back = 0x7f02029d;
        public static final int ic_personas_gray = 0x7f02029e;
        public static final int ic_smiley_2 = 0x7f02029f;
        public static final int icon_persona_double = 0x7f0202a0;
        public static final int infoicon = 0x7f0202a1;
        public static final int jesus_badge = 0x7f0202a2;
        public static final int left_heart_mask = 0x7f0202a3;
        public static final int level_8 = 0x7f0202a4;
        public static final int lover_trophy = 0x7f0202a5;
        public static final int male_profile = 0x7f0202a6;
        public static final int password = 0x7f0202a7;
        public static final int right_heart_mask = 0x7f0202a8;
        public static final int scribe = 0x7f0202a9;
        public static final int sprout = 0x7f0202aa;
        public static final int super_sprout = 0x7f0202ab;
        public static final int yellow_bubble = 0x7f0202ac;
    }

    /**
     * Each value is the ID of an integer resource (type byte 0x0c), not the number itself. Read the
     * number with Resources.getInteger. For example, 0x7f0c0009 names entry 9.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur = 0x7f0c0002;
        public static final int abc_config_activityShortDur = 0x7f0c0003;
        public static final int abc_max_action_buttons = 0x7f0c0000;
        public static final int anim_duration = 0x7f0c0004;
        public static final int av_animationDuration = 0x7f0c0005;
        public static final int cancel_button_image_alpha = 0x7f0c0006;
        public static final int default_underline_indicator_fade_delay = 0x7f0c0007;
        public static final int default_underline_indicator_fade_length = 0x7f0c0008;
        public static final int google_play_services_version = 0x7f0c0009;
        public static final int heart_anim_bezier_factor = 0x7f0c000a;
        public static final int rcv_animationDurationHide = 0x7f0c000b;
        public static final int rcv_animationDurationReveal = 0x7f0c000c;
        public static final int snackbar_text_max_lines = 0x7f0c0001;
        public static final int spb_default_interpolator = 0x7f0c000d;
        public static final int spb_default_sections_count = 0x7f0c000e;
        public static final int status_bar_notification_info_maxnum = 0x7f0c000f;
    }

    /**
     * Each value is the ID of a layout resource (type byte 0x03). Pass it to Activity.setContentView
     * or LayoutInflater.inflate; the int is not a view and holds none. Unlike the dimen IDs, entries
     * here rise in the same order as the names. They run from 0x7f030000 to 0x7f03008f, and 0x8f is
     * 143, so 144 constants cover entries 0 to 143. Java copies these static final values into the
     * classes that use them, so a caller keeps the value it was compiled with. An ID that no longer
     * matches the packaged resource table makes inflation throw Resources.NotFoundException.
     */
    public static final class layout {
        public static final int abc_action_bar_title_item = 0x7f030000;
        public static final int abc_action_bar_up_container = 0x7f030001;
        public static final int abc_action_bar_view_list_nav_layout = 0x7f030002;
        public static final int abc_action_menu_item_layout = 0x7f030003;
        public static final int abc_action_menu_layout = 0x7f030004;
        public static final int abc_action_mode_bar = 0x7f030005;
        public static final int abc_action_mode_close_item_material = 0x7f030006;
        public static final int abc_activity_chooser_view = 0x7f030007;
        public static final int abc_activity_chooser_view_list_item = 0x7f030008;
        public static final int abc_alert_dialog_material = 0x7f030009;
        public static final int abc_dialog_title_material = 0x7f03000a;
        public static final int abc_expanded_menu_layout = 0x7f03000b;
        public static final int abc_list_menu_item_checkbox = 0x7f03000c;
        public static final int abc_list_menu_item_icon = 0x7f03000d;
        public static final int abc_list_menu_item_layout = 0x7f03000e;
        public static final int abc_list_menu_item_radio = 0x7f03000f;
        public static final int abc_popup_menu_item_layout = 0x7f030010;
        public static final int abc_screen_content_include = 0x7f030011;
        public static final int abc_screen_simple = 0x7f030012;
        public static final int abc_screen_simple_overlay_action_mode = 0x7f030013;
        public static final int abc_screen_toolbar = 0x7f030014;
        public static final int abc_search_dropdown_item_icons_2line = 0x7f030015;
        public static final int abc_search_view = 0x7f030016;
        public static final int abc_select_dialog_material = 0x7f030017;
        public static final int abc_simple_dropdown_hint = 0x7f030018;
        public static final int badge_notification = 0x7f030019;
        public static final int com_facebook_friendpickerfragment = 0x7f03001a;
        public static final int com_facebook_login_activity_layout = 0x7f03001b;
        public static final int com_facebook_picker_activity_circle_row = 0x7f03001c;
        public static final int com_facebook_picker_checkbox = 0x7f03001d;
        public static final int com_facebook_picker_image = 0x7f03001e;
        public static final int com_facebook_picker_list_row = 0x7f03001f;
        public static final int com_facebook_picker_list_section_header = 0x7f030020;
        public static final int com_facebook_picker_search_box = 0x7f030021;
        public static final int com_facebook_picker_title_bar = 0x7f030022;
        public static final int com_facebook_picker_title_bar_stub = 0x7f030023;
        public static final int com_facebook_placepickerfragment = 0x7f030024;
        public static final int com_facebook_placepickerfragment_list_row = 0x7f030025;
        public static final int com_facebook_search_bar_layout = 0x7f030026;
        public static final int com_facebook_tooltip_bubble = 0x7f030027;
        public static final int com_facebook_usersettingsfragment = 0x7f030028;
        /**
         * inflate(id, parent, false) uses the parent only for layout parameters and returns the
         * layout's root. inflate(id, parent, true) adds that root to the parent and returns the
         * parent. The second form fails for a view that already has a parent, such as a list row
         * handed back by an adapter.
         */
        public static final int counter_menuitem_layout = 0x7f030029;
        public static final int design_navigation_item = 0x7f03002a;
        public static final int design_navigation_item_header = 0x7f03002b;
        public static final int design_navigation_item_separator = 0x7f03002c;
        public static final int design_navigation_item_subheader = 0x7f03002d;
        public static final int design_navigation_menu = 0x7f03002e;
        public static final int drop_shadow = 0x7f03002f;
        public static final int friend_layout = 0x7f030030;
        public static final int item_channel = 0x7f030031;
        public static final int item_chat = 0x7f030032;
        public static final int item_chat_group = 0x7f030033;
        public static final int item_chat_private = 0x7f030034;
        public static final int item_emoji_chat_choose = 0x7f030035;
        public static final int item_emoji_choose = 0x7f030036;
        public static final int item_friend = 0x7f030037;
        public static final int item_friend_request = 0x7f030038;
        public static final int item_lastest = 0x7f030039;
        public static final int item_list_question = 0x7f03003a;
        public static final int item_list_question_expert = 0x7f03003b;
        public static final int item_list_question_inspiring = 0x7f03003c;
        public static final int item_myshares = 0x7f03003d;
        public static final int item_notifications = 0x7f03003e;
        public static final int item_question_list_answer = 0x7f03003f;
        public static final int layout_activity = 0x7f030040;
        public static final int layout_channel = 0x7f030041;
        public static final int layout_channel_bro = 0x7f030042;
        public static final int layout_channel_community = 0x7f030043;
        public static final int layout_channel_general = 0x7f030044;
        public static final int layout_chat = 0x7f030045;
        public static final int layout_chat_group = 0x7f030046;
        public static final int layout_dialog_age = 0x7f030047;
        public static final int layout_dialog_alert_login = 0x7f030048;
        public static final int layout_dialog_banned_user = 0x7f030049;
        public static final int layout_dialog_delete_conversation = 0x7f03004a;
        public static final int layout_dialog_emojivatar = 0x7f03004b;
        public static final int layout_dialog_filter_male_female = 0x7f03004c;
        public static final int layout_dialog_forgot = 0x7f03004d;
        public static final int layout_dialog_go_to_settings = 0x7f03004e;
        public static final int layout_dialog_insert_code_college = 0x7f03004f;
        public static final int layout_dialog_internet_connection = 0x7f030050;
        public static final int layout_dialog_low_love = 0x7f030051;
        public static final int layout_dialog_password = 0x7f030052;
        public static final int layout_dialog_shared = 0x7f030053;
        public static final int layout_dialog_username = 0x7f030054;
        public static final int layout_dialog_warning = 0x7f030055;
        public static final int layout_emojivatar = 0x7f030056;
        public static final int layout_emojivatar_chat = 0x7f030057;
        public static final int layout_friend_request_fragment = 0x7f030058;
        public static final int layout_full_image = 0x7f030059;
        public static final int layout_homescreen = 0x7f03005a;
        public static final int layout_insert = 0x7f03005b;
        public static final int layout_insert_expert = 0x7f03005c;
        public static final int layout_intro = 0x7f03005d;
        public static final int layout_lastest = 0x7f03005e;
        public static final int layout_list_answer = 0x7f03005f;
        public static final int layout_love = 0x7f030060;
        public static final int layout_myshares = 0x7f030061;
        public static final int layout_notifications = 0x7f030062;
        public static final int layout_question = 0x7f030063;
        public static final int layout_settings_baru = 0x7f030064;
        /**
         * layout_shared and layout_shared1 to layout_shared6 happen to take the consecutive IDs
         * 0x7f030065 to 0x7f03006b. Arithmetic on them, such as layout_shared1 + 1 to reach
         * layout_shared2, depends on that run and breaks once any layout name sorting between them is
         * added or removed. Choose among them with the named constants instead.
         */
        public static final int layout_shared = 0x7f030065;
        public static final int layout_shared1 = 0x7f030066;
        public static final int layout_shared2 = 0x7f030067;
        public static final int layout_shared3 = 0x7f030068;
        public static final int layout_shared4 = 0x7f030069;
        public static final int layout_shared5 = 0x7f03006a;
        public static final int layout_shared6 = 0x7f03006b;
        public static final int layout_shared_gambar = 0x7f03006c;
        public static final int layout_sign_in = 0x7f03006d;
        public static final int layout_sign_up_fragment = 0x7f03006e;
        public static final int layout_sign_up_pager = 0x7f03006f;
        public static final int layout_snackbar = 0x7f030070;
        public static final int layout_snackbar_include = 0x7f030071;
        public static final int layout_splash = 0x7f030072;
        public static final int layout_tour = 0x7f030073;
        public static final int layout_tour_simple = 0x7f030074;
        public static final int layout_trends_channel = 0x7f030075;
        public static final int layout_webview = 0x7f030076;
        public static final int material_tab = 0x7f030077;
        public static final int material_tab_icon = 0x7f030078;
        public static final int notification_media_action = 0x7f030079;
        public static final int notification_media_cancel_action = 0x7f03007a;
        public static final int notification_template_big_media = 0x7f03007b;
        public static final int notification_template_big_media_narrow = 0x7f03007c;
        public static final int notification_template_lines = 0x7f03007d;
        public static final int notification_template_media = 0x7f03007e;
        public static final int notification_template_part_chronometer = 0x7f03007f;
        public static final int notification_template_part_time = 0x7f030080;
        public static final int padding = 0x7f030081;
        public static final int padding_w = 0x7f030082;
        public static final int section_channel = 0x7f030083;
        public static final int select_dialog_item_material = 0x7f030084;
        public static final int select_dialog_multichoice_material = 0x7f030085;
        public static final int select_dialog_singlechoice_material = 0x7f030086;
        public static final int showcase_button = 0x7f030087;
        public static final int support_simple_spinner_dropdown_item = 0x7f030088;
        public static final int tab_indicator = 0x7f030089;
        public static final int tab_indicator_channel = 0x7f03008a;
        public static final int tab_indicator_emojivatar = 0x7f03008b;
        public static final int toolbar_ = 0x7f03008c;
        public static final int up_shadow = 0x7f03008d;
        public static final int urnc = 0x7f03008e;
        public static final int view_header_placeholder = 0x7f03008f;

        // Names the code uses that the table above lacks: new entries of the same type.
        public static final int across_session = 0x7f030090;
        public static final int activity_channel_expert = 0x7f030091;
        public static final int activity_chat = 0x7f030092;
        public static final int activity_friend_2 = 0x7f030093;
        public static final int activity_homescreen = 0x7f030094;
        public static final int activity_list_answer = 0x7f030095;
        public static final int activity_list_channel = 0x7f030096;
        public static final int activity_list_notification = 0x7f030097;
        public static final int activity_love = 0x7f030098;
        public static final int activity_main = 0x7f030099;
        public static final int activity_main_custom_tab_icon = 0x7f03009a;
        public static final int activity_main_custom_tab_text = 0x7f03009b;
        public static final int activity_main_padding = 0x7f03009c;
        public static final int activity_main_padding_list_lama = 0x7f03009d;
        public static final int activity_question_list = 0x7f03009e;
        public static final int activity_question_list_answer_item_row = 0x7f03009f;
        public static final int activity_sign_in = 0x7f0300a0;
        public static final int channel_activity_with_header = 0x7f0300a1;
        public static final int channel_list_item_activity = 0x7f0300a2;
        public static final int channel_with_header_activity = 0x7f0300a3;
        public static final int chat_activity = 0x7f0300a4;
        public static final int chat_activity_public = 0x7f0300a5;
        public static final int chat_comment = 0x7f0300a6;
        public static final int chat_message = 0x7f0300a7;
        public static final int custom_dialog_block_user = 0x7f0300a8;
        public static final int dialog_delete = 0x7f0300a9;
        public static final int dialog_fragment_layout = 0x7f0300aa;
        public static final int dialog_info = 0x7f0300ab;
        public static final int dialog_reset_password = 0x7f0300ac;
        public static final int dialogbox_chanel = 0x7f0300ad;
        public static final int drawer_header = 0x7f0300ae;
        public static final int fragment_list_channel = 0x7f0300af;
        public static final int fragment_listview_official = 0x7f0300b0;
        public static final int fragment_listview_official_latestanswer = 0x7f0300b1;
        public static final int fragment_view_channel = 0x7f0300b2;
        public static final int friendrequestlist_item = 0x7f0300b3;
        public static final int header_channel_trends = 0x7f0300b4;
        public static final int item_view_channel = 0x7f0300b5;
        public static final int layout_friend = 0x7f0300b6;
        public static final int layout_request = 0x7f0300b7;
        public static final int list_header = 0x7f0300b8;
        public static final int list_header_chat = 0x7f0300b9;
        public static final int list_item = 0x7f0300ba;
        public static final int notification_list_layout = 0x7f0300bb;
        public static final int question_layout = 0x7f0300bc;
        public static final int row_donasi = 0x7f0300bd;
        public static final int row_my_view = 0x7f0300be;
        public static final int row_question = 0x7f0300bf;
        public static final int row_question_add_an_expert = 0x7f0300c0;
        public static final int row_question_inspiring = 0x7f0300c1;
        public static final int swipe_pager = 0x7f0300c2;
        public static final int tab_view = 0x7f0300c3;
        public static final int toolbar_empty_view = 0x7f0300c4;
    }

    public static final class id {
        public static final int ToolbarID = 0x7f0e0000;
        public static final int action_clear = 0x7f0e0001;
        public static final int action_filter_search = 0x7f0e0002;
        public static final int action_group_chat = 0x7f0e0003;
        public static final int action_private = 0x7f0e0004;
        public static final int action_public = 0x7f0e0005;
        public static final int action_reset = 0x7f0e0006;
        public static final int action_settings = 0x7f0e0007;
        public static final int addressPlace = 0x7f0e0008;
        public static final int app_bar = 0x7f0e0009;
        public static final int arrow_back = 0x7f0e000a;
        public static final int back_from_love_activity = 0x7f0e000b;
        public static final int background_view = 0x7f0e000c;
        public static final int badge = 0x7f0e000d;
        public static final int btNext = 0x7f0e000e;
        public static final int btnSignup = 0x7f0e000f;
        public static final int bubble = 0x7f0e0010;
        public static final int bubble_wrapper = 0x7f0e0011;
        public static final int but_cnlvoto = 0x7f0e0012;
        public static final int buttonLoginAcross = 0x7f0e0013;
        public static final int buttonReset = 0x7f0e0014;
        public static final int button_cancel_code = 0x7f0e0015;
        public static final int button_login = 0x7f0e0016;
        public static final int button_ok_code = 0x7f0e0017;
        public static final int cancel_button = 0x7f0e0018;
        public static final int channel = 0x7f0e0019;
        public static final int channelIcon = 0x7f0e001a;
        public static final int channel_top_image = 0x7f0e001b;
        public static final int chatIdRoom = 0x7f0e001c;
        public static final int chatTextSP = 0x7f0e001d;
        public static final int chatTypeSP = 0x7f0e001e;
        public static final int clubs_desc = 0x7f0e001f;
        public static final int clubs_icon_image = 0x7f0e0020;
        public static final int clubs_id = 0x7f0e0021;
        public static final int clubs_name = 0x7f0e0022;
        public static final int comment_input = 0x7f0e0023;
        public static final int comment_list = 0x7f0e0024;
        public static final int confirm_pass = 0x7f0e0025;
        public static final int connErro = 0x7f0e0026;
        public static final int container = 0x7f0e0027;
        public static final int count = 0x7f0e0028;
        public static final int cta = 0x7f0e0029;
        public static final int desc = 0x7f0e002a;
        public static final int desc_channel = 0x7f0e002b;
        public static final int dialogButtonOK = 0x7f0e002c;
        public static final int dimmer = 0x7f0e002d;
        public static final int displayUsername = 0x7f0e002e;
        public static final int edit_input_code = 0x7f0e002f;
        public static final int email = 0x7f0e0030;
        public static final int emailUserSP = 0x7f0e0031;
        public static final int email_friend = 0x7f0e0032;
        public static final int email_login = 0x7f0e0033;
        public static final int emoticonButton = 0x7f0e0034;
        public static final int emoticonChat = 0x7f0e0035;
        public static final int empty = 0x7f0e0036;
        public static final int emptyList = 0x7f0e0037;
        public static final int emptyQuestList = 0x7f0e0038;
        public static final int empty_text = 0x7f0e0039;
        public static final int emptyview = 0x7f0e003a;
        public static final int fabCompose = 0x7f0e003b;
        public static final int fab_menu = 0x7f0e003c;
        public static final int fab_private = 0x7f0e003d;
        public static final int fab_vroh = 0x7f0e003e;
        public static final int forget_your_password = 0x7f0e003f;
        public static final int form_login = 0x7f0e0040;
        public static final int form_signup = 0x7f0e0041;
        public static final int foryou = 0x7f0e0042;
        public static final int gen = 0x7f0e0043;
        public static final int genderSP = 0x7f0e0044;
        public static final int group_image_emoji = 0x7f0e0045;
        public static final int group_message_text = 0x7f0e0046;
        public static final int group_username_text = 0x7f0e0047;
        public static final int header = 0x7f0e0048;
        public static final int header_2 = 0x7f0e0049;
        public static final int header_container = 0x7f0e004a;
        public static final int heart_background = 0x7f0e004b;
        public static final int heart_layout = 0x7f0e004c;
        public static final int ic_channel = 0x7f0e004d;
        public static final int icon_header = 0x7f0e004e;
        public static final int icon_picture = 0x7f0e004f;
        public static final int icon_view_channel = 0x7f0e0050;
        public static final int id = 0x7f0e0051;
        public static final int idChannelSP = 0x7f0e0052;
        public static final int id_channel = 0x7f0e0053;
        public static final int id_channel_item = 0x7f0e0054;
        public static final int id_chat = 0x7f0e0055;
        public static final int id_chatSP = 0x7f0e0056;
        public static final int id_notif = 0x7f0e0057;
        public static final int id_question = 0x7f0e0058;
        public static final int id_question_post = 0x7f0e0059;
        public static final int imageView_channel_icon = 0x7f0e005a;
        public static final int imageView_icon_channel = 0x7f0e005b;
        public static final int image_emoji = 0x7f0e005c;
        public static final int image_view = 0x7f0e005d;
        public static final int img_ChatEmoji = 0x7f0e005e;
        public static final int img_channel = 0x7f0e005f;
        public static final int img_expertAvatar = 0x7f0e0060;
        public static final int img_senderAvatar = 0x7f0e0061;
        public static final int indicator = 0x7f0e0062;
        public static final int info_ok = 0x7f0e0063;
        public static final int ivChatCategory = 0x7f0e0064;
        public static final int ivGenderAnswer = 0x7f0e0065;
        public static final int iv_emo = 0x7f0e0066;
        public static final int key_emo = 0x7f0e0067;
        public static final int key_real_friend = 0x7f0e0068;
        public static final int key_real_gender = 0x7f0e0069;
        public static final int l_all = 0x7f0e006a;
        public static final int l_pass = 0x7f0e006b;
        public static final int l_username = 0x7f0e006c;
        public static final int linear_no_connection = 0x7f0e006d;
        public static final int link = 0x7f0e006e;
        public static final int list = 0x7f0e006f;
        public static final int listViewChannel = 0x7f0e0070;
        public static final int list_friend_2 = 0x7f0e0071;
        public static final int list_view_channel = 0x7f0e0072;
        public static final int loading_signup = 0x7f0e0073;
        public static final int login_facebook_start = 0x7f0e0074;
        public static final int logo_view = 0x7f0e0075;
        public static final int love_badge_image = 0x7f0e0076;
        public static final int love_badge_text = 0x7f0e0077;
        public static final int love_layout_background = 0x7f0e0078;
        public static final int lst_chat = 0x7f0e0079;
        public static final int main_layout_emoticon_view = 0x7f0e007a;
        public static final int menu_latest = 0x7f0e007b;
        public static final int menu_notification = 0x7f0e007c;
        public static final int menu_setting = 0x7f0e007d;
        public static final int menu_share = 0x7f0e007e;
        public static final int messageInput = 0x7f0e007f;
        public static final int message_text = 0x7f0e0080;
        public static final int msgId = 0x7f0e0081;
        public static final int nama_channel = 0x7f0e0082;
        public static final int nama_channel_id = 0x7f0e0083;
        public static final int notifications_listview = 0x7f0e0084;
        public static final int observable_scroll = 0x7f0e0085;
        public static final int offline = 0x7f0e0086;
        public static final int offline_layout = 0x7f0e0087;
        public static final int ok_reconnect = 0x7f0e0088;
        public static final int pager_2 = 0x7f0e0089;
        public static final int pager_f = 0x7f0e008a;
        public static final int password = 0x7f0e008b;
        public static final int password_login = 0x7f0e008c;
        public static final int progressBar = 0x7f0e008d;
        public static final int progressBar_facebook = 0x7f0e008e;
        public static final int progress_bar = 0x7f0e008f;
        public static final int progress_login = 0x7f0e0090;
        public static final int progress_spinner = 0x7f0e0091;
        public static final int questionListListView = 0x7f0e0092;
        public static final int questionText = 0x7f0e0093;
        public static final int questionTextSP = 0x7f0e0094;
        public static final int question_id = 0x7f0e0095;
        public static final int question_list_description = 0x7f0e0096;
        public static final int question_text = 0x7f0e0097;
        public static final int question_type = 0x7f0e0098;
        public static final int radioGroup = 0x7f0e0099;
        public static final int radiofemale = 0x7f0e009a;
        public static final int radiomale = 0x7f0e009b;
        public static final int refresh_blank = 0x7f0e009c;
        public static final int reset_button = 0x7f0e009d;
        public static final int resource_emoticon = 0x7f0e009e;
        public static final int reveal_layout = 0x7f0e009f;
        public static final int rl_actChat = 0x7f0e00a0;
        public static final int rounded_profile = 0x7f0e00a1;
        public static final int row_container = 0x7f0e00a2;
        public static final int save = 0x7f0e00a3;
        public static final int sbtnSignup = 0x7f0e00a4;
        public static final int scroll = 0x7f0e00a5;
        public static final int sendButton = 0x7f0e00a6;
        public static final int sexQuesSP = 0x7f0e00a7;
        public static final int sliding_tabs = 0x7f0e00a8;
        public static final int standart_transformation_menu = 0x7f0e00a9;
        public static final int statusLayout = 0x7f0e00aa;
        public static final int status_question = 0x7f0e00ab;
        public static final int status_text = 0x7f0e00ac;
        public static final int tabs = 0x7f0e00ad;
        public static final int tabs_2 = 0x7f0e00ae;
        public static final int textQuesIDSP = 0x7f0e00af;
        public static final int textQuestion = 0x7f0e00b0;
        public static final int text_description_channel = 0x7f0e00b1;
        public static final int text_header = 0x7f0e00b2;
        public static final int text_question = 0x7f0e00b3;
        public static final int text_view_toolbar_title = 0x7f0e00b4;
        public static final int textview_name = 0x7f0e00b5;
        public static final int thumbnail = 0x7f0e00b6;
        public static final int title = 0x7f0e00b7;
        public static final int title_counter = 0x7f0e00b8;
        public static final int title_header = 0x7f0e00b9;
        public static final int title_news = 0x7f0e00ba;
        public static final int title_place = 0x7f0e00bb;
        public static final int title_text = 0x7f0e00bc;
        public static final int title_view = 0x7f0e00bd;
        public static final int toolbar = 0x7f0e00be;
        public static final int toolbarLayout = 0x7f0e00bf;
        public static final int toolbar_activity_question_list = 0x7f0e00c0;
        public static final int toolbar_chatActivity = 0x7f0e00c1;
        public static final int toolbar_friend = 0x7f0e00c2;
        public static final int total_love = 0x7f0e00c3;
        public static final int transparent_background = 0x7f0e00c4;
        public static final int triger = 0x7f0e00c5;
        public static final int txtAnswer = 0x7f0e00c6;
        public static final int txtAnswerEmail = 0x7f0e00c7;
        public static final int txtAnswerGender = 0x7f0e00c8;
        public static final int txtAnswerIDChat = 0x7f0e00c9;
        public static final int txtAnswerName = 0x7f0e00ca;
        public static final int txtChatTypeNotification = 0x7f0e00cb;
        public static final int txtDisplayNameNotification = 0x7f0e00cc;
        public static final int txtEmailNotification = 0x7f0e00cd;
        public static final int txtEmailQuestion = 0x7f0e00ce;
        public static final int txtEmoticonNotification = 0x7f0e00cf;
        public static final int txtGenderQuestion = 0x7f0e00d0;
        public static final int txtIdChannelNotification = 0x7f0e00d1;
        public static final int txtIdChannelQuestion = 0x7f0e00d2;
        public static final int txtIdChat = 0x7f0e00d3;
        public static final int txtIdQuestion = 0x7f0e00d4;
        public static final int txtIdQuestionNotification = 0x7f0e00d5;
        public static final int txtLocation = 0x7f0e00d6;
        public static final int txtNews = 0x7f0e00d7;
        public static final int txtNotifMessage = 0x7f0e00d8;
        public static final int txtNotificationID = 0x7f0e00d9;
        public static final int txtQuestion = 0x7f0e00da;
        public static final int txtQuestionNotification = 0x7f0e00db;
        public static final int txtTitleQuestion = 0x7f0e00dc;
        public static final int txtTotalLoveSender = 0x7f0e00dd;
        public static final int txtTypeQuestion = 0x7f0e00de;
        public static final int txtTypeQuestionId = 0x7f0e00df;
        public static final int txtUserName = 0x7f0e00e0;
        public static final int txt_desc_channel = 0x7f0e00e1;
        public static final int txt_how_we_know = 0x7f0e00e2;
        public static final int txt_id_channel = 0x7f0e00e3;
        public static final int txt_name_channel = 0x7f0e00e4;
        public static final int txt_no_internet = 0x7f0e00e5;
        public static final int txt_onlineStatus = 0x7f0e00e6;
        public static final int txt_sendPrivateMessage = 0x7f0e00e7;
        public static final int txt_titleToolbar = 0x7f0e00e8;
        public static final int txt_userQuestion = 0x7f0e00e9;
        public static final int type_channel = 0x7f0e00ea;
        public static final int userImageSP = 0x7f0e00eb;
        public static final int userNameSP = 0x7f0e00ec;
        public static final int user_channel = 0x7f0e00ed;
        public static final int user_chat_id = 0x7f0e00ee;
        public static final int user_chatid = 0x7f0e00ef;
        public static final int user_email = 0x7f0e00f0;
        public static final int user_gender = 0x7f0e00f1;
        public static final int user_idchat = 0x7f0e00f2;
        public static final int user_mail = 0x7f0e00f3;
        public static final int user_name = 0x7f0e00f4;
        public static final int user_name_friend = 0x7f0e00f5;
        public static final int user_questionid = 0x7f0e00f6;
        public static final int user_text = 0x7f0e00f7;
        public static final int user_typequestion = 0x7f0e00f8;
        public static final int user_username = 0x7f0e00f9;
        public static final int usernameText = 0x7f0e00fa;
        public static final int username_text = 0x7f0e00fb;
        public static final int uuid = 0x7f0e00fc;
        public static final int view_chat_id = 0x7f0e00fd;
        public static final int view_resources_emoticon = 0x7f0e00fe;
        public static final int view_type_chat = 0x7f0e00ff;
        public static final int viewpager = 0x7f0e0100;
        public static final int pager = 0x7f0e011e;
        public static final int full_image = 0x7f0e017a;
        public static final int agreement = 0x7f0e017e;
        public static final int webview = 0x7f0e01f1;
        public static final int switch_notification = 0x7f0e01f2;
        public static final int button_sign_in = 0x7f0e01f3;
        public static final int button_sign_up = 0x7f0e01f4;
        public static final int accept = 0x7f0e01f5;
        public static final int decline = 0x7f0e01f6;
        public static final int menu_friend = 0x7f0e01f7;
    }

    public static final class menu {
        public static final int list_channel_activity = 0x7f0b0000;
        public static final int menu_channel_expert = 0x7f0b0001;
        public static final int menu_chat_list = 0x7f0b0002;
        public static final int menu_chat_room = 0x7f0b0003;
        public static final int menu_main = 0x7f0b0004;
        public static final int menu_main_list = 0x7f0b0005;
        public static final int profile_background_menu = 0x7f0b0006;
        public static final int menu_friend = 0x7f0b0007;
    }

    public static final class mipmap {
        public static final int ic_arrow_back_white_24dp = 0x7f040000;
    }

    public static final class string {
        public static final int action_m = 0x7f070000;
        public static final int chat_expert_limit = 0x7f070001;
        public static final int chat_with_experts = 0x7f070002;
        public static final int cta_email = 0x7f070003;
        public static final int cta_gender = 0x7f070004;
        public static final int cta_password = 0x7f070005;
        public static final int cta_username = 0x7f070006;
        public static final int decrease_point = 0x7f070007;
        public static final int dialog_info_content = 0x7f070008;
        public static final int dialog_info_title = 0x7f070009;
        public static final int friend = 0x7f07000a;
        public static final int label_friends = 0x7f07000b;
        public static final int low_love = 0x7f07000c;
        public static final int menu_public = 0x7f07000d;
        public static final int message_success_ms = 0x7f07000e;
        public static final int ok = 0x7f07000f;
        public static final int please_wait = 0x7f070010;
        public static final int reset_answer = 0x7f070011;
        public static final int reset_prompt = 0x7f070012;
        public static final int share_list_app_masage = 0x7f070013;
        public static final int share_list_app_subject = 0x7f070014;
        public static final int title_activity_notification = 0x7f070015;
        public static final int warning_chat = 0x7f070016;
        public static final int warning_resolve_chat = 0x7f070017;
    }

    public static final class attr {
        public static final int fontFamily = 0x7f010000;
        public static final int textStyle = 0x7f010001;
        public static final int textWeight = 0x7f010002;
        public static final int typeface = 0x7f010003;
    }

    public static final class styleable {
        public static final int[] RobotoTextView = {attr.fontFamily, attr.textStyle, attr.textWeight, attr.typeface};
    }
}
