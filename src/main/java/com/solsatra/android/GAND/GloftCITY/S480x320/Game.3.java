package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.util.Log;

import com.solsatra.android.wrapper.Utils;
import com.gl.mul.billing.MulBilling;

import java.io.InputStream;

public final class Game extends GLLib implements GUI_PARAM, IDefines {

    static ItemFeed listItem[];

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

        public static final InputStream GetResourceAsStream(Class clazz, String res) {
            return Utils.getResourceAsStream(res);
        }
    }
    static boolean m_isExtensionPossible;
    public static int s_coin;
    static int s_currentExtensionMiniMapXIndex;
    static int s_currentExtensionMiniMapYIndex;
    static long s_elapseTime;
    public static boolean s_enableEnergy;
    static int s_guiTaskType;
    public static int s_level;
    static int s_miniGameState;
    private static boolean s_skipDrawBackImage;
    public static int s_stateCurrent;
    public static int s_stateLast;
    public static int s_statePopup;
    static long s_titleLoadTime;
    static long s_updateTime;
    static boolean s_isRestartFromIGM;
    static int s_loadingStep;
    static int s_currentSlot;
    static int s_levelUpExp[];
    static int s_maxEnergy[];
    static int k_LOADING_ANIM_POS_X;
    static int k_LOADING_ANIM_POS_Y;
    static boolean s_isCaptureScreen;
    static boolean s_isCaptureScreenFade;
    static final String CUFeeCode[];
    static final String ProfileId[];
    static int s_InGameMenuHelpBodyTextScrollIndex;
    static int s_InGameMenuHelpBodyNeedHowManyLinesToBeShown;
    public static int s_guiLoadingLayerStep;
    public static int s_guiLoadingStep;
    public static boolean m_loadingFriendCity;
    public static boolean m_isFirstLoad;
    public static int m_countResume;
    static boolean m_finishLoadDataMyCity;
    private static GLLibPlayer m_pExtensionPlayer;
    static boolean s_IsRequestSent;
    static int s_stateSubIAP;
    static int s_InAppPurchaseBoughtItem;
    public static int s_coinAmountAndPrice[][];
    public static int s_cashAmountAndPrice[][];
    public static boolean s_tutorialEnabled;
    static int k_CHEAT_VALIDATION_CHECK_RECT[][];
    static int s_CheatValueGameSpeed;
    static final int k_CHEAT_GAME_SPEED_MULTI[];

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
                PlaySound(19, 1);
                type = 0;
                iWhichBuyCash = 0;
                break;
            case 7:
                PlaySound(19, 1);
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
                PlaySound(19, 1);
                type = 0;
                iWhichBuyCash = 2;
                break;
            case 4112:
                PlaySound(19, 1);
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
                MulBilling.doBilling(Utils.getActivity(), productID, strBuyItemNameUsedInConfirmMsg, price1, new Callback() {
                    public void call(String status, final String sms) {
                        Log.v("PAY", "Status:" + status);
                        if (status.equals(TelcoConst.BILL_RESULT_FREE)) {
                            s_InAppPurchaseBoughtItem = 150;
                            s_stateSubIAP = 5;
                        } else if (status.equals(TelcoConst.BILL_RESULT_SUCCESS_SYNC)) {
                            payResult(0);
                        } else if (status.equals(TelcoConst.BILL_RESULT_SUCCESS_ASYNC)) {
                            s_InAppPurchaseBoughtItem = 0;
                            s_stateSubIAP = 6;
                        } else if (status.equals(TelcoConst.BILL_RESULT_FAIL)) {
                            payResult(1);
                        } else if (status.equals(TelcoConst.BILL_RESULT_CANCEL)) {
                            payResult(2);
                        } else if (status.equals(TelcoConst.BILL_RESULT_TIMEOUT)) {
                            payResult(3);
                        }
                    }
                });
            }
        }
    }

    static void payResult(int iResult) {
        switch (iResult) {
            case 0:
                Log.v("PAY", "PAY_RESULT_SUCCESS CALL BACK");
                if (s_stateSubIAP == 2) {
                    s_coin = encodeInt(decodeInt(s_coin) + s_InAppPurchaseBoughtItem);
                    PlaySound(13, 1);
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

            data.loadODSData("/7", 10);

            s_levelUpExp = new int[100];
            for (int i = 0; i < s_levelUpExp.length - 1; i++) {
                s_levelUpExp[i] = data.m_Data[i][1];
            }

            // the last entry repeats the one before it
            s_levelUpExp[s_levelUpExp.length - 1] = s_levelUpExp[s_levelUpExp.length - 2];

            if (s_enableEnergy) {
                data.loadODSData("/7", 11);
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

        if (getDeviceName() != null && getDeviceName().equals("XT603")) {
            GLLibConfig.screenWidth = 640;
            GLLibConfig.screenHeight = 480;
            GLLibDeviceConfig.screenWidth = 640;
            GLLibDeviceConfig.screenHeight = 480;
        } else if ((getWidth() > 640 || getHeight() > 480) && (getWidth() > 480 || getHeight() > 640)) {
            int sW = 0;
            if (getWidth() > getHeight()) {
                sW = getWidth();
            } else {
                sW = getHeight();
            }
            int sH = 0;
            if (getWidth() < getHeight()) {
                sH = getWidth();
            } else {
                sH = getHeight();
            }

            float fScreenRatio = (float) sW / (float) sH;

            boolean bFind = false;

            // find the largest virtual screen with the same aspect ratio as the device
            for (int w = 640; w >= 480; w--) {
                for (int h = 480; h >= 320; h--) {
                    float fRatio = (float) w / (float) h;

                    float fDiff = fRatio - fScreenRatio;
                    if (fDiff <= 0.001 && fDiff >= -0.001) {

                        GLLibConfig.screenWidth = w;
                        GLLibDeviceConfig.screenWidth = w;

                        GLLibConfig.screenHeight = h;
                        GLLibDeviceConfig.screenHeight = h;

                        bFind = true;
                        break;
                    }
                }
                if (bFind) {
                    break;
                }
            }

        } else {
            GLLibConfig.screenWidth = getWidth() > getHeight() ? getWidth() : getHeight();
            GLLibConfig.screenHeight = getWidth() < getHeight() ? getWidth() : getHeight();
            GLLibDeviceConfig.screenWidth = getWidth() > getHeight() ? getWidth() : getHeight();
            GLLibDeviceConfig.screenHeight = getWidth() < getHeight() ? getWidth() : getHeight();
        }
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

            SetState(3, true);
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
                || 6 != s_stateCurrent || s_loadingStep >= 4) {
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
                || 6 != s_stateCurrent
                || s_loadingStep >= 4) {
            super.Resume();
        }
    }

    public boolean IsInGameMenuAvailable(int _currState) {
        return true != Gui.popup_exist
                && (!s_tutorialEnabled || 0 == Gui.mainhud_down_menu_status[0])
                && (s_stateCurrent == 27 || s_stateCurrent == 26 || (s_stateCurrent == 29 && s_miniGameState != 2));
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
                        PlaySound(18, 1);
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
                        PlayMusic(30, 0);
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
}
