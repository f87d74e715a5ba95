package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * A new S480x320 city reached from the title past the tutorial (TutorialTest's walk), played on
 * through the game's own touch handling.
 */
final class CityPlay {
    final Activity activity;

    CityPlay() throws Exception {
        activity = TutorialTest.newGameThroughTutorial();
        drag(activity, 120, 100, 240, 160); // back from the tutorial's camera goal (+120,+60) to the map's centre
    }

    void frames(int n) {
        for (int f = 0; f < n; f++) {
            StartExample.frame(activity);
        }
    }

    /** A finger drawn across the map, which scrolls it. */
    static void drag(Activity activity, int x0, int y0, int x1, int y1) {
        // The game draws into, and takes touches from, the first child of the content frame.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // DOWN, ten MOVEs 40 ms apart, then UP at 500 ms, with a frame after each so the game sees
        // every position; 120,100 to 240,160 moves 12,6 a step.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        StartExample.frame(activity);
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
            StartExample.frame(activity);
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x1, y1, 0));
        // Ten more frames let the scroll settle before the caller taps.
        for (int f = 0; f < 10; f++) {
            StartExample.frame(activity);
        }
    }

    /** A tap, then 8 frames for the game to answer it. */
    void tap(int x, int y) {
        StartExample.tap(activity, x, y);
        frames(8);
    }

    /** Several taps given as x,y pairs. */
    void taps(int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            tap(xy[i], xy[i + 1]);
        }
    }

    /** The device's clock moves on by the seconds given, then 20 frames are drawn. */
    void later(int seconds) {
        // Idling the main looper this long also moves the device's clock on, which the game's
        // timers read.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        frames(20);
    }

    /**
     * TOOLS opens the bar, BUILD the building menu, then a category tab and the card at x; the
     * menu loads its icons for some frames after it opens and after a tab is changed.
     */
    void buy(int tabX, int cardX) {
        taps(440, 292, 442, 61);
        frames(10);
        tap(tabX, 70);
        frames(10);
        tap(cardX, 160);
    }

    /**
     * The first structure with this id, or null when there is none; empty slots are skipped.
     */
    static Structure find(int buildingId) {
        for (Structure s : Game.getCurrentStructureManager().s_structures) {
            if (s != null && s.m_nBuildingID == buildingId) {
                return s;
            }
        }
        return null;
    }

    static int coins() {
        return Game.decodeInt(Game.s_coin);
    }
}
