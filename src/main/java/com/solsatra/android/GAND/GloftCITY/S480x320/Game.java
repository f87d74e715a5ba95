package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class Game extends GLLib implements GUI_PARAM, IDefines {

    /**
     * Holds one store item's data as strings. Every field starts as an empty string rather than
     * null, so a field that is never filled can still be concatenated or compared without a null
     * check.
     */
    class ItemFeed {
        String type = "";
        String price = "";
        String currency = "";
        String pricePoint = "";
        String price_currency = "";
        String virtualCurrency = "";
        String oldVirtualCurrency = "";
        String oldPrice = "";
        String promoEndTime = "";
        String packageName = "";


        /**
         * The clazz argument is ignored; the lookup is done by resource name alone through the
         * wrapper's Utils.
         */
        public static final InputStream GetResourceAsStream(final Class clazz, final String res) {
            return Utils.getResourceAsStream(res);
        }
    }
    private static long s_readyactive_cur_time;

    /**
     * Change times for coins and cash, kept beside the previous values s_prevCoin and s_prevCash
     * so a change can be detected against them.
     */
    public static long s_coinChangeTime;
    public static long s_cashChangeTime;
    public static int s_coin;
    public static int s_prevCoin;
    public static int s_cash;
    public static int s_prevCash;
    public static int s_payType;
    /**
     * Single-byte checksum; arithmetic on it wraps within the byte range of -128 to 127.
     */
    static byte s_checksum;
    public static long s_lastBuildingLoadTime;
    /**
     * Read as pairs of values: the first of each pair varies, and the second is 1 in every pair
     * shown. The array length must stay even for pair-wise reading to line up.
     */
    final static byte[] LOAD_GUI_SPRITES_FLAGS = {3, 1, 1, 1, 2, 1, 6, 1, 7, 1, 21, 1, 10, 1, 11, 1, 37, 1, 18, 1, 12, 1, 13, 1, 15, 1, 39, 1, 16, 1, 17, 1,
        8, 1, 38, 1
        , 4, 1};
    public static long m_currentTime;
    static int s_stateFrameCnt;
    static StructureManager m_pStructureManager;
    static StructureManager m_pFriendCity;
    static int s_mapWidth;
    static int s_mapHeight;
    static int s_fish_check_index;
    static int s_cur_fish_num;
    static long s_elapseTime;
    static int s_fishCount;
    /**
     * Players for the fish animations, used together with s_fishCount and s_cur_fish_num.
     */
    static GLLibPlayer[] s_fishPlayer;
    static boolean m_isExtensionPossible;
    static int s_currentExtensionMiniMapXIndex;
    static int s_currentExtensionMiniMapYIndex;
    /**
     * Extension map coordinates, two-dimensional, indexed together with the minimap indexes
     * s_currentExtensionMiniMapXIndex and s_currentExtensionMiniMapYIndex.
     */
    static int[][] m_ExtensionMapX;
    static int[][] m_ExtensionMapY;
    public static int s_level;
    public static int s_exp;
    public static int s_expandCost;
    public static int s_expandStep;
    public static boolean s_enableEnergy;
    public static int s_energy;
    static int s_currentSlot;
    public static int[] sound_load_pointer;
    public static boolean s_isBoughtItem;
    public static boolean s_isEnterIGP = false;
    static boolean s_isUseZVip = false;
    static boolean s_isZVip = false;
    static boolean s_isUseIgp;
    /**
     * -1 until an in-game mode is assigned.
     */
    static int s_IngameMode = -1;
    /**
     * Selectable IAP regions and carriers; s_IAP_region_selected and s_IAP_carrier_selected index
     * into these arrays.
     */
    static String[] s_IAP_regions;
    static String[] s_IAP_carriers;
    /**
     * Parallel per-pack lists. An entry at the same index in each list describes the same IAP
     * pack, so all of them must keep the same order and length.
     */
    public static int[] s_iapPackVirtualCurrencyList;
    public static int[] s_iapPackOldVirtualCurrencyList;
    public static String[] s_iapPackList;
    public static String[] s_iapPackNameList;
    public static String[] s_iapPackOldPriceList;
    public static String[][] s_iapPackOfflineList;
    static int s_IAP_Code;
    static int s_InAppPurchaseErrorCode;
    static boolean s_isIapWithSms;
    static String s_version;
    static int s_loadingStep;
    static long s_loadStartTime;
    static long s_loadStepStartTime;
    static long s_logoStartTime;
    static long s_titleLoadTime;
    static boolean is_show_building_inner_menu;
    public static int building_inner_menu_posX;
    public static int building_inner_menu_posY;
    static boolean s_isRestartFromIGM;
    public static boolean m_mapPressed;
    public static int k_FONT_COUNT;
    public static ASprite[] s_fontSprite;
    private static boolean is_show_friend_city_menu;
    public static boolean is_show_friend_city_menu_dump;
    private static int friend_help_menu_posX;
    private static int friend_help_menu_posY;
    static boolean s_isFriendCity;
    static boolean s_isFromFriend;
    private static int s_nCurrentCityID;
    static boolean s_isDrawCaptureScreen;
    public static int s_power;
    public static int s_maxPower;
    static long s_lastEnergyGenTime;
    public static int s_population;
    public static int s_goods;
    public static long s_goodsChangeTime;
    public static int s_prevGoods;
    public static int s_maxPopulation;
    /**
     * Per-level tables for the experience needed to level up and the maximum energy, looked up by
     * level.
     */
    static int[] s_levelUpExp;
    static int[] s_maxEnergy;
    static byte[] m_pMyMap;
    static byte[] m_pMyMapH;
    static ASprite mapSprite;
    static int s_nHorizonTileLen;
    static int s_nVerticalTileLen;
    static int[][] s_buildingSpriteId;
    static int[][] s_structureCounts;
    static int[] s_totalStructureCounts;
    static boolean isLoaded;
    static boolean isItemTouched;
    public static boolean is_ReleasedBackKey;
    public static boolean is_selected_confirm_NO;
    static int k_LOADING_ANIM_POS_X;
    static int k_LOADING_ANIM_POS_Y;
    static GLLibPlayer s_waitAnim;
    static boolean s_IsTutorialInterruptedByBackKey;
    static boolean s_isPaintMainhud;
    static boolean s_isCaptureScreen;
    static boolean s_isCaptureScreenFade;
    static int s_CaptureScreenColor;
    static int s_CaptureScreenState;
    public static boolean b_trackLaunchGame;
    public static String TimeQuitGame;
    public static String TimeSpentLastSession;
    /**
     * Fee and billing code tables, final, assigned once at class initialisation.
     */
    static final String[] feeOtherName;
    static final String[] feeCode;
    static final String[] CUFeeCode;
    static final String[] ProfileId;
    static final String[] GoodsubId;
    static boolean s_isAlipayFromJSCTCU;
    static int s_InGameMenuHelpIndex;
    static int s_InGameMenuHelpBodyTextScrollIndex;
    static int s_InGameMenuHelpBodyTextHeight;
    static int s_InGameMenuHelpBodyNeedHowManyLinesToBeShown;
    private static boolean s_skipDrawBackImage;
    public static int s_guiLoadingLayerStep;
    public static int s_guiLoadingStep;
    public static boolean m_loadingFriendCity;
    public static boolean m_isFirstLoad;
    public static int m_countResume;
    public static int k_MAX_STRUCTURES;

    public static String s_FaceBookMsg;
    public static String s_FaceBookLevelUpMsg;
    public static String s_FaceBookLevelUpMsg00;
    public static String s_FaceBookLevelUpMsg01;
    public static String s_FaceBookLevelUpMsg02;
    public static String s_FaceBookQuestMsg;
    public static String s_FaceBookQuestMsg00;
    public static String s_FaceBookQuestMsg01;
    public static String s_FaceBookQuestMsg02;
    static int s_keyDebugDepth;
    static int s_keyDebugTimer;
    static int testCnt;
    public static boolean is_BackKeyIngameMenu;
    static int m_countLoad4;

    static int s_RedeemCodeWait_Step;
    static long s_RedeemCodeWait_lastTime;
    /**
     * Shared string buffer, static so every user reuses the same instance instead of allocating a
     * new one.
     */
    public static StringBuffer s_strbuff;

    static boolean s_IsFontNeedToBoReloaded;
    final static int[] BITMAP_FONT_PAL;
    final static int[] BITMAP_EQ_PAL;
    static boolean m_firstLoadDataMyCity;
    static boolean m_finishLoadDataMyCity;
    static boolean s_is_enter_igp;
    /**
     * Per-save-slot data: whether the slot exists, its level and its execution time, all indexed
     * by slot number.
     */
    static boolean[] s_slot_exist;
    static byte[] s_slot_level;
    static long[] s_slot_execution_time;
    static long s_lastSaveTime;
    static long s_updateTime;
    static int s_checkPlayTime;
    static long s_lastPlayTime;
    static int k_AMBIENCE_DELAY;
    static int cheatCityCnt;
    static int cheatCityFriendID;
    private static boolean s_isGetBonus;
    static boolean s_questEnabled;
    static int s_actionAfterLevelUpScreen;
    static int s_guiTaskType;
    /**
     * Screen Rendering Code
     */
    static int s_cameraX;
    static int s_cameraY;
    static boolean s_isZoomOut;
    static int s_nextCameraX;
    static int s_nextCameraY;
    private static GLLibPlayer m_pExtensionPlayer;
    static boolean s_skipUpdateCamera;
    public static ASprite[] s_pSpriteArray;
    /**
     * Sprite pack bookkeeping: sprites, scaled module images, reference counts, pack names and IDs
     * are kept in parallel arrays indexed the same way.
     */
    public static Image[][] s_scaleModuleImage;
    public static short[] s_npSptiteReferenceCnt;
    public static String[] s_spPackName;
    public static short[] s_npPackID;
    public static Vector[] s_npTemplateSpriteID;
    static short[] curPackIndex;
    static String s_lastPackName;

    public static boolean s_USE_BUILD_BACK_BUFFER;
    public static boolean s_reuseTileBuffer;
    static boolean s_needToRefreshTileBuf;
    static boolean s_forceUp;
    static boolean s_isSkipAddCleanBuff;
    public static int s_tileCleanBuffIndex;
    /**
     * Rectangles of the tile buffer waiting to be cleaned, stored as parallel x, y, width and
     * height arrays. s_tileCleanBuffIndex counts how many entries are in use.
     */
    public static int[] s_tileCleanBuffFrameX;
    public static int[] s_tileCleanBuffFrameY;
    public static int[] s_tileCleanBuffFrameWidth;
    public static int[] s_tileCleanBuffFrameHeight;

    static int s_AboutScrolledPixel;
    static int s_AboutScrolledPixelMax;
    static int s_AboutScrollPivotPointY;

    static int s_AboutStringLinesMax;

    static boolean s_AboutScrollPaused;
    static boolean s_AboutScrollEnd;

    /**
     * Half screen sizes, final, set once at class initialisation.
     */
    static final int SCR_W2;
    static final int SCR_H2;
    static int s_MgEndDelayTimer;
    static int s_miniGameId;

    static byte[][] s_MgData;
    static byte[][] s_MgResultData;
    static int s_MgGrade;
    static int s_MgResultValue;

    static int s_MgStateBack;
    public static int s_MgMoleGenerateTimer;
    public static int s_MgMoleCount;
    public static int[][] s_MgMoles;
    public static boolean s_MgMoleIsGenLocked;
    /**
     * Notification
     */
    static int[][] s_MgNoti;
    static int s_miniGameState;
    static int s_miniGameInnerState;

    static long s_miniGameStartTime;
    public static int[][] s_MgGuiParams;
    public static ASprite[] s_MgSpr;
    public static GLLibPlayer[] s_MgSprPlayer;

    static boolean s_isMiniGameStarted;
    static boolean s_isMiniGameFinished;

    static ASprite s_miniGameSampleSprite;
    static GLLibPlayer[] s_miniGameEffect;
    static Structure s_miniGameStructure;
    /**
     * Ladder Soccer
     */
    static int s_ladderSoccerCountDownTimer;
    static int s_ladderSoccerMyTeamScore;
    static int s_ladderSoccerOppositeTeamScore;
    static long s_ladderSoccerBallSlotChangedTime;
    static int s_ladderSoccerLevel;

    static int s_ladderSoccerBallSlot;

    static int s_ladderSoccerBallSlotMax;

    /**
     * Target coordinates for fish that are caught and fish that are missed, final.
     */
    static final int GET_FISH_TARGET_X;
    static final int MISS_FISH_TARGET_Y;

    static int s_ladderSoccerBallX;
    static int s_ladderSoccerBallY;

    static int s_ladderSoccerBallDirection;

    static int s_ladderSoccerResultType;
    static int[] s_ladderSoccerHBarsY;
    static int[] s_ladderSoccerHBarsSlotIndex;
    static int[] s_ladderSoccerGoals;
    static int[][] s_vHBars;

    static int s_ladderSoccerFrameStartX;
    static int s_ladderSoccerFrameStartY;
    static int s_ladderSoccerFrameW;
    static int s_ladderSoccerFrameH;

    static boolean s_IsKickedOff;

    /**
     * Music Madness
     */
    static int s_musicBasketLocationIndex;

    static int s_musicTimeElapsed;
    static int[][] s_musicNote;

    static int k_MUSIC_NOTE_START_Y;
    static int k_MUSIC_NOTE_END_Y;
    static int k_MUSIC_NOTE_COLLIDE_Y;
    static final int k_MUSIC_BASKET_FAR_LEFT_X;
    static final int k_MUSIC_BASKET_Y;

    /**
     * Sprite set used by the matching game, alongside the per-card parallel arrays for index,
     * position, alpha, state and appearance time that follow.
     */
    static final int[] k_MATCH_SPRITE;
    static ASprite[] s_matchSprites;
    static int[] s_matchSpriteIndexes;
    static int[] s_matchX;
    static int[] s_matchY;
    static int[] s_matchAlpha;
    static int[] s_matchCardState;
    static long[] s_matchAppearTime;

    static int s_matchEffectIndex1;
    static int s_matchEffectIndex2;
    static int s_matchOpenCount;
    static int s_matchOpenIndex;
    static long s_matchShowTime;
    static long s_matchFinishTime;
    static long s_matchGlobalTime;

    public static int k_MATCH_START_X;
    public static int k_MATCH_START_Y;
    static int[][] s_fish_pos;
    static int[][] s_fish_start_pos;
    static int[][] s_fish_target_pos;
    static int[] s_fish_state;
    static long[] s_fish_startTime;
    static int[] s_fish_group_info;
    static int s_cur_fish_move_param;
    static boolean is_show_getmiss_text;
    static long s_getmiss_startTime;
    static int s_getmiss_text_x;
    static int s_getmiss_text_y;

    public static int s_iapPackIndex;
    public static int s_iapPackNumber;
    public static String s_countdownTimer;
    static int[] k_IAP_PACK_CASH_LIST;
    static ASprite s_InGamePurchaseSpriteUI;
    static ASprite s_InGamePurchaseSpriteObject;
    static boolean s_IsRequestSent;
    static int s_stateSubIAP;
    public static int s_stateCurrent;
    static int s_stateBack;
    public static int s_stateLast;
    public static int s_statePopup;
    static int s_IAP_TimeoutTimer;

    static int s_InAppPurchaseBoughtItem;
    static int s_IAP_region_selected;
    static int s_IAP_carrier_selected;

    static String s_IAP_Price1;
    static String s_IAP_Price2;
    public static String s_IAP_Price3;
    public static String s_IAP_Price4;

    public static boolean shouldgetFeed;
    static int s_InAppPurchaseTempCashType;
    static int s_InAppPurchaseTempCoinType;
    static boolean coinsToCash;
    static int stateToCoins;

    public static boolean needResendSMS;
    public static String supportNumber;
    public static String termCondition;
    public static int m_Amount1;
    public static int m_Amount2;
    public static String[] langs;
    public static int[][] s_coinAmountAndPrice;
    public static int[][] s_cashAmountAndPrice;

    static int s_objsInScreenLength;

    private static int s_objsInBottomTileLength;
    private static int s_rectLength;
    static Actor[] s_screen_objs;

    private static Actor[] s_objsInBottomTile;
    private static Actor[] s_screen_rects;
    private static int[] screen_rc3;
    private static boolean s_drawTileInScreen;

    /**
     * Combo thresholds and their matching text indexes, with k_MAX_COMBO_LEVEL as the upper bound
     * for s_comboLevel.
     */
    static final int[] s_comboTouches;
    static final int[] s_comboTextIndex;
    static final int k_MAX_COMBO_LEVEL;
    static int s_comboLevel;
    static int s_comboCount;
    static int s_comboState;
    static String s_comboText;
    static String s_comboBonusText;
    static GLLibPlayer s_comboPlayer;
    static boolean s_isComboTouchedInFrame;
    static long s_lastComboTouchTime;
    static long s_showComboBonusTime;

    static int s_comboGaugeWidth;
    static int s_comboGaugeHeight;
    static int s_comboBarWidth;
    static int s_comboBarWidth1;
    static int s_comboBarWidth2;
    static int s_prevComboBarWidth;
    static int s_comboBarHeight;
    static int s_comboBarx;
    static int s_comboBary;
    static long s_comboBarChangeTime;

    static int s_comboGaugeX;
    static int s_comboGaugeY;

    public static int[][] sound_channel_priority;

    /**
     * Sound loading steps, final, paired with sound_load_pointer, which tracks loading progress.
     */
    final static int[][] sound_load_step;
    static boolean m_SND_error;
    public static boolean m_SND_MusicEnabled;
    public static boolean m_SND_SfxEnabled;
    static boolean m_SND_vibrationEnabled;
    static long m_SND_lastTimeItWasVibrating;
    public static int pause_sound_index;
    public static String infor;

    public static boolean s_Buffer_Snd_ID;
    public static int[] s_Snd_Id_Buffer_Array;

    // for tutorial
    public static boolean s_tutorialEnabled;
    private static int[][] s_tutorial_data;
    public static int[] s_cur_tutorial_data;
    private static boolean s_isTutorialPopupNeedSound;

    public static int s_tutorial_index;
    private static int s_tutorial_state;
    private static int s_tutorial_active;
    private static int s_max_tutorial_num;
    private static int tutorial_cameraX, tutorial_cameraY;
    private static boolean s_is_pressedbutton;
    private static int[] s_pressedbutton_info;
    public static int s_mapactive_index;
    private static int s_gamespeed_temp;
    private static byte[] tutorial_savefile;
    /**
     * friend manager
     */
    private static int[][] s_friend_level_info;
    private static int[][] s_bonus_energy_info;
    private static int[][] s_closeness_change_info;
    private static int[][] s_accept_percent_info;
    private static int[][] s_friend_action_info;
    private static int[][] s_friend_reward_info;
    private static int friend_level_info_num;
    private static int bonus_engrgy_info_num;
    private static int closeness_change_info_num;
    private static int accept_percent_info_num;
    private static int friend_action_info_num;
    private static int friend_reward_info_num;

    /**
     * Per-friend arrays whose valid entries run from 0 to cur_friend_num. Because the count is a
     * byte, it cannot go above 127.
     */
    public static byte cur_friend_num;
    private static byte[] friend_level;
    private static boolean[] friend_visited;
    private static byte[] friend_closeness;
    private static byte[] friend_tendency;
    private static byte[] user_action_remain;
    private static byte[][] user_action_log;
    private static int[] user_action_reset_second;
    private static int[] friend_action_reset_second;
    public static byte send_gift_num;
    public static int send_gift_reset_second;
    public static short friend_gift_num;
    public static byte[][] friend_gift_item;
    private static byte[] friendmanager_savefile;

    static int s_LanguageSelectionStateBack;
    static boolean s_IsLanguageSelectionStateBackNeedInit;
    static boolean s_IsLanguageSelectionNeedBackButton;
    static boolean s_IsLanguageSelectionScreenNeededInStartUp;
    /**
     * Maps a selection index to a language; s_LanguageSelected is used as an index into it.
     */
    public final static int[] LANGUAGE_MAPPING;
    static int s_LanguageSelected;

    static boolean s_isDebugDraw;
    static boolean s_isTestMap;
    static boolean s_isShowFps;
    static boolean s_isUnlockShop;
    static boolean s_isSkipQuest;
    static boolean s_isCheatEnabled;
    static int[][] k_CHEAT_VALIDATION_CHECK_RECT;

    static int[][] k_CHEAT_MENU_ICON_RECT;
    /**
     * Three input sequences that turn on cheats, each tracked by its own depth counter:
     * s_CheatInputDepth, s_CheatInputDepth_2 and s_CheatInputDepth_3.
     */
    final static int[] k_CHEAT_ACTIVATE_SEQUENCE;

    final static int[] k_CHEAT_ACTIVATE_SEQUENCE_2;

    final static int[] k_CHEAT_ACTIVATE_SEQUENCE_3;

    static int s_CheatInputDepth;
    static int s_CheatInputDepth_2;
    static int s_CheatInputDepth_3;
    static boolean s_IsCheatActivated;
    static int s_CheatValueLevel;
    static int s_CheatValueQuestIndex;
    static int s_CheatValueGameSpeed;
    /**
     * Game speed multipliers chosen by s_CheatValueGameSpeed.
     */
    final static int[] k_CHEAT_GAME_SPEED_MULTI;
    static int s_CheatInputTimer;
    static int s_CheatResultTimer;
    static int s_CheatCodeInputBuffer;
    static String s_CheatResult;
    /**
     * STATE
     */
    public static int s_CurrentLayerID;

    // GUI DATA
    public static short[][] s_menuCurrent;

    /**
     * Number of items in s_menuCurrent. s_menuSelection is expected to stay below this count.
     */
    public static int menu_NumItems;
    public static int s_menuSelection;

    public static boolean showRedeem;
    public static String feed_serverTime;
    public static String feed_promoEndTime;
    private static String[][] offlineItems;
    public static String[][] feedInfo;
    static ItemFeed[] listItem;
    static String[] IAP_ITEM_LIST;

    /**
     * Thread
     */
    boolean updateCalled = false;
    int x = 0;

    public int result = 0;
    /**
     * Redeem wait time in milliseconds: 30000 ms is 30 seconds.
     */
    public int waitingTimeRedeem = 30000;

    /**
     * Background worker that fills item data for IAP_ITEM_LIST. The field x picks the step: 0
     * requests the inventory, and only a result other than FAILURE leads on to the price request.
     */
    Thread feedRetriever = new Thread(new Runnable() {
        public void run() {
            // Only case 0 is handled. Once x has been set to 1, running this body again skips the
            // inventory request, and result keeps whatever value it held before.
            switch (x) {
                case 0:
                    result = IappStoreRequestInventoryItems(IAP_ITEM_LIST);
                    break;
            }
            if (result != FAILURE) {

                // Loops only while m_statusCodeRequestItem is still -1. If it has changed before
                // this point, no price request is made at all.
                while (m_statusCodeRequestItem == -1) {
                    try {
                        // x is set to 1 before the price request, so the failure message printed
                        // in the catch shows which step was reached.
                        x = 1;
                        result = IappStoreReqItemPrices(IAP_ITEM_LIST);
                        // Waits s_itemTimeRequest milliseconds after sending the price request.
                        // The return that follows means the loop body runs at most once per run
                        // when no exception is thrown.
                        Thread.sleep(s_itemTimeRequest);
                        return;
                    } catch (Exception e) {
                        RELEASE("Fail Feed:" + x + "-" + e.toString());
                    }
                }
            }
        }
    });
    static long lastTimeUpdate;
    long timer;
    private int idPackagePurchased;
}
