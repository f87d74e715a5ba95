package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The LV icon opens the in-game menu (state 19); its options (state 22) toggle music and sound
 * effects and pick a language (state 4), and back returns to the menu.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OptionsTest {
    @Test
    public void optionsToggleSoundAndPickLanguage() throws Exception {
        Activity activity = Play.city();
        assertTrue("menu", Play.tap(activity, 19, 7, 19));
        assertTrue("options", Play.tap(activity, 240, 74, 22));
        boolean music = Game.m_SND_MusicEnabled;
        boolean sfx = Game.m_SND_SfxEnabled;
        Play.tap(activity, 240, 74, 22);
        Play.tap(activity, 240, 120, 22);
        assertNotEquals(music, Game.m_SND_MusicEnabled);
        assertNotEquals(sfx, Game.m_SND_SfxEnabled);
        assertTrue("language", Play.tap(activity, 240, 212, 4));
        assertTrue("language picked", Play.tap(activity, 315, 68, 22));
        assertEquals(1, Game.s_LanguageSelected);
        assertTrue("back to menu", Play.tap(activity, 60, 294, 19));
    }
}
