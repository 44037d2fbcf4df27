package com.melrotec.persona;

/**
 * Each value is the ID of a layout resource (type byte 0x03). Pass it to Activity.setContentView
 * or LayoutInflater.inflate; the int is not a view and holds none. Unlike the dimen IDs, entries
 * here rise in the same order as the names. They run from 0x7f030000 to 0x7f03008f, and 0x8f is
 * 143, so 144 constants cover entries 0 to 143. Java copies these static final values into the
 * classes that use them, so a caller keeps the value it was compiled with. An ID that no longer
 * matches the packaged resource table makes inflation throw Resources.NotFoundException.
 */
public final class R$layout {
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
}
