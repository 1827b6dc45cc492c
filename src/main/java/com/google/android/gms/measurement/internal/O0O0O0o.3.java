package com.google.android.gms.measurement.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.annotation.WorkerThread;

import com.prilavio.micromind.viewmodel.PackageHelperProvider;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.SessionTracker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Handles app-info updates and incoming events on the worker thread, keeping stored metadata, user
 * properties and conditional properties in step.
 */
public class O0O0O0o implements O00o0oOO {

	@WorkerThread
	final void O00000Oo(O0O0o0O appInfo) {
		this.O00oOooO();
		this.O0000oO0();
		Preconditions.checkNotNull(appInfo);
		Preconditions.checkNotEmpty(appInfo.O00000o);
		if (!this.O00000oO(appInfo)) {
			return;
		}
		O00o000 appMetadata = this.O0000Ooo().O00000Oo(appInfo.O00000o);
		// An app row with an empty GMP app id gets its stored counter reset to 0 and is saved
		// before anything else runs.
		if (appMetadata != null && TextUtils.isEmpty(appMetadata.O0000o0()) && !TextUtils.isEmpty(appInfo.O00000oO)) {
			appMetadata.O0000OOo(0L);
			this.O0000Ooo().O000000o(appMetadata);
			this.O0000Oo().O00000o(appInfo.O00000o);
		}
		if (!appInfo.O0000OoO_2) {
			this.O00000o0(appInfo);
			return;
		}
		long millis = appInfo.O0000o0o;
		// A zero timestamp on the incoming info means none was supplied, so the current clock time
		// is used for every record written below.
		if (millis == 0L) {
			millis = ((com.google.android.gms.common.util.O00000o0) this.O0000Oo0.O00000o0()).O000000o();
		}
		if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Oooo)) {
			this.O0000Oo0.O000O0oo().O0000oo0();
		}
		int appType = appInfo.O0000o;
		// Only 0 and 1 are known app types; any other value is logged and treated as 0 so the
		// first-open path still works.
		if (appType != 0 && appType != 1) {
			this.O0000Oo0.O00000o().O0000oo0().O000000o("Incorrect app type, assuming installed app. appId, appType", O00OoOo0.O000000o(appInfo.O00000o), Integer.valueOf(appType));
			appType = 0;
		}
		// Everything up to the matching commit call runs in one transaction; the finally block
		// always ends it, so an exception leaves no partial writes.
		this.O0000Ooo().O0000ooO();
		try {
			if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Oooo)) {
				O0O0o0 userPropertyData = this.O0000Ooo().O00000o0(appInfo.O00000o, "_npa");
				// The "_npa" property is only rewritten when it is absent or was itself set with
				// origin "auto", so a value from another origin is left as it is.
				if (userPropertyData == null || "auto".equals(userPropertyData.O00000Oo)) {
					Boolean npaValue = appInfo.O0000oo0;
					if (npaValue != null) {
						O0O0OoO userAttributeParcel = new O0O0OoO("_npa", millis, Long.valueOf(npaValue.booleanValue() ? 1L : 0L), "auto");
						// Skips the write when the stored value already equals the new one.
						if (userPropertyData == null || !userPropertyData.O00000oO.equals(userAttributeParcel.O0000O0o)) {
							this.O000000o(userAttributeParcel, appInfo);
						}
					} else if (userPropertyData != null) {
						// No incoming value while one is stored: the stored "_npa" is removed.
						this.O00000Oo(new O0O0OoO("_npa", millis, null, "auto"), appInfo);
					}
				}
			}
			O00o000 appMetadata2 = this.O0000Ooo().O00000Oo(appInfo.O00000o);
			if (appMetadata2 != null) {
				this.O0000Oo0.O0000ooo();
				// A changed GMP app id invalidates everything stored for the app.
				if (O0O0o00.O000000o(appInfo.O00000oO, appMetadata2.O0000o0(), appInfo.O0000oOo, appMetadata2.O0000o0O())) {
					this.O0000Oo0.O00000o().O0000oo0().O000000o("New GMP App Id passed in. Removing cached database data. appId", O00OoOo0.O000000o(appMetadata2.O0000Ooo()));
					O00000o defaultDatabase = this.O0000Ooo();
					String packageName = appMetadata2.O0000Ooo();
					defaultDatabase.O0000o0();
					defaultDatabase.O0000O0o();
					Preconditions.checkNotEmpty(packageName);
					try {
						SQLiteDatabase writableDatabase = defaultDatabase.O0000oOo();
						String[] arrstring = new String[]{packageName};
						// Deletes every row keyed to this app id across nine tables so no stale
						// events, properties, filters or metadata outlive the id change; the count
						// only feeds the log line.
						int deletedRows = writableDatabase.delete("events", "app_id=?", arrstring) + 0
								+ writableDatabase.delete("user_attributes", "app_id=?", arrstring)
								+ writableDatabase.delete("conditional_properties", "app_id=?", arrstring)
								+ writableDatabase.delete("apps", "app_id=?", arrstring)
								+ writableDatabase.delete("raw_events", "app_id=?", arrstring)
								+ writableDatabase.delete("raw_events_metadata", "app_id=?", arrstring)
								+ writableDatabase.delete("event_filters", "app_id=?", arrstring)
								+ writableDatabase.delete("property_filters", "app_id=?", arrstring)
								+ writableDatabase.delete("audience_filter_values", "app_id=?", arrstring);
						if (deletedRows > 0) {
							defaultDatabase.O00000o().O00oOooo().O000000o("Deleted application data. app, records", packageName, Integer.valueOf(deletedRows));
						}
					}
					catch (SQLiteException sQLiteException) {
						defaultDatabase.O00000o().O0000oO().O000000o("Error deleting application data. appId, error", O00OoOo0.O000000o(packageName), sQLiteException);
					}
					// Nulling the metadata makes the rest of the method treat the app as never
					// seen, so the first-open or first-visit branch runs again.
					appMetadata2 = null;
				}
			}
			if (appMetadata2 != null) {
				// -2147483648 marks a version code that was never stored; only a stored code that
				// differs from the incoming one counts as an update here.
				boolean bl4 = appMetadata2.O0000oo0() != -2147483648L && appMetadata2.O0000oo0() != appInfo.O0000o00;
				// When no version code was stored, fall back to comparing the stored version name,
				// and only when one exists.
				boolean bl5 = appMetadata2.O0000oo0() == -2147483648L && appMetadata2.O0000oOo() != null && !appMetadata2.O0000oOo().equals(appInfo.O00000oo);
				if (bl4 | bl5) {
					Bundle bundle2 = new Bundle();
					bundle2.putString("_pv", appMetadata2.O0000oOo());
					this.O000000o(new O0000o0O("_au", new O0000o0(bundle2), "auto", millis), appInfo);
				}
			}
			this.O00000o0(appInfo);
			O0000OoO eventAggregate;
			// Type 0 looks up the "_f" aggregate and type 1 the "_v" aggregate; a missing
			// aggregate means this is the first launch of that kind.
			if (appType == 0) {
				eventAggregate = this.O0000Ooo().O000000o(appInfo.O00000o, "_f");
			} else if (appType != 1) {
				eventAggregate = null;
			} else {
				eventAggregate = this.O0000Ooo().O000000o(appInfo.O00000o, "_v");
			}
			if (eventAggregate == null) {
				// Start of the next full hour.
				long nextHour = (millis / 3600000L + 1L) * 3600000L;
				if (appType == 0) {
					this.O000000o(new O0O0OoO("_fot", millis, Long.valueOf(nextHour), "auto"), appInfo);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000oO, O0000o.O000Oo00)) {
						this.O00oOooO();
						this.O0000Oo0.O0000oo0().O000000o(appInfo.O00000o);
					}
					this.O00oOooO();
					this.O0000oO0();
					Bundle bundle = new Bundle();
					bundle.putLong("_c", 1L);
					bundle.putLong("_r", 1L);
					bundle.putLong("_uwa", 0L);
					bundle.putLong("_pfo", 0L);
					bundle.putLong("_sys", 0L);
					bundle.putLong("_sysu", 0L);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Ooo)) {
						bundle.putLong("_et", 1L);
					}
					if (appInfo.O0000oOO) {
						bundle.putLong("_dac", 1L);
					}
					O00000o store = this.O0000Ooo();
					String appId = appInfo.O00000o;
					Preconditions.checkNotEmpty(appId);
					store.O0000O0o();
					store.O0000o0();
					long firstOpenCount = store.O0000OOo(appId, "first_open_count");
					if (this.O0000Oo0.O00000oO().getPackageManager() == null) {
						this.O0000Oo0.O00000o().O0000oO().O000000o("PackageManager is null, first open report might be inaccurate. appId", O00OoOo0.O000000o(appInfo.O00000o));
					} else {
						PackageInfo packageInfo;
						try {
							packageInfo = PackageHelperProvider.of(this.O0000Oo0.O00000oO()).getPackageInfo(appInfo.O00000o, 0);
						} catch (PackageManager.NameNotFoundException e) {
							this.O0000Oo0.O00000o().O0000oO().O000000o("Package info is null, first open report might be inaccurate. appId", O00OoOo0.O000000o(appInfo.O00000o), e);
							packageInfo = null;
						}
						if (packageInfo != null) {
							long firstInstallTime = packageInfo.firstInstallTime;
							if (firstInstallTime != 0L) {
								boolean installedNow;
								// Equal install and update times mean the app has not been updated
								// since install; "_uwa" is then left at 0.
								if (firstInstallTime != packageInfo.lastUpdateTime) {
									// With that flag on, "_uwa" is set only when no earlier first
									// open was counted.
									if (!this.O0000Oo0.O0000oO0().O000000o(O0000o.O000oooO) || firstOpenCount == 0L) {
										bundle.putLong("_uwa", 1L);
									}
									installedNow = false;
								} else {
									installedNow = true;
								}
								this.O000000o(new O0O0OoO("_fi", millis, Long.valueOf(installedNow ? 1L : 0L), "auto"), appInfo);
							}
						}
						ApplicationInfo applicationInfo;
						try {
							applicationInfo = PackageHelperProvider.of(this.O0000Oo0.O00000oO()).getApplicationInfo(appInfo.O00000o, 0);
						} catch (PackageManager.NameNotFoundException e) {
							this.O0000Oo0.O00000o().O0000oO().O000000o("Application info is null, first open report might be inaccurate. appId", O00OoOo0.O000000o(appInfo.O00000o), e);
							applicationInfo = null;
						}
						if (applicationInfo != null) {
							// Bit 0x1 of ApplicationInfo.flags is FLAG_SYSTEM and 0x80 is
							// FLAG_UPDATED_SYSTEM_APP.
							if ((applicationInfo.flags & 1) != 0) {
								bundle.putLong("_sys", 1L);
							}
							if ((applicationInfo.flags & 0x80) != 0) {
								bundle.putLong("_sysu", 1L);
							}
						}
					}
					// A negative count is not reported, leaving "_pfo" at the 0 put earlier.
					if (firstOpenCount >= 0L) {
						bundle.putLong("_pfo", firstOpenCount);
					}
					this.O000000o(new O0000o0O("_f", new O0000o0(bundle), "auto", millis), appInfo);
				} else if (appType == 1) {
					this.O000000o(new O0O0OoO("_fvt", millis, Long.valueOf(nextHour), "auto"), appInfo);
					this.O00oOooO();
					this.O0000oO0();
					Bundle bundle = new Bundle();
					bundle.putLong("_c", 1L);
					bundle.putLong("_r", 1L);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Ooo)) {
						bundle.putLong("_et", 1L);
					}
					if (appInfo.O0000oOO) {
						bundle.putLong("_dac", 1L);
					}
					this.O000000o(new O0000o0O("_v", new O0000o0(bundle), "auto", millis), appInfo);
				}
				if (!this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000OooO)) {
					Bundle bundle = new Bundle();
					bundle.putLong("_et", 1L);
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O000Ooo)) {
						bundle.putLong("_fr", 1L);
					}
					this.O000000o(new O0000o0O("_e", new O0000o0(bundle), "auto", millis), appInfo);
				}
			} else if (appInfo.O0000Ooo) {
				Bundle bundle = new Bundle();
				this.O000000o(new O0000o0O("_cd", new O0000o0(bundle), "auto", millis), appInfo);
			}
			this.O0000Ooo().O0000oOO();
		}
		finally {
			this.O0000Ooo().O0000ooo();
		}
	}

	@WorkerThread
	final void O000000o(O0000o0O events, O0O0o0O appInfo) {
		O0000o0O eventRecord = events;
		Preconditions.checkNotNull(appInfo);
		Preconditions.checkNotEmpty(appInfo.O00000o);
		this.O00oOooO();
		this.O0000oO0();
		String appId = appInfo.O00000o;
		long l = events.O0000O0o;
		// Events the validator rejects are dropped before any state changes.
		if (!this.O0000o0O().O000000o(events, appInfo)) {
			return;
		}
		if (!appInfo.O0000OoO_2) {
			this.O00000o0(appInfo);
			return;
		}
		if (this.O0000Oo0.O0000oO0().O00000o(appId, O0000o.O000o0Oo)) {
			List<String> safelist = appInfo.O0000ooO;
			// A null list means no filtering; otherwise unlisted events are dropped and listed
			// ones are copied with "ga_safelisted" = 1 added.
			if (safelist != null) {
				if (!safelist.contains(events.O00000o)) {
					this.O0000Oo0.O00000o().O00oOooO().O000000o("Dropping non-safelisted event. appId, event name, origin", appId, events.O00000o, events.O00000oo_2);
					return;
				}
				Bundle bundle = events.O00000oO.O00000Oo();
				bundle.putLong("ga_safelisted", 1L);
				eventRecord = new O0000o0O(events.O00000o, new O0000o0(bundle), events.O00000oo_2, events.O0000O0o);
			}
		}
		this.O0000Ooo().O0000ooO();
		try {
			O00000o timedOutStore = this.O0000Ooo();
			Preconditions.checkNotEmpty(appId);
			timedOutStore.O0000O0o();
			timedOutStore.O0000o0();
			List<O0O0ooO> timedOut;
			// A negative event time cannot be compared with stored timestamps, so each of the
			// three queries below is skipped and treated as empty.
			if (l < 0L) {
				timedOutStore.O00000o().O0000oo0().O000000o("Invalid time querying timed out conditional properties", O00OoOo0.O000000o(appId), Long.valueOf(l));
				timedOut = Collections.emptyList();
			} else {
				// Picks inactive properties whose trigger window has passed at this event's time;
				// each fires its timeout event and is deleted.
				timedOut = timedOutStore.O000000o("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout", new String[]{appId, String.valueOf(l)});
			}
			for (O0O0ooO conditionalUserProperty : timedOut) {
				if (conditionalUserProperty != null) {
					SessionTracker.touch();
					O00OoOoO logger;
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O00O0OOo)) {
						logger = this.O0000Oo0.O00000o().O00oOooo();
					} else {
						logger = this.O0000Oo0.O00000o().O00oOooO();
					}
					logger.O000000o("User property timed out", conditionalUserProperty.O00000o, this.O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO), conditionalUserProperty.O00000oo.O000000o());
					O0000o0O timedOutEvent = conditionalUserProperty.O0000Oo;
					if (timedOutEvent != null) {
						this.O00000Oo(new O0000o0O(timedOutEvent, l), appInfo);
					}
					this.O0000Ooo().O00000oO(appId, conditionalUserProperty.O00000oo.O00000oO);
				}
			}
			O00000o expiredStore = this.O0000Ooo();
			Preconditions.checkNotEmpty(appId);
			expiredStore.O0000O0o();
			expiredStore.O0000o0();
			List<O0O0ooO> expired;
			if (l < 0L) {
				expiredStore.O00000o().O0000oo0().O000000o("Invalid time querying expired conditional properties", O00OoOo0.O000000o(appId), Long.valueOf(l));
				expired = Collections.emptyList();
			} else {
				// Picks active properties whose time to live has run out; their expiry events are
				// collected and logged only after all deletions are done.
				expired = expiredStore.O000000o("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live", new String[]{appId, String.valueOf(l)});
			}
			List<O0000o0O> expiredEvents = new ArrayList<>(expired.size());
			for (O0O0ooO conditionalUserProperty : expired) {
				if (conditionalUserProperty != null) {
					SessionTracker.touch();
					if (this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O00O0OOo)) {
						this.O0000Oo0.O00000o().O00oOooo().O000000o("User property expired", conditionalUserProperty.O00000o, this.O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO), conditionalUserProperty.O00000oo.O000000o());
					} else {
						this.O0000Oo0.O00000o().O00oOooO().O000000o("User property expired", conditionalUserProperty.O00000o, this.O0000Oo0.O00oOooO().O00000o0(conditionalUserProperty.O00000oo.O00000oO), conditionalUserProperty.O00000oo.O000000o());
					}
					this.O0000Ooo().O00000Oo(appId, conditionalUserProperty.O00000oo.O00000oO);
					O0000o0O expiredEvent = conditionalUserProperty.O0000o0;
					if (expiredEvent != null) {
						expiredEvents.add(expiredEvent);
					}
					this.O0000Ooo().O00000oO(appId, conditionalUserProperty.O00000oo.O00000oO);
				}
			}
			int n = expiredEvents.size();
			int n2 = 0;
			while (n2 < n) {
				O0000o0O expiredEvent = expiredEvents.get(n2);
				++n2;
				this.O00000Oo(new O0000o0O(expiredEvent, l), appInfo);
			}
			O00000o triggeredStore = this.O0000Ooo();
			String eventName = eventRecord.O00000o;
			Preconditions.checkNotEmpty(appId);
			Preconditions.checkNotEmpty(eventName);
			triggeredStore.O0000O0o();
			triggeredStore.O0000o0();
			List<O0O0ooO> triggered;
			if (l < 0L) {
				triggeredStore.O00000o().O0000oo0().O000000o("Invalid time querying triggered conditional properties", O00OoOo0.O000000o(appId), triggeredStore.O0000Oo0().O000000o(eventName), Long.valueOf(l));
				triggered = Collections.emptyList();
			} else {
				// Picks inactive properties still inside their window that this event name
				// triggers; each is activated and saved.
				triggered = triggeredStore.O000000o("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout", new String[]{appId, eventName, String.valueOf(l)});
			}
			List<O0000o0O> triggeredEvents = new ArrayList<>(triggered.size());
			for (O0O0ooO conditionalUserProperty : triggered) {
				if (conditionalUserProperty != null) {
					O0O0OoO value = conditionalUserProperty.O00000oo;
					O0O0o0 userPropertyData = new O0O0o0(conditionalUserProperty.O00000o, conditionalUserProperty.O00000oO, value.O00000oO, l, value.O000000o());
					String message;
					O00OoOoO logger;
					Object appIdArg;
					String propertyName;
					Object propertyValue;
					// A false result means the property store is full; the property is still
					// marked active below, only the log differs.
					if (this.O0000Ooo().O000000o(userPropertyData)) {
						SessionTracker.touch();
						boolean verbose = this.O0000Oo0.O0000oO0().O00000o(appInfo.O00000o, O0000o.O00O0OOo);
						message = "User property triggered";
						if (verbose) {
							logger = this.O0000Oo0.O00000o().O00oOooo();
						} else {
							logger = this.O0000Oo0.O00000o().O00oOooO();
						}
						appIdArg = conditionalUserProperty.O00000o;
						propertyName = this.O0000Oo0.O00oOooO().O00000o0(userPropertyData.O00000o0);
						propertyValue = userPropertyData.O00000oO;
					} else {
						logger = this.O0000Oo0.O00000o().O0000oO();
						message = "Too many active user properties, ignoring";
						appIdArg = O00OoOo0.O000000o(conditionalUserProperty.O00000o);
						propertyName = this.O0000Oo0.O00oOooO().O00000o0(userPropertyData.O00000o0);
						propertyValue = userPropertyData.O00000oO;
					}
					logger.O000000o(message, appIdArg, propertyName, propertyValue);
					O0000o0O triggerEvent = conditionalUserProperty.O0000Ooo;
					if (triggerEvent != null) {
						triggeredEvents.add(triggerEvent);
					}
					conditionalUserProperty.O00000oo = new O0O0OoO(userPropertyData);
					conditionalUserProperty.O0000OOo = true;
					this.O0000Ooo().O000000o(conditionalUserProperty);
				}
			}
			// The incoming event is logged after the properties it triggers are set and before
			// their trigger events, so those events follow it.
			this.O00000Oo(eventRecord, appInfo);
			int n3 = triggeredEvents.size();
			int n4 = 0;
			while (n4 < n3) {
				O0000o0O triggerEvent = triggeredEvents.get(n4);
				++n4;
				this.O00000Oo(new O0000o0O(triggerEvent, l), appInfo);
			}
			this.O0000Ooo().O0000oOO();
		}
		finally {
			this.O0000Ooo().O0000ooo();
		}
	}

	O00Ooo0o O00000o;
	O00000o O00000o0;
	O0O00Oo O00000oO;
	private long O0000Ooo;
	int O0000o0;
	int O0000o0O;
	private boolean O0000oO0;
	boolean O0000Oo = false;
	final O00o0O0 O0000Oo0;
	private O00Ooo00 O00000Oo;
	O00o00o O000000o;
}
