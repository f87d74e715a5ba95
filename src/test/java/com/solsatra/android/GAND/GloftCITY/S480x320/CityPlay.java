package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.app.Activity;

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
    }

    void frames(int n) {
        for (int f = 0; f < n; f++) {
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
