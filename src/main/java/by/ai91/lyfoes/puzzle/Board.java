/*
 * Holds one level: its rows, columns, colors and level values, the current grid (generated on
 * first use), a history of grid snapshots, the remaining hints and a play timer. serialize saves
 * the state as text and loadState restores it, while saveHistory and loadHistory do the same for
 * the history; all of them use the brace-and-bracket grid notation that formatGrid writes and
 * parseGrid reads. pushHistory snapshots the current grid and popHistory restores the latest
 * snapshot. useHint pops snapshots until isSolvable stops finding the grid's hash in the sorted
 * known-hash array.
 */
package by.ai91.lyfoes.puzzle;

import by.ai91.lyfoes.support.BoardGenerator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.acra.ACRA;

/**
 * One of the available levels
 */
public class Board {

    private LevelState status;
    private String name;
    /**
     * Built once by buildKey; rows, columns, colors and level are set only in the constructor, so
     * the key cannot go stale.
     */
    private String cachedKey;
    private int level;
    private byte rows;
    private byte columns;
    private byte colors;
    /**
     * Null until getGrid generates a grid or loadState parses one; loadState with null or
     * unparsable data sets it back to null.
     */
    private Grid grid;
    /**
     * Snapshots, oldest first; created lazily by getHistory, so always reach it through that
     * method.
     */
    private List<Grid> history;

    /**
     * Must be sorted ascending for the binary search in isSolvable; while it is null, isSolvable
     * returns true.
     */
    private int[] knownHashes;
    /**
     * lastHash and lastResult memoize the latest isSolvable lookup so the same grid is not
     * searched twice.
     */
    private int lastHash;
    /**
     * Hash of a freshly generated starting grid, computed once by getHashCode.
     */
    private Integer cachedHash;
    private boolean lastResult;

    /**
     * While timerRunning is true this holds the start timestamp in milliseconds (now minus time
     * already played); while paused it holds the played duration. Example: started at 1000 and
     * paused at 6000, it stores 5000.
     */
    private long elapsedTime;
    private boolean timerRunning;
    /**
     * Starts at 3; useHint never takes it below 0, and setCheated(true) sets it to 0.
     */
    private int hintsLeft;
    private boolean cheated;

    public Board(String name, int level, byte rows, byte columns, byte colors) {
        hintsLeft = 3;
        elapsedTime = 0;
        timerRunning = false;
        this.name = name;
        this.level = level;
        this.rows = rows;
        this.columns = columns;
        this.colors = colors;
    }

    /**
     * Reads the four underscore-separated numbers that buildKey writes, in the same order:
     * "5_4_3_12" gives 5 rows, 4 columns, 3 colors and level 12. Rows, columns and colors are
     * narrowed to byte, so values above 127 wrap. Null or blank input gives null; a non-numeric
     * part is reported silently through ACRA and also gives null.
     */
    public static Board parse(String name, String data) {
        try {
            if (data != null && data.trim().length() > 0) {
                String[] params = data.split("_");
                int rows = Integer.parseInt(params[0]);
                int columns = Integer.parseInt(params[1]);
                int colors = Integer.parseInt(params[2]);
                int level = Integer.parseInt(params[3]);
                return new Board(name, level, (byte) rows, (byte) columns, (byte) colors);
            } else {
                return null;
            }
        } catch (NumberFormatException e) {
            // The input is attached only for this one report and removed right after; a failure of
            // the reporter itself is swallowed, so the method still returns null.
            try {
                ACRA.getErrorReporter().putCustomData("method.input", data);
                ACRA.getErrorReporter().handleSilentException(e);
                ACRA.getErrorReporter().removeCustomData("method.input");
            } catch (Throwable dummy) {
            }
            return null;
        }
    }

    private List<Grid> getHistory() {
        if (history == null) history = new LinkedList<Grid>();
        return history;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the format that parse reads; for example, 5 rows, 4 columns, 3 colors and level 12 give
     * "5_4_3_12".
     */
    public String buildKey() {
        if (cachedKey == null) {
            cachedKey = new StringBuilder()
                    .append(rows)
                    .append("_")
                    .append(columns)
                    .append("_")
                    .append(colors)
                    .append("_")
                    .append(level)
                    .toString();
        }
        return cachedKey;
    }

    /**
     * Returns the current grid, generating the initial one if none is set
     */
    public Grid getGrid() {
        if (grid == null) {
            grid = BoardGenerator.generate(rows, columns, colors, level);
        }
        return grid;
    }

    /**
     * Initializes store matrix with given data
     */
    public void loadState(String data) {
        // The expected input is serialize output: the grid text, then ':' and the hint count, then
        // optionally '-' and the milliseconds played, e.g. "{[0:1,0:1],[]}:2-5000".
        if (data != null) {
            final String signature = "}:";
            // The last "}:" marks the end of the grid and must come after the first character; if
            // it is not found, hints and timer keep their values, but the grid is still parsed
            // below.
            int pos = data.lastIndexOf(signature);
            if (pos > 0) {
                try {
                    String payload = data.substring(pos + signature.length());
                    String timerSaved = "0";
                    // "2-5000" splits into the hint count "2" and the played time "5000"; without
                    // a '-', the played time is taken as 0.
                    pos = payload.indexOf('-');
                    if (pos >= 0) {
                        timerSaved = payload.substring(pos + 1);
                        payload = payload.substring(0, pos);
                    }
                    hintsLeft = Integer.parseInt(payload);
                    // Turns the saved duration back into a start timestamp so the timer resumes:
                    // 5000 loaded at time 100000 stores 95000, and getElapsedTime keeps counting
                    // up from 5000.
                    elapsedTime = System.currentTimeMillis() - Long.parseLong(timerSaved);
                    timerRunning = true;
                } catch (NumberFormatException e) {
                    try {
                        ACRA.getErrorReporter().putCustomData("method.input", data);
                        ACRA.getErrorReporter().handleSilentException(e);
                        ACRA.getErrorReporter().removeCustomData("method.input");
                    } catch (Throwable dummy) {
                    }
                }
            }
        } else {
            // Null data means a fresh start: 3 hints (0 on a cheated board) and a stopped, zeroed
            // timer.
            hintsLeft = cheated ? 0 : 3;
            elapsedTime = 0;
            timerRunning = false;
        }

        // This also runs for null data, where it yields null so that getGrid regenerates the
        // starting grid.
        grid = parseGrid(data);
    }

    /**
     * Single-pass parser for formatGrid's notation. '{' creates an empty rows by columns grid and
     * walks its rows in order. '[' moves to the next row unless a row-index prefix has already
     * selected one. ':' sets the row index when outside a row and ends a cell index when inside
     * one. ',' and ']' turn the buffered number into a placement. Digits and '-' are buffered and
     * any other character is ignored. The grid is returned only at its closing '}'; a second '{',
     * a '[' or ']' before '{', input that is never closed, or a bad number gives null.
     */
    private Grid parseGrid(String data) {
        Grid r = null;
        try {
            if (data != null) {
                char[] scan = data.toCharArray();
                StringBuilder numBuffer = new StringBuilder();
                int cellIndex = -1;
                Row currentRow = null;
                Iterator<Row> rowStream = null;
                Grid parsed = null;
                for (char i : scan) {
                    switch (i) {
                        case '{': {
                            if (parsed == null) {
                                parsed = new Grid(rows, columns);
                                rowStream = parsed.iterator();
                                numBuffer.setLength(0);
                            } else {
                                return r;
                            }
                            break;
                        }

                        case '}': {
                            // the grid is only accepted once it is closed
                            if (parsed != null) r = parsed;
                            return r;
                        }

                        case '[': {
                            if (rowStream != null) {
                                // For "0:[" the ':' case has already taken the row and set its
                                // index, so the same row is kept here.
                                currentRow = currentRow == null ? rowStream.next() : currentRow;
                                numBuffer.setLength(0);
                            } else {
                                return r;
                            }
                            break;
                        }

                        case ']': {
                            if (rowStream != null) {
                                if (numBuffer.length() > 0) {
                                    int number = Integer.valueOf(numBuffer.toString());
                                    numBuffer.setLength(0);
                                    // A number with no ':' before it is a bare cell index: "[4]"
                                    // places Placement(4, -1), while "[3:1]" places Placement(3,
                                    // 1).
                                    if (cellIndex == -1) {
                                        cellIndex = number;
                                        number = -1;
                                    }
                                    Placement placement = new Placement(cellIndex, number);
                                    cellIndex = -1;
                                    parsed.place(currentRow, placement);
                                }
                                // Clearing the row makes the next '[' or row-index ':' advance to
                                // the following row.
                                currentRow = null;
                            } else {
                                return r;
                            }
                            break;
                        }

                        case ':': {
                            if (rowStream != null) {
                                // Outside a row, the buffered number is the row's index, as in
                                // "0:["; an empty buffer here throws NumberFormatException, and
                                // the whole parse then yields null.
                                if (currentRow == null) {
                                    currentRow = rowStream.next();
                                    int number = Integer.valueOf(numBuffer.toString());
                                    numBuffer.setLength(0);
                                    currentRow.setIndex(number);
                                } else {
                                    cellIndex = Integer.valueOf(numBuffer.toString());
                                    numBuffer.setLength(0);
                                }
                            }
                            break;
                        }

                        case ',': {
                            // Commas between rows arrive with no current row and an empty buffer,
                            // so they are skipped.
                            if (numBuffer.length() > 0 && currentRow != null) {
                                int number = Integer.valueOf(numBuffer.toString());
                                numBuffer.setLength(0);
                                if (cellIndex == -1) {
                                    cellIndex = number;
                                    number = -1;
                                }
                                Placement placement = new Placement(cellIndex, number);
                                cellIndex = -1;
                                parsed.place(currentRow, placement);
                            }
                            break;
                        }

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
                        case '9': {
                            numBuffer.append(i);
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            try {
                ACRA.getErrorReporter().putCustomData("method.input", data);
                ACRA.getErrorReporter().handleSilentException(e);
                ACRA.getErrorReporter().removeCustomData("method.input");
            } catch (Throwable dummy) {
            }
        }
        return r;
    }

    public String serialize() {
        return formatBoard(this);
    }

    /**
     * Appends ':' and the hint count to the grid text, then '-' and the played milliseconds once
     * the timer has started; a running timer's start timestamp is first converted to a duration.
     * Because it uses getGrid, a board that was never loaded serializes its generated grid.
     */
    private String formatBoard(Board model) {
        Grid grid = model.getGrid();
        StringBuilder buffer = new StringBuilder(formatGrid(grid));
        buffer.append(":").append(model.hintsLeft);
        // Zero means the timer never started, so no '-' part is written and loadState later reads
        // the played time as 0.
        if (model.elapsedTime > 0) {
            buffer.append("-");
            if (model.timerRunning) {
                buffer.append(System.currentTimeMillis() - model.elapsedTime);
            } else {
                buffer.append(model.elapsedTime);
            }
        }
        return buffer.toString();
    }

    /**
     * Writes the rows in the grid's current list order, which is sorted if its key or hash was
     * taken since the last place or take. Each row gets an "index:" prefix only when its index is
     * 0 or more, and each cell is written as "index:value", e.g. "{0:[2:1,2:1],[]}".
     */
    private String formatGrid(Grid grid) {
        StringBuilder r = new StringBuilder();
        r.append("{");
        boolean firstRow = true;
        for (Row row : grid) {
            if (!firstRow) r.append(",");
            if (row.getIndex() >= 0) {
                r.append(row.getIndex()).append(":");
            }
            r.append("[");
            boolean firstCell = true;
            for (Placement i : row) {
                if (!firstCell) r.append(",");
                r.append(i.getIndex()).append(":").append(i.getValue());
                firstCell = false;
            }
            r.append("]");
            firstRow = false;
        }
        r.append("}");

        return r.toString();
    }

    /**
     * Reads one grid per line, as saveHistory writes them; lines that do not parse are dropped,
     * and null leaves the history empty.
     */
    public void loadHistory(String data) {
        getHistory().clear();
        if (data != null) {
            for (String record : data.split("\n")) {
                Grid grid = parseGrid(record);
                if (grid != null) {
                    getHistory().add(grid);
                }
            }
        }
    }

    /**
     * Writes only the grids, without hints or timer; each grid ends with a newline, and
     * String.split drops the trailing empty piece again on load.
     */
    public String saveHistory() {
        StringBuilder r = new StringBuilder();
        for (Grid i : getHistory()) {
            r.append(formatGrid(i));
            r.append("\n");
        }
        return r.toString();
    }

    /**
     * Stores a copy of the current grid; the field is read directly rather than through getGrid,
     * so a grid must already exist. The first push into an empty history starts the timer from
     * now, replacing any loaded start time.
     */
    public void pushHistory() {
        if (getHistory().size() == 0) {
            elapsedTime = System.currentTimeMillis();
            timerRunning = true;
        }
        getHistory().add(grid.copy());
    }

    /**
     * Restores the latest snapshot and reports whether any remain, so it returns false both after
     * popping the last snapshot and when there was nothing to pop.
     */
    public boolean popHistory() {
        List<Grid> history = getHistory();
        if (history.size() > 0) {
            grid = history.remove(history.size() - 1);
        }
        return history.size() > 0;
    }

    public int getLevel() {
        return level;
    }

    public LevelState getStatus() {
        return status;
    }

    public void setStatus(LevelState status) {
        this.status = status;
    }

    public int getHintsLeft() {
        return hintsLeft;
    }

    public long getElapsedTime() {
        return timerRunning ? (System.currentTimeMillis() - elapsedTime) : elapsedTime;
    }

    /**
     * Converts the start timestamp into the played duration; calling it again while paused changes
     * nothing.
     */
    public void pauseTimer() {
        if (timerRunning) {
            elapsedTime = System.currentTimeMillis() - elapsedTime;
            timerRunning = false;
        }
    }

    /**
     * binarySearch in isSolvable requires this array sorted ascending.
     */
    public void setKnownHashes(int[] knownHashes) {
        this.knownHashes = knownHashes;
    }

    /**
     * Allowed when hints remain or the board is cheated. The count is lowered but floored at 0, so
     * a cheated board with 0 hints stays at 0. Otherwise it returns false and changes nothing.
     */
    public boolean useHint() {
        boolean r = false;
        if (isCheated() || hintsLeft > 0) {
            hintsLeft--;
            hintsLeft = Math.max(hintsLeft, 0);
            // step back until a grid is reached that is not among the known hashes
            while (popHistory()) {
                if (isSolvable()) {
                    return true;
                }
            }
            // Reaching this point means no popped snapshot passed isSolvable (the last one popped
            // is not tested), so the board falls back to its generated starting grid through
            // loadState(null).
            loadState(null);
            return true;
        }
        return r;
    }

    public boolean isCheated() {
        return cheated;
    }

    /**
     * A cheated board is held at 0 hints, but useHint still works for it.
     */
    public void setCheated(boolean cheated) {
        this.cheated = cheated;
        if (cheated) {
            hintsLeft = 0;
        }
    }

    /**
     * @return false if the current grid's hash is among the known hashes, true otherwise
     */
    public boolean isSolvable() {
        boolean r = true;
        // Hashes the current grid. A hash equal to that of a freshly generated starting grid
        // counts as solvable without a search; any other hash is binary-searched in the known
        // hashes, and a hit means false. The latest hash and result are memoized so repeated calls
        // on the same grid skip the search. A hit while the history is empty is reported silently
        // as an unsolvable start.
        if (knownHashes != null && getHistory().size() >= 0 && grid != null) {
            int hash = grid.hashCode();
            if (hash == lastHash) {
                r = lastResult;
            } else if (hash != getHashCode().intValue()) {
                lastHash = hash;
                r = Arrays.binarySearch(knownHashes, hash) < 0;
                lastResult = r;
                if (!lastResult && getHistory().size() == 0) {
                    try {
                        ACRA.getErrorReporter().handleSilentException(new Exception("Unsolvable board from the beginning!"));
                    } catch (Throwable dummy) {
                    }
                }
            }
        }
        return r;
    }

    /**
     * Generates the starting grid again only to hash it; this happens once per board.
     */
    private Integer getHashCode() {
        if (cachedHash == null) {
            cachedHash = BoardGenerator.generate(rows, columns, colors, level).hashCode();
        }
        return cachedHash;
    }
}
