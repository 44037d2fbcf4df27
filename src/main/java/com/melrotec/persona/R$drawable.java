package com.melrotec.persona;

/**
 * Drawable resource ids for this package, one int per name. Each value has the form 0xPPTTEEEE: PP
 * is 0x7f for the app package, TT is 0x02, the type slot shared by every drawable here, and EEEE
 * is the entry index. The indexes run from 0x0000 to 0x0288 with no gaps, giving 649 entries.
 * These are compile-time constants, so each class that reads them keeps its own copy of the
 * number. Changing a value here without rebuilding those classes leaves them pointing at the old
 * resource. The numbers must also match the resource table packaged with the app; editing one here
 * does not renumber the resource it names.
 */
public final class R$drawable {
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
}
