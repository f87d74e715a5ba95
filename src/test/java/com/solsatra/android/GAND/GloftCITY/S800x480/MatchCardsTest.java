package com.solsatra.android.GAND.GloftCITY.S800x480;

import org.junit.Test;

/** Match cards (building 600): every pair found in the first seconds pays the top cut. */
public class MatchCardsTest extends MiniGame {
    @Test
    public void pairsFoundFastPayTheTopCut() throws Exception {
        enter(600);
        until(55, () -> false); // the preview shows every card for 2 s
        for (int i = 0; i < 20; i++) {
            for (int j = i + 1; j < 20 && Game.s_matchCardState[i] == 0; j++) {
                if (Game.s_matchSpriteIndexes[i] == Game.s_matchSpriteIndexes[j]) {
                    tap(Game.s_matchX[i], Game.s_matchY[i] - 5);
                    until(6, () -> false);
                    tap(Game.s_matchX[j], Game.s_matchY[j] - 5);
                    until(6, () -> false);
                }
            }
        }
        end(40, 30);
    }
}
