package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines{

	
	public int result = 0;

	void TouchReleasedProcess()
	{
		switch( s_stateCurrent )
		{
			case 4:
				Gui.TouchLayer( 45, 0, 0, 0, true );
				break;
			case 5:
				Gui.TouchLayer( 43, 0, 0, 0, true );
				break;
			case 6:
				if( GLLibConfig.screenWidth <= 480 )
					Gui.TouchLayer( 0, 0, 0, 0, true );
				else
					Gui.TouchLayer( 52, 0, 0, 0, true );
				break;
			case 9:
				if( !s_tutorialEnabled )
					Gui.TouchLayer( 7, 0, 0, 0, true );
				break;
			case 10:
				Gui.TouchLayer( 8, 0, 0, 0, true );
				break;
			case 11:
				// When the press started on the map, the layer gets false in place of true, and
				// the flag is cleared after every release.
				if( true == m_mapPressed )
				{
					Gui.TouchLayer( 9, 0, 0, 0, false );
				}
				else
				{
					Gui.TouchLayer( 9, 0, 0, 0, true );
				}
				m_mapPressed = false;
				break;
			case 12:
				Gui.TouchLayer( 10, 0, 0, 0, true );
				break;
			case 13:
				Gui.TouchLayer( 11, 0, 0, 0, true );
				break;
			case 14:
				Gui.TouchLayer( 12, 0, 0, 0, true );
				break;
			case 15:
				Gui.TouchLayer( 13, 0, 0, 0, true );
				break;
			case 16:
				if( !Gui.is_show_store_frame )
					Gui.TouchLayer( 14, 0, 0, 0, true );
				else
					Gui.TouchLayer( 15, 0, 0, 0, true );
				break;
			case 17:
				Touch_Tutorial( 0, 0, 0, true );
				break;
			case 18:
				if( s_statePopup == 4 )
					Gui.TouchLayer( 16, 0, 0, 0, true );
				else if( s_statePopup == 5 )
					Gui.TouchLayer( 17, 0, 0, 0, true );
				else if( s_statePopup == 6 )
					Gui.TouchLayer( 18, 0, 0, 0, true );
				break;
			case 19:
				// the cheat menu takes the touch first when enabled
				if( !s_isCheatEnabled || !TouchCheatMenu( 0 ) )
				{
					switch( s_IngameMode )
					{
						case 0:
							Gui.TouchLayer( 32, 0, 0, 0, true );
							break;
						case 1:
							Gui.TouchLayer( 46, 0, 0, 0, true );
							break;
						case 2:
							Gui.TouchLayer( 47, 0, 0, 0, true );
							break;
					}
				}
				break;
			case 20:
				Gui.TouchLayer( 33, 0, 0, 0, true );
				break;
			case 21:
				Gui.TouchLayer( 34, 0, 0, 0, true );
				break;
			case 22:
				Gui.TouchLayer( 35, 0, 0, 0, true );
				break;
			case 23:
				Gui.TouchLayer( 42, 0, 0, 0, true );
				break;
			case 24:
				Gui.TouchLayer( 44, 0, 0, 0, true );
				break;
			case 25:
				Gui.TouchLayer( 21, 0, 0, 0, true );
				break;
			case 26:
				if( true == Gui.popup_exist )
				{
					// While a popup is open it takes the release on its own; the map and UI layers
					// below are not touched.
					switch( Gui.Touch_Common_Popup( 36, 0, 0, 0, true ) )
					{
						case 2:
							if( 1 == Gui.popup_show_case )
							{
								Gui.Show_Common_Popup( 2, 13352, true, true );
							}
							break;
						case 3:
							switch( getCurrentStructureManager().m_nState )
							{
								case 0:
									if( 1 == Gui.popup_show_case )
									{
										getCurrentStructureManager().excuteHelpAllSameHelperID( Gui.visit_friend_index );
									}
									else if( 2 == Gui.popup_show_case && s_miniGameId >= 0 && s_miniGameId < 5 )
									{
										ShowMiniGame( s_miniGameId, s_miniGameStructure );
									}
									Gui.popup_show_case = 0;
									break;
								case 3:
									getCurrentStructureManager().completeSellBuilding();
									break;
								case 4:
									getCurrentStructureManager().setStoreStructure( getCurrentStructureManager().m_pSelectedObj );
									getCurrentStructureManager().completeStoreBuilding();
									break;
							}
							break;
						case 4:
							if( 1 == Gui.popup_show_case )
							{
								getCurrentStructureManager().removeHelpAllSameHelperID( Gui.visit_friend_index );
								Gui.popup_show_case = 0;
							}
							break;
					}
					break;
				}
				isItemTouched = Item.IsAnyTouched();
				// A release that did not start on the map only feeds the UI layers and the
				// tutorial, and the map gets nothing. A map press feeds the map only when no item
				// or UI layer took the touch.
				if( !m_mapPressed )
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, true );
					if( !isUiTouch && !s_tutorialEnabled )
						isUiTouch = Gui.TouchLayer( 2, 0, 0, 0, true );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 6, 0, 0, 0, true );
					if( true == is_show_building_inner_menu && !isUiTouch )
						isUiTouch = Gui.TouchLayer( 4, building_inner_menu_posX, building_inner_menu_posY, 0, true );
					if( !isUiTouch )
						Touch_Tutorial( 0, 0, 0, true );
				}
				else
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, false );
					if( !isUiTouch && !s_tutorialEnabled )
						isUiTouch = Gui.TouchLayer( 2, 0, 0, 0, false );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 6, 0, 0, 0, false );
					if( true == is_show_building_inner_menu && !s_tutorialEnabled && !isUiTouch )
						isUiTouch = Gui.TouchLayer( 4, building_inner_menu_posX, building_inner_menu_posY, 0, false );
					if( !isUiTouch )
						isUiTouch = Touch_Tutorial( 0, 0, 0, true );
					if( !isItemTouched && !isUiTouch )
						getCurrentStructureManager().releasedScreen( s_pointerX, s_pointerY );
				}
				m_mapPressed = false;
				break;
			case 27:
				if( true == Gui.popup_exist )
				{
					Gui.Touch_Common_Popup( 36, 0, 0, 0, true );
					break;
				}
				isItemTouched = Item.IsAnyTouched();
				if( !m_mapPressed )
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, true );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 3, 0, 0, 0, true );
					if( true == is_show_friend_city_menu && !isUiTouch )
						Gui.TouchLayer( 5, friend_help_menu_posX, friend_help_menu_posY, 0, true );
				}
				else
				{
					boolean isUiTouch = Gui.TouchLayer( 1, 0, 0, 0, false );
					if( !isUiTouch )
						isUiTouch = Gui.TouchLayer( 3, 0, 0, 0, false );
					if( true == is_show_friend_city_menu && !isUiTouch )
						isUiTouch = Gui.TouchLayer( 5, friend_help_menu_posX, friend_help_menu_posY, 0, false );
					if( !isItemTouched && !isUiTouch )
						getCurrentStructureManager().releasedScreen( s_pointerX, s_pointerY );
				}
				m_mapPressed = false;
				break;
			case 28:
				Gui.TouchLayer( 41, 0, 0, 0, true );
				break;
			case 29:
				switch( s_miniGameState )
				{
					case 1:
						TouchMiniGame( 0, true );
						break;
					case 2:
						Gui.TouchLayer( 22, 0, 0, 0, true );
						break;
				}
				break;
			case 30:
				Gui.TouchLayer( 40, 0, 0, 0, true );
				break;
			case 31:
				Gui.TouchLayer( 38, 0, 0, 0, true );
				break;
			case 32:
				Gui.TouchLayer( 39, 0, 0, 0, true );
				break;
		}
	}

	boolean isPointerLocked()
	{
		return false;
	}
	
	@Override
	protected void pointerReleased(int x, int y)
	{
		if( !isPointerLocked() )
		{
			if( s_stateCurrent == 19)
			{
				// Input is ignored until one second has passed since m_currentTime while in state
				// 19; the release is still forwarded as (-1, -1) so the base class clears its
				// pressed state rather than leaving it stuck.
				if (System.currentTimeMillis() - m_currentTime < 1000)
				{
					super.pointerReleased( -1, -1);
					return;
				}
			}
			super.pointerReleased( x, y );
		}
	}

	@Override
	protected void pointerPressed(int x, int y)
	{
		if( !isPointerLocked() )
		{
			if( s_stateCurrent == 19)
			{
				// Within the first second of state 19 presses are dropped outright; the matching
				// release is neutralised in pointerReleased.
				if (System.currentTimeMillis() - m_currentTime < 1000)
				{
					return;
				}
			}
			super.pointerPressed( x, y );
		}
	}

	@Override
	protected void pointerDragged(int x, int y)
	{
		if( !isPointerLocked() )
		{
			if( s_stateCurrent == 19)
			{
				// Drags are dropped for the same one-second window in state 19 as presses and
				// releases.
				if (System.currentTimeMillis() - m_currentTime < 1000)
				{
					return;
				}
			}
			super.pointerDragged( x, y );
		}
	}

	@Override
	public void hideNotify(){
		Pause();
		Dbg("hideNotify state"+s_stateCurrent);
	}

	@Override
	public void showNotify(){
		if( m_SND_MusicEnabled )
		{
			if (s_stateCurrent == 23)
				PlayMusic( 0, 0 );
		}
		Resume();	
		Dbg("showNotify state"+s_stateCurrent);	
		GLLib.PlatformRequest( "HIT_AD_REQUEST_FREECASH_LINK" );
	}

	boolean updateCalled = false;
	
	@Override
	public void Game_Run() throws Exception
	{
		try
		{
			if (GLLibConfig.useCallSerially)
			{	
				updateCalled = false;
				GameUpdate();
				updateCalled = true;
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	void GameUpdate(){
		// With a 320-pixel screen width the whole update is skipped, so no state, sound or
		// redeem-code processing happens that frame.
		if( GetScreenWidth() == 320 ){
			return;
		}
		
		s_Buffer_Snd_ID = true;
		s_updateTime = System.currentTimeMillis();
		Update_ElapseTime();
		
		if( s_checkPlayTime > -1 )
			s_checkPlayTime -= s_game_frameDT;

		// Loading finishes two steps past the flag table's length plus four; the table holds
		// pairs, so this is not a count of sprites.
		final int totalStep = LOAD_GUI_SPRITES_FLAGS.length + 4;
		// Title exit runs once and then resets the step counter to 0, so it cannot fire again on
		// the next frame.
		if( s_stateCurrent == 6 && s_loadingStep > totalStep )
		{
			ExitTitle();
			s_loadingStep = 0;
		}		
		UpdateUiLoad();
		InitCleanBuff();
		
		// Input, game logic and camera run only when s_guiTaskType is 0 or 1; sound and redeem
		// codes update whatever the task type.
		if( s_guiTaskType == 0 || 1 == s_guiTaskType )
		{
			// The && binds tighter than ||, so the D-pad counts as a press except in state 30,
			// while the confirm-NO and back-key flags always count.
			if( Pointer_IsPressed() || isPressDPad() && s_stateCurrent != 30 || is_selected_confirm_NO || is_ReleasedBackKey )
			{
				menu_Update();
				TouchPressedProcess();
			}
			if( Pointer_IsDragged() )
				TouchDraggedProcess();
			// D-pad input is treated as a release except in states 26 and 30; the press and
			// release handlers can both run in the same frame.
			if( Pointer_IsReleased() || isPressDPad() && (s_stateCurrent != 26 && s_stateCurrent != 30) || is_selected_confirm_NO || is_ReleasedBackKey )
				TouchReleasedProcess();
			GameProcess();

			UpdateCamera();
		}
		
		playSndInBuffer();
		UpdateSound();
		resetSndBufferArray();
		RedeemCode.Update();
	}
	
	@Override
	void Game_update()
	{
		try
		{
			if (!GLLibConfig.useCallSerially)
			{
				updateCalled = false;
				GameUpdate();
				updateCalled = true;
			}

			// Painting happens only after a full GameUpdate; if the update threw, updateCalled
			// stays false and that frame is not drawn.
			if (updateCalled)
				GamePaint();

		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	static boolean[] s_slot_exist;
	static byte[] s_slot_level;
	static long[] s_slot_execution_time;
	static boolean m_finishLoadDataMyCity;
	static StructureManager m_pStructureManager;
	static StructureManager m_pFriendCity;
	static long s_updateTime;
	static long s_elapseTime;
	static long s_lastEnergyGenTime;
	static long s_lastSaveTime;

	private static void Update_ElapseTime()
	{	
		s_elapseTime = System.currentTimeMillis();
	}
	
	@SuppressWarnings("unused")
    private static void UpdateEnergy()
    {
    	final int elapseTimePerEnergy = 120 * 1000;
    	
		if( s_enableEnergy )
		{
			if( s_lastEnergyGenTime != -1 )
			{
				// The loop catches up on all energy owed since the last tick, one unit per 120
				// seconds, advancing the timestamp by exact steps so leftover time carries over.
				// Example: 250 s elapsed gives 2 energy with 10 s left.
				while( true )
				{
					if( s_elapseTime - s_lastEnergyGenTime > elapseTimePerEnergy )
					{
						s_lastEnergyGenTime += elapseTimePerEnergy;
						AddEnergy( 1, true );
						Dbg( "AddEnergy after " + elapseTimePerEnergy / 1000 + " sec" );
						
						// Once the level's cap is reached the timer restarts from now, so no
						// energy builds up in the background while full.
						if( decodeInt(s_energy) >= s_maxEnergy[ decodeInt(s_level) - 1 ] )
						{
							// reach max energy -> reset timer
							s_lastEnergyGenTime = s_elapseTime;
							break;
						}
					}
					else
						break;
				}
			}
			else
			{
				// A timestamp of -1 means "never started"; the first call only arms the timer and
				// adds nothing.
				s_lastEnergyGenTime = s_elapseTime;
			}
		}	
	}

	public static void TrySaveGame( int slotIndex )
	{
		// Nothing is saved while the tutorial runs; the slotIndex argument is ignored and
		// s_currentSlot is saved.
		if( false == s_tutorialEnabled )
		{
			switch( s_stateCurrent )
			{
				case 9:
				case 18:
				case 11:
				case 15:
				case 23:
				case 26:
				case 24:
				case 33:
				case 12:
				case 25:
				case 27:
				case 13:
				case 14:
				case 16:
				case 19:case 20:case 21:case 22:
				case 28:case 29:
				case 30:case 31:case 32:
					SaveGame( s_currentSlot );
					break;
			}
		}
	}
	
	public static void SaveGame( int slotIndex )
	{
		SaveGame( slotIndex, true );
	}
	
	public static void SaveGame( int slotIndex, boolean clearRemains )
	{		
		// Slot indexes start at 1, and 0 or below saves nothing. Saving is also skipped in states
		// 20 and 21 while the slot-reset flag is set, so the slot being reset is not rewritten.
		if( slotIndex > 0 && !((s_stateCurrent == 20 || s_stateCurrent == 21) && Gui.is_ingame_ui_reset_myslot) )
		{	
			long current_time = System.currentTimeMillis();
			if( clearRemains )
			{
				Item.ClearRemains();
			}
						
			SaveCity( slotIndex );
			SaveCheck(slotIndex);
			
			StructureManager.saveExtension( slotIndex );
			m_pStructureManager.saveBuildingClass( slotIndex );
			m_pStructureManager.saveStoreStructure( slotIndex );

			if( m_pFriendCity != null )
				m_pFriendCity.saveBuildingClass( slotIndex );
			
			Save_Tutorial( slotIndex );
			Save_AIFriend(slotIndex);
			
			Gui.Save_Shop(slotIndex);
			Quest.Save(slotIndex);
			Item.Save(slotIndex);
			
			// save slot information
			s_slot_exist[slotIndex - 1] = true;
			s_slot_level[slotIndex - 1] = (byte) s_level;
			s_slot_execution_time[slotIndex - 1] = s_elapseTime;
			
			s_lastSaveTime = System.currentTimeMillis();
			
			// The slot summary is written last, so a slot is marked as existing only after all its
			// parts have been saved.
			SaveSlots();
			
			Dbg( "SaveGame " + ( System.currentTimeMillis() - current_time ) + " ms" );
		}
	}

	public static boolean LoadGame(int slotIndex)
	{		
		boolean bLoadSuccess = false;
		if (LoadCheck(slotIndex))
		{
			if( LoadCity( slotIndex ) ) // load city
			{
				// - load building data
				m_pStructureManager.loadBuildingClass( 10000,  slotIndex );

				if( m_finishLoadDataMyCity )
				{
					// - load store building
					m_pStructureManager.loadStoreStructure(slotIndex);
					// - tutorial, quest, item, other
					Load_Tutorial(slotIndex);
					Load_AIFriend(slotIndex);
					Gui.Load_Shop(slotIndex);

					// If the quest data fails to load, items and the saved elapsed time are not
					// restored and the load reports failure.
					if(Quest.Load(slotIndex))
					{
						Item.Load(slotIndex);
						s_elapseTime = s_slot_execution_time[slotIndex - 1];
						bLoadSuccess = true;
					}
				}
				else
					bLoadSuccess = true;
			}
		}
		return bLoadSuccess;
	}

	public void keyProcessMinigameDebug()
	{
	}

	public void keyProcess()
	{
		getCurrentStructureManager();
		// Key 3 steps a debug menu depth, and key 4 runs the action for that depth; the depth
		// falls back to 0 after 10 calls with no further key 3.
		if( GLLib.WasKeyPressed( 3 ) )
		{
			s_keyDebugDepth++;
			s_keyDebugTimer = 10;
		}
		else if( GLLib.WasKeyPressed( 4 ) )
		{
			if( s_keyDebugDepth == 0 )
			{
				// This sets experience to the threshold indexed by the current level, with no
				// bounds check on s_level.
				s_exp = s_levelUpExp[s_level];
			}
			else if( s_keyDebugDepth == 1 )
			{
				SetIAP( false, s_stateCurrent );
			}
			else if( s_keyDebugDepth >= 2 && s_keyDebugDepth <= 6 )
			{
				// Depths 2 to 6 map to mini-game ids 0 to 4.
				ShowMiniGame( s_keyDebugDepth - 2, getCurrentStructureManager().s_structures[0] );
			}
		}
		else if( GLLib.WasKeyPressed( 1 ) )
		{
			m_pStructureManager.completeBuild();
		}
		else if( GLLib.WasKeyPressed( 2 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 7 ) )
		{
			m_pStructureManager.m_pSelectedObj.pushHelpCmd( 0, 7, 0 );
		}
		else if( GLLib.WasKeyPressed( 8 ) )
		{
			m_pStructureManager.m_pSelectedObj.pushHelpCmd( 0, 7, 0 );
		}
		else if( GLLib.WasKeyPressed( 9 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 10 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 11 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 12 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 13 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 14 ) )
		{
		}
		else if( GLLib.WasKeyPressed( 15 ) )
		{
			getCurrentStructureManager().setIsoMapEnableBuild(s_nHorizonTileLen, s_nVerticalTileLen, m_pMyMap);
		}
		else if( GLLib.WasKeyPressed( 16 ) )
		{
			getCurrentStructureManager().setObjInfo();
		}
		else if (GLLib.WasKeyPressed(6))
		{
			getCurrentStructureManager().dbgPrintObjCnt();
		}
		else if (GLLib.WasKeyPressed(17))
		{
            StructureManager.m_nDbgMode ++;
			
            // The debug mode cycles through 0..3.
            if( StructureManager.m_nDbgMode > 3 )
            {
                StructureManager.m_nDbgMode = 0;
            }
		}
		else if( GLLib.m_keys_pressed > 0 )
		{
			Dbg( "key press! " + GLLib.m_keys_pressed );
		}
		
		if( s_keyDebugTimer > 0 )
		{
			--s_keyDebugTimer;
			if( s_keyDebugTimer == 0 )
			{
				s_keyDebugDepth = 0;
			}
		}
	}
	
	@Override
	protected void keyRepeated(int keyCode)
	{
		
	}
	
	@Override
	protected void keyPressed(int keyCode)
	{
		Dbg(" ---------- keyCode = " + keyCode + " ---------");
		
		// In state 30, keys are swallowed while the IAP sub-state is 14 or 3. Otherwise the
		// confirm and back flags are cleared before the base class handles the key.
		if( Game.s_stateCurrent != 30 || (14 != Game.s_stateSubIAP && 3 != Game.s_stateSubIAP) )
		{	
			is_selected_confirm_NO = false;
			is_ReleasedBackKey = false;
			
			super.keyPressed(keyCode);
		}
	}

	
	static int s_levelUpExp[];
	static int s_maxEnergy[];
    public static int s_energy;
	public static int s_exp;
	public static int s_level;
	public static boolean s_enableEnergy;

	static int s_currentSlot;
	
	public static int s_stateCurrent;
	public static int s_statePopup;
	static int s_guiTaskType;
	static int s_loadingStep;
	static int s_checkPlayTime;
	static int s_stateSubIAP;
 
	static int s_keyDebugDepth;
	static int s_keyDebugTimer;

	public static long m_currentTime;

	static byte[] m_pMyMap;
	static int s_nHorizonTileLen;
	static int s_nVerticalTileLen;

	static final byte[] LOAD_GUI_SPRITES_FLAGS = { 3, 1, 1, 1, 2, 1, 6, 1, 7, 1, 21, 1, 10, 1, 11, 1, 37, 1, 18, 1, 12,
			1, 13, 1, 15, 1, 39, 1, 16, 1, 17, 1, 8, 1, 38, 1, 4, 1 };

	static int s_miniGameState;
	static int s_miniGameId;
	static Structure s_miniGameStructure;
	
	public static boolean  m_SND_MusicEnabled;

	// booleans used for UI
	public static boolean m_mapPressed;

	static boolean isItemTouched;
	static boolean is_show_building_inner_menu;
	private static boolean is_show_friend_city_menu;
	public static int building_inner_menu_posX;
	public static int building_inner_menu_posY;
	private static int friend_help_menu_posX;
	private static int friend_help_menu_posY;
	
	// Sound
	public static boolean   s_Buffer_Snd_ID;

	public static boolean   s_tutorialEnabled;
	static boolean  s_isCheatEnabled;
	
	static int 		s_IngameMode = -1;
	
	public static boolean 	is_selected_confirm_NO;
	public static boolean 	is_ReleasedBackKey;
}
