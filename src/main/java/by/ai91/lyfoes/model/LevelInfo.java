/*
 * Holds a level's name and raw data string, plus a mutable state and a played flag. create returns
 * null for null or blank data. It reports a NumberFormatException thrown while building the object
 * to ACRA, with the data attached, and then also returns null.
 */
package by.ai91.lyfoes.model;

import org.acra.ACRA;

public class LevelInfo {
    private LevelState state;

    private boolean played;

    private String name;

    private String levelData;

    public static LevelInfo create(String name, String data) {
        if (data != null && data.trim().length() > 0) {
            try {
                return new LevelInfo(name, data);
            } catch (NumberFormatException e) {
                try {
                    // The input is attached as custom data only around this one report, so later
                    // ACRA reports do not carry it; any failure while reporting is swallowed.
                    ACRA.getErrorReporter().putCustomData("method.input", data);
                    ACRA.getErrorReporter().handleException(e, false);
                    ACRA.getErrorReporter().removeCustomData("method.input");
                } catch (Throwable e2) {
                    // ignore
                }
            }
        }
        return null;
    }

    public LevelInfo(String name, String levelData) {
        this.name = name;
        this.levelData = levelData;
    }

    public String getName() {
        return this.name;
    }

    public String getLevelData() {
        return this.levelData;
    }

    public LevelState getState() {
        return this.state;
    }

    public void setState(LevelState state) {
        this.state = state;
    }

    public boolean isPlayed() {
        return this.played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }
}
