/*
 * Integer resource identifiers whose names match common sign-in and Google icon drawables. The
 * values run in a row from 2131165316 to 2131165334, then jump to 2131165345 and 2131165346.
 */
package com.prilavio.micromind.viewmodel;

public final class ResourceIds2 {
    /**
     * Assigned in the static block instead of inline, so it is not a compile-time constant. Other
     * classes read it at run time instead of copying its value, and reading it triggers class
     * initialization.
     */
    public static final int common_full_open_on_phone;
    public static final int common_google_signin_btn_icon_dark = 2131165317;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165318;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165319;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165320;
    public static final int common_google_signin_btn_icon_disabled = 2131165321;
    public static final int common_google_signin_btn_icon_light = 2131165322;
    public static final int common_google_signin_btn_icon_light_focused = 2131165323;
    public static final int common_google_signin_btn_icon_light_normal = 2131165324;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165325;
    public static final int common_google_signin_btn_text_dark = 2131165326;
    public static final int common_google_signin_btn_text_dark_focused = 2131165327;
    public static final int common_google_signin_btn_text_dark_normal = 2131165328;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165329;
    public static final int common_google_signin_btn_text_disabled = 2131165330;
    public static final int common_google_signin_btn_text_light = 2131165331;
    public static final int common_google_signin_btn_text_light_focused = 2131165332;
    public static final int common_google_signin_btn_text_light_normal = 2131165333;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165334;
    /**
     * The values pick up again after a gap that follows the sign-in entries.
     */
    public static final int googleg_disabled_color_18 = 2131165345;
    public static final int googleg_standard_color_18 = 2131165346;

    static {
        // This value directly precedes common_google_signin_btn_icon_dark, which keeps the run
        // unbroken.
        common_full_open_on_phone = 2131165316;
    }
}
