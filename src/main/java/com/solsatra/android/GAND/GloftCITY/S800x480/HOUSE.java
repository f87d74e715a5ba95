/*
 * Integer constants in two ranges: small values from 0 to 36 for attributes, kinds and flags, and
 * building ids in bands by hundreds (business 100s, community 200s, decoration 300s, landmark
 * 400s, farm 500s, super building 600s, and EXPAND at 700). Values repeat across groups: 1 is
 * CASH, QUEST, POWER_PLANT, TRUE, ENABLE_UI, FARM_PLANT and HOUSE_STARTER_HOME, so a number has
 * meaning only with the group it is read against. Interface fields are implicitly public static
 * final compile-time constants, so users compile the values in and only see a change after
 * recompiling.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface HOUSE
{

    /**
     * BASE and GOLD are both 0, and 0 is also FALSE, ENABLE_SPRITE, FARM_PLANT_FLAT and
     * HOUSE_FARM_HOUSE; CASH follows at 1.
     */
    public static final int ATTRIBUTE_BASE = 0;
    public static final int ATTRIBUTE_GOLD = 0;
    public static final int ATTRIBUTE_CASH = 1;
    public static final int ATTRIBUTE_QUEST = 1;
    public static final int ATTRIBUTE_POWER_PLANT = 1;
    public static final int ATTRIBUTE_SUPER_BUILDING = 2;
    /**
     * Counting names that share a value, the attribute names from LEVEL 2 up to GROWTH_FREEMIUM 36
     * leave no value unused. Several values have two names, for example 3 (ENABLE_IMAGE,
     * POPULATION), 4 (FRIEND_NUMBER, ID) and 5 (COLLECTION, GUI_ID).
     */
    public static final int ATTRIBUTE_LEVEL = 2;
    public static final int ATTRIBUTE_NORMAL_COMMUNITY = 3;
    public static final int ATTRIBUTE_ENABLE_IMAGE = 3;
    public static final int ATTRIBUTE_FRIEND_NUMBER = 4;
    public static final int ATTRIBUTE_COLLECTION = 5;
    public static final int ATTRIBUTE_GUI_ID = 5;
    /**
     * From MONEY onward, a plain name and its PREMIUM_ and FREEMIUM_ forms take three consecutive
     * values in that order: MONEY 6, 7, 8; PRICE 10, 11, 12; DEFEN 15, 16, 17; PAY_TIME 18, 19,
     * 20; and GROWTH 34, 35, 36. The premium value is the plain one plus 1, and the freemium value
     * is the plain one plus 2.
     */
    public static final int ATTRIBUTE_MONEY = 6;
    /**
     * The HOUSE_ kind numbers are spread through this list but cover 0 to 20 with each value used
     * once, 21 kinds in all. They share values with attribute names; for example, 6 is both
     * HOUSE_BUDGET_APARTMENTS and MONEY.
     */
    public static final int ATTRIBUTE_HOUSE_BUDGET_APARTMENTS = 6;
    /**
     * FALSE and TRUE are 0 and 1, the same pair as DATA_TYPE_BOOLEAN_ in GtsData.
     */
    public static final int ATTRIBUTE_FALSE = 0;
    public static final int ATTRIBUTE_TRUE = 1;
    public static final int ATTRIBUTE_HOUSE_EXECUTIVE_SUITE = 8;
    public static final int ATTRIBUTE_PREMIUM_MONEY_TYPE = 7;
    public static final int ATTRIBUTE_COMMUNITY_TYPE = 9;
    public static final int ATTRIBUTE_HOUSE_WEEKEND_GETAWAY = 9;
    public static final int ATTRIBUTE_FREEMIUM_MONEY_TYPE = 8;
    public static final int ATTRIBUTE_HOUSE_LUXURY_VILLA = 10;
    public static final int ATTRIBUTE_PRICE = 10;
    public static final int ATTRIBUTE_HOUSE_CASTLE_HOTEL = 11;
    public static final int ATTRIBUTE_PREMIUM_PRICE = 11;
    public static final int ATTRIBUTE_HOUSE_TOWER_HOTEL = 12;
    public static final int ATTRIBUTE_FREEMIUM_PRICE = 12;
    public static final int ATTRIBUTE_MIN_POP = 13;
    public static final int ATTRIBUTE_HOUSE_LUXURY_APARTMENTS = 13;
    public static final int ATTRIBUTE_MAX_POP = 14;
    public static final int ATTRIBUTE_HOUSE_CITY_RESIDENCE = 14;
    public static final int ATTRIBUTE_DEFEN = 15;
    public static final int ATTRIBUTE_PREMIUM_MONEY_DEFEN = 16;
    public static final int ATTRIBUTE_FREEMIUM_MONEY_DEFEN = 17;
    public static final int ATTRIBUTE_HOUSE_EUROPEAN_BUNGALOW = 17;
    public static final int ATTRIBUTE_PAY_TIME = 18;
    public static final int ATTRIBUTE_HOUSE_LOG_CABIN = 16;
    public static final int ATTRIBUTE_PREMIUM_PAY_TIME = 19;
    public static final int ATTRIBUTE_FREEMIUM_PAY_TIME = 20;
    public static final int ATTRIBUTE_HOUSE_MOTOR_HOME = 15;
    public static final int ATTRIBUTE_HOUSE_METRO_CONDOS = 18;
    public static final int ATTRIBUTE_HOUSE_TWIN_HIGH_RISE = 19;
    public static final int ATTRIBUTE_HOUSE_MOTEL = 20;
    /**
     * WASTETIME 21 up to GROWTH_FREEMIUM 36 continue the run without gaps. ENERGY 25, MAX_POWER 26
     * and CITY_MAX_POP 27 are declared out of value order.
     */
    public static final int ATTRIBUTE_WASTETIME = 21;
    public static final int ATTRIBUTE_USE_GOODS = 22;
    public static final int ATTRIBUTE_USE_COIN = 23;
    public static final int ATTRIBUTE_SIZE = 24;
    /**
     * POPULATION is declared among the high attribute values but equals 3, the same as
     * ENABLE_IMAGE and NORMAL_COMMUNITY.
     */
    public static final int ATTRIBUTE_POPULATION = 3;
    public static final int ATTRIBUTE_ENERGY = 25;
    public static final int ATTRIBUTE_CITY_MAX_POP = 27;
    public static final int ATTRIBUTE_MAX_POWER = 26;
    public static final int ATTRIBUTE_COLLECT_ITEM = 28;
    public static final int ATTRIBUTE_UNLOCK_LV = 29;
    public static final int ATTRIBUTE_UNLOCK_POPS = 30;
    public static final int ATTRIBUTE_MAKE_GOODS = 31;
    public static final int ATTRIBUTE_ADD_COIN = 32;
    public static final int ATTRIBUTE_PLANT_TYPE = 33;
    public static final int ATTRIBUTE_GROWTH = 34;
    public static final int ATTRIBUTE_GROWTH_PREMIUM = 35;
    public static final int ATTRIBUTE_GROWTH_FREEMIUM = 36;
    /**
     * USE_ANIMATION 2, ENABLE_UI 1 and ENABLE_SPRITE 0 fill 0 to 2, and ID is 4. Each of these
     * repeats a value already given to an attribute name above.
     */
    public static final int ATTRIBUTE_USE_ANIMATION = 2;
    public static final int ATTRIBUTE_ENABLE_UI = 1;
    public static final int ATTRIBUTE_ENABLE_SPRITE = 0;
    public static final int ATTRIBUTE_ID = 4;
    /**
     * The low house kinds are declared out of order: MODERN_RESIDENCE 5 and CLASSIC_LOFT 7 come
     * before LODGE 3 and STUCCO 4.
     */
    public static final int ATTRIBUTE_HOUSE_FARM_HOUSE = 0;
    public static final int ATTRIBUTE_HOUSE_STARTER_HOME = 1;
    public static final int ATTRIBUTE_HOUSE_SUBURBAN_HOME = 2;
    public static final int ATTRIBUTE_HOUSE_MODERN_RESIDENCE = 5;
    public static final int ATTRIBUTE_HOUSE_CLASSIC_LOFT = 7;
    public static final int ATTRIBUTE_HOUSE_LODGE = 3;
    public static final int ATTRIBUTE_HOUSE_STUCCO = 4;
    /**
     * LANDMARK_HOUSE, LANDMARK_BUSINESS and LANDMARK_COMMUNITY are the small values 4, 5 and 6.
     * They are not ids in the 400 band that the LANDMARK_ buildings below use.
     */
    public static final int ATTRIBUTE_LANDMARK_HOUSE = 4;
    public static final int ATTRIBUTE_LANDMARK_BUSINESS = 5;
    public static final int ATTRIBUTE_LANDMARK_COMMUNITY = 6;
    /**
     * Decoration ids fill 300 to 343 with each value used once, 44 in all, but are declared out of
     * order; ASPHALT_ROAD at 300 appears well after CHERRY_BLOSSOM_TREE at 301.
     */
    public static final int ATTRIBUTE_DECORATION_ARBORETUM = 306;
    public static final int ATTRIBUTE_DECORATION_CHERRY_BLOSSOM_TREE = 301;
    public static final int ATTRIBUTE_DECORATION_PINE_TREE = 303;
    public static final int ATTRIBUTE_DECORATION_ELM_TREE = 302;
    public static final int ATTRIBUTE_DECORATION_BLUE_FLOWERS_PATCH = 305;
    public static final int ATTRIBUTE_DECORATION_CITY_FLAG = 312;
    public static final int ATTRIBUTE_DECORATION_PINK_FLOWERS_PATCH = 304;
    public static final int ATTRIBUTE_DECORATION_CITY_WALL = 307;
    public static final int ATTRIBUTE_DECORATION_POND = 308;
    public static final int ATTRIBUTE_DECORATION_STATUE = 309;
    public static final int ATTRIBUTE_DECORATION_LAMP_POST = 310;
    public static final int ATTRIBUTE_DECORATION_TRAFFIC_SIGNAL = 311;
    public static final int ATTRIBUTE_DECORATION_OUTDOOR_EATERY = 313;
    public static final int ATTRIBUTE_DECORATION_ASPHALT_ROAD = 300;
    public static final int ATTRIBUTE_DECORATION_FITNESS_CENTER = 314;
    public static final int ATTRIBUTE_DECORATION_GAZEBO = 315;
    public static final int ATTRIBUTE_DECORATION_WHITE_PICKET_FENCE = 316;
    public static final int ATTRIBUTE_DECORATION_BIKES = 317;
    public static final int ATTRIBUTE_DECORATION_HANGING_LANTERNS = 318;
    public static final int ATTRIBUTE_DECORATION_OLD_WINDMILL = 319;
    public static final int ATTRIBUTE_DECORATION_TENNIS_COURT = 320;
    public static final int ATTRIBUTE_DECORATION_FOUNTAIN = 321;
    public static final int ATTRIBUTE_DECORATION_STREET_CLOCK = 322;
    public static final int ATTRIBUTE_DECORATION_BIRD_BATH = 323;
    public static final int ATTRIBUTE_DECORATION_PARK = 324;
    public static final int ATTRIBUTE_DECORATION_OBELISK = 325;
    public static final int ATTRIBUTE_DECORATION_WINTER_TREE = 326;
    public static final int ATTRIBUTE_DECORATION_ARCH = 327;
    public static final int ATTRIBUTE_DECORATION_CLOCKTOWER = 328;
    public static final int ATTRIBUTE_DECORATION_PLAYGROUND = 329;
    public static final int ATTRIBUTE_DECORATION_BASKETBALL_COURT = 330;
    public static final int ATTRIBUTE_DECORATION_SNACK_CART = 331;
    public static final int ATTRIBUTE_DECORATION_HEDGES = 332;
    public static final int ATTRIBUTE_DECORATION_TOWN_WELL = 333;
    public static final int ATTRIBUTE_DECORATION_CLASSIC_PHONE_BOOTHS = 334;
    public static final int ATTRIBUTE_DECORATION_MAIL_BOXES = 335;
    public static final int ATTRIBUTE_DECORATION_GLOBE_STATUE = 336;
    public static final int ATTRIBUTE_DECORATION_SKATE_PARK = 337;
    public static final int ATTRIBUTE_DECORATION_SMALL_PARK = 338;
    public static final int ATTRIBUTE_DECORATION_SWIMMING_POOL = 339;
    public static final int ATTRIBUTE_DECORATION_CITY_STATUE = 340;
    public static final int ATTRIBUTE_DECORATION_DOG_WALKER = 341;
    public static final int ATTRIBUTE_DECORATION_CAMPING_SITE = 342;
    public static final int ATTRIBUTE_DECORATION_FIRE_ENGINE = 343;
    /**
     * Super building ids run from 600 to 604, with TOWN_LAKE 602 declared before SOCCER_FIELD 601.
     */
    public static final int ATTRIBUTE_SUPERBUILDING_TOWN_SQUARE = 600;
    public static final int ATTRIBUTE_SUPERBUILDING_TOWN_LAKE = 602;
    public static final int ATTRIBUTE_SUPERBUILDING_SOCCER_FIELD = 601;
    public static final int ATTRIBUTE_SUPERBUILDING_AMPHITHEATER = 603;
    public static final int ATTRIBUTE_SUPERBUILDING_AMUSEMENT_PARK = 604;
    /**
     * Landmark building ids take 400 to 402, distinct from the small
     * LANDMARK_HOUSE/BUSINESS/COMMUNITY values 4 to 6 above.
     */
    public static final int ATTRIBUTE_LANDMARK_TWIST_BUILDING = 400;
    public static final int ATTRIBUTE_LANDMARK_BIG_ZOO = 401;
    public static final int ATTRIBUTE_LANDMARK_AIR_PORT = 402;
    /**
     * EXPAND is the only value in the 700 band.
     */
    public static final int ATTRIBUTE_EXPAND = 700;
    /**
     * FARM_PLOT takes 500, and the ten crops follow at 501 to 510 with no gaps.
     */
    public static final int ATTRIBUTE_FARM_FARM_PLOT = 500;
    public static final int ATTRIBUTE_FARM_BLUEBERRIES = 501;
    public static final int ATTRIBUTE_FARM_GRAPES = 502;
    public static final int ATTRIBUTE_FARM_LETTUCE = 503;
    public static final int ATTRIBUTE_FARM_WATERMELONS = 504;
    public static final int ATTRIBUTE_FARM_PUMPKIN = 505;
    public static final int ATTRIBUTE_FARM_CORNS = 506;
    public static final int ATTRIBUTE_FARM_WHEAT = 507;
    public static final int ATTRIBUTE_FARM_TOMATO = 508;
    public static final int ATTRIBUTE_FARM_SUGAR_CANE = 509;
    public static final int ATTRIBUTE_FARM_PEPPERS = 510;
    /**
     * FARM_PLANT 1 and FARM_PLANT_FLAT 0 are small values, not ids in the 500 band.
     */
    public static final int ATTRIBUTE_FARM_PLANT = 1;
    public static final int ATTRIBUTE_FARM_PLANT_FLAT = 0;
    /**
     * Community ids run from 200 to 213. The three power plant levels are consecutive, so level n
     * is 199 + n; for example, LV3 is 202.
     */
    public static final int ATTRIBUTE_COMMUNITY_POWER_PLANT_LV1 = 200;
    public static final int ATTRIBUTE_COMMUNITY_POWER_PLANT_LV2 = 201;
    public static final int ATTRIBUTE_COMMUNITY_POWER_PLANT_LV3 = 202;
    public static final int ATTRIBUTE_COMMUNITY_CITY_HALL = 203;
    public static final int ATTRIBUTE_COMMUNITY_POST_OFFICE = 204;
    public static final int ATTRIBUTE_COMMUNITY_POLICE_STATION = 205;
    public static final int ATTRIBUTE_COMMUNITY_BANK = 206;
    public static final int ATTRIBUTE_COMMUNITY_MUSEUM = 207;
    public static final int ATTRIBUTE_COMMUNITY_LIBRARY = 208;
    public static final int ATTRIBUTE_COMMUNITY_SCHOOL = 209;
    public static final int ATTRIBUTE_COMMUNITY_HOSPITAL = 210;
    public static final int ATTRIBUTE_COMMUNITY_CITY_NEWSPAPER = 211;
    public static final int ATTRIBUTE_COMMUNITY_COLLEGE = 212;
    public static final int ATTRIBUTE_COMMUNITY_FIRE_STATION = 213;
    /**
     * Business ids fill 100 to 124, 25 in all, with FLOWER_SHOP 101 declared before BAKERY 100.
     */
    public static final int ATTRIBUTE_BUSINESS_FLOWER_SHOP = 101;
    public static final int ATTRIBUTE_BUSINESS_BAKERY = 100;
    public static final int ATTRIBUTE_BUSINESS_CAFE = 102;
    public static final int ATTRIBUTE_BUSINESS_BURGER_SHACK = 103;
    public static final int ATTRIBUTE_BUSINESS_BOOKSTORE = 104;
    public static final int ATTRIBUTE_BUSINESS_SHOE_STORE = 105;
    public static final int ATTRIBUTE_BUSINESS_CITY_DINER = 106;
    public static final int ATTRIBUTE_BUSINESS_SUNGLASSES_STORE = 107;
    public static final int ATTRIBUTE_BUSINESS_SEAFOOD_RESTAURANT = 108;
    public static final int ATTRIBUTE_BUSINESS_HARDWARE_STORE = 109;
    public static final int ATTRIBUTE_BUSINESS_MOVIE_THEATER = 110;
    public static final int ATTRIBUTE_BUSINESS_MUSIC_STORE = 111;
    public static final int ATTRIBUTE_BUSINESS_JEWERLY_STORE = 112;
    public static final int ATTRIBUTE_BUSINESS_CASINO = 113;
    public static final int ATTRIBUTE_BUSINESS_BUSINESS_TOWER = 114;
    public static final int ATTRIBUTE_BUSINESS_SUPERMARKET = 115;
    public static final int ATTRIBUTE_BUSINESS_CAR_DEALERSHIP = 116;
    public static final int ATTRIBUTE_BUSINESS_GAS_STATION = 117;
    public static final int ATTRIBUTE_BUSINESS_TOY_STORE = 118;
    public static final int ATTRIBUTE_BUSINESS_ELECTRONICS_STORE = 119;
    public static final int ATTRIBUTE_BUSINESS_ICE_CREAM_SHOP = 120;
    public static final int ATTRIBUTE_BUSINESS_BEAUTY_SALON = 121;
    public static final int ATTRIBUTE_BUSINESS_VIDEO_GAME_CENTER = 122;
    public static final int ATTRIBUTE_BUSINESS_LAUNDROMAT = 123;
    /**
     * At 124 this is the highest business id, leaving 125 to 199 (75 values) free before the
     * community band begins.
     */
    public static final int ATTRIBUTE_BUSINESS_STEAKHOUSE = 124;
}
