package by.ai91.lyfoes;

import android.content.Intent;
import android.os.Bundle;

import by.ai91.lyfoes.b.games.GameListener;
import by.ai91.lyfoes.b.games.GameService;
import by.ai91.lyfoes.snapshot.GameServices;
import by.ai91.lyfoes.support.GameSettings;

/**
 * A screen with the game service: its client connects while the screen is started (unless
 * auto-connect was turned off after a failure), gets the results of its screens, and is told on
 * stop, when Play Games uploads the saved data and GameCircle lets go.
 */
public abstract class GameActivity extends BaseAdActivity implements GameListener
{
	protected GameService gameService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		gameService = GameServices.start(this);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		if (GameSettings.isPlayServicesAutoConnect(this))
		{
			gameService.connect();
		}
	}
	
	@Override
	protected void onStop()
	{
		gameService.disconnect();
		
		super.onStop();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		gameService.onActivityResult(requestCode, resultCode, data);
	}
	
	/** The service has connected or failed: once connected, the packs' progress is merged with it. */
	@Override
	public void onReady()
	{
		GameServices.sync();
	}
}
