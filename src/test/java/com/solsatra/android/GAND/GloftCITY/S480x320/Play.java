package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.StartExample;

/** Plays the start example's taps: from the launch to the city view after the tutorial's OKs. */
final class Play {
    static Activity city() throws Exception {
        Activity activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        frames(activity, 200);
        StartExample.tap(activity, 240, 270);
        frames(activity, 100);
        StartExample.tap(activity, 240, 230);
        frames(activity, 50);
        StartExample.tap(activity, 240, 230);
        frames(activity, 50);
        return activity;
    }

    /** Taps x, y, then steps frames until the game is in the given state (at most 200). */
    static boolean tap(Activity activity, int x, int y, int state) {
        StartExample.tap(activity, x, y);
        for (int f = 0; f < 200; f++) {
            StartExample.frame(activity);
            if (Game.s_stateCurrent == state && Game.s_guiTaskType == 0) {
                frames(activity, 40);
                return true;
            }
        }
        return false;
    }

    static void frames(Activity activity, int n) {
        for (int i = 0; i < n; i++) {
            StartExample.frame(activity);
        }
    }
}
