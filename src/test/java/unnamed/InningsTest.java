/*
 * Each test starts a fresh match through Player.newMatch(true), presets scoreboard or canvas
 * fields so that one or two balls reach the innings' end, plays them with BattingTest.play or
 * BowlingTest.bowl, and waits for the game state the match should reach. The canvas is shared by
 * all tests and started once, past the help.
 */
package unnamed;

import static DrateRio.Player.FIRE;
import static DrateRio.Player.key;
import static DrateRio.Player.touch;
import static DrateRio.Player.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import DrateRio.GameCanvas;
import DrateRio.Player;

public class InningsTest
{
    private static GameCanvas canvas;

    @BeforeClass
    public static void start() throws Exception
    {
        canvas = Player.startPastTheHelp();
    }

    @Test
    public void afterTheOversTheSidesChangeForTheTargetAndTheSecondInningsEndsTheMatch() throws Exception
    {
        Player.newMatch(true);
        canvas.oversChoice = 1;
        canvas.scoreboard.ballOutcome = 5;
        BattingTest.play(3, 1);
        waitFor("the help at the innings' end", () -> GameCanvas.gameState == GameCanvas.STATE_HELP);
        key(FIRE);
        touch(120, 200); // the batting card
        // The first touch only takes the batting card away; the sides change on the second touch,
        // after the target shows.
        assertEquals(canvas.TURN_BATTING, canvas.turn);
        touch(120, 200); // the target
        assertEquals(canvas.TURN_BOWLING, canvas.turn);
        // The first innings' total is kept as battingScore while the scoreboard total restarts at
        // zero for the chase.
        assertEquals(7, canvas.battingScore);
        assertEquals(1, canvas.secondInnings);
        assertEquals(0, canvas.scoreboard.totalScore);

        canvas.scoreboard.ballOutcome = 5;
        BowlingTest.bowl(1);
        waitFor("the result", () -> GameCanvas.gameState == 2);
        touch(120, 200);
        assertEquals(0, GameCanvas.gameState);
    }

    @Test
    public void theTenthWicketEndsTheInnings() throws Exception
    {
        Player.newMatch(true);
        // With nine wickets preset, a single out makes the tenth.
        canvas.scoreboard.wicketsFallen = 9;
        BattingTest.play(0, 1);
        assertEquals(10, canvas.scoreboard.wicketsFallen);
        waitFor("the help at the innings' end", () -> GameCanvas.gameState == GameCanvas.STATE_HELP);
    }

    @Test
    public void passingTheTargetEndsTheSecondInnings() throws Exception
    {
        Player.newMatch(true);
        canvas.secondInnings = 1;
        canvas.bowlingScore = 5;
        // Two short of the target: the first call must leave the game running, the second passes
        // it.
        canvas.scoreboard.totalScore = 3;
        BattingTest.play(1, 2);
        assertEquals(GameCanvas.STATE_GAME, GameCanvas.gameState);
        BattingTest.play(1, 2);
        waitFor("the result", () -> GameCanvas.gameState == 2);
    }
}
