package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData,GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM{
	static short[] wrapTextInfo;
	public static short[] textimage_temp = new short[25];
	public static int s_purchase_popup_type = -1;
	public static boolean s_is_refresh_gui = true;
	static int s_collectionRewardIndex;
	
	//Collection Reward
	private static void DrawLayer_Collection_Reward(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 21:
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;
				case 22:
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;
				case 25:
					{
						if(layerData[count][13] == 0)//coin,exp,energy
						{			
							// Reward columns 10, 11 and 12 are coin, exp and energy; a value of 0
							// or less is left out of the row.
							int rewardCoin = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
							int rewardExp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
							int rewardEnergy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];
							// With energy disabled, the energy reward is forced to 0, so it never
							// takes a slot even when the data row holds a positive value.
							if(!Game.s_enableEnergy)
							{
								rewardEnergy = 0;
							}
							// nums holds only the positive rewards in coin, exp, energy order, so
							// cnt is 0 to 3 and nums[0..cnt-1] is packed with no gaps.
							int cnt = 0;
							int[] nums = new int[3];
							if(rewardCoin > 0)
							{
								nums[cnt] = rewardCoin;
								cnt++;
							}
							if(rewardExp > 0)
							{
								nums[cnt] = rewardExp;
								cnt++;
							}							
							if(rewardEnergy > 0)
							{
								nums[cnt] = rewardEnergy;
								cnt++;
							}							
							// Entries are spaced 100 px apart around posX: one at posX, two at
							// -50/+50, three at -100/0/+100. With cnt 0 nothing is drawn.
							if(cnt == 1)
							{
								DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData[count], "+ "+nums[0]);
							}
							else if(cnt == 2)
							{
								DrawLayer_TextRect_Custom(g, layerID, posX - 50, posY, layerData[count], "+ "+nums[0]);
								DrawLayer_TextRect_Custom(g, layerID, posX + 50, posY, layerData[count], "+ "+nums[1]);
							}		
							else if(cnt == 3)
							{
								DrawLayer_TextRect_Custom(g, layerID, posX - 100, posY, layerData[count], "+ "+nums[0]);
								DrawLayer_TextRect_Custom(g, layerID, posX , posY, layerData[count], "+ "+nums[1]);
								DrawLayer_TextRect_Custom(g, layerID, posX + 100, posY, layerData[count], "+ "+nums[2]);
							}							
						}
						else 
						{
							// Text id is the reward index offset by 15360, so a reward index of 3
							// reads string 15363.
							String str = Game.Get_String(s_collectionRewardIndex + 15360);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData[count], str);
							
						}						
					}
					break;
				case 27:
				{					
					if(layerData[count][5] == 38 && layerData[count][7] == 46)
					{
						// Cases 27/38/46 and 27/38/25 rebuild the same non-empty reward list as
						// case 25, so icons line up with the "+ n" texts above them.
						int rewardCoin = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
						int rewardExp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
						int rewardEnergy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];
						if(!Game.s_enableEnergy)
						{
							rewardEnergy = 0;
						}
						int cnt = 0;
						int[] animationIndex = new int[3];
						if(rewardCoin > 0)
						{
							animationIndex[cnt] = 48;
							cnt++;
						}
						if(rewardExp > 0)
						{
							animationIndex[cnt] = 46;
							cnt++;
						}	
						if(rewardEnergy > 0)
						{
							animationIndex[cnt] = 47;
							cnt++;
						}
						if(cnt == 1)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count] , animationIndex[0]);	
						}
						else if(cnt == 2)
						{
							DrawLayer_ImageItem(g, layerID, posX -50, posY, layerData[count] , animationIndex[0]);	
							DrawLayer_ImageItem(g, layerID, posX +50, posY, layerData[count] , animationIndex[1]);	
						}
						else if(cnt == 3)
						{
							DrawLayer_ImageItem(g, layerID, posX -100, posY, layerData[count] , animationIndex[0]);
							DrawLayer_ImageItem(g, layerID, posX , posY, layerData[count] , animationIndex[1]);
							DrawLayer_ImageItem(g, layerID, posX +100, posY, layerData[count] , animationIndex[2]);	
						}	
					}
					else if(layerData[count][5] == 38 && layerData[count][7] == 25)
					{
						int rewardCoin = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
						int rewardExp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
						int rewardEnergy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];
						if(!Game.s_enableEnergy)
						{
							rewardEnergy = 0;
						}
						int cnt = 0;
						int[] animationIndex = new int[3];
						if(rewardCoin > 0)
						{
							animationIndex[cnt] = 48;
							cnt++;
						}
						if(rewardExp > 0)
						{
							animationIndex[cnt] = 46;
							cnt++;
						}	
						if(rewardEnergy > 0)
						{
							animationIndex[cnt] = 47;
							cnt++;
						}
						// Every slot draws the same frame 25 of item 38; animationIndex is filled
						// but not read here, only cnt sets how many copies are placed.
						if(cnt == 1)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count] , 38, 25, -1);	
						}
						else if(cnt == 2)
						{
							DrawLayer_ImageItem(g, layerID, posX -50, posY, layerData[count] , 38, 25, -1);	
							DrawLayer_ImageItem(g, layerID, posX +50, posY, layerData[count] , 38, 25, -1);	
						}
						else if(cnt == 3)
						{
							DrawLayer_ImageItem(g, layerID, posX -100, posY, layerData[count] , 38, 25, -1);
							DrawLayer_ImageItem(g, layerID, posX , posY, layerData[count] , 38, 25, -1);
							DrawLayer_ImageItem(g, layerID, posX +100, posY, layerData[count] , 38, 25, -1);	
						}	
					}
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					}								
					break;
				}
				case 28:
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				}
			}
		}		
	}
	//Iap Popup
	private static void DrawLayer_Iap_Popup(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 23:
					{
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
					}
				case 24:
					{						
						 String cur_string;
						 // A type-1 popup without SMS purchase swaps the text flagged 1 in column
						 // 13 for string 16414; every other text uses column 11 offset by the
						 // popup type.
						 if(true != Game.s_isIapWithSms && 1 == s_purchase_popup_type && 1 == layerData[count][13])
						 {
							 cur_string = Game.Get_String(16414);;
						 }
						 else
						 {
							 cur_string = Game.Get_String(layerData[count][11] + s_purchase_popup_type);						
						 }		
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
						
					}
					break;
				case 25:
					{
						// The number 10 is drawn only on type-2 popups and only for entries whose
						// column 11 is 0.
						if(2 == s_purchase_popup_type)
						{
							if(layerData[count][11] == 0)
							{
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String.valueOf(10));
							}
						}
					}
					break;
				case 27:
					DrawLayer_Iap_Popup_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					DrawLayer_Iap_Popup_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				}
			}
		}
	}
	//Iap Popup ImageItem
	private static void DrawLayer_Iap_Popup_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (elementData == null)
		{
			return;
		}
		switch(elementData[5])
		{
		case 36:
			// Item 36 with column 7 equal to 0 shows only on type-2 popups; item 36 with any other
			// value shows always.
			if(elementData[7] == 0)
			{
				if(2 == s_purchase_popup_type)
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				}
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
	}	
	private static void DrawLayer_Iap_Popup_TextImage(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		 if (elementData == null)
		 {
			 return;
		 }
		 try
		 {	 
			 // Column 16 chooses which popup type and purchase mode may show this text image; ids
			 // 0 to 4 are conditional and any other id is always drawn.
			 switch(elementData[16])
			 {
			 case 0:
				 if(2 != s_purchase_popup_type)
				 {
					 if(1 == s_purchase_popup_type)
					 {
						 if(true == Game.s_isIapWithSms)
						 {
							DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
						 }
					 }
					 else
					 {
						// draw a copy with another text id
						GLLib.Mem_ArrayCopy(elementData, 0 , textimage_temp, 0, elementData.length);
						textimage_temp[24] = 14339;
						DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
					 }				 
				 }
				 break;			 
			 case 1:
				 if(2 != s_purchase_popup_type)
				 {			 
					 if(1 == s_purchase_popup_type)
					 {
						 if(true == Game.s_isIapWithSms)
						 {					
							DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
						 }
					 }
					 else
					 {
						 GLLib.Mem_ArrayCopy(elementData, 0 , textimage_temp, 0, elementData.length);
						 textimage_temp[24] = 14340;
						 DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
					 }
				 }
			 break;
			 case 2:
				 // Case 2 is the reverse of the SMS branch of cases 0 and 1: it shows only on
				 // type-1 popups without SMS purchase.
				 if(1 == s_purchase_popup_type && !Game.s_isIapWithSms)
				 {
					 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 }
				 break;
			 case 3:
				 if(2 == s_purchase_popup_type)
				 {
					 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 }
				 break;	
			 case 4:
				 if(2 == s_purchase_popup_type)
				 {
					 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 }
			 break;
			 default:
				 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 break;
			 }	 
		 }
			catch(Exception e){
				e.printStackTrace();
			}
	}
	//Select Languages
	private static void DrawLayer_Select_Languages(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 21:
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;
				case 22:
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					// Texts flagged 15 or 16 in column 13 are hidden, and no text in this layer is
					// drawn while the last game state is 2.
					if(layerData[count][13] != 16 && layerData[count][13] != 15 && Game.s_stateLast != 2)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					}
					break;
				case 27:
					// back button only when needed
					if(layerData[count][16] == 100 && !Game.s_IsLanguageSelectionNeedBackButton)
					{
						break;
					}
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					// This check must stay in step with the image-item check, or the back button's
					// label and its image could show apart from each other.
					if(layerData[count][16] == 100 && !Game.s_IsLanguageSelectionNeedBackButton)
					{
						break;
					}
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				}
			}
		}
		
	}
	//Sound Question
	private static void DrawLayer_Sound_Question(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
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
				}
			}
		}
	}
	private static void DrawLayer_DrawLine(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{		
		// Elements locked for this layer are skipped. Each drawer below makes the same check, so
		// callers don't need to.
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		//Set Color
		GLLib.SetColor(g,elementData[7], elementData[8], elementData[9]);
		// Columns 5 and 6 are the end offset from the start point, so the line runs from (x, y) to
		// (x + dx, y + dy).
		GLLib.DrawLine(	elementData[1] + posX,
						elementData[2] + posY,
						elementData[1] + elementData[5] + posX,
						elementData[2] + elementData[6]+ posY);
	}
	private static void DrawLayer_DrawRect(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		//Set Color
		GLLib.SetColor(g,elementData[7], elementData[8], elementData[9]);
		GLLib.DrawRect(elementData[1] + posX,
									elementData[2] + posY,
									elementData[5],
									elementData[6]);
	}
	
	private static void DrawLayer_FillRect(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		//Set Color
		GLLib.SetColor(g,elementData[7], elementData[8], elementData[9]);
		GLLib.FillRect(g,elementData[1] + posX,
					elementData[2] + posY,
					elementData[5],
					elementData[6]);
	}
	/**
	 * Column 7 chooses the font and column 8 the palette. A palette index out of range falls back
	 * to palette 0, which is also restored at the end because font sprites are shared.
	 */
	private static void DrawLayer_TextRect(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string, int scale)
	{
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		String cur_string = null;
		int align = 0;
		ASprite cur_font = Game.s_fontSprite[elementData[7]];
		cur_font.SetCurrentPalette(0);
		if(elementData[8] >=0 && elementData[8] < cur_font.GetNumPalettes())
		{
			cur_font.SetCurrentPalette(elementData[8]);
		}
		//h align
		switch(elementData[9])
		{
		case 0:
			align |= 4;
			break;
		case 1:
			align |= 1;
			//add the posX offset.
			posX = posX + (elementData[5] >> 1);
			break;
		case 2:
			align |= 8;
			//add the posX offset.
			posX = posX + elementData[5];
			break;
		}
		//v align
		switch(elementData[10])
		{
		case 0:
			align |= 0x10;
			break;
		case 1:
			align |= 2;
			//add the posY offset.
			posY = posY + (elementData[6] >> 1);
			break;
		case 2:
			align |= 0x20;
			//add the posY offset.
			posY = posY + elementData[6];
			break;
		}		
		// A null string means the text id is read from column 11, and a negative id draws nothing.
		// A string that is passed in always wins over the id.
		if(draw_string == null)
		{
			if(elementData[11] >= 0)
			{
				cur_string = Game.Get_String(elementData[11]);
			}
		}
		else
		{
			cur_string = draw_string;
		}
		if(cur_string != null)
		{
			short size[] = cur_font.WraptextB(cur_string, elementData[5], elementData[6]);
			// Scale 100 takes the unscaled path; any other value goes to the scaled drawer.
			if (scale == 100) {
			cur_font.DrawPageB(	g, cur_string, size,
					elementData[1] + posX, elementData[2] + posY,
					0, 999,
					align);
			} else {
				cur_font.DrawPageBScaled(	g, cur_string, size,
						elementData[1] + posX, elementData[2] + posY,
						0, 999,
						align, scale);
				
			}
			// The wrap result of the last drawn text is kept so other code can read its line
			// layout; it is not updated when no string is drawn.
			wrapTextInfo = size;
		}
		//Reset palette
		cur_font.SetCurrentPalette(0);
	}
	private static void DrawLayer_TextRect(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string)
	{
		DrawLayer_TextRect(g, layerID, posX, posY, elementData, draw_string, 100);
	}
	/**
	 * This matches DrawLayer_TextRect but always draws the string passed in, never a text id; a
	 * null string draws nothing.
	 */
	private static void DrawLayer_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string)
	{
		if(elementData == null || draw_string == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		int align = 0;
		ASprite cur_font = Game.s_fontSprite[elementData[7]];
		cur_font.SetCurrentPalette(0);
		if(elementData[8] >=0 && elementData[8] < cur_font.GetNumPalettes())
		{
			cur_font.SetCurrentPalette(elementData[8]);
		}
		//h align
		switch(elementData[9])
		{
		case 0:
			align |= 4;
			break;
		case 1:
			align |= 1;
			//add the posX offset.
			posX = posX + (elementData[5] >> 1);
			break;
		case 2:
			align |= 8;
			//add the posX offset.
			posX = posX + elementData[5];
			break;
		}
		//v align
		switch(elementData[10])
		{
		case 0:
			align |= 0x10;
			break;
		case 1:
			align |= 2;
			//add the posY offset.
			posY = posY + (elementData[6] >> 1);
			break;
		case 2:
			align |= 0x20;
			//add the posY offset.
			posY = posY + elementData[6];
			break;
		}			
		if(draw_string != null)
		{
			short size[] = cur_font.WraptextB(draw_string, elementData[5], elementData[6]);
			cur_font.DrawPageB(	g, draw_string, size,
					elementData[1] + posX, elementData[2] + posY,
					0, 999,
					align);
		}
		//Reset palette
		cur_font.SetCurrentPalette(0);
	}
	private static void DrawLayer_QuestText(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null)
		{
			return;
		}
			// Quest texts use a column layout moved one slot along: font in 8, palette in 9,
			// alignment in 10 and 11.
			String cur_string = Quest.GetString(elementData[7], elementData[12]);
			Draw_Str(g, cur_string, layerID, posX, posY, elementData);
	}
	private static void Draw_Str(Graphics g, String cur_string, int layerID, int posX, int posY, short[] elementData)
	{
		if(cur_string == null)return;
		int align = 0;
		if(!Check_Lock_Info(1, layerID, elementData))
		{
			ASprite cur_font = Game.s_fontSprite[elementData[8]];
			// store last palette as font sprites are global, and it needs to be restored.
			int last_palette = cur_font.GetCurrentPalette();
			cur_font.SetCurrentPalette(0);
			if(elementData[9] >=0 && elementData[9] < cur_font.GetNumPalettes())
			{
				cur_font.SetCurrentPalette(elementData[9]);
			}
			//h align
			switch(elementData[10])
			{
			case 0:
				align |= 4;
				break;
			case 1:
				align |= 1;
				//add the posX offset.
				posX = posX + (elementData[5] >> 1);
				break;
			case 2:
				align |= 8;
				//add the posX offset.
				posX = posX + elementData[5];
				break;
			}
			//v align
			switch(elementData[11])
			{
			case 0:
				align |= 0x10;
				break;
			case 1:
				align |= 2;
				//add the posY offset.
				posY = posY + (elementData[6] >> 1);
				break;
			case 2:
				align |= 0x20;
				//add the posY offset.
				posY = posY + elementData[6];
				break;
			}
			
			short size[] = cur_font.WraptextB(cur_string, elementData[5], elementData[6]);
			cur_font.DrawPageB(	g, cur_string, size,
					elementData[1] + posX, elementData[2] + posY,
					0, 999,
					align);
			//Restore last palette
			cur_font.SetCurrentPalette(last_palette);
		}
	}
	/**
	 * The overloads fill unused arguments with -1 meaning "not set". The two-extra-argument
	 * overload always forces the first one to -1.
	 */
	private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		DrawLayer_ImageItem(g, layerID, posX, posY, elementData, -1, -1, -1);
	}
	private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData, int change_frameid)
	{
		DrawLayer_ImageItem(g, layerID, posX, posY, elementData, -1, change_frameid, -1);
	}
	private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData, int change_frameid, int press_drawindex)
	{
		DrawLayer_ImageItem(g, layerID, posX, posY, elementData, -1, change_frameid, press_drawindex);
	}
}
