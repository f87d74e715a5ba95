/*
 * Defines int index constants and String path constants, with no methods, so any class that
 * implements DATA can use every name without qualification. The names form groups by prefix, and
 * each index group's prefix matches a PACK_ constant of the same name, such as BUSINESS_ with
 * PACK_BUSINESS. In every group that has a _MAX constant, the values run from 0 to MAX minus 1
 * with no gaps or duplicates, so MAX is also the group's size. Declarations are sorted by name,
 * not by value, so BUSINESS_BUSINESS_10 comes before BUSINESS_BUSINESS_2. All values are
 * compile-time constants, which Java copies into every class that reads them, so changing one
 * means recompiling every user.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Holds only fields, and Java makes every interface field public, static and final whether or not
 * those words are written. There is no state to set up and no call order to keep.
 */
public interface DATA
{

    /**
     * The business indices cover 0 to 24, and BUSINESS_MAX is one past the last. A new entry would
     * need the value 25 and BUSINESS_MAX raised to 26 to keep the no-gap rule. The
     * GUISPRITES_ICON_BUSINESS_ block, 84 to 108, is followed directly by GUISPRITES_ICON_PUBLIC_0
     * at 109, so that block has no room to grow.
     */
    public static final int BUSINESS_BUSINESS_0 = 0;
    public static final int BUSINESS_BUSINESS_1 = 1;
    public static final int BUSINESS_BUSINESS_10 = 10;
    public static final int BUSINESS_BUSINESS_11 = 11;
    public static final int BUSINESS_BUSINESS_12 = 12;
    public static final int BUSINESS_BUSINESS_13 = 13;
    public static final int BUSINESS_BUSINESS_14 = 14;
    public static final int BUSINESS_BUSINESS_15 = 15;
    public static final int BUSINESS_BUSINESS_16 = 16;
    public static final int BUSINESS_BUSINESS_17 = 17;
    public static final int BUSINESS_BUSINESS_18 = 18;
    public static final int BUSINESS_BUSINESS_19 = 19;
    public static final int BUSINESS_BUSINESS_2 = 2;
    public static final int BUSINESS_BUSINESS_20 = 20;
    public static final int BUSINESS_BUSINESS_21 = 21;
    public static final int BUSINESS_BUSINESS_22 = 22;
    public static final int BUSINESS_BUSINESS_23 = 23;
    public static final int BUSINESS_BUSINESS_24 = 24;
    public static final int BUSINESS_BUSINESS_3 = 3;
    public static final int BUSINESS_BUSINESS_4 = 4;
    public static final int BUSINESS_BUSINESS_5 = 5;
    public static final int BUSINESS_BUSINESS_6 = 6;
    public static final int BUSINESS_BUSINESS_7 = 7;
    public static final int BUSINESS_BUSINESS_8 = 8;
    public static final int BUSINESS_BUSINESS_9 = 9;
    /**
     * BUSINESS_MAX counts the 25 indices above, so a loop from i = 0 while i < BUSINESS_MAX visits
     * BUSINESS_BUSINESS_0 through BUSINESS_BUSINESS_24 exactly once each.
     */
    public static final int BUSINESS_MAX = 25;
    /**
     * The numbered decoration indices run 0 to 43. DECORATION_DECORATION_0_SMALL then takes 44,
     * the next free value, instead of a value next to DECORATION_DECORATION_0.
     */
    public static final int DECORATION_DECORATION_0 = 0;
    /**
     * With 0_SMALL at 44 the group spans 0 to 44, so DECORATION_MAX is 45, not 44. A new numbered
     * decoration cannot take 44 unless this entry moves.
     */
    public static final int DECORATION_DECORATION_0_SMALL = 44;
    public static final int DECORATION_DECORATION_1 = 1;
    public static final int DECORATION_DECORATION_10 = 10;
    public static final int DECORATION_DECORATION_11 = 11;
    public static final int DECORATION_DECORATION_12 = 12;
    public static final int DECORATION_DECORATION_13 = 13;
    public static final int DECORATION_DECORATION_14 = 14;
    public static final int DECORATION_DECORATION_15 = 15;
    public static final int DECORATION_DECORATION_16 = 16;
    public static final int DECORATION_DECORATION_17 = 17;
    public static final int DECORATION_DECORATION_18 = 18;
    public static final int DECORATION_DECORATION_19 = 19;
    public static final int DECORATION_DECORATION_2 = 2;
    public static final int DECORATION_DECORATION_20 = 20;
    public static final int DECORATION_DECORATION_21 = 21;
    public static final int DECORATION_DECORATION_22 = 22;
    public static final int DECORATION_DECORATION_23 = 23;
    public static final int DECORATION_DECORATION_24 = 24;
    public static final int DECORATION_DECORATION_25 = 25;
    public static final int DECORATION_DECORATION_26 = 26;
    public static final int DECORATION_DECORATION_27 = 27;
    public static final int DECORATION_DECORATION_28 = 28;
    public static final int DECORATION_DECORATION_29 = 29;
    public static final int DECORATION_DECORATION_3 = 3;
    public static final int DECORATION_DECORATION_30 = 30;
    public static final int DECORATION_DECORATION_31 = 31;
    public static final int DECORATION_DECORATION_32 = 32;
    public static final int DECORATION_DECORATION_33 = 33;
    public static final int DECORATION_DECORATION_34 = 34;
    public static final int DECORATION_DECORATION_35 = 35;
    public static final int DECORATION_DECORATION_36 = 36;
    public static final int DECORATION_DECORATION_37 = 37;
    public static final int DECORATION_DECORATION_38 = 38;
    public static final int DECORATION_DECORATION_39 = 39;
    public static final int DECORATION_DECORATION_4 = 4;
    public static final int DECORATION_DECORATION_40 = 40;
    public static final int DECORATION_DECORATION_41 = 41;
    public static final int DECORATION_DECORATION_42 = 42;
    public static final int DECORATION_DECORATION_43 = 43;
    public static final int DECORATION_DECORATION_5 = 5;
    public static final int DECORATION_DECORATION_6 = 6;
    public static final int DECORATION_DECORATION_7 = 7;
    public static final int DECORATION_DECORATION_8 = 8;
    public static final int DECORATION_DECORATION_9 = 9;
    /**
     * DECORATION_MAX 45 counts 0_SMALL too, but the GUISPRITES_ICON_DECORATION_ block holds only
     * 44 entries, 123 to 166. Adding 123 to index 44 gives 167, which is GUISPRITES_ICON_EXPAND.
     */
    public static final int DECORATION_MAX = 45;
    /**
     * The farm indices 0 to 10 line up with GUISPRITES_ICON_FARM_ at a fixed offset of 52:
     * FARM_FARM_7 is 7 and GUISPRITES_ICON_FARM_7 is 52 + 7 = 59.
     */
    public static final int FARM_FARM_0 = 0;
    public static final int FARM_FARM_1 = 1;
    public static final int FARM_FARM_10 = 10;
    public static final int FARM_FARM_2 = 2;
    public static final int FARM_FARM_3 = 3;
    public static final int FARM_FARM_4 = 4;
    public static final int FARM_FARM_5 = 5;
    public static final int FARM_FARM_6 = 6;
    public static final int FARM_FARM_7 = 7;
    public static final int FARM_FARM_8 = 8;
    public static final int FARM_FARM_9 = 9;
    /**
     * FARM_MAX 11 is both the farm count and the size of the icon block 52 to 62, which ends just
     * before GUISPRITES_ICON_HOUSING_0 at 63.
     */
    public static final int FARM_MAX = 11;
    /**
     * The twelve FONT_ values pair each base style with a _TABLE variant exactly 6 higher.
     * FONT_FONT_BIG is 1 and FONT_FONT_BIG_TABLE is 7; FONT_FONT_MID is 5 and FONT_FONT_MID_TABLE
     * is 11.
     */
    public static final int FONT_FONT_BIG = 1;
    public static final int FONT_FONT_BIG_NUMBER = 4;
    public static final int FONT_FONT_BIG_NUMBER_TABLE = 10;
    public static final int FONT_FONT_BIG_OUTLINE = 2;
    public static final int FONT_FONT_BIG_OUTLINE_TABLE = 8;
    public static final int FONT_FONT_BIG_TABLE = 7;
    public static final int FONT_FONT_MID = 5;
    public static final int FONT_FONT_MID_TABLE = 11;
    public static final int FONT_FONT_OUTLINE = 3;
    public static final int FONT_FONT_OUTLINE_TABLE = 9;
    /**
     * FONT_FONT_SMALL at 0 starts the base styles, which run 0 to 5. Its table variant,
     * FONT_FONT_SMALL_TABLE, is 0 + 6 = 6.
     */
    public static final int FONT_FONT_SMALL = 0;
    public static final int FONT_FONT_SMALL_TABLE = 6;
    /**
     * FONT_MAX 12 covers six base styles and six table variants. A seventh base style would break
     * the offset of 6 unless every _TABLE value also moved up.
     */
    public static final int FONT_MAX = 12;
    /**
     * FONT_TH_ holds only table variants, five of them at 0 to 4, and numbers them differently
     * from FONT_. BIG_TABLE is 7 in FONT_ but 1 here.
     */
    public static final int FONT_TH_FONT_TH_BIG_NUMBER_TABLE = 4;
    public static final int FONT_TH_FONT_TH_BIG_OUTLINE_TABLE = 2;
    public static final int FONT_TH_FONT_TH_BIG_TABLE = 1;
    public static final int FONT_TH_FONT_TH_OUTLINE_TABLE = 3;
    public static final int FONT_TH_FONT_TH_SMALL_TABLE = 0;
    public static final int FONT_TH_MAX = 5;
    /**
     * FONT_VI_ has the same five table styles as FONT_TH_ but in another order, so one index does
     * not mean the same style in both. Here 0 is BIG_NUMBER_TABLE, but in FONT_TH_ it is
     * SMALL_TABLE; here 4 is OUTLINE_TABLE, but in FONT_TH_ it is BIG_NUMBER_TABLE.
     */
    public static final int FONT_VI_FONT_VI_BIG_NUMBER_TABLE = 0;
    public static final int FONT_VI_FONT_VI_BIG_OUTLINE_TABLE = 3;
    public static final int FONT_VI_FONT_VI_BIG_TABLE = 2;
    public static final int FONT_VI_FONT_VI_OUTLINE_TABLE = 4;
    public static final int FONT_VI_FONT_VI_SMALL_TABLE = 1;
    /**
     * FONT_VI_MAX and FONT_TH_MAX are both 5, so an array sized by either fits both groups, even
     * though the entries at the same index differ in style.
     */
    public static final int FONT_VI_MAX = 5;
    /**
     * GUISPRITES_ spans 0 to 177 in bands: single sprites at 0 to 20, collection sprites at 21 to
     * 35, more single sprites at 36 to 51, and then per-kind icon blocks from 52 on.
     */
    public static final int GUISPRITES_AI_FRIEND = 6;
    /**
     * Names ending in _1 or _2 take values in the 45 to 51 range instead of sitting next to their
     * base. For example, GUISPRITES_AI_FRIEND is 6 while GUISPRITES_AI_FRIEND_1 is 48.
     */
    public static final int GUISPRITES_AI_FRIEND_1 = 48;
    public static final int GUISPRITES_ANI_LOADING = 39;
    public static final int GUISPRITES_BUILDINGFRAME = 4;
    /**
     * The fifteen collection entries run 21 to 35, so GUISPRITES_COLLECTION_n equals 21 + n. For
     * example, GUISPRITES_COLLECTION_9 is 21 + 9 = 30. The block starts right after
     * GUISPRITES_COLLECTPOPUP at 20.
     */
    public static final int GUISPRITES_COLLECTION_0 = 21;
    public static final int GUISPRITES_COLLECTION_1 = 22;
    public static final int GUISPRITES_COLLECTION_10 = 31;
    public static final int GUISPRITES_COLLECTION_11 = 32;
    public static final int GUISPRITES_COLLECTION_12 = 33;
    public static final int GUISPRITES_COLLECTION_13 = 34;
    public static final int GUISPRITES_COLLECTION_14 = 35;
    public static final int GUISPRITES_COLLECTION_2 = 23;
    public static final int GUISPRITES_COLLECTION_3 = 24;
    public static final int GUISPRITES_COLLECTION_4 = 25;
    public static final int GUISPRITES_COLLECTION_5 = 26;
    public static final int GUISPRITES_COLLECTION_6 = 27;
    public static final int GUISPRITES_COLLECTION_7 = 28;
    public static final int GUISPRITES_COLLECTION_8 = 29;
    public static final int GUISPRITES_COLLECTION_9 = 30;
    public static final int GUISPRITES_COLLECTPOPUP = 20;
    public static final int GUISPRITES_COMMON_BG = 37;
    public static final int GUISPRITES_COMMON_UI = 38;
    public static final int GUISPRITES_FRIENDLIST = 5;
    public static final int GUISPRITES_FRIEND_HUD_DOWN = 7;
    public static final int GUISPRITES_FRIEND_HUD_DOWN_1 = 49;
    public static final int GUISPRITES_SOLSATRA_CI = 42;
    public static final int GUISPRITES_SOLSATRA_CI_2 = 45;
    public static final int GUISPRITES_GIFT_CODE = 47;
    public static final int GUISPRITES_IAP = 36;
    public static final int GUISPRITES_ICONS = 12;
    /**
     * The business icons follow the farm and housing icon blocks, so GUISPRITES_ICON_BUSINESS_n
     * equals 84 + n for n from 0 to 24. BUSINESS_BUSINESS_12 thus lines up with 84 + 12 = 96.
     */
    public static final int GUISPRITES_ICON_BUSINESS_0 = 84;
    public static final int GUISPRITES_ICON_BUSINESS_1 = 85;
    public static final int GUISPRITES_ICON_BUSINESS_10 = 94;
    public static final int GUISPRITES_ICON_BUSINESS_11 = 95;
    public static final int GUISPRITES_ICON_BUSINESS_12 = 96;
    public static final int GUISPRITES_ICON_BUSINESS_13 = 97;
    public static final int GUISPRITES_ICON_BUSINESS_14 = 98;
    public static final int GUISPRITES_ICON_BUSINESS_15 = 99;
    public static final int GUISPRITES_ICON_BUSINESS_16 = 100;
    public static final int GUISPRITES_ICON_BUSINESS_17 = 101;
    public static final int GUISPRITES_ICON_BUSINESS_18 = 102;
    public static final int GUISPRITES_ICON_BUSINESS_19 = 103;
    public static final int GUISPRITES_ICON_BUSINESS_2 = 86;
    public static final int GUISPRITES_ICON_BUSINESS_20 = 104;
    public static final int GUISPRITES_ICON_BUSINESS_21 = 105;
    public static final int GUISPRITES_ICON_BUSINESS_22 = 106;
    public static final int GUISPRITES_ICON_BUSINESS_23 = 107;
    public static final int GUISPRITES_ICON_BUSINESS_24 = 108;
    public static final int GUISPRITES_ICON_BUSINESS_3 = 87;
    public static final int GUISPRITES_ICON_BUSINESS_4 = 88;
    public static final int GUISPRITES_ICON_BUSINESS_5 = 89;
    public static final int GUISPRITES_ICON_BUSINESS_6 = 90;
    public static final int GUISPRITES_ICON_BUSINESS_7 = 91;
    public static final int GUISPRITES_ICON_BUSINESS_8 = 92;
    public static final int GUISPRITES_ICON_BUSINESS_9 = 93;
    /**
     * The decoration icons run 123 + n for n from 0 to 43 only. DECORATION_DECORATION_0_SMALL has
     * no matching GUISPRITES_ICON_DECORATION_ entry.
     */
    public static final int GUISPRITES_ICON_DECORATION_0 = 123;
    public static final int GUISPRITES_ICON_DECORATION_1 = 124;
    public static final int GUISPRITES_ICON_DECORATION_10 = 133;
    public static final int GUISPRITES_ICON_DECORATION_11 = 134;
    public static final int GUISPRITES_ICON_DECORATION_12 = 135;
    public static final int GUISPRITES_ICON_DECORATION_13 = 136;
    public static final int GUISPRITES_ICON_DECORATION_14 = 137;
    public static final int GUISPRITES_ICON_DECORATION_15 = 138;
    public static final int GUISPRITES_ICON_DECORATION_16 = 139;
    public static final int GUISPRITES_ICON_DECORATION_17 = 140;
    public static final int GUISPRITES_ICON_DECORATION_18 = 141;
    public static final int GUISPRITES_ICON_DECORATION_19 = 142;
    public static final int GUISPRITES_ICON_DECORATION_2 = 125;
    public static final int GUISPRITES_ICON_DECORATION_20 = 143;
    public static final int GUISPRITES_ICON_DECORATION_21 = 144;
    public static final int GUISPRITES_ICON_DECORATION_22 = 145;
    public static final int GUISPRITES_ICON_DECORATION_23 = 146;
    public static final int GUISPRITES_ICON_DECORATION_24 = 147;
    public static final int GUISPRITES_ICON_DECORATION_25 = 148;
    public static final int GUISPRITES_ICON_DECORATION_26 = 149;
    public static final int GUISPRITES_ICON_DECORATION_27 = 150;
    public static final int GUISPRITES_ICON_DECORATION_28 = 151;
    public static final int GUISPRITES_ICON_DECORATION_29 = 152;
    public static final int GUISPRITES_ICON_DECORATION_3 = 126;
    public static final int GUISPRITES_ICON_DECORATION_30 = 153;
    public static final int GUISPRITES_ICON_DECORATION_31 = 154;
    public static final int GUISPRITES_ICON_DECORATION_32 = 155;
    public static final int GUISPRITES_ICON_DECORATION_33 = 156;
    public static final int GUISPRITES_ICON_DECORATION_34 = 157;
    public static final int GUISPRITES_ICON_DECORATION_35 = 158;
    public static final int GUISPRITES_ICON_DECORATION_36 = 159;
    public static final int GUISPRITES_ICON_DECORATION_37 = 160;
    public static final int GUISPRITES_ICON_DECORATION_38 = 161;
    public static final int GUISPRITES_ICON_DECORATION_39 = 162;
    public static final int GUISPRITES_ICON_DECORATION_4 = 127;
    public static final int GUISPRITES_ICON_DECORATION_40 = 163;
    public static final int GUISPRITES_ICON_DECORATION_41 = 164;
    public static final int GUISPRITES_ICON_DECORATION_42 = 165;
    public static final int GUISPRITES_ICON_DECORATION_43 = 166;
    public static final int GUISPRITES_ICON_DECORATION_5 = 128;
    public static final int GUISPRITES_ICON_DECORATION_6 = 129;
    public static final int GUISPRITES_ICON_DECORATION_7 = 130;
    public static final int GUISPRITES_ICON_DECORATION_8 = 131;
    public static final int GUISPRITES_ICON_DECORATION_9 = 132;
    /**
     * GUISPRITES_ICON_EXPAND at 167 sits between the decoration icons, which end at 166, and the
     * superbuilding icons, which start at 168. Any extra decoration icon would collide with it.
     */
    public static final int GUISPRITES_ICON_EXPAND = 167;
    /**
     * The farm icons come first among the icon blocks, at 52 to 62, so GUISPRITES_ICON_FARM_n
     * equals 52 + n for FARM_FARM_n.
     */
    public static final int GUISPRITES_ICON_FARM_0 = 52;
    public static final int GUISPRITES_ICON_FARM_1 = 53;
    public static final int GUISPRITES_ICON_FARM_10 = 62;
    public static final int GUISPRITES_ICON_FARM_2 = 54;
    public static final int GUISPRITES_ICON_FARM_3 = 55;
    public static final int GUISPRITES_ICON_FARM_4 = 56;
    public static final int GUISPRITES_ICON_FARM_5 = 57;
    public static final int GUISPRITES_ICON_FARM_6 = 58;
    public static final int GUISPRITES_ICON_FARM_7 = 59;
    public static final int GUISPRITES_ICON_FARM_8 = 60;
    public static final int GUISPRITES_ICON_FARM_9 = 61;
    /**
     * GUISPRITES_ICON_FRIENDS at 176 and GUISPRITES_ICON_MINIGAME at 177 follow the landmark icons
     * and have no matching index group.
     */
    public static final int GUISPRITES_ICON_FRIENDS = 176;
    /**
     * The housing icons take 63 to 83, one per HOUSING_ index, so GUISPRITES_ICON_HOUSING_n equals
     * 63 + n. The block size of 21 matches HOUSING_MAX.
     */
    public static final int GUISPRITES_ICON_HOUSING_0 = 63;
    public static final int GUISPRITES_ICON_HOUSING_1 = 64;
    public static final int GUISPRITES_ICON_HOUSING_10 = 73;
    public static final int GUISPRITES_ICON_HOUSING_11 = 74;
    public static final int GUISPRITES_ICON_HOUSING_12 = 75;
    public static final int GUISPRITES_ICON_HOUSING_13 = 76;
    public static final int GUISPRITES_ICON_HOUSING_14 = 77;
    public static final int GUISPRITES_ICON_HOUSING_15 = 78;
    public static final int GUISPRITES_ICON_HOUSING_16 = 79;
    public static final int GUISPRITES_ICON_HOUSING_17 = 80;
    public static final int GUISPRITES_ICON_HOUSING_18 = 81;
    public static final int GUISPRITES_ICON_HOUSING_19 = 82;
    public static final int GUISPRITES_ICON_HOUSING_2 = 65;
    public static final int GUISPRITES_ICON_HOUSING_20 = 83;
    public static final int GUISPRITES_ICON_HOUSING_3 = 66;
    public static final int GUISPRITES_ICON_HOUSING_4 = 67;
    public static final int GUISPRITES_ICON_HOUSING_5 = 68;
    public static final int GUISPRITES_ICON_HOUSING_6 = 69;
    public static final int GUISPRITES_ICON_HOUSING_7 = 70;
    public static final int GUISPRITES_ICON_HOUSING_8 = 71;
    public static final int GUISPRITES_ICON_HOUSING_9 = 72;
    /**
     * The landmark icons close the per-kind blocks at 173 to 175, at 173 + n for
     * LANDMARK_LANDMARK_n. That leaves 176 and 177 for the friends and minigame icons.
     */
    public static final int GUISPRITES_ICON_LANDMARK_0 = 173;
    public static final int GUISPRITES_ICON_LANDMARK_1 = 174;
    public static final int GUISPRITES_ICON_LANDMARK_2 = 175;
    public static final int GUISPRITES_ICON_MINIGAME = 177;
    /**
     * The public icons take 109 to 122, at 109 + n for PUBLIC_PUBLIC_n. The block size of 14
     * matches PUBLIC_MAX.
     */
    public static final int GUISPRITES_ICON_PUBLIC_0 = 109;
    public static final int GUISPRITES_ICON_PUBLIC_1 = 110;
    public static final int GUISPRITES_ICON_PUBLIC_10 = 119;
    public static final int GUISPRITES_ICON_PUBLIC_11 = 120;
    public static final int GUISPRITES_ICON_PUBLIC_12 = 121;
    public static final int GUISPRITES_ICON_PUBLIC_13 = 122;
    public static final int GUISPRITES_ICON_PUBLIC_2 = 111;
    public static final int GUISPRITES_ICON_PUBLIC_3 = 112;
    public static final int GUISPRITES_ICON_PUBLIC_4 = 113;
    public static final int GUISPRITES_ICON_PUBLIC_5 = 114;
    public static final int GUISPRITES_ICON_PUBLIC_6 = 115;
    public static final int GUISPRITES_ICON_PUBLIC_7 = 116;
    public static final int GUISPRITES_ICON_PUBLIC_8 = 117;
    public static final int GUISPRITES_ICON_PUBLIC_9 = 118;
    /**
     * The superbuilding icons sit at 168 + n for SUPERBUILDING_SUPERBUILDING_n, with n from 0 to
     * 4, matching SUPERBUILDING_MAX 5.
     */
    public static final int GUISPRITES_ICON_SUPERBUILDING_0 = 168;
    public static final int GUISPRITES_ICON_SUPERBUILDING_1 = 169;
    public static final int GUISPRITES_ICON_SUPERBUILDING_2 = 170;
    public static final int GUISPRITES_ICON_SUPERBUILDING_3 = 171;
    public static final int GUISPRITES_ICON_SUPERBUILDING_4 = 172;
    public static final int GUISPRITES_IGM = 41;
    public static final int GUISPRITES_LANGUAGE = 40;
    public static final int GUISPRITES_LOADING = 13;
    public static final int GUISPRITES_MAINHUD_DOWN = 2;
    public static final int GUISPRITES_MAINHUD_LEFT = 3;
    public static final int GUISPRITES_MAINHUD_LEFT_1 = 50;
    public static final int GUISPRITES_MAINHUD_UP = 1;
    public static final int GUISPRITES_MAINHUD_UP_1 = 46;
    /**
     * GUISPRITES_MAX 178 is one past GUISPRITES_ICON_MINIGAME at 177, the highest value in the
     * group.
     */
    public static final int GUISPRITES_MAX = 178;
    /**
     * The five minigame sprites take 15 to 19, right after GUISPRITES_MINIGAME_UI at 14. Their
     * value order is matching, fishing, soccer, music, mole, which differs from the order of their
     * sorted names.
     */
    public static final int GUISPRITES_MINIGAME_FISHING = 16;
    public static final int GUISPRITES_MINIGAME_MATCHING = 15;
    public static final int GUISPRITES_MINIGAME_MOLE = 19;
    public static final int GUISPRITES_MINIGAME_MUSIC = 18;
    public static final int GUISPRITES_MINIGAME_SOCCER = 17;
    public static final int GUISPRITES_MINIGAME_UI = 14;
    public static final int GUISPRITES_NPC = 11;
    public static final int GUISPRITES_QUESTPOPUP = 8;
    public static final int GUISPRITES_QUEST_ICONS = 9;
    public static final int GUISPRITES_QUEST_ICONS_1 = 51;
    /**
     * GUISPRITES_TITLE, TITLE2 and TITLE3 are 0, 43 and 44, while GUI_TITLE, GUI_TITLE2 and
     * GUI_TITLE3 are 0, 50 and 51. The same suffix does not give the same value in the two groups.
     */
    public static final int GUISPRITES_TITLE = 0;
    public static final int GUISPRITES_TITLE2 = 43;
    public static final int GUISPRITES_TITLE3 = 44;
    public static final int GUISPRITES_TUTORIALPOPUP = 10;
    /**
     * GUI_ indices run 0 to 59 and share some names with GUISPRITES_, but not their values. For
     * example, GUI_MAINHUD_LEFT is 6 while GUISPRITES_MAINHUD_LEFT is 3, so one group's values
     * cannot stand in for the other's.
     */
    public static final int GUI_ABOUT = 44;
    public static final int GUI_BUILDING_FRAME = 7;
    /**
     * As in GUISPRITES_, the numbered variants sit far from their base, here in the 46 to 59
     * range. For example, GUI_BUILDING_FRAME is 7 and GUI_BUILDING_FRAME_1 is 55.
     */
    public static final int GUI_BUILDING_FRAME_1 = 55;
    public static final int GUI_BUILDING_INNER_MENU = 4;
    public static final int GUI_BUILDING_ITEMINFO = 8;
    public static final int GUI_COLLECTION_FRAME = 38;
    public static final int GUI_COLLECTION_POPUP = 37;
    public static final int GUI_COLLECTION_RESULT = 39;
    public static final int GUI_COMMON_POPUP = 36;
    public static final int GUI_CUSTOMER_GIFT = 54;
    public static final int GUI_EXPAND_FRAME = 9;
    public static final int GUI_FRIEND_HELP_MENU = 5;
    public static final int GUI_FRIEND_HUD_DOWN = 3;
    public static final int GUI_FRIEND_HUD_DOWN_1 = 57;
    public static final int GUI_FRIEND_LIST = 10;
    public static final int GUI_FRIEND_LIST_1 = 59;
    public static final int GUI_FRIEND_MESSAGE = 13;
    public static final int GUI_SOLSATRA_LOGO = 49;
    public static final int GUI_SOLSATRA_LOGO_2 = 52;
    public static final int GUI_GIFT_FRIEND = 12;
    public static final int GUI_GIFT_LIST = 11;
    public static final int GUI_HELP = 42;
    public static final int GUI_IAP = 40;
    public static final int GUI_IAP_POPUP = 41;
    /**
     * GUI_INGAME_UI at 32 is followed by its LOADDATA, RESETDATA and OPTIONS entries at 33 to 35.
     * Its numbered variants GUI_INGAME_UI_1 and _2 are at 46 and 47, and GUI_INGAME_UI_OPTIONS_1
     * is at 48.
     */
    public static final int GUI_INGAME_UI = 32;
    public static final int GUI_INGAME_UI_1 = 46;
    public static final int GUI_INGAME_UI_2 = 47;
    public static final int GUI_INGAME_UI_LOADDATA = 33;
    public static final int GUI_INGAME_UI_OPTIONS = 35;
    public static final int GUI_INGAME_UI_OPTIONS_1 = 48;
    public static final int GUI_INGAME_UI_RESETDATA = 34;
    public static final int GUI_LEVELUP = 21;
    public static final int GUI_MAINHUD_DOWN = 2;
    public static final int GUI_MAINHUD_DOWN_1 = 56;
    public static final int GUI_MAINHUD_LEFT = 6;
    public static final int GUI_MAINHUD_LEFT_1 = 58;
    public static final int GUI_MAINHUD_UP = 1;
    public static final int GUI_MAINHUD_UP_1 = 53;
    /**
     * GUI_MAX 60 is one past GUI_FRIEND_LIST_1 at 59, the highest GUI_ value.
     */
    public static final int GUI_MAX = 60;
    public static final int GUI_MINIGAME_END = 22;
    /**
     * Each minigame except matching has a background and a foreground entry, with FG exactly one
     * above BG: fishing 24 and 25, soccer 26 and 27, music 28 and 29, mole 30 and 31. Matching has
     * a single entry at 23.
     */
    public static final int GUI_MINIGAME_FISHING_BG = 24;
    public static final int GUI_MINIGAME_FISHING_FG = 25;
    public static final int GUI_MINIGAME_MATCHING = 23;
    public static final int GUI_MINIGAME_MOLE_BG = 30;
    public static final int GUI_MINIGAME_MOLE_FG = 31;
    public static final int GUI_MINIGAME_MUSIC_BG = 28;
    public static final int GUI_MINIGAME_MUSIC_FG = 29;
    public static final int GUI_MINIGAME_SOCCER_BG = 26;
    public static final int GUI_MINIGAME_SOCCER_FG = 27;
    /**
     * The quest entries run start, check, end at 16, 17 and 18. The tutorial start and progress
     * entries follow at 19 and 20.
     */
    public static final int GUI_QUEST_CHECK = 17;
    public static final int GUI_QUEST_END = 18;
    public static final int GUI_QUEST_START = 16;
    public static final int GUI_SELECT_LANGUAGE = 45;
    public static final int GUI_SOUND_QUESTION = 43;
    public static final int GUI_STORE_FRAME = 15;
    public static final int GUI_STORE_POPUP = 14;
    public static final int GUI_TITLE = 0;
    public static final int GUI_TITLE2 = 50;
    public static final int GUI_TITLE3 = 51;
    public static final int GUI_TUTORIAL_PROGRESS = 20;
    public static final int GUI_TUTORIAL_START = 19;
    /**
     * HOUSING_ indices run 0 to 20 with HOUSING_MAX 21, the same count as the housing icon block
     * in GUISPRITES_.
     */
    public static final int HOUSING_HOUSING_0 = 0;
    public static final int HOUSING_HOUSING_1 = 1;
    public static final int HOUSING_HOUSING_10 = 10;
    public static final int HOUSING_HOUSING_11 = 11;
    public static final int HOUSING_HOUSING_12 = 12;
    public static final int HOUSING_HOUSING_13 = 13;
    public static final int HOUSING_HOUSING_14 = 14;
    public static final int HOUSING_HOUSING_15 = 15;
    public static final int HOUSING_HOUSING_16 = 16;
    public static final int HOUSING_HOUSING_17 = 17;
    public static final int HOUSING_HOUSING_18 = 18;
    public static final int HOUSING_HOUSING_19 = 19;
    public static final int HOUSING_HOUSING_2 = 2;
    public static final int HOUSING_HOUSING_20 = 20;
    public static final int HOUSING_HOUSING_3 = 3;
    public static final int HOUSING_HOUSING_4 = 4;
    public static final int HOUSING_HOUSING_5 = 5;
    public static final int HOUSING_HOUSING_6 = 6;
    public static final int HOUSING_HOUSING_7 = 7;
    public static final int HOUSING_HOUSING_8 = 8;
    public static final int HOUSING_HOUSING_9 = 9;
    public static final int HOUSING_MAX = 21;
    /**
     * LANDMARK_ has three indices, 0 to 2, and LANDMARK_MAX 3.
     */
    public static final int LANDMARK_LANDMARK_0 = 0;
    public static final int LANDMARK_LANDMARK_1 = 1;
    public static final int LANDMARK_LANDMARK_2 = 2;
    public static final int LANDMARK_MAX = 3;
    /**
     * LEVELS_FRIEND n equals n for every friend from 1 to 16. This holds whether the name ends in
     * CITY, as for 1 and 2, or not, as for 3 to 16.
     */
    public static final int LEVELS_FRIEND10 = 10;
    public static final int LEVELS_FRIEND11 = 11;
    public static final int LEVELS_FRIEND12 = 12;
    public static final int LEVELS_FRIEND13 = 13;
    public static final int LEVELS_FRIEND14 = 14;
    public static final int LEVELS_FRIEND15 = 15;
    public static final int LEVELS_FRIEND16 = 16;
    public static final int LEVELS_FRIEND1CITY = 1;
    public static final int LEVELS_FRIEND2CITY = 2;
    public static final int LEVELS_FRIEND3 = 3;
    public static final int LEVELS_FRIEND4 = 4;
    public static final int LEVELS_FRIEND5 = 5;
    public static final int LEVELS_FRIEND6 = 6;
    public static final int LEVELS_FRIEND7 = 7;
    public static final int LEVELS_FRIEND8 = 8;
    public static final int LEVELS_FRIEND9 = 9;
    /**
     * LEVELS_LOADINGCITY, LEVELS_TESTCITY and LEVELS_TESTMYCITY take 17, 18 and 19, after the last
     * friend level, and LEVELS_MAX is 20. A seventeenth friend level therefore has no free value
     * unless these three are renumbered.
     */
    public static final int LEVELS_LOADINGCITY = 17;
    public static final int LEVELS_MAX = 20;
    /**
     * LEVELS_MYCITY at 0 is the only level below the friend range.
     */
    public static final int LEVELS_MYCITY = 0;
    public static final int LEVELS_TESTCITY = 18;
    public static final int LEVELS_TESTMYCITY = 19;
    /**
     * The MAPS_ entries come in pairs, and each _H variant is one more than its base: 0 and 1, 2
     * and 3, 4 and 5, 6 and 7. The number inside a name, such as LEVEL19 for value 4, is not the
     * map index.
     */
    public static final int MAPS_LEVEL19_N_TEST = 4;
    public static final int MAPS_LEVEL19_N_TEST_H = 5;
    public static final int MAPS_LEVEL1_N_LEVEL_MY = 0;
    public static final int MAPS_LEVEL1_N_LEVEL_MY_H = 1;
    public static final int MAPS_LEVEL20_N_LEVEL_MY = 6;
    public static final int MAPS_LEVEL20_N_LEVEL_MY_H = 7;
    public static final int MAPS_LEVEL2_N_LEVEL_FRIEND = 2;
    public static final int MAPS_LEVEL2_N_LEVEL_FRIEND_H = 3;
    /**
     * MAPS_MAX 8 counts both members of each pair, so there are four base maps.
     */
    public static final int MAPS_MAX = 8;
    /**
     * MATH_ has two entries, COS at 0 and SQRT at 1, with MATH_MAX 2.
     */
    public static final int MATH_COS = 0;
    public static final int MATH_MAX = 2;
    public static final int MATH_SQRT = 1;
    /**
     * ODSDATA_ indices run 0 to 13 with ODSDATA_MAX 14. The four minigame game-data entries are 4,
     * 5, 6 and 8, and ODSDATA_MINIGAMEDATA_MG_RESULT takes 7 between them.
     */
    public static final int ODSDATA_AIFRIENDDATA_AIFRIEND = 3;
    public static final int ODSDATA_BUILDINGUPGRADE_DATA = 13;
    public static final int ODSDATA_COLLECTION_COLLECTION = 9;
    /**
     * ODSDATA_HOUSE at 12 and ODSDATA_HOUSE_ATTRIBUTE at 0 are separate entries, despite the
     * shared start of their names.
     */
    public static final int ODSDATA_HOUSE = 12;
    public static final int ODSDATA_HOUSE_ATTRIBUTE = 0;
    public static final int ODSDATA_MAX = 14;
    public static final int ODSDATA_MINIGAMEDATA_FISHING_GAMEDATA = 8;
    public static final int ODSDATA_MINIGAMEDATA_LADDERSOCCER_GAMEDATA = 4;
    public static final int ODSDATA_MINIGAMEDATA_MG_RESULT = 7;
    public static final int ODSDATA_MINIGAMEDATA_MOLE_GAMEDATA = 6;
    public static final int ODSDATA_MINIGAMEDATA_MUSIC_GAMEDATA = 5;
    public static final int ODSDATA_QUESTDATA_QUESTS = 1;
    /**
     * The two SYSTEM_LEVEL entries sit together, EXP at 10 and ENERGY at 11.
     */
    public static final int ODSDATA_SYSTEM_LEVEL_ENERGY = 11;
    public static final int ODSDATA_SYSTEM_LEVEL_EXP = 10;
    public static final int ODSDATA_TUTORIALDATA_TUTORIAL = 2;
    /**
     * The PACK_ strings give one path per group, each starting with a slash, and all are distinct.
     * Ten use an s plus two digits, "/s01" to "/s10". Eleven use a bare number, "/0" to "/10". The
     * text paths use two-letter codes.
     */
    public static final String PACK_BUSINESS = "/s04";
    public static final String PACK_DECORATION = "/s05";
    public static final String PACK_FARM = "/s08";
    /**
     * The three font groups have their own paths, "/2", "/3" and "/4". Their index values overlap,
     * since FONT_, FONT_TH_ and FONT_VI_ all start at 0.
     */
    public static final String PACK_FONT = "/2";
    public static final String PACK_FONT_TH = "/3";
    public static final String PACK_FONT_VI = "/4";
    public static final String PACK_GUI = "/8";
    public static final String PACK_GUISPRITES = "/s03";
    public static final String PACK_HOUSING = "/s06";
    public static final String PACK_LANDMARK = "/s09";
    public static final String PACK_LEVELS = "/7";
    public static final String PACK_MAPS = "/6";
    public static final String PACK_MATH = "/1";
    /**
     * PACK_MIME_TYPE at "/0" is the only PACK_ path with no matching index group here.
     */
    public static final String PACK_MIME_TYPE = "/0";
    public static final String PACK_ODSDATA = "/9";
    public static final String PACK_PUBLIC = "/s07";
    public static final String PACK_SOUND = "/5";
    /**
     * PACK_SPRITELISTBIN "/10" and PACK_SUPERBUILDING "/s10" differ only by the letter s, so a
     * slip between the two still gives a valid-looking path.
     */
    public static final String PACK_SPRITELISTBIN = "/10";
    public static final String PACK_SPRITES = "/s02";
    public static final String PACK_SUPERBUILDING = "/s10";
    /**
     * PACK_TEXT has no language suffix and is "/EN". Its section indices are the TEXT_ names that
     * end in _EN.
     */
    public static final String PACK_TEXT = "/EN";
    public static final String PACK_TEXT_BR = "/BR";
    public static final String PACK_TEXT_DE = "/DE";
    public static final String PACK_TEXT_ES = "/ES";
    public static final String PACK_TEXT_FR = "/FR";
    public static final String PACK_TEXT_IT = "/IT";
    /**
     * PACK_TEXT_SC points to "/CN", and the matching index names start with TEXT_SC_ but end in
     * _CN.
     */
    public static final String PACK_TEXT_SC = "/CN";
    public static final String PACK_TILESETS = "/s01";
    /**
     * PUBLIC_ indices run 0 to 13, and PUBLIC_MAX is 14.
     */
    public static final int PUBLIC_MAX = 14;
    public static final int PUBLIC_PUBLIC_0 = 0;
    public static final int PUBLIC_PUBLIC_1 = 1;
    public static final int PUBLIC_PUBLIC_10 = 10;
    public static final int PUBLIC_PUBLIC_11 = 11;
    public static final int PUBLIC_PUBLIC_12 = 12;
    public static final int PUBLIC_PUBLIC_13 = 13;
    public static final int PUBLIC_PUBLIC_2 = 2;
    public static final int PUBLIC_PUBLIC_3 = 3;
    public static final int PUBLIC_PUBLIC_4 = 4;
    public static final int PUBLIC_PUBLIC_5 = 5;
    public static final int PUBLIC_PUBLIC_6 = 6;
    public static final int PUBLIC_PUBLIC_7 = 7;
    public static final int PUBLIC_PUBLIC_8 = 8;
    public static final int PUBLIC_PUBLIC_9 = 9;
    /**
     * SOUND_ indices run 0 to 39 with SOUND_MAX 40. Music names starting with M_ and effect names
     * starting with SFX_ share one numbering instead of having separate ranges.
     */
    public static final int SOUND_MAX = 40;
    /**
     * SOUND_M_BGM_MINIGAME at 10 sits between the ambience effects at 8 and 9 and the building
     * effects at 11 to 14.
     */
    public static final int SOUND_M_BGM_MINIGAME = 10;
    public static final int SOUND_M_INTRO_1 = 1;
    public static final int SOUND_M_INTRO_2 = 2;
    public static final int SOUND_M_INTRO_3 = 3;
    public static final int SOUND_M_TITLE = 0;
    /**
     * SOUND_M_TITLE_1 takes the last value, 39, instead of sitting next to SOUND_M_TITLE at 0, so
     * the values 11 to 38 are all SFX_ entries.
     */
    public static final int SOUND_M_TITLE_1 = 39;
    public static final int SOUND_M_WIN = 7;
    public static final int SOUND_SFX_AMBIENCE1 = 8;
    public static final int SOUND_SFX_AMBIENCE2 = 9;
    public static final int SOUND_SFX_BUILDING_BUILD = 11;
    public static final int SOUND_SFX_BUILDING_FINISH = 12;
    public static final int SOUND_SFX_BUILDING_PLACED = 13;
    public static final int SOUND_SFX_BUILDING_SELECT = 14;
    public static final int SOUND_SFX_CANCEL = 15;
    public static final int SOUND_SFX_COINS_COLLECT = 16;
    /**
     * The three country ambience effects take 4 to 6, between the intro music at 1 to 3 and
     * SOUND_M_WIN at 7.
     */
    public static final int SOUND_SFX_COUNTRY_AMB1 = 4;
    public static final int SOUND_SFX_COUNTRY_AMB2 = 5;
    public static final int SOUND_SFX_COUNTRY_AMB3 = 6;
    public static final int SOUND_SFX_ENERGY_EMPTY = 17;
    public static final int SOUND_SFX_FARM_FINISH = 18;
    public static final int SOUND_SFX_FARM_START = 19;
    public static final int SOUND_SFX_GET_ITEM = 20;
    public static final int SOUND_SFX_LEVEL_UP = 21;
    public static final int SOUND_SFX_MENU_BUTTON = 22;
    public static final int SOUND_SFX_MENU_NOSELECT = 23;
    public static final int SOUND_SFX_MENU_POPUP = 24;
    public static final int SOUND_SFX_MG_MARMOT_HIT_GOOD = 25;
    /**
     * The note effects skip a fourth: GOOD1, GOOD2, GOOD3 and GOOD5 are 26, 27, 28 and 29, so the
     * digit in the name is not an offset. GOOD1 plus 4 is 30, which is SOUND_SFX_MG_NOTE_WRONG.
     */
    public static final int SOUND_SFX_MG_NOTE_GOOD1 = 26;
    public static final int SOUND_SFX_MG_NOTE_GOOD2 = 27;
    public static final int SOUND_SFX_MG_NOTE_GOOD3 = 28;
    public static final int SOUND_SFX_MG_NOTE_GOOD5 = 29;
    public static final int SOUND_SFX_MG_NOTE_WRONG = 30;
    public static final int SOUND_SFX_MG_SOCCER_KICK = 31;
    public static final int SOUND_SFX_MG_SOCCER_MY_GOAL = 32;
    public static final int SOUND_SFX_NOELECTRIC = 33;
    public static final int SOUND_SFX_OK = 34;
    public static final int SOUND_SFX_QUEST_FINISH = 35;
    public static final int SOUND_SFX_QUEST_GOAL_FINISH = 36;
    public static final int SOUND_SFX_QUEST_START = 37;
    public static final int SOUND_SFX_SUPPLIES = 38;
    /**
     * SPRITELISTBIN_ has a single entry, SPRITELIST at 0, and SPRITELISTBIN_MAX 1.
     */
    public static final int SPRITELISTBIN_MAX = 1;
    public static final int SPRITELISTBIN_SPRITELIST = 0;
    /**
     * SPRITES_ indices run 0 to 18 with SPRITES_MAX 19. By value they go roads, build animation,
     * grid, items, reward icons, AI friend icons and cloud, then the people and vehicles from 7
     * up, with SPRITES_MAKE_BUILDING last at 18.
     */
    public static final int SPRITES_AI_FRIEND_ICONS = 5;
    /**
     * SPRITES_BIKE1 at 15 lies between SPRITES_CAR2 at 14 and SPRITES_GIRL_1 at 16. The MAN, WOMAN
     * and BOY pairs sit together at 7 to 12, but the vehicles at 13 to 15 separate GIRL from them.
     */
    public static final int SPRITES_BIKE1 = 15;
    public static final int SPRITES_BOY_1 = 11;
    public static final int SPRITES_BOY_2 = 12;
    public static final int SPRITES_BUILDANIMATION = 1;
    public static final int SPRITES_CAR1 = 13;
    public static final int SPRITES_CAR2 = 14;
    public static final int SPRITES_CLOUD = 6;
    public static final int SPRITES_GIRL_1 = 16;
    public static final int SPRITES_GIRL_2 = 17;
    public static final int SPRITES_GRID = 2;
    public static final int SPRITES_ITEMS = 3;
    public static final int SPRITES_MAKE_BUILDING = 18;
    public static final int SPRITES_MAN_1 = 7;
    public static final int SPRITES_MAN_2 = 8;
    public static final int SPRITES_MAX = 19;
    public static final int SPRITES_REWARDICONS = 4;
    public static final int SPRITES_ROADS = 0;
    public static final int SPRITES_WOMAN_1 = 9;
    public static final int SPRITES_WOMAN_2 = 10;
    /**
     * SUPERBUILDING_ indices run 0 to 4 with SUPERBUILDING_MAX 5.
     */
    public static final int SUPERBUILDING_MAX = 5;
    public static final int SUPERBUILDING_SUPERBUILDING_0 = 0;
    public static final int SUPERBUILDING_SUPERBUILDING_1 = 1;
    public static final int SUPERBUILDING_SUPERBUILDING_2 = 2;
    public static final int SUPERBUILDING_SUPERBUILDING_3 = 3;
    public static final int SUPERBUILDING_SUPERBUILDING_4 = 4;
    /**
     * Every TEXT_ language set uses the same value for the same section, 0 to 18, with a MAX of
     * 19. For example, quest name is 0 and city name is 18 in BR, DE, ES, FR, IT, SC and the
     * unsuffixed English set alike, so a section value chosen in one language names the same
     * section in any other.
     */
    public static final int TEXT_BR_BUILDING_FRAME_BR = 8;
    public static final int TEXT_BR_BUILDING_NAME_BR = 9;
    public static final int TEXT_BR_CITY_NAME_BR = 18;
    public static final int TEXT_BR_COLLECTION_BR = 15;
    public static final int TEXT_BR_COMBO_BR = 7;
    public static final int TEXT_BR_COMMON_UI_BR = 13;
    public static final int TEXT_BR_FRIEND_LIST_BR = 10;
    public static final int TEXT_BR_HELP_BR = 17;
    public static final int TEXT_BR_IN_GAME_PURCHASE_BR = 16;
    public static final int TEXT_BR_MAX = 19;
    public static final int TEXT_BR_MINI_GAME_BR = 12;
    /**
     * The quest text sections fill 0 to 6 in the order name, greeting, story, goals, hint,
     * complete, thanks, and combo comes next at 7.
     */
    public static final int TEXT_BR_QUEST_COMPLETE_BR = 5;
    public static final int TEXT_BR_QUEST_GOALS_BR = 3;
    public static final int TEXT_BR_QUEST_GREETING_BR = 1;
    public static final int TEXT_BR_QUEST_HINT_BR = 4;
    public static final int TEXT_BR_QUEST_NAME_BR = 0;
    public static final int TEXT_BR_QUEST_STORY_BR = 2;
    public static final int TEXT_BR_QUEST_THANKS_BR = 6;
    public static final int TEXT_BR_TEXTED_IMAGES_TEXT_BR = 14;
    public static final int TEXT_BR_TUTORIAL_BR = 11;
    /**
     * The English names carry no language tag after TEXT_ and are sorted in among the other
     * languages' names, but they keep the same values. For example, TEXT_BUILDING_FRAME_EN is 8,
     * like TEXT_DE_BUILDING_FRAME_DE.
     */
    public static final int TEXT_BUILDING_FRAME_EN = 8;
    public static final int TEXT_BUILDING_NAME_EN = 9;
    public static final int TEXT_CITY_NAME_EN = 18;
    public static final int TEXT_COLLECTION_EN = 15;
    public static final int TEXT_COMBO_EN = 7;
    public static final int TEXT_COMMON_UI_EN = 13;
    public static final int TEXT_DE_BUILDING_FRAME_DE = 8;
    public static final int TEXT_DE_BUILDING_NAME_DE = 9;
    public static final int TEXT_DE_CITY_NAME_DE = 18;
    public static final int TEXT_DE_COLLECTION_DE = 15;
    public static final int TEXT_DE_COMBO_DE = 7;
    public static final int TEXT_DE_COMMON_UI_DE = 13;
    public static final int TEXT_DE_FRIEND_LIST_DE = 10;
    public static final int TEXT_DE_HELP_DE = 17;
    public static final int TEXT_DE_IN_GAME_PURCHASE_DE = 16;
    public static final int TEXT_DE_MAX = 19;
    public static final int TEXT_DE_MINI_GAME_DE = 12;
    public static final int TEXT_DE_QUEST_COMPLETE_DE = 5;
    public static final int TEXT_DE_QUEST_GOALS_DE = 3;
    public static final int TEXT_DE_QUEST_GREETING_DE = 1;
    public static final int TEXT_DE_QUEST_HINT_DE = 4;
    public static final int TEXT_DE_QUEST_NAME_DE = 0;
    public static final int TEXT_DE_QUEST_STORY_DE = 2;
    public static final int TEXT_DE_QUEST_THANKS_DE = 6;
    public static final int TEXT_DE_TEXTED_IMAGES_TEXT_DE = 14;
    public static final int TEXT_DE_TUTORIAL_DE = 11;
    public static final int TEXT_ES_BUILDING_FRAME_ES = 8;
    public static final int TEXT_ES_BUILDING_NAME_ES = 9;
    public static final int TEXT_ES_CITY_NAME_ES = 18;
    public static final int TEXT_ES_COLLECTION_ES = 15;
    public static final int TEXT_ES_COMBO_ES = 7;
    public static final int TEXT_ES_COMMON_UI_ES = 13;
    public static final int TEXT_ES_FRIEND_LIST_ES = 10;
    public static final int TEXT_ES_HELP_ES = 17;
    public static final int TEXT_ES_IN_GAME_PURCHASE_ES = 16;
    public static final int TEXT_ES_MAX = 19;
    public static final int TEXT_ES_MINI_GAME_ES = 12;
    public static final int TEXT_ES_QUEST_COMPLETE_ES = 5;
    public static final int TEXT_ES_QUEST_GOALS_ES = 3;
    public static final int TEXT_ES_QUEST_GREETING_ES = 1;
    public static final int TEXT_ES_QUEST_HINT_ES = 4;
    public static final int TEXT_ES_QUEST_NAME_ES = 0;
    public static final int TEXT_ES_QUEST_STORY_ES = 2;
    public static final int TEXT_ES_QUEST_THANKS_ES = 6;
    public static final int TEXT_ES_TEXTED_IMAGES_TEXT_ES = 14;
    public static final int TEXT_ES_TUTORIAL_ES = 11;
    public static final int TEXT_FRIEND_LIST_EN = 10;
    public static final int TEXT_FR_BUILDING_FRAME_FR = 8;
    public static final int TEXT_FR_BUILDING_NAME_FR = 9;
    public static final int TEXT_FR_CITY_NAME_FR = 18;
    public static final int TEXT_FR_COLLECTION_FR = 15;
    public static final int TEXT_FR_COMBO_FR = 7;
    public static final int TEXT_FR_COMMON_UI_FR = 13;
    public static final int TEXT_FR_FRIEND_LIST_FR = 10;
    public static final int TEXT_FR_HELP_FR = 17;
    public static final int TEXT_FR_IN_GAME_PURCHASE_FR = 16;
    public static final int TEXT_FR_MAX = 19;
    public static final int TEXT_FR_MINI_GAME_FR = 12;
    public static final int TEXT_FR_QUEST_COMPLETE_FR = 5;
    public static final int TEXT_FR_QUEST_GOALS_FR = 3;
    public static final int TEXT_FR_QUEST_GREETING_FR = 1;
    public static final int TEXT_FR_QUEST_HINT_FR = 4;
    public static final int TEXT_FR_QUEST_NAME_FR = 0;
    public static final int TEXT_FR_QUEST_STORY_FR = 2;
    public static final int TEXT_FR_QUEST_THANKS_FR = 6;
    public static final int TEXT_FR_TEXTED_IMAGES_TEXT_FR = 14;
    public static final int TEXT_FR_TUTORIAL_FR = 11;
    public static final int TEXT_HELP_EN = 17;
    public static final int TEXT_IN_GAME_PURCHASE_EN = 16;
    public static final int TEXT_IT_BUILDING_FRAME_IT = 8;
    public static final int TEXT_IT_BUILDING_NAME_IT = 9;
    public static final int TEXT_IT_CITY_NAME_IT = 18;
    public static final int TEXT_IT_COLLECTION_IT = 15;
    public static final int TEXT_IT_COMBO_IT = 7;
    public static final int TEXT_IT_COMMON_UI_IT = 13;
    public static final int TEXT_IT_FRIEND_LIST_IT = 10;
    public static final int TEXT_IT_HELP_IT = 17;
    public static final int TEXT_IT_IN_GAME_PURCHASE_IT = 16;
    public static final int TEXT_IT_MAX = 19;
    public static final int TEXT_IT_MINI_GAME_IT = 12;
    public static final int TEXT_IT_QUEST_COMPLETE_IT = 5;
    public static final int TEXT_IT_QUEST_GOALS_IT = 3;
    public static final int TEXT_IT_QUEST_GREETING_IT = 1;
    public static final int TEXT_IT_QUEST_HINT_IT = 4;
    public static final int TEXT_IT_QUEST_NAME_IT = 0;
    public static final int TEXT_IT_QUEST_STORY_IT = 2;
    public static final int TEXT_IT_QUEST_THANKS_IT = 6;
    public static final int TEXT_IT_TEXTED_IMAGES_TEXT_IT = 14;
    public static final int TEXT_IT_TUTORIAL_IT = 11;
    /**
     * TEXT_MAX is the English set's count and is 19, like each TEXT_xx_MAX value.
     */
    public static final int TEXT_MAX = 19;
    public static final int TEXT_MINI_GAME_EN = 12;
    public static final int TEXT_QUEST_COMPLETE_EN = 5;
    public static final int TEXT_QUEST_GOALS_EN = 3;
    public static final int TEXT_QUEST_GREETING_EN = 1;
    public static final int TEXT_QUEST_HINT_EN = 4;
    public static final int TEXT_QUEST_NAME_EN = 0;
    public static final int TEXT_QUEST_STORY_EN = 2;
    public static final int TEXT_QUEST_THANKS_EN = 6;
    /**
     * The SC set's names end in _CN, matching the "/CN" path of PACK_TEXT_SC.
     */
    public static final int TEXT_SC_BUILDING_FRAME_CN = 8;
    public static final int TEXT_SC_BUILDING_NAME_CN = 9;
    public static final int TEXT_SC_CITY_NAME_CN = 18;
    public static final int TEXT_SC_COLLECTION_CN = 15;
    public static final int TEXT_SC_COMBO_CN = 7;
    public static final int TEXT_SC_COMMON_UI_CN = 13;
    public static final int TEXT_SC_FRIEND_LIST_CN = 10;
    public static final int TEXT_SC_HELP_CN = 17;
    public static final int TEXT_SC_IN_GAME_PURCHASE_CN = 16;
    public static final int TEXT_SC_MAX = 19;
    public static final int TEXT_SC_MINI_GAME_CN = 12;
    public static final int TEXT_SC_QUEST_COMPLETE_CN = 5;
    public static final int TEXT_SC_QUEST_GOALS_CN = 3;
    public static final int TEXT_SC_QUEST_GREETING_CN = 1;
    public static final int TEXT_SC_QUEST_HINT_CN = 4;
    public static final int TEXT_SC_QUEST_NAME_CN = 0;
    public static final int TEXT_SC_QUEST_STORY_CN = 2;
    public static final int TEXT_SC_QUEST_THANKS_CN = 6;
    public static final int TEXT_SC_TEXTED_IMAGES_TEXT_CN = 14;
    public static final int TEXT_SC_TUTORIAL_CN = 11;
    public static final int TEXT_TEXTED_IMAGES_TEXT_EN = 14;
    public static final int TEXT_TUTORIAL_EN = 11;
    /**
     * TILESETS_MAX 2 covers TILESETS_TILESET_NORMAL at 0 and TILESETS_TILESET_SMALL at 1.
     */
    public static final int TILESETS_MAX = 2;
    public static final int TILESETS_TILESET_NORMAL = 0;
    public static final int TILESETS_TILESET_SMALL = 1;
}
