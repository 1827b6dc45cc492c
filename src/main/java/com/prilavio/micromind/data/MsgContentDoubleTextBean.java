/*
 * Holds a title, a content text and a link as three strings, compared and hashed field by field.
 */
package com.prilavio.micromind.data;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MsgContentDoubleTextBean {
    private final String content;
    private final String link;
    private final String title;

    /**
     * Arguments arrive in the order title, content, link, which differs from the order in which
     * the fields are declared.
     */
    public MsgContentDoubleTextBean(String str, String str2, String str3) {
        this.title = str;
        this.content = str2;
        this.link = str3;
    }

    public final String getContent() {
        return this.content;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MsgContentDoubleTextBean) {
                MsgContentDoubleTextBean msgContentDoubleTextBean = (MsgContentDoubleTextBean) other;
                // All three fields must match; Intrinsics.areEqual lets null equal null.
                if (Intrinsics.areEqual((Object) this.title, (Object) msgContentDoubleTextBean.title) && Intrinsics.areEqual((Object) this.content, (Object) msgContentDoubleTextBean.content) && Intrinsics.areEqual((Object) this.link, (Object) msgContentDoubleTextBean.link)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Computes (h(title) * 31 + h(content)) * 31 + h(link), with each null string counting as 0.
     * When all three fields are null, the hash is 0.
     */
    public int hashCode() {
        String str = this.title;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.content;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.link;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }

    public String toString() {
        // Fields appear in the order title, content, link, the same order as the constructor.
        return PathBuilder.build(PathBuilder.create("MsgContentDoubleTextBean(title=").append(this.title).append(", content=").append(this.content).append(", link="), this.link, ")");
    }
}
