package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;
import java.io.InputStream;
import java.util.Vector;
import javax.microedition.lcdui.Image;
import android.util.Log;
import com.gl.mul.billing.MulBilling;
import cn.cmgame.billing.api.GameInterface;
import javax.microedition.lcdui.Graphics;
import java.lang.reflect.Array;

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

    /** Frames for which a key's stand-in release still counts as a touch (Gui.TouchLayer). */
    public static int s_nTouchReleasedDelayCnt;
    /** When the title began to ask for a touch: a touch there loads the game after 500 ms. */
    public static long s_touchToScreenTime;
    /** The state shown under the captured screen (s_isCaptureScreen). */
    public static int s_iLastCaptureScreenState = -1;
    public static boolean s_isQuittingShop;
    /** Gui locks its layers (Set_Lock_Gui) only while the back image is not drawn. */
    public static boolean s_noDrawBackImage;
    /** A device short of memory frees sprites as soon as their screen closes. */
    public static boolean isLowMem;

    /**
     * Change times for coins and cash, kept beside the previous values s_prevCoin and s_prevCash
     * so a change can be detected against them.
     */
    public static long s_coinChangeTime;
    public static long s_cashChangeTime;
    public static int s_coin;
    public static int s_prevCoin;
    // stored encoded, see encodeInt / decodeInt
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
    // pairs of (layer, flag) passed to Gui.LoadLayer_Sprites while loading
    final static byte[] LOAD_GUI_SPRITES_FLAGS = {3, 1, 1, 1, 2, 1, 6, 1, 7, 1, 21, 1, 10, 1, 11, 1, 37, 1, 18, 1, 12, 1, 13, 1, 15, 1, 39, 1, 16, 1, 17, 1,
        8, 1, 38, 1
        , 4, 1};
    //Current time
    public static long m_currentTime;
    // State
    static int s_stateFrameCnt;
    static StructureManager m_pStructureManager;
    static StructureManager m_pFriendCity;
    static int s_mapWidth;
    static int s_mapHeight;
    static int s_fish_check_index;
    static int s_cur_fish_num;
    static long s_elapseTime                                        = 0;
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
    static int[][] m_ExtensionMapX = new int[4][4];
    static int[][] m_ExtensionMapY = new int[4][4];
    public static int s_level                                       = 0;
    public static int s_exp;
    public static int s_expandCost;
    public static int s_expandStep;
    public static boolean s_enableEnergy                            = false;
    public static int s_energy                                      = 0;
    static int s_currentSlot = 0;
    public static int[] sound_load_pointer;
    public static boolean s_isBoughtItem;
    public static boolean s_isEnterIGP = false;
    static boolean s_isUseZVip = false;
    static boolean s_isZVip = false;
    static boolean					 s_isUseIgp						 = false;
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
    // Sound variables and functions
    /** The title's loading as this module's Gui shows it: 0 to 9 while loading, 10 when done. */
    static int s_loadingStep = 0;
    /** The step of the title's loading (LoadStep1 to LoadStep9, then the GUI layers). */
    static int s_loadStep = 0;
    static long s_loadStartTime;
    static long s_loadStepStartTime;
    // Loading
    static long s_logoStartTime;
    // time for title scr loading
    static long s_titleLoadTime;
    //building inner menu
    static boolean is_show_building_inner_menu = false;
    public static int building_inner_menu_posX = 0;
    public static int building_inner_menu_posY = 0;
    static boolean s_isRestartFromIGM = false;
    // booleans used for UI
    public static boolean m_mapPressed = false;
    public static int k_FONT_COUNT = DATA.FONT_MAX / 2;
    public static ASprite[] s_fontSprite;
    //friend city menu
    private static boolean is_show_friend_city_menu = false;
    public static boolean is_show_friend_city_menu_dump = false;
    private static int friend_help_menu_posX = 0;
    private static int friend_help_menu_posY = 0;
    static boolean s_isFriendCity;
    static boolean s_isFromFriend;
    // current City ID
    private static int s_nCurrentCityID = 10000; // current City ID
    static boolean s_isDrawCaptureScreen;
    public static int s_power;
    public static int s_maxPower;
    static long s_lastEnergyGenTime = -1L;
    public static int s_population;
    public static int s_goods;
    public static long s_goodsChangeTime;
    public static int s_prevGoods;
    public static int s_maxPopulation;
    /**
     * Per-level tables for the experience needed to level up and the maximum energy, looked up by
     * level.
     */
    static int[] s_levelUpExp = null;
    static int[] s_maxEnergy = null;
    static byte[] m_pMyMap;
    static byte[] m_pMyMapH;
    static ASprite					 mapSprite						 = null;
    static int s_nHorizonTileLen;
    static int s_nVerticalTileLen;
    static int[][] s_buildingSpriteId = new int[8][50];
    static int[][] s_structureCounts;
    static int[] s_totalStructureCounts;
    static boolean isLoaded;
    static boolean isItemTouched;
    public static boolean is_ReleasedBackKey;
    public static boolean is_selected_confirm_NO = false;
    // ************************************************************************************************** [GRAPHIC]

    static int k_LOADING_ANIM_POS_X = GLLibConfig.screenWidth / 2;
    static int k_LOADING_ANIM_POS_Y = GLLibConfig.screenHeight / 2;
    static GLLibPlayer s_waitAnim = null;
    static boolean s_IsTutorialInterruptedByBackKey = false;
    static boolean s_isPaintMainhud = true;
    static boolean s_isCaptureScreen = false;
    static boolean s_isCaptureScreenFade = false;
    static int s_CaptureScreenColor = 0x77333333;
    static int s_CaptureScreenState = -1;
    public static boolean b_trackLaunchGame = true;
    public static String TimeQuitGame = "TimeQuitGame";
    public static String TimeSpentLastSession = "TimeSpentLastSession";
    /**
     * Fee and billing code tables, final, assigned once at class initialisation.
     */
    static final String[] feeOtherName = {"111808", "111809", "111810", "111811", "111812"};
    static final String[] feeCode = {"0211C0905711022189772111022189705701MC099148000000000000000000000000",
        "0511C0905711022189772111022189701301MC099148000000000000000000000000",
        "0811C0905711022189772111022189701401MC099148000000000000000000000000",
        "1511C0905711022189772111022189705801MC099148000000000000000000000000",
        "2011C0905711022189772111022189705901MC099148000000000000000000000000",
        "0811C0905711022224572111022224501301MC099148000000000000000000000000"};
    static final String[] CUFeeCode = {"130926012260", "130329161532", "130329161601", "130926012261", "130926012262",
        "130902009896"};
    static final String[] ProfileId = {"12470", "10584", "10586", "12472", "12474"};
    static final String[] GoodsubId = {"0102092003", "0105092003", "0108092003", "0115092003", "0120092003"};
    static boolean s_isAlipayFromJSCTCU = false;
    static int s_InGameMenuHelpIndex = 0;
    static int s_InGameMenuHelpBodyTextScrollIndex = 0;
    static int s_InGameMenuHelpBodyTextHeight = -1;
    static int s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = -1;
    private static boolean s_skipDrawBackImage;
    public static int s_guiLoadingLayerStep = 0;
    public static int s_guiLoadingStep = 0;
    public static boolean m_loadingFriendCity = false;
    public static boolean m_isFirstLoad = false;
    public static int m_countResume = 0;
    public static int k_MAX_STRUCTURES = 1200;

    public static String s_FaceBookMsg = "";
    public static String s_FaceBookLevelUpMsg = "";
    public static String s_FaceBookLevelUpMsg00 = "";
    public static String s_FaceBookLevelUpMsg01 = "";
    public static String s_FaceBookLevelUpMsg02 = "";
    public static String s_FaceBookQuestMsg = "";
    public static String s_FaceBookQuestMsg00 = "";
    public static String s_FaceBookQuestMsg01 = "";
    public static String s_FaceBookQuestMsg02 = "";
    // ************************************************************************************************** [KEY]
    static int s_keyDebugDepth = 0;
    static int s_keyDebugTimer = 0;
    static int testCnt = 0;
    public static boolean is_BackKeyIngameMenu = false;
    static int m_countLoad4 = 0;

    static int s_RedeemCodeWait_Step = 0;
    static long s_RedeemCodeWait_lastTime = 0;
    /**
     * Shared string buffer, static so every user reuses the same instance instead of allocating a
     * new one.
     */
    public static StringBuffer s_strbuff = new StringBuffer();

    static boolean s_IsFontNeedToBoReloaded = true;
    static final int[] BITMAP_FONT_PAL = {
        0xFFFFFF, 0x000000, // White text, black border
        0xFFFFFF, 0x000000, // White text, black border
        0x1A496B, 0xFFFFFF, // Blue text, white border
        0x1D4707, 0xFFFFFF, // Green text, white border
        0x1D4707, 0xFFFFFF, // Green text, white border 
        0xC70000, 0xFFFFFF // Red text, white border
    };
    static final int[] BITMAP_EQ_PAL = {
        0xD9E9F6, 0x30588C
    };
    static boolean m_firstLoadDataMyCity = false;
    static boolean m_finishLoadDataMyCity = false;
    static boolean s_is_enter_igp = false;
    /**
     * Per-save-slot data: whether the slot exists, its level and its execution time, all indexed
     * by slot number.
     */
    static boolean[] s_slot_exist = new boolean[1];
    static byte[] s_slot_level = new byte[1];
    static long[] s_slot_execution_time = new long[1];
    static long s_lastSaveTime;
    static long s_updateTime;
    static int s_checkPlayTime = -1;
    static long s_lastPlayTime = -1L;
    static int k_AMBIENCE_DELAY = 0;
    static int cheatCityCnt = 0;
    static int cheatCityFriendID = 0;
    private static boolean s_isGetBonus;
    static boolean					 s_questEnabled					 = false;
    static int s_actionAfterLevelUpScreen;
    static int s_guiTaskType;
    /**
     * Screen Rendering Code
     */
    static int s_cameraX = 0;
    static int s_cameraY = 0;
    static boolean s_isZoomOut = false;
    static int s_nextCameraX = -1;
    static int s_nextCameraY = -1;
    private static GLLibPlayer m_pExtensionPlayer = null;
    static boolean s_skipUpdateCamera = false;
    public static ASprite[] s_pSpriteArray = new ASprite[DEF_SPR.MAX_PACKED_SPRITES];
    /**
     * Sprite pack bookkeeping: sprites, scaled module images, reference counts, pack names and IDs
     * are kept in parallel arrays indexed the same way.
     */
    public static Image[][] s_scaleModuleImage = new Image[DEF_SPR.MAX_PACKED_SPRITES][];
    public static short[] s_npSptiteReferenceCnt = new short[DEF_SPR.MAX_PACKED_SPRITES];

    /** The sprite is loaded with its frame images built (ISpritesLoad flag 1). */
    static boolean isSpriteCached(int spriteID) {
        return s_pSpriteArray[spriteID] != null && s_pSpriteArray[spriteID]._module_image_imageAA != null;
    }
    public static String[] s_spPackName = new String[DEF_SPR.MAX_PACKED_SPRITES];
    public static short[] s_npPackID = new short[DEF_SPR.MAX_PACKED_SPRITES];
    public static Vector[] s_npTemplateSpriteID = new Vector[DEF_SPR.TID_GREATEST_VALUE + 1];
    //Pack index for each bin
    static short[] curPackIndex = new short[DEF_SPR.MAX_PACKED_SPRITES];
    static String s_lastPackName = null;

    public static boolean s_USE_BUILD_BACK_BUFFER = true;
    public static boolean s_reuseTileBuffer = false;
    static boolean s_needToRefreshTileBuf = false;
    static boolean s_forceUp = false;
    static boolean s_isSkipAddCleanBuff;
    public static int s_tileCleanBuffIndex = -1;
    /**
     * Rectangles of the tile buffer waiting to be cleaned, stored as parallel x, y, width and
     * height arrays. s_tileCleanBuffIndex counts how many entries are in use.
     */
    public static int[] s_tileCleanBuffFrameX = new int[300];
    public static int[] s_tileCleanBuffFrameY = new int[300];
    public static int[] s_tileCleanBuffFrameWidth = new int[300];
    public static int[] s_tileCleanBuffFrameHeight = new int[300];

    // ************************************************************************************************** [MISC]
    // Stuff that deals with about menu
    static int s_AboutScrolledPixel = 0;
    static int s_AboutScrolledPixelMax = -1;
    static int s_AboutScrollPivotPointY = -1;

    static int s_AboutStringLinesMax = -1;

    static boolean s_AboutScrollPaused = false;
    static boolean s_AboutScrollEnd = false;

    /**
     * Half screen sizes, final, set once at class initialisation.
     */
    static final int SCR_W2 = GLLibConfig.screenWidth >> 1;
    static final int SCR_H2 = GLLibConfig.screenHeight >> 1;
    // [MINIGAME]
    static int s_MgEndDelayTimer = 0;
    static int s_miniGameId = -1;

    static byte[][] s_MgData;
    static byte[][] s_MgResultData;
    static int s_MgGrade;
    // store the result of current mini game
    static int s_MgResultValue;

    static int s_MgStateBack;
    public static int s_MgMoleGenerateTimer;
    public static int s_MgMoleCount;
    //4 parameters for one line : moleState,holeIndex,stateTimer,isBait (0 = target)
    public static int[][] s_MgMoles;
    public static boolean s_MgMoleIsGenLocked;
    /**
     * Notification
     */
    static int[][] s_MgNoti = null;
    static int s_miniGameState = 0;
    static int s_miniGameInnerState;

    //========================= MINIGAME ==========================
    static long s_miniGameStartTime;
    public static int[][] s_MgGuiParams = null;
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
    //0-left ~ 4-Right
    static int s_musicBasketLocationIndex;

    static int s_musicTimeElapsed;
    //frameId,generateTime,laneIndex,posY,speed/fadeTimer,state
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
    // Common
    public static int s_stateCurrent;
    static int s_stateBack;
    public static int s_stateLast;
    public static int s_statePopup = 0;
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
    static boolean coinsToCash = false;
    static int stateToCoins;

    public static boolean needResendSMS = false;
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
    // Cheat variables
    private static boolean s_drawTileInScreen;

    /**
     * Combo thresholds and their matching text indexes, with k_MAX_COMBO_LEVEL as the upper bound
     * for s_comboLevel.
     */
    // touches needed to complete each combo level
    static final int[] s_comboTouches;
    static final int[] s_comboTextIndex;
    static final int k_MAX_COMBO_LEVEL;
    static int s_comboLevel;
    static int s_comboCount;
    static int s_comboState;
    // combo text
    static String s_comboText;
    static String s_comboBonusText;
    static GLLibPlayer s_comboPlayer;
    // this flag is to enforce that in 1 frame, if many combo touches come, it will be regard as 1
    static boolean s_isComboTouchedInFrame;
    // remember last combo touch time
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

    // Combo functions and vars
    static int s_comboGaugeX;
    static int s_comboGaugeY;

    // per sound: {channel, priority}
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

    // Sound
    // buffer used to get rid of repeated play
    public static boolean s_Buffer_Snd_ID;
    public static int[] s_Snd_Id_Buffer_Array;

    // for tutorial
    //      			TUTUTORIAL
    public static boolean s_tutorialEnabled = false;
    private static int[][] s_tutorial_data;
    public static int[] s_cur_tutorial_data;
    private static boolean s_isTutorialPopupNeedSound;

    public static int s_tutorial_index;
    private static int s_tutorial_state;
    //Active state of the current step, 2: wait active, 3: active done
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
    private static int[][] s_friend_level_info                      = null;
    private static int[][] s_bonus_energy_info                      = null;
    private static int[][] s_closeness_change_info                  = null;
    private static int[][] s_accept_percent_info                    = null;
    private static int[][] s_friend_action_info                     = null;
    private static int[][] s_friend_reward_info                     = null;
    private static int friend_level_info_num                        = 0;
    private static int bonus_engrgy_info_num                        = 0;
    private static int closeness_change_info_num                    = 0;
    private static int accept_percent_info_num                      = 0;
    private static int friend_action_info_num                       = 0;
    private static int friend_reward_info_num                       = 0;

    /**
     * Per-friend arrays whose valid entries run from 0 to cur_friend_num. Because the count is a
     * byte, it cannot go above 127.
     */
    /** AI Friend Manager */
    public static byte cur_friend_num                               = 0;
    private static byte[] friend_level                              = null;
    private static boolean[] friend_visited                         = null;
    private static byte[] friend_closeness                          = null;
    private static byte[] friend_tendency                           = null;
    private static byte[] user_action_remain                        = null;
    private static byte[][] user_action_log                         = null;
    private static int[] user_action_reset_second                   = null;
    private static int[] friend_action_reset_second                 = null;
    public static byte send_gift_num                                = 0;
    public static int send_gift_reset_second                        = 0;
    public static short friend_gift_num                             = 0;
    // per gift:
    // 0 friend index
    // 1 item index
    // 2 item level
    public static byte[][] friend_gift_item                         = null;
    private static byte[] friendmanager_savefile                    = null;

    static int s_LanguageSelectionStateBack;
    static boolean s_IsLanguageSelectionStateBackNeedInit;
    static boolean s_IsLanguageSelectionNeedBackButton;
    static boolean					 s_IsLanguageSelectionScreenNeededInStartUp = false;
    /**
     * Maps a selection index to a language; s_LanguageSelected is used as an index into it.
     */
    public final static int[] LANGUAGE_MAPPING;
    static int s_LanguageSelected;

    static boolean s_isDebugDraw = false;
    static boolean s_isTestMap;
    static boolean s_isShowFps = false;
    static boolean s_isUnlockShop;
    static boolean s_isSkipQuest;
    static boolean s_isCheatEnabled = false;
    static int[][] k_CHEAT_VALIDATION_CHECK_RECT;

    static int[][] k_CHEAT_MENU_ICON_RECT;
    /**
     * Three input sequences that turn on cheats, each tracked by its own depth counter:
     * s_CheatInputDepth, s_CheatInputDepth_2 and s_CheatInputDepth_3.
     */
    final static int[] k_CHEAT_ACTIVATE_SEQUENCE;

    final static int[] k_CHEAT_ACTIVATE_SEQUENCE_2;

    final static int[] k_CHEAT_ACTIVATE_SEQUENCE_3;

    static int s_CheatInputDepth                                    = 0;
    static int s_CheatInputDepth_2                                  = 0;
    static int s_CheatInputDepth_3;
    static boolean s_IsCheatActivated                               = false;
    static int s_CheatValueLevel                                    = 0;
    static int s_CheatValueQuestIndex                               = 0;
    static int s_CheatValueGameSpeed;
    /**
     * Game speed multipliers chosen by s_CheatValueGameSpeed.
     */
    final static int[] k_CHEAT_GAME_SPEED_MULTI;
    static int s_CheatInputTimer                                    = 0;
    static int s_CheatResultTimer                                   = 0;
    static int s_CheatCodeInputBuffer                               = 0;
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

    /* ***************************************************************************************** Inappurchase ***************************************************************************************** */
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

    static {
        // Every slot of s_buildingSpriteId starts at -1 rather than Java's default 0, so a slot
        // that has not been filled can be told apart from a real id 0. The bounds 8 and 50 must
        // match the array created with the field.
        for (int i = 0; i < 8; i++) {
            for (int j = 0; j < 50; j++) {
                s_buildingSpriteId[i][j] = -1;
            }
        }

        s_MgSpr = null;
        s_MgSprPlayer = null;
        s_ladderSoccerCountDownTimer = 0;
        s_ladderSoccerMyTeamScore = 0;
        s_ladderSoccerOppositeTeamScore = 0;
        s_ladderSoccerBallSlotChangedTime = 0;
        s_ladderSoccerLevel = 0;
        s_ladderSoccerBallSlot = 0;
        s_ladderSoccerBallSlotMax = 0;
        s_ladderSoccerBallX = 0;
        s_ladderSoccerBallY = 0;
        s_ladderSoccerBallDirection = 0;
        s_ladderSoccerResultType = 0;
        s_ladderSoccerFrameStartX = 0;
        s_ladderSoccerFrameStartY = 0;
        s_ladderSoccerFrameW = 0;
        s_ladderSoccerFrameH = 0;
        s_IsKickedOff = false;
        s_MgMoleGenerateTimer = 0;
        s_MgMoleCount = 0;
        s_MgMoleIsGenLocked = false;
        s_musicBasketLocationIndex = 2;
        s_musicTimeElapsed = 0;
        s_musicNote = null;
        k_MUSIC_NOTE_START_Y = 48;
        k_MUSIC_NOTE_END_Y = 345;
        k_MUSIC_NOTE_COLLIDE_Y = 326;
        // This centres the module's 800-wide layout on the real screen. On an 800x480 screen the
        // far-left basket x is (800-800)/2+48 = 48, and on a 1024-wide screen it is 112+48 = 160.
        k_MUSIC_BASKET_FAR_LEFT_X = (GLLibDeviceConfig.screenWidth - 800) / 2 + 48;
        // Unlike the x value, this is not halved, so the basket stays anchored to the bottom edge.
        // At 480 high it is 482, and at 600 high it is 602.
        k_MUSIC_BASKET_Y = GLLibDeviceConfig.screenHeight - 480 + 482;
        k_MATCH_SPRITE = new int[]{120, 140, 155, 80, 81, 82, 83, 84, 60, 61};
        s_matchSpriteIndexes = new int[20];
        s_matchX = new int[20];
        s_matchY = new int[20];
        s_matchAlpha = new int[20];
        s_matchCardState = new int[20];
        s_matchAppearTime = new long[20];
        s_matchEffectIndex1 = -1;
        s_matchEffectIndex2 = -1;
        s_matchFinishTime = 0;
        s_matchGlobalTime = 0;
        // This uses the same centring as the music baskets, but on both axes. At 800x480 the start
        // point is (265, 66).
        k_MATCH_START_X = (GLLibConfig.screenWidth - 800) / 2 + 265;
        k_MATCH_START_Y = (GLLibConfig.screenHeight - 480) / 2 + 66;
        GET_FISH_TARGET_X = GLLibConfig.screenWidth >> 1;
        // This target lies 43 pixels below the bottom edge, so a missed fish leaves the visible
        // screen before it reaches it.
        MISS_FISH_TARGET_Y = GLLibConfig.screenHeight + 43;
        // The five entries here line up by index across the fish position, start, target, state,
        // time and group arrays. Any change to the count must be made to all six.
        s_fish_pos = new int[5][2];
        s_fish_start_pos = new int[5][2];
        s_fish_target_pos = new int[5][2];
        s_fish_state = new int[5];
        s_fish_startTime = new long[5];
        s_fish_group_info = new int[5];

        s_iapPackIndex = 0;
        s_iapPackNumber = 0;
        s_countdownTimer = "";
        // The cash pack list starts empty rather than null, so code that reads its length can run
        // before the list is filled.
        k_IAP_PACK_CASH_LIST = new int[0];
        s_InGamePurchaseSpriteUI = null;
        s_InGamePurchaseSpriteObject = null;
        s_IsRequestSent = false;
        s_stateSubIAP = -1;
        s_stateBack = -1;
        s_IAP_TimeoutTimer = 0;
        s_IAP_Code = 0;
        s_InAppPurchaseBoughtItem = -1;
        s_IAP_region_selected = -1;
        s_IAP_carrier_selected = -1;
        s_IAP_Price1 = null;
        s_IAP_Price2 = null;
        s_IAP_Price3 = null;
        s_IAP_Price4 = null;
        shouldgetFeed = false;
        s_InAppPurchaseTempCashType = 0;
        s_InAppPurchaseTempCoinType = 0;
        coinsToCash = false;
        stateToCoins = 25;
        needResendSMS = false;
        supportNumber = "";
        termCondition = "";

        m_Amount1 = 0;
        m_Amount2 = 0;

        // Index positions in langs matter, so the empty entries keep "ru" at index 10 and "tr" at
        // index 11. Entries must not be removed or packed together.
        langs = new String[]{"en", "de", "fr", "it", "es", "pt", "", "", "", "", "ru", "tr"};

        s_coinAmountAndPrice = new int[][]{{1000, 10}, {6000, 50}, {12000, 100}, {20000, 200}};
        // Each row holds {amount, price, index}, with the third column not in table order. For
        // example, the first row is index 2 and the third row is index 1. The coin table above has
        // only {amount, price}.
        s_cashAmountAndPrice = new int[][]{{20, 2, 2}, {50, 5, 0}, {110, 8, 1}, {210, 15, 3}, {290, 20, 4}, {1600, 40, 5}};

        // never true at runtime
        if (System.currentTimeMillis() == -1L) {
            GloftLBCR.s_gameInstance.IAP_Update();
            GloftLBCR.s_gameInstance.IAP_VerifyRequest(0);
            GloftLBCR.s_gameInstance.IAP_GetPackageIDPurchased();
            GloftLBCR.s_gameInstance.IAP_Reset();
            GloftLBCR.s_gameInstance.IAP_Init("");
            GloftLBCR.s_gameInstance.IAP_GetAvailableRegions();
            GloftLBCR.s_gameInstance.IAP_SetRegion("");
            GloftLBCR.s_gameInstance.IAP_SetCarrier("");
            GloftLBCR.s_gameInstance.IAP_SendRequest(0);
            GloftLBCR.s_gameInstance.IAP_GetError();
            GloftLBCR.s_gameInstance.IAP_CheckMessageSent();
        }

        s_objsInScreenLength = 0;
        s_objsInBottomTileLength = 0;
        s_rectLength = 0;

        // [depth test] 
        s_screen_objs = new Actor[1200];
        s_objsInBottomTile = new Actor[500];
        s_screen_rects = new Actor[1200];
        screen_rc3 = new int[4];

        s_drawTileInScreen = false;

        // max touches for combo i
        s_comboTouches = new int[]{2, 3, 3, 4, 3, 3, 3, 2, 2, 2};
        s_comboTextIndex = new int[]{
            7168, 7169, 7170, 7171, 7172, 7173, 7174, 7175, 7176, 7177
        };
        k_MAX_COMBO_LEVEL = s_comboTouches.length;
        s_comboLevel = -1;
        s_comboBarChangeTime = -1L;
        s_comboGaugeX = 315;
        s_comboGaugeY = 66;

        // There is one {x, y} pair per sound id, 40 in all, indexed by sound id. Its length must
        // match the sound ids used in sound_load_step, which runs from 0 to 39.
        sound_channel_priority = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 15}, {0, 15}, {0, 15}, {0, 0},
            {3, 2}, {3, 2}, {3, 2}, {0, 0}, {0, 0}, {0, 0}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {1, 2}, {2, 2},
            {3, 3}, {3, 2}, {1, 0}, {3, 2}, {2, 1}, {1, 2}, {1, 2}, {2, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 2},
            {3, 2}, {3, 3}, {1, 2}, {2, 2}, {2, 2}, {2, 1}, {3, 2}, {0, 0}};
        // The sound ids 0..39 (DATA.SOUND_*) are split across three load steps, and each id
        // appears exactly once. When a sound is added, its id must go into one step and its row into
        // sound_channel_priority.
        sound_load_step = new int[][]{{0, 15, 22, 34},
            {1, 2, 3, 4, 5, 6, 7, 39, 8, 9, 10, 11, 12, 13, 14, 16, 17, 18, 19, 20, 21, 23, 24, 33, 35, 36, 37, 38},
            {25, 26, 27, 28, 29, 30, 31, 32}};
        m_SND_error = false;
        m_SND_MusicEnabled = true;
        m_SND_SfxEnabled = true;
        m_SND_vibrationEnabled = true;
        m_SND_lastTimeItWasVibrating = 0;
        pause_sound_index = -1;
        infor = null;
        s_Buffer_Snd_ID = false;
        // The five -1 entries mark empty slots in the sound id buffer.
        s_Snd_Id_Buffer_Array = new int[]{-1, -1, -1, -1, -1};

        s_tutorialEnabled = false;
        s_tutorial_data = null;
        s_cur_tutorial_data = null;
        s_isTutorialPopupNeedSound = false;
        s_tutorial_index = 0;
        s_tutorial_state = 0;
        s_tutorial_active = 0;
        s_max_tutorial_num = 0;
        tutorial_cameraX = 0;
        tutorial_cameraY = 0;
        s_is_pressedbutton = false;
        s_pressedbutton_info = new int[3];
        s_mapactive_index = -1;
        s_gamespeed_temp = 0;
        tutorial_savefile = null;

        s_friend_level_info = null;
        s_bonus_energy_info = null;
        s_closeness_change_info = null;
        s_accept_percent_info = null;
        s_friend_action_info = null;
        s_friend_reward_info = null;
        friend_level_info_num = 0;
        bonus_engrgy_info_num = 0;
        closeness_change_info_num = 0;
        accept_percent_info_num = 0;
        friend_action_info_num = 0;
        friend_reward_info_num = 0;
        cur_friend_num = 0;
        // Every per-friend array is sized 16, so at most 16 friends fit. cur_friend_num must not
        // go past that, and user_action_log keeps 5 actions per friend.
        friend_level = new byte[16];
        friend_visited = new boolean[16];
        friend_closeness = new byte[16];
        friend_tendency = new byte[16];
        user_action_remain = new byte[16];
        user_action_log = new byte[16][5];
        user_action_reset_second = new int[16];
        friend_action_reset_second = new int[16];
        send_gift_num = 0;
        send_gift_reset_second = 0;
        friend_gift_num = 0;
        // This gift list holds up to 99 entries of 3 bytes each.
        friend_gift_item = new byte[99][3];
        friendmanager_savefile = null;

        s_LanguageSelectionStateBack = -1;
        s_IsLanguageSelectionStateBackNeedInit = false;
        s_IsLanguageSelectionNeedBackButton = false;
        s_IsLanguageSelectionScreenNeededInStartUp = false;
        LANGUAGE_MAPPING = new int[]{0, 2, 1, 3, 4, 5, 8};
        // The starting language is LANGUAGE_MAPPING[6], which maps to 8, the last entry. The
        // mapping index and the value it holds are different numbers.
        s_LanguageSelected = LANGUAGE_MAPPING[6];

        s_isDebugDraw = false;
        s_isTestMap = false;
        s_isShowFps = false;
        s_isUnlockShop = false;
        s_isSkipQuest = false;
        s_isCheatEnabled = false;

        // Check the contiguous 4 corners of the screen
        k_CHEAT_VALIDATION_CHECK_RECT = new int[][]{
            {0, 0, 40, 40}, // up-left corner
            {GLLibConfig.screenWidth - 40, 0, 40, 40}, // up-right corner
            {0, GLLibConfig.screenHeight - 40, 40, 40}, // down-left corner
            {GLLibConfig.screenWidth - 40, GLLibConfig.screenHeight - 40, 40, 40} // down-right corner
        };

        // The 19 icon rects are laid out as ten large icons at 0..9, one at 10, and eight small
        // ones at 11..18.
        k_CHEAT_MENU_ICON_RECT = new int[19][4];
        // two rows of five 60x60 icons
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 5; col++) {
                // Large icons are 60 wide with a 10-pixel gap before each. Column 2 starts at 3*10
                // + 2*60 = 150, and row 1 starts at y 2*10 + 60 = 80.
                k_CHEAT_MENU_ICON_RECT[row * 5 + col][0] = (col + 1) * 10 + col * 60;
                k_CHEAT_MENU_ICON_RECT[row * 5 + col][1] = (row + 1) * 10 + row * 60;
                k_CHEAT_MENU_ICON_RECT[row * 5 + col][2] = 60;
                k_CHEAT_MENU_ICON_RECT[row * 5 + col][3] = 60;
            }
        }
        k_CHEAT_MENU_ICON_RECT[10][0] = 10;
        k_CHEAT_MENU_ICON_RECT[10][1] = 150;
        k_CHEAT_MENU_ICON_RECT[10][2] = 60;
        k_CHEAT_MENU_ICON_RECT[10][3] = 60;
        // two rows of four 30x30 icons
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 4; col++) {
                // Small icons sit beside icon 10, offset by an extra 60 pixels. Column 0 starts at
                // 20+60 = 80, and row 0 starts at y 30+120 = 150, level with icon 10. Row 1 starts
                // at y 40+120+30 = 190.
                k_CHEAT_MENU_ICON_RECT[row * 4 + 11 + col][0] = (col + 2) * 10 + 60 + col * 30;
                k_CHEAT_MENU_ICON_RECT[row * 4 + 11 + col][1] = (row + 2 + 1) * 10 + 120 + row * 30;
                k_CHEAT_MENU_ICON_RECT[row * 4 + 11 + col][2] = 30;
                k_CHEAT_MENU_ICON_RECT[row * 4 + 11 + col][3] = 30;
            }
        }

        // Each activate sequence is a run of three identical corner indexes into
        // k_CHEAT_VALIDATION_CHECK_RECT. Each has its own input depth counter below.
        k_CHEAT_ACTIVATE_SEQUENCE = new int[]{1, 1, 1};
        k_CHEAT_ACTIVATE_SEQUENCE_2 = new int[]{0, 0, 0};
        k_CHEAT_ACTIVATE_SEQUENCE_3 = new int[]{3, 3, 3};
        s_CheatInputDepth = 0;
        s_CheatInputDepth_2 = 0;
        s_CheatInputDepth_3 = 0;
        s_IsCheatActivated = false;
        s_CheatValueLevel = 0;
        s_CheatValueQuestIndex = 0;
        s_CheatValueGameSpeed = 0;
        // This speed table multiplies by powers of ten, from 1 up to 10000.
        k_CHEAT_GAME_SPEED_MULTI = new int[]{1, 10, 100, 1000, 10000};
        s_CheatInputTimer = 0;
        s_CheatCodeInputBuffer = 0;
        s_CheatResult = "";

        s_CurrentLayerID = -1;
        s_menuCurrent = null;
        menu_NumItems = 0;
        s_menuSelection = -1;

        showRedeem = false;

        feed_serverTime = "2012-12-22T16:19:00+00:00";
        feed_promoEndTime = "2012-12-28T16:19:00+00:00";
        offlineItems = new String[][]{null, {"55624"}, null, null, null, null, null};

        // Each row has nine fields in the order: type, price, currency, pack index, amount, bonus,
        // alternate price, promo end time and name. Empty strings mean the field is absent. The
        // fourth field runs 0..5 in row order.
        feedInfo = new String[][]{{"Cash", "10000", "VND", "0", "15000", "0", "", "2012-12-29T13:19:00+00:00", "Little Stash of Cash"},
        {"Cash", "1500000", "VND", "1", "40", "0", "12000", "", "Bigger Stash of Cash"},
        {"Cash", "20000", "VND", "2", "110", "0", "", "", "Big Pile of Cash"},
        {"Cash", "25000", "VND", "3", "250", "0", "23000", "", "Bigger Pile of Cash"},
        {"Cash", "35000", "VND", "4", "650", "0", "", "", "Small Fortune"},
        {"Cash", "40000", "VND", "5", "1600", "1400", "37000", "", "The Motherlode"}};

        // This is a flat list of alternating pairs, {external item id, internal id}. Its length
        // must stay even, and lookups must step by two. The internal ids fall into groups 0..19,
        // 100..119, 300..343, 400..402, 500..508 and 600..604, and they are not in list order.
        IAP_ITEM_LIST = new String[]{"55624", "0", "55626", "1", "56763", "2", "56765", "3", "56856", "4", "56767", "5",
            "56769", "6", "56797", "7", "56866", "8", "56820", "9", "56824", "10", "56880", "11", "56826", "12",
            "56828", "13", "56832", "14", "56848", "15", "56850", "16", "56862", "17", "56874", "18", "56884", "19",
            "56838", "100", "56846", "101", "56886", "102", "56890", "103", "56900", "104", "56904", "105",
            "56912", "106", "57006", "107", "56916", "108", "56920", "109", "56928", "110", "56932", "111",
            "56936", "112", "56940", "113", "56948", "114", "56894", "115", "56908", "116", "57008", "117",
            "56924", "118", "56944", "119",
            "56822", "300", "56830", "301", "56834", "302", "56836", "303", "56840", "304", "56852", "305",
            "56842", "306", "56844", "307", "56860", "308", "56864", "309", "56870", "310", "56872", "311",
            "56876", "312", "56882", "313", "56888", "314", "56892", "315", "56898", "316", "56902", "317",
            "56906", "318", "56914", "319", "56918", "320", "56922", "321", "56930", "322", "56934", "323",
            "56942", "324", "56946", "325", "56952", "326", "56954", "327", "56956", "328", "56960", "329",
            "56964", "330", "56962", "331",
            "56968", "332",
            "56854", "333", "56858", "334", "56868", "335", "56878", "336", "56896", "337", "56910", "338",
            "56926", "339", "56938", "340", "56950", "341", "56958", "342", "56966", "343",
            "56986", "500", "56988", "501", "56990", "502", "56992", "503", "56994", "504",
            "56996", "505",
            "56998", "506", "57000", "507", "57002", "508",
            "56970", "600", "56972", "601", "56974", "602", "56976", "603", "56978", "604",
            "56980", "400", "56982", "401", "56984", "402"};

        lastTimeUpdate = 0;
    }

    public static void IAP_GetCashFromRedeemCode(int iCashCount) {
        if (iCashCount >= 1) {
            s_InAppPurchaseBoughtItem = iCashCount;
            payResult(0);
        }
    }

    public static void OnClickIAPBtn(int iButtonID) {
        String strBuyItemNameUsedInConfirmMsg = "";
        s_InAppPurchaseBoughtItem = -1;
        int iWhichBuyCash = -1;
        // 0 buys coins, 1 buys cash
        int type = -1;
        switch (iButtonID) {
            case 4:
                type = 1;
                strBuyItemNameUsedInConfirmMsg = Get_String(16439);
                iWhichBuyCash = 0;
                break;
            case 5:
                type = 1;
                strBuyItemNameUsedInConfirmMsg = Get_String(16440);
                iWhichBuyCash = 1;
                break;
            case 6:
                PlaySound(22, 1);
                type = 0;
                iWhichBuyCash = 0;
                break;
            case 7:
                PlaySound(22, 1);
                type = 0;
                iWhichBuyCash = 1;
                break;
            case 4099:
                type = 1;
                strBuyItemNameUsedInConfirmMsg = Get_String(16441);
                iWhichBuyCash = 2;
                break;
            case 4100:
                type = 1;
                strBuyItemNameUsedInConfirmMsg = Get_String(16442);
                iWhichBuyCash = 3;
                break;
            case 4105:
                PlaySound(22, 1);
                type = 0;
                iWhichBuyCash = 2;
                break;
            case 4112:
                PlaySound(22, 1);
                type = 0;
                iWhichBuyCash = 3;
                break;
            case 8196:
                type = 1;
                strBuyItemNameUsedInConfirmMsg = Get_String(16443);
                iWhichBuyCash = 4;
                break;
            case 8197:
                type = 1;
                iWhichBuyCash = 5;
                break;
            default:
                iWhichBuyCash = -1;
                type = -1;
                break;
        }
        if (-1 != type) {
            if (type == 0) {
                s_InAppPurchaseBoughtItem = s_coinAmountAndPrice[iWhichBuyCash][0];
            } else {
                s_InAppPurchaseBoughtItem = s_cashAmountAndPrice[iWhichBuyCash][0];
            }
            if (s_InAppPurchaseBoughtItem > 0) {
                String str_FeeCode = (new StringBuffer()).append("00").append(String.valueOf(s_cashAmountAndPrice[iWhichBuyCash][2])).toString();
                Get_String(16390);
                if (type == 1) {
                    String str[] = new String[]{
                        strBuyItemNameUsedInConfirmMsg, String.valueOf(s_cashAmountAndPrice[iWhichBuyCash][1]), String.valueOf(s_InAppPurchaseBoughtItem)
                    };
                    GLLib.StringFormat(Get_String(16436), str);
                } else {
                    String str[] = new String[]{
                        String.valueOf(s_InAppPurchaseBoughtItem), String.valueOf(s_coinAmountAndPrice[iWhichBuyCash][1])
                    };
                    GLLib.StringFormat(Get_String(16438), str);
                    strBuyItemNameUsedInConfirmMsg = new StringBuffer().append(String.valueOf(s_InAppPurchaseBoughtItem)).append(Get_String(16386)).toString();
                }
                String s = Get_String(13419);
                String gameInfPrice = Get_String(16437);
                String price = String.valueOf(type == 0 ? s_coinAmountAndPrice[iWhichBuyCash][1] : s_cashAmountAndPrice[iWhichBuyCash][1]);
                String feeCode = CUFeeCode[iWhichBuyCash];
                String productID = ProfileId[iWhichBuyCash];

                String price1 = String.valueOf(s_cashAmountAndPrice[iWhichBuyCash][1]);
                Log.v("PAY", "Context_id:" + productID);
                Log.v("PAY", "item_price:" + price1);
                Log.v("PAY", "item_name:" + strBuyItemNameUsedInConfirmMsg);
                MulBilling.setMaxPrice(20, 20, 20);
                MulBilling.doBilling(Utils.getActivity(), productID, strBuyItemNameUsedInConfirmMsg, price1,
                        new GameBillingCallback(str_FeeCode, iWhichBuyCash, s, gameInfPrice, strBuyItemNameUsedInConfirmMsg, price, feeCode));
            }
        }
    }

    static void payResult(int iResult) {
        switch (iResult) {
            case 0:
                Log.v("PAY", "PAY_RESULT_SUCCESS CALL BACK");
                if (s_stateSubIAP == 2) {
                    s_coin = encodeInt(decodeInt(s_coin) + s_InAppPurchaseBoughtItem);
                    PlaySound(16, 1);
                    s_stateSubIAP = 7;
                    Log.v("PAY", "Buy Coin success");
                } else if (s_stateSubIAP == 1 || s_stateSubIAP == -1) {
                    s_stateSubIAP = 4;
                    Log.v("PAY", "Buy CASH success");
                }
                break;
            case 1:
                Log.v("PAY", "PAY_RESULT_FAIL CALL BACK");
                s_stateSubIAP = 999;
                break;
            case 2:
                Log.v("PAY", "PAY_RESULT_CANCEL CALL BACK");
                break;
            case 3:
                Log.v("PAY", "PAY_RESULT_TIMEOUT CALL BACK");
                s_stateSubIAP = 999;
                break;
        }
    }

    static void resetExtensionMap() {
        if (m_pExtensionPlayer == null) {
            m_pExtensionPlayer = loadSpritePlayer(18);
        }

        s_currentExtensionMiniMapXIndex = -1;
        s_currentExtensionMiniMapYIndex = -1;
        m_isExtensionPossible = false;
    }

    static int GetTimeDiv() {
        return k_CHEAT_GAME_SPEED_MULTI[s_CheatValueGameSpeed] * 1;
    }

    static String getDeviceName() {
        String deviceName = "";
        try {
            deviceName = GloftLBCR.s_cMIDletInstance.getAppProperty("microedition.device");
        } catch (Exception ex) {
        }
        return deviceName;
    }

    static boolean IGM_Help_Can_Be_Scrolled(boolean downward) {
        if (downward) {
            return (s_InGameMenuHelpBodyNeedHowManyLinesToBeShown > 0) && (s_InGameMenuHelpBodyTextScrollIndex < s_InGameMenuHelpBodyNeedHowManyLinesToBeShown);
        } else {
            return (s_InGameMenuHelpBodyNeedHowManyLinesToBeShown > 0) && (s_InGameMenuHelpBodyTextScrollIndex > 0);
        }
    }

    public static void LoadOds() {
        if (s_levelUpExp == null) {
            ODSData data = new ODSData();

            data.loadODSData(DATA.PACK_ODSDATA, 10);

            s_levelUpExp = new int[100];
            for (int i = 0; i < s_levelUpExp.length - 1; i++) {
                s_levelUpExp[i] = data.m_Data[i][1];
            }

            // the last entry repeats the one before it
            s_levelUpExp[s_levelUpExp.length - 1] = s_levelUpExp[s_levelUpExp.length - 2];

            if (s_enableEnergy) {
                data.loadODSData(DATA.PACK_ODSDATA, 11);
                s_maxEnergy = new int[99];

                for (int i = 0; i < s_maxEnergy.length; i++) {
                    s_maxEnergy[i] = data.m_Data[i][1];
                }
            }
        }


    }

    public static void ClearData() {
        Gui.Reset();
        Reset_Friend_Help_Menu();
        Reset_Building_Inner_Menu();
        s_isRestartFromIGM = true;
    }

    Game(Object midlet, Object display) {
        super(midlet, display);
        // init : Mapping of keys
        Game_KeySetKeyCode(false, GLLibDeviceConfig.keycodeUp, 8);
        Game_KeySetKeyCode(false, GLLibDeviceConfig.keycodeLeft, 10);
        Game_KeySetKeyCode(false, GLLibDeviceConfig.keycodeRight, 12);
        Game_KeySetKeyCode(false, GLLibDeviceConfig.keycodeDown, 14);
        Game_KeySetKeyCode(false, GLLibDeviceConfig.keycodeFire, 11);

        // need to call sizeChanged
        sizeChanged(GLLibConfig.screenWidth, GLLibConfig.screenHeight);

        k_CHEAT_VALIDATION_CHECK_RECT = (new int[][]{
                    {
                        0, 0, 40, 40
                    }, {
                        GLLibDeviceConfig.screenWidth - 80, 0, 80, 80
                    }, {
                        0, 440, 40, 40
                    }, {
                        380, 440, 40, 40
                    }
                });

        try {
            k_LOADING_ANIM_POS_X = GLLibConfig.screenWidth / 2;
            k_LOADING_ANIM_POS_Y = GLLibConfig.screenHeight / 2;

            m_isFirstLoad = true;
            InitApp();

            s_IsRequestSent = false;

            s_updateTime = System.currentTimeMillis();
            s_elapseTime = 0L;

            SetState(2, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sizeChanged(int w, int h) {
        Dbg("Game.sizeChanged w " + w + " h " + h);
    }

    @Override
    public void Pause() {
        if (!GLLib.s_game_isPaused) {
            if (GloftLBCR.s_savedOnDestroy) {
                Dbg("PAUSE.. NO SAVE");
            } else {
                Dbg("PAUSE.. SAVE...");
                if (s_guiTaskType == 0) {
                    TrySaveGame(s_currentSlot);
                }
            }
            PauseSound();
        }

        if (!GLLibConfig.useFakeInterruptHandling
                || 5 != s_stateCurrent || s_loadStep >= 4) {
            super.Pause();
        }
    }

    @Override
    public void Resume() {
        m_countResume++;
        Dbg("RESUME");
        if (GLLib.s_game_isPaused) {
            try {
                // refresh all button & animation
                Gui.s_is_refresh_gui = true;
                if (s_guiTaskType == 0 && IsInGameMenuAvailable(s_stateCurrent)) {
                    Gui.Call_Ingame_UI();
                }

                ResumeSound();
            } catch (Exception e) {
            }
        }

        if (!GLLibConfig.useFakeInterruptHandling
                || 5 != s_stateCurrent
                || s_loadStep >= 4) {
            super.Resume();
        }
    }

    public boolean IsInGameMenuAvailable(int _currState) {
        return true != Gui.popup_exist
                && (!s_tutorialEnabled || 0 == Gui.mainhud_down_menu_status[0])
                && (s_stateCurrent == 26 || s_stateCurrent == 25 || (s_stateCurrent == 28 && s_miniGameState != 2));
    }


    static void UpdateUiLoad() {
        switch (s_guiTaskType) {
            case 1:
                if (s_updateTime >= s_titleLoadTime) {
                    boolean doneLoading = Gui.Load_BuildingIcon_Build_Frame_Each();
                    if (!doneLoading) {
                        s_guiTaskType = 0;
                    } else {
                        s_titleLoadTime = System.currentTimeMillis() + 400;
                    }
                }
                break;
            case 2:
                switch (s_guiLoadingStep) {
                    case 0:
                        if (Gui.LoadLayer_Sprites(7, 1, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 1:
                        if (Gui.LoadLayer_Sprites(8, 2, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 2:
                        boolean doneLoading = Gui.Load_BuildingIcon_Build_Frame_Start_Each(false);
                        if (!doneLoading) {
                            if (!s_tutorialEnabled) {
                                s_guiTaskType = 1;
                                s_titleLoadTime = s_updateTime;
                            } else {
                                s_guiTaskType = 0;
                            }
                        }
                        break;
                }
                break;
            case 3:
                switch (s_guiLoadingStep) {
                    case 0:
                        if (Gui.LoadLayer_Sprites(21, 1, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 1:
                        if (!Gui.s_isAllClearLevelUp) {
                            Gui.LoadUnlockedSprites(decodeInt(s_level));
                        }
                        ++s_guiLoadingStep;
                        break;
                    case 2:
                        ++s_guiLoadingStep;
                        break;
                    case 3:
                        if (!s_tutorialEnabled) {
                            SaveGame(s_currentSlot, false);
                        }
                        s_guiTaskType = 0;
                        PlaySound(21, 1);
                        break;
                }
                break;
            case 4:
                switch (s_guiLoadingStep) {
                    case 0:
                        Set_Sound_LoadStep(2);
                        Load_StepSound();
                        ++s_guiLoadingStep;
                        break;
                    case 1:
                        ShowMiniGamePlay();
                        ++s_guiLoadingStep;
                        break;
                    case 2:
                        PlayMusic(10, 0);
                        s_guiTaskType = 0;
                        break;
                }
                break;
            case 5:
                switch (s_guiLoadingStep) {
                    case 0:
                        boolean doneLoading = Gui.LoadLayer_Sprites(15, 1, s_guiLoadingLayerStep);
                        if (doneLoading) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    default:
                        doneLoading = Gui.Load_BuildingIcon_Store();
                        if (!doneLoading) {
                            Gui.is_show_store_frame = true;
                            s_guiTaskType = 0;
                        }
                        break;
                }
                break;
            case 6:
                boolean doneLoading;
                switch (s_guiLoadingStep) {
                    case 0:
                        if (Gui.LoadLayer_Sprites(10, 1, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 1:
                        if (Gui.LoadLayer_Sprites(11, 1, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 2:
                        if (Gui.LoadLayer_Sprites(12, 1, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 3:
                        doneLoading = Gui.LoadLayer_Sprites(13, 1, s_guiLoadingLayerStep);
                        if (doneLoading) {
                            s_guiTaskType = 0;
                        }
                        break;
                }
                break;
            case 7:
                if (Gui.LoadLayer_Sprites(38, 1, s_guiLoadingLayerStep)) {
                    s_guiTaskType = 0;
                }
                break;
            case 8:
                if (s_statePopup == 4) {
                    if (Gui.LoadLayer_Sprites(16, 1, s_guiLoadingLayerStep)) {
                        s_guiTaskType = 0;
                    }
                } else if (s_statePopup == 5) {
                    if (Gui.LoadLayer_Sprites(17, 2, s_guiLoadingLayerStep)) {
                        Quest.LoadCheckSprites();
                        s_guiTaskType = 0;
                    }
                } else if (s_statePopup == 6) {
                    if (Gui.LoadLayer_Sprites(18, 2, s_guiLoadingLayerStep)) {
                        s_guiTaskType = 0;
                    }
                }
                break;
            case 9:
                switch (s_guiLoadingStep) {
                    case 0:
                        if (s_guiLoadingLayerStep == 0) {
                            FreeState(s_stateLast);
                        }
                        if (Gui.LoadLayer_Sprites(3, 1, s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 11:
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%% load setCurrentCity friend " + Gui.visit_friend_index);
                        setCurrentCity(Gui.visit_friend_index, Get_Friend_Level(Gui.visit_friend_index) / 5 + 1, false);
                        m_loadingFriendCity = false;
                        System.out.println("%%%%%%%%%%%%%%%%%%%%%%%%%%% load setCurrentCity friend m_finishLoadDataMyCity: " + m_finishLoadDataMyCity);
                        ++s_guiLoadingStep;
                        s_skipDrawBackImage = true;
                        break;
                    case 22:
                        if (!Get_Friend_Visited(Gui.visit_friend_index)) {
                            Set_Friend_Visited(Gui.visit_friend_index, true);
                            Set_Closeness_Change(Gui.visit_friend_index, 1);
                            getCurrentStructureManager().resetFriendCityHelpLog();
                        }
                        Quest.VisitFriend(Gui.visit_friend_index);
                        ++s_guiLoadingStep;
                        break;
                    case 33:
                        SaveSlots();
                        PlayMusicRandom(1, 3, 1);
                        RefreshTileAndCamera();
                        s_skipDrawBackImage = false;
                        s_guiTaskType = 0;
                        break;
                    default:
                        ++s_guiLoadingStep;
                        break;
                }
                break;
            case 10:
                switch (s_guiLoadingStep) {

                    case 0:
                        ++s_guiLoadingStep;
                        break;

                    case 8:
                        SetCurrentCityStep1(10000, 0);
                        ++s_guiLoadingStep;
                        break;

                    case 18:
                        if (loadMyCitySprite(s_guiLoadingLayerStep)) {
                            ++s_guiLoadingStep;
                        }
                        break;
                    case 33:
                        SetToMyCity();
                        s_skipDrawBackImage = true;
                        ++s_guiLoadingStep;
                        break;

                    case 34:
                        ++s_guiLoadingStep;
                        break;

                    case 35:
                        PlayMusicRandom(1, 3, 1);
                        ++s_guiLoadingStep;
                        break;

                    case 36:
                        RefreshTileAndCamera();
                        s_skipDrawBackImage = false;
                        s_guiTaskType = 0;

                        SetCurrentCityStep2(10000, 0);
                        // clear any captured screen
                        s_isCaptureScreen = false;
                        s_isCaptureScreenFade = false;
                        break;
                    default:
                        ++s_guiLoadingStep;
                        break;
                }
                break;
        }
    }

  public static void SetState(int type, boolean onEnter) {
    s_isBoughtItem = false;
    // Entering state 25 always drops the IAP pack list and its index and count, even if state 25
    // is already current.
    if (type == 25) {
      s_iapPackList = null;
      s_iapPackNumber = 0;
      s_iapPackIndex = 0;
    }
    // Setting state 24 while already in 24 skips everything below, so the previous state, frame
    // counter, menu selection and pointer are kept. The IAP reset above still runs, and
    // s_isBoughtItem is always cleared.
    if (s_stateCurrent == type && type == 24) {
      // Re-entering state 24 keeps the current state
    } else {
      // Backup
      s_stateLast = s_stateCurrent;
      s_stateCurrent = type;
      s_stateFrameCnt = 0;

      // With the tutorial on, any capture-screen flags left by the old state are cleared, and the
      // tile buffer is not reused. An onEnter case below may set the capture flags again.
      if (s_tutorialEnabled) {
        s_isCaptureScreen = false;
        s_isCaptureScreenFade = false;
        s_reuseTileBuffer = false;
      } else {
        s_reuseTileBuffer = true;
      }

      //flush the old gui selection
      Gui.resetMenuCurrent();
      s_menuSelection = -1;
      is_selected_confirm_NO = false;

      // Pointer coordinates of -1 mean no touch, so a press from the old state is not carried into
      // the new one.
      s_pointerX = -1;
      s_pointerY = -1;
      is_ReleasedBackKey = false;

      Dbg("SetState " + s_stateLast + "->" + s_stateCurrent);

      // Refresh the tile buffer on some transitions
      if (s_reuseTileBuffer && s_needToRefreshTileBuf &&
          (s_stateCurrent == 25
              || s_stateCurrent == 26
              || (s_stateLast == 24 && s_stateCurrent == 11))) {
        // Going from state 11 to state 26 never refreshes the tile buffer, and the refresh flag
        // stays set for a later transition.
        if (s_stateLast != 11 || s_stateCurrent != 26) {
          RefreshTile();
          s_needToRefreshTileBuf = false;
          Dbg("RefreshTile SetState");
        }
      }

      // When onEnter is false, no per-state setup runs. Only state 17 sets the capture flag, and
      // it leaves the fade flag, colour and captured state unchanged.
      if (onEnter) {
        Gui.s_isDrawAlpha = false;
        switch (s_stateCurrent) {
          case 2: {

            // load a different logo sprite when the screen is not 480 wide
            System.out.println("----------------------------------- GLLibConfig.screenWidth " + GLLibConfig.screenWidth);
            // The logo layer loaded here must match the one released in FreeState(2): layer 49 at
            // width 480, otherwise GUI_SOLSATRA_LOGO_2.
            if (GLLibConfig.screenWidth == 480) {
              System.out.println("------------------------ Gui.LoadLayer_Sprites(g, DATA.GUI_SOLSATRA_LOGO");
              Gui.LoadLayer_Sprites(DATA.GUI_SOLSATRA_LOGO, 2);
            } else {
              System.out.println("------------------------ Gui.LoadLayer_Sprites(g, DATA.GUI_SOLSATRA_LOGO_2");
              Gui.LoadLayer_Sprites(DATA.GUI_SOLSATRA_LOGO_2, 2);
            }
            s_logoStartTime = System.currentTimeMillis();
            Set_Sound_LoadStep(0);
            Load_StepSound();

            break;
          }
          case 3: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(45, 2);
            LoadFontsInThePack(63L);
            break;
          }
          case 4: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(43, 2);
            break;
          }
          case 5: {
            LoadFontsInThePack(3L);
            Gui.s_is_refresh_gui = true;
            // s_titleLoadTime is held at its maximum value while the title sprites load. The real
            // timestamp is taken only after loading, so the load time is not counted.
            s_titleLoadTime = Long.MAX_VALUE;
            // The title layer must match FreeState(5): layer 0 at width 480, otherwise GUI_TITLE2.
            if (GLLibConfig.screenWidth == 480) {
              System.out.println("---------------------------- Gui.LoadLayer_Sprites(DATA.GUI_TITLE");
              Gui.LoadLayer_Sprites(0, 1);
            } else {
              Gui.LoadLayer_Sprites(DATA.GUI_TITLE2, 2);
            }
            s_titleLoadTime = System.currentTimeMillis();
            s_loadStep = 0;
            s_loadingStep = 0;
            break;
          }
          case 8: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            // The state being left is recorded as the capture source for the dimmed overlay, drawn
            // with colour 0x77333333 (partly transparent dark grey). Cases 11, 17, 28 and 30
            // always use state 25 instead.
            s_CaptureScreenState = s_stateLast;
            SetGuiLoadingType(2);
            break;
          }
          case 9: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            break;
          }
          case 10: {
            Gui.LoadLayer_Sprites(9, 1);
            resetExtensionMap();
            break;
          }
          case 11: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 25;
            SetGuiLoadingType(6);
            break;
          }
          case 12: {
            Gui.s_is_refresh_gui = true;
            break;
          }
          case 13: {
            Gui.s_is_refresh_gui = true;
            break;
          }
          case 14: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            break;
          }
          case 15: {
            // If the store frame flag is set, it is consumed here, and the current state becomes
            // the capture source instead of the previous one.
            if (Gui.is_show_store_frame) {
              s_isCaptureScreen = true;
              s_isCaptureScreenFade = true;
              s_CaptureScreenColor = 0x77333333;
              s_CaptureScreenState = Game.s_stateCurrent;
              Gui.s_is_refresh_gui = true;
              Gui.is_show_store_frame = false;
              SetGuiLoadingType(5);
            } else {
              s_isCaptureScreen = true;
              s_isCaptureScreenFade = true;
              s_CaptureScreenColor = 0x77333333;
              s_CaptureScreenState = s_stateLast;
            }
            break;
          }
          case 16: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenState = s_stateLast;
            s_CaptureScreenColor = 0x77333333;
            break;
          }
          case 17: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 25;
            s_guiTaskType = 8;
            break;
          }
          case 18: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            // this module's Call_Ingame_UI loads no sprites: the menu of s_IngameMode, help and
            // about get theirs here (a player already loaded is kept)
            Gui.LoadLayer_Sprites(s_IngameMode == 0 ? 32 : s_IngameMode == 1 ? 46 : 47, 1);
            Gui.LoadLayer_Sprites(44, 1);
            Gui.LoadLayer_Sprites(42, 1);

            m_currentTime = System.currentTimeMillis();
            // The save slot is written only outside the tutorial and only for a slot above 0.
            // SaveSlots still runs in every case.
            if (!s_tutorialEnabled) {
              if (s_currentSlot > 0) {
                SaveGame(s_currentSlot);
              }
            }
            SaveSlots();
            break;
          }
          case 19: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            break;
          }
          case 20: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            break;
          }
          case 21: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            break;
          }
          case 22: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            s_InGameMenuHelpIndex = 0;
            break;
          }
          case 23: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            s_InGameMenuHelpIndex = 0;
            InitAbout();
            break;
          }
          case 24: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            SetGuiLoadingType(3);
            break;
          }
          case 25: {
            // The friend-return setup runs only once per return from a friend's city, because
            // s_isFromFriend is cleared here.
            if (s_isFromFriend) {
              Gui.s_is_refresh_gui = true;
              s_isCaptureScreen = true;
              s_isCaptureScreenFade = true;
              s_CaptureScreenColor = 0x77333333;
              s_CaptureScreenState = s_stateLast;
              SetGuiLoadingType(10);
              s_isFromFriend = false;
            }
            break;
          }
          case 26: {
            s_isFriendCity = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            SetGuiLoadingType(9);
            break;
          }

          case 27: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            // When coming from state 17, the capture source is state 25, the same as state 16
            // itself uses.
            if (s_stateLast == 17) {
              s_CaptureScreenState = 25;
            } else {
              s_CaptureScreenState = s_stateLast;
            }
            Gui.LoadLayer_Sprites(41, 2);
            break;

          }

          case 28: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 25;
            Gui.s_is_refresh_gui = true;
            SetGuiLoadingType(4);
            break;
          }

          case 29: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(40, 2);
            PlatformRequest("HIT_AD_REQUEST_FREECASH_LINK");
            break;
          }
          case 30: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 25;
            Gui.s_is_refresh_gui = true;
            SetGuiLoadingType(7);
            break;
          }
          case 31: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(39, 1);
            break;
          }
          default:
            break;
        }
      } else {
        // Capture Screen
        if (s_stateCurrent == 17) {
          s_isCaptureScreen = true;
        }
      }

      // The pack opened by any loads above is closed on every real state change.
      ClosePack();
    }
  }

  /**
   * This starts a staged GUI loading task. Both step counters restart at 0, so a task interrupted
   * partway through begins again from the start.
   */
  public static void SetGuiLoadingType(int taskType) {
    s_guiTaskType = taskType;
    s_guiLoadingStep = 0;
    s_guiLoadingLayerStep = 0;
  }

  /**
   * This releases the resources loaded when the given state was entered. Its layer choices must
   * match SetState for each state, and unlisted states do nothing.
   */
  public static void FreeState(int state) {
    Dbg("FreeState " + state);
    switch (state) {
      case 2: {
        if (GLLibConfig.screenWidth == 480) {
          Gui.ResetLayer_Data(49, true);
        } else {
          Gui.ResetLayer_Data(DATA.GUI_SOLSATRA_LOGO_2, true);
        }
        break;
      }
      case 3: {
        Gui.ResetLayer_Sprites(45);
        break;
      }
      case 4: {
        Gui.ResetLayer_Data(43, true);
        break;
      }
      case 5: {
        if (GLLibConfig.screenWidth == 480) {
          Gui.ResetLayer_Sprites(0);
        } else {
          Gui.ResetLayer_Sprites(DATA.GUI_TITLE2);
        }
        break;
      }
      case 8: {
        Gui.is_building_frame_item_highlight = false;
        Gui.s_quest_building_cat = -1;
        s_guiTaskType = 0;
        break;
      }
      case 24: {
        Gui.ResetLayer_Sprites(21);
        // If the level-up cleared everything, the unlocked sprites are not unloaded. The flag is
        // cleared afterwards in either case.
        if (Gui.s_isAllClearLevelUp == false)
        {
          Gui.UnLoadUnlockedSprites(decodeInt(s_level));

        }
        Gui.s_isAllClearLevelUp = false;
        break;
      }
      case 28: {
        // This releases the step sounds. Note that in this file the sounds are loaded on entering
        // state 2, not state 28.
        UnLoad_StepSound();
        break;
      }
      case 29: {
        Gui.ResetLayer_Sprites(40);
        break;
      }
      default:
        break;
    }
  }
	
	/**
	 * Routes a touch press to the UI layer of the current state. Presses pass 1 as the touch type
	 * and TouchDraggedProcess passes 3, so each layer tells a press from a drag. Returns from
	 * TouchLayer that are unused are ignored on purpose.
	 */
	void TouchPressedProcess() {
		switch (s_stateCurrent) {
		case 3:
			if (Gui.TouchLayer(45, 0, 0, 1,false));
			break;
		case 4:
			if (Gui.TouchLayer(43, 0, 0, 1,false));

			break;

		case 5:
			if(GLLibConfig.screenWidth == 480)
			{
				if (Gui.TouchLayer(0, 0, 0, 1,false));
			}
			else
			{
				if (Gui.TouchLayer(DATA.GUI_TITLE2, 0, 0, 1,false));
			}
			break;

		case 8:
			// The tutorial blocks all touches in this state.
			if (s_tutorialEnabled == true)
				break;
			if (Gui.TouchLayer(7, 0, 0, 1,false));

			break;

		case 9:
			if (Gui.TouchLayer(8, 0, 0, 1,false));
			break;

		case 10:
			boolean isUiTouch = Gui.TouchLayer(9, 0, 0, 1, false);

			// A press counts as a map press only when no UI layer took it and no popup is open.
			// m_mapPressed is set here and read by TouchDraggedProcess, but it is never cleared in
			// this class.
			if(!isUiTouch && Gui.popup_exist == false) {
				m_mapPressed = true;
				// The minimap works in the module's 800x480 area centred on the screen. On a
				// 1024x600 screen the offsets are (1024-800)/2 = 112 and (600-480)/2 = 60, so
				// pointer (112,60) maps to (0,0).
				int x = GLLib.s_pointerX - ((GLLibDeviceConfig.screenWidth-800)/2); //offset of the centered 800x480 area
				int y = GLLib.s_pointerY - ((GLLibDeviceConfig.screenHeight-480)/2); //offset of the centered 800x480 area
				pressExtensionMiniMap(x, y);
			}
			break;

		case 11:
			if (Gui.TouchLayer(10, 0, 0, 1,false));
			break;

		case 12:
			if (Gui.TouchLayer(11, 0, 0, 1,false));
			break;
		case 13:
			if (Gui.TouchLayer(12, 0, 0, 1,false));
			break;
		case 14:
			if (Gui.TouchLayer(13, 0, 0, 1,false));
			break;
		case 15:
			if (Gui.is_show_store_frame == false) {
				if (Gui.TouchLayer(14, 0, 0, 1, false));
			} else {
				if (Gui.TouchLayer(15, 0, 0, 1, false));
			}
			break;
		case 16:
			{
				Touch_Tutorial(0, 0, 1, false);
				break;
			}
		case 17:
			if (s_statePopup == 4) {
				if (Gui.TouchLayer(16, 0, 0, 1,false));
			} else if (s_statePopup == 5) {
				if (Gui.TouchLayer(17, 0, 0, 1,false));
			} else if (s_statePopup == 6) {
				if (Gui.TouchLayer(18, 0, 0, 1,false));
			}
			break;

		case 18:
			if(s_isCheatEnabled)
			{
				// When cheats are on, the cheat menu gets the touch first. The normal menu for
				// s_IngameMode only sees it if the cheat menu declines.
				if (TouchCheatMenu(1) == false)
				{
					// Any s_IngameMode other than 0, 1 or 2 ignores the touch.
					switch (s_IngameMode)
					{
					case 0:
						if (Gui.TouchLayer(32, 0, 0,1,false));	//in game menu
						break;
					case 1:
						if (Gui.TouchLayer(46, 0, 0,1,false)); //auction house menu
						break;
					case 2:
						if (Gui.TouchLayer(47, 0, 0,1,false));	// shop menu
						break;
					}
				}
			}
			else
			{
				switch (s_IngameMode)
				{
				case 0:
					if (Gui.TouchLayer(32, 0, 0,1,false));	//in game menu
					break;
				case 1:
					if (Gui.TouchLayer(46, 0, 0,1,false)); //auction house menu
					break;
				case 2:
					if (Gui.TouchLayer(47, 0, 0,1,false));	// shop menu
					break;
				}
			}
			break;

		case 19:
			if (Gui.TouchLayer(33, 0, 0,1,false));	// business menu
			break;
		case 20:
			if (Gui.TouchLayer(34, 0, 0,1,false));	// property menu
			break;
		case 21:
			if (Gui.TouchLayer(35, 0, 0,1,false));	// residential menu
			break;
		case 22:
			if (Gui.TouchLayer(42, 0, 0,1,false));	// business info menu
			break;
		case 23:
			if (Gui.TouchLayer(44, 0, 0,1,false));	// residential info menu
			break;

		case 24:
			if (Gui.TouchLayer(21, 0, 0,1,false));
			break;

		case 25:
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0,1,false);
			} else {						
				// Layers are tried in a fixed order and the first one that takes the touch stops
				// the chain. The map only gets the press if every layer declined it.
				isUiTouch = Gui.TouchLayer(1, 0, 0, 1,false);
				// Layer 2 is skipped while the tutorial runs, so touches fall through to the later
				// layers and the tutorial.
				if(!isUiTouch && s_tutorialEnabled==false) {
					isUiTouch = Gui.TouchLayer(2, 0, 0, 1,false);
				}
				if(!isUiTouch) {
					isUiTouch = Gui.TouchLayer(6, 0, 0, 1,false);
				}					
				// The building inner menu is hit-tested at its current on-screen position, so the
				// stored position must match where it is drawn.
				if (( true == is_show_building_inner_menu ) && (!isUiTouch)) {
					isUiTouch = Gui.TouchLayer(4, building_inner_menu_posX, building_inner_menu_posY,1,false);
				}
				if (!isUiTouch) {
					isUiTouch = Touch_Tutorial( 0, 0, 1,false);					
				}
				if(!isUiTouch) {
					m_mapPressed = true;
					// The map gets raw screen coordinates here, with no centring offset, unlike
					// the minimap in state 10.
					getCurrentStructureManager().pressedScreen(GLLib.s_pointerX, GLLib.s_pointerY);
				}
			}
			break;

		case 26: {
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0,1,false);
			} else {			
				isUiTouch = Gui.TouchLayer(1, 0, 0, 1,false);
				if (!isUiTouch) {
					isUiTouch = Gui.TouchLayer(3, 0, 0, 1,false);
				}
				if (( true == is_show_friend_city_menu ) && (!isUiTouch) ) {
					isUiTouch = Gui.TouchLayer(5, friend_help_menu_posX, friend_help_menu_posY,1,false);
				}
				
				if(!isUiTouch) {
					m_mapPressed = true;
					getCurrentStructureManager().pressedScreen(GLLib.s_pointerX, GLLib.s_pointerY);
				}
								
			}
			break;
		}

		case 27:
			if (Gui.TouchLayer(41, 0, 0, 1,false));
			break;

		case 28:
			// Only mini game states 1 and 2 take touches. Any other state drops them.
			switch (s_miniGameState) {
			case 1:
				TouchMiniGame(1,false);
				break;
			case 2:
				if (Gui.TouchLayer(22, 0, 0, 1,false));
				break;
			}
			break;

		case 29:
			if (Gui.TouchLayer(40, 0, 0, 1,false));
			break;

		case 30:
			if (Gui.TouchLayer(38, 0, 0,1,false));
			break;

		case 31:
			if (Gui.TouchLayer(39, 0, 0,1,false));
			break;
		}

	}

	void TouchDraggedProcess() {
		switch (s_stateCurrent) {
		case 3:
			if (Gui.TouchLayer(45, 0, 0, 3,false));
			break;
		case 4:
			if (Gui.TouchLayer(43, 0, 0, 3,false));
			break;

		case 5:
			if(GLLibConfig.screenWidth <= 480)
			{
				if (Gui.TouchLayer(0, 0, 0,3,false));
			}
			else
			{
				if (Gui.TouchLayer(DATA.GUI_TITLE2, 0, 0,3,false));
			}
			break;

		case 8:
			if (s_tutorialEnabled == true)
				break;
			if (Gui.TouchLayer(7, 0, 0, 3,false))
				break;

			break;

		case 9:
			if (Gui.TouchLayer(8, 0, 0, 3,false));
			break;

		case 10:
			// The drag goes to the minimap only if the press started on the map. Otherwise, or
			// when a popup is open, the UI layer gets the drag.
			if ( (m_mapPressed == true) && !Gui.popup_exist) {
				int x = GLLib.s_pointerX - ((GLLibDeviceConfig.screenWidth-800)/2); //offset of the centered 800x480 area
				int y = GLLib.s_pointerY - ((GLLibDeviceConfig.screenHeight-480)/2); //offset of the centered 800x480 area
				dragExtensionMiniMap(x, y);
			} else {
				Gui.TouchLayer(9, 0, 0, 3,false);
			}
			break;

		case 11:
			if (Gui.TouchLayer(10, 0, 0, 3,false));
			break;

		case 12:
			if (Gui.TouchLayer(11, 0, 0, 3,false));
			break;
		case 13:
			if (Gui.TouchLayer(12, 0, 0, 3,false));
			break;
		case 14:
			if (Gui.TouchLayer(13, 0, 0, 3,false));
			break;
		case 15:
			if (Gui.is_show_store_frame == false) {
				if (Gui.TouchLayer(14, 0, 0, 3,false));
			} else {
				if (Gui.TouchLayer(15, 0, 0, 3,false));
			}
			break;
		case 16:
			{
				Touch_Tutorial(0, 0, 3, false);
				break;
			}
		case 17:
			if (s_statePopup == 4) {
				if (Gui.TouchLayer(16, 0, 0, 3,false));
			} else if (s_statePopup == 5) {
				if (Gui.TouchLayer(17, 0, 0, 3,false));
			} else if (s_statePopup == 6) {
				if (Gui.TouchLayer(18, 0, 0, 3,false));
			}
			break;

		case 18:
			if(s_isCheatEnabled)
			{
				if (TouchCheatMenu(3) == false)
				{
					switch (s_IngameMode)
					{
					case 0:	//in game menu
						if (Gui.TouchLayer(32, 0, 0,3,false));
						break;
					case 1: //auction house menu
						if (Gui.TouchLayer(46, 0, 0,3,false));
						break;
					case 2:	// shop menu
						if (Gui.TouchLayer(47, 0, 0,3,false));
						break;
					}
				}
			}
			else
			{
				switch (s_IngameMode)
				{
				case 0:	//in game menu
					if (Gui.TouchLayer(32, 0, 0,3,false));
					break;
				case 1: //auction house menu
					if (Gui.TouchLayer(46, 0, 0,3,false));
					break;
				case 2:	// shop menu
					if (Gui.TouchLayer(47, 0, 0,3,false));
					break;
				}
			}
			break;

		case 19:
			if (Gui.TouchLayer(33, 0, 0, 3,false));	// business menu
			break;
		case 20:
			if (Gui.TouchLayer(34, 0, 0, 3,false));	// property menu
			break;
		case 21:
			if (Gui.TouchLayer(35, 0, 0, 3,false));	// residential menu
			break;
		case 22:
			if (Gui.TouchLayer(42, 0, 0, 3,false));	// business info menu
			break;
		case 23:
			if (Gui.TouchLayer(44, 0, 0, 3,false));	// residential info menu
			break;

		case 24:
			if (Gui.TouchLayer(21, 0, 0, 3,false));
			break;
			
		case 25:
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0, 3, false);
			} else {
				// The press decides who owns the whole gesture. A drag that began on the UI never
				// pans the map, and one that began on the map skips the UI layers.
				if(m_mapPressed == false) {
					boolean isUiTouch = Gui.TouchLayer(1, 0, 0, 3,false);
					if (!isUiTouch && s_tutorialEnabled==false) {
						isUiTouch = Gui.TouchLayer(2, 0, 0, 3,false);
					}
					if(!isUiTouch) {
						isUiTouch = Gui.TouchLayer(6, 0, 0, 3,false);
					}
					if (( true == is_show_building_inner_menu ) && (!isUiTouch)) {
						isUiTouch = Gui.TouchLayer(4,building_inner_menu_posX,building_inner_menu_posY, 3,false);
					}
					if (!isUiTouch) {
						isUiTouch = Touch_Tutorial( 0, 0, 3,false);
					}
				}
				else {	
					// When the tutorial locks the map, it still gets the drag. The map drag below
					// runs either way.
					if (Tutorial_Is_Lock_Map() == true)
					{
						Touch_Tutorial( 0, 0, 3,false);
					}
					getCurrentStructureManager().draggedScreen(GLLib.s_pointerX, GLLib.s_pointerY); 
				}
			}
			break;

		case 26: {
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0, 3, false);
			} else {
				if(m_mapPressed == false) {
					boolean isUiTouch = Gui.TouchLayer(1, 0, 0, 3,false);
					if (!isUiTouch) {
						isUiTouch = Gui.TouchLayer(3, 0, 0, 3,false);
					}
					if (( true == is_show_friend_city_menu ) && (!isUiTouch)) {
						// The result is not used, because no step after this one depends on
						// whether the menu took the drag.
						Gui.TouchLayer(5, friend_help_menu_posX, friend_help_menu_posY, 3,false);
					}	
				}
				else {
					getCurrentStructureManager().draggedScreen(GLLib.s_pointerX, GLLib.s_pointerY); 
				}
			}
			break;
		}					

		case 27:
			if (Gui.TouchLayer(41, 0, 0, 3,false));
			break;
		
		case 28:
			switch (s_miniGameState) {
			case 1:
				TouchMiniGame(3,false);
				break;
			case 2:
				if (Gui.TouchLayer(22, 0, 0, 3,false));
				break;
			}

			break;

		case 29:
			if (Gui.TouchLayer(40, 0, 0, 3,false));
			break;

		case 30:
			if (Gui.TouchLayer(38, 0, 0,3,false));
			break;

		case 31:
			if (Gui.TouchLayer(39, 0, 0,3,false));
			break;
		}

	}

	void TouchReleasedProcess()
	{
		switch( s_stateCurrent )
		{
			case 3:
				Gui.TouchLayer( 45, 0, 0, 0, true );
				break;
			case 4:
				Gui.TouchLayer( 43, 0, 0, 0, true );
				break;
			case 5:
				if( GLLibConfig.screenWidth <= 480 )
					Gui.TouchLayer( 0, 0, 0, 0, true );
				else
					Gui.TouchLayer( DATA.GUI_TITLE2, 0, 0, 0, true );
				break;
			case 8:
				if( !s_tutorialEnabled )
					Gui.TouchLayer( 7, 0, 0, 0, true );
				break;
			case 9:
				Gui.TouchLayer( 8, 0, 0, 0, true );
				break;
			case 10:
				// When the press started on the map, the layer gets false in place of true, and
				// the flag is cleared after every release.
				if( true == m_mapPressed )
				{
					Gui.TouchLayer( 9, 0, 0, 0, false );
				}
				else
				{
					Gui.TouchLayer( 9, 0, 0, 0, true );
				}
				m_mapPressed = false;
				break;
			case 11:
				Gui.TouchLayer( 10, 0, 0, 0, true );
				break;
			case 12:
				Gui.TouchLayer( 11, 0, 0, 0, true );
				break;
			case 13:
				Gui.TouchLayer( 12, 0, 0, 0, true );
				break;
			case 14:
				Gui.TouchLayer( 13, 0, 0, 0, true );
				break;
			case 15:
				if( !Gui.is_show_store_frame )
					Gui.TouchLayer( 14, 0, 0, 0, true );
				else
					Gui.TouchLayer( 15, 0, 0, 0, true );
				break;
			case 16:
				Touch_Tutorial( 0, 0, 0, true );
				break;
			case 17:
				if( s_statePopup == 4 )
					Gui.TouchLayer( 16, 0, 0, 0, true );
				else if( s_statePopup == 5 )
					Gui.TouchLayer( 17, 0, 0, 0, true );
				else if( s_statePopup == 6 )
					Gui.TouchLayer( 18, 0, 0, 0, true );
				break;
			case 18:
				// the cheat menu takes the touch first when enabled
				if( !s_isCheatEnabled || !TouchCheatMenu( 0 ) )
				{
					switch( s_IngameMode )
					{
						case 0:
							Gui.TouchLayer( 32, 0, 0, 0, true );
							break;
						case 1:
							Gui.TouchLayer( 46, 0, 0, 0, true );
							break;
						case 2:
							Gui.TouchLayer( 47, 0, 0, 0, true );
							break;
					}
				}
				break;
			case 19:
				Gui.TouchLayer( 33, 0, 0, 0, true );
				break;
			case 20:
				Gui.TouchLayer( 34, 0, 0, 0, true );
				break;
			case 21:
				Gui.TouchLayer( 35, 0, 0, 0, true );
				break;
			case 22:
				Gui.TouchLayer( 42, 0, 0, 0, true );
				break;
			case 23:
				Gui.TouchLayer( 44, 0, 0, 0, true );
				break;
			case 24:
				Gui.TouchLayer( 21, 0, 0, 0, true );
				break;
			case 25:
				if( true == Gui.popup_exist )
				{
					// While a popup is open it takes the release on its own; the map and UI layers
					// below are not touched.
					switch( Gui.Touch_Common_Popup( 36, 0, 0, 0, true ) )
					{
						case 2:
							if( 1 == Gui.popup_show_case )
							{
								Gui.Show_Common_Popup( 2, 13352, true, true );
							}
							break;
						case 3:
							switch( getCurrentStructureManager().m_nState )
							{
								case 0:
									if( 1 == Gui.popup_show_case )
									{
										getCurrentStructureManager().excuteHelpAllSameHelperID( Gui.visit_friend_index );
									}
									else if( 2 == Gui.popup_show_case && s_miniGameId >= 0 && s_miniGameId < 5 )
									{
										ShowMiniGame( s_miniGameId, s_miniGameStructure );
									}
									Gui.popup_show_case = 0;
									break;
								case 3:
									getCurrentStructureManager().completeSellBuilding();
									break;
								case 4:
									getCurrentStructureManager().setStoreStructure( getCurrentStructureManager().m_pSelectedObj );
									getCurrentStructureManager().completeStoreBuilding();
									break;
							}
							break;
						case 4:
							if( 1 == Gui.popup_show_case )
							{
								getCurrentStructureManager().removeHelpAllSameHelperID( Gui.visit_friend_index );
								Gui.popup_show_case = 0;
							}
							break;
					}
					break;
				}
				isItemTouched = Item.IsAnyTouched();
				// A release that did not start on the map only feeds the UI layers and the
				// tutorial, and the map gets nothing. A map press feeds the map only when no item
				// or UI layer took the touch.
				if( !m_mapPressed )
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, true );
					if( !isUiTouch && !s_tutorialEnabled )
						isUiTouch = Gui.TouchLayer( 2, 0, 0, 0, true );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 6, 0, 0, 0, true );
					if( true == is_show_building_inner_menu && !isUiTouch )
						isUiTouch = Gui.TouchLayer( 4, building_inner_menu_posX, building_inner_menu_posY, 0, true );
					if( !isUiTouch )
						Touch_Tutorial( 0, 0, 0, true );
				}
				else
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, false );
					if( !isUiTouch && !s_tutorialEnabled )
						isUiTouch = Gui.TouchLayer( 2, 0, 0, 0, false );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 6, 0, 0, 0, false );
					if( true == is_show_building_inner_menu && !s_tutorialEnabled && !isUiTouch )
						isUiTouch = Gui.TouchLayer( 4, building_inner_menu_posX, building_inner_menu_posY, 0, false );
					if( !isUiTouch )
						isUiTouch = Touch_Tutorial( 0, 0, 0, true );
					if( !isItemTouched && !isUiTouch )
						getCurrentStructureManager().releasedScreen( s_pointerX, s_pointerY );
				}
				m_mapPressed = false;
				break;
			case 26:
				if( true == Gui.popup_exist )
				{
					Gui.Touch_Common_Popup( 36, 0, 0, 0, true );
					break;
				}
				isItemTouched = Item.IsAnyTouched();
				if( !m_mapPressed )
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, true );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 3, 0, 0, 0, true );
					if( true == is_show_friend_city_menu && !isUiTouch )
						Gui.TouchLayer( 5, friend_help_menu_posX, friend_help_menu_posY, 0, true );
				}
				else
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, false );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 3, 0, 0, 0, false );
					if( true == is_show_friend_city_menu && !isUiTouch )
						isUiTouch = Gui.TouchLayer( 5, friend_help_menu_posX, friend_help_menu_posY, 0, false );
					if( !isItemTouched && !isUiTouch )
						getCurrentStructureManager().releasedScreen( s_pointerX, s_pointerY );
				}
				m_mapPressed = false;
				break;
			case 27:
				Gui.TouchLayer( 41, 0, 0, 0, true );
				break;
			case 28:
				switch( s_miniGameState )
				{
					case 1:
						TouchMiniGame( 0, true );
						break;
					case 2:
						Gui.TouchLayer( 22, 0, 0, 0, true );
						break;
				}
				break;
			case 29:
				Gui.TouchLayer( 40, 0, 0, 0, true );
				break;
			case 30:
				Gui.TouchLayer( 38, 0, 0, 0, true );
				break;
			case 31:
				Gui.TouchLayer( 39, 0, 0, 0, true );
				break;
		}
	}

	boolean isPointerLocked()
	{
		return false;
	}
	
	@Override
	protected void pointerReleased(int x, int y)
	{
		if( !isPointerLocked() )
		{
			if( s_stateCurrent == 18)
			{
				// Input is ignored until one second has passed since m_currentTime while in state
				// 19; the release is still forwarded as (-1, -1) so the base class clears its
				// pressed state rather than leaving it stuck.
				if (System.currentTimeMillis() - m_currentTime < 1000)
				{
					super.pointerReleased( -1, -1);
					return;
				}
			}
			super.pointerReleased( x, y );
		}
	}

	@Override
	protected void pointerPressed(int x, int y)
	{
		if( !isPointerLocked() )
		{
			if( s_stateCurrent == 18)
			{
				// Within the first second of state 18 presses are dropped outright; the matching
				// release is neutralised in pointerReleased.
				if (System.currentTimeMillis() - m_currentTime < 1000)
				{
					return;
				}
			}
			super.pointerPressed( x, y );
		}
	}

	@Override
	protected void pointerDragged(int x, int y)
	{
		if( !isPointerLocked() )
		{
			if( s_stateCurrent == 18)
			{
				// Drags are dropped for the same one-second window in state 18 as presses and
				// releases.
				if (System.currentTimeMillis() - m_currentTime < 1000)
				{
					return;
				}
			}
			super.pointerDragged( x, y );
		}
	}

	@Override
	public void hideNotify(){
		Pause();
		Dbg("hideNotify state"+s_stateCurrent);
	}

	@Override
	public void showNotify(){
		if( m_SND_MusicEnabled )
		{
			if (s_stateCurrent == 22)
				PlayMusic( 0, 0 );
		}
		Resume();	
		Dbg("showNotify state"+s_stateCurrent);	
		GLLib.PlatformRequest( "HIT_AD_REQUEST_FREECASH_LINK" );
	}
	
	@Override
	public void Game_Run() throws Exception
	{
		try
		{
			if (GLLibConfig.useCallSerially)
			{	
				updateCalled = false;
				GameUpdate();
				updateCalled = true;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	void GameUpdate(){
		// With a 320-pixel screen width the whole update is skipped, so no state, sound or
		// redeem-code processing happens that frame.
		if( GetScreenWidth() == 320 ){
			return;
		}
		
		s_Buffer_Snd_ID = true;
		s_updateTime = System.currentTimeMillis();
		// DrawBackImage draws nothing while the tutorial runs
		s_noDrawBackImage = s_tutorialEnabled;
		Update_ElapseTime();
		
		if( s_checkPlayTime > -1 )
			s_checkPlayTime -= s_game_frameDT;

		UpdateUiLoad();
		InitCleanBuff();
		
		// Input, game logic and camera run only when s_guiTaskType is 0 or 1; sound and redeem
		// codes update whatever the task type.
		if( s_guiTaskType == 0 || 1 == s_guiTaskType )
		{
			// The && binds tighter than ||, so the D-pad counts as a press except in state 29,
			// while the confirm-NO and back-key flags always count.
			if( Pointer_IsPressed() || isPressDPad() && s_stateCurrent != 29 || is_selected_confirm_NO || is_ReleasedBackKey )
			{
				menu_Update();
				TouchPressedProcess();
			}
			if( Pointer_IsDragged() )
				TouchDraggedProcess();
			// D-pad input is treated as a release except in states 25 and 29; the press and
			// release handlers can both run in the same frame.
			if( Pointer_IsReleased() || isPressDPad() && (s_stateCurrent != 25 && s_stateCurrent != 29) || is_selected_confirm_NO || is_ReleasedBackKey )
			{
				TouchReleasedProcess();
				// A finger's release is handed to the layers again on the next frame with the
				// delay count set: the first pass (count 0) releases the map and the pressed look,
				// the second one (count 1) acts on the GUI element under the finger.
				if( Pointer_IsReleased() && s_nTouchReleasedDelayCnt == 0 )
					s_nTouchReleasedDelayCnt = 2;
			}
			else if( s_nTouchReleasedDelayCnt == 1 )
				TouchReleasedProcess();
			GameProcess();

			UpdateCamera();
		}
		// a release that a key stood in for counts for this frame only; a finger's one frame later
		if (s_nTouchReleasedDelayCnt > 0)
			s_nTouchReleasedDelayCnt--;
		
		playSndInBuffer();
		UpdateSound();
		resetSndBufferArray();
		RedeemCode.Update();
	}
	
	@Override
	void Game_update()
	{
		try
		{
			if (!GLLibConfig.useCallSerially)
			{
				updateCalled = false;
				GameUpdate();
				updateCalled = true;
			}

			// Painting happens only after a full GameUpdate; if the update threw, updateCalled
			// stays false and that frame is not drawn.
			if (updateCalled)
				GamePaint();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	private static void Update_ElapseTime()
	{	
		s_elapseTime = System.currentTimeMillis();
	}
	
	@SuppressWarnings("unused")
    private static void UpdateEnergy()
    {
    	final int elapseTimePerEnergy = 120 * 1000;
    	
		if( s_enableEnergy )
		{
			if( s_lastEnergyGenTime != -1 )
			{
				// The loop catches up on all energy owed since the last tick, one unit per 120
				// seconds, advancing the timestamp by exact steps so leftover time carries over.
				// Example: 250 s elapsed gives 2 energy with 10 s left.
				while( true )
				{
					if( s_elapseTime - s_lastEnergyGenTime > elapseTimePerEnergy )
					{
						s_lastEnergyGenTime += elapseTimePerEnergy;
						AddEnergy( 1, true );
						Dbg( "AddEnergy after " + elapseTimePerEnergy / 1000 + " sec" );
						
						// Once the level's cap is reached the timer restarts from now, so no
						// energy builds up in the background while full.
						if( decodeInt(s_energy) >= s_maxEnergy[ decodeInt(s_level) - 1 ] )
						{
							// reach max energy -> reset timer
							s_lastEnergyGenTime = s_elapseTime;
							break;
						}
					}
					else
						break;
				}
			}
			else
			{
				// A timestamp of -1 means "never started"; the first call only arms the timer and
				// adds nothing.
				s_lastEnergyGenTime = s_elapseTime;
			}
		}	
	}

	public static void TrySaveGame( int slotIndex )
	{
		// Nothing is saved while the tutorial runs; the slotIndex argument is ignored and
		// s_currentSlot is saved.
		if( false == s_tutorialEnabled )
		{
			switch( s_stateCurrent )
			{
				case 8:
				case 17:
				case 10:
				case 14:
				case 22:
				case 25:
				case 23:
				case 32:
				case 11:
				case 24:
				case 26:
				case 12:
				case 13:
				case 15:
				case 18:case 19:case 20:case 21:
				case 27:case 28:
				case 29:case 30:case 31:
					SaveGame( s_currentSlot );
					break;
			}
		}
	}
	
	public static void SaveGame( int slotIndex )
	{
		SaveGame( slotIndex, true );
	}
	
	public static void SaveGame( int slotIndex, boolean clearRemains )
	{		
		// Slot indexes start at 1, and 0 or below saves nothing. Saving is also skipped in states
		// 20 and 21 while the slot-reset flag is set, so the slot being reset is not rewritten.
		if( slotIndex > 0 && !((s_stateCurrent == 19 || s_stateCurrent == 20) && Gui.is_ingame_ui_reset_myslot) )
		{	
			long current_time = System.currentTimeMillis();
			if( clearRemains )
			{
				Item.ClearRemains();
			}
						
			SaveCity( slotIndex );
			SaveCheck(slotIndex);
			
			StructureManager.saveExtension( slotIndex );
			m_pStructureManager.saveBuildingClass( slotIndex );
			m_pStructureManager.saveStoreStructure( slotIndex );

			if( m_pFriendCity != null )
				m_pFriendCity.saveBuildingClass( slotIndex );
			
			Save_Tutorial( slotIndex );
			Save_AIFriend(slotIndex);
			
			Gui.Save_Shop(slotIndex);
			Quest.Save(slotIndex);
			Item.Save(slotIndex);
			
			// save slot information
			s_slot_exist[slotIndex - 1] = true;
			s_slot_level[slotIndex - 1] = (byte) s_level;
			s_slot_execution_time[slotIndex - 1] = s_elapseTime;
			
			s_lastSaveTime = System.currentTimeMillis();
			
			// The slot summary is written last, so a slot is marked as existing only after all its
			// parts have been saved.
			SaveSlots();
			
			Dbg( "SaveGame " + ( System.currentTimeMillis() - current_time ) + " ms" );
		}
	}

	public static boolean LoadGame(int slotIndex)
	{		
		boolean bLoadSuccess = false;
		if (LoadCheck(slotIndex))
		{
			if( LoadCity( slotIndex ) ) // load city
			{
				// - load building data
				m_pStructureManager.loadBuildingClass( 10000,  slotIndex );

				if( m_finishLoadDataMyCity )
				{
					// - load store building
					m_pStructureManager.loadStoreStructure(slotIndex);
					// - tutorial, quest, item, other
					Load_Tutorial(slotIndex);
					Load_AIFriend(slotIndex);
					Gui.Load_Shop(slotIndex);

					// If the quest data fails to load, items and the saved elapsed time are not
					// restored and the load reports failure.
					if(Quest.Load(slotIndex))
					{
						Item.Load(slotIndex);
						s_elapseTime = s_slot_execution_time[slotIndex - 1];
						bLoadSuccess = true;
					}
				}
				else
					bLoadSuccess = true;
			}
		}
		return bLoadSuccess;
	}

	public void keyProcessMinigameDebug()
	{
	}

	public void keyProcess()
	{
		getCurrentStructureManager();
		// Key 3 steps a debug menu depth, and key 4 runs the action for that depth; the depth
		// falls back to 0 after 10 calls with no further key 3.
		if( GLLib.WasKeyPressed( 3 ) )
		{
			s_keyDebugDepth++;
			s_keyDebugTimer = 10;
		}
		else if( GLLib.WasKeyPressed( 4 ) )
		{
			if( s_keyDebugDepth == 0 )
			{
				// This sets experience to the threshold indexed by the current level, with no
				// bounds check on s_level.
				s_exp = s_levelUpExp[s_level];
			}
			else if( s_keyDebugDepth == 1 )
			{
				SetIAP( false, s_stateCurrent );
			}
			else if( s_keyDebugDepth >= 2 && s_keyDebugDepth <= 6 )
			{
				// Depths 2 to 6 map to mini-game ids 0 to 4.
				ShowMiniGame( s_keyDebugDepth - 2, getCurrentStructureManager().s_structures[0] );
			}
		}
		else if( GLLib.WasKeyPressed( 1 ) )
		{
			m_pStructureManager.completeBuild();
		}
		else if( GLLib.WasKeyPressed( 2 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 7 ) )
		{
			m_pStructureManager.m_pSelectedObj.pushHelpCmd( 0, 7, 0 );
		}
		else if( GLLib.WasKeyPressed( 8 ) )
		{
			m_pStructureManager.m_pSelectedObj.pushHelpCmd( 0, 7, 0 );
		}
		else if( GLLib.WasKeyPressed( 9 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 10 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 11 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 12 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 13 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 14 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 15 ) )
		{
			getCurrentStructureManager().setIsoMapEnableBuild(s_nHorizonTileLen, s_nVerticalTileLen, m_pMyMap);
		}
		else if( GLLib.WasKeyPressed( 16 ) )
		{
			getCurrentStructureManager().setObjInfo();
		}
		else if (GLLib.WasKeyPressed(6))
		{
			getCurrentStructureManager().dbgPrintObjCnt();
		}
		else if (GLLib.WasKeyPressed(17))
		{
            StructureManager.m_nDbgMode ++;
			
            // The debug mode cycles through 0..3.
            if( StructureManager.m_nDbgMode > 3 )
            {
                StructureManager.m_nDbgMode = 0;
            }
		}
		else if( GLLib.m_keys_pressed > 0 )
		{
			Dbg( "key press! " + GLLib.m_keys_pressed );
		}
		
		if( s_keyDebugTimer > 0 )
		{
			--s_keyDebugTimer;
			if( s_keyDebugTimer == 0 )
			{
				s_keyDebugDepth = 0;
			}
		}
	}
	
	@Override
	protected void keyRepeated(int keyCode)
	{
		
	}
	
	@Override
	protected void keyPressed(int keyCode)
	{
		Dbg(" ---------- keyCode = " + keyCode + " ---------");
		
		// In state 29, keys are swallowed while the IAP sub-state is 14 or 3. Otherwise the
		// confirm and back flags are cleared before the base class handles the key.
		if( Game.s_stateCurrent != 29 || (14 != Game.s_stateSubIAP && 3 != Game.s_stateSubIAP) )
		{	
			is_selected_confirm_NO = false;
			is_ReleasedBackKey = false;
			
			super.keyPressed(keyCode);
		}
	}

    @Override
    protected void keyReleased(int iKeyCode) {
        // The back key is ignored entirely in IAP sub-states 14 and 3.
        if (s_stateCurrent == 29 && (s_stateSubIAP == 14 || s_stateSubIAP == 3)) {
            return;
        }

        if (-7 == iKeyCode) {

            // While a GUI task is running, back is dropped. The exceptions are states 8 and 9,
            // where only task type 2 blocks it, and state 27, where only task type 1 lets it
            // through.
            if (0 != s_guiTaskType) {
                if (s_stateCurrent == 8 || s_stateCurrent == 9) {
                    if (s_guiTaskType == 2) {
                        return;
                    }
                } else if (s_stateCurrent == 27) {
                    if (s_guiTaskType != 1) {
                        return;
                    }
                } else {
                    Dbg("Back Key during loading.. skipped");
                    return;
                }

            }

            switch (s_stateCurrent) {
            case 17:
                if (s_statePopup == 5) {
                    SetState(25, true);
                    Quest.OnCheckOk(false);
                    Game.PlaySound(15, 1);
                } else if (s_statePopup == 6) {
                    Game.PlaySound(34, 1);

                    Quest.OnEndOk();
                } else if (s_statePopup == 4) {
                    Quest.OnStartOk();
                    Game.PlaySound(34, 1);

                }
                break;

            case 3:
                try {
                    if (!s_IsLanguageSelectionNeedBackButton) {
                        GloftLBCR.s_cMIDletInstance.platformRequest("MIDlet://minimize");
                    } else {
                        FreeState(s_stateCurrent);
                        SetState(s_LanguageSelectionStateBack, s_IsLanguageSelectionStateBackNeedInit);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
            case 4:
                try {
                    GloftLBCR.s_cMIDletInstance.platformRequest("MIDlet://minimize");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5:

                // Back minimizes only once loading is done. While loading it shows a toast and
                // loading carries on.
                if (s_loadingStep == 10) {
                    try {
                        GloftLBCR.s_cMIDletInstance.platformRequest("MIDlet://minimize");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Dbg("------------ Back key in loading --------");
                    String s = Text_GetString(7179);
                    Dbg("----------- text = " + s + " ---------");
                    PlatformRequest("Show_Toast_" + Get_String(7179));
                }
                break;

            case 18:
                // A popup showing string 13338 is dismissed by back. Any other popup in this state
                // is treated as a quit confirmation: the game is saved to the current slot before
                // quitting.
                if (Gui.popup_exist == true) {
                    if (Gui.popup_str.equals(Game.Get_String(13338))) {
                        Gui.s_is_refresh_gui = true;
                        Gui.Reset_Common_Popup();
                        PlaySound(15, 1);
                    } else {
                        TrySaveGame(s_currentSlot);
                        GloftLBCR.s_savedOnDestroy = true;
                        GLLib.Quit();
                        Game.SetState(-1, true);
                    }
                } else {
                    // The first back press in this state only opens the quit popup. A second press
                    // then goes through the branch above.
                    Gui.Show_Common_Popup(2, 13418, true);
                    Gui.ingame_ui_touch_index = 6;
                    is_BackKeyIngameMenu = true;
                }
                break;
            case 19:
                // With no popup open, back returns to state 18 unless a slot reset is in progress.
                // With a popup open, it closes only when the current menu has more than one entry.
                if (Gui.popup_exist == false) {
                    if (Gui.is_ingame_ui_reset_myslot == false) {
                        SetState(18, true);
                        PlaySound(15, 1);
                    }
                } else {
                    if (s_menuCurrent.length > 1) {
                        Gui.s_is_refresh_gui = true;
                        Gui.Reset_Common_Popup();
                        PlaySound(15, 1);
                    }
                }

                break;

            case 20:
                if (Gui.popup_exist == false) {
                    // Back goes to state 19 only when the tutorial is on or some slot exists.
                    if (s_tutorialEnabled || Gui.Is_Exist_AnySlot() == true) {
                        SetState(19, true);
                        PlaySound(15, 1);
                    }
                } else {
                    Gui.s_is_refresh_gui = true;
                    Gui.Reset_Common_Popup();
                    PlaySound(15, 1);
                }

                break;

            case 21:
                SetState(18, true);
                if (IDefines.k_SOUND_WITH_MULTI) {
                    StopSound(0);
                }
                PlaySound(15, 1);
                break;

            case 22:
                SetState(21, true);
                PlaySound(15, 1);
                break;

            case 23:
                SetState(18, true);
                PlaySound(15, 1);
                StopSound(0);
                break;
            case 32:

                Dbg("IGP Exit");
                // this module has no promotion module: its page ends with Back, to the menu
                SetState(18, false);

                break;
            case 29:
                // Sub-state 999 leaves IAP and clears the popup first. The checks below still run
                // in the same press.
                if (s_stateSubIAP == 999) {
                    PlaySound(15, 1);
                    UnsetIAP();
                    Gui.Reset_Common_Popup();

                }
                // On a two-choice popup, back selects entry 1 and flags it as the NO answer
                // instead of closing the popup.
                if (Gui.popup_exist || s_stateSubIAP == 11) {
                    if (2 == Gui.popup_type) {
                        if (0 < s_menuCurrent.length) {
                            s_menuSelection = 1;
                            is_selected_confirm_NO = true;
                        }
                    }
                } else {
                    if (s_stateSubIAP != 3 && s_stateSubIAP != 11) {
                        // When coinsToCash is set, back returns to IAP with stateToCoins instead
                        // of leaving IAP. The flag is cleared so that a second back press exits.
                        if (coinsToCash) {
                            coinsToCash = false;

                            PlaySound(15, 1);
                            SetIAP(true, stateToCoins); 
                        }

                        else {
                            PlaySound(15, 1);
                            UnsetIAP();
                        }

                    }
                }

                break;

            default:

                if ((0 == s_guiTaskType) && (true == IsInGameMenuAvailable(s_stateCurrent))) {
                    Gui.Call_Ingame_UI();
                } else if (Gui.popup_exist == true && 1 == Gui.popup_type) {
                    Dbg("Reset_Common_Popup Reset_Common_Popup");
                    PlaySound(22, 1);
                    Gui.Reset_Common_Popup();
                } else if (Gui.popup_exist == true && 2 == Gui.popup_type && 0 < s_menuCurrent.length) {
                    s_menuSelection = 1;
                    is_selected_confirm_NO = true;
                    GLLib.s_pointerX = -1;
                    GLLib.s_pointerY = -1;
                } else {
                    // When nothing else consumes back, it is left in is_ReleasedBackKey for the
                    // state logic to handle.
                    is_ReleasedBackKey = true;
                    GLLib.s_pointerX = -1;
                    GLLib.s_pointerY = -1;
                }
            }
        } else if (-8 == iKeyCode)
        {
            // Key -8 acts only when no GUI task is running.
            if (0 == s_guiTaskType) {
                switch (s_stateCurrent) {
                case 18:
                    if (Gui.is_ingame_ui_reset_myslot == false) {
                        if (Gui.popup_exist == false) {
                            Gui.Ingame_UI_Back_LastState();
                        }
                    }
                    break;

                default:
                    if (true == IsInGameMenuAvailable(s_stateCurrent)) {
                        Gui.Call_Ingame_UI();
                    }
                    break;
                }
            }
        }
    }

    void GameProcess() {
        try {
            switch (s_stateCurrent) {

            case 2:
                // The logo stays up for at least 3000 ms before the JAD is loaded and the next
                // state is chosen.
                if (System.currentTimeMillis() - s_logoStartTime >= 3000) {
                    System.currentTimeMillis();

                    LoadJad();

                    FreeState(s_stateCurrent);

                    // On the first run the language screen is shown, then the sound question, and
                    // the slots are saved. Otherwise the saved slots are loaded and the title starts.
                    if (s_IsLanguageSelectionScreenNeededInStartUp) {
                        Gui.Call_Select_Languages(4, true, false);
                        SaveSlots();
                    } else {
                        Game.LoadSlots();
                        SetState(5, true);
                    }

                }
                break;

            case 5:

                Gui.UpdateLayer(DATA.GUI_TITLE2);
                // The step advances before it is dispatched. So on the frame it moves from 5 to 6,
                // LoadStep4 runs, and it keeps running every frame while the step is held at 6.
                if (s_loadStep >= 4) {
                    // Step 18 is held until m_finishLoadDataMyCity is set, so LoadStep8 repeats
                    // each frame until then.
                    if (s_loadStep == 18) {
                        System.out.println("------------------- s_loadStep: " + s_loadStep
                                + " m_finishLoadDataMyCity: " + m_finishLoadDataMyCity);
                        if (m_finishLoadDataMyCity)
                            s_loadStep++;
                    } else if (s_loadStep == 6) {
                        System.out.println("############### m_countLoad4: " + m_countLoad4);
                        // Step 6 is released only when m_countLoad4 reaches exactly 2, and the
                        // counter is cleared for the next use. If it skips past 2, the step never
                        // advances.
                        if (m_countLoad4 == 2) {
                            s_loadStep++;
                            m_countLoad4 = 0;
                        }
                    } else {
                        s_loadStep++;
                    }

                    switch (s_loadStep) {
                    case 6:

                        LoadStep4();
                        break;
                    case 7:
                        LoadStep5();
                        break;
                    // Steps 8 to 10 call LoadStep6 three times, 11 to 15 call LoadStep7 five
                    // times, and 16 to 19 call LoadStep8, so those helpers must tolerate being
                    // called once per step.
                    case 8:
                    case 9:
                    case 10:
                        LoadStep6();
                        break;
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                        LoadStep7();
                        break;
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        LoadStep8();
                        break;
                    case 20:
                        LoadStep9();
                        break;
                    }
                }
                if (s_loadStep > 22) {
                    System.out.println("$$$$$$$$$$$$$$$$$ load building");
                    // Worked numbers: at step 23, i = (23 - 4 - 1) * 2 = 36, the last (layer,
                    // flag) pair of the 38-byte table. At step 24, i = 38 fails the bounds check.
                    // ExitTitle runs once the step passes i1 = 38 + 4 = 42.
                    int i = s_loadStep - 4 - 1;
                    int l = LOAD_GUI_SPRITES_FLAGS.length;
                    i <<= 1;

                    final int i1 = l + 4;

                    if (s_loadStep < 4 + LOAD_GUI_SPRITES_FLAGS.length) {

                        if (i < LOAD_GUI_SPRITES_FLAGS.length) {
                            Gui.LoadLayer_Sprites(LOAD_GUI_SPRITES_FLAGS[i], LOAD_GUI_SPRITES_FLAGS[i + 1]);
                        }
                    } else if (s_loadStep > i1) {
                        // loaded: the title asks for a touch, which leaves it (Gui, ExitTitle)
                        if (s_loadingStep != 10) {
                            s_loadingStep = 10;
                            s_touchToScreenTime = System.currentTimeMillis();
                        }
                        break;
                    }
                    s_loadStep++;
                    s_loadingStep = s_loadStep * 10 / (i1 + 2);

                    // Returning here skips the early-step block below, which only handles steps
                    // under 4.
                    break;
                }

                // Steps 1 to 4 run one per frame; from 4 on the block above carries on.
                if (s_loadStep < 4) {

                    s_loadStep++;
                    Dbg("LoadingStep" + s_loadStep);
                    switch (s_loadStep) {
                    case 1:
                        LoadStep1();
                        break;
                    case 2:

                        LoadStep2();
                        break;

                    case 3:
                        LoadStep3();
                        break;
                    case 4:
                        if (!m_SND_MusicEnabled && m_SND_SfxEnabled) {
                            Dbg("--------------------------------------------------- play sound 1");
                            PlayMusic(0, 1);
                        } else if (m_SND_MusicEnabled) {
                            PlayMusic(0, 0);
                        }
                        Pointer_Reset();
                        break;
                    }
                }
                s_loadingStep = s_loadStep * 10 / (LOAD_GUI_SPRITES_FLAGS.length + 6);
                break;

            case 25:
                if (!Gui.popup_exist) {
                    processGamePlay();
                }
                break;

            case 26:
                if (!Gui.popup_exist) {
                    processFriendCity();
                }
                break;

            case 8:
                Tutorial_Update();
                Gui.UpdateLayer(7);

                Tutorial_Update_Layer();
                break;
            case 9:
                Gui.UpdateLayer(8);
                break;
            case 11:
                Gui.UpdateLayer(10);
                FriendManager_Update();
                break;

            case 12:

                Gui.UpdateLayer(11);
                break;

            case 13:
                Gui.UpdateLayer(12);
                break;
            case 14:
                Gui.UpdateLayer(13);
                break;
            case 15:

                if (Gui.is_show_store_frame == true) {
                    Gui.UpdateLayer(15);
                }
                break;
            case 16:
                Tutorial_Update();
                Tutorial_Update_Layer();
                break;
            case 23:
                UpdateAbout();
                break;

            case 18:
                if (Gui.popup_exist == false) {
                    switch (s_IngameMode) {
                    case 0:
                        Gui.UpdateLayer(32);
                        break;
                    case 1:
                        Gui.UpdateLayer(46);
                        break;

                    case 2:
                        Gui.UpdateLayer(47);
                        break;

                    default:
                        break;
                    }
                }

                break;
            case 24:

                Gui.UpdateLayer(21);

                break;

            case 30:

                Gui.UpdateLayer(38);

                break;

            case 29:

                if (true != Gui.popup_exist) {
                    UpdateInGamePurchaseLangCN();
                }
                // Reaching sub-state 2 clears coinsToCash, so a later back press leaves IAP
                // normally.
                if (2 == s_stateSubIAP)
                {
                    coinsToCash = false;
                }
                break;
            case 28:

                keyProcessMinigameDebug();

                switch (s_miniGameState) {
                case 1:
                    UpdateMiniGame();
                    break;

                default:
                    break;
                }

                break;
            case 34:
                if (RedeemCode.isDrawLoading) {
                    // This cycles the wait indicator through 0, 1 and 2, one step per second, only
                    // while loading is drawn.
                    if (System.currentTimeMillis() - s_RedeemCodeWait_lastTime >= 1000) {
                        s_RedeemCodeWait_Step++;
                        if (s_RedeemCodeWait_Step > 2)
                            s_RedeemCodeWait_Step = 0;
                        s_RedeemCodeWait_lastTime = System.currentTimeMillis();
                    }
                } else {
                    // the answer has come (this module's RedeemCode clears the flag and leaves
                    // the state as it is): the wait ends where the code was asked for
                    SetState(s_stateLast, false);
                }
                break;
            }
            // These run after every state branch, including the branches that do nothing. An
            // exception in a state is printed and the frame is skipped without stopping the loop.
            s_stateFrameCnt++;
            PFX_Update(s_game_frameDT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void ExitTitle() {
        FreeState(s_stateCurrent);
        Game s_gameInstance = GloftLBCR.s_gameInstance;
        s_IsRequestSent = false;

        if (s_IsRequestSent) {
            SetIAP(false);
            s_stateSubIAP = 5;
            s_stateBack = 25;
            if (m_SND_MusicEnabled) {
                StopSound(0);
                PlaySound(34, 1);
            } else {
                StopSound(0);
            }
        } else {
            // This enters gameplay state 25 and restarts the music with a random background track
            // when music is on. When music is off, it only stops sound 0.
            SetState(25, true);
            if (m_SND_MusicEnabled) {
                StopSound(0);
                PlayMusicRandom(1, 3, 1); // Background sound random
                if (IDefines.k_SOUND_WITH_MULTI) {
                    PlaySound(34, 1);
                }
            } else {
                StopSound(0);
            }

        }
    }

    /**
     * The update order matters: input and world updates run before the objects on screen are
     * sorted, and the GUI layers are updated after the objects are sorted.
     */
    void processGamePlay() {
        try {
            long l1 = System.currentTimeMillis();

            keyProcess();
            getCurrentStructureManager().update();
            Quest.Update();
            Item.UpdateItems();
            Tutorial_Update();
            FriendManager_Update();
            UpdateCombo();

            Person.UpdateAll();
            MakeSortedObjectsInScreen();

            Gui.UpdateLayer(2);
            Gui.UpdateLayer(6);
            Tutorial_Update_Layer();
            UpdateEnergy();

            PlayAmbience();

            // check level
            if (s_stateCurrent == 25) {
                CheckLevel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is a reduced version of processGamePlay. It has no quests, tutorial, GUI layers or
     * energy, and it checks the level without a state test.
     */
    public void processFriendCity() {

        try {
            long l1 = System.currentTimeMillis();
            keyProcess();
            getCurrentStructureManager().update();
            Item.UpdateItems();
            UpdateCombo();

            Person.UpdateAll();
            MakeSortedObjectsInScreen();

            PlayAmbience();

            // check level
            CheckLevel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ///////////////////////////////////////////////////////////////
    // Render
    // ///////////////////////////////////////////////////////////////

    void ShowDebug() {

        if (s_isShowFps) {
            int fps;
            // This guards against dividing by zero. A frame time of 0 or less is shown as 1000
            // FPS.
            if (s_game_frameDT <= 0) {
                fps = 1000;
            } else {
                fps = 1000 / s_game_frameDT;
            }
            g.setColor(0, 0, 0);
            if (!GLLibConfig.landscape_useRotatedModules) {

                g.fillRect(0, GLLibConfig.screenHeight - g.getFont().getHeight(), GLLibConfig.screenWidth, g.getFont().getHeight());

                if (s_drawTileInScreen) {
                    g.setColor(255, 255, 255);
                } else {
                    g.setColor(255, 0, 0);
                }

                s_strbuff.delete(0, s_strbuff.length());

                if (s_isShowFps) {
                    s_strbuff.append("FPS:");
                    s_strbuff.append(fps);
                    s_strbuff.append(", ");
                }

                if (s_isShowFps) {
                    s_strbuff.append("HEAP:");
                    // Heap figures are in units of 1000 bytes, shown as used/total,free.
                    final long l1 = Runtime.getRuntime().freeMemory() / 1000;
                    final long l2 = Runtime.getRuntime().totalMemory() / 1000;
                    s_strbuff.append(l2 - l1 + "/" + l2 + "," + l1);
                }
                if (s_lastPackName != null) {
                    s_strbuff.append(s_lastPackName);
                } else {
                    s_strbuff.append("None");
                }

                g.drawString(s_strbuff.toString(), 1, GLLibConfig.screenHeight - g.getFont().getHeight(), 20);
            } else {
                // With rotated modules, width and height swap roles, so the bar sits along the
                // screen width.
                g.fillRect(0, GLLibConfig.screenWidth - g.getFont().getHeight(), GLLibConfig.screenHeight, g.getFont().getHeight());
                if (s_drawTileInScreen) {
                    g.setColor(255, 255, 255);
                } else {
                    g.setColor(255, 0, 0);
                }

                s_strbuff.delete(0, s_strbuff.length());
                if (s_isShowFps) {
                    s_strbuff.append("FPS:");
                    s_strbuff.append(fps);
                    s_strbuff.append(", ");
                }
                if (s_isShowFps) {
                    s_strbuff.append("HEAP:");
                    final long l1 = Runtime.getRuntime().freeMemory() / 1000;
                    final long l2 = Runtime.getRuntime().totalMemory() / 1000;
                    s_strbuff.append(l2 - l1 + "/" + l2 + "," + l1);
                }

                g.drawString(s_strbuff.toString(), 1, GLLibConfig.screenWidth - g.getFont().getHeight(), 20);
            }
        }
    }

    /**
     * The reload flag is cleared on every call. It is set only when the language actually changes
     * to or from 15 or 16. The language is saved only when it changes.
     */
    static void SetCurrentLanguage(int _lang) {
        s_IsFontNeedToBoReloaded = false;

        if (s_LanguageSelected != _lang) {
            if (_lang == 16 || _lang == 15 || s_LanguageSelected == 16 || s_LanguageSelected == 15) {
                s_IsFontNeedToBoReloaded = true;
            }

            s_LanguageSelected = _lang;
            SaveLanguage();
        }
    }

    /**
     * Calling this twice is harmless, because the slot is unloaded only when it is non-null and is
     * then cleared.
     */
    static void FreeFont(int fontId) {
        if (s_fontSprite[fontId] != null) {
            s_fontSprite[fontId].unload();
            s_fontSprite[fontId] = null;
        }
    }

    /** The fonts of language 8 (bitmap fonts, see LoadFontsInThePack). */
    static void LoadFontCN() {
        s_isFontCN = true;
        LoadFontsInThePack((1L << k_FONT_COUNT) - 1);
    }

    /** After another language is chosen, the pack's fonts take the place of the bitmap ones. */
    static void RestoreFont() {
        if (s_isFontCN && s_LanguageSelected != 8) {
            s_isFontCN = false;
            FreeFonts();
            LoadFontsInThePack((1L << k_FONT_COUNT) - 1);
        }
    }

    static boolean s_isFontCN;

    static void FreeFonts() {
        // This does nothing until the font array exists.
        if (s_fontSprite != null) {
            for (int i = 0; i < k_FONT_COUNT; i++) {
                FreeFont(i);
            }
        }
    }

    /**
     * Language 8 loads bitmap fonts per font slot and takes only font 0 from pack "/2". Every
     * other language loads all masked fonts from "/2".
     */
    static void LoadFontsInThePack(long fontMask) {
        if (s_LanguageSelected == 8) {
            for (int i = 0; i < k_FONT_COUNT; i++) {
                if (i == 3) {
                    loadfontCN(i, "bmf_l");
                }
                if (i == 0) {
                    LoadFontsInThePack(fontMask, DATA.PACK_FONT);
                } else if (i == 2) {
                    loadfontCN(i, "bmf_m");
                } else {
                    loadfontCN(i, "bmf_m");
                }
            }
        } else {

            LoadFontsInThePack(fontMask, DATA.PACK_FONT);
        }

    }

    static void loadfontCN(int fontId, String pack) {

        // A pending reload frees every font and allocates a new array before this font is loaded,
        // then clears the flag so later fonts are kept.
        if (s_IsFontNeedToBoReloaded) {
            FreeFonts();
            s_fontSprite = new ASprite[k_FONT_COUNT];
            s_IsFontNeedToBoReloaded = false;
        }
        if (s_fontSprite == null) {
            s_fontSprite = new ASprite[k_FONT_COUNT];
        }
        // Any font already in this slot is replaced without being unloaded.
        s_fontSprite[fontId] = new ASprite();
        s_fontSprite[fontId].LoadBitmapFont(pack);
        s_fontSprite[fontId].SetBitmapFontPalette(BITMAP_FONT_PAL);
        s_fontSprite[fontId].SetCharSpacing(1);
        s_fontSprite[fontId].SetLineSpacing(0);

    }

    /**
     * Bit i of fontMask selects font i. For example, mask 5 (binary 101) loads fonts 0 and 2. Only
     * bits below k_FONT_COUNT are looked at.
     */
    static void LoadFontsInThePack(long fontMask, String pack) {
        // A pending reload frees the old fonts before the pack is opened and the new ones are
        // loaded.
        if (s_IsFontNeedToBoReloaded) {
            FreeFonts();
            s_IsFontNeedToBoReloaded = false;
        }

        OpenPack(pack);
        for (int i = 0; i < k_FONT_COUNT; i++) {
            if (((1L << i) & fontMask) != 0) {
                LoadFont(i);
            }
        }

    }

    static void LoadFont(int index)
    {
        // The font array is sized from k_FONT_COUNT on first use; that field must be set before
        // any call, or indexing a zero-length array throws.
        if (s_fontSprite == null)
        {
            s_fontSprite = new ASprite[k_FONT_COUNT];
        }

        if (s_fontSprite[index] == null)
        {
            s_fontSprite[index] = new ASprite();
            byte[] data = Pack_ReadData(index);
            Game.s_fontSprite[index].Load(data, 0);
            boolean buildcache = false;
            boolean freeCacheImgs = false;
            boolean useCacheRGB = false;
            int flags = ISpritesLoad.SPRITES_LOAD_FLAGS[0][index];

            // build all palette cached images
            if ((flags & 1) != 0)
            {
                buildcache = true;
                if ((flags & 2) != 0)
                    freeCacheImgs = false;
                else
                    freeCacheImgs = true;
            }

            if ((flags & 8) != 0)
                useCacheRGB = true;

            if (buildcache)
                for (int i = 0; i < Game.s_fontSprite[index].GetNumPalettes(); i++)
                    Game.s_fontSprite[index].BuildCacheImages(i, 0, -1, -1);

            if (useCacheRGB)
                Game.s_fontSprite[index].SetUseCacheRGB(true);

            if (buildcache && freeCacheImgs)
                Game.s_fontSprite[index].FreeCacheData();
            // Char maps are stored after all fonts in the pack, so font i's map is entry i +
            // k_FONT_COUNT.
            short[] cm = (short[]) Pack_ReadArray(index + k_FONT_COUNT);
            Game.s_fontSprite[index].SetCharMap(cm);
        }
    }

    public static void Load_Texts(int idx)
    {
        Text_LoadTextFromPack(new StringBuffer().append("/").append(GloftLBCR.s_gameInstance.Text_GetLanguageAsString(s_LanguageSelected)).toString(), idx);
        return;
    }

    public static String Get_String(int idx)
    {
        if (idx < 0)
        {
            return null;
        }
        String str = Text_GetString(idx);
        if (str == null)
        {
            // load str pack
            Load_Texts(idx >> GLLibConfig.text_maxStringsLog2);
            str = Text_GetString(idx);
        }
        if (str != null)
            str = addNBSPBeforePunctuation(str);
        // Language index 2 is French. This runs even when str is still null after the reload.
        if (s_LanguageSelected == 2)
        {
            str = stripFrenchAccents(str);
        }
        return str;
    }

    public final static String addNBSPBeforePunctuation(String inString)
    {
        int len = inString.length();
        // Starts at 1 because each check looks at the preceding character. A space before the
        // listed punctuation becomes char 160 so a line break cannot split the mark from its word;
        // the length stays the same, so len remains valid.
        for (int i = 1; i < len; i++)
        {
            switch (inString.charAt(i))
            {
                case ':':
                case ';':
                case '?':
                case '!':
                case ',':
                case '+':
                case '-':
                case '.':
                    if (inString.charAt(i - 1) == ' ')
                    {
                        inString = new StringBuffer().append(inString.substring(0, i - 1)).append((char) 160).append(inString.substring(i)).toString();
                    }
                    break;
                case '%':
                    if (inString.charAt(i - 1) == ' ')
                    {
                        inString = new StringBuffer().append(inString.substring(0, i - 1)).append((char) 160).append(inString.substring(i)).toString();
                    }
                    break;
            }
        }
        return inString;
    }

    public final static String stripFrenchAccents(String frenchString)
    {
        int len = frenchString.length();
        for (int i = 0; i < len; i++)
        {
            // Each replacement swaps one char for one char, so len and the index stay valid while
            // the string is rebuilt.
            switch (frenchString.charAt(i))
            {
                case (char) 201:
                case (char) 200:
                case (char) 202:
                case (char) 203:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('E').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 199:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('C').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 206:
                case (char) 207:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('I').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 192:
                case (char) 194:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('A').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 219:
                case (char) 217:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('U').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 212:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('O').append(frenchString.substring(i + 1, len)).toString();
                    break;
            }
        }
        return frenchString;
    }

    static void LoadMap(int cityID)
    {
        Gc();
        mapSprite = loadSprite(0);
        OpenPack(DATA.PACK_MAPS);

        // Tile size 96x48 (this module's StructureManager) is the normal zoom; LoadMapOnZoom uses
        // the same size when not zoomed out.
        GLLibPlayer.Tileset_Init(GLLibConfig.screenWidth, GLLibConfig.screenHeight, 96, 48);
        if (cityID == IDefines.k_ID_MY_CITY)
        {
            Game.m_pMyMapH = Pack_ReadData(1); // map header
            Game.m_pMyMap = Pack_ReadData(0); // map data
            // Dimensions are built from header bytes 0,1 and 2,3 with the second byte shifted by
            // 16, not 8; bytes are signed, so a header byte of 0x80 or more gives a negative
            // value.
            s_nHorizonTileLen = Game.m_pMyMapH[0] | Game.m_pMyMapH[1] << 16;
            s_nVerticalTileLen = Game.m_pMyMapH[2] | Game.m_pMyMapH[3] << 16;
            StructureManager.findExtensionMapPosition(Game.m_ExtensionMapX, Game.m_ExtensionMapY, s_nHorizonTileLen, s_nVerticalTileLen, Game.m_pMyMap);
            GLLibPlayer.Tileset_LoadLayer(0, Game.m_pMyMapH, Game.m_pMyMap, null, mapSprite, 0, 16, 0, 0, true);
        }
        else
        {
            Game.m_pMyMapH = Pack_ReadData(3);
            Game.m_pMyMap = Pack_ReadData(2);
            s_nHorizonTileLen = Game.m_pMyMapH[0] | Game.m_pMyMapH[1] << 16;
            s_nVerticalTileLen = Game.m_pMyMapH[2] | Game.m_pMyMapH[3] << 16;
            GLLibPlayer.Tileset_LoadLayer(0, Game.m_pMyMapH, Game.m_pMyMap, null, mapSprite, 0, 16, 0, 0, true);

        }
        s_mapWidth = GLLibPlayer.Tileset_GetLayerWidth(0);
        s_mapHeight = GLLibPlayer.Tileset_GetLayerHeight(0);
        Dbg(new StringBuffer().append("1111111111111111 Load MAP width:").append(s_mapWidth).append(",height:").append(s_mapHeight).toString());

        ClosePack();
    }

    static void LoadMapOnZoom(int cityID)
    {
        ASprite asprite = null;
        if (s_isZoomOut)
            asprite = loadSprite(1);
        else
            asprite = loadSprite(0);

        if (s_isZoomOut)
            GLLibPlayer.Tileset_Init(GLLibConfig.screenWidth, GLLibConfig.screenHeight, 48, 24);
        else
            GLLibPlayer.Tileset_Init(GLLibConfig.screenWidth, GLLibConfig.screenHeight, 96, 48);
        // Reuses the header and map bytes kept by LoadMap, so LoadMap must have run first.
        GLLibPlayer.Tileset_LoadLayer(0, Game.m_pMyMapH, Game.m_pMyMap, null, asprite, 0, 16, 0, 0, true);

        if (s_isZoomOut)
        {
            // The zoomed-out tileset uses half-size tiles (48x24), so its layer size is doubled to
            // keep s_mapWidth/s_mapHeight in normal-zoom units.
            s_mapWidth = GLLibPlayer.Tileset_GetLayerWidth(0) * 2;
            s_mapHeight = GLLibPlayer.Tileset_GetLayerHeight(0) * 2;
        }
        else
        {
            s_mapWidth = GLLibPlayer.Tileset_GetLayerWidth(0);
            s_mapHeight = GLLibPlayer.Tileset_GetLayerHeight(0);
        }

        Dbg(new StringBuffer().append("22222222222222 Load MAP width:").append(s_mapWidth).append(",height:").append(s_mapHeight).toString());
    }

    void InitApp() throws Exception
    {
        try
        {
            LoadSlots();
            if (LoadLanguage())
            {
                s_IsLanguageSelectionScreenNeededInStartUp = false;
            }
            else
            {
                if (System.getProperty("microedition.locale") == null)
                {
                    // no saved language and no phone locale: the player picks one after the logo
                    s_IsLanguageSelectionScreenNeededInStartUp = true;
                }
                else
                {
                    // no saved language yet: take the phone's default one
                    SaveLanguage();
                    int index = Text_GetPhoneDefaultLangage();
                    // A default index of 0 is trusted only when the locale really starts with
                    // "en"; otherwise it is treated as unknown. The locale must be at least 2
                    // chars long or substring throws.
                    if (index == 0 && !System.getProperty("microedition.locale").substring(0, 2).toLowerCase().equals("en"))
                        index = -1;

                    s_IsLanguageSelectionScreenNeededInStartUp = false;
                    // Indices 0 to 5 and 8 are used as they are; any other index, like -1, falls
                    // back to English (0).
                    switch (index)
                    {
                        case -1:
                            SetCurrentLanguage(0); //default English
                            s_IsLanguageSelectionScreenNeededInStartUp = false;
                            break;
                        case 0: //English
                        case 1:
                        case 2: //French
                        case 3:
                        case 4:
                        case 5:
                        case 8:
                            SetCurrentLanguage(index);
                            s_IsLanguageSelectionScreenNeededInStartUp = false;
                            break;
                        default:
                            SetCurrentLanguage(0); //default English
                            s_IsLanguageSelectionScreenNeededInStartUp = false;
                            break;
                    }
                }
            }

            long startTime = System.currentTimeMillis();
            Math_RandSetSeed(System.currentTimeMillis());

            long endTime = System.currentTimeMillis();
            Dbg(new StringBuffer().append("Math_Init, Math_RandSetSeed : ").append(endTime - startTime).toString());
            InitSpriteLoadManager();

            long startTime2 = System.currentTimeMillis();
            Dbg(new StringBuffer().append("Init").append(startTime2 - endTime).toString());

            InitSounds(DATA.SOUND_MAX);
            long endTime2 = System.currentTimeMillis();
            Dbg(new StringBuffer().append("InitSounds").append(endTime2 - startTime2).toString());

            Gui.Init(DATA.PACK_GUI, DATA.GUI_MAX, DATA.GUISPRITES_MAX, true);

            PFX_Init();

            MulBilling.init(Utils.getActivity(), "YOUR_MULBILLING_ID", "");
            GameInterface.initializeApp(Utils.getActivity());
            Log.v("PAY", "MulBilling.init");
            Log.v("PAY", new StringBuffer().append("screen:").append(GLLibConfig.screenWidth).append("x").append(GLLibConfig.screenHeight).toString());

            RedeemCode.FederationInit(true);
        }
        catch (Exception ex)
        {
            // Any failure during start-up is only printed, so later init steps in the block are
            // skipped silently.
            ex.printStackTrace();
        }
    }

    static void LoadStepStart(int loadStep)
    {
        Dbg(new StringBuffer().append("------------------->>>>>>>LoadStep ").append(loadStep).append(" Start").toString());
        s_loadStepStartTime = System.currentTimeMillis();
    }

    static void LoadStepEnd(int loadStep)
    {
        long endTime = System.currentTimeMillis();
        Dbg(new StringBuffer().append("<<<<<<<<<<<<<<<--------------------------LoadStep ").append(loadStep).append(" End: ").append(endTime - s_loadStepStartTime).append("ms").toString());
        Gc();
    }

    public static void LoadStep1()
    {
        s_loadStartTime = System.currentTimeMillis();
        int loadStep = 1;
        LoadStepStart(loadStep);


        LoadStepEnd(loadStep);
    }

    public static void LoadStep2()
    {
        int loadStep = 2;
        LoadStepStart(loadStep);

        if (!s_isRestartFromIGM)
        {
            StructureManager.loadHouseOdsValuses();
            StructureManager.loadBuildingUpgradeData();
            Gui.Set_Building_Frame_SubInfo();
            Tutorial_Init_Data();
            FriendManager_Init_Data();

            // Mode 0 needs both flags, mode 1 only s_isUseIgp, and mode 2 covers every other case.
            if (s_isUseIgp && s_isUseZVip)
                s_IngameMode = 0;
            else if (s_isUseIgp)
                s_IngameMode = 1;
            else
                s_IngameMode = 2;
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep3()
    {
        int loadStep = 3;
        LoadStepStart(loadStep);
        if (!s_isRestartFromIGM)
        {
            try
            {
                long startTime = System.currentTimeMillis();
                LoadFontsInThePack(63L);
                    long endTime = System.currentTimeMillis();
                Dbg(new StringBuffer().append("LoadAllFonts : ").append(endTime - startTime).toString());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep4()
    {
        byte loadStep2 = 4;
        LoadStepStart(loadStep2);
        // The first call does nothing and ends no step timing; only the second and later calls
        // load data.
        if (m_countLoad4 == 0)
        {
            m_countLoad4++;
        }
        else
        {
            if (!s_isRestartFromIGM)
            {
                LoadOds();
                }
            m_countLoad4++;
            LoadStepEnd(loadStep2);
        }
    }

    public static void LoadStep5()
    {
        int loadStep = 5;
        LoadStepStart(loadStep);

        if (!s_isRestartFromIGM)
        {
            Set_Sound_LoadStep(1);
            Load_StepSound();
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep6()
    {
        int loadStep = 6;
        LoadStepStart(loadStep);
        if (!s_isRestartFromIGM)
        {
            // Each call loads at most one sprite layer, chosen by s_loadStep, so loading is
            // spread over several frames.
            if (s_loadStep == 8)
            {
                Gui.LoadLayer_Sprites(1, 1);
            }
            if (s_loadStep == 9)
            {
                Gui.LoadLayer_Sprites(2, 1);
            }
            if (s_loadStep == 10)
            {
                Gui.LoadLayer_Sprites(6, 1);
            }
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep7()
    {
        int loadStep = 7;
        LoadStepStart(loadStep);
        if (!s_isRestartFromIGM)
        {

            if (s_loadStep == 11)
            {
                Gui.LoadLayer_Sprites(4, 2);
            }

            if (s_loadStep == 12)
            {
                Gui.LoadLayer_Sprites(5, 2);
            }

            if (s_loadStep == 13)
            {
                Gui.LoadLayer_Sprites(36, 2);
            }

            if (s_loadStep == 14)
            {
                Gui.LoadLayer_Sprites(37, 1);
            }

            if (s_loadStep == 15)
            {
                Gui.LoadLayer_Sprites(14, 2);
            }

            if (s_waitAnim == null)
            {
                s_waitAnim = loadSpritePlayer(42);
                s_waitAnim.SetAnim(0, -1);
                s_waitAnim.SetPos(k_LOADING_ANIM_POS_X, k_LOADING_ANIM_POS_Y);

            }

        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep8()
    {
        // s_loadStep 16 to 19 split this step across calls: 16 frees old cities and loads the
        // map, 17 reads the slots, 18 loads the saved game, and 19 builds a new city when nothing
        // was loaded.
        if (s_loadStep == 16)
        {
            if (m_pStructureManager != null)
            {
                m_pStructureManager.releaseClass();
                m_pStructureManager = null;
            }

            if (s_isFriendCity)
            {
                if (m_pFriendCity != null)
                {
                    m_pFriendCity.releaseClass();
                    m_pFriendCity = null;
                }
                s_isFriendCity = false;
            }
            int loadStep = 8;
            LoadStepStart(loadStep);
            LoadMap(k_ID_MY_CITY);
        }
        if (s_loadStep != 16)
        {
            if (s_loadStep == 17)
            {
                isLoaded = LoadSlots();
                Item.Init();
            }
            if (s_loadStep != 17)
            {
                if (s_loadStep == 18)
                {
                    if (isLoaded)
                    {
                        try
                        {
                            Dbg(new StringBuffer().append("Slot found : ").append(s_currentSlot).toString());
                            InitGame();
                            // The city manager is built only once per run, even if step 18 runs
                            // again.
                            if (!m_firstLoadDataMyCity)
                            {
                                System.out.println("------------------------------- step loading 16 m_firstLoadDataMyCity: ");

                                StructureManager.initExtensionMap();

                                m_pStructureManager = new StructureManager(IDefines.k_ID_MY_CITY, true);
                                m_firstLoadDataMyCity = true;
                            }

                            isLoaded = LoadGame(s_currentSlot);
                            // City setup here depends on m_finishLoadDataMyCity having been set
                            // elsewhere; otherwise step 19 must still find m_pStructureManager
                            // non-null.
                            if (m_finishLoadDataMyCity)
                            {
                                System.out.println("2222222222222222222222 setCurrentCity(IDefines.k_ID_MY_CITY, 0)");
                                setCurrentCity(IDefines.k_ID_MY_CITY, 0);
                                m_pStructureManager.setObjInfo();
                                StructureManager.initFriendCityData();
                            }
                            s_questEnabled = true;
                        }
                        catch (Exception ex)
                        {
                            Dbg(new StringBuffer().append("!!!!!!!!!!!!!!!!! Fatal: LoadGame Fail due to exception ").append(ex.toString()).toString());
                            // A failed load falls back to a fresh city in step 19.
                            isLoaded = false;
                        }
                    }
                    else
                    {
                        Dbg(new StringBuffer().append("No Slot found ").append(s_currentSlot).toString());
                        m_finishLoadDataMyCity = true;
                    }
                }
                if (s_loadStep != 18)
                {
                    if (s_loadStep == 19)
                    {
                        if (!isLoaded)
                        {
                            Dbg("Init.......");

                            s_elapseTime = 0;
                            InitGame();

                            InitCity();

                            StructureManager.initExtensionMap();

                            m_pStructureManager = new StructureManager(IDefines.k_ID_MY_CITY, false);
                            m_pStructureManager.LoadLevel(0, 0, -1);

                            setCurrentCity(IDefines.k_ID_MY_CITY, 0);
                            m_pStructureManager.setObjInfo();

                            StructureManager.initFriendCityData();

                            StructureManager.initStoreSaveFile();
                            Reset_Tutorial_Save(s_currentSlot);
                            Reset_AIFriend_Save(s_currentSlot);
                            Gui.Reset_Shop_Save(s_currentSlot);

                            Quest.Init();
                            Item.InitStatic();

                            if (!s_tutorialEnabled)
                            {
                                s_questEnabled = true;
                            }
                        }
                        // Runs for loaded and new cities alike, so m_pStructureManager must be
                        // non-null by now.
                        m_pStructureManager.checkAroundRoad();
                        m_pStructureManager.checkAroundDecorBonus();
                    }
                    // Step-8 timing ends only at steps 19 and above, measured from the start time
                    // recorded at step 16.
                    LoadStepEnd(8);
                }
            }
        }
    }

    public static void LoadStep9()
    {
        int loadStep = 9;
        LoadStepStart(loadStep);
        LoadPackSprites();

        InitCombo();

        Person.Init();

        LoadStepEnd(loadStep);
        long endTime = System.currentTimeMillis();
        Dbg(new StringBuffer().append("Load All: ").append(endTime - s_loadStartTime).append("ms").toString());
    }

    public static void LoadPackSprites()
    {
        loadSprite(DEF_SPR.SPR_ID_N_CLOUD, 2);
    }

    private static int[] toIntArray(byte[] p_data, boolean includeSize)
    {
        int[] result;
        // Packs bytes little-endian into ints, rounding up: 5 bytes give 2 words, the second
        // holding only byte 4 in its low 8 bits.
        int size = (p_data.length & 3) == 0 ? p_data.length >>> 2 : (p_data.length >>> 2) + 1;

        if (includeSize)
        {
            result = new int[size + 1];
            // The original byte length goes in the extra last slot so toByteArray can trim padding
            // later.
            result[size] = p_data.length;
        }
        else
        {
            result = new int[size];
        }
        size = p_data.length;

        for (int i = 0; i < size; i++)
        {
            // Byte i lands at bit offset (i mod 4) * 8 of word i/4; masking with 0xFF keeps sign
            // extension from smearing bits into higher bytes.
            result[i >>> 2] |= (0x000000FF & p_data[i]) << ((i & 3) << 3);
        }

        return result;
    }

    private static byte[] toByteArray(int[] p_data, boolean includeSize)
    {
        int n = p_data.length << 2;

        if (includeSize)
        {

            // When includeSize is set, the last word is the real byte count; a count larger than
            // the array can hold means the data does not match and null is returned.
            int m = p_data[p_data.length - 1];

            if (m > n)
            {
                return null;
            }
            else
            {
                n = m;
            }
        }

        byte[] result = new byte[n];

        for (int i = 0; i < n; i++)
        {
            result[i] = (byte) ((p_data[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
        }

        return result;
    }

    public static byte[] encrypt(byte[] p_data, byte[] p_key)
    {
        // Empty input is returned as the same array. The byte length is stored as an extra
        // trailing word before encrypting, so the output is a multiple of 4 bytes and at least 8
        // bytes long, e.g. 5 bytes give 2 data words + 1 length word = 12 bytes.
        return p_data.length == 0 ? p_data : toByteArray(encrypt(toIntArray(p_data, true), toIntArray(p_key, false)), false);
    }

    public static byte[] decrypt(byte[] p_data, byte[] p_key)
    {
        // Reads the trailing length word written by encrypt to cut padding off; that word must be
        // at most the decrypted byte count or toByteArray yields null.
        return p_data.length == 0 ? p_data : toByteArray(decrypt(toIntArray(p_data, false), toIntArray(p_key, false)), true);
    }

    // XXTEA block encryption, in place; the key is zero-padded to 4 words
    public static int[] encrypt(int[] p_v, int[] p_k)
    {
        int n = p_v.length - 1;
        if (n < 1)
        {
            return p_v;
        }
        if (p_k.length < 4)
        {
            int[] key = new int[4];
            System.arraycopy(p_k, 0, key, 0, p_k.length);
            p_k = key;
        }
        int z = p_v[n], y = p_v[0], sum = 0, e;
        int DELTA = 0x9e3779b9;
        // Round count shrinks as the block grows: 2 words give 6 + 52/2 = 32 rounds, 10 words give
        // 6 + 5 = 11, and 53 or more words give the floor of 6.
        int p, q = 6 + 52 / (n + 1);
        while (q-- > 0)
        {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++)
            {
                y = p_v[p + 1];
                // Each word mixes with both neighbours; z carries the freshly updated previous
                // word forward, so this loop must run in ascending p order.
                z = p_v[p] += ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (p_k[p & 3 ^ e] ^ z);
            }
            y = p_v[0];
            // The last word wraps around to the first, using p == n after the loop to choose the
            // key word.
            z = p_v[n] += ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (p_k[p & 3 ^ e] ^ z);
        }
        return p_v;
    }

    // XXTEA block decryption in place; returns the same array
    public static int[] decrypt(int[] v, int[] k) {
        // The array is treated as 32-bit words; fewer than two words (n < 1) are returned
        // unchanged, since the algorithm needs at least two.
        int n = v.length - 1;

        if (n < 1) {
            return v;        // Nothing to decrypt
        }

        int z = v[n], y = v[0], sum, e;
        int DELTA = 0x9e3779b9;
        // The number of rounds falls as the block grows. For example, 2 words gives 6 + 52/2 = 32
        // rounds, and 10 words gives 6 + 5 = 11.
        int q = 6 + 52 / (n + 1);

        // A key shorter than four words is padded with zeros, so k[0..3] can always be indexed
        // below.
        if (k.length < 4) {
            int[] Key = new int[4];

            System.arraycopy(k, 0, Key, 0, k.length);
            k = Key;
        }

        // Decryption runs the rounds backwards. sum starts at q * DELTA and steps down to exactly
        // 0. int overflow wraps modulo 2^32, which the algorithm relies on.
        for (sum = q * DELTA; sum != 0; sum -= DELTA) {
            e = (sum >>> 2) & 3;
            int p;
            // Words are undone from the last to index 1. Each step uses the already-restored
            // neighbour y from the step before, so the order is fixed.
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= (((y ^ sum) + (z ^ k[(p & 3) ^ e])) ^ ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)));
            }
            z = v[n];
            // After the inner loop p is 0, so word 0 uses key index (0 & 3) ^ e, i.e. k[e]. z
            // wraps round to the last word.
            y = v[0] -= (((y ^ sum) + (z ^ k[(p & 3) ^ e])) ^ ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)));
        }

        return v;
    }

    public static void InitGame() {
        s_prevCoin = 0;
        s_coinChangeTime = 0l;
        s_prevCash = 0;
        s_cashChangeTime = 0l;
        s_prevGoods = 0;
        s_goodsChangeTime = 0l;

        s_structureCounts = new int[7][50];
        s_totalStructureCounts = new int[7];

        s_questEnabled = false;

        s_isCaptureScreen = false;
        s_isCaptureScreenFade = false;
        s_CaptureScreenColor = 0x77333333;
        s_CaptureScreenState = -1;
    }

    public static void SaveCheck(int _slot) {
        Dbg("SaveCheck " + _slot);

        // The record is a 4-byte version int followed by the 1-byte save checksum, 5 bytes in all.
        byte as_byte[] = new byte[5];
        int i = 0;
        i = Mem_SetInt(as_byte, i, 120116);
        i = Mem_SetByte(as_byte, i, s_checksum);
        try {
            Rms_Write("gamecheck" + _slot, as_byte);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean LoadCheck(int _slot) {
        boolean ret = false;

        Dbg("LoadCheck " + _slot);

        // s_checksum is overwritten whenever the record exists, even when the version does not
        // match. LoadCity compares against it, so this must run first.
        byte as_byte[] = Rms_Read("gamecheck" + _slot);
        if (as_byte != null) {
            int i = 0;
            int ver = Mem_GetInt(as_byte, i);
            i += 4;
            s_checksum = Mem_GetByte(as_byte, i);

            ret = (ver == 120116);
        }

        return ret;
    }

    public static void InitCity() {
        // Currency, level, energy, goods and exp are kept in encoded form. Reads must go through
        // decodeInt, as the energy lookup below does.
        s_coin = encodeInt(2000);
        s_cash = encodeInt(10);
        s_level = encodeInt(1);
        if (s_enableEnergy) {
            // s_maxEnergy is indexed by level - 1, so level 1 takes entry 0.
            s_energy = encodeInt(s_maxEnergy[(decodeInt(s_level) - 1)]);
        }
        s_goods = encodeInt(200);
        s_exp = encodeInt(0);
        Dbg("s_level=" + s_level);

        s_population = 10;
        s_maxPopulation = 200;
        s_power = 0;
        s_maxPower = 0;
        s_expandStep = 0;
        s_comboLevel = -1;
    }

    public static void SaveLanguage() {
        Dbg("SaveLanguage ");

        byte as_byte[] = new byte[4];
        int i = 0;
        i = Mem_SetInt(as_byte, i, s_LanguageSelected);
        try {
            Rms_Write("lang", as_byte);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean LoadLanguage() {
        Dbg("LoadLanguage ");
        byte as_byte[] = Rms_Read("lang");
        if (as_byte != null) {
            int i = 0;
            // Only the first 4 bytes are read. A record shorter than that is not guarded here.
            s_LanguageSelected = Mem_GetInt(as_byte, i);
            i += 4;
            SetCurrentLanguage(s_LanguageSelected);
            return true;
        } else {
            return false;
        }
    }

    public static void SaveCity(int _slot) {
        Dbg("SaveCity " + _slot);
        // The layout is 11 ints (44 bytes) plus one long (8 bytes), 52 bytes in all. LoadCity
        // reads back in this exact order.
        byte as_byte[] = new byte[52];

        int i = 0;
        i = Mem_SetInt(as_byte, i, s_coin);
        i = Mem_SetInt(as_byte, i, s_energy);
        i = Mem_SetInt(as_byte, i, s_cash);
        i = Mem_SetInt(as_byte, i, s_goods);
        i = Mem_SetInt(as_byte, i, s_exp);
        i = Mem_SetInt(as_byte, i, s_level);
        i = Mem_SetInt(as_byte, i, s_population);
        i = Mem_SetInt(as_byte, i, s_maxPopulation);
        i = Mem_SetInt(as_byte, i, s_power);
        i = Mem_SetInt(as_byte, i, s_maxPower);
        i = Mem_SetInt(as_byte, i, s_expandStep);
        i = Mem_SetLong(as_byte, i, s_lastEnergyGenTime);

        // The checksum is a byte sum over the plaintext that wraps on overflow, then is masked to
        // 0..127. It is not written into this record; SaveCheck stores it separately.
        s_checksum = (byte) 0;
        for (int j = 0; j < as_byte.length; j++) {
            s_checksum += as_byte[j];
        }

        s_checksum &= 0x7F;
        // The save is written encrypted. LoadCity must decrypt with the same key bytes before
        // summing.
        byte data[] = encrypt(as_byte, "ttle ".getBytes());
        try {
            Rms_Write("gamesave" + _slot, data);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static boolean LoadCity(int _slot) {
        boolean ret = false;
        Dbg("LoadCity " + _slot);

        byte as_byte[] = Rms_Read("gamesave" + _slot);
        if (as_byte != null) {
            byte[] decrypted_data = decrypt(as_byte, "ttle ".getBytes());

            // This recomputes the same wrapped, 0..127 byte sum as SaveCity, on the decrypted
            // bytes.
            byte check = (byte) 0;
            for (int i = 0; i < decrypted_data.length; i++) {
                check += decrypted_data[i];
            }
            check &= 0x7F;

            Dbg("checksum = " + s_checksum + " and loaded data crc = " + check);

            // If the checksum does not match, no field is touched and false is returned, so the
            // current values stay in place.
            if (check == s_checksum) {
                int i = 0;
                s_coin = Mem_GetInt(decrypted_data, i);
                // This sets the offset absolutely to 4, after the first int. The later offsets
                // advance by 4 as usual.
                i = 4;
                s_energy = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_cash = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_goods = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_exp = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_level = Mem_GetInt(decrypted_data, i);
                // A level of zero or below is forced to 1, which keeps the level - 1 index used
                // for s_maxEnergy non-negative.
                if (decodeInt(s_level) <= 0) {
                    Dbg("Invalid s_level: " + decodeInt(s_level));
                    s_level = encodeInt(1);
                }
                i += 4;
                s_population = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_maxPopulation = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_power = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_maxPower = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_expandStep = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_lastEnergyGenTime = Mem_GetLong(decrypted_data, i);
                Dbg("s_lastEnergyGenTime " + s_lastEnergyGenTime);

                ret = true;
            }
        }

        return ret;
    }

    // Only one save slot exists
    public static void SaveSlots() {
        Dbg("SaveSlot " + s_currentSlot);
        // The record is 4 single-byte fields plus, per slot, 1 + 1 + 8 bytes. With one slot that
        // is 14 bytes. The array size must change if the slot count does.
        byte as_byte[] = new byte[14];
        int i = 0;
        i = Mem_SetByte(as_byte, i, (true == m_SND_MusicEnabled) ? (byte) 1 : (byte) 0);
        i = Mem_SetByte(as_byte, i, (true == m_SND_SfxEnabled) ? (byte) 1 : (byte) 0);
        i = Mem_SetByte(as_byte, i, (true == s_is_enter_igp) ? (byte) 1 : (byte) 0);
        i = Mem_SetByte(as_byte, i, (byte) s_currentSlot);
        for (int j = 0; j < 1; j++) {
            i = Mem_SetByte(as_byte, i, (true == s_slot_exist[j]) ? (byte) 1 : (byte) 0);
            i = Mem_SetByte(as_byte, i, s_slot_level[j]);
            // This is a long, so the offset advances 8 bytes.
            i = Mem_SetLong(as_byte, i, s_slot_execution_time[j]);
        }
        try {
            Rms_Write("slotsave", as_byte);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static int GetAvailableSlot() {
        // The result is 1-based and defaults to 1 when no slot exists.
        int nslot = 1;
        for (int i = 0; i < 1; i++) {
            if (s_slot_exist[i]) {
                nslot = i + 1;
                break;
            }
        }
        return nslot;
    }

    public static boolean ClearSlot(int slotIndex) {
        boolean should_reset_ui_after_slot_clear = false;
        // slotIndex is 1-based; arrays are indexed at slotIndex - 1.
        s_slot_exist[slotIndex - 1] = false;
        s_slot_level[slotIndex - 1] = 0;
        s_slot_execution_time[slotIndex - 1] = 0l;

        // The slot record is rewritten in both branches. Only clearing the active slot reports
        // that the UI should be reset.
        if (s_currentSlot == slotIndex) {
            s_currentSlot = GetAvailableSlot();
            SaveSlots();

            if (Gui.is_ingame_ui_reset_myslot) {
            }

            should_reset_ui_after_slot_clear = true;
        } else {
            SaveSlots();
        }
        return should_reset_ui_after_slot_clear;
    }

    public static boolean LoadSlots() {
        boolean ret = false;
        Dbg("LoadSlot");
        byte as_byte[] = Rms_Read("slotsave");

        if (as_byte == null) {
            // With no record, sound defaults to on, slot 1 is selected and every slot is empty.
            m_SND_MusicEnabled = m_SND_SfxEnabled = true;
            s_is_enter_igp = false;
            s_currentSlot = 1;
            for (int j = 0; j < 1; j++) {
                s_slot_exist[j] = false;
                s_slot_level[j] = 0;
                s_slot_execution_time[j] = 0l;
            }
            Dbg("LoadSlot no slotsave");
        } else {
            try {
                int i = 0;
                // The byte is skipped even when it is not applied, so later fields keep their
                // offsets.
                if (k_SOUND_WITH_MULTI == true) {
                    m_SND_MusicEnabled = (1 == Mem_GetByte(as_byte, i));
                }
                i++;
                if (k_SOUND_WITH_MULTI == true) {
                    m_SND_SfxEnabled = (1 == Mem_GetByte(as_byte, i));
                }
                i++;
                s_is_enter_igp = (1 == Mem_GetByte(as_byte, i++));
                int slot = Mem_GetByte(as_byte, i++);

                for (int j = 0; j < 1; j++) {
                    s_slot_exist[j] = (1 == Mem_GetByte(as_byte, i++));
                    Dbg("slot_exist(" + (j + 1) + ") : " + s_slot_exist[j]);
                    s_slot_level[j] = (byte) (0xFF & Mem_GetByte(as_byte, i++));
                    Dbg("slot_level(" + (j + 1) + ") : " + s_slot_level[j]);
                    s_slot_execution_time[j] = Mem_GetLong(as_byte, i);
                    i += 8;
                    Dbg("slot_execution_time(" + (j + 1) + ") : " + s_slot_execution_time[j]);
                }
                // The stored slot number is used only when the current slot is outside 1..1.
                if (s_currentSlot <= 0 || s_currentSlot > 1) {
                    s_currentSlot = slot;
                }

                // An invalid stored slot makes this index throw. The catch below then falls back
                // to slot 1.
                if (s_slot_exist[s_currentSlot - 1]) {
                    Dbg("LoadSlot success" + slot);
                    ret = true;
                } else {
                    Dbg("LoadSlot not enabled" + slot);
                }
            } catch (Exception e) {
                Dbg("LoadSlot error");
                if (s_currentSlot <= 0 || s_currentSlot > 1) {
                    s_currentSlot = 1;
                }
            }
        }

        return ret;
    }

    public static void SetCamera(int _x, int _y) {

        if (s_cameraX != _x || s_cameraY != _y) {
            MoveCamera(_x - s_cameraX, _y - s_cameraY);
        }

    }

    public static void PlayAmbience() {
        if (GLLibConfig.sound_enable && m_SND_SfxEnabled) {
            // While channel 0 is playing the timer is disarmed, so the wait restarts after
            // playback ends.
            if (Is_Playing(0)) {
                s_lastPlayTime = -1l;
                return;
            }
            // -1 means not armed. Arming picks a fresh delay of 12000 ms plus a random 0..4000 ms.
            if (s_lastPlayTime == -1l) {
                s_lastPlayTime = s_updateTime;
                k_AMBIENCE_DELAY = Math_Rand(0, 4000) + 12000;
            } else if (s_updateTime - s_lastPlayTime > k_AMBIENCE_DELAY) {
                Dbg("PlayAmbience after delay");
                if (!k_SOUND_WITH_MULTI) {
                    PlaySound(4, 1);
                } else if (s_population < 3000) {
                    PlayMusic(4, 1);
                } else {
                    PlayMusic(8, 1);
                }
            }
        }
    }

    public static boolean loadMyCitySprite(int nearStep) {
        m_loadingFriendCity = false;

        Dbg("LoadMyCitySprite " + nearStep);

        int i = 0;
        // -1 loads everything in one call without yielding. Any other value resumes stepped
        // loading from that index.
        if (nearStep == -1) {
            i = 0;
        } else {
            i = nearStep;
        }
        for (int count = 0; i < k_MAX_STRUCTURES; i++) {

            Structure tempStr = m_pStructureManager.s_structuresSpritePriority[i];
            // A null entry marks the end of the priority list, so loading is complete.
            if (tempStr == null) {
                s_guiLoadingLayerStep = 0;
                return true;
            }
            if (tempStr.m_isAnimated) {
                if (tempStr.m_player == null) {
                    tempStr.loadBuildingSprite();
                    count++;
                }
                // Animated structures are restarted at anim 0 on every pass, even when already
                // loaded.
                tempStr.m_player.SetAnim(0, -1);
            } else if (tempStr.m_sprite == null) {
                tempStr.loadBuildingSprite();
                count++;
            }

            // Stepped loading yields after one second, resuming at the next index
            if (nearStep != -1 && System.currentTimeMillis() - s_lastBuildingLoadTime >= 1000l) {
                s_guiLoadingLayerStep = i + 1;
                s_lastBuildingLoadTime = System.currentTimeMillis();
                return false;
            }
        }

        s_guiLoadingLayerStep = 0;
        return true;
    }

    public static void SetCurrentCityStep1(int ID, int level) {

        // The city ID is set first so that getCurrentStructureManager, used in step 2, picks the
        // right manager.
        s_nCurrentCityID = ID;

        s_isZoomOut = false;
        InitScreen();

        Person.Reset();

        ResetCombo();

        if (m_pFriendCity != null) {
            // The previous friend city is saved before it is replaced.
            m_pFriendCity.saveBuildingClass(s_currentSlot);
        }
    }

    public static void SetCurrentCityStep2(int ID, int level) {
        Structure as[] = getCurrentStructureManager().s_structures;

        for (int i = 0; i < as.length; i++) {
            if (as[i] != null) {
                as[i].m_stateInScreen = 0;
            }
        }
    }

    public static void SetToMyCity() {

        LoadMap(10000);
        completeExtension();

        m_pStructureManager.setIsoMapEnableBuild(s_nHorizonTileLen, s_nVerticalTileLen, m_pMyMap);
    }

    public static void SetToFriendCity(int ID, int level) {
        m_loadingFriendCity = true;

        // Friend maps are loaded by ID with offset 0. ID 10000 is reserved for the player's own
        // city.
        LoadMap(s_nCurrentCityID + 0);

        m_pFriendCity = new StructureManager(ID, false);
        boolean isExistSaveData = false;
        if (StructureManager.m_pFriendCityData[s_nCurrentCityID] != null) {
            isExistSaveData = true;
        }
        if (isExistSaveData) {
            System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ 1111111111111111111 s_currentSlot: " + s_currentSlot);
            m_pFriendCity.loadBuildingClass(s_nCurrentCityID, s_currentSlot);

            // A saved level above the requested one is bumped to one past the saved level. The
            // check below then always loads the missing levels.
            if (m_pFriendCity.m_nFriendCityCurrentLevel > level) {
                level = m_pFriendCity.m_nFriendCityCurrentLevel + 1;
                System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ cityLevel " + level);
            }
            if (m_pFriendCity.m_nFriendCityCurrentLevel < level) {
                System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ m_pFriendCity.LoadLevel ");
                // Only the levels between the saved level + 1 and the target are loaded on top of
                // the saved data.
                m_pFriendCity.LoadLevel(ID + 1, m_pFriendCity.m_nFriendCityCurrentLevel + 1, level);
            }
        } else {
            System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ 222222222222222 ");
            m_pFriendCity.LoadLevel(ID + 1, 1, level);
        }
        m_pFriendCity.m_nFriendCityCurrentLevel = level;
        // The level is stored as a byte, so values above 127 would wrap.
        StructureManager.m_pFriendCityLevel[ID] = (byte) m_pFriendCity.m_nFriendCityCurrentLevel;
        m_pFriendCity.setObjInfo();
    }

    public static void setCurrentCity(int ID, int level) {
        setCurrentCity(ID, level, true);
    }

    public static void setCurrentCity(int ID, int level, boolean isMove) {
        long start = System.currentTimeMillis();

        SetCurrentCityStep1(ID, level);

        // 10000 selects the player's own city. Sprites are loaded fully (-1) before the map is set
        // up.
        if (ID == 10000) {
            loadMyCitySprite(-1);
            SetToMyCity();
        } else {
            SetToFriendCity(ID, level);
        }

        SetCurrentCityStep2(ID, level);

        if (isMove) {
            RefreshTileAndCamera();
        }
        long end = System.currentTimeMillis();
        Dbg("SetCurrentCity " + (end - start));
    }

    public static final StructureManager getCurrentStructureManager() {
        return s_nCurrentCityID == 10000 ? m_pStructureManager : m_pFriendCity;
    }

    public static void MoveCamera(int _x, int _y) {

        if (s_isCaptureScreen) {
            return;
        }
        int x, y;
        x = (s_cameraX + _x);
        y = (s_cameraY + _y);

        // The camera is clamped so the screen stays inside the map. Zoomed out, the map is half
        // size on each axis.
        int xBottomBound = s_mapWidth - GLLibConfig.screenWidth;
        int yBottomBound = s_mapHeight - GLLibConfig.screenHeight;
        try {
            java.lang.Thread.sleep(50);
        } catch (Exception e) {
        }
        if (s_isZoomOut == true) {
            xBottomBound = (s_mapWidth / 2) - GLLibConfig.screenWidth;
            yBottomBound = (s_mapHeight / 2) - GLLibConfig.screenHeight;
        }

        if (x < 0) {
            x = 0;
        } else if (x > xBottomBound) {
            x = xBottomBound;
        }

        if (y < 0) {
            y = 0;
        } else if (y > yBottomBound) {
            y = yBottomBound;
        }

        // The pending camera target is set only on a real change. -1 in s_nextCamera means nothing
        // is pending.
        if (s_cameraX != x || s_cameraY != y) {
            s_cameraX = x;
            s_cameraY = y;
            s_nextCameraX = s_cameraX;
            s_nextCameraY = s_cameraY;
        }

    }

    public static void UpdateCamera() {
        if (s_nextCameraX != -1 || s_nextCameraY != -1) {
            // The skip flag suppresses exactly one pending update and is cleared either way.
            if (s_skipUpdateCamera) {
                s_skipUpdateCamera = false;
                Dbg("Skip update camera");
                return;
            }

            GLLibPlayer.Tileset_SetCamera(0, s_nextCameraX, s_nextCameraY);

            // Once the dirty-area buffer reaches the tileset limit, the whole tileset is refreshed
            // and the counter restarts.
            if (s_tileCleanBuffIndex >= GLLibConfig.tileset_maxUpdatedAreas) {
                GLLibPlayer.Tileset_Refresh(0);
                s_tileCleanBuffIndex = 0;
                Dbg("Tileset_Refresh!!!!");
            }
            GLLibPlayer.Tileset_Update(0);

            s_nextCameraX = -1;
            s_nextCameraY = -1;
        }

        s_skipUpdateCamera = false;
    }
    /*
 * Extension mini-map handling, extension completion and cancel,
 * the mini-map drawing, and the main screen painting routine.
 */

	/**
	 * Maps a touch into a mini-map cell and marks that cell as the only pending choice. Cell
	 * values: 1 is already extended and survives every reset, 2 is a pending choice that can be
	 * extended, 3 is a pending choice that cannot, and 0 is empty.
	 */
	void pressExtensionMiniMap(int x, int y)
    {
        // convert the touch position into isometric tile indices (tiles are 74x38)
        int dx = (x - 246) * 19;
        // The grid origin is (246, 73), and each cell is 74 wide and 38 high. 1406 is 2*19*37, so
        // the divisions undo the diamond skew. Example: a touch at (283, 92) gives dx = 703 and dy
        // = 703, which is cell x = 1, y = 0.
        int dy = (y - 73) * 37;
        // Integer division truncates toward zero, so sums between -1405 and -1 still give index 0.
        // A touch slightly outside the top edges can therefore land in row or column 0.
        x = (dx + dy) / 1406;
        y = (dy - dx) / 1406;

        // The work is done only when the cell changes, so a repeated touch on the same cell does
        // not re-run the check.
        if(s_currentExtensionMiniMapXIndex != x || s_currentExtensionMiniMapYIndex != y)
        {
            s_currentExtensionMiniMapXIndex = x;
            s_currentExtensionMiniMapYIndex = y;

            // Touches outside the 4x4 grid update the stored index but leave the cell values and
            // m_isExtensionPossible unchanged.
            if(x >= 0 && x < 4 && y >= 0 && y < 4)
            {
                // Clears every earlier pending mark (2 or 3) so that at most one cell is pending
                // at a time.
                for(int j=0; j<4; ++j)
                {
                    for(int i=0; i<4; ++i)
                    {
                        if(StructureManager.m_pExtensionMiniMap[j][i] != 1)
                            StructureManager.m_pExtensionMiniMap[j][i] = 0;
                    }
                }

                // Picking a cell that is already extended (1) gives no pending mark and disallows
                // the extension.
                if(StructureManager.m_pExtensionMiniMap[y][x] == 0)
                {
                    m_isExtensionPossible = isExtensionPossible(x, y);
                    if(m_isExtensionPossible)
                        StructureManager.m_pExtensionMiniMap[y][x] = 2;
                    else
                        StructureManager.m_pExtensionMiniMap[y][x] = 3;
                }
                else
                    m_isExtensionPossible = false;
            }
        }
    }

    /**
     * Same mapping and marking as pressExtensionMiniMap, so dragging moves the pending mark from
     * cell to cell. Keep the two methods in step.
     */
    void dragExtensionMiniMap(int x, int y)
    {
        // convert the touch position into isometric tile indices (tiles are 74x38)
        int dx = (x - 246) * 19;
        int dy = (y - 73) * 37;
        x = (dx + dy) / 1406;
        y = (dy - dx) / 1406;

        if(s_currentExtensionMiniMapXIndex != x || s_currentExtensionMiniMapYIndex != y)
        {
            s_currentExtensionMiniMapXIndex = x;
            s_currentExtensionMiniMapYIndex = y;

            if(x >= 0 && x < 4 && y >= 0 && y < 4)
            {
                for(int j=0; j<4; ++j)
                {
                    for(int i=0; i<4; ++i)
                    {
                        if(StructureManager.m_pExtensionMiniMap[j][i] != 1)
                            StructureManager.m_pExtensionMiniMap[j][i] = 0;
                    }
                }

                if(StructureManager.m_pExtensionMiniMap[y][x] == 0)
                {
                    m_isExtensionPossible = isExtensionPossible(x, y);
                    if(m_isExtensionPossible)
                        StructureManager.m_pExtensionMiniMap[y][x] = 2;
                    else
                        StructureManager.m_pExtensionMiniMap[y][x] = 3;
                }
                else
                    m_isExtensionPossible = false;
            }
        }
    }

    /**
     * A corner cell needs one of its two edge neighbours already extended (1). Every other cell,
     * including the four centre cells, always returns true. Coordinates are assumed to be 0..3.
     */
    boolean isExtensionPossible(int x, int y)
    {
        if(x==0 && y==0)
            return StructureManager.m_pExtensionMiniMap[1][0] == 1 || StructureManager.m_pExtensionMiniMap[0][1] == 1;
        if(x==3 && y==0)
            return StructureManager.m_pExtensionMiniMap[0][2] == 1 || StructureManager.m_pExtensionMiniMap[1][3] == 1;
        if(x==0 && y==3)
            return StructureManager.m_pExtensionMiniMap[2][0] == 1 || StructureManager.m_pExtensionMiniMap[3][1] == 1;
        if(x==3 && y==3)
            return StructureManager.m_pExtensionMiniMap[3][2] == 1 || StructureManager.m_pExtensionMiniMap[2][3] == 1;

        return true;
    }

    /**
     * Commits every cell marked 2 to 1 and re-applies extensionMap for every extended cell. The
     * extension player is then released.
     */
    public static void completeExtension()
    {
        for(int y=0; y<4; ++y)
        {
            for(int x=0; x<4; ++x)
            {
                // The four centre cells are never passed to extensionMap, whatever their value.
                if(x == 1 && y == 1 || x == 1 && y == 2 || x == 2 && y == 1 || x == 2 && y == 2)
                    continue;
                if(StructureManager.m_pExtensionMiniMap[y][x] == 2 || StructureManager.m_pExtensionMiniMap[y][x] == 1)
                {
                    StructureManager.m_pExtensionMiniMap[y][x] = 1;
                    // Cells already at 1 are applied again, so extensionMap is called for every
                    // extended area on each completion, not only for the new one.
                    StructureManager.extensionMap(m_ExtensionMapX[y][x], m_ExtensionMapY[y][x], s_nHorizonTileLen, s_nVerticalTileLen, m_pMyMap);
                }
            }
        }

        // drawExtensionMiniMap dereferences this player whenever any cell is non-zero, so it must
        // not run after this point until the player is recreated.
        deletePlayer(m_pExtensionPlayer);
        m_pExtensionPlayer = null;
    }

    /**
     * Drops any pending mark (2 or 3) but keeps the extended cells (1), then releases the
     * extension player.
     */
    public static void cancelExtension()
    {
        for(int y=0; y<4; ++y)
        {
            for(int x=0; x<4; ++x)
            {
                if(StructureManager.m_pExtensionMiniMap[y][x] != 1)
                    StructureManager.m_pExtensionMiniMap[y][x] = 0;
            }
        }

        deletePlayer(m_pExtensionPlayer);
        m_pExtensionPlayer = null;
    }

    /**
     * Draws the 4x4 diamond grid, centred for screens larger than 800x480, and then one sprite
     * frame per non-empty cell. The cell value is used directly as the frame index.
     */
    void drawExtensionMiniMap()
    {
        int y = 0;
        // Five lines in each direction bound four cells. Each line spans 4 cells: 148 = 4*37
        // across and 76 = 4*19 down.
        int x = (GLLibDeviceConfig.screenWidth - 800)/2 + 246;
        GLLib.SetColor(g, 55, 78, 15);
        y = (GLLibDeviceConfig.screenHeight - 480)/2 + 73;
        for(int i = 0; i < 5; ++i)
        {
            GLLib.DrawLine(x, y, x - 148, y + 76);
            x += 37;
            y += 19;
        }
        x = (GLLibDeviceConfig.screenWidth - 800)/2 + 246;
        y = (GLLibDeviceConfig.screenHeight - 480)/2 + 73;
        for(int i = 0; i < 5; ++i)
        {
            GLLib.DrawLine(x, y, x + 148, y + 76);
            x -= 37;
            y += 19;
        }
        for(int j = 0; j < 4; j++)
        {
            for(int i = 0; i < 4; i++)
            {
                // m_pExtensionPlayer must be non-null here whenever any cell is non-zero.
                if(StructureManager.m_pExtensionMiniMap[j][i] != 0)
                    m_pExtensionPlayer.GetSprite().PaintFrame(g, StructureManager.m_pExtensionMiniMap[j][i], 246 + (i - j) * 37 - 37 + ((GLLibDeviceConfig.screenWidth - 800)/2), 73 + (i + j) * 19 + ((GLLibDeviceConfig.screenHeight - 480)/2), 0);
            }
        }

    }

    /**
     * Paints one frame. A capture request draws the chosen screen into the tile buffer and returns
     * early. Otherwise it draws either the task-waiting overlay or the current state's screen.
     */
    void GamePaint()
    {
        // A screen width of 320 skips all painting, including the scroll string updates at the
        // end.
        if(GLLib.GetScreenWidth() == 320)
            return;
        try
        {
            Graphics    bufferGraphics  = null;

            //-------------------------------------------------------------
            // Capture screen into the tile buffer
            //-------------------------------------------------------------
            if(s_isCaptureScreen)
            {
                // With the tutorial on, the capture is drawn straight to the screen graphics.
                // Painting then continues into the normal path below.
                if(s_tutorialEnabled)
                    s_isDrawCaptureScreen = true;
                else
                {
                    // Saves the screen graphics so it can be restored after drawing into the tile
                    // buffer.
                    bufferGraphics  = g;
                    g = GLLibPlayer.Tileset_GetBufferGraphics(0);
                    // The tileset is refreshed only once until s_needToRefreshTileBuf is cleared
                    // again.
                    if(s_needToRefreshTileBuf == false)
                    {
                        GLLibPlayer.Tileset_Refresh(0);
                        s_needToRefreshTileBuf = true;
                    }
                    // The capture request is consumed here only when the tutorial is off. With the
                    // tutorial on, s_isCaptureScreen stays set.
                    s_isCaptureScreen   = false;
                }

                switch(s_CaptureScreenState)
                {
                    case 8:
                        // s_is_refresh_gui is forced before and after each layer so the capture
                        // redraws in full. It also leaves the next normal frame marked for
                        // refresh.
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 7, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 9:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 8, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 10:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 9, 0, 0);
                        drawExtensionMiniMap();
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 11:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 10, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 15:
                        Gui.s_is_refresh_gui = true;
                        if(!Gui.is_show_store_frame)
                            Gui.DrawLayer(g, 14, 0, 0);
                        else
                            Gui.DrawLayer(g, 15, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 17:
                        Gui.s_is_refresh_gui = true;
                        DrawQuest();
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 18:
                        Gui.s_is_refresh_gui = true;
                        switch(s_IngameMode)
                        {
                            case 0:
                                Gui.DrawLayer(g, 32, 0, 0);
                                break;

                            case 1:
                                Gui.DrawLayer(g, 46, 0, 0);
                                break;

                            case 2:
                                Gui.DrawLayer(g, 47, 0, 0);
                                break;
                        }
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 19:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 33, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 20:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 34, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 21:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 35, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 22:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 42, 0, 0);
                        Gui.s_is_refresh_gui    = true;
                        break;

                    case 23:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 44, 0, 0);
                        Gui.s_is_refresh_gui    = true;
                        break;

                    case 26:
                        Gui.s_is_refresh_gui = true;
                        // Temporarily overrides the back-buffer flag with the tutorial flag while
                        // painting, then restores it to true.
                        if(s_reuseTileBuffer)
						    s_USE_BUILD_BACK_BUFFER = s_tutorialEnabled;
						paintFriendCity();
						if(s_reuseTileBuffer)
						    s_USE_BUILD_BACK_BUFFER = true;
                        Gui.s_is_refresh_gui = true;
                        break;

                    //MAIN CITY
                    case 25:
                        Gui.s_is_refresh_gui = true;
						// The main HUD is left out of the capture while in state 28 and restored
						// right after.
						if(28 == s_stateCurrent)   // miniGame
						    s_isPaintMainhud = false;

						if(s_reuseTileBuffer)
							s_USE_BUILD_BACK_BUFFER = s_tutorialEnabled;

                        paintGamePlay();

						if(s_reuseTileBuffer)
						    s_USE_BUILD_BACK_BUFFER = true;

						if(28 == s_stateCurrent)   // miniGame
						    s_isPaintMainhud = true;
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 29:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 40, 0, 0);
                        PaintIAP();
                        Gui.s_is_refresh_gui    = true;
                        break;

                    default:
                        break;
                }//end switch

                //-------------------------------------------------------------
                // Draw fade effect
                //-------------------------------------------------------------
                if(s_isCaptureScreenFade)
                {
                    // The first fade uses whatever colour the caller set. Every later fade uses
                    // the fixed 0x77333333, so callers must set the colour again each time they
                    // want a different one.
                    GLLib.AlphaRect_SetColor(s_CaptureScreenColor);
                    GLLib.AlphaRect_Draw(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

                    s_CaptureScreenColor    = 0x77333333;
                }

                // Without the tutorial this resets the capture state, restores the screen graphics
                // and skips the rest of the frame. With the tutorial, g was never swapped, so
                // painting continues.
                if(!s_tutorialEnabled)
                {
                    //reset states
                    s_iLastCaptureScreenState = s_CaptureScreenState;
                    s_CaptureScreenState    = -1;
                    s_isCaptureScreenFade   = false;
                    g                       = bufferGraphics;
                    return;
                }
                else    s_isDrawCaptureScreen = false;

            }//end if capture screen

            //-------------------------------------------------------------
            // Task in progress: back image and waiting animation
            //-------------------------------------------------------------
            if(s_guiTaskType != 0
            && 1 != s_guiTaskType)
            {
                 if(!s_skipDrawBackImage)
                    DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);

                if(s_stateCurrent == 26
						&& s_pSpriteArray[40] != null)
                    s_pSpriteArray[40].PaintFrame(g, 1, 0, 0, 0);

                //------ DRAW ANIMATION
                s_waitAnim.Update(GLLib.s_game_frameDT);
                s_waitAnim.Render();
            }
            else 
            {
                switch(s_stateCurrent)
                {
                    case 2:
						// Screens wider than 480 use a separate layer.
						if(GLLibConfig.screenWidth <= 480)
						{
						    System.out.println("------------------------ Gui.DrawLayer(g, DATA.GUI_SOLSATRA_LOGO");
							Gui.DrawLayer(g, 49, 0, 0);
						}
						else
						{
						    System.out.println("------------------------ Gui.DrawLayer(g, DATA.GUI_SOLSATRA_LOGO_2");
							Gui.DrawLayer(g, DATA.GUI_SOLSATRA_LOGO_2, 0, 0);
						}
                        break;

                    case 3:
                        Gui.DrawLayer(g, 45, 0, 0);
                        break;

                    case 4:
                        Gui.DrawLayer(g, 43, 0, 0);
                        break;

                    case 5:
						if(GLLibConfig.screenWidth <= 480)
                            Gui.DrawLayer(g, 0, 0, 0);
						else
                            Gui.DrawLayer(g, DATA.GUI_TITLE2, 0, 0);
                        break;

                    case 8:
                        if(!Gui.popup_exist)
                            Gui.DrawLayer(g, 7, 0, 0);
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 9:
                        if(!Gui.popup_exist)
                        {
                            // The back image is redrawn only on a full refresh. Otherwise the
                            // layer is drawn over the previous frame.
                            if(true == Gui.s_is_refresh_gui)
                                DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                            Gui.DrawLayer(g, 8, 0, 0);
                        }
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 10:
                        if(!Gui.popup_exist)
                        {
                            Gui.DrawLayer(g, 9, 0, 0);
                            drawExtensionMiniMap();
                        }
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 11:
                        if(!Gui.popup_exist)
                            Gui.DrawLayer(g, 10, 0, 0);
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 12:
                        Gui.DrawLayer(g, 11, 0, 0);
                        break;

                    case 13:
                        Gui.DrawLayer(g, 12, 0, 0);
                        break;

                    case 14:
                        if(true == Gui.s_is_refresh_gui)
                            DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        Gui.DrawLayer(g, 13, 0, 0);
                        break;

                    case 15:
                        if(!Gui.is_show_store_frame)
                        {
                            if(true == Gui.s_is_refresh_gui)
                                DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                            Gui.DrawLayer(g, 14, 0, 0);
                        }
                        else
                            Gui.DrawLayer(g, 15, 0, 0);
                        break;

                    case 16:
                        Draw_Tutorial(g);
                        break;

                    case 17:
                        DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        DrawQuest();
                        break;

                    case 18:
                        // Nothing is drawn unless a full refresh is requested. The popup layer is
                        // then drawn on top with refresh forced.
                        if(true == Gui.s_is_refresh_gui)
                        {
                            switch(s_IngameMode)
                            {
                                case 0:
                                    Gui.DrawLayer(g, 32, 0, 0);
                                    break;

                                case 1:
                                    Gui.DrawLayer(g, 46, 0, 0);
                                    break;

                                case 2:
                                    Gui.DrawLayer(g, 47, 0, 0);
                                    break;
                            }
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }

                        }
                        break;

                    case 19:
                        if(true == Gui.s_is_refresh_gui)
                        {
                            Gui.DrawLayer(g, 33, 0, 0);
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }
                        }
                        break;

                    case 20:
                        if(true == Gui.s_is_refresh_gui)
                        {
                            Gui.DrawLayer(g, 34, 0, 0);
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }
                        }
                        break;

                    case 21:
                        if(true == Gui.s_is_refresh_gui)
                        {
                            Gui.DrawLayer(g, 35, 0, 0);
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }
                        }
                        break;

                    case 22:
                        Gui.DrawLayer(g, 42, 0, 0);
                        if(true == Gui.popup_exist)
                        {
                            Gui.s_is_refresh_gui    = true;
                            Gui.DrawLayer(g, 36, 0, 0);
                        }
                        break;

                    case 23:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 44, 0, 0);
                        break;

                    case 24:
                        Gui.DrawLayer(g, 21, 0, 0);
                        break;

                    case 25:
                        if(!Gui.popup_exist)
                        {
                            if(Tutorial_Is_Lock_Map())
                            {
                                // In this tutorial step the game is painted without the main HUD.
                                // The tutorial and layers 1, 2 and 6 are then drawn over it.
                                if(s_tutorial_active == 3)
                                {
                                    s_isPaintMainhud = false;
                                    paintGamePlay();
                                    s_isPaintMainhud = true;

                                    Draw_Tutorial(g);
                                    Gui.DrawLayer(g, 1, 0, 0);
                                    Gui.DrawLayer(g, 2, 0, 0);
                                    Gui.DrawLayer(g, 6, 0, 0);
                                }
                                else
                                {
									paintGamePlay();
									Draw_Tutorial(g);
                                }
                            }
                            else
                            paintGamePlay();
                        }
                        else
                            Gui.DrawLayer(g, 36, 0, 0);

                        // The state change is applied after this frame is painted, so the current
                        // frame still shows state 25.
                        if(s_isEnterIGP)
                        {
                            SetState(18, true);
                            s_isEnterIGP = false;
                        }
                        break;

                    case 26:
                        if(!Gui.popup_exist)
                            paintFriendCity();
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 27:
                        if(true == Gui.s_is_refresh_gui)
                            DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        Gui.DrawLayer(g, 41, 0, 0);
                        break;

                    case 28:
                        // Mini-game states other than 1 and 2 draw nothing.
                        switch(s_miniGameState)
                        {
                            case 1:
                                PaintMiniGame();
                                break;

                            case 2:
                                Gui.DrawLayer(g, 22, 0, 0);
                                break;
                        }
                        break;

                    case 29:
                        if(true == Gui.popup_exist)
                        {
                            Gui.DrawLayer(g, 36, 0, 0);
                        }
                        else
                        {
                            Gui.DrawLayer(g, 40, 0, 0);
                            PaintIAP();
                        }
                        break;

                    case 30:
                        if(Gui.s_is_refresh_gui)
                            DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        Gui.DrawLayer(g, 38, 0, 0);
                        break;

                    case 31:
                        Gui.DrawLayer(g, 39, 0, 0);
                        break;

                    case 34:
                    {
                        // The box is 150x50 but centred as if it were 200x100. The text cycles
                        // through three variants as s_RedeemCodeWait_Step goes 0, 1, then 2 or
                        // more.
                        int x   = (GLLib.GetScreenWidth() - 200)/2;
                        int y   = (GLLib.GetScreenHeight() - 100)/2;
                        g.setColor(0xffef8633);
                        g.fillRoundRect(x, y, 150, 50, 20, 20);
                        if(s_RedeemCodeWait_Step == 0)
                            s_fontSprite[1].DrawString(g, "\u8bf7\u7a0d\u7b49.", x + 40, y + 15, 0);
                        else if(s_RedeemCodeWait_Step == 1)
                            s_fontSprite[1].DrawString(g, "\u8bf7\u7a0d\u7b49..", x + 40, y + 15, 0);
                        else
                            s_fontSprite[1].DrawString(g, "\u8bf7\u7a0d\u7b49...", x + 40, y + 15, 0);
                        break;
                    }

                    default:
                        break;
                }
            }

            // Any exception during painting is printed and swallowed. The scroll strings below are
            // updated either way.
            ShowDebug();
        }catch (Exception e){e.printStackTrace();}

    }

	
void paintGamePlay()
{
	try
	{
		System.currentTimeMillis();

		StartCleanBuff();

		if (s_USE_BUILD_BACK_BUFFER)
		{
			DrawObjectsInBottomTile();
			DrawObjectsToTile();			
			GLLibPlayer.Tileset_Draw(g, 0);
			getCurrentStructureManager().paint(g);
			DrawGridLines();
			DrawOcclusion();
			DrawOverlay();		
			if( s_isDebugDraw ) DrawDebug();
			ResetRects();		
		}
		else
		{
			// draw objects
			if( s_reuseTileBuffer )
			{
				// The tileset is drawn first and then covered with a flat ground colour.
				// Bottom-tile objects are then drawn with s_forceUp set, which is reset right
				// after so later drawing is unaffected.
				GLLibPlayer.Tileset_Draw(g, 0);
				SetColor( 0x91AA2D);
				FillRect(0,0,GLLibConfig.screenWidth,GLLibConfig.screenHeight);
				s_forceUp = true;
				DrawObjectsInBottomTile();
				s_forceUp=false;
			}
			else // force rebuild every frame
			{
				// Without reuse, the bottom tile objects are rebuilt before the tileset is drawn
				// each frame.
				DrawObjectsInBottomTile();
				GLLibPlayer.Tileset_Draw(g, 0);
			}
			
			getCurrentStructureManager().paint(g);
			DrawGridLines();			
			DrawObjectsInScreen();
			DrawOverlay();
			ResetRects();
		}

		getCurrentStructureManager().dbgMap(g);

		Item.DrawItems();
		DrawCombo();
			
		if (s_isPaintMainhud)
		{
			// The building menu layer is drawn before the HUD layers, so the HUD stays on top of
			// it.
			if (true == is_show_building_inner_menu)
			{
				Gui.DrawLayer(g, 4, building_inner_menu_posX, building_inner_menu_posY);
			}
			Gui.DrawLayer(g, 1, 0, 0);
			Gui.DrawLayer(g, 2, 0, 0);
			Gui.DrawLayer(g, 6, 0, 0);	
									
		}
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}

	// This runs outside the try, so the debug text is drawn even if painting threw. The 11 matches
	// the sub-levels per level in the displayed value.
	if (StructureManager.m_nDbgMode != 0)
	{
		SetColor(0xFF0000);
		DrawString(new StringBuffer().append("Level:").append(cheatCityCnt/11).append(" SubLevel:").append(cheatCityCnt%11).toString(), 0,50,20);
	}	
}
	
void paintFriendCity()
{
	try
	{
		StartCleanBuff();
						
		if (s_USE_BUILD_BACK_BUFFER)
		{
			DrawObjectsInBottomTile();
			DrawObjectsToTile();			
			GLLibPlayer.Tileset_Draw(g, 0);
			getCurrentStructureManager().paint(g);
			DrawOcclusion();
			DrawOverlay();		
			if( s_isDebugDraw ) DrawDebug();
			ResetRects();	
		}
		else
		{
			// draw objects
			if( s_reuseTileBuffer )
			{
				GLLibPlayer.Tileset_Draw(g, 0);
				SetColor( 0x91AA2D );				
				FillRect(0,0,GLLibConfig.screenWidth,GLLibConfig.screenHeight);
				s_forceUp=true;
				DrawObjectsInBottomTile();
				s_forceUp=false;
			}
			else // force rebuild every frame
			{
				DrawObjectsInBottomTile();
				GLLibPlayer.Tileset_Draw(g, 0);
			}		

			
			getCurrentStructureManager().paint(g);
			DrawObjectsInScreen();
			DrawOverlay();
			ResetRects();
		}
		
		getCurrentStructureManager().dbgMap(g);
			
		Item.DrawItems();
		DrawCombo();	
        
        if (true == is_show_friend_city_menu)
            Gui.DrawLayer(g, 5, friend_help_menu_posX, friend_help_menu_posY);	
        
				
		Gui.DrawLayer(g, 1, 0, 0);
		Gui.DrawLayer(g, 3, 0, 0);
		
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}		
}
	
private void DrawGridLines()
{
	Structure obj = getCurrentStructureManager().m_pSelectedObj;

	// Grid lines appear only while a structure is selected and the manager state is 1, 2 or 5.
	if( obj==null ||
        getCurrentStructureManager().m_nState!=1 &&
		getCurrentStructureManager().m_nState!=2 && 
	    getCurrentStructureManager().m_nState!=5 ) 
		return;

	SetColor( 0x999999 );
	
	// When zoomed out, map coordinates are halved before the camera offset is subtracted.
	int mixedSize = 2;
	
	if(!s_isZoomOut)
	{
		mixedSize = 1;
	}
	
	// Draw grid lines
	for(int i=0; i<=obj.m_nBuildingSize+2; i++)
	{ 
		int ax = (obj.m_x-72+i*36)/mixedSize-s_cameraX;
		int ay = (obj.m_y+i*18)/mixedSize-s_cameraY;
		int bx = (obj.m_x+obj.m_nBuildingSize*36+i*36)/mixedSize-s_cameraX;
		int by = (obj.m_y-36-obj.m_nBuildingSize*18+i*18)/mixedSize-s_cameraY;

		DrawLine( ax, ay, bx, by );

		ax = (obj.m_x-72+i*36)/mixedSize-s_cameraX;
		ay = (obj.m_y-i*18)/mixedSize-s_cameraY;
		bx = (obj.m_x+obj.m_nBuildingSize*36+i*36)/mixedSize-s_cameraX;
		by = (obj.m_y+36+obj.m_nBuildingSize*18-i*18)/mixedSize-s_cameraY;

		DrawLine( ax, ay, bx, by );	
	}

	if(obj.m_nBuildCategory == 3)
	{
		// The blended reward icon is shown only for category 3 structures that are not id 300 and
		// are placed without a collision.
		if(obj.m_nBuildingID!=300 && getCurrentStructureManager().m_bSelectedObjCollide==false)
		{
			StructureManager.s_RewardIcons.GetSprite().PaintFrameBlended(g, 25+obj.m_nBuildingSize-1, obj.m_x-s_cameraX, obj.m_y-s_cameraY, 0, 150);
		}				
	}	
	
}
	
public static void DrawQuest()
{
	switch( s_statePopup )
	{		
		case 4:
			Gui.DrawLayer( g, 16, 0, 0 );
		break;

		case 5:
			Gui.DrawLayer( g, 17, 0, 0 );
            // The popup layer is drawn over the popup-5 layer and forces a GUI refresh.
            if (true == Gui.popup_exist)
			{
				Gui.s_is_refresh_gui = true;
				Gui.DrawLayer( g, 36, 0, 0 );
			}
            break;
		case 6:
			Gui.DrawLayer( g, 18, 0, 0 );
		break;		
	}
	
}		
	
// Game Logic
public static void AddPopulation( int val )
{
	if( val != 0 )
	{
		s_population += val;
		// Population is clamped at 0. Only gains advance the population quest.
		if( s_population <0 )
			s_population =0;
		
		if( s_questEnabled )
		{
			if( val>=0 ) Quest.ReachPopulation();
		}
	}
}
public static void AddMaxPopulation( int val )
{
	if( val != 0 )
	{
		s_maxPopulation += val;
		if( s_maxPopulation<0 )
			s_maxPopulation =0;
	}
}

public static void AddGoods( int val )
{		
	// Resource values are stored encoded and must be read and written through decodeInt and
	// encodeInt; the raw fields are not plain amounts.
	int old = decodeInt(s_goods);
	s_prevGoods = old;
	old += val;
	
	if (old < 0)
	{
		old = 0;
	}
	
	// The change time is set only when the clamped value actually differs, so adding 0, or
	// spending at 0, does not restart the change display.
	if (s_prevGoods != old)
	{
		s_goodsChangeTime = s_updateTime;
	}
	s_goods = encodeInt(old);
}
	
public static void AddGoodsItem(int val, Structure obj)
{
	Item.Create( obj, 5, val );		
}

public static boolean UseGoods(int val, Structure obj)
{
	boolean isOK = true;
	int oldGoods = decodeInt(s_goods);
	// Checks the balance before spending; on failure it shows a popup and changes nothing.
	if( oldGoods - val < 0 )
	{
		Dbg("UseGoods Fail:"+oldGoods+"-"+val );
		Gui.Show_Common_Popup( 1, 13345, true, true );			
		isOK = false;
	}
	else
	{
		AddGoods(-val);
		Tutorial_MapActive( 15 );
		Game.PlaySound( 38, 1 );
	}
	return isOK;
}
	
public static void AddExp( int val )
{
	// This compares the encoded level field to 99, unlike CheckLevel, which decodes the level
	// first.
	if( s_level != 99 ) {
			int expVal = decodeInt(s_exp);
			expVal += val;

		if( expVal < 0 ) expVal = 0;
		else if( expVal >= s_levelUpExp[decodeInt(s_level)] ) {
		}
				
		s_exp = encodeInt(expVal);
	}
}
	
public static void AddExpItem(int val, Structure obj)
{
	// Splits val into pickups of 100, 10 and 1 by decimal digits. For example, 234 gives 2 big, 3
	// middle and 4 small pickups.
	int big = val / 100;
	int middle = (val-big*100) / 10;
	int small = val-big*100-middle*10;
			
	int i;

	for( i = 0; i < big; i++ )	
		Item.Create( obj, 4, 100 );
	
	for( i = 0; i < middle; i++ )
		Item.Create( obj, 3, 10 );
	
	for( i = 0; i < small; i++ )
		Item.Create( obj, 2, 1 );			
}

public static void ReturnMyCity(boolean s_moreFriends)
{
	// s_needToRefreshTileBuf is cleared before switching to state 25. When moving on to more
	// friends, the current state is not freed.
	s_isFromFriend = true;
	s_isFriendCity = false;
	
	Gui.visit_friend_index = -1;
	Reset_Friend_Help_Menu();
	
	if( !s_moreFriends )
		FreeState( s_stateCurrent );
	
	s_needToRefreshTileBuf = false;
	SetState( 25, true );
	
    if (s_moreFriends)
        s_isCaptureScreen = false;
    
}
	
public static void AddEnergy( int val, boolean isCanOverFill )
{
	if( s_enableEnergy )
	{
		int nowEnergy = decodeInt(s_energy);
		int oldEnergy = nowEnergy;
		
		nowEnergy += val;
		// s_maxEnergy is indexed by level minus one, so levels start at 1 here, while s_levelUpExp
		// is indexed by the level itself.
		int maxEnergy = s_maxEnergy[decodeInt(s_level)-1];
		
		// With isCanOverFill, a gain stops at the maximum, but energy already above the maximum is
		// kept and not cut back down. Without it, nothing caps the result.
		if (nowEnergy > maxEnergy && true == isCanOverFill)
		{
			if (oldEnergy > maxEnergy)
			{
				nowEnergy = oldEnergy;
			}
			else
			{
				nowEnergy = maxEnergy;
			}			
		}
		
		if( nowEnergy < 0 ) nowEnergy = 0;
		s_energy = encodeInt(nowEnergy);
	}	
}
	
public static boolean UseEnergy( int val )
{
	boolean isOK = false;

	if( s_enableEnergy )
	{
		int oldEnergy = decodeInt(s_energy);
		if( oldEnergy - val < 0 )
		{
			Dbg("UseEnergy Fail:"+oldEnergy+"-"+val );				
			Gui.Call_Purchase_Popup(2);
			PlaySound( 17, 1 );
		}
		else
		{
			AddEnergy(-val, false);
			isOK = true;
		}
	}
	else
	{
		// When energy is disabled, every use succeeds and nothing is deducted.
		isOK = true;
	}
	
	return isOK;
}
	
public static void AddCoin( int val )
{
	int oldCoin = decodeInt(s_coin);
	
	s_prevCoin = oldCoin;
	oldCoin += val;	
	
	if (oldCoin < 0)
	{
		oldCoin = 0;
	}
	
	if (s_prevCoin != oldCoin)
	{
		s_coinChangeTime = s_updateTime;
	}
	
	s_coin = encodeInt(oldCoin);
}
	
public static boolean UseCoin( int val )
{
	boolean isOK = false;
	
	if( decodeInt(s_coin) - val < 0 )
	{
		Dbg("UseCoin Fail:"+decodeInt(s_coin)+"-"+val );	

		// Remembers which state to return to after an SMS coin purchase.
		if (s_isIapWithSms)
		{
			stateToCoins = s_stateCurrent;
		}
		
		Gui.Call_Purchase_Popup( 0 );
	}
	else
	{
		AddCoin(-val);
		isOK = true;
	}
	return isOK;
}
	
public static void AddCoinItem(int val, Structure obj)
{
	if (val > 0)
	{
		// Splits the value over one pickup per started 100, with at most 5. For example, 250 gives
		// 3 pickups: 83, 83, and the last takes the remainder, 84. The total always equals val.
		int numCoin = ((val-1)/100) + 1;
		if( numCoin > 5 ) numCoin = 5;
		int thisval,alreadyval;
		thisval = val;
		alreadyval = thisval/numCoin;
		for( int i=0; i<numCoin; i++ )
		{
			if( i == numCoin-1 )
				alreadyval = thisval;
			else thisval -= alreadyval;
			Item.Create( obj, 1, alreadyval );
		}
	}
}
	
public static void AddHeartItem(int val, Structure obj)
{
	if (val > 0)
	{				
		for( int i=0; i<val; i++ )
		{
			Item.Create( obj, 7, 1 );
		}
	}
}
	
public static void AddCash( int val )
{		
	int cashVal = decodeInt(s_cash);
	s_prevCash = cashVal;
	cashVal += val;
	
	if (cashVal < 0)
	{
		cashVal = 0;
	}
	
	if (s_prevCash != cashVal)
	{
		s_cashChangeTime = s_updateTime;
	}
	
	s_cash = encodeInt(cashVal);
}
	
public static boolean UseCash( int val )
{
	boolean isOK = true;
	
	if( decodeInt(s_cash) - val < 0 )
	{
		Dbg("UseCash Fail:"+decodeInt(s_cash)+"-"+val );	
		Gui.Call_Purchase_Popup(1);
		isOK = false;
	}
	else
	{
		AddCash(-val);			
	}
	return isOK;
}
	
public static void AddCashItem(int val, Structure obj)
{			
	if (val > 0)
	{
		// Same split as AddCoinItem, up to 5 pickups per started 100 with the remainder in the
		// last, but it creates type 6 items.
		int numCoin = ((val-1)/100) + 1;
		if( numCoin > 5 ) numCoin = 5;
		int thisval,alreadyval;
		thisval = val;
		alreadyval = thisval/numCoin;
		for( int i=0; i<numCoin; i++ )
		{
			if( i == numCoin-1 )
				alreadyval = thisval;
			else thisval -= alreadyval;
				Item.Create( obj, 6, alreadyval );
		}
	}
}
	
public static void AddCollectionItem( Structure obj )
{
    int idx = 0;
    int type = 0;
    idx = StructureManager.getHouseValuseByID(obj.m_nBuildingID, 28 );         
    type = GLLib.Math_Rand(0, 4);
        
    Dbg( new StringBuffer().append("AddCollectionItem ").append(idx).append(", ").append(type).toString() );
    AddCollectionItem( idx, type, obj );
}
        

public static void AddCollectionItem( int _idx, int _type, Structure obj )
{
    if( obj == null )
        Item.CreateCollectionItem( null, 8, _idx, _type );
    else
        Item.CreateCollectionItem( obj, 8, _idx, _type );
}

public static boolean hasMoney(int buildingID)
{
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType+ 6 );
	int price_cost = StructureManager.getHouseValuseByID(buildingID,s_payType+10 );
	
	if (price_type != -1) 
	{
		if (0 == price_type)
		{
			if (decodeInt(s_coin) - price_cost < 0)
			{
				return false;
			}
		}
		else
		{
			if (decodeInt(s_cash) - price_cost < 0)
			{
				return false;
			}
		}
	}
	else
	{
		return false;
	}
	
	return true;
}

public static boolean TryBuy(int buildingID)
{
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType+ 6 );
	int price_cost = StructureManager.getHouseValuseByID(buildingID,s_payType+10 );
	if (price_type != -1)
	{
		if (0 == price_type) // if coins
		{
			if(7 == buildingID/100)
			{
				// Expansion items (ids 700 to 799) cost more with each step: base times
				// (s_expandStep + 1). The result is stored in s_expandCost for display. Buy
				// charges only the table price, without this increase.
				price_cost += s_expandStep*price_cost;
				s_expandCost = price_cost;
			}
			if (decodeInt(s_coin) - price_cost < 0)
			{				
				if (s_isIapWithSms)
				{
					stateToCoins = s_stateCurrent;
				}
				Gui.Call_Purchase_Popup(0);
				return false;
			}
		}
		else 
		{ // if cash
			if (decodeInt(s_cash) - price_cost < 0)
			{
				Gui.Call_Purchase_Popup(1);
				return false;
			}
		}
	}
	else
	{
		return false;
	}

	if(0 == buildingID/100)
	{
		int houseNum = StructureManager.getHouseValuseByID(buildingID,13);
		
		// Houses (ids 0 to 99) and category-4 items of subtype 4 are refused when their residents
		// would go over the population cap.
		if((s_population+houseNum)>s_maxPopulation)
		{
			Gui.Show_Common_Popup( 1, 13346, true, true );
			return false;
		}
	}
	else if(4==buildingID/100 && 4 == StructureManager.getHouseValuseByID(buildingID,9) )
	{
		int houseNum = StructureManager.getHouseValuseByID(buildingID,13);
		
		if( (s_population+houseNum)>s_maxPopulation)
		{
			Gui.Show_Common_Popup( 1, 13346, true, true );
			return false;
		}
	}
	
	// The structure limit is checked only when no popup is already showing. Expansion items are
	// exempt, because they do not add a structure.
	if( !Gui.popup_exist && m_pStructureManager.getStructureCnt() == Game.k_MAX_STRUCTURES && 7 != buildingID/100 )
	{
		String msg = StringFormat(Game.Get_String( 13392 ), String.valueOf(k_MAX_STRUCTURES));
		
		Gui.Show_Common_Popup( 1, msg, true, true );
		return false;		
	}
	
	return true;
}
	
public static void Buy( int buildingID )
{
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType+ 6 );
	int price_cost = StructureManager.getHouseValuseByID(buildingID,s_payType + 10);
	if (price_type != -1)
	{
		if (0 == price_type) // coins
		{
			UseCoin(price_cost);				
		}
		else 
		{ // cash
			UseCash(price_cost);
		}
	}
}
	
public static void Sell( Structure obj )
{
	int buildingID = obj.m_nBuildingID;
	
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType + 6 );
	int price_cost = StructureManager.getSellPrice( obj );
		
	if(price_type != -1)
	{
		// Only coin-priced items refund money. Cash-priced items are removed without a refund.
		if(price_type==0)
		{
			Game.AddCoin( price_cost );
		}

		int cat = obj.m_nBuildCategory;
		int subid = obj.m_nBuildingSubID;
		// The counts are indexed by category and sub-id. In category 5, any sub-id other than 0
		// also sits on a plot counted under sub-id 0, so both counts drop.
		s_structureCounts[cat][subid]--;
		s_totalStructureCounts[cat]--;
		
		Dbg("Sell count "+s_structureCounts[cat][subid] );
		
		if( cat == 5 && subid != 0 )
		{
			s_structureCounts[cat][0]--;
			s_totalStructureCounts[cat]--;
			Dbg("Sell count plot"+s_structureCounts[cat][0] );
		}	
		
		int pop = -obj.m_population;
		AddPopulation(pop);
		
		pop = -StructureManager.getHouseValuseByID(buildingID,27);
		AddMaxPopulation(pop);

		
		// A power plant first gives back its capacity, and the power check runs after that, so it
		// sees the reduced maximum.
		if( obj.m_isPowerPlant )
		{
			int powerVal = StructureManager.getHouseValuseByID(buildingID,26);
			AddMaxPower( -powerVal );
		}			
		
		// Power is checked again only when the sold item is a power plant or a category-1
		// structure.
		if(obj.m_isPowerPlant)
		{
			checkPower(false);
		}
		else
		{
			if (cat == 1)
			{
				checkPower(false);
			}				
		}
	}
}
public static void AddMaxPower(int val)
{
	s_maxPower += val;	
	if( s_maxPower<0 ) s_maxPower = 0;
}

public static boolean CanBuildHouse(int buildingID)
{
	if(0 == buildingID/100)
	{
		int houseNum = StructureManager.getHouseValuseByID(buildingID,13);
		
		if((s_population+houseNum)>s_maxPopulation)
		{
			Gui.Show_Common_Popup( 1, 13346, true, true );
			return false;
		}
	}

	return true;
}

public static void CheckLevel()
{
	int ret = -1;
	int levelUpCnt =0;
	
	// Stops once the level reaches 99, so the s_levelUpExp lookup is only made for levels below
	// that cap.
	while( decodeInt(s_exp) >= s_levelUpExp[decodeInt(s_level)]
	&& decodeInt(s_level) < 99 )
	{
		ret = decodeInt(s_level);
		// Each level-up subtracts that level's threshold, so surplus exp carries over; a large
		// gain can cross several levels in one call, which is why this is a loop and not a single
		// if.
		s_exp = encodeInt(decodeInt(s_exp) - s_levelUpExp[decodeInt(s_level)]);
		s_level = encodeInt(decodeInt(s_level) + 1);
		
		Dbg("LEVELUP!! "+decodeInt(s_level)+" , s_expMax "+ s_levelUpExp[decodeInt(s_level)] );
		
		Friend_Levelup(decodeInt(s_level));
		Quest.SetLevel( decodeInt(s_level) );
		levelUpCnt++;						
	}
	
	if( ret != -1 )
	{
		Gui.s_isAllClearLevelUp = false;
		
		
		SetState( 24, true );
		
		if( s_enableEnergy )
		{
			// Energy is refilled to the new level's maximum only when it sits below it; energy
			// already above the maximum is left as it is.
			if ((decodeInt(s_energy)) < s_maxEnergy[decodeInt(s_level)-1])
			{
				s_energy = encodeInt(s_maxEnergy[decodeInt(s_level)-1]);
			}
		}
		
		// add reward
		Game.AddCash( levelUpCnt );				

	}
	else
	{
		// The queued follow-up action runs only on a check with no level-up; when a level-up
		// happens it stays queued for a later check.
		switch (s_actionAfterLevelUpScreen)
		{
			case 1:
				Gui.Call_Friend_List( true );
				s_actionAfterLevelUpScreen = 0;
			break;
			
			case 2:
				ReturnMyCity(false);
				s_actionAfterLevelUpScreen = 0;
			break;
		}
	}	
}
    
	public static void Store(Structure structure_) 
	{
		int nBuildingID_ = structure_.m_nBuildingID;
		int nCategory_ = structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		
		// Plot structures (category 5, sub-id non-zero) also count toward the bare sub-id 0 tally,
		// so that one is lowered too to match Build during loading.
		s_structureCounts[nCategory_][nSubCategory_]--;
		s_totalStructureCounts[nCategory_] --;
		Dbg("Store count "+ s_structureCounts[nCategory_][nSubCategory_]);
		
		// Only category 5 with a non-zero sub-id has the extra entry under sub-id 0.
		if (nCategory_ == 5 && nSubCategory_ != 0) {
			s_structureCounts[nCategory_][0] --;
			s_totalStructureCounts[nCategory_] --;
			Dbg("Store count plot"+ s_structureCounts[nCategory_][0]);
		}
		if(nCategory_==1)
		{
		    Game.checkPower(false);
		}
		
		AddPopulation( -structure_.m_population);		
	}
	
	public static void UnStore(Structure structure_)
	{
		// Counts are kept only for the player's own city (id 10000); friend cities are left
		// untouched.
		if (s_nCurrentCityID != 10000)
		{
			return;
		}
		int nCategory_ =  structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;

		if (nCategory_ < 0)
		{
			Dbg("Error UnStore: cat " + nCategory_ + " sub " + nSubCategory_);
			return;
		}
		
		s_structureCounts[nCategory_][nSubCategory_]++;
		s_totalStructureCounts[nCategory_] ++; 
		structure_.SetPopulation();
		AddPopulation(structure_.m_population);
		
		if(nCategory_==1)
		{
		    Game.checkPower(false);
		}
	}
	
	public static void Upgrade(Structure structure_,int prevGrade_,int newGrade_)
	{
	    structure_.SetPopulation(prevGrade_, newGrade_);
	    if(prevGrade_<newGrade_)
	    {
            // Quest receives the grade plus one, so grades seem to be reported one-based.
            Quest.Upgrade(structure_,newGrade_+1);
	    }
	}
	
	public static void Build(Structure structure_)
	{
		Build(structure_, false);
	}
	
	public static void Build(Structure structure_, boolean isLoading)
	{		
		if (s_nCurrentCityID != 10000)
		{
			return;
		}
		int nCategory_ =  structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		if (nCategory_ < 0)
		{
			Dbg("Error Build: cat " + nCategory_ + " sub " + nSubCategory_);
			return;
		}
		s_structureCounts[nCategory_][nSubCategory_]++;	
		s_totalStructureCounts[nCategory_] ++; 
        
		// The paired sub-id 0 count is added only while loading, matching the extra decrement in
		// Store.
		if (isLoading && nCategory_ == 5 && nSubCategory_ != 0) {
			s_structureCounts[nCategory_][0] ++;
			s_totalStructureCounts[nCategory_] ++; 
		}
		
		structure_.SetPopulation();
		
		// While loading, population and capacity are not added here, so this call does not count
		// them twice.
		if (!isLoading) {
		    AddPopulation(structure_.m_population);
	        AddMaxPopulation(StructureManager.getAttribute(structure_.m_nBuildingsValuseIdx,27));
		}
	    
		if(!isLoading && structure_.m_isPowerPlant){
		    AddMaxPower(StructureManager.getAttribute(structure_.m_nBuildingsValuseIdx,26));
		} 
		
		if (structure_.m_isPowerPlant) {
		    
		    Game.checkPower(false);
		}
		else if(nCategory_==1 ){
            // Popup only for a building placed by the player, not one restored during loading.
            Game.checkPower(isLoading?false:true);
        }
		
		
		
		if(s_questEnabled){
		    Quest.Build(structure_);
		}
        Tutorial_MapActive(14);
	}
	
	/**
	 * Power demand is simply the number of category-1 structures; when it exceeds capacity the
	 * nearest ones stay powered and a popup may show.
	 */
	public static void checkPower(boolean isPopup){
        s_power = s_totalStructureCounts[1]; 
        if(s_maxPower<s_power){
            disablePower(s_maxPower,s_power);
            if(isPopup){
                Gui.Show_Common_Popup(1,13370,true,true);
                PlaySound(33,1);
            }      
        }else{
            enableAllPower();
        }

	}
	
	public static void enableAllPower(){
	    if(m_pStructureManager!=null){
	        for(int n=0;n<k_MAX_STRUCTURES;n++){
	            if(m_pStructureManager.s_structures[n]!=null){
	                m_pStructureManager.s_structures[n].m_isPowerEnable=true;
	            }
	        }
	    }
    }
	/**
	 * Lights the nEnablePowerNum category-1 buildings closest to any power plant and calls
	 * setEnablePowerFlag on the rest. Local arrays size at a third (plants) and a half (consumers)
	 * of k_MAX_STRUCTURES, so more of either throws ArrayIndexOutOfBounds.
	 */
	public static void disablePower(int nEnablePowerNum,int totalPower){
	    if(m_pStructureManager!=null){
	        
	        int enablePowerNum = nEnablePowerNum;
	        int nMaxPowerPlant = k_MAX_STRUCTURES/2;
            int nMax = k_MAX_STRUCTURES/3;
            int xDistances[] = new int[nMax];
            int yDistances[] = new int[nMax];
            int distanceVector [] = new int[nMaxPowerPlant];
            int sequenceVector []  = new int[nMaxPowerPlant];
            int powerPlantNum = 0;
            int distCnt=0;
	        for(int n=0;n<k_MAX_STRUCTURES;n++){
	            if(m_pStructureManager.s_structures[n]!=null && m_pStructureManager.s_structures[n].m_isPowerPlant){
	                // Plant reference point is its right edge: x plus 72 per size unit, e.g. size
	                // 2 at x=100 gives 244.
	                xDistances[powerPlantNum] = m_pStructureManager.s_structures[n].m_x+ m_pStructureManager.s_structures[n].m_nBuildingSize*72;
	                yDistances[powerPlantNum] = m_pStructureManager.s_structures[n].m_y ;
	                powerPlantNum ++;
	            }
	        }
	        
	        int minDistance = 0;
            for(int  m=0;m<k_MAX_STRUCTURES;m++){
                if(m_pStructureManager.s_structures[m]!=null && m_pStructureManager.s_structures[m].m_nBuildCategory == 1){
                    int  dwCurBuildingDistX = m_pStructureManager.s_structures[m].m_x;
                    int  dwCurBuildingDistX_Max = dwCurBuildingDistX + m_pStructureManager.s_structures[m].m_nBuildingSize*72;
                    int  dwCurBuildingDistY = m_pStructureManager.s_structures[m].m_y;
                    // Sentinel larger than any real squared distance; a building keeps it when no
                    // plant exists, which sorts it last.
                    minDistance = 268435455;
                    for(int dwCntPowerPlant = 0; dwCntPowerPlant<powerPlantNum;dwCntPowerPlant++){
                        int distancBuilToPlant = getDistance(xDistances[dwCntPowerPlant],yDistances[dwCntPowerPlant], dwCurBuildingDistX_Max, dwCurBuildingDistY);
                        
                        if(minDistance>distancBuilToPlant){
                            minDistance = distancBuilToPlant;
                        }
                    }
                    distanceVector[distCnt] = minDistance;
                    sequenceVector[distCnt] = m;
                    distCnt++;
                }
            }
            // sort buildings by their distance to the nearest power plant
            for(int i = distCnt-1; i>=0; --i)
            {
                for(int j = 0; j < i; ++j)
                {
                    if(distanceVector[j] > distanceVector[j+1]) {
                        int temp = distanceVector[j];
                        int temp_building = sequenceVector[j];
                        distanceVector[j] = distanceVector[j+1];
                        sequenceVector[j] = sequenceVector[j+1];
                        distanceVector[j+1] =temp;
                        sequenceVector[j+1] = temp_building;
                    }
                }
            }
            
            for(int nCntBuilding = 0; nCntBuilding <distCnt; ++ nCntBuilding)
            {
                if(nCntBuilding<enablePowerNum){
                    m_pStructureManager.s_structures[sequenceVector[nCntBuilding]].m_isPowerEnable=true;
                }else{
                    m_pStructureManager.s_structures[sequenceVector[nCntBuilding]].setEnablePowerFlag();
                }
            }
	    }
	}
	              
    /**
     * Squared distance, enough for comparing; coordinates differing by more than about 32767
     * overflow int.
     */
    public  static int getDistance(int x1, int y1, int x2, int y2) 
    { 
        return ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)); 
    } 

	public static void PlantClear(Structure structure_) {
		int nCategory_ = structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		
		if (nCategory_ == 5 && nSubCategory_!= 0) {
			s_structureCounts[nCategory_][nSubCategory_]--;
			s_totalStructureCounts[nCategory_] --; 
			Dbg("PlantClear count "+ s_structureCounts[nCategory_][nSubCategory_]);			
		}
	}
	
	 public static void Harvest(Structure structure_)
	{
		int nCategory_ = structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		
		if (s_questEnabled) {
			Quest.Harvest(structure_);
		}	
		
		switch(nCategory_)
		{
		case 0:
			Tutorial_MapActive(17);
			int nCropResource = GLLib.Math_Rand(0, 4);
			// One chance in four to drop a collection item, never in a friend city or during the
			// tutorial; this assumes Math_Rand's upper bound is exclusive.
			if (!s_isFriendCity && !s_tutorialEnabled && nCropResource == 0) {
				AddCollectionItem(structure_);
			}
			break;

		case 1:
			nCropResource = GLLib.Math_Rand(0, 4);
			if (!s_isFriendCity && !s_tutorialEnabled && nCropResource == 0) {
				AddCollectionItem(structure_);
			}
			break;

		case 5:
            Tutorial_MapActive(16);
            if (nSubCategory_ != 0) {
                s_structureCounts[nCategory_][nSubCategory_]--;
                s_totalStructureCounts[nCategory_] --;                   
                Dbg("Harvest count "+ s_structureCounts[nCategory_][nSubCategory_]);
            }
			
			break;

		case 2:
			nCropResource = GLLib.Math_Rand(0, 4);
			if (!s_isFriendCity && !s_tutorialEnabled && nCropResource == 0) {
				AddCollectionItem(structure_);
			}
			break;

		}
	}
	

    
        
    public void LoadJad()
    {
        s_version = GloftLBCR.s_cMIDletInstance.getAppProperty("MIDlet-Version");
        s_isUseIgp = false;       
        GloftLBCR.s_cMIDletInstance.getAppProperty("IAP-EnableIAP");
        s_isIapWithSms = true;
        // s_isIapWithSms is fixed to true here, so pay type is always 2 and energy is always
        // enabled; the IAP property read above has its result dropped.
        s_payType = s_isIapWithSms?2:1;
        s_enableEnergy = s_payType == 2;
        s_isCheatEnabled = false;
        Dbg("s_isIapWithSms "+ s_isIapWithSms);
        Dbg("PayType "+ s_payType );
        Dbg("version "+ s_version);
    }

    
	public static void DrawBackImage(int x, int y, int anchor_)
	{
	    if(!s_tutorialEnabled){
	        if(!GLLibConfig.landscape_useRotatedModules) {
	            DrawImage(GLLibPlayer.Tileset_GetBufferImage(0, 0), x, y, anchor_);
	        } else {
	            DrawImage(g, GLLibPlayer.Tileset_GetBufferImage(0, 0), x, y, anchor_, false);
	        }
	    }
	}
	
	static void RefreshTile() {
		LoadMapOnZoom(s_nCurrentCityID);
		GLLibPlayer.Tileset_SetCamera(0, s_cameraX,
				s_cameraY);
		GLLibPlayer.Tileset_Update(0);
		GLLibPlayer.Tileset_CleanBuffer(0, s_cameraX, s_cameraY , GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		Dbg("RefreshTile");
		s_skipUpdateCamera = true;
	}
	
	static void RefreshTileAndCamera() {
		// Centers the camera on the map: e.g. map 960 wide on a 480 screen gives cameraX 240.
		s_cameraX = (s_mapWidth >> 1) - (GLLibConfig.screenWidth >> 1);
		s_cameraY = (s_mapHeight >> 1) - (GLLibConfig.screenHeight >> 1);
		GLLibPlayer.Tileset_SetCamera(0, s_cameraX,
				s_cameraY);
		GLLibPlayer.Tileset_Refresh(0);
		if (s_stateCurrent != 5) {
			GLLibPlayer.Tileset_Draw(g, 0);
		}
		s_skipUpdateCamera = true;
		Dbg("RefreshTileAndCamera "+s_stateCurrent);
	}
	
	public static void Zoom(boolean isZoomOut) {
		Dbg("Zoom "+isZoomOut);
		if (s_isZoomOut == isZoomOut) {
			return;
		}
		s_isZoomOut = isZoomOut;
		
		LoadMapOnZoom(s_nCurrentCityID);
		
		if (isZoomOut) {			
			// Halving keeps the same screen center at half scale: center (cx + w/2)/2 minus w/2
			// equals cx/2 - w/4. Zooming in reverses this with cx*2 + w/2.
			SetCamera((s_cameraX >> 1) - (GLLibConfig.screenWidth >> 2), (s_cameraY >> 1) - (GLLibConfig.screenHeight >> 2));
		} else {
			SetCamera( (s_cameraX << 1) + (GLLibConfig.screenWidth >> 1), (s_cameraY << 1) + (GLLibConfig.screenHeight >> 1));
		}
		
		GLLibPlayer.Tileset_SetCamera(0, s_cameraX, s_cameraY);
		GLLibPlayer.Tileset_Refresh(0);
		
		if(s_reuseTileBuffer){
		    s_needToRefreshTileBuf=false;
		}
		
		// Visibility state is reset because each structure's screen position changes with scale.
		Structure[] pStructures = getCurrentStructureManager().s_structures;
		for (int i= 0;i < pStructures.length; i++) {
			if (pStructures[i] != null)
		    {
				pStructures[i].m_stateInScreen = 0;
		    }
		}		
		Person.ZoomAll(isZoomOut);
	}
    
	public static void Show_Building_Inner_Menu(int posX, int posY)
	{
	    is_show_building_inner_menu = true;
	    building_inner_menu_posX = posX;
        building_inner_menu_posY = posY;
	}
    public static void Update_Building_Inner_Menu(int posX, int posY)
	{
	    building_inner_menu_posX = posX;
        building_inner_menu_posY = posY;
	}
    
    public static void Reset_Building_Inner_Menu()
	{
    	is_show_building_inner_menu = false;
    	building_inner_menu_posX = 0;
        building_inner_menu_posY = 0;
	}
    
	public static void Show_Friend_Help_Menu(int posX, int posY, boolean is_show_dump)
	{
	    is_show_friend_city_menu = true;
	    is_show_friend_city_menu_dump = is_show_dump;
	    friend_help_menu_posX = posX;
	    friend_help_menu_posY = posY;
	}
    public static void Update_Friend_Help_Menu(int posX, int posY)
	{
    	friend_help_menu_posX = posX;
    	friend_help_menu_posY = posY;
	}
    
    public static void Reset_Friend_Help_Menu()
	{
    	is_show_friend_city_menu = false;
    	is_show_friend_city_menu_dump = false;
    	friend_help_menu_posX = 0;
    	friend_help_menu_posY = 0;
	}
    
    /**
     * Zero-pads number to chiper_num digits, e.g. (7, 3) gives "007". A number with more digits
     * makes the first group hold several digits, e.g. (1234, 3) gives "1234". chiper_num of 0 or
     * less yields an empty string.
     */
    public static String Get_ChiperAlign_String(int number, int chiper_num)
    {
    	StringBuffer str_buff = new StringBuffer();
		int pos=0, unit_number = 1;
		int org_number = number;
		
		for (pos=0; pos < chiper_num-1; pos++) 
		{
			unit_number *= 10;
		}
		
		for (pos=chiper_num; pos > 0; pos--) 
		{
			str_buff.append( org_number/unit_number );
			org_number %= unit_number;
			unit_number /= 10;
		}
		return str_buff.toString();
    }
    public static void InitSpriteLoadManager()
    {
    	OpenPack(DATA.PACK_SPRITELISTBIN);        
    	
        byte[] Template = Pack_ReadData(0);
        
        InitSpriteList(Template);
    }
    
    /**
     * Record layout after a 4-byte count: 4 unused bytes, 4-byte pack entry index, 1-byte length +
     * bin name, 1-byte length + pack name, 4-byte template id (-1 for none). Bin indices are
     * assigned in record order starting at 0.
     */
    static void InitSpriteList(byte[] irxTemplate)
    {
    	int npl_size = Mem_GetInt(irxTemplate, 0);
		
		int iIrxIdx = 4;
		int iPackIndex;
		byte bBinNameLen;
		byte[] spBinName=null, spPackNameBuf=null ;
		int ibinIndex = 0;
		
		for(int iNplIdx = 0; iNplIdx < npl_size; iNplIdx++)
		{
			spBinName = null;
			spPackNameBuf = null;
			// Value is read only to skip these 4 bytes; the cursor must still advance.
			Mem_GetInt(irxTemplate, iIrxIdx);
			iIrxIdx += 4;
			iPackIndex = Mem_GetInt(irxTemplate, iIrxIdx);
			iIrxIdx += 4;
			
			try
			{
				bBinNameLen = Mem_GetByte(irxTemplate, iIrxIdx);
				iIrxIdx++;
				// Length is a signed byte, so a name longer than 127 bytes would give a negative
				// size and land in the catch below, leaving the cursor mid-record.
				spBinName = new byte[bBinNameLen];
				for (int bbi = 0; bbi < bBinNameLen; bbi++)
				{
					spBinName[bbi] = (byte) 0;
				}
				Mem_ArrayCopy(irxTemplate, iIrxIdx, spBinName, 0, (int) bBinNameLen);
				iIrxIdx += bBinNameLen;
				
				bBinNameLen = Mem_GetByte(irxTemplate, iIrxIdx);
				iIrxIdx++;
				spPackNameBuf = new byte[bBinNameLen];
				Mem_ArrayCopy(irxTemplate, iIrxIdx, spPackNameBuf, 0, (int) bBinNameLen);
				iIrxIdx += bBinNameLen;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			int nTemplateId = Mem_GetInt(irxTemplate, iIrxIdx);
			iIrxIdx += 4;
			
			String spBinNameStr = new String(spBinName);
			
			setSpriteResID(ibinIndex, "/" + new String(spPackNameBuf) , iPackIndex);
			
			if(nTemplateId != -1)
			{
				setTemplateSpriteResID(nTemplateId, ibinIndex, iPackIndex);
			}
			
			ibinIndex++;
		}
    }
    
    static void setSpriteResID(int spriteID, String packName,  int packID)
	{	
		s_spPackName[spriteID] = packName;
		s_npPackID[spriteID] = (short) packID;
		
		// Drops the first two characters of packName, so a pack name is expected as "/" plus one
		// more character before its number; anything else throws NumberFormatException.
		curPackIndex[spriteID] = Short.parseShort(packName.substring(2));
	}

	static void setTemplateSpriteResID(int templateID, int spriteID, int sprIdxInThePack)
	{		
		if (s_npTemplateSpriteID[templateID] == null) 
        {
		    s_npTemplateSpriteID[templateID] = new Vector();
        }
		
		boolean bSortTemplate=true;
		// Packs pack entry and bin index into one int so the list orders by pack entry, e.g. entry
		// 3 of bin 42 gives 3042. This holds only while spriteID stays below 1000; getSpriteID
		// recovers it with % 1000.
		int combinedValue = (sprIdxInThePack*1000+spriteID);
		
		if(bSortTemplate){
		    // keep the list sorted by combined value: find the insert place
		    
		    int index=s_npTemplateSpriteID[templateID].size();
		    for(int i=0;i<s_npTemplateSpriteID[templateID].size();i++){
		          int sprite_id= ((Integer)s_npTemplateSpriteID[templateID].elementAt(i)).intValue();
		          if(sprite_id>combinedValue){
		            index=i;
		            break;
		         }
		    }
		    s_npTemplateSpriteID[templateID].insertElementAt(new Integer(combinedValue),index);
		}else{
            s_npTemplateSpriteID[templateID].addElement(new Integer(spriteID));
		}
		
	}
	
	static ASprite loadSprite(int spriteID)
	{
		return loadSprite( spriteID, 1 );
	}
	
	static void ClosePack( ) 
	{
		if ( s_lastPackName != null) 
		{
			Pack_Close();
			s_lastPackName = null;
		}
	}
	
	/**
	 * Reopens the pack even when its name matches the last one; only a switch to another name
	 * closes the previous pack first.
	 */
	static void OpenPack( String packName ) 
	{
		// close the previous pack only when switching to another one
		if (!packName.equals(s_lastPackName)) 
		{
			ClosePack();
			Pack_Open(packName);
			s_lastPackName = packName;
		} 
		else 
		{
			Pack_Open(packName);
		}
	}
	
	/**
	 * Loads a sprite once and caches it in s_pSpriteArray; every call, first or repeated, adds one
	 * to its reference count. cacheType is not used by this body.
	 */
	static ASprite loadSprite(int spriteID, int cacheType)
	{
		if ( s_pSpriteArray[spriteID] == null )
		{   
			// Counter restarts only when the slot is empty, so the increment below brings a fresh
			// sprite to exactly 1.
			s_npSptiteReferenceCnt[spriteID] = 0;
			s_pSpriteArray[spriteID] = new ASpriteEX();
			((ASpriteEX)s_pSpriteArray[spriteID]).spriteID = spriteID;            
			
			OpenPack(s_spPackName[spriteID]);  

			byte[] buffer = Pack_ReadData( s_npPackID[spriteID] );
			s_pSpriteArray[spriteID].Load( buffer, 0 );            
			
			boolean cacheImage = false;
			boolean cacheAsRGB = false;
			boolean freeCacheData = false;
			// Flags are looked up by the pack number parsed in setSpriteResID and the entry index
			// within that pack: bit 1 caches images, bit 2 keeps the cache data after caching, bit
			// 8 enables the RGB cache.
			int flags = ISpritesLoad.SPRITES_LOAD_FLAGS[curPackIndex[spriteID]][s_npPackID[spriteID]];
			
			if ((flags & 1) != 0) //cache image
			{
				cacheImage = true;
				if ( (flags & 2) != 0 ) //cache data
				{           
					freeCacheData = false;
				} 
				else
				{
					freeCacheData = true;
				} 
			} 
			
			if ((flags & 8) != 0) 
			{
				cacheAsRGB = true;
			}
            
			
			
			// use image cache
			if (cacheImage) 
			{
				for (int i = 0; i < s_pSpriteArray[spriteID].GetNumPalettes(); i++) 
				{
					s_pSpriteArray[spriteID].BuildCacheImages(i, 0, -1, -1);
				}
			}
			// use RGB cache
			if (cacheAsRGB) 
			{
				s_pSpriteArray[spriteID].SetUseCacheRGB(cacheAsRGB);
			}      
			// free cache data
			if (cacheImage && freeCacheData) 
			{
				s_pSpriteArray[spriteID].FreeCacheData();
			}
		}
		// increase reference counter
		s_npSptiteReferenceCnt[spriteID]++;
		 
		return s_pSpriteArray[spriteID];
	}
	
	static int getSpriteID(int templateID, int spriteIndex)
	{
		// spriteIndex is a position in the sorted list, not a pack entry; an index past the end
		// throws here, unlike the template-id overload which returns null.
		return ((s_npTemplateSpriteID[templateID] != null) && (spriteIndex >= 0)) ? ((((Integer)s_npTemplateSpriteID[templateID].elementAt(spriteIndex)).intValue())) % 1000 : -1;
	}
	
	static ASprite loadSpriteUseTemplateID(int templateID, int spriteIndex, int cacheType)
	{
		try
		{
			// Any failure, including an index past the end of the list, yields null; the player
			// wrapper below is then built around a null sprite.
			return ((s_npTemplateSpriteID[templateID] != null) && (spriteIndex >= 0)) ? loadSprite((((Integer)s_npTemplateSpriteID[templateID].elementAt(spriteIndex)).intValue()) % 1000, cacheType ) : null;
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	static boolean hasSprite(int spriteID)
    {
        return s_pSpriteArray[spriteID] != null ;
    }
	
	static GLLibPlayer loadSpritePlayer(int spriteID)
	{
		return loadSpritePlayer(spriteID, 1);
	}
	
	static GLLibPlayer loadSpritePlayer(int spriteID, int cacheType)
	{
		return new GLLibPlayer( loadSprite(spriteID, cacheType), 0, 0 );
	}
	
	static GLLibPlayer loadSpritePlayerUseTemplateID(int templateID, int spriteIndex, int cacheType)
	{
		return new GLLibPlayer( loadSpriteUseTemplateID(templateID, spriteIndex, cacheType), 0, 0 );
	}
	
	static int getSpriteID(ASprite sprite) {
		return sprite != null ? ((ASpriteEX) sprite).spriteID : -1;
	}
    /*
 * Shared mini-game state and helpers: sprite and player reference counting, the clean-buffer
 * queue, the About text scroller, mini-game notifications, loading and
 * freeing mini-game data, and the mini-game flow controls.
 */

    /**
     * Releases one reference to the player's sprite. When the count reaches zero, the sprite is
     * unloaded and its slot is cleared. The count is clamped at 0. Returns the remaining count, or
     * -1 for a null player.
     */
    static int deletePlayer(GLLibPlayer sprite) {
        short playerReferenceCnt = -1;
        if (sprite != null) {
            int nSprIdx = getSpriteID(sprite.sprite);
            s_npSptiteReferenceCnt[nSprIdx] = (short) (s_npSptiteReferenceCnt[nSprIdx] - 1);
            if (s_npSptiteReferenceCnt[nSprIdx] <= 0) {
                s_npSptiteReferenceCnt[nSprIdx] = 0;
                s_pSpriteArray[nSprIdx].unload();
                s_pSpriteArray[nSprIdx] = null;
            }
            playerReferenceCnt = s_npSptiteReferenceCnt[nSprIdx];
        }
        return playerReferenceCnt;
    }

    /**
     * Same as the overload above, but indexed directly. It tolerates an empty slot, so calling it
     * again on a released index keeps the count at 0.
     */
    static int deletePlayer(int nSprIdx) {
        s_npSptiteReferenceCnt[nSprIdx] = (short) (s_npSptiteReferenceCnt[nSprIdx] - 1);
        if (s_npSptiteReferenceCnt[nSprIdx] <= 0) {
            s_npSptiteReferenceCnt[nSprIdx] = 0;
            if (s_pSpriteArray[nSprIdx] != null) {
                s_pSpriteArray[nSprIdx].unload();
            }
            s_pSpriteArray[nSprIdx] = null;
        }
        return s_npSptiteReferenceCnt[nSprIdx];
    }

    /**
     * Releases one reference to the sprite and unloads it at zero. Returns the remaining count, or
     * -1 for null. An extra release on a live sprite unloads it while other users may still hold
     * it.
     */
    static int deleteSprite(ASprite sprite) {
        short spriteReferenceCount = -1;
        if (sprite != null) {
            int idx = getSpriteID(sprite);
            s_npSptiteReferenceCnt[idx] = (short) (s_npSptiteReferenceCnt[idx] - 1);
            if (s_npSptiteReferenceCnt[idx] <= 0) {
                s_npSptiteReferenceCnt[idx] = 0;
                s_pSpriteArray[idx].unload();
                s_pSpriteArray[idx] = null;
            }
            spriteReferenceCount = s_npSptiteReferenceCnt[idx];
        }
        return spriteReferenceCount;
    }

    /**
     * -1 marks a closed queue. Only a closed queue is reset to 0, so entries already pending are
     * kept.
     */
    public static void InitCleanBuff() {
        if (s_tileCleanBuffIndex == -1) {
            s_tileCleanBuffIndex = 0;
        }
    }

    /**
     * Queues the bounding box of a sprite frame at (x, y). Only 300 entries fit; further entries
     * are dropped silently. When zoomed out, both the frame box and the position are halved.
     * Example: minX 10 at x 100 becomes 5 + 50 = 55.
     */
    public static void AddCleanBuff(ASprite spr, int frameIndex, int x, int y) {
        int nZooomLevel;
        int nTempX;
        int nTempY;
        if (spr != null && frameIndex >= 0 && s_tileCleanBuffIndex != -1 && s_tileCleanBuffIndex < 300) {
            if (s_isZoomOut) {
                nZooomLevel = 2;
                nTempX = x >> 1;
                nTempY = y >> 1;
            } else {
                nZooomLevel = 1;
                nTempX = x;
                nTempY = y;
            }
            s_tileCleanBuffFrameX[s_tileCleanBuffIndex] = (spr.GetFrameMinX(frameIndex) / nZooomLevel) + nTempX;
            s_tileCleanBuffFrameY[s_tileCleanBuffIndex] = (spr.GetFrameMinY(frameIndex) / nZooomLevel) + nTempY;
            s_tileCleanBuffFrameWidth[s_tileCleanBuffIndex] = spr.GetFrameWidth(frameIndex) / nZooomLevel;
            s_tileCleanBuffFrameHeight[s_tileCleanBuffIndex] = spr.GetFrameHeight(frameIndex) / nZooomLevel;
            s_tileCleanBuffIndex++;
        }
    }

    /**
     * Flushes the queued rectangles to the tile buffer, merging each with any later overlapping
     * ones so that each region is cleaned once. It does nothing when the queue is empty or closed.
     */
    public static void StartCleanBuff() {
        if (s_tileCleanBuffIndex > 0) {
            try {
                for (int i = 0; i < s_tileCleanBuffIndex; i++) {
                    if (s_tileCleanBuffFrameWidth[i] != -1) {
                        int x1 = s_tileCleanBuffFrameX[i];
                        int y1 = s_tileCleanBuffFrameY[i];
                        int w1 = s_tileCleanBuffFrameWidth[i];
                        int h1 = s_tileCleanBuffFrameHeight[i];
                        int x1_1 = x1 + w1;
                        int y1_1 = y1 + h1;
                        // The origin is clamped to 0 after the far edge has been computed, so a
                        // negative origin shrinks the width rather than shifting the rectangle.
                        if (x1 < 0) {
                            x1 = 0;
                        }
                        if (y1 < 0) {
                            y1 = 0;
                        }
                        // merge every later overlapping rectangle into this one
                        for (int j = i + 1; j < s_tileCleanBuffIndex; j++) {
                            if (s_tileCleanBuffFrameWidth[j] != -1) {
                                int x2 = s_tileCleanBuffFrameX[j];
                                int y2 = s_tileCleanBuffFrameY[j];
                                int w2 = s_tileCleanBuffFrameWidth[j];
                                int h2 = s_tileCleanBuffFrameHeight[j];
                                int x2_1 = x2 + w2;
                                int y2_1 = y2 + h2;
                                if (x2 < 0) {
                                    x2 = 0;
                                }
                                if (y2 < 0) {
                                    y2 = 0;
                                }
                                if (GLLib.Math_RectIntersect(x1, y1, x1_1, y1_1, x2, y2, x2_1, y2_1)) {
                                    x1 = x2 < x1 ? x2 : x1;
                                    y1 = y2 < y1 ? y2 : y1;
                                    x1_1 = x2_1 > x1_1 ? x2_1 : x1_1;
                                    y1_1 = y2_1 > y1_1 ? y2_1 : y1_1;
                                    s_tileCleanBuffFrameWidth[j] = -1;
                                }
                            }
                        }
                        GLLibPlayer.Tileset_CleanBuffer(0, x1, y1, x1_1 - x1, y1_1 - y1);
                    }
                }
            } catch (Exception e) {
                GLLib.Dbg("StartCleanBuff Error");
            }
            // Setting the index to -1 closes the queue. AddCleanBuff ignores new entries until
            // InitCleanBuff reopens it. The reset also runs when an exception stops the loop
            // early.
            s_tileCleanBuffIndex = -1;
        }
    }

    public static void InitAbout() {
        // Starts 9 pixels before the top. ScrollAbout clamps at 0, but UpdateAbout does not.
        s_AboutScrolledPixel = -9;
        s_AboutScrollPaused = false;
    }

    /**
     * Advances 3 pixels per call. When the limit is reached, it wraps to 0 rather than stopping. A
     * value of -1 for the line count or the limit disables the wrapping or the scrolling.
     */
    public static void UpdateAbout() {
        if (s_AboutStringLinesMax != -1 && !s_AboutScrollPaused && !s_AboutScrollEnd) {
            s_AboutScrolledPixel += 3;
            if (s_AboutScrolledPixelMax != -1 && s_AboutScrolledPixel >= s_AboutScrolledPixelMax) {
                s_AboutScrolledPixel = 0;
            }
        }
    }

    public static void ScrollAbout(int dis) {
        s_AboutScrolledPixel += dis;
        if (s_AboutScrolledPixel < 0) {
            s_AboutScrolledPixel = 0;
        }
        if (s_AboutScrolledPixelMax != -1 && s_AboutScrolledPixel >= s_AboutScrolledPixelMax) {
            s_AboutScrolledPixel = 0;
        }
    }

    /**
     * Stores a notification in the first free slot of 10, and drops it when all slots are taken. A
     * shown notification lasts 10 updates. For game 3, nPara is a lane index. Example: on a
     * 480-wide screen, lane 2 gives x = 2 * 96 + 48 = 240. For game 4, nPara is used as x
     * directly. For other games the slot keeps a countdown of 0, so it is cleared on the next
     * update.
     */
    static void MgProcCommonAddNoti(int nType, int nPara) {
        int k_MUSIC_BASKET_FAR_LEFT_X = ((GLLibDeviceConfig.screenWidth - 800) / 2) + 48;
        if (s_MgNoti == null) {
            s_MgNoti = new int[10][];
        }
        for (int i = 0; i < s_MgNoti.length; i++) {
            if (s_MgNoti[i] == null) {
                s_MgNoti[i] = new int[3];
                s_MgNoti[i][0] = nType;
                if (s_miniGameId == 3) {
                    s_MgNoti[i][2] = 10;
                    s_MgNoti[i][1] = (nPara * 96) + k_MUSIC_BASKET_FAR_LEFT_X;
                    return;
                } else if (s_miniGameId == 4) {
                    s_MgNoti[i][2] = 10;
                    s_MgNoti[i][1] = nPara;
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Counts each notification down and clears it once the count goes below 0.
     */
    public static void MgProcCommonUpdateNoti() {
        if (s_MgNoti != null) {
            for (int i = 0; i < 10; i++) {
                if (s_MgNoti[i] != null) {
                    int[] noti = s_MgNoti[i];
                    noti[2] = noti[2] - 1;
                    if (s_MgNoti[i][2] < 0) {
                        s_MgNoti[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Returns true only on the tick where the timer drops from 1 to 0, and marks the game finished
     * on that tick. A timer of 0 means no end is pending.
     */
    static boolean MgProcCommonUpdateEndDelayTimer() {
        if (s_MgEndDelayTimer <= 0) {
            return false;
        }
        s_MgEndDelayTimer--;
        if (s_MgEndDelayTimer > 0) {
            return false;
        }
        s_isMiniGameFinished = true;
        return true;
    }

    static void MgInitCommon() {
        s_MgEndDelayTimer = 0;
        s_MgResultValue = 0;
        // Grade 5 means no grade. It gives no reward time and no music at the end.
        s_MgGrade = 5;
    }

    static void InitMG_Fishing() {
        MgInitCommon();
        MgLoadCommon(8);
        // Fish players are created only once. They are released in MgFreeCommon for game 1.
        if (s_fishPlayer == null) {
            s_fishPlayer = new GLLibPlayer[5];
            for (int i = 0; i < 5; i++) {
                s_fishPlayer[i] = loadSpritePlayer(19);
            }
        }
        s_fishCount = 0;
        s_miniGameInnerState = 0;
        is_show_getmiss_text = false;
    }

    static void MgLoadCommonMakeBackBuffer() {
        if (s_MgGuiParams != null) {
            // Parameter columns 0 to 3 hold two (layer, cache) pairs. Column 6 set to 1 draws
            // layer 0 into the tile buffer. Column 8 is the sprite count, with ids starting at
            // column 9. Column 12 is the player count, with ids starting at column 13. Column 16
            // set to 1 makes every player share one sprite id.
            int[] layerIdx = new int[]{s_MgGuiParams[s_miniGameId][0], s_MgGuiParams[s_miniGameId][1], s_MgGuiParams[s_miniGameId][2], s_MgGuiParams[s_miniGameId][3]};
            for (int i = 0; i < layerIdx.length / 2; i++) {
                int gi = layerIdx[i * 2];
                int cache = layerIdx[(i * 2) + 1];
                if (gi != -1) {
                    Gui.LoadLayer_Sprites(gi, cache);
                    if (i == 0) {
                        if (s_MgGuiParams[s_miniGameId][6] == 1) {
                            // draw the background layer once into the tile buffer
                            if (s_reuseTileBuffer) {
                                // Drawing goes through GLLib.g, so the target is swapped to the
                                // tile buffer and then restored.
                                Graphics bakGraphic = GLLib.g;
                                GLLib.g = GLLibPlayer.Tileset_GetBufferGraphics(0);
                                s_needToRefreshTileBuf = true;
                                GLLib.Dbg("s_needToRefreshTileBuf true");
                                Gui.DrawLayer(GLLib.g, gi, 0, 0);
                                GLLib.g = bakGraphic;
                            }
                            // The layer's sprites are released right after drawing, since the
                            // buffer now holds the picture.
                            Gui.ResetLayer_Sprites(gi);
                        } else if (!s_reuseTileBuffer) {
                            s_isCaptureScreen = true;
                            s_isCaptureScreenFade = true;
                            s_CaptureScreenColor = 1999844147;
                            s_CaptureScreenState = 25;
                            Gui.s_is_refresh_gui = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies ODS table nDataID into s_MgData, and loads the result table (table 7) once. A
     * negative id skips the per-game data. s_MgGuiParams must already be built, as it is read here
     * without a null check.
     */
    static void MgLoadCommon(int nDataID) {
        ODSData dataOds;
        if (nDataID >= 0) {
            dataOds = new ODSData().loadODSData(DATA.PACK_ODSDATA, nDataID);
            s_MgData = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{dataOds.m_nRowLen, dataOds.m_nCellLen});
            for (int i = 0; i < dataOds.m_nRowLen; i++) {
                for (int j = 0; j < dataOds.m_nCellLen; j++) {
                    s_MgData[i][j] = (byte) dataOds.m_Data[i][j];
                }
            }
        }
        if (s_MgResultData == null) {
            dataOds = new ODSData().loadODSData(DATA.PACK_ODSDATA, 7);
            int rowLen = dataOds.m_nRowLen;
            int cellLen = dataOds.m_nCellLen;
            s_MgResultData = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{rowLen, cellLen});
            for (int i2 = 0; i2 < rowLen; i2++) {
                for (int j2 = 0; j2 < cellLen; j2++) {
                    s_MgResultData[i2][j2] = (byte) dataOds.m_Data[i2][j2];
                }
            }
        }
        int idx;
        GLLibPlayer[] players;
        int paramIdx;
        int[] params;
        if (s_MgGuiParams[s_miniGameId][8] > 0) {
            s_MgSpr = new ASprite[s_MgGuiParams[s_miniGameId][8]];
            for (idx = 0; idx < s_MgSpr.length; idx++) {
                s_MgSpr[idx] = loadSprite(s_MgGuiParams[s_miniGameId][idx + 9]);
            }
        }
        if (s_MgGuiParams[s_miniGameId][12] > 0) {
            s_MgSprPlayer = new GLLibPlayer[s_MgGuiParams[s_miniGameId][12]];
            for (idx = 0; idx < s_MgSprPlayer.length; idx++) {
                players = s_MgSprPlayer;
                params = s_MgGuiParams[s_miniGameId];
                // when flag 16 is set, all players share the first sprite id
                if (s_MgGuiParams[s_miniGameId][16] == 1) {
                    paramIdx = 0;
                } else {
                    paramIdx = idx;
                }
                players[idx] = loadSpritePlayer(params[paramIdx + 13]);
                // Players start with no animation.
                s_MgSprPlayer[idx].SetAnim(-1, -1);
            }
        }
    }

    /**
     * This order matters: the layers and sprites are freed while s_MgGuiParams and s_miniGameId
     * are still valid, and only then is the parameter table nulled.
     */
    static void MgFreeCommon() {
        s_MgNoti = null;
        s_MgData = null;
        s_MgResultData = null;
        int[] giArr = new int[]{s_MgGuiParams[s_miniGameId][0], s_MgGuiParams[s_miniGameId][2]};
        for (int i = 0; i < giArr.length; i++) {
            if (giArr[i] != -1) {
                Gui.ResetLayer_Sprites(giArr[i]);
            }
        }
        if (s_MgSpr != null) {
            for (int j = 0; j < s_MgSpr.length; j++) {
                deleteSprite(s_MgSpr[j]);
                s_MgSpr[j] = null;
            }
        }
        s_MgSpr = null;
        if (s_MgSprPlayer != null) {
            for (int j2 = 0; j2 < s_MgSprPlayer.length; j2++) {
                deletePlayer(s_MgSprPlayer[j2]);
                s_MgSprPlayer[j2] = null;
            }
        }
        s_MgSprPlayer = null;
        if (s_miniGameEffect != null) {
            // Only the first effect player is released.
            deletePlayer(s_miniGameEffect[0]);
            s_miniGameEffect = null;
        }
        int k;
        switch (s_miniGameId) {
            case 0:
                for (k = 0; k < 10; k++) {
                    deleteSprite(s_matchSprites[k]);
                }
                s_matchSprites = null;
                break;
            case 1:
                Gui.ResetLayer_Sprites(25);
                if (s_fishPlayer != null) {
                    for (k = 0; k < 5; k++) {
                        if (s_fishPlayer[k] != null) {
                            deletePlayer(s_fishPlayer[k]);
                            s_fishPlayer[k] = null;
                        }
                    }
                    s_fishPlayer = null;
                }
                break;
            case 2:
                MgFreeLadderSoccer();
                break;
            case 3:
                MgFreeMusic();
                break;
            case 4:
                MgFreeMole();
                break;
        }
        s_MgGuiParams = null;
    }

    /**
     * Picks the first row of the result table whose column 0 equals nType and whose range [column
     * 2, column 3] holds val. A column 3 of -1 means the range has no upper bound. Returns false
     * and keeps the previous grade when no row matches or the table is not loaded.
     */
    static boolean SetGrade(int val, int nType) {
        if (s_MgResultData != null) {
            int len = s_MgResultData.length;
            for (int i = 0; i < len; i++) {
                if (s_MgResultData[i][0] == nType) {
                    int low = s_MgResultData[i][2];
                    int high = s_MgResultData[i][3];
                    if (low <= val && (high == -1 || val <= high)) {
                        s_MgGrade = s_MgResultData[i][1];
                        return true;
                    }
                }
            }
        }
        return false;
    }

     /**
      * Remembers the current state so that CloseMiniGame can return to it. Builds the parameter
      * table, filled with -1, when it is missing.
      */
     public static void ShowMiniGame(int nMiniGameID, Structure stuc) {
         s_MgStateBack = s_stateCurrent;
         s_miniGameId = nMiniGameID;
         s_miniGameState = 1;
         s_isMiniGameStarted = false;
         s_isMiniGameFinished = false;
         s_miniGameStructure = stuc;
         if (s_MgGuiParams == null) {
             s_MgGuiParams = new int[5][];
             for (int i = 0; i < s_MgGuiParams.length; i++) {
                 s_MgGuiParams[i] = new int[17];
                 for (int j = 0; j < s_MgGuiParams[i].length; j++) {
                     s_MgGuiParams[i][j] = -1;
                 }
                 switch (i) {
                     case 0:
                         s_MgGuiParams[i][0] = 23;
                         s_MgGuiParams[i][1] = 1;
                         break;
                     case 1:
                         s_MgGuiParams[i][0] = 24;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 25;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         break;
                     case 2:
                         s_MgGuiParams[i][0] = 26;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 27;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         s_MgGuiParams[i][8] = 1;
                         s_MgGuiParams[i][9] = 20;
                         break;
                     case 3:
                         s_MgGuiParams[i][0] = 28;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 29;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         s_MgGuiParams[i][8] = 1;
                         s_MgGuiParams[i][9] = 21;
                         s_MgGuiParams[i][12] = 1;
                         s_MgGuiParams[i][13] = 21;
                         break;
                     case 4:
                         s_MgGuiParams[i][0] = 30;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 31;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         s_MgGuiParams[i][8] = 1;
                         s_MgGuiParams[i][9] = 22;
                         s_MgGuiParams[i][12] = 10;
                         s_MgGuiParams[i][13] = 22;
                         s_MgGuiParams[i][16] = 1;
                         break;
                     default:
                         break;
                 }
             }
         }
         SetState(28, true);
     }

     public static void ShowMiniGamePlay() {
         s_miniGameState = 1;
         // The sample sprite is released before the play layers are loaded.
         deleteSprite(s_miniGameSampleSprite);
         MgLoadCommonMakeBackBuffer();
         switch (s_miniGameId) {
             case 0:
                 InitMatch();
                 break;
             case 1:
                 InitMG_Fishing();
                 break;
             case 2:
                 MgInitLadderSoccer();
                 break;
             case 3:
                 MgInitMusic();
                 break;
             case 4:
                 MgInitMole();
                 break;
         }

     }

     public static void ShowMiniGameEnd() {
         int nTemp;
         Gui.s_is_refresh_gui = true;
         s_miniGameState = 2;
         // Grading must run before MgFreeCommon, because MgFreeCommon nulls s_MgResultData and
         // SetGrade would then find no rows and leave the grade unchanged.
         SetGrade(s_MgResultValue, s_miniGameId);
         // MgFreeCommon reads s_MgGuiParams[s_miniGameId] and then nulls s_MgGuiParams.
         // ShowMiniGame rebuilds the table only when it is null.
         MgFreeCommon();

         Gui.LoadLayer_Sprites(22, 2);
         if (5 != s_MgGrade) {
             PlayMusic(7, 1);
        } else {
             StopSound(0);
        }
         nTemp = s_miniGameStructure.m_nEventEndTime;
         // Shortens the structure's event end time by the grade's reward percentage, using integer
         // math. Example: end time 1000 with grade 1 (25%) gives 1000 - 250 = 750. Grade 5, the
         // default set in MgInitCommon, maps to 0% and leaves the time unchanged.
         s_miniGameStructure.m_nEventEndTime = nTemp - ((nTemp * GetMiniGameRewardTime()) / 100);
         s_miniGameStructure.m_isMiniGameExcuted = true;
         Quest.PlayMiniGame(s_miniGameStructure, s_miniGameId);
     }

     public static void CloseMiniGame() {
         FreeState(28);


         // The previous state is re-entered with true only when the tile buffer was reused and the
         // last state was 26.
         if (s_reuseTileBuffer && s_stateLast == 25) {
             SetState(s_MgStateBack, true);
        } else {
             SetState(s_MgStateBack, false);
        }

         if (s_miniGameState == 2) {
             Gui.ResetLayer_Sprites(22);
             switch (s_miniGameId) {
                 default:
                     break;
             }
         }
         s_miniGameId = -1;
     }

     public static void UpdateMiniGame() {
         if (s_isMiniGameStarted) {
             // Once finished, the end screen is set up instead of running another update.
             if (s_isMiniGameFinished) {
                 ShowMiniGameEnd();
                 return;
             }
             switch (s_miniGameId) {
                 case 0:
                     UpdateMatch();
                     break;
                 case 1:
                     Gui.UpdateLayer(25);
                     UpdateFishing();
                     break;
                 case 2:
                     MgUpdateLadderSoccer();
                     break;
                 case 3:
                     MgUpdateMusic();
                     break;
                 case 4:
                     MgUpdateMole();
                     break;
             }
         }
     }

     static String GetMiniGameResultString() {
         // Grade strings are consecutive, so the grade is added to a base index.
         return Get_String(s_MgGrade + 12303);
     }

     static int GetMiniGameRewardTime() {
         int nPercentReward = 0;
         switch (s_MgGrade) {
             case 0:
                 nPercentReward = 30;
                 break;
             case 1:
                 nPercentReward = 25;
                 break;
             case 2:
                 nPercentReward = 20;
                 break;
             case 3:
                 nPercentReward = 10;
                 break;
             case 4:
                 nPercentReward = 5;
                 break;
         }
         return nPercentReward;
     }

	
	static void PaintMiniGame()
	{
		//mg background
		DrawBackImage(0, 0, 20);
		
		switch(s_miniGameId)
		{
		case 0:
			Gui.DrawLayer(g, s_MgGuiParams[s_miniGameId][0], 0, 0);
			if (true == s_isMiniGameStarted) {
				PaintMatch();
			}
			return;
			
		case 1:
			if (true == s_isMiniGameStarted) {
				PaintFishing();
			}
			break;
		case 2:
			MgPaintLadderSoccer();
			break;
		case 3:
			MgPaintMusic();
			break;
		case 4:
			MgPaintMole();
			break;
		default:
			break;
		}

		// gui part
		if(s_MgGuiParams[s_miniGameId][2] != -1)
			Gui.DrawLayer(g, s_MgGuiParams[s_miniGameId][2], 0, 0);
	}
	

	
	static void MgProcCommonUnsetIntroPopup()
	{
		PlaySound(34, 1);
		
		s_isMiniGameStarted = true;
		s_miniGameStartTime = s_updateTime;
		
		s_matchShowTime = s_updateTime;
		
		s_ladderSoccerCountDownTimer = 40*4;
	}
	
	static void TouchMiniGame(int key_state, boolean isOutRect) {
		switch(s_miniGameId) {
		case 0:
			if (s_isMiniGameStarted && key_state == 0) {
				TouchMatch();
			}
			Gui.TouchLayer(23, 0, 0, key_state, isOutRect);
			break;
		case 1:
			Gui.TouchLayer(25, 0, 0, key_state, isOutRect);
			break;
			
		case 2:
			if (Gui.TouchLayer(27, 0, 0, key_state, isOutRect) == false && key_state == 0) {
				
				MgTouchLadderSoccer();
			}
	
			break;
			
		case 3:
			Gui.TouchLayer(29, 0, 0, key_state, isOutRect);
			break;
		case 4:
			if (s_isMiniGameStarted && key_state == 0) {
				MgTouchMole();
			}
			Gui.TouchLayer(31, 0, 0, key_state, isOutRect);
			break;
		default:
			break;
		}

	}


	static void MgInitLadderSoccer() {
		s_matchEffectIndex1 = -1;
		if(s_miniGameEffect == null)
		{
			s_miniGameEffect = new GLLibPlayer[1];
			s_miniGameEffect[0] = loadSpritePlayer(17);
		}
		s_miniGameEffect[0].SetAnim(0, 1, false);
		
		MgLoadCommon(4);

		s_miniGameInnerState = 0;
		s_ladderSoccerMyTeamScore = 0;
		s_ladderSoccerOppositeTeamScore = 0;

		MgProcLadderSoccerInitNewLevel(0);
	}

	static void MgUpdateLadderSoccer() {
		int _ballSpeed = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 3);
		if(s_ladderSoccerCountDownTimer > 0 && s_ladderSoccerCountDownTimer-- < 20)
		{
			if(s_miniGameInnerState == 0)
				s_IsKickedOff = true;
		}


		switch (s_miniGameInnerState) {
			case 0:
				if (s_IsKickedOff) {
					MgProcLadderSoccerKickOff();
				} else {
					if (s_ladderSoccerBallSlotChangedTime + 1200 / _ballSpeed < s_updateTime) {
						s_ladderSoccerBallSlot = (s_ladderSoccerBallSlot + 1) % s_ladderSoccerBallSlotMax;
						s_ladderSoccerBallSlotChangedTime = System.currentTimeMillis();
					}
				}
				break;
			case 1:
				s_ladderSoccerResultType = MgProcLadderSoccerUpdateBall(_ballSpeed);
				if (s_ladderSoccerResultType != -1) {
					s_miniGameInnerState = 2;
					if(s_ladderSoccerLevel == 4)
						s_MgEndDelayTimer = 20;

					if (s_ladderSoccerResultType == 6) {
						PlaySound(32, 1);
						s_ladderSoccerMyTeamScore++;
					} else if (s_ladderSoccerResultType == 8) {
						PlaySound(23, 1);
						s_ladderSoccerOppositeTeamScore++;
					} else {
						PlaySound(23, 1);
					}
					
					s_matchEffectIndex1 = 1;
					s_miniGameEffect[0].SetPos(s_ladderSoccerFrameStartX + s_ladderSoccerBallX, s_ladderSoccerFrameStartY + s_ladderSoccerBallY + 30);
				}
				break;

			case 2:
				break;
		}
		if(MgProcCommonUpdateEndDelayTimer())
		{
			s_MgResultValue = s_ladderSoccerMyTeamScore - s_ladderSoccerOppositeTeamScore;
			if(s_MgResultValue < 0) s_MgResultValue = 0;
		}
		
		if(s_matchEffectIndex1!=-1)
			s_miniGameEffect[0].Update(GLLib.s_game_frameDT);
	}

	
	public static void MgPaintLadderSoccer()
	{
		if(s_MgSpr == null || s_MgSpr[0] == null)
			return;

		final int LADDER_FRAME_INDEX = 6 + s_ladderSoccerLevel;// 0 -- 4
		s_MgSpr[0].PaintFrame(
			g, 
			LADDER_FRAME_INDEX, 
			SCR_W2 + (( GLLibDeviceConfig.screenWidth - 800 ) / 2),
			SCR_H2 + (( GLLibDeviceConfig.screenHeight - 480 ) / 2),
			0);

		// h bars
		{
			final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;
			for (int i = 0; i < _hbarsMax; i++) {
				if (s_ladderSoccerHBarsSlotIndex[i] != -1 && s_ladderSoccerHBarsY[i] != -1) {
					s_MgSpr[0].PaintFrame(
						g, 
						5, 
						s_ladderSoccerFrameStartX + s_ladderSoccerHBarsSlotIndex[i] * 80,
						s_ladderSoccerFrameStartY + s_ladderSoccerHBarsY[i],
						0);
				}
			}
		}

		switch(s_miniGameInnerState)
		{
			case 0:
				s_MgSpr[0].PaintFrame(
					g, 
					1, 
					s_ladderSoccerFrameStartX + s_ladderSoccerBallSlot * 80,
					s_ladderSoccerFrameStartY - 27,
					0);

				break;

			case 1:
			case 2:
				s_MgSpr[0].PaintFrame(
					g, 
					1, 
					s_ladderSoccerFrameStartX + s_ladderSoccerBallX,
					s_ladderSoccerFrameStartY + s_ladderSoccerBallY,
					0);
				break;

		}
		
		
		if(s_matchEffectIndex1!=-1)
		{
			s_miniGameEffect[0].Render();
			if(s_miniGameEffect[0].IsAnimOver())
			{
				s_miniGameEffect[0].SetAnim(0, 1, false);
				s_matchEffectIndex1 = -1;
				Dbg("eff reset");
			}
		}
	}

	

	static int MgProcLadderSoccerGetMgData(int level, int col)
	{
		level += 1;
		for(int i=0; i<s_MgData.length; i++)
			if(s_MgData[i][0] == level)
				return s_MgData[i][col];

		return -1;
	}

	static void MgTouchLadderSoccer() {
		if (s_isMiniGameStarted) {
			if (s_IsKickedOff == false) {
				s_IsKickedOff = true;
				s_ladderSoccerCountDownTimer = -1;
			} else if (s_miniGameInnerState == 2 && s_ladderSoccerLevel < 4) {
				MgProcLadderSoccerInitNewLevel((s_ladderSoccerLevel + 1) % 5);
			}
		}
	}

	static void MgProcLadderSoccerInitNewLevel(int lv) {
		s_IsKickedOff = false;
		s_miniGameInnerState = 0;
		s_ladderSoccerLevel = lv;

		s_ladderSoccerBallSlot = GLLib.Math_Rand(0, lv + 2);
		s_ladderSoccerBallSlotMax = lv + 2;
		s_ladderSoccerBallSlotChangedTime = System.currentTimeMillis();
		
		

		s_ladderSoccerGoals = null;
		s_ladderSoccerHBarsSlotIndex = null;
		s_ladderSoccerHBarsY = null;

		s_vHBars = null;

		s_ladderSoccerFrameW = s_MgSpr[0].GetFrameWidth(6 + lv);
		s_ladderSoccerFrameH = s_MgSpr[0].GetFrameHeight(6 + lv);

		s_ladderSoccerFrameStartX = SCR_W2 - (s_ladderSoccerFrameW >> 1) + 7  + (( GLLibDeviceConfig.screenWidth - 800 ) / 2);
		s_ladderSoccerFrameStartY = SCR_H2 - (s_ladderSoccerFrameH >> 1) + (( GLLibDeviceConfig.screenHeight - 480 ) / 2);
		
		s_matchEffectIndex1 = -1;

		MgProcLadderMakeHBarsAndGoals();

		s_ladderSoccerCountDownTimer= 40*4;
		
		}

	static int MgProcLadderSoccerUpdateBall(int speed) {
		// the ball moves at most 9 pixels per update
		int max = 9;
		while (max-->0) {

			if (s_ladderSoccerBallY > s_ladderSoccerFrameH) {
				return s_ladderSoccerGoals[s_ladderSoccerBallX / 80];// _slot;
			}

			switch (s_ladderSoccerBallDirection) {
				case 0:
					s_ladderSoccerBallY++;
					{
						int vBarSlotIndex = s_ladderSoccerBallX / 80;
						boolean bBreak = false;
						for (int i = vBarSlotIndex - 1; i <= vBarSlotIndex; i++) {
							bBreak = false;
							if (i >= 0 && i < s_vHBars.length) {
								for (int j = 0; j < s_vHBars[i].length; j++) {
									if (s_vHBars[i][j] != -1 && s_ladderSoccerBallY == s_ladderSoccerHBarsY[s_vHBars[i][j]]) {
										bBreak = true;
										break;
									}
								}
								if (bBreak) {
									if (i == vBarSlotIndex - 1) {
										s_ladderSoccerBallDirection = 1;
									} else {
										s_ladderSoccerBallDirection = 2;
									}
									break;
								}
							}

						}
					}
					break;
				case 1:
					s_ladderSoccerBallX -= 1;
					if (s_ladderSoccerBallX % 80 == 0) {
						s_ladderSoccerBallDirection = 0;
					}
					break;
				case 2:
					s_ladderSoccerBallX += 1;
					if (s_ladderSoccerBallX % 80 == 0) {
						s_ladderSoccerBallDirection = 0;
					}
					break;
			}

		}

		return -1;
	}


	static void MgProcLadderSoccerKickOff() {
		s_miniGameInnerState = 1;

		s_ladderSoccerBallX = s_ladderSoccerBallSlot * 80;
		s_ladderSoccerBallY = 0;
		s_ladderSoccerBallDirection = 0;
		
		PlaySound(31, 1);
	}

	static void MgProcLadderMakeHBarsAndGoals() {
		final int _maxHBars = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 2);
		final int _countNoGoal = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 4);
		final int _countMyGoal = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 5);
		final int _countYourGoal = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 6);

		s_ladderSoccerGoals = new int[s_ladderSoccerBallSlotMax];
		for (int i = 0; i < s_ladderSoccerGoals.length; i++) {
			s_ladderSoccerGoals[i] = -1;
		}

		MgProcLadderSoccerSetGoals(7, _countNoGoal);
		MgProcLadderSoccerSetGoals(6, _countMyGoal);
		MgProcLadderSoccerSetGoals(8, _countYourGoal);

		s_ladderSoccerHBarsSlotIndex = new int[_maxHBars];
		s_ladderSoccerHBarsY = new int[_maxHBars];
		for (int i = 0; i < _maxHBars; i++) {
			s_ladderSoccerHBarsSlotIndex[i] = -1;
			s_ladderSoccerHBarsY[i] = -1;
		}

		MgProcLadderSoccerMakeHBar();

	}

	static void MgProcLadderSoccerMakeHBar() {
		final int hBarsMax = s_ladderSoccerHBarsSlotIndex.length;
		final int HBarSlotMax = s_ladderSoccerBallSlotMax - 1;

		s_vHBars = new int[HBarSlotMax][hBarsMax];
		for (int i = 0; i < s_vHBars.length; i++) {
			for (int j = 0; j < s_vHBars[i].length; j++) {
				s_vHBars[i][j] = -1;
			}
		}

		for (int i = 0, _slotIndex, _currYCoord, jj = 0; i < hBarsMax; i++) {

			_slotIndex = MgProcLadderSoccerGetEmptyHBarSlot();
			if (_slotIndex == -1) {
				_slotIndex = GLLib.Math_Rand(0, HBarSlotMax);
			}

			_currYCoord = MgProcLadderSoccerGetHBarCoordY(_slotIndex);
			if (_slotIndex != -1 && _currYCoord != -1) {
				s_ladderSoccerHBarsSlotIndex[i] = _slotIndex;
				s_ladderSoccerHBarsY[i] = _currYCoord;

				s_vHBars[_slotIndex][jj++] = i;
			} else {
				Dbg("!=== ####\tHBar couldn't be genereted!!!!!!!!! ===");
			}

		}

		for (int i = 0, hBar, i2, y; i < HBarSlotMax - 1; i++) {
			if (s_vHBars[i] == null) {
				Dbg("the index " + i + " is null of vector?");
				continue;
			}

			for (int j = 0; j < s_vHBars[i].length; j++) {
				if (s_vHBars[i][j] == -1)
					break;

				hBar = s_vHBars[i][j];
				y = s_ladderSoccerHBarsY[hBar];

				i2 = MgProcLadderSoccerGetHBarByCoordY(i + 1, y);
				if (i2 != -1) {
					// move a bar in the next slot away from this bar's height
					if (y > s_ladderSoccerHBarsY[i2]) {
						s_ladderSoccerHBarsY[i2] -= 5;
					} else {
						s_ladderSoccerHBarsY[i2] += 5;
					}
				}
				Dbg("=== adjust hBar3 ===");
			}
		}
		Dbg("=== ####\t adjust hBar ends ===");

	}

	static int MgProcLadderSoccerGetHBarByCoordY(int _slot, int _coordY) {
		final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;
		int i = 0;
		int ret = -1;
		for (i = 0; i < _hbarsMax; i++) {
			if (s_ladderSoccerHBarsSlotIndex[i] == _slot) {
				if (Math.abs(s_ladderSoccerHBarsY[i] - _coordY) <= 5) {
					ret = i;
					break;
				}
			}
		}
		return ret;
	}

	static int MgProcLadderSoccerGetEmptyHBarSlot() {
		final int HBarSlotMax = s_ladderSoccerBallSlotMax - 1;
		final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;

		int[] _countArray = new int[HBarSlotMax];
		for (int i = 0; i < _countArray.length; i++) {
			_countArray[i] = 0;
		}

		int _slotIndexValue;
		for (int i = 0; i < _hbarsMax; i++) {
			_slotIndexValue = s_ladderSoccerHBarsSlotIndex[i];
			if (_slotIndexValue != -1) {
				_countArray[_slotIndexValue]++;
			}
		}

		for (int i = 0; i < _countArray.length; i++) {
			if (_countArray[i] == 0) return i;
		}
		return -1;
	}

	static int MgProcLadderSoccerGetHBarCoordY(int _slotIndex) {
		final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;

		int _countForBlockInfinititeLoop = 100;

		boolean bIsYcoordDetermined = false;
		int retY = GLLib.Math_Rand(0, s_ladderSoccerFrameH - 44) + 22;

		while (bIsYcoordDetermined == false) {
			bIsYcoordDetermined = true;
			for (int i = 0; i < _hbarsMax; i++) {

				if (s_ladderSoccerHBarsSlotIndex[i] != -1 && _slotIndex == s_ladderSoccerHBarsSlotIndex[i] && s_ladderSoccerHBarsY[i] > 0 &&
					GLLib.Math_Abs(retY - s_ladderSoccerHBarsY[i]) < 22) {
					bIsYcoordDetermined = false;
				}
			}
			if (bIsYcoordDetermined == false) {
				_countForBlockInfinititeLoop--;
				
				if ( _countForBlockInfinititeLoop <= 0 ) {
					retY = -1;
					break;
				}
				retY = GLLib.Math_Rand(0, s_ladderSoccerFrameH - 44) + 22;
			}

		}

		return retY;
	}
	
	static void MgProcLadderSoccerSetGoals(int type, int count) {
		int _enptyElementCountGoals = 0;
		for (int i = 0; i < s_ladderSoccerGoals.length; i++) {
			if (s_ladderSoccerGoals[i] == -1) {
				_enptyElementCountGoals++;
			}
		}
		
		if (_enptyElementCountGoals < count) {
			return;
		}

		 for (int i = 0, index, step; i < count; i++) {
			step = GLLib.Math_Rand(0, _enptyElementCountGoals - i);
			index = GloftLBCR.s_gameInstance.MG_CommonGetEmptyArrayIndexByStep(s_ladderSoccerGoals, -1, step);
		 	s_ladderSoccerGoals[index] = type; 
		 }
	}
	
	
	public static int MG_CommonGetEmptyArrayIndexByStep(int[] arr, int _signUnfilled, int step) {
		int enptyElementCountGoals = 0;
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] == _signUnfilled) {
				enptyElementCountGoals++;
			}
		}

		if (enptyElementCountGoals <= 0) {
			return -1;
		}

		int index = MG_CommonGetFirstEmptyArrayIndex(arr, _signUnfilled);

		while (step > 0) {
			index = (index + 1) % arr.length;
			if (arr[index] == _signUnfilled)
				step--;
		}

		return index;
	}
	
	public static int MG_CommonGetFirstEmptyArrayIndex(int[] arr, int _signUnfilled) {
		int index = 0;

		for (index = 0; index < arr.length; index++) {
			if (arr[index] == _signUnfilled)
				return index;
		}

		return -1;
	}
		
	
	static void MgFreeLadderSoccer() {
		s_vHBars = null;
		s_ladderSoccerGoals = null;
		s_ladderSoccerHBarsSlotIndex = null;
		s_ladderSoccerHBarsY = null;
	}

//----------------------------------------------------------------------------------------------
	 static void MgInitMole()
	{
		MgInitCommon();
		
		MgLoadCommon(6);		// mole mini-game
		
		int c[] = Gui.GetHoleCoord_Minigame_Mole();
		for( int i=0; i<9; i++ )
		{
			if (c!=null)
			{
				s_MgSprPlayer[i].SetPos( c[2*i], c[2*i+1] );
			}		
			s_MgSprPlayer[i].SetAnim( -1, -1 );
		}
		
		s_matchEffectIndex1=-1;	
		s_miniGameEffect = null;
		if( s_miniGameEffect == null )
		{
			s_miniGameEffect = new GLLibPlayer[1];
			s_miniGameEffect[0] = loadSpritePlayer( 17 );
		}
		s_miniGameEffect[0].SetAnim( -1, -1 );
		
		s_MgMoleCount = 0;
		s_MgMoleGenerateTimer = MgProcMoleGetOdsDataByLevel(s_MgMoleCount/5+1,5 );
		s_MgMoleIsGenLocked = false;

		s_MgMoles = null;
		s_MgMoles = new int[9][];
		for( int i=0; i<s_MgMoles.length; i++ )
		{
			s_MgMoles[i] = new int[4];
			for( int j=0; j<s_MgMoles[i].length; j++ )
				s_MgMoles[i][j] = -1;
		}
	}
	
	static void MgFreeMole()
	{
		s_MgMoles = null;
		
	}
	
	static void MgUpdateMole()
	{
		if( !s_isMiniGameStarted )	return;
		
		if( !s_MgMoleIsGenLocked )
	    {
			// The generation timer counts down only while no moles are up. The lock is released
			// once every mole slot is empty again.
			if(--s_MgMoleGenerateTimer == 0 )
			{
				if(s_MgMoleCount < 25)
				{
					PlaySound(34,1);
					
					MgProcMoleGenerate();
					
					// After the 25th wave, the level-5 timer still runs out once more, and that
					// sets the end delay instead of spawning.
					if(s_MgMoleCount>=25)
						s_MgMoleGenerateTimer = MgProcMoleGetOdsDataByLevel(5,5);
					else
					s_MgMoleGenerateTimer = MgProcMoleGetOdsDataByLevel(s_MgMoleCount/5+1,5);

					s_MgMoleIsGenLocked = true;
				}
				else
				{
					s_MgEndDelayTimer = 20;
				}
			}
		}

		
		int		_popupMoleCount;
		_popupMoleCount = 0;
		
		int _holeIdx;
		
		for( int i=0; i<s_MgMoles.length; i++ )
		{
			if( s_MgMoles[i][0] == -1 )
				continue;

			_holeIdx = s_MgMoles[i][1];
			// A mole with no hole is cleared, so it cannot index a sprite player.
			if (_holeIdx == -1)
			{
				s_MgMoles[i][0] = -1;
				continue;
			}
			_popupMoleCount++;
		
			switch( s_MgMoles[i][0] )
			{
			case 0:	// coming out of the hole
				s_MgSprPlayer[_holeIdx].Update(s_game_frameDT);
				if( s_MgSprPlayer[_holeIdx].IsAnimOver()	)
				{
					s_MgMoles[i][0] = 1;
					s_MgSprPlayer[_holeIdx].SetAnim(s_MgMoles[i][3]==0?7:2,  -1);
				}
				break;
				
			case 1:	// shown, waiting for its timer
				if( --s_MgMoles[i][2] < 0 )
				{
					s_MgMoles[i][0] = 2;
					s_MgSprPlayer[_holeIdx].SetAnim(s_MgMoles[i][3]==0?6:1,  1);
				}
				break;
				
			case 3:	// hit by the hammer
			case 2:	// going back into the hole
				s_MgSprPlayer[_holeIdx].Update(s_game_frameDT);
				if( s_MgSprPlayer[_holeIdx].IsAnimOver() )
				{
					// Only a target mole that goes back unhit counts as missed. A decoy left alone
					// needs no notification.
					if ((s_MgMoles[i][0] == 2) && (s_MgMoles[i][3] == 0))
					MgProcCommonAddNoti(2, _holeIdx);
					
					s_MgMoles[i][0] = -1;
					s_MgSprPlayer[_holeIdx].SetAnim(-1, -1);
				}
				break;
				
			default:
				break;
			}
		}
		
		if( _popupMoleCount == 0 )
		{
			s_MgMoleIsGenLocked = false;
		}
		
		
		s_MgSprPlayer[9].Update(s_game_frameDT);
		if( s_MgSprPlayer[9].IsAnimOver() )
			s_MgSprPlayer[9].SetAnim( -1, -1 );
		
		MgProcCommonUpdateNoti();
		MgProcCommonUpdateEndDelayTimer();
		
		if(s_miniGameEffect[0]!=null)
		{
			s_miniGameEffect[0].Update(s_game_frameDT);
			if( s_miniGameEffect[0].IsAnimOver() )
		 		s_miniGameEffect[0].SetAnim( -1, -1 );
		}
		
		
	}
	static void MgPaintMole()
	{
		for( int i=0; i<s_MgSprPlayer.length; i++ )
		{
			s_MgSprPlayer[i].Render();
			
			// Players 0..8 are the holes and get the hole frame painted over them. Player 9 is the
			// hammer.
			if( i >= 0 && i < 9 )
			{
				s_MgSpr[0].PaintFrame(g, 0,s_MgSprPlayer[i].posX, s_MgSprPlayer[i].posY, 0);
			}
		}
		if(s_miniGameEffect[0]!=null)
			s_miniGameEffect[0].Render();
		
	}
	
	static void MgProcMoleGenerate()
	{
		// The level goes up every 5 waves: waves 0..4 are level 1 and waves 20..24 are level 5.
		int _level=s_MgMoleCount/5+1;
		int _totalCount=MgProcMoleGetOdsDataByLevel(_level,1);
		int _targetCount=MgProcMoleGetOdsDataByLevel(_level,3);
		int _baitCount=MgProcMoleGetOdsDataByLevel(_level,2);		
		//init mole slot
		while( _totalCount-- > 0 )
		{
			int _0moleSlot = -1;
			int i;
			for( i=0; i<s_MgMoles.length; i++ )
			{
				if( s_MgMoles[i][0] == -1 )
				{
					_0moleSlot = i;
					break;
				}
			}
			
			int _holeIndex = MgProcMoleGetEmptyHoleIndex();

			// If no slot or no suitable hole is free, that mole is skipped, so a wave can come out
			// smaller than the level's total.
			if( _0moleSlot != -1 &&_holeIndex != -1)
			{
				boolean bTarget = false;
				// Targets are placed first. Decoys take the remaining moles, whatever the decoy
				// count says.
				if(_targetCount>0)
				{
					bTarget = true;
					_targetCount --;
				}
				else
				_baitCount--;
				s_MgMoles[_0moleSlot][3] = bTarget?0:1;
				s_MgMoles[_0moleSlot][0] = 0;
				s_MgMoles[_0moleSlot][1] = _holeIndex;
				s_MgMoles[_0moleSlot][2] = MgProcMoleGetOdsDataByLevel(_level,4 );

				s_MgSprPlayer[_holeIndex].SetAnim(bTarget? 5 : 0, 1);
			}
		}
		
		s_MgMoleCount ++;
	}
	
	static int MgProcMoleGetEmptyHoleIndex()
	{
		int _checkEmptyHole[] = new int[9];
		for(int i=0; i<9; i++ )
			_checkEmptyHole[i] = 1;
		for(int i=0; i<9; i++)
			if (s_MgMoles[i][0] != -1 && s_MgMoles[i][1] != -1)
					_checkEmptyHole[s_MgMoles[i][1]] = -1;
		// holes directly above or below an occupied hole are not used
		for(int i=0; i<9; i++)
			if (_checkEmptyHole[i] == 1 && i > 2 && _checkEmptyHole[i-3] == -1)
					_checkEmptyHole[i] = -2;
			else if (_checkEmptyHole[i] == 1 && i < 6 && _checkEmptyHole[i+3] == -1)
					_checkEmptyHole[i] = -2;
		// Random probing is capped at 150 tries. If every try lands on a blocked hole, -1 is
		// returned even when a free hole exists.
		int _maxWhileLoop = 150;
		int _ret;
		do	{
			_ret = Math_Rand(0,9);
		} while (--_maxWhileLoop > 0 && _checkEmptyHole[_ret] < 0);
		if (_checkEmptyHole[_ret] < 0) _ret = -1;
		return _ret;
	}
	
	static int[] MgProcMoleGetHoleCoord(int _idx, boolean bIsMoleInTheHole)
	{
		int[] _ret = new int[2];
		_ret[0] = s_MgSprPlayer[_idx].posX;
		_ret[1] = s_MgSprPlayer[_idx].posY;
		// The mole's hit position sits 116 pixels above the hole anchor.
		if( bIsMoleInTheHole )	_ret[1] -= 116;
		return _ret;
	}
	
	static int MgProcMoleGetOdsDataByLevel( int _lv, int column )
	{
		// This looks up the first data row whose column 0 equals the level and returns -1 if there
		// is none. A -1 generation timer would never reach 0 after decrementing.
		for( int i=0; i<s_MgData.length; i++ )
		{
			if( s_MgData[i][0] == _lv )
				return s_MgData[i][column];
		}
		return -1;
	}
	static void MgProcMoleGetAMole( int idx )
	{
		boolean bHitTarget = false;
		if (s_MgMoles[idx][3] == 0)
		{
			bHitTarget = true;
		}
		
		s_MgMoles[idx][0] = 3;
		s_MgSprPlayer[s_MgMoles[idx][1]].SetAnim(3, 1);
		if (bHitTarget)
		{
			PlaySound(25, 1);
			s_MgResultValue++;
			MgProcCommonAddNoti(1, s_MgMoles[idx][1]);
		}
		else
		{
			// A decoy hit costs one point, but the score is held at zero and never goes negative.
			PlaySound(23, 1);
			s_MgResultValue--;
			MgProcCommonAddNoti(3,s_MgMoles[idx][1]);
			if (s_MgResultValue < 0)
				s_MgResultValue = 0;
		}
		MgProcMoleSwingAHammer(s_MgMoles[idx][1], false);
	}
	
	static void MgProcMoleSwingAHammer( int idx, boolean bOnTheHole )
	{
		int[] _coord = MgProcMoleGetHoleCoord(idx, bOnTheHole);
		// A swing on an empty hole is drawn 225 below the raised point, which is 109 below the
		// hole anchor. A hit on a mole is drawn 37 below the anchor.
		s_MgSprPlayer[9].SetPos(_coord[0], (bOnTheHole?225:37) + _coord[1]);
		s_MgSprPlayer[9].SetAnim(4, 1);
		if( !bOnTheHole ) 
		{
			s_miniGameEffect[0].SetPos(_coord[0], _coord[1] - 75);
			s_miniGameEffect[0].SetAnim( 0, 1 );
		}
	}
	static int[] MgProcMoleGetCollisionRect(int x, int y)
	{
		int[] _retRect = new int[4];
		_retRect[0] = x - 93;
		_retRect[1] = y - 37;
		_retRect[2] = 187;
		_retRect[3] = 75;
		return _retRect;
	}
	
	static void MgTouchMole()
	{
		// No new tap is taken while the hammer animation is still playing.
		if (s_MgSprPlayer[9].GetAnim() != -1) return;
		
		for( int i=0; i<s_MgMoles.length; i++ )
		{
			// Moles already hit are skipped, so one mole can't score twice.
			if( s_MgMoles[i][0] == -1 || s_MgMoles[i][0] == 3)
				continue;
			
			int _holeIdx = s_MgMoles[i][1];
			if (_holeIdx >= 0 && s_MgSprPlayer[_holeIdx].GetAnim() != -1)
			{
				int _currentFrameID = s_MgSprPlayer[_holeIdx].GetAnimFrame();
				ASprite _spr = s_MgSprPlayer[_holeIdx].GetSprite();
				// Only animation frames that carry a collision rect can be hit, so a mole is
				// hittable only during parts of its animation.
				if (_spr.GetFrameRectCount(_currentFrameID) > 0)//check collision rects
				{
					int[] _frameRect = new int[4];
					_spr.GetFrameRect(_currentFrameID, 0, _frameRect, 0);
					_frameRect[0] += s_MgSprPlayer[_holeIdx].posX;
					_frameRect[1] += s_MgSprPlayer[_holeIdx].posY;
					if (s_pointerX >= _frameRect[0] && s_pointerX <= (_frameRect[0]+_frameRect[2])
							&& s_pointerY >= _frameRect[1] && s_pointerY <= (_frameRect[1]+_frameRect[3]))
					{
						MgProcMoleGetAMole(i);
						return;
					}
				}
			}
		}
		
		// Reaching this loop means no mole was hit. A tap inside a hole's 187x75 area swings at
		// that hole.
		for( int i=0; i<9; i++ )
		{
			int[] _rect = MgProcMoleGetCollisionRect(s_MgSprPlayer[i].posX, s_MgSprPlayer[i].posY);
			if( s_pointerX >= _rect[0] && s_pointerX <= (_rect[0]+_rect[2]) && s_pointerY >= _rect[1] && s_pointerY <= (_rect[1]+_rect[3]) )
			{
				// Tap on a hole without hitting a mole - swing the hammer
				MgProcMoleSwingAHammer(i,true);
				PlaySound(31, 1);
			}
		}
	}
	
	static void MgInitMusic()
	{
		MgInitCommon();
		MgLoadCommon(5);
		
		s_matchEffectIndex1=-1;
		
		s_miniGameEffect = null;
		if( s_miniGameEffect == null )
		{
			s_miniGameEffect = new GLLibPlayer[2];
			s_miniGameEffect[0] = loadSpritePlayer( 17 );
			s_miniGameEffect[1] = loadSpritePlayer( 17 );//used as collision effect sprite
		}
		s_miniGameEffect[0].SetAnim( 1, 1, false );
		s_miniGameEffect[1].SetAnim( -1 );
		
		s_musicBasketLocationIndex = 2;//0-left ~ 4-Right
		s_musicTimeElapsed = 0;
		MgProcMusicMakeScore();
	}
	static void MgUpdateMusic()
	{
		int k_MUSIC_NOTE_START_Y = (GLLibConfig.screenHeight-480)/2+48;				// y-location of falling notes start 
		int k_MUSIC_NOTE_END_Y = (GLLibConfig.screenHeight-480)/2+345;				// y-location of falling notes end 
		int k_MUSIC_NOTE_COLLIDE_Y = (GLLibConfig.screenHeight-480)/2+326;			// y-location where notes can be caught 
		int i;
		for( i=0; i<s_musicNote.length; i++ )
		{
			if( s_musicNote[i][3] == -1 && s_musicNote[i][1] <= s_musicTimeElapsed)//generate a note
			{
				s_musicNote[i][3] = k_MUSIC_NOTE_START_Y;
			}
			else if( s_musicNote[i][3] >= 0 )
			{
				if (s_musicNote[i][5] == 1)//stay at the bottom, waiting to disappear
				{					
					if (MG_MusicGetNote(s_musicNote[i]))
					{
						s_musicNote[i][5] = 2;//caught: fade out over 5 frames
						s_musicNote[i][4] = 5;
					}
					else //missed: disappear directly
					{
						// The end delay starts only when the last generated note resolves. Because
						// notes spawn in order of time, this is the last one to land.
						if (i == s_musicNote.length-1)	//the last note
							{
							s_MgEndDelayTimer = 20;
							}
						s_musicNote[i][3] = -999;
						// Only a missed normal note shows the miss notification. A missed abnormal
						// note is a correct dodge.
						if (s_musicNote[i][0]/5 == 0)
							MgProcCommonAddNoti(2,s_musicNote[i][2]);
					}
				}	
				else if( s_musicNote[i][5] == 2 )	//	caught, just last 5 frames
				{
					if( --s_musicNote[i][4] <= 0 )
					{
						s_musicNote[i][3] = -999;						
						if (i == s_musicNote.length-1)	//the last note
						{
						s_MgEndDelayTimer = 20;	
						}
					}
				}
				else	//	falling to the bottom
				{
					s_musicNote[i][3] += s_musicNote[i][4];//delta Y
					if( s_musicNote[i][3] > k_MUSIC_NOTE_END_Y )	//reached the bottom
					{
						s_musicNote[i][3] = k_MUSIC_NOTE_END_Y;
						s_musicNote[i][5] = 1;
					}
					else if( s_musicNote[i][3] > k_MUSIC_NOTE_COLLIDE_Y)	
					{
						
						//check can eat or not
						if (MG_MusicGetNote(s_musicNote[i]))
						{
							s_musicNote[i][5] = 2;//caught: fade out over 5 frames
							s_musicNote[i][4] = 5;			
						}
					}
				}
			}
		}
		MgProcCommonUpdateNoti();
		
		if(s_miniGameEffect[1]!=null && s_miniGameEffect[1].GetAnim()!=-1)
		{
			s_miniGameEffect[1].Update(s_game_frameDT);
			if(s_miniGameEffect[1].IsAnimOver())
				s_miniGameEffect[1].SetAnim(-1,-1);
		}
		
		s_musicTimeElapsed++;

		MgProcCommonUpdateEndDelayTimer();
	}
	
	static boolean MG_MusicGetNote( int[] noteParam)
	{
		boolean ret = true;
		final int k_MUSIC_BASKET_FAR_LEFT_X = ((GLLibDeviceConfig.screenWidth-800)/2+15+33);
		final int k_MUSIC_BASKET_Y = (GLLibDeviceConfig.screenHeight-480)+2+480;				// y-location of basket 
		if( s_musicBasketLocationIndex == noteParam[2] )
		{
			s_miniGameEffect[1].SetPos(noteParam[2]*96+k_MUSIC_BASKET_FAR_LEFT_X, k_MUSIC_BASKET_Y);
			s_miniGameEffect[1].SetAnim(0,1);
			// Catching an abnormal note costs one point, with the score held at zero. A normal
			// note gains two.
			if(noteParam[0]/5 == 1 )
			{
					s_MgResultValue+= -1;
					if( s_MgResultValue < 0 )
					{
						s_MgResultValue = 0;
					}
				MgProcCommonAddNoti(1,noteParam[2]);
				//Play BAD sound here
				PlaySound(30, 1);
			}
			else
			{
				{
				
							s_MgResultValue += 2;

					MgProcCommonAddNoti(0,noteParam[2]);
				}
					int[] _snds = {26,27,28,29};
				PlaySound(_snds[Math_Rand(0,_snds.length)], 1);
			}
		} else 
			ret = false;
		return ret;
	}
	
	static void MgPaintMusic()
	{
		final int k_MUSIC_BASKET_FAR_LEFT_X = ((GLLibDeviceConfig.screenWidth-800)/2+15+33);
		final int k_MUSIC_BASKET_Y = (GLLibDeviceConfig.screenHeight-480)+2+480;				// y-location of basket 
		if (!s_isMiniGameStarted || s_MgSpr == null || s_MgSpr[0] == null) return;
		
		if( s_MgSprPlayer == null || s_MgSprPlayer[0] == null ) return;
		//basket
		if( s_MgSprPlayer[0].GetAnim() == -1 )
			s_MgSpr[0].PaintFrame(g, 9, k_MUSIC_BASKET_FAR_LEFT_X + s_musicBasketLocationIndex * 96, k_MUSIC_BASKET_Y, 0);
		
		int i;
		for( i=0; i<s_musicNote.length; i++ )
		{
			if (s_musicNote[i][3] < 0)
				continue;
	
			int effect_max_aframes =  s_miniGameEffect[0].GetSprite().GetAFrames(1);
			s_miniGameEffect[0].GetSprite().PaintAFrame(g, 1,
							 (s_musicTimeElapsed-s_musicNote[i][1])%effect_max_aframes//current aframe
							 ,  k_MUSIC_BASKET_FAR_LEFT_X + s_musicNote[i][2]*96,s_musicNote[i][3] + 0, 0);
									 
			if (s_musicNote[i][5] == 2)
				{
				 s_MgSpr[0].PaintFrameBlended(g,s_musicNote[i][0],
				  k_MUSIC_BASKET_FAR_LEFT_X+s_musicNote[i][2]*96, s_musicNote[i][3], 0,s_musicNote[i][4]*255/5);
				}
			else //paint normal note
				s_MgSpr[0].PaintFrame(g, s_musicNote[i][0], k_MUSIC_BASKET_FAR_LEFT_X + s_musicNote[i][2] * 96, s_musicNote[i][3], 0);
		}

		if(s_miniGameEffect[1]!=null && s_miniGameEffect[1].GetAnim()!=-1)
			s_miniGameEffect[1].Render();
	}
	
	static int MgProcMusicGetLevel(int normalScore,int abnormalScore)
	{
		int ret;
		int level = 0;
		
		final int[] _mg_mus_data_index = {
			MgProcMusicGetMgDataIndexByLevel(1),
			MgProcMusicGetMgDataIndexByLevel(2),
			MgProcMusicGetMgDataIndexByLevel(3)
		};//levels
		for(int i=0; i<_mg_mus_data_index.length; i++ )//from level 1 to 3
		{
			normalScore-=s_MgData[_mg_mus_data_index[i]][2];
			abnormalScore-=s_MgData[_mg_mus_data_index[i]][3];
			if(normalScore<=0&&abnormalScore<=0)
			{
				// Both counts reaching exactly zero means the notes made so far fill levels 1..i+1
				// exactly, so 1001+i flags the level-up and, after %1000, points at the next
				// level's row.
				if(normalScore==0&&abnormalScore==0)//level finished: flag it and point to the next level
					level=1001;
				ret=level+i;
				return ret;
			}
		}
		// Once the counts run past every level, the last level index (2) is returned.
		ret=_mg_mus_data_index.length-1;
		return ret;//the last
	}
	static void MgProcMusicMakeScore()
	{
		final int[] _mg_mus_data_index = {
			MgProcMusicGetMgDataIndexByLevel(1),
			MgProcMusicGetMgDataIndexByLevel(2),
			MgProcMusicGetMgDataIndexByLevel(3)
		};//levels
		int totalScore=0;
		for(int i=0; i<_mg_mus_data_index.length; i++ )//calculate total score
		{
			totalScore=totalScore+s_MgData[_mg_mus_data_index[i]][2]+s_MgData[_mg_mus_data_index[i]][3];
		}
		s_musicNote=new int[totalScore][];
		int curNormalScore=0;
		int curAbnormalScore=0;
		int levelNormalScore=0;
		int levelAbnormalScore=0;
		int maxNormalScore=s_MgData[_mg_mus_data_index[0]][2];
		int maxAbnormalScore=s_MgData[_mg_mus_data_index[0]][3];
		int curTime=0;
		int intervalTime=20;
		for(int  i=0;i<s_musicNote.length;i++)	//for each note
		{
			int level=MgProcMusicGetLevel(curNormalScore,curAbnormalScore);
			
			// MgProcMusicGetLevel adds 1000 to the level exactly when the notes made so far fill
			// every level up to the current one. That resets the per-level counts, and the
			// interval drops by 5 frames for each level: 20, then 15, then 10.
			if(level/1000==1) //level up
			{
				level%=1000;
				maxNormalScore=s_MgData[(_mg_mus_data_index[level])][2];
				maxAbnormalScore=s_MgData[_mg_mus_data_index[level]][3];
				intervalTime=20-level*5;
				levelAbnormalScore=0;levelNormalScore=0;
			}
			boolean isNormal=false;
			// This draws normal against abnormal in proportion to what each level still has left,
			// so a level ends up with exactly its quota of each. With 6 normal and 4 abnormal
			// left, a roll in 0..9 below 6 picks normal.
			if(Math_Rand(0,maxNormalScore+maxAbnormalScore-levelNormalScore-levelAbnormalScore)<(maxNormalScore-levelNormalScore)) //normal or abnormal
			{
				isNormal=true;
				levelNormalScore++;
				curNormalScore++;
			}
			else
			{
				levelAbnormalScore++;
				curAbnormalScore++;
			}
			//create one note here
			curTime+=intervalTime;
			s_musicNote[i]=new int[6];
			s_musicNote[i][5] = 0;
			s_musicNote[i][1] = curTime;
			// Frames 1..4 are normal notes and 5..8 abnormal. The frame/5 checks elsewhere rely on
			// this split: 0 means normal and 1 means abnormal.
			s_musicNote[i][0] = (isNormal?1:5)+Math_Rand(0,4);
			// Column 4 holds the falling speed in pixels per frame, taken from the level's data
			// row. It is reused as the fade counter once the note is caught.
			s_musicNote[i][4] = s_MgData[_mg_mus_data_index[level]][1];
			s_musicNote[i][2] = Math_Rand(0,5);
			// A posY of -1 means the note has not spawned yet, and -999 means it is finished. Both
			// are below zero, so painting and updating skip them.
			s_musicNote[i][3] = -1;
			Dbg("=== SCORE "+i+" s= "+isNormal+" time= "+s_musicNote[i][1]);
		}
	}

  static int MgProcMusicGetMgDataIndexByLevel(int level)
  {
    int i;
    for (i = 0; i < s_MgData.length; i++)
    {
      if (s_MgData[i][0] == level)
        return i;
    }
    i = -1;
    return i;
  }

  static void MgFreeMusic()
  {
    s_musicNote = (int[][])null;
  }

  static void InitMatch()
  {
    k_MATCH_START_X = (GLLibConfig.screenWidth - 800) / 2 + 265;
    k_MATCH_START_Y = (GLLibConfig.screenHeight - 480) / 2 + 66;
    GLLib.Dbg("!!!!!!!!!!!!!!!InitMatch");
    s_matchEffectIndex1 = -1;
    s_matchEffectIndex2 = -1;
    s_matchFinishTime = 0L;
    MgInitCommon();
    MgLoadCommon(-1);
    s_MgResultValue = 120;
    GLLib.Dbg(new StringBuffer().append("s_miniGameRemainSec:").append(s_MgResultValue).toString());
    if (s_miniGameEffect == null)
    {
      s_miniGameEffect = new GLLibPlayer[1];
      s_miniGameEffect[0] = loadSpritePlayer(17);
    }
    s_miniGameEffect[0].SetAnim(0, 1, false);
    if (s_matchSprites == null)
    {
      s_matchSprites = new ASprite[10];
      for (int n = 0; n < 10; n++)
      {
        s_matchSprites[n] = loadSprite(k_MATCH_SPRITE[n]);
      }
    }
    // lay out the 4x5 board of cards, each sprite used by two cards
    int i = 0;
    for (int i2 = 0; i2 < 5; i2++)
    {
      for (int i3 = 0; i3 < 4; i3++)
      {
        // Before shuffling, indexes 0 and 1 both get sprite 0, 2 and 3 get sprite 1, and so on, so
        // each of the 10 sprites appears on exactly two of the 20 cards.
        s_matchSpriteIndexes[i] = (i / 2);
        s_matchX[i] = k_MATCH_START_X + (i3 - i2) * 49;
        // The extra 31 shifts cards down from the start point, and TouchMatch does not add it
        // back, so touch cells are offset from the painted cards by that amount.
        s_matchY[i] = k_MATCH_START_Y + (i3 + i2) * 26 + 31;
        s_matchCardState[i] = 0;
        i++;
      }
    }
    s_matchOpenCount = 0;
    // Ten random swaps, skipping draws where both picks are equal. Swaps only exchange entries, so
    // every sprite still occurs exactly twice, but the deal can stay partly in its starting order.
    for (int j2 = 0; j2 < 10; j2++)
    {
      int i7 = GLLib.Math_Rand(0, 20);
      int i8 = GLLib.Math_Rand(0, 20);
      if (i7 != i8)
      {
        int k2 = s_matchSpriteIndexes[i7];
        s_matchSpriteIndexes[i7] = s_matchSpriteIndexes[i8];
        s_matchSpriteIndexes[i8] = k2;
      }
    }
  }

  static void TouchMatch()
  {
    // Touches are ignored during the first 2000 ms, while PaintMatch shows the preview of all
    // cards.
    if ((int)(s_updateTime - s_matchShowTime) < 2000)
      return;
    // map the touch point back onto the isometric card grid
    int _X = (GLLib.s_pointerX - k_MATCH_START_X) * 26;
    int _Y = (GLLib.s_pointerY - k_MATCH_START_Y) * 49;
    // Inverse of the isometric layout: a card at column x, row j sits at (49(x-j), 26(x+j)) from
    // the start point, so scaling dx by 26 and dy by 49 gives both sums as 2548*x and 2548*j.
    // Example: dx=49, dy=26 gives _X=1274, _Y=1274, so x=1 and j=0. Integer division truncates
    // toward zero, so points slightly left of or above the origin still land in column 0 or row 0.
    int x = (_X + _Y) / 2548;
    int j = (_Y - _X) / 2548;
    if ((x < 0) || (x >= 4))
      return;
    if ((j < 0) || (j >= 5))
      return;
    int n = j * 4 + x;
    if (s_matchCardState[n] != 0)
      return;
    s_matchCardState[n] = 1;
    s_matchAppearTime[n] = s_matchGlobalTime;
  }

  static void UpdateMatch()
  {
    if ((int)(s_updateTime - s_matchShowTime) < 2000)
    {
      // During the preview both clocks follow the frame time, so the 120-second countdown only
      // starts after the preview ends.
      s_matchGlobalTime = s_updateTime;
      s_miniGameStartTime = s_matchGlobalTime;
      return;
    }
    // After the preview the game clock advances only by frame deltas, so time spent outside these
    // updates is not counted.
    s_matchGlobalTime += (long)GLLib.s_game_frameDT;
    // A finish is marked first and applied 500 ms later, so the last flip or timeout stays on
    // screen briefly.
    if ((s_matchFinishTime > 0L) && (s_matchGlobalTime - s_matchFinishTime > 500L))
    {
      s_isMiniGameFinished = true;
      s_matchFinishTime = 0L;
      return;
    }
    // Seconds left from a 120000 ms budget. Example: 45500 ms played gives 74500/1000 = 74. Moving
    // the start time back makes the value drop.
    s_MgResultValue = (int)(120000L - (s_matchGlobalTime - s_miniGameStartTime)) / 1000;
    int i1 = 0;
    int i4 = -1;
    for (int i = 0; i < 20; i++)
    {
      switch (s_matchCardState[i])
      {
      case 1:
        // Fade-in takes 150 ms, shown as a percentage clamped to 0..100. Example: 75 ms after the
        // tap gives 50.
        s_matchAlpha[i] = (int)(100L * (s_matchGlobalTime - s_matchAppearTime[i]) / 150L);
        if (s_matchAlpha[i] > 100)
          s_matchAlpha[i] = 100;
        else if (s_matchAlpha[i] < 0)
          s_matchAlpha[i] = 0;
        // Card states: 0 is hidden, 1 is fading in, 2 is fading out, 3 is matched, and 4 is the
        // first card of a pair, held open.
        if (s_matchOpenCount == 0)
        {
          if (s_matchAlpha[i] == 100)
          {
            s_matchCardState[i] = 4;
            s_matchOpenCount = 1;
            s_matchOpenIndex = i;
          }
          break;
        }
        if ((s_matchOpenCount == 1) && (s_matchAlpha[i] == 100))
        {
          s_matchOpenCount = 2;
          if (s_matchSpriteIndexes[s_matchOpenIndex] == s_matchSpriteIndexes[i])
          {
            s_matchCardState[i] = 3;
            s_matchCardState[s_matchOpenIndex] = 3;
            PlaySound(20, 1);
            s_matchOpenCount = 0;
            s_matchEffectIndex1 = i;
            s_matchEffectIndex2 = s_matchOpenIndex;
            s_miniGameEffect[0].SetPos(s_matchX[i], s_matchY[i]);
            break;
          }
          s_matchCardState[i] = 2;
          s_matchCardState[s_matchOpenIndex] = 2;
          // Setting the start time 500 ms ahead keeps the alpha above 100 for 500 ms, so the wrong
          // pair stays fully visible before fading. PaintMatch draws alpha at 100 or more as
          // opaque.
          s_matchAppearTime[i] = (s_matchGlobalTime + 500L);
          s_matchAppearTime[s_matchOpenIndex] = s_matchGlobalTime + 500L;
          PlaySound(23, 1);
          s_matchOpenCount = 0;
          // a wrong pair costs two seconds
          s_miniGameStartTime += -2000L;
          // The first card's state has already been handled earlier in this loop, or is handled
          // later in it, so it is skipped this frame to keep both cards fading in step.
          i4 = s_matchOpenIndex;
        }
        break;
      case 2:
        if (i != i4)
        {
          s_matchAlpha[i] = 100 - (int)(100L * (s_matchGlobalTime - s_matchAppearTime[i]) / 150L);
          if (s_matchAlpha[i] <= 0)
          {
            s_matchAlpha[i] = 0;
            s_matchCardState[i] = 0;
          }
        }
        break;
      case 3:
        i1++;
        break;
      default:
        break;
      }
    }
    if (s_matchEffectIndex1 != -1)
    {
      s_miniGameEffect[0].Update(GLLib.s_game_frameDT);
    }
    if (s_MgResultValue <= 0)
    {
      s_MgResultValue = 0;
      if (s_matchFinishTime == 0L)
        s_matchFinishTime = s_matchGlobalTime;
      return;
    }
    // The match finishes only once all 20 cards are matched, and the finish time is set only once.
    if ((i1 != 20) || (s_matchFinishTime != 0L))
      return;
    s_matchFinishTime = s_matchGlobalTime;
  }

  static void PaintMatch()
  {
    int i1 = (int)(s_matchGlobalTime - s_matchShowTime);
    int i2 = 300;
    if (i1 < 2000)
    {
      // preview: fade all cards in, hold, then fade them out
      int i3 = 0;
      // Preview alpha on a 0..255 scale: 300 ms fade-in, held until 1700 ms, then a 300 ms
      // fade-out ending at 2000 ms.
      if ((i1 >= 0) && (i1 < i2))
        i3 = i1 * 255 / i2;
      else if ((i1 >= i2) && (i1 < 1700))
        i3 = 255;
      else if ((i1 >= 1700) && (i1 < 2000))
        i3 = (2000 - i1) * 255 / i2;
      for (int i = 0; i < 20; i++)
      {
        s_matchSprites[s_matchSpriteIndexes[i]].PaintFrameBlended(GLLib.g, 0, s_matchX[i], s_matchY[i], 0, i3);
      }
      return;
    }
    for (int k = 0; k < 20; k++)
    {
      switch (s_matchCardState[k])
      {
      case 1:
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrameBlended(GLLib.g, 0, s_matchX[k], s_matchY[k], 0, s_matchAlpha[k]);
        break;
      case 2:
        if (s_matchAlpha[k] >= 100)
        {
          s_matchSprites[s_matchSpriteIndexes[k]].PaintFrame(GLLib.g, 0, s_matchX[k], s_matchY[k], 0);
          break;
        }
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrameBlended(GLLib.g, 0, s_matchX[k], s_matchY[k], 0, s_matchAlpha[k]);
        break;
      case 3:
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrame(GLLib.g, 0, s_matchX[k], s_matchY[k], 0);
        break;
      case 4:
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrame(GLLib.g, 0, s_matchX[k], s_matchY[k], 0);
        break;
      default:
        break;
      }
    }
    if (s_matchEffectIndex1 != -1)
    {
      // One effect player is drawn at both matched cards, and the pair is cleared when its
      // animation ends.
      s_miniGameEffect[0].SetPos(s_matchX[s_matchEffectIndex1], s_matchY[s_matchEffectIndex1]);
      s_miniGameEffect[0].Render();
      s_miniGameEffect[0].SetPos(s_matchX[s_matchEffectIndex2], s_matchY[s_matchEffectIndex2]);
      s_miniGameEffect[0].Render();
      if (s_miniGameEffect[0].IsAnimOver())
      {
        s_miniGameEffect[0].SetAnim(0, 1, false);
        s_matchEffectIndex1 = -1;
      }
    }
  }

  public static void UpdateFishing()
  {
    switch (s_miniGameInnerState)
    {
    case 0:
      // A session ends after 20 groups of fish.
      if (s_fishCount >= 20)
      {
        s_isMiniGameFinished = true;
        break;
      }
      SetFishAppear();
      s_fishCount += 1;
      s_fish_check_index = 0;
      s_miniGameInnerState = 1;
      break;
    case 1:
    case 2:
      for (int j = 0; j < s_cur_fish_num; j++)
      {
        switch (s_fish_state[j])
        {
        case 1:
          s_fish_pos[j][0] += s_cur_fish_move_param;
          break;
        case 2:
        {
          // Linear move from start to target over 500 ms. It is not clamped, so the fish keeps
          // moving past the target, which is what the crossing checks below rely on.
          int i2 = (int)((s_fish_target_pos[j][0] - s_fish_start_pos[j][0]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][0] = s_fish_start_pos[j][0] + i2;
          i2 = (int)((s_fish_target_pos[j][1] - s_fish_start_pos[j][1]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][1] = s_fish_start_pos[j][1] + i2;
          // A caught fish scores once it rises above the target line. Only the last fish of the
          // group returns to the spawn state.
          if (s_fish_pos[j][1] < s_fish_target_pos[j][1])
          {
            s_MgResultValue++;
            s_fish_state[j] = 0;
            if (j == s_cur_fish_num - 1)
              s_miniGameInnerState = 0;
          }
          break;
        }
        case 3:
        {
          int i11 = (int)((s_fish_target_pos[j][0] - s_fish_start_pos[j][0]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][0] = s_fish_start_pos[j][0] + i11;
          i11 = (int)((s_fish_target_pos[j][1] - s_fish_start_pos[j][1]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][1] = s_fish_start_pos[j][1] + i11;
          if (s_fish_pos[j][1] > s_fish_target_pos[j][1])
            s_fish_state[j] = 0;
          break;
        }
        default:
          break;
        }
      }
      if (1 == s_miniGameInnerState)
      {
        // the last fish of the group left the screen: the rest is missed
        if ((s_cur_fish_move_param < 0) && (s_fish_pos[(s_cur_fish_num - 1)][0] + 37 <= 0)
            || (s_cur_fish_move_param > 0) && (s_fish_pos[(s_cur_fish_num - 1)][0] - 37 >= GLLibConfig.screenWidth))
        {
          s_miniGameInnerState = 2;
          // Reuses the last fish's start time as the timer for the 500 ms wait before the next
          // group.
          s_fish_startTime[s_cur_fish_num - 1] = s_updateTime;
          for (int i21 = 0; i21 < s_cur_fish_num; i21++)
          {
            if (1 == s_fish_state[i21])
              s_fish_state[i21] = 0;
          }
          s_getmiss_text_x = GLLib.Math_Min(GLLib.Math_Max(0, s_fish_pos[(s_cur_fish_num - 1)][0]), GLLibConfig.screenWidth - 130);
          s_getmiss_text_y = s_fish_pos[(s_cur_fish_num - 1)][1] - 21;
          is_show_getmiss_text = true;
          s_getmiss_startTime = s_updateTime;
        }
        break;
      }
      if ((2 == s_miniGameInnerState) && (s_updateTime >= s_fish_startTime[(s_cur_fish_num - 1)] + 500L))
        s_miniGameInnerState = 0;
      break;
    default:
      break;
    }
    if (true == is_show_getmiss_text)
    {
      s_getmiss_text_y--;
      if (s_updateTime >= s_getmiss_startTime + 300L)
        is_show_getmiss_text = false;
    }
    for (int m = 0; m < 5; m++)
    {
      if ((s_fishPlayer[m] != null) && (s_fish_state[m] != 0))
      {
        s_fishPlayer[m].Update(GLLib.s_game_frameDT);
      }
    }
  }

  public static void SetFishAppear()
  {
    int i;
    for (i = 0; i < s_MgData.length; i++)
    {
      // Picks the first s_MgData row whose range [col 0, col 1] holds the group count. Column 2 is
      // the fish count and column 3 is the speed. If no row matches, the previous values are kept.
      if ((s_fishCount >= s_MgData[i][0]) && (s_fishCount <= s_MgData[i][1]))
      {
        s_cur_fish_num = s_MgData[i][2];
        s_cur_fish_move_param = s_MgData[i][3];
        break;
      }
    }
    int m = GLLib.Math_Rand(0, 2);
    int n;
    if (m == 0)
    {
      s_cur_fish_move_param *= -1;
      n = GLLibConfig.screenWidth;
    }
    else
    {
      n = -84;
    }
    int i1;
    if (GLLib.Math_Rand(0, 2) == 0)
      i1 = 187;
    else
      i1 = 225;
    // All 5 slots are reset even when fewer fish are used, and only the first s_cur_fish_num slots
    // are ever updated or painted.
    for (int j = 0; j < 5; j++)
    {
      // Fish are spaced 84 px apart, starting off-screen and trailing opposite to their direction
      // of travel.
      s_fish_pos[j][0] = (s_cur_fish_move_param > 0 ? -1 : 1) * (j * 84) + n;
      s_fish_pos[j][1] = i1;
      s_fish_start_pos[j][0] = 0;
      s_fish_start_pos[j][1] = 0;
      s_fish_target_pos[j][0] = 0;
      s_fish_target_pos[j][1] = 0;
      s_fish_state[j] = 1;
    }
    for (int j = 0; j < 5; j++)
    {
      s_fish_group_info[j] = j;
    }
    int p;
    // Shuffles which of the five fish types, and therefore which buttons, each slot needs. Each
    // type appears once.
    for (i = 0; i < 10; i++)
    {
      p = GLLib.Math_Rand(0, 5);
      int i2 = GLLib.Math_Rand(0, 5);
      if (p != i2)
      {
        int i9 = s_fish_group_info[p];
        s_fish_group_info[p] = s_fish_group_info[i2];
        s_fish_group_info[i2] = i9;
      }
    }
    for (p = 0; p < 5; p++)
    {
      // Each fish type has 4 animations in a block starting at type*4+1: swim left, swim right,
      // flee left, flee right.
      int i8 = s_fish_group_info[p] * 4 + 1 + (s_cur_fish_move_param < 0 ? 0 : 1);
      s_fishPlayer[p].SetAnim(i8, -1);
    }
  }

  public static void PaintFishing()
  {
    switch (s_miniGameInnerState)
    {
    case 0:
      break;
    default:
      PaintFish(192);
      break;
    }
  }

  public static void PaintFish(int alpha)
  {
    for (int i = 0; i < s_cur_fish_num; i++)
    {
      if (s_fish_state[i] == 0)
        continue;
      s_fishPlayer[i].SetPos(s_fish_pos[i][0], s_fish_pos[i][1]);
      if ((1 == s_miniGameInnerState) && (i < s_fish_check_index))
      {
        s_fishPlayer[i].Render();
      }
      // the fish to catch next blinks
      else if ((i != s_fish_check_index) || ((s_stateFrameCnt >> 2) % 2 == 0))
      {
        s_fishPlayer[i].SetBlend(alpha);
        s_fishPlayer[i].Render();
        s_fishPlayer[i].SetBlend(-1);
      }
    }
  }

  public static void TouchFishing(int button_index)
  {
    if (1 != s_miniGameInnerState)
      return;
    // Fish must be caught in slot order, and the button has to match that slot's fish type.
    if (s_fish_group_info[s_fish_check_index] == button_index)
    {
      s_fish_state[s_fish_check_index] = 2;
      s_fish_start_pos[s_fish_check_index][0] = s_fish_pos[s_fish_check_index][0];
      s_fish_start_pos[s_fish_check_index][1] = s_fish_pos[s_fish_check_index][1];
      s_fish_target_pos[s_fish_check_index][0] = GET_FISH_TARGET_X;
      s_fish_target_pos[s_fish_check_index][1] = -21;
      s_fish_startTime[s_fish_check_index] = s_updateTime;
      int i12 = s_fish_group_info[s_fish_check_index] * 4 + 1;
      i12 += s_fish_pos[s_fish_check_index][0] > s_fish_target_pos[s_fish_check_index][0] ? 0 : 1;
      s_fishPlayer[s_fish_check_index].SetAnim(i12, -1);
      int i14 = s_fish_pos[s_fish_check_index][0] - 65;
      s_getmiss_text_x = GLLib.Math_Min(GLLib.Math_Max(0, i14), GLLibConfig.screenWidth - 130);
      s_getmiss_text_y = s_fish_pos[s_fish_check_index][1] - 21 - 40;
      is_show_getmiss_text = true;
      s_getmiss_startTime = s_updateTime;
      s_fish_check_index++;
      PlaySound(34, 1);
      return;
    }
    // wrong button: the remaining fish escape
    for (int i19 = s_fish_check_index; i19 < s_cur_fish_num; i19++)
    {
      s_fish_state[i19] = 3;
      s_fish_start_pos[i19][0] = s_fish_pos[i19][0];
      s_fish_start_pos[i19][1] = s_fish_pos[i19][1];
      s_fish_target_pos[i19][0] = GLLib.Math_Rand(0, GLLibConfig.screenWidth);
      s_fish_target_pos[i19][1] = MISS_FISH_TARGET_Y;
      s_fish_startTime[i19] = s_updateTime;
      int k = s_fish_group_info[i19] * 4 + 3;
      k += s_fish_pos[i19][0] > s_fish_target_pos[i19][0] ? 0 : 1;
      s_fishPlayer[i19].SetAnim(k, -1);
    }
    s_miniGameInnerState = 2;
    s_fish_startTime[(s_cur_fish_num - 1)] = s_updateTime;
    int i17 = s_fish_pos[s_fish_check_index][0] - 65;
    s_getmiss_text_x = GLLib.Math_Min(GLLib.Math_Max(0, i17), GLLibConfig.screenWidth - 130);
    s_getmiss_text_y = s_fish_pos[s_fish_check_index][1] - 21 - 40;
    is_show_getmiss_text = true;
    s_getmiss_startTime = s_updateTime;
    PlaySound(23, 1);
  }

  static int GetCityCoinPacksPrice(int _coinType)
  {
    return _coinType == 4 ? 10 : _coinType == 6 ? 50 : _coinType == 11 ? 100 : _coinType == 12 ? 200 : 0;
  }

  static int IAP_ProcWhichTabSelected()
  {
    int i;
    switch (s_stateSubIAP)
    {
    case 1:
    case 3:
    case 4:
    case 5:
    case 6:
    case 8:
    case 14:
      i = 4096;
      break;
    case 2:
    case 7:
      i = 8192;
      break;
    default:
      i = 0;
      break;
    }
    return i;
  }

  static boolean IAP_ProcIsLayerActivated(int _layerIdx)
  {
    boolean bool = true;
    if ((s_stateSubIAP != 14) || ((_layerIdx != 0) && (_layerIdx != s_stateSubIAP)))
    {
      if (GetAvailableProfiles() == 1) {}
      if ((_layerIdx != 0) && (_layerIdx != s_stateSubIAP))
        bool = false;
    }
    return bool;
  }

  static void IAP_ProcCodeUpdate(int digitInput)
  {
    // Code 21 clears the entry, 20 deletes the last digit, and 10..19 append the digits 0..9 while
    // fewer than 5 digits are entered.
    if (digitInput == 21)
      s_IAP_Code = 0;
    else if (digitInput == 20)
      s_IAP_Code /= 10;
    else if (IAP_ProcCommonGetMaxDigits(s_IAP_Code) < 5)
      s_IAP_Code = s_IAP_Code * 10 + digitInput - 10;
  }

  static int IAP_ProcGetCodeDigit(int _Nth)
  {
    int i = IAP_ProcCommonGetMaxDigits(s_IAP_Code);
    // Returns the _Nth digit counted from the least significant end, or -1 when the code has no
    // digit at that position.
    return (i > 0) && (_Nth < i)
        ? _Nth == 0 ? s_IAP_Code % 10 : s_IAP_Code / GLLib.Math_Pow(10, _Nth) % 10 : -1;
  }

	static int IAP_ProcCommonGetMaxDigits(int _value)
	{
		int numberDigitsValue = 0;
		while (_value > 0) 
		{
			_value /= 10;
			++numberDigitsValue;
		}
		return numberDigitsValue;
	}

	static void IAP_ProcBuyCoinsConfirmed()
	{
		switch(s_InAppPurchaseTempCoinType) 
		{
		case 4:
			s_InAppPurchaseBoughtItem = 1000;
			break;
		case 6:
			s_InAppPurchaseBoughtItem = 6000;
			break;
		case 11:
			s_InAppPurchaseBoughtItem = 12000;
			break;
		case 12:
			s_InAppPurchaseBoughtItem = 20000;
			break;
		default:
			break;
		}

		s_coin = encodeInt(decodeInt(s_coin) + s_InAppPurchaseBoughtItem);
		s_cash = encodeInt(decodeInt(s_cash) - GetCityCoinPacksPrice(s_InAppPurchaseTempCoinType));
		PlaySound(16, 1);
		s_stateSubIAP = 7;
	}

	static void IAP_ProcBuyCoins(int _coinType)
	{
		if( decodeInt(s_cash) >= GetCityCoinPacksPrice(_coinType) )
		{
			s_InAppPurchaseTempCoinType = _coinType;
			IAP_ProcBuyCoinsConfirmed();
		} 
		else
		{
			if( s_isIapWithSms )
			{
				coinsToCash = true;
				Gui.Call_Purchase_Popup(1);				
			}
			else
			{	
				Gui.Show_Common_Popup(1, 16409, true, true);		
			}
		}
	}		

	static void IAP_ProcConfirmCode()
	{
		boolean bIsValidCode = false;
		GLLib glLib = GloftLBCR.s_gameInstance;

		if( glLib.IAP_Update() == 2 || glLib.IAP_CheckMessageSent() )
		{
			bIsValidCode = glLib.IAP_VerifyRequest(s_IAP_Code);
			if( bIsValidCode )
			{
				if( glLib.IAP_GetPackageIDPurchased() == 3 )
				{
					s_InAppPurchaseBoughtItem = 40;
				} else if( glLib.IAP_GetPackageIDPurchased() == 2 )
				{
					s_InAppPurchaseBoughtItem = 15;
				} else
				{
					s_InAppPurchaseBoughtItem = 0;
				}

				glLib.IAP_Reset();
				GloftLBCR.s_gameInstance.IAP_Reset();
				s_IsRequestSent = false;
			} else
			{	
				Gui.Show_Common_Popup(1, 16425, true, true);		
			}
		}
		if( bIsValidCode )
		{	
			Game.IAP_PurchaseSuccess();
		}
	}

	static void IAP_PurchaseSuccess()
	{
		s_isBoughtItem = false;

		s_stateSubIAP = 6;
		PlaySound(16, 1);

		GLLib.Dbg(new StringBuffer().append("--------- LAST ID PURCHASED = ").append(GloftLBCR.s_gameInstance.IAP_GetPackageIDPurchased()).append(" -----------").toString());

		s_cash = encodeInt(decodeInt(s_cash) + s_InAppPurchaseBoughtItem);			
		int i = GetPackPricePoint();

		if( s_iapPackOfflineList[i] != null )
		{
			IAP_Add_Item_From_Pack( i );
		}				

		SaveGame(s_currentSlot);
		GloftLBCR.s_gameInstance.IAP_Reset();
	}

	static void IAP_ProcSendSMS(int cashType)
	{
		s_IAP_TimeoutTimer = GLLibConfig.IAP_timerSMS;
		if( s_isIapWithSms )
		{
			if( cashType != -1 )
			{
				switch(cashType) 
				{
				case 0:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[0 + s_iapPackIndex];
					break;
				}
				case 1:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[1 + s_iapPackIndex];
					break;
				}
				case 2:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[2 + s_iapPackIndex];
					break;
				}
				case 3:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[3 + s_iapPackIndex];
					break;
				}
				case 4:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[4 + s_iapPackIndex];
					break;
				}
				case 5:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[5 + s_iapPackIndex];
					break;
				}
				default:
					break;
				}
				s_stateSubIAP = 3;
			} else
			{
				System.out.println("IAP_RedeemCode IAP_RedeemCode IAP_RedeemCode IAP_RedeemCode"); 
				needResendSMS = true;
				GloftLBCR.s_gameInstance.IAP_RedeemCode();
				s_stateSubIAP = 3;
				needResendSMS = false;				
			}
		}
		s_IAP_Code = 0;
	}

	// ---------------------------------------------------------------------------------------------

	static void SetIAP(boolean bNeedToBuyCoin)
	{
		SetIAP(bNeedToBuyCoin, -1);
	}

	static void SetIAP(boolean bNeedToBuyCoin, int s_stateBack)
	{
		boolean isAskRegionCarrier = false;
		GLLib s_gameInstance = GloftLBCR.s_gameInstance;
		if( !bNeedToBuyCoin )
			s_InAppPurchaseErrorCode = 0;
		
		s_IAP_Code = 0;
		s_InAppPurchaseBoughtItem = -1;
		
		Game.s_stateBack = s_stateBack;
		Game.SetState(29, true);
		if( !bNeedToBuyCoin )
		{
			if( s_waitAnim == null )
			{
				s_waitAnim = Game.loadSpritePlayer(42);
			}

			s_waitAnim.SetAnim(1, -1);
			s_waitAnim.SetPos(255, 200);
			s_stateSubIAP = -1;

			
			System.out.println((StringBuffer) new StringBuffer().append("111111111111 ################### setIAP s_IsRequestSent: ").append(Game.s_IsRequestSent));
			if( s_gameInstance.IAP_Update() == 2  || s_gameInstance.IAP_Update() == 8)
			{
				s_stateSubIAP = 5;
			}

			if( s_IAP_region_selected == -1 )
			{
				s_IAP_regions = s_gameInstance.IAP_GetAvailableRegions();
				if( s_IAP_regions == null )
				{
					s_IAP_region_selected = 0;
				} else if( s_IAP_regions.length == 1 )
				{
					s_IAP_region_selected = 0;
					GloftLBCR.s_gameInstance.IAP_SetRegion(s_IAP_regions[0]);
				} else
				{
					isAskRegionCarrier = true;
				}
			}
			if( s_IAP_carrier_selected == -1 )
			{
				s_IAP_carriers = s_gameInstance.IAP_GetAvailableCarriers();
				if( s_IAP_carriers == null || s_IAP_carriers.length == 1 )
				{
					s_IAP_carrier_selected = 0;
				} else if( s_IAP_carriers.length == 1 )
				{
					s_IAP_carrier_selected = 0;
					GloftLBCR.s_gameInstance.IAP_SetRegion(s_IAP_carriers[0]);
				} else
				{
					isAskRegionCarrier = true;
				}
			}

			if( isAskRegionCarrier )
			{
				if( s_IAP_region_selected == -1 )
				{
					s_stateSubIAP = 12;
				} else
				{
					s_stateSubIAP = 13;
				}
			}
		} 
		else
		{
			s_stateSubIAP = 2;
		}
	}	

	static void UnsetIAP()
	{
		s_waitAnim.SetAnim(0, -1);
		s_waitAnim.SetPos(k_LOADING_ANIM_POS_X + (GLLibDeviceConfig.screenWidth - 800) / 2, (GLLibDeviceConfig.screenHeight - 480) / 2 + k_LOADING_ANIM_POS_Y);
		FreeState(s_stateCurrent);
		if( s_stateBack != -1 ) 
			SetState(s_stateBack, false);
		else
			SetState(s_stateLast, false);
	}

	static int GetAvailableProfiles()
	{
		int availabeProfiles = 1; 			
		if( Game.s_isIapWithSms )
		{
			availabeProfiles = Game.s_iapPackNumber;
		}
		return availabeProfiles;		
	}

	// ---------------------------------------------------------------------------------------------
	static void PaintIAP()
	{
		switch(s_stateSubIAP) 
		{
		case 3:
		case 14:
			s_waitAnim.Update(GLLib.s_game_frameDT);
			s_waitAnim.Render();
			s_fontSprite[1].DrawString(GLLib.g, Game.Get_String(13395), GLLibConfig.screenWidth >> 1, 100, 17);
			break;
		default:
			
			break;
		}
	}

	
	static void UpdateInGamePurchaseLangCN()								
	{										
		switch( s_stateSubIAP )
		{
		case 14:
			s_stateSubIAP = 1;
			s_IAP_Price1 = new StringBuffer().append(s_cashAmountAndPrice[0][1]).append(Game.Get_String(16435)).toString();
			s_IAP_Price2 = new StringBuffer().append(s_cashAmountAndPrice[1][1]).append(Game.Get_String(16435)).toString();
			s_IAP_Price3 = new StringBuffer().append(s_cashAmountAndPrice[2][1]).append(Game.Get_String(16435)).toString();
			s_IAP_Price4 = new StringBuffer().append(s_cashAmountAndPrice[3][1]).append(Game.Get_String(16435)).toString();

			Gui.s_is_enable_best_deal = true;

			s_iapPackNumber = 6;
			if(s_iapPackNumber > 0)
			{
				s_iapPackList = new String[s_iapPackNumber];
				s_iapPackVirtualCurrencyList = new int[s_iapPackNumber];
				for(int i = 0; i < s_iapPackNumber; i++)
				{				
					s_iapPackList[i] = new StringBuffer().append(s_cashAmountAndPrice[i][1]).append(Game.Get_String(16435)).toString();
					s_iapPackVirtualCurrencyList[i] = s_cashAmountAndPrice[i][0];
				}

				s_iapPackOldVirtualCurrencyList = new int[s_iapPackNumber];
				s_iapPackOldVirtualCurrencyList[5] = 0;

				s_iapPackOldPriceList = new String[s_iapPackNumber];
				s_iapPackOldPriceList[0] = "";
				s_iapPackOldPriceList[1] = "";
				s_iapPackOldPriceList[2] = "";
				s_iapPackOldPriceList[3] = "";
				s_iapPackOldPriceList[4] = "";
				s_iapPackOldPriceList[5] = "";

				s_iapPackOfflineList = new String[s_iapPackNumber][];
				s_iapPackNameList = new String[s_iapPackNumber];

				s_iapPackNameList[0] = "Little Stash of Cash";
				s_iapPackNameList[1] = "Bigger Stash of Cash";
				s_iapPackNameList[2] = "Big Pile of Cash";
				s_iapPackNameList[3] = "Bigger Pile of Cash";
				s_iapPackNameList[4] = "Small Fortune";
				s_iapPackNameList[5] = "The Motherlode";

				k_IAP_PACK_CASH_LIST = s_iapPackVirtualCurrencyList;			
			}
			break;
		case 999:
			Gui.Show_Common_Popup(1, 16420, true, true);
			break;			

		case -1:
			s_stateSubIAP = 14;
			break;

		case 3:
			s_stateSubIAP = 4;
			break;

		case 4:
			Game.IAP_PurchaseSuccess();
			break;

		default:
			break;
		}
	}

	static void InitScreen()
	{	
		s_objsInBottomTileLength = 0;
	}

	private static void AddObjectToBottomTile(Actor obj)
	{
		if( s_objsInBottomTileLength < 499 )
		{
			s_objsInBottomTile[s_objsInBottomTileLength++] = obj;
		} else
		{
			GLLib.Dbg("BOTTOM TILE FULL");
		}
	}

	static void DrawObjectsInBottomTile()
	{
		for(int i = 0; i < s_objsInBottomTileLength; i++)
		{
			if( s_objsInBottomTile[i] != null )
			{
				s_objsInBottomTile[i].Draw();
			}
		}
	}

	private static void ResetObjetctsInBottomTile()
	{
		s_objsInBottomTileLength = 0;
	}

	static void MakeSortedObjectsInScreen()
	{
		ResetObjectsInScreen();
		ResetObjetctsInBottomTile();
		if( getCurrentStructureManager().s_structures != null )
		{
			AddList(getCurrentStructureManager().s_structures);
		}
		if( Person.s_persons != null )
		{
			AddList(Person.s_persons);
		}
		if( s_objsInScreenLength > 0 )
		{
			SortObjInScreen();
		}
		
	}

	private static void ResetObjectsInScreen()
	{
		s_objsInScreenLength = 0;
	}

	static void ResetRects(Actor[] list)
	{
		int length = list.length;
		for(int i = 0; i < length; i++)
		{
			if( list[i] != null )
			{
				list[i].m_isRcChecked = false;
			}
		}
	}

	static void ResetRects()
	{
		ResetRects(getCurrentStructureManager().s_structures);
		ResetRects(Person.s_persons);
	}

	private static void SortObjInScreen()
	{
		SortList(s_screen_objs, 0, s_objsInScreenLength - 1);
	}

	// Quicksort by m_z, stepping over null entries
	private static void SortList(Actor[] list, int startItem, int endItem)
	{
		int rightItem = startItem;
		int leftItem = endItem;
		int key = list[rightItem + leftItem >> 1].m_z;


		for(; ; )
		{
			for(; list[rightItem] == null || rightItem < endItem && list[rightItem].m_z < key; rightItem++)
			{
				;
			}
			for(; list[leftItem] == null || leftItem > startItem && list[leftItem].m_z > key; leftItem--)
			{
				;
			}

			if( rightItem <= leftItem )
			{
				Actor obj = list[rightItem];
				list[rightItem] = list[leftItem];
				list[leftItem] = obj;
				rightItem++;
				leftItem--;
			}

			if( rightItem >= leftItem )
			{
				if( startItem < leftItem )
				{
					SortList(list, startItem, leftItem);
				}
				if( endItem > rightItem )
				{
					SortList(list, rightItem, endItem);
				}
				break;
			}
		}
	}

	private static void AddObjectToInScreen(Actor obj)
	{
		if( s_objsInScreenLength < 1200 )
		{
			obj.UpdateZOrder();
			s_screen_objs[s_objsInScreenLength++] = obj;
		}
	}

	private static void AddList(Actor[] list)
	{
		if( list != null )
		{
			int length = list.length;
			for(int i = 0; i < length; i++)
			{
				Actor obj = list[i];
				if( obj != null )
				{
					obj.m_isHide = false;
					switch(obj.m_drawMode) 
					{
					case 1:
					{
						if( s_drawTileInScreen && !obj.IsInScreen(true) )
						{
							break;
						}
						AddObjectToBottomTile(obj);
						break;
					}
					case 2:
					{
						if( s_drawTileInScreen && !obj.IsInScreen(true) )
						{
							break;
						}
						AddObjectToInScreen(list[i]);
						break;
					}
					case 3:
					{
						if( obj.IsInScreen() )
						{
							AddObjectToInScreen(list[i]);
						}
						break;
					}
					case 4:
					{
						AddObjectToInScreen(list[i]);
						break;
					}
					default:
						break;
					}
				}
			}
		}
	}

	static void DrawObjectsToTile()
	{
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			if( s_screen_objs[i] != null )
			{
				if( s_screen_objs[i].m_drawMode == 2 )
				{
					try
					{
						s_screen_objs[i].DrawOnTile();
					}
					catch(Throwable ex)
					{
						GLLib.Dbg(new StringBuffer().append("DrawObjectsToTile ").append(ex.toString()).toString());
					}
				}
			}
		}
	}

	static void DrawObjectsInScreen()
	{
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			if( s_screen_objs[i] != null )
			{
				s_screen_objs[i].Draw();
			}
		}
	}

	static void DrawOverlay()
	{
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			if( s_screen_objs[i] != null )
			{
				if( ((Actor) (s_screen_objs[i])).m_type == 0 )
				{
					if( Game.s_drawTileInScreen || s_screen_objs[i].IsInScreen() )
					{
						((Structure) s_screen_objs[i]).DrawOverlay();
					}
				}
			}
		}
	}

	static void DrawDebug()
	{
		int length = getCurrentStructureManager().s_structures.length;
		for(int i = 0; i < length; i++)
		{
			Structure str = getCurrentStructureManager().s_structures[i];
			if( str == null || str.m_stateInScreen != 1 )
			{
				
			}
			else
			{
				if( str.m_drawMode == 2 )
				{
					GLLib.SetColor(0, 255, 0);
					GLLib.DrawRect(str.rc[0], str.rc[1], str.rc[2] - str.rc[0], str.rc[3] - str.rc[1]);
				} else
				{
					if( str.m_drawMode == 1 )
					{
					} else
					{
						if( str.m_drawMode == 3 )
						{
							GLLib.SetColor(0, 0, 255);
							str.GetCurFrameRect();
							GLLib.DrawRect(str.rc[0] - 2, str.rc[1] - 2, str.rc[2] - str.rc[0] + 4, str.rc[3] - str.rc[1] + 4);
						}
					}
				}
					
				if( str.m_sprite != null )
				{
					if(str.m_sprite._module_image_imageAA == null )
					{
						GLLib.SetColor(255, 0, 0);
						GLLib.DrawLine(str.rc[0], str.rc[1], str.rc[2], str.rc[3]);
					}
				}				
			}
		}
	}

	public static void DrawOcclusion()
	{
		s_rectLength = 0;
		int cnt = 0;
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			Actor obj = s_screen_objs[i];
			if( obj != null )
			{
				switch(obj.m_drawMode)
				{
				case 2:
				{
					if( obj.IsInScreen() )
					{
						if( DrawOccludedArea(obj) )
						{
							cnt++;
						}
					}
					break;
				}
				case 3:
				{
					if( obj.IsInScreen() )
					{
						obj.Draw();
						s_screen_rects[s_rectLength] = obj;
						s_rectLength++;
					}
					break;
				}
				case 4:
				{
					obj.Draw();
					break;
				}
				default:
					break;
				}
			}
		}
	}

	static final boolean RectIntersect(int[] rc1, int[] rc2, int[] ret)
	{
		boolean isIntersect = false;
		if( rc1[2] >= rc2[0] && rc1[0] <= rc2[2] && rc1[3] >= rc2[1] && rc1[1] <= rc2[3] )
		{
			if( rc1[0] < rc2[0] )
			{
				ret[0] = rc2[0];
			} else
			{
				ret[0] = rc1[0];
			}
			if( rc1[2] < rc2[2] )
			{
				ret[2] = rc1[2];
			} else
			{
				ret[2] = rc2[2];
			}
			if( rc1[1] < rc2[1] )
			{
				ret[1] = rc2[1];
			} else
			{
				ret[1] = rc1[1];
			}
			if( rc1[3] < rc2[3] )
			{
				ret[3] = rc1[3];
			} else
			{
				ret[3] = rc2[3];
			}

			isIntersect = true;
		}
		return isIntersect;
	}

	private static boolean DrawOccludedArea(Actor obj)
	{
		boolean isDraw = true;
		obj.GetCurFrameRect();

		boolean isFound = false;

		for(int i = 0; i < s_rectLength; i++)
		{
			Actor other = s_screen_rects[i];
			other.GetCurFrameRect(); // refresh other.rc
			if( RectIntersect(other.rc, obj.rc, screen_rc3) )
			{
				int clipx1 = screen_rc3[0];
				int clipy1 = screen_rc3[1];
				int clipx2 = screen_rc3[2];
				int clipy2 = screen_rc3[3];
				GLLib.SetClip(GLLib.g, clipx1, clipy1, clipx2 - clipx1, clipy2 - clipy1);
				obj.Draw();
				GLLib.SetClip(GLLib.g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				if( s_isDebugDraw )
				{
					GLLib.SetColor(255, 0, 0);
					GLLib.DrawRect(clipx1 + 1, clipy1 + 1, clipx2 - clipx1 - 2, clipy2 - clipy1 - 2);
				}
				isFound = true;
				if( ((Actor) (other)).m_type == 0 )
				{
					other.m_isHide = true;
				}
			}
		}
		if( !isFound )
		{
			isDraw = false;
		}
		return isDraw;
	}

    // states: 0 = init, 1 = in combo, 3 = bonus
    static void InitCombo() 
    {
        // State 0 means idle. UpdateCombo moves to 1 on the first touch, and ComboEnded moves to 3
        // to show the bonus. Level -1 marks "no level yet", and GetBonus returns 0 for it.
        s_comboState = 0;
        s_comboCount = 0;
        s_comboLevel = -1;

        s_lastComboTouchTime = 0;
        s_showComboBonusTime = 0;
        // -1 means the bar has not changed yet, so DrawCombo skips the grow animation.
        s_comboBarChangeTime = -1;

        s_isComboTouchedInFrame = false;

        s_comboPlayer = loadSpritePlayer(4);
        s_comboBarWidth1 = s_comboPlayer.GetSprite().GetFrameWidth(16);
        s_comboBarWidth2 = s_comboPlayer.GetSprite().GetFrameWidth(17);
     
        s_comboBarHeight = s_comboPlayer.GetSprite().GetFrameHeight(16);

        s_comboGaugeWidth = s_comboPlayer.GetSprite().GetFrameWidth(14);
        s_comboGaugeHeight = s_comboPlayer.GetSprite().GetFrameHeight(14);
        
        // Centres the bar, made of frames 16 and 17 side by side, inside gauge frame 14. For
        // example, a gauge of 120, bar parts of 100 and 10 give an inset of 5.
        s_comboBarx = s_comboGaugeX + (s_comboGaugeWidth - s_comboBarWidth1 - s_comboBarWidth2) / 2;
        s_comboBary = s_comboGaugeY + (s_comboGaugeHeight - s_comboBarHeight) / 2;

        s_comboPlayer.SetAnim(0, -1);
        s_comboPlayer.SetPos(s_comboGaugeX, s_comboGaugeY);
    }

    static void ResetCombo() 
    {
        // ComboEnded already paid this combo's bonus and set the flag, so a reset right after an
        // ended combo pays nothing twice.
        if (s_isGetBonus == false) // means current combo has not got bonus
        {
            int bonus = GetBonus();
            AddCoin(bonus);

            GLLib.Dbg("ResetCombo Bonus " + bonus);
        }

        s_comboState = 0;
        s_comboCount = 0;
        s_comboLevel = -1;

        s_lastComboTouchTime = 0;
        s_showComboBonusTime = 0;
        s_comboBarChangeTime = -1;
        s_isComboTouchedInFrame = false;

        s_comboText = null;
        s_comboBonusText = null;
    }

    static void TouchCombo() 
    {
        // Only raises a flag. UpdateCombo reads it once per frame and clears it, so many touches
        // in one frame count as one.
        s_isComboTouchedInFrame = true;
        s_lastComboTouchTime = s_updateTime; // remember lastcombo time of this touch

    }

    /**
     * Callers set s_comboLevel to 0 or higher before the first call, because it is used as an
     * index into s_comboTouches.
     */
    static void ComboAdded() 
    {
        try
        {
            // A new touch starts an unpaid combo again, so ResetCombo will pay for it if the combo
            // is cut short.
            s_isGetBonus = false;
            s_comboCount++;

            // A level holds s_comboTouches[level] touches. The next touch moves to the next level
            // and counts as its first touch.
            if (s_comboCount > s_comboTouches[s_comboLevel]) 
            {
                // level up
                GLLib.Dbg("Combo Levelup");
                s_comboLevel ++;
                s_comboCount = 1;

                // Past the last level the combo ends at once and pays out. ComboEnded sets the
                // level back to -1, and the width step below then throws into the catch.
                if (s_comboLevel + 1<= k_MAX_COMBO_LEVEL)
                {
                	s_comboText = Get_String(s_comboTextIndex[s_comboLevel]);
                }
                else
                {
                	GLLib.Dbg("Combo Max level");
                	ComboEnded();
                }
                
                s_comboBarChangeTime = s_updateTime;
                // The bar restarts from empty on a new level, so it animates from 0 and does not
                // shrink from the old width.
                s_prevComboBarWidth = 0;
                // Width is proportional to progress. For example, width1 = 100, 4 touches and
                // count 1 give 25.
                s_comboBarWidth = s_comboBarWidth1 * s_comboCount / s_comboTouches[s_comboLevel];
            } 
            else 
            {
                s_comboBarChangeTime = s_updateTime;
                s_prevComboBarWidth = s_comboBarWidth;
                s_comboBarWidth = s_comboBarWidth1 * s_comboCount / s_comboTouches[s_comboLevel];
            }
        }
        catch (Exception e)
        {

        }
    }
    
    static void ComboEnded() 
    {
        s_comboText = null;

        // The bonus is computed before the level is reset to -1, since GetBonus depends on the
        // current level.
        int bonus = GetBonus();
        // Text 7178 is followed by the bonus, formatted for the selected language.
        s_comboBonusText = Get_String(7178) + " " + GLLib.Text_FormatNumber(bonus, s_LanguageSelected);
        AddCoin(bonus);
   
        s_isGetBonus = true;

        GLLib.Dbg("ComboEnded bonus " + bonus);
        s_showComboBonusTime = s_updateTime;
        s_comboCount = 0;
        s_comboLevel = -1;
        // State 3 shows the bonus text for 2000 ms, or until a new touch starts a fresh combo.
        s_comboState = 3;
    }

    static void UpdateCombo() 
    {
        switch (s_comboState) {
            case 0:
                // this is to enforce that in 1 frame, if many combo touches come, it will be regard as 1
                if (s_isComboTouchedInFrame == true)
                {
                    s_comboLevel = 0;
                    
                    s_comboState = 1;

                    s_comboText = Get_String(s_comboTextIndex[s_comboLevel]);

                    ComboAdded();
                }
                break;
            case 1:
                // A combo lasts while touches are less than 5000 ms apart. A longer gap ends it
                // and pays the bonus.
                if (s_updateTime - s_lastComboTouchTime< 5000) 
                {
                    // still in combo
                    // if there is a touch in frame
                    if (s_isComboTouchedInFrame == true)
                    {
                        ComboAdded(); // add count of combo
                    }   
                } 
                else 
                {
                    ComboEnded(); // end combo
                }
                break;
            case 3:
                // if there is a touch in frame
                if (s_isComboTouchedInFrame == true)
                {
                    s_comboLevel = 0;
                    s_comboState = 1;
                    s_comboText = Get_String(s_comboTextIndex[s_comboLevel]);
                    s_comboBonusText = null;
                    ComboAdded();
                }
                else 
                {

                    // After 2000 ms without a touch the bonus text is dropped and the combo
                    // returns to idle.
                    if (s_updateTime - s_showComboBonusTime > 2000 ) 
                    {
                        s_comboBonusText = null;
                        s_comboState = 0;
                    }
                }
                break;
            default:
                break;
        }

        // Cleared every frame whatever the state, so a touch is never carried into the next frame.
        s_isComboTouchedInFrame = false;
    }

    static void DrawCombo() 
    {
        switch (s_comboState) {
            case 1:
                // After 3000 ms without a touch the gauge animation plays, ahead of the 5000 ms
                // timeout. Otherwise the still frame 14 is drawn.
                if (s_updateTime - s_lastComboTouchTime> 3000) 
                {
                    // long time no touch: play the gauge animation
                    s_comboPlayer.Update(GLLib.s_game_frameDT);
                    s_comboPlayer.Render();
                } 
                else 
                {
                    s_comboPlayer.GetSprite().PaintFrame(g, 14, s_comboGaugeX, s_comboGaugeY, 0);
                }

                int w = s_comboBarWidth;
                // For 200 ms after a change, the drawn width slides from the old width to the new
                // one. For example, old 25, new 50 and 100 ms elapsed give 37.
                if (s_comboBarChangeTime != -1 && s_updateTime - s_comboBarChangeTime < 200) 
                {
                    w = s_prevComboBarWidth + (int) ((s_comboBarWidth - s_prevComboBarWidth) * (s_updateTime - s_comboBarChangeTime) / 200);
                }
                
                // The clip cuts frame 16 to the current width. The clip is then restored to the
                // full screen so later drawing is not cut.
                SetClip(s_comboBarx, s_comboBary, w, s_comboBarHeight);
                s_comboPlayer.GetSprite().PaintFrame(g, 16, s_comboBarx, s_comboBary, 0);
                SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

                // Frame 17 caps the right end of the filled part, so it is drawn only once
                // something is filled.
                if (w > 0)
                	s_comboPlayer.GetSprite().PaintFrame(g, 17, s_comboBarx + w, s_comboBary, 0);
                
                break;
            default:
                break;
        }
    }
    
    /**
     * The bonus grows with the triangle number (L+1)(L+2)/2 of the combo level L, times 1.5 times
     * the decoded level. Odd decoded levels get +0.5 so the product rounds up.
     */
    static int GetBonus() 
    {
        if (s_comboLevel < 0) 
        {
            return 0;
        }

        // For example, decoded level 3 and combo level 0 give (4.5+0.5)*1*2*0.5 = 5. Decoded level
        // 4 and combo level 1 give 6*2*3*0.5 = 18.
        if ((decodeInt(s_level) & 0x1) == 1)
        	return (int)((decodeInt(s_level) * 1.5 + 0.5) * (s_comboLevel+1) * (s_comboLevel+2) * 0.5);
        
        return (int)(decodeInt(s_level) * 1.5 * (s_comboLevel+1) * (s_comboLevel+2) * 0.5);
    }
 
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    

    
    public static void InitSounds(int sndNum) 
    {

        try 
        { 
           // Opens and closes pack "/1", then loads MIME data from "/0", before the player is set
           // up. Any failure turns off all sound through m_SND_error.
           OpenPack(DATA.PACK_MATH);
           ClosePack();           
           GLLib.Pack_LoadMIME(DATA.PACK_MIME_TYPE);
           
           GLLibPlayer.Snd_Init(sndNum);
           GLLibPlayer.Snd_SetMasterVolume(100);
        } 
        catch (Exception e) 
        {
            m_SND_error = true;
            e.printStackTrace();
        }
    }
    public static void UpdateSound() 
    {
        if (!GLLibConfig.sound_enableThread) {
            GLLibPlayer.Snd_Update();
        }
    }
    
    public static void Set_Sound_LoadStep(int p_key_code_new) 
    {
        // Out-of-range steps are ignored, and the previous step list stays in use.
        if (p_key_code_new < sound_load_step.length) 
        {
            sound_load_pointer = sound_load_step[p_key_code_new];
        }
    }
    
    public static void Load_StepSound()
    {
        int i;

        try 
        {
            // Stops at the first sound that fails. Later sounds in the step stay unloaded, and
            // sound is turned off.
            for (i = 0; i < sound_load_pointer.length; i++) 
            {
                Load_Sound(sound_load_pointer[i]);
            }
        } 
        catch (Exception e) 
        {
            m_SND_error = true;
            e.printStackTrace();
        }
    }
    
    private static void Load_Sound(int p_soundID) throws Exception 
    { 
        // Sounds already loaded are skipped, so overlapping steps can share sounds.
        if (GLLibPlayer.Snd_IsLoaded(p_soundID) == false) 
        {
            GLLibPlayer.Snd_LoadSound(DATA.PACK_SOUND, p_soundID);
        }
    }

    public static void UnLoad_StepSound() 
    {
        int i;

        try 
        {
            for (i = 0; i < sound_load_pointer.length; i++) 
            {
                UnLoad_Sound(sound_load_pointer[i]);
            }
        } 
        catch (Exception e) 
        {
            m_SND_error = true;
            e.printStackTrace();
        }
    }

    private static void UnLoad_Sound(int p_soundID) throws Exception 
    {
        if (GLLibPlayer.Snd_IsLoaded(p_soundID) == true) 
        {
        	
            GLLibPlayer.Snd_UnLoadSound(p_soundID);
        }
    }

    public static void PlayMusicRandom(int p_soundID_start, int p_soundID_end, int p_loop) 
    {
        // Adds 1 so that p_soundID_end is inside the range drawn from.
        int soundID = p_soundID_start + GLLib.Math_Rand(0, p_soundID_end - p_soundID_start + 1 );
        
        PlayMusic(soundID, p_loop);
    }

    public static void PlayMusic(int p_soundID, int p_loop) 
    {
        if ( m_SND_error == true ) 
        {
            return;
        }

        // With music off, sound 0 still plays in state 5 if effects are on.
        if ( m_SND_MusicEnabled == false && (false == (m_SND_SfxEnabled && s_stateCurrent == 5 && p_soundID ==  0)) ) 
        {
                return;
        }
        
        if (k_SOUND_WITH_MULTI) 
        {
        	// Music always goes to channel 0. This check may stop a lower-priority sound there, or
        	// skip the call if it should not interrupt.
        	if (isSndPlayingInChannel(p_soundID))
            {
            	return;
            }
        
            GLLibPlayer.Snd_Play(0, p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);

        } 
        else 
        {

            if (isSndPlayingInChannel(p_soundID))
           	{
        	 	return;
            }
            GLLibPlayer.Snd_Play(0, p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);
        }
        
        // -1 resets the last-play timer after a new start.
        s_lastPlayTime = -1;
    }
    
    public static void PlaySound(int p_soundID, int p_loop) 
    {
        if ( m_SND_error == true ) 
        {
            return;
        }
        if (m_SND_SfxEnabled == false)
        {
            return;
        }

        if (k_SOUND_WITH_MULTI) 
        {
        	if (isSndPlayingInChannel(p_soundID))
            {
            	return;
            }

            // While buffering is on, sounds are queued, not played. playSndInBuffer later picks
            // the most important one for each channel.
            if (s_Buffer_Snd_ID == true)  
            {
            	// store in the first free slot; if the buffer is full, play right away
            	for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1) 
                    {
                    	s_Snd_Id_Buffer_Array[i] = p_soundID;
                    	
                    	return;
                    }
                }
            }
        	

        	try
        	{
                GLLibPlayer.Snd_Play(sound_channel_priority[p_soundID][0], p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);
        	} 
        	catch (Exception e) 
        	{
               System.out.println("@@@@@@@@@@@@@ " + e.toString() + " p_soundID: " + p_soundID);
			}
        } 
        else
        {
            if (isSndPlayingInChannel(p_soundID))
            {
            	return;
            }
            if (s_Buffer_Snd_ID == true)  
            {
            	// store in the first free slot; if the buffer is full, play right away
            	for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1) 
                    {
                    	s_Snd_Id_Buffer_Array[i] = p_soundID;
                    	
                    	return;
                    }
                }
            }
            try 
            {
                GLLibPlayer.Snd_Play(0, p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);
                s_checkPlayTime = 1000;
            }
            catch (Exception e)
            {
            	
            }
            s_lastPlayTime = -1; 
        }
    }
    
    // MULTI SOUND CHANNEL
    public static boolean isSndPlayingInChannel(int p_soundID) 
    {
    	boolean isplaying = true;
    	
	    // sound 20 is reported as playing outside state 28
	    if (20 != p_soundID || s_stateCurrent == 28)
	    {
	        int channelIdx = sound_channel_priority[p_soundID][0];
	        int soundPriority = sound_channel_priority[p_soundID][1];
	        
	        if (Is_Playing(channelIdx))
	        {
	            // Looks up the current sound's own priority, so the check compares the two sounds
	            // and not the two channels.
	            int soundId = GLLibPlayer.Snd_GetCurrentSoundIndex(sound_channel_priority[p_soundID][0]);
	            
	            if (soundPriority < sound_channel_priority[soundId][1])
	            {
	                GLLibPlayer.Snd_Stop(channelIdx);
	                isplaying = false;
	            }
	        }
	        else
	        {
	        	isplaying = false;
	        }
	    }
	    
	    return isplaying;
    }
    
    public static void resetSndBufferArray() 
    {
        s_Buffer_Snd_ID = false;
        
        // Clears the queue with -1 and turns buffering off. The queue is always filled from index
        // 0 with no gaps, which the play loop relies on.
        for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
        {
        	s_Snd_Id_Buffer_Array[i] = -1;
        }
    }
    
    public static void playSndInBuffer()
    {
    	if (k_SOUND_WITH_MULTI) 
    	{
            // An empty queue starts with -1, so nothing is played.
            if (s_Snd_Id_Buffer_Array[0] != -1) 
            {
            	int[] highestPri = new int[GLLibConfig.sound_numberOfChannels];
            	for (int i = 0; i < highestPri.length; i++) 
            	{
            		// 101 is a "nothing chosen" marker. Any queued priority below it replaces it.
            		highestPri[i] = 101;
            	}
            	
            	int[] needPlaySndID = new int[GLLibConfig.sound_numberOfChannels];
            	for (int i = 0; i < needPlaySndID.length; i++) 
            	{
            		needPlaySndID[i] = -1;
            	}
                
                for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1)
                	{
                		// The first -1 ends the queued part, because entries are stored in the
                		// first free slot.
                		break;
                	}
                	
                    int channelIdx = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][0];
                    int soundPriority = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][1];
                	int soundID = s_Snd_Id_Buffer_Array[i];
                	                    
                    // On a tie the first queued sound wins, since only a strictly smaller number
                    // replaces it.
                    if (soundPriority < highestPri[channelIdx]) 
                    {
                    	highestPri[channelIdx] = soundPriority;
                    	needPlaySndID[channelIdx] = soundID;
                    }
                }
                
                for (int i = 0; i < needPlaySndID.length; i++) 
            	{
                	if (needPlaySndID[i] != -1) 
                	{
                        // Queued sounds are always played looping with value 1, whatever loop
                        // value was passed to PlaySound.
                        GLLibPlayer.Snd_Play(i, needPlaySndID[i], 1, 100, highestPri[i]);
                	}
            	}
            }
    	}
    	else
    	{
            // With a single channel, only the most important queued sound plays, and it plays on
            // channel 0.
            if (s_Snd_Id_Buffer_Array[0] != -1) 
            {
            	int highestPri = 101;
            	int needPlaySndID = -1;
                
                for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1)
                	{
                		break;
                	}
                	
                    int channelIdx = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][0];
                    int soundPriority = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][1];
                	int soundID = s_Snd_Id_Buffer_Array[i];
                                       
                    if (soundPriority < highestPri) 
                    {
                        highestPri = soundPriority;
                        needPlaySndID = soundID;
                    }
                }
                GLLibPlayer.Snd_Play(0, needPlaySndID, 1, 100, highestPri);
                s_checkPlayTime = 1000;
                s_lastPlayTime = -1; 
            }
        }
    }
    
    public static boolean Is_Playing(int p_channel) 
    {
        boolean isPlaying;

        try 
        {
            isPlaying = GLLibPlayer.Snd_IsPlaying(p_channel);
        } 
        catch (Exception e) 
        {
            // An error while querying a channel turns off all sound and reports the channel as
            // idle.
            m_SND_error = true;
            e.printStackTrace();
            
            isPlaying = false;
        }

        return isPlaying;
    }

    public static void StopSound(int p_channel) 
    {
        if ( m_SND_error == true ) 
        {
            return;
        }
        GLLibPlayer.Snd_Stop(p_channel);
        
    }


    public static void PauseSound()
    {
        if ( m_SND_error == true )
        {
            return;
        }

        // Pausing and resuming are skipped in these states, so their sound is left as it is.
        switch ( s_stateCurrent )
        {
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 32: 
            // dont need to pause sound
            break;
        default: 
            if (true == m_SND_MusicEnabled && 
                    true == Is_Playing(0))
            {
                int cur_index = GLLibPlayer.Snd_GetCurrentSoundIndex(0);
                // Only sounds mapped to channel 0 are remembered, so the music can be restarted on
                // resume.
                if (sound_channel_priority[cur_index][0] == 0)  // playing background music
                {
                    pause_sound_index = cur_index;
                }
            }
            break;
        }
    }

    public static void ResumeSound()
    {
    	Dbg("@@@@@@@@@@@@@@@@@@@@@ resume sound s_stateCurrent: " + s_stateCurrent + " IDefines.k_ENABLE_SOUND: " + IDefines.k_ENABLE_SOUND + " m_SND_error: " + m_SND_error);
        if ( false == IDefines.k_ENABLE_SOUND || 
             (true == IDefines.k_ENABLE_SOUND && m_SND_error == true)) 
        {
            return;
        }

        switch ( s_stateCurrent )
        {
        case 18:
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 32: 
            break; // dont need to resume sound
        default:   
            if (true == m_SND_MusicEnabled)
            {
            	Dbg("@@@@@@@@@@@@@@@@@@@@@ resume sound pause_sound_index: " + pause_sound_index);
                if ( pause_sound_index >= 0 )
                {
                	// Sounds 0 and 10 resume with loop 0, and other music resumes with loop 1.
                	if (pause_sound_index == 0 || pause_sound_index == 10)
                    {
						PlayMusic (pause_sound_index, 0);
                    } 
                    else
                    {
                    	PlayMusic(pause_sound_index, 1);
                    }
                    // -1 marks that nothing is waiting to resume, so a second resume does not
                    // start the music again.
                    pause_sound_index = -1;
                }

                // On the title once loading is done, sound 0 is restarted even when no paused index
                // was stored.
                if (s_stateCurrent == 5 && 
                		s_loadingStep == 10)
                {
                	Dbg("play sound resume in splash: ");
                	PlayMusic(0, 0);
                }
            }
            break;
        }
    }
    
	public static void Tutorial_Init_Data ()
	{

	   int index, index_ex = 0, child_index;
	   ODSData obj = new ODSData().loadODSData(DATA.PACK_ODSDATA, 2);
	   // count the leading rows with a non-negative first cell
	   for(index=0; index<obj.m_nRowLen; index++)
	   {
	       if(obj.m_Data[index][0]>=0)
	       {
	           index_ex++;
	       }
	       else
	       {
	           break;
	       }
	   }

	   int[] aiDebug = new int[2];
	   aiDebug[0] = index_ex;
	   aiDebug[1] = obj.m_nCellLen;
	   // Builds a rectangular int[rows][cells] array from the row count and cell count.
	   s_tutorial_data = (int[][]) Array.newInstance(Integer.TYPE, aiDebug);
	   
	   for(index=0; index<index_ex; index++) 
	   {
	       for (child_index = 0; child_index < obj.m_nCellLen; child_index ++)
	       {
	            // Columns 12 and 13 are scaled by 3/4 with integer division, for example 100 ->
	            // 75. In the listed rows, column 12 uses 3/5 instead, and rows 8 and 23 shift
	            // column 13 by -50.
	            if (child_index == 12 || child_index == 13)
	            {
	                if( ((index == 6 || index == 7 || index == 8 || index == 9 || index == 10) ||
	                            (index == 22 || index == 23 || index == 24 || index == 25)) &&
	                        child_index == 12)
	                {
	                    // The scaled value is written back into obj first, then copied into
	                    // s_tutorial_data below.
	                    obj.m_Data[index][child_index] = obj.m_Data[index][child_index] * 3 / 5;
	                }
	                else if((index == 8 || index == 23) &&
	                        child_index == 13)
	                {
	                    obj.m_Data[index][child_index] = obj.m_Data[index][child_index] - 50;
	                }
	                else
	                {
	                    obj.m_Data[index][child_index] = obj.m_Data[index][child_index] * 3 / 4;
	                }
	            }
	            
	            s_tutorial_data[index][child_index] = obj.m_Data[index][child_index];
	        }
	   }
	}		
	public static void Tutorial_Init() 
	{
		if (s_tutorialEnabled) 
		{
			s_tutorial_index = 0;
		    // s_tutorial_data must be loaded by Tutorial_Init_Data before this. It sets the
		    // tutorial count.
		    s_max_tutorial_num = s_tutorial_data.length;
		    Tutorial_Reset_Info();
		    s_isTutorialPopupNeedSound = true;
		    
	        Gui.LoadLayer_Sprites(19, 2);
	        Gui.LoadLayer_Sprites(20, 2);
		}
	}
	
	private static void Tutorial_Reset_Info() 
	{
	    s_tutorial_state = 0;
	    s_tutorial_active = 0;
	    s_is_pressedbutton = false;
	    s_pressedbutton_info[0] = -1;
	    s_pressedbutton_info[1] = -1;
	    s_pressedbutton_info[2] = -1;
	    s_mapactive_index = -1 ;
	    s_cur_tutorial_data = s_tutorial_data[s_tutorial_index];
	    int len = s_tutorial_data[s_tutorial_index].length;
	    // Works on a copy, so changes to the current entry leave the loaded table as it is.
	    s_cur_tutorial_data = new int[len];
	    System.arraycopy(s_tutorial_data[s_tutorial_index], 0, s_cur_tutorial_data, 0, len);
	}
	
	public static void Tutorial_Update()
	{
	    if (s_tutorialEnabled) 
	    {

	        // Moves through the stages in order: 0 idle, 1 waiting for the condition, 2 active, 3
	        // clearing.
	        switch(s_tutorial_active) 
	        {
	        case 0:  // idle
	            s_tutorial_active = 1; //TUTORIAL_STATE_READYACTIVE
	            break;
	        case 1: // TUTORIAL_STATE_READYACTIVE
	            // check for ready to active
	            Check_Tutorial_ReadyActive();
	            break;
	        case 2: // TUTORIAL_STATE_ISACTIVE
	            // check for active
	            Check_Tutorial_Active();	
	            break;
	        case 3: // TUTORIAL_STATE_ISCLEAR
	            Check_Tutorial_Clear();	
	            break;
	        default:
	            break;
	        }
	    }
	}
	
	private static void Check_Tutorial_ReadyActive()
	{
	    // Column 2 picks the start condition. Codes 0 and 3 start at once, 1 waits for main HUD
	    // down-menu status 3, and 2 waits for the state in column 3.
	    switch (s_cur_tutorial_data[2]) //checkcon 
	    {
	    case 0: // no checkcon
	    case 3: // always go to active
	        Set_Tutorial_ReadyActive();
	        break;
	    case 1: 
	        if(3 == Gui.mainhud_down_menu_status[0]) // check the main hud down menu status
	        {
	            Set_Tutorial_ReadyActive();
	        }

	        break;
	    case 2: // check for enter
	        if (s_cur_tutorial_data[3] == s_stateCurrent)     // check_arg_1
	        {
	            Set_Tutorial_ReadyActive();
	        }

	        break;
	    default:
	        break;
	    }
	}
    // Tutorial logic: starting, checking, clearing and drawing tutorial steps, handling touch
    // and button input for them, and saving or loading tutorial progress.
	
    /**
     * Moves the current step into its wait phase (s_tutorial_active = 2). A step whose entry 0 is
     * 0 applies its effects at once; otherwise, when entry 9 is 1, the GUI is locked in mode 2 on
     * the layer held in entry 10 until the step becomes active.
     */
    private static void Set_Tutorial_ReadyActive()
	{
        if(0 == s_cur_tutorial_data[0])
            Set_Tutorial_Active();
        else
	        if(1 == s_cur_tutorial_data[9])
	        {
	            Gui.Set_Lock_Gui(2, s_cur_tutorial_data[10]);
	        }

	    if(1 == s_cur_tutorial_data[7])
	    {
	        s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
	        s_CaptureScreenState = Game.s_stateCurrent;
            if(11 == s_cur_tutorial_data[4])
            {
                Tutorial_Correct_Building_Inner_Menu();
            }
	    }
	    s_tutorial_active = 2;
        s_readyactive_cur_time = s_updateTime;
	}
	
    /**
     * Activates the step only when the GUI task type is 0 or 1 and at least 200 time units have
     * passed since the wait began. Before that, Touch_Tutorial swallows every touch.
     */
    private static void Check_Tutorial_Active()
	{
        if(((0 == s_guiTaskType) || (1 == s_guiTaskType)) 
                && (s_updateTime - s_readyactive_cur_time) >= 200)
        {
            if(1 == s_cur_tutorial_data[5])
	        {
	            Game.SetState(16, true);
                if(11 == s_cur_tutorial_data[4])
	                Tutorial_Correct_Building_Inner_Menu();
            }

			// With entry 0 at 0 the step becomes a popup (state 1). With 1 it becomes a goal step
			// (state 2), and its effects are applied now rather than during the ready phase.
			switch(s_cur_tutorial_data[0])
			{
			    case 0:
			        s_tutorial_state = 1;
						s_tutorial_active = 3;
				    break;
				case 1:
			        s_tutorial_state = 2;
						s_tutorial_active = 3;
			        Set_Tutorial_Active();
				    break;
			}
		}
	}
	
    /**
     * Applies the step's effects according to entry 9: 1 locks the GUI and registers lock pairs, 2
     * drives cursor and camera commands, 3 grants rewards and settings. Parameter lists start at
     * index 15 and stop at the end of the array or at the first negative value.
     */
    private static void Set_Tutorial_Active()
	{
        switch(s_cur_tutorial_data[9])
	    {
	        case 1:
	            Gui.Set_Lock_Gui(3, s_cur_tutorial_data[10]);
	            for(int i = 15; i < s_cur_tutorial_data.length && s_cur_tutorial_data[i] >= 0; i += 2)
	                Gui.Set_Lock_Info(s_cur_tutorial_data[i], s_cur_tutorial_data[i + 1]);
	            break;
                
	        case 2:
				// Commands in this list have different lengths, so each case advances i by its own
				// size: opcode 0 takes 3 entries, 1 takes 4, 2 takes 1, 3 takes 5, 4 takes 1, 5
				// and 6 take 3. An opcode not listed here leaves i where it is and would loop
				// forever.
				for(int i = 15; i < s_cur_tutorial_data.length && s_cur_tutorial_data[i] >= 0; )
				{
				    switch(s_cur_tutorial_data[i])
				    {
				        case 0:
				            if(Game.getCurrentStructureManager().m_pSelectedObj != null)
			                {
				        	    Game.getCurrentStructureManager().m_pSelectedObj.m_x = s_cur_tutorial_data[i + 1];
                                Game.getCurrentStructureManager().m_pSelectedObj.m_y = s_cur_tutorial_data[i + 2];
				        	    Game.getCurrentStructureManager().setRectCursorXYSize(Game.getCurrentStructureManager().m_pSelectedObj.m_x, Game.getCurrentStructureManager().m_pSelectedObj.m_y, Game.getCurrentStructureManager().m_pSelectedObj.m_nBuildingSize);
							}
				            i += 3;
				            break;
				        case 1:
                            // The step's coordinates are scaled in place by 3/4, for example 400
                            // becomes 300. The stored table entry is overwritten, so running the
                            // same step a second time would scale it again.
                            s_cur_tutorial_data[i + 1] = s_cur_tutorial_data[i + 1] * 3 / 4;
                            s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
				            Game.getCurrentStructureManager().setTutorialCursor(s_cur_tutorial_data[i + 1], s_cur_tutorial_data[i + 2], s_cur_tutorial_data[i + 3]);
				            i += 4;
				            break;
				        case 2:
				            Game.getCurrentStructureManager().tutorialDisableCursor();
				            i++;
				            break;
				        case 3:
	                        s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
	                        s_cur_tutorial_data[i + 3] = s_cur_tutorial_data[i + 3] * 3 / 4;
				            Game.getCurrentStructureManager().tutorialEnableTouchBuildingId(s_cur_tutorial_data[i + 1], s_cur_tutorial_data[i + 2], s_cur_tutorial_data[i + 3], s_cur_tutorial_data[i + 4]);
				            i += 5;
				            break;
				        case 4:
				            Game.getCurrentStructureManager().tutorialDisableTouchBuildingID();
				            i++;
				            break;
				        // Records, as step 2 requires, the camera goal that Check_Tutorial_Clear
				        // later compares against or moves toward.
				        case 5:
	                        // camera target relative to the current camera
	                        s_cur_tutorial_data[i + 1] = s_cur_tutorial_data[i + 1] * 3 / 4;
	                        s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
	                        tutorial_cameraX = s_cameraX + s_cur_tutorial_data[i + 1];
				            tutorial_cameraY = s_cameraY + s_cur_tutorial_data[i + 2];
				            i += 3;
				            break;
				        case 6:
				            // absolute camera target
				            s_cur_tutorial_data[i + 1] = s_cur_tutorial_data[i + 1] * 3 / 4;
	                        s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
							tutorial_cameraX = (0) + s_cur_tutorial_data[i + 1];
				            tutorial_cameraY = s_cur_tutorial_data[i + 2];
				            i += 3;
				            break;
				    }
				}
	            break;
	            
	        case 3:
	            // The entries here are always read in pairs of (kind, value), including for kind
	            // 1, which ignores its value.
	            for(int i = 15; i < s_cur_tutorial_data.length && s_cur_tutorial_data[i] >= 0; i += 2)
			    {
	                switch(s_cur_tutorial_data[i])
				    {
				        case 0:
				            // A value of 0 grants exactly the experience still needed to reach the
				            // next level.
				            if(0 == s_cur_tutorial_data[i + 1])
							{
				        	    AddExp(s_levelUpExp[Game.decodeInt(s_level)] - Game.decodeInt(s_exp));
				        	}
							else
							{
				        	    AddExp(s_cur_tutorial_data[i + 1]);
				        	}
				            break;
				        case 1:
					    	s_questEnabled = true;
					    	Quest.PreActivateQuest(0, "First quest");
				            break;
				        case 2:
				            // A value of 0 restores the speed saved earlier. Any other value picks
				            // the first multiplier index whose multiplier is at least that value
				            // and keeps the previous speed so it can be restored. If no multiplier
				            // is large enough, the speed is left as it is.
				            int _cheat_value = 0;
			        	    if(0 == s_cur_tutorial_data[i + 1])
							{
			        	    	s_CheatValueGameSpeed = s_gamespeed_temp;
			        	    	s_gamespeed_temp = 0;
			        	    }
							else
							{
			        	        for(int c = 0; c < k_CHEAT_GAME_SPEED_MULTI.length ; c++)
								{
			        	            if(k_CHEAT_GAME_SPEED_MULTI[c] >= s_cur_tutorial_data[i + 1])
								    {
			        	        	    _cheat_value = c;
			        	        	    s_gamespeed_temp = s_CheatValueGameSpeed;
			        	        	    s_CheatValueGameSpeed = _cheat_value;
			        	        	    break;
			        	            }
			        	        }
			        	    }
				            break;
				    }
				}
	            break;
	    }
	}

	
    
	/**
	 * Goal codes 1–4 clear once the camera has passed the target in one direction. Code 5 eases
	 * the camera halfway to the target each check and snaps it into place within 2 units. Button
	 * goals clear only when the pressed button's layer, type and index match entries 10, 15 and
	 * 16. Map goals clear when the last reported map index equals the goal code.
	 */
	private static void Check_Tutorial_Clear()
	{
		if(2 == s_tutorial_state)
		{
		    switch(s_cur_tutorial_data[4])
		    {
		        case 1:
		            if(s_cameraY <= tutorial_cameraY)
		                Set_Tutorial_Clear();
		            break;
		            
		        case 2:
                    if(s_cameraY >= tutorial_cameraY)
		                Set_Tutorial_Clear();
		            break;
		            
		        case 3:
		            if(s_cameraX <= tutorial_cameraX)
		                Set_Tutorial_Clear();
		            break;
		            
		        case 4:
		            if(s_cameraX >= tutorial_cameraX)
		                Set_Tutorial_Clear();
		            break;

		        case 5:
		            // The halving converges, for example a gap of 100 goes to 50, then 25, and so
		            // on; the final ±2 is settled by SetCamera.
		            MoveCamera((tutorial_cameraX - s_cameraX) >> 1, (tutorial_cameraY - s_cameraY) >> 1);
                    if(Math_Abs(tutorial_cameraX - s_cameraX) <= 2 && Math_Abs(tutorial_cameraY - s_cameraY) <= 2)
					{
                        SetCamera(tutorial_cameraX, tutorial_cameraY);
                        Set_Tutorial_Clear();
                    }
		            break;
		            
		       case 6:  
		       case 7:   
		       case 8: 
		       case 9:
		       case 11: 
		       case 18:
                    if(true == s_is_pressedbutton)
                    {
                        if(s_cur_tutorial_data[10] == s_pressedbutton_info[0] 
				    		&& s_cur_tutorial_data[15] == s_pressedbutton_info[1]
				    		&& s_cur_tutorial_data[16] == s_pressedbutton_info[2])
				    	{
				    		if(Game.getCurrentStructureManager().m_pSelectedObj != null)
			    			{
			    				switch(s_cur_tutorial_data[4])
			    				{
			    					case 9:
			    				        Game.getCurrentStructureManager().m_pSelectedObj.m_x = (2880);
						        	    Game.getCurrentStructureManager().m_pSelectedObj.m_y = (1776);
			                            if(s_cur_tutorial_data[4] == 9)
			                            {
			                                Game.getCurrentStructureManager().m_pSelectedObj.SetPosition(2196, 1314);
			                            }
						        	    Game.getCurrentStructureManager().setRectCursorXYSize(Game.getCurrentStructureManager().m_pSelectedObj.m_x, Game.getCurrentStructureManager().m_pSelectedObj.m_y, Game.getCurrentStructureManager().m_pSelectedObj.m_nBuildingSize);
						                StructureManager.m_bSelectedObjCollide = true;
			    					    break;
								        
				      	           case 11:
                                        getCurrentStructureManager().cancelBuild();
                                        Reset_Building_Inner_Menu();
				      	               break;
			    				}
			    			}
                            Set_Tutorial_Clear();
					    }
                    }
		            break;
		            
		        case 10:
		        case 12:
		        case 13:
		        case 14:
		        case 15:
		        case 16:
		        case 17:
		            if(s_mapactive_index == s_cur_tutorial_data[4])
		                Set_Tutorial_Clear();
        			break;
		    }
		}
	}
    
	/**
	 * Finishes the current step: it restores the saved state if entry 6 is 1, unlocks the GUI if
	 * entry 9 is 1, and then either moves to the next table entry or, after the last one, turns
	 * the tutorial off and removes the cursor, touch restriction and popup sprites. The per-step
	 * info is reset in both cases.
	 */
	public static void Set_Tutorial_Clear()
	{
	    if(1 == s_cur_tutorial_data[6])
	    {
	        // Passes true only when the previous state was 26 and the tile buffer is being reused.
	        if(true == s_reuseTileBuffer && 25 == s_stateLast)
	            Game.SetState(Game.s_stateLast, true);
	        else
	            Game.SetState(Game.s_stateLast, false);
	    }
	    if(1 == s_cur_tutorial_data[9])
	        Gui.Set_Unlock_Gui();
	    
	    if(s_tutorial_index < s_max_tutorial_num - 1)
	    {
	        s_tutorial_index++;
	        s_cur_tutorial_data = s_tutorial_data[s_tutorial_index];
	        s_isTutorialPopupNeedSound = true;
	    }
	    else
	    {
	        s_tutorialEnabled = false;
	        getCurrentStructureManager().tutorialDisableCursor();
            getCurrentStructureManager().tutorialDisableTouchBuildingID();
            Gui.ResetLayer_Sprites(19);
            Gui.ResetLayer_Sprites(20);
	        s_reuseTileBuffer = true;
	    }
	    Tutorial_Reset_Info();
	}

	/**
	 * Map input is locked whenever a step is not yet active. After activation it stays locked only
	 * for steps with entry 9 equal to 2.
	 */
	public static boolean Tutorial_Is_Lock_Map()
	{
        boolean isLock = false;
	    
	    if(s_tutorialEnabled)
	    {
	        switch(s_tutorial_active)
	        {
	            case 0:
	            case 1:
	            case 2:
	                isLock = true;
	                break;
	            case 3:
	                isLock = (2 == s_cur_tutorial_data[9]) ? true : false;
	                break;
	        }
	    }
	    return isLock;
	}

	public static void Draw_Tutorial(Graphics pGraphics)
	{
	    if(s_tutorialEnabled)
		{
	        // The dimmed backdrop is drawn only for goal steps or when the GUI asks for a refresh.
	        if(1 == s_cur_tutorial_data[7] && (2 == s_tutorial_state || true == Gui.s_is_refresh_gui))
	            DrawBackImage(0, 0, 20);
	        
			if(1 == s_cur_tutorial_data[9])
            {
                switch(s_cur_tutorial_data[10])
                {
                    case 2:
                        Gui.DrawLayer(pGraphics, 2, 0, 0);
                        break;
                    
                    case 4:
                        Gui.DrawLayer(pGraphics, 4, building_inner_menu_posX, building_inner_menu_posY);
                        break;
                    
                    case 6:
                        Gui.DrawLayer(pGraphics, 6, 0, 0);
                        break;
                    
                    // Layer 7 forces a GUI refresh every frame while it is shown.
                    case 7:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(pGraphics, 7, 0, 0);
                        break;
                }
            }
	
			switch(s_tutorial_state)
	        {
	            case 1:
	                Gui.DrawLayer(pGraphics, 19, 0, 0);
	                break;
	            
	            case 2:
	                Gui.DrawLayer(pGraphics, 20, 0, 0);
	                break;
	        }
	    }
	}

	public static void Tutorial_Update_Layer()
	{
	    if(s_tutorialEnabled)
	    {
	        if(2 == s_tutorial_state)
	            Gui.UpdateLayer(20);
            if(1 == s_tutorial_state && s_isTutorialPopupNeedSound)
            {
                Game.PlaySound(24, 1);
                s_isTutorialPopupNeedSound = false;
            }
	    }
	}
	
    /**
     * Returns true to consume the touch. Every touch is consumed while the step is still waiting.
     * For locked-GUI goal steps, the touch is passed to the step's layer but the result is not
     * returned. Layer 4 is touched at the menu position instead of the pointer position.
     */
    public static boolean Touch_Tutorial(int posX, int posY, int state, boolean is_process)
	{
        boolean isTouch = false;
        
	    if(s_tutorialEnabled)
	    {
	        if(s_tutorial_active < 3)	
	        {
	            isTouch = true;	
	            return isTouch;
	        }
	        
	        switch(s_tutorial_state)
	        {
	            case 1:
	                isTouch = Gui.TouchLayer(19, posX, posY, state, is_process);
	                break;
	            case 2:
	                if(1 == s_cur_tutorial_data[9])   
	                {
	                    switch(s_cur_tutorial_data[10])
	                    {
	                        case 2:
	                            Gui.TouchLayer(2, posX, posY, state, is_process);
	                            break;
	                            
	                        case 6:
	                            Gui.TouchLayer(6, posX, posY, state, is_process);
	                            break;
	                        
	                        case 4:
                                Gui.TouchLayer(4, building_inner_menu_posX, building_inner_menu_posY, state, is_process); 
	                            break;
                                
                            case 7:
	                            Gui.TouchLayer(7, posX, posY, state, is_process);
	                            break;
	                            
	                    }
	                    break;
	                }
	                // The pointer is clamped against its previous position, so only motion along
	                // the goal's axis and in the goal's direction takes effect; code 5 freezes it
	                // completely.
	                if(2 == s_cur_tutorial_data[9])
	                {
	                    // restrict pointer movement to the required direction
	                    switch(s_cur_tutorial_data[4])
	                    {
	                        case 1:    
	                            s_pointerX = s_prevPointerX;
	                            if(s_pointerY < s_prevPointerY)
	                                s_pointerY = s_prevPointerY;
	                        	break;
	                        case 2:
	                            s_pointerX = s_prevPointerX;
	                            if(s_pointerY > s_prevPointerY)
	                                s_pointerY = s_prevPointerY;
	                        	break;
	                        case 3:
	                            if(s_pointerX < s_prevPointerX)
	                                s_pointerX = s_prevPointerX;
	                            s_pointerY = s_prevPointerY;
	                            break;
	                        case 4:
	                            if(s_pointerX > s_prevPointerX)
	                                s_pointerX = s_prevPointerX;
	                            s_pointerY = s_prevPointerY;
	                            break;
	                        case 5:
	                            s_pointerX = s_prevPointerX;
	                            s_pointerY = s_prevPointerY;
	                        	break;
	                    }
                    }
	                break;
	        }
	    }
	    return isTouch;
	}
	
	/**
	 * Input counts only after the step is active. A popup clears on any press. For goal steps, a
	 * press on layer 20 only zeroes entry 8 and is not recorded as a button press.
	 */
	public static void Tutorial_PressedButton(int layerID, int typeID, int index)
	{
	    if(s_tutorialEnabled && s_tutorial_active >= 3)
	    {
	        switch(s_tutorial_state)
	        {
	            case 1:
	                Set_Tutorial_Clear();
	                break;
	                
	            case 2:
	                if(20 == layerID)
                		s_cur_tutorial_data[8] = 0;
	                else
	                {
	                    s_is_pressedbutton = true;
		                s_pressedbutton_info[0] = layerID;
	                    s_pressedbutton_info[1] = typeID;
	                    s_pressedbutton_info[2] = index;
			
					}
					Check_Tutorial_Clear();
	                break;
	        }
	    }
	}
	
    public static void Tutorial_MapActive(int index)
	{
		if(Tutorial_Is_Lock_Map())
	    {
			s_mapactive_index = index;
			if(12 == index)
				Item.s_tutorialCheck = true;
			Check_Tutorial_Clear();
	    }
	}

	/**
	 * Keeps the inner building menu at least 70 pixels from each horizontal edge, and keeps its
	 * top between 0 and the screen height minus 66.
	 */
	public static void Tutorial_Correct_Building_Inner_Menu()
	{
        building_inner_menu_posX = Math_Min(Math_Max(building_inner_menu_posX, 70),(GLLibConfig.screenWidth - 70));
        building_inner_menu_posY = Math_Min(Math_Max(0,building_inner_menu_posY),(GLLibConfig.screenHeight - 66));
	}

	/**
	 * Stores the effect position in entries 12 and 13 of the current step, moved down by 72 for
	 * goals 12 and 14 and by 18 for goal 16.
	 */
	public static void Set_LockMap_EffectPosition(int posX, int posY)
	{
	    if(Tutorial_Is_Lock_Map())
	    {
            switch(s_cur_tutorial_data[4])
            {
                case 12:
                case 14:
                	posY += 72;
                	break;
                case 16:
                	posY += 18;
                	break;
            }
            
	        s_cur_tutorial_data[12] = posX;
	        s_cur_tutorial_data[13] = posY;
	    }
	}
    
	public static int Get_Cur_Tutorial_GoalIndex()
	{
	    // Returns -1 when the tutorial is off.
	    return (!s_tutorialEnabled) ? -1 : s_cur_tutorial_data[4];
	}
	
    /**
     * The record holds three one-byte flags, in this order: tutorial enabled, first friend-city
     * help, first level-up. Load_Tutorial reads them back in the same order.
     */
    public static void Save_Tutorial(int slot_index)
    {
		int byte_index = 0;
		int bytes_count = 3;
		tutorial_savefile = new byte[bytes_count];
		
		byte_index = Mem_SetByte(tutorial_savefile, byte_index, (byte)((true == s_tutorialEnabled) ? 1 : 0));
		byte_index = Mem_SetByte(tutorial_savefile, byte_index, (byte)((true == StructureManager.m_isFirstFrinedCityHelp) ? 1 : 0));
		Mem_SetByte(tutorial_savefile, byte_index, (byte)((true == StructureManager.m_isFirstLevelUp) ? 1 : 0));

		try {
		    Rms_Write("tutorialsave" + slot_index, tutorial_savefile);
		}
		catch (Exception ex) {
		    ex.printStackTrace();
		}
		tutorial_savefile = null;
    }
    
    /**
     * If the slot has no record, every flag defaults to true. Tutorial_Init runs on both paths,
     * and twice when the record is missing.
     */
    public static void Load_Tutorial(int slot_index)
    {
        int byte_index = 0;
        
        tutorial_savefile = Rms_Read("tutorialsave" + slot_index);
        if(tutorial_savefile != null)
		{
            s_tutorialEnabled = (1 == Mem_GetByte(tutorial_savefile, byte_index++)) ? true : false;
            StructureManager.m_isFirstFrinedCityHelp = (1 == Mem_GetByte(tutorial_savefile, byte_index++)) ? true : false;
            StructureManager.m_isFirstLevelUp = (1 == Mem_GetByte(tutorial_savefile, byte_index++)) ? true : false;
            tutorial_savefile = null;
		}
		else
	    {
			Reset_Tutorial_Save(slot_index);	
		}
        
        
        Tutorial_Init();
    }
    
	public static void Reset_Tutorial_Save(int slot_index)
    {
        s_tutorialEnabled = true;
        StructureManager.m_isFirstFrinedCityHelp = true;
        StructureManager.m_isFirstLevelUp = true;
        Tutorial_Init();
    }
    /*
 * Game state: AI friend manager (data tables, friend list, gifts, actions,
 * save/load) and cheat menu reset.
 */

  /**
   * <B>FriendManager_Init_Data</B><br>
   * Description:<br>
   * Init AI Friend Data
   */
  public static void FriendManager_Init_Data()
  {
    friend_level_info_num = 0;
    bonus_engrgy_info_num = 0;
    closeness_change_info_num = 0;
    accept_percent_info_num = 0;
    friend_action_info_num = 0;
    friend_reward_info_num = 0;

    // Every row's first cell selects which table it belongs to, and type 5 is skipped. The first
    // pass only counts rows per type so each table can be allocated at its exact size. The second
    // pass then copies the rows, reusing the counters as write indices.
    ODSData ods = new ODSData().loadODSData(DATA.PACK_ODSDATA, 3);

    for (int i = 0; i < ods.m_nRowLen; i++)
    {
      // A negative type marks the end of the data, and later rows are ignored in both passes.
      if (0 > ods.m_Data[i][0])
      {
        break;
      }

      switch (ods.m_Data[i][0])
      {
        case 0:
          friend_level_info_num++;
          break;
        case 1:
          bonus_engrgy_info_num++;
          break;
        case 2:
          closeness_change_info_num++;
          break;
        case 3:
          accept_percent_info_num++;
          break;
        case 4:
          friend_action_info_num++;
          break;
        case 6:
          friend_reward_info_num++;
          break;
        default:
          break;
      }
    }

    // Alloc memory
    s_friend_level_info = new int[friend_level_info_num][ods.m_nCellLen];
    s_bonus_energy_info = new int[bonus_engrgy_info_num][ods.m_nCellLen];
    s_closeness_change_info = new int[closeness_change_info_num][ods.m_nCellLen];
    s_accept_percent_info = new int[accept_percent_info_num][ods.m_nCellLen];
    s_friend_action_info = new int[friend_action_info_num][ods.m_nCellLen];
    s_friend_reward_info = new int[friend_reward_info_num][ods.m_nCellLen];

    friend_level_info_num = 0;
    bonus_engrgy_info_num = 0;
    closeness_change_info_num = 0;
    accept_percent_info_num = 0;
    friend_action_info_num = 0;
    friend_reward_info_num = 0;

    for (int i = 0; i < ods.m_nRowLen; i++)
    {
      if (0 > ods.m_Data[i][0])
      {
        break;
      }

      switch (ods.m_Data[i][0])
      {
        case 0:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_friend_level_info[friend_level_info_num][t] = ods.m_Data[i][t];
          }
          friend_level_info_num++;
          break;
        case 1:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_bonus_energy_info[bonus_engrgy_info_num][t] = ods.m_Data[i][t];
          }
          bonus_engrgy_info_num++;
          break;
        case 2:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_closeness_change_info[closeness_change_info_num][t] = ods.m_Data[i][t];
          }
          closeness_change_info_num++;
          break;
        case 3:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_accept_percent_info[accept_percent_info_num][t] = ods.m_Data[i][t];
          }
          accept_percent_info_num++;
          break;
        case 4:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_friend_action_info[friend_action_info_num][t] = ods.m_Data[i][t];
          }
          friend_action_info_num++;
          break;
        case 6:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_friend_reward_info[friend_reward_info_num][t] = ods.m_Data[i][t];
          }
          friend_reward_info_num++;
          break;
        default:
          break;
      }
    }
  }

  /**
   * <B>Add_AiFriend</B><br>
   * Description:<br>
   * AI Friend Add Friend
   */
  public static void Add_AiFriend()
  {
    // Per-friend arrays hold 16 entries, matching the save layout.
    if (cur_friend_num >= 16)
    {
      return;
    }

    friend_level[cur_friend_num] = 1;

    for (int i = 0; i < s_friend_level_info.length; i++)
    {
      // Picks the first table row whose level threshold in column 1 is at least the city level, so
      // rows must be sorted by ascending threshold. If no row matches, the level stays 1.
      if (decodeInt(s_level) <= s_friend_level_info[i][1])
      {
        friend_level[cur_friend_num] = (byte) Math_Rand(s_friend_level_info[i][2], s_friend_level_info[i][3]);
        break;
      }
    }

    friend_visited[cur_friend_num] = false;

    friend_closeness[cur_friend_num] = 0;

    friend_tendency[cur_friend_num] = (byte) Math_Rand(0, 3);

    user_action_remain[cur_friend_num] = 5;

    user_action_reset_second[cur_friend_num] = 0;

    // The first friend-driven action is scheduled one interval from now. The interval is 600
    // seconds divided by GetTimeDiv().
    friend_action_reset_second[cur_friend_num] = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();

    cur_friend_num++;
  }

  /**
   * <B>Get_Friend_Level</B><br>
   * Description:<br>
   * Get AI Friend Level
   */
  public static byte Get_Friend_Level(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return friend_level[friend_index];
    }
    return 0;
  }

  /**
   * <B>Get_Friend_Visited</B><br>
   * Description:<br>
   * Get AI Friend Visited
   */
  public static boolean Get_Friend_Visited(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return friend_visited[friend_index];
    }
    // An out-of-range index reads as already visited, so no visit is offered for it.
    return true;
  }

  /**
   * <B>Set_Friend_Visited</B><br>
   * Description:<br>
   * Set AI Friend Visited
   */
  public static void Set_Friend_Visited(int friend_index, boolean is_visited)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      friend_visited[friend_index] = is_visited;
    }
  }

  /**
   * <B>Get_Friend_Closeness</B><br>
   * Description:<br>
   * Get AI Friend Closeness
   */
  public static int Get_Friend_Closeness(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return friend_closeness[friend_index];
    }
    return 0;
  }

  /**
   * <B>Get_User_Action_Remain</B><br>
   * Description:<br>
   * Get AI Friend User Action Remain
   */
  public static int Get_User_Action_Remain(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return user_action_remain[friend_index];
    }
    return 0;
  }

  /**
   * <B>Get_User_Action_Reset_Remain</B><br>
   * Description:<br>
   * Get AI Friend User Action Reset Remain
   */
  public static int Get_User_Action_Reset_Remain(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return Math_Max(0, user_action_reset_second[friend_index] - (int) (s_elapseTime / 1000));
    }
    return 0;
  }

  /**
   * <B>Set_Send_Gift_Num</B><br>
   * Description:<br>
   * Set Friend Send Gift Num
   */
  public static void Set_Send_Gift_Num(int gift_num)
  {
    send_gift_num = (byte) gift_num;

    // When gifts run out, the refill countdown starts. FriendManager_Update resets the count to 5
    // when the countdown expires.
    if (0 >= send_gift_num)
    {
      send_gift_reset_second = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();
    }
  }

  /**
   * <B>Get_Send_Gift_Reset_Remain</B><br>
   * Description:<br>
   * Get Send Gift Reset Remain
   */
  public static int Get_Send_Gift_Reset_Remain()
  {
    return Math_Max(0, send_gift_reset_second - (int) (s_elapseTime / 1000));
  }

  /**
   * <B>Get_Bonus_Energy </B><br>
   * Description:<br>
   * Get Bonus Energy
   */
  public static int Get_Bonus_Energy(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      for (int i = 0; i < s_bonus_energy_info.length; i++)
      {
        // Looks up the first row whose closeness threshold is at least the friend's closeness, so
        // rows must be in ascending order. If no row matches, the result is 0.
        if (friend_closeness[friend_index] <= s_bonus_energy_info[i][1])
        {
          return s_bonus_energy_info[i][2];
        }
      }
    }

    return 0;
  }

  /**
   * <B>Set_City_Action </B><br>
   * Description:<br>
   * Record a city action done by the user
   */
  public static void Set_City_Action(int friend_index, int action_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      if (action_index < 8
          && user_action_remain[friend_index] > 0)
      {
        // The log fills from slot 0 upward: with 5 remaining the write goes to slot 0, and with 1
        // remaining to slot 4. Writing only while remain > 0 keeps the index within 0..4.
        user_action_log[friend_index][5 - user_action_remain[friend_index]] = (byte) action_index;
        user_action_remain[friend_index]--;

        // Using the last action starts the cooldown, and only then is bonus energy granted.
        // FriendManager_Update restores 5 actions and clears the log once the cooldown passes.
        if (0 >= user_action_remain[friend_index])
        {
          user_action_reset_second[friend_index] = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();

          if (s_enableEnergy)
          {
            int bonus_energy = Get_Bonus_Energy(friend_index);

            int pre_energy = decodeInt(s_energy);
            AddEnergy(bonus_energy, true);

            // The popup appears only if energy actually rose, since AddEnergy may add less or
            // nothing, for example at a cap.
            if (pre_energy < decodeInt(s_energy))
            {
              String cur_string = Get_String(10253);
              cur_string = StringFormat(cur_string, String.valueOf(bonus_energy));

              Gui.Show_Common_Popup(1, cur_string, true, true);
            }
          }
        }
      }
    }
  }

  /**
   * <B>Set_Closeness_Change</B><br>
   * Description:<br>
   * Apply Closeness Change
   */
  public static void Set_Closeness_Change(int friend_index, int action_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      if (action_index < 6)
      {
        // Scans only the first 6 rows, so the closeness table needs at least 6 rows. Every row
        // whose action id matches applies its change, so duplicate ids stack.
        for (int i = 0; i < 6; i++)
        {
          if (action_index == s_closeness_change_info[i][1])
          {
            friend_closeness[friend_index] += s_closeness_change_info[i][2];

            // Clamps to 0..100 after each change, so closeness always fits in a byte.
            friend_closeness[friend_index] = (byte) Math_Min(
                Math_Max(0, friend_closeness[friend_index]), 100);
          }
        }
      }
    }
  }

  /**
   * <B>Increase_Closeness</B><br>
   * Description:<br>
   * Increase Closeness by one
   */
  public static void Increase_Closeness(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      // The byte can briefly exceed 100 before the clamp below; at most it reaches 101, which
      // still fits in a byte.
      friend_closeness[friend_index]++;

      friend_closeness[friend_index] = (byte) Math_Min(
          Math_Max(0, friend_closeness[friend_index]), 100);
    }
  }

  /**
   * <B>Accept_Friend_Gift</B><br>
   * Description:<br>
   * Accept Friend Gift
   */
  public static void Accept_Friend_Gift(int gift_index)
  {
    if (gift_index < friend_gift_num)
    {
      try
      {
        Item.IncrCollectionCount(friend_gift_item[gift_index][1], friend_gift_item[gift_index][2]);

        int t = gift_index;
        // Shifts later gifts down one slot to keep the list packed, then zeroes the old last slot.
        for (; t < friend_gift_num - 1; t++)
        {
          Mem_SetArray(friend_gift_item[t], 0, friend_gift_item[t + 1]);
        }
        friend_gift_item[t][0] = 0;
        friend_gift_item[t][1] = 0;
        friend_gift_item[t][2] = 0;

        // Never drops below 0, though the guard above already requires a nonzero count.
        friend_gift_num = (short) Math_Max(friend_gift_num - 1, 0);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * <B>Friend_Levelup</B><br>
   * Description:<br>
   * All Friend Levelup by city levelup, may add friends
   */
  public static void Friend_Levelup(int level)
  {
    int t = 0;
    for (; t < cur_friend_num; t++)
    {
      friend_level[t] = (byte) Math_Min(friend_level[t] + 1, 99);
    }

    // One pass per 5 city levels, but a friend is added only while t >= cur_friend_num - 6. Since
    // each add raises cur_friend_num, the list grows to 6 + level / 5. For example, level 12 with
    // 6 friends adds friends at t = 0 and t = 1, ending at 8. Add_AiFriend still caps the total at
    // 16.
    for (t = 0; t < (level / 5); t++) // every 5 level add one friend
    {
      if (t >= cur_friend_num - 6)
      {
        Add_AiFriend();
      }
    }
  }

  /**
   * <B>FriendManager_Update</B><br>
   * Description:<br>
   * Update Friend Manager Logic
   */
  public static void FriendManager_Update()
  {
    // All friend timers are frozen during the tutorial.
    if (true == s_tutorialEnabled)
    {
      return;
    }

    int i = 0;
    for (; i < cur_friend_num; i++)
    {
      // A value of 0 means no cooldown is pending, so only armed timers are checked.
      if (0 != user_action_reset_second[i])
      {
        if (s_elapseTime / 1000 >= user_action_reset_second[i])
        {
          friend_visited[i] = false;

          user_action_remain[i] = 5;

          for (int t = 0; t < 5; t++)
          {
            user_action_log[i][t] = -1;
          }

          user_action_reset_second[i] = 0;
        }
      }

      if (0 != friend_action_reset_second[i])
      {
        if (s_elapseTime / 1000 >= friend_action_reset_second[i])
        {
          // Closeness changes by the row for action 5 before the friend acts, so the closeness
          // used inside Cal_Friend_Action already includes this change.
          Set_Closeness_Change(i, 5);

          Cal_Friend_Action(i);

          friend_action_reset_second[i] = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();
        }
      }
    }

    if (0 != send_gift_reset_second)
    {
      if (s_elapseTime / 1000 >= send_gift_reset_second)
      {
        send_gift_num = 5;
        send_gift_reset_second = 0;
      }
    }
  }

  /**
   * <B>Cal_Friend_Action</B><br>
   * Description:<br>
   * Cal Friend Action
   */
  public static void Cal_Friend_Action(int friend_index)
  {
    int accept_percent = 0;

    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      int request_change_value;
      int tendency = friend_tendency[friend_index];

      for (int i = 0; i < s_accept_percent_info.length; i++)
      {
        if (friend_closeness[friend_index] <= s_accept_percent_info[i][1])
        {
          // The base chance is random within the row's range, adjusted by the column for this
          // friend's tendency. Tendency runs 0..3, so the table needs columns 4 to 7.
          accept_percent = Math_Rand(s_accept_percent_info[i][2], s_accept_percent_info[i][3]);
          request_change_value = s_accept_percent_info[i][4 + tendency];
          accept_percent += request_change_value;
          break;
        }
      }

      // The gift list holds 99 entries, matching the save layout. When it is full, no gift is
      // created.
      if (Math_Rand(0, 100 + 1) <= accept_percent && friend_gift_num < 99)
      {
        friend_gift_item[friend_gift_num][0] = (byte) friend_index;
        friend_gift_item[friend_gift_num][1] = (byte) Math_Rand(0, 15);
        friend_gift_item[friend_gift_num][2] = (byte) Math_Rand(0, 4);

        friend_gift_num++;
      }

      // A friend helps only when no structure already carries its helper id.
      if (!getCurrentStructureManager().checkAllStructureHaveHelperID(friend_index))
      {
        if (Math_Rand(0, 100 + 1) <= accept_percent)
        {
          int help_count = 0;
          for (int t = 0; t < 5; t++)
          {
            // Normally actions start at column 3. If the user's logged action in this slot is 7,
            // column 2 is also tried, at a 70% rate instead of 50%. This is one attempt per log
            // slot, so at most 5 help commands are queued.
            int top_actionposid = 3;
            if (7 == user_action_log[friend_index][t])
            {
              top_actionposid = 2;
            }

            // Uses the tendency as a row index, so the action table needs at least 4 rows.
            for (int p = top_actionposid; p < s_friend_action_info[tendency].length; p++)
            {
              int action_rate = 0;

              if (2 == p)
              {
                action_rate = 70;
              }
              else
              {
                action_rate = 50;
              }

              if (Math_Rand(0, 100 + 1) <= action_rate)
              {
                Structure action_structure = getCurrentStructureManager().getAIStructure(
                    friend_index,
                    s_friend_action_info[tendency][p]);
                if (null != action_structure)
                {
                  // queue the friend's help command on the structure
                  action_structure.pushHelpCmd(
                      friend_index,
                      s_friend_action_info[tendency][p],
                      help_count);
                  help_count++;
                  // Only one help command is queued per log slot: the first column whose roll
                  // succeeds and that finds a structure.
                  break;
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * <B>Get_Friend_Action_Reward</B><br>
   * Description:<br>
   * Get Friend Action Reward
   */
  public static int[] Get_Friend_Action_Reward(boolean is_my_reward, int action_index)
  {
    if (action_index < 8)
    {
      // Scans the first 8 rows, which must exist. If no action id matches, the result is null.
      for (int i = 0; i < 8; i++)
      {
        if (action_index == s_friend_reward_info[i][1])
        {
          int[] cur_reward = null;

          // The player's reward takes columns 2 to 5. The other reward takes columns 6 to 8.
          if (true == is_my_reward)
          {
            cur_reward = new int[4];
            for (int t = 2; t <= 5; t++)
            {
              cur_reward[t - 2] = s_friend_reward_info[i][t];
            }
          }
          else
          {
            cur_reward = new int[3];
            for (int t = 6; t <= 8; t++)
            {
              cur_reward[t - 6] = s_friend_reward_info[i][t];
            }
          }

          return cur_reward;
        }
      }
    }

    return null;
  }

  /**
   * <B>Save_AIFriend</B><br>
   * Description:<br>
   * Save AIFriend
   */
  public static void Save_AIFriend(int slot_index)
  {
    int byte_pos = 0;
    try
    {
      // Layout is 1 + 16 * 18 + 1 + 4 + 2 + 99 * 3 = 593 bytes. Each friend takes 18 bytes: five
      // single bytes, a 5-byte action log and two 4-byte ints. Changing any field count or width
      // here must be mirrored in Load_AIFriend and in this size.
      friendmanager_savefile = new byte[593];

      byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, cur_friend_num);

      for (int i = 0; i < 16; i++)
      {
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, friend_level[i]);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, true == friend_visited[i] ? (byte) 1 : (byte) 0);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, friend_closeness[i]);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, friend_tendency[i]);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, user_action_remain[i]);
        byte_pos = Mem_SetArray(friendmanager_savefile, byte_pos, user_action_log[i]);
        byte_pos = Mem_SetInt(friendmanager_savefile, byte_pos, user_action_reset_second[i]);
        byte_pos = Mem_SetInt(friendmanager_savefile, byte_pos, friend_action_reset_second[i]);
      }

      byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, send_gift_num);
      byte_pos = Mem_SetInt(friendmanager_savefile, byte_pos, send_gift_reset_second);
      byte_pos = Mem_SetShort(friendmanager_savefile, byte_pos, friend_gift_num);

      for (int i = 0; i < 99; i++)
      {
        byte_pos = Mem_SetArray(friendmanager_savefile, byte_pos, friend_gift_item[i]);
      }

      Rms_Write(new StringBuffer().append("aifriend").append(slot_index).toString(), friendmanager_savefile);
      friendmanager_savefile = null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * <B>Load_AIFriend</B><br>
   * Description:<br>
   * Load AIFriend
   */
  public static void Load_AIFriend(int slot_index)
  {
    int byte_pos = 0;
    try
    {
      friendmanager_savefile = Rms_Read(new StringBuffer().append("aifriend").append(slot_index).toString());

      if (null != friendmanager_savefile)
      {
        // Reads must follow the exact order and widths written by Save_AIFriend. Offsets advance
        // by hand after each multi-byte read, so a mismatch shifts every later field.
        cur_friend_num = Mem_GetByte(friendmanager_savefile, byte_pos++);

        for (int i = 0; i < 16; i++)
        {
          friend_level[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          friend_visited[i] = Mem_GetByte(friendmanager_savefile, byte_pos++) == 1;
          friend_closeness[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          friend_tendency[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          user_action_remain[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          Mem_GetArray(friendmanager_savefile, byte_pos, user_action_log[i]);
          byte_pos += 5;
          user_action_reset_second[i] = Mem_GetInt(friendmanager_savefile, byte_pos);
          byte_pos += 4;
          friend_action_reset_second[i] = Mem_GetInt(friendmanager_savefile, byte_pos);
          byte_pos += 4;
        }

        send_gift_num = Mem_GetByte(friendmanager_savefile, byte_pos++);
        send_gift_reset_second = Mem_GetInt(friendmanager_savefile, byte_pos);
        byte_pos += 4;
        friend_gift_num = Mem_GetShort(friendmanager_savefile, byte_pos);
        byte_pos += 2;

        for (int i = 0; i < 99; i++)
        {
          Mem_GetArray(friendmanager_savefile, byte_pos, friend_gift_item[i]);
          byte_pos += 3;
        }

        friendmanager_savefile = null;
      }
      else
      {
        // A missing record starts a fresh state, which already includes the six starting friends.
        Reset_AIFriend_Save(slot_index);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * <B>Reset_AIFriend_Save</B><br>
   * Description:<br>
   * Reset AIFriend Save
   */
  public static void Reset_AIFriend_Save(int slot_index)
  {
    cur_friend_num = 0;

    for (int i = 0; i < 16; i++)
    {
      friend_level[i] = 0;
      friend_visited[i] = false;
      friend_closeness[i] = 0;
      friend_tendency[i] = 0;
      user_action_remain[i] = 0;
      for (int t = 0; t < 5; t++)
      {
        user_action_log[i][t] = -1;
      }
      user_action_reset_second[i] = 0;
      friend_action_reset_second[i] = 0;
    }

    // A fresh state gets 5 gifts to send, with no cooldown pending.
    send_gift_num = 5;
    send_gift_reset_second = 0;
    friend_gift_num = 0;

    for (int t = 0; t < 99; t++)
    {
      friend_gift_item[t][0] = 0;
      friend_gift_item[t][1] = 0;
      friend_gift_item[t][2] = 0;
    }

    int t = 0;
    for (; t < 6; t++) // init 6 aifriend
    {
      Add_AiFriend();
    }
  }

  static void ResetCheatMenu()
  {
    s_IsCheatActivated = false;
    s_CheatCodeInputBuffer = 0;
    s_CheatInputTimer = 50;
    s_CheatResultTimer = 0;

    s_CheatInputDepth = 0;
    s_CheatInputDepth_2 = 0;

    // The level is stored encoded and is decoded here for the cheat value.
    s_CheatValueLevel = decodeInt(s_level);
    s_CheatValueQuestIndex = 0;
  }
    	
    	static boolean TouchCheatMenu(final int event) {
    		boolean result = false;
    		int cheatMenuIndex = -1;
    		if (!s_IsCheatActivated) // check cheat activation sequence
    		{	    	
    		    if (event == 0) // press
    		    {
        		    for (int i = 0; i < k_CHEAT_VALIDATION_CHECK_RECT.length; ++i)
        		    {
       		   		    if ( k_CHEAT_VALIDATION_CHECK_RECT[i][0] <= s_pointerX  && (k_CHEAT_VALIDATION_CHECK_RECT[i][0] + k_CHEAT_VALIDATION_CHECK_RECT[i][2]) >= s_pointerX &&
       		   				 k_CHEAT_VALIDATION_CHECK_RECT[i][1] <=  s_pointerY && (k_CHEAT_VALIDATION_CHECK_RECT[i][1] + k_CHEAT_VALIDATION_CHECK_RECT[i][3]) >= s_pointerY )	
       		   			{	
        		   			    if (i == k_CHEAT_ACTIVATE_SEQUENCE[s_CheatInputDepth])
                        		    {
                                        ++s_CheatInputDepth;
                                        if (s_CheatInputDepth >= k_CHEAT_ACTIVATE_SEQUENCE.length) {
                                            // everything is correct -> activate cheat
                                            s_IsCheatActivated = true;
                                        }
                                        return result;
                        		    }
                        		    else if (i == k_CHEAT_ACTIVATE_SEQUENCE_2[s_CheatInputDepth_2])
                        		    {
                                        ++s_CheatInputDepth_2;
                                        if (s_CheatInputDepth_2 >= k_CHEAT_ACTIVATE_SEQUENCE_2.length) {
                                            // second sequence complete
                                            Dbg("CHEAT2");
                                            s_CheatInputDepth_2 = 0;
                                        }    
                                        return result;
                        		    }
                        		    else if (i == k_CHEAT_ACTIVATE_SEQUENCE_3[s_CheatInputDepth_3])
                        		    {
                                        ++s_CheatInputDepth_3;                    			    			
                                        if (s_CheatInputDepth_3 >= k_CHEAT_ACTIVATE_SEQUENCE_3.length) {
                                            // third sequence complete -> toggle tile drawing
                                            s_drawTileInScreen = !s_drawTileInScreen;
                                            s_CheatInputDepth_3 = 0;
                                        }                         			
                        			    return result;
                        			}		    
                        			else
                        			{
                        				// wrong input -> reset everything
                        				s_CheatInputTimer = 50;
                        				s_CheatCodeInputBuffer = 0;
                        				s_CheatInputDepth = 0;
                        				s_CheatInputDepth_2 = 0;
                        				s_CheatInputDepth_3 = 0;
            				            return result;
                        			}				
        		   			}		   			
        		    	}
    		    }
    		}
    		else //cheat menu is opened
    		{
    			result = true;
    			cheatMenuIndex = GetCheatTouchMenuIndex();
    			boolean isCheatTriggered = false;
    			
    			if (cheatMenuIndex != -1 && event == 0)
    			{
    				switch (cheatMenuIndex)
    				{
        				case 0: // Unlock Shop  	
        					isCheatTriggered = true;
        					s_isUnlockShop = !s_isUnlockShop;
        					break;
            					 
        				case 1: // + coin	 
        					isCheatTriggered = true;
        					s_coin = encodeInt(decodeInt(s_coin) + 50000);
        					break;
            					 
        				case 2: // + cash   
        					isCheatTriggered = true;
        					s_cash = encodeInt(decodeInt(s_cash) + 50);
        					break;
        					
        				case 3: // Energy full-filled  	
        					isCheatTriggered = true;
        					if (s_enableEnergy) {
        						s_energy = encodeInt(s_maxEnergy[decodeInt(s_level) - 1]);
        					}
        					break;
        					
        				case 4: // + GOOD   
        					isCheatTriggered = true;
        					AddGoods(500);
        					break;
        							
        				case 5: // Bye  	        	
        					ResetCheatMenu();
        					s_IsCheatActivated = false;
        					Gui.s_is_refresh_gui = true;
        					break;
        					
        				case 6: // Set Level
        					if(decodeInt(s_level) != s_CheatValueLevel){
  				                s_level = encodeInt(s_CheatValueLevel);	                	                
  				                s_exp = 0;
  				                if (s_enableEnergy) {
  				                	 s_energy = encodeInt(s_maxEnergy[decodeInt(s_level) - 1]);
  				                }
  				                Friend_Levelup(decodeInt(s_level));
  								Quest.SetLevel(decodeInt(s_level));
  								isCheatTriggered = true;
        					}
        					break;
        					
        				case 7: // Pre activate quest.
        					if(s_CheatValueQuestIndex > 0){
        						Quest.PreActivateQuest(s_CheatValueQuestIndex - 1);
        						isCheatTriggered = true;
        					}
        					break;
        					
        				case 8: // Skip quest
        					s_isSkipQuest = !s_isSkipQuest;
        					isCheatTriggered = true;
        					break;
        					
        				case 9: // + EXP
        					isCheatTriggered = true;
        					Game.AddExp(50);
        					break;
        					
        				case 10: // Game speed
        					isCheatTriggered = true;
        					++s_CheatValueGameSpeed;
        					if (s_CheatValueGameSpeed >= k_CHEAT_GAME_SPEED_MULTI.length) {
        						s_CheatValueGameSpeed = 0;
        					}
        					break;
        					
        				case 11: // level -
        					if(s_CheatValueLevel > 1){
        						--s_CheatValueLevel;
        					}
        					break;
        					
        				case 12: // level +
        					++s_CheatValueLevel;	
        					if(s_CheatValueLevel > 99)
        					{
        						s_CheatValueLevel = 99;   					    	                    			
        					}    
        					break;
        					
        				case 13: // level = level - 10
        					s_CheatValueLevel = s_CheatValueLevel - 10;
        					if(s_CheatValueLevel < 1){
        						s_CheatValueLevel = 1;
        					}
        					break;	
        					
        				case 14: // level = level + 10
        					s_CheatValueLevel = s_CheatValueLevel + 10;	
        					if(s_CheatValueLevel > 99)
        					{
        						s_CheatValueLevel = 99;   					    	                    			
        					}   					
        					break;
        					
        				case 15: // Quest index - 1
        					if(s_CheatValueQuestIndex > 0){
        						--s_CheatValueQuestIndex;
        					}
        					break;
        					
        				case 16: // Quest index + 1
        					++s_CheatValueQuestIndex;	
        					if(s_CheatValueQuestIndex > 500)
        					{
        						s_CheatValueQuestIndex = 500 - 1;   							                    			
        					}    
        					break;
        					
        				case 17: // quest index = quest index - 10
        					s_CheatValueQuestIndex = s_CheatValueQuestIndex - 10;
        					if(s_CheatValueQuestIndex < 0){
        						s_CheatValueQuestIndex = 0;
        					}
        					break;	
        					
        				case 18: // quest index = quest index  + 10
        					s_CheatValueQuestIndex = s_CheatValueQuestIndex + 10;	
        					if(s_CheatValueQuestIndex > 500)
        					{
        						s_CheatValueQuestIndex = 500 - 1;   							                    			
        					}   					
        					break;
    				}
    				
    				if (isCheatTriggered) {
    					SetCheatResultString(cheatMenuIndex);
    				}
    			}  
    		}
    		return result;
    	}
    	
    	static void SetCheatResultString(final int cheatMenuIndex) {
    		final String [] cheatResultString = new String[]{
				    			"SHOP_UNLOCKED",
				    			"5000 COIN ADDED", 
				    			"50 CASH ADDED",
				    			"ENERGY FULL-FILLED",
				    			" GOODS ADDED", 
				    			"Bye", 	    			
				    			"Level changed", 				
				    			"Quest #",
				    			"CHEAT_CLEAR_QUEST ",
				    			"50 EXP ADDED",
				    			"game speed set to x",			    			
    					};
    		if (cheatMenuIndex < cheatResultString.length) {
    		    s_CheatResult = cheatResultString[cheatMenuIndex];
        		switch (cheatMenuIndex) {
        			case 0:
        				s_CheatResult += " " + s_isUnlockShop;
        				break;
        			case 4:
        				s_CheatResult = (500 + s_CheatResult);
        				break;
        			case 6:
        				s_CheatResult += " (" + decodeInt(s_level) + ")";
        				break;
        			case 7:
        				s_CheatResult += s_CheatValueQuestIndex + " just opened.";
        				break;
        			case 8:
        				s_CheatResult += (s_isSkipQuest ? "Enabled" : "Disabled");
        				break;
        			case 10:
        				s_CheatResult += GetTimeDiv();
        			default:
        				break;			
        		}
        		s_CheatResultTimer = 60;
        	}
    	}
    	
    	static int GetCheatTouchMenuIndex() {
    		for (int i = 0; i < k_CHEAT_MENU_ICON_RECT.length; ++i) {
    		    if (s_pointerY >= k_CHEAT_MENU_ICON_RECT[i][1] &&
    				s_pointerY <= k_CHEAT_MENU_ICON_RECT[i][1] + k_CHEAT_MENU_ICON_RECT[i][3] &&
    				s_pointerX >= k_CHEAT_MENU_ICON_RECT[i][0] && 
    				s_pointerX <= k_CHEAT_MENU_ICON_RECT[i][0] + k_CHEAT_MENU_ICON_RECT[i][2]) {
    				return i;
    			}
    		}	
    		return -1;
    	}
    
    
    public boolean isPressDPad()
    {
    	boolean ret = false;

		if ((WasKeyPressed(1) || WasKeyPressed(8) ||
			WasKeyPressed(2) || WasKeyPressed(14) ||
			WasKeyPressed(3) || WasKeyPressed(10) ||
			WasKeyPressed(4) || WasKeyPressed(12) ||
			WasKeyPressed(5) || WasKeyPressed(11)) &&
			(s_menuCurrent.length > 0))
		{
			ret = true;
			s_pointerX = -1;
			s_pointerY = -1;
		}
		return ret;
    }    
    
    // Menu Update
    public void menu_Update()
    {    	 
    	short col = 2;
    	int indexTemp = -1;
    	
    	if (s_menuCurrent != null && s_menuCurrent.length > 0)
    	{    		
    		if(s_stateCurrent == 3)
    		{
    			col = 1;
    		}
    		
    		if(WasKeyPressed(1) || WasKeyPressed(8))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = s_menuCurrent.length - 1; i>=0; --i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			do
    			{
    				s_menuSelection--;
    				if (s_menuSelection < 0)
    				{
    					s_menuSelection = indexTemp;
    					break;
    				}
    				
    				if ((s_menuSelection / col) != indexRow && 
    					(s_menuSelection % col == indexCol || indexTemp == menu_NumItems - 1) &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    		else if(WasKeyPressed(2) || WasKeyPressed(14))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = 0; i < s_menuCurrent.length; ++i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			
    			do
    			{
    				s_menuSelection++;
    				if (s_menuSelection == menu_NumItems)
    				{    					   					
    					s_menuSelection = (menu_NumItems % 2) == 0 ? indexTemp : (s_menuCurrent[menu_NumItems - 1] != null? menu_NumItems - 1: indexTemp); 
    					break;
    				}
    				
    				if ((s_menuSelection / col) != indexRow && 
    					s_menuSelection % col == indexCol &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    		else if (WasKeyPressed(3) || WasKeyPressed(10))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = s_menuCurrent.length - 1; i>=0; --i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			
    			do
    			{
    				s_menuSelection--;
    				if (s_menuSelection < 0)
    				{
    					s_menuSelection = indexTemp;
    					break;
    				}
    				
    				if ((s_menuSelection / col) == indexRow && 
    					(s_menuSelection % col != indexCol) &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    		else if (WasKeyPressed(4) || WasKeyPressed(12))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = 0; i < s_menuCurrent.length; ++i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			
    			do
    			{
    				s_menuSelection++;
    				if (s_menuSelection == menu_NumItems)
    				{
    					s_menuSelection = indexTemp;
    					break;
    				}
    				
    				if ((s_menuSelection / col) == indexRow && 
    					(s_menuSelection % col != indexCol) &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    	}
    }
    
    public static int GetPackPricePoint()
    {
    	int price = -1;
    	
    	for (int i=0; i<k_IAP_PACK_CASH_LIST.length; i++)
    	{
    		if (s_InAppPurchaseBoughtItem == k_IAP_PACK_CASH_LIST[i])
    		{
    			price = i;
    			break;
    		}
    	}
    	return price;
    }
    
    
    public static int encodeInt(int i){
        return ((i << 5) | (i >> 27)) ^ 0xbaadf00d;
    }

    public static int decodeInt(int i){
    	int ret = 0xbaadf00d ^ i;
        return (ret << 27) | (ret >> 5);
    }
      
    public static void IAP_Add_Item_From_Pack(int pack){	    	 
     	Dbg("---------- IAP_Add_Item_From_Pack -------------- " + pack);
     	for (int i=0; i< s_iapPackOfflineList[pack].length; i++)
     	{		 		
     		int itemId = IAP_Get_OfflineItemID(s_iapPackOfflineList[pack][i]);
     		int itemType = 0;
     		int arrItem[] = 
     			new int[]{ (int)(itemId % 100), 0, -1 }; // (Type, X, Y)
     		
     		itemType = itemId / 100;
     		itemType += 2;
     		
     		Structure newStructure = Structure.Create(m_pStructureManager, 0, 0, itemType, arrItem, false);
     		/**Save new Structure to current Store */
     		m_pStructureManager.setStoreStructure(newStructure);
     		newStructure.releaseClass();
     	}
	     
	     // End add pack items to inventory.
	     m_pStructureManager.saveStoreStructure(s_currentSlot);
     }

    public static int IAP_Get_OfflineItemID(String iOfflineItemStr){ 
   	for (int i=0; i<IAP_ITEM_LIST.length; i+=2){				
   		if (iOfflineItemStr.equals(IAP_ITEM_LIST[i])){				 
   			return Integer.parseInt(IAP_ITEM_LIST[i+1]);				 
   		}			 
   	}		
   	return 0;	
  }  
      
    
    public static int GetNumberPrice(String priceStr) {
		int priceNumber = 0;
		// Keep only the digits, dropping the decimal point
		String price = "";
		for (int i = 0; i < priceStr.length(); i++) {
			try {
				if (!(String.valueOf(priceStr.charAt(i))).equals(".")) {
					price += String.valueOf(Integer
							.parseInt(String.valueOf(priceStr.charAt(i))));
				}

			} catch (Exception e) {
				if (price.length() >= 2) {
					i = priceStr.length();
				} else {
					price = "";
				}
			}
		}

		if (price != "" && price.length() >= 2) {
			priceNumber = Integer.parseInt(price);
		}

		return priceNumber;
	
	}
    
    @Override
    public int IAP_GetPackageIDPurchased()
    {
    	int packID = -1;
    	try 
        {    		
    		packID = super.IAP_GetPackageIDPurchased();
    	}
        catch (Error e) 
        {  
			packID = idPackagePurchased;
        }
    	return packID;
    }
    
    @Override
    public void IAP_SendRequest(int idPackage)
    {
    	 try
         {    	
    		 super.IAP_SendRequest(idPackage);
         }
         catch(Error e)
         {    
         	IAP_SendRequest(idPackage,"Cash");
         }
    }
    @Override
    public void IAP_SendRequest(final int idPackage, final String itemType)
    {
    	 try
         {    	
    		 super.IAP_SendRequest(idPackage, itemType);
        	 
         }
         catch(Error e)
         {    
        	 idPackagePurchased = idPackage;
	    	 Dbg("\n\n **************** IAP_REQUEST_WAITING ****************\n\n");
	    	 Dbg(" pricePoint = "+idPackage + "   itemType = "+itemType);
	    	 
	    	 setResult(1);
	    	 
			 // Waiting purchase result
	    	 new Thread(new Runnable() {                  
		      public void run() {
		    	  
		    	  // ------------------------------------------ //
		    	  // ----------- START : Testing IAP ---------- //
		    	  // ------------------------------------------ //
		    	  
		    	  // Wait 3 seconds
		    	  try {
		    		 Thread.sleep(3000);
		    	  }
		          catch (Exception e) {    				
		    	  }
		    	  
		          if(idPackagePurchased == 0) {
		        	  setResult(7); // request canceled
		          }
		          else {
		        	  try 
		              {    		 
			        	   int arr[] = { 0, 0, -1 };
			        	   
		            	   Structure newStructure = Structure.Create(m_pStructureManager, 0, 0, 5, arr, false);
		            	   /**Save new Structure to current Store */
		            	   m_pStructureManager.setStoreStructure(newStructure);
		            	   m_pStructureManager.saveStoreStructure(0);
		            	   
			        	   setResult(3);
		              }
		              catch (Exception e){ 
		            	  setResult(0);
		              }
		          }
		              
		              // ------------------------------------------ //
		              // ------------ END : Testing IAP ----------- //
		              // ------------------------------------------ //
		
				}
			}	
		    ).start();
         }
    }

    @Override
    public boolean IAP_VerifyRequest(int idPack)
    {
    	boolean flag = true;
    	
        try 
        {    		 
    		 flag = super.IAP_VerifyRequest(idPack);
        }
        catch (Error e){
        }

    	return flag;        
    }
    
    @Override
    public void IAP_RedeemCode()
    {
            try 
            {    		 
        		 super.IAP_RedeemCode();
            }
            catch (Error e){
             	IAP_SendRequest(idPackagePurchased);
            }
    }
    
    @Override
    public int IAP_Update()
    {
    	int error = 7;
    	
    	try 
		{    		 
        	error = super.IAP_Update();
        
        }
        catch (Error e)
        {
        	if (result == 7) // REQUEST_CANCELED
        	{
        		error = result;
            	// Reset Error
				setResult(0);
        	}
        	else 
        	{
        		error = result;
        	}
		}
		
    	return error;
    }
    
    @Override
    public void IAP_Reset()
    {
    	try 
    	{    		 
    		super.IAP_Reset();
    	}
		catch (Error e){
        }
    }
    
    @Override
    public boolean IAP_CheckMessageSent() 
    {
    	boolean result = true;
    	try 
    	{    		    		
    		result = super.IAP_CheckMessageSent();
    	}
		catch (Error e)  
		{
        }
    	
    	return result;
    }
    
    @Override
    public int IAP_GetError()
    {	    	
    int error = 0;
    	try 
    	{    	
    		error = super.IAP_GetError();
    	}
		catch (Error e){
        }
    	
    	return error;
    }
    
    public void setResult(int idx)
	{
		result = idx;
	}

    public static String GetPromoPercentage(String oldPrice, String newprice) {
		float price1 = GetNumberPrice(oldPrice);
		float price2 = GetNumberPrice(newprice);
		
		if(price1 > 0 && price2 > 0){
			int promo =  (int) ((1 - (float)(price2 / price1)) * 100);		
			return promo + "%";
		} else {
			return "";
		}
		
	}
    
    public static boolean CheckHasPromote(){
    	boolean ret = false;
    	for (int i=0; i < s_iapPackNumber; i++)
    	{
    		if (s_iapPackOldVirtualCurrencyList[i] != 0 || 
    				(s_iapPackOldPriceList[i] != null && !(s_iapPackOldPriceList[i].equals("0")) && !(s_iapPackOldPriceList[i].equals(""))) ||
    				s_iapPackOfflineList[i] != null) 
    		{
    			ret = true;
    			break;
    		}
    	}
    	return ret;    	
    }
    
    public static final InputStream GetResourceAsStream(Class clazz, String res)  {
		InputStream localInputStream = Utils.getResourceAsStream(res);
		return localInputStream;
	}


//------------------------------
}
