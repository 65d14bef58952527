/*
 * Receives AppState load results for GoogleGameService and merges each slot into the owner's
 * snapshotCache, keyed by the LEVEL_IDS name for its state key. A plain load merges the stored
 * bytes with the cache. A conflict merges the local, server and cached bytes and resolves the
 * conflict on the server with that result. Each handled slot is marked in snapshotResolved, and
 * exceptions are reported silently to ACRA.
 */
package by.ai91.lyfoes.b.games;

import com.google.android.gms.appstate.AppStateManager;
import com.google.android.gms.common.api.ResultCallback;

import org.acra.ACRA;

/**
 * Callback for handling snapshot open result
 */
final class SnapshotResultCallback implements ResultCallback<AppStateManager.StateResult> {

    final GoogleGameService owner;

    SnapshotResultCallback(GoogleGameService owner) {
        this.owner = owner;
    }

    /**
     * Merges one opened slot into the owner's cache. On a conflict, the merged version is also
     * written back with AppStateManager.resolve.
     */
    @Override
    public void onResult(AppStateManager.StateResult result) {
        try {
            if (result != null) {
                AppStateManager.StateConflictResult conflict = result.getConflictResult();
                AppStateManager.StateLoadedResult snapshot = result
                        .getLoadedResult();
                int index = -1;
                if (snapshot != null) {
                    index = snapshot.getStateKey();
                    // Keys beyond LEVEL_IDS are skipped here and are also left out of the resolved
                    // marking below.
                    if (index < GoogleGameService.LEVEL_IDS.size()) {
                        byte[] remoteData = snapshot.getLocalData();
                        byte[] cacheData = owner.snapshotCache
                                .get(GoogleGameService.LEVEL_IDS.get(index));
                        // Merging with the cache keeps anything saveData stored before this load
                        // finished.
                        remoteData = SaveMerger.merge(remoteData, cacheData);
                        if (remoteData != null) {
                            owner.snapshotCache.put(GoogleGameService.LEVEL_IDS
                                    .get(index), remoteData);
                        }
                    }
                } else if (conflict != null) {
                    index = conflict.getStateKey();
                    if (index < GoogleGameService.LEVEL_IDS.size()) {
                        byte[] localData = conflict.getLocalData();
                        byte[] remoteData = conflict.getServerData();
                        byte[] commonVersion = SaveMerger.merge(localData, remoteData);
                        byte[] cacheData = owner.snapshotCache
                                .get(GoogleGameService.LEVEL_IDS.get(index));
                        commonVersion = SaveMerger.merge(commonVersion, cacheData);
                        if (commonVersion != null) {
                            owner.snapshotCache.put(GoogleGameService.LEVEL_IDS
                                    .get(index), commonVersion);
                        }
                        // The merged bytes are sent back against the conflict's resolved version,
                        // so the server and the cache hold the same data.
                        AppStateManager.resolve(owner.getClient(), index, conflict
                                .getResolvedVersion(), commonVersion);
                    }
                }
                if (index >= 0 && index < GoogleGameService.LEVEL_IDS.size()) {
                    owner.snapshotResolved.put(GoogleGameService.LEVEL_IDS.get(index), true);
                    // Counts are compared, not keys: e.g. with two slots cached, marking the
                    // second gives 2 and 2, so finish runs; it can run again if a later result
                    // keeps the sizes equal.
                    if (owner.snapshotResolved.size() == owner.snapshotCache.size()) {
                        SaveMerger.finish();
                    }
                }
                // release() runs last, after all data has been read from these objects.
                if (snapshot != null) {
                    snapshot.release();
                }
                if (conflict != null) {
                    conflict.release();
                }
            }
        } catch (Throwable e) {
            try {
                ACRA.getErrorReporter().handleSilentException(e);
            } catch (Throwable t) {
            }
        }
    }

}
