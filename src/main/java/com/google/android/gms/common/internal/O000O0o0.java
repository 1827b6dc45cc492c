package com.google.android.gms.common.internal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Intents that let the user install, update or enable Play services.
 */
public final class O000O0o0 {
    private O000O0o0() {
    }

    /**
     * The watch companion's update screen.
     */
    public static Intent O000000o() {
        return new Intent("com.google.android.clockwork.home.UPDATE_ANDROID_WEAR_ACTION").setPackage("com.google.android.wearable.app");
    }

    /**
     * The Play Store page of the package, with the tracking string as campaign id when there is one.
     */
    public static Intent O000000o(String packageName, String tracking) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        // An empty or null tracking string adds no campaign parameter.
        if (!TextUtils.isEmpty(tracking)) {
            uri.appendQueryParameter("pcampaignid", tracking);
        }
        // FLAG_ACTIVITY_NEW_DOCUMENT opens the store page as its own entry in recents.
        return new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.android.vending").addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }

    /**
     * The system settings page of the package, where it can be enabled.
     */
    public static Intent O000000o(String packageName) {
        // The settings action takes a package: URI that names the app whose details screen opens.
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
    }
}
