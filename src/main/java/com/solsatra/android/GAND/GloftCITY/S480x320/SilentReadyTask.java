/*
 * Runnable that waits two seconds, stamps game.timer with the current time and then reports result
 * code 12, so the timer is already set when the result is posted.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

final class SilentReadyTask implements Runnable {
    private final Game game;

    SilentReadyTask(Game game) {
        this.game = game;
    }

    public void run() {
        GLLib.Dbg("\n\n **************** IAP_SILENT_READY ****************\n\n");
        try {
            Thread.sleep(2000L);
        } catch (Exception e) {
        }

        game.timer = System.currentTimeMillis();
        game.setResult(12);
    }

    public static final InputStream GetResourceAsStream(Class cls, String name) {
        return Utils.getResourceAsStream(name);
    }
}
