/*
 * Timer task whose each run advances the shared wicket sprite by one animation frame.
 */
package unnamed;

import java.util.TimerTask;

final class WicketTickTask extends TimerTask {
	private CollisionCounter owner;

	public WicketTickTask(CollisionCounter collisionCounter) {
		owner = collisionCounter;
	}

	public final void run() {
		DrateRio.GameCanvas.wicketSprite.nextFrame();
	}
}
