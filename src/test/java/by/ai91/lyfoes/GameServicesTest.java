/*
 * Robolectric tests of the game-services layer as GameplayActivity uses it. level() opens a pack
 * level and then runs the main looper with real sleeps, so that loading and sign-in work done off
 * the main thread can finish. The tests then check what the service recorded in the "play_games"
 * preferences, which activity the achievement and leaderboard buttons start, and which service
 * class each manufacturer gets. They also check that level states come back from the service once
 * the local "levelStates" preferences are wiped, and how SaveMerger combines two saves.
 */
package by.ai91.lyfoes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import by.ai91.lyfoes.b.games.SaveMerger;
import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.snapshot.GameServices;
import by.ai91.lyfoes.support.GameSettings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the given pack and 1-based level number through the same extras that
     * SelectLevelActivity sends.
     */
    private ActivityController<GameplayActivity> level(String pack, int number) throws InterruptedException {
        Intent intent = new Intent(context, GameplayActivity.class).putExtra(SelectLevelActivity.EXTRA_PACK, pack)
                .putExtra(SelectLevelActivity.EXTRA_LEVEL, number);
        ActivityController<GameplayActivity> controller = Robolectric.buildActivity(GameplayActivity.class, intent).setup();
        // idle() only runs messages that are already queued, so 50 rounds of 20 ms of real sleep
        // give other threads time to post their results. idleFor then runs messages that are
        // delayed by up to one second.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    @Test
    public void solvingAPacksFirstLevelUnlocksItsAchievementAndPointsAtIt() throws InterruptedException {
        // One move from solved: the 1 on tube 2 goes onto tube 1.
        context.getSharedPreferences("3_2_2_1", 0).edit().putString("state", "{0:[0:0,0:1],1:[1:0],2:[1:1]}:2").commit();
        // The save written just above puts the level one move from solved before the activity
        // reads it.
        GameplayActivity activity = level("lp_baby", 1).get();
        View achievements = activity.findViewById(R.id.gb_menu_btn_achievments);

        // The achievements button is visible before the level is solved.
        assertEquals(View.VISIBLE, achievements.getVisibility());
        GameplayActivityTest.tap(activity, 2);
        GameplayActivityTest.tap(activity, 1);
        // Polls in steps of 100 ms of looper time, for at most 50 rounds, until the board shows
        // its pointer after the solving move.
        for (int i = 0; i < 50 && !activity.boardView.isPointerShown(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        // The "play_games" preferences are where the service's unlocks, step counts and scores are
        // read back from.
        SharedPreferences server = context.getSharedPreferences("play_games", 0);
        assertTrue(activity.newAchievement);
        assertTrue(activity.boardView.isPointerShown());
        assertTrue(server.getBoolean("unlocked:lp_baby_first", false));
        // The pack-wide achievement advances by one step for this first solved level.
        assertEquals(1, server.getInt("steps:lp_baby_all", 0));
        // The submitted score equals the count of solved levels that GameSettings keeps.
        assertEquals(GameSettings.getSolvedLevels(context), server.getLong("score:levels_solved", 0));

        achievements.performClick();
        // Each button starts an intent carrying the Play Games action, which is read back in order
        // through getNextStartedActivity.
        assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.gb_menu_btn_leaderboards).performClick();
        assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void eachPlatformSignsInAndBringsThePacksProgressBack() throws InterruptedException {
        // Runs the same scenario for each manufacturer, because the manufacturer decides which
        // service class the activity creates.
        for (String maker : new String[] { "Google", "Amazon" }) {
            ShadowBuild.setManufacturer(maker);
            GameSettings.setLevelState("lp_easy_1", LevelState.SOLVED_X, context);
            GameSettings.setLevelState("lp_easy_2", LevelState.SOLVED, context);
            // Level 3 is opened after levels 1 and 2 are marked solved.
            ActivityController<GameplayActivity> controller = level("lp_easy", 3);

            // The service class name is the manufacturer followed by "GameService", for example
            // "AmazonGameService".
            assertEquals(maker + "GameService", controller.get().gameService.getClass().getSimpleName());
            assertEquals(View.VISIBLE, controller.get().findViewById(R.id.gb_menu_btn_achievments).getVisibility());
            // Pause and stop take the activity through its leave path before the local states are
            // wiped.
            controller.pause().stop();

            // A new device: only the service's copy is left.
            context.getSharedPreferences("levelStates", 0).edit().clear().commit();
            // Opening another level signs in again and restores the wiped states from the service.
            level("lp_normal", 1);
            assertEquals(maker, LevelState.SOLVED, GameSettings.getLevelState("lp_easy_2", context));
            // Level 3 was only opened, never solved, so it comes back as NOT_PLAYED.
            assertEquals(maker, LevelState.NOT_PLAYED, GameSettings.getLevelState("lp_easy_3", context));
            // The wipe is repeated so the next manufacturer starts with no local states.
            context.getSharedPreferences("levelStates", 0).edit().clear().commit();
        }
    }

    @Test
    public void playGamesStaysOutOnceAutoConnectIsOffUntilAsked() throws InterruptedException {
        // With auto-connect off, opening a level must not sign in.
        GameSettings.setPlayServicesAutoConnect(false, context);
        GameplayActivity activity = level("lp_baby", 1).get();

        assertFalse(GameServices.isSignedIn());
        // Clicking achievements is what asks to sign in, and idling the looper lets that sign-in
        // finish.
        activity.findViewById(R.id.gb_menu_btn_achievments).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(GameServices.isSignedIn());
    }

    @Test
    public void mergingKeepsTheProgressOfEitherSide() {
        byte[] one = "lp_easy:1:0:0".getBytes();

        // Each number takes the larger value from the two sides: 5 against 4 gives 5, 3 against 4
        // gives 4, and 2 against 1 gives 2.
        assertEquals("lp_easy:5:4:2", new String(SaveMerger.merge("lp_easy:5:3:2".getBytes(), "lp_easy:4:4:1".getBytes())));
        // When one side is null, the very same array from the other side is returned, not a copy.
        assertSame(one, SaveMerger.merge(one, null));
        assertSame(one, SaveMerger.merge(null, one));
        assertNull(SaveMerger.merge(null, null));
    }
}
