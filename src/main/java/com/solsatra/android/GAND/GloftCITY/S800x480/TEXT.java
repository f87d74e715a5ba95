package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Integer IDs of the game's text strings.
 */
public interface TEXT
{
    /**
     * Each group of IDs starts at a multiple of 1024, with the group in the high bits and the
     * entry in the low ten bits. For example, 9216 = 9 * 1024 + 0, so this group is 9 and its
     * entries run from offset 0 upward. The other groups start at 7 * 1024 (7168), 8 * 1024
     * (8192), 13 * 1024 (13312), 15 * 1024 (15360) and 18 * 1024 (18432). A new entry should stay
     * below the next multiple of 1024, or it will land in another group.
     */
    int  BUILDING_NAME_FARM_PLOT = 9216;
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
     * The values here don't follow the order of the declarations: 9233 comes before 9232 and 9231.
     * Each constant keeps its own fixed value, so reordering or inserting lines must not renumber
     * them by position.
     */
    int  BUILDING_NAME_BUDGET_APARTMENT = 9233;
    int  BUILDING_NAME_MODERN_RESIDENCE = 9232;
    int  BUILDING_NAME_STUCCO = 9231;
    int  BUILDING_NAME_CLASSIC_LOFTS = 9234;
    int  BUILDING_NAME_EXECUTIVE_SUITES = 9235;
    int  BUILDING_NAME_WEEKEND_GETAWAY = 9236;
    int  BUILDING_NAME_LUXURY_VILLA = 9237;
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
     * The laundromat (9271) and the video game center (9270) are swapped against declaration
     * order. The power plant levels 9273 to 9275 also sit after the steakhouse's 9272.
     */
    int  BUILDING_NAME_LAUNDROMAT = 9271;
    int  BUILDING_NAME_VIDEO_GAME_CENTER = 9270;
    int  BUILDING_NAME_POWER_PLANT_LV1 = 9273;
    int  BUILDING_NAME_POWER_PLANT_LV2 = 9274;
    int  BUILDING_NAME_POWER_PLANT_LV3 = 9275;
    int  BUILDING_NAME_STEAKHOUSE = 9272;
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
    int  BUILDING_NAME_ASPHALT_ROAD = 9287;
    int  BUILDING_NAME_CHERRY_TREE = 9288;
    int  BUILDING_NAME_PINE_TREE = 9290;
    int  BUILDING_NAME_ELM_TREE = 9289;
    int  BUILDING_NAME_RED_FLOWERS = 9291;
    int  BUILDING_NAME_BLUE_FLOWERS = 9292;
    int  BUILDING_NAME_CITY_WALL = 9294;
    int  BUILDING_NAME_ARBORETUM = 9293;
    int  BUILDING_NAME_POND = 9295;
    int  BUILDING_NAME_STATUE = 9296;
    int  BUILDING_NAME_LAMP_POST = 9297;
    int  BUILDING_NAME_TRAFFIC_SIGNAL = 9298;
    int  BUILDING_NAME_CITY_FLAG = 9299;
    int  BUILDING_NAME_FITNESS_CENTER = 9301;
    int  BUILDING_NAME_GAZEBO = 9302;
    int  BUILDING_NAME_OUTDOOR_EATERY = 9300;
    int  BUILDING_NAME_WHITE_PICKET_FENCE = 9303;
    int  BUILDING_NAME_BIKES = 9304;
    int  BUILDING_NAME_HANGING_LANTERNS = 9305;
    int  BUILDING_NAME_OLD_WINDMILL = 9306;
    int  BUILDING_NAME_TENNIS_COURT = 9307;
    int  BUILDING_NAME_STREET_CLOCK = 9309;
    int  BUILDING_NAME_FOUNTAIN = 9308;
    int  BUILDING_NAME_BIRD_BATH = 9310;
    int  BUILDING_NAME_PARK = 9311;
    int  BUILDING_NAME_OBELISK = 9312;
    int  BUILDING_NAME_ARCH = 9314;
    int  BUILDING_NAME_WINTER_TREE = 9313;
    int  BUILDING_NAME_CLOCK_TOWER = 9315;
    int  BUILDING_NAME_BASKETBALL_COURT = 9317;
    int  BUILDING_NAME_PLAYGROUND = 9316;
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
     * No constant between 9328 and 9331 uses 9329 or 9330 except these two. 9329 belongs to the
     * camping site, declared last, so check both ends of the list before reusing an ID.
     */
    int  BUILDING_NAME_FIRE_ENGINE = 9330;
    int  BUILDING_NAME_EXPAND = 9331;
    int  BUILDING_NAME_TOWN_SQUARE = 9332;
    int  BUILDING_NAME_SOCCER_STADIUM = 9333;
    int  BUILDING_NAME_TOWN_LAKE = 9334;
    int  BUILDING_NAME_AMPHITHEATER = 9335;
    int  BUILDING_NAME_AMUSEMENT_PARK = 9336;
    int  BUILDING_NAME_TWIST_BUILDING = 9337;
    int  BUILDING_NAME_ZOO_WONDERS = 9338;
    int  BUILDING_NAME_AIRPORT = 9339;
    /**
     * This value falls inside the range declared above (9329, between the dog walker and the fire
     * engine), even though it is declared after the airport's 9339.
     */
    int  BUILDING_NAME_CAMPING_SITE = 9329;
    /**
     * The collection IDs occupy 15360 to 15374 with no gaps. Small Business (15366) and Local
     * Living (15373) are declared out of numeric order.
     */
    int  COLLECTION_Basic_Living_Set = 15360;
    int  COLLECTION_Happy_Living_Set = 15361;
    int  COLLECTION_Modern_Living_Set = 15362;
    int  COLLECTION_Relaxing_Living_Set = 15363;
    int  COLLECTION_Luxury_Living_Set = 15364;
    int  COLLECTION_Special_Living_Set = 15365;
    int  COLLECTION_Amenities_Set = 15367;
    int  COLLECTION_Dining_Set = 15368;
    int  COLLECTION_Everyday_Living_Set = 15369;
    int  COLLECTION_Luxury_Business_Set = 15370;
    int  COLLECTION_Small_Business_Set = 15366;
    int  COLLECTION_Special_Business_Set = 15371;
    int  COLLECTION_Basic_Public_Set = 15372;
    int  COLLECTION_Education_Set = 15374;
    int  COLLECTION_Local_Living_Set = 15373;
    /**
     * The city names are contiguous: level n maps to 18431 + n. For example, level 1 is 18432,
     * level 10 is 18441 and level 99 is 18530. This only holds for n from 1 to 99.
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
    int  CITY_NAME_LEVEL_99 = 18530;
    /**
     * Combo n maps to 7167 + n for n from 1 to 10, so combo 10 is 7177. The bonus (7178) and the
     * warning message (7179) follow directly after, so an eleventh combo would collide with the
     * bonus.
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
    int  COMBO_Bonus = 7178;
    int  COMBO_WARNING_MESSAGE = 7179;
    /**
     * The common UI IDs sit in the group starting at 13312 and are declared in no numeric order.
     * Some values inside the used range, such as 13328, 13337, 13338, 13340 to 13350 and 13353,
     * are not assigned here. Confirm a value is unused before adding it.
     */
    int  COMMON_UI_COLLECTION_SET = 13355;
    int  COMMON_UI_COLLECTION_TITLE = 13356;
    int  COMMON_UI_COLLECTION_REWARD = 13357;
    int  COMMON_UI_COLLECTION_COMPLETED = 13358;
    int  COMMON_UI_COLLECTION_CONGRATULATIONS = 13359;
    int  COMMON_UI_LEVELUP_UNLOCK = 13360;
    int  COMMON_UI_LEVELUP_REACH = 13361;
    int  COMMON_UI_LOADING_TIP = 13362;
    int  COMMON_UI_EXIT_CONFIRM = 13336;
    /**
     * This ID is 13418, far from 13336 used by COMMON_UI_EXIT_CONFIRM. The two are separate
     * entries, not consecutive ones.
     */
    int  COMMON_UI_EXIT_CONFIRM1 = 13418;
    int  COMMON_UI_FIRST_LEVELUP = 13351;
    int  COMMON_UI_FRIEND_HELP_CONFIRM = 13352;
    int  COMMON_UI_GOAL_COMPLETED = 13354;
    int  COMMON_UI_EXPAND_CONFIRM = 13339;
    int  COMMON_UI_ALL_COMPLETE_TITLE = 13389;
    int  COMMON_UI_ALL_COMPLETE_TEXT = 13390;
    int  COMMON_UI_BUILDING_LIMIT = 13392;
    int  COMMON_UI_INGAME_ABOUT = 13318;
    int  COMMON_UI_INGAME_EXIT = 13319;
    int  COMMON_UI_INGAME_SLOTINFO = 13320;
    int  COMMON_UI_INGAME_SLOTEMPTY = 13321;
    int  COMMON_UI_INGAME_RESETPROFILE = 13322;
    int  COMMON_UI_INGAME_BACK = 13323;
    int  COMMON_UI_INGAME_NEWGAME = 13324;
    int  COMMON_UI_INGAME_LOADDATA_DESC = 13325;
    /**
     * NEWGAME_DESC (13327) and RESETDATA_DESC (13326) are swapped against declaration order.
     */
    int  COMMON_UI_INGAME_NEWGAME_DESC = 13327;
    int  COMMON_UI_INGAME_RESETDATA_DESC = 13326;
    int  COMMON_UI_INGAME_MUSICON = 13329;
    int  COMMON_UI_INGAME_MUSICOFF = 13330;
    int  COMMON_UI_INGAME_SFXON = 13331;
    int  COMMON_UI_INGAME_SFXOFF = 13332;
    int  COMMON_UI_INGAME_HELP = 13333;
    /**
     * The spelling LANNGUAGE is part of the constant's name. Any code that uses it must spell it
     * the same way.
     */
    int  COMMON_UI_INGAME_LANNGUAGE = 13334;
    int  COMMON_UI_INGAME_PRIVACY = 13410;
    int  COMMON_UI_INGAME_RESET_CANT = 13335;
    /**
     * RESUME through OPTIONS (13313 to 13317) are the lowest values in the common UI group, even
     * though they are declared after ABOUT through RESET_CANT.
     */
    int  COMMON_UI_INGAME_RESUME = 13313;
    int  COMMON_UI_INGAME_CHANGEPROFILE = 13314;
    int  COMMON_UI_INGAME_MOREGAMES = 13315;
    int  COMMON_UI_INGAME_VIP = 13316;
    int  COMMON_UI_INGAME_OPTIONS = 13317;
    int  COMMON_UI_COMPANY_LOGO = 13368;
    int  COMMON_UI_INGAME_ABOUT_BODY = 13369;
    int  COMMON_UI_ENGLISH_UK = 13372;
    int  COMMON_UI_ENGLISH_US = 13373;
    int  COMMON_UI_FRENCH = 13374;
    int  COMMON_UI_GERMAN = 13375;
    int  COMMON_UI_ITALIAN = 13383;
    int  COMMON_UI_BRAZILIAN_PORTUGUESE = 13381;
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
    int  COMMON_UI_FREE_ITEMS = 13406;
    int  COMMON_UI_LIMIT_OFFER = 13405;
    int  COMMON_UI_FACEBOOK_POSTED = 13411;
    int  COMMON_UI_FACEBOOK_WALL_POST = 13412;
    int  COMMON_UI_INGAME_PUSHON = 13413;
    int  COMMON_UI_INGAME_PUSHOFF = 13414;
    int  COMMON_UI_CUSTOMER_GIFT = 13399;
    int  COMMON_UI_CONNECT_TO_SERVER = 13393;
    int  COMMON_UI_CONNECT_FAIL = 13394;
    int  COMMON_UI_FAIL = 13396;
    int  COMMON_UI_CONNECT = 13395;
    int  COMMON_UI_BJWSHT_COMPANY_NAME = 13417;
    /**
     * The building frame IDs start at 8192 = 8 * 1024. HOUSING (8194) and BUSINESS (8195) are
     * declared in reverse order.
     */
    int  BUILDING_FRAME_TEXT_SHOP = 8192;
    int  BUILDING_FRAME_TEXT_FARMING = 8193;
    int  BUILDING_FRAME_TEXT_BUSINESS = 8195;
    int  BUILDING_FRAME_TEXT_HOUSING = 8194;
    int  BUILDING_FRAME_TEXT_PUBLIC = 8196;
    int  BUILDING_FRAME_TEXT_DECORATION = 8197;
    int  BUILDING_FRAME_TEXT_EXPAND = 8198;
    int  BUILDING_FRAME_TEXT_SUPER = 8199;
    int  BUILDING_FRAME_TEXT_LANDMARK = 8200;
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
     * INVEST (8212), RENT (8210) and EARNS (8211) are declared out of numeric order, and so are
     * BUSINESSES (8216), PAYOUT (8214) and POWERS (8215). The values together cover 8192 to 8224
     * without gaps.
     */
    int  BUILDING_FRAME_INVEST = 8212;
    int  BUILDING_FRAME_RENT = 8210;
    int  BUILDING_FRAME_EARNS = 8211;
    int  BUILDING_FRAME_ALLOWS = 8213;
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
    int  BUILDING_FRAME_UNLOCK_CASH = 8224;
}
