package DrateRio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The size of a full-screen canvas, measured once when the game starts.
public final class ScreenSize
{
    public static int width;
    public static int height;

    static
    {
        Canvas probe = new Canvas()
        {
            protected void paint(Graphics g)
            {
            }
        };
        probe.setFullScreenMode(true);
        width = probe.getWidth();
        height = probe.getHeight();
    }
}
