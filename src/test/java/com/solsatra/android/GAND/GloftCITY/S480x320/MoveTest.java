/*
 * Walks a new city through move mode with CityPlay taps: opens the second bar's MOVE, picks up
 * building 500's plot, drops it elsewhere and exits, then checks the plot, the mode state and the
 * structure count.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** MOVE on the second bar picks a building up and sets it down elsewhere; its exit ends the mode. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoveTest {
    @Test
    public void buildingIsMoved() throws Exception {
        CityPlay city = new CityPlay();
        Structure plot = CityPlay.find(500);
        int x = plot.m_x;
        city.taps(440, 292, 442, 237);
        // The five frames let the bar's items settle before the next taps land on them.
        city.frames(5);
        city.taps(300, 240, 240, 218);
        // Structure manager state 1 holds while the picked building is being carried.
        assertEquals(1, Game.getCurrentStructureManager().m_nState);
        city.taps(132, 70, 420, 75, 375, 138, 440, 292);
        assertEquals(x + 288, plot.m_x);
        // After the drop the plot is back in object state 3, standing rather than carried.
        assertEquals(3, plot.m_nObjState);
        assertEquals(0, Game.getCurrentStructureManager().m_nState);
        // The count for kind 5 stays at 1, so the move neither added nor removed a structure.
        assertEquals(1, Game.s_totalStructureCounts[5]);
    }
}
