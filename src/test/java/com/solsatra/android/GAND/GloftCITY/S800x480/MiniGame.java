package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The steps the S800x480 mini-game tests share. Each mini-game is entered from its super building
 * in a new city (tap on the counting-down building, YES on the popup, the game's PLAY button),
 * played with taps until it ends by its own rule, pays a cut of the building's countdown that
 * follows the result, and its close button returns to the city.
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
        activity = StartExample.launch("800x480").get();
        StartExample.focus(activity);
        assertTrue(until(200, () -> Game.s_stateCurrent == IStates.STATE_SELECT_LANGUAGES && Game.s_stateFrameCnt >= 15));
        tap(260, 142);
        assertTrue(until(50, () -> Game.s_stateCurrent == IStates.STATE_SOUND_QUESTION && Game.s_stateFrameCnt >= 15));
        tap(283, 307);
        assertTrue(until(400, () -> Game.s_stateCurrent == IStates.STATE_TITLE && Game.s_loadingStep == 10));
        until(15, () -> false);
        tap(400, 240);
        assertTrue(until(300, () -> Game.s_stateCurrent == IStates.STATE_GAMEPLAY));
        until(15, () -> false);
        tap(400, 345);
        until(50, () -> false);
        tap(400, 345);
        until(50, () -> false);
        Game.s_tutorialEnabled = false; // the tutorial's steps are not this job
        StructureManager city = Game.getCurrentStructureManager();
        city.setBuildState(buildingId, 400 + Game.s_cameraX, 240 + Game.s_cameraY, true);
        building = city.m_pSelectedObj;
        city.completeBuild();
        int x = building.m_x - Game.s_cameraX + 144, y = building.m_y - Game.s_cameraY;
        for (int i = 0; i < 10 && !Gui.popup_exist; i++) {
            tap(x, y);
            until(10, () -> false);
        }
        endTime = building.m_nEventEndTime;
        tap(266, 327);
        assertTrue(until(20, () -> Game.s_stateCurrent == IStates.STATE_MINIGAME && Game.s_guiTaskType == 0));
        until(10, () -> false);
        tap(283, 404);
        until(5, () -> false);
        assertTrue(Game.s_isMiniGameStarted);
    }

    /** The game ended on its own; the result pays its grade's cut, and the close button leaves. */
    void end(int frames, int percent) {
        assertTrue("ended", until(frames, () -> Game.s_miniGameState == 2));
        System.out.println("result " + Game.s_MgResultValue + " grade " + Game.s_MgGrade + " cut " + Game.GetMiniGameRewardTime() + " % countdown " + endTime + " -> " + building.m_nEventEndTime);
        assertEquals(percent, Game.GetMiniGameRewardTime());
        assertEquals(endTime - endTime * percent / 100, building.m_nEventEndTime);
        tap(400, 387);
        assertTrue(until(5, () -> Game.s_stateCurrent == IStates.STATE_GAMEPLAY));
        assertEquals(-1, Game.s_miniGameId);
    }
}
