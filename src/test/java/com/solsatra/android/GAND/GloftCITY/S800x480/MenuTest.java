package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.WindowManager;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Back in the city opens the in-game menu (state 18, its sprites loaded on entry); its options
 * (21) toggle music and sound and pick a language (3, German), help (22) and more games (32) are
 * left with Back; the menu lets the screen sleep (MIDlet://allowSleep), resume keeps it awake
 * (MIDlet://stayAwake); exit saves and ends the game.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {
    @Test
    public void menuOptionsAndExit() throws Exception {
        Activity activity = Play.city();
        assertTrue("menu", Play.back(activity, IStates.STATE_MENU_INGAME));
        assertTrue("options", Play.tap(activity, 400, 125, IStates.STATE_MENU_INGAME_OPTIONS));
        boolean music = Game.m_SND_MusicEnabled;
        boolean sfx = Game.m_SND_SfxEnabled;
        // Each toggle tap stays in options; both flags must differ afterwards, so each tap has to
        // flip its own flag.
        Play.tap(activity, 367, 114, IStates.STATE_MENU_INGAME_OPTIONS);
        Play.tap(activity, 367, 183, IStates.STATE_MENU_INGAME_OPTIONS);
        assertNotEquals(music, Game.m_SND_MusicEnabled);
        assertNotEquals(sfx, Game.m_SND_SfxEnabled);
        assertTrue("help", Play.tap(activity, 367, 252, IStates.STATE_MENU_INGAME_HELP));
        assertTrue("help left", Play.back(activity, IStates.STATE_MENU_INGAME_OPTIONS));
        assertTrue("language", Play.tap(activity, 367, 321, IStates.STATE_SELECT_LANGUAGES));
        assertTrue("language picked", Play.tap(activity, 540, 142, IStates.STATE_MENU_INGAME_OPTIONS));
        assertEquals(1, Game.s_LanguageSelected);
        assertTrue("back to menu", Play.tap(activity, 117, 444, IStates.STATE_MENU_INGAME));
        assertTrue("more games", Play.tap(activity, 400, 320, IStates.STATE_IGP));
        assertTrue("more games left", Play.back(activity, IStates.STATE_MENU_INGAME));
        // With the menu up the keep-screen-on flag is cleared, so the screen may sleep; resume
        // sets it again.
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue("resume", Play.tap(activity, 400, 60, IStates.STATE_GAMEPLAY));
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertTrue("menu again", Play.back(activity, IStates.STATE_MENU_INGAME));
        // Exit's tap brings its confirmation while the state stays the menu; the YES at 266,327
        // then quits.
        Play.tap(activity, 400, 385, IStates.STATE_MENU_INGAME);
        assertTrue("exit", Play.tap(activity, 266, 327, IStates.STATE_QUIT));
        // The activity's destroy must have saved the game before it ended.
        assertTrue("saved", GloftLBCR.s_savedOnDestroy);
    }
}
