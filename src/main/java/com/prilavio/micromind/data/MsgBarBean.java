/*
 * Holds a single title string; equality, the hash and the text form all depend on that title
 * alone.
 */
package com.prilavio.micromind.data;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MsgBarBean {
    private final String title;

    public MsgBarBean(String str) {
        this.title = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MsgBarBean) {
                // Intrinsics.areEqual treats two null titles as equal. This matches hashCode,
                // which gives 0 for a null title.
                if (Intrinsics.areEqual((Object) this.title, (Object) ((MsgBarBean) other).title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.title;
        return str != null ? str.hashCode() : 0;
    }

    public String toString() {
        // The text is assembled through PathBuilder from a label, the title and a closing bracket.
        return PathBuilder.build(PathBuilder.create("MsgBarBean(title="), this.title, ")");
    }
}
