/*
 * Connects a client to one service in two stages. O000000o(callbacks) binds through the
 * ConnectionTracker and reports the bind to the progress callbacks. O000000o(accessor, scopes)
 * then sends a GetServiceRequest to the broker binder kept from the bind. The broker answers
 * through a O0000Oo0, whose result is posted to the client's handler, checked against the expected
 * interface descriptor, and either stored as the connected service or reported as a failure.
 * State, service and broker are guarded by one lock object, and every state change goes through
 * one private setter that also calls the overridable state hook.
 */
package com.google.android.gms.common.internal;

import android.accounts.Account;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.prilavio.micromind.viewmodel.AvailabilityChecker;
import com.prilavio.micromind.viewmodel.Preconditions;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Binds the Play services service of one API, asks its broker for the service binder and holds
 * the service interface while connected. States: 1 disconnected, 2 connecting, 4 connected.
 */
public abstract class O00000Oo<T extends IInterface> {
  private final Context O000000o;
  // runs the broker's answers on the client's looper
  private final Handler O00000o0;
  /**
   * Shared service binder; bind and unbind both use the same three-part key.
   */
  private final ConnectionTracker O00000o;
  private final AvailabilityChecker O00000oO;
  /**
   * Service id put into each GetServiceRequest.
   */
  private final int O00000oo;
  /**
   * Hears about connection loss and successful connection; may be null.
   */
  private final O000000o O0000O0o;
  /**
   * Hears about failed binds through O00000o; may be null.
   */
  private final O00000Oo_2 O0000OOo;
  private final String O0000Oo;
  /**
   * Guards state, service and broker, which service-connection callbacks and posted handler tasks
   * both write.
   */
  private final Object O0000OoO = new Object();
  /**
   * Names the service; it is built anew on each bind and reused by the unbind.
   */
  private O000O0o O0000Ooo;
  private int O0000o = 1;
  private T O0000oO;
  /**
   * Broker binder, set when the bind connects and cleared on disconnect or unbind; while it is
   * null, a service request only logs and returns.
   */
  private O0000o0 O0000oO0;
  /**
   * Callbacks of the latest bind; a failed broker answer is reported to them as well.
   */
  private O00000o0 O0000oOO;
  /**
   * Non-null from a bind until O00000o clears it, so repeated O00000o calls skip the tracker and
   * only reset the state.
   */
  private ServiceConnection O0000oOo;

  protected O00000Oo(Context context, Looper looper, ConnectionTracker tracker, AvailabilityChecker availability, int serviceId,
                     O000000o connectionCallbacks, O00000Oo_2 failedListener, String tag) {
    this.O000000o = context;
    this.O00000o0 = new Handler(looper);
    this.O00000o = tracker;
    this.O00000oO = availability;
    this.O00000oo = serviceId;
    this.O0000O0o = connectionCallbacks;
    this.O0000OOo = failedListener;
    this.O0000Oo = tag;
  }

  /**
   * The lowest Play services version the client works with.
   */
  public int O000000o() {
    return 12451000;
  }

  /**
   * Whether the broker needs the account; the sign-in client says yes.
   */
  public boolean O00000Oo() {
    return false;
  }

  protected abstract T O000000o(IBinder binder);

  protected abstract String O0000o0();

  protected abstract String O0000o0O();

  /**
   * Told of every change of state, with the service when connected.
   */
  protected void O000000o(int state, T service) {
  }

  protected Bundle O0000OoO() {
    return new Bundle();
  }

  protected Set<Scope> getScopes() {
    return Collections.emptySet();
  }

  public Account getAccount() {
    return null;
  }

  public final Context O0000Oo0() {
    return this.O000000o;
  }

  /**
   * Throws DeadObjectException unless the state is 4, so callers handle a missing service the same
   * way as a dead remote one.
   */
  public final T O0000o00() throws DeadObjectException {
    synchronized (this.O0000OoO) {
      if (this.O0000o != 4) {
        throw new DeadObjectException();
      }
      return this.O0000oO;
    }
  }

  /**
   * State and service change together under the lock, and the hook then runs without the lock
   * held.
   */
  private void O000000o_2(int state, T service) {
    synchronized (this.O0000OoO) {
      this.O0000o = state;
      this.O0000oO = service;
    }
    O000000o(state, service);
  }

  /**
   * Binds the service; the callbacks hear whether the bind worked.
   */
  public void O000000o(O00000o0 callbacks) {
    // The callbacks are stored before binding because onServiceConnected reports to them.
    this.O0000oOO = Preconditions.checkNotNull(callbacks, "Connection progress callbacks cannot be null.");
    O000000o_2(2, null);
    this.O0000Ooo = new O000O0o("com.google.android.gms", O0000o0O(), false);
    this.O0000oOo = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        synchronized (O0000OoO) {
          // A null binder leaves no broker, yet success is still reported, so the service request
          // that follows only logs and returns.
          O0000oO0 = binder == null ? null : new O0000o0(binder);
        }
        O0000oOO.O000000o(new AccountInfo(0, null, null));
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        synchronized (O0000OoO) {
          O0000oO0 = null;
        }
        // Losing the service drops the client to state 1 and passes cause 1 to the connection
        // callbacks.
        O000000o_2(1, null);
        if (O0000O0o != null) {
          O0000O0o.O000000o(1);
        }
      }
    };
    ConnectionTracker.ConnectionKey key = new ConnectionTracker.ConnectionKey(this.O0000Ooo.O00000o0(), this.O0000Ooo.O000000o(), this.O0000Ooo.O00000Oo());
    // When the tracker refuses the bind, the client returns to state 1 and the callbacks hear code
    // 16 at once, on the caller's thread.
    if (!this.O00000o.bindService(key, this.O0000oOo, this.O0000Oo)) {
      O000000o_2(1, null);
      callbacks.O000000o(new AccountInfo(16, null, null));
    }
  }

  /**
   * Asks the broker for the service; the answer comes to a O0000Oo0.
   */
  public void O000000o(O0000Ooo accessor, Set<Scope> scopes) {
    // The request carries this client's service id, package name and extras; the scopes stay unset
    // when null.
    GetServiceRequest request = new GetServiceRequest(this.O00000oo);
    request.packageName = this.O000000o.getPackageName();
    request.extras = O0000OoO();
    if (scopes != null) {
      request.scopes = scopes.toArray(new Scope[0]);
    }
    // Only a client whose O00000Oo() is true sends an account, falling back to a placeholder when
    // getAccount gives none, and only then is the accessor's binder attached.
    if (O00000Oo()) {
      Account account = getAccount();
      request.account = account != null ? account : new Account("<<default account>>", "com.google");
      if (accessor != null) {
        request.binder = accessor.asBinder();
      }
    }
    try {
      // The broker is read and called under the lock, so an unbind cannot clear it between the
      // null check and the call.
      synchronized (this.O0000OoO) {
        if (this.O0000oO0 == null) {
          Log.w("GmsClient", "mServiceBroker is null, client disconnected");
          return;
        }
        this.O0000oO0.O000000o(new O0000Oo0(this), request);
      }
    } catch (Exception e) {
      Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
      // Any failure of the broker call is turned into an answer with code 8, so the progress
      // callbacks hear of it through the same posted path as a real answer.
      O000000o_3(8, null, null);
    }
  }

  /**
   * Unbinds and drops the service.
   */
  public void O00000o() {
    // Clearing the broker first means a request that runs alongside this unbind finds no broker.
    synchronized (this.O0000OoO) {
      this.O0000oO0 = null;
    }
    if (this.O0000oOo != null) {
      this.O00000o.unbindService(this.O0000Ooo.O00000o0(), this.O0000Ooo.O000000o(), this.O0000Ooo.O00000Oo(), this.O0000oOo, this.O0000Oo);
      this.O0000oOo = null;
    }
    O000000o_2(1, null);
  }

  private void O000000o_3(final int status, final IBinder binder, final Bundle bundle) {
    // Posting moves the checks and the state change onto the client's looper, whatever thread the
    // broker answers on.
    this.O00000o0.post(new Runnable() {
      @Override
      public void run() {
        T service = null;
        try {
          // The binder is accepted only with status 0 and an interface descriptor equal to
          // O0000o0(); a RemoteException while reading the descriptor counts as no service.
          if (status == 0 && binder != null && O0000o0().equals(binder.getInterfaceDescriptor())) {
            service = O000000o(binder);
          }
        } catch (RemoteException e) {
          Log.w("GmsClient", "service probably died", e);
        }
        if (service != null) {
          O000000o_2(4, service);
          if (O0000O0o != null) {
            O0000O0o.O00000o0(bundle);
          }
          return;
        }
        O000000o_2(1, null);
        // A status of 0 that still yields no service is reported as 8, so a failure never carries
        // a success code; for example, status 0 with a null binder gives 8.
        AccountInfo result = new AccountInfo(status == 0 ? 8 : status, null, null);
        if (O0000oOO != null) {
          O0000oOO.O000000o(result);
        }
      }
    });
  }

  public interface O000000o {
    void O000000o(int cause);

    void O00000o0(Bundle connectionHint);
  }

  public interface O00000Oo_2 {
    void O000000o(AccountInfo result);
  }

  /**
   * Hears whether binding the service worked.
   */
  public interface O00000o0 {
    void O000000o(AccountInfo result);
  }

  public interface O00000oO {
    void O000000o();
  }

  /**
   * On a bind, asks for the service with the client's own scopes; a failed bind goes to the
   * failure listener.
   */
  public class O00000o implements O00000o0 {
    @Override
    public void O000000o(AccountInfo result) {
      if (result.isSuccess()) {
        O00000Oo.this.O000000o((O0000Ooo) null, getScopes());
      } else if (O0000OOo != null) {
        O0000OOo.O000000o(result);
      }
    }
  }

  /**
   * The broker's answer: a status and the service binder; it is taken only once.
   */
  public static final class O0000Oo0 extends O0000o00.O000000o {
    private O00000Oo<?> O000000o;

    O0000Oo0(O00000Oo<?> client) {
      this.O000000o = client;
    }

    public final void O000000o(int status, IBinder binder, Bundle bundle) {
      // The client reference doubles as the once-only guard: it is cleared after use, so a second
      // answer fails the null check.
      Preconditions.checkNotNull(this.O000000o, "onPostInitComplete can be called only once per call to getRemoteService");
      this.O000000o.O000000o_3(status, binder, bundle);
      this.O000000o = null;
    }

    public final void O000000o(int status, IBinder binder, O00oOooo connectionInfo) {
      // This form forwards only the bundle taken from the connection info.
      O000000o(status, binder, connectionInfo.O000000o);
    }
  }
}
