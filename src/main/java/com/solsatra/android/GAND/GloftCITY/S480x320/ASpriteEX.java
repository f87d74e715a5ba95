/*
 * Subclass of ASprite that adds only an integer spriteID field.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

public class ASpriteEX extends ASprite {
    int spriteID;
}
