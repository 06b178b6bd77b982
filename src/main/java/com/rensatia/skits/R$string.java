/*
 * Maps string resource names to integer ids for Resources.getString; an id with no matching
 * resource at run time makes that call throw Resources.NotFoundException.
 */
package com.rensatia.skits;

public final class R$string {
  public static final int app_name = 0x7f10001d;

  public static final int first_fragment_label = 0x7f100055;

  public static final int hello_blank_fragment = 0x7f10005d;

  public static final int lorem_ipsum = 0x7f100071;

  public static final int next = 0x7f1000cf;

  public static final int previous = 0x7f1000e7;

  public static final int second_fragment_label = 0x7f10013e;

  public static final int title_activity_member_pay = 0x7f1001c3;

  private R$string() {}
}
