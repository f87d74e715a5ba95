package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines
{
	private static boolean is_draw_title_text = true;

	private static int building_frame_category_item_start = 0;
	private static int building_frame_itemmenu_move_x	= 0;

	private static int friend_list_friend_start				= 0;
	private static int friend_list_friendmenu_move_x		= 0;

	private static int gift_friend_num						= 0;
	private static boolean[] gift_friend_select_info		= new boolean[16];

	private static int friend_message_messagemenu_move_y	= 0;

	private static int store_frame_item_num					= 0;
	public static int[] store_frame_building_id			= null;

	// Scratch copy of an element, used to draw a text image with modified fields
	public static short[] textimage_temp = new short[25];

	public static boolean s_is_refresh_gui = true;

	/***************************************
	 * function info: draw friend list layer
	 * layerID: layer id
	 * posX posY draw offset
	 * layerData: layer element data
	**/
	private static void DrawLayer_Friend_List(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Friend_List_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 23:
				{
					// Greyed overlay for friends with no actions left this period.
					int friend_index = friend_list_friend_start + layerData[count][11];
					if (friend_index < Game.cur_friend_num && 
						Game.Get_User_Action_Remain(friend_index) <= 0)
						DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				}
				break;

			case 24:
				{
					switch (layerData[count][13])
					{
					case 0:
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], 
							GLLib.StringFormat(Game.Get_String(layerData[count][11]), String.valueOf(Game.friend_gift_num)));
						break;

					case 1:
						{
							// While gifts remain to send, the element's own text is shown; once
							// none remain, the time until the send count resets is shown instead.
							if (Game.send_gift_num > 0)
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
							else
							{
								String cur_string = GLLib.StringFormat(Game.Get_String(10244), 
													Get_TimeClock_String(Game.Get_Send_Gift_Reset_Remain()) );
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
							}
						}
						break;

					default:
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						break;
					}
				}
				break;

			case 25:
				DrawLayer_Friend_List_TextRect_Custom(g, layerID, posX, posY, layerData[count]);
				break;
			}
		}
	}

	private static void DrawLayer_Friend_List_TextRect_Custom(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch (elementData[11])
		{
		case 0:
			{
				int friend_index = friend_list_friend_start + elementData[13];
				if (friend_index < Game.cur_friend_num &&
					Game.Get_User_Action_Remain(friend_index) <= 0)
				{
					String cur_string = Get_TimeClock_String(Game.Get_User_Action_Reset_Remain(friend_index));
					DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
						elementData, cur_string);
				}
			}
			break;

		case 1:
			{
				int friend_index = friend_list_friend_start + elementData[13];
				if (friend_index < Game.cur_friend_num)
				{
					DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
						elementData, Game.Get_ChiperAlign_String(Game.Get_Friend_Closeness(friend_index), 3) );
				}
			}
			break;

		case 2:
			{
				int friend_index = friend_list_friend_start + elementData[13];
				if (friend_index >= Game.cur_friend_num)
				{
					// Locked slot text: the required level grows by 5 per slot beyond the sixth,
					// so friend_index 6 needs level 10 and index 10 needs level 30.
					int need_level = (friend_index - 6 + 1) * 5;
					String cur_string = GLLib.StringFormat(Game.Get_String(10257), String.valueOf(need_level) );
					DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
						elementData, cur_string);
				}
				// Row 11 is the last friend row; after drawing it the list clip set by the first
				// row is lifted to the full screen so later elements are not cut off.
				if (11 == elementData[13])
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
			}
			break;
		}
	}

	private static void DrawLayer_Friend_List_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			switch (elementData[7])
			{
			case 1:
				{
					// The first row of the friend menu opens a clip over the scrolling area, so
					// rows shifted by friend_list_friendmenu_move_x are cut at its edges; the
					// reset happens after row 11 in the custom text step.
					if (0 == elementData[16])
					{
						GLLib.SetClip(g, GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_X, GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_Y, 
									390, 210);
					}
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				}
				break;

			case 2:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					if (friend_index < Game.cur_friend_num)
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, 
											4);
					}
				}
				break;

			case 6:
			case 7:
				DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				break;

			case 8:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					// The action icon appears only for real friends who still have actions left.
					if (friend_index < Game.cur_friend_num &&
						Game.Get_User_Action_Remain(friend_index) > 0 )
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					}
				}
				break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		case 6:
			{
				int friend_index = friend_list_friend_start + elementData[16];
				if (friend_index < Game.cur_friend_num )
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, friend_index);
			}
			break;

		case 38:
			switch (elementData[7])
			{
			case 10:
				{
					// The up arrow switches to frame 8 once the list has been scrolled off its
					// first entry.
					if (friend_list_friend_start <= 0)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							8);
					}
				}
				break;

			case 11:
				{
					// The down arrow switches to frame 9 while rows remain past the visible ten;
					// the list holds at most 16 entries, matching gift_friend_select_info.
					if (friend_list_friend_start + 10 >= 16)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							9);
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

	private static void DrawLayer_Gift_List(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		// These layers are skipped entirely when s_is_refresh_gui is false, leaving the previous
		// frame's pixels on screen.
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Gift_List_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 28:
				{
					if (22 == layerData[count][7])
					{
						// Row 11 is the last gift row; the clip opened by row 0 is released after
						// it.
						if (friend_list_friend_start + layerData[count][16] < 60)
							DrawLayer_TextImage(g, layerID, posX + friend_list_friendmenu_move_x, posY, layerData[count]);
						if (11 == layerData[count][16])
							GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					}
				}
				break;
			}
		}
	}

	private static void DrawLayer_Gift_List_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			switch (elementData[7])
			{
			case 1:
			{
				if (0 == elementData[16])
				{
					GLLib.SetClip(g, GUI_PARAM.GIFT_LIST_ITEMMENU_START_X, GUI_PARAM.GIFT_LIST_ITEMMENU_START_Y, 
						380, 216);
				}
				DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
			}
			break;

			case 13:
			{
				int item_index = friend_list_friend_start + elementData[16];
				if (item_index < 60)
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
			}
			break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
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
				int item_index = friend_list_friend_start + elementData[16];
				if (item_index < 60)
				{
					// Gift items are laid out four to a module: index 9 maps to module 23, frame
					// 1.
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData,
									item_index / 4 + 21, item_index % 4, -1);
				}
			}
			break;

		case 38:
			switch (elementData[7])
			{
			case 10:
			{
				if (friend_list_friend_start <= 0)
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				else
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
						8);
				}
			}
			break;

			case 11:
			{
				// The gift list scrolls over 60 items, ten visible at a time, unlike the 16-entry
				// friend lists.
				if (friend_list_friend_start + 10 >= 60)
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				else
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
						9);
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

	private static void DrawLayer_Gift_Friend(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Gift_Friend_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				if (2 == layerData[count][13])
				{
					if (true == is_draw_title_text)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], 
							GLLib.StringFormat(Game.Get_String(layerData[count][11]), String.valueOf(gift_friend_num)) );
					}
				}
				else
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 25:
				{
					int friend_index = friend_list_friend_start + layerData[count][13];
					if (friend_index < Game.cur_friend_num)
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
							layerData[count], Game.Get_ChiperAlign_String(Game.Get_Friend_Closeness(friend_index), 3) );
					}
					if (11 == layerData[count][13])
						GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				}
				break;

			case 28:
				{
					try
					{
						if (20 == layerData[count][7])
						{
							// The confirm button keeps its normal look only when the number of
							// selected friends equals the remaining gifts to send; otherwise a
							// copy with text 21 and frame 2 is drawn.
							if (gift_friend_num == Game.send_gift_num)
								DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
							else
							{
								// Draw a copy of the element with another text and frame
								GLLib.Mem_ArrayCopy(layerData[count], 0, textimage_temp, 0, layerData[count].length);
								textimage_temp[7] = 21;
								textimage_temp[21] = 2;
								DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
							}
						}
					}catch (Exception e){e.printStackTrace();}
				}
				break;
			}
		}
	}

	private static void DrawLayer_Gift_Friend_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			switch (elementData[7])
			{
			case 1:
				{
					if (0 == elementData[16])
					{
						GLLib.SetClip(g, GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_X, GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_Y, 
									390, 210);
					}
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				}
				break;

			case 2:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					if (friend_index < Game.cur_friend_num)
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, 
											4);
					}
				}
				break;

			case 6:
			case 7:
				DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				break;

			case 19:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					// friend_index is checked against cur_friend_num before the array is read, so
					// it stays below 16 only if cur_friend_num never exceeds 16.
					if (friend_index < Game.cur_friend_num &&
						true == gift_friend_select_info[friend_index])
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					}
				}
				break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		case 6:
			{
				int friend_index = friend_list_friend_start + elementData[16];
				if (friend_index < Game.cur_friend_num)
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, friend_index);
			}
			break;

		case 38:
			switch (elementData[7])
			{
			case 10:
				{
					if (friend_list_friend_start <= 0)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							8);
					}
				}
				break;

			case 11:
				{
					if (friend_list_friend_start + 10 >= 16)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							9);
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

	private static void DrawLayer_Friend_Message(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Friend_Message_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				{
					int message_index = friend_list_friend_start + layerData[count][13];
					if (message_index < Game.friend_gift_num)
						DrawLayer_TextRect(g, layerID, posX, posY + friend_message_messagemenu_move_y, layerData[count], null);
				}
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 28:
				{
					if (23 == layerData[count][7])
					{
						int message_index = friend_list_friend_start + layerData[count][16];
						if (message_index < Game.friend_gift_num)
							DrawLayer_TextImage(g, layerID, posX, friend_message_messagemenu_move_y + posY, layerData[count]);
						// Message row 3 is the last visible one; the clip opened by the message
						// menu row 0 ends here.
						if (3 == layerData[count][16])
							GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					}
				}
				break;
			}
		}
	}

	private static void DrawLayer_Friend_Message_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			{
				switch (elementData[7])
				{
				case 5:
				case 12:
				case 13:
					{
						int message_index = friend_list_friend_start + elementData[16];
						if (message_index < Game.friend_gift_num)
							DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
					}
					break;

				case 15:
					{
					// The up arrow uses frame 14 while the message list is at its top, the reverse
					// pairing of the friend list arrows.
					if (friend_list_friend_start <= 0)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							14);
					else
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					break;

				case 17:
					{
					// The down arrow uses frame 16 once the last four visible messages reach the
					// end of friend_gift_num.
					if (friend_list_friend_start + 3 >= Game.friend_gift_num)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							16);
					else
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					break;

				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					break;
				}
			}
			break;

		case 6:
			{
				int message_index = friend_list_friend_start + elementData[16];
				if (message_index < Game.friend_gift_num)
					DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, 
										elementData, Game.friend_gift_item[message_index][0]);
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
				int message_index = friend_list_friend_start + elementData[16];
				if (message_index < Game.friend_gift_num)
				{
					// Each gift message stores its item module offset in slot 1 and its frame in
					// slot 2.
					DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, elementData, 
							Game.friend_gift_item[message_index][1] + 21, 
							Game.friend_gift_item[message_index][2], -1);
				}
			}
			break;

		case 38:
			{
				switch (elementData[7])
				{
				case 56:
					{
						if (0 == elementData[16])
						{
							GLLib.SetClip(g, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_X, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_Y, 
										380, 240);
						}
						int message_index = friend_list_friend_start + elementData[16];
						if (message_index < Game.friend_gift_num)
							DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
					}

					break;

				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					break;
				}
			}
			break;

		default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		}
	}

	private static void DrawLayer_Store_Popup(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 28:
				DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
				break;
			}
		}
	}

	private static void DrawLayer_Store_Frame(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Store_Frame_ImageItem(g, layerID, posX, posY, layerData[count]);
				// Row 9 is the last store item row; the clip set while drawing the item menu is
				// released after it.
				if (3 == layerData[count][7] &&
					(9 == layerData[count][16]))
				{
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				}
				break;

			case 24:
				{
					// Text ids from 9216 on are replaced by the building name
					if (layerData[count][11] < 9216)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					}
					else
					{
						// Store rows index store_frame_building_id from
						// building_frame_category_item_start, so that array must hold at least
						// store_frame_item_num entries.
						int item_index = building_frame_category_item_start + layerData[count][13];
						if (item_index < store_frame_item_num)
						{
							String cur_string = Get_BuildingName_By_BuildingID(store_frame_building_id[item_index]);
							DrawLayer_TextRect(g, layerID, posX + building_frame_itemmenu_move_x, posY, 
								layerData[count], cur_string);
						}
					}
				}
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;
			}
		}
	}
}
