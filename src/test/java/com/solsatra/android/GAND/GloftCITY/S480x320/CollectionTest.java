package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * With the four items of the first collection owned (drops are random, so the test gives them),
 * COLLECT's list (layer 38, state 31) trades them for the collection's reward; the reward screen
 * (layer 39, state 32) closes back to the list, and the list's close to the city. A dropped item
 * that is cleared before it is touched still counts.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollectionTest {
    @Test
    public void fullCollectionTradedForItsReward() throws Exception {
        Activity activity = TutorialTest.newGameThroughTutorial();
        for (int i = 0; i < 4; i++) {
            // One of each of the first collection's four items, as a full set needs.
            Item.s_collectionCount[0][i] = 1;
        }
        int coins = Game.decodeInt(Game.s_coin);
        tap(activity, 440, 290);
        tap(activity, 442, 193);
        assertEquals("collection list", 31, Game.s_stateCurrent);
        tap(activity, 340, 117);
        assertEquals("reward screen", 32, Game.s_stateCurrent);
        // The reward is column 10 of the collection's row in the item table.
        assertEquals(coins + Item.s_odsData.m_Data[0][10], Game.decodeInt(Game.s_coin));
        // The trade uses up the items it took.
        assertEquals(0, Item.s_collectionCount[0][3]);
        // An item that drops and is cleared before anyone touches it (a save, a visit) counts.
        Game.AddCollectionItem(0, 3, null);
        // ClearRemains counts a dropped item that no one touched.
        Item.ClearRemains();
        assertEquals("a dropped item cleared untouched", 1, Item.s_collectionCount[0][3]);
        tap(activity, 240, 228);
        assertEquals(31, Game.s_stateCurrent);
        tap(activity, 430, 40);
        // State 25 is the level-up screen: the trade's XP is enough for level 2.
        assertEquals("the trade's XP reaches level 2", 25, Game.s_stateCurrent);
    }

    private static void tap(Activity activity, int x, int y) {
        StartExample.tap(activity, x, y);
        TutorialTest.frames(activity, 40);
    }
}
