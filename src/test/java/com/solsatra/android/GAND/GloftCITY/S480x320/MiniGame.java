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

    /** A new city buys and builds the building, whose tap during its countdown opens its game. */
    void enter(int buildingId) throws Exception {
        activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        until(200, () -> Game.s_stateCurrent == 6 && Game.s_stateFrameCnt >= 40);
        tap(240, 270);
        assertTrue(until(100, () -> Game.s_stateCurrent == 26));
        Game.s_tutorialEnabled = false; // the tutorial's steps are not this job
        StructureManager city = Game.getCurrentStructureManager();
        city.setBuildState(buildingId, 240 + Game.s_cameraX, 160 + Game.s_cameraY, true);
        building = city.m_pSelectedObj;
        city.completeBuild();
        int x = building.m_x - Game.s_cameraX + 72, y = building.m_y - Game.s_cameraY;
        for (int i = 0; i < 10 && !Gui.popup_exist; i++) {
            tap(x, y);
            until(10, () -> false);
        }
        endTime = building.m_nEventEndTime;
        tap(160, 218);
        assertTrue(until(20, () -> Game.s_stateCurrent == 29 && Game.s_guiTaskType == 0));
        tap(170, 244);
        assertTrue(Game.s_isMiniGameStarted);
    }

    /** The game ended on its own; the result pays its grade's cut, and the close button leaves. */
    void end(int frames, int percent) {
        assertTrue("ended", until(frames, () -> Game.s_miniGameState == 2));
        assertEquals(percent, Game.GetMiniGameRewardTime());
        assertEquals(endTime - endTime * percent / 100, building.m_nEventEndTime);
        tap(240, 232);
        assertEquals(26, Game.s_stateCurrent);
        assertEquals(-1, Game.s_miniGameId);
    }
}
