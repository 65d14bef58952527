/*
 * Shows the hint outcome on the UI thread. A true result clears the pointer. Otherwise the pointer
 * goes to the centre of the restart button when the game state is 0, and to the undo button in any
 * other state.
 */
package by.ai91.lyfoes;

import android.graphics.Point;
import android.view.View;

class HintTask implements Runnable
{
	final GameplayHintCallback owner;
	final boolean solved;
	
	HintTask(GameplayHintCallback owner, boolean solved)
	{
		super();
		
		this.owner = owner;
		this.solved = solved;
	}

	@Override
	public void run()
	{
		if (this.solved)
		{
			this.owner.activity.boardView.clearPointer();
		}
		else
		{
			int buttonId = -1;
			switch (this.owner.activity.game.getState())
			{
				case 0:
					buttonId = R.id.gb_restart;
					break;
				default:
					buttonId = R.id.gb_undo;
					break;
			}
			if (buttonId > 0)
			{
				View button = this.owner.activity.findViewById(buttonId);
				int[] loc = new int[2];
				button.getLocationInWindow(loc);
				
				// Window position plus half the size gives the centre: a button at (20, 600) sized
				// 80x80 targets (60, 640).
				int targetX = loc[0] + button.getWidth() / 2;
				int targetY = loc[1] + button.getHeight() / 2;
				
				// The extra points are built fresh on each run: x 0 at the first star's bottom, x
				// 0 at the board view's height, and a copy of hintPoint or null. The last
				// showPointer flag is false here, while the achievements pointer passes true.
				this.owner.activity.boardView.showPointer(new Point(targetX, targetY),
						new Point[]
						{
							new Point(0, this.owner.activity.findViewById(R.id.gb_star1).getBottom()),
							new Point(0, this.owner.activity.boardView.getHeight()),
							this.owner.hintPoint != null ? new Point(this.owner.hintPoint.x,
									this.owner.hintPoint.y) : null,
						}, false);
			}
		}
	}
}
