package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's tutorial and quest taps: the tutorial's steps to its end (a farm house bought,
 * placed on its cursor and built, a rent collected, a farm plot placed, the story popup that
 * starts the first quest, the quest button), then the quest, OK, the goal check (its one goal's
 * row, the hint once below, the other two rows blank) closed, and a farm house bought, placed and
 * built in three steps, which ends the quest; its reward (100 coins, 20 XP) is paid and reaches
 * level 2: the level-up screen (state 24, layer 21) lists the buildings the level unlocks (no more
 * than the six the screen holds), pays its cash and its OK closes it.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestTest {
    @Test
    public void theTutorialStartsTheFirstQuestWhoseBuildingPaysItsReward() throws Exception {
        Activity activity = Play.city();
        assertFalse("tutorial ended", Game.s_tutorialEnabled);
        assertTrue("first quest", Game.s_questEnabled);
        assertEquals(Play.COIN_AFTER_TUTORIAL, Game.decodeInt(Game.s_coin));
        assertEquals("camera back", 2768, Game.s_cameraX);
        int built = 0;
        for (Structure s : Game.m_pStructureManager.s_structures) {
            built += s != null && s.m_x == 2832 && (s.m_y == 1704 && s.m_nBuildingID == 0 || s.m_y == 1560 && s.m_nBuildingID == 500) ? 1 : 0;
        }
        assertEquals("the tutorial's home and plot on their cursors", 2, built);
        Play.play(activity, "40,338@60;400,368@120", 180);
        assertEquals("goal check", 17, Game.s_stateCurrent);
        Bitmap screen = GLLib.s_glBackBuffer.getBitmap();
        for (int x = 100; x < 684; x += 2) {
            for (int y = 210; y < 330; y += 2) {
                assertEquals("blank goal rows at " + x + "," + y, 0xFFF5EBD0, screen.getPixel(x, y));
            }
        }
        Play.play(activity, "683,92@0;733,437@40;737,133@80;160,98@120;157,420@160;"
                + "720,150@200;660,215@240;720,120@300;720,120@360;720,120@420;720,120@480;400,386@560", 760);
        assertEquals("level-up screen", 24, Game.s_stateCurrent);
        assertEquals(2, Game.decodeInt(Game.s_level));
        assertEquals(6, Gui.s_unlockedBuildingCount);
        assertEquals(SYSTEM.K_INIT_CASH + 1, Game.decodeInt(Game.s_cash));
        assertEquals(Play.COIN_AFTER_TUTORIAL - 100 + 100, Game.decodeInt(Game.s_coin));
        // the tutorial's 4, the home's 3 steps and the reward, less level 2's 12
        assertEquals(4 + 3 + 20 - Game.s_levelUpExp[1], Game.decodeInt(Game.s_exp));
        Play.taps(activity, 400, 360);
        assertEquals(25, Game.s_stateCurrent);
    }
}
