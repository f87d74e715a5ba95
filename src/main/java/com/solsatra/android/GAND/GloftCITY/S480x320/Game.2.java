package com.solsatra.android.GAND.GloftCITY.S480x320;
import java.util.Vector;
import javax.microedition.lcdui.Image;

public final class Game extends GLLib implements GUI_PARAM, IDefines {

    static int[][] m_ExtensionMapX = new int[4][4];
    static int[][] m_ExtensionMapY = new int[4][4];

    private static int s_nCurrentCityID = 10000; // current City ID

    static int s_cameraX = 0;
    static int s_cameraY = 0;
    static boolean s_isZoomOut = false;
    static boolean s_isRestartFromIGM = false;
    public static boolean m_mapPressed = false;
    public static int k_FONT_COUNT = 4;
    static int s_loadingStep = 0;

    static boolean is_show_building_inner_menu = false;
    public static int building_inner_menu_posX = 0;
    public static int building_inner_menu_posY = 0;
    private static boolean is_show_friend_city_menu = false;
    public static boolean is_show_friend_city_menu_dump = false;
    private static int friend_help_menu_posX = 0;
    private static int friend_help_menu_posY = 0;

    static long s_lastEnergyGenTime = -1L;

    static int s_currentSlot = 0;

    static int[] s_levelUpExp = null;
    static int[] s_maxEnergy = null;
    static int[][] s_buildingSpriteId = new int[8][50];

    // ************************************************************************************************** [GRAPHIC]

    static int k_LOADING_ANIM_POS_X = GLLibConfig.screenWidth / 2;
    static int k_LOADING_ANIM_POS_Y = GLLibConfig.screenHeight / 2;

    static boolean s_IsTutorialInterruptedByBackKey = false;

    static boolean s_isPaintMainhud = true;

    static boolean s_isCaptureScreen = false;
    static boolean s_isCaptureScreenFade = false;
    static int s_CaptureScreenColor = 0x77333333;
    static int s_CaptureScreenState = -1;

    public static boolean b_trackLaunchGame = true;
    public static String TimeQuitGame = "TimeQuitGame";
    public static String TimeSpentLastSession = "TimeSpentLastSession";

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

    static boolean[] s_slot_exist = new boolean[1];
    static byte[] s_slot_level = new byte[1];
    static long[] s_slot_execution_time = new long[1];

    static int s_checkPlayTime = -1;
    static long s_lastPlayTime = -1L;

    static int k_AMBIENCE_DELAY = 0;

    static int cheatCityCnt = 0;
    static int cheatCityFriendID = 0;

    static int s_nextCameraX = -1;
    static int s_nextCameraY = -1;

    private static GLLibPlayer m_pExtensionPlayer = null;

    static boolean s_skipUpdateCamera = false;

    public static ASprite[] s_pSpriteArray = new ASprite[317];
    public static Image[][] s_scaleModuleImage = new Image[317][];
    public static short[] s_npSptiteReferenceCnt = new short[317];
    public static String[] s_spPackName = new String[317];
    public static short[] s_npPackID = new short[317];
    public static Vector[] s_npTemplateSpriteID = new Vector[29];

    static short[] curPackIndex = new short[317];
    static String s_lastPackName = null;

    public static boolean s_USE_BUILD_BACK_BUFFER = true;
    public static boolean s_reuseTileBuffer = false;
    static boolean s_needToRefreshTileBuf = false;
    static boolean s_forceUp = false;
    public static int s_tileCleanBuffIndex = -1;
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

    static final int SCR_W2 = GLLibConfig.screenWidth >> 1;
    static final int SCR_H2 = GLLibConfig.screenHeight >> 1;

    // [MINIGAME]
    static int s_MgEndDelayTimer = 0;
    static int s_miniGameId = -1;
    static int[][] s_MgNoti = null;
    public static int[][] s_MgGuiParams = null;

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
        // This centres a 480-wide layout on the real screen. On a 480x320 screen the far-left
        // basket x is (480-480)/2+48 = 48, and on an 800-wide screen it is 160+48 = 208.
        k_MUSIC_BASKET_FAR_LEFT_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 48;
        // Unlike the x value, this is not halved, so the basket stays anchored to the bottom edge.
        // At 320 high it is 322, and at 480 high it is 482.
        k_MUSIC_BASKET_Y = GLLibDeviceConfig.screenHeight - 320 + 322;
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
        // This uses the same centring as the music baskets, but on both axes. At 480x320 the start
        // point is (265, 66), and at 800x480 it is (425, 146).
        k_MATCH_START_X = (GLLibConfig.screenWidth - 480) / 2 + 265;
        k_MATCH_START_Y = (GLLibConfig.screenHeight - 320) / 2 + 66;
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
        stateToCoins = 26;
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

        // There is one {x, y} pair per sound id, 39 in all, indexed by sound id. Its length must
        // match the sound ids used in sound_load_step, which runs from 0 to 38.
        sound_channel_priority = new int[][]{{0, 0}, {0, 0}, {0, 0}, {0, 0}, {0, 15}, {0, 15}, {0, 15}, {0, 0}, {0, 0},
            {0, 0}, {0, 0}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {1, 2}, {2, 2}, {3, 3}, {3, 2}, {1, 0}, {3, 2}, {2, 1},
            {1, 2}, {1, 2}, {2, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 2}, {3, 3}, {1, 2},
            {2, 2}, {2, 2}, {2, 1}, {3, 2}};
        // The sound ids 0..38 are split across three load steps, and each id appears exactly once.
        // When a sound is added, its id must go into one step and its row into
        // sound_channel_priority.
        sound_load_step = new int[][]{{0, 12, 19, 34},
            {1, 2, 3, 4, 5, 6, 7, 31, 32, 30, 8, 9, 10, 11, 13, 14, 15, 16, 17, 18, 20, 21, 33, 35, 36, 37, 38},
            {22, 23, 24, 25, 26, 27, 28, 29}};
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

}
