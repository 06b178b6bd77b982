/*
 * Maps layout resource names to the integer ids that Android inflation calls take, such as
 * Activity.setContentView(int) and LayoutInflater.inflate(int, ViewGroup, boolean). Each field is
 * a compile-time constant, so code that reads it has the number inlined at compile time and must
 * be recompiled if the value changes. The class is final and cannot be instantiated.
 */
package com.rensatia.skits;

public final class R$layout {
  /**
   * Layout ids share the 0x7f0b prefix, with 0x7f as the app package byte and 0x0b as the layout
   * type byte, which leaves 0x001f, entry 31, for this layout.
   */
  public static final int activity_account_destroy = 0x7f0b001f;

  public static final int activity_account_detail = 0x7f0b0020;

  public static final int activity_construction_unit = 0x7f0b0022;

  public static final int activity_consumer_record = 0x7f0b0023;

  public static final int activity_ground_news_detail = 0x7f0b0024;

  public static final int activity_login = 0x7f0b0025;

  /**
   * A second setContentView call replaces the whole content view, so views fetched earlier with
   * findViewById belong to the discarded hierarchy.
   */
  public static final int activity_main = 0x7f0b0026;

  public static final int activity_me_about_us = 0x7f0b0027;

  public static final int activity_me_setting = 0x7f0b0028;

  public static final int activity_me_watch_history = 0x7f0b0029;

  public static final int activity_member_pay = 0x7f0b002a;

  public static final int activity_member_pay_record = 0x7f0b002b;

  public static final int activity_my_like_list = 0x7f0b002c;

  public static final int activity_pay_center = 0x7f0b002d;

  public static final int activity_search = 0x7f0b002e;

  public static final int activity_splash = 0x7f0b002f;

  public static final int activity_tiktok1 = 0x7f0b0030;

  public static final int activity_tiktok3 = 0x7f0b0031;

  public static final int activity_web_view = 0x7f0b0032;

  /**
   * For a RecyclerView row, inflate(id, parent, false) applies the parent's LayoutParams to the
   * row's root without attaching it, and leaves the attaching to RecyclerView.
   */
  public static final int adapter_account_detail = 0x7f0b0033;

  public static final int adapter_banner = 0x7f0b0034;

  public static final int adapter_choose_episode = 0x7f0b0035;

  public static final int adapter_choose_episode_title = 0x7f0b0036;

  public static final int adapter_coin_pay_record = 0x7f0b0037;

  public static final int adapter_coin_type = 0x7f0b0038;

  public static final int adapter_consumer_month_sel = 0x7f0b0039;

  public static final int adapter_consumer_record = 0x7f0b003a;

  public static final int adapter_ground_news = 0x7f0b003b;

  public static final int adapter_ground_photos = 0x7f0b003c;

  public static final int adapter_member_movies_list = 0x7f0b003d;

  public static final int adapter_member_pay_list = 0x7f0b003e;

  public static final int adapter_member_pay_record = 0x7f0b003f;

  public static final int adapter_member_pay_type = 0x7f0b0040;

  public static final int adapter_my_collect = 0x7f0b0041;

  public static final int adapter_search = 0x7f0b0042;

  public static final int adapter_watch_history = 0x7f0b0043;

  public static final int common_top_bg_layout = 0x7f0b0048;

  public static final int custom_header = 0x7f0b004a;

  /**
   * Inflating with a null parent works, but the root view's layout_ attributes then have no parent
   * to resolve against and are ignored.
   */
  public static final int dialog_account_change = 0x7f0b005e;

  public static final int dialog_ad_locked = 0x7f0b005f;

  public static final int dialog_after_pay_coin_success = 0x7f0b0060;

  public static final int dialog_app_update = 0x7f0b0061;

  public static final int dialog_choose = 0x7f0b0062;

  public static final int dialog_clear_history = 0x7f0b0063;

  public static final int dialog_fragment_episode_list = 0x7f0b0064;

  public static final int dialog_locked_type2 = 0x7f0b0065;

  public static final int dialog_protocol_force_agree = 0x7f0b0066;

  public static final int dialog_single_episode_unlock = 0x7f0b0067;

  public static final int dialog_single_episode_unlock_fee = 0x7f0b0068;

  public static final int dialog_un_like = 0x7f0b0069;

  public static final int dialog_un_like2 = 0x7f0b006a;

  public static final int dialog_video_unlock_success = 0x7f0b006b;

  public static final int dialog_vip_locked = 0x7f0b006c;

  public static final int etlayout = 0x7f0b006d;

  public static final int fragment_ground = 0x7f0b006e;

  public static final int fragment_ground_news = 0x7f0b006f;

  public static final int fragment_ground_photos = 0x7f0b0070;

  /**
   * In Fragment.onCreateView, attachToRoot must be false because the FragmentManager adds the
   * returned view itself; attaching the view twice throws IllegalStateException.
   */
  public static final int fragment_home = 0x7f0b0071;

  public static final int fragment_home_binge_watch = 0x7f0b0072;

  public static final int fragment_home_child_right = 0x7f0b0073;

  public static final int fragment_me = 0x7f0b0074;

  public static final int fragment_member_pay = 0x7f0b0075;

  public static final int fragment_theater = 0x7f0b0076;

  public static final int fragment_theater_chilid = 0x7f0b0077;

  public static final int fragment_theater_chilid_rv = 0x7f0b0078;

  public static final int item_draw_ad = 0x7f0b007c;

  public static final int item_info_flow_ad = 0x7f0b007d;

  public static final int item_info_flow_list5_ad = 0x7f0b007e;

  public static final int item_tik_tok = 0x7f0b007f;

  public static final int layout_tiktok_controller = 0x7f0b0093;

  public static final int my_gesture_layer = 0x7f0b00c5;

  public static final int no_click_seek_bar_layout = 0x7f0b00c6;

  public static final int no_click_seek_bar_seek_time_layout = 0x7f0b00c7;

  public static final int pay_layout = 0x7f0b00d0;

  public static final int tiktok_seek_bar_layer = 0x7f0b00f2;

  public static final int view_adapter_goods = 0x7f0b0116;

  public static final int view_adapter_hot = 0x7f0b0117;

  public static final int view_adapter_hot_rank = 0x7f0b0118;

  public static final int view_adapter_must_see = 0x7f0b0119;

  public static final int view_adapter_single = 0x7f0b011a;

  public static final int view_goods = 0x7f0b011b;

  public static final int view_hot_rank = 0x7f0b011c;

  public static final int view_must_see = 0x7f0b011d;

  public static final int view_single = 0x7f0b011e;

  public static final int view_theater_banner = 0x7f0b011f;

  /**
   * A zero or unknown id makes inflate throw Resources.NotFoundException rather than return an
   * empty view.
   */
  public static final int view_theater_hot = 0x7f0b0120;

  /**
   * Private, so no instance of the class is ever made.
   */
  private R$layout() {}
}
