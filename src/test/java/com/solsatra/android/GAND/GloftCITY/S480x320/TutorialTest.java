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
 * A new game walks through the tutorial's steps by taps (greetings, the camera goal, TOOLS, BUILD,
 * the house tab and card, the house set on the cursor's tiles and placed, its build steps, the
 * story popup, the quest button): it ends with the first house built and the first quest in the
 * quest panel, the camera back where the camera goal left it.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TutorialTest {
    @Test
    public void tutorialEndsWithFirstQuestStarted() throws Exception {
        Activity activity = newGameThroughTutorial();
        assertFalse("tutorial over", Game.s_tutorialEnabled);
        assertTrue(Game.s_questEnabled);
        int built = 0;
        for (Structure s : Game.getCurrentStructureManager().s_structures) {
            if (s != null && s.m_nBuildingID == 0 && s.m_x == 2772 && s.m_y == 1350 && s.m_nObjState == 15) {
                built++;
            }
        }
        assertEquals("the tutorial's house built on the cursor's tiles", 1, built);
        assertEquals("2000 less the house's 100, and the combo of its build steps", 1906, CityPlay.coins());
        assertEquals(2256, Game.s_cameraX);
        assertEquals(1196, Game.s_cameraY);
        frames(activity, 30);
        assertEquals("first quest in the panel", 1, Quest.s_activeCount);
        assertEquals(2, Quest.s_quests[0][1]);
        assertEquals(26, Game.s_stateCurrent);
    }

    /**
     * The tap of each tutorial step, by its row: popups take OK; TOOLS, BUILD, HOUSE, the first
     * card; the cursor's tiles (the camera has moved there); the placement menu's OK; the house
     * under construction; the quest button. -1: the step goes on by itself (camera goals, the build
     * step's item collected by itself).
     */
    static final int[][] TAPS = {{240, 230}, {240, 230}, {-1, -1}, {240, 230}, {440, 292}, {442, 61}, {97, 66},
        {94, 180}, {-1, -1}, {204, 186}, {190, 234}, {240, 230}, {240, 138}, {-1, -1}, {240, 230}, {240, 138},
        {240, 230}, {-1, -1}, {240, 230}, {240, 230}, {240, 230}, {30, 285}};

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
        for (int t = 0; t < 300 && Game.s_tutorialEnabled; t++) {
            frames(activity, 10);
            int[] xy = TAPS[Game.s_tutorial_index];
            if (Game.s_tutorialEnabled && xy[0] >= 0) {
                StartExample.tap(activity, xy[0], xy[1]);
            }
        }
        frames(activity, 10);
        for (int f = 0; f < 200 && Game.s_comboCount > 0; f++) { // the combo of the house's build steps pays out
            StartExample.frame(activity);
        }
        return activity;
    }

    static void frames(Activity activity, int n) {
        for (int f = 0; f < n; f++) {
            StartExample.frame(activity);
        }
    }
}
