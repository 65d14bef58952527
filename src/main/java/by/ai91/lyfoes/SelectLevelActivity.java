/*
 * Lists every level pack as a title followed by one button per level, labelled with the level's
 * number and the name of its stored state, and starts GameplayActivity with the pack and level
 * number when a level is not locked. The list is rebuilt on each resume, so states changed during
 * play show on return, and each pack's first level is opened every time.
 */
package by.ai91.lyfoes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.support.GameSettings;

/**
 * The level packs with their levels and states; an open level starts the gameplay screen.
 */
public class SelectLevelActivity extends BaseAdActivity implements View.OnClickListener
{
	/**
	 * Intent extra keys that GameplayActivity reads back for the pack name and the 1-based level
	 * number.
	 */
	public static final String EXTRA_PACK = "pack";
	public static final String EXTRA_LEVEL = "level";
	
	/** The key of a level's state in GameSettings, e.g. "lp_easy_3". */
	public static String getLevelLabel(String pack, int number)
	{
		return pack + "_" + number;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.select_level);
		
		// The banner is appended below the level list, and its listener is given 50 dp in pixels,
		// e.g. 100 at density 2.0.
		if (adView != null)
		{
			((LinearLayout) findViewById(R.id.select_level)).addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			adView.setAdListener(new AdHeightListener(this, (int) (50 * getResources().getDisplayMetrics().density)));
		}
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		
		showLevels();
	}
	
	private void showLevels()
	{
		LinearLayout levels = (LinearLayout) findViewById(R.id.levels);
		String[] stateNames = getResources().getStringArray(R.array.level_states);
		
		// Clearing first keeps repeated resumes from stacking duplicate rows.
		levels.removeAllViews();
		
		for (String pack : getResources().getStringArray(R.array.level_packs))
		{
			// Each pack's first level is open from the start.
			GameSettings.setLevelState(getLevelLabel(pack, 1), LevelState.NOT_PLAYED, this);
			
			TextView title = new TextView(this);
			title.setText(getResources().getIdentifier(pack, "string", getPackageName()));
			levels.addView(title);
			
			int count = getResources().getStringArray(getResources().getIdentifier(pack, "array", getPackageName())).length;
			
			for (int number = 1; number <= count; number++)
			{
				String label = getLevelLabel(pack, number);
				Button button = new Button(this);
				
				// stateNames is indexed by the LevelState ordinal, so level_states must name every
				// state in enum order.
				button.setText(number + "  " + stateNames[GameSettings.getLevelState(label, this).ordinal()]);
				button.setContentDescription(label);
				// The tag carries the pack and number, so onClick rebuilds the label without
				// parsing the button text.
				button.setTag(new Object[] { pack, number });
				button.setOnClickListener(this);
				levels.addView(button);
			}
		}
	}
	
	@Override
	public void onClick(View view)
	{
		Object[] level = (Object[]) view.getTag();
		
		// A locked level does not open.
		if (GameSettings.getLevelState(getLevelLabel((String) level[0], (Integer) level[1]), this) != LevelState.LOCKED)
		{
			startActivity(new Intent(this, GameplayActivity.class)
				.putExtra(EXTRA_PACK, (String) level[0])
				.putExtra(EXTRA_LEVEL, (Integer) level[1]));
		}
	}
	
	@Override
	protected String getScreenName()
	{
		return "select_level";
	}
	
	@Override
	protected String getBannerUnitId()
	{
		return getString(R.string.ad_unit_banner);
	}
}
