package by.ai91.lyfoes.model;

/**
 * A single element in the game board.
 * 
 */
public class Cell implements Cloneable {
    /**
     * The group this cell belongs to.
     */
    private Group group;

    /**
     * The row of this Cell.
     */
    private int row;

    /**
     * The column of this Cell.
     */
    private int column;

    /**
     * Cloning goes through copy, so it returns whatever copy returns.
     */
    @Override
    protected Object clone() {
        return copy();
    }

    /**
     * The constructor used to create a cell.
     * @param row the row of the new cell.
     * @param column the column of the new cell.
     */
    public Cell(int row, int column) {
        this.row = row;
        this.column = column;
    }

    /**
     * Get the row of this Cell.
     * @return the Cell's row.
     */
    public int getRow() {
        return row;
    }

    /**
     * Get the column of this Cell.
     * @return the Cell's column.
     */
    public int getColumn() {
        return column;
    }

    /**
     * Check if the Cell is on the same row as the provided other Cell.
     * @param other the other Cell to compare with.
     * @return true if the cells are on the same row.
     */
    public boolean isSameRow(Cell other) {
        // A null other, such as last() of an empty group, counts as the same row, so any cell may
        // start an empty group.
        if (null != other) {
            return row == other.getRow();
        }
        return true;
    }

    /**
     * Set a new Group for the Cell.
     * @param group the Group that this Cell will belong to.
     */
    protected void setGroup(Group group) {
        // Group calls this on add and removeLast to keep the back-link in step.
        this.group = group;
    }

    /**
     * Compare the Cell with another object to see if they are the same.
     * @param other the other object to compare with.
     * @return true if the Cell equals the other object.
     */
    @Override
    public boolean equals(Object other) {
        // Equality and the hash use only the row, so cells in different columns but the same row
        // are equal.
        if (other instanceof Cell) {
            return ((Cell) other).getRow() == getRow() ? true : false;
        }
        return false;
    }

    /**
     * Get the hash code for this Cell.
     * @return the Cell's hash code.
     */
    @Override
    public int hashCode() {
        return getRow();
    }

    /**
     * Get the string representation of this Cell.
     * @return the Cell's string representation.
     */
    @Override
    public String toString() {
        // The row alone is the string form, and Group keys, ordering and equality are built from
        // it.
        return String.valueOf(row);
    }

    /**
     * Returns this same instance, so a copied Group shares its Cell objects with the source.
     */
    protected Cell copy() {
        return this;
    }
}
