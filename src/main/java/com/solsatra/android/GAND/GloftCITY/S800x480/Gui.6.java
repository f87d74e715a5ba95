package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
    private static GLLibPlayer[][] s_player = null;
    private static int building_frame_itemmenu_move_x = 0;
	
    public static int building_iteminfo_category = -1;
    public static int building_iteminfo_id = -1;

    public static short[] textrect_custom_temp = new short[15];

    // per category: rows of {x, y, then 6 values copied into element data index 5..10, string id at index 8}
    public static short[][][] building_frame_item_subinfo_text;

	/**
	 * Draws a text element of the building item info panel. elementData[11] selects what the
	 * element shows: 0 is the buy cost and 1 is the building's info values. Any other value draws
	 * nothing.
	 */
	private static void DrawLayer_Building_ItemInfo_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null) return;
		// Any exception thrown while drawing is printed and swallowed, so the rest of the frame
		// still draws.
		try
		{
			//check element function ID
			switch(elementData[11])
			{
				case 0://building item buycost
				{
					//get price
					int i_value = StructureManager.getHouseValuseByID(building_iteminfo_id, (Game.s_payType + 10));
					
					// The flag is read at s_payType + 6, so each pay type has its own flag next to
					// its price at s_payType + 10.
					boolean b_JustCashType = (0 != StructureManager.getHouseValuseByID(building_iteminfo_id, (Game.s_payType + 6)));//is just cash flag
					if(b_JustCashType)//can just cash buy
					{
						// textrect_custom_temp is a shared 15-entry scratch buffer, so elementData
						// must not be longer than 15. Copying it first leaves elementData
						// unchanged for later frames.
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						// Only entry 8 is overridden when the building is cash-only. Every other
						// field keeps the element's own setting.
						textrect_custom_temp[8] = 3;

						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(i_value, Game.s_LanguageSelected));					
					}
					else
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, elementData, GLLib.Text_FormatNumber(i_value, Game.s_LanguageSelected));
					}
				}
				break;
				case 1://building info value
				{
					// Category 7 is remapped to another sub info table. Every other category uses
					// its own table directly.
					switch(building_iteminfo_category)
					{
						case 7:
						{
							// building level selects which sub info table is drawn
							int order_id = 1;
							int shop_level = StructureManager.getHouseValuseByID(building_iteminfo_id, 9);
							// Levels 4, 5 and 6 map to tables 1, 2 and 3. Any other level keeps
							// the default, table 1.
							switch(shop_level)
							{
								case 4:
								order_id = 1;
								break;
								case 5:
								order_id = 2;
								break;
								case 6:
								order_id = 3;
								break;
								default:
								break;
							}
							DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, order_id, building_iteminfo_id);
							// Table 9 is drawn as an extra line only when the flag equals exactly
							// 1. The buy cost case tests for any non-zero value instead.
							if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id, Game.s_payType + 6))
							{
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}							
						}	
						break;
						
						default:
						{
							DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category, building_iteminfo_id);
							if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id, Game.s_payType + 6))
							{
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}
						}	
						break;
					}
					
				}	
				break;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}	
	
    /**
     * Draws one row of text for each entry of the category's row table. Each row starts from a
     * fresh copy of elementData, so the x and y offsets never add up across rows. Row entries 2..7
     * are copied into temp entries 5..10. Row entry 8 is read as the string id, and that value
     * also lands in temp entry 11. A category with no case here draws nothing. Rows past the
     * handled indices still go through the copy step but draw nothing.
     */
    private static void DrawLayer_Building_ItemInfo_Text_SubInfo(Graphics g, int layerID,
                                                                   int posX, int posY, short[] elementData, int category_index, int buildingID)
	{
		// An out-of-range table or row index is caught here. The exception is printed and the
		// remaining rows of the call are skipped.
		try
		{
			switch(category_index)
			{
				case 0:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					// place the text rect at the row offset and copy the row's text settings
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						// The row's x offset is added to the element's own x position. For
						// example, element x 40 with row offset 12 places the text at 52.
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						// Six entries are copied, from row entries 2..7 into temp entries 5..10.
						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}
					switch(i)
					{
						case 0:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 1:
						{
							int capacity = StructureManager.getHouseValuseByID(buildingID, 31);
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(capacity, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 2://time remaining
						{
							// The label from the row is followed by a space and the time text for
							// the value stored at s_payType + 18.
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 3://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 21));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
					}					
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				
				case 1:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}
					switch(i)
					{
						case 0:
						case 2:
						case 4:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 1:
						{
							int min = StructureManager.getHouseValuseByID(buildingID, 13);
							int range = StructureManager.getHouseValuseByID(buildingID, 14);
							
							//add "<number1>-<number2>"
							String cur_string = GLLib.Text_FormatNumber(min, Game.s_LanguageSelected)+ "-" + GLLib.Text_FormatNumber(range, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 3:
						{
							int capacity = StructureManager.getHouseValuseByID(buildingID, 22);
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(capacity, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 5:
						{
							int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);							
						} 
						break;
						case 6://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
					}					
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				
				case 2:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}
					switch(i)
					{
						case 0:
						case 2:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 1:
						{
							int income = StructureManager.getHouseValuseByID(buildingID, 23);
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(income, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 3:
						{
							int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 4://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
					}					
				}
				break;

				//----------------------------------------------------------------------------------------------------
				case 3:
				{
					// For category 3 the building level decides the layout. Level 1 uses table 8,
					// levels 3 and 6 use table 3, and any other level draws nothing.
					int special_level = StructureManager.getHouseValuseByID(buildingID, 9);
					switch(special_level)
					{
						case 1:
						{
							// level 1 uses the row table at index 8
							for(int i=0;i<building_frame_item_subinfo_text[8].length;i++)
							{
								GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
								textrect_custom_temp[1] += building_frame_item_subinfo_text[8][i][0] + 0;
								textrect_custom_temp[2] += building_frame_item_subinfo_text[8][i][1];

								GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[8][i],2, textrect_custom_temp,5,6);
								
								switch(i)
								{
									case 0:
									case 2:
									{
										String cur_string = Game.Get_String(building_frame_item_subinfo_text[8][i][8]);
										DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
									}
									break;
									case 1:
									{
									    int satisfic = StructureManager.getHouseValuseByID(buildingID, 26);

							            //format into string with ','
							            String cur_string = GLLib.Text_FormatNumber(satisfic, Game.s_LanguageSelected);							   
							            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
									}
									break;
									
									case 3:
									{
									    String cur_string = Game.Get_String(building_frame_item_subinfo_text[8][i][8]);    							   
							            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
									}
									break;
									default:
									break;
									
								}	
							}
						}
						break;

						case 3:
						case 6:
						// Levels 3 and 6 share the same table and the same row handling.
						for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
						{
							{
								GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
								textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
								textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

								GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
							}		
							
							switch(i)
							{
								case 0:
								case 2:
								{
									String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
								} 
								break;
								
								case 1:
								{
									int bonus = StructureManager.getHouseValuseByID(buildingID, 27);
									
									//format into string with ','
									String cur_string = "+ " + GLLib.Text_FormatNumber(bonus, Game.s_LanguageSelected);
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);									
								} 
								break;

								case 3:
								{
									int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
									
									//format into string with ','
									String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
								} 
								break;

								case 4://time remaining
								{
									String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
								}
								break;

							}
						}
						break;
					}
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				case 4:
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][0][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][0][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][0],2, textrect_custom_temp,5,6);
					}		
					
					int totalMoney = StructureManager.getHouseValuseByID(buildingID,Game.s_payType + 34);
					// This number is inserted without language formatting, unlike the other
					// values.
					String totalMoney_text = String.valueOf(totalMoney);
					// The formatted string 8214 takes the total as its argument.
					String cur_string = GLLib.StringFormat(Game.Get_String(8214), totalMoney_text);
					DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);									
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				
				case 6:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}		
					
					switch(i)
					{
						case 0:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 1:
						{
							int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 2://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, Game.s_payType + 18));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;					
					}
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				case 9:
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][0][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][0][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][0],2, textrect_custom_temp,5,6);
					}		
					{
						String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][0][8]);
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);							
					} 
					
				}
				break;
			
				//----------------------------------------------------------------------------------------------------
				case 10:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						// this table also follows the item menu horizontal scroll
						textrect_custom_temp[1] += building_frame_itemmenu_move_x + building_frame_item_subinfo_text[category_index][i][0];
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}		
					switch(i)
					{
						case 0: 
						{
							int value = StructureManager.getHouseValuseByID(buildingID, 30);
							// A positive value is shown through string 8218. Otherwise the value
							// stored at index 29 is shown through string 8217 without language
							// formatting.
							if(value > 0)
							{
								String cur_string = GLLib.Text_FormatNumber(value, Game.s_LanguageSelected);
								DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.StringFormat(Game.Get_String(8218), cur_string));
								// This break leaves the switch, so only one of the two strings is
								// drawn for row 0.
								break;
							}
							String cur_string = String.valueOf(StructureManager.getHouseValuseByID(buildingID, 29));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.StringFormat(Game.Get_String(8217), cur_string));
						}
						break;
						
						default:
						break;
					}
				}//end for
				break;
			}				
		} catch(Exception e) 
		{
		    e.printStackTrace();
		  
		}					
	}
	
	//****************************************************************
	private static void DrawLayer_Building_ItemInfo_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null) return;
		switch(elementData[5])
		{
			case 4:
			{
				//check element image type
				switch(elementData[7])
				{
					case -1:
					// A negative entry 8 means nothing is drawn for image type -1.
					if(0 <= elementData[8])
					{
						
						switch(elementData[8])
						{
							case 0:
							{
								// The animation row is the building's order index plus 52.
								// s_player must have at least that many rows.
								int sprite_id = Get_OrderIndex_By_BuildingID(building_iteminfo_id) + 52;
								// A missing first player in that row means the building has no
								// animation, so the static image is drawn instead.
								if(s_player[sprite_id][0]==null)//no animation for that building
								{
									DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
								}else
								{						
                                  DrawLayer_ImageItem(g, layerID, posX, posY, elementData, sprite_id, 0, -1);
								}								
							}
							break;
						}
					}					
					break;
					
					//----------------------------------------------------------------
					case 43:
					// When the flag for the current pay type is 0 the element's own image is
					// drawn. Any other value draws alternate image 44.
					if(0 == StructureManager.getHouseValuseByID(building_iteminfo_id,(Game.s_payType + 6)))
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 44);
					}
					break;

					case 26:
					// The same flag picks between the element's own image and alternate image 27.
					if(0 == StructureManager.getHouseValuseByID(building_iteminfo_id,(Game.s_payType + 6)))
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 27);
					}

					break;
					
					case 21:
					// Type 21 hands off to the image sub info for the current category and
					// building.
					DrawLayer_Building_ItemInfo_Image_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category, building_iteminfo_id);
					break;
					
					default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);				
					break;
				};
			}
			break;
	
			default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		};
	}

}
