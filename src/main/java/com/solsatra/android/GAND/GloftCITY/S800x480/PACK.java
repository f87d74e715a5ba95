/*
 * Numbers the resource packs from 0 to 26 and gives each one's path in PATH at the same index.
 * Adding a pack needs both a new constant and a PATH entry at the matching position.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public interface PACK
{
  public static final int math = 0;
  public static final int font = 1;
  public static final int font_th = 2;
  public static final int font_vi = 3;
  public static final int sound = 4;
  public static final int maps = 5;
  public static final int tilesets = 6;
  public static final int text = 7;
  public static final int text_it = 8;
  public static final int text_es = 9;
  public static final int text_br = 10;
  public static final int text_fr = 11;
  public static final int text_de = 12;
  public static final int text_sc = 13;
  public static final int levels = 14;
  public static final int sprites = 15;
  public static final int gui = 16;
  public static final int guisprites = 17;
  public static final int ODSData = 18;
  public static final int Business = 19;
  public static final int Decoration = 20;
  public static final int Housing = 21;
  public static final int Public = 22;
  public static final int Farm = 23;
  public static final int Landmark = 24;
  public static final int SuperBuilding = 25;
  public static final int spriteListBin = 26;
  /**
   * Lookups are by constant: ODSData (18) gives "/9", text_fr (11) gives "/FR" and spriteListBin
   * (26) gives the last entry, "/10".
   */
  String[] PATH = { "/1", "/2", "/3", "/4", "/5", "/6", "/s01", "/EN", "/IT", "/ES", "/BR", "/FR", "/DE", "/CN", "/7", "/s02", "/8", "/s03", "/9", "/s04", "/s05", "/s06", "/s07", "/s08", "/s09", "/s10", "/10" };
}
