/*
 * Wraps one SpannableString of content text. equals and hashCode pass through to it, so a null
 * content hashes to 0 and two null contents are equal.
 */
package com.prilavio.micromind.data;

import android.text.SpannableString;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MsgContentSpanTextBean {
    private final SpannableString content;

    public MsgContentSpanTextBean(SpannableString spannableString) {
        this.content = spannableString;
    }

    public final SpannableString getContent() {
        return this.content;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MsgContentSpanTextBean) {
                // This relies on SpannableString.equals, so whether separate objects with the same
                // text match depends on that class.
                if (Intrinsics.areEqual((Object) this.content, (Object) ((MsgContentSpanTextBean) other).content)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        SpannableString spannableString = this.content;
        // Uses the SpannableString's own hash, which keeps it consistent with the equals above.
        return spannableString != null ? spannableString.hashCode() : 0;
    }

    public String toString() {
        return PathBuilder.create("MsgContentSpanTextBean(content=").append((Object) this.content).append(")").toString();
    }
}
