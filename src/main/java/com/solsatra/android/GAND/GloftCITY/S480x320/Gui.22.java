package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Gui implements GUI_PARAM, IDefines
{

	public	static int  s_purchase_popup_type  = -1;
	public	static boolean 	s_is_refresh_gui = true;
	
	private	static boolean 	is_dragged_pressing  = false;
	public static int 	 each_info_size;
	public static int 	 scroll_cur_status;

	private static int TouchLayer_Common_Popup(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return 0;
		if(!popup_exist) return 0;
		if(popup_type == 0) return 0;
		
		// Cleared on each pass; the rect helpers set it again on a state 3 press inside an
		// element.
		is_dragged_pressing = false;
		// Elements are walked from last to first so the topmost drawn element takes the touch
		// before the ones beneath it.
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			
			switch(elementproperty)
			{
				case 23:
				{
					if(true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return 1;
					}
				}
				break;
				case 24:
				{
					if(true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return 1;
					}
				}
				break;
				case 27:
				{
					if(true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return 1;
					}
				}
				break;
				case 28:
				{
					// Any non-zero result is passed up unchanged: 1 means hit only, 2 to 4 mean a
					// button was handled and the popup was reset.
					int ret_val = TouchLayer_Common_Popup_TextImage(layerID, posX, posY, layerData[i], state, is_process);
					if(ret_val != 0)
					{
						return ret_val;
					}
				}
				break;
				default:
				break;
			}
		}
		return 0;
	}

	private static int TouchLayer_Common_Popup_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process)
	{
		boolean touch_event = false;
		int ret_val = 0;
		if(elementData == null) return ret_val;
		switch(elementData[7])
		{
			// Buttons 2 and 3 exist only when popup_type is not 1, and button 4 only when it is 1,
			// so one layout serves both popup kinds.
			case  2:
			{
				if(popup_type == 1) 
				{
					break;
				}
				// With is_process false only hit testing runs and 1 is returned, so no reset or
				// sound happens on a probe pass.
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					ret_val = 1;
					if(true == is_process)
					{
						 
						ret_val = 3;
						// The popup is reset before the sound plays so that no later touch in this
						// pass can hit it again.
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					break;
				} 
			}
			break;
			case 3:
			{
				if(popup_type == 1) 
				{
					break;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					ret_val = 1;
					if(true == is_process)
					{
						ret_val = 4;
						Reset_Common_Popup();

						Game.PlaySound(12, 1);
					}
					break;
				} 
			}
			break;
			case 4:
			{
				if(popup_type != 1) 
				{
					break;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					ret_val = 1;
					if(true == is_process)
					{
						ret_val = 2;
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					break;
				} 
			}
			break;
			default:
			{

			}
			break;
		
		}
		return ret_val;
	}
	
	public static void Call_Collect_Frame()
	{
		// The list always reopens at the first item, whatever position was left from an earlier
		// visit.
		s_collectionStartIndex = 0;
		Set_Scroll_Info(
			COLLECT_FRAME_ITEMMENU_START_X, COLLECT_FRAME_ITEMMENU_START_Y,
			336, 
			248, 
			1, 
			1, 
			15, 
			3, 
			3,
			337
		);
		Game.SetState(31, true);
	}
	private static boolean TouchLayer_Collection_Check(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		 
		if(layerData == null) return false;
		
		// Scroll handling runs on every touch state, before any buttons are checked.
		boolean touch_event = 	Touch_Scroll_Info(state);
		switch(state)
		{
			case 0:
			{
				if(true == touch_event)
				{
					return true;
				}
			}
			break;
			case 2:
			{
				// While a scroll is still moving, a state 2 touch is dropped so a swipe cannot
				// also press a button.
				if(0 != scroll_cur_status)
				{
					return false;
				}
			}
			break;
			case 3:
			{
				if(true == touch_event)
				{
					s_is_refresh_gui = true; 
				}
			}
			// With no break after case 3, control falls into default; harmless only while default
			// just breaks.
			default:
			break;
		}
		
		
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
		
			switch(elementproperty)
			{
				case 27:
				{
					int imgID = layerData[i][5];
					int frmID = layerData[i][7];
					
					if(imgID == 38)
					{
						
						//close button
						if(frmID == 7)
						{
							touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
							if(true == touch_event)
							{
								if(!is_process)
								{
									return true;
								}
								Game.PlaySound(12, 1);
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(26, true);
							}
							
							break; 
						}
						else if(frmID == 10)
						{
							if(0 != scroll_cur_status)
							{
								break;
							}
							
							// At the first item the up arrow is hit-tested with the inactive flag
							// and plays sound 20 instead of scrolling.
							if(s_collectionStartIndex > 0)
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(19, 1);
										// One step moves by each_info_size; the start index
										// changes only through the scroll update, not here.
										Set_Cur_Scroll_Info_Param(-each_info_size);
										
									}
									return true;
								}
								
							}else
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(20, 1);
										 
									}
									return true;
								}
							}
							
							break;
						}
						else if(frmID == 11)
						{
							if(0 != scroll_cur_status)
							{
								break;
							}
							
							// 15 items with 3 shown, so down scrolling is allowed while start + 3
							// < 15, that is for start 0 to 11.
							if(s_collectionStartIndex + 3 < 15)
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(19, 1);
										Set_Cur_Scroll_Info_Param(each_info_size);
									 
										
									}
									return true;
								}

							}else 
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(20, 1);
										 
									}
									return true;
								}
							} 
							
							break;
						}
					}
					else if(imgID == 20 && frmID == 5)
					{
						// Row offset from the layout plus the scroll start gives the item;
						// anything outside 0..14 is skipped.
						int itemID = layerData[i][17] + s_collectionStartIndex;
						
						if(itemID < 0 || itemID >= 15)
						{
							break;
						}
						
						touch_event = Item.IsTradable(itemID);
						
						if(touch_event)
						{
							//tradeable item
							touch_event = TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, true);
							if(true == touch_event)
							{
								if(true == is_process)
								{
									// Trade runs before the reward index is stored and state 32 is
									// entered, so the reward screen reads the traded item.
									Item.Trade(itemID);
									
									s_collectionRewardIndex = itemID;
									Game.SetState(32, true);
									
									Game.PlaySound(35,1);
								}
								return true;
							}

						}
						else
						{
							//not tradeable
							touch_event = TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, false);
							if(true == touch_event)
							{
								if(true == is_process)
								{
									Game.PlaySound(20, 1);
									 
								}
								return true;
							}
						}
					}

				}
				break;
				default:
				{
					
					 
				}
				break;
			}
		}
		
		return false;
		
	}
	private static boolean TouchLayer_Collection_Reward(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
	
		// No null check on layerData here, unlike the other layer handlers.
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			 
			boolean touch_event = false;
		
			switch(elementproperty)
			{
			 
				
				case 28:
				case 27:
				{
					 
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
					if(true == touch_event)
					{
						if(true == is_process)
						{
							int frmID = layerData[i][7];
							int imgID = layerData[i][5];
							// Only image 38 frame 4 closes the screen; other hits are still
							// consumed so nothing under them reacts.
							if(imgID == 38 && frmID == 4)
							{
								Game.PlaySound(34, 1);
								 
								
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(Game.s_stateLast, false);
							}
							 
						}
						return true;
					}
					 
				}
				
				// Cases 28 and 27 fall through to default when the item is not hit, so the loop
				// moves on to the next element.
				default:
				break;
			}
		}
		
		return false;
	}
	
	public static void Call_Purchase_Popup(final int type)
	{
		s_purchase_popup_type = type;
		
		// The popup state is entered first; for types 0 and 1 it is freed right away and the store
		// opens instead.
		Game.SetState(28, true);
		
		if(type == 1 || type == 0)
		{
			Game.FreeState(Game.s_stateCurrent);
			
			// Passes true for every type except 1, and the store returns to the state that came
			// before.
			Game.SetIAP((1  != s_purchase_popup_type), Game.s_stateLast);
		}
		
		Game.PlaySound(21,1);

	}
	
	private static boolean TouchLayer_Iap_Popup_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process)
	{
		boolean touch_event = true;
		if(elementData == null) return false;
		
		switch(elementData[16])
		{
			case 0:
			{
				// Buttons 0 and 1 are hidden for type 2 and for type 1 without SMS; returning
				// false lets the touch go to lower elements.
				if((1 == s_purchase_popup_type && (false == Game.s_isIapWithSms))
					|| 2 == s_purchase_popup_type)
				{
					touch_event = false;
					break;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						Game.FreeState(Game.s_stateCurrent);
					
						Game.SetIAP((1  != s_purchase_popup_type), Game.s_stateLast);
						Game.PlaySound(34, 1);
					}
					break;
				}
				
			}
			break;
			
			case 1:
			{
				
				
				if((1 == s_purchase_popup_type && (false == Game.s_isIapWithSms))
					|| 2 == s_purchase_popup_type)
				{
					touch_event = false;
					break;
				}
				 
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						Game.FreeState(Game.s_stateCurrent);
						
						Game.SetState(Game.s_stateLast, false);
						Game.PlaySound(12, 1);
					}
					break;
				}
				
				
			}
			break;

			case 2:
			{
				
				// Button 2 is the only choice for type 1 without SMS; for every other case it
				// reports no hit.
				if(1 == s_purchase_popup_type && (false == Game.s_isIapWithSms))
				{
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
					if(true == touch_event)
					{
						if(true == is_process)
						{
							Game.FreeState(Game.s_stateCurrent);
							Game.SetState(Game.s_stateLast, false);
							Game.PlaySound(34, 1);
						}
						break;
					}
				}
				else
				{
					return false;
				}
				
			}
			break;

			case 3:
			{
				// Buttons 3 and 4 belong only to the type 2 popup.
				if(2  != s_purchase_popup_type)
				{
					return false;
				}
				
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						// Checked before any deduction; on too few gems the popup switches to type
						// 1 in place instead of closing, and nothing is spent.
						boolean lack_gems = (Game.decodeInt(Game.s_cash) < 10) ? true : false;
						if(lack_gems)
						{
							s_purchase_popup_type = 1;
							s_is_refresh_gui = true;
							
							Game.PlaySound(21, 1);
							break;
						}
						
						// The spend is clamped at zero, so cash can never go negative even if the
						// check above is bypassed.
						Game.s_cash = Game.encodeInt(GLLib.Math_Max(0, Game.decodeInt(Game.s_cash) - 10));
						// Energy is refilled to the cap for the current level; the table is
						// indexed from level 1, so level 1 reads entry 0 and a level of 0 would
						// index out of range.
						Game.s_energy = Game.encodeInt(Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1]);
						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(Game.s_stateLast, false);
						Game.PlaySound(34, 1);
					}
					break;
				}
				
			}
			break;

			case 4:
			{
				if(2  != s_purchase_popup_type)
				{
					return false;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(Game.s_stateLast, false);
						
						Game.PlaySound(12, 1);
					}
					break;
				}
					
			}
			break;

			default:
			{
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					
					break;
				}
			}
				
		}
		// Starts true, so a skipped case 0 or 1 sets it false on purpose, and default reports
		// whatever the plain hit test returns.
		return touch_event;
	}

	private static boolean TouchLayer_Iap_Popup(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return false;
		boolean touch_event = false;
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];

			
			switch(elementproperty)
			{
				case 28:
				{
					touch_event = TouchLayer_Iap_Popup_TextImage(layerID, posX, posY, layerData[i],state, is_process);
					if(touch_event)
					{
						return true;
					}
				}
				break;
				
				case 23:
				{
					// Background rects take the touch even without an action, so taps inside the
					// popup do not reach screens behind it.
					touch_event = TouchLayer_FillRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				case 24:
				{
					touch_event  = TouchLayer_TextRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				case 27:
				{
					
					// Only frame 7 acts as a close button among plain images in this popup.
					if(7 == layerData[i][7])
					{
						touch_event  = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true );
						if(true == touch_event)
						{
							if(!is_process)
							{
								return true;
							}
							Game.FreeState(Game.s_stateCurrent);
							Game.SetState(Game.s_stateLast, false);
							
							Game.PlaySound(12, 1);
							return true;
						}
					}
				}
				break;
				
				default:
				{

				}
				break;
			}
		}

		return false;
	}


	/**
	 * Choose Languages
	 */
	public static void Call_Select_Languages(final int state, final boolean bNeedInit, final boolean bNeedExitButton)
	{
		Game.SetState(4, true);
		// Where to return, whether to reinit it and whether a back button shows are all stored for
		// the language screen to read later.
		Game.s_LanguageSelectionStateBack = state;
		Game.s_IsLanguageSelectionStateBackNeedInit = bNeedInit;
		Game.s_IsLanguageSelectionNeedBackButton = bNeedExitButton;
		
	}

	private static boolean TouchLayer_Select_Languages(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return false;

		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			boolean touch_event = false;
		
			switch(elementproperty)
			{
				
				
				case 27:
				{
					
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						
						switch(layerData[i][16])
						{
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 10:
							case 11:
							case 12:
							case 15:
							case 16:

							// Sound plays only when multi-sound is enabled or when coming back to
							// state 22.
							if(IDefines.k_SOUND_WITH_MULTI || 22 == Game.s_LanguageSelectionStateBack)
							{
								Game.PlaySound(34, 1);
							}
							
							
							
							// Text and fonts are reloaded only when the choice differs from the
							// current language, which avoids a costly reload on a repeat tap.
							if(layerData[i][16] != Game.s_LanguageSelected)
							{
								GLLib.Text_FreeAll();
								Game.SetCurrentLanguage(layerData[i][16]);
								Game.LoadFontsInThePack(15L);
							}

							Game.FreeState(Game.s_stateCurrent);
							Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
							break;

							// Code 100 is the back button; it does nothing unless the caller asked
							// for one, but the touch is still consumed.
							case 100:
							
							if(Game.s_IsLanguageSelectionNeedBackButton)
							{
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
								Game.PlaySound(12,1);
							}
							break;
							
						}
						return true;
					}

				}
				break;
				
				
				case 28:
				{
					
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						
						switch(layerData[i][16])
						{
							case 100:
							
							if(Game.s_IsLanguageSelectionNeedBackButton)
							{
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
								Game.PlaySound(12,1);
								
							}
							break;
							
						}
					}

				}
				break;
				
				default:
				{

					  
				}
				break;
			}
		}
		
		return false;
	}

	
	
	private static boolean TouchLayer_Sound_Question(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return false;
		
		boolean touch_result = false;
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			
			switch(elementproperty)
			{
				case 28:
				{
					touch_result = TouchLayer_Sound_Question_TextImage(layerID, posX, posY, layerData[i],state, is_process);
					if(touch_result)
					{
						return true;
					}
				}
				break;
				
				case 23:
				{
					touch_result = TouchLayer_FillRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_result)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				case 24:
				{
					touch_result  = TouchLayer_TextRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_result)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				
				
				default:
				{

				}
				break;
			}
		}

		return false;
	}
	
	private static boolean TouchLayer_Sound_Question_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process)
	{
		boolean touch_result = false;
		if(elementData == null) return touch_result;
		switch(elementData[7])
		{
			case  2:
			{
				touch_result = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_result)
				{
					if(true == is_process)
					{
						// Music and effects are set together; either answer then moves on to
						// language selection, state 4.
						Game.m_SND_MusicEnabled = true;
						Game.m_SND_SfxEnabled = true;
						
						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(4, true);
					}
					
					break;
				} 
			}
			break;
			case 3:
			{
				touch_result = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_result)
				{
					if(true == is_process)
					{
						Game.m_SND_MusicEnabled  = false;
						Game.m_SND_SfxEnabled  = false;

						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(4, true);
					}
					
					break;
				} 
			}
			break;
			
			default:
			{
				touch_result = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_result)
				{
					
					break;
				} 
			}
		
		}
		
	
		return touch_result;
	}
	
	
	public static boolean popup_exist = false;
	public static int  popup_type;
	 
	static int s_collectionStartIndex;
	
	static int s_collection_itemmenu_move_x;
	static int s_collectionRewardIndex;
	private static boolean TouchLayer_CheckRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		
		// Locked elements never react, not even to drag tracking.
		if(true == Check_Lock_Info(2, layerID, elementData))
		{
			return false;
		}
		
		{
				
			boolean touch_event = false;
		
			
			if(1 == elementData[7])
			{
				touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				// A state 3 move only marks is_dragged_pressing when it is inside the rect and
				// never counts as a hit.
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
						
					}
					return false;
				}
				// A state 0 press is never a hit; only later states such as the release can report
				// one.
				if(0 == state)
				{
					return false;
				}
				 
				if(touch_event)
				{
					return true;
				}
			}
				
			
		}
		
		return false;
	}

	private static boolean TouchLayer_DrawRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		{
			if(true == Check_Lock_Info(2, layerID, elementData))
			{
				return false;
			}
			if(1 == elementData[10])
			{
				boolean touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
					}
					return false;
				}
				if(0 == state)
				{
					return false;
				}
				 
				if(touch_event)
				{
					return true;
				}
			}
			
		}
		
		return false;
	}

	private static boolean TouchLayer_FillRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		{
			if(true == Check_Lock_Info(2, layerID, elementData))
			{
				return false;
			}
			if(1 == elementData[10])
			{
				boolean touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
					}
					return false;
				}
				if(0 == state)
				{
					return false;
				}
				 
				if(touch_event)
				{
					return true;
				}
			}
			
		}
		
		return false;
	}

	
	private static boolean TouchLayer_TextRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		{
			if(true == Check_Lock_Info(2, layerID, elementData))
			{
				return false;
			}
			// Text rects are touch-enabled by index 12, while draw and fill rects use index 10.
			if(1 == elementData[12])
			{
				boolean touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
					}
					return false;
				}
				if(0 == state)
				{
					return false;
				}
				 
				return touch_event ;
				
			}
			
		}
		
		return false;
	}

	
}
