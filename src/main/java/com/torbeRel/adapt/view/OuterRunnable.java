/*
 * Wraps a call to the panel's update so that it runs only when this Runnable is run.
 */
package com.torbeRel.adapt.view;

class OuterRunnable implements Runnable {
    final OuterPanel panel;

    OuterRunnable(OuterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.update();
    }
}
