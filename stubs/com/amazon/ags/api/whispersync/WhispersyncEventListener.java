// Stand-in for Amazon GameCircle's Whispersync events, which no registry serves.
package com.amazon.ags.api.whispersync;

public abstract class WhispersyncEventListener {
    /** Data from the cloud has come in. */
    public void onNewCloudData() {
    }
}
