package by.ai91.lyfoes.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A Group holds cells up to a fixed capacity.
 */
public class Group implements Cloneable, Comparable, Iterable<Cell> {
    /**
     * The capacity of this Group.
     */
    private int capacity;

    /**
     * The Cells in this Group.
     */
    private List<Cell> cells;

    /**
     * The string representation of this group.
     */
    private String cachedString = null;

    /**
     * The cached result of isUniform(), null if not computed yet.
     */
    private Boolean cachedSolved = null;

    /**
     * Stays -1 until setIndex is called; copy carries it over.
     */
    private int index = -1;

    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Ordering follows the string key, which is textual, not numeric. For example, "[10]" sorts
     * before "[2]".
     */
    @Override
    public int compareTo(Object other) {
        return compareKeys((Group) other);
    }

    public Group(int capacity) {
        this.capacity = capacity;
        this.cells = new ArrayList<Cell>(capacity);
    }

    public int size() {
        return cells.size();
    }

    /**
     * Check if new cell can be added to this Group.
     * @param cell the cell to be added.
     * @return true if the cell can be added to this Group.
     */
    public boolean canAccept(Cell cell) {
        // Needs a non-null cell on the same row as the top cell (any row when empty) and room
        // below capacity.
        if (null != cell && cell.isSameRow(last())) {
            if (cells.size() < capacity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Check if this Group is empty.
     * @return true if the Group is empty (no elements).
     */
    public boolean isEmpty() {
        return cells.isEmpty();
    }

    /**
     * Get an Iterator over all the Group Cells.
     * @return Iterator over all the Group Cells.
     */
    public Iterator<Cell> iterator() {
        return cells.iterator();
    }

    /**
     * Find the provided Cell's index in this Group.
     * @param cell the Cell to get the index for.
     * @return the Cell index as an int and -1 if the Cell is not found.
     */
    public int indexOf(Cell cell) {
        // Matches by identity, not equals, and scans from the top, so the highest matching index
        // is returned.
        for (int index = cells.size() - 1; index >= 0; --index) {
            if (cells.get(index) == cell) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Add an existing Cell to this group if there is room for it.
     * @param cell the Cell to be added to this Group.
     * @return true if the Cell was added to this group.
     */
    protected boolean add(Cell cell) {
        // Unlike canAccept, no row check is made here, only capacity. Both caches are cleared so
        // toString, equals and isUniform see the new contents.
        if (cells.size() < capacity) {
            cells.add(cell);
            cell.setGroup(this);
            cachedString = null;
            cachedSolved = null;
            return true;
        }
        return false;
    }

    /**
     * Remove the last Cell from this Group.
     * @return the Cell that was removed.
     */
    protected Cell removeLast() {
        if (cells.size() > 0) {
            int index = cells.size() - 1;
            Cell cell = cells.remove(index);
            // The removed cell is detached from this group before it is returned.
            cell.setGroup(null);
            cachedString = null;
            cachedSolved = null;
            return cell;
        }
        return null;
    }

    /**
     * Get the last Cell that was added to this group.
     * @return the last Cell added or null if the group is empty.
     */
    public Cell last() {
        if (cells.size() > 0) {
            return cells.get(cells.size() - 1);
        }

        return null;
    }

    /**
     * Copy this Group to a new Group and return it.
     * @return the copy of this Group.
     */
    public Group copy() {
        // Cells go into the list directly, bypassing add, so capacity is not rechecked and
        // setGroup is not called for the clone. The clone's caches start empty.
        Group clone = new Group(capacity);
        for (Cell cell : this.cells) {
            Cell copy = cell.copy();
            clone.cells.add(copy);
        }
        clone.setIndex(getIndex());
        return clone;
    }

    /**
     * Get the string representation of this group.
     * @return the Group's string representation.
     */
    public String toString() {
        return buildString();
    }

    /**
     * Compare this Group with another object to see if they are the same.
     * @param other the other object to compare with.
     * @return true if this Group equals the other object.
     */
    public boolean equals(Object other) {
        // Equality, hashing and ordering all use the same cached key, for example "[1,1,3]", so
        // they stay consistent with each other.
        if (other instanceof Group) {
            return buildString().equals(((Group) other).buildString());
        }
        return false;
    }

    public int hashCode() {
        return buildString().hashCode();
    }

    /**
     * Get the capacity of this Group.
     * @return the Group's capacity.
     */
    public int getCapacity() {
        return capacity;
    }

    /**
     * Compare this Group with the other Group to see which one has greater
     * value.
     * @param other the other Group to compare with.
     * @return a negative integer if this Group is less, 0 if equal and a
     *         positive integer otherwise.
     */
    public int compareKeys(Group other) {
        return buildString().compareTo(other.buildString());
    }

    /**
     * Check if all elements of this Group are the same.
     * @return true if all elements in the Group are the same
     */
    public boolean isUniform() {
        // Empty and single-cell groups count as uniform. The result is cached until the next add
        // or removeLast.
        if (null == cachedSolved) {
            cachedSolved = true;
            Cell last = null;
            if (cells.size() > 1) {
                for (Cell cell : cells) {
                    if (null != last && !last.equals(cell)) {
                        cachedSolved = false;
                        break;
                    }
                    last = cell;
                }
            }
        }
        return cachedSolved;
    }

    /**
     * Get the reference index of the group.
     * @return the group index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Set the reference index of the group.
     * @param index the group index.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Create the string representation of the object.
     * @return the string representation.
     */
    private String buildString() {
        // Rows are listed bottom to top, comma separated, so rows 1, 1, 3 give "[1,1,3]". The
        // length > 1 test skips the comma before the first cell.
        if (null == cachedString) {
            StringBuilder buffer = new StringBuilder();
            buffer.append('[');
            for (Cell cell : this) {
                if (buffer.length() > 1) {
                    buffer.append(",");
                }
                buffer.append(cell.toString());
            }
            buffer.append(']');
            cachedString = buffer.toString();
        }
        return cachedString;
    }
}
