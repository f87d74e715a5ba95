package com.solsatra.android.GAND.GloftCITY.S480x320;

interface IDefines
{
	/**
	 * True only when more than one sound channel is configured.
	 */
	boolean k_SOUND_WITH_MULTI = GLLibConfig.sound_numberOfChannels > 1;

	boolean k_ENABLE_SOUND = true;
	/**
	 * The player's own city; kept well outside the friend ids 0 to 9 (other code uses the literal 10000).
	 */
	int k_ID_MY_CITY = 10000;
}
