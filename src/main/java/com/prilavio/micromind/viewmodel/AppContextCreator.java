/*
 * Rebuilds an AppContext from a safe-parcel encoded Parcel. The header read gives the offset where
 * this object's data ends, and the loop reads one tagged field at a time until that offset. Each
 * field goes to a typed reader chosen by its id. Fields missing from the parcel keep their
 * defaults (null, false or 0), and the collected values are passed to the constructor.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppContextCreator implements Parcelable.Creator {
    /**
     * Unmarshall AppContext object from parcel.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int off = SafeParcelUtils.readHeader(parcel);
        String name = null;
        String id = null;
        String extra = null;
        boolean verbose = false;
        long birthTime = 0, timeout = 0;
        Bundle metadata = null;
        while (parcel.dataPosition() < off) {
            int hdr = parcel.readInt();
            // Only the low 16 bits of the header pick the field; the whole header is still passed
            // to each reader.
            switch (0xffff & hdr) {
                case 1: birthTime = SafeParcelUtils.readLong(parcel, hdr);break;
                case 2: timeout = SafeParcelUtils.readLong(parcel, hdr);break;
                case 3: verbose = SafeParcelUtils.readBoolean(parcel, hdr);break;
                case 4: name = SafeParcelUtils.createString(parcel, hdr);break;
                case 5: id = SafeParcelUtils.createString(parcel, hdr);break;
                case 6: extra = SafeParcelUtils.createString(parcel, hdr);break;
                case 7: metadata = SafeParcelUtils.createBundle(parcel, hdr);break;
                // Unknown field ids are skipped, so a parcel carrying extra fields still decodes.
                default: SafeParcelUtils.skipField(parcel, hdr);
            }
        }
        SafeParcelUtils.enforceNoOverread(parcel, off);
        // Arguments follow field ids 1 to 7 in order.
        return new AppContext(birthTime, timeout, verbose, name, id, extra, metadata);
    }

    /**
     * Return an array of AppContext object.
     */
    @Override
    public final Object[] newArray(int i) {
        // The array has the requested length with every slot null.
        return new AppContext[i];
    }
}
