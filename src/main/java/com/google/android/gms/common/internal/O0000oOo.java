/*
 * Looks up string resources by name in the package that owns a known Play services string, so
 * names resolve there instead of in the caller's package.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.res.Resources;

import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.StringResources;

public class O0000oOo {
  private final Resources O000000o;
  private final String O00000Oo;

  public O0000oOo(Context context) {
    Preconditions.checkNotNull((Object) context);
    this.O000000o = context.getResources();
    this.O00000Oo = this.O000000o.getResourcePackageName(StringResources.common_google_play_services_unknown_issue);
  }

  public String O000000o(String str) {
    int resourceId = this.O000000o.getIdentifier(str, "string", this.O00000Oo);
    // getIdentifier returns 0 when no string has that name, and that case gives null instead of an
    // exception.
    if (resourceId == 0) {
      return null;
    }
    return this.O000000o.getString(resourceId);
  }
}
