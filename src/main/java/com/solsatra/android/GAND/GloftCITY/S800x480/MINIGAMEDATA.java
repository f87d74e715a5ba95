/*
 * Integer constants for the minigames, in groups that each number their entries in order. The
 * MINIGAME_TYPE group gives five minigames ids 0 to 4, and the GAMEDATA groups for fishing, ladder
 * soccer, music and mole each restart at 0, so equal numbers in different groups name different
 * fields and a value means something only with its group. As interface fields all are implicitly
 * static and final, and implementing classes in this package use them unqualified.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface MINIGAMEDATA {
	public final static int MG_RESULT_MINIGAME_TYPE_MATCHING = 0;
	public final static int MG_RESULT_MINIGAME_TYPE_FISHING = 1;
	public final static int MG_RESULT_MINIGAME_TYPE_LADDERSOCCER = 2;
	public final static int MG_RESULT_MINIGAME_TYPE_MUSIC = 3;
	public final static int MG_RESULT_MINIGAME_TYPE_MOLE = 4;
	/**
	 * These run 1 to 3 and overlap the type ids 0 to 4 in value; only the names keep them apart.
	 */
	public final static int MG_RESULT_LEVEL = 1;
	public final static int MG_RESULT_CONDITION_LOWER_BOUND = 2;
	public final static int MG_RESULT_CONDITION_HIGHER_BOUND = 3;	
	/**
	 * Ranked by value from AMAZING at 0 down to BAD at 5, one step per grade.
	 */
	public final static int MG_RESULT_S_MINIGAME_RESULT_AMAZING = 0;
    public final static int MG_RESULT_S_MINIGAME_RESULT_COOL = 1;
    public final static int MG_RESULT_S_MINIGAME_RESULT_EXCELLENT = 2;
    public final static int MG_RESULT_S_MINIGAME_RESULT_GOOD = 3;
    public final static int MG_RESULT_S_MINIGAME_RESULT_NOTBAD = 4;
    public final static int MG_RESULT_S_MINIGAME_RESULT_BAD = 5;

	public final static int FISHING_GAMEDATA_LOWER_BOUND	= 0;
	public final static int FISHING_GAMEDATA_HIGHER_BOUND	= 1;
	public final static int FISHING_GAMEDATA_BUTTON_COUNT	= 2;
	public final static int FISHING_GAMEDATA_MOVING_PIX_A_FRAME	= 3;

	public final static int LADDERSOCCER_GAMEDATA_LEVEL								= 0;
	public final static int LADDERSOCCER_GAMEDATA_LINE_COUNT_VERTICAL				= 1;
	public final static int LADDERSOCCER_GAMEDATA_LINE_COUNT_HORIZONAL				= 2;
	public final static int LADDERSOCCER_GAMEDATA_BALL_SPEED						= 3;
	public final static int LADDERSOCCER_GAMEDATA_COUNT_NOGOAL						= 4;
	public final static int LADDERSOCCER_GAMEDATA_COUNT_GOAL_INCR					= 5;
	public final static int LADDERSOCCER_GAMEDATA_COUNT_GOAL_DECR					= 6;
	
	public final static int MUSIC_GAMEDATA_LEVEL								    = 0;
	public final static int MUSIC_GAMEDATA_ICON_MOVE_SPEED						    = 1;
	public final static int MUSIC_GAMEDATA_NOTE_COUNT_NORMAL						= 2;
	public final static int MUSIC_GAMEDATA_NOTE_COUNT_ABNORMAL					    = 3;
	
	
	public final static int MOLE_GAMEDATA_LEVEL								        = 0;
	public final static int MOLE_GAMEDATA_TOTAL_COUNT						        = 1;
	public final static int MOLE_GAMEDATA_BAIT_COUNT                                = 2;
	public final static int MOLE_GAMEDATA_TARGET_COUNT                              = 3;
	public final static int MOLE_GAMEDATA_SHOW_DELAY				                = 4;
	public final static int MOLE_GAMEDATA_INTERVAL_DELAY							= 5;
}
