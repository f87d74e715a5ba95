package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The first quest (build a starter home) is opened from the quest panel, its goal met by building
 * one through the build menu; the end popup's OK pays 100 coins and the next quest appears.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestTest {
    @Test
    public void questGoalMetByPlayPaysRewardAndNextQuestAppears() throws Exception {
        Activity activity = TutorialTest.newGameThroughTutorial();
        TutorialTest.frames(activity, 20);
        int[][] taps = {{32, 226}, {240, 246}, {410, 62}, {440, 290}, {442, 61}, {96, 66}, {94, 180}, {290, 222},
            {290, 160}, {290, 160}, {290, 160}};
        for (int[] xy : taps) {
            StartExample.tap(activity, xy[0], xy[1]);
            TutorialTest.frames(activity, 40);
        }
        for (int f = 0; f < 100 && Game.s_statePopup != 6; f++) {
            StartExample.frame(activity);
        }
        assertEquals("quest end popup", 6, Game.s_statePopup);
        int coins = Game.decodeInt(Game.s_coin);
        StartExample.tap(activity, 240, 258);
        TutorialTest.frames(activity, 40);
        assertEquals("the reward's XP reaches level 2", 25, Game.s_stateCurrent);
        StartExample.tap(activity, 240, 240);
        TutorialTest.frames(activity, 40);
        assertEquals(coins + 100, Game.decodeInt(Game.s_coin));
        assertEquals(6, Quest.s_quests[0][1]);
        assertEquals("next quest in the panel", 2, Quest.s_quests[1][1]);
    }
}
