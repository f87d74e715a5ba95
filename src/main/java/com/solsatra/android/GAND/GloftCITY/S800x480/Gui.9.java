package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {

    private static short[][][] s_GuiData = null;

    public static boolean s_is_refresh_gui = true;

    static  boolean                 s_isAllClearLevelUp ;
    static  int                     s_unlockedBuildingCount ;
    static  int[]                   s_unlockedBuildingSprites;

    private static GLLibPlayer[]    s_papers;
    private static int[]            s_papers_x;
    private static int[]            s_papers_y;
    private static int              s_papers_vy;
    
    
    /**
     * Draws the level-up screen from its layout table, then moves and draws the falling papers on
     * top of it. Each row's column 0 picks the item kind. s_isAllClearLevelUp picks which rows
     * show. A null table draws nothing and leaves the papers untouched.
     */
    private static void DrawLayer_LevelUp(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        if (_TransTable != null) {
            int _count;
            int _nextLevelUnlockTitleOffset;
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 27: // image item
                        // In the all-clear case, image rows whose column 16 is 0 or 1 are hidden
                        // and every other image row is drawn once.
                        if (s_isAllClearLevelUp) {
                            if (_TransTable[_count][16] != 0 && _TransTable[_count][16] != 1) {
                                DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                            }
                        } else {
                            // Column 16 equal to 0 marks a per-building image: it is drawn once
                            // for each unlocked building, so with a count of 0 nothing is drawn.
                            if (_TransTable[_count][16] == 0) {
                                // unlocked buildings are centered, 120 px apart
                                _nextLevelUnlockTitleOffset = -(s_unlockedBuildingCount - 1) * 60;
                                // Rows whose column 5 is 38 repeat the table's own sprite for each
                                // building. All other rows draw s_unlockedBuildingSprites[i], so
                                // that array must hold at least s_unlockedBuildingCount entries.
                                if (_TransTable[_count][5] == 38) {
                                    for (int i=0; i<s_unlockedBuildingCount; i++) {
                                        DrawLayer_ImageItem(g, _screen, _frame + _nextLevelUnlockTitleOffset, _state, _TransTable[_count]);
                                        _nextLevelUnlockTitleOffset += 120;
                                    }
                                } else {
                                    for (int i=0; i<s_unlockedBuildingCount; i++) {
                                        DrawLayer_ImageItem(g, _screen, _frame + _nextLevelUnlockTitleOffset, _state, _TransTable[_count], 
                                                            s_unlockedBuildingSprites[i], 0, -1);
                                        _nextLevelUnlockTitleOffset += 120;
                                    }
                                }
                            } else {
                                DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                            }
                        }
                        break;

                    case 24: // text rect
                        // Column 13 equal to 100 marks text shown only on the all-clear screen;
                        // the normal screen shows every other text row.
                        if (s_isAllClearLevelUp) {
                            if (_TransTable[_count][13] == 100) {
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                            }
                        } else {
                            if ((_TransTable[_count][13] != 100) ) {
                                if (_TransTable[_count][13] == 2) {
                                    // level up new message
                                    String msg_str = Game.Get_String(18432 + Game.decodeInt(Game.s_level) - 1);
                                    // The text shown and stored comes from the string id in column
                                    // 11 of the row.
                                    msg_str = Game.Get_String(_TransTable[_count][11]);
                                    // The drawn text is also kept in Game.s_FaceBookLevelUpMsg01
                                    // so it can be reused after this frame; the same is done for
                                    // Msg00 and Msg02 below.
                                    Game.s_FaceBookLevelUpMsg01 = msg_str;
                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], msg_str);

                                } else if (_TransTable[_count][13] == 3) {
                                    // This text row is skipped when no building was unlocked, so
                                    // no heading appears over an empty row of icons.
                                    if(s_unlockedBuildingCount > 0) {
                                        DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                                    }
                                    
                                } else {
                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                                }
                            }
                        }
                        break;
                    case 25:
                        // Type 25 rows show only on the normal level-up screen: column 13 equal to
                        // 0 gives the per-level message, 1 gives the formatted level number, and
                        // other values draw nothing.
                        if (!s_isAllClearLevelUp) {
                            if (_TransTable[_count][13] == 0) {
                                // level up new message
                                String msg_str = Game.Get_String(18432 + Game.decodeInt(Game.s_level) - 1);
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], msg_str);
                                Game.s_FaceBookLevelUpMsg02 = msg_str;
                            } else if (_TransTable[_count][13] == 1) {
                                String msg_val = String.valueOf(Game.decodeInt(Game.s_level));
                                String msg_new = Game.Get_String(13320);
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], GLLib.StringFormat(msg_new, String.valueOf(msg_val)));
                                Game.s_FaceBookLevelUpMsg00 = GLLib.StringFormat(msg_new, String.valueOf(msg_val));
                            }
                        }
                        break;

                    case 28: // text image
                        DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }

            // Papers are moved and drawn after all table items, so they always sit on top of the
            // level-up layout.
            UpdatePapers();

            DrawPapers();

        }
    }

    /**
     * s_papers, s_papers_x and s_papers_y must already hold at least 20 entries; this method does
     * not allocate them.
     */
    public static void InitPapers() {
        for (int i=0; i<20; i++) {
            s_papers[i] = Game.loadSpritePlayer(40);
            // Using i % 4 for the animation and i % 6 for the frame makes neighbouring papers
            // start out of step instead of moving in unison.
            s_papers[i].SetAnim(i % 4, -1);
            s_papers[i].SetFrame(i % 6);
            s_papers_x[i] = GLLib.Math_Rand(0, GLLibConfig.screenWidth);
            // Start heights fall only in the top third of the screen, so the papers fall into view
            // from above.
            s_papers_y[i] = GLLib.Math_Rand(0, GLLibConfig.screenHeight / 3);
        }
    }

    /**
     * Only non-null players are deleted, so calling this twice, or before InitPapers, is harmless.
     */
    public static void ReleasePapers() {
        for (int i=0; i<20; i++) {
            if (s_papers[i] != null) {
                Game.deletePlayer(s_papers[i]);
                s_papers[i] = null;
            }
        }
    }

    private static void UpdatePapers() {
        for (int i=0; i<20; i++) {
            // Positions advance even for slots whose player is null. With s_papers_vy at 0 or
            // below, a paper never reaches the bottom and never wraps.
            s_papers_y[i] += s_papers_vy;
            if (s_papers_y[i] > GLLibConfig.screenHeight) {
                // A paper that leaves the bottom comes back at the top 100 px further right,
                // wrapping on screen width. For example, on an 800 px screen x = 750 becomes 50.
                s_papers_x[i] = (s_papers_x[i] + 100) % GLLibConfig.screenWidth;
                s_papers_y[i] = 0;
            }

            if (s_papers[i] != null) {
                s_papers[i].Update(GLLib.s_game_frameDT);
                s_papers[i].SetPos(s_papers_x[i], s_papers_y[i]);
            }
        }
    }

    private static void DrawPapers() {
        for (int i=0; i<20; i++) {
            if (s_papers[i] != null) {
                // The clip is a centered 800x480 area: on an 854x480 screen it starts at x = 27, y
                // = 0. It is set before every render because Render may change the clip.
                GLLib.SetClip(GLLib.g, GLLibConfig.screenWidth / 2 - 400, GLLibConfig.screenHeight / 2 - 240, 800, 480);
                s_papers[i].Render();
            }
        }
    }
    
    /**
     * Draws the minigame result screen. Nothing is drawn unless s_is_refresh_gui is set.
     */
    private static void DrawLayer_Minigame_End(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null && s_is_refresh_gui) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 23:
                        DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                        // Text rows are matched by the string id in column 11: 12303 takes the
                        // computed result string, and 12310 takes the formatted reward time.
                        if (_TransTable[_count][11] == 12303) {
                            String _rewardInfo = Game.GetMiniGameResultString();
                            DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], _rewardInfo);
                        } else if (_TransTable[_count][11] == 12310) {
                            int _rewardTime = Game.GetMiniGameRewardTime();
                            // A reward time of 0 switches to string 12311 instead of formatting a
                            // zero into 12310.
                            if (_rewardTime == 0) {
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], Game.Get_String(12311));
                            } else {
                                String msg_rewardtime = Game.Get_String(12310);
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], GLLib.StringFormat(msg_rewardtime, String.valueOf(_rewardTime)));
                            }
                        } else {
                            DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        }
                        break;
                    case 28:
                        DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }
        }
    }
    
    /**
     * Show/hide rule used by every minigame layer: Java binds && tighter than ||. So a flag of 1
     * hides the item once the game has started, 2 hides it until the game starts, and any other
     * value always draws it. The flag sits in a different column per item kind: 11 for lines, 12
     * for rects, 14 for text, 17 for images.
     */
    private static void DrawLayer_Minigame_Matching(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 23:
                        if(_TransTable[_count][12] == 1
                    	 && Game.s_isMiniGameStarted == true || 
                    		_TransTable[_count][12] == 2
                      && 	Game.s_isMiniGameStarted == false) {
                    		
                    	} else DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        
                       
                    	break;
                    case 24:
                    	// Text with id 12298 is also hidden once the game starts and on alternate
                    	// 8-frame phases before that. For example, it is shown on frames 0 to 7,
                    	// hidden on 8 to 15, and so on.
                    	if(_TransTable[_count][14] == 1
                     && Game.s_isMiniGameStarted == true || 
                    		_TransTable[_count][14] == 2
                      && 	Game.s_isMiniGameStarted == false
                      || (_TransTable[_count][11] == 12298 && (Game.s_isMiniGameStarted || (Game.s_stateFrameCnt/8) % 2 == 0))){
                    	
                    	} else 
                    	if (_TransTable[_count][11] == 12302) DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], String.valueOf(Game.s_MgResultValue));
                        else  DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        
                        
                        break;
                    case 27:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 28:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                    	
                        break;
                }
            }
        }
    }

    /**
     * Returns the nine hole positions of the mole layout as x,y pairs: hole n, from 1 to 9 in
     * column 16, goes to slots 2(n-1) and 2(n-1)+1. It returns null when that layout is not
     * loaded. Holes missing from the table stay at 0,0.
     */
    public static int[] GetHoleCoord_Minigame_Mole() {
        int[] _ret = null;
        if (s_GuiData[30] == null) {
            return _ret;
        } else {
            int _count;

            _ret = new int[9 * 2];

            for (_count = 0; _count < s_GuiData[30].length; _count++) {
                if (s_GuiData[30][_count][0] == 27) {
                    if (s_GuiData[30][_count][16] >= 1
                            && s_GuiData[30][_count][16] <= 9) {
                        // get hole coord
                        int _hole = s_GuiData[30][_count][16] - 1;
                        _ret[_hole * 2] = s_GuiData[30][_count][1];
                        _ret[_hole * 2 + 1] = s_GuiData[30][_count][2];
                    }
                }
            }
        }
        return _ret;
    }

    private static void DrawLayer_Minigame_Mole_BG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 21:
                        DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        break;
                }
            }
        }
    }
    
    /**
     * Foreground of the mole minigame; it uses the show/hide flags described above
     * DrawLayer_Minigame_Matching.
     */
    private static void DrawLayer_Minigame_Mole_FG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;
        
        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
            	

                switch (_TransTable[_count][0]) {
                    case 21:
                    	if(_TransTable[_count][11] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][11] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);

                        break;
                    case 22:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        
                        break;
                    case 23:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        	}else DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                    	if(_TransTable[_count][14] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        	}else {
	                        // Column 13 picks the text behaviour. Cases 10, 11 and 13 draw one
	                        // label per active notification whose kind matches 1, 2 or 3
	                        // respectively.
	                        switch (_TransTable[_count][13]) {
	                            case 0:
	                                // blinks before the game starts
	                                if (!Game.s_isMiniGameStarted && (Game.s_stateFrameCnt/8) % 2 == 0) {
	                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                }
	                                break;
	                            case 10:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 1) {
	                                                // get mole holes coor
	                                                int[] _coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[i][1], true);
	                                                // The hole coordinate is shifted left by half of the
	                                                // width beyond 800, for example 27 px on an 854 px
	                                                // screen. Here only x is shifted; cases 11 and 13
	                                                // shift y by the extra height too. Notification
	                                                // column 2 adds a vertical offset.
	                                                DrawLayer_TextRect(g, _screen, _coord[0] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2, _coord[1] + Game.s_MgNoti[i][2] + _state, 
	                                                		_TransTable[_count], null);
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            case 11:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 2) {
	                                                // get mole holes coor
	                                                int[] _coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[i][1], false);
	                                              
	                                                
	                                                DrawLayer_TextRect(g, _screen, _coord[0] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2,
	                                                		_coord[1]  + Game.s_MgNoti[i][2]+ _state - (GLLibDeviceConfig.screenHeight - 480) / 2, 
	                                                		_TransTable[_count], null);
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            case 12:
	                                // blinks while the game runs
	                                if (Game.s_isMiniGameStarted && (Game.s_stateFrameCnt/8) % 2 == 0) {
	                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                }
	                                break;
	                            case 13:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 3) {
	                                                // get mole holes coor
	                                                int[] _coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[i][1], false);
	                                                DrawLayer_TextRect(g, _screen, _coord[0] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2,
	                                                		_coord[1]  + Game.s_MgNoti[i][2]+ _state - (GLLibDeviceConfig.screenHeight - 480) / 2
		                                                	,_TransTable[_count], Game.Get_String(_TransTable[_count][11])+" -1");
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                                
	                                
	                            default:
	                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                break;
	                        }
                    	}
                        break;
                    case 25:
                    	if(_TransTable[_count][14] == 1
                         && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else DrawLayer_TextRect_Custom(g, _screen, _frame, _state, _TransTable[_count], Game.s_MgResultValue+"");
                        break;
                        
                    case 27:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else{
                        		
	                         DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);  
                        			
                        	}
                             
                        break;

                    case 28:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else  DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }
        }
    }

    private static void DrawLayer_Minigame_Music_BG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 21:
                        DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        break;
                }
            }
        }
    }
    
    /**
     * Foreground of the music minigame, with the same show/hide flags as the other minigame
     * layers.
     */
    private static void DrawLayer_Minigame_Music_FG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
            	
                switch (_TransTable[_count][0]) {
                    case 21:
                    	if(_TransTable[_count][11] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][11] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else  DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 22:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else  DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 23:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else  DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        
                        break;
                        
                    case 24:
                    	if(_TransTable[_count][14] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                        	&& 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else {
                    		
	                        switch (_TransTable[_count][13]) {
	                            case 0:
	                                // blinks before the game starts
	                                if (!Game.s_isMiniGameStarted && (Game.s_stateFrameCnt/8) % 2 == 0) {
	                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                }
	                                break;
	                            case 1:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 2) {
	                                                // Notification columns 1 and 2 give x and a y
	                                                // offset, placed 330 px below _state. Kind 2 is
	                                                // drawn with the row's own text.
	                                                DrawLayer_TextRect(g, _screen, Game.s_MgNoti[i][1] + _frame,
	                                                		Game.s_MgNoti[i][2] + 330 + _state, 
	                                                		_TransTable[_count], null);
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            case 2:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 0) {
	                                                // Kind 0 shows "+2" and kind 1 shows "-1". Only the
	                                                // kind 0 label subtracts the horizontal centering
	                                                // offset.
	                                                DrawLayer_TextRect(g, _screen, Game.s_MgNoti[i][1] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2,
	                                                		Game.s_MgNoti[i][2] + 330 + _state, _TransTable[_count], "+2");
	                                            } else if (Game.s_MgNoti[i][0] == 1) {
	                                                DrawLayer_TextRect(g, _screen, Game.s_MgNoti[i][1] + _frame,
	                                                	Game.s_MgNoti[i][2] + 330 + _state, _TransTable[_count], "-1");
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            default:
	                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                break;
	                        }
                        	}
                        break;
                        
                    case 25:
                    	
                    	if(_TransTable[_count][14] == 1
                         && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else {
                        		 StringBuffer str_buff = new StringBuffer();
                                 // The result value is formatted through Get_ChiperAlign_String
                                 // with a width argument of 2 before drawing.
                                 String cur_string = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
                                 str_buff.append(cur_string);
                                 
                                 DrawLayer_TextRect_Custom(g, _screen, _frame, _state, _TransTable[_count], str_buff.toString());
                        		
                        	}
                        break;
                        
                        
                    case 27:
                    	
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else 
                        	switch(_TransTable[_count][16]){
                        	// music buttons are not drawn here
                        	case 10 :
                        	case 11 :
                        	case 12 :
                        	case 13 :
                        	case 14 :   
                        	    break;
                    		default:
		                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                    		} 
                        break;
                        
                    case 28:
                    	
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }
        }
    }
}
