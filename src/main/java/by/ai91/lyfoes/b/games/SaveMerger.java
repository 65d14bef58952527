package by.ai91.lyfoes.b.games;

import android.content.Context;
import android.content.res.Resources;

import by.ai91.lyfoes.R;
import by.ai91.lyfoes.SelectLevelActivity;
import by.ai91.lyfoes.board.LevelState;
import by.ai91.lyfoes.snapshot.GameServices;
import by.ai91.lyfoes.support.GameSettings;

/**
 * Keeps each level pack's progress (a ProgressRecord, saved under its LEVEL_IDS key) in step
 * between this device, the game service's copy and the pack's achievements.
 */
public class SaveMerger {

    /**
     * Merges two copies of one pack's record; either may be null. The higher of each count is
     * kept, so neither side loses progress: "lp_easy:5:3:2" and "lp_easy:4:4:1" give "lp_easy:5:4:2".
     */
    public static byte[] merge(byte[] first, byte[] second) {
        if (first == null || second == null) {
            return first != null ? first : second;
        }
        ProgressRecord record = new ProgressRecord();
        ProgressRecord other = new ProgressRecord();
        String text = new String(first);
        record.name = text.split(":")[0];
        record.parse(text);
        other.parse(new String(second));
        record.progress = Math.max(record.progress, other.progress);
        record.lastProgress = Math.max(record.lastProgress, other.lastProgress);
        record.version = Math.max(record.version, other.version);
        return record.toString().getBytes();
    }

    /** The service's copies have come in: they are merged now. */
    public static void finish() {
        GameServices.sync();
    }

    /** The service could not be reached: the screen is told, as after any change. */
    public static void notifyFailure(GameListener listener) {
        if (listener != null) {
            listener.onReady();
        }
    }

    /**
     * For each pack: its progress (the levels solved in a row from the first) is merged with the
     * service's copy, the levels that copy has solved are marked so here, each achievement the
     * progress has moved since it was last reported is unlocked or advanced, and the record goes
     * back to the service. Returns whether an achievement was newly reached. Nothing happens
     * while the service is not connected; the progress is reported once it is.
     */
    public static boolean sync(Context context, GameService service) {
        boolean reached = false;
        if (service == null || !service.isConnected()) {
            return false;
        }
        Resources res = context.getResources();
        String[] ids = res.getStringArray(R.array.achievements);
        for (int slot = 0; slot < GoogleGameService.LEVEL_IDS.size(); slot++) {
            String pack = GoogleGameService.LEVEL_IDS.get(slot);
            int count = res.getStringArray(res.getIdentifier(pack, "array", context.getPackageName())).length;
            ProgressRecord record = new ProgressRecord();
            record.name = pack;
            record.slot = slot;
            record.lastProgress = GameSettings.getLastValue(pack, context);
            while (record.progress < count && GameSettings.getLevelState(SelectLevelActivity.getLevelLabel(pack,
                    record.progress + 1), context).compareTo(LevelState.SOLVED) >= 0) {
                record.progress++;
            }
            record.parse(new String(merge(record.toString().getBytes(), service.loadData(pack))));

            for (int number = 1; number <= record.progress; number++) {
                GameSettings.setLevelState(SelectLevelActivity.getLevelLabel(pack, number), LevelState.SOLVED, context);
            }
            if (record.progress < count) {
                GameSettings.setLevelState(SelectLevelActivity.getLevelLabel(pack, record.progress + 1),
                        LevelState.NOT_PLAYED, context);
            }

            // The first level of the pack, then all of its levels, counted in steps.
            record.achievements = new AchievementProgress[] { new AchievementProgress(0, 1, false, false),
                    new AchievementProgress(1, count, false, true) };
            for (AchievementProgress achievement : record.achievements) {
                achievement.updateValue(record.lastProgress);
                achievement.changed = false;
                achievement.updateValue(record.progress);
                if (achievement.changed) {
                    String id = ids[slot * 2 + achievement.index];
                    int done = Math.min(record.progress, achievement.threshold);
                    if (achievement.incremental) {
                        service.updateAchievement(id, done - Math.min(record.lastProgress, achievement.threshold),
                                100.0F * done / achievement.threshold);
                    } else if (achievement.reached) {
                        service.unlockAchievement(id);
                    }
                    reached |= achievement.reached;
                }
            }
            record.lastProgress = record.progress;
            GameSettings.setLastValue(pack, record.progress, context);
            service.saveData(pack, record.toString().getBytes());
        }
        return reached;
    }
}
