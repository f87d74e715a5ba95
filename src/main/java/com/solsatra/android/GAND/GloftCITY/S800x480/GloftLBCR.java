/*
 * MIDlet entry point that owns the single Game through static fields. startApp creates and
 * initialises the Game only on its first call, then resumes it on every call. pauseApp pauses it,
 * and destroyApp saves the current slot at most once before quitting.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GloftLBCR extends MIDlet // java.lang.Object
   // -> javax.microedition.midlet.MIDlet
{

    public static Game       s_gameInstance    = null;
    public static boolean    s_savedOnDestroy  = false;

    public static GloftLBCR  s_cMIDletInstance = null;

    public GloftLBCR() {
        // Set on each construction, so it holds the most recently created MIDlet.
        s_cMIDletInstance = this;
    }


    public void startApp() {
        if (s_gameInstance == null) {
            s_gameInstance = new Game(this, Display.getDisplay(this));
            s_gameInstance.Init();
        }

        s_gameInstance.Resume();
    }


    public void pauseApp() {
        s_gameInstance.Pause();
    }


    public void destroyApp(final boolean unconditional) {
        if (s_gameInstance != null) {
            GLLib.Dbg("GloftCITY.destroyApp");

            // s_savedOnDestroy keeps a repeated destroyApp from saving the slot a second time.
            if (!s_savedOnDestroy) {
                Game.TrySaveGame(Game.s_currentSlot);
                s_savedOnDestroy = true;
            }

            GLLib.Quit();
        }
        // Called even when no Game was ever created.
        notifyDestroyed();
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
