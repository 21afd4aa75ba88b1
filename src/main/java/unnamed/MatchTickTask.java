package unnamed;

import java.util.TimerTask;

/**
 * Repeating task to advance the MatchState.
 *
 **/
final class MatchTickTask extends TimerTask
{
	///////////////////////////////////////////////////////////////////////////
	//	Member variables
	///////////////////////////////////////////////////////////////////////////
	
	private MatchState match;
	
	
	///////////////////////////////////////////////////////////////////////////
	//	Constructor, includes reference to the MatchState.
	///////////////////////////////////////////////////////////////////////////
	
	public MatchTickTask( MatchState match )
	{
		this.match = match;
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//	Advances the ball and updates the score when a ball is finished.
	///////////////////////////////////////////////////////////////////////////
	
	public void run()
	{
		if(match.running){
            
            if(match.ballRemaining <0){
                match.resetBall();
                match.game.scoreboard.ballsBowled++;
                if(match.game.scoreboard.ballResult < 5)
                {
                    match.game.scoreboard.totalRuns=match.game.scoreboard.totalRuns+match.game.scoreboard.ballRuns;   
                    if(match.game.scoreboard.totalRuns % 2==0)
                        match.game.scoreboard.batsmanRuns[match.game.scoreboard.batsmanIndex] = match.game.scoreboard.batsmanRuns[match.game.scoreboard.batsmanIndex]+match.game.scoreboard.ballRuns;
                    else
                         match.game.scoreboard.batsmanRuns[match.game.scoreboard.batsmanIndex+1] = match.game.scoreboard.batsmanRuns[match.game.scoreboard.batsmanIndex+1]+match.game.scoreboard.ballRuns;
                }
                if(match.game.scoreboard.ballsBowled >5)
                    match.game.scoreboard.overCount ++;    
                
                if(match.game.scoreboard.ballResult == 5||match.game.scoreboard.ballResult == 6){
                    match.game.scoreboard.batsmanIndex++;
                    match.game.scoreboard.nextBatsman();
                }
                match.shotType=0;
                match.game.scoreboard.updateScore();   
                                  
            }
            // Move the ball by an amount depending on the shot type
            if(match.phase==7)
            {
                if(match.shotType==2){
                    match.ballRemaining-=5;
                    match.ballTravel++;
                }
                else if(match.shotType==1){
                    match.ballRemaining-=8;
                    match.ballTravel+=2;
                }
                else if(match.shotType==3){
                    match.ballRemaining-=6;
                    match.ballTravel++;
                }
                else if(match.shotType==4){
                    match.ballRemaining-=12;
                    match.ballTravel+=3;
                }
                else if(match.shotType==6){
                    match.ballRemaining-=7;
                    match.ballTravel+=2;
                }
                else if(match.shotType==5){
                    match.ballRemaining-=9;
                    match.ballTravel+=3;
                }
                
                
            }
                
                
            if(match.shotType!=0)
			{
                
                if(match.phase!=7)
                {
				    match.phaseTicks++;
                    
    				if( match.phaseTicks == 5 )
    				{
                        if(match.phase<7){
                            match.phaseOffset+=5;
                            match.phase++;
                        }
                        else
                            match.phase=7;
    					match.phaseTicks=0;
                        
    				}
                    
                  return;  
                } 
                else
                {
                                    match.bounceTicks++;               
                    if( match.bounceTicks == 2 )
                    {
                        if(match.bounceDirection==0)
                        {
                            match.bounceOffset--;
                            if(match.bounceOffset<=0){
                                match.bounceDirection=1;
                            }
                        }
                        else if(match.bounceDirection==1)
                        {
                            match.bounceOffset++;
                            if(match.bounceOffset>5){
                                match.bounceDirection=0;
                            }
                        }
                        
                        match.bounceTicks=0;
                    }
                    
                    
                } 
                
               
                
            }
            
        }
	}
	
}
