/*
 * Maps view id names to the integer ids used by findViewById, View.setId and View.getId. Each
 * field is a compile-time int constant, so readers get the number inlined at compile time and must
 * be rebuilt if it changes. Because the fields are final, a click handler can switch on
 * view.getId() with them as case labels. The values rise strictly through the list, so no two
 * fields share a value. The private constructor stops the class from being instantiated.
 */
package com.rensatia.skits;

public final class R$id {
  /**
   * Id values carry the 0x7f08 prefix; the top byte 0x7f is below 0x80, so the int stays positive,
   * and the low 16 bits here, 0x003d, give entry 61.
   */
  public static final int account_coin = 0x7f08003d;

  public static final int ad_view = 0x7f080054;

  public static final int agree_cb = 0x7f080056;

  public static final int agree_cb_lin = 0x7f080057;

  public static final int agree_lin = 0x7f080058;

  public static final int all_counts = 0x7f08005f;

  public static final int all_time = 0x7f080060;

  public static final int area_search_history = 0x7f08006a;

  public static final int arrow = 0x7f08006b;

  public static final int arrow1 = 0x7f08006c;

  public static final int auth_code_area = 0x7f08006f;

  public static final int auto_unlock_cb = 0x7f080074;

  /**
   * findViewById returns null when no view in the searched hierarchy has the id, including when it
   * runs before setContentView, so using the result then throws NullPointerException.
   */
  public static final int back = 0x7f080075;

  public static final int balance = 0x7f080078;

  public static final int banner = 0x7f080079;

  public static final int before_bg = 0x7f08007e;

  public static final int binge_watch_rv = 0x7f080082;

  public static final int btn_code = 0x7f0800a0;

  public static final int can_seek = 0x7f0800a9;

  public static final int card = 0x7f0800ac;

  public static final int categoryName = 0x7f0800af;

  public static final int cb = 0x7f0800b0;

  public static final int cb_agree = 0x7f0800b1;

  public static final int cb_auto = 0x7f0800b2;

  public static final int cb_auto_lin = 0x7f0800b3;

  public static final int cb_zfb = 0x7f0800b5;

  public static final int change = 0x7f0800be;

  public static final int checkbox = 0x7f0800bf;

  public static final int clear_history = 0x7f0800c4;

  public static final int close = 0x7f0800c9;

  public static final int coast = 0x7f0800cb;

  public static final int coin = 0x7f0800cc;

  public static final int coin_area = 0x7f0800cd;

  public static final int coin_cb = 0x7f0800ce;

  public static final int coin_ry = 0x7f0800cf;

  public static final int coin_tip = 0x7f0800d0;

  public static final int collect = 0x7f0800d2;

  public static final int collectNum = 0x7f0800d4;

  public static final int collect_ic = 0x7f0800d5;

  public static final int collect_lin = 0x7f0800d6;

  public static final int collect_num = 0x7f0800d7;

  public static final int collect_tv = 0x7f0800d8;

  public static final int confirm = 0x7f0800dd;

  /**
   * An id passed to FragmentTransaction.add or replace as the container must belong to a view in
   * the activity's hierarchy when the transaction runs, or the FragmentManager throws
   * IllegalArgumentException.
   */
  public static final int container = 0x7f0800e1;

  public static final int content = 0x7f0800e3;

  public static final int contentBox = 0x7f0800e4;

  public static final int continue_use = 0x7f0800eb;

  public static final int continue_watch = 0x7f0800ec;

  public static final int count = 0x7f0800f2;

  public static final int cover = 0x7f0800f4;

  public static final int coverUrl = 0x7f0800f5;

  public static final int date = 0x7f080100;

  public static final int day_num = 0x7f080103;

  public static final int delete = 0x7f080108;

  public static final int desc = 0x7f08010c;

  public static final int destroy = 0x7f080112;

  /**
   * Names that differ only in case style, such as detailBottomTv and detail_bottom, are separate
   * ids; the name after @+id/ in a layout must match one of them exactly.
   */
  public static final int detailBottomTv = 0x7f080113;

  public static final int detail_bottom = 0x7f080114;

  public static final int drawer = 0x7f080128;

  public static final int editLayout = 0x7f08012f;

  public static final int edit_layout = 0x7f080130;

  public static final int episode_rv = 0x7f08013c;

  public static final int episode_state = 0x7f08013d;

  public static final int episode_title = 0x7f08013e;

  public static final int et = 0x7f080141;

  public static final int express_container = 0x7f080145;

  public static final int finish = 0x7f08014c;

  public static final int focusMode = 0x7f080159;

  public static final int forget_pwd = 0x7f08015d;

  public static final int fragment_member_pay = 0x7f080160;

  public static final int goto_detail = 0x7f080168;

  public static final int goto_pay_center = 0x7f080169;

  public static final int gotopay = 0x7f08016a;

  public static final int h5goto = 0x7f080171;

  public static final int h5test = 0x7f080172;

  public static final int header = 0x7f080173;

  public static final int icv = 0x7f080181;

  public static final int id = 0x7f080182;

  public static final int id_seekbar_layout = 0x7f080183;

  public static final int indicator = 0x7f080190;

  public static final int introduce = 0x7f080194;

  public static final int is_playing = 0x7f080197;

  public static final int iv_ground = 0x7f0801a4;

  public static final int iv_home = 0x7f0801a5;

  public static final int iv_juchang = 0x7f0801a6;

  public static final int iv_me = 0x7f0801a7;

  public static final int iv_thumb = 0x7f0801ad;

  public static final int iv_wx_pay_way = 0x7f0801ae;

  public static final int iv_zfb_pay_way = 0x7f0801af;

  public static final int jump = 0x7f0801b0;

  public static final int kf_tv = 0x7f0801b3;

  public static final int label = 0x7f0801b4;

  public static final int label2 = 0x7f0801b5;

  public static final int label3 = 0x7f0801b6;

  public static final int layout_about_us = 0x7f0801b9;

  public static final int layout_auto_unlock = 0x7f0801ba;

  public static final int layout_cache = 0x7f0801bb;

  public static final int layout_consumer = 0x7f0801bc;

  public static final int layout_destroy = 0x7f0801bd;

  public static final int layout_history = 0x7f0801be;

  public static final int layout_kf = 0x7f0801bf;

  public static final int layout_member = 0x7f0801c0;

  public static final int layout_out = 0x7f0801c1;

  public static final int layout_pay_record = 0x7f0801c2;

  public static final int layout_recommend = 0x7f0801c3;

  public static final int layout_secret = 0x7f0801c4;

  public static final int layout_settings = 0x7f0801c5;

  public static final int layout_update = 0x7f0801c6;

  public static final int layout_user = 0x7f0801c7;

  public static final int layout_version = 0x7f0801c8;

  public static final int layout_young = 0x7f0801c9;

  public static final int left = 0x7f0801ca;

  public static final int left_count = 0x7f0801cc;

  public static final int left_rv = 0x7f0801ce;

  public static final int left_title = 0x7f0801cf;

  public static final int like_ic = 0x7f0801d5;

  public static final int like_lin = 0x7f0801d6;

  public static final int lin_agree = 0x7f0801d7;

  public static final int lin_top = 0x7f0801d8;

  public static final int ll_agree = 0x7f0801e1;

  public static final int ll_ground = 0x7f0801e3;

  public static final int ll_home = 0x7f0801e4;

  public static final int ll_jvchang = 0x7f0801e6;

  public static final int ll_me = 0x7f0801e7;

  public static final int ll_member_recommendation = 0x7f0801e8;

  public static final int login = 0x7f0801f3;

  public static final int login2 = 0x7f0801f4;

  public static final int magic_indicator = 0x7f0801f6;

  public static final int member_agree = 0x7f080210;

  public static final int member_area = 0x7f080211;

  public static final int member_cb = 0x7f080212;

  public static final int member_ry = 0x7f080213;

  public static final int member_tip = 0x7f080214;

  public static final int money = 0x7f08021a;

  public static final int moneyBox = 0x7f08021b;

  public static final int movieName = 0x7f080225;

  public static final int name = 0x7f08023f;

  public static final int name_lin = 0x7f080240;

  public static final int news_rv = 0x7f08024b;

  public static final int nick_name = 0x7f08024c;

  /**
   * View.generateViewId hands out values below 0x01000000, so they never clash with ids like this
   * one, whose top byte is 0x7f.
   */
  public static final int no_click = 0x7f080250;

  public static final int no_coast = 0x7f080251;

  public static final int no_seek = 0x7f080252;

  public static final int now_price = 0x7f08025b;

  public static final int num = 0x7f08025d;

  public static final int order_id = 0x7f080265;

  public static final int orginal_price = 0x7f080266;

  public static final int original_layout = 0x7f080267;

  public static final int outofdate = 0x7f08026a;

  public static final int parent = 0x7f080271;

  public static final int pay_content = 0x7f080278;

  public static final int pay_days = 0x7f080279;

  public static final int pay_img = 0x7f08027a;

  public static final int pay_layout = 0x7f08027b;

  public static final int pay_right_now = 0x7f08027c;

  public static final int pay_time = 0x7f08027d;

  public static final int pay_type = 0x7f08027e;

  public static final int phone_num_area = 0x7f080283;

  public static final int photo = 0x7f080284;

  public static final int photos_rv = 0x7f080285;

  public static final int play = 0x7f080287;

  public static final int play_btn = 0x7f080288;

  public static final int play_lin = 0x7f080289;

  public static final int play_next = 0x7f08028a;

  public static final int praise = 0x7f08028e;

  public static final int praise_num = 0x7f08028f;

  public static final int price = 0x7f080293;

  public static final int protocol = 0x7f08029b;

  public static final int pwd = 0x7f0802ac;

  public static final int range_rv = 0x7f0802b0;

  public static final int re_get = 0x7f0802b2;

  public static final int recommend_cb = 0x7f0802b3;

  public static final int rel_all_counts = 0x7f0802b8;

  public static final int reward = 0x7f0802bb;

  public static final int right_count = 0x7f0802be;

  public static final int rl_bg = 0x7f0802c4;

  public static final int rl_member_bg = 0x7f0802c5;

  public static final int rl_pay_equity_advertising_privileges = 0x7f0802c6;

  public static final int rl_pay_equity_massive_dramas = 0x7f0802c7;

  public static final int rl_pay_equity_more_perquisites = 0x7f0802c8;

  public static final int rl_wx_btn = 0x7f0802ca;

  public static final int rl_zfb_btn = 0x7f0802cb;

  /**
   * Views save state into a SparseArray keyed by id, so two views with the same id in one
   * hierarchy overwrite each other's saved state, and a view with no id saves none.
   */
  public static final int root = 0x7f0802cc;

  public static final int rootView = 0x7f0802cd;

  public static final int rv = 0x7f0802d2;

  public static final int rv_list = 0x7f0802d4;

  public static final int rv_member_movies_list = 0x7f0802d5;

  public static final int rv_pay_list = 0x7f0802d6;

  public static final int search = 0x7f0802e3;

  public static final int search_edit = 0x7f0802e8;

  public static final int search_text_view = 0x7f0802ee;

  public static final int see_ad = 0x7f0802f1;

  public static final int see_all = 0x7f0802f2;

  public static final int see_history_layout = 0x7f0802f3;

  public static final int see_more = 0x7f0802f4;

  public static final int see_now = 0x7f0802f5;

  public static final int seekBar = 0x7f0802f6;

  public static final int seek_time = 0x7f0802f8;

  public static final int seek_time_layout = 0x7f0802f9;

  /**
   * A view created in code has the id View.NO_ID, which is -1 rather than 0, until setId gives it
   * one such as this.
   */
  public static final int sel_date = 0x7f0802fa;

  public static final int select_all = 0x7f0802fb;

  public static final int send_to_phone = 0x7f080300;

  public static final int shadow = 0x7f08031a;

  public static final int shadow2 = 0x7f08031b;

  public static final int smart = 0x7f080326;

  public static final int span = 0x7f08032f;

  public static final int splash_container = 0x7f080333;

  public static final int state = 0x7f080348;

  public static final int status = 0x7f08034b;

  public static final int subTitle = 0x7f080350;

  public static final int subtitle = 0x7f080353;

  public static final int subtitle_scr = 0x7f080355;

  public static final int success_layout = 0x7f080356;

  /**
   * These ids can be used as keys for View.setTag(int, Object), which accepts only application
   * resource ids as keys and throws IllegalArgumentException for any other key.
   */
  public static final int tagView = 0x7f08035e;

  public static final int tiktok_View = 0x7f080380;

  /**
   * findViewById returns the first match in a depth-first walk, so if one hierarchy holds several
   * views with the same id, start the lookup from their nearest enclosing parent.
   */
  public static final int title = 0x7f080384;

  public static final int title_range = 0x7f08038c;

  public static final int title_rg = 0x7f08038d;

  public static final int title_root = 0x7f08038e;

  public static final int top_date_lin = 0x7f080393;

  public static final int tv = 0x7f0803ae;

  public static final int tv_cache = 0x7f0803b8;

  public static final int tv_corner = 0x7f0803ba;

  public static final int tv_destroy = 0x7f0803bf;

  public static final int tv_ground = 0x7f0803c5;

  public static final int tv_home = 0x7f0803c6;

  public static final int tv_jvchang = 0x7f0803c7;

  public static final int tv_me = 0x7f0803c8;

  public static final int tv_member_agreement = 0x7f0803ca;

  public static final int tv_member_jump_btn = 0x7f0803cb;

  /**
   * Worked example: 0x7f0803cc less the 0x7f080000 base is 0x03cc, which is entry 972.
   */
  public static final int tv_member_text = 0x7f0803cc;

  public static final int tv_member_time = 0x7f0803cd;

  public static final int tv_pay_btn = 0x7f0803ce;

  public static final int tv_pay_record_btn = 0x7f0803cf;

  public static final int tv_tip = 0x7f0803d4;

  public static final int tv_title = 0x7f0803d5;

  public static final int tv_version_name = 0x7f0803d7;

  public static final int type = 0x7f0803e1;

  public static final int update = 0x7f0803e6;

  public static final int update_progress = 0x7f0803e7;

  public static final int useLessNoData = 0x7f0803e8;

  public static final int useLessRv = 0x7f0803e9;

  public static final int usefulNoData = 0x7f0803eb;

  public static final int usefulRv = 0x7f0803ec;

  public static final int user_name = 0x7f0803ef;

  public static final int userid = 0x7f0803f0;

  public static final int version_name = 0x7f0803f3;

  public static final int vipCurrentPrice1 = 0x7f080403;

  public static final int vipCurrentPrice2 = 0x7f080404;

  public static final int vipCurrentPriceBox1 = 0x7f080405;

  public static final int vipCurrentPriceBox2 = 0x7f080406;

  public static final int vipCurrentPriceTip1 = 0x7f080407;

  public static final int vipCurrentPriceTip2 = 0x7f080408;

  public static final int vipDays1 = 0x7f080409;

  public static final int vipDays2 = 0x7f08040a;

  public static final int vipOriginPrice = 0x7f08040b;

  public static final int vipOriginPriceBox = 0x7f08040c;

  public static final int vip_end_time = 0x7f08040d;

  public static final int vip_lin = 0x7f08040e;

  public static final int vip_logo = 0x7f08040f;

  public static final int vp2 = 0x7f080414;

  public static final int watch_progress = 0x7f080415;

  public static final int watched = 0x7f080416;

  public static final int web = 0x7f080417;

  public static final int web_container = 0x7f080418;

  public static final int wechat_lin = 0x7f080419;

  public static final int wrap = 0x7f08041f;

  public static final int wx_cb = 0x7f080422;

  public static final int zfb_cb = 0x7f080426;

  /**
   * View.requireViewById throws IllegalArgumentException instead of returning null when the id is
   * absent, so the failure shows up at the lookup rather than at a later use.
   */
  public static final int zfb_lin = 0x7f080427;

  /**
   * Private, so the class only carries constants.
   */
  private R$id() {}
}
