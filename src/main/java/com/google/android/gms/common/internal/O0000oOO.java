/*
 * BaseGmsClient subclass constructed with null and zero arguments for every superclass parameter.
 * Its int-returning O000000o still runs the superclass version first, then returns the constant
 * 12451000 in place of that result.
 */
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public class O0000oOO<T extends IInterface> extends BaseGmsClient<T> {

  @Override
  protected String O0000o0() {
    throw null;
  }

  @Override
  protected String O0000o0O() {
    throw null;
  }

  @Override
  protected T O000000o(IBinder service) {
    throw null;
  }

  @Override
  protected void O000000o(int stage, T value) {
    throw null;
  }

  public void O0000oOo() {

  }

  protected O0000oOO() {
    super(null, null, 0, null, null, null);
  }

  @Override
  public int O000000o() {
    super.O000000o();
    return 12451000;
  }
}
