package unnamed;

import static DrateRio.Player.touch;
import static DrateRio.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import DrateRio.GameCanvas;
import DrateRio.Player;

public class BattingTest
{
    private static GameCanvas canvas;

    @BeforeClass
    public static void start() throws Exception
    {
        canvas = Player.startPastTheHelp();
    }

    @Before
    public void newMatch() throws Exception
    {
        Player.newMatch(true);
    }

    // One ball: a touch takes the card or the last result away, then the touch on the shot's
    // button (0: off the buttons) starts the computer's delivery, here of the given type.
    static void play(int shot, int delivery) throws InterruptedException
    {
        if (!MatchScreen.inningsEnded)
            touch(120, 200);
        assertFalse("the bowler waits for the player", Player.canvas.battingField.finished);
        if (shot == 0)
            touch(120, 200);
        else
            touch(shot <= 3 ? 20 : 220, 70 + 80 * ((shot - 1) % 3));
        assertEquals(shot, Player.canvas.battingInput.shotType);
        Player.canvas.battingField.bowlerFrame = delivery;
        waitFor("the ball to pass", () -> !Player.canvas.battingField.finished);
        Thread.sleep(100);
    }

    @Test
    public void theShotScoresAsTheTableSaysAndAnEvenTotalGoesToTheStriker() throws Exception
    {
        play(3, 1);
        assertEquals(4, canvas.scoreboard.animFrame);
        assertEquals(6, canvas.scoreboard.totalScore);
        assertEquals(6, canvas.scoreboard.batterScores[0]);
        assertEquals(1, canvas.scoreboard.ballOutcome);
        assertEquals(0, canvas.scoreboard.ballsBowled);
    }

    @Test
    public void anOddTotalGoesToTheOtherBatsman() throws Exception
    {
        play(1, 2);
        assertEquals(1, canvas.scoreboard.totalScore);
        assertEquals(0, canvas.scoreboard.batterScores[0]);
        assertEquals(1, canvas.scoreboard.batterScores[1]);
    }

    @Test
    public void aBallMetWithNoShotIsBowled() throws Exception
    {
        play(0, 1);
        assertEquals(5, canvas.scoreboard.animFrame);
        assertEquals(1, canvas.scoreboard.wicketsFallen);
        assertEquals(0, canvas.scoreboard.totalScore);
    }

    @Test
    public void deliveryZeroIsBowledAndTheSixthBallMakesTheOver() throws Exception
    {
        canvas.scoreboard.ballOutcome = 5;
        play(1, 0);
        assertEquals(1, canvas.scoreboard.ballsBowled);
        waitFor("the batting card to start the next over", () -> canvas.scoreboard.ballOutcome == 0);
        assertEquals(1, canvas.scoreboard.ballsBowled);
    }
}
