package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui
  implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
  private static GLLibPlayer[][] s_player = (GLLibPlayer[][])null;
  private static int[] rect = new int[4];
  public static int[] mainhud_down_menu_status = new int[2];

  public static int mainhud_down_menu_draw_y = 0;

  public static int visit_friend_index = -1;
  static long s_progressAnimTime;
  static long s_goalActionTime;
  static boolean s_isGoalOn;
  static int s_questPanelIndex;

  public static void DrawLayer_Mainhud_Down_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
  {
    if (elementData != null) {
      switch (elementData[5])
      {
      case 2:
        switch (elementData[7])
        {
        case 0:
        case 4:
          // State 26 is the friend-visit HUD, where the main down menu is hidden. Items of the
          // left-side group (frames 0 and 4) follow mainhud_down_menu_status[0].
          if (26 != Game.s_stateCurrent)
            switch (mainhud_down_menu_status[0])
            {
            case 1:
            case 2:
              // States 1 and 2 animate the menu sliding vertically. The item is clipped to its own
              // frame rect and offset by mainhud_down_menu_draw_y. State 3 is the resting
              // position.
              Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], elementData[7], rect, true);

              GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);

              DrawLayer_ImageItem(g, layerID, posX, mainhud_down_menu_draw_y + posY, elementData);
              break;
            case 3:
              DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
              break;
            }
          break;
        case 1:
        case 5:
          switch (mainhud_down_menu_status[1])
          {
          case 1:
          case 2:
            Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], elementData[7], rect, true);

            // The right-side group slides horizontally instead, and its clip is narrowed by 10 px
            // on the right.
            GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2] - 10, rect[3]);

            DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, elementData);
            break;
          case 3:
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
            break;
          }
          break;
        case 2:
        case 3:
        case 6:
        case 7:
        default:
          if (26 != Game.s_stateCurrent)
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        }
        break;
      case 12:
        if (26 != Game.s_stateCurrent)
          switch (elementData[7])
          {
          case 0:
          case 1:
          case 2:
          case 3:
          case 7:
          case 9:
          case 10:
          case 11:
          case 12:
          case 16:
            switch (mainhud_down_menu_status[0])
            {
            case 1:
            case 2:
              DrawLayer_ImageItem(g, layerID, posX, mainhud_down_menu_draw_y + posY, elementData);
              // Frames 7 and 16 come last in their sliding group, so the full-screen clip is
              // restored after them.
              if ((7 == elementData[7]) || (16 == elementData[7]))
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

              break;
            case 3:
              // During the tutorial capture fade at steps 8 and 23, frames 0 and 9 are left
              // undrawn.
              if ((!Game.s_tutorialEnabled) || ((8 != Game.s_tutorial_index) && (23 != Game.s_tutorial_index)) || (!Game.s_isCaptureScreenFade) || ((0 != elementData[7]) && (9 != elementData[7])))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
              }break;
            }
            break;
          case 4:
          case 5:
          case 6:
          case 13:
          case 14:
          case 15:
            switch (mainhud_down_menu_status[1])
            {
            case 1:
            case 2:
              if ((6 != elementData[7]) && (15 != elementData[7]))
              {
                DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, elementData);
              }
              else if (!Game.s_isZoomOut)
              {
                // Frames 6 and 15 take a replacement frame while zoomed in, 17 on screens wider
                // than 1024 and 8 otherwise.
                if (GLLibConfig.screenWidth > 1024)
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 17);

                else
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 8);

              }
              else
              {
                DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, elementData);
              }GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
              break;
            case 3:
              if (((6 == elementData[7]) || (15 == elementData[7])) && (!Game.s_isZoomOut))
                if (GLLibConfig.screenWidth > 1024)
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 17);

                else
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 8);

              else
                DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
              break;
            case 0:
            }
            break;
          case 17:
          case 18:
          case 19:
          case 20:
          case 21:
          case 22:
          case 23:
          case 24:
          case 25:
          case 26:
          case 27:
          case 28:
          case 29:
          case 30:
          case 31:
          case 32:
          case 33:
          case 34:
          case 35:
          case 36:
          }
        break;
      }
    }
  }

  public static void DrawLayer_Mainhud_Down_TextImage(Graphics g, int layerID, int posX, int posY, short[] elementData)
  {
    if (elementData != null)
      switch (elementData[7])
      {
      case 2:
      case 6:
        if (26 != Game.s_stateCurrent)
          if (0 == Game.getCurrentStructureManager().m_nState)
          {
            // The map-locked tutorial draws these buttons with effect 9 enabled. It is disabled
            // again after the draw, so later layers are unaffected.
            if (true == Game.Tutorial_Is_Lock_Map())
            {
              GLLib.PFX_EnableEffect(9);
              GLLib.PFX_SetParam(9, 2, 64);
            }
            if ((!Game.s_tutorialEnabled) || ((7 != Game.s_tutorial_index) && (22 != Game.s_tutorial_index)) || (!Game.s_isCaptureScreenFade))
            {
              DrawLayer_TextImage(g, layerID, posX, posY, elementData);
            }

            if (true == Game.Tutorial_Is_Lock_Map())
              GLLib.PFX_DisableEffect(9);
          }
        break;
      case 0:
      case 1:
      case 4:
      case 5:
      default:
        if (26 != Game.s_stateCurrent)
          DrawLayer_TextImage(g, layerID, posX, posY, elementData);
        break;
      case 3:
      case 7:
        if (26 != Game.s_stateCurrent)
        {
          if (true == Game.Tutorial_Is_Lock_Map())
          {
            GLLib.PFX_EnableEffect(9);
            GLLib.PFX_SetParam(9, 2, 64);
          }
          if ((3 == Game.getCurrentStructureManager().m_nState) || (1 == Game.getCurrentStructureManager().m_nState) || (4 == Game.getCurrentStructureManager().m_nState))
            DrawLayer_TextImage(g, layerID, posX, posY, elementData);

          if (true == Game.Tutorial_Is_Lock_Map())
            GLLib.PFX_DisableEffect(9);
        }
        break;
      }
  }

  private static void DrawLayer_Friend_Hud_Down(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 23:
          DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
          break;
        case 24:
          DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        // Case 27 has no break and falls through into the empty cases 25/26, so it has no further
        // effect.
        case 27:
          DrawLayer_Friend_Hud_Down_ImageItem(g, layerID, posX, posY, layerData[count]);
        case 25:
        case 26:
        }
  }

  public static void DrawLayer_Friend_Hud_Down_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
  {
    if (elementData != null) {
      if (7 == elementData[5])
      {
        if (26 == Game.s_stateCurrent)
        {
          if ((1 == elementData[7]) && (!Game.s_isZoomOut))
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 3);
          else
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        }
      }
      else if (6 == elementData[5])
      {
        if ((26 == Game.s_stateCurrent) && (elementData[7] == 0)) {
          // Only frame 0 is drawn, so the frame shown equals visit_friend_index.
          DrawLayer_ImageItem(g, layerID, posX, posY, elementData, visit_friend_index + elementData[7]);
        }
      }
    }
  }

  private static void DrawLayer_Building_Inner_Menu(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 23:
          DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
          break;
        case 24:
          DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        case 27:
          switch (layerData[count][7])
          {
          case 43:
            // Frame 43 undoes the centering offset of an 800x480 layout on larger screens. For
            // example, a width of 1024 shifts x by -112. The change to posX/posY carries over to
            // the remaining elements of this loop.
            posX -= (GLLibDeviceConfig.screenWidth - 800) / 2;
            posY -= (GLLibDeviceConfig.screenHeight - 480) / 2;
            switch (Game.getCurrentStructureManager().m_nState)
            {
            case 1:
            case 2:
            case 5:
              if ((!StructureManager.m_bSelectedObjCollide) && (!Game.Tutorial_Is_Lock_Map()))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
              }
              else if ((!Game.s_tutorialEnabled) || ((13 != Game.s_tutorial_index) && (27 != Game.s_tutorial_index)) || (!Game.s_isCaptureScreenFade))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 44);
              }

              break;
            }
            break;
          case 45:
            if (true == Game.Tutorial_Is_Lock_Map())
            {
              GLLib.PFX_EnableEffect(9);
              GLLib.PFX_SetParam(9, 2, 64);
            }DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);

            if (true == Game.Tutorial_Is_Lock_Map())
              GLLib.PFX_DisableEffect(9);

            break;
          default:
            DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
          }
          break;
        case 25:
        }
  }

  private static void DrawLayer_Friend_Help_Menu(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 23:
          DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
          break;
        case 24:
          DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        case 27:
          DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
          break;
        case 28:
          // Frame 6 text is shown only while the friend city menu flag is set.
          if ((6 == layerData[count][7]) && (true != Game.is_show_friend_city_menu_dump)) {
            break;
          }
          DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
          break;
        case 25:
        }
  }

  private static void DrawLayer_Mainhud_Left(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    boolean clipped = false;
    int questNumber = Quest.s_activeCount;

    if (layerData != null)
    {
      int bottomHudY = 0;
      int questShift = 0;
      // slide offset of the quest panel after the goal panel is toggled
      if (s_isGoalOn)
      {
        if (Game.s_updateTime - s_goalActionTime < 10L)
        {
          // Slide-in of the bottom quest panel while the goal panel opens: the offset drops 1.5 px
          // per update-time unit from 10 toward 0 and is floored at 0. At 4 units elapsed it is 10
          // - 6 = 4.
          bottomHudY = 10 - (int)((Game.s_updateTime - s_goalActionTime) * 1.5D);
          if (bottomHudY < 0) {
            bottomHudY = 0;
          }
        }
      }
      else {
        if (Game.s_updateTime - s_goalActionTime < 10L)
        {
          // Slide-out while the goal panel closes: the offset grows 1.5 px per unit and is capped
          // at 10. At 4 units it is 6, and from 10 units on it stays at 10.
          bottomHudY = (int)((Game.s_updateTime - s_goalActionTime) * 1.5D);
          if (bottomHudY > 10)
            bottomHudY = 10;

        }
        else
        {
          // An offset of exactly 10 means the panel is fully hidden, so every quest element
          // guarded by bottomHudY != 10 is skipped.
          bottomHudY = 10;
        }
      }
      // Five or more active quests lift the scrolled list entries by 25 px, making room for the
      // up/down arrows drawn under the same condition.
      if (questNumber > 4)
        questShift = -25;

      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 25:
          if (questNumber > 0)
            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String.valueOf(questNumber));

          break;
        case 27:
        case 28:
          int attachment = layerData[count][16];
          int frame = layerData[count][7];
          int spriteId = layerData[count][5];
          if (attachment == -3)
          {
            if (Game.s_updateTime - s_progressAnimTime < 3000L)
            {
              DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
            }
          }
          else if (attachment == -2)
          {
            if (questNumber > 0)
            {
              DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
            }
          }
          else if (attachment == -1)
          {
            if ((frame == 1) || (frame == 2))
            {
              // The scroll arrows are drawn only while the panel is not fully hidden and there are
              // more quests than the four visible rows.
              if ((bottomHudY != 10) && (questNumber > 4))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count]);

                // Frame 2 at the top of the list (index 0) and frame 1 at the bottom (index
                // questNumber - 4) are redrawn with frames 10 and 9. These are the arrow states
                // where no further scrolling is possible.
                if ((frame == 2) && (s_questPanelIndex == 0))
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count], 10);
                else if ((frame == 1) && (s_questPanelIndex == questNumber - 4))
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count], 9);
                else
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count]);
              }
            }
            else if (frame == 0)
            {
              if ((questNumber == 0) || (true == Game.Tutorial_Is_Lock_Map()))
              {
                GLLib.PFX_EnableEffect(9);
                GLLib.PFX_SetParam(9, 2, 64);
              }

              // The background clip set for the quest-count frame must be released first, or this
              // text image would be cut to that frame's rectangle.
              if (clipped)
              {
                clipped = false;
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
              }if ((!Game.s_tutorialEnabled) || (29 != Game.s_tutorial_index) || (!Game.s_isCaptureScreenFade))
              {
                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
              }

              if ((questNumber == 0) || (true == Game.Tutorial_Is_Lock_Map()))
                GLLib.PFX_DisableEffect(9);

            }

          }
          else if (bottomHudY != 10)
          {
            // The background frame is matched to the quest count, and frame slot 5 stands in for
            // any count above four. The clip is placed above the element's anchor (y - height),
            // and that anchor must be a bottom edge for the frame to show.
            if ((attachment == questNumber) || ((attachment == 5) && (questNumber > 4)))
            {
              // s_player is indexed by the element's sprite id. The entry must already be created,
              // or this dereference fails.
              ASprite sprite = s_player[layerData[count][5]][0].GetSprite();
              int frameWidth = sprite.GetFrameWidth(layerData[count][7]);
              int frameHeight = sprite.GetFrameHeight(layerData[count][7]);
              GLLib.SetClip(g, layerData[count][1], layerData[count][2] - frameHeight, frameWidth, frameHeight);

              clipped = true;
              DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count]);
            } else if ((attachment >= 301) && (attachment < 401))
            {
              // Attachments 301 to 400 are row slots shifted by the scroll index. For example,
              // slot 302 with s_questPanelIndex 3 shows active quest 4. Slots past the active
              // count are skipped.
              int index = attachment - 301 + s_questPanelIndex;
              if ((index >= 0) && (index < questNumber))
              {
                int questId = Quest.GetActiveAt(index);
                if (questId >= 0)
                {
                  int groupFrameID = Quest.GetGroupFrameId(questId);
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY + questShift, layerData[count], groupFrameID);
                }
              }
            }
            else if ((attachment >= 401) && (bottomHudY == 0))
            {
              if (clipped)
              {
                clipped = false;
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
              }
              int index = attachment - 401 + s_questPanelIndex;
              if ((index >= 0) && (index < questNumber))
              {
                int questId = Quest.GetActiveAt(index);
                if (questId >= 0)
                {
                  boolean isComplete = Quest.s_quests[questId][1] == 2;
                  if (isComplete)
                    DrawLayer_TextImage(g, layerID, posX, posY + bottomHudY + questShift, layerData[count], -1);
                }
              }
            }
          }
          break;
        case 26:
        }
      // A clip left from the last background frame is reset so the layers drawn later get the full
      // screen.
      if (clipped) {
        GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
      }
    }
  }

  public static void ResetQuestPanelIndex()
  {
    // Scrolls so the last four active quests are visible. For example, 6 active quests give index
    // 2, and fewer than 4 clamp to 0. This matches the bottom limit checked for the down arrow.
    s_questPanelIndex = Quest.s_activeCount - 4;
    if (s_questPanelIndex < 0)
      s_questPanelIndex = 0;
  }

  private static void DrawLayer_Quest(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 20:
          if (Game.s_isSkipQuest)
            Game.s_fontSprite[2].DrawString(GLLib.g, String.valueOf(Quest.s_currentQuest + 1), layerData[count][1] + 50, layerData[count][2] + 50, 17);
          break;
        case 24:
          if ((17 == layerID) && (0 == layerData[count][13]))
          {
            // Field 31 is shown as a count only when positive and the quest status is not 5. The
            // same rule gates the matching frame 37 image below.
            if ((Quest.s_quests[Quest.s_currentQuest][31] > 0) && (Quest.s_quests[Quest.s_currentQuest][1] != 5))
              DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String.valueOf(Quest.s_quests[Quest.s_currentQuest][31]));
          }
          else DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        case 25:
          if ((18 == layerID) && (-1 == layerData[count][13]))
          {
            int coin = Quest.s_quests[Quest.s_currentQuest][27];
            int exp = Quest.s_quests[Quest.s_currentQuest][28];
            // Only positive coin and exp rewards are listed, in that order. The array has room for
            // three, but only two sources fill it, so the three-entry branch is never reached
            // here.
            int rewardCnt = 0;
            int[] rewardNumber = new int[3];

            if (coin > 0)
            {
              rewardNumber[rewardCnt] = coin;
              rewardCnt++;
            }
            if (exp > 0)
            {
              rewardNumber[rewardCnt] = exp;
              rewardCnt++;
            }

            if (rewardCnt == 1)
              DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[0], Game.s_LanguageSelected)).toString());
            else if (rewardCnt == 2)
            {
              // Two rewards are spread 70 px either side of the anchor. Three would sit at -110, 0
              // and +110 px.
              DrawLayer_TextRect(g, layerID, posX - 70, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[0], Game.s_LanguageSelected)).toString());

              DrawLayer_TextRect(g, layerID, posX + 70, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[1], Game.s_LanguageSelected)).toString());
            }
            else if (rewardCnt == 3)
            {
              DrawLayer_TextRect(g, layerID, posX - 110, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[0], Game.s_LanguageSelected)).toString());

              DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[1], Game.s_LanguageSelected)).toString());

              DrawLayer_TextRect(g, layerID, posX + 110, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[2], Game.s_LanguageSelected)).toString());
            }
          }
          break;
        case 26:
          DrawLayer_QuestText(g, layerID, posX, posY, layerData[count]);
          break;
        case 27:
          DrawLayer_Quest_ImageItem(g, layerID, posX, posY, layerData[count]);
          break;
        case 28:
          if ((38 == layerData[count][5]) && (37 == layerData[count][7]))
          {
            if ((Quest.s_quests[Quest.s_currentQuest][31] > 0) && (Quest.s_quests[Quest.s_currentQuest][1] != 5))
              DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
          }
          else {
            DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
          }
          break;
        }
  }
}
