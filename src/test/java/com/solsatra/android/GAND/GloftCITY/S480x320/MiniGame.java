package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The steps the mini-game tests share. Each mini-game is entered from its super building in a new city (tap on the counting-down
 * building, YES on the popup, the game's start button), played with taps until it ends by its own
 * rule, pays a cut of the building's countdown that follows the result, and its close button
 * returns to the city.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class MiniGame {
    private Activity activity;
    private Structure building;
    private int endTime;

    /**
     * Draws frames until done answers true or the count runs out, and returns its last answer;
     * with () -> false it just draws the count.
     */
    boolean until(int frames, BooleanSupplier done) {
        for (int f = 0; f < frames && !done.getAsBoolean(); f++) {
            StartExample.frame(activity);
        }
        return done.getAsBoolean();
    }

    void tap(int x, int y) {
        StartExample.tap(activity, x, y);
        StartExample.frame(activity);
    }

    /**
     * After each tap in the x,y pairs, frames more frames are drawn.
     */
    private void taps(int frames, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            tap(xy[i], xy[i + 1]);
            until(frames, () -> false);
        }
    }

    /**
     * A new city past the tutorial reaches level 5 (its XP given, and the 100 coins the tutorial's house took, as
     * the building costs all 2000 a new city starts with), buys the building in the build menu's super tab,
     * places and builds it by touch; a tap on it during its countdown opens its game.
     */
    void enter(int buildingId) throws Exception {
        activity = TutorialTest.newGameThroughTutorial();
        Game.AddExp(2000);
        Game.AddCoin(100);
        until(10, () -> false);
        taps(10, 240, 240, 440, 290, 442, 61, 380, 66); // level-up OK, tools, build, super tab
        // The super tab lists buildings 600 to 603 in slots 0 to 3; a later id needs a tap at
        // (451,210) first, then sits in slot 3.
        int slot = buildingId - 600;
        if (slot > 3) {
            taps(10, 451, 210);
            slot = 3;
        }
        // Cards are 96 px apart from x 94.
        taps(20, 94 + 96 * slot, 280); // buy
        building = Game.getCurrentStructureManager().m_pSelectedObj;
        assertEquals(buildingId, building.m_nBuildingID);
        // World position less the camera gives the screen position.
        int x = building.m_x - Game.s_cameraX, y = building.m_y - Game.s_cameraY;
        taps(10, x + 63, y + 85); // place: the placement menu's OK
        CityPlay.drag(activity, 240, 150, 240, 250); // the building's footprint clear of the houses in front of it
        // The drag moved the camera, so the building's screen position is worked out again.
        x = building.m_x - Game.s_cameraX + 150;
        y = building.m_y - Game.s_cameraY - 8;
        // Up to ten taps go through the build steps until the countdown's popup shows.
        for (int i = 0; i < 10 && !Gui.popup_exist; i++) {
            taps(10, x, y); // the build steps, then the countdown asks to play
        }
        // Recorded before playing; end checks the cut taken from this value.
        endTime = building.m_nEventEndTime;
        // YES on the popup opens the game (state 29, task 0); the next tap is its start button.
        tap(160, 218);
        assertTrue(until(20, () -> Game.s_stateCurrent == 29 && Game.s_guiTaskType == 0));
        tap(170, 244);
        assertTrue(Game.s_isMiniGameStarted);
    }

    /** The game ended on its own; the result pays its grade's cut, and the close button leaves. */
    void end(int frames, int percent) {
        assertTrue("ended", until(frames, () -> Game.s_miniGameState == 2));
        assertEquals(percent, Game.GetMiniGameRewardTime());
        // A 30% cut of an end time of 1000 leaves 700.
        assertEquals(endTime - endTime * percent / 100, building.m_nEventEndTime);
        tap(240, 232);
        assertEquals(26, Game.s_stateCurrent);
        // -1 means no mini-game is running.
        assertEquals(-1, Game.s_miniGameId);
    }
}
