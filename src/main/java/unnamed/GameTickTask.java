package unnamed;

import java.util.TimerTask;

/**
 * Repeating task to advance the GameState: the computer's bowler runs in, bowls, and the ball
 * is counted and scored when it has passed.
 **/
final class GameTickTask extends TimerTask
{
	// how far the ball goes up the pitch and across it each tick, by delivery type; 0 goes as the slowest
	private static final int[] RISE = {5, 8, 5, 6, 12, 9, 7};
	private static final int[] DRIFT = {1, 2, 1, 1, 3, 3, 2};

	private GameState state;

	public GameTickTask(GameState state)
	{
		this.state = state;
	}

	public void run()
	{
		// Ticks do nothing unless state.finished is set.
		if (!state.finished)
			return;
		// The ball has passed the top: it is scored and the state is reset for the next ball.
		if (state.ballBaseY < 0)
		{
			MatchScreen board = state.screen.scoreboard;
			state.reset();
			board.ballOutcome++;
			// Frames below 5 score runs; frames 5 and 6 are wickets.
			if (board.animFrame < 5)
			{
				// For example, 2 runs after a total of 13 with 1 wicket down make the total 15 and
				// go to batterScores[1 + 13 % 2] = batterScores[2].
				board.totalScore += board.runsOnBall;
				// the runs go to the batsman on strike as the total's parity before the ball has it
				board.batterScores[board.wicketsFallen + (board.totalScore - board.runsOnBall) % 2] += board.runsOnBall;
			}
			// Once ballOutcome passes 5, every ball also adds to ballsBowled.
			if (board.ballOutcome > 5)
				board.ballsBowled++;
			if (board.animFrame == 5 || board.animFrame == 6)
			{
				board.wicketsFallen++;
				board.markCurrentBatterOut();
			}
			state.bowlerFrame = 0;
			board.checkInningsEnd();
		}
		else if (state.frameIndex == 7)
		{
			// bowlerFrame indexes RISE and DRIFT, so it must stay within 0..6.
			state.ballBaseY -= RISE[state.bowlerFrame];
			state.ballX += DRIFT[state.bowlerFrame];
			// the ball turns through its frames, down to 0 and back up to 6
			if (++state.bounceTicks == 2)
			{
				state.bounceTicks = 0;
				if (state.bounceDirection == 0 && --state.sequenceIndex <= 0)
					state.bounceDirection = 1;
				else if (state.bounceDirection == 1 && ++state.sequenceIndex > 5)
					state.bounceDirection = 0;
			}
		}
		else if (++state.elapsedFrames == 5)
		{
			// the run-up: the bowler's next frame, rising 5 px
			state.frameIndex++;
			state.jumpOffset += 5;
			state.elapsedFrames = 0;
		}
	}
}
