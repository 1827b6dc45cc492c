/*
 * Immutable record holding two non-empty keys, counters, timestamps and optional values. Each with
 * method returns a new record that copies every field except the ones it replaces, and every
 * instance passes the same constructor checks.
 */
package com.google.android.gms.measurement.internal;

import com.prilavio.micromind.viewmodel.Preconditions;

final class MeasurementRecord {
    final String primaryKey;
    final String secondaryKey;
    final long count;
    final long secondaryCount;
    final long timestamp;
    final long markTimestamp;
    final Long markValue;
    final Long firstOptionalValue;
    final Long secondOptionalValue;
    final Boolean optionalFlag;
    final long extraCount;

    MeasurementRecord(String str, String str2, long j, long j2, long j3) {
        // The short form sets extraCount and markTimestamp to 0 and leaves all optional fields
        // null; its fifth argument becomes timestamp, not extraCount.
        this(str, str2, j, j2, 0, j3, 0, null, null, null, null);
    }

    MeasurementRecord(String str, String str2, long j, long j2, long j3, long j4, long j5, Long l, Long l2, Long l3, Boolean bool) {
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        boolean z = true;
        // count, secondaryCount, extraCount and markTimestamp must be non-negative; timestamp is
        // not checked.
        Preconditions.checkArgument(j >= 0);
        Preconditions.checkArgument(j2 >= 0);
        // Same test as j3 >= 0, applied to the value stored as extraCount.
        Preconditions.checkArgument(j3 < 0 ? false : z);
        Preconditions.checkArgument(j5 >= 0);
        this.primaryKey = str;
        this.secondaryKey = str2;
        this.count = j;
        this.secondaryCount = j2;
        this.extraCount = j3;
        this.timestamp = j4;
        this.markTimestamp = j5;
        this.markValue = l;
        this.firstOptionalValue = l2;
        this.secondOptionalValue = l3;
        this.optionalFlag = bool;
    }

    final MeasurementRecord withTimestamp(long j) {
        long j2 = j;
        return new MeasurementRecord(this.primaryKey, this.secondaryKey, this.count, this.secondaryCount, this.extraCount, j2, this.markTimestamp, this.markValue, this.firstOptionalValue, this.secondOptionalValue, this.optionalFlag);
    }

    final MeasurementRecord withMark(long j, long j2) {
        long j3 = j;
        long j4 = j2;
        // The mark time and the mark value are replaced together, with the value boxed.
        return new MeasurementRecord(this.primaryKey, this.secondaryKey, this.count, this.secondaryCount, this.extraCount, this.timestamp, j3, Long.valueOf(j4), this.firstOptionalValue, this.secondOptionalValue, this.optionalFlag);
    }

    final MeasurementRecord withOptionalValues(Long l, Long l2, Boolean bool) {
        // A false flag is stored as null.
        Boolean bool2 = (bool == null || bool.booleanValue()) ? bool : null;
        return new MeasurementRecord(this.primaryKey, this.secondaryKey, this.count, this.secondaryCount, this.extraCount, this.timestamp, this.markTimestamp, this.markValue, l, l2, bool2);
    }
}
