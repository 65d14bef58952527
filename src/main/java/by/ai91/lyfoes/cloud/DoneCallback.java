/*
 * Completion callback with one no-argument method; it passes back no result.
 */
package by.ai91.lyfoes.cloud;

public interface DoneCallback {
    void onDone();
}
