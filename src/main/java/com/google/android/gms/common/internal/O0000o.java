/*
 * Builds toString text of the form SimpleName{key=value, ...} and offers a null-tolerant equality
 * test. The static O000000o(Object) starts a builder for a subject. Each O000000o(key, value) call
 * appends one key=value entry and returns the same builder for chaining. toString joins the
 * entries in insertion order.
 */
package com.google.android.gms.common.internal;

import androidx.annotation.Nullable;

import com.prilavio.micromind.viewmodel.Preconditions;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.util.ArrayList;
import java.util.List;

public final class O0000o {
  public static O000000o O000000o(Object object) {
    return new O000000o(object, null);
  }

  /**
   * Returns true when both are the same reference, including both null; otherwise it delegates to
   * a.equals(b), so a null a with a non-null b gives false.
   */
  public static boolean O000000o(@Nullable Object a, @Nullable Object b) {
    return a == b || (a != null && a.equals(b));
  }

  public static final class O000000o {
    private final Object O00000Oo;
    private final List<String> O000000o;

    O000000o(Object subject, O000OOo ignored) {
      Preconditions.checkNotNull(subject);
      this.O00000Oo = subject;
      this.O000000o = new ArrayList<>();
    }

    public final O000000o O000000o(String key, @Nullable Object value) {
      List<String> list = this.O000000o;
      Preconditions.checkNotNull((Object) key);
      String str = String.valueOf(value);
      int length = PathBuilder.lengthPlus(key, 1);
      // String.valueOf writes a null value as the text null, so key count with value 3 adds
      // count=3 and a null value adds count=null.
      list.add(new StringBuilder(str.length() + length).append(key).append("=").append(str).toString());
      return this;
    }

    @Override
    public final String toString() {
      StringBuilder stringBuilder = new StringBuilder(100).append(this.O00000Oo.getClass().getSimpleName()).append('{');
      int size = this.O000000o.size();
      for (int i = 0; i < size; i++) {
        stringBuilder.append(this.O000000o.get(i));
        // The separator is skipped after the last entry, so two entries give Name{a=1, b=2} and no
        // entries give Name{}.
        if (i < size - 1) {
          stringBuilder.append(", ");
        }
      }

      return stringBuilder.append('}').toString();
    }
  }
}
