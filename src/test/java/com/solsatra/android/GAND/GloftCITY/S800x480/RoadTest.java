package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's road and decoration taps: TOOLS, BUILD, DECO, the road's BUY, two roads laid one
 * beside the other (each OK brings the next road), X, then a tree bought and placed: all stand
 * built, paid for, and the tree is drawn where it was placed.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoadTest {
    @Test
    public void aRoadChainAndATreeArePlacedAndDrawn() throws Exception {
        Activity activity = Play.city();
        int roads = built(300);
        int trees = built(301);
        int coins = Game.decodeInt(Game.s_coin);
        // TOOLS, BUILD, DECO, the road's BUY, then the two roads placed and each OK, and X.
        Play.taps(activity, 733, 437, 737, 133, 445, 98, 157, 420, 720, 150, 660, 215, 687, 146, 612, 240, 474, 335);
        Play.taps(activity, 733, 437, 737, 133, 445, 98, 317, 420, 760, 330, 660, 407);
        assertEquals(roads + 2, built(300));
        assertEquals(trees + 1, built(301));
        // Two roads at 10 each and a tree at 20: 40 coins in all.
        assertEquals(coins - 2 * 10 - 20, Game.decodeInt(Game.s_coin));
        // State 0 of the manager: no build mode is left open.
        assertEquals(0, Game.getCurrentStructureManager().m_nState);
        // The pixel at 735,332 must be the tree's colour.
        assertEquals("tree drawn", 0xFFE86FB0, GLLib.s_glBackBuffer.getBitmap().getPixel(735, 332));
    }

    /**
     * Counts only structures of the id in object state 3, as the class comment calls them built.
     */
    private static int built(int id) {
        int n = 0;
        for (Structure s : Game.getCurrentStructureManager().s_structures) {
            n += s != null && s.m_nBuildingID == id && s.m_nObjState == 3 ? 1 : 0;
        }
        return n;
    }
}
