/*
 * Rebuilds a Feature from a tagged-field parcel. It takes a string from field 1, an int from field
 * 2 and a long from field 3, skips other ids, and checks that reading ended exactly at the
 * object's end.
 */
package com.prilavio.micromind.viewmodel;

import android.os.Parcel;

public final class FeatureCreator
    implements android.os.Parcelable.Creator
{

	@Override
	public final Object createFromParcel(Parcel parcel)
    {
        // readHeader also checks the object header id and that the object's end lies within the
        // parcel.
        int i = SafeParcelUtils.readHeader(parcel);
        String s = null;
        int j = 0;
        // Field 3 stays -1 when the parcel lacks it.
        long l = -1L;
        do
        {
            if(parcel.dataPosition() < i)
            {
                int k = parcel.readInt();
                switch(0xffff & k)
                {
                case 1:
                    s = SafeParcelUtils.createString(parcel, k);
                    break;

                case 2:
                    j = SafeParcelUtils.readInt(parcel, k);
                    break;

                case 3:
                    l = SafeParcelUtils.readLong(parcel, k);
                    break;

                default:
                    SafeParcelUtils.skipField(parcel, k);
                    break;
                }
                continue;
            }
            SafeParcelUtils.enforceNoOverread(parcel, i);
            return new Feature(s, j, l);
        } while(true);
    
    }
	
	@Override
	public final Object[] newArray(int i)
    {
        return new Feature[i];
    }

	

}
