/*
 * Runnable that shows or hides the main menu's no-ads view; GONE rather than INVISIBLE means a
 * hidden view also takes no layout space.
 */
package by.ai91.lyfoes;

import android.view.View;

class NoAdsVisibilityUpdater implements Runnable {
    final MainMenuActivity activity;
    private final boolean visible;

    NoAdsVisibilityUpdater(final MainMenuActivity activity, final boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        activity.findViewById(R.id.no_ads).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
