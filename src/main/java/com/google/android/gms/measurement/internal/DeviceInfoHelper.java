/*
 * Measurement component that gathers device facts and caches them on the instance. Initialization
 * records the time-zone offset in minutes and a lowercase language-country tag, and the getters
 * return these only after requireInitialized. isGooglePlayServicesInstalled looks up the package
 * once and keeps the answer for the life of the object. The worker-thread account check asks the
 * account manager about two features and caches a yes or no, together with the time of the check,
 * for one day; resetAccountsCheck clears that cache.
 */
package com.google.android.gms.measurement.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.WorkerThread;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.DefaultClock;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class DeviceInfoHelper extends MeasurementComponent {
    private AccountManager accountManager;
    /**
     * Null means not cached or expired; every path that computes a fresh answer sets it together
     * with accountsCheckTime.
     */
    private Boolean cachedAccountsResult;
    private Boolean gmsInstalled;
    private long accountsCheckTime;
    private String localeTag;
    private long timeZoneOffsetMinutes;

    DeviceInfoHelper(MeasurementCore measurementCore) {
        super(measurementCore);
    }

    public final boolean isGooglePlayServicesInstalled(Context context) {
        if (this.gmsInstalled == null) {
            checkState();
            // Set to false before the lookup, so a missing package manager or a
            // NameNotFoundException still leaves a cached answer.
            this.gmsInstalled = Boolean.valueOf(false);
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // Only a successful lookup matters; the returned package info is discarded.
                    packageManager.getPackageInfo("com.google.android.gms", 128);
                    this.gmsInstalled = Boolean.valueOf(true);
                }
            } catch (PackageManager.NameNotFoundException e) {
                // Package is missing; the flag stays false.
            }
        }
        return this.gmsInstalled.booleanValue();
    }

    @Override
    protected final boolean onInitialize() {
        Calendar instance = Calendar.getInstance();
        // Zone offset plus daylight saving offset, converted to minutes.
        this.timeZoneOffsetMinutes = TimeUnit.MINUTES.convert((long) (instance.get(15) + instance.get(16)), TimeUnit.MILLISECONDS);
        Locale locale = Locale.getDefault();
        String lowerCase = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String lowerCase2 = locale.getCountry().toLowerCase(Locale.ENGLISH);
        StringBuilder sb = new StringBuilder(String.valueOf(lowerCase).length() + 1 + String.valueOf(lowerCase2).length());
        sb.append(lowerCase);
        sb.append("-");
        sb.append(lowerCase2);
        // An English US locale gives "en-us"; an empty country leaves a trailing dash, as in
        // "en-".
        this.localeTag = sb.toString();
        return false;
    }

    public final long getTimeZoneOffsetMinutes() {
        requireInitialized();
        return this.timeZoneOffsetMinutes;
    }

    public final String getLocaleTag() {
        requireInitialized();
        return this.localeTag;
    }

    @WorkerThread
    final long getAccountsCheckTime() {
        checkOnWorkerThread();
        return this.accountsCheckTime;
    }

    @WorkerThread
    final boolean hasDasherOrUnicornAccounts() {
        checkOnWorkerThread();
        long now = ((DefaultClock) getClock()).currentTimeMillis();
        // The cached result is kept for one day.
        if (now - this.accountsCheckTime > 86400000) {
            this.cachedAccountsResult = null;
        }
        if (this.cachedAccountsResult != null) {
            return this.cachedAccountsResult.booleanValue();
        }
        try {
            // Any result other than 0, the granted code, is cached as false for a day instead of
            // being retried on each call.
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.GET_ACCOUNTS") != 0) {
                getLogger().getInfoLogger().logMessage("Permission error checking for dasher/unicorn accounts");
                this.accountsCheckTime = now;
                this.cachedAccountsResult = Boolean.valueOf(false);
                return false;
            }
            if (this.accountManager == null) {
                this.accountManager = AccountManager.get(getContext());
            }
            // getResult blocks until the account manager answers, so this call must stay on a
            // worker thread.
            Account[] accountArr = (Account[]) this.accountManager.getAccountsByTypeAndFeatures("com.google", new String[]{"service_HOSTED"}, null, null).getResult();
            if (accountArr != null && accountArr.length > 0) {
                this.cachedAccountsResult = Boolean.valueOf(true);
                this.accountsCheckTime = now;
                return true;
            }
            // The second feature is queried only when the first one finds no account.
            Account[] accountArr2 = (Account[]) this.accountManager.getAccountsByTypeAndFeatures("com.google", new String[]{"service_uca"}, null, null).getResult();
            if (accountArr2 == null || accountArr2.length <= 0) {
                this.accountsCheckTime = now;
                this.cachedAccountsResult = Boolean.valueOf(false);
                return false;
            }
            this.cachedAccountsResult = Boolean.valueOf(true);
            this.accountsCheckTime = now;
            return true;
        } catch (AuthenticatorException | IOException | OperationCanceledException e) {
            // Failures are logged, then fall through to caching false with the current time.
            getLogger().getWarnLogger().logMessageWithArg("Exception checking account types", e);
        }
        this.accountsCheckTime = now;
        this.cachedAccountsResult = Boolean.valueOf(false);
        return false;
    }

    @WorkerThread
    final void resetAccountsCheck() {
        checkOnWorkerThread();
        this.cachedAccountsResult = null;
        this.accountsCheckTime = 0;
    }
}
