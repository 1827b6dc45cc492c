/*
 * Reads typed flags from the "google_ads_flags" shared preferences of the context returned by
 * ContextHelper.getRemoteContext, and never lets a failure escape. A null context or any throwable
 * during construction leaves prefs null, and every getter then returns its default.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdsFlagsReader {
    private SharedPreferences prefs;

    public AdsFlagsReader(Context context) {
        try {
            context = ContextHelper.getRemoteContext(context);
            this.prefs = context == null ? null : context.getSharedPreferences("google_ads_flags", 0);
        } catch (Throwable th) {
            this.prefs = null;
        }
    }

    final String getStringFlag(String str, String str2) {
        try {
            return this.prefs == null ? str2 : this.prefs.getString(str, str2);
        } catch (Throwable th) {
            return str2;
        }
    }

    public final boolean getBooleanFlag(String str) {
        boolean z = false;
        try {
            if (this.prefs != null) {
                z = this.prefs.getBoolean(str, false);
            }
            return z;
        } catch (Throwable th) {
            return false;
        }
    }

    /**
     * A missing flag, null prefs or any read error gives 0.0f, which callers can't tell apart from
     * a stored zero.
     */
    final float getFloatFlag(String str) {
        float f = 0.0f;
        try {
            return this.prefs == null ? f : this.prefs.getFloat(str, f);
        } catch (Throwable th) {
            return f;
        }
    }
}
