/*
 * Holds an int picture value plus title, content and link strings, with equality and hashing over
 * all four fields.
 */
package com.prilavio.micromind.data;

import com.prilavio.micromind.viewmodel.PathBuilder;
import kotlin.jvm.internal.Intrinsics;

public final class MsgContentPicDoubleTextBean {
    private final String content;
    private final String link;
    private final int pic;
    private final String title;

    /**
     * Arguments arrive in the order pic, title, content, link.
     */
    public MsgContentPicDoubleTextBean(int i, String str, String str2, String str3) {
        this.pic = i;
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

    public final int getPic() {
        return this.pic;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MsgContentPicDoubleTextBean) {
                MsgContentPicDoubleTextBean msgContentPicDoubleTextBean = (MsgContentPicDoubleTextBean) other;
                // The int is compared first with ==, then the three strings are compared with the
                // null-safe Intrinsics.areEqual.
                if (this.pic == msgContentPicDoubleTextBean.pic && Intrinsics.areEqual((Object) this.title, (Object) msgContentPicDoubleTextBean.title) && Intrinsics.areEqual((Object) this.content, (Object) msgContentPicDoubleTextBean.content) && Intrinsics.areEqual((Object) this.link, (Object) msgContentPicDoubleTextBean.link)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds pic, title, content and link in that order with multiplier 31, each null string
     * counting as 0. Example: pic 7 with all strings null gives ((7 * 31) * 31) * 31 = 208537.
     */
    public int hashCode() {
        int hashCode = Integer.hashCode(this.pic) * 31;
        String str = this.title;
        int i = 0;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.content;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.link;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        // Lists pic first, then title, content and link, matching the constructor order.
        return PathBuilder.build(PathBuilder.create("MsgContentPicDoubleTextBean(pic=").append(this.pic).append(", title=").append(this.title).append(", content=").append(this.content).append(", link="), this.link, ")");
    }
}
