package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Gui implements GUI_PARAM, IDefines
{
	public static int each_info_size;
	public static int each_screen_maxinfo;
	public static int max_info_num;
	public static int scroll_cur_status;

		private static boolean is_draw_title_text = true;

	private static int building_frame_itemmenu_move_x = 0;
	public static int building_frame_unlock_cash = 0;
	public static int building_frame_unlock_index = -1;
	static boolean is_building_frame_item_highlight = false;
	private static int highlighted_building_frame_item_index = -1;

	public static boolean is_building_iteminfo_buy = true;

	public static int building_iteminfo_category = -1;
	public static int building_iteminfo_id = -1;

	private static int friend_list_friend_start = 0;
	private static int friend_list_friendmenu_move_x = 0;
	public static int visit_friend_index = -1;

	private static int gift_friend_num = 0;
	private static boolean[] gift_friend_select_info = new boolean[16];
	private static boolean is_gift_friend_text_flash = false;
	private static int gift_friend_text_frame = 0;

	private static int store_frame_select_index = -1;

	public static boolean s_is_refresh_gui = true;
	public static boolean isBtnText;
	public static boolean popup_exist;

	/**
	 * Handles a buy tap on a building item. A locked building with s_isIapWithSms false does
	 * nothing at all. An unlocked one that passes Game.TryBuy goes to state 26, or to state 11
	 * when category_index is 5.
	 */
	private static void Building_Frame_BuyItem( int layerID , short[] element_data  , int category_index , int buildingID )
	{
		if( true == Is_Building_Unlock( buildingID ) )
		{
			if( Game.TryBuy( buildingID ) )
			{
				// Category 5 skips the structure manager and only switches to state 11. Every
				// other category cancels whatever move, build or restore is pending before a new
				// build begins.
				if( 5 != category_index )
				{
					switch( Game.getCurrentStructureManager().m_nState )
					{
					case 1:
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().cancelMoveBuilding();
					break;
					case 2:
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().cancelBuild();
					break;
					case 3:
					case 4:
						Game.getCurrentStructureManager().setState( 0 );
					break;
					case 5:
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().cancelRestore();
					break;
					default:
					break;
					}
					// Building 500 with a selected farm flat goes through setFarmFlotBuildState
					// instead of the normal build state. The farm-flat branch is taken only when
					// both conditions hold.
					if( null != Game.getCurrentStructureManager().m_pSelectedFarmFlat && buildingID == 500 )
					{
						Game.getCurrentStructureManager().setFarmFlotBuildState( Game.getCurrentStructureManager().m_pSelectedFarmFlat );
					}
					else
					{
						Game.getCurrentStructureManager().setBuildState( buildingID , -1 , -1 , false );
					}
					// In tutorial state 17, only categories 0 and 1 report the press. When the
					// tapped element is not type 27, a synthetic 27/27 press is sent so the
					// tutorial still advances.
					if( 17 == Game.s_stateCurrent && ( 0 == category_index || 1 == category_index ) )
					{
						if( 27 == element_data[0] )
						{
							Game.Tutorial_PressedButton( layerID , element_data[0] , element_data[17] );
						}
						else
						{
							Game.Tutorial_PressedButton( layerID , 27 , 27 );
						}
					}
					// State 9 is freed before state 26 is set, so the build view does not stack on
					// top of it.
					Game.FreeState( 9 );
					
					Game.SetState( 26 , true );
					Game.PlaySound( 13 , 1 );
				}
				else
				{
					Game.SetState( 11 , true );
					Game.PlaySound( 19 , 1 );
				}
			}
		}
		else
		{
			if( true == Game.s_isIapWithSms )
			{
				// The unlock price is the gap between the building's value at index 29 and the
				// decoded player level, times 8. For example, 12 against level 10 gives (12-10)*8
				// = 16. If the level is already above that value, the result is zero or negative.
				building_frame_unlock_cash = ( StructureManager.getHouseValuseByID( buildingID , 29 )-Game.decodeInt( Game.s_level ) )*8;
				building_frame_unlock_index = Get_OrderIndex_By_BuildingID( buildingID );
				String cur_string = GLLib.StringFormat( Game.Get_String( 13391 ) , String.valueOf( building_frame_unlock_cash ) );
				Show_Common_Popup( 2 , cur_string , true , true );
			}
		}
	}

	/**
	 * Records what the item-info screen shows and whether its action buys or restores. State 10
	 * and TouchLayer_Building_ItemInfo read these fields later.
	 */
	private static void Call_Building_ItemInfo( boolean is_buy , int category , int buildingID )
	{
		is_building_iteminfo_buy = is_buy;

		building_iteminfo_category = category;
		building_iteminfo_id = buildingID;

		Game.SetState( 10 , true );
		Game.PlaySound( 21 , 1 );
		if( IDefines.k_SOUND_WITH_MULTI )
		{
			Game.PlaySound( 19 , 1 );
		}
	}

	/**
	 * Elements are tested from the last to the first, so the topmost drawn element takes the
	 * touch. With is_process false, a hit returns true without acting. While a popup is open, only
	 * the popup gets touches.
	 */
	private static boolean TouchLayer_Building_ItemInfo( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		if( true == popup_exist )
		{
			switch( Touch_Common_Popup( 36 , x , y , event , is_process ) )
			{
			// Popup result 2 captures the previous state's screen with a translucent fade colour.
			case 2:
				Game.s_isCaptureScreen = true;
				Game.s_isCaptureScreenFade = true;
				Game.s_CaptureScreenColor = 0x77333333;
				Game.s_CaptureScreenState = Game.s_stateLast;
			break;
			}
			return true;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 20:
				if( true == TouchLayer_CheckRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						Game.SetState( Game.s_stateLast , false );
						Game.PlaySound( 12 , 1 );
					}
					return true;
				}
				break;
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				// Only element 38/7 is active and goes back to the last state. Other image items
				// are hit-tested as inactive and only swallow the touch.
				if( 38 == layerData[i][5] && 7 == layerData[i][7] )
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , layerData[i] , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						else
						{
							Game.SetState( Game.s_stateLast , false );
							Game.PlaySound( 12 , 1 );
							return true;
						}
					}
				}
				else
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , layerData[i] , event , false ) )
					{
						if( false == is_process )
						{
							return true;
						}
						else
						{
						}
						return true;
					}
				}
				break;
			case 28:
				if( 4 == layerData[i][7] )
				{
					// The x offset maps the touch into the item menu, which may be scrolled.
					if( true == TouchLayer_ImageItem( layerID , x + building_frame_itemmenu_move_x , y , layerData[i] , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						if( true == is_building_iteminfo_buy )
						{
							// The previous state is restored before the buy, because
							// Building_Frame_BuyItem switches state itself.
							Game.SetState( Game.s_stateLast , false );
							Building_Frame_BuyItem( layerID , layerData[i] , building_iteminfo_category , building_iteminfo_id );
							is_building_frame_item_highlight = false;
							highlighted_building_frame_item_index = -1;
						}
						else
						{
							Game.FreeState( Game.s_stateLast );
							Game.SetState( 26 , true );
							// The restore path indexes s_storeDataMinigameFlag with
							// store_frame_select_index. This requires a valid selected index at
							// this point, not its initial value of -1.
							Game.getCurrentStructureManager().setRestorStructure( building_iteminfo_id , -1 , -1 , (StructureManager.s_storeDataMinigameFlag[store_frame_select_index] == 1) );
							Game.PlaySound( 34 , 1 );
						}
						return true;
					}
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Touch handler for the map-expansion frame. The popup's confirm result 3 applies the
	 * expansion, charges coins and advances s_expandStep.
	 */
	private static boolean TouchLayer_Expand_Frame( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		if( true == popup_exist )
		{
			switch( Touch_Common_Popup( 36 , x , y , event , is_process ) )
			{
			case 3:
				{
					// The steps run in a fixed order. The map is extended first, then build flags
					// and object info are rebuilt, then the tileset is refreshed. Only after that
					// are the coins charged and the states freed.
					Game.completeExtension();
					Game.m_pStructureManager.setIsoMapEnableBuild( Game.s_nHorizonTileLen , Game.s_nVerticalTileLen , Game.m_pMyMap );
					Game.m_pStructureManager.setObjInfo();
					GLLibPlayer.Tileset_Refresh( 0 );
					Game.UseCoin( Game.s_expandCost );
					Game.s_expandStep++;
					Game.FreeState( Game.s_stateLast );
					Game.FreeState( Game.s_stateCurrent );
					Game.SetState( 26 , true );
					Quest.Expand();
					Game.PlaySound( 16 , 1 );
				}
			break;
			default:
				break;
			}
			return true;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				if( true == TouchLayer_Expand_Frame_ImageItem( layerID , x , y , layerData[i] , event , is_process ) )
					return true;
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Button 38/43 confirms the expansion only when m_isExtensionPossible is true. Otherwise it is
	 * shown inactive and plays the error sound 20. Button 38/7 cancels and returns to state 9.
	 */
	private static boolean TouchLayer_Expand_Frame_ImageItem( int layerID , int x , int y , short[] element_data , int event , boolean is_process )
	{
		if( null == element_data )
		{
			return false;
		}

		if( 38 == element_data[5] )
		{
			if( 43 == element_data[7] )
			{
				if( true == Game.m_isExtensionPossible )
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						Show_Common_Popup( 2 , 13339 , true , true );
						return true;
					}
				}
				else
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
					{
						if( false == is_process )
						{
							return true;
						}
						else
						{
							Game.PlaySound( 20 , 1 );
						}
						return true;
					}
				}
			}
			else
			{
				if( 7 == element_data[7] )
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						Game.cancelExtension();
						Game.FreeState( Game.s_stateCurrent );
						Game.SetState( 9 , false );
						Game.PlaySound( 12 , 1 );
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Opens the friend list with both down-menu statuses cleared and the scroll reset to the top.
	 * The scroll is set for 16 entries with 10 on screen.
	 */
	public static void Call_Friend_List( boolean is_init )
	{
		mainhud_down_menu_status[0] = 0;
		mainhud_down_menu_status[1] = 0;

		friend_list_friend_start = 0;
		Set_Scroll_Info( GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_X , GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_Y , 390 , 210 , 1 , 1 , 16 , 2 , 10 , 83 );
		
		isBtnText = false;
		Game.SetState( 12 , is_init );
	}

	private static boolean TouchLayer_Friend_List( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		if( true == popup_exist )
		{
			switch( Touch_Common_Popup( 36 , x , y , event , is_process ) )
			{
			default:
				break;
			}
			return true;
		}
		// Scroll tracking runs before the element loop so that a drag is not read as a button tap.
		// While scrolling, slide events are not passed on.
		boolean is_touch_scroll_info = Touch_Scroll_Info( event );
		// touch event: 0 press, 2 slide, 3 release
		switch( event )
		{
		case 0 :
			if( true == is_touch_scroll_info )
				return true;
		break;
		case 2 :
			if( 0 != scroll_cur_status )
				return false;
		break;
		case 3 :
			{
				if( true == is_touch_scroll_info )
				{
					s_is_refresh_gui = true;
				}
			}
		break;
		default:
			break;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				if( true == TouchLayer_Friend_List_ImageItem( layerID , x , y , layerData[i] , event , is_process ) )
					return true;
				break;
			default:
				break;
			}
		}
		return false;
	}

	private static boolean TouchLayer_Friend_List_ImageItem( int layerID , int x , int y , short[] element_data , int event , boolean is_process )
	{
		if( null == element_data )
		{
			return false;
		}
		if( 5 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 2:
				{
					// A row maps to a friend through the scroll start plus the row offset stored
					// in element 16. Rows beyond cur_friend_num, or friends with no remaining
					// actions, ignore the touch.
					int friend_index = friend_list_friend_start + (int)element_data[16];
					if( friend_index >= Game.cur_friend_num || 0 >= Game.Get_User_Action_Remain( friend_index ) )
					{
						return false;
					}
					boolean is_touched = false;
					// Both branches call the same code, so the check for release while scrolling
					// has no effect here.
					if( 3 == event && max_info_num > each_screen_maxinfo )
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					else
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					if( true == is_touched )
					{
						if( false == is_process )
						{
							return true;
						}
						visit_friend_index = friend_index;
						Game.SetState( 27 , true );
						if( IDefines.k_SOUND_WITH_MULTI )
						{
							Game.PlaySound( 19 , 1 );
						}
						return true;
					}
				}
			break;
			case 9:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						if( Game.friend_gift_num > 0 )
						{
							Call_Friend_Message();
							Game.PlaySound( 34 , 1 );
						}
						else
						{
							Show_Common_Popup( 1 , 10246 , true , true );
						}
					}
					return true;
				}
			break;
			case 10:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						if( Game.send_gift_num > 0 )
						{
							Call_Gift_List();
							Game.PlaySound( 34 , 1 );
						}
						else
						{
							Show_Common_Popup( 1 , 10245 , true , true );
						}
					}
					return true;
				}
			break;

			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		else if( 38 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 7:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						Game.FreeState( Game.s_stateCurrent );
						Game.SetState( 26 , true );
						Game.PlaySound( 12 , 1 );
					}
					return true;
				}
			break;
			case 10:
				// Page buttons react only while no scroll is in progress. At the list edge they
				// show as inactive and play sound 20.
				if( 0 == scroll_cur_status )
				{
					if( friend_list_friend_start > 0 )
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Set_Cur_Scroll_Info_Param( -each_info_size );
								Game.PlaySound( 19 , 1 );
							}
							return true;
						}
					}
					else
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Game.PlaySound( 20 , 1 );
							}
							return true;
						}
					}
				}
			break;
			case 11:
				{
					if( 0 == scroll_cur_status )
					{
						// Paging down is allowed only while a full page of 10 still fits within
						// the 16 friend slots.
						if( friend_list_friend_start + 10 < 16 )
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 19 , 1 );
								}
								return true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Game.PlaySound( 20 , 1 );
								}
								return true;
							}
						}
					}
				}
			break;
			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		return false;
	}

	/**
	 * Same scroll layout as the friend list, but sized for 60 gift entries.
	 */
	public static void Call_Gift_List(  )
	{
		friend_list_friend_start = 0;
		Set_Scroll_Info( GUI_PARAM.GIFT_LIST_ITEMMENU_START_X , GUI_PARAM.GIFT_LIST_ITEMMENU_START_Y , 380 , 216 , 1 , 1 , 60 , 2 , 10 , 83 );
		Game.SetState( 13 , true );
	}

	private static boolean TouchLayer_Gift_List( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		boolean is_touch_scroll_info = Touch_Scroll_Info( event );
		// touch event: 0 press, 2 slide, 3 release
		switch( event )
		{
		case 0 :
			if( true == is_touch_scroll_info )
				return true;
		break;
		case 2 :
			if( 0 != scroll_cur_status )
				return false;
		break;
		case 3 :
			{
				if( true == is_touch_scroll_info )
				{
					s_is_refresh_gui = true;
				}
			}
		break;
		default:
			break;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				if( true == TouchLayer_Gift_List_ImageItem( layerID , x , y , layerData[i] , event , is_process ) )
					return true;
				break;
			case 28:
				// Only item elements whose left edge lies inside the visible menu width are
				// tested. Element 7 must be 22.
				if( ( layerData[i][1] <= GUI_PARAM.GIFT_LIST_ITEMMENU_START_X + 380 ) && 22 == layerData[i][7] )
				{
					int gift_index =  friend_list_friend_start + (int)layerData[i][16];
					// Indices at or past 60 are outside the gift table and are ignored.
					if( gift_index < 60 )
					{
						boolean is_touched = false;
						if( 3 == event && max_info_num > each_screen_maxinfo )
						{
							is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , layerData[i] , event , true );
						}
						else if( gift_index >= friend_list_friend_start + 10 )
						{
							is_touched = false;
						}
						else
						{
							is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , layerData[i] , event , true );
						}
						if( true == is_touched )
						{
							if( false == is_process )
							{
							}
							else
							{
								Call_Gift_Friend();
								Game.PlaySound( 19 , 1 );
							}
							return true;
						}
					}
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	private static boolean TouchLayer_Gift_List_ImageItem( int layerID , int x , int y , short[] element_data , int event , boolean is_process )
	{
		if( null == element_data )
		{
			return false;
		}
		if( 5 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 13:
				{
					int gift_index = friend_list_friend_start + (int)element_data[16];
					// Gift rows past the 60 entries are not touchable.
					if( gift_index >= 60 )
					{
						return false;
					}
					boolean is_touched = false;
					if( 3 == event && max_info_num > each_screen_maxinfo )
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					else
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					if( true == is_touched )
					{
						if( false == is_process )
						{
						}
						else
						{
							Call_Gift_Friend();
							Game.PlaySound( 19 , 1 );
						}
						return true;
					}
				}
			break;

			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		else if( 38 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 7:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						Call_Friend_List( false );
						Game.PlaySound( 12 , 1 );
					}
					return true;
				}
			break;
			case 10:
				if( 0 == scroll_cur_status )
				{
					if( friend_list_friend_start > 0 )
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Set_Cur_Scroll_Info_Param( -each_info_size );
								Game.PlaySound( 19 , 1 );
							}
							return true;
						}
					}
					else
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Game.PlaySound( 20 , 1 );
							}
							return true;
						}
					}
				}
			break;
			case 11:
				{
					if( 0 == scroll_cur_status )
					{
						// Paging down stops when the next page of 10 would reach past 60 gifts.
						if( friend_list_friend_start + 10 < 60 )
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 19 , 1 );
								}
								return true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Game.PlaySound( 20 , 1 );
								}
								return true;
							}
						}
					}
				}
			break;
			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		return false;
	}

	/**
	 * Opens the choose-friend screen for sending gifts. All 16 selection flags are cleared, and
	 * the gift count is taken from send_gift_num.
	 */
	public static void Call_Gift_Friend(  )
	{
		friend_list_friend_start = 0;
		Set_Scroll_Info( GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_X , GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_Y , 390 , 210 , 1 , 1 , 16 , 2 , 10 , 83 );
		gift_friend_num = Game.send_gift_num;
		for( int i = 0 ; i < gift_friend_select_info.length ; i++ )
		{
			gift_friend_select_info[i] = false;
		}
		is_gift_friend_text_flash = false;
		gift_friend_text_frame = 0;
		is_draw_title_text = true;
		Game.SetState( 14 , true );
	}
	
	public static int[] mainhud_down_menu_status = new int[2];
}
