/*
 * Accumulates per-filter evaluation state for one app id and turns it into an AudienceFilterState
 * message. An instance starts either fresh, with empty bit sets and maps, or restored from stored
 * bit sets, a single-value-per-filter map and a snapshot. The O0O0oo overload folds results in one
 * at a time: it sets bits and records values divided by 1000 under each filter id. The int
 * overload later reads those same shared bit sets and maps to build the output, optionally merging
 * in the snapshot's timestamp lists. Both overloads consult the owner's per-app checks, so their
 * behavior depends on those lookups.
 */
package com.google.android.gms.measurement.internal;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.prilavio.micromind.viewmodel.AudienceFilterState;
import com.prilavio.micromind.viewmodel.ClientFlagsHolder;
import com.prilavio.micromind.viewmodel.ExperimentFlagsKt;
import com.prilavio.micromind.viewmodel.FilterData;
import com.prilavio.micromind.viewmodel.LongEntry;
import com.prilavio.micromind.viewmodel.LongListEntry;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class O0O0oO0 {
    private final O0O0o0o O0000OOo;
    private String O000000o;
    private boolean O00000Oo;
    /**
     * Per-filter bits, indexed by filter id; they are written from result.O00000o and emitted as
     * the bool values.
     */
    BitSet O00000o;
    /**
     * Per-filter bits, written from result.O00000o0 and emitted as the bool overrides.
     */
    private BitSet O00000oO;
    /**
     * Filter id to a single value; for each id, only the largest divided-by-1000 value seen is
     * kept.
     */
    private Map<Integer, Long> O00000oo;
    /**
     * Filter id to a list of divided-by-1000 values; the builder sorts each list before emitting
     * it.
     */
    private Map<Integer, List<Long>> O0000O0o;
    private FilterData O00000o0;

    O0O0oO0(O0O0o0o owner, String appId, FilterData snapshot, BitSet bvs, BitSet bos,
            Map ts, Map tls, O0O0oO marker) {
        this.O0000OOo = owner;
        this.O000000o = appId;
        this.O00000o = bvs;
        this.O00000oO = bos;
        this.O00000oo = ts;
        // Each entry of tls becomes a one-element list, so later results append after the restored
        // value; if tls is null, the map starts empty.
        this.O0000O0o = new ArrayMap();
        if (tls != null) {
            for (Integer key : (Set<Integer>) tls.keySet()) {
                List<Long> list = new ArrayList<>();
                list.add((Long) tls.get(key));
                this.O0000O0o.put(key, list);
            }
        }
        // Restored state is marked not fresh, which is one of the conditions for the snapshot
        // merge in the builder.
        this.O00000Oo = false;
        this.O00000o0 = snapshot;
    }

    O0O0oO0(O0O0o0o owner, String appId, O0O0oO marker) {
        this.O0000OOo = owner;
        this.O000000o = appId;
        // A fresh instance has no snapshot, so the builder never calls setSnapshot for it and
        // skips the merge.
        this.O00000Oo = true;
        this.O00000o = new BitSet();
        this.O00000oO = new BitSet();
        this.O00000oo = new ArrayMap();
        this.O0000O0o = new ArrayMap();
    }

    @NonNull
    final AudienceFilterState O000000o(int filterId, List<Integer> excludedFilterIds) {
        AudienceFilterState.Builder state = AudienceFilterState.newBuilder();
        state.setFilterId(filterId);
        state.setFresh(this.O00000Oo);
        if (this.O00000o0 != null) {
            state.setSnapshot(this.O00000o0);
        }
        FilterData.Builder data = FilterData.newBuilder();
        data.setBoolValues(O0O0OOO.O000000o(this.O00000o));
        data.setBoolOverrides(O0O0OOO.O000000o(this.O00000oO));
        List<LongEntry> timestamps;
        // A null ts map from the restoring constructor makes setTimestamps receive null, not an
        // empty list.
        if (this.O00000oo == null) {
            timestamps = null;
        } else {
            timestamps = new ArrayList(this.O00000oo.size());
            for (int k : this.O00000oo.keySet()) {
                LongEntry.Builder timestamp = LongEntry.newBuilder();
                timestamp.setKey(k);
                timestamp.setValue(((Long) this.O00000oo.get(k)).longValue());
                timestamps.add((LongEntry) timestamp.build());
            }
        }
        data.setTimestamps(timestamps);
        List<LongListEntry> timestampLists;
        if (this.O0000O0o == null) {
            timestampLists = Collections.emptyList();
        } else {
            timestampLists = new ArrayList(this.O0000O0o.size());
            for (Integer key : this.O0000O0o.keySet()) {
                LongListEntry.Builder entry = LongListEntry.newBuilder();
                entry.setKey(key.intValue());
                List<Long> values = this.O0000O0o.get(key);
                if (values != null) {
                    // The sort happens in place, so the field's own lists also stay sorted after
                    // this call.
                    Collections.sort(values);
                    entry.addAllValues(values);
                }
                timestampLists.add((LongListEntry) entry.build());
            }
        }
        ClientFlagsHolder.isClientFlagEnabled();
        // The snapshot merge runs only for restored (not fresh) state and only when this check is
        // false for the app.
        if (!this.O0000OOo.O0000Ooo().O00000o(this.O000000o, O0000o.O000oO0o)
                && !state.isFresh()) {
            List<LongListEntry> snapshotTimestampLists = state.getSnapshot().getTimestampLists();
            if (!snapshotTimestampLists.isEmpty()) {
                List<LongListEntry> updatedTimestampLists = new ArrayList(timestampLists);
                // Carry the last timestamp of each snapshot list over into the new lists
                Map<Integer, Long> earliestTimestampMap = new ArrayMap();
                for (LongListEntry entry : snapshotTimestampLists) {
                    if (entry.hasKey() && entry.getValuesCount() > 0) {
                        earliestTimestampMap.put(entry.getKey(), entry.getValues(entry.getValuesCount() - 1));
                    }
                }
                for (int i = 0; i < updatedTimestampLists.size(); i++) {
                    LongListEntry entry = (LongListEntry) updatedTimestampLists.get(i);
                    // Removing the key, rather than reading it, leaves in the map only the
                    // snapshot keys that have no matching new list; those leftovers are appended
                    // below.
                    Long earliestTimestampValue = (Long) earliestTimestampMap.remove(entry.hasKey() ? Integer.valueOf(entry.getKey()) : null);
                    // An excluded filter id keeps its new list unchanged, but its carried value
                    // was already removed, so no separate entry is added for it either.
                    if (!(earliestTimestampValue == null || (excludedFilterIds != null && excludedFilterIds.contains(entry.getKey())))) {
                        List<Long> timestampList = new ArrayList();
                        // The carried value is prepended only if it is older than the first new
                        // value. For example, a snapshot ending in 40 with a new list [50, 60]
                        // gives [40, 50, 60], while a snapshot ending in 55 leaves [50, 60].
                        if (earliestTimestampValue.longValue() < entry.getValues(0)) {
                            timestampList.add(earliestTimestampValue);
                        }
                        timestampList.addAll(entry.getValuesList());
                        LongListEntry.Builder merged = entry.toBuilder();
                        merged.clearValues();
                        merged.addAllValues(timestampList);
                        updatedTimestampLists.set(i, (LongListEntry) merged.build());
                    }
                }
                // Keys found only in the snapshot get a one-element list holding their carried
                // value.
                for (Integer key : earliestTimestampMap.keySet()) {
                    LongListEntry.Builder entry = LongListEntry.newBuilder();
                    entry.setKey(key.intValue());
                    entry.addValues(((Long) earliestTimestampMap.get(key)).longValue());
                    updatedTimestampLists.add((LongListEntry) entry.build());
                }
                timestampLists = updatedTimestampLists;
            }
        }
        data.setTimestampLists(timestampLists);
        state.setData(data);
        return (AudienceFilterState) state.build();
    }

    /**
     * Callers pass one result per filter; any null field in the result leaves the matching state
     * untouched.
     */
    final void O000000o(@NonNull O0O0oo result) {
        int filterId = result.O000000o();
        if (result.O00000o0 != null) {
            this.O00000oO.set(filterId, result.O00000o0.booleanValue());
        }
        if (result.O00000o != null) {
            this.O00000o.set(filterId, result.O00000o.booleanValue());
        }
        if (result.O00000oO != null) {
            Long lowerBound = (Long) this.O00000oo.get(Integer.valueOf(filterId));
            // Keeps the maximum. For example, with a stored value of 5, a result of 7999 becomes 7
            // and replaces it, while 4999 becomes 4 and is ignored.
            long lb = result.O00000oO.longValue() / 1000;
            if (lowerBound == null || lb > lowerBound.longValue()) {
                this.O00000oo.put(Integer.valueOf(filterId), Long.valueOf(lb));
            }
        }
        if (result.O00000oo != null) {
            List<Long> list = (List) this.O0000O0o.get(Integer.valueOf(filterId));
            if (list == null) {
                list = new ArrayList();
                this.O0000O0o.put(Integer.valueOf(filterId), list);
            }
            ClientFlagsHolder.isClientFlagEnabled();
            // Either check may empty the list before the new value is added, so the list then
            // holds only this result's value.
            if (this.O0000OOo.O0000Ooo().O00000o(this.O000000o, O0000o.O000oO0o) && result.O00000Oo()) {
                list.clear();
            }
            ExperimentFlagsKt.checkExperimentFlags();
            if (this.O0000OOo.O0000Ooo().O00000o(this.O000000o, O0000o.O000oOOO) && result.O00000o0()) {
                list.clear();
            }
            ExperimentFlagsKt.checkExperimentFlags();
            // With this check on, values are deduplicated. For example, a list [7] and a result of
            // 7500 give 7, which is already present, so nothing is added.
            if (this.O0000OOo.O0000Ooo().O00000o(this.O000000o, O0000o.O000oOOO)) {
                long ub = result.O00000oo.longValue() / 1000;
                if (!list.contains(Long.valueOf(ub))) {
                    list.add(Long.valueOf(ub));
                    return;
                }
                return;
            }
            // Without that check, the value is appended even if it is a duplicate.
            long upperBound = result.O00000oo.longValue();
            list.add(Long.valueOf(upperBound / 1000));
        }
    }
}
