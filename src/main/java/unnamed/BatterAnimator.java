/*
 * Drives the batsman sprite's animation and draws the batting screen's sprites. A shotType from 1
 * to 6, which randomLevel can supply, selects one of six frame sequences in updateFrames, and any
 * other value falls back to the idle loop. reset clears the static resetPending flag and reapplies
 * that choice. start schedules a LoadingTickTask on a Timer, and stop cancels it. paint places and
 * draws sprites held statically on GameCanvas, so they must be loaded before it runs.
 */
package unnamed;

import DrateRio.ApplicationMidlet;
import DrateRio.GameCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class BatterAnimator
{    
	GameCanvas screen;
	private Timer timer = null;
	/**
	 * Entries index playerSprite frames, and repeats hold a frame for several steps: idle shows
	 * frame 0 for seven steps, then frame 1 for six.
	 */
	private int[] idleFrames = 	{ 0,	0,	0,	0,	0,	0,	0,	1,	1,	1,	1,	1,	1};	
	private int[] level6Frames = {1,	1,	2,	2,	3,	3,	4,  4,  5,  5};	
	private int[] level5Frames = {1,	1,	6,	6,	6,	7,	7,  7,  7};	
	private int[] level4Frames = {1,	1,	8,	8,	8};	
	private int[] level3Frames = {12,12,12,13,13,13,14,14,14};
	private int[] level2Frames = {15,15,15,15,16,16,16,16, 17, 17, 17, 17};
	private int[] level1Frames = {18,18,18,18,19,19,19,19, 20, 20, 20, 20};
	public int shotType = 0;
	public static boolean resetPending = false;

	public BatterAnimator(ApplicationMidlet midlet, GameCanvas screen) 
	{
        super();
        this.screen = screen;
    }
    
	public final void reset()
	{
		resetPending = false;
		updateFrames();
	}
	
    public final void stop() 
    {
        // Expects the timer created by start; clearing it lets a later start schedule a fresh one.
        this.timer.cancel();
        this.timer = null;
    }
    
    /**
     * A new Random each call gives nextInt(6), 0 to 5, plus one, so the level is 1 to 6, matching
     * the sequences chosen in updateFrames.
     */
    public static int randomLevel()
    {
    	Random indexRandomizer = new Random();
    	return indexRandomizer.nextInt(6) + 1;
    }
    
    
    public final void updateFrames()
    {
    	if(shotType == 1)
			GameCanvas.playerSprite.setFrameSequence(level1Frames);
		else
		if(shotType == 2)
			GameCanvas.playerSprite.setFrameSequence(level2Frames);
		else
		if(shotType == 3)
			GameCanvas.playerSprite.setFrameSequence(level3Frames);
		else
		if(shotType == 4)
			GameCanvas.playerSprite.setFrameSequence(level4Frames);	
		else
		if(shotType == 5)
			GameCanvas.playerSprite.setFrameSequence(level5Frames);	
		else
		if(shotType == 6)
			GameCanvas.playerSprite.setFrameSequence(level6Frames);	
		else
			GameCanvas.playerSprite.setFrameSequence(idleFrames);		
    }
    
    public final void start() 
    {
        if (this.timer == null) 
        {
             this.timer = new Timer();
             // First run after 50 ms, then every 50 ms, about twenty times a second; the null
             // check keeps a second start from adding another timer.
             this.timer.schedule(new LoadingTickTask(this), 50, 50);
        }
    }
    
    public final void paint(Graphics g) 
    {
		// Horizontal placement is centre minus three eighths of the sprite width, e.g. a 240-wide
		// screen and 64-wide sprite gives 120 - 24 = 96.
		GameCanvas.playerSprite.setPosition((GameCanvas.screenWidth / 2 - ((GameCanvas.playerSprite.getWidth()*3)/8)), (50 - GameCanvas.layoutOffset));
		GameCanvas.playerSprite.paint(g);
		
		
		
		// One sprite is reused for six frames: 0 to 2 go down the left edge and 3 to 5 down the
		// right, each row two sprite heights below the last.
		GameCanvas.bowlingStyleSprite.setFrame(0);
		GameCanvas.bowlingStyleSprite.setPosition(0, (50 - GameCanvas.layoutOffset));
		GameCanvas.bowlingStyleSprite.paint(g);
	
		
		GameCanvas.bowlingStyleSprite.setFrame(1);
		GameCanvas.bowlingStyleSprite.setPosition(0, (50 - GameCanvas.layoutOffset) + 2*(GameCanvas.bowlingStyleSprite.getHeight()));
		GameCanvas.bowlingStyleSprite.paint(g);
	
		
		GameCanvas.bowlingStyleSprite.setFrame(2);
		GameCanvas.bowlingStyleSprite.setPosition(0, (50 - GameCanvas.layoutOffset) + 4*(GameCanvas.bowlingStyleSprite.getHeight()));
		GameCanvas.bowlingStyleSprite.paint(g);
	
		
		GameCanvas.bowlingStyleSprite.setFrame(3);
		GameCanvas.bowlingStyleSprite.setPosition(GameCanvas.screenWidth - (GameCanvas.bowlingStyleSprite.getWidth()), (50 - GameCanvas.layoutOffset));
		GameCanvas.bowlingStyleSprite.paint(g);
	
		
		GameCanvas.bowlingStyleSprite.setFrame(4);
		GameCanvas.bowlingStyleSprite.setPosition(GameCanvas.screenWidth - (GameCanvas.bowlingStyleSprite.getWidth()), (50 - GameCanvas.layoutOffset) + 2*(GameCanvas.bowlingStyleSprite.getHeight()));
		GameCanvas.bowlingStyleSprite.paint(g);
	
		
		GameCanvas.bowlingStyleSprite.setFrame(5);
		GameCanvas.bowlingStyleSprite.setPosition(GameCanvas.screenWidth - (GameCanvas.bowlingStyleSprite.getWidth()), (50 - GameCanvas.layoutOffset) + 4*(GameCanvas.bowlingStyleSprite.getHeight()));
		GameCanvas.bowlingStyleSprite.paint(g);	
    }
    
}
