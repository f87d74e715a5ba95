package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Music (building 603): a tap on a lane moves the basket there, under the falling notes. */
public class MusicTest extends MiniGame {
    @Test
    public void basketUnderTheNotesCatchesThem() throws Exception {
        enter(603);
        until(2000, () -> {
            int[] lowest = null;
            for (int[] note : Game.s_musicNote) {
                if (note[3] >= 0 && note[5] == 0 && note[0] < 5 && (lowest == null || note[3] > lowest[3])) {
                    lowest = note;
                }
            }
            if (lowest != null && lowest[2] != Game.s_musicBasketLocationIndex) {
                tap(48 + 96 * lowest[2], 250);
            }
            return Game.s_isMiniGameFinished;
        });
        assertTrue(Game.s_MgResultValue >= 120);
        end(5, 30);
    }
}
