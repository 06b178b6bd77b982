/*
 * Holds integer Android resource ids for two color resources.
 */
package com.rensatia.skits;

public final class R$color {
  public static final int selector_cb_pay = 0x7f0502e6;

  public static final int selector_cb_pay_button = 0x7f0502e7;

  private R$color() {}
}
