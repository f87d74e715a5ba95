package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The bar's friends button opens the friend list (state 12); a friend's row visits its city
 * (state 27), whose level groups hold buildings and whose closeness rises; home goes back. Help of
 * one of the friend's buildings pays the reward of the state it helped.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest {
    @Test
    public void visitFriendCityAndReturnHome() throws Exception {
        Activity activity = Play.city();
        Play.tap(activity, 440, 290, 26);
        assertTrue("friend list", Play.tap(activity, 442, 105, 12));
        // A new city has six friends.
        assertEquals(6, Game.cur_friend_num);
        assertTrue("friend city", Play.tap(activity, 80, 154, 27));
        int buildings = 0;
        Structure helped = null;
        // The last building found is the one helped below.
        for (Structure s : Game.getCurrentStructureManager().s_structures) {
            if (s != null) {
                buildings++;
                helped = s;
            }
        }
        assertTrue("friend buildings", buildings > 0);
        assertTrue("closer", Game.Get_Friend_Closeness(0) > 0);
        assertTrue("home", Play.tap(activity, 32, 292, 26));
        // Going home brings back the player's own structure manager, not a copy.
        assertTrue(Game.getCurrentStructureManager() == Game.m_pStructureManager);
        // Help of the friend's building pays the reward of the state it helps: income waiting
        // (13) is help case 2, not the case of the state it moves the building on to.
        int coins = Game.decodeInt(Game.s_coin);
        helped.setState(13);
        helped.helpExcute(true);
        // Clears what the help dropped, so its coins are counted before the check.
        Item.ClearRemains();
        assertEquals("help's coins", coins + Game.Get_Friend_Action_Reward(true, 2)[0], Game.decodeInt(Game.s_coin));
    }
}
