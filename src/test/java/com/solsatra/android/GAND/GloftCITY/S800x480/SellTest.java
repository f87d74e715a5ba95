package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's sell taps: TOOLS, the second bar's toggle, SELL, OK, a starter home, YES, and the
 * mode's exit: the home is gone, its price paid back and its people leave.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellTest {
    @Test
    public void aSoldHomeLeavesTheCityForItsPrice() throws Exception {
        // The sell taps go on from the tutorial in one play, from frame 1830 (AFTER_TUTORIAL), 40
        // or 60 frames apart, 2150 frames in all.
        Play.start(Play.TUTORIAL + ";"
                + "733,437@1830;636,351@1870;153,351@1910;400,327@1950;255,280@1990;266,327@2050;"
                + "733,437@2110", 2150);
        // The sold home's 10 coins come back on top of the tutorial's coins.
        assertEquals(Play.COIN_AFTER_TUTORIAL + 10, Game.decodeInt(Game.s_coin));
        // Sixteen people less the home's five.
        assertEquals(16 - 5, Game.s_population);
        assertEquals(0, Game.getCurrentStructureManager().m_nState);
    }
}
