package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's collection taps, with the four items of the first collection owned (drops are
 * random, so the test gives them): TOOLS, COLLECT's list (layer 38, state 30), the first row's
 * TRADE, the reward screen (layer 39, state 31) closed back to the list, and the list's close,
 * after which the trade's 20 XP bring a new city's level 2, whose level-up screen's OK closes it.
 * A dropped item that is cleared before it is touched still counts.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTest {
    @Test
    public void aFullCollectionTradedForItsReward() throws Exception {
        Activity activity = Play.city();
        for (int i = 0; i < 4; i++) {
            Item.s_collectionCount[0][i] = 1;
        }
        int coins = Game.decodeInt(Game.s_coin);
        Play.taps(activity, 733, 437, 736, 351);
        assertEquals("collection list", 30, Game.s_stateCurrent);
        Play.taps(activity, 542, 165);
        assertEquals("reward screen", 31, Game.s_stateCurrent);
        assertEquals(coins + Item.s_odsData.m_Data[0][10], Game.decodeInt(Game.s_coin));
        assertEquals(0, Item.s_collectionCount[0][3]);
        // An item that drops and is cleared before anyone touches it (a save, a visit) counts.
        Game.AddCollectionItem(0, 3, null);
        Item.ClearRemains();
        assertEquals("a dropped item cleared untouched", 1, Item.s_collectionCount[0][3]);
        Play.taps(activity, 400, 342);
        assertEquals(30, Game.s_stateCurrent);
        Play.taps(activity, 717, 60);
        assertEquals("the trade's XP reaches level 2", 24, Game.s_stateCurrent);
        Play.taps(activity, 400, 360);
        assertEquals(25, Game.s_stateCurrent);
    }
}
