/*
 * Bounded stack of placements for one grid row: add pushes at the end up to the capacity,
 * removeLast pops and last peeks. Equality, hashing and ordering use a cached text key of
 * placement indices such as "[3,3,5]", so capacity, row index and placement values play no part in
 * them. add and removeLast clear the cached key and the uniformity result. The index field stays
 * -1 until set and holds the optional row number that Board writes.
 */
package by.ai91.lyfoes.puzzle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * One of the rows on a game board
 */
public class Row implements Cloneable, Comparable, Iterable<Placement> {
    private List<Placement> cells;
    private String cachedKey = null;
    private Boolean cachedComplete = null;

    private int capacity;
    private int index = -1;

    public Row(int capacity) {
        this.capacity = capacity;
        cells = new ArrayList<Placement>(capacity);
    }

    public int size() {
        return cells.size();
    }

    /**
     * An empty row accepts any placement, because matches treats a null last cell as a match;
     * otherwise the index must equal the top cell's, and the row must have room.
     */
    public boolean canAdd(Placement i) {
        return i != null && i.matches(last()) && cells.size() < capacity;
    }

    public boolean isEmpty() {
        return cells.isEmpty();
    }

    @Override
    public Iterator<Placement> iterator() {
        return cells.iterator();
    }

    /**
     * Compares by reference rather than equals, scanning from the top; returns -1 when the
     * placement is absent.
     */
    public int indexOf(Placement p) {
        int i = cells.size() - 1;
        while (i >= 0 && cells.get(i) != p) i--;
        return i;
    }

    /**
     * Checks only the capacity, not the matching rule of canAdd, and records this row on the
     * placement.
     */
    protected boolean add(Placement i) {
        boolean added;
        if (cells.size() < capacity) {
            cells.add(i);
            i.setRow(this);
            cachedKey = null;
            cachedComplete = null;
            added = true;
        } else {
            added = false;
        }
        return added;
    }

    protected Placement removeLast() {
        Placement i;
        if (cells.size() > 0) {
            i = cells.remove(cells.size() - 1);
            i.setRow(null);
            cachedKey = null;
            cachedComplete = null;
        } else {
            i = null;
        }

        return i;
    }

    public Placement last() {
        Placement r;
        if (cells.size() > 0) {
            r = cells.get(cells.size() - 1);
        } else {
            r = null;
        }
        return r;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object obj) {
        boolean r;
        if (obj instanceof Row) {
            Row o = (Row) obj;
            r = buildKey().equals(o.buildKey());
        } else {
            r = false;
        }
        return r;
    }

    @Override
    public int hashCode() {
        return buildKey().hashCode();
    }

    /**
     * Keeps capacity and index and shares the placement objects without calling setRow, so the
     * shared placements keep their existing row link.
     */
    public Row copy() {
        Row r = new Row(capacity);
        for (Placement i : cells) {
            Placement ic = i.copy();
            r.cells.add(ic);
        }
        r.setIndex(index);
        return r;
    }

    @Override
    public int compareTo(Object o) {
        return compareRows((Row) o);
    }

    @Override
    public String toString() {
        return buildKey();
    }

    /**
     * For example, cells with indices 3, 3 and 5 give "[3,3,5]", and an empty row gives "[]".
     * Ordering compares these strings, so "[10]" sorts before "[2]".
     */
    private String buildKey() {
        if (cachedKey == null) {
            StringBuilder key = new StringBuilder();
            key.append('[');
            for (Placement i : this) {
                if (key.length() > 1) key.append(",");
                key.append(i.toString());
            }
            key.append(']');
            cachedKey = key.toString();
        }
        return cachedKey;
    }

    public int getCapacity() {
        return capacity;
    }

    public int compareRows(Row other) {
        return buildKey().compareTo(other.buildKey());
    }

    /**
     * Rows with 0 or 1 cells are uniform; otherwise every cell's index must equal the previous
     * one's, so [3,3,5] is not uniform. The answer is cached until the next add or removeLast.
     */
    public boolean isUniform() {
        if (cachedComplete == null) {
            cachedComplete = true;
            if (cells.size() > 1) {
                Placement first = null;
                for (Placement i : cells) {
                    if (first != null && !first.equals(i)) {
                        cachedComplete = false;
                        break;
                    }
                    first = i;
                }
            }
        }
        return cachedComplete;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
