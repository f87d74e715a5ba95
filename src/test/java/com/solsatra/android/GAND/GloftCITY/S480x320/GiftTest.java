package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * From the friend list a gift is sent (gift list, state 13; gift friend, state 14) and counts
 * against the five a player has; gifts the friends send on their 600 s timer show in the
 * messages (state 15), where one is accepted.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftTest {
    @Test
    public void sendGiftAndAcceptReceivedOne() throws Exception {
        Activity activity = Play.city();
        Play.tap(activity, 440, 290, 26);
        assertTrue("friend list", Play.tap(activity, 442, 105, 12));
        assertTrue("gift list", Play.tap(activity, 195, 74, 13));
        assertTrue("gift friend", Play.tap(activity, 84, 154, 14));
        Play.tap(activity, 81, 138, 14);
        assertTrue("sent", Play.tap(activity, 350, 64, 12));
        // One of the five gifts is spent, leaving 4, and the first friend's closeness rises to 1.
        assertEquals(4, Game.send_gift_num);
        assertEquals(1, Game.Get_Friend_Closeness(0));

        // 601 s steps pass the friends' 600 s gift timer; at most 20 steps.
        for (int i = 0; i < 20 && Game.friend_gift_num == 0; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(601));
            Play.frames(activity, 2);
        }
        int received = Game.friend_gift_num;
        assertTrue("gift received", received > 0);
        assertTrue("messages", Play.tap(activity, 75, 74, 15));
        // The messages screen's panel colour at (425,60), as ARGB.
        assertEquals(0xFFF5EBD0, StartExample.frame(activity).getPixel(425, 60));
        // Accepting the last gift returns to the friend list (12); otherwise the messages stay
        // open.
        Play.tap(activity, 375, 88, received > 1 ? 15 : 12);
        assertEquals(received - 1, Game.friend_gift_num);
    }
}
