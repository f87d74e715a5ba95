package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The bar's friends button opens the friend list (state 11); a friend's city (26) is visited,
 * with its buildings and closeness up, and left for home (25); a gift is sent (gift list 12, gift
 * friend 13); gifts the friends send on their timer show in the messages (14), where one is
 * accepted. Help of one of the friend's buildings pays the reward of the state it helped. The
 * visit drops the home city's cars, and their count.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FriendsTest {
    private static void friendList(Activity activity) {
        Play.tap(activity, 733, 438, IStates.STATE_GAMEPLAY);
        assertTrue("friend list", Play.tap(activity, 736, 207, IStates.STATE_MENU_FRIENDLIST));
    }

    @Test
    public void visitGiftAndMessages() throws Exception {
        Activity activity = Play.city();
        for (int i = 0; i < 3; i++) {
            new Person(Person.CAR1, 0, 0);
        }
        friendList(activity);
        assertTrue("visit", Play.tap(activity, 146, 207, IStates.STATE_FRIENDCITY));
        // The home city's persons are gone, and so are its cars from the count that caps them.
        int cars = 0;
        for (Person p : Person.s_persons) {
            cars += p != null && p.isCar ? 1 : 0;
        }
        assertEquals("cars", cars, Person.s_car1Count + Person.s_bikeCount);
        int buildings = 0;
        Structure helped = null;
        for (Structure s : Game.getCurrentStructureManager().s_structures) {
            if (s != null) {
                buildings++;
                helped = s;
            }
        }
        assertTrue("friend's buildings", buildings > 0);
        assertEquals(2, Game.Get_Friend_Closeness(0));
        assertTrue("home", Play.tap(activity, 53, 436, IStates.STATE_GAMEPLAY));

        friendList(activity);
        int gifts = Game.send_gift_num;
        assertTrue("gift list", Play.tap(activity, 323, 102, IStates.STATE_MENU_GIFT_LIST));
        assertTrue("gift friend", Play.tap(activity, 146, 254, IStates.STATE_MENU_GIFT_FRIEND));
        Play.tap(activity, 146, 200, IStates.STATE_MENU_GIFT_FRIEND);
        assertTrue("sent", Play.tap(activity, 580, 87, IStates.STATE_MENU_FRIENDLIST));
        assertEquals(gifts - 1, Game.send_gift_num);

        for (int i = 0; i < 20 && Game.friend_gift_num == 0; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(601));
            Play.frames(activity, 2);
        }
        int received = Game.friend_gift_num;
        assertTrue("gift received", received > 0);
        assertTrue("messages", Play.tap(activity, 123, 102, IStates.STATE_MENU_FRIEND_MESSAGE));
        Play.tap(activity, 550, 157, received > 1 ? IStates.STATE_MENU_FRIEND_MESSAGE : IStates.STATE_MENU_FRIENDLIST);
        assertEquals(received - 1, Game.friend_gift_num);
        // Help of the friend's building pays the reward of the state it helps: income waiting
        // (13) is help case 2, not the case of the state it moves the building on to.
        int coins = Game.decodeInt(Game.s_coin);
        helped.setState(13);
        helped.helpExcute(true);
        Item.ClearRemains();
        assertEquals("help's coins", coins + Game.Get_Friend_Action_Reward(true, 2)[0], Game.decodeInt(Game.s_coin));
    }
}
