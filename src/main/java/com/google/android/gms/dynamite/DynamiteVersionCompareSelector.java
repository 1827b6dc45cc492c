/*
 * Reads both versions, passing true to the remote lookup, and picks the higher one, with the
 * remote side winning ties; selection is 0 only when both versions are 0.
 */
package com.google.android.gms.dynamite;

import android.content.Context;

final class DynamiteVersionCompareSelector implements DynamiteModule.VersionSelector {
    @Override
    public final DynamiteModule.VersionSelector.SelectionResult select(Context context, String str, DynamiteModule.VersionSelector.ModuleLoader moduleLoader) {
        DynamiteModule.VersionSelector.SelectionResult selectionResult = new DynamiteModule.VersionSelector.SelectionResult();
        selectionResult.localVersion = moduleLoader.getLocalVersion(context, str);
        selectionResult.remoteVersion = moduleLoader.getRemoteVersion(context, str, true);
        if (selectionResult.localVersion == 0 && selectionResult.remoteVersion == 0) {
            selectionResult.selection = 0;
        } else if (selectionResult.remoteVersion >= selectionResult.localVersion) {
            selectionResult.selection = 1;
        } else {
            selectionResult.selection = -1;
        }
        return selectionResult;
    }
}
