/*
 * Wraps one SpannableString used as bottom message text. Equality and hashing pass through to that
 * SpannableString, and a null one hashes to 0.
 */
package com.prilavio.micromind.data;

import android.text.SpannableString;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MsgBottomTextBean {
    private final SpannableString bottomMsg;

    public MsgBottomTextBean(SpannableString spannableString) {
        this.bottomMsg = spannableString;
    }

    public final SpannableString getBottomMsg() {
        return this.bottomMsg;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MsgBottomTextBean) {
                // Whether two beans with the same text but separate SpannableString objects count
                // as equal depends on SpannableString's own equals.
                if (Intrinsics.areEqual((Object) this.bottomMsg, (Object) ((MsgBottomTextBean) other).bottomMsg)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        SpannableString spannableString = this.bottomMsg;
        // A null message gives hash 0, which matches equals, where two null messages count as
        // equal.
        return spannableString != null ? spannableString.hashCode() : 0;
    }

    public String toString() {
        return PathBuilder.create("MsgBottomTextBean(bottomMsg=").append((Object) this.bottomMsg).append(")").toString();
    }
}
