/*
 * Keeps a per-app cache of remote configuration: the parsed config, plus maps derived from it of
 * config values, per-event blacklisted and enabled flags, sampling rates and a version string.
 * Readers go through the private loader, which fills every map from the stored bytes on first use.
 * The update method instead parses freshly supplied bytes, refreshes the same maps, and writes a
 * reduced copy back to the apps table. Lookups fall back to defaults such as null, false, 0 or a
 * sampling rate of 1.
 */
package com.google.android.gms.measurement.internal;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;
import androidx.collection.ArrayMap;

import com.prilavio.micromind.viewmodel.ConfigValue;
import com.prilavio.micromind.viewmodel.EventConfig;
import com.prilavio.micromind.viewmodel.ExperimentFlags;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.ProtoParseException;
import com.prilavio.micromind.viewmodel.RemoteConfig;

import java.util.ArrayList;
import java.util.Map;

public final class O00o00o extends O0O00o0 implements O0OO00O {
    /**
     * App id to the key/value pairs flattened from the config's values list.
     */
    private final Map<String, Map<String, String>> O00000o = new ArrayMap<>();
    /**
     * App id to event name to that event's blacklisted flag.
     */
    private final Map<String, Map<String, Boolean>> O00000oO = new ArrayMap<>();
    /**
     * App id to event name to that event's enabled flag, read by the purchase-style event check.
     */
    private final Map<String, Map<String, Boolean>> O00000oo = new ArrayMap<>();
    /**
     * App id to the parsed config; a missing or null entry here is what makes the loader read
     * storage again.
     */
    private final Map<String, RemoteConfig> O0000O0o = new ArrayMap<>();
    /**
     * App id to the version string given to the update method; loading from storage sets it to
     * null.
     */
    private final Map<String, String> O0000Oo0 = new ArrayMap<>();
    /**
     * App id to event name to sampling rate, holding only rates that passed the 2 to 65535 range
     * check.
     */
    private final Map<String, Map<String, Integer>> O0000OOo = new ArrayMap<>();

    /**
     * Loads an app's config only when its parsed entry is absent or null; because a cached null
     * still passes that test, an app with no stored bytes is looked up in storage again on every
     * call. The derived maps are built from the sanitized builder before the config is cached, so
     * event names in the cache and the maps match.
     */
    @WorkerThread
    private final void O0000Oo0(String appId) {
        O0000o0();
        super.O0000O0o();
        Preconditions.checkNotEmpty(appId);
        if (this.O0000O0o.get(appId) == null) {
            byte[] configBytes = super.O0000oO0().O00000o(appId);
            if (configBytes == null) {
                // Nothing stored: cache empty entries for this app
                this.O00000o.put(appId, null);
                this.O00000oO.put(appId, null);
                this.O00000oo.put(appId, null);
                this.O0000O0o.put(appId, null);
                this.O0000Oo0.put(appId, null);
                this.O0000OOo.put(appId, null);
                return;
            }
            // Unreadable bytes fall back to the default config rather than leaving the entries
            // null.
            RemoteConfig.RemoteConfigBuilder builder = O000000o(appId, configBytes).toBuilder();
            this.O000000o(appId, builder);
            this.O00000o.put(appId, O000000o((RemoteConfig) builder.build()));
            this.O0000O0o.put(appId, (RemoteConfig) builder.build());
            this.O0000Oo0.put(appId, null);
        }
    }

    /**
     * Returns the cached config after making sure it is loaded; null when storage holds nothing
     * for the app.
     */
    @WorkerThread
    protected final RemoteConfig O000000o(String appId) {
        O0000o0();
        super.O0000O0o();
        Preconditions.checkNotEmpty(appId);
        O0000Oo0(appId);
        return this.O0000O0o.get(appId);
    }

    /**
     * Reads the version without triggering a load, so it stays null until the update method has
     * run for this app.
     */
    @WorkerThread
    protected final String O00000Oo(String appId) {
        super.O0000O0o();
        return this.O0000Oo0.get(appId);
    }

    /**
     * Sampling rate for an event, 1 when the app has no rate map or the event no valid rate; a
     * config rate of 10 returns 10, while a rate of 1 or 70000 was dropped during derivation and
     * returns 1.
     */
    @WorkerThread
    final int O00000o(String appId, String eventName) {
        super.O0000O0o();
        O0000Oo0(appId);
        Map<String, Integer> map = this.O0000OOo.get(appId);
        if (map != null) {
            Integer num = map.get(eventName);
            return num == null ? 1 : (int) num;
        } else {
            return 1;
        }
    }

    /**
     * Clears only the version; the cached config and derived maps stay.
     */
    @WorkerThread
    protected final void O00000o0(String appId) {
        super.O0000O0o();
        this.O0000Oo0.put(appId, null);
    }

    /**
     * False when no config is cached, otherwise the config's enabled flag.
     */
    @WorkerThread
    final boolean O00000oO(String appId) {
        super.O0000O0o();
        RemoteConfig config = O000000o(appId);
        return config == null ? false : config.isEnabled();
    }

    /**
     * Offset in minutes from the config value: missing or empty gives 0, "330" gives 330, and a
     * non-numeric value such as "abc" is logged and also gives 0.
     */
    @WorkerThread
    final long O00000oo(String appId) {
        String offset = O000000o(appId, "measurement.account.time_zone_offset_minutes");
        if (TextUtils.isEmpty(offset)) {
            return 0;
        }
        try {
            return Long.parseLong(offset);
        } catch (NumberFormatException e) {
            super.O00000o().O0000oo0().O000000o("Unable to parse timezone offset. appId", AppLogger.wrapSensitive(appId), e);
            return 0;
        }
    }

    /**
     * Null bytes or any parse or runtime failure yield the default instance, so callers get a
     * config object instead of an exception.
     */
    @WorkerThread
    private final RemoteConfig O000000o(String appId, byte[] configBytes) {
        if (configBytes == null) {
            return RemoteConfig.getDefaultInstance();
        }
        try {
            RemoteConfig config = (RemoteConfig) O0O0OOO.O000000o(RemoteConfig.getParser(), configBytes).build();
            String logMessage = "Parsed config. version, gmp_app_id";
            Object versionValue = config.hasAppId() ? Long.valueOf(config.getAppId()) : null;
            Object gmpAppValue = config.hasGmpAppId() ? config.getGmpAppId() : null;
            super.O00000o().O00oOooo().O000000o(logMessage, versionValue, gmpAppValue);
            return config;
        } catch (ProtoParseException | RuntimeException e) {
            super.O00000o().O0000oo0().O000000o("Unable to merge remote config. appId", AppLogger.wrapSensitive(appId), e);
            return RemoteConfig.getDefaultInstance();
        }
    }

    /**
     * Checks the internal and public blacklist switches first, each applying only when its config
     * value is exactly "1" and the O0O0o00 test on the event name passes, then the event's own
     * blacklisted flag, false when absent.
     */
    @WorkerThread
    final boolean O00000Oo(String appId, String eventName) {
        super.O0000O0o();
        O0000Oo0(appId);
        if ("1".equals(O000000o(appId, "measurement.upload.blacklist_internal")) && O0O0o00.O00000oo(eventName)) {
            return true;
        }
        if ("1".equals(O000000o(appId, "measurement.upload.blacklist_public")) && O0O0o00.O00000oO(eventName)) {
            return true;
        }
        Map map = (Map) this.O00000oO.get(appId);
        Boolean flag = map != null ? (Boolean) map.get(eventName) : null;
        if (flag == null) {
            return false;
        }
        return flag;
    }

    /**
     * Drops only the parsed config; since the loader keys on that entry, the next read re-reads
     * storage and rebuilds every derived map.
     */
    @WorkerThread
    final void O00000o(String appId) {
        super.O0000O0o();
        this.O0000O0o.remove(appId);
    }

    /**
     * True for ecommerce_purchase unconditionally, for purchase and refund when the O00O0o0O flag
     * is on, and otherwise from the event's enabled flag, false when absent.
     */
    @WorkerThread
    final boolean O00000o0(String appId, String eventName) {
        super.O0000O0o();
        O0000Oo0(appId);
        if ("ecommerce_purchase".equals(eventName)) {
            return true;
        }
        ExperimentFlags.load();
        if (super.O0000Ooo().O000000o(O0000o.O00O0o0O)) {
            if ("purchase".equals(eventName) || "refund".equals(eventName)) {
                return true;
            }
        }
        Map map = (Map) this.O00000oo.get(appId);
        Boolean flag = map != null ? (Boolean) map.get(eventName) : null;
        if (flag == null) {
            return false;
        }
        return flag;
    }

    /**
     * The first argument is used as the app id and the second as the config key; returns null when
     * the app has no values map or the key is absent.
     */
    @Override
    @WorkerThread
    public final String O000000o(String key, String value) {
        super.O0000O0o();
        O0000Oo0(key);
        Map map = (Map) this.O00000o.get(key);
        return map != null ? (String) map.get(value) : null;
    }

    /**
     * Builds all three event maps afresh, so events left out of a new config keep no stale
     * entries; a null builder yields empty maps, and a later event with a repeated name overwrites
     * the earlier one.
     */
    private final void O000000o(String appId, RemoteConfig.RemoteConfigBuilder builder) {
        String eventName;
        Map blacklisted = new ArrayMap();
        Map enabled = new ArrayMap();
        Map sampleRates = new ArrayMap();
        if (builder != null) {
            for (int i = 0; i < builder.getEventsCount(); i++) {
                EventConfig.EventConfigBuilder eventBuilder = builder.getEvents(i).toBuilder();
                // Nameless events are logged and left out of every map.
                if (TextUtils.isEmpty(eventBuilder.getName())) {
                    super.O00000o().O0000oo0().O000000o("EventConfig contained null event name");
                } else {
                    eventName = eventBuilder.getName();
                    String sanitize = Preconditions.sanitize(eventName, O00o0oo0.O000000o, O00o0oo0.O00000Oo);
                    // The sanitized name replaces the original in the builder only when non-empty;
                    // otherwise the original name is kept and used as the map key.
                    if (!TextUtils.isEmpty(sanitize)) {
                        eventBuilder.setName(sanitize);
                        builder.setEvents(i, eventBuilder);
                    }
                    blacklisted.put(eventBuilder.getName(), Boolean.valueOf(eventBuilder.isBlacklisted()));
                    enabled.put(eventBuilder.getName(), Boolean.valueOf(eventBuilder.isEnabled()));
                    if (eventBuilder.hasSamplingRate()) {
                        // Rates must lie in 2..65535 inclusive; a rate of 100 is stored, while 1
                        // or 65536 is only logged.
                        if (eventBuilder.getSamplingRate() < 2 || eventBuilder.getSamplingRate() > 65535) {
                            super.O00000o().O0000oo0().O000000o("Invalid sampling rate. Event name, sample rate", eventBuilder.getName(), Integer.valueOf(eventBuilder.getSamplingRate()));
                        } else {
                            sampleRates.put(eventBuilder.getName(), Integer.valueOf(eventBuilder.getSamplingRate()));
                        }
                    }
                }
            }
        }
        this.O00000oO.put(appId, blacklisted);
        this.O00000oo.put(appId, enabled);
        this.O0000OOo.put(appId, sampleRates);
    }

    /**
     * Returns true even when the database write matches no row or throws SQLiteException, since
     * both are only logged; bytes that fail to parse still take this path as the default config.
     */
    @WorkerThread
    protected final boolean O000000o(String appId, byte[] configBytes, String configVersion) {
        O0000o0();
        super.O0000O0o();
        Preconditions.checkNotEmpty(appId);
        RemoteConfig.RemoteConfigBuilder builder = O000000o(appId, configBytes).toBuilder();
        if (builder == null) {
            return false;
        }
        O000000o(appId, builder);
        this.O0000O0o.put(appId, (RemoteConfig) builder.build());
        this.O0000Oo0.put(appId, configVersion);
        // The values map is taken from the full config, before optimize trims the builder.
        this.O00000o.put(appId, O000000o((RemoteConfig) builder.build()));
        super.O0000oO0().O000000o(appId, new ArrayList(builder.getExperimentsList()));
        // Store the reduced-size config; the full bytes are kept if serialization fails
        try {
            builder.optimize();
            // On success configBytes becomes the reduced serialization; on failure the caller's
            // bytes are stored unchanged.
            configBytes = ((RemoteConfig) builder.build()).toByteArray();
        } catch (RuntimeException e) {
            super.O00000o().O0000oo0().O000000o("Unable to serialize reduced-size config. Storing full config instead. appId", AppLogger.wrapSensitive(appId), e);
        }
        O00000o database = super.O0000oO0();
        Preconditions.checkNotEmpty(appId);
        database.O0000O0o();
        database.O0000o0();
        ContentValues contentValues = new ContentValues();
        contentValues.put("remote_config", configBytes);
        try {
            // Only updates an existing row for the app; zero rows affected means none matched, and
            // nothing is inserted.
            if (((long) database.O0000oOo().update("apps", contentValues, "app_id = ?", new String[]{appId})) == 0) {
                database.O00000o().O0000oO().O000000o("Failed to update remote config (got 0). appId", AppLogger.wrapSensitive(appId));
            }
        } catch (SQLiteException e) {
            database.O00000o().O0000oO().O000000o("Error storing remote config. appId", AppLogger.wrapSensitive(appId), e);
        }
        // Replaces the config cached above with the reduced build, so later reads see the
        // optimized form while the values map keeps the full one.
        this.O0000O0o.put(appId, (RemoteConfig) builder.build());
        return true;
    }

    O00o00o(O0O0O0o appEventProcessor) {
        super(appEventProcessor);
    }

    /**
     * A null config gives an empty map, and a repeated key keeps its last value.
     */
    private static Map<String, String> O000000o(RemoteConfig remoteConfig) {
        Map<String, String> m = new ArrayMap<>();
        if (remoteConfig == null) {
            return m;
        }
        for (ConfigValue configValue : remoteConfig.getValuesList()) {
            String key = configValue.getKey();
            String value = configValue.getValue();
            m.put(key, value);
        }
        return m;
    }

    /**
     * Only an exact "1" turns the internal blacklist on; a missing value reads as off.
     */
    final boolean O0000O0o(String appId) {
        return "1".equals(O000000o(appId, "measurement.upload.blacklist_internal"));
    }

    /**
     * Same rule for the public blacklist value.
     */
    final boolean O0000OOo(String appId) {
        return "1".equals(O000000o(appId, "measurement.upload.blacklist_public"));
    }

    @Override
    protected final boolean O0000o0o() {
        return false;
    }
}
