package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Gui
  implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
  public static boolean[] building_unlock_info;
  public static short[] category_item_num;
  public static short[] category_item_start_index;
  public static int category_num;
  static int k_RelSprX;
  static int k_RelSprY;
  static int k_RelTemplateID;
  public static short[][] org_building_id;
  private static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
  private static int[] rect = new int[4];
  private static boolean is_dragged_pressing;
  public static int s_purchase_popup_type = -1;
  public static boolean s_is_refresh_gui = true;
  public static int[] ui_category_index;

  private static boolean TouchLayer_Iap_Popup(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
  {
    if (layerData == null)
      return false;
    // Elements are scanned from last to first, so the element listed last in the layer data is
    // hit-tested first and wins when elements overlap.
    for (int count = layerData.length - 1; count >= 0; count--)
    {
      switch (layerData[count][0])
      {
      default:
        break;
      case 23:
        if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 24:
        if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 27:
        // Only an image item whose frame field equals 7 closes the popup here; other image items
        // in this slot fall through to the next element.
        if ((7 != layerData[count][7]) || (true != TouchLayer_ImageItem(layerID, posX, posY, layerData[count], state, true)))
          break;
        // When is_process is false the caller only asks whether the touch lands on something, so
        // no state change or sound may happen.
        if (!is_process)
          return true;
        Game.FreeState(Game.s_stateCurrent);
        Game.SetState(Game.s_stateLast, false);
        Game.PlaySound(15, 1);
        return true;
      case 28:
        if (true == TouchLayer_Iap_Popup_TextImage(layerID, posX, posY, layerData[count], state, is_process))
          return true;
        break;
      }
    }
    return false;
  }

  /**
   * Dispatches a popup button by its id in field 16. Which buttons respond depends on
   * s_purchase_popup_type and Game.s_isIapWithSms: ids 0 and 1 are off for type 2 and for type 1
   * without SMS, id 2 only for type 1 without SMS, ids 3 and 4 only for type 2.
   */
  private static boolean TouchLayer_Iap_Popup_TextImage(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
  {
    if (elementData == null)
      return false;
    switch (elementData[16])
    {
    case 0:
      if (((1 == s_purchase_popup_type) && (!Game.s_isIapWithSms)) || (2 == s_purchase_popup_type))
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          // The first argument is true for every popup type except 1.
          Game.SetIAP(1 != s_purchase_popup_type, Game.s_stateLast);
          Game.PlaySound(34, 1);
        }
        return true;
      }
      break;
    case 1:
      if (((1 == s_purchase_popup_type) && (!Game.s_isIapWithSms)) || (2 == s_purchase_popup_type))
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(Game.s_stateLast, false);
          Game.PlaySound(15, 1);
        }
        return true;
      }
      break;
    case 2:
      if ((1 != s_purchase_popup_type) || (true == Game.s_isIapWithSms))
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(Game.s_stateLast, false);
          Game.PlaySound(34, 1);
        }
        return true;
      }
      break;
    case 3:
      if (2 != s_purchase_popup_type)
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          // The cash check must come before the decrement, even though Math_Max also clamps the
          // result at zero, so a short balance never refills energy.
          if (Game.decodeInt(Game.s_cash) >= 10)
          {
            Game.s_cash = Game.encodeInt(GLLib.Math_Max(0, Game.decodeInt(Game.s_cash) - 10));
            // s_maxEnergy is indexed by level minus one, so level 1 reads entry 0; the level must
            // be at least 1.
            Game.s_energy = Game.encodeInt(Game.s_maxEnergy[(-1 + Game.decodeInt(Game.s_level))]);
            Game.FreeState(Game.s_stateCurrent);
            Game.SetState(Game.s_stateLast, false);
            Game.PlaySound(34, 1);
            return true;
          }
          // not enough cash: switch the popup to the purchase variant
          s_purchase_popup_type = 1;
          s_is_refresh_gui = true;
          Game.PlaySound(24, 1);
        }
        return true;
      }
      break;
    case 4:
      if (2 != s_purchase_popup_type)
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(Game.s_stateLast, false);
          Game.PlaySound(15, 1);
        }
        return true;
      }
      break;
    default:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
        return true;
      break;
    }
    return false;
  }

  /**
   * Sets the state before storing the return data. The language screen later reads
   * s_LanguageSelectionStateBack and the two flags to decide where to go back to and whether to
   * offer a back button.
   */
  public static void Call_Select_Languages(int state, boolean bNeedInit, boolean bNeedExitButton)
  {
    Game.SetState(3, true);
    Game.s_LanguageSelectionStateBack = state;
    Game.s_IsLanguageSelectionStateBackNeedInit = bNeedInit;
    Game.s_IsLanguageSelectionNeedBackButton = bNeedExitButton;
  }

  private static boolean TouchLayer_Select_Languages(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
  {
    if (layerData == null)
      return false;
    for (int count = layerData.length - 1; count >= 0; count--)
    {
      switch (layerData[count][0])
      {
      default:
        break;
      case 27:
        if (TouchLayer_ImageItem(layerID, posX, posY, layerData[count], state, true))
        {
          if (!is_process)
            return true;
          // Field 16 holds the id of the chosen button; the listed values are language ids passed
          // straight to SetCurrentLanguage, and 100 is the back button.
          switch (layerData[count][16])
          {
          default:
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 10:
          case 11:
          case 12:
            if ((IDefines.k_SOUND_WITH_MULTI) || (21 == Game.s_LanguageSelectionStateBack))
              Game.PlaySound(34, 1);
            // Text and fonts are reloaded only when the language actually changes, so picking the
            // current one just leaves the screen.
            if (layerData[count][16] != Game.s_LanguageSelected)
            {
              GLLib.Text_FreeAll();
              Game.SetCurrentLanguage(layerData[count][16]);
              Game.LoadFontsInThePack(63L);
              Game.RestoreFont();
            }
            Game.FreeState(Game.s_stateCurrent);
            Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
            // The choice is saved only on this path; id 8 switches language without calling
            // SaveLanguage.
            Game.SaveLanguage();
            break;
          case 8:
            if ((IDefines.k_SOUND_WITH_MULTI) || (21 == Game.s_LanguageSelectionStateBack))
              Game.PlaySound(34, 1);
            if (layerData[count][16] != Game.s_LanguageSelected)
            {
              GLLib.Text_FreeAll();
              Game.SetCurrentLanguage(layerData[count][16]);
              GLLib.Dbg("Change languages ===> LoadFontCN");
              // Id 8 loads its font with LoadFontCN instead of the font pack and RestoreFont used
              // by the other ids.
              Game.LoadFontCN();
            }
            Game.FreeState(Game.s_stateCurrent);
            Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
            break;
          case 100:
            // The back button does nothing unless the caller asked for one, but the touch is still
            // consumed.
            if (Game.s_IsLanguageSelectionNeedBackButton)
            {
              Game.FreeState(Game.s_stateCurrent);
              Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
              Game.PlaySound(15, 1);
            }
            break;
          }
          return true;
        }
        break;
      case 28:
        if (TouchLayer_ImageItem(layerID, posX, posY, layerData[count], state, true))
        {
          if (!is_process)
            return true;
          switch (layerData[count][16])
          {
          default:
            break;
          case 100:
            if (Game.s_IsLanguageSelectionNeedBackButton)
            {
              Game.FreeState(Game.s_stateCurrent);
              Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
              Game.PlaySound(15, 1);
            }
            break;
          }
        }
        break;
      }
    }
    return false;
  }

  private static boolean TouchLayer_Sound_Question(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
  {
    if (layerData == null)
      return false;
    for (int count = layerData.length - 1; count >= 0; count--)
    {
      switch (layerData[count][0])
      {
      default:
        break;
      case 23:
        if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 24:
        if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 28:
        if (true == TouchLayer_Sound_Question_TextImage(layerID, posX, posY, layerData[count], state, is_process))
          return true;
        break;
      }
    }
    return false;
  }

  private static boolean TouchLayer_Sound_Question_TextImage(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
  {
    if (elementData == null)
      return false;
    // This screen switches on field 7 rather than field 16 as the iap popup does; both answers
    // save the sound flags before leaving for state 5.
    switch (elementData[7])
    {
    case 2:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.m_SND_MusicEnabled = true;
          Game.m_SND_SfxEnabled = true;
          Game.SaveSlots();
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(5, true);
        }
        return true;
      }
      break;
    case 3:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.m_SND_MusicEnabled = false;
          Game.m_SND_SfxEnabled = false;
          Game.SaveSlots();
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(5, true);
        }
        return true;
      }
      break;
    default:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
        return true;
      break;
    }
    return false;
  }

  /**
   * These rect hit tests share one rule: state 3 only starts a drag-press and never reports a hit,
   * and state 0 reports a hit only while s_nTouchReleasedDelayCnt is non-zero. Each checks its own
   * enable field: 7 here, 10 for draw and fill rects, 12 for text rects.
   */
  private static boolean TouchLayer_CheckRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[7]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        // is_dragged_pressing is set once and never cleared in these methods, so only the first
        // element under the drag claims it.
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  private static boolean TouchLayer_DrawRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[10]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  private static boolean TouchLayer_FillRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[10]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  private static boolean TouchLayer_TextRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[12]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  /**
   * Hit-tests an image item and keeps its pressed flag in field 11 up to date, setting
   * s_is_refresh_gui whenever that flag changes. Key-driven menu selection and the back key can
   * fake a touch on an element.
   */
  private static boolean TouchLayer_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean check_ispressing)
  {
    boolean is_touching;
    if (elementData == null)
    {
      is_touching = false;
    }
    else if (true == Check_Lock_Info(2, layerID, elementData))
    {
      is_touching = false;
    }
    else if ((1 == elementData[10]) && (s_player[elementData[5]] != null))
    {
      Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], elementData[7], rect, false);
      is_touching = GLLib.Pointer_IsInRect(rect[0], rect[1], rect[2], rect[3]);
      // Any pointer press or drag clears the key-driven selection so touch and key focus never
      // both apply.
      if ((GLLib.s_pointerState != 0) && (check_ispressing) && ((state == 1) || (state == 3)))
      {
        resetMenuCurrent();
        Game.s_menuSelection = -1;
        Game.is_ReleasedBackKey = false;
      }
      // key-driven menu selection
      if ((Game.s_menuCurrent.length > 0) && (Game.s_menuSelection >= 0) && (GLLib.s_pointerState == 0))
      {
        // Key 5 and key 11 confirm the selection: the selected element then acts as released and
        // triggers. Otherwise it is only drawn as pressed, and unselected elements are kept from
        // showing pressed.
        if ((!GLLib.WasKeyPressed(5)) && (!GLLib.WasKeyPressed(11)) && ((!Game.is_selected_confirm_NO) || (Game.s_menuCurrent.length != 2)))
        {
          if (Game.s_menuCurrent[Game.s_menuSelection] == elementData)
          {
            is_touching = true;
            state = 3;
          }
          else
          {
            check_ispressing = false;
          }
        }
        else if (Game.s_menuCurrent[Game.s_menuSelection] == elementData)
        {
          state = 0;
          Game.s_nTouchReleasedDelayCnt = 1;
          is_touching = true;
        }
      }
      // A released back key acts as a tap on the element with sprite 38, frame 7.
      if ((Game.is_ReleasedBackKey) && (38 == elementData[5]) && (7 == elementData[7]))
      {
        state = 0;
        Game.s_nTouchReleasedDelayCnt = 1;
        is_touching = true;
      }
      if (true == check_ispressing)
      {
        switch (state)
        {
        case 0:
        {
          int value = elementData[11];
          if (Game.s_nTouchReleasedDelayCnt == 0)
          {
            // On a real release with no pending delay the pressed flag is cleared and no hit is
            // reported; the last changed element's position and template are stored in the k_Rel
            // fields.
            elementData[11] = 0;
            if (value != elementData[11])
            {
              k_RelSprX = elementData[1];
              k_RelSprY = elementData[2];
              k_RelTemplateID = elementData[0];
            }
            s_is_refresh_gui = true;
            is_touching = false;
            break;
          }
          if (Game.s_nTouchReleasedDelayCnt == 1)
            s_is_refresh_gui = true;
          break;
        }
        case 1:
          if (true == is_touching)
          {
            int value = elementData[11];
            elementData[11] = 1;
            if (value != elementData[11])
              s_is_refresh_gui = true;
          }
          break;
        case 3:
        {
          int value = elementData[11];
          if ((!is_dragged_pressing) && (true == is_touching))
          {
            is_dragged_pressing = true;
            elementData[11] = 1;
          }
          else
          {
            elementData[11] = 0;
          }
          if (value != elementData[11])
            s_is_refresh_gui = true;
          // A drag never triggers an action; it only updates the pressed look.
          is_touching = false;
          break;
        }
        default:
          break;
        }
      }
      else
      {
        int value = elementData[11];
        elementData[11] = 0;
        if (value != elementData[11])
          s_is_refresh_gui = true;
        // With pressing checks off, a drag still never counts as a hit.
        if (3 == state)
          is_touching = false;
      }
    }
    else
    {
      is_touching = false;
    }
    return is_touching;
  }

  /**
   * Writes x, y, width, height into rect. When drawing, or when the frame has no touch rects, the
   * frame bounds are used and right and bottom are turned into sizes, for example 10..50 gives
   * width 40. Otherwise touch rect 0, stored relative to the frame, is shifted by the position.
   */
  private static void Get_ImageItem_FrameRect(int posX, int posY, short[] elementData, int sprite_id, int frame_id, int[] rect, boolean is_drawing)
  {
    if (true == is_drawing)
    {
      s_player[sprite_id][elementData[6]].GetSprite().GetFrameRect(rect, frame_id, posX + elementData[1], posY + elementData[2], 0);
      rect[2] -= rect[0];
      rect[3] -= rect[1];
      return;
    }
    int rect_count = s_player[sprite_id][elementData[6]].GetSprite().GetFrameRectCount(frame_id);
    if (rect_count <= 0)
    {
      s_player[sprite_id][elementData[6]].GetSprite().GetFrameRect(rect, frame_id, posX + elementData[1], posY + elementData[2], 0);
      rect[2] -= rect[0];
      rect[3] -= rect[1];
      return;
    }
    s_player[sprite_id][elementData[6]].GetSprite().GetFrameRect(frame_id, 0, rect, 0);
    rect[0] += posX + elementData[1];
    rect[1] += posY + elementData[2];
  }

  /**
   * building_unlock_info is laid out flat in category order, matching category_item_start_index.
   * Unlocks only ever move from false to true. A positive value in field 30 means a population
   * threshold; otherwise the item unlocks for pay type 2 when free, or at the level in field 29.
   */
  private static void Check_Building_Unlock()
  {
    int index = 0;
    for (int i = 0; i < category_num; i++)
      for (int j = 0; j < category_item_num[i]; j++)
      {
        if (!building_unlock_info[index])
        {
          int value = StructureManager.getHouseValuseByID(org_building_id[i][j], 30);
          boolean freeCash;
          if (StructureManager.getHouseValuseByID(org_building_id[i][j], 8) == 1)
            freeCash = true;
          else
            freeCash = false;
          if (value > 0)
          {
            if (Game.s_population >= value)
              building_unlock_info[index] = true;
          }
          else if (((Game.s_payType == 2) && (freeCash)) || (Game.decodeInt(Game.s_level) >= StructureManager.getHouseValuseByID(org_building_id[i][j], 29)))
            building_unlock_info[index] = true;
        }
        index++;
      }
  }

  private static boolean Is_Building_Unlock(int buildingID)
  {
    if (Game.s_isUnlockShop)
      return true;
    // This returns -1 for an unknown building, which would throw here.
    return building_unlock_info[Get_OrderIndex_By_BuildingID(buildingID)];
  }

  private static String Get_TimeText_String(int second)
  {
    StringBuffer str_buff = new StringBuffer();
    // Shows only the largest unit, truncated: 7300 seconds gives "2" with the hour text. For
    // language 3 a count of 1 or less drops the number.
    int seconds = second / Game.GetTimeDiv();
    if (seconds >= 86400)
    {
      int value = seconds / 86400;
      if ((value <= 1) && (3 == Game.s_LanguageSelected))
        str_buff.append(Game.Get_String(8204));
      else
        str_buff.append(new StringBuffer().append(seconds / 86400).append(" ").append(Game.Get_String(8204)).toString());
    }
    else if (seconds >= 3600)
    {
      int value = seconds / 3600;
      if ((value <= 1) && (3 == Game.s_LanguageSelected))
        str_buff.append(Game.Get_String(8203));
      else
        str_buff.append(new StringBuffer().append(seconds / 3600).append(" ").append(Game.Get_String(8203)).toString());
    }
    else if (seconds >= 60)
    {
      int value = seconds / 60;
      if ((value <= 1) && (3 == Game.s_LanguageSelected))
        str_buff.append(Game.Get_String(8202));
      else
        str_buff.append(new StringBuffer().append(seconds / 60).append(" ").append(Game.Get_String(8202)).toString());
    }
    else if ((seconds <= 1) && (3 == Game.s_LanguageSelected))
    {
      str_buff.append(Game.Get_String(8201));
    }
    else
    {
      str_buff.append(new StringBuffer().append(seconds).append(" ").append(Game.Get_String(8201)).toString());
    }
    return str_buff.toString();
  }

  /**
   * Formats as hh:mm:ss with two-digit fields; 3725 gives 01:02:05. Hours are not wrapped at 24.
   */
  private static String Get_TimeClock_String(int second)
  {
    StringBuffer str_buff = new StringBuffer();
    int org_second = second;
    int value = org_second / 3600;
    str_buff.append(new StringBuffer().append(Game.Get_ChiperAlign_String(value, 2)).append(":").toString());
    org_second %= 3600;
    value = org_second / 60;
    str_buff.append(new StringBuffer().append(Game.Get_ChiperAlign_String(value, 2)).append(":").toString());
    str_buff.append(Game.Get_ChiperAlign_String(org_second % 60, 2));
    return str_buff.toString();
  }

  public static int Get_Category_By_BuildingID(int buildingID)
  {
    // A building id's category is its hundreds part; 305 belongs to category code 3.
    int cId = buildingID / 100;
    for (int i = 0; i < ui_category_index.length; i++)
    {
      if (cId == ui_category_index[i])
        return i;
    }
    return -1;
  }

  public static int Get_OrderIndex_By_BuildingID(int buildingID)
  {
    int cId = buildingID / 100;
    for (int i = 0; i < ui_category_index.length; i++)
      if (cId == ui_category_index[i])
        for (int j = 0; j < category_item_num[i]; j++)
          if (buildingID == org_building_id[i][j])
            return category_item_start_index[i] + j;
    return -1;
  }

  static
  {
    is_dragged_pressing = false;
  }
}
