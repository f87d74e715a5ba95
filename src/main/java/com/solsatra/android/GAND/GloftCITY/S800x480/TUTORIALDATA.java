/*
 * Declares the integer codes a tutorial sequence works with: event kinds, map and camera actions,
 * the player actions a step waits for, lock and effect kinds, GUI layers and template ids. No
 * logic or state lives here, and each constant is a compile-time int that javac inlines into its
 * users, so changing a value means recompiling them. Numbers repeat across groups (2 is both
 * TUTORIAL_STATE_CHANGE and TUTORIAL_START_INDEX), so a value only means something together with
 * the group it is read against.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * The interface is package-private and its fields are implicitly public static final, so a class
 * in this package that implements it can use the names unqualified.
 */
interface TUTORIALDATA
{
    /**
     * Codes 0 to 6 form one set, and each value is used once within it.
     */
    public static final int TUTORIAL_FIRST_RUN = 0;
    public static final int TUTORIAL_QUEST_ACTIVATE = 1;
    public static final int TUTORIAL_STATE_CHANGE = 2;
    public static final int TUTORIAL_FINISH_PREVIOUS_TUTORIAL = 3;
    public static final int TUTORIAL_GOAL_INDEX = 4;
    public static final int TUTORIAL_START_CHANGE_STATE = 5;
    public static final int TUTORIAL_END_CHANGE_STATE = 6;
    /**
     * These share 2 and 3 with TUTORIAL_STATE_CHANGE and TUTORIAL_FINISH_PREVIOUS_TUTORIAL, so the
     * two sets cannot be told apart by value alone.
     */
    public static final int TUTORIAL_START_INDEX = 2;
    public static final int TUTORIAL_START_SUBINFO = 3;
    /**
     * The eighteen sub-info codes run without gaps, so TUTORIAL_SUB_INFOn equals 14 + n; for
     * instance TUTORIAL_SUB_INFO5 is 14 + 5 = 19, and the range ends at 14 + 18 = 32.
     */
    public static final int TUTORIAL_SUB_INFO1 = 15;
    public static final int TUTORIAL_SUB_INFO2 = 16;
    public static final int TUTORIAL_SUB_INFO3 = 17;
    public static final int TUTORIAL_SUB_INFO4 = 18;
    public static final int TUTORIAL_SUB_INFO5 = 19;
    public static final int TUTORIAL_SUB_INFO6 = 20;
    public static final int TUTORIAL_SUB_INFO7 = 21;
    public static final int TUTORIAL_SUB_INFO8 = 22;
    public static final int TUTORIAL_SUB_INFO9 = 23;
    public static final int TUTORIAL_SUB_INFO10 = 24;
    public static final int TUTORIAL_SUB_INFO11 = 25;
    public static final int TUTORIAL_SUB_INFO12 = 26;
    public static final int TUTORIAL_SUB_INFO13 = 27;
    public static final int TUTORIAL_SUB_INFO14 = 28;
    public static final int TUTORIAL_SUB_INFO15 = 29;
    public static final int TUTORIAL_SUB_INFO16 = 30;
    public static final int TUTORIAL_SUB_INFO17 = 31;
    public static final int TUTORIAL_SUB_INFO18 = 32;
    /**
     * Map and camera action codes cover 0 to 6 with no gaps, and cursor and touch each have an
     * enable and disable pair.
     */
    public static final int TUTORIAL_SET_SELECTED_OBJECT_XY = 0;
    public static final int TUTORIAL_SET_MOVE_CAMERA = 5;
    public static final int TUTORIAL_SET_TARGET_CAMERA = 6;
    public static final int TUTORIAL_ENABLE_MAP_CURSOR = 1;
    public static final int TUTORIAL_DISABLE_MAP_CURSOR = 2;
    public static final int TUTORIAL_ENABLE_MAP_TOUCH = 3;
    public static final int TUTORIAL_DISABLE_MAP_TOUCH = 4;
    /**
     * Awaited-action codes skip 1 to 5 and 12, and TUTORIAL_HARVEST_FARM (16) is numbered below
     * TUTORIAL_COLLECT_HOUSE (17) although it is declared after it.
     */
    public static final int TUTORIAL_PRESS_OKAY_BUTTON = 0;
    public static final int TUTORIAL_PRESS_TOOL_BUTTON = 6;
    public static final int TUTORIAL_PRESS_BUILD_MENU = 7;
    public static final int TUTORIAL_PRESS_CATEGORY = 8;
    public static final int TUTORIAL_PRESS_ITEM = 9;
    public static final int TUTORIAL_PLACE_STRUCTURE = 10;
    public static final int TUTORIAL_PRESS_V_MENU = 11;
    public static final int TUTORIAL_PRESS_EXPERIENCE_STAR = 13;
    public static final int TUTORIAL_FINISH_BUILDING_HOUSE = 14;
    public static final int TUTORIAL_SUPPORT_GOODS_HOUSE = 15;
    public static final int TUTORIAL_COLLECT_HOUSE = 17;
    public static final int TUTORIAL_HARVEST_FARM = 16;
    public static final int TUTORIAL_PRESS_QUEST_MENU = 18;
    /**
     * Both experience codes are 0, so the two cannot be distinguished by value.
     */
    public static final int TUTORIAL_ADD_EXP = 0;
    public static final int TUTORIAL_ADD_EXP_NEXT_LEVEL = 0;
    /**
     * The time-speed change is 2 and its revert is 0.
     */
    public static final int TUTORIAL_CHANGE_TIMESPEED = 2;
    public static final int TUTORIAL_CHANGE_TIMESPEED_REVERT = 0;
    public static final int TUTORIAL_SHOW_WINDOW = 8;
    public static final int TUTORIAL_MENULIST_SHOW = 1;
    /**
     * True and false follow the usual 1 and 0 convention.
     */
    public static final int TUTORIAL_TRUE = 1;
    public static final int TUTORIAL_FALSE = 0;
    public static final int TUTORIAL_TEXT_VALUE = 1;
    public static final int TUTORIAL_BUILDING_HOUSE = 12;
    /**
     * Start and progress are the two tutorial types, and the type code itself is also 0.
     */
    public static final int TUTORIAL_TUTORIAL_TYPE = 0;
    public static final int TUTORIAL_TUTORIAL_TYPE_START = 0;
    public static final int TUTORIAL_TUTORIAL_TYPE_PROGRESS = 1;
    /**
     * Scroll directions start at 1, leaving 0 unused in this set, and TUTORIAL_SCROLL_TARGET (5)
     * follows the four directions.
     */
    public static final int TUTORIAL_SCROLL_UP = 1;
    public static final int TUTORIAL_SCROLL_DOWN = 2;
    public static final int TUTORIAL_SCROLL_LEFT = 3;
    public static final int TUTORIAL_SCROLL_RIGHT = 4;
    public static final int TUTORIAL_SCROLL_TARGET = 5;
    /**
     * A map touch is given either by id (1) or by x and y coordinates (2).
     */
    public static final int TUTORIAL_MAP_TOUCH_BYID = 1;
    public static final int TUTORIAL_MAP_TOUCH_BYXY = 2;
    /**
     * Lock kinds run from 0 to 3 with 0 meaning none, separate from the TUTORIAL_LOCK_TYPE code of
     * 9.
     */
    public static final int TUTORIAL_LOCK_TYPE = 9;
    public static final int TUTORIAL_LOCK_TYPE_NONE = 0;
    public static final int TUTORIAL_LOCK_TYPE_GUI = 1;
    public static final int TUTORIAL_LOCK_TYPE_MAP = 2;
    public static final int TUTORIAL_LOCK_TYPE_ETC = 3;
    /**
     * Kinds 1 to 4 are circles for up, down, left and right, 5 and 6 are fingers for left and
     * right, and 0 is none.
     */
    public static final int TUTORIAL_EFFECT_TYPE = 11;
    public static final int TUTORIAL_EFFECT_TYPE_NONE = 0;
    public static final int TUTORIAL_EFFECT_TYPE_CIRCLE_UP = 1;
    public static final int TUTORIAL_EFFECT_TYPE_CIRCLE_DOWN = 2;
    public static final int TUTORIAL_EFFECT_TYPE_CIRCLE_LEFT = 3;
    public static final int TUTORIAL_EFFECT_TYPE_CIRCLE_RIGHT = 4;
    public static final int TUTORIAL_EFFECT_TYPE_FINGER_LEFT = 5;
    public static final int TUTORIAL_EFFECT_TYPE_FINGER_RIGHT = 6;
    /**
     * The effect's x and y codes pair as 12 and 13, and the effect text code 14 follows them.
     */
    public static final int TUTORIAL_EFFECT_X = 12;
    public static final int TUTORIAL_EFFECT_Y = 13;
    public static final int TUTORIAL_EFFECT_TEXT_VALUE = 14;
    public static final int TUTORIAL_LOCK_GUI_LAYER = 10;
    /**
     * These two values form an x and y pair for map locking.
     */
    public static final int TUTORIAL_LOCK_MAP_STANDARD_X = 2880;
    public static final int TUTORIAL_LOCK_MAP_STANDARD_Y = 1776;
    /**
     * GUI layer codes 0 to 8 are consecutive.
     */
    public static final int TUTORIAL_GUI_TITLE = 0;
    public static final int TUTORIAL_GUI_MAINHUD_UP = 1;
    public static final int TUTORIAL_GUI_MAINHUD_DOWN = 2;
    public static final int TUTORIAL_GUI_FRIEND_HUD_DOWN = 3;
    public static final int TUTORIAL_GUI_BUILDING_INNER_MENU = 4;
    public static final int TUTORIAL_GUI_FRIEND_HELP_MENU = 5;
    public static final int TUTORIAL_GUI_MAINHUD_LEFT = 6;
    public static final int TUTORIAL_GUI_BUILDING_FRAME = 7;
    public static final int TUTORIAL_GUI_BUILDING_ITEMINFO = 8;
    /**
     * TUTORIAL_DARK_SCREEN shares 7 with TUTORIAL_GUI_BUILDING_FRAME.
     */
    public static final int TUTORIAL_DARK_SCREEN = 7;
    /**
     * Template ids 20 to 28 are consecutive.
     */
    public static final int TUTORIAL_TPL_ID_GUI_CHECKRECT = 20;
    public static final int TUTORIAL_TPL_ID_GUI_DRAWLINE = 21;
    public static final int TUTORIAL_TPL_ID_GUI_DRAWRECT = 22;
    public static final int TUTORIAL_TPL_ID_GUI_FILLRECT = 23;
    public static final int TUTORIAL_TPL_ID_GUI_TEXTRECT = 24;
    public static final int TUTORIAL_TPL_ID_GUI_TEXTRECT_CUSTOM = 25;
    public static final int TUTORIAL_TPL_ID_GUI_QUESTTEXT = 26;
    public static final int TUTORIAL_TPL_ID_GUI_IMAGEITEM = 27;
    public static final int TUTORIAL_TPL_ID_GUI_TEXTIMAGE = 28;
}
