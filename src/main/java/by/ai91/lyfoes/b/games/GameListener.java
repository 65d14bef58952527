package by.ai91.lyfoes.b.games;

/**
 * Told when a game service has connected, failed or lost its connection.
 */
public interface GameListener {
    void onReady();
}
