package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.RemoteException;

/**
 * Client-stub-like class for accessing account information.
 */
public abstract class AccountAccessorHelper extends O0000Ooo.O000000o {
  /**
   * Gets the account from the given accessor with the calling identity cleared.
   *
   * @return The Account object, or null if the accessor is null or the call fails
   */
  public static Account getAccount(O0000Ooo accountAccessor) {
    Account account = null;

    // A null accessor or a RemoteException both produce null, never an exception.
    if (accountAccessor != null) {
      // Calls on the accessor run under this process's identity rather than the caller's; finally
      // restores the caller's identity even when the call throws.
      long identity = Binder.clearCallingIdentity();
      try {
        account = accountAccessor.O00000o();
      } catch (RemoteException exception) {
        // Leave account null.
      } finally {
        Binder.restoreCallingIdentity(identity);
      }
    }

    return account;
  }
}
