/*
 * Thin wrapper that sends package, permission and app-op queries through one stored Context and
 * its PackageManager. Each method makes one platform call. Exceptions such as
 * NameNotFoundException pass through to the caller. isCallerInstantApp also uses InstantApps for
 * calls from this process.
 */
package com.prilavio.micromind.viewmodel;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Build;

public class PackageHelper
{
	private final Context mContext;
	
	public PackageHelper(Context context)
	{
		this.mContext = context;
	}
	
	public final String[] getPackagesForUid2(int i)
    {
		return this.mContext.getPackageManager().getPackagesForUid(i);
    }
	
	public int checkCallingPermission(String permName)
	{
		return mContext.checkCallingOrSelfPermission(permName);
	}

	public int checkPermission2(String permName, String pkgName) 
	{
		return mContext.getPackageManager().checkPermission(permName, pkgName);
	}

	@TargetApi(19)
	public final boolean checkPackageOp(int i, String s) 
	{
		int sdkInt = Build.VERSION.SDK_INT;
		try {
			((AppOpsManager)mContext.getSystemService("appops")).checkPackage(i, s);
			return true;
		} catch (SecurityException e) {
			return false;
		}
	}

	public ApplicationInfo getApplicationInfo2(String s, int i)
	    throws android.content.pm.PackageManager.NameNotFoundException
	{
	    return mContext.getPackageManager().getApplicationInfo(s, i);
	}

	/**
	 * Decides instant-app status for the app making the current binder call.
	 */
	public boolean isCallerInstantApp() 
	{
		boolean flag = false;
		
		// A call from this process is answered from the app's own cached status.
		if (Binder.getCallingUid() == android.os.Process.myUid())
		{
			return InstantApps.isInstantApp2(mContext);
		}
		// For other callers the uid is mapped to a package name. With no name, or below Oreo, the
		// result is false.
		if (Preconditions.isAtLeastOreo())
		{
			flag = false;		
			String s = mContext.getPackageManager().getNameForUid(Binder.getCallingUid());
			if (s != null)
				flag = mContext.getPackageManager().isInstantApp(s);
		}
		
		return flag;

	}

	public PackageInfo getPackageInfo2(String pkgName, int flag)
			throws android.content.pm.PackageManager.NameNotFoundException {
		return mContext.getPackageManager().getPackageInfo(pkgName, flag);
	}

	public CharSequence getAppLabel(String pkgName) throws android.content.pm.PackageManager.NameNotFoundException 
	{
		// Resolves the ApplicationInfo with flags 0, then asks for its label.
		return mContext.getPackageManager().getApplicationLabel(mContext.getPackageManager().getApplicationInfo(pkgName, 0));
	}

	public final PackageInfo getSignaturePackageInfo(String s) throws android.content.pm.PackageManager.NameNotFoundException 
	{
	    return mContext.getPackageManager().getPackageInfo(s, 64);
	}

}
