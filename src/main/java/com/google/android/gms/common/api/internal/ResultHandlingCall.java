package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.prilavio.micromind.viewmodel.TaskCompletionSource;
import com.google.android.gms.common.api.ApiStatusException;
import com.google.android.gms.common.api.Status;

/**
 * A call that reports its failures to a {@link TaskCompletionSource}.
 */
abstract class ResultHandlingCall<T> extends BaseApiCall {
  /**
   * The task holder to notify of results or errors.
   */
  protected final TaskCompletionSource<T> resultHolder;

  public ResultHandlingCall(int clientVersion, TaskCompletionSource<T> resultHolder) {
    super(clientVersion);
    this.resultHolder = resultHolder;
  }

  protected abstract void doExecute(ApiConnectionManager.ClientConnection<?> apiClient);

  @Override
  public final void execute(ApiConnectionManager.ClientConnection<?> apiClient) throws DeadObjectException {
    // Any failure here goes to resultHolder; trySet leaves an already completed task unchanged.
    try {
      doExecute(apiClient);
    } catch (DeadObjectException e) {
      Status status = ApiOperation.statusFromException(e);
      resultHolder.trySetException(new ApiStatusException(status));
      // Rethrown after reporting so the caller still sees the dead binder, while the task already
      // carries the failure.
      throw e;
    } catch (RemoteException e) {
      Status status = ApiOperation.statusFromException(e);
      resultHolder.trySetException(new ApiStatusException(status));
    } catch (RuntimeException e) {
      // Runtime errors are reported as they are, without being wrapped in a status exception.
      resultHolder.trySetException(e);
    }
  }
}
