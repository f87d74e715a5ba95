package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's city-play taps: from the start into a new city, then TOOLS, BUILD, PUBLIC, the
 * power plant's card, a spot, OK, and its three build steps (each step's XP item taken by the
 * next tap), after which the shop by the road has power.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityPlayTest {
    private static final String TAPS = Play.TUTORIAL + ";"
            + "733,437@1830;737,133@1870;350,98@1890;157,420@1910;600,400@1950;517,465@1990;"
            + "590,400@2050;590,400@2110;590,400@2170;590,400@2230;590,400@2290;590,400@2350";

    @Test
    public void aPowerPlantBoughtPlacedAndBuiltPowersTheShop() throws Exception {
        Play.start(TAPS, 2390);
        assertEquals(Play.COIN_AFTER_TUTORIAL - 500, Game.decodeInt(Game.s_coin), 10);
        assertEquals(50, Game.s_maxPower);
        boolean shopPowered = false;
        for (Structure s : Game.m_pStructureManager.s_structures) {
            shopPowered |= s != null && s.m_nBuildingID == 100 && s.m_isPowerEnable;
        }
        assertTrue("shop powered", shopPowered);
    }
}
