package DrateRio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AdLoader;

public final class ApplicationMidlet extends MIDlet
{
    private GameCanvas canvas;

    protected void startApp()
    {
        if (canvas == null)
        {
            canvas = new GameCanvas(this);
            // MicroEmulator's pixel collision fails while a sprite shows any frame but its first
            // (README), so the ball, which meets the batsman and the wicket, keeps its first frame
            GameCanvas.ballSprite.setFrameSequence(new int[7]);
            new AdLoader(this, canvas).start();
            canvas.startGame();
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp()
    {
    }

    protected void destroyApp(boolean unconditional)
    {
        canvas.stop();
    }

    // Back to the team selection, for a fresh match.
    public void StartMenuScreen()
    {
        canvas.startGame();
    }
}
