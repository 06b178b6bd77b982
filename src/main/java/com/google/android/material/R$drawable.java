/*
 * Holds named int identifiers for drawables, gathered in a class that can neither be instantiated
 * nor subclassed, so callers only read its static fields. Most fields are compile-time constants
 * given their value where they are declared. A few are blank finals that get their value in the
 * static initializer, which runs once when the class is first initialized. There are no methods
 * and no changing state, so the values are fixed for the life of the process and calls need no
 * particular order.
 */
package com.google.android.material;

/**
 * Declared final and given only a private constructor, so the class works purely as a holder of
 * static fields. Every value in it shares the same upper half, 0x7f07, and only the lower half
 * tells entries apart. Each name must stay unique, and two fields given the same number would
 * become indistinguishable to any lookup keyed by the number.
 */
public final class R$drawable {
    /**
     * The values rise in the same order as the declarations, which follow the names
     * alphabetically. For example, this entry is 0x7f070025 and the next is 0x7f070026, one apart.
     * Gaps appear where the sequence skips numbers that no field in this class uses. A new entry
     * needs a value no other field here holds.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070025;
    public static final int abc_action_bar_item_background_material = 0x7f070026;
    public static final int abc_btn_borderless_material = 0x7f070027;
    public static final int abc_btn_check_material = 0x7f070028;
    public static final int abc_btn_check_material_anim = 0x7f070029;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002b;
    public static final int abc_btn_colored_material = 0x7f07002c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07002d;
    public static final int abc_btn_radio_material = 0x7f07002e;
    public static final int abc_btn_radio_material_anim = 0x7f07002f;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070030;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070031;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070032;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070033;
    public static final int abc_cab_background_internal_bg = 0x7f070034;
    public static final int abc_cab_background_top_material = 0x7f070035;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070036;
    public static final int abc_control_background_material = 0x7f070037;
    public static final int abc_dialog_material_background = 0x7f070038;
    public static final int abc_edit_text_material = 0x7f070039;
    public static final int abc_ic_ab_back_material = 0x7f07003a;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003b;
    public static final int abc_ic_clear_material = 0x7f07003c;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07003d;
    public static final int abc_ic_go_search_api_material = 0x7f07003e;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07003f;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070040;
    public static final int abc_ic_menu_overflow_material = 0x7f070041;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070042;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070043;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070044;
    public static final int abc_ic_search_api_material = 0x7f070045;
    public static final int abc_ic_voice_search_api_material = 0x7f070046;
    public static final int abc_item_background_holo_dark = 0x7f070047;
    public static final int abc_item_background_holo_light = 0x7f070048;
    public static final int abc_list_divider_material = 0x7f070049;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004a;
    public static final int abc_list_focused_holo = 0x7f07004b;
    public static final int abc_list_longpressed_holo = 0x7f07004c;
    public static final int abc_list_pressed_holo_dark = 0x7f07004d;
    public static final int abc_list_pressed_holo_light = 0x7f07004e;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07004f;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070050;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070051;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070052;
    public static final int abc_list_selector_holo_dark = 0x7f070053;
    public static final int abc_list_selector_holo_light = 0x7f070054;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070055;
    public static final int abc_popup_background_mtrl_mult = 0x7f070056;
    public static final int abc_ratingbar_indicator_material = 0x7f070057;
    public static final int abc_ratingbar_material = 0x7f070058;
    public static final int abc_ratingbar_small_material = 0x7f070059;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005a;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005b;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005c;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07005d;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f07005e;
    public static final int abc_seekbar_thumb_material = 0x7f07005f;
    public static final int abc_seekbar_tick_mark_material = 0x7f070060;
    public static final int abc_seekbar_track_material = 0x7f070061;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070062;
    public static final int abc_spinner_textfield_background_material = 0x7f070063;
    public static final int abc_star_black_48dp = 0x7f070064;
    public static final int abc_star_half_black_48dp = 0x7f070065;
    public static final int abc_switch_thumb_material = 0x7f070066;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070067;
    public static final int abc_tab_indicator_material = 0x7f070068;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070069;
    public static final int abc_text_cursor_material = 0x7f07006a;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07006b;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07006c;
    public static final int abc_text_select_handle_right_mtrl = 0x7f07006d;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07006e;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07006f;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070070;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070071;
    public static final int abc_textfield_search_material = 0x7f070072;
    public static final int abc_vector_test = 0x7f070073;
    /**
     * The sequence jumps here from 0x7f070073 on the line above to 0x7f070078. The four numbers in
     * between belong to no field of this class, so the identifiers are not contiguous and cannot
     * be computed from a base value plus an index.
     */
    public static final int avd_hide_password = 0x7f070078;
    public static final int avd_show_password = 0x7f070079;
    /**
     * Another gap, from 0x7f070079 to 0x7f070092. Code that iterates over these identifiers must
     * use the named fields, not a numeric range.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070092;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070093;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070094;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070095;
    public static final int btn_radio_off_mtrl = 0x7f070096;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070097;
    public static final int btn_radio_on_mtrl = 0x7f070098;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070099;
    public static final int design_fab_background = 0x7f0700a1;
    public static final int design_ic_visibility = 0x7f0700a2;
    public static final int design_ic_visibility_off = 0x7f0700a3;
    /**
     * A blank final with no initializer, so it is not a compile-time constant. Java requires it to
     * be assigned exactly once in the static initializer; leaving it out or assigning it twice is
     * a compile error. Because its value is only known after class initialization, it cannot serve
     * as a switch case label, and other classes read it at run time instead of copying the number
     * in.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f0700a5;
    /**
     * A large jump, from 0x7f0700a5 to 0x7f0700db, and another follows to 0x7f0700f9 on the next
     * line.
     */
    public static final int ic_clock_black_24dp = 0x7f0700db;
    public static final int ic_keyboard_black_24dp = 0x7f0700f9;
    public static final int ic_m3_chip_check = 0x7f0700fe;
    public static final int ic_m3_chip_checked_circle = 0x7f0700ff;
    public static final int ic_m3_chip_close = 0x7f070100;
    public static final int ic_mtrl_checked_circle = 0x7f070115;
    public static final int ic_mtrl_chip_checked_black = 0x7f070116;
    public static final int ic_mtrl_chip_checked_circle = 0x7f070117;
    public static final int ic_mtrl_chip_close_circle = 0x7f070118;
    public static final int m3_appbar_background = 0x7f070160;
    public static final int m3_popupmenu_background_overlay = 0x7f070161;
    public static final int m3_radiobutton_ripple = 0x7f070162;
    public static final int m3_selection_control_ripple = 0x7f070163;
    public static final int m3_tabs_background = 0x7f070164;
    public static final int m3_tabs_line_indicator = 0x7f070165;
    public static final int m3_tabs_rounded_line_indicator = 0x7f070166;
    public static final int m3_tabs_transparent_background = 0x7f070167;
    public static final int material_cursor_drawable = 0x7f070168;
    /**
     * A blank final, like the one above. Its number, 0x7f070169, fills the slot between 0x7f070168
     * and 0x7f07016a, so the rising order still holds once the static initializer has run.
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f07016a;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f07016c;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f07016d;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07016e;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f07016f;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070170;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070171;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f070172;
    /**
     * These three consecutive fields are all blank finals. Their numbers, 0x7f070173 to
     * 0x7f070175, come between 0x7f070172 above and 0x7f070176 below, so the sequence stays
     * unbroken.
     */
    public static final int mtrl_checkbox_button;
    public static final int mtrl_checkbox_button_checked_unchecked;
    public static final int mtrl_checkbox_button_icon;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070176;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070177;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070178;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070179;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f07017a;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f07017b;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f07017c;
    public static final int mtrl_dialog_background = 0x7f07017d;
    /**
     * Two more blank finals, numbered 0x7f07017e and 0x7f07017f, sit before the constant
     * 0x7f070180 on the next line.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f070180;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_check_mark = 0x7f070182;
    public static final int mtrl_ic_checkbox_checked = 0x7f070183;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f070184;
    public static final int mtrl_ic_error = 0x7f070185;
    public static final int mtrl_ic_indeterminate = 0x7f070186;
    /**
     * A blank final numbered 0x7f070187, between 0x7f070186 and 0x7f070188.
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 0x7f070188;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070189;
    public static final int mtrl_switch_thumb = 0x7f07018a;
    public static final int mtrl_switch_thumb_checked = 0x7f07018b;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f07018c;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f07018d;
    public static final int mtrl_switch_thumb_pressed = 0x7f07018e;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f07018f;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070190;
    public static final int mtrl_switch_thumb_unchecked = 0x7f070191;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f070192;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f070193;
    public static final int mtrl_switch_track = 0x7f070194;
    public static final int mtrl_switch_track_decoration = 0x7f070195;
    public static final int mtrl_tabs_default_indicator = 0x7f070196;
    /**
     * The last blank final, numbered 0x7f070197. It closes the run between 0x7f070196 above and
     * 0x7f070198 below.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f070198;
    public static final int notification_bg = 0x7f070199;
    public static final int notification_bg_low = 0x7f07019a;
    public static final int notification_bg_low_normal = 0x7f07019b;
    public static final int notification_bg_low_pressed = 0x7f07019c;
    public static final int notification_bg_normal = 0x7f07019d;
    public static final int notification_bg_normal_pressed = 0x7f07019e;
    public static final int notification_icon_background = 0x7f07019f;
    public static final int notification_template_icon_bg = 0x7f0701a0;
    public static final int notification_template_icon_low_bg = 0x7f0701a1;
    public static final int notification_tile_bg = 0x7f0701a2;
    public static final int notify_panel_notification_icon_bg = 0x7f0701a3;
    /**
     * The sequence jumps from 0x7f0701a3 to 0x7f070247 here, the widest gap in the class. The
     * three numbers from 0x7f070247 to 0x7f070249 end the list.
     */
    public static final int test_level_drawable = 0x7f070247;
    public static final int tooltip_frame_dark = 0x7f070248;
    public static final int tooltip_frame_light = 0x7f070249;

    static {
        // Gives each blank final its one allowed value, once, during class initialization. Each
        // assignment must match a field declared above as final without an initializer. A field
        // that already has an initializer cannot be assigned here, since that would be a second
        // assignment to a final. The order of these statements does not matter, because none reads
        // another.
        design_password_eye = 0x7f0700a4;
        material_ic_calendar_black_24dp = 0x7f070169;
        material_ic_edit_black_24dp = 0x7f07016b;
        mtrl_checkbox_button = 0x7f070173;
        mtrl_checkbox_button_checked_unchecked = 0x7f070174;
        mtrl_checkbox_button_icon = 0x7f070175;
        mtrl_dropdown_arrow = 0x7f07017e;
        mtrl_ic_arrow_drop_down = 0x7f07017f;
        mtrl_ic_cancel = 0x7f070181;
        mtrl_navigation_bar_item_background = 0x7f070187;
        navigation_empty_icon = 0x7f070197;
    }

    /**
     * Private and empty, so no instances exist; combined with the final class it leaves the static
     * fields as the only way to use the class.
     */
    private R$drawable() {
    }
}
