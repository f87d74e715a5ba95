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
        CityPlayTest.play("260,142@100;283,307@130;400,240@300;400,345@350;400,345@400;400,345@450;"
                + "733,437@480;636,351@520;153,351@560;400,327@600;255,280@640;266,327@700;733,437@760", 800);
        assertEquals(SYSTEM.K_INIT_COIN + 10, Game.decodeInt(Game.s_coin));
        assertEquals(5, Game.s_population);
        assertEquals(0, Game.getCurrentStructureManager().m_nState);
    }
}
