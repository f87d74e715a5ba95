package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Gui implements GUI_PARAM, IDefines {

    private static boolean TouchLayer_Quest_Start(final int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        // Entries are scanned from last to first, so the entry drawn on top gets the touch before
        // the ones under it.
        while (i >= 0) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    // Any hit on an image entry consumes the touch, even when the frame is not 4.
                    // Only frame 4 in the process pass starts the quest.
                    if (TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        // With is_process false the call only reports whether the point lands on a
                        // button, so nothing is changed.
                        if (is_process && layerData[i][7] == 4) {
                            Quest.OnStartOk();
                            Game.PlaySound(34, 1);
                        }
                        return result;
                    }
                default:
                    break;
            }
            --i;
        }
        result = false;
        return result;
    }

    private static boolean TouchLayer_Quest_Check(final int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }

        // While a common popup is open, every touch goes to it and the layer entries are never
        // tested. A result of 3 pays the quest's cost from index 31 and completes the check.
        if (popup_exist == true) {
            final int touch_Common_Popup = Touch_Common_Popup(36, posX, posY, state, is_process);
            if (3 == touch_Common_Popup) {
                Quest.PreClearQuestDebug(Quest.s_currentQuest);
                Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                Quest.OnCheckOk(false);
            }
            return true;
        }

        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                case 20:
                    if (TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state) == true) {
                        if (!is_process) {
                            return true;
                        }
                        final short checkValue = layerData[i][8];
                        // Skip mode only works on a check rect whose slot 8 holds -1. Any other
                        // check rect that is hit falls through and scanning goes on.
                        if (Game.s_isSkipQuest && checkValue == -1) {
                            Quest.PreClearQuestDebug(Quest.s_currentQuest);
                            return true;
                        }
                    }
                    break;
                case 27:
                case 28: {
                    final short frameId = layerData[i][7];
                    final short spriteId = layerData[i][5];
                    // The pay-to-finish button (sprite 38, frame 37) is ignored when the quest has
                    // no cost or its status at index 1 is 5. Touches then pass to entries below
                    // it.
                    if (spriteId == 38 && frameId == 37 && (Quest.s_quests[Quest.s_currentQuest][31] <= 0 || Quest.s_quests[Quest.s_currentQuest][1] == 5)) {
                        break;
                    }

                    if (spriteId == 38) {
                        if (TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            if (frameId == 7) {
                                Quest.OnCheckOk(false);
                                Game.PlaySound(12, 1);
                            } else if (frameId == 37) {
                                // The cash is compared through decodeInt. When there is not enough
                                // cash, the purchase popup opens instead, and the touch still
                                // counts as handled.
                                if (Game.decodeInt(Game.s_cash) >= Quest.s_quests[Quest.s_currentQuest][31]) {
                                    GLLib.Dbg("----------------------------------------------- clear mission Show_Common_Popup Quest.s_currentQuest " + Quest.s_currentQuest);
                                    Quest.PreClearQuestDebug(Quest.s_currentQuest);
                                    Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                                    Quest.OnCheckOk(false);
                                    if (k_SOUND_WITH_MULTI) {
                                        Game.PlaySound(19, 1);
                                    }
                                } else {
                                    Call_Purchase_Popup(1);
                                    if (k_SOUND_WITH_MULTI) {
                                        Game.PlaySound(19, 1);
                                    }
                                }
                            }
                            return true;
                        }
                        break;
                    }

                    if (spriteId == 8) {
                        if (frameId == 0 || frameId == 1) {
                            // Slot 16 holds which building of the current quest this button refers
                            // to. GetBuildingId returning -2 makes the button ignore touches.
                            final short buildingIndex = layerData[i][16];
                            final int building_id = Quest.GetBuildingId(Quest.s_currentQuest, buildingIndex);
                            if (building_id != -2 && TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                // A building index at or past the quest's count at index 9 returns
                                // false even though the button was hit. Callers then see the touch
                                // as unhandled.
                                if (Quest.s_quests[Quest.s_currentQuest][9] <= buildingIndex) {
                                    return false;
                                }
                                if (building_id >= 0) {
                                    Quest.OnCheckOk(true);
                                    Game.PlaySound(19, 1);
                                    // building_id / 100 gives the group passed as the first
                                    // argument. For example, 305 gives 3 with full id 305. For -1,
                                    // integer division gives 0 and -1 is passed as the id.
                                    Call_Building_Frame(building_id / 100, building_id);
                                    // Cleared after opening the building frame, so that change
                                    // happens without the capture fade.
                                    Game.s_isCaptureScreenFade = false;
                                } else if (building_id == -1) {
                                    Quest.OnCheckOk(true);
                                    Game.PlaySound(19, 1);
                                    Call_Building_Frame(building_id / 100, -1);
                                    Game.s_isCaptureScreenFade = false;
                                }
                                return true;
                            }
                        }
                    }
                    break;
                }
            }
            --i;
        }

        return false;
    }

    private static boolean TouchLayer_Quest_End(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    if (TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final short frameId = layerData[i][7];
                            // Frame 4 closes the quest end screen. Frame 61 builds the share text
                            // and sends it as a FACEBOOK_-prefixed platform request, keeping the
                            // screen open.
                            if (frameId == 4) {
                                Quest.OnEndOk();
                                Game.PlaySound(34, 1);
                            }
                            if (frameId == 61) {
                                Game.PlaySound(34, 1);
                                // The pieces are joined with "\n" and "_" separators. The text is
                                // rebuilt on every press, so it replaces the old message each
                                // time.
                                Game.s_FaceBookQuestMsg = (new StringBuffer()).append(Game.Get_String(13354)).append("\n").append(Game.s_FaceBookQuestMsg00).append("\n\n").append(Game.s_FaceBookQuestMsg01).append("\n").append(Game.s_FaceBookQuestMsg02).append("_").append(Game.Get_String(13402)).append("_").append(Game.Get_String(13411)).append("_").append(Game.Get_String(13412)).toString();
                                GLLib.Dbg((new StringBuffer()).append("").append(Game.s_FaceBookQuestMsg).toString());
                                GLLib.PlatformRequest((new StringBuffer()).append("FACEBOOK_").append(Game.s_FaceBookQuestMsg).toString());
                            }
                        }
                        return result;
                    }
                    break;
            }
            --i;
        }
        result = false;
        return result;
    }

    private static boolean TouchLayer_Tutorial_Start(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                // Fill and text rects swallow touches, so a touch on the tutorial panel never
                // reaches the entries beneath it.
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        return result;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        // Only type 28 buttons with frame 4 move the tutorial on. Slot 17 is
                        // passed to Tutorial_PressedButton along with the layer and type.
                        if (is_process && 4 == layerData[i][7]) {
                            Game.Tutorial_PressedButton(layerID, layerData[i][0], layerData[i][17]);
                            Game.PlaySound(34, 1);
                        }
                        return result;
                    }
                    break;
            }
            i--;
        }
        result = false;
        return result;
    }

    private static boolean TouchLayer_Tutorial_Progress(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 27:
                    // Image entries can only be touched when slot 8 of the current tutorial data
                    // is 1. Otherwise touches go through them.
                    if (1 == Game.s_cur_tutorial_data[8]) {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            return result;
                        }
                    }
                    break;
            }
            --i;
        }

        return false;
    }

    private static boolean TouchLayer_LevelUp(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        int i = layerData.length - 1;
        while (i >= 0) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final short frameId = layerData[i][7];
                            if (frameId == 4) {
                                // The level-up state is freed before the follow-up action is
                                // chosen. Each action other than 0 resets
                                // s_actionAfterLevelUpScreen so it does not run again on the next
                                // level-up.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.PlaySound(34, 1);
                                switch (Game.s_actionAfterLevelUpScreen) {
                                    case 0:
                                        Game.SetState(Game.s_stateLast, false);
                                        break;
                                    case 1:
                                        Call_Friend_List(true);
                                        Game.s_actionAfterLevelUpScreen = 0;
                                        break;
                                    case 2:
                                        Game.ReturnMyCity(true);
                                        Game.s_actionAfterLevelUpScreen = 0;
                                        break;
                                }
                                // The share message is cleared on close, so a later level-up
                                // starts from an empty message.
                                Game.s_FaceBookLevelUpMsg = "";
                                return result;
                            } else if (frameId == 61) {
                                Game.PlaySound(34, 1);
                                Game.s_FaceBookLevelUpMsg = (new StringBuffer()).append(Game.s_FaceBookLevelUpMsg00).append("\n").append(Game.s_FaceBookLevelUpMsg01.toLowerCase()).append(Game.s_FaceBookLevelUpMsg02.toLowerCase()).append("_").append(Game.Get_String(13402)).append("_").append(Game.Get_String(13411)).append("_").append(Game.Get_String(13412)).toString();
                                GLLib.PlatformRequest((new StringBuffer()).append("FACEBOOK_").append(Game.s_FaceBookLevelUpMsg).toString());
                                return result;
                            }
                            // A hit image with any other frame in the process pass breaks out of
                            // the switch and scanning goes on. In the test pass the same hit
                            // returns true.
                            break;
                        }
                        return result;
                    }
                    break;
            }
            --i;
        }

        return false;
    }

    private static boolean TouchLayer_Minigame_End(final int layerID, final int posX, final int posY, short[][] layerData, final int state, final boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            if (layerData[i][0] == 28 && true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                if (is_process) {
                    final int spriteId = layerData[i][5];
                    final int frameId = layerData[i][7];
                    if (spriteId == 38 && frameId == 4) {
                        Game.CloseMiniGame();
                        Game.PlaySound(34, 1);
                        return result;
                    }
                    // During processing, a hit on any button other than sprite 38 frame 4 is
                    // skipped, so the buttons underneath still get the touch.
                    continue;
                }
                return result;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Minigame_Common_Unset_Intro(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    int indexType = layerData[i][0];
                    final int indexSlot = 17;
                    short _index;
                    if (indexType == 28) {
                        _index = layerData[i][indexSlot];
                    } else {
                        _index = layerData[i][indexSlot];
                    }
                    int valueType = layerData[i][0];
                    final int valueSlot = 16;
                    short _value;
                    if (valueType == 28) {
                        _value = layerData[i][valueSlot];
                    } else {
                        _value = layerData[i][valueSlot];
                    }
                    // Slot 17 equal to 1 marks an intro-popup button, which is live only before
                    // the minigame starts. Slot 16 chooses the action: 3000 or 3002 runs the intro
                    // popup handler, and 3001 frees the minigame and returns to s_MgStateBack.
                    if (_index == 1 && !Game.s_isMiniGameStarted) {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            if (!is_process) {
                                return result;
                            }
                            if (_value != 3000 && _value != 3002) {
                                if (_value == 3001) {
                                    Game.MgFreeCommon();
                                    Game.FreeState(29);
                                    Game.SetState(Game.s_MgStateBack, false);
                                }
                            } else {
                                Game.MgProcCommonUnsetIntroPopup();
                            }
                            return result;
                        }
                    } else if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return result;
                        }
                        if (_value == 1000) {
                            Call_Ingame_UI(true);
                            return result;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Minigame_Fishing_BG(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        // Nothing in this background layer takes touches, so they always pass through.
        return false;
    }

    private static boolean TouchLayer_Minigame_Music_FG(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final int value = layerData[i][16];
                            if (value == 1000) {
                                Call_Ingame_UI(true);
                            } else if (layerData[i][17] == 1 && !Game.s_isMiniGameStarted) {
                                if (is_process) {
                                    if (value == 3000 || value == 3002) {
                                        Game.MgProcCommonUnsetIntroPopup();
                                    } else if (value == 3001) {
                                        Game.MgFreeCommon();
                                        Game.FreeState(29);
                                        Game.SetState(Game.s_MgStateBack, false);
                                    }
                                }
                            } else if (Game.s_isMiniGameStarted && layerData[i][17] != 1) {
                                if (is_process) {
                                    switch (value) {
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13:
                                        case 14: {
                                            Game.s_musicBasketLocationIndex = value - 10;
                                            break;
                                        }
                                    }
                                }
                                return result;
                            }
                            // Intro hits and the value-1000 hit break without returning, so lower
                            // entries are still tested in the process pass.
                            break;
                        }
                        return result;
                    }
                    break;
            }
        }

        return false;
    }

    private static boolean TouchLayer_Minigame_Fishing_FG(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        int i = layerData.length - 1;
        while (i >= 0) {
            switch (layerData[i][0]) {
                case 20: {
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 22: {
                    if (true == TouchLayer_DrawRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 27: {
                    // Sprite 1, frame 5 opens the in-game UI at any time. Other image entries
                    // respond only while the minigame runs, where frames 6 to 10 cast at the
                    // target held in slot 16.
                    if (1 == layerData[i][5]) {
                        if (5 == layerData[i][7]) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                                if (!is_process) {
                                    return true;
                                } else {
                                    Call_Ingame_UI(true);
                                }
                                return true;
                            }
                        }
                    } else {
                        if (Game.s_isMiniGameStarted == true) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                                if (!is_process) {
                                    return true;
                                } else {
                                    switch (layerData[i][7]) {
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                            Game.TouchFishing(layerData[i][16]);
                                            break;
                                    }
                                }
                                return true;
                            }
                        }
                    }
                    break;
                }
                case 28: {
                    if (layerData[i][17] == 1 && Game.s_isMiniGameStarted == false) {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            if (!is_process) {
                                return true;
                            } else {
                                if (layerData[i][16] == 3000 || layerData[i][16] == 3002) {
                                    Game.MgProcCommonUnsetIntroPopup();
                                } else if (layerData[i][16] == 3001) {
                                    Game.MgFreeCommon();
                                    Game.FreeState(29);
                                    Game.SetState(Game.s_MgStateBack, false);
                                }
                            }
                            return true;
                        }
                    }
                    break;
                }
            }
            --i;
        }

        return false;
    }

    public static int[] mainhud_down_menu_status = new int[2];
    public static int ingame_ui_last_state = -1;
    public static int ingame_ui_touch_index = -1;
    public static boolean is_ingame_ui_reset_myslot = false;
    public static boolean s_is_refresh_gui = true;
    public static boolean popup_exist;

    public static void Call_Ingame_UI() {
        Call_Ingame_UI(false);
    }

    public static void Call_Ingame_UI(boolean bPlaySound) {
        // During the tutorial, the menu is not reopened while the down menu is expanded.
        if (true == Game.s_tutorialEnabled && 0 != mainhud_down_menu_status[0]) {
            return;
        }
        mainhud_down_menu_status[0] = 0;
        mainhud_down_menu_status[1] = 0;

        switch (Game.s_IngameMode) {
            case 0:
                // The sprite set loaded depends on the in-game mode. Unknown modes load only the
                // two common sets.
                LoadLayer_Sprites(32, 1);
                break;
            case 1:
                LoadLayer_Sprites(46, 1);
                break;
            case 2:
                LoadLayer_Sprites(47, 1);
                break;
            default:
                break;
        }

        LoadLayer_Sprites(44, 1);
        LoadLayer_Sprites(42, 1);

        // The current state is saved before moving to state 19, so the UI can tell which screen
        // called it.
        ingame_ui_last_state = Game.s_stateCurrent;
        is_ingame_ui_reset_myslot = false;

        Game.SetState(19, true);

        Game.StopSound(0);
        if (bPlaySound) {
            Game.PlaySound(19, 1);
        }
    }

    private static boolean TouchLayer_Ingame_UI(final int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        if (popup_exist) {
            switch (Touch_Common_Popup(36, posX, posY, state, is_process)) {
                case 3: {
                    // When the popup was opened with the back key from state 19, confirming it is
                    // treated as choosing quit, index 6.
                    if (Game.is_BackKeyIngameMenu && Game.s_stateCurrent == 19) {
                        ingame_ui_touch_index = 6;
                    }
                    switch (ingame_ui_touch_index) {
                        case 6: {
                            Game.is_BackKeyIngameMenu = false;
                            // The game is saved and the save flag is set before quitting, so
                            // shutdown sees that a save has already happened.
                            Game.TrySaveGame(Game.s_currentSlot);
                            GloftLBCR.s_savedOnDestroy = true;
                            GLLib.Quit();
                            Game.SetState(-1, true);
                            break;
                        }
                        case 1: {
                            Game.ClearData();
                            Game.FreeState(19);

                            // Reset restarts on slot 1 in state 6. is_ingame_ui_reset_myslot is
                            // set only when ClearSlot reports success.
                            Game.s_currentSlot = 1;
                            Game.SetState(6, true);
                            if (true == Game.ClearSlot(Game.s_currentSlot)) {
                                is_ingame_ui_reset_myslot = true;
                            }
                            break;
                        }
                        default:
                            s_is_refresh_gui = true;
                            break;
                    }
                    break;
                }
                case 2: {
                    s_is_refresh_gui = true;
                    break;
                }
                case 4: {
                    Game.is_BackKeyIngameMenu = false;
                    s_is_refresh_gui = true;
                    break;
                }
            }
            return true;
        }

        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                case 27:
                    // Image entries are handled by TouchLayer_Ingame_UI_ImageItem, which gets
                    // is_process, so it decides on its own whether to act on the touch.
                    if (true == TouchLayer_Ingame_UI_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return result;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Ingame_UI_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return result;
                    }
                    break;
            }
        }

        return false;
    }

}
