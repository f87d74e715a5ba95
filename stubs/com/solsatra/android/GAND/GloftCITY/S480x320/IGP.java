package com.solsatra.android.GAND.GloftCITY.S480x320;

/**
 * Stand-in for the maker's in-game promotion module (a store front for other games), which this
 * build does not have. It is never entered, so its state is always 0, idle.
 */
final class IGP
{
	static int getCurrentState()
	{
		return 0;
	}
}
