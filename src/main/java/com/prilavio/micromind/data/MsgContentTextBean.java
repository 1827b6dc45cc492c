/*
 * Immutable holder for one text string, with equality, hashing and string form based only on that
 * string, so two instances whose contents are equal (or both null) compare equal.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class MsgContentTextBean {
    private final String content;

    public MsgContentTextBean(String str) {
        this.content = str;
    }

    public final String getContent() {
        return this.content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof MsgContentTextBean) && Intrinsics.areEqual(this.content, ((MsgContentTextBean) obj).content);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null content hashes to 0, which keeps hashCode consistent with equals treating two null
        // contents as equal.
        if (this.content != null) {
            return this.content.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "MsgContentTextBean(content=" + this.content + ")";
    }
}
