/*
 * Holds named int constants, grouped by name prefix, each a fixed number that other code reads by
 * field name.
 */
package app.res;

public final class DimenIds {
    public static final int compat_button_inset_horizontal_material = 2131099746;
    public static final int compat_button_inset_vertical_material = 2131099747;
    public static final int compat_button_padding_horizontal_material = 2131099748;
    public static final int compat_button_padding_vertical_material = 2131099749;
    public static final int compat_control_corner_material = 2131099750;
    public static final int compat_notification_large_icon_max_height = 2131099751;
    public static final int compat_notification_large_icon_max_width = 2131099752;
    /**
     * These three are blank finals set in the static block, so they are not compile-time
     * constants. Other classes read them at run time instead of copying the number into their own
     * code, and they cannot serve as switch case labels.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099902;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099903;
    public static final int item_touch_helper_swipe_escape_velocity = 2131099904;
    /**
     * Within this group the values rise by one in declaration order, from 2131100000 here to
     * 2131100014 on the last field.
     */
    public static final int notification_action_icon_size = 2131100000;
    public static final int notification_action_text_size = 2131100001;
    public static final int notification_big_circle_margin = 2131100002;
    public static final int notification_content_margin_start = 2131100003;
    public static final int notification_large_icon_height = 2131100004;
    public static final int notification_large_icon_width = 2131100005;
    public static final int notification_main_column_padding_top = 2131100006;
    public static final int notification_media_narrow_margin = 2131100007;
    public static final int notification_right_icon_size = 2131100008;
    public static final int notification_right_side_padding_top = 2131100009;
    public static final int notification_small_icon_background_padding = 2131100010;
    public static final int notification_small_icon_size_as_large = 2131100011;
    public static final int notification_subtext_size = 2131100012;
    public static final int notification_top_pad = 2131100013;
    public static final int notification_top_pad_large_text = 2131100014;

    static {
        // The static block runs once at class initialization, before any code can read these
        // fields, and each must be assigned exactly once here.
        fastscroll_default_thickness = 2131099879;
        fastscroll_margin = 2131099880;
        fastscroll_minimum_range = 2131099881;
    }
}
