package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * The five mini-games of a new city, one after another: each super building is bought and built
 * through the build code, and its tap during the countdown opens its game (YES on the popup, then
 * PLAY); the game is played with taps until it ends by its own rule, pays a cut of the building's
 * countdown that follows the result, and its close button returns to the city.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MiniGamesTest {
    /**
     * Set by enter and read by end for the game in play.
     */
    private Activity activity;
    private Structure building;
    private int endTime;

    /**
     * Steps at most the given frames, stopping once done holds, and returns done's last value;
     * done is checked once more after the loop, so a supplier that taps can tap once more. With a
     * supplier that is always false it just steps the frames.
     */
    private boolean until(int frames, BooleanSupplier done) {
        for (int f = 0; f < frames && !done.getAsBoolean(); f++) {
            StartExample.frame(activity);
        }
        return done.getAsBoolean();
    }

    /**
     * One frame after each tap lets the game take it before the next.
     */
    private void tap(int x, int y) {
        StartExample.tap(activity, x, y);
        StartExample.frame(activity);
    }

    @Test
    public void eachGameEndsByItsRuleAndPaysByItsResult() throws Exception {
        activity = Play.city();
        // the super buildings are level 5's: the XP of levels 2 to 5 given, the level-up screen closed
        Game.AddExp(Game.s_levelUpExp[1] + Game.s_levelUpExp[2] + Game.s_levelUpExp[3] + Game.s_levelUpExp[4]
                - Game.decodeInt(Game.s_exp));
        // Sixty frames for the level-ups to take effect; the OK at 400,360 then closes the
        // level-up screen.
        Play.frames(activity, 60);
        assertEquals(5, Game.decodeInt(Game.s_level));
        assertTrue(Play.tap(activity, 400, 360, IStates.STATE_GAMEPLAY));

        // ladder soccer: a tap kicks, the ladder leads the ball to a goal; the fifth kick ends it
        enter(601, 0);
        // Five kicks: each tap kicks, inner state 2 is awaited, and the tap after it, skipped
        // after the fifth, goes on to the next kick.
        for (int level = 0; level < 5; level++) {
            tap(400, 460);
            assertTrue(until(200, () -> Game.s_miniGameInnerState == 2));
            if (level < 4) {
                tap(400, 460);
            }
        }
        // Goals are the lead over the other team, never below 0; the table gives the percent of
        // the countdown paid, so a lead of 2 pays 10.
        int goals = Math.max(0, Game.s_ladderSoccerMyTeamScore - Game.s_ladderSoccerOppositeTeamScore);
        end(40, new int[] {0, 5, 10, 20, 25, 30}[goals]);

        // match cards: each pair found at once leaves most of the 120 s
        enter(600, 1);
        until(55, () -> false); // the preview shows every card for 2 s
        for (int i = 0; i < 20; i++) {
            // For each card still in state 0, its partner is the first later card with the same
            // sprite; the inner loop stops once card i has turned.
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

        // fishing: the button of each fish's colour, in order, catches it; twenty groups
        enter(602, 2);
        // The supplier taps as well as checks: while the game runs (inner state 1) and a fish is
        // left to check, it taps that fish's colour button; buttons are 156 px apart from x 86, so
        // colour 2 is at 398.
        until(2000, () -> {
            if (Game.s_miniGameInnerState == 1 && Game.s_fish_check_index < Game.s_cur_fish_num) {
                tap(86 + 156 * Game.s_fish_group_info[Game.s_fish_check_index], 433);
            }
            return Game.s_isMiniGameFinished;
        });
        assertEquals(85, Game.s_MgResultValue);
        end(5, 30);

        // music: a tap on a lane moves the basket there, under the lowest falling note
        enter(603, 3);
        until(2000, () -> {
            int[] lowest = null;
            for (int[] note : Game.s_musicNote) {
                // The lowest note is the kept note with the greatest note[3]; note[2] is its lane,
                // 96 px wide from x 48, so lane 3 is tapped at 336.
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

        // whack-a-mole: a tap on a mole that is up hits it; the last wave ends the game
        enter(604, 4);
        until(3000, () -> {
            for (int[] mole : Game.s_MgMoles) {
                // mole[1] picks the sprite whose position is tapped, 60 px above it.
                if (mole[0] == 1 && mole[3] == 0) {
                    tap(Game.s_MgSprPlayer[mole[1]].posX, Game.s_MgSprPlayer[mole[1]].posY - 60);
                }
            }
            return Game.s_isMiniGameFinished;
        });
        assertTrue(Game.s_MgResultValue >= 50);
        end(5, 30);
    }

    /** Builds the building on a free spot, taps it through its build steps, then opens its game. */
    private void enter(int buildingId, int spot) {
        Game.AddCoin(SYSTEM.K_INIT_COIN); // each super building costs the coins a new city starts with
        Game.AddEnergy(4, true); // and the energy of its four build steps
        if (spot > 0) { // the next one goes right of it
            Game.SetCamera(Game.s_cameraX + 576, Game.s_cameraY);
        }
        StructureManager city = Game.getCurrentStructureManager();
        // Screen centre 400,240 turned into world coordinates by adding the camera.
        city.setBuildState(buildingId, 400 + Game.s_cameraX, 240 + Game.s_cameraY, true);
        building = city.m_pSelectedObj;
        city.completeBuild();
        // The tap point is 144 px right of the building's origin, in screen coordinates.
        int x = building.m_x - Game.s_cameraX + 144, y = building.m_y - Game.s_cameraY;
        // Taps the building at most 10 times, 10 frames apart, through its build steps until a
        // popup opens.
        for (int i = 0; i < 10 && !Gui.popup_exist; i++) {
            tap(x, y);
            until(10, () -> false);
        }
        // The countdown is read before the game, since end checks the cut against it.
        endTime = building.m_nEventEndTime;
        // YES on the popup; the state must then be the mini-game with no GUI task before PLAY is
        // tapped.
        tap(266, 327);
        assertTrue(until(20, () -> Game.s_stateCurrent == IStates.STATE_MINIGAME && Game.s_guiTaskType == 0));
        until(10, () -> false);
        tap(283, 404);
        assertTrue(until(5, () -> Game.s_isMiniGameStarted));
    }

    /** The game ended on its own; the result pays its grade's cut, and the close button leaves. */
    private void end(int frames, int percent) {
        // Miniature state 2 is the game's own end; the frames bound how long that may take.
        assertTrue("ended", until(frames, () -> Game.s_miniGameState == 2));
        System.out.println("mini-game " + Game.s_miniGameId + ": result " + Game.s_MgResultValue + " grade " + Game.s_MgGrade
                + ", countdown " + endTime + " -> " + building.m_nEventEndTime + " ms");
        assertEquals(percent, Game.GetMiniGameRewardTime());
        // The cut truncates: a 100000 ms countdown at 30 percent ends at 70000 ms.
        assertEquals(endTime - endTime * percent / 100, building.m_nEventEndTime);
        tap(400, 387);
        assertTrue(until(5, () -> Game.s_stateCurrent == IStates.STATE_GAMEPLAY));
        // Leaving the game resets its id to -1.
        assertEquals(-1, Game.s_miniGameId);
    }
}
