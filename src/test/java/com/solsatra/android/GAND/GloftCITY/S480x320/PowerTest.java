/*
 * Builds a power plant in a new city and checks that it powers building 100's shop. Before the
 * purchase the maximum power is 0 and the shop is unpowered. The plant is bought, placed and
 * stepped through three build taps, after which power is 50 and the shop works. The shop's income
 * is then collected.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The new city's shop has no power until the player builds a power plant; then it works and its
 * income is collected.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PowerTest {
    @Test
    public void powerPlantPowersTheShop() throws Exception {
        CityPlay city = new CityPlay();
        Structure shop = CityPlay.find(100);
        assertEquals(0, Game.s_maxPower);
        assertFalse(shop.m_isPowerEnable);
        city.buy(211, 70);
        city.taps(420, 75, 363, 120);
        // Three taps at one point, 20 frames apart, so each tap lands after the previous step has
        // taken effect.
        for (int step = 0; step < 3; step++) {
            city.tap(408, 58);
            city.frames(20);
        }
        assertEquals(50, Game.s_maxPower);
        assertTrue(shop.m_isPowerEnable);
        city.tap(384, 170);
        city.later(70);
        // Object state 13 is the state the shop holds once it has income waiting.
        assertEquals(13, shop.m_nObjState);
        int coins = CityPlay.coins();
        city.tap(384, 170);
        city.frames(40);
        city.tap(240, 218);
        city.frames(60);
        // The shop is tapped, then the popup's 240,218; >= rather than == leaves room for coins
        // gained elsewhere during those 100 frames.
        assertTrue(CityPlay.coins() >= coins + 40);
    }
}
