/*
 * Maps XML resource names to integer ids; Resources.getXml turns one into an XmlResourceParser,
 * which the caller should close when done.
 */
package com.rensatia.skits;

public final class R$xml {
  public static final int backup_rules = 0x7f130001;

  public static final int bd_file_paths = 0x7f130002;

  public static final int data_extraction_rules = 0x7f130003;

  public static final int file_paths = 0x7f130004;

  public static final int gdt_file_path = 0x7f130005;

  public static final int network_security_config = 0x7f130006;

  public static final int pangle_file_path = 0x7f130007;

  private R$xml() {}
}
