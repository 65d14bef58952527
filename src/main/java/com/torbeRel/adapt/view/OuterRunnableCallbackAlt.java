/*
 * Does the same as OuterRunnableCallback: when run, it hands the panel's current state to
 * OuterPanel.updateState.
 */
package com.torbeRel.adapt.view;

class OuterRunnableCallbackAlt implements Runnable {
    final OuterPanel panel;

    OuterRunnableCallbackAlt(OuterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        OuterPanel.updateState(this.panel.state);
    }
}
