/*
 * Maps style and theme names to integer ids; dots in an XML style name become underscores here,
 * and a theme id passed to setTheme must be applied before any view is inflated.
 */
package com.rensatia.skits;

public final class R$style {
  public static final int Base_Theme_Heiyan = 0x7f110057;

  public static final int CircleStyle = 0x7f110118;

  public static final int LeftRoundedStyle5 = 0x7f11012a;

  public static final int LeftTopRightBottomRoundedStyle5 = 0x7f11012b;

  public static final int LoadingLayoutStyle = 0x7f11012f;

  public static final int RoundedStyle = 0x7f110159;

  public static final int RoundedStyle10 = 0x7f11015a;

  public static final int RoundedStyle5 = 0x7f11015b;

  public static final int SemicircleStyle = 0x7f11016e;

  public static final int Theme_Heiyan = 0x7f110230;

  private R$style() {}
}
