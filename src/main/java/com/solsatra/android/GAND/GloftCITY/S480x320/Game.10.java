package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

/*
 * Extension mini-map handling, extension completion and cancel,
 * the mini-map drawing, and the main screen painting routine.
 */
public final class Game extends GLLib implements GUI_PARAM, IDefines
{
    public static boolean   s_isEnterIGP    = false;
    public static  int s_stateCurrent;
    static int s_miniGameState = 0;
    static GLLibPlayer s_waitAnim = null;
	static int s_nVerticalTileLen;
    static int s_nHorizonTileLen;
    static boolean m_isExtensionPossible;
    static boolean s_isCaptureScreenFade = false;
    static int s_CaptureScreenColor;
    static int s_CaptureScreenState;
    static int s_RedeemCodeWait_Step = 0;
    static byte[] m_pMyMap;
    static int s_currentExtensionMiniMapXIndex;
    static int s_currentExtensionMiniMapYIndex;
    public static ASprite[] s_fontSprite;
    static int s_guiTaskType;
    static boolean s_isDrawCaptureScreen;
    private static boolean s_skipDrawBackImage;
    static int s_IngameMode = -1;
    static int[][] m_ExtensionMapX;
    static int[][] m_ExtensionMapY;
    static boolean s_isPaintMainhud;
    static boolean s_isCaptureScreen;
    private static GLLibPlayer m_pExtensionPlayer;
    public static ASprite[] s_pSpriteArray;
    public static boolean s_USE_BUILD_BACK_BUFFER;
    public static boolean s_reuseTileBuffer;
    static boolean s_needToRefreshTileBuf;
    public static boolean s_tutorialEnabled;
    private static int s_tutorial_active;

	/**
	 * Maps a touch into a mini-map cell and marks that cell as the only pending choice. Cell
	 * values: 1 is already extended and survives every reset, 2 is a pending choice that can be
	 * extended, 3 is a pending choice that cannot, and 0 is empty.
	 */
	void pressExtensionMiniMap(int x, int y)
    {
        // convert the touch position into isometric tile indices (tiles are 74x38)
        int dx = (x - 246) * 19;
        // The grid origin is (246, 73), and each cell is 74 wide and 38 high. 1406 is 2*19*37, so
        // the divisions undo the diamond skew. Example: a touch at (283, 92) gives dx = 703 and dy
        // = 703, which is cell x = 1, y = 0.
        int dy = (y - 73) * 37;
        // Integer division truncates toward zero, so sums between -1405 and -1 still give index 0.
        // A touch slightly outside the top edges can therefore land in row or column 0.
        x = (dx + dy) / 1406;
        y = (dy - dx) / 1406;

        // The work is done only when the cell changes, so a repeated touch on the same cell does
        // not re-run the check.
        if(s_currentExtensionMiniMapXIndex != x || s_currentExtensionMiniMapYIndex != y)
        {
            s_currentExtensionMiniMapXIndex = x;
            s_currentExtensionMiniMapYIndex = y;

            // Touches outside the 4x4 grid update the stored index but leave the cell values and
            // m_isExtensionPossible unchanged.
            if(x >= 0 && x < 4 && y >= 0 && y < 4)
            {
                // Clears every earlier pending mark (2 or 3) so that at most one cell is pending
                // at a time.
                for(int j=0; j<4; ++j)
                {
                    for(int i=0; i<4; ++i)
                    {
                        if(StructureManager.m_pExtensionMiniMap[j][i] != 1)
                            StructureManager.m_pExtensionMiniMap[j][i] = 0;
                    }
                }

                // Picking a cell that is already extended (1) gives no pending mark and disallows
                // the extension.
                if(StructureManager.m_pExtensionMiniMap[y][x] == 0)
                {
                    m_isExtensionPossible = isExtensionPossible(x, y);
                    if(m_isExtensionPossible)
                        StructureManager.m_pExtensionMiniMap[y][x] = 2;
                    else
                        StructureManager.m_pExtensionMiniMap[y][x] = 3;
                }
                else
                    m_isExtensionPossible = false;
            }
        }
    }

    /**
     * Same mapping and marking as pressExtensionMiniMap, so dragging moves the pending mark from
     * cell to cell. Keep the two methods in step.
     */
    void dragExtensionMiniMap(int x, int y)
    {
        // convert the touch position into isometric tile indices (tiles are 74x38)
        int dx = (x - 246) * 19;
        int dy = (y - 73) * 37;
        x = (dx + dy) / 1406;
        y = (dy - dx) / 1406;

        if(s_currentExtensionMiniMapXIndex != x || s_currentExtensionMiniMapYIndex != y)
        {
            s_currentExtensionMiniMapXIndex = x;
            s_currentExtensionMiniMapYIndex = y;

            if(x >= 0 && x < 4 && y >= 0 && y < 4)
            {
                for(int j=0; j<4; ++j)
                {
                    for(int i=0; i<4; ++i)
                    {
                        if(StructureManager.m_pExtensionMiniMap[j][i] != 1)
                            StructureManager.m_pExtensionMiniMap[j][i] = 0;
                    }
                }

                if(StructureManager.m_pExtensionMiniMap[y][x] == 0)
                {
                    m_isExtensionPossible = isExtensionPossible(x, y);
                    if(m_isExtensionPossible)
                        StructureManager.m_pExtensionMiniMap[y][x] = 2;
                    else
                        StructureManager.m_pExtensionMiniMap[y][x] = 3;
                }
                else
                    m_isExtensionPossible = false;
            }
        }
    }

    /**
     * A corner cell needs one of its two edge neighbours already extended (1). Every other cell,
     * including the four centre cells, always returns true. Coordinates are assumed to be 0..3.
     */
    boolean isExtensionPossible(int x, int y)
    {
        if(x==0 && y==0)
            return StructureManager.m_pExtensionMiniMap[1][0] == 1 || StructureManager.m_pExtensionMiniMap[0][1] == 1;
        if(x==3 && y==0)
            return StructureManager.m_pExtensionMiniMap[0][2] == 1 || StructureManager.m_pExtensionMiniMap[1][3] == 1;
        if(x==0 && y==3)
            return StructureManager.m_pExtensionMiniMap[2][0] == 1 || StructureManager.m_pExtensionMiniMap[3][1] == 1;
        if(x==3 && y==3)
            return StructureManager.m_pExtensionMiniMap[3][2] == 1 || StructureManager.m_pExtensionMiniMap[2][3] == 1;

        return true;
    }

    /**
     * Commits every cell marked 2 to 1 and re-applies extensionMap for every extended cell. The
     * extension player is then released.
     */
    public static void completeExtension()
    {
        for(int y=0; y<4; ++y)
        {
            for(int x=0; x<4; ++x)
            {
                // The four centre cells are never passed to extensionMap, whatever their value.
                if(x == 1 && y == 1 || x == 1 && y == 2 || x == 2 && y == 1 || x == 2 && y == 2)
                    continue;
                if(StructureManager.m_pExtensionMiniMap[y][x] == 2 || StructureManager.m_pExtensionMiniMap[y][x] == 1)
                {
                    StructureManager.m_pExtensionMiniMap[y][x] = 1;
                    // Cells already at 1 are applied again, so extensionMap is called for every
                    // extended area on each completion, not only for the new one.
                    StructureManager.extensionMap(m_ExtensionMapX[y][x], m_ExtensionMapY[y][x], s_nHorizonTileLen, s_nVerticalTileLen, m_pMyMap);
                }
            }
        }

        // drawExtensionMiniMap dereferences this player whenever any cell is non-zero, so it must
        // not run after this point until the player is recreated.
        deletePlayer(m_pExtensionPlayer);
        m_pExtensionPlayer = null;
    }

    /**
     * Drops any pending mark (2 or 3) but keeps the extended cells (1), then releases the
     * extension player.
     */
    public static void cancelExtension()
    {
        for(int y=0; y<4; ++y)
        {
            for(int x=0; x<4; ++x)
            {
                if(StructureManager.m_pExtensionMiniMap[y][x] != 1)
                    StructureManager.m_pExtensionMiniMap[y][x] = 0;
            }
        }

        deletePlayer(m_pExtensionPlayer);
        m_pExtensionPlayer = null;
    }

    /**
     * Draws the 4x4 diamond grid, centred for screens larger than 480x320, and then one sprite
     * frame per non-empty cell. The cell value is used directly as the frame index.
     */
    void drawExtensionMiniMap()
    {
        int y = 0;
        // Five lines in each direction bound four cells. Each line spans 4 cells: 148 = 4*37
        // across and 76 = 4*19 down.
        int x = (GLLibDeviceConfig.screenWidth - 480)/2 + 246;
        GLLib.SetColor(g, 55, 78, 15);
        y = (GLLibDeviceConfig.screenHeight - 320)/2 + 73;
        for(int i = 0; i < 5; ++i)
        {
            GLLib.DrawLine(x, y, x - 148, y + 76);
            x += 37;
            y += 19;
        }
        x = (GLLibDeviceConfig.screenWidth - 480)/2 + 246;
        y = (GLLibDeviceConfig.screenHeight - 320)/2 + 73;
        for(int i = 0; i < 5; ++i)
        {
            GLLib.DrawLine(x, y, x + 148, y + 76);
            x -= 37;
            y += 19;
        }
        for(int j = 0; j < 4; j++)
        {
            for(int i = 0; i < 4; i++)
            {
                // m_pExtensionPlayer must be non-null here whenever any cell is non-zero.
                if(StructureManager.m_pExtensionMiniMap[j][i] != 0)
                    m_pExtensionPlayer.GetSprite().PaintFrame(g, StructureManager.m_pExtensionMiniMap[j][i], 246 + (i - j) * 37 - 37 + ((GLLibDeviceConfig.screenWidth - 480)/2), 73 + (i + j) * 19 + ((GLLibDeviceConfig.screenHeight - 320)/2), 0);
            }
        }

    }

    /**
     * Paints one frame. A capture request draws the chosen screen into the tile buffer and returns
     * early. Otherwise it draws either the task-waiting overlay or the current state's screen.
     */
    void GamePaint()
    {
        // A screen width of 320 skips all painting, including the scroll string updates at the
        // end.
        if(GLLib.GetScreenWidth() == 320)
            return;
        try
        {
            Graphics    bufferGraphics  = null;

            //-------------------------------------------------------------
            // Capture screen into the tile buffer
            //-------------------------------------------------------------
            if(s_isCaptureScreen)
            {
                // With the tutorial on, the capture is drawn straight to the screen graphics.
                // Painting then continues into the normal path below.
                if(s_tutorialEnabled)
                    s_isDrawCaptureScreen = true;
                else
                {
                    // Saves the screen graphics so it can be restored after drawing into the tile
                    // buffer.
                    bufferGraphics  = g;
                    g = GLLibPlayer.Tileset_GetBufferGraphics(0);
                    // The tileset is refreshed only once until s_needToRefreshTileBuf is cleared
                    // again.
                    if(s_needToRefreshTileBuf == false)
                    {
                        GLLibPlayer.Tileset_Refresh(0);
                        s_needToRefreshTileBuf = true;
                    }
                    // The capture request is consumed here only when the tutorial is off. With the
                    // tutorial on, s_isCaptureScreen stays set.
                    s_isCaptureScreen   = false;
                }

                switch(s_CaptureScreenState)
                {
                    case 9:
                        // s_is_refresh_gui is forced before and after each layer so the capture
                        // redraws in full. It also leaves the next normal frame marked for
                        // refresh.
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 7, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 10:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 8, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 11:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 9, 0, 0);
                        drawExtensionMiniMap();
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 12:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 10, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 16:
                        Gui.s_is_refresh_gui = true;
                        if(!Gui.is_show_store_frame)
                            Gui.DrawLayer(g, 14, 0, 0);
                        else
                            Gui.DrawLayer(g, 15, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 18:
                        Gui.s_is_refresh_gui = true;
                        DrawQuest();
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 19:
                        Gui.s_is_refresh_gui = true;
                        switch(s_IngameMode)
                        {
                            case 0:
                                Gui.DrawLayer(g, 32, 0, 0);
                                break;

                            case 1:
                                Gui.DrawLayer(g, 46, 0, 0);
                                break;

                            case 2:
                                Gui.DrawLayer(g, 47, 0, 0);
                                break;
                        }
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 20:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 33, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 21:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 34, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 22:
                        Gui.s_is_refresh_gui = true;
                        Gui.DrawLayer(g, 35, 0, 0);
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 23:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 42, 0, 0);
                        Gui.s_is_refresh_gui    = true;
                        break;

                    case 24:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 44, 0, 0);
                        Gui.s_is_refresh_gui    = true;
                        break;

                    case 27:
                        Gui.s_is_refresh_gui = true;
                        // Temporarily overrides the back-buffer flag with the tutorial flag while
                        // painting, then restores it to true.
                        if(s_reuseTileBuffer)
						    s_USE_BUILD_BACK_BUFFER = s_tutorialEnabled;
						paintFriendCity();
						if(s_reuseTileBuffer)
						    s_USE_BUILD_BACK_BUFFER = true;
                        Gui.s_is_refresh_gui = true;
                        break;

                    //MAIN CITY
                    case 26:
                        Gui.s_is_refresh_gui = true;
						// The main HUD is left out of the capture while in state 29 and restored
						// right after.
						if(29 == s_stateCurrent)   // miniGame
						    s_isPaintMainhud = false;

						if(s_reuseTileBuffer)
							s_USE_BUILD_BACK_BUFFER = s_tutorialEnabled;

                        paintGamePlay();

						if(s_reuseTileBuffer)
						    s_USE_BUILD_BACK_BUFFER = true;

						if(29 == s_stateCurrent)   // miniGame
						    s_isPaintMainhud = true;
                        Gui.s_is_refresh_gui = true;
                        break;

                    case 30:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 40, 0, 0);
                        PaintIAP();
                        Gui.s_is_refresh_gui    = true;
                        break;

                    default:
                        break;
                }//end switch

                //-------------------------------------------------------------
                // Draw fade effect
                //-------------------------------------------------------------
                if(s_isCaptureScreenFade)
                {
                    // The first fade uses whatever colour the caller set. Every later fade uses
                    // the fixed 0x77333333, so callers must set the colour again each time they
                    // want a different one.
                    GLLib.AlphaRect_SetColor(s_CaptureScreenColor);
                    GLLib.AlphaRect_Draw(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

                    s_CaptureScreenColor    = 0x77333333;
                }

                // Without the tutorial this resets the capture state, restores the screen graphics
                // and skips the rest of the frame. With the tutorial, g was never swapped, so
                // painting continues.
                if(!s_tutorialEnabled)
                {
                    //reset states
                    s_CaptureScreenState    = -1;
                    s_isCaptureScreenFade   = false;
                    g                       = bufferGraphics;
                    return;
                }
                else    s_isDrawCaptureScreen = false;

            }//end if capture screen

            //-------------------------------------------------------------
            // Task in progress: back image and waiting animation
            //-------------------------------------------------------------
            if(s_guiTaskType != 0
            && 1 != s_guiTaskType)
            {
                 if(!s_skipDrawBackImage)
                    DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);

                if(s_stateCurrent == 27
						&& s_pSpriteArray[40] != null)
                    s_pSpriteArray[40].PaintFrame(g, 1, 0, 0, 0);

                //------ DRAW ANIMATION
                s_waitAnim.Update(GLLib.s_game_frameDT);
                s_waitAnim.Render();
            }
            else 
            {
                switch(s_stateCurrent)
                {
                    case 3:
						// Screens wider than 480 use a separate layer.
						if(GLLibConfig.screenWidth <= 480)
						{
						    System.out.println("------------------------ Gui.DrawLayer(g, DATA.GUI_SOLSATRA_LOGO");
							Gui.DrawLayer(g, 49, 0, 0);
						}
						else
						{
						    System.out.println("------------------------ Gui.DrawLayer(g, DATA.GUI_SOLSATRA_LOGO_2");
							Gui.DrawLayer(g, 51, 0, 0);
						}
                        break;

                    case 4:
                        Gui.DrawLayer(g, 45, 0, 0);
                        break;

                    case 5:
                        Gui.DrawLayer(g, 43, 0, 0);
                        break;

                    case 6:
						if(GLLibConfig.screenWidth <= 480)
                            Gui.DrawLayer(g, 0, 0, 0);
						else
                            Gui.DrawLayer(g, 52, 0, 0);
                        break;

                    case 9:
                        if(!Gui.popup_exist)
                            Gui.DrawLayer(g, 7, 0, 0);
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 10:
                        if(!Gui.popup_exist)
                        {
                            // The back image is redrawn only on a full refresh. Otherwise the
                            // layer is drawn over the previous frame.
                            if(true == Gui.s_is_refresh_gui)
                                DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                            Gui.DrawLayer(g, 8, 0, 0);
                        }
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 11:
                        if(!Gui.popup_exist)
                        {
                            Gui.DrawLayer(g, 9, 0, 0);
                            drawExtensionMiniMap();
                        }
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 12:
                        if(!Gui.popup_exist)
                            Gui.DrawLayer(g, 10, 0, 0);
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 13:
                        Gui.DrawLayer(g, 11, 0, 0);
                        break;

                    case 14:
                        Gui.DrawLayer(g, 12, 0, 0);
                        break;

                    case 15:
                        if(true == Gui.s_is_refresh_gui)
                            DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        Gui.DrawLayer(g, 13, 0, 0);
                        break;

                    case 16:
                        if(!Gui.is_show_store_frame)
                        {
                            if(true == Gui.s_is_refresh_gui)
                                DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                            Gui.DrawLayer(g, 14, 0, 0);
                        }
                        else
                            Gui.DrawLayer(g, 15, 0, 0);
                        break;

                    case 17:
                        Draw_Tutorial(g);
                        break;

                    case 18:
                        DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        DrawQuest();
                        break;

                    case 19:
                        // Nothing is drawn unless a full refresh is requested. The popup layer is
                        // then drawn on top with refresh forced.
                        if(true == Gui.s_is_refresh_gui)
                        {
                            switch(s_IngameMode)
                            {
                                case 0:
                                    Gui.DrawLayer(g, 32, 0, 0);
                                    break;

                                case 1:
                                    Gui.DrawLayer(g, 46, 0, 0);
                                    break;

                                case 2:
                                    Gui.DrawLayer(g, 47, 0, 0);
                                    break;
                            }
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }

                        }
                        break;

                    case 20:
                        if(true == Gui.s_is_refresh_gui)
                        {
                            Gui.DrawLayer(g, 33, 0, 0);
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }
                        }
                        break;

                    case 21:
                        if(true == Gui.s_is_refresh_gui)
                        {
                            Gui.DrawLayer(g, 34, 0, 0);
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }
                        }
                        break;

                    case 22:
                        if(true == Gui.s_is_refresh_gui)
                        {
                            Gui.DrawLayer(g, 35, 0, 0);
                            if(true == Gui.popup_exist)
                            {
                                Gui.s_is_refresh_gui    = true;
                                Gui.DrawLayer(g, 36, 0, 0);
                            }
                        }
                        break;

                    case 23:
                        Gui.DrawLayer(g, 42, 0, 0);
                        if(true == Gui.popup_exist)
                        {
                            Gui.s_is_refresh_gui    = true;
                            Gui.DrawLayer(g, 36, 0, 0);
                        }
                        break;

                    case 24:
                        Gui.s_is_refresh_gui    = true;
                        Gui.DrawLayer(g, 44, 0, 0);
                        break;

                    case 25:
                        Gui.DrawLayer(g, 21, 0, 0);
                        break;

                    case 26:
                        if(!Gui.popup_exist)
                        {
                            if(Tutorial_Is_Lock_Map())
                            {
                                // In this tutorial step the game is painted without the main HUD.
                                // The tutorial and layers 1, 2 and 6 are then drawn over it.
                                if(s_tutorial_active == 3)
                                {
                                    s_isPaintMainhud = false;
                                    paintGamePlay();
                                    s_isPaintMainhud = true;

                                    Draw_Tutorial(g);
                                    Gui.DrawLayer(g, 1, 0, 0);
                                    Gui.DrawLayer(g, 2, 0, 0);
                                    Gui.DrawLayer(g, 6, 0, 0);
                                }
                                else
                                {
									paintGamePlay();
									Draw_Tutorial(g);
                                }
                            }
                            else
                            paintGamePlay();
                        }
                        else
                            Gui.DrawLayer(g, 36, 0, 0);

                        // The state change is applied after this frame is painted, so the current
                        // frame still shows state 26.
                        if(s_isEnterIGP)
                        {
                            SetState(19, true);
                            s_isEnterIGP = false;
                        }
                        break;

                    case 27:
                        if(!Gui.popup_exist)
                            paintFriendCity();
                        else
                            Gui.DrawLayer(g, 36, 0, 0);
                        break;

                    case 28:
                        if(true == Gui.s_is_refresh_gui)
                            DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        Gui.DrawLayer(g, 41, 0, 0);
                        break;

                    case 29:
                        // Mini-game states other than 1 and 2 draw nothing.
                        switch(s_miniGameState)
                        {
                            case 1:
                                PaintMiniGame();
                                break;

                            case 2:
                                Gui.DrawLayer(g, 22, 0, 0);
                                break;
                        }
                        break;

                    case 30:
                        if(true == Gui.popup_exist)
                        {
                            Gui.DrawLayer(g, 36, 0, 0);
                        }
                        else
                        {
                            Gui.DrawLayer(g, 40, 0, 0);
                            PaintIAP();
                        }
                        break;

                    case 31:
                        if(Gui.s_is_refresh_gui)
                            DrawBackImage(0, 0, Graphics.TOP | Graphics.LEFT);
                        Gui.DrawLayer(g, 38, 0, 0);
                        break;

                    case 32:
                        Gui.DrawLayer(g, 39, 0, 0);
                        break;

                    case 35:
                    {
                        // The box is 150x50 but centred as if it were 200x100. The text cycles
                        // through three variants as s_RedeemCodeWait_Step goes 0, 1, then 2 or
                        // more.
                        int x   = (GLLib.GetScreenWidth() - 200)/2;
                        int y   = (GLLib.GetScreenHeight() - 100)/2;
                        g.setColor(0xffef8633);
                        g.fillRoundRect(x, y, 150, 50, 20, 20);
                        if(s_RedeemCodeWait_Step == 0)
                            s_fontSprite[1].DrawString(g, "\u8bf7\u7a0d\u7b49.", x + 40, y + 15, 0);
                        else if(s_RedeemCodeWait_Step == 1)
                            s_fontSprite[1].DrawString(g, "\u8bf7\u7a0d\u7b49..", x + 40, y + 15, 0);
                        else
                            s_fontSprite[1].DrawString(g, "\u8bf7\u7a0d\u7b49...", x + 40, y + 15, 0);
                        break;
                    }

                    default:
                        break;
                }
            }

            // Any exception during painting is printed and swallowed. The scroll strings below are
            // updated either way.
            ShowDebug();
        }catch (Exception e){e.printStackTrace();}

		Gui.updateHScrollString();
		Gui.updateScrollString();
    }

}
