/*
 * Assigns an int key to every text entry the game names, building each key as a group number times
 * 1024 plus an offset below 1024, with nineteen groups running from quest names at 0 up to city
 * names at 18432. The seven quest families take groups 0 to 6 and all use the offset quest number
 * minus one, so the name, greeting, story, goals, hint, completion and thanks keys of one quest
 * differ only by whole multiples of 1024. A group is often declared in several separate runs and
 * out of value order, so the next line in the source is not always the next value. Every field is
 * a compile-time constant, which Java copies into each class that reads it, so a changed value
 * reaches those classes only when they are recompiled.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;


/**
 * Integer IDs of the game's text strings.
 */
public interface TEXT
{
    /**
     * Group 9 starts here at 9216, which is 9 times 1024, so the farm plot has offset 0. The 124
     * building names declared from here to the camping site fill 9216 to 9339 with each value used
     * exactly once, so a new name needs 9340 or higher if it is not to share a key with an
     * existing one.
     */
    int  BUILDING_NAME_FARM_PLOT = 9216;
    /**
     * The ten entries from blueberries to peppers take offsets 1 to 10 in the same order as they
     * are declared; corn, for example, is 9222, which is 9216 plus 6.
     */
    int  BUILDING_NAME_BLUEBERRIES = 9217;
    int  BUILDING_NAME_GRAPES = 9218;
    int  BUILDING_NAME_LETTUCE = 9219;
    int  BUILDING_NAME_WATERMELONS = 9220;
    int  BUILDING_NAME_PUMPKINS = 9221;
    int  BUILDING_NAME_CORN = 9222;
    int  BUILDING_NAME_WHEAT = 9223;
    int  BUILDING_NAME_TOMATOES = 9224;
    int  BUILDING_NAME_SUGAR_CANE = 9225;
    int  BUILDING_NAME_PEPPERS = 9226;
    int  BUILDING_NAME_FARM_HOUSE = 9227;
    int  BUILDING_NAME_STARTER_HOME = 9228;
    int  BUILDING_NAME_SUBURBAN_HOME = 9229;
    int  BUILDING_NAME_LODGE = 9230;
    /**
     * Declaration order and value order part here: budget apartment is 9233, modern residence 9232
     * and stucco 9231, so these three run downward while the entries on either side run upward,
     * and sorting the three by value puts stucco first and budget apartment last.
     */
    int  BUILDING_NAME_BUDGET_APARTMENT = 9233;
    int  BUILDING_NAME_MODERN_RESIDENCE = 9232;
    int  BUILDING_NAME_STUCCO = 9231;
    int  BUILDING_NAME_CLASSIC_LOFTS = 9234;
    int  BUILDING_NAME_EXECUTIVE_SUITES = 9235;
    int  BUILDING_NAME_WEEKEND_GETAWAY = 9236;
    int  BUILDING_NAME_LUXURY_VILLA = 9237;
    /**
     * Tower hotel at 9239 is declared before castle hotel at 9238, another swapped pair; luxury
     * villa 9237 before them and luxury apartments 9240 after them keep the stretch 9237 to 9240
     * free of gaps.
     */
    int  BUILDING_NAME_TOWER_HOTEL = 9239;
    int  BUILDING_NAME_CASTLE_HOTEL = 9238;
    int  BUILDING_NAME_LUXURY_APARTMENTS = 9240;
    int  BUILDING_NAME_CITY_RESIDENCE = 9241;
    int  BUILDING_NAME_MOTOR_HOME = 9242;
    int  BUILDING_NAME_LOG_CABIN = 9243;
    int  BUILDING_NAME_EUROPEAN_BUNGALOW = 9244;
    int  BUILDING_NAME_METRO_CONDOS = 9245;
    int  BUILDING_NAME_TWIN_HIGH_RISE = 9246;
    int  BUILDING_NAME_MOTEL = 9247;
    /**
     * From bakery at 9248 the values rise by one per line through beauty salon at 9269, twenty-two
     * entries with offsets 32 to 53 from the group base, so within this stretch position and value
     * agree.
     */
    int  BUILDING_NAME_BAKERY = 9248;
    int  BUILDING_NAME_FLOWER_SHOP = 9249;
    int  BUILDING_NAME_CAFE = 9250;
    int  BUILDING_NAME_BURGER_SHACK = 9251;
    int  BUILDING_NAME_BOOKSTORE = 9252;
    int  BUILDING_NAME_SHOE_STORE = 9253;
    int  BUILDING_NAME_CITY_DINER = 9254;
    int  BUILDING_NAME_SUNGLASSES_STORE = 9255;
    int  BUILDING_NAME_SEAFOOD_RESTAURANT = 9256;
    int  BUILDING_NAME_HARDWARE_STORE = 9257;
    int  BUILDING_NAME_CINEMA = 9258;
    int  BUILDING_NAME_MUSIC_STORE = 9259;
    int  BUILDING_NAME_JEWELRY_STORE = 9260;
    int  BUILDING_NAME_CASINO = 9261;
    int  BUILDING_NAME_BUSINESS_TOWER = 9262;
    int  BUILDING_NAME_SUPERMARKET = 9263;
    int  BUILDING_NAME_CAR_DEALERSHIP = 9264;
    int  BUILDING_NAME_GAS_STATION = 9265;
    int  BUILDING_NAME_TOY_STORE = 9266;
    int  BUILDING_NAME_ELECTRONICS_STORE = 9267;
    int  BUILDING_NAME_ICE_CREAM_SHOP = 9268;
    int  BUILDING_NAME_BEAUTY_SALON = 9269;
    /**
     * Laundromat takes 9271 and video game center 9270, so this pair is swapped against its
     * declaration order; 9272 between them and the power plants belongs to the steakhouse,
     * declared only after the three plant levels.
     */
    int  BUILDING_NAME_LAUNDROMAT = 9271;
    int  BUILDING_NAME_VIDEO_GAME_CENTER = 9270;
    /**
     * The three power plant levels are consecutive, so level L has key 9272 plus L; for level 2
     * that gives 9274. The value directly below level 1, 9272, is the steakhouse rather than a
     * plant, so stepping below level 1 by arithmetic lands on an unrelated building name.
     */
    int  BUILDING_NAME_POWER_PLANT_LV1 = 9273;
    int  BUILDING_NAME_POWER_PLANT_LV2 = 9274;
    int  BUILDING_NAME_POWER_PLANT_LV3 = 9275;
    /**
     * With the steakhouse declared here at 9272, the six lines from laundromat onward read 9271,
     * 9270, 9273, 9274, 9275, 9272 in source order, which together fill 9270 to 9275 exactly.
     */
    int  BUILDING_NAME_STEAKHOUSE = 9272;
    /**
     * City hall through fire station run 9276 to 9286 in declaration order, eleven consecutive
     * keys with offsets 60 to 70, so each can be found by counting from city hall.
     */
    int  BUILDING_NAME_CITY_HALL = 9276;
    int  BUILDING_NAME_POST_OFFICE = 9277;
    int  BUILDING_NAME_POLICE_STATION = 9278;
    int  BUILDING_NAME_BANK = 9279;
    int  BUILDING_NAME_MUSEUM = 9280;
    int  BUILDING_NAME_LIBRARY = 9281;
    int  BUILDING_NAME_SCHOOL = 9282;
    int  BUILDING_NAME_HOSPITAL = 9283;
    int  BUILDING_NAME_CITY_NEWSPAPER = 9284;
    int  BUILDING_NAME_COLLEGE = 9285;
    int  BUILDING_NAME_FIRE_STATION = 9286;
    /**
     * Asphalt road at 9287 follows fire station at 9286 directly and is numbered inside the same
     * building name group, not in a group of its own.
     */
    int  BUILDING_NAME_ASPHALT_ROAD = 9287;
    int  BUILDING_NAME_CHERRY_TREE = 9288;
    /**
     * Pine tree is 9290 and elm tree 9289, declared in the opposite order; similar swaps or
     * three-way rotations follow for city wall and arboretum, fitness center and outdoor eatery,
     * street clock and fountain, arch and winter tree, basketball court and playground, and hedges
     * and snack cart, so the relative order of two nearby entries has to be read from their
     * values, not their positions.
     */
    int  BUILDING_NAME_PINE_TREE = 9290;
    int  BUILDING_NAME_ELM_TREE = 9289;
    int  BUILDING_NAME_RED_FLOWERS = 9291;
    int  BUILDING_NAME_BLUE_FLOWERS = 9292;
    /**
     * City wall is 9294 and arboretum 9293, again higher value first; red and blue flowers just
     * above at 9291 and 9292 and pond just below at 9295 are in order.
     */
    int  BUILDING_NAME_CITY_WALL = 9294;
    int  BUILDING_NAME_ARBORETUM = 9293;
    int  BUILDING_NAME_POND = 9295;
    int  BUILDING_NAME_STATUE = 9296;
    int  BUILDING_NAME_LAMP_POST = 9297;
    int  BUILDING_NAME_TRAFFIC_SIGNAL = 9298;
    int  BUILDING_NAME_CITY_FLAG = 9299;
    /**
     * Fitness center 9301 and gazebo 9302 come before outdoor eatery 9300, so the three keys
     * appear as 9301, 9302, 9300, and the lowest of them is declared last.
     */
    int  BUILDING_NAME_FITNESS_CENTER = 9301;
    int  BUILDING_NAME_GAZEBO = 9302;
    int  BUILDING_NAME_OUTDOOR_EATERY = 9300;
    int  BUILDING_NAME_WHITE_PICKET_FENCE = 9303;
    int  BUILDING_NAME_BIKES = 9304;
    int  BUILDING_NAME_HANGING_LANTERNS = 9305;
    int  BUILDING_NAME_OLD_WINDMILL = 9306;
    int  BUILDING_NAME_TENNIS_COURT = 9307;
    /**
     * Street clock at 9309 precedes fountain at 9308; bird bath at 9310 then continues upward from
     * the higher of the two.
     */
    int  BUILDING_NAME_STREET_CLOCK = 9309;
    int  BUILDING_NAME_FOUNTAIN = 9308;
    int  BUILDING_NAME_BIRD_BATH = 9310;
    int  BUILDING_NAME_PARK = 9311;
    int  BUILDING_NAME_OBELISK = 9312;
    /**
     * Arch at 9314 is declared before winter tree at 9313, and clock tower at 9315 follows, so
     * 9312 to 9315 read obelisk, arch, winter tree, clock tower in source order.
     */
    int  BUILDING_NAME_ARCH = 9314;
    int  BUILDING_NAME_WINTER_TREE = 9313;
    int  BUILDING_NAME_CLOCK_TOWER = 9315;
    /**
     * Basketball court 9317 is declared before playground 9316, the same kind of adjacent swap as
     * the pairs above.
     */
    int  BUILDING_NAME_BASKETBALL_COURT = 9317;
    int  BUILDING_NAME_PLAYGROUND = 9316;
    /**
     * Hedges 9319, town well 9320 and snack cart 9318 form a rotation with the lowest value
     * declared last; together with playground 9316 and basketball court 9317 just above they fill
     * 9316 to 9320.
     */
    int  BUILDING_NAME_HEDGES = 9319;
    int  BUILDING_NAME_TOWN_WELL = 9320;
    int  BUILDING_NAME_SNACK_CART = 9318;
    int  BUILDING_NAME_CLASSIC_PHONE_BOOTHS = 9321;
    int  BUILDING_NAME_MAILBOXES = 9322;
    int  BUILDING_NAME_GLOBE_STATUE = 9323;
    int  BUILDING_NAME_SKATE_PARK = 9324;
    int  BUILDING_NAME_SMALL_PARK = 9325;
    int  BUILDING_NAME_SWIMMING_POOL = 9326;
    int  BUILDING_NAME_CITY_STATUE = 9327;
    int  BUILDING_NAME_DOG_WALKER = 9328;
    /**
     * Fire engine is 9330, one above the camping site's 9329, which is declared at the end of the
     * building names instead of here between dog walker 9328 and fire engine.
     */
    int  BUILDING_NAME_FIRE_ENGINE = 9330;
    /**
     * The expand entry at 9331 sits in the building name group, while a separate key
     * BUILDING_FRAME_TEXT_EXPAND at 8198 lives in group 8, so the two are distinct values in
     * different groups and code has to pick the one it means.
     */
    int  BUILDING_NAME_EXPAND = 9331;
    int  BUILDING_NAME_TOWN_SQUARE = 9332;
    int  BUILDING_NAME_SOCCER_STADIUM = 9333;
    int  BUILDING_NAME_TOWN_LAKE = 9334;
    int  BUILDING_NAME_AMPHITHEATER = 9335;
    int  BUILDING_NAME_AMUSEMENT_PARK = 9336;
    int  BUILDING_NAME_TWIST_BUILDING = 9337;
    int  BUILDING_NAME_ZOO_WONDERS = 9338;
    /**
     * Airport at 9339 is offset 123, the highest building name key; with 124 names starting at
     * offset 0 this is exactly the last slot of a gap-free range.
     */
    int  BUILDING_NAME_AIRPORT = 9339;
    /**
     * Declared last yet valued 9329, the camping site closes the one hole left between dog walker
     * 9328 and fire engine 9330; the first value in group 9 that no constant here takes is 9340.
     */
    int  BUILDING_NAME_CAMPING_SITE = 9329;
    /**
     * Group 15 starts at 15360, which is 15 times 1024. The fifteen collection sets take 15360 to
     * 15374 with no gaps or repeats, though they are declared partly out of value order, so the
     * set count equals the highest offset plus one, 14 plus 1.
     */
    int  COLLECTION_Basic_Living_Set = 15360;
    int  COLLECTION_Happy_Living_Set = 15361;
    int  COLLECTION_Modern_Living_Set = 15362;
    int  COLLECTION_Relaxing_Living_Set = 15363;
    int  COLLECTION_Luxury_Living_Set = 15364;
    int  COLLECTION_Special_Living_Set = 15365;
    /**
     * Amenities 15367, dining 15368, everyday living 15369 and luxury business 15370 are declared
     * before small business at 15366, so 15366 appears after four larger values instead of ahead
     * of them.
     */
    int  COLLECTION_Amenities_Set = 15367;
    int  COLLECTION_Dining_Set = 15368;
    int  COLLECTION_Everyday_Living_Set = 15369;
    int  COLLECTION_Luxury_Business_Set = 15370;
    int  COLLECTION_Small_Business_Set = 15366;
    int  COLLECTION_Special_Business_Set = 15371;
    int  COLLECTION_Basic_Public_Set = 15372;
    /**
     * Education at 15374 is declared before local living at 15373, so the last declared collection
     * is not the highest; 15374, offset 14, is the top of this group.
     */
    int  COLLECTION_Education_Set = 15374;
    int  COLLECTION_Local_Living_Set = 15373;
    /**
     * Group 18 begins at 18432, which is 18 times 1024, and level L has key 18431 plus L, so the
     * offset is one less than the level number; level 1 is 18432 and level 99 is 18530.
     */
    int  CITY_NAME_LEVEL_1 = 18432;
    int  CITY_NAME_LEVEL_2 = 18433;
    int  CITY_NAME_LEVEL_3 = 18434;
    int  CITY_NAME_LEVEL_4 = 18435;
    int  CITY_NAME_LEVEL_5 = 18436;
    int  CITY_NAME_LEVEL_6 = 18437;
    int  CITY_NAME_LEVEL_7 = 18438;
    int  CITY_NAME_LEVEL_8 = 18439;
    int  CITY_NAME_LEVEL_9 = 18440;
    int  CITY_NAME_LEVEL_10 = 18441;
    int  CITY_NAME_LEVEL_11 = 18442;
    int  CITY_NAME_LEVEL_12 = 18443;
    int  CITY_NAME_LEVEL_13 = 18444;
    int  CITY_NAME_LEVEL_14 = 18445;
    int  CITY_NAME_LEVEL_15 = 18446;
    int  CITY_NAME_LEVEL_16 = 18447;
    int  CITY_NAME_LEVEL_17 = 18448;
    int  CITY_NAME_LEVEL_18 = 18449;
    int  CITY_NAME_LEVEL_19 = 18450;
    int  CITY_NAME_LEVEL_20 = 18451;
    int  CITY_NAME_LEVEL_21 = 18452;
    int  CITY_NAME_LEVEL_22 = 18453;
    int  CITY_NAME_LEVEL_23 = 18454;
    int  CITY_NAME_LEVEL_24 = 18455;
    int  CITY_NAME_LEVEL_25 = 18456;
    int  CITY_NAME_LEVEL_26 = 18457;
    int  CITY_NAME_LEVEL_27 = 18458;
    int  CITY_NAME_LEVEL_28 = 18459;
    int  CITY_NAME_LEVEL_29 = 18460;
    int  CITY_NAME_LEVEL_30 = 18461;
    int  CITY_NAME_LEVEL_31 = 18462;
    int  CITY_NAME_LEVEL_32 = 18463;
    int  CITY_NAME_LEVEL_33 = 18464;
    int  CITY_NAME_LEVEL_34 = 18465;
    int  CITY_NAME_LEVEL_35 = 18466;
    int  CITY_NAME_LEVEL_36 = 18467;
    int  CITY_NAME_LEVEL_37 = 18468;
    int  CITY_NAME_LEVEL_38 = 18469;
    int  CITY_NAME_LEVEL_39 = 18470;
    int  CITY_NAME_LEVEL_40 = 18471;
    int  CITY_NAME_LEVEL_41 = 18472;
    int  CITY_NAME_LEVEL_42 = 18473;
    int  CITY_NAME_LEVEL_43 = 18474;
    int  CITY_NAME_LEVEL_44 = 18475;
    int  CITY_NAME_LEVEL_45 = 18476;
    int  CITY_NAME_LEVEL_46 = 18477;
    int  CITY_NAME_LEVEL_47 = 18478;
    int  CITY_NAME_LEVEL_48 = 18479;
    int  CITY_NAME_LEVEL_49 = 18480;
    /**
     * Level 50 works out as 18431 plus 50, giving 18481 at offset 49; every level from 1 to 99 is
     * declared in ascending order without skips, so that arithmetic holds across the whole run.
     */
    int  CITY_NAME_LEVEL_50 = 18481;
    int  CITY_NAME_LEVEL_51 = 18482;
    int  CITY_NAME_LEVEL_52 = 18483;
    int  CITY_NAME_LEVEL_53 = 18484;
    int  CITY_NAME_LEVEL_54 = 18485;
    int  CITY_NAME_LEVEL_55 = 18486;
    int  CITY_NAME_LEVEL_56 = 18487;
    int  CITY_NAME_LEVEL_57 = 18488;
    int  CITY_NAME_LEVEL_58 = 18489;
    int  CITY_NAME_LEVEL_59 = 18490;
    int  CITY_NAME_LEVEL_60 = 18491;
    int  CITY_NAME_LEVEL_61 = 18492;
    int  CITY_NAME_LEVEL_62 = 18493;
    int  CITY_NAME_LEVEL_63 = 18494;
    int  CITY_NAME_LEVEL_64 = 18495;
    int  CITY_NAME_LEVEL_65 = 18496;
    int  CITY_NAME_LEVEL_66 = 18497;
    int  CITY_NAME_LEVEL_67 = 18498;
    int  CITY_NAME_LEVEL_68 = 18499;
    int  CITY_NAME_LEVEL_69 = 18500;
    int  CITY_NAME_LEVEL_70 = 18501;
    int  CITY_NAME_LEVEL_71 = 18502;
    int  CITY_NAME_LEVEL_72 = 18503;
    int  CITY_NAME_LEVEL_73 = 18504;
    int  CITY_NAME_LEVEL_74 = 18505;
    int  CITY_NAME_LEVEL_75 = 18506;
    int  CITY_NAME_LEVEL_76 = 18507;
    int  CITY_NAME_LEVEL_77 = 18508;
    int  CITY_NAME_LEVEL_78 = 18509;
    int  CITY_NAME_LEVEL_79 = 18510;
    int  CITY_NAME_LEVEL_80 = 18511;
    int  CITY_NAME_LEVEL_81 = 18512;
    int  CITY_NAME_LEVEL_82 = 18513;
    int  CITY_NAME_LEVEL_83 = 18514;
    int  CITY_NAME_LEVEL_84 = 18515;
    int  CITY_NAME_LEVEL_85 = 18516;
    int  CITY_NAME_LEVEL_86 = 18517;
    int  CITY_NAME_LEVEL_87 = 18518;
    int  CITY_NAME_LEVEL_88 = 18519;
    int  CITY_NAME_LEVEL_89 = 18520;
    int  CITY_NAME_LEVEL_90 = 18521;
    int  CITY_NAME_LEVEL_91 = 18522;
    int  CITY_NAME_LEVEL_92 = 18523;
    int  CITY_NAME_LEVEL_93 = 18524;
    int  CITY_NAME_LEVEL_94 = 18525;
    int  CITY_NAME_LEVEL_95 = 18526;
    int  CITY_NAME_LEVEL_96 = 18527;
    int  CITY_NAME_LEVEL_97 = 18528;
    int  CITY_NAME_LEVEL_98 = 18529;
    /**
     * Level 99 at 18530 is the largest value of any constant in this interface, and no level 0 or
     * level 100 is defined, so a key computed from a level outside 1 to 99 names nothing declared
     * here.
     */
    int  CITY_NAME_LEVEL_99 = 18530;
    /**
     * Group 7 starts at 7168, which is 7 times 1024; combo N has key 7167 plus N for N from 1 to
     * 10, so combo 4 is 7171 and combo 10 is 7177.
     */
    int  COMBO_Combo_1 = 7168;
    int  COMBO_Combo_2 = 7169;
    int  COMBO_Combo_3 = 7170;
    int  COMBO_Combo_4 = 7171;
    int  COMBO_Combo_5 = 7172;
    int  COMBO_Combo_6 = 7173;
    int  COMBO_Combo_7 = 7174;
    int  COMBO_Combo_8 = 7175;
    int  COMBO_Combo_9 = 7176;
    int  COMBO_Combo_10 = 7177;
    /**
     * Bonus at 7178 and warning message at 7179 follow combo 10 at 7177 directly, so computing a
     * combo 11 with the same formula would yield the bonus key rather than another combo text.
     */
    int  COMBO_Bonus = 7178;
    int  COMBO_WARNING_MESSAGE = 7179;
    /**
     * Group 13 begins at 13312, which is 13 times 1024, but its lowest member, want sound, is
     * declared in a second run further down. This run and that second run interleave to fill 13312
     * to 13419, all 108 values, each exactly once, so a new key has to be checked against both
     * runs; 13420 is the first value in the group that no constant takes.
     */
    int  COMMON_UI_COLLECTION_SET = 13355;
    int  COMMON_UI_COLLECTION_TITLE = 13356;
    int  COMMON_UI_COLLECTION_REWARD = 13357;
    int  COMMON_UI_COLLECTION_COMPLETED = 13358;
    int  COMMON_UI_COLLECTION_CONGRATULATIONS = 13359;
    int  COMMON_UI_LEVELUP_UNLOCK = 13360;
    int  COMMON_UI_LEVELUP_REACH = 13361;
    int  COMMON_UI_LOADING_TIP = 13362;
    /**
     * Exit confirm at 13336 and exit confirm 1 at 13418 are far apart in value even though they
     * are declared together, so the 1 in the second name does not mean the next key.
     */
    int  COMMON_UI_EXIT_CONFIRM = 13336;
    int  COMMON_UI_EXIT_CONFIRM1 = 13418;
    int  COMMON_UI_FIRST_LEVELUP = 13351;
    int  COMMON_UI_FRIEND_HELP_CONFIRM = 13352;
    int  COMMON_UI_GOAL_COMPLETED = 13354;
    int  COMMON_UI_EXPAND_CONFIRM = 13339;
    int  COMMON_UI_ALL_COMPLETE_TITLE = 13389;
    int  COMMON_UI_ALL_COMPLETE_TEXT = 13390;
    int  COMMON_UI_BUILDING_LIMIT = 13392;
    /**
     * Keys with INGAME in their names are spread out: most lie between 13313 and 13335, declared
     * here starting at 13318 with resume to options, 13313 to 13317, placed a few lines below
     * after reset cant, while about body is 13369, customer care 13397, privacy 13410 and push on
     * and off 13413 and 13414, and 13328 inside the main range is load exist confirm from the
     * second run.
     */
    int  COMMON_UI_INGAME_ABOUT = 13318;
    int  COMMON_UI_INGAME_EXIT = 13319;
    int  COMMON_UI_INGAME_SLOTINFO = 13320;
    int  COMMON_UI_INGAME_SLOTEMPTY = 13321;
    int  COMMON_UI_INGAME_RESETPROFILE = 13322;
    int  COMMON_UI_INGAME_BACK = 13323;
    int  COMMON_UI_INGAME_NEWGAME = 13324;
    /**
     * Load data, new game and reset data descriptions are 13325, 13327 and 13326, so the new game
     * description comes before the reset data one in the source but after it in value.
     */
    int  COMMON_UI_INGAME_LOADDATA_DESC = 13325;
    int  COMMON_UI_INGAME_NEWGAME_DESC = 13327;
    int  COMMON_UI_INGAME_RESETDATA_DESC = 13326;
    /**
     * Music on and off are 13329 and 13330 and sound effects on and off 13331 and 13332, each pair
     * with off one above on; the push on and off pair further down follows the same rule at 13413
     * and 13414.
     */
    int  COMMON_UI_INGAME_MUSICON = 13329;
    int  COMMON_UI_INGAME_MUSICOFF = 13330;
    int  COMMON_UI_INGAME_SFXON = 13331;
    int  COMMON_UI_INGAME_SFXOFF = 13332;
    int  COMMON_UI_INGAME_HELP = 13333;
    int  COMMON_UI_INGAME_LANNGUAGE = 13334;
    /**
     * Privacy at 13410 lies far above its INGAME neighbours at 13333 to 13335, so the in-game menu
     * keys do not form one unbroken range that a single lower and upper bound could describe.
     */
    int  COMMON_UI_INGAME_PRIVACY = 13410;
    /**
     * Reset cant at 13335 is the highest key of the main in-game range, while the five keys that
     * open that range, 13313 to 13317, are declared right after it.
     */
    int  COMMON_UI_INGAME_RESET_CANT = 13335;
    int  COMMON_UI_INGAME_RESUME = 13313;
    int  COMMON_UI_INGAME_CHANGEPROFILE = 13314;
    int  COMMON_UI_INGAME_MOREGAMES = 13315;
    int  COMMON_UI_INGAME_VIP = 13316;
    int  COMMON_UI_INGAME_OPTIONS = 13317;
    /**
     * Company logo at 13368 directly follows the on raking entry at 13367 in the second run and
     * precedes about body at 13369, so this block of the first run is interleaved with the second
     * one at single-key steps.
     */
    int  COMMON_UI_COMPANY_LOGO = 13368;
    int  COMMON_UI_INGAME_ABOUT_BODY = 13369;
    /**
     * The language names take twelve consecutive keys, 13372 to 13383, split between this run and
     * the second one: English UK, English US, French and German are 13372 to 13375, Polish through
     * Spanish 13376 to 13380, Brazilian Portuguese 13381, Russian 13382 and Italian 13383; select
     * language at 13371 sits just below them.
     */
    int  COMMON_UI_ENGLISH_UK = 13372;
    int  COMMON_UI_ENGLISH_US = 13373;
    int  COMMON_UI_FRENCH = 13374;
    int  COMMON_UI_GERMAN = 13375;
    int  COMMON_UI_ITALIAN = 13383;
    int  COMMON_UI_BRAZILIAN_PORTUGUESE = 13381;
    /**
     * IGP loading, coin buy, cash buy and resend redeem take 13384, 13385, 13387 and 13388; the
     * 13386 between them belongs to the title tap continue entry in the second run.
     */
    int  COMMON_UI_IGP_LOADING = 13384;
    int  COMMON_UI_IGP_COIN_BUY = 13385;
    int  COMMON_UI_IGP_CASH_BUY = 13387;
    int  COMMON_UI_IGP_RESEND_REDEEM = 13388;
    int  COMMON_UI_INGAME_CUSTOMER_CARE = 13397;
    int  COMMON_UI_IAP_BUY = 13400;
    int  COMMON_UI_GIFT_CONNECT_FAIL = 13401;
    int  COMMON_UI_FACEBOOK_DESCRIPTION = 13402;
    int  COMMON_UI_FACEBOOK_LOGIN = 13403;
    int  COMMON_UI_GLLIVE_LOGIN = 13404;
    /**
     * Free items 13406 is declared before limit offer 13405; both sit between the login entries
     * ending at 13404 and the PN entries starting at 13407.
     */
    int  COMMON_UI_FREE_ITEMS = 13406;
    int  COMMON_UI_LIMIT_OFFER = 13405;
    int  COMMON_UI_FACEBOOK_POSTED = 13411;
    int  COMMON_UI_FACEBOOK_WALL_POST = 13412;
    /**
     * Push on at 13413 and push off at 13414 follow the wall post entry at 13412, and with the
     * telecom and unicom about entries at 13415 and 13416 the top of group 13 stays gap-free.
     */
    int  COMMON_UI_INGAME_PUSHON = 13413;
    int  COMMON_UI_INGAME_PUSHOFF = 13414;
    int  COMMON_UI_CUSTOMER_GIFT = 13399;
    /**
     * The four connection entries span 13393 to 13396, with connect to server at 13393, connect
     * fail 13394, connect 13395 and fail 13396; declaration order puts fail before connect.
     */
    int  COMMON_UI_CONNECT_TO_SERVER = 13393;
    int  COMMON_UI_CONNECT_FAIL = 13394;
    int  COMMON_UI_FAIL = 13396;
    int  COMMON_UI_CONNECT = 13395;
    int  COMMON_UI_BJWSHT_COMPANY_NAME = 13417;
    /**
     * Group 8 starts at 8192, which is 8 times 1024. Its 33 keys fill 8192 to 8224 without gaps or
     * repeats, and the first nine, whose names carry TEXT_ and a category word, sit at offsets 0
     * to 8 apart from one swapped pair.
     */
    int  BUILDING_FRAME_TEXT_SHOP = 8192;
    int  BUILDING_FRAME_TEXT_FARMING = 8193;
    /**
     * Business at 8195 is declared before housing at 8194, so the order by value is shop, farming,
     * housing, business, public, decoration, expand, super, landmark.
     */
    int  BUILDING_FRAME_TEXT_BUSINESS = 8195;
    int  BUILDING_FRAME_TEXT_HOUSING = 8194;
    int  BUILDING_FRAME_TEXT_PUBLIC = 8196;
    int  BUILDING_FRAME_TEXT_DECORATION = 8197;
    int  BUILDING_FRAME_TEXT_EXPAND = 8198;
    int  BUILDING_FRAME_TEXT_SUPER = 8199;
    int  BUILDING_FRAME_TEXT_LANDMARK = 8200;
    /**
     * Second, minute, hour and day are 8201 to 8204, rising with the length of the unit, so the
     * unit with index k from 0 to 3 has key 8201 plus k.
     */
    int  BUILDING_FRAME_SECOND = 8201;
    int  BUILDING_FRAME_MINUTE = 8202;
    int  BUILDING_FRAME_HOUR = 8203;
    int  BUILDING_FRAME_DAY = 8204;
    int  BUILDING_FRAME_EVERY = 8205;
    int  BUILDING_FRAME_MAKES = 8206;
    int  BUILDING_FRAME_WITHERS = 8207;
    int  BUILDING_FRAME_POP = 8208;
    int  BUILDING_FRAME_SUPPLY = 8209;
    /**
     * Invest is 8212 while rent and earns that follow are 8210 and 8211, so the three keys read
     * 8212, 8210, 8211 in source order.
     */
    int  BUILDING_FRAME_INVEST = 8212;
    int  BUILDING_FRAME_RENT = 8210;
    int  BUILDING_FRAME_EARNS = 8211;
    int  BUILDING_FRAME_ALLOWS = 8213;
    /**
     * Businesses at 8216 precedes payout 8214 and powers 8215, the same rotation as invest, rent
     * and earns just above, so the keys from 8210 to 8216 appear as 8212, 8210, 8211, 8213, 8216,
     * 8214, 8215.
     */
    int  BUILDING_FRAME_BUSINESSES = 8216;
    int  BUILDING_FRAME_PAYOUT = 8214;
    int  BUILDING_FRAME_POWERS = 8215;
    int  BUILDING_FRAME_UNLOCK_LEVEL = 8217;
    int  BUILDING_FRAME_UNLOCK_POP = 8218;
    int  BUILDING_FRAME_EXPAND_NPCNAME = 8219;
    int  BUILDING_FRAME_EXPAND_GUIDE = 8220;
    int  BUILDING_FRAME_TEXT_STORE = 8221;
    int  BUILDING_FRAME_CASH_DESC = 8222;
    int  BUILDING_FRAME_POPULATION_NO_INCREASE = 8223;
    /**
     * Unlock cash at 8224 is offset 32, the top of group 8; the next value no constant takes is
     * 8225.
     */
    int  BUILDING_FRAME_UNLOCK_CASH = 8224;
    // Integer constants that identify UI, help, in-game purchase,
    // mini-game and quest text entries.
	public static final int QUEST_COMPLETE_Q1_COMPLETE = 5120;
	/**
	 * Group 5 begins at 5120, which is 5 times 1024, and quest N's completion key is 5119 plus N,
	 * so Q2 is 5121 and the Q1 entry above, whose name adds _COMPLETE, is offset 0. The family is
	 * declared in two runs: this one with Q1, Q2, Q10 to Q22 and Q100 to Q220, and a later one
	 * starting at QUEST_COMPLETE_Q3 with the rest up to Q366.
	 */
	public static final int QUEST_COMPLETE_Q2 = 5121;
	/**
	 * Q10 is 5129, a jump of eight from Q2; the seven keys in between, 5122 to 5128, belong to Q3
	 * to Q9 in the later run.
	 */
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
	/**
	 * Q22 at 5141 ends this stretch; Q23 to Q99, keys 5142 to 5218, are declared in the later run,
	 * and Q100 below resumes at 5219.
	 */
	public static final int QUEST_COMPLETE_Q22 = 5141;

	/**
	 * Q100 is 5120 plus 99, so the offset stays quest number minus one across the jump, and any
	 * entry in the family can be checked by subtracting 5119 from its value.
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
	 * The blank line before Q150 only groups the source; Q149 is 5268 and Q150 5269, so the values
	 * carry on without a break.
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
	 * Q200 is 5319, offset 199; apart from the blank line ahead of Q100 and the one ending the
	 * run, the blank lines in this run separate groups of quests without marking any jump in
	 * value.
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
	/**
	 * Q220 at 5339 ends this run; Q221 at 5340 continues the sequence in the later run, which
	 * carries the family on to Q366.
	 */
	public static final int QUEST_COMPLETE_Q220 = 5339;

	/**
	 * Group 10 begins at 10240, which is 10 times 1024; its eighteen keys run 10240 to 10257 in
	 * declaration order, so a key's position in this block equals its offset.
	 */
	public static final int FRIEND_LIST_MY_NEIGHBOR = 10240;
	public static final int FRIEND_LIST_MESSAGE_INFO = 10241;
	public static final int FRIEND_LIST_FREE_GIFTS = 10242;
	public static final int FRIEND_LIST_GIFT_SEND_NOW = 10243;
	public static final int FRIEND_LIST_GIFT_REMAIN_TIME = 10244;
	public static final int FRIEND_LIST_SEND_GIFT_CANT = 10245;
	public static final int FRIEND_LIST_MESSAGE_NONE = 10246;
	/**
	 * Send gift remain at 10247 and its ONLY1 variant at 10248 are adjacent keys, each a constant
	 * in its own right, so choosing between the two is a choice of key, not an arithmetic step
	 * from one to the other.
	 */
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
	 * Group 17 begins at 17408. Each help title is on an even key and its description on the key
	 * one above, so a title T pairs with T plus 1; for energy that is 17438 and 17439. The
	 * nineteen titles take every even key from 17408 to 17444.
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
	 * Resources is the last title, at 17444, and its text is not one description but seven sub
	 * entries at 17445 to 17451, so the title plus 1 rule reaches only the first of its parts.
	 */
	public static final int HELP_TITLE_RESOURCES = 17444;

	/**
	 * Descriptions repeat the title order one key higher, gameplay at 17409 after its title at
	 * 17408, ending with building unlock at 17443 after 17442.
	 */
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
	 * This name keeps the mixed case In_App_Purchases, unlike its title
	 * HELP_TITLE_IN_APP_PURCHASES, but the value 17441 is still the title's 17440 plus 1, so the
	 * pair lines up by value even though the names differ.
	 */
	public static final int HELP_DESC_In_App_Purchases = 17441;
	public static final int HELP_DESC_BUILDING_UNLOCK = 17443;
	/**
	 * The seven resource parts are consecutive, sub k having key 17444 plus k; sub 7 at 17451 is
	 * the highest value in group 17.
	 */
	public static final int HELP_DESC_RESOURCES_sub1 = 17445;
	public static final int HELP_DESC_RESOURCES_sub2 = 17446;
	public static final int HELP_DESC_RESOURCES_sub3 = 17447;
	public static final int HELP_DESC_RESOURCES_sub4 = 17448;
	public static final int HELP_DESC_RESOURCES_sub5 = 17449;
	public static final int HELP_DESC_RESOURCES_sub6 = 17450;
	public static final int HELP_DESC_RESOURCES_sub7 = 17451;

	/**
	 * This second run of group 13 starts at offset 0 with want sound at 13312 and supplies the
	 * keys that the first run skips, such as 13328, 13337, 13338 and 13340 to 13350.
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
	/**
	 * Quest cash confirm at 13353 fills the space between first levelup 13351 and friend help
	 * confirm 13352 on one side and goal completed 13354 on the other, all three of which are in
	 * the first run.
	 */
	public static final int COMMON_UI_QUEST_CASH_CONFIRM = 13353;
	/**
	 * The on gathering to on raking entries are 13363 to 13367 in declaration order, directly
	 * after loading tip at 13362 in the first run and before company logo at 13368.
	 */
	public static final int COMMON_UI_ON_GATHERING = 13363;
	public static final int COMMON_UI_ON_CONSTRUCTING = 13364;
	public static final int COMMON_UI_ON_INVESTING = 13365;
	public static final int COMMON_UI_ON_DELIVERING = 13366;
	public static final int COMMON_UI_ON_RAKING = 13367;
	public static final int COMMON_UI_NO_POWER_PLANT = 13370;
	public static final int COMMON_UI_SELECT_LANGUAGE = 13371;
	/**
	 * Polish, Turkish, Thai, Vietnamese and Spanish are 13376 to 13380 and Russian is 13382; the
	 * 13381 between them is Brazilian Portuguese in the first run, and 13383 after them is
	 * Italian, also in the first run.
	 */
	public static final int COMMON_UI_POLISH = 13376;
	public static final int COMMON_UI_TURKISH = 13377;
	public static final int COMMON_UI_THAI = 13378;
	public static final int COMMON_UI_VIETNAMESE = 13379;
	public static final int COMMON_UI_SPANISH = 13380;
	public static final int COMMON_UI_RUSSIAN = 13382;
	/**
	 * Title tap continue at 13386 fills the gap between IGP coin buy 13385 and IGP cash buy 13387
	 * in the first run.
	 */
	public static final int COMMON_UI_TITLE_TAP_CONTINUE = 13386;
	public static final int COMMON_UI_UNLOCK_CONFIRM = 13391;
	public static final int COMMON_UI_WARNING_MESSAGE = 13398;
	/**
	 * The three PN entries are 13407 to 13409, directly after free items 13406 and before privacy
	 * 13410, both in the first run.
	 */
	public static final int COMMON_UI_PN_BUILDING_IS_READY = 13407;
	public static final int COMMON_UI_PN_LAUNCH_IN_TIME = 13408;
	public static final int COMMON_UI_PN_ENERGY_FULL = 13409;
	/**
	 * Telecom about at 13415 and unicom about at 13416 sit between push off 13414 and the company
	 * name entry at 13417 in the first run, and the entry here at 13419 is the top of group 13.
	 */
	public static final int COMMON_UI_TELECOM_ABOUT = 13415;
	public static final int COMMON_UI_UNICOM_ABOUT = 13416;
	public static final int COMMON_UI_ZLRJ_COMPANY_NAME = 13419;

	/**
	 * Group 12 begins at 12288. The five guide entries and the five title entries list the games
	 * in the same order, match, fishing, ladder soccer, music and mole, so a game's title key is
	 * its guide key plus 5; for music that is 12291 and 12296.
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
	/**
	 * Touch start at 12298 directly follows the mole title at 12297; ladder soccer has its own
	 * touch start at 12320 further down this group, so the two are not interchangeable keys.
	 */
	public static final int MINI_GAME_TOUCH_START = 12298;
	public static final int MINI_GAME_FISHING_HUDTEXT = 12299;
	public static final int MINI_GAME_FISHING_NICE = 12300;
	public static final int MINI_GAME_FISHING_MISS = 12301;
	public static final int MINI_GAME_REMAIN_TIME = 12302;
	/**
	 * Result 1 to 6 have key 12302 plus N, 12303 to 12308, and the unnumbered result sits next at
	 * 12309, so a computed result 7 would land on the unnumbered one.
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
	 * The ladder soccer entries continue the group at 12312, right after reward try at 12311; with
	 * the music and mole entries after them, group 12 is a gap-free run of 39 keys, 12288 to
	 * 12326.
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
	/**
	 * Touch a mole, mole miss, good and oops are 12323 to 12326; 12326 is the highest key in group
	 * 12.
	 */
	public static final int MINI_GAME_TOUCH_A_MOLE = 12323;
	public static final int MINI_GAME_MOLE_MISS = 12324;
	public static final int MINI_GAME_MOLE_GOOD = 12325;
	public static final int MINI_GAME_MOLE_OOPS = 12326;

	/**
	 * Group 16 begins at 16384. All 61 keys from 16384 to 16444 are used once each, most in
	 * declaration order; the error entries further down are the main exception.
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
	 * Each 0 and 1 pair sits on adjacent keys with 0 first: price 16398 and 16399, city cash 16400
	 * and 16401, price cash 16403 and 16404 and city coin 16405 and 16406, while verify SMS at
	 * 16402 sits between the city cash and price cash pairs.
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
	/**
	 * The popup titles for coin, cash and energy are 16408 to 16410 and their contents from 16411
	 * keep that order, so coin and energy content are title plus 3; cash has three content keys,
	 * IAP at 16412, NOIAP at 16414 and the unsuffixed one at 16428, so title plus 3 reaches only
	 * the IAP form.
	 */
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
	 * The eight error entries fill 16418 to 16425, but they are declared as 16425, 16424, 16421,
	 * 16422, 16423 here and 16418, 16420, 16419 in the next block, so neither block is in value
	 * order.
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
	 * The terms body has three keys, plain at 16417, TEMP at 16426 and MRC at 16427; the suffixed
	 * forms are not adjacent to the plain one.
	 */
	public static final int IN_GAME_PURCHASE_TERMS_BODY_TEMP = 16426;
	public static final int IN_GAME_PURCHASE_TERMS_BODY_MRC = 16427;
	public static final int IN_GAME_PURCHASE_POPUP_CASH_CONTENT = 16428;

	public static final int IN_GAME_PURCHASE_GET_MORE_CITY_CASH = 16429;
	public static final int IN_GAME_PURCHASE_GET_MORE_CITY_COIN = 16430;

	/**
	 * Result body is 16395, while _2 and _3 are 16431 and 16432 and _4 is 16439, so the numbered
	 * forms cannot be reached by adding their number to the first.
	 */
	public static final int IN_GAME_PURCHASE_RESULT_BODY_2 = 16431;
	public static final int IN_GAME_PURCHASE_RESULT_BODY_3 = 16432;

	/**
	 * Time countdown through result body 4 run 16433 to 16439 in declaration order.
	 */
	public static final int IN_GAME_PURCHASE_TIME_COUNTDOWN = 16433;
	public static final int IN_GAME_PURCHASE_BILLING_FAILED = 16434;
	public static final int IN_GAME_PURCHASE_RMB_UNIT = 16435;
	public static final int IN_GAME_PURCHASE_TELECOM_CASHBUY_TIP = 16436;
	public static final int IN_GAME_PURCHASE_TELECOM_CIONBUY_TIP = 16437;
	public static final int IN_GAME_PURCHASE_GAME_NAME = 16438;
	public static final int IN_GAME_PURCHASE_RESULT_BODY_4 = 16439;

	/**
	 * Item N's name key is 16439 plus N for N from 1 to 5, so item 1 is 16440; item 5 at 16444 is
	 * the highest key in group 16, and 16439 just below item 1 is result body 4.
	 */
	public static final int IN_GAME_PURCHASE_IAP_ITEM1_NAME = 16440;
	public static final int IN_GAME_PURCHASE_IAP_ITEM2_NAME = 16441;
	public static final int IN_GAME_PURCHASE_IAP_ITEM3_NAME = 16442;
	public static final int IN_GAME_PURCHASE_IAP_ITEM4_NAME = 16443;
	public static final int IN_GAME_PURCHASE_IAP_ITEM5_NAME = 16444;
    // Integer constants that identify quest completion and quest goal text entries.
    // QUEST message variables
    public static final int QUEST_GOALS_Q1_GOALS = 3072;
    /**
     * Group 3 begins at 3072 and quest N's goals key is 3071 plus N, so Q2 is 3073 and the Q1
     * entry above, whose name adds _GOALS, is offset 0. The family is declared in two runs: this
     * one with Q1, Q2, Q10 to Q24 and Q100 to Q242, and the run starting at QUEST_GOALS_Q3 with Q3
     * to Q9, Q25 to Q99 and Q243 to Q366.
     */
    public static final int QUEST_GOALS_Q2 = 3073;
    /**
     * Q10 at 3081 leaves 3074 to 3080 for Q3 to Q9, which the later run declares.
     */
    public static final int QUEST_GOALS_Q10 = 3081;
    public static final int QUEST_GOALS_Q11 = 3082;
    public static final int QUEST_GOALS_Q12 = 3083;
    public static final int QUEST_GOALS_Q13 = 3084;
    public static final int QUEST_GOALS_Q14 = 3085;
    public static final int QUEST_GOALS_Q15 = 3086;
    public static final int QUEST_GOALS_Q16 = 3087;
    public static final int QUEST_GOALS_Q17 = 3088;
    public static final int QUEST_GOALS_Q18 = 3089;
    public static final int QUEST_GOALS_Q19 = 3090;
    public static final int QUEST_GOALS_Q20 = 3091;
    public static final int QUEST_GOALS_Q21 = 3092;
    public static final int QUEST_GOALS_Q22 = 3093;
    public static final int QUEST_GOALS_Q23 = 3094;
    /**
     * Q24 at 3095 is followed here by Q100 at 3171; the 75 keys in between, 3096 to 3170, belong
     * to Q25 to Q99.
     */
    public static final int QUEST_GOALS_Q24 = 3095;
    /**
     * Q100 at 3171 is 3072 plus 99; from here to Q242 the keys rise by one per line with no skips.
     */
    public static final int QUEST_GOALS_Q100 = 3171;
    public static final int QUEST_GOALS_Q101 = 3172;
    public static final int QUEST_GOALS_Q102 = 3173;
    public static final int QUEST_GOALS_Q103 = 3174;
    public static final int QUEST_GOALS_Q104 = 3175;
    public static final int QUEST_GOALS_Q105 = 3176;
    public static final int QUEST_GOALS_Q106 = 3177;
    public static final int QUEST_GOALS_Q107 = 3178;
    public static final int QUEST_GOALS_Q108 = 3179;
    public static final int QUEST_GOALS_Q109 = 3180;
    public static final int QUEST_GOALS_Q110 = 3181;
    public static final int QUEST_GOALS_Q111 = 3182;
    public static final int QUEST_GOALS_Q112 = 3183;
    public static final int QUEST_GOALS_Q113 = 3184;
    public static final int QUEST_GOALS_Q114 = 3185;
    public static final int QUEST_GOALS_Q115 = 3186;
    public static final int QUEST_GOALS_Q116 = 3187;
    public static final int QUEST_GOALS_Q117 = 3188;
    public static final int QUEST_GOALS_Q118 = 3189;
    public static final int QUEST_GOALS_Q119 = 3190;
    public static final int QUEST_GOALS_Q120 = 3191;
    public static final int QUEST_GOALS_Q121 = 3192;
    public static final int QUEST_GOALS_Q122 = 3193;
    public static final int QUEST_GOALS_Q123 = 3194;
    public static final int QUEST_GOALS_Q124 = 3195;
    public static final int QUEST_GOALS_Q125 = 3196;
    public static final int QUEST_GOALS_Q126 = 3197;
    public static final int QUEST_GOALS_Q127 = 3198;
    public static final int QUEST_GOALS_Q128 = 3199;
    public static final int QUEST_GOALS_Q129 = 3200;
    public static final int QUEST_GOALS_Q130 = 3201;
    public static final int QUEST_GOALS_Q131 = 3202;
    public static final int QUEST_GOALS_Q132 = 3203;
    public static final int QUEST_GOALS_Q133 = 3204;
    public static final int QUEST_GOALS_Q134 = 3205;
    public static final int QUEST_GOALS_Q135 = 3206;
    public static final int QUEST_GOALS_Q136 = 3207;
    public static final int QUEST_GOALS_Q137 = 3208;
    public static final int QUEST_GOALS_Q138 = 3209;
    public static final int QUEST_GOALS_Q139 = 3210;
    public static final int QUEST_GOALS_Q140 = 3211;
    public static final int QUEST_GOALS_Q141 = 3212;
    public static final int QUEST_GOALS_Q142 = 3213;
    public static final int QUEST_GOALS_Q143 = 3214;
    public static final int QUEST_GOALS_Q144 = 3215;
    public static final int QUEST_GOALS_Q145 = 3216;
    public static final int QUEST_GOALS_Q146 = 3217;
    public static final int QUEST_GOALS_Q147 = 3218;
    public static final int QUEST_GOALS_Q148 = 3219;
    public static final int QUEST_GOALS_Q149 = 3220;
    public static final int QUEST_GOALS_Q150 = 3221;
    public static final int QUEST_GOALS_Q151 = 3222;
    public static final int QUEST_GOALS_Q152 = 3223;
    public static final int QUEST_GOALS_Q153 = 3224;
    public static final int QUEST_GOALS_Q154 = 3225;
    public static final int QUEST_GOALS_Q155 = 3226;
    public static final int QUEST_GOALS_Q156 = 3227;
    public static final int QUEST_GOALS_Q157 = 3228;
    public static final int QUEST_GOALS_Q158 = 3229;
    public static final int QUEST_GOALS_Q159 = 3230;
    public static final int QUEST_GOALS_Q160 = 3231;
    public static final int QUEST_GOALS_Q161 = 3232;
    public static final int QUEST_GOALS_Q162 = 3233;
    public static final int QUEST_GOALS_Q163 = 3234;
    public static final int QUEST_GOALS_Q164 = 3235;
    public static final int QUEST_GOALS_Q165 = 3236;
    public static final int QUEST_GOALS_Q166 = 3237;
    public static final int QUEST_GOALS_Q167 = 3238;
    public static final int QUEST_GOALS_Q168 = 3239;
    public static final int QUEST_GOALS_Q169 = 3240;
    public static final int QUEST_GOALS_Q170 = 3241;
    public static final int QUEST_GOALS_Q171 = 3242;
    public static final int QUEST_GOALS_Q172 = 3243;
    public static final int QUEST_GOALS_Q173 = 3244;
    public static final int QUEST_GOALS_Q174 = 3245;
    public static final int QUEST_GOALS_Q175 = 3246;
    public static final int QUEST_GOALS_Q176 = 3247;
    public static final int QUEST_GOALS_Q177 = 3248;
    public static final int QUEST_GOALS_Q178 = 3249;
    public static final int QUEST_GOALS_Q179 = 3250;
    public static final int QUEST_GOALS_Q180 = 3251;
    public static final int QUEST_GOALS_Q181 = 3252;
    public static final int QUEST_GOALS_Q182 = 3253;
    public static final int QUEST_GOALS_Q183 = 3254;
    public static final int QUEST_GOALS_Q184 = 3255;
    public static final int QUEST_GOALS_Q185 = 3256;
    public static final int QUEST_GOALS_Q186 = 3257;
    public static final int QUEST_GOALS_Q187 = 3258;
    public static final int QUEST_GOALS_Q188 = 3259;
    public static final int QUEST_GOALS_Q189 = 3260;
    public static final int QUEST_GOALS_Q190 = 3261;
    public static final int QUEST_GOALS_Q191 = 3262;
    public static final int QUEST_GOALS_Q192 = 3263;
    public static final int QUEST_GOALS_Q193 = 3264;
    public static final int QUEST_GOALS_Q194 = 3265;
    public static final int QUEST_GOALS_Q195 = 3266;
    public static final int QUEST_GOALS_Q196 = 3267;
    public static final int QUEST_GOALS_Q197 = 3268;
    public static final int QUEST_GOALS_Q198 = 3269;
    public static final int QUEST_GOALS_Q199 = 3270;
    /**
     * Q200 is 3271, offset 199, the same offset as QUEST_COMPLETE_Q200 at 5319, which is exactly
     * 2048 higher; between two quest families the difference for one quest is always a multiple of
     * 1024.
     */
    public static final int QUEST_GOALS_Q200 = 3271;
    public static final int QUEST_GOALS_Q201 = 3272;
    public static final int QUEST_GOALS_Q202 = 3273;
    public static final int QUEST_GOALS_Q203 = 3274;
    public static final int QUEST_GOALS_Q204 = 3275;
    public static final int QUEST_GOALS_Q205 = 3276;
    public static final int QUEST_GOALS_Q206 = 3277;
    public static final int QUEST_GOALS_Q207 = 3278;
    public static final int QUEST_GOALS_Q208 = 3279;
    public static final int QUEST_GOALS_Q209 = 3280;
    public static final int QUEST_GOALS_Q210 = 3281;
    public static final int QUEST_GOALS_Q211 = 3282;
    public static final int QUEST_GOALS_Q212 = 3283;
    public static final int QUEST_GOALS_Q213 = 3284;
    public static final int QUEST_GOALS_Q214 = 3285;
    public static final int QUEST_GOALS_Q215 = 3286;
    public static final int QUEST_GOALS_Q216 = 3287;
    public static final int QUEST_GOALS_Q217 = 3288;
    public static final int QUEST_GOALS_Q218 = 3289;
    public static final int QUEST_GOALS_Q219 = 3290;
    public static final int QUEST_GOALS_Q220 = 3291;
    public static final int QUEST_GOALS_Q221 = 3292;
    public static final int QUEST_GOALS_Q222 = 3293;
    public static final int QUEST_GOALS_Q223 = 3294;
    public static final int QUEST_GOALS_Q224 = 3295;
    public static final int QUEST_GOALS_Q225 = 3296;
    public static final int QUEST_GOALS_Q226 = 3297;
    public static final int QUEST_GOALS_Q227 = 3298;
    public static final int QUEST_GOALS_Q228 = 3299;
    public static final int QUEST_GOALS_Q229 = 3300;
    public static final int QUEST_GOALS_Q230 = 3301;
    public static final int QUEST_GOALS_Q231 = 3302;
    public static final int QUEST_GOALS_Q232 = 3303;
    public static final int QUEST_GOALS_Q233 = 3304;
    public static final int QUEST_GOALS_Q234 = 3305;
    public static final int QUEST_GOALS_Q235 = 3306;
    public static final int QUEST_GOALS_Q236 = 3307;
    public static final int QUEST_GOALS_Q237 = 3308;
    public static final int QUEST_GOALS_Q238 = 3309;
    public static final int QUEST_GOALS_Q239 = 3310;
    public static final int QUEST_GOALS_Q240 = 3311;
    public static final int QUEST_GOALS_Q241 = 3312;
    /**
     * Q242 at 3313 ends this run; Q243 resumes at 3314 in the later run.
     */
    public static final int QUEST_GOALS_Q242 = 3313;
    /**
     * This run of completion keys picks up the values the first run skipped: Q3 to Q9 are 5122 to
     * 5128, filling the space between Q2 at 5121 and Q10 at 5129.
     */
    public static final int QUEST_COMPLETE_Q3 = 5122;
    public static final int QUEST_COMPLETE_Q4 = 5123;
    public static final int QUEST_COMPLETE_Q5 = 5124;
    public static final int QUEST_COMPLETE_Q6 = 5125;
    public static final int QUEST_COMPLETE_Q7 = 5126;
    public static final int QUEST_COMPLETE_Q8 = 5127;
    public static final int QUEST_COMPLETE_Q9 = 5128;
    /**
     * Q23 at 5142 follows Q22 at 5141 from the earlier run, and Q23 to Q99 rise by one per line up
     * to 5218.
     */
    public static final int QUEST_COMPLETE_Q23 = 5142;
    public static final int QUEST_COMPLETE_Q24 = 5143;
    public static final int QUEST_COMPLETE_Q25 = 5144;
    public static final int QUEST_COMPLETE_Q26 = 5145;
    public static final int QUEST_COMPLETE_Q27 = 5146;
    public static final int QUEST_COMPLETE_Q28 = 5147;
    public static final int QUEST_COMPLETE_Q29 = 5148;
    public static final int QUEST_COMPLETE_Q30 = 5149;
    public static final int QUEST_COMPLETE_Q31 = 5150;
    public static final int QUEST_COMPLETE_Q32 = 5151;
    public static final int QUEST_COMPLETE_Q33 = 5152;
    public static final int QUEST_COMPLETE_Q34 = 5153;
    public static final int QUEST_COMPLETE_Q35 = 5154;
    public static final int QUEST_COMPLETE_Q36 = 5155;
    public static final int QUEST_COMPLETE_Q37 = 5156;
    public static final int QUEST_COMPLETE_Q38 = 5157;
    public static final int QUEST_COMPLETE_Q39 = 5158;
    public static final int QUEST_COMPLETE_Q40 = 5159;
    public static final int QUEST_COMPLETE_Q41 = 5160;
    public static final int QUEST_COMPLETE_Q42 = 5161;
    public static final int QUEST_COMPLETE_Q43 = 5162;
    public static final int QUEST_COMPLETE_Q44 = 5163;
    public static final int QUEST_COMPLETE_Q45 = 5164;
    public static final int QUEST_COMPLETE_Q46 = 5165;
    public static final int QUEST_COMPLETE_Q47 = 5166;
    public static final int QUEST_COMPLETE_Q48 = 5167;
    public static final int QUEST_COMPLETE_Q49 = 5168;
    public static final int QUEST_COMPLETE_Q50 = 5169;
    public static final int QUEST_COMPLETE_Q51 = 5170;
    public static final int QUEST_COMPLETE_Q52 = 5171;
    public static final int QUEST_COMPLETE_Q53 = 5172;
    public static final int QUEST_COMPLETE_Q54 = 5173;
    public static final int QUEST_COMPLETE_Q55 = 5174;
    public static final int QUEST_COMPLETE_Q56 = 5175;
    public static final int QUEST_COMPLETE_Q57 = 5176;
    public static final int QUEST_COMPLETE_Q58 = 5177;
    public static final int QUEST_COMPLETE_Q59 = 5178;
    public static final int QUEST_COMPLETE_Q60 = 5179;
    public static final int QUEST_COMPLETE_Q61 = 5180;
    public static final int QUEST_COMPLETE_Q62 = 5181;
    public static final int QUEST_COMPLETE_Q63 = 5182;
    public static final int QUEST_COMPLETE_Q64 = 5183;
    public static final int QUEST_COMPLETE_Q65 = 5184;
    public static final int QUEST_COMPLETE_Q66 = 5185;
    public static final int QUEST_COMPLETE_Q67 = 5186;
    public static final int QUEST_COMPLETE_Q68 = 5187;
    public static final int QUEST_COMPLETE_Q69 = 5188;
    public static final int QUEST_COMPLETE_Q70 = 5189;
    public static final int QUEST_COMPLETE_Q71 = 5190;
    public static final int QUEST_COMPLETE_Q72 = 5191;
    public static final int QUEST_COMPLETE_Q73 = 5192;
    public static final int QUEST_COMPLETE_Q74 = 5193;
    public static final int QUEST_COMPLETE_Q75 = 5194;
    public static final int QUEST_COMPLETE_Q76 = 5195;
    public static final int QUEST_COMPLETE_Q77 = 5196;
    public static final int QUEST_COMPLETE_Q78 = 5197;
    public static final int QUEST_COMPLETE_Q79 = 5198;
    public static final int QUEST_COMPLETE_Q80 = 5199;
    public static final int QUEST_COMPLETE_Q81 = 5200;
    public static final int QUEST_COMPLETE_Q82 = 5201;
    public static final int QUEST_COMPLETE_Q83 = 5202;
    public static final int QUEST_COMPLETE_Q84 = 5203;
    public static final int QUEST_COMPLETE_Q85 = 5204;
    public static final int QUEST_COMPLETE_Q86 = 5205;
    public static final int QUEST_COMPLETE_Q87 = 5206;
    public static final int QUEST_COMPLETE_Q88 = 5207;
    public static final int QUEST_COMPLETE_Q89 = 5208;
    public static final int QUEST_COMPLETE_Q90 = 5209;
    public static final int QUEST_COMPLETE_Q91 = 5210;
    public static final int QUEST_COMPLETE_Q92 = 5211;
    public static final int QUEST_COMPLETE_Q93 = 5212;
    public static final int QUEST_COMPLETE_Q94 = 5213;
    public static final int QUEST_COMPLETE_Q95 = 5214;
    public static final int QUEST_COMPLETE_Q96 = 5215;
    public static final int QUEST_COMPLETE_Q97 = 5216;
    public static final int QUEST_COMPLETE_Q98 = 5217;
    public static final int QUEST_COMPLETE_Q99 = 5218;
    /**
     * Q221 at 5340 continues directly from Q220 at 5339 in the earlier run; from here the keys run
     * without break to Q366.
     */
    public static final int QUEST_COMPLETE_Q221 = 5340;
    public static final int QUEST_COMPLETE_Q222 = 5341;
    public static final int QUEST_COMPLETE_Q223 = 5342;
    public static final int QUEST_COMPLETE_Q224 = 5343;
    public static final int QUEST_COMPLETE_Q225 = 5344;
    public static final int QUEST_COMPLETE_Q226 = 5345;
    public static final int QUEST_COMPLETE_Q227 = 5346;
    public static final int QUEST_COMPLETE_Q228 = 5347;
    public static final int QUEST_COMPLETE_Q229 = 5348;
    public static final int QUEST_COMPLETE_Q230 = 5349;
    public static final int QUEST_COMPLETE_Q231 = 5350;
    public static final int QUEST_COMPLETE_Q232 = 5351;
    public static final int QUEST_COMPLETE_Q233 = 5352;
    public static final int QUEST_COMPLETE_Q234 = 5353;
    public static final int QUEST_COMPLETE_Q235 = 5354;
    public static final int QUEST_COMPLETE_Q236 = 5355;
    public static final int QUEST_COMPLETE_Q237 = 5356;
    public static final int QUEST_COMPLETE_Q238 = 5357;
    public static final int QUEST_COMPLETE_Q239 = 5358;
    public static final int QUEST_COMPLETE_Q240 = 5359;
    public static final int QUEST_COMPLETE_Q241 = 5360;
    public static final int QUEST_COMPLETE_Q242 = 5361;
    public static final int QUEST_COMPLETE_Q243 = 5362;
    public static final int QUEST_COMPLETE_Q244 = 5363;
    public static final int QUEST_COMPLETE_Q245 = 5364;
    public static final int QUEST_COMPLETE_Q246 = 5365;
    public static final int QUEST_COMPLETE_Q247 = 5366;
    public static final int QUEST_COMPLETE_Q248 = 5367;
    public static final int QUEST_COMPLETE_Q249 = 5368;
    public static final int QUEST_COMPLETE_Q250 = 5369;
    public static final int QUEST_COMPLETE_Q251 = 5370;
    public static final int QUEST_COMPLETE_Q252 = 5371;
    public static final int QUEST_COMPLETE_Q253 = 5372;
    public static final int QUEST_COMPLETE_Q254 = 5373;
    public static final int QUEST_COMPLETE_Q255 = 5374;
    public static final int QUEST_COMPLETE_Q256 = 5375;
    public static final int QUEST_COMPLETE_Q257 = 5376;
    public static final int QUEST_COMPLETE_Q258 = 5377;
    public static final int QUEST_COMPLETE_Q259 = 5378;
    public static final int QUEST_COMPLETE_Q260 = 5379;
    public static final int QUEST_COMPLETE_Q261 = 5380;
    public static final int QUEST_COMPLETE_Q262 = 5381;
    public static final int QUEST_COMPLETE_Q263 = 5382;
    public static final int QUEST_COMPLETE_Q264 = 5383;
    public static final int QUEST_COMPLETE_Q265 = 5384;
    public static final int QUEST_COMPLETE_Q266 = 5385;
    public static final int QUEST_COMPLETE_Q267 = 5386;
    public static final int QUEST_COMPLETE_Q268 = 5387;
    public static final int QUEST_COMPLETE_Q269 = 5388;
    public static final int QUEST_COMPLETE_Q270 = 5389;
    public static final int QUEST_COMPLETE_Q271 = 5390;
    public static final int QUEST_COMPLETE_Q272 = 5391;
    public static final int QUEST_COMPLETE_Q273 = 5392;
    public static final int QUEST_COMPLETE_Q274 = 5393;
    public static final int QUEST_COMPLETE_Q275 = 5394;
    public static final int QUEST_COMPLETE_Q276 = 5395;
    public static final int QUEST_COMPLETE_Q277 = 5396;
    public static final int QUEST_COMPLETE_Q278 = 5397;
    public static final int QUEST_COMPLETE_Q279 = 5398;
    public static final int QUEST_COMPLETE_Q280 = 5399;
    public static final int QUEST_COMPLETE_Q281 = 5400;
    public static final int QUEST_COMPLETE_Q282 = 5401;
    public static final int QUEST_COMPLETE_Q283 = 5402;
    public static final int QUEST_COMPLETE_Q284 = 5403;
    public static final int QUEST_COMPLETE_Q285 = 5404;
    public static final int QUEST_COMPLETE_Q286 = 5405;
    public static final int QUEST_COMPLETE_Q287 = 5406;
    public static final int QUEST_COMPLETE_Q288 = 5407;
    public static final int QUEST_COMPLETE_Q289 = 5408;
    public static final int QUEST_COMPLETE_Q290 = 5409;
    public static final int QUEST_COMPLETE_Q291 = 5410;
    public static final int QUEST_COMPLETE_Q292 = 5411;
    public static final int QUEST_COMPLETE_Q293 = 5412;
    public static final int QUEST_COMPLETE_Q294 = 5413;
    public static final int QUEST_COMPLETE_Q295 = 5414;
    public static final int QUEST_COMPLETE_Q296 = 5415;
    public static final int QUEST_COMPLETE_Q297 = 5416;
    public static final int QUEST_COMPLETE_Q298 = 5417;
    public static final int QUEST_COMPLETE_Q299 = 5418;
    /**
     * Q300 is 5419, which is 5120 plus 299, so the quest number minus one rule still holds three
     * hundred entries in.
     */
    public static final int QUEST_COMPLETE_Q300 = 5419;
    public static final int QUEST_COMPLETE_Q301 = 5420;
    public static final int QUEST_COMPLETE_Q302 = 5421;
    public static final int QUEST_COMPLETE_Q303 = 5422;
    public static final int QUEST_COMPLETE_Q304 = 5423;
    public static final int QUEST_COMPLETE_Q305 = 5424;
    public static final int QUEST_COMPLETE_Q306 = 5425;
    public static final int QUEST_COMPLETE_Q307 = 5426;
    public static final int QUEST_COMPLETE_Q308 = 5427;
    public static final int QUEST_COMPLETE_Q309 = 5428;
    public static final int QUEST_COMPLETE_Q310 = 5429;
    public static final int QUEST_COMPLETE_Q311 = 5430;
    public static final int QUEST_COMPLETE_Q312 = 5431;
    public static final int QUEST_COMPLETE_Q313 = 5432;
    public static final int QUEST_COMPLETE_Q314 = 5433;
    public static final int QUEST_COMPLETE_Q315 = 5434;
    public static final int QUEST_COMPLETE_Q316 = 5435;
    public static final int QUEST_COMPLETE_Q317 = 5436;
    public static final int QUEST_COMPLETE_Q318 = 5437;
    public static final int QUEST_COMPLETE_Q319 = 5438;
    public static final int QUEST_COMPLETE_Q320 = 5439;
    public static final int QUEST_COMPLETE_Q321 = 5440;
    public static final int QUEST_COMPLETE_Q322 = 5441;
    public static final int QUEST_COMPLETE_Q323 = 5442;
    public static final int QUEST_COMPLETE_Q324 = 5443;
    public static final int QUEST_COMPLETE_Q325 = 5444;
    public static final int QUEST_COMPLETE_Q326 = 5445;
    public static final int QUEST_COMPLETE_Q327 = 5446;
    public static final int QUEST_COMPLETE_Q328 = 5447;
    public static final int QUEST_COMPLETE_Q329 = 5448;
    public static final int QUEST_COMPLETE_Q330 = 5449;
    public static final int QUEST_COMPLETE_Q331 = 5450;
    public static final int QUEST_COMPLETE_Q332 = 5451;
    public static final int QUEST_COMPLETE_Q333 = 5452;
    public static final int QUEST_COMPLETE_Q334 = 5453;
    public static final int QUEST_COMPLETE_Q335 = 5454;
    public static final int QUEST_COMPLETE_Q336 = 5455;
    public static final int QUEST_COMPLETE_Q337 = 5456;
    public static final int QUEST_COMPLETE_Q338 = 5457;
    public static final int QUEST_COMPLETE_Q339 = 5458;
    public static final int QUEST_COMPLETE_Q340 = 5459;
    public static final int QUEST_COMPLETE_Q341 = 5460;
    public static final int QUEST_COMPLETE_Q342 = 5461;
    public static final int QUEST_COMPLETE_Q343 = 5462;
    public static final int QUEST_COMPLETE_Q344 = 5463;
    public static final int QUEST_COMPLETE_Q345 = 5464;
    public static final int QUEST_COMPLETE_Q346 = 5465;
    public static final int QUEST_COMPLETE_Q347 = 5466;
    public static final int QUEST_COMPLETE_Q348 = 5467;
    public static final int QUEST_COMPLETE_Q349 = 5468;
    public static final int QUEST_COMPLETE_Q350 = 5469;
    public static final int QUEST_COMPLETE_Q351 = 5470;
    public static final int QUEST_COMPLETE_Q352 = 5471;
    public static final int QUEST_COMPLETE_Q353 = 5472;
    public static final int QUEST_COMPLETE_Q354 = 5473;
    public static final int QUEST_COMPLETE_Q355 = 5474;
    public static final int QUEST_COMPLETE_Q356 = 5475;
    public static final int QUEST_COMPLETE_Q357 = 5476;
    public static final int QUEST_COMPLETE_Q358 = 5477;
    public static final int QUEST_COMPLETE_Q359 = 5478;
    public static final int QUEST_COMPLETE_Q360 = 5479;
    public static final int QUEST_COMPLETE_Q361 = 5480;
    public static final int QUEST_COMPLETE_Q362 = 5481;
    public static final int QUEST_COMPLETE_Q363 = 5482;
    public static final int QUEST_COMPLETE_Q364 = 5483;
    public static final int QUEST_COMPLETE_Q365 = 5484;
    /**
     * Q366 at 5485, offset 365, is the last completion key, so every quest from Q1 to Q366 has
     * one, and 5486 is the first value in group 5 that no constant takes.
     */
    public static final int QUEST_COMPLETE_Q366 = 5485;
/**
 * These lines omit public static final, but interface fields are implicitly public, static and
 * final, so they are the same kind of constant as the lines with the modifiers. Group 1 starts at
 * 1024 and quest N's greeting key is 1023 plus N; the name Q1_GREETING carries an extra suffix but
 * still takes offset 0.
 */
int QUEST_GREETING_Q1_GREETING  = 1024;
int QUEST_GREETING_Q2           = 1025;
/**
 * Q10 at 1033 leaves 1026 to 1032 for Q3 to Q9, declared in the run under the quest greeting
 * section comment.
 */
int QUEST_GREETING_Q10          = 1033;
int QUEST_GREETING_Q11          = 1034;
int QUEST_GREETING_Q12          = 1035;
int QUEST_GREETING_Q13          = 1036;
int QUEST_GREETING_Q14          = 1037;
int QUEST_GREETING_Q15          = 1038;
int QUEST_GREETING_Q16          = 1039;
int QUEST_GREETING_Q17          = 1040;
int QUEST_GREETING_Q18          = 1041;
int QUEST_GREETING_Q19          = 1042;
int QUEST_GREETING_Q20          = 1043;
int QUEST_GREETING_Q21          = 1044;
int QUEST_GREETING_Q22          = 1045;
int QUEST_GREETING_Q23          = 1046;
int QUEST_GREETING_Q24          = 1047;
int QUEST_GREETING_Q25          = 1048;
int QUEST_GREETING_Q26          = 1049;
int QUEST_GREETING_Q27          = 1050;
/**
 * Q28 at 1051 is followed by Q100 at 1123; Q29 to Q99, keys 1052 to 1122, are declared in the
 * later greeting run.
 */
int QUEST_GREETING_Q28          = 1051;
/**
 * Q100 is 1024 plus 99, and greetings from here to Q283 rise by one per line.
 */
int QUEST_GREETING_Q100         = 1123;
int QUEST_GREETING_Q101         = 1124;
int QUEST_GREETING_Q102         = 1125;
int QUEST_GREETING_Q103         = 1126;
int QUEST_GREETING_Q104         = 1127;
int QUEST_GREETING_Q105         = 1128;
int QUEST_GREETING_Q106         = 1129;
int QUEST_GREETING_Q107         = 1130;
int QUEST_GREETING_Q108         = 1131;
int QUEST_GREETING_Q109         = 1132;
int QUEST_GREETING_Q110         = 1133;
int QUEST_GREETING_Q111         = 1134;
int QUEST_GREETING_Q112         = 1135;
int QUEST_GREETING_Q113         = 1136;
int QUEST_GREETING_Q114         = 1137;
int QUEST_GREETING_Q115         = 1138;
int QUEST_GREETING_Q116         = 1139;
int QUEST_GREETING_Q117         = 1140;
int QUEST_GREETING_Q118         = 1141;
int QUEST_GREETING_Q119         = 1142;
int QUEST_GREETING_Q120         = 1143;
int QUEST_GREETING_Q121         = 1144;
int QUEST_GREETING_Q122         = 1145;
int QUEST_GREETING_Q123         = 1146;
int QUEST_GREETING_Q124         = 1147;
int QUEST_GREETING_Q125         = 1148;
int QUEST_GREETING_Q126         = 1149;
int QUEST_GREETING_Q127         = 1150;
int QUEST_GREETING_Q128         = 1151;
int QUEST_GREETING_Q129         = 1152;
int QUEST_GREETING_Q130         = 1153;
int QUEST_GREETING_Q131         = 1154;
int QUEST_GREETING_Q132         = 1155;
int QUEST_GREETING_Q133         = 1156;
int QUEST_GREETING_Q134         = 1157;
int QUEST_GREETING_Q135         = 1158;
int QUEST_GREETING_Q136         = 1159;
int QUEST_GREETING_Q137         = 1160;
int QUEST_GREETING_Q138         = 1161;
int QUEST_GREETING_Q139         = 1162;
int QUEST_GREETING_Q140         = 1163;
int QUEST_GREETING_Q141         = 1164;
int QUEST_GREETING_Q142         = 1165;
int QUEST_GREETING_Q143         = 1166;
int QUEST_GREETING_Q144         = 1167;
int QUEST_GREETING_Q145         = 1168;
int QUEST_GREETING_Q146         = 1169;
int QUEST_GREETING_Q147         = 1170;
int QUEST_GREETING_Q148         = 1171;
int QUEST_GREETING_Q149         = 1172;
int QUEST_GREETING_Q150         = 1173;
int QUEST_GREETING_Q151         = 1174;
int QUEST_GREETING_Q152         = 1175;
int QUEST_GREETING_Q153         = 1176;
int QUEST_GREETING_Q154         = 1177;
int QUEST_GREETING_Q155         = 1178;
int QUEST_GREETING_Q156         = 1179;
int QUEST_GREETING_Q157         = 1180;
int QUEST_GREETING_Q158         = 1181;
int QUEST_GREETING_Q159         = 1182;
int QUEST_GREETING_Q160         = 1183;
int QUEST_GREETING_Q161         = 1184;
int QUEST_GREETING_Q162         = 1185;
int QUEST_GREETING_Q163         = 1186;
int QUEST_GREETING_Q164         = 1187;
int QUEST_GREETING_Q165         = 1188;
int QUEST_GREETING_Q166         = 1189;
int QUEST_GREETING_Q167         = 1190;
int QUEST_GREETING_Q168         = 1191;
int QUEST_GREETING_Q169         = 1192;
int QUEST_GREETING_Q170         = 1193;
int QUEST_GREETING_Q171         = 1194;
int QUEST_GREETING_Q172         = 1195;
int QUEST_GREETING_Q173         = 1196;
int QUEST_GREETING_Q174         = 1197;
int QUEST_GREETING_Q175         = 1198;
int QUEST_GREETING_Q176         = 1199;
int QUEST_GREETING_Q177         = 1200;
int QUEST_GREETING_Q178         = 1201;
int QUEST_GREETING_Q179         = 1202;
int QUEST_GREETING_Q180         = 1203;
int QUEST_GREETING_Q181         = 1204;
int QUEST_GREETING_Q182         = 1205;
int QUEST_GREETING_Q183         = 1206;
int QUEST_GREETING_Q184         = 1207;
int QUEST_GREETING_Q185         = 1208;
int QUEST_GREETING_Q186         = 1209;
int QUEST_GREETING_Q187         = 1210;
int QUEST_GREETING_Q188         = 1211;
int QUEST_GREETING_Q189         = 1212;
int QUEST_GREETING_Q190         = 1213;
int QUEST_GREETING_Q191         = 1214;
int QUEST_GREETING_Q192         = 1215;
int QUEST_GREETING_Q193         = 1216;
int QUEST_GREETING_Q194         = 1217;
int QUEST_GREETING_Q195         = 1218;
int QUEST_GREETING_Q196         = 1219;
int QUEST_GREETING_Q197         = 1220;
int QUEST_GREETING_Q198         = 1221;
int QUEST_GREETING_Q199         = 1222;
/**
 * Q200 is 1223; subtracting 1024 gives 199, the value of QUEST_NAME_Q200, the same per-quest
 * offset found in every quest family.
 */
int QUEST_GREETING_Q200         = 1223;
int QUEST_GREETING_Q201         = 1224;
int QUEST_GREETING_Q202         = 1225;
int QUEST_GREETING_Q203         = 1226;
int QUEST_GREETING_Q204         = 1227;
int QUEST_GREETING_Q205         = 1228;
int QUEST_GREETING_Q206         = 1229;
int QUEST_GREETING_Q207         = 1230;
int QUEST_GREETING_Q208         = 1231;
int QUEST_GREETING_Q209         = 1232;
int QUEST_GREETING_Q210         = 1233;
int QUEST_GREETING_Q211         = 1234;
int QUEST_GREETING_Q212         = 1235;
int QUEST_GREETING_Q213         = 1236;
int QUEST_GREETING_Q214         = 1237;
int QUEST_GREETING_Q215         = 1238;
int QUEST_GREETING_Q216         = 1239;
int QUEST_GREETING_Q217         = 1240;
int QUEST_GREETING_Q218         = 1241;
int QUEST_GREETING_Q219         = 1242;
int QUEST_GREETING_Q220         = 1243;
int QUEST_GREETING_Q221         = 1244;
int QUEST_GREETING_Q222         = 1245;
int QUEST_GREETING_Q223         = 1246;
int QUEST_GREETING_Q224         = 1247;
int QUEST_GREETING_Q225         = 1248;
int QUEST_GREETING_Q226         = 1249;
int QUEST_GREETING_Q227         = 1250;
int QUEST_GREETING_Q228         = 1251;
int QUEST_GREETING_Q229         = 1252;
int QUEST_GREETING_Q230         = 1253;
int QUEST_GREETING_Q231         = 1254;
int QUEST_GREETING_Q232         = 1255;
int QUEST_GREETING_Q233         = 1256;
int QUEST_GREETING_Q234         = 1257;
int QUEST_GREETING_Q235         = 1258;
int QUEST_GREETING_Q236         = 1259;
int QUEST_GREETING_Q237         = 1260;
int QUEST_GREETING_Q238         = 1261;
int QUEST_GREETING_Q239         = 1262;
int QUEST_GREETING_Q240         = 1263;
int QUEST_GREETING_Q241         = 1264;
int QUEST_GREETING_Q242         = 1265;
int QUEST_GREETING_Q243         = 1266;
int QUEST_GREETING_Q244         = 1267;
int QUEST_GREETING_Q245         = 1268;
int QUEST_GREETING_Q246         = 1269;
int QUEST_GREETING_Q247         = 1270;
int QUEST_GREETING_Q248         = 1271;
int QUEST_GREETING_Q249         = 1272;
int QUEST_GREETING_Q250         = 1273;
int QUEST_GREETING_Q251         = 1274;
int QUEST_GREETING_Q252         = 1275;
int QUEST_GREETING_Q253         = 1276;
int QUEST_GREETING_Q254         = 1277;
int QUEST_GREETING_Q255         = 1278;
int QUEST_GREETING_Q256         = 1279;
int QUEST_GREETING_Q257         = 1280;
int QUEST_GREETING_Q258         = 1281;
int QUEST_GREETING_Q259         = 1282;
int QUEST_GREETING_Q260         = 1283;
int QUEST_GREETING_Q261         = 1284;
int QUEST_GREETING_Q262         = 1285;
int QUEST_GREETING_Q263         = 1286;
int QUEST_GREETING_Q264         = 1287;
int QUEST_GREETING_Q265         = 1288;
int QUEST_GREETING_Q266         = 1289;
int QUEST_GREETING_Q267         = 1290;
int QUEST_GREETING_Q268         = 1291;
int QUEST_GREETING_Q269         = 1292;
int QUEST_GREETING_Q270         = 1293;
int QUEST_GREETING_Q271         = 1294;
int QUEST_GREETING_Q272         = 1295;
int QUEST_GREETING_Q273         = 1296;
int QUEST_GREETING_Q274         = 1297;
int QUEST_GREETING_Q275         = 1298;
int QUEST_GREETING_Q276         = 1299;
int QUEST_GREETING_Q277         = 1300;
int QUEST_GREETING_Q278         = 1301;
int QUEST_GREETING_Q279         = 1302;
int QUEST_GREETING_Q280         = 1303;
int QUEST_GREETING_Q281         = 1304;
int QUEST_GREETING_Q282         = 1305;
/**
 * Q283 at 1306 ends this run; Q284 resumes at 1307 in the later greeting run, which goes on to
 * Q366.
 */
int QUEST_GREETING_Q283         = 1306;

/**
 * Goals Q3 to Q9 take 3074 to 3080, the seven keys between Q2 at 3073 and Q10 at 3081 in the
 * earlier goals run.
 */
int QUEST_GOALS_Q3              = 3074;
int QUEST_GOALS_Q4              = 3075;
int QUEST_GOALS_Q5              = 3076;
int QUEST_GOALS_Q6              = 3077;
int QUEST_GOALS_Q7              = 3078;
int QUEST_GOALS_Q8              = 3079;
int QUEST_GOALS_Q9              = 3080;
/**
 * Q25 at 3096 follows Q24 at 3095 from the earlier goals run; this stretch climbs by one per line
 * to Q99 at 3170.
 */
int QUEST_GOALS_Q25             = 3096;
int QUEST_GOALS_Q26             = 3097;
int QUEST_GOALS_Q27             = 3098;
int QUEST_GOALS_Q28             = 3099;
int QUEST_GOALS_Q29             = 3100;
int QUEST_GOALS_Q30             = 3101;
int QUEST_GOALS_Q31             = 3102;
int QUEST_GOALS_Q32             = 3103;
int QUEST_GOALS_Q33             = 3104;
int QUEST_GOALS_Q34             = 3105;
int QUEST_GOALS_Q35             = 3106;
int QUEST_GOALS_Q36             = 3107;
int QUEST_GOALS_Q37             = 3108;
int QUEST_GOALS_Q38             = 3109;
int QUEST_GOALS_Q39             = 3110;
int QUEST_GOALS_Q40             = 3111;
int QUEST_GOALS_Q41             = 3112;
int QUEST_GOALS_Q42             = 3113;
int QUEST_GOALS_Q43             = 3114;
int QUEST_GOALS_Q44             = 3115;
int QUEST_GOALS_Q45             = 3116;
int QUEST_GOALS_Q46             = 3117;
int QUEST_GOALS_Q47             = 3118;
int QUEST_GOALS_Q48             = 3119;
int QUEST_GOALS_Q49             = 3120;
int QUEST_GOALS_Q50             = 3121;
int QUEST_GOALS_Q51             = 3122;
int QUEST_GOALS_Q52             = 3123;
int QUEST_GOALS_Q53             = 3124;
int QUEST_GOALS_Q54             = 3125;
int QUEST_GOALS_Q55             = 3126;
int QUEST_GOALS_Q56             = 3127;
int QUEST_GOALS_Q57             = 3128;
int QUEST_GOALS_Q58             = 3129;
int QUEST_GOALS_Q59             = 3130;
int QUEST_GOALS_Q60             = 3131;
int QUEST_GOALS_Q61             = 3132;
int QUEST_GOALS_Q62             = 3133;
int QUEST_GOALS_Q63             = 3134;
int QUEST_GOALS_Q64             = 3135;
int QUEST_GOALS_Q65             = 3136;
int QUEST_GOALS_Q66             = 3137;
int QUEST_GOALS_Q67             = 3138;
int QUEST_GOALS_Q68             = 3139;
int QUEST_GOALS_Q69             = 3140;
int QUEST_GOALS_Q70             = 3141;
int QUEST_GOALS_Q71             = 3142;
int QUEST_GOALS_Q72             = 3143;
int QUEST_GOALS_Q73             = 3144;
int QUEST_GOALS_Q74             = 3145;
int QUEST_GOALS_Q75             = 3146;
int QUEST_GOALS_Q76             = 3147;
int QUEST_GOALS_Q77             = 3148;
int QUEST_GOALS_Q78             = 3149;
int QUEST_GOALS_Q79             = 3150;
int QUEST_GOALS_Q80             = 3151;
int QUEST_GOALS_Q81             = 3152;
int QUEST_GOALS_Q82             = 3153;
int QUEST_GOALS_Q83             = 3154;
int QUEST_GOALS_Q84             = 3155;
int QUEST_GOALS_Q85             = 3156;
int QUEST_GOALS_Q86             = 3157;
int QUEST_GOALS_Q87             = 3158;
int QUEST_GOALS_Q88             = 3159;
int QUEST_GOALS_Q89             = 3160;
int QUEST_GOALS_Q90             = 3161;
int QUEST_GOALS_Q91             = 3162;
int QUEST_GOALS_Q92             = 3163;
int QUEST_GOALS_Q93             = 3164;
int QUEST_GOALS_Q94             = 3165;
int QUEST_GOALS_Q95             = 3166;
int QUEST_GOALS_Q96             = 3167;
int QUEST_GOALS_Q97             = 3168;
int QUEST_GOALS_Q98             = 3169;
int QUEST_GOALS_Q99             = 3170;
/**
 * Q243 at 3314 resumes where the earlier run stopped at Q242, 3313, and the keys rise by one per
 * line to Q366.
 */
int QUEST_GOALS_Q243            = 3314;
int QUEST_GOALS_Q244            = 3315;
int QUEST_GOALS_Q245            = 3316;
int QUEST_GOALS_Q246            = 3317;
int QUEST_GOALS_Q247            = 3318;
int QUEST_GOALS_Q248            = 3319;
int QUEST_GOALS_Q249            = 3320;
int QUEST_GOALS_Q250            = 3321;
int QUEST_GOALS_Q251            = 3322;
int QUEST_GOALS_Q252            = 3323;
int QUEST_GOALS_Q253            = 3324;
int QUEST_GOALS_Q254            = 3325;
int QUEST_GOALS_Q255            = 3326;
int QUEST_GOALS_Q256            = 3327;
int QUEST_GOALS_Q257            = 3328;
int QUEST_GOALS_Q258            = 3329;
int QUEST_GOALS_Q259            = 3330;
int QUEST_GOALS_Q260            = 3331;
int QUEST_GOALS_Q261            = 3332;
int QUEST_GOALS_Q262            = 3333;
int QUEST_GOALS_Q263            = 3334;
int QUEST_GOALS_Q264            = 3335;
int QUEST_GOALS_Q265            = 3336;
int QUEST_GOALS_Q266            = 3337;
int QUEST_GOALS_Q267            = 3338;
int QUEST_GOALS_Q268            = 3339;
int QUEST_GOALS_Q269            = 3340;
int QUEST_GOALS_Q270            = 3341;
int QUEST_GOALS_Q271            = 3342;
int QUEST_GOALS_Q272            = 3343;
int QUEST_GOALS_Q273            = 3344;
int QUEST_GOALS_Q274            = 3345;
int QUEST_GOALS_Q275            = 3346;
int QUEST_GOALS_Q276            = 3347;
int QUEST_GOALS_Q277            = 3348;
int QUEST_GOALS_Q278            = 3349;
int QUEST_GOALS_Q279            = 3350;
int QUEST_GOALS_Q280            = 3351;
int QUEST_GOALS_Q281            = 3352;
int QUEST_GOALS_Q282            = 3353;
int QUEST_GOALS_Q283            = 3354;
int QUEST_GOALS_Q284            = 3355;
int QUEST_GOALS_Q285            = 3356;
int QUEST_GOALS_Q286            = 3357;
int QUEST_GOALS_Q287            = 3358;
int QUEST_GOALS_Q288            = 3359;
int QUEST_GOALS_Q289            = 3360;
int QUEST_GOALS_Q290            = 3361;
int QUEST_GOALS_Q291            = 3362;
int QUEST_GOALS_Q292            = 3363;
int QUEST_GOALS_Q293            = 3364;
int QUEST_GOALS_Q294            = 3365;
int QUEST_GOALS_Q295            = 3366;
int QUEST_GOALS_Q296            = 3367;
int QUEST_GOALS_Q297            = 3368;
int QUEST_GOALS_Q298            = 3369;
int QUEST_GOALS_Q299            = 3370;
/**
 * Q300 is 3371, which is 3072 plus 299.
 */
int QUEST_GOALS_Q300            = 3371;
int QUEST_GOALS_Q301            = 3372;
int QUEST_GOALS_Q302            = 3373;
int QUEST_GOALS_Q303            = 3374;
int QUEST_GOALS_Q304            = 3375;
int QUEST_GOALS_Q305            = 3376;
int QUEST_GOALS_Q306            = 3377;
int QUEST_GOALS_Q307            = 3378;
int QUEST_GOALS_Q308            = 3379;
int QUEST_GOALS_Q309            = 3380;
int QUEST_GOALS_Q310            = 3381;
int QUEST_GOALS_Q311            = 3382;
int QUEST_GOALS_Q312            = 3383;
int QUEST_GOALS_Q313            = 3384;
int QUEST_GOALS_Q314            = 3385;
int QUEST_GOALS_Q315            = 3386;
int QUEST_GOALS_Q316            = 3387;
int QUEST_GOALS_Q317            = 3388;
int QUEST_GOALS_Q318            = 3389;
int QUEST_GOALS_Q319            = 3390;
int QUEST_GOALS_Q320            = 3391;
int QUEST_GOALS_Q321            = 3392;
int QUEST_GOALS_Q322            = 3393;
int QUEST_GOALS_Q323            = 3394;
int QUEST_GOALS_Q324            = 3395;
int QUEST_GOALS_Q325            = 3396;
int QUEST_GOALS_Q326            = 3397;
int QUEST_GOALS_Q327            = 3398;
int QUEST_GOALS_Q328            = 3399;
int QUEST_GOALS_Q329            = 3400;
int QUEST_GOALS_Q330            = 3401;
int QUEST_GOALS_Q331            = 3402;
int QUEST_GOALS_Q332            = 3403;
int QUEST_GOALS_Q333            = 3404;
int QUEST_GOALS_Q334            = 3405;
int QUEST_GOALS_Q335            = 3406;
int QUEST_GOALS_Q336            = 3407;
int QUEST_GOALS_Q337            = 3408;
int QUEST_GOALS_Q338            = 3409;
int QUEST_GOALS_Q339            = 3410;
int QUEST_GOALS_Q340            = 3411;
int QUEST_GOALS_Q341            = 3412;
int QUEST_GOALS_Q342            = 3413;
int QUEST_GOALS_Q343            = 3414;
int QUEST_GOALS_Q344            = 3415;
int QUEST_GOALS_Q345            = 3416;
int QUEST_GOALS_Q346            = 3417;
int QUEST_GOALS_Q347            = 3418;
int QUEST_GOALS_Q348            = 3419;
int QUEST_GOALS_Q349            = 3420;
int QUEST_GOALS_Q350            = 3421;
int QUEST_GOALS_Q351            = 3422;
int QUEST_GOALS_Q352            = 3423;
int QUEST_GOALS_Q353            = 3424;
int QUEST_GOALS_Q354            = 3425;
int QUEST_GOALS_Q355            = 3426;
int QUEST_GOALS_Q356            = 3427;
int QUEST_GOALS_Q357            = 3428;
int QUEST_GOALS_Q358            = 3429;
int QUEST_GOALS_Q359            = 3430;
int QUEST_GOALS_Q360            = 3431;
int QUEST_GOALS_Q361            = 3432;
int QUEST_GOALS_Q362            = 3433;
int QUEST_GOALS_Q363            = 3434;
int QUEST_GOALS_Q364            = 3435;
int QUEST_GOALS_Q365            = 3436;
/**
 * Q366 at 3437 is the last goals key, offset 365 like the last entry of each other quest family.
 */
int QUEST_GOALS_Q366            = 3437;
	/**
	 * Quest greeting section
	 */
	int QUEST_GREETING_Q3 = 1026;
	/**
	 * This run, begun by Q3 at 1026 just above, holds Q3 to Q9 at 1026 to 1032 and fills the space
	 * the first greeting run leaves between Q2 and Q10.
	 */
	int QUEST_GREETING_Q4 = 1027;
	int QUEST_GREETING_Q5 = 1028;
	int QUEST_GREETING_Q6 = 1029;
	int QUEST_GREETING_Q7 = 1030;
	int QUEST_GREETING_Q8 = 1031;
	int QUEST_GREETING_Q9 = 1032;
	/**
	 * Q29 at 1052 continues from Q28 at 1051 in the earlier run, and Q29 to Q99 take 1052 to 1122.
	 */
	int QUEST_GREETING_Q29 = 1052;
	int QUEST_GREETING_Q30 = 1053;
	int QUEST_GREETING_Q31 = 1054;
	int QUEST_GREETING_Q32 = 1055;
	int QUEST_GREETING_Q33 = 1056;
	int QUEST_GREETING_Q34 = 1057;
	int QUEST_GREETING_Q35 = 1058;
	int QUEST_GREETING_Q36 = 1059;
	int QUEST_GREETING_Q37 = 1060;
	int QUEST_GREETING_Q38 = 1061;
	int QUEST_GREETING_Q39 = 1062;
	int QUEST_GREETING_Q40 = 1063;
	int QUEST_GREETING_Q41 = 1064;
	int QUEST_GREETING_Q42 = 1065;
	int QUEST_GREETING_Q43 = 1066;
	int QUEST_GREETING_Q44 = 1067;
	int QUEST_GREETING_Q45 = 1068;
	int QUEST_GREETING_Q46 = 1069;
	int QUEST_GREETING_Q47 = 1070;
	int QUEST_GREETING_Q48 = 1071;
	int QUEST_GREETING_Q49 = 1072;
	int QUEST_GREETING_Q50 = 1073;
	int QUEST_GREETING_Q51 = 1074;
	int QUEST_GREETING_Q52 = 1075;
	int QUEST_GREETING_Q53 = 1076;
	int QUEST_GREETING_Q54 = 1077;
	int QUEST_GREETING_Q55 = 1078;
	int QUEST_GREETING_Q56 = 1079;
	int QUEST_GREETING_Q57 = 1080;
	int QUEST_GREETING_Q58 = 1081;
	int QUEST_GREETING_Q59 = 1082;
	int QUEST_GREETING_Q60 = 1083;
	int QUEST_GREETING_Q61 = 1084;
	int QUEST_GREETING_Q62 = 1085;
	int QUEST_GREETING_Q63 = 1086;
	int QUEST_GREETING_Q64 = 1087;
	int QUEST_GREETING_Q65 = 1088;
	int QUEST_GREETING_Q66 = 1089;
	int QUEST_GREETING_Q67 = 1090;
	int QUEST_GREETING_Q68 = 1091;
	int QUEST_GREETING_Q69 = 1092;
	int QUEST_GREETING_Q70 = 1093;
	int QUEST_GREETING_Q71 = 1094;
	int QUEST_GREETING_Q72 = 1095;
	int QUEST_GREETING_Q73 = 1096;
	int QUEST_GREETING_Q74 = 1097;
	int QUEST_GREETING_Q75 = 1098;
	int QUEST_GREETING_Q76 = 1099;
	int QUEST_GREETING_Q77 = 1100;
	int QUEST_GREETING_Q78 = 1101;
	int QUEST_GREETING_Q79 = 1102;
	int QUEST_GREETING_Q80 = 1103;
	int QUEST_GREETING_Q81 = 1104;
	int QUEST_GREETING_Q82 = 1105;
	int QUEST_GREETING_Q83 = 1106;
	int QUEST_GREETING_Q84 = 1107;
	int QUEST_GREETING_Q85 = 1108;
	int QUEST_GREETING_Q86 = 1109;
	int QUEST_GREETING_Q87 = 1110;
	int QUEST_GREETING_Q88 = 1111;
	int QUEST_GREETING_Q89 = 1112;
	int QUEST_GREETING_Q90 = 1113;
	int QUEST_GREETING_Q91 = 1114;
	int QUEST_GREETING_Q92 = 1115;
	int QUEST_GREETING_Q93 = 1116;
	int QUEST_GREETING_Q94 = 1117;
	int QUEST_GREETING_Q95 = 1118;
	int QUEST_GREETING_Q96 = 1119;
	int QUEST_GREETING_Q97 = 1120;
	int QUEST_GREETING_Q98 = 1121;
	int QUEST_GREETING_Q99 = 1122;
	/**
	 * Q284 at 1307 continues from Q283 at 1306 in the earlier run, and the keys rise by one per
	 * line to Q366.
	 */
	int QUEST_GREETING_Q284 = 1307;
	int QUEST_GREETING_Q285 = 1308;
	int QUEST_GREETING_Q286 = 1309;
	int QUEST_GREETING_Q287 = 1310;
	int QUEST_GREETING_Q288 = 1311;
	int QUEST_GREETING_Q289 = 1312;
	int QUEST_GREETING_Q290 = 1313;
	int QUEST_GREETING_Q291 = 1314;
	int QUEST_GREETING_Q292 = 1315;
	int QUEST_GREETING_Q293 = 1316;
	int QUEST_GREETING_Q294 = 1317;
	int QUEST_GREETING_Q295 = 1318;
	int QUEST_GREETING_Q296 = 1319;
	int QUEST_GREETING_Q297 = 1320;
	int QUEST_GREETING_Q298 = 1321;
	int QUEST_GREETING_Q299 = 1322;
	int QUEST_GREETING_Q300 = 1323;
	int QUEST_GREETING_Q301 = 1324;
	int QUEST_GREETING_Q302 = 1325;
	int QUEST_GREETING_Q303 = 1326;
	int QUEST_GREETING_Q304 = 1327;
	int QUEST_GREETING_Q305 = 1328;
	int QUEST_GREETING_Q306 = 1329;
	int QUEST_GREETING_Q307 = 1330;
	int QUEST_GREETING_Q308 = 1331;
	int QUEST_GREETING_Q309 = 1332;
	int QUEST_GREETING_Q310 = 1333;
	int QUEST_GREETING_Q311 = 1334;
	int QUEST_GREETING_Q312 = 1335;
	int QUEST_GREETING_Q313 = 1336;
	int QUEST_GREETING_Q314 = 1337;
	int QUEST_GREETING_Q315 = 1338;
	int QUEST_GREETING_Q316 = 1339;
	int QUEST_GREETING_Q317 = 1340;
	int QUEST_GREETING_Q318 = 1341;
	int QUEST_GREETING_Q319 = 1342;
	int QUEST_GREETING_Q320 = 1343;
	int QUEST_GREETING_Q321 = 1344;
	int QUEST_GREETING_Q322 = 1345;
	int QUEST_GREETING_Q323 = 1346;
	int QUEST_GREETING_Q324 = 1347;
	int QUEST_GREETING_Q325 = 1348;
	int QUEST_GREETING_Q326 = 1349;
	int QUEST_GREETING_Q327 = 1350;
	int QUEST_GREETING_Q328 = 1351;
	int QUEST_GREETING_Q329 = 1352;
	int QUEST_GREETING_Q330 = 1353;
	int QUEST_GREETING_Q331 = 1354;
	int QUEST_GREETING_Q332 = 1355;
	int QUEST_GREETING_Q333 = 1356;
	int QUEST_GREETING_Q334 = 1357;
	int QUEST_GREETING_Q335 = 1358;
	int QUEST_GREETING_Q336 = 1359;
	int QUEST_GREETING_Q337 = 1360;
	int QUEST_GREETING_Q338 = 1361;
	int QUEST_GREETING_Q339 = 1362;
	int QUEST_GREETING_Q340 = 1363;
	int QUEST_GREETING_Q341 = 1364;
	int QUEST_GREETING_Q342 = 1365;
	int QUEST_GREETING_Q343 = 1366;
	int QUEST_GREETING_Q344 = 1367;
	int QUEST_GREETING_Q345 = 1368;
	int QUEST_GREETING_Q346 = 1369;
	int QUEST_GREETING_Q347 = 1370;
	int QUEST_GREETING_Q348 = 1371;
	int QUEST_GREETING_Q349 = 1372;
	int QUEST_GREETING_Q350 = 1373;
	int QUEST_GREETING_Q351 = 1374;
	int QUEST_GREETING_Q352 = 1375;
	int QUEST_GREETING_Q353 = 1376;
	int QUEST_GREETING_Q354 = 1377;
	int QUEST_GREETING_Q355 = 1378;
	int QUEST_GREETING_Q356 = 1379;
	int QUEST_GREETING_Q357 = 1380;
	int QUEST_GREETING_Q358 = 1381;
	int QUEST_GREETING_Q359 = 1382;
	int QUEST_GREETING_Q360 = 1383;
	int QUEST_GREETING_Q361 = 1384;
	int QUEST_GREETING_Q362 = 1385;
	int QUEST_GREETING_Q363 = 1386;
	int QUEST_GREETING_Q364 = 1387;
	int QUEST_GREETING_Q365 = 1388;
	/**
	 * Q366 at 1389 is the highest greeting key; 1390 is the first value in group 1 that no
	 * constant takes.
	 */
	int QUEST_GREETING_Q366 = 1389;
	
	/**
	 * Quest hint section
	 */
	int QUEST_HINT_Q1_HINT = 4096;
	/**
	 * Group 4 begins at 4096, which the Q1 entry above takes, and quest N's hint key is 4095 plus
	 * N, so Q2 is 4097 and Q3 4098. Unlike the other families, hints put Q3 in the first run,
	 * while Q4 to Q9 are declared near the end among the public static final lines.
	 */
	int QUEST_HINT_Q2 = 4097;
	int QUEST_HINT_Q3 = 4098;
	/**
	 * Q10 at 4105 leaves 4099 to 4104 for Q4 to Q9, each declared separately further down where
	 * the sorting of the names places it.
	 */
	int QUEST_HINT_Q10 = 4105;
	int QUEST_HINT_Q11 = 4106;
	int QUEST_HINT_Q12 = 4107;
	int QUEST_HINT_Q13 = 4108;
	int QUEST_HINT_Q14 = 4109;
	int QUEST_HINT_Q15 = 4110;
	int QUEST_HINT_Q16 = 4111;
	int QUEST_HINT_Q17 = 4112;
	int QUEST_HINT_Q18 = 4113;
	int QUEST_HINT_Q19 = 4114;
	int QUEST_HINT_Q20 = 4115;
	int QUEST_HINT_Q21 = 4116;
	int QUEST_HINT_Q22 = 4117;
	int QUEST_HINT_Q23 = 4118;
	int QUEST_HINT_Q24 = 4119;
	int QUEST_HINT_Q25 = 4120;
	int QUEST_HINT_Q26 = 4121;
	int QUEST_HINT_Q27 = 4122;
	int QUEST_HINT_Q28 = 4123;
	int QUEST_HINT_Q29 = 4124;
	int QUEST_HINT_Q30 = 4125;
	int QUEST_HINT_Q31 = 4126;
	int QUEST_HINT_Q32 = 4127;
	/**
	 * Q33 at 4128 ends the low stretch of this run; Q34 to Q99, 4129 to 4194, are declared among
	 * the sorted lines below.
	 */
	int QUEST_HINT_Q33 = 4128;
	/**
	 * Q100 at 4195 is 4096 plus 99, and this run of bare int lines climbs by one per line to Q334
	 * at 4429.
	 */
	int QUEST_HINT_Q100 = 4195;
	int QUEST_HINT_Q101 = 4196;
	int QUEST_HINT_Q102 = 4197;
	int QUEST_HINT_Q103 = 4198;
	int QUEST_HINT_Q104 = 4199;
	int QUEST_HINT_Q105 = 4200;
	int QUEST_HINT_Q106 = 4201;
	int QUEST_HINT_Q107 = 4202;
	int QUEST_HINT_Q108 = 4203;
	int QUEST_HINT_Q109 = 4204;
	int QUEST_HINT_Q110 = 4205;
	int QUEST_HINT_Q111 = 4206;
	int QUEST_HINT_Q112 = 4207;
	int QUEST_HINT_Q113 = 4208;
	int QUEST_HINT_Q114 = 4209;
	int QUEST_HINT_Q115 = 4210;
	int QUEST_HINT_Q116 = 4211;
	int QUEST_HINT_Q117 = 4212;
	int QUEST_HINT_Q118 = 4213;
	int QUEST_HINT_Q119 = 4214;
	int QUEST_HINT_Q120 = 4215;
	int QUEST_HINT_Q121 = 4216;
	int QUEST_HINT_Q122 = 4217;
	int QUEST_HINT_Q123 = 4218;
	int QUEST_HINT_Q124 = 4219;
	int QUEST_HINT_Q125 = 4220;
	int QUEST_HINT_Q126 = 4221;
	int QUEST_HINT_Q127 = 4222;
	int QUEST_HINT_Q128 = 4223;
	int QUEST_HINT_Q129 = 4224;
	int QUEST_HINT_Q130 = 4225;
	int QUEST_HINT_Q131 = 4226;
	int QUEST_HINT_Q132 = 4227;
	int QUEST_HINT_Q133 = 4228;
	int QUEST_HINT_Q134 = 4229;
	int QUEST_HINT_Q135 = 4230;
	int QUEST_HINT_Q136 = 4231;
	int QUEST_HINT_Q137 = 4232;
	int QUEST_HINT_Q138 = 4233;
	int QUEST_HINT_Q139 = 4234;
	int QUEST_HINT_Q140 = 4235;
	int QUEST_HINT_Q141 = 4236;
	int QUEST_HINT_Q142 = 4237;
	int QUEST_HINT_Q143 = 4238;
	int QUEST_HINT_Q144 = 4239;
	int QUEST_HINT_Q145 = 4240;
	int QUEST_HINT_Q146 = 4241;
	int QUEST_HINT_Q147 = 4242;
	int QUEST_HINT_Q148 = 4243;
	int QUEST_HINT_Q149 = 4244;
	int QUEST_HINT_Q150 = 4245;
	int QUEST_HINT_Q151 = 4246;
	int QUEST_HINT_Q152 = 4247;
	int QUEST_HINT_Q153 = 4248;
	int QUEST_HINT_Q154 = 4249;
	int QUEST_HINT_Q155 = 4250;
	int QUEST_HINT_Q156 = 4251;
	int QUEST_HINT_Q157 = 4252;
	int QUEST_HINT_Q158 = 4253;
	int QUEST_HINT_Q159 = 4254;
	int QUEST_HINT_Q160 = 4255;
	int QUEST_HINT_Q161 = 4256;
	int QUEST_HINT_Q162 = 4257;
	int QUEST_HINT_Q163 = 4258;
	int QUEST_HINT_Q164 = 4259;
	int QUEST_HINT_Q165 = 4260;
	int QUEST_HINT_Q166 = 4261;
	int QUEST_HINT_Q167 = 4262;
	int QUEST_HINT_Q168 = 4263;
	int QUEST_HINT_Q169 = 4264;
	int QUEST_HINT_Q170 = 4265;
	int QUEST_HINT_Q171 = 4266;
	int QUEST_HINT_Q172 = 4267;
	int QUEST_HINT_Q173 = 4268;
	int QUEST_HINT_Q174 = 4269;
	int QUEST_HINT_Q175 = 4270;
	int QUEST_HINT_Q176 = 4271;
	int QUEST_HINT_Q177 = 4272;
	int QUEST_HINT_Q178 = 4273;
	int QUEST_HINT_Q179 = 4274;
	int QUEST_HINT_Q180 = 4275;
	int QUEST_HINT_Q181 = 4276;
	int QUEST_HINT_Q182 = 4277;
	int QUEST_HINT_Q183 = 4278;
	int QUEST_HINT_Q184 = 4279;
	int QUEST_HINT_Q185 = 4280;
	int QUEST_HINT_Q186 = 4281;
	int QUEST_HINT_Q187 = 4282;
	int QUEST_HINT_Q188 = 4283;
	int QUEST_HINT_Q189 = 4284;
	int QUEST_HINT_Q190 = 4285;
	int QUEST_HINT_Q191 = 4286;
	int QUEST_HINT_Q192 = 4287;
	int QUEST_HINT_Q193 = 4288;
	int QUEST_HINT_Q194 = 4289;
	int QUEST_HINT_Q195 = 4290;
	int QUEST_HINT_Q196 = 4291;
	int QUEST_HINT_Q197 = 4292;
	int QUEST_HINT_Q198 = 4293;
	int QUEST_HINT_Q199 = 4294;
	int QUEST_HINT_Q200 = 4295;
	int QUEST_HINT_Q201 = 4296;
	int QUEST_HINT_Q202 = 4297;
	int QUEST_HINT_Q203 = 4298;
	int QUEST_HINT_Q204 = 4299;
	int QUEST_HINT_Q205 = 4300;
	int QUEST_HINT_Q206 = 4301;
	int QUEST_HINT_Q207 = 4302;
	int QUEST_HINT_Q208 = 4303;
	int QUEST_HINT_Q209 = 4304;
	int QUEST_HINT_Q210 = 4305;
	int QUEST_HINT_Q211 = 4306;
	int QUEST_HINT_Q212 = 4307;
	int QUEST_HINT_Q213 = 4308;
	int QUEST_HINT_Q214 = 4309;
	int QUEST_HINT_Q215 = 4310;
	int QUEST_HINT_Q216 = 4311;
	int QUEST_HINT_Q217 = 4312;
	int QUEST_HINT_Q218 = 4313;
	int QUEST_HINT_Q219 = 4314;
	int QUEST_HINT_Q220 = 4315;
	int QUEST_HINT_Q221 = 4316;
	int QUEST_HINT_Q222 = 4317;
	int QUEST_HINT_Q223 = 4318;
	int QUEST_HINT_Q224 = 4319;
	int QUEST_HINT_Q225 = 4320;
	int QUEST_HINT_Q226 = 4321;
	int QUEST_HINT_Q227 = 4322;
	int QUEST_HINT_Q228 = 4323;
	int QUEST_HINT_Q229 = 4324;
	int QUEST_HINT_Q230 = 4325;
	int QUEST_HINT_Q231 = 4326;
	int QUEST_HINT_Q232 = 4327;
	int QUEST_HINT_Q233 = 4328;
	int QUEST_HINT_Q234 = 4329;
	int QUEST_HINT_Q235 = 4330;
	int QUEST_HINT_Q236 = 4331;
	int QUEST_HINT_Q237 = 4332;
	int QUEST_HINT_Q238 = 4333;
	int QUEST_HINT_Q239 = 4334;
	int QUEST_HINT_Q240 = 4335;
	int QUEST_HINT_Q241 = 4336;
	int QUEST_HINT_Q242 = 4337;
	int QUEST_HINT_Q243 = 4338;
	int QUEST_HINT_Q244 = 4339;
	int QUEST_HINT_Q245 = 4340;
	int QUEST_HINT_Q246 = 4341;
	int QUEST_HINT_Q247 = 4342;
	int QUEST_HINT_Q248 = 4343;
	int QUEST_HINT_Q249 = 4344;
	int QUEST_HINT_Q250 = 4345;
	int QUEST_HINT_Q251 = 4346;
	int QUEST_HINT_Q252 = 4347;
	int QUEST_HINT_Q253 = 4348;
	int QUEST_HINT_Q254 = 4349;
	int QUEST_HINT_Q255 = 4350;
	int QUEST_HINT_Q256 = 4351;
	int QUEST_HINT_Q257 = 4352;
	int QUEST_HINT_Q258 = 4353;
	int QUEST_HINT_Q259 = 4354;
	int QUEST_HINT_Q260 = 4355;
	int QUEST_HINT_Q261 = 4356;
	int QUEST_HINT_Q262 = 4357;
	int QUEST_HINT_Q263 = 4358;
	int QUEST_HINT_Q264 = 4359;
	int QUEST_HINT_Q265 = 4360;
	int QUEST_HINT_Q266 = 4361;
	int QUEST_HINT_Q267 = 4362;
	int QUEST_HINT_Q268 = 4363;
	int QUEST_HINT_Q269 = 4364;
	int QUEST_HINT_Q270 = 4365;
	int QUEST_HINT_Q271 = 4366;
	int QUEST_HINT_Q272 = 4367;
	int QUEST_HINT_Q273 = 4368;
	int QUEST_HINT_Q274 = 4369;
	int QUEST_HINT_Q275 = 4370;
	int QUEST_HINT_Q276 = 4371;
	int QUEST_HINT_Q277 = 4372;
	int QUEST_HINT_Q278 = 4373;
	int QUEST_HINT_Q279 = 4374;
	int QUEST_HINT_Q280 = 4375;
	int QUEST_HINT_Q281 = 4376;
	int QUEST_HINT_Q282 = 4377;
	int QUEST_HINT_Q283 = 4378;
	int QUEST_HINT_Q284 = 4379;
	int QUEST_HINT_Q285 = 4380;
	int QUEST_HINT_Q286 = 4381;
	int QUEST_HINT_Q287 = 4382;
	int QUEST_HINT_Q288 = 4383;
	int QUEST_HINT_Q289 = 4384;
	int QUEST_HINT_Q290 = 4385;
	int QUEST_HINT_Q291 = 4386;
	int QUEST_HINT_Q292 = 4387;
	int QUEST_HINT_Q293 = 4388;
	int QUEST_HINT_Q294 = 4389;
	int QUEST_HINT_Q295 = 4390;
	int QUEST_HINT_Q296 = 4391;
	int QUEST_HINT_Q297 = 4392;
	int QUEST_HINT_Q298 = 4393;
	int QUEST_HINT_Q299 = 4394;
	int QUEST_HINT_Q300 = 4395;
	int QUEST_HINT_Q301 = 4396;
	int QUEST_HINT_Q302 = 4397;
	int QUEST_HINT_Q303 = 4398;
	int QUEST_HINT_Q304 = 4399;
	int QUEST_HINT_Q305 = 4400;
	int QUEST_HINT_Q306 = 4401;
	int QUEST_HINT_Q307 = 4402;
	int QUEST_HINT_Q308 = 4403;
	int QUEST_HINT_Q309 = 4404;
	int QUEST_HINT_Q310 = 4405;
	int QUEST_HINT_Q311 = 4406;
	int QUEST_HINT_Q312 = 4407;
	int QUEST_HINT_Q313 = 4408;
	int QUEST_HINT_Q314 = 4409;
	int QUEST_HINT_Q315 = 4410;
	int QUEST_HINT_Q316 = 4411;
	int QUEST_HINT_Q317 = 4412;
	int QUEST_HINT_Q318 = 4413;
	int QUEST_HINT_Q319 = 4414;
	int QUEST_HINT_Q320 = 4415;
	int QUEST_HINT_Q321 = 4416;
	int QUEST_HINT_Q322 = 4417;
	int QUEST_HINT_Q323 = 4418;
	int QUEST_HINT_Q324 = 4419;
	int QUEST_HINT_Q325 = 4420;
	int QUEST_HINT_Q326 = 4421;
	int QUEST_HINT_Q327 = 4422;
	int QUEST_HINT_Q328 = 4423;
	int QUEST_HINT_Q329 = 4424;
	int QUEST_HINT_Q330 = 4425;
	int QUEST_HINT_Q331 = 4426;
	int QUEST_HINT_Q332 = 4427;
	int QUEST_HINT_Q333 = 4428;
	/**
	 * Q334 at 4429 is the last hint declared without modifiers; the lines after it add public
	 * static final, which changes nothing in an interface.
	 */
	int QUEST_HINT_Q334 = 4429;
	/**
	 * From here the declarations are ordered by full name as text, not by quest number: text order
	 * compares Q339 and Q34 at their third character, 3 against 4, and puts the shorter Q34 before
	 * Q340. The values jump to match, 4434, then 4129, then 4435, so an entry inserted here keeps
	 * the text order only if placed by name, while its value must still be 4095 plus its quest
	 * number.
	 */
	public static final int QUEST_HINT_Q335 = 4430;
	public static final int QUEST_HINT_Q336 = 4431;
	public static final int QUEST_HINT_Q337 = 4432;
	public static final int QUEST_HINT_Q338 = 4433;
	public static final int QUEST_HINT_Q339 = 4434;
	/**
	 * Q34 at 4129 lies among keys above 4430 only because of the name sort; numerically it follows
	 * Q33 at 4128 in the bare int run.
	 */
	public static final int QUEST_HINT_Q34 = 4129;
	public static final int QUEST_HINT_Q340 = 4435;
	public static final int QUEST_HINT_Q341 = 4436;
	public static final int QUEST_HINT_Q342 = 4437;
	public static final int QUEST_HINT_Q343 = 4438;
	public static final int QUEST_HINT_Q344 = 4439;
	public static final int QUEST_HINT_Q345 = 4440;
	public static final int QUEST_HINT_Q346 = 4441;
	public static final int QUEST_HINT_Q347 = 4442;
	public static final int QUEST_HINT_Q348 = 4443;
	public static final int QUEST_HINT_Q349 = 4444;
	public static final int QUEST_HINT_Q35 = 4130;
	public static final int QUEST_HINT_Q350 = 4445;
	public static final int QUEST_HINT_Q351 = 4446;
	public static final int QUEST_HINT_Q352 = 4447;
	public static final int QUEST_HINT_Q353 = 4448;
	public static final int QUEST_HINT_Q354 = 4449;
	public static final int QUEST_HINT_Q355 = 4450;
	public static final int QUEST_HINT_Q356 = 4451;
	public static final int QUEST_HINT_Q357 = 4452;
	public static final int QUEST_HINT_Q358 = 4453;
	public static final int QUEST_HINT_Q359 = 4454;
	public static final int QUEST_HINT_Q36 = 4131;
	public static final int QUEST_HINT_Q360 = 4455;
	public static final int QUEST_HINT_Q361 = 4456;
	public static final int QUEST_HINT_Q362 = 4457;
	public static final int QUEST_HINT_Q363 = 4458;
	public static final int QUEST_HINT_Q364 = 4459;
	public static final int QUEST_HINT_Q365 = 4460;
	public static final int QUEST_HINT_Q366 = 4461;
	public static final int QUEST_HINT_Q37 = 4132;
	public static final int QUEST_HINT_Q38 = 4133;
	public static final int QUEST_HINT_Q39 = 4134;
	/**
	 * Q4 at 4099 is the first of Q4 to Q9, which the text sort places just before their matching
	 * two-digit names, Q4 before Q40, Q5 before Q50 and so on, with keys 4099 to 4104.
	 */
	public static final int QUEST_HINT_Q4 = 4099;
	public static final int QUEST_HINT_Q40 = 4135;
	public static final int QUEST_HINT_Q41 = 4136;
	public static final int QUEST_HINT_Q42 = 4137;
	public static final int QUEST_HINT_Q43 = 4138;
	public static final int QUEST_HINT_Q44 = 4139;
	public static final int QUEST_HINT_Q45 = 4140;
	public static final int QUEST_HINT_Q46 = 4141;
	public static final int QUEST_HINT_Q47 = 4142;
	public static final int QUEST_HINT_Q48 = 4143;
	public static final int QUEST_HINT_Q49 = 4144;
	public static final int QUEST_HINT_Q5 = 4100;
	public static final int QUEST_HINT_Q50 = 4145;
	public static final int QUEST_HINT_Q51 = 4146;
	public static final int QUEST_HINT_Q52 = 4147;
	public static final int QUEST_HINT_Q53 = 4148;
	public static final int QUEST_HINT_Q54 = 4149;
	public static final int QUEST_HINT_Q55 = 4150;
	public static final int QUEST_HINT_Q56 = 4151;
	public static final int QUEST_HINT_Q57 = 4152;
	public static final int QUEST_HINT_Q58 = 4153;
	public static final int QUEST_HINT_Q59 = 4154;
	public static final int QUEST_HINT_Q6 = 4101;
	public static final int QUEST_HINT_Q60 = 4155;
	public static final int QUEST_HINT_Q61 = 4156;
	public static final int QUEST_HINT_Q62 = 4157;
	public static final int QUEST_HINT_Q63 = 4158;
	public static final int QUEST_HINT_Q64 = 4159;
	public static final int QUEST_HINT_Q65 = 4160;
	public static final int QUEST_HINT_Q66 = 4161;
	public static final int QUEST_HINT_Q67 = 4162;
	public static final int QUEST_HINT_Q68 = 4163;
	public static final int QUEST_HINT_Q69 = 4164;
	public static final int QUEST_HINT_Q7 = 4102;
	public static final int QUEST_HINT_Q70 = 4165;
	public static final int QUEST_HINT_Q71 = 4166;
	public static final int QUEST_HINT_Q72 = 4167;
	public static final int QUEST_HINT_Q73 = 4168;
	public static final int QUEST_HINT_Q74 = 4169;
	public static final int QUEST_HINT_Q75 = 4170;
	public static final int QUEST_HINT_Q76 = 4171;
	public static final int QUEST_HINT_Q77 = 4172;
	public static final int QUEST_HINT_Q78 = 4173;
	public static final int QUEST_HINT_Q79 = 4174;
	public static final int QUEST_HINT_Q8 = 4103;
	public static final int QUEST_HINT_Q80 = 4175;
	public static final int QUEST_HINT_Q81 = 4176;
	public static final int QUEST_HINT_Q82 = 4177;
	public static final int QUEST_HINT_Q83 = 4178;
	public static final int QUEST_HINT_Q84 = 4179;
	public static final int QUEST_HINT_Q85 = 4180;
	public static final int QUEST_HINT_Q86 = 4181;
	public static final int QUEST_HINT_Q87 = 4182;
	public static final int QUEST_HINT_Q88 = 4183;
	public static final int QUEST_HINT_Q89 = 4184;
	/**
	 * Q9 at 4104 is the last of the one-digit hints and sits just below Q10's 4105 in value,
	 * though that entry is declared far above.
	 */
	public static final int QUEST_HINT_Q9 = 4104;
	public static final int QUEST_HINT_Q90 = 4185;
	public static final int QUEST_HINT_Q91 = 4186;
	public static final int QUEST_HINT_Q92 = 4187;
	public static final int QUEST_HINT_Q93 = 4188;
	public static final int QUEST_HINT_Q94 = 4189;
	public static final int QUEST_HINT_Q95 = 4190;
	public static final int QUEST_HINT_Q96 = 4191;
	public static final int QUEST_HINT_Q97 = 4192;
	public static final int QUEST_HINT_Q98 = 4193;
	/**
	 * Q99 at 4194 closes the sorted hints, and with Q100 at 4195 in the bare int run the keys 4096
	 * to 4461 are all taken, one per quest from Q1 to Q366.
	 */
	public static final int QUEST_HINT_Q99 = 4194;
	/**
	 * Group 0 holds quest names, and quest N's name key is N minus 1, so Q10 is 9; that value also
	 * equals the quest's offset within each of the other six quest families. The text sort
	 * continues from the hint lines above, so Q10 is followed by Q100 to Q109 and only then by
	 * Q11.
	 */
	public static final int QUEST_NAME_Q10 = 9;
	/**
	 * Q100 at 99 shows the offset rule directly: QUEST_GREETING_Q100 is 1024 plus 99 and
	 * QUEST_THANKS_Q100 is 6144 plus 99.
	 */
	public static final int QUEST_NAME_Q100 = 99;
	public static final int QUEST_NAME_Q101 = 100;
	public static final int QUEST_NAME_Q102 = 101;
	public static final int QUEST_NAME_Q103 = 102;
	public static final int QUEST_NAME_Q104 = 103;
	public static final int QUEST_NAME_Q105 = 104;
	public static final int QUEST_NAME_Q106 = 105;
	public static final int QUEST_NAME_Q107 = 106;
	public static final int QUEST_NAME_Q108 = 107;
	public static final int QUEST_NAME_Q109 = 108;
	public static final int QUEST_NAME_Q11 = 10;
	public static final int QUEST_NAME_Q110 = 109;
	public static final int QUEST_NAME_Q111 = 110;
	public static final int QUEST_NAME_Q112 = 111;
	public static final int QUEST_NAME_Q113 = 112;
	public static final int QUEST_NAME_Q114 = 113;
	public static final int QUEST_NAME_Q115 = 114;
	public static final int QUEST_NAME_Q116 = 115;
	public static final int QUEST_NAME_Q117 = 116;
	public static final int QUEST_NAME_Q118 = 117;
	public static final int QUEST_NAME_Q119 = 118;
	public static final int QUEST_NAME_Q12 = 11;
	public static final int QUEST_NAME_Q120 = 119;
	public static final int QUEST_NAME_Q121 = 120;
	public static final int QUEST_NAME_Q122 = 121;
	public static final int QUEST_NAME_Q123 = 122;
	public static final int QUEST_NAME_Q124 = 123;
	public static final int QUEST_NAME_Q125 = 124;
	public static final int QUEST_NAME_Q126 = 125;
	public static final int QUEST_NAME_Q127 = 126;
	public static final int QUEST_NAME_Q128 = 127;
	public static final int QUEST_NAME_Q129 = 128;
	public static final int QUEST_NAME_Q13 = 12;
	public static final int QUEST_NAME_Q130 = 129;
	public static final int QUEST_NAME_Q131 = 130;
	public static final int QUEST_NAME_Q132 = 131;
	public static final int QUEST_NAME_Q133 = 132;
	public static final int QUEST_NAME_Q134 = 133;
	public static final int QUEST_NAME_Q135 = 134;
	public static final int QUEST_NAME_Q136 = 135;
	public static final int QUEST_NAME_Q137 = 136;
	public static final int QUEST_NAME_Q138 = 137;
	public static final int QUEST_NAME_Q139 = 138;
	public static final int QUEST_NAME_Q14 = 13;
	public static final int QUEST_NAME_Q140 = 139;
	public static final int QUEST_NAME_Q141 = 140;
	public static final int QUEST_NAME_Q142 = 141;
	public static final int QUEST_NAME_Q143 = 142;
	public static final int QUEST_NAME_Q144 = 143;
	public static final int QUEST_NAME_Q145 = 144;
	public static final int QUEST_NAME_Q146 = 145;
	public static final int QUEST_NAME_Q147 = 146;
	public static final int QUEST_NAME_Q148 = 147;
	public static final int QUEST_NAME_Q149 = 148;
	public static final int QUEST_NAME_Q15 = 14;
	public static final int QUEST_NAME_Q150 = 149;
	public static final int QUEST_NAME_Q151 = 150;
	public static final int QUEST_NAME_Q152 = 151;
	public static final int QUEST_NAME_Q153 = 152;
	public static final int QUEST_NAME_Q154 = 153;
	public static final int QUEST_NAME_Q155 = 154;
	public static final int QUEST_NAME_Q156 = 155;
	public static final int QUEST_NAME_Q157 = 156;
	public static final int QUEST_NAME_Q158 = 157;
	public static final int QUEST_NAME_Q159 = 158;
	public static final int QUEST_NAME_Q16 = 15;
	public static final int QUEST_NAME_Q160 = 159;
	public static final int QUEST_NAME_Q161 = 160;
	public static final int QUEST_NAME_Q162 = 161;
	public static final int QUEST_NAME_Q163 = 162;
	public static final int QUEST_NAME_Q164 = 163;
	public static final int QUEST_NAME_Q165 = 164;
	public static final int QUEST_NAME_Q166 = 165;
	public static final int QUEST_NAME_Q167 = 166;
	public static final int QUEST_NAME_Q168 = 167;
	public static final int QUEST_NAME_Q169 = 168;
	public static final int QUEST_NAME_Q17 = 16;
	public static final int QUEST_NAME_Q170 = 169;
	public static final int QUEST_NAME_Q171 = 170;
	public static final int QUEST_NAME_Q172 = 171;
	public static final int QUEST_NAME_Q173 = 172;
	public static final int QUEST_NAME_Q174 = 173;
	public static final int QUEST_NAME_Q175 = 174;
	public static final int QUEST_NAME_Q176 = 175;
	public static final int QUEST_NAME_Q177 = 176;
	public static final int QUEST_NAME_Q178 = 177;
	public static final int QUEST_NAME_Q179 = 178;
	public static final int QUEST_NAME_Q18 = 17;
	public static final int QUEST_NAME_Q180 = 179;
	public static final int QUEST_NAME_Q181 = 180;
	public static final int QUEST_NAME_Q182 = 181;
	public static final int QUEST_NAME_Q183 = 182;
	public static final int QUEST_NAME_Q184 = 183;
	public static final int QUEST_NAME_Q185 = 184;
	public static final int QUEST_NAME_Q186 = 185;
	public static final int QUEST_NAME_Q187 = 186;
	public static final int QUEST_NAME_Q188 = 187;
	public static final int QUEST_NAME_Q189 = 188;
	public static final int QUEST_NAME_Q19 = 18;
	public static final int QUEST_NAME_Q190 = 189;
	public static final int QUEST_NAME_Q191 = 190;
	public static final int QUEST_NAME_Q192 = 191;
	public static final int QUEST_NAME_Q193 = 192;
	public static final int QUEST_NAME_Q194 = 193;
	public static final int QUEST_NAME_Q195 = 194;
	public static final int QUEST_NAME_Q196 = 195;
	public static final int QUEST_NAME_Q197 = 196;
	public static final int QUEST_NAME_Q198 = 197;
	public static final int QUEST_NAME_Q199 = 198;
	/**
	 * Q1_NAME at 0 sorts after Q199 because the underscore comes after the digits in character
	 * order; 0 is the lowest value declared in this interface.
	 */
	public static final int QUEST_NAME_Q1_NAME = 0;
	public static final int QUEST_NAME_Q2 = 1;
	public static final int QUEST_NAME_Q20 = 19;
	public static final int QUEST_NAME_Q200 = 199;
	public static final int QUEST_NAME_Q201 = 200;
	public static final int QUEST_NAME_Q202 = 201;
	public static final int QUEST_NAME_Q203 = 202;
	public static final int QUEST_NAME_Q204 = 203;
	public static final int QUEST_NAME_Q205 = 204;
	public static final int QUEST_NAME_Q206 = 205;
	public static final int QUEST_NAME_Q207 = 206;
	public static final int QUEST_NAME_Q208 = 207;
	public static final int QUEST_NAME_Q209 = 208;
	public static final int QUEST_NAME_Q21 = 20;
	public static final int QUEST_NAME_Q210 = 209;
	public static final int QUEST_NAME_Q211 = 210;
	public static final int QUEST_NAME_Q212 = 211;
	public static final int QUEST_NAME_Q213 = 212;
	public static final int QUEST_NAME_Q214 = 213;
	public static final int QUEST_NAME_Q215 = 214;
	public static final int QUEST_NAME_Q216 = 215;
	public static final int QUEST_NAME_Q217 = 216;
	public static final int QUEST_NAME_Q218 = 217;
	public static final int QUEST_NAME_Q219 = 218;
	public static final int QUEST_NAME_Q22 = 21;
	public static final int QUEST_NAME_Q220 = 219;
	public static final int QUEST_NAME_Q221 = 220;
	public static final int QUEST_NAME_Q222 = 221;
	public static final int QUEST_NAME_Q223 = 222;
	public static final int QUEST_NAME_Q224 = 223;
	public static final int QUEST_NAME_Q225 = 224;
	public static final int QUEST_NAME_Q226 = 225;
	public static final int QUEST_NAME_Q227 = 226;
	public static final int QUEST_NAME_Q228 = 227;
	public static final int QUEST_NAME_Q229 = 228;
	public static final int QUEST_NAME_Q23 = 22;
	public static final int QUEST_NAME_Q230 = 229;
	public static final int QUEST_NAME_Q231 = 230;
	public static final int QUEST_NAME_Q232 = 231;
	public static final int QUEST_NAME_Q233 = 232;
	public static final int QUEST_NAME_Q234 = 233;
	public static final int QUEST_NAME_Q235 = 234;
	public static final int QUEST_NAME_Q236 = 235;
	public static final int QUEST_NAME_Q237 = 236;
	public static final int QUEST_NAME_Q238 = 237;
	public static final int QUEST_NAME_Q239 = 238;
	public static final int QUEST_NAME_Q24 = 23;
	public static final int QUEST_NAME_Q240 = 239;
	public static final int QUEST_NAME_Q241 = 240;
	public static final int QUEST_NAME_Q242 = 241;
	public static final int QUEST_NAME_Q243 = 242;
	public static final int QUEST_NAME_Q244 = 243;
	public static final int QUEST_NAME_Q245 = 244;
	public static final int QUEST_NAME_Q246 = 245;
	public static final int QUEST_NAME_Q247 = 246;
	public static final int QUEST_NAME_Q248 = 247;
	public static final int QUEST_NAME_Q249 = 248;
	public static final int QUEST_NAME_Q25 = 24;
	public static final int QUEST_NAME_Q250 = 249;
	public static final int QUEST_NAME_Q251 = 250;
	public static final int QUEST_NAME_Q252 = 251;
	public static final int QUEST_NAME_Q253 = 252;
	public static final int QUEST_NAME_Q254 = 253;
	public static final int QUEST_NAME_Q255 = 254;
	public static final int QUEST_NAME_Q256 = 255;
	public static final int QUEST_NAME_Q257 = 256;
	public static final int QUEST_NAME_Q258 = 257;
	public static final int QUEST_NAME_Q259 = 258;
	public static final int QUEST_NAME_Q26 = 25;
	public static final int QUEST_NAME_Q260 = 259;
	public static final int QUEST_NAME_Q261 = 260;
	public static final int QUEST_NAME_Q262 = 261;
	public static final int QUEST_NAME_Q263 = 262;
	public static final int QUEST_NAME_Q264 = 263;
	public static final int QUEST_NAME_Q265 = 264;
	public static final int QUEST_NAME_Q266 = 265;
	public static final int QUEST_NAME_Q267 = 266;
	public static final int QUEST_NAME_Q268 = 267;
	public static final int QUEST_NAME_Q269 = 268;
	public static final int QUEST_NAME_Q27 = 26;
	public static final int QUEST_NAME_Q270 = 269;
	public static final int QUEST_NAME_Q271 = 270;
	public static final int QUEST_NAME_Q272 = 271;
	public static final int QUEST_NAME_Q273 = 272;
	public static final int QUEST_NAME_Q274 = 273;
	public static final int QUEST_NAME_Q275 = 274;
	public static final int QUEST_NAME_Q276 = 275;
	public static final int QUEST_NAME_Q277 = 276;
	public static final int QUEST_NAME_Q278 = 277;
	public static final int QUEST_NAME_Q279 = 278;
	public static final int QUEST_NAME_Q28 = 27;
	public static final int QUEST_NAME_Q280 = 279;
	public static final int QUEST_NAME_Q281 = 280;
	public static final int QUEST_NAME_Q282 = 281;
	public static final int QUEST_NAME_Q283 = 282;
	public static final int QUEST_NAME_Q284 = 283;
	public static final int QUEST_NAME_Q285 = 284;
	public static final int QUEST_NAME_Q286 = 285;
	public static final int QUEST_NAME_Q287 = 286;
	public static final int QUEST_NAME_Q288 = 287;
	public static final int QUEST_NAME_Q289 = 288;
	public static final int QUEST_NAME_Q29 = 28;
	public static final int QUEST_NAME_Q290 = 289;
	public static final int QUEST_NAME_Q291 = 290;
	public static final int QUEST_NAME_Q292 = 291;
	public static final int QUEST_NAME_Q293 = 292;
	public static final int QUEST_NAME_Q294 = 293;
	public static final int QUEST_NAME_Q295 = 294;
	public static final int QUEST_NAME_Q296 = 295;
	public static final int QUEST_NAME_Q297 = 296;
	public static final int QUEST_NAME_Q298 = 297;
	public static final int QUEST_NAME_Q299 = 298;
	/**
	 * Q3 is 2, and Q4, Q5, Q6 and Q7 further down take 3 to 6, each placed by the text sort ahead
	 * of Q40, Q50, Q60 and Q70.
	 */
	public static final int QUEST_NAME_Q3 = 2;
	public static final int QUEST_NAME_Q30 = 29;
	public static final int QUEST_NAME_Q300 = 299;
	public static final int QUEST_NAME_Q301 = 300;
	public static final int QUEST_NAME_Q302 = 301;
	public static final int QUEST_NAME_Q303 = 302;
	public static final int QUEST_NAME_Q304 = 303;
	public static final int QUEST_NAME_Q305 = 304;
	public static final int QUEST_NAME_Q306 = 305;
	public static final int QUEST_NAME_Q307 = 306;
	public static final int QUEST_NAME_Q308 = 307;
	public static final int QUEST_NAME_Q309 = 308;
	public static final int QUEST_NAME_Q31 = 30;
	public static final int QUEST_NAME_Q310 = 309;
	public static final int QUEST_NAME_Q311 = 310;
	public static final int QUEST_NAME_Q312 = 311;
	public static final int QUEST_NAME_Q313 = 312;
	public static final int QUEST_NAME_Q314 = 313;
	public static final int QUEST_NAME_Q315 = 314;
	public static final int QUEST_NAME_Q316 = 315;
	public static final int QUEST_NAME_Q317 = 316;
	public static final int QUEST_NAME_Q318 = 317;
	public static final int QUEST_NAME_Q319 = 318;
	public static final int QUEST_NAME_Q32 = 31;
	public static final int QUEST_NAME_Q320 = 319;
	public static final int QUEST_NAME_Q321 = 320;
	public static final int QUEST_NAME_Q322 = 321;
	public static final int QUEST_NAME_Q323 = 322;
	public static final int QUEST_NAME_Q324 = 323;
	public static final int QUEST_NAME_Q325 = 324;
	public static final int QUEST_NAME_Q326 = 325;
	public static final int QUEST_NAME_Q327 = 326;
	public static final int QUEST_NAME_Q328 = 327;
	public static final int QUEST_NAME_Q329 = 328;
	public static final int QUEST_NAME_Q33 = 32;
	public static final int QUEST_NAME_Q330 = 329;
	public static final int QUEST_NAME_Q331 = 330;
	public static final int QUEST_NAME_Q332 = 331;
	public static final int QUEST_NAME_Q333 = 332;
	public static final int QUEST_NAME_Q334 = 333;
	public static final int QUEST_NAME_Q335 = 334;
	public static final int QUEST_NAME_Q336 = 335;
	public static final int QUEST_NAME_Q337 = 336;
	public static final int QUEST_NAME_Q338 = 337;
	public static final int QUEST_NAME_Q339 = 338;
	public static final int QUEST_NAME_Q34 = 33;
	public static final int QUEST_NAME_Q340 = 339;
	public static final int QUEST_NAME_Q341 = 340;
	public static final int QUEST_NAME_Q342 = 341;
	public static final int QUEST_NAME_Q343 = 342;
	public static final int QUEST_NAME_Q344 = 343;
	public static final int QUEST_NAME_Q345 = 344;
	public static final int QUEST_NAME_Q346 = 345;
	public static final int QUEST_NAME_Q347 = 346;
	public static final int QUEST_NAME_Q348 = 347;
	public static final int QUEST_NAME_Q349 = 348;
	public static final int QUEST_NAME_Q35 = 34;
	public static final int QUEST_NAME_Q350 = 349;
	public static final int QUEST_NAME_Q351 = 350;
	public static final int QUEST_NAME_Q352 = 351;
	public static final int QUEST_NAME_Q353 = 352;
	public static final int QUEST_NAME_Q354 = 353;
	public static final int QUEST_NAME_Q355 = 354;
	public static final int QUEST_NAME_Q356 = 355;
	public static final int QUEST_NAME_Q357 = 356;
	public static final int QUEST_NAME_Q358 = 357;
	public static final int QUEST_NAME_Q359 = 358;
	public static final int QUEST_NAME_Q36 = 35;
	public static final int QUEST_NAME_Q360 = 359;
	public static final int QUEST_NAME_Q361 = 360;
	public static final int QUEST_NAME_Q362 = 361;
	public static final int QUEST_NAME_Q363 = 362;
	public static final int QUEST_NAME_Q364 = 363;
	public static final int QUEST_NAME_Q365 = 364;
	/**
	 * Q366 at 365 is the highest quest name key, so quest names fill 0 to 365, one key per quest.
	 */
	public static final int QUEST_NAME_Q366 = 365;
	public static final int QUEST_NAME_Q37 = 36;
	public static final int QUEST_NAME_Q38 = 37;
	public static final int QUEST_NAME_Q39 = 38;
	public static final int QUEST_NAME_Q4 = 3;
	public static final int QUEST_NAME_Q40 = 39;
	public static final int QUEST_NAME_Q41 = 40;
	public static final int QUEST_NAME_Q42 = 41;
	public static final int QUEST_NAME_Q43 = 42;
	public static final int QUEST_NAME_Q44 = 43;
	public static final int QUEST_NAME_Q45 = 44;
	public static final int QUEST_NAME_Q46 = 45;
	public static final int QUEST_NAME_Q47 = 46;
	public static final int QUEST_NAME_Q48 = 47;
	public static final int QUEST_NAME_Q49 = 48;
	public static final int QUEST_NAME_Q5 = 4;
	public static final int QUEST_NAME_Q50 = 49;
	public static final int QUEST_NAME_Q51 = 50;
	public static final int QUEST_NAME_Q52 = 51;
	public static final int QUEST_NAME_Q53 = 52;
	public static final int QUEST_NAME_Q54 = 53;
	public static final int QUEST_NAME_Q55 = 54;
	public static final int QUEST_NAME_Q56 = 55;
	public static final int QUEST_NAME_Q57 = 56;
	public static final int QUEST_NAME_Q58 = 57;
	public static final int QUEST_NAME_Q59 = 58;
	public static final int QUEST_NAME_Q6 = 5;
	public static final int QUEST_NAME_Q60 = 59;
	public static final int QUEST_NAME_Q61 = 60;
	public static final int QUEST_NAME_Q62 = 61;
	public static final int QUEST_NAME_Q63 = 62;
	public static final int QUEST_NAME_Q64 = 63;
	public static final int QUEST_NAME_Q65 = 64;
	public static final int QUEST_NAME_Q66 = 65;
	public static final int QUEST_NAME_Q67 = 66;
	public static final int QUEST_NAME_Q68 = 67;
	public static final int QUEST_NAME_Q69 = 68;
	public static final int QUEST_NAME_Q7 = 6;
	public static final int QUEST_NAME_Q70 = 69;
	public static final int QUEST_NAME_Q71 = 70;
	public static final int QUEST_NAME_Q72 = 71;
	public static final int QUEST_NAME_Q73 = 72;
	public static final int QUEST_NAME_Q74 = 73;
	public static final int QUEST_NAME_Q75 = 74;
	public static final int QUEST_NAME_Q76 = 75;
	public static final int QUEST_NAME_Q77 = 76;
	/**
	 * The sorted run of names stops at Q78, 77; Q79 to Q99 and the one-digit Q8 and Q9 are
	 * declared after the story keys for Q250 onward that follow.
	 */
	public static final int QUEST_NAME_Q78 = 77;
    // Integer index constants for quest name, quest story and quest thanks texts.
	public static final int QUEST_STORY_Q250 = 2297;
	/**
	 * Group 2 begins at 2048 and quest N's story key is 2047 plus N, so Q251 is 2298. This run,
	 * which starts with Q250 at 2297 just above, covers Q250 to Q366; Q1 to Q249 are declared
	 * after the quest name entries that follow it.
	 */
	public static final int QUEST_STORY_Q251 = 2298;
	public static final int QUEST_STORY_Q252 = 2299;
	public static final int QUEST_STORY_Q253 = 2300;
	public static final int QUEST_STORY_Q254 = 2301;
	public static final int QUEST_STORY_Q255 = 2302;
	public static final int QUEST_STORY_Q256 = 2303;
	public static final int QUEST_STORY_Q257 = 2304;
	public static final int QUEST_STORY_Q258 = 2305;
	public static final int QUEST_STORY_Q259 = 2306;
	
	/**
	 * The blank lines split this run into groups of uneven size, but the values run on without a
	 * break: Q259 is 2306 and Q260 2307.
	 */
	public static final int QUEST_STORY_Q260 = 2307;
	public static final int QUEST_STORY_Q261 = 2308;
	public static final int QUEST_STORY_Q262 = 2309;
	public static final int QUEST_STORY_Q263 = 2310;
	public static final int QUEST_STORY_Q264 = 2311;
	public static final int QUEST_STORY_Q265 = 2312;
	public static final int QUEST_STORY_Q266 = 2313;
	public static final int QUEST_STORY_Q267 = 2314;
	public static final int QUEST_STORY_Q268 = 2315;
	public static final int QUEST_STORY_Q269 = 2316;
	public static final int QUEST_STORY_Q270 = 2317;
	public static final int QUEST_STORY_Q271 = 2318;
	public static final int QUEST_STORY_Q272 = 2319;
	public static final int QUEST_STORY_Q273 = 2320;
	public static final int QUEST_STORY_Q274 = 2321;
	public static final int QUEST_STORY_Q275 = 2322;
	public static final int QUEST_STORY_Q276 = 2323;
	public static final int QUEST_STORY_Q277 = 2324;
	public static final int QUEST_STORY_Q278 = 2325;
	public static final int QUEST_STORY_Q279 = 2326;
	public static final int QUEST_STORY_Q280 = 2327;
	public static final int QUEST_STORY_Q281 = 2328;
	public static final int QUEST_STORY_Q282 = 2329;
	public static final int QUEST_STORY_Q283 = 2330;
	public static final int QUEST_STORY_Q284 = 2331;
	public static final int QUEST_STORY_Q285 = 2332;
	public static final int QUEST_STORY_Q286 = 2333;
	public static final int QUEST_STORY_Q287 = 2334;
	public static final int QUEST_STORY_Q288 = 2335;
	public static final int QUEST_STORY_Q289 = 2336;
	public static final int QUEST_STORY_Q290 = 2337;
	public static final int QUEST_STORY_Q291 = 2338;
	public static final int QUEST_STORY_Q292 = 2339;
	public static final int QUEST_STORY_Q293 = 2340;
	public static final int QUEST_STORY_Q294 = 2341;
	public static final int QUEST_STORY_Q295 = 2342;
	public static final int QUEST_STORY_Q296 = 2343;
	public static final int QUEST_STORY_Q297 = 2344;
	public static final int QUEST_STORY_Q298 = 2345;
	public static final int QUEST_STORY_Q299 = 2346;
	
	public static final int QUEST_STORY_Q300 = 2347;
	public static final int QUEST_STORY_Q301 = 2348;
	public static final int QUEST_STORY_Q302 = 2349;
	public static final int QUEST_STORY_Q303 = 2350;
	public static final int QUEST_STORY_Q304 = 2351;
	public static final int QUEST_STORY_Q305 = 2352;
	public static final int QUEST_STORY_Q306 = 2353;
	public static final int QUEST_STORY_Q307 = 2354;
	public static final int QUEST_STORY_Q308 = 2355;
	public static final int QUEST_STORY_Q309 = 2356;
	
	/**
	 * Q310 to Q313 form a group of only four, and Q314 starts the next one; the keys still rise by
	 * one across the break, 2360 then 2361.
	 */
	public static final int QUEST_STORY_Q310 = 2357;
	public static final int QUEST_STORY_Q311 = 2358;
	public static final int QUEST_STORY_Q312 = 2359;
	public static final int QUEST_STORY_Q313 = 2360;
	
	public static final int QUEST_STORY_Q314 = 2361;
	public static final int QUEST_STORY_Q315 = 2362;
	public static final int QUEST_STORY_Q316 = 2363;
	public static final int QUEST_STORY_Q317 = 2364;
	public static final int QUEST_STORY_Q318 = 2365;
	public static final int QUEST_STORY_Q319 = 2366;
	public static final int QUEST_STORY_Q320 = 2367;
	public static final int QUEST_STORY_Q321 = 2368;
	public static final int QUEST_STORY_Q322 = 2369;
	public static final int QUEST_STORY_Q323 = 2370;
	public static final int QUEST_STORY_Q324 = 2371;
	public static final int QUEST_STORY_Q325 = 2372;
	public static final int QUEST_STORY_Q326 = 2373;
	public static final int QUEST_STORY_Q327 = 2374;
	public static final int QUEST_STORY_Q328 = 2375;
	public static final int QUEST_STORY_Q329 = 2376;
	public static final int QUEST_STORY_Q330 = 2377;
	public static final int QUEST_STORY_Q331 = 2378;
	public static final int QUEST_STORY_Q332 = 2379;
	public static final int QUEST_STORY_Q333 = 2380;
	public static final int QUEST_STORY_Q334 = 2381;
	public static final int QUEST_STORY_Q335 = 2382;
	public static final int QUEST_STORY_Q336 = 2383;
	public static final int QUEST_STORY_Q337 = 2384;
	public static final int QUEST_STORY_Q338 = 2385;
	public static final int QUEST_STORY_Q339 = 2386;
	
	public static final int QUEST_STORY_Q340 = 2387;
	public static final int QUEST_STORY_Q341 = 2388;
	public static final int QUEST_STORY_Q342 = 2389;
	public static final int QUEST_STORY_Q343 = 2390;
	public static final int QUEST_STORY_Q344 = 2391;
	public static final int QUEST_STORY_Q345 = 2392;
	public static final int QUEST_STORY_Q346 = 2393;
	public static final int QUEST_STORY_Q347 = 2394;
	public static final int QUEST_STORY_Q348 = 2395;
	public static final int QUEST_STORY_Q349 = 2396;
	
	public static final int QUEST_STORY_Q350 = 2397;
	public static final int QUEST_STORY_Q351 = 2398;
	public static final int QUEST_STORY_Q352 = 2399;
	public static final int QUEST_STORY_Q353 = 2400;
	public static final int QUEST_STORY_Q354 = 2401;
	public static final int QUEST_STORY_Q355 = 2402;
	public static final int QUEST_STORY_Q356 = 2403;
	public static final int QUEST_STORY_Q357 = 2404;
	public static final int QUEST_STORY_Q358 = 2405;
	public static final int QUEST_STORY_Q359 = 2406;
	
	public static final int QUEST_STORY_Q360 = 2407;
	public static final int QUEST_STORY_Q361 = 2408;
	public static final int QUEST_STORY_Q362 = 2409;
	public static final int QUEST_STORY_Q363 = 2410;
	public static final int QUEST_STORY_Q364 = 2411;
	public static final int QUEST_STORY_Q365 = 2412;
	/**
	 * Q366 at 2413 is the highest story key, offset 365; 2414 is the first value in group 2 that
	 * no constant takes.
	 */
	public static final int QUEST_STORY_Q366 = 2413;
	
	/**
	 * Q8 at 7 and Q9 at 8 fill the two name keys between Q7 at 6 and Q10 at 9, both declared in
	 * the sorted run above.
	 */
	public static final int QUEST_NAME_Q8 = 7;
	public static final int QUEST_NAME_Q9 = 8;
	/**
	 * Q79 to Q99 take 78 to 98 in ascending order, continuing from Q78 at 77, where the sorted run
	 * stopped.
	 */
	public static final int QUEST_NAME_Q79 = 78;
	public static final int QUEST_NAME_Q80 = 79;
	public static final int QUEST_NAME_Q81 = 80;
	public static final int QUEST_NAME_Q82 = 81;
	public static final int QUEST_NAME_Q83 = 82;
	public static final int QUEST_NAME_Q84 = 83;
	public static final int QUEST_NAME_Q85 = 84;
	public static final int QUEST_NAME_Q86 = 85;
	public static final int QUEST_NAME_Q87 = 86;
	public static final int QUEST_NAME_Q88 = 87;
	public static final int QUEST_NAME_Q89 = 88;
	public static final int QUEST_NAME_Q90 = 89;
	public static final int QUEST_NAME_Q91 = 90;
	public static final int QUEST_NAME_Q92 = 91;
	public static final int QUEST_NAME_Q93 = 92;
	public static final int QUEST_NAME_Q94 = 93;
	public static final int QUEST_NAME_Q95 = 94;
	public static final int QUEST_NAME_Q96 = 95;
	public static final int QUEST_NAME_Q97 = 96;
	public static final int QUEST_NAME_Q98 = 97;
	/**
	 * Q99 at 98 is the last quest name declared; with it the names cover every value from 0 to
	 * 365.
	 */
	public static final int QUEST_NAME_Q99 = 98;
	
	/**
	 * Story Q1, whose name adds _STORY, takes 2048, offset 0 of group 2; the tab alignment changes
	 * nothing, and the run climbs by one per line to Q249.
	 */
	public static final int QUEST_STORY_Q1_STORY	= 2048;
	public static final int QUEST_STORY_Q2			= 2049;
	public static final int QUEST_STORY_Q3			= 2050;
	public static final int QUEST_STORY_Q4			= 2051;
	public static final int QUEST_STORY_Q5			= 2052;
	public static final int QUEST_STORY_Q6			= 2053;
	public static final int QUEST_STORY_Q7			= 2054;
	public static final int QUEST_STORY_Q8			= 2055;
	public static final int QUEST_STORY_Q9			= 2056;
	public static final int QUEST_STORY_Q10			= 2057;
	public static final int QUEST_STORY_Q11			= 2058;
	public static final int QUEST_STORY_Q12			= 2059;
	public static final int QUEST_STORY_Q13			= 2060;
	public static final int QUEST_STORY_Q14			= 2061;
	public static final int QUEST_STORY_Q15			= 2062;
	public static final int QUEST_STORY_Q16			= 2063;
	public static final int QUEST_STORY_Q17			= 2064;
	public static final int QUEST_STORY_Q18			= 2065;
	public static final int QUEST_STORY_Q19			= 2066;
	public static final int QUEST_STORY_Q20			= 2067;
	public static final int QUEST_STORY_Q21			= 2068;
	public static final int QUEST_STORY_Q22			= 2069;
	public static final int QUEST_STORY_Q23			= 2070;
	public static final int QUEST_STORY_Q24			= 2071;
	public static final int QUEST_STORY_Q25			= 2072;
	public static final int QUEST_STORY_Q26			= 2073;
	public static final int QUEST_STORY_Q27			= 2074;
	public static final int QUEST_STORY_Q28			= 2075;
	public static final int QUEST_STORY_Q29			= 2076;
	public static final int QUEST_STORY_Q30			= 2077;
	public static final int QUEST_STORY_Q31			= 2078;
	public static final int QUEST_STORY_Q32			= 2079;
	public static final int QUEST_STORY_Q33			= 2080;
	public static final int QUEST_STORY_Q34			= 2081;
	public static final int QUEST_STORY_Q35			= 2082;
	public static final int QUEST_STORY_Q36			= 2083;
	public static final int QUEST_STORY_Q37			= 2084;
	public static final int QUEST_STORY_Q38			= 2085;
	public static final int QUEST_STORY_Q39			= 2086;
	public static final int QUEST_STORY_Q40			= 2087;
	public static final int QUEST_STORY_Q41			= 2088;
	public static final int QUEST_STORY_Q42			= 2089;
	public static final int QUEST_STORY_Q43			= 2090;
	public static final int QUEST_STORY_Q44			= 2091;
	public static final int QUEST_STORY_Q45			= 2092;
	public static final int QUEST_STORY_Q46			= 2093;
	public static final int QUEST_STORY_Q47			= 2094;
	public static final int QUEST_STORY_Q48			= 2095;
	public static final int QUEST_STORY_Q49			= 2096;
	public static final int QUEST_STORY_Q50			= 2097;
	public static final int QUEST_STORY_Q51			= 2098;
	public static final int QUEST_STORY_Q52			= 2099;
	public static final int QUEST_STORY_Q53			= 2100;
	public static final int QUEST_STORY_Q54			= 2101;
	public static final int QUEST_STORY_Q55			= 2102;
	public static final int QUEST_STORY_Q56			= 2103;
	public static final int QUEST_STORY_Q57			= 2104;
	public static final int QUEST_STORY_Q58			= 2105;
	public static final int QUEST_STORY_Q59			= 2106;
	public static final int QUEST_STORY_Q60			= 2107;
	public static final int QUEST_STORY_Q61			= 2108;
	public static final int QUEST_STORY_Q62			= 2109;
	public static final int QUEST_STORY_Q63			= 2110;
	public static final int QUEST_STORY_Q64			= 2111;
	public static final int QUEST_STORY_Q65			= 2112;
	public static final int QUEST_STORY_Q66			= 2113;
	public static final int QUEST_STORY_Q67			= 2114;
	public static final int QUEST_STORY_Q68			= 2115;
	public static final int QUEST_STORY_Q69			= 2116;
	public static final int QUEST_STORY_Q70			= 2117;
	public static final int QUEST_STORY_Q71			= 2118;
	public static final int QUEST_STORY_Q72			= 2119;
	public static final int QUEST_STORY_Q73			= 2120;
	public static final int QUEST_STORY_Q74			= 2121;
	public static final int QUEST_STORY_Q75			= 2122;
	public static final int QUEST_STORY_Q76			= 2123;
	public static final int QUEST_STORY_Q77			= 2124;
	public static final int QUEST_STORY_Q78			= 2125;
	public static final int QUEST_STORY_Q79			= 2126;
	public static final int QUEST_STORY_Q80			= 2127;
	public static final int QUEST_STORY_Q81			= 2128;
	public static final int QUEST_STORY_Q82			= 2129;
	public static final int QUEST_STORY_Q83			= 2130;
	public static final int QUEST_STORY_Q84			= 2131;
	public static final int QUEST_STORY_Q85			= 2132;
	public static final int QUEST_STORY_Q86			= 2133;
	public static final int QUEST_STORY_Q87			= 2134;
	public static final int QUEST_STORY_Q88			= 2135;
	public static final int QUEST_STORY_Q89			= 2136;
	public static final int QUEST_STORY_Q90			= 2137;
	public static final int QUEST_STORY_Q91			= 2138;
	public static final int QUEST_STORY_Q92			= 2139;
	public static final int QUEST_STORY_Q93			= 2140;
	public static final int QUEST_STORY_Q94			= 2141;
	public static final int QUEST_STORY_Q95			= 2142;
	public static final int QUEST_STORY_Q96			= 2143;
	public static final int QUEST_STORY_Q97			= 2144;
	public static final int QUEST_STORY_Q98			= 2145;
	public static final int QUEST_STORY_Q99			= 2146;
	/**
	 * Q100 is 2147, which is 2048 plus 99, consistent with QUEST_NAME_Q100 being 99.
	 */
	public static final int QUEST_STORY_Q100		= 2147;
	public static final int QUEST_STORY_Q101		= 2148;
	public static final int QUEST_STORY_Q102		= 2149;
	public static final int QUEST_STORY_Q103		= 2150;
	public static final int QUEST_STORY_Q104		= 2151;
	public static final int QUEST_STORY_Q105		= 2152;
	public static final int QUEST_STORY_Q106		= 2153;
	public static final int QUEST_STORY_Q107		= 2154;
	public static final int QUEST_STORY_Q108		= 2155;
	public static final int QUEST_STORY_Q109		= 2156;
	public static final int QUEST_STORY_Q110		= 2157;
	public static final int QUEST_STORY_Q111		= 2158;
	public static final int QUEST_STORY_Q112		= 2159;
	public static final int QUEST_STORY_Q113		= 2160;
	public static final int QUEST_STORY_Q114		= 2161;
	public static final int QUEST_STORY_Q115		= 2162;
	public static final int QUEST_STORY_Q116		= 2163;
	public static final int QUEST_STORY_Q117		= 2164;
	public static final int QUEST_STORY_Q118		= 2165;
	public static final int QUEST_STORY_Q119		= 2166;
	public static final int QUEST_STORY_Q120		= 2167;
	public static final int QUEST_STORY_Q121		= 2168;
	public static final int QUEST_STORY_Q122		= 2169;
	public static final int QUEST_STORY_Q123		= 2170;
	public static final int QUEST_STORY_Q124		= 2171;
	public static final int QUEST_STORY_Q125		= 2172;
	public static final int QUEST_STORY_Q126		= 2173;
	public static final int QUEST_STORY_Q127		= 2174;
	public static final int QUEST_STORY_Q128		= 2175;
	public static final int QUEST_STORY_Q129		= 2176;
	public static final int QUEST_STORY_Q130		= 2177;
	public static final int QUEST_STORY_Q131		= 2178;
	public static final int QUEST_STORY_Q132		= 2179;
	public static final int QUEST_STORY_Q133		= 2180;
	public static final int QUEST_STORY_Q134		= 2181;
	public static final int QUEST_STORY_Q135		= 2182;
	public static final int QUEST_STORY_Q136		= 2183;
	public static final int QUEST_STORY_Q137		= 2184;
	public static final int QUEST_STORY_Q138		= 2185;
	public static final int QUEST_STORY_Q139		= 2186;
	public static final int QUEST_STORY_Q140		= 2187;
	public static final int QUEST_STORY_Q141		= 2188;
	public static final int QUEST_STORY_Q142		= 2189;
	public static final int QUEST_STORY_Q143		= 2190;
	public static final int QUEST_STORY_Q144		= 2191;
	public static final int QUEST_STORY_Q145		= 2192;
	public static final int QUEST_STORY_Q146		= 2193;
	public static final int QUEST_STORY_Q147		= 2194;
	public static final int QUEST_STORY_Q148		= 2195;
	public static final int QUEST_STORY_Q149		= 2196;
	public static final int QUEST_STORY_Q150		= 2197;
	public static final int QUEST_STORY_Q151		= 2198;
	public static final int QUEST_STORY_Q152		= 2199;
	public static final int QUEST_STORY_Q153		= 2200;
	public static final int QUEST_STORY_Q154		= 2201;
	public static final int QUEST_STORY_Q155		= 2202;
	public static final int QUEST_STORY_Q156		= 2203;
	public static final int QUEST_STORY_Q157		= 2204;
	public static final int QUEST_STORY_Q158		= 2205;
	public static final int QUEST_STORY_Q159		= 2206;
	public static final int QUEST_STORY_Q160		= 2207;
	public static final int QUEST_STORY_Q161		= 2208;
	public static final int QUEST_STORY_Q162		= 2209;
	public static final int QUEST_STORY_Q163		= 2210;
	public static final int QUEST_STORY_Q164		= 2211;
	public static final int QUEST_STORY_Q165		= 2212;
	public static final int QUEST_STORY_Q166		= 2213;
	public static final int QUEST_STORY_Q167		= 2214;
	public static final int QUEST_STORY_Q168		= 2215;
	public static final int QUEST_STORY_Q169		= 2216;
	public static final int QUEST_STORY_Q170		= 2217;
	public static final int QUEST_STORY_Q171		= 2218;
	public static final int QUEST_STORY_Q172		= 2219;
	public static final int QUEST_STORY_Q173		= 2220;
	public static final int QUEST_STORY_Q174		= 2221;
	public static final int QUEST_STORY_Q175		= 2222;
	public static final int QUEST_STORY_Q176		= 2223;
	public static final int QUEST_STORY_Q177		= 2224;
	public static final int QUEST_STORY_Q178		= 2225;
	public static final int QUEST_STORY_Q179		= 2226;
	
	/**
	 * Q180 at 2227 follows Q179 at 2226; here too the blank lines group the source without any
	 * jump in value.
	 */
	public static final int QUEST_STORY_Q180		= 2227;
	public static final int QUEST_STORY_Q181		= 2228;
	public static final int QUEST_STORY_Q182		= 2229;
	public static final int QUEST_STORY_Q183		= 2230;
	public static final int QUEST_STORY_Q184		= 2231;
	public static final int QUEST_STORY_Q185		= 2232;
	public static final int QUEST_STORY_Q186		= 2233;
	public static final int QUEST_STORY_Q187		= 2234;
	public static final int QUEST_STORY_Q188		= 2235;
	public static final int QUEST_STORY_Q189		= 2236;
	
	public static final int QUEST_STORY_Q190		= 2237;
	public static final int QUEST_STORY_Q191		= 2238;
	public static final int QUEST_STORY_Q192		= 2239;
	public static final int QUEST_STORY_Q193		= 2240;
	public static final int QUEST_STORY_Q194		= 2241;
	public static final int QUEST_STORY_Q195		= 2242;
	public static final int QUEST_STORY_Q196		= 2243;
	public static final int QUEST_STORY_Q197		= 2244;
	public static final int QUEST_STORY_Q198		= 2245;
	public static final int QUEST_STORY_Q199		= 2246;
	
	public static final int QUEST_STORY_Q200		= 2247;
	public static final int QUEST_STORY_Q201		= 2248;
	public static final int QUEST_STORY_Q202		= 2249;
	public static final int QUEST_STORY_Q203		= 2250;
	public static final int QUEST_STORY_Q204		= 2251;
	public static final int QUEST_STORY_Q205		= 2252;
	public static final int QUEST_STORY_Q206		= 2253;
	public static final int QUEST_STORY_Q207		= 2254;
	public static final int QUEST_STORY_Q208		= 2255;
	public static final int QUEST_STORY_Q209		= 2256;
	
	public static final int QUEST_STORY_Q210		= 2257;
	public static final int QUEST_STORY_Q211		= 2258;
	public static final int QUEST_STORY_Q212		= 2259;
	public static final int QUEST_STORY_Q213		= 2260;
	public static final int QUEST_STORY_Q214		= 2261;
	public static final int QUEST_STORY_Q215		= 2262;
	public static final int QUEST_STORY_Q216		= 2263;
	public static final int QUEST_STORY_Q217		= 2264;
	public static final int QUEST_STORY_Q218		= 2265;
	public static final int QUEST_STORY_Q219		= 2266;
	
	public static final int QUEST_STORY_Q220		= 2267;
	public static final int QUEST_STORY_Q221		= 2268;
	public static final int QUEST_STORY_Q222		= 2269;
	public static final int QUEST_STORY_Q223		= 2270;
	public static final int QUEST_STORY_Q224		= 2271;
	public static final int QUEST_STORY_Q225		= 2272;
	public static final int QUEST_STORY_Q226		= 2273;
	public static final int QUEST_STORY_Q227		= 2274;
	public static final int QUEST_STORY_Q228		= 2275;
	public static final int QUEST_STORY_Q229		= 2276;
	
	public static final int QUEST_STORY_Q230		= 2277;
	public static final int QUEST_STORY_Q231		= 2278;
	public static final int QUEST_STORY_Q232		= 2279;
	public static final int QUEST_STORY_Q233		= 2280;
	public static final int QUEST_STORY_Q234		= 2281;
	public static final int QUEST_STORY_Q235		= 2282;
	public static final int QUEST_STORY_Q236		= 2283;
	public static final int QUEST_STORY_Q237		= 2284;
	public static final int QUEST_STORY_Q238		= 2285;
	public static final int QUEST_STORY_Q239		= 2286;
	
	public static final int QUEST_STORY_Q240		= 2287;
	public static final int QUEST_STORY_Q241		= 2288;
	public static final int QUEST_STORY_Q242		= 2289;
	public static final int QUEST_STORY_Q243		= 2290;
	public static final int QUEST_STORY_Q244		= 2291;
	public static final int QUEST_STORY_Q245		= 2292;
	public static final int QUEST_STORY_Q246		= 2293;
	public static final int QUEST_STORY_Q247		= 2294;
	public static final int QUEST_STORY_Q248		= 2295;
	/**
	 * Q249 at 2296 ends this run, and Q250 at 2297 opens the earlier story run, so the two runs
	 * meet without overlap.
	 */
	public static final int QUEST_STORY_Q249		= 2296;
	
	/**
	 * Group 6 begins at 6144, and Q10's thanks key is 6144 plus 9. This key is the base of a
	 * chain: the lines below define Q11 to Q13 and Q100 to Q136 by adding to the constant just
	 * before, so changing this literal moves all of them together.
	 */
	public static final int QUEST_THANKS_Q10 = 6153;
	/**
	 * Each chained line may only name a constant declared above it, because Java rejects an
	 * initializer that reads a field by simple name before that field's declaration, so the chain
	 * must stay in this order; the sums are constant expressions and are worked out at compile
	 * time.
	 */
	public static final int QUEST_THANKS_Q11 = QUEST_THANKS_Q10+1;
	public static final int QUEST_THANKS_Q12 = QUEST_THANKS_Q11+1;
	public static final int QUEST_THANKS_Q13 = QUEST_THANKS_Q12+1;
	/**
	 * Adding 87 to Q13's 6156 gives 6243, which is 6144 plus 99, the Q100 key. The step skips the
	 * 86 keys 6157 to 6242, which Q14 to Q99 hold as plain literals below.
	 */
	public static final int QUEST_THANKS_Q100 = QUEST_THANKS_Q13+87;
	public static final int QUEST_THANKS_Q101 = QUEST_THANKS_Q100+1;
	public static final int QUEST_THANKS_Q102 = QUEST_THANKS_Q101+1;
	public static final int QUEST_THANKS_Q103 = QUEST_THANKS_Q102+1;
	public static final int QUEST_THANKS_Q104 = QUEST_THANKS_Q103+1;
	public static final int QUEST_THANKS_Q105 = QUEST_THANKS_Q104+1;
	public static final int QUEST_THANKS_Q106 = QUEST_THANKS_Q105+1;
	public static final int QUEST_THANKS_Q107 = QUEST_THANKS_Q106+1;
	public static final int QUEST_THANKS_Q108 = QUEST_THANKS_Q107+1;
	public static final int QUEST_THANKS_Q109 = QUEST_THANKS_Q108+1;
	public static final int QUEST_THANKS_Q110 = QUEST_THANKS_Q109+1;
	public static final int QUEST_THANKS_Q111 = QUEST_THANKS_Q110+1;
	public static final int QUEST_THANKS_Q112 = QUEST_THANKS_Q111+1;
	public static final int QUEST_THANKS_Q113 = QUEST_THANKS_Q112+1;
	public static final int QUEST_THANKS_Q114 = QUEST_THANKS_Q113+1;
	public static final int QUEST_THANKS_Q115 = QUEST_THANKS_Q114+1;
	public static final int QUEST_THANKS_Q116 = QUEST_THANKS_Q115+1;
	public static final int QUEST_THANKS_Q117 = QUEST_THANKS_Q116+1;
	public static final int QUEST_THANKS_Q118 = QUEST_THANKS_Q117+1;
	public static final int QUEST_THANKS_Q119 = QUEST_THANKS_Q118+1;
	public static final int QUEST_THANKS_Q120 = QUEST_THANKS_Q119+1;
	public static final int QUEST_THANKS_Q121 = QUEST_THANKS_Q120+1;
	public static final int QUEST_THANKS_Q122 = QUEST_THANKS_Q121+1;
	public static final int QUEST_THANKS_Q123 = QUEST_THANKS_Q122+1;
	public static final int QUEST_THANKS_Q124 = QUEST_THANKS_Q123+1;
	public static final int QUEST_THANKS_Q125 = QUEST_THANKS_Q124+1;
	public static final int QUEST_THANKS_Q126 = QUEST_THANKS_Q125+1;
	public static final int QUEST_THANKS_Q127 = QUEST_THANKS_Q126+1;
	public static final int QUEST_THANKS_Q128 = QUEST_THANKS_Q127+1;
	public static final int QUEST_THANKS_Q129 = QUEST_THANKS_Q128+1;
	public static final int QUEST_THANKS_Q130 = QUEST_THANKS_Q129+1;
	public static final int QUEST_THANKS_Q131 = QUEST_THANKS_Q130+1;
	public static final int QUEST_THANKS_Q132 = QUEST_THANKS_Q131+1;
	public static final int QUEST_THANKS_Q133 = QUEST_THANKS_Q132+1;
	public static final int QUEST_THANKS_Q134 = QUEST_THANKS_Q133+1;
	public static final int QUEST_THANKS_Q135 = QUEST_THANKS_Q134+1;
	/**
	 * Q136 works out as Q100 plus 36, 6279; the next key, Q137 at 6280, is written as a literal
	 * rather than chained.
	 */
	public static final int QUEST_THANKS_Q136 = QUEST_THANKS_Q135+1;
  /**
   * Q1 to Q9 and Q14 onward are literals, so unlike Q10 to Q13 and Q100 to Q136 they stay fixed if
   * the chain base changes; keeping both parts consistent means every thanks key still has to
   * equal 6143 plus its quest number.
   */
  public static final int QUEST_THANKS_Q1_THANKS = 6144;
  public static final int QUEST_THANKS_Q2 = 6145;
  public static final int QUEST_THANKS_Q3 = 6146;
  public static final int QUEST_THANKS_Q4 = 6147;
  public static final int QUEST_THANKS_Q5 = 6148;
  public static final int QUEST_THANKS_Q6 = 6149;
  public static final int QUEST_THANKS_Q7 = 6150;
  public static final int QUEST_THANKS_Q8 = 6151;
  public static final int QUEST_THANKS_Q9 = 6152;
  /**
   * Q14 at 6157 is one above Q13's chained 6156, so this literal run continues the chain as its
   * base stands now.
   */
  public static final int QUEST_THANKS_Q14 = 6157;
  public static final int QUEST_THANKS_Q15 = 6158;
  public static final int QUEST_THANKS_Q16 = 6159;
  public static final int QUEST_THANKS_Q17 = 6160;
  public static final int QUEST_THANKS_Q18 = 6161;
  public static final int QUEST_THANKS_Q19 = 6162;
  public static final int QUEST_THANKS_Q20 = 6163;
  public static final int QUEST_THANKS_Q21 = 6164;
  public static final int QUEST_THANKS_Q22 = 6165;
  public static final int QUEST_THANKS_Q23 = 6166;
  public static final int QUEST_THANKS_Q24 = 6167;
  public static final int QUEST_THANKS_Q25 = 6168;
  public static final int QUEST_THANKS_Q26 = 6169;
  public static final int QUEST_THANKS_Q27 = 6170;
  public static final int QUEST_THANKS_Q28 = 6171;
  public static final int QUEST_THANKS_Q29 = 6172;
  public static final int QUEST_THANKS_Q30 = 6173;
  public static final int QUEST_THANKS_Q31 = 6174;
  public static final int QUEST_THANKS_Q32 = 6175;
  public static final int QUEST_THANKS_Q33 = 6176;
  public static final int QUEST_THANKS_Q34 = 6177;
  public static final int QUEST_THANKS_Q35 = 6178;
  public static final int QUEST_THANKS_Q36 = 6179;
  public static final int QUEST_THANKS_Q37 = 6180;
  public static final int QUEST_THANKS_Q38 = 6181;
  public static final int QUEST_THANKS_Q39 = 6182;
  public static final int QUEST_THANKS_Q40 = 6183;
  public static final int QUEST_THANKS_Q41 = 6184;
  public static final int QUEST_THANKS_Q42 = 6185;
  public static final int QUEST_THANKS_Q43 = 6186;
  public static final int QUEST_THANKS_Q44 = 6187;
  public static final int QUEST_THANKS_Q45 = 6188;
  public static final int QUEST_THANKS_Q46 = 6189;
  public static final int QUEST_THANKS_Q47 = 6190;
  public static final int QUEST_THANKS_Q48 = 6191;
  public static final int QUEST_THANKS_Q49 = 6192;
  public static final int QUEST_THANKS_Q50 = 6193;
  public static final int QUEST_THANKS_Q51 = 6194;
  public static final int QUEST_THANKS_Q52 = 6195;
  public static final int QUEST_THANKS_Q53 = 6196;
  public static final int QUEST_THANKS_Q54 = 6197;
  public static final int QUEST_THANKS_Q55 = 6198;
  public static final int QUEST_THANKS_Q56 = 6199;
  public static final int QUEST_THANKS_Q57 = 6200;
  public static final int QUEST_THANKS_Q58 = 6201;
  public static final int QUEST_THANKS_Q59 = 6202;
  public static final int QUEST_THANKS_Q60 = 6203;
  public static final int QUEST_THANKS_Q61 = 6204;
  public static final int QUEST_THANKS_Q62 = 6205;
  public static final int QUEST_THANKS_Q63 = 6206;
  public static final int QUEST_THANKS_Q64 = 6207;
  public static final int QUEST_THANKS_Q65 = 6208;
  public static final int QUEST_THANKS_Q66 = 6209;
  public static final int QUEST_THANKS_Q67 = 6210;
  public static final int QUEST_THANKS_Q68 = 6211;
  public static final int QUEST_THANKS_Q69 = 6212;
  public static final int QUEST_THANKS_Q70 = 6213;
  public static final int QUEST_THANKS_Q71 = 6214;
  public static final int QUEST_THANKS_Q72 = 6215;
  public static final int QUEST_THANKS_Q73 = 6216;
  public static final int QUEST_THANKS_Q74 = 6217;
  public static final int QUEST_THANKS_Q75 = 6218;
  public static final int QUEST_THANKS_Q76 = 6219;
  public static final int QUEST_THANKS_Q77 = 6220;
  public static final int QUEST_THANKS_Q78 = 6221;
  public static final int QUEST_THANKS_Q79 = 6222;
  public static final int QUEST_THANKS_Q80 = 6223;
  public static final int QUEST_THANKS_Q81 = 6224;
  public static final int QUEST_THANKS_Q82 = 6225;
  public static final int QUEST_THANKS_Q83 = 6226;
  public static final int QUEST_THANKS_Q84 = 6227;
  public static final int QUEST_THANKS_Q85 = 6228;
  public static final int QUEST_THANKS_Q86 = 6229;
  public static final int QUEST_THANKS_Q87 = 6230;
  public static final int QUEST_THANKS_Q88 = 6231;
  public static final int QUEST_THANKS_Q89 = 6232;
  public static final int QUEST_THANKS_Q90 = 6233;
  public static final int QUEST_THANKS_Q91 = 6234;
  public static final int QUEST_THANKS_Q92 = 6235;
  public static final int QUEST_THANKS_Q93 = 6236;
  public static final int QUEST_THANKS_Q94 = 6237;
  public static final int QUEST_THANKS_Q95 = 6238;
  public static final int QUEST_THANKS_Q96 = 6239;
  public static final int QUEST_THANKS_Q97 = 6240;
  public static final int QUEST_THANKS_Q98 = 6241;
  /**
   * Q99 at 6242 sits one below the chained Q100 at 6243, closing the space the plus 87 step
   * leaves.
   */
  public static final int QUEST_THANKS_Q99 = 6242;
  /**
   * Q137 at 6280 follows the chained Q136 at 6279 and starts a literal run that climbs by one per
   * line to Q366.
   */
  public static final int QUEST_THANKS_Q137 = 6280;
  public static final int QUEST_THANKS_Q138 = 6281;
  public static final int QUEST_THANKS_Q139 = 6282;
  public static final int QUEST_THANKS_Q140 = 6283;
  public static final int QUEST_THANKS_Q141 = 6284;
  public static final int QUEST_THANKS_Q142 = 6285;
  public static final int QUEST_THANKS_Q143 = 6286;
  public static final int QUEST_THANKS_Q144 = 6287;
  public static final int QUEST_THANKS_Q145 = 6288;
  public static final int QUEST_THANKS_Q146 = 6289;
  public static final int QUEST_THANKS_Q147 = 6290;
  public static final int QUEST_THANKS_Q148 = 6291;
  public static final int QUEST_THANKS_Q149 = 6292;
  public static final int QUEST_THANKS_Q150 = 6293;
  public static final int QUEST_THANKS_Q151 = 6294;
  public static final int QUEST_THANKS_Q152 = 6295;
  public static final int QUEST_THANKS_Q153 = 6296;
  public static final int QUEST_THANKS_Q154 = 6297;
  public static final int QUEST_THANKS_Q155 = 6298;
  public static final int QUEST_THANKS_Q156 = 6299;
  public static final int QUEST_THANKS_Q157 = 6300;
  public static final int QUEST_THANKS_Q158 = 6301;
  public static final int QUEST_THANKS_Q159 = 6302;
  public static final int QUEST_THANKS_Q160 = 6303;
  public static final int QUEST_THANKS_Q161 = 6304;
  public static final int QUEST_THANKS_Q162 = 6305;
  public static final int QUEST_THANKS_Q163 = 6306;
  public static final int QUEST_THANKS_Q164 = 6307;
  public static final int QUEST_THANKS_Q165 = 6308;
  public static final int QUEST_THANKS_Q166 = 6309;
  public static final int QUEST_THANKS_Q167 = 6310;
  public static final int QUEST_THANKS_Q168 = 6311;
  public static final int QUEST_THANKS_Q169 = 6312;
  public static final int QUEST_THANKS_Q170 = 6313;
  public static final int QUEST_THANKS_Q171 = 6314;
  public static final int QUEST_THANKS_Q172 = 6315;
  public static final int QUEST_THANKS_Q173 = 6316;
  public static final int QUEST_THANKS_Q174 = 6317;
  public static final int QUEST_THANKS_Q175 = 6318;
  public static final int QUEST_THANKS_Q176 = 6319;
  public static final int QUEST_THANKS_Q177 = 6320;
  public static final int QUEST_THANKS_Q178 = 6321;
  public static final int QUEST_THANKS_Q179 = 6322;
  public static final int QUEST_THANKS_Q180 = 6323;
  public static final int QUEST_THANKS_Q181 = 6324;
  public static final int QUEST_THANKS_Q182 = 6325;
  public static final int QUEST_THANKS_Q183 = 6326;
  public static final int QUEST_THANKS_Q184 = 6327;
  public static final int QUEST_THANKS_Q185 = 6328;
  public static final int QUEST_THANKS_Q186 = 6329;
  public static final int QUEST_THANKS_Q187 = 6330;
  public static final int QUEST_THANKS_Q188 = 6331;
  public static final int QUEST_THANKS_Q189 = 6332;
  public static final int QUEST_THANKS_Q190 = 6333;
  public static final int QUEST_THANKS_Q191 = 6334;
  public static final int QUEST_THANKS_Q192 = 6335;
  public static final int QUEST_THANKS_Q193 = 6336;
  public static final int QUEST_THANKS_Q194 = 6337;
  public static final int QUEST_THANKS_Q195 = 6338;
  public static final int QUEST_THANKS_Q196 = 6339;
  public static final int QUEST_THANKS_Q197 = 6340;
  public static final int QUEST_THANKS_Q198 = 6341;
  public static final int QUEST_THANKS_Q199 = 6342;
  public static final int QUEST_THANKS_Q200 = 6343;
  public static final int QUEST_THANKS_Q201 = 6344;
  public static final int QUEST_THANKS_Q202 = 6345;
  public static final int QUEST_THANKS_Q203 = 6346;
  public static final int QUEST_THANKS_Q204 = 6347;
  public static final int QUEST_THANKS_Q205 = 6348;
  public static final int QUEST_THANKS_Q206 = 6349;
  public static final int QUEST_THANKS_Q207 = 6350;
  public static final int QUEST_THANKS_Q208 = 6351;
  public static final int QUEST_THANKS_Q209 = 6352;
  public static final int QUEST_THANKS_Q210 = 6353;
  public static final int QUEST_THANKS_Q211 = 6354;
  public static final int QUEST_THANKS_Q212 = 6355;
  public static final int QUEST_THANKS_Q213 = 6356;
  public static final int QUEST_THANKS_Q214 = 6357;
  public static final int QUEST_THANKS_Q215 = 6358;
  public static final int QUEST_THANKS_Q216 = 6359;
  public static final int QUEST_THANKS_Q217 = 6360;
  public static final int QUEST_THANKS_Q218 = 6361;
  public static final int QUEST_THANKS_Q219 = 6362;
  public static final int QUEST_THANKS_Q220 = 6363;
  public static final int QUEST_THANKS_Q221 = 6364;
  public static final int QUEST_THANKS_Q222 = 6365;
  public static final int QUEST_THANKS_Q223 = 6366;
  public static final int QUEST_THANKS_Q224 = 6367;
  public static final int QUEST_THANKS_Q225 = 6368;
  public static final int QUEST_THANKS_Q226 = 6369;
  public static final int QUEST_THANKS_Q227 = 6370;
  public static final int QUEST_THANKS_Q228 = 6371;
  public static final int QUEST_THANKS_Q229 = 6372;
  public static final int QUEST_THANKS_Q230 = 6373;
  public static final int QUEST_THANKS_Q231 = 6374;
  public static final int QUEST_THANKS_Q232 = 6375;
  public static final int QUEST_THANKS_Q233 = 6376;
  public static final int QUEST_THANKS_Q234 = 6377;
  public static final int QUEST_THANKS_Q235 = 6378;
  public static final int QUEST_THANKS_Q236 = 6379;
  public static final int QUEST_THANKS_Q237 = 6380;
  public static final int QUEST_THANKS_Q238 = 6381;
  public static final int QUEST_THANKS_Q239 = 6382;
  public static final int QUEST_THANKS_Q240 = 6383;
  public static final int QUEST_THANKS_Q241 = 6384;
  public static final int QUEST_THANKS_Q242 = 6385;
  public static final int QUEST_THANKS_Q243 = 6386;
  public static final int QUEST_THANKS_Q244 = 6387;
  public static final int QUEST_THANKS_Q245 = 6388;
  public static final int QUEST_THANKS_Q246 = 6389;
  public static final int QUEST_THANKS_Q247 = 6390;
  public static final int QUEST_THANKS_Q248 = 6391;
  public static final int QUEST_THANKS_Q249 = 6392;
  public static final int QUEST_THANKS_Q250 = 6393;
  public static final int QUEST_THANKS_Q251 = 6394;
  public static final int QUEST_THANKS_Q252 = 6395;
  public static final int QUEST_THANKS_Q253 = 6396;
  public static final int QUEST_THANKS_Q254 = 6397;
  public static final int QUEST_THANKS_Q255 = 6398;
  public static final int QUEST_THANKS_Q256 = 6399;
  public static final int QUEST_THANKS_Q257 = 6400;
  public static final int QUEST_THANKS_Q258 = 6401;
  public static final int QUEST_THANKS_Q259 = 6402;
  public static final int QUEST_THANKS_Q260 = 6403;
  public static final int QUEST_THANKS_Q261 = 6404;
  public static final int QUEST_THANKS_Q262 = 6405;
  public static final int QUEST_THANKS_Q263 = 6406;
  public static final int QUEST_THANKS_Q264 = 6407;
  public static final int QUEST_THANKS_Q265 = 6408;
  public static final int QUEST_THANKS_Q266 = 6409;
  public static final int QUEST_THANKS_Q267 = 6410;
  public static final int QUEST_THANKS_Q268 = 6411;
  public static final int QUEST_THANKS_Q269 = 6412;
  public static final int QUEST_THANKS_Q270 = 6413;
  public static final int QUEST_THANKS_Q271 = 6414;
  public static final int QUEST_THANKS_Q272 = 6415;
  public static final int QUEST_THANKS_Q273 = 6416;
  public static final int QUEST_THANKS_Q274 = 6417;
  public static final int QUEST_THANKS_Q275 = 6418;
  public static final int QUEST_THANKS_Q276 = 6419;
  public static final int QUEST_THANKS_Q277 = 6420;
  public static final int QUEST_THANKS_Q278 = 6421;
  public static final int QUEST_THANKS_Q279 = 6422;
  public static final int QUEST_THANKS_Q280 = 6423;
  public static final int QUEST_THANKS_Q281 = 6424;
  public static final int QUEST_THANKS_Q282 = 6425;
  public static final int QUEST_THANKS_Q283 = 6426;
  public static final int QUEST_THANKS_Q284 = 6427;
  public static final int QUEST_THANKS_Q285 = 6428;
  public static final int QUEST_THANKS_Q286 = 6429;
  public static final int QUEST_THANKS_Q287 = 6430;
  public static final int QUEST_THANKS_Q288 = 6431;
  public static final int QUEST_THANKS_Q289 = 6432;
  public static final int QUEST_THANKS_Q290 = 6433;
  public static final int QUEST_THANKS_Q291 = 6434;
  public static final int QUEST_THANKS_Q292 = 6435;
  public static final int QUEST_THANKS_Q293 = 6436;
  public static final int QUEST_THANKS_Q294 = 6437;
  public static final int QUEST_THANKS_Q295 = 6438;
  public static final int QUEST_THANKS_Q296 = 6439;
  public static final int QUEST_THANKS_Q297 = 6440;
  public static final int QUEST_THANKS_Q298 = 6441;
  public static final int QUEST_THANKS_Q299 = 6442;
  public static final int QUEST_THANKS_Q300 = 6443;
  public static final int QUEST_THANKS_Q301 = 6444;
  public static final int QUEST_THANKS_Q302 = 6445;
  public static final int QUEST_THANKS_Q303 = 6446;
  public static final int QUEST_THANKS_Q304 = 6447;
  public static final int QUEST_THANKS_Q305 = 6448;
  public static final int QUEST_THANKS_Q306 = 6449;
  public static final int QUEST_THANKS_Q307 = 6450;
  public static final int QUEST_THANKS_Q308 = 6451;
  public static final int QUEST_THANKS_Q309 = 6452;
  public static final int QUEST_THANKS_Q310 = 6453;
  public static final int QUEST_THANKS_Q311 = 6454;
  public static final int QUEST_THANKS_Q312 = 6455;
  public static final int QUEST_THANKS_Q313 = 6456;
  public static final int QUEST_THANKS_Q314 = 6457;
  public static final int QUEST_THANKS_Q315 = 6458;
  public static final int QUEST_THANKS_Q316 = 6459;
  public static final int QUEST_THANKS_Q317 = 6460;
  public static final int QUEST_THANKS_Q318 = 6461;
  public static final int QUEST_THANKS_Q319 = 6462;
  public static final int QUEST_THANKS_Q320 = 6463;
  public static final int QUEST_THANKS_Q321 = 6464;
  public static final int QUEST_THANKS_Q322 = 6465;
  public static final int QUEST_THANKS_Q323 = 6466;
  public static final int QUEST_THANKS_Q324 = 6467;
  public static final int QUEST_THANKS_Q325 = 6468;
  public static final int QUEST_THANKS_Q326 = 6469;
  public static final int QUEST_THANKS_Q327 = 6470;
  public static final int QUEST_THANKS_Q328 = 6471;
  public static final int QUEST_THANKS_Q329 = 6472;
  public static final int QUEST_THANKS_Q330 = 6473;
  public static final int QUEST_THANKS_Q331 = 6474;
  public static final int QUEST_THANKS_Q332 = 6475;
  public static final int QUEST_THANKS_Q333 = 6476;
  public static final int QUEST_THANKS_Q334 = 6477;
  public static final int QUEST_THANKS_Q335 = 6478;
  public static final int QUEST_THANKS_Q336 = 6479;
  public static final int QUEST_THANKS_Q337 = 6480;
  public static final int QUEST_THANKS_Q338 = 6481;
  public static final int QUEST_THANKS_Q339 = 6482;
  public static final int QUEST_THANKS_Q340 = 6483;
  public static final int QUEST_THANKS_Q341 = 6484;
  public static final int QUEST_THANKS_Q342 = 6485;
  public static final int QUEST_THANKS_Q343 = 6486;
  public static final int QUEST_THANKS_Q344 = 6487;
  public static final int QUEST_THANKS_Q345 = 6488;
  public static final int QUEST_THANKS_Q346 = 6489;
  public static final int QUEST_THANKS_Q347 = 6490;
  public static final int QUEST_THANKS_Q348 = 6491;
  public static final int QUEST_THANKS_Q349 = 6492;
  public static final int QUEST_THANKS_Q350 = 6493;
  public static final int QUEST_THANKS_Q351 = 6494;
  public static final int QUEST_THANKS_Q352 = 6495;
  public static final int QUEST_THANKS_Q353 = 6496;
  public static final int QUEST_THANKS_Q354 = 6497;
  public static final int QUEST_THANKS_Q355 = 6498;
  public static final int QUEST_THANKS_Q356 = 6499;
  public static final int QUEST_THANKS_Q357 = 6500;
  public static final int QUEST_THANKS_Q358 = 6501;
  public static final int QUEST_THANKS_Q359 = 6502;
  public static final int QUEST_THANKS_Q360 = 6503;
  public static final int QUEST_THANKS_Q361 = 6504;
  public static final int QUEST_THANKS_Q362 = 6505;
  public static final int QUEST_THANKS_Q363 = 6506;
  public static final int QUEST_THANKS_Q364 = 6507;
  public static final int QUEST_THANKS_Q365 = 6508;
  /**
   * Q366 at 6509, offset 365, is the last thanks key, and with it each of the seven quest families
   * covers quests 1 to 366.
   */
  public static final int QUEST_THANKS_Q366 = 6509;
  /**
   * Group 11 begins at 11264. Tutorial greeting N has key 11263 plus N and story N has 11271 plus
   * N, so a story key is its greeting key plus 8; for step 3 that is 11266 and 11274.
   */
  public static final int TUTORIAL_TUTORIAL_GREETING_1 = 11264;
  public static final int TUTORIAL_TUTORIAL_GREETING_2 = 11265;
  public static final int TUTORIAL_TUTORIAL_GREETING_3 = 11266;
  public static final int TUTORIAL_TUTORIAL_GREETING_4 = 11267;
  public static final int TUTORIAL_TUTORIAL_GREETING_5 = 11268;
  public static final int TUTORIAL_TUTORIAL_GREETING_6 = 11269;
  public static final int TUTORIAL_TUTORIAL_GREETING_7 = 11270;
  public static final int TUTORIAL_TUTORIAL_GREETING_8 = 11271;
  /**
   * Stories 1 to 8 take 11272 to 11279, directly after greeting 8 at 11271, in the same order as
   * the greetings.
   */
  public static final int TUTORIAL_TUTORIAL_STORY_1 = 11272;
  public static final int TUTORIAL_TUTORIAL_STORY_2 = 11273;
  public static final int TUTORIAL_TUTORIAL_STORY_3 = 11274;
  public static final int TUTORIAL_TUTORIAL_STORY_4 = 11275;
  public static final int TUTORIAL_TUTORIAL_STORY_5 = 11276;
  public static final int TUTORIAL_TUTORIAL_STORY_6 = 11277;
  public static final int TUTORIAL_TUTORIAL_STORY_7 = 11278;
  public static final int TUTORIAL_TUTORIAL_STORY_8 = 11279;
  /**
   * The five arrow text entries take 11280 to 11284 in declaration order; 11284 is the top of
   * group 11.
   */
  public static final int TUTORIAL_ARROW_TEXT_SLIDE = 11280;
  public static final int TUTORIAL_ARROW_TEXT_OPEN = 11281;
  public static final int TUTORIAL_ARROW_TEXT_SHOP = 11282;
  public static final int TUTORIAL_ARROW_TEXT_GATHER = 11283;
  public static final int TUTORIAL_ARROW_TEXT_BUILD = 11284;
  /**
   * Group 14 begins at 14336 and its 35 keys run from 14336 to 14370 in declaration order, so each
   * key is 14336 plus its position in this block.
   */
  public static final int TEXTED_IMAGES_TEXT_BUTTON_HELP = 14336;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_DUMP = 14337;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_OK = 14338;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_YES = 14339;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NO = 14340;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GET = 14341;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_SEND_GIFT = 14342;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_STORE = 14343;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BRINGOUT = 14344;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_SEND = 14345;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_ACCEPT = 14346;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BUILD = 14347;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_CLEAR = 14348;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BUY = 14349;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NOT_NOW = 14350;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BUYNOW = 14351;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NOTHANKS = 14352;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_ENTERCODE = 14353;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_EXITGAME = 14354;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_TERMS = 14355;
  /**
   * IGP new at 14357 is the only member of this group whose name lacks BUTTON; it sits between
   * button new at 14356 and button progress at 14358.
   */
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NEW = 14356;
  public static final int TEXTED_IMAGES_TEXT_IGP_NEW = 14357;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_PROGRESS = 14358;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_RESEND_SMS = 14359;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_LOCK = 14360;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_PLACE = 14361;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_TOOLS = 14362;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_TODO = 14363;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_PLAY = 14364;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_ALLDONE = 14365;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_SHARE = 14366;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_MORE_CASH = 14367;
  /**
   * The gift code, login and logout entries are 14368 to 14370; 14370 is the highest key in group
   * 14, and 14371 the first one that no constant takes.
   */
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GIFT_CODE = 14368;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GIFT_LOGIN = 14369;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GIFT_LOGOUT = 14370;
}
