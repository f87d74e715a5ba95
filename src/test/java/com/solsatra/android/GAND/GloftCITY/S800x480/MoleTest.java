package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Whack-a-mole (building 604): a tap on a mole that is up hits it; the 25th wave ends the game. */
public class MoleTest extends MiniGame {
    @Test
    public void molesHitScoreUntilTheLastWave() throws Exception {
        enter(604);
        until(3000, () -> {
            for (int[] mole : Game.s_MgMoles) {
                if (mole[0] == 1 && mole[3] == 0) {
                    tap(Game.s_MgSprPlayer[mole[1]].posX, Game.s_MgSprPlayer[mole[1]].posY - 60);
                }
            }
            return Game.s_isMiniGameFinished;
        });
        assertTrue(Game.s_MgResultValue >= 50);
        end(5, 30);
    }
}
