package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {

  private static short[][][] s_GuiData = null;
  private static GLLibPlayer[][] s_player = null;
  private static short[] s_playerReferenceCnt = null;
  private static short[] s_playerCreatedCnt = null;
  public static boolean s_is_refresh_gui = true;
  public static boolean s_isDrawAlpha = false;
  private static int lock_gui_status = 0;
  private static int lock_gui_layerID = -1;
  private static int lock_gui_count = 0;
  private static int lock_gui_info[][];
  public static boolean popup_exist;
  public static int popup_type;

  private static int LoadCommonParams(byte dataArray[], int offset, int layer_ID, int element_index) {
    // When the data is null, nothing is read and the offset is returned unchanged.
    if ( dataArray == null ) {
      return offset;
    }
    if ( s_GuiData[layer_ID][element_index] != null ) {
      s_GuiData[layer_ID][element_index] = null;
    }

    // Load common params
    int type = GLLib.Mem_GetByte(dataArray, offset) & 0xFF;
    offset++;
    int pos_x = GLLib.Mem_GetShort(dataArray, offset);
    offset += 2;
    int pos_y = GLLib.Mem_GetShort(dataArray, offset);
    offset += 2;
    int anchor = GLLib.Mem_GetByte(dataArray, offset);
    offset++;
    int variant_count = (int) dataArray[offset++] & 0xff;
    // Create GUI element data
    final int COMMON_PARAM_COUNT = 5; // type|pos_x|pos_y|anchor|variant_count
    // Each element row holds 5 common fields followed by variant_count variant values. For
    // example, variant_count 20 gives a row of 25 shorts.
    s_GuiData[layer_ID][element_index] = new short[COMMON_PARAM_COUNT + variant_count];
    s_GuiData[layer_ID][element_index][0] = (short) type;
    s_GuiData[layer_ID][element_index][1] = (short) pos_x;
    s_GuiData[layer_ID][element_index][2] = (short) pos_y;
    s_GuiData[layer_ID][element_index][3] = (short) anchor;
    s_GuiData[layer_ID][element_index][4] = (short) variant_count;
    return offset;
  }

  public static boolean LoadLayer_Sprites(int layer_ID, int sourceSign, int control_step) {
    // Load spite layer
    if ( s_GuiData[layer_ID] == null ) {
      return true;
    }
    final int step = (control_step == -1 ? 0 : control_step);
    int counter_sprite_loaded = 0;
    GLLib.Gc();
    int i;
    // Step mode starts at control_step and handles one element per call; -1 means no step mode,
    // starting at 0 and running to the end.
    for ( i = step; i < s_GuiData[layer_ID].length; i++ ) {
      switch ( s_GuiData[layer_ID][i][0] ) {
        case 27:
          // Element slot 5 holds the sprite ID. Only IDs below 52 get per-layer players, while
          // Load_GuiSprite accepts IDs up to 177.
          if ( s_GuiData[layer_ID][i][5] < 52 ) {
            // When slot 8 is negative, every element using this sprite shares player 0 and slot 6
            // is set to 0. Otherwise the element gets its own player instance, and its index is
            // stored in slot 6.
            if ( s_GuiData[layer_ID][i][8] < 0 ) {
              s_GuiData[layer_ID][i][6] = 0;
              if ( s_player[s_GuiData[layer_ID][i][5]][0] == null ) {
                s_player[s_GuiData[layer_ID][i][5]][0] = Game.loadSpritePlayerUseTemplateID(s_GuiData[layer_ID][i][0], s_GuiData[layer_ID][i][5], sourceSign);
                counter_sprite_loaded++;
              }
            } else {
              // Each sprite can have at most 20 per-element players. Beyond that the element is
              // not given an instance, and slot 6 keeps whatever value it had before.
              if ( s_playerCreatedCnt[s_GuiData[layer_ID][i][5]] < 20 ) {
                // The post-increment stores the current count as this element's instance index and
                // then reserves the next one. For example, with a count of 3, slot 6 becomes 3 and
                // the count becomes 4.
                s_GuiData[layer_ID][i][6] = s_playerCreatedCnt[s_GuiData[layer_ID][i][5]]++;
                if ( s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] == null ) {
                  s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] = Game.loadSpritePlayerUseTemplateID(s_GuiData[layer_ID][i][0], s_GuiData[layer_ID][i][5], sourceSign);

                  // Set animation after creating player successfully.
                  if ( s_GuiData[layer_ID][i][7] < 0 ) {
                    s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]].SetAnim( s_GuiData[layer_ID][i][8], -1 );
                  }
                  counter_sprite_loaded++;
                }
              } else {
                GLLib.Dbg("s_playerCreatedCnt[" + s_GuiData[layer_ID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
              }
            }
            // Every element whose sprite ID is below 52 adds one reference, even if no new player
            // was created. ResetLayer_Sprites removes it again, and player 0 is deleted when the
            // count falls to 0 or below.
            s_playerReferenceCnt[s_GuiData[layer_ID][i][5]]++;
          }
          break;

        case 28:
          if ( s_GuiData[layer_ID][i][5] < 52 ) {
            if ( s_GuiData[layer_ID][i][8] < 0 ) {
              s_GuiData[layer_ID][i][6] = 0;
              if ( s_player[s_GuiData[layer_ID][i][5]][0] == null ) {
                // Case 28 elements load their player with template 27 rather than their own type;
                // case 27 passes the element type, which is also 27.
                s_player[s_GuiData[layer_ID][i][5]][0] = Game.loadSpritePlayerUseTemplateID(27, s_GuiData[layer_ID][i][5], sourceSign);
                counter_sprite_loaded++;
              }
            } else {
              if ( s_playerCreatedCnt[s_GuiData[layer_ID][i][5]] < 20 ) {
                s_GuiData[layer_ID][i][6] = s_playerCreatedCnt[s_GuiData[layer_ID][i][5]]++;
                if ( s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] == null ) {
                  s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] = Game.loadSpritePlayerUseTemplateID(27, s_GuiData[layer_ID][i][5], sourceSign);

                  // Set animation after creating player successfully.
                  if ( s_GuiData[layer_ID][i][7] < 0 ) {
                    s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]].SetAnim( s_GuiData[layer_ID][i][8], -1 );
                  }
                  counter_sprite_loaded++;
                }
              } else {
                GLLib.Dbg("s_playerCreatedCnt[" + s_GuiData[layer_ID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
              }
            }
            s_playerReferenceCnt[s_GuiData[layer_ID][i][5]]++;
          }
          break;
      }
      // In step mode, stop after one sprite has been loaded and remember where to resume
      if ( control_step != -1 && counter_sprite_loaded >= 1 ) {
        Game.s_guiLoadingLayerStep = i + 1;
        break;
      }
    }
    // i equals the length only after a full pass, which resets Game.s_guiLoadingLayerStep to 0. An
    // early break leaves the resume index set and returns false so the caller can call again.
    if ( i == s_GuiData[layer_ID].length ) {
      Game.s_guiLoadingLayerStep = 0;
      return true;
    }
    return false;
  }

  public static boolean LoadLayer_Sprites(int layer_ID, int sourceSign) {
    return LoadLayer_Sprites(layer_ID, sourceSign, -1);
  }

  public static void Load_GuiSprites(int sprite_startID, int sprite_endID, int sourceSign) {
    if ( sprite_startID >= 0 && sprite_endID < 178 ) {
      for ( int i = sprite_startID; i <= sprite_endID; i++ ) {
        Load_GuiSprite(i, sourceSign);
      }
    }
  }

  public static GLLibPlayer Load_GuiSprite(int spriteID, int sourceSign) {
    if ( spriteID >= 0 && spriteID < 178 ) {
      // The reference count is raised only when the player is first created. Later calls return
      // the cached player without adding a reference, so a single Reset_GuiSprite can release it.
      if ( s_player[spriteID][0] == null ) {
        s_player[spriteID][0] = Game.loadSpritePlayerUseTemplateID(27, spriteID, sourceSign);
        s_playerReferenceCnt[spriteID]++;
      }
      return s_player[spriteID][0];
    }
    return null;
  }

  public static void ResetLayer_Data(int layer_ID, boolean reset_sprite) {
    if ( reset_sprite == true ) {
      ResetLayer_Sprites(layer_ID);
    }
    // Clears each element first and then the layer itself. A later DrawLayer or LoadLayer_Sprites
    // call on this layer then returns straight away.
    for ( int i = 0; i < s_GuiData[layer_ID].length; i++ ) {
      if ( s_GuiData[layer_ID][i] != null ) {
        s_GuiData[layer_ID][i] = null;
      }
      s_GuiData[layer_ID][i] = null;
    }
    s_GuiData[layer_ID] = null;
  }

  public static void ResetLayer_Sprites(int layer_ID) {
    if ( s_GuiData[layer_ID] != null ) {
      for ( int i = 0; i < s_GuiData[layer_ID].length; i++ ) {
        switch ( s_GuiData[layer_ID][i][0] ) {
          case 27:
          case 28:
            if ( s_GuiData[layer_ID][i][5] < 52 ) {
              // This relies on slot 6 as set during loading. Elements that never got a player are
              // skipped here, so their reference is not released.
              if ( s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] != null ) {
                // Only per-element instances, where slot 8 is at least 0, are deleted here and
                // their created count decremented. The shared player 0 is deleted only once the
                // reference count runs out.
                if ( s_GuiData[layer_ID][i][8] >= 0 ) {
                  Game.deletePlayer(s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]]);
                  s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] = null;
                  s_playerCreatedCnt[s_GuiData[layer_ID][i][5]]--;
                }
                s_playerReferenceCnt[s_GuiData[layer_ID][i][5]]--;
                if ( s_playerReferenceCnt[s_GuiData[layer_ID][i][5]] <= 0 ) {
                  Game.deletePlayer(s_player[s_GuiData[layer_ID][i][5]][0]);
                  s_player[s_GuiData[layer_ID][i][5]][0] = null;
                }
              }
            }
            break;
        }
      }
      GLLib.Gc();
    }
  }

  public static void Reset_GuiSprites(int sprite_startID, int sprite_endID) {
    if ( sprite_startID >= 0 && sprite_endID < 178 ) {
      for ( int i = sprite_startID; i <= sprite_endID; i++ ) {
        Reset_GuiSprite(i);
      }
    }
  }

  public static void Reset_GuiSprite(int spriteID) {
    if ( spriteID >= 0 && spriteID < 178 ) {
      // The count is only decremented while player 0 exists. This stops the count going negative
      // after the player has already been deleted.
      if ( s_player[spriteID][0] != null ) {
        s_playerReferenceCnt[spriteID]--;
        if ( s_playerReferenceCnt[spriteID] <= 0 ) {
          Game.deletePlayer(s_player[spriteID][0]);
          s_player[spriteID][0] = null;
        }
      }
    }
  }

  public static void Set_Lock_Gui(int lock_status, int layerID) {
    // A status of 0 is ignored here, so Set_Unlock_Gui is the only way to clear the lock.
    if ( lock_status != 0 ) {
      lock_gui_status = lock_status;
      lock_gui_layerID = layerID;
      lock_gui_layerID = layerID;
      lock_gui_layerID = layerID;
      lock_gui_count = 0;
    }
  }

  public static void Set_Lock_Info(int typeID, int index) {
    // No info is recorded unless a lock is active, and at most 15 entries are kept; any further
    // entries are dropped.
    if ( lock_gui_status == 0 || lock_gui_count >= 15 ) {
      return;
    }
    lock_gui_info[lock_gui_count][0] = typeID;
    lock_gui_info[lock_gui_count][1] = index;
    lock_gui_count++;
  }

  public static void Set_Unlock_Gui() {
    lock_gui_status = 0;
    lock_gui_layerID = -1;
    lock_gui_count = 0;
  }

  public static void DrawLayer(Graphics g, int layer_ID, int xStart, int yStart) {

    int count = 0;
    if ( s_GuiData[layer_ID] == null ) {
      return;
    }
    // The menu list is rebuilt only when the current layer changes. Redrawing the same layer keeps
    // the current selection.
    if ( Game.s_CurrentLayerID != layer_ID ) {
      s_is_refresh_gui = true;
      Game.s_CurrentLayerID = layer_ID;

      // Element slot 10 == 1 marks an element as selectable. Only the listed combinations of type,
      // sprite (slot 5) and slot 7 count as menu items, and only while popup_type is 2 or the
      // state is 27.
      if ( Game.s_stateCurrent != 27 || Game.s_menuCurrent.length != 2 ) {
        // Collect the selectable menu elements of the new layer
        short[][] tempMenu = new short[s_GuiData[layer_ID].length][];
        int count_Iteam = 0;
        // Exceptions are swallowed here, so an element shorter than slot 24 ends the scan early.
        // The items found up to that point are kept.
        try {
          for ( count = 0; count < s_GuiData[layer_ID].length; count++ ) {
            if ( s_GuiData[layer_ID][count][10] == 1 && 
                ( ( (s_GuiData[layer_ID][count][0] == 27 && s_GuiData[layer_ID][count][5] == 40 && s_GuiData[layer_ID][count][7] == 11) || 
                    (s_GuiData[layer_ID][count][0] == 28 && s_GuiData[layer_ID][count][5] == 41 && s_GuiData[layer_ID][count][7] != 5 && s_GuiData[layer_ID][count][7] != 6 && s_GuiData[layer_ID][count][7] != 15) || 
                    (s_GuiData[layer_ID][count][0] == 28 && s_GuiData[layer_ID][count][5] == 38 && s_GuiData[layer_ID][count][7] != 4) ) && 
                    (2 == popup_type || Game.s_stateCurrent == 27) ) ) {
              // In state 27, elements whose slot 24 holds one of these two values are left out of
              // the menu.
              if ( Game.s_stateCurrent == 27 && (s_GuiData[layer_ID][count][24] == 14341 || s_GuiData[layer_ID][count][24] == 14352) ) {
              } else {
                tempMenu[count] = s_GuiData[layer_ID][count];
                count_Iteam++;
              }
            }
          }
        } catch ( Exception e ) {
        }
        // The menu array is sized before filtering. On layer 34, an item that fails the slot check
        // still uses up a position because count is incremented anyway, so that entry stays null.
        Game.s_menuCurrent = new short[count_Iteam][];
        if ( count_Iteam != 0 ) {
          count = 0;
          for ( int i = 0; i < tempMenu.length; i++ ) {
            if ( tempMenu[i] != null ) {
              if ( layer_ID == 34 ) {
                try {
                  short slot_id = tempMenu[i][16];
                  // Slot 16 holds a save slot ID. IDs 0 to 2 are listed only if that slot exists
                  // or no slot exists at all; any other ID is always listed.
                  if ( slot_id != 0 && slot_id != 1 && slot_id != 2 ) {
                    Game.s_menuCurrent[count] = tempMenu[i];

                  } else if ( Game.s_slot_exist[slot_id] == true || (false == Is_Exist_AnySlot()) ) {
                    Game.s_menuCurrent[count] = tempMenu[i];

                  }

                  count++;

                } catch ( Exception e ) {
                }
              } else {
                Game.s_menuCurrent[count] = tempMenu[i];
                count++;
              }
            }
          }
        }
        Game.menu_NumItems = Game.s_menuCurrent.length;
        // The selection is kept while a popup is open, so the layer underneath doesn't lose its
        // cursor.
        if ( popup_exist == false ) {
          Game.s_menuSelection = -1;
        }
      }
    }

    // Dim the whole screen behind the layer
    if ( layer_ID != 1 &&
            layer_ID != 53 &&
            layer_ID != 2 &&
            layer_ID != 56 &&
            layer_ID != 6 &&
            layer_ID != 19 &&
            layer_ID != 20 &&
            s_is_refresh_gui == true && ( Game.s_stateCurrent == 27 || 
            (Game.s_stateCurrent == 29 && s_isDrawAlpha == false)) ) {
      s_isDrawAlpha = true;
      // 0x77 alpha over 0x333333 gives a grey overlay of about 47 percent.
      GLLib.AlphaRect_SetColor(0x77333333);
      GLLib.AlphaRect_Draw(g, 0.0F, 0.0F,
              GLLibConfig.screenWidth, GLLibConfig.screenHeight);
    }
    switch ( layer_ID ) {
      case 0:
      case 50:
      case 51:
        DrawLayer_Title(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 1:
      case 53:
        DrawLayer_Mainhud_Up(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 2:
      case 56:
        DrawLayer_Mainhud_Down(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 6:
      case 58:
        DrawLayer_Mainhud_Left(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 3:
        DrawLayer_Friend_Hud_Down(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 4:

        DrawLayer_Building_Inner_Menu(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 5:
        DrawLayer_Friend_Help_Menu(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 7:
      case 55:
        DrawLayer_Building_Frame(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 8:
        DrawLayer_Building_ItemInfo(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 9:
        DrawLayer_Expand_Frame(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 10:
      case 59:
        DrawLayer_Friend_List(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 11:
        DrawLayer_Gift_List(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 12:
        DrawLayer_Gift_Friend(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 13:
        DrawLayer_Friend_Message(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 14:
        DrawLayer_Store_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 15:
        DrawLayer_Store_Frame(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 16:
      case 17:
        DrawLayer_Quest(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 18:
        DrawLayer_Quest(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 19:
        DrawLayer_Tutorial_Start(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 20:
        DrawLayer_Tutorial_Progress(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 21:
        DrawLayer_LevelUp(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 22:
        DrawLayer_Minigame_End(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 23:
        DrawLayer_Minigame_Matching(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 24:
        DrawLayer_Minigame_Fishing_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 25:
        DrawLayer_Minigame_Fishing_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 26:
        DrawLayer_Minigame_Soccer_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 27:
        DrawLayer_Minigame_Soccer_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 28:
        DrawLayer_Minigame_Music_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 29:
        DrawLayer_Minigame_Music_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 30:
        DrawLayer_Minigame_Mole_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 31:
        DrawLayer_Minigame_Mole_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 32:
        DrawLayer_Ingame_UI(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 33:
        DrawLayer_Ingame_UI_LoadData(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 34:
        DrawLayer_Ingame_UI_ResetData(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 35:
        DrawLayer_Ingame_UI_Options(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 36:
        DrawLayer_Common_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 37:
        DrawLayer_Collection_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 38:
        DrawLayer_Collection_Check(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 39:
        DrawLayer_Collection_Reward(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 40:
        DrawLayer_IAP(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 41:
        DrawLayer_Iap_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 42:
        DrawLayer_Ingame_UI_Help(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 43:
        DrawLayer_Sound_Question(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 44:
        DrawLayer_Ingame_UI_About(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 45:
        DrawLayer_Select_Languages(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 46:
      case 47:
        DrawLayer_Ingame_UI(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 48:
        DrawLayer_Ingame_UI_Options(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 49:
      case 52:
        DrawLayer_Logo(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
    }
  }

  private static void DrawLayer_Logo(Graphics g, int layer_ID, int xStart, int yStart, short[][] layer) {

    if ( layer == null ) {
      return;
    }
    int count = 0;
    for ( count = 0; count < layer.length; count++ ) {
      switch ( layer[count][0] ) {


        case 27:
          DrawLayer_ImageItem(g, layer_ID, xStart, yStart, layer[count]);
          break;

        case 23:
          DrawLayer_FillRect(g, layer_ID, xStart, yStart, layer[count]);
          break;
      }
    }
  }
}
