package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {
    private static GLLibPlayer[][] s_player;
    private static int building_frame_category_item_start;
    private static int building_frame_itemmenu_move_x;
    public static int building_frame_subinfo_index;
    public static int scroll_cur_status;
    private static int friend_list_friend_start;
    public static int max_info_num;
    public static int each_info_size;
    public static int each_screen_maxinfo;
    private static int store_frame_item_num;
    private static int store_frame_select_index;
    public static int[] store_frame_building_id;
    public static boolean is_show_store_frame;

    public static boolean s_is_refresh_gui;

    public static boolean popup_exist;

    static {
        Gui.s_player = (GLLibPlayer[][])null;
        Gui.building_frame_category_item_start = 0;
        Gui.building_frame_itemmenu_move_x = 0;
        Gui.building_frame_subinfo_index = -1;
        Gui.friend_list_friend_start = 0;
        Gui.store_frame_item_num = 0;
        Gui.store_frame_select_index = -1;
        Gui.store_frame_building_id = null;
        Gui.is_show_store_frame = false;
        Gui.s_is_refresh_gui = true;
    }

    private static boolean TouchLayer_Friend_Message_ImageItem(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process) {
        if (elementData == null) {
            return false;
        }
        if (5 == elementData[5]) {
            switch (elementData[7]) {
                case 14: {
                    if (Gui.scroll_cur_status == 0) {
                        // At the top of the list the touch is still consumed, but sound 23 plays
                        // and the list does not move.
                        if (Gui.friend_list_friend_start > 0) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(-Gui.each_info_size);
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.PlaySound(23, 1);
                            return true;
                        }
                        break;
                    }
                    break;
                }
                case 16: {
                    if (Gui.scroll_cur_status == 0) {
                        // Down scrolls only while friends remain past the 3 visible entries. For
                        // example, with 5 gifts and a start of 2, 2 + 3 is not below 5, so no more
                        // steps are possible.
                        if (Gui.friend_list_friend_start + 3 < Game.friend_gift_num) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.PlaySound(23, 1);
                            return true;
                        }
                        break;
                    }
                    break;
                }
                default: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        return is_process || true;
                    }
                    break;
                }
            }
        }
        else if (38 == elementData[5]) {
            switch (elementData[7]) {
                case 7: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Friend_List(false);
                        Game.PlaySound(15, 1);
                        return true;
                    }
                    break;
                }
                default: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        return is_process || true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Popup(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        // Elements are tested from last to first, so the element drawn on top gets the touch
        // first; the first element that consumes it ends the loop.
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 27: {
                    if (7 == layerData[i][7] && true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Going back to state 25 while the tile buffer is reused passes true to
                        // SetState; every other previous state is restored with false.
                        if (Game.s_reuseTileBuffer && Game.s_stateLast == 25) {
                            Game.SetState(Game.s_stateLast, true);
                        }
                        else {
                            Game.SetState(Game.s_stateLast, false);
                        }
                        Game.PlaySound(15, 1);
                        return true;
                    }
                    break;
                }
                case 28: {
                    if (true == TouchLayer_Store_Popup_TextImage(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Popup_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[7]) {
            case 34: {
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    if (is_process) {
                        // The structure manager is set to state 4 before the previous game state
                        // comes back, so the restored state starts with that mode already in
                        // place.
                        Game.getCurrentStructureManager().setState(4);
                        if (Game.s_reuseTileBuffer && Game.s_stateLast == 25) {
                            Game.SetState(Game.s_stateLast, true);
                        }
                        else {
                            Game.SetState(Game.s_stateLast, false);
                        }
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
            }
            case 35: {
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    if (is_process) {
                        Call_Store_Frame();
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
            }
            default: {
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static void Call_Store_Frame() {
        Gui.is_show_store_frame = true;
        Gui.store_frame_item_num = Game.getCurrentStructureManager().getSavedStoreStructureCnt();
        Gui.store_frame_building_id = Game.getCurrentStructureManager().getStoreStructure();
        Gui.store_frame_select_index = -1;
        Gui.building_frame_category_item_start = 0;
        // Store frame scroll area: 640x474 at the store item-menu origin, one column and one row
        // per step, as many entries as stored buildings, 2 per row and 8 per screen, 160 pixels
        // per entry. The scroll covers the same 8-slot window that the down arrow checks.
        Set_Scroll_Info(GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y, 640, 474, 1, 1, Gui.store_frame_item_num, 2, 8, 160);
        Gui.building_frame_subinfo_index = -1;
        Game.SetState(15, true);
    }

    // Loads one missing stored-building icon per call; returns true while icons are still being loaded.
    public static boolean Load_BuildingIcon_Store() {
        for (int i = 0; i < Gui.store_frame_item_num; ++i) {
            // Stored building icons sit in the player table at the building's order index plus 52,
            // so the table must hold at least 52 slots more than the highest order index.
            final int index = Get_OrderIndex_By_BuildingID(Gui.store_frame_building_id[i]) + 52;
            // Only the first missing icon is loaded per call. The caller keeps calling until false
            // comes back, which spreads the loading over several frames.
            if (Gui.s_player[index][0] == null) {
                Load_GuiSprite(index, 1);
                return true;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        if (true == Gui.popup_exist) {
            // While a common popup is open it takes every touch and the store frame underneath
            // gets none; the popup's result is not used here.
            switch (Touch_Common_Popup(36, posX, posY, state, is_process)) {}
            return true;
        }
        // Drag-scrolling of the item list is off during the tutorial, so the tutorial steps cannot
        // be scrolled out of view.
        if (!Game.s_tutorialEnabled) {
            final boolean result = Touch_Scroll_Info(state);
            switch (state) {
                case 0: {
                    if (true == result) {
                        return true;
                    }
                    break;
                }
                case 2: {
                    // On state 2, once a scroll is in progress, the touch goes to the scroll and
                    // not to the list items.
                    if (Gui.scroll_cur_status != 0) {
                        return false;
                    }
                    break;
                }
                case 3: {
                    if (true != result) {
                        break;
                    }
                    Gui.s_is_refresh_gui = true;
                    break;
                }
            }
        }
        // On state 3 any open sub-info panel is closed and a redraw is requested, even when no
        // element is hit afterwards.
        if (3 == state && Gui.building_frame_subinfo_index >= 0) {
            Gui.building_frame_subinfo_index = -1;
            Gui.s_is_refresh_gui = true;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 27: {
                    if (true == TouchLayer_Store_Frame_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame_ImageItem(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[5]) {
            case 4: {
                switch (elementData[7]) {
                    case 2: {
                        // The slot offset in element field 16 plus the first visible item gives
                        // the absolute store index. For example, slot 3 with the list starting at
                        // 8 is item 11.
                        final int item_index = Gui.building_frame_category_item_start + elementData[16];
                        if (item_index != Gui.building_frame_subinfo_index) {
                            // The sub-info button belongs only to the item whose panel is open.
                            // Other slots reset field 11 and do not take the touch.
                            elementData[11] = 0;
                            return false;
                        }
                        if (true == TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            Gui.building_frame_subinfo_index = -1;
                            Game.PlaySound(22, 1);
                            return true;
                        }
                        break;
                    }
                    case 3: {
                        final int item_index = Gui.building_frame_category_item_start + elementData[16];
                        if (item_index == Gui.building_frame_subinfo_index) {
                            return false;
                        }
                        if (item_index < Gui.store_frame_item_num) {
                            final int item_category = Get_Category_By_BuildingID(Gui.store_frame_building_id[item_index]);
                            // Category 0 buildings whose house value 33 is zero, and building 300
                            // in category 4, cannot open an info panel from the store.
                            if ((item_category == 0 && StructureManager.getHouseValuseByID(Gui.store_frame_building_id[item_index], 33) == 0) || (4 == item_category && 300 == Gui.store_frame_building_id[item_index])) {
                                return false;
                            }
                            boolean result;
                            // On state 3, when the list holds more entries than fit on one screen,
                            // the item is hit-tested with false instead of true, so a drag that
                            // ends on an item is not treated as an ordinary press.
                            if (3 == state && Gui.max_info_num > Gui.each_screen_maxinfo) {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, false);
                            }
                            else {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, true);
                            }
                            if (true == result) {
                                if (!is_process) {
                                    return true;
                                }
                                Gui.store_frame_select_index = item_index;
                                Call_Building_ItemInfo(false, item_category, Gui.store_frame_building_id[item_index]);
                                // The running scroll is stopped before the info panel takes over,
                                // so the list does not keep moving under it.
                                Finish_Scroll_Info();
                                return true;
                            }
                        }
                        break;
                    }
                    case 29: {
                        final int item_index = Gui.building_frame_category_item_start + elementData[16];
                        if (item_index == Gui.building_frame_subinfo_index) {
                            return false;
                        }
                        if (item_index < Gui.store_frame_item_num) {
                            boolean result;
                            if (3 == state && Gui.max_info_num > Gui.each_screen_maxinfo) {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, false);
                            }
                            else {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, true);
                            }
                            if (true == result) {
                                if (!is_process) {
                                    return true;
                                }
                                if (item_index != Gui.building_frame_subinfo_index) {
                                    Gui.building_frame_subinfo_index = -1;
                                }
                                Gui.store_frame_select_index = item_index;
                                // The store frame state is freed before switching to state 25, and
                                // the chosen building is then handed to the structure manager to
                                // be placed again. Its stored minigame flag is passed along as a
                                // boolean.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.SetState(25, true);
                                // store_frame_building_id and s_storeDataMinigameFlag are indexed
                                // with the same item index, so the two arrays must stay in the
                                // same order.
                                Game.getCurrentStructureManager().setRestorStructure(Gui.store_frame_building_id[item_index], -1, -1, StructureManager.s_storeDataMinigameFlag[item_index] == 1);
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;
                    }
                    default: {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                            return is_process || true;
                        }
                        break;
                    }
                }
                break;
            }
            case 38: {
                switch (elementData[7]) {
                    case 7: {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.FreeState(Game.s_stateCurrent);
                            Game.SetState(25, true);
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        break;
                    }
                    case 10: {
                        // The arrows respond only when no scroll is running, so a press cannot
                        // stack a second scroll step on a moving list.
                        if (Gui.scroll_cur_status == 0) {
                            // At the top of the list the up arrow is still hit-tested (with false)
                            // and plays sound 23 instead of scrolling.
                            if (Gui.building_frame_category_item_start > 0) {
                                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                    if (!is_process) {
                                        return true;
                                    }
                                    Set_Cur_Scroll_Info_Param(-Gui.each_info_size);
                                    Gui.building_frame_subinfo_index = -1;
                                    Game.PlaySound(22, 1);
                                    return true;
                                }
                            }
                            else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                            break;
                        }
                        break;
                    }
                    case 11: {
                        if (Gui.scroll_cur_status == 0) {
                            // Down scrolls only while items remain past the 8 visible slots. For
                            // example, with 10 items and a start of 0, 0 + 8 < 10 allows one more
                            // step.
                            if (Gui.building_frame_category_item_start + 8 < Gui.store_frame_item_num) {
                                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                    if (!is_process) {
                                        return true;
                                    }
                                    Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                    Gui.building_frame_subinfo_index = -1;
                                    Game.PlaySound(22, 1);
                                    return true;
                                }
                            }
                            else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                            break;
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_Start(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        switch (layerData[i][7]) {
                            case 4: {
                                Quest.OnStartOk();
                                Game.PlaySound(34, 1);
                                return true;
                            }
                            default: {
                                return true;
                            }
                        }
                    }
                    else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_Check(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        // Popup result 3 confirms the cash skip: the quest is cleared, its skip price from field
        // 31 is charged, and the check closes.
        if (true == Gui.popup_exist) {
            switch (Touch_Common_Popup(36, posX, posY, state, is_process)) {
                case 3: {
                    Quest.PreClearQuestDebug(Quest.s_currentQuest);
                    Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                    Quest.OnCheckOk(false);
                    break;
                }
            }
            return true;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 20: {
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        if (!is_process) {
                            return true;
                        }
                        final int value = layerData[i][8];
                        // A check rect with value -1 clears the current quest, but only when quest
                        // skipping is enabled.
                        if (Game.s_isSkipQuest && value == -1) {
                            Quest.PreClearQuestDebug(Quest.s_currentQuest);
                            return true;
                        }
                    }
                    continue;
                }
                case 27:
                case 28: {
                    final int frameId = layerData[i][7];
                    final int spriteId = layerData[i][5];
                    // The cash skip button is ignored when the quest has no skip price or is of type 5
                    if (spriteId == 38 && frameId == 37 && (Quest.s_quests[Quest.s_currentQuest][31] <= 0 || Quest.s_quests[Quest.s_currentQuest][1] == 5)) {
                        continue;
                    }
                    if (spriteId != 38) {
                        if (spriteId != 8) {
                            continue;
                        }
                        if (frameId != 0 && frameId != 1) {
                            continue;
                        }
                        final int subIdx = layerData[i][16];
                        final int buildingID = Quest.GetBuildingId(Quest.s_currentQuest, subIdx);
                        // A building id of -2 means the sub-entry has no building link, and its
                        // icon does not take the touch.
                        if (buildingID == -2 || true != TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            continue;
                        }
                        if (!is_process) {
                            return true;
                        }
                        // Sub-indices at or above the quest's entry count in field 9 return false
                        // even though the icon was hit.
                        if (Quest.s_quests[Quest.s_currentQuest][9] <= subIdx) {
                            return false;
                        }
                        if (buildingID >= 0) {
                            Quest.OnCheckOk(true);
                            Game.PlaySound(22, 1);
                            // The building category comes from the id divided by 100. For example,
                            // id 412 opens category 4 with building 412 selected.
                            Call_Building_Frame(buildingID / 100, buildingID);
                            Game.s_isCaptureScreenFade = false;
                            return true;
                        }
                        if (buildingID == -1) {
                            Quest.OnCheckOk(true);
                            Game.PlaySound(22, 1);
                            // For id -1, -1 / 100 is 0 in Java integer division, so category 0
                            // opens with no building selected.
                            Call_Building_Frame(buildingID / 100, -1);
                            Game.s_isCaptureScreenFade = false;
                            return true;
                        }
                        return true;
                    }
                    else {
                        if (true != TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            continue;
                        }
                        if (!is_process) {
                            return true;
                        }
                        if (frameId == 7) {
                            Quest.OnCheckOk(false);
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        if (frameId == 37) {
                            // Cash is stored encoded and must be decoded before it is compared
                            // with the skip price. When it is not enough, the purchase popup opens
                            // instead.
                            if (Game.decodeInt(Game.s_cash) >= Quest.s_quests[Quest.s_currentQuest][31]) {
                                Quest.PreClearQuestDebug(Quest.s_currentQuest);
                                Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                                Quest.OnCheckOk(false);
                                if (IDefines.k_SOUND_WITH_MULTI) {
                                    Game.PlaySound(22, 1);
                                }
                            }
                            else {
                                Call_Purchase_Popup(1);
                                if (IDefines.k_SOUND_WITH_MULTI) {
                                    Game.PlaySound(22, 1);
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_End(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final int frameId = layerData[i][7];
                            if (frameId == 4) {
                                Quest.OnEndOk();
                                Game.PlaySound(34, 1);
                            }
                            if (frameId == 59) {
                                Game.PlaySound(34, 1);
                                // The share text is a fixed string, the three quest message parts,
                                // and three more strings joined with underscores. It is then sent
                                // to the platform with the prefix FACEBOOK_.
                                Game.s_FaceBookQuestMsg = new StringBuffer().append(Game.Get_String(13354)).append("\n").append(Game.s_FaceBookQuestMsg00).append("\n\n").append(Game.s_FaceBookQuestMsg01).append("\n").append(Game.s_FaceBookQuestMsg02).append("_").append(Game.Get_String(13402)).append("_").append(Game.Get_String(13411)).append("_").append(Game.Get_String(13412)).toString();
                                GLLib.Dbg(new StringBuffer().append("").append(Game.s_FaceBookQuestMsg).toString());
                                GLLib.PlatformRequest(new StringBuffer().append("FACEBOOK_").append(Game.s_FaceBookQuestMsg).toString());
                            }
                        }
                        return true;
                    }
                    continue;
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Tutorial_Start(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 27: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        return true;
                    }
                    continue;
                }
                case 28: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        switch (layerData[i][7]) {
                            case 4: {
                                // The tutorial is told the layer, the element type and element
                                // field 17, so it can tell which button moved it forward.
                                Game.Tutorial_PressedButton(layerID, layerData[i][0], layerData[i][17]);
                                Game.PlaySound(34, 1);
                                return true;
                            }
                            default: {
                                return true;
                            }
                        }
                    }
                    else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Tutorial_Progress(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 27: {
                    // Image items in the progress layer block the touch only when the current
                    // tutorial step's field 8 is 1.
                    if (1 == Game.s_cur_tutorial_data[8] && true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        return true;
                    }
                    continue;
                }
            }
        }
        return false;
    }
}
