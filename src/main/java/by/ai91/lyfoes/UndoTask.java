/*
 * Runs after an undo: hides and then shows the undo view, rebinds the board view to the game's
 * current board with false, and updates the controls.
 */
package by.ai91.lyfoes;

import by.ai91.lyfoes.core.ViewUtils;

class UndoTask implements Runnable
{
	final GameplayUndoCallback owner;
	
	UndoTask(GameplayUndoCallback owner)
	{
		super();
		
		this.owner = owner;
	}

	@Override
	public void run()
	{
		ViewUtils.hideView(this.owner.activity, R.id.gb_undo);
		ViewUtils.showView(this.owner.activity, R.id.gb_undo);
		this.owner.activity.boardView.setBoard(this.owner.activity.game.getBoard(), false);
		
		// Controls are updated after the board is set, so they reflect the board after the undo.
		this.owner.activity.updateControls();
	}
}
