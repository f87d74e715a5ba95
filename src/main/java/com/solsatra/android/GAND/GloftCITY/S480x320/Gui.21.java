package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Gui implements GUI_PARAM, IDefines {

	//------------------------------------------------------------------------------------------
	// Variables
	//------------------------------------------------------------------------------------------
	// GUI Data
	private static short[][][] s_GuiData = null;

	public static int ingame_ui_last_state = -1;
	public static int ingame_ui_touch_index = -1;
	public static boolean  is_ingame_ui_reset_myslot = false;
	public static boolean s_is_refresh_gui = true;
	public static boolean s_must_refresh_gui = false;
	public static boolean popup_exist;



	/**
	 * Dispatches a touch on one image element of the in-game menu by the id in elementData[16].
	 * With is_process false it only hit-tests; with true it also runs the button's action. A hit
	 * always returns true, so the caller stops searching further layers.
	 */
	private static boolean TouchLayer_Ingame_UI_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								// Record which button was hit before leaving the screen. Other
								// handlers read ingame_ui_touch_index to decide what a later popup
								// answer applies to.
								ingame_ui_touch_index = elementData[16];
								Ingame_UI_Back_LastState();
							}

							return true;
						}

						break;

				case 1:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								// The popup's answer arrives later through Touch_Common_Popup, and
								// ingame_ui_touch_index tells that handler which button opened it.
								Show_Common_Popup(2, 13338, true);
								if (k_SOUND_WITH_MULTI) {
									Game.PlaySound(19, 1);
								}
							}

							return true;
						}

						break;

				case 2:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								// Slots are saved only the first time this button is used; after
								// that s_is_enter_igp stays true, so repeated taps skip the save.
								if (Game.s_is_enter_igp == false) {
									Game.s_is_enter_igp = true;
									Game.SaveSlots();
								}
								ingame_ui_touch_index = elementData[16];
								// s_isZVip must be set before SetState(33) so the new state sees
								// which of the two entries (this button or button 3) opened it.
								Game.s_isZVip = false;
								Game.SetState(33, true);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 3:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Game.s_isZVip = true;
								Game.SetState(33, true);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 4:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Game.SetState(22, true);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 5:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Game.SetState(24, true);
								// Music changes before the click sound, so the sound plays over
								// the new track.
								Game.PlayMusic(0, 0);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 6:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Show_Common_Popup(2, 13418, true);
							}

							return true;
						}

						break;

				case 9:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								Game.PlaySound(19, 1);

								// A failed platform request is swallowed; the touch still counts
								// as handled and the menu state is unchanged.
								try {
									if (Game.s_enableEnergy) {
										GloftLBCR.s_cMIDletInstance.platformRequest("http://support.example/redir/?from=LBCR&op=ANMP&ctg=SUPPORT");
									} else {
										GloftLBCR.s_cMIDletInstance.platformRequest("http://support.example/redir/?from=LBCR&op=ANMP&ctg=SUPPORT");
									}
								} catch (Exception ex) {
								}
							}

							return true;
						}

						break;

				case 10:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								Game.PlaySound(19, 1);
								// The property is opened only when it exists and is neither "0"
								// nor a single space, so either value turns the link off.
								String url_privacy = GloftLBCR.s_cMIDletInstance.getAppProperty("URL-PRIVACY");

								try {
									if (url_privacy != null) {
										if (!url_privacy.equals("0") && !url_privacy.equals(" ")) {
											GloftLBCR.s_cMIDletInstance.platformRequest(url_privacy);
										}
									}
								} catch (Exception ex) {
								}
							}

							return true;
						}

						break;

				default:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							return true;
						}

						break;
		}

		return false;
	}

	/**
	 * Leaves the in-game menu (state 19) and returns to the state saved in ingame_ui_last_state
	 * without re-initialising it. State 19 is freed first so the restored state does not run
	 * alongside it.
	 */
	public static void Ingame_UI_Back_LastState()
	{
		Game.FreeState(19);
		Game.SetState(ingame_ui_last_state, false);
		// Returning to state 29 always restarts track 30, whatever pause_sound_index holds.
		if (29 == ingame_ui_last_state)
			Game.PlayMusic(30, 0);
		else if (Game.pause_sound_index >= 0) {
			// Tracks 0 and 30 are restarted with a second argument of 0, and every other saved
			// track with 1.
			if (Game.pause_sound_index != 0 && Game.pause_sound_index != 30)
				Game.PlayMusic(Game.pause_sound_index, 1);
			else
				Game.PlayMusic(Game.pause_sound_index, 0);
			// The saved track is cleared after one resume, so a second return falls through to the
			// click sound instead of replaying the music.
			Game.pause_sound_index = -1;
		} else
			Game.PlaySound(12, 1);
	}

	// Touch handling of the about screen; dragging scrolls the text
	private static boolean TouchLayer_Ingame_UI_About(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		// Scrolling is handled before the null check on layerData, so dragging still scrolls the
		// text when the layer has no elements.
		switch (state) {
			case 1:
				Game.s_AboutScrollPaused = true;
				Game.s_AboutScrollPivotPointY = GLLib.s_pointerY;
				break;
			case 0:
				Game.s_AboutScrollPaused = false;
				break;
			case 3:
				// The drag distance is divided by 3 and only upward values are capped. For
				// example, pivot 300 and pointer 240 give 20, which is capped to 15; pivot 240 and
				// pointer 300 give -20, which passes unchanged.
				int _scrollValue = (Game.s_AboutScrollPivotPointY - GLLib.s_pointerY) / 3;
				int maxScrollValue = 15;
				if (maxScrollValue < _scrollValue)
					_scrollValue = maxScrollValue;

				Game.ScrollAbout(_scrollValue);
				break;
		}

		if ( layerData == null )
			return false;

		// Elements are checked from last to first, so the element drawn on top gets the touch.
		for ( int count = layerData.length-1 ; count >= 0 ; count -- )
		{
				switch ( layerData[count][0] )
				{
						case 27:
						case 28:
								if ( TouchLayer_Ingame_UI_About_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

								break;


						default:
								break;
				}

		}

		return false;

	}

	private static boolean TouchLayer_Ingame_UI_Help(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		if ( layerData == null )
			return false;

		for ( int count = layerData.length-1 ; count >= 0 ; count -- )
		{
				switch ( layerData[count][0] )
				{

						case 27:
								if ( TouchLayer_Ingame_UI_Help_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

								break;


						default:
								break;
				}

		}

		return false;

	}

	private static boolean TouchLayer_Ingame_UI_LoadData(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		if ( layerData == null )
			return false;

		// While the popup is shown, touches go to the popup only
		if ( popup_exist == true )
		{
				// While a popup is open, every touch returns true here, so nothing beneath the
				// popup can react.
				switch ( Touch_Common_Popup(36, posX, posY, state, is_process) )
				{
						// Result 2 opens state 26 for the slot chosen earlier. Only slot buttons 0
						// to 2 act on it.
						case 2:
								switch ( ingame_ui_touch_index )
								{
										case 0:
										case 1:
										case 2:
												Game.FreeState(19);
												Game.SetState(26, true);
												break;
								}

								break;

						case 3:
								switch ( ingame_ui_touch_index )
								{
										case 0:
										case 1:
										case 2:
												Game.ClearData();
												Game.FreeState(19);

												// Both branches load state 6 with s_currentSlot set.
												// Slots are stored 1-based, so touch index 0 becomes
												// slot 1. An empty slot is saved first so that it
												// exists before play starts.
												if(Game.s_slot_exist[ingame_ui_touch_index] == true)
												{
													Game.s_currentSlot = ingame_ui_touch_index + 1;
													Game.SetState(6, true);
												}
												else
												{
													Game.s_currentSlot = ingame_ui_touch_index + 1;
													Game.SaveSlots();
													Game.SetState(6, true);
												}

												break;
										}

										break;
						}

						return true;
				}

				for ( int count = layerData.length-1 ; count >= 0 ; count -- )
				{
						switch ( layerData[count][0] )
						{
								case 23:
										if ( TouchLayer_FillRect(layerID, posX, posY, layerData[count], state) == true )
												return (is_process == false ? true : true);

										break;

								case 24:
										if ( TouchLayer_TextRect(layerID, posX, posY, layerData[count], state) == true )
												return (is_process == false ? true : true);

										break;

								case 27: {
										if ( TouchLayer_Ingame_UI_LoadData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
												return true;

								} break;

								case 28: {
										if ( TouchLayer_Ingame_UI_LoadData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
												return true;

								} break;

								default:
										break;
						}

				}

				return false;

		}

		private static boolean TouchLayer_Ingame_UI_LoadData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
		{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
				case 1:
				case 2:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										// The popup text depends on whether the touched slot
										// already holds data.
										Show_Common_Popup(2, (Game.s_slot_exist[ingame_ui_touch_index] == true ? 13328 : 13337), true);
										if (k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);//Sound
								}

								return true;
						}

						break;

				case 3:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
									// Button 3 opens state 21 only when at least one slot exists;
									// otherwise a notice popup is shown instead.
									if(Is_Exist_AnySlot() == true)
									{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(21, true);
										Game.PlaySound(19, 1);
									}
									else
									{
										Show_Common_Popup(1, 13335, true);
										if(k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);
									}

								}

								return true;
						}

						break;

				case 4:
						// Once a slot has been reset, button 4 ignores touches entirely, including
						// the hit test.
						if(is_ingame_ui_reset_myslot == true)
							return false;

						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
							if ( is_process == true )
							{
							    ingame_ui_touch_index = elementData[16];
							    Game.SetState(19, true);
							    Game.PlaySound(12, 1);
							}
							return true;
						}

					break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;
		}

				private static boolean TouchLayer_Ingame_UI_About_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
				{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
				case 2:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										// Buttons 0 and 2 both return to the in-game menu. Music
										// is stopped before the click sound plays.
										Game.SetState(19, true);
										//Sound
										Game.StopSound(0);
										Game.PlaySound(12, 1);
								}

								return true;
						}

						break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;
				}

				/**
				 * Clears the about/help scroll values. The -1 values mark the maximum and line
				 * counts as not yet measured.
				 */
				private static void resetHelp() {
					Game.s_AboutScrolledPixel = 0;
					Game.s_AboutScrolledPixelMax = -1;
					Game.s_AboutScrollPivotPointY = -1;
					Game.s_AboutStringLinesMax = -1;
					s_must_refresh_gui = false;
				}

				private static boolean TouchLayer_Ingame_UI_Help_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
				{
		if ( elementData == null )
			return false;

				// number of help pages
				int helpMax = 16;
				// When s_isIapWithSms is set, the help has 19 pages instead of 16, and both page
				// buttons wrap around that count.
				if(Game.s_isIapWithSms)
					helpMax = 19;

		switch ( elementData[16] )
		{
			case 4: {
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true ) {
							if ( is_process == true ) {
								// helpMax - 1 is added before the modulo so the result never goes
								// negative. For example, page 0 with 16 pages becomes page 15.
								Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + helpMax - 1) % helpMax;
								Game.PlaySound(19 , 1);
								// The scroll position and body height are reset so that the new
								// page is measured again from its top.
								Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
								Game.s_InGameMenuHelpBodyTextHeight = -1;
								resetHelp();
							}

							return true;
						}

						break;
				}

				case 5: {
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true ) {
							if ( is_process == true ) {
								Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + 1) % helpMax;
								Game.PlaySound(19 , 1);
								Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
								Game.s_InGameMenuHelpBodyTextHeight = -1;
								resetHelp();
							}

							return true;
						}

						break;
				}

				case 6:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(22, true);
										//Sound
										Game.PlaySound(12, 1);
										resetHelp();
								}

								return true;
						}

						break;

				case 7:
						// The scroll arrows only respond to touches while the text can still move
						// in their direction; otherwise the touch passes to other elements.
						if ( Game.IGM_Help_Can_Be_Scrolled(false) == true && TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true ) {
									Game.s_InGameMenuHelpBodyTextScrollIndex--;
									Game.PlaySound(19 , 1);
								}
								return true;
						}

						break;

				case 8:
						if ( Game.IGM_Help_Can_Be_Scrolled(true) == true && TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										Game.s_InGameMenuHelpBodyTextScrollIndex++;
                                        Game.PlaySound(19 , 1);//Sound
								}

								return true;
						}

						break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;

				}


				private static boolean TouchLayer_Ingame_UI_ResetData(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
				{
		if ( layerData == null )
			return false;

		// While the popup is shown, touches go to the popup only
		if ( popup_exist == true )
		{
				// Result 3 confirms the reset and result 4 cancels it. Both refresh the GUI, and
				// any other result is still consumed.
				switch ( Touch_Common_Popup(36, posX, posY, state, is_process) )
				{
						case 3:
								switch ( ingame_ui_touch_index )
								{
										case 0:
										case 1:
										case 2:
                                                // The reset flag is set only when ClearSlot reports
                                                // success. That flag later locks button 4 on the
                                                // load screen.
                                                if (Game.ClearSlot(ingame_ui_touch_index + 1) == true) {
                                                    is_ingame_ui_reset_myslot = true;
                                                }
												break;
								}

								s_is_refresh_gui = true;
								break;

						case 4:
								s_is_refresh_gui = true;
								break;
						}

						return true;
					}

					// reverse for check layer plot first
					for ( int count = layerData.length-1 ; count >= 0 ; count -- )
					{
								switch ( layerData[count][0] )
								{

										case 23:
												if ( TouchLayer_FillRect(layerID, posX, posY, layerData[count], state) == true )
														return (is_process == false ? true : true);

												break;

										case 24:
												if ( TouchLayer_TextRect(layerID, posX, posY, layerData[count], state) == true )
														return (is_process == false ? true : true);

												break;

										case 27: {
												if ( TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
														return true;

										} break;

										case 28: {
												if ( TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
														return true;

										} break;

										default:
												break;
								}

							}

							return false;

			}

			private static boolean TouchLayer_Ingame_UI_ResetData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
			{
			if ( elementData == null )
				return false;

			switch ( elementData[16] )
			{
					case 0:
					case 1:
					case 2:
					{
							// An empty slot is inert while another slot exists or the tutorial is
							// on. It is hit-tested with false and only plays sound 20.
							if(Game.s_slot_exist[elementData[16]] == false && (Is_Exist_AnySlot() == true || Game.s_tutorialEnabled == true))
							{
									if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false) == true )
									{
											if ( is_process == true )
											{
												Game.PlaySound(20, 1);
											}

											return true;
									}

									break;
							}
							else {
									if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
									{
											if ( is_process == true )
											{
													ingame_ui_touch_index = elementData[16];

													// A filled slot asks for confirmation through the
													// popup, and the popup handler performs the actual
													// clear.
													if (Game.s_slot_exist[ingame_ui_touch_index] == true) {
														Show_Common_Popup(2, 13338, true);
														if (k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);//Sound
													}
													else if(!Game.s_tutorialEnabled && !Is_Exist_AnySlot())
													{
														Game.s_currentSlot = ingame_ui_touch_index + 1;
														Game.ClearData();
														Game.FreeState(19);
														Game.SetState(6, true);
														if (k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);//Sound
													}
											}

											return true;
									}

									break;
							}
					}

				case 3:
				{
						// Button 3 is invisible to touches when no slot exists and the tutorial is
						// off.
						if(Game.s_tutorialEnabled == false && Is_Exist_AnySlot() == false)
							return false;
				}
					if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
					{
							if ( is_process == true )
							{
							    ingame_ui_touch_index = elementData[16];
							    Game.SetState(20, true);
							    Game.PlaySound(12 , 1);
							}
							return true;
					}

					break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;

					}

					private static boolean TouchLayer_Ingame_UI_Options(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
					{
		if ( layerData == null )
		{
			GLLib.Dbg("---------- TOUCH HERE ----------");
			return false;
		}

		for ( int count = layerData.length-1 ; count >= 0 ; count -- )
		{
				switch ( layerData[count][0] )
				{
						case 23:
								if ( TouchLayer_FillRect(layerID, posX, posY, layerData[count], state) == true )
										return (is_process == false ? true : true);

								break;

						case 24:
								if ( TouchLayer_TextRect(layerID, posX, posY, layerData[count], state) == true )
										return (is_process == false ? true : true);

								break;

						case 27: {
								if ( TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

						} break;

						case 28: {
								if ( TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

						} break;

						default:
								break;
				}

		}

		return false;

					}

					private static boolean TouchLayer_Ingame_UI_Options_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
					{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{

										ingame_ui_touch_index = elementData[16];
										// Toggles music. Turning it on starts track 7, and turning
										// it off stops channel 0.
										Game.m_SND_MusicEnabled = (Game.m_SND_MusicEnabled == true ? false : true);

										if ( Game.m_SND_MusicEnabled == true )
										{
												Game.PlayMusic(7, 1);
										}
										else
												Game.StopSound(0);
								}

								return true;
						}

						break;

				case 1:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.m_SND_SfxEnabled = (Game.m_SND_SfxEnabled == true ? false : true);
                                        // Enabling effects plays sound 34 as an audible check.
                                        // Without multi-channel sound, channel 0 is stopped first
                                        // so the sample can play.
                                        if ( Game.m_SND_SfxEnabled == true ) {
                                        	if (!k_SOUND_WITH_MULTI) Game.StopSound(0);
                                        	Game.PlaySound(34, 1);
                                        }
								}

								return true;
						}

						break;

				case 2:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(23, true);
										Game.PlaySound(19, 1);
								}

								return true;
						}

						break;

				case 3:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Call_Select_Languages(22, true, true);
										//Sound
										Game.PlaySound(19, 1);
										break;
								}

								return true;
						}

						break;

				case 4:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(19, true);
										Game.StopSound(0);
										//Sound
										Game.PlaySound(12, 1);
								}

								return true;
						}

						break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;

					}
			public static int Touch_Common_Popup(int layerID, int posX, int posY, int state, boolean is_process)
			{
		// s_GuiData must already hold the data for layerID, because it is indexed here without a
		// check.
		return TouchLayer_Common_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
			}
}
