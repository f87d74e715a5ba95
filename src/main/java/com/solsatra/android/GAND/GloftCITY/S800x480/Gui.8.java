package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA,DEF_SPR,ASpriteGuiConstants,IDefines,GtsData,GUI_PARAM,HOUSE,TUTORIALDATA,TEXT,SYSTEM{
	
	public static short[] category_item_num;
	public static int category_num;
	public static short[][] org_building_id;
	
	private static int building_frame_category_item_start = 0;
	private static int building_frame_itemmenu_move_x = 0;
	public static int building_frame_subinfo_index = -1;
	
	private static int friend_list_friend_start = 0;
	
	// used to scroll friend message content
	private static int friend_message_messagemenu_move_y = 0;
	
	
	private static int store_frame_item_num = 0;
	public static int[] store_frame_building_id = null;
	
	public static boolean s_is_refresh_gui = true;
	
	public static int[] DeltaXY;
	
	//unlocked buildings
	static int s_unlockedBuildingCount;
	static int[] s_unlockedBuildingSprites;

	private static void DrawLayer_Friend_Message_ImageItem(Graphics g,int layerID, int posX, int posY, short[] elementData){
		
		if(null == elementData)
			return;
		
		switch(elementData[5]){
			case 5:
				switch(elementData[7]){
					case 5:
						{
							int message_index = friend_list_friend_start + (int)elementData[16];

							if(message_index < Game.friend_gift_num)
							{
								DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
							}
						}
						break;
					case 11:
					case 12:
						{
							int message_index = friend_list_friend_start + (int)elementData[16];

							if(message_index < Game.friend_gift_num)
							{
								DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
							}
						}
						break;
					case 14:
						// At the top of the list the up arrow switches to its alternate frame 13.
						if(0 >= friend_list_friend_start)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 13);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						break;
					case 16:
						// Three messages fit on one page, so the down arrow switches to its
						// alternate frame once the last message is visible.
						if(friend_list_friend_start + 3 >= Game.friend_gift_num)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 15);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						break;
				}
				break;
			case 6:
				{
					int message_index = friend_list_friend_start + (int)elementData[16];
					if(message_index < Game.friend_gift_num)
						DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, elementData, Game.friend_gift_item[message_index][0]);
				}
				break;
			case 21:
			case 22:
			case 23:
			case 24:
			case 25:
			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 35:
				{
					int message_index = friend_list_friend_start + (int)elementData[16];
					if(message_index < Game.friend_gift_num)
					{
						// The gift kind picks the frame, offset by 21, and the gift amount is
						// passed along with it.
						DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, elementData, Game.friend_gift_item[message_index][1] + 21,  Game.friend_gift_item[message_index][2], -1);
					}
				}
				break;
			case 38:
				switch(elementData[7]){
					case 56:
						{
							// The clip for the message list is set once, by the first row, so
							// later rows and the scroll offset are drawn inside the 465x330 list
							// area.
							if(0 == (int)elementData[16])
								GLLib.SetClip( g, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_X, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_Y, 465, 330);

							int message_index = friend_list_friend_start + (int)elementData[16];
							if(message_index < Game.friend_gift_num)
							{
								DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
							}
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						break;
				}
				break;
			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
		}
	
	}

	//Store_Popup
	private static void DrawLayer_Store_Popup(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		// Store layers are skipped whenever a GUI refresh is not requested.
		if(null == layerData || false == s_is_refresh_gui)
			return;
		
		for(int count = 0; count < layerData.length; count++){
			
			switch(layerData[count][0]){
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;	
				case 27:
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				default:
					break;
			}
		}
	}

	//Store_Frame
	private static void DrawLayer_Store_Frame(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		if(null == layerData || false == s_is_refresh_gui)
			return;
		for(int count = 0; count < layerData.length; count++){
			
			switch(layerData[count][0]){
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					// String ids below 9216 are fixed labels; ids from 9216 up mark a per-item
					// name that is looked up from the visible store item.
					if(layerData[count][11] < 9216)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					} else {
						int item_index = building_frame_category_item_start + (int)layerData[count][13];
						if(item_index < store_frame_item_num)
						{
							// get building name from building_id
							String cur_string = Get_BuildingName_By_BuildingID(store_frame_building_id[item_index]);
							
							DrawLayer_TextRect(g, layerID, posX + building_frame_itemmenu_move_x, posY, layerData[count], cur_string);
						}
					}
										
					break;	
				case 27:
					DrawLayer_Store_Frame_ImageItem(g, layerID, posX, posY, layerData[count]);
					// The item row with slot 9 is the last one in the scrolled menu, so the
					// full-screen clip is restored after it.
					if((3 == layerData[count][7])
							&& (9 == layerData[count][16]))
					GLLib.SetClip( g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight );
					break;
				default:
					break;
			}
		}
		
	}

	//DrawLayer_Store_Frame_ImageItem
	private static void DrawLayer_Store_Frame_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData){
		
		if(null == elementData)
			return;
		
		switch(elementData[5]){
			case 4:
				switch(elementData[7]){
					case 2:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];
								
							if(item_index == building_frame_subinfo_index)
								DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
						}
						break;
					case 3:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];
							if(item_index < store_frame_item_num && item_index != building_frame_subinfo_index){
								int item_category = Get_Category_By_BuildingID(store_frame_building_id[item_index]);
								// Items of category 0 whose house value 33 is zero, and the
								// building with id 300 in category 4, get no background frame.
								if(!((0 == item_category) && (0 == StructureManager.getHouseValuseByID(store_frame_building_id[item_index], 33)))){
									if(!((4 == item_category) && (300 == store_frame_building_id[item_index])))
										DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
								}
							}
						}
						break;
					case 21:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];
							int item_category;
							if(item_index == building_frame_subinfo_index && item_index < store_frame_item_num && 0 != (item_category = Get_Category_By_BuildingID(store_frame_building_id[item_index])) && 4 != item_category){
								DrawLayer_Building_ItemInfo_Image_SubInfo(g, layerID, posX, posY, elementData,
										item_category, store_frame_building_id[item_index]);
							}
						}
						break;
					case 29:
						// Only the first row sets the clip to the 640x474 item menu, so later rows
						// inherit it while they scroll.
						if(0 == (int)elementData[16]){
							GLLib.SetClip( g, GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y
									, 640, 474);
						}
						
						DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
						break;
					case 40:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];

							if(item_index < store_frame_item_num){
								int value = Get_OrderIndex_By_BuildingID(store_frame_building_id[item_index]);
								value = value + 52;
									
								DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData, value, 0, -1);
							} else {
								DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
							}
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						break;
				}
				break;
			case 38:
				switch(elementData[7]){
					case 10:
						// While the list is at its start the up arrow keeps its normal frame;
						// after scrolling, frame 8 is drawn.
						if(0 >= building_frame_category_item_start)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);
						}
						break;
					case 11:
						// Eight store items fit on one page; once the last item is visible the
						// down arrow keeps its normal frame, otherwise frame 9 is drawn.
						if(building_frame_category_item_start + 8 >= (int)store_frame_item_num)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						break;
				}
				break;
			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
		}
	}

	//DrawLayer_Tutorial_Start
	private static void DrawLayer_Tutorial_Start(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		if(null == layerData || false == s_is_refresh_gui)
			return;
		
		for(int count = 0; count < layerData.length; count++){
			
			
			switch(layerData[count][0]){
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
				{
					// The tutorial string id is the element's base id plus the current tutorial
					// text offset in s_cur_tutorial_data[1].
					String cur_string = Game.Get_String(layerData[count][11] + (int)Game.s_cur_tutorial_data[1]);
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
				}
					break;	
				case 27:
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				default:
					break;
			}
		}
		
	}
	
	// offset between the 800x480 layout and the real screen, by tutorial index and type
	public static int[] getDeltaXY(int index , int type){
		// Half the extra width and height beyond the 800x480 layout; on a 1280x720 screen this
		// gives 240 and 120, and on a smaller screen the values go negative.
		int _tampX = (GLLibDeviceConfig.screenWidth - 800)/2 ;
		int _tampY = (GLLibDeviceConfig.screenHeight - 480)/2 ;
				
		// type is the tutorial step kind read from s_cur_tutorial_data[11]; each listed tutorial
		// index gets its anchor shifted by plus or minus the centering offset, all others get no
		// shift.
		if (type == 1 ){
	
			switch (index) {
			case 15:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = -_tampY ;
				break;	
			default:
				DeltaXY[0] = 0 ;
				DeltaXY[1] = 0 ;
				break;
			}	
		}
		else if (type == 2 ){
			
			switch (index) {
			case 7:
			case 8:
			case 22:
			case 23:
				DeltaXY[0] = _tampX ;
				DeltaXY[1] = _tampY ;
				break;
			case 13:
			case 27:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = -_tampY ;
				break;
			default:
				DeltaXY[0] = 0 ;
				DeltaXY[1] = 0 ;
				break;
			}	
		}
		else if (type == 3 ){
			
			switch (index) {
			case 5:
			case 12:
			case 14:
			case 16:
			case 18:
			case 20:
			case 26:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = -_tampY ;
				break;
			case 29:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = _tampY ;
				break;	
			default:
				DeltaXY[0] = 0 ;
				DeltaXY[1] = 0 ;
				break;
			}	
		}
		// The shared DeltaXY array is overwritten and returned, so a caller holding the result
		// sees it change on the next call; it must be allocated before the first call.
		return DeltaXY;
	}

	//DrawLayer_Tutorial_Progress
	private static void DrawLayer_Tutorial_Progress(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		if(null == layerData)
			return;
		for(int count = 0; count < layerData.length; count++){
			
			// Recomputed for every element, so DeltaXY always reflects the current tutorial step
			// before any position below adds it.
			getDeltaXY(Game.s_tutorial_index, (int)Game.s_cur_tutorial_data[11]);
			switch(layerData[count][0]){
				case 23:
					
					
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					
					break;
				case 24:
					String cur_string;
					switch(layerData[count][13]){
						case 0:
							
							// Text of kind 0 is drawn only during type 2 steps, and kind 1 only
							// during type 3 steps, and only when the text offset in
							// s_cur_tutorial_data[14] is non-negative.
							if((2 == (int)Game.s_cur_tutorial_data[11]) && ((int)Game.s_cur_tutorial_data[14] >= 0))
							{
								cur_string = Game.Get_String(layerData[count][11] + (int)Game.s_cur_tutorial_data[14]);
								
								
								// Goal 11 anchors to the building inner menu, so its menu position
								// is added to the tutorial offset.
								if (11 == Game.Get_Cur_Tutorial_GoalIndex() )
								{
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] +Game.building_inner_menu_posX + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] +Game.building_inner_menu_posY + DeltaXY[1], layerData[count], cur_string);
								}
								else
								{
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count], cur_string);
								}
							}
							break;
						case 1:
							if((3 == (int)Game.s_cur_tutorial_data[11]) && ((int)Game.s_cur_tutorial_data[14] >= 0))
							{
								cur_string = Game.Get_String(layerData[count][11] + (int)Game.s_cur_tutorial_data[14]);
								
								if (18 == Game.Get_Cur_Tutorial_GoalIndex() )
								{
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count], cur_string);									
								}
								else
								{
									// Outside goal 18 the type 3 anchor is in world space, so the
									// camera position is subtracted to get screen coordinates.
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] - Game.s_cameraX + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] - Game.s_cameraY + DeltaXY[1], layerData[count], cur_string);
								}
							}
							break;
						default:
							if(layerData[count][13] == (int)Game.s_cur_tutorial_data[11])
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
							break;	
					}
					break;
					
					
				case 27:
					
					if((layerData[count][7] < 0) && (layerData[count][8] >= 0)){
						
						if(true ==	Game.s_tutorialEnabled){
							switch(layerData[count][8]){
								case 0:
								{
									
									// adjust positions on screens wider than 1024
									if (GLLibConfig.screenWidth > 1024 )
									{
										if (180 == Game.s_cur_tutorial_data[12] && 141 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[13] -= 150;
										}
										
										if (326 == Game.s_cur_tutorial_data[12] && 223 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] -= 345;
											Game.s_cur_tutorial_data[13] += 222;
										}

										if (87 == Game.s_cur_tutorial_data[12] && 141 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[13] -= 150;
										}
									}
									
									if (GLLibConfig.screenWidth > 1024 )
									{
										if (738 == Game.s_cur_tutorial_data[12] && 454 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] -= 20;
											Game.s_cur_tutorial_data[13] -= 5;
										}
										
										if (737 == Game.s_cur_tutorial_data[12] && 120 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] -= 5;
											Game.s_cur_tutorial_data[13] -= 95;
										}

										
									}
									
									if (GLLibConfig.screenWidth > 1024 )
									{
										if (59 == Game.s_cur_tutorial_data[12] && 454 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] += 15 ;
											Game.s_cur_tutorial_data[13] -= 5;
										}
									}
									
									switch((int)Game.s_cur_tutorial_data[11]){
										case 1:
											if ((13 == Game.Get_Cur_Tutorial_GoalIndex()) && (null != Item.s_tutorialItem))
											{
												// Item positions are fixed point with 7 fractional
												// bits, so shifting right by 7 turns them into
												// pixels before the camera is subtracted.
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + (Item.s_tutorialItem.m_x>>7) - Game.s_cameraX + DeltaXY[0],
													posY + Game.s_cur_tutorial_data[13] + (Item.s_tutorialItem.m_y>>7) - Game.s_cameraY + DeltaXY[1], layerData[count]);
											}
											else
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0], posY + Game.s_cur_tutorial_data[13] + DeltaXY[1] ,layerData[count]);
											}
											break;
										case 2:
											if (11 == Game.Get_Cur_Tutorial_GoalIndex() )
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + Game.building_inner_menu_posX + DeltaXY[0],
													posY + Game.s_cur_tutorial_data[13] + Game.building_inner_menu_posY +DeltaXY[1], layerData[count]);
											}
											else
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0],
														posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count]);
											}
											break;
										case 3:
											if (18 == Game.Get_Cur_Tutorial_GoalIndex() )
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0],
														posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count]);
											}
											else
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] - Game.s_cameraX+ DeltaXY[0],
														posY + Game.s_cur_tutorial_data[13] - Game.s_cameraY+ DeltaXY[1], layerData[count]);
											}
											break;
										case 4:
											DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0], posY + Game.s_cur_tutorial_data[13] + DeltaXY[1],layerData[count]);
											break;
									}
								}
									break;
								case 1:
									if(5 == (int)Game.s_cur_tutorial_data[11])
									{
										DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12], posY + Game.s_cur_tutorial_data[13], layerData[count]);
									}
									break;
								case 2:
									if(6 == (int)Game.s_cur_tutorial_data[11])
									{
										DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12], posY + Game.s_cur_tutorial_data[13], layerData[count]);
									}
									break;
									
							}
						}
					}
					else{
						// Elements without a tutorial slot are drawn only while
						// s_cur_tutorial_data[8] is 1.
						if((1 == (int)Game.s_cur_tutorial_data[8]))
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					}
					break;
				default:
					break;
			
			}
		}
		
	}


	/**
	 * newLevel is not read; all unlocked-building sprites are released regardless of level.
	 */
	public static void UnLoadUnlockedSprites(int newLevel)
	{
		// Every slot holding a sprite id is released and reset to -1, so a second call releases
		// nothing twice; the array must have been allocated before the first call.
		for (int i=0; i!=s_unlockedBuildingSprites.length; ++i)
		{
			if (s_unlockedBuildingSprites[i] != -1)
			{
				Reset_GuiSprite(s_unlockedBuildingSprites[i]);
				s_unlockedBuildingSprites[i] = -1;
			}
		}		
	}
	
	/**
	 * Walks every building of every category and preloads the sprite of each one that becomes
	 * unlocked at newLevel, recording the ids so UnLoadUnlockedSprites can release them.
	 */
	public static void LoadUnlockedSprites(int newLevel)
	{
		int idx = 0;
		for (int i=0; i<category_num; i++){
			for (int j=0; j<category_item_num[i]; j++){
				int level = StructureManager.getHouseValuseByID(org_building_id[i][j], 29);
				int unlockPop = StructureManager.getHouseValuseByID(org_building_id[i][j], 30);
				// Buildings with a non-zero unlock population value are skipped here; only
				// level-gated buildings get their sprite preloaded.
				if (unlockPop == 0)
				{
					int bldgId = org_building_id[i][j];
					// Only buildings whose unlock level equals newLevel and that are not yet
					// unlocked are loaded, so calling this for a level already passed loads
					// nothing new.
					if (level == newLevel && !Is_Building_Unlock(bldgId))
					{
						// Building ids pack category and slot as category*100 + slot, so 1205
						// indexes s_buildingSpriteId[12][5]; the slot part must stay below 100.
						int catId = bldgId / 100;
						int bldgSubId = bldgId % 100;
						int spriteId = Game.s_buildingSpriteId[catId][bldgSubId];
						if (spriteId == -1)
						{
							// A sprite id not yet cached is derived from the building's order
							// index plus 52 and stored, so later calls reuse the same id; this
							// matches the offset used for the store item icon.
							spriteId = Get_OrderIndex_By_BuildingID(bldgId) + 52;
							Game.s_buildingSpriteId[catId][bldgSubId] = spriteId;
						}
						// After the derivation above spriteId can still be -1 only if the order
						// index is -53; in that case nothing is loaded and the slot keeps its old
						// value, but idx still advances.
						if (spriteId != -1)
						{
							Load_GuiSprite(spriteId, 1);
							s_unlockedBuildingSprites[idx] = spriteId;
						}						
						// idx counts every newly unlocked building at this level, not only the
						// ones whose sprite loaded, so s_unlockedBuildingSprites must hold at
						// least that many entries or the store overflows.
						idx++;
					}
				}
			}
		}
		s_unlockedBuildingCount = idx;
	}
	
}
