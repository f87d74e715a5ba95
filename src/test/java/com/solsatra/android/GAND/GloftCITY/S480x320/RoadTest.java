/*
 * Lays a road chain from the build menu. Before buying, it records the count of kind 3 structures,
 * the finished roads and the coins. It then checks for two more of each, 20 fewer coins, and the
 * structure manager back in state 0.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** Roads are laid one after another from the building menu, paid for and standing as built. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadTest {
    @Test
    public void roadChainIsPlacedAndDrawn() throws Exception {
        CityPlay city = new CityPlay();
        int decorations = Game.s_totalStructureCounts[3];
        int roads = builtRoads();
        int coins = CityPlay.coins();
        city.buy(240, 70);
        // The chain of taps yields two road pieces, so 20 coins in total means 10 per piece.
        city.taps(420, 75, 375, 138, 384, 93, 339, 156, 285, 228);
        city.frames(10);
        assertEquals(decorations + 2, Game.s_totalStructureCounts[3]);
        assertEquals(roads + 2, builtRoads());
        assertEquals(coins - 20, CityPlay.coins());
        assertEquals(0, Game.getCurrentStructureManager().m_nState);
    }

    /**
     * Counts slots holding building 300 in object state 3; null slots in the structure array are
     * skipped.
     */
    private static int builtRoads() {
        int built = 0;
        for (Structure s : Game.getCurrentStructureManager().s_structures) {
            built += s != null && s.m_nBuildingID == 300 && s.m_nObjState == 3 ? 1 : 0;
        }
        return built;
    }
}
