/*
 * Loads a table of up to 500 quests from resource data into s_quests and moves each quest through
 * state codes kept in column 1. A quest sits at 0 until its unlock condition is met, 1 while
 * queued, 2 once Update moves it into the active list, 4 after OnStartOk, 5 once every sub-goal is
 * done, and 6 after OnEndOk. Game event hooks such as Build, Harvest or VisitFriend scan quests in
 * state 4, raise per-sub-goal counters through AddCount and pass finished sub-goals to
 * PreClearQuest. Update drains the queued and pre-cleared lists after a delay and opens popups
 * through SetState. Init or Load must run first, because only they allocate the arrays.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Quest implements IDefines
{
    /**
     * Number of quests filled by LoadOds; every scan loop stops here rather than at the 500-row
     * capacity.
     */
    static int s_numQuest;
    /**
     * Count of valid entries at the front of s_activeQuests; entries from this index on are stale
     * and are never read by GetActiveAt.
     */
    static int s_activeCount;
    /**
     * Compact list of up to 10 quest indices. AddActiveElement appends to it, and
     * RemoveActiveElement shifts later entries left to close the gap.
     */
    static int[] s_activeQuests;
    /**
     * Queue of quests in state 1, with -1 marking free slots; holes can appear anywhere because
     * RemoveElement only blanks a slot.
     */
    private static int[] s_preActiveQuests;
    /**
     * Queue of quests in state 5 waiting for Update to show the clear popup; same -1 hole scheme
     * as the pre-active queue, with 10 slots.
     */
    private static int[] s_preClearedQuests;
    /**
     * Quest index used by the popup handlers, GetString, LoadCheckSprites and ClearQuest;
     * ShowQuest, ShowClearQuest and ShowCheck set it.
     */
    static int s_currentQuest;
    /**
     * Saved and loaded with the quest data, so the all-clear popup fires only once per save slot.
     */
    static boolean s_isAllClearShown;
    /**
     * One sprite id per sub-goal slot, -1 when empty, so UnloadCheckSprites knows which GUI
     * sprites to release.
     */
    static int[] s_questCheckSprites;
    /**
     * Frame index paired with each entry of s_questCheckSprites; it stays 0 except for single-item
     * goals.
     */
    static int[] s_questCheckFrames;
    // Per quest: [1] state, [2..4] sub-goal state, [5..7] sub-goal progress, [8] state timestamp,
    // [9] sub-goal count, [10..11] unlock condition, [12..14] goal type, [15..17] goal count,
    // [21..23] goal target id, [24..26] goal level, [27] coin reward, [28] exp reward, [29] visited friends bit mask
    static int[][] s_quests;
    /**
     * Set by SetState(5): false when the check popup opens from no popup, true when it loads its
     * sprites in place.
     */
    static boolean s_isFirstCheck;

    /**
     * Only the scalar fields and check-sprite slots are set up here; the quest table and the three
     * lists stay null until InitStatic runs.
     */
    static
    {
        Quest.s_activeCount = 0;
        Quest.s_currentQuest = 0;
        Quest.s_isAllClearShown = false;
        FillArray(Quest.s_questCheckSprites = new int[3], -1);
        Quest.s_questCheckFrames = new int[3];
    }

    /**
     * Allocates fresh state before reading the table, so a second call wipes all progress.
     */
    static void Init() {
        GLLib.Dbg("Quest Init");
        InitStatic();
        LoadOds();
    }

    /**
     * Reads the quest table, where a quest with N sub-goals takes N consecutive rows. The first
     * row holds the id, unlock condition, rewards and the first sub-goal, and later rows add only
     * sub-goal columns 4 to 8. Column 11 is never read.
     */
    static void LoadOds() {
        final ODSData odsQuest = new ODSData().loadODSData("/7", 1);
        int questIdx = 0;
        // The questIdx bound keeps the table within its 500 preallocated rows even if the resource
        // has more quests.
        for (int i = 0; i < odsQuest.m_nRowLen && questIdx < 500; ++i) {
            final int questId = odsQuest.m_Data[i][0];
            // Rows with id 0 are skipped without using a quest slot, so quest indices count only
            // non-empty leading rows.
            if (questId != 0) {
                final int questCnt = odsQuest.m_Data[i][1];
                Quest.s_quests[questIdx][0] = questId;
                Quest.s_quests[questIdx][1] = 0;
                Quest.s_quests[questIdx][2] = 0;
                Quest.s_quests[questIdx][3] = 0;
                Quest.s_quests[questIdx][4] = 0;
                Quest.s_quests[questIdx][5] = 0;
                Quest.s_quests[questIdx][6] = 0;
                Quest.s_quests[questIdx][7] = 0;
                // A timestamp of -1 fails the "> 0" checks in Update, so a freshly loaded quest
                // never looks due to appear.
                Quest.s_quests[questIdx][8] = -1;
                Quest.s_quests[questIdx][9] = questCnt;
                Quest.s_quests[questIdx][10] = odsQuest.m_Data[i][2];
                Quest.s_quests[questIdx][11] = odsQuest.m_Data[i][3];
                Quest.s_quests[questIdx][12] = odsQuest.m_Data[i][4];
                Quest.s_quests[questIdx][15] = odsQuest.m_Data[i][5];
                // Column 6 goes into slots 18 to 20, which nothing else in this class reads.
                Quest.s_quests[questIdx][18] = odsQuest.m_Data[i][6];
                Quest.s_quests[questIdx][21] = odsQuest.m_Data[i][7];
                Quest.s_quests[questIdx][24] = odsQuest.m_Data[i][8];
                Quest.s_quests[questIdx][27] = odsQuest.m_Data[i][9];
                Quest.s_quests[questIdx][28] = odsQuest.m_Data[i][10];
                Quest.s_quests[questIdx][29] = 0;
                Quest.s_quests[questIdx][30] = odsQuest.m_Data[i][12];
                Quest.s_quests[questIdx][31] = odsQuest.m_Data[i][13];
                if (questCnt > 1) {
                    // Additional sub-goals are stored in the following rows
                    for (int j = 1; j < questCnt; ++j) {
                        // Sub-goal fields sit in groups of three slots, so sub-goal j of a quest
                        // lands at base + j. For example, with questCnt 3 the second row fills
                        // 13/16/19/22/25 and the third fills 14/17/20/23/26.
                        Quest.s_quests[questIdx][j + 12] = odsQuest.m_Data[i + j][4];
                        Quest.s_quests[questIdx][j + 15] = odsQuest.m_Data[i + j][5];
                        Quest.s_quests[questIdx][j + 18] = odsQuest.m_Data[i + j][6];
                        Quest.s_quests[questIdx][j + 21] = odsQuest.m_Data[i + j][7];
                        Quest.s_quests[questIdx][j + 24] = odsQuest.m_Data[i + j][8];
                    }
                    // Skips the rows just consumed. With questCnt 3 at row i, i becomes i + 2, and
                    // the loop's ++i moves on to the next quest at row i + 3.
                    i += questCnt - 1;
                }
                ++questIdx;
            }
        }
        Quest.s_numQuest = questIdx;
    }

    /**
     * Recreates every list filled with -1 and resets the counters; called by both Init and Load so
     * no state from a previous slot survives.
     */
    private static void InitStatic() {
        Quest.s_quests = new int[500][32];
        Quest.s_activeCount = 0;
        Quest.s_currentQuest = 0;
        Quest.s_isAllClearShown = false;
        FillArray(Quest.s_preActiveQuests = new int[100], -1);
        FillArray(Quest.s_activeQuests = new int[10], -1);
        FillArray(Quest.s_preClearedQuests = new int[10], -1);
    }

    /**
     * Record layout: a 4-byte quest count, then 11 bytes for each of the 500 rows (seven state and
     * progress bytes plus the 4-byte friend mask), then one flag byte. That is 4 + 500 * 11 + 1 =
     * 5505 bytes, matching the buffer.
     */
    public static void Save(final int slotIndex) {
        GLLib.Dbg(new StringBuffer().append("Quest.Save ").append(slotIndex).toString());
        int pos = 0;
        final byte[] buf = new byte[5505];
        pos = GLLib.Mem_SetInt(buf, pos, Quest.s_numQuest);
        for (int i = 0; i < 500; ++i) {
            // Each state and progress value is narrowed to one byte by the cast, so only its low 8
            // bits are stored.
            pos = GLLib.Mem_SetByte(buf, pos, (byte) Quest.s_quests[i][1]);
            pos = GLLib.Mem_SetByte(buf, pos, (byte) Quest.s_quests[i][2]);
            pos = GLLib.Mem_SetByte(buf, pos, (byte) Quest.s_quests[i][3]);
            pos = GLLib.Mem_SetByte(buf, pos, (byte) Quest.s_quests[i][4]);
            pos = GLLib.Mem_SetByte(buf, pos, (byte) Quest.s_quests[i][5]);
            pos = GLLib.Mem_SetByte(buf, pos, (byte) Quest.s_quests[i][6]);
            pos = GLLib.Mem_SetByte(buf, pos, (byte)Quest.s_quests[i][7]);
            pos = GLLib.Mem_SetInt(buf, pos, Quest.s_quests[i][29]);
        }
        // The return value is dropped because this is the final field of the record.
        GLLib.Mem_SetByte(buf, pos, (byte)(Quest.s_isAllClearShown ? 1 : 0));
        GLLib.Rms_Write(new StringBuffer().append("questsave").append(slotIndex).toString(), buf);
    }

    /**
     * Rebuilds the static table from resources first, then overlays the saved state and progress.
     * It returns false, leaving a fresh table, when no record exists for the slot.
     */
    public static boolean Load(final int slotIndex) {
        boolean loaded = false;
        GLLib.Dbg(new StringBuffer().append("Quest.Load ").append(slotIndex).toString());
        InitStatic();
        LoadOds();
        final byte[] buf = GLLib.Rms_Read(new StringBuffer().append("questsave").append(slotIndex).toString());
        if (buf != null) {
            int pos = 0;
            // The saved count overrides the count LoadOds just computed, although all 500 rows are
            // read either way.
            Quest.s_numQuest = GLLib.Mem_GetInt(buf, pos);
            pos += 4;
            for (int j = 0; j < 500; ++j) {
                Quest.s_quests[j][1] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][2] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][3] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][4] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][5] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][6] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][7] = GLLib.Mem_GetByte(buf, pos++);
                Quest.s_quests[j][29] = GLLib.Mem_GetInt(buf, pos);
                pos += 4;
                // States 2 and 4 both go back into the active list, so a quest shown in the list
                // keeps its place across a reload.
                if (Quest.s_quests[j][1] == 2 || Quest.s_quests[j][1] == 4) {
                    AddActiveElement(j);
                }
                else if (Quest.s_quests[j][1] == 1) {
                    AddElement(Quest.s_preActiveQuests, j);
                    // Queued quests are restamped with the current time, so the Update delays
                    // restart after loading instead of comparing against a stale saved time.
                    Quest.s_quests[j][8] = GetIntTime(System.currentTimeMillis());
                }
                else if (Quest.s_quests[j][1] == 5) {
                    AddElement(Quest.s_preClearedQuests, j);
                    Quest.s_quests[j][8] = GetIntTime(System.currentTimeMillis());
                }
            }
            Quest.s_isAllClearShown = GLLib.Mem_GetByte(buf, pos++) == 1;
            loaded = true;
        }
        return loaded;
    }

    /**
     * Keeps only the low 24 bits of the time, so stamps range 0 to 16777215. For example,
     * 0x123456789 becomes 0x456789. This fits in an int without going negative.
     */
    static int GetIntTime(final long time) {
        return (int)(0xFFFFFFL & time);
    }

    /**
     * Does nothing while any quest popup is open. Otherwise it handles at most one of the
     * following per call: the all-clear popup, one pre-cleared quest and one queued quest.
     */
    static void Update() {
        if (Game.s_statePopup != 0) {
            return;
        }
        // The all-clear check runs only when no quest is active and every loaded quest is in state
        // 6; the flag stops it from firing again.
        if (!Quest.s_isAllClearShown && Quest.s_activeCount == 0 && IsAllCleared()) {
            Quest.s_isAllClearShown = true;
            Gui.s_isAllClearLevelUp = true;
            Game.SetState(25, true);
            Game.PlaySound(35, 1);
            return;
        }
        // GetFirst takes the lowest occupied slot, not the oldest entry, because freed slots are
        // reused by AddElement.
        final int first = GetFirst(Quest.s_preClearedQuests);
        // The clear popup waits until no GUI task is running, more than 5 frames have passed in
        // the current state, and more than 1000 units of Game.s_updateTime have passed since the
        // quest was pre-cleared. The state check skips an entry whose quest has already left state
        // 5.
        if (first != -1 && Quest.s_quests[first][1] == 5 && Game.s_guiTaskType == 0 && Game.s_stateFrameCnt > 5 && Quest.s_quests[first][8] > 0 && GetIntTime(Game.s_updateTime) - Quest.s_quests[first][8] > 1000) {
            ShowClearQuest(first);
            RemoveElement(Quest.s_preClearedQuests, first);
            GLLib.Dbg(new StringBuffer().append("ShowClearQuest. remove preCleared ").append(first).toString());
        }
        final int first2 = GetFirst(Quest.s_preActiveQuests);
        // AddActiveElement is the last condition, so a queued quest is promoted only when the
        // active list has room and it is not already listed; otherwise it stays queued and is
        // tried again on a later call.
        if (first2 != -1 && Quest.s_quests[first2][1] == 1 && Quest.s_quests[first2][8] > 0 && GetIntTime(Game.s_updateTime) - Quest.s_quests[first2][8] > 500 && AddActiveElement(first2)) {
            RemoveElement(Quest.s_preActiveQuests, first2);
            // The timestamp is refreshed on promotion because the quest's state changes from 1 to
            // 2 here.
            Quest.s_quests[first2][8] = GetIntTime(Game.s_updateTime);
            Quest.s_quests[first2][1] = 2;
            Gui.ResetQuestPanelIndex();
            Game.PlaySound(37, 1);
        }
    }

    /**
     * Puts the quest into state 4 and zeroes its progress. Some goal types then start from the
     * player's current standing: expand goals start at the current expand step, and single-item
     * goals start at the item's current collection count. Visit-friend goals forget previously
     * visited friends.
     */
    static void ActivateQuest(final int i) {
        GLLib.Dbg(new StringBuffer().append("ActivateQuest ").append(i).toString());
        Quest.s_quests[i][1] = 4;
        Quest.s_quests[i][5] = 0;
        Quest.s_quests[i][6] = 0;
        Quest.s_quests[i][7] = 0;
        final int j = Quest.s_quests[i][9];
        for (int k = 0; k < j; ++k) {
            switch (Quest.s_quests[i][k + 12]) {
                case 15: {
                    Quest.s_quests[i][k + 5] = Game.s_expandStep;
                    break;
                }
                case 17: {
                    final int itemId = Quest.s_quests[i][k + 21];
                    final int collectionId = Item.GetCollectionIdByItemId(itemId);
                    final int iconIndex = Item.GetIconIndexByItemId(itemId);
                    // Seeding with the owned count means items collected before activation still
                    // count toward the target in slot 15.
                    Quest.s_quests[i][k + 5] = Item.s_collectionCount[collectionId][iconIndex];
                    break;
                }
                case 18: {
                    Quest.s_quests[i][29] = 0;
                    break;
                }
            }
        }
    }

    /**
     * Clears any sub-goal that the player's current expand step, population or collection already
     * satisfies. It must run after ActivateQuest, because PreClearQuest only moves a quest to
     * state 5 when its state is 4.
     */
    static void CheckAlreadyClear(final int i) {
        GLLib.Dbg(new StringBuffer().append("CheckAlreadyClear ").append(i).toString());
        final int j = Quest.s_quests[i][9];
        for (int k = 0; k < j; ++k) {
            switch (Quest.s_quests[i][k + 12]) {
                case 15: {
                    if (Quest.s_quests[i][k + 15] <= Game.s_expandStep) {
                        PreClearQuest(i, k, null, "Expand - already");
                        break;
                    }
                    break;
                }
                case 26: {
                    // Population goals keep their target in the target-id slot (21), not the count
                    // slot (15); ReachPopulation reads the same slot.
                    if (Quest.s_quests[i][k + 21] <= Game.s_population) {
                        PreClearQuest(i, k, null, "Population - already");
                        break;
                    }
                    break;
                }
                case 17: {
                    final int itemId = Quest.s_quests[i][k + 21];
                    final int collectionId = Item.GetCollectionIdByItemId(itemId);
                    final int iconIndex = Item.GetIconIndexByItemId(itemId);
                    if (Quest.s_quests[i][k + 15] <= Item.s_collectionCount[collectionId][iconIndex]) {
                        PreClearQuest(i, k, null, "CollectItem - already");
                        break;
                    }
                    break;
                }
                case 16: {
                    final int collectionId = Quest.s_quests[i][k + 21];
                    boolean complete = true;
                    // A collection counts as complete when each of its four icon counts is
                    // non-zero.
                    for (int m = 0; m < 4; ++m) {
                        if (Item.s_collectionCount[collectionId][m] == 0) {
                            complete = false;
                            break;
                        }
                    }
                    if (complete) {
                        PreClearQuest(i, k, null, "CollectItem_Collection - already");
                        break;
                    }
                    break;
                }
            }
        }
    }

    static void PreActivateQuest(final int i, final String str) {
        GLLib.Dbg(new StringBuffer().append("PreActivateQuest ").append(str).append(":").append(i).toString());
        PreActivateQuest(i);
    }

    /**
     * Only state-0 quests are queued, so repeated unlock events for the same quest are ignored.
     */
    static void PreActivateQuest(final int questIdx) {
        if (Quest.s_quests[questIdx][1] == 0) {
            Quest.s_quests[questIdx][1] = 1;
            Quest.s_quests[questIdx][8] = GetIntTime(Game.s_updateTime);
            AddElement(Quest.s_preActiveQuests, questIdx);
        }
    }

    /**
     * Returns true only when every loaded quest is in state 6; it stops at the first that is not.
     */
    static boolean IsAllCleared() {
        boolean allCleared = true;
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] != 6) {
                allCleared = false;
                break;
            }
        }
        return allCleared;
    }

    /**
     * Returns the first slot value that is not -1, or -1 when the array is empty.
     */
    static int GetFirst(final int[] arr) {
        int first = -1;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] != -1) {
                first = arr[i];
                break;
            }
        }
        return first;
    }

    /**
     * Returns -1 for any index at or past the active count, so callers can walk indices until they
     * get -1.
     */
    static int GetActiveAt(final int index) {
        if (index < Quest.s_activeCount) {
            return Quest.s_activeQuests[index];
        }
        return -1;
    }

    /**
     * Returns false without changing anything when 10 quests are already active or the quest is
     * already in the list.
     */
    static boolean AddActiveElement(final int questIdx) {
        boolean added = false;
        if (Quest.s_activeCount < 10) {
            int i = 0;
            while (i < Quest.s_activeCount) {
                if (Quest.s_activeQuests[i] == questIdx) {
                    return added;
                }
                ++i;
            }
            Quest.s_activeQuests[Quest.s_activeCount] = questIdx;
            ++Quest.s_activeCount;
            added = true;
            return added;
        }
        return added;
    }

    /**
     * If the quest appears more than once, the last match is removed. Later entries shift down by
     * one to keep the list compact.
     */
    static boolean RemoveActiveElement(final int questIdx) {
        int findIndex = -1;
        for (int i = 0; i < Quest.s_activeCount; ++i) {
            if (Quest.s_activeQuests[i] == questIdx) {
                findIndex = i;
            }
        }
        boolean removed = false;
        if (findIndex >= 0) {
            for (int j = findIndex + 1; j < Quest.s_activeCount; ++j) {
                Quest.s_activeQuests[j - 1] = Quest.s_activeQuests[j];
            }
            --Quest.s_activeCount;
            removed = true;
        }
        return removed;
    }

    static void FillArray(final int[] arr, final int value) {
    	for (int i = 0; i < arr.length; ++i) {
            arr[i] = value;
        }
    }

    /**
     * Puts the quest into the first -1 slot and returns false when every slot is taken. Duplicates
     * are not rejected.
     */
    static boolean AddElement(final int[] arr, final int questIdx) {
        boolean added = false;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] == -1 && arr[i] != questIdx) {
                arr[i] = questIdx;
                added = true;
                break;
            }
        }
        return added;
    }

    /**
     * Blanks only the first matching slot, leaving a -1 hole for AddElement to reuse.
     */
    static boolean RemoveElement(final int[] arr, final int questIdx) {
        boolean removed = false;
        for (int i = 0; i < arr.length; ++i) {
            if (arr[i] == questIdx) {
                arr[i] = -1;
                removed = true;
                break;
            }
        }
        return removed;
    }

    /**
     * Forces the quest into the pre-cleared path without touching sub-goal states or checking its
     * current state.
     */
    static void PreClearQuestDebug(final int questIdx) {
        GLLib.Dbg(new StringBuffer().append("PreClearQuestDebug").append(questIdx).toString());
        SetStatePreClear(questIdx);
    }

    /**
     * Marks one sub-goal as done (sub-state 5). When all sub-goals of a quest in state 4 are done,
     * the quest is passed to SetStatePreClear. The sound plays on every call, even when the quest
     * is not yet finished.
     */
    static void PreClearQuest(final int questIdx, final int subIdx, final Structure structure, final String msg) {
        GLLib.Dbg(new StringBuffer().append("Preclear check ").append(msg).append(":").append(questIdx).append(",sub ").append(subIdx).toString());
        final int questCnt = Quest.s_quests[questIdx][9];
        GLLib.Dbg(new StringBuffer().append("Q cnt").append(questCnt).toString());
        Game.PlaySound(36, 1);
        int allCleared = 0;
        // Single-goal quests always write slot 2, whatever subIdx says.
        if (questCnt != 1) {
            Quest.s_quests[questIdx][subIdx + 2] = 5;
            int k = 0;
            // Stops at the first unfinished sub-goal. For example, with 3 sub-goals where the
            // second is not yet 5, k ends at 1 and the quest stays open.
            while (k < questCnt) {
                if (Quest.s_quests[questIdx][k + 2] != 5) {
                    break;
                }
                ++k;
            }
            if (k == questCnt) {
                allCleared = 1;
            }
        }
        else {
            Quest.s_quests[questIdx][2] = 5;
            allCleared = 1;
        }
        if (allCleared != 0) {
            // If every sub-goal is done but the quest is not in state 4, its sub-goals stay marked
            // and nothing else happens.
            if (Quest.s_quests[questIdx][1] != 4) {
                GLLib.Dbg("Preclear check not active");
            }
            else {
                GLLib.Dbg("Precleard All!");
                SetStatePreClear(questIdx);
            }
        }
        else {
            // A partial clear only stamps the progress animation time for the GUI.
            Gui.s_progressAnimTime = Game.s_updateTime;
            GLLib.Dbg("progress animation");
        }
    }

    /**
     * The state changes to 5 only when a pre-cleared slot is free. The quest leaves the active
     * list either way, and the panel index moves back by one, clamped at 0, so it stays within the
     * shorter list.
     */
    static void SetStatePreClear(final int questIdx) {
        if (AddElement(Quest.s_preClearedQuests, questIdx)) {
            Quest.s_quests[questIdx][1] = 5;
            Quest.s_quests[questIdx][8] = GetIntTime(Game.s_updateTime);
        }
        if (RemoveActiveElement(questIdx)) {
            Gui.s_questPanelIndex--;
            if (Gui.s_questPanelIndex < 0) {
                Gui.s_questPanelIndex = 0;
            }
        }
    }

    /**
     * Called when the start popup is confirmed. It activates the quest before checking for goals
     * already met; see CheckAlreadyClear for why that order matters.
     */
    static void OnStartOk() {
        GLLib.Dbg("OnStartOk");
        ActivateQuest(Quest.s_currentQuest);
        CheckAlreadyClear(Quest.s_currentQuest);
        SetState(5);
    }

    static void OnCheckOk(final boolean redirectToShop) {
        GLLib.Dbg("OnCheckOk");
        if (Quest.s_isFirstCheck) {
        }
        SetState(0, redirectToShop);
    }

    /**
     * Closes the popup first. ClearQuest still reads s_currentQuest, which SetState does not
     * change.
     */
    static void OnEndOk() {
        GLLib.Dbg("OnEndOk");
        SetState(0);
        ClearQuest();
    }

    /**
     * Marks the current quest as cleared, queues every state-0 quest whose unlock rule is type 13
     * and names this quest, then pays the reward.
     */
    static void ClearQuest() {
        Quest.s_quests[Quest.s_currentQuest][1] = 6;
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            // Slot 11 holds the prerequisite index plus one. For example, a value of 5 unlocks the
            // quest once quest index 4 is cleared.
            if (Quest.s_quests[i][1] == 0 && Quest.s_quests[i][10] == 13 && Quest.s_quests[i][11] - 1 == Quest.s_currentQuest) {
                PreActivateQuest(i, "ClearQuest");
            }
        }
        GiveReward(Quest.s_currentQuest);
    }

    static void ShowQuest(final int questIdx) {
        GLLib.Dbg("Show Quest!!!!!");
        Quest.s_currentQuest = questIdx;
        SetState(4);
        Gui.s_isGoalOn = true;
    }

    static void ShowClearQuest(final int questIdx) {
        GLLib.Dbg("Clear Quest!!!!!");
        Quest.s_currentQuest = questIdx;
        SetState(6);
        Game.PlaySound(35, 1);
    }

    /**
     * Opens the check popup only for a quest in state 4; for any other quest only s_currentQuest
     * changes.
     */
    public static void ShowCheck(final int questIdx) {
        Quest.s_currentQuest = questIdx;
        if (Quest.s_quests[Quest.s_currentQuest][1] == 4) {
            SetState(5);
        }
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
     * Picks one sprite per sub-goal of the current quest. Single-item goals use the item's sprite
     * and frame, collection goals use the collection sprite with frame 0, and other goals use
     * GetSpriteId. Slots whose sprite resolves to -1 are left as they are.
     */
    public static void LoadCheckSprites() {
        for (int cnt = Quest.s_quests[Quest.s_currentQuest][9], j = 0; j < cnt; ++j) {
            final int goalId = Quest.s_quests[Quest.s_currentQuest][j + 12];
            int frameId = 0;
            int spriteId;
            if (goalId == 17) {
                final int itemId = Quest.s_quests[Quest.s_currentQuest][j + 21];
                final int[] spriteFrame = Item.GetSpriteFrameIdByItemId(itemId);
                spriteId = spriteFrame[0];
                frameId = spriteFrame[1];
            }
            else if (goalId == 16) {
                spriteId = Item.GetSpriteIdByCollectionId(Quest.s_quests[Quest.s_currentQuest][j + 21]);
            }
            else {
                spriteId = GetSpriteId(Quest.s_currentQuest, j);
            }
            if (spriteId != -1) {
                Quest.s_questCheckSprites[j] = spriteId;
                Quest.s_questCheckFrames[j] = frameId;
                Gui.Load_GuiSprite(spriteId, 1);
            }
        }
    }

    public static void SetState(final int state) {
        SetState(state, false);
    }

    /**
     * First releases the sprite layer of the popup being left, then records the new popup in
     * Game.s_statePopup, then prepares the new one. Popups 5 and 6 load their layer directly only
     * when switching from another popup; from no popup they call Game.SetState(18, true) instead.
     */
    public static void SetState(final int state, final boolean redirectToShop) {
        final int prevState = Game.s_statePopup;
        switch (prevState) {
            case 4: {
                Gui.ResetLayer_Sprites(16);
                break;
            }
            case 5: {
                Gui.ResetLayer_Sprites(17);
                UnloadCheckSprites();
                break;
            }
            case 6: {
                Gui.ResetLayer_Sprites(18);
                break;
            }
        }
        Game.s_statePopup = state;
        switch (state) {
            case 4: {
                Game.SetState(18, true);
                break;
            }
            case 5: {
                // Opening the check popup from no popup leaves s_isFirstCheck false and returns
                // before loading any check sprites.
                if (prevState == 0) {
                    Game.SetState(18, true);
                    Quest.s_isFirstCheck = false;
                    break;
                }
                Gui.LoadLayer_Sprites(17, 2);
                LoadCheckSprites();
                Quest.s_isFirstCheck = true;
                break;
            }
            case 0: {
                // Closing to state 0 calls Game.SetState(26, true) unless the caller asked to go
                // to the shop.
                if (!redirectToShop) {
                    Game.SetState(26, true);
                    break;
                }
                break;
            }
            case 6: {
                if (prevState == 0) {
                    Game.SetState(18, true);
                    break;
                }
                Gui.LoadLayer_Sprites(18, 2);
                break;
            }
        }
    }

    /**
     * Most text indices select a string table base and return the string at base + current quest.
     * For example, textIdx 1 with quest 3 reads string 1027. Indices 0, 6 and 8 also copy their
     * string into the Game.s_FaceBookQuestMsg fields. Index 7 and unknown indices return null.
     */
    public static String GetString(final int textIdx, final int subIdx) {
        String s = null;
        int stringBase = 0;
        switch (textIdx) {
            case 0: {
                Game.s_FaceBookQuestMsg00 = Game.Get_String(0 + Quest.s_currentQuest);
                stringBase = 0;
                break;
            }
            case 1: {
                stringBase = 1024;
                break;
            }
            case 2: {
                stringBase = 2048;
                break;
            }
            case 3: {
                stringBase = 4096;
                break;
            }
            case 4: {
                // Returns one '#'-separated part of the quest's sub-goal text, or null when subIdx
                // is outside the quest's sub-goal count.
                if (subIdx >= 0 && subIdx < Quest.s_quests[Quest.s_currentQuest][9]) {
                    s = GetSubString(Game.Get_String(3072 + Quest.s_currentQuest), subIdx);
                }
                return s;
            }
            case 5: {
                // Progress text is returned only for a sub-goal not yet done, so finished goals
                // show no counter.
                if (subIdx >= 0 && subIdx < Quest.s_quests[Quest.s_currentQuest][9] && Quest.s_quests[Quest.s_currentQuest][subIdx + 2] != 5) {
                    s = GetProgressString(subIdx);
                }
                return s;
            }
            case 6: {
                Game.s_FaceBookQuestMsg01 = Game.Get_String(5120 + Quest.s_currentQuest);
                stringBase = 5120;
                break;
            }
            case 8: {
                Game.s_FaceBookQuestMsg02 = Game.Get_String(6144 + Quest.s_currentQuest);
                stringBase = 6144;
                break;
            }
            case 7: {
                return s;
            }
            default: {
                GLLib.Dbg(new StringBuffer().append("Not set, textIdx ").append(textIdx).append(", ").append(Quest.s_currentQuest).toString());
                return s;
            }
        }
        s = Game.Get_String(stringBase + Quest.s_currentQuest);
        return s;
    }

    private static String GetProgressString(final int subIdx) {
        // Formats progress over target, for example progress 2 and target 5 give "2/5".
        return new StringBuffer().append(Quest.s_quests[Quest.s_currentQuest][subIdx + 5]).append("/").append(Quest.s_quests[Quest.s_currentQuest][subIdx + 15]).toString();
    }

    // Returns the part of a '#'-separated text: 0 = before the first '#', 1 = middle, 2 = after the last '#'
    private static String GetSubString(String text, final int part) {
        // Examples: "A#B#C" gives "A", "B", "C" for parts 0, 1, 2. With "A#B", parts 1 and 2 both
        // give "B". With plain "A", part 0 gives "A" and parts 1 and 2 give null.
        if (part == 0) {
            final int index = text.indexOf('#');
            if (index >= 0) {
                text = text.substring(0, index);
            }
        }
        else if (part == 1) {
            final int index2 = text.indexOf('#');
            final int lastIndex = text.lastIndexOf('#');
            if (index2 < 0) {
                text = null;
            }
            else if (lastIndex < 0 || index2 == lastIndex) {
                text = text.substring(index2 + 1);
            }
            else {
                text = text.substring(index2 + 1, lastIndex);
            }
        }
        else if (part == 2) {
            final int lastIndex2 = text.lastIndexOf('#');
            if (lastIndex2 < 0) {
                text = null;
            }
            else {
                text = text.substring(lastIndex2 + 1);
            }
        }
        else {
            text = null;
        }
        return text;
    }

    /**
     * Adds coins from slot 27 and experience from slot 28; zero or negative amounts are skipped.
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
     * Returns the target building only for goal types 8 and 10, and -2 for every other type.
     */
    public static int GetBuildingId(final int questId, final int subId) {
        final int goalType = Quest.s_quests[questId][subId + 12];
        int buildingId = -2;
        switch (goalType) {
            case 10:
            case 8: {
                buildingId = Quest.s_quests[questId][subId + 21];
                break;
            }
        }
        return buildingId;
    }

    /**
     * Goal types tied to a building split the building id into category (id / 100) and index (id %
     * 100) and look up Game.s_buildingSpriteId. For example, 205 reads [2][5]. A -1 entry is
     * filled from the GUI order index and cached. Types 16 and 17 give -1 because LoadCheckSprites
     * resolves them itself.
     */
    public static int GetSpriteId(final int questId, final int subId) {
        int spriteId = -1;
        switch (Quest.s_quests[questId][subId + 12]) {
            case 26: {
                spriteId = 57;
                break;
            }
            case 16:
            case 17: {
                spriteId = -1;
                break;
            }
            case 12: {
                spriteId = 46;
                break;
            }
            case 5:
            case 7:
            case 8:
            case 10:
            case 11:
            case 3:
            case 4: {
                final int bldgId = Quest.s_quests[questId][subId + 21];
                final int catId = bldgId / 100;
                spriteId = Game.s_buildingSpriteId[catId][bldgId % 100];
                if (spriteId == -1) {
                    spriteId = Gui.Get_OrderIndex_By_BuildingID(bldgId) + 46;
                    Game.s_buildingSpriteId[catId][bldgId % 100] = spriteId;
                    break;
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
                spriteId = 170;
                break;
            }
            case 15: {
                spriteId = 161;
                break;
            }
            case 19: {
                spriteId = 171;
                break;
            }
        }
        return spriteId;
    }

    /**
     * Uses only the first sub-goal (slots 12 and 21) to choose a group frame, and gives -1 for
     * unknown types or building categories.
     */
    public static int GetGroupFrameId(final int questId) {
        int frameId = 0;
        switch (Quest.s_quests[questId][12]) {
            case 12: {
                frameId = 0;
                break;
            }
            case 26: {
                frameId = 1;
                break;
            }
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 11: {
                final int bldgId = Quest.s_quests[questId][21];
                // Buildings 200 to 202 are tested before the category switch, so they get frame 5
                // rather than the category-2 frame 3.
                if (bldgId == 200 || bldgId == 201 || bldgId == 202) {
                    frameId = 5;
                    break;
                }
                // For example, building 150 has category 1 and gets frame 2.
                switch (bldgId / 100) {
                    case 0: {
                        frameId = 1;
                        break;
                    }
                    case 1: {
                        frameId = 2;
                        break;
                    }
                    case 2: {
                        frameId = 3;
                        break;
                    }
                    case 3: {
                        frameId = 4;
                        break;
                    }
                    case 5: {
                        frameId = 0;
                        break;
                    }
                    case 4: {
                        frameId = 8;
                        break;
                    }
                    case 6: {
                        frameId = 6;
                        break;
                    }
                    default: {
                        frameId = -1;
                        break;
                    }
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
                frameId = 7;
                break;
            }
            case 15: {
                frameId = 10;
                break;
            }
            case 19: {
                frameId = 9;
                break;
            }
            case 16:
            case 17: {
                frameId = 11;
                break;
            }
            default: {
                frameId = -1;
                break;
            }
        }
        return frameId;
    }

    /**
     * Counts a move toward goal type 3 when the moved structure's building id equals the goal's
     * target.
     */
    static void Move(final Structure structure) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Quest.Move ").append(m_nBuildingID).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                for (int j = Quest.s_quests[i][9], k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 3: {
                            if (Quest.s_quests[i][k + 21] == m_nBuildingID) {
                                AddCount(i, k, structure, "Move");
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
     * Goal types 8 and 10 both count each build of the target building id.
     */
    static void Build(final Structure structure) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Quest.Build ").append(m_nBuildingID).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                for (int j = Quest.s_quests[i][9], k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 10:
                        case 8: {
                            if (Quest.s_quests[i][k + 21] == m_nBuildingID) {
                                AddCount(i, k, structure, "Build");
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
     * Types 4 and 11 count harvests of the target building in the player's own city. Type 30
     * counts any category-5 structure harvested in a friend's city, whatever its building id.
     */
    public static void Harvest(final Structure structure) {
        final int m_nBuildCategory = structure.m_nBuildCategory;
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Quest.Harvest ").append(m_nBuildingID).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int j = Quest.s_quests[i][9];
                for (int k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 4:
                        case 11: {
                            if (!Game.s_isFriendCity && Quest.s_quests[i][k + 21] == m_nBuildingID) {
                                AddCount(i, k, structure, "Harvest");
                                break;
                            }
                            break;
                        }
                        case 30: {
                            if (Game.s_isFriendCity && m_nBuildCategory == 5) {
                                AddCount(i, k, structure, "Harvest Help harvest");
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
     * Queues every state-0 quest whose unlock rule is type 1 with exactly this level; reaching a
     * higher level later does not unlock it.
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
     * Type 12 counts crop cleaning in the player's own city and type 29 counts it in a friend's
     * city; the building id is not compared.
     */
    public static void CleanCrop(final Structure structure) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Quest.CleanCrop").append(m_nBuildingID).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int j = Quest.s_quests[i][9];
                for (int k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 12: {
                            if (!Game.s_isFriendCity) {
                                AddCount(i, k, structure, "Clean Crop");
                                break;
                            }
                            break;
                        }
                        case 29: {
                            if (Game.s_isFriendCity) {
                                AddCount(i, k, structure, "Clean Crop _ helpCleanCrop");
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
     * Records the friend in the quest's visit mask so repeat visits add nothing. Java uses only
     * the low 5 bits of an int shift count, so distinct bits exist only for friend indices 0 to
     * 31.
     */
    public static void VisitFriend(final int friendIdx) {
        GLLib.Dbg("VisitFriend");
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int j = Quest.s_quests[i][9];
                for (int k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 18: {
                            // Each friend counts only once
                            if ((Quest.s_quests[i][29] >> friendIdx & 0x1) == 0x0) {
                                Quest.s_quests[i][29] |= 1 << friendIdx;
                                AddCount(i, k, null, "VisitFriend");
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
     * Does two jobs: it queues state-0 quests with unlock rule 2 whose population threshold is
     * reached, and it clears type-26 goals of active quests at or below the current population.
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
                final int j = Quest.s_quests[i][9];
                for (int k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 26: {
                            if (Quest.s_quests[i][k + 21] <= Game.s_population) {
                                // Population goals clear directly instead of counting, because the
                                // target is compared against the current population.
                                PreClearQuest(i, k, null, "Population");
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
     * Counts investments toward type-5 goals with the matching building, only in the player's own
     * city.
     */
    static void Invest(final Structure structure) {
        if (!Game.s_isFriendCity) {
            final int m_nBuildingID = structure.m_nBuildingID;
            GLLib.Dbg(new StringBuffer().append("Quest.Invest ").append(m_nBuildingID).toString());
            for (int i = 0; i < Quest.s_numQuest; ++i) {
                if (Quest.s_quests[i][1] == 4) {
                    final int j = Quest.s_quests[i][9];
                    for (int k = 0; k < j; ++k) {
                        switch (Quest.s_quests[i][k + 12]) {
                            case 5: {
                                if (Quest.s_quests[i][k + 21] == m_nBuildingID) {
                                    AddCount(i, k, structure, "Invest");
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
     * Only in a friend's city: type 32 counts help on category-0 structures, type 28 on category-1
     * structures, and type 27 on any structure.
     */
    static void HelpFriend(final Structure structure) {
        if (Game.s_isFriendCity) {
            final int m_nBuildingID = structure.m_nBuildingID;
            final int m_nBuildCategory = structure.m_nBuildCategory;
            GLLib.Dbg(new StringBuffer().append("Quest.HelpFriend").append(m_nBuildingID).toString());
            for (int i = 0; i < Quest.s_numQuest; ++i) {
                if (Quest.s_quests[i][1] == 4) {
                    final int j = Quest.s_quests[i][9];
                    for (int k = 0; k < j; ++k) {
                        switch (Quest.s_quests[i][k + 12]) {
                            case 32: {
                                if (m_nBuildCategory == 0) {
                                    AddCount(i, k, structure, "Help house");
                                    break;
                                }
                                break;
                            }
                            case 28: {
                                if (m_nBuildCategory == 1) {
                                    AddCount(i, k, structure, "Help business");
                                    break;
                                }
                                break;
                            }
                            case 27: {
                                AddCount(i, k, structure, "Help action");
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call adds one to every active expand goal. Combined with the seed from ActivateQuest,
     * the progress follows the expand step.
     */
    static void Expand() {
        GLLib.Dbg("Quest.Expand");
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                final int j = Quest.s_quests[i][9];
                for (int k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 15: {
                            AddCount(i, k, null, "Expand");
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * A single play of the matching building's mini-game clears a type-19 goal at once; the index
     * argument is only logged.
     */
    static void PlayMiniGame(final Structure structure, final int i) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Quest.PlayMiniGame ").append(i).append(" bldgId").append(m_nBuildingID).toString());
        for (int j = 0; j < Quest.s_numQuest; ++j) {
            if (Quest.s_quests[j][1] == 4) {
                for (int k = Quest.s_quests[j][9], l = 0; l < k; ++l) {
                    switch (Quest.s_quests[j][l + 12]) {
                        case 19: {
                            if (Quest.s_quests[j][l + 21] == m_nBuildingID) {
                                PreClearQuest(j, l, structure, "PlayMiniGame");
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
     * Type 17 counts when the collected item's id matches the target. Type 16 clears when the
     * target collection has all four icons after this pickup.
     */
    static void CollectItem(final int collectionId, final int iconIdx) {
        GLLib.Dbg(new StringBuffer().append("Quest.CollectItem ").append(collectionId).append(" ").append(iconIdx).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                for (int j = Quest.s_quests[i][9], k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 17: {
                            // The item id is resolved from the collection and icon pair, so it can
                            // be compared with the item id stored in the goal.
                            final int collectItemId = Item.GetCollectItemId(collectionId, iconIdx);
                            if (Quest.s_quests[i][k + 21] == collectItemId) {
                                AddCount(i, k, null, "CollectItem");
                                break;
                            }
                            break;
                        }
                        case 16: {
                            if (Quest.s_quests[i][k + 21] == collectionId) {
                                boolean complete = true;
                                for (int l = 0; l < 4; ++l) {
                                    if (Item.s_collectionCount[collectionId][l] == 0) {
                                        complete = false;
                                        break;
                                    }
                                }
                                if (complete) {
                                    PreClearQuest(i, k, null, "CollectItem_Collection");
                                    break;
                                }
                                break;
                            }
                            else {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call counts once toward every active type-33 goal, whatever the structure's building
     * id.
     */
    static void Dump(final Structure structure) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Dump ").append(m_nBuildingID).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                for (int j = Quest.s_quests[i][9], k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 33: {
                            AddCount(i, k, structure, "Upgrade");
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Each call counts once toward every active type-31 goal; the structure's building id is only
     * logged.
     */
    public static void CleanDump(final Structure structure) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("CleanDump ").append(m_nBuildingID).toString());
        for (int i = 0; i < Quest.s_numQuest; ++i) {
            if (Quest.s_quests[i][1] == 4) {
                for (int j = Quest.s_quests[i][9], k = 0; k < j; ++k) {
                    switch (Quest.s_quests[i][k + 12]) {
                        case 31: {
                            AddCount(i, k, structure, "CleanDump");
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Counts only in the player's own city, and only when both the building id (slot 21) and the
     * level reached (slot 24) match the goal.
     */
    public static void Upgrade(final Structure structure, final int level) {
        final int m_nBuildingID = structure.m_nBuildingID;
        GLLib.Dbg(new StringBuffer().append("Quest.Upgrade ").append(m_nBuildingID).toString());
        if (!Game.s_isFriendCity) {
            for (int i = 0; i < Quest.s_numQuest; ++i) {
                if (Quest.s_quests[i][1] == 4) {
                    for (int j = Quest.s_quests[i][9], k = 0; k < j; ++k) {
                        switch (Quest.s_quests[i][k + 12]) {
                            case 7: {
                                if (Quest.s_quests[i][k + 21] == m_nBuildingID && Quest.s_quests[i][k + 24] == level) {
                                    AddCount(i, k, structure, "Upgrade");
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
     * Ignores sub-goals already marked 5 and clears the sub-goal once progress reaches the target
     * in slot 15. For example, a target of 3 with progress 2 becomes 3 and triggers PreClearQuest.
     */
    static void AddCount(final int questIdx, final int subIdx, final Structure structure, final String msg) {
        if (Quest.s_quests[questIdx][subIdx + 2] != 5) {
            Quest.s_quests[questIdx][subIdx + 5]++;
            if (Quest.s_quests[questIdx][subIdx + 5] >= Quest.s_quests[questIdx][subIdx + 15]) {
                PreClearQuest(questIdx, subIdx, structure, msg);
            }
        }
    }

    /**
     * The class argument is not used; lookup goes only by the resource name through the wrapper.
     */
    public static final InputStream GetResourceAsStream(final Class clazz, final String res) {
        return Utils.getResourceAsStream(res);
    }
}
