package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new game walks through the tutorial's steps by taps (two greetings, the camera goal, the story
 * popup, the quest button) and ends with the first quest in the quest panel.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {
    @Test
    public void tutorialEndsWithFirstQuestStarted() throws Exception {
        Activity activity = newGameThroughTutorial();
        assertFalse("tutorial over", Game.s_tutorialEnabled);
        assertTrue(Game.s_questEnabled);
        frames(activity, 30);
        assertEquals("first quest in the panel", 1, Quest.s_activeCount);
        assertEquals(2, Quest.s_quests[0][1]);
        assertEquals(26, Game.s_stateCurrent);
    }

    /** Starts a new game from the title and taps through the tutorial; returns in the city. */
    static Activity newGameThroughTutorial() throws Exception {
        Activity activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        for (int f = 0; f < 200 && (Game.s_stateCurrent != 6 || Game.s_stateFrameCnt < 40); f++) {
            StartExample.frame(activity);
        }
        StartExample.tap(activity, 240, 270);
        for (int f = 0; f < 100 && !Game.s_tutorialEnabled; f++) {
            StartExample.frame(activity);
        }
        assertEquals(0, Game.s_tutorial_index);
        int[][] taps = {{240, 230}, {240, 230}, {-1, -1}, {240, 230}, {30, 285}};
        for (int[] xy : taps) {
            int index = Game.s_tutorial_index;
            for (int t = 0; t < 40; t++) {
                frames(activity, 10);
                if (!Game.s_tutorialEnabled || Game.s_tutorial_index != index) {
                    break;
                }
                if (xy[0] >= 0) {
                    StartExample.tap(activity, xy[0], xy[1]);
                }
            }
        }
        frames(activity, 10);
        return activity;
    }

    static void frames(Activity activity, int n) {
        for (int f = 0; f < n; f++) {
            StartExample.frame(activity);
        }
    }
}
