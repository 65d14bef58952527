/*
 * The states a level can have, from LOCKED through the SOLVED variants.
 */
package by.ai91.lyfoes.model;

public enum LevelState {
    LOCKED, NOT_PLAYED, NOT_SOLVED, SOLVED, SOLVED_X, SOLVED_XX, SOLVED_XXX, SOLVED_V
}
