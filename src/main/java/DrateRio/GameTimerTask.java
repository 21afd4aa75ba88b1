/*
 * Keeps the canvas it was built with and asks it to redraw on each timer run.
 */
package DrateRio;

import java.util.TimerTask;

// Redraws the canvas, every 10 ms.
final class GameTimerTask extends TimerTask
{
    private GameCanvas canvas;

    GameTimerTask(GameCanvas canvas)
    {
        this.canvas = canvas;
    }

    public void run()
    {
        // Runs on the Timer's background thread, not the display's event thread.
        canvas.requestRedraw();
    }
}
