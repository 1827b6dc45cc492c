/*
 * Declares a binder interface, since it extends IInterface. Its overloaded calls pass O0000o0O
 * records, O0O0OoO and O0O0ooO objects and O0O0o0O arguments, and they return lists, a byte array,
 * a string or nothing.
 */
package com.google.android.gms.measurement.internal;

import android.os.IInterface;

import java.util.List;

public interface O00Oo extends IInterface {
    List<O0O0ooO> O000000o(String first, String second, O0O0o0O info);

    List<O0O0ooO> O000000o(String first, String second, String third);

    List<O0O0OoO> O000000o(String first, String second, String third, boolean flag);

    List<O0O0OoO> O000000o(String first, String second, boolean flag, O0O0o0O info);

    void O000000o(long time, String first, String second, String third);

    void O000000o(O0000o0O event, O0O0o0O info);

    void O000000o(O0000o0O event, String first, String second);

    void O000000o(O0O0OoO attribute, O0O0o0O info);

    void O000000o(O0O0o0O info);

    void O000000o(O0O0ooO property);

    void O000000o(O0O0ooO property, O0O0o0O info);

    /**
     * This is the only call returning raw bytes; it takes an O0000o0O record and one string.
     */
    byte[] O000000o(O0000o0O event, String first);

    String O00000Oo(O0O0o0O info);

    void O00000o(O0O0o0O info);

    void O00000o0(O0O0o0O info);
}
