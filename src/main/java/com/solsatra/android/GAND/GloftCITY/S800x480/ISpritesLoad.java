package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Load flags of each sprite, [pack number][pack entry]: the number is the digits of the pack's
 * name ("s02" is 2; the fonts of "/2" use row 0). Bits: 1 = build cache images, 2 = keep the cache
 * data, 8 = RGB cache. The placeholder art (one solid shape per frame) draws as fast as a cached
 * image, so no sprite asks for a cache: every entry is 0. Rows cover packs 0 to 10, columns the
 * sprite ids the game can list (DEF_SPR.MAX_PACKED_SPRITES).
 */
interface ISpritesLoad
{
	/**
	 * Java fills a new int array with zeros, so every flag is 0 without listing any value.
	 */
	int[][] SPRITES_LOAD_FLAGS = new int[11][DEF_SPR.MAX_PACKED_SPRITES];
}
