/*
 * Holds one flag for global Firebase collection, read from the measurement package's source.
 */
package com.prilavio.micromind.viewmodel;

public final class FirebaseCollectionFlags
implements CollectionFlags {
    /**
     * It defaults to true, unlike most flags here, so collection counts as on unless a setting
     * turns it off.
     */
    private static final ConfigFlag<Boolean> globalCollectionFlag = ConfigFlag.ofBoolean(new FlagSource(FlagSource.forPackage("com.google.android.gms.measurement")), "measurement.collection.firebase_global_collection_flag_enabled", true);

    public final boolean isGlobalCollectionEnabled() {
        return globalCollectionFlag.getValue();
    }
}
