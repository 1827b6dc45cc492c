/*
 * Reports whether the app runs as an instant app and caches the answer per application context. A
 * call with a different application context computes the answer again.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;

public class InstantApps {
	private static Context sApplicationContext;
	private static Boolean sIsInstantApp;

	public static synchronized boolean isInstantApp2(Context context) {
		Context applicationContext = context.getApplicationContext();
		// Identity comparison: the cached answer is used only for the same application context
		// object.
		if (sApplicationContext != null && sIsInstantApp != null && sApplicationContext == applicationContext) {
			return sIsInstantApp.booleanValue();
		}
		// Cleared before recomputing, so a lookup that throws leaves null and the next call
		// computes again.
		sIsInstantApp = null;
		if (Preconditions.isAtLeastOreo()) {
			sIsInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
		} else {
			// Older platforms: detect by whether the instant apps runtime class can be loaded
			try {
				context.getClassLoader()
						.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
				sIsInstantApp = Boolean.valueOf(true);
			} catch (ClassNotFoundException localClassNotFoundException1) {
				sIsInstantApp = Boolean.valueOf(false);
			}
		}
		// Stored after the result, so the cache check finds both fields set together.
		sApplicationContext = applicationContext;
		return sIsInstantApp.booleanValue();
	}

}
