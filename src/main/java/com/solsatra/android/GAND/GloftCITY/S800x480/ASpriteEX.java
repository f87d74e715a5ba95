/*
 * Extends ASprite with one package-access int field, spriteID, which starts at 0.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public class ASpriteEX extends ASprite {
	int spriteID;
}
