// Stand-in for Google Play services' AppState API (saved data in numbered slots), which no
// registry serves: each slot is kept in the client's store, so a load returns what was last
// written and no conflict arises.
package com.google.android.gms.appstate;

import android.util.Base64;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;

public final class AppStateManager {
    public static final Api API = new Api("appstate");
    public static final Scope SCOPE_APP_STATE = new Scope("appstate");

    /** Loads a slot; the result goes to the callback set on the pending result. */
    public static PendingResult<StateResult> load(GoogleApiClient client, int key) {
        String data = client.store().getString("state:" + key, null);
        final StateLoadedResult loaded = new StateLoadedResult(key, (data != null) ? Base64.decode(data, Base64.NO_WRAP) : null);
        return new PendingResult<StateResult>(new StateResult() {
            @Override
            public StateConflictResult getConflictResult() {
                return null;
            }

            @Override
            public StateLoadedResult getLoadedResult() {
                return loaded;
            }
        });
    }

    /** Writes a slot. */
    public static void update(GoogleApiClient client, int key, byte[] data) {
        client.store().edit().putString("state:" + key, Base64.encodeToString(data, Base64.NO_WRAP)).commit();
    }

    /** Resolves a conflict on a slot with the given data. */
    public static void resolve(GoogleApiClient client, int key, String version, byte[] data) {
        update(client, key, data);
    }

    /** The outcome of a load: the loaded slot, or a conflict (the stand-in store makes none). */
    public interface StateResult {
        StateConflictResult getConflictResult();

        StateLoadedResult getLoadedResult();
    }

    public interface StateConflictResult {
        int getStateKey();

        /** The version to resolve against. */
        String getResolvedVersion();

        byte[] getLocalData();

        byte[] getServerData();

        void release();
    }

    public static class StateLoadedResult {
        private final int key;
        private final byte[] data;

        StateLoadedResult(int key, byte[] data) {
            this.key = key;
            this.data = data;
        }

        public int getStateKey() {
            return key;
        }

        /** Its data, or null when nothing was saved there. */
        public byte[] getLocalData() {
            return data;
        }

        public void release() {
        }
    }
}
