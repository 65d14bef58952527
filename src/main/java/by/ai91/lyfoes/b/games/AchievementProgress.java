/*
 * Tracks one achievement's value against its threshold and sets changed when there is something
 * new to report; nothing here clears changed.
 */
package by.ai91.lyfoes.b.games;

class AchievementProgress {
    boolean reached;
    boolean hidden;
    int lastValue;
    boolean changed;
    int index;
    int threshold;
    boolean incremental;

    public AchievementProgress(int index, int threshold, boolean hidden,
            boolean incremental) {
        this.index = index;
        this.threshold = threshold;
        this.hidden = hidden;
        this.incremental = incremental;
    }

    /**
     * Sets changed only the first time the threshold is met, or when a value below it differs from
     * the last one; e.g. threshold 10: 10 sets it, a later 12 does not, then 7 does.
     */
    public void updateValue(int value) {
        if (value >= threshold) {
            if (!this.reached) {
                this.changed = true;
            }
            this.reached = true;
        } else if (value != this.lastValue) {
            this.changed = true;
        }
        this.lastValue = value;
    }
}
