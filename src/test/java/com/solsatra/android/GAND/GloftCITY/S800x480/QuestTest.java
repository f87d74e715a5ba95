package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's tutorial and quest taps: the tutorial's three popups (the last starts the first
 * quest), the quest button, the quest, OK, the goal check (its one goal's row, the hint once
 * below, the other two rows blank) closed, then a farm house bought, placed and built in three
 * steps, which ends the quest; its reward (100 coins, 20 XP) is paid.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestTest {
    @Test
    public void theTutorialStartsTheFirstQuestWhoseBuildingPaysItsReward() throws Exception {
        Activity activity = Play.city();
        StorageTest.taps(activity, 50, 428, 40, 338, 400, 368);
        Play.frames(activity, 20);
        assertEquals("goal check", 17, Game.s_stateCurrent);
        Bitmap screen = GLLib.s_glBackBuffer.getBitmap();
        for (int x = 100; x < 684; x += 2) {
            for (int y = 210; y < 330; y += 2) {
                assertEquals("blank goal rows at " + x + "," + y, 0xFFF5EBD0, screen.getPixel(x, y));
            }
        }
        StorageTest.taps(activity, 683, 92, 733, 437, 737, 133, 160, 98, 157, 420, 720, 150, 660, 215);
        for (int step = 0; step < 4; step++) {
            StorageTest.taps(activity, 720, 120);
            Play.frames(activity, 20);
        }
        Play.frames(activity, 20);
        StorageTest.taps(activity, 400, 386);
        Play.frames(activity, 160);
        assertFalse("tutorial ended", Game.s_tutorialEnabled);
        assertEquals(SYSTEM.K_INIT_COIN - 100 + 2 + 100, Game.decodeInt(Game.s_coin));
        assertEquals(3 + 20, Game.decodeInt(Game.s_exp));
    }
}
