/*
 * Checks that the launcher activity starts the module matching the configured screen size, and
 * that the wide module's game comes up on launch.
 */
package com.solsatra.android.GAND.GloftCITY;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Launch: Start picks the module that fits the screen and starts its activity. */
@RunWith(GameTestRunner.class)
public class LaunchTest {
    private static String startedModule() {
        // setup() drives the activity through create, start and resume, so its launch decision has
        // already run.
        Start start = Robolectric.buildActivity(Start.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        // Throws NullPointerException if Start started no activity.
        return next.getComponent().getClassName();
    }

    /**
     * The qualifiers give a 480x320 landscape screen at mdpi, where one dp is one pixel.
     */
    @Test
    @Config(qualifiers = "w480dp-h320dp-land-mdpi")
    public void smallScreenStartsS480x320() {
        assertEquals("com.solsatra.android.GAND.GloftCITY.S480x320.GloftLBCR", startedModule());
    }

    @Test
    @Config(qualifiers = "w800dp-h480dp-land-mdpi")
    public void wideScreenStartsS800x480() {
        assertEquals("com.solsatra.android.GAND.GloftCITY.S800x480.GloftLBCR", startedModule());
    }

    /** The S800x480 module creates its own Game, which starts on its logo state. */
    @Test
    public void wideScreenModuleCreatesItsGame() throws Exception {
        StartExample.launch("800x480");
        assertNotNull(com.solsatra.android.GAND.GloftCITY.S800x480.GloftLBCR.s_gameInstance);
        // These static fields belong to the S800x480 classes, not to this package's module.
        assertEquals(2, com.solsatra.android.GAND.GloftCITY.S800x480.Game.s_stateCurrent);
    }
}
