package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

// This file holds the tutorial logic of the Game class: starting, checking, clearing and
// drawing tutorial steps, handling touch and button input for them, and saving or loading
// tutorial progress. The members below are declared elsewhere in the class and are used
// by the code in this file:
//   public static void SetState(int s_stateCurrent, boolean z)
//   public static void SetCamera(int camX, int camY)
//   public static final StructureManager getCurrentStructureManager()
//   public static void MoveCamera(int moveX, int moveY)
//   public static void AddExp(int exp)
//   public static void DrawBackImage(int x, int y, int anchor)
//   public static void Reset_Building_Inner_Menu()
//   public static void PlaySound(int i, int i1)
//   public static void Tutorial_Init()
//   private static void Tutorial_Reset_Info()
//   public static int decodeInt(int i)
public final class Game extends GLLib implements GUI_PARAM, IDefines 
{
    public static int 		s_exp;
	static int              s_guiTaskType;
	static boolean			s_questEnabled;
    public static int 		s_level;
	public static int       s_stateCurrent;
    public static int       s_stateLast;
	private static long     s_readyactive_cur_time;
	static long             s_updateTime;

	static int              s_cameraX;
    static int              s_cameraY;
	static int[]            s_levelUpExp;
    static boolean          s_isCaptureScreen;
    static boolean          s_isCaptureScreenFade;
    static int              s_CaptureScreenColor;
    static int              s_CaptureScreenState;
    public static boolean   s_reuseTileBuffer;
	public static boolean 	s_tutorialEnabled;
	private static int[][]  s_tutorial_data;
    public static int[]     s_cur_tutorial_data;
    private static boolean s_isTutorialPopupNeedSound;
    public static int s_tutorial_index;
    private static int s_tutorial_state;

	private static int s_tutorial_active;           //Active state of the current step, 2: wait active, 3: active done
	
	public static int building_inner_menu_posX;
    public static int building_inner_menu_posY;

	private static int s_max_tutorial_num;

	private static int tutorial_cameraX;
	private static int tutorial_cameraY;
    private static boolean s_is_pressedbutton;
	private static int[] s_pressedbutton_info;
	public static int s_mapactive_index;
	private static int s_gamespeed_temp;
	private static byte[] tutorial_savefile;
	static int s_CheatValueGameSpeed;
	static final int[] k_CHEAT_GAME_SPEED_MULTI;
	
    /**
     * Moves the current step into its wait phase (s_tutorial_active = 2). A step whose entry 0 is
     * 0 applies its effects at once; otherwise, when entry 9 is 1, the GUI is locked in mode 2 on
     * the layer held in entry 10 until the step becomes active.
     */
    private static void Set_Tutorial_ReadyActive()
	{
        if(0 == s_cur_tutorial_data[0])
            Set_Tutorial_Active();
        else
	        if(1 == s_cur_tutorial_data[9])
	        {
	            Gui.Set_Lock_Gui(2, s_cur_tutorial_data[10]);
	        }

	    if(1 == s_cur_tutorial_data[7])
	    {
	        s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
	        s_CaptureScreenState = Game.s_stateCurrent;
            if(11 == s_cur_tutorial_data[4])
            {
                Tutorial_Correct_Building_Inner_Menu();
            }
	    }
	    s_tutorial_active = 2;
        s_readyactive_cur_time = s_updateTime;
	}
	
    /**
     * Activates the step only when the GUI task type is 0 or 1 and at least 200 time units have
     * passed since the wait began. Before that, Touch_Tutorial swallows every touch.
     */
    private static void Check_Tutorial_Active()
	{
        if(((0 == s_guiTaskType) || (1 == s_guiTaskType)) 
                && (s_updateTime - s_readyactive_cur_time) >= 200)
        {
            if(1 == s_cur_tutorial_data[5])
	        {
	            Game.SetState(17, true);
                if(11 == s_cur_tutorial_data[4])
	                Tutorial_Correct_Building_Inner_Menu();
            }

			// With entry 0 at 0 the step becomes a popup (state 1). With 1 it becomes a goal step
			// (state 2), and its effects are applied now rather than during the ready phase.
			switch(s_cur_tutorial_data[0])
			{
			    case 0:
			        s_tutorial_state = 1;
						s_tutorial_active = 3;
				    break;
				case 1:
			        s_tutorial_state = 2;
						s_tutorial_active = 3;
			        Set_Tutorial_Active();
				    break;
			}
		}
	}
	
    /**
     * Applies the step's effects according to entry 9: 1 locks the GUI and registers lock pairs, 2
     * drives cursor and camera commands, 3 grants rewards and settings. Parameter lists start at
     * index 15 and stop at the end of the array or at the first negative value.
     */
    private static void Set_Tutorial_Active()
	{
        switch(s_cur_tutorial_data[9])
	    {
	        case 1:
	            Gui.Set_Lock_Gui(3, s_cur_tutorial_data[10]);
	            for(int i = 15; i < s_cur_tutorial_data.length && s_cur_tutorial_data[i] >= 0; i += 2)
	                Gui.Set_Lock_Info(s_cur_tutorial_data[i], s_cur_tutorial_data[i + 1]);
	            break;
                
	        case 2:
				// Commands in this list have different lengths, so each case advances i by its own
				// size: opcode 0 takes 3 entries, 1 takes 4, 2 takes 1, 3 takes 5, 4 takes 1, 5
				// and 6 take 3. An opcode not listed here leaves i where it is and would loop
				// forever.
				for(int i = 15; i < s_cur_tutorial_data.length && s_cur_tutorial_data[i] >= 0; )
				{
				    switch(s_cur_tutorial_data[i])
				    {
				        case 0:
				            if(Game.getCurrentStructureManager().m_pSelectedObj != null)
			                {
				        	    Game.getCurrentStructureManager().m_pSelectedObj.m_x = s_cur_tutorial_data[i + 1];
                                Game.getCurrentStructureManager().m_pSelectedObj.m_y = s_cur_tutorial_data[i + 2];
				        	    Game.getCurrentStructureManager().setRectCursorXYSize(Game.getCurrentStructureManager().m_pSelectedObj.m_x, Game.getCurrentStructureManager().m_pSelectedObj.m_y, Game.getCurrentStructureManager().m_pSelectedObj.m_nBuildingSize);
							}
				            i += 3;
				            break;
				        case 1:
                            // The step's coordinates are scaled in place by 3/4, for example 400
                            // becomes 300. The stored table entry is overwritten, so running the
                            // same step a second time would scale it again.
                            s_cur_tutorial_data[i + 1] = s_cur_tutorial_data[i + 1] * 3 / 4;
                            s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
				            Game.getCurrentStructureManager().setTutorialCursor(s_cur_tutorial_data[i + 1], s_cur_tutorial_data[i + 2], s_cur_tutorial_data[i + 3]);
				            i += 4;
				            break;
				        case 2:
				            Game.getCurrentStructureManager().tutorialDisableCursor();
				            i++;
				            break;
				        case 3:
	                        s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
	                        s_cur_tutorial_data[i + 3] = s_cur_tutorial_data[i + 3] * 3 / 4;
				            Game.getCurrentStructureManager().tutorialEnableTouchBuildingId(s_cur_tutorial_data[i + 1], s_cur_tutorial_data[i + 2], s_cur_tutorial_data[i + 3], s_cur_tutorial_data[i + 4]);
				            i += 5;
				            break;
				        case 4:
				            Game.getCurrentStructureManager().tutorialDisableTouchBuildingID();
				            i++;
				            break;
				        // Records, as step 2 requires, the camera goal that Check_Tutorial_Clear
				        // later compares against or moves toward.
				        case 5:
	                        // camera target relative to the current camera
	                        s_cur_tutorial_data[i + 1] = s_cur_tutorial_data[i + 1] * 3 / 4;
	                        s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
	                        tutorial_cameraX = s_cameraX + s_cur_tutorial_data[i + 1];
				            tutorial_cameraY = s_cameraY + s_cur_tutorial_data[i + 2];
				            i += 3;
				            break;
				        case 6:
				            // absolute camera target
				            s_cur_tutorial_data[i + 1] = s_cur_tutorial_data[i + 1] * 3 / 4;
	                        s_cur_tutorial_data[i + 2] = s_cur_tutorial_data[i + 2] * 3 / 4;
							tutorial_cameraX = (0) + s_cur_tutorial_data[i + 1];
				            tutorial_cameraY = s_cur_tutorial_data[i + 2];
				            i += 3;
				            break;
				    }
				}
	            break;
	            
	        case 3:
	            // The entries here are always read in pairs of (kind, value), including for kind
	            // 1, which ignores its value.
	            for(int i = 15; i < s_cur_tutorial_data.length && s_cur_tutorial_data[i] >= 0; i += 2)
			    {
	                switch(s_cur_tutorial_data[i])
				    {
				        case 0:
				            // A value of 0 grants exactly the experience still needed to reach the
				            // next level.
				            if(0 == s_cur_tutorial_data[i + 1])
							{
				        	    AddExp(s_levelUpExp[Game.decodeInt(s_level)] - Game.decodeInt(s_exp));
				        	}
							else
							{
				        	    AddExp(s_cur_tutorial_data[i + 1]);
				        	}
				            break;
				        case 1:
					    	s_questEnabled = true;
					    	Quest.PreActivateQuest(0, "First quest");
				            break;
				        case 2:
				            // A value of 0 restores the speed saved earlier. Any other value picks
				            // the first multiplier index whose multiplier is at least that value
				            // and keeps the previous speed so it can be restored. If no multiplier
				            // is large enough, the speed is left as it is.
				            int _cheat_value = 0;
			        	    if(0 == s_cur_tutorial_data[i + 1])
							{
			        	    	s_CheatValueGameSpeed = s_gamespeed_temp;
			        	    	s_gamespeed_temp = 0;
			        	    }
							else
							{
			        	        for(int c = 0; c < k_CHEAT_GAME_SPEED_MULTI.length ; c++)
								{
			        	            if(k_CHEAT_GAME_SPEED_MULTI[c] >= s_cur_tutorial_data[i + 1])
								    {
			        	        	    _cheat_value = c;
			        	        	    s_gamespeed_temp = s_CheatValueGameSpeed;
			        	        	    s_CheatValueGameSpeed = _cheat_value;
			        	        	    break;
			        	            }
			        	        }
			        	    }
				            break;
				    }
				}
	            break;
	    }
	}

	
    
	/**
	 * Goal codes 1–4 clear once the camera has passed the target in one direction. Code 5 eases
	 * the camera halfway to the target each check and snaps it into place within 2 units. Button
	 * goals clear only when the pressed button's layer, type and index match entries 10, 15 and
	 * 16. Map goals clear when the last reported map index equals the goal code.
	 */
	private static void Check_Tutorial_Clear()
	{
		if(2 == s_tutorial_state)
		{
		    switch(s_cur_tutorial_data[4])
		    {
		        case 1:
		            if(s_cameraY <= tutorial_cameraY)
		                Set_Tutorial_Clear();
		            break;
		            
		        case 2:
                    if(s_cameraY >= tutorial_cameraY)
		                Set_Tutorial_Clear();
		            break;
		            
		        case 3:
		            if(s_cameraX <= tutorial_cameraX)
		                Set_Tutorial_Clear();
		            break;
		            
		        case 4:
		            if(s_cameraX >= tutorial_cameraX)
		                Set_Tutorial_Clear();
		            break;

		        case 5:
		            // The halving converges, for example a gap of 100 goes to 50, then 25, and so
		            // on; the final ±2 is settled by SetCamera.
		            MoveCamera((tutorial_cameraX - s_cameraX) >> 1, (tutorial_cameraY - s_cameraY) >> 1);
                    if(Math_Abs(tutorial_cameraX - s_cameraX) <= 2 && Math_Abs(tutorial_cameraY - s_cameraY) <= 2)
					{
                        SetCamera(tutorial_cameraX, tutorial_cameraY);
                        Set_Tutorial_Clear();
                    }
		            break;
		            
		       case 6:  
		       case 7:   
		       case 8: 
		       case 9:
		       case 11: 
		       case 18:
                    if(true == s_is_pressedbutton)
                    {
                        if(s_cur_tutorial_data[10] == s_pressedbutton_info[0] 
				    		&& s_cur_tutorial_data[15] == s_pressedbutton_info[1]
				    		&& s_cur_tutorial_data[16] == s_pressedbutton_info[2])
				    	{
				    		if(Game.getCurrentStructureManager().m_pSelectedObj != null)
			    			{
			    				switch(s_cur_tutorial_data[4])
			    				{
			    					case 9:
			    				        Game.getCurrentStructureManager().m_pSelectedObj.m_x = (2880);
						        	    Game.getCurrentStructureManager().m_pSelectedObj.m_y = (1776);
			                            if(s_cur_tutorial_data[4] == 9)
			                            {
			                                Game.getCurrentStructureManager().m_pSelectedObj.SetPosition(2196, 1314);
			                            }
						        	    Game.getCurrentStructureManager().setRectCursorXYSize(Game.getCurrentStructureManager().m_pSelectedObj.m_x, Game.getCurrentStructureManager().m_pSelectedObj.m_y, Game.getCurrentStructureManager().m_pSelectedObj.m_nBuildingSize);
						                StructureManager.m_bSelectedObjCollide = true;
			    					    break;
								        
				      	           case 11:
                                        getCurrentStructureManager().cancelBuild();
                                        Reset_Building_Inner_Menu();
				      	               break;
			    				}
			    			}
                            Set_Tutorial_Clear();
					    }
                    }
		            break;
		            
		        case 10:
		        case 12:
		        case 13:
		        case 14:
		        case 15:
		        case 16:
		        case 17:
		            if(s_mapactive_index == s_cur_tutorial_data[4])
		                Set_Tutorial_Clear();
        			break;
		    }
		}
	}
    
	/**
	 * Finishes the current step: it restores the saved state if entry 6 is 1, unlocks the GUI if
	 * entry 9 is 1, and then either moves to the next table entry or, after the last one, turns
	 * the tutorial off and removes the cursor, touch restriction and popup sprites. The per-step
	 * info is reset in both cases.
	 */
	public static void Set_Tutorial_Clear()
	{
	    if(1 == s_cur_tutorial_data[6])
	    {
	        // Passes true only when the previous state was 26 and the tile buffer is being reused.
	        if(true == s_reuseTileBuffer && 26 == s_stateLast)
	            Game.SetState(Game.s_stateLast, true);
	        else
	            Game.SetState(Game.s_stateLast, false);
	    }
	    if(1 == s_cur_tutorial_data[9])
	        Gui.Set_Unlock_Gui();
	    
	    if(s_tutorial_index < s_max_tutorial_num - 1)
	    {
	        s_tutorial_index++;
	        s_cur_tutorial_data = s_tutorial_data[s_tutorial_index];
	        s_isTutorialPopupNeedSound = true;
	    }
	    else
	    {
	        s_tutorialEnabled = false;
	        getCurrentStructureManager().tutorialDisableCursor();
            getCurrentStructureManager().tutorialDisableTouchBuildingID();
            Gui.ResetLayer_Sprites(19);
            Gui.ResetLayer_Sprites(20);
	        s_reuseTileBuffer = true;
	    }
	    Tutorial_Reset_Info();
	}

	/**
	 * Map input is locked whenever a step is not yet active. After activation it stays locked only
	 * for steps with entry 9 equal to 2.
	 */
	public static boolean Tutorial_Is_Lock_Map()
	{
        boolean isLock = false;
	    
	    if(s_tutorialEnabled)
	    {
	        switch(s_tutorial_active)
	        {
	            case 0:
	            case 1:
	            case 2:
	                isLock = true;
	                break;
	            case 3:
	                isLock = (2 == s_cur_tutorial_data[9]) ? true : false;
	                break;
	        }
	    }
	    return isLock;
	}

	public static void Draw_Tutorial(Graphics pGraphics)
	{
	    if(s_tutorialEnabled)
		{
	        // The dimmed backdrop is drawn only for goal steps or when the GUI asks for a refresh.
	        if(1 == s_cur_tutorial_data[7] && (2 == s_tutorial_state || true == Gui.s_is_refresh_gui))
	            DrawBackImage(0, 0, 20);
	        
			if(1 == s_cur_tutorial_data[9])
            {
                switch(s_cur_tutorial_data[10])
                {
                    case 2:
                        Gui.DrawLayer(pGraphics, 2, 0, 0);
                        break;
                    
                    case 4:
                        Gui.DrawLayer(pGraphics, 4, building_inner_menu_posX, building_inner_menu_posY);
                        break;
                    
                    case 6:
                        Gui.DrawLayer(pGraphics, 6, 0, 0);
                        break;
                    
                    // Layer 7 forces a GUI refresh every frame while it is shown.
                    case 7:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(pGraphics, 7, 0, 0);
                        break;
                }
            }
	
			switch(s_tutorial_state)
	        {
	            case 1:
	                Gui.DrawLayer(pGraphics, 19, 0, 0);
	                break;
	            
	            case 2:
	                Gui.DrawLayer(pGraphics, 20, 0, 0);
	                break;
	        }
	    }
	}

	public static void Tutorial_Update_Layer()
	{
	    if(s_tutorialEnabled)
	    {
	        if(2 == s_tutorial_state)
	            Gui.UpdateLayer(20);
            if(1 == s_tutorial_state && s_isTutorialPopupNeedSound)
            {
                Game.PlaySound(21, 1);
                s_isTutorialPopupNeedSound = false;
            }
	    }
	}
	
    /**
     * Returns true to consume the touch. Every touch is consumed while the step is still waiting.
     * For locked-GUI goal steps, the touch is passed to the step's layer but the result is not
     * returned. Layer 4 is touched at the menu position instead of the pointer position.
     */
    public static boolean Touch_Tutorial(int posX, int posY, int state, boolean is_process)
	{
        boolean isTouch = false;
        
	    if(s_tutorialEnabled)
	    {
	        if(s_tutorial_active < 3)	
	        {
	            isTouch = true;	
	            return isTouch;
	        }
	        
	        switch(s_tutorial_state)
	        {
	            case 1:
	                isTouch = Gui.TouchLayer(19, posX, posY, state, is_process);
	                break;
	            case 2:
	                if(1 == s_cur_tutorial_data[9])   
	                {
	                    switch(s_cur_tutorial_data[10])
	                    {
	                        case 2:
	                            Gui.TouchLayer(2, posX, posY, state, is_process);
	                            break;
	                            
	                        case 6:
	                            Gui.TouchLayer(6, posX, posY, state, is_process);
	                            break;
	                        
	                        case 4:
                                Gui.TouchLayer(4, building_inner_menu_posX, building_inner_menu_posY, state, is_process); 
	                            break;
                                
                            case 7:
	                            Gui.TouchLayer(7, posX, posY, state, is_process);
	                            break;
	                            
	                    }
	                    break;
	                }
	                // The pointer is clamped against its previous position, so only motion along
	                // the goal's axis and in the goal's direction takes effect; code 5 freezes it
	                // completely.
	                if(2 == s_cur_tutorial_data[9])
	                {
	                    // restrict pointer movement to the required direction
	                    switch(s_cur_tutorial_data[4])
	                    {
	                        case 1:    
	                            s_pointerX = s_prevPointerX;
	                            if(s_pointerY < s_prevPointerY)
	                                s_pointerY = s_prevPointerY;
	                        	break;
	                        case 2:
	                            s_pointerX = s_prevPointerX;
	                            if(s_pointerY > s_prevPointerY)
	                                s_pointerY = s_prevPointerY;
	                        	break;
	                        case 3:
	                            if(s_pointerX < s_prevPointerX)
	                                s_pointerX = s_prevPointerX;
	                            s_pointerY = s_prevPointerY;
	                            break;
	                        case 4:
	                            if(s_pointerX > s_prevPointerX)
	                                s_pointerX = s_prevPointerX;
	                            s_pointerY = s_prevPointerY;
	                            break;
	                        case 5:
	                            s_pointerX = s_prevPointerX;
	                            s_pointerY = s_prevPointerY;
	                        	break;
	                    }
                    }
	                break;
	        }
	    }
	    return isTouch;
	}
	
	/**
	 * Input counts only after the step is active. A popup clears on any press. For goal steps, a
	 * press on layer 20 only zeroes entry 8 and is not recorded as a button press.
	 */
	public static void Tutorial_PressedButton(int layerID, int typeID, int index)
	{
	    if(s_tutorialEnabled && s_tutorial_active >= 3)
	    {
	        switch(s_tutorial_state)
	        {
	            case 1:
	                Set_Tutorial_Clear();
	                break;
	                
	            case 2:
	                if(20 == layerID)
                		s_cur_tutorial_data[8] = 0;
	                else
	                {
	                    s_is_pressedbutton = true;
		                s_pressedbutton_info[0] = layerID;
	                    s_pressedbutton_info[1] = typeID;
	                    s_pressedbutton_info[2] = index;
			
					}
					Check_Tutorial_Clear();
	                break;
	        }
	    }
	}
	
    public static void Tutorial_MapActive(int index)
	{
		if(Tutorial_Is_Lock_Map())
	    {
			s_mapactive_index = index;
			if(12 == index)
				Item.s_tutorialCheck = true;
			Check_Tutorial_Clear();
	    }
	}

	/**
	 * Keeps the inner building menu at least 70 pixels from each horizontal edge, and keeps its
	 * top between 0 and the screen height minus 66.
	 */
	public static void Tutorial_Correct_Building_Inner_Menu()
	{
        building_inner_menu_posX = Math_Min(Math_Max(building_inner_menu_posX, 70),(GLLibConfig.screenWidth - 70));
        building_inner_menu_posY = Math_Min(Math_Max(0,building_inner_menu_posY),(GLLibConfig.screenHeight - 66));
	}

	/**
	 * Stores the effect position in entries 12 and 13 of the current step, moved down by 72 for
	 * goals 12 and 14 and by 18 for goal 16.
	 */
	public static void Set_LockMap_EffectPosition(int posX, int posY)
	{
	    if(Tutorial_Is_Lock_Map())
	    {
            switch(s_cur_tutorial_data[4])
            {
                case 12:
                case 14:
                	posY += 72;
                	break;
                case 16:
                	posY += 18;
                	break;
            }
            
	        s_cur_tutorial_data[12] = posX;
	        s_cur_tutorial_data[13] = posY;
	    }
	}
    
	public static int Get_Cur_Tutorial_GoalIndex()
	{
	    // Returns -1 when the tutorial is off.
	    return (!s_tutorialEnabled) ? -1 : s_cur_tutorial_data[4];
	}
	
    /**
     * The record holds three one-byte flags, in this order: tutorial enabled, first friend-city
     * help, first level-up. Load_Tutorial reads them back in the same order.
     */
    public static void Save_Tutorial(int slot_index)
    {
		int byte_index = 0;
		int bytes_count = 3;
		tutorial_savefile = new byte[bytes_count];
		
		byte_index = Mem_SetByte(tutorial_savefile, byte_index, (byte)((true == s_tutorialEnabled) ? 1 : 0));
		byte_index = Mem_SetByte(tutorial_savefile, byte_index, (byte)((true == StructureManager.m_isFirstFrinedCityHelp) ? 1 : 0));
		Mem_SetByte(tutorial_savefile, byte_index, (byte)((true == StructureManager.m_isFirstLevelUp) ? 1 : 0));

		Rms_Write("tutorialsave" + slot_index, tutorial_savefile);
		tutorial_savefile = null;
    }
    
    /**
     * If the slot has no record, every flag defaults to true. Tutorial_Init runs on both paths,
     * and twice when the record is missing.
     */
    public static void Load_Tutorial(int slot_index)
    {
        int byte_index = 0;
        
        tutorial_savefile = Rms_Read("tutorialsave" + slot_index);
        if(tutorial_savefile != null)
		{
            s_tutorialEnabled = (1 == Mem_GetByte(tutorial_savefile, byte_index++)) ? true : false;
            StructureManager.m_isFirstFrinedCityHelp = (1 == Mem_GetByte(tutorial_savefile, byte_index++)) ? true : false;
            StructureManager.m_isFirstLevelUp = (1 == Mem_GetByte(tutorial_savefile, byte_index++)) ? true : false;
            tutorial_savefile = null;
		}
		else
	    {
			Reset_Tutorial_Save(slot_index);	
		}
        
        
        Tutorial_Init();
    }
    
	public static void Reset_Tutorial_Save(int slot_index)
    {
        s_tutorialEnabled = true;
        StructureManager.m_isFirstFrinedCityHelp = true;
        StructureManager.m_isFirstLevelUp = true;
        Tutorial_Init();
    }
}
