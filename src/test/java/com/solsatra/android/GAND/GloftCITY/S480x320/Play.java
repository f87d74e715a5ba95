package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.StartExample;

/** From the launch to the city view of a new game past the tutorial (TutorialTest's walk). */
final class Play {
    static Activity city() throws Exception {
        return TutorialTest.newGameThroughTutorial();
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
