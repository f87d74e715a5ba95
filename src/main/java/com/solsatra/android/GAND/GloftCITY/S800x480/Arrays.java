/*
 * Integer constants grouped by name prefix. Values do not follow declaration order, for example
 * ASPRITE_MAGIC is 457 while ASPRITE_INFO32 is 497.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public interface Arrays
{
	int BIGINTEGER_BIT_COUNTS = 0;
	int GLLIBPLAYER_ADPCM_INDEX = 259;
	int GLLIBPLAYER_ADPCM_DATA = 277;
	int ASPRITE_IHDR = 467;
	int ASPRITE_PLTE = 473;
	int ASPRITE_TRNS = 479;
	int ASPRITE_IDAT = 485;
	int ASPRITE_IEND = 491;
	int ASPRITE_INFO32 = 497;
	int ASPRITE_MAGIC = 457;
	int ASPRITE_MAGIC_IEND = 511;
	int ASPRITE_MAGIC_IDAT_H = 525;
	int ASPRITE_INFO8 = 504;
}
