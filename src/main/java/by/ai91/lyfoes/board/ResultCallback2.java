package by.ai91.lyfoes.board;

/**
 * The form of BoardState.Listener that the gameplay screen hands to check and submit.
 */
public interface ResultCallback2 extends BoardState.Listener {
}
