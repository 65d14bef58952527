package by.ai91.lyfoes.board;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The Board a collection of groups that hold cells. The Groups are sorted
 * before comparison, so their order does not matter for equality.
 */
public class Board implements Cloneable, Comparable, Iterable<Group> {
    /**
     * The Groups in this board.
     */
    private List<Group> groups;

    /**
     * The cached string representation of this board.
     */
    private String cachedString = null;

    /**
     * The cached hash code for this board.
     */
    private int cachedHash = 0;

    /**
     * Whether the groups are sorted and the caches may be used.
     */
    private boolean hashValid = false;

    /**
     * Make the board clonable.
     */
    @Override
    public Object clone() {
        return copy();
    }

    /**
     * Compare this Board with another object to see which one is greater.
     * @param other the other object to compare with.
     * @return a negative integer if this Board is less, 0 if equal and a
     *         positive integer otherwise.
     */
    @Override
    public int compareTo(Object other) {
        // Compares the sorted-group keys, so boards holding the same groups in a different order
        // compare as 0.
        return compareKeys((Board) other);
    }

    /**
     * Private constructor used for copying a Board.
     */
    private Board() {
    }

    /**
     * The constructor used to create a new Board.
     * @param groupCount the number of groups to be created.
     * @param capacity the capacity of each new group.
     */
    public Board(int groupCount, int capacity) {
        // Every group gets the same capacity. A groupCount of 0 gives an empty board that
        // isComplete reports as solved.
        groups = new ArrayList<Group>(groupCount);
        for (int index = 0; index < groupCount; ++index) {
            Group group = new Group(capacity);
            groups.add(group);
        }
    }

    /**
     * Get the size of this Board, i.e. the number of groups.
     * @return the Board size.
     */
    public int size() {
        return groups.size();
    }

    /**
     * Get an Iterator over all the board groups.
     * @return Iterator over all the groups.
     */
    public Iterator<Group> iterator() {
        return groups.iterator();
    }

    /**
     * Compare this Board with another object to see if they are the same.
     * @param other the other object to compare with.
     * @return true if this Board equals the other object.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof Board) {
            return toKey().equals(((Board) other).toKey());
        }
        return false;
    }

    /**
     * Calculate or return the Board's cached hash code.
     */
    @Override
    public int hashCode() {
        // Sorting first may reset the cached hash when the board was flagged as changed.
        sortGroups();
        if (cachedHash == 0) {
            // Key "{[1,2],[3]}" becomes "1>2=3": '=' marks a group boundary and '>' separates
            // cells.
            String string = toKey();
            string = string.replaceAll("\\],\\[", String.valueOf('='));
            string = string.replaceAll(",", String.valueOf('>'));
            string = string.replaceAll("[\\[\\]{}]+", "");
            char[] chars = string.toCharArray();

            int newHash = 0;
            int preH = 0;
            for (int index = 0; index < chars.length; ++index) {
                // Offsets from '0': digits give 0-9, '=' gives 13 and '>' gives 14. A '>' changes
                // nothing except advancing preH.
                int h = chars[index] - 48;
                if (h == 13) {
                    // A group boundary rotates the hash left by 3 bits.
                    newHash = (newHash << 3) | (newHash >>> 29);
                } else if (h < 10) {
                    // Two adjacent digits form one value, so rows up to 99 are read whole.
                    if (index < (chars.length - 1) && chars[index + 1] <= '9') {
                        h = h * 10 + (chars[index + 1] - 48);
                        ++index;
                    }
                    // Shifted by one so that row 0 still changes the hash. preH weights each value
                    // by its position among the tokens.
                    ++h;
                    int mixed = ((newHash << 30) | (newHash >>> 2)) ^ h ^ (h * (preH + 1) << 8);
                    newHash = (mixed << 5) | (mixed >>> 27);
                }
                preH++;
            }
            // A computed hash of 0 is indistinguishable from "not cached", so it is recomputed on
            // each call.
            cachedHash = newHash;
        }
        return cachedHash;
    }

    /**
     * Copy the contents of this Board to a new Board and return it.
     * @return the copy of the Board.
     */
    public Board copy() {
        // The copy starts unsorted with empty caches, so its first key or hash request sorts its
        // groups again.
        Board clone = new Board();
        clone.groups = new ArrayList<Group>(groups.size());
        for (Group group : this.groups) {
            Group copy = group.copy();
            clone.groups.add(copy);
        }
        return clone;
    }

    /**
     * Get the string representation of the Board.
     * @return the Board's string representation.
     */
    @Override
    public String toString() {
        return toKey();
    }

    /**
     * Get the Board's key string representation.
     * @return the key string of the sorted groups.
     */
    private String toKey() {
        // Groups are sorted before the key is built, so equal boards give the same string whatever
        // the group order, for example "{[1,1],[2]}".
        sortGroups();
        if (null == cachedString) {
            StringBuilder buffer = new StringBuilder();
            buffer.append('{');
            for (Group group : this) {
                if (buffer.length() > 1) {
                    buffer.append(",");
                }
                buffer.append(group.toString());
            }
            buffer.append('}');
            cachedString = buffer.toString();
        }
        return cachedString;
    }

    /**
     * Sorts the live list, so iteration order after any key, hash or equals call can differ from
     * creation order. Caches are reset only here, once a change has been flagged.
     */
    private void sortGroups() {
        if (!hashValid) {
            hashValid = true;
            cachedString = null;
            cachedHash = 0;
            Collections.sort(groups);
        }
    }

    /**
     * Only flags the board; the sort and cache reset wait for the next key or hash request.
     */
    private void invalidate() {
        hashValid = false;
    }

    /**
     * Compare this Board with the other Board to see which one has greater
     * value.
     * @param other the other Board to compare with.
     * @return a negative integer if this Board is less, 0 if equal and a
     *         positive integer otherwise.
     */
    public int compareKeys(Board other) {
        return toKey().compareTo(other.toKey());
    }

    /**
     * Add the provided Cell to the Group. The Group is looked up by identity
     * first, then by equality.
     * @param group the Group that should take the Cell.
     * @param cell the Cell to be added.
     * @return return the Group that took the Cell, or null if no Group took it.
     */
    public Group placeItem(Group group, Cell cell) {
        // Identity is tried first so the exact group passed in is used; the equality pass lets a
        // group from a copied board find its counterpart. If the matched group is full, null is
        // returned without trying other equal groups.
        for (Group candidate : this.groups) {
            if (candidate == group) {
                if (candidate.insert(cell)) {
                    invalidate();
                    return candidate;
                }
                return null;
            }
        }
        for (Group candidate : this.groups) {
            if (candidate.equals(group)) {
                if (candidate.insert(cell)) {
                    invalidate();
                    return candidate;
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Remove the last Cell that was added in the Group. The Group is looked up
     * by identity first, then by equality.
     * @param group the Group that the Cell should be removed from.
     * @return the Cell that was removed from the group, null if the Group is
     *         empty or was not found.
     */
    public Cell removeItem(Group group) {
        // Same lookup order as placeItem. The board is flagged as changed only when a cell was
        // actually removed.
        for (Group candidate : this.groups) {
            if (candidate == group) {
                Cell cell = candidate.removeLast();
                if (null != cell) {
                    invalidate();
                }
                return cell;
            }
        }
        for (Group candidate : this.groups) {
            if (candidate.equals(group)) {
                Cell cell = candidate.removeLast();
                if (null != cell) {
                    invalidate();
                }
                return cell;
            }
        }
        return null;
    }

    /**
     * Check if all the Groups are uniform and either empty or full, which
     * means the Board is solved.
     * @return true if all the Groups are uniform and empty or full.
     */
    public boolean isComplete() {
        for (Group group : this.groups) {
            // Empty groups pass because they are uniform and have size 0. A uniform but partly
            // filled group fails.
            if (!group.isUniform() || (group.size() != 0 && group.size() != group.getCapacity())) {
                return false;
            }
        }
        return true;
    }

}
