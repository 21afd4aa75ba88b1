package DrateRio;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The game's font, and titles drawn in it.
public final class Fonts
{
    public static Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    // Draws text with its baseline at y, centred on x when centred is 1 (else from x plus margin),
    // over a black shadow moved by (shadowX, shadowY).
    public final void drawText(Graphics g, String text, int x, int y, int margin, int centred, int shadowX, int shadowY)
    {
        int anchor = Graphics.BASELINE | (centred == 1 ? Graphics.HCENTER : Graphics.LEFT);
        if (centred != 1)
            x += margin;
        int colour = g.getColor();
        g.setFont(font);
        g.setColor(0);
        g.drawString(text, x + shadowX, y + shadowY, anchor);
        g.setColor(colour);
        g.drawString(text, x, y, anchor);
    }
}
