/*
 * Holds one level's id, its raw data string, a LevelState and a completed flag, all set by the
 * caller.
 */
package by.ai91.lyfoes.board;

import org.acra.ACRA;

public class LevelInfo {
    
    private LevelState state;
    private boolean completed;
    private String levelId;
    private String data;
    
    /**
     * Returns null for null or blank data, otherwise a LevelInfo holding the arguments as given; a
     * NumberFormatException is reported through ACRA with the data attached and yields null.
     */
    public static LevelInfo create(String levelId, String data) {
        try {
            return (data != null) && (data.trim().length() > 0) ? new LevelInfo(levelId, data) : null;
        }
        catch (NumberFormatException nfe) {
            try {
                ACRA.getErrorReporter().putCustomData("method.input", data);
                ACRA.getErrorReporter().handleException(nfe);
                ACRA.getErrorReporter().removeCustomData("method.input");
            }
            catch (Throwable t) {
            }
            
            return null;
        }
    }
    
    public LevelInfo(String levelId, String data) {
        this.levelId = levelId;
        this.data = data;
    }
    
    public String getLevelId() {
        return levelId;
    }
    
    public String getData() {
        return data;
    }
    
    public LevelState getState() {
        return state;
    }
    
    public void setState(LevelState state) {
        this.state = state;
    }
    
    public boolean isCompleted() {
        return completed;
    }
    
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
