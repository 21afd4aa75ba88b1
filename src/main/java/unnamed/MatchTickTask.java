/*
 * Timer task that advances the ShotScreen only while match.pointerDown is set. Each run first
 * settles a finished ball into match.game.scoreboard, updating runs, the striker's score, balls
 * and wickets before calling checkInningsEnd. It then moves the ball by an amount chosen by
 * bowlerFrame when phase is 7, and otherwise steps phase every five ticks. All state is read and
 * written directly on the ShotScreen and its scoreboard.
 */
package unnamed;

import java.util.TimerTask;

/**
 * Repeating task to advance the ShotScreen: the player's bowler and ball.
 *
 **/
final class MatchTickTask extends TimerTask
{
	///////////////////////////////////////////////////////////////////////////
	//	Member variables
	///////////////////////////////////////////////////////////////////////////
	
	private ShotScreen match;
	
	
	///////////////////////////////////////////////////////////////////////////
	//	Constructor, includes reference to the ShotScreen.
	///////////////////////////////////////////////////////////////////////////
	
	public MatchTickTask( ShotScreen match )
	{
		this.match = match;
	}
	
	
	///////////////////////////////////////////////////////////////////////////
	//	Advances the ball and updates the score when a ball is finished.
	///////////////////////////////////////////////////////////////////////////
	
	public void run()
	{
		// Nothing advances while pointerDown is false.
		if(match.pointerDown){
            
            // A ball ends once ballRemaining falls below zero; animFrame values below 5 count as
            // runs and 5 or 6 as a wicket.
            if(match.ballRemaining <0){
                match.reset();
                match.game.scoreboard.ballOutcome++;
                if(match.game.scoreboard.animFrame < 5)
                {
                    match.game.scoreboard.totalScore=match.game.scoreboard.totalScore+match.game.scoreboard.runsOnBall;   
                    // The striker is chosen by the parity of the total before this ball: with
                    // total 3 and runsOnBall 2, the old total 3 is odd, so the runs go to
                    // batterScores[wicketsFallen + 1].
                    if((match.game.scoreboard.totalScore - match.game.scoreboard.runsOnBall) % 2==0)
                        match.game.scoreboard.batterScores[match.game.scoreboard.wicketsFallen] = match.game.scoreboard.batterScores[match.game.scoreboard.wicketsFallen]+match.game.scoreboard.runsOnBall;
                    else
                         match.game.scoreboard.batterScores[match.game.scoreboard.wicketsFallen+1] = match.game.scoreboard.batterScores[match.game.scoreboard.wicketsFallen+1]+match.game.scoreboard.runsOnBall;
                }
                // ballsBowled rises only on settled balls where ballOutcome is already above 5.
                if(match.game.scoreboard.ballOutcome >5)
                    match.game.scoreboard.ballsBowled ++;    
                
                if(match.game.scoreboard.animFrame == 5||match.game.scoreboard.animFrame == 6){
                    match.game.scoreboard.wicketsFallen++;
                    match.game.scoreboard.markCurrentBatterOut();
                }
                // Clearing bowlerFrame stops both the movement and the phase steps below until it
                // is set again.
                match.bowlerFrame=0;
                match.game.scoreboard.checkInningsEnd();   
                                  
            }
            // Move the ball by an amount depending on the shot type
            if(match.phase==7)
            {
                // Each bowlerFrame value sets a per-tick distance; at 12 a ballRemaining of 60
                // reaches 0 after five ticks, goes negative on the sixth and is settled on the
                // next run.
                if(match.bowlerFrame==2){
                    match.ballRemaining-=5;
                    match.ballTravel++;
                }
                else if(match.bowlerFrame==1){
                    match.ballRemaining-=8;
                    match.ballTravel+=2;
                }
                else if(match.bowlerFrame==3){
                    match.ballRemaining-=6;
                    match.ballTravel++;
                }
                else if(match.bowlerFrame==4){
                    match.ballRemaining-=12;
                    match.ballTravel+=3;
                }
                else if(match.bowlerFrame==6){
                    match.ballRemaining-=7;
                    match.ballTravel+=2;
                }
                else if(match.bowlerFrame==5){
                    match.ballRemaining-=9;
                    match.ballTravel+=3;
                }
                
                
            }
                
                
            if(match.bowlerFrame!=0)
			{
                
                // Before phase 7, phase and jumpOffset step up every fifth tick, and the early
                // return skips the bounce animation.
                if(match.phase!=7)
                {
				    match.phaseTicks++;
                    
    				if( match.phaseTicks == 5 )
    				{
                        if(match.phase<7){
                            match.jumpOffset+=5;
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
                                    // In phase 7, ballFrame changes every second tick, counting
                                    // down to 0 and then up to 6 before reversing again.
                                    match.bounceTicks++;               
                    if( match.bounceTicks == 2 )
                    {
                        if(match.bounceDirection==0)
                        {
                            match.ballFrame--;
                            if(match.ballFrame<=0){
                                match.bounceDirection=1;
                            }
                        }
                        else if(match.bounceDirection==1)
                        {
                            match.ballFrame++;
                            if(match.ballFrame>5){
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
