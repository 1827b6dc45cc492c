/*
 * An O0O00o0 whose O0000o0o hook returns false; the constructor only forwards its argument.
 */
package com.google.android.gms.measurement.internal;

final class O00oOOo extends O0O00o0 {
    @Override
    protected final boolean O0000o0o() {
        return false;
    }

    public O00oOOo(O0O0O0o appEventProcessor) {
        super(appEventProcessor);
    }
}
