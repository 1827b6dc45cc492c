package com.google.android.gms.measurement.internal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import androidx.annotation.WorkerThread;
import com.prilavio.micromind.viewmodel.EventParam;
import com.prilavio.micromind.viewmodel.RemoteConfig;
import com.prilavio.micromind.viewmodel.AnalyticsEvent;
import com.prilavio.micromind.viewmodel.EventRecord;
import com.prilavio.micromind.viewmodel.UserPropertyRecord;
import com.prilavio.micromind.viewmodel.SessionTracker;
import com.prilavio.micromind.viewmodel.ClientFlagsHolder;
import com.prilavio.micromind.viewmodel.Preconditions;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class O0O0O0o implements O00o0oOO {

    final O00o0O0 O0000Oo0;
    O00Ooo0o O00000o;
    O00o00o O000000o;
    private List<Runnable> O0000o00;
    int O0000o0O;
    boolean O0000Oo = false;
    private long O0000oo;
    private long O0000Ooo;
    private O00Ooo00 O00000Oo;

    /**
     * Builds and stores one bundle from the oldest pending raw events of a single app, then
     * deletes those raw rows. Returns true when the batch held events and false when nothing was
     * read. The whole run sits between the call on the next line and the call in the finally
     * block. The call just before each normal return runs before that final call.
     */
    @WorkerThread
    private final boolean O000000o(long timestamp) {
        // Paired with O0000ooo() in the finally block. That call runs on every exit, including an
        // exception rethrown from the read below.
        O0000Ooo().O0000ooO();
        try {
            O000000o batch = new O000000o(null);
            O00000o store = O0000Ooo();
            long lastAppTime = this.O0000oo;
            Preconditions.checkNotNull(batch);
            store.O0000O0o();
            store.O0000o0();
            Cursor cursor = null;
            String queryAppId = null;
            try {
                SQLiteDatabase db = store.O0000oOo();

                // Loads the metadata and the raw events of the first app with pending events into the batch
                readEvents: {
                    String fingerprint;
                    if (TextUtils.isEmpty(null)) {
                        String[] pkg;
                        // A value of -1 means no rowid cap. Otherwise only rows with rowid at most
                        // this value are read, so rows written later wait for a later run.
                        if (lastAppTime != -1L) {
                            pkg = new String[] { String.valueOf(lastAppTime), String.valueOf(timestamp) };
                        } else {
                            pkg = new String[] { String.valueOf(timestamp) };
                        }
                        String selectQuery = lastAppTime != -1L ? "rowid <= ? and " : "";
                        // Picks the single oldest raw event, by rowid, whose app has
                        // config_fetched_time at least the given timestamp. Its app id and
                        // metadata fingerprint choose the batch. The 148 only presizes the
                        // builder.
                        cursor = db.rawQuery(new StringBuilder(selectQuery.length() + 148).append("select app_id, metadata_fingerprint from raw_events where ").append(selectQuery).append("app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;").toString(), pkg);
                        // No pending row leaves the batch empty, and the method returns false
                        // further down.
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break readEvents;
                        }
                        queryAppId = cursor.getString(0);
                        fingerprint = cursor.getString(1);
                        cursor.close();
                    } else {
                        String[] args = lastAppTime != -1L ? new String[] { null, String.valueOf(lastAppTime) } : new String[] { null };
                        String tagFilter = lastAppTime != -1L ? " and rowid <= ?" : "";
                        cursor = db.rawQuery(new StringBuilder(tagFilter.length() + 84).append("select metadata_fingerprint from raw_events where app_id = ?").append(tagFilter).append(" order by rowid limit 1;").toString(), args);
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            break readEvents;
                        }
                        fingerprint = cursor.getString(0);
                        cursor.close();
                    }

                    // Asks for two rows instead of one so that a duplicate metadata record can be
                    // noticed and logged below. Only the first row is used.
                    cursor = db.query("raw_events_metadata", new String[] { "metadata" }, "app_id = ? and metadata_fingerprint = ?", new String[] { queryAppId, fingerprint }, null, null, "rowid", "2");
                    if (!cursor.moveToFirst()) {
                        store.O00000o().O0000oO().O000000o("Raw event metadata record is missing. appId", O00OoOo0.O000000o(queryAppId));
                        cursor.close();
                        break readEvents;
                    }
                    byte[] metadataBlob = cursor.getBlob(0);
                    EventRecord metadata;
                    try {
                        // An unreadable metadata blob abandons the read. The batch then stays
                        // empty and no raw rows are deleted.
                        metadata = (EventRecord) O0O0OOO.O000000o(EventRecord.newBuilder(), metadataBlob).build();
                    } catch (IOException e) {
                        store.O00000o().O0000oO().O000000o("Data loss. Failed to merge raw event metadata. appId", O00OoOo0.O000000o(queryAppId), e);
                        cursor.close();
                        break readEvents;
                    }
                    if (cursor.moveToNext()) {
                        store.O00000o().O0000oo0().O000000o("Get multiple raw event metadata records, expected one. appId", O00OoOo0.O000000o(queryAppId));
                    }
                    cursor.close();
                    batch.O000000o(metadata);

                    String selection;
                    String[] selectionArgs;
                    if (lastAppTime != -1L) {
                        selectionArgs = new String[] { queryAppId, fingerprint, String.valueOf(lastAppTime) };
                        selection = "app_id = ? and metadata_fingerprint = ? and rowid <= ?";
                    } else {
                        selectionArgs = new String[] { queryAppId, fingerprint };
                        selection = "app_id = ? and metadata_fingerprint = ?";
                    }
                    // Ordered by rowid so events reach the bundle in the order they were written.
                    // The same rowid cap as the first query applies.
                    cursor = db.query("raw_events", new String[] { "rowid", "name", "timestamp", "data" }, selection, selectionArgs, null, null, "rowid", null);
                    if (!cursor.moveToFirst()) {
                        store.O00000o().O0000oo0().O000000o("Raw event data disappeared while in transaction. appId", O00OoOo0.O000000o(queryAppId));
                    } else {
                        do {
                            long rowId = cursor.getLong(0);
                            byte[] data = cursor.getBlob(3);
                            AnalyticsEvent.Builder rawEvent;
                            try {
                                rawEvent = O0O0OOO.O000000o(AnalyticsEvent.newBuilder(), data);
                            } catch (IOException e) {
                                store.O00000o().O0000oO().O000000o("Data loss. Failed to merge raw event. appId", O00OoOo0.O000000o(queryAppId), e);
                                // Inside do-while, continue jumps to moveToNext(), so only this
                                // row is skipped. Its row id is never handed to the batch, so it
                                // is not in the delete list built later.
                                continue;
                            }
                            rawEvent.setName(cursor.getString(1));
                            rawEvent.setTimestamp(cursor.getLong(2));
                            // A false result stops reading. Rows not yet read stay in raw_events
                            // for a later run.
                            if (!batch.O000000o(rowId, (AnalyticsEvent) rawEvent.build())) {
                                break;
                            }
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
            } catch (SQLiteException e) {
                // A database error is logged, not rethrown. Whatever the batch already holds is
                // still bundled and its rows deleted.
                store.O00000o().O0000oO().O000000o("Data loss. Error selecting raw event. appId", O00OoOo0.O000000o(queryAppId), e);
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Throwable t) {
                if (cursor != null) {
                    cursor.close();
                }
                // Closes the cursor before rethrowing; the finally block below still runs.
                throw t;
            }

            // An empty or null event list falls through to the false return without touching any
            // table.
            if (batch.O00000o0 != null && !batch.O00000o0.isEmpty()) {
                EventRecord.Builder bundle = batch.O000000o.toBuilder();
                // Events are re-added one by one below, so dropped events leave no gap in the
                // bundle.
                bundle.clearEvents();
                // Chooses where engagement time is summed: inside the loop (false) or in a second
                // pass after merging (true).
                boolean sumEngagementAfterMerge = O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000OooO);
                int screenViewIndex = -1;
                AnalyticsEvent.Builder pendingEngagement = null;
                long engagementTime = 0L;
                boolean hasRealtime = false;
                int eventCount = 0;
                int engagementIndex = -1;
                AnalyticsEvent.Builder pendingScreenView = null;

                for (int i = 0; i < batch.O00000o0.size(); i++) {
                    AnalyticsEvent.Builder event = batch.O00000o0.get(i).toBuilder();

                    // A blacklisted event is not added to the bundle and does not advance
                    // eventCount. Its row id stays in the batch, so the raw row is still deleted.
                    if (O0000Oo().O00000Oo(batch.O000000o.getAppId(), event.getName())) {
                        O0000Oo0.O00000o().O0000oo0().O000000o("Dropping blacklisted raw event. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()), O0000Oo0.O00oOooO().O000000o(event.getName()));
                        boolean isDBAccess = O0000Oo().O0000O0o(batch.O000000o.getAppId()) || O0000Oo().O0000OOo(batch.O000000o.getAppId());
                        // "_err" events are never reported this way, so reporting cannot loop on
                        // its own error events.
                        if (!isDBAccess && !"_err".equals(event.getName())) {
                            O0O0o00 utils = O0000Oo0.O0000ooo();
                            batch.O000000o.getAppId();
                            utils.O000000o(11, "_ev", event.getName(), 0);
                        }
                    } else {
                        boolean isConversion = O0000Oo().O00000o0(batch.O000000o.getAppId(), event.getName());
                        boolean eventInList = isConversion;
                        if (!isConversion) {
                            O0000o0O();
                            String name = event.getName();
                            Preconditions.checkNotEmpty(name);
                            // The hash selects a case and equals() confirms the match, so a
                            // colliding name still ends up false.
                            switch (name.hashCode()) {
                                case 94660:
                                    eventInList = name.equals("_in");
                                    break;
                                case 95025:
                                    eventInList = name.equals("_ug");
                                    break;
                                case 95027:
                                    eventInList = name.equals("_ui");
                                    break;
                                default:
                                    eventInList = false;
                                    break;
                            }
                        }

                        // Conversions and the install/update events get the "_c" and "_r" parameters
                        if (eventInList) {
                            boolean hasConversionParam = false;
                            boolean isSystemEvent = false;
                            // Existing "_c" and "_r" parameters are forced to 1 in place, whatever
                            // value they held.
                            for (int j = 0; j < event.getParamCount(); j++) {
                                if ("_c".equals(event.getParam(j).getName())) {
                                    EventParam.Builder handle = event.getParam(j).toBuilder();
                                    handle.setLongValue(1L);
                                    event.setParam(j, (EventParam) handle.build());
                                    hasConversionParam = true;
                                } else if ("_r".equals(event.getParam(j).getName())) {
                                    EventParam.Builder handle = event.getParam(j).toBuilder();
                                    handle.setLongValue(1L);
                                    event.setParam(j, (EventParam) handle.build());
                                    isSystemEvent = true;
                                }
                            }

                            // "_c" is only added to conversions. The install and update events get
                            // only "_r".
                            if (!hasConversionParam && isConversion) {
                                O0000Oo0.O00000o().O00oOooo().O000000o("Marking event as conversion", O0000Oo0.O00oOooO().O000000o(event.getName()));
                                EventParam.Builder conversionParam = EventParam.newBuilder();
                                conversionParam.setName("_c");
                                conversionParam.setLongValue(1L);
                                event.addParam(conversionParam);
                            }

                            if (!isSystemEvent) {
                                O0000Oo0.O00000o().O00oOooo().O000000o("Marking event as real-time", O0000Oo0.O00oOooO().O000000o(event.getName()));
                                EventParam.Builder realtimeParam = EventParam.newBuilder();
                                realtimeParam.setName("_r");
                                realtimeParam.setLongValue(1L);
                                event.addParam(realtimeParam);
                            }

                            // Above the configured limit the event goes through O000000o with
                            // "_r". Only events under the limit set hasRealtime, which is stored
                            // with the bundle.
                            if (O0000Ooo().O000000o(O00oOooo(), batch.O000000o.getAppId(), false, true).O00000oO > O0000Oo0.O0000oO0().O00000Oo(batch.O000000o.getAppId())) {
                                O000000o(event, "_r");
                            } else {
                                hasRealtime = true;
                            }

                            // Over the conversion limit, "_c" is dropped if the event already has
                            // "_err". Otherwise "_c" becomes "_err" = 10, keeping its position.
                            if (O0O0o00.O00000oO(event.getName()) && isConversion && O0000Ooo().O000000o(O00oOooo(), batch.O000000o.getAppId(), true, false).O00000o0 > O0000Oo0.O0000oO0().O00000Oo(batch.O000000o.getAppId(), O0000o.O0000o0)) {
                                O0000Oo0.O00000o().O0000oo0().O000000o("Too many conversions. Not logging as conversion. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                                boolean errParam = false;
                                EventParam.Builder convBuilder = null;
                                int convParamIdx = -1;
                                for (int j = 0; j < event.getParamCount(); j++) {
                                    EventParam param = event.getParam(j);
                                    if ("_c".equals(param.getName())) {
                                        convBuilder = param.toBuilder();
                                        convParamIdx = j;
                                    } else if ("_err".equals(param.getName())) {
                                        errParam = true;
                                    }
                                }
                                if (errParam && convBuilder != null) {
                                    event.removeParam(convParamIdx);
                                } else if (convBuilder != null) {
                                    // Cloned so the edited copy takes the slot without changing
                                    // the builder read from the event.
                                    EventParam.Builder errBuilder = (EventParam.Builder) convBuilder.clone();
                                    errBuilder.setName("_err");
                                    errBuilder.setLongValue(10L);
                                    event.setParam(convParamIdx, (EventParam) errBuilder.build());
                                } else {
                                    O0000Oo0.O00000o().O0000oO().O000000o("Did not find conversion parameter. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                                }
                            }
                        }

                        if (isConversion) {
                            // A snapshot of the parameters, so the indices found here still refer
                            // to the event before removeParam shifts later entries.
                            List<EventParam> params = new ArrayList<>(event.getParamsList());
                            int valueIdx = -1;
                            int currencyIdx = -1;
                            for (int j = 0; j < params.size(); j++) {
                                if ("value".equals(params.get(j).getName())) {
                                    valueIdx = j;
                                } else if ("currency".equals(params.get(j).getName())) {
                                    currencyIdx = j;
                                }
                            }
                            if (valueIdx != -1) {
                                // A value that is neither long nor double is removed, and the
                                // event goes through O000000o with "_c" and then with error 18 and
                                // "value".
                                if (!params.get(valueIdx).hasLongValue() && !params.get(valueIdx).hasDoubleValue()) {
                                    O0000Oo0.O00000o().O0000ooO().O000000o("Value must be specified with a numeric type.");
                                    event.removeParam(valueIdx);
                                    O000000o(event, "_c");
                                    O000000o(event, 18, "value");
                                } else {
                                    // A missing currency or one that is not three letters discards the value
                                    boolean invalidCurrency = true;
                                    if (currencyIdx != -1) {
                                        String currencyCode = params.get(currencyIdx).getStringValue();
                                        // The length is counted in UTF-16 units, then letters are
                                        // checked per code point. "EUR" ends with k = 3, which is
                                        // valid. "E1R" stops at k = 1, which is invalid. A
                                        // two-letter code is invalid without any scan.
                                        if (currencyCode.length() == 3) {
                                            int k;
                                            for (k = 0; k < currencyCode.length(); ) {
                                                int codePoint = currencyCode.codePointAt(k);
                                                if (!Character.isLetter(codePoint)) {
                                                    break;
                                                }
                                                k += Character.charCount(codePoint);
                                            }
                                            // Valid only when the scan reached the end, meaning
                                            // every code point was a letter.
                                            invalidCurrency = k < currencyCode.length();
                                        }
                                    }
                                    if (invalidCurrency) {
                                        O0000Oo0.O00000o().O0000ooO().O000000o("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
                                        event.removeParam(valueIdx);
                                        O000000o(event, "_c");
                                        O000000o(event, 19, "currency");
                                    }
                                }
                            }
                        }

                        // Merges engagement events with screen view events that are close in time
                        if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000Ooo)) {
                            if ("_e".equals(event.getName())) {
                                O0000o0O();
                                // Engagement events that already carry "_fr" take no part in
                                // merging.
                                if (O0O0OOO.O00000Oo((AnalyticsEvent) event.build(), "_fr") == null) {
                                    // Merges with a pending screen view at most 1000 ms away in
                                    // either direction. For example, a view at 5000 and an
                                    // engagement at 5800 are 800 ms apart and merge.
                                    if (pendingScreenView != null && Math.abs(pendingScreenView.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                        AnalyticsEvent.Builder combined = (AnalyticsEvent.Builder) pendingScreenView.clone();
                                        if (O000000o(event, combined)) {
                                            // The merged event replaces the screen view's slot.
                                            // The current "_e" is still appended below.
                                            bundle.setEvent(screenViewIndex, combined);
                                            pendingScreenView = null;
                                            pendingEngagement = null;
                                        } else {
                                            pendingEngagement = event;
                                            // eventCount counts only events added to the bundle,
                                            // so it is the bundle index this event is about to
                                            // take.
                                            engagementIndex = eventCount;
                                        }
                                    } else {
                                        pendingEngagement = event;
                                        engagementIndex = eventCount;
                                    }
                                }
                            } else if ("_vs".equals(event.getName())) {
                                O0000o0O();
                                // Screen views that already have "_et" are not merged.
                                if (O0O0OOO.O00000Oo((AnalyticsEvent) event.build(), "_et") == null) {
                                    if (pendingEngagement != null && Math.abs(pendingEngagement.getTimestamp() - event.getTimestamp()) <= 1000L) {
                                        AnalyticsEvent.Builder combined = (AnalyticsEvent.Builder) pendingEngagement.clone();
                                        if (O000000o(combined, event)) {
                                            bundle.setEvent(engagementIndex, combined);
                                            pendingScreenView = null;
                                            pendingEngagement = null;
                                        } else {
                                            pendingScreenView = event;
                                            screenViewIndex = eventCount;
                                        }
                                    } else {
                                        pendingScreenView = event;
                                        screenViewIndex = eventCount;
                                    }
                                }
                            } else if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000ooo0) && "_ab".equals(event.getName())) {
                                O0000o0O();
                                // "_ab" uses a 4000 ms window and merges only into a pending
                                // engagement, whichever came first.
                                if (O0O0OOO.O00000Oo((AnalyticsEvent) event.build(), "_et") == null && pendingEngagement != null && Math.abs(pendingEngagement.getTimestamp() - event.getTimestamp()) <= 4000L) {
                                    AnalyticsEvent.Builder combined = (AnalyticsEvent.Builder) pendingEngagement.clone();
                                    O00000Oo(combined, event);
                                    bundle.setEvent(engagementIndex, combined);
                                    pendingEngagement = null;
                                }
                            }
                        }

                        // When summing inside the loop, each "_e" adds its "_et". An "_e" with no
                        // parameters or no duration adds nothing and is only logged.
                        if (!sumEngagementAfterMerge && "_e".equals(event.getName())) {
                            if (event.getParamCount() == 0) {
                                O0000Oo0.O00000o().O0000oo0().O000000o("Engagement event does not contain any parameters. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                            } else {
                                Long durationMs = (Long) O0000o0O().O000000o((AnalyticsEvent) event.build(), "_et");
                                if (durationMs != null) {
                                    engagementTime += durationMs;
                                } else {
                                    O0000Oo0.O00000o().O0000oo0().O000000o("Engagement event does not include duration. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                                }
                            }
                        }

                        // Writes the edited event back so the batch list matches what was bundled.
                        batch.O00000o0.set(i, (AnalyticsEvent) event.build());
                        bundle.addEvent(event);
                        eventCount++;
                    }
                }

                if (sumEngagementAfterMerge) {
                    for (int i = 0; i < eventCount; i++) {
                        AnalyticsEvent bundledEvent = bundle.getEvent(i);
                        if ("_e".equals(bundledEvent.getName())) {
                            O0000o0O();
                            if (O0O0OOO.O00000Oo(bundledEvent, "_fr") != null) {
                                // Removing shifts the later events left, so both i and eventCount
                                // step back to avoid skipping the next event.
                                bundle.removeEvent(i);
                                eventCount--;
                                i--;
                                continue;
                            }
                        }
                        O0000o0O();
                        EventParam et = O0O0OOO.O00000Oo(bundledEvent, "_et");
                        if (et != null) {
                            Long timeVal = et.hasLongValue() ? et.getLongValue() : null;
                            // Only positive long durations count. Double-valued or zero "_et" adds
                            // nothing.
                            if (timeVal != null && timeVal > 0L) {
                                engagementTime += timeVal;
                            }
                        }
                    }
                }

                // Called once with false here and, on one path below, again with true after the
                // session checks.
                O000000o(bundle, engagementTime, false);

                if (!O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000o0oo)) {
                    if (O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000oO0)) {
                        O0000Ooo().O00000Oo(bundle.getAppId(), "_se");
                    }
                } else {
                    boolean hasSessionStart = false;
                    Iterator<AnalyticsEvent> eventList = bundle.getEventsList().iterator();
                    while (true) {
                        if (!eventList.hasNext()) {
                            break;
                        }
                        // Stops at the first "_s"; one session start is enough.
                        if ("_s".equals(eventList.next().getName())) {
                            hasSessionStart = true;
                            break;
                        }
                    }

                    if (hasSessionStart) {
                        O0000Ooo().O00000Oo(bundle.getAppId(), "_se");
                    }

                    ClientFlagsHolder.checkFlags();
                    // Without the flag, or when "_sid" is present, the second call runs. Otherwise
                    // a "_se" user property without a session id is removed and logged.
                    if (!O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000o) || O0O0OOO.O000000o(bundle, "_sid") >= 0) {
                        O000000o(bundle, engagementTime, true);
                    } else {
                        int engagementIdx = O0O0OOO.O000000o(bundle, "_se");
                        if (engagementIdx >= 0) {
                            bundle.removeUserProperty(engagementIdx);
                            SessionTracker.checkFlags();
                            if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O00O0OOo)) {
                                O0000Oo0.O00000o().O0000oO().O000000o("Session engagement user property is in the bundle without session ID. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                            } else {
                                O0000Oo0.O00000o().O0000oo0().O000000o("Session engagement user property is in the bundle without session ID. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                            }
                        }
                    }
                }

                if (O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000Oooo)) {
                    O0O0OOO utils = O0000o0O();
                    utils.O00000o().O00oOooo().O000000o("Checking account type status for ad personalization signals");
                    if (utils.O0000oO().O00000oO(bundle.getAppId())) {
                        O00o000 appInfo = utils.O0000oO0().O00000Oo(bundle.getAppId());
                        if (appInfo != null && appInfo.O0000O0o() && utils.O0000OOo().O0000oo()) {
                            utils.O00000o().O00oOooO().O000000o("Turning off ad personalization due to account type");
                            UserPropertyRecord.Builder npaBuilder = UserPropertyRecord.newBuilder();
                            npaBuilder.setName("_npa");
                            npaBuilder.setTimestamp(utils.O0000OOo().O0000oOo());
                            npaBuilder.setLongValue(1L);
                            UserPropertyRecord npaProperty = (UserPropertyRecord) npaBuilder.build();
                            boolean replaced = false;
                            // Replaces only the first "_npa" property found. The property is
                            // appended when none exists.
                            for (int i = 0; i < bundle.getUserPropertyCount(); i++) {
                                if ("_npa".equals(bundle.getUserProperty(i).getName())) {
                                    bundle.setUserProperty(i, npaProperty);
                                    replaced = true;
                                    break;
                                }
                            }
                            if (!replaced) {
                                bundle.addUserProperty(npaProperty);
                            }
                        }
                    }
                }

                // O000000o(bundle) runs exactly once, either here before sampling or after it,
                // depending on the same flag.
                if (O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000oo)) {
                    O000000o(bundle);
                }

                // Audiences are recomputed from the final events and user properties, replacing
                // any already present.
                bundle.clearAudiences();
                bundle.addAllAudiences(O0000o00().O000000o(bundle.getAppId(), bundle.getEventsList(), bundle.getUserPropertiesList(), Long.valueOf(bundle.getStartTimestamp()), Long.valueOf(bundle.getEndTimestamp())));

                // Applies the configured sampling rates to the bundled events
                if (O0000Oo0.O0000oO0().O0000O0o(batch.O000000o.getAppId())) {
                    Map<String, O0000OoO> aggMap = new HashMap<>();
                    List<AnalyticsEvent> filteredEvents = new ArrayList<>();
                    SecureRandom random = O0000Oo0.O0000ooo().O0000oOo();

                    for (int i = 0; i < bundle.getEventCount(); i++) {
                        AnalyticsEvent.Builder event = bundle.getEvent(i).toBuilder();
                        if (event.getName().equals("_ep")) {
                            String paramName = (String) O0000o0O().O000000o((AnalyticsEvent) event.build(), "_en");
                            O0000OoO agg = aggMap.get(paramName);
                            if (agg == null) {
                                agg = O0000Ooo().O000000o(batch.O000000o.getAppId(), paramName);
                                aggMap.put(paramName, agg);
                            }
                            // An "_ep" event is kept only when O0000Oo0 is null. "_sr" is attached
                            // only for rates above 1.
                            if (agg.O0000Oo0 == null) {
                                if (agg.O0000Oo > 1L) {
                                    O0000o0O().O000000o(event, "_sr", agg.O0000Oo);
                                }
                                if (agg.O0000OoO_2 != null && agg.O0000OoO_2) {
                                    O0000o0O().O000000o(event, "_efs", Long.valueOf(1L));
                                }
                                filteredEvents.add((AnalyticsEvent) event.build());
                            }
                        } else {
                            long srSeed = O0000Oo().O00000oo(batch.O000000o.getAppId());
                            O0000Oo0.O0000ooo();
                            long hash = O0O0o00.O000000o(event.getTimestamp(), srSeed);
                            AnalyticsEvent builtEvent = (AnalyticsEvent) event.build();

                            // Debug events are never sampled out
                            Long debugValue = 1L;
                            boolean skipSample = false;
                            // An event whose "_dbg" parameter equals 1 gets rate 1, so sampling
                            // never drops it.
                            if (!TextUtils.isEmpty("_dbg") && debugValue != null) {
                                for (EventParam param : builtEvent.getParamsList()) {
                                    if ("_dbg".equals(param.getName())) {
                                        if (debugValue.equals(param.getLongValue()) || (Object) debugValue instanceof String && debugValue.equals(param.getStringValue())
                                                || (Object) debugValue instanceof Double && debugValue.equals(param.getDoubleValue())) {
                                            skipSample = true;
                                        }
                                        break;
                                    }
                                }
                            }

                            int sampleRate;
                            if (!skipSample) {
                                sampleRate = O0000Oo().O00000o(batch.O000000o.getAppId(), event.getName());
                            } else {
                                sampleRate = 1;
                            }

                            // A rate of zero or less is logged, and the event is kept unsampled
                            // with no aggregate update.
                            if (sampleRate > 0) {
                                O0000OoO agg = aggMap.get(event.getName());
                                if (agg == null) {
                                    agg = O0000Ooo().O000000o(batch.O000000o.getAppId(), event.getName());
                                    if (agg == null) {
                                        O0000Oo0.O00000o().O0000oo0().O000000o("Event being bundled has no eventAggregate. appId, eventName", batch.O000000o.getAppId(), event.getName());
                                        if (O0000Oo0.O0000oO0().O00000oO(batch.O000000o.getAppId(), O0000o.O000o0o)) {
                                            // A missing aggregate is replaced by a fresh one with
                                            // counts of 1 at this event's timestamp, so the
                                            // write-back below still has a record.
                                            agg = new O0000OoO(batch.O000000o.getAppId(), event.getName(), 1L, 1L, 1L, event.getTimestamp(), 0L, null, null, null, null);
                                        } else {
                                            agg = new O0000OoO(batch.O000000o.getAppId(), event.getName(), 1L, 1L, event.getTimestamp());
                                        }
                                    }
                                }
                                Long eidParam = (Long) O0000o0O().O000000o((AnalyticsEvent) event.build(), "_eid");
                                boolean hasEid = eidParam != null;

                                if (sampleRate != 1) {
                                    // Keeps about one event in sampleRate. For example, a rate of
                                    // 10 keeps roughly 10% of events, and each kept event carries
                                    // "_sr" = 10 so counts can be scaled back.
                                    if (random.nextInt(sampleRate) == 0) {
                                        O0000o0O().O000000o(event, "_sr", Long.valueOf(sampleRate));
                                        filteredEvents.add((AnalyticsEvent) event.build());
                                        if (hasEid) {
                                            agg = agg.O000000o(null, Long.valueOf(sampleRate), null);
                                        }
                                        aggMap.put(event.getName(), agg.O000000o(event.getTimestamp(), hash));
                                    } else {
                                        // The stored fingerprint is preferred. Without one, it is
                                        // derived from the previous timestamp with the same seed
                                        // used for the current hash.
                                        long oldFingerprint;
                                        if (agg.O0000OOo != null) {
                                            oldFingerprint = agg.O0000OOo;
                                        } else {
                                            O0000Oo0.O0000ooo();
                                            oldFingerprint = O0O0o00.O000000o(event.getPreviousTimestamp(), srSeed);
                                        }
                                        // A sampled-out event whose hash differs from the stored
                                        // fingerprint is still kept, marked with "_efs" = 1 and
                                        // "_sr". An event with a matching fingerprint is dropped.
                                        if (oldFingerprint != hash) {
                                            O0000o0O().O000000o(event, "_efs", Long.valueOf(1L));
                                            O0000o0O().O000000o(event, "_sr", Long.valueOf(sampleRate));
                                            filteredEvents.add((AnalyticsEvent) event.build());
                                            if (hasEid) {
                                                agg = agg.O000000o(null, Long.valueOf(sampleRate), Boolean.valueOf(true));
                                            }
                                            aggMap.put(event.getName(), agg.O000000o(event.getTimestamp(), hash));
                                        } else if (hasEid) {
                                            aggMap.put(event.getName(), agg.O000000o(eidParam, null, null));
                                        }
                                    }
                                    // The continue skips the unsampled keep path below, so a
                                    // sampled event is never added twice.
                                    bundle.setEvent(i, event);
                                    continue;
                                }
                                filteredEvents.add((AnalyticsEvent) event.build());
                                // With "_eid", an unsampled event clears any sampling state left
                                // from earlier sampling.
                                if (hasEid && (agg.O0000Oo0 != null || agg.O0000Oo != null || agg.O0000OoO_2 != null)) {
                                    agg = agg.O000000o(null, null, null);
                                    aggMap.put(event.getName(), agg);
                                }
                            } else {
                                O0000Oo0.O00000o().O0000oo0().O000000o("Sample rate must be positive. event, rate", event.getName(), Integer.valueOf(sampleRate));
                                filteredEvents.add((AnalyticsEvent) event.build());
                            }
                        }
                        bundle.setEvent(i, event);
                    }

                    // Events are replaced only when some were dropped; otherwise the bundle is
                    // left as is.
                    if (filteredEvents.size() < bundle.getEventCount()) {
                        bundle.clearEvents();
                        bundle.addAllEvents(filteredEvents);
                    }

                    // Each touched aggregate is written back once, holding its last state from
                    // this batch.
                    for (Map.Entry<String, O0000OoO> entry : aggMap.entrySet()) {
                        O0000Ooo().O000000o(entry.getValue());
                    }
                }

                if (!O0000Oo0.O0000oO0().O00000oO(bundle.getAppId(), O0000o.O000oo)) {
                    O000000o(bundle);
                }

                String appId = batch.O000000o.getAppId();
                O00o000 appMeta = O0000Ooo().O00000Oo(appId);
                if (appMeta == null) {
                    O0000Oo0.O00000o().O0000oO().O000000o("Bundling raw events w/o app info. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                } else if (bundle.getEventCount() > 0) {
                    long pkgInstalledTime = appMeta.O0000oOO();
                    // Zero is treated as no value, and the field is cleared.
                    if (pkgInstalledTime != 0L) {
                        bundle.setPreviousBundleStartTimestamp(pkgInstalledTime);
                    } else {
                        bundle.clearPreviousBundleStartTimestamp();
                    }
                    long installerTime = appMeta.O0000oO();
                    // Falls back to the first value. When both are zero the end timestamp is
                    // cleared.
                    if (installerTime == 0L) {
                        installerTime = pkgInstalledTime;
                    }
                    if (installerTime != 0L) {
                        bundle.setPreviousBundleEndTimestamp(installerTime);
                    } else {
                        bundle.clearPreviousBundleEndTimestamp();
                    }
                    appMeta.O00oOoOo();
                    // The stored sequence value is narrowed to int here.
                    bundle.setBundleSequenceIndex((int) appMeta.O000O00o());
                    // Records this bundle's time range on the app record, which is saved right
                    // after.
                    appMeta.O000000o(bundle.getStartTimestamp());
                    appMeta.O00000Oo(bundle.getEndTimestamp());
                    String appInstance = appMeta.O00000oO();
                    if (appInstance != null) {
                        bundle.setAppInstanceId(appInstance);
                    } else {
                        bundle.clearAppInstanceId();
                    }
                    O0000Ooo().O000000o(appMeta);
                }

                if (bundle.getEventCount() > 0) {
                    O0000Oo0.O000000o();
                    RemoteConfig config = O0000Oo().O000000o(batch.O000000o.getAppId());
                    if (config != null && config.hasVersion()) {
                        bundle.setConfigVersion(config.getVersion());
                    } else if (!TextUtils.isEmpty(batch.O000000o.getGmpAppId())) {
                        O0000Oo0.O00000o().O0000oo0().O000000o("Did not find measurement config or missing version info. appId", O00OoOo0.O000000o(batch.O000000o.getAppId()));
                    } else {
                        bundle.setConfigVersion(-1L);
                    }
                    // The bundle is stored only when it still has events. A fully filtered batch
                    // still has its raw rows deleted below.
                    O0000Ooo().O000000o((EventRecord) bundle.build(), hasRealtime);
                }

                O00000o store2 = O0000Ooo();
                List<Long> rowIds = batch.O00000Oo;
                Preconditions.checkNotNull(rowIds);
                store2.O0000O0o();
                store2.O0000o0();

                // Row ids are longs and are appended unquoted. For example, ids 4 and 7 give
                // "rowid in (4,7)".
                StringBuilder ids = new StringBuilder("rowid in (");
                for (int i = 0; i < rowIds.size(); i++) {
                    if (i != 0) {
                        ids.append(",");
                    }
                    ids.append(rowIds.get(i).longValue());
                }
                ids.append(")");

                int deleted = store2.O0000oOo().delete("raw_events", ids.toString(), null);
                // A count mismatch is only logged; the run still completes.
                if (deleted != rowIds.size()) {
                    store2.O00000o().O0000oO().O000000o("Deleted fewer rows from raw events table than expected", Integer.valueOf(deleted), Integer.valueOf(rowIds.size()));
                }

                O00000o metaStore = O0000Ooo();
                SQLiteDatabase metaDb = metaStore.O0000oOo();
                try {
                    // Runs after the delete so metadata whose fingerprint no longer has any raw
                    // event for this app is removed. Failure is logged and does not undo the run.
                    metaDb.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)", new String[] { appId, appId });
                } catch (SQLiteException e) {
                    metaStore.O00000o().O0000oO().O000000o("Failed to remove unused event metadata. appId", O00OoOo0.O000000o(appId), e);
                }

                // Reached only when the batch held events, so the deletes and saved bundle above
                // are kept.
                O0000Ooo().O0000oOO();
                return true;
            }
            O0000Ooo().O0000oOO();
            return false;
        } finally {
            O0000Ooo().O0000ooo();
        }
    }
}
