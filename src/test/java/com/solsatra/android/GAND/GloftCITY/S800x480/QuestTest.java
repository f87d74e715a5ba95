package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's tutorial and quest taps: the tutorial's three popups (the last starts the first
 * quest), the quest button, the quest, OK, the goal check closed, then a starter home bought,
 * placed and built in three steps, which ends the quest; its reward (100 coins, 20 XP) is paid.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestTest {
    @Test
    public void theTutorialStartsTheFirstQuestWhoseBuildingPaysItsReward() throws Exception {
        CityPlayTest.play("260,142@100;283,307@130;400,240@300;400,345@350;400,345@400;400,345@450;"
                + "50,428@500;40,338@540;400,368@600;683,92@660;733,437@700;737,133@740;160,98@780;157,420@820;"
                + "720,150@860;660,215@900;720,120@960;720,120@1020;720,120@1080;720,120@1140;400,386@1220", 1420);
        assertFalse("tutorial ended", Game.s_tutorialEnabled);
        assertEquals(SYSTEM.K_INIT_COIN - 100 + 2 + 100, Game.decodeInt(Game.s_coin));
        assertEquals(3 + 20, Game.decodeInt(Game.s_exp));
    }
}
