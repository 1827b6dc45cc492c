/*
 * Immutable theme entry with id, pic, name and nameColor, compared and hashed on all four. The id
 * takes part in equals, hashCode and toString but has no getter, so callers can read only the
 * other three.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeBottomItemBean {
    private final int id;
    private final String name;
    private final int nameColor;
    private final int pic;

    /**
     * The parameter order is id, pic, name, nameColor, which differs from the field declaration
     * order.
     */
    public ThemeBottomItemBean(int i, int i2, String str, int i3) {
        this.id = i;
        this.pic = i2;
        this.name = str;
        this.nameColor = i3;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNameColor() {
        return this.nameColor;
    }

    public final int getPic() {
        return this.pic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ThemeBottomItemBean) && this.id == ((ThemeBottomItemBean) obj).id && this.pic == ((ThemeBottomItemBean) obj).pic && Intrinsics.areEqual(this.name, ((ThemeBottomItemBean) obj).name) && this.nameColor == ((ThemeBottomItemBean) obj).nameColor;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, id 1, pic 2, a null name and nameColor 3 give 33, 1023, 31713, then 31716.
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.pic)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + Integer.hashCode(this.nameColor);
    }

    @Override
    public String toString() {
        return "ThemeBottomItemBean(id=" + this.id + ", pic=" + this.pic + ", name=" + this.name + ", nameColor=" + this.nameColor + ")";
    }
}
