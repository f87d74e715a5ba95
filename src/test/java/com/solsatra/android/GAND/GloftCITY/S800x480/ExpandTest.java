package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's expand taps: TOOLS, BUILD, EXPAND, its card's BUY opens the expansion map (state
 * 10, layer 9, drawn unclipped now that the build menu's last card resets its clip); a cell beside
 * the city, EXPAND and YES open that land for the expansion's price.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExpandTest {
    @Test
    public void aCellBesideTheCityIsExpandedForItsPrice() throws Exception {
        Activity activity = Play.city();
        byte[] map = Game.m_pMyMap.clone();
        int coins = Game.decodeInt(Game.s_coin);
        Play.taps(activity, 733, 437, 737, 133, 540, 98, 157, 420);
        assertEquals("expansion map", 10, Game.s_stateCurrent);
        int price = Game.s_expandCost;
        Play.taps(activity, 283, 111);
        assertEquals("the chosen cell is drawn", 0xFF40C040, GLLib.s_glBackBuffer.getBitmap().getPixel(283, 111));
        Play.taps(activity, 300, 381, 266, 327);
        assertEquals(25, Game.s_stateCurrent);
        assertEquals(1, Game.s_expandStep);
        assertEquals(1, StructureManager.m_pExtensionMiniMap[0][1]);
        assertEquals(coins - price, Game.decodeInt(Game.s_coin));
        assertFalse("land opened", Arrays.equals(map, Game.m_pMyMap));
    }
}
