package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.app.Activity;
import android.view.KeyEvent;

import com.solsatra.android.GAND.GloftCITY.StartExample;

/** Plays the README's taps at 800x480: from the launch to the city after the tutorial's last step. */
final class Play {
    /**
     * The start's taps (logo, English, sound, title) and the tutorial's: three greetings, the
     * camera's looks around (no tap), a greeting, TOOLS, BUILD, HOUSE, the starter home, a
     * greeting, the home onto the cursor, OK, its build steps and XP item, a greeting, a start
     * home by the road started, a greeting, its rent collected, the popup that follows, a
     * greeting, TOOLS, BUILD, FARM, the farm plot, the plot onto the cursor, OK, the story popup
     * (it starts the first quest) and the quest button. The camera ends where it started.
     */
    static final String TUTORIAL = "260,142@100;283,307@130;400,240@300;400,345@350;400,345@400;400,345@450;"
            + "400,345@550;733,437@600;737,133@640;160,98@680;157,420@720;400,345@780;180,250@820;50,296@860;"
            + "150,190@900;150,190@940;150,190@980;150,190@1020;150,190@1060;150,190@1140;150,190@1220;"
            + "400,345@1260;447,184@1300;400,345@1340;447,184@1380;400,345@1440;400,345@1480;733,437@1520;"
            + "737,133@1560;65,98@1600;157,420@1640;150,110@1680;50,152@1720;400,345@1760;50,428@1800";
    /** The first frame after the tutorial. */
    static final int AFTER_TUTORIAL = 1830;
    /** The tutorial buys a starter home (100) and a farm plot (50) and collects one rent (20). */
    static final int COIN_AFTER_TUTORIAL = SYSTEM.K_INIT_COIN - 100 - 50 + 20;

    static Activity city() throws Exception {
        return start(TUTORIAL, AFTER_TUTORIAL);
    }

    /** Starts the module and plays the frames, giving each tap "x,y@frame" at its frame. */
    static Activity start(String taps, int frames) throws Exception {
        Activity activity = StartExample.launch("800x480").get();
        StartExample.focus(activity);
        play(activity, taps, frames);
        return activity;
    }

    /** Plays the frames, giving each tap "x,y@frame" at its frame. */
    static void play(Activity activity, String taps, int frames) {
        for (int f = 0; f < frames; f++) {
            // Every tap is checked on every frame, and taps of one frame are given in list order;
            // the '@' in the match keeps frame 1 from matching a tap at frame 11.
            for (String tap : taps.split(";")) {
                if (tap.endsWith("@" + f)) {
                    String[] xy = tap.substring(0, tap.indexOf('@')).split(",");
                    StartExample.tap(activity, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                }
            }
            StartExample.frame(activity);
        }
    }

    /** Taps x, y, then steps frames until the game is in the given state (at most 200). */
    static boolean tap(Activity activity, int x, int y, int state) {
        StartExample.tap(activity, x, y);
        return until(activity, state);
    }

    /** Presses Back, then steps frames until the game is in the given state. */
    static boolean back(Activity activity, int state) {
        // Back is a key down and up, as a device sends it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return until(activity, state);
    }

    private static boolean until(Activity activity, int state) {
        // At most 200 frames (8 s at 40 ms a frame) to reach the state with no GUI task pending.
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

    /** Taps each x, y pair in turn, 40 frames apart. */
    static void taps(Activity activity, int... xy) {
        // Takes x, y pairs, so the count must be even; a lone last x throws.
        for (int i = 0; i < xy.length; i += 2) {
            StartExample.tap(activity, xy[i], xy[i + 1]);
            frames(activity, 40);
        }
    }

    static void frames(Activity activity, int n) {
        for (int i = 0; i < n; i++) {
            StartExample.frame(activity);
        }
    }
}
