package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The configured flag values of one package, read once from the phenotype content provider.
 */
public final class FlagSource {
    private final Uri uri;
    private volatile Map<String, String> values;

    public FlagSource(Uri uri) {
        this.uri = uri;
    }

    public static Uri forPackage(String packageName) {
        // The package name is encoded, so characters such as "/" cannot add path segments.
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }

    /**
     * The configured value of the key, or null; before FlagContext.init nothing is read or kept.
     */
    final String get(String key) {
        // The map is published only after it is filled, so a reader never sees a partial map.
        Map<String, String> map = this.values;
        if (map == null) {
            Context context = FlagContext.get();
            if (context == null) {
                // Nothing is stored here, so a read after init still queries the provider.
                return null;
            }
            map = new HashMap<>();
            try (Cursor cursor = context.getContentResolver().query(this.uri, new String[]{"key", "value"}, null, null, null)) {
                // query may return null; that leaves the map empty.
                while (cursor != null && cursor.moveToNext()) {
                    map.put(cursor.getString(0), cursor.getString(1));
                }
            } catch (RuntimeException e) {
                // No provider or no permission: every flag keeps its default.
            }
            // Kept even when empty or cut short by an exception, so the provider is asked at most
            // once per successful load.
            this.values = map;
        }
        return map.get(key);
    }
}
