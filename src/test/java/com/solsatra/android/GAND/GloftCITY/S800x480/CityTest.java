/*
 * Launches at 800x480 and drives the start screens by taps, with waitFor holding each tap back
 * until its state is reached: language selection, then the sound question, then the title. Before
 * tapping the title it also waits for loading step 10. It ends in gameplay, expecting the initial
 * coins and the tutorial switched on.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's taps from the start: the logo, the language selection (English), the sound
 * question (yes), the title once loaded, then the city of a new game with its starting coins and
 * the tutorial.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityTest {
    /**
     * Steps at most the given number of frames until the state is reached and asserts it.
     */
    private static void waitFor(Activity activity, int state, int frames) {
        for (int f = 0; f < frames && Game.s_stateCurrent != state; f++) {
            StartExample.frame(activity);
        }
        assertEquals(state, Game.s_stateCurrent);
        // Then runs 15 more frames so the screen has settled before a tap is sent.
        for (int f = 0; f < 15; f++) {
            StartExample.frame(activity);
        }
    }

    @Test
    public void tapsFromTheStartReachTheCityOfANewGame() throws Exception {
        Activity activity = StartExample.launch("800x480").get();
        StartExample.focus(activity);
        waitFor(activity, IStates.STATE_SELECT_LANGUAGES, 200);
        StartExample.tap(activity, 260, 142);
        waitFor(activity, IStates.STATE_SOUND_QUESTION, 50);
        StartExample.tap(activity, 283, 307);
        waitFor(activity, IStates.STATE_TITLE, 50);
        // The title can show before loading is done, so up to 300 frames are stepped until loading
        // step 10.
        for (int f = 0; f < 300 && Game.s_loadingStep != 10; f++) {
            StartExample.frame(activity);
        }
        // With one frame allowed, this only confirms the title is still current and adds the 15
        // settling frames.
        waitFor(activity, IStates.STATE_TITLE, 1);
        StartExample.tap(activity, 400, 240);
        waitFor(activity, IStates.STATE_GAMEPLAY, 300);
        // Coins are read through decodeInt and must equal SYSTEM.K_INIT_COIN for a new game.
        assertEquals(SYSTEM.K_INIT_COIN, Game.decodeInt(Game.s_coin));
        assertTrue("tutorial started", Game.s_tutorialEnabled);
    }
}
