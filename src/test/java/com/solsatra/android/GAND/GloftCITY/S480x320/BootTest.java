/*
 * Boots the S480x320 module and steps frames until the logo state ends, checking that the logo is
 * drawn and the title follows.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The S480x320 module boots: the logo (state 3), then the title (state 6), drawn on screen. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BootTest {
    @Test
    public void logoThenTitleAreShown() throws Exception {
        Activity activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        boolean logoShown = false;
        // At least two frames run, then the loop continues while the game stays on state 3, up to
        // 200 frames.
        for (int f = 0; f < 200 && (f < 2 || Game.s_stateCurrent == 3); f++) {
            Bitmap screen = StartExample.frame(activity);
            // A non-white pixel at (100,110) while in state 3 counts as the logo having been
            // drawn.
            logoShown |= Game.s_stateCurrent == 3 && screen.getPixel(100, 110) != Color.WHITE;
        }
        assertTrue("logo drawn", logoShown);
        assertEquals(6, Game.s_stateCurrent);
    }
}
