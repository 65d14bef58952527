/*
 * A board item identified only by its index: equality, hash and text all use the index, so two
 * cells with different values are equal. copy and clone return the same object, and matches
 * accepts null or an equal index, which Group.canAdd uses to decide whether a cell may go on top.
 */
package by.ai91.lyfoes.board;

public class Cell implements Cloneable {

    private Group group;
    private int index;
    private int value;

    /** Returns <code>copy()</code> */
    @Override
    protected Object clone() {
        return copy();
    }

    public Cell(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return value;
    }

    public boolean matches(Cell another) {
        return another == null || index == another.getIndex();
    }

    protected void setGroup(Group group) {
        this.group = group;
    }

    /** Returns <code>o instanceof Cell && ((Cell) o).getIndex() == getIndex()</code> */
    @Override
    public boolean equals(Object o) {
        return (o instanceof Cell && ((Cell) o).getIndex() == getIndex());
    }

    /** Returns getIndex() */
    @Override
    public int hashCode() {
        return getIndex();
    }

    protected Cell copy() {
        return this;
    }

    /** Returns <code>String.valueOf(index)</code> */
    @Override
    public String toString() {
        return String.valueOf(index);
    }
}
