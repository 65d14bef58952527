package by.ai91.lyfoes.board;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import by.ai91.lyfoes.model.Liquid;

/**
 * A stack of cells up to capacity. equals, hashCode, compareWith and toString all use the index
 * key "[i,i,...]". That key ignores values and tag and is cleared by insert and removeLast.
 */
public class Group implements Cloneable, Comparable, Iterable<Cell>, Liquid {

    private String cachedKey = null;
    private Boolean cachedUniform = null;
    private int tag = -1;
    private int capacity;
    private List<Cell> cells;

    /** Returns <code>copy()</code> */
    @Override
    public Object clone() {
        return copy();
    }
    
    /** Returns <code>compareWith((Group) o)</code> */
    @Override
    public int compareTo(Object another) {
        return compareWith((Group) another);
    }

    public Group(int capacity) {
        this.capacity = capacity;
        this.cells = new ArrayList<Cell>(capacity);
    }

    /** Returns cells.size() */
    public int size() {
        return cells.size();
    }

    /** Checks whether the given cell may be put on top of this group; the group is not changed.
        @return <code>true</code> if the cell is not null, matches the last cell (or the group is empty)
                and the group is not full, else <code>false</code>
    */
    public boolean canAdd(Cell c) {
        return c != null && c.matches(peekLast()) && cells.size() < capacity;
    }

    /** Returns cells.isEmpty() */
    public boolean isEmpty() {
        return cells.isEmpty();
    }

    /** Returns cells.iterator() */
    @Override
    public Iterator<Cell> iterator() {
        return cells.iterator();
    }

    /**
     * Compares by identity and searches from the top, so it finds the highest position of that
     * exact object.
     */
    public int indexOf(Cell c) {
        for (int i = cells.size() - 1; i >= 0; i--) {
            if (cells.get(i) == c) {
                return i;
            }
        }

        return -1;
    }

    /** Adds reference to the given cell. <code>O(1)</code>
        @return <code>true</code> if this group was changed, else <code>false</code>
    */
    protected boolean insert(Cell item) {
        // When full it returns false and changes nothing; the matches rule that add checks is not
        // applied here.
        if (cells.size() < capacity) {
            cells.add(item);
            item.setGroup(this);
            
            cachedKey = null;
            cachedUniform = null;

            return true;
        }

        return false;
    }

    /** Removes the last cell from this. <code>O(1)</code> <br/>
        [1,2,3] => [1,2] and returns 3
        @return the removed cell, or <code>null</code> if this group is empty
    */
    protected Cell removeLast() {
        Cell result;

        if (cells.size() > 0) {
            int index = cells.size() - 1;
            result = cells.remove(index);
            result.setGroup(null);
            
            cachedKey = null;
            cachedUniform = null;
        }
        else {
            result = null;
        }

        return result;
    }

    /** Gets the last cell from this. <code>O(1)</code>
        @return Last cell, or <code>null</code> if this group is empty
    */
    public Cell peekLast() {
        Cell result;

        if (cells.size() > 0) {
            int index = cells.size() - 1;
            result = cells.get(index);
        }
        else {
            result = null;
        }

        return result;
    }

    /** Returns <code>o instanceof Group && this.buildKey().equals(((Group) o).buildKey())</code> */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Group ? buildKey().equals(((Group) o).buildKey()) : false);
    }

    /** Returns this.buildKey().hashCode() */
    @Override
    public int hashCode() {
        return buildKey().hashCode();
    }

    /**
     * Cells go straight into the list, bypassing insert, so each shared Cell still points to its
     * original group. The tag is copied too.
     */
    public Group copy() {
        Group result = new Group(this.capacity);

        for (Cell item : cells) {
            Cell clonedItem = item.copy();
            result.cells.add(clonedItem);
        }
        
        result.setTag(this.getTag());

        return result;
    }

    /** Returns this.buildKey() */
    @Override
    public String toString() {
        return buildKey();
    }

    private String buildKey() {
        if (cachedKey == null) {
            StringBuilder builder = new StringBuilder();
    
            builder.append('[');
    
            for (Cell item : this) {
                // After '[' the length is 1, so a comma precedes every cell but the first. Indices
                // 3, 3, 5 give "[3,3,5]".
                if (builder.length() > 1) {
                    builder.append(",");
                }
    
                builder.append(item.toString());
            }
    
            builder.append(']');
            
            cachedKey = builder.toString();
        }
        
        return cachedKey;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * Plain string order, so "[10]" sorts before "[2]".
     */
    public int compareWith(Group another) {
        return buildKey().compareTo(another.buildKey());
    }

    /** Returns <code>true</code> if all cells are equal or this group is empty */
    public boolean isUniform() {
        if (cachedUniform == null) {
            cachedUniform = Boolean.TRUE;
            
            if (cells.size() > 1) {
                Cell previous = null;
                
                for (Cell item : cells) {
                    // Compares by index only; the result is kept until the next insert or
                    // removeLast.
                    if (previous != null && !previous.equals(item)) {
                        cachedUniform = Boolean.FALSE;
                        
                        break;
                    }
                    
                    previous = item;
                }
            }
        }
        
        return cachedUniform;
    }

    /**
     * -1 means untagged; formatGroups writes only tags >= 0.
     */
    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /** The tag: a group keeps it through moves, so its beaker does too. */
    @Override
    public int getIndex() {
        return tag;
    }

    /** Every cell of a group is shown. */
    @Override
    public boolean isRevealed() {
        return true;
    }
}
