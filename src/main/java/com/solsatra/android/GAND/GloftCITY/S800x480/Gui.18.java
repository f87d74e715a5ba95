package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {
    private static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
    public static int scroll_cur_status, each_info_size;
    private static boolean is_draw_title_text = true;
    public static int[] mainhud_down_menu_status = new int[2];
    public static short[][] gui_building_id;
    static int building_frame_category = 0;
    public static int building_frame_subinfo_index = -1;
    public static int building_frame_unlock_cash = 0;
    public static int building_frame_unlock_index = -1;
    private static int building_frame_category_item_start = 0;
    static boolean is_building_frame_item_highlight = false;
    public static boolean[] building_unlock_info;
    private static int highlighted_building_frame_item_index = -1;
    public static int[] ui_category_index;
    public static boolean s_is_refresh_gui = true;
    public static boolean popup_exist;
    public static int[] cur_scroll_info;
    public static short[] category_item_num;
    static int s_quest_building_cat;

    /**
     * Returns the row indices of layerData whose template id (column 0) and the given parameter
     * column both match, in ascending order. Returns an empty array, never null, when nothing
     * matches. The array is regrown by one on each match, so the cost is quadratic in the number
     * of matches.
     */
    private static int[] GetLayerDataIndex(short[][] layerData, int GUI_TEMPLATE_ID, int GUI_PARAM_INDEX, int GUI_PARAM_VALUE) {
        int[] retArr = new int[0];
        for (int i = 0; i < layerData.length; ++i) {
            if (GUI_TEMPLATE_ID == layerData[i][0] && GUI_PARAM_VALUE == layerData[i][GUI_PARAM_INDEX]) {
                int[] auxArr = new int[retArr.length + 1];
                if (retArr.length > 0) {
                    System.arraycopy(retArr, 0, auxArr, 0, retArr.length);
                }
                auxArr[retArr.length] = i;

                retArr = new int[auxArr.length];
                System.arraycopy(auxArr, 0, retArr, 0, auxArr.length);
            }
        }

        return retArr;
    }

    private static boolean TouchLayer_IAP(int _layer_id, int _x, int _y, short[][] data, int _state, boolean is_process) {
        int _value;
        int _index;
        // While a popup is shown it takes every touch. The return is true even when the popup
        // button id is unhandled, so layers underneath never see the touch.
        if (true == popup_exist) {
            int temp_id = Touch_Common_Popup(36, _x, _y, _state, is_process);
            switch (temp_id) {
                case 2: {
                        // Button 2 in code-entry substate 5 clears the entered code only once it
                        // has 5 or more digits.
                        if (Game.s_stateSubIAP == 5 && Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) >= 5) {
                            Game.s_IAP_Code = 0;
                        } else if (Game.s_stateSubIAP == 999) {
                            // Closing from coins-to-cash returns to the coins IAP screen instead
                            // of leaving IAP. The flag is cleared first so the next close exits.
                            if (Game.coinsToCash) {
                                Game.coinsToCash = false;
                                Game.PlaySound(15, 1);
                                Game.SetIAP(true, Game.stateToCoins);
                            } else {
                                Game.PlaySound(15, 1);
                                Game.UnsetIAP();
                            }
                        }
                        break;
                    }
                case 3: {
                        if (Game.s_stateSubIAP == 4) {
                            Game.SaveGame(Game.s_currentSlot);
                            GLLib.Quit();
                        } else if (Game.s_stateSubIAP == 2) {
                            Game.IAP_ProcBuyCoinsConfirmed();
                        } else if (Game.s_stateSubIAP == 1) {
                            Game.IAP_ProcSendSMS(Game.s_InAppPurchaseTempCashType);
                        } else if (Game.s_stateSubIAP == 5) {
                            Game.IAP_ProcSendSMS(-1);
                        }
                        break;
                    }
                default:
                    break;
            }
            return true;
        }

        if (data == null) return false;

        // Rows are scanned from last to first, so later-drawn, topmost items get the touch first.
        for (int i = data.length - 1; i >= 0; --i) {
            switch (data[i][0]) {
                case 24: {
                        _value = data[i][13];
                        _index = data[i][14];
                        if (Game.IAP_ProcIsLayerActivated(_index) && true == TouchLayer_TextRect(_layer_id, _x, _y, data[i], _state)) {
                            // When is_process is false the call only tests for a hit: it reports
                            // true without changing any state.
                            if (false == is_process) {
                                return true;
                            }
                            //Check touched button value: region buttons, then carrier buttons
                            if (_value >= 50 && _value <= 53) {
                                if (Game.s_IAP_regions.length > _value - 50) {
                                    Game.s_IAP_region_selected = _value - 50;
                                    return true;
                                }
                            } else if (_value >= 54 && _value <= 57) {
                                if (Game.s_IAP_carriers.length > _value - 54) {
                                    Game.s_IAP_carrier_selected = _value - 54;
                                    return true;
                                }
                            }
                        }
                        break;
                    }
                case 27:
                case 28: {
                        if (data[i][0] == 28) {
                            _value = data[i][16];
                        } else {
                            _value = data[i][16];
                        }
                        if (data[i][0] == 28) {
                            _index = data[i][17];
                        } else {
                            _index = data[i][17];
                        }
                        if (Game.IAP_ProcIsLayerActivated(_index) && true == TouchLayer_ImageItem(_layer_id, _x, _y, data[i], _state, true)) {
                            if (false == is_process) {
                                return true;
                            }

                            switch (_value) {
                                case 1: {
                                        // Close is ignored in substates 3 and 11.
                                        if (Game.s_stateSubIAP != 3 && Game.s_stateSubIAP != 11) {
                                            if (Game.coinsToCash) {
                                                Game.coinsToCash = false;
                                                Game.PlaySound(15, 1);
                                                Game.SetIAP(true, Game.stateToCoins);
                                            } else {
                                                Game.PlaySound(15, 1);
                                                Game.UnsetIAP();
                                            }
                                            return true;
                                        }
                                        break;
                                    }
                                // These pack button values, including the 4096 and 8192 offsets,
                                // are all forwarded unchanged to OnClickIAPBtn.
                                case 4:
                                case 5:
                                case 4099:
                                case 4100:
                                case 8196:
                                case 8197:
                                    Game.OnClickIAPBtn(_value);
                                    return true;
                                case 6: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(4);
                                        return true;
                                    }
                                case 7: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(6);
                                        return true;
                                    }
                                case 8: {
                                        Game.PlaySound(22, 1);
                                        Game.s_stateSubIAP = 5;
                                        return true;
                                    }
                                // Unlike the other buttons, this one falls through to break
                                // instead of returning. The scan then keeps testing lower rows and
                                // the method can still return false.
                                case 9:
                                    Show_Common_Popup(2, 13418, true, true);
                                    if (IDefines.k_SOUND_WITH_MULTI) {
                                        Game.PlaySound(22, 1);
                                    }
                                    break;
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 18:
                                case 19:
                                case 20:
                                case 21: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcCodeUpdate(_value);
                                        return true;
                                    }

                                case 22: {
                                        Show_Common_Popup(2, Game.Get_String(13388), true, true);
                                        if (IDefines.k_SOUND_WITH_MULTI) {
                                            Game.PlaySound(22, 1);
                                        }
                                        return true;
                                    }

                                case 23: {
                                        Game.PlaySound(22, 1);
                                        // A code shorter than 5 digits is rejected with a popup
                                        // instead of being confirmed.
                                        if (Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) < 5) {
                                            Show_Common_Popup(1, 16428, true, true);
                                        } else {
                                            Game.IAP_ProcConfirmCode();
                                        }
                                        return true;
                                    }
                                case 24:
                                case 25:
                                case 35: {
                                        if (Game.coinsToCash) {
                                            Game.coinsToCash = false;
                                            Game.PlaySound(34, 1);
                                            Game.SetIAP(true, Game.stateToCoins);
                                        } else {
                                            Game.PlaySound(34, 1);
                                            Game.UnsetIAP();
                                        }
                                        return true;
                                    }
                                case 41:
                                    if (Game.s_isIapWithSms) {
                                        Game.PlaySound(22, 1);
                                        s_is_refresh_gui = true;
                                        Game.s_stateSubIAP = 11;
                                    }
                                    return true;
                                case 42:
                                    if (Game.s_isIapWithSms) {
                                        Game.PlaySound(34, 1);
                                        // A pending feed request sends the substate to -1 once and
                                        // clears the flag. Otherwise the button returns to
                                        // substate 1.
                                        if (Game.shouldgetFeed) {
                                            Game.shouldgetFeed = false;
                                            Game.s_stateSubIAP = -1;
                                        } else {
                                            Game.s_stateSubIAP = 1;
                                        }
                                    }
                                    return true;
                                case 48: {
                                        // Confirming a region or carrier does nothing until a
                                        // selection exists; -1 means none is chosen.
                                        if (Game.s_IAP_region_selected != -1) {
                                            GloftLBCR.s_gameInstance.IAP_SetRegion(Game.s_IAP_regions[Game.s_IAP_region_selected]);
                                            Game.s_stateSubIAP = 12;
                                        }
                                        return true;
                                    }
                                case 49: {
                                        if (Game.s_IAP_carrier_selected != -1) {
                                            GloftLBCR.s_gameInstance.IAP_SetCarrier(Game.s_IAP_carriers[Game.s_IAP_carrier_selected]);
                                            Game.s_stateSubIAP = 1;
                                        }
                                        return true;
                                    }
                                case 58: {
                                        RedeemCode.IAP_ProcRedeem();
                                        return true;
                                    }
                                case 4105: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(11);
                                        return true;
                                    }
                                case 4112: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(12);
                                        return true;
                                    }
                                case 4141: {
                                        // The pack page index stays within 0 to s_iapPackNumber -
                                        // 3, a window of three packs. These buttons break, so the
                                        // scan continues.
                                        if (Game.s_iapPackIndex > 0) {
                                            Game.s_iapPackIndex--;
                                        }
                                        break;
                                    }
                                case 4142: {
                                        if (Game.s_iapPackIndex < (Game.s_iapPackNumber - 3)) {
                                            Game.s_iapPackIndex++;
                                        }
                                        break;
                                    }
                            }
                        }
                        break;
                    }
                default: {
                        break;
                    }
            }
        }

        return false;
    }

    public static void Call_Building_Frame(int building_category_id, int structure_id) {
        // Unlock flags are refreshed first, so the frame shows the current lock state when it
        // opens.
        Check_Building_Unlock();
        mainhud_down_menu_status[0] = 0;
        mainhud_down_menu_status[1] = 0;
        if (building_category_id >= 0) {
            for (int count = 0; count < ui_category_index.length; count++) {
                if (building_category_id == ui_category_index[count]) {
                    building_frame_category = count;
                    // The category position comes from ui_category_index. If no entry matches,
                    // building_frame_category keeps its previous value.
                    break;
                }
            }
        }
        building_frame_category_item_start = 0;
        // On screens wider than 1024 the grid is 2 columns by 12 visible items, otherwise 1 column
        // by 4. The same widths decide the item-to-row mapping below and the icon window in
        // Load_BuildingIcon_Build_Frame_Start_Each, so these branches must change together.
        if (GLLibConfig.screenWidth > 1024) {
            Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X_1, BUILDING_FRAME_ITEMMENU_START_Y_1, 960, 550, 1, 1, category_item_num[building_frame_category], 2, 12, 160);
        } else {
            Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y, 640, 275, 1, 1, category_item_num[building_frame_category], 1, 4, 160);
        }

        building_frame_subinfo_index = -1;
        if (structure_id >= 0) {
            for (int count = 0; count < category_item_num[building_frame_category]; count++) {
                if (gui_building_id[building_frame_category][count] == structure_id) {
                    if (GLLibConfig.screenWidth > 1024) {
                        // With two items per row the scroll offset is by row. For example item 5
                        // sits on row 2, so the offset is 2 * each_info_size.
                        Set_Cur_Scroll_Info_Param((count / 2) * each_info_size);
                    } else {
                        Set_Cur_Scroll_Info_Param(count * each_info_size);
                    }
                    // The first visible item index comes from the scroll position after
                    // Set_Cur_Scroll_Info_Param, not from count. So the icon loader starts from
                    // wherever the scroll settled.
                    building_frame_category_item_start = (cur_scroll_info[0] / each_info_size);
                    is_building_frame_item_highlight = true;
                    is_draw_title_text = true;
                    highlighted_building_frame_item_index = count;

                    s_quest_building_cat = building_frame_category;
                    Game.s_isQuittingShop = false;
                    break;
                }
            }
        }
        // The first build map index is reset before entering state 8, so a stale index from an
        // earlier build is not reused.
        Game.m_pStructureManager.m_nFirstBuildIsoMapIndex = -1;
        Game.SetState(8, true);
    }

    /**
     * Loads at most one missing visible icon per call, unless bLoadAll is true. Returns true when
     * a load happened and the caller should call again, and false once every visible icon is
     * present.
     */
    public static boolean Load_BuildingIcon_Build_Frame_Start_Each(boolean bLoadAll) {
        int temp = 0;
        int y_start = 0;

        if (GLLibConfig.screenWidth > 1024) {
            // The window end is start plus the page size, capped by the item count. If start is
            // greater than 0 and count minus start is less than the page size, the end can run
            // past the category's items.
            y_start = building_frame_category_item_start + GLLib.Math_Min(category_item_num[building_frame_category], 12);
        } else {
            y_start = building_frame_category_item_start + GLLib.Math_Min(category_item_num[building_frame_category], 4);
        }
        for (temp = building_frame_category_item_start; temp < y_start; temp++) {
            // Building icons occupy s_player slots from 52 onward, ordered by
            // Get_OrderIndex_By_BuildingID.
            int _index = 52 + Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][temp]);
            if (s_player[_index][0] == null) {
                Load_GuiSprite(_index, 1);
                // one icon per call unless everything is requested
                if (bLoadAll == false) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads one missing icon from the whole category per call and asks for a redraw. Returns false
     * only when all icons in the category are already loaded.
     */
    public static boolean Load_BuildingIcon_Build_Frame_Each() {
        int temp = 0;

        for (temp = 0; temp < category_item_num[building_frame_category]; temp++) {
            int _index = 52 + Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][temp]);
            if (s_player[_index][0] == null) {
                Load_GuiSprite(_index, 1);
                s_is_refresh_gui = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at once when there is no layer data, even if a popup is open.
     */
    private static boolean TouchLayer_Building_Frame(int _layer_id, int _x, int _y, short[][] data, int _state, boolean is_process) {
        if (data == null) {
            return false;
        }
        if (true == popup_exist) {
            int temp_id = Touch_Common_Popup(36, _x, _y, _state, is_process);
            switch (temp_id) {
                case 3: {
                        // Cash is stored encoded and must be decoded before comparing. The result
                        // is clamped at 0 and re-encoded. On success the unlocked index is marked
                        // and the info panel is closed.
                        if (Game.decodeInt(Game.s_cash) >= building_frame_unlock_cash) {
                            Game.s_cash = Game.encodeInt(GLLib.Math_Max(0, Game.decodeInt(Game.s_cash) - building_frame_unlock_cash));
                            building_unlock_info[building_frame_unlock_index] = true;
                            building_frame_subinfo_index = -1;
                        } else {
                            Call_Purchase_Popup(1);
                        }
                        break;
                    }
                default:
                    break;
            }
            return true;
        }
        // Scrolling is disabled during the tutorial. In state 0 a scroll hit consumes the touch.
        // In state 2 any scroll in progress stops the touch from reaching the items, so a drag is
        // not taken as a tap.
        if (!Game.s_tutorialEnabled) {
            boolean b_valid_touch = Touch_Scroll_Info(_state);
            switch (_state) {
                case 3: {
                        if (true == b_valid_touch) {
                            s_is_refresh_gui = true;
                        }
                        break;
                    }
                case 0: {
                        if (true == b_valid_touch) {
                            return true;
                        }
                        break;
                    }
                case 2: {
                        if (0 != scroll_cur_status) {
                            return false;
                        }
                        break;
                    }
            }
        }

        if (true == is_building_frame_item_highlight) {
        }

        // On release, an open info panel is closed first. The touch still goes on to the items.
        if (3 == _state && building_frame_subinfo_index >= 0) {
            building_frame_subinfo_index = -1;
            s_is_refresh_gui = true;
        }
        for (int i = data.length - 1; i >= 0; --i) {
            switch (data[i][0]) {
                case 23: {
                        if (true == TouchLayer_FillRect(_layer_id, _x, _y, data[i], _state)) {
                            return true;
                        }
                        break;
                    }
                case 24: {
                        if (true == TouchLayer_TextRect(_layer_id, _x, _y, data[i], _state)) {
                            return true;
                        }
                        break;
                    }
                case 27: {
                        if (true == TouchLayer_Building_Frame_ImageItem(_layer_id, _x, _y, data[i], _state, is_process)) {
                            return true;
                        }
                        break;
                    }
                default:
                    break;
            }
        }

        return false;
    }
}
