/*
 * Immutable theme entry holding id, pic, name and nameColor, with a getter for each. Its equals,
 * hashCode and toString cover all four fields, so two entries with the same contents are equal.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeItemBean {
    private final int id;
    private final String name;
    private final int nameColor;
    private final int pic;

    public ThemeItemBean(int i, int i2, String str, int i3) {
        this.id = i;
        this.pic = i2;
        this.name = str;
        this.nameColor = i3;
    }

    public final int getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getPic() {
        return this.pic;
    }

    public final int getNameColor() {
        return this.nameColor;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // The three int comparisons short-circuit before the null-tolerant name check runs.
            return (obj instanceof ThemeItemBean) && this.id == ((ThemeItemBean) obj).id && this.pic == ((ThemeItemBean) obj).pic && Intrinsics.areEqual(this.name, ((ThemeItemBean) obj).name) && this.nameColor == ((ThemeItemBean) obj).nameColor;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the order id, pic, name, nameColor with factor 31 and a null name
        // as 0; intermediate products may overflow and wrap, which does not break hashing.
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(pic)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + Integer.hashCode(this.nameColor);
    }

    @Override
    public String toString() {
        return "ThemeItemBean(id=" + this.id + ", pic=" + pic + ", name=" + this.name + ", nameColor=" + this.nameColor + ")";
    }
}
