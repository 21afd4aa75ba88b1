/*
 * Checks OptionsScreen.result against totals set by hand, and that OK on the result screen starts
 * a new match.
 */
package DrateRio;

import static DrateRio.Player.FIRE;
import static DrateRio.Player.key;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultTest
{
    @Test
    public void theWinnerComesFromWhoBatsSecondAndBothTotalsAndOkStartsANewMatch() throws Exception
    {
        GameCanvas canvas = Player.start("cricket.jad");
        OptionsScreen result = new OptionsScreen(canvas, canvas.midlet);
        canvas.turn = canvas.TURN_BATTING;
        // Batting second, the computer's total is its target less one: 31 gives 30, which the
        // player's 35 beats.
        canvas.bowlingScore = 31;
        canvas.scoreboard.totalScore = 35;
        assertArrayEquals(new String[]{"YOU WIN", "You: 35", "Computer: 30", "TOUCH TO Continue"}, result.result());
        canvas.turn = canvas.TURN_BOWLING;
        // Bowling second, the player's total is 41 less one, so 40; a scoreboard total of 41 wins
        // for the computer and 40 ties.
        canvas.battingScore = 41;
        canvas.scoreboard.totalScore = 41;
        assertEquals("COMPUTER WINS", result.result()[0]);
        canvas.scoreboard.totalScore = 40;
        assertEquals("MATCH TIED", result.result()[0]);

        GameCanvas.gameState = 2;
        key(FIRE);
        assertEquals(0, GameCanvas.gameState);
    }
}
