package com.google.android.gms.measurement.internal;

/**
 * Core-holding base of the initializable components.
 */
abstract class O00OooOO extends MeasurementServiceHolder {
    O00OooOO(MeasurementCore core) {
        super(core);
    }
}
