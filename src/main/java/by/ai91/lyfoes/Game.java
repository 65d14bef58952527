package by.ai91.lyfoes;

import android.content.Context;

import by.ai91.lyfoes.board.Board;
import by.ai91.lyfoes.board.BoardState;
import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.support.GameSettings;

/**
 * The level being played on the gameplay screen: which one it is, and its BoardState.
 */
class Game
{
	private final Context context;
	private final String pack;
	private final int number;
	private final int count;
	private final String code;
	private final BoardState state;
	
	Game(Context context, String pack, int number, String[] levels, BoardState state)
	{
		this.context = context.getApplicationContext();
		this.pack = pack;
		this.number = number;
		this.count = levels.length;
		this.code = levels[number - 1];
		this.state = state;
	}
	
	/**
	 * The lives left for undoing, or 0 when nothing is left to play for: the level is solved, or
	 * the lives are spent and only a restart helps.
	 */
	int getState()
	{
		return state.getCurrent().isComplete() ? 0 : state.getLives();
	}
	
	/**
	 * Records the grade (one step per life left), opens the next level and adds the play time.
	 */
	void markSolved()
	{
		LevelState grade = LevelState.values()[LevelState.SOLVED.ordinal() + Math.min(state.getLives(), 4)];
		
		GameSettings.setLevelState(SelectLevelActivity.getLevelLabel(pack, number), grade, context);
		
		if (number < count)
		{
			GameSettings.setLevelState(SelectLevelActivity.getLevelLabel(pack, number + 1), LevelState.NOT_PLAYED, context);
		}
		
		GameSettings.incrementSolvedLevels(context);
		GameSettings.setGameTotalTime(GameSettings.getGameTotalTime(context) + state.getElapsedTime(), context);
	}
	
	String getLevelPackName()
	{
		return pack;
	}
	
	int getLevelNumber()
	{
		return number;
	}
	
	String getLevelCode()
	{
		return code;
	}
	
	long getElapsedTime()
	{
		return state.getElapsedTime();
	}
	
	Board getBoard()
	{
		return state.getCurrent();
	}
}
