package com.solsatra.android.GAND.GloftCITY.S800x480;

// Integer constants that identify UI, help, in-game purchase,
// mini-game and quest text entries.
public interface TEXT {
	/**
	 * Quest n maps to 5119 + n. Q1 is 5120, Q2 is 5121 and Q10 is 5129. The first constant keeps
	 * its _COMPLETE suffix, while the rest are named only by quest number.
	 */
	public static final int QUEST_COMPLETE_Q1_COMPLETE = 5120;
	public static final int QUEST_COMPLETE_Q2 = 5121;
	public static final int QUEST_COMPLETE_Q10 = 5129;
	public static final int QUEST_COMPLETE_Q11 = 5130;
	public static final int QUEST_COMPLETE_Q12 = 5131;
	public static final int QUEST_COMPLETE_Q13 = 5132;
	public static final int QUEST_COMPLETE_Q14 = 5133;
	public static final int QUEST_COMPLETE_Q15 = 5134;
	public static final int QUEST_COMPLETE_Q16 = 5135;
	public static final int QUEST_COMPLETE_Q17 = 5136;
	public static final int QUEST_COMPLETE_Q18 = 5137;
	public static final int QUEST_COMPLETE_Q19 = 5138;
	public static final int QUEST_COMPLETE_Q20 = 5139;
	public static final int QUEST_COMPLETE_Q21 = 5140;
	public static final int QUEST_COMPLETE_Q22 = 5141;

	/**
	 * The same rule continues past the gap after Q22: Q100 = 5119 + 100 = 5219. Quests 23 to 99
	 * have no constants here, but their values 5142 to 5218 are still taken by that formula. Do
	 * not reuse those values for other entries.
	 */
	public static final int QUEST_COMPLETE_Q100 = 5219;
	public static final int QUEST_COMPLETE_Q101 = 5220;
	public static final int QUEST_COMPLETE_Q102 = 5221;
	public static final int QUEST_COMPLETE_Q103 = 5222;
	public static final int QUEST_COMPLETE_Q104 = 5223;
	public static final int QUEST_COMPLETE_Q105 = 5224;
	public static final int QUEST_COMPLETE_Q106 = 5225;
	public static final int QUEST_COMPLETE_Q107 = 5226;
	public static final int QUEST_COMPLETE_Q108 = 5227;
	public static final int QUEST_COMPLETE_Q109 = 5228;
	public static final int QUEST_COMPLETE_Q110 = 5229;
	public static final int QUEST_COMPLETE_Q111 = 5230;
	public static final int QUEST_COMPLETE_Q112 = 5231;
	public static final int QUEST_COMPLETE_Q113 = 5232;
	public static final int QUEST_COMPLETE_Q114 = 5233;
	public static final int QUEST_COMPLETE_Q115 = 5234;
	public static final int QUEST_COMPLETE_Q116 = 5235;
	public static final int QUEST_COMPLETE_Q117 = 5236;
	public static final int QUEST_COMPLETE_Q118 = 5237;
	public static final int QUEST_COMPLETE_Q119 = 5238;
	public static final int QUEST_COMPLETE_Q120 = 5239;
	public static final int QUEST_COMPLETE_Q121 = 5240;
	public static final int QUEST_COMPLETE_Q122 = 5241;
	public static final int QUEST_COMPLETE_Q123 = 5242;
	public static final int QUEST_COMPLETE_Q124 = 5243;
	public static final int QUEST_COMPLETE_Q125 = 5244;
	public static final int QUEST_COMPLETE_Q126 = 5245;
	public static final int QUEST_COMPLETE_Q127 = 5246;
	public static final int QUEST_COMPLETE_Q128 = 5247;
	public static final int QUEST_COMPLETE_Q129 = 5248;
	public static final int QUEST_COMPLETE_Q130 = 5249;
	public static final int QUEST_COMPLETE_Q131 = 5250;
	public static final int QUEST_COMPLETE_Q132 = 5251;
	public static final int QUEST_COMPLETE_Q133 = 5252;
	public static final int QUEST_COMPLETE_Q134 = 5253;
	public static final int QUEST_COMPLETE_Q135 = 5254;
	public static final int QUEST_COMPLETE_Q136 = 5255;
	public static final int QUEST_COMPLETE_Q137 = 5256;
	public static final int QUEST_COMPLETE_Q138 = 5257;
	public static final int QUEST_COMPLETE_Q139 = 5258;
	public static final int QUEST_COMPLETE_Q140 = 5259;
	public static final int QUEST_COMPLETE_Q141 = 5260;
	public static final int QUEST_COMPLETE_Q142 = 5261;
	public static final int QUEST_COMPLETE_Q143 = 5262;
	public static final int QUEST_COMPLETE_Q144 = 5263;
	public static final int QUEST_COMPLETE_Q145 = 5264;
	public static final int QUEST_COMPLETE_Q146 = 5265;
	public static final int QUEST_COMPLETE_Q147 = 5266;
	public static final int QUEST_COMPLETE_Q148 = 5267;
	public static final int QUEST_COMPLETE_Q149 = 5268;

	/**
	 * The rule holds through Q149 = 5268 and Q150 = 5269.
	 */
	public static final int QUEST_COMPLETE_Q150 = 5269;
	public static final int QUEST_COMPLETE_Q151 = 5270;
	public static final int QUEST_COMPLETE_Q152 = 5271;
	public static final int QUEST_COMPLETE_Q153 = 5272;
	public static final int QUEST_COMPLETE_Q154 = 5273;
	public static final int QUEST_COMPLETE_Q155 = 5274;
	public static final int QUEST_COMPLETE_Q156 = 5275;
	public static final int QUEST_COMPLETE_Q157 = 5276;
	public static final int QUEST_COMPLETE_Q158 = 5277;
	public static final int QUEST_COMPLETE_Q159 = 5278;
	public static final int QUEST_COMPLETE_Q160 = 5279;
	public static final int QUEST_COMPLETE_Q161 = 5280;
	public static final int QUEST_COMPLETE_Q162 = 5281;
	public static final int QUEST_COMPLETE_Q163 = 5282;
	public static final int QUEST_COMPLETE_Q164 = 5283;
	public static final int QUEST_COMPLETE_Q165 = 5284;
	public static final int QUEST_COMPLETE_Q166 = 5285;
	public static final int QUEST_COMPLETE_Q167 = 5286;
	public static final int QUEST_COMPLETE_Q168 = 5287;
	public static final int QUEST_COMPLETE_Q169 = 5288;
	public static final int QUEST_COMPLETE_Q170 = 5289;
	public static final int QUEST_COMPLETE_Q171 = 5290;
	public static final int QUEST_COMPLETE_Q172 = 5291;
	public static final int QUEST_COMPLETE_Q173 = 5292;
	public static final int QUEST_COMPLETE_Q174 = 5293;
	public static final int QUEST_COMPLETE_Q175 = 5294;
	public static final int QUEST_COMPLETE_Q176 = 5295;
	public static final int QUEST_COMPLETE_Q177 = 5296;
	public static final int QUEST_COMPLETE_Q178 = 5297;
	public static final int QUEST_COMPLETE_Q179 = 5298;
	public static final int QUEST_COMPLETE_Q180 = 5299;
	public static final int QUEST_COMPLETE_Q181 = 5300;
	public static final int QUEST_COMPLETE_Q182 = 5301;
	public static final int QUEST_COMPLETE_Q183 = 5302;
	public static final int QUEST_COMPLETE_Q184 = 5303;
	public static final int QUEST_COMPLETE_Q185 = 5304;
	public static final int QUEST_COMPLETE_Q186 = 5305;
	public static final int QUEST_COMPLETE_Q187 = 5306;
	public static final int QUEST_COMPLETE_Q188 = 5307;
	public static final int QUEST_COMPLETE_Q189 = 5308;

	public static final int QUEST_COMPLETE_Q190 = 5309;
	public static final int QUEST_COMPLETE_Q191 = 5310;
	public static final int QUEST_COMPLETE_Q192 = 5311;
	public static final int QUEST_COMPLETE_Q193 = 5312;
	public static final int QUEST_COMPLETE_Q194 = 5313;
	public static final int QUEST_COMPLETE_Q195 = 5314;
	public static final int QUEST_COMPLETE_Q196 = 5315;
	public static final int QUEST_COMPLETE_Q197 = 5316;
	public static final int QUEST_COMPLETE_Q198 = 5317;
	public static final int QUEST_COMPLETE_Q199 = 5318;

	/**
	 * Q200 = 5319 and Q220 = 5339, which is entry 219 of the 5120 block. That leaves room in the
	 * block up to entry 1023.
	 */
	public static final int QUEST_COMPLETE_Q200 = 5319;
	public static final int QUEST_COMPLETE_Q201 = 5320;
	public static final int QUEST_COMPLETE_Q202 = 5321;
	public static final int QUEST_COMPLETE_Q203 = 5322;
	public static final int QUEST_COMPLETE_Q204 = 5323;
	public static final int QUEST_COMPLETE_Q205 = 5324;
	public static final int QUEST_COMPLETE_Q206 = 5325;
	public static final int QUEST_COMPLETE_Q207 = 5326;
	public static final int QUEST_COMPLETE_Q208 = 5327;
	public static final int QUEST_COMPLETE_Q209 = 5328;
	public static final int QUEST_COMPLETE_Q210 = 5329;
	public static final int QUEST_COMPLETE_Q211 = 5330;
	public static final int QUEST_COMPLETE_Q212 = 5331;
	public static final int QUEST_COMPLETE_Q213 = 5332;
	public static final int QUEST_COMPLETE_Q214 = 5333;
	public static final int QUEST_COMPLETE_Q215 = 5334;
	public static final int QUEST_COMPLETE_Q216 = 5335;
	public static final int QUEST_COMPLETE_Q217 = 5336;
	public static final int QUEST_COMPLETE_Q218 = 5337;
	public static final int QUEST_COMPLETE_Q219 = 5338;
	public static final int QUEST_COMPLETE_Q220 = 5339;

	/**
	 * These are consecutive entries 0 to 17 of the 10240 block. New friend-list entries continue
	 * at 10258.
	 */
	public static final int FRIEND_LIST_MY_NEIGHBOR = 10240;
	public static final int FRIEND_LIST_MESSAGE_INFO = 10241;
	public static final int FRIEND_LIST_FREE_GIFTS = 10242;
	public static final int FRIEND_LIST_GIFT_SEND_NOW = 10243;
	public static final int FRIEND_LIST_GIFT_REMAIN_TIME = 10244;
	public static final int FRIEND_LIST_SEND_GIFT_CANT = 10245;
	public static final int FRIEND_LIST_MESSAGE_NONE = 10246;
	public static final int FRIEND_LIST_SEND_GIFT_REMAIN = 10247;
	public static final int FRIEND_LIST_SEND_GIFT_REMAIN_ONLY1 = 10248;
	public static final int FRIEND_LIST_GIFT_LIST_DESC = 10249;
	public static final int FRIEND_LIST_GIFT_FRIEND_DESC = 10250;
	public static final int FRIEND_LIST_RECEIVE_MESSAGE_DESC = 10251;
	public static final int FRIEND_LIST_RECEIVE_MESSAGE_SENT = 10252;
	public static final int FRIEND_LIST_FRIEND_HELP_REWARD = 10253;
	public static final int FRIEND_LIST_FRIEND_ALREADY_HELP = 10254;
	public static final int FRIEND_LIST_FRIEND_HELP_NOENERGY = 10255;
	public static final int FRIEND_LIST_FRIEND_FIRST_HELP = 10256;
	public static final int FRIEND_LIST_UNLOCK_LEVEL = 10257;

	/**
	 * Help titles sit on even values and descriptions on the following odd value. Gameplay has
	 * title 17408 and description 17409; crops has 17410 and 17411. A topic's description is
	 * therefore its title + 1. Inserting a topic in the middle would shift this pairing for every
	 * later topic.
	 */
	public static final int HELP_TITLE_GAMEPLAY = 17408;
	public static final int HELP_TITLE_CROPS = 17410;
	public static final int HELP_TITLE_HOUSING = 17412;
	public static final int HELP_TITLE_BUSINESS = 17414;
	public static final int HELP_TITLE_PUBLIC_BUILDINGS = 17416;
	public static final int HELP_TITLE_DECORATIONS = 17418;
	public static final int HELP_TITLE_SUPERSTRUCTURES = 17420;
	public static final int HELP_TITLE_LANDMARKS = 17422;
	public static final int HELP_TITLE_NEIGHBOURING_CITIES = 17424;
	public static final int HELP_TITLE_ITEM_SETS = 17426;
	public static final int HELP_TITLE_EXPANSIONS = 17428;
	public static final int HELP_TITLE_SHOP = 17430;
	public static final int HELP_TITLE_MINI_GAMES = 17432;
	public static final int HELP_TITLE_STORE = 17434;
	public static final int HELP_TITLE_BUILDING_UPGRADES = 17436;
	public static final int HELP_TITLE_ENERGY = 17438;
	public static final int HELP_TITLE_IN_APP_PURCHASES = 17440;
	public static final int HELP_TITLE_BUILDING_UNLOCK = 17442;
	/**
	 * Resources breaks the title + 1 pairing. Its title is 17444 and its text is split into seven
	 * entries, sub1 to sub7, at 17445 through 17451. The next free help value is 17452.
	 */
	public static final int HELP_TITLE_RESOURCES = 17444;

	public static final int HELP_DESC_GAMEPLAY = 17409;
	public static final int HELP_DESC_CROPS = 17411;
	public static final int HELP_DESC_HOUSING = 17413;
	public static final int HELP_DESC_BUSINESS = 17415;
	public static final int HELP_DESC_PUBLIC_BUILDINGS = 17417;
	public static final int HELP_DESC_DECORATIONS = 17419;
	public static final int HELP_DESC_SUPERSTRUCTURES = 17421;
	public static final int HELP_DESC_LANDMARKS = 17423;
	public static final int HELP_DESC_NEIGHBOURING_CITIES = 17425;
	public static final int HELP_DESC_ITEM_SETS = 17427;
	public static final int HELP_DESC_EXPANSIONS = 17429;
	public static final int HELP_DESC_SHOP = 17431;
	public static final int HELP_DESC_MINI_GAMES = 17433;
	public static final int HELP_DESC_STORE = 17435;
	public static final int HELP_DESC_BUILDING_UPGRADES = 17437;
	public static final int HELP_DESC_ENERGY = 17439;
	/**
	 * The mixed-case name is kept as written. Its value 17441 is still title 17440 + 1.
	 */
	public static final int HELP_DESC_In_App_Purchases = 17441;
	public static final int HELP_DESC_BUILDING_UNLOCK = 17443;
	/**
	 * The sub parts run consecutively. Part k is 17444 + k, so sub1 = 17445 and sub7 = 17451.
	 */
	public static final int HELP_DESC_RESOURCES_sub1 = 17445;
	public static final int HELP_DESC_RESOURCES_sub2 = 17446;
	public static final int HELP_DESC_RESOURCES_sub3 = 17447;
	public static final int HELP_DESC_RESOURCES_sub4 = 17448;
	public static final int HELP_DESC_RESOURCES_sub5 = 17449;
	public static final int HELP_DESC_RESOURCES_sub6 = 17450;
	public static final int HELP_DESC_RESOURCES_sub7 = 17451;

	/**
	 * Common UI values are not contiguous. Offsets in the 13312 block run from 0 to 107 (13419)
	 * with gaps, for example between 13312 and 13328. Pick new values only after checking that
	 * they are not used elsewhere.
	 */
	public static final int COMMON_UI_WANT_SOUND = 13312;
	public static final int COMMON_UI_LOAD_EXIST_CONFIRM = 13328;
	public static final int COMMON_UI_LOAD_EMPTY_CONFIRM = 13337;
	public static final int COMMON_UI_RESET_CONFIRM = 13338;
	public static final int COMMON_UI_MOVE_CONFIRM = 13340;
	public static final int COMMON_UI_SELL_DESC = 13341;
	public static final int COMMON_UI_SELL_CONFIRM = 13342;
	public static final int COMMON_UI_SELL_CANT = 13343;
	public static final int COMMON_UI_SUPPORT_POWERS_CANT = 13344;
	public static final int COMMON_UI_SUPPORT_GOODS_CANT = 13345;
	public static final int COMMON_UI_MAX_POPULATION_OVER = 13346;
	public static final int COMMON_UI_STORE_CONFIRM = 13347;
	public static final int COMMON_UI_STORE_CANT = 13348;
	public static final int COMMON_UI_STORE_OVER = 13349;
	public static final int COMMON_UI_MINIGAME_POPUP = 13350;
	public static final int COMMON_UI_QUEST_CASH_CONFIRM = 13353;
	public static final int COMMON_UI_ON_GATHERING = 13363;
	public static final int COMMON_UI_ON_CONSTRUCTING = 13364;
	public static final int COMMON_UI_ON_INVESTING = 13365;
	public static final int COMMON_UI_ON_DELIVERING = 13366;
	public static final int COMMON_UI_ON_RAKING = 13367;
	public static final int COMMON_UI_NO_POWER_PLANT = 13370;
	public static final int COMMON_UI_SELECT_LANGUAGE = 13371;
	/**
	 * The language names do not form a contiguous run. 13381 is skipped between Spanish (13380)
	 * and Russian (13382).
	 */
	public static final int COMMON_UI_POLISH = 13376;
	public static final int COMMON_UI_TURKISH = 13377;
	public static final int COMMON_UI_THAI = 13378;
	public static final int COMMON_UI_VIETNAMESE = 13379;
	public static final int COMMON_UI_SPANISH = 13380;
	public static final int COMMON_UI_RUSSIAN = 13382;
	public static final int COMMON_UI_TITLE_TAP_CONTINUE = 13386;
	public static final int COMMON_UI_UNLOCK_CONFIRM = 13391;
	public static final int COMMON_UI_WARNING_MESSAGE = 13398;
	public static final int COMMON_UI_PN_BUILDING_IS_READY = 13407;
	public static final int COMMON_UI_PN_LAUNCH_IN_TIME = 13408;
	public static final int COMMON_UI_PN_ENERGY_FULL = 13409;
	public static final int COMMON_UI_TELECOM_ABOUT = 13415;
	public static final int COMMON_UI_UNICOM_ABOUT = 13416;
	public static final int COMMON_UI_ZLRJ_COMPANY_NAME = 13419;

	/**
	 * Guides take entries 0 to 4 and titles take entries 5 to 9, in the same game order: match,
	 * fishing, ladder soccer, music, mole. So a game's title is its guide + 5; for fishing, 12289
	 * + 5 = 12294.
	 */
	public static final int MINI_GAME_MATCH_GUIDE = 12288;
	public static final int MINI_GAME_FISHING_GUIDE = 12289;
	public static final int MINI_GAME_LADDERSOCCER_GUIDE = 12290;
	public static final int MINI_GAME_MUSIC_GUIDE = 12291;
	public static final int MINI_GAME_MOLE_GUIDE = 12292;
	public static final int MINI_GAME_MATCH_TITLE = 12293;
	public static final int MINI_GAME_FISHING_TITLE = 12294;
	public static final int MINI_GAME_LADDERSOCCER_TITLE = 12295;
	public static final int MINI_GAME_MUSIC_TITLE = 12296;
	public static final int MINI_GAME_MOLE_TITLE = 12297;
	public static final int MINI_GAME_TOUCH_START = 12298;
	public static final int MINI_GAME_FISHING_HUDTEXT = 12299;
	public static final int MINI_GAME_FISHING_NICE = 12300;
	public static final int MINI_GAME_FISHING_MISS = 12301;
	public static final int MINI_GAME_REMAIN_TIME = 12302;
	/**
	 * RESULT1 to RESULT6 are consecutive, so RESULTk = 12302 + k. The unnumbered MINI_GAME_RESULT
	 * follows at 12309.
	 */
	public static final int MINI_GAME_RESULT1 = 12303;
	public static final int MINI_GAME_RESULT2 = 12304;
	public static final int MINI_GAME_RESULT3 = 12305;
	public static final int MINI_GAME_RESULT4 = 12306;
	public static final int MINI_GAME_RESULT5 = 12307;
	public static final int MINI_GAME_RESULT6 = 12308;
	public static final int MINI_GAME_RESULT = 12309;
	public static final int MINI_GAME_REWARD = 12310;
	public static final int MINI_GAME_REWARD_TRY = 12311;

	/**
	 * These continue the same block without a gap, at entries 24 to 38 (12312 to 12326).
	 */
	public static final int MINI_GAME_LADDERSOCCER_OTHER_NET = 12312;
	public static final int MINI_GAME_LADDERSOCCER_MY_NET = 12313;
	public static final int MINI_GAME_LADDERSOCCER_MYTEAM = 12314;
	public static final int MINI_GAME_LADDERSOCCER_OTHERTEAM = 12315;
	public static final int MINI_GAME_LADDERSOCCER_MISS = 12316;
	public static final int MINI_GAME_LADDERSOCCER_RESULTOHNO = 12317;
	public static final int MINI_GAME_LADDERSOCCER_RESULTMISS = 12318;
	public static final int MINI_GAME_LADDERSOCCER_RESULTNICE = 12319;
	public static final int MINI_GAME_TOUCH_START_LADDERSOCCER = 12320;
	public static final int MINI_GAME_MUSIC_MISS = 12321;
	public static final int MINI_GAME_TOUCH_TO_CONTINUE_LADDERSOCCER = 12322;
	public static final int MINI_GAME_TOUCH_A_MOLE = 12323;
	public static final int MINI_GAME_MOLE_MISS = 12324;
	public static final int MINI_GAME_MOLE_GOOD = 12325;
	public static final int MINI_GAME_MOLE_OOPS = 12326;

	/**
	 * These are entries 0 to 60 of the 16384 block. The source order does not always match the
	 * value order, so check for duplicates by value.
	 */
	public static final int IN_GAME_PURCHASE_GET_MORE = 16384;
	public static final int IN_GAME_PURCHASE_CITY_CASH = 16385;
	public static final int IN_GAME_PURCHASE_CITY_COIN = 16386;
	public static final int IN_GAME_PURCHASE_PRICE = 16387;
	public static final int IN_GAME_PURCHASE_BEST_DEAL = 16388;
	public static final int IN_GAME_PURCHASE_SENDING_SMS = 16389;
	public static final int IN_GAME_PURCHASE_OPERATION_SUCCESS_TITLE = 16390;
	public static final int IN_GAME_PURCHASE_OPERATION_FAIL = 16391;
	public static final int IN_GAME_PURCHASE_OPERATION_SUCCESS_BODY = 16392;
	public static final int IN_GAME_PURCHASE_OPERATION_FAIL_BODY = 16393;
	public static final int IN_GAME_PURCHASE_RESULT_TITLE = 16394;
	public static final int IN_GAME_PURCHASE_RESULT_BODY = 16395;
	public static final int IN_GAME_PURCHASE_KEYPAD_BS = 16396;
	public static final int IN_GAME_PURCHASE_KEYPAD_C = 16397;
	/**
	 * The paired 0 and 1 variants are consecutive: PRICE0/PRICE1 are 16398/16399 and
	 * CITY_CASH0/CITY_CASH1 are 16400/16401.
	 */
	public static final int IN_GAME_PURCHASE_PRICE0 = 16398;
	public static final int IN_GAME_PURCHASE_PRICE1 = 16399;
	public static final int IN_GAME_PURCHASE_CITY_CASH0 = 16400;
	public static final int IN_GAME_PURCHASE_CITY_CASH1 = 16401;
	public static final int IN_GAME_PURCHASE_VERIFY_SMS = 16402;
	public static final int IN_GAME_PURCHASE_PRICE_CASH0 = 16403;
	public static final int IN_GAME_PURCHASE_PRICE_CASH1 = 16404;
	public static final int IN_GAME_PURCHASE_CITY_COIN0 = 16405;
	public static final int IN_GAME_PURCHASE_CITY_COIN1 = 16406;
	public static final int IN_GAME_PURCHASE_REDEEMCODE = 16407;
	public static final int IN_GAME_PURCHASE_POPUP_COIN_TITLE = 16408;
	public static final int IN_GAME_PURCHASE_POPUP_CASH_TITLE = 16409;
	public static final int IN_GAME_PURCHASE_POPUP_ENERGY_TITLE = 16410;

	public static final int IN_GAME_PURCHASE_POPUP_COIN_CONTENT = 16411;
	public static final int IN_GAME_PURCHASE_POPUP_CASH_CONTENT_IAP = 16412;
	public static final int IN_GAME_PURCHASE_POPUP_ENERGY_CONTENT = 16413;
	public static final int IN_GAME_PURCHASE_POPUP_CASH_CONTENT_NOIAP = 16414;

	public static final int IN_GAME_PURCHASE_BUTTON_CASH = 16415;
	public static final int IN_GAME_PURCHASE_BUTTON_COINS = 16416;
	public static final int IN_GAME_PURCHASE_TERMS_BODY = 16417;

	/**
	 * The error values are listed out of numeric order. Sorted, they fill 16418 to 16425 with no
	 * gaps or repeats: wrong security code 16418, invalid request 16419, payment failed 16420,
	 * invalid item 16421, invalid profile 16422, profile missing 16423, timeout 16424 and code not
	 * match 16425.
	 */
	public static final int IN_GAME_PURCHASE_ERROR_CODE_NOT_MATCH = 16425;
	public static final int IN_GAME_PURCHASE_ERROR_TIMEOUT = 16424;
	public static final int IN_GAME_PURCHASE_ERROR_INVALID_ITEM = 16421;
	public static final int IN_GAME_PURCHASE_ERROR_INVALID_PROFILE = 16422;
	public static final int IN_GAME_PURCHASE_ERROR_PROFILE_MISSING = 16423;

	public static final int IN_GAME_PURCHASE_ERROR_WRONG_SECURITY_CODE = 16418;
	public static final int IN_GAME_PURCHASE_ERROR_PAYMENT_FAILED = 16420;
	public static final int IN_GAME_PURCHASE_ERROR_INVALID_REQUEST = 16419;

	/**
	 * The numbering resumes at 16426, directly after the highest error value.
	 */
	public static final int IN_GAME_PURCHASE_TERMS_BODY_TEMP = 16426;
	public static final int IN_GAME_PURCHASE_TERMS_BODY_MRC = 16427;
	public static final int IN_GAME_PURCHASE_POPUP_CASH_CONTENT = 16428;

	public static final int IN_GAME_PURCHASE_GET_MORE_CITY_CASH = 16429;
	public static final int IN_GAME_PURCHASE_GET_MORE_CITY_COIN = 16430;

	/**
	 * RESULT_BODY_2 and _3 are 16431 and 16432, but RESULT_BODY_4 is 16439 further down. The
	 * suffix number therefore does not give the value.
	 */
	public static final int IN_GAME_PURCHASE_RESULT_BODY_2 = 16431;
	public static final int IN_GAME_PURCHASE_RESULT_BODY_3 = 16432;

	public static final int IN_GAME_PURCHASE_TIME_COUNTDOWN = 16433;
	public static final int IN_GAME_PURCHASE_BILLING_FAILED = 16434;
	public static final int IN_GAME_PURCHASE_RMB_UNIT = 16435;
	public static final int IN_GAME_PURCHASE_TELECOM_CASHBUY_TIP = 16436;
	public static final int IN_GAME_PURCHASE_TELECOM_CIONBUY_TIP = 16437;
	public static final int IN_GAME_PURCHASE_GAME_NAME = 16438;
	public static final int IN_GAME_PURCHASE_RESULT_BODY_4 = 16439;

	/**
	 * Item k maps to 16439 + k, so item 1 is 16440 and item 5 is 16444. These are the highest
	 * purchase values, so a new entry in this block would start at 16445.
	 */
	public static final int IN_GAME_PURCHASE_IAP_ITEM1_NAME = 16440;
	public static final int IN_GAME_PURCHASE_IAP_ITEM2_NAME = 16441;
	public static final int IN_GAME_PURCHASE_IAP_ITEM3_NAME = 16442;
	public static final int IN_GAME_PURCHASE_IAP_ITEM4_NAME = 16443;
	public static final int IN_GAME_PURCHASE_IAP_ITEM5_NAME = 16444;


}
