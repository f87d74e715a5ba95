package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT,
		SYSTEM {
	public static int each_info_size;

	private static short[][][] s_GuiData = null;
	private static GLLibPlayer[][] s_player = null;

	private static boolean is_dragged_pressing = false;
	private static boolean is_draw_title_text = true;
	
	public static boolean is_touched_hudup_exp = false;
	
	private static int building_frame_category_item_start = 0;
	private static int building_frame_itemmenu_move_x = 0;
	static boolean is_building_frame_item_highlight = false;
	
	private static int friend_list_friend_start = 0;
	private static int friend_list_friendmenu_move_x = 0;
	
	private static boolean is_gift_friend_text_flash = false;
	private static int gift_friend_text_frame = 0;
	
	private static int friend_message_messagemenu_move_y = 0;
	
	public static boolean s_is_refresh_gui = true;
	public static final int mainhud_up_move_x[];

	static int s_collectionStartIndex;
	static int s_collection_itemmenu_move_x;
	public static int[] cur_scroll_info;
	
	private static void UpdateLayer_Building_Frame(short layer_data[][]) {
            boolean is_refresh_achievement = false;
		    if (layer_data != null) {
		        for (int count = 0; count < layer_data.length; count++) {
		        	// animated image items only
		        	if (27 == layer_data[count][0] &&
		        		layer_data[count][7] < 0 &&
		        		layer_data[count][8] >= 0 &&
					s_player[layer_data[count][5]][layer_data[count][6]] != null) {
		        		UpdateLayer_ImageItem(layer_data[count]);
		        		}
		            }
		        // Cal_Scroll_Info updates cur_scroll_info; its result only requests a redraw, the
		        // start index and shift below are recomputed every frame regardless.
		        is_refresh_achievement = Cal_Scroll_Info();
		        if ( true == is_refresh_achievement) {
		        	s_is_refresh_gui = true;
		            }
		        
		        if (GLLibConfig.screenWidth > 1024) {
		        	// Scroll offset to first visible column: each step of each_info_size advances
		        	// two items on screens wider than 1024 (two rows), one item otherwise. E.g.
		        	// offset 250 with size 100 gives start 4 here, 2 on smaller screens.
		        	building_frame_category_item_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
		        } else {
		        	building_frame_category_item_start = (cur_scroll_info[0]/each_info_size)*1;       //1,2,3,...
		        }
		        
		        // Remainder of the scroll offset, negated, so the item strip is shifted left by
		        // the partial column; with offset 250 and size 100 this is -50. each_info_size
		        // must be non-zero before this runs.
		        building_frame_itemmenu_move_x = - (cur_scroll_info[0]%each_info_size);
		        
		        if (true == is_building_frame_item_highlight) {
			        // Toggles the title text every 8 frames while an item is highlighted, forcing
			        // a redraw on each toggle so the blink shows.
			        if (0 == Game.s_stateFrameCnt %8) {
			        	s_is_refresh_gui = true;
			        	is_draw_title_text = (true==is_draw_title_text?false:true);
			        	}
		        	}
		    	}
        }
	
	private static void UpdateLayer_Building_ItemInfo(short layer_data[][]) {
        if (layer_data != null) {
  	        for (int count = 0; count < layer_data.length; count++) {
                if (27 == layer_data[count][0] &&
                	layer_data[count][7] < 0 &&
                	layer_data[count][8] >= 0 &&
        			s_player[layer_data[count][5]][layer_data[count][6]] != null) {
  	           UpdateLayer_ImageItem(layer_data[count]);
  	        }
       }
    }
    }
	 
	private static void UpdateLayer_Friend_List(short layer_data[][]){
		if (layer_data != null) {
	        boolean is_refresh_friend_list = Cal_Scroll_Info();
	        if ( true == is_refresh_friend_list) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // Two items per scroll step, so offset 250 with size 100 starts at item 4 and shifts
	        // the strip by -50.
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        friend_list_friendmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	        
        }
	}
	
    private static void UpdateLayer_Gift_List(short layer_data[][]){
    	if (layer_data != null) {
	        boolean is_refresh_gift_list = Cal_Scroll_Info();
	        if ( true == is_refresh_gift_list) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // Shares the friend list start and shift fields, so the gift list and friend list
	        // scroll state are not independent.
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        friend_list_friendmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	        
    	}
	}
    
    private static void UpdateLayer_Gift_Friend(short layer_data[][]){
        if (layer_data != null) {
	        boolean is_refresh_gift_friend = Cal_Scroll_Info();
	        if ( true == is_refresh_gift_friend) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // flash the title text for a while, then restore it
	        if (true == is_gift_friend_text_flash) {
	        	gift_friend_text_frame++;
	        	if (gift_friend_text_frame<40) {
	        		if (0 == gift_friend_text_frame %8) {
	        			s_is_refresh_gui = true;
	        			is_draw_title_text = (true==is_draw_title_text?false:true);
	        			}
	        		} else {
                         // Redraw once more so the restored title text is painted after the last
                         // toggle.
                         s_is_refresh_gui = true;
                         is_gift_friend_text_flash = false;
                         gift_friend_text_frame = 0;
                         is_draw_title_text = true;
	        		}
	        	}
	        
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        friend_list_friendmenu_move_x = - (cur_scroll_info[0]%each_info_size);
    	}
	}
	
    private static void UpdateLayer_Friend_Message(short layer_data[][]){
        if (layer_data != null) {
	        boolean is_refresh_achievement = Cal_Scroll_Info();
	        if ( true == is_refresh_achievement) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // One message per scroll step and the shift applies vertically; this overwrites
	        // friend_list_friend_start used by the friend and gift lists.
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*1;       //1,2,3,...
	        friend_message_messagemenu_move_y = - (cur_scroll_info[0]%each_info_size);
    }
	}
    
    private static void UpdateLayer_Store_Frame(short layer_data[][]){
        if (layer_data != null) {
	        boolean is_refresh_store_frame = Cal_Scroll_Info();
	        if ( true == is_refresh_store_frame) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // Reuses the building frame fields, two items per scroll step regardless of screen
	        // width.
	        building_frame_category_item_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        building_frame_itemmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	        
    }
	}
    
    private static void UpdateLayer_Ingame_UI(short layer_data[][]){
        // Runs only when IGP is in use and not yet entered; animates type 28 items and redraws
        // every frame while shown.
        if (layer_data != null && true == Game.s_isUseIgp && false == Game.s_is_enter_igp) {
	       	for (int count = 0; count < layer_data.length; count++) {
	             if (28 == layer_data[count][0] &&
	            		 layer_data[count][7] < 0 &&
	            		 layer_data[count][8] >= 0 &&
	     			s_player[layer_data[count][5]][layer_data[count][6]] != null) {
	   	           UpdateLayer_ImageItem(layer_data[count]);
	   	        }
	            }

	       	s_is_refresh_gui = true;
        }
    }
	
    private static void UpdateLayer_Tutorial_Progress(short layer_data[][]){
        if (layer_data != null) {
        	for (int count = 0; count < layer_data.length; count++) {
                if (27 == layer_data[count][0] &&
                	layer_data[count][7] < 0 &&
                	layer_data[count][8] >= 0) {
        			// Image items are animated only while a tutorial is active and index 11 of its
        			// current data is non-zero.
        			if (true == Game.s_tutorialEnabled && 0 != Game.s_cur_tutorial_data[11]) {
                        UpdateLayer_ImageItem(layer_data[count]);
					}
        			}
          	}
        	// Enabled every frame while this layer has data, whether or not any item was updated.
        	GLLib.PFX_EnableScreenBufferThisFrame();
    }
	}
    
    private static void UpdateLayer_Minigame_Fishing_FG(short layer_data[][]){
        if (layer_data != null) {
	       	for (int count = 0; count < layer_data.length; count++) {
	             if (27 == layer_data[count][0] &&
	            		 layer_data[count][7] < 0 &&
	            		 layer_data[count][8] >= 0) {
	   	           UpdateLayer_ImageItem(layer_data[count]);
	   	        }
	            }
		
    }
	}
    
    private static void UpdateLayer_LevelUp(short layer_data[][]){
        if (layer_data != null) {
	       	for (int count = 0; count < layer_data.length; count++) {
	             if (27 == layer_data[count][0] &&
	            		 layer_data[count][7] < 0 &&
	            		 layer_data[count][8] >= 0) {
	   	           UpdateLayer_ImageItem(layer_data[count]);
	   	        }
	            }
    }		}
	 
	private static void UpdateLayer_Collection_Check(short layer_data[][]){
		   if (layer_data != null) {
		        boolean is_refresh_achievement = Cal_Scroll_Info();
		        if ( true == is_refresh_achievement) {
		        	s_is_refresh_gui = true;
		        	}
		        
		        // Three items per scroll step: offset 250 with size 100 starts at item 6 and
		        // shifts by -50.
		        s_collectionStartIndex = (cur_scroll_info[0]/each_info_size)*3;       //3,6,9,...
		        s_collection_itemmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	    }
	}
	
    private static void UpdateLayer_ImageItem(short[] elementdata) {
    	// The element's indexes 5 and 6 must lie inside s_player; a null player slot is skipped.
    	if (null != elementdata && null != s_player[elementdata[5]][elementdata[6]]) {
    		s_player[elementdata[5]][elementdata[6]].Update(GLLib.s_game_frameDT);
    	}
    }

	/**
	 * Dispatches a touch to the handler for layer index; several indexes share one handler.
	 * Returns false when the layer has no data or the index has no case.
	 */
	public static boolean TouchLayer(int index, int x, int y, int playerIndex, boolean click) {
	    boolean r = false;

       if (null != s_GuiData[index]) {
		
		// Init first, then will be set according to the touch point judgement;
		is_dragged_pressing = false;
		
        switch(index) {
        	case 0:
        	case 50:
        	case 51:
        		r = TouchLayer_Title(index, x, y, s_GuiData[index], playerIndex, click);
           	         break;
           	         
        	case 1:
        	case 53:
        		r = TouchLayer_Mainhud_Up(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	               
        	case 2:
        	case 56:
        		r = TouchLayer_Mainhud_Down(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	 
        	case 3:
        		r = TouchLayer_Friend_Hud_Down(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 4:
        		r = TouchLayer_Building_Inner_Menu(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 5:
        		r = TouchLayer_Friend_Help_Menu(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 6:
        	case 58:
        	    r = TouchLayer_Mainhud_Left(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        	
        	case 7:
        	case 55:
        	         r = TouchLayer_Building_Frame(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	         
        	case 8:
        	         r = TouchLayer_Building_ItemInfo(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	
        	case 9:
        	         r = TouchLayer_Expand_Frame(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	
        	case 10:
        	case 59:
                     r = TouchLayer_Friend_List(index, x, y, s_GuiData[index], playerIndex, click);
                     break;
        	                       
        	case 11:
        	         r = TouchLayer_Gift_List(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	 
        	case 12:
	                 r = TouchLayer_Gift_Friend(index, x, y, s_GuiData[index], playerIndex, click);
	                 break;
	                
        	case 13:
	                 r = TouchLayer_Friend_Message(index, x, y, s_GuiData[index], playerIndex, click);
	        	     break;
	        	     
        	case 14:
        		r = TouchLayer_Store_Popup(index, x, y, s_GuiData[index], playerIndex, click);
        	     break;
        	     
        	case 15:
           		r = TouchLayer_Store_Frame(index, x, y, s_GuiData[index], playerIndex, click);
           	     break; 
           	     
        	case 16:
	           	r = TouchLayer_Quest_Start(index, x, y, s_GuiData[index], playerIndex, click);
	           	break; 
	    
        	case 17:
	           	r = TouchLayer_Quest_Check(index, x, y, s_GuiData[index], playerIndex, click);
	           	break; 
	    
        	case 18:
        		r = TouchLayer_Quest_End(index, x, y, s_GuiData[index], playerIndex, click);
        		break; 
        	    
        	case 19:
        		r = TouchLayer_Tutorial_Start(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 20:
        		r = TouchLayer_Tutorial_Progress(index, x, y, s_GuiData[index], playerIndex, click);
        		break;	
        	
        	case 21:
        		r = TouchLayer_LevelUp(index, x, y, s_GuiData[index], playerIndex, click);
        		break;	
        		
        	case 22:
        		r = TouchLayer_Minigame_End(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 23:
        	case 27:
        	case 31:
        		r = TouchLayer_Minigame_Common_Unset_Intro(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 24:
        		r = TouchLayer_Minigame_Fishing_BG(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 25:
        		r = TouchLayer_Minigame_Fishing_FG(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        	
        	case 29:
        		r = TouchLayer_Minigame_Music_FG(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 32:
        		r = TouchLayer_Ingame_UI(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 33:
                r = TouchLayer_Ingame_UI_LoadData(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 34:
                r = TouchLayer_Ingame_UI_ResetData(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 35:
        		r = TouchLayer_Ingame_UI_Options(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 38:
        		r = TouchLayer_Collection_Check(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 39:
        		r = TouchLayer_Collection_Reward(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
        		        	    
        	case 40:
        		r = TouchLayer_IAP(index, x, y, s_GuiData[index], playerIndex, click);
        	    break;
        	    
        	case 41:
        		r = TouchLayer_Iap_Popup(index, x, y, s_GuiData[index], playerIndex, click);
        		break;	
        		
        	case 42:
        		r = TouchLayer_Ingame_UI_Help(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 43:
        		r = TouchLayer_Sound_Question(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 44:
        		r = TouchLayer_Ingame_UI_About(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 45:
        		r = TouchLayer_Select_Languages(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		
        	case 46:
	        	r = TouchLayer_Ingame_UI(index, x, y, s_GuiData[index], playerIndex, click);
	    		break;
    		
	       	case 47:
		       	r = TouchLayer_Ingame_UI(index, x, y, s_GuiData[index], playerIndex, click);
		   		break;
		   		
		    case 48:
		       	r = TouchLayer_Ingame_UI_Options(index, x, y, s_GuiData[index], playerIndex, click);
		   		break;
		   		
        	default:
        		break;
        	    }
     }

		return r;
	    }
	
	private static boolean TouchLayer_Title(int index, int x, int y, short[][] title, int playerIndex, boolean click) {
	    if (null == title) {
	        return false;
            } 
	    
	    // topmost element first
	    int i = title.length - 1;
		while (i >= 0) {
			switch (title[i][0]) {
				case 20: // check rect
					if (true == TouchLayer_CheckRect(index, x, y, title[i], playerIndex)) {
						 return true;
					    }
				    break;
				    
				case 22: // draw rect
					if (true == TouchLayer_DrawRect(index, x, y, title[i], playerIndex)) {
						return true;
					    }
				    break;
				
				case 23: // fill rect
					if (true == TouchLayer_FillRect(index, x, y, title[i], playerIndex)) {
						return true;
					    }
				    break;
				
				case 24: // text rect
					if (true == TouchLayer_TextRect(index, x, y, title[i], playerIndex)) {
						return true;
					    }
				    break;
					
				case 27: // image item
					if(true == TouchLayer_Title_ImageItem(index, x, y, title[i], playerIndex, click)) {
						return true;
					    }
				    break;
				
				default:
				    break;
			    }
			i--;
		    }
		return false;
     }
	
	 private static boolean TouchLayer_Title_ImageItem(int index, int x, int y, short[] image, int playerIndex, boolean click) {
		if (null == image) {
			return false;
			} 
		
		switch(image[7]) {
		
			case 0:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, false)) {
			    	
			    	// Without a click the hit is only reported. On click the title exits only once
			    	// loading step 10 is reached and more than 500 ms have passed since the screen
			    	// was touched.
			    	if(false == click) {
			    	    return true;
			    	    } 
			    	
			    	else {
			    		long t = System.currentTimeMillis() - Game.s_touchToScreenTime;
			    		
			    		if (Game.s_loadingStep == 10 && t > 500L) {
			    			Game.ExitTitle();
			    		}
			    	    return true;
			    	    }
			        }
			    break;
			default:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	return true;
			        }
			    break;
			}
		return false;
	    }

     private static boolean TouchLayer_Mainhud_Up (int index, int x, int y, short[][] mainhud_up, int playerIndex, boolean click) {
		if (null == mainhud_up) {
			return false;
			} 
		
		// Checked last to first so the topmost element wins.
		int i = mainhud_up.length - 1;
	        while (i >= 0) {
		        switch (mainhud_up[i][0]) {
			        case 20: // check rect
				        if (true == TouchLayer_CheckRect(index, x, y, mainhud_up[i], playerIndex)) {
				        	return true;
					        }
				        break;
	
			        case 23: // fill rect
				        if (true == TouchLayer_FillRect(index, x, y, mainhud_up[i], playerIndex)) {
					        return true;
					        }
				        break;
				
			        case 24: // text rect
				        if (true == TouchLayer_TextRect (index, x, y, mainhud_up[i], playerIndex)) {
					        return true;
					    }
				        break;
					
			        case 27: // image item
				        if (true == TouchLayer_Mainhud_Up_ImageItem(index, x, y,mainhud_up[i], playerIndex, click)) {
				            return true;
					    }
				        break;
				
			        default:
				        break;
			        }
		        i--;
		        }
		return false;
	    }
		
     private static boolean TouchLayer_Mainhud_Up_ImageItem(int index, int x, int y, short[] image, int playerIndex, boolean click) {
		if (null == image) {
			return false;
			} 
		
		switch(image[7]) {
			case 0:
			    // In state 25 this button toggles the experience display on click; in other states
			    // it is only hit-tested without a click action.
			    if(25 == Game.s_stateCurrent) {
		            if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
		            	if(false == click) {
		            		return true;
		            		} 
		            	else {
		            		is_touched_hudup_exp = !is_touched_hudup_exp;
		                	Game.PlaySound(22, 1);
		            		return true;
		            		}
		                } 
		            break;
			        } 
			    
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, false)) {
			    	return true;
			    	} 
			    break;
			    
			case 1:
			case 2:
		        // Coin and SMS buttons do nothing while the tutorial locks the map.
		        if ( !Game.Tutorial_Is_Lock_Map()) {
		        	if(1 == image[7]) {
		        		// shift the button when energy is disabled
		        		if(true == TouchLayer_ImageItem(index, x + (!Game.s_enableEnergy ? mainhud_up_move_x[0] : 0), y, image, playerIndex, true)) {
		        			// large screens act on the first touch, others on the processed one
		        			if (GLLibConfig.screenWidth > 1024) {
		        				if (true == click) {
		        					return true;
		        					}
		        				} else if (false == click) {
		        					return true;
		        				}
		        			// For SMS purchases the current state is stored so it can be returned
		        			// to after buying coins.
		        			if(Game.s_isIapWithSms)
		        				Game.stateToCoins = Game.s_stateCurrent;
		        			Game.SetIAP(true, Game.s_stateCurrent);
		        			Game.PlaySound(22, 1);
		        			return true;
		        			}
		        		}
		        	else if(2 == image[7]) {
		        		// The second purchase button exists only with SMS purchases; otherwise the
		        		// touch passes through.
		        		if (!Game.s_isIapWithSms) {
		        			return false;
		        			}
		        		if(true == TouchLayer_ImageItem(index, x + (!Game.s_enableEnergy ? mainhud_up_move_x[1] : 0), y, image, playerIndex, true)) {
		        			if (GLLibConfig.screenWidth > 1024) {
		        				if (true == click) {
		        					return true;
		        					}
		        				} else if (false == click) {
		        					return true;
		        				}
		        			Game.SetIAP(false, Game.s_stateCurrent);
		        			Game.PlaySound(22, 1);
		        			return true;
		        			}
		        		}
		        	}
			    break;
	
			case 4:
			    // Ignored in state 26 so elements below can take the touch.
			    if (26 == Game.s_stateCurrent) {
			    	return false;
		        } 
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	return true;
			        } 
			    break;
			
			case 5:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	// Same phase split as the purchase buttons: the in-game UI opens on one touch
			    	// phase only, depending on screen width.
			    	if (GLLibConfig.screenWidth > 1024) {
			    		if (true == click) {
			    			return true;
			    			}
			    		} else if (false == click) {
			    			return true;
			    		}
			    	Call_Ingame_UI(true);
			    	return true;
			        }
			    break;
			
			case 10:
			case 11:
			    // Ignored in state 25 so the touch falls through to elements below.
			    if (25 == Game.s_stateCurrent) {
			    	return false;
			        }
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, false)) {
			    	return true;
			        }
			    break;
				
	        default:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	return true;
				    } break;
			}
		return false;
	  }
	
   private static boolean TouchLayer_Mainhud_Down(int index, int x, int y, short[][] mainhud_down, int playerIndex, boolean click) { 
	   if (null == mainhud_down) {
		   return false;
		   } 
	  
	   // Checked last to first so the topmost element wins; type 20 and 22 elements are not tested
	   // in this layer.
	   int i = mainhud_down.length - 1;
	   while (i >= 0) {
		   switch (mainhud_down[i][0]) {
			
			   case 23: // fill rect
				   if (true == TouchLayer_FillRect (index, x, y, mainhud_down[i], playerIndex)) {
				       return true;
					   }
			       break;
			 	
			   case 24: // text rect
				   if (true == TouchLayer_TextRect (index, x, y, mainhud_down[i], playerIndex)) {
				       return true;
					   }
			       break;
				
			   case 27: // image item
				   if (true == TouchLayer_Mainhud_Down_ImageItem (index, x, y, mainhud_down[i], playerIndex, click)) {
				       return true;
					   }
			       break;
					
			   case 28: // text image
				   if (true == TouchLayer_Mainhud_Down_TextImage (index, x, y, mainhud_down[i], playerIndex, click)) {
				       return true;
					  }
			       break;
			
			   default:
			       break;
			    }
		        i--;
	        }
	    return false;
	  }
}
