package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The README's cash taps: the town hall, priced 8 cash, bought from the build menu and placed. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashPurchaseTest {
    @Test
    public void theTownHallIsPaidInCash() throws Exception {
        Play.start(Play.TUTORIAL + ";"
                + "733,437@1830;737,133@1870;350,98@1890;317,420@1910;600,400@1950;517,465@1990", 2030);
        assertEquals(Play.COIN_AFTER_TUTORIAL, Game.decodeInt(Game.s_coin));
        assertEquals(10 - 8, Game.decodeInt(Game.s_cash));
    }
}
