/*
 * Stores app state in SharedPreferences. The "settings" file holds flags, play time, counters,
 * stats, "last_" values and the last board key. "levelStates" maps each level label to a
 * LevelState name, and each board gets its own file named by its state key. Every write goes
 * through commit, which writes synchronously, so a value is stored once the method returns. Flags
 * default to true except "ss", which defaults to false.
 */
package by.ai91.lyfoes.support;

import android.content.Context;
import android.content.SharedPreferences;

import by.ai91.lyfoes.board.BoardState;
import by.ai91.lyfoes.board.LevelState;

/**
 * Handles game settings stored in shared preferences
 */
public class GameSettings {

	public static long getFirstStart(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		long firstStart = preferences.getLong("firstStart", 0);
		// A missing value (0) or one later than the current clock is replaced by now and stored,
		// so the result is never in the future.
		if (firstStart == 0 || firstStart > System.currentTimeMillis()) {
			firstStart = System.currentTimeMillis();
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong("firstStart", firstStart);
			editor.commit();
		}
		return firstStart;
	}

	public static long getGameTotalTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		return preferences.getLong("gameTotalTime", 0);
	}
	
	public static long getGameTotalSeconds(Context context) {
		// Stored in milliseconds and truncated to whole seconds; for example, 125999 ms gives 125.
		return getGameTotalTime(context) / 1000;
	}

	public static void setGameTotalTime(long gameTotalTime, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("gameTotalTime", gameTotalTime);
		editor.commit();
	}

	public static LevelState getLevelState(String label, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"levelStates", Context.MODE_PRIVATE);
		// An unknown label reads as LOCKED. A stored name that is not a LevelState constant makes
		// valueOf throw IllegalArgumentException.
		return LevelState.valueOf(preferences.getString(label,
				LevelState.LOCKED.name()));
	}

	public static void setLevelState(String label, LevelState state,
			Context context) {
		LevelState levelState = getLevelState(label, context);
		// States only move forward by ordinal. An equal or lower state is ignored, so replaying a
		// level cannot lower its recorded state.
		if (levelState.ordinal() < state.ordinal()) {
			SharedPreferences preferences = context.getSharedPreferences(
					"levelStates", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(label, state.name());
			editor.commit();
		}
	}

	public static boolean isTutorial(Context context) {
		return getBoolean("tutorial", true, context);
	}

	public static void setTutorial(boolean value, Context context) {
		putBoolean("tutorial", value, context);
	}

	public static boolean isFx(Context context) {
		return getBoolean("fx", true, context);
	}

	public static void setFx(boolean value, Context context) {
		putBoolean("fx", value, context);
	}

	public static boolean isAd(Context context) {
		return getBoolean("ad", true, context);
	}

	public static void setAd(boolean value, Context context) {
		putBoolean("ad", value, context);
	}
	
	public static boolean isSs(Context context) {
		return getBoolean("ss", false, context);
	}

	public static void setSs(boolean value, Context context) {
		putBoolean("ss", value, context);
	}

	public static boolean isPlayServicesAutoConnect(Context context) {
		return getBoolean("playServicesAutoConnect", true, context);
	}

	public static void setPlayServicesAutoConnect(boolean value, Context context) {
		putBoolean("playServicesAutoConnect", value, context);
	}

	/**
	 * Every boolean flag shares the "settings" file with the other non-board values.
	 */
	private static boolean getBoolean(String key, boolean defaultValue, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defaultValue);
	}

	private static void putBoolean(String key, boolean value, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	/**
	 * Each board has its own preferences file, named by getStateKey, holding "state" and "moves".
	 * "settings" then records that key as the last board.
	 */
	public static void saveBoard(BoardState board, Context context) {
		// getStateKey must be stable for a board, or a later loadBoard will look in a different
		// file.
		SharedPreferences preferences = context.getSharedPreferences(
				board.getStateKey(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("state", board.serialize());
		editor.putString("moves", board.saveHistory());
		editor.commit();

		preferences = context.getSharedPreferences("settings",
				Context.MODE_PRIVATE);
		editor = preferences.edit();
		editor.putString("lastBoard", board.getStateKey());
		editor.commit();
	}

	public static String getLastBoard(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		return preferences.getString("lastBoard", null);
	}

	public static void loadBoard(BoardState board, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				board.getStateKey(), Context.MODE_PRIVATE);
		// With no saved "state", the board is left untouched. "moves" may still be absent, and
		// then null is passed to loadHistory.
		if (preferences.contains("state")) {
			board.load(preferences.getString("state", null));
			board.loadHistory(preferences.getString("moves", null));
		}
	}

	public static int getLastValue(String key, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		// The "last_" prefix keeps these keys apart from the other "settings" entries; an unset
		// key reads as 0.
		return preferences.getInt("last_" + key, 0);
	}

	public static void setLastValue(String key, int value, Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("last_" + key, value);
		editor.commit();
	}
	
	public static int getSolvedLevels(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		return preferences.getInt("solvedLevels", 0);
	}
	
	public static void incrementSolvedLevels(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		// A read followed by a write of the value plus one; it starts from 0 when nothing is
		// stored.
		editor.putInt("solvedLevels", getSolvedLevels(context) + 1);
		editor.commit();
	}

	public static void setStats(String stats,
			Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("stats", stats);
		editor.commit();
	}

	public static String getStats(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				"settings", Context.MODE_PRIVATE);
		// Null until setStats has been called.
		return preferences.getString("stats", null);
	}

}
