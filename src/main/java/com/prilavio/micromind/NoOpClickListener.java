/*
 * Dialog click listener that ignores every click. It holds no state, so the one shared instance
 * can serve every use.
 */
package com.prilavio.micromind;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
