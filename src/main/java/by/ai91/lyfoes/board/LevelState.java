/*
 * Lists a level's progress: locked, not played, not solved, and five solved grades.
 */
package by.ai91.lyfoes.board;

public enum LevelState {
    
    LOCKED,
    NOT_PLAYED,
    NOT_SOLVED,
    
    SOLVED,
    SOLVED_X,
    SOLVED_XX,
    SOLVED_XXX,
    SOLVED_V;
}
