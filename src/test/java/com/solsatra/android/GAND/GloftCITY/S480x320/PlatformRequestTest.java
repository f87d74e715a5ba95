/*
 * Launches the 480x320 game and steps frames until state 6, then presses back and waits for a
 * toast. It checks that the toast reads string 7179 and that no activity was started. It then
 * calls platformRequest directly with a link and checks that the started intent carries that same
 * link.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Back while the title loads asks the platform for a toast: it shows, and no link is opened; a
 * real link, as the support item asks for, still opens.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformRequestTest {
    @Test
    public void backDuringLoadingShowsToast() throws Exception {
        Activity activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        // At most 200 frames; the test carries on even if state 6 is never reached.
        for (int f = 0; f < 200 && Game.s_stateCurrent != 6; f++) {
            StartExample.frame(activity);
        }
        // Both the down and the up event are sent, so the game sees a whole key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Each of up to 100 rounds sleeps 10 ms before a frame, giving work not driven by frames
        // time to post the toast.
        for (int f = 0; f < 100 && ShadowToast.getLatestToast() == null; f++) {
            Thread.sleep(10);
            StartExample.frame(activity);
        }
        assertEquals(Game.Get_String(7179), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so after this check the later one
        // can only see the intent from the support link.
        assertNull(shadowOf(activity).getNextStartedActivity());
        String support = "http://support.example/redir/?from=LBCR&op=ANMP&ctg=SUPPORT";
        GloftLBCR.s_cMIDletInstance.platformRequest(support);
        assertEquals(support, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
