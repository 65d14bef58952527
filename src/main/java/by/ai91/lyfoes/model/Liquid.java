package by.ai91.lyfoes.model;

/**
 * What a beaker shows: a group of cells with a stable index and a capacity.
 */
public interface Liquid {
    int getIndex();

    int getCapacity();

    boolean isRevealed();
}
