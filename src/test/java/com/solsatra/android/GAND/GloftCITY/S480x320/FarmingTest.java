/*
 * Buys a plot and wheat through the build menu, moves the clock past the growth time, and harvests
 * the crop.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** A farm plot is bought, wheat is planted on it, grows and is harvested for goods. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FarmingTest {
    @Test
    public void plotIsPlantedGrowsAndIsHarvested() throws Exception {
        CityPlay city = new CityPlay();
        int goods = Game.decodeInt(Game.s_goods);
        city.buy(39, 70);
        city.taps(420, 75, 363, 120, 381, 156);
        city.buy(39, 190);
        city.taps(291, 120, 117, 138);
        Structure wheat = CityPlay.find(501);
        // Building 501 is the planted wheat: state 7 before the clock moves, and 8 after 70
        // seconds.
        assertEquals(7, wheat.m_nObjState);
        city.later(70);
        assertEquals(8, wheat.m_nObjState);
        city.tap(396, 58);
        city.frames(30);
        // The harvest adds 10 goods and removes the wheat's structure, so find returns null.
        assertEquals(goods + 10, Game.decodeInt(Game.s_goods));
        assertEquals(null, CityPlay.find(501));
    }
}
