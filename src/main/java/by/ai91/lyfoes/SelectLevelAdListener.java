/*
 * Ad listener that, once an ad has loaded, sets the level-selection activity's ad container to the
 * height given at construction.
 */
package by.ai91.lyfoes;

import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;

class SelectLevelAdListener extends AdListener {
    final SelectLevelActivity activity;
    private final int adHeight;

    SelectLevelAdListener(final SelectLevelActivity activity, final int adHeight) {
        this.activity = activity;
        this.adHeight = adHeight;
    }

    @Override
    public void onAdLoaded() {
        ((LinearLayout.LayoutParams) activity.adContainer.getLayoutParams()).height = adHeight;
        // Passing the params back through setLayoutParams makes the view apply the changed height;
        // changing the field alone does not request a new layout.
        activity.adContainer.setLayoutParams(activity.adContainer.getLayoutParams());
    }
}
