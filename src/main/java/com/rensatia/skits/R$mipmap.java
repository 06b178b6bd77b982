/*
 * Maps four mipmap resource names to the integer ids that Android resource lookups expect.
 */
package com.rensatia.skits;

public final class R$mipmap {
  public static final int ic_app_logo = 0x7f0d0000;

  public static final int ic_launcher = 0x7f0d0001;

  public static final int ic_launcher_round = 0x7f0d0002;

  public static final int ic_logo_shadow = 0x7f0d0003;

  private R$mipmap() {}
}
