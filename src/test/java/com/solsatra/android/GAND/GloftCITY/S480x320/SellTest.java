package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * SELL on the second bar sells a building for coins; the saved city loads back with the same
 * structure counts through the loading step that reads 5 buildings a pass.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SellTest {
    @Test
    public void buildingIsSoldAndCountsLoadBack() throws Exception {
        CityPlay city = new CityPlay();
        int coins = CityPlay.coins();
        city.taps(440, 292, 442, 237);
        city.frames(5);
        city.taps(240, 240, 240, 218, 132, 70, 160, 218, 440, 292);
        assertEquals(coins + 5, CityPlay.coins());
        assertEquals(0, Game.s_totalStructureCounts[5]);
        assertEquals(0, Game.getCurrentStructureManager().m_nState);

        int[] counts = Game.s_totalStructureCounts.clone();
        Game.SaveGame(Game.s_currentSlot);
        Game.isLoaded = true;
        Game.m_finishLoadDataMyCity = false;
        Game.s_loadingStep = 18;
        for (int pass = 0; pass < 10 && !Game.m_finishLoadDataMyCity; pass++) {
            Game.LoadStep8();
        }
        assertArrayEquals(counts, Game.s_totalStructureCounts);
    }
}
