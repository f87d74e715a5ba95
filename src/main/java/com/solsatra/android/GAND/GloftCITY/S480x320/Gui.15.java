package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM,IDefines
{ 
	//mainhud down menu info
	private static int[] rect = new int[4];
	public static int[] mainhud_down_menu_status = new int[2];
	public static int mainhud_down_menu_draw_y = 0;
	public static int mainhud_down_menu_target_y = 0;
	public static int mainhud_down_menu_param = 0;
	private static int store_frame_select_index = -1;

	public static int[] mainhud_down_bar_anim_frame = new int[]{2,1};
	
	/**
	 * Handles the bottom HUD image buttons. A true return means the touch is consumed. When
	 * is_pressing is false, a hit only claims the touch, and actions run only when it is true.
	 */
	private static final boolean TouchLayer_Mainhud_Down_TextImage(int touch_id,int pointerX, int pointerY, short[] item ,int action,boolean is_pressing)
	{
		if (null==item) {
			return false;
		}
		switch (item[7]) 
		{
		
		case 2:
		if (27==Game.s_stateCurrent) {
			return false;
		}
		if (0!=Game.getCurrentStructureManager().m_nState) {
			return false;
		}
		// While the tutorial locks the map, the button is only hit-tested and plays the fail
		// sound. It never toggles the menu.
		if (Game.Tutorial_Is_Lock_Map()) {
			if (true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false)) {
				if(!is_pressing){
				return true;}
				else{
				Game.PlaySound(20, 1);	
				return true;}
		}
		}
		else {
		if (true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true)) {
			if(!is_pressing){
			return true;}
			
			// Status 0 is treated as closed and 3 as open. A press in any other state, such as 1
			// or 2, is swallowed without restarting the slide.
			if (mainhud_down_menu_status[0] == 0)
			{				
				mainhud_down_menu_status[0] = 2; 
				Get_ImageItem_FrameRect(pointerX,pointerY,item,item[5],0,rect,true);
				mainhud_down_menu_draw_y  =  rect[3];  
				mainhud_down_menu_target_y = 0;  
				// The menu slides from its full height to 0 in mainhud_down_bar_anim_frame[0]
				// steps. Example: a height of 60 with 2 frames gives a step of -30 per frame.
				// Integer division drops any remainder, so the last step may not land exactly on
				// the target.
				mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y)/mainhud_down_bar_anim_frame[0] ; 

				if (17==Game.s_stateCurrent)
				{
					Game.Tutorial_PressedButton(touch_id, item[0],item[17]);
				}
				Game.PlaySound(19, 1);
			}
			else if (3 == mainhud_down_menu_status[0])
			{
				mainhud_down_menu_status[0] = 1;
				mainhud_down_menu_status[1] = 0; 
				
				Get_ImageItem_FrameRect(pointerX,pointerY,item,item[5],0,rect,true);
				mainhud_down_menu_draw_y = 0;  
				mainhud_down_menu_target_y = rect[3];
				// This reopening slide runs from 0 back up to the frame height in the same number
				// of steps as the closing one.
				mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y)/mainhud_down_bar_anim_frame[0] ;
				if (17==Game.s_stateCurrent) {
					Game.Tutorial_PressedButton(touch_id, item[0],item[17]);
				}
				
				Game.PlaySound(19, 1);
			}
			
			return true;
		}
	}			
			
			
			break;
			
		
		case 3:
		{
			if (27==Game.s_stateCurrent) {
				return false;
			}
			
			// Structure manager states 1, 3 and 4 each back out of the current mode. State 1 also
			// clears the inner menu and cancels the move.
			switch (Game.getCurrentStructureManager().m_nState) {
			case 1:
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelMoveBuilding();
					Game.PlaySound(34, 1);
					return true;
				}	
				break;
			case 3:
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.getCurrentStructureManager().setState(0);
					Game.PlaySound(34, 1);
					return true;
				}
				break;
			case 4:
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.getCurrentStructureManager().setState(0);
					Game.PlaySound(34, 1);
					return true;
				}
				break;
			}
			break;
		}
	}	
	return false;
		}
	
	private static final boolean TouchLayer_Friend_Hud_Down(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		
		// Layers are walked from last to first so that items drawn on top get the touch before
		// those beneath them.
		for (int i=layer_detail.length-1;i>=0;--i){			
			switch (layer_detail[i][0])
			{
			case 23:
				if (true==TouchLayer_FillRect(touch_id,pointerX,pointerY,layer_detail[i],action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
			case 24:				
				if (true==TouchLayer_TextRect(touch_id, pointerX, pointerY, layer_detail[i], action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
			case 27:
				if (true==TouchLayer_Friend_Hud_Down_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,is_pressing)) {
					return true;
				}
				break;
			}
		}
		return false;
	}
	
	private static final boolean TouchLayer_Friend_Hud_Down_ImageItem(int touch_id,int pointerX, int pointerY, short[] item ,int action ,boolean is_pressing)
	{
		if (null==item) {
			return false;
		}

		// Within the friend-city bottom HUD, item group 7 holds the home (0) and zoom (1) buttons.
		// All buttons here respond only in state 27.
		if (7==item[5])
		{			
			switch (item[7]) {
			case 0:
				if (27!=Game.s_stateCurrent) {
					return false;
				}
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					if (!is_pressing) {
						return true;
					}
					
					Item.ClearRemains();
					
					// Leaving the friend city is deferred through s_actionAfterLevelUpScreen
					// rather than done right away.
					Game.s_actionAfterLevelUpScreen = 2;
					if (IDefines.k_SOUND_WITH_MULTI) 
					{
						Game.PlaySound(19, 1);
		            }
					return true;
				}
				break;
				
			case 1:
				if (27!=Game.s_stateCurrent) {
					return false;
				}

				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					if (!is_pressing) {
						return true;
					}
					Game.Zoom(!Game.s_isZoomOut);
					Game.PlaySound(19, 1);
					return true;
				}
				break;

			default:
			{
				if (27!=Game.s_stateCurrent) {
					return false;
				}

				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
				{
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
				}
				
			}
		}
		else
		{				

		if (27!=Game.s_stateCurrent) {
			return false;
		}

		if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
		{
				if (!is_pressing) {
					return true;
						}
			else {
				
				return true;
			}
		}
		}
		return false;
	}
	
	private static final boolean TouchLayer_Building_Inner_Menu(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		for (int i=layer_detail.length-1;i>=0;--i){			
			switch (layer_detail[i][0])
			{
			case 23:
				if (true==TouchLayer_FillRect(touch_id,pointerX,pointerY,layer_detail[i],action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
					}
				break;
			case 24:
				if (true==TouchLayer_TextRect(touch_id, pointerX, pointerY, layer_detail[i], action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
				
			case 27:
				if (true==TouchLayer_Building_Inner_Menu_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,is_pressing)) {
					return true;
				}
				break;
			}
		}
		return false;
	}
	
	private static final boolean TouchLayer_Building_Inner_Menu_ImageItem(int touch_id,int pointerX, int pointerY, short[] item ,int action ,boolean is_pressing)
	{
		if (null==item) {
			return false;
		}

		// Item 43 confirms the current build, move or restore, and 45 cancels it. Both test the
		// touch in the fixed 480x320 layout, centred on the real screen.
		if (43==item[7]) 
		{

			// convert to the fixed 480x320 layout coordinates
			pointerX -= (GLLibDeviceConfig.screenWidth-480)/2;
			pointerY -= (GLLibDeviceConfig.screenHeight-320)/2;

			if (27==Game.s_stateCurrent) {
				return false;
			}
			switch (Game.getCurrentStructureManager().m_nState) 
			{

			case 1:
				// A move can be confirmed only with a selected object that does not collide.
				// Otherwise the press plays the fail sound.
				if (null != Game.getCurrentStructureManager().m_pSelectedObj && StructureManager.m_bSelectedObjCollide == false)
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
					{    
						if (!is_pressing) {
							return true;
						}						
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().completeMoveBuilding();
						if (IDefines.k_SOUND_WITH_MULTI) 
						{
							Game.PlaySound(19, 1);
						}
						return true;
					}
					
				}
				else
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);	
						return true;
					}
				}

				break;
				
			case 2:				 
				if (!StructureManager.m_bSelectedObjCollide &&
						!Game.Tutorial_Is_Lock_Map())
				{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{    
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().completeBuild();
					if (17==Game.s_stateCurrent) {
						Game.Tutorial_PressedButton(touch_id, item[0],item[17]);
					}		
					return true;		
				}
				}
				else {
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);	
						return true;
					}
				}
				break;

			case 5:

				if (StructureManager.m_bSelectedObjCollide == false)
				{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{    
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					// store_frame_select_index is passed as it stands; nothing in this class
					// changes it from -1.
					Game.getCurrentStructureManager().completeRestore(store_frame_select_index);
					if (IDefines.k_SOUND_WITH_MULTI) 
					{
						Game.PlaySound(19, 1);
					}
					return true;
				}

				}
				else
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);					
						return true;
					}
				}
				break;
				
			}
		}
		
		else if (45==item[7]) 
		{
			if (27==Game.s_stateCurrent) {
				return false;
			}

			// convert to the fixed 480x320 layout coordinates
			pointerX -= (GLLibDeviceConfig.screenWidth-480)/2;
			pointerY -= (GLLibDeviceConfig.screenHeight-320)/2;
			
			switch (Game.getCurrentStructureManager().m_nState) 
			{
			case 1:					
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelMoveBuildingOnlyStructure();
					Game.PlaySound(12, 1);
					return true;
				}

				break;

			case 2:
				if (!Game.Tutorial_Is_Lock_Map()) 
				{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelBuild();
					Game.PlaySound(12, 1);
					return true;
				}
				}
				else
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);	
						return true;
					}
				}
				break;

			case 5:
			{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelRestore();
					Game.PlaySound(12, 1);
					return true;
				}
			}
			break;
			}
		}
		else {

				if (27!=Game.s_stateCurrent) {
					return false;
				}


				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					
					if (!is_pressing) {
						return true;
					}

					return true;

				}
				}	
		return false;
	}
	
	private static final boolean TouchLayer_Friend_Help_Menu(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		for (int i=layer_detail.length-1;i>=0;--i){
			switch (layer_detail[i][0])
			{
			case 23:
				if (true==TouchLayer_FillRect(touch_id,pointerX,pointerY,layer_detail[i],action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
			break;
			case 24:
				if (true==TouchLayer_TextRect(touch_id, pointerX, pointerY, layer_detail[i], action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
			case 27:
				if (true==TouchLayer_ImageItem(touch_id,pointerX, pointerY, layer_detail[i], action,is_pressing)) {
					if (!is_pressing) {
						return true;
					}
					return true;
					}
				break;
			case 28:
				// The disturbance button (6) ignores touches unless the friend menu flag allows
				// it.
				if (6==layer_detail[i][7] &&true!=Game.is_show_friend_city_menu_dump) 
					{
						break;		
					}
				
				if(true == TouchLayer_ImageItem(touch_id,pointerX, pointerY, layer_detail[i], action,true))
				{
					if (!is_pressing) {
						return true;
					}
					switch (layer_detail[i][7]) 
					{
					case 5://help
						Game.Reset_Friend_Help_Menu();
						// Help takes effect only if checkEnergy passes, but the building is marked
						// as helped either way. m_pSelectedObj is assumed non-null here.
						if (Game.getCurrentStructureManager().m_pSelectedObj.checkEnergy(1,Game.getCurrentStructureManager().m_pSelectedObj.getHelpCase())) {
							Game.getCurrentStructureManager().m_pSelectedObj.helpExcute(true);
						}
						Game.getCurrentStructureManager().m_pSelectedObj.m_isFriendCityHelpedLog=true;
						Game.PlaySound(19, 1);
						
						break;
					case 6://disturbance
						Game.Reset_Friend_Help_Menu();
						Game.getCurrentStructureManager().m_pSelectedObj.DisturbanseExcute();
						Game.getCurrentStructureManager().m_pSelectedObj.m_isFriendCityHelpedLog=true;
						Game.PlaySound(19, 1);
						
						break;
						
					}
					
					return true;
				}
				break;
			}
		}
		return false;
	
	}


	static int s_questPanelIndex;
	static int[] questPanelRectY;
	static long s_goalActionTime;
	static boolean s_isGoalOn;
	
	static int curQuestPanel;
	private static boolean TouchLayer_Mainhud_Left(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		
		if (27==Game.s_stateCurrent) {
			return false;
		}
		
		
		int qCount = Quest.s_activeCount;
		for (int i=layer_detail.length-1;i>=0;--i)
		{
			switch (layer_detail[i][0])
			{
				case 27:
				case 28:
					if (layer_detail[i][5]==3 && layer_detail[i][7]==0) 
					{
						// The goal toggle is disabled when there are no active quests or while the
						// tutorial locks the map.
						if (qCount <= 0 || Game.Tutorial_Is_Lock_Map()) 
						{
							if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,false))
							{
								if (!is_pressing) {
									return true;
								}
								Game.PlaySound(20, 1);
								return true;
							}
						}
						else if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,true))
						{
							if (!is_pressing) {
								return true;
							}
							s_isGoalOn = !s_isGoalOn;
							s_goalActionTime = Game.s_updateTime;

							if(Game.s_stateCurrent==17)
								Game.Tutorial_PressedButton(touch_id, layer_detail[i][0],layer_detail[i][17]);
							
							Game.PlaySound(19, 1);
							return true;
						}
						break;
					}
					
					
					if (s_isGoalOn)
					{
						
						int questNum = layer_detail[i][16];
						// With more than four active quests, items whose id is above 100 are
						// tested 15 pixels lower to match the scrolled panel layout. Items
						// numbered 1 to 5 are tested without the pressed state.
						int layerYOff = (qCount > 4 && questNum > 100) ? -15 : 0;
						int cmd = layer_detail[i][7]; 
						boolean item_pressing = (questNum>0 && questNum<6)?false:true;
						
						if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY + layerYOff,layer_detail[i],action, item_pressing))
						{
							// a touch above the quest panel goes to the map
							if (GLLib.Pointer_GetY()<Gui.questPanelRectY[5-Gui.curQuestPanel]) {
								if (Game.is_show_building_inner_menu) {
									Game.m_mapPressed = false;
								}
								else {
									Game.m_mapPressed = true;
								}
								
								return false;
							}
							
							if(!is_pressing) 
								return true;
							
							// scroll buttons
							if(questNum == -1)
							{
								if (qCount > 4) 
								{
									if (cmd == 1) 
									{
										// Four rows are visible, so the index stops at qCount-4.
										// Example: 7 active quests allow index 0 to 3. At the end
										// a fail sound plays and the touch is not consumed.
										if (s_questPanelIndex < qCount-4) 
										{
											s_questPanelIndex++;
											Game.PlaySound(19, 1);
											return true;
										}
										else
										{
											Game.PlaySound(20, 1);
										}
									}
									else if (cmd == 2) // up scroll button
									{
										if (s_questPanelIndex > 0) 
										{	
											s_questPanelIndex--;										
											Game.PlaySound(19, 1);
											return true;
										}
										else
										{
											Game.PlaySound(20, 1);
										}
									}
								}
							}
							// quest button
							else if(questNum > 0)
							{	
								// Quest buttons carry ids from 301 up, so the first visible row
								// maps to s_questPanelIndex. Example: questNum 302 with
								// s_questPanelIndex 3 gives qIdx 4. Out-of-range rows fall through
								// without a sound and return false.
								int qIdx = questNum - 301 + s_questPanelIndex;
								if (qIdx < 0 || qIdx >= qCount) 
									break;
								int qi = Quest.GetActiveAt(qIdx);

								if (qi >= 0)
								{	
									// Only quest status 2 opens the quest view and 4 opens the
									// check view. Other statuses are just logged and the touch is
									// not consumed.
									switch (Quest.s_quests[qi][1]) {
									
									case 2:
										Quest.ShowQuest(qi);
										Game.PlaySound(19, 1);
										return true;
									case 4:
										Quest.ShowCheck(qi);
										Game.PlaySound(19, 1);
										return true;
									default:
										GLLib.Dbg(new StringBuffer().append("quest ").append(Quest.s_quests[qi][1]).toString());
										break;
									}
								}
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
	
	/**
	 * Draws the text wrapped to 60 by 20 using font palette 5, then restores palette 0 so later
	 * text is not tinted.
	 */
	private static void Draw_IAP_Discount_Tip(Graphics g, int iN, int iY, String kind){
		ASprite fontSprite = Game.s_fontSprite[1];
		
		fontSprite.SetCurrentPalette(5);
		
		short[] page=fontSprite.WraptextB(kind, 60, 20);			
		fontSprite.DrawPageB(g, kind, page,iN, iY,0, 999, 20);
		fontSprite.SetCurrentPalette(0);
	}

}
