/*
 * Tracks the game's quests in one static table: LoadOds fills a 32-slot row per quest from a data
 * sheet, and event hooks such as Build, Harvest or Expand advance per-goal counters of quests in
 * state 4 through AddCount and PreClearQuest. A quest moves through states 0 (inactive), 1
 * (pre-active), 2 (new goal), 4 (active), 5 (pre-cleared) and 6 (cleared). SetLevel,
 * ReachPopulation and ClearQuest unlock quests, and Update promotes pre-active quests and shows
 * pre-cleared ones after short delays. The active list and the pre-active and pre-cleared queues
 * are shared static arrays that Load rebuilds from the saved states. SetState switches the quest
 * popups and loads or frees their sprite layers, and GetString supplies the texts for the current
 * quest.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Quest implements ASpriteGameConstants, ASpriteGuiConstants, IDefines, QUESTDATA
{
    /**
     * Column indices into a row of s_quests; slots 2-4, 5-7 and each goal field hold one value for
     * each of up to three goals, slot 8 holds a 24-bit timestamp from GetIntTime, and slots 10 and
     * 11 hold the unlock rule (start type and start count).
     */
    static final int k_QUEST_ID = 0;
    static final int k_STATE = 1;
    static final int k_SUB_STATE1 = 2;
    static final int k_SUB_STATE2 = 3;
    static final int k_SUB_STATE3 = 4;
    static final int k_SUB_COUNT1 = 5;
    static final int k_SUB_COUNT2 = 6;
    static final int k_SUB_COUNT3 = 7;
    static final int k_ACTION_TIME = 8;
    static final int k_QUEST_COUNT = 9;
    static final int k_START_INDEX = 10;
    static final int k_START_CNT = 11;
    static final int k_GOAL1_INDEX = 12;
    static final int k_GOAL2_INDEX = 13;
    static final int k_GOAL3_INDEX = 14;
    static final int k_GOAL1_CNT = 15;
    static final int k_GOAL2_CNT = 16;
    static final int k_GOAL3_CNT = 17;
    static final int k_GOAL1_COND1 = 18;
    static final int k_GOAL2_COND1 = 19;
    static final int k_GOAL3_COND1 = 20;
    static final int k_GOAL1_COND2 = 21;
    static final int k_GOAL2_COND2 = 22;
    static final int k_GOAL3_COND2 = 23;
    static final int k_GOAL1_COND3 = 24;
    static final int k_GOAL2_COND3 = 25;
    static final int k_GOAL3_COND3 = 26;
    static final int k_REWARD_COIN = 27;
    static final int k_REWARD_EXP = 28;
    static final int k_EXTRA = 29;
    static final int k_CHAR_IMAGE = 30;
    static final int k_CLEAR_CASH = 31;
    static final int k_MAX_PROPERTY = 32;
    /**
     * Values of a row's state slot (k_STATE); the code compares against the literals 0, 1, 2, 4, 5
     * and 6 rather than these names.
     */
    static final int k_ST_INACTIVE = 0;
    static final int k_ST_PRE_ACTIVE = 1;
    static final int k_ST_NEW_GOAL = 2;
    
    static final int k_ST_ACTIVE = 4;
    static final int k_ST_PRE_CLEAR = 5;
    static final int k_ST_CLEAR = 6;
    /**
     * Separator between the per-goal parts of a goal text; GetSubString uses the same character as
     * a literal.
     */
    static final char k_QUEST_SEPARATOR = '#';
    /**
     * Capacities of the active list and the two waiting queues; the code sizes and checks them
     * partly with literals of the same values (10, 10 and 10 * 10 = 100).
     */
    static final int k_MAX_ACTIVE = 10;
    static final int k_MAX_PRECLEAR = 10;
    static final int k_MAX_PREACTIVE = 100;
    /**
     * One row of k_MAX_PROPERTY ints per quest, allocated for 366 quests; only the first
     * s_numQuest rows are filled from the data sheet, but Save and Load walk all 366.
     */
    static int[][] s_quests;
    static int s_numQuest;
    /**
     * Row index that the popups, GetString, LoadCheckSprites and the On*Ok handlers work on;
     * ShowQuest, ShowCheck and ShowClearQuest set it.
     */
    static int s_currentQuest;
    /**
     * True only when the check popup was entered from another popup and SetState loaded its
     * sprites directly.
     */
    static boolean s_isFirstCheck;
    /**
     * Compact list of active quest rows; entries 0 to s_activeCount - 1 are valid and
     * AddActiveElement keeps them free of duplicates.
     */
    static int[] s_activeQuests;
    static int s_activeCount;
    static boolean s_isAllClearShown;
    /**
     * Queues of quest rows waiting to be promoted (state 1) or shown as cleared (state 5); empty
     * slots hold -1, and removal leaves a hole that AddElement refills first.
     */
    private static int[] s_preActiveQuests;
    private static int[] s_preClearedQuests;
    
    /**
     * Sprite id and frame for each goal of the check popup; -1 marks a slot with nothing loaded.
     */
    static int[] s_questCheckSprites = { -1, -1, -1 };
    static int[] s_questCheckFrames = new int[3];
    /**
     * Delays in milliseconds before a pre-active quest is promoted and before a pre-cleared quest
     * is shown; Update uses the same values as literals.
     */
    static final int k_NEW_INTERVAL = 500;
    static final int k_CLEAR_INTERVAL = 1000;
    static final int k_MAX_ACTIVE_QUESTS = 10;
    
    /**
     * InitStatic must run before LoadOds, because LoadOds writes into the freshly allocated
     * s_quests.
     */
    static void Init() {
        GLLib.Dbg("Quest Init");
        InitStatic();
        LoadOds();
    }
    
    /**
     * Each sheet row with a nonzero id starts a quest; column 1 gives its goal count sz. A quest
     * with sz goals spans sz consecutive rows: the first also holds the start rule, rewards and
     * image, and each row holds one goal. Rows with id 0 are skipped, and loading stops at 366
     * quests or at the end of the sheet.
     */
    static void LoadOds() {
        // load ODS
        final ODSData odsQuest = new ODSData().loadODSData("/9", 1);
        int questIdx = 0;
        for (int i = 0; i < odsQuest.m_nRowLen && questIdx < 366; ++i) {
            final int iddata = odsQuest.m_Data[i][0];
            if (iddata == 0) {
                continue;
            }
            final int sz = odsQuest.m_Data[i][1];
            Quest.s_quests[questIdx][0] = iddata;
            Quest.s_quests[questIdx][1] = 0;
            Quest.s_quests[questIdx][2] = 0;
            Quest.s_quests[questIdx][3] = 0;
            Quest.s_quests[questIdx][4] = 0;
            Quest.s_quests[questIdx][5] = 0;
            Quest.s_quests[questIdx][6] = 0;
            Quest.s_quests[questIdx][7] = 0;
            // The -1 action time keeps Update's "> 0" timer checks from firing before a real
            // timestamp is stored.
            Quest.s_quests[questIdx][8] = -1;
            Quest.s_quests[questIdx][9] = sz;
            Quest.s_quests[questIdx][10] = odsQuest.m_Data[i][2];
            Quest.s_quests[questIdx][11] = odsQuest.m_Data[i][3];
            Quest.s_quests[questIdx][12] = odsQuest.m_Data[i][4];
            Quest.s_quests[questIdx][15] = odsQuest.m_Data[i][5];
            Quest.s_quests[questIdx][18] = odsQuest.m_Data[i][6];
            Quest.s_quests[questIdx][21] = odsQuest.m_Data[i][7];
            Quest.s_quests[questIdx][24] = odsQuest.m_Data[i][8];
            Quest.s_quests[questIdx][27] = odsQuest.m_Data[i][9];
            Quest.s_quests[questIdx][28] = odsQuest.m_Data[i][10];
            // Slot 29 is runtime data, the visited-friend bit mask of goal type 18, so it starts
            // at 0 instead of coming from the sheet.
            Quest.s_quests[questIdx][29] = 0;
            Quest.s_quests[questIdx][30] = odsQuest.m_Data[i][12];
            Quest.s_quests[questIdx][31] = odsQuest.m_Data[i][13];
            // Extra goals: for a two-goal quest at row i, row i+1 fills slots 13, 16, 19, 22 and
            // 25. Then i advances by sz - 1 = 1, so the loop's ++i lands on the next quest's first
            // row.
            if (sz > 1) {
                for (int j = 1; j < sz; ++j) {
                    Quest.s_quests[questIdx][j + 12] = odsQuest.m_Data[i + j][4];
                    Quest.s_quests[questIdx][j + 15] = odsQuest.m_Data[i + j][5];
                    Quest.s_quests[questIdx][j + 18] = odsQuest.m_Data[i + j][6];
                    Quest.s_quests[questIdx][j + 21] = odsQuest.m_Data[i + j][7];
                    Quest.s_quests[questIdx][j + 24] = odsQuest.m_Data[i + j][8];
                }
                i += sz - 1;
            }
            ++questIdx;
        }
        Quest.s_numQuest = questIdx;
    }
    
    /**
     * Resets all runtime tables; -1 marks empty entries in the three quest lists, which GetFirst,
     * AddElement and RemoveElement rely on.
     */
    private static void InitStatic() {
        Quest.s_quests = new int[366][32];
        Quest.s_activeCount = 0;
        Quest.s_currentQuest = 0;
        Quest.s_isAllClearShown = false;
        Quest.s_preActiveQuests = new int[10 * k_MAX_ACTIVE_QUESTS];
        FillArray(Quest.s_preActiveQuests, -1);
        Quest.s_activeQuests = new int[Quest.k_MAX_ACTIVE];
        FillArray(Quest.s_activeQuests, -1);
        Quest.s_preClearedQuests = new int[Quest.k_MAX_PRECLEAR];
        FillArray(Quest.s_preClearedQuests, -1);
    }
    
    /**
     * Serializes only the runtime part of each of the 366 rows. Layout: a 4-byte quest count, then
     * per row the state and sub-state bytes (slots 1-4), the three counters as bytes (slots 5-7)
     * and the slot-29 int, then a trailing all-clear flag. That gives 4 + 366 * (7 + 4) + 1 = 4031
     * bytes. The action time in slot 8 is not stored.
     */
    public static void Save(final int slot) {
        GLLib.Dbg("Quest.Save " + slot);
        int idx = 0;
        final byte[] buf = new byte[4031];
        idx = GLLib.Mem_SetInt(buf, idx, Quest.s_numQuest);
        for (int i = 0; i < 366; ++i) {
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][1]);
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][2]);
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][3]);
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][4]);
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][5]);
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][6]);
            idx = GLLib.Mem_SetByte(buf, idx, (byte)Quest.s_quests[i][7]);
            idx = GLLib.Mem_SetInt(buf, idx, Quest.s_quests[i][29]);
        }
        GLLib.Mem_SetByte(buf, idx, Quest.s_isAllClearShown ? ((byte)1) : 0);
        // Write errors are caught and printed here; Save returns normally either way.
        try {
            GLLib.Rms_Write("questsave"+slot, buf);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Rebuilds the static sheet data first, then overlays the saved runtime bytes in the order
     * Save wrote them. Returns false when the slot has no record, leaving a fresh all-inactive
     * table; otherwise it returns true, whatever the all-clear flag holds.
     */
    public static boolean Load(final int slot) {
        boolean res = false;
        GLLib.Dbg("Quest.Load " + slot);
        InitStatic();
        LoadOds();
        final byte[] buf = GLLib.Rms_Read("questsave"+slot);
        int idx = 0;
        if (buf != null) {
            // The saved count replaces the one LoadOds just computed.
            Quest.s_numQuest = GLLib.Mem_GetInt(buf, idx);
            idx += 4;

            for (int i = 0; i < 366; ++i) {
                Quest.s_quests[i][1] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][2] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][3] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][4] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][5] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][6] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][7] = GLLib.Mem_GetByte(buf, idx++);
                Quest.s_quests[i][29] = GLLib.Mem_GetInt(buf, idx);
                idx += 4;
                // States 2 and 4 go back into the active list. Pre-active (1) and pre-cleared (5)
                // rows re-enter their queues with a fresh timestamp because action times are not
                // saved, so their 500 ms and 1000 ms delays restart after loading.
                if (Quest.s_quests[i][1] == 2 || Quest.s_quests[i][1] == 4) {
                    AddActiveElement(i);
                }
                else if (Quest.s_quests[i][1] == 1) {
                    AddElement(Quest.s_preActiveQuests, i);
                    Quest.s_quests[i][8] = GetIntTime(System.currentTimeMillis());
                }
                else if (Quest.s_quests[i][1] == 5) {
                    AddElement(Quest.s_preClearedQuests, i);
                    Quest.s_quests[i][8] = GetIntTime(System.currentTimeMillis());
                }
            }
            if (GLLib.Mem_GetByte(buf, idx) == 1) {
                res = true;
            }
            Quest.s_isAllClearShown = res;
            ++idx;
            res = true;
        }
        return res;
    }
    
    /**
     * Keeps the low 24 bits of a millisecond clock, so the value runs from 0 to 16777215 and wraps
     * about every 4.66 hours (16777216 ms); delays are measured as differences of two such values.
     */
    static int GetIntTime(final long time) {
        final int timeInt = (int)(time & 0xFFFFFFL);
        return timeInt;
    }
    
    /**
     * Runs each frame but does nothing while any quest popup is open. Once no quest is active and
     * every loaded quest is cleared, it shows the all-clear level-up state, and s_isAllClearShown
     * makes that happen only once. Otherwise it handles at most one queued quest of each kind per
     * call.
     */
    static void Update() {
        if (Game.s_statePopup != 0) {
            return;
        }

        if (!Quest.s_isAllClearShown && Quest.s_activeCount == 0 && IsAllCleared()) {
            Quest.s_isAllClearShown = true;
            Gui.s_isAllClearLevelUp = true;
            Game.SetState(24, true);
            Game.PlaySound(35, 1);
        }
        else {
	        // A pre-cleared quest is shown only when no GUI task is running, more than 5 frames
	        // into the current state and more than 1000 ms after it was pre-cleared; a quest
	        // stamped at 20000 shows from an update time of 21001 on.
	        if (Game.s_guiTaskType == 0 && Game.s_stateFrameCnt > 5) {
	            final int idx = GetFirst(Quest.s_preClearedQuests);
	            if (idx != -1 && Quest.s_quests[idx][1] == 5 && Quest.s_quests[idx][8] > 0 && GetIntTime(Game.s_updateTime) - Quest.s_quests[idx][8] > 1000) {
	                ShowClearQuest(idx);
	                // Removing it from the queue after showing keeps the same clear popup from
	                // opening again next frame.
	                RemoveElement(Quest.s_preClearedQuests, idx);
	                GLLib.Dbg("ShowClearQuest. remove preCleared " + idx);
	            }
	        }
	        
	        // The quest in the lowest occupied pre-active slot is promoted after 500 ms only if
	        // AddActiveElement accepts it; while the active list holds 10 quests it stays queued
	        // and is retried each frame.
	        int idx2 = GetFirst(Quest.s_preActiveQuests);
	        if (idx2 != -1 && Quest.s_quests[idx2][1] == 1 && Quest.s_quests[idx2][8] > 0 && GetIntTime(Game.s_updateTime) - Quest.s_quests[idx2][8] > 500 && AddActiveElement(idx2)) {
	            RemoveElement(Quest.s_preActiveQuests, idx2);
	            Quest.s_quests[idx2][8] = GetIntTime(Game.s_updateTime);
	            // Promotion sets state 2, not 4: the quest shows in the panel, but the event hooks
	            // test for state 4 and ignore it until OnStartOk calls ActivateQuest.
	            Quest.s_quests[idx2][1] = 2;
	            Gui.ResetQuestPanelIndex();
	            Game.PlaySound(37, 1);
	        }
        }
    }
    
    /**
     * Makes a quest active (state 4), zeroes its three counters, then seeds the counters of goals
     * that measure an absolute total. For type 15 the counter starts at Game.s_expandStep: with a
     * target of 3 and a current step of 2, one Expand() call reaches 3 and pre-clears the goal.
     * Type 17 is seeded from Item.s_collectionCount for the goal's item, and type 18 clears the
     * visited-friend mask so earlier visits do not count.
     */
    static void ActivateQuest(final int idx) {
        GLLib.Dbg("ActivateQuest "+idx);
        Quest.s_quests[idx][1] = 4;
        Quest.s_quests[idx][5] = 0;
        Quest.s_quests[idx][6] = 0;
        Quest.s_quests[idx][7] = 0;
        final int sz = Quest.s_quests[idx][9];
        for (int j = 0; j < sz; ++j) {
            switch (Quest.s_quests[idx][j + 12]) {
                case 15:
                    Quest.s_quests[idx][j + 5] = Game.s_expandStep;
                    break;
                case 17:{
                    // start counting from the items already collected
                    final int itemID = Quest.s_quests[idx][j+Quest.k_GOAL1_COND2];
                    final int cp = Item.GetCollectionIdByItemId(itemID);
                    final int i = Item.GetIconIndexByItemId(itemID);
                    Quest.s_quests[idx][j + 5] = Item.s_collectionCount[cp][i];
                    break;
                    }
                case 18:
                    Quest.s_quests[idx][29] = 0;
                    break;
            }
        }
    }
    
    /**
     * Pre-clears goals already met when a quest is activated, since the event hooks only react to
     * later changes. Type 15 compares its target with the expand step. Type 16 needs all 4 icons
     * of the collection in slot 21+j owned. Type 17 compares the target with the owned count. Type
     * 26 compares slot 21+j, not the count slot, with the population. Other goal types are left to
     * the hooks.
     */
    static void CheckAlreadyClear(final int idx) {
        GLLib.Dbg("CheckAlreadyClear "+idx);
        final int sz = Quest.s_quests[idx][9];
        for (int j = 0; j < sz; ++j) {
            switch (Quest.s_quests[idx][j + 12]) {
            case 15:
                if (Quest.s_quests[idx][j + 15] <= Game.s_expandStep) {
                    PreClearQuest(idx, j, null, "Expand - already");
                    break;
                }
                break;
            case 16:{
            	final int cp = Quest.s_quests[idx][j+Quest.k_GOAL1_COND2];
            	boolean bCheck = true;
                for (int i = 0; i < 4; ++i) {
                    if (Item.s_collectionCount[cp][i] == 0) {
                    	bCheck = false;
                    	break;
                    }
                }
                if(bCheck){
                	PreClearQuest(idx, j, null, "CollectItem_Collection - already");
                }
                break;
                }
            case 17:{
                final int itemID = Quest.s_quests[idx][j+Quest.k_GOAL1_COND2];
                final int cp = Item.GetCollectionIdByItemId(itemID);
                final int i = Item.GetIconIndexByItemId(itemID);
                if (Quest.s_quests[idx][j + 15] <= Item.s_collectionCount[cp][i]) {
                    PreClearQuest(idx, j, null, "CollectItem - already");
                }
                break;
            }
            case 26:
                if (Quest.s_quests[idx][j + 21] <= Game.s_population) {
                    PreClearQuest(idx, j, null, "Population - already");
                    break;
                }
                break;
                }
        }
    }
    
    static void PreActivateQuest(final int idx, final String msg) {
        GLLib.Dbg("PreActivateQuest "+msg+":"+idx);
        PreActivateQuest(idx);
    }
    
    /**
     * Only an inactive quest (state 0) is queued, so repeated unlock triggers for the same quest
     * have no effect; the timestamp starts the 500 ms delay that Update waits for.
     */
    static void PreActivateQuest(final int idx) {
        if (Quest.s_quests[idx][1] == 0) {
            Quest.s_quests[idx][1] = 1;
            Quest.s_quests[idx][8] = GetIntTime(Game.s_updateTime);
            AddElement(Quest.s_preActiveQuests, idx);
        }
    }
    
    /**
     * True when every loaded quest is in state 6, and also when s_numQuest is 0.
     */
    static boolean IsAllCleared() {
        boolean res = true;
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] != 6) {
                res = false;
                break;
            }
        }
        return res;
    }
    
    /**
     * Returns the value in the lowest occupied slot, not its index, or -1 when every slot is
     * empty.
     */
    static int GetFirst(final int[] arr) {
        int res = -1;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] != -1) {
                res = arr[i];
                break;
            }
        }
        return res;
    }
    
    /**
     * Maps a panel slot to a quest row; slots at or past s_activeCount give -1.
     */
    static int GetActiveAt(final int slot) {
        return (slot < Quest.s_activeCount) ? Quest.s_activeQuests[slot] : -1;
    }
    
    /**
     * Appends at s_activeCount and returns true; it changes nothing and returns false when the
     * list already holds 10 quests or already contains this row.
     */
    static boolean AddActiveElement(final int questIdx) {
        boolean res = false;
        if (Quest.s_activeCount < 10) {
            for (int i = 0; i < Quest.s_activeCount; ++i) {
                if (Quest.s_activeQuests[i] == questIdx) {
                    return res;
                }
            }
            Quest.s_activeQuests[Quest.s_activeCount] = questIdx;
            ++Quest.s_activeCount;
            res = true;
        }
        return res;
    }
    
    /**
     * Removes the row and shifts later entries down one place, keeping the list compact and in
     * order; returns false when the row is not listed.
     */
    static boolean RemoveActiveElement(final int idx) {
        boolean res = false;
        int offset = -1;
        for (int i = 0; i < Quest.s_activeCount; ++i) {
            if (Quest.s_activeQuests[i] == idx) {
                offset = i;
            }
        }
        if (offset >= 0) {
            for (int i = offset + 1; i < Quest.s_activeCount; ++i) {
                Quest.s_activeQuests[i - 1] = Quest.s_activeQuests[i];
            }
            --Quest.s_activeCount;
            res = true;
        }
        return res;
    }
    
    static void FillArray(final int[] arr, final int value) {
        for (int i = 0; i < arr.length; ++i) {
            arr[i] = value;
        }
    }
    
    /**
     * Stores the value in the first -1 slot, which may lie before later entries when RemoveElement
     * left a hole there; returns false when no slot is free.
     */
    static boolean AddElement(final int[] arr, final int value) {
        boolean res = false;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] == -1 && arr[i] != value) {
                arr[i] = value;
                res = true;
                break;
            }
        }
        return res;
    }
    
    /**
     * Clears only the first matching slot back to -1 and returns whether one was found.
     */
    static boolean RemoveElement(final int[] arr, final int value) {
        boolean res = false;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] == value) {
                arr[i] = -1;
                res = true;
                break;
            }
        }
        return res;
    }
    
    /**
     * Pre-clears a quest directly, without checking its goals or its state.
     */
    static void PreClearQuestDebug(final int questIdx) {
        GLLib.Dbg("PreClearQuestDebug" + questIdx);
        SetStatePreClear(questIdx);
    }
    
    /**
     * Marks goal subIdx as done by writing 5 into its sub-state slot (2 + subIdx), then pre-clears
     * the whole quest once all sz goals are done. For a two-goal quest whose first goal is already
     * done, finishing the second sets slots 2 and 3 to 5 and calls SetStatePreClear. Finishing
     * only one goal starts the progress animation instead. The sound plays on every call.
     */
    static void PreClearQuest(final int questIdx, final int subIdx, final Structure obj, final String msg) {
        GLLib.Dbg("Preclear check "+msg+":"+questIdx+",sub "+subIdx);
        final int sz = Quest.s_quests[questIdx][9];
        GLLib.Dbg("Q cnt"+sz);
        boolean isAllClear = true;
        Game.PlaySound(36, 1);
        if (sz != 1) {
            Quest.s_quests[questIdx][subIdx + 2] = 5;
            for (int i = 0; i < sz; ++i) {
                if (Quest.s_quests[questIdx][i + 2] != 5) {
                    isAllClear = false;
                    break;
                }
            }
        }
        else {
            Quest.s_quests[questIdx][2] = 5;
        }
        if (isAllClear) {
            // A quest whose goals are all done but which is not in state 4 is left as it is, so a
            // quest already pre-cleared or cleared is not queued again.
            if (Quest.s_quests[questIdx][1] != 4) {
                GLLib.Dbg("Preclear check not active");
            }
            else {
                GLLib.Dbg("Precleard All!");
                SetStatePreClear(questIdx);
            }
        }
        else {
            Gui.s_progressAnimTime = Game.s_updateTime;
            GLLib.Dbg("progress animation");
        }
    }
    
    /**
     * Queues the quest for its clear popup and moves it to state 5 with a timestamp, but only when
     * the pre-cleared queue has a free slot. Separately, the quest leaves the active list, and the
     * panel index steps back one place, not below 0, so it still points inside the shorter list.
     */
    static void SetStatePreClear(final int i) {
        if (AddElement(Quest.s_preClearedQuests, i)) {
            Quest.s_quests[i][1] = 5;
            Quest.s_quests[i][8] = GetIntTime(Game.s_updateTime);
        }
        if (RemoveActiveElement(i)) {
            --Gui.s_questPanelIndex;
            if (Gui.s_questPanelIndex < 0) {
                Gui.s_questPanelIndex = 0;
            }
        }
    }
    
    /**
     * Activation must come before CheckAlreadyClear: ActivateQuest resets and seeds the counters,
     * then the check pre-clears goals already met, which may pre-clear the quest at once. The
     * check popup opens afterwards.
     */
    static void OnStartOk() {
        GLLib.Dbg("OnStartOk");
        ActivateQuest(Quest.s_currentQuest);
        CheckAlreadyClear(Quest.s_currentQuest);
        SetState(5);
    }
    
    /**
     * Closes the check popup; with isShop set, SetState keeps the check sprites loaded and does
     * not switch to game state 25.
     */
    static void OnCheckOk(final boolean isShop) {
        GLLib.Dbg("OnCheckOk");
        if (Quest.s_isFirstCheck) {
        }
        SetState(0, isShop);
    }
    
    /**
     * Closes the clear popup before ClearQuest marks the quest cleared, queues follow-up quests
     * and grants the reward.
     */
    static void OnEndOk() {
        GLLib.Dbg("OnEndOk");
        SetState(0);
        ClearQuest();
    }
    
    /**
     * A follow-up quest is an inactive one whose start type (slot 10) is 13 and whose start count
     * is the finished quest's row index plus one; for example, a quest with start count 5 is
     * queued when the quest in row 4 is cleared.
     */
    static void ClearQuest() {
        Quest.s_quests[Quest.s_currentQuest][1] = 6;
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 0 && Quest.s_quests[i][10] == 13 && Quest.s_quests[i][11] - 1 == Quest.s_currentQuest) {
                PreActivateQuest(i, "ClearQuest");
            }
        }
        GiveReward(Quest.s_currentQuest);
    }
    
    /**
     * Opens the new-quest popup (popup state 4) for the given quest row and turns the goal display
     * on.
     */
    static void ShowQuest(final int slot) {
        GLLib.Dbg("Show Quest!!!!!");
        Quest.s_currentQuest = slot;
        SetState(4);
        Gui.s_isGoalOn = true;
    }
    
    /**
     * Opens the clear popup (popup state 6) for a pre-cleared quest; Update calls this once the
     * 1000 ms delay has passed.
     */
    static void ShowClearQuest(final int questIdx) {
        GLLib.Dbg("Clear Quest!!!!!");
        Quest.s_currentQuest = questIdx;
        SetState(6);
        Game.PlaySound(35, 1);
    }
    
    /**
     * Always sets the current quest, but opens the check popup only when that quest is in state 4.
     */
    public static void ShowCheck(final int slot) {
        Quest.s_currentQuest = slot;
        if (Quest.s_quests[Quest.s_currentQuest][1] == 4) {
            SetState(5);
        }
    }
    
    /**
     * The quest icon stays visible in every state except cleared (6).
     */
    public static boolean IsIconVisible(final int questIdx) {
        return Quest.s_quests[questIdx][1] != 6;
    }
    
    /**
     * Releases each loaded check sprite and marks its slot -1, so a second call does nothing.
     */
    public static void UnloadCheckSprites() {
        for (int i = 0; i < 3; ++i) {
            if (Quest.s_questCheckSprites[i] != -1) {
                Gui.Reset_GuiSprite(Quest.s_questCheckSprites[i]);
                Quest.s_questCheckSprites[i] = -1;
            }
        }
    }
    
    /**
     * Picks one sprite per goal of the current quest: type 17 uses the item's own sprite and
     * frame, type 16 the collection's sprite, and every other type GetSpriteId with frame 0. Goals
     * whose sprite id is -1 load nothing and leave their slot unchanged.
     */
    public static void LoadCheckSprites() {
        final int sz = Quest.s_quests[Quest.s_currentQuest][9];
        for (int i = 0; i < sz; ++i) {
        	final int cond = Quest.s_quests[Quest.s_currentQuest][i + 12];
        	int sId = 0;
        	int fId = 0;
        	if(cond == 17){
        		final int itemID = Quest.s_quests[Quest.s_currentQuest][i+Quest.k_GOAL1_COND2];
        		final int[] ids = Item.GetSpriteFrameIdByItemId(itemID);
        		sId = ids[0];
        		fId = ids[1];
        	}else if(cond == 16){
        		final int cp = Quest.s_quests[Quest.s_currentQuest][i+Quest.k_GOAL1_COND2];
        		sId = Item.GetSpriteIdByCollectionId(cp);
        	}else{
        		sId = GetSpriteId(Quest.s_currentQuest, i);
        	}
            if (sId != -1) {
                Quest.s_questCheckSprites[i] = sId;
                Quest.s_questCheckFrames[i] = fId;
                Gui.Load_GuiSprite(sId, 1);
            }
        }
    }
    
    public static void SetState(final int state) {
        SetState(state, false);
    }
    
    /**
     * First releases the sprite layer of the popup being left (4 uses layer 16, 6 layer 18, 5
     * layer 17). Leaving the check popup with isShop set keeps its layer, and in low-memory mode
     * the check sprites are unloaded too. Then it stores the new popup state and enters it.
     */
    public static void SetState(final int state, final boolean isShop) {
        final int prevState = Game.s_statePopup;
        switch (prevState) {
            case 4: {
                Gui.ResetLayer_Sprites(16);
                break;
            }
            case 6: {
                Gui.ResetLayer_Sprites(18);
                break;
            }
            case 5: {
                if (!isShop) {
                    Gui.ResetLayer_Sprites(17);
                    if (Game.isLowMem) {
                        UnloadCheckSprites();
                    }
                    break;
                }
                break;
            }
        }
        Game.s_statePopup = state;
        switch (state) {
            case 4: {
                Game.SetState(17, true);
                break;
            }
            case 6: {
                // Coming from no popup, the game switches to state 17 and the layer is not loaded
                // here; coming from another popup, the layer is loaded directly.
                if (prevState == 0) {
                    Game.SetState(17, true);
                    break;
                }
                // load Sprites
                Gui.LoadLayer_Sprites(18, 2);
                break;
            }
            case 5: {
                // The same split for the check popup: s_isFirstCheck records which path ran, and
                // only the direct path loads the per-goal check sprites.
                if (prevState == 0) {
                    Game.SetState(17, true);
                    Quest.s_isFirstCheck = false;
                    break;
                }

                Gui.LoadLayer_Sprites(17, 2);
                LoadCheckSprites();
                Quest.s_isFirstCheck = true;
                break;
            }
            case 0: {
                if (!isShop) {
                    Game.SetState(25, true);
                    break;
                }
                break;
            }
        }
    }
    
    /**
     * Looks up a text for the current quest. Most types add the quest row to a string table base,
     * with the bases 1024 apart (0x400, 0x800, 0xC00, 0x1000, 0x1400, 0x1800). Type 4 returns one
     * '#'-separated part of the goal text and type 5 the progress of one goal. Type 7 and any
     * unknown type return null.
     */
    public static String GetString(final int type, final int param) {
        String res = null;
        int idx = -1;
        boolean toUpper = false;
        switch (type) {
            case 0: {
                // Types 0, 6 and 8 also keep their text in a Game field for later use.
                idx = 0x0 + Quest.s_currentQuest;
                toUpper = true;
                Game.s_FaceBookQuestMsg00 = Game.Get_String(idx);
                break;
            }
            case 1: {
                idx = 0x400 + Quest.s_currentQuest;
                toUpper = false;
                break;
            }
            case 2: {
                idx = 0x800 + Quest.s_currentQuest;
                toUpper = false;
                break;
            }
            case 3: {
                idx = 0x1000 + Quest.s_currentQuest;
                toUpper = false;
                break;
            }
            case 4: {
                if (param >= 0 && param < Quest.s_quests[Quest.s_currentQuest][9]) {
                    idx = 0xC00 + Quest.s_currentQuest;
                    res = Game.Get_String(idx);
                    res = GetSubString(res, param);
                    return res;
                }
                break;
            }
            case 5: {
                // Progress is given only for goals not yet done; a finished goal (sub-state 5)
                // yields null.
                if (param >= 0 && param < Quest.s_quests[Quest.s_currentQuest][9] && Quest.s_quests[Quest.s_currentQuest][2 + param] != 5) {
                    res = GetProgressString(param);
                    break;
                }
                break;
            }
            case 7: {
            	break;
            }
            case 6: {
                idx = 0x1400 + Quest.s_currentQuest;
                toUpper = false;
                Game.s_FaceBookQuestMsg01 = Game.Get_String(idx);
                break;
            }
			case 8: {
				idx = 0x1800 + Quest.s_currentQuest;
				toUpper = false;
				Game.s_FaceBookQuestMsg02 = Game.Get_String(idx);
				break;
				}
            default: {
                GLLib.Dbg("Not set, textIdx " + type + ", " + Quest.s_currentQuest);
                break;
            }
        }
        if (idx != -1) {
            res = Game.Get_String(idx);
        }
        return res;
    }
    
    /**
     * Formats counter over target: counter 2 and target 5 give "2/5".
     */
    private static String GetProgressString(final int i) {
        final int total = Quest.s_quests[Quest.s_currentQuest][i + 15];
        final int cur = Quest.s_quests[Quest.s_currentQuest][i + 5];
        return cur + "/" + total;
    }
    
    /**
     * Splits a goal text at '#'. Offset 0 gives the part before the first '#', or the whole text
     * if there is none. Offset 1 gives the part between the first and last '#', or after the only
     * one. Offset 2 gives the part after the last '#'. For "A#B#C" these are "A", "B" and "C"; for
     * "A#B", offsets 1 and 2 both give "B". Offsets 1 and 2 without any '#', and any other offset,
     * give null.
     */
    private static String GetSubString(String text, final int offset) {
        if (offset == 0) {
            final int keyIdx = text.indexOf('#');
            if (keyIdx >= 0) {
                text = text.substring(0, keyIdx);
            }
        }
        else if (offset == 1) {
            final int keyIdx = text.indexOf('#');
            final int keyIdx2 = text.lastIndexOf('#');
            if (keyIdx < 0) {
                text = null;
            }
            else if (keyIdx2 < 0 || keyIdx == keyIdx2) {
                text = text.substring(keyIdx + 1);
            }
            else {
                text = text.substring(keyIdx + 1, keyIdx2);
            }
        }
        else if (offset == 2) {
            final int keyIdx = text.lastIndexOf('#');
            if (keyIdx < 0) {
                text = null;
            }
            else {
                text = text.substring(keyIdx + 1);
            }
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Grants the coin and experience amounts from slots 27 and 28; zero or negative amounts grant
     * nothing.
     */
    static void GiveReward(final int questIdx) {
        if (Quest.s_quests[questIdx][27] > 0) {
            Game.AddCoinItem(Quest.s_quests[questIdx][27], null);
        }
        if (Quest.s_quests[questIdx][28] > 0) {
            Game.AddExpItem(Quest.s_quests[questIdx][28], null);
        }
    }
    
    /**
     * Returns the goal's building id (slot 21 + subIdx) for goal types 8 and 10, and -2 for every
     * other type.
     */
    public static int GetBuildingId(final int questId, final int subIdx) {
        int res = -2;
        switch (Quest.s_quests[questId][12 + subIdx]) {
            case 8:
            case 10: {
                res = Quest.s_quests[questId][21 + subIdx];
                break;
            }
        }
        return res;
    }
    
    /**
     * Building goal types derive the sprite from the building id: the category is id / 100 and the
     * entry is id % 100, so id 305 reads Game.s_buildingSpriteId[3][5]. A -1 there is computed
     * once as 52 plus the building's order index and cached back into the table. Types 16, 17 and
     * any unlisted type return -1.
     */
    public static int GetSpriteId(final int questId, final int subIdx) {
        int res = -1;
        switch (Quest.s_quests[questId][12 + subIdx]) {
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 11: {
                final int id = Quest.s_quests[questId][21 + subIdx];
                final int cat = id / 100;
                final int subId = id % 100;
                res = Game.s_buildingSpriteId[cat][subId];
                if (res == -1) {
                    res = 52 + Gui.Get_OrderIndex_By_BuildingID(id);
                    Game.s_buildingSpriteId[cat][subId] = res;
                }
                break;
            }
            case 18:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33: {
                res = 176;
                break;
            }
            case 26: {
                res = 63;
                break;
            }
            case 12: {
                res = 52;
                break;
            }
            case 19: {
                res = 177;
                break;
            }
            case 15: {
                res = 167;
                break;
            }
            case 16:
            case 17: {
                res = -1;
                break;
            }
        }
        return res;
    }
    
    /**
     * Picks a group frame from the first goal only (slots 12 and 21). For building goals the frame
     * follows the category id / 100, so id 105 gives category 1 and frame 2, while ids 200 to 202
     * get frame 5. Categories outside 0 to 6 and unlisted goal types leave -1.
     */
    public static int GetGroupFrameId(final int questId) {
        int res = -1;
        switch (Quest.s_quests[questId][12]) {
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 11: {
                final int id = Quest.s_quests[questId][21];
                if (id != 200 && id != 201 && id != 202) {
                    final int cat = id / 100;
                    switch (cat) {
                        case 0: {
                            res = 1;
                            break;
                        }
                        case 5: {
                            res = 0;
                            break;
                        }
                        case 6: {
                            res = 6;
                            break;
                        }
                        case 4: {
                            res = 8;
                            break;
                        }
                        case 1: {
                            res = 2;
                            break;
                        }
                        case 2: {
                            res = 3;
                            break;
                        }
                        case 3: {
                            res = 4;
                            break;
                        }
                    }
                    break;
                }
                res = 5;
                break;
            }
            case 12: {
                res = 0;
                break;
            }
            case 18:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33: {
                res = 7;
                break;
            }
            case 26: {
                res = 1;
                break;
            }
            case 15: {
                res = 10;
                break;
            }
            case 19: {
                res = 9;
                break;
            }
            case 16:
            case 17: {
                res = 11;
                break;
            }
        }
        return res;
    }
    
    /**
     * Like the other event hooks below, it visits only quests in state 4 and sends each matching
     * goal through AddCount, which ignores goals already done; here type 3 counts moves of the
     * building named in slot 21+j.
     */
    static void Move(final Structure b) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Quest.Move " + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 3: {
                            if (Quest.s_quests[i][21 + j] == id) {
                                AddCount(i, j, b, "Move");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Goal types 8 and 10 both count building the structure whose id is in slot 21+j.
     */
    static void Build(final Structure b) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Quest.Build " + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 8:
                        case 10: {
                            if (Quest.s_quests[i][21 + j] == id) {
                                AddCount(i, j, b, "Build");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * In the player's own city, types 4 and 11 count harvests of the named building; in a friend's
     * city, type 30 counts any harvest of a category-5 building.
     */
    public static void Harvest(final Structure b) {
        final int cid = b.m_nBuildCategory;
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Quest.Harvest " + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 4:
                        case 11: {
                            if (!Game.s_isFriendCity && Quest.s_quests[i][21 + j] == id) {
                                AddCount(i, j, b, "Harvest");
                                break;
                            }
                            break;
                        }
                        case 30: {
                            if (Game.s_isFriendCity && cid == 5) {
                                AddCount(i, j, b, "Harvest Help harvest");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Queues inactive quests whose start type is 1 and whose start count equals the new level
     * exactly, so each level unlocks only the quests listed for it.
     */
    public static void SetLevel(final int level) {
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 0) {
                switch (Quest.s_quests[i][10]) {
                    case 1: {
                        if (Quest.s_quests[i][11] == level) {
                            PreActivateQuest(i, "SetLevel");
                            break;
                        }
                        break;
                    }
                }
            }
        }
    }
    
    /**
     * Type 12 counts in the own city and type 29 in a friend's city; each call adds one.
     */
    public static void CleanCrop(final Structure b) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Quest.CleanCrop" + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 12: {
                            if (!Game.s_isFriendCity) {
                                AddCount(i, j, b, "Clean Crop");
                                break;
                            }
                            break;
                        }
                        case 29: {
                            if (Game.s_isFriendCity) {
                                AddCount(i, j, b, "Clean Crop _ helpCleanCrop");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Slot 29 holds one bit per friend id, and Java's int shift uses friendId modulo 32, so only
     * ids 0 to 31 map to distinct bits.
     */
    public static void VisitFriend(final int friendId) {
        GLLib.Dbg("VisitFriend");
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 18: {
                            // each friend counts only once, tracked as a bit mask
                            if ((Quest.s_quests[i][29] >> friendId & 0x1) == 0x0) {
                                Quest.s_quests[i][29] |= 1 << friendId;
                                AddCount(i, j, null, "VisitFriend");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Serves both unlocks and goals. Inactive quests with start type 2 are queued once the
     * population reaches their start count. Active type-26 goals are pre-cleared directly, with no
     * counter, once the population reaches slot 21+j.
     */
    public static void ReachPopulation() {
        GLLib.Dbg("Reach Pop.");
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 0) {
                if (Quest.s_quests[i][10] == 2 && Quest.s_quests[i][11] <= Game.s_population) {
                    PreActivateQuest(i, "ReachPopulation");
                }
            }
            else if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 26: {
                            if (Quest.s_quests[i][21 + j] <= Game.s_population) {
                                PreClearQuest(i, j, null, "Population");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Only in the own city; type 5 counts investments in the named building.
     */
    static void Invest(final Structure b) {
        if (!Game.s_isFriendCity) {
            final int id = b.m_nBuildingID;
            GLLib.Dbg("Quest.Invest " + id);
            for (int i = 0; i < Quest.s_numQuest; ++i) {
                if (Quest.s_quests[i][1] == 4) {
                    final int sz = Quest.s_quests[i][9];
                    for (int j = 0; j < sz; ++j) {
                        switch (Quest.s_quests[i][12 + j]) {
                            case 5: {
                                if (Quest.s_quests[i][21 + j] == id) {
                                    AddCount(i, j, b, "Invest");
                                    break;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Only in a friend's city: type 27 counts every help, 28 only category-1 buildings and 32 only
     * category-0 buildings. The continue statements move to the next goal just as break would.
     */
    static void HelpFriend(final Structure b) {
        if (Game.s_isFriendCity) {
            final int id = b.m_nBuildingID;
            final int bcid = b.m_nBuildCategory;
            GLLib.Dbg("Quest.HelpFriend" + id);
            for (int i = 0; i < Quest.s_numQuest; ++i) {
                if (Quest.s_quests[i][1] == 4) {
                    final int sz = Quest.s_quests[i][9];
                    for (int j = 0; j < sz; ++j) {
                        switch (Quest.s_quests[i][12 + j]) {
                            case 27: {
                                AddCount(i, j, b, "Help action");
                                continue;
                            }
                            case 28: {
                                if (bcid == 1) {
                                    AddCount(i, j, b, "Help business");
                                    continue;
                                }
                                continue;
                            }
                            case 32: {
                                if (bcid == 0) {
                                    AddCount(i, j, b, "Help house");
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Adds one to each active type-15 goal; ActivateQuest seeded these counters with the expand
     * step, so the counter tracks the step itself.
     */
    static void Expand() {
        GLLib.Dbg("Quest.Expand");
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 15: {
                            AddCount(i, j, null, "Expand");
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * A type-19 goal on the played building is done after a single play: it goes straight to
     * PreClearQuest, without a counter.
     */
    static void PlayMiniGame(final Structure b, final int result) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Quest.PlayMiniGame " + result + " bldgId" + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 19: {
                            if (Quest.s_quests[i][21 + j] == id) {
                                PreClearQuest(i, j, b, "PlayMiniGame");
                                break;
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Type 16 pre-clears once the collection in slot 21+j has all 4 icons owned; type 17 adds one
     * when the collected icon maps to the item id in slot 21+j.
     */
    static void CollectItem(final int collectionId, final int iconIndex) {
        GLLib.Dbg("Quest.CollectItem "+collectionId+" "+iconIndex);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int cnt = Quest.s_quests[i][9];
                for (int j = 0; j < cnt; ++j) {
                    final int cond = Quest.s_quests[i][j+12];
                	if(cond == 16){
                        if (Quest.s_quests[i][21 + j] == collectionId) {
                        	boolean bCheck = true;
                        	final int cp = collectionId;
                            for (int k = 0; k < 4; ++k) {
                                if (Item.s_collectionCount[cp][k] == 0) {
                                	bCheck = false;
                                	break;
                                }
                            }
                            if(bCheck){
                            	PreClearQuest(i, j, null, "CollectItem_Collection");
                            }
                        }
                	}else if(cond == 17){
                        final int cp = collectionId;
                        int itemId = Item.GetCollectItemId(cp, iconIndex);
                        if (Quest.s_quests[i][j+21] == itemId) {
                            AddCount(i, j, null, "CollectItem");
                        }
                	}
                }
            }
        }
    }
    
    /**
     * Each call adds one to every active type-33 goal, whatever the building.
     */
    static void Dump(final Structure b) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Dump " + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 33: {
                            AddCount(i, j, b, "Upgrade");
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Each call adds one to every active type-31 goal, whatever the building.
     */
    public static void CleanDump(final Structure b) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("CleanDump " + id);
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int sz = Quest.s_quests[i][9];
                for (int j = 0; j < sz; ++j) {
                    switch (Quest.s_quests[i][12 + j]) {
                        case 31: {
                            AddCount(i, j, b, "CleanDump");
                            break;
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Own city only; type 7 needs both the building id (slot 21+j) and the reached level (slot
     * 24+j) to match, so a goal for id 105 at level 3 ignores an upgrade of 105 to level 2.
     */
    public static void Upgrade(final Structure b, final int level) {
        final int id = b.m_nBuildingID;
        GLLib.Dbg("Quest.Upgrade "+id);
        if (!Game.s_isFriendCity) {
            for (int i = 0; i < Quest.s_numQuest; ++i) {
                if (Quest.s_quests[i][1] == 4) {
                    final int sz = Quest.s_quests[i][9];
                    for (int j = 0; j < sz; ++j) {
                        switch (Quest.s_quests[i][12 + j]) {
                            case 7: {
                                if (Quest.s_quests[i][21 + j] == id && Quest.s_quests[i][24 + j] == level) {
                                    AddCount(i, j, b, "Upgrade");
                                    break;
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Adds one to the goal's counter (slot 5 + subQID) unless the goal is already done, and
     * pre-clears it once the counter reaches the target in slot 15 + subQID; with a target of 3,
     * the third call pre-clears and later calls change nothing.
     */
    static void AddCount(final int qid, final int subQID, final Structure b, final String msg) {
        if (Quest.s_quests[qid][2 + subQID] != 5) {
            ++Quest.s_quests[qid][5 + subQID];
            if (Quest.s_quests[qid][5 + subQID] >= Quest.s_quests[qid][15 + subQID]) {
                PreClearQuest(qid, subQID, b, msg);
            }
        }
    }
    
    /**
     * Resolves the resource by name through the wrapper's Utils.getResourceAsStream.
     */
    public static final InputStream GetResourceAsStream(final Class clazz, final String aName) {
        return Utils.getResourceAsStream(aName);
    }
}
