package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines {

	public static int s_stateCurrent ;
	
	static int s_miniGameState = 0;
	
	static int s_IngameMode = -1;

	//building inner menu
	static boolean is_show_building_inner_menu = false;
	public static int building_inner_menu_posX = 0;
	public static int building_inner_menu_posY = 0;

	//friend city menu
	private static boolean is_show_friend_city_menu = false;
	private static int friend_help_menu_posX = 0;
	private static int friend_help_menu_posY = 0;

	public static int s_statePopup = 0;
	public static boolean s_tutorialEnabled = false;
	static boolean s_isCheatEnabled = false;

	public static boolean m_mapPressed = false;
	
	/**
	 * Routes a touch press to the UI layer of the current state. Presses pass 1 as the touch type
	 * and TouchDraggedProcess passes 3, so each layer tells a press from a drag. Returns from
	 * TouchLayer that are unused are ignored on purpose.
	 */
	void TouchPressedProcess() {
		switch (s_stateCurrent) {
		case 4:
			if (Gui.TouchLayer(45, 0, 0, 1,false));
			break;
		case 5:
			if (Gui.TouchLayer(43, 0, 0, 1,false));

			break;

		case 6:
			if(GLLibConfig.screenWidth == 480)
			{
				if (Gui.TouchLayer(0, 0, 0, 1,false));
			}
			else
			{
				if (Gui.TouchLayer(52, 0, 0, 1,false));
			}
			break;

		case 9:
			// The tutorial blocks all touches in this state.
			if (s_tutorialEnabled == true)
				break;
			if (Gui.TouchLayer(7, 0, 0, 1,false));

			break;

		case 10:
			if (Gui.TouchLayer(8, 0, 0, 1,false));
			break;

		case 11:
			boolean isUiTouch = Gui.TouchLayer(9, 0, 0, 1, false);

			// A press counts as a map press only when no UI layer took it and no popup is open.
			// m_mapPressed is set here and read by TouchDraggedProcess, but it is never cleared in
			// this class.
			if(!isUiTouch && Gui.popup_exist == false) {
				m_mapPressed = true;
				// The minimap works in a 480x320 area centred on the screen. On an 800x480 screen
				// the offsets are (800-480)/2 = 160 and (480-320)/2 = 80, so pointer (160,80) maps
				// to (0,0).
				int x = GLLib.s_pointerX - ((GLLibDeviceConfig.screenWidth-480)/2); //offset of the centered 480x320 area
				int y = GLLib.s_pointerY - ((GLLibDeviceConfig.screenHeight-320)/2); //offset of the centered 480x320 area
				pressExtensionMiniMap(x, y);
			}
			break;

		case 12:
			if (Gui.TouchLayer(10, 0, 0, 1,false));
			break;

		case 13:
			if (Gui.TouchLayer(11, 0, 0, 1,false));
			break;
		case 14:
			if (Gui.TouchLayer(12, 0, 0, 1,false));
			break;
		case 15:
			if (Gui.TouchLayer(13, 0, 0, 1,false));
			break;
		case 16:
			if (Gui.is_show_store_frame == false) {
				if (Gui.TouchLayer(14, 0, 0, 1, false));
			} else {
				if (Gui.TouchLayer(15, 0, 0, 1, false));
			}
			break;
		case 17:
			{
				Touch_Tutorial(0, 0, 1, false);
				break;
			}
		case 18:
			if (s_statePopup == 4) {
				if (Gui.TouchLayer(16, 0, 0, 1,false));
			} else if (s_statePopup == 5) {
				if (Gui.TouchLayer(17, 0, 0, 1,false));
			} else if (s_statePopup == 6) {
				if (Gui.TouchLayer(18, 0, 0, 1,false));
			}
			break;

		case 19:
			if(s_isCheatEnabled)
			{
				// When cheats are on, the cheat menu gets the touch first. The normal menu for
				// s_IngameMode only sees it if the cheat menu declines.
				if (TouchCheatMenu(1) == false)
				{
					// Any s_IngameMode other than 0, 1 or 2 ignores the touch.
					switch (s_IngameMode)
					{
					case 0:
						if (Gui.TouchLayer(32, 0, 0,1,false));	//in game menu
						break;
					case 1:
						if (Gui.TouchLayer(46, 0, 0,1,false)); //auction house menu
						break;
					case 2:
						if (Gui.TouchLayer(47, 0, 0,1,false));	// shop menu
						break;
					}
				}
			}
			else
			{
				switch (s_IngameMode)
				{
				case 0:
					if (Gui.TouchLayer(32, 0, 0,1,false));	//in game menu
					break;
				case 1:
					if (Gui.TouchLayer(46, 0, 0,1,false)); //auction house menu
					break;
				case 2:
					if (Gui.TouchLayer(47, 0, 0,1,false));	// shop menu
					break;
				}
			}
			break;

		case 20:
			if (Gui.TouchLayer(33, 0, 0,1,false));	// business menu
			break;
		case 21:
			if (Gui.TouchLayer(34, 0, 0,1,false));	// property menu
			break;
		case 22:
			if (Gui.TouchLayer(35, 0, 0,1,false));	// residential menu
			break;
		case 23:
			if (Gui.TouchLayer(42, 0, 0,1,false));	// business info menu
			break;
		case 24:
			if (Gui.TouchLayer(44, 0, 0,1,false));	// residential info menu
			break;

		case 25:
			if (Gui.TouchLayer(21, 0, 0,1,false));
			break;

		case 26:
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0,1,false);
			} else {						
				// Layers are tried in a fixed order and the first one that takes the touch stops
				// the chain. The map only gets the press if every layer declined it.
				isUiTouch = Gui.TouchLayer(1, 0, 0, 1,false);
				// Layer 2 is skipped while the tutorial runs, so touches fall through to the later
				// layers and the tutorial.
				if(!isUiTouch && s_tutorialEnabled==false) {
					isUiTouch = Gui.TouchLayer(2, 0, 0, 1,false);
				}
				if(!isUiTouch) {
					isUiTouch = Gui.TouchLayer(6, 0, 0, 1,false);
				}					
				// The building inner menu is hit-tested at its current on-screen position, so the
				// stored position must match where it is drawn.
				if (( true == is_show_building_inner_menu ) && (!isUiTouch)) {
					isUiTouch = Gui.TouchLayer(4, building_inner_menu_posX, building_inner_menu_posY,1,false);
				}
				if (!isUiTouch) {
					isUiTouch = Touch_Tutorial( 0, 0, 1,false);					
				}
				if(!isUiTouch) {
					m_mapPressed = true;
					// The map gets raw screen coordinates here, with no centring offset, unlike
					// the minimap in state 11.
					getCurrentStructureManager().pressedScreen(GLLib.s_pointerX, GLLib.s_pointerY);
				}
			}
			break;

		case 27: {
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0,1,false);
			} else {			
				isUiTouch = Gui.TouchLayer(1, 0, 0, 1,false);
				if (!isUiTouch) {
					isUiTouch = Gui.TouchLayer(3, 0, 0, 1,false);
				}
				if (( true == is_show_friend_city_menu ) && (!isUiTouch) ) {
					isUiTouch = Gui.TouchLayer(5, friend_help_menu_posX, friend_help_menu_posY,1,false);
				}
				
				if(!isUiTouch) {
					m_mapPressed = true;
					getCurrentStructureManager().pressedScreen(GLLib.s_pointerX, GLLib.s_pointerY);
				}
								
			}
			break;
		}

		case 28:
			if (Gui.TouchLayer(41, 0, 0, 1,false));
			break;

		case 29:
			// Only mini game states 1 and 2 take touches. Any other state drops them.
			switch (s_miniGameState) {
			case 1:
				TouchMiniGame(1,false);
				break;
			case 2:
				if (Gui.TouchLayer(22, 0, 0, 1,false));
				break;
			}
			break;

		case 30:
			if (Gui.TouchLayer(40, 0, 0, 1,false));
			break;

		case 31:
			if (Gui.TouchLayer(38, 0, 0,1,false));
			break;

		case 32:
			if (Gui.TouchLayer(39, 0, 0,1,false));
			break;
		}

	}

	void TouchDraggedProcess() {
		switch (s_stateCurrent) {
		case 4:
			if (Gui.TouchLayer(45, 0, 0, 3,false));
			break;
		case 5:
			if (Gui.TouchLayer(43, 0, 0, 3,false));
			break;

		case 6:
			if(GLLibConfig.screenWidth <= 480)
			{
				if (Gui.TouchLayer(0, 0, 0,3,false));
			}
			else
			{
				if (Gui.TouchLayer(52, 0, 0,3,false));
			}
			break;

		case 9:
			if (s_tutorialEnabled == true)
				break;
			if (Gui.TouchLayer(7, 0, 0, 3,false))
				break;

			break;

		case 10:
			if (Gui.TouchLayer(8, 0, 0, 3,false));
			break;

		case 11:
			// The drag goes to the minimap only if the press started on the map. Otherwise, or
			// when a popup is open, the UI layer gets the drag.
			if ( (m_mapPressed == true) && !Gui.popup_exist) {
				int x = GLLib.s_pointerX - ((GLLibDeviceConfig.screenWidth-480)/2); //offset of the centered 480x320 area
				int y = GLLib.s_pointerY - ((GLLibDeviceConfig.screenHeight-320)/2); //offset of the centered 480x320 area
				dragExtensionMiniMap(x, y);
			} else {
				Gui.TouchLayer(9, 0, 0, 3,false);
			}
			break;

		case 12:
			if (Gui.TouchLayer(10, 0, 0, 3,false));
			break;

		case 13:
			if (Gui.TouchLayer(11, 0, 0, 3,false));
			break;
		case 14:
			if (Gui.TouchLayer(12, 0, 0, 3,false));
			break;
		case 15:
			if (Gui.TouchLayer(13, 0, 0, 3,false));
			break;
		case 16:
			if (Gui.is_show_store_frame == false) {
				if (Gui.TouchLayer(14, 0, 0, 3,false));
			} else {
				if (Gui.TouchLayer(15, 0, 0, 3,false));
			}
			break;
		case 17:
			{
				Touch_Tutorial(0, 0, 3, false);
				break;
			}
		case 18:
			if (s_statePopup == 4) {
				if (Gui.TouchLayer(16, 0, 0, 3,false));
			} else if (s_statePopup == 5) {
				if (Gui.TouchLayer(17, 0, 0, 3,false));
			} else if (s_statePopup == 6) {
				if (Gui.TouchLayer(18, 0, 0, 3,false));
			}
			break;

		case 19:
			if(s_isCheatEnabled)
			{
				if (TouchCheatMenu(3) == false)
				{
					switch (s_IngameMode)
					{
					case 0:	//in game menu
						if (Gui.TouchLayer(32, 0, 0,3,false));
						break;
					case 1: //auction house menu
						if (Gui.TouchLayer(46, 0, 0,3,false));
						break;
					case 2:	// shop menu
						if (Gui.TouchLayer(47, 0, 0,3,false));
						break;
					}
				}
			}
			else
			{
				switch (s_IngameMode)
				{
				case 0:	//in game menu
					if (Gui.TouchLayer(32, 0, 0,3,false));
					break;
				case 1: //auction house menu
					if (Gui.TouchLayer(46, 0, 0,3,false));
					break;
				case 2:	// shop menu
					if (Gui.TouchLayer(47, 0, 0,3,false));
					break;
				}
			}
			break;

		case 20:
			if (Gui.TouchLayer(33, 0, 0, 3,false));	// business menu
			break;
		case 21:
			if (Gui.TouchLayer(34, 0, 0, 3,false));	// property menu
			break;
		case 22:
			if (Gui.TouchLayer(35, 0, 0, 3,false));	// residential menu
			break;
		case 23:
			if (Gui.TouchLayer(42, 0, 0, 3,false));	// business info menu
			break;
		case 24:
			if (Gui.TouchLayer(44, 0, 0, 3,false));	// residential info menu
			break;

		case 25:
			if (Gui.TouchLayer(21, 0, 0, 3,false));
			break;
			
		case 26:
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0, 3, false);
			} else {
				// The press decides who owns the whole gesture. A drag that began on the UI never
				// pans the map, and one that began on the map skips the UI layers.
				if(m_mapPressed == false) {
					boolean isUiTouch = Gui.TouchLayer(1, 0, 0, 3,false);
					if (!isUiTouch && s_tutorialEnabled==false) {
						isUiTouch = Gui.TouchLayer(2, 0, 0, 3,false);
					}
					if(!isUiTouch) {
						isUiTouch = Gui.TouchLayer(6, 0, 0, 3,false);
					}
					if (( true == is_show_building_inner_menu ) && (!isUiTouch)) {
						isUiTouch = Gui.TouchLayer(4,building_inner_menu_posX,building_inner_menu_posY, 3,false);
					}
					if (!isUiTouch) {
						isUiTouch = Touch_Tutorial( 0, 0, 3,false);
					}
				}
				else {	
					// When the tutorial locks the map, it still gets the drag. The map drag below
					// runs either way.
					if (Tutorial_Is_Lock_Map() == true)
					{
						Touch_Tutorial( 0, 0, 3,false);
					}
					getCurrentStructureManager().draggedScreen(GLLib.s_pointerX, GLLib.s_pointerY); 
				}
			}
			break;

		case 27: {
			if (Gui.popup_exist == true) {
				// use button of common popup
				Gui.Touch_Common_Popup(36,0,0, 3, false);
			} else {
				if(m_mapPressed == false) {
					boolean isUiTouch = Gui.TouchLayer(1, 0, 0, 3,false);
					if (!isUiTouch) {
						isUiTouch = Gui.TouchLayer(3, 0, 0, 3,false);
					}
					if (( true == is_show_friend_city_menu ) && (!isUiTouch)) {
						// The result is not used, because no step after this one depends on
						// whether the menu took the drag.
						Gui.TouchLayer(5, friend_help_menu_posX, friend_help_menu_posY, 3,false);
					}	
				}
				else {
					getCurrentStructureManager().draggedScreen(GLLib.s_pointerX, GLLib.s_pointerY); 
				}
			}
			break;
		}					

		case 28:
			if (Gui.TouchLayer(41, 0, 0, 3,false));
			break;
		
		case 29:
			switch (s_miniGameState) {
			case 1:
				TouchMiniGame(3,false);
				break;
			case 2:
				if (Gui.TouchLayer(22, 0, 0, 3,false));
				break;
			}

			break;

		case 30:
			if (Gui.TouchLayer(40, 0, 0, 3,false));
			break;

		case 31:
			if (Gui.TouchLayer(38, 0, 0,3,false));
			break;

		case 32:
			if (Gui.TouchLayer(39, 0, 0,3,false));
			break;
		}

	}

}
