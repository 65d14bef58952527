/*
 * Plain JUnit tests of BoardState. They cover levels built from a schema or from a literal board,
 * move rules through Group.canAdd, undo and restart through submit, the solver's dead-end check,
 * the timer, and saving and restoring. move() checks the top cell against the target, pushes
 * history and then moves the cell. await() sends a listener to submit or check and blocks on a
 * latch, because the answer comes from another thread.
 */
package by.ai91.lyfoes.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class BoardStateTest {
    
    /**
     * Finds a group by its tag, or returns null when no group has that tag.
     */
    private static Group group(BoardState state, int tag) {
        for (Group group : state.getCurrent()) {
            if (group.getTag() == tag) {
                return group;
            }
        }
        
        return null;
    }
    
    /** Moves the top cell as the gameplay screen does; false when the rules refuse it. */
    private static boolean move(BoardState state, int fromTag, int toTag) {
        Group from = group(state, fromTag);
        Group to = group(state, toTag);
        
        // The caller's tags must exist: a null group here throws instead of returning false.
        if (!to.canAdd(from.peekLast())) {
            return false;
        }
        
        // History is pushed before the cell moves, so undo returns to the board as it was before
        // this move.
        state.pushHistory();
        
        Board board = state.getCurrent();
        board.placeItem(to, board.removeItem(from));
        
        return true;
    }
    
    /**
     * submit when true, check when false; either way this returns the solvable flag given to the
     * listener.
     */
    private static boolean await(BoardState state, boolean submit) throws InterruptedException {
        final boolean[] result = new boolean[1];
        final CountDownLatch done = new CountDownLatch(1);
        BoardState.Listener listener = new BoardState.Listener() {
            
            @Override
            public void onResult(boolean solvable) {
                result[0] = solvable;
                done.countDown();
            }
        };
        
        if (submit) {
            state.submit(listener);
        }
        else {
            state.check(listener);
        }
        
        // The test fails if no answer arrives within 20 seconds.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        
        return result[0];
    }
    
    @Test
    public void schemaAndLiteralLevels() {
        // This schema yields four tubes, each of capacity 2, holding six cells in all.
        BoardState generated = BoardState.create("g", "4_2_3_5", null);
        int groups = 0;
        int cells = 0;
        
        for (Group group : generated.getCurrent()) {
            groups++;
            cells += group.size();
            assertEquals(2, group.getCapacity());
        }
        
        assertEquals(4, groups);
        assertEquals(6, cells);
        // Another name with the same schema yields an equal board, so generation depends on the
        // schema alone.
        assertEquals(BoardState.create("h", "4_2_3_5", null).getCurrent(), generated.getCurrent());
        // A schema with a 0 in it, or a malformed literal below, makes create return null.
        assertNull(BoardState.create("g", "4_0_3_5", null));
        
        assertEquals("{[1,2],[3]}", BoardState.create("l", "{[1,2],[3]}", null).getCurrent().toString());
        assertNull(BoardState.create("l", "{[1,2],[3}", null));
    }
    
    @Test
    public void legalAndIllegalMoves() {
        BoardState state = BoardState.create("l", "{[1,2],[2],[1]}", null);
        
        // Both moves are refused, and the board is checked right after.
        assertFalse(move(state, 1, 0));
        assertFalse(move(state, 2, 1));
        assertEquals("{[1,2],[1],[2]}", state.getCurrent().toString());
        // The 2 on tag 0 joins the 2 on tag 1, making [2,2].
        assertTrue(move(state, 0, 1));
        assertEquals("{[1],[1],[2,2]}", state.getCurrent().toString());
        assertFalse(state.getCurrent().isComplete());
        // The last 1 joins the other 1, which completes the board.
        assertTrue(move(state, 0, 2));
        assertTrue(state.getCurrent().isComplete());
    }
    
    @Test
    public void undoSpendsALifeAndRestartRefillsThem() throws InterruptedException {
        BoardState state = BoardState.create("l", "{[1,2],[2,1],[],[]}", null);
        String start = state.getCurrent().toString();
        
        assertTrue(move(state, 0, 2));
        String first = state.getCurrent().toString();
        
        // The second move leaves a board that submit then judges.
        assertTrue(move(state, 1, 3));
        // submit answers true, takes one move back and spends a life: lives drop to 2 and the
        // board returns to the state after the first move.
        assertTrue(await(state, true));
        assertEquals(2, state.getLives());
        assertEquals(first, state.getCurrent().toString());
        
        // A second submit brings the board back to the start and refills lives to 3.
        await(state, true);
        assertEquals(3, state.getLives());
        assertEquals(start, state.getCurrent().toString());
    }
    
    @Test
    public void deadEndCheckRunsTheSolver() throws InterruptedException {
        BoardState solvable = BoardState.create("s", "{[1,2], [2,1], []}", null);
        
        // Both boards get the same updateMode call before check.
        solvable.updateMode(false, false);
        assertTrue(await(solvable, false));
        
        BoardState stuck = BoardState.create("d", "{[1,2], [2,1]}", null);
        
        stuck.updateMode(false, false);
        // Two tubes and no empty tube leave no move, so the solver answers false.
        assertFalse(await(stuck, false));
        // peekResult keeps the last answer as a Boolean.
        assertEquals(Boolean.FALSE, stuck.peekResult());
    }
    
    @Test
    public void theTimerStartsWithTheFirstMove() throws InterruptedException {
        BoardState state = BoardState.create("g", "4_2_3_5", null);
        
        state.getCurrent();
        // Building the board does not start the timer, so elapsed time is 0 before any move.
        assertEquals(0, state.getElapsedTime());
        state.pauseTimer();
        assertTrue(state.serialize().endsWith(":3"));
        
        // The first move starts the timer; after a 20 ms sleep elapsed time must be at least 20 ms
        // and under a minute.
        assertTrue(move(state, 0, 3));
        Thread.sleep(20);
        assertTrue(state.getElapsedTime() >= 20 && state.getElapsedTime() < 60000);
    }
    
    @Test
    public void savedGameComesBack() {
        BoardState state = BoardState.create("g", "4_2_3_5", null);
        
        // getCurrent builds the generated board before the move.
        state.getCurrent();
        move(state, 0, 3);
        
        String saved = state.serialize();
        String history = state.saveHistory();
        BoardState restored = BoardState.create("g", "4_2_3_5", null);
        
        // The state is loaded first, then the history of one entry that the move pushed.
        restored.load(saved);
        restored.loadHistory(history);
        assertNotNull(restored.getCurrent());
        assertEquals(state.getCurrent(), restored.getCurrent());
        assertEquals(state.getLives(), restored.getLives());
        // Popping that entry returns false but restores the pre-move board, which equals a freshly
        // generated one.
        assertTrue(restored.popHistory() == false);
        assertEquals(BoardState.create("g", "4_2_3_5", null).getCurrent(), restored.getCurrent());
    }
}
