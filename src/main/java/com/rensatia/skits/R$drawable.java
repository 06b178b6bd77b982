/*
 * Maps drawable resource names to the integer ids that Android drawing calls take, such as
 * ImageView.setImageResource, View.setBackgroundResource and ContextCompat.getDrawable. Every
 * field is a compile-time int constant, so any class that reads one gets the number inlined at
 * compile time and must be rebuilt if a value here changes. Because the fields are final, they can
 * also serve as case labels in a switch. The class is final and has a private constructor, so it
 * can be neither subclassed nor instantiated.
 */
package com.rensatia.skits;

public final class R$drawable {
  /**
   * Drawable ids carry the 0x7f07 prefix, with 0x7f as the app package byte and 0x07 as the
   * drawable type byte; the low 16 bits give the entry, here 0x007f, which is 127.
   */
  public static final int bg_activity_default = 0x7f07007f;

  /**
   * Passing an id like this to setBackgroundResource replaces any background the view had; passing
   * 0 instead removes the background.
   */
  public static final int bg_app_update = 0x7f070080;

  public static final int bg_banner = 0x7f070081;

  public static final int bg_collect_fragment_top = 0x7f070082;

  public static final int bg_home_childfg_left = 0x7f070084;

  public static final int bg_home_like = 0x7f070085;

  public static final int bg_login = 0x7f070087;

  public static final int bg_me_top = 0x7f070089;

  public static final int bg_member = 0x7f07008a;

  public static final int bg_movie_label_fen = 0x7f07008b;

  public static final int bg_movie_lable_blue = 0x7f07008c;

  public static final int bg_movie_lable_red = 0x7f07008d;

  public static final int bg_movie_lable_zi = 0x7f07008e;

  public static final int bg_my_account = 0x7f07008f;

  public static final int bg_pay_top = 0x7f070090;

  public static final int bg_theater_top = 0x7f070091;

  /**
   * Drawables that ContextCompat.getDrawable loads from the same id may share constant state, so
   * call mutate() before changing alpha or tint if only one view should change.
   */
  public static final int gradient_color_00000000_black = 0x7f0700c0;

  public static final int gradient_color_939393_c6c6c6 = 0x7f0700c1;

  public static final int gradient_color_black = 0x7f0700c2;

  public static final int gradient_color_e82121_ff7800 = 0x7f0700c3;

  public static final int gradient_color_ee4124_f8522a = 0x7f0700c4;

  public static final int gradient_color_f5c281_ffebca_ffe9b8 = 0x7f0700c5;

  public static final int gradient_color_ffbf5d_ff8015 = 0x7f0700c7;

  public static final int gradient_color_fff_00060 = 0x7f0700c8;

  public static final int gradient_color_fff_fffaf1 = 0x7f0700c9;

  public static final int gradient_color_ffffff_fff3dc_circle = 0x7f0700ca;

  public static final int gradient_pay_right_now = 0x7f0700cb;

  /**
   * ContextCompat.getDrawable resolves any theme attributes against the theme of the Context it is
   * given, so the same id can draw differently under different themes.
   */
  public static final int ic_about_us = 0x7f0700cc;

  public static final int ic_account_detail_top = 0x7f0700cd;

  public static final int ic_arrow_down = 0x7f0700ce;

  public static final int ic_arrow_ffa100 = 0x7f0700cf;

  public static final int ic_arrow_right = 0x7f0700d0;

  public static final int ic_arrow_right_me = 0x7f0700d1;

  public static final int ic_arrow_right_red = 0x7f0700d2;

  public static final int ic_arrow_right_settings = 0x7f0700d3;

  public static final int ic_arrow_right_white = 0x7f0700d4;

  public static final int ic_arrow_up = 0x7f0700d5;

  public static final int ic_arrow_white_30 = 0x7f0700d6;

  public static final int ic_back_white = 0x7f0700d8;

  /**
   * ImageView has no getter for the resource id it was last given, so code that swaps this icon
   * for another one has to track which icon it set.
   */
  public static final int ic_cb_pay_sel = 0x7f0700d9;

  public static final int ic_change_ = 0x7f0700da;

  public static final int ic_close_black = 0x7f0700dd;

  public static final int ic_close_white = 0x7f0700de;

  public static final int ic_coin_cover = 0x7f0700df;

  public static final int ic_coin_pay_record = 0x7f0700e0;

  /**
   * Resource ids are assigned per build and may change in another build of the app, so they should
   * not be written to preferences, files or a server to remember a chosen image.
   */
  public static final int ic_collected54 = 0x7f0700e1;

  public static final int ic_collected90 = 0x7f0700e2;

  public static final int ic_collected_big = 0x7f0700e3;

  public static final int ic_collected_white54 = 0x7f0700e4;

  public static final int ic_common_title = 0x7f0700e6;

  public static final int ic_consumer_date_arrow = 0x7f0700e7;

  public static final int ic_default_header = 0x7f0700e8;

  public static final int ic_delete_x = 0x7f0700e9;

  public static final int ic_destroy_account_success = 0x7f0700ea;

  public static final int ic_episode_fee_sel = 0x7f0700ed;

  public static final int ic_episode_list_playing = 0x7f0700ee;

  public static final int ic_episode_locked = 0x7f0700ef;

  public static final int ic_episode_unlock = 0x7f0700f0;

  public static final int ic_fall_in_mode_selected = 0x7f0700f2;

  public static final int ic_fall_in_mode_un_sel = 0x7f0700f3;

  public static final int ic_goto_login = 0x7f0700f4;

  public static final int ic_heart = 0x7f0700f5;

  public static final int ic_home_chosen_nodata = 0x7f0700f6;

  public static final int ic_home_chosen_nonet = 0x7f0700f7;

  public static final int ic_indicator = 0x7f0700f8;

  /**
   * Resources.getIdentifier with this field's name and the type "drawable" returns the same
   * number, or 0 when no such drawable exists; 0 is never a valid resource id.
   */
  public static final int ic_launcher_background = 0x7f0700fb;

  public static final int ic_launcher_foreground = 0x7f0700fc;

  public static final int ic_login_agree_checked = 0x7f0700fd;

  public static final int ic_main_bottom_guangchan_unsel = 0x7f070101;

  public static final int ic_main_bottom_guangchang_sel = 0x7f070102;

  public static final int ic_main_bottom_home_sel = 0x7f070103;

  public static final int ic_main_bottom_home_unsel = 0x7f070104;

  public static final int ic_main_bottom_jvchang_sel = 0x7f070105;

  public static final int ic_main_bottom_jvchang_unsel = 0x7f070106;

  public static final int ic_main_bottom_like_sel = 0x7f070107;

  public static final int ic_main_bottom_like_unsel = 0x7f070108;

  public static final int ic_main_bottom_me_sel = 0x7f070109;

  public static final int ic_main_bottom_me_unsel = 0x7f07010a;

  public static final int ic_me_kf = 0x7f07010b;

  public static final int ic_me_member_bg = 0x7f07010c;

  public static final int ic_me_my_like = 0x7f07010d;

  public static final int ic_me_pay = 0x7f07010e;

  public static final int ic_me_pay_crown = 0x7f07010f;

  public static final int ic_me_settings = 0x7f070110;

  public static final int ic_me_update = 0x7f070111;

  public static final int ic_me_watch_history = 0x7f070112;

  public static final int ic_member_pay_label = 0x7f070113;

  /**
   * setImageResource reads and decodes the drawable on the UI thread, so large images set this way
   * can delay frame drawing.
   */
  public static final int ic_month_sel = 0x7f070114;

  public static final int ic_no_net = 0x7f07011a;

  public static final int ic_out_of_date = 0x7f07011c;

  public static final int ic_pay_enjoy_bg = 0x7f07011e;

  public static final int ic_pay_enjoy_no_vip = 0x7f07011f;

  public static final int ic_pay_enjoy_vip = 0x7f070120;

  public static final int ic_pay_equity_advertising_privileges = 0x7f070121;

  public static final int ic_pay_equity_massive_dramas = 0x7f070122;

  public static final int ic_pay_equity_more_perquisites = 0x7f070123;

  public static final int ic_pay_member = 0x7f070124;

  public static final int ic_pay_record = 0x7f070125;

  public static final int ic_pay_record_expire = 0x7f070126;

  public static final int ic_pay_selected = 0x7f070127;

  public static final int ic_pay_top_bg = 0x7f070128;

  public static final int ic_pay_wx = 0x7f070129;

  public static final int ic_pay_zfb = 0x7f07012a;

  public static final int ic_play_red36 = 0x7f07012c;

  public static final int ic_play_red_45 = 0x7f07012d;

  public static final int ic_play_white = 0x7f07012e;

  public static final int ic_play_white_54 = 0x7f07012f;

  public static final int ic_play_white_circle = 0x7f070130;

  public static final int ic_praised = 0x7f070131;

  public static final int ic_right_checked = 0x7f070132;

  public static final int ic_search_black = 0x7f070133;

  public static final int ic_search_no_data = 0x7f070134;

  public static final int ic_search_white = 0x7f070135;

  public static final int ic_see_history = 0x7f070136;

  public static final int ic_theater_like_red = 0x7f070138;

  public static final int ic_theater_like_yellow = 0x7f070139;

  public static final int ic_theater_nodata = 0x7f07013a;

  public static final int ic_theater_unlike = 0x7f07013b;

  public static final int ic_title_left_red = 0x7f07013c;

  public static final int ic_un_collect54 = 0x7f07013d;

  public static final int ic_un_collect_90 = 0x7f07013e;

  public static final int ic_un_collect_big = 0x7f07013f;

  public static final int ic_un_collect_white = 0x7f070140;

  public static final int ic_un_collect_white54 = 0x7f070141;

  public static final int ic_un_praise = 0x7f070142;

  public static final int ic_unlike = 0x7f070143;

  public static final int ic_video_cover_left = 0x7f070146;

  public static final int ic_video_locked = 0x7f070147;

  public static final int ic_video_pause = 0x7f070148;

  public static final int ic_video_right_menu_gift = 0x7f070149;

  public static final int ic_video_right_menu_liked = 0x7f07014a;

  public static final int ic_video_right_menu_unlike = 0x7f07014b;

  public static final int ic_video_unlock_success = 0x7f07014c;

  public static final int ic_video_view_dir = 0x7f07014d;

  /**
   * No two fields in this class share a value, so any set of them can appear together as case
   * labels in one switch.
   */
  public static final int ic_watch_history_no_data = 0x7f07014e;

  public static final int ic_weixin = 0x7f07014f;

  public static final int ic_zhifubao = 0x7f070150;

  public static final int icon_history_delete = 0x7f070152;

  public static final int icon_history_search = 0x7f070153;

  public static final int icon_home_dark = 0x7f070154;

  public static final int icon_play_black_stroke45 = 0x7f070155;

  public static final int icon_play_stroke = 0x7f070156;

  public static final int icon_play_stroke45 = 0x7f070157;

  public static final int icon_vip = 0x7f070158;

  public static final int round_ffffff_corner20 = 0x7f0701f4;

  /**
   * If a drawable is a state list, the Drawable returned follows the view's states, such as
   * checked or pressed, and redraws when those states change, with no image swapping in code.
   */
  public static final int selector_cb_edit = 0x7f0701f6;

  public static final int selector_destroy_account_cb = 0x7f0701f7;

  public static final int selector_login_auth_code = 0x7f0701f8;

  public static final int selector_login_cb = 0x7f0701f9;

  public static final int selector_pay_cb = 0x7f0701fa;

  public static final int shape_979797_circle = 0x7f0701fd;

  public static final int shape__corner5_f7f7f7 = 0x7f0701fe;

  public static final int shape_auth_code_disable_bg = 0x7f0701ff;

  public static final int shape_cd0e0e_stroke_cd0e0e_corner12 = 0x7f070200;

  public static final int shape_cdcdcd_circle = 0x7f070201;

  public static final int shape_coloc_cd0e0e_cornors1 = 0x7f070202;

  public static final int shape_color66000000_radius5 = 0x7f070203;

  public static final int shape_color_black_bottom_radius5 = 0x7f070204;

  public static final int shape_color_black_left_bottom_radius5 = 0x7f070205;

  public static final int shape_color_eaecf2_corner12 = 0x7f070206;

  public static final int shape_color_efefef_corner3 = 0x7f070207;

  public static final int shape_color_efefef_corner5 = 0x7f070208;

  public static final int shape_color_f4f4f4_corner6 = 0x7f070209;

  public static final int shape_color_f4f4f4_radius5 = 0x7f07020a;

  public static final int shape_color_f6603e_corner6 = 0x7f07020b;

  public static final int shape_color_f6f8fa_radius3 = 0x7f07020c;

  public static final int shape_color_fcfcfc_radius15 = 0x7f07020d;

  public static final int shape_color_ffa100_radius14 = 0x7f07020e;

  public static final int shape_color_ffa100_radius23 = 0x7f07020f;

  public static final int shape_color_ffce90_corner5 = 0x7f070210;

  public static final int shape_color_ffe9ce_corner6 = 0x7f070211;

  public static final int shape_color_lefttop_rightbottom_radius5 = 0x7f070212;

  public static final int shape_color_white_corner12 = 0x7f070213;

  public static final int shape_color_white_corner5 = 0x7f070214;

  public static final int shape_color_white_top_corner25 = 0x7f070215;

  public static final int shape_color_white_top_corner30 = 0x7f070216;

  public static final int shape_color_white_top_corner35 = 0x7f070217;

  public static final int shape_dadada_radius23 = 0x7f07021a;

  public static final int shape_eeeeee_radius1 = 0x7f07021e;

  public static final int shape_f2f2f2_radius5 = 0x7f07021f;

  public static final int shape_f8f8f8_radius18 = 0x7f070220;

  public static final int shape_fbfbfb_radius8 = 0x7f070221;

  public static final int shape_ffdf7a_corner10 = 0x7f070222;

  public static final int shape_ffdf7a_corner14 = 0x7f070223;

  public static final int shape_fffa100_radius18 = 0x7f070224;

  public static final int shape_fffa100_radius3 = 0x7f070225;

  public static final int shape_login_edittext_corner5_f7f7f7 = 0x7f07022a;

  public static final int shape_member_sel = 0x7f07022b;

  public static final int shape_member_unsel = 0x7f07022c;

  public static final int shape_white_dot = 0x7f07022d;

  /**
   * Worked example: 0x7f07022f less the 0x7f070000 base leaves entry 0x022f, which is 559.
   */
  public static final int splash_bg = 0x7f07022f;

  public static final int splash_bg_logo = 0x7f070230;

  public static final int splash_bg_name = 0x7f070231;

  public static final int splash_bg_subtitle = 0x7f070232;

  /**
   * If a drawable is a layer list, getDrawable returns one LayerDrawable whose layers are drawn in
   * order, with the first at the bottom.
   */
  public static final int splash_layer_list = 0x7f070233;

  public static final int splash_layer_list2 = 0x7f070234;

  public static final int stroke2_white_solide_red = 0x7f070235;

  public static final int stroke_1_color979797 = 0x7f070236;

  public static final int stroke_333333_corner10 = 0x7f070237;

  public static final int stroke_cd0e0e_radius14 = 0x7f070238;

  public static final int stroke_cfcfcf_conner7 = 0x7f070239;

  public static final int stroke_color999_corner23 = 0x7f07023a;

  public static final int stroke_color_666_corner13 = 0x7f07023b;

  public static final int stroke_color_888_corner12 = 0x7f07023c;

  public static final int stroke_color_cd0e0e_corner13 = 0x7f07023d;

  public static final int stroke_color_ffa100_dot = 0x7f07023e;

  public static final int stroke_color_ffa100_radius14 = 0x7f07023f;

  public static final int stroke_efb843_radius22 = 0x7f070242;

  public static final int stroke_ffdf7a_radius14 = 0x7f070243;

  public static final int stroke_fff3e4_solide_f5c383 = 0x7f070244;

  public static final int stroke_ffffff_solide_cdcdcd = 0x7f070245;

  public static final int stroke_white_corner14 = 0x7f070246;

  /**
   * SeekBar.setProgressDrawable and setThumb take a Drawable, not an id, so an id like this has to
   * be loaded with ContextCompat.getDrawable first.
   */
  public static final int video_seekbar_progress = 0x7f0702ac;

  public static final int video_seekbar_thumb = 0x7f0702ad;

  /**
   * Private, so no instance is ever made; the fields are read through the class alone.
   */
  private R$drawable() {}
}
