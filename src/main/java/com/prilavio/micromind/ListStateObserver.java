/*
 * Switches the main activity's binding between two modes each time a list is emitted. A non-empty
 * list sets premium to true, clears the click listeners on the overlay, icon and text views, and
 * gives each view a long-click handler that holds the list. A null or empty list sets premium to
 * false, gives each view a click handler and turns long clicking off. The handlers get indexes 0,
 * 1 and 2 for overlay, icon and text.
 */
package com.prilavio.micromind;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

final class ListStateObserver implements Observer {
    final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        Collection list = (List) value;
        // Null and empty lists are treated alike; both go to the else branch.
        if(list != null && !list.isEmpty()) {
            MainActivity.getBinding(this.activity).setPremium(true);
            // Clearing the click listeners means a plain tap does nothing in this mode; only long
            // presses act.
            MainActivity.getBinding(this.activity).overlayView.setOnClickListener(null);
            MainActivity.getBinding(this.activity).premiumIcon.setOnClickListener(null);
            MainActivity.getBinding(this.activity).premiumText.setOnClickListener(null);
            MainActivity.getBinding(this.activity).overlayView.setLongClickable(true);
            MainActivity.getBinding(this.activity).premiumIcon.setLongClickable(true);
            MainActivity.getBinding(this.activity).premiumText.setLongClickable(true);
            MainActivity.getBinding(this.activity).overlayView.setOnLongClickListener(new LongClickHandler(0, this, list));
            MainActivity.getBinding(this.activity).premiumIcon.setOnLongClickListener(new LongClickHandler(1, this, list));
            MainActivity.getBinding(this.activity).premiumText.setOnLongClickListener(new LongClickHandler(2, this, list));
        } else {
            MainActivity.getBinding(this.activity).setPremium(false);
            MainActivity.getBinding(this.activity).overlayView.setOnClickListener(new ClickHandler(0, this));
            MainActivity.getBinding(this.activity).premiumIcon.setOnClickListener(new ClickHandler(1, this));
            MainActivity.getBinding(this.activity).premiumText.setOnClickListener(new ClickHandler(2, this));
            // The long-click listeners set in the other branch are never removed, so long clicking
            // is switched off to stop them firing in this mode.
            MainActivity.getBinding(this.activity).overlayView.setLongClickable(false);
            MainActivity.getBinding(this.activity).premiumIcon.setLongClickable(false);
            MainActivity.getBinding(this.activity).premiumText.setLongClickable(false);
        }
    }

    ListStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
