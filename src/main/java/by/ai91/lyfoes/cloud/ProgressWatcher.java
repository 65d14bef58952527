package by.ai91.lyfoes.cloud;

/**
 * update() sets changed and thresholdReached but never clears them.
 */
class ProgressWatcher {
    int lastValue;
    boolean changed;
    boolean thresholdReached;
    boolean reportReached;
    boolean reportChanged;
    int minValue;
    int threshold;

    public ProgressWatcher(int minValue, int threshold, boolean reportReached, boolean reportChanged) {
        this.minValue = minValue;
        this.threshold = threshold;
        this.reportReached = reportReached;
        this.reportChanged = reportChanged;
    }

    // marks a change when the threshold is first reached, or when the value changes below it
    public void update(int value) {
        if (value >= threshold) {
            if (!thresholdReached) {
                changed = true;
            }
            thresholdReached = true;
        } else {
            // lastValue starts at 0, so a first value of 0 below the threshold is not a change.
            if (value != lastValue) changed = true;
        }
        lastValue = value;
    }
}
