/*
 * Builds log text for bundles, events and names. When isDebugLoggingEnabled is false, each method
 * falls back to toString or the raw name. When it is true, names are shown as
 * replacement(original) through resolveName, and bundles are walked key by key, recursing through
 * arrayToString for nested values. The three static caches hold the built name strings and are
 * shared by every instance.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.prilavio.micromind.viewmodel.ExperimentFlags;
import com.prilavio.micromind.viewmodel.PathBuilder;
import com.prilavio.micromind.viewmodel.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LogFormatter extends MeasurementComponent {
    private static final AtomicReference<String[]> eventNameCache = new AtomicReference<>();
    private static final AtomicReference<String[]> userPropertyNameCache = new AtomicReference<>();
    private static final AtomicReference<String[]> paramNameCache = new AtomicReference<>();

    /**
     * True only when the core reports an empty app id and the logger's tag is loggable at DEBUG,
     * priority 3; ensureInitialized runs before either check.
     */
    private final boolean isDebugLoggingEnabled() {
        super.ensureInitialized();
        return core.isAppIdEmpty() && core.getLogger().isLoggable(3);
    }

    @Nullable
    protected final String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return bundle.toString();
        }
        StringBuilder sb = PathBuilder.start("Bundle[{");
        for (String key : bundle.keySet()) {
            // 8 is the length of the "Bundle[{" prefix, so no separator comes before the first
            // key.
            if (sb.length() != 8) {
                sb.append(", ");
            }
            sb.append(formatUserPropertyName(key)).append("=");
            ExperimentFlags.ensureLoaded();
            // The flag is read again for every key. When it is on, a nested Bundle is wrapped in a
            // one-element array, so it prints as [Bundle[{...}]], and arrays and ArrayLists are
            // printed element by element. When it is off, the value's own toString is used.
            boolean isLogNestedParamArraysEnabled = super.getFlagStore().isEnabled(FeatureFlags.NESTED_ARRAY_FORMATTING);
            Object obj = bundle.get(key);
            if (isLogNestedParamArraysEnabled) {
                if (obj instanceof Bundle) {
                    sb.append(arrayToString(new Object[]{obj}));
                } else if (obj instanceof Object[]) {
                    sb.append(arrayToString((Object[]) obj));
                } else if (obj instanceof ArrayList) {
                    sb.append(arrayToString(((ArrayList) obj).toArray()));
                } else {
                    sb.append(obj);
                }
            } else {
                sb.append(obj);
            }
        }
        sb.append("}]");
        return sb.toString();
    }

    LogFormatter(MeasurementCore core) {
        super(core);
    }

    @Nullable
    private final String userAttributeToString(EventParams eventParams) {
        if (eventParams == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return eventParams.toString();
        }
        return bundleToString(eventParams.toBundle());
    }

    /**
     * Both tables must have the same length. A match at index i in the first table yields
     * "replacement(original)", for example "y(x)" when the original entry is "x" and the
     * replacement is "y". The cache array is created and filled lazily under the reference's lock,
     * so each string is built once. A name not found in the table comes back unchanged.
     */
    @Nullable
    private static String resolveName(String str, String[] strArr, String[] strArr2, AtomicReference<String[]> atomicReference) {
        Preconditions.checkNotNull(strArr);
        Preconditions.checkNotNull(strArr2);
        Preconditions.checkNotNull(atomicReference);
        Preconditions.checkArgument(strArr.length == strArr2.length);
        for (int i = 0; i < strArr.length; i++) {
            if (DeepLinkHelper.equal(str, strArr[i])) {
                synchronized (atomicReference) {
                    String[] strArr3 = atomicReference.get();
                    if (strArr3 == null) {
                        strArr3 = new String[strArr2.length];
                        atomicReference.set(strArr3);
                    }
                    if (strArr3[i] == null) {
                        strArr3[i] = new StringBuilder(String.valueOf(strArr2[i]).length() + 1 + String.valueOf(strArr[i]).length()).append(strArr2[i]).append("(").append(strArr[i]).append(")").toString();
                    }
                    str = strArr3[i];
                }
                return str;
            }
        }
        return str;
    }

    @Nullable
    private final String arrayToString(Object[] objArr) {
        // A null array prints as "[]". Each Bundle element goes back through bundleToString, so
        // bundles nested inside arrays are expanded too.
        if (objArr == null) {
            return "[]";
        }
        StringBuilder sb = PathBuilder.start("[");
        for (Object obj : objArr) {
            String bundleToString = obj instanceof Bundle ? bundleToString((Bundle) obj) : String.valueOf(obj);
            if (bundleToString != null) {
                // 1 is the length of the "[" prefix, so the first element gets no separator.
                if (sb.length() != 1) {
                    sb.append(", ");
                }
                sb.append(bundleToString);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Nullable
    protected final String eventToString(EventParcel eventParcel) {
        if (eventParcel == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return eventParcel.toString();
        }
        // Produces Event{appId='...', name='...', params=...}. The params are rendered by
        // userAttributeToString and closed through PathBuilder.finish.
        StringBuilder sb = PathBuilder.start("Event{appId='").append(eventParcel.appId).append("', name='");
        sb.append(formatEventName(eventParcel.name)).append("', params=");
        return PathBuilder.finish(sb, userAttributeToString(eventParcel.params), "}");
    }

    @Nullable
    protected final String conditionalPropertyToString(EventRecord eventRecord) {
        if (eventRecord == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return eventRecord.toString();
        }
        // Fields are joined with commas and no spaces, as origin=o,name=n,params=..., and the name
        // goes through formatEventName.
        StringBuilder sb = PathBuilder.start("origin=");
        sb.append(eventRecord.origin).append(",name=");
        sb.append(formatEventName(eventRecord.name)).append(",params=");
        sb.append(userAttributeToString(eventRecord.params));
        return sb.toString();
    }

    @Nullable
    protected final String formatEventName(String str) {
        if (str == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return str;
        }
        return resolveName(str, EventNames.ORIGINAL, EventNames.REPLACEMENT, eventNameCache);
    }

    @Nullable
    protected final String formatUserPropertyName(String str) {
        if (str == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return str;
        }
        return resolveName(str, UserPropertyNames.ORIGINAL, UserPropertyNames.REPLACEMENT, userPropertyNameCache);
    }

    @Nullable
    protected final String formatParamName(String str) {
        if (str == null) {
            return null;
        }
        if (!isDebugLoggingEnabled()) {
            return str;
        }
        // Names starting with "_exp_" skip the table and print as experiment_id(name), so "_exp_1"
        // gives "experiment_id(_exp_1)".
        if (!str.startsWith("_exp_")) {
            return resolveName(str, ParamNames.ORIGINAL, ParamNames.REPLACEMENT, paramNameCache);
        }
        return new StringBuilder(String.valueOf(str).length() + 14).append("experiment_id(").append(str).append(")").toString();
    }

    @Override
    protected final boolean isDisabled() {
        return false;
    }
}
