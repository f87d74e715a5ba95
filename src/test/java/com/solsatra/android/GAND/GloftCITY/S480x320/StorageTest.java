/*
 * Enters the city through the tutorial and stores one shop through the STORE popup. It checks that
 * one structure is stored and the shop count fell by one. It then reopens STORE's list (state 16),
 * places the shop back, and checks that nothing is stored and the count is restored.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * STORE's popup (layer 14) puts the start shop away; the mode's exit, then STORE's list (layer 15)
 * takes it out again and places it.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageTest {
    @Test
    public void buildingPutAwayAndPlacedAgain() throws Exception {
        Activity activity = TutorialTest.newGameThroughTutorial();
        // The shop count is read before storing, so both later checks are relative to it.
        int shops = Game.s_structureCounts[1][0];
        tap(activity, new int[][] {{440, 290}, {442, 149}, {240, 152}, {300, 90}, {160, 218}});
        assertEquals(1, Game.getCurrentStructureManager().getSavedStoreStructureCnt());
        assertEquals(shops - 1, Game.s_structureCounts[1][0]);
        tap(activity, new int[][] {{440, 290}, {440, 290}, {442, 149}, {240, 200}});
        // Reaching state 16 shows the taps opened the storage list rather than the popup.
        assertEquals("storage list", 16, Game.s_stateCurrent);
        tap(activity, new int[][] {{96, 90}, {219, 204}});
        assertEquals(0, Game.getCurrentStructureManager().getSavedStoreStructureCnt());
        assertEquals(shops, Game.s_structureCounts[1][0]);
    }

    /**
     * Each tap is followed by 40 frames so the next tap lands on the settled screen.
     */
    private static void tap(Activity activity, int[][] taps) {
        for (int[] xy : taps) {
            StartExample.tap(activity, xy[0], xy[1]);
            TutorialTest.frames(activity, 40);
        }
    }
}
