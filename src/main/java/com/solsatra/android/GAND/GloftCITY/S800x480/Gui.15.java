package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {
    private static int[] rect = new int[4];

    public static int[] mainhud_down_menu_status = {0, 0};
    public static int mainhud_down_menu_draw_y = 0;
    public static int mainhud_down_menu_target_y = 0;
    public static int mainhud_down_menu_param = 0;
    public static int[] mainhud_down_bar_anim_frame = {2, 1};

    public static boolean is_show_store_frame = false;
    private static int store_frame_select_index = -1;
    /**
     * Touch handler for the image items of the lower main HUD. Returns true when the touch is
     * consumed. With do_soft_loading false it only reports a hit; the action runs only on the pass
     * that meets the width rule below, so each press acts once.
     */
    private static boolean TouchLayer_Mainhud_Down_ImageItem(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        // item[5] picks the item family and item[7] the button within it. Families other than 2
        // and 12 never consume a touch here.
        if (2 == item[5]) {
            switch (item[7]) {
                case 0:
                case 4:
                    // In state 26 the lower main HUD ignores touches. The friend HUD handlers
                    // below accept touches only in that state.
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    // Each menu button works only while its side of the menu is fully open (status
                    // 3). Index 0 is the left menu and index 1 the right.
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    // This family only swallows the hit and runs no action. The result is true
                    // whatever do_soft_loading is.
                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 1:
                case 5:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                default:
                    break;
            }
        } else if (12 == item[5]) {
            switch (item[7]) {
                case 0:
                case 9:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        // On screens wider than 1024 the action runs on the pass without soft
                        // loading; on narrower screens it runs on the soft-loading pass. The other
                        // pass only consumes the touch.
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // State 16 is the tutorial. It is told which button was pressed so it can
                        // move to its next step.
                        if (16 == Game.s_stateCurrent) {
                            Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                        }

                        Call_Building_Frame(-1, -1);
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 1:
                case 10:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        Item.ClearRemains();
                        Game.s_actionAfterLevelUpScreen = 1;
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 2:
                case 11:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Both menus are closed at once, before the state changes, so neither
                        // stays open after the state switch.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        is_show_store_frame = false;
                        Game.SetState(15, true);
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 3:
                case 12:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        Call_Collect_Frame();
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 4:
                case 13:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Both menus are closed before the structure manager enters state 3 and
                        // the popup opens over the map.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;

                        Game.getCurrentStructureManager().setState(3);

                        Show_Common_Popup(1, 13341, true, true);

                        // With k_SOUND_WITH_MULTI false this press plays no sound, unlike the
                        // other buttons.
                        if (k_SOUND_WITH_MULTI)
                            Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 5:
                case 14:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Same as the state-3 button above, but it puts the structure manager into
                        // state 1 and shows a different popup text.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;

                        Game.getCurrentStructureManager().setState(1);

                        Show_Common_Popup(1, 13340, true, true);

                        if (k_SOUND_WITH_MULTI)
                            Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 6:
                case 15:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        Game.Zoom(!Game.s_isZoomOut);
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 7:
                case 16:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Toggles the right menu. Status 0 means closed and 3 means fully open. 2
                        // starts the opening slide and 1 starts the closing slide.
                        if (0 == mainhud_down_menu_status[1]) {
                            mainhud_down_menu_status[1] = 2;
                            if (GLLibConfig.screenWidth > 1024) {
                                // The frame rect is read to get the slide distance. Wide screens
                                // use frame 5 and others use frame 1, and rect[2] is taken as the
                                // distance.
                                Get_ImageItem_FrameRect(x, y, item, item[5], 5, rect, true);
                            } else {
                                Get_ImageItem_FrameRect(x, y, item, item[5], 1, rect, true);
                            }
                            mainhud_down_menu_draw_y = (int) rect[2];
                            mainhud_down_menu_target_y = 0;
                            // Per-frame step of the slide, negative while opening. For example,
                            // with rect[2] = 120 and an anim frame count of 1, the step is (0 -
                            // 120) / 1 = -120, so the slide finishes in one frame. Integer
                            // division drops any remainder.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];

                            Game.PlaySound(22, 1);
                        } else if (3 == mainhud_down_menu_status[1]) {
                            mainhud_down_menu_status[1] = 1;
                            if (GLLibConfig.screenWidth > 1024) {
                                Get_ImageItem_FrameRect(x, y, item, item[5], 5, rect, true);
                            } else {
                                Get_ImageItem_FrameRect(x, y, item, item[5], 1, rect, true);
                            }
                            mainhud_down_menu_draw_y = 0;
                            mainhud_down_menu_target_y = (int) rect[2];
                            // Positive step, so the draw offset grows from 0 back out to the full
                            // distance, which closes the menu.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];

                            Game.PlaySound(22, 1);
                        }
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Touch handler for the text-image buttons of the lower main HUD. Buttons 2/6 toggle the left
     * menu. Buttons 3/7 cancel the current structure action.
     */
    private static boolean TouchLayer_Mainhud_Down_TextImage(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        switch (item[7]) {

            case 2:
            case 6:
                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                // The left menu toggle works only while the structure manager is idle (state 0),
                // so it cannot open in the middle of a move or a build.
                if (Game.getCurrentStructureManager().m_nState != 0) {
                    return false;
                }

                // While the tutorial locks the map, the button still swallows the touch but only
                // plays sound 23. Passing false to TouchLayer_ImageItem means the item is treated
                // as not active.
                if (Game.Tutorial_Is_Lock_Map()) {
                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        if (false == do_soft_loading) {
                            return true;
                        } else {
                            Game.PlaySound(23, 1);
                            return true;
                        }
                    }
                } else {
                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        // In the tutorial (state 16) the action always runs on the soft-loading
                        // pass, whatever the screen width, so the tutorial sees the press on that
                        // pass.
                        if (GLLibConfig.screenWidth > 1024 && 16 != Game.s_stateCurrent) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }
                        if (0 == mainhud_down_menu_status[0]) {
                            mainhud_down_menu_status[0] = 2;
                            Get_ImageItem_FrameRect(x, y, item, item[5], 4, rect, true);
                            // The left menu slides by the frame height rect[3], read from frame 4.
                            // The step uses mainhud_down_bar_anim_frame[0], which is 2. For
                            // example, rect[3] = 100 gives a step of -50 per frame.
                            mainhud_down_menu_draw_y = (int) rect[3];
                            mainhud_down_menu_target_y = 0;
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[0];

                            if (16 == Game.s_stateCurrent) {
                                Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                            }

                            Game.PlaySound(22, 1);
                        } else if (3 == mainhud_down_menu_status[0]) {
                            mainhud_down_menu_status[0] = 1;
                            // Opening or closing the left menu also resets the right menu status
                            // to 0. The right menu buttons need the left menu open, so it is
                            // marked closed here.
                            mainhud_down_menu_status[1] = 0;
                            Get_ImageItem_FrameRect(x, y, item, item[5], 4, rect, true);
                            mainhud_down_menu_draw_y = 0;
                            mainhud_down_menu_target_y = (int) rect[3];
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[0];

                            if (16 == Game.s_stateCurrent) {
                                Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                            }

                            Game.PlaySound(22, 1);
                        }
                        return true;
                    }
                }
                break;

            case 3:
            case 7:
                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                // The cancel action depends on the structure manager state. In state 1 it cancels
                // a move. In states 3 and 4 it returns the manager to idle. Any other state never
                // consumes the touch.
                switch (Game.getCurrentStructureManager().m_nState) {
                    case 1:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (GLLibConfig.screenWidth > 1024) {
                                if (true == do_soft_loading) {
                                    return true;
                                }
                            } else {
                                if (false == do_soft_loading) {
                                    return true;
                                }
                            }
                            Game.Reset_Building_Inner_Menu();
                            Game.getCurrentStructureManager().cancelMoveBuilding();
                            Game.PlaySound(34, 1);
                            return true;
                        }
                        break;

                    case 3:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            // In states 3 and 4 the action always runs on the soft-loading pass,
                            // whatever the screen width.
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.getCurrentStructureManager().setState(0);
                            Game.PlaySound(34, 1);
                            return true;
                        }
                        break;

                    case 4:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.getCurrentStructureManager().setState(0);
                            Game.PlaySound(34, 1);
                            return true;
                        }
                        break;

                    default:
                        break;
                }

                break;

            default:

                break;
        }
        return false;
    }

    /**
     * Touch dispatcher for the lower HUD shown in state 26. It walks items from last to first so
     * items drawn later, which sit on top, get the touch first. item[i][0] selects the item kind.
     */
    private static boolean TouchLayer_Friend_Hud_Down(int layer_id, int x, int y, short[][] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        for (int i = item.length - 1; i >= 0; i--) {
            switch (item[i][0]) {
                case 23:
                    // A hit on a fill rect or text rect is consumed with no action, so it blocks
                    // touches to the items under it.
                    if (true == TouchLayer_FillRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 24:
                    if (true == TouchLayer_TextRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 27:
                    if (true == TouchLayer_Friend_Hud_Down_ImageItem(layer_id, x, y, item[i], mod, do_soft_loading)) {
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Image items of the friend HUD respond only in state 26. Family 7, button 0 sets the
     * after-level-up action to 2, and button 1 toggles zoom.
     */
    private static boolean TouchLayer_Friend_Hud_Down_ImageItem(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        if (7 == item[5]) {
            switch (item[7]) {
                case 0:

                    if (26 != Game.s_stateCurrent) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (false == do_soft_loading) {
                            return true;
                        }
                        Item.ClearRemains();
                        Game.s_actionAfterLevelUpScreen = 2;
                        if (IDefines.k_SOUND_WITH_MULTI)
                            Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 1:
                    if (26 != Game.s_stateCurrent) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (false == do_soft_loading) {
                            return true;
                        }

                        Game.Zoom(!Game.s_isZoomOut);

                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;
                default:
                    // Any other button of family 7 only blocks the touch.
                    if (26 != Game.s_stateCurrent) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

            }
        } else {
            if (26 != Game.s_stateCurrent) {
                return false;
            }

            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                return (false == do_soft_loading) ? true : true;
            }
        }
        return false;
    }

    /**
     * Dispatcher for the building inner menu. It uses the same top-most-first order and item kinds
     * as TouchLayer_Friend_Hud_Down.
     */
    private static boolean TouchLayer_Building_Inner_Menu(int layer_id, int x, int y, short[][] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        for (int i = item.length - 1; i >= 0; i--) {
            switch (item[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 24:
                    if (true == TouchLayer_TextRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 27:
                    if (true == TouchLayer_Building_Inner_Menu_ImageItem(layer_id, x, y, item[i], mod, do_soft_loading)) {
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Confirm (43) and cancel (45) buttons of the building inner menu. The structure manager state
     * decides what they do: 1 is move, 2 is build and 5 is restore.
     */
    private static boolean TouchLayer_Building_Inner_Menu_ImageItem(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        switch (item[7]) {
            case 43:
                // Touch position relative to the centered 800x480 menu area
                x -= (GLLibDeviceConfig.screenWidth - 800) / 2;
                y -= (GLLibDeviceConfig.screenHeight - 480) / 2;
                // The touch coordinates are moved before the state-26 check here, but after it for
                // button 45. The result is the same because the check ignores x and y.
                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                switch (Game.getCurrentStructureManager().m_nState) {
                    case 1:
                        // Confirming a move is blocked when nothing is selected or the selected
                        // object collides. Only the refusal sound plays.
                        if (Game.getCurrentStructureManager().m_pSelectedObj == null || StructureManager.m_bSelectedObjCollide) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }
                                // The inner menu is reset before the move is completed, so the
                                // menu is cleared before the manager changes state.
                                Game.Reset_Building_Inner_Menu();
                                Game.getCurrentStructureManager().completeMoveBuilding();
                                if (k_SOUND_WITH_MULTI)
                                    Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;

                    case 2:
                        // Confirming a build is refused on collision or while the tutorial locks
                        // the map.
                        if (StructureManager.m_bSelectedObjCollide || Game.Tutorial_Is_Lock_Map()) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.Reset_Building_Inner_Menu();
                                Game.getCurrentStructureManager().completeBuild();

                                if (16 == Game.s_stateCurrent) {
                                    // This check comes after completeBuild, so it uses the game
                                    // state as it stands once the build is done.
                                    Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                                }

                                if (k_SOUND_WITH_MULTI)
                                    Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;

                    case 5:
                        if (StructureManager.m_bSelectedObjCollide) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.Reset_Building_Inner_Menu();
                                // The slot chosen in the store frame is passed to completeRestore.
                                // It is -1 when nothing has been chosen.
                                Game.getCurrentStructureManager().completeRestore(store_frame_select_index);
                                if (k_SOUND_WITH_MULTI)
                                    Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;

                    default:
                        break;
                }
                break;

            case 45:

                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                // Button 45 uses the same offset into the centered 800x480 area as button 43. For
                // example, on an 854x480 screen x drops by 27 and y is unchanged.
                x -= (GLLibDeviceConfig.screenWidth - 800) / 2;
                y -= (GLLibDeviceConfig.screenHeight - 480) / 2;
                switch (Game.getCurrentStructureManager().m_nState) {
                    case 1:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.Reset_Building_Inner_Menu();
                            Game.getCurrentStructureManager().cancelMoveBuildingOnlyStructure();
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        break;

                    case 2:
                        // Cancelling a build is also blocked while the tutorial locks the map, so
                        // the tutorial's building cannot be thrown away.
                        if (Game.Tutorial_Is_Lock_Map()) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }
                                Game.Reset_Building_Inner_Menu();
                                Game.getCurrentStructureManager().cancelBuild();
                                Game.PlaySound(15, 1);
                                return true;
                            }
                        }
                        break;

                    case 5:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.Reset_Building_Inner_Menu();
                            Game.getCurrentStructureManager().cancelRestore();
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                // Other inner-menu items only consume touches in state 26 and run no action.
                if (26 != Game.s_stateCurrent) {
                    return false;
                }

                if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                    return (false == do_soft_loading) ? true : true;
                }
                break;
        }
        return false;
    }
}
