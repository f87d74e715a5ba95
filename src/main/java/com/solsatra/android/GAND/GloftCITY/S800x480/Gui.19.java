package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Building-shop touch handling. All state is static, so one shop UI is active at a time; touch
 * handlers return true once a layer consumes the touch, and only change state when is_process is
 * true.
 */
public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{    
    public static short[] category_item_num;
    public static short[] category_item_start_index;
    public static int each_info_size;
    public static int each_screen_maxinfo;
    public static short[][] gui_building_id;
    public static int max_info_num;
    public static int scroll_cur_status;
    static int building_frame_category = 0;
    private static int building_frame_category_item_start = 0;
    private static int building_frame_itemmenu_move_x = 0;
    public static int building_frame_subinfo_index = -1;
    public static int building_frame_unlock_cash = 0;
    public static int building_frame_unlock_index = -1;
    static boolean is_building_frame_item_highlight = false;
    private static int highlighted_building_frame_item_index = -1;
    public static boolean is_building_iteminfo_buy = true;
    public static int building_iteminfo_category = -1;
    public static int building_iteminfo_id = -1;
    private static int store_frame_select_index = -1;
    static int s_quest_building_cat;
    public static boolean popup_exist = false;
    
    /**
     * Hit-tests one image layer of the building shop and, when is_process is true, runs its
     * action. layer_info[5] selects the layer group, layer_info[7] the item within it, and
     * layer_info[16] the slot or category index. Returns false for a null layer or when nothing
     * was hit.
     */
    private static boolean TouchLayer_Building_Frame_ImageItem(int layerID, int posX, int posY, short[] layer_info, int touchState, boolean is_process)
    {
        boolean result = false;
        if(layer_info == null)
        {
            return false;
        }
        
        switch(layer_info[5])
        {
        case 1:
		case 46:
        {
            // Items 1 and 2 are the IAP buttons; item 2 is ignored entirely unless SMS purchasing
            // is enabled.
            if(1 == layer_info[7] || 1 == layer_info[7] || 2 == layer_info[7] || 2 == layer_info[7])
            {
                if((!Game.s_isIapWithSms && 2 == layer_info[7]) || (!Game.s_isIapWithSms && 2 == layer_info[7]))
                {
                    return false;
                }
                result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true);
                if(true == result)
                {
                    if(true == is_process)
                    {
                        // With SMS purchasing, remember the current state so the coin flow can
                        // return to it.
                        if((Game.s_isIapWithSms && 1 == layer_info[7]) || (Game.s_isIapWithSms && 1 == layer_info[7]))
                        {
                            Game.stateToCoins = Game.s_stateCurrent;
                        }
                        if(GLLibConfig.screenWidth > 1024)
                        {
                            // SetIAP receives true for item 1 and false for item 2.
                            Game.SetIAP(1 == layer_info[7], Game.s_stateCurrent);
                        }
                        else
                        {
                            Game.SetIAP(1 == layer_info[7], Game.s_stateCurrent);
                        }
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
            }
            break;
        }
        case 4:
        {
            switch(layer_info[7])
            {
            case 0:
            {
                // layer_info[16] is the on-screen slot, so the absolute item index is the scroll
                // start plus the slot. For example, start 4 and slot 2 give item 6.
                int clicked_index = Gui.building_frame_category_item_start + layer_info[16];
                // An item whose sub-info panel is already open does not react to its main button;
                // case 2 handles it instead.
                if(clicked_index == Gui.building_frame_subinfo_index)
                {
                    return false;
                }
                // Category 5 only accepts touches while StructureManager reports that an extension
                // is possible.
                if(5 == Gui.building_frame_category && false == StructureManager.checkPossibleExtension())
                {
                    return false;
                }
                
                // Slots past the category's item count are empty and are not hit-tested.
                if(clicked_index < Gui.category_item_num[Gui.building_frame_category])
                {
                    // On a release (touchState 3) in a list that can scroll, the press flag is not
                    // passed, so a drag does not read as a button press. During the tutorial the
                    // list never scrolls this way.
                    if(3 == touchState && (!Game.s_tutorialEnabled) && max_info_num > each_screen_maxinfo)
                    {
						// The item menu is offset horizontally by the scroll shift, so the touch x
						// is shifted to match it.
						result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, false);
                    }
                    else
                    {
                        result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, true);
                    }
                        
                    if(true == result)
                    {
                        if(true == is_process)
                        {
                            if(clicked_index != Gui.building_frame_subinfo_index)
                            {
                                Gui.building_frame_subinfo_index = -1;
                            }
							
							// A locked building opens its sub-info panel instead of buying, unless
							// SMS purchasing is on and the category is not 3. In that case
							// Building_Frame_BuyItem shows the unlock-for-cash popup.
							if(true != Is_Building_Unlock(gui_building_id[building_frame_category][clicked_index])
                                && (true != Game.s_isIapWithSms || 3 == building_frame_category))
                            {
                                Gui.building_frame_subinfo_index = clicked_index;
                                Game.PlaySound(22, 1);
							}
                            else
                            {
								Building_Frame_BuyItem(layerID, layer_info, Gui.building_frame_category, gui_building_id[Gui.building_frame_category][clicked_index]);                            
							}
                        }
                        return true;
                    }
                }
                break;
            }
            case 2:
            {
                // Item 2 is the close control of the open sub-info panel. On every other slot it
                // resets its pressed flag and ignores the touch.
                int clicked_index = Gui.building_frame_category_item_start + layer_info[16];
                if(clicked_index != Gui.building_frame_subinfo_index)
                {
                    layer_info[11] = 0;
                    return false;
                }
                
				result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, true);
				if(true == result)
				{
					if(true == is_process)
					{
						Gui.building_frame_subinfo_index = -1;
						Game.PlaySound(22, 1);
					}
					return true;
				}
                break;
            }
            case 3:
            {
                int clicked_index = Gui.building_frame_category_item_start + layer_info[16];
                if(clicked_index == Gui.building_frame_subinfo_index)
                {
                    return false;
                }

				// The info button is inert for category 0 buildings whose value 33 is zero, for
				// building 300 in category 4, and for all of category 5.
				if (Gui.building_frame_category == 0 && StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][clicked_index], 33) == 0
				|| Gui.building_frame_category == 4 && gui_building_id[building_frame_category][clicked_index] == 300
				|| Gui.building_frame_category == 5
                )
                {
                    return false;
                }
                
                if(clicked_index < Gui.category_item_num[Gui.building_frame_category])
                {
                    // State 16 is the tutorial state here; there the info button only gives the
                    // negative sound (23).
                    if(16 != Game.s_stateCurrent)
                    {
                        boolean ignore_scrollinfo_ispressed = false;
                        if(3 == touchState && !Game.s_tutorialEnabled && max_info_num > each_screen_maxinfo)
                        {
                            ignore_scrollinfo_ispressed = true;
                        }

                        if(true == TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, !ignore_scrollinfo_ispressed))
                        {
                            if(true == is_process)
                            {
                                // An unlocked building opens the item-info screen and stops any
                                // scroll in progress. A locked one shows its sub-info panel
                                // instead.
                                if(true == Is_Building_Unlock(gui_building_id[building_frame_category][clicked_index]))
                                {
                                    Call_Building_ItemInfo(true, Gui.building_frame_category, gui_building_id[building_frame_category][clicked_index]);
                                    Gui.Finish_Scroll_Info();
                                }
                                else
                                {
                                    Gui.building_frame_subinfo_index = clicked_index;
                                    Game.PlaySound(22, 1);
                                }                                    
                            }
                            return true;
                        }
                    }
                    else
                    {
                        if(true == TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, false))
                        {
                            if(true == is_process)
                            {
                                Game.PlaySound(23, 1);
                            }
                            return true;
                        }
                    }
                }
                break;
            }
			// Items 5 to 12 are the category tabs; layer_info[16] holds the category each tab
			// selects.
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			{

				if (true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
				{
					// on wide screens the action runs when is_process is false
					if (GLLibConfig.screenWidth > 1024)
					{
						if (true == is_process)
						{
							return true;
						}
					}
					else if (false == is_process)
					{
						return true;
					}
					// Tapping the already-selected tab does nothing more than report the hit, so
					// the scroll position is kept.
					if (Gui.building_frame_category != layer_info[16])
					{
						Gui.building_frame_category = layer_info[16];
						Gui.building_frame_category_item_start = 0;
						// The item highlight is kept only while the selected category is the
						// quest's category.
						if (Gui.building_frame_category != s_quest_building_cat)
						{
							Gui.is_building_frame_item_highlight = false;
						}
						else
						{
							Gui.is_building_frame_item_highlight = true;
						}
						if (GLLibConfig.screenWidth > 1024)
						{
							// Wide screens lay out 2 rows of 12 visible items in a 960x550 area.
							// Smaller screens show 1 row of 4 in 640x275. Both use 160 px per
							// item, and these visible counts match the +12 and +4 checks in the
							// scroll buttons.
							Gui.Set_Scroll_Info(GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X_1, GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y_1, 960, 550,
								1, 1, Gui.category_item_num[Gui.building_frame_category], 2, 12, 160);
						}
						else
						{
							Gui.Set_Scroll_Info(GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X, GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y, 640, 275,
								1, 1, Gui.category_item_num[Gui.building_frame_category], 1, 4, 160);
						}
						Gui.building_frame_subinfo_index = -1;
						// Icons of every category are released before the new category's icons are
						// loaded, so only one category's sprites stay loaded.
						Gui.Reset_BuildingIcon_All();
						Gui.Load_BuildingIcon_Build_Frame_Start_Each(true);
						// Outside the tutorial, schedule the title-loading task and stamp the time
						// it starts.
						if (false == Game.s_tutorialEnabled)
						{
							Game.s_guiTaskType = 1;
							Game.s_titleLoadTime = Game.s_updateTime;
						}
						Game.PlaySound(22, 1);
					}
					// Only tabs 5 and 6 advance the tutorial.
					if (16 == Game.s_stateCurrent && (5 == layer_info[7] || 6 == layer_info[7]))
					{
						Game.Tutorial_PressedButton(layerID, layer_info[0], layer_info[17]);
					}
					return true;
				}
				break;
			}
			default:
			{
				if (true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
				{
					return true;
				}
				break;
			}
            }
            break;
        }
        case 38:
        {
            switch(layer_info[7])
            {
            case 7:
            {
                if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                {
                    if(true == is_process)
                    {
                        Gui.CloseShop();
                        Game.PlaySound(15, 1);
                    }                                
                    return true;
                }
                break;
            }
            case 10:
            {
                // The scroll buttons ignore touches while a scroll animation is running
                // (scroll_cur_status not 0).
                if(0 == Gui.scroll_cur_status)
                {
                    // At the start of the list, the scroll-back button is only hit-tested without
                    // the press flag and plays the negative sound.
                    if(Gui.building_frame_category_item_start > 0)
                    {
                        if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                        {
                            if(GLLibConfig.screenWidth > 1024)
                            {
                                if(true == is_process)
                                {
                                    return true;
                                }
                            }
                            else if (false == is_process)
                            {
                                return true;                                    
                            }
                            
                            if(GLLibConfig.screenWidth > 1024)
                            {
                                // Wide screens step a whole page of 6 columns; small screens step
                                // one item.
                                Gui.Set_Cur_Scroll_Info_Param(-1 * Gui.each_info_size * 6);
                            }
                            else
                            {
                                Gui.Set_Cur_Scroll_Info_Param(-1 * Gui.each_info_size);
                            }
                            Gui.building_frame_subinfo_index = -1;
                            Game.PlaySound(22, 1);
                            return true;
                        }
                    }
                    else
                    {
                        if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false))
                        {
                            if(GLLibConfig.screenWidth > 1024)
                            {
                                if(true == is_process)
                                {
                                    return true;
                                }
                            }
                            else if(false == is_process)
                            {
                                return true;
                            }
                            Game.PlaySound(23, 1);
                            return true;
                        }
                    }
                }
                break;
            }
            case 11:
            {
                if(0 == Gui.scroll_cur_status)
                {
                    if(GLLibConfig.screenWidth > 1024)
                    {
                        // Scrolling forward is allowed only while items remain past the visible
                        // page: 12 on wide screens, 4 on others. For example, with 14 items and
                        // start 0, 0 + 12 < 14 allows one more step.
                        if(Gui.building_frame_category_item_start + 12 < Gui.category_item_num[Gui.building_frame_category])
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size * 6);
                                }
                                else
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                }
                                Gui.building_frame_subinfo_index = -1;
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                        }
                    }
                    else
                    {
                        if(Gui.building_frame_category_item_start + 4 < Gui.category_item_num[Gui.building_frame_category])
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size * 6);
                                }
                                else
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                }
                                Gui.building_frame_subinfo_index = -1;
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                        }
                    }
                }
                break;
            }
            default:
            {
                break;
            }
            }
            break;
        }
		default:
		{
			break;
		}
        }
        return false;
    }

    /**
     * Leaves the shop: cancels the build menu, frees the current state, moves to state 25 and
     * clears the item highlight.
     */
    static void CloseShop() {
        Game.getCurrentStructureManager().cancelBuildMenu();
        Game.FreeState(Game.s_stateCurrent);    
        Game.SetState(25, true);
        Gui.is_building_frame_item_highlight = false;
        Gui.highlighted_building_frame_item_index = -1;
    }

    /**
     * Buys an unlocked building: TryBuy must succeed before any state changes. A locked building
     * only shows the SMS unlock popup, and only when SMS purchasing is on.
     */
    private static void Building_Frame_BuyItem(int layerID, short[] layer_info, int category_index, int buildingID)
    {
        if(true == Is_Building_Unlock(buildingID))
        {
            if(Game.TryBuy(buildingID))
            {
                // For every category except 5, any placement activity of the structure manager is
                // cancelled first, so the new build state starts clean.
                if(5 != category_index)
                {
				switch (Game.getCurrentStructureManager().m_nState)
				{
				case 1:
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelMoveBuilding();
					break;
				case 2:
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelBuild();
					break;
				case 3:
				case 4:
					Game.getCurrentStructureManager().setState(0);
					break;
                case 5:
                    Game.Reset_Building_Inner_Menu();
                    Game.getCurrentStructureManager().cancelRestore();
                    break;
				default:
					break;
				}

                    // Building 500 placed on a selected farm plot enters the farm-plot build state
                    // instead of free placement.
                    if((Game.getCurrentStructureManager().m_pSelectedFarmFlat != null) && (buildingID == 500))
                    {
                        Game.getCurrentStructureManager().setFarmFlotBuildState(Game.getCurrentStructureManager().m_pSelectedFarmFlat);
                    }
                    else
                    {
                        Game.getCurrentStructureManager().setBuildState(buildingID, -1, -1, false);
                    }

                    if((16 == Game.s_stateCurrent) 
                    && (0 == category_index || 1 == category_index))
                    {
                        // The tutorial gets the pressed layer's own ids when the layer id is 27,
                        // and fixed ids 27, 27 otherwise.
                        if(27 == layer_info[0])
                        {
                            Game.Tutorial_PressedButton(layerID, layer_info[0], layer_info[17]);
                        }
                        else
                        {
                            Game.Tutorial_PressedButton(layerID, 27, 27);
                        }
                    }
                    // If the captured screen pointed at the shop state 8, it is redirected to 25,
                    // because state 8 is freed next.
                    if(8 == Game.s_iLastCaptureScreenState)
                    {
                        Game.s_iLastCaptureScreenState = 25;
                    }
                    Game.FreeState(8);
                    Game.SetState(25, true);
                    Game.PlaySound(16, 1);
                }
                else
                {
                    // Category 5 goes to state 10 instead of placement mode.
                    Game.SetState(10, true);
                    Game.PlaySound(22, 1);
                }
            }
        }
        else if(true == Game.s_isIapWithSms)
        {
            // The unlock price is 8 cash per level still missing. For example, required level 12
            // at level 9 gives (12 - 9) * 8 = 24.
            building_frame_unlock_cash = (StructureManager.getHouseValuseByID(buildingID, 29) - Game.decodeInt(Game.s_level)) * 8;
            building_frame_unlock_index = Get_OrderIndex_By_BuildingID(buildingID);
            String cur_string = GLLib.StringFormat(Game.Get_String(13391), String.valueOf(Gui.building_frame_unlock_cash));
            Show_Common_Popup(2, cur_string, true, true);
        }                
	}

	/**
	 * Releases the GUI sprites of all 8 categories. Category i owns sprites 52 + start index
	 * through 52 + start index + count - 1.
	 */
	public static void Reset_BuildingIcon_All() 
	{
		for (int i = 0; i < 8; i++)
		{
			Gui.Reset_GuiSprites(Gui.category_item_start_index[i] + 52, Gui.category_item_start_index[i] + 52 + Gui.category_item_num[i] - 1);
		}
	}

    /**
     * Stores the item to show and opens the item-info state 9. is_buy selects between buying and
     * restoring from storage.
     */
    private static void Call_Building_ItemInfo(boolean is_buy, int category, int buildingID) 
	{        
		is_building_iteminfo_buy = is_buy;
		building_iteminfo_category = category;
		building_iteminfo_id = buildingID;      
        Game.SetState(9, true);
        Game.PlaySound(24, 1);
        if(k_SOUND_WITH_MULTI)
        {
            Game.PlaySound(22, 1);
        }
	}
    
    /**
     * Touch handling for the item-info screen. An open popup takes every touch. Otherwise layers
     * are tested from last to first, so the topmost drawn layer wins.
     */
    private static boolean TouchLayer_Building_ItemInfo(int layerID, int posX, int posY, short[][] layer_infos, int touchState, boolean is_process) 
	{
		boolean result = false;
		if (layer_infos == null)
		{
			return false;
        }
        
        if(true == Gui.popup_exist)
        {
            int popup_result = Gui.Touch_Common_Popup(36, posX, posY, touchState, is_process);
            switch(popup_result)
            {
            // Popup result 2 starts a faded screen capture that returns to the previous state.
            case 2:
            {
                Game.s_isCaptureScreen = true;
                Game.s_isCaptureScreenFade = true;
                Game.s_CaptureScreenColor = 1999844147;
                Game.s_CaptureScreenState = Game.s_stateLast;
                break;
            }
            default:
            {
                break;
            }
            }
            result = true;
        }
        else
        {
	        for (int i = layer_infos.length - 1; i >= 0; i--)
    		{
    			switch (layer_infos[i][0])
    			{
    			// Layer type 20 is a rect that closes the info screen back to the previous state.
    			case 20:
    			{
    				result = TouchLayer_CheckRect(layerID, posX, posY, layer_infos[i], touchState);
    				if (true == result)
    				{
    					if (true == is_process)
    					{
                            Game.SetState(Game.s_stateLast, false);
                            Game.PlaySound(15, 1);
    					}
    					return true;
    				}
                    break;
    			}
                case 23:
                {
                    result = TouchLayer_FillRect(layerID, posX, posY, layer_infos[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 24:
                {
                    result = TouchLayer_TextRect(layerID, posX, posY, layer_infos[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 27:
                {
                    // Only the close image (group 38, item 7) acts here; other images just absorb
                    // the touch.
                    if(38 == layer_infos[i][5] && 7 == layer_infos[i][7])
                    {
                        result = TouchLayer_ImageItem(layerID, posX, posY, layer_infos[i], touchState, true);
                        if(true == result)
                        {
                            if(true == is_process)
                            {
                                Game.SetState(Game.s_stateLast, false);
                                Game.PlaySound(15, 1);
                            }
                            return true;
                        }
                    }
                    else
                    {
                        result = TouchLayer_ImageItem(layerID, posX, posY, layer_infos[i], touchState, false);
                        if(true == result)
                        {
                            return true;
                        }
                    }
                    break;
                }
    			case 28:
    			{
    				if (4 == layer_infos[i][7])
    				{
                        result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_infos[i], touchState, true);
                        
                        if(true == result)
                        {
                            if(true == is_process)
                            {
    							// In buy mode, the previous state is restored first so that the
    							// purchase's own SetState calls run from it. Otherwise the stored
    							// building is restored and the game returns to state 25.
    							if (true == is_building_iteminfo_buy)
    							{
                                    Game.SetState(Game.s_stateLast, false);
                                    Gui.Building_Frame_BuyItem(layerID, layer_infos[i], building_iteminfo_category, building_iteminfo_id);                                                               
                                    Gui.is_building_frame_item_highlight = false;
                                    Gui.highlighted_building_frame_item_index = -1;
                                }
                                else
                                {
                                    Game.FreeState(Game.s_stateLast);
                                    Game.SetState(25, true);
                                    // The minigame flag is read at store_frame_select_index, so
                                    // that index must be valid whenever an item is restored.
                                    Game.getCurrentStructureManager().setRestorStructure(building_iteminfo_id, -1, -1, (1 == StructureManager.s_storeDataMinigameFlag[Gui.store_frame_select_index]));
                                    
                                    Game.PlaySound(34, 1);
                                }
    						}
    						return true;
    					}
    				}

                    break;
    			}
    			default:
    			{
    				break;
    			}
    			}
    		}
        }
		return result;
	}
	
    /**
     * Touch handling for the map-extension frame. An open popup takes every touch, and layers are
     * tested from the top down.
     */
    private static boolean TouchLayer_Expand_Frame(int layerID, int posX, int posY, short[][] layer_info, int touchState, boolean is_process)
    {
        boolean result = false;
        if(layer_info == null)
        {
            return false;
        }
        if(true == Gui.popup_exist)
        {
            int popup_result = Gui.Touch_Common_Popup(36, posX, posY, touchState, is_process);
            // Popup result 3 confirms the extension. The map is completed and rebuilt, and the
            // tileset refreshed, before the coins are charged and the step counted.
            if(3 == popup_result)
            {
                Game.completeExtension();
                Game.m_pStructureManager.setIsoMapEnableBuild(Game.s_nHorizonTileLen, Game.s_nVerticalTileLen, Game.m_pMyMap);
                Game.m_pStructureManager.setObjInfo();
                GLLibPlayer.Tileset_Refresh(0);
                Game.UseCoin(Game.s_expandCost);
                Game.s_expandStep++;
                
                // The previous state is freed as well as the current one before returning to state
                // 25.
                Game.FreeState(Game.s_stateLast);
                Game.FreeState(Game.s_stateCurrent);
                Game.SetState(25, true);    
                Quest.Expand();
                Game.PlaySound(19, 1);
            }
            return true;
        }
        else
        {
            for(int i = layer_info.length - 1; i >= 0; i--)
            {
                switch(layer_info[i][0])
                {
                case 23:
                {
                    result = TouchLayer_FillRect(layerID, posX, posY, layer_info[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 24:
                {
                    result = TouchLayer_TextRect(layerID, posX, posY, layer_info[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 27:
                {
                    result = TouchLayer_Expand_Frame_ImageItem(layerID, posX, posY, layer_info[i], touchState, is_process);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                default:
                {
                }
                }
            }
        }        
        return false;
    }

    private static boolean TouchLayer_Expand_Frame_ImageItem(int layerID, int posX, int posY, short[] layer_info, int touchState, boolean is_process)
    {
        boolean result = false;
        if(layer_info == null)
        {
            return false;
        }
        
        switch(layer_info[5])
        {
        case 38:
        {
            switch(layer_info[7])
            {
            case 43:
            {
                // When no extension is possible, the confirm button is only hit-tested without the
                // press flag and plays the negative sound.
                if(true == Game.m_isExtensionPossible)
                {
                    result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true);
                    if(true == result)
                    {
                        if(true == is_process)
                        {
                             Show_Common_Popup(2, 13339, true, true);                           
                        }
                        return true;
                    }
                }
                else
                {
                    result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false);
                    if(true == result)
                    {
                        if(true == is_process)
                        {
                            Game.PlaySound(23, 1);
                        }
                        return true;
                    }
                }
                break;
            }
            // Cancel reverts the pending extension and returns to state 8.
            case 7:
            {
                result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true);
                if(true == result)
                {
                    if(true == is_process)
                    {
                        Game.cancelExtension();
                        Game.FreeState(Game.s_stateCurrent);
                        Game.SetState(8, false);                            
                        Game.PlaySound(15, 1);
                    }
                    return true;
                }
                break;
            }
            }
            break;
        }
        }

        return false;
    }
    
}
