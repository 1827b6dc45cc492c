package com.prilavio.micromind;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;

/**
 * Observer that switches the three buttons between long-press mode (items exist) and plain-click
 * mode (no items).
 */
final class ListStateObserver<T> implements Observer {
    final MainActivity activity;

    @Override
    public final void onChanged(Object value) {
        Collection list = (List) value;
        // Null and empty lists are treated the same and both select the plain-click branch.
        if(list != null && !list.isEmpty()) {
            MainActivity.getBinding(this.activity).setHasItems(true);
            // Click listeners are cleared so that a tap no longer fires the empty-state action
            // once items exist.
            MainActivity.getBinding(this.activity).buttonFirst.setOnClickListener(null);
            MainActivity.getBinding(this.activity).buttonSecond.setOnClickListener(null);
            MainActivity.getBinding(this.activity).buttonThird.setOnClickListener(null);
            MainActivity.getBinding(this.activity).buttonFirst.setLongClickable(true);
            MainActivity.getBinding(this.activity).buttonSecond.setLongClickable(true);
            MainActivity.getBinding(this.activity).buttonThird.setLongClickable(true);
            // The indexes 0, 1 and 2 map to the first, second and third buttons, and each listener
            // captures this list.
            MainActivity.getBinding(this.activity).buttonFirst.setOnLongClickListener(new ItemLongClickListener(0, this, list));
            MainActivity.getBinding(this.activity).buttonSecond.setOnLongClickListener(new ItemLongClickListener(1, this, list));
            MainActivity.getBinding(this.activity).buttonThird.setOnLongClickListener(new ItemLongClickListener(2, this, list));
        } else {
            MainActivity.getBinding(this.activity).setHasItems(false);
            // In the empty state, taps are re-enabled and long presses are turned off, so the two
            // modes never overlap.
            MainActivity.getBinding(this.activity).buttonFirst.setOnClickListener(new ItemClickListener(0, this));
            MainActivity.getBinding(this.activity).buttonSecond.setOnClickListener(new ItemClickListener(1, this));
            MainActivity.getBinding(this.activity).buttonThird.setOnClickListener(new ItemClickListener(2, this));
            MainActivity.getBinding(this.activity).buttonFirst.setLongClickable(false);
            MainActivity.getBinding(this.activity).buttonSecond.setLongClickable(false);
            MainActivity.getBinding(this.activity).buttonThird.setLongClickable(false);
        }
    }

    ListStateObserver(MainActivity activity) {
        this.activity = activity;
    }
}
