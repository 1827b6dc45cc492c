package com.google.android.gms.measurement.internal;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;
import androidx.annotation.WorkerThread;
import com.prilavio.micromind.viewmodel.Checks;
import com.prilavio.micromind.viewmodel.EventRecord;
import com.prilavio.micromind.viewmodel.UserPropertyRecord;
import com.prilavio.micromind.viewmodel.ExperimentFlags;
import com.prilavio.micromind.viewmodel.SessionTracker;
import com.prilavio.micromind.viewmodel.GaFlagsProvider;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class O0O0O0o implements O00o0oOO {

    // region Fields
    O00Ooo0o O00000o;
    O00000o O00000o0;
    private long O0000Ooo;
    int O0000o0O;
    private boolean O0000oO0;
    /**
     * Set to false when the object is created; only read and written by code outside this method.
     */
    boolean O0000Oo = false;
    final O00o0O0 O0000Oo0;
    private O00Ooo00 O00000Oo;
    O00o00o O000000o;
    // endregion

    @WorkerThread
    private final void O00000Oo(final O0000o0O event, final O0O0o0O appInfo) {
        Checks.checkNotNull(appInfo);
        Checks.checkNotEmpty(appInfo.O00000o);

        long startTime = System.nanoTime();
        O00oOooO();
        O0000oO0();
        String appId = appInfo.O00000o;

        // A false result from this check drops the event before any state is touched.
        if (!O0000o0O().O000000o(event, appInfo)) {
            return;
        }

        // When this flag on the app info is false, the app info is still passed to O00000o0, but
        // no event is stored.
        if (!appInfo.O0000OoO_2) {
            O00000o0(appInfo);
            return;
        }

        // ── 黑名单检查 ───────────────────────────────────────────
        if (O0000Oo().O00000Oo(appId, event.O00000o)) {
            O0000Oo0.O00000o().O0000oo0().O000000o("Dropping blacklisted event. appId",
                    O00OoOo0.O000000o(appId),
                    O0000Oo0.O00oOooO().O000000o(event.O00000o));

            // The event is blacklisted for this app. An error event ("_err") is only raised when
            // the app itself is not blacklisted and the event is not already an error, so a
            // dropped "_err" cannot trigger another "_err".
            boolean isBlacklisted = O0000Oo().O0000O0o(appId) || O0000Oo().O0000OOo(appId);
            if (!isBlacklisted && !"_err".equals(event.O00000o)) {
                O0000Oo0.O0000ooo().O000000o(11, "_ev", event.O00000o, 0);
            }

            if (isBlacklisted) {
                // 距上次获取配置超过间隔时，重新获取配置
                O00o000 appMetadata = O0000Ooo().O00000Oo(appId);
                if (appMetadata != null) {
                    long localConfigFetchTimeMs = Math.max(
                            appMetadata.O000O0Oo(), appMetadata.O000O0OO());
                    long nowMs = ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o();
                    long intervalMs = O0000o.O00oOooO.O000000o(null).longValue();
                    // Math.abs covers a stored fetch time that lies ahead of the clock, for
                    // example after the device clock moved back. Example: with an interval of 86
                    // 400 000 ms, a fetch 90 000 000 ms ago triggers a new fetch.
                    if (Math.abs(nowMs - localConfigFetchTimeMs) > intervalMs) {
                        O0000Oo0.O00000o().O00oOooO().O000000o("Fetching config for blacklisted app");
                        O000000o(appMetadata);
                    }
                }
            }
            return;
        }

        if (O0000Oo0.O00000o().O000000o(2)) {
            O0000Oo0.O00000o().O00oOooo().O000000o("Logging event", O0000Oo0.O00oOooO().O000000o(event));
        }

        // Opens a store transaction. Every return inside the try must either call O0000oOO first
        // or rely on the finally block, which calls O0000ooo.
        O0000Ooo().O0000ooO();
        try {
            O00000o0(appInfo);

            // ── IAP / 电商事件处理 ───────────────────────────────────
            ExperimentFlags.initGaFlags();
            boolean purchaseEventsEnabled = O0000Oo0.O0000oO0().O000000o(O0000o.O00O0o0O);
            boolean ecommerceEnabled = "ecommerce_purchase".equals(event.O00000o)
                    || (purchaseEventsEnabled
                    && ("purchase".equals(event.O00000o) || "refund".equals(event.O00000o)));
            // "_iap" always carries a price. "purchase" and "refund" carry one only when the
            // purchase flag is on, while "ecommerce_purchase" always does.
            boolean needPriceFlag = "_iap".equals(event.O00000o) || ecommerceEnabled;
            if (needPriceFlag) {
                String currencyStr = event.O00000oO.O00000o("currency");
                long valueToLog;
                if (ecommerceEnabled) {
                    // The value is scaled to micros. Example: 1.99 becomes 1 990 000. If the
                    // double value comes out as exactly 0, the long form of "value" is used
                    // instead, so an integer-typed value is not lost.
                    double rawValue = event.O00000oO.O00000o0("value");
                    // 转换为百万分之一（micros）
                    rawValue = rawValue * 1_000_000.0d;
                    if (rawValue == 0.0d) {
                        Long intVal = event.O00000oO.O00000Oo("value");
                        rawValue = intVal * 1_000_000.0d;
                    }
                    // The bounds are about ±Long.MAX_VALUE. Values outside them would saturate in
                    // Math.round, so the event is dropped instead.
                    if (rawValue <= 9.223372036854776E18d
                            && rawValue >= -9.223372036854776E18d) {
                        valueToLog = Math.round(rawValue);
                        ExperimentFlags.initGaFlags();
                        if (O0000Oo0.O0000oO0().O000000o(O0000o.O00O0o0O)
                                && "refund".equals(event.O00000o)) {
                            // A refund is stored as a negative amount, so it lowers the lifetime
                            // value for its currency.
                            valueToLog = -valueToLog;
                        }
                    } else {
                        O0000Oo0.O00000o().O0000oo0().O000000o(
                                "Data lost. Currency value is too big. appId",
                                O00OoOo0.O000000o(appId),
                                Double.valueOf(rawValue));
                        O0000Ooo().O0000oOO();
                        return;
                    }
                } else {
                    valueToLog = event.O00000oO.O00000Oo("value");
                }

                // ── LTV 处理 ─────────────────────────────────────
                if (!TextUtils.isEmpty(currencyStr)) {
                    currencyStr = currencyStr.toUpperCase(Locale.US);
                    // Only three-letter codes are accepted after upper-casing in Locale.US. For
                    // example, "usd" becomes "USD" and the key becomes "_ltv_USD". A code like
                    // "US1" skips the LTV update.
                    if (currencyStr.matches("[A-Z]{3}")) {
                        String ltvKey = currencyStr.length() != 0
                                ? "_ltv_".concat(currencyStr)
                                : new String("_ltv_");
                        O0O0o0 ltvProp = O0000Ooo().O00000o0(appId, ltvKey);
                        // The existing value is only added to when it is stored as a Long. For any
                        // other type, the value is reset to this event's amount.
                        if (ltvProp != null && (ltvProp.O00000oO instanceof Long)) {
                            long prevLtv = ((Long) ltvProp.O00000oO).longValue();
                            long newLtv = prevLtv + valueToLog;
                            ltvProp = new O0O0o0(appId,
                                    event.O00000oo_2,
                                    ltvKey,
                                    ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o(),
                                    newLtv);
                        } else {
                            // 创建新的 LTV 用户属性前，先清理超出上限的旧货币
                            O00000o store = O0000Ooo();
                            // keepCount is one less than the currency limit, which leaves room for
                            // the new currency. The delete skips the newest keepCount "_ltv_" rows
                            // and removes at most 10 older ones.
                            int keepCount = O0000Oo0.O0000oO0().O00000Oo(appId, O0000o.O00oOoOo) - 1;
                            Checks.checkNotEmpty(appId);
                            store.O0000O0o();
                            store.O0000o0();
                            try {
                                store.O0000oOo()
                                        .execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '_ltv_%' order by set_timestamp desc limit ?,10);",
                                        new String[]{appId, appId, String.valueOf(keepCount)});
                            } catch (SQLiteException e) {
                                store.O00000o().O0000oO()
                                        .O000000o("Error pruning currencies. appId", O00OoOo0.O000000o(appId), e);
                            }
                            long nowMs2 = ((com.google.android.gms.common.util.O00000o0) O0000Oo0.O00000o0()).O000000o();
                            ltvProp = new O0O0o0(appId,
                                    event.O00000oo_2,
                                    ltvKey,
                                    nowMs2,
                                    valueToLog);
                        }
                        // 写入或更新 LTV 用户属性
                        if (!O0000Ooo().O000000o(ltvProp)) {
                            O0000Oo0.O00000o().O0000oO().O000000o(
                                    "Too many unique user properties are set. Ignoring user property. appId",
                                    O00OoOo0.O000000o(appId),
                                    O0000Oo0.O00oOooO().O00000o0(ltvProp.O00000o0),
                                    ltvProp.O00000oO);
                            O0000Oo0.O0000ooo().O000000o(9, null, null, 0);
                        }
                    }
                }
            }

            // ── 事件计数递增 ─────────────────────────────────────
            boolean isOpenEvent = O0O0o00.O00000oO(event.O00000o);
            boolean isErrorEvent = "_err".equals(event.O00000o);

            ExperimentFlags.initGaFlags();
            long countDelta = 1L;
            if (O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O00O0OoO)) {
                O0000Oo0.O0000ooo();
                // When this flag is on, the count delta is the value taken from the event params
                // plus one for the event itself. Otherwise each event counts as 1.
                countDelta = O0O0o00.O000000o(event.O00000oO) + 1L;
            }

            // Increments the daily counters inside the same transaction. The returned totals are
            // then compared against the limits below.
            O00000o0 counts = O0000Ooo().O000000o(O00oOooo(), appId, countDelta, true, isOpenEvent, false, isErrorEvent, false);

            long eventCountOverLimit = counts.O00000Oo - O0000o.O0000OoO.O000000o(null).intValue();
            if (eventCountOverLimit > 0L) {
                long logEvery = 1000L;
                // With logEvery = 1000, only the 1st, 1001st, 2001st and so on excess event is
                // logged. Example: a limit of 100 000 and a count of 101 001 gives an excess of
                // 1001, which is logged.
                if (eventCountOverLimit % logEvery == 1L) {
                    O0000Oo0.O00000o().O0000oO().O000000o(
                            "Data loss. Too many events logged. appId, count",
                            O00OoOo0.O000000o(appId),
                            Long.valueOf(counts.O00000Oo));
                }
                O0000Ooo().O0000oOO();
                return;
            }

            // 公共事件限制
            if (isOpenEvent) {
                long openOverLimit = counts.O000000o - O0000o.O0000o00.O000000o(null).intValue();
                if (openOverLimit > 0L) {
                    if (openOverLimit % 1000L == 1L) {
                        O0000Oo0.O00000o().O0000oO().O000000o("Data loss. Too many public events logged. appId, count",
                                O00OoOo0.O000000o(appId), Long.valueOf(counts.O000000o));
                    }
                    O0000Oo0.O0000ooo().O000000o(16, "_ev", event.O00000o, 0);
                    O0000Ooo().O0000oOO();
                    return;
                }
            }

            // 错误事件限制
            if (isErrorEvent) {
                // The error limit is clamped to the range 0..1 000 000. Only the first event over
                // the limit is logged.
                long errOverLimit = counts.O00000o - Math.max(0, Math.min(1000000, O0000Oo0.O0000oO0().O00000Oo(appInfo.O00000o, O0000o.O0000Ooo)));
                if (errOverLimit > 0L) {
                    if (errOverLimit == 1L) {
                        O0000Oo0.O00000o().O0000oO().O000000o("Too many error events logged. appId, count", O00OoOo0.O000000o(appId), Long.valueOf(counts.O00000o));
                    }
                    O0000Ooo().O0000oOO();
                    return;
                }
            }

            // ── 复制 params 并注入系统附加字段 ──────────────────────
            Bundle bundle = event.O00000oO.O00000Oo();
            O0000Oo0.O0000ooo().O000000o(bundle, "_o", event.O00000oo_2);

            // For apps marked with this check, "_dbg" and "_r" are set to 1. "_r" later forces the
            // event to be stored as realtime.
            if (O0000Oo0.O0000ooo().O00000o(appId)) {
                O0000Oo0.O0000ooo().O000000o(bundle, "_dbg", Long.valueOf(1L));
                O0000Oo0.O0000ooo().O000000o(bundle, "_r", Long.valueOf(1L));
            }

            // _sno：会话开始事件（"_s"）在 bundle 中带上已保存的会话编号
            if ("_s".equals(event.O00000o)
                    && O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O000Oo0O)) {
                O0O0o0 sessionNumberRecord = O0000Ooo().O00000o0(appInfo.O00000o, "_sno");
                if (sessionNumberRecord != null
                        && (sessionNumberRecord.O00000oO instanceof Long)) {
                    O0000Oo0.O0000ooo().O000000o(bundle, "_sno", sessionNumberRecord.O00000oO);
                }
            }

            // This applies when "_sno" is enabled without the bundle flag. In that case a separate
            // "_sno" event is recorded through this same method, while the transaction is still
            // open.
            if ("_s".equals(event.O00000o)
                    && O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O000OoO)
                    && !O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O000Oo0O)) {
                O00000Oo(new O0O0OoO("_sno"), appInfo);
            }

            // A positive result is the number of old events removed to stay within the disk limit.
            long eventCountForApp = O0000Ooo().O00000o0(appId);
            if (eventCountForApp > 0L) {
                O0000Oo0.O00000o().O0000oo0().O000000o(
                        "Data lost. Too many events stored on disk, deleted. appId",
                        O00OoOo0.O000000o(appId),
                        Long.valueOf(eventCountForApp));
            }

            O0000Ooo eventEntry = new O0000Ooo(O0000Oo0,
                    event.O00000oo_2,
                    appId,
                    event.O00000o,
                    event.O0000O0o,
                    0L,
                    bundle);

            O0000OoO eventRecord = O0000Ooo().O000000o(appId, eventEntry.O00000Oo);
            if (eventRecord == null) {
                long recordCount = O0000Ooo().O00000oo(appId);
                // 防止事件名数量超出每个应用的上限
                int maxPerApp = O0000Oo0.O0000oO0().O000000o(appId);
                // The cap on distinct event names applies only to public events. Once the count
                // reaches the cap, a new public name is rejected with error 8.
                if (recordCount >= maxPerApp && isOpenEvent) {
                    int limit = O0000Oo0.O0000oO0().O000000o(appId);
                    O0000Oo0.O00000o().O0000oO().O000000o(
                            "Too many event names used, ignoring event. appId, name, supported count",
                            O00OoOo0.O000000o(appId),
                            O0000Oo0.O00oOooO().O000000o(eventEntry.O00000Oo),
                            Integer.valueOf(limit));
                    O0000Oo0.O0000ooo().O000000o(8, null, null, 0);
                    return;
                }

                eventRecord = new O0000OoO(
                        appId,
                        eventEntry.O00000Oo,
                        0L,
                        0L,
                        eventEntry.O00000o);
            } else {
                // 与现有记录合并
                O0000Ooo updatedEvent = eventEntry.O000000o(O0000Oo0, eventRecord.O00000oo);
                // Merging with the stored record links this event to the previous timestamp of the
                // same event name.
                eventRecord = eventRecord.O000000o(updatedEvent.O00000o);
                eventEntry = updatedEvent;
            }

            O0000Ooo().O000000o(eventRecord);

            // 校验事件与应用信息一致
            O00oOooO();
            O0000oO0();
            Checks.checkNotNull(eventEntry);
            Checks.checkNotNull(appInfo);
            Checks.checkNotEmpty(eventEntry.O000000o);
            // The event must belong to the same app as the app info, because both are written into
            // one metadata row.
            Checks.checkArgument(
                    eventEntry.O000000o.equals(appInfo.O00000o));
            EventRecord.Builder builder = EventRecord.newBuilder();
            builder.clear();

            // 1. 平台
            builder.setPlatform("android");

            // 2. 应用标识
            if (!TextUtils.isEmpty(appInfo.O00000o)) {
                builder.setAppId(appInfo.O00000o);
            }
            if (!TextUtils.isEmpty(appInfo.O0000O0o)) {
                builder.setAppInstanceId(appInfo.O0000O0o);
            }
            if (!TextUtils.isEmpty(appInfo.O00000oo)) {
                builder.setGmpAppId(appInfo.O00000oo);
            }

            long bundleVersion = appInfo.O0000o00;
            // 0x80000000 cast to long is -2147483648, the value meaning "not set", so the version
            // code is left out in that case.
            if (bundleVersion != (long) 0x80000000) {  // Integer.MIN_VALUE 表示未设置
                builder.setAppVersionCode((int) bundleVersion);
            }
            builder.setFirstOpenTime(appInfo.O0000OOo);

            if (!TextUtils.isEmpty(appInfo.O00000oO)) {
                builder.setAppStore(appInfo.O00000oO);
            }

            // 3. 应用 ID 回退逻辑
            GaFlagsProvider.init();
            // Fallback order: the instance id from the app info is used first, then the GMP id,
            // and a value is only filled in when the earlier ones are empty.
            if (O0000Oo0.O0000oO0()
                    .O00000oO(appInfo.O00000o, O0000o.O000ooO0)) {
                if (TextUtils.isEmpty(builder.getAppInstanceId())
                        && !TextUtils.isEmpty(appInfo.O0000ooo)) {
                    builder.setAppInstanceIdFromInfo(appInfo.O0000ooo);
                }
                if (TextUtils.isEmpty(builder.getAppInstanceId()) && TextUtils.isEmpty(builder.getGmpAppId())
                        && !TextUtils.isEmpty(appInfo.O0000oOo)) {
                    builder.setGmpAppIdFromInfo(appInfo.O0000oOo);
                }
            } else if (O0000Oo0.O0000oO0().O000000o(O0000o.O000o0)) {
                if (TextUtils.isEmpty(builder.getAppInstanceId())
                        && !TextUtils.isEmpty(appInfo.O0000oOo)) {
                    builder.setGmpAppIdFromInfo(appInfo.O0000oOo);
                }
            } else {
                if (!TextUtils.isEmpty(appInfo.O0000oOo)) {
                    builder.setGmpAppIdFromInfo(appInfo.O0000oOo);
                }
            }

            // 4. 最后更新时间戳
            long appInfoLastUpdateTs = appInfo.O0000Oo0;
            if (appInfoLastUpdateTs != 0L) {
                builder.setLastUpdateTs(appInfoLastUpdateTs);
            }

            builder.setInstanceInfo(appInfo.O0000oo);

            // 5. 整数列表
            if (O0000Oo0.O0000oO0()
                    .O00000oO(appInfo.O00000o, O0000o.O000o00)) {
                List<Integer> integerList = O0000o0O().O0000oOO();
                if (integerList != null) {
                    builder.setIntegerList(integerList);
                }
            }

            // 6. 广告 ID 与限制广告跟踪；没有广告 ID 时可回退到 ANDROID_ID
            Pair adsPrefs = O0000Oo0.O0000oO().O000000o(appInfo.O00000o);
            // The advertising ID is sent only when the app allows it. ANDROID_ID is read only when
            // there is no advertising ID, the check on O000O0oo returns false, and the app info
            // permits it.
            if (!TextUtils.isEmpty((CharSequence) adsPrefs.first)) {
                if (appInfo.O0000oO0) {
                    String adserverStr = (String) adsPrefs.first;
                    builder.setAdvertisingId(adserverStr);
                    Object newValue = adsPrefs.second;
                    if (newValue != null) {
                        builder.setLimitAdTracking(((Boolean) newValue).booleanValue());
                    }
                }
            } else if (!O0000Oo0.O000O0oo()
                    .O000000o(O0000Oo0.O00000oO())
                    && appInfo.O0000oO) {
                String androidId =
                        Settings.Secure.getString(
                                O0000Oo0.O00000oO().getContentResolver(),
                                "android_id");
                // A null secure ID is sent as the literal text "null". An empty one is logged and
                // sent as it is.
                if (androidId == null) {
                    O0000Oo0.O00000o().O0000oo0().O000000o(
                            "null secure ID. appId",
                            O00OoOo0.O000000o(builder.getAppId()));
                    androidId = "null";
                } else if (androidId.isEmpty()) {
                    O0000Oo0.O00000o().O0000oo0().O000000o(
                            "empty secure ID. appId",
                            O00OoOo0.O000000o(builder.getAppId()));
                }
                builder.setAndroidId(androidId);
            }

            // 7. 设备信息
            O0000Oo0.O000O0oo().O0000o0();
            builder.setDeviceModel(Build.MODEL);
            O0000Oo0.O000O0oo().O0000o0();
            builder.setOsVersion(Build.VERSION.RELEASE);
            builder.setSdkVersion((int) O0000Oo0.O000O0oo().O0000oO());
            builder.setTimezoneOffset(O0000Oo0.O000O0oo().O0000oOO());
            builder.setLocaleTag(appInfo.O0000o0O);

            // 8. 调试模式
            if (O0000Oo0.O0000Oo()) {
                builder.getAppId();
                if (!TextUtils.isEmpty(null)) {
                    builder.clearGmpSetting();
                }
            }

            // 9. 应用元数据（不存在时创建并持久化）
            O00o000 appMetadata = O0000Ooo().O00000Oo(appInfo.O00000o);
            if (appMetadata == null) {
                appMetadata = new O00o000(O0000Oo0, appInfo.O00000o);
                appMetadata.O000000o(O0000Oo0.O0000ooo().O0000oo());
                appMetadata.O00000oo(appInfo.O0000o0);
                appMetadata.O00000Oo(appInfo.O00000oO);
                appMetadata.O00000oO(O0000Oo0.O0000oO().O00000Oo(appInfo.O00000o));
                appMetadata.O0000O0o(0L);
                appMetadata.O000000o(0L);
                appMetadata.O00000Oo(0L);
                appMetadata.O0000O0o(appInfo.O00000oo);
                appMetadata.O00000o0(appInfo.O0000o00);
                appMetadata.O0000OOo(appInfo.O0000O0o);
                appMetadata.O00000o(appInfo.O0000OOo);
                appMetadata.O00000oO(appInfo.O0000Oo0);
                appMetadata.O000000o(appInfo.O0000OoO_2);
                appMetadata.O0000o0o(appInfo.O0000o0O);
                appMetadata.O00000oo(appInfo.O0000oo);

                O0000Ooo().O000000o(appMetadata);
            }

            if (!(TextUtils.isEmpty(appMetadata.O0000o00()))) {
                builder.setFirebaseInstanceId(appMetadata.O0000o00());
            }
            if (!(TextUtils.isEmpty(appMetadata.O0000oO0()))) {
                builder.setAppInstanceIdValue(appMetadata.O0000oO0());
            }

            // 10. 该应用的所有用户属性
            List<O0O0o0> userProperties = O0000Ooo()
                    .O000000o(appInfo.O00000o);
            for (int i = 0; i < userProperties.size(); i++) {
                UserPropertyRecord.Builder pBuilder = UserPropertyRecord.newBuilder();
                pBuilder.setName(userProperties.get(i).O00000o0);
                pBuilder.setValue(userProperties.get(i).O00000o);
                O0000o0O().O000000o(pBuilder, userProperties.get(i).O00000oO);

                builder.addUserProperty(pBuilder);
            }

            // 11. 将事件元数据插入数据库；失败时不保存事件
            boolean metadataInserted;
            long rawEventId = 0L;
            try {
                // If writing the metadata fails, the event row is not stored, but the transaction
                // still commits the counter and record changes.
                rawEventId = O0000Ooo().O000000o((EventRecord) builder.build());
                metadataInserted = true;
            } catch (IOException e) {
                O0000Oo0.O00000o().O0000oO().O000000o("Data loss. Failed to insert raw event metadata. appId", O00OoOo0.O000000o(builder.getAppId()), e);
                metadataInserted = false;
            }

            if (metadataInserted) {
                // 12. 含 "_r" 参数，或满足条件且未超出当日上限的事件，按实时事件保存
                O00000o store = O0000Ooo();
                // Despite its name, this flag marks the event for realtime upload. It is set by a
                // "_r" param, or by an enabled event while the day's realtime count is still below
                // the per-app limit.
                boolean isDuplicate = false;
                if (eventEntry.O00000oo_2 != null) {
                    Iterator<String> iterator = eventEntry.O00000oo_2.iterator();
                    while (iterator.hasNext()) {
                        if ("_r".equals(iterator.next())) {
                            isDuplicate = true;
                            break;
                        }
                    }
                    if (!isDuplicate) {
                        boolean eventEnabled = O0000Oo().O00000o0(eventEntry.O000000o, eventEntry.O00000Oo);
                        O00000o0 dailyCounts = O0000Ooo()
                                .O000000o(O00oOooo(), eventEntry.O000000o, false, false);
                        if (eventEnabled
                                && dailyCounts.O00000oO < O0000Oo0.O0000oO0().O00000Oo(eventEntry.O000000o)) {
                            isDuplicate = true;
                        }
                    }
                }

                if (store.O000000o(eventEntry, rawEventId, isDuplicate)) {
                    // After a successful store, this field is reset to 0.
                    O0000Ooo = 0L;
                }
            }

            // Commits the transaction; the finally block then ends it.
            O0000Ooo().O0000oOO();

            SessionTracker.init();
            if (!(O0000Oo0.O0000oO0().O00000oO(appInfo.O00000o, O0000o.O00O0OOo))
                    && O0000Oo0.O00000o().O000000o(2)) {
                O0000Oo0.O00000o().O00oOooo().O000000o(
                        "Event recorded", O0000Oo0.O00oOooO().O000000o(eventEntry));
            }
        } finally {
            O0000Ooo().O0000ooo();
        }

        // Runs only after the transaction is closed, so it sees the committed event.
        O000O0OO();

        // 后台事件处理耗时（纳秒四舍五入为毫秒）
        long endTime = System.nanoTime();
        O0000Oo0.O00000o().O00oOooo().O000000o(
                "Background event processing time, ms",
                Long.valueOf(((endTime - startTime) + 500_000L) / 1_000_000L));
    }
}
