package com.solsatra.android.GAND.GloftCITY.S800x480;

// Friend list, gift list, gift friend and friend message screens, with their touch handling.
public class Gui implements DATA , DEF_SPR , ASpriteGuiConstants, IDefines, GtsData , GUI_PARAM , HOUSE , TUTORIALDATA , TEXT, SYSTEM
{
	//gift friend title
    private static boolean is_draw_title_text=true;//set false in gift_friend when a friend is picked with no gift left
    
	//friend list
	public  static    int   each_screen_maxinfo     = 0;													          
    public  static    int   each_info_size          = 0;															  
    public  static    int   max_info_num            = 0;
    public  static    int   mainhud_down_menu_status[] = new int[2];
	private static    int   friend_list_friend_start = 0;
    private static    int   friend_list_friendmenu_move_x = 0;                     
	public  static    int   visit_friend_index         = -1;	  
	
	//gift friend
	private static    int     gift_friend_num                 = 0;
	private static    boolean gift_friend_select_info[]       = new boolean[16];
	
	
	private static    boolean is_gift_friend_text_flash = false;
	private static    int     gift_friend_text_frame    = 0;
	
	
	//friend_message
	private static    int   friend_message_messagemenu_move_y = 0;
	
	
	//scroll_info
	
	public  static    int   scroll_cur_status       = 0;
	
	
	//refresh
	public  static    boolean   popup_exist            = false; 
	public  static    boolean   s_is_refresh_gui       = true; 
	
	
	//-----------------------------------------------------------------friend_list--------------------------------------------------------------------------//
	public static void Call_Friend_List( boolean is_init )
	{
		mainhud_down_menu_status[0] = 0    ; mainhud_down_menu_status[1] = 0  ;
		friend_list_friend_start = 0                                          ;
		
		Set_Scroll_Info( FRIEND_LIST_FRIENDMENU_START_X , FRIEND_LIST_FRIENDMENU_START_Y , 640 , 280 , 1 , 1 , 16 , 2 , 10 , 128 );
		
		Game.SetState( 11 , is_init );
	}
	
	private static boolean TouchLayer_Friend_List( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
	{
		if( null ==data)
			return    false;
		if( true == popup_exist )
		{
			// the popup takes every touch while it is shown
			Touch_Common_Popup( 36 , posX , posY , state , is_process );
			return true;
		}
		// The scroll handler runs only on screens up to 1024 pixels wide; wider screens skip it
		// and go straight to the element scan.
		if( GLLibConfig.screenWidth <= 1024 )
		{
			// State 0 claimed by the scroll handler ends here, and state 2 while a scroll is
			// running is refused, so a drag never also counts as a button press. State 3 with a
			// scroll result only asks for a redraw and still lets the elements see the release.
			boolean result = Touch_Scroll_Info( state );
			switch( state )
			{
				case 0 :
					if( true == result )
						return    true;
				break;
				case 2 :
					if( 0 != scroll_cur_status )
						return    false;
				break;
				case 3 :
					if( true == result )
						s_is_refresh_gui = true;
				break;
				default:break;
			}
		}
		// Children are scanned from last to first, so the element drawn on top gets the touch
		// first; the first handler that claims the touch ends the scan.
		for( int j = data.length - 1 ; j >= 0  ; j-- )
		{
			switch( data[j][0] )
			{
			     case 23 :
				   {
				   	if( true == TouchLayer_FillRect( layerID , posX , posY , data[j] , state ) )
				           return    ( false == is_process ? true : true );
				   }
			    break;
			     case 24 :
			     {				   		
				   	    if( true == TouchLayer_TextRect( layerID , posX , posY , data[j] , state ) )
					       return    ( false == is_process ? true : true ); 
			     }
			     break;
			     	     
				  case 27 :
					{
					   	if( true == TouchLayer_Friend_List_ImageItem( layerID , posX , posY , data[j] , state , is_process ) )
					   		return true;				        				
					}
			     break;
			         	
			     default : break;
		     }
	    }			    	
		return	false;
	}
	
	private static boolean TouchLayer_Friend_List_ImageItem( int layerID , int posX , int posY , short data[] , int state , boolean is_process )
    {
		// On screens wider than 1024 pixels, each_screen_maxinfo is forced to 16 before every hit
		// test, so the release check below compares max_info_num against 16 there.
		if(GLLibConfig.screenWidth>1024)
			each_screen_maxinfo= 16;
		
	    if( null ==data)
	    	   return    false;
		if( 5 == data[5] )
		{
			switch( data[7] )
			{
				case 2:
				{
					// friend box
					int friend_cur_index = friend_list_friend_start + data[16];
					// Empty slots past cur_friend_num and friends with no action left are not
					// touchable and return false without calling the hit test.
					if( friend_cur_index < Game.cur_friend_num && Game.Get_User_Action_Remain( friend_cur_index ) > 0 )
					{
						boolean result;
						// On release, while the list holds more entries than one screen shows, the
						// hit test gets false as its last argument, unlike every other case; the
						// same pattern recurs in the other lists.
						if( 3 == state && max_info_num > each_screen_maxinfo )
							result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , false );
						else
							result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , true );
						if( true == result )
						{
							if( true == is_process )
							{   //enter the friend's house
								// visit_friend_index must be set before state 26 is entered.
								visit_friend_index = friend_cur_index;
								Game.SetState( 26 , true );
								if( k_SOUND_WITH_MULTI )
									Game.PlaySound( 22 , 1 );
							}
							return    true;
						}
						break;
					}
					return false;
				}
				case 9:
					// received gifts
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							if( Game.friend_gift_num > 0 )
							{
								Call_Friend_Message();
								Game.PlaySound( 34 , 1 );
							}
							else
								Show_Common_Popup( 1 , 10246 , true , true );
						}
						return    true;
					}
				break;
				case 10:
					// send gifts
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							if( Game.send_gift_num > 0 )
							{
								Call_Gift_List();
								Game.PlaySound( 34 , 1 );
							}
							else
								Show_Common_Popup( 1 , 10245 , true , true );
						}
						return    true;
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );
				break;
			}
		}
		else if( 38 == data[5] )
		{
			switch( data[7] )
			{
				case 7:
					// back
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							// The current state is freed before state 25 is entered.
							Game.FreeState( Game.s_stateCurrent );
							Game.SetState( 25 , true );
							Game.PlaySound( 15 , 1 );
						}
						return    true;
					}
				break;
				case 10:
					// scroll left arrow
					if( 0 == scroll_cur_status )
					{
						// At the first page the arrow still takes the touch but only plays sound
						// 23 and does not scroll.
						if( friend_list_friend_start > 0 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									// Scrolling moves by each_info_size, which Set_Scroll_Info
									// fills in, and only while no scroll is already running.
									Set_Cur_Scroll_Info_Param( -each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return    true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );
								}
								return    true; 
							}
						}
					}
				break;
				case 11:
					// scroll right arrow
					if( 0 == scroll_cur_status )
					{
						// The bound 16 matches the item count given to Set_Scroll_Info in
						// Call_Friend_List, and 10 matches its per-screen count, so the arrow
						// stops once start + 10 reaches 16.
						if( friend_list_friend_start + 10 < 16 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return   true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );	
								}
								return   true;
							}
						}
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );   
				break;
			}
		}
	      return false;         		
     }
	//------------------------------------------------------------------------------------------
	public static void Call_Gift_List()
	{		
		// Every list screen shares friend_list_friend_start and the scroll state, so each Call_
		// resets them before entering its state.
		friend_list_friend_start = 0;
		
		// The 60 here is the gift item count used by the bounds in the gift list handlers.
		Set_Scroll_Info( GIFT_LIST_ITEMMENU_START_X , GIFT_LIST_ITEMMENU_START_Y , 640 , 280 , 1 , 1 , 60 , 2 , 10 , 128 );
		
		Game.SetState( 12 , true );
	}
	
    private static boolean TouchLayer_Gift_List( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
    {
  
      if( null ==data)
	      return    false;
			
		boolean result = Touch_Scroll_Info( state );
		switch( state )
		{
			case 0 :
				if( true == result )
					return true;
			break;
			case 2 :
				if( 0 != scroll_cur_status )
					return false;
			break;
			case 3 :
				if( true == result )
					s_is_refresh_gui = true;
			break;
			default:break;
		}
					
					 for( int i = data.length - 1 ; i >= 0  ; i-- )
					 {
						switch( data[i][0] )
						 {
				    	     case 23 :
				    		 {
				    			if( true == TouchLayer_FillRect( layerID , posX , posY , data[i] , state ) )
				    			      return    ( false == is_process ? true : true );
				            }
						    break;
						    case 24 :
						    {				   		
						   	    if( true == TouchLayer_TextRect( layerID , posX , posY , data[i] , state ) )
								   return    ( false == is_process ? true : true ); 
						    }
						    break;
							case 27 :
							{
							   if( true == TouchLayer_Gift_List_ImageItem( layerID , posX , posY , data[i] , state , is_process ) )
							         return    true;				        				
							}
							break;
							case 28 :
						    {
								// gift item box
								if( 21 == data[i][7] )
								{
									int item_index = friend_list_friend_start + data[i][16];
									// Gift items are bounded by the fixed count 60, not by a game
									// counter.
									if( item_index < 60 )
									{
										if( 3 == state && max_info_num > each_screen_maxinfo )
											result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data[i] , state , false );
										else if( item_index >= friend_list_friend_start + 10 )
											result = false;
										else
											result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data[i] , state , true );
										if( true == result )
										{
											if( true == is_process )
											{
												Call_Gift_Friend();
												Game.PlaySound( 22 , 1 );
											}
											return true;
										}
									}
								}
							}
							break; 
							default : break;
			             }
		            }
				    	
		            return	false;
     }
              
     private static boolean TouchLayer_Gift_List_ImageItem( int layerID , int posX , int posY , short data[] , int state , boolean is_process )
     {
    	if( null ==data)
    		  return    false;
		if( 5 == data[5] )
		{
			switch( data[7] )
			{
				case 12:
				{
					// gift item click area
					if( friend_list_friend_start + data[16] >= 60 )
						return false;
					boolean result;
					if( 3 == state && max_info_num > each_screen_maxinfo )
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , false );
					else
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , true );
					if( true == result )
					{
						if( true == is_process )
						{
							Call_Gift_Friend();
							Game.PlaySound( 22 , 1 );
						}
						return    true;
					}
					break;
				}
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );									    
				break;
			}
		}
		else if( 38 == data[5] )
		{
			switch( data[7] )
			{
				case 7:
					// back
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							Call_Friend_List( false );
							Game.PlaySound( 15 , 1 );
						}
						return    true;
					}
				break;
				case 10:
					// scroll left arrow
					if( 0 == scroll_cur_status )
					{
						if( friend_list_friend_start > 0 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( -each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return    true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );
								}
								return    true; 
							}
						}
					}
				break;
				case 11:
					// scroll right arrow
					if( 0 == scroll_cur_status )
					{
						// The right arrow stops once start + 10 reaches 60, the gift item count.
						if( friend_list_friend_start + 10 < 60 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return   true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );	
								}
								return   true;
							}
						}
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );   
				break;
			}
		}
              return false;      				
     }
	//------------------------------------------------------------------------------------------
	public static void Call_Gift_Friend()
	{		
		friend_list_friend_start = 0;
		
		Set_Scroll_Info( GIFT_FRIEND_FRIENDMENU_START_X , GIFT_FRIEND_FRIENDMENU_START_Y , 640 , 287 , 1 , 1 , 16 , 2 , 10 , 128 );
		
		// gift_friend_num starts as a working copy of Game.send_gift_num; it is written back only
		// when the send button is pressed, so backing out leaves the real count unchanged.
		gift_friend_num = Game.send_gift_num;
		
		// Selections are cleared on every entry so earlier picks never carry over.
		for( int i = 0 ; i < gift_friend_select_info.length ; i++ )
			gift_friend_select_info[i] = false;
		
		is_gift_friend_text_flash = false;
		gift_friend_text_frame = 0;
		
		is_draw_title_text = true;
		Game.SetState( 13 , true );
	}
	
	private static boolean TouchLayer_Gift_Friend( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
    {
	    if( null ==data)
	    	   return    false;		
			
		boolean result = Touch_Scroll_Info( state );
		switch( state )
		{
			case 0 :
				if( true == result )
					return true;
			break;
			case 2 :
				if( 0 != scroll_cur_status )
					return false;
			break;
			case 3 :
				if( true == result )
					s_is_refresh_gui = true;
			break;
			default:break;
		}
						
					 for( int i = data.length - 1 ; i >= 0  ; i-- )
					{
						switch( data[i][0] )
						{
				    	     case 23 :
				    		 {
				    			if( true == TouchLayer_FillRect( layerID , posX , posY , data[i] , state ) )
				    			      return    ( false == is_process ? true : true );
				            }
						    break;
						     case 24 :
						     {				   		
						   	    if( true == TouchLayer_TextRect( layerID , posX , posY , data[i] , state ) )
								   return    ( false == is_process ? true : true ); 
						     }
						     break;
						    	     		
							case 27 :
								{
								   if( true == TouchLayer_Gift_Friend_ImageItem( layerID , posX , posY , data[i] , state , is_process ) )
								         return    true;				        				
								}
							break;
							case 28 :
						    {
								// send button, active only once a friend has been picked
								if( 19 == data[i][7] )
								{
									// The send button counts as active only when the working count
									// differs from Game.send_gift_num, meaning at least one friend
									// is picked; otherwise the press only plays sound 23.
									if( gift_friend_num != Game.send_gift_num )
									{
										if( true == TouchLayer_ImageItem( layerID , posX , posY , data[i] , state , true ) )
										{
											if( true == is_process )
											{
												if( gift_friend_num != Game.send_gift_num )
												{
													// gift_friend_select_info is indexed by absolute
													// friend index and has 16 entries, matching the
													// friend list item count.
													for( int j = 0 ; j < gift_friend_select_info.length ; j++ )
													{
														if( true == gift_friend_select_info[j] )
														{
															// Every picked friend gets a closeness change and is
															// cleared before the count is written back and the
															// friend list is shown again.
															Game.Set_Closeness_Change( j , 0 );
															gift_friend_select_info[j] = false;
														}
													}
													Game.Set_Send_Gift_Num( gift_friend_num );
													Call_Friend_List( false );
													Game.PlaySound( 34 , 1 );
												}
											}
											return true;
										}
									}
									else
									{
										if( true == TouchLayer_ImageItem( layerID , posX , posY , data[i] , state , false ) )
										{
											if( true == is_process )
											{
												Game.PlaySound( 23 , 1 );
											}
											return true;
										}
									}
								}
							}
							break;
							default : break;
			            }
		            }
				    	
		            return	false;
     }
               
       private static boolean TouchLayer_Gift_Friend_ImageItem( int layerID , int posX , int posY , short data[] , int state , boolean is_process )
      {   
    	    if( null ==data)
	                return false;
		if( 5 == data[5] )
		{
			switch( data[7] )
			{
				case 2:
				{
					// friend box
					int friend_cur_index = friend_list_friend_start + data[16];
					// Empty slots past cur_friend_num are ignored.
					if( friend_cur_index >= Game.cur_friend_num )		
						return false;
					boolean result;
					if( 3 == state && max_info_num > each_screen_maxinfo )
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , false );
					else
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , true );
					if( true == result )
					{
						if( true == is_process )
						{   
							// Tapping a friend toggles the pick: picking uses one gift, and
							// unpicking gives it back.
							if( false == gift_friend_select_info[friend_cur_index] )
							{
								if( gift_friend_num > 0 )
								{  
									gift_friend_select_info[friend_cur_index] = true;	
									// The Math_Max clamp keeps the count at or above 0.
									gift_friend_num = GLLib.Math_Max( gift_friend_num - 1 , 0 );
								}
								else
								{
									// no gift left: flash the text instead of the title
									is_gift_friend_text_flash = true;
									gift_friend_text_frame = 0;
									is_draw_title_text=false;
								}
							}
							else
							{		   
								gift_friend_select_info[friend_cur_index] = false;	
								// Giving a gift back is capped at 5 by Math_Min.
								gift_friend_num = GLLib.Math_Min( gift_friend_num + 1 , 5 );
							}
							Game.PlaySound( 22 , 1 );
						}
						return    true;
					}
					break;
				}
				default:                                 
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );									    
				break;
			}
		}
		else if( 38 == data[5] )
		{
			switch( data[7] )
			{
				case 7:
					// back
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{							        		        
							Call_Friend_List( false );								                    		  
							Game.PlaySound( 15 , 1 );
						}
						return    true;							                        
					}
				break;
				case 10:
					// scroll left arrow
					if( 0 == scroll_cur_status )
					{
						if( friend_list_friend_start > 0 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( -each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return    true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );
								}
								return    true; 
							}
						}
					}
				break;
				case 11:
					// scroll right arrow
					if( 0 == scroll_cur_status )
					{
						if( friend_list_friend_start + 10 < 16 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{ 
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return   true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );	
								}
								return   true;
							}
						}
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );   
				break;
			}
		}
	        return false;	                
       }				
	//------------------------------------------------------------------------------------------
	public static void Call_Friend_Message()
	{
		friend_list_friend_start = 0;
		
		// The message list scrolls vertically, shows 3 per screen and sizes itself to
		// friend_gift_num; so the touch offset below is applied to y, not x.
		Set_Scroll_Info( FRIEND_MESSAGE_MESSAGEMENU_START_X , FRIEND_MESSAGE_MESSAGEMENU_START_Y , 465 , 330 , 0 , 1 , Game.friend_gift_num , 1 , 3 , 110 );
		
		Game.SetState( 14 , true );
	}
	
    private static boolean TouchLayer_Friend_Message( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
     {
    	
    	  if( null ==data)
    		   return    false;
    			
		boolean result = Touch_Scroll_Info( state );
		switch( state )
		{
			case 0 :
				if( true == result )
					return true;
			break;
			case 2 :
				if( 0 != scroll_cur_status )
					return false;
			break;
			case 3 :
				if( true == result )
					s_is_refresh_gui = true;
			break;
			default:break;
		}
    				
		    		for( int i = data.length - 1 ; i >= 0  ; i-- )
						{
							switch( data[i][0] )
							{
					    	     case 23 :
					    		 { 
					    			if( true == TouchLayer_FillRect( layerID , posX , posY , data[i] , state ) )
					    			      return    ( false == is_process ? true : true );
					            }
							    break;
							     case 24 :
							     {				   		
							   	        if( true == TouchLayer_TextRect( layerID , posX , posY , data[i] , state ) )
									        	return    ( false == is_process ? true : true ); 
							     }
							     break;							    						    	     		
								case 27 :
									{
									   if( true == TouchLayer_Friend_Message_ImageItem( layerID , posX , posY , data[i] , state , is_process ) )
									         return    true;				        				
									}
								break;
								case 28 :
									{
										// accept the gift of this message
										if( 22 == data[i][7] )
										{
											// Message index is start plus the visible slot; slots
											// past friend_gift_num are ignored.
											int message_index = friend_list_friend_start + data[i][16];
											if( message_index < Game.friend_gift_num )
											{
												if( 3 == state && max_info_num > each_screen_maxinfo )
													result = TouchLayer_ImageItem( layerID , posX , posY + friend_message_messagemenu_move_y , data[i] , state , false );
												else
													result = TouchLayer_ImageItem( layerID , posX , posY + friend_message_messagemenu_move_y , data[i] , state , true );
												if( true == result )
												{
													if( true == is_process )
													{
														// Accepting lowers friend_gift_num, so the scroll
														// size is reset to the new count. When none remain,
														// the screen returns to the friend list instead of
														// showing an empty list.
														Game.Accept_Friend_Gift( message_index );
														if( Game.friend_gift_num > 0 )
															Set_Scroll_Max_Info_Num( Game.friend_gift_num );
														else
															Call_Friend_List( false );
														Game.PlaySound( 34 , 1 );
													}
													return    true;
												}
											}
										}
									}
								break;
								default : break;
				            }
			            }
					    	
			    return	false;
     }
              
	}
