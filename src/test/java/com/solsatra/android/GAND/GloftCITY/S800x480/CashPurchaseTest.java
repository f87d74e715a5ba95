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
        CityPlayTest.play("260,142@100;283,307@130;400,240@300;400,345@350;400,345@400;400,345@450;"
                + "733,437@480;737,133@520;350,98@540;317,420@560;600,400@600;517,465@640", 680);
        assertEquals(SYSTEM.K_INIT_COIN, Game.decodeInt(Game.s_coin));
        assertEquals(10 - 8, Game.decodeInt(Game.s_cash));
    }
}
