package DrateRio;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// The game's help: how to play it, on the back panel. It opens at the first batting card after the
// game starts (while instance is set) and when an innings ends (while content, its lines, is set).
public final class Settings
{
    public static Settings instance;
    public static Vector content;

    private static final String[] HELP = {
        "HOW TO PLAY",
        "Choose your team, the opponent, the overs, the ground and the toss: left and right change the choice, OK takes it.",
        "Batting: touch one of the six buttons to pick your shot and the bowler runs in. Your batsman plays it when the ball reaches him; with no shot you are bowled.",
        "Bowling: touch one of the six buttons to pick your delivery.",
        "Touch the screen to go on after each card and each ball.",
        "The back button, bottom right, starts a new match.",
        "Touch or press OK to close this help."
    };
    private Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private int margin;
    private int top;

    public Settings(ApplicationMidlet midlet)
    {
        instance = this;
    }

    // Breaks the help into lines that fit across the screen.
    public void initLayout(int shortSide, int longSide)
    {
        margin = shortSide / 20;
        top = longSide / 10;
        content = new Vector();
        for (int i = 0; i < HELP.length; i++)
        {
            String line = "";
            String rest = HELP[i] + " ";
            while (rest.length() > 0)
            {
                String word = rest.substring(0, rest.indexOf(' '));
                rest = rest.substring(word.length() + 1);
                if (line.length() > 0 && font.stringWidth(line + " " + word) > shortSide - 2 * margin)
                {
                    content.addElement(line);
                    line = word;
                }
                else
                    line = line.length() == 0 ? word : line + " " + word;
            }
            content.addElement(line);
        }
    }

    public void paint(Graphics g)
    {
        g.drawImage(GameCanvas.backPanelImage, GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.setColor(0, 0, 0);
        g.setFont(font);
        for (int i = 0; i < content.size(); i++)
            g.drawString((String) content.elementAt(i), margin, top + i * font.getHeight(), Graphics.TOP | Graphics.LEFT);
    }

    // OK closes the help, and the game goes on where it was.
    public void handleKey(int key)
    {
        if (key == -5)
            handlePointer(0, 0);
    }

    public void handlePointer(int x, int y)
    {
        instance = null;
        GameCanvas.gameState = GameCanvas.STATE_GAME;
    }
}
