/*
 * Constant table for quest data, inherited unqualified by any class that implements this
 * interface. The values are not unique across groups: 13 is both QUESTS_S_COMPLETE_QUEST and
 * QUESTS_CLEAR_CASH, and 10 is both QUESTS_PLANT_CROP and QUESTS_REWARD_XP. A value therefore only
 * has meaning where the kind of field is already known.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface QUESTDATA {
    int QUESTS_M = 0;
    int QUESTS_F = 1;
    /**
     * QUESTS_QUEST_ID through QUESTS_GOAL_COND3 run from 0 to 8 without gaps.
     */
    int QUESTS_QUEST_ID = 0;
    int QUESTS_QUEST_COUNT = 1;
    int QUESTS_S_REACH_LEVEL = 1;
    int QUESTS_S_REACH_POPULATION = 2;
    int QUESTS_S_COMPLETE_QUEST = 13;
    int QUESTS_BUILD_BUILDING = 8;
    int QUESTS_UPGRADE_BUILDING = 7;
    int QUESTS_HARVEST_BUILDING = 4;
    int QUESTS_MOVE_BUILDING = 3;
    int QUESTS_PROVIDE_BUILDING = 5;
    int QUESTS_CLEAN_ANY_CROP = 12;
    int QUESTS_HARVEST_CROP = 11;
    int QUESTS_PLANT_CROP = 10;
    int QUESTS_REWARD_COIN = 9;
    int QUESTS_REWARD_XP = 10;
    int QUESTS_REWARD_ENERGY = 11;
    int QUESTS_CHAR_IMAGE = 12;
    int QUESTS_CLEAR_CASH = 13;
    int QUESTS_COLLECT_COLLECTION = 16;
    int QUESTS_COLLECT_ITEM = 17;
    int QUESTS_EXPAND = 15;
    int QUESTS_VISIT_FRIEND = 18;
    int QUESTS_PLAY_MINIGAME = 19;
    int QUESTS_HELP_BUILD = 21;
    int QUESTS_START_INDEX = 2;
    int QUESTS_START_CNT = 3;
    int QUESTS_GOAL_INDEX = 4;
    int QUESTS_GOAL_CNT = 5;
    int QUESTS_GOAL_COND1 = 6;
    int QUESTS_GOAL_COND2 = 7;
    int QUESTS_GOAL_COND3 = 8;
    /**
     * Values 26 to 33 continue the numbering after the goal kinds listed above.
     */
    int QUESTS_CITY_POPS = 26;
    int QUESTS_HELP_ACTION_FRIEND_CITY = 27;
    int QUESTS_HELP_BUSINESS_FRIEND_CITY = 28;
    int QUESTS_HELP_WITHERED_CROPS_FRIEND_CITY = 29;
    int QUESTS_HELP_HARVEST_FRIEND_CITY = 30;
    int QUESTS_HELP_CLEAN_DUMP_FRIEND_CITY = 31;
    int QUESTS_HELP_HOUSE_FRIEND_CITY = 32;
    int QUESTS_DUMP_FRIEND_CITY = 33;
}
