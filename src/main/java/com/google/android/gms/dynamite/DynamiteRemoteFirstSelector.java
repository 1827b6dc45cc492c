/*
 * Returns -1 as soon as a local version is found, without asking for the remote version; the
 * remote version is queried only when the local version is 0.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class DynamiteRemoteFirstSelector implements DynamiteModule.VersionSelector {
    @Override
    public final DynamiteModule.VersionSelector.SelectionResult select(Context context, String str, DynamiteModule.VersionSelector.ModuleLoader moduleLoader) {
        DynamiteModule.VersionSelector.SelectionResult selectionResult = new DynamiteModule.VersionSelector.SelectionResult();
        selectionResult.localVersion = moduleLoader.getLocalVersion(context, str);
        if (selectionResult.localVersion != 0) {
            selectionResult.selection = -1;
        } else {
            selectionResult.remoteVersion = moduleLoader.getRemoteVersion(context, str, true);
            // When both versions are 0, selection is never assigned here, so it keeps whatever
            // value the new SelectionResult starts with.
            if (selectionResult.remoteVersion != 0) {
                selectionResult.selection = 1;
                return selectionResult;
            }
        }
        return selectionResult;
    }
}
