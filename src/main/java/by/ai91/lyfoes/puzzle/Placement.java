/*
 * Cell of a row holding an index and a value. Equality, hashing, toString and matches all use only
 * the index, so placements with the same index but different values are equal. copy returns the
 * same object, so grid and row copies share placements, and the row link reflects only the latest
 * Row add or removal.
 */
package by.ai91.lyfoes.puzzle;

/**
 * Represents a single cell in the {@link Row}
 */
public class Placement implements Cloneable {

    private int index;
    private int value;
    private Row row;

    public Placement(int index, int value) {
        this.index = index;
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public int getValue() {
        return value;
    }

    public boolean matches(Placement p) {
        return p == null || this.getIndex() == p.getIndex();
    }

    protected void setRow(Row row) {
        this.row = row;
    }

    @Override
    protected Object clone() {
        return copy();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Placement && ((Placement) o).getIndex() == this.getIndex();
    }

    @Override
    public int hashCode() {
        return getIndex();
    }

    protected Placement copy() {
        return this; // placements are shared between copies
    }

    @Override
    public String toString() {
        return String.valueOf(index);
    }
}
