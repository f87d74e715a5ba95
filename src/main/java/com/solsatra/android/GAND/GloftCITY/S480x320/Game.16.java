package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib
  implements GUI_PARAM, IDefines
{
  static boolean is_show_getmiss_text;
  static byte[][] s_MgData;
  static int s_MgResultValue;
  static int s_cur_fish_move_param;
  static int s_cur_fish_num;
  static int s_fishCount;
  static GLLibPlayer[] s_fishPlayer;
  static int s_fish_check_index;
  static long s_getmiss_startTime;
  static int s_getmiss_text_x;
  static int s_getmiss_text_y;
  static boolean s_isMiniGameFinished;
  static int s_matchOpenCount;
  static int s_matchOpenIndex;
  static long s_matchShowTime;
  static ASprite[] s_matchSprites;
  static GLLibPlayer[] s_miniGameEffect;
  static int s_miniGameInnerState;
  static long s_miniGameStartTime;
  static int s_stateFrameCnt;
  static long s_updateTime;
  static int[][] s_musicNote;
  static final int[] k_MATCH_SPRITE;
  static int[] s_matchSpriteIndexes;
  static int[] s_matchX;
  static int[] s_matchY;
  static int[] s_matchAlpha;
  static int[] s_matchCardState;
  static long[] s_matchAppearTime;
  static int s_matchEffectIndex1;
  static int s_matchEffectIndex2;
  static long s_matchFinishTime;
  static long s_matchGlobalTime;
  public static int k_MATCH_START_X;
  public static int k_MATCH_START_Y;
  static final int GET_FISH_TARGET_X;
  static final int MISS_FISH_TARGET_Y;
  static int[][] s_fish_pos;
  static int[][] s_fish_start_pos;
  static int[][] s_fish_target_pos;
  static int[] s_fish_state;
  static long[] s_fish_startTime;
  static int[] s_fish_group_info;
  static int s_stateSubIAP;
  static int s_IAP_Code;
  int x = 0;

  static int MgProcMusicGetMgDataIndexByLevel(int level)
  {
    int i;
    for (i = 0; i < s_MgData.length; i++)
    {
      if (s_MgData[i][0] == level)
        return i;
    }
    i = -1;
    return i;
  }

  static void MgFreeMusic()
  {
    s_musicNote = (int[][])null;
  }

  static void InitMatch()
  {
    k_MATCH_START_X = (GLLibConfig.screenWidth - 480) / 2 + 265;
    k_MATCH_START_Y = (GLLibConfig.screenHeight - 320) / 2 + 66;
    GLLib.Dbg("!!!!!!!!!!!!!!!InitMatch");
    s_matchEffectIndex1 = -1;
    s_matchEffectIndex2 = -1;
    s_matchFinishTime = 0L;
    MgInitCommon();
    MgLoadCommon(-1);
    s_MgResultValue = 120;
    GLLib.Dbg(new StringBuffer().append("s_miniGameRemainSec:").append(s_MgResultValue).toString());
    if (s_miniGameEffect == null)
    {
      s_miniGameEffect = new GLLibPlayer[1];
      s_miniGameEffect[0] = loadSpritePlayer(17);
    }
    s_miniGameEffect[0].SetAnim(0, 1, false);
    if (s_matchSprites == null)
    {
      s_matchSprites = new ASprite[10];
      for (int n = 0; n < 10; n++)
      {
        s_matchSprites[n] = loadSprite(k_MATCH_SPRITE[n]);
      }
    }
    // lay out the 4x5 board of cards, each sprite used by two cards
    int i = 0;
    for (int i2 = 0; i2 < 5; i2++)
    {
      for (int i3 = 0; i3 < 4; i3++)
      {
        // Before shuffling, indexes 0 and 1 both get sprite 0, 2 and 3 get sprite 1, and so on, so
        // each of the 10 sprites appears on exactly two of the 20 cards.
        s_matchSpriteIndexes[i] = (i / 2);
        s_matchX[i] = k_MATCH_START_X + (i3 - i2) * 49;
        // The extra 31 shifts cards down from the start point, and TouchMatch does not add it
        // back, so touch cells are offset from the painted cards by that amount.
        s_matchY[i] = k_MATCH_START_Y + (i3 + i2) * 26 + 31;
        s_matchCardState[i] = 0;
        i++;
      }
    }
    s_matchOpenCount = 0;
    // Ten random swaps, skipping draws where both picks are equal. Swaps only exchange entries, so
    // every sprite still occurs exactly twice, but the deal can stay partly in its starting order.
    for (int j2 = 0; j2 < 10; j2++)
    {
      int i7 = GLLib.Math_Rand(0, 20);
      int i8 = GLLib.Math_Rand(0, 20);
      if (i7 != i8)
      {
        int k2 = s_matchSpriteIndexes[i7];
        s_matchSpriteIndexes[i7] = s_matchSpriteIndexes[i8];
        s_matchSpriteIndexes[i8] = k2;
      }
    }
  }

  static void TouchMatch()
  {
    // Touches are ignored during the first 2000 ms, while PaintMatch shows the preview of all
    // cards.
    if ((int)(s_updateTime - s_matchShowTime) < 2000)
      return;
    // map the touch point back onto the isometric card grid
    int _X = (GLLib.s_pointerX - k_MATCH_START_X) * 26;
    int _Y = (GLLib.s_pointerY - k_MATCH_START_Y) * 49;
    // Inverse of the isometric layout: a card at column x, row j sits at (49(x-j), 26(x+j)) from
    // the start point, so scaling dx by 26 and dy by 49 gives both sums as 2548*x and 2548*j.
    // Example: dx=49, dy=26 gives _X=1274, _Y=1274, so x=1 and j=0. Integer division truncates
    // toward zero, so points slightly left of or above the origin still land in column 0 or row 0.
    int x = (_X + _Y) / 2548;
    int j = (_Y - _X) / 2548;
    if ((x < 0) || (x >= 4))
      return;
    if ((j < 0) || (j >= 5))
      return;
    int n = j * 4 + x;
    if (s_matchCardState[n] != 0)
      return;
    s_matchCardState[n] = 1;
    s_matchAppearTime[n] = s_matchGlobalTime;
  }

  static void UpdateMatch()
  {
    if ((int)(s_updateTime - s_matchShowTime) < 2000)
    {
      // During the preview both clocks follow the frame time, so the 120-second countdown only
      // starts after the preview ends.
      s_matchGlobalTime = s_updateTime;
      s_miniGameStartTime = s_matchGlobalTime;
      return;
    }
    // After the preview the game clock advances only by frame deltas, so time spent outside these
    // updates is not counted.
    s_matchGlobalTime += (long)GLLib.s_game_frameDT;
    // A finish is marked first and applied 500 ms later, so the last flip or timeout stays on
    // screen briefly.
    if ((s_matchFinishTime > 0L) && (s_matchGlobalTime - s_matchFinishTime > 500L))
    {
      s_isMiniGameFinished = true;
      s_matchFinishTime = 0L;
      return;
    }
    // Seconds left from a 120000 ms budget. Example: 45500 ms played gives 74500/1000 = 74. Moving
    // the start time back makes the value drop.
    s_MgResultValue = (int)(120000L - (s_matchGlobalTime - s_miniGameStartTime)) / 1000;
    int i1 = 0;
    int i4 = -1;
    for (int i = 0; i < 20; i++)
    {
      switch (s_matchCardState[i])
      {
      case 1:
        // Fade-in takes 150 ms, shown as a percentage clamped to 0..100. Example: 75 ms after the
        // tap gives 50.
        s_matchAlpha[i] = (int)(100L * (s_matchGlobalTime - s_matchAppearTime[i]) / 150L);
        if (s_matchAlpha[i] > 100)
          s_matchAlpha[i] = 100;
        else if (s_matchAlpha[i] < 0)
          s_matchAlpha[i] = 0;
        // Card states: 0 is hidden, 1 is fading in, 2 is fading out, 3 is matched, and 4 is the
        // first card of a pair, held open.
        if (s_matchOpenCount == 0)
        {
          if (s_matchAlpha[i] == 100)
          {
            s_matchCardState[i] = 4;
            s_matchOpenCount = 1;
            s_matchOpenIndex = i;
          }
          break;
        }
        if ((s_matchOpenCount == 1) && (s_matchAlpha[i] == 100))
        {
          s_matchOpenCount = 2;
          if (s_matchSpriteIndexes[s_matchOpenIndex] == s_matchSpriteIndexes[i])
          {
            s_matchCardState[i] = 3;
            s_matchCardState[s_matchOpenIndex] = 3;
            PlaySound(17, 1);
            s_matchOpenCount = 0;
            s_matchEffectIndex1 = i;
            s_matchEffectIndex2 = s_matchOpenIndex;
            s_miniGameEffect[0].SetPos(s_matchX[i], s_matchY[i]);
            break;
          }
          s_matchCardState[i] = 2;
          s_matchCardState[s_matchOpenIndex] = 2;
          // Setting the start time 500 ms ahead keeps the alpha above 100 for 500 ms, so the wrong
          // pair stays fully visible before fading. PaintMatch draws alpha at 100 or more as
          // opaque.
          s_matchAppearTime[i] = (s_matchGlobalTime + 500L);
          s_matchAppearTime[s_matchOpenIndex] = s_matchGlobalTime + 500L;
          PlaySound(20, 1);
          s_matchOpenCount = 0;
          // a wrong pair costs two seconds
          s_miniGameStartTime += -2000L;
          // The first card's state has already been handled earlier in this loop, or is handled
          // later in it, so it is skipped this frame to keep both cards fading in step.
          i4 = s_matchOpenIndex;
        }
        break;
      case 2:
        if (i != i4)
        {
          s_matchAlpha[i] = 100 - (int)(100L * (s_matchGlobalTime - s_matchAppearTime[i]) / 150L);
          if (s_matchAlpha[i] <= 0)
          {
            s_matchAlpha[i] = 0;
            s_matchCardState[i] = 0;
          }
        }
        break;
      case 3:
        i1++;
        break;
      default:
        break;
      }
    }
    if (s_matchEffectIndex1 != -1)
    {
      s_miniGameEffect[0].Update(GLLib.s_game_frameDT);
    }
    if (s_MgResultValue <= 0)
    {
      s_MgResultValue = 0;
      if (s_matchFinishTime == 0L)
        s_matchFinishTime = s_matchGlobalTime;
      return;
    }
    // The match finishes only once all 20 cards are matched, and the finish time is set only once.
    if ((i1 != 20) || (s_matchFinishTime != 0L))
      return;
    s_matchFinishTime = s_matchGlobalTime;
  }

  static void PaintMatch()
  {
    int i1 = (int)(s_matchGlobalTime - s_matchShowTime);
    int i2 = 300;
    if (i1 < 2000)
    {
      // preview: fade all cards in, hold, then fade them out
      int i3 = 0;
      // Preview alpha on a 0..255 scale: 300 ms fade-in, held until 1700 ms, then a 300 ms
      // fade-out ending at 2000 ms.
      if ((i1 >= 0) && (i1 < i2))
        i3 = i1 * 255 / i2;
      else if ((i1 >= i2) && (i1 < 1700))
        i3 = 255;
      else if ((i1 >= 1700) && (i1 < 2000))
        i3 = (2000 - i1) * 255 / i2;
      for (int i = 0; i < 20; i++)
      {
        s_matchSprites[s_matchSpriteIndexes[i]].PaintFrameBlended(GLLib.g, 0, s_matchX[i], s_matchY[i], 0, i3);
      }
      return;
    }
    for (int k = 0; k < 20; k++)
    {
      switch (s_matchCardState[k])
      {
      case 1:
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrameBlended(GLLib.g, 0, s_matchX[k], s_matchY[k], 0, s_matchAlpha[k]);
        break;
      case 2:
        if (s_matchAlpha[k] >= 100)
        {
          s_matchSprites[s_matchSpriteIndexes[k]].PaintFrame(GLLib.g, 0, s_matchX[k], s_matchY[k], 0);
          break;
        }
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrameBlended(GLLib.g, 0, s_matchX[k], s_matchY[k], 0, s_matchAlpha[k]);
        break;
      case 3:
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrame(GLLib.g, 0, s_matchX[k], s_matchY[k], 0);
        break;
      case 4:
        s_matchSprites[s_matchSpriteIndexes[k]].PaintFrame(GLLib.g, 0, s_matchX[k], s_matchY[k], 0);
        break;
      default:
        break;
      }
    }
    if (s_matchEffectIndex1 != -1)
    {
      // One effect player is drawn at both matched cards, and the pair is cleared when its
      // animation ends.
      s_miniGameEffect[0].SetPos(s_matchX[s_matchEffectIndex1], s_matchY[s_matchEffectIndex1]);
      s_miniGameEffect[0].Render();
      s_miniGameEffect[0].SetPos(s_matchX[s_matchEffectIndex2], s_matchY[s_matchEffectIndex2]);
      s_miniGameEffect[0].Render();
      if (s_miniGameEffect[0].IsAnimOver())
      {
        s_miniGameEffect[0].SetAnim(0, 1, false);
        s_matchEffectIndex1 = -1;
      }
    }
  }

  public static void UpdateFishing()
  {
    switch (s_miniGameInnerState)
    {
    case 0:
      // A session ends after 20 groups of fish.
      if (s_fishCount >= 20)
      {
        s_isMiniGameFinished = true;
        break;
      }
      SetFishAppear();
      s_fishCount += 1;
      s_fish_check_index = 0;
      s_miniGameInnerState = 1;
      break;
    case 1:
    case 2:
      for (int j = 0; j < s_cur_fish_num; j++)
      {
        switch (s_fish_state[j])
        {
        case 1:
          s_fish_pos[j][0] += s_cur_fish_move_param;
          break;
        case 2:
        {
          // Linear move from start to target over 500 ms. It is not clamped, so the fish keeps
          // moving past the target, which is what the crossing checks below rely on.
          int i2 = (int)((s_fish_target_pos[j][0] - s_fish_start_pos[j][0]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][0] = s_fish_start_pos[j][0] + i2;
          i2 = (int)((s_fish_target_pos[j][1] - s_fish_start_pos[j][1]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][1] = s_fish_start_pos[j][1] + i2;
          // A caught fish scores once it rises above the target line. Only the last fish of the
          // group returns to the spawn state.
          if (s_fish_pos[j][1] < s_fish_target_pos[j][1])
          {
            s_MgResultValue++;
            s_fish_state[j] = 0;
            if (j == s_cur_fish_num - 1)
              s_miniGameInnerState = 0;
          }
          break;
        }
        case 3:
        {
          int i11 = (int)((s_fish_target_pos[j][0] - s_fish_start_pos[j][0]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][0] = s_fish_start_pos[j][0] + i11;
          i11 = (int)((s_fish_target_pos[j][1] - s_fish_start_pos[j][1]) * (s_updateTime - s_fish_startTime[j]) / 500L);
          s_fish_pos[j][1] = s_fish_start_pos[j][1] + i11;
          if (s_fish_pos[j][1] > s_fish_target_pos[j][1])
            s_fish_state[j] = 0;
          break;
        }
        default:
          break;
        }
      }
      if (1 == s_miniGameInnerState)
      {
        // the last fish of the group left the screen: the rest is missed
        if ((s_cur_fish_move_param < 0) && (s_fish_pos[(s_cur_fish_num - 1)][0] + 37 <= 0)
            || (s_cur_fish_move_param > 0) && (s_fish_pos[(s_cur_fish_num - 1)][0] - 37 >= GLLibConfig.screenWidth))
        {
          s_miniGameInnerState = 2;
          // Reuses the last fish's start time as the timer for the 500 ms wait before the next
          // group.
          s_fish_startTime[s_cur_fish_num - 1] = s_updateTime;
          for (int i21 = 0; i21 < s_cur_fish_num; i21++)
          {
            if (1 == s_fish_state[i21])
              s_fish_state[i21] = 0;
          }
          s_getmiss_text_x = GLLib.Math_Min(GLLib.Math_Max(0, s_fish_pos[(s_cur_fish_num - 1)][0]), GLLibConfig.screenWidth - 130);
          s_getmiss_text_y = s_fish_pos[(s_cur_fish_num - 1)][1] - 21;
          is_show_getmiss_text = true;
          s_getmiss_startTime = s_updateTime;
        }
        break;
      }
      if ((2 == s_miniGameInnerState) && (s_updateTime >= s_fish_startTime[(s_cur_fish_num - 1)] + 500L))
        s_miniGameInnerState = 0;
      break;
    default:
      break;
    }
    if (true == is_show_getmiss_text)
    {
      s_getmiss_text_y--;
      if (s_updateTime >= s_getmiss_startTime + 300L)
        is_show_getmiss_text = false;
    }
    for (int m = 0; m < 5; m++)
    {
      if ((s_fishPlayer[m] != null) && (s_fish_state[m] != 0))
      {
        s_fishPlayer[m].Update(GLLib.s_game_frameDT);
      }
    }
  }

  public static void SetFishAppear()
  {
    int i;
    for (i = 0; i < s_MgData.length; i++)
    {
      // Picks the first s_MgData row whose range [col 0, col 1] holds the group count. Column 2 is
      // the fish count and column 3 is the speed. If no row matches, the previous values are kept.
      if ((s_fishCount >= s_MgData[i][0]) && (s_fishCount <= s_MgData[i][1]))
      {
        s_cur_fish_num = s_MgData[i][2];
        s_cur_fish_move_param = s_MgData[i][3];
        break;
      }
    }
    int m = GLLib.Math_Rand(0, 2);
    int n;
    if (m == 0)
    {
      s_cur_fish_move_param *= -1;
      n = GLLibConfig.screenWidth;
    }
    else
    {
      n = -84;
    }
    int i1;
    if (GLLib.Math_Rand(0, 2) == 0)
      i1 = 187;
    else
      i1 = 225;
    // All 5 slots are reset even when fewer fish are used, and only the first s_cur_fish_num slots
    // are ever updated or painted.
    for (int j = 0; j < 5; j++)
    {
      // Fish are spaced 84 px apart, starting off-screen and trailing opposite to their direction
      // of travel.
      s_fish_pos[j][0] = (s_cur_fish_move_param > 0 ? -1 : 1) * (j * 84) + n;
      s_fish_pos[j][1] = i1;
      s_fish_start_pos[j][0] = 0;
      s_fish_start_pos[j][1] = 0;
      s_fish_target_pos[j][0] = 0;
      s_fish_target_pos[j][1] = 0;
      s_fish_state[j] = 1;
    }
    for (int j = 0; j < 5; j++)
    {
      s_fish_group_info[j] = j;
    }
    int p;
    // Shuffles which of the five fish types, and therefore which buttons, each slot needs. Each
    // type appears once.
    for (i = 0; i < 10; i++)
    {
      p = GLLib.Math_Rand(0, 5);
      int i2 = GLLib.Math_Rand(0, 5);
      if (p != i2)
      {
        int i9 = s_fish_group_info[p];
        s_fish_group_info[p] = s_fish_group_info[i2];
        s_fish_group_info[i2] = i9;
      }
    }
    for (p = 0; p < 5; p++)
    {
      // Each fish type has 4 animations in a block starting at type*4+1: swim left, swim right,
      // flee left, flee right.
      int i8 = s_fish_group_info[p] * 4 + 1 + (s_cur_fish_move_param < 0 ? 0 : 1);
      s_fishPlayer[p].SetAnim(i8, -1);
    }
  }

  public static void PaintFishing()
  {
    switch (s_miniGameInnerState)
    {
    case 0:
      break;
    default:
      PaintFish(192);
      break;
    }
  }

  public static void PaintFish(int alpha)
  {
    for (int i = 0; i < s_cur_fish_num; i++)
    {
      if (s_fish_state[i] == 0)
        continue;
      s_fishPlayer[i].SetPos(s_fish_pos[i][0], s_fish_pos[i][1]);
      if ((1 == s_miniGameInnerState) && (i < s_fish_check_index))
      {
        s_fishPlayer[i].Render();
      }
      // the fish to catch next blinks
      else if ((i != s_fish_check_index) || ((s_stateFrameCnt >> 2) % 2 == 0))
      {
        s_fishPlayer[i].SetBlend(alpha);
        s_fishPlayer[i].Render();
        s_fishPlayer[i].SetBlend(-1);
      }
    }
  }

  public static void TouchFishing(int button_index)
  {
    if (1 != s_miniGameInnerState)
      return;
    // Fish must be caught in slot order, and the button has to match that slot's fish type.
    if (s_fish_group_info[s_fish_check_index] == button_index)
    {
      s_fish_state[s_fish_check_index] = 2;
      s_fish_start_pos[s_fish_check_index][0] = s_fish_pos[s_fish_check_index][0];
      s_fish_start_pos[s_fish_check_index][1] = s_fish_pos[s_fish_check_index][1];
      s_fish_target_pos[s_fish_check_index][0] = GET_FISH_TARGET_X;
      s_fish_target_pos[s_fish_check_index][1] = -21;
      s_fish_startTime[s_fish_check_index] = s_updateTime;
      int i12 = s_fish_group_info[s_fish_check_index] * 4 + 1;
      i12 += s_fish_pos[s_fish_check_index][0] > s_fish_target_pos[s_fish_check_index][0] ? 0 : 1;
      s_fishPlayer[s_fish_check_index].SetAnim(i12, -1);
      int i14 = s_fish_pos[s_fish_check_index][0] - 65;
      s_getmiss_text_x = GLLib.Math_Min(GLLib.Math_Max(0, i14), GLLibConfig.screenWidth - 130);
      s_getmiss_text_y = s_fish_pos[s_fish_check_index][1] - 21 - 40;
      is_show_getmiss_text = true;
      s_getmiss_startTime = s_updateTime;
      s_fish_check_index++;
      PlaySound(34, 1);
      return;
    }
    // wrong button: the remaining fish escape
    for (int i19 = s_fish_check_index; i19 < s_cur_fish_num; i19++)
    {
      s_fish_state[i19] = 3;
      s_fish_start_pos[i19][0] = s_fish_pos[i19][0];
      s_fish_start_pos[i19][1] = s_fish_pos[i19][1];
      s_fish_target_pos[i19][0] = GLLib.Math_Rand(0, GLLibConfig.screenWidth);
      s_fish_target_pos[i19][1] = MISS_FISH_TARGET_Y;
      s_fish_startTime[i19] = s_updateTime;
      int k = s_fish_group_info[i19] * 4 + 3;
      k += s_fish_pos[i19][0] > s_fish_target_pos[i19][0] ? 0 : 1;
      s_fishPlayer[i19].SetAnim(k, -1);
    }
    s_miniGameInnerState = 2;
    s_fish_startTime[(s_cur_fish_num - 1)] = s_updateTime;
    int i17 = s_fish_pos[s_fish_check_index][0] - 65;
    s_getmiss_text_x = GLLib.Math_Min(GLLib.Math_Max(0, i17), GLLibConfig.screenWidth - 130);
    s_getmiss_text_y = s_fish_pos[s_fish_check_index][1] - 21 - 40;
    is_show_getmiss_text = true;
    s_getmiss_startTime = s_updateTime;
    PlaySound(20, 1);
  }

  static int GetCityCoinPacksPrice(int _coinType)
  {
    return _coinType == 4 ? 10 : _coinType == 6 ? 50 : _coinType == 11 ? 100 : _coinType == 12 ? 200 : 0;
  }

  static int IAP_ProcWhichTabSelected()
  {
    int i;
    switch (s_stateSubIAP)
    {
    case 1:
    case 3:
    case 4:
    case 5:
    case 6:
    case 8:
    case 14:
      i = 4096;
      break;
    case 2:
    case 7:
      i = 8192;
      break;
    default:
      i = 0;
      break;
    }
    return i;
  }

  static boolean IAP_ProcIsLayerActivated(int _layerIdx)
  {
    boolean bool = true;
    if ((s_stateSubIAP != 14) || ((_layerIdx != 0) && (_layerIdx != s_stateSubIAP)))
    {
      if (GetAvailableProfiles() == 1) {}
      if ((_layerIdx != 0) && (_layerIdx != s_stateSubIAP))
        bool = false;
    }
    return bool;
  }

  static void IAP_ProcCodeUpdate(int digitInput)
  {
    // Code 21 clears the entry, 20 deletes the last digit, and 10..19 append the digits 0..9 while
    // fewer than 5 digits are entered.
    if (digitInput == 21)
      s_IAP_Code = 0;
    else if (digitInput == 20)
      s_IAP_Code /= 10;
    else if (IAP_ProcCommonGetMaxDigits(s_IAP_Code) < 5)
      s_IAP_Code = s_IAP_Code * 10 + digitInput - 10;
  }

  static int IAP_ProcGetCodeDigit(int _Nth)
  {
    int i = IAP_ProcCommonGetMaxDigits(s_IAP_Code);
    // Returns the _Nth digit counted from the least significant end, or -1 when the code has no
    // digit at that position.
    return (i > 0) && (_Nth < i)
        ? _Nth == 0 ? s_IAP_Code % 10 : s_IAP_Code / GLLib.Math_Pow(10, _Nth) % 10 : -1;
  }
}
