package com.google.android.gms.measurement.internal;

public final class O00oOo00 {
    // Screen class name.
    public final String O00000Oo;
    // Screen name, may be null.
    public final String O000000o;
    // Screen id.
    public final long O00000o0;
    /**
     * Marks pending time tracking for this screen; it is cleared after a successful report.
     */
    boolean O00000o;

    public O00oOo00(String screenName, String screenClass, long id) {
        this.O000000o = screenName;
        this.O00000Oo = screenClass;
        this.O00000o0 = id;
        this.O00000o = false;
    }
}
