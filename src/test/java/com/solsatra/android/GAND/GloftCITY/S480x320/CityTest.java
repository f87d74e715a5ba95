/*
 * Starts the S480x320 module, waits on the title, taps start, and checks that the new city's coins
 * survive a save and load.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tap on the title's start item loads a new game into the city view (state 26), and the city
 * saved to the record stores loads back.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityTest {
    @Test
    public void newGameReachesCityAndItsSaveLoadsBack() throws Exception {
        Activity activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        // Waits until the title state has run 40 frames, giving up after 200 frames in all.
        for (int f = 0; f < 200 && (Game.s_stateCurrent != 6 || Game.s_stateFrameCnt < 40); f++) {
            StartExample.frame(activity);
        }
        StartExample.tap(activity, 240, 270);
        boolean city = false;
        // Steps up to 100 frames, stopping as soon as the city view state appears.
        for (int f = 0; f < 100 && !city; f++) {
            StartExample.frame(activity);
            city = Game.s_stateCurrent == 26;
        }
        assertTrue("city view reached", city);
        int coins = Game.decodeInt(Game.s_coin);
        assertEquals(2000, coins);

        Game.SaveGame(Game.s_currentSlot);
        // Overwriting the coins before loading shows that the 2000 comes back from the saved
        // record, not from memory.
        Game.s_coin = Game.encodeInt(5);
        assertTrue(Game.LoadGame(Game.s_currentSlot));
        assertEquals(coins, Game.decodeInt(Game.s_coin));
    }
}
