package com.melrotec.persona;

/**
 * Each value is the ID of an integer resource (type byte 0x0c), not the number itself. Read the
 * number with Resources.getInteger. For example, 0x7f0c0009 names entry 9.
 */
public final class R$integer {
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
