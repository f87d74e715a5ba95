package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's farming taps: the farm plot's crop menu, BLUEBERRIES' BUY and X, which ends the
 * chain that brings the next crop onto the other plot; once ripe, a tap on the crop harvests it.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FarmingTest {
    @Test
    public void aCropPlantedFromThePlotIsHarvestedByATap() throws Exception {
        Activity city = Play.city();
        int goods = Game.decodeInt(Game.s_goods);
        int exp = Game.decodeInt(Game.s_exp);
        // Three taps 40 frames apart, as the class comment lists them; the plot stands at 255,100,
        // which is tapped again below to harvest.
        Play.taps(city, 255, 100, 317, 420, 170, 168);
        // The crop's object is kept, so its state can be read after time passes without searching
        // again.
        Structure crop = find(501);
        assertEquals(Structure.ST_PLANT_GROW_UP, crop.m_nObjState);
        // Sixty seconds of looper time pass before the ripe state is checked; the 20 frames let
        // the game update to it.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        Play.frames(city, 20);
        assertEquals(Structure.ST_PLANT_COMPLETE, crop.m_nObjState);
        Play.taps(city, 255, 100);
        // the goods and XP it drops reach the store and the bar when they blink out
        Play.frames(city, 200);
        assertNull(find(501));
        assertEquals(exp + 1, Game.decodeInt(Game.s_exp));
        assertEquals(goods + 10, Game.decodeInt(Game.s_goods));
    }

    /**
     * Returns the first structure with the building id, skipping empty slots, or null once none is
     * left, which the harvest check relies on.
     */
    private static Structure find(int id) {
        for (Structure s : Game.m_pStructureManager.s_structures) {
            if (s != null && s.m_nBuildingID == id) {
                return s;
            }
        }
        return null;
    }
}
