package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * A module that can be loaded from the app (local) or from Google Play services (remote).
 */
public final class DynamiteModule {
    private DynamiteModule() {
    }

    /**
     * Chooses between the local and the remote copy of a module from their versions.
     */
    public interface VersionSelector {
        SelectionResult select(Context context, String moduleId, ModuleLoader moduleLoader);

        interface ModuleLoader {
            int getLocalVersion(Context context, String moduleId);

            int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
        }

        /**
         * selection: -1 local, 1 remote, 0 none.
         */
        class SelectionResult {
            /**
             * All three fields start at 0, so a selector that sets nothing selects no module.
             */
            public int localVersion = 0;
            public int remoteVersion = 0;
            public int selection = 0;
        }
    }
}
