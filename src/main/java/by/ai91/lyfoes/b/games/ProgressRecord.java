/*
 * Holds one saved progress entry and converts it to and from the colon-separated text
 * name:progress:lastProgress:version. parse accepts only exactly four fields and fills progress,
 * lastProgress and version, leaving name, achievements, slot and resolved untouched.
 */
package by.ai91.lyfoes.b.games;

import org.acra.ACRA;

class ProgressRecord {
    String name;
    int progress;
    int lastProgress;
    AchievementProgress[] achievements;
    int slot;
    int version;
    boolean resolved;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(':');
        sb.append(progress).append(':');
        sb.append(lastProgress).append(':');
        sb.append(version);
        return sb.toString();
    }

    public void parse(String text) {
        try {
            String[] parts = text.split(":");
            // Any other field count is ignored without a report, including a name that contains a
            // colon.
            if (parts.length == 4) {
                // Fields are assigned one by one, so bad input can leave a partial update; e.g.
                // "a:1:x:3" sets progress to 1 and then fails on lastProgress.
                this.progress = Integer.parseInt(parts[1]);
                this.lastProgress = Integer.parseInt(parts[2]);
                this.version = Integer.parseInt(parts[3]);
            }
        } catch (Exception e) {
            try {
                // The offending text is attached only for the duration of the silent report and
                // removed afterwards.
                ACRA.getErrorReporter()
                .putCustomData("method.input",
                        text);
                ACRA.getErrorReporter().handleSilentException(
                        e);
                ACRA.getErrorReporter().removeCustomData(
                        "method.input");
            } catch (Throwable t) {
            }
        }
    }
}
