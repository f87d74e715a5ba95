package com.solsatra.android.GAND.GloftCITY.S480x320;

/*
 * Game state: AI friend manager (data tables, friend list, gifts, actions,
 * save/load) and cheat menu reset.
 */
public final class Game extends GLLib implements GUI_PARAM, IDefines
{
  static int s_CheatResultTimer                                   = 0;

  static long s_elapseTime                                        = 0;

  public static boolean s_enableEnergy                            = false;

  public static int s_energy                                      = 0;

  public static int s_level                                       = 0;

  public static boolean s_tutorialEnabled                         = false;

  private static int[][] s_friend_level_info                      = null;

  private static int[][] s_bonus_energy_info                      = null;

  private static int[][] s_closeness_change_info                  = null;

  private static int[][] s_accept_percent_info                    = null;

  private static int[][] s_friend_action_info                     = null;

  private static int[][] s_friend_reward_info                     = null;

  private static int friend_level_info_num                        = 0;

  private static int bonus_engrgy_info_num                        = 0;

  private static int closeness_change_info_num                    = 0;

  private static int accept_percent_info_num                      = 0;

  private static int friend_action_info_num                       = 0;

  private static int friend_reward_info_num                       = 0;

  /** AI Friend Manager */
  public static byte cur_friend_num                               = 0;

  private static byte[] friend_level                              = null;

  private static boolean[] friend_visited                         = null;

  private static byte[] friend_closeness                          = null;

  private static byte[] friend_tendency                           = null;

  private static byte[] user_action_remain                        = null;

  private static byte[][] user_action_log                         = null;

  private static int[] user_action_reset_second                   = null;

  private static int[] friend_action_reset_second                 = null;

  public static byte send_gift_num                                = 0;

  public static int send_gift_reset_second                        = 0;

  public static short friend_gift_num                             = 0;

  // per gift:
  // 0 friend index
  // 1 item index
  // 2 item level
  public static byte[][] friend_gift_item                         = null;

  private static byte[] friendmanager_savefile                    = null;

  static int s_CheatInputDepth                                    = 0;

  static int s_CheatInputDepth_2                                  = 0;

  static boolean s_IsCheatActivated                               = false;

  static int s_CheatValueLevel                                    = 0;

  static int s_CheatValueQuestIndex                               = 0;

  static int s_CheatInputTimer                                    = 0;

  static int s_CheatCodeInputBuffer                               = 0;

  /**
   * <B>FriendManager_Init_Data</B><br>
   * Description:<br>
   * Init AI Friend Data
   */
  public static void FriendManager_Init_Data()
  {
    friend_level_info_num = 0;
    bonus_engrgy_info_num = 0;
    closeness_change_info_num = 0;
    accept_percent_info_num = 0;
    friend_action_info_num = 0;
    friend_reward_info_num = 0;

    // Every row's first cell selects which table it belongs to, and type 5 is skipped. The first
    // pass only counts rows per type so each table can be allocated at its exact size. The second
    // pass then copies the rows, reusing the counters as write indices.
    ODSData ods = new ODSData().loadODSData("/7", 3);

    for (int i = 0; i < ods.m_nRowLen; i++)
    {
      // A negative type marks the end of the data, and later rows are ignored in both passes.
      if (0 > ods.m_Data[i][0])
      {
        break;
      }

      switch (ods.m_Data[i][0])
      {
        case 0:
          friend_level_info_num++;
          break;
        case 1:
          bonus_engrgy_info_num++;
          break;
        case 2:
          closeness_change_info_num++;
          break;
        case 3:
          accept_percent_info_num++;
          break;
        case 4:
          friend_action_info_num++;
          break;
        case 6:
          friend_reward_info_num++;
          break;
        default:
          break;
      }
    }

    // Alloc memory
    s_friend_level_info = new int[friend_level_info_num][ods.m_nCellLen];
    s_bonus_energy_info = new int[bonus_engrgy_info_num][ods.m_nCellLen];
    s_closeness_change_info = new int[closeness_change_info_num][ods.m_nCellLen];
    s_accept_percent_info = new int[accept_percent_info_num][ods.m_nCellLen];
    s_friend_action_info = new int[friend_action_info_num][ods.m_nCellLen];
    s_friend_reward_info = new int[friend_reward_info_num][ods.m_nCellLen];

    friend_level_info_num = 0;
    bonus_engrgy_info_num = 0;
    closeness_change_info_num = 0;
    accept_percent_info_num = 0;
    friend_action_info_num = 0;
    friend_reward_info_num = 0;

    for (int i = 0; i < ods.m_nRowLen; i++)
    {
      if (0 > ods.m_Data[i][0])
      {
        break;
      }

      switch (ods.m_Data[i][0])
      {
        case 0:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_friend_level_info[friend_level_info_num][t] = ods.m_Data[i][t];
          }
          friend_level_info_num++;
          break;
        case 1:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_bonus_energy_info[bonus_engrgy_info_num][t] = ods.m_Data[i][t];
          }
          bonus_engrgy_info_num++;
          break;
        case 2:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_closeness_change_info[closeness_change_info_num][t] = ods.m_Data[i][t];
          }
          closeness_change_info_num++;
          break;
        case 3:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_accept_percent_info[accept_percent_info_num][t] = ods.m_Data[i][t];
          }
          accept_percent_info_num++;
          break;
        case 4:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_friend_action_info[friend_action_info_num][t] = ods.m_Data[i][t];
          }
          friend_action_info_num++;
          break;
        case 6:
          for (int t = 0; t < ods.m_nCellLen; t++)
          {
            s_friend_reward_info[friend_reward_info_num][t] = ods.m_Data[i][t];
          }
          friend_reward_info_num++;
          break;
        default:
          break;
      }
    }
  }

  /**
   * <B>Add_AiFriend</B><br>
   * Description:<br>
   * AI Friend Add Friend
   */
  public static void Add_AiFriend()
  {
    // Per-friend arrays hold 16 entries, matching the save layout.
    if (cur_friend_num >= 16)
    {
      return;
    }

    friend_level[cur_friend_num] = 1;

    for (int i = 0; i < s_friend_level_info.length; i++)
    {
      // Picks the first table row whose level threshold in column 1 is at least the city level, so
      // rows must be sorted by ascending threshold. If no row matches, the level stays 1.
      if (decodeInt(s_level) <= s_friend_level_info[i][1])
      {
        friend_level[cur_friend_num] = (byte) Math_Rand(s_friend_level_info[i][2], s_friend_level_info[i][3]);
        break;
      }
    }

    friend_visited[cur_friend_num] = false;

    friend_closeness[cur_friend_num] = 0;

    friend_tendency[cur_friend_num] = (byte) Math_Rand(0, 3);

    user_action_remain[cur_friend_num] = 5;

    user_action_reset_second[cur_friend_num] = 0;

    // The first friend-driven action is scheduled one interval from now. The interval is 600
    // seconds divided by GetTimeDiv().
    friend_action_reset_second[cur_friend_num] = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();

    cur_friend_num++;
  }

  /**
   * <B>Get_Friend_Level</B><br>
   * Description:<br>
   * Get AI Friend Level
   */
  public static byte Get_Friend_Level(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return friend_level[friend_index];
    }
    return 0;
  }

  /**
   * <B>Get_Friend_Visited</B><br>
   * Description:<br>
   * Get AI Friend Visited
   */
  public static boolean Get_Friend_Visited(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return friend_visited[friend_index];
    }
    // An out-of-range index reads as already visited, so no visit is offered for it.
    return true;
  }

  /**
   * <B>Set_Friend_Visited</B><br>
   * Description:<br>
   * Set AI Friend Visited
   */
  public static void Set_Friend_Visited(int friend_index, boolean is_visited)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      friend_visited[friend_index] = is_visited;
    }
  }

  /**
   * <B>Get_Friend_Closeness</B><br>
   * Description:<br>
   * Get AI Friend Closeness
   */
  public static int Get_Friend_Closeness(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return friend_closeness[friend_index];
    }
    return 0;
  }

  /**
   * <B>Get_User_Action_Remain</B><br>
   * Description:<br>
   * Get AI Friend User Action Remain
   */
  public static int Get_User_Action_Remain(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return user_action_remain[friend_index];
    }
    return 0;
  }

  /**
   * <B>Get_User_Action_Reset_Remain</B><br>
   * Description:<br>
   * Get AI Friend User Action Reset Remain
   */
  public static int Get_User_Action_Reset_Remain(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      return Math_Max(0, user_action_reset_second[friend_index] - (int) (s_elapseTime / 1000));
    }
    return 0;
  }

  /**
   * <B>Set_Send_Gift_Num</B><br>
   * Description:<br>
   * Set Friend Send Gift Num
   */
  public static void Set_Send_Gift_Num(int gift_num)
  {
    send_gift_num = (byte) gift_num;

    // When gifts run out, the refill countdown starts. FriendManager_Update resets the count to 5
    // when the countdown expires.
    if (0 >= send_gift_num)
    {
      send_gift_reset_second = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();
    }
  }

  /**
   * <B>Get_Send_Gift_Reset_Remain</B><br>
   * Description:<br>
   * Get Send Gift Reset Remain
   */
  public static int Get_Send_Gift_Reset_Remain()
  {
    return Math_Max(0, send_gift_reset_second - (int) (s_elapseTime / 1000));
  }

  /**
   * <B>Get_Bonus_Energy </B><br>
   * Description:<br>
   * Get Bonus Energy
   */
  public static int Get_Bonus_Energy(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      for (int i = 0; i < s_bonus_energy_info.length; i++)
      {
        // Looks up the first row whose closeness threshold is at least the friend's closeness, so
        // rows must be in ascending order. If no row matches, the result is 0.
        if (friend_closeness[friend_index] <= s_bonus_energy_info[i][1])
        {
          return s_bonus_energy_info[i][2];
        }
      }
    }

    return 0;
  }

  /**
   * <B>Set_City_Action </B><br>
   * Description:<br>
   * Record a city action done by the user
   */
  public static void Set_City_Action(int friend_index, int action_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      if (action_index < 8
          && user_action_remain[friend_index] > 0)
      {
        // The log fills from slot 0 upward: with 5 remaining the write goes to slot 0, and with 1
        // remaining to slot 4. Writing only while remain > 0 keeps the index within 0..4.
        user_action_log[friend_index][5 - user_action_remain[friend_index]] = (byte) action_index;
        user_action_remain[friend_index]--;

        // Using the last action starts the cooldown, and only then is bonus energy granted.
        // FriendManager_Update restores 5 actions and clears the log once the cooldown passes.
        if (0 >= user_action_remain[friend_index])
        {
          user_action_reset_second[friend_index] = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();

          if (s_enableEnergy)
          {
            int bonus_energy = Get_Bonus_Energy(friend_index);

            int pre_energy = decodeInt(s_energy);
            AddEnergy(bonus_energy, true);

            // The popup appears only if energy actually rose, since AddEnergy may add less or
            // nothing, for example at a cap.
            if (pre_energy < decodeInt(s_energy))
            {
              String cur_string = Get_String(10253);
              cur_string = StringFormat(cur_string, String.valueOf(bonus_energy));

              Gui.Show_Common_Popup(1, cur_string, true, true);
            }
          }
        }
      }
    }
  }

  /**
   * <B>Set_Closeness_Change</B><br>
   * Description:<br>
   * Apply Closeness Change
   */
  public static void Set_Closeness_Change(int friend_index, int action_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      if (action_index < 6)
      {
        // Scans only the first 6 rows, so the closeness table needs at least 6 rows. Every row
        // whose action id matches applies its change, so duplicate ids stack.
        for (int i = 0; i < 6; i++)
        {
          if (action_index == s_closeness_change_info[i][1])
          {
            friend_closeness[friend_index] += s_closeness_change_info[i][2];

            // Clamps to 0..100 after each change, so closeness always fits in a byte.
            friend_closeness[friend_index] = (byte) Math_Min(
                Math_Max(0, friend_closeness[friend_index]), 100);
          }
        }
      }
    }
  }

  /**
   * <B>Increase_Closeness</B><br>
   * Description:<br>
   * Increase Closeness by one
   */
  public static void Increase_Closeness(int friend_index)
  {
    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      // The byte can briefly exceed 100 before the clamp below; at most it reaches 101, which
      // still fits in a byte.
      friend_closeness[friend_index]++;

      friend_closeness[friend_index] = (byte) Math_Min(
          Math_Max(0, friend_closeness[friend_index]), 100);
    }
  }

  /**
   * <B>Accept_Friend_Gift</B><br>
   * Description:<br>
   * Accept Friend Gift
   */
  public static void Accept_Friend_Gift(int gift_index)
  {
    if (gift_index < friend_gift_num)
    {
      try
      {
        Item.IncrCollectionCount(friend_gift_item[gift_index][1], friend_gift_item[gift_index][2]);

        int t = gift_index;
        // Shifts later gifts down one slot to keep the list packed, then zeroes the old last slot.
        for (; t < friend_gift_num - 1; t++)
        {
          Mem_SetArray(friend_gift_item[t], 0, friend_gift_item[t + 1]);
        }
        friend_gift_item[t][0] = 0;
        friend_gift_item[t][1] = 0;
        friend_gift_item[t][2] = 0;

        // Never drops below 0, though the guard above already requires a nonzero count.
        friend_gift_num = (short) Math_Max(friend_gift_num - 1, 0);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
  }

  /**
   * <B>Friend_Levelup</B><br>
   * Description:<br>
   * All Friend Levelup by city levelup, may add friends
   */
  public static void Friend_Levelup(int level)
  {
    int t = 0;
    for (; t < cur_friend_num; t++)
    {
      friend_level[t] = (byte) Math_Min(friend_level[t] + 1, 99);
    }

    // One pass per 5 city levels, but a friend is added only while t >= cur_friend_num - 6. Since
    // each add raises cur_friend_num, the list grows to 6 + level / 5. For example, level 12 with
    // 6 friends adds friends at t = 0 and t = 1, ending at 8. Add_AiFriend still caps the total at
    // 16.
    for (t = 0; t < (level / 5); t++) // every 5 level add one friend
    {
      if (t >= cur_friend_num - 6)
      {
        Add_AiFriend();
      }
    }
  }

  /**
   * <B>FriendManager_Update</B><br>
   * Description:<br>
   * Update Friend Manager Logic
   */
  public static void FriendManager_Update()
  {
    // All friend timers are frozen during the tutorial.
    if (true == s_tutorialEnabled)
    {
      return;
    }

    int i = 0;
    for (; i < cur_friend_num; i++)
    {
      // A value of 0 means no cooldown is pending, so only armed timers are checked.
      if (0 != user_action_reset_second[i])
      {
        if (s_elapseTime / 1000 >= user_action_reset_second[i])
        {
          friend_visited[i] = false;

          user_action_remain[i] = 5;

          for (int t = 0; t < 5; t++)
          {
            user_action_log[i][t] = -1;
          }

          user_action_reset_second[i] = 0;
        }
      }

      if (0 != friend_action_reset_second[i])
      {
        if (s_elapseTime / 1000 >= friend_action_reset_second[i])
        {
          // Closeness changes by the row for action 5 before the friend acts, so the closeness
          // used inside Cal_Friend_Action already includes this change.
          Set_Closeness_Change(i, 5);

          Cal_Friend_Action(i);

          friend_action_reset_second[i] = (int) (s_elapseTime / 1000) + 600 / GetTimeDiv();
        }
      }
    }

    if (0 != send_gift_reset_second)
    {
      if (s_elapseTime / 1000 >= send_gift_reset_second)
      {
        send_gift_num = 5;
        send_gift_reset_second = 0;
      }
    }
  }

  /**
   * <B>Cal_Friend_Action</B><br>
   * Description:<br>
   * Cal Friend Action
   */
  public static void Cal_Friend_Action(int friend_index)
  {
    int accept_percent = 0;

    if (0 <= friend_index && cur_friend_num > friend_index)
    {
      int request_change_value;
      int tendency = friend_tendency[friend_index];

      for (int i = 0; i < s_accept_percent_info.length; i++)
      {
        if (friend_closeness[friend_index] <= s_accept_percent_info[i][1])
        {
          // The base chance is random within the row's range, adjusted by the column for this
          // friend's tendency. Tendency runs 0..3, so the table needs columns 4 to 7.
          accept_percent = Math_Rand(s_accept_percent_info[i][2], s_accept_percent_info[i][3]);
          request_change_value = s_accept_percent_info[i][4 + tendency];
          accept_percent += request_change_value;
          break;
        }
      }

      // The gift list holds 99 entries, matching the save layout. When it is full, no gift is
      // created.
      if (Math_Rand(0, 100 + 1) <= accept_percent && friend_gift_num < 99)
      {
        friend_gift_item[friend_gift_num][0] = (byte) friend_index;
        friend_gift_item[friend_gift_num][1] = (byte) Math_Rand(0, 15);
        friend_gift_item[friend_gift_num][2] = (byte) Math_Rand(0, 4);

        friend_gift_num++;
      }

      // A friend helps only when no structure already carries its helper id.
      if (!getCurrentStructureManager().checkAllStructureHaveHelperID(friend_index))
      {
        if (Math_Rand(0, 100 + 1) <= accept_percent)
        {
          int help_count = 0;
          for (int t = 0; t < 5; t++)
          {
            // Normally actions start at column 3. If the user's logged action in this slot is 7,
            // column 2 is also tried, at a 70% rate instead of 50%. This is one attempt per log
            // slot, so at most 5 help commands are queued.
            int top_actionposid = 3;
            if (7 == user_action_log[friend_index][t])
            {
              top_actionposid = 2;
            }

            // Uses the tendency as a row index, so the action table needs at least 4 rows.
            for (int p = top_actionposid; p < s_friend_action_info[tendency].length; p++)
            {
              int action_rate = 0;

              if (2 == p)
              {
                action_rate = 70;
              }
              else
              {
                action_rate = 50;
              }

              if (Math_Rand(0, 100 + 1) <= action_rate)
              {
                Structure action_structure = getCurrentStructureManager().getAIStructure(
                    friend_index,
                    s_friend_action_info[tendency][p]);
                if (null != action_structure)
                {
                  // queue the friend's help command on the structure
                  action_structure.pushHelpCmd(
                      friend_index,
                      s_friend_action_info[tendency][p],
                      help_count);
                  help_count++;
                  // Only one help command is queued per log slot: the first column whose roll
                  // succeeds and that finds a structure.
                  break;
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * <B>Get_Friend_Action_Reward</B><br>
   * Description:<br>
   * Get Friend Action Reward
   */
  public static int[] Get_Friend_Action_Reward(boolean is_my_reward, int action_index)
  {
    if (action_index < 8)
    {
      // Scans the first 8 rows, which must exist. If no action id matches, the result is null.
      for (int i = 0; i < 8; i++)
      {
        if (action_index == s_friend_reward_info[i][1])
        {
          int[] cur_reward = null;

          // The player's reward takes columns 2 to 5. The other reward takes columns 6 to 8.
          if (true == is_my_reward)
          {
            cur_reward = new int[4];
            for (int t = 2; t <= 5; t++)
            {
              cur_reward[t - 2] = s_friend_reward_info[i][t];
            }
          }
          else
          {
            cur_reward = new int[3];
            for (int t = 6; t <= 8; t++)
            {
              cur_reward[t - 6] = s_friend_reward_info[i][t];
            }
          }

          return cur_reward;
        }
      }
    }

    return null;
  }

  /**
   * <B>Save_AIFriend</B><br>
   * Description:<br>
   * Save AIFriend
   */
  public static void Save_AIFriend(int slot_index)
  {
    int byte_pos = 0;
    try
    {
      // Layout is 1 + 16 * 18 + 1 + 4 + 2 + 99 * 3 = 593 bytes. Each friend takes 18 bytes: five
      // single bytes, a 5-byte action log and two 4-byte ints. Changing any field count or width
      // here must be mirrored in Load_AIFriend and in this size.
      friendmanager_savefile = new byte[593];

      byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, cur_friend_num);

      for (int i = 0; i < 16; i++)
      {
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, friend_level[i]);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, true == friend_visited[i] ? (byte) 1 : (byte) 0);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, friend_closeness[i]);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, friend_tendency[i]);
        byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, user_action_remain[i]);
        byte_pos = Mem_SetArray(friendmanager_savefile, byte_pos, user_action_log[i]);
        byte_pos = Mem_SetInt(friendmanager_savefile, byte_pos, user_action_reset_second[i]);
        byte_pos = Mem_SetInt(friendmanager_savefile, byte_pos, friend_action_reset_second[i]);
      }

      byte_pos = Mem_SetByte(friendmanager_savefile, byte_pos, send_gift_num);
      byte_pos = Mem_SetInt(friendmanager_savefile, byte_pos, send_gift_reset_second);
      byte_pos = Mem_SetShort(friendmanager_savefile, byte_pos, friend_gift_num);

      for (int i = 0; i < 99; i++)
      {
        byte_pos = Mem_SetArray(friendmanager_savefile, byte_pos, friend_gift_item[i]);
      }

      Rms_Write(new StringBuffer().append("aifriend").append(slot_index).toString(), friendmanager_savefile);
      friendmanager_savefile = null;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * <B>Load_AIFriend</B><br>
   * Description:<br>
   * Load AIFriend
   */
  public static void Load_AIFriend(int slot_index)
  {
    int byte_pos = 0;
    try
    {
      friendmanager_savefile = Rms_Read(new StringBuffer().append("aifriend").append(slot_index).toString());

      if (null != friendmanager_savefile)
      {
        // Reads must follow the exact order and widths written by Save_AIFriend. Offsets advance
        // by hand after each multi-byte read, so a mismatch shifts every later field.
        cur_friend_num = Mem_GetByte(friendmanager_savefile, byte_pos++);

        for (int i = 0; i < 16; i++)
        {
          friend_level[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          friend_visited[i] = Mem_GetByte(friendmanager_savefile, byte_pos++) == 1;
          friend_closeness[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          friend_tendency[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          user_action_remain[i] = Mem_GetByte(friendmanager_savefile, byte_pos++);
          Mem_GetArray(friendmanager_savefile, byte_pos, user_action_log[i]);
          byte_pos += 5;
          user_action_reset_second[i] = Mem_GetInt(friendmanager_savefile, byte_pos);
          byte_pos += 4;
          friend_action_reset_second[i] = Mem_GetInt(friendmanager_savefile, byte_pos);
          byte_pos += 4;
        }

        send_gift_num = Mem_GetByte(friendmanager_savefile, byte_pos++);
        send_gift_reset_second = Mem_GetInt(friendmanager_savefile, byte_pos);
        byte_pos += 4;
        friend_gift_num = Mem_GetShort(friendmanager_savefile, byte_pos);
        byte_pos += 2;

        for (int i = 0; i < 99; i++)
        {
          Mem_GetArray(friendmanager_savefile, byte_pos, friend_gift_item[i]);
          byte_pos += 3;
        }

        friendmanager_savefile = null;
      }
      else
      {
        // A missing record starts a fresh state, which already includes the six starting friends.
        Reset_AIFriend_Save(slot_index);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * <B>Reset_AIFriend_Save</B><br>
   * Description:<br>
   * Reset AIFriend Save
   */
  public static void Reset_AIFriend_Save(int slot_index)
  {
    cur_friend_num = 0;

    for (int i = 0; i < 16; i++)
    {
      friend_level[i] = 0;
      friend_visited[i] = false;
      friend_closeness[i] = 0;
      friend_tendency[i] = 0;
      user_action_remain[i] = 0;
      for (int t = 0; t < 5; t++)
      {
        user_action_log[i][t] = -1;
      }
      user_action_reset_second[i] = 0;
      friend_action_reset_second[i] = 0;
    }

    // A fresh state gets 5 gifts to send, with no cooldown pending.
    send_gift_num = 5;
    send_gift_reset_second = 0;
    friend_gift_num = 0;

    for (int t = 0; t < 99; t++)
    {
      friend_gift_item[t][0] = 0;
      friend_gift_item[t][1] = 0;
      friend_gift_item[t][2] = 0;
    }

    int t = 0;
    for (; t < 6; t++) // init 6 aifriend
    {
      Add_AiFriend();
    }
  }

  static void ResetCheatMenu()
  {
    s_IsCheatActivated = false;
    s_CheatCodeInputBuffer = 0;
    s_CheatInputTimer = 50;
    s_CheatResultTimer = 0;

    s_CheatInputDepth = 0;
    s_CheatInputDepth_2 = 0;

    // The level is stored encoded and is decoded here for the cheat value.
    s_CheatValueLevel = decodeInt(s_level);
    s_CheatValueQuestIndex = 0;
  }

}
