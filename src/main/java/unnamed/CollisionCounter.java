/*
 * Draws the keeper, a slipper image and the wicket, and counts consecutive paints in which the
 * ball overlaps the wicket. That count picks the keeper frame on the next paint. start and stop
 * run a WicketTickTask every 50 ms on a Timer.
 */
package unnamed;

import DrateRio.ApplicationMidlet;
import DrateRio.GameCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class CollisionCounter
{
	GameCanvas screen;		
	private Timer timer = null;
	private int hitStreak = 0;
	
	public CollisionCounter(ApplicationMidlet midlet, GameCanvas screen) 
	{
        super();
        this.screen = screen;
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
             this.timer.schedule(new WicketTickTask(this), 50, 50);
        }
    }
    
    public final void paint(Graphics g) 
    {
		GameCanvas.keeperSprite.setFrame(hitStreak);
		GameCanvas.keeperSprite.setPosition((GameCanvas.screenWidth / 2 - GameCanvas.keeperSprite.getWidth()), (GameCanvas.keeperSprite.getHeight() / 4));
		GameCanvas.keeperSprite.paint(g);

		// Anchor 20 is Graphics.TOP | Graphics.LEFT, so the coordinates give the image's top-left
		// corner.
		g.drawImage(screen.keeperSlipperImage, (GameCanvas.screenWidth / 4) - screen.keeperSlipperImage.getWidth(), (GameCanvas.keeperSprite.getHeight() / 4), 20);
	
		GameCanvas.wicketSprite.setPosition((GameCanvas.screenWidth / 2) - (GameCanvas.wicketSprite.getWidth() / 2), (GameCanvas.screenHeight / 4) - (GameCanvas.wicketSprite.getHeight() * 3 / 4));
		GameCanvas.wicketSprite.paint(g);

		// Pixel-level collision. The streak rises by one per colliding paint up to 3, so keeper
		// frames 0 to 3 are used, and any miss resets it to 0.
		if (GameCanvas.ballSprite.collidesWith(GameCanvas.wicketSprite, true)) 
		{
			if(hitStreak < 3)
				hitStreak++;
		}
		else 
		{
			hitStreak = 0;
		}
	}
    	
}
