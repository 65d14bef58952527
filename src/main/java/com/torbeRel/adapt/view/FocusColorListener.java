/*
 * Paints a view magenta while it has focus and gives it the owner's normalColor when focus leaves.
 * The field is read at that moment, so later changes to normalColor take effect on the next focus
 * loss.
 */
package com.torbeRel.adapt.view;

import android.graphics.Color;
import android.view.View;

class FocusColorListener implements View.OnFocusChangeListener{
    final FocusColorOwner owner;

    FocusColorListener(FocusColorOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.setBackgroundColor(Color.MAGENTA);
        } else {
            view.setBackgroundColor(owner.normalColor);
        }
    }
}
