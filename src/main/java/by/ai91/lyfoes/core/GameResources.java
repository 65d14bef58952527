/*
 * Loads screen-size-specific drawables and a pool of short sound effects, held in one shared
 * instance built from the application context. The constructor loads every SoundEffect into a
 * SoundPool and stores each returned sound id at that effect's ordinal. playSound looks ids up
 * there, but only after setSoundEnabled(true), because the flag starts false. getDrawable works
 * out the size suffix once and caches it, then falls back to the unsuffixed name.
 */
package by.ai91.lyfoes.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.Display;
import android.view.WindowManager;

import by.ai91.lyfoes.R;
import by.ai91.lyfoes.analytics.Analytics;

/**
 * Asset loader to support different platform configurations
 */
public class GameResources {

	/**
	 * Created on the first getInstance call and reused after that, so the first context passed in
	 * decides which resources and sounds are used.
	 */
	private static GameResources instance;
	
	private Context context;
	private String sizeSuffix;
	private SoundPool soundPool;
	private int[] soundIds;
    private boolean soundEnabled;

    private GameResources(Context context) {
        this.context = context;

        // maxStreams equals the number of effects, so every effect can sound at once without
        // cutting off another.
        this.soundPool = new SoundPool(SoundEffect.values().length, AudioManager.STREAM_MUSIC, 0);
        this.soundIds = new int[SoundEffect.values().length];
        this.soundIds[SoundEffect.BLOP.ordinal()] = this.soundPool.load(this.context, R.raw.fx_blop, 1);
        this.soundIds[SoundEffect.YAHOO.ordinal()] = this.soundPool.load(this.context, R.raw.fx_yahoo, 1);
        this.soundIds[SoundEffect.OOPS.ordinal()] = this.soundPool.load(this.context, R.raw.fx_oops, 1);
        this.soundIds[SoundEffect.CLANK.ordinal()] = this.soundPool.load(this.context, R.raw.fx_clank, 1);
        this.soundIds[SoundEffect.CLICK.ordinal()] = this.soundPool.load(this.context, R.raw.fx_click, 1);
    }

    public static GameResources getInstance(Context context) {
        if (instance == null) {
			// Keeps the application context rather than the caller's, because this static field
			// outlives any single activity.
			instance = new GameResources(context.getApplicationContext());
        }
        return instance;
    }
	
	private String getSizeSuffix() {
		if (sizeSuffix == null) {			
			Display display = ((WindowManager)context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			int width = display.getWidth();
			int height = display.getHeight();
			
			// Both dimensions are sorted so the result is the same in portrait and landscape; for
			// example, 1080x1920 gives min 1080 and max 1920, which selects "_720", and 600x1024
			// fails 720 but passes 480/640, giving "_480".
			int minDimension = Math.min(width, height);
			int maxDimension = Math.max(width, height);
			
			if (minDimension >= 720 && maxDimension >= 960) {
				sizeSuffix = "_720";
			} else if (minDimension >= 480 && maxDimension >= 640) {
				sizeSuffix = "_480";
			} else if (minDimension >= 315 && maxDimension >= 420) {
				sizeSuffix = "_315";
			} else {
				sizeSuffix = "_240";
			}
			
		}
		return sizeSuffix;
	}
	
	public Drawable getDrawable(String name) {
		Resources resources = context.getResources();
		String sizeSuffix = getSizeSuffix();

		// getIdentifier returns 0 when no such resource exists; for example, "btn" first tries
		// "btn_480" and then plain "btn", and null is returned if neither exists.
		int id = resources.getIdentifier(name + sizeSuffix, "drawable", context.getPackageName());
		if (id == 0) {
			id = resources.getIdentifier(name, "drawable", context.getPackageName());
		}
		if (id != 0) {
			return resources.getDrawable(id);
		}
		return null;
	}

    public void playSound(SoundEffect effect) {
        if (this.soundEnabled) {
            // Plays at priority 1 with no loop (0) and normal rate (1).
            this.soundPool.play(this.soundIds[effect.ordinal()], 100, 100, 1, 0, 1);
        }
    }

    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;

        Analytics.getTracker().logEvent("e_dimensions", "d_snd", soundEnabled);
    }
}
