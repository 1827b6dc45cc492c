/*
 * Client-side binder proxy for the interface whose descriptor is passed to BinderProxyBase. Every
 * method writes its arguments into a request parcel in a fixed order and sends it with its own
 * transaction code. Methods that return a value use transactForReply, read the reply and then
 * recycle it; the void ones use transactAndCheck. Parcels carry no field names, so argument order,
 * types and codes must match the service's reading side exactly; reordering one write shifts every
 * value after it.
 */
package com.google.android.gms.measurement.internal;

import android.os.IBinder;
import android.os.Parcel;

import com.prilavio.micromind.viewmodel.BinderProxyBase;
import com.prilavio.micromind.viewmodel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends BinderProxyBase implements O00Oo {
    MeasurementServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final List<O0O0ooO> O000000o(String str, String str2, O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        createRequestParcel.writeString(str2);
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        Parcel transactForReply = transactForReply(16, createRequestParcel);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(O0O0ooO.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<O0O0ooO> O000000o(String str, String str2, String str3) {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        createRequestParcel.writeString(str2);
        createRequestParcel.writeString(str3);
        Parcel transactForReply = transactForReply(17, createRequestParcel);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(O0O0ooO.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<O0O0OoO> O000000o(String str, String str2, String str3, boolean z) {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        createRequestParcel.writeString(str2);
        createRequestParcel.writeString(str3);
        // The boolean travels as an int, 1 for true and 0 for false, and the reading side must
        // decode it the same way.
        createRequestParcel.writeInt(z ? 1 : 0);
        // Transaction 15 returns user attributes rather than conditional properties, so the reply
        // is read with O0O0OoO.CREATOR.
        Parcel transactForReply = transactForReply(15, createRequestParcel);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(O0O0OoO.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<O0O0OoO> O000000o(String str, String str2, boolean z, O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeString(str);
        createRequestParcel.writeString(str2);
        // Here the boolean comes before the parcel, unlike transaction 15, which puts it last.
        createRequestParcel.writeInt(z ? 1 : 0);
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        Parcel transactForReply = transactForReply(14, createRequestParcel);
        ArrayList createTypedArrayList = transactForReply.createTypedArrayList(O0O0OoO.CREATOR);
        transactForReply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void O000000o(long j, String str, String str2, String str3) {
        Parcel createRequestParcel = createRequestParcel();
        createRequestParcel.writeLong(j);
        createRequestParcel.writeString(str);
        createRequestParcel.writeString(str2);
        createRequestParcel.writeString(str3);
        transactAndCheck(10, createRequestParcel);
    }

    @Override
    public final void O000000o(O0000o0O eventRecord, O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, eventRecord);
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        transactAndCheck(1, createRequestParcel);
    }

    @Override
    public final void O000000o(O0000o0O eventRecord, String str, String str2) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, eventRecord);
        createRequestParcel.writeString(str);
        createRequestParcel.writeString(str2);
        transactAndCheck(5, createRequestParcel);
    }

    @Override
    public final void O000000o(O0O0OoO userAttributeParcel, O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, userAttributeParcel);
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        transactAndCheck(2, createRequestParcel);
    }

    @Override
    public final void O00000o0(O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        transactAndCheck(6, createRequestParcel);
    }

    @Override
    public final void O000000o(O0O0ooO conditionalUserProperty) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, conditionalUserProperty);
        transactAndCheck(13, createRequestParcel);
    }

    @Override
    public final void O000000o(O0O0ooO conditionalUserProperty, O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, conditionalUserProperty);
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        transactAndCheck(12, createRequestParcel);
    }

    @Override
    public final byte[] O000000o(O0000o0O eventRecord, String str) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, eventRecord);
        createRequestParcel.writeString(str);
        Parcel transactForReply = transactForReply(9, createRequestParcel);
        byte[] createByteArray = transactForReply.createByteArray();
        transactForReply.recycle();
        return createByteArray;
    }

    @Override
    public final String O00000Oo(O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        Parcel transactForReply = transactForReply(11, createRequestParcel);
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }

    @Override
    public final void O000000o(O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        transactAndCheck(4, createRequestParcel);
    }

    @Override
    public final void O00000o(O0O0o0O conditionalUserPropertyParcel) {
        Parcel createRequestParcel = createRequestParcel();
        ParcelWriter.writeValue(createRequestParcel, conditionalUserPropertyParcel);
        // Transactions 4 and 18 send the same payload and differ only in transaction code, 4
        // against 18.
        transactAndCheck(18, createRequestParcel);
    }
}
