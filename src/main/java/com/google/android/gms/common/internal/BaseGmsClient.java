/*
 * Base for service clients whose account and scopes come from a ClientSettings object. The
 * constructor hands the superclass the shared ConnectionTracker, the AvailabilityChecker instance,
 * the service id and the settings tag. It then keeps the settings' account and its combined
 * required-scope set, which getAccount and getScopes return.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import com.prilavio.micromind.viewmodel.AvailabilityChecker;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public abstract class BaseGmsClient<T extends IInterface> extends O00000Oo<T>
    implements com.google.android.gms.common.api.O000000o.O00000oo, ClientSettingsCallbacks {
  private final Account account;
  private final Set<Scope> scopes;

  protected BaseGmsClient(Context context, Looper looper, int gmsServiceId, ClientSettings settings,
                          com.google.android.gms.common.api.O00000oO connectionProvider,
                          com.google.android.gms.common.api.O00000oo connectionFailedListener) {
    // The connection and failure listeners are wrapped in O0000oo and O0000ooO before the
    // superclass receives them.
    super(context, looper, ConnectionTracker.getInstance(context), AvailabilityChecker.getInstance(), gmsServiceId,
        Preconditions.checkNotNull(connectionProvider) == null ? null : new O0000oo(connectionProvider),
        Preconditions.checkNotNull(connectionFailedListener) == null ? null : new O0000ooO(connectionFailedListener),
        settings.getTag());
    this.account = settings.getAccount();

    Set<Scope> allRequiredScopes = settings.getAllRequiredScopes();
    for (Scope scope : allRequiredScopes) {
      if (!allRequiredScopes.contains(scope)) {
        throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
      }
    }

    // The stored set is the unmodifiable set built by ClientSettings, so callers of getScopes
    // cannot change it.
    this.scopes = allRequiredScopes;
  }

  /**
   * Returns the minimum apk version that this service should have.
   */
  @Override
  public int O000000o() {
    // Calls the superclass version but discards its result, returning the same constant that
    // GetServiceRequest uses as its default clientVersion.
    super.O000000o();
    return 12451000;
  }

  @Override
  protected final Set<Scope> getScopes() {
    return scopes;
  }

  @Override
  public final Account getAccount() {
    return account;
  }
}
