/*
 * Game state made of a list of rows. Equality, ordering, toString and the hash all come from a
 * text key built after sorting the rows by their own keys, so grids holding the same rows in a
 * different order are equal. place and take change a row and mark the grid unsorted; the next key
 * or hash call re-sorts the rows and rebuilds the cached values. copy duplicates the rows but
 * shares their placements, and isComplete checks whether every row is settled.
 */
package by.ai91.lyfoes.puzzle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One of the possible game states ("board")
 */
public class Grid implements Cloneable, Comparable, Iterable<Row> {
    private List<Row> rows;
    /**
     * cachedKey and cachedHash are valid only while sorted is true; sortRows clears both whenever
     * it re-sorts.
     */
    private String cachedKey = null;
    private int cachedHash = 0;

    /**
     * Becomes false after any place or take that changed a row.
     */
    private boolean sorted = false;

    private Grid() {

    }

    public Grid(int height, int width) {
        rows = new ArrayList<Row>(height);
        for (int i = 0; i < height; i++) {
            Row r = new Row(width);
            rows.add(r);
        }
    }

    public int size() {
        return rows.size();
    }

    @Override
    public Iterator<Row> iterator() {
        return rows.iterator();
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        boolean r;
        if (obj instanceof Grid) {
            Grid o = (Grid) obj;
            r = buildKey().equals(o.buildKey());
        } else {
            r = false;
        }
        return r;
    }

    @Override
    public int hashCode() {
        // Sorting first makes the hash ignore row order. Because 0 also means "not computed", a
        // grid whose real hash is 0 recomputes it on every call.
        sortRows();
        if (cachedHash == 0) {
            // rows are separated by '=', cells by '>'
            char[] signature = buildKey().replaceAll("\\],\\[", String.valueOf('='))
                    .replaceAll(",", String.valueOf('>'))
                    .replaceAll("[\\[\\]{}]+", "").toCharArray();
            // Each run of one or two digits is increased by 1 and mixed with the position counter
            // and a rotated res, then res is rotated left by 5. Each '=' between rows rotates res
            // left by 3, and '>' only advances the counter. Example: the key "{[1,1],[2]}" becomes
            // "1>1=2"; the first '1' at step 0 gives numFrom 2, mixed 512 ^ 2 = 514 and res 16448.
            int step = 0;
            int res = 0;
            for (int posCurrent = 0; posCurrent < signature.length; posCurrent++) {
                int numFrom = signature[posCurrent] - '0';
                if (numFrom == '=' - '0') {
                    res = (res << 3) | (res >>> 29);
                } else if (numFrom < 10) {
                    if ((posCurrent < signature.length - 1) && (signature[posCurrent + 1] <= '9')) {
                        posCurrent++;
                        numFrom = signature[posCurrent] - '0' + numFrom * 10;
                    }
                    numFrom += 1;
                    int mixed = ((numFrom * (step + 1)) << 8) ^ (((res << 30) | (res >>> 2)) ^ numFrom);
                    res = (mixed >>> 27) | (mixed << 5);
                }
                step++;
            }
            cachedHash = res;
        }
        return cachedHash;
    }

    /**
     * The row lists are new, but the placements are shared with the original because
     * Placement.copy returns itself; the copy starts with empty caches and unsorted.
     */
    public Grid copy() {
        Grid r = new Grid();
        r.rows = new ArrayList<Row>(rows.size());
        for (Row row : rows) {
            Row rc = row.copy();
            r.rows.add(rc);
        }
        return r;
    }

    @Override
    public int compareTo(Object o) {
        return compareGrids((Grid) o);
    }

    @Override
    public String toString() {
        return buildKey();
    }

    private String buildKey() {
        // Reorders the rows list in place, so after equals, hashCode, toString or compareGrids the
        // iteration order can differ from the order in which rows were parsed or built.
        sortRows();
        if (cachedKey == null) {
            StringBuilder key = new StringBuilder();
            key.append('{');
            for (Row row : this) {
                if (key.length() > 1) key.append(",");
                key.append(row.toString());
            }
            key.append('}');
            cachedKey = key.toString();
        }
        return cachedKey;
    }

    private void sortRows() {
        if (!sorted) {
            sorted = true;
            cachedKey = null;
            cachedHash = 0;
            Collections.sort(rows);
        }
    }

    private void markUnsorted() {
        sorted = false;
    }

    public int compareGrids(Grid other) {
        return buildKey().compareTo(other.buildKey());
    }

    /**
     * The row is matched by identity, so it must be one of this grid's own rows (e.g. from its
     * iterator), not a row from a copy. A foreign row or a full row yields null.
     */
    public Row place(Row row, Placement placement) {
        Row r;
        for (Row i : rows) {
            if (i == row) {
                if (i.add(placement)) {
                    r = row;
                    markUnsorted();
                } else {
                    r = null;
                }
                return r;
            }
        }
        return null;
    }

    /**
     * Removes the row's top placement; returns null when the row is not one of this grid's or is
     * empty, and only an actual removal marks the grid unsorted.
     */
    public Placement take(Row row) {
        Placement i;
        for (Row r : rows) {
            if (r == row) {
                i = r.removeLast();
                if (i != null)
                    markUnsorted();
                return i;
            }
        }
        return null;
    }

    /**
     * Complete when every row is uniform and either empty or full: with capacity 4, [2,2,2,2] and
     * [] pass, but [2,2] fails.
     */
    public boolean isComplete() {
        boolean r = true;
        for (Row branch : rows) {
            if (!branch.isUniform() || (branch.size() != 0) && (branch.size() != branch.getCapacity())) {
                r = false;
                break;
            }
        }
        return r;
    }
}
