package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's storage taps: STORE's popup (layer 14) puts a farm house away (YES), the mode's
 * exit, then STORE's list (layer 15) takes it out again and places it on a new spot.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorageTest {
    @Test
    public void aHomePutAwayIsPlacedAgainFromTheList() throws Exception {
        Activity activity = Play.city();
        // Homes are counted at index 0, 0 of the structure counts.
        int homes = Game.s_structureCounts[0][0];
        // TOOLS, STORE, the store choice, the home, YES, and TOOLS again to leave the mode.
        Play.taps(activity, 733, 437, 736, 279, 400, 228, 255, 280, 266, 327, 733, 437);
        assertEquals(1, Game.getCurrentStructureManager().getSavedStoreStructureCnt());
        assertEquals(homes - 1, Game.s_structureCounts[0][0]);
        Play.taps(activity, 733, 437, 736, 279, 400, 300);
        assertEquals("storage list", 15, Game.s_stateCurrent);
        // The list's first entry, placed at 720,150 and confirmed with OK.
        Play.taps(activity, 171, 165, 720, 150, 660, 215);
        assertEquals(0, Game.getCurrentStructureManager().getSavedStoreStructureCnt());
        assertEquals(homes, Game.s_structureCounts[0][0]);
        // State 0 of the manager: the placement ended the mode.
        assertEquals(0, Game.getCurrentStructureManager().m_nState);
    }
}
