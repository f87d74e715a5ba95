package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines {

    private static short[][][] s_GuiData = null;
    public static GLLibPlayer[][] s_player = null;

    private static int[] rect = new int[4];
    private static boolean is_dragged_pressing = false;

    public static boolean s_is_refresh_gui = true;

    // 锁定相关
    private static int lock_gui_status = 0;
    private static int lock_gui_layerID = -1;
    private static int lock_gui_count = 0;
    private static int[][] lock_gui_info;

    // RMS 保存大小
    private static int k_BUILDINGUNLOCK_SAVE_SIZE;
    private static byte[] buildingunlock_savefile;

    public static int[] ui_category_index;

    // 原始建筑数据
    public static short[][] org_building_id;
    public static short[] category_item_num;
    public static short[] category_item_start_index;
    public static int category_num;
    public static boolean[] building_unlock_info;
    public static int max_info_num;
    public static int per_line_info_num;

    public static int[] cur_scroll_info;

    static short[] wrapTextInfo;

    // popup
    public static boolean popup_exist;
    public static int popup_type;
    public static String popup_str;
    public static int popup_textId;
    public static boolean popup_is_alphaRect;
    public static boolean popup_is_captureScreen;

    /* ===================== 交互 ===================== */

    private static boolean TouchLayer_ImageItem(int layerID, int menu_x, int menu_y, short[] data, int pointer_state, boolean is_pointer_pressed) {
        // ---- 边界/锁定检查 ----
        if (data == null) return false;
        // A locked element does not react to touch unless it is listed as an exception in
        // lock_gui_info.
        if (Check_Lock_Info(2, layerID, data)) return false;
        if (data[10] != 1) return false;
        if (s_player[data[5]] == null) return false;

        // 命中判断
        Get_ImageItem_FrameRect(menu_x, menu_y, data, data[5], data[7], rect, false);
        boolean is_touchOn;
        // On layer 6 the element with player 1 and frame 5 loses 20 pixels at the bottom of its
        // hit box.
        if (Game.s_CurrentLayerID == 6 && data[7] == 5 && 1 == data[5])
            is_touchOn = GLLib.Pointer_IsInRect(rect[0], rect[1], rect[2], (rect[3] - 20));
        else
            is_touchOn = GLLib.Pointer_IsInRect(rect[0], rect[1], rect[2], rect[3]);

        // A fresh touch clears any key-driven highlight so touch and key selection never both mark
        // an item.
        if (GLLib.s_pointerState != 0 && is_pointer_pressed) {
            if (pointer_state == 1 || pointer_state == 3) {
                resetMenuCurrent();
                Game.s_menuSelection = -1;
                Game.is_ReleasedBackKey = false;
            }
        }

        // With no pointer active, key navigation drives the element. The item at s_menuSelection
        // acts as pressed and then released (state 3) unless a confirm key is down.
        if (Game.s_menuCurrent.length > 0 && Game.s_menuSelection >= 0 && GLLib.s_pointerState == 0) { // 处理按键
            if (!GLLib.WasKeyPressed(5) && !GLLib.WasKeyPressed(11) && !(Game.is_selected_confirm_NO && Game.s_menuCurrent.length == 2)) {
                if (Game.s_menuCurrent[Game.s_menuSelection] == data) {
                    is_touchOn = true;
                    pointer_state = 3;
                } else {
                    is_pointer_pressed = false;
                }
            } else if (Game.s_menuCurrent[Game.s_menuSelection] == data) {
                is_touchOn = true;
                pointer_state = 0;
            }
        } else if (Game.is_ReleasedBackKey) {
            // Releasing the back key acts as a touch on the element with player 38 and frame 7.
            if (38 == data[5] && 7 == data[7]) {
                pointer_state = 0;
                is_touchOn = true;
            }
        }

        // data[11] holds the pressed flag. Any change sets s_is_refresh_gui so the GUI redraws.
        if (is_pointer_pressed) {
            int last_state;
            switch (pointer_state) {
                case 0: {
                    last_state = data[11];
                    data[11] = 0;
                    if (last_state != data[11]) s_is_refresh_gui = true;
                    break;
                }
                case 1: {
                    if (is_touchOn) {
                        last_state = data[11];
                        data[11] = 1;
                        if (last_state != data[11]) s_is_refresh_gui = true;
                    }
                    break;
                }
                case 3: {
                    last_state = data[11];
                    // is_dragged_pressing lets only the first release while touching fire. The
                    // method then returns false, so the action is signalled through data[11].
                    if (!is_dragged_pressing && is_touchOn) {
                        is_dragged_pressing = true;
                        data[11] = 1;
                    } else {
                        data[11] = 0;
                    }
                    if (last_state != data[11]) s_is_refresh_gui = true;
                    is_touchOn = false;
                    break;
                }
            }
        } else {
            int last_state = data[11];
            data[11] = 0;
            if (last_state != data[11]) s_is_refresh_gui = true;
            // A release outside a pressed state never reports a hit.
            if (3 == pointer_state) is_touchOn = false;
        }
        return is_touchOn;
    }

    private static void Get_ImageItem_FrameRect(int menu_x, int menu_y, short[] data, int PlayerIndex, int FrameID, int[] rect, boolean set_size) {
        if (set_size) {
            s_player[PlayerIndex][data[6]].GetSprite().GetFrameRect(rect, FrameID, data[1] + menu_x, data[2] + menu_y, 0);
            // GetFrameRect returns corners, which are turned into width and height here.
            rect[2] -= rect[0];
            rect[3] -= rect[1];
        } else {
            int box_count = s_player[PlayerIndex][data[6]].GetSprite().GetFrameRectCount(FrameID);
            // Frames without collision boxes use the frame bounds. Otherwise the first box is
            // used, offset by the element and menu position.
            if (box_count <= 0) {
                s_player[PlayerIndex][data[6]].GetSprite().GetFrameRect(rect, FrameID, data[1] + menu_x, data[2] + menu_y, 0);
                rect[2] -= rect[0];
                rect[3] -= rect[1];
            } else {
                s_player[PlayerIndex][data[6]].GetSprite().GetFrameRect(FrameID, 0, rect, 0);
                rect[0] += data[1] + menu_x;
                rect[1] += data[2] + menu_y;
            }
        }
    }

    /* ===================== 建筑解锁查询/展示 ===================== */

    private static void Check_Building_Unlock() {
        // total_index walks building_unlock_info in category order, so it matches
        // category_item_start_index.
        int total_index = 0;
        for (int category_index = 0; category_index < category_num; category_index++) {
            for (int building_index = 0; building_index < category_item_num[category_index]; building_index++) {
                // Unlocks are sticky, so an already set entry is never cleared here.
                if (!building_unlock_info[total_index]) {
                    int house_value = StructureManager.getHouseValuseByID(org_building_id[category_index][building_index], 30);
                    boolean is_free_cash_limit = (StructureManager.getHouseValuseByID(org_building_id[category_index][building_index], 8)) == 1;
                    // Value 30 is a population requirement. When it is positive it alone decides
                    // the unlock; the level rule then applies only to buildings with no
                    // requirement.
                    if (house_value > 0) {
                        if (Game.s_population >= house_value)
                            building_unlock_info[total_index] = true;
                    } else if ((Game.s_payType == 2 && is_free_cash_limit)
                            || Game.decodeInt(Game.s_level) >= StructureManager.getHouseValuseByID(org_building_id[category_index][building_index], 29)) {
                        building_unlock_info[total_index] = true;
                    }
                }
                total_index++;
            }
        }
    }

    private static boolean Is_Building_Unlock(int building_id) {
        if (Game.s_isUnlockShop) return true;
        // Returns the shop-wide override first. An unknown id gives index -1 and throws an array
        // index exception.
        return building_unlock_info[Get_OrderIndex_By_BuildingID(building_id)];
    }

    private static String Get_TimeText_String(int second) {
        StringBuffer sb = new StringBuffer();
        int level = 0;
        // Seconds are scaled by Game.GetTimeDiv() before the largest whole unit is picked.
        // Example: 7200 at divisor 1 shows 2 hours.
        int ratio_sec = second / Game.GetTimeDiv();
        if (ratio_sec >= 24 * 60 * 60) level = 0;      // Day
        else if (ratio_sec >= 60 * 60) level = 1;      // hour
        else if (ratio_sec >= 60) level = 2;           // min
        else level = 3;                                // second
        switch (level) {
            case 0: // Day
                // For language 3 a count of 0 or 1 shows the unit text alone, without a number.
                if (ratio_sec / (24 * 60 * 60) <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8204));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec / (24 * 60 * 60)).append(" ").append(Game.Get_String(8204)).toString());
                }
                break;
            case 1: // Hour
                if (ratio_sec / (60 * 60) <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8203));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec / (60 * 60)).append(" ").append(Game.Get_String(8203)).toString());
                }
                break;
            case 2: // Minute
                if (ratio_sec / 60 <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8202));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec / 60).append(" ").append(Game.Get_String(8202)).toString());
                }
                break;
            case 3: // Second
            default:
                if (ratio_sec <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8201));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec).append(" ").append(Game.Get_String(8201)).toString());
                }
                break;
        }
        return sb.toString();
    }

    private static String Get_TimeClock_String(int ratio_sec) {
        StringBuffer time = new StringBuffer();
        int clock_num = 0;
        clock_num = ratio_sec / (60 * 60);
        // Hours appear only when nonzero. Example: 3725 gives "01:02:05", and 125 gives "02:05".
        if (clock_num != 0) {
            time.append((new StringBuffer()).append(Game.Get_ChiperAlign_String(clock_num, 2)).append(":").toString());
            ratio_sec = ratio_sec % (60 * 60);
        }
        clock_num = ratio_sec / (60);
        time.append((new StringBuffer()).append(Game.Get_ChiperAlign_String(clock_num, 2)).append(":").toString());
        ratio_sec = ratio_sec % (60);
        time.append(Game.Get_ChiperAlign_String(ratio_sec, 2));
        return time.toString();
    }

    public static int Get_Category_By_BuildingID(int building_id) {
        int category_id = 0;
        // The building id divided by 100 is its category key. Example: 1203 is in category 12.
        category_id = building_id / 100;
        for (int i = 0; i < ui_category_index.length; i++) {
            if (category_id == ui_category_index[i]) {
                return i;
            }
        }
        return -1;
    }

    public static int Get_OrderIndex_By_BuildingID(int building_id) {
        int category_id = 0;
        category_id = building_id / 100;
        for (int category_index = 0; category_index < ui_category_index.length; category_index++) {
            if (category_id == ui_category_index[category_index]) {
                for (int building_index = 0; building_index < category_item_num[category_index]; building_index++) {
                    if (building_id == org_building_id[category_index][building_index]) {
                        // This is the flat index into building_unlock_info and the save data.
                        return category_item_start_index[category_index] + building_index;
                    }
                }
            }
        }
        return -1;
    }

    public static String Get_BuildingName_By_BuildingID(int building_id) {
        int category_id = 0;
        category_id = building_id / 100;
        for (int category_index = 0; category_index < ui_category_index.length; category_index++) {
            if (category_id == ui_category_index[category_index]) {
                for (int building_index = 0; building_index < category_item_num[category_index]; building_index++) {
                    if (building_id == org_building_id[category_index][building_index]) {
                        // Name strings are laid out in the same flat order, starting at 9216.
                        return Game.Get_String(9216 + category_item_start_index[category_index] + building_index);
                    }
                }
            }
        }
        return Game.Get_String(9216);
    }

    public static boolean Is_Exist_AnySlot() {
        // Only slot 0 is checked.
        for (int i = 0; i < 1; i++) {
            if (Game.s_slot_exist[i] == true) return true;
        }
        return false;
    }

    private static boolean Check_Lock_Info(int GUI_PART, int layerID, short[] element) {
        // The capture-screen state exempts only the part 1 check. Status 3 locks every part. Layer
        // 20 is never locked.
        if (!Game.s_isDrawCaptureScreen || GUI_PART != 1) {
            if (3 == lock_gui_status || lock_gui_status == GUI_PART) {
                if (20 != layerID) {
                    if (lock_gui_layerID == layerID) {
                        for (int i = 0; i < lock_gui_count; i++) {
                            // Elements of a locked type are exempt when their id field matches.
                            // The field position differs per type: 9, 12, 13, 14 or 17.
                            if (lock_gui_info[i][0] == element[0]) {
                                switch (element[0]) {
                                    case 20:
                                        if (lock_gui_info[i][1] == element[9]) return false;
                                        break;
                                    case 22:
                                        if (lock_gui_info[i][1] == element[12]) return false;
                                        break;
                                    case 23:
                                        if (lock_gui_info[i][1] == element[12]) return false;
                                        break;
                                    case 24:
                                        if (lock_gui_info[i][1] == element[14]) return false;
                                        break;
                                    case 25:
                                        if (lock_gui_info[i][1] == element[14]) return false;
                                        break;
                                    case 26:
                                        if (lock_gui_info[i][1] == element[13]) return false;
                                        break;
                                    case 27:
                                        if (lock_gui_info[i][1] == element[17]) return false;
                                        break;
                                    case 28:
                                        if (lock_gui_info[i][1] == element[17]) return false;
                                        break;
                                }
                            }
                        }
                    }
                    // Locked means every part not matched as an exception.
                    return true;
                }
            }
        }
        return false;
    }

    /* ===================== Popup ===================== */

    public static void Show_Common_Popup(int _popup_type, int str_id, boolean _is_alphaRect) {
        if (str_id >= 0) {
            Show_Common_Popup(_popup_type, Game.Get_String(str_id), _is_alphaRect, false, false);
        }
        // popup_textId is set even when str_id is negative and no popup opened.
        popup_textId = str_id;
    }

    public static void Show_Common_Popup(int _popup_type, int str_id, boolean _is_captureScreen, boolean _isCaptureScreenFade) {
        if (str_id >= 0) {
            Show_Common_Popup(_popup_type, Game.Get_String(str_id), false, _is_captureScreen, _isCaptureScreenFade);
        }
        popup_textId = str_id;
    }

    public static void Show_Common_Popup(int _popup_type, String _popup_str, boolean _is_captureScreen, boolean _isCaptureScreenFade) {
        if (_popup_str != null) {
            Show_Common_Popup(_popup_type, _popup_str, false, _is_captureScreen, _isCaptureScreenFade);
        }
        popup_textId = -1;
    }

    public static void Show_Common_Popup(int _popup_type, String _popup_str, boolean _is_alphaRect, boolean _is_captureScreen, boolean _isCaptureScreenFade) {
        Game.s_menuSelection = -1;
        popup_exist = true;
        popup_type = _popup_type;
        popup_str = _popup_str;
        popup_is_alphaRect = _is_alphaRect;
        popup_is_captureScreen = _is_captureScreen;
        if (true == popup_is_captureScreen) {
            Game.s_isCaptureScreen = true;
            if (true == _isCaptureScreenFade) {
                Game.s_isCaptureScreenFade = true;
                Game.s_CaptureScreenColor = 0x77333333;
            }
            // The state is remembered so the captured background belongs to the screen that raised
            // the popup.
            Game.s_CaptureScreenState = Game.s_stateCurrent;
        }
        s_is_refresh_gui = true;
        Game.PlaySound(21, 1);
    }

    public static void Reset_Common_Popup() {
        Game.s_isCaptureScreen = false;
        popup_exist = false;
        popup_type = 0;
        popup_str = null;
        popup_is_alphaRect = false;
        popup_is_captureScreen = false;

        // The tile buffer refresh is skipped in the listed states and the flag stays set for
        // later.
        if (Game.s_reuseTileBuffer && Game.s_needToRefreshTileBuf) {
            GLLib.Dbg("s_stateCurrent "+Game.s_stateCurrent);
            if (Game.s_stateCurrent == 9 || Game.s_stateCurrent == 18
            		|| Game.s_stateCurrent == 19 || Game.s_stateCurrent == 20
            		|| Game.s_stateCurrent == 21 || Game.s_stateCurrent == 22
            		|| Game.s_stateCurrent == 30){
            	GLLib.Dbg("Skip RefreshTile Popup");
            }else{
            	Game.RefreshTile();
            	Game.s_needToRefreshTileBuf = false;
            	GLLib.Dbg("RefreshTile Popup");
            }
        }
        // Clear the highlight before dropping the selection, because resetMenuCurrent reads
        // s_menuSelection.
        resetMenuCurrent();
        Game.s_menuSelection = -1;
        Game.is_selected_confirm_NO = false;
        // Pointer set to -1 so a stale position cannot hit the screen underneath.
        GLLib.s_pointerX = -1;
        GLLib.s_pointerY = -1;
        Game.is_ReleasedBackKey = false;
    }

    /* ===================== Scroll ===================== */

    public static int scroll_type;
    public static int release_action_type;
    public static int each_info_size;
    public static int scroll_cur_status;
    public static int scroll_param;
    public static int each_screen_maxinfo;
    public static int[] touch_box;
    public static int[][] scroll_move_point;

    public static void Set_Scroll_Info(int x, int y, int w, int h, int _scroll_type, int _release_action_type, int _max_info_num, int _per_line_info_num, int _each_screen_maxinfo, int _each_info_size) {
        touch_box[0] = x;
        touch_box[1] = y;
        touch_box[2] = w;
        touch_box[3] = h;
        scroll_type = _scroll_type;
        release_action_type = _release_action_type;
        scroll_cur_status = 0;
        max_info_num = _max_info_num;
        per_line_info_num = _per_line_info_num;
        each_screen_maxinfo = _each_screen_maxinfo;
        each_info_size = _each_info_size;
        scroll_param = 0;
        cur_scroll_info[0] = 0;
        // Scroll limit in pixels is the number of rows beyond one screen times the row size, never
        // below zero. Example: 10 items, 3 per line, 6 per screen, size 40 gives (4 - 2) * 40 =
        // 80.
        cur_scroll_info[1] = GLLib.Math_Max(((max_info_num / per_line_info_num) + ((max_info_num % per_line_info_num == 0) ? 0 : 1) - each_screen_maxinfo / per_line_info_num) * each_info_size, 0);
        if (max_info_num > each_screen_maxinfo) {
            // When the list overflows a screen, the visible rows' size minus the viewport length
            // (width when scroll_type is nonzero, height otherwise) is added to the limit.
            // Example: 2 rows * 40 - 70 = 10 more.
            cur_scroll_info[1] += ((each_screen_maxinfo / per_line_info_num) * each_info_size) - ((scroll_type != 0) ? w : h);
        }
        for (int i = 0; i < 2; i++) {
            SetPoint(scroll_move_point[i], -1, -1);
        }
    }

    public static void Set_Scroll_Max_Info_Num(int _max_info_num) {
        max_info_num = _max_info_num;
        // Same limit as Set_Scroll_Info, but the viewport side comes from touch_box; the test is
        // scroll_type == 0, so height is used when scroll_type is 0.
        cur_scroll_info[1] = GLLib.Math_Max(((max_info_num / per_line_info_num) + ((max_info_num % per_line_info_num == 0) ? 0 : 1) - each_screen_maxinfo / per_line_info_num) * each_info_size, 0);
        if (max_info_num > each_screen_maxinfo) {
            cur_scroll_info[1] += ((each_screen_maxinfo / per_line_info_num) * each_info_size) - ((scroll_type == 0) ? touch_box[3] : touch_box[2]);
        }
        // Clamp the current offset into [0, limit] so a shrinking list never leaves the view past
        // its end.
        cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0, cur_scroll_info[0]), cur_scroll_info[1]);
        if (3 == scroll_cur_status) {
            // A pending target (status 3) is clamped the same way so the ease-in stops inside the
            // new range.
            scroll_param = GLLib.Math_Min(GLLib.Math_Max(0, scroll_param), cur_scroll_info[1]);
        }
    }

    public static void Set_Cur_Scroll_Info_Param(int param) {
        cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0, cur_scroll_info[0] + param), cur_scroll_info[1]);
    }

    private static boolean Touch_Scroll_Info(int state) {
        return false;
    }

    public static void Finish_Scroll_Info() {
        if (3 == scroll_cur_status) {
            cur_scroll_info[0] = scroll_param;
            scroll_cur_status = 0;
            scroll_param = 0;
        }
    }

    public static boolean Cal_Scroll_Info() {
        boolean scroll = true;
        if (3 == scroll_cur_status) {
            // 向目标位置逐步靠近
            cur_scroll_info[0] += (scroll_param - cur_scroll_info[0]) >> 1;
            // Within 2 pixels the offset snaps to the target, since halving with a shift can stall
            // one pixel short.
            if (GLLib.Math_Abs(scroll_param - cur_scroll_info[0]) <= 2) {
                cur_scroll_info[0] = scroll_param;
                scroll_cur_status = 0;
                scroll_param = 0;
            }
        } else if (4 == scroll_cur_status) {
            // 惯性滑动，速度逐帧衰减
            cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0, cur_scroll_info[0] + scroll_param), cur_scroll_info[1]);
            // Velocity keeps 90% each frame with integer division. Example: 20 becomes 18, then
            // 16.
            scroll_param = (scroll_param * 90) / 100;
            // Inertia stops at either end of the range or once the speed is 2 or less.
            if (cur_scroll_info[0] == 0 || cur_scroll_info[1] == cur_scroll_info[0] || GLLib.Math_Abs(scroll_param) <= 2) {
                scroll_cur_status = 0;
                scroll_param = 0;
            }
        } else {
            scroll = false;
        }
        return scroll;
    }

    private static void SetPoint(int[] point, int x, int y) {
        point[0] = x;
        point[1] = y;
    }

    /* ===================== 商店存档 ===================== */

    public static void Save_Shop(int slot_index) {
        // One byte per building: 1 is unlocked, 0 is locked. The record is keyed by "shopsave"
        // plus the slot.
        buildingunlock_savefile = new byte[k_BUILDINGUNLOCK_SAVE_SIZE];
        int offset = 0;
        for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
            offset = GLLib.Mem_SetByte(buildingunlock_savefile, offset, (byte) (true == building_unlock_info[i] ? 1 : 0));
        }
        GLLib.Rms_Write((new StringBuffer()).append("shopsave").append(slot_index).toString(), buildingunlock_savefile);
        buildingunlock_savefile = null;
    }

    public static void Load_Shop(int slot_index) {
        buildingunlock_savefile = GLLib.Rms_Read((new StringBuffer()).append("shopsave").append(slot_index).toString());
        if (buildingunlock_savefile != null) {
            int offset = 0;
            for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
                building_unlock_info[i] = 1 == GLLib.Mem_GetByte(buildingunlock_savefile, offset);
                offset++;
            }
            buildingunlock_savefile = null;
        } else {
            // With no record, unlocks are rebuilt from population and level, not left empty.
            Reset_Shop_Save(slot_index);
        }
    }

    public static void Reset_Shop_Save(int slot_index) {
        for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
            building_unlock_info[i] = false;
        }
        Check_Building_Unlock();
    }

    public static void resetMenuCurrent() {
        if (Game.s_menuSelection > -1 && Game.s_menuCurrent != null && Game.s_menuCurrent.length > Game.s_menuSelection) {
            Game.s_menuCurrent[Game.s_menuSelection][11] = 0;
        }
    }

    public static void SetParamValue(int layer, int id, int x, int y) {
        // Adds an offset to the stored position with a short wrap. Calling it twice moves the
        // element twice.
        s_GuiData[layer][id][1] = (short) (s_GuiData[layer][id][1] + (short) x);
        s_GuiData[layer][id][2] = (short) (s_GuiData[layer][id][2] + (short) y);
    }

    public static boolean CheckDisableIAPPack(int elementId) {
        for (int i = 1; i < 6; i++) {
            // Pack i disables elements from i*11+13 to 78. Example: pack 2 covers 35 to 78.
            if (i == Game.s_iapPackNumber && elementId >= i * 11 + 13 && elementId <= 78) {
                return true;
            }
        }
        return false;
    }

    /* ===================== 旧货币绘制 ===================== */

    public static void Draw_Old_Currency_Symbol(Graphics g, String str, short[] data) {
        ASprite a_font = Game.s_fontSprite[data[7]];
        a_font.UpdateStringSize(str);

        int str_ID = data[13];
        int str_w = ASprite._text_w;
        int text_all_w = wrapTextInfo[2];

        // Centres within the element box and then within the wrapped text width from
        // wrapTextInfo[2].
        int pos_x = data[1] + (data[5] >> 1) + ((text_all_w - str_w) >> 1);
        int pos_y = data[2] + (data[6] >> 1);
        if (str_ID == 8225 || str_ID == 8226 || str_ID == 8227
                || str_ID == 8228 || str_ID == 8224 || str_ID == 8229) {
            pos_x += 10;
        }
        Game.s_pSpriteArray[45].PaintFrame(g, 22, pos_x - 60, pos_y, 0);
    }

    public static final InputStream GetResourceAsStream(Class c, String name) { return Utils.getResourceAsStream(name); }
}
