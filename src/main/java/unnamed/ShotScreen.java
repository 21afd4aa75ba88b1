/*
 * Runs the batting-shot view of a match. reset returns the bowler, ball and flags to their start.
 * paint draws the bowler at the frame held in phase and, once phase is 7, the ball, plus a second
 * ball while ballInPlay is set, which paint itself moves on each call. pressPointer maps a touch
 * to one of six side buttons, flips shared MatchScreen flags and starts the bowling field.
 * startTimer runs a MatchTickTask every 50 ms until stopTimer.
 */
package unnamed;

import DrateRio.ApplicationMidlet;

import java.util.Timer;

import javax.microedition.lcdui.Graphics;

public final class ShotScreen {

	DrateRio.GameCanvas game;

	/**
	 * Null whenever no tick timer runs; startTimer and stopTimer rely on this.
	 */
	private Timer frameTimer = null;
	/**
	 * Zone chosen by the last press, 1 to 6 from top left down to bottom right; it keeps its old
	 * value when a press misses every zone.
	 */
	int bowlerFrame = 0;
	/**
	 * Frame shown by the bowler sprite; the ball is drawn only while it equals 7.
	 */
	int phase = 0;
	int ballFrame = 6;
	/**
	 * Subtracted from the y of both bowler and first ball, so they rise together.
	 */
	int jumpOffset = 0;
	int ballTravel = 0;
	int ballRemaining;
	/**
	 * Position of the second ball, moved on each paint while ballInPlay is set.
	 */
	int ballTravelX = 0;
	int ballTravelY = 0;
	int phaseTicks = 0;
	int bounceTicks = 0;
	int bounceDirection = 0;
	public boolean pointerDown = false;
	public boolean ballInPlay = false;

	public ShotScreen(ApplicationMidlet midlet, DrateRio.GameCanvas gameCanvas) {
		game = gameCanvas;
	}

	public final void reset() {
		ballTravelX = 0;
		ballTravelY = 0;

		MatchScreen.ballHit = false;
		ballInPlay = false;
		DrateRio.GameCanvas.ballSprite.setVisible(true);
		game.battingInput.shotType = 0;
		game.battingInput.startTimer();
		pointerDown = false;
		jumpOffset = 0;
		phaseTicks = 0;
		bounceTicks = 0;
		bounceDirection = 0;

		ballFrame = 6;
		// Back to bowler frame 0, so no ball is drawn until phase reaches 7 again.
		phase = 0;
		// The ball starts at the bowler's x, a quarter bowler height above his top edge as paint
		// places him: with a 320 px screen and a 40 px bowler, the bowler top is at 210 and the
		// ball at 200.
		ballTravel = DrateRio.GameCanvas.screenWidth / 2 - DrateRio.GameCanvas.bowlerSprite.getWidth();
		ballRemaining = DrateRio.GameCanvas.screenHeight / 2 + DrateRio.GameCanvas.bowlerSprite.getHeight();

		game.bowlingField.shotType = 0;
	}

	public final void stopTimer() {
		// Expects a running timer, because a null frameTimer makes this line throw
		// NullPointerException.
		frameTimer.cancel();
		frameTimer = null;
	}

	public final void startTimer() {
		// A second call while a timer runs does nothing, so ticks never double up.
		if (frameTimer == null) {
			frameTimer = new Timer();
			// The first tick comes after 50 ms, then every 50 ms, on the Timer's own thread.
			frameTimer.schedule(new MatchTickTask(this), 50, 50);
		}
	}

	public final void paint(Graphics graphics) {
		DrateRio.GameCanvas.bowlerSprite.setFrame(phase);
		DrateRio.GameCanvas.bowlerSprite.setPosition(DrateRio.GameCanvas.screenWidth / 2 - DrateRio.GameCanvas.bowlerSprite.getWidth(),
				DrateRio.GameCanvas.screenHeight / 2 + DrateRio.GameCanvas.bowlerSprite.getHeight() * 5 / 4 - jumpOffset);
		DrateRio.GameCanvas.bowlerSprite.paint(graphics);
		// the ball is drawn only at frame 7 of the bowler animation
		if (phase == 7) {
			DrateRio.GameCanvas.ballSprite.setFrame(ballFrame);
			DrateRio.GameCanvas.ballSprite.setPosition(ballTravel, ballRemaining - jumpOffset);
			DrateRio.GameCanvas.ballSprite.paint(graphics);

			if (ballInPlay == true) {
				DrateRio.GameCanvas.ballSpriteAlt.setFrame(ballFrame);
				DrateRio.GameCanvas.ballSpriteAlt.setPosition(ballTravelX, ballTravelY);
				DrateRio.GameCanvas.ballSpriteAlt.paint(graphics);

				// Each paint moves the second ball by a step chosen by the scoreboard's animFrame.
				// On a 240 by 320 screen, animFrame 2 adds 15 to x and 10 to y, and animFrame 0
				// takes 2 from x and adds 20 to y. animFrame 5, or any unlisted value, leaves the
				// ball still, so its speed follows the repaint rate.
				if (game.scoreboard.animFrame == 3) {
					ballTravelX += 1;
					ballTravelY += DrateRio.GameCanvas.screenHeight / 32;
				} else if (game.scoreboard.animFrame == 4) {
					ballTravelX += (DrateRio.GameCanvas.screenWidth / 120);
					ballTravelY += DrateRio.GameCanvas.screenHeight / 32;
				} else if (game.scoreboard.animFrame == 0) {
					ballTravelX += -(DrateRio.GameCanvas.screenWidth / 120);
					ballTravelY += (DrateRio.GameCanvas.screenHeight / 16);
				} else if (game.scoreboard.animFrame == 1) {
					ballTravelX += (DrateRio.GameCanvas.screenWidth / 36);
					ballTravelY += (DrateRio.GameCanvas.screenHeight / 16);
				} else if (game.scoreboard.animFrame == 2) {
					ballTravelX += DrateRio.GameCanvas.screenWidth / 16;
					ballTravelY += DrateRio.GameCanvas.screenHeight / 240;
				} else if (game.scoreboard.animFrame == 6) {
					ballTravelX += (DrateRio.GameCanvas.screenWidth / 36);
					ballTravelY += DrateRio.GameCanvas.screenHeight / 32;
				} else if (game.scoreboard.animFrame == 7) {
					ballTravelY += DrateRio.GameCanvas.screenHeight / 24;
				}
			}
		}

		// draw the six zone buttons, three on each side
		DrateRio.GameCanvas.battingStyleSprite.setFrame(0);
		// Buttons sit every two sprite heights from y = 50 - layoutOffset, leaving a one-height
		// gap between them; pressPointer tests the same bands.
		DrateRio.GameCanvas.battingStyleSprite.setPosition(0, 50 - DrateRio.GameCanvas.layoutOffset);
		DrateRio.GameCanvas.battingStyleSprite.paint(graphics);

		DrateRio.GameCanvas.battingStyleSprite.setFrame(1);
		DrateRio.GameCanvas.battingStyleSprite.setPosition(0,
				50 - DrateRio.GameCanvas.layoutOffset + 2 * DrateRio.GameCanvas.battingStyleSprite.getHeight());
		DrateRio.GameCanvas.battingStyleSprite.paint(graphics);

		DrateRio.GameCanvas.battingStyleSprite.setFrame(2);
		DrateRio.GameCanvas.battingStyleSprite.setPosition(0,
				50 - DrateRio.GameCanvas.layoutOffset + 4 * DrateRio.GameCanvas.battingStyleSprite.getHeight());
		DrateRio.GameCanvas.battingStyleSprite.paint(graphics);

		DrateRio.GameCanvas.battingStyleSprite.setFrame(3);
		DrateRio.GameCanvas.battingStyleSprite.setPosition(DrateRio.GameCanvas.screenWidth - DrateRio.GameCanvas.battingStyleSprite.getWidth(),
				50 - DrateRio.GameCanvas.layoutOffset);
		DrateRio.GameCanvas.battingStyleSprite.paint(graphics);

		DrateRio.GameCanvas.battingStyleSprite.setFrame(4);
		DrateRio.GameCanvas.battingStyleSprite.setPosition(DrateRio.GameCanvas.screenWidth - DrateRio.GameCanvas.battingStyleSprite.getWidth(),
				50 - DrateRio.GameCanvas.layoutOffset + 2 * DrateRio.GameCanvas.battingStyleSprite.getHeight());
		DrateRio.GameCanvas.battingStyleSprite.paint(graphics);

		DrateRio.GameCanvas.battingStyleSprite.setFrame(5);
		DrateRio.GameCanvas.battingStyleSprite.setPosition(DrateRio.GameCanvas.screenWidth - DrateRio.GameCanvas.battingStyleSprite.getWidth(),
				50 - DrateRio.GameCanvas.layoutOffset + 4 * DrateRio.GameCanvas.battingStyleSprite.getHeight());
		DrateRio.GameCanvas.battingStyleSprite.paint(graphics);
	}

	/**
	 * Touches are tested with strict bounds taken from bowlingStyleSprite, so a point on any edge
	 * matches no zone. For example, layoutOffset 0 and height 20 give left bands y in (50,70),
	 * (90,110) and (130,150), so a left touch at y = 95 yields bowlerFrame 2.
	 */
	public final void pressPointer(int pointerX, int pointerY) {
		// find which of the six zone buttons was touched
		
		if (pointerX > 0 && pointerX < DrateRio.GameCanvas.bowlingStyleSprite.getWidth() && pointerY > 50 - DrateRio.GameCanvas.layoutOffset
				&& pointerY < 50 - DrateRio.GameCanvas.layoutOffset + DrateRio.GameCanvas.bowlingStyleSprite.getHeight()) {
			bowlerFrame = 1; // Top Left
		} else if (pointerX > 0 && pointerX < DrateRio.GameCanvas.bowlingStyleSprite.getWidth()
				&& pointerY > 50 - DrateRio.GameCanvas.layoutOffset + 2 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()
				&& pointerY < 50 - DrateRio.GameCanvas.layoutOffset + 3 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()) {
			bowlerFrame = 2; // Middle Left
		} else if (pointerX > 0 && pointerX < DrateRio.GameCanvas.bowlingStyleSprite.getWidth()
				&& pointerY > 50 - DrateRio.GameCanvas.layoutOffset + 4 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()
				&& pointerY < 50 - DrateRio.GameCanvas.layoutOffset + 5 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()) {
			bowlerFrame = 3; // Bottom Left
		} else if (pointerX > DrateRio.GameCanvas.screenWidth - DrateRio.GameCanvas.bowlingStyleSprite.getWidth() && pointerX < DrateRio.GameCanvas.screenWidth
				&& pointerY > 50 - DrateRio.GameCanvas.layoutOffset
				&& pointerY < 50 - DrateRio.GameCanvas.layoutOffset + DrateRio.GameCanvas.bowlingStyleSprite.getHeight()) {
			bowlerFrame = 4; // Top Right
		} else if (pointerX > DrateRio.GameCanvas.screenWidth - DrateRio.GameCanvas.bowlingStyleSprite.getWidth() && pointerX < DrateRio.GameCanvas.screenWidth
				&& pointerY > 50 - DrateRio.GameCanvas.layoutOffset + 2 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()
				&& pointerY < 50 - DrateRio.GameCanvas.layoutOffset + 3 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()) {
			bowlerFrame = 5; // Middle Right
		} else if (pointerX > DrateRio.GameCanvas.screenWidth - DrateRio.GameCanvas.bowlingStyleSprite.getWidth() && pointerX < DrateRio.GameCanvas.screenWidth
				&& pointerY > 50 - DrateRio.GameCanvas.layoutOffset + 4 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()
				&& pointerY < 50 - DrateRio.GameCanvas.layoutOffset + 5 * DrateRio.GameCanvas.bowlingStyleSprite.getHeight()) {
			bowlerFrame = 6; // Bottom Right
		}

		pointerDown = true;

		if (pointerDown) {
			// Every press flips inningsEnded. Going from false sets it true with ballHit false,
			// and the next press sets it false with ballHit true.
			if (!MatchScreen.inningsEnded) {
				MatchScreen.inningsEnded = true;
				MatchScreen.ballHit = false;
			} else {
				MatchScreen.inningsEnded = false;
				MatchScreen.ballHit = true;
			}
		}
		
		// Started on every press, whether or not a zone was hit.
		game.bowlingField.start();
	}
}
