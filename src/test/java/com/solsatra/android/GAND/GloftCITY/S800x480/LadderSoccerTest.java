package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Ladder soccer (building 601): a tap kicks, the ladder leads the ball to a goal; five levels. */
public class LadderSoccerTest extends MiniGame {
    @Test
    public void fiveKicksEndTheGame() throws Exception {
        enter(601);
        for (int level = 0; level < 5; level++) {
            tap(400, 460);
            assertTrue(until(200, () -> Game.s_miniGameInnerState == 2));
            if (level < 4) {
                tap(400, 460);
            }
        }
        int goals = Math.max(0, Game.s_ladderSoccerMyTeamScore - Game.s_ladderSoccerOppositeTeamScore);
        end(40, new int[] {0, 5, 10, 20, 25, 30}[goals]);
    }
}
