package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.util.Log;

public class Gui implements GUI_PARAM, IDefines {
	public static short[] category_item_num;

	public static short[][] gui_building_id;

	public static GLLibPlayer[][] s_player = null;
	
	public static boolean popup_exist = false;
	
	public static int scroll_cur_status;
	
	public static int[] cur_scroll_info;
	
	public static int building_frame_subinfo_index = -1;
	
	public static int building_frame_unlock_cash = 0;

	public static int building_frame_unlock_index = -1;

	public static boolean[] building_unlock_info;
	
	public static int[] mainhud_down_menu_status = new int[2];

	public static int[] ui_category_index;

	public static int building_frame_category = 0;
	private static int building_frame_category_item_start = 0;
	private static int building_frame_itemmenu_move_x = 0;

	static int s_quest_building_cat;
	static boolean is_building_frame_item_highlight = false;

	private static int highlighted_building_frame_item_index = -1;

	static int GUISPRITES_ICON_SPACE;
	static int GUISPRITES_ICON_BEGIN_INDEX;
	static int GUISPRITES_ICON_END_INDEX;
	
	private static boolean is_draw_title_text = true;

	public static boolean s_is_refresh_gui = true;
	public static boolean s_must_refresh_gui = false;

	private static boolean TouchLayer_IAP(int layer, int relX, int relY,
			short[][] layers, int pointerAction, boolean proc) {
		boolean consumed = false;
		short[][] layerData = layers;
		// While a popup is open it takes every touch, and the layers underneath are not tested at
		// all.
		if (true == popup_exist) {
			switch (Touch_Common_Popup(36, relX, relY,
					pointerAction, proc)) {
			case 2:
				if (Game.s_stateSubIAP == 5) {
					Game.s_IAP_Code = 0; 
				} else if (Game.s_stateSubIAP == 999) {
					if (Game.coinsToCash) {
						Game.coinsToCash = false;
						Game.PlaySound(12, 1);
						Game.SetIAP(true, Game.stateToCoins);
					} else {
						Game.PlaySound(12, 1);
						Game.UnsetIAP();
					}
				}
				break;
			case 3:
				if (Game.s_stateSubIAP == 4) {
					Game.SaveGame(Game.s_currentSlot);
					GLLib.Quit(); 
				} else if (Game.s_stateSubIAP == 2) {
					Game.IAP_ProcBuyCoinsConfirmed();
				} else if (Game.s_stateSubIAP == 5) {
					Game.IAP_ProcSendSMS(-1);
				}
				break;
			}
			consumed = true;
		} else if (layerData == null) {
			return false;
		} else {
			// Layers are walked from last to first so the topmost one drawn gets the touch; the
			// first hit returns, so overlapping items underneath never see it.
			for (int i = layerData.length - 1; i >= 0; i--) {
				switch (layerData[i][0]) {
				case 24:
					int code = layerData[i][13];
					if (Game.IAP_ProcIsLayerActivated(layerData[i][14])
							&& true == TouchLayer_TextRect(layer, relX, relY,
									layerData[i], pointerAction)) {
						// With proc false this only reports whether the touch would be consumed,
						// without changing any state.
						if (!proc) {
							return true;
						}
						if (code < 50 || code > 53) {
							if (code < 54 || code > 57) {
								break;
							} else {
								// Touch codes 54..57 pick a carrier by offset (54 -> index 0, 57
								// -> index 3); a code whose offset is past the end of
								// s_IAP_carriers is ignored and the scan moves on to earlier
								// layers.
								if (Game.s_IAP_carriers.length > code - 54) {
									code -= 54; 
									Game.s_IAP_carrier_selected = code;
									return true;
								}
								break;
							}
						} else {
							// Touch codes 50..53 pick a region the same way (50 -> index 0); an
							// offset past the end of s_IAP_regions falls through to the break
							// below without selecting anything.
							if (Game.s_IAP_regions.length > code - 50) {
								code -= 50; 
								Game.s_IAP_region_selected = code;
								return true;
							}
						}
					}
					break;
				case 27:
				case 28:
					short actionCode= 0;
					if (layerData[i][0] == 28) {
						actionCode = (short)layerData[i][16];;
					} else {
						actionCode = (short)layerData[i][16];
					}
					short layerActive = 0;
					if (layerData[i][0] == 28) {
						layerActive = (short) layerData[i][17];
					} else {
						layerActive = (short) layerData[i][17];
					}
					// The confirm button (action 23) stays inert until the entered code has at
					// least 5 digits; inactive layers and disabled packs are skipped rather than
					// blocking the layers beneath them.
					if ((actionCode == 23 && Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) < 5)
							|| !Game.IAP_ProcIsLayerActivated(layerActive)
							|| CheckDisableIAPPack(i)) {
						continue;
					}
					if (true != TouchLayer_ImageItem(layer, relX, relY,
							layerData[i], pointerAction, true)) {
						break;
					}
					if (proc == false)
						return true;
					switch (actionCode) {
					case 1: 
						// In sub-states 3 and 11 the back button does nothing here and the scan
						// continues to lower layers.
						if (Game.s_stateSubIAP == 3
								|| Game.s_stateSubIAP == 11) {
							continue;
						}
						// When the shop was entered for coin-to-cash conversion, going back
						// re-opens the IAP screen in its earlier state instead of leaving it.
						if (Game.coinsToCash) {
							Game.coinsToCash = false;
							Game.PlaySound(12, 1);
							Game.SetIAP(true, Game.stateToCoins);
						} else {
							Game.PlaySound(12, 1);
							Game.UnsetIAP();
						}
						return true;
					case 4: 
					case 5: 
					case 4099: 
					case 4100:
					case 8196:
					case 8197:
						Log.v("PAY", "before OnClickIAPBtn");
						Game.OnClickIAPBtn(actionCode);
						Log.v("PAY", "after OnClickIAPBtn");
						return true;
					case 6:
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(4);
						return true;
					case 7:
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(6);
						return true;
					case 8:
						Game.PlaySound(19, 1);
						Game.s_stateSubIAP = 5;
						return true;
					case 9:
						Show_Common_Popup(2, 13418, true, true);
						if (IDefines.k_SOUND_WITH_MULTI)
							Game.PlaySound(19, 1);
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
					case 21: 
						Game.PlaySound(19, 1);
						Game.IAP_ProcCodeUpdate(actionCode);
						return true;
					case 22: 
						Show_Common_Popup(2,
								Game.Get_String(13388), true,
								true);
						if (IDefines.k_SOUND_WITH_MULTI)
							Game.PlaySound(19, 1);
						return true;
					case 23: 
						Game.PlaySound(19, 1);
						Game.IAP_ProcConfirmCode();
						return true;
					case 24:
					case 25:
					case 35:
						if (Game.coinsToCash) {
							Game.coinsToCash = false;
							Game.PlaySound(34, 1);
							Game.SetIAP(true, Game.stateToCoins);
						} else {
							Game.PlaySound(34, 1);
							Game.UnsetIAP();
						}
						return true;
					case 41: 
						if (Game.s_isIapWithSms) {
							Game.PlaySound(19, 1);
							s_is_refresh_gui = true;
							Game.s_stateSubIAP = 11;
						}
						return true;
					case 42: 
						if (Game.s_isIapWithSms) {
							Game.PlaySound(34, 1);
							if (Game.shouldgetFeed){
								Game.shouldgetFeed = false;
								Game.s_stateSubIAP = -1;
							}else{
								Game.s_stateSubIAP = 1;
							}
						}
						return true;
					case 48: 
						if (Game.s_IAP_region_selected != -1) {
							GloftLBCR.s_gameInstance.IAP_SetRegion(Game.s_IAP_regions[Game.s_IAP_region_selected]);
							Game.s_stateSubIAP = 12;
						}
						return true;
					case 49: 
						if (Game.s_IAP_carrier_selected != -1) {
							GloftLBCR.s_gameInstance.IAP_SetCarrier(Game.s_IAP_carriers[Game.s_IAP_carrier_selected]);
							Game.s_stateSubIAP = 1;
						}
						return true;
					case 58: 
						RedeemCode.IAP_ProcRedeem();
						return true;
					case 4105: 
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(11);
						return true;
					case 4112: 
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(12);
						return true;
					case 4141:
						if (Game.s_iapPackIndex > 0) {
							Game.s_iapPackIndex --;
						}
						break;
					case 4142:
						// The pack list shows three entries at a time, so the start index stops at
						// s_iapPackNumber - 3; with fewer than three packs it never advances.
						if (Game.s_iapPackIndex < Game.s_iapPackNumber - 3) {
							Game.s_iapPackIndex ++;
						}
						break;
					}

					break;
				}
			}
		}
		return consumed;
	}

	/**
	 * Opens the build shop on the category holding build_cat and, if building_id is found there,
	 * scrolls to it and highlights it. A negative build_cat keeps the last category; a build_cat
	 * with no match leaves it unchanged too.
	 */
	public static void Call_Building_Frame(int build_cat, int building_id) {
		// Unlock flags are refreshed first so the items drawn in the shop reflect the current
		// state.
		Check_Building_Unlock();
		mainhud_down_menu_status[0] = 0;
		mainhud_down_menu_status[1] = 0;

		int ui_category_index_size = ui_category_index.length;
		
		if(build_cat >= 0){
			for(int cat = 0; cat < ui_category_index_size; cat++){
				if(build_cat == ui_category_index[cat]){
					building_frame_category = cat;
					break;
				}
			}
		}

		building_frame_category_item_start = 0;
		
		// The scroll range is reset to the new category's item count before the item lookup below
		// moves the view.
		Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y, 384, 172, 1, 1, category_item_num[building_frame_category], 1, 4, 384);
		
		building_frame_subinfo_index = -1;
		if(building_id >= 0){
			int item_num=category_item_num[building_frame_category];
			for(int item_index = 0; item_index < item_num; item_index++){
				
				if(gui_building_id[building_frame_category][item_index] == building_id){
					Set_Cur_Scroll_Info_Param( item_index * each_info_size);
					// The first visible item is read back from the scroll position, which may be
					// clamped, instead of being set to item_index directly.
					building_frame_category_item_start = cur_scroll_info[0] / each_info_size;
					is_building_frame_item_highlight = true;
					is_draw_title_text = true;
					highlighted_building_frame_item_index = item_index;
					s_quest_building_cat = building_frame_category;
					break;
				}
			}
		}
		Game.m_pStructureManager.m_nFirstBuildIsoMapIndex = -1;
		Game.SetState(9, true);
	}

	/**
	 * Loads the icons for the visible items (at most 4 from the current start). Unless is_load_all
	 * is set it loads one missing icon per call and returns true so the caller keeps calling;
	 * false means every visible icon is already loaded.
	 */
	public static boolean Load_BuildingIcon_Build_Frame_Start_Each(boolean is_load_all)
	{
		boolean is_need_unload = true;
		// Only the count is capped at 4, not the end index, so a start near the end of the
		// category could index past its items.
		int end = Gui.building_frame_category_item_start
				+ GLLib.Math_Min(
						Gui.category_item_num[Gui.building_frame_category], 4);
	
		for (int item_index = Gui.building_frame_category_item_start; item_index < end; item_index++) {
			int gui_building_index = Get_OrderIndex_By_BuildingID(Gui.gui_building_id[Gui.building_frame_category][item_index]);
			// building icon sprites start at index 46
			int gui_index = gui_building_index + 46;
			if (Gui.s_player[gui_index][0] == null) {
				Gui.Load_GuiSprite(gui_index, 1);
					
				if(!is_load_all)
					return is_need_unload;
			}
		}
		
		return false;
	}
	
	/**
	 * Loads at most one missing icon of the whole current category per call and returns true while
	 * any icon is still missing.
	 */
	public static boolean Load_BuildingIcon_Build_Frame_Each() {
		
		int max = Gui.category_item_num[Gui.building_frame_category];
		boolean is_need_unload = true;

		for (int item_index = 0; item_index < max; item_index++) {
			int gui_index = Get_OrderIndex_By_BuildingID(Gui.gui_building_id[Gui.building_frame_category][item_index]) + 46;
			if (Gui.s_player[gui_index][0] == null) {
				Gui.Load_GuiSprite(gui_index, 1);
				Gui.s_is_refresh_gui = true;
				return is_need_unload;
			}
		}
		
		return false;
	}

	/**
	 * Loads one batch of icons from GUISPRITES_ICON_BEGIN_INDEX up to (not including) the end
	 * index, then moves the window forward by GUISPRITES_ICON_SPACE with its end capped at 172.
	 * Example: space 10, begin 160: the next window is 170..172.
	 */
	public static void Load_ALL_BuildingIcon_Build() {
		for (int gui_index = GUISPRITES_ICON_BEGIN_INDEX; gui_index < GUISPRITES_ICON_END_INDEX; gui_index++) {
			if (Gui.s_player[gui_index][0] == null) {
				Gui.Load_GuiSprite(gui_index, 1);
			}
			Gui.s_is_refresh_gui = true;
		}
		
		GUISPRITES_ICON_BEGIN_INDEX += GUISPRITES_ICON_SPACE;
		if (GUISPRITES_ICON_BEGIN_INDEX + GUISPRITES_ICON_SPACE > 172)
			GUISPRITES_ICON_END_INDEX = 172;
		else
			GUISPRITES_ICON_END_INDEX = GUISPRITES_ICON_BEGIN_INDEX + GUISPRITES_ICON_SPACE;
	}

	private static boolean TouchLayer_Building_Frame(int layer, int relX,
			int relY, short[][] layers, int pointerAction, boolean proc) {
		boolean consumed = false;
		// Cleared on every touch; only code outside this method sets it again.
		s_must_refresh_gui = false;
		short[][] layerData = layers;
		if (layerData == null)
			return false;
		if (true == popup_exist) {
			switch (Touch_Common_Popup(36,
					relX, relY, pointerAction, proc)) {
			case 3:
				// Cash is stored encoded, so it is decoded before comparing and re-encoded after
				// paying; Math_Max keeps the balance from going below zero.
				if (Game.decodeInt(Game.s_cash) >= building_frame_unlock_cash) {
					Game.s_cash = Game.encodeInt(GLLib
							.Math_Max(
									0,
									Game.decodeInt(Game.s_cash)
											- building_frame_unlock_cash));
					building_unlock_info[building_frame_unlock_index] = true;
					building_frame_subinfo_index = -1;
				} else { // popup for buy cash
					// Too little cash opens the purchase popup; the item stays locked.
					Call_Purchase_Popup(1);
				}
				break;
			}
			consumed = true;
		} else {
			// Drag scrolling is turned off during the tutorial, so its taps always reach the
			// items.
			if (!Game.s_tutorialEnabled) {

				boolean is_scrolling = Touch_Scroll_Info( pointerAction);

				switch (pointerAction) {
				case 0:
					if (true == is_scrolling)
						return true;
					break;

				case 2:
					// A release (action 2) while the list is still scrolling is not treated as a
					// tap.
					if (scroll_cur_status != 0)
						return false;
					break;

				case 3:
					if (true == is_scrolling) {
						s_is_refresh_gui = true;
					}
					break;

				default:
					break;
				}
			}
			
			// Any press (action 3) closes an open item sub-panel, before the layers get a chance
			// to open it again.
			if ((3 == pointerAction) && (0 <= building_frame_subinfo_index)) {
				building_frame_subinfo_index = -1;
				s_is_refresh_gui = true;
			}

			for (int i = layerData.length - 1; i >= 0; i--) {
				switch (layerData[i][0]) {
				case 23: 
					if (true == TouchLayer_FillRect(layer, relX, relY,
							layerData[i], pointerAction)) {
						if (!proc) {
							return true;
						}
						return true;
					}
					break;
				case 24: 
					if (true == TouchLayer_TextRect(layer, relX, relY,
							layerData[i], pointerAction)) {
						if (!proc) {
							return true;
						}
						return true;
					}
					break;
				case 27: 
					if (true == TouchLayer_Building_Frame_ImageItem(layer,
							relX, relY, layerData[i], pointerAction, proc)) {
						return true;
					}
					break;
				}
			}

		}
		return consumed;
	}

	private static boolean TouchLayer_Building_Frame_ImageItem(int layer,
			int relX, int relY, short[] layer_image_item_data,
			int pointerAction, boolean proc) {
		if (layer_image_item_data == null) {
			return false;
		}

		int item_index = 0;
		
		switch (layer_image_item_data[5]) {
		case 1: 
			if (1 != layer_image_item_data[7] && 2 != layer_image_item_data[7])
				break;

			// The second IAP button only reacts when SMS purchase is on.
			if (!Game.s_isIapWithSms && 2 == layer_image_item_data[7])
				return false;

			if (true == TouchLayer_ImageItem(layer, relX, relY,
					layer_image_item_data, pointerAction, true)) {
				if (!proc) {
					return true;
				}
				// The state to return to after buying coins is saved only on the SMS path.
				if (Game.s_isIapWithSms && 1 == layer_image_item_data[7]) {
					Game.stateToCoins = Game.s_stateCurrent;
				}
				Game.SetIAP(1 == layer_image_item_data[7], Game.s_stateCurrent);
				Game.PlaySound(19, 1);
				return true;
			}
			break;

		case 4: 
			switch (layer_image_item_data[7]) {
			case 0:
				item_index = building_frame_category_item_start
						+ layer_image_item_data[16];

				// Tapping the item whose sub-panel is already open is ignored here; its sub-panel
				// layer handles that touch.
				if (item_index == building_frame_subinfo_index)
					return false;

				// In category 5 items cannot be picked while no extension is possible.
				if (5 == building_frame_category) {
					if (false == StructureManager.checkPossibleExtension())
						return false;
				}

				if (item_index < category_item_num[building_frame_category]) {

					boolean is_hit = false;
					if (pointerAction == 3 && !Game.s_tutorialEnabled
							&& (max_info_num > each_screen_maxinfo)) {
						// Item touches are offset by the current slide of the item menu so that
						// hits line up with where the items are drawn.
						is_hit = TouchLayer_ImageItem(layer, relX
								+ building_frame_itemmenu_move_x, relY,
								layer_image_item_data, pointerAction, true);
					} else {
						is_hit = TouchLayer_ImageItem(layer, relX
								+ building_frame_itemmenu_move_x, relY,
								layer_image_item_data, pointerAction, true);
					}
					if (true == is_hit) {
						if (!proc) {
							return true;
						}
						if (item_index != building_frame_subinfo_index) {
							building_frame_subinfo_index = -1;
						}

						// A locked item opens its sub-panel instead of being bought, except that
						// with SMS purchase on this happens only in category 3.
						if (true != Is_Building_Unlock( gui_building_id[building_frame_category][item_index])
								&& (!Game.s_isIapWithSms || 3 == building_frame_category)) {
							building_frame_subinfo_index = item_index;
							Game.PlaySound(19, 1);
						} else{
							Building_Frame_BuyItem(layer, layer_image_item_data, building_frame_category, gui_building_id[building_frame_category][item_index]);
							
						}
						return true;
					}
				}
				break;

			case 2: 
				item_index = building_frame_category_item_start
						+ layer_image_item_data[16];

				if (item_index != building_frame_subinfo_index) {
					// Resets this sub-panel layer's field 11 when it belongs to an item other than
					// the one whose sub-panel is open.
					layer_image_item_data[11] = 0;
					return false;
				}

				if (true != TouchLayer_ImageItem(layer, relX
						+ building_frame_itemmenu_move_x, relY,
						layer_image_item_data, pointerAction, true)) {
					break;
				}

				if (!proc) {
					return true;
				}

				building_frame_subinfo_index = -1;
				Game.PlaySound(19, 1);
				return true;

			case 3: 
				item_index = building_frame_category_item_start
						+ layer_image_item_data[16];

				if (item_index == building_frame_subinfo_index)
					return false;

				// No info is shown for category 0 buildings whose value 33 is 0, for building 300
				// in category 4, or for anything in category 5.
				if ((0 == building_frame_category
					&& StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index], 33) == 0)
					|| (4 == building_frame_category)
					&& (300 == gui_building_id[building_frame_category][item_index])
					|| building_frame_category == 5) {
					return false;
				}
				if (item_index < category_item_num[building_frame_category]) {
					// In state 17 (tutorial) the info button only gives a reject sound.
					if (17 != Game.s_stateCurrent) {
						boolean is_hit = false;

						if (pointerAction == 3 && !Game.s_tutorialEnabled
								&& (max_info_num > each_screen_maxinfo)) {
							is_hit = TouchLayer_ImageItem(layer, relX
									+ building_frame_itemmenu_move_x, relY,
									layer_image_item_data, pointerAction, true);
						} else {
							is_hit = TouchLayer_ImageItem(layer, relX
									+ building_frame_itemmenu_move_x, relY,
									layer_image_item_data, pointerAction, true);
						}

						if (is_hit) {
							if (!proc) {
								return true;
							}

							if ( true == Is_Building_Unlock( gui_building_id[building_frame_category][item_index])) 
							{
								Call_Building_ItemInfo(true, building_frame_category, gui_building_id[building_frame_category][item_index]);
								Finish_Scroll_Info();
							}
							else{
								building_frame_subinfo_index = item_index;
								Game.PlaySound(19, 1);
							}
							return true;
						}
					} else if (true == TouchLayer_ImageItem(layer, relX
							+ building_frame_itemmenu_move_x, relY,
							layer_image_item_data, pointerAction, false)) {
						if (!proc) {
							return true;
						}
						Game.PlaySound(20, 1);
						return true;
					}
				}
				break;

			case 5: 
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				
				if (true == TouchLayer_ImageItem(layer, relX, relY,
						layer_image_item_data, pointerAction, true)) {
					if (!proc) {
						return true;
					}

					// Switching tab resets the scroll to the first item, closes the sub-panel and
					// loads all visible icons at once; the highlight comes back only on the
					// quest's category.
					if (building_frame_category != layer_image_item_data[16]) {
						building_frame_category = layer_image_item_data[16];
						if (building_frame_category != s_quest_building_cat)
							is_building_frame_item_highlight = false;
						else
							is_building_frame_item_highlight = true;
						building_frame_category_item_start = 0; 
						Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y, 384, 172, 1, 1,category_item_num[building_frame_category], 1, 4, 384);
						building_frame_subinfo_index = -1;
						Load_BuildingIcon_Build_Frame_Start_Each(true);
						if (!Game.s_tutorialEnabled) {
							Game.s_guiTaskType = 1;
							Game.s_titleLoadTime = Game.s_updateTime;
						}
						
						Game.PlaySound(19, 1);
					}
					
					if((17 == Game.s_stateCurrent)
						&&
					(5 == layer_image_item_data[7] || 6 == layer_image_item_data[7])
					)
					{
						Game.Tutorial_PressedButton(layer, layer_image_item_data[0], layer_image_item_data[17]);
					}
					
					return true;
				}
				break;
			default: 
				if (true == TouchLayer_ImageItem(layer, relX, relY,
						layer_image_item_data, pointerAction, true)) {
					if (!proc) {
						return true;
					}
					return true;
				}
			}
			break;

		case 38: 
			switch (layer_image_item_data[7]) {
			case 7: 
				if (true != TouchLayer_ImageItem(layer, relX, relY,
						layer_image_item_data, pointerAction, true))
					break;

				if (!proc) {
					return true;
				}
				CloseShop();
				Game.PlaySound(12, 1);
				return true;

			case 10: 
				// Arrows are ignored while a scroll is in motion, so one tap moves exactly one
				// item.
				if (scroll_cur_status != 0)
					break;
				// At the first item the left arrow only plays the reject sound.
				if (building_frame_category_item_start > 0) {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, true)) {
						if (!proc) {
							return true;
						}
						Set_Cur_Scroll_Info_Param( -each_info_size);
						building_frame_subinfo_index = -1;
						Game.PlaySound(19, 1);
						return true;
					}
				} else {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, false)) {
						if (!proc) {
							return true;
						}
						Game.PlaySound(20, 1);
						return true;
					}
				}

				break;

			case 11: // move right
				if (scroll_cur_status != 0)
					break;
				// The view shows 4 items, so the right arrow works only while items remain past
				// the last visible one.
				if ((building_frame_category_item_start + 4) < category_item_num[building_frame_category]) {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, true)) {
						if (!proc) {
							return true;
						}
						Set_Cur_Scroll_Info_Param( each_info_size);
						building_frame_subinfo_index = -1;
						
						Game.PlaySound(19, 1);
						return true;
					}
				} else {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, false)) {
						if (!proc) {
							return true;
						}
						Game.PlaySound(20, 1);
						return true;
					}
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
	 * Cancels the pending build, frees the shop state, switches to state 26, and clears the
	 * highlight so the next opening starts with none.
	 */
	static void CloseShop() {
		Game.getCurrentStructureManager().cancelBuildMenu();
		Game.FreeState(Game.s_stateCurrent);
		Game.SetState(26, true);
		is_building_frame_item_highlight = false;
		highlighted_building_frame_item_index = -1;
	}

	
	public static int each_info_size;
	public static int each_screen_maxinfo;
	public static int max_info_num;
	
}
