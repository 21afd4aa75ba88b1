/*
 * Drives the game, started past its help, through the menu, the back key and the back button, a
 * change of screen size, and the stored max score that JSON.read returns.
 */
package DrateRio;

import static DrateRio.Player.FIRE;
import static DrateRio.Player.RIGHT;
import static DrateRio.Player.key;
import static DrateRio.Player.touch;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

public class StartTest
{
    private static GameCanvas canvas;

    @BeforeClass
    public static void start() throws Exception
    {
        canvas = Player.startPastTheHelp();
    }

    @Test
    public void theMenuTakesEachChoiceAndTheTossDecidesWhoBats()
    {
        canvas.midlet.StartMenuScreen();
        assertEquals(0, GameCanvas.gameState);
        key(FIRE);
        // Choices are 1-based, so this is the 0-based index the menu starts from.
        int selection = canvas.teamChoice - 1; // the menu keeps its last selection
        // Right twice and left once leave the selection one step on, taken mod 4.
        touch(220, 170); // right arrow
        touch(220, 170);
        touch(20, 170); // left arrow
        touch(60, 290); // the banner, then the OK button takes the choice all the same
        touch(120, 250);
        selection = (selection + 1) % 4;
        assertEquals(selection + 1, canvas.opponentChoice);
        // Each stage starts at the last selection, so one RIGHT moves the overs one step further;
        // for example, opponent index 1 gives overs index 2 and oversChoice 15.
        key(RIGHT);
        key(FIRE);
        selection = (selection + 1) % 4;
        assertEquals(5 * (selection + 1), canvas.oversChoice);
        key(FIRE);
        assertEquals(selection + 1, canvas.groundChoice);
        key(FIRE);
        assertEquals(GameCanvas.STATE_GAME, GameCanvas.gameState);
        // The toss starts at the ground's selection, and an even selection bats first.
        assertEquals(selection % 2 == 0 ? canvas.TURN_BATTING : canvas.TURN_BOWLING, canvas.turn);

        canvas.midlet.StartMenuScreen();
        for (int stage = 0; stage < 4; stage++)
            key(FIRE);
        // One step right flips the toss's parity, so the other side bats.
        key(RIGHT);
        key(FIRE);
        assertEquals(selection % 2 == 0 ? canvas.TURN_BOWLING : canvas.TURN_BATTING, canvas.turn);
    }

    @Test
    public void theBackKeyAndTheBackButtonStartAFreshMatch() throws Exception
    {
        Player.newMatch(true);
        canvas.scoreboard.totalScore = 12;
        // -7 is the back key, and the back button at the bottom right is expected to do the same:
        // state 0 with the total cleared.
        key(-7);
        assertEquals(0, GameCanvas.gameState);
        assertEquals(0, canvas.scoreboard.totalScore);

        Player.newMatch(false);
        canvas.scoreboard.totalScore = 12;
        touch(235, 315);
        assertEquals(0, GameCanvas.gameState);
        assertEquals(0, canvas.scoreboard.totalScore);

        canvas.scoreboard.totalScore = 12;
        touch(235, 315); // the menu's own back button
        assertEquals(0, canvas.scoreboard.totalScore);
    }

    @Test
    public void anotherScreenSizeShowsTheOrientationMessageUntilTheFirstSizeIsBack()
    {
        // Swapped sides count as another size, and the orientation message's fill is expected at
        // (5, 5).
        canvas.sizeChanged(320, 240);
        assertEquals(0xFF191919, pixelAt(5, 5));
        canvas.sizeChanged(240, 320);
        assertEquals(0xFF000000, pixelAt(5, 5) & 0xFF000000);
        org.junit.Assert.assertNotEquals(0xFF191919, pixelAt(5, 5));
    }

    @Test
    public void startingReadsTheStoredMaxScore() throws Exception
    {
        // No store exists yet, so read fails inside and answers "".
        assertEquals("", JSON.read("MAXscore"));
        RecordStore store = RecordStore.openRecordStore("MAXscore", true);
        // The first record of a new store gets ID 1, which is the record JSON.read reads.
        store.addRecord("120".getBytes(), 0, 3);
        store.closeRecordStore();
        assertEquals("120", JSON.read("MAXscore"));
        canvas.midlet.StartMenuScreen();
        assertEquals(0, GameCanvas.gameState);
    }

    private static int pixelAt(int x, int y)
    {
        // Painting into a mutable image lets the pixels be read back.
        Image screen = Image.createImage(GameCanvas.screenWidth, GameCanvas.screenHeight);
        canvas.paint(screen.getGraphics());
        int[] pixel = new int[1];
        screen.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0];
    }
}
