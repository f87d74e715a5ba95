package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines
{
	public static boolean is_ingame_ui_reset_myslot = false;

	public static boolean s_is_refresh_gui = true;

	public static boolean popup_exist;
	public static int popup_type;
	public static String popup_str;
	public static boolean popup_is_alphaRect;
	public static boolean popup_is_captureScreen;
	
	private static void DrawLayer_Minigame_Fishing_FG(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 21:
				// Field 11 here (12, 14 or 17 for other item types) is a visibility flag. A value
				// of 1 hides the item once the minigame has started, 2 hides it before the start,
				// and any other value always shows it.
				if((layerData[count][11] == 1 && Game.s_isMiniGameStarted) || (layerData[count][11] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_DrawLine(g,layerID,posX,posY,layerData[count]);
				break;
			case 22:
				if((layerData[count][12] == 1 && Game.s_isMiniGameStarted) || (layerData[count][12] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_DrawRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 23:
				if((layerData[count][12] == 1 && Game.s_isMiniGameStarted) || (layerData[count][12] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				if((layerData[count][14] == 1 && Game.s_isMiniGameStarted) || (layerData[count][14] == 2 && !Game.s_isMiniGameStarted))
					break;
				switch(layerData[count][13])
				{
				case 0:
					if(true == Game.is_show_getmiss_text){						
						int text_index;
						String cur_string;
						if(1 == Game.s_miniGameInnerState){//get fish
							text_index = layerData[count][11];
						}
						else{//miss fish
							// Any inner state other than 1 is treated as a miss and shows the
							// fixed miss text.
							text_index = 12301;
						}
						cur_string = Game.Get_String(text_index);
						// Subtracting half of the screen width beyond 480 keeps the text at its
						// 480-wide layout position on wider screens. For example, on an 800 pixel
						// screen the offset is -160.
						DrawLayer_TextRect(g, layerID, Game.s_getmiss_text_x + posX-(GLLibDeviceConfig.screenWidth-480)/2, posY + Game.s_getmiss_text_y, layerData[count], cur_string);
					}
					break;
				default:
					DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
					break;
				}
				break;
			case 25:
				if((layerData[count][14] == 1 && Game.s_isMiniGameStarted) || (layerData[count][14] == 2 && !Game.s_isMiniGameStarted))
					break;
				{
					StringBuffer str_buff = new StringBuffer();
					String cur_string;
					cur_string = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
					str_buff.append(cur_string);
					// The result is shown against a fixed total of 85, for example "07/85".
					str_buff.append('/' + String.valueOf(85));				
					DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],str_buff.toString());
				}
				break;
			case 27:
				if((layerData[count][17] == 1 && Game.s_isMiniGameStarted) || (layerData[count][17] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
				if((layerData[count][17] == 1 && Game.s_isMiniGameStarted) || (layerData[count][17] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				break;
			}
		}
	}

	private static void DrawLayer_Ingame_UI(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		for(int count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				DrawLayer_Ingame_UI_TextRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 27:
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
				// item 7 is only drawn while IGP is in use and not entered
				if(7 == layerData[count][16]){
					
					if(!Game.s_isUseIgp || Game.s_is_enter_igp)
						break;
					else
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				}
				else{
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				}
				break;
			}
		}
	}

	/**
	 * Every listed text type (0 to 6) is drawn the same way. Any other type draws nothing.
	 */
	private static void DrawLayer_Ingame_UI_TextRect(Graphics g,int layerID,int posX,int posY,short data[])
	{
		if(data == null)
			return;

		try
		{
			switch(data[13])
			{
			case 0:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 1:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 2:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 3:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 4:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 5:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 6:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void DrawLayer_Ingame_UI_Help(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		// Menu layers below skip drawing entirely while the refresh flag is off.
		if(s_is_refresh_gui == false)
			return;
		int count;
		int use_x = -1;
		String cur_string;

		// The page count shown in the "n/max" label depends on whether SMS purchasing is enabled.
		int max_pages = Game.s_isIapWithSms?19:16;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 21:
				DrawLayer_DrawLine(g,layerID,posX,posY,layerData[count]);
				break;
			case 22:
				DrawLayer_DrawRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:

				{
					// text type 10 is the energy info, hidden when energy is disabled
					if(false == Game.s_enableEnergy && 10 == layerData[count][13]){
						break;
					}
					if(1 == layerData[count][14]){
						if(0 == Game.s_InGameMenuHelpIndex){//the defaultpage or say it first page.
							// First-page items scroll by 80 pixels per scroll step, which differs
							// from the line-based step used for body text on later pages.
							DrawLayer_TextRect(g,layerID,posX,posY-Game.s_InGameMenuHelpBodyTextScrollIndex*80,layerData[count],null);
						}
						break;
					}

					switch(layerData[count][13])
					{
					case 1:
						if(0 == Game.s_InGameMenuHelpIndex)//the first page
							use_x = layerData[count][11] + 36;
						else//the other pages is related with s_InGameMenuHelpIndex
							use_x = (Game.s_InGameMenuHelpIndex-1)*2 + layerData[count][11];//two entries per page from the start index
						{//deip copy data, for: set TextIndex to itemIndex
							// Copy the item so the text index can be replaced without changing the
							// shared layer table.
							short tmp_data[] = new short[layerData[count].length];
							System.arraycopy(layerData[count], 0, tmp_data, 0, tmp_data.length);
							tmp_data[11] = (short)use_x;
							DrawLayer_TextRect(g,layerID,posX,posY,tmp_data,null);
						}
						break;
					case 2:
						//in different pages they are different.

						if(0 != Game.s_InGameMenuHelpIndex){
							use_x = Game.s_InGameMenuHelpIndex-1;
							use_x = layerData[count][11] + use_x * 2;
						} else {
							// A text index of -1 is passed on page 0. It stays -1 through the
							// short cast.
							use_x = -1;
						}

						{//deip copy data
							short resetData[] = new short[layerData[count].length];
							System.arraycopy(layerData[count], 0, resetData, 0, resetData.length);
							resetData[11] = (short)use_x;

							if(2 == layerData[count][13]){//these body type need to calculate		
								ASprite csprite = Game.s_fontSprite[layerData[count][7]];
								int toplineheight = csprite.GetLineSpacing() + csprite.GetLineHeight();
								if(0 != Game.s_InGameMenuHelpIndex)
								{
									// measure the wrapped text without drawing it
									GLLib.SetClip(0, 0, 0, 0);
									DrawLayer_TextRect(g,layerID,posX,posY,resetData,null);
									// Measurement pass: with the clip set to an empty rectangle,
									// the text is only laid out, and _warpTextInfo[0] then holds
									// the wrapped line count. For example, 12 lines at a line step
									// of 20 give a body height of 240.
									Game.s_InGameMenuHelpBodyTextHeight = ASprite._warpTextInfo[0] * toplineheight;
									// The lines still to scroll are the wrapped lines minus those
									// that fit in the box height (item field 6). With 12 lines, a
									// 100 pixel box and a 20 pixel step, this gives 12 - 5 = 7.
									Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = ASprite._warpTextInfo[0] - (layerData[count][6]/toplineheight);
								} else {
									// Page 0 is not measured. A large height keeps the scroll
									// logic active there, and the line count depends on whether
									// the energy entry is shown (2 with energy, 1 without).
									Game.s_InGameMenuHelpBodyTextHeight = 400;//make it big any way, few the logic works!
									Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = 7 - (Game.s_enableEnergy?0:1) - 4;
								}

								// The clip must be set to the box (fields 1, 2, 5, 6) before the
								// real draw, or scrolled text would spill outside it. On page 0
								// the clip is left set to the box after this item.
								GLLib.SetClip(layerData[count][1], layerData[count][2],
												layerData[count][5], layerData[count][6]);
								if(0 != Game.s_InGameMenuHelpIndex){
									DrawLayer_TextRect(g,layerID,posX,posY-Game.s_InGameMenuHelpBodyTextScrollIndex * toplineheight,resetData,null);
									GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
								}
							} else {
								DrawLayer_TextRect(g,layerID,posX,posY,resetData,null);
							}
						}
						break;
					case 3:
						cur_string = String.valueOf(Game.s_InGameMenuHelpIndex+1) + ("/")+ max_pages;
						DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],cur_string);
						break;
					default:
						DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
						break;
					}
				}
				break;
			case 27:
				if(false == Game.s_enableEnergy && 10 == layerData[count][16]){
					break;
				}
				if(1 == layerData[count][17]){
					if(0 != Game.s_InGameMenuHelpIndex){//the defaultpage or say it first page.
						break;}
					// Uses the same 80 pixel per step scroll as the first-page text items, so
					// images and text stay aligned.
					DrawLayer_ImageItem(g,layerID,posX,posY-Game.s_InGameMenuHelpBodyTextScrollIndex*80,layerData[count]);
					break;
				}

				if(2 == layerData[count][17]){
					if(0 == Game.s_InGameMenuHelpIndex)//the defaultpage or say it first page.
						break;
				}

				if(layerData[count][16] == 7){
					// Resets the clip to the full screen, because an earlier body text item may
					// have left it set to the text box.
					GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					// The scroll arrows (items 7 and 8) use an alternate frame (15 or 17) only
					// when scrolling is possible in that direction.
					if(Game.IGM_Help_Can_Be_Scrolled(false))
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count],15);
					else
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else if(layerData[count][16] == 8){
					if(Game.IGM_Help_Can_Be_Scrolled(true))
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count],17);
					else
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			}
		}
	}

	
	private static void DrawLayer_Ingame_UI_About(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui == false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 21:
				DrawLayer_DrawLine(g,layerID,posX,posY,layerData[count]);
				break;
			case 22:
				DrawLayer_DrawRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				switch(layerData[count][13])
				{
				case 1:
					String aboutText;
					GLLib.SetClip(layerData[count][1], layerData[count][2],
							layerData[count][5], layerData[count][6]);


					aboutText = Game.Get_String(13417);
					// The text starts one box height below the top and moves up as
					// s_AboutScrolledPixel grows, so the text scrolls into view from the bottom of
					// the box.
					DrawLayer_TextRect(g,layerID, posX, posY + layerData[count][6] - Game.s_AboutScrolledPixel, layerData[count], 
										GLLib.StringFormat(aboutText,	String.valueOf(Game.s_version)));

					// compute the scroll range once, from the wrapped line count
					if(Game.s_AboutStringLinesMax == -1){
						ASprite csprite = Game.s_fontSprite[layerData[count][7]];
						Game.s_AboutStringLinesMax = ASprite._warpTextInfo[0];
						Game.s_AboutScrolledPixelMax = (csprite.GetLineHeight() + csprite.GetLineHeight()/2) * Game.s_AboutStringLinesMax;

					}
					GLLib.SetClip(GLLib.g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					break;
				default:
					DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
					break;
				}
				break;
			case 27:
				// Item 4 is hidden when no slot is selected (current slot zero or negative).
				if(4 == layerData[count][16] && Game.s_currentSlot <= 0){
					break;
				}
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
				switch(layerData[count][16])
				{
				case 0:
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					break;
				default:
					; 
				}
				break;
			}
		}
	}
	
	private static void DrawLayer_Ingame_UI_LoadData(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
			{
				short textType = layerData[count][13];
				
				DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
				break;
			}
			case 27:	
				if(37 == layerData[count][5]){
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else if(4 == layerData[count][16] && is_ingame_ui_reset_myslot){
					break;
				}
				else{
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}

				break;
			case 28:
			{
				switch(layerData[count][16]){
				case 0:
				case 1:
				case 2:{
					// save slots: level of an existing slot, otherwise the "new" text
					if(true == Game.s_slot_exist[layerData[count][16]]){
						String cur_string = GLLib.StringFormat(Game.Get_String(layerData[count][24]), String.valueOf(Game.s_slot_level[layerData[count][16]]));
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								41,
								0,
								-1,
								cur_string);
					}
					else{
						String cur_string = Game.Get_String(13321);
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								-1,
								-1,
								-1,
								cur_string);
					}}
					break;
				case 4:
					if(!is_ingame_ui_reset_myslot){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
					break;
				default:
					if(!is_ingame_ui_reset_myslot){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
				}
			}

			break;
			}
		}
	}
	

	
	private static void DrawLayer_Ingame_UI_ResetData(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				try{
					switch(layerData[count][13]){
					case 4:
						// Without the tutorial and with no saved slot, texts 4 and 5 show fixed
						// replacement strings instead of their own text.
						if(true != Game.s_tutorialEnabled && true != Is_Exist_AnySlot()){
							String cur_string = Game.Get_String(13324);
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],cur_string);
						}
						else{
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
						}
						break;
					case 5:
						if(true != Game.s_tutorialEnabled && true != Is_Exist_AnySlot()){
							String cur_string = Game.Get_String(13327);
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],cur_string);
						}
						else{
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
						}
						break;
					default:
						; 
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 27:	
				// Only images of width 37 (field 5) are drawn here. All other images are skipped
				// on this screen.
				if(37 == layerData[count][5])
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);

				break;
			case 28:	
				try{
					switch(layerData[count][16]){
					case 0:
					case 1:
					case 2:{
						if(true == Game.s_slot_exist[layerData[count][16]]){
							String cur_string = GLLib.StringFormat(Game.Get_String(layerData[count][24]), String.valueOf(Game.s_slot_level[layerData[count][16]]));
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									41,
									0,
									-1,
									cur_string);
						}
						else{
							String cur_string = Game.Get_String(13321);
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									-1,
									-1,
									-1,
									cur_string);
						}}
						break;
					case 3:
						if(true == Game.s_tutorialEnabled || true == Is_Exist_AnySlot()){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
					case 4:
						if(true == Game.s_tutorialEnabled || true == Is_Exist_AnySlot()){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}            
						else{
							String cur_string = Game.Get_String(13324);
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									-1,
									-1,
									-1,
									cur_string);
						}
						break;
					case 5:
						if(true == Game.s_tutorialEnabled || true == Is_Exist_AnySlot()){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}            
						else{
							String cur_string = Game.Get_String(13327);
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									-1,
									-1,
									-1,
									cur_string);
						}
						break;
					default:
						; 
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
		}
	}
	
	private static void DrawLayer_Ingame_UI_Options(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
			{
				short textType = layerData[count][13];
				
				DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
				break;
			}
			case 27:	
				if(37 == layerData[count][5]){
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else{
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}

				break;
			case 28:
			{
				switch(layerData[count][16]){
				case 0:
					if(true == Game.m_SND_MusicEnabled){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
					else{	
						String cur_string = Game.Get_String(13330);
						// Disabled music or sound uses an alternate frame (14 or 13) and a text
						// saying that it is off.
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								-1,
								14,
								-1,
								cur_string);
					}
					break;
				case 1:
					if(true == Game.m_SND_SfxEnabled){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
					else{						
						String cur_string = Game.Get_String(13332);
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								-1,
								13,
								-1,
								cur_string);
					}
					break;
				case 3:
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);            
					break;
				default:
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				}
			}

			break;
			}
		}
	}
	
	/////////////////////////////Common Popup
	private static void DrawLayer_Common_Popup(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		// Nothing is drawn unless a popup exists with a nonzero type.
		if(popup_exist == false)
			return;
		if(popup_type == 0)
			return;
		if(true == popup_is_alphaRect){
			// The dimming overlay is drawn before the popup items so that it stays behind them.
			GLLib.AlphaRect_SetColor(0x77333333);
			GLLib.AlphaRect_Draw(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		}
		
		if(true == popup_is_captureScreen){
			Game.DrawBackImage(0,0,20);
		}
		
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
			{
				DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],popup_str);
				break;
			}
			case 27:	
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
			{
				// buttons 2 and 3 are hidden for popup type 1, button 4 is shown only for it
				switch(layerData[count][7])
				{
					case 2:
						if(1 != popup_type){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
					case 3:
						if(1 != popup_type){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
					case 4:
						if(1 == popup_type){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
				}
				break;
			}

			}
		}

	}
}
