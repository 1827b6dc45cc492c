/*
 * Immutable theme entry with id, pic, name and nameColor, all readable through getters. Equality
 * requires all four to match, and the hash mixes them in constructor order so that equal entries
 * hash alike.
 */
package com.prilavio.micromind.data;

import kotlin.jvm.internal.Intrinsics;

public final class ThemeTopItemBean {
    private final int id;
    private final String name;
    private final int nameColor;
    private final int pic;

    /**
     * A null name is accepted here; hashCode later counts it as 0 and toString prints it as null.
     */
    public ThemeTopItemBean(int i, int i2, String str, int i3) {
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
            // A ThemeItemBean or ThemeBottomItemBean with the same contents is never equal to this
            // one, because the instanceof check fails.
            return (obj instanceof ThemeTopItemBean) && this.id == ((ThemeTopItemBean) obj).id && this.pic == ((ThemeTopItemBean) obj).pic && Intrinsics.areEqual(this.name, ((ThemeTopItemBean) obj).name) && this.nameColor == ((ThemeTopItemBean) obj).nameColor;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (((((Integer.hashCode(this.id) * 31) + Integer.hashCode(this.pic)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31) + Integer.hashCode(this.nameColor);
    }

    @Override
    public String toString() {
        return "ThemeTopItemBean(id=" + this.id + ", pic=" + this.pic + ", name=" + this.name + ", nameColor=" + this.nameColor + ")";
    }
}
