package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Gui implements GUI_PARAM, IDefines {
    private static short[][][] s_GuiData = (short[][][]) null;
    public static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
    private static int[] rect = new int[4];
    private static boolean is_dragged_pressing = false;
    public static boolean is_touched_hudup_exp = false;
    public static int[] mainhud_down_menu_status = new int[2];
    public static int mainhud_down_menu_draw_y = 0;
    public static int mainhud_down_menu_target_y = 0;
    public static int mainhud_down_menu_param = 0;
    public static boolean is_show_store_frame = false;
    public static int[] mainhud_down_bar_anim_frame = {2, 1};
    public static final int[] mainhud_up_move_x;

    private static void UpdateLayer_ImageItem(short[] elementData) {
        // Nothing happens for a null element or a missing player. The two indices elementData[5]
        // and [6] must still be within the bounds of s_player.
        if (elementData != null && s_player[elementData[5]][elementData[6]] != null) {
            s_player[elementData[5]][elementData[6]].Update(GLLib.s_game_frameDT);
        }
    }

    /**
     * Routes a touch to the handler for the given layer. Several IDs share a handler: 0 and 52,
     * 23/27/31, 32/46/47, and 35/48. IDs with no case return false, as does a layer whose data is
     * null.
     */
    public static boolean TouchLayer(int layerID, int posX, int posY, int state, boolean is_process) {
        boolean result = false;
        // s_GuiData must already be allocated and layerID must be within its length. Otherwise
        // this throws rather than returning false.
        if (s_GuiData[layerID] != null) {
            // This is cleared before every dispatch, so a drag flag from an earlier touch cannot
            // carry into this one.
            is_dragged_pressing = false;
            switch (layerID) {
                case 0:
                case 52:
                    result = TouchLayer_Title(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 1:
                    result = TouchLayer_Mainhud_Up(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 2:
                    result = TouchLayer_Mainhud_Down(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 3:
                    result = TouchLayer_Friend_Hud_Down(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 4:
                    result = TouchLayer_Building_Inner_Menu(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 5:
                    result = TouchLayer_Friend_Help_Menu(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 6:
                    result = TouchLayer_Mainhud_Left(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 7:
                    result = TouchLayer_Building_Frame(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 8:
                    result = TouchLayer_Building_ItemInfo(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 9:
                    result = TouchLayer_Expand_Frame(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 10:
                    result = TouchLayer_Friend_List(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 11:
                    result = TouchLayer_Gift_List(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 12:
                    result = TouchLayer_Gift_Friend(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 13:
                    result = TouchLayer_Friend_Message(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 14:
                    result = TouchLayer_Store_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 15:
                    result = TouchLayer_Store_Frame(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 16:
                    result = TouchLayer_Quest_Start(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 17:
                    result = TouchLayer_Quest_Check(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 18:
                    result = TouchLayer_Quest_End(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 19:
                    result = TouchLayer_Tutorial_Start(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 20:
                    result = TouchLayer_Tutorial_Progress(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 21:
                    result = TouchLayer_LevelUp(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 22:
                    result = TouchLayer_Minigame_End(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 23:
                case 27:
                case 31:
                    result = TouchLayer_Minigame_Common_Unset_Intro(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 24:
                    result = TouchLayer_Minigame_Fishing_BG(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 25:
                    result = TouchLayer_Minigame_Fishing_FG(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 29:
                    result = TouchLayer_Minigame_Music_FG(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 32:
                    result = TouchLayer_Ingame_UI(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 33:
                    result = TouchLayer_Ingame_UI_LoadData(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 34:
                    result = TouchLayer_Ingame_UI_ResetData(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 35:
                    result = TouchLayer_Ingame_UI_Options(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 38:
                    result = TouchLayer_Collection_Check(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 39:
                    result = TouchLayer_Collection_Reward(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 40:
                    result = TouchLayer_IAP(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 41:
                    result = TouchLayer_Iap_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 42:
                    result = TouchLayer_Ingame_UI_Help(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 43:
                    result = TouchLayer_Sound_Question(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 44:
                    result = TouchLayer_Ingame_UI_About(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 45:
                    result = TouchLayer_Select_Languages(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 46:
                case 47:
                    result = TouchLayer_Ingame_UI(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 48:
                    result = TouchLayer_Ingame_UI_Options(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
            }
        }
        return result;
    }

    private static boolean TouchLayer_Title(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }
        // Elements are scanned from last to first, so a later entry, the one drawn on top, takes
        // the touch before anything beneath it. The first hit returns at once.
        for (int i = layerData.length - 1; i >= 0; i--) {
            switch (layerData[i][0]) {
                case 20:
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        // Both branches give true, so a hit on this element always consumes the
                        // touch. Leaving processing off only reports the hit, which is the same
                        // result for these element types.
                        return !is_process ? true : true;
                    }
                    break;
                case 22:
                    if (true == TouchLayer_DrawRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 27:
                    // The image-item handler decides whether the touch is consumed, which depends
                    // on which item was hit.
                    if (true == TouchLayer_Title_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Title_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[7]) {
            case 0:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                    if (!is_process) {
                        return true;
                    }
                    // The title screen's first image item only moves loading on from step 4.
                    // Touches at any other step are consumed without effect, and the step can
                    // advance at most once per touch.
                    if (Game.s_loadingStep == 4) {
                        Game.s_loadingStep++;
                        Game.StopSound(0);
                        Game.PlaySound(34, 1);
                    }
                    return true;
                }
                break;
            default:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Up(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; i--) {
            switch (layerData[i][0]) {
                case 20:
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_Mainhud_Up_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Up_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[7]) {
            case 0:
                if (26 == Game.s_stateCurrent) {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Tapping this item in state 26 flips is_touched_hudup_exp, so a second
                        // tap undoes the first.
                        is_touched_hudup_exp = is_touched_hudup_exp ? false : true;
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                } else {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                        return !is_process ? true : true;
                    }
                    break;
                }
            case 1:
            case 2:
                // While Tutorial_Is_Lock_Map is true, items 1 and 2 ignore touches and the search
                // goes on to lower elements.
                if (!Game.Tutorial_Is_Lock_Map()) {
                    if (1 == elementData[7]) {
                        // When energy is disabled, the touch x is shifted by mainhud_up_move_x
                        // before the hit test. This keeps the test in line with the button's
                        // shifted position. The same shift must be applied wherever these buttons
                        // are drawn.
                        if (true == TouchLayer_ImageItem(layerID, posX + (!Game.s_enableEnergy ? mainhud_up_move_x[0] : 0), posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            if (Game.s_isIapWithSms) {
                                // With SMS purchase, the current state is stored in
                                // Game.stateToCoins before SetIAP switches screens.
                                Game.stateToCoins = Game.s_stateCurrent;
                            }
                            Game.SetIAP(true, Game.s_stateCurrent);
                            Game.PlaySound(19, 1);
                            return true;
                        }
                    } else if (2 == elementData[7]) {
                        // Item 2 exists only with SMS purchase. Returning false, rather than
                        // breaking out, stops the hit test entirely, so a hidden button can never
                        // catch a tap.
                        if (!Game.s_isIapWithSms) {
                            return false;
                        }
                        if (true == TouchLayer_ImageItem(layerID, posX + (!Game.s_enableEnergy ? mainhud_up_move_x[1] : 0), posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.SetIAP(false, Game.s_stateCurrent);
                            Game.PlaySound(19, 1);
                            return true;
                        }
                    }
                }
                break;
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
            case 4:
                // Item 4 is disabled in state 27, and items 10 and 11 in state 26. Returning false
                // lets the touch reach elements below.
                if (27 == Game.s_stateCurrent) {
                    return false;
                }
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
            case 5:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    if (!is_process) {
                        return true;
                    }
                    // Both bottom bars are reset to status 0 before the in-game UI opens, so they
                    // are closed when play resumes.
                    mainhud_down_menu_status[0] = 0;
                    mainhud_down_menu_status[1] = 0;
                    Call_Ingame_UI(true);
                    return true;
                }
                break;
            case 10:
            case 11:
                if (26 == Game.s_stateCurrent) {
                    return false;
                }
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Down(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; i--) {
            switch (layerData[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_Mainhud_Down_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Mainhud_Down_TextImage(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Down_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process) {
        if (elementData == null) {
            return false;
        }
        // The branch depends on elementData[5], which is also the first s_player index in
        // UpdateLayer_ImageItem. Entries with 2 are tested with the final TouchLayer_ImageItem
        // flag set to false, entries with 12 with it set to true. Any other value never consumes a
        // touch.
        if (2 == elementData[5]) {
            switch (elementData[7]) {
                case 0:
                    // In state 27 every bottom-bar button is inert. Their touches fall through to
                    // whatever lies beneath.
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    // These buttons only respond once their bar's status is 3, the value the
                    // toggle below requires before it will close a bar. Taps on a bar in any other
                    // status return false, so the element below it can take the touch instead.
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 1:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                        return !is_process ? true : true;
                    }
                    break;
            }
        } else if (12 == elementData[5]) {
            switch (elementData[7]) {
                case 0:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // The tutorial is told about the press only in state 17, and it happens
                        // before the building frame opens.
                        if (17 == Game.s_stateCurrent) {
                            Game.Tutorial_PressedButton(layerID, elementData[0], elementData[17]);
                        }
                        Call_Building_Frame(-1, -1);
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 1:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Item.ClearRemains();
                        Game.s_actionAfterLevelUpScreen = 1;
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 2:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Both bars are reset to status 0 before switching to state 16. Their
                        // buttons, which need status 3, then stay inert until the bars are opened
                        // again.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        is_show_store_frame = false;
                        Game.SetState(16, true);
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 3:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Collect_Frame();
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 4:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        Game.getCurrentStructureManager().setState(3);
                        Show_Common_Popup(1, 13341, true, true);
                        // When k_SOUND_WITH_MULTI is false this button plays no click, unlike its
                        // neighbours, and Show_Common_Popup runs on its own.
                        if (IDefines.k_SOUND_WITH_MULTI) {
                            Game.PlaySound(19, 1);
                        }
                        return true;
                    }
                    break;
                case 5:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        Game.getCurrentStructureManager().setState(1);
                        Show_Common_Popup(1, 13340, true, true);
                        if (IDefines.k_SOUND_WITH_MULTI) {
                            Game.PlaySound(19, 1);
                        }
                        return true;
                    }
                    break;
                case 6:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Game.Zoom(!Game.s_isZoomOut);
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 7:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Slide the second bar open when closed, or closed when fully open
                        if (mainhud_down_menu_status[1] == 0) {
                            mainhud_down_menu_status[1] = 2;
                            Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], 1, rect, true);
                            mainhud_down_menu_draw_y = rect[2];
                            mainhud_down_menu_target_y = 0;
                            // Opening the second bar sets status 2 and starts the slide at
                            // rect[2], the frame value from Get_ImageItem_FrameRect, moving toward
                            // 0. The per-step delta is the distance divided by the second entry of
                            // mainhud_down_bar_anim_frame. With that entry at 1 the whole distance
                            // is covered in one step, e.g. rect[2] = 60 gives a param of -60.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];
                            Game.PlaySound(19, 1);
                        } else if (3 == mainhud_down_menu_status[1]) {
                            mainhud_down_menu_status[1] = 1;
                            Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], 1, rect, true);
                            mainhud_down_menu_draw_y = 0;
                            mainhud_down_menu_target_y = rect[2];
                            // Closing reverses the slide, from 0 toward rect[2], with status 1.
                            // Integer division truncates, so a distance that is not a multiple of
                            // the frame count leaves a remainder that the per-step delta never
                            // covers.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];
                            Game.PlaySound(19, 1);
                        }
                        return true;
                    }
                    break;
            }
        }
        return false;
    }
}
