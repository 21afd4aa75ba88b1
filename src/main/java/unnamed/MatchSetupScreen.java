/*
 * Drives a five-stage pre-match wizard: own team, opponent team, overs, ground, then toss, each
 * shown after a progress-bar loading screen. paint draws the current stage from stage and
 * selection, then wraps scrollX and selection. handleKey moves selection with left and right,
 * cycles a separate cursor with codes -1 and -2, and on -5 writes the chosen value into the
 * GameCanvas and advances stage. handlePointer maps touches onto those same key codes or onto link
 * requests. The last stage sets the batting turn and GameCanvas.gameState and returns stage to 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import DrateRio.AdImages;
import DrateRio.Fonts;
import DrateRio.GameCanvas;
import DrateRio.Links;

///////////////////////////////////////////////////////////////////////////////
//
//	Defines a MatchSetupScreen that is used to set up the Match.
//
///////////////////////////////////////////////////////////////////////////////

public final class MatchSetupScreen
{
	///////////////////////////////////////////////////////////////////////////
	//	Member variables
	///////////////////////////////////////////////////////////////////////////

	private GameCanvas 		game;
	/**
	 * Horizontal offset of the red highlight rectangle, moved a quarter of carImage's width per
	 * left or right press and wrapped back into range by paint.
	 */
	private int 			scrollX = 0;
	/**
	 * Index 0 to 3 of the highlighted option; it is shared by every stage and is not reset when
	 * stage advances.
	 */
	private int				selection = 0;
	/**
	 * Current wizard step, 0 to 4, in the order team, opponent, overs, ground, toss.
	 */
	private int             stage = 0;

	/**
	 * True at start and after every confirm, so each stage is preceded by the loading bar.
	 */
	private boolean			loading = true;
	/**
	 * Width in pixels of the loading bar; it grows by 2 on each paint.
	 */
	private int 			loadProgress;
	/**
	 * Overs are oversUnit times (selection + 1), giving 5, 10, 15 or 20 to match the labels paint
	 * shows.
	 */
	private int             oversUnit = 5;

	/**
	 * Index 0 decides whether the cursor may reach 0, index 1 whether it may reach firstItem + 1;
	 * both cursor positions open a link instead of confirming.
	 */
	private static boolean[] enabledItems = { false, true};
  	private int firstItem = 1;
	
	private int cursorMin;
	private int cursorMax;
	/**
	 * Cursor positions other than 0 and firstItem + 1 let Fire/OK confirm the current stage.
	 */
	private int cursor = 1;
    
    
	///////////////////////////////////////////////////////////////////////////
	//	Sets up the selectable cursor range from the enabled menu items.
	public MatchSetupScreen( GameCanvas game )
	{
		this.game = game;

	    // With the current flags cursorMin is 1 and cursorMax is 2, so the cursor toggles between
	    // the confirm position and the link position.
	    if (enabledItems[0])
	    	cursorMin = 0;
	    else
	    	cursorMin = 1;
	    
		if (enabledItems[1])
			cursorMax = firstItem + 1;
		else
			cursorMax = firstItem;

	}

	///////////////////////////////////////////////////////////////////////////
	//	Renders the MatchSetupScreen menu show on screen.
	public void paint( Graphics g )
	{                    
		// Draws a black screen with a bar that grows 2 pixels per paint; on a 240-pixel-wide
		// screen it takes about 120 paints to exceed the width. The flag clears inside this paint,
		// so that paint also draws the stage over the bar.
		if (loading)
        {
            g.setColor( 0, 0, 0 );
            g.fillRect( 0, 0, game.screenWidth, game.screenHeight );
            g.setColor( 255, 255, 255 );
            game.introPanel.drawText( g, "Loading", game.screenWidth / 2, (game.screenHeight * 3/4) - (Fonts.font.getHeight() / 4), 5, 1, 0, 1);
            g.fillRect( 0, game.screenHeight * 3 / 4, loadProgress, 10 );
            if (loadProgress > game.screenWidth)
            {
                loading = false;
                loadProgress = 0;
            }
            else
                loadProgress += 2;
        }
		
		/// Select Your Team
		if((stage==0)&&(loading==false))
        {
            game.introPanel.drawText( g, "SELECT YOUR TEAM", game.screenWidth / 2, 50-game.layoutOffset + (Fonts.font.getHeight() / 4), 5, 1, 0, 1);
            g.drawImage( GameCanvas.carImage, game.screenWidth / 2, game.screenHeight / 2 - GameCanvas.carImage.getHeight(), Graphics.HCENTER | Graphics.VCENTER );
        	// Sprite frame equals selection, so frames 0 to 3 correspond to the stored teamChoice
        	// values 1 to 4.
        	GameCanvas.carSprite.setFrame(selection);
        	GameCanvas.carSprite.setPosition(game.screenWidth / 2 -GameCanvas.carSprite.getWidth()/2, game.screenHeight / 2);
        	GameCanvas.carSprite.paint(g);
            g.setColor( 255, 0, 0 );
            // The rectangle is a quarter of carImage's width and slides with scrollX, marking one
            // of four slots across the image.
            g.drawRect( game.screenWidth / 4 + scrollX - GameCanvas.carImage.getWidth() / 12, game.screenHeight / 2 - GameCanvas.carImage.getHeight() * 3 / 2, GameCanvas.carImage.getWidth() / 4, GameCanvas.carImage.getHeight() );
            g.drawImage( GameCanvas.leftControlImage, 0, game.screenHeight / 2, 20);
            g.drawImage( GameCanvas.rightControlImage, game.screenWidth, game.screenHeight / 2, 24);
            g.drawImage( GameCanvas.okControlImage, game.screenWidth / 2, game.screenHeight-50+game.layoutOffset - GameCanvas.okControlImage.getHeight(), Graphics.HCENTER|Graphics.VCENTER);
        }
		
		/// Select Your Opponent Team
		else if((stage==1)&&(loading==false))
        {
            game.introPanel.drawText( g, "SELECT OPPONENT TEAM", game.screenWidth / 2, 50-game.layoutOffset + (Fonts.font.getHeight() / 4), 5, 1, 0, 1);
            // The opponent stage uses the Alt image and sprite but sizes and positions them from
            // carImage and carSprite.
            g.drawImage( GameCanvas.carImageAlt, game.screenWidth / 2, game.screenHeight / 2 - GameCanvas.carImage.getHeight(), Graphics.HCENTER | Graphics.VCENTER );
        	GameCanvas.carSpriteAlt.setFrame(selection);
        	GameCanvas.carSpriteAlt.setPosition(game.screenWidth / 2 -GameCanvas.carSprite.getWidth()/2, game.screenHeight / 2);
        	GameCanvas.carSpriteAlt.paint(g);
            g.setColor( 255, 0, 0 );
            g.drawRect( game.screenWidth / 4 + scrollX - GameCanvas.carImage.getWidth() / 12, game.screenHeight / 2 - GameCanvas.carImage.getHeight() * 3 / 2, GameCanvas.carImage.getWidth() / 4, GameCanvas.carImage.getHeight() );
            g.drawImage( GameCanvas.leftControlImage, 0, game.screenHeight / 2, 20);
            g.drawImage( GameCanvas.rightControlImage, game.screenWidth, game.screenHeight / 2, 24);
            g.drawImage( GameCanvas.okControlImage, game.screenWidth / 2, game.screenHeight-50+game.layoutOffset - GameCanvas.okControlImage.getHeight(), Graphics.HCENTER|Graphics.VCENTER);
        }
		
		/// "Select Overs"
		else if((stage==2)&&(loading==false))
        {
        	// Subtracts 1 to undo the 1-based value handleKey stored, so the chosen teams reappear
        	// above and below "VS".
        	GameCanvas.carSprite.setFrame(game.teamChoice-1);
        	GameCanvas.carSprite.setPosition(game.screenWidth / 2 - GameCanvas.carSprite.getWidth() / 2, 50-game.layoutOffset + GameCanvas.carSprite.getHeight() / 2);
        	GameCanvas.carSprite.paint(g);
        	game.introPanel.drawText( g, "VS", game.screenWidth / 2, 50-game.layoutOffset + GameCanvas.carSprite.getHeight() + (Fonts.font.getHeight() / 4) + GameCanvas.carSprite.getHeight() / 2, 5, 1, 0, 1);
        	GameCanvas.carSpriteAlt.setFrame(game.opponentChoice-1);
        	GameCanvas.carSpriteAlt.setPosition(game.screenWidth / 2 -GameCanvas.carSprite.getWidth()/2, 50-game.layoutOffset + GameCanvas.carSprite.getHeight() + (Fonts.font.getHeight() / 2) + GameCanvas.carSprite.getHeight() / 2);
        	GameCanvas.carSpriteAlt.paint(g);
        	game.introPanel.drawText( g, "SELECT OVERS", game.screenWidth / 2, 50-game.layoutOffset + 2*GameCanvas.carSprite.getHeight() + (Fonts.font.getHeight() / 2) + GameCanvas.carSprite.getHeight(), 5, 1, 0, 1);
            // The four labels match oversUnit * (selection + 1) as computed when the stage is
            // confirmed.
            if (selection==0) game.introPanel.drawText( g, "5", game.screenWidth / 2, 50-game.layoutOffset + 2*GameCanvas.carSprite.getHeight() + 2*Fonts.font.getHeight() / 2 + GameCanvas.carSprite.getHeight(), 5, 1, 0, 1);
       		else if (selection==1) game.introPanel.drawText( g, "10", game.screenWidth / 2, 50-game.layoutOffset + 2*GameCanvas.carSprite.getHeight() + 2*Fonts.font.getHeight() / 2 + GameCanvas.carSprite.getHeight(), 5, 1, 0, 1);
       		else if (selection==2) game.introPanel.drawText( g, "15", game.screenWidth / 2, 50-game.layoutOffset + 2*GameCanvas.carSprite.getHeight() + 2*Fonts.font.getHeight() / 2 + GameCanvas.carSprite.getHeight(), 5, 1, 0, 1);
       		else if (selection==3) game.introPanel.drawText( g, "20", game.screenWidth / 2, 50-game.layoutOffset + 2*GameCanvas.carSprite.getHeight() + 2*Fonts.font.getHeight() / 2 + GameCanvas.carSprite.getHeight(), 5, 1, 0, 1);
       		g.drawImage( GameCanvas.leftControlImage, 0, game.screenHeight / 2, 20);
            g.drawImage( GameCanvas.rightControlImage, game.screenWidth, game.screenHeight / 2, 24);
            g.drawImage( GameCanvas.okControlImage, game.screenWidth / 2, game.screenHeight-50+game.layoutOffset - GameCanvas.okControlImage.getHeight(), Graphics.HCENTER|Graphics.VCENTER);
        }
		
		/// "Select Ground"
		else if((stage==3)&&(loading==false))
		{
            game.introPanel.drawText( g, "SELECT GROUND", game.screenWidth / 2, 50-game.layoutOffset + (Fonts.font.getHeight() / 4), 5, 1, 0, 1);
        	GameCanvas.groundSprite.setFrame(selection);
            GameCanvas.groundSprite.setPosition(game.screenWidth / 2 -GameCanvas.groundSprite.getWidth()/2, 50-game.layoutOffset + GameCanvas.groundSprite.getHeight() / 2);
            GameCanvas.groundSprite.paint(g);
            g.setColor( 255, 0, 0 );
            g.drawImage( GameCanvas.leftControlImage, 0, game.screenHeight / 2, 20);
            g.drawImage( GameCanvas.rightControlImage, game.screenWidth, game.screenHeight / 2, 24);
            g.drawImage( GameCanvas.okControlImage, game.screenWidth / 2, game.screenHeight-50+game.layoutOffset - GameCanvas.okControlImage.getHeight(), Graphics.HCENTER|Graphics.VCENTER);
        }
		
		/// "Select Toss"
		else if((stage==4)&&(loading==false))
		{
            game.introPanel.drawText( g, "SELECT TOSS", game.screenWidth / 2, 50-game.layoutOffset + (Fonts.font.getHeight() / 4), 5, 1, 0, 1);
            // Even selections show frame 0 and odd ones frame 1, the same parity handleKey uses to
            // choose batting or bowling.
            if(selection%2==0){
            	GameCanvas.tossSprite.setFrame(0);
            }
        	else
        		GameCanvas.tossSprite.setFrame(1);
             
            
            	
            GameCanvas.tossSprite.setPosition(game.screenWidth / 2 -GameCanvas.groundSprite.getWidth()/2, 50-game.layoutOffset + GameCanvas.groundSprite.getHeight() / 2);
            GameCanvas.tossSprite.paint(g);
            g.drawImage( GameCanvas.leftControlImage, 0, game.screenHeight / 2, 20);
            g.drawImage( GameCanvas.rightControlImage, game.screenWidth, game.screenHeight / 2, 24);
            g.drawImage( GameCanvas.okControlImage, game.screenWidth / 2, game.screenHeight-50+game.layoutOffset - GameCanvas.okControlImage.getHeight(), Graphics.HCENTER|Graphics.VCENTER);

        }
		
		/// Check to see if we need to wrap
		if ( scrollX > GameCanvas.carImage.getWidth() * 3 / 4 )
		{
			// Wrapping happens here rather than in handleKey. With a 200-pixel image the step is
			// 50 and the limit 150, so a right press at 150 moves scrollX to 200, which is reset
			// to 0 with selection 0.
			scrollX = 0;
			selection = 0;
		}
		else if ( scrollX < 0 )
		{
			// A left press at 0 gives -50, which jumps to the last slot; selection is also forced
			// to 3, matching the wrap handleKey already applied.
			scrollX = GameCanvas.carImage.getWidth() * 3 / 4;
			selection = 3;
		}
		
	}

	///////////////////////////////////////////////////////////////////////////
	// Launches the link URL.
	private void openUrl()
	{
		// Any exception from platformRequest is swallowed, so a failed request leaves the screen
		// as it was.
		try
		{
			game.midlet.platformRequest( Links.promoUrl );
		}
		catch ( Exception e )
		{}
	}
	
	///////////////////////////////////////////////////////////////////////////
	//	This reacts to key presses. Key codes -1 to -5 move the cursor,
	//	change the selection or confirm it.

	public void handleKey( int key )
	{
		switch ( key )
		{
			/// Right
			case -4:
				// selection cycles 0 to 3 on its own count, while scrollX is only brought back
				// into range on the next paint.
				scrollX += GameCanvas.carImage.getWidth() / 4;
				if ( selection > 2 )
					selection = 0;
				else
					selection++;

				break;
			
			/// Left
			case -3:
				scrollX -= GameCanvas.carImage.getWidth() / 4;
				if ( selection <= 0 )
					selection = 3;
				else
					selection--;
				break;
	
		    case -2:
		    
		        // -2 and -1 step the cursor through cursorMin to cursorMax, wrapping at both ends.
		        cursor++;
		        if (cursor > cursorMax)
		        	cursor = cursorMin;
			
		        break;
			
		    case -1:
		       
				cursor--;
				if (cursor < cursorMin)
					cursor = cursorMax;
	    
				break;
				
			/// Fire/OK
			case -5:
		  	    // A cursor on either link position opens the link and consumes the press without
		  	    // advancing the stage.
		  	    if(cursor==0 )
	            {   
            	  	openUrl();
            	  	return;
	            }
	            
	            // With firstItem 1 this is cursor 2, reached by one -2 press from the initial
	            // cursor of 1.
	            if(cursor==firstItem+1 )
	            {    
	            	openUrl();
	            	return;
	            }
	    
				if ( stage == 0)
					{
						// Choices are stored 1-based, so selection 0 becomes team 1.
						game.teamChoice= selection +1;
						System.out.println("Actor Contrty"+game.teamChoice);
						loading=true;
						stage++;
					}
				
				else if ( stage == 1)
				{
					game.opponentChoice=selection+1;
					System.out.println("enemyContry Contrty"+game.opponentChoice);
					loading=true;
					stage++;
				}
				else if(stage==2)
	            {
	                // For example, selection 2 gives 5 * 3 = 15 overs.
	                game.oversChoice=oversUnit*(selection+1);
	                System.out.println("No Of OVers"+game.oversChoice);
	                loading=true;
	                stage++;
	            }
	            else if(stage==3)
				{
					game.groundChoice=selection+1;
					System.out.println("matchGround "+game.groundChoice);
					loading=true;
					stage++;
				}
	            
				else if(stage==4){
					// Even selection means the player bats first, odd means bowling.
					if(selection%2==0)
		                  {
		                      game.turn=game.TURN_BATTING;
		                  }
		                  else{
		                      game.turn=game.TURN_BOWLING;
		                  }
					
					// Resetting stage to 0 and turning loading back on makes the wizard start over
					// with a loading bar the next time it is shown.
					loading=true;
					stage=0;
					GameCanvas.gameState = GameCanvas.STATE_GAME;
					
				}
				
				break;
		}
	}

	///////////////////////////////////////////////////////////////////////////
	//	This handles touch screen gestures at the (x,y) point.

	public void handlePointer( int i, int j )
	{
		
	    // This corner test comes first, so a touch in the bottom-right corner returns to the menu
	    // instead of counting as a bottom-strip touch.
	    if ( i > game.screenWidth - AdImages.cornerAdImage.getWidth() && j > game.screenHeight - 50 + game.layoutOffset  )
            game.midlet.StartMenuScreen();
		else if ( j > game.screenHeight - 50 + game.layoutOffset  )
        {
		    System.out.println("Bottum ADS");
			// The cursor stays on the link position, so later Fire/OK key presses open the link
			// until -1 or -2 moves the cursor.
			cursor=firstItem+1;
            try
            {
                game.midlet.platformRequest( Links.bottomAdUrl );
            }
            catch ( Exception e )
            {}
        }
		else if(i > 0                                                                                                                   && i < GameCanvas.leftControlImage.getWidth()
          && j > game.screenHeight / 2 - GameCanvas.rightControlImage.getHeight() && j < game.screenHeight / 2 + GameCanvas.rightControlImage.getHeight() )
        {
            // Left and right arrow hit boxes span the arrow's width and one control-image height
            // above and below mid-screen.
            handleKey(-3);
			
     	    return;
        }
        else if(i > game.screenWidth - GameCanvas.rightControlImage.getWidth()
          && j > game.screenHeight / 2 - GameCanvas.rightControlImage.getHeight() && j < game.screenHeight / 2 + GameCanvas.rightControlImage.getHeight())
        {
            handleKey(-4);
			
     	    return;
        }
        else if ( i > game.screenWidth / 2 - GameCanvas.leftControlImage.getWidth() / 2  && i < game.screenWidth / 2 + GameCanvas.leftControlImage.getWidth() / 2
          && j > game.screenHeight -50+game.layoutOffset - GameCanvas.okControlImage.getHeight() * 2 && j < game.screenHeight-50+game.layoutOffset )
        {
			// Forcing the cursor to 1 makes a touch on OK always confirm, even after a
			// bottom-strip touch left the cursor on the link position.
			cursor = 1;
            handleKey(-5);
     	    return;
        }
		
	}

	
}
