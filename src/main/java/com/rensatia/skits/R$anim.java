/*
 * Holds integer Android resource ids for two animation resources.
 */
package com.rensatia.skits;

public final class R$anim {
  public static final int right_in = 0x7f010064;

  public static final int right_out = 0x7f010065;

  private R$anim() {}
}
