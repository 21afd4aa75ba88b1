package DrateRio;

import static org.junit.Assert.assertTrue;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the game as its JAD does, in MicroEmulator without a window, in this JVM (surefire gives
 * each test class a JVM of its own), and plays it with a player's keys and touches.
 */
public final class Player
{
    /**
     * Key codes as the canvas gets them. The tests also use -2 for down and -7 for back.
     */
    public static final int FIRE = -5;
    public static final int RIGHT = -4;
    public static GameCanvas canvas;

    public static GameCanvas start(String jad) throws InterruptedException
    {
        // 240 by 320 is the size the game starts in. The game's properties come from the JAD.
        Headless.main(new String[]{"--usesystemclassloader", "--resizableDevice", "240", "320", "--propertiesjad", jad,
                ApplicationMidlet.class.getName()});
        waitFor("the game's canvas", () -> MIDletBridge.getCurrentMIDlet() != null
                && Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent() instanceof GameCanvas);
        canvas = (GameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        return canvas;
    }

    // The game with the help of its first batting card taken as read (HelpTest has it).
    public static GameCanvas startPastTheHelp() throws InterruptedException
    {
        start("cricket.jad");
        Settings.instance = null;
        return canvas;
    }

    public static void key(int code)
    {
        canvas.keyPressed(code);
    }

    public static void touch(int x, int y)
    {
        canvas.pointerPressed(x, y);
        // A press and a release at the same point make one tap.
        canvas.pointerReleased(x, y);
    }

    // A fresh match through the menu: OK on the team, the opponent, the overs (5 when the selection
    // is the first), the ground and the toss, whose even selection bats first.
    public static void newMatch(boolean bat) throws InterruptedException
    {
        canvas.midlet.StartMenuScreen();
        // OK on the team, the opponent, the overs and the ground.
        for (int stage = 0; stage < 4; stage++)
            key(FIRE);
        // groundChoice is the selection plus one, so an odd value is an even selection, which
        // bats. For example, groundChoice 2 with bat true takes one RIGHT to bat.
        if ((canvas.groundChoice % 2 == 1) != bat)
            key(RIGHT);
        key(FIRE);
        assertTrue(canvas.turn == (bat ? canvas.TURN_BATTING : canvas.TURN_BOWLING));
        // Lets the game settle into the match before the caller goes on.
        Thread.sleep(100);
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException
    {
        // 600 waits of 25 ms make the 15 s of the message.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++)
            Thread.sleep(25);
        assertTrue("waited 15 s for " + what, done.getAsBoolean());
    }
}
