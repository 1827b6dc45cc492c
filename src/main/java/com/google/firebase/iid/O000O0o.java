/*
 * Continuation that ignores the task it is given and returns whatever the held
 * FirebaseInstanceId's O00000Oo gives for the stored authorized entity and scope.
 */
package com.google.firebase.iid;

import com.prilavio.micromind.viewmodel.Continuation;
import com.prilavio.micromind.viewmodel.Task;

final class O000O0o implements Continuation {
  private final FirebaseInstanceId O000000o;
  private final String O00000Oo;
  private final String O00000o0;

  O000O0o(FirebaseInstanceId instanceId, String authorizedEntity, String scope) {
    this.O000000o = instanceId;
    this.O00000Oo = authorizedEntity;
    this.O00000o0 = scope;
  }

  @Override
  public final Object O000000o(Task task) {
    // The task argument is never read, so the result depends only on the values captured at
    // construction.
    return O000000o.O00000Oo(O00000Oo, O00000o0);
  }
}
