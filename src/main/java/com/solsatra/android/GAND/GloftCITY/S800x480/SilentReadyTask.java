/*
 * Runnable that logs a marker, waits about two seconds, stamps game.timer with the current time
 * and then posts result 12.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class SilentReadyTask implements Runnable {

    private final Game game;


    SilentReadyTask(final Game game) {
        this.game = game;
    }


    public void run() {
        GLLib.Dbg("\n\n **************** IAP_SILENT_READY ****************\n\n");

        try {
            Thread.sleep(2000);
        }
        catch (final Exception ex) {
        }

        // The timestamp is written before result 12 is posted, so it is already current when that
        // result is set.
        game.timer = System.currentTimeMillis();
        game.setResult(12);
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
