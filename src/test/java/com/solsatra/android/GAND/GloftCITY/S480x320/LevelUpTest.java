package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** A city one XP short of its level: a build step reaches the threshold and the level-up screen rewards it. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LevelUpTest {
    @Test
    public void xpAtThresholdShowsLevelUp() throws Exception {
        CityPlay city = new CityPlay();
        Game.s_exp = Game.encodeInt(Game.s_levelUpExp[1] - 1);
        int cash = Game.decodeInt(Game.s_cash);
        city.buy(211, 70);
        city.taps(420, 75, 363, 120, 408, 58);
        city.frames(20);
        assertEquals(25, Game.s_stateCurrent);
        assertEquals(2, Game.decodeInt(Game.s_level));
        assertEquals(cash + 1, Game.decodeInt(Game.s_cash));
        city.tap(240, 240);
        city.frames(10);
        assertEquals(26, Game.s_stateCurrent);
    }
}
