package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * A city one XP short of its level: a farm house bought, placed and built, whose build step's
 * XP reaches the threshold; the level-up screen (state 24, layer 21) lists the buildings the new
 * level unlocks (no more than the six the screen holds), pays its cash and its OK closes it.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelUpTest {
    @Test
    public void xpAtTheThresholdShowsTheLevelUpScreen() throws Exception {
        Activity activity = Play.city();
        Game.s_exp = Game.encodeInt(Game.s_levelUpExp[1] - 1);
        int cash = Game.decodeInt(Game.s_cash);
        StorageTest.taps(activity, 733, 437, 737, 133, 160, 98, 157, 420, 720, 150, 660, 215);
        StorageTest.taps(activity, 720, 120, 720, 120, 720, 120);
        Play.frames(activity, 60);
        assertEquals("level-up screen", 24, Game.s_stateCurrent);
        assertEquals(2, Game.decodeInt(Game.s_level));
        assertEquals(cash + 1, Game.decodeInt(Game.s_cash));
        assertEquals(6, Gui.s_unlockedBuildingCount);
        StorageTest.taps(activity, 400, 360);
        assertEquals(25, Game.s_stateCurrent);
    }
}
