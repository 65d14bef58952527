/*
 * Runnable that finds the achievements menu button, takes its position in the window, moves that
 * point to the button's centre and shows the activity's pointer there.
 */
package by.ai91.lyfoes;

import android.graphics.Point;
import android.view.View;

class MenuButtonPositioner implements Runnable {
    final GameplayTicker ticker;

    MenuButtonPositioner(final GameplayTicker ticker) {
        this.ticker = ticker;
    }

    @Override
    public void run() {
        View button = ticker.activity.findViewById(R.id.gb_menu_btn_achievments);
        int[] xy = new int[2];
        button.getLocationInWindow(xy);
        // The centre is the left edge plus half the width; for example, x 100 with width 40 gives
        // 120, and the same is done for y with the height.
        xy[0] = xy[0] + button.getWidth() / 2;
        xy[1] = xy[1] + button.getHeight() / 2;
        ticker.activity.pointer.showAt(new Point(xy[0], xy[1]), null, true);
    }
}
