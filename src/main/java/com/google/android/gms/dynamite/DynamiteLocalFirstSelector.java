/*
 * Chooses between a local and a remote module version and favours the local one. Both versions are
 * read and the local one wins ties; selection is 0 only when both versions are 0.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class DynamiteLocalFirstSelector implements DynamiteModule.VersionSelector {
    @Override
    public final DynamiteModule.VersionSelector.SelectionResult select(Context context, String str, DynamiteModule.VersionSelector.ModuleLoader moduleLoader) {
        DynamiteModule.VersionSelector.SelectionResult selectionResult = new DynamiteModule.VersionSelector.SelectionResult();
        selectionResult.localVersion = moduleLoader.getLocalVersion(context, str);
        // The flag passed to the remote lookup is false when a local version exists, and true only
        // when the local version is 0.
        if (selectionResult.localVersion != 0) {
            selectionResult.remoteVersion = moduleLoader.getRemoteVersion(context, str, false);
        } else {
            selectionResult.remoteVersion = moduleLoader.getRemoteVersion(context, str, true);
        }
        if (selectionResult.localVersion == 0 && selectionResult.remoteVersion == 0) {
            selectionResult.selection = 0;
        } else if (selectionResult.localVersion >= selectionResult.remoteVersion) {
            selectionResult.selection = -1;
        } else {
            selectionResult.selection = 1;
        }
        return selectionResult;
    }
}
