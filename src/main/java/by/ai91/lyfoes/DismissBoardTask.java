/*
 * Runnable that dismisses the gameplay board view, passing false, and swallows any exception the
 * dismissal throws.
 */
package by.ai91.lyfoes;

class DismissBoardTask implements Runnable
{
	final GameplayActivity activity;
	
	DismissBoardTask(GameplayActivity parent)
	{
		super();
		this.activity = parent;
	}
	
	@Override
	public void run()
	{
		try
		{
			activity.boardView.dismiss(false);
		}
		catch (Exception e)
		{
			/* ignored */
    	}
	}
}
