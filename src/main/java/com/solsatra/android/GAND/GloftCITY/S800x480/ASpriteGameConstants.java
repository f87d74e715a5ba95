/*
 * Groups of int indices into sprite data, one prefix per sprite: friend icons per mayor, clouds,
 * grid tiles, walkers and vehicles by facing, collectible items, buildings under construction,
 * road pieces and reward icons. Each group numbers its own sprite, so equal values in different
 * groups are unrelated. A constant only has meaning together with the sprite its prefix names. The
 * interface holds no state and no methods. Code that implements it or names it reads these values
 * as compile-time constants, which the Java compiler copies into each class that uses them, so
 * changing a value requires recompiling those classes.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Package-private, so only types in this package can implement or reference it. Every field of an
 * interface is implicitly public, static and final; the explicit modifiers below only restate
 * that.
 */
interface ASpriteGameConstants
{
    /**
     * Second animation set for the sixteen mayors, where HELP = 32 + 2 × mayor: mayor 5 gives 42
     * and mayor 15 gives 62. Each value is its ANI1 counterpart plus 32, which keeps the two sets
     * apart within one range of 0 to 63.
     */
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR0_HELP  = 32;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR1_HELP  = 34;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR2_HELP  = 36;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR3_HELP  = 38;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR4_HELP  = 40;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR5_HELP  = 42;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR6_HELP  = 44;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR7_HELP  = 46;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR8_HELP  = 48;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR9_HELP  = 50;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR10_HELP = 52;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR11_HELP = 54;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR12_HELP = 56;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR13_HELP = 58;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR14_HELP = 60;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR15_HELP = 62;
    
    /**
     * In every set, a mayor's DUMP sits directly after that mayor's HELP; here DUMP = 33 + 2 ×
     * mayor, so mayor 5 gives 43. Code that switches between the two actions only needs to add or
     * subtract 1.
     */
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR0_DUMP  = 33;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR1_DUMP  = 35;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR2_DUMP  = 37;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR3_DUMP  = 39;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR4_DUMP  = 41;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR5_DUMP  = 43;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR6_DUMP  = 45;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR7_DUMP  = 47;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR8_DUMP  = 49;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR9_DUMP  = 51;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR10_DUMP = 53;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR11_DUMP = 55;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR12_DUMP = 57;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR13_DUMP = 59;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR14_DUMP = 61;
    public static final int k_AI_FRIEND_ICONS_ANI2_MAYOR15_DUMP = 63;
    
    /**
     * First animation set, where HELP = 2 × mayor, running from 0 for mayor 0 to 30 for mayor 15.
     * It covers the lower half, 0 to 31, and the ANI2 set starts just above it.
     */
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR0_HELP  = 0;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR1_HELP  = 2;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR2_HELP  = 4;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR3_HELP  = 6;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR4_HELP  = 8;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR5_HELP  = 10;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR6_HELP  = 12;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR7_HELP  = 14;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR8_HELP  = 16;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR9_HELP  = 18;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR10_HELP = 20;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR11_HELP = 22;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR12_HELP = 24;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR13_HELP = 26;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR14_HELP = 28;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR15_HELP = 30;
    
    /**
     * DUMP = 2 × mayor + 1, so an even index means HELP and an odd one means DUMP in the ANI1,
     * ANI2 and unprefixed groups alike. Mayor 9 gives 19 here and 51 in ANI2.
     */
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR0_DUMP  = 1;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR1_DUMP  = 3;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR2_DUMP  = 5;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR3_DUMP  = 7;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR4_DUMP  = 9;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR5_DUMP  = 11;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR6_DUMP  = 13;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR7_DUMP  = 15;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR8_DUMP  = 17;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR9_DUMP  = 19;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR10_DUMP = 21;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR11_DUMP = 23;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR12_DUMP = 25;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR13_DUMP = 27;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR14_DUMP = 29;
    public static final int k_AI_FRIEND_ICONS_ANI1_MAYOR15_DUMP = 31;
    
    /**
     * Same numbers as the ANI1 group, mayor for mayor, but under a separate set of names. The
     * values agree only because each one is written out, so editing one group leaves the other
     * unchanged.
     */
    public static final int k_AI_FRIEND_ICONS_MAYOR0_HELP  = 0;
    public static final int k_AI_FRIEND_ICONS_MAYOR1_HELP  = 2;
    public static final int k_AI_FRIEND_ICONS_MAYOR2_HELP  = 4;
    public static final int k_AI_FRIEND_ICONS_MAYOR3_HELP  = 6;
    public static final int k_AI_FRIEND_ICONS_MAYOR4_HELP  = 8;
    public static final int k_AI_FRIEND_ICONS_MAYOR5_HELP  = 10;
    public static final int k_AI_FRIEND_ICONS_MAYOR6_HELP  = 12;
    public static final int k_AI_FRIEND_ICONS_MAYOR7_HELP  = 14;
    public static final int k_AI_FRIEND_ICONS_MAYOR8_HELP  = 16;
    public static final int k_AI_FRIEND_ICONS_MAYOR9_HELP  = 18;
    public static final int k_AI_FRIEND_ICONS_MAYOR10_HELP = 20;
    public static final int k_AI_FRIEND_ICONS_MAYOR11_HELP = 22;
    public static final int k_AI_FRIEND_ICONS_MAYOR12_HELP = 24;
    public static final int k_AI_FRIEND_ICONS_MAYOR13_HELP = 26;
    public static final int k_AI_FRIEND_ICONS_MAYOR14_HELP = 28;
    public static final int k_AI_FRIEND_ICONS_MAYOR15_HELP = 30;
    
    /**
     * The group ends at 31 for mayor 15, so a mayor number outside 0 to 15 has no named index in
     * any of these groups.
     */
    public static final int k_AI_FRIEND_ICONS_MAYOR0_DUMP  = 1;
    public static final int k_AI_FRIEND_ICONS_MAYOR1_DUMP  = 3;
    public static final int k_AI_FRIEND_ICONS_MAYOR2_DUMP  = 5;
    public static final int k_AI_FRIEND_ICONS_MAYOR3_DUMP  = 7;
    public static final int k_AI_FRIEND_ICONS_MAYOR4_DUMP  = 9;
    public static final int k_AI_FRIEND_ICONS_MAYOR5_DUMP  = 11;
    public static final int k_AI_FRIEND_ICONS_MAYOR6_DUMP  = 13;
    public static final int k_AI_FRIEND_ICONS_MAYOR7_DUMP  = 15;
    public static final int k_AI_FRIEND_ICONS_MAYOR8_DUMP  = 17;
    public static final int k_AI_FRIEND_ICONS_MAYOR9_DUMP  = 19;
    public static final int k_AI_FRIEND_ICONS_MAYOR10_DUMP = 21;
    public static final int k_AI_FRIEND_ICONS_MAYOR11_DUMP = 23;
    public static final int k_AI_FRIEND_ICONS_MAYOR12_DUMP = 25;
    public static final int k_AI_FRIEND_ICONS_MAYOR13_DUMP = 27;
    public static final int k_AI_FRIEND_ICONS_MAYOR14_DUMP = 29;
    public static final int k_AI_FRIEND_ICONS_MAYOR15_DUMP = 31;

    /**
     * Two cloud entries; no value above 1 is named.
     */
    public static final int k_CLOUD_MIDDLE = 0;
    public static final int k_CLOUD_SMALL = 1;
    
    /**
     * Three grid entries numbered from 0, so GRID_1 is index 0, not 1.
     */
    public static final int k_GRID_GRID_1 = 0;
    public static final int k_GRID_GRID_2 = 1;
    public static final int k_GRID_GRID_3 = 2;

    /**
     * Every walker and vehicle group uses the same layout: facings NE, NW, SE and SW at 0 to 3,
     * and their SMALL versions at 4 to 7. The small index for a facing is therefore the full-size
     * index plus 4; for example, SW 3 becomes SMALL_SW 7.
     */
    public static final int k_BIKE1_NE = 0;
    public static final int k_BIKE1_NW = 1;
    public static final int k_BIKE1_SE = 2;
    public static final int k_BIKE1_SW = 3;
    public static final int k_BIKE1_SMALL_NE = 4;
    public static final int k_BIKE1_SMALL_NW = 5;
    public static final int k_BIKE1_SMALL_SE = 6;
    public static final int k_BIKE1_SMALL_SW = 7;

    /**
     * Holds the same eight values as every other walker and vehicle group. Since all of them are
     * plain ints, passing BOY_2 or CAR1 constants where BOY_1 ones are meant compiles without
     * complaint and yields the same numbers.
     */
    public static final int k_BOY_1_WALK_NE = 0;
    public static final int k_BOY_1_WALK_NW = 1;
    public static final int k_BOY_1_WALK_SE = 2;
    public static final int k_BOY_1_WALK_SW = 3;
    public static final int k_BOY_1_SMALL_WALK_NE = 4;
    public static final int k_BOY_1_SMALL_WALK_NW = 5;
    public static final int k_BOY_1_SMALL_WALK_SE = 6;
    public static final int k_BOY_1_SMALL_WALK_SW = 7;

    public static final int k_BOY_2_WALK_NE = 0;
    public static final int k_BOY_2_WALK_NW = 1;
    public static final int k_BOY_2_WALK_SE = 2;
    public static final int k_BOY_2_WALK_SW = 3;
    public static final int k_BOY_2_SMALL_WALK_NE = 4;
    public static final int k_BOY_2_SMALL_WALK_NW = 5;
    public static final int k_BOY_2_SMALL_WALK_SE = 6;
    public static final int k_BOY_2_SMALL_WALK_SW = 7;

    /**
     * The car groups keep the walker layout, so one direction-to-index mapping fits people, bikes
     * and cars alike.
     */
    public static final int k_CAR1_NE = 0;
    public static final int k_CAR1_NW = 1;
    public static final int k_CAR1_SE = 2;
    public static final int k_CAR1_SW = 3;
    public static final int k_CAR1_SMALL_NE = 4;
    public static final int k_CAR1_SMALL_NW = 5;
    public static final int k_CAR1_SMALL_SE = 6;
    public static final int k_CAR1_SMALL_SW = 7;

    public static final int k_CAR2_NE = 0;
    public static final int k_CAR2_NW = 1;
    public static final int k_CAR2_SE = 2;
    public static final int k_CAR2_SW = 3;
    public static final int k_CAR2_SMALL_NE = 4;
    public static final int k_CAR2_SMALL_NW = 5;
    public static final int k_CAR2_SMALL_SE = 6;
    public static final int k_CAR2_SMALL_SW = 7;

    public static final int k_GIRL_1_WALK_NE = 0;
    public static final int k_GIRL_1_WALK_NW = 1;
    public static final int k_GIRL_1_WALK_SE = 2;
    public static final int k_GIRL_1_WALK_SW = 3;
    public static final int k_GIRL_1_SMALL_WALK_NE = 4;
    public static final int k_GIRL_1_SMALL_WALK_NW = 5;
    public static final int k_GIRL_1_SMALL_WALK_SE = 6;
    public static final int k_GIRL_1_SMALL_WALK_SW = 7;

    public static final int k_GIRL_2_WALK_NE = 0;
    public static final int k_GIRL_2_WALK_NW = 1;
    public static final int k_GIRL_2_WALK_SE = 2;
    public static final int k_GIRL_2_WALK_SW = 3;
    public static final int k_GIRL_2_SMALL_WALK_NE = 4;
    public static final int k_GIRL_2_SMALL_WALK_NW = 5;
    public static final int k_GIRL_2_SMALL_WALK_SE = 6;
    public static final int k_GIRL_2_SMALL_WALK_SW = 7;

    public static final int k_MAN_1_WALK_NE = 0;
    public static final int k_MAN_1_WALK_NW = 1;
    public static final int k_MAN_1_WALK_SE = 2;
    public static final int k_MAN_1_WALK_SW = 3;
    public static final int k_MAN_1_SMALL_WALK_NE = 4;
    public static final int k_MAN_1_SMALL_WALK_NW = 5;
    public static final int k_MAN_1_SMALL_WALK_SE = 6;
    public static final int k_MAN_1_SMALL_WALK_SW = 7;

    public static final int k_MAN_2_WALK_NE = 0;
    public static final int k_MAN_2_WALK_NW = 1;
    public static final int k_MAN_2_WALK_SE = 2;
    public static final int k_MAN_2_WALK_SW = 3;
    public static final int k_MAN_2_SMALL_WALK_NE = 4;
    public static final int k_MAN_2_SMALL_WALK_NW = 5;
    public static final int k_MAN_2_SMALL_WALK_SE = 6;
    public static final int k_MAN_2_SMALL_WALK_SW = 7;

    public static final int k_WOMAN_1_WALK_NE = 0;
    public static final int k_WOMAN_1_WALK_NW = 1;
    public static final int k_WOMAN_1_WALK_SE = 2;
    public static final int k_WOMAN_1_WALK_SW = 3;
    public static final int k_WOMAN_1_SMALL_WALK_NE = 4;
    public static final int k_WOMAN_1_SMALL_WALK_NW = 5;
    public static final int k_WOMAN_1_SMALL_WALK_SE = 6;
    public static final int k_WOMAN_1_SMALL_WALK_SW = 7;

    public static final int k_WOMAN_2_WALK_NE = 0;
    public static final int k_WOMAN_2_WALK_NW = 1;
    public static final int k_WOMAN_2_WALK_SE = 2;
    public static final int k_WOMAN_2_WALK_SW = 3;
    public static final int k_WOMAN_2_SMALL_WALK_NE = 4;
    public static final int k_WOMAN_2_SMALL_WALK_NW = 5;
    public static final int k_WOMAN_2_SMALL_WALK_SE = 6;
    public static final int k_WOMAN_2_SMALL_WALK_SW = 7;

    /**
     * Item animation indices are declared out of numeric order. Sorted, they run COIN 0, EXP 1,
     * GOODS 2, ENERGY 3, CASH 4, HEART 5, EXP_10 6, EXP_100 7, with no gap.
     */
    public static final int k_ITEMS_ANI_ENERGY = 3;
    public static final int k_ITEMS_ANI_CASH = 4;
    public static final int k_ITEMS_ANI_COIN = 0;
    public static final int k_ITEMS_ANI_GOODS = 2;
    public static final int k_ITEMS_ANI_HEART = 5;
    /**
     * The three experience entries are not adjacent: EXP is 1 while EXP_10 and EXP_100 are 6 and
     * 7.
     */
    public static final int k_ITEMS_ANI_EXP = 1;
    public static final int k_ITEMS_ANI_EXP_10 = 6;
    public static final int k_ITEMS_ANI_EXP_100 = 7;

    /**
     * Each item value equals the ANI value of the same kind (ENERGY is 3 in both, for example),
     * though some names differ slightly: COINS against COIN, and EXP_1 against EXP.
     */
    public static final int k_ITEMS_ENERGY = 3;
    public static final int k_ITEMS_CASH = 4;
    public static final int k_ITEMS_COINS = 0;
    public static final int k_ITEMS_GOODS = 2;
    public static final int k_ITEMS_HEART = 5;
    public static final int k_ITEMS_EXP_1 = 1;
    public static final int k_ITEMS_EXP_10 = 6;
    public static final int k_ITEMS_EXP_100 = 7;

    /**
     * Index = 5 × (side − 2) + (level − 1), where side is 2, 3 or 4 and level is 1 to 5. A 3X3
     * building at level 4 gives 5 × 1 + 3 = 8.
     */
    public static final int k_MAKEBUILDING_BUILD2X2_LEVEL1 = 0;
    public static final int k_MAKEBUILDING_BUILD2X2_LEVEL2 = 1;
    public static final int k_MAKEBUILDING_BUILD2X2_LEVEL3 = 2;
    public static final int k_MAKEBUILDING_BUILD2X2_LEVEL4 = 3;
    public static final int k_MAKEBUILDING_BUILD2X2_LEVEL5 = 4;
    public static final int k_MAKEBUILDING_BUILD3X3_LEVEL1 = 5;
    public static final int k_MAKEBUILDING_BUILD3X3_LEVEL2 = 6;
    public static final int k_MAKEBUILDING_BUILD3X3_LEVEL3 = 7;
    public static final int k_MAKEBUILDING_BUILD3X3_LEVEL4 = 8;
    public static final int k_MAKEBUILDING_BUILD3X3_LEVEL5 = 9;
    /**
     * 4X4 fills 10 to 14, ending the range at 14; no value exists for a level above 5 or for any
     * other footprint.
     */
    public static final int k_MAKEBUILDING_BUILD4X4_LEVEL1 = 10;
    public static final int k_MAKEBUILDING_BUILD4X4_LEVEL2 = 11;
    public static final int k_MAKEBUILDING_BUILD4X4_LEVEL3 = 12;
    public static final int k_MAKEBUILDING_BUILD4X4_LEVEL4 = 13;
    public static final int k_MAKEBUILDING_BUILD4X4_LEVEL5 = 14;

    /**
     * Fifteen pieces, 0 to 14, in runs: two straight pieces, four curves starting at 2, five
     * crossings starting at 6 and four ends starting at 11.
     */
    public static final int k_ROADS_ROAD_1 = 0;
    public static final int k_ROADS_ROAD_2 = 1;
    public static final int k_ROADS_CURVE_ROAD_1 = 2;
    public static final int k_ROADS_CURVE_ROAD_2 = 3;
    public static final int k_ROADS_CURVE_ROAD_3 = 4;
    public static final int k_ROADS_CURVE_ROAD_4 = 5;
    public static final int k_ROADS_CROSS_ROAD_1 = 6;
    public static final int k_ROADS_CROSS_ROAD_2 = 7;
    public static final int k_ROADS_CROSS_ROAD_3 = 8;
    public static final int k_ROADS_CROSS_ROAD_4 = 9;
    public static final int k_ROADS_CROSS_ROAD_5 = 10;
    public static final int k_ROADS_END_ROAD_1 = 11;
    public static final int k_ROADS_END_ROAD_2 = 12;
    public static final int k_ROADS_END_ROAD_3 = 13;
    public static final int k_ROADS_END_ROAD_4 = 14;


    /**
     * Frame indices for the reward icon sprite. The ICON, PAYOUT and FRAME constants together
     * cover 0 to 34, with each value used exactly once.
     */
    public static final int k_REWARDICONS_ICON_GOODS = 0;
    public static final int k_REWARDICONS_ICON_COIN = 1;
    public static final int k_REWARDICONS_ICON_INVEST = 2;
    public static final int k_REWARDICONS_ICON_PLANT = 3;
    public static final int k_REWARDICONS_ICON_WITHER = 4;
    public static final int k_REWARDICONS_ICON_BIG_INCOME = 5;
    public static final int k_REWARDICONS_ICON_007 = 6;
    /**
     * Each arrow size has three consecutive frames: 1X1 at 7 to 9, 2X2 at 10 to 12 and 3X3 at 13
     * to 15.
     */
    public static final int k_REWARDICONS_ICON_ARROW_1X1_ANIM_1 = 7;
    public static final int k_REWARDICONS_ICON_ARROW_1X1_ANIM_2 = 8;
    public static final int k_REWARDICONS_ICON_ARROW_1X1_ANIM_3 = 9;
    public static final int k_REWARDICONS_ICON_ARROW_2X2_ANIM_1 = 10;
    public static final int k_REWARDICONS_ICON_ARROW_2X2_ANIM_2 = 11;
    public static final int k_REWARDICONS_ICON_ARROW_2X2_ANIM_3 = 12;
    public static final int k_REWARDICONS_ICON_ARROW_3X3_ANIM_1 = 13;
    public static final int k_REWARDICONS_ICON_ARROW_3X3_ANIM_2 = 14;
    public static final int k_REWARDICONS_ICON_ARROW_3X3_ANIM_3 = 15;
    public static final int k_REWARDICONS_ICON_CASH = 16;
    public static final int k_REWARDICONS_ICON_MINIGAME = 17;
    /**
     * The 4X4 arrow frames start at 19, not 16, because 16 and 17 are CASH and MINIGAME and 18 is
     * FRAME_MINIGAME. Adding 3 to the 3X3 frames therefore lands on those three entries instead.
     */
    public static final int k_REWARDICONS_ICON_ARROW_4X4_ANIM_1 = 19;
    public static final int k_REWARDICONS_ICON_ARROW_4X4_ANIM_2 = 20;
    public static final int k_REWARDICONS_ICON_ARROW_4X4_ANIM_3 = 21;
    /**
     * The status icons continue at 22 to 24, after the 4X4 arrows.
     */
    public static final int k_REWARDICONS_ICON_NO_ENERGY = 22;
    public static final int k_REWARDICONS_ICON_TRASH_BAG = 23;
    public static final int k_REWARDICONS_ICON_NO_ROAD = 24;

    /**
     * Payout frames follow the last icon at 25 to 27, and exist only for 1X1, 2X2 and 3X3.
     */
    public static final int k_REWARDICONS_PAYOUT_1X1 = 25;
    public static final int k_REWARDICONS_PAYOUT_2X2 = 26;
    public static final int k_REWARDICONS_PAYOUT_3X3 = 27;

    /**
     * Frames 28 to 34 carry on from the payouts. FRAME_MINIGAME, declared last, takes the 18 left
     * free between the MINIGAME icon and the 4X4 arrows.
     */
    public static final int k_REWARDICONS_FRAME_UPGRADE = 28;
    public static final int k_REWARDICONS_FRAME_DOWNGRADE = 29;
    public static final int k_REWARDICONS_FRAME_GRADESTAR = 30;
    public static final int k_REWARDICONS_FRAME_GAGE_REWARD = 31;
    public static final int k_REWARDICONS_FRAME_BAR_1 = 32;
    public static final int k_REWARDICONS_FRAME_BAR_2 = 33;
    public static final int k_REWARDICONS_FRAME_BAR_3 = 34;
    public static final int k_REWARDICONS_FRAME_MINIGAME = 18;

    /**
     * Animation indices are numbered separately from the frame indices above. ANIM_ARROW_1X1 is 6
     * while its first frame is 7, and ICON_007 is also 6, so ANIM constants must not be swapped
     * with ICON or FRAME constants.
     */
    public static final int k_REWARDICONS_ANIM_GOODS = 0;
    public static final int k_REWARDICONS_ANIM_COIN = 1;
    public static final int k_REWARDICONS_ANIM_INVEST = 2;
    public static final int k_REWARDICONS_ANIM_PLANT = 3;
    public static final int k_REWARDICONS_ANIM_WITHER = 4;
    public static final int k_REWARDICONS_ANIM_BIG_INCOME = 5;
    /**
     * One animation per arrow size, 6 to 9 in size order, compared with three frames per size
     * above.
     */
    public static final int k_REWARDICONS_ANIM_ARROW_1X1 = 6;
    public static final int k_REWARDICONS_ANIM_ARROW_2X2 = 7;
    public static final int k_REWARDICONS_ANIM_ARROW_3X3 = 8;
    public static final int k_REWARDICONS_ANIM_ARROW_4X4 = 9;
    /**
     * From CASH onward, the animation order follows the icons, 10 to 16. It ends with UPGRADE and
     * DOWNGRADE, which match FRAME_UPGRADE and FRAME_DOWNGRADE by name only; their numbers differ.
     */
    public static final int k_REWARDICONS_ANIM_CASH = 10;
    public static final int k_REWARDICONS_ANIM_MINIGAME = 11;
    public static final int k_REWARDICONS_ANIM_NO_ENERGY = 12;
    public static final int k_REWARDICONS_ANIM_TRASH_BAG = 13;
    public static final int k_REWARDICONS_ANIM_NO_ROAD = 14;
    public static final int k_REWARDICONS_ANIM_UPGRADE = 15;
    /**
     * DOWNGRADE at 16 is the highest animation index, so this group has 17 entries numbered from 0
     * with no gap.
     */
    public static final int k_REWARDICONS_ANIM_DOWNGRADE = 16;
}
