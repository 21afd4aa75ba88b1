/*
 * Checks that the help opens at the first batting card of a batting match and that OK returns to
 * play. It then checks that ending the innings opens the help again and a touch closes it, after
 * which two touches pass the batting card and the target and the player bowls.
 */
package DrateRio;

import static DrateRio.Player.FIRE;
import static DrateRio.Player.key;
import static DrateRio.Player.touch;
import static DrateRio.Player.waitFor;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HelpTest
{
    @Test
    public void theHelpOpensAtTheFirstBattingCardAndAtTheInningsEndAndClosesWhereTheGameWas() throws Exception
    {
        GameCanvas canvas = Player.start("cricket.jad");
        Player.newMatch(true);
        waitFor("the help at the first batting card", () -> GameCanvas.gameState == GameCanvas.STATE_HELP);
        key(FIRE);
        Thread.sleep(200);
        assertEquals(GameCanvas.STATE_GAME, GameCanvas.gameState);

        canvas.oversChoice = 0;
        canvas.scoreboard.checkInningsEnd();
        assertEquals(GameCanvas.STATE_HELP, GameCanvas.gameState);
        touch(120, 200);
        assertEquals(GameCanvas.STATE_GAME, GameCanvas.gameState);
        touch(120, 200); // the innings' batting card
        touch(120, 200); // the target
        assertEquals(canvas.TURN_BOWLING, canvas.turn);
    }
}
