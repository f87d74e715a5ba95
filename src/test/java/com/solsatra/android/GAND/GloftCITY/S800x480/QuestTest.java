package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's tutorial and quest taps: the tutorial's steps to its end (a starter home bought,
 * placed on its cursor and built, a rent collected, a farm plot placed, the story popup that
 * starts the first quest, the quest button), then the quest, OK, the goal check closed, and a
 * starter home bought, placed and built in three steps, which ends the quest; its reward (100
 * coins, 20 XP) is paid.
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
        Play.play(activity, "40,338@60;400,368@120;683,92@180;733,437@220;737,133@260;160,98@300;157,420@340;"
                + "720,150@380;660,215@420;720,120@480;720,120@540;720,120@600;720,120@660;400,386@740", 940);
        assertEquals(Play.COIN_AFTER_TUTORIAL - 100 + 100, Game.decodeInt(Game.s_coin));
        assertEquals(4 + 3 + 20, Game.decodeInt(Game.s_exp)); // the tutorial's 4, the home's 3 steps, the reward
    }
}
