/*
 * Queued task for O00oOo0o.O000000o(O0O0OoO) that delivers a user attribute. It reads the service
 * only when run, so the data is dropped with a log if the connection is gone by then.
 */
package com.google.android.gms.measurement.internal;

final class O00oOoOO implements Runnable {
    private final O00oOo0o O0000O0o;
    private final boolean O00000o;
    private final O0O0OoO O00000oO;
    private final O0O0o0O O00000oo;

    O00oOoOO(O00oOo0o connection, boolean stored, O0O0OoO attribute, O0O0o0O callData) {
        this.O0000O0o = connection;
        this.O00000o = stored;
        this.O00000oO = attribute;
        this.O00000oo = callData;
    }

    @Override
    public final void run() {
        O00Oo service = this.O0000O0o.O00000o;
        if (service == null) {
            this.O0000O0o.O00000o().O0000oO().O000000o("Discarding data. Failed to set user property");
            return;
        }
        // A successful local write passes null, so only the stored batch is sent; otherwise the
        // attribute is appended after it. O000O0oO then pushes the idle disconnect back.
        this.O0000O0o.O000000o(service, this.O00000o ? null : this.O00000oO, this.O00000oo);
        this.O0000O0o.O000O0oO();
    }
}
