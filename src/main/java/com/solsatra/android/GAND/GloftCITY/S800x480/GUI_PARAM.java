/*
 * Holds the integer constants that the GUI code in this package uses to pick elements and lay out
 * screens. The groups cover the title screen, the minigames, the main HUD, the building, store,
 * collection, friend, gift and message menus, the in-game menus and the purchase shop. Most values
 * are element indices inside one screen, so the same number recurs across groups and means
 * something only within its own group. The menu start positions are the exceptions: each centres
 * an 800x480 or 1280x720 design area on the device screen, using GLLibDeviceConfig.screenWidth and
 * screenHeight, and then adds a fixed offset.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Package-private, so only classes in this package can implement or name it. Every field is
 * implicitly public, static and final, and a class that implements the interface can use the names
 * unqualified.
 */
interface GUI_PARAM
{
  static final int TITLE_TEXT_TOUCHSCREEN = 0;
  static final int TITLE_TEXT_COMPANY = 1;
  static final int TITLE_TEXT_TIP = 2;
  static final int TITLE_TEXT_TEXT = 3;
  /**
   * Negative, so it lies outside the 0–6 range used by the other title elements.
   */
  static final int TITLE_BACKGROUND = -1;
  static final int TITLE_LOADING_BAR_FRAME = 4;
  static final int TITLE_LOADING_BAR = 5;
  static final int TITLE_TIP_FRAME = 6;
  /**
   * Element indices for the music minigame screen; touch area i is 10 + i, so area 3 is 13.
   */
  static final int MINIGAME_MUSICGAME_TOUCHTOSTART = 0;
  static final int MINIGAME_MUSICGAME_NOTI_MISS = 1;
  static final int MINIGAME_MUSICGAME_NOTI_SCORE = 2;
  static final int MINIGAME_MUSICGAME_TOUCHAREA0 = 10;
  static final int MINIGAME_MUSICGAME_TOUCHAREA1 = 11;
  static final int MINIGAME_MUSICGAME_TOUCHAREA2 = 12;
  static final int MINIGAME_MUSICGAME_TOUCHAREA3 = 13;
  static final int MINIGAME_MUSICGAME_TOUCHAREA4 = 14;
  static final int MINIGAME_FISHING_TEXT_GETMISS = 0;
  static final int MINIGAME_LADDERSOCCER_TOUCHTOSTART = 0;
  static final int MINIGAME_LADDERSOCCER_SCORE = 1;
  static final int MINIGAME_LADDERSOCCER_MYGOAL_ICON = 2;
  static final int MINIGAME_LADDERSOCCER_OPPOSITEGOAL_ICON = 3;
  static final int MINIGAME_LADDERSOCCER_NOGOAL_ICON = 4;
  static final int MINIGAME_LADDERSOCCER_RESULT_GOAL = 6;
  static final int MINIGAME_LADDERSOCCER_RESULT_NOGOAL = 7;
  static final int MINIGAME_LADDERSOCCER_RESULT_OPPOSITEGOAL = 8;
  static final int MINIGAME_LADDERSOCCER_TOUCHTOCONTINUE = 9;
  static final int MINIGAME_LADDERSOCCER_COUNTDOWN = 10;
  /**
   * The spelling MINNIGAME is used by all three of these names. At 3000 and above, they stay clear
   * of the small per-minigame indices.
   */
  static final int MINNIGAME_COMMON_PLAY = 3000;
  static final int MINNIGAME_COMMON_NOT_NOW = 3001;
  static final int MINNIGAME_COMMON_OK = 3002;
  static final int MINIGAME_MOLE_TOUCHTOSTART = 0;
  /**
   * The holes form the inclusive range 1..9, which is 9 − 1 + 1 = 9 holes. A loop over them must
   * include LAST_HOLE itself.
   */
  static final int MINIGAME_MOLE_FIRST_HOLE = 1;
  static final int MINIGAME_MOLE_LAST_HOLE = 9;
  static final int MINIGAME_MOLE_GOOD = 10;
  static final int MINIGAME_MOLE_MISS = 11;
  static final int MINIGAME_MOLE_TOUCHAMOLE = 12;
  static final int MINIGAME_MOLE_OOPS = 13;
  /**
   * 1000 sits well above every per-minigame index shown here, so pause cannot collide with any of
   * them.
   */
  static final int MINIGAME_COMMON_PAUSE = 1000;
  /**
   * Zero means no popup, and the two positive values name the popup being confirmed.
   */
  static final int POPUP_SHOW_CASE_NONE = 0;
  static final int POPUP_SHOW_CASE_FRIENDHELP_CONFIRM = 1;
  static final int POPUP_SHOW_CASE_MINIGAME_CONFIRM = 2;
  /**
   * ALL equals DRAW | TOUCH (1 | 2 = 3), and NONE is 0, so the four values line up with the two
   * single-bit flags.
   */
  static final int LOCK_GUI_STATUS_NONE = 0;
  static final int LOCK_GUI_STATUS_DRAW = 1;
  static final int LOCK_GUI_STATUS_TOUCH = 2;
  static final int LOCK_GUI_STATUS_ALL = 3;
  /**
   * Upper bound of 15 on the number of GUI lock entries, so valid slot indices would be 0..14.
   */
  static final int MAX_LOCK_GUI_NUM = 15;
  /**
   * Indices 0–11 for the upper HUD texts. The _1 set below repeats the same values one for one, so
   * the two sets can be swapped without renumbering.
   */
  static final int MAINHUD_UP_TEXT_LEVEL = 0;
  static final int MAINHUD_UP_TEXT_EXP = 1;
  static final int MAINHUD_UP_TEXT_POPULATION = 2;
  static final int MAINHUD_UP_TEXT_MAX_POPULATION = 3;
  static final int MAINHUD_UP_TEXT_POWER = 4;
  static final int MAINHUD_UP_TEXT_MAX_POWER = 5;
  static final int MAINHUD_UP_TEXT_COIN = 6;
  static final int MAINHUD_UP_TEXT_CASH = 7;
  static final int MAINHUD_UP_TEXT_GOODS = 8;
  static final int MAINHUD_UP_TEXT_ENERGY = 9;
  static final int MAINHUD_UP_TEXT_CLOSENESS = 10;
  static final int MAINHUD_UP_TEXT_REMAIN_ACTION = 11;
  static final int MAINHUD_UP_1_TEXT_LEVEL = 0;
  static final int MAINHUD_UP_1_TEXT_EXP = 1;
  static final int MAINHUD_UP_1_TEXT_POPULATION = 2;
  static final int MAINHUD_UP_1_TEXT_MAX_POPULATION = 3;
  static final int MAINHUD_UP_1_TEXT_POWER = 4;
  static final int MAINHUD_UP_1_TEXT_MAX_POWER = 5;
  static final int MAINHUD_UP_1_TEXT_COIN = 6;
  static final int MAINHUD_UP_1_TEXT_CASH = 7;
  static final int MAINHUD_UP_1_TEXT_GOODS = 8;
  static final int MAINHUD_UP_1_TEXT_ENERGY = 9;
  static final int MAINHUD_UP_1_TEXT_CLOSENESS = 10;
  static final int MAINHUD_UP_1_TEXT_REMAIN_ACTION = 11;
  /**
   * Ordered from fully hidden (0) through hiding (1) and showing (2) to fully shown (3).
   */
  static final int BAR_STATUS_HIDE = 0;
  static final int BAR_STATUS_HIDING = 1;
  static final int BAR_STATUS_SHOWING = 2;
  static final int BAR_STATUS_SHOW = 3;
  static final int MAINHUD_DOWN_BAR_MAIN = 0;
  static final int MAINHUD_DOWN_BAR_SUB = 1;
  /**
   * Counts the two bars above, so bar indices run from 0 to 1.
   */
  static final int MAX_MAINHUD_DOWN_BAR_NUM = 2;
  /**
   * A negative clip value of −10 pixels applied to the sub bar.
   */
  static final int MAINHUD_DOWN_BAR_SUB_CLIP_VALUE = -10;
  /**
   * In-game menu entry ids. Together with RESUME, OPTIONS, ABOUT and EXIT further down, they take
   * every value from 0 to 12 except 9.
   */
  static final int INGAME_UI_CHANGEPROFILE = 1;
  static final int INGAME_UI_PLAYMOREGAME = 2;
  static final int INGAME_UI_PLAYMOREGAME_NEW = 7;
  static final int INGAME_UI_VIP = 3;
  static final int INGAME_UI_CUSTOMERCARE = 8;
  static final int INGAME_UI_PRIVACY_POLICY = 10;
  static final int INGAME_UI_BILLING_MOREGAME = 11;
  static final int INGAME_UI_BILLING_MOREGAME_IDX = 12;

  /**
   * Layout of the building item menu. 640 divided by the 160 item interval gives 4, the same as
   * BUILDING_FRAME_MAX_DRAWITEM with one item per line. The _1 variants belong to the larger
   * 1280x720 layout.
   */
  static final int BUILDING_FRAME_ITEMMENU_WIDTH = 640;
  static final int BUILDING_FRAME_ITEMMENU_HEIGHT = 275;
  static final int BUILDING_FRAME_ITEMMENU_HEIGHT_1 = 550;
  static final int BUILDING_FRAME_ITEMMENU_WIDTH_1 = 960;
  /**
   * Centres the 800-wide design area and then offsets it by 80. On an 800-wide screen this gives 0
   * + 80 = 80; on a 1024-wide screen it gives (1024 − 800) / 2 + 80 = 112 + 80 = 192. Java integer
   * division drops the half pixel when the difference is odd, so 801 wide also gives 80.
   */
  static final int BUILDING_FRAME_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 80;
  /**
   * With a 480-high screen this is 190. Both terms add, so a taller screen moves the menu down by
   * half the extra height.
   */
  static final int BUILDING_FRAME_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 190;
  /**
   * Same centring against the 1280-wide layout. On an 800-wide screen (800 − 1280) / 2 = −240, and
   * adding 160 gives −80. Java division truncates toward zero, so odd negative differences round
   * up.
   */
  static final int BUILDING_FRAME_ITEMMENU_START_X_1 = (GLLibDeviceConfig.screenWidth - 1280) / 2 + 160;
  /**
   * On a 720-high screen this is 155; on a 480-high screen it is (480 − 720) / 2 + 155 = −120 +
   * 155 = 35.
   */
  static final int BUILDING_FRAME_ITEMMENU_START_Y_1 = (GLLibDeviceConfig.screenHeight - 720) / 2 + 155;
  static final int BUILDING_FRAME_ITEM_INVERVAL = 160;
  static final int BUILDING_FRAME_MAX_DRAWITEM = 4;
  static final int BUILDING_FRAME_MAX_DRAWITEM_1 = 12;
  static final int BUILDING_FRAME_PER_LINE_ITEM_NUM = 1;
  static final int BUILDING_FRAME_PER_LINE_ITEM_NUM_1 = 2;
  static final int BUILDING_FRAME_SCROLLBAR_CURSOR_DISTY = 2;
  static final int BUILDING_FRAME_SCROLLBAR_CURSOR_DISTX = 2;
  /**
   * Text slot indices inside each building info frame. Each category reuses 0–6, which is why
   * SUPER, BUSINESS, FARM and HOUSING values overlap; only the pair of category and slot is
   * unique.
   */
  static final int BUILDING_FRAME_TEXT_SUPER_EARNS = 0;
  static final int BUILDING_FRAME_TEXT_SUPER_EARNS_NUMBER = 1;
  static final int BUILDING_FRAME_TEXT_SUPER_TIME = 2;
  static final int BUILDING_FRAME_TEXT_WITHER = 3;
  static final int BUILDING_FRAME_TEXT_CROP_SUBINFO = 4;
  static final int BUILDING_FRAME_TEXT_BUSINESS_EARNS = 2;
  static final int BUILDING_FRAME_TEXT_BUSINESS_EARNS_NUMBER = 3;
  static final int BUILDING_FRAME_TEXT_BUSINESS_SUPPLY = 0;
  static final int BUILDING_FRAME_TEXT_BUSINESS_SUPPLY_NUMBER = 1;
  static final int BUILDING_FRAME_TEXT_BUSINESS_TIME = 4;
  static final int BUILDING_FRAME_INDEX_2ND_BUILDING_ICON = 27;
  static final int BUILDING_FRAME_TEXT_FARM_MAKES = 0;
  static final int BUILDING_FRAME_TEXT_FARM_MAKES_NUMBER = 1;
  static final int BUILDING_FRAME_TEXT_FARM_TIME = 2;
  static final int BUILDING_FRAME_TEXT_PUBNORMAL_ALLOWS = 0;
  static final int BUILDING_FRAME_TEXT_PUBNORMAL_ALLOWS_NUMBER = 1;
  static final int BUILDING_FRAME_TEXT_PUBNORMAL_EARNS = 2;
  static final int BUILDING_FRAME_TEXT_PUBNORMAL_EARNS_NUMBER = 3;
  static final int BUILDING_FRAME_TEXT_PUBNORMAL_TIME = 4;
  static final int BUILDING_FRAME_TEXT_HOUSING_POP = 0;
  static final int BUILDING_FRAME_TEXT_HOUSING_POP_NUMBER = 1;
  static final int BUILDING_FRAME_TEXT_HOUSING_SUPPLY = 2;
  static final int BUILDING_FRAME_TEXT_HOUSING_SUPPLY_NUMBER = 3;
  static final int BUILDING_FRAME_TEXT_HOUSING_RENT = 4;
  static final int BUILDING_FRAME_TEXT_HOUSING_RENT_NUMBER = 5;
  static final int BUILDING_FRAME_TEXT_HOUSING_TIME = 6;
  static final int BUILDING_FRAME_TEXT_DECORATION_PAYOUT = 0;
  static final int BUILDING_FRAME_TEXT_ITEM_PRICE = 3;
  static final int BUILDING_FRAME_TEXT_ITEM_SUBINFO = 5;
  static final int BUILDING_FRAME_TEXT_LOCKED_UNLOCK_INFO = 0;
  static final int BUILDING_FRAME_TEXT_LOCKED_UNLOCK_CASH = 1;
  static final int BUILDING_FRAME_TEXT_PUBPOWER_POWER = 0;
  static final int BUILDING_FRAME_TEXT_PUBPOWER_NUMBER = 1;
  static final int BUILDING_FRAME_TEXT_PUBPOWER_BUSINESS = 2;
  static final int BUILDING_FRAME_TEXT_PUBPOWER_NOPOP = 3;
  static final int BUILDING_FRAME_TEXT_HUD_COIN = 0;
  static final int BUILDING_FRAME_TEXT_HUD_CASH = 1;
  static final int BUILDING_FRAME_TEXT_HUD_GOODS = 2;
  static final int BUILDING_FRAME_SELECTED_CATEGORY_DIST = -15;
  /**
   * Categories run 0–7. The sub-categories at 8–10 continue right after LANDMARK, so one index can
   * address either kind. CATEGORY_CHOICE_DIST shares the value 8 with CATEGORYSUB_PUBPOWER.
   */
  static final int BUILDING_FRAME_CATEGORY_FARM = 0;
  static final int BUILDING_FRAME_CATEGORY_HOUSING = 1;
  static final int BUILDING_FRAME_CATEGORY_BUSINESS = 2;
  static final int BUILDING_FRAME_CATEGORY_PUBLIC = 3;
  static final int BUILDING_FRAME_CATEGORY_DECORATION = 4;
  static final int BUILDING_FRAME_CATEGORY_EXPAND = 5;
  static final int BUILDING_FRAME_CATEGORY_SUPER = 6;
  static final int BUILDING_FRAME_CATEGORY_LANDMARK = 7;
  static final int BUILDING_FRAME_CATEGORY_CHOICE_DIST = 8;
  static final int BUILDING_FRAME_CATEGORYSUB_PUBPOWER = 8;
  static final int BUILDING_FRAME_CATEGORYSUB_CASH = 9;
  static final int BUILDING_FRAME_CATEGORYSUB_LOCKED = 10;

  static final int STORE_FRAME_ITEMMENU_WIDTH = 640;
  static final int STORE_FRAME_ITEMMENU_HEIGHT = 474;
  /**
   * Same centring as the building menu, with offsets 81 and 16. On an 800x480 screen the menu
   * starts at (81, 16).
   */
  static final int STORE_FRAME_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 81;
  static final int STORE_FRAME_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 16;
  static final int STORE_FRAME_ITEM_INVERVAL = 160;
  static final int STORE_FRAME_MAX_DRAWITEM = 8;
  static final int STORE_FRAME_PER_LINE_ITEM_NUM = 2;
  static final int STORE_FRAME_TEXT_ITEM_SUBINFO = 0;

  /**
   * The interval equals the width (442), so each step of the collection menu moves by one full
   * menu width, with three items on the line.
   */
  static final int COLLECT_FRAME_ITEMMENU_WIDTH = 442;
  static final int COLLECT_FRAME_ITEMMENU_HEIGHT = 331;
  static final int COLLECT_FRAME_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 182;
  static final int COLLECT_FRAME_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 107;
  static final int COLLECT_FRAME_ITEM_INVERVAL = 442;
  static final int COLLECT_FRAME_MAX_DRAWITEM = 3;
  static final int COLLECT_FRAME_PER_LINE_ITEM_NUM = 3;

  static final int FRIEND_LIST_FRIENDMENU_WIDTH = 640;
  static final int FRIEND_LIST_1_FRIENDMENU_WIDTH = 774;
  /**
   * The _1 friend menu is the normal one shifted 67 left and 40 up. On an 800x480 screen it starts
   * at (82 − 67, 130 − 40) = (15, 90), and its 774 width ends at 789.
   */
  static final int FRIEND_LIST_1_FRIENDMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 82 - 67;
  static final int FRIEND_LIST_1_FRIENDMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 130 - 40;
  static final int FRIEND_LIST_FRIENDMENU_HEIGHT = 280;
  static final int FRIEND_LIST_FRIENDMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 82;
  /**
   * On an 800x480 screen the normal friend list starts at (82, 137), and its 280 height ends at
   * 417.
   */
  static final int FRIEND_LIST_FRIENDMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 137;
  static final int FRIEND_LIST_FRIEND_INVERVAL = 128;
  static final int FRIEND_LIST_MAX_DRAWITEM = 10;
  static final int FRIEND_LIST_PER_LINE_FRIEND_NUM = 2;
  /**
   * Text indices that overlap across friend frames, for example GIFT_SEND_NOW and FRIEND_CLOSENESS
   * are both 1. Each is only meaningful within its own frame.
   */
  static final int FRIEND_LIST_TEXT_MESSAGES = 0;
  static final int FRIEND_LIST_TEXT_FRIEND_CLOSENESS = 1;
  static final int FRIEND_LIST_TEXT_FRIEND_UNLOCK = 2;
  static final int FRIEND_LIST_TEXT_GIFT_SEND_NOW = 1;
  static final int FRIEND_LIST_TEXT_ACTION_REMAIN_TIME = 0;

  static final int GIFT_LIST_ITEMMENU_WIDTH = 640;
  static final int GIFT_LIST_ITEMMENU_HEIGHT = 280;
  /**
   * The gift list uses the same origin (82, 137 on 800x480), size, 128 interval and two-per-line
   * layout as the normal friend list.
   */
  static final int GIFT_LIST_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 82;
  static final int GIFT_LIST_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 137;
  static final int GIFT_LIST_ITEM_INVERVAL = 128;
  static final int GIFT_LIST_MAX_DRAWITEM = 10;
  static final int GIFT_LIST_PER_LINE_ITEM_NUM = 2;

  static final int GIFT_FRIEND_FRIENDMENU_WIDTH = 640;
  static final int GIFT_FRIEND_FRIENDMENU_HEIGHT = 287;
  static final int GIFT_FRIEND_FRIENDMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 82;
  /**
   * Starts 7 pixels higher than the friend list (130 against 137), and its height of 287 is 7 more
   * than the friend list's 280.
   */
  static final int GIFT_FRIEND_FRIENDMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 130;
  static final int GIFT_FRIEND_FRIEND_INVERVAL = 128;
  static final int GIFT_FRIEND_MAX_DRAWITEM = 10;
  static final int GIFT_FRIEND_PER_LINE_FRIEND_NUM = 2;
  static final int GIFT_FRIEND_REMAIN_GIFTS = 2;
  static final int GIFT_FRIEND_GIFT_TEXT_FLASH_FRAME = 40;

  static final int FRIEND_MESSAGE_MESSAGEMENU_WIDTH = 465;
  static final int FRIEND_MESSAGE_MESSAGEMENU_HEIGHT = 330;
  /**
   * Single-column message menu: on 800x480 it starts at (168, 105). Three messages at a 110
   * interval span 330, which matches its height.
   */
  static final int FRIEND_MESSAGE_MESSAGEMENU_START_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 168;
  static final int FRIEND_MESSAGE_MESSAGEMENU_START_Y = (GLLibDeviceConfig.screenHeight - 480) / 2 + 105;
  static final int FRIEND_MESSAGE_MESSAGE_INVERVAL = 110;
  static final int FRIEND_MESSAGE_MAX_DRAWITEM = 3;
  static final int FRIEND_MESSAGE_PER_LINE_MESSAGE_NUM = 1;

  static final int TUTORIAL_EFFECT_TEXT_DOWN = 0;
  static final int TUTORIAL_EFFECT_TEXT_LEFT = 1;

  /**
   * Values 0, 4, 5 and 6 fill the slots between the ids at 1–3 and 7–12 declared earlier.
   */
  static final int INGAME_UI_RESUME = 0;
  static final int INGAME_UI_OPTIONS = 4;
  static final int INGAME_UI_ABOUT = 5;
  static final int INGAME_UI_EXIT = 6;
  /**
   * Option screen elements restart at 0, independent of the top-level menu ids.
   */
  static final int INGAME_UI_OPTIONS_MUSIC = 0;
  static final int INGAME_UI_OPTIONS_SFX = 1;
  static final int INGAME_UI_OPTIONS_HELP = 2;
  static final int INGAME_UI_OPTIONS_LANGUAGE = 3;
  static final int INGAME_UI_OPTIONS_BACK = 4;
  static final int INGAME_UI_OPTIONS_TITLE = 5;
  static final int INGAME_UI_OPTIONS_PUSH = 7;
  /**
   * Load-data and reset-data screens reuse the same small indices (3–5) for their own elements.
   */
  static final int INGAME_UI_LOADDATA_RESETDATA = 3;
  static final int INGAME_UI_LOADDATA_BACK = 4;
  static final int INGAME_UI_RESETDATA_BACK = 3;
  static final int INGAME_UI_RESETDATA_TITLE = 4;
  static final int INGAME_UI_RESETDATA_DESC = 5;
  static final int INGAME_UI_ABOUT_BODY = 1;
  static final int INGAME_UI_ABOUT_BUTTON_BACK = 2;
  static final int INGAME_UI_HELP_SUBJECT = 1;
  static final int INGAME_UI_HELP_BODY = 2;
  static final int INGAME_UI_HELP_PAGE_INDICATOR = 3;
  static final int INGAME_UI_HELP_BUTTON_LEFT = 4;
  static final int INGAME_UI_HELP_BUTTON_RIGHT = 5;
  static final int INGAME_UI_HELP_BUTTON_BACK = 6;
  static final int INGAME_UI_HELP_SCROLL_UP = 7;
  static final int INGAME_UI_HELP_SCROLL_DOWN = 8;
  /**
   * Four resource entries 80 pixels apart take 4 × 80 = 320 pixels of vertical space per help
   * screen.
   */
  static final int INGAME_UI_HELP_RESOURCE_ELEMENTS_SHOWN_IN_ONE_SCREEN = 4;
  static final int INGAME_UI_HELP_RESOURCE_ELEMENTS_V_INTERVAL = 80;
  /**
   * Zero-based save slot indices for three slots.
   */
  static final int INGAME_UI_SLOT_1 = 0;
  static final int INGAME_UI_SLOT_2 = 1;
  static final int INGAME_UI_SLOT_3 = 2;

  /**
   * Six packs of twelve frames make 12 × 6 = 72 frames in total.
   */
  static final int IAP_FRAME_NUMBER_IN_ONE_PACK = 12;
  static final int IAP_MAX_PACK = 6;
  static final int IAP_PACK_ONE_FRAME_START = 13;
  static final int IAP_BUTTON_EXIT = 1;
  static final int IAP_BUTTON_CASH = 2;
  static final int IAP_BUTTON_COIN = 3;
  static final int IAP_BUTTON_BUY_CASH0 = 4;
  static final int IAP_BUTTON_BUY_CASH1 = 5;
  static final int IAP_BUTTON_BUY_COIN0 = 6;
  static final int IAP_BUTTON_BUY_COIN1 = 7;
  static final int IAP_BUTTON_TO_INPUT_CODE = 8;
  static final int IAP_BUTTON_EXIT_GAME = 9;
  static final int IAP_SHOW_CURRENT_CASH = 32;
  static final int IAP_SHOW_CURRENT_COIN = 33;
  static final int IAP_RESULT_CASH = 31;
  static final int IAP_RESULT_COIN = 34;
  static final int IAP_BUTTON_COIN_OK = 35;
  static final int IAP_PRICE_FOR_CASH0 = 36;
  static final int IAP_PRICE_FOR_CASH1 = 37;
  static final int IAP_CASH0 = 38;
  static final int IAP_CASH1 = 39;
  static final int IAP_RESULT_FAIL = 40;
  static final int IAP_BUTTON_TERMS_AND_CONDITIONS = 41;
  static final int IAP_BUTTON_TERMS_AND_CONDITIONS_OK = 42;
  static final int IAP_TEXT_TERMS_AND_CONDITIONS = 43;
  static final int IAP_COIN0 = 44;
  static final int IAP_COIN1 = 45;
  static final int IAP_PRICE_FOR_COIN0 = 46;
  static final int IAP_PRICE_FOR_COIN1 = 47;
  static final int IAP_BUTTON_SELECT_REGION_OK = 48;
  static final int IAP_BUTTON_SELECT_CARRIER_OK = 49;
  static final int IAP_SELECT_REGION_ITEM1 = 50;
  static final int IAP_SELECT_REGION_ITEM2 = 51;
  static final int IAP_SELECT_REGION_ITEM3 = 52;
  static final int IAP_SELECT_REGION_ITEM4 = 53;
  static final int IAP_SELECT_CARRIER_ITEM1 = 54;
  static final int IAP_SELECT_CARRIER_ITEM2 = 55;
  static final int IAP_SELECT_CARRIER_ITEM3 = 56;
  static final int IAP_SELECT_CARRIER_ITEM4 = 57;
  /**
   * Five code digit slots at 26–30, one per entered digit.
   */
  static final int IAP_CODE_DIGIT0 = 26;
  static final int IAP_CODE_DIGIT1 = 27;
  static final int IAP_CODE_DIGIT2 = 28;
  static final int IAP_CODE_DIGIT3 = 29;
  static final int IAP_CODE_DIGIT4 = 30;
  static final int IAP_BUTTON_REDEEM = 23;
  static final int IAP_BUTTON_REDEEM_OK = 24;
  static final int IAP_BUTTON_RESEND = 22;
  static final int IAP_BUTTON_FAIL_OK = 25;
  static final int IAP_BUTTON_CODE_BS = 20;
  static final int IAP_BUTTON_CODE_CLEAR = 21;
  /**
   * Keypad buttons are NUM0 + d for digit d, so pressing 7 is 10 + 7 = 17. Backspace and clear
   * follow at 20 and 21.
   */
  static final int IAP_BUTTON_CODE_NUM0 = 10;
  static final int IAP_BUTTON_CODE_NUM1 = 11;
  static final int IAP_BUTTON_CODE_NUM2 = 12;
  static final int IAP_BUTTON_CODE_NUM3 = 13;
  static final int IAP_BUTTON_CODE_NUM4 = 14;
  static final int IAP_BUTTON_CODE_NUM5 = 15;
  static final int IAP_BUTTON_CODE_NUM6 = 16;
  static final int IAP_BUTTON_CODE_NUM7 = 17;
  static final int IAP_BUTTON_CODE_NUM8 = 18;
  static final int IAP_BUTTON_CODE_NUM9 = 19;
  /**
   * The ids from here on fall into two bands: 0x1000 (4096–4161) and 0x2000 (8192–8261). Masking
   * an id with IAP_MASK_FOR_SHOW_BG_TAB isolates the band, for example 4097 & 0xF000 = 0x1000 =
   * IAP_SHOW_CASH_TAB.
   */
  static final int IAP_ARROW_UP = 4141;
  static final int IAP_ARROW_DOWN = 4142;
  static final int IAP_BEST_DEAL = 4143;
  static final int IAP_LIMIT_OFFER = 4144;
  static final int IAP_LIMIT_OFFER1 = 4145;
  static final int IAP_LIMIT_OFFER2 = 4146;
  static final int IAP_LIMIT_OFFER3 = 4147;
  static final int IAP_LIMIT_OFFER4 = 4148;
  static final int IAP_LIMIT_OFFER5 = 4149;
  static final int IAP_GET_MORE_CASH = 4160;
  static final int IAP_GET_MORE_COIN = 4161;
  static final int IAP_MORE_CASH = 4117;
  static final int IAP_BUTTON_CASH_NEXT_PACKAGE = 4097;
  static final int IAP_BUTTON_CASH_PREVIOUS_PACKAGE = 4098;
  /**
   * Equal to 0x1000 and 0x2000, the two band values that the mask below produces for cash-band and
   * coin-band ids.
   */
  static final int IAP_SHOW_CASH_TAB = 4096;
  static final int IAP_SHOW_COIN_TAB = 8192;
  static final int IAP_BUTTON_BUY_CASH2 = 4099;
  static final int IAP_BUTTON_BUY_CASH3 = 4100;
  /**
   * Buy cash 4 and 5 lie in the 0x2000 band (8196 & 0xF000 = 8192), unlike buy cash 2 and 3, which
   * lie in the 0x1000 band.
   */
  static final int IAP_BUTTON_BUY_CASH4 = 8196;
  static final int IAP_BUTTON_BUY_CASH5 = 8197;
  static final int IAP_BUTTON_BUY_COIN2 = 4105;
  static final int IAP_BUTTON_BUY_COIN3 = 4112;
  static final int IAP_CASH2 = 4101;
  static final int IAP_CASH3 = 4102;
  static final int IAP_CASH4 = 8198;
  static final int IAP_CASH5 = 8199;
  /**
   * The OLD, LIMIT_FREE and GET_FREE_ITEM series each run in steps of one from a base, so entry k
   * is base + k, for example IAP_CASH_OLD3 = 8224 + 3.
   */
  static final int IAP_CASH_OLD = 8224;
  static final int IAP_CASH_OLD1 = 8225;
  static final int IAP_CASH_OLD2 = 8226;
  static final int IAP_CASH_OLD3 = 8227;
  static final int IAP_CASH_OLD4 = 8228;
  static final int IAP_CASH_OLD5 = 8229;
  static final int IAP_COIN2 = 4113;
  static final int IAP_COIN3 = 4114;
  static final int IAP_PRICE_FOR_CASH2 = 4103;
  static final int IAP_PRICE_FOR_CASH3 = 4104;
  static final int IAP_PRICE_FOR_CASH4 = 8200;
  static final int IAP_PRICE_FOR_CASH5 = 8201;
  static final int IAP_PRICE_OLD = 8240;
  static final int IAP_PRICE_OLD1 = 8241;
  static final int IAP_PRICE_OLD2 = 8242;
  static final int IAP_PRICE_OLD3 = 8243;
  static final int IAP_PRICE_OLD4 = 8244;
  static final int IAP_PRICE_OLD5 = 8245;
  static final int IAP_PRICE_FOR_COIN2 = 4115;
  static final int IAP_PRICE_FOR_COIN3 = 4116;
  static final int IAP_LIMIT_FREE = 8256;
  static final int IAP_LIMIT_FREE1 = 8257;
  static final int IAP_LIMIT_FREE2 = 8258;
  static final int IAP_LIMIT_FREE3 = 8259;
  static final int IAP_LIMIT_FREE4 = 8260;
  static final int IAP_LIMIT_FREE5 = 8261;
  static final int IAP_GET_FREE_ITEM = 8202;
  static final int IAP_GET_FREE_ITEM1 = 8203;
  static final int IAP_GET_FREE_ITEM2 = 8204;
  static final int IAP_GET_FREE_ITEM3 = 8205;
  static final int IAP_GET_FREE_ITEM4 = 8206;
  static final int IAP_GET_FREE_ITEM5 = 8207;
  static final int IAP_IMAGE_CASH = 8208;
  /**
   * 61440 is 0xF000. ANDing keeps bits 12–15 of an id and clears the lower twelve, so 8224 & 61440
   * = 8192, which is the coin-tab value.
   */
  static final int IAP_MASK_FOR_SHOW_BG_TAB = 61440;
  static final int IAP_RESULT_BODY = 8209;
  static final int IAP_TIME_COUNTDOWN = 8210;
  /**
   * Popup button and text indices restart at 0 and are separate from the shop ids above.
   */
  static final int IAP_POPUP_BUTTON_BUY = 0;
  static final int IAP_POPUP_BUTTON_NOTNOW = 1;
  static final int IAP_POPUP_BUTTON_OKAY = 2;
  static final int IAP_POPUP_BUTTON_GETNOW = 3;
  static final int IAP_POPUP_BUTTON_NOTHANKS = 4;
  static final int IAP_POPUP_TEXT_TITLE = 0;
  static final int IAP_POPUP_TEXT_CONTENT = 1;
  static final int IAP_POPUP_TEXT_CASH_ENERGY = 0;

  /**
   * Help sections are numbered from 1, and the energy element count is 10.
   */
  static final int HELP_SECTION_RESOURCES = 1;
  static final int HELP_SECTION_TEXT = 2;
  static final int HELP_ENERGY_ELEMENTS = 10;

  /**
   * At 100, this exit button stays clear of the small indices used by other screens.
   */
  static final int LANGUAGE_SELECTION_BUTTON_EXIT = 100;
}
