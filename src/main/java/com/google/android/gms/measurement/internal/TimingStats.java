/*
 * Plain holder of five mutable long fields with no behavior.
 */
package com.google.android.gms.measurement.internal;

public final class TimingStats {
    long firstTime;
    long lastTime;
    long minValue;
    long maxValue;
    long sum;
}
