/*
 * Walks a fresh city past the tutorial, taps through the build menu to buy and place a building,
 * and checks the cash and coin totals.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/** The town hall is priced in cash: buying and placing it from the build menu takes 8 cash, no coins. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CashPurchaseTest {
    @Test
    public void buildingBoughtForCash() throws Exception {
        Activity activity = TutorialTest.newGameThroughTutorial();
        // Money is kept encoded, so totals are read through decodeInt before and after.
        int coins = Game.decodeInt(Game.s_coin);
        int cash = Game.decodeInt(Game.s_cash);
        int[][] taps = {{440, 290}, {442, 61}, {210, 66}, {190, 180}, {290, 222}};
        for (int[] xy : taps) {
            StartExample.tap(activity, xy[0], xy[1]);
            // 40 frames after each tap let the menu open, load and respond before the next touch.
            TutorialTest.frames(activity, 40);
        }
        assertEquals(cash - 8, Game.decodeInt(Game.s_cash));
        assertEquals(coins, Game.decodeInt(Game.s_coin));
    }
}
