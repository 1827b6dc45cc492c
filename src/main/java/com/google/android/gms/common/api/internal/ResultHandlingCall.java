/*
 * Runs a remote call through doExecute and reports any failure to the TaskCompletionSource instead
 * of throwing it. A dead binder is the one exception: it is both reported and rethrown.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.TaskCompletionSource;
import com.google.android.gms.common.api.Status;

/**
 * A call that reports its failures to a {@link TaskCompletionSource}.
 */
abstract class ResultHandlingCall<T> extends O0000oOO {
  /**
   * The task holder to notify of results or errors.
   */
  protected final TaskCompletionSource<T> resultHolder;

  public ResultHandlingCall(int clientVersion, TaskCompletionSource<T> resultHolder) {
    super(clientVersion);
    this.resultHolder = resultHolder;
  }

  protected abstract void doExecute(O00000Oo.O000000o<?> apiClient) throws RemoteException;

  @Override
  public final void O000000o(O00000Oo.O000000o<?> apiClient) throws DeadObjectException {
    try {
      doExecute(apiClient);
    } catch (DeadObjectException e) {
      Status status = O0000OoO.access$2100(e);
      resultHolder.trySetException(new com.google.android.gms.common.api.O00000Oo(status));
      throw e;
    } catch (RemoteException e) {
      Status status = O0000OoO.access$2100(e);
      resultHolder.trySetException(new com.google.android.gms.common.api.O00000Oo(status));
    } catch (RuntimeException e) {
      // Runtime failures reach the holder as they are, with no Status conversion.
      resultHolder.trySetException(e);
    }
  }
}
