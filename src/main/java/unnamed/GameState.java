/*
 * Holds and draws the bowling state: the bowler's frame and jump, the ball, and the struck ball's
 * path. reset restores starting values and places the ball relative to the bowler sprite. It also
 * clears MatchScreen.ballHit and the batting input, so screen and the static sprites must be ready
 * first. start runs a GameTickTask every 50 ms on a Timer, and paint moves the struck ball one
 * step per call.
 */
package unnamed;

import DrateRio.ApplicationMidlet;
import DrateRio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class GameState
{    
	GameCanvas screen;
	private Timer timer = null;
	int bowlerFrame = 0;
	int frameIndex = 0;
	int sequenceIndex = 6;
	int jumpOffset = 0;
	int ballX = 0;
	int ballBaseY;
	
	int shotX = 0;
	int shotY = 0;
	int elapsedFrames = 0;
	int bounceTicks = 0;
	int bounceDirection = 0;
	public boolean finished = false;
	public boolean inFlight = false;

	public GameState(ApplicationMidlet midlet, GameCanvas screen) 
	{
        super();
        this.screen = screen;
    }
    
	public final void reset()
	{
		shotX = 0;
		shotY = 0;
		MatchScreen.ballHit = false;
		inFlight = false;
		GameCanvas.ballSprite.setVisible(true);
		screen.battingInput.shotType = 0;
		screen.battingInput.resetAnimation();
		finished = false;
		jumpOffset = 0;
		elapsedFrames = 0;
		bounceTicks = 0;
		bounceDirection = 0;
		sequenceIndex = 6;
		frameIndex = 0;
		// The ball starts one bowler width left of centre and one bowler height below mid-screen,
		// and paint lifts it by jumpOffset.
		ballX = ((GameCanvas.screenWidth / 2) - (GameCanvas.bowlerSprite.getWidth()));
		ballBaseY = ((GameCanvas.screenHeight / 2) + (GameCanvas.bowlerSprite.getHeight()));
	}
	
    public final void stop() 
    {
        this.timer.cancel();
        this.timer = null;
    }
    
    public final void start() 
    {
        if (this.timer == null) 
        {
             this.timer = new Timer();
             this.timer.schedule(new GameTickTask(this), 50, 50);

        }
    }
    
    public final void paint(Graphics g) 
    {
		GameCanvas.bowlerSprite.setFrame(frameIndex);
		GameCanvas.bowlerSprite.setPosition((GameCanvas.screenWidth / 2 - GameCanvas.bowlerSprite.getWidth()), (GameCanvas.screenHeight / 2) + (GameCanvas.bowlerSprite.getHeight()*5/4) - jumpOffset);
		GameCanvas.bowlerSprite.paint(g);
	
		// The ball is drawn only on bowler frame 7. While inFlight, a second ball sprite is also
		// drawn at shotX, shotY.
		if(frameIndex == 7)
		{
			GameCanvas.ballSprite.setFrame(sequenceIndex);
			GameCanvas.ballSprite.setPosition(ballX, ballBaseY - jumpOffset);
			GameCanvas.ballSprite.paint(g);
			
			if(inFlight)
			{
				// Drawn before the position advances, so each paint shows where the previous step
				// left it.
				GameCanvas.ballSpriteAlt.setFrame(sequenceIndex);
				GameCanvas.ballSpriteAlt.setPosition(shotX, shotY);
				GameCanvas.ballSpriteAlt.paint(g);	
			
				// move the hit ball according to the shot type
				if(screen.scoreboard.animFrame == 3)
				{
					// Steps use integer division of the screen size and are applied once per
					// paint. Frame 3 moves one pixel right; frame 1 on a 240x320 screen moves
					// 240/36 = 6 right and 320/16 = 20 down. animFrame 5 or any unlisted value
					// leaves the ball still.
					shotX += 1;
					shotY += (GameCanvas.screenHeight / 32);
				}
				else if(screen.scoreboard.animFrame == 4)
				{
					shotX += (GameCanvas.screenWidth / 120);
					shotY += (GameCanvas.screenHeight / 32);
				}
				else if(screen.scoreboard.animFrame == 0)
				{
					shotX -= (GameCanvas.screenWidth / 120);
					shotY += (GameCanvas.screenHeight / 16);
				}
				else if(screen.scoreboard.animFrame == 1)
				{
					shotX += (GameCanvas.screenWidth / 36);
					shotY += (GameCanvas.screenHeight / 16);
				}
				else if(screen.scoreboard.animFrame == 2)
				{
					shotX += (GameCanvas.screenWidth / 16);
					shotY += (GameCanvas.screenHeight / 240);
				}
				else if(screen.scoreboard.animFrame == 6)
				{
					shotX += (GameCanvas.screenWidth / 36);
					shotY += (GameCanvas.screenHeight / 32);
				}
				else if(screen.scoreboard.animFrame == 7)
				{
					shotY += (GameCanvas.screenHeight / 24);
				}
			}
		}
    }
    
}
