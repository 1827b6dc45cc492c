/*
 * Lazily builds one process-wide PackageHelper on the first request. Later calls return that
 * helper whatever context they pass.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;

/**
 * Holds a single shared PackageHelper.
 */
public class PackageHelperProvider 
{

	private static PackageHelperProvider  sInstance;
	private          PackageHelper mHelper = null;

	static 
	{
		sInstance = new PackageHelperProvider();
	}
	
	private final synchronized PackageHelper ensureHelper(Context context) 
	{
		if (mHelper == null) 
		{
			PackageHelper h = null;	
			// Prefers the application context so the shared helper does not keep the caller's
			// context; falls back to the given context when there is none.
			if (context.getApplicationContext() != null) 
			{
				h = new PackageHelper(context.getApplicationContext());
			} 
			else 
			{
				h = new PackageHelper(context);
			}
			mHelper = h;
		}
		return mHelper;
	}
	
	public static PackageHelper getPackageHelper(Context context) 
	{
		return sInstance.ensureHelper(context);
	}

}
