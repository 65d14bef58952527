package by.ai91.lyfoes.b.games;

import com.amazon.ags.api.whispersync.WhispersyncEventListener;

/**
 * New data from the Whispersync cloud is merged into the packs' progress.
 */
class WhispersyncListener extends WhispersyncEventListener {
    private final AmazonGameService owner;

    WhispersyncListener(AmazonGameService owner) {
        this.owner = owner;
    }

    @Override
    public void onNewCloudData() {
        if (owner.isConnected()) {
            SaveMerger.finish();
        }
    }
}
