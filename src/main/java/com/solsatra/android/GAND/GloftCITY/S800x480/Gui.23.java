package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Touch handling for the in-game UI, the options, the help screens, the common popup and
 * the collection screen.
 */
public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
	private static short[][][] s_GuiData = (short[][][])null;

	private static boolean is_dragged_pressing = false;

	public static int ingame_ui_touch_index = -1;

	public static boolean is_ingame_ui_reset_myslot = false;

    public static int each_info_size;

    public static int scroll_cur_status;

    

	/**
	 * Handles one image item on the load screen; elementData[16] holds the button index, with 0 to
	 * 2 being save slots, 3 the load button and 4 the back button. Returns true when the touch
	 * hits the item, and only acts on it when is_process is set.
	 */
	private static boolean TouchLayer_Ingame_UI_LoadData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
			case 1:
			case 2:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							// Slot buttons open a two-button popup whose text depends on whether
							// the slot holds a save.
							Show_Common_Popup(2, isButtonTouched == Game.s_slot_exist[ingame_ui_touch_index] ? 13328 : 13337, true);
							if(IDefines.k_SOUND_WITH_MULTI == true)
							{
								Game.PlaySound(22, 1);
							}
						}
						return isButtonTouched;
					}
				}
				break;

			case 3:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							// Loading goes to state 20 only if at least one slot holds a save;
							// otherwise a one-button popup is shown instead.
							if(isButtonTouched == Is_Exist_AnySlot())
							{
								ingame_ui_touch_index = elementData[16];
								Game.SetState(20, true);

								Game.PlaySound(22, 1);
							}
							else
							{
								Show_Common_Popup(1, 13335, true);

								if(IDefines.k_SOUND_WITH_MULTI == true)
								{
									Game.PlaySound(22, 1);
								}
							}
						}
						return isButtonTouched;
					}
				}
				break;
			case 4:
				{
					// After a slot was reset, the back button is ignored so the touch does not
					// leave this screen.
					if(is_ingame_ui_reset_myslot == true)
					{
						return false;
					}

					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(18, true);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;
			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_About_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
			case 2:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(18, true);

							Game.StopSound(0);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;
			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_Help_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			// The help screen has 19 pages when s_isIapWithSms is set and 16 otherwise; both page
			// buttons wrap within this count.
			int helpMax = Game.s_isIapWithSms ? 19 : 16;
			switch(elementData[16])
			{
			case 4:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							// Steps back one help page with wraparound; adding helpMax before the
							// modulo keeps the result non-negative, e.g. index 0 with helpMax 16
							// gives (0+16-1)%16 = 15 instead of -1.
							Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + helpMax - 1) % helpMax;
							Game.PlaySound(22, 1);

							// Changing page resets the body scroll to the top, and a height of -1
							// marks it to be measured again for the new page.
							Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
							Game.s_InGameMenuHelpBodyTextHeight = -1;
						}
						return isButtonTouched;
					}
				}
				break;

			case 5:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							// Steps forward one help page, wrapping from helpMax-1 back to 0.
							Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + 1) % helpMax;
							Game.PlaySound(22, 1);

							Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
							Game.s_InGameMenuHelpBodyTextHeight = -1;
						}
						return isButtonTouched;
					}
				}
				break;

			case 6:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(21, true);

							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;

			case 7:
				{
					// The scroll-up button only responds while the help body can still scroll that
					// way; otherwise the touch falls through to the next element.
					if(Game.IGM_Help_Can_Be_Scrolled(false) == true)
					{
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
						{
							if(is_process == true)
							{
								Game.s_InGameMenuHelpBodyTextScrollIndex--;
								Game.PlaySound(22, 1);
							}

							return isButtonTouched;
						}
					}
				}
				break;

			case 8:
				{
					if(Game.IGM_Help_Can_Be_Scrolled(true) == true)
					{
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
						{
							if(is_process == true)
							{
								Game.s_InGameMenuHelpBodyTextScrollIndex++;
								Game.PlaySound(22, 1);
							}
							return isButtonTouched;
						}
					}
				}
				break;
			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	/**
	 * Handles the reset-data screen. While a popup is open, every touch goes to the popup and the
	 * method returns true, so nothing behind the popup reacts.
	 */
	private static boolean TouchLayer_Ingame_UI_ResetData(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(layerData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			if(isButtonTouched == popup_exist)
			{
				switch(Touch_Common_Popup(36, posX, posY, state, is_process))
				{
				// A result of 3 is the confirm button of the popup; the slot chosen earlier
				// through ingame_ui_touch_index is cleared, using slot numbers that start at 1.
				case 3:
					switch(ingame_ui_touch_index)
					{
					case 0:
					case 1:
					case 2: 
						if(isButtonTouched == Game.ClearSlot(ingame_ui_touch_index + 1))
						{
							// Set only when ClearSlot reports success; the load screen reads it to
							// block its back button.
							is_ingame_ui_reset_myslot = true;
						}
						break;
					default :
						{
						}
						break;
					}

					s_is_refresh_gui = true;
					break;

				// A result of 4 is the cancel button; it only asks for the GUI to be rebuilt.
				case 4:
					s_is_refresh_gui = true;
					break;

				default:
					break;
				}

				return isButtonTouched;
			}

			// Elements are tested from last to first so the one drawn on top gets the touch first;
			// the first hit ends the search.
			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
				case 23:
					if(isButtonTouched == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 24:
					if(isButtonTouched == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 27:
					if(isButtonTouched == TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				case 28:
					if(isButtonTouched == TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				default:
					break;
				}
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_ResetData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
			case 1:
			case 2:
				{
					// A slot is active when it holds a save, or when no slot holds one and the
					// tutorial is off, so that a new game can be started in any empty slot.
					if(isButtonTouched == Game.s_slot_exist[elementData[16]] || !Is_Exist_AnySlot() && !Game.s_tutorialEnabled)
					{
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
						{
							if(is_process == true)
							{
								ingame_ui_touch_index = elementData[16];

								if(isButtonTouched == Game.s_slot_exist[ingame_ui_touch_index])
								{
									Show_Common_Popup(2, 13338, true);
									if(IDefines.k_SOUND_WITH_MULTI == true)
									{
										Game.PlaySound(22, 1);
									}
								}
								else if(!Game.s_tutorialEnabled && !Is_Exist_AnySlot())
								{
									Game.s_currentSlot = ingame_ui_touch_index + 1;
									Game.ClearData();

									Game.FreeState(18);
									Game.SetState(5, true);
									if(IDefines.k_SOUND_WITH_MULTI == true)
									{
										Game.PlaySound(22, 1);
									}
								}
							}
							return isButtonTouched;
						}
					}
					else
					{
						// Empty slot that cannot be chosen: shown as disabled
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false))
						{
							if(is_process == true)
							{
								Game.PlaySound(23, 1);
							}
							return isButtonTouched;
						}
					}
				}
				break;

			case 3:
				{
					// With no save and the tutorial off, this button is neither drawn as hit nor
					// handled, and the touch falls through.
					if(!Game.s_tutorialEnabled && !Is_Exist_AnySlot())
					{
						isButtonTouched = false;
						break ;
					}

					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(19, true);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;

			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_Options(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(layerData == null)
		{
			isButtonTouched = false;

			GLLib.Dbg("---------- TOUCH HERE ----------");
		}
		else
		{
			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
				case 23:
					if(isButtonTouched == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 24:
					if(isButtonTouched == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 27:
					if(isButtonTouched == TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				case 28:
					if(isButtonTouched == TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				default:
					break;
				}
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_Options_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							// The toggled music setting is saved at once through SaveSlots, then
							// music is started or stopped to match it.
							Game.m_SND_MusicEnabled = !Game.m_SND_MusicEnabled;

							Game.SaveSlots();
							if(isButtonTouched == Game.m_SND_MusicEnabled)
							{
								Game.PlayMusic(7, 1);
							}
							else
							{
								Game.StopSound(0);
							}
						}
						return isButtonTouched;
					}
				}
				break;

			case 1:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							// Sound effects are saved the same way; a sample sound plays only when
							// they were just turned on, and without multi-channel sound the
							// current sound is stopped first so the sample can be heard.
							Game.m_SND_SfxEnabled = !Game.m_SND_SfxEnabled;

							Game.SaveSlots();
							if(isButtonTouched == Game.m_SND_SfxEnabled)
							{
								if(IDefines.k_SOUND_WITH_MULTI == false)
								{
									Game.StopSound(0);
								}
								Game.PlaySound(34, 1);
							}
						}
						return isButtonTouched;
					}
				}
				break;

			case 2:
				if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process == true)
					{
						ingame_ui_touch_index = elementData[16];
						Game.SetState(22, true);

						Game.PlaySound(22, 1);
					}
					return isButtonTouched;
				}
				break;

			case 3:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Call_Select_Languages(21, true, true);
							Game.PlaySound(22, 1);
							// With is_process set, this break leaves the switch, so the method
							// then returns false even though the button was hit.
							break;
						}
						return isButtonTouched;
					}
				}
				break;

			case 4:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(18, true);

							Game.StopSound(0);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;

			default:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	
	/**
	 * Returns 0 when nothing was hit, 1 for any other popup element, 2 for the single OK button, 3
	 * for the confirm button and 4 for the cancel button.
	 */
	public static int Touch_Common_Popup(int layerID, int posX, int posY, int state, boolean is_process)
	{
		return TouchLayer_Common_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
	}

	/**
	 * Does nothing and returns 0 when there is no layer data, no popup is open, or popup_type is
	 * 0. popup_type 1 is a one-button popup, and any other value shows the two-button form.
	 */
	private static int TouchLayer_Common_Popup(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		int touch_button = 0;

		if(layerData == null)
		{
			touch_button = 0;
		}
		else if(!popup_exist)
		{
			touch_button = 0;
		}
		else if(popup_type == 0)
		{
			touch_button = 0;
		}
		else
		{
			// Any touch that reaches an open popup ends a drag that was in progress.
			is_dragged_pressing = false;

			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
				case 23:
					if(true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process ? 1 : 1;
					}
					break;

				case 24:
					if(true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process ? 1 : 1;
					}
					break;

				case 27:
					{
						if(true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
						{
							return is_process ? 1 : 1;
						}
					}
					break;

				case 28:
					{
						touch_button = TouchLayer_Common_Popup_TextImage(layerID, posX, posY, layerData[i], state, is_process);
						if(touch_button != 0)
						{
							return touch_button;
						}
					}
					break;

				default:
					break;
				}
			}

			touch_button = 0;
		}

		return touch_button;
	}

	/**
	 * elementData[7] selects the button: frames 2 and 3 exist only in the two-button form, and
	 * frame 4 only in the one-button form. A hit with is_process set closes the popup before the
	 * result is returned.
	 */
	private static int TouchLayer_Common_Popup_TextImage(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		int touch_button = 1;

		if(elementData == null)
		{
			touch_button = 0;
		}
		else
		{
			switch(elementData[7])
			{
			case 2:
				if(popup_type == 1)
				{
					return 0;
				}
				else if(true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process)
					{
						touch_button = 3;
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					return touch_button;
				}
				break;

			case 3:
				if(popup_type == 1)
				{
					return 0;
				}
				else if(true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process)
					{
						touch_button = 4;
						Reset_Common_Popup();

						Game.PlaySound(15, 1);
					}
					return touch_button;
				}
				break;

			case 4:
				if(popup_type != 1)
				{
					return 0;
				}
				else if(true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process)
					{
						touch_button = 2;
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					return touch_button;
				}
				break;

			default:
				break;
			}

			touch_button = 0;
		}

		return touch_button;
	}


	/**
	 * Opens the collection screen scrolled to the first item. The screen lists 15 items, 3 at a
	 * time, in a strip 442 pixels wide.
	 */
	public static void Call_Collect_Frame()
	{
		s_collectionStartIndex = 0;
		Set_Scroll_Info(GUI_PARAM.COLLECT_FRAME_ITEMMENU_START_X, GUI_PARAM.COLLECT_FRAME_ITEMMENU_START_Y, 
						442, 331, 
						1,1,15,3,3,442);
		Game.SetState(30,true);
	}
	private static boolean TouchLayer_Collection_Check(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;
		
		if(layerData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			// Scroll input is handled before the buttons are checked. In state 0, a touch taken by
			// the scroller is consumed. In state 2, buttons are ignored while a scroll is under
			// way. In state 3, the GUI is rebuilt after a scroll.
			boolean is_scrolled = Touch_Scroll_Info(state);

			switch(state)
			{
				case 0:
					{
						if(isButtonTouched == is_scrolled)
							return true;
					}
					break;
					
				case 2:
					{
						if(scroll_cur_status != 0)
							return false;
					}
					break;
			
				case 3:
					if(true == is_scrolled)
					{
						s_is_refresh_gui = true;	
					}
					break;
			}

			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
					case 27:
					{
						int spriteID = layerData[i][5];
						int frameID = layerData[i][7];
						if(spriteID == 38)
						{
							
							// Frame 7 closes the screen. It then goes on to check the remaining
							// elements instead of returning.
							if(frameID == 7)
							{
								if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
								{
									if(is_process == false)
									{
										return isButtonTouched;
									}
									Game.PlaySound(15, 1);
									Game.FreeState(Game.s_stateCurrent);
									Game.SetState(25 , true);
								}
							}
							else if(frameID == 10)
							{	
								if(scroll_cur_status == 0)
								{
									// Scrolling back is only active when the list is not at the
									// first item; otherwise the button is drawn disabled and plays
									// the refusal sound.
									if(s_collectionStartIndex > 0)
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
										{
											if(is_process == true)
											{
												Game.PlaySound(22, 1);

												Set_Cur_Scroll_Info_Param(-each_info_size);
											}
											return isButtonTouched;
										}
									}
									else
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false))
										{
											if(is_process == true)
											{
												Game.PlaySound(23, 1);

											}
											return isButtonTouched;
										}
									}
								}
							}
							else if(frameID == 11)
							{
								if(scroll_cur_status == 0)
								{
									// Scrolling forward is only active while more items lie past
									// the three visible ones, e.g. start index 12 shows items 12
									// to 14, and 12+3 is not below 15.
									if(s_collectionStartIndex + 3< 15)
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
										{
											if(is_process == true)
											{
												Game.PlaySound(22, 1);

												Set_Cur_Scroll_Info_Param(each_info_size);
											}
											return isButtonTouched;
										}
									}
									else
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false))
										{
											if(is_process == true)
											{
												Game.PlaySound(23, 1);

											}
											return isButtonTouched;
										}
									}
								}
							}
						}
						else if(spriteID == 20)
						{
							if(frameID == 5)
							{
								// The visible slot in elementData[17] is offset by the scroll
								// start to give the item id; ids outside 0 to 14 are skipped.
								int item_id = layerData[i][17] + s_collectionStartIndex;;
								if(item_id < 0 || item_id >= 15)
									break;
								boolean isTradable = Item.IsTradable(item_id);
								if(isTradable)
								{
									// The touch x is shifted by the current horizontal offset of
									// the menu, so the hit test matches where the item is drawn
									// while the strip moves.
									if(isButtonTouched == TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, true))
									{
										if(is_process == true)
										{
											// Trades the item, keeps its id for the reward screen,
											// and opens state 31.
											Item.Trade(item_id);
											s_collectionRewardIndex = item_id;
											Game.SetState(31, true);
											Game.PlaySound(35, 1);
										}
										return isButtonTouched;
									}
								}
								else
								{
									if(isButtonTouched == TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, false))
									{
										if(is_process == true)
										{
											Game.PlaySound(23, 1);
										}
										return isButtonTouched;
									}
								}
								
							}
						}
						
					}
					break;
				
				}
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	static int s_collectionStartIndex;
	static int s_collection_itemmenu_move_x;
	/**
	 * Only frame 4 of sprite 38 acts, by going back to the previous state. Any other image hit
	 * still consumes the touch.
	 */
	private static boolean TouchLayer_Collection_Reward(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		for(int i = layerData.length - 1; i >= 0; i--)
		{
			switch(layerData[i][0])
			{
				case 27:
				case 28:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
					{
						if(is_process == true)
						{
							 int spriteID = layerData[i][5];
							 int frameID = layerData[i][7];
							if(spriteID == 38)
							{
								
								if(frameID == 4)
								{
									Game.PlaySound(34, 1);
									Game.FreeState(Game.s_stateCurrent);
									Game.SetState(Game.s_stateLast , false);
								}
							}
						}
						return isButtonTouched;
					}
				}
				break;
				
			}
		}

		return false;
	}

	static int s_collectionRewardIndex;
	


	public static int s_purchase_popup_type = -1;

	/**
	 * Types 0 and 1 free the popup state that was just set and go straight to the purchase flow;
	 * type 0 passes true to SetIAP and type 1 passes false. Other types keep state 27.
	 */
	public static void Call_Purchase_Popup(int type)
	{
		s_purchase_popup_type = type;
		Game.SetState(27,true);
		if(s_purchase_popup_type == 0 
			|| s_purchase_popup_type == 1 ) {
			Game.FreeState(Game.s_stateCurrent);
			Game.SetIAP((1 != s_purchase_popup_type),
								Game.s_stateLast);
		}
		Game.PlaySound(24, 1);

	}

	public static boolean s_is_refresh_gui = true;

	public static boolean popup_exist;
	public static int popup_type;
}
