package unnamed;

import static DrateRio.Player.touch;
import static DrateRio.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import DrateRio.GameCanvas;
import DrateRio.Player;

public class BowlingTest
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
        Player.newMatch(false);
    }

    // One ball: a touch takes the card or the last result away, then the touch on the
    // delivery's button bowls it.
    static void bowl(int delivery) throws InterruptedException
    {
        // The same touch pattern as BattingTest.play, with the same button layout.
        if (!MatchScreen.inningsEnded)
            touch(120, 200);
        touch(delivery <= 3 ? 20 : 220, 70 + 80 * ((delivery - 1) % 3));
        assertEquals(delivery, Player.canvas.bowlingInput.bowlerFrame);
        // pointerDown stays true until the ball has passed.
        waitFor("the ball to pass", () -> !Player.canvas.bowlingInput.pointerDown);
        Thread.sleep(100);
    }

    // One ball of delivery 2, slow enough to meet the batsman in his first frame before the
    // wicket, bowled once he is back in his stance: the shot he plays when it reaches him.
    static int bowlToTheBatsman() throws InterruptedException
    {
        // resetPending is false while the batsman stands in his stance.
        waitFor("the batsman in his stance", () -> !BatterAnimator.resetPending);
        if (!MatchScreen.inningsEnded)
            touch(120, 200);
        // The left button in the middle row, delivery 2.
        touch(20, 150);
        // resetPending turns true at the contact. The shot is read then, before the batsman goes
        // back to his stance.
        waitFor("the ball to reach the batsman", () -> BatterAnimator.resetPending);
        int shot = Player.canvas.bowlingField.shotType;
        waitFor("the ball to pass", () -> !Player.canvas.bowlingInput.pointerDown);
        Thread.sleep(100);
        return shot;
    }

    @Test
    public void theComputerPlaysItsShotWhenTheBallReachesHimAndTheBallIsScored() throws Exception
    {
        int shot = bowlToTheBatsman();
        MatchScreen board = canvas.scoreboard;
        assertEquals(1, board.ballOutcome);
        assertEquals(0, board.ballsBowled);
        // No shot is always bowled, frame 5.
        if (shot == 0)
            assertEquals(5, board.animFrame);
        if (board.animFrame == 5 || board.animFrame == 6)
            assertEquals(1, board.wicketsFallen);
        else
            assertEquals(board.runsOnBall, board.totalScore);
        // Waits for the stance so the next test's ball starts clean.
        waitFor("the batsman back in his stance", () -> !BatterAnimator.resetPending && canvas.bowlingField.shotType == 0);
    }

    @Test
    public void theComputerPlaysOneOfTheSixShotsAndShotFiveIsOutWhereTheTableSaysSo() throws Exception
    {
        for (int i = 0; i < 100; i++)
        {
            int shot = BatterAnimator.randomLevel();
            assertTrue(shot >= 1 && shot <= 6);
        }
        // delivery 2: shot 5 is out, where the other rows of shot 5 gave one run
        int shot = 0;
        // Up to 40 balls until the random shot is 5. Clearing wickets and overs keeps the innings
        // from ending.
        for (int ball = 0; ball < 40 && shot != 5; ball++)
        {
            canvas.scoreboard.wicketsFallen = 0;
            canvas.scoreboard.ballsBowled = 0;
            shot = bowlToTheBatsman();
        }
        assertEquals(5, shot);
        assertEquals(5, canvas.scoreboard.animFrame);
        assertEquals(1, canvas.scoreboard.wicketsFallen);
    }

    @Test
    public void aTouchOffTheButtonsBowlsNothing() throws Exception
    {
        // The first touch takes the card away, and the second is off the buttons.
        touch(120, 200);
        touch(120, 200);
        assertTrue(canvas.bowlingInput.pointerDown);
        Thread.sleep(500);
        // Phase 0: no delivery started.
        assertEquals(0, canvas.bowlingInput.phase);
    }

    @Test
    public void theSixthBallMakesTheOverOnce() throws Exception
    {
        touch(120, 200); // the card first: it sets the balls of the over to 0 while it shows
        canvas.scoreboard.ballOutcome = 5;
        bowl(6);
        assertEquals(1, canvas.scoreboard.ballsBowled);
        waitFor("the batting card to start the next over", () -> canvas.scoreboard.ballOutcome == 0);
        assertEquals(1, canvas.scoreboard.ballsBowled);
    }
}
