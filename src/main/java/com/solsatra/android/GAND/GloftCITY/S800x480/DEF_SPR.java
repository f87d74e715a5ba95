/*
 * Defines the numeric identifiers for 323 packed sprites and 19 templates as int constants that
 * other classes read by name instead of by literal. The sprite IDs cover every value from 0
 * through 322 exactly once, grouped into runs: tilesets and GUI image items at the low end, icon
 * runs in the middle, then single sprites, and per-category world sprite runs at the top, which
 * count downward. The template IDs occupy 0 to 9 and 20 to 28. There is no state and no method;
 * all values are fixed at compile time and are listed in alphabetical, not numeric, order.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * An interface used as a constant holder: a class that implements it can use every name
 * unqualified, and other code can write DEF_SPR.NAME. All fields are public static final, and each
 * is a compile-time constant, so Java copies the value into every class that reads it; changing a
 * number here takes effect in a user class only after that class is recompiled as well.
 */
public interface DEF_SPR {
    /**
     * Equals the highest SPR_ID value, 322 for SPR_ID_SUPERBUILDING_SUPERBUILDING_0, plus one, so
     * an array of this length has a slot for each sprite ID. Adding a sprite means raising this
     * count too, or its ID of 323 would fall outside such an array.
     */
    public static final int MAX_PACKED_SPRITES = 323;
    /**
     * Matches the number of TID constants below: ten from 0 to 9 and nine from 20 to 28 make 19.
     * It is a count, not an upper bound; an array indexed directly by TID value would need
     * TID_GREATEST_VALUE + 1, that is 29, slots because 10 through 19 are skipped.
     */
    public static final int MAX_TEMPLATES = 19;
    /**
     * The world business run spans 202 to 226 and counts down, so the ID for business n is 226 -
     * n; business 5 gives 221. Its 25 entries, 0 to 24, pair one-to-one with the 25 business icons
     * at 86 to 110, which count up, so the icon for a world ID w is 86 + (226 - w); for example
     * 221 pairs with 91.
     */
    public static final int SPR_ID_BUSINESS_BUSINESS_0 = 226;
    public static final int SPR_ID_BUSINESS_BUSINESS_1 = 225;
    /**
     * Declarations are sorted by name as text, so _10 through _19 sit between _1 and _2; go by the
     * value, not the position, when looking for a neighbouring ID.
     */
    public static final int SPR_ID_BUSINESS_BUSINESS_10 = 216;
    public static final int SPR_ID_BUSINESS_BUSINESS_11 = 215;
    public static final int SPR_ID_BUSINESS_BUSINESS_12 = 214;
    public static final int SPR_ID_BUSINESS_BUSINESS_13 = 213;
    public static final int SPR_ID_BUSINESS_BUSINESS_14 = 212;
    public static final int SPR_ID_BUSINESS_BUSINESS_15 = 211;
    public static final int SPR_ID_BUSINESS_BUSINESS_16 = 210;
    public static final int SPR_ID_BUSINESS_BUSINESS_17 = 209;
    public static final int SPR_ID_BUSINESS_BUSINESS_18 = 208;
    public static final int SPR_ID_BUSINESS_BUSINESS_19 = 207;
    public static final int SPR_ID_BUSINESS_BUSINESS_2 = 224;
    public static final int SPR_ID_BUSINESS_BUSINESS_20 = 206;
    public static final int SPR_ID_BUSINESS_BUSINESS_21 = 205;
    public static final int SPR_ID_BUSINESS_BUSINESS_22 = 204;
    public static final int SPR_ID_BUSINESS_BUSINESS_23 = 203;
    public static final int SPR_ID_BUSINESS_BUSINESS_24 = 202;
    public static final int SPR_ID_BUSINESS_BUSINESS_3 = 223;
    public static final int SPR_ID_BUSINESS_BUSINESS_4 = 222;
    public static final int SPR_ID_BUSINESS_BUSINESS_5 = 221;
    public static final int SPR_ID_BUSINESS_BUSINESS_6 = 220;
    public static final int SPR_ID_BUSINESS_BUSINESS_7 = 219;
    public static final int SPR_ID_BUSINESS_BUSINESS_8 = 218;
    public static final int SPR_ID_BUSINESS_BUSINESS_9 = 217;
    /**
     * Decoration world sprites run 228 to 271, downward, giving 271 - n for decoration n;
     * decoration 43 lands on 228. The value 227 just below belongs to SPR_ID_N_DECORATION_0_SMALL,
     * so this run cannot grow downward without renumbering that entry.
     */
    public static final int SPR_ID_DECORATION_DECORATION_0 = 271;
    public static final int SPR_ID_DECORATION_DECORATION_1 = 270;
    public static final int SPR_ID_DECORATION_DECORATION_10 = 261;
    public static final int SPR_ID_DECORATION_DECORATION_11 = 260;
    public static final int SPR_ID_DECORATION_DECORATION_12 = 259;
    public static final int SPR_ID_DECORATION_DECORATION_13 = 258;
    public static final int SPR_ID_DECORATION_DECORATION_14 = 257;
    public static final int SPR_ID_DECORATION_DECORATION_15 = 256;
    public static final int SPR_ID_DECORATION_DECORATION_16 = 255;
    public static final int SPR_ID_DECORATION_DECORATION_17 = 254;
    public static final int SPR_ID_DECORATION_DECORATION_18 = 253;
    public static final int SPR_ID_DECORATION_DECORATION_19 = 252;
    public static final int SPR_ID_DECORATION_DECORATION_2 = 269;
    public static final int SPR_ID_DECORATION_DECORATION_20 = 251;
    public static final int SPR_ID_DECORATION_DECORATION_21 = 250;
    public static final int SPR_ID_DECORATION_DECORATION_22 = 249;
    public static final int SPR_ID_DECORATION_DECORATION_23 = 248;
    public static final int SPR_ID_DECORATION_DECORATION_24 = 247;
    public static final int SPR_ID_DECORATION_DECORATION_25 = 246;
    public static final int SPR_ID_DECORATION_DECORATION_26 = 245;
    public static final int SPR_ID_DECORATION_DECORATION_27 = 244;
    public static final int SPR_ID_DECORATION_DECORATION_28 = 243;
    public static final int SPR_ID_DECORATION_DECORATION_29 = 242;
    public static final int SPR_ID_DECORATION_DECORATION_3 = 268;
    public static final int SPR_ID_DECORATION_DECORATION_30 = 241;
    public static final int SPR_ID_DECORATION_DECORATION_31 = 240;
    public static final int SPR_ID_DECORATION_DECORATION_32 = 239;
    public static final int SPR_ID_DECORATION_DECORATION_33 = 238;
    public static final int SPR_ID_DECORATION_DECORATION_34 = 237;
    public static final int SPR_ID_DECORATION_DECORATION_35 = 236;
    public static final int SPR_ID_DECORATION_DECORATION_36 = 235;
    public static final int SPR_ID_DECORATION_DECORATION_37 = 234;
    public static final int SPR_ID_DECORATION_DECORATION_38 = 233;
    public static final int SPR_ID_DECORATION_DECORATION_39 = 232;
    public static final int SPR_ID_DECORATION_DECORATION_4 = 267;
    public static final int SPR_ID_DECORATION_DECORATION_40 = 231;
    public static final int SPR_ID_DECORATION_DECORATION_41 = 230;
    public static final int SPR_ID_DECORATION_DECORATION_42 = 229;
    public static final int SPR_ID_DECORATION_DECORATION_43 = 228;
    public static final int SPR_ID_DECORATION_DECORATION_5 = 266;
    public static final int SPR_ID_DECORATION_DECORATION_6 = 265;
    public static final int SPR_ID_DECORATION_DECORATION_7 = 264;
    public static final int SPR_ID_DECORATION_DECORATION_8 = 263;
    public static final int SPR_ID_DECORATION_DECORATION_9 = 262;
    /**
     * Farm world sprites take 307 to 317 as 317 - n for farm 0 to 10, between the public run
     * ending at 306 and the superbuilding run starting at 318; farm 10 is 307.
     */
    public static final int SPR_ID_FARM_FARM_0 = 317;
    public static final int SPR_ID_FARM_FARM_1 = 316;
    public static final int SPR_ID_FARM_FARM_10 = 307;
    public static final int SPR_ID_FARM_FARM_2 = 315;
    public static final int SPR_ID_FARM_FARM_3 = 314;
    public static final int SPR_ID_FARM_FARM_4 = 313;
    public static final int SPR_ID_FARM_FARM_5 = 312;
    public static final int SPR_ID_FARM_FARM_6 = 311;
    public static final int SPR_ID_FARM_FARM_7 = 310;
    public static final int SPR_ID_FARM_FARM_8 = 309;
    public static final int SPR_ID_FARM_FARM_9 = 308;
    /**
     * GUI image items fill 2 to 53. The base items take 2 to 46, and the entries with a _1 or _2
     * suffix take 47 to 53, after the whole base set rather than next to the item they extend;
     * AI_FRIEND is 9 while AI_FRIEND_1 is 50.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_AI_FRIEND = 9;
    public static final int SPR_ID_GUI_IMAGEITEM_AI_FRIEND_1 = 50;
    public static final int SPR_ID_GUI_IMAGEITEM_ANI_LOADING = 42;
    public static final int SPR_ID_GUI_IMAGEITEM_BUILDINGFRAME = 7;
    /**
     * The fifteen collection entries, 0 to 14, are contiguous and ascending at 24 to 38, so entry
     * n is 24 + n; entry 9 is 33, and 39 right after the run is the IAP item.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_0 = 24;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_1 = 25;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_10 = 34;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_11 = 35;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_12 = 36;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_13 = 37;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_14 = 38;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_2 = 26;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_3 = 27;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_4 = 28;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_5 = 29;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_6 = 30;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_7 = 31;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_8 = 32;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTION_9 = 33;
    public static final int SPR_ID_GUI_IMAGEITEM_COLLECTPOPUP = 23;
    public static final int SPR_ID_GUI_IMAGEITEM_COMMON_BG = 40;
    public static final int SPR_ID_GUI_IMAGEITEM_COMMON_UI = 41;
    public static final int SPR_ID_GUI_IMAGEITEM_FRIENDLIST = 8;
    public static final int SPR_ID_GUI_IMAGEITEM_FRIEND_HUD_DOWN = 10;
    public static final int SPR_ID_GUI_IMAGEITEM_FRIEND_HUD_DOWN_1 = 51;
    public static final int SPR_ID_GUI_IMAGEITEM_SOLSATRA_CI = 44;
    public static final int SPR_ID_GUI_IMAGEITEM_SOLSATRA_CI_2 = 47;
    public static final int SPR_ID_GUI_IMAGEITEM_GIFT_CODE = 49;
    public static final int SPR_ID_GUI_IMAGEITEM_IAP = 39;
    public static final int SPR_ID_GUI_IMAGEITEM_ICONS = 15;
    /**
     * Icon runs count upward, the opposite of the world runs; business icon n is 86 + n for n from
     * 0 to 24, ending at 110 just before the public icons begin at 111.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_0 = 86;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_1 = 87;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_10 = 96;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_11 = 97;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_12 = 98;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_13 = 99;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_14 = 100;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_15 = 101;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_16 = 102;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_17 = 103;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_18 = 104;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_19 = 105;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_2 = 88;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_20 = 106;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_21 = 107;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_22 = 108;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_23 = 109;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_24 = 110;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_3 = 89;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_4 = 90;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_5 = 91;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_6 = 92;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_7 = 93;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_8 = 94;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_BUSINESS_9 = 95;
    /**
     * Decoration icons are 125 + n for n from 0 to 43, ending at 168, and match in count the 44
     * decoration world sprites at 228 to 271.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_0 = 125;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_1 = 126;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_10 = 135;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_11 = 136;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_12 = 137;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_13 = 138;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_14 = 139;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_15 = 140;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_16 = 141;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_17 = 142;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_18 = 143;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_19 = 144;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_2 = 127;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_20 = 145;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_21 = 146;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_22 = 147;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_23 = 148;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_24 = 149;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_25 = 150;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_26 = 151;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_27 = 152;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_28 = 153;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_29 = 154;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_3 = 128;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_30 = 155;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_31 = 156;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_32 = 157;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_33 = 158;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_34 = 159;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_35 = 160;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_36 = 161;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_37 = 162;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_38 = 163;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_39 = 164;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_4 = 129;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_40 = 165;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_41 = 166;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_42 = 167;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_43 = 168;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_5 = 130;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_6 = 131;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_7 = 132;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_8 = 133;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_DECORATION_9 = 134;
    /**
     * Sits at 169, between the last decoration icon at 168 and the first superbuilding icon at
     * 170, so it belongs to neither run.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_EXPAND = 169;
    /**
     * The icon runs follow the order farm, housing, business, public, decoration, superbuilding,
     * landmark, which differs both from the TID order (housing 2 through superbuilding 8) and from
     * the order of the world runs, so no single offset turns a TID into its icon run. Farm icons
     * are 54 + n for n from 0 to 10.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_0 = 54;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_1 = 55;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_10 = 64;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_2 = 56;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_3 = 57;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_4 = 58;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_5 = 59;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_6 = 60;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_7 = 61;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_8 = 62;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FARM_9 = 63;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_FRIENDS = 178;
    /**
     * Housing icons are 65 + n for n from 0 to 20, pairing with world sprites 292 - n; housing 20
     * has icon 85 and world sprite 272.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_0 = 65;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_1 = 66;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_10 = 75;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_11 = 76;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_12 = 77;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_13 = 78;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_14 = 79;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_15 = 80;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_16 = 81;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_17 = 82;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_18 = 83;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_19 = 84;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_2 = 67;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_20 = 85;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_3 = 68;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_4 = 69;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_5 = 70;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_6 = 71;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_7 = 72;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_8 = 73;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_HOUSING_9 = 74;
    /**
     * The three landmark icons at 175 to 177 ascend while the matching world sprites at 199 to 201
     * descend, so landmark 0 is icon 175 and world sprite 201.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_LANDMARK_0 = 175;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_LANDMARK_1 = 176;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_LANDMARK_2 = 177;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_MINIGAME = 179;
    /**
     * Public icons are 111 + n for n from 0 to 13, matching the 14 world sprites 306 - n; public
     * 13 has icon 124 and world sprite 293.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_0 = 111;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_1 = 112;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_10 = 121;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_11 = 122;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_12 = 123;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_13 = 124;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_2 = 113;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_3 = 114;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_4 = 115;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_5 = 116;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_6 = 117;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_7 = 118;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_8 = 119;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_PUBLIC_9 = 120;
    /**
     * Superbuilding icons ascend as 170 + n while the world sprites count down from 322, so
     * superbuilding 4 is icon 174 and world sprite 318.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_SUPERBUILDING_0 = 170;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_SUPERBUILDING_1 = 171;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_SUPERBUILDING_2 = 172;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_SUPERBUILDING_3 = 173;
    public static final int SPR_ID_GUI_IMAGEITEM_ICON_SUPERBUILDING_4 = 174;
    /**
     * IDs 0 and 1 belong to the two tilesets, so the GUI items start at 2.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_IGM = 2;
    public static final int SPR_ID_GUI_IMAGEITEM_LANGUAGE = 43;
    public static final int SPR_ID_GUI_IMAGEITEM_LOADING = 16;
    public static final int SPR_ID_GUI_IMAGEITEM_MAINHUD_DOWN = 5;
    public static final int SPR_ID_GUI_IMAGEITEM_MAINHUD_LEFT = 6;
    public static final int SPR_ID_GUI_IMAGEITEM_MAINHUD_LEFT_1 = 52;
    public static final int SPR_ID_GUI_IMAGEITEM_MAINHUD_UP = 4;
    /**
     * This ID lies in the suffixed block at 48; the base MAINHUD items are 4, 5 and 6.
     */
    public static final int SPR_ID_GUI_IMAGEITEM_MAINHUD_UP_1 = 48;
    public static final int SPR_ID_GUI_IMAGEITEM_MINIGAME_FISHING = 19;
    public static final int SPR_ID_GUI_IMAGEITEM_MINIGAME_MATCHING = 18;
    public static final int SPR_ID_GUI_IMAGEITEM_MINIGAME_MOLE = 22;
    public static final int SPR_ID_GUI_IMAGEITEM_MINIGAME_MUSIC = 21;
    public static final int SPR_ID_GUI_IMAGEITEM_MINIGAME_SOCCER = 20;
    public static final int SPR_ID_GUI_IMAGEITEM_MINIGAME_UI = 17;
    public static final int SPR_ID_GUI_IMAGEITEM_NPC = 14;
    public static final int SPR_ID_GUI_IMAGEITEM_QUESTPOPUP = 11;
    public static final int SPR_ID_GUI_IMAGEITEM_QUEST_ICONS = 12;
    public static final int SPR_ID_GUI_IMAGEITEM_QUEST_ICONS_1 = 53;
    public static final int SPR_ID_GUI_IMAGEITEM_TITLE = 3;
    public static final int SPR_ID_GUI_IMAGEITEM_TITLE2 = 45;
    public static final int SPR_ID_GUI_IMAGEITEM_TITLE3 = 46;
    public static final int SPR_ID_GUI_IMAGEITEM_TUTORIALPOPUP = 13;
    /**
     * Housing world sprites span 272 to 292 as 292 - n for housing 0 to 20, directly after the
     * decoration run ends at 271.
     */
    public static final int SPR_ID_HOUSING_HOUSING_0 = 292;
    public static final int SPR_ID_HOUSING_HOUSING_1 = 291;
    public static final int SPR_ID_HOUSING_HOUSING_10 = 282;
    public static final int SPR_ID_HOUSING_HOUSING_11 = 281;
    public static final int SPR_ID_HOUSING_HOUSING_12 = 280;
    public static final int SPR_ID_HOUSING_HOUSING_13 = 279;
    public static final int SPR_ID_HOUSING_HOUSING_14 = 278;
    public static final int SPR_ID_HOUSING_HOUSING_15 = 277;
    public static final int SPR_ID_HOUSING_HOUSING_16 = 276;
    public static final int SPR_ID_HOUSING_HOUSING_17 = 275;
    public static final int SPR_ID_HOUSING_HOUSING_18 = 274;
    public static final int SPR_ID_HOUSING_HOUSING_19 = 273;
    public static final int SPR_ID_HOUSING_HOUSING_2 = 290;
    public static final int SPR_ID_HOUSING_HOUSING_20 = 272;
    public static final int SPR_ID_HOUSING_HOUSING_3 = 289;
    public static final int SPR_ID_HOUSING_HOUSING_4 = 288;
    public static final int SPR_ID_HOUSING_HOUSING_5 = 287;
    public static final int SPR_ID_HOUSING_HOUSING_6 = 286;
    public static final int SPR_ID_HOUSING_HOUSING_7 = 285;
    public static final int SPR_ID_HOUSING_HOUSING_8 = 284;
    public static final int SPR_ID_HOUSING_HOUSING_9 = 283;
    /**
     * Landmark world sprites open the world runs at 199 to 201, right after SPR_ID_N_MAKE_BUILDING
     * at 198, and count down as 201 - n.
     */
    public static final int SPR_ID_LANDMARK_LANDMARK_0 = 201;
    public static final int SPR_ID_LANDMARK_LANDMARK_1 = 200;
    public static final int SPR_ID_LANDMARK_LANDMARK_2 = 199;
    /**
     * The N_ entries occupy 180 to 198 plus 227 and are single sprites, not numbered runs; roads
     * is 180, the people and vehicle sprites fill 187 to 197, and their values do not follow the
     * alphabetical listing.
     */
    public static final int SPR_ID_N_AI_FRIEND_ICONS = 185;
    public static final int SPR_ID_N_BIKE1 = 195;
    public static final int SPR_ID_N_BOY_1 = 191;
    public static final int SPR_ID_N_BOY_2 = 192;
    public static final int SPR_ID_N_BUILDANIMATION = 181;
    public static final int SPR_ID_N_CAR1 = 193;
    public static final int SPR_ID_N_CAR2 = 194;
    public static final int SPR_ID_N_CLOUD = 186;
    /**
     * At 227 this sits between the business run ending at 226 and the decoration run starting at
     * 228, so it fixes the boundary between those two runs.
     */
    public static final int SPR_ID_N_DECORATION_0_SMALL = 227;
    public static final int SPR_ID_N_GIRL_1 = 196;
    public static final int SPR_ID_N_GIRL_2 = 197;
    public static final int SPR_ID_N_GRID = 182;
    public static final int SPR_ID_N_ITEMS = 183;
    public static final int SPR_ID_N_MAKE_BUILDING = 198;
    public static final int SPR_ID_N_MAN_1 = 187;
    public static final int SPR_ID_N_MAN_2 = 188;
    public static final int SPR_ID_N_REWARDICONS = 184;
    public static final int SPR_ID_N_ROADS = 180;
    /**
     * The two tilesets hold the lowest IDs, 0 and 1.
     */
    public static final int SPR_ID_N_TILESET_NORMAL = 0;
    public static final int SPR_ID_N_TILESET_SMALL = 1;
    public static final int SPR_ID_N_WOMAN_1 = 189;
    public static final int SPR_ID_N_WOMAN_2 = 190;
    /**
     * Public world sprites span 293 to 306 as 306 - n for public 0 to 13.
     */
    public static final int SPR_ID_PUBLIC_PUBLIC_0 = 306;
    public static final int SPR_ID_PUBLIC_PUBLIC_1 = 305;
    public static final int SPR_ID_PUBLIC_PUBLIC_10 = 296;
    public static final int SPR_ID_PUBLIC_PUBLIC_11 = 295;
    public static final int SPR_ID_PUBLIC_PUBLIC_12 = 294;
    public static final int SPR_ID_PUBLIC_PUBLIC_13 = 293;
    public static final int SPR_ID_PUBLIC_PUBLIC_2 = 304;
    public static final int SPR_ID_PUBLIC_PUBLIC_3 = 303;
    public static final int SPR_ID_PUBLIC_PUBLIC_4 = 302;
    public static final int SPR_ID_PUBLIC_PUBLIC_5 = 301;
    public static final int SPR_ID_PUBLIC_PUBLIC_6 = 300;
    public static final int SPR_ID_PUBLIC_PUBLIC_7 = 299;
    public static final int SPR_ID_PUBLIC_PUBLIC_8 = 298;
    public static final int SPR_ID_PUBLIC_PUBLIC_9 = 297;
    /**
     * Superbuilding world sprites take the top five IDs, 318 to 322, as 322 - n; 322 is the
     * largest sprite ID, one below MAX_PACKED_SPRITES.
     */
    public static final int SPR_ID_SUPERBUILDING_SUPERBUILDING_0 = 322;
    public static final int SPR_ID_SUPERBUILDING_SUPERBUILDING_1 = 321;
    public static final int SPR_ID_SUPERBUILDING_SUPERBUILDING_2 = 320;
    public static final int SPR_ID_SUPERBUILDING_SUPERBUILDING_3 = 319;
    public static final int SPR_ID_SUPERBUILDING_SUPERBUILDING_4 = 318;
    /**
     * TID constants form a number space separate from the SPR_ID constants, so one value can mean
     * different things; 3 is TID_BUSINESS and also SPR_ID_GUI_IMAGEITEM_TITLE. The
     * building-category TIDs run housing 2, business 3, public 4, decoration 5, landmark 6, farm
     * 7, superbuilding 8.
     */
    public static final int TID_BUSINESS = 3;
    public static final int TID_DECORATION = 5;
    public static final int TID_FARM = 7;
    /**
     * Equals the largest TID, TID_GUI_TEXTIMAGE at 28; adding a TID above 28 means raising this
     * value with it, and values 10 to 19 below it name no template.
     */
    public static final int TID_GREATEST_VALUE = 28;
    /**
     * GUI TIDs are contiguous from 20 to 28, so a TID of 20 or more is a GUI one and anything from
     * 0 to 9 is not; TID_GUI_TEXTIMAGE at 28 is listed before TEXTRECT only because of
     * alphabetical order.
     */
    public static final int TID_GUI_CHECKRECT = 20;
    public static final int TID_GUI_DRAWLINE = 21;
    public static final int TID_GUI_DRAWRECT = 22;
    public static final int TID_GUI_FILLRECT = 23;
    public static final int TID_GUI_IMAGEITEM = 27;
    public static final int TID_GUI_TEXTIMAGE = 28;
    public static final int TID_GUI_TEXTRECT = 24;
    public static final int TID_GUI_TEXTRECT_CUSTOM = 25;
    public static final int TID_GUI_TEXTRECT_QUEST = 26;
    public static final int TID_HOUSING = 2;
    public static final int TID_LANDMARK = 6;
    /**
     * At 9 this is the highest value in the low block 0 to 9, above all seven building categories.
     */
    public static final int TID_LEVELSTART = 9;
    public static final int TID_PUBLIC = 4;
    /**
     * TID_STARTPOINT at 1 and TID_TESTGRID at 0 are the two lowest TIDs, below the building
     * categories that begin at 2.
     */
    public static final int TID_STARTPOINT = 1;
    public static final int TID_SUPERBUILDING = 8;
    public static final int TID_TESTGRID = 0;
}
