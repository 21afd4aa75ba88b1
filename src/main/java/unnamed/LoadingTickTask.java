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
	
	private LoadingScreen 	 	screen;
	private int 		  	 frameCount = 0;
	
		
	///////////////////////////////////////////////////////////////////////////
	//	Constructor, pass a reference to the LoadingScreen.
	///////////////////////////////////////////////////////////////////////////
	
	public LoadingTickTask(LoadingScreen screen )
	{
		this.screen = screen;
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//	Advances the sprite and ends the animation after half its sequence.
	///////////////////////////////////////////////////////////////////////////	
	public void run()
	{
            if (screen.animating)
            {
                frameCount++;
                if(frameCount==GameCanvas.playerSprite.getFrameSequenceLength()/2){
                    screen.phase = 0;
                    frameCount=0;
                    screen.animating=false;
                    screen.onAnimationDone();
                }
               
            }
        
         GameCanvas.playerSprite.nextFrame();   
	}
    
    
	
}
