package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines
{
    private static short[][][] s_GuiData;
    public static GLLibPlayer[][] s_player;
    private static short[] s_playerReferenceCnt;
    private static short[] s_playerCreatedCnt;
    public static boolean s_is_refresh_gui;
    public static boolean s_must_refresh_gui;
    public static boolean s_isDrawAlpha;
    private static int lock_gui_status;
    private static int lock_gui_layerID;
    private static int lock_gui_count;
    private static int[][] lock_gui_info;
    public static boolean popup_exist;
    public static int popup_type;
    
    static {
        Gui.s_GuiData = null;
        Gui.s_player = null;
        Gui.s_playerReferenceCnt = null;
        Gui.s_playerCreatedCnt = null;
        Gui.s_is_refresh_gui = true;
        Gui.s_must_refresh_gui = false;
        Gui.s_isDrawAlpha = false;
        Gui.lock_gui_status = 0;
        Gui.lock_gui_layerID = -1;
        Gui.lock_gui_count = 0;
    }
    
    /**
     * Loads the sprite players needed by one GUI layer and returns true once every element has
     * been handled. If the layer has no data, the method reports it as fully loaded at once.
     */
    public static boolean LoadLayer_Sprites(final int layerID, final int status, final int index_current) {
        boolean isFullyLoad = false;
        if (Gui.s_GuiData[layerID] != null) {
            int i = (index_current == -1) ? 0 : index_current;
            int count = 0;
            GLLib.Gc();
            while (i < Gui.s_GuiData[layerID].length) {
                switch (Gui.s_GuiData[layerID][i][0]) {
                    case 27: {
                        // Only templates below 46 get GUI players here. Elements with a higher
                        // template are skipped without touching any counters.
                        if (Gui.s_GuiData[layerID][i][5] < 46) {
                            // A negative column 8 means a shared, non-animated sprite. Every such
                            // element uses slot 0 of its template, and column 6 records that slot
                            // so ResetLayer_Sprites frees the same one.
                            if (Gui.s_GuiData[layerID][i][8] < 0) {
                                Gui.s_GuiData[layerID][i][6] = 0;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] == null) {
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] = Game.loadSpritePlayerUseTemplateID((int)Gui.s_GuiData[layerID][i][0], (int)Gui.s_GuiData[layerID][i][5], status);
                                    ++count;
                                }
                            }
                            else if (Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]] < 20) {
                                // each animated element gets its own player slot
                                Gui.s_GuiData[layerID][i][6] = Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]]++;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] == null) {
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] = Game.loadSpritePlayerUseTemplateID((int)Gui.s_GuiData[layerID][i][0], (int)Gui.s_GuiData[layerID][i][5], status);
                                    // The animation from column 8 is started only when column 7 is
                                    // negative. Otherwise the player is created without an
                                    // animation set.
                                    if (Gui.s_GuiData[layerID][i][7] < 0) {
                                        Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]].SetAnim((int)Gui.s_GuiData[layerID][i][8], -1);
                                    }
                                    ++count;
                                }
                            }
                            else {
                                GLLib.Dbg("s_playerCreatedCnt[" + Gui.s_GuiData[layerID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
                            }
                            // The reference count goes up for every element of a loaded template,
                            // even when the player already existed or the slot limit was hit.
                            // ResetLayer_Sprites decrements it once per element to keep the two in
                            // balance.
                            ++Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            break;
                        }
                        break;
                    }
                    case 28: {
                        if (Gui.s_GuiData[layerID][i][5] < 46) {
                            if (Gui.s_GuiData[layerID][i][8] < 0) {
                                Gui.s_GuiData[layerID][i][6] = 0;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] == null) {
                                    // Type 28 elements reuse the type 27 template loader, so
                                    // buttons and image items share the same sprite players.
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] = Game.loadSpritePlayerUseTemplateID(27, (int)Gui.s_GuiData[layerID][i][5], status);
                                    ++count;
                                }
                            }
                            else if (Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]] < 20) {
                                Gui.s_GuiData[layerID][i][6] = Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]]++;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] == null) {
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] = Game.loadSpritePlayerUseTemplateID(27, (int)Gui.s_GuiData[layerID][i][5], status);
                                    if (Gui.s_GuiData[layerID][i][7] < 0) {
                                        Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]].SetAnim((int)Gui.s_GuiData[layerID][i][8], -1);
                                    }
                                    ++count;
                                }
                            }
                            else {
                                GLLib.Dbg("s_playerCreatedCnt[" + Gui.s_GuiData[layerID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
                            }
                            ++Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            break;
                        }
                        break;
                    }
                }
                // incremental loading: stop after one sprite and remember where to resume
                if (index_current != -1 && count >= 1) {
                    Game.s_guiLoadingLayerStep = i + 1;
                    break;
                }
                ++i;
            }
            // Only reaching the end of the element list counts as fully loaded. The resume step is
            // then reset to 0 so the next layer starts from its first element.
            if (i == Gui.s_GuiData[layerID].length) {
                Game.s_guiLoadingLayerStep = 0;
                isFullyLoad = true;
            }
        }
        else {
            isFullyLoad = true;
        }
        return isFullyLoad;
    }
    
    /**
     * Loads the whole layer in one call, with no incremental stepping.
     */
    public static boolean LoadLayer_Sprites(final int layerID, final int status) {
        return LoadLayer_Sprites(layerID, status, -1);
    }
    
    /**
     * Returns the shared slot 0 player for a template in the range 0 to 171, creating it on first
     * use, and returns null outside that range. The reference count rises only when the player is
     * created, so each creation should be paired with one Reset_GuiSprite call.
     */
    public static GLLibPlayer Load_GuiSprite(final int templateID, final int status) {
        if (templateID >= 0 && templateID < 172) {
            if (Gui.s_player[templateID][0] == null) {
                Gui.s_player[templateID][0] = Game.loadSpritePlayerUseTemplateID(27, templateID, status);
                ++Gui.s_playerReferenceCnt[templateID];
            }
            return Gui.s_player[templateID][0];
        }
        return null;
    }
    
    /**
     * Optionally releases the layer's sprites first, which must happen before the data is cleared.
     * ResetLayer_Sprites reads columns 5, 6 and 8 of each element to find the players to free.
     */
    public static void ResetLayer_Data(final int layerID, final boolean is_release_sprite) {
        if (true == is_release_sprite) {
            ResetLayer_Sprites(layerID);
        }
        int i = 0;
        while (i < Gui.s_GuiData[layerID].length) {
            if (Gui.s_GuiData[layerID][i] != null) {
                Gui.s_GuiData[layerID][i] = null;
            }
            Gui.s_GuiData[layerID][i] = null;
            ++i;
        }
        Gui.s_GuiData[layerID] = null;
    }
    
    public static void ResetLayer_Sprites(final int layerID) {
        // Sprites are released only for layers 0, 20, 49 and 23 to 31. On any other layer the
        // players and counters are left as they are.
        if (Gui.s_GuiData[layerID] != null && (layerID == 0 || layerID == 49 || layerID == 20 || (layerID >= 23 && layerID <= 31))) {
            for (int i = 0; i < Gui.s_GuiData[layerID].length; ++i) {
                switch (Gui.s_GuiData[layerID][i][0]) {
                    case 27:
                    case 28: {
                        if (Gui.s_GuiData[layerID][i][5] < 46 && Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] != null) {
                            // An animated element owns its own slot. That slot is deleted and the
                            // created count is lowered so LoadLayer_Sprites can hand the slot out
                            // again.
                            if (Gui.s_GuiData[layerID][i][8] >= 0) {
                                Game.deletePlayer(Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]]);
                                Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] = null;
                                --Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            }
                            --Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            // The shared slot 0 player is deleted only after the last reference to
                            // its template is gone.
                            if (Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]] > 0) {
                                break;
                            }
                            Game.deletePlayer(Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0]);
                            Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] = null;
                            break;
                        }
                        break;
                    }
                }
            }
            GLLib.Gc();
        }
    }
    
    /**
     * The counterpart of Load_GuiSprite. It frees slot 0 once the template's reference count drops
     * to 0 or below.
     */
    public static void Reset_GuiSprite(final int templateID) {
        if (templateID >= 0 && templateID < 172 && Gui.s_player[templateID][0] != null) {
            --Gui.s_playerReferenceCnt[templateID];
            if (Gui.s_playerReferenceCnt[templateID] <= 0) {
                Game.deletePlayer(Gui.s_player[templateID][0]);
                Gui.s_player[templateID][0] = null;
            }
        }
    }
    
    /**
     * A status of 0 is ignored here. Set_Unlock_Gui is the only way to clear the lock.
     */
    public static void Set_Lock_Gui(final int status, final int lockLayerID) {
        if (status != 0) {
            Gui.lock_gui_status = status;
            Gui.lock_gui_layerID = lockLayerID;
            Gui.lock_gui_count = 0;
        }
    }
    
    public static void Set_Lock_Info(final int typeID, final int index) {
        // Up to 15 entries are recorded per lock, and any further calls are dropped. Recording
        // happens only while a lock is active.
        if (Gui.lock_gui_status != 0 && Gui.lock_gui_count < 15) {
            Gui.lock_gui_info[Gui.lock_gui_count][0] = typeID;
            Gui.lock_gui_info[Gui.lock_gui_count][1] = index;
            ++Gui.lock_gui_count;
        }
    }
    
    public static void Set_Unlock_Gui() {
        Gui.lock_gui_status = 0;
        Gui.lock_gui_layerID = -1;
        Gui.lock_gui_count = 0;
    }
    
    public static void DrawLayer(final Graphics g, final int layerID, final int offX, final int offY) {
        if (Gui.s_GuiData[layerID] == null) {
            return;
        }
        // Switching to a different layer forces a redraw and rebuilds the menu. Redrawing the same
        // layer keeps the current menu and selection.
        if (Game.s_CurrentLayerID != layerID) {
            Gui.s_is_refresh_gui = true;
            Game.s_CurrentLayerID = layerID;
            // rebuild the selectable menu items of the newly shown layer
            if (Game.s_stateCurrent != 28 || Game.s_menuCurrent.length != 2) {
                // This array is sized to the full element count and indexed by element position,
                // so unselected elements leave null gaps. The second pass below packs the non-null
                // entries into s_menuCurrent in their original order.
                final short[][] temp_menu_Current = new short[Gui.s_GuiData[layerID].length][];
                int menu_num = 0;
                try {
                    for (int i = 0; i < Gui.s_GuiData[layerID].length; ++i) {
                        // An element becomes selectable only when its column 10 is 1 and its type,
                        // template and column 7 match one of three fixed combinations. The third
                        // combination is accepted only while popup_type is 2 or the current state
                        // is 28.
                        if (Gui.s_GuiData[layerID][i][10] == 1 && ((Gui.s_GuiData[layerID][i][0] == 27 && Gui.s_GuiData[layerID][i][5] == 40 && Gui.s_GuiData[layerID][i][7] == 11) || (Gui.s_GuiData[layerID][i][0] == 28 && Gui.s_GuiData[layerID][i][5] == 41 && Gui.s_GuiData[layerID][i][7] != 5 && Gui.s_GuiData[layerID][i][7] != 6 && Gui.s_GuiData[layerID][i][7] != 15) || (Gui.s_GuiData[layerID][i][0] == 28 && Gui.s_GuiData[layerID][i][5] == 38 && Gui.s_GuiData[layerID][i][7] != 4 && (2 == Gui.popup_type || Game.s_stateCurrent == 28)))) {
                            // In state 28, elements whose column 24 holds either of these two
                            // values are left out of the menu.
                            if (Game.s_stateCurrent != 28 || (Gui.s_GuiData[layerID][i][24] != 14341 && Gui.s_GuiData[layerID][i][24] != 14352)) {
                                temp_menu_Current[i] = Gui.s_GuiData[layerID][i];
                                ++menu_num;
                            }
                        }
                    }
                }
                catch (Exception ex) {}
                Game.s_menuCurrent = new short[menu_num][];
                if (menu_num != 0) {
                    int index = 0;
                    for (int j = 0; j < temp_menu_Current.length; ++j) {
                        if (temp_menu_Current[j] != null) {
                            if (layerID == 34) {
                                try {
                                    final short indirect = temp_menu_Current[j][16];
                                    // On layer 34, an item whose column 16 is 0, 1 or 2 is placed
                                    // only when that slot exists or when no slot exists at all.
                                    // Other values of column 16 are always placed. The index
                                    // advances in both cases.
                                    if ((indirect != 0 && indirect != 1 && indirect != 2) || Game.s_slot_exist[indirect] || !Is_Exist_AnySlot()) {
                                        Game.s_menuCurrent[index] = temp_menu_Current[j];
                                    }
                                    ++index;
                                }
                                catch (Exception ex2) {}
                            }
                            else {
                                Game.s_menuCurrent[index] = temp_menu_Current[j];
                                ++index;
                            }
                        }
                    }
                }
                Game.menu_NumItems = Game.s_menuCurrent.length;
                // The selection is cleared only when no popup is open, so a popup keeps the item
                // it had selected.
                if (!Gui.popup_exist) {
                    Game.s_menuSelection = -1;
                }
            }
        }
        // A translucent full-screen overlay is drawn over the scene, except on the HUD and
        // tutorial layers. In state 30, s_isDrawAlpha lets it be drawn only once, so the layers do
        // not darken further on each refresh.
        if (layerID != 1 && layerID != 2 && layerID != 6 && layerID != 19 && layerID != 20 && Gui.s_is_refresh_gui && (Game.s_stateCurrent == 28 || (Game.s_stateCurrent == 30 && !Gui.s_isDrawAlpha))) {
            Gui.s_isDrawAlpha = true;
            GLLib.AlphaRect_SetColor(1999844147);
            GLLib.AlphaRect_Draw(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
        }
        switch (layerID) {
            case 0:
            case 52: {
                DrawLayer_Title(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 1: {
                DrawLayer_Mainhud_Up(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 2: {
                DrawLayer_Mainhud_Down(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 3: {
                DrawLayer_Friend_Hud_Down(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 4: {
                DrawLayer_Building_Inner_Menu(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 5: {
                DrawLayer_Friend_Help_Menu(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 6: {
                DrawLayer_Mainhud_Left(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 7: {
                DrawLayer_Building_Frame(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 8: {
                DrawLayer_Building_ItemInfo(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 9: {
                DrawLayer_Expand_Frame(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 10: {
                DrawLayer_Friend_List(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 11: {
                DrawLayer_Gift_List(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 12: {
                DrawLayer_Gift_Friend(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 13: {
                DrawLayer_Friend_Message(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 14: {
                DrawLayer_Store_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 15: {
                DrawLayer_Store_Frame(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 16:
            case 17:
            case 18: {
                DrawLayer_Quest(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 19: {
                DrawLayer_Tutorial_Start(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 20: {
                DrawLayer_Tutorial_Progress(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 21: {
                DrawLayer_LevelUp(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 22: {
                DrawLayer_Minigame_End(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 23: {
                DrawLayer_Minigame_Matching(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 24: {
                DrawLayer_Minigame_Fishing_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 25: {
                DrawLayer_Minigame_Fishing_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 26: {
                DrawLayer_Minigame_Soccer_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 27: {
                DrawLayer_Minigame_Soccer_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 28: {
                DrawLayer_Minigame_Music_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 29: {
                DrawLayer_Minigame_Music_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 30: {
                DrawLayer_Minigame_Mole_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 31: {
                DrawLayer_Minigame_Mole_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 32: {
                DrawLayer_Ingame_UI(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 33: {
                DrawLayer_Ingame_UI_LoadData(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 34: {
                DrawLayer_Ingame_UI_ResetData(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 35: {
                DrawLayer_Ingame_UI_Options(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 36: {
                DrawLayer_Common_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 37: {
                DrawLayer_Collection_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 38: {
                DrawLayer_Collection_Check(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 39: {
                DrawLayer_Collection_Reward(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 40: {
                DrawLayer_IAP(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 41: {
                DrawLayer_Iap_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 42: {
                DrawLayer_Ingame_UI_Help(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 43: {
                DrawLayer_Sound_Question(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 44: {
                DrawLayer_Ingame_UI_About(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 45: {
                DrawLayer_Select_Languages(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 46: {
                DrawLayer_Ingame_UI(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 47: {
                DrawLayer_Ingame_UI(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 48: {
                DrawLayer_Ingame_UI_Options(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 49:
            case 51: {
                DrawLayer_Logo(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
        }
        // The refresh flag is cleared after one draw unless s_must_refresh_gui keeps it set.
        if (!Gui.s_must_refresh_gui) {
            Gui.s_is_refresh_gui = false;
        }
    }
    
    /**
     * Draws fill rectangles (type 23) and image items (type 27). Other element types on logo
     * layers are ignored.
     */
    private static void DrawLayer_Logo(final Graphics g, final int layerID, final int offX, final int offY, final short[][] element) {
        if (element == null) {
            return;
        }
        for (int i = 0; i < element.length; ++i) {
            switch (element[i][0]) {
                case 23: {
                    DrawLayer_FillRect(g, layerID, offX, offY, element[i]);
                    break;
                }
                case 27: {
                    DrawLayer_ImageItem(g, layerID, offX, offY, element[i]);
                    break;
                }
            }
        }
    }
}
