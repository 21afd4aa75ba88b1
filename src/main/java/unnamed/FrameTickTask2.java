package unnamed;

import java.util.TimerTask;

final class FrameTickTask2 extends TimerTask {
	private CollisionCounter owner;

	public FrameTickTask2(CollisionCounter collisionCounter) {
		owner = collisionCounter;
	}

	public final void run() {
		DrateRio.GameCanvas.wicketSprite.nextFrame();
	}
}
