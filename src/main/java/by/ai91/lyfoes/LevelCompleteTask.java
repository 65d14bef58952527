package by.ai91.lyfoes;

import by.ai91.lyfoes.core.GameResources;
import by.ai91.lyfoes.core.SoundEffect;
import by.ai91.lyfoes.analytics.Analytics;

class LevelCompleteTask implements Runnable
{
	final GameplayLevelCallback owner;
	final boolean solved;
	
	LevelCompleteTask(GameplayLevelCallback owner, boolean solved)
	{
		super();
		
		this.owner = owner;
		this.solved = solved;
	}

	@Override
	public void run()
	{
		// A false result (a dead end) plays the sound; a solved level (state 0) records completion.
		if (!solved)
		{
			GameResources.getInstance(this.owner.activity.getApplicationContext()).playSound(SoundEffect.OOPS);
		}
		
		// markSolved, the log and the counter reset happen only once the level is solved (state 0
		// with the board complete, as spent lives give state 0 too).
		if ((this.owner.activity.game.getState() == 0) && this.owner.activity.game.getBoard().isComplete())
		{
			this.owner.activity.game.markSolved();
			this.owner.activity.levelSolved();
			
			Analytics
				.getTracker()
				.logEvent(
					"e_level_complete",
					"d_levelpack",
					this.owner.activity.game.getLevelPackName(),
					"d_level_num",
					this.owner.activity.game.getLevelNumber(),
					"d_level_code",
					this.owner.activity.game.getLevelCode(),
					"d_level_time",
					this.owner.activity.game.getElapsedTime() / 1000L,
					"d_move_clicks",
					this.owner.activity.clickMoves,
					"d_move_drags",
					this.owner.activity.dragMoves,
					"d_move_kbd",
					this.owner.activity.keyboardMoves);
			
			// Reset after logging so the next level counts from zero.
			this.owner.activity.clickMoves = 0;
			this.owner.activity.dragMoves = 0;
			this.owner.activity.keyboardMoves = 0;
		}
	}
}
