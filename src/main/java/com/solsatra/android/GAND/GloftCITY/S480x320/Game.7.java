package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines {
    public static int s_stateCurrent;
    public static int s_statePopup;
    public static boolean is_ReleasedBackKey;
    static int s_stateFrameCnt;
    static int s_loadingStep;
    static int s_guiTaskType;
    static int s_currentSlot;
    public static boolean is_BackKeyIngameMenu;
    static int s_IngameMode = -1;
    static int m_countLoad4;

    static int s_RedeemCodeWait_Step;
    static long s_RedeemCodeWait_lastTime;

    public static int k_FONT_COUNT;
    public static ASprite[] s_fontSprite;
    static long s_logoStartTime;
    public static StringBuffer s_strbuff;
    static boolean s_IsFontNeedToBoReloaded;

    static final int[] BITMAP_FONT_PAL;

    // pairs of (layer, flag) passed to Gui.LoadLayer_Sprites while loading
    static final byte[] LOAD_GUI_SPRITES_FLAGS = { 3, 1, 1, 1, 2, 1, 6, 1, 7, 1, 21, 1, 10, 1, 11, 1, 37, 1, 18, 1, 12,
            1, 13, 1, 15, 1, 39, 1, 16, 1, 17, 1, 8, 1, 38, 1, 4, 1 };

    static boolean m_finishLoadDataMyCity = false;

    static String s_lastPackName;

    static boolean s_IsRequestSent;

    private static boolean s_drawTileInScreen;

    public static boolean m_SND_MusicEnabled;
    public static boolean m_SND_SfxEnabled;

    public static boolean s_tutorialEnabled = false;

    static int s_LanguageSelectionStateBack;
    static boolean s_IsLanguageSelectionStateBackNeedInit;
    static boolean s_IsLanguageSelectionNeedBackButton;
    static boolean s_IsLanguageSelectionScreenNeededInStartUp;

    static int s_LanguageSelected;

    public static short[][] s_menuCurrent;
    public static int s_menuSelection;
    static int s_miniGameState;
    static boolean s_isShowFps = false;

    public static boolean is_selected_confirm_NO = false;

    static int s_stateSubIAP;
    static int s_stateBack;

    static boolean coinsToCash = false;
    static int stateToCoins;

    @Override
    protected void keyReleased(int iKeyCode) {
        // The back key is ignored entirely in IAP sub-states 14 and 3.
        if (s_stateCurrent == 30 && (s_stateSubIAP == 14 || s_stateSubIAP == 3)) {
            return;
        }

        if (-7 == iKeyCode) {

            // While a GUI task is running, back is dropped. The exceptions are states 9 and 10,
            // where only task type 2 blocks it, and state 28, where only task type 1 lets it
            // through.
            if (0 != s_guiTaskType) {
                if (s_stateCurrent == 9 || s_stateCurrent == 10) {
                    if (s_guiTaskType == 2) {
                        return;
                    }
                } else if (s_stateCurrent == 28) {
                    if (s_guiTaskType != 1) {
                        return;
                    }
                } else {
                    Dbg("Back Key during loading.. skipped");
                    return;
                }

            }

            switch (s_stateCurrent) {
            case 18:
                if (s_statePopup == 5) {
                    SetState(26, true);
                    Quest.OnCheckOk(false);
                    Game.PlaySound(12, 1);
                } else if (s_statePopup == 6) {
                    Game.PlaySound(34, 1);

                    Quest.OnEndOk();
                } else if (s_statePopup == 4) {
                    Quest.OnStartOk();
                    Game.PlaySound(34, 1);

                }
                break;

            case 4:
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
            case 3:
            case 5:
                try {
                    GloftLBCR.s_cMIDletInstance.platformRequest("MIDlet://minimize");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6:

                // Back minimizes only while loading rests at step 4. At any other step it shows a
                // toast and loading carries on.
                if (s_loadingStep == 4) {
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

            case 19:
                // A popup showing string 13338 is dismissed by back. Any other popup in this state
                // is treated as a quit confirmation: the game is saved to the current slot before
                // quitting.
                if (Gui.popup_exist == true) {
                    if (Gui.popup_str.equals(Game.Get_String(13338))) {
                        Gui.s_is_refresh_gui = true;
                        Gui.Reset_Common_Popup();
                        PlaySound(12, 1);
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
            case 20:
                // With no popup open, back returns to state 19 unless a slot reset is in progress.
                // With a popup open, it closes only when the current menu has more than one entry.
                if (Gui.popup_exist == false) {
                    if (Gui.is_ingame_ui_reset_myslot == false) {
                        SetState(19, true);
                        PlaySound(12, 1);
                    }
                } else {
                    if (s_menuCurrent.length > 1) {
                        Gui.s_is_refresh_gui = true;
                        Gui.Reset_Common_Popup();
                        PlaySound(12, 1);
                    }
                }

                break;

            case 21:
                if (Gui.popup_exist == false) {
                    // Back goes to state 20 only when the tutorial is on or some slot exists.
                    if (s_tutorialEnabled || Gui.Is_Exist_AnySlot() == true) {
                        SetState(20, true);
                        PlaySound(12, 1);
                    }
                } else {
                    Gui.s_is_refresh_gui = true;
                    Gui.Reset_Common_Popup();
                    PlaySound(12, 1);
                }

                break;

            case 22:
                SetState(19, true);
                if (IDefines.k_SOUND_WITH_MULTI) {
                    StopSound(0);
                }
                PlaySound(12, 1);
                break;

            case 23:
                SetState(22, true);
                PlaySound(12, 1);
                break;

            case 24:
                SetState(19, true);
                PlaySound(12, 1);
                StopSound(0);
                break;
            case 33:

                Dbg("IGP Exit");
                if (IGP.getCurrentState() != 0) {
                    SetState(19, false);

                }

                break;
            case 30:
                // Sub-state 999 leaves IAP and clears the popup first. The checks below still run
                // in the same press.
                if (s_stateSubIAP == 999) {
                    PlaySound(12, 1);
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

                            PlaySound(12, 1);
                            SetIAP(true, stateToCoins); 
                        }

                        else {
                            PlaySound(12, 1);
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
                    PlaySound(19, 1);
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
                case 19:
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

            case 3:
                // The logo stays up for at least 3000 ms before the JAD is loaded and the next
                // state is chosen.
                if (System.currentTimeMillis() - s_logoStartTime >= 3000) {
                    System.currentTimeMillis();

                    LoadJad();

                    FreeState(s_stateCurrent);

                    // On the first run the language screen is shown and the slots are saved.
                    // Otherwise the saved slots are loaded and loading starts at state 6.
                    if (s_IsLanguageSelectionScreenNeededInStartUp) {
                        Gui.Call_Select_Languages(6, true, false);
                        SaveSlots();
                    } else {
                        Game.LoadSlots();
                        SetState(6, true);
                    }

                }
                break;

            case 6:

                Gui.UpdateLayer(0);
                // The step advances before it is dispatched. So on the frame it moves from 5 to 6,
                // LoadStep4 runs, and it keeps running every frame while the step is held at 6.
                if (s_loadingStep > 4) {
                    // Step 18 is held until m_finishLoadDataMyCity is set, so LoadStep8 repeats
                    // each frame until then.
                    if (s_loadingStep == 18) {
                        System.out.println("------------------- s_loadingStep: " + s_loadingStep
                                + " m_finishLoadDataMyCity: " + m_finishLoadDataMyCity);
                        if (m_finishLoadDataMyCity)
                            s_loadingStep++;
                    } else if (s_loadingStep == 6) {
                        System.out.println("############### m_countLoad4: " + m_countLoad4);
                        // Step 6 is released only when m_countLoad4 reaches exactly 2, and the
                        // counter is cleared for the next use. If it skips past 2, the step never
                        // advances.
                        if (m_countLoad4 == 2) {
                            s_loadingStep++;
                            m_countLoad4 = 0;
                        }
                    } else {
                        s_loadingStep++;
                    }

                    switch (s_loadingStep) {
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
                if (s_loadingStep > 22) {
                    System.out.println("$$$$$$$$$$$$$$$$$ load building");
                    // Worked numbers: at step 23, i = (23 - 4 - 1) * 2 = 36, the last (layer,
                    // flag) pair of the 38-byte table. At step 24, i = 38 fails the bounds check.
                    // ExitTitle runs once the step passes i1 = 38 + 4 = 42.
                    int i = s_loadingStep - 4 - 1;
                    int l = LOAD_GUI_SPRITES_FLAGS.length;
                    i <<= 1;

                    final int i1 = l + 4;

                    if (s_loadingStep < 4 + LOAD_GUI_SPRITES_FLAGS.length) {

                        if (i < LOAD_GUI_SPRITES_FLAGS.length) {
                            Gui.LoadLayer_Sprites(LOAD_GUI_SPRITES_FLAGS[i], LOAD_GUI_SPRITES_FLAGS[i + 1]);
                        }
                    } else if (s_loadingStep > i1) {
                        ExitTitle();
                    }
                    s_loadingStep++;

                    // Returning here skips the early-step block below, which only handles steps
                    // under 4.
                    break;
                }

                // Steps 1 to 4 run one per frame. At step 4 neither this block nor the one above
                // advances the step, so loading stays at 4 until something else moves it past 4.
                if (s_loadingStep < 4) {

                    s_loadingStep++;
                    Dbg("LoadingStep" + s_loadingStep);
                    switch (s_loadingStep) {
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
                break;

            case 26:
                if (!Gui.popup_exist) {
                    processGamePlay();
                }
                break;

            case 27:
                if (!Gui.popup_exist) {
                    processFriendCity();
                }
                break;

            case 9:
                Tutorial_Update();
                Gui.UpdateLayer(7);

                Tutorial_Update_Layer();
                break;
            case 10:
                Gui.UpdateLayer(8);
                break;
            case 12:
                Gui.UpdateLayer(10);
                FriendManager_Update();
                break;

            case 13:

                Gui.UpdateLayer(11);
                break;

            case 14:
                Gui.UpdateLayer(12);
                break;
            case 15:
                Gui.UpdateLayer(13);
                break;
            case 16:

                if (Gui.is_show_store_frame == true) {
                    Gui.UpdateLayer(15);
                }
                break;
            case 17:
                Tutorial_Update();
                Tutorial_Update_Layer();
                break;
            case 24:
                UpdateAbout();
                break;

            case 19:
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
            case 25:

                Gui.UpdateLayer(21);

                break;

            case 31:

                Gui.UpdateLayer(38);

                break;

            case 30:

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
            case 29:

                keyProcessMinigameDebug();

                switch (s_miniGameState) {
                case 1:
                    UpdateMiniGame();
                    break;

                default:
                    break;
                }

                break;
            case 35:
                if (RedeemCode.isDrawLoading) {
                    // This cycles the wait indicator through 0, 1 and 2, one step per second, only
                    // while loading is drawn.
                    if (System.currentTimeMillis() - s_RedeemCodeWait_lastTime >= 1000) {
                        s_RedeemCodeWait_Step++;
                        if (s_RedeemCodeWait_Step > 2)
                            s_RedeemCodeWait_Step = 0;
                        s_RedeemCodeWait_lastTime = System.currentTimeMillis();
                    }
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
            s_stateBack = 26;
            if (m_SND_MusicEnabled) {
                StopSound(0);
                PlaySound(34, 1);
            } else {
                StopSound(0);
            }
        } else {
            // This enters gameplay state 26 and restarts the music with a random background track
            // when music is on. When music is off, it only stops sound 0.
            SetState(26, true);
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
            if (s_stateCurrent == 26) {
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
                    LoadFontsInThePack(fontMask, "/2");
                } else if (i == 2) {
                    loadfontCN(i, "bmf_m");
                } else {
                    loadfontCN(i, "bmf_m");
                }
            }
        } else {

            LoadFontsInThePack(fontMask, "/2");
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

}
