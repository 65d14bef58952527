/*
 * When run, passes the panel's state field, read at that moment, to the static
 * OuterPanel.updateState.
 */
package com.torbeRel.adapt.view;

class OuterRunnableCallback implements Runnable {
    final OuterPanel panel;

    OuterRunnableCallback(OuterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void run() {
        OuterPanel.updateState(this.panel.state);
    }
}
