/*
 * Base for safe parcelables that fixes describeContents at 0, so no special contents are reported.
 */
package com.prilavio.micromind.viewmodel;

public abstract class AbstractSafeParcelable implements SafeParcelable
{
	@Override
    public final int describeContents() 
	{
        return 0;
    }

}
