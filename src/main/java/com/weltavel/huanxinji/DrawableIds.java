/*
 * Holds integer ids for drawable images, selectors and backgrounds as public static constants, one
 * per name, with no methods or other state. The 144 values run consecutively from 2130837504 to
 * 2130837647, one step per field. They follow the string order of the names, not any numeric
 * suffix inside a name. Every value is distinct, so each value maps back to exactly one name.
 */
package com.weltavel.huanxinji;

/**
 * Every field is a static compile-time constant, so no instance is needed to read them.
 */
public final class DrawableIds {

    /**
     * app_icon and appicon are separate entries with adjacent values, 2130837504 and 2130837505,
     * so choosing the wrong one of the two names gives a different id rather than a compile error.
     */
    public final static int app_icon = 2130837504;
    public final static int appicon = 2130837505;
    public final static int backbtn = 2130837506;
    /**
     * banner_0 and banner_1 differ by exactly 1 (2130837507 and 2130837508), so either can be
     * reached from the other by an offset of one.
     */
    public final static int banner_0 = 2130837507;
    public final static int banner_1 = 2130837508;
    public final static int bg_actionsheet_cancel = 2130837509;
    public final static int bg_actionsheet_header = 2130837510;
    public final static int bg_alertbutton_bottom = 2130837511;
    public final static int bg_alertbutton_left = 2130837512;
    public final static int bg_alertbutton_none = 2130837513;
    public final static int bg_alertbutton_right = 2130837514;
    public final static int bg_alertview_alert = 2130837515;
    public final static int blue_button_background = 2130837516;
    public final static int btn_order_operation = 2130837517;
    public final static int btn_press = 2130837518;
    /**
     * btn_selector falls between btn_press and btn_unpress in both name and value, 2130837518 to
     * 2130837520.
     */
    public final static int btn_selector = 2130837519;
    public final static int btn_unpress = 2130837520;
    public final static int button_orange_u20 = 2130837521;
    public final static int button_orange_u20_mousedown = 2130837522;
    public final static int button_orange_u20_mouseover = 2130837523;
    public final static int checkbox = 2130837524;
    public final static int checkbox_dark = 2130837525;
    public final static int checkbox_selector = 2130837526;
    public final static int cjdd = 2130837527;
    public final static int click_selector = 2130837528;
    public final static int colesbayfreycinet = 2130837529;
    public final static int ddgl = 2130837530;
    public final static int default_ptr_flip = 2130837531;
    public final static int default_ptr_rotate = 2130837532;
    public final static int dialog_background = 2130837533;
    public final static int dialog_bg = 2130837534;
    public final static int edit = 2130837535;
    public final static int error_center_x = 2130837536;
    public final static int error_circle = 2130837537;
    public final static int go_jump = 2130837538;
    public final static int gray_button_background = 2130837539;
    public final static int head = 2130837540;
    public final static int head_pic = 2130837541;
    public final static int home = 2130837542;
    public final static int home_btn = 2130837543;
    public final static int huanxinji_logo = 2130837544;
    public final static int ic_clear_default_normal = 2130837545;
    public final static int ic_launcher = 2130837546;
    public final static int ic_page_indicator = 2130837547;
    public final static int ic_page_indicator_focused = 2130837548;
    public final static int ic_password = 2130837549;
    public final static int ic_user_normal = 2130837550;
    public final static int imageview_border = 2130837551;
    public final static int indicator = 2130837552;
    public final static int indicator_arrow = 2130837553;
    public final static int indicator_bg_bottom = 2130837554;
    public final static int indicator_bg_top = 2130837555;
    public final static int indicator_focused = 2130837556;
    public final static int indicator_white = 2130837557;
    /**
     * intro_1 through intro_6 form an unbroken run from 2130837558 to 2130837563, so intro_1 + (n
     * - 1) gives intro_n for n from 1 to 6; intro_1 + 6 already lands on launch.
     */
    public final static int intro_1 = 2130837558;
    public final static int intro_2 = 2130837559;
    public final static int intro_3 = 2130837560;
    public final static int intro_4 = 2130837561;
    public final static int intro_5 = 2130837562;
    public final static int intro_6 = 2130837563;
    public final static int launch = 2130837564;
    /**
     * The loading frames do not run in frame order: names sort as strings, so loading_10 and
     * loading_11 (2130837567, 2130837568) come right after loading_1, and loading_2 is 2130837569.
     * Adding offsets 0, 1, 2, 3, 4 to loading_0 therefore gives loading_0, loading_1, loading_10,
     * loading_11 and loading_2, not frames 0 to 4.
     */
    public final static int loading_0 = 2130837565;
    public final static int loading_1 = 2130837566;
    public final static int loading_10 = 2130837567;
    public final static int loading_11 = 2130837568;
    public final static int loading_2 = 2130837569;
    public final static int loading_3 = 2130837570;
    public final static int loading_4 = 2130837571;
    public final static int loading_5 = 2130837572;
    public final static int loading_6 = 2130837573;
    public final static int loading_7 = 2130837574;
    public final static int loading_8 = 2130837575;
    public final static int loading_9 = 2130837576;
    public final static int login_btn = 2130837577;
    public final static int mobile = 2130837578;
    public final static int no_photo = 2130837579;
    public final static int orange_button_background = 2130837580;
    public final static int order_addremark = 2130837581;
    public final static int order_cancel = 2130837582;
    public final static int order_submit = 2130837583;
    public final static int order_update = 2130837584;
    public final static int password = 2130837585;
    public final static int password_down = 2130837586;
    /**
     * progress_1 through progress_8 are consecutive from 2130837587 to 2130837594 and also in
     * numeric order, since single-digit suffixes sort the same way as strings; progress_1 + 8
     * already lands on red_button_background.
     */
    public final static int progress_1 = 2130837587;
    public final static int progress_2 = 2130837588;
    public final static int progress_3 = 2130837589;
    public final static int progress_4 = 2130837590;
    public final static int progress_5 = 2130837591;
    public final static int progress_6 = 2130837592;
    public final static int progress_7 = 2130837593;
    public final static int progress_8 = 2130837594;
    public final static int red_button_background = 2130837595;
    public final static int reload = 2130837596;
    public final static int return_icon = 2130837597;
    public final static int roud_button = 2130837598;
    public final static int round_botton_reload = 2130837599;
    public final static int round_button = 2130837600;
    public final static int round_button_dark = 2130837601;
    public final static int round_button_gray = 2130837602;
    public final static int round_button_select = 2130837603;
    public final static int round_button_selector = 2130837604;
    public final static int round_button_stroke2 = 2130837605;
    public final static int round_edittext = 2130837606;
    public final static int round_edittext_info = 2130837607;
    public final static int round_edittext_stroke = 2130837608;
    public final static int search_icon = 2130837609;
    public final static int selector_pickerview_btn = 2130837610;
    public final static int send = 2130837611;
    public final static int send_close = 2130837612;
    public final static int setting_bg = 2130837613;
    public final static int success_bow = 2130837614;
    public final static int success_circle = 2130837615;
    public final static int tab_textcolor_selector = 2130837616;
    public final static int tag_view = 2130837617;
    public final static int tb_munion_icon = 2130837618;
    public final static int tb_munion_item_selector = 2130837619;
    /**
     * The entries from here to the one ending in wifi_disable share one prefix and therefore form
     * one contiguous block, 2130837620 to 2130837643, because the values follow name order.
     */
    public final static int umeng_common_gradient_green = 2130837620;
    public final static int umeng_common_gradient_orange = 2130837621;
    public final static int umeng_common_gradient_red = 2130837622;
    public final static int umeng_update_btn_check_off_focused_holo_light = 2130837623;
    public final static int umeng_update_btn_check_off_holo_light = 2130837624;
    public final static int umeng_update_btn_check_off_pressed_holo_light = 2130837625;
    public final static int umeng_update_btn_check_on_focused_holo_light = 2130837626;
    public final static int umeng_update_btn_check_on_holo_light = 2130837627;
    public final static int umeng_update_btn_check_on_pressed_holo_light = 2130837628;
    public final static int umeng_update_button_cancel_bg_focused = 2130837629;
    public final static int umeng_update_button_cancel_bg_normal = 2130837630;
    public final static int umeng_update_button_cancel_bg_selector = 2130837631;
    public final static int umeng_update_button_cancel_bg_tap = 2130837632;
    public final static int umeng_update_button_check_selector = 2130837633;
    public final static int umeng_update_button_close_bg_selector = 2130837634;
    public final static int umeng_update_button_ok_bg_focused = 2130837635;
    public final static int umeng_update_button_ok_bg_normal = 2130837636;
    public final static int umeng_update_button_ok_bg_selector = 2130837637;
    public final static int umeng_update_button_ok_bg_tap = 2130837638;
    public final static int umeng_update_close_bg_normal = 2130837639;
    public final static int umeng_update_close_bg_tap = 2130837640;
    public final static int umeng_update_dialog_bg = 2130837641;
    public final static int umeng_update_title_bg = 2130837642;
    public final static int umeng_update_wifi_disable = 2130837643;
    public final static int user = 2130837644;
    public final static int user_down = 2130837645;
    public final static int warning_circle = 2130837646;
    /**
     * warning_sigh is last in name order and holds the largest value, 2130837647; no entry here
     * uses a value above it.
     */
    public final static int warning_sigh = 2130837647;

}
