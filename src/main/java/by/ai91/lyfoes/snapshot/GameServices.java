package by.ai91.lyfoes.snapshot;

import android.content.Context;

import by.ai91.lyfoes.GameActivity;
import by.ai91.lyfoes.b.games.AmazonGameService;
import by.ai91.lyfoes.b.games.GamePlatform;
import by.ai91.lyfoes.b.games.GameService;
import by.ai91.lyfoes.b.games.GoogleGameService;
import by.ai91.lyfoes.b.games.SaveMerger;

/**
 * The game service of the screen that started last, and the packs' progress kept in step with it.
 */
public class GameServices
{
	private static GameService service;
	private static Context context;
	
	/** Gives the screen a client of the platform in use, which tells the screen when it is ready. */
	public static GameService start(GameActivity activity)
	{
		context = activity.getApplicationContext();
		service = (GamePlatform.current() == GamePlatform.AMAZON)
			? new AmazonGameService(activity, activity)
			: new GoogleGameService(activity, activity);
		return service;
	}
	
	public static boolean isSignedIn()
	{
		return (service != null) && service.isConnected();
	}
	
	/**
	 * Merges the packs' progress with the service's copy and reports the achievements it reaches;
	 * true if one was newly reached.
	 */
	public static synchronized boolean sync()
	{
		return (context != null) && SaveMerger.sync(context, service);
	}
}
