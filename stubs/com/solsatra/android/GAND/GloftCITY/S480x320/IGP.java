package com.solsatra.android.GAND.GloftCITY.S480x320;

/**
 * Stand-in for the maker's in-game promotion module (a store front for other games), which this
 * build does not have. Its page counts as shown (state 1) while the game is in the state that
 * opens it (33, more games), so Back there returns to the in-game menu; otherwise it is idle (0).
 */
final class IGP
{
	static int getCurrentState()
	{
		return Game.s_stateCurrent == 33 ? 1 : 0;
	}
}
