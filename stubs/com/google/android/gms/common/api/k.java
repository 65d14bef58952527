// Stand-in for Google Play services' API client, which no registry serves: connecting signs in at
// once (the callback follows on the main thread). The player's data that the Play Games and
// AppState stand-ins keep on "the server" lives in this app's preferences file "play_games".
package com.google.android.gms.common.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class k {
    private final Context context;
    private final m callbacks;
    private boolean connecting;
    private boolean connected;

    k(Context context, m callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    /** Connects. */
    public void a() {
        connecting = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (connecting) {
                    connecting = false;
                    connected = true;
                    callbacks.a((Bundle) null);
                }
            }
        });
    }

    /** Disconnects. */
    public void b() {
        connecting = false;
        connected = false;
    }

    public boolean c() {
        return connected;
    }

    public boolean d() {
        return connecting;
    }

    /** The player's data on the server. */
    public SharedPreferences store() {
        return context.getSharedPreferences("play_games", Context.MODE_PRIVATE);
    }
}
