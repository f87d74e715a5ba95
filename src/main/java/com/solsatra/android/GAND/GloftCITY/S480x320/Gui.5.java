package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the building-purchase frame and the item-info panel. Per-element drawing is routed by a
 * type code in each element's short array.
 */
public class Gui implements GUI_PARAM, IDefines{

	public static GLLibPlayer[][] s_player = null;

	public static boolean s_is_refresh_gui = true;
	/**
	 * Scratch copies of element data, shared by every draw call. An element whose array is longer
	 * than its buffer cannot be copied into it.
	 */
	public static short[] imageitem_temp = new short[18];
	public static short[] textrect_custom_temp = new short[15];
	public static short[] textimage_temp = new short[25];

	private static int building_frame_category_item_start = 0;
	public static int building_frame_category = 0;
	private static int building_frame_itemmenu_move_x = 0;
	public static int building_frame_subinfo_index = -1;
	public static short category_item_num[];
	public static int building_iteminfo_category = -1;
	public static boolean is_building_iteminfo_buy = true;
	public static int building_iteminfo_id=-1;
	public static short[][] gui_building_id;
	private static int highlighted_building_frame_item_index = -1;
	public static short[] building_frame_farm_subinfo_text;
	public static short[] building_frame_farm_subinfo_image; //x,y,frameid
	private static boolean is_draw_title_text = true;

	static boolean is_building_frame_item_highlight = false;
	///////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Building_Frame_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData != null){
			try{
				switch(elementData[11]){
				case 0: DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin),Game.s_LanguageSelected));break;
				case 1: DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash),Game.s_LanguageSelected)); break;
				case 2: DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,GLLib.Text_FormatNumber(Game.decodeInt(Game.s_goods),Game.s_LanguageSelected));break;
				case 4:
				{
					// elementData[13] is the slot's position in the visible window. Adding the
					// scroll start turns it into an index into the current category's list.
					int item_index = building_frame_category_item_start+elementData[13];
					if (item_index != building_frame_subinfo_index&&0 == building_frame_category){
					if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)!=0
						&& true == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])
						&& item_index < category_item_num[building_frame_category])
						{
							// The edit goes into the shared buffer, so the layout data for later
							// frames stays unchanged.
							GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
							// The offsets from building_frame_farm_subinfo_text are applied on top
							// of the element's own position. Its entries 2..7 then replace fields
							// 5..10.
							textrect_custom_temp[1] += building_frame_itemmenu_move_x+building_frame_farm_subinfo_text[0];
							textrect_custom_temp[2] += building_frame_farm_subinfo_text[1];
							GLLib.Mem_ArrayCopy(building_frame_farm_subinfo_text, 2, textrect_custom_temp, 5, 6);
							int value=StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],31);
							DrawLayer_TextRect_Custom(g,layerID,posX,posY,textrect_custom_temp,
									GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}
				}break;
				case 3:
					{
					int item_index = building_frame_category_item_start + elementData[13];
					// Slots past the category's item count stay blank, for example when the last
					// page is only partly filled.
					if(item_index < category_item_num[building_frame_category] ){
					// The price field is 10 plus the pay type. The flag at 6 plus the pay type
					// picks the alternate style, with field 8 set to 3.
					int value=StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],
															10+Game.s_payType);
					if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],6+Game.s_payType)!=0)
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[8]=3;
						DrawLayer_TextRect_Custom(g,layerID,posX+building_frame_itemmenu_move_x,posY,textrect_custom_temp,
								GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
					}
					else if(5==building_frame_category){
						if(true == StructureManager.checkPossibleExtension()){
							// 需要计算扩充费用
							value = (value+value*Game.s_expandStep);
							DrawLayer_TextRect_Custom(g,layerID,posX+building_frame_itemmenu_move_x,posY,elementData,
							GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}
					else
					{
						DrawLayer_TextRect_Custom(g,layerID,posX+building_frame_itemmenu_move_x,posY,elementData,
								GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}
					} break;
				case 5:
				{
					int item_index = building_frame_category_item_start+elementData[13];
					// Sub-info text is shown only for the slot currently opened as sub-info, and
					// only while that building is still locked.
					if (item_index == building_frame_subinfo_index
							 && item_index < category_item_num[building_frame_category]
							 && 5 != building_frame_category){
						switch(building_frame_category){
							case 0:
								if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)!=0
										&& false == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])){
									DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData,
																10
																, gui_building_id[building_frame_category][item_index]);
								}
							break;
							case 4:
								if(300 != gui_building_id[building_frame_category][item_index]
										&& false == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])){
									DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 10, gui_building_id[building_frame_category][item_index]);
								}
							break;
							case 5:
							break;
							default:
							{
								if (false == Is_Building_Unlock(gui_building_id[building_frame_category][item_index]) ){
									DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 10, gui_building_id[building_frame_category][item_index]);
									}
								break;
							}
						}
					}
				} break;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

//===========================================================================
	static private void DrawLayer_Building_Frame_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData != null){
			switch ( elementData[5] )
           {
           case 1:
				if( true != Game.s_isIapWithSms && 2 == elementData[7] ){
					DrawLayer_ImageItem(g,layerID,posX,posY,elementData,12);
				}else
					DrawLayer_ImageItem(g,layerID,posX,posY,elementData);
           	break;			
           case 38:
        	   switch (elementData[7]) {
			   case 10:
				    // This arrow uses alternate frame 8 once the list has been scrolled away from
				    // the start.
				    if(building_frame_category_item_start <= 0)
				        DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    else
                       DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);
					break;
				case 11:
					 // This arrow uses alternate frame 9 while more items lie beyond the window.
					 // For example, with 9 items and a start of 5, 5+4 >= 9, so the plain frame is
					 // drawn.
					 if(building_frame_category_item_start + 4 >= category_item_num[building_frame_category])
					       DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					    else
					       DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);
				   break;
        	   default:
            	DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        	   	break;			
			   }
			break;
			case 4:
				switch ( elementData[7] )
               {
               case -1:
               	if(elementData[8] >= 0){
               		switch(elementData[8]){
               		case 0:
               		{
               			// The animation row is the building's order index plus 46. If no player
               			// exists for that row, the static image is drawn instead.
               			int item_index = building_frame_category_item_start+elementData[16];
               			if(item_index < category_item_num[building_frame_category]){
               				int value = Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][item_index]) + 46;
               				if(s_player[value][0] == null){
               					DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
               				}else{
               					DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData, value, 0, -1);
               				}
               			}
               		}break;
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
               		if(building_frame_category == elementData[16]){
               			// The selected category's tab is raised by 15 pixels and uses frame
               			// elementData[7]+8.
               			DrawLayer_ImageItem(g, layerID, posX, posY-15, elementData, elementData[7] + 8);
               		}
               		else{
                		DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
               		}
                break;
               case 0:
               {
            		// Slot 0 opens a clip around the item menu, so scrolled items are cut at its
            		// edges. Slot 4 of type 42 restores the full-screen clip. Slots must therefore
            		// be drawn from 0 through 4, with that element last.
            		if(elementData[16] == 0){
            			GLLib.SetClip(g, BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y
        						, 384, 172);
            		}
           			int item_index = building_frame_category_item_start+elementData[16];
           			
           			if(item_index< category_item_num[building_frame_category]){
           				// A zero in the flag at 6 plus the pay type gives the plain background.
           				// Otherwise the alternate frames 28 and 1 are used.
           				if( StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],6+Game.s_payType)==0
           						){
           					DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
               			}
               			else
               			{
               				DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData,28,1);
               			}
           			}
               }
               	break;
                case 2:
                {
                	int item_index = building_frame_category_item_start+elementData[16];
                	if(item_index == building_frame_subinfo_index){
			           DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
                	}
                }break;
                case 3:{
                	int item_index = building_frame_category_item_start+elementData[16];
	       			// The overlay is skipped for four kinds of slot: category-0 items with a zero
	       			// value 33, building 300 in category 4, every item in category 5, and the slot
	       			// showing sub-info.
	       			if(!(building_frame_category == 0 && StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)==0)
	       					&& !(4 == building_frame_category && 300 == gui_building_id[building_frame_category][item_index])
	       					&& 5 != building_frame_category 
	       					&& item_index < category_item_num[building_frame_category] 
	       					&& item_index != building_frame_subinfo_index){
							// Effect 9 is enabled only around this one draw while in state 17.
							// Each enable is paired with a disable, so later images are not
							// affected by it.
							if (17 == Game.s_stateCurrent) {
								GLLib.PFX_EnableEffect(9);
								GLLib.PFX_SetParam(9, 2, 64);
							}
		                    DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
		                    if (17 == Game.s_stateCurrent) {
								GLLib.PFX_DisableEffect(9);
							}
	       			}
	       			
                }break;
               case 21:
               	break;
               case 22:{
                   try{
                       int item_index = building_frame_category_item_start + elementData[16];
                       if (item_index != building_frame_subinfo_index&&0 == building_frame_category){
                       if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)!=0
                           && true == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])
                           )
                       {
                           // Same pattern as the text case: the element is copied, shifted by the
                           // farm sub-info offsets, and given frame
                           // building_frame_farm_subinfo_image[2].
                           GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                           imageitem_temp[1] += building_frame_itemmenu_move_x + building_frame_farm_subinfo_image[0];
                           imageitem_temp[2] += building_frame_farm_subinfo_image[1];
                           imageitem_temp[7] = building_frame_farm_subinfo_image[2];
                           DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                       }
                   }
                   }catch(Exception e){
                     e.printStackTrace();
                   }
               }break;
               case 26:{
               	int item_index = building_frame_category_item_start + elementData[16];
               	if(item_index < category_item_num[building_frame_category]
               			&& (5 != building_frame_category || StructureManager.checkPossibleExtension())){
               		if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],6+Game.s_payType)==0){
               			DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
               		}else{
               			DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData, 27);
               		}
               	}
               }break;
			case 41:
			{
				int item_index = building_frame_category_item_start + elementData[16];
				// The title highlight appears only on the highlighted slot, and only while both
				// highlight flags are set.
				if (true == is_building_frame_item_highlight && true == is_draw_title_text
						&& item_index == highlighted_building_frame_item_index){
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				}
			}
				break;
			case 42:{
				try{
				int item_index = building_frame_category_item_start + elementData[16];
				if(building_frame_subinfo_index!=item_index
					&& item_index<category_item_num[building_frame_category]
					&& true!=Is_Building_Unlock(gui_building_id[building_frame_category][item_index])){
					// Locked items use the plain lock image when SMS purchase is active and the
					// category is not 3. Otherwise frame 31 is used.
					if(true == Game.s_isIapWithSms && 3 != building_frame_category ){
						DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
					}else
					{
						DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData, 31);
					}
				}
				if(4 == (int)elementData[16]){
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				}
				}catch(Exception e){
					e.printStackTrace();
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
	}

	///////////////////////////////////

	private static void DrawLayer_Building_ItemInfo(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (layerData != null && s_is_refresh_gui)
        {
            try
            {
				for (int i = 0; i < layerData.length; i++)
				{
					switch (layerData[i][0])
					{
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 24:
                        String cur_string = Get_BuildingName_By_BuildingID(building_iteminfo_id);
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], cur_string);
                        break;
                    case 25:
                        DrawLayer_Building_ItemInfo_TextRect_Custom(g, layerID, posX, posY, layerData[i]);
                        break;
					case 27:
						DrawLayer_Building_ItemInfo_ImageItem(g, layerID, posX, posY, layerData[i]);
						break;
					case 28:
						// Only text-image rows with field 7 equal to 4 are drawn here. When the
						// panel is not in buy mode, a copy is drawn with its text id, field 24,
						// replaced.
						if(4 == layerData[i][7]){
							if(true == is_building_iteminfo_buy){
								DrawLayer_TextImage( g, layerID, posX, posY, layerData[i] );
							}else{
								GLLib.Mem_ArrayCopy(layerData[i], 0, textimage_temp, 0, layerData[i].length);
								textimage_temp[24] = 14361;
								DrawLayer_TextImage( g, layerID, posX, posY, textimage_temp );
							}
						}
						break;
					}
				}
           }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
		
	}

	///////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Building_ItemInfo_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData) {
		if(elementData != null){
			try{
				switch(elementData[11]){
				case 0: 
					{
						int value=StructureManager.getHouseValuseByID(building_iteminfo_id,
						10+Game.s_payType);
						// Same price rule as the frame: the field at 10 plus the pay type is the
						// value, and a nonzero flag at 6 plus the pay type selects style 3.
						if(StructureManager.getHouseValuseByID(building_iteminfo_id,6+Game.s_payType)!=0){
							GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
							textrect_custom_temp[8]=3;
							DrawLayer_TextRect_Custom(g,layerID,posX,posY,textrect_custom_temp,
									GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}else {
							DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,
									GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}break;
				case 1: 
					switch(building_iteminfo_category){
						case 7:
						{
							// For category 7, value 9 of the building maps to the sub-info line:
							// 4→1, 5→2, 6→3. Any other value keeps 1.
							int delt = 1;
							switch(StructureManager.getHouseValuseByID(building_iteminfo_id, 9)){
								case 4: 
									delt = 1; 
									break;
								case 5: 
									delt = 2; 
									break;
								case 6: 
									delt = 3;
									break;
							}
							DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, delt, building_iteminfo_id);
							// A flag of exactly 1 at 6 plus the pay type adds sub-info line 9
							// below the first line.
							if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id,6+Game.s_payType)){
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}
						}break;
						default: 
							 DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category
							 , building_iteminfo_id);
						 if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id,6+Game.s_payType)){
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}
						 break;
						}
					break;

				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
