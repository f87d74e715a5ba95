package com.solsatra.android.GAND.GloftCITY.S480x320;

interface IDefines
{
	/**
	 * True only when more than one sound channel is configured.
	 */
	boolean k_SOUND_WITH_MULTI = GLLibConfig.sound_numberOfChannels > 1;
}
