package by.ai91.lyfoes.puzzle;

/**
 * State of a single level
 */
public enum LevelState {
    /**
     * A level isn't yet unlocked / available
     */
    LOCKED,

    /**
     * A level is available, but was never played
     */
    NOT_PLAYED,

    /**
     * A level was played but not solved
     */
    NOT_SOLVED,

    /**
     * SOLVED_X to SOLVED_XXX are further solved states, in this order.
     */
    SOLVED,

    SOLVED_X,

    SOLVED_XX,

    SOLVED_XXX
}
