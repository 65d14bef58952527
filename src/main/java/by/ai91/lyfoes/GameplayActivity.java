package by.ai91.lyfoes;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import by.ai91.lyfoes.board.Board;
import by.ai91.lyfoes.board.BoardState;
import by.ai91.lyfoes.board.Cell;
import by.ai91.lyfoes.board.Group;
import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.core.GameResources;
import by.ai91.lyfoes.snapshot.GameServices;
import by.ai91.lyfoes.support.GameSettings;
import by.ai91.lyfoes.view.BoardView;


/**
 * Plays one level: a tap on a tube and then on another, a drag from one to the other, or the
 * D-pad and Enter move the top cell. After each move the dead-end check runs; undo, restart and
 * the lives (stars) are above the board.
 */
public class GameplayActivity extends GameActivity implements View.OnClickListener, View.OnTouchListener
{
	private static final int[] STARS = { R.id.gb_star1, R.id.gb_star2, R.id.gb_star3, R.id.gb_star4 };
	
	BoardView boardView;
	Game game;
	int clickMoves;
	int dragMoves;
	int keyboardMoves;
	boolean newAchievement;
	
	private BoardState state;
	private GameplayHintCallback hintCallback = new GameplayHintCallback(this);
	private GameplayLevelCallback levelCallback = new GameplayLevelCallback(this);
	private GameplayUndoCallback undoCallback = new GameplayUndoCallback(this);
	private DismissBoardTask dismissTask = new DismissBoardTask(this);
	private Group touched;
	private int cursor = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.gameplay);
		
		String pack = getIntent().getStringExtra(SelectLevelActivity.EXTRA_PACK);
		int number = getIntent().getIntExtra(SelectLevelActivity.EXTRA_LEVEL, 1);
		String[] levels = getResources().getStringArray(getResources().getIdentifier(pack, "array", getPackageName()));
		
		state = BoardState.create(SelectLevelActivity.getLevelLabel(pack, number), levels[number - 1], null);
		state.getCurrent();
		GameSettings.loadBoard(state, this);
		state.updateMode(false, false);
		game = new Game(this, pack, number, levels, state);
		GameSettings.setLevelState(SelectLevelActivity.getLevelLabel(pack, number), LevelState.NOT_SOLVED, this);
		GameResources.getInstance(this).setSoundEnabled(GameSettings.isFx(this));
		
		boardView = (BoardView) findViewById(R.id.board);
		boardView.setBoard(game.getBoard(), false);
		boardView.setOnTouchListener(this);
		boardView.setOnKeyListener(new GameplayKeyListener(this));
		boardView.requestFocus();
		findViewById(R.id.gb_undo).setOnClickListener(this);
		findViewById(R.id.gb_restart).setOnClickListener(this);
		findViewById(R.id.gb_menu_btn_achievments).setOnClickListener(this);
		findViewById(R.id.gb_menu_btn_leaderboards).setOnClickListener(this);
		
		if (shouldShowAds())
		{
			loadInterstitial(new GameplayAdExitListener(this));
		}
		
		updateControls();
	}
	
	@Override
	protected void onPause()
	{
		// A solved level keeps no saved game: it starts afresh the next time it is played.
		if (game.getBoard().isComplete())
		{
			getSharedPreferences(state.getStateKey(), MODE_PRIVATE).edit().clear().commit();
		}
		else
		{
			GameSettings.saveBoard(state, this);
		}
		
		super.onPause();
	}
	
	/**
	 * Moves the top cell of from onto to where the rules allow it.
	 */
	private boolean move(Group from, Group to)
	{
		Cell top = (from != null) ? from.peekLast() : null;
		
		boardView.setSelected(null);
		
		if ((from == to) || (to == null) || (top == null) || !to.canAdd(top) || game.getBoard().isComplete())
		{
			return false;
		}
		
		state.pushHistory();
		
		Board board = game.getBoard();
		board.placeItem(to, board.removeItem(from));
		boardView.setBoard(board, true);
		updateControls();
		
		return true;
	}
	
	/** After a move has been counted: the dead-end check, and the board goes once solved. */
	private void checkMove()
	{
		state.check(hintCallback);
		state.check(levelCallback);
		
		if (game.getBoard().isComplete())
		{
			boardView.postDelayed(dismissTask, 500);
		}
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event)
	{
		Group group = boardView.getGroupAt(event.getX(), event.getY());
		
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			touched = group;
			
			// Beside the tubes a touch goes on to the controls under the board.
			if (group == null)
			{
				return false;
			}
		}
		else if (event.getAction() == MotionEvent.ACTION_UP)
		{
			Group selected = boardView.getSelected();
			
			if ((touched != null) && (group != null) && (touched != group))
			{
				if (move(touched, group))
				{
					dragMoves++;
					checkMove();
				}
			}
			else if (group == null || group == selected)
			{
				boardView.setSelected(null);
			}
			else if (selected == null)
			{
				boardView.setSelected(group.isEmpty() ? null : group);
			}
			else if (move(selected, group))
			{
				clickMoves++;
				checkMove();
			}
		}
		
		return true;
	}
	
	/** Left and right move the cursor; Enter or the centre key picks the tube, then its target. */
	boolean handleKey(int keyCode, KeyEvent event)
	{
		if (event.getAction() != KeyEvent.ACTION_DOWN)
		{
			return false;
		}
		
		int count = boardView.getGroupCount();
		
		if (count == 0)
		{
			return false;
		}
		
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_DPAD_LEFT:
				cursor = (cursor + count - 1) % count;
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				cursor = (cursor + 1) % count;
				break;
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_BUTTON_A:
				Group group = boardView.getGroup(cursor);
				Group selected = boardView.getSelected();
				
				if (selected == null)
				{
					boardView.setSelected(group.isEmpty() ? null : group);
				}
				else if (move(selected, group))
				{
					keyboardMoves++;
					checkMove();
				}
				break;
			default:
				return false;
		}
		
		boardView.setCursor(cursor);
		
		return true;
	}
	
	@Override
	public void onClick(View view)
	{
		boardView.clearPointer();
		
		if ((view.getId() == R.id.gb_undo) && !state.isBusy())
		{
			state.submit(undoCallback);
		}
		else if (view.getId() == R.id.gb_restart)
		{
			boardView.removeCallbacks(dismissTask);
			state.load(null);
			state.loadHistory(null);
			boardView.setBoard(game.getBoard(), false);
			updateControls();
		}
		else if (!gameService.isConnected() && (view.getId() != R.id.gb_undo))
		{
			// Signing in again, for one who turned it down before.
			gameService.connect();
		}
		else if (view.getId() == R.id.gb_menu_btn_achievments)
		{
			gameService.showAchievements();
		}
		else if (view.getId() == R.id.gb_menu_btn_leaderboards)
		{
			gameService.showLeaderboards();
		}
	}
	
	/** One star a life; undo needs a life and a level not yet solved. */
	void updateControls()
	{
		for (int i = 0; i < STARS.length; i++)
		{
			findViewById(STARS[i]).setVisibility((i < state.getLives()) ? View.VISIBLE : View.INVISIBLE);
		}
		
		findViewById(R.id.gb_undo).setEnabled(game.getState() > 0);
	}
	
	/**
	 * The level is recorded as solved: the achievements move on and the number of levels solved
	 * goes to the leaderboard; the screen refreshes once the board has gone.
	 */
	void levelSolved()
	{
		newAchievement = GameServices.sync();
		if (gameService.isConnected())
		{
			gameService.submitScore(getString(R.string.leaderboard_solved), GameSettings.getSolvedLevels(this));
		}
		boardView.postDelayed(new GameplayRefreshTask(this), 600);
	}
	
	/**
	 * Brings the controls up to date. The achievements control says so after a new achievement,
	 * and takes the keys once the level is over.
	 */
	void refresh(boolean over, boolean achievement)
	{
		Button achievements = (Button) findViewById(R.id.gb_menu_btn_achievments);
		
		updateControls();
		achievements.setText(achievement ? R.string.new_achievement : R.string.achievements);
		
		if (over)
		{
			achievements.requestFocus();
		}
	}
	
	@Override
	public void onReady()
	{
		// What the service's copy brings may reach an achievement too.
		newAchievement |= GameServices.sync();
		refresh(game.getBoard().isComplete(), newAchievement);
	}
	
	@Override
	protected String getScreenName()
	{
		return "gameplay";
	}
	
	@Override
	protected String getBannerUnitId()
	{
		return null;
	}
}
