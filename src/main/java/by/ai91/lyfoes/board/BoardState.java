/*
 * Holds a puzzle board's play state: the current Board, an undo history, lives, a timer, hard mode
 * and their text form. create builds it either from a width_height_variant_key schema, whose board
 * BoardGenerator makes, or from brace-and-bracket text that parseState reads. submit spends a life
 * and undoes moves until check reports true or the history runs out. check answers from a sorted
 * hash array when one is set; otherwise it queues listeners and starts threads that run Solver on
 * pending boards. Results go into a static cache of at most 25 entries shared by all instances,
 * where a null value marks a board awaiting the solver.
 */
package by.ai91.lyfoes.board;

import by.ai91.lyfoes.core.BoardGenerator;
import by.ai91.lyfoes.core.Solver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.acra.ACRA;

public class BoardState {
    
    /**
     * Receives a verdict from check or submit; it may be called on a thread started in this class
     * rather than on the caller's.
     */
    public interface Listener {
        
        public void onResult(boolean result);
    }
    
    private String boardId;
    /**
     * Built lazily by getStateKey and never recomputed afterwards.
     */
    private String stateKey;
    /**
     * Generator key from a schema; -1, with variant 0, for boards built from text, so the
     * generator branches are skipped for them.
     */
    private int size;
    /**
     * Null until getCurrent builds it or load parses one; load(null) sets it back to null so the
     * next getCurrent rebuilds the starting board.
     */
    private Board current;
    private LevelState level;
    /**
     * Earlier boards, oldest first, created on demand by ensureHistory; prefetchAsync reads this
     * field directly and is only called after pruneCache has created it.
     */
    private List<Board> history;
    private byte width, height, variant;
    /**
     * Must be sorted ascending because check searches it with Arrays.binarySearch; when set, check
     * answers from it instead of the solver.
     */
    private int[] solutionHashes;
    private String initialState;
    /**
     * When true and no hash array is set, check must ask Solver; updateMode sets it in normal
     * mode, hard mode or a non-null hash array clears it.
     */
    private boolean needsCheck;
    private boolean hardMode;
    /**
     * Initial 3; load(null) and updateMode reset it to 4 in hard mode and 3 otherwise.
     */
    private int lives = 3;
    /**
     * While timing, the moment play started in epoch milliseconds; while paused, the elapsed
     * milliseconds themselves.
     */
    private long startTime = 0L;
    private boolean timing = false; // stopped at 0 ms until the first move
    private ListenerRegistry listeners = new ListenerRegistry();
    private SubmitCallback resultCallback = new SubmitCallback();
    /**
     * True from submit until SubmitCallback delivers its final verdict or cancelPending runs.
     */
    private boolean busy = false;
    
    /** Recently calculated results. */
    private static LinkedHashMap<String,Boolean> evaluationCache = new LinkedHashMap<String,Boolean>(25);
    
    /**
     * Schema form: the board comes from BoardGenerator later, and initialState stays null until
     * getInitialState generates it.
     */
    private BoardState(String boardId, int size, byte width, byte height, byte variant) {
        this.boardId = boardId;
        this.size = size;
        this.width = width;
        this.height = height;
        this.variant = variant;
    }
    
    /**
     * Text form: width is the number of bracket pairs, height the longest group. Example:
     * {[1,2,3],[4]} has two '[' so width 2; splitting on ']' yields {[1,2,3 with two commas, so
     * height 3.
     */
    private BoardState(String boardId, String initialState) {
        this.boardId = boardId;
        this.initialState = initialState;
        this.size = -1;
        this.variant = 0;
        
        // Counts a character by comparing the length before and after removing it.
        int hbCount = initialState.length() - initialState.replace("[", "").length();
        int eb = initialState.length() - initialState.replace("]", "").length();
        
        // Width must fit a positive byte and bracket counts must match; otherwise create reports
        // the exception and returns null.
        if ((hbCount == 0) || (hbCount > 127) || (hbCount != eb)) {
            throw new IllegalArgumentException("Wrong initial state");
        }
        
        this.width = (byte) hbCount;
        
        for (String hBlock : initialState.split("\\]")) {
            // Every chunk after the first starts with the comma between groups; dropping it keeps
            // that comma out of the count.
            if (hBlock.trim().startsWith(",")) {
                hBlock = hBlock.trim().substring(1);
            }
            
            int vCount = hBlock.length() - hBlock.replace(",", "").length();
            
            // Height is commas plus one, so it must stay within a byte's 127.
            if (vCount > 126) {
                throw new IllegalArgumentException("Wrong initial state");
            }
            
            // Keeps the largest height seen so far.
            if (this.height <= vCount) {
                this.height = (byte) (vCount + 1);
            }
        }
    }
    
    private BoardState(String initialState) {
        // Text supplied without a schema gets this fixed id in place of the caller's.
        this("xtrnl", initialState);
    }
    
    /**
     * Returns null for empty input or a schema of neither shape. Example: 6_4_2_17 gives width 6,
     * height 4, variant 2, key 17; the height part must be a single digit 1 to 9.
     */
    public static BoardState create(String boardId, String boardSchema, String initialState) {
        try {
            if ((boardSchema == null) || (boardSchema.trim().length() == 0)) {
                if ((initialState == null) || (initialState.trim().length() == 0)) {
                    return null;
                }
                else {
                    // The boardId argument is not used on this path.
                    return new BoardState(initialState);
                }
            }
            else if (boardSchema.matches("[0-9]+_[1-9]_[0-9]+_[0-9]+")) {
                String[] vc = boardSchema.split("_");
                
                int width = Integer.parseInt(vc[0]);
                int height = Integer.parseInt(vc[1]);
                int variant = Integer.parseInt(vc[2]);
                int key = Integer.parseInt(vc[3]);
                
                return new BoardState(boardId, key, (byte) width, (byte) height, (byte) variant);
            }
            else if (boardSchema.matches("\\{\\s*(\\[\\s*([0-9]+\\s*,*\\s*)*\\]\\s*,*\\s*)+\\}")) {
                return new BoardState(boardId, boardSchema);
            }
            else {
                return null;
            }
        }
        catch (Exception e) {
            // Malformed input, such as a number too large for int or unbalanced brackets, is
            // reported through ACRA with the input attached, then null is returned; failures of
            // the reporter itself are swallowed.
            try {
                ACRA.getErrorReporter().putCustomData("method.input", "boardId=" + boardSchema + "; initialState=" + initialState);
                ACRA.getErrorReporter().handleException(e);
                // Removing the custom data keeps it off later, unrelated reports.
                ACRA.getErrorReporter().removeCustomData("method.input");
            }
            catch (Throwable t) {
            }
            
            return null;
        }
    }
    
    private List<Board> ensureHistory() {
        if (this.history == null) {
            this.history = new LinkedList<Board>();
        }
        
        return history;
    }
    
    public String getBoardId() {
        return boardId;
    }
    
    /**
     * The schema form w_h_variant_size for generated boards, else the initial text, else a dash.
     */
    public String getStateKey() {
        if (stateKey == null) {
            if ((variant > 0) && (size >= 0)) {
                stateKey = width + "_" + height + "_" + variant + "_" + size;
            }
            else if (initialState != null) {
                stateKey = initialState;
            }
            else {
                stateKey = "-";
            }
        }
        
        return stateKey;
    }
    
    /**
     * May still return null when there is neither a generator key nor initial text, or when the
     * text fails to parse.
     */
    public Board getCurrent() {
        if (this.current == null) {
            if ((variant > 0) && (size >= 0)) {
                this.current = BoardGenerator.generate(width, height, variant, size);
            }
            else if (initialState != null) {
                this.current = parseState(initialState);
            }
        }
        
        return current;
    }
    
    /**
     * Restores a board saved by serialize, or restarts the puzzle when given null. Example:
     * {0:[1:0],1:[]}:2-5000 sets lives to 2 and runs the timer as if 5000 ms had passed.
     */
    public void load(String state) {
        if (state != null) {
            int cubracket = state.lastIndexOf("}:");
            
            // Without a }: suffix the lives and timer are left unchanged.
            if (cubracket > 0) {
                cubracket += 2;
                
                try {
                    String lives = state.substring(cubracket);
                    // With no dash the elapsed time is 0, and the timer still starts running from
                    // now.
                    String time = "0";
                    int dash = lives.indexOf('-');
                    
                    if (dash >= 0) {
                        time = lives.substring(dash + 1);
                        lives = lives.substring(0, dash);
                    }
                    
                    // lives is assigned before the time is parsed, so a bad time keeps the new
                    // lives with the old timer.
                    this.lives = Integer.parseInt(lives);
                    this.startTime = System.currentTimeMillis() - Long.parseLong(time);
                    this.timing = true;
                }
                catch (NumberFormatException nfe) {
                    try {
                        ACRA.getErrorReporter().putCustomData("method.input", state);
                        ACRA.getErrorReporter().handleException(nfe);
                        ACRA.getErrorReporter().removeCustomData("method.input");
                    }
                    catch (Throwable t) {
                    }
                }
            }
        }
        else {
            // Null restarts: lives go back to the mode's starting value, the timer stops at 0 and
            // solver work stops.
            this.lives = hardMode ? 4 : 3;
            this.startTime = 0;
            this.timing = false;
            
            cancelPending();
            
            // Runs while current still holds the old board; current is cleared only afterwards, so
            // the next getCurrent rebuilds the start.
            updateMode(hardMode, false);
        }
        
        // parseState ignores everything after the closing brace, so the lives and time suffix
        // never affects the board; for null it yields null.
        this.current = parseState(state);
    }
    
    /**
     * Reads board text one character at a time into a new width by height Board, filling its
     * groups in iteration order. Groups are [..] lists, optionally prefixed by tag:, and a group
     * without a tag gets the next running number. A cell is index:value or a bare index, whose
     * value is one more than the last value given to that index, starting at 0. Returns null on a
     * second '{', a bracket before '{', a missing '}' or a malformed number.
     */
    private Board parseState(String state) {
        try {
            if (state != null) {
                // Last value given to each cell index, used to number bare indices.
                Map<Integer,Integer> lastValues = new HashMap<Integer,Integer>();
                Board result = null;
                Iterator<Group> groups = null;
                Group currentGroup = null;
                int value;
                // Running tag for groups written without one; the first becomes 0.
                int groupCount = -1;
                // -1 means no index: has been read for the pending cell.
                int cellIndex = -1;
                StringBuilder current = new StringBuilder();
                char[] chars = state.toCharArray();
                
                for (char ch : chars) {
                    switch (ch) {
                    case '{':
                        if (result != null) {
                            return null;
                        }
                        
                        result = new Board(width, height);
                        groups = result.iterator();
                        current.setLength(0);
                        break;
                    case '}':
                        // Anything after the closing brace, such as the lives suffix, is never
                        // read.
                        return result;
                    case '[':
                        if (groups == null) {
                            return null;
                        }
                        
                        // A tag: prefix has already taken the next group, so '[' only advances
                        // when no group is open.
                        if (currentGroup == null) {
                            currentGroup = groups.next();
                            
                            currentGroup.setTag(++groupCount);
                        }
                        
                        current.setLength(0);
                        break;
                    case ']':
                        if (groups == null) {
                            return null;
                        }
                        
                        // An empty [] places no cell but still closes the group.
                        if (current.length() > 0) {
                            value = Integer.valueOf(current.toString());
                            
                            current.setLength(0);
                            
                            // Bare number: it is the index, and its value continues that index's
                            // sequence. Example: [1,1,2] gives cells 1:0, 1:1 and 2:0.
                            if (cellIndex == -1) {
                                if (!lastValues.containsKey(value)) {
                                    lastValues.put(value, -1);
                                }
                                
                                cellIndex = value;
                                
                                value = lastValues.get(value) + 1;
                            }
                            else {
                                if (!lastValues.containsKey(cellIndex)) {
                                    lastValues.put(cellIndex, -1);
                                }
                                
                                // A negative explicit value also takes the next value in that
                                // index's sequence.
                                if (value < 0) {
                                    value = lastValues.get(cellIndex) + 1;
                                }
                            }
                            
                            lastValues.put(cellIndex, value);
                            
                            Cell cell = new Cell(cellIndex, value);
                            
                            cellIndex = -1;
                            
                            result.placeItem(currentGroup, cell);
                        }
                        
                        // Closing the group lets the next '[' or tag: take a fresh group.
                        currentGroup = null;
                        break;
                    case ':':
                        // Before a group opens, the number before ':' is the group's tag; inside a
                        // group it is the cell index. Example: 3:[2:5] tags the group 3 and places
                        // cell index 2 with value 5.
                        if (groups != null) {
                            if (currentGroup == null) {
                                currentGroup = groups.next();
                                
                                value = Integer.valueOf(current.toString());
                                current.setLength(0);
                                currentGroup.setTag(value);
                            }
                            else {
                                cellIndex = Integer.valueOf(current.toString());
                                current.setLength(0);
                            }
                        }
                        
                        break;
                    case ',':
                        // Commas between groups arrive with no pending digits or no open group and
                        // are skipped.
                        if ((current.length() > 0) && (currentGroup != null)) {
                            value = Integer.valueOf(current.toString());
                            
                            current.setLength(0);
                            
                            if (cellIndex == -1) {
                                if (!lastValues.containsKey(value)) {
                                    lastValues.put(value, -1);
                                }
                                
                                cellIndex = value;
                                
                                value = lastValues.get(value) + 1;
                            }
                            else {
                                if (!lastValues.containsKey(cellIndex)) {
                                    lastValues.put(cellIndex, -1);
                                }
                                
                                if (value < 0) {
                                    value = lastValues.get(cellIndex) + 1;
                                }
                            }
                            
                            lastValues.put(cellIndex, value);
                            
                            Cell cell = new Cell(cellIndex, value);
                            
                            cellIndex = -1;
                            
                            result.placeItem(currentGroup, cell);
                        }
                        
                        break;
                    // Digits and minus collect into the pending number; any other character, such
                    // as a space, is ignored.
                    case '-':
                    case '0':
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                    case '7':
                    case '8':
                    case '9':
                        current.append(ch);
                        break;
                    default:
                        ;
                    }
                }
            }
        }
        catch (NumberFormatException nfe) {
            // An empty pending number, or a lone '-', ends up here; it is reported and null is
            // returned.
            try {
                ACRA.getErrorReporter().putCustomData("method.input", state);
                ACRA.getErrorReporter().handleException(nfe);
                ACRA.getErrorReporter().removeCustomData("method.input");
            }
            catch (Throwable t) {
            }
        }
        
        return null;
    }
    
    /**
     * Null until a current board exists; otherwise board text plus :lives and an optional -elapsed
     * part that load reads back.
     */
    public String serialize() {
        return (current != null) ? formatState(this) : null;
    }
    
    /**
     * Example: with 3 lives and a timer that has run 12000 ms, the formatGroups text is followed
     * by :3-12000.
     */
    private String formatState(BoardState state) {
        StringBuilder result = new StringBuilder(formatGroups(state.getCurrent()));
        
        result.append(":").append(state.lives);
        
        // startTime 0 means the timer never started, so no time part is written.
        if (state.startTime > 0) {
            result.append("-");
            
            // A running timer writes now minus start; a paused one already holds the elapsed ms in
            // startTime.
            if (state.timing) {
                result.append(System.currentTimeMillis() - state.startTime);
            }
            else {
                result.append(state.startTime);
            }
        }
        
        return result.toString();
    }
    
    /**
     * Writes every cell as index:value and a group's tag only when it is 0 or more, the form
     * parseState reads back; groups with tag -1 get a running number when read.
     */
    private String formatGroups(Board board) {
        StringBuilder result = new StringBuilder();
        
        result.append("{");
        
        boolean first = true;
        
        for (Group group : board) {
            if (!first) {
                result.append(",");
            }
            
            if (group.getTag() >= 0) {
                result.append(group.getTag()).append(":");
            }
            
            result.append("[");
            
            boolean cfirst = true;
            
            for (Cell cell : group) {
                if (!cfirst) {
                    result.append(",");
                }
                
                result.append(cell.getIndex()).append(":").append(cell.getValue());
                
                cfirst = false;
            }
            
            result.append("]");
            
            first = false;
        }
        
        result.append("}");
        
        return result.toString();
    }
    
    /**
     * Replaces the history with one board per line; lines that fail to parse are dropped instead
     * of stopping the load.
     */
    public void loadHistory(String state) {
        ensureHistory().clear();
        
        if (state != null) {
            for (String entry : state.split("\n")) {
                Board board = parseState(entry);
                
                if (board != null) {
                    ensureHistory().add(board);
                }
            }
        }
    }
    
    /**
     * One board per line, each followed by a newline; lives and time are not included.
     */
    public String saveHistory() {
        StringBuilder result = new StringBuilder();
        
        for (Board board : ensureHistory()) {
            result.append(formatGroups(board));
            result.append("\n");
        }
        
        return result.toString();
    }
    
    /**
     * The first push starts the timer. current must already be built.
     */
    public void pushHistory() {
        if (ensureHistory().size() == 0) {
            startTime = System.currentTimeMillis();
            timing = true;
        }
        
        // Stores the result of current.copy() rather than current itself.
        ensureHistory().add(current.copy());
    }
    
    /**
     * Makes the newest stored board current and returns whether any remain. Example: with one
     * stored board it restores that board and returns false; with none it changes nothing and
     * returns false.
     */
    public boolean popHistory() {
        List<Board> history = ensureHistory();
        
        if (history.size() > 0) {
            current = history.remove(history.size() - 1);
        }
        
        return history.size() > 0;
    }
    
    public int getSize() {
        return size;
    }
    
    public LevelState getLevel() {
        return level;
    }
    
    public void setLevel(LevelState level) {
        this.level = level;
    }
    
    public int getLives() {
        return lives;
    }
    
    /**
     * Running: now minus start; paused: startTime holds the elapsed ms.
     */
    public long getElapsedTime() {
        return timing ? (System.currentTimeMillis() - startTime) : startTime;
    }
    
    /**
     * Turns the start moment into elapsed ms. Example: started at 1000 and paused at 4000 leaves
     * startTime at 3000. pushHistory on an empty history, or load with a suffix, starts it again.
     */
    public void pauseTimer() {
        if (timing) {
            this.startTime = System.currentTimeMillis() - startTime;
            this.timing = false;
        }
    }
    
    /**
     * A non-null array lets check answer at once, so solver work is stopped and the solver flag
     * cleared; null leaves the flag as it was.
     */
    public void setSolutionHashes(int[] hashes) {
        this.solutionHashes = hashes;
        
        if (hashes != null) {
            cancelPending();
            
            this.needsCheck = false;
        }
    }
    
    /**
     * Does nothing when no lives are left. Normal mode spends one life and hard mode none; it then
     * undoes one move and, through SubmitCallback, keeps undoing until check reports true or the
     * history runs out.
     */
    public void submit(Listener l) {
        if (lives > 0) {
            if (!isHardMode()) {
                lives--;
                lives = Math.max(lives, 0);
            }
            
            // Earlier waiters are dropped and the solver stopped, so only this submit's callback
            // receives the next verdict.
            listeners.clear();
            
            Solver.stopSolving();
            
            resultCallback.listener = l;
            busy = true;
            
            // popHistory false means the restored board was the last stored one or none existed:
            // the puzzle restarts and true is reported.
            if (!popHistory()) {
                load(null);
                
                resultCallback.onResult(true);
            }
            else {
                check(resultCallback);
            }
        }
    }
    
    public boolean isHardMode() {
        return hardMode;
    }
    
    /**
     * An untouched board, equal to the initial one, gets the mode's starting lives, 4 in hard mode
     * and 3 in normal. A moved board in normal mode loses a life only when decreaseLife is set,
     * never going below 0; in hard mode lives stay. Hard mode turns solver checks off; normal mode
     * without a hash array turns them on.
     */
    public void updateMode(boolean hardMode, boolean decreaseLife) {
        this.hardMode = hardMode;
        
        if (getInitialState().equals(getCurrent().toString())) {
            lives = hardMode ? 4 : 3;
        }
        else if (!hardMode) {
            if (decreaseLife) {
                lives = Math.max(0, lives - 1);
            }
        }
        
        if (hardMode) {
            cancelPending();
            
            needsCheck = false;
        }
        else if (solutionHashes == null) {
            needsCheck = true;
        }
    }
    
    /**
     * Stops the solver and clears busy; waiting listeners stay registered.
     */
    public void cancelPending() {
        Solver.stopSolving();
        
        busy = false;
    }
    
    public boolean isNeedsCheck() {
        return needsCheck;
    }
    
    /**
     * Three paths: with no hash array and no solver check, true at once; with a hash array, a
     * cached or searched answer at once; otherwise the listener waits in the registry for the
     * solver.
     */
    public void check(Listener l) {
        Board current = getCurrent();
        String key = current.toString();
        
        if ((solutionHashes == null) && !needsCheck) {
            listeners.clear(); // Otherwise Solver will try to invoke these listeners later.
            l.onResult(true);
        }
        else if (solutionHashes != null) {
            // The initial board always reads as true here, with no search.
            Boolean result = getCached(key);
            
            if (result == null) {
                // True when the board's hash is absent from the sorted array.
                result = Arrays.binarySearch(solutionHashes, current.hashCode()) < 0;
                // Overwrites the entry and moves this board to the newest cache position.
                putCache(key, result, true);
            }
            
            l.onResult(result);
        }
        else {
            // The registry ignores a listener it already holds.
            listeners.add(l);
            
            // Only an idle solver is started here; pruneCache first marks recent boards, which
            // gives prefetchAsync entries to pick from.
            if (needsCheck && !Solver.isRunning()) {
                pruneCache();
                
                prefetchAsync(false);
            }
        }
    }
    
    /**
     * Never blocks: null means not known yet; with neither a hash array nor a solver check every
     * board reads as true.
     */
    public Boolean peekResult() {
        return ((solutionHashes != null) || needsCheck) ? getCached(getCurrent().toString()) : Boolean.TRUE;
    }
    
    /**
     * For generated boards, builds the start board once and keeps its text; text-built states
     * already hold it.
     */
    private String getInitialState() {
        if (initialState == null) {
            initialState = BoardGenerator.generate(width, height, variant, size).toString();
        }
        
        return initialState;
    }
    
    /**
     * Cache writes, under the cache's lock. The map keeps insertion order, so its first key is the
     * oldest. With override an existing key is removed and put back, moving it to the newest
     * position; without override its value is replaced in place. A new key first evicts the oldest
     * entries until fewer than 25 remain, so a full cache of 25 loses one entry. A null value
     * marks a board queued for solving.
     */
    private void putCache(String state, Boolean result, boolean override) {
        synchronized (evaluationCache) {
            if (evaluationCache.containsKey(state)) {
                if (override) {
                    evaluationCache.remove(state);
                }
            }
            else {
                while (evaluationCache.size() >= 25) {
                    String key = evaluationCache.keySet().iterator().next();
                    
                    evaluationCache.remove(key);
                }
            }
            
            evaluationCache.put(state, result);
        }
    }
    
    /**
     * The initial board always counts as true; other boards give null both when missing and when
     * queued, so callers use containsKey to tell the two apart.
     */
    private Boolean getCached(String state) {
        return state.equals(getInitialState()) ? Boolean.TRUE : evaluationCache.get(state);
    }
    
    /**
     * Marks the last 14 history boards and the current one in the cache, keeping known results and
     * using null for unknown ones, then spreads known results to queued neighbours. Returns true
     * only when none of the last 25 history boards is still queued and the current board's result
     * is known; ListenerRegistry then notifies waiters, and otherwise prefetches the next board.
     */
    private boolean pruneCache() {
        final int k = 14; // number of recent history states to refresh
        List<Board> history = ensureHistory();
        
        // Re-insert the last k history states so that their cache entries become the most recent ones.
        for (int i = 0; i < k; i++) {
            // Equals history.size() - 14 + i. Example: with 20 entries, indices 6 to 19; with 5
            // entries, only 0 to 4 pass the check below.
            int index = (history.size() - k - 1) + i + 1;
            
            if (index >= 0) {
                String state = history.get(index).toString();
                
                putCache(state, getCached(state), true);
            }
        }
        
        // The current board is written last, so it becomes the newest entry.
        String currentState = getCurrent().toString();
        
        // Current state: persist its result.
        putCache(currentState, getCached(currentState), true);
        
        // Starts true when the current board is known solvable, so every queued board in the
        // scanned history becomes true.
        boolean modified = Boolean.TRUE.equals(getCached(currentState));
        
        // Superstate: if any item, starting from current state, have True result then final result must be
        // True _before_ that item, which is why the whole branch must be pruned.
        for (int i = 0; i < k + 1; i++) {
            // Walks the last 15 history boards from newest to oldest.
            int index = history.size() - i - 1;
            
            if (index >= 0) {
                String state = history.get(index).toString();
                
                if (modified) {              
                    // Only queued entries are filled; known results and absent boards are left
                    // alone, and without override each filled entry keeps its cache position.
                    if (evaluationCache.containsKey(state) && (getCached(state) == null)) {
                        putCache(state, Boolean.TRUE, false);
                    }
                }
                else {
                    if (Boolean.TRUE.equals(getCached(state))) {
                        modified = true;
                    }
                }
            }
        }
        
        // Reset for the opposite pass.
        modified = false;
        
        // Substate: if any item, starting from k-th, have False result then final result must be
        // False, which is why the whole branch must be pruned.
        for (int i = k; i >= 0; i--) {
            // Walks the same 15 boards from oldest to newest, so a false result fills the queued
            // boards that come after it.
            int index = history.size() - i - 1;
            
            if (index >= 0) {
                String state = history.get(index).toString();
                
                if (modified) {              
                    if (evaluationCache.containsKey(state) && (getCached(state) == null)) {
                        putCache(state, Boolean.FALSE, false);
                    }
                }
                else {
                    if (Boolean.FALSE.equals(getCached(state))) {
                        modified = true;
                    }
                }
            }
        }
        
        // Example: if the third-newest stored board is false, the two after it become false when
        // queued, and the current board is set to false even if it was true.
        if (modified) {
            // The current state follows an unsolvable one.
            putCache(currentState, Boolean.FALSE, true);
        }
        
        // Covers the last 25 history boards, the cache's capacity.
        int goodStates = 25 - 1;
        boolean hasWorseResults = true;
        
        // One queued board means solver work remains, so the flag drops to false.
        for (int i = goodStates; i >= 0; i--) {
            int index = history.size() - i - 1;
            
            if (index >= 0) {
                String state = history.get(index).toString();
                
                if (evaluationCache.containsKey(state) && (getCached(state) == null)) {
                    hasWorseResults = false;
                    
                    break;
                }
            }
        }
        
        // Reduces to: true only when the flag is true and the current board's result is known.
        return hasWorseResults && (getCached(currentState) == null) ? false : hasWorseResults;
    }
    
    /**
     * Starts at most one background solve per call. The oldest queued board among the last 25
     * history entries comes first, skipping the board Solver.getResult returns; if none qualifies,
     * the current board is solved when its result is unknown, or passed straight to the registry
     * when known. force skips the idle check and is passed from onFinished.
     */
    private void prefetchAsync(boolean force) {
        if (force || !Solver.isRunning()) {
            Board solving = Solver.getResult();
            List<Board> backs = history;
            
            for (int i = 25 - 1; i >= 0; i--) {
                int index = backs.size() - i - 1;
                
                if (index >= 0) {
                    final Board back = backs.get(index);
                    final String backStr = back.toString();
                    
                    if (evaluationCache.containsKey(backStr) && (getCached(backStr) == null) && ((solving == null) || !solving.toString().equals(backStr))) {                      
                        // The thread waits for any running solve to end, then checks the cache
                        // again, so a board settled in the meantime is not solved twice.
                        new Thread(new Runnable() {
                            
                            @Override
                            public void run() {
                                Solver.awaitFinish();
                                
                                if (getCached(backStr) == null) {
                                    Solver.startSolving(back, listeners);
                                }
                            }
                        }).start();
                        
                        // One job per call; when this solve reports back, onFinished may start the
                        // next.
                        return;
                    }
                }
            }
            
            // Works on current.copy() and that copy's text.
            final Board currentBoard = getCurrent().copy();
            final String current = currentBoard.toString();
            Boolean result = getCached(current);
            
            if (result == null) {
                if ((solving == null) || !solving.toString().equals(current)) {
                    new Thread(new Runnable() {
                        
                        @Override
                        public void run() {
                            Solver.awaitFinish();
                            
                            if (getCached(current) == null) {
                                Solver.startSolving(currentBoard, listeners);
                            }
                        }
                    }).start();
                }
            }
            else {
                // A known result goes through the same path as a finished solve, which caches it
                // and prunes.
                listeners.onFinished(currentBoard, result);
            }
        }
    }
    
    /**
     * At most 1: it reflects whether a solver check is needed, not how many boards are queued.
     */
    public long getPendingCount() {
        return needsCheck ? 1 : 0;
    }
    
    /**
     * Collects listeners waiting for a solver verdict and receives Solver's finish callbacks; its
     * list is locked for every change.
     */
    private class ListenerRegistry implements Solver.SolverListener {
        
        private final List<Listener> pending = new ArrayList<Listener>();
        
        private void clear() {
            synchronized (pending) {
                pending.clear();
            }
        }
        
        private void add(Listener l) {
            synchronized (pending) {
                // Each listener is kept once, so repeated checks do not deliver a verdict twice.
                if (!pending.contains(l)) {
                    pending.add(l);
                }
            }
        }
        
        /**
         * Caches the solved board's result without moving it, then prunes; when pruning reports
         * everything settled, waiting listeners get the current board's result, otherwise the next
         * queued board is prefetched.
         */
        @Override
        public void onFinished(Board board, boolean result) {
            putCache(board.toString(), result, false);
            
            if (pruneCache()) {
                List<Listener> waiting;
                
                synchronized (pending) {
                    // Snapshot and clear under the lock, then notify outside it, so a listener
                    // that calls check again registers in the emptied list rather than the one
                    // being walked.
                    waiting = new ArrayList<Listener>(pending);
                    clear();
                }
                
                if (!waiting.isEmpty()) {
                    // pruneCache returned true only with this result known, so unboxing it for the
                    // boolean callback is sound.
                    Boolean actualResult = getCached(getCurrent().toString());
                    
                    for (Listener l : waiting) {
                        l.onResult(actualResult);
                    }
                }
            }
            else {
                prefetchAsync(true);
            }
        }
    }
    
    /**
     * Wraps the caller's listener during submit: a false verdict undoes another move and checks
     * again on a new thread, returning without clearing busy; true, or running out of history,
     * clears busy and passes the verdict on. Example: stored A, B, C with current D: submit
     * restores C; if C is false, B is restored and checked; if B is true, the caller hears true
     * with B current.
     */
    private class SubmitCallback implements Listener {
        
        private Listener listener;
        
        @Override
        public void onResult(boolean result) {
            if (!result) {
                // When the restored board was the last stored one, or none remained, the puzzle
                // restarts and false is still passed on.
                if (!popHistory()) {
                    load(null);
                }
                else {
                    new Thread(new Runnable() {
                        
                        @Override
                        public void run() {
                            check(SubmitCallback.this);
                        }
                    }).start();
                    
                    return;
                }
            }
            
            busy = false;
            
            if (listener != null) {
                listener.onResult(result);
            }
        }
    }
    
    /**
     * True while a submit is still undoing and checking.
     */
    public boolean isBusy() {
        return busy;
    }
}
