package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Fishing (building 602): the button of each fish's colour, in the fishes' order, catches it. */
public class FishingTest extends MiniGame {
    @Test
    public void everyFishOfTwentyGroupsCaught() throws Exception {
        enter(602);
        until(2000, () -> {
            if (Game.s_miniGameInnerState == 1 && Game.s_fish_check_index < Game.s_cur_fish_num) {
                tap(86 + 156 * Game.s_fish_group_info[Game.s_fish_check_index], 433);
            }
            return Game.s_isMiniGameFinished;
        });
        assertEquals(85, Game.s_MgResultValue);
        end(5, 30);
    }
}
