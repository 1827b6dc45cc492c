/*
 * Rebuilds an AccountInfo from a parcel in the tagged-field layout. Each field is matched by its
 * id, and any field absent from the parcel keeps its default of 0 or null.
 */
package com.prilavio.micromind.viewmodel;

import android.app.PendingIntent;
import android.os.Parcel;

public final class AccountInfoCreator
	implements android.os.Parcelable.Creator
{

	@Override
	public final Object createFromParcel(Parcel parcel)
    {

		// End position of this object's data; the loop reads fields until the parcel reaches it.
		int i = SafeParcelUtils.readHeader(parcel);
        int j = 0;
        PendingIntent pendingintent = null;
        String s = null;
        int k = 0;
        do
        {
            if(parcel.dataPosition() < i)
            {
                int l = parcel.readInt();
                // The low 16 bits of each field header hold the field id; the high bits carry its
                // size.
                switch(0xffff & l)
                {
	                case 1:
	                    j = SafeParcelUtils.readInt(parcel, l);
	                    break;
	
	                case 2:
	                    k =com.prilavio.micromind.viewmodel. SafeParcelUtils.readInt(parcel, l);
	                    break;
	
	                case 3:
	                    pendingintent = (PendingIntent)SafeParcelUtils.createParcelable(parcel, l, PendingIntent.CREATOR);
	                    break;
	
	                case 4:
	                    s = SafeParcelUtils.createString(parcel, l);
	                    break;
	
	                default:
	                    // Fields with other ids are jumped over by their size, so the next header
	                    // is still read from the right place.
	                    SafeParcelUtils.skipField(parcel, l);
                }
                continue;
            }
            // Throws unless reading stopped exactly at the object's end.
            SafeParcelUtils.enforceNoOverread(parcel, i);
            return new AccountInfo(j, k, pendingintent, s);
        } while(true);
    
    }
	
	@Override
	public final Object[] newArray(int i)
    {
        return new AccountInfo[i];
    }

	

}
