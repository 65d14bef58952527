package by.ai91.lyfoes.core;

import by.ai91.lyfoes.board.Board;
import by.ai91.lyfoes.board.Cell;
import by.ai91.lyfoes.board.Group;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Decides on a background thread whether a board can still reach the solved state
 * (Board.isComplete) by legal moves: the top cell of a group goes onto a group that accepts it
 * (Group.canAdd). One search runs at a time.
 */
public class Solver {
    
    public interface SolverListener {
        
        public void onFinished(Board board, boolean solvable);
    }
    
    private static Thread thread;
    private static Board result;
    private static volatile boolean running;
    private static volatile boolean stopped;
    
    /**
     * Stops the search under way, then searches from a copy of the board and reports to the
     * listener unless stopped first.
     */
    public static synchronized void startSolving(final Board board, final SolverListener listener) {
        stopSolving();
        
        final Board start = board.copy();
        
        result = start;
        stopped = false;
        running = true;
        thread = new Thread(new Runnable() {
            
            @Override
            public void run() {
                Boolean solvable = solve(start);
                
                if (solvable != null) {
                    running = false;
                    listener.onFinished(start, solvable);
                }
            }
        });
        thread.start();
    }
    
    /**
     * Ends a search under way without reporting it, and waits for its thread.
     */
    public static void stopSolving() {
        stopped = true;
        running = false;
        awaitFinish();
    }
    
    public static boolean isRunning() {
        return running;
    }
    
    /**
     * The board being solved, or the last one solved.
     */
    public static Board getResult() {
        return result;
    }
    
    /**
     * Blocks while a search thread is alive; returns at once on the search thread itself.
     */
    public static void awaitFinish() {
        Thread current = thread;
        
        if ((current != null) && (current != Thread.currentThread())) {
            try {
                current.join();
            }
            catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
    }
    
    /**
     * Depth-first over the positions not seen yet; null when stopped.
     */
    private static Boolean solve(Board start) {
        Set<String> seen = new HashSet<String>();
        LinkedList<Board> stack = new LinkedList<Board>();
        
        seen.add(start.toString());
        stack.push(start);
        
        while (!stack.isEmpty()) {
            if (stopped) {
                return null;
            }
            
            Board board = stack.pop();
            
            if (board.isComplete()) {
                return true;
            }
            
            List<Group> groups = groupsOf(board);
            
            for (int from = 0; from < groups.size(); from++) {
                Cell top = groups.get(from).peekLast();
                
                for (int to = 0; to < groups.size(); to++) {
                    if ((top != null) && (to != from) && groups.get(to).canAdd(top)) {
                        // A copy keeps the group order until its key is built.
                        Board next = board.copy();
                        List<Group> nextGroups = groupsOf(next);
                        
                        next.placeItem(nextGroups.get(to), next.removeItem(nextGroups.get(from)));
                        
                        if (seen.add(next.toString())) {
                            stack.push(next);
                        }
                    }
                }
            }
        }
        
        return false;
    }
    
    private static List<Group> groupsOf(Board board) {
        List<Group> groups = new ArrayList<Group>();
        
        for (Group group : board) {
            groups.add(group);
        }
        
        return groups;
    }
}
