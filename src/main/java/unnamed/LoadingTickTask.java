package unnamed;

import java.util.TimerTask;

import DrateRio.GameCanvas;

/**
 * Repeating task that advances the player sprite animation.
 *
 **/
final class LoadingTickTask extends TimerTask
{
	///////////////////////////////////////////////////////////////////////////
	//	Member variables
	///////////////////////////////////////////////////////////////////////////
	
	private BatterAnimator 	 	screen;
	private int 		  	 frameCount = 0;
	
		
	///////////////////////////////////////////////////////////////////////////
	//	Constructor, pass a reference to the BatterAnimator.
	///////////////////////////////////////////////////////////////////////////
	
	public LoadingTickTask(BatterAnimator screen )
	{
		this.screen = screen;
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//	Advances the sprite and ends the animation after half its sequence.
	///////////////////////////////////////////////////////////////////////////	
	public void run()
	{
            if (screen.resetPending)
            {
                frameCount++;
                // While a reset is pending, ticks are counted; after half the frame sequence, e.g.
                // 4 ticks of an 8-frame sequence, the shot is cleared and the screen resets.
                if(frameCount==GameCanvas.playerSprite.getFrameSequenceLength()/2){
                    screen.shotType = 0;
                    frameCount=0;
                    screen.resetPending=false;
                    screen.reset();
                }
               
            }
        
         // The sprite advances every tick, whether or not a reset is pending.
         GameCanvas.playerSprite.nextFrame();   
	}
    
    
	
}
