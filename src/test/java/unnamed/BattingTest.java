/*
 * Plays balls of a batting innings by touching the shot buttons. It forces the computer's delivery
 * by writing battingField.bowlerFrame after the touch that starts it, then checks the scoreboard
 * once the ball has passed. Each test gets a fresh match, already past the help of its first card.
 */
package unnamed;

import static DrateRio.Player.touch;
import static DrateRio.Player.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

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
        // While inningsEnded is false, a first touch clears the card or the last ball's result,
        // since SpriteAnimator.handleTouch toggles that flag.
        if (!MatchScreen.inningsEnded)
            touch(120, 200);
        assertFalse("the bowler waits for the player", Player.canvas.battingField.finished);
        if (shot == 0)
            touch(120, 200);
        else
            touch(shot <= 3 ? 20 : 220, 70 + 80 * ((shot - 1) % 3));
        assertEquals(shot, Player.canvas.battingInput.shotType);
        // Overrides the delivery the game picked; the value indexes GameTickTask's RISE and DRIFT.
        Player.canvas.battingField.bowlerFrame = delivery;
        waitFor("the ball to pass", () -> !Player.canvas.battingField.finished);
        Thread.sleep(100);
    }

    @Test
    public void theShotScoresAsTheTableSaysAndAnEvenTotalGoesToTheStriker() throws Exception
    {
        play(3, 1);
        // animFrame 4 is below 5, so the 6 runs count. The striker's index is wicketsFallen 0 plus
        // the pre-ball total 0 % 2, which gives batter 0. ballOutcome 1 is not over 5, so no over
        // has been bowled yet.
        assertEquals(4, canvas.scoreboard.animFrame);
        assertEquals(6, canvas.scoreboard.totalScore);
        assertEquals(6, canvas.scoreboard.batterScores[0]);
        assertEquals(1, canvas.scoreboard.ballOutcome);
        assertEquals(0, canvas.scoreboard.ballsBowled);
    }

    @Test
    public void aSingleGoesToTheBatsmanWhoHitItAndTheOtherBatsmanFacesTheNextBall() throws Exception
    {
        play(1, 2);
        assertEquals(1, canvas.scoreboard.totalScore);
        assertEquals(1, canvas.scoreboard.batterScores[0]);
        assertEquals(0, canvas.scoreboard.batterScores[1]);
        // The total before this ball is 1, which is odd, so the index is 0 + 1 and the single goes
        // to batter 1.
        play(1, 2);
        assertEquals(1, canvas.scoreboard.batterScores[1]);
    }

    @Test
    public void aBallMetWithNoShotIsBowledAndAShotIsOutOrCaughtWhereTheTableSaysSo() throws Exception
    {
        play(0, 1);
        // animFrame 5 and 6 are wickets, and neither adds runs, because only frames below 5 do.
        assertEquals(5, canvas.scoreboard.animFrame);
        assertEquals(1, canvas.scoreboard.wicketsFallen);
        assertEquals(0, canvas.scoreboard.totalScore);
        play(5, 1);
        assertEquals(5, canvas.scoreboard.animFrame);
        assertEquals(2, canvas.scoreboard.wicketsFallen);
        assertEquals(0, canvas.scoreboard.totalScore);
        play(2, 6); // caught, and shown as a catch
        assertEquals(6, canvas.scoreboard.animFrame);
        assertEquals(3, canvas.scoreboard.wicketsFallen);
    }

    @Test
    public void theComputersDeliveryIsOneOfTheSixOfTheTable()
    {
        // Every call must pick a type from 1 to 6, which stays inside the 7-entry RISE and DRIFT.
        for (int i = 0; i < 100; i++)
        {
            canvas.scoreboard.updateAfterDelivery();
            assertTrue(canvas.battingField.bowlerFrame >= 1 && canvas.battingField.bowlerFrame <= 6);
        }
    }

    @Test
    public void aStoppedGameStartsAgainWithItsTimers() throws Exception
    {
        // step rises only in SpriteAnimator's timer task, so the first wait shows that the task
        // runs again after stop; the single then needs the tick task as well.
        canvas.stop();
        Player.newMatch(true);
        Field step = SpriteAnimator.class.getDeclaredField("step");
        step.setAccessible(true);
        touch(120, 200);
        touch(20, 70);
        canvas.battingField.bowlerFrame = 2;
        waitFor("the batsman to play his shot", () -> getInt(step) > 0);
        waitFor("the single", () -> canvas.scoreboard.totalScore == 1);
    }

    private static int getInt(Field field)
    {
        try
        {
            return field.getInt(canvas.battingInput);
        }
        catch (IllegalAccessException e)
        {
            // Wrapped so the lambda passed to waitFor throws no checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void theSixthBallMakesTheOverOnce() throws Exception
    {
        touch(120, 200); // the card first: it sets the balls of the over to 0 while it shows
        // ballOutcome 5 becomes 6 after the ball, which is over 5, so ballsBowled rises once.
        canvas.scoreboard.ballOutcome = 5;
        play(1, 2);
        assertEquals(1, canvas.scoreboard.ballsBowled);
        waitFor("the batting card to start the next over", () -> canvas.scoreboard.ballOutcome == 0);
        // Still 1 after the next card resets ballOutcome, so the over is counted only once.
        assertEquals(1, canvas.scoreboard.ballsBowled);
    }
}
