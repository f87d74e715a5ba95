package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Gui implements GUI_PARAM, IDefines {
    public static int each_info_size;
    public static int each_screen_maxinfo;
    public static int max_info_num;
    public static int scroll_cur_status;
    public static GLLibPlayer[][] s_player = null;
    private static boolean is_draw_title_text = true;
    private static int building_frame_category_item_start = 0;
    private static int building_frame_itemmenu_move_x = 0;
    public static int building_frame_subinfo_index = -1;
    private static int friend_list_friend_start = 0;
    private static int friend_list_friendmenu_move_x = 0;
    private static int gift_friend_num = 0;
    private static boolean[] gift_friend_select_info = new boolean[16];
    private static boolean is_gift_friend_text_flash = false;
    private static int gift_friend_text_frame = 0;
    private static int friend_message_messagemenu_move_y = 0;
    private static int store_frame_item_num = 0;
    private static int store_frame_select_index = -1;
    public static int[] store_frame_building_id = null;
    public static boolean is_show_store_frame = false;
    public static boolean s_is_refresh_gui = true;
    public static boolean popup_exist;

    /**
     * Touch handler for the gift-friend screen. Layers are hit-tested from the last entry to the
     * first, so the topmost drawn item gets the touch. With is_process false, a hit only reports
     * true and changes nothing.
     */
    private static boolean TouchLayer_Gift_Friend(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            // Scroll tracking runs before any item test. A press it claims is consumed at once,
            // and a drag it claims only asks for a redraw.
            boolean ret_value = Touch_Scroll_Info(state);
            switch (state) {
                case 0: //Pressed
                    if (true == ret_value) {
                        return true;
                    }
                    break;

                case 3:	//Dragged
                    if (true == ret_value) {
                        s_is_refresh_gui = true;
                    }
                    break;

                case 2:
                    // A release that ends a scroll must not also count as a tap on the item under
                    // the finger, so the whole screen ignores it.
                    if (scroll_cur_status != 0) {
                        return false;
                    }
                    break;
            }
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {
                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            // Both branches return true. A hit on a plain rectangle always
                            // swallows the touch, whatever is_process is.
                            return !is_process ? true : true;
                        }
                        break;
                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (true == TouchLayer_Gift_Friend_ImageItem(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                    case 28:
                        switch (aLayerData[count][7]) {
                            case 20:	//Confirm 发送
                                // gift_friend_num counts gifts still unassigned, and
                                // Game.send_gift_num is the count when the screen opened. When
                                // they are equal nothing is selected, so the confirm button is
                                // drawn disabled and only plays the error sound.
                                if (gift_friend_num != Game.send_gift_num) {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aLayerData[count], state, true)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        // Each selected friend gets a closeness change, and its
                                        // flag is cleared so the next visit starts empty. The
                                        // unspent count then becomes the new send count. For
                                        // example, 5 available with 2 selected stores 3.
                                        if (gift_friend_num != Game.send_gift_num) {
                                            int count1;
                                            for (count1 = 0; count1 < gift_friend_select_info.length; ++count1) {
                                                if (true == gift_friend_select_info[count1]) {
                                                    Game.Set_Closeness_Change(count1, 0);
                                                    gift_friend_select_info[count1] = false;
                                                }
                                            }
                                            Game.Set_Send_Gift_Num(gift_friend_num);
                                            // The friend list is rebuilt after the send count
                                            // changes, so it shows the updated total.
                                            Call_Friend_List(false);
                                            Game.PlaySound(34, 1);
                                        }
                                        return true;
                                    }
                                } else {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aLayerData[count], state, false)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        Game.PlaySound(20, 1);
                                        return true;
                                    }
                                }
                                break;
                        }
                        break;

                }
            }

        }
        return false;
    }

    /**
     * Handles image items on the gift-friend screen. Type 5 items are friend portraits, and type
     * 38 items are the scroll arrows and Cancel.
     */
    private static boolean TouchLayer_Gift_Friend_ImageItem(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else if (5 == aItemData[5]) {
            switch (aItemData[7]) {

                case 2: {	//friend portrait menu, 显示friend，以及交互结果
                    // The slot number in aItemData[16] is relative to the first visible friend.
                    // Adding the scroll start gives the absolute friend index.
                    int friend_index = friend_list_friend_start + aItemData[16];
                    // Empty slots past the real friend count never react. This also keeps the
                    // index inside gift_friend_select_info, which has 16 entries.
                    if (friend_index >= Game.cur_friend_num) {
                        return false;
                    }

                    boolean ret_value;
                    // The drag branch and the normal branch make the same call. Either way the
                    // touch is offset by the list's current horizontal move.
                    if (3 == state && max_info_num > each_screen_maxinfo) {
                        ret_value = TouchLayer_ImageItem(layerID, (posX + friend_list_friendmenu_move_x), posY,
                                aItemData, state, true);
                    } else {
                        ret_value = TouchLayer_ImageItem(layerID, (posX + friend_list_friendmenu_move_x), posY,
                                aItemData, state, true);
                    }
                    if (true == ret_value) {
                        if (!is_process) {
                            return true;
                        }
                        //选择操作，亲密度是否修正
                        if (gift_friend_select_info[friend_index] == false) {
                            if (gift_friend_num > 0) {
                                gift_friend_select_info[friend_index] = true;
                                gift_friend_num = GLLib.Math_Max(gift_friend_num - 1, 0);
                            } else {
                                // The flash restarts from frame 0, and the normal title is hidden
                                // while the flash plays.
                                is_gift_friend_text_flash = true;
                                gift_friend_text_frame = 0;
                                is_draw_title_text = false;
                            }
                        } else {
                            gift_friend_select_info[friend_index] = false;
                            gift_friend_num = GLLib.Math_Min(gift_friend_num + 1, 5);
                        }
                        Game.PlaySound(19, 1);
                        return true;
                    }
                }
                break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;

            }
        } else if (38 == aItemData[5]) {
            switch (aItemData[7]) {

                case 10:
                    // The arrows act only when no drag scroll is running, so a button press and a
                    // drag cannot move the list at the same time.
                    if (scroll_cur_status == 0) {
                        // At the first entry the left arrow is drawn disabled and only plays the
                        // error sound.
                        if (friend_list_friend_start > 0) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }

                                // Scrolls back by exactly one entry's width.
                                Set_Cur_Scroll_Info_Param(0 - each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                case 11:
                    if (scroll_cur_status == 0) {
                        // 10 friends fit on a screen and at most 16 are tracked. Scrolling right
                        // is allowed while the last visible slot is below 16. For example, start 5
                        // shows slots 5 to 14, and one more step is allowed.
                        if ((friend_list_friend_start + 10) < 16) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                case 7:	//Cancel
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Cancel goes back to the friend list. Selections made here are not
                        // cleared on this path.
                        Call_Friend_List(false);
                        Game.PlaySound(12, 1);
                        return true;
                    }
                    break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;
            }
        }

        return false;
    }

    //////////////////////////////////////////////////////////////////////////
    ////////////////				      /////////////////////
    ////////////////		好友消息界面	      /////////////////////
    ////////////////				      /////////////////////
    //////////////////////////////////////////////////////////////////////////

    public static void Call_Friend_Message() {
        friend_list_friend_start = 0;
        // The list length is the number of pending gifts, and 3 entries of width 240 show per
        // screen.
        Set_Scroll_Info(GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_X, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_Y,
                380, 240,
                0, 1,
                Game.friend_gift_num, 1, 3, 240);

        Game.SetState(15, true);
    }

    /**
     * Touch handler for the gift-message screen. It follows the same top-down hit order and scroll
     * handling as the gift-friend screen. A release after a scroll is not filtered out here.
     */
    private static boolean TouchLayer_Friend_Message(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            boolean ret_value = Touch_Scroll_Info(state);
            switch (state) {
                case 0: //Pressed
                    if (true == ret_value) {
                        return true;
                    }
                    break;

                case 3:	//Dragged
                    if (true == ret_value) {
                        s_is_refresh_gui = true;
                    }
                    break;
            }
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {

                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (true == TouchLayer_Friend_Message_ImageItem(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                    case 28:
                        switch (aLayerData[count][7]) {
                            case 23:	//赠送消息
                                // The absolute message index is the scroll start plus the slot.
                                // Slots past the pending gift count do not react.
                                int message_index = friend_list_friend_start + aLayerData[count][16];
                                if (message_index < Game.friend_gift_num) {
                                    if (3 == state && max_info_num > each_screen_maxinfo) {
                                        ret_value = TouchLayer_ImageItem(layerID, posX, posY + friend_message_messagemenu_move_y,
                                                aLayerData[count], state, true);
                                    } else {
                                        ret_value = TouchLayer_ImageItem(layerID, posX, posY + friend_message_messagemenu_move_y,
                                                aLayerData[count], state, true);
                                    }
                                    if (true == ret_value) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        // Accepting removes the gift from Game's list. The scroll
                                        // length is then shrunk to the new count, so the list
                                        // cannot scroll past its end.
                                        Game.Accept_Friend_Gift(message_index);
                                        if (Game.friend_gift_num > 0) {
                                            Set_Scroll_Max_Info_Num(Game.friend_gift_num);
                                        } else {
                                            // When the last gift is accepted, the screen has
                                            // nothing left to show and returns to the friend list.
                                            Call_Friend_List(false);
                                        }
                                        Game.PlaySound(34, 1);
                                        return true;
                                    }
                                }
                                break;
                        }
                        break;

                }
            }
        }
        return false;
    }

    /**
     * Handles image items on the gift-message screen: the two scroll arrows, Cancel, and a
     * catch-all.
     */
    private static boolean TouchLayer_Friend_Message_ImageItem(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else if (5 == aItemData[5]) {
            switch (aItemData[7]) {

                case 15:
                    if (scroll_cur_status == 0) {//Friend Message,向左移动
                        if (friend_list_friend_start > 0) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(0 - each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                case 17:
                    if (scroll_cur_status == 0) {//Friend Message,向右移动;
                        // 3 messages show per screen. Scrolling right is allowed while entries
                        // remain beyond the visible ones. For example, 5 gifts allow scrolling
                        // from start 0 and start 1, but not from start 2.
                        if ((friend_list_friend_start + 3) < Game.friend_gift_num) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;

            }
        } else if (38 == aItemData[5]) {
            switch (aItemData[7]) {

                case 7:	//赠送消息界面，Cancel
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Friend_List(false);
                        Game.PlaySound(12, 1);
                        return true;
                    }
                    break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Touch handler for the store popup. Item 7 closes it, and text-image items are passed to
     * TouchLayer_Store_Popup_TextImage.
     */
    private static boolean TouchLayer_Store_Popup(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {
                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;

                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (7 == aLayerData[count][7]) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aLayerData[count], state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                // Closing returns to the previous state. The tile buffer is kept
                                // only when that state is 26, which is the state the store places
                                // buildings from.
                                if (Game.s_reuseTileBuffer && Game.s_stateLast == 26) {
                                    Game.SetState(Game.s_stateLast, true);
                                } else {
                                    Game.SetState(Game.s_stateLast, false);
                                }
                                Game.PlaySound(12, 1);
                                return true;
                            }
                        }
                        break;
                    case 28:
                        if (true == TouchLayer_Store_Popup_TextImage(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                }
            }
        }
        return false;
    }

    /**
     * Handles the popup's text buttons. 34 sets the structure manager's state to 4 and returns, 35
     * opens the store, and anything else just swallows the touch.
     */
    private static boolean TouchLayer_Store_Popup_TextImage(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else {
            switch (aItemData[7]) {
                case 34:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // The structure manager's state is set before leaving, so the previous
                        // screen resumes with it already applied.
                        Game.getCurrentStructureManager().setState(4);
                        if (Game.s_reuseTileBuffer && Game.s_stateLast == 26) {
                            Game.SetState(Game.s_stateLast, true);
                        } else {
                            Game.SetState(Game.s_stateLast, false);
                        }
                        Game.PlaySound(19, 1);

                        return true;
                    }
                    break;

                case 35:	//打开商店界面
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Store_Frame();
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;

                // This default returns true even when is_process is false, the same result as the
                // other cases.
                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return true;
                    }
                    break;

            }
        }
        return false;
    }

    //商店界面设置函数
    public static void Call_Store_Frame() {
        is_show_store_frame = true;
        store_frame_item_num = Game.getCurrentStructureManager().getSavedStoreStructureCnt();
        store_frame_building_id = Game.getCurrentStructureManager().getStoreStructure();
        // Starting with no selection, start 0 and no open sub-info means no stale highlight
        // carries over from an earlier visit.
        store_frame_select_index = -1;

        building_frame_category_item_start = 0;
        // 8 items show per screen, each 111 wide. The list length is the saved store count.
        Set_Scroll_Info(GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y, 386, 305,
                1, 1,
                store_frame_item_num, 2, 8, 111);

        building_frame_subinfo_index = -1;
        Game.SetState(16, true);
    }

    /**
     * Loads at most one missing store icon per call and returns true when it loaded one. Callers
     * repeat the call until it returns false, which spreads the loading over frames. Icons sit in
     * s_player at 46 plus the building's order index.
     */
    public static boolean Load_BuildingIcon_Store() {
        int index;
        for (int count = 0; count < store_frame_item_num; ++count) {
            index = Get_OrderIndex_By_BuildingID(Gui.store_frame_building_id[count]) + 46;
            if (s_player[index][0] == null) {
                Load_GuiSprite(index, 1);
                return true;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            // While a popup is open, it takes every touch and nothing under it can react.
            if (true == popup_exist) {
                Touch_Common_Popup(36, posX, posY, state, is_process);
                return true;
            }
            // During the tutorial the list cannot be scrolled by touch, so no scroll state is
            // started.
            if (!Game.s_tutorialEnabled) {
                boolean ret_value = Touch_Scroll_Info(state);
                switch (state) {
                    case 0: //Pressed
                        if (true == ret_value) {
                            return true;
                        }
                        break;

                    case 3:	//Dragged
                        if (true == ret_value) {
                            s_is_refresh_gui = true;
                        }
                        break;

                    case 2:
                        if (scroll_cur_status != 0) {
                            return false;
                        }
                        break;
                }
            }
            // hide the sub info shown for an item
            if (3 == state) {
                if (building_frame_subinfo_index >= 0) {
                    building_frame_subinfo_index = -1;
                    s_is_refresh_gui = true;
                }
            }
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {
                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;

                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (true == TouchLayer_Store_Frame_ImageItem(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame_ImageItem(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else {
            switch (aItemData[5]) {
                case 4:
                    switch (aItemData[7]) {
                        case 2:	//Store item menu，显示item信息
                        {
                            // Only the item whose sub-info is open responds here. Other items have
                            // field 11 reset to 0 in the shared layer data, so they are not drawn
                            // in a pressed state.
                            int item_index = building_frame_category_item_start + aItemData[16];
                            if (item_index != building_frame_subinfo_index) {
                                aItemData[11] = 0;
                                return false;
                            }
                            if (true == TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                    aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }

                                // Tapping the open sub-info closes it.
                                building_frame_subinfo_index = -1;
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        }
                        break;

                        case 3:	//Store Item Menu
                        {
                            int item_index = building_frame_category_item_start + aItemData[16];
                            // The item whose sub-info is open is handled by case 2 and ignored
                            // here.
                            if (item_index == building_frame_subinfo_index) {
                                return false;
                            }
                            // Slots past the stored item count are empty and do not react.
                            if (item_index < store_frame_item_num) {
                                int item_category = Get_Category_By_BuildingID(store_frame_building_id[item_index]);
                                // Category 0 buildings whose value 33 is 0, and building 300 in
                                // category 4, never open an info panel.
                                if ((item_category == 0
                                        && StructureManager.getHouseValuseByID(store_frame_building_id[item_index], 33) == 0)
                                        || (item_category == 4
                                        && 300 == store_frame_building_id[item_index])) {
                                    return false;
                                }

                                boolean ret_value;
                                if (3 == state && max_info_num > each_screen_maxinfo) {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                } else {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                }
                                if (true == ret_value) {
                                    if (!is_process) {
                                        return true;
                                    }

                                    store_frame_select_index = item_index;
                                    // The info panel is opened for this building, and the scroll
                                    // is finished so the list stops moving under the panel.
                                    Call_Building_ItemInfo(false, item_category, store_frame_building_id[item_index]);
                                    Finish_Scroll_Info();
                                    return true;
                                }
                            }
                        }
                        break;

                        // Takes a stored building out to be placed. The current state is freed and
                        // state 26 is entered first, because setRestorStructure works in that
                        // state.
                        case 29:	// Item Select Building
                        {
                            int item_index = building_frame_category_item_start + aItemData[16];
                            if (item_index == building_frame_subinfo_index) {
                                return false;
                            }
                            if (item_index < store_frame_item_num) {
                                boolean ret_value;
                                if (3 == state && max_info_num > each_screen_maxinfo) {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                } else {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                }
                                if (true == ret_value) {
                                    if (!is_process) {
                                        return true;
                                    }

                                    if (item_index != building_frame_subinfo_index) {
                                        building_frame_subinfo_index = -1;
                                    }
                                    store_frame_select_index = item_index;
                                    Game.FreeState(Game.s_stateCurrent);
                                    Game.SetState(26, true);
                                    Game.getCurrentStructureManager().setRestorStructure(
                                            Gui.store_frame_building_id[item_index], -1, -1,
                                            (StructureManager.s_storeDataMinigameFlag[item_index] == 1));
                                    Game.PlaySound(19, 1);
                                    return true;
                                }
                            }
                        }
                        break;

                        default:
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                return !is_process ? true : true;
                            }
                            break;

                    }
                    break;
                case 38:
                    switch (aItemData[7]) {
                        case 7:	//Cancel
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                // Cancel leaves the store for state 26 and frees the store state
                                // first.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.SetState(26, true);
                                Game.PlaySound(12, 1);
                                return true;
                            }
                            break;

                        case 10:
                            if (scroll_cur_status == 0) {//Building frame，向左移动
                                if (building_frame_category_item_start > 0) {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                        if (!is_process) {
                                            return true;
                                        }

                                        Set_Cur_Scroll_Info_Param(0 - each_info_size);
                                        // Any scroll step closes the sub-info, because the open
                                        // index refers to a position that has moved.
                                        building_frame_subinfo_index = -1;
                                        Game.PlaySound(19, 1);
                                        return true;
                                    }
                                } else {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        Game.PlaySound(20, 1);
                                        return true;
                                    }
                                }
                            }
                            break;

                        case 11:
                            if (scroll_cur_status == 0) {//Building frame,向右移动;
                                // Scrolling right is allowed while items remain beyond the 8
                                // visible ones. For example, 10 items allow start 0 and start 1,
                                // but not start 2.
                                if ((building_frame_category_item_start + 8) < store_frame_item_num) {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                        if (!is_process) {
                                            return true;
                                        }

                                        Set_Cur_Scroll_Info_Param(each_info_size);
                                        building_frame_subinfo_index = -1;
                                        Game.PlaySound(19, 1);
                                        return true;
                                    }
                                } else {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        Game.PlaySound(20, 1);
                                        return true;
                                    }
                                }
                            }
                            break;

                        default:
                            break;

                    }
                    break;

            }
        }
        return false;
    }

}
