package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's city-play taps: from the start into a new city, then TOOLS, BUILD, PUBLIC, the
 * power plant's card, a spot, OK, and its three build steps (each step's XP item taken by the
 * next tap), after which the shop by the road has power.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityPlayTest {
    private static final String TAPS = "260,142@100;283,307@130;400,240@300;400,345@350;400,345@400;"
            + "400,345@450;733,437@480;737,133@520;350,98@540;157,420@560;600,400@600;517,465@640;"
            + "590,400@700;590,400@760;590,400@820;590,400@880;590,400@940;590,400@1000";

    /** Starts the module and plays the frames, giving each tap "x,y@frame" at its frame. */
    static void play(String taps, int frames) throws Exception {
        Activity activity = StartExample.launch("800x480").get();
        StartExample.focus(activity);
        for (int f = 0; f < frames; f++) {
            for (String tap : taps.split(";")) {
                if (tap.endsWith("@" + f)) {
                    String[] xy = tap.substring(0, tap.indexOf('@')).split(",");
                    StartExample.tap(activity, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                }
            }
            StartExample.frame(activity);
        }
    }

    @Test
    public void aPowerPlantBoughtPlacedAndBuiltPowersTheShop() throws Exception {
        play(TAPS, 1040);
        assertEquals(SYSTEM.K_INIT_COIN - 500, Game.decodeInt(Game.s_coin), 10);
        assertEquals(50, Game.s_maxPower);
        boolean shopPowered = false;
        for (Structure s : Game.m_pStructureManager.s_structures) {
            shopPowered |= s != null && s.m_nBuildingID == 100 && s.m_isPowerEnable;
        }
        assertTrue("shop powered", shopPowered);
    }
}
