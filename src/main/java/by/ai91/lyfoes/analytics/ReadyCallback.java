package by.ai91.lyfoes.analytics;

/**
 * Called by the Firebase tracker once its config fetch completes, or at once on repeat
 * initialization.
 */
public interface ReadyCallback {
    public void onReady();
}
