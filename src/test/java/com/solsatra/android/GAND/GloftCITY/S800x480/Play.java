package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.app.Activity;
import android.view.KeyEvent;

import com.solsatra.android.GAND.GloftCITY.StartExample;

/** Plays the README's taps at 800x480: from the launch to the city after the tutorial's three popups. */
final class Play {
    static Activity city() throws Exception {
        Activity activity = StartExample.launch("800x480").get();
        StartExample.focus(activity);
        frames(activity, 100);
        StartExample.tap(activity, 260, 142);
        frames(activity, 30);
        StartExample.tap(activity, 283, 307);
        frames(activity, 170);
        StartExample.tap(activity, 400, 240);
        frames(activity, 50);
        StartExample.tap(activity, 400, 345);
        frames(activity, 50);
        StartExample.tap(activity, 400, 345);
        frames(activity, 50);
        StartExample.tap(activity, 400, 345);
        frames(activity, 50);
        return activity;
    }

    /** Taps x, y, then steps frames until the game is in the given state (at most 200). */
    static boolean tap(Activity activity, int x, int y, int state) {
        StartExample.tap(activity, x, y);
        return until(activity, state);
    }

    /** Presses Back, then steps frames until the game is in the given state. */
    static boolean back(Activity activity, int state) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return until(activity, state);
    }

    private static boolean until(Activity activity, int state) {
        for (int f = 0; f < 200; f++) {
            StartExample.frame(activity);
            if (Game.s_stateCurrent == state && Game.s_guiTaskType == 0) {
                // the in-game menu takes no input in its first second (25 frames)
                frames(activity, 30);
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
