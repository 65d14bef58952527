package by.ai91.lyfoes.analytics;

/**
 * Called by the Firebase tracker once its config fetch completes or its setup fails, and at once
 * on devices too old for it or on repeat initialization.
 */
public interface ReadyCallback {
    public void onReady();
}
