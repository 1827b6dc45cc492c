/*
 * Declares overloaded operations on string keys, Bundles and maps, plus a listener registration, a
 * boolean switch, and getters for strings and a long; implementers define all behavior.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface O00oOOOo {
    String O000000o();

    List<Bundle> O000000o(String firstValue, String secondValue);

    Map<String, Object> O000000o(String firstValue, String secondValue, boolean flag);

    void O000000o(Bundle bundle);

    void O000000o(O00o0ooo listener);

    void O000000o(String value);

    void O000000o(String firstValue, String secondValue, Bundle bundle);

    void O000000o(boolean enabled);

    int O00000Oo(String value);

    String O00000Oo();

    void O00000Oo(String firstValue, String secondValue, Bundle bundle);

    String O00000o();

    String O00000o0();

    void O00000o0(String value);

    long O00000oO();
}
