package com.torbeRel.keymap;

import android.widget.Toast;

/**
 * Shows a long toast with the owner's context. A toast needs a thread
 * with a Looper, which is why this comes as a Runnable.
 */
class ToastRunnable implements Runnable {
    final ToastOwner owner;
    private final String message;

    ToastRunnable(ToastOwner toastOwner, String str) {
        this.owner = toastOwner;
        this.message = str;
    }

    @Override
    public void run() {
        Toast.makeText(this.owner.context, this.message, Toast.LENGTH_LONG).show();
    }
}
