package DrateRio;

import javax.microedition.lcdui.Graphics;

// The match result, shown when the second innings ends; OK or a touch starts a new match.
final class OptionsScreen
{
    private GameCanvas canvas;
    private ApplicationMidlet midlet;

    OptionsScreen(GameCanvas canvas, ApplicationMidlet midlet)
    {
        this.canvas = canvas;
        this.midlet = midlet;
    }

    // Who won, and both totals: the side batting now has the scoreboard's total, the other its
    // first innings' (the target, less one).
    String[] result()
    {
        int player = canvas.battingScore - 1;
        int computer = canvas.scoreboard.totalScore;
        if (canvas.turn == canvas.TURN_BATTING)
        {
            player = canvas.scoreboard.totalScore;
            computer = canvas.bowlingScore - 1;
        }
        String winner = player > computer ? "YOU WIN" : player < computer ? "COMPUTER WINS" : "MATCH TIED";
        return new String[]{winner, "You: " + player, "Computer: " + computer, "TOUCH TO Continue"};
    }

    void paint(Graphics g)
    {
        String[] lines = result();
        g.drawImage(GameCanvas.targetPanelImage, GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        for (int i = 0; i < lines.length; i++)
            g.drawString(lines[i], GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2 - 40 + i * 20, Graphics.TOP | Graphics.HCENTER);
    }

    void handleKey(int key)
    {
        if (key == -5)
            midlet.StartMenuScreen();
    }

    void handlePointer(int x, int y)
    {
        midlet.StartMenuScreen();
    }
}
