/*
 * Fixed game tuning values: starting resources, caps, durations, purchase prices and amounts,
 * sound intervals and cheat grants. Fields of an interface are implicitly public static final, so
 * any class that implements SYSTEM can use these names without qualifying them.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/*SYSTEM 系统配置*/
interface SYSTEM{
	/**
	 * These 0 and 1 values, like the ENERGY and COMBO pairs below, name the two positions of a
	 * two-entry record.
	 */
	static final int LEVEL_EXP_LEVEL = 0;
	static final int LEVEL_EXP_EXP = 1;
	static final int LEVEL_ENERGY_LEVEL = 0;
	static final int LEVEL_ENERGY_MAX_ENERGY = 1;

	static final int K_SELL_PRICE_PERCENT = 10;

	static final int K_SEND_GIFT_DURATION = 600;

	static final int COMBO_COMBO = 0;
	static final int COMBO_COUNT = 1;

	static final int K_INIT_COIN = 2000;
	static final int K_INIT_CASH = 10;
	static final int K_INIT_EXP = 0;
	static final int K_INIT_POWER = 0;
	static final int K_INIT_POPULATION = 0;
	static final int K_INIT_GOODS = 200;

	static final int K_TIME_DIV = 1;

	/**
	 * These come to 86400, 3600 and 60. Multiplying by K_MILLSECOND_PER_SECOND turns them into
	 * milliseconds; for example, one hour is 3,600,000.
	 */
	static final int K_SECOND_PER_DAY = 24 * 60 * 60;
	static final int K_SECOND_PER_HOUR = 60 * 60;
	static final int K_SECOND_PER_MINUTE = 60;
	static final int K_MILLSECOND_PER_SECOND = 1000;

	static final int K_MAX_BUILDING_GRADE = 5;

	static final int K_MAX_POPULATION = 200;

	static final int K_MAX_LEVEL = 99;

	static final int K_MAX_QUEST_NUM = 366;

	/**
	 * 10 * 60 is 600, the same value as K_SEND_GIFT_DURATION and K_FRIEND_ACTION_RESET_DURATION.
	 */
	static final int K_USER_ACTION_RESET_DURATION = 10 * 60;
	static final int K_USER_LEVEL_PER_ADD_FRIEND = 5;

	static final int K_HELP_TIME_SHORTEN_PERCENT = 20;
	static final int K_MAX_HELP = 19;

	static final int K_START_AIFRIEND_NUM = 6;
	static final int K_MAX_AIFRIEND = 16;

	static final int K_FRIEND_DISTURB_ACTIVE_PERCENT = 70;
	static final int K_FRIEND_ACTION_ACTIVE_PERCENT = 50;
	static final int K_FRIEND_ACTION_RESET_DURATION = 10 * 60;

	static final int K_MAX_FRIEND_ACTION_EACH_VISIT = 5;

	static final int K_MAX_SEND_GIFT_NUM = 5;

	static final int K_MAX_FRIEND_GIFT_NUM = 99;

	static final int K_MAX_FRIEND_CLOSENESS = 100;

	static final int K_MAX_HELP_RESOURSE = 7;

	static final int K_FRIEND_LEVEL_PER_CITY_LEVEL = 5;

	static final int K_MAX_HELP_WITHOUT_IAP = 16;

	static final int K_USE_ENERGY_NORMAL = 1;
	static final int K_USE_ENERGY_DISTURB = 2;

	static final int K_MAX_STORE_NUM = 10;

	/**
	 * 2 * 60 gives 120.
	 */
	static final int K_ENERGY_GEN_TIME = 2 * 60;

	/**
	 * The four price items share their numbers with the four coin amounts below; for example, item
	 * 2 has the value 50 and coin amount 6000.
	 */
	static final int K_IAP_CITYCOIN_ITEM1_PRICE = 10;
	static final int K_IAP_CITYCOIN_ITEM2_PRICE = 50;
	static final int K_IAP_CITYCOIN_ITEM3_PRICE = 100;
	static final int K_IAP_CITYCOIN_ITEM4_PRICE = 200;

	static final int K_IAP_CITYCOIN_AMOUNT_IAP_ITEM1 = 1000;
	static final int K_IAP_CITYCOIN_AMOUNT_IAP_ITEM2 = 6000;
	static final int K_IAP_CITYCOIN_AMOUNT_IAP_ITEM3 = 12000;
	static final int K_IAP_CITYCOIN_AMOUNT_IAP_ITEM4 = 20000;

	/**
	 * Six cash amounts that rise from 15 to 1400.
	 */
	static final int K_IAP_CITYCASH_AMOUNT_ITEM1 = 15;
	static final int K_IAP_CITYCASH_AMOUNT_ITEM2 = 40;
	static final int K_IAP_CITYCASH_AMOUNT_ITEM3 = 110;
	static final int K_IAP_CITYCASH_AMOUNT_ITEM4 = 250;
	static final int K_IAP_CITYCASH_AMOUNT_ITEM5 = 650;
	static final int K_IAP_CITYCASH_AMOUNT_ITEM6 = 1400;

	static final int K_AMBIENCE_PLAY_RANDOM_INTERVAL = 4000; // ms
	static final int K_AMBIENCE_PLAY_DEFAULT_INTERVAL = 1000 * 12; // ms
	static final int K_AMBIENT_DIVIDE_POPULATION = 3000;

	static final int K_BUILDING_UNLOCK_CASH_LEVEL = 8;

	// cheat
	static final int K_CHEAT_CASH = 500;
	static final int K_CHEAT_COIN = 5000;
	static final int K_CHEAT_GOODS = 500;
	static final int K_CHEAT_ENERGY = 40;
	// end cheat
}
