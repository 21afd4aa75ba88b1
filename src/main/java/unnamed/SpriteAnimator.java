package unnamed;

import DrateRio.ApplicationMidlet;
import DrateRio.GameCanvas;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Graphics;

/**
 * The player's batsman in the batting innings, and the six batting-style buttons that pick his shot.
 * He holds his stance until the ball reaches him (it hides at the contact), then plays his shot.
 */
public final class SpriteAnimator
{
	GameCanvas screen;
	/**
	 * Null until startTimer and again after stopTimer, so startTimer makes a new timer only when
	 * none runs. stopTimer needs a started timer.
	 */
	private Timer timer = null;
	// the batsman's frames for no shot (his stance) and for the shots 1 to 6
	private int[][] shotFrames = {{0},
			{18, 18, 18, 18, 19, 19, 19, 19, 20, 20, 20, 20}, {15, 15, 15, 15, 16, 16, 16, 16, 17, 17, 17, 17},
			{12, 12, 12, 13, 13, 13, 14, 14, 14}, {1, 1, 8, 8, 8}, {1, 1, 6, 6, 6, 7, 7, 7, 7}, {1, 1, 2, 2, 3, 3, 4, 4, 5, 5}};
	// the one frame shown, as a sequence of one that the other timers' nextFrame() leave alone
	private int[] shownFrame = new int[1];
	/**
	 * Counts the 50 ms ticks since the ball hid. paintAnimation caps it at the shot's last frame.
	 */
	private int step = 0;
	public int shotType = 0;

	public SpriteAnimator(ApplicationMidlet midlet, GameCanvas screen)
	{
		this.screen = screen;
	}

	public final void resetAnimation()
	{
		step = 0;
	}

	public final void stopTimer()
	{
		this.timer.cancel();
		this.timer = null;
	}

	public final void startTimer()
	{
		if (this.timer == null)
		{
			this.timer = new Timer();
			this.timer.schedule(new TimerTask()
			{
				public void run()
				{
					// The step only advances once the ball has reached the batsman, so the shot
					// starts at the contact.
					if (!GameCanvas.ballSprite.isVisible())
						step++;
				}
			}, 50, 50);
		}
	}

	public final void paintAnimation(Graphics g)
	{
		// While the ball shows, the stance frame is drawn whatever shot is picked.
		int[] frames = shotFrames[GameCanvas.ballSprite.isVisible() ? 0 : shotType];
		// Past the end the last frame holds. For example, shot 4 has 5 frames, so step 9 shows
		// frame 8.
		shownFrame[0] = frames[Math.min(step, frames.length - 1)];
		GameCanvas.playerSprite.setFrameSequence(shownFrame);
		GameCanvas.playerSprite.setPosition((GameCanvas.screenWidth / 2 - ((GameCanvas.playerSprite.getWidth() * 3) / 8)), (50 - GameCanvas.layoutOffset));
		GameCanvas.playerSprite.paint(g);

		for (int i = 0; i < 6; i++)
		{
			GameCanvas.battingStyleSprite.setFrame(i);
			// Buttons 0 to 2 go down the left edge and 3 to 5 down the right, one button height
			// apart.
			GameCanvas.battingStyleSprite.setPosition(i < 3 ? 0 : GameCanvas.screenWidth - GameCanvas.battingStyleSprite.getWidth(),
					(50 - GameCanvas.layoutOffset) + 2 * (i % 3) * GameCanvas.battingStyleSprite.getHeight());
			GameCanvas.battingStyleSprite.paint(g);
		}
	}

	public final void handleTouch(int x, int y)
	{
		// the buttons down the left side are the shots 1 to 3, down the right side 4 to 6
		int top = 50 - GameCanvas.layoutOffset;
		int width = GameCanvas.battingStyleSprite.getWidth();
		// Rows 0, 2 and 4 are buttons and 1 and 3 are gaps. The y > top test keeps a touch just
		// above the top out of row 0.
		int row = (y - top) / GameCanvas.battingStyleSprite.getHeight();
		// A touch off the buttons leaves no shot.
		shotType = 0;
		if (y > top && row % 2 == 0 && row < 6)
		{
			if (x > 0 && x < width)
				shotType = row / 2 + 1;
			else if (x > GameCanvas.screenWidth - width && x < GameCanvas.screenWidth)
				shotType = row / 2 + 4;
		}
		// touches step through the card, the pause and the ball, as ShotScreen.pressPointer does
		MatchScreen.ballHit = MatchScreen.inningsEnded;
		// Every touch flips inningsEnded, and ballHit takes its value from before the flip.
		MatchScreen.inningsEnded = !MatchScreen.inningsEnded;
		screen.scoreboard.updateAfterDelivery();
	}
}
