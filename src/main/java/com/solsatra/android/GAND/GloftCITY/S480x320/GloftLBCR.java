/*
 * MIDlet entry that creates and initialises one shared Game on the first start, resumes it on
 * every start, pauses it on pause and, on destroy, saves the current slot once before quitting.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class GloftLBCR extends MIDlet {

	public static GloftLBCR s_cMIDletInstance;
	public static Game s_gameInstance;
	public static boolean s_savedOnDestroy;

	public GloftLBCR() {
		GloftLBCR.s_cMIDletInstance = this;
	}

	public void startApp() {
		if (GloftLBCR.s_gameInstance == null) {
			GloftLBCR.s_gameInstance = new Game(this, Display.getDisplay(this));
			GloftLBCR.s_gameInstance.Init();
		}
		GloftLBCR.s_gameInstance.Resume();
	}

	public void pauseApp() {
		GloftLBCR.s_gameInstance.Pause();
	}

	public void destroyApp(final boolean isUnconditional) {
		if (GloftLBCR.s_gameInstance != null) {
			GLLib.Dbg("GloftLBCR.destroyApp");
			// The flag stops repeated destroy calls from saving again; notifyDestroyed runs even
			// when no game was ever created.
			if (!GloftLBCR.s_savedOnDestroy) {
				Game.TrySaveGame(Game.s_currentSlot);
				GloftLBCR.s_savedOnDestroy = true;
			}
			GLLib.Quit();
		}
		notifyDestroyed();
	}

	public static final InputStream GetResourceAsStream(final Class cls, final String file) {
		return Utils.getResourceAsStream(file);
	}

}
