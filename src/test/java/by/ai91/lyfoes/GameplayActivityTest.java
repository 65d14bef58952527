/*
 * Robolectric tests of GameplayActivity driven as a player would drive it. level() can first write
 * a saved state under the level's preferences name, then opens the activity on a pack and level.
 * touch(), tap() and key() send events to boardView at a tube's centre, and board() reads the
 * game's current board as a string for comparison. The tests cover click, drag and key moves and
 * their counters, undo and restart, dead ends, solving, the interstitial shown on leaving, and a
 * game restored after the activity is destroyed. Some steps reply from another thread, so settle()
 * polls the main looper with real sleeps.
 */
package by.ai91.lyfoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.core.AdTimingUtils;
import by.ai91.lyfoes.support.GameSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameplayActivityTest {
    
    private static ActivityController<GameplayActivity> level(String pack, int number, String saved) {
        Context context = RuntimeEnvironment.getApplication();
        
        if (saved != null) {
            // The level number is 1-based, so level 1 reads index 0 of the string array whose
            // resource name is the pack. That entry names the preferences file that holds "state".
            String key = context.getResources().getStringArray(context.getResources().getIdentifier(pack, "array", context.getPackageName()))[number - 1];
            // commit() writes the save before the activity starts and reads it.
            context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().putString("state", saved).commit();
        }
        
        Intent intent = new Intent(context, GameplayActivity.class).putExtra(SelectLevelActivity.EXTRA_PACK, pack).putExtra(SelectLevelActivity.EXTRA_LEVEL, number);
        
        return Robolectric.buildActivity(GameplayActivity.class, intent).setup();
    }
    
    /** Runs the main looper until the solver's answers have come back. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // Gives up after 1000 rounds, about 20 seconds, even if done never turns true; the
        // caller's assert then fails.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
    
    private static void touch(GameplayActivity activity, int action, int tube) {
        // centre() gives the x and y pixel position of the tube inside boardView.
        int[] at = AppStart.centre(activity.boardView, tube);
        long now = SystemClock.uptimeMillis();
        
        // Down and up events carry the same timestamp, which is enough for the board's hit
        // testing.
        activity.boardView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0], at[1], 0));
    }
    
    /**
     * A tap is down and up on the same tube. A down on one tube and an up on another is a drag, as
     * dragAndKeyMoves shows.
     */
    static void tap(GameplayActivity activity, int tube) {
        touch(activity, MotionEvent.ACTION_DOWN, tube);
        touch(activity, MotionEvent.ACTION_UP, tube);
    }
    
    private static void key(GameplayActivity activity, int code) {
        // Only ACTION_DOWN is sent; the board is expected to act on key presses alone.
        activity.boardView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
    }
    
    private static String board(GameplayActivity activity) {
        return activity.game.getBoard().toString();
    }
    
    @Test
    public void clickMovesFollowTheRules() {
        // Tubes 0 and 1 are full, tube 2 is empty.
        GameplayActivity activity = level("lp_baby", 1, null).get();
        String start = board(activity);
        
        // Tube 1 is full, so moving tube 0's top cell there is refused: the board is unchanged and
        // clickMoves stays 0.
        tap(activity, 0);
        tap(activity, 1);
        assertEquals(start, board(activity));
        assertEquals(0, activity.clickMoves);
        
        tap(activity, 0);
        tap(activity, 2);
        assertNotEquals(start, board(activity));
        // The empty tube 2 now holds one cell, and that one accepted move counts as a click move.
        assertEquals(1, activity.boardView.getGroup(2).size());
        assertEquals(1, activity.clickMoves);
    }
    
    @Test
    public void dragAndKeyMoves() {
        GameplayActivity activity = level("lp_baby", 1, null).get();
        
        // [0,1] [1,0] []: Enter picks tube 0, left goes round to tube 2, Enter moves there.
        key(activity, KeyEvent.KEYCODE_ENTER);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        key(activity, KeyEvent.KEYCODE_ENTER);
        assertEquals(1, activity.keyboardMoves);
        // The 1 on top of tube 0 has gone to tube 2.
        assertEquals("{[0],[1,0],[1]}", board(activity));
        
        // Down on tube 1 and up on tube 0 is a drag: the 0 from [1,0] lands on [0].
        touch(activity, MotionEvent.ACTION_DOWN, 1);
        touch(activity, MotionEvent.ACTION_UP, 0);
        assertEquals(1, activity.dragMoves);
        assertEquals("{[0,0],[1],[1]}", board(activity));
    }
    
    @Test
    public void undoSpendsALifeAndRestartStartsOver() throws InterruptedException {
        GameplayActivity activity = level("lp_baby", 1, null).get();
        String start = board(activity);
        
        tap(activity, 0);
        tap(activity, 2);
        String first = board(activity);
        
        tap(activity, 1);
        tap(activity, 0);
        assertNotEquals(first, board(activity));
        // The undo result arrives from another thread, so the test waits below until the board
        // matches the state after the first move.
        activity.findViewById(R.id.gb_undo).performClick();
        settle(() -> first.equals(board(activity)));
        assertEquals(first, board(activity));
        // One life is spent: the third star hides and the second stays visible.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.gb_star3).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gb_star2).getVisibility());
        
        // Restart brings back the starting board and the third star.
        activity.findViewById(R.id.gb_restart).performClick();
        assertEquals(start, board(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gb_star3).getVisibility());
    }
    
    @Test
    public void aDeadEndPointsAtUndo() throws InterruptedException {
        // Moving the 0 from tube 1 into the empty tube 0 leaves no legal move.
        GameplayActivity activity = level("lp_baby", 3, "{0:[],1:[1:0,0:0],2:[0:1,2:0],3:[1:1,2:1]}:3").get();
        
        tap(activity, 1);
        tap(activity, 0);
        // After the dead-end move the board shows its pointer, which points at undo, once the
        // solver has answered.
        settle(() -> activity.boardView.isPointerShown());
        assertTrue(activity.boardView.isPointerShown());
        // A dead end does not solve the level, so it stays NOT_SOLVED.
        assertEquals(LevelState.NOT_SOLVED, GameSettings.getLevelState("lp_baby_3", activity));
    }
    
    @Test
    public void solvingMarksTheLevelAndOpensTheNext() throws InterruptedException {
        // The saved state is one move from solved: moving the 1 from tube 2 onto tube 1.
        GameplayActivity activity = level("lp_baby", 1, "{0:[0:0,0:1],1:[1:0],2:[1:1]}:2").get();
        
        tap(activity, 2);
        tap(activity, 1);
        // Waits until the level's state changes away from NOT_SOLVED, then runs one more second of
        // delayed messages.
        settle(() -> GameSettings.getLevelState("lp_baby_1", activity) != LevelState.NOT_SOLVED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The level-complete event must be logged with one click move.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith("e_level_complete") && log.msg.contains("d_move_clicks=1")));
        // The level is stored as SOLVED_XX.
        assertEquals(LevelState.SOLVED_XX, GameSettings.getLevelState("lp_baby_1", activity));
        // Solving opens the next level, so lp_baby_2 changes from locked to NOT_PLAYED.
        assertEquals(LevelState.NOT_PLAYED, GameSettings.getLevelState("lp_baby_2", activity));
        // After the win the board view is emptied and the click counter is reset.
        assertEquals(0, activity.boardView.getGroupCount());
        assertEquals(0, activity.clickMoves);
    }
    
    @Test
    public void leavingWithAdsClosesAfterTheInterstitial() {
        // A launch count of 20 passes the ad threshold, the same value StartTest uses for the
        // banner.
        GameSettings.setLastValue(AdTimingUtils.LAUNCH_COUNT, 20, RuntimeEnvironment.getApplication());
        GameplayActivity activity = level("lp_baby", 1, null).get();
        
        // Back does not finish at once while the interstitial is showing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        // The activity finishes only after the looper has run the interstitial's close.
        assertTrue(activity.isFinishing());
    }
    
    @Test
    public void aGameInProgressComesBack() {
        ActivityController<GameplayActivity> controller = level("lp_easy", 1, null);
        GameplayActivity activity = controller.get();
        
        tap(activity, 0);
        tap(activity, 3);
        String moved = board(activity);
        
        // The full lifecycle down to destroy saves the game, so a new activity opened with no
        // seeded state shows the moved board.
        controller.pause().stop().destroy();
        assertEquals(moved, board(level("lp_easy", 1, null).get()));
    }
}
