/*
 * Carries a package name, an optional certificate and two booleans across a Parcel as
 * SafeParcelUtils fields 1 to 4. One constructor receives the certificate as an IBinder and turns
 * its unwrapped bytes into a PrecomputedCertificate. The other constructor takes a CertificateBase
 * directly. writeToParcel turns the certificate back into a binder with asBinder.
 */
package com.prilavio.micromind.viewmodel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

public final class CertificateInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CertificateInfo> CREATOR = new CertificateCreator();
    private final CertificateBase certificate;
    private final String packageName;
    private final boolean testKeysAllowed;
    private final boolean debugAllowed;

    CertificateInfo(String packageName, IBinder certificateBinder, boolean testKeysAllowed, boolean debugAllowed) {
        this.packageName = packageName;

        CertificateBase tempCertificate = null;
        // Three cases leave certificate null: a null binder, unwrapped bytes that are null, or a
        // RemoteException. Only the last two log an error.
        if (certificateBinder != null) {
            try {
                // This call chain can throw RemoteException, which is caught below rather than
                // propagated.
                ObjectWrapper objectWrapper = com.google.android.gms.common.internal.O000O0oo.O000000o(certificateBinder).O00000Oo();
                byte[] certificateBytes = objectWrapper == null ? null : (byte[]) ObjectWrapperFactory.unwrap(objectWrapper);
                if (certificateBytes != null) {
                    tempCertificate = new PrecomputedCertificate(certificateBytes);
                } else {
                    Log.e("GoogleCertificatesQuery", "Could not unwrap certificate");
                }
            } catch (RemoteException e) {
                Log.e("GoogleCertificatesQuery", "Could not unwrap certificate", e);
            }
        }

        this.certificate = tempCertificate;
        this.testKeysAllowed = testKeysAllowed;
        this.debugAllowed = debugAllowed;
    }

    CertificateInfo(String packageName, CertificateBase certificate, boolean testKeysAllowed, boolean debugAllowed) {
        this.packageName = packageName;
        this.certificate = certificate;
        this.testKeysAllowed = testKeysAllowed;
        this.debugAllowed = debugAllowed;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        // finishObjectHeader closes the header opened here using this offset, so every field write
        // must stay between the two calls.
        int beginObjectHeader = SafeParcelUtils.beginObjectHeader(dest);
        SafeParcelUtils.writeString(dest, 1, packageName, false);
        // A null certificate is written as a null binder. This matches the null that the binder
        // constructor leaves on failure.
        SafeParcelUtils.writeBinder(dest, 2, certificate == null ? null : certificate.asBinder(), false);
        SafeParcelUtils.writeBoolean(dest, 3, testKeysAllowed);
        SafeParcelUtils.writeBoolean(dest, 4, debugAllowed);
        SafeParcelUtils.finishObjectHeader(dest, beginObjectHeader);
    }
}
