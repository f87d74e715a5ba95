/*
 * Exits a running city through the in-game menu and checks that the exit both finished the
 * activity and wrote the save.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The in-game menu's exit, confirmed, saves the city and closes the activity. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitTest {
    @Test
    public void exitSavesAndEnds() throws Exception {
        Activity activity = Play.city();
        // A distinctive coin total set just before exiting must be what the save holds.
        Game.s_coin = Game.encodeInt(1234);
        assertTrue("menu", Play.tap(activity, 19, 7, 19));
        Play.tap(activity, 240, 250, 19);
        assertTrue("confirm", Gui.popup_exist);
        Play.tap(activity, 160, 218, -1);
        assertTrue("ended", activity.isFinishing());

        // Coins are overwritten so that only the record written at exit can restore 1234.
        Game.s_coin = Game.encodeInt(5);
        assertTrue(Game.LoadGame(Game.s_currentSlot));
        assertEquals(1234, Game.decodeInt(Game.s_coin));
    }
}
