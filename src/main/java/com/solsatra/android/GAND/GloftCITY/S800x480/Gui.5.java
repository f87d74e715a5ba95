package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines,
		GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {

	/**
	 * Indexed from 52 upward by building order index, with a null first entry marking a slot that
	 * has no player.
	 */
	private static GLLibPlayer[][] s_player = null;

	public static short[] category_item_num;
	public static short[][] gui_building_id;

	private static boolean is_draw_title_text = true;
	static int building_frame_category = 0;
	private static int building_frame_category_item_start = 0;
	private static int building_frame_itemmenu_move_x = 0;
	public static int building_frame_subinfo_index = -1;
	static boolean is_building_frame_item_highlight = false;
	private static int highlighted_building_frame_item_index = -1;
	public static boolean is_building_iteminfo_buy = true;
	public static int building_iteminfo_id = -1;
	/**
	 * Scratch copies of layout rows, shared by every draw call so that layout data is never
	 * written. Each is sized to the longest row it may receive.
	 */
	public static short[] textrect_custom_temp = new short[14 + 1];
	public static short[] imageitem_temp = new short[16 + 2];
	public static short[] textimage_temp = new short[24 + 1];

	public static boolean s_is_refresh_gui = true;

	public static short[] building_frame_farm_subinfo_text;
	public static short[] building_frame_farm_subinfo_image;

	private static void DrawLayer_Quest_ImageItem(Graphics g, int layerID,
			int posX, int posY, short[] elementData) {
		int value, spriteId, frameId, _spriteId, _frameId;
		if (layerID == 16) {
			if (elementData[5] == 11
					&& elementData[7] == 0) {
				// The frame index comes from field 30 of the current quest rather than from the
				// layout.
				final int frameIdx = Quest.s_quests[Quest.s_currentQuest][30];
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
						frameIdx);
			} else {
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			}

		} else if (layerID == 17) {
			value = (int) elementData[16];
			spriteId = elementData[5];
			frameId = elementData[7];
			// A negative entry 16 means the element is always eligible. Otherwise it is drawn only
			// while that index is below quest field 9.
			if (value < 0
					|| Quest.s_quests[Quest.s_currentQuest][9] > value) {
				if (spriteId == 8
						&& frameId == 2) {
					if (value >= 0) {
						if (Quest.s_quests[Quest.s_currentQuest][value
								+ 2] == 5) {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData);
						}
					}
				} else {
					if (spriteId == 8
							&& frameId == 1) {
						final int bldgId = Quest
								.GetBuildingId(Quest.s_currentQuest, value);
						// A building id of -2 suppresses the icon for this quest step.
						if (bldgId == -2) {
							return;
						}
					}
					if (spriteId == 52) {
						_spriteId = Quest.s_questCheckSprites[value];
						_frameId = Quest.s_questCheckFrames[value];
						// An entry of -1 in the check sprite table means nothing is drawn for that
						// step.
						if (_spriteId != -1) {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData, _spriteId, _frameId, -1);
						}
					} else {
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
				}
			}
		} else if (layerID == 18) {
			if (elementData[5] == 11
					&& elementData[7] == 0) {
				final int frameIdx = Quest.s_quests[Quest.s_currentQuest][30];
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
						frameIdx);
			} else if (elementData[5] == 38
					&& elementData[7] == 46) {
				final int coin = Quest.s_quests[Quest.s_currentQuest][27];
				final int exp = Quest.s_quests[Quest.s_currentQuest][28];
				// Holds one icon per nonzero reward, in coin-then-experience order. The count
				// chooses the centred single layout or the spread layouts below.
				int rewardCnt = 0;
				final int rewardIcon[] = new int[3];

				if (coin > 0) {
					rewardIcon[rewardCnt++] = 48;
				}

				if (exp > 0) {
					rewardIcon[rewardCnt++] = 46;
				}

				if (rewardCnt == 1) {
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
							rewardIcon[0]);
				} else if (rewardCnt == 2) {
					// With two rewards, the icons sit 70 pixels either side of the anchor so they
					// are centred as a pair.
					DrawLayer_ImageItem(g, layerID, posX - 70, posY, elementData,
							rewardIcon[0]);
					DrawLayer_ImageItem(g, layerID, posX + 70, posY, elementData,
							rewardIcon[1]);
				} else if (rewardCnt == 3) {
					DrawLayer_ImageItem(g, layerID, posX - 110, posY,
							elementData, rewardIcon[0]);
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
							rewardIcon[1]);
					DrawLayer_ImageItem(g, layerID, posX + 110, posY,
							elementData, rewardIcon[2]);
				}
			} else {
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			}
		}
	}

	private static void DrawLayer_Building_Frame(Graphics g, int layerID,
			int posX, int posY, short[][] layerData) {
		// Nothing is drawn while the refresh flag is cleared, so the previous frame's pixels
		// remain.
		if (layerData != null && s_is_refresh_gui) {

			for (int count = 0; count < layerData.length; count++) {
				switch (layerData[count][0]) {
					case 23:
						DrawLayer_FillRect(g, layerID, posX, posY,
								layerData[count]);
						break;
					case 24:
						// Entry 11 selects the text kind. Values below 8193 are always drawn.
						// Values below 9216 are drawn only when entry 13 equals the current
						// category. Anything higher is an item name, indexed from the page start.
						if (layerData[count][11] < 8193) {
							DrawLayer_TextRect(g, layerID, posX, posY,
									layerData[count], null);
						} else if (layerData[count][11] < 9216) {
							if (building_frame_category == layerData[count][13]) {
								DrawLayer_TextRect(g, layerID, posX, posY,
										layerData[count], null);
							}
						} else {
							int image_index = building_frame_category_item_start
									+ layerData[count][13];
							// Slots past the category's item count stay empty. This check also
							// keeps the gui_building_id lookup inside the category row.
							if (image_index < category_item_num[building_frame_category]) {
								String cur_string = Get_BuildingName_By_BuildingID(gui_building_id[building_frame_category][image_index]);
								DrawLayer_TextRect(
										g,
										layerID,
										posX + building_frame_itemmenu_move_x,
										posY, layerData[count], cur_string);
							}
						}
						break;
					case 25:
						DrawLayer_Building_Frame_TextRect_Custom(g, layerID,
								posX, posY, layerData[count]);
						break;
					case 27:
						DrawLayer_Building_Frame_ImageItem(g, layerID, posX,
								posY, layerData[count]);
						break;
				}
			}
		}
	}

	private static void DrawLayer_Building_Frame_TextRect_Custom(Graphics g,
			int layerID, int posX, int posY, short[] elementData) {
		if (elementData != null) {
			// Any exception inside an element is printed and only that element is skipped. The
			// rest of the layer still draws.
			try {
				switch (elementData[11]) {
					case 0:
						DrawLayer_TextRect_Custom(g, layerID, posX, posY,
								elementData,
								GLLib.Text_FormatNumber(
										Game.decodeInt(Game.s_coin),
										Game.s_LanguageSelected));
						break;
					case 1:
						DrawLayer_TextRect_Custom(g, layerID, posX, posY,
								elementData,
								GLLib.Text_FormatNumber(
										Game.decodeInt(Game.s_cash),
										Game.s_LanguageSelected));
						break;
					case 2:
						DrawLayer_TextRect_Custom(g, layerID, posX, posY,
								elementData,
								GLLib.Text_FormatNumber(
										Game.decodeInt(Game.s_goods),
										Game.s_LanguageSelected));
						break;
					case 3: {
						int cur_value;

						int image_index = building_frame_category_item_start
								+ elementData[13];
						if (image_index < category_item_num[building_frame_category]) {
							cur_value = StructureManager.getHouseValuseByID(
									gui_building_id[building_frame_category][image_index],
									Game.s_payType + 10);
							// A zero in the pay-type price slot selects normal formatting. Any
							// other value draws the price with entry 8 overridden.
							if (0 == StructureManager
									.getHouseValuseByID(
											gui_building_id[building_frame_category][image_index],
											Game.s_payType + 6)) {
								// Category 5 prices are shown only while an extension is possible.
								if (5 != building_frame_category) {
									DrawLayer_TextRect_Custom(
											g,
											layerID,
											posX
													+ building_frame_itemmenu_move_x,
											posY,
											elementData,
											GLLib.Text_FormatNumber(
													cur_value,
													Game.s_LanguageSelected));
								} else {
									if (true == StructureManager
											.checkPossibleExtension()) {
										final int cur_extension_step = Game.s_expandStep;
										// Raises the price by one base price per expansion step
										// already taken, so the result is base × (step + 1). For
										// example, a base of 100 at step 2 draws 300.
										cur_value += (cur_extension_step * cur_value);

										DrawLayer_TextRect_Custom(
												g,
												layerID,
												posX
														+ building_frame_itemmenu_move_x,
												posY,
												elementData,
												GLLib.Text_FormatNumber(
														cur_value,
														Game.s_LanguageSelected));
									}
								}
							} else {
								// The price is drawn from a copy with entry 8 set to 3, so the
								// shared layout data stays unchanged. The copy goes into a
								// 15-entry buffer, so a longer element fails and is caught below.
								GLLib.Mem_ArrayCopy(elementData, 0,
										textrect_custom_temp, 0,
										elementData.length);
								textrect_custom_temp[8] = 3;
								DrawLayer_TextRect_Custom(
										g,
										layerID,
										posX
												+ building_frame_itemmenu_move_x,
										posY,
										textrect_custom_temp,
										GLLib.Text_FormatNumber(
												cur_value,
												Game.s_LanguageSelected));
							}
						}
					}
						break;
					case 4: {
						final int image_index = building_frame_category_item_start
								+ elementData[13];
						// The farm sub-info text is shown only in category 0, for items that are
						// unlocked, have a nonzero value 33, and are not the item whose sub-info
						// is open.
						if (image_index != building_frame_subinfo_index
								&& 0 == building_frame_category) {
							if (0 != StructureManager
									.getHouseValuseByID(
											gui_building_id[building_frame_category][image_index],
											33)
									&& Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
								if (image_index < category_item_num[building_frame_category]) {
									// The shared buffer is reused so that the layout data is never
									// changed. Position is shifted by the scroll offset and the
									// farm sub-info offsets, and entries 2..7 of the sub-info
									// table replace entries 5..10.
									GLLib.Mem_ArrayCopy(elementData, 0,
											textrect_custom_temp, 0,
											elementData.length);
									textrect_custom_temp[1] += (building_frame_itemmenu_move_x + building_frame_farm_subinfo_text[0]);
									textrect_custom_temp[2] += building_frame_farm_subinfo_text[1];
									GLLib.Mem_ArrayCopy(
											building_frame_farm_subinfo_text, 2,
											textrect_custom_temp, 5, 6);

									final int txtVal = StructureManager
											.getHouseValuseByID(
													gui_building_id[building_frame_category][image_index],
													31);

									DrawLayer_TextRect_Custom(
											g,
											layerID,
											posX,
											posY,
											textrect_custom_temp,
											GLLib.Text_FormatNumber(
													txtVal,
													Game.s_LanguageSelected));
								}
							}
						}
					}
						break;
					case 5: {
						int image_index = building_frame_category_item_start
								+ elementData[13];
						// The locked-item sub-info is drawn only for the item whose sub-info is
						// open, and never in category 5.
						if (image_index == building_frame_subinfo_index
								&& image_index < category_item_num[building_frame_category]
								&& 5 != building_frame_category) {
							switch (building_frame_category) {
								case 0:
									if (0 != StructureManager
											.getHouseValuseByID(
													gui_building_id[building_frame_category][image_index],
													33)
											&& false == Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
										DrawLayer_Building_ItemInfo_Text_SubInfo(
												g,
												layerID,
												posX,
												posY,
												elementData,
												10,
												gui_building_id[building_frame_category][image_index]);
									}
									break;
								case 4:
									// Building 300 in category 4 gets no locked sub-info.
									if (300 != gui_building_id[building_frame_category][image_index]) {
										if (false == Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
											DrawLayer_Building_ItemInfo_Text_SubInfo(
													g,
													layerID,
													posX,
													posY,
													elementData,
													10,
													gui_building_id[building_frame_category][image_index]);
										}
									}
									break;
								case 5:
									break;
								default:
									if (false == Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
										DrawLayer_Building_ItemInfo_Text_SubInfo(
												g,
												layerID,
												posX,
												posY,
												elementData,
												10,
												gui_building_id[building_frame_category][image_index]);
									}
									break;
							}

						}
					}
						break;

					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void DrawLayer_Building_Frame_ImageItem(Graphics g,
			int layerID, int posX, int posY, short[] elementData) {
		if (elementData != null) {
			switch (elementData[5]) {
				case 1:
				case 46:

					if ((false == Game.s_isIapWithSms)
							&& (2 == elementData[7])
							&& (2 == elementData[7])) {
						if (GLLibConfig.screenWidth > 1024) {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData, 12);
						} else {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData, 12);
						}
					} else {
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}

					break;
				case 4:
					switch (elementData[7]) {
						case -1:
							if (elementData[8] >= 0) {
								switch (elementData[8]) {
									case 0: {
										final int image_index = building_frame_category_item_start
												+ elementData[16];
										if (image_index < category_item_num[building_frame_category]) {
											final int player_index = Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][image_index])
													+ 52;
											// Player slots start at 52 plus the building's order
											// index. When that slot holds no player, the static
											// image is drawn instead.
											if (s_player[player_index][0] == null)
												DrawLayer_ImageItem(
														g,
														layerID,
														posX
																+ building_frame_itemmenu_move_x,
														posY, elementData);
											else {
												DrawLayer_ImageItem(
														g,
														layerID,
														posX
																+ building_frame_itemmenu_move_x,
														posY, elementData,
														player_index, 0, -1);
											}
										}
									}
										break;
									default:
										break;
								}
							}
							break;
						case 0: {
							// the first item sets the clip of the item menu
							if (elementData[16] == 0) {
								if (GLLibConfig.screenWidth > 1024) {
									GLLib.SetClip(g,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X_1,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y_1,
											960, 550);
								} else {
									GLLib.SetClip(g,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y,
											640, 275);
								}
							}
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							if (image_index < category_item_num[building_frame_category]) {
								// A nonzero pay-type price slot switches the background to sprite
								// 28 frame 1.
								if (StructureManager.getHouseValuseByID(
										gui_building_id[building_frame_category][image_index],
										(Game.s_payType + 6)) == 0) {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX + building_frame_itemmenu_move_x,
											posY, elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX + building_frame_itemmenu_move_x,
											posY, elementData,
											28, 1);
								}
							}
						}
							break;
						case 2: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							if (image_index == building_frame_subinfo_index) {
								DrawLayer_ImageItem(
										g,
										layerID,
										posX + building_frame_itemmenu_move_x,
										posY, elementData);
							}
						}
							break;
						case 3: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							// Returns without drawing for category 0 items whose value 33 is zero,
							// building 300 in category 4, category 5, slots past the item count,
							// and the item whose sub-info is open.
							if ((0 == building_frame_category && 0 == StructureManager
									.getHouseValuseByID(
											gui_building_id[building_frame_category][image_index],
											33))
									|| (4 == building_frame_category && 300 == gui_building_id[building_frame_category][image_index])
									|| (5 == building_frame_category)
									|| (image_index >= category_item_num[building_frame_category])
									|| (image_index == building_frame_subinfo_index)) {
								break;
							}

							// The effect is enabled only around this one draw in state 16 and
							// disabled right after, so later elements draw without it.
							if (16 == Game.s_stateCurrent) {
								GLLib.PFX_EnableEffect(9);
								GLLib.PFX_SetParam(9, 2, 64);
							}

							DrawLayer_ImageItem(
									g,
									layerID,
									posX + building_frame_itemmenu_move_x,
									posY, elementData);

							if (16 == Game.s_stateCurrent) {
								GLLib.PFX_DisableEffect(9);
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
							// The selected category tab is raised 15 pixels and uses frame entry 7
							// + 8.
							if (building_frame_category == elementData[16]) {
								DrawLayer_ImageItem(g, layerID, posX, posY - 15,
										elementData, elementData[7] + 8);
							} else if (Game.s_tutorialEnabled
									&& Game.s_isCaptureScreenFade
									&& ((Game.s_tutorial_index == 9 && elementData[7] == 6)
											|| (Game.s_tutorial_index == 24 && elementData[7] == 5))) {
								// hidden while the tutorial highlights it
							} else {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData);
							}
							break;
						case 21:
							break;
						case 22:

							try {
								final int image_index = building_frame_category_item_start
										+ elementData[16];
								if (image_index != building_frame_subinfo_index
										&& 0 == building_frame_category
										&& 0 != StructureManager
												.getHouseValuseByID(
														gui_building_id[building_frame_category][image_index],
														33)
										&& Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
									// Same approach for the image: an 18-entry shared buffer is
									// offset by the scroll and farm sub-info table, and its frame
									// is taken from table entry 2.
									GLLib.Mem_ArrayCopy(elementData, 0,
											imageitem_temp, 0,
											elementData.length);
									imageitem_temp[1] += (building_frame_itemmenu_move_x + building_frame_farm_subinfo_image[0]);
									imageitem_temp[2] += building_frame_farm_subinfo_image[1];
									imageitem_temp[7] = building_frame_farm_subinfo_image[2];
									DrawLayer_ImageItem(g, layerID, posX, posY,
											imageitem_temp);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							break;
						case 26: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];

							if (image_index < category_item_num[building_frame_category]
									&& (5 != building_frame_category || true == StructureManager
											.checkPossibleExtension())) {
								// A nonzero pay-type price slot switches to frame 27.
								if (StructureManager.getHouseValuseByID(
										gui_building_id[building_frame_category][image_index],
										(Game.s_payType + 6)) == 0) {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX
													+ building_frame_itemmenu_move_x,
											posY, elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX
													+ building_frame_itemmenu_move_x,
											posY, elementData,
											27);
								}
							}

						}

							break;
						case 41: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							// The highlight frame is drawn only when highlighting is on, the title
							// text flag is set, and this slot is the highlighted one.
							if ((true == is_building_frame_item_highlight)
									&& (true == is_draw_title_text)
									&& (image_index == highlighted_building_frame_item_index)) {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData);
							}
						}

							break;
						case 42:
							try {
								final int image_index = building_frame_category_item_start
										+ elementData[16];
								if (building_frame_subinfo_index != image_index
										&& image_index < category_item_num[building_frame_category]
										&& true != Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
									// SMS purchase mode keeps the default frame except in category
									// 3; otherwise frame 31 is used.
									if ((true == Game.s_isIapWithSms)
											&& (3 != building_frame_category)) {
										DrawLayer_ImageItem(
												g,
												layerID,
												posX
														+ building_frame_itemmenu_move_x,
												posY, elementData);
									} else {
										DrawLayer_ImageItem(
												g,
												layerID,
												posX
														+ building_frame_itemmenu_move_x,
												posY, elementData,
												31);
									}
								}

								// the last item of the page resets the clip
								if (GLLibConfig.screenWidth > 1024) {
									if (13 == elementData[16]) {
										GLLib.SetClip(g, 0, 0,
												GLLibConfig.screenWidth,
												GLLibConfig.screenHeight);
									}
								} else {
									if (4 == elementData[16]) {
										GLLib.SetClip(g, 0, 0,
												GLLibConfig.screenWidth,
												GLLibConfig.screenHeight);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						default:
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData);
							break;
					}
					break;
				case 38:
					switch (elementData[7]) {
						case 10:
							// The previous-page arrow uses frame 8 only once the page start has
							// moved past the first item.
							if (0 >= building_frame_category_item_start) {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData);
							} else {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData,
										8);
							}
							break;
						case 11:
							if (GLLibConfig.screenWidth > 1024) {
								// The large layout shows 12 items per page and the small one shows
								// 4. Frame 9 is used only when more items exist past this page.
								// For example, with a start of 8 and 12 items on the small layout,
								// 8 + 4 >= 12, so the default frame is drawn.
								if (building_frame_category_item_start
										+ 12 >= category_item_num[building_frame_category]) {
									DrawLayer_ImageItem(g, layerID, posX, posY,
											elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX,
											posY,
											elementData,
											9);
								}
							} else {
								if (building_frame_category_item_start
										+ 4 >= category_item_num[building_frame_category]) {
									DrawLayer_ImageItem(g, layerID, posX, posY,
											elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX,
											posY,
											elementData,
											9);
								}
							}
							break;
						default:
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData);
							break;
					}
					break;
				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					break;
			}
		}
	}

	private static void DrawLayer_Building_ItemInfo(Graphics g, int layerID,
			int posX, int posY, short[][] layerData) {
		if (layerData != null && s_is_refresh_gui) {

			try {
				for (int count = 0; count < layerData.length; count++) {
					switch (layerData[count][0]) {
						case 23:
							DrawLayer_FillRect(g, layerID, posX, posY,
									layerData[count]);
							break;
						case 24: {
							String cur_string = Get_BuildingName_By_BuildingID(building_iteminfo_id);
							DrawLayer_TextRect(g, layerID, posX, posY,
									layerData[count], cur_string);
						}
							break;
						case 25:
							DrawLayer_Building_ItemInfo_TextRect_Custom(g,
									layerID, posX, posY, layerData[count]);
							break;
						case 27:
							DrawLayer_Building_ItemInfo_ImageItem(g, layerID,
									posX, posY, layerData[count]);
							break;
						case 28: {
							// Only the element with entry 7 equal to 4 is drawn. In non-buy mode
							// its text entry is replaced.
							if (4 == layerData[count][7]) {
								if (true == is_building_iteminfo_buy) {
									DrawLayer_TextImage(g, layerID, posX, posY,
											layerData[count]);
								} else {
									// For the non-buy mode, entry 24 of a copy is replaced,
									// leaving the shared layout row as it was. The buffer has 25
									// entries, so the row must not be longer.
									GLLib.Mem_ArrayCopy(layerData[count], 0,
											textimage_temp, 0,
											layerData[count].length);
									textimage_temp[24] = 14361;
									DrawLayer_TextImage(g, layerID, posX, posY,
											textimage_temp);
								}
							}
						}
							break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
