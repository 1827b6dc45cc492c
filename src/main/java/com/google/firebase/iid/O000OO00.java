/*
 * Holds a FirebaseInstanceId with subtype, authorized entity and scope, so that O000000o() can
 * later call the instance's three-argument O000000o with them and return its Task.
 */
package com.google.firebase.iid;

import com.prilavio.micromind.viewmodel.Task;

final class O000OO00 {
  private final FirebaseInstanceId O000000o;
  private final String O00000Oo;
  private final String O00000o0;
  private final String O00000o;

  O000OO00(FirebaseInstanceId instanceId, String subtype,
      String authorizedEntity, String scope) {
    this.O000000o = instanceId;
    this.O00000Oo = subtype;
    this.O00000o0 = authorizedEntity;
    this.O00000o = scope;
  }

  public final Task O000000o() {
    return O000000o.O000000o(O00000Oo, O00000o0, O00000o);
  }
}
